package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * ChannelLogOutputFireNotSupervisedElem Class
 * <p>See also Hierarchy: <code>IsA</code> for <code>ChannelLogOutputFireNotSupervisedElem</code>:
 * <ul>
 * <li><code>ChannelLogOutputFireNotSupervisedElem</code>
 * <ul>
 * <li><code>ApplicationObjectInterface</code></li>
 * <li><code>BACnetIntrinsicReportingInterface</code></li>
 * <li><code>BACnetLifeSafetyInterface</code></li>
 * <li><code>BACnetLifeSafetyPointInterface</code></li>
 * <li><code>BACnetStructuredViewInterface</code></li>
 * <li><code>ChannelLogElem</code></li>
 * <li><code>ChannelLogInterface</code></li>
 * <li><code>ChannelLogOutputElem</code></li>
 * <li><code>ChannelLogOutputFireElem</code></li>
 * <li><code>ConfigurationAppendixableInterface </code></li>
 * <li><code>CustomerTextDerivableInterface</code></li>
 * <li><code>DiagnosticExternalAiInterface</code></li>
 * <li><code>EposElement</code></li>
 * <li><code>FC20Element</code></li>
 * <li><code>ReferencableLogicalChannelInterface</code></li>
 * <li><code>ReferenceableInterface</code></li>
 * <li><code>ReportControlEffectActivationInterface</code></li>
 * </ul>
 * </li>
 * </ul>
 * </p>
 */
public class ChannelLogOutputFireNotSupervisedElem extends ChannelLogOutputFireElem implements DiagnosticExternalAiInterface {

    //------------ Fields
    //--- property intProperties array size
    private static final int INT_PROPERTIES_COUNT = 11;

    //---property longProperties array size
    private static final int LONG_PROPERTIES_COUNT = 5;

    //--- property booleanProperties array size
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    //--- property byteProperties array size
    private static final int BYTE_PROPERTIES_COUNT = 1;

    //--- property objectProperties array size
    private static final int OBJECT_PROPERTIES_COUNT = 15;

    //--- super Elements
    private static final String[] superElements = new String[]{"ChannelLogOutputFireNotSupervisedElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface",
            "ChannelLogOutputElem", "ChannelLogOutputFireElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DiagnosticExternalAiInterface", "EposElement", "FC20Element",
            "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

    //--- Reference and Child Groups stuff
    //--- Child Groups arrayIndex count

    private static final int CHILD_GROUPS_COUNT = 17;

    /**
     * Child group indices continue after the father's groups: the two groups declared here are
     * appended after the inherited ones, so they land at 15 and 16. CHILD_GROUPS_COUNT (17) must
     * stay one past the last index, and the same indices are passed to createChildGroupDescription
     * below.
     */
    protected static final int childGroup_incidentFaultExternalAi = 15;

    protected static final int childGroup_incidentServiceRequestDrift = 16;

    //--- Reference arrayIndex count

    private static final int REFERENCES_COUNT = 1;

    //--- type description
    private static ElementTypeDescription elementTypeDescription = null;

    //------------ Methods

    /**
     * Constructs element with default values
     *
     * @param dsElementInitializerObject A DsElementInitializerObject container
     */
    protected ChannelLogOutputFireNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is initialised first. The type description is built lazily afterwards and
        // shared by all instances through a static field.
        super(dsElementInitializerObject);
        //create the type description once
        if (ChannelLogOutputFireNotSupervisedElem.elementTypeDescription == null) {
            // Built only when the static field is still null; later constructions reuse the same
            // description.
            ChannelLogOutputFireNotSupervisedElem.createElementTypeDescription();
        }
    }

