package app.media.upload;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.base.ServerMediaBo;

import e.a.a.b.f_2;

import h.d0;

import m.b0.o;
import m.t;

/**
 * A single endpoint; the caller builds the whole upload argument.
 */
public interface MediaUploadApi {

    /**
     * 上传文件
     */
    @o("/file/upload")
    f_2<t<ResponseData<ServerMediaBo>>> uploadFile(@m.b0.a d0 bodies);

}
