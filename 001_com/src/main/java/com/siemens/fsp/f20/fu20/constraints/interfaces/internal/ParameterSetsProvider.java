package com.siemens.fsp.f20.fu20.constraints.interfaces.internal;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Provides IDs of parameter sets associated with a given configuration element.
 */
public interface ParameterSetsProvider {

    /**
     * Returns list of parameter set IDs containing given EOI
     * 
     * @param ce
     *            Configuration element
     * @return List of parameter set IDs containing given EOI
     */
    List<Integer> getParameterSetIDs(ConfigElement ce);

}
