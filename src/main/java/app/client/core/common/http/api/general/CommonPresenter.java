/*
 * Wraps CommonApi calls for callers. Three methods pass their call to BaseRepository.subscribe
 * with a ResponseListener and return nothing. loadMobileCodes instead returns the area-list
 * Observable after applyScheduler, so its caller subscribes and handles the response itself.
 */
package app.client.core.common.http.api.general;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.common.AppUpgradeBo;
import com.welranex.cognition.common.http.bean.common.CommonConstantsBo;
import com.welranex.cognition.common.http.bean.common.MissionModelResultBo;
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

import app.common.http.base.BaseRepository;
import app.network.callback.ResponseListener;

public class CommonPresenter extends BaseRepository<CommonApi> {

    @Override
    public Class<CommonApi> serviceClass() {
        // Returns CommonApi.class for BaseRepository to use.
        return CommonApi.class;
    }

    /**
     * 版本升级检测
     */
    public void loadUpgrade(ResponseListener<AppUpgradeBo> listener) {
        subscribe(apiService.checkVersion(), listener);
    }

    /**
     * 加载任务模型
     */
    public void loadMissionModels(ResponseListener<List<MissionModelResultBo>> listener) {
        subscribe(apiService.getMissionModels(), listener);
    }

    /**
     * 加载区域列表
     */
    public Observable<Response<ResponseData<List<MobileCodeBo>>>> loadMobileCodes() {
        // Takes no listener: subscription, error handling and use of the list fall to whoever
        // receives this Observable.
        return applyScheduler(apiService.getAreaList());
    }

    /**
     * 加载常量
     */
    public void loadConstants(ResponseListener<CommonConstantsBo> listener) {
        subscribe(apiService.getConstants(), listener);
    }

}
