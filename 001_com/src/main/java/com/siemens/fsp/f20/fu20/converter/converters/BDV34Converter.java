/*
 * Extends the BDV32Converter conversion with post-processing steps that depend on the source and
 * target metadata versions 34.1.0, 34.6.1, 34.8.1 and 34.18.1. postProcessConfigurationPart works
 * on a whole configuration part. For sources older than 34.8.1 it rewrites keyId/ledId values into
 * keyHwId/ledHwId enum literals before the superclass pass, and after that pass it links
 * KeyStandard elements to Led elements through the nested matcher. It also builds address-specific
 * LineP2 elements from templates for sources older than 34.6.1, and fills an empty moduleCPU group
 * from the station template. postProcessElement works per element after the superclass: it
 * converts TIME command parameters to DURATION values, then derives
 * offPermitted/deactivatePermitted values into an instance map that is cleared at the start of
 * each call and applied by hardcodeFeatures at its end.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.ledkeymapping.LedElemMapping;
import com.siemens.fsp.f20.fu20.converter.ledkeymapping.PmiElemMapping;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;

/**
 * Adds version 34 specific migrations on top of BDV32Converter; both overridden hooks call the
 * superclass implementation and keep its problems in the returned list.
 */
public class BDV34Converter extends BDV32Converter {
    private static final int INDEX_42 = 42;
    private static final int INDEX_41 = 41;
    private static final int INDEX_32 = 32;
    private static final int INDEX_31 = 31;
    private static final int INDEX_22 = 22;
    private static final int INDEX_21 = 21;
    private static final int INDEX_12 = 12;
    private static final int INDEX_11 = 11;
    private static final int INDEX_4 = 4;
    private static final int INDEX_3 = 3;
    private static final int INDEX_2 = 2;
    private static final int INDEX_1 = 1;

    /**
     * The version 34.18.1
     */
    private static final Version VERSION_34_18_1 = new Version(34, 18, 1);

    /**
     * The version 34.1.0
     */
    private static final Version VERSION_34_1_0 = new Version(34, 1, 0);

    /**
     * The version 34.6.1
     */
    private static final Version VERSION_34_6_1 = new Version(34, 6, 1);
        /**
     * The class containing methods for matching KeyStandard and Led elements, which differ by feature values
     * <br>
     * <p>
     * The class contains methods for matching KeyStandard elements with Led elements that differ
     * only by the values of their "keyHwId"/"ledHwId" features. The matching is based on a predefined map of values. (see {@link #MATCHING_VALUES})
     *
     * @see ConfigElement
     */
    private static class KeyStandardLedElementMatcher {
        /**
         * Maps a keyHwId literal to the ledHwId literal it pairs with; a KeyStandard element whose
         * keyHwId is K matches a Led element whose ledHwId equals MATCHING_VALUES.get(K), e.g.
         * HWKEY_13 pairs with HWLED_24.
         */
        private static final Map<String, String> MATCHING_VALUES;

        static {
            // Filled once when the nested class is loaded, so every matcher instance shares the
            // same pairs.
            MATCHING_VALUES = initialize();
        }

        /**
         * Linked hash sets drop an element added twice and keep insertion order; that order
         * decides which KeyStandard element gets the first pick of a Led element in matchElements.
         */
        private Collection<ConfigElement> _keyStandardElements;
        private Collection<ConfigElement> _ledElements;

        /**
         * Starts with empty sets; the add methods fill them before matchElements is called.
         */
        public KeyStandardLedElementMatcher() {
            _keyStandardElements = new LinkedHashSet<>();
            _ledElements = new LinkedHashSet<>();
        }

