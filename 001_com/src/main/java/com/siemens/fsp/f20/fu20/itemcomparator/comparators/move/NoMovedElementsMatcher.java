/*
 * Matches nothing: match ignores both candidate sets and returns the shared immutable empty map,
 * so callers must not add entries to the result.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.move;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.MovedElementsMatcher;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * No moved elements are matched.
 */
public class NoMovedElementsMatcher implements MovedElementsMatcher {

	@Override
	public Map<ConfigElement, ConfigElement> match(Set<ConfigElement> baseConfigurationCandidates, Set<ConfigElement> sourceConfigurationCandidates) {
		return Collections.emptyMap();
	}
}
