/*
 * Returns the collection of Checker objects that apply to a given configuration element.
 */
package com.siemens.fsp.f20.fu20.constraints.interfaces;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

public interface ElementCheckersProvider {

    Collection<Checker> getElementCheckers(ConfigElement elem);

}