        /**
         * Adds a KeyStandard element (checks if it is valid to be added)
         * @param element the element to add.
         * @see ConfigElement
         */
        public void addKeyStandardElement(ConfigElement element) {
            // Element should be a KeyStandard element to be added
            Object valueTo = element.get("keyHwId");
            // Only keys that appear in MATCHING_VALUES are kept, which matchElements relies on
            // when it dereferences keyHwId and looks up the paired Led value; elements without a
            // keyHwId value are ignored.
            if (valueTo != null && MATCHING_VALUES.containsKey(valueTo.toString())) {
                _keyStandardElements.add(element);
            }
        }
        /**
         * Adds KeyStandard elements (checks if it is valid to be added)
         * @param elements the elements to add.
         * @see ConfigElement
         */
        public void addKeyStandardElements(Collection<ConfigElement> elements) {
            // Each element goes through the same filter as a single add, so non-matching elements
            // are silently dropped.
            for (ConfigElement keyStandardElement : elements) {
                addKeyStandardElement(keyStandardElement);
            }
        }
        /**
         * Adds a Led element (checks if it is valid to be added)
         * @param element the element to add.
         *
         * @see ConfigElement
         */
        public void addLedElement(ConfigElement element) {
            // Element should be a Led element to be added
            Object valueTo = element.get("ledHwId");
            // Checks against the map values, not the keys, because Led elements carry the
            // right-hand side of each pair.
            if (valueTo != null && MATCHING_VALUES.containsValue(valueTo.toString())) {
                _ledElements.add(element);
            }
        }
        /**
         * Adds Led elements (checks if it is valid to be added)
         * @param elements the elements to add.
         *
         * @see ConfigElement
         */
        public void addLedElements(Collection<ConfigElement> elements) {
            // Same per-element filtering as addLedElement.
            for (ConfigElement ledElement : elements) {
                addLedElement(ledElement);
            }
        }
        /**
         * Finds the pairs of all valid Led and KeyStandard elements
         * @return a "Map" instance containing the pairs KeyStandard element -> Led element
         *
         * @see ConfigElement
         */
        public Map<ConfigElement, ConfigElement> matchElements() {
            // A LinkedHashMap keeps the result in KeyStandard insertion order, which is the order
            // versionFromLower links them in.
            Map<ConfigElement, ConfigElement> matchedElements = new LinkedHashMap<>();

            //create a copy as we remove matched ledElements during iteration
            List<ConfigElement> ledElementsCopy = new LinkedList<>(_ledElements);

            //find and add element to target map the matched ledElem elements
            for (ConfigElement keyStandardTo : _keyStandardElements) {
                // The key filter in addKeyStandardElement ensures this lookup finds the paired
                // ledHwId literal for the current element.
                String ledIDValueToMatch = MATCHING_VALUES.get(keyStandardTo.get("keyHwId").toString());
                // Iterates the copy so that matched Led elements can be removed and each Led is
                // given to at most one KeyStandard element. For example, keys A and B both with
                // HWKEY_13 and a single Led X with HWLED_24 give A -> X, while B stays unmatched.
                for(Iterator<ConfigElement> iterator = ledElementsCopy.iterator(); iterator.hasNext();){
                    ConfigElement ledElemTo = iterator.next();
                    String ledIDValueTo = ledElemTo.get("ledHwId").toString();
                    // Compares the string form of the Led's ledHwId with the expected literal; the
                    // first equal Led in insertion order wins.
                    if (ledIDValueTo.equals(ledIDValueToMatch)) {

                        // add to the result map
                        matchedElements.put(keyStandardTo, ledElemTo);

                        // remove from this collection
                        iterator.remove();

                        // finish searching corresponding ledElements for this keyElement
                        break;
                    }
                }
            }

            //return the matched led elements (having their corresponding keyElement in configuration)
            return matchedElements;
        }

        /**
         * Builds the fixed pair table; a LinkedHashMap keeps the two pairs in the order they are
         * put.
         */
        private static Map<String, String> initialize() {
            Map<String, String> matchingValues = new LinkedHashMap<String, String>();
            matchingValues.put("HWKEY_13", "HWLED_24");
            matchingValues.put("HWKEY_14", "HWLED_25");

            return matchingValues;
        }

    }

