/*
 * Holds fully qualified message keys for trace report completion and upload, each built once by
 * the plugin's getFullKey when the interface is first initialized.
 */
package com.siemens.fsp.f20.fu20.traceability.plugin;

public interface TraceabilityResourceKeys {
	/**
	 * These initializers run when any constant is first read, so TraceabilityPlugin.getDefault()
	 * must already be set; otherwise initialization throws ExceptionInInitializerError and later
	 * uses of the interface fail with NoClassDefFoundError.
	 */
	public static final String COMPLETING_STATION = TraceabilityPlugin.getDefault().getFullKey("completetracereport.completingstation");
	public static final String UPLOAD_TRACEABILITY_REPORT_CANCEL_MESSAGE = TraceabilityPlugin.getDefault().getFullKey(
			"uploadtraceabilityreport.uploadcancelled.message");
	public static final String UPLOAD_TRACEABILITY_REPORT_OK_MESSAGE = TraceabilityPlugin.getDefault().getFullKey(
			"uploadtraceabilityreport.uploadsuccessfull.message");
	public static final String UPLOAD_TRACEABILITY_REPORT_FILE_NOT_EDITABLE_MESSAGE = TraceabilityPlugin.getDefault().getFullKey(
			"uploadtraceabilityreport.tracefilenoteditable.message");
	/**
	 * The three notification titles cover a cancelled upload, a successful one and one that
	 * finished with problems.
	 */
	public static final String BACKGROUND_UPLOAD_CANCELLED_NOTIFICATION_TITLE = TraceabilityPlugin.getDefault().getFullKey(
			"backgroundupload.notification.cancel.title");
	public static final String BACKGROUND_UPLOAD_FINISHED_OK_NOTIFICATION_TITLE = TraceabilityPlugin.getDefault().getFullKey(
			"backgroundupload.notification.ok.title");
	public static final String BACKGROUND_UPLOAD_FINISHED_WITH_PROBLEMS_NOTIFICATION_TITLE = TraceabilityPlugin.getDefault().getFullKey(
			"backgroundupload.norification.problem.title");
	public static final String BACKGROUND_UPLOAD_ACTIVITY_NAME = TraceabilityPlugin.getDefault().getFullKey("backgroundupload.activityname");
	public static final String BACKGROUND_UPLOAD_TASK_NAME = TraceabilityPlugin.getDefault().getFullKey("backgroundupload.taskname");
	public static final String BACKGROUND_UPLOAD_WORK_NAME = TraceabilityPlugin.getDefault().getFullKey("backgroundupload.workname");
}
