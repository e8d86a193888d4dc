package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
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
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * parse compatibility list from extracted package .
 */
public final class Compatibility {
    /**
     * Log.
     */
    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), Compatibility.class);
    /**
     * Element Tag.
     */
    private static final String ELEMENT_TAG_NAME = "Element";
    /**
     * Type Attribute.
     */
    private static final String TYPE_ATTRIBUTE_NAME = "type";
    /**
     * Compatibility Panel Element.
     */
    private static final String COMPATIBILITY_PANEL_ELEMENT_TYPE = "CompatibilityPanelElem";
    /**
     * Compatibility Module Element.
     */
    private static final String COMPATIBILITY_MODULE_ELEMENT_TYPE = "CompatibilityModuleElem";
    /**
     * Property Tag.
     */
    private static final String PROPERTY_TAG_NAME = "Property";
    /**
     * Name Attribute.
     */
    private static final String NAME_ATTRIBUTE_NAME = "name";
    /**
     * Value Attribute.
     */
    private static final String VALUE_ATTRIBUTE_NAME = "value";
    /**
     * Panel PC SW Version Property.
     */
    private static final String SW_VERSION_PROPERTY_NAME = "swVersion"; // NOSONAR

    /**
     * Firmware upgrade timeout for firmware upgrade.
     */
    private static final String FW_UPDATE_TIMEOUT_NAME = "fwUpdateTimeOut";

    /**
     * HW Type Property.
     */
    private static final String HW_TYPE_PROPERTY_NAME = "hwType";
    /**
     * HW Family Property.
     */
    private static final String HW_FAMILY_PROPERTY_NAME = "hwFamily";
    /**
     * HW Version Property.
     */
    private static final String HW_VERSION_PROPERTY_NAME = "hwVersion";
    /**
     * FW Version Property.
     */
    private static final String FW_VERSION_PROPERTY_NAME = "fwVersion";
    /**
     * FW Languages Property.
     */
    private static final String FW_LANGUAGES_PROPERTY_NAME = "fwLanguages";

    /**
     * FW file name property.
     */
    private static final String FW_FILENAME_PROPERTY_NAME = "fwFileName"; // NOSONAR

    /**
     * BSL file name property.
     */
    private static final String BSL_FILENAME_PROPERTY_NAME = "bslFileName";
    /**
     * Compatibility List File Name.
     */
    private static final String COMPATIBILITY_LIST_FILE_NAME = "compatibility.xml";
    /**
     * Space Character.
     */
    private static final String SPACE = " ";
    /**
     * Version Languages Open Bracket.
     */
    private static final String VERSION_LANGUAGES_OPEN = "[";
    /**
     * Version Languages Close Bracket.
     */
    private static final String VERSION_LANGUAGES_CLOSE = "]";
    /**
     * XML Compatibility List Document.
     */
    private Document document = null;

    /** Comparator to compare firmware Identifiers with languages. */
    private Comparator<String> _comparator;

    /**
     * Set comparator.
     *
     * @param comparator compartor to use.
     */
    public void setComparator(Comparator<String> comparator) {
        // The comparator orders and deduplicates the identifiers returned by getFwIdentifiers, so
        // it must be set before that call to take effect; a null comparator makes the TreeSet fall
        // back to the natural String order.
        _comparator = comparator;
    }

    /**
     * Default Constructor.
     */
    private Compatibility() {
        // The constructor is private, so instances come only from parse(), which fills the
        // document before returning the object.
        _comparator = new FwIdentifierComparator();
    }

    /**
     * Access to compatibility.xml, read and parse document.
     *
     * @param packageDir
     *            Directory of the extracted update package
     * @return instance of Compatibility Class
     * @exception FileNotFoundException
     *                passed file not found
     * @exception IOException
     *                if there was an error processing the file
     * @exception SAXException
     *                if there was an error processing the file
     * @exception ParserConfigurationException
     *                if there was an error processing the file
     */

    public static Compatibility parse(File packageDir) throws FileNotFoundException, IOException, SAXException,
            ParserConfigurationException {
        // The builder comes from SafeXMLFactory rather than being created directly, so parsing
        // uses that factory's parser settings.
        final DocumentBuilder parser = SafeXMLFactory.createDocumentBuilder();

        // build the path to the compatibility file

        String compatibilityListFileName = packageDir.getPath() + File.separator + COMPATIBILITY_LIST_FILE_NAME;

        // the compatibility.xml inside the package directory
        final File file = new File(compatibilityListFileName);

        // The document stays null until parsing succeeds; if parse() throws, the half-built
        // instance is never returned.
        Compatibility compatibility = new Compatibility();

        // The stream is closed by try-with-resources whether or not parsing succeeds.
        try (InputStream inStream = getStreamByURL(CommonUtils.getNonStrictURL(file))) {
            compatibility.document = parser.parse(inStream);
        }

        return compatibility;
    }

    /**
     *
     * Access to compatibility list document.
     *
     * @param url
     *            URL to compatibility.xml
     * @return XML-File as stream
     * @exception FileNotFoundException
     *                if file not found
     * @exception IOException
     *                if there was an error processing the file
     */
    private static InputStream getStreamByURL(URL url) throws FileNotFoundException, IOException {
        // The file is read through a URL connection that CommonUtils builds from the file, not
        // through a FileInputStream.
        URLConnection conn = url.openConnection();
        conn.setDefaultUseCaches(false);
        return conn.getInputStream();
    }

    /**
     * get the SW version of the firmware package as given in the file compatibility.xml.
     *
     * @return SW version or <code>null</code> if no SW version was found
     */
    public final Version getStationSwVersion() {
        // The loop stops at the first panel element that carries a swVersion property; later panel
        // elements are never read.
        Assert.isNotNull(document);
        List<Node> compatibilityPanelElements;
        // get the Compatibility Panel Elements
        Version result = null;

        compatibilityPanelElements = getElements(document, COMPATIBILITY_PANEL_ELEMENT_TYPE);

        // Search the SW version in each element for each Panel Type

        for (final Iterator<Node> nodes = compatibilityPanelElements.listIterator(); nodes.hasNext() && result == null;) {
            final Node element = nodes.next();
            final String version = getPropertyValue(element, SW_VERSION_PROPERTY_NAME);
            if (version != null) {
                // Only the first part returned by stripVersion is turned into a Version; the
                // remaining parts are dropped.
                final String[] strippedVersion = new FwIdentifierComparator().stripVersion(version);
                result = new Version(strippedVersion[0]);
            }
        }

        // The result is null when there are no panel elements or none of them has a swVersion.
        return result;
    }

    /**
     * Access to nominal value for HW Family from compatibility list document.
     *
     * @param type
     *            hardware type
     * @return nominal value for hardware family
     */
    public final int getHwFamily(int type) {
        Assert.isNotNull(document);

        // For an undefined type the method returns 0 without reading the document.
        if (PackageConstants.isUndefinedHwType(type)) {
            return 0;
        }

        // get list of module elements from the xml

        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
        // Search first defined HW-Family in elements, that match the type
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // A missing or non-numeric hwType reads as 0, so an element without a type matches
            // only a query type of 0.
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == type) {
                int hwFamily = getPropertyValueAsInt(element, HW_FAMILY_PROPERTY_NAME);

                // A matching element with an undefined family is skipped, so the first matching
                // element with a defined family wins.
                if (!PackageConstants.isUndefinedHwFamily(hwFamily)) {
                    return hwFamily;
                }
            }
        }

        // The result is 0 when no matching element has a defined family.
        return 0;
    }

    /**
     * Get list of compatible Firmware-identifiers for combination type, version.
     *
     * @param hwType
     *            hardware type
     * @param hwVersion
     *            hardware Version
     * @return array of firmware-identifiers.
     */
    public final String[] getFwIdentifiers(int hwType, int hwVersion) {
        String fwIdentifier;

        // validate parameters
        Assert.isNotNull(document);

        // set Firmware-identifier dummy for undefined type
        if (PackageConstants.isUndefinedHwType(hwType)) {
            // An undefined type yields a one-element array holding an empty identifier rather than
            // an empty array, so callers always get at least one entry.
            return new String[] { "" };
        }

        // undefined version matches all versions
        final boolean undefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

        // collect set of unique firmware-identifier, order is important
        Set<String> result = new TreeSet<String>(getComparator());

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // compose Firmware-identifiers from Version and Languages
        for (final Iterator<Node> nodes = compatibilityModuleElements.iterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // When the requested version is undefined, only the type has to match, so identifiers
            // for every hardware version of that type are collected.
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType && (undefinedHwVersion
                    || getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
                // For example, fwVersion "1.2" with fwLanguages "de,en" gives the identifier "1.2
                // [de,en]"; without languages it is just "1.2".
                fwIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
                        getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));
                result.add(fwIdentifier);
            }
        }

        // return string array
        return result.toArray(new String[result.size()]);
    }

    /**
     * Get image firmware file name for type, firmwareidentifier
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     *
     * @return Firmware file name or <code>null</code> if no file name was found
     */
    public final String getFwFileName(int hwType, String fwIdentifier) {
        // The two-argument form passes 0 as the hardware version, so the handling of the version
        // depends on how PackageConstants treats 0.
        return getFwFileName(hwType, fwIdentifier, 0);
    }

    /**
     * Get image firmware file name for type, firmwareidentifier and revision.
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     * @param hwVersion
     *            Hardware version.
     * @return Firmware file name or <code>null</code> if no file name was found
     */
    public final String getFwFileName(int hwType, String fwIdentifier, int hwVersion) {

        // validate parameters
        Assert.isNotNull(document);

        // check input parameter
        if (PackageConstants.isUndefinedHwType(hwType) || fwIdentifier == null) {
            // An undefined type or a null identifier returns null without reading the document.
            return null;
        }

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // collect compatible filenames
        String fwFileName = null;
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // The first element that yields a file name wins; the order of elements in the
            // document decides between several candidates.
            fwFileName = checkElementToGetFwFileName(hwType, fwIdentifier, hwVersion, element);
            if (fwFileName != null) {
                break;
            }
        }

        // Set image filename
        return fwFileName;
    }

    /**
     * check one element to retrieve image filename.
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     * @param hwVersion
     *            Hardware version.
     * @param element
     *            xml element that might contain the filename
     * @return Firmware file name or <code>null</code> if no file name was found
     */
    private String checkElementToGetFwFileName(int hwType, String fwIdentifier, int hwVersion, final Node element) {
        String fwFileName = null;
        String firmwareIdentifier;
        // An element must match the type and the composed identifier exactly, with case-sensitive
        // String.equals, before its file name is considered.
        if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
            // get firmware identifier from element
            firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
                    getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));

            if (fwIdentifier.equals(firmwareIdentifier)) {
                // check filename
                fwFileName = getPropertyValue(element, FW_FILENAME_PROPERTY_NAME);
                if (fwFileName != null) {
                    // With an undefined requested version, the element's own hwVersion is not
                    // checked, so the first match is returned and a warning is logged.
                    if (PackageConstants.isUndefinedHwVersion(hwVersion)) {
                        LOGGER.warn(new StringBuilder(".getFwFileName: Undefined hwVersion for hwType ") //
                                .append(hwType) //
                                .append(" and firmwareIdentifier ") //
                                .append(firmwareIdentifier) //
                                .append(" so returned image filename ") //
                                .append(fwFileName) //
                                .append(" might be incompatible!") //
                                .toString());
                    } else if (getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) != hwVersion) {
                    // Remove all image filenames from elements with differing hwVersion !
                        fwFileName = null;
                    }
                }
            }
        }
        return fwFileName;
    }

    /**
     * Get Firmware update timeout for type/revision from XML file.
     *
     * @param hwType
     *            Hardware type.
     * @param hwVersion
     *            Hardware version.
     * @param defaultTimeout
     *            Default timeout value.
     * @return firmware update timeout value. In case the element in the XML file has illegal value or no value is
     *         available, defaultTimeout is used.
     */
    public final long getFwUpdateTimeout(int hwType, int hwVersion, long defaultTimeout) {

        // validate parameters
        Assert.isNotNull(document);

        // check input parameter
        long timeout = defaultTimeout;
        // For an undefined type the default is returned without reading the document.
        if (PackageConstants.isUndefinedHwType(hwType)) {
            return timeout;
        }

        // undefined hardware version matches all versions
        final boolean undefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // get timeout for the elements matching hwType and hwVersion, take maximum timeout
        for (final Iterator<Node> nodes = compatibilityModuleElements.iterator(); nodes.hasNext();) {
            final Node element = nodes.next();
            // check type and eventually the hardware versions
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME, 0) == hwType
                    && (undefinedHwVersion || getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME, 0) == hwVersion)) {
                // get timeout value from the element; converting it can throw an exception
                String value = getPropertyValue(element, FW_UPDATE_TIMEOUT_NAME);
                // Elements without a timeout property leave the current value unchanged.
                if (value == null) {
                    continue;
                }

                try {
                    // A non-numeric value is logged and skipped, and the timeout found so far is
                    // kept.
                    timeout = setTimeout(timeout, defaultTimeout, value);
                } catch (NumberFormatException e) {
                    // timeout for element is not numeric
                    final String errorMsg = String.format(
                            ".getFwUpdateTimeout(): Wrong fwUpdateTimeout value '%s' id specified for hwType=%d, hwVersion=%d",
                            value, hwType, hwVersion);
                    // The error message shows the requested version, which may be the undefined
                    // value, not the element's own version.
                    LOGGER.error(errorMsg, e);
                }
            }
        }
        return timeout;
    }

    /**
     *
     * select the timeout from xml: replaces the default timeout, otherwise the larger one is kept.
     *
     * @param timeout
     *            timeout found so far
     * @param defaultTimeout
     *            default timeout
     * @param value
     *            from xml
     * @return timeout
     */
    private long setTimeout(long timeout, long defaultTimeout, String value) {
        long newTimeout = timeout;

        // Long.parseLong throws NumberFormatException for empty, non-numeric or out-of-range text;
        // the caller catches it.
        long t = Long.parseLong(value);

        // While the value still equals the default, the XML value replaces it even if it is
        // smaller. After that, a value is replaced only by a larger one. For example, with a
        // default of 60 and values 30 then 45, the result is 30 then 45; with values 30 then 20,
        // the result stays 30.
        if (newTimeout == defaultTimeout || t > newTimeout) {
            newTimeout = t;
        }
        return newTimeout;
    }

    /**
     * Get BSL filename for type/firmwareidentifier.
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     * @return bSL file name or <code>null</code> if no file name was found
     */
    public final String getBslFileName(int hwType, String fwIdentifier) {

        // validate parameters
        Assert.isNotNull(document);

        // check input parameter
        if (PackageConstants.isUndefinedHwType(hwType) || fwIdentifier == null) {
            return null;
        }

        // first obtain firmware filename from the table matching hwType and fwIdentifier
        String fwFileName = getFwFileName(hwType, fwIdentifier);
        if (fwFileName == null) {
            return null;
        }

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // get bsl kernel associated to fwFileName
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // The second search matches on type and file name only; the element that supplies the
            // boot loader name need not have the requested identifier.
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType
                    && fwFileName.equals(getPropertyValue(element, FW_FILENAME_PROPERTY_NAME))) {
                final String bootstrapLoaderFileName = getPropertyValue(element, BSL_FILENAME_PROPERTY_NAME);

                // Matching elements without a bslFileName are skipped, so the first one that has
                // one wins.
                if (bootstrapLoaderFileName != null) {
                    return bootstrapLoaderFileName;
                }
            }
        }

        return null;
    }

    /**
     * Build Firmware-identifier including language.
     *
     * @param fwVersion
     *            firmware Version
     * @param fwLanguages
     *            firmware Languages
     * @return firmware-identifier
     */
    private String buildFwIdentifier(String fwVersion, String fwLanguages) {
        // A null version with languages produces the text "null [...]", because
        // StringBuilder.append writes null as that text.
        String fwIdentifier = fwVersion;

        // Languages that are null, empty or only whitespace add no bracket part, so such elements
        // compare by version alone.
        if ((StringUtils.stripToNull(fwLanguages) != null)) {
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
     * Get all compatible hardware revisions for type and firmware identifier; represents a comma separated string.
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     * @return comma separated revisions as a string
     */
    public final String getHwVersions(int hwType, String fwIdentifier) {
        // With no file name, the hardware versions of every element matching the type and
        // identifier are collected, which the warning below reports when there is more than one.
        return getHwVersions(hwType, fwIdentifier, null);
    }

    /**
     * Get all compatible hardware revisions for type, firmware identifier and filename; represents a comma separated
     * string.
     *
     * @param hwType
     *            Hardware typ.
     * @param fwIdentifier
     *            Firmware identifier.
     * @param fwFilename
     *            Firmware filename.
     * @return comma separated revisions as a string
     */
    public final String getHwVersions(int hwType, String fwIdentifier, String fwFilename) {

        // validate parameters
        Assert.isNotNull(document);

        // check type
        if (PackageConstants.isUndefinedHwType(hwType)) {
            // For an undefined type or a null identifier, an empty string is returned rather than
            // null.
            return "";
        }

        if (fwIdentifier == null) {
            return "";
        }

        // get list of compatible hardware versions for type and firmware identifier
        Set<Integer> compatibleHwVersions = new HashSet<>();

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
        // check elements for fwIdentifier
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            checkElementToGetHwVersions(hwType, fwIdentifier, fwFilename, compatibleHwVersions, element);
        }

        // The warning is logged only when no file name was given and the identifier maps to more
        // than one hardware version.
        if (fwFilename == null && compatibleHwVersions.size() > 1) {
            LOGGER.warn(new StringBuilder(".getHwVersions: Undefined fwFilename for hwType ") //
                    .append(hwType) //
                    .append(" and firmwareIdentifier ") //
                    .append(fwIdentifier) //
                    .append(" so returned hwVersions ") //
                    .append(compatibleHwVersions) //
                    .append(" might be incompatible!") //
                    .toString());
        }

        // iterate hw versions and create comma separated string
        return getCommaSeparatedString(compatibleHwVersions);
    }

    /**
     * @param hwType hardware type
     * @param fwIdentifier firmware identifier
     * @param fwFilename filename
     * @param compatibleHwVersions (return) list of hwversions
     * @param element Node
     */
    private void checkElementToGetHwVersions(int hwType, String fwIdentifier, String fwFilename,
            Set<Integer> compatibleHwVersions, final Node element) {
        String firmwareIdentifier;
        if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
            // get firmware identifier from element
            firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
                    getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));

            if (fwIdentifier.equals(firmwareIdentifier)) {
                addHwVersion(fwFilename, compatibleHwVersions, element);
            }
        }
    }

    /**
     *
     * @param fwFilename filename or <null>
     * @param compatibleHwVersions (add-only list)
     * @param element Node to get
     *              value hwVersion
     *              value fwFileName
     */
    private void addHwVersion(String fwFilename, Set<Integer> compatibleHwVersions, final Node element) {
        String compatibilityFileName;
        // check hw version from element
        int hardwareVersion = getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME, 0);
        // A hwVersion that is missing, non-numeric or 0 is never added.
        if (hardwareVersion != 0) {
            // if there is a filename, then only add hw versions associated to the filename
            if (fwFilename == null) {
                compatibleHwVersions.add(hardwareVersion);
            } else {
                compatibilityFileName = getPropertyValue(element, FW_FILENAME_PROPERTY_NAME);

                // When a file name is given, an element without a fwFileName never contributes a
                // version.
                if (compatibilityFileName != null && compatibilityFileName.equals(fwFilename)) {
                    compatibleHwVersions.add(hardwareVersion);
                }
            }
        }
    }

    /**
     * get a comma separated list of integers:
     *   2, 4, 6
     *
     * @param integers data
     * @return String in format 2, 4, 6
     */
    private String getCommaSeparatedString(Set<Integer> integers) {
        // iterate hw versions and create comma separated string
        StringBuilder result = new StringBuilder();

        // The separator goes before every number except the first. For example, {2, 4, 6} gives
        // "2, 4, 6", and an empty set gives "".
        boolean separateNext = false;
        for (Iterator<Integer> iterator = integers.iterator(); iterator.hasNext();) {
            if (separateNext) {
                result.append(", ");
            } else {
                separateNext = true;
            }
            result.append(iterator.next());
        }

        return result.toString();

    }

    /**
     * Check, if hardware tpye, version is compatible with specified firmware identifier.
     *
     * @param hwType
     *            hardware type.
     * @param hwVersion
     *            hardware version.
     * @param fwIdentifier
     *            firmware identifier.
     * @return true, if compatible; otherwise false
     */
    public final boolean isCompatibleFwIdentifier(int hwType, int hwVersion, String fwIdentifier) {
        Assert.isNotNull(document);

        // An undefined type or a null identifier is reported as not compatible, unlike the
        // isSupported checks, which accept an undefined type.
        if (PackageConstants.isUndefinedHwType(hwType) || fwIdentifier == null) {
            return false;
        }

        // an undefined hardware version matches all versions
        boolean bUndefinedHwVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // check, if we find tuple hwType hwVersion with specified fwIdentifier
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType && (bUndefinedHwVersion
                    || getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
                String firmwareIdentifier = buildFwIdentifier(getPropertyValue(element, FW_VERSION_PROPERTY_NAME),
                        getPropertyValue(element, FW_LANGUAGES_PROPERTY_NAME));
                // The comparison is exact String.equals, so an identifier must include its
                // language bracket part when the element lists languages.
                if (fwIdentifier.equals(firmwareIdentifier)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Verifies that fw can be updated for hw.
     *
     * @param hwType
     *            hardware type
     * @param hwVersion
     *            hardware version
     * @param fwVersion
     *            firmware version
     * @return true if valid info about fw can be obtained for hw revision, false otherwise;
     */
    public final boolean isValidRevisionInfo(final int hwType, final int hwVersion, final Version fwVersion) {
        // initialize
        boolean result = false;

        // basic check of input data
        if (!PackageConstants.isUndefinedHwType(hwType) && !PackageConstants.isUndefinedHwVersion(hwVersion)
                && fwVersion != null && !PackageConstants.isUndefinedFwVersion(fwVersion)) {
            result = true;
        }
        return result;
    }

    /**
     * Verifies that the hwType is in the compatibility list.
     *
     * @param hwType
     *            hardware type
     * @return true if the hwType is found in the compatibility list
     */
    public final boolean isSupportedHwType(final int hwType) {
        // in panelPC we allow undefined hw type.
        if (PackageConstants.isUndefinedHwType(hwType)) {
            return true;
        }

        // check hwType against compatibility list

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        // if we match first matching element, we return true
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // A missing or non-numeric hwType reads as 0 and so matches only a query type of 0.
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
                return true;
            }
        }

        return false;

    }

    /**
     * Verifies that the hwType and hwVersion are in the compatibility list.
     *
     * @param hwType
     *            hardware type
     * @param hwVersion current hw revision / pe number
     * @return true if the hwVersion is found for hwType in the compatibility list
     */
    public final boolean isSupportedHwVersion(int hwType, int hwVersion) {
        Assert.isNotNull(document);

        // in panelPC we allow undefined hw type (see isSupportedHwType)
        if (PackageConstants.isUndefinedHwType(hwType)) {
            return true;
        }
        // an undefined hardware version matches all versions
        final boolean bUndefinedVersion = PackageConstants.isUndefinedHwVersion(hwVersion);

        // check hwType and hwVersion against compatibility list

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);

        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            // An undefined version only requires a matching type.
            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType && (bUndefinedVersion
                    || getPropertyValueAsInt(element, HW_VERSION_PROPERTY_NAME) == hwVersion)) {
                return true;
            }
        }

        return false;

    }

    /**
     * Verifies that the hwType and fwVersion are in the compatibility list.
     *
     * @param hwType
     *            hardware type
     * @param fwVersion
     *            current fw Version
     * @return true if the fwVersion is found for hwType in the compatibility list
     */
    public final boolean isSupportedFwVersion(int hwType, Version fwVersion) {
        Assert.isNotNull(document);

        // in panelPC we allow undefined hw type (see isSupportedHwType)
        if (PackageConstants.isUndefinedHwType(hwType)) {
            return true;
        }

        // if firmware version is undefined, it is supported for any listed hw type
        final boolean bUndefinedVersion = PackageConstants.isUndefinedFwVersion(fwVersion);

        // check hwType and fwVersion against compatibility list

        // get list of module elements from the xml
        List<Node> compatibilityModuleElements = getElements(document, COMPATIBILITY_MODULE_ELEMENT_TYPE);
        for (final Iterator<Node> nodes = compatibilityModuleElements.listIterator(); nodes.hasNext();) {
            final Node element = nodes.next();

            if (getPropertyValueAsInt(element, HW_TYPE_PROPERTY_NAME) == hwType) {
                // An undefined firmware version is supported as soon as any element of the type
                // exists.
                if (bUndefinedVersion) {
                    return true;
                }
                Version firmwareVersion = null;
                String propertyValue = getPropertyValue(element, FW_VERSION_PROPERTY_NAME);
                if (propertyValue != null) {
                    // Only the first part returned by stripVersion is compared; an element without
                    // fwVersion gives a null Version, which equals() treats as a mismatch.
                    String[] strippedVersion = new FwIdentifierComparator().stripVersion(propertyValue);
                    firmwareVersion = new Version(strippedVersion[0]);
                }
                if (fwVersion.equals(firmwareVersion)) {
                    return true;
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        final String debugMsg = String
                                .format(".isSupportedFwVersion: HW type <%s> has version <%s> but the firmware package has <%s>",
                                        hwType, fwVersion, firmwareVersion);
                        LOGGER.debug(debugMsg);
                    }
                }
            }
        }
        // The error is also logged when no element of the type exists at all.
        LOGGER.error(".isSupportedFwVersion: no supported fw version found");
        return false;

    }

    /**
     * Get List of Elements identified by Tag and Type.
     *
     * @param document
     *            xml document
     * @param name
     *            name of element
     * @return List of elements.
     */
    private static List<Node> getElements(Document document, String name) {
        Assert.isNotNull(name);
        // create results: elements of interest are Compatibility*Element
        ArrayList<Node> compatibilityModuleElements = new ArrayList<>();

        // get all elements from xmldoc
        NodeList elements = document.getElementsByTagName(ELEMENT_TAG_NAME);

        if (elements != null) {
            for (int i = 0; i < elements.getLength(); i++) { //NOSONAR
                Node element = elements.item(i);

                // get type
                if (name.equals(getElementTypeName(element))) {
                    compatibilityModuleElements.add(element);
                }
            }
        }

        return compatibilityModuleElements;
    }

    /**
     * Extract type of an element.
     *
     * @param element .
     *            xml element
     * @return type value for attribute type as String.
     */
    private static String getElementTypeName(Node element) {
        Assert.isNotNull(element);
        // get all attributes of the element
        NamedNodeMap attributes = element.getAttributes();

        // cycle thru attributes till we find the one
        if (attributes != null) {
            for (int j = 0; j < attributes.getLength(); j++) { //NOSONAR
                Node attribute = attributes.item(j);
                // The first attribute named "type" is returned; null means the element has no such
                // attribute.
                if (attribute.getNodeName().equals(TYPE_ATTRIBUTE_NAME)) {
                    return attribute.getNodeValue();
                }
            }
        }

        return null;
    }

    /**
     * get Property value or element.
     *
     * @param element
     *            xml element containing properties
     * @param propertyName
     *            name of the property
     * @return value as string; if not found return null;
     */
    private static String getPropertyValue(Node element, String propertyName) {
        Assert.isNotNull(element);
        // get child elements (might containing property tags)

        String propertyValue = null;

        // Only direct children named Property are searched, so properties nested deeper are
        // ignored.
        NodeList properties = element.getChildNodes();

        for (int k = 0; k < properties.getLength(); k++) { //NOSONAR
            Node property = properties.item(k);

            // check name
            if (property.getNodeName().equals(PROPERTY_TAG_NAME)) {
                NamedNodeMap attributes = property.getAttributes();

                if (attributes != null) {
                    // The first Property child whose attributes match the name wins; later
                    // Property children with the same name are ignored.
                    propertyValue = findPropertyValue(attributes, propertyName);
                    if (propertyValue != null) {
                        return propertyValue;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @param attributes node arrray
     * @param propertyName property
     * @return propertyValue
     */
    private static String findPropertyValue(NamedNodeMap attributes, String propertyName) {
        String propertyValue;
        // cycle thru attributes till we find the one
        boolean propertyFound = false;
        for (int j = 0; j < attributes.getLength(); j++) { //NOSONAR
            Node attribute = attributes.item(j);
            // A value attribute counts only when it comes after the matching name attribute in the
            // map's iteration order; a value seen before the name is skipped.
            if (!propertyFound) {
                if (attribute.getNodeName().equals(NAME_ATTRIBUTE_NAME)
                        && attribute.getNodeValue().equals(propertyName)) {
                    propertyFound = true;
                }
            } else {
                if (attribute.getNodeName().equals(VALUE_ATTRIBUTE_NAME)) {
                    propertyValue = attribute.getNodeValue();
                    return propertyValue;
                }
            }
        }
        return null;
    }

    /**
     * get Property value or element.
     *
     * @param element .
     *            xml element containing properties
     * @param propertyName
     *            name of the property
     * @return value as int; if not found return 0;
     */
    private static int getPropertyValueAsInt(Node element, String propertyName) {
        return getPropertyValueAsInt(element, propertyName, 0);
    }

    /**
     * get Property value or element.
     *
     * @param element .
     *            xml element containing properties
     * @param propertyName
     *            name of the property
     * @param defaultValue
     *            value to return in case the property is not found or not possible to transmute it to int
     * @return value as int; if not found return defaultValue
     */
    private static int getPropertyValueAsInt(Node element, String propertyName, int defaultValue) {
        // get property value as String

        String attr = getPropertyValue(element, propertyName);

        // A missing, empty or non-integer value, including one with surrounding spaces or out of
        // int range, yields the default.
        if (attr == null || attr.isEmpty()) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(attr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * @param hwType
     *            hardware type
     * @param hwVersion
     *            hardware version
     * @param fwVersion
     *            firmware version
     * @return the compatibility state see {@link CompatibilityState} for details
     */
    public final CompatibilityState getCompatibilityStatus(final int hwType, final int hwVersion,
            final Version fwVersion) {

        // The checks run in order, and the first failing one decides the state; COMPATIBLE is
        // returned only when all of them pass.
        CompatibilityState result = CompatibilityState.COMPATIBLE;

        // This runs first so that the later checks never see a null fwVersion.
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

    /**
     * Access to comparator.
     * @return comparator
     */
    Comparator<String> getComparator() {
        return _comparator;
    }

}
