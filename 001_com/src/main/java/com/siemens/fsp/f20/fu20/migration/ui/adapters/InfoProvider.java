/*
 * Exposes string values that callers look up by string key.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import java.util.Collection;

public interface InfoProvider {
	String getInfo(String infoKey);
	Collection<String> getInfoKeys();
}
