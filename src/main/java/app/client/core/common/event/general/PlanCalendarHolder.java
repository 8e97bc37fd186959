/*
 * Wraps one PlanCalendarRequestBo in a public field with a getter. Because it extends RequestBase,
 * any variable or parameter typed as RequestBase can hold it.
 */
package app.client.core.common.event.general;

import com.welranex.cognition.common.http.bean.mission.PlanCalendarRequestBo;

public class PlanCalendarHolder extends RequestBase {

    public PlanCalendarRequestBo planCalendarRequest;

    public PlanCalendarHolder(PlanCalendarRequestBo planCalendarRequest) {
        this.planCalendarRequest = planCalendarRequest;
    }

    public PlanCalendarRequestBo getPlanCalendarRequest() {
        return planCalendarRequest;
    }
}
