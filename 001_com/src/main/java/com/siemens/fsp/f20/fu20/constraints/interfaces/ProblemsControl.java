/*
 * Unloads the problems tied to each panel in the given collection.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

public interface ProblemsControl {

    void unloadPanelProblems(Collection<ConfigElement> unloadedPanels);

}
