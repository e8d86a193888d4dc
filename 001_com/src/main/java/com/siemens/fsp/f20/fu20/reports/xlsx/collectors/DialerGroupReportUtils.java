/*
 * Builds the rows of the dialer group report table from a configuration tree, with one row per
 * (device, physical channel) pair reached from a zone. getZoneToDevicesMap gathers those pairs for
 * one zone, and generateZoneInformationForReport turns the resulting map into rows. Each row holds
 * the zone cells first and then the device cells, and only the columns whose header ids appear in
 * the given list are filled. The remaining public methods read single cell values such as the
 * plan-number group, the slash-joined address path, the element type text and the event type.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx.collectors;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRow;
import com.siemens.fsp.f20.fu20.reports.xlsx.DialerGroupReportRowType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.turia.common.utils.Pair;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DialerGroupReportUtils collects the helper methods used to build the dialer group report.
 */
public class DialerGroupReportUtils {
	/**
	 * Shared by every instance; it records conversion problems and zone types that have no
	 * mapping, and in each case the caller still gets a fallback value.
	 */
	private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), DialerGroupReportUtils.class);
	/**
	 * Eight spaces, returned as the note cell when there is no physical channel.
	 */
	private static final String DEFAULT_NOTE_TEXT = "        ";
	private static final String SPACE_STRING = " ";
	/**
	 * Read once from the plugin resources when the class loads; any event type that cannot be
	 * worked out falls back to this text.
	 */
	private static final String DEFAULT_EVENT_TYPE_TEXT = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_DEFAULT_EVENT_TYPE_TEXT);
	private static final String DEVICE_ADDRESS_SEPARATOR = "/";
	private static final String EMPTY_STRING = "";
	
	/**
	 * Get the Zone / (DeviceElem, PhysChannel) map. In key part there is the given zone in the value part a list of devices and their connected physChannels for the gine zone.
	 * @param zone (ConfigElement)
	 * @return this is the devices and subelements connected to the given zone.
	 */
	@SuppressWarnings("unchecked")
	public Map<ConfigElement, List<Pair<ConfigElement, ConfigElement>>> getZoneToDevicesMap(ConfigElement zone) {
		// The returned map has at most one entry, keyed by the given zone, so a null zone yields
		// an empty map.
		Map<ConfigElement, List<Pair<ConfigElement, ConfigElement>>> result = new HashMap<ConfigElement, List<Pair<ConfigElement, ConfigElement>>>();

		if (zone != null) {
			// getAllContents walks every element contained in the zone, so logical channels nested
			// at any depth below it are found.
			Iterator<ConfigElement> templatesIterator = zone.getAllContents();
			ConfigElement configElement = null;
			ConfigElement parent = null;
			// One pair is added for each qualifying logical channel, with no de-duplication. A
			// device with two referenced channels therefore gives two pairs, and so two report
			// rows.
			List<Pair<ConfigElement, ConfigElement>> devicesWithPhysChannel = new ArrayList<Pair<ConfigElement, ConfigElement>>();

			while (templatesIterator.hasNext()) {
				configElement = templatesIterator.next();

				if (configElement.isInstanceOf("ChannelLogElem")) {
					Object object = configElement.get("physicalChannel");

					// Skips logical channels whose physicalChannel property is unset or holds
					// something other than a ConfigElement.
					if (object instanceof ConfigElement) {
						parent = ((ConfigElement) object).getParent();

						// Only channels that sit directly under a DeviceElem are kept, and that
						// parent becomes the left side of the pair.
						if (parent.isInstanceOf("DeviceElem")) {
							Pair<ConfigElement, ConfigElement> pair = new Pair<ConfigElement, ConfigElement>(parent, (ConfigElement) object);
							devicesWithPhysChannel.add(pair);
						}
					}
				}
			}

			// The zone is stored even when no pairs were found, so the caller can still emit a
			// zone row with empty device cells.
			result.put(zone, devicesWithPhysChannel);
			return result;
		}

		return result;
	}

	/**
	 * Generate the zone info table rows (List<DialerGroupReportRow>) for the DialerGroupReport. The sort index of the cell in row will set, too.
	 * @param zoneToDevicesMap zone / (DeviceElem, PhysChannel) map
	 * @param columnHeaderIdsList
	 * @return the zone rows list
	 */
	@SuppressWarnings("unchecked")
	public List<DialerGroupReportRow> generateZoneInformationForReport(Map<ConfigElement, List<Pair<ConfigElement, ConfigElement>>> zoneToDevicesMap,
			List<String> columnHeaderIdsList) {
		List<DialerGroupReportRow> result = new ArrayList<DialerGroupReportRow>();
		DialerGroupReportRow helpRow = null;
		ConfigElement zone = null;
		List<Pair<ConfigElement, ConfigElement>> devicesWithPhysChannel = null;

		// A missing map or an empty column list means there are no columns to fill, so an empty
		// list is returned.
		if ((zoneToDevicesMap == null) || zoneToDevicesMap.isEmpty() || (columnHeaderIdsList == null) || columnHeaderIdsList.isEmpty()) {
			return result;
		}

		for (Map.Entry<ConfigElement, List<Pair<ConfigElement, ConfigElement>>> set : zoneToDevicesMap.entrySet()) {
			zone = set.getKey();
			helpRow = new DialerGroupReportRow();

			// The size is only an initial capacity. Cells are appended in the fixed order of the
			// checks below, not in the order of columnHeaderIdsList.
			helpRow.setCellsText(new ArrayList<String>(columnHeaderIdsList.size()));

			if (columnHeaderIdsList.contains("dialerGroupTableHeaderOfZoneId")) {
				helpRow.getCellsText().add(getDialerGroupOfZone(zone));
				// Sort indexes are recorded only for the dialer group, zone address, device
				// address and note columns, each as that id's position in the header list.
				// Example: with headers [dialerGroup, addressOfZone, note], a device row gets
				// cells [group, address, note] and sort indexes [0, 1, 2].
				helpRow.getSortIndexes().add(columnHeaderIdsList.indexOf("dialerGroupTableHeaderOfZoneId"));
			}

			if (columnHeaderIdsList.contains("addressTableHeaderOfZoneId")) {
				helpRow.getCellsText().add(getZoneAddress(zone));
				helpRow.getSortIndexes().add(columnHeaderIdsList.indexOf("addressTableHeaderOfZoneId"));
			}

			if (columnHeaderIdsList.contains("typeTableHeaderOfZoneId")) {
				helpRow.getCellsText().add(getType(zone));
			}

			if (columnHeaderIdsList.contains("customerTextTableHeaderOfZoneId")) {
				helpRow.getCellsText().add(getCustomerText(zone));
			}


			devicesWithPhysChannel = set.getValue();

			// Adds one finished row per pair to result. helpRow itself is never added here,
			// because each device row starts from a copy of it.
			this.processDevicesWithPhysChannel(devicesWithPhysChannel, zone, columnHeaderIdsList, helpRow, result);

			
			// With no device pairs, the zone row is padded and added on its own, so every zone
			// shows up in the table at least once.
			if (devicesWithPhysChannel.isEmpty()) {
				handleZoneWithoutPhysChannelConnection(columnHeaderIdsList, result, helpRow);
			}
		}	

		return result;
	}
	
	/**
	 * Appends an empty string for each device column that is present, so this row has the same
	 * number of cells as a device row. No sort indexes are added for these cells.
	 */
	private void handleZoneWithoutPhysChannelConnection(List<String> columnHeaderIdsList,
			List<DialerGroupReportRow> result, DialerGroupReportRow helpRow) {
		// add empty cells
		if (columnHeaderIdsList.contains("addressTableHeaderOfDeviceId")) {
			helpRow.getCellsText().add(EMPTY_STRING);
		}
		if (columnHeaderIdsList.contains("typeTableHeaderOfDeviceId")) {
			helpRow.getCellsText().add(EMPTY_STRING);
		}
		if (columnHeaderIdsList.contains("eventTypeTableHeaderOfDeviceId")) {
			helpRow.getCellsText().add(EMPTY_STRING);
		}
		if (columnHeaderIdsList.contains("noteTableHeaderId")) {
			helpRow.getCellsText().add(EMPTY_STRING);
		}
		
		helpRow.setDialerGroupReportRowType(DialerGroupReportRowType.DIALERGROUPSTABLEROW);
		// helpRow itself is added because no device rows were built from it.
		result.add(helpRow);
	}

	/**
	 * Fill result list with rows for each (device, physichannel) pair
	 * @param devicesWithPhysChannel
	 * @param zone
	 * @param columnHeaderIdsList
	 * @param helpRow
	 * @param result
	 */
	protected void processDevicesWithPhysChannel(List<Pair<ConfigElement, ConfigElement>> devicesWithPhysChannel, ConfigElement zone,
			List<String> columnHeaderIdsList, DialerGroupReportRow helpRow, List<DialerGroupReportRow> result) {
		DialerGroupReportRow realRow;
		ConfigElement device;
		for (Pair<ConfigElement, ConfigElement> deviceWithPhysChannel : devicesWithPhysChannel) {
			device = deviceWithPhysChannel.getLeft();
			// Each pair gets its own row, taken from helpRow.copy(), before the device cells are
			// appended. Appending to helpRow directly would pile the cells of every pair onto one
			// row.
			realRow = helpRow.copy();

			if (columnHeaderIdsList.contains("addressTableHeaderOfDeviceId")) {
				realRow.getCellsText().add(getDeviceAddress(device));	
				realRow.getSortIndexes().add(columnHeaderIdsList.indexOf("addressTableHeaderOfDeviceId"));
			}

			if (columnHeaderIdsList.contains("typeTableHeaderOfDeviceId")) {
				realRow.getCellsText().add(getType(device));
			}

			if (columnHeaderIdsList.contains("eventTypeTableHeaderOfDeviceId")) {
				// The event type depends on both the physical channel and the zone, because input
				// and collective line channels take their type from the zone.
				realRow.getCellsText().add(getEventTypeOfPhysChannel(deviceWithPhysChannel.getRight(), zone));
			}

			if (columnHeaderIdsList.contains("noteTableHeaderId")) {
				realRow.getCellsText().add(getPhysChannelWithAddress(deviceWithPhysChannel.getRight()));
				realRow.getSortIndexes().add(columnHeaderIdsList.indexOf("noteTableHeaderId"));
			}

			realRow.setDialerGroupReportRowType(DialerGroupReportRowType.DIALERGROUPSTABLEROW);
			result.add(realRow);
		}
	}

	/**
	 * The group is the first non-zero planNumber found along the zone, then its parent section,
	 * then that section's parent area, or else a direct parent area. Example: zone 0, section 0,
	 * area 5 gives "5".
	 */
	public String getDialerGroupOfZone(ConfigElement zone) {
		String result = EMPTY_STRING;

		if (zone != null) {
			result = getPlanNumberString(zone);

			if (result.equals(EMPTY_STRING)) {
				ConfigElement parent = zone.getParent();

				// Only a SectionElem or an AreaElem parent is looked at. Any other parent leaves
				// the result empty, and the undefined-group text is used.
				if (parent.isInstanceOf("SectionElem")) {
					result = getPlanNumberString(parent);

					if (result.equals(EMPTY_STRING)) {
						parent = parent.getParent();

						if (parent.isInstanceOf("AreaElem")) {
							result = getPlanNumberString(parent);
						}
					}
				} else if (parent.isInstanceOf("AreaElem")) {
					result = getPlanNumberString(parent);
				}
			}
		}

		// If the zone, the sections and area does not contain planNumber then set the "groupUndefined" text as group value.
		if (result.equals(EMPTY_STRING)) {
			// Also reached when the zone is null.
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_GROUP_UNDEFINED);
		}

		return result;
	}

	/**
	 * Returns the planNumber as decimal text, or an empty string when it is 0 or fails to convert.
	 * A stored 0 therefore counts as "not set", while a negative number such as -3 comes back as
	 * "-3".
	 */
	public String getPlanNumberString(ConfigElement element) {
		String result = EMPTY_STRING;
		Object objValue = element.get("planNumber");
		int intValue = 0;

		try {
			intValue = (Integer) TypeConverterService.getInstance().convertToType(objValue, 0);
		} catch (ConvertException e) {
			LOGGER.warn("DialerGroupReportUtils: getPlanNumberString - Convert value problem of planNumber", e);
		}

		if (intValue != 0) {
			result = Integer.toString(intValue);
		}

		return result;
	}

	public String getZoneAddress(ConfigElement zone) {
		return getStringValue(zone, "address");
	}

	/**
	 * Returns an empty string for anything that is not a DeviceElem. Otherwise the device address
	 * is prefixed with the address of each existing ancestor, up to three levels and outermost
	 * first. Example: great-grandparent 1, grandparent 4, parent 2, device 7 gives "1/4/2/7".
	 */
	public String getDeviceAddress(ConfigElement device) {
		String result = EMPTY_STRING;

		if (device.isInstanceOf("DeviceElem")) {
			result = getStringValue(device, "address");
			ConfigElement parent = device.getParent();

			if (parent != null) {
				// Each step prepends the ancestor's address plus the separator, so the path is
				// built from the inside outward.
				result = getStringValue(parent, "address").concat(DEVICE_ADDRESS_SEPARATOR).concat(result);
				ConfigElement grantParent = parent.getParent();

				if (grantParent != null) {
					result = getStringValue(grantParent, "address").concat(DEVICE_ADDRESS_SEPARATOR).concat(result);
					ConfigElement grantGrantParent = grantParent.getParent();

					if (grantGrantParent != null) {
						result = getStringValue(grantGrantParent, "address").concat(DEVICE_ADDRESS_SEPARATOR).concat(result);
					}
				}
			}
		}

		return result;
	}

	public String getCustomerText(ConfigElement element) {
		return getStringValue(element, "customerText");
	}

	/**
	 * Get String type value from ConfigElement.
	 * @param propertyName (String)
	 * @param element
	 * @return the property value as string, or an empty string if it is missing or can not be converted.
	 */
	public String getStringValue(ConfigElement element, String propertyName) {
		String result = EMPTY_STRING;

		if (element != null) {
			Object objValue = element.get(propertyName);

			try {
				// If conversion fails, the result stays an empty string and a warning naming the
				// property is logged; a null element also yields an empty string.
				result = (String) TypeConverterService.getInstance().convertToType(objValue, EMPTY_STRING);
			} catch (ConvertException e) {
				LOGGER.warn("DialerGroupReportUtils: getStringValue - Convert value problem of " + propertyName, e);
			}
		}

		return result;
	}

	/**
	 * Get the element type name.
	 * @param element The configElement
	 * @return the type name of given configElement.
	 */
	public String getType(ConfigElement element) {
		String result = EMPTY_STRING;

		if (element != null) {
			// The text comes from the shared presentation model utilities held by the ModelHolder
			// singleton.
			result = ModelHolder.getInstance().getPresentationModelUtils().getElementBaseText(element);
		}

		return result;
	}

	/**
	 * Get the phisChannel text with address e.g. "input 2"
	 * @param physChannel
	 * @return the phisChannel text with address.
	 */
	public String getPhysChannelWithAddress(ConfigElement physChannel) {
		String result = DEFAULT_NOTE_TEXT;

		if (physChannel != null) {
			// The cell is the display text of the channel's element type name, a space, and its
			// integer address. Example: type text "Input" and address 2 give "Input 2".
			StringBuilder stringBuffer = new StringBuilder(PresentationFilteringUtils.getElementTypeText(physChannel.getElementType().getTypeName()));
			// The address property is cast to Integer before being appended.
			result = stringBuffer.append(SPACE_STRING).append(((Integer) physChannel.get("address")).intValue()).toString();
		}

		return result;
	}

	/**
	 * Determine the event type of PhysChannel. For input and collective line interfaces call the determineZoneType method to determine which zone type connect to phisChannel.
	 * @param physChannel
	 * @param zone
	 * @return event type name of physChannel.
	 */
	public String getEventTypeOfPhysChannel(ConfigElement physChannel, ConfigElement zone) {
		String result = DEFAULT_EVENT_TYPE_TEXT;

		if (physChannel != null) {
			// The checks run in order and the first matching interface type wins. Only the input
			// and collective line interfaces look at the zone; a null zone, a null channel or an
			// unmatched type all leave the default text.
			if (physChannel.isInstanceOf("DACTEventTypeSmokeDetectorInterface")) {
				result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SD);
			} else if (physChannel.isInstanceOf("DACTEventTypeGasDetectorInterface")) {
				result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_GD);
			} else if (physChannel.isInstanceOf("DACTEventTypeAmbientSupervisionInterface")) {
				result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_AMB);
			} else if (physChannel.isInstanceOf("DACTEventTypeHeatDetectorInterface")) {
				result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_HD);
			} else if (physChannel.isInstanceOf("DACTEventTypeManualPullStationInterface")) {
				result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MP);
			} else if (physChannel.isInstanceOf("DACTEventTypeInputInterface")
					|| physChannel.isInstanceOf("DACTEventTypeCollectiveLineInterface")) {
				if (zone != null) {
					result = determineZoneType(physChannel, zone);
				}
			}
		}

		return result;
	}

	/**
	 * Determine the zone type and return its name. If the zone type can not be detected then return the default value.
	 * @param physChannel (ConfigElement)
	 * @param zone (ConfigElement)
	 * @return the event type name for the zone type, or the default event type text.
	 */
	protected String determineZoneType(ConfigElement physChannel, ConfigElement zone) {
		// The switch matches the zone's exact type name. A subtype with another name goes to the
		// default branch, unlike the isInstanceOf checks used for channels.
		String zoneTypeName = zone.getElementType().getTypeName();
		String result = DEFAULT_EVENT_TYPE_TEXT;

		switch (zoneTypeName) {
		case "ZoneStatusElem": 
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_STAT);
			break;
		case "ZonePowerSupplyElem":
			// Power supply and trouble zones share one event text, and so do the manual and
			// two-stage manual zones.
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_TRBL);
			break;
		case "ZoneAutomaticElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_FD);
			break;
		case "ZoneManualElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MP);
			break;
		case "ZoneWaterflowElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_WF);
			break;
		case "ZoneTroubleElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_TRBL);
			break;
		case "ZoneSupervisoryElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SUPV);
			break;
		case "ZoneFireSubsystemElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_SUBSYS);
			break;
		case "ZoneGasElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_GD);
			break;
		case "ZoneEmergencyElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_EMER);
			break;			
		case "ZoneManualTwoStageLegacyElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MP);
			break;
		case "ZoneMassNotificationElem":
			result = ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_COLLECTOR_EVENT_TYPE_MN);
			break;			
		default:
			// Unknown zone types are logged together with the channel type name, and the default
			// event text is returned.
			LOGGER.warn(String.format(
					"DialerGroupReportUtils: determineZoneType - Event type not found for physChannel: <%s> and zone: <%s>!",
					physChannel.getElementType().getTypeName(), zoneTypeName));
			break;
		}

		return result;
	}

}
