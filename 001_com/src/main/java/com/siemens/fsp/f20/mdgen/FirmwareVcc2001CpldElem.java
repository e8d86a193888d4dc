/*
 * Defines a firmware element type that extends FirmwareVoiceElem with hardware and firmware
 * version data and four single-child incident groups. The shared, class-wide type description is
 * built lazily on first construction or first elementTypeDescription() call, by merging the parent
 * description's properties, references and child groups with this type's own. Each instance keeps
 * its values in featureArray slots: the public constructors first run the protected one, which
 * makes sure the description exists, then call initArrays to size and default the slots, and only
 * then fill them from a map or a decode buffer. Setters persist changed values through
 * storePersistentValue and then notify element watches; child accessors and add/remove calls go
 * through the child group slots and descriptions.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class FirmwareVcc2001CpldElem extends FirmwareVoiceElem implements FirmwareUpdateVoiceInterface {

    /**
     * The counts size the featureArray arrays in initArrays, and the slot constants must stay
     * below them: int slot 13 is the last of 14, object slots 11 and 12 are the last two of 13,
     * and child group slots 2 to 5 are the last four of 6.
     */
    private static final int INT_PROPERTIES_COUNT = 14;
    protected static final int INT_hwVersion = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_fwVersion = 11;
    protected static final int OBJECT_hwName = 12;
    private static final int CHILD_GROUPS_COUNT = 6;
    protected static final int childGroup_incidentFault = 2;
    protected static final int childGroup_incidentFWUpdateInProgress = 3;
    protected static final int childGroup_incidentIncompatibleFirmware = 4;
    protected static final int childGroup_incidentMissingModule = 5;

    /**
     * Type names this element reports as its own and inherited types; getSuperElements hands out
     * copies, so this array is never exposed.
     */
    private static final String[] superElements = {"FirmwareVcc2001CpldElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateVoiceInterface", "FirmwareVersionInterface", "FirmwareVoiceElem", "QbusInterface", "ReferenceableInterface"};
    /**
     * Shared by every instance and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Only ensures the shared description exists; it allocates no feature arrays, so every public
     * constructor follows it with initArrays.
     */
    protected FirmwareVcc2001CpldElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays has to run before setFields, because setFields writes into the freshly sized and
     * defaulted slot arrays.
     */
    public FirmwareVcc2001CpldElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: slots are sized and defaulted first, then decode
     * overwrites them from the buffer.
     */
    public FirmwareVcc2001CpldElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every slot at the defaults written by initDerivedPropertiesArrays.
     */
    public FirmwareVcc2001CpldElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds seven own property descriptions, no references and four child group descriptions,
     * then appends them to the parent type's lists. In every own description the ninth argument
     * equals the featureArray slot this class uses for that value, for example 11 for fwVersion,
     * 12 for hwName and 13 for hwVersion.
     */
    private static void createElementTypeDescription() {
        // Four of the seven own properties are counted as replacing parent entries, so the merged
        // property list is only three longer than the parent's.
        int[] overwrittenPropertyIndexList = {0, 2, 3, 5};
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        propertyList = new PropertyDescription[7];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[4];

        // Failures while creating property descriptions are logged and rethrown as a
        // RuntimeException carrying the built message; the child group creation below is outside
        // this block and is not logged here.
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The Version class is looked up only once and cached in versionClass; the default
            // value is created from "0.0.0".
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 30, versionClass == null ? (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")) : versionClass, AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

        } catch (java.lang.RuntimeException e) {
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"FirmwareVcc2001CpldElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "FirmwareVcc2001CpldElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // initialize the child group descriptions
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 38, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Each child group's slot argument, 2 to 5, equals the matching childGroup_ constant that
        // the getters and add/remove methods use.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFWUpdateInProgress", FeatureCategory.CONFIG, "IncidentFaultFWUpdateInProgressElem", true, 1, 1, false, 3, 39, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, 4, 40, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentMissingModule", FeatureCategory.CONFIG, "IncidentFaultSystemModuleMissingElem", true, 1, 1, false, 5, 41, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The two commands this element type offers are recorded in the description.
        CommandInfo[] commandInfos = new CommandInfo[]
            {CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};
        // merge the properties, references and childgroups of the super element with the own ones
        // get feature arrays from the direct super element description
        PropertyDescription[] fatherProperties = FirmwareVoiceElem.elementTypeDescription().getPropertyList();
        // Size worked example: with a parent list of N entries, N + 7 - 4 gives N + 3 merged
        // entries; the same size is passed to toArray so the list fills the array exactly.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = FirmwareVoiceElem.elementTypeDescription().getReferenceList();
        // Own references come after the parent's; since this type defines none, the merged array
        // has the same entries as the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FirmwareVoiceElem.elementTypeDescription().getChildGroupList();
        // Parent child groups come first and this type's four groups follow them in declaration
        // order.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // create the element type description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.FIRMWARE, "FirmwareVcc2001CpldElem", false, 44);
    }


    /**
     * Replaces the slot arrays with ones sized for this type, then writes defaults; the child
     * group list gets six slots.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults are written first, so the assignments below win for int slots 0, 4, 5,
     * 6 and 13, which belong to address, hwAddress, hwCategory, hwType and hwVersion.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[13] = 0;
        featureArray.intProperties[0] = 2;
        featureArray.intProperties[4] = 111;
        featureArray.intProperties[5] = 25;
        featureArray.intProperties[6] = 2;
    }

    /**
     * Reads the shared static field directly; it is non-null after any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Creates the description on first use, so it also works before any instance exists; the add
     * and remove methods call it for their child group descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy on each call so callers cannot change the shared array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Casts the object held in slot 11; the value comes from the setter, the map or decoding.
     */
    public com.siemens.fsp.epos.tl.Version getFwVersion() {
        return (com.siemens.fsp.epos.tl.Version) featureArray.objectProperties[OBJECT_fwVersion];
    }

    public java.lang.String getHwName() {
        return (java.lang.String) featureArray.objectProperties[OBJECT_hwName];
    }

    /**
     * Reads int slot 13, which initDerivedPropertiesArrays sets to 0 by default.
     */
    public int getHwVersion() {
        return featureArray.intProperties[INT_hwVersion];
    }

    /**
     * Under the instance lock, an equal value returns true without persisting or notifying. A
     * changed value is written, then persisted through the merged property description at index
     * 29; if persisting fails it returns false, the new value stays in the slot and watches are
     * not notified. A null value throws NullPointerException from the equals call.
     */
    public final boolean setFwVersion(com.siemens.fsp.epos.tl.Version value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[29], 29)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Same flow as setFwVersion for object slot 12, persisted through the merged property entry at
     * index 30; an empty string compared with a different stored string counts as a change.
     */
    public final boolean setHwName(java.lang.String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Same flow for int slot 13, comparing with != and persisting through the merged property
     * entry at index 31.
     */
    public final boolean setHwVersion(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Each child getter returns the single child held in its group slot, cast to that group's
     * element class.
     */
    public IncidentFaultElem getIncidentFault() {
        return (IncidentFaultElem) (featureArray.childGroupList.getSingle(childGroup_incidentFault));
    }

    public IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress() {
        return (IncidentFaultFWUpdateInProgressElem) (featureArray.childGroupList.getSingle(childGroup_incidentFWUpdateInProgress));
    }

    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
        return (IncidentFaultFirmwareIncompatibleElem) (featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware));
    }

    public IncidentFaultSystemModuleMissingElem getIncidentMissingModule() {
        return (IncidentFaultSystemModuleMissingElem) (featureArray.childGroupList.getSingle(childGroup_incidentMissingModule));
    }

    /**
     * Delegates to addChild with the description for slot 2 and returns its int result; the
     * declared exceptions come from addChild, including NotInConfigurationModeException.
     */
    public int addToIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Mirror of addToIncidentFault, delegating to removeChild with the same group description.
     */
    public int removeFromIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Each remaining add/remove pair follows the same pattern for its own group slot, 3, 4 or 5.
     */
    public int addToIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }

    public int removeFromIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }

    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    public int addToIncidentMissingModule(IncidentFaultSystemModuleMissingElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
    }

    public int removeFromIncidentMissingModule(IncidentFaultSystemModuleMissingElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
    }

    /**
     * Combines the command sets of both the update interface and the parent element under one
     * type.
     */
    public interface Commands extends FirmwareUpdateVoiceInterface.Commands, FirmwareVoiceElem.Commands {
    }

    /**
     * Class objects cached by createElementTypeDescription on first use, so each is looked up at
     * most once while non-null.
     */
    static Class versionClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
     * can sit inside the conditional expressions above without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
