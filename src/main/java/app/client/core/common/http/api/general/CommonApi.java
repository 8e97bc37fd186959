package app.client.core.common.http.api.general;

import io.reactivex.rxjava3.core.Observable;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.AppUpgradeBo;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;
import com.welranex.cognition.common.http.bean.common.MissionModelResultBo;
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.Response;

/**
 * 通用接口
 */
public interface CommonApi {

    /**
     * 版本升级检测
     */
    @POST("/appVersion/checkVersion")
    Observable<Response<ResponseData<AppUpgradeBo>>> checkVersion();

    /**
     * 获取任务模型图标
     */
    @GET("/common/getChildTaskModelIcon")
    Observable<Response<ResponseData<List<MissionModelResultBo>>>> getMissionModels();

    /**
     * 获取区域列表
     */
    @GET("/common/getAreaList")
    Observable<Response<ResponseData<List<MobileCodeBo>>>> getAreaList();

    /**
     * 获取常量
     */
    @GET("/common/getConstants")
    Observable<Response<ResponseData<CommonConstantsBo>>> getConstants();
}
