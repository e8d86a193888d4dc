package com.siemens.fsp.f20.fu20.assign.ui.ad;

/**
 * Constants for model access. All keywords are lowercase and separated with point.
 * 
 */
public interface UIAssignModelConstants {

    /**
     * Key for label text.
     */
    String TEXT = "label.text"; //$NON-NLS-1$

    /**
     * Key for label icon.
     */
    String ICON_KEY = "label.icon.key"; //$NON-NLS-1$

    /**
     * Key for label font.
     */
    String FONT = "label.font"; //$NON-NLS-1$

    /**
     * Key for label decoration selection count.
     */
    String SELECTION_COUNT = "label.decoration.selectioncount"; //$NON-NLS-1$

    /**
     * Key for label decoration serial number.
     */
    String SERIAL_NR = "label.decoration.serialnr"; //$NON-NLS-1$
}
