/*
 * Describes another interactive device element type. A single type description, built on first
 * need and shared by every instance, merges the parent DeviceInteractiveElem description with an
 * overriding hwType property and six extra child groups: fault and info incidents, an output
 * channel and a radio channel. Public constructors pass through the protected one, which ensures
 * that description exists, then size the per-instance feature arrays and optionally fill them from
 * a property map or a decode buffer. Each of the six groups has a typed getter plus add and remove
 * methods, keyed by the childGroup_ constants for slots 2 to 7.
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

public class DeviceInteractiveDCW1151Elem extends DeviceInteractiveElem {
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; each new instance gets
     * exactly this many slots of each kind.
     */
    private static final int INT_PROPERTIES_COUNT = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * Eight child group slots, 0 to 7, per instance; the six groups declared in this class use
     * slots 2 through 7.
     */
    private static final int CHILD_GROUPS_COUNT = 8;
    /**
     * Slot constants used by the getters and the add and remove methods; by name they follow the
     * order of childGroupList in createElementTypeDescription, entry 0 at slot 2 up to entry 5 at
     * slot 7.
     */
    protected static final int childGroup_incidentFatalFault = 2;
    protected static final int childGroup_incidentFaultDeviceMissing = 3;
    protected static final int childGroup_incidentInfoSystemDeviceShortCircuitLoop = 4;
    protected static final int childGroup_incidentServiceRequestDrift = 5;
    protected static final int childGroup_outputChannel = 6;
    protected static final int childGroup_radioChannel = 7;
    /**
     * Name of this type followed by the type and interface names it is listed under; only copies
     * leave through getSuperElements.
     */
    private static final String[] superElements = {
         "DeviceInteractiveDCW1151Elem",
         "ApplicationObjectInterface",
         "BACnetIntrinsicReportingInterface",
         "BACnetLifeSafetyInterface" ,
         "BACnetLifeSafetyZoneInterface",
         "BACnetStructuredViewInterface",
         "ConfigurationAppendixableInterface",
         "CustomerTextDerivableInterface",
         "DeviceElem",
         "DeviceInteractiveElem",
         "DeviceInterface",
         "EposElement",
         "ExchangeDateInterface",
         "FC20Element",
         "PhysicalElemInterface",
         "QbusInterface",
         "ReferenceableInterface"
    };
    /**
     * Base constructor for every public constructor; it builds the shared type description when
     * nothing has built it yet, so getElementTypeDescription never needs its own null check on an
     * instance.
     */
    protected DeviceInteractiveDCW1151Elem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    /**
     * initArrays runs before setFields, so the map's values are applied on top of the defaults,
     * including the value written to int slot 7.
     */
    public DeviceInteractiveDCW1151Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Allocates and applies defaults first, then fills the arrays from the encoded buffer through
     * decode.
     */
    public DeviceInteractiveDCW1151Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    /**
     * Creates an element carrying only the defaults from initArrays.
     */
    public DeviceInteractiveDCW1151Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    /**
     * One description for all instances; null until createElementTypeDescription finishes without
     * error.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Merges this type's own features with the parent's: properties through copyFeatureList, while
     * references and child groups are built by placing own entries after the parent's.
     */
    private static void createElementTypeDescription() {
        // With index 0 marked as overwritten, the merged property list keeps the parent's length:
        // N parent properties give N + 1 - 1 = N entries.
        final int[] overwrittenPropertyIndexList = {0};
        PropertyDescription[] propertyList = new PropertyDescription[1];
        // No own references, so the merged reference list is just the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Six own child groups, matching slots 2 to 7 of the instance child group list.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
        // If describing hwType fails, the error is logged at ERROR level and rethrown before the
        // static field is set.
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, elementServices.getFeatureCodecInt(), null);
        } catch(final RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceInteractiveDCW1151Elem"}, e);
            log.logp(Level.ERROR, "DeviceInteractiveDCW1151Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // All six groups are created with the same flags; only the group name, the element type
        // name and the two trailing numbers differ. The first of these calls resolves
        // dsElementClass and the other five reuse it.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentFatalFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 46, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("incidentFaultDeviceMissing", FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1, false, 3, 47, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop", FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1, false, 4, 48, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("incidentServiceRequestDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestDriftElem", true, 1, 1, false, 5, 49, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("outputChannel", FeatureCategory.CONFIG, "ChannelPhysOutputInteractiveElem", true, 1, 1, false, 6, 50, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription("radioChannel", FeatureCategory.CONFIG, "ChannelPhysRadioInteractiveElem", true, 1, 1, false, 7, 51, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
        // The commands registered for this type, passed into the final description.
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText};
        final PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription().getPropertyList();
        // The size expression appears twice, here and for the toArray target below; the two must
        // stay equal.
        final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Parent references come first, followed by own ones, of which there are none.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their positions; the six own groups follow in the order of
        // childGroupList.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned only after every step above succeeded, so a failure leaves the field null and
        // the next call to elementTypeDescription rebuilds it.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList ,commandInfos, Discipline.FIRE ,ElementCategory.DEVICE_OTHER,"DeviceInteractiveDCW1151Elem", false, 56);
    }
    /**
     * Gives each feature array fresh, zeroed storage of this type's sizes, then writes the derived
     * defaults.
     */
    private void initArrays(){
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    /**
     * Parent defaults first, then int slot 7 is set to 105, so this type's value replaces the
     * parent's.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[7] = 105; 
    }
    /**
     * Returns the shared static description, which the base constructor guarantees exists for any
     * instance.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }
    /**
     * Static entry point that builds the description on first call; every add and remove method
     * below looks up its group description through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Hands out a new copy each time so the shared static array cannot be changed from outside.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    /**
     * Reads the single child in slot 2 and casts it to IncidentFaultElem; an element of another
     * type stored there raises ClassCastException.
     */
    public IncidentFaultElem getIncidentFatalFault(){
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
    }
    /**
     * Same lookup for slot 3, cast to IncidentFaultDeviceMissingElem.
     */
    public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing(){
        return (IncidentFaultDeviceMissingElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceMissing);
    }
    /**
     * Same lookup for slot 4, cast to IncidentInfoSystemDeviceShortCircuitLoopElem.
     */
    public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop(){
        return (IncidentInfoSystemDeviceShortCircuitLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemDeviceShortCircuitLoop);
    }
    /**
     * Same lookup for slot 5; the group is named incidentServiceRequestDrift while its element
     * type is IncidentInfoServiceRequestDriftElem.
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift(){
        return (IncidentInfoServiceRequestDriftElem)featureArray.childGroupList.getSingle(childGroup_incidentServiceRequestDrift);
    }
    /**
     * Same lookup for slot 6, cast to ChannelPhysOutputInteractiveElem.
     */
    public ChannelPhysOutputInteractiveElem getOutputChannel(){
        return (ChannelPhysOutputInteractiveElem)featureArray.childGroupList.getSingle(childGroup_outputChannel);
    }
    /**
     * Same lookup for slot 7, the last child group slot, cast to ChannelPhysRadioInteractiveElem.
     */
    public ChannelPhysRadioInteractiveElem getRadioChannel(){
        return (ChannelPhysRadioInteractiveElem)featureArray.childGroupList.getSingle(childGroup_radioChannel);
    }
    /**
     * Adds the child under the incidentFatalFault group description and returns addChild's result;
     * the parameter type matches the group's element type IncidentFaultElem, and the declared
     * exceptions come from addChild.
     */
    public int addToIncidentFatalFault(IncidentFaultElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }
    /**
     * Removes the child from the same group description as addToIncidentFatalFault and returns
     * removeChild's result.
     */
    public int removeFromIncidentFatalFault(IncidentFaultElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }
    /**
     * Add and remove pair for slot 3, following the same pattern as the incidentFatalFault pair.
     */
    public int addToIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }
    public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }
    /**
     * Add and remove pair for slot 4, with the short circuit loop incident as the child type.
     */
    public int addToIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }
    public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }
    /**
     * Add and remove pair for slot 5; it uses the group description created as
     * incidentServiceRequestDrift.
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    /**
     * Add and remove pair for slot 6, the output channel group.
     */
    public int addToOutputChannel(ChannelPhysOutputInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputChannel));
    }
    public int removeFromOutputChannel(ChannelPhysOutputInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputChannel));
    }
    /**
     * Add and remove pair for slot 7, the radio channel group.
     */
    public int addToRadioChannel(ChannelPhysRadioInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_radioChannel));
    }
    public int removeFromRadioChannel(ChannelPhysRadioInteractiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_radioChannel));
    }
    // DsElement class, resolved on first use and cached
    static Class dsElementClass;
    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, so the lookup can be
     * used inline where dsElementClass is first filled.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);  
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares no commands beyond DeviceInteractiveElem.Commands.
     */
    public interface Commands extends DeviceInteractiveElem.Commands{
    }
}
