/*
 * Repository over ChildSummaryApi: serviceClass returns the interface class to BaseRepository, and
 * loadSummary passes the summary call to BaseRepository.subscribe for delivery to a
 * ResponseListener.
 */
package app.client.core.common.http.api.child;

import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo;

import app.common.http.base.BaseRepository;
import app.network.callback.ResponseListener;
import app.util.UserSession;

public class ChildSummaryPresenter extends BaseRepository<ChildSummaryApi> {

    @Override
    public Class<ChildSummaryApi> serviceClass() {
        return ChildSummaryApi.class;
    }

    /**
     * 加载档案概括信息
     */
    public void loadSummary(ResponseListener<ChildSummaryInfo> listener) {
        // childId is filled with the current user id from UserSession, so callers pass no id.
        subscribe(apiService.getChildSummary(UserSession.getCurrentUserId()), listener);
    }
}
