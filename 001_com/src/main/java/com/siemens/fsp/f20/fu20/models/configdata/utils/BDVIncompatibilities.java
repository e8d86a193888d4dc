package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the metadata version thresholds at which model features changed, and helpers that answer
 * per-version questions for config elements.
 */
public final class BDVIncompatibilities {
	private BDVIncompatibilities() {
	}

	/**
	 * the LED IDs
	 */
	public static enum LedId {
		/**
		 * Each constant pairs the logical LED id used before metadata 34.8.1 with the hardware LED
		 * id used from 34.8.1 on.
		 */
		USER_5("USER_5", "HWLED_24"), USER_6("USER_6", "HWLED_25");
		private String _hwLedID = null;
		private String _ledID = null;

		LedId(String ledID, String hwLedID) {
			this._ledID = ledID;
			this._hwLedID = hwLedID;
		}

		public String getHwLedID() {
			return _hwLedID;
		}

		public String getLedID() {
			return _ledID;
		}

	}

	public static final Version VERSION_14_0_0 = new Version(14, 0, 0);
	public static final Version VERSION_16_0_0 = new Version(16, 0, 0);
	public static final Version VERSION_17_0_0 = new Version(17, 0, 0);
	public static final Version VERSION_19_0_0 = new Version(19, 0, 0);
	public static final Version VERSION_20_0_0 = new Version(20, 0, 0);
	public static final Version VERSION_50_0_0 = new Version(50, 0, 0);
	public static final Version BDV_WITH_ORDER_AND_STUBID_BASED_TOPOLOGY = new Version(31, 1, 0);
	public static final Version VERSION_34_8_1 = new Version(34, 8, 1);
	
	private static final Version SUPPORT_PROCESS_DATA_IN_CONFIG_VERSION = new Version(60, 3, 1);
	private static final Version SUPPORT_XPATH_REFERENCES = new Version(60, 12, 2);
	private static final Version SUPPORT_APPENDIX_ELEM = new Version(70, 27, 0);

	private static final Version SUPPORT_NEW_LIFECYCLE_BEHAVIOR = new Version(70, 20, 0);
	/**
	 * This threshold (50.0.0) is lower than the new lifecycle one (70.20.0), so metadata can
	 * support the extended behaviour without the new one.
	 */
	private static final Version SUPPORT_EXTENDED_LIFECYCLE_BEHAVIOR = new Version(50, 0, 0);

	private static final Version SUPPORT_CONFIG_TO_CLOUD = new Version(80, 6, 0);
			
	/**
	 * Determines the list of names of properties to display on the SiteInfo page, for the given metadata.<br>
	 * 
	 * The list is : siteName, creatorFirstName, customerName, contactFirstName, comment
	 * (the feature names are resolved for the given metadata), plus creatorCompany on metadata 14 and later.<br>
	 * 
	 * @param metadata version dependent
	 * @return a list of property names
	 */
	public static List<String> getDisplayedSiteInfoPropertyNames(ConfigMetadata metadata) {
		List<String> displayedProperties = new ArrayList<String>(); 

		// always displayed: siteName, creatorFirstName, customerName, contactFirstName, comment
		ModelOnlineConverter modelOnlineConverter = ModelOnlineConverter.getConverter(metadata);
		// The three feature names are resolved through the converter because their names differ
		// between metadata versions; siteName and comment are used as they stand.
		String creatorFirstNameFeatureName = modelOnlineConverter.getOldProperty("SiteInfoElem","creatorFirstName").getName();
		String customerNameFeatureName = modelOnlineConverter.getOldProperty("SiteInfoElem","customerName").getName();
		String contactFirstNameFeatureName = modelOnlineConverter.getOldProperty("SiteInfoElem","contactFirstName").getName();
		
		displayedProperties.add("siteName");
		displayedProperties.add(creatorFirstNameFeatureName);
		displayedProperties.add(customerNameFeatureName);
		displayedProperties.add(contactFirstNameFeatureName);
		displayedProperties.add("comment");
		
		// creatorCompany is appended last and only for metadata 14.0.0 or later, so callers
		// relying on positions see the same first five entries on every version.
		if (metadata.getMetadataVersion().compareTo(VERSION_14_0_0) >=0)
			displayedProperties.add("creatorCompany");
		return displayedProperties;
	}
	

