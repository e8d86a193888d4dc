package com.siemens.fsp.turia.jobsfw.ui.plugin;

import com.siemens.fsp.turia.common.i18n.Key;

/**
 * This interface provides resource keys for user interface elements
 *
 */
public interface JobsFWUIResourceKeys {

    /** The table column cancel */
    Key KEY_COLUMN_CANCEL = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:progressview.table.column.cancel");

    /** The table column ID */
    Key KEY_COLUMN_ID = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:progressview.table.column.id");

    /** The table column progress */
    Key KEY_COLUMN_PROGRESS = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:progressview.table.column.progress");

    /** The table column status */
    Key KEY_COLUMN_STATUS = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:progressview.table.column.status");

    /** The progress icon tooltip */
    Key KEY_PROGRESS_ICON_TOOLTIP = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:statusline.progressicon.tooltip");

    /** The progress view tooltip */
    Key KEY_PROGRESS_VIEW_TOOLTIP = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:view.progress.tooltip");

    /** The progress activity label */
    Key KEY_PROGRESS_ACTIVITY_LABEL = JobsFWUIPlugin.getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.jobsfw.ui:statusline.progressactivitylabel");

    /** The progress activity icon */
    String KEY_PROGRESS_ACTIVITY_ICON = "com.siemens.fsp.turia.jobsfw.ui:progressviewer.activity";

    /** The open view image */
    String KEY_OPEN_VIEW_IMAGE = "com.siemens.fsp.turia.jobsfw.ui:progressviewer.openview";

    /** The cancel button image */
    String KEY_CANCEL_BUTTON_IMAGE = "com.siemens.fsp.turia.jobsfw.ui:progressviewer.cancel";

}
