/*
 * Holds one fixed text under one key that the caller chooses.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import java.util.Collection;
import java.util.Collections;

public class TextInfoProvider  implements InfoProvider {
	private final String _text;
	private final String _infoKey;

	public TextInfoProvider(String infoKey, String text) {
		_text = text;
		_infoKey = infoKey;
	}

	@Override
	public String getInfo(String infoKey) {
		// Any other key gets an empty string rather than null, unlike ProblemNodeInfoProvider,
		// which returns null.
		return _infoKey.equals(infoKey) ? _text : "";
	}

	@Override
	public Collection<String> getInfoKeys() {
		return Collections.singletonList(_infoKey);
	}

}
