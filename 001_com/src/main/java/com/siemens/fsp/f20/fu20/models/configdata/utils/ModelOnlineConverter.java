/*
 * Maps current model entity names (element types, properties, references, child groups and
 * similar) to the names an older configuration metadata version uses, so lookups written against
 * today's names still resolve against older metadata. One converter is built per ConfigMetadata
 * and cached by getConverter. Its constructor fills the rename table from the metadata version,
 * and the getOld* methods consult that table before asking the metadata. Static helpers also
 * choose between version-dependent names: the change timestamp is read and written through
 * configChangeOnToolUtc when the element type declares it, and through lastTimeChanged otherwise.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.OldInterfaceTypeName;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ModelOnlineConverter {
	private static final Log logger = LogFactory.getLog(ModelOnlineConverter.class);
	/**
	 * initConversionTable uses the 14, 22, 24.5.3, 32.11.10, 34, 40 and 51 constants only for
	 * their major component, so 24.5.3 there means "major below 24". The 32.5.0, 60.x and 70.15.0
	 * constants and the isBetween bounds compare whole versions.
	 */
	private static final Version MD_VERSION_14_0_0 = new Version(14,0,0);
	private static final Version MD_VERSION_18_1_1 = new Version(18,1,1);
	private static final Version MD_VERSION_22_0_0 = new Version(22,0,0);
	private static final Version MD_VERSION_24_5_3 = new Version(24,5,3);
	private static final Version MD_VERSION_32_5_0 = new Version(32,5,0);
	private static final Version MD_VERSION_32_11_10 = new Version(32,11,10);
	private static final Version MD_VERSION_34_0_0 = new Version(34,0,0);
	private static final Version MD_VERSION_40_0_0 = new Version(40,0,0);
	private static final Version MD_VERSION_51_0_0 = new Version(51,0,0);
	private static final Version MD_VERSION_60_9_1 = new Version(60,9,1);
	private static final Version MD_VERSION_60_11_1 = new Version(60,11,1);
	private static final Version MD_VERSION_60_14_0 = new Version(60,14,0);
	private static final Version MD_VERSION_70_15_0 = new Version(70,15,0);
	/**
	 * Holds current name to old name. Lookups take one hop: getOldEntityName returns the stored
	 * value without looking it up again as a key.
	 */
	private final Map<String, String> mappings = new HashMap<String, String>();
	/**
	 * One converter per metadata object, keyed by ConfigMetadata's equals/hashCode. Entries are
	 * never removed, so every metadata passed to getConverter stays referenced.
	 */
	private static Map<ConfigMetadata, ModelOnlineConverter> converters = new HashMap<ConfigMetadata, ModelOnlineConverter>();

	private final ConfigMetadata metadata;

	/**
	 * Builds and stores the converter on first use for cmd, so the rename table is computed once
	 * per metadata and later calls share it.
	 */
	static public ModelOnlineConverter getConverter(final ConfigMetadata cmd) {
		ModelOnlineConverter moc = converters.get(cmd);
		if (moc == null) {
			moc = new ModelOnlineConverter(cmd);
			converters.put(cmd, moc);
		}
		return moc;
	}

	static public String getChildGroupNameBySprinklerChannel(final ConfigMetadata metadata, final ConfigElement channelSprinklerFrom) {
		String resultName = null;

		// Used when 32.5.0 is not greater than the metadata version. The group then depends on the
		// kind of the channel's physicalChannel and defaults to channelsDigital.
		if (!MD_VERSION_32_5_0.isGreaterThan(metadata.getMetadataVersion())) {
			resultName = "channelsDigital";
			final Object physicalChannel = channelSprinklerFrom.get("physicalChannel");
			// Transponder and collective physical channels both go to channelsCollective; any
			// other physical channel stays in channelsDigital.
			if (ConfigDataUtils.isInstanceOf(physicalChannel, "ChannelPhysTransponderElem")
					|| ConfigDataUtils.isInstanceOf(physicalChannel, "ChannelPhysCollectiveElem")) {
				resultName = "channelsCollective";
			}
		} else {
			// Older metadata names the group after the type of the parent cause group; a parent of
			// any other type leaves the result null.
			if (channelSprinklerFrom.getParent().getElementType().getTypeName().equals("CauseGroupSprinkler1Elem")) {
				resultName = "input1";
			} else if (channelSprinklerFrom.getParent().getElementType().getTypeName().equals("CauseGroupSprinkler2Elem")) {
				resultName = "input2";
			}
		}
		return resultName;
	}
	/**
	 * Returns milliseconds since the epoch, read from the Long configChangeOnToolUtc when the
	 * element type declares it and otherwise from the lastTimeChanged date. A null element or
	 * missing value returns 0 with an error log, which callers cannot tell apart from a real epoch
	 * time.
	 */
	public static long getLastTimeChangedUTC(final ConfigElement element) {
		if (element == null) {
			logger.error(".getLastTimeChangedUTC: programming error - element must not be null!");
			return 0;
		}

		// Whether the element type declares the property decides the branch, not whether it has a
		// value: a declared but unset configChangeOnToolUtc returns 0 and does not fall back to
		// lastTimeChanged.
		if (element.getElementType().getProperty("configChangeOnToolUtc") != null) {
			final Long time = (Long) element.get("configChangeOnToolUtc");

			if (time == null) {
				logger.error(".getLastTimeChangedUTC: programming error - time must not be null!");
				return 0;
			}

			return time.longValue();
		}

		final AbstractDateType timeStamp = (AbstractDateType) element.get("lastTimeChanged");
		if (timeStamp == null || timeStamp.getDate() == null) {
			logger.error(".getLastTimeChangedUTC: programming error - lastTimeChanged must not be null!");
			return 0;
		}
		return timeStamp.getDate().getTime();
	}

	/**
	 * Builds the single property-to-value entry that setLastTimeChangedUTC would write, using the
	 * same branch choice, without touching the element. A null element gives an empty map.
	 */
	public static Map<Property, Object> prepareLastTimeChangedUTCParameters(final ConfigElement element, final long timeUTC) {
		final Map<Property, Object> propertyValueMap = new HashMap<Property, Object>();
		if (element == null) {
			logger.error(".prepareLastTimeChangedUTCParameters: programming error - element must not be null!");
			return propertyValueMap;
		}

		if (element.getElementType().getProperty("configChangeOnToolUtc") != null) {
			propertyValueMap.put(element.getElementType().getProperty("configChangeOnToolUtc"), Long.valueOf(timeUTC));
		} else {
			// Example: a timeUTC of 1000 stores a DateTimeType wrapping a Date one second after
			// the epoch.
			propertyValueMap.put(element.getElementType().getProperty("lastTimeChanged"), new DateTimeType(new Date(timeUTC)));
		}

		return propertyValueMap;
	}

	/**
	 * Writes to the same property that getLastTimeChangedUTC reads, so a later read picks the same
	 * field.
	 */
	public static void setLastTimeChangedUTC(final ConfigElement element, final long timeUTC) {
		if (element == null) {
			logger.error(".setLastTimeChangedUTC: programming error - element must not be null!");
			return;
		}

		if (element.getElementType().getProperty("configChangeOnToolUtc") != null) {
			element.set("configChangeOnToolUtc", Long.valueOf(timeUTC));
		} else {
			element.set("lastTimeChanged", new DateTimeType(new Date(timeUTC)));
		}
	}

	/**
	 * The rename table depends only on cmd's version and is built here. getConverter reuses such
	 * instances; calling the constructor directly gives an uncached copy.
	 */
	public ModelOnlineConverter(final ConfigMetadata cmd) {
		metadata = cmd;
		initConversionTable();
	}

	public String getOldEntityName(final String currentName) {
		return mappings.get(currentName);
	}

	/**
	 * When a mapping exists only the old name is tried; there is no fallback to the current name.
	 */
	public EOIType getOldEOIType(final String currentName) {
		final String renamedEntity = getOldEntityName(currentName);
		return renamedEntity == null ? metadata.getEOIType(currentName) : metadata.getEOIType(renamedEntity);
	}

	/**
	 * Follows the same one-hop, no-fallback rule as getOldEOIType, applied to element types.
	 */
	public ElementType getOldElementType(final String currentName) {
		final String renamedET = getOldEntityName(currentName);
		return renamedET == null ? metadata.getElementType(currentName) : metadata.getElementType(renamedET);
	}


	/**
	 * Tries the element type under its given name first, then under its mapped old name, and
	 * returns null when neither exists. The property name is mapped separately, so both renames
	 * can apply in one call.
	 */
	public Property getOldProperty(final String elementTypeName, final String currentPropertyName) {
		ElementType elType = metadata.getElementType(elementTypeName);
		if(elType==null) {
			elType = getOldElementType(elementTypeName);
		}
		if (elType==null) {
			return null;
		}

		final String renamedEntity = getOldEntityName(currentPropertyName);
		return elType.getProperty(renamedEntity == null ? currentPropertyName : renamedEntity);
	}


	/**
	 * Resolves the element type as getOldProperty does, then returns a child group of it.
	 */
	public ChildGroup getOldChildGroup(final String elementTypeName, final String currentChildGroupName) {
		ElementType elType = metadata.getElementType(elementTypeName);
		if(elType==null) {
			elType = getOldElementType(elementTypeName);
		}
		if (elType==null) {
			return null;
		}

		final String renamedEntity = getOldEntityName(currentChildGroupName);
		return elType.getChildGroup(renamedEntity == null ? currentChildGroupName : renamedEntity);
	}

	/**
	 * returns the current ElementType of the latest ElementType name,
	 * or null if neither the latest nor the old name is found
	 */
	public ElementType getCurrentElementType(final String latestElementTypeName) {
		// Goes through the cached converter for this metadata rather than this instance; both hold
		// the same table because it comes only from the metadata version.
		ElementType returnElemntType = metadata.getElementType(latestElementTypeName);

		if (returnElemntType != null) {
			return returnElemntType;
		}

		return ModelOnlineConverter.getConverter(this.metadata).getOldElementType(latestElementTypeName);
	}

	/**
	 * Uses the same two-stage resolution as getOldProperty and ends in a reference lookup.
	 */
	public Reference getOldReference(final String elementTypeName, final String currentReferenceName) {
		ElementType elType = metadata.getElementType(elementTypeName);
		if (elType == null) {
			elType = getOldElementType(elementTypeName);
		}
		if (elType == null) {
			return null;
		}

		final String renamedEntity = getOldEntityName(currentReferenceName);
		return elType.getReference(renamedEntity == null ? currentReferenceName : renamedEntity);
	}


	/**
	 * A later call with the same key overwrites the earlier value, so within initConversionTable
	 * the last block that applies wins.
	 */
	void addMapping(final String key, final String value) {
		logger.trace(new StringBuilder(".addMapping: ").append(metadata.getMetadataVersion()).append(": ").append(key).append(" -> ").append(value).toString());
		mappings.put(key, value);
	}

	/**
	 * Blocks add up rather than exclude each other: every block whose threshold lies above the
	 * version adds its renames, so older metadata collects more mappings. Example: major 20 takes
	 * the 22, 24, 34, 40, 51, 60.x and 70.15 blocks. Because it is at least 14, it maps
	 * ChannelPhysSounderP2LoopBaseElem to ChannelPhysSounderP2LoopBasicElem.
	 */
	private void initConversionTable() {
		final Version actualVersion = metadata.getMetadataVersion();
		final int actualMajorVersion = actualVersion.getMajorComponent();

		if (actualMajorVersion < MD_VERSION_14_0_0.getMajorComponent()) {
			addMapping("creatorFirstName", "creator");
			addMapping("customerName", "company");
			addMapping("contactFirstName", "contact");
			// This key is mapped again under the 24 threshold, but only for versions 14 and later,
			// so this value stays for versions below 14.
			addMapping("ChannelPhysSounderP2LoopBaseElem", "ChannelPhysSounderP2LoopElem");
		}

		if (actualMajorVersion < MD_VERSION_22_0_0.getMajorComponent()) {
			addMapping("DeviceP2LoopSounderFDS221Elem", "DeviceP2LoopSounderDs221Elem");
			addMapping("DeviceP2LoopSounderFDS229Elem", "DeviceP2LoopSounderDs229Elem");
		}

		if (actualMajorVersion < MD_VERSION_24_5_3.getMajorComponent()) {
			addMapping("AreaBaseElem", "AreaElem");
			if (actualMajorVersion >= MD_VERSION_14_0_0.getMajorComponent()) {
				addMapping("ChannelPhysSounderP2LoopBaseElem", "ChannelPhysSounderP2LoopBasicElem");
			}
		}

		if (actualMajorVersion < MD_VERSION_32_11_10.getMajorComponent()) {
			// no renamings for this version
		}

		if (actualMajorVersion < MD_VERSION_34_0_0.getMajorComponent()) {
			addMapping("PanelInterface", "PanelElem");
			addMapping("LineP2BaseElem", "LineP2Elem");
		}

		if (actualMajorVersion < MD_VERSION_40_0_0.getMajorComponent()) {
			addMapping("ChannelLogInterface", "ChannelLogElem");
			addMapping("ChannelPhysSounderP2LoopBeaconBaseElem", "ChannelPhysSounderP2LoopBeaconElem");
			addMapping("ControlGroupInterface", "ControlGroupElem");
			addMapping("ModuleInterface", "ModuleElem");
			addMapping("LineInterface", "LineElem");
			addMapping("DeviceInterface", "DeviceElem");
			addMapping(OldInterfaceTypeName.CONTROL_INTERFACE, "ControlElem");
			addMapping("ZoneInterface", "ZoneElem");
			addMapping("SectionInterface", "SectionElem");
		}

		if (actualMajorVersion < MD_VERSION_51_0_0.getMajorComponent()) {
			addMapping("legacyNetworkFunctionGatewayFS20", "legacyFunctionGatewayFS20");
			addMapping("legacyNetworkFunctionGatewayLegacy", "legacyFunctionGatewayLegacy");
			addMapping("NetworkConnectionEthernetBaseElem", "NetworkConnectionEthernetElem");
			addMapping("NetworkFunctionRouterCommonElem", "NetworkFunctionRouterElem");
		}

		// From here on the whole version is compared with isGreaterThan, so the minor and patch
		// parts count, not just the major number.
		if (MD_VERSION_60_9_1.isGreaterThan(actualVersion)) {
			addMapping("KeyPushElem", "KeyStandardElem");
			addMapping("LedPmiElem", "LedElem");
		}

		if (MD_VERSION_60_11_1.isGreaterThan(actualVersion)) {
			addMapping("lrcSiteUsage", "LRCSiteUsage");
		}

		if (MD_VERSION_60_14_0.isGreaterThan(actualVersion)) {
			addMapping("bacnetDeviceInstanceNbr", "bacnetObjectInstanceNbr");
		}
		
		if(MD_VERSION_70_15_0.isGreaterThan(actualVersion)) {
			addMapping("ControlBaseElem", "ControlElem");
		}

		// AreaInterface and PhysicalElemInterface get one of two targets depending on the version
		// range; a version in neither range gets no mapping for them.
		if (actualVersion.isBetween(MD_VERSION_24_5_3, MD_VERSION_40_0_0)) {
			addMapping("AreaInterface", "AreaBaseElem");
			addMapping("PhysicalElemInterface", "QbusInterface");
		} else if (actualVersion.isBetween(null,MD_VERSION_18_1_1)) {
			addMapping("AreaInterface", "AreaElem");
			addMapping("PhysicalElemInterface", "PhysicalElem");
		}
	}

}
