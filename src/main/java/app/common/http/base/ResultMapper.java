package app.common.http.base;

import e.a.a.e.g_2;

import m.t;

// 校验响应后原样返回
public final class ResultMapper implements g_2 {

    public final BaseRepository repository;

    public ResultMapper(BaseRepository baseRepository) {
        this.repository = baseRepository;
    }

    /**
     * obj must be a t or the cast throws ClassCastException. The response is returned unchanged
     * after checkResponseSafely.
     */
    @Override
    public final Object apply(Object obj) {
        BaseRepository repo = this.repository;
        t response = (t) obj;
        repo.checkResponseSafely(response);
        return response;
    }
}
