/*
 * Binds MediaUploadApi as the inherited repository's service type and exposes its upload call.
 */
package app.media.upload;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import app.common.http.base.BaseRepository;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;

public class MediaUploadClient extends BaseRepository<MediaUploadApi> {
    @Override
    public Class<MediaUploadApi> serviceClass() {
        return MediaUploadApi.class;
    }

    /**
     * Returns the Observable unsubscribed, unlike the wish client, so the caller picks threads and
     * handles the response itself.
     */
    public Observable<Response<ResponseData<ServerMediaBo>>> uploadMedia(RequestBody bodies) {
        return apiService.uploadFile(bodies);
    }

}
