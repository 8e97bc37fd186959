/*
 * Wraps MessageApi for the signed-in user. Each call reads the id from
 * app.util.UserSession.getCurrentUserId when it runs, so later requests follow a change of user.
 * It builds the body map or query value and hands the Observable and listener to the inherited
 * subscribe.
 */
package app.message;

import com.welranex.cognition.common.http.bean.message.MessageCountBo;
import com.welranex.cognition.common.http.bean.message.MessageListBo;

import app.common.http.base.BaseRepository;
import app.network.callback.ResponseListener;
import app.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class MessageModel extends BaseRepository<MessageApi> {

    @Override
    public Class<MessageApi> serviceClass() {
        return MessageApi.class;
    }

    public void updateViewStatusByType(String msgViewType, ResponseListener<Object> callback) {
        Map<String, Object> params = new HashMap<>(3);
        // loadMessageList uses the same msgVeiwType key, so renaming it means changing both
        // places.
        params.put("msgVeiwType", msgViewType);
        params.put("userId", UserSession.getCurrentUserId());
        subscribe(apiService.updateViewStatusByUser(params), callback);
    }

    public void loadUnreadCount(ResponseListener<MessageCountBo> callback) {
        // There is no body here; the id travels as the userId query parameter of a GET.
        String userId = UserSession.getCurrentUserId();
        subscribe(apiService.fetchUnreadCount(userId), callback);
    }

    public void loadMessageList(int current, int pageSize, String msgViewType, ResponseListener<MessageListBo> callback) {
        Map<String, Object> params = new HashMap<>(4);
        // current and size are the paging pair, and msgViewType is passed through unchanged under
        // the msgVeiwType key.
        params.put("current", current);
        params.put("size", pageSize);
        params.put("msgVeiwType", msgViewType);
        params.put("userId", UserSession.getCurrentUserId());
        subscribe(apiService.fetchMessageList(params), callback);
    }

    /**
     * Marks one message. The user id always comes from UserSession, never from the caller.
     */
    public void markMessageViewed(String msgId, ResponseListener<Object> callback) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("msgId", msgId);
        params.put("userId", UserSession.getCurrentUserId());
        subscribe(apiService.updateMessageViewStatus(params), callback);
    }

}