	/**
	 * get the propperty containing the ledids (ledId for metadata before metadata version 34.8.1 and ledHwId for later metadata versions)
	 * @param ledElement the LED config element
	 * @return the LED id property
	 */
	public static Property getLedIDProperty(ConfigElement ledElement) {
		Property property = null;
		// Before 34.8.1 the LED id lives in "ledId", from 34.8.1 on (inclusive) in "ledHwId";
		// isLedWithID repeats the same split and both must stay in step.
		if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(ledElement.getConfigMetadata().getMetadataVersion())) {
			property = ledElement.getElementType().getProperty("ledId");
		}
		else {
			property = ledElement.getElementType().getProperty("ledHwId");
		}
		return property;
	}
	
	/**
	 * Determines the list of mandatory siteInfo element properties.<br>
	 * 
	 * It is siteName, independent of the given metadata version.<br>
	 * 
	 * @param metadataVersion  version dependent
	 * @return a list of AbstractProperty names
	 */
	public static Collection<String> getMandatorySiteInfoPropertyNames(Version metadataVersion) {
		Collection<String> mandatoryProperties = new ArrayList<String>();
		mandatoryProperties.add("siteName");
		return mandatoryProperties;
	}
	
	/**
	 * Determines if the given configElement has an associated metadata of the version
	 * in which the order attribute for child elements and the stubId were introduced, or a newer one.
	 * Only from these versions on a topology generation based on the order and/or stubId is possible.
	 *
	 * @param configElement
	 *             the configElement
	 * @return true if from this version or a newer one
	 */

	public static boolean isFromBDVWithStubIdBasedP2Topology(final ConfigElement configElement) {
		// Inclusive: metadata exactly 31.1.0 already supports order and stubId based topology.
		if (configElement.getConfigMetadata().getMetadataVersion()
		                .compareTo(BDV_WITH_ORDER_AND_STUBID_BASED_TOPOLOGY) >= 0)
			return true;
		return false;
	}
	
	/**
	 * Checks that the given LedElement has the led id as id.
	 * @param ledElement  - the config element
	 * @param ledIdentifier  - the led id.
	 * @return true if the condition is fulfilled, false else.
	 */
	public static boolean isLedWithID(ConfigElement ledElement, LedId ledIdentifier){
		Property ledIdProperty = BDVIncompatibilities.getLedIDProperty(ledElement);
		Object ledValue = ledElement.get(ledIdProperty.getName());
		EnumValue ledIdentifierValue = null;
		// The enum literal looked up must match the property picked by getLedIDProperty: the plain
		// LED id for old metadata, the hardware LED id otherwise.
		if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(ledElement.getConfigMetadata().getMetadataVersion())) {
			ledIdentifierValue = ledElement.getConfigMetadata().getEnumValue(ledIdProperty.getDataType().getTypeName(), ledIdentifier.getLedID());
		}
		else {
			ledIdentifierValue = ledElement.getConfigMetadata().getEnumValue(ledIdProperty.getDataType().getTypeName(), ledIdentifier.getHwLedID());
		}
		// Yields false when the element has no value or the metadata has no such enum literal,
		// rather than throwing; values are compared by name via toString.
		return ledValue != null && ledIdentifierValue != null ? ledValue.toString().equals(ledIdentifierValue.getName()) : false;
	}
	
	/**
	 * This method checks if the given <code>visibility</code> is a standard visibility element.
	 * @param visibility - the config element,
	 * @return for metadata before 20.0.0 <code>true</code> if the type is <code>VisibilityPmiElem</code>;
	 *  otherwise <code>true</code> if the type is <code>VisibilityUnitPmiElem</code> and its parent is a
	 *  'PmiStandardVisibilityElem'. Otherwise <code>false</code>.
	 */
	public static boolean isStandardVisibilityElement(ConfigElement visibility) {
		boolean standardVisibility = false;
		//metadata lower as 20.0.0 does not support the new data types VisibilityUnitPmiElem and 'PmiStandardVisibilityElem'
		if (visibility.getConfigMetadata().getMetadataVersion().compareTo(VERSION_20_0_0) < 0) {
			standardVisibility = ConfigDataUtils.isInstanceOf(visibility, "VisibilityPmiElem");
		}
		else {
			standardVisibility = ConfigDataUtils.isInstanceOf(visibility, "VisibilityUnitPmiElem") && 
			ConfigDataUtils.isInstanceOf(visibility.getParent(), "PmiStandardVisibilityElem");
		}
		return standardVisibility;
	}	
	
	/**
	 * Determines if process data are supported in configuration for the given metadata version
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isProcessDataInConfigurationSupported(final Version version) {
		return version == null ? false : version.equals(SUPPORT_PROCESS_DATA_IN_CONFIG_VERSION)
			|| version.isGreaterThan(SUPPORT_PROCESS_DATA_IN_CONFIG_VERSION);
	}

	/**
	 * Determines if XPathReferences are supported for the given metadata version
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isXPathReferenceSupported(final Version version) {
		return version == null ? false : version.equals(SUPPORT_XPATH_REFERENCES)
				|| version.isGreaterThan(SUPPORT_XPATH_REFERENCES);
	}

	/**
	 * Determines if the AppendixElem is supported for the given metadata version
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isConfigurationAppendixElemSupported(Version version) {
		return version == null ? false : version.equals(SUPPORT_APPENDIX_ELEM) 
																	|| version.isGreaterThan(SUPPORT_APPENDIX_ELEM);
	}

	/**
	 * Determines if new LifecycleBehaviour is supported. The minimum version can be
	 * overridden by the system property ATOMIC_VERSION.
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isNewLifeCycleBehaviorSupported(Version version) {
		// When ATOMIC_VERSION is set, its value replaces the 70.20.0 threshold on every call; a
		// value the Version constructor cannot parse fails here.
		String aVariant = System.getProperty("ATOMIC_VERSION");
		Version v = null;
		if (aVariant != null) {
			v = new Version(aVariant);
		} else {
			v = SUPPORT_NEW_LIFECYCLE_BEHAVIOR;
		}
		// Threshold checks are inclusive: a version equal to the threshold counts as supported,
		// and null is never supported.
		return version == null ? false : version.equals(v) || version.isGreaterThan(v);
	}
	/**
	 * Determines if extended LifeCycleBehaviour is supported
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isExtendedLifeCycleBehaviorSupported(Version version) {
		return version == null ? false : version.equals(SUPPORT_EXTENDED_LIFECYCLE_BEHAVIOR) 
																	|| version.isGreaterThan(SUPPORT_EXTENDED_LIFECYCLE_BEHAVIOR);
	}

	/**
	 * Determines if the DownloadConfigurationToCloud is supported for the given metadata version
	 * 
	 * @param version  metadata version
	 * @return true if supported, false otherwise
	 */
	public static boolean isDownloadConfigurationToCloudSupported(Version version) {
		return version == null ? false : version.equals(SUPPORT_CONFIG_TO_CLOUD) 
				|| version.isGreaterThan(SUPPORT_CONFIG_TO_CLOUD);
	}
}
