package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Parsing the file compatibility.xml.
 */
public final class Compatibility {

	/** The logging mechanism. */
	// CHECKSTYLE:OFF
	private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), Compatibility.class);
	// CHECKSTYLE:ON

	private static final String ELEMENT_TAG_NAME = "Element";

	private static final String TYPE_ATTRIBUTE_NAME = "type";

	private static final String COMPATIBILITY_PANEL_ELEMENT_TYPE = "CompatibilityPanelElem";
	private static final String COMPATIBILITY_MODULE_ELEMENT_TYPE = "CompatibilityModuleElem";

	private static final String PROPERTY_TAG_NAME = "Property";
	private static final String NAME_ATTRIBUTE_NAME = "name";
	private static final String VALUE_ATTRIBUTE_NAME = "value";

	private static final String SW_VERSION_PROPERTY_NAME = "swVersion";

	private static final String FW_UPDATE_TIMEOUT_NAME = "fwUpdateTimeOut";

	private static final String HW_TYPE_PROPERTY_NAME = "hwType";
	private static final String HW_FAMILY_PROPERTY_NAME = "hwFamily";
	private static final String HW_VERSION_PROPERTY_NAME = "hwVersion";
	private static final String FW_VERSION_PROPERTY_NAME = "fwVersion";
	private static final String FW_LANGUAGES_PROPERTY_NAME = "fwLanguages";
	private static final String FW_FILENAME_PROPERTY_NAME = "fwFileName";
	private static final String BSL_FILENAME_PROPERTY_NAME = "bslFileName";

	private static final String COMPATIBILITY_LIST_FILE_NAME = "compatibility.xml";

	private static final String SPACE = " ";
	private static final String VERSION_LANGUAGES_OPEN = "[";
	private static final String VERSION_LANGUAGES_CLOSE = "]";

	private Document _document = null;

	private Comparator<String> _comparator = new FwIdentifierComparator();

	/**
	 * Replaces the ordering used by getFwIdentifiers; a null comparator would make TreeSet fall
	 * back to natural String order.
	 */
	public void setComparator(Comparator<String> comparator) {
		this._comparator = comparator;
	}

	/***
	 *  Hidden constructor to create the Compatibility instance
	 */
	private Compatibility() {
		super();
	}

	/**
	 * Reads the file compatibility.xml located in the given package directory and <br>
	 * creates the internal data structure.
	 * @param packageDir
	 * @return the read file content as data structure
	 * @throws IOException if the file cannot be read
	 * @throws SAXException
	 */
	public static Compatibility parse(File packageDir) throws IOException, SAXException {
		DocumentBuilder parser = SafeXMLFactory.createDocumentBuilder();
		// The file name is fixed; the package directory must contain compatibility.xml directly.
		String compatibilityListFileName = packageDir.getPath() + File.separator + COMPATIBILITY_LIST_FILE_NAME;
		File file = new File(compatibilityListFileName);

		Compatibility compatibility = new Compatibility();
		// The stream is closed by try-with-resources even when parsing fails; a parse error
		// propagates and no instance is returned.
		try (InputStream inStream = getStreamByURL(CommonUtils.getNonStrictURL(file))) {
			compatibility._document = parser.parse(inStream);
		}
		return compatibility;
	}

	/**
	 * Opens an input stream for the given URL with default URL caching disabled
	 * @param url
	 * @return InputStream
	 * @throws IOException
	 */
	private static InputStream getStreamByURL(URL url) throws IOException {
		URLConnection conn = url.openConnection();
		// Turns off default caching for URL connections so a changed file on disk is read afresh
		// rather than from a cached copy.
		conn.setDefaultUseCaches(false);
		return conn.getInputStream();
	}

	/**
	 * Returns the software version internally stored in the read file, if any
	 * @return null if no software version specification exists<br>
	 * the internally stored software version otherwise
	 */
	public final Version getStationSwVersion() {
		Assert.isNotNull(_document);

		Version result = null;

		List<Node> compatibilityPanelElements = getElements(_document, COMPATIBILITY_PANEL_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityPanelElements.listIterator();

		// Stops at the first panel element that yields a version; later elements are not read.
		while (elementIterator.hasNext() && (result == null)) {
			Node element = elementIterator.next();
			String version = getPropertyValue(element, SW_VERSION_PROPERTY_NAME);

			if (version != null) {
				// Only the version part returned by stripVersion is kept; the first panel element
				// that has an swVersion decides the result.
				String[] strippedVersion = new FwIdentifierComparator().stripVersion(version);
				result = new Version(strippedVersion[0]);
			}
		}

		return result;
	}
	
	/**
	 * Returns the hardware family associated to the given hardware type
	 * <p> 
	 * If parameter <code>hwType</code> is undefined or not found then 0 is returned.
	 * @param hwType hardware type for which hardware family shall be determined 
	 * @return found hardware family, or 0
	 */
	public final int getHwFamily(int hwType) {
		Assert.isNotNull(_document);
		
		// return undefined if hardware type was undefined
		if (PackageConstants.isUndefinedHwType(hwType)) {
			return 0;
		}

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();
		
		// Since the compatibility.xml can contain more than one entry for a certain hardware family 
		// the first found valid hardware family is returned
		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();
			// Missing or non-numeric hwType reads as 0, so an element without hwType matches a
			// request for hwType 0 if 0 is not treated as undefined by the guard above.
			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				int hwFamily = getPropertyValueAsInt(element, HW_FAMILY_PROPERTY_NAME);
				// Elements of the right type whose hwFamily is undefined or unparsable are skipped
				// so that a later element for the same type can still supply a valid family.
				if (!PackageConstants.isUndefinedHwFamily(hwFamily)) {
					return hwFamily;
				}
			}
		}

		return 0;
	}

	/**
	 * Returns an array with
	 * 	- a single empty string if the hardware type is undefined
	 * 	- all unique firmware identifiers for the given hardware type if the hardware version is undefined
	 * 	- or all unique firmware identifiers for the given hardware type and version
	 * @param hwType
	 * @param hwVersion
	 * @return String array where the unique firmware identifiers are sorted by the comparator
	 * firmware identifiers consists of version and language information and looks like "3.11.5 build 2 [deDE, enEN, ...]"
	 * or "2.00.05 [deDE, enEN, elGR, esES, frFR, klDK, koKR, nbNO, nlNL, ptBR, ruRU, trTR, zhTW]"
	 */
	public final String[] getFwIdentifiers(int hwType, int hwVersion) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType)) {
			// A single empty string rather than an empty array, so callers always get at least one
			// entry.
			return new String[] { "" };
		}

		boolean undefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

		// The TreeSet sorts the firmware identifier and removes duplicated values
		Set<String> result = new TreeSet<>(getComparator());

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.iterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				if (undefinedHwVersion || (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
					String firmwareLanguageVersion = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
							getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));
					result.add(firmwareLanguageVersion);
				}
			}
		}

		return result.toArray(new String[result.size()]);
	}

	/**
	 * Returns the image file name of the firmware file for the given hardware type and software
	 * version or null if the version wasn't found.<br>
	 * If multiple files exist for one version, only the first one will be returned.<br>
	 * @param hwType - Code that identifies the board type to flash
	 * @param fwIdentifier - String that identifies the version/language to flash
	 * @return Name of the suitable firmware image file or null if no version found
	 */
	public final String getFwFileName(int hwType, String fwIdentifier) {
		// Passes hwVersion 0; whether this is treated as undefined, which selects the first
		// matching file regardless of hardware version and logs a warning, depends on
		// PackageConstants.isUndefinedHwVersion.
		return getFwFileName(hwType, fwIdentifier, 0);
	}

	/**
	 * Returns the filename of the firmware file for the given hardware type, software version and hardware version
	 * (or null if the version wasn't found)<br>
	 * If multiple files exist for one version, only the first one will be returned.<br>
	 * If hardware version is undefined then the first found firmware file name is returned ignoring potential hardware
	 * dependencies. In this case a warning is logged.
	 * @param hwType - Code that identifies the board type to flash
	 * @param fwIdentifier - String that identifies the version/language to flash
	 * @param hwVersion - Code that identifies the board version to flash
	 * @return Name of the suitable firmware image file or null if no version found
	 */
	public final String getFwFileName(int hwType, String fwIdentifier, int hwVersion) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType) || (fwIdentifier == null)) {
			return null;
		}

		String fwFileName = null;

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();
			fwFileName = checkElementToGetFwFileName(hwType, fwIdentifier, hwVersion, element);
			if(fwFileName != null){
				break;
			}
		}

		return fwFileName;
	}

	private String checkElementToGetFwFileName(int hwType, String fwIdentifier, int hwVersion, Node element) {
		if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
			String firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
					getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));

			// The identifier is compared as an exact string, so spacing and language order must
			// match what buildFwIdentifier produces, e.g. "3.12.08 build 1 [deDE, enEN]".
			if (fwIdentifier.equals(firmwareIdentifier)) {
				String firmwareFileName = getPropertyValue(element, FW_FILENAME_PROPERTY_NAME);
				if (firmwareFileName != null){
					// With an undefined hwVersion the first element matching type and identifier
					// is accepted without comparing hwVersion, hence the warning.
					if (PackageConstants.isUndefinedHwVersion(hwVersion)) {
						// CHECKSTYLE:OFF
						LOGGER.warn(".getFwFileName: Undefined hwVersion for hwType " + hwType + " and firmwareIdentifier " + firmwareIdentifier
								+ " so returned image filename " + firmwareFileName + " might be incompatible!");
						// CHECKSTYLE:ON
						return firmwareFileName;
					} else {
						if (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion){
							return firmwareFileName;
						}							
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the firmware update timeout for given HW-Type and HW-Version. If not set it returns the
	 * default timeout.
	 * @param hwType
	 * @param hwVersion
	 * @param defaultTimeout
	 * @return Returns the timeout.
	 */
	public final long getFwUpdateTimeout(int hwType, int hwVersion, long defaultTimeout) {
		Assert.isNotNull(_document);

		long timeout = defaultTimeout;

		if (PackageConstants.isUndefinedHwType(hwType)) {
			return timeout;
		}

		boolean undefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.iterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			// Unlike the other lookups, this passes the default 0 explicitly; the effect is the
			// same, since a missing or unparsable hwType or hwVersion reads as 0.
			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME, 0) == hwType) {
				if (undefinedHwVersion || (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME, 0) == hwVersion)) {
					String value = getPropertyValue(element, FW_UPDATE_TIMEOUT_NAME);
					if (value == null) {
						continue;
					}
					// A malformed timeout is logged and skipped, so the running timeout from
					// earlier entries is kept and the loop goes on with the remaining elements.
					try {
						timeout = setTimeout(timeout, defaultTimeout, value);
					} catch (NumberFormatException e) {
						// CHECKSTYLE:OFF
						LOGGER.error(String.format(".getFwUpdateTimeout(): Wrong fwUpdateTimeout value "
										+ "'%s' id specified for hwType=%d, hwVersion=%d", value, hwType, hwVersion),
								e);
						// CHECKSTYLE:ON
					}
				}
			}
		}
		return timeout;
	}

	private long setTimeout(long timeout, long defaultTimeout, String value) {
		long newTimeout = timeout;
		long t = Long.parseLong(value);
		// The first parsed value always replaces the default, even when smaller; after that only a
		// larger value wins. Example: default 60, entries 30 then 90 give 30 then 90; entries 90
		// then 30 give 90. If a parsed value equals the default, a later smaller entry can still
		// replace it.
		if(newTimeout == defaultTimeout || t > newTimeout) {
			newTimeout = t;
		}
		return newTimeout;
	}
	
	/**
	 * Returns the bootstrap loader file name for the given hardware type and software
	 * version. If the hardware type or version weren't found the method returns null.<br>
	 * Firstly it looks for the image file name, which was registered for the hardware type and version.
	 * If there has no image file name beeing found, the method returns null.<br>
	 * If an image file name has been found the method searches for it in the compatibility.xml and
	 * returns the parsed bootstrap loader file name. If the bootstrap loader file name was left blank, 
	 * after parsing the compatibility.xml file, the method returns null.<br>
	 * If multiple bootstrap loader file names exist for one version, only the first one will be returned.<br>
	 * 	@param hwType - ID of the board the firmware image shall be loaded on to
	 * @param fwIdentifier - Version of the firmware image to flash
	 * @return Name of the suitable bootstrap loader image file or null if no file is registered.
	 */
	public final String getBslFileName(int hwType, String fwIdentifier) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType) || (fwIdentifier == null)) {
			return null;
		}

		// The file name is resolved with the two-argument lookup, so the BSL search is tied to
		// that file name rather than to the identifier directly.
		String fwFileName = getFwFileName(hwType, fwIdentifier);

		if (fwFileName == null) {
			return null;
		}

		String bootstrapLoaderFileName = null;

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			// Elements are matched by type and firmware file name, not by identifier; the first
			// such element with a bslFileName wins, and an element whose bslFileName is absent
			// does not stop the search.
			if ((getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType)
					&& fwFileName.equals(getPropertyValue(element, FW_FILENAME_PROPERTY_NAME))) {
				bootstrapLoaderFileName = getPropertyValue(element, BSL_FILENAME_PROPERTY_NAME);
				if (bootstrapLoaderFileName != null) {
					break;
				}
			}
		}

		return bootstrapLoaderFileName;
	}

	/**
	 * Combines the software version string "3.12.08 build 1" and the software languages
	 * "deDE, enEN" to the single string "3.12.08 build 1 [deDE, enEN]"
	 */
	private String buildFwIdentifier(String fwVersion, String fwLanguages) {
		String fwIdentifier = fwVersion;

		// Languages that are null, empty or only whitespace leave the bare version as the
		// identifier; otherwise the languages are appended as given, untrimmed. A null fwVersion
		// with no languages yields null, and with languages yields "null [..]".
		if (StringUtils.stripToNull(fwLanguages) != null) {
			StringBuilder fwIdentifierBuilder = new StringBuilder();
			fwIdentifierBuilder.append(fwVersion);
			fwIdentifierBuilder.append(SPACE);
			fwIdentifierBuilder.append(VERSION_LANGUAGES_OPEN);
			fwIdentifierBuilder.append(fwLanguages);
			fwIdentifierBuilder.append(VERSION_LANGUAGES_CLOSE);

			fwIdentifier = fwIdentifierBuilder.toString();
		}

		return fwIdentifier;
	}

	/**
	 * Returns possible hardware versions expressed as a set of comma-separated numbers for given HW type and SW version
	 * @param hwType - Board type to program with firmware image
	 * @param fwIdentifier - Firmware version including language string in format [xxxx]
	 * @return possible hardware versions
	 */
	public final String getHwVersions(int hwType, String fwIdentifier) {
		return getHwVersions(hwType, fwIdentifier, null);
	}

	/**
	 * Returns possible hardware versions expressed as a set of comma-separated numbers for given HW type, SW version
	 * and fwFilename <br>
	 * If firmware file name is undefined then the properly evaluation of possible hardware versions is not supported
	 * (top-down compatibilities). In this case a warning is logged.
	 * @param hwType - Board type to program with firmware image
	 * @param fwIdentifier - Firmware version including language string in format [xxxx]
	 * @param fwFilename - Firmware file name
	 * @return possible hardware versions seperated by a comma or empty string if no hardware version found
	 */
	public final String getHwVersions(int hwType, String fwIdentifier, String fwFilename) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType) ||  (fwIdentifier == null)) {
			return "";
		}

		// The set removes duplicated HW version numbers
		Set<Integer> compatibleHwVersions = new HashSet<>();

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();
			checkElementToGetHwVersions(hwType, fwIdentifier, fwFilename, compatibleHwVersions, element);
		}

		// The warning fires only when more than one distinct version was collected without a
		// file-name filter.
		if ((fwFilename == null) && (compatibleHwVersions.size() > 1)) {
			// CHECKSTYLE:OFF
			LOGGER.warn(".getHwVersions: Undefined fwFilename for hwType " + hwType + " and firmwareIdentifier "
					+ fwIdentifier + " so returned hwVersions " + compatibleHwVersions + " might be incompatible!");
			// CHECKSTYLE:ON 
		}

		return getCommaSeparatedString(compatibleHwVersions);
	}

	private void checkElementToGetHwVersions(int hwType, String fwIdentifier, String fwFilename,
			Set<Integer> compatibleHwVersions, Node element) {
		if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
			String firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
					getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));

			if (fwIdentifier.equals(firmwareIdentifier)) {
				addHwVersion(fwFilename, compatibleHwVersions, element);
			}
		}
	}

	private void addHwVersion(String fwFilename, Set<Integer> compatibleHwVersions, Node element) {
		int hardwareVersion = getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME, 0);
		// Elements with missing, unparsable or zero hwVersion are never reported.
		if (hardwareVersion != 0){
			if (fwFilename == null) {
				compatibleHwVersions.add(hardwareVersion);
			} else {
				String compatibilityFileName = getPropertyValue(element, FW_FILENAME_PROPERTY_NAME);
				if ((compatibilityFileName != null) && compatibilityFileName.equals(fwFilename)) {
					compatibleHwVersions.add(hardwareVersion);
				}
			}
		}
	}

	private String getCommaSeparatedString(Set<Integer> integers) {
		StringBuilder result = new StringBuilder();
		boolean separateNext = false;

		for (Integer integer : integers) {
			if (separateNext) {
				result.append(", ");
			} else {
				separateNext = true;
			}

			result.append(integer);
		}

		return result.toString();
	}

	/**
	 * Checks if any compatible firmware identifier exists for the given hardware type and version
	 * @param hwType - Board type to program with firmware image
	 * @param hwVersion - Board version to program with firmware image
	 * @param fwIdentifierToCheck - Firmware identifier to be checked
	 * @return true if the given firmware identifier exists, false if the firmware identifier
	 * wasn't found or the hardware type is undefined.
	 */
	public final boolean isCompatibleFwIdentifier(int hwType, int hwVersion, String fwIdentifierToCheck) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType) || (fwIdentifierToCheck == null)) {
			return false;
		}

		boolean undefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				if (undefinedHwVersion || (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
					String firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
							getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));

					if (fwIdentifierToCheck.equals(firmwareIdentifier)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Checks if the given revision info is valid. The revision info is valid if all parameter aren't undefined, e.g.
	 * :
	 * <ul>
	 * <li>hwType is not an undefined hardware type</li>
	 * <li>hwVersion is not an undefined hardware version</li>
	 * <li>fwVersion is not null and not an undefined firmware version</li>
	 * </ul>
	 * @param hwType
	 * @param hwVersion
	 * @param fwVersion
	 * @return true if all parameter have values, false if one parameter is undefined
	 */
	public final boolean isValidRevisionInfo(int hwType, int hwVersion, Version fwVersion) {
		boolean result = false;

		if (!PackageConstants.isUndefinedHwType(hwType) && !PackageConstants.isUndefinedHwVersion(hwVersion)
				&& (null != fwVersion) && !PackageConstants.isUndefinedFwVersion(fwVersion)) {
			result = true;
		}

		return result;
	}

	/**
	 * Checks if the given HW type is supported in compatibility.xml specified by a CompatibilityModuleElem.
	 * @param hwType - Required type of hardware
	 * @return true if it satisfies or the HW type is undefined, false otherwise
	 */
	public final boolean isSupportedHwType(int hwType) {
		// Unlike the other public queries, this one does not assert that the document is loaded.
		if (PackageConstants.isUndefinedHwType(hwType)) {
			return true;
		}

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks if the given HW version is supported in compatibility.xml specified by a CompatibilityModuleElem.
	 * @param hwType - Required type of hardware
	 * @param hwVersion - Required version of hardware
	 * @return true if it satisfies or the HW type is undefined, false otherwise
	 */
	public final boolean isSupportedHwVersion(int hwType, int hwVersion) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType)) {
			return true;
		}

		boolean undefinedVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();

		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				if (undefinedVersion || (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Checks if the given FW version is supported in compatibility.xml specified by a CompatibilityModuleElem.
	 * @param hwType - Required type of hardware
	 * @param fwVersion - Possible version of firmware
	 * @return true if it satisfies or the HW type is undefined, false otherwise
	 */
	public final boolean isSupportedFwVersion(int hwType, Version fwVersion) {
		Assert.isNotNull(_document);

		if (PackageConstants.isUndefinedHwType(hwType)) {
			return true;
		}

		boolean undefinedVersion = PackageConstants.isUndefinedFwVersion(fwVersion);

		List<Node> compatibilityModuleElements = getElements(_document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
		Iterator<Node> elementIterator = compatibilityModuleElements.listIterator();
		while (elementIterator.hasNext()) {
			Node element = elementIterator.next();

			if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
				// An undefined fwVersion is accepted as soon as any element of the type exists.
				if (undefinedVersion) {
					return true;
				}
				Version firmwareVersion = null;
				String propertyValue = getPropertyValue(element, FW_VERSION_PROPERTY_NAME);
				if (propertyValue != null) {
					String[] strippedVersion = new FwIdentifierComparator().stripVersion(propertyValue);
					firmwareVersion = new Version(strippedVersion[0]);
				}
				// An element without fwVersion yields null here, which does not match, so the
				// search continues with the next element.
				if (fwVersion.equals(firmwareVersion)) {
					return true;
				} else {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(String.format(".isSupportedFwVersion: HW type <%s> has version <%s> but the "
								+ "firmware package has <%s>", hwType, fwVersion, firmwareVersion));
					}
				}
			}
		}
		// Reached only when elements of the type exist but none matched, or when none of the type
		// exist at all.
		LOGGER.error(".isSupportedFwVersion: no supported fw version found");
		return false;
	}

	/**
	 * Gets a list of all Element nodes whose type attribute equals the given name <br>
	 * the order is the same like in the XML file!
	 * @param document
	 * @param name
	 * @return list of found elements with the given type
	 */
	private static List<Node> getElements(Document document, String name) {
		Assert.isNotNull(name);

		ArrayList<Node> compatibilityModuleElements = new ArrayList<>();
		// getElementsByTagName returns matches in document order across all depths, so nested
		// Element tags are included and "first match" in the lookups means first in file order.
		NodeList elements = document.getElementsByTagName(ELEMENT_TAG_NAME);

		if (elements != null) {
			Node element;
			for (int i = 0; i < elements.getLength(); i++) {
				element = elements.item(i);
				if (name.equals(getElementTypeName(element))) {
					compatibilityModuleElements.add(element);
				}
			}
		}
		return compatibilityModuleElements;
	}

	/**
	 * Returns the element type attribute, e.g. <Element type="CompatibilityModuleElem"> <br>
	 * if the attribute type is not found null is returned
	 * @param element
	 * @return Value of the element type attribute
	 */
	private static String getElementTypeName(Node element) {
		Assert.isNotNull(element);
		// no null check for returned type value since the calling function getElements() does not call this function without an element name specified
		// and if <type> attribute does not exist <null> is returned and this does not match any given name and thus ignored
		NamedNodeMap attributes = element.getAttributes();
		if (attributes != null) {
			Node attribute;
			for (int j = 0; j < attributes.getLength(); j++) {
				attribute = attributes.item(j);
				// Returns the value of the first attribute named "type"; an Element without it
				// yields null and never matches a requested type.
				if (attribute.getNodeName().equals(TYPE_ATTRIBUTE_NAME)) {
					return attribute.getNodeValue();
				}
			}
		}

		return null;
	}

	/**
	 * Gets the value of a single property specified by the name <code>propertyName</code> from a given element
	 * @param element
	 * @param propertyName
	 * @return null if no property name exists or the property value for the property name otherwise; can be an empty string as well
	 */
	private static String getPropertyValue(Node element, String propertyName) {
		Assert.isNotNull(element);

		String propertyValue = null;
		NodeList properties = element.getChildNodes();
		Node property;
		for (int i = 0; i < properties.getLength(); i++) { // iterate over Property tags
			property = properties.item(i);
			if (property.getNodeName().equals(PROPERTY_TAG_NAME)) { // select Property tag
				NamedNodeMap attributes = property.getAttributes();
				if (attributes != null) { // select attributes
					propertyValue = findPropertyValue(attributes, propertyName);
					// The first Property child whose name matches and that has a value wins; later
					// duplicates with the same name are never read.
					if(propertyValue != null){
						return propertyValue;
					}
				}
			}
		}
		return propertyValue;
	}

	private static String findPropertyValue(NamedNodeMap attributes, String propertyName) {
		Node attribute;
		boolean propertyFound = false;
		for (int j = 0; j < attributes.getLength(); j++) {
			attribute = attributes.item(j);
			// A property matches only when the name attribute comes before the value attribute in
			// the attribute map; a value attribute seen before the matching name is ignored.
			// Attribute order in a DOM NamedNodeMap is implementation-defined, so this relies on
			// the parser's ordering.
			if (!propertyFound) {
				if (attribute.getNodeName().equals(NAME_ATTRIBUTE_NAME)) {
					if (attribute.getNodeValue().equals(propertyName)) {
						propertyFound = true;
					}
				}
			} else {
				if (attribute.getNodeName().equals(VALUE_ATTRIBUTE_NAME)) {
					return attribute.getNodeValue();
				}
			}
		}
		return null;
	}

	/**
	 * Gets the value of a single property specified by the name <code>propertyName</code> from a given element in integer
	 * format
	 * @param element
	 * @param propertyName
	 * @return 0 if no property name exists or the property value if it exists and could be converted to a integer
	 */
	private static int getPropertyValueAsInt(Node element, String propertyName) {
		return getPropertyValueAsInt(element, propertyName, 0);
	}

	/**
	 * Gets the value of a single property specified by the name <code>propertyName</code> from a given element in integer
	 * format
	 * @param element
	 * @param propertyName
	 * @param defaultValue
	 * @return the property value as integer, or <code>defaultValue</code> if the property doesn't exist, is empty or
	 * can't be converted to an integer
	 */
	private static int getPropertyValueAsInt(Node element, String propertyName, int defaultValue) {
		String attributeValue = getPropertyValue(element, propertyName);
		// An empty value is treated like a missing one and yields the default instead of a parse
		// error.
		if ((attributeValue != null) && (!attributeValue.isEmpty())) {
			try {
				return Integer.parseInt(attributeValue);
			} catch (NumberFormatException e) {
				// Non-numeric text such as "0x10" or " 5" is not parsed and silently becomes the
				// default.
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	/**
	 * Checks in which compatibility status the given parameter for hardware type, hardware version and firmware version
	 * are.
	 * @param hwType
	 * @param hwVersion
	 * @param fwVersion
	 * @return COMPATIBLE - if all parameter are compatible<br>
	 * INVALID_REVISION_INFO - if the given parameters are invalid<br>
	 * UNSUPPORTED_HW_TYPE - if the HW type is not specified by a CompatibilityModuleElem in compatibility.xml<br>
	 * UNSUPPORTED_HW_VERSION - if the HW version is not specified by a CompatibilityModuleElem in compatibility.xml<br>
	 * UNSUPPORTED_FW_VERSION - if the required fw version doesn't match the given fw version<br>
	 * INCOMPATIBLE_FIRMWARE - if there isn't a valid combination of parameter
	 */
	public final CompatibilityState getCompatibilityStatus(int hwType, int hwVersion, Version fwVersion) {
		CompatibilityState result = CompatibilityState.COMPATIBLE;

		// Checks run in this order, and the first failing one decides the state; each later check
		// may assume the earlier ones passed, e.g. fwVersion is non-null by the time toString is
		// called.
		if (!isValidRevisionInfo(hwType, hwVersion, fwVersion)) {
			result = CompatibilityState.INVALID_REVISION_INFO;
		} else if (!isSupportedHwType(hwType)) {
			result = CompatibilityState.UNSUPPORTED_HW_TYPE;
		} else if (!isSupportedHwVersion(hwType, hwVersion)) {
			result = CompatibilityState.UNSUPPORTED_HW_VERSION;
		} else if (!isSupportedFwVersion(hwType, fwVersion)) {
			result = CompatibilityState.UNSUPPORTED_FW_VERSION;
		} else if (!isCompatibleFwIdentifier(hwType, hwVersion, fwVersion.toString())) {
			result = CompatibilityState.INCOMPATIBLE_FIRMWARE;
		}
		return result;
	}

	Comparator<String> getComparator() {
		return _comparator;
	}

}
