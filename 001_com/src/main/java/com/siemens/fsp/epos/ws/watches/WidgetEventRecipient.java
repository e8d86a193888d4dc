package com.siemens.fsp.epos.ws.watches;

import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwDialog;

/**
 * Receiver of events with respect to a particular widget.
 */
public interface WidgetEventRecipient {

    /**
     * Tells the receiving client to close that dialog widget.
     * @param aXsDialog The dialog that has to be closed.
     */
    public void popDownDialog(final XwDialog aXsDialog);

    /**
     * Tells the receiving client to open the dialog widget.
     * @param aXsDialog The dialog that has to be opened.
     */
    public void popUpDialog(final XwDialog aXsDialog);

    /**
     * Tells the receiving client to refresh the widget.
     * @param xwBase The widget that has to be checked for refresh
     */
    public void refresh(final XwBase xwBase);

}