	/**
	 * Logger for the debug messages written by processCommand.
	 */
	private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), BDV34Converter.class);

    @SuppressWarnings("squid:S2163")
	private static final Object EMPTY_STRING = "";

    /**
     * Target feature name -> value that hardcodeFeatures writes onto the target element; created
     * lazily and reused by every postProcessElement call on this converter instance.
     */
    private Map<String, Object> _hardcodedFeature2Value = null;

    /**
     * Lazy accessor; callers must go through it because the field starts as null.
     */
    private Map<String, Object> getHardcodedFeature2Value() {
        if(_hardcodedFeature2Value == null) {
            _hardcodedFeature2Value = new HashMap<>();
        }
        return _hardcodedFeature2Value;
    }

    /**
     * Converts the value of a command parameter property when the selected command's only
     * parameter has the TIME type. The value is turned into the target metadata's DURATION type
     * and stored through setConversionPropertyValue. The method returns without change when any
     * required property, parameter type or command type is missing, or when no parameter of the
     * command is TIME. A command with several parameters is only logged, and a ConvertException is
     * caught and logged at debug level.
     */
    private void processCommand(ConfigElement elementToConvert, ConfigElement targetElement, Site siteFrom, Site siteTo, BusinessLogger businessLogger, String commandPropertyName, String commandParameterPropertyName) throws ConversionException {
        // Get CommandType property
        Property commandPropertyFrom = elementToConvert.getElementType().getProperty(commandPropertyName);

        //Get CommandParameter property
        Property commandParameterPropertyFrom = elementToConvert.getElementType().getProperty(commandParameterPropertyName);

        // Both the command and its parameter property must exist on the source element type;
        // otherwise the element has nothing to migrate.
        if (commandPropertyFrom != null && commandParameterPropertyFrom != null) {

            //Get corresponding CommandParameter property in version 34
            Property commandParameterPropertyTo = getConversionTargetProperty(elementToConvert, targetElement, commandParameterPropertyFrom, businessLogger, siteFrom,
                    siteTo);

            // TIME is looked up in the source metadata and DURATION in the target metadata,
            // because the parameter type changes between the two versions.
            CommandParamType timeCommandParameterTypeFrom = elementToConvert.getConfigMetadata().getCommandParamType("TIME");
            CommandParamType durationCommandParameterTypeTo = targetElement.getConfigMetadata().getCommandParamType("DURATION");

            // proceed only if all the objects are available
            if(commandParameterPropertyTo != null && timeCommandParameterTypeFrom != null && durationCommandParameterTypeTo != null) {

                // Any ConvertException from the three conversions below ends the migration for
                // this property pair; the exception is not propagated to the caller.
                try {
                    // Get CommandType object for the current value
                    String commandTypeNameFrom = (String) TypeConverterService.getInstance()
                            .convertToType(elementToConvert.get(commandPropertyFrom.getName()), EMPTY_STRING);
                    // A command name that the source metadata does not know leaves the parameter
                    // to the normal property conversion.
                    CommandType commandTypeFrom = elementToConvert.getConfigMetadata().getCommandType(commandTypeNameFrom);
                    // An unknown command name ends the method quietly, leaving the parameter to
                    // the normal property conversion.
                    if (commandTypeFrom == null) {
                        return;
                    }

                    // Set when at least one parameter of the command is of the TIME type;
                    // parameter types are compared by name, since the types come from different
                    // metadata instances.
                    boolean timeParameterTypeFound = false;

                    // Check if any of the parameters map to the TIME command parameter type
                    for (Parameter parameter : commandTypeFrom.getParameters()) {
                        // Matching is by parameter type name only, so a type named like TIME in
                        // another metadata instance also counts.
                        if (parameter.getParamType().getName().equals(timeCommandParameterTypeFrom.getName())) {
                            timeParameterTypeFound = true;
                            break;
                        }
                    }

                    // If so, proceed with the migration
                    if (timeParameterTypeFound) {

                        // If convertible:
                        // - number of parameters is only 1
                        if (commandTypeFrom.getParameters().size() == 1) {

                            // Convert value for the commandParameterPropertyFrom property.
                            String valueToConvert = TypeConverterService.getInstance()
                                    .convertToType(elementToConvert.get(commandParameterPropertyFrom.getName()), EMPTY_STRING)
                                    .toString();
                            // Resolves the EMF classifier of the DURATION data type in the target
                            // metadata's EPackage by its type name.
                            EClassifier classifier = durationCommandParameterTypeTo.getConfigMetadata().getEPackage()
                                    .getEClassifier(durationCommandParameterTypeTo.getDataType().getTypeName());
                            // Converts the source string through that classifier and back to a
                            // string, giving text in the DURATION data type's form before the
                            // final conversion.
                            valueToConvert = TypeConverterService.getInstance().convertToType(valueToConvert, classifier)
                                    .toString();

                            // The dataType of the CommandParameter property in version 34 is different - object type
                            Object newValue = TypeConverterService.getInstance()
                                    .convertToType(valueToConvert, BaseUtils.getEStructuralFeature(targetElement, commandParameterPropertyTo).getEType(),
                                            durationCommandParameterTypeTo.getName());

                            // All the logging is deligated to the parent method(s).
                            // It should prevent from having redundant logging, if the method returns the data before the conversion routine.
                            setConversionPropertyValue(elementToConvert, targetElement, commandParameterPropertyFrom, commandParameterPropertyTo, newValue,
                                    businessLogger, siteFrom, siteTo);

                        } else {

                            // logging: umimplemented conversion for given command type, as it has multiple parameters.

                                LOGGER.debug(new StringBuilder(".processCommand: Unspecified command parameter conversion. Command >>")
                                        .append(commandTypeFrom.getName()).append("<< defined in metadata version >>").append(commandTypeFrom.getConfigMetadata()
                                                .getMetadataVersion()).append("<<").append(" has multiple parameters.").toString());

                        }
                    }
                } catch (ConvertException convertException) {

                    // A failed conversion is only logged at debug level; the parameter keeps
                    // whatever the regular conversion gave it.
                    LOGGER.debug(".processCommand: Unable to convert value. ", convertException);

                }
            }
        }

    }

    /**
     * Runs once per configuration part. Source keyId/ledId values are rewritten first, then the
     * superclass post-processing runs, then the LineP2 conversion, KeyStandard/Led linking and
     * moduleCPU filling follow. The returned list only holds problems from the superclass call.
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
            PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {

        // Collects only the superclass problems; the version-specific steps below report through
        // the business logger instead.
        List<ModelProblem> conversionLog = new LinkedList<>();

        // isGreaterThan on the constant means the source metadata version is older than 34.8.1.
        if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            // Works on source elements; each one is only changed when it was already mapped to a
            // target element, which checkAndChangeFeatures checks.
            List<ConfigElement> keyStandardElementsFrom =
                    configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("KeyStandardElem"));
            for (ConfigElement keyElementFrom : keyStandardElementsFrom) {
                // Key elements use the PMI mapping table, while Led elements below use the LED
                // mapping table, each giving the hardware literal for an old id.
                checkAndChangeFeatures(siteFrom, siteTo, postProcessingData, businessLogger, PmiElemMapping.getLedId2LedHwIdMapping(), keyElementFrom);
            }
            List<ConfigElement> ledElementsFrom =
                    configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("LedElem"));
            for (ConfigElement ledFrom : ledElementsFrom) {
                // Led elements go through checkAndChangeConfiguration, which does the same rewrite
                // as for keys but for the ledId/ledHwId properties.
                checkAndChangeConfiguration(siteFrom, siteTo, postProcessingData, businessLogger, LedElemMapping.getLedId2LedHwIdMapping(), ledFrom);
            }
        }
        // Runs after the id rewrites, so the superclass sees target elements whose keyHwId/ledHwId
        // are already set.
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

        // Line conversion only applies to sources older than 34.6.1.
        if (VERSION_34_6_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            // Maps a LineP2 address to the address-specific target element type name. For example,
            // address 12 gives LineP2Stub12Elem, while an address such as 5 has no entry and the
            // element is skipped.
            Map<Integer, String> lineConversionMap = new HashMap<>();
            lineConversionMap.put(1, "LineP2Loop1Elem");
            lineConversionMap.put(2, "LineP2Loop2Elem");
            lineConversionMap.put(3, "LineP2Loop3Elem");
            lineConversionMap.put(4, "LineP2Loop4Elem");
            lineConversionMap.put(11, "LineP2Stub11Elem");
            lineConversionMap.put(12, "LineP2Stub12Elem");
            lineConversionMap.put(21, "LineP2Stub21Elem");
            lineConversionMap.put(22, "LineP2Stub22Elem");
            lineConversionMap.put(31, "LineP2Stub31Elem");
            lineConversionMap.put(32, "LineP2Stub32Elem");
            lineConversionMap.put(41, "LineP2Stub41Elem");
            lineConversionMap.put(42, "LineP2Stub42Elem");
            // The LineP2Elem type is looked up in the source metadata, so only source elements of
            // that type are considered.
            List<ConfigElement> lineP2Elements = configurationPartFrom
                    .getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("LineP2Elem"));

            for (ConfigElement lineP2ElementFrom : lineP2Elements) {
                // Elements already mapped by the regular conversion are left as they are.
                if (postProcessingData.getElementMap().containsKey(lineP2ElementFrom)) {
                    continue;
                }
                String lineP2ElementTypeNameTo = null;
                if (lineP2ElementFrom.getElementType().getProperty("address") != null) {
                    // The address value must parse as a decimal integer; a non-numeric value
                    // throws NumberFormatException out of this method.
                    Integer lineAddress = Integer.valueOf(lineP2ElementFrom.get("address").toString());
                    lineP2ElementTypeNameTo = lineConversionMap.get(lineAddress);
                }

                // No address property, or an address missing from the table, leaves the element
                // unconverted.
                if (lineP2ElementTypeNameTo == null) {
                    continue;
                }
                // The parent module must already have a target counterpart, because the new line
                // element is added under it.
                ConfigElement moduleP2ElementTo = postProcessingData.resolveElement(lineP2ElementFrom.getParent(), false);

                // The address-specific type may not exist in the target metadata, in which case
                // the element is skipped.
                ElementType lineP2ElementTypeTo = moduleP2ElementTo.getConfigMetadata().getElementType(lineP2ElementTypeNameTo);// in version
                // 3x
                if (lineP2ElementTypeTo == null) {
                    continue;
                }

                // The target module must own a child group that accepts the new type; otherwise
                // there is nowhere to add it.
                ChildGroup lineP2ElementChildGroupTo = moduleP2ElementTo.getElementType().getChildGroupForChildType(lineP2ElementTypeTo);
                if (lineP2ElementChildGroupTo == null) {
                    continue;
                }

                // Candidate templates for that module and child group come from the target site's
                // configuration templates.
                Collection<ConfigElement> lineP2Templates = siteTo.getConfigTemplates().getElementTemplates(moduleP2ElementTo, lineP2ElementChildGroupTo);

                ConfigElement lineP2ElementTo = null;

                // The first template that instantiates to a non-null element is used, and its
                // template-to-element mapping is recorded for later template processing.
                for (ConfigElement template : lineP2Templates) {
                    Map<ConfigElement, ConfigElement> template2Element = new HashMap<>();
                    lineP2ElementTo = siteTo.getConfigTemplates().instantiateTemplate(template, template2Element);
                    if (lineP2ElementTo != null) {
                        // template processing for the inserted element
                        postProcessingData.addTemplateMapping(template2Element);
                        break;
                    }
                }
                // The new element is registered as the counterpart of the source line before its
                // properties, references and children are converted, then attached under the
                // target module.
                if (lineP2ElementTo != null) {
                    postProcessingData.addMappedElement(lineP2ElementFrom, lineP2ElementTo);
                    moduleP2ElementTo.addToFeature(lineP2ElementChildGroupTo, lineP2ElementTo);
                    // Process properties
                    postProcessElementProperties(lineP2ElementFrom, lineP2ElementTo, businessLogger, siteFrom, siteTo);
                    // Process references
                    resolveReferencesForElement(lineP2ElementFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
                    // Process children
                    convertChildsOfParentElement(lineP2ElementFrom, lineP2ElementTo, null, businessLogger, postProcessingData, siteFrom, siteTo, false);
                    // Process "cross childs"
                    Iterator<ConfigElement> contentIterator = lineP2ElementFrom.getAllContents();
                    while (contentIterator.hasNext()) {
                        ConfigElement childFrom = contentIterator.next();
                        resolveReferencesForElement(childFrom, businessLogger, postProcessingData, siteFrom, siteTo, false);
                    }
                    // If allowed process topology
                    if (isConvertLineTopology(siteFrom)) {
                        convertLineTopology(lineP2ElementFrom, postProcessingData);
                    }
                    // Marks the configuration part for allocation post-processing, since a new
                    // element was added to it.
                    addPostProcessAllocation(configurationPartTo);
                }

            }
        }

        // After the superclass pass, KeyStandard and Led elements in the target part are linked,
        // again only for sources older than 34.8.1.
        if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            versionFromLower(configurationPartTo);
        }

        // A source element type without a moduleCPU child group means the target may need a
        // moduleCPU created from the template.
        ChildGroup moduleCPUChildGroupFrom = configurationPartFrom.getElementType().getChildGroup("moduleCPU");
        if (moduleCPUChildGroupFrom == null) {
            // get to child group for moduleCPU if not set such an element is created
            String moduleCPUChildGroupNameTo = getConverterProperties().determineFeatureName(null, "moduleCPU");
            ChildGroup moduleCPUChildGroupTo = configurationPartTo.getElementType().getChildGroup(moduleCPUChildGroupNameTo);
            // Only if the element to is empty export the information
            boolean hardcodeModuleCPU = moduleCPUChildGroupTo != null && configurationPartTo.getChildren(moduleCPUChildGroupTo.getName()).isEmpty();
            if (hardcodeModuleCPU) {
                // Each moduleCPU child of the own panel template is instantiated and added,
                // followed by a request for allocation post-processing.
                ConfigElement stationTemplateTo = siteTo.getConfigTemplates().getOwnPanelTemplate(configurationPartTo);
                for (ConfigElement moduleCPUTemplateTo : stationTemplateTo.getChildren(CommonUtils.assertIsNotNull(moduleCPUChildGroupTo).getName())) {
                    ConfigElement moduleCPUTo = siteTo.getConfigTemplates().instantiateTemplate(moduleCPUTemplateTo);
                    configurationPartTo.addToFeature(moduleCPUChildGroupTo, moduleCPUTo);
                    addPostProcessAllocation(configurationPartTo);
                }
            }
        }

        // Holds only the superclass problems gathered above.
        return conversionLog;
    }

    /**
     * Links each matched KeyStandard target element to its Led target element through the
     * relatedLed reference. Matching is done by the nested matcher on the keyHwId/ledHwId values
     * set earlier in postProcessConfigurationPart.
     */
    private void versionFromLower(ConfigElement configurationPartTo) {
        List<ConfigElement> keyStandardElementsTo =
                configurationPartTo.getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("KeyStandardElem"));
        List<ConfigElement> ledElementsTo =
                configurationPartTo.getElementsOfElementType(configurationPartTo.getConfigMetadata().getElementType("LedElem"));

        KeyStandardLedElementMatcher linkMatcher = new KeyStandardLedElementMatcher();

        // Adding keys and Leds before matchElements is required, since the matcher starts empty.
        linkMatcher.addKeyStandardElements(keyStandardElementsTo);
        linkMatcher.addLedElements(ledElementsTo);

        // link each matched KeyStandard element to its Led element
        for(Map.Entry<ConfigElement, ConfigElement> entry : linkMatcher.matchElements().entrySet()) {
            ConfigElement keyElementTo = entry.getKey();
            ConfigElement ledElementTo = entry.getValue();

            // A key already linked to this Led is left as it is; otherwise relatedLed is set, but
            // only if the key's element type defines that reference.
            if(!keyElementTo.getLinkedElementsMap().containsKey(ledElementTo)){
                Reference relatedLedTo = keyElementTo.getElementType().getReference("relatedLed");
                if (relatedLedTo != null) {
                    keyElementTo.set(relatedLedTo.getName(), ledElementTo);
                }
            }
        }
    }

    /**
     * For a mapped source Led element whose ledId value has an entry in ledsMap, this sets the
     * target's ledHwId to the enum literal named by that entry. The value is normalized, and the
     * change is logged at INFO with the old and new values. Elements without a ledId property,
     * elements not in the element map, and ids without an entry are left unchanged.
     */
    private void checkAndChangeConfiguration(Site siteFrom, Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger,
            Map<String, String> ledsMap, ConfigElement ledFrom) throws ConversionException {
        if (ledFrom.getElementType().getProperty("ledId") != null && postProcessingData.getElementMap().containsKey(ledFrom)) {
            Object valueFrom = ledFrom.get("ledId");
            if (valueFrom != null && ledsMap.containsKey(valueFrom.toString())) {
                // In Version 34 the ledId prop. does not exist anymore. Instead the ledHwId prop. has
                // to be set with matching enum literal from version 3x
                ConfigElement ledElementTo = postProcessingData.resolveElement(ledFrom, false);
                Property propertyTo = ledElementTo.getElementType().getProperty("ledHwId");
                // The enum literal is looked up in the target metadata by the ledHwId data type
                // name and the mapped literal name.
                EnumValue valueTo = ledElementTo.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(), ledsMap.get(valueFrom.toString()));

                // The old value is read before the set so that the change log can show both
                // values.
                Object oldValue = ledElementTo.get(propertyTo.getName());
                ledElementTo.set(propertyTo.getName(), normalizeValue(ledFrom, ledElementTo, propertyTo, valueTo, businessLogger, siteFrom, siteTo));

                Object elementIdentification = LocalizationUtils.getElementIdentification(ledFrom, siteFrom.getBDV().getResourceManager());
                Object newValue = ledElementTo.get(propertyTo.getName());
                Severity severity = Severity.INFO;
                // The log names the source-side feature by inverting the target feature name
                // through the converter properties.
                String propertyFromName = getConverterProperties().determineInverseFeatureName(propertyTo.getName()); // ledHwId

                logFeatureValueChange(ledElementTo, propertyTo, elementIdentification, oldValue, newValue, businessLogger, severity, ledFrom, propertyFromName,
                        siteTo);
            }
        }

    }

    /**
     * Key counterpart of checkAndChangeConfiguration: a mapped source key whose keyId has an entry
     * in keysMap gets its target keyHwId set to the mapped enum literal, normalized and logged at
     * INFO.
     */
    private void checkAndChangeFeatures(Site siteFrom, Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger,
            Map<String, String> keysMap, ConfigElement keyElementFrom) throws ConversionException {
        if (keyElementFrom.getElementType().getProperty("keyId") != null && postProcessingData.getElementMap().containsKey(keyElementFrom)) {
            Object valueFrom = keyElementFrom.get("keyId");
            if (valueFrom != null && keysMap.containsKey(valueFrom.toString())) {
                // In Version 34 the keyId prop. does not exist anymore. Instead the keyHwId prop. has
                // to be set with matching enum literal from version 3x
                ConfigElement keyElementTo = postProcessingData.resolveElement(keyElementFrom, false);
                Property propertyTo = keyElementTo.getElementType().getProperty("keyHwId");
                // Same lookup as for Leds, using the keyHwId data type name and the literal from
                // keysMap.
                EnumValue valueTo = keyElementTo.getConfigMetadata().getEnumValue(propertyTo.getDataType().getTypeName(), keysMap.get(valueFrom.toString()));

                // Captured before the set for the change log.
                Object oldValue = keyElementTo.get(propertyTo.getName());
                keyElementTo.set(propertyTo.getName(), normalizeValue(keyElementFrom, keyElementTo, propertyTo, valueTo, businessLogger, siteFrom, siteTo));

                Object elementIdentification = LocalizationUtils.getElementIdentification(keyElementFrom, siteFrom.getBDV().getResourceManager());
                Object newValue = keyElementTo.get(propertyTo.getName());
                Severity severity = Severity.INFO;
                // Source-side feature name for the log, derived from keyHwId through the inverse
                // feature mapping.
                String propertyFromName = getConverterProperties().determineInverseFeatureName(propertyTo.getName()); // keyHwId

                logFeatureValueChange(keyElementTo, propertyTo, elementIdentification, oldValue, newValue, businessLogger, severity, keyElementFrom,
                        propertyFromName, siteTo);
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
	protected List<ModelProblem> postProcessElement(ConfigElement elementToConvert, ConfigElement targetElement, Site siteFrom, Site siteTo,
            BusinessLogger businessLogger) throws ConversionException {

        // The map is shared by every call on this instance, so it is cleared first; without this,
        // values derived for a previous element would be hardcoded onto this one.
        getHardcodedFeature2Value().clear();
		List<ModelProblem> conversionLog = new LinkedList<>();

		// The superclass conversion runs first, so the command and permission steps below see its
		// results on the target.
		conversionLog.addAll(super.postProcessElement(elementToConvert, targetElement, siteFrom, siteTo, businessLogger));

        // Migrations apply only when the source version is below a threshold and the target
        // version equals it or is above it.
        Version siteToMetadataVersion = siteTo.getBDV().getBDVInfo().getMetadataVersion();
        // migrate only when converting from below 34.1.0 to 34.1.0 or higher
		if (VERSION_34_1_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
                && (siteToMetadataVersion.isGreaterThan(VERSION_34_1_0) || siteToMetadataVersion.equals(VERSION_34_1_0))) {

            // Generate new values for the "command"/"parameter" and "inverseCommand"/"inverseParameter" property pairs.
            processCommand(elementToConvert, targetElement, siteFrom, siteTo, businessLogger, "command", "parameter");
            // The inverse command pair is converted in the same way as command/parameter.
            processCommand(elementToConvert, targetElement, siteFrom, siteTo, businessLogger, "inverseCommand", "inverseParameter");
		}

        // migrate only when converting from below 34.18.1 to 34.18.1 or higher
		if (VERSION_34_18_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())
                && (siteToMetadataVersion.isGreaterThan(VERSION_34_18_1) || siteToMetadataVersion.equals(VERSION_34_18_1))) {
            // All four properties must exist on their element types, otherwise no permission
            // values are derived.
            Property isOffAllowedPropertyFrom = elementToConvert.getElementType().getProperty("isOffAllowed");
            Property isOffAndDeactivateAllowedPropertyFrom = elementToConvert.getElementType().getProperty("isOffAndDeactivateAllowed");
            Property offPermittedPropertyTo = targetElement.getElementType().getProperty("offPermitted");
            Property deactivatePermittedPropertyTo = targetElement.getElementType().getProperty("deactivatePermitted");

            if (isOffAllowedPropertyFrom != null && isOffAndDeactivateAllowedPropertyFrom != null && offPermittedPropertyTo != null
                    && deactivatePermittedPropertyTo != null) {
                // Boolean.valueOf on the string form is true only for "true" in any letter case;
                // any other text counts as false.
                boolean isOffAllowedValueFrom = Boolean.valueOf(elementToConvert.get(isOffAllowedPropertyFrom.getName()).toString());
                boolean isOffAndDeactivateAllowedValueFrom = Boolean.valueOf(elementToConvert.get(isOffAndDeactivateAllowedPropertyFrom.getName()).toString());

                EnumValue offPermittedValueTo = null;
                // deactivatePermitted depends only on isOffAndDeactivateAllowed: true gives ALWAYS
                // and false gives NOT_IF_ACTIVE_THROUGH_CAUSES.
                EnumValue deactivatePermittedValueTo = isOffAndDeactivateAllowedValueFrom
                        ? targetElement.getConfigMetadata().getEnumValue(deactivatePermittedPropertyTo.getDataType().getTypeName(), "ALWAYS")
                        : targetElement.getConfigMetadata().getEnumValue(deactivatePermittedPropertyTo.getDataType().getTypeName(),
                                "NOT_IF_ACTIVE_THROUGH_CAUSES");

                // offPermitted is NEVER when isOffAllowed is false. Otherwise it is ALWAYS when
                // isOffAndDeactivateAllowed is also true, e.g. (true, false) gives
                // NOT_IF_ACTIVE_THROUGH_CAUSES.
                if (isOffAllowedValueFrom) {
                    if (isOffAndDeactivateAllowedValueFrom) {
                        offPermittedValueTo = targetElement.getConfigMetadata().getEnumValue(offPermittedPropertyTo.getDataType().getTypeName(), "ALWAYS");
                    } else {
                        offPermittedValueTo = targetElement.getConfigMetadata().getEnumValue(offPermittedPropertyTo.getDataType().getTypeName(),
                                "NOT_IF_ACTIVE_THROUGH_CAUSES");
                    }
                } else {
                    offPermittedValueTo = targetElement.getConfigMetadata().getEnumValue(offPermittedPropertyTo.getDataType().getTypeName(), "NEVER");
                }

                // When either enum literal is missing from the target metadata, nothing is stored
                // and both properties keep their converted values.
                if (offPermittedValueTo != null && deactivatePermittedValueTo != null) {
                    /*
                     * The following statements hardcode the new values. It is because of tricky way the conversion currently works. With those 2 new properties the
                     * old isOffAllowed, isOffAndDeactivateAllowed and offPermitted are lost which makes it impossible to properly convert with current mechanisms.
                     *
                     * The issue is that currently many conversion objects are created calling the internal business logic.
                     */
                    getHardcodedFeature2Value().put(offPermittedPropertyTo.getName(), normalizeValue(elementToConvert, targetElement, offPermittedPropertyTo,
                            offPermittedValueTo, businessLogger, siteFrom, siteTo));
                    // Both values are normalized for the target before being stored under their
                    // target feature names.
                    getHardcodedFeature2Value().put(deactivatePermittedPropertyTo.getName(), normalizeValue(elementToConvert, targetElement,
                            deactivatePermittedPropertyTo, deactivatePermittedValueTo, businessLogger, siteFrom, siteTo));
                }
            }
        }

        // Applies whatever the map holds; when no migration step ran, the map is empty after the
        // clear above.
        hardcodeFeatures(elementToConvert, targetElement, siteFrom, siteTo, businessLogger, getHardcodedFeature2Value());

		// Holds only the problems reported by the superclass.
		return conversionLog;
	}
}
