/*
 * Declares the message endpoints: an unread-count GET that takes the user id as a query parameter,
 * and POST calls whose bodies are maps built by MessageModel. Every call emits the Retrofit
 * Response around a ResponseData envelope.
 */
package app.message;

import io.reactivex.rxjava3.core.Observable;
import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.message.MessageCountBo;
import com.welranex.cognition.common.http.bean.message.MessageListBo;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Query;

public interface MessageApi {

    /**
     * Updates view status for a whole message type, while updateMessageViewStatus takes a single
     * msgId.
     */
    @POST("/message/updateMsgVeiwStatusByuserIdAndMsgType")
    Observable<Response<ResponseData<Object>>> updateViewStatusByUser(@Body Map<String, Object> params);

    @GET("/message/messageIsNotViewTotal")
    Observable<Response<ResponseData<MessageCountBo>>> fetchUnreadCount(@Query("userId") String userId);

    @POST("/message/listALlByUserIdAndMessageType")
    Observable<Response<ResponseData<MessageListBo>>> fetchMessageList(@Body Map<String, Object> params);

    @POST("/message/updateMsgVeiwStatus")
    Observable<Response<ResponseData<Object>>> updateMessageViewStatus(@Body Map<String, Object> params);

}