    /**
     * Constructs element with values from properties hashtable
     *
     * @param propertiesAndReferences hash table of properties and reference values
     * @throws QuickletException a QuickletException can be thrown while setting the fields
     */
    public ChannelLogOutputFireNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields, because setFields writes into the feature arrays
        // it allocates.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs element with values from buffer
     *
     * @param buffer buffer to read properties and references values
     * @throws QuickletException QuickletException buffer don't provide enough data
     */
    public ChannelLogOutputFireNotSupervisedElem(DecodeData buffer) throws QuickletException {
        // initArrays must run before decode, because decoded values are stored in the freshly
        // allocated arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs element with empty feature arrays.
     *
     * @throws QuickletException on initialization failure
     */
    public ChannelLogOutputFireNotSupervisedElem() throws QuickletException {
        // Leaves every feature at its array default: 0, false or null.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription() {
        //-- merged with the father's description below
        PropertyDescription[] propertyList = null;
        ReferenceDescription[] referenceList = null;
        ChildGroupDescription[] childGroupList = null;
        CommandInfo[] commandList = null;
        //-- determine overwritten references
        int[] overwrittenReferenceIndexList = null;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] fatherChildGroups;
        PropertyDescription[] fatherProperties;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;
        PropertyDescription[] newPropertyList;
        // initialize Commands
        CommandInfo[] commandInfos = {CommandPoolImpl.rqActivate, CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        commandList = commandInfos;
        // the father's reference at index 0 is overwritten
        overwrittenReferenceIndexList = new int[]{0};

        // initialize References, Properties and ChildGroups
        referenceList = new ReferenceDescription[1];
        // No own properties, so the merged property list below is just a copy of the father's
        // list.
        propertyList = new PropertyDescription[]{};

        // The size must equal the number of childGroupList entries filled below; an unfilled slot
        // would be merged in as null.
        childGroupList = new ChildGroupDescription[2];

        //-- initialize lists, which were filled up
        //-- References
        referenceList[0] =
                AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",
                        FeatureCategory.CONFIG,
                        "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true,
                        false, 0, 1, true, 0, 35, AbstractDsElement.elementServices.getFeatureCodecReference());

        // initialize Child Groups
        childGroupList[0] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultExternalAi",
                        FeatureCategory.CONFIG, "IncidentFaultExternalAiElem", true, 1, 1, false, 15, 51,
                        ChannelLogOutputFireNotSupervisedElem.dsElementClass == null
                        ? (ChannelLogOutputFireNotSupervisedElem.dsElementClass =
                                ChannelLogOutputFireNotSupervisedElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogOutputFireNotSupervisedElem.dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Like the group above, this caches the DsElement class on first use; later evaluations
        // reuse dsElementClass instead of loading the class again.
        childGroupList[1] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentServiceRequestDrift",
                        FeatureCategory.CONFIG, "IncidentInfoServiceRequestDriftElem", true, 1, 1, false, 16, 52,
                        ChannelLogOutputFireNotSupervisedElem.dsElementClass == null
                        ? (ChannelLogOutputFireNotSupervisedElem.dsElementClass =
                                ChannelLogOutputFireNotSupervisedElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogOutputFireNotSupervisedElem.dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        //-- merge inherited Feature Descriptions with new one
        //-- Properties
        fatherProperties = ChannelLogOutputFireElem.elementTypeDescription().getPropertyList();
        // Inherited descriptions come first and this class's are appended after them. Feature
        // indices depend on this order, so it must not be reversed.
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        //-- References
        fatherReferences = ChannelLogOutputFireElem.elementTypeDescription().getReferenceList();
        // The merged reference list has father + new − overwritten entries. For example, 1
        // inherited + 1 new − 1 overwritten = 1. The new "physicalChannel" description takes the
        // place of the father's reference at index 0 instead of being added to the list.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
                overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length
                - overwrittenReferenceIndexList.length));
        // The target array is sized to the same count passed to copyFeatureList, so toArray fills
        // it exactly.
        newReferenceList = (ReferenceDescription[]) newReferences.toArray(
            new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        //--  ChildGroups
        fatherChildGroups = ChannelLogOutputFireElem.elementTypeDescription().getChildGroupList();
        // Father's child groups come first, so the groups declared here take the indices after
        // them. These must match childGroup_incidentFaultExternalAi and
        // childGroup_incidentServiceRequestDrift.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //-- create element type description
        ChannelLogOutputFireNotSupervisedElem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        			newChildGroupList, commandList, Discipline.FIRE, ElementCategory.OUTPUT_FIRE,
                "ChannelLogOutputFireNotSupervisedElem", false, 55);
    }

