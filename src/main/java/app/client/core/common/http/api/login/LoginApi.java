package app.client.core.common.http.api.login;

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

import m.b0.f_2;
import m.b0.k_2;
import m.b0.o;
import m.b0.s;
import m.t;

/**
 * 注册登录
 */
public interface LoginApi {

    /**
     * 短信验证码登录
     */
    @o("/login/mobile")
    e.a.a.b.f_2<t<ResponseData<LoginResultBean>>> loginMobile(@m.b0.a LoginRequestBean loginRequest);

    /**
     * 密码登录
     */
    @o("/login/password")
    e.a.a.b.f_2<t<ResponseData<LoginResultBean>>> loginPassword(@m.b0.a LoginRequestBean loginRequest);

    /**
     * 判断是否新用户
     */
    @f_2("appUser/isNewUser")
    e.a.a.b.f_2<t<ResponseData<CheckIsNewUserBo>>> isNewUser(@m.b0.t("mobile") String mobile, @m.b0.t("countryCode") String countryCode);

    /**
     * 检测是否是新的国际手机号
     */
    @f_2("/sms/smsCode")
    e.a.a.b.f_2<t<ResponseData<CheckIsNewUserBo>>> sendSmsCode(@m.b0.t("mobile") String mobile, @m.b0.t("countryCode") String countryCode);

    /**
     * 切换孩子
     */
    @f_2("/parent/switchChild/{childId}")
    e.a.a.b.f_2<t<ResponseData<LoginResultBean>>> switchChild(@s("childId") String childId);

    /**
     * 获取家庭成员
     */
    @f_2("/appUser/list")
    e.a.a.b.f_2<t<ResponseData<ProfilesListBo>>> getChildProfiles(@m.b0.t("parentId") String parentId);

    /**
     * 检测扫码登录
     */
    @o("/login/qrcode/isLogined")
    @k_2("authType:basic")
    e.a.a.b.f_2<t<ResponseData<QrCodeStatusBo>>> checkQrLogin(@m.b0.a QrCodeRequestBo requestBo);

    /**
     * 加载个人信息逻辑
     */
    @f_2("/appUser/findUserByUserId")
    e.a.a.b.f_2<t<ResponseData<ProfilesListBo>>> findUserById(@m.b0.t("userId") String userId, @m.b0.t("groupId") String groupId);

    /**
     * 创建二维码
     */
    @o("/qrcode/create")
    e.a.a.b.f_2<t<ResponseData<QrCodeBo>>> createQrCode(@m.b0.a Map<String, Object> params);

    /**
     * 档案更新接口
     */
    @o("/appUser/update")
    e.a.a.b.f_2<t<ResponseData<ProfilesListBo>>> updateProfile(@m.b0.a ProfilesFormRequestBo formRequestBo);

    /**
     * Posts the map as the body. LoginPresenter.loadFigure fills it with childId and id.
     */
    @o("/potentialimage/image")
    e.a.a.b.f_2<t<ResponseData<FigureBo>>> getFigure(@m.b0.a Map<String, Object> params);

    /**
     * The body carries only childId, which LoginPresenter.loadFigureList sets from the current
     * user id.
     */
    @o("/potentialimage/list")
    e.a.a.b.f_2<t<ResponseData<FigureListResultBo>>> getFigureList(@m.b0.a Map<String, Object> params);
}
