/*
 * Exposes a two-level map keyed by ConfigElement, each value mapping ConfigElement to
 * ConfigElement.
 */
package com.siemens.fsp.f20.fu20.commands.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;

public interface HistoryEntriesProvider {
	public Map<ConfigElement, Map<ConfigElement, ConfigElement>> getHistoryEntry2GlobalOrPanel();
}
