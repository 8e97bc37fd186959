package app.message;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.message.MessageCountBo;
import com.welranex.cognition.common.http.bean.message.MessageListBo;

import java.util.Map;

import m.b0.a;
import m.b0.f_2;
import m.b0.o;
import m.t;

/**
 * The f_2 imported here is the m.b0 annotation, so every return type spells out e.a.a.b.f_2 in
 * full to keep the two apart.
 */
public interface MessageApi {

    @o("/message/updateMsgVeiwStatusByuserIdAndMsgType")
    e.a.a.b.f_2<t<ResponseData<Object>>> updateViewStatusByUser(@a Map<String, Object> params);

    /**
     * This is the only method here that takes a single named value instead of a body map.
     */
    @f_2("/message/messageIsNotViewTotal")
    e.a.a.b.f_2<t<ResponseData<MessageCountBo>>> fetchUnreadCount(@m.b0.t("userId") String userId);

    @o("/message/listALlByUserIdAndMessageType")
    e.a.a.b.f_2<t<ResponseData<MessageListBo>>> fetchMessageList(@a Map<String, Object> params);

    @o("/message/updateMsgVeiwStatus")
    e.a.a.b.f_2<t<ResponseData<Object>>> updateMessageViewStatus(@a Map<String, Object> params);

}
