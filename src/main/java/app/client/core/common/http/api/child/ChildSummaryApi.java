package app.client.core.common.http.api.child;

import com.welranex.cognition.base.http.response.ResponseData;
import com.welranex.cognition.common.http.bean.child.ChildSummaryInfo;

import e.a.a.b.f_2;

import m.b0.c_2;
import m.b0.e_2;
import m.b0.o;
import m.t;

public interface ChildSummaryApi {

    /**
     * Posts to /childSummary/showChildSummary, with the id under the key childId.
     */
    @e_2
    @o("/childSummary/showChildSummary")
    f_2<t<ResponseData<ChildSummaryInfo>>> getChildSummary(@c_2("childId") String childId);
}
