package com.siemens.fsp.epos.nx_impl.consistency;

/**
 * Classes that are interested in get notified about changes of the global
 * configuration state can register themselves as listeners.
 *  
 */
public interface GlobalConfigInconsistencyListener {

    /**
     * Called on each flip of the inconsistency state, not each time it is checked.
     */
    public abstract void globalConfigInconsistencyStateChangeDetected();

}
