/*
 * Defines a channel element type whose configuration lives in typed slot arrays and is described
 * by one static ElementTypeDescription, built on first construction or on the first call to
 * elementTypeDescription(). createElementTypeDescription declares six properties, one reference
 * and seven child groups, then merges them into the parent type's lists, so positions used
 * elsewhere refer to the merged lists. Each public constructor first makes sure the description
 * exists, then sizes the slot arrays and fills defaults through initArrays, and only then applies
 * a map or a decoded buffer. Getters read fixed slots, the one setter persists and notifies, and
 * each add/remove pair routes a child through its child-group description.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysAuxPowerPAD5Elem extends ChannelPhysWithProxyElem {
    /**
     * Slot counts per typed array; initArrays repeats these same numbers as literals (13, 4, 6, 1,
     * 12, 9, 1), so a change to a count has to be made in both places.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    /**
     * Boolean slot positions; they match the slot argument (4 and 5) given to the
     * enableFaultSupervision and isDcRiserForHcpNac property descriptions.
     */
    protected static final int BOOLEAN_enableFaultSupervision = 4;
    protected static final int BOOLEAN_isDcRiserForHcpNac = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Object slot 11 matches the slot argument of the auxPowerMode description and is read by
     * getAuxPowerMode.
     */
    protected static final int OBJECT_auxPowerMode = 11;
    private static final int CHILD_GROUPS_COUNT = 9;
    /**
     * Child-group positions 2 to 8 match the slot argument of the seven local child-group
     * descriptions, which are appended after the parent's groups; with the count of 9 they fill
     * the top seven positions of the group list.
     */
    protected static final int childGroup_incidentFault = 2;
    protected static final int childGroup_incidentFaultDeviceLocation = 3;
    protected static final int childGroup_incidentFaultDeviceMissing = 4;
    protected static final int childGroup_incidentFaultDeviceWrongType = 5;
    protected static final int childGroup_incidentFaultNoise = 6;
    protected static final int childGroup_incidentFaultShortCircuitOrDisabledDueToOvercurrent = 7;
    protected static final int childGroup_incidentInfoSystemDeviceShortCircuitLoop = 8;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names returned by getSuperElements, starting with this type's own name.
     */
    private static final String[] superElements = new String[]{"ChannelPhysAuxPowerPAD5Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};
    /**
     * Shared by all instances and built once by createElementTypeDescription; it stays null until
     * the first constructor call or the first elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the static description if it is missing but does not call initArrays, so a caller
     * using this constructor directly must size the slot arrays itself.
     */
    protected ChannelPhysAuxPowerPAD5Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are created and given their defaults before setFields runs, so values from the map
     * are applied on top of those defaults.
     */
    public ChannelPhysAuxPowerPAD5Elem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: defaults first, then the values read from the buffer
     * overwrite them.
     */
    public ChannelPhysAuxPowerPAD5Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }

    /**
     * Yields an element holding only the defaults set by initDerivedPropertiesArrays.
     */
    public ChannelPhysAuxPowerPAD5Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the local feature lists, then merges them with the parent's: properties and
     * references through copyFeatureList with override positions, child groups by plain appending.
     */
    private static void createElementTypeDescription() {
        // Passed to copyFeatureList as overridden positions; each entry lowers the merged size by
        // one, so the property list grows by 6 - 3 = 3 and the reference list by 1 - 1 = 0.
        int[] overwrittenPropertyIndexList = new int[]{2, 3, 4};
        int[] overwrittenReferenceIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];

        try {
            // The tenth argument is the typed slot (object slot 11 here), the eleventh a running
            // per-feature number (31 to 36 for properties); the enum class is resolved once and
            // cached in auxPowerModeEnumClass, and the last argument is the default value.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("auxPowerMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 31, auxPowerModeEnumClass == null ? (auxPowerModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AuxPowerModeEnum")) : auxPowerModeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), AuxPowerModeEnum.STEADY_ON_ALWAYS);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("enableFaultSupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 32, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            // The three int properties use int slots 10, 11 and 12, which
            // initDerivedPropertiesArrays fills with 50, 30 and 445.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 33, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 34, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isDcRiserForHcpNac", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 36, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // Only the property descriptions are guarded; a failure is logged at ERROR and
            // rethrown as a new RuntimeException carrying the built message, with the original
            // exception passed only to getErrorMessage.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysAuxPowerPAD5Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysAuxPowerPAD5Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Not inside the try block, so a failure here or in the child-group lines propagates
        // without the logged message.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("logicalChannel", FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0, 0, true, 0, 38, AbstractDsElement.elementServices.getFeatureCodecReference());
        // Each child group shares the cached DsElement class object, resolved on the first use and
        // reused by the following six lines.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 41, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceLocation", FeatureCategory.CONFIG, "IncidentFaultDeviceLocationElem", true, 1, 1, false, 3, 42, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceMissing", FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1, false, 4, 43, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceWrongType", FeatureCategory.CONFIG, "IncidentFaultDeviceWrongTypeElem", true, 1, 1, false, 5, 44, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultNoise", FeatureCategory.CONFIG, "IncidentFaultNoiseElem", true, 1, 1, false, 6, 45, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultShortCircuitOrDisabledDueToOvercurrent", FeatureCategory.CONFIG, "IncidentFaultShortCircuitOrDisabledDueToOvercurrentElem", true, 1, 1, false, 7, 46, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop", FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1, false, 8, 47, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The only command registered for this type.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count + 6 - 3; for example, a parent with 31 properties gives 34
        // entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray receives an array of exactly the merged size, so the cast to
        // PropertyDescription[] holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        // Child groups are never overridden: the parent's groups come first and the seven local
        // ones follow in the order built above.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so elementTypeDescription stays null until every step before it has
        // succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysAuxPowerPAD5Elem", false, 50);
    }

    /**
     * Sizes each typed array to its slot count and creates the child-group and reference lists,
     * then fills defaults.
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[13];
        this.featureArray.longProperties = new long[4];
        this.featureArray.booleanProperties = new boolean[6];
        this.featureArray.byteProperties = new byte[1];
        this.featureArray.objectProperties = new Object[12];
        this.featureArray.childGroupList = this.createList(9);
        this.featureArray.referenceList = this.createList(1);
        // Defaults are written last so they land in the freshly created arrays.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent first so parent defaults are set, then writes this type's own slots, which
     * overwrite any parent value at the same position.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Fault supervision starts enabled and isDcRiserForHcpNac starts disabled.
        this.featureArray.booleanProperties[4] = true;
        this.featureArray.booleanProperties[5] = false;
        // Defaults for the int slots of hwAddress, hwCategory and hwType in that order.
        this.featureArray.intProperties[10] = 50;
        this.featureArray.intProperties[11] = 30;
        this.featureArray.intProperties[12] = 445;
    }

    /**
     * Returns the static field directly and does not build it; the constructors ensure it exists
     * for every instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor used by the add/remove methods; it builds the description on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy so a caller cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Object slot 11 is not set by initArrays, so this returns null until setFields, decode or
     * other code writes it.
     */
    public AuxPowerModeEnum getAuxPowerMode() {
        return (AuxPowerModeEnum)this.featureArray.objectProperties[OBJECT_auxPowerMode];
    }

    public boolean getEnableFaultSupervision() {
        return this.featureArray.booleanProperties[BOOLEAN_enableFaultSupervision];
    }

    public boolean getIsDcRiserForHcpNac() {
        return this.featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac];
    }

    /**
     * Locks on this element; an unchanged value returns true without persisting or notifying.
     */
    public final boolean setIsDcRiserForHcpNac(boolean value) {
        synchronized(this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac]) {
                // The slot is updated before persisting, so when false is returned the array
                // already holds the new value and no watcher has been notified.
                this.featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac] = value;
                // Reads the description at position 33 of the merged property list and passes the
                // same position to storePersistentValue.
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[33], 33)) {
                    return false;
                } else {
                    // Watchers are notified only after the value has been stored successfully.
                    this.notifyElementWatches();
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Each child getter fetches the single element at its group position and casts it to the type
     * that group was declared with.
     */
    public IncidentFaultElem getIncidentFault() {
        return (IncidentFaultElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    public IncidentFaultDeviceLocationElem getIncidentFaultDeviceLocation() {
        return (IncidentFaultDeviceLocationElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceLocation);
    }

    public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing() {
        return (IncidentFaultDeviceMissingElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceMissing);
    }

    public IncidentFaultDeviceWrongTypeElem getIncidentFaultDeviceWrongType() {
        return (IncidentFaultDeviceWrongTypeElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceWrongType);
    }

    public IncidentFaultNoiseElem getIncidentFaultNoise() {
        return (IncidentFaultNoiseElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFaultNoise);
    }

    public IncidentFaultShortCircuitOrDisabledDueToOvercurrentElem getIncidentFaultShortCircuitOrDisabledDueToOvercurrent() {
        return (IncidentFaultShortCircuitOrDisabledDueToOvercurrentElem)this.featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuitOrDisabledDueToOvercurrent);
    }

    public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop() {
        return (IncidentInfoSystemDeviceShortCircuitLoopElem)this.featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemDeviceShortCircuitLoop);
    }

    /**
     * Looks up the group's description through the static accessor and lets addChild do the work;
     * its int result and the declared exceptions come from addChild.
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Mirrors addToIncidentFault through removeChild with the same group description.
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    public int addToIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
    }

    public int removeFromIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
    }

    public int addToIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }

    public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }

    public int addToIncidentFaultDeviceWrongType(IncidentFaultDeviceWrongTypeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWrongType));
    }

    public int removeFromIncidentFaultDeviceWrongType(IncidentFaultDeviceWrongTypeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWrongType));
    }

    public int addToIncidentFaultNoise(IncidentFaultNoiseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
    }

    public int removeFromIncidentFaultNoise(IncidentFaultNoiseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
    }

    public int addToIncidentFaultShortCircuitOrDisabledDueToOvercurrent(IncidentFaultShortCircuitOrDisabledDueToOvercurrentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitOrDisabledDueToOvercurrent));
    }

    public int removeFromIncidentFaultShortCircuitOrDisabledDueToOvercurrent(IncidentFaultShortCircuitOrDisabledDueToOvercurrentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitOrDisabledDueToOvercurrent));
    }

    public int addToIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }

    public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }

    /**
     * Resolves a class by name for the lazy class caches used in createElementTypeDescription.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so callers need no throws clause; only the
            // message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Lazily resolved class objects used by createElementTypeDescription
    static Class auxPowerModeEnumClass;
    /**
     * Null until first resolved inside createElementTypeDescription, then reused by every
     * child-group description.
     */
    static Class dsElementClass;

    /**
     * Adds no commands of its own beyond those inherited from the parent's Commands.
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands {
    }
}
