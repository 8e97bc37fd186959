/*
 * Declares the Retrofit endpoint that posts a prepared request body to /file/upload and emits the
 * full HTTP response wrapping the server's media bean.
 */
package app.media.upload;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.Response;
import retrofit2.http.Body;

public interface MediaUploadApi {

    /**
     * 上传文件
     */
    @POST("/file/upload")
    Observable<Response<ResponseData<ServerMediaBo>>> uploadFile(@Body RequestBody bodies);

}
