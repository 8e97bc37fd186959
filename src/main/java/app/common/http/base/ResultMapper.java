package app.common.http.base;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

// 校验响应后原样返回
public final class ResultMapper implements Function {

    public final BaseRepository repository;

    public ResultMapper(BaseRepository baseRepository) {
        this.repository = baseRepository;
    }

    /**
     * obj must be a Response or the cast throws ClassCastException. The response is returned unchanged
     * after checkResponseSafely.
     */
    @Override
    public final Object apply(Object obj) {
        BaseRepository repo = this.repository;
        Response response = (Response) obj;
        repo.checkResponseSafely(response);
        return response;
    }
}
