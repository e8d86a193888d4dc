/*
 * Exposes a node's display text as its only info value, under the problemInfo key.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.ui.model.UINode;

import java.util.Collection;
import java.util.Collections;

public class ProblemNodeInfoProvider implements InfoProvider {
	private final UINode _source;

	public static final String PROBLEM_INFO_KEY = "problemInfo";

	public ProblemNodeInfoProvider(UINode source) {
		_source = source;
	}

	@Override
	public String getInfo(String infoKey) {
		String value = null;
		// Any other key, or a missing node, yields null.
		if (_source != null && PROBLEM_INFO_KEY.equals(infoKey)) {
			value = _source.getText();
		}
		return value;
	}

	@Override
	public Collection<String> getInfoKeys() {
		// The key list always holds just that one key, even when no node was given.
		return Collections.singletonList(PROBLEM_INFO_KEY);
	}

}
