/*
 * Turns LoginApi calls into caller-facing operations. Each method gathers ids from UserSession,
 * builds a request bean or parameter map, and then does one of two things. Most pass the call to
 * BaseRepository.subscribe with a ResponseListener. createQrCode and checkQrCodeStatus return the
 * scheduled Observable for the caller to subscribe. Two session ids are used: getCurrentUserId for
 * profile and figure lookups, and getLoginUserId as parentId when listing child profiles.
 */
package app.client.core.common.http.api.login;

import com.welranex.cognition.base.http.bean.UserBean;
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

import app.common.http.base.BaseRepository;
import app.network.callback.ResponseListener;
import app.util.UserSession;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 登录逻辑处理
 */
public class LoginPresenter extends BaseRepository<LoginApi> {

    /**
     * Returns LoginApi.class for BaseRepository to use.
     */
    @Override
    public Class<LoginApi> serviceClass() {
        return LoginApi.class;
    }

    /**
     * 检测是否新用户
     */
    public void checkIsNewUser(String mobile, String countryCode, ResponseListener<CheckIsNewUserBo> listener) {
        subscribe(apiService.isNewUser(mobile, countryCode), listener);
    }

    /**
     * 加载个人信息
     */
    public void loadProfiles(ResponseListener<ProfilesListBo> listener) {
        String currentUserId = UserSession.getCurrentUserId();
        UserBean currentChild = UserSession.getCurrentChild();
        // With no current child, groupId is sent as an empty string rather than null, which
        // Retrofit would drop from the query, so both query parameters are always present.
        String groupId = currentChild == null ? "" : currentChild.getGroupId();
        subscribe(apiService.findUserById(currentUserId, groupId), listener);
    }

    /**
     * 登录
     */
    public void login(String account, String password, String countryCode,  ResponseListener<LoginResultBean> listener) {
        // The password login differs from loginWithSmsCode only in this factory and the endpoint
        // it posts to.
        LoginRequestBean bean = LoginRequestBean.makePasswordLogin(account, password, countryCode);
        subscribe(apiService.loginPassword(bean), listener);
    }

    /**
     * 创建二维码
     */
    public Observable<Response<ResponseData<QrCodeBo>>> createQrCode() {
        // Capacity 2 fits the two entries. Both values are constants, so every call sends an
        // identical body.
        Map<String, Object> params = new HashMap<>(2);
        params.put("qrcodeType", "ChildLogin");
        params.put("qrcodeSystemId", "ef");
        return applyScheduler(apiService.createQrCode(params));
    }

    /**
     * 加载宝宝信息
     */
    public void loadChildProfiles(ResponseListener<ProfilesListBo> listener) {
        // Sends the login user id as parentId, not the current user id that loadProfiles and the
        // figure calls use.
        subscribe(apiService.getChildProfiles(UserSession.getLoginUserId()), listener);
    }

    /**
     * 加载当前宝宝关联的图片
     */
    public void loadFigure(String id, ResponseListener<FigureBo> listener) {
        // Pairs the current user id, sent as childId, with the caller's figure id.
        Map<String, Object> params = new HashMap<>(2);
        params.put("childId", UserSession.getCurrentUserId());
        params.put("id", id);
        subscribe(apiService.getFigure(params), listener);
    }

    /**
     * 加载图片列表
     */
    public void loadFigureList(ResponseListener<FigureListResultBo> listener) {
        Map<String, Object> map = new HashMap<>(1);
        // childId, taken from the current user id, is the only entry; capacity 1 fits it.
        map.put("childId", UserSession.getCurrentUserId());
        subscribe(apiService.getFigureList(map), listener);
    }

    /**
     * 扫码登录检测
     */
    public Observable<Response<ResponseData<QrCodeStatusBo>>> checkQrCodeStatus(QrCodeRequestBo qrCodeRequestBo) {
        // Returns the scheduled Observable without subscribing. Subscription, and any repeated
        // checks, are left to the caller. The request carries the authType header declared on
        // LoginApi.checkQrLogin.
        return applyScheduler(apiService.checkQrLogin(qrCodeRequestBo));
    }

    /**
     * 检测某国家某手机号是不是新用户
     */
    public void checkNewUserWithCountry(String mobile, String countryCode, ResponseListener<CheckIsNewUserBo> listener) {
        // Shares parameters and result type with checkIsNewUser but calls LoginApi.sendSmsCode,
        // which posts to /sms/smsCode, instead of isNewUser.
        subscribe(apiService.sendSmsCode(mobile, countryCode), listener);
    }

    /**
     * 切换孩子
     */
    public void loginBySwitchChild(String childId, ResponseListener<LoginResultBean> listener) {
        // childId goes into the URL path, and the result is a LoginResultBean, the same type the
        // login calls return.
        subscribe(apiService.switchChild(childId), listener);
    }

    /**
     * 更新档案
     */
    public void updateProfiles(ProfilesFormRequestBo formBo, ResponseListener<ProfilesListBo> listener) {
        // Sends the caller's form bean as the body; no session ids are added here.
        subscribe(apiService.updateProfile(formBo), listener);
    }

    /**
     * 短信验证码登录
     */
    public void loginWithSmsCode(String mobile, String smsCode, String countryCode, ResponseListener<LoginResultBean> listener) {
        // 封装bean
        LoginRequestBean bean = LoginRequestBean.makeVerifyCodeLoginWithSmsCode(mobile, smsCode, countryCode);
        subscribe(apiService.loginMobile(bean), listener);
    }
}
