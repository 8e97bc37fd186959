package app.media.upload;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import app.common.http.base.BaseRepository;

import e.a.a.b.f_2;

import h.d0;

import m.t;

public class MediaUploadClient extends BaseRepository<MediaUploadApi> {
    @Override
    public Class<MediaUploadApi> serviceClass() {
        return MediaUploadApi.class;
    }

    /**
     * Unlike the other clients this does not call subscribe; the caller handles the returned
     * value.
     */
    public f_2<t<ResponseData<ServerMediaBo>>> uploadMedia(d0 bodies) {
        return apiService.uploadFile(bodies);
    }

}
