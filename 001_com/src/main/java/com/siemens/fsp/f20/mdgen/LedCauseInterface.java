/*
 * Declares an LED cause with a read-only priority and blink mode and a colour that can also be
 * set.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LedCauseInterface extends BaseInterface  {
        PriorityEnum getCausePriority();
LedBlinkEnum getBlinkMode();
LedColorEnum getColorMode();
boolean setColorMode(LedColorEnum newValue);
    public static interface Commands extends DsElement.Commands {
    }

}