    /**
     * Inits the arrays.
     */
    private void initArrays() {
        // The array sizes cover inherited and own features together. Each count must be at least
        // the highest feature index used for that type plus one, or reads and writes go out of
        // bounds.
        this.featureArray.intProperties = new int[ChannelLogOutputFireNotSupervisedElem.INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[ChannelLogOutputFireNotSupervisedElem.LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties =
            new boolean[ChannelLogOutputFireNotSupervisedElem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[ChannelLogOutputFireNotSupervisedElem.BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[ChannelLogOutputFireNotSupervisedElem.OBJECT_PROPERTIES_COUNT];
        // Sized with CHILD_GROUPS_COUNT so the slots at indices 15 and 16 exist alongside the
        // inherited ones.
        this.featureArray.childGroupList =
            this.createList(ChannelLogOutputFireNotSupervisedElem.CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = this.createList(ChannelLogOutputFireNotSupervisedElem.REFERENCES_COUNT);
        // Runs last, after the plain feature arrays exist.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Gets the element type description.
     *
     * @return ElementTypeDescription's object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; it is non-null here because every constructor
        // builds it.
        return ChannelLogOutputFireNotSupervisedElem.elementTypeDescription;
    }

    /**
     * The static Method elementTypeDescription
     * Gets the element type description for the element class (instance indendend).
     *
     * @return Typedescription of the element class
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily builds the description, so static callers get a non-null result even if no
        // instance has been constructed yet.
        if (ChannelLogOutputFireNotSupervisedElem.elementTypeDescription == null) {
            ChannelLogOutputFireNotSupervisedElem.createElementTypeDescription();
        }
        return ChannelLogOutputFireNotSupervisedElem.elementTypeDescription;
    }

    /**
     * Gets the super elements.
     *
     * @return Names of all super element types
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static superElements array.
        String[] arrayToReturn = new String[ChannelLogOutputFireNotSupervisedElem.superElements.length];
        System.arraycopy(ChannelLogOutputFireNotSupervisedElem.superElements,
                         0,
                         arrayToReturn,
                         0,
                         ChannelLogOutputFireNotSupervisedElem.superElements.length);
        return arrayToReturn;
    }

    //-- Child Group Methods

    /**
     * Returns the first child object of child group incidentFaultExternalAi.
     *
     * @return IncidentFaultExternalAiElem incidentFaultExternalAi[0] or null
     */
    public IncidentFaultExternalAiElem getIncidentFaultExternalAi() {
        // The group holds at most one child (created with 1, 1 above), so getSingle returns that
        // child or null when the group is empty.
        return (IncidentFaultExternalAiElem) this.featureArray.childGroupList.getSingle(
            ChannelLogOutputFireNotSupervisedElem.childGroup_incidentFaultExternalAi);
    }

    /**
     * Returns the first child object of child group incidentServiceRequestDrift.
     *
     * @return IncidentInfoServiceRequestDriftElem incidentServiceRequestDrift[0] or null
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift() {
        // Same single-child rule as incidentFaultExternalAi: returns null when the group is empty.
        return (IncidentInfoServiceRequestDriftElem) this.featureArray.childGroupList.getSingle(
            ChannelLogOutputFireNotSupervisedElem.childGroup_incidentServiceRequestDrift);
    }

    /**
     * Allows to add an child object of the type IncidentFaultExternalAiElem.
     * - An NotInConfigurationModeException is thrown, if the called Element is not in Configuration Mode<br>
     * - The ClassCastException is thrown, if the parameter doesn't correspond to the needed type for that child group.<br>
     * - The IllegalArgumentException is thrown, if the parameter has the parent attribute set already.
     *
     * @param child Object of type IncidentFaultExternalAiElem
     * @return errorCode Returns the error code
     * @throws ClassCastException             DsElementException
     * @throws IllegalArgumentException       IllegalArgument Exception
     * @throws NotInConfigurationModeException A Exception elements in not in configuration mode
     */
    public int addToIncidentFaultExternalAi(IncidentFaultExternalAiElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The group description is taken from the static type description, so its type and count
        // limits apply to the child being added.
        return this.addChild(child,
            ChannelLogOutputFireNotSupervisedElem.elementTypeDescription().getChildGroupDescription(
                ChannelLogOutputFireNotSupervisedElem.childGroup_incidentFaultExternalAi));
    }

    /**
     * Allows to remove an child object of the type IncidentFaultExternalAiElem.
     * - An NotInConfigurationModeException is thrown, if the called Element is not in Configuration Mode<br>
     * - The ClassCastException is thrown, if the parameter doesn't correspond to the needed type for that child group.<br>
     * - The IllegalArgumentException is thrown, if the parameter has the parent attribute set already.
     *
     * @param child Object of type IncidentFaultExternalAiElem
     * @return errorCode Returns the error code
     * @throws ClassCastException             DsElementException
     * @throws IllegalArgumentException       IllegalArgument Exception
     * @throws NotInConfigurationModeException A Exception elements in not in configuration mode
     */
    public int removeFromIncidentFaultExternalAi(IncidentFaultExternalAiElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Removal uses the same group description as addition, so it acts only on the
        // incidentFaultExternalAi slot.
        return this.removeChild(child,
            ChannelLogOutputFireNotSupervisedElem.elementTypeDescription().getChildGroupDescription(
                ChannelLogOutputFireNotSupervisedElem.childGroup_incidentFaultExternalAi));
    }

    /**
     * Allows to add an child object of the type IncidentInfoServiceRequestDriftElem.
     * - An NotInConfigurationModeException is thrown, if the called Element is not in Configuration Mode<br>
     * - The ClassCastException is thrown, if the parameter doesn't correspond to the needed type for that child group.<br>
     * - The IllegalArgumentException is thrown, if the parameter has the parent attribute set already.
     *
     * @param child Object of type IncidentInfoServiceRequestDriftElem
     * @return errorCode Returns the error code
     * @throws ClassCastException             DsElementException
     * @throws IllegalArgumentException       IllegalArgument Exception
     * @throws NotInConfigurationModeException A Exception elements in not in configuration mode
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Adds to the incidentServiceRequestDrift slot, using that group's description and limits.
        return this.addChild(child,
            ChannelLogOutputFireNotSupervisedElem.elementTypeDescription().getChildGroupDescription(
                ChannelLogOutputFireNotSupervisedElem.childGroup_incidentServiceRequestDrift));
    }

    /**
     * Allows to remove an child object of the type IncidentInfoServiceRequestDriftElem.
     * - An NotInConfigurationModeException is thrown, if the called Element is not in Configuration Mode<br>
     * - The ClassCastException is thrown, if the parameter doesn't correspond to the needed type for that child group.<br>
     * - The IllegalArgumentException is thrown, if the parameter has the parent attribute set already.
     *
     * @param child Object of type IncidentInfoServiceRequestDriftElem
     * @return errorCode Returns the error code
     * @throws ClassCastException             DsElementException
     * @throws IllegalArgumentException       IllegalArgument Exception
     * @throws NotInConfigurationModeException A Exception elements in not in configuration mode
     */
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Removal uses the same group description as addition, so it acts only on the
        // incidentServiceRequestDrift slot.
        return this.removeChild(child,
            ChannelLogOutputFireNotSupervisedElem.elementTypeDescription().getChildGroupDescription(
                ChannelLogOutputFireNotSupervisedElem.childGroup_incidentServiceRequestDrift));
    }

    /**
     * Nested Interface to declare the Commands at RTTI Access but not linking DsElement classes.<br>
     * <p>Following Commands can be sent to the Element: <br>
     * - Activate <br>
     * - Deactivate <br>
     * - Off <br>
     * - On <br>
     * - RemoveDevice <br>
     * - SetCustomerText <br>
     */
    public interface Commands extends ChannelLogOutputFireElem.Commands,
            DiagnosticExternalAiInterface.Commands {
    }

    // ------------------------------------------------------------
    // Static fields

    /**
     * Cached class object of DsElement.
     */
    static Class dsElementClass;
    // ------------------------------------------------------------
    // Static methods

    /**
     * Returns the class for a string representation of the class name.
     * - wraps the <code>ClassNotFoundException</code> into an <code>NoClassDefFoundError</code>
     *
     * @param className The string representation of the class name
     * @return Class The found class
     */
    static Class classForName(String className) {
        try {
            // Loads and initialises the named class with the default class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so callers building static descriptions
            // need not declare it. The message of the original exception is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
