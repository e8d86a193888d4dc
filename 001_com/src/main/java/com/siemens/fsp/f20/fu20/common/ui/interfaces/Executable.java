package com.siemens.fsp.f20.fu20.common.ui.interfaces;

import org.eclipse.swt.events.SelectionListener;

/**
 * The execute and close buttons of a dialog.
 */
public interface Executable
{
    /**
     * @param closeHandler told when close is pressed
     */
    void addCloseHandler(SelectionListener closeHandler);

    /**
     * @param executeHandler told when execute is pressed
     */
    void addExecuteHandler(SelectionListener executeHandler);

    /**
     * @param executeHandler the handler to remove
     */
    void removeExecuteHandler(SelectionListener executeHandler);

    /**
     * @return true if execute can be pressed
     */
    boolean isExecuteEnabled();

    /**
     * @param enablement true to enable execute
     */
    void setExecuteEnabled(boolean enablement);

    /**
     * @param enablement true to enable cancel (close)
     */
    void setCancelEnabled(boolean enablement);
}
