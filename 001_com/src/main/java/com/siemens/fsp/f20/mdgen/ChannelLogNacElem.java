/*
 * Describes a fire-discipline element of category SOUNDER_NAC and gives typed access to its four
 * incident-fault child groups. One static ElementTypeDescription is built lazily, on first
 * construction or first call to elementTypeDescription(). It takes the ChannelLogNacCommonElem
 * description, overrides one reference, appends four child groups and adds a nine-entry command
 * table. Each instance sizes its feature arrays from the *_COUNT constants, then fills them from a
 * property map or a DecodeData buffer, or leaves them empty. The get, add and remove methods
 * address groups by the childGroup_* indices, which are also passed into the child group
 * descriptions.
 */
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

public class ChannelLogNacElem extends ChannelLogNacCommonElem
{
    /**
     * Type names reported by getSuperElements, starting with this type itself; callers only ever
     * receive a copy.
     */
    private static final String[] superElements =
    { "ChannelLogNacElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInterface",
    "ChannelLogNacCommonElem",
    "ChannelLogSounderAaElem",
    "ChannelLogSounderElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "ReferencableLogicalChannelInterface",
    "ReferenceableInterface",
    "ReportControlEffectActivationInterface" };

    /**
     * Slot counts used by initArrays; createElementTypeDescription adds no properties of its own,
     * so the property slots serve features taken from the parent description.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * Twenty child group slots; the four local groups use indices 16 to 19, the top four.
     */
    private static final int CHILD_GROUPS_COUNT = 20;

    /**
     * Slot index in featureArray.childGroupList, also passed to the matching ChildGroupDescription
     * so the getters and addChild/removeChild refer to the same slot.
     */
    protected static final int childGroup_incidentFaultOpenLine = 16;

    protected static final int childGroup_incidentFaultOvercurrent = 17;

    protected static final int childGroup_incidentFaultPowerLoss = 18;

    protected static final int childGroup_incidentFaultShortCircuit = 19;

    /**
     * One reference slot; the merged reference list keeps the parent's length because
     * physicalChannel replaces the parent's entry at index 0 instead of being appended.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Shared by all instances; stays null until createElementTypeDescription completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class for DsElement, loaded on its first use in createElementTypeDescription through
     * loadClass.
     */
    static Class dsElementClass;

