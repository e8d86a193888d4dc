package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Iterator;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Label;

/**
 * Class for mapping of channel-zone-zonetemplate-channeltext based on the UI-components
 *
 */
public class ChannelUIComponentsMappingElement {

	/**
	 * Label for Channel
	 */
	private Label _channelLabel = null;

	/**
	 * Combo for Zone
	 */
	private ComboViewer _zoneComboViewer = null;

	/**
	 * Combo for Zone Template
	 */
	private ComboViewer _zoneTemplateComboViewer = null;

	/**
	 * Text for Customer, which is channels text
	 */
	private AbstractEditor _customerTextEditor = null;


	/**
	 * Constructor
	 * 
	 * @param channelLabel
	 * @param zoneComboViewer
	 * @param zoneTemplateComboViewer
	 * @param customerTextEditor
	 */
	public ChannelUIComponentsMappingElement(Label channelLabel, ComboViewer zoneComboViewer, ComboViewer zoneTemplateComboViewer, AbstractEditor customerTextEditor) {
		_channelLabel = channelLabel;
		_zoneComboViewer = zoneComboViewer;
		_zoneTemplateComboViewer = zoneTemplateComboViewer;
		_customerTextEditor = customerTextEditor;
	}

	/**
	 * Get the ChannelTemplate element
	 * 
	 * @return channel template element
	 */
	public ConfigElement getChannelTemplate() {
		// The channel element is carried in the label's data slot. The cast fails if anything
		// other than a ConfigElement or null was stored there.
		return (ConfigElement) _channelLabel.getData();
	}

	/**
	 * Get the customer text
	 * 
	 * @return customer text
	 */
	public String getCustomerText() {
		return (String) _customerTextEditor.getValue();
	}

	/**
	 * Get the zone element
	 * 
	 * @return zone element
	 */
	public ConfigElement getZone() {
		// Takes the first selected entry, and next() throws NoSuchElementException on an empty
		// selection. Entries that are not a ConfigElement yield null.
		Object zone = ((StructuredSelection) _zoneComboViewer.getSelection()).iterator().next();
		return zone instanceof ConfigElement ? (ConfigElement) zone : null;
	}

	/**
	 * Get the zone template element
	 * 
	 * @return zone template element
	 */
	public ConfigElement getZoneTemplate() {
		Iterator<?> zoneTemplatesIterator = ((StructuredSelection) _zoneTemplateComboViewer.getSelection()).iterator();
		Object zoneTemplate = null;
		// An empty selection yields null here instead of throwing.
		if(zoneTemplatesIterator.hasNext()) {
			zoneTemplate = ((StructuredSelection) _zoneTemplateComboViewer.getSelection()).iterator().next();
		}
		
		return zoneTemplate instanceof ConfigElement ? (ConfigElement) zoneTemplate : null;
	}

	/**
	 * Calls the corresponding method in CustomerTextEditor
	 * 
	 * @return true, if the customer text value is valid
	 */
	public boolean isCustomerTextValueValid() {
		return _customerTextEditor.isValueValid();
	}

}
