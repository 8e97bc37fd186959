/*
 * Wraps WishApi for screens: each method builds the request body, adds the user id from the
 * session, and hands the Observable to the inherited subscribe with the caller's listener. Most
 * calls read UserSession.getCurrentUserId, listWishes reads app.data.UserSession, and updateWish
 * stamps the login user id as parent. Paged calls take current and size straight from the caller.
 */
package app.wish;

import com.welranex.cognition.common.http.bean.base.ResponseExtraBo;
import com.welranex.cognition.common.http.bean.mission.MissionListResultBo;
import com.welranex.cognition.common.http.bean.wish.MedalFigureResultBo;
import com.welranex.cognition.common.http.bean.wish.WishDetailBo;
import com.welranex.cognition.common.http.bean.wish.WishListResultBo;
import com.welranex.cognition.common.http.bean.wish.WishRecordListBo;

import app.common.http.base.BaseRepository;
import app.network.callback.ResponseCallback;
import app.network.callback.ResponseListener;
import app.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class WishClient extends BaseRepository<WishApi> {
    @Override
    public Class<WishApi> serviceClass() {
        return WishApi.class;
    }


    /**
     * 新增心愿
     */
    public void addWish(WishDetailBo detailBo, ResponseListener<Object> listener) {
        // The bean is sent unchanged; unlike updateWish, no parent id is set on it.
        subscribe(apiService.addWish(detailBo), listener);
    }

    /**
     * 删除心愿
     */
    public void deleteWish(WishDetailBo desireManagerVo, ResponseListener<Object> listener) {
        subscribe(apiService.deleteWish(desireManagerVo), listener);
    }

    /**
     * 查询心愿兑换日志
     */
    public void listReduceRecords(int current, int size, ResponseListener<WishRecordListBo> listener) {
        // The keys current, size and userId must match the server's field names exactly.
        Map<String, Object> params = new HashMap<>(3);
        params.put("current", current);
        params.put("size", size);
        // The current user id can be null, as the login interceptor's null check shows; HashMap
        // stores the null, and the converter decides how it is serialized.
        String userId = UserSession.getCurrentUserId();
        params.put("userId", userId);
        subscribe(apiService.listReduceRecords(params), listener);
    }

    /**
     * 查询心愿增加积分日志
     */
    public void listAddRecords(int current, int size, final ResponseListener<WishRecordListBo> listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("current", current);
        params.put("size", size);
        String userId = UserSession.getCurrentUserId();
        params.put("userId", userId);
        subscribe(apiService.listAddRecords(params), listener);
    }

    /**
     * 查询任务列表
     */
    public void listMissions(int current, int size, final String desireId, final ResponseListener<MissionListResultBo> listener) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("current", current);
        params.put("size", size);
        String userId = UserSession.getCurrentUserId();
        params.put("userId", userId);
        // desireId is the fourth key, so missions are filtered to one wish as well as to the user.
        params.put("desireId", desireId);
        subscribe(apiService.listMissions(params), listener);
    }

    /**
     * 获取心愿详情
     */
    public void getWishDetail(final String wishId, final ResponseListener<WishDetailBo> listener) {
        // wishId is sent as the id query parameter of a GET request, not in a body.
        subscribe(apiService.getWishDetail(wishId), listener);

    }

    /**
     * 查询心愿列表
     */
    public void listWishes(int current, int size, final ResponseListener<WishListResultBo> listener) {
        // Unlike the other list calls, the user id is read from app.data.UserSession.
        Map<String, Object> params = new HashMap<>(4);
        params.put("current", current);
        params.put("size", size);
        String userId = app.data.UserSession.getUserId2();
        params.put("userId", userId);
        subscribe(apiService.listWishes(params), listener);
    }

    /**
     * 查询勋章或形象列表
     *
     * @param medal true 查询勋章，false 查询形象
     */
    public void listMedals(boolean medal, final ResponseListener<MedalFigureResultBo> listener) {
        // The user id goes under childId here, not userId as in the other calls.
        Map<String, Object> params = new HashMap<>(2);
        String userId = UserSession.getCurrentUserId();
        params.put("childId", userId);
        // FIGURE is the default; listMedals(true) sends selectType MEDAL, listMedals(false) sends
        // FIGURE.
        String selectType = "FIGURE";
        if (medal) {
            selectType = "MEDAL";
        }
        params.put("selectType", selectType);
        subscribe(apiService.listMedals(params), listener);
    }

    /**
     * 更新心愿
     */
    public void updateWish(WishDetailBo desireManagerVo, ResponseListener<Object> listener) {
        // The parent id comes from the login user id, not the current user id used elsewhere. A
        // null bean skips this step and is passed on unchanged.
        if (desireManagerVo != null) {
            desireManagerVo.setParentId(UserSession.getLoginUserId());
        }

        subscribe(apiService.updateWish(desireManagerVo), listener);
    }


    /**
     * 心愿兑换
     */
    public void exchangeEfForWish(String desireId, ResponseCallback<WishDetailBo, ResponseExtraBo> callback) {
        // The body holds only desireId and the current user id.
        Map<String, Object> params = new HashMap<>(2);
        params.put("desireId", desireId);
        params.put("userId", UserSession.getCurrentUserId());

        // A ResponseCallback is used instead of a ResponseListener because this response carries
        // both a WishDetailBo and a ResponseExtraBo.
        subscribe(apiService.exchangeEfForWish(params), callback);
    }

}