    protected ChannelLogNacElem(
            DsElementInitializerObject dsElementInitializerObject)
    {

        super(dsElementInitializerObject);
        // Creating the description here means it exists before any instance method runs;
        // getElementTypeDescription returns the field with no null check.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }

    public ChannelLogNacElem(Map propertiesAndReferences)
            throws QuickletException
    {
        // dsElementInitializerObject is used in this(...) before the object exists, so it must be
        // a static field of a superclass. initArrays runs before setFields so the sized arrays are
        // in place before the map is applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogNacElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor, but the values are read from the buffer by decode.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogNacElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        // Property arrays keep Java defaults: 0, false and null.
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // init reference indices used for overwritten features

        int[] overwrittenReferenceIndexList =
        { 0 };

        // create local lists for properties, references and child groups

        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription referenceList[] = new ReferenceDescription[REFERENCES_COUNT];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

        // Replaces the parent's reference at index 0, as listed in overwrittenReferenceIndexList.
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel", FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface", true, true, false,
                "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 40,
                elementServices.getFeatureCodecReference());
        // Each group gets its childGroup_* slot index; the conditional expression loads DsElement
        // on the first call and reuses the cached class on the other three.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFaultOpenLine", FeatureCategory.CONFIG,
                "IncidentFaultOpenLineElem", true, 1, 1, false,
                childGroup_incidentFaultOpenLine, 57,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentFaultOvercurrent", FeatureCategory.CONFIG,
                "IncidentFaultOvercurrentElem", true, 1, 1, false,
                childGroup_incidentFaultOvercurrent, 58,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentFaultPowerLoss", FeatureCategory.CONFIG,
                "IncidentFaultPowerLossElem", true, 1, 1, false,
                childGroup_incidentFaultPowerLoss, 59,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentFaultShortCircuit", FeatureCategory.CONFIG,
                "IncidentFaultShortCircuitElem", true, 1, 1, false,
                childGroup_incidentFaultShortCircuit, 60,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        // create local command table
        CommandInfo[] commandInfos =
        { CommandPoolImpl.rqActivatePrio1, CommandPoolImpl.rqActivatePrio2,
                CommandPoolImpl.rqActivatePrio3,
                CommandPoolImpl.rqActivatePrio321,
                CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText };

        // merge properties of local lists with properties of super elements
        PropertyDescription[] fatherProperties = ChannelLogNacCommonElem.elementTypeDescription()
                .getPropertyList();
        // The local property list is empty, so the merged array holds exactly the parent's
        // properties.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        // merge references of local lists with reference of super elements
        ReferenceDescription[] fatherReferences = ChannelLogNacCommonElem.elementTypeDescription()
                .getReferenceList();
        // Expected size is parent count plus local count minus overwritten count, since an
        // overwritten entry replaces one instead of adding one; with a parent list of 1 entry this
        // gives 1 + 1 - 1 = 1, matching REFERENCES_COUNT.
        List newReferences = copyFeatureList(fatherReferences, referenceList,
                overwrittenReferenceIndexList, fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length);

        // toArray receives an array of that size and ReferenceDescription type, so the returned
        // array has that runtime type and the cast succeeds.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        // merge child groups of local lists with child group of super elements
        ChildGroupDescription[] fatherChildGroups = ChannelLogNacCommonElem.elementTypeDescription()
                .getChildGroupList();
        // Local groups go after the parent's, so their positions in the merged list follow every
        // parent group.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Assigned as the last step, so the field stays null until every list is built; if an
        // earlier step throws, it stays null and the next call builds again.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC,
                "ChannelLogNacElem", false, 63);

    }

    /**
     * Replaces whatever arrays featureArray held with new ones sized for this type, so it must run
     * before any values are set.
     */
    private void initArrays()
    {
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand; the add and remove methods call it
     * instead of reading the field.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // A fresh copy, so a caller changing the returned array cannot alter the shared static
        // one.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public IncidentFaultOpenLineElem getIncidentFaultOpenLine()
    {
        // The cast assumes the slot holds an IncidentFaultOpenLineElem; the other three getters
        // follow the same pattern with their own indices.
        return (IncidentFaultOpenLineElem) this.featureArray.childGroupList
                .getSingle(childGroup_incidentFaultOpenLine);
    }

    public IncidentFaultOvercurrentElem getIncidentFaultOvercurrent()
    {
        return (IncidentFaultOvercurrentElem) this.featureArray.childGroupList
                .getSingle(childGroup_incidentFaultOvercurrent);
    }

    public IncidentFaultPowerLossElem getIncidentFaultPowerLoss()
    {
        return (IncidentFaultPowerLossElem) this.featureArray.childGroupList
                .getSingle(childGroup_incidentFaultPowerLoss);
    }

    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit()
    {
        return (IncidentFaultShortCircuitElem) this.featureArray.childGroupList
                .getSingle(childGroup_incidentFaultShortCircuit);
    }

    public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // The group description is looked up by the same slot index, so addChild works on the
        // group this getter reads; elementTypeDescription() makes sure the description exists.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }

    public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Mirror of addToIncidentFaultOpenLine, using the same group description for removal.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }

    public int addToIncidentFaultOvercurrent(IncidentFaultOvercurrentElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Same pattern as addToIncidentFaultOpenLine, for slot 17.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultOvercurrent));
    }

    public int removeFromIncidentFaultOvercurrent(
            IncidentFaultOvercurrentElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultOvercurrent));
    }

    public int addToIncidentFaultPowerLoss(IncidentFaultPowerLossElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Same pattern, for slot 18.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultPowerLoss));
    }

    public int removeFromIncidentFaultPowerLoss(
            IncidentFaultPowerLossElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultPowerLoss));
    }

    public int addToIncidentFaultShortCircuit(
            IncidentFaultShortCircuitElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        // Same pattern, for slot 19.
        return addChild(
                child,
                elementTypeDescription()
                        .getChildGroupDescription(
                                childGroup_incidentFaultShortCircuit));
    }

    public int removeFromIncidentFaultShortCircuit(
            IncidentFaultShortCircuitElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(
                child,
                elementTypeDescription()
                        .getChildGroupDescription(
                                childGroup_incidentFaultShortCircuit));
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
     * message, so the inline calls in createElementTypeDescription need no try block.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares no members of its own; it only exposes the parent's Commands under this type's
     * name.
     */
    public interface Commands extends ChannelLogNacCommonElem.Commands
    {
    }

}
