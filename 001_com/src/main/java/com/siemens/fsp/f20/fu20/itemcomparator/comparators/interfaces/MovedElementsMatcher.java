/*
 * Pairs elements from the base candidate set with elements from the source set, keyed by base
 * element.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;
import java.util.Set;

public interface MovedElementsMatcher {

	public Map<ConfigElement, ConfigElement> match(Set<ConfigElement> baseConfigurationCandidates, Set<ConfigElement> sourceConfigurationCandidates);
}
