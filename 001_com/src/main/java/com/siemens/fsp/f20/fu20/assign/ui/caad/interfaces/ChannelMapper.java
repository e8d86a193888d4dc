/*
 * Declares a channel-mapping contract: setInput takes the channel map, the config-element map, two
 * column titles, a default column element and a preset flag; open returns an int, and getResult
 * returns ChannelMappingElement entries.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.interfaces;

import com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.ChannelMappingElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ChannelMapper {

	public void setInput(Map<ConfigElement, Collection<Object>> channelMap,
			Map<String, List<ConfigElement>> configElemMap,
			String firstColumn, String secondColumn,
			ConfigElement defaultColumnElement,
			boolean presetChannelTextsFromChannelTitles);

	public int open();

	public List<ChannelMappingElement> getResult();
}
