/*
 * Retrofit service for login, account, QR-code, profile and figure requests, each returning an
 * Observable of the raw Retrofit Response wrapping ResponseData. Request data takes three forms:
 * typed beans as bodies (both logins, the QR status check and the profile update), caller-built
 * string-keyed maps as bodies (QR creation and both figure calls), or query and path parameters
 * for the GET calls. checkQrLogin is the only call that adds a static header, authType.
 * LoginPresenter is the class here that fills these parameters from UserSession and the caller's
 * arguments.
 */
package app.client.core.common.http.api.login;

import io.reactivex.rxjava3.core.Observable;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.child.FigureBo;
import com.welranex.cognition.common.http.bean.child.FigureListResultBo;
import com.welranex.cognition.common.http.bean.login.CheckIsNewUserBo;
import com.welranex.cognition.common.http.bean.login.LoginRequestBean;
import com.welranex.cognition.common.http.bean.login.LoginResultBean;
import com.welranex.cognition.common.http.bean.login.QrCodeBo;
import com.welranex.cognition.common.http.bean.login.QrCodeRequestBo;
import com.welranex.cognition.common.http.bean.login.QrCodeStatusBo;
import com.welranex.cognition.common.http.bean.profiles.ProfilesFormRequestBo;
import com.welranex.cognition.common.http.bean.profiles.ProfilesListBo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Response;
import retrofit2.http.Query;
import retrofit2.http.Body;

/**
 * 注册登录
 */
public interface LoginApi {

    /**
     * 短信验证码登录
     */
    @POST("/login/mobile")
    Observable<Response<ResponseData<LoginResultBean>>> loginMobile(@Body LoginRequestBean loginRequest);

    /**
     * 密码登录
     */
    @POST("/login/password")
    Observable<Response<ResponseData<LoginResultBean>>> loginPassword(@Body LoginRequestBean loginRequest);

    /**
     * 判断是否新用户
     */
    @GET("appUser/isNewUser")
    Observable<Response<ResponseData<CheckIsNewUserBo>>> isNewUser(@Query("mobile") String mobile, @Query("countryCode") String countryCode);

    /**
     * 检测是否是新的国际手机号
     */
    @GET("/sms/smsCode")
    Observable<Response<ResponseData<CheckIsNewUserBo>>> sendSmsCode(@Query("mobile") String mobile, @Query("countryCode") String countryCode);

    /**
     * 切换孩子
     */
    @GET("/parent/switchChild/{childId}")
    Observable<Response<ResponseData<LoginResultBean>>> switchChild(@Path("childId") String childId);

    /**
     * 获取家庭成员
     */
    @GET("/appUser/list")
    Observable<Response<ResponseData<ProfilesListBo>>> getChildProfiles(@Query("parentId") String parentId);

    /**
     * 检测扫码登录
     */
    @POST("/login/qrcode/isLogined")
    @Headers("authType:basic")
    Observable<Response<ResponseData<QrCodeStatusBo>>> checkQrLogin(@Body QrCodeRequestBo requestBo);

    /**
     * 加载个人信息逻辑
     */
    @GET("/appUser/findUserByUserId")
    Observable<Response<ResponseData<ProfilesListBo>>> findUserById(@Query("userId") String userId, @Query("groupId") String groupId);

    /**
     * 创建二维码
     */
    @POST("/qrcode/create")
    Observable<Response<ResponseData<QrCodeBo>>> createQrCode(@Body Map<String, Object> params);

    /**
     * 档案更新接口
     */
    @POST("/appUser/update")
    Observable<Response<ResponseData<ProfilesListBo>>> updateProfile(@Body ProfilesFormRequestBo formRequestBo);

    /**
     * Takes a map body; LoginPresenter.loadFigure fills it with childId and id and receives a
     * FigureBo.
     */
    @POST("/potentialimage/image")
    Observable<Response<ResponseData<FigureBo>>> getFigure(@Body Map<String, Object> params);

    /**
     * Takes a map body; LoginPresenter.loadFigureList fills only childId and receives a
     * FigureListResultBo.
     */
    @POST("/potentialimage/list")
    Observable<Response<ResponseData<FigureListResultBo>>> getFigureList(@Body Map<String, Object> params);
}
