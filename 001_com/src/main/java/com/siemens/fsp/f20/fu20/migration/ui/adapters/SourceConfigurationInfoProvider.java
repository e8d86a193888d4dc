/*
 * Adapts a source configuration info object to InfoProvider by forwarding both key listing and
 * value lookup to it.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.model.SourceConfigurationInfo;

import java.util.Collection;
import java.util.Collections;

public class SourceConfigurationInfoProvider implements InfoProvider {
	private final SourceConfigurationInfo _source;

	public SourceConfigurationInfoProvider(SourceConfigurationInfo source) {
		_source = source;
	}

	@Override
	public String getInfo(String infoKey) {
		String value = null;
		if (_source != null) {
			value = _source.getConfigurationInfo(infoKey);
		}
		return value;
	}

	@Override
	public Collection<String> getInfoKeys() {
		// With a null source, the key list is empty and getInfo returns null for every key.
		Collection<String> keys = Collections.emptyList();
		if (_source != null) {
			keys = _source.getKeys();
		}
		return keys;
	}

}
