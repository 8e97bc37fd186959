/*
 * Empty class with no members; PlanCalendarHolder extends it.
 */
package app.client.core.common.event.general;

public class RequestBase
{
}
