package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Class for mapping of channel-zone-zonetemplate-channeltext
 *
 */
public class ChannelMappingElement {
	
	/**
	 * Channel element
	 */
	private ConfigElement _channelTemplate = null;
	
	/**
	 * Channel text for Customer
	 */
	private String _customerText = null;
	
	/**
	 * Zone template element
	 */
	private ConfigElement _zoneTemplate = null;
	
	/**
	 * Constructor
	 * @param channelTemplate
	 * @param zoneTemplate
	 * @param customerText
	 */
	public ChannelMappingElement(ConfigElement channelTemplate, ConfigElement zoneTemplate, String customerText) {
		// Values are stored as given, and any of them may be null. Nothing is checked or copied
		// here, so the caller keeps ownership of the ConfigElement references.
		_channelTemplate = channelTemplate;
		_zoneTemplate = zoneTemplate;
		_customerText = customerText;
	}
	
	/**
	 * Getter for instance of Channel
	 * @return Channel template 
	 */
	public ConfigElement getChannelTemplate() {
		return _channelTemplate;
	}
	
	/**
	 * Getter for customer text
	 * @return customer text
	 */
	public String getCustomerText() {
		return _customerText;
	}
	
	/**
	 * Getter for the zone template elements
	 * @return zone template
	 */
	public ConfigElement getZoneTemplate() {
		return _zoneTemplate;
	}
	

}
