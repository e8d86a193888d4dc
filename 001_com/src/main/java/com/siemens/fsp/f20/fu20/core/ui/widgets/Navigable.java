package com.siemens.fsp.f20.fu20.core.ui.widgets;

import org.eclipse.swt.SWT;

/**
 * Indicates that the element is navigable.
 * 
 */
public interface Navigable {

    /**
     * The default direction of the navigation.
     */
    final static int DEFAULT_NAVIGATION_DIRECTION = SWT.ARROW_DOWN;

    /**
     * Perform the specific navigation towards given direction.
     * 
     * @param direction
     *            direction
     */
    void doNavigate(int direction);
}
