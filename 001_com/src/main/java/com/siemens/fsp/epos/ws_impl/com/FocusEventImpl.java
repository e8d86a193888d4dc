package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.FocusEvent;

/**
 * This event indicates that a component has gained or lost the GUI's input focus.
 */
public class FocusEventImpl extends WsEventImpl implements FocusEvent {
    /**
     * Inactive screen selected flag
     */
    boolean inactiveScreenSelected = false;

    /**
     * Created through EventFactoryImpl, which passes the target handler in.
     */
    protected FocusEventImpl(EventHandler eventHandler) {
        super(eventHandler);
    }

    /**
     * Gets the inactive screen selected flag
     * @return <code>true</code> an inactive screen was selected
     *         <code>false</code>else
     */
    public boolean isInactiveScreenSelected() {
        return this.inactiveScreenSelected;
    }

    /**
     * Sets the inactive screen selected flag
     * @param inactiveScreenSelected <code>true</code> an inactive screen was selected
     *         <code>false</code>else
     */
    public void setInactiveScreenSelected(boolean inactiveScreenSelected) {
        this.inactiveScreenSelected = inactiveScreenSelected;
    }
}
