package app.event

/** The result of a change to a mission, with the ids it now has. */
class MissionEvent(val isSuccess: Boolean, val taskId: String?, val recordId: String?)
