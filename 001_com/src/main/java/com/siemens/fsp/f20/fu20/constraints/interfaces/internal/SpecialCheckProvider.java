package com.siemens.fsp.f20.fu20.constraints.interfaces.internal;

import com.siemens.fsp.f20.fu20.modelmanager.core.IncidentFilter;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Provides access to extra checks for a configuration element.
 * 
 * @see IncidentFilter
 */
public interface SpecialCheckProvider extends IncidentFilter {

    /**
     * Checks, if producer has any problem caused by cause incident edit.
     * 
     * @param ce
     *            Producer configuration element
     * @return true, if producer has any problem caused by cause incident edit.
     */
    boolean hasPanelCauseIncidentProblem(ConfigElement ce);

}
