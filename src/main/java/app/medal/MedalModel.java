/*
 * Builds the request maps for the two medal calls and adds to each the child id read from
 * UserSession.getUserId2 at call time. It then passes the Observable and the caller's listener to
 * the inherited subscribe.
 */
package app.medal;

import com.welranex.cognition.common.http.bean.medal.MedalItemBo;
import com.welranex.cognition.common.http.bean.medal.MedalWallResultBo;

import app.common.http.base.BaseRepository;
import app.data.UserSession;
import app.network.callback.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedalModel extends BaseRepository<MedalApi> {

    @Override
    public Class<MedalApi> serviceClass() {
        return MedalApi.class;
    }

    public void loadMedalDetail(String medalLevel, String medalType, ResponseListener<List<MedalItemBo>> callback) {
        Map<String, Object> params = new HashMap<>(3);
        // HashMap accepts null values, so a null level or type is put into the map as it is.
        params.put("medalLevel", medalLevel);
        params.put("medalType", medalType);
        String childId = UserSession.getUserId2();
        params.put("childId", childId);
        subscribe(apiService.fetchMedalWallDetail(params), callback);
    }

    public void loadMedalWall(int current, int pageSize, ResponseListener<MedalWallResultBo> callback) {
        Map<String, Object> params = new HashMap<>(3);
        // Page number and size go in as boxed Integers, and the size travels under the key "size",
        // not "pageSize".
        params.put("current", current);
        params.put("size", pageSize);
        String childId = UserSession.getUserId2();
        params.put("childId", childId);
        subscribe(apiService.fetchMedalWall(params), callback);
    }

}
