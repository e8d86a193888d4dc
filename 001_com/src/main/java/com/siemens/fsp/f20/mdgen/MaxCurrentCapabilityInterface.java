package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Interface of class FC20.MaxCurrentCapability
 */
public interface MaxCurrentCapabilityInterface extends BaseInterface {
    /**
    * Interface for class FC20.MaxCurrentCapability.Commands
    */
    public static interface Commands extends DsElement.Commands {
        /* This interface has no commands. */
    }

    /**
     * The setter returns a boolean result instead of void, so callers can see whether the change
     * took.
     */
    boolean getIs1500mASupported();
    boolean setIs1500mASupported(boolean isSupported);

}
