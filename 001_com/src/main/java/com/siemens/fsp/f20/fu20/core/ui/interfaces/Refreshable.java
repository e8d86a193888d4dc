package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 * <code>Refreshable</code> is a GUI element with a refresh method.
 */
public interface Refreshable
{
    /**
     * Refreshes itself.
     */
	public void refresh();
}
