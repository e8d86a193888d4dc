/*
 * Describes the manual evacuation voice cause group element, a concrete type that adds no
 * properties, references or child groups to CauseGroupVoiceManualElem. Its static description is
 * built once from the parent's lists, which are copied unchanged. Only the element category and
 * name differ from the parent. The constructors first chain to the protected one, which makes sure
 * the description exists. Then initArrays allocates this instance's storage, and last a map is
 * applied or a buffer is decoded.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * generated element implementation manual evacuation activation for mdgen project
 */
public class CauseGroupVoiceManualEvacuationElem extends CauseGroupVoiceManualElem {

    /**
     * The counts match the parent's because this element adds no features; they size the arrays
     * that initArrays allocates for each instance.
     */
    private final static int INT_PROPERTIES_COUNT = 13;

    private final static int LONG_PROPERTIES_COUNT = 4;

    private final static int BOOLEAN_PROPERTIES_COUNT = 3;

    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 9;

    private final static int REFERENCES_COUNT = 1;

    /**
     * Like the parent's list, but with this element's name first and CauseGroupVoiceManualElem
     * added, giving 16 entries.
     */
    private final static String[] superElements = new String[]{
            "CauseGroupVoiceManualEvacuationElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "CauseGroupElem",
            "CauseGroupVoiceCommonElem",
            "CauseGroupVoiceElem",
            "CauseGroupVoiceManualElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "QbusInterface",
            "ReferenceableInterface",
            "VoicePriorityReferenceInterface"};

    /** the type description of this element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Running super first also runs the parent's protected constructor, which builds the parent
     * description; the parent's initArrays is not called on this path.
     */
    protected CauseGroupVoiceManualEvacuationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * This class's own private initArrays runs once, after the description exists and before
     * setFields applies the map.
     */
    public CauseGroupVoiceManualEvacuationElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays are sized before decode fills this instance from the buffer.
     */
    public CauseGroupVoiceManualEvacuationElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an instance with allocated but empty feature arrays.
     */
    public CauseGroupVoiceManualEvacuationElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The first call to the parent's elementTypeDescription() below builds the parent description
     * if it does not exist yet, so this method can run before any element has been constructed.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // With no own child groups there is nothing to replace, so the lists below are plain
        // concatenations: parent length + 0 entries, in parent order.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Same three commands as the parent, repeated because the new description takes its own
        // command array.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = CauseGroupVoiceManualElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = CauseGroupVoiceManualElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceManualElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // ElementCategory.CAUSE_GROUP_VOICE_MANUAL_EVACUATION and the element name are what set
        // this description apart from its parent.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_VOICE_MANUAL_EVACUATION, "CauseGroupVoiceManualEvacuationElem", false, 45);
    }

    /**
     * Allocates this instance's arrays with the counts above; these equal the parent's counts, so
     * the sizes are the same.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Overrides the parent getter, so instances report this class's description rather than the
     * parent's.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call if needed; unlike the instance getter, it also
     * works before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Hands out a fresh copy each call, so the static array can't be altered by callers.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Adds no commands of its own.
     */
    public static interface Commands extends CauseGroupVoiceManualElem.Commands {
    }

}
