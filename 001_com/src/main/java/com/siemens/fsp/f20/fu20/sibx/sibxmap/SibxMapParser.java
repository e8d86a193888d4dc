package com.siemens.fsp.f20.fu20.sibx.sibxmap;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses XML representation of existing SibX entries.
 */
public final class SibxMapParser {

    /**
     * Logger for this class.
     */
    private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(),
        SibxMapParser.class);
    
    /**
     * Shared instance of this class.
     */
    public static final SibxMapParser INSTANCE = new SibxMapParser();
    
    /**
     * XML tag name: SibXMap
     */
    private static final String SIBX_MAP_ROOT = "SibXMap";
    /**
     * XML attribute name: version
     */
    private static final String VERSION = "version";
    /**
     * Number of mandatory attributes of SibX map.
     */
    private static final int SIBX_MAP_ATTR_COUNT = 1;
    
    /**
     * Text logged in place of missing attributes.
     */
    private static final String NULL_TAG = "<null>";
    
    /**
     * XML definitions for HierarchyTypes element handling.
     */
    static final class HierarchyTypes {
        
        /**
         * XML attribute name: sibxCategory
         */
        static final String SIBX_CATEGORY = "sibxCategory";
        /**
         * XML attribute name: hierarchyName
         */
        static final String HIERARCHY_NAME = "hierarchyName";
        
        /**
         * XML tag name: HierarchyType
         */
        static final String HIERARCHY_TYPE = "HierarchyType";
        
        /**
         * Number of mandatory attributes of Hierarchy map entry.
         */
        static final int ENTRY_ATTRIBUTE_COUNT = 2;
        
    }
    
    /**
     * XML definitions for ProfileVersion element handling.
     */
    static final class ProfileVersions {
        
        /**
         * XML attribute name: typeName
         */
        static final String TYPE_NAME = "typeName";
        
        /**
         * XML attribute name: version
         */
        static final String VERSION = "version";
        
        /**
         * XML tag name: ProfileVersion
         */
        static final String PROFILE_VERSION = "ProfileVersion";
        
        /**
         * Number of mandatory attributes of Profile Version map entry.
         */
        static final int ENTRY_ATTRIBUTE_COUNT = 2;
        
    }
    
    /**
     * Analyzes XML document and searches for CommandType elements tree. Any
     * found element tree is processed and added to return value.
     * 
     * @param doc document with SibX map data
     * @return map of CommandType objects
     * @throws XMLExporterException is thrown in case of any XML element tree is
     *     invalid or incomplete
     */
    public Map<String, CommandTypeMapEntry> getCommandTypeMap(final Document doc)
        throws XMLExporterException {
        final Map<String, CommandTypeMapEntry> commandTypeMap = new HashMap<String, CommandTypeMapEntry>();
        final NodeList nodeList = doc.getElementsByTagName("CommandType");
        for (int i = 0; i < nodeList.getLength(); i++) {
            final Node node = nodeList.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            // An element with exactly three attributes passes; a fourth attribute of any name, or
            // a missing one, rejects the whole map, not just this entry.
            if (invalidAttributeCount(attributes, 3)) {
                LOGGER.error(".getCommandTypeMap(): CommandType entry has invalid attributes number "
                        + (attributes == null ? NULL_TAG : attributes.getLength()));
                // One bad entry aborts parsing of the whole document, and the caller gets the same
                // "map not found" exception as for an absent map.
                throw SibxException.createSibxMapNotFoundException();
            }

            final Node bacnetMode = attributes.getNamedItem("bacnetMode");
            final Node command = attributes.getNamedItem("command");
            final Node modeValue = attributes.getNamedItem("modeValue");

            // Only the attribute count was checked, not the names, so a CommandType with three
            // attributes of other names gives a null node here and a NullPointerException instead
            // of a SibX exception.
            commandTypeMap.put(
            		command.getNodeValue(), 
            		new CommandTypeMapEntry(            				
            				command.getNodeValue(),
            				bacnetMode.getNodeValue(),
            				modeValue.getNodeValue())
            		);
        }

        return commandTypeMap;
    }

    /**
     * Analyzes XML document and searches for ElementType elements tree. Any
     * found element tree is processed and added to return value.
     * 
     * @param doc document with SibX map data
     * @return map of ElementType objects
     * @throws XMLExporterException is thrown in case of any XML element tree is
     *     invalid or incomplete
     */
    public Map<String, ElementTypeMapEntry> getElementTypeMap(final Document doc)
        throws XMLExporterException {
        final Map<String, ElementTypeMapEntry> elementTypeMap = new HashMap<String, ElementTypeMapEntry>();
        final NodeList nodeList = doc.getElementsByTagName("ElementType");
        for (int i = 0; i < nodeList.getLength(); i++) {

            final Node node = nodeList.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            if (invalidAttributeCount(attributes, 3)) {
                LOGGER.error(".geElementTypeMap(): ElementType entry has invalid attributes number "
                        + (attributes == null ? NULL_TAG : attributes.getLength()));
                throw SibxException.createSibxMapNotFoundException();
            }

            final Node typeName = attributes.getNamedItem("typeName");
            final Node sibxType = attributes.getNamedItem("sibxType");
            final Node sibxCategory = attributes.getNamedItem("sibxCategory");            

            // Keyed by typeName; the constructor takes category before type, the reverse of the
            // order the attributes are read in.
            elementTypeMap.put(
            		typeName.getNodeValue(),
            		new ElementTypeMapEntry(            				
            				typeName.getNodeValue(), 
            				sibxCategory.getNodeValue(), 
            				sibxType.getNodeValue())
            		);
        }

        return elementTypeMap;
    }
    
    /**
     * Analyzes XML document and searches for HierarchyType elements tree. Any found
     * element tree is processed and added to return value.
     * 
     * @param doc document with SibX map data
     * @return map of hierarchy names keyed by SibX category
     * @throws XMLExporterException is thrown in case of any XML element tree is invalid or
     *         incomplete
     */
    public Map<String, String> getHierarchyTypeMap(final Document doc) throws XMLExporterException {
        
        final Map<String, String> hierarchyTypeMap = new HashMap<String, String>();
        final NodeList nodeList = doc.getElementsByTagName(HierarchyTypes.HIERARCHY_TYPE);
        for (int i = 0; i < nodeList.getLength(); i++) {
            
            final Node node = nodeList.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            if (invalidAttributeCount(
                attributes, 
                HierarchyTypes.ENTRY_ATTRIBUTE_COUNT)) {
                LOGGER.error(".getHierarchyTypeMap(): HiearchyType entry has invalid attributes number "
                    + (attributes == null ? NULL_TAG : attributes.getLength()));
                throw SibxException.createSibxMapNotFoundException();
            }
            
            final Node hierarchyName = attributes.getNamedItem(HierarchyTypes.HIERARCHY_NAME);
            final Node sibxCategory = attributes.getNamedItem(HierarchyTypes.SIBX_CATEGORY);
            // Keyed by sibxCategory, so two HierarchyType entries with the same category keep only
            // the last hierarchy name.
            hierarchyTypeMap.put(
                    sibxCategory.getNodeValue(), hierarchyName.getNodeValue());
        }
        
        return hierarchyTypeMap;
    }
    
    /**
     * Analyzes XML document and searches for ProfileVersions elements tree. Any found
     * element tree is processed and added to return value.
     * 
     * @param doc document with SibX map data
     * @return map of profile versions keyed by type name
     * @throws XMLExporterException is thrown in case of any XML element tree is invalid or
     *         incomplete
     */
    public Map<String, String> getProfileVersionMap(final Document doc) throws XMLExporterException {
        
        final Map<String, String> profileVersionMap = new HashMap<String, String>();
        final NodeList nodeList = doc.getElementsByTagName(ProfileVersions.PROFILE_VERSION);
        for (int i = 0; i < nodeList.getLength(); i++) {
            
            final Node node = nodeList.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            if (invalidAttributeCount(
                attributes, 
                ProfileVersions.ENTRY_ATTRIBUTE_COUNT)) {
                LOGGER.error(".getProfileVersionMap(): ProfileVersion entry has invalid attributes number "
                    + (attributes == null ? NULL_TAG : attributes.getLength()));
                throw SibxException.createSibxMapNotFoundException();
            }

            final Node version = attributes.getNamedItem(ProfileVersions.VERSION);
            final Node typeName = attributes.getNamedItem(ProfileVersions.TYPE_NAME);
            
            // Keyed by typeName; a repeated type name keeps the version from the last
            // ProfileVersion element.
            profileVersionMap.put(
                    typeName.getNodeValue(), version.getNodeValue());
        }
        
        return profileVersionMap;
    }

    /**
     * Analyzes XML document and searches for IncidentType elements tree.
     * Any found element tree is processed and added to return value.
     * @param doc document with SibX map data
     * @return map of IncidentType objects
     * @throws XMLExporterException is thrown in case of any XML element tree
     *             is invalid or incomplete
     */
    public Map<String, IncidentTypeMapEntry> getIncidentTypeMap(final Document doc)
        throws XMLExporterException {
        final Map<String, IncidentTypeMapEntry> incidentTypeMap = new HashMap<String, IncidentTypeMapEntry>();
        final NodeList nodeList = doc.getElementsByTagName("IncidentType");
        for (int i = 0; i < nodeList.getLength(); i++) {

            final Node node = nodeList.item(i);
            final NamedNodeMap attributes = node.getAttributes();
            if (invalidAttributeCount(attributes, 6)) {
                LOGGER.error(".getIncidentTypeMap(): IncidentType entry has invalid attributes number "
                        + (attributes == null ? NULL_TAG : attributes.getLength()));
                throw SibxException.createSibxMapNotFoundException();
            }

            final Node bacnetMode = attributes.getNamedItem("bacnetMode");
            final Node bacnetState = attributes.getNamedItem("bacnetState");
            final Node eventCategory = attributes.getNamedItem("eventCategory");
            final Node eventState = attributes.getNamedItem("eventState");
            final Node modeValue = attributes.getNamedItem("modeValue");
            final Node stateValue = attributes.getNamedItem("stateValue");

            // Keyed by eventCategory; duplicates overwrite earlier entries. Exactly six attributes
            // were required above, but their names are not checked, so a misspelt one ends in a
            // NullPointerException here.
            incidentTypeMap.put(
            		eventCategory.getNodeValue(), 
            		new IncidentTypeMapEntry(
            				eventCategory.getNodeValue(),
            				bacnetMode.getNodeValue(),            				
            				modeValue.getNodeValue(),
            				bacnetState.getNodeValue(),
            				stateValue.getNodeValue(),
            				eventState.getNodeValue())
            		);
        }

        return incidentTypeMap;
    }

    /**
     * Analyzes XML document and searches for ExportElement elements tree. Any
     * found element tree is processed and added to return value.
     * @param doc document with SibX map data
     * @return map of ExportElementEntry objects
     * @throws XMLExporterException is thrown in case of any XML element tree is
     *             invalid or incomplete
     */
	public Map<String, ExportElementEntry> getExportRuleMap(Document doc)
			throws XMLExporterException {
		final Map<String, ExportElementEntry> exportRuleMap = new HashMap<>();
		final NodeList nodeList = doc.getElementsByTagName("ExportElement");
		for (int i = 0; i < nodeList.getLength(); i++) {
			final Node exportElem = nodeList.item(i);
			final NamedNodeMap attributes = exportElem.getAttributes();
			// getAttributes() is null only for non-element nodes; getElementsByTagName returns
			// elements, so this assertion documents the expectation rather than catching parse
			// data.
			Assert.isNotNull(attributes, "Node <ExportElement> must have some attributes!");
			// This check only needs at least one attribute, unlike the exact counts used for the
			// other entry types, so extra attributes are allowed here. A missing typeName still
			// yields a null node and fails on the next call.
			if (attributes.getLength() < 1) {
				LOGGER.error(".getIncidentTypeMap(): ExportElement entry has invalid attributes number "
						+ attributes.getLength());
				throw SibxException.createSibxMapNotFoundException();
			}

			final Node typeName = attributes.getNamedItem("typeName");
			final ExportElementEntry exportElemEntry = new ExportElementEntry(
					typeName.getNodeValue());

			// getChildNodes also returns whitespace text and comment nodes; they match no feature
			// list name and are skipped. Only direct children are searched, so nested feature
			// lists are not found.
			final NodeList children = exportElem.getChildNodes();
			for (int j = 0; j<children.getLength(); j++){

				final Node child = children.item(j);
				if (child.getNodeName().equals("IncludeFeatures")) {
					addFeatures(exportElemEntry, "IncludeFeature", child);
				} else if (child.getNodeName().equals("ExcludeFeatures")) {
					addFeatures(exportElemEntry, "ExcludeFeature", child);
				}
			}
			// Keyed by typeName; a duplicate ExportElement replaces the earlier one and its
			// features are lost.
			exportRuleMap.put(exportElemEntry.getTypeName(), exportElemEntry);
		}
		return exportRuleMap;
	}

	/**
	 * Adds the named features of the given kind found below the node to the entry;
	 * the svo flag defaults to <code>true</code> when not given.
	 */
	private void addFeatures(ExportElementEntry exportElemEntry,
			String featureToCollect, Node node) {
		final NodeList features = node.getChildNodes();
		for (int i = 0; i < features.getLength(); i++) {
			final Node feature = features.item(i);
			if (feature.getNodeName().equals(featureToCollect)) {
				final NamedNodeMap attr = feature.getAttributes();
				// Child nodes that match by name are elements, so attr is not null for them; the
				// null test only guards other node kinds.
				if (attr != null) {
					final Node featureNameNode = attr.getNamedItem("name");
					Assert.isNotNull(featureNameNode, new StringBuilder("Feature definition for <").append(featureToCollect).append("> must have a name attribute!").toString());
					final String featureName = featureNameNode.getNodeValue();
					
					final Node svoNode = attr.getNamedItem("svo");
					// A missing svo attribute means true. When present, Boolean.parseBoolean gives
					// true only for "true" in any case, so a value like "yes" or "1" gives false,
					// not the default.
					boolean svo = true;
					if (svoNode!=null) {
						svo = Boolean.parseBoolean(svoNode.getNodeValue());
					}

					// The entry list is chosen by the tag being collected, so this method serves
					// both IncludeFeatures and ExcludeFeatures; any other tag name adds nothing.
					if (featureToCollect.equals("IncludeFeature")){
						exportElemEntry.addIncludeFeature(featureName, svo);
					} else if (featureToCollect.equals("ExcludeFeature")) {
						exportElemEntry.addExcludeFeature(featureName, svo);
					}
				}
			}

		}
	}

    /**
     * Parses version string from XML representation of SibX map and creates
     * object representation for it.
     * @param doc document with SibX map data
     * @return object representation of version string
     * @throws XMLExporterException if SibX version is wrong or missing
     */
    public Version getVersion(final Document doc) throws XMLExporterException {

        NodeList sibxMaps = doc.getElementsByTagName(SIBX_MAP_ROOT);
        // Counts SibXMap elements anywhere in the document, not just the root; zero or several
        // fail the assertion rather than raising a SibX exception.
        Assert.isTrue(sibxMaps.getLength() == 1, "list size of SibXMap elements is not 1");
        Node sibxMap = sibxMaps.item(0);
        
        NamedNodeMap attributes = sibxMap.getAttributes();
        // The root must carry exactly one attribute; any additional attribute on SibXMap rejects
        // the version, even if version itself is present.
        if (invalidAttributeCount(attributes, SIBX_MAP_ATTR_COUNT)) {
            LOGGER.error(".getVersion(): SibxMap entry has wrong attribute number "
                    + (attributes == null ? NULL_TAG : attributes.getLength()));
            throw SibxException.createSibxMapNotFoundException();
        }

        // With the count already exactly one, a differently named single attribute leaves this
        // null and the next line fails with a NullPointerException.
        Node version = attributes.getNamedItem(VERSION);

        // Whether the text is a valid version is left to the Version constructor.
        return new Version(version.getNodeValue());
    }

    /**
     * Evaluates count of attributes of specified XML node.
     * @param attributes XML node attributes
     * @param validCount number of attributes which is expected
     * @return <code>true</code> if attributes count does not match expected
     *     amount, <code>false</code> otherwise
     */
    private boolean invalidAttributeCount(final NamedNodeMap attributes, final int validCount) {
        // A null map counts as invalid so callers can log NULL_TAG and throw instead of
        // dereferencing it. The match is exact: both fewer and more attributes count as invalid.
        if (attributes == null || attributes.getLength() != validCount) {
            return true;
        }
        return false;
    }

}
