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

import java.util.Map;

public class ChannelLogInputDischargedElem extends ChannelLogInputXC10Elem  {

    /**
     * Sizes the per-instance int slot array; covers slots this class inherits as well as its own,
     * since initArrays replaces the array the parent set up.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Sixteen slots: indexes 0 to 12 belong to inherited child groups, and 13, 14 and 15 are the
     * three groups added here.
     */
    private static final int CHILD_GROUPS_COUNT = 16;

    /**
     * CodecName: incidentDetectorTest
     */
    protected static final int childGroup_incidentDetectorTest = 13;

    /**
     * CodecName: incidentTestActive
     */
    protected static final int childGroup_incidentTestActive = 14;

    /**
     * CodecName: incidentWalkTest
     */
    protected static final int childGroup_incidentWalkTest = 15;

    /**
     * One reference slot; this class adds no references of its own, so the slot serves the
     * inherited reference list.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names this type and every type it derives from; getSuperElements hands out a copy so callers
     * cannot alter this shared array.
     */
    private static final String[] superElements = {
        "ChannelLogInputDischargedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInputElem",
        "ChannelLogInputXC10Elem",
        "ChannelLogInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "TestReportInterface",
    };

    /**
     * Built lazily once per class and shared by all instances; createElementTypeDescription fills
     * it from the parent description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;

    /**
     * Every public constructor funnels through here so the shared type description exists before
     * initArrays or decode touch the child group slots.
     */
    protected ChannelLogInputDischargedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Builds the element from a map of property and reference values; the arrays must be sized
     * before setFields writes into them.
     */
    public ChannelLogInputDischargedElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds the element from encoded data; decode fills slots by index, so initArrays has to run
     * first.
     */
    public ChannelLogInputDischargedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogInputDischargedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this class's description by appending its own features to those of
     * ChannelLogInputXC10Elem; parent entries keep their positions, so inherited indexes stay
     * valid.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription[] propertyList = new PropertyDescription[0];

        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Three new child groups, each holding exactly one element (min 1, max 1); their slot
        // indexes 13 to 15 match the childGroup_ constants.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // The cached DsElement class is looked up on first use and reused by the later entries.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentDetectorTest",
            FeatureCategory.CONFIG,
            "IncidentTestModeDetectorElem",
            true,
            1,
            1,
            false,
            13,
            46,
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentTestActive",
            FeatureCategory.CONFIG,
            "IncidentTestActivationElem",
            true,
            1,
            1,
            false,
            14,
            47,
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentWalkTest",
            FeatureCategory.CONFIG,
            "IncidentTestModeWalkElem",
            true,
            1,
            1,
            false,
            15,
            48,
            (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };

        // Nothing new is added to the property list, so the merged list equals the parent's, with
        // the parent entries first.
        PropertyDescription[] temp = ChannelLogInputXC10Elem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[temp.length + propertyList.length];
        System.arraycopy(temp, 0, newPropertyList, 0, temp.length);
        System.arraycopy(propertyList, 0, newPropertyList, temp.length, propertyList.length);

        ReferenceDescription[] temp1 = ChannelLogInputXC10Elem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[temp1.length + referenceList.length];
        System.arraycopy(temp1, 0, newReferenceList, 0, temp1.length);
        System.arraycopy(referenceList, 0, newReferenceList, temp1.length, referenceList.length);

        // Parent child groups come first and the three new ones are appended, e.g. 13 inherited +
        // 3 = 16, which is CHILD_GROUPS_COUNT.
        ChildGroupDescription[] temp2 = ChannelLogInputXC10Elem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[temp2.length + childGroupList.length];
        System.arraycopy(temp2, 0, newChildGroupList, 0, temp2.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, temp2.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.INPUT_EXT,
            "ChannelLogInputDischargedElem",
            false,
            52);
    }

    /**
     * Replaces the feature arrays with sizes for this type; the derived-property arrays are set up
     * last, after the main arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Instance view of the shared description; the constructor has already built it, so the value
     * is never null here.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access point used by subclasses when they extend this description; it builds the
     * description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * returns the child group <b>incidentDetectorTest</b> of this element<br>
     * @return IncidentTestModeDetectorElem the element found in this child group.
     */
    public IncidentTestModeDetectorElem getIncidentDetectorTest() {
        // getSingle takes the slot index; the cast holds because the group only accepts
        // IncidentTestModeDetectorElem.
        return (IncidentTestModeDetectorElem)featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
    }

    /**
     * returns the child group <b>incidentTestActive</b> of this element<br>
     * @return IncidentTestActivationElem the element found in this child group.
     */
    public IncidentTestActivationElem getIncidentTestActive() {
        return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActive);
    }

    /**
     * returns the child group <b>incidentWalkTest</b> of this element<br>
     * @return IncidentTestModeWalkElem the element found in this child group.
     */
    public IncidentTestModeWalkElem getIncidentWalkTest() {
        return (IncidentTestModeWalkElem)featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
    }

    /**
     * Tries to append the given element to the child group <b>incidentDetectorTest</b> of this element.<br>
     * Any derivation of the  IncidentTestModeDetectorElem is allowed.
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int addToIncidentDetectorTest(IncidentTestModeDetectorElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up by slot index, so the constant and the description's
        // index must agree.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * Tries to remove the given element from the child group <b>incidentDetectorTest</b> of this element.<br>
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int removeFromIncidentDetectorTest(IncidentTestModeDetectorElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * Tries to append the given element to the child group <b>incidentTestActive</b> of this element.<br>
     * Any derivation of the  IncidentTestActivationElem is allowed.
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int addToIncidentTestActive(IncidentTestActivationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
    }

    /**
     * Tries to remove the given element from the child group <b>incidentTestActive</b> of this element.<br>
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int removeFromIncidentTestActive(IncidentTestActivationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
    }

    /**
     * Tries to append the given element to the child group <b>incidentWalkTest</b> of this element.<br>
     * Any derivation of the  IncidentTestModeWalkElem is allowed.
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int addToIncidentWalkTest(IncidentTestModeWalkElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * Tries to remove the given element from the child group <b>incidentWalkTest</b> of this element.<br>
     * @return an error code
     * @throws [NotInConfigurationModeException] if the child group can not be modified.
     */
    public int removeFromIncidentWalkTest(IncidentTestModeWalkElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * The Interface Commands.
     */
    public interface Commands extends ChannelLogInputXC10Elem.Commands {
        }

    // Loads a class by name for the cached class reference.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
