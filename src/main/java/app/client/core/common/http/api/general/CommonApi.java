package app.client.core.common.http.api.general;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.AppUpgradeBo;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;
import com.welranex.cognition.common.http.bean.common.MissionModelResultBo;
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo;

import java.util.List;

import m.b0.f_2;
import m.b0.o;
import m.t;

/**
 * 通用接口
 */
public interface CommonApi {

    /**
     * 版本升级检测
     */
    @o("/appVersion/checkVersion")
    e.a.a.b.f_2<t<ResponseData<AppUpgradeBo>>> checkVersion();

    /**
     * 获取任务模型图标
     */
    @f_2("/common/getChildTaskModelIcon")
    e.a.a.b.f_2<t<ResponseData<List<MissionModelResultBo>>>> getMissionModels();

    /**
     * 获取区域列表
     */
    @f_2("/common/getAreaList")
    e.a.a.b.f_2<t<ResponseData<List<MobileCodeBo>>>> getAreaList();

    /**
     * 获取常量
     */
    @f_2("/common/getConstants")
    e.a.a.b.f_2<t<ResponseData<CommonConstantsBo>>> getConstants();
}
