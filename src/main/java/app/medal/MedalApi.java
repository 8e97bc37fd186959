package app.medal;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.medal.MedalItemBo;
import com.welranex.cognition.common.http.bean.medal.MedalWallResultBo;

import e.a.a.b.f_2;

import java.util.List;
import java.util.Map;

import m.b0.a;
import m.b0.o;
import m.t;

/**
 * Each call takes its body as a plain map, so the key names are set in MedalModel rather than
 * typed here.
 */
public interface MedalApi {

    @o("/medalManager/wall")
    f_2<t<ResponseData<MedalWallResultBo>>> fetchMedalWall(@a Map<String, Object> params);

    @o("/medalManager/wallDetail")
    f_2<t<ResponseData<List<MedalItemBo>>>> fetchMedalWallDetail(@a Map<String, Object> params);
}
