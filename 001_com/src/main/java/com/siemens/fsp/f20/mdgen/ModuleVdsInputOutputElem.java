package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Represents the logical element module_VDS_Input_Output in the component-model.
 */
public class ModuleVdsInputOutputElem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {
    
    /**
     * The number of int properties.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * The feature-array-index of the fwAddress property.
     */
    protected static final int INT_fwAddress = 10;
    /**
     * The feature-array-index of the hwAddress property.
     */
    protected static final int INT_hwAddress = 11;
    /**
     * The feature-array-index of the hwCategory property.
     */
    protected static final int INT_hwCategory = 12;
    /**
     * The feature-array-index of the hwType property.
     */
    protected static final int INT_hwType = 13;
    /**
     * The feature-array-index of the hwVersion property.
     */
    protected static final int INT_hwVersion = 14;
    /**
     * The number of long properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * The number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /**
     * The feature-array-index of the hasFlashChecksumFault property.
     */
    protected static final int BOOLEAN_hasFlashChecksumFault = 3;
    /**
     * The number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * The feature-array-index of the fwVersion property.
     */
    protected static final int OBJECT_fwVersion = 11;
    /**
     * The feature-array-index of the hwName property.
     */
    protected static final int OBJECT_hwName = 12;
    /**
     * The feature-array-index of the proxy property.
     */
    protected static final int OBJECT_proxy = 13;
    /**
     * The number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 12;
    /**
     * The feature-array-index of the channelFbf child group.
     */
    protected static final int childGroup_channelFbf = 6;
    /**
     * The feature-array-index of the channelFsd child group.
     */
    protected static final int childGroup_channelFsd = 7;
    /**
     * The feature-array-index of the channelFse child group.
     */
    protected static final int childGroup_channelFse = 8;
    /**
     * The feature-array-index of the channelRt child group.
     */
    protected static final int childGroup_channelRt = 9;
    /**
     * The feature-array-index of the channelSounder child group.
     */
    protected static final int childGroup_channelSounder = 10;
    /**
     * The feature-array-index of the incidentIncompatibleFirmware child group.
     */
    protected static final int childGroup_incidentIncompatibleFirmware = 11;

    /**
     * An array of the type-names of the super class elements.
     */
    private static final String[] superElements = {"ModuleVdsInputOutputElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
        "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface",
        "QbusInterface", "ReferenceableInterface"};

    /**
     * The element-type description shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * These are lazily filled class caches used while building the static descriptions. They are
     * set through loadClass only when still null.
     */
    static Class versionClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Constructor.
     *
     * @param dsElementInitializerObject The <tt>DsElementInitializerObject</tt>.
     */
    protected ModuleVdsInputOutputElem(DsElementInitializerObject dsElementInitializerObject) {
        // The shared element type is built on the first construction, after the super constructor
        // has run. That way ModuleElem's own description can be read and extended.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructor.
     *
     * @param propertiesAndReferences A map containing the properties and references of the element, keyed by name.
     * @throws QuickletException thrown in case of illegal properties
     */
    public ModuleVdsInputOutputElem(Map propertiesAndReferences) throws QuickletException {
        // This delegates to the protected constructor for description setup. The feature arrays
        // must be sized before setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays also applies the default values, and setFields then overwrites them with the
        // values from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor.
     *
     * @param buffer The data to be read from.
     * @throws QuickletException if the data cannot be decoded
     */
    public ModuleVdsInputOutputElem(DecodeData buffer) throws QuickletException {
        // The arrays and defaults must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Constructor.
     */
    public ModuleVdsInputOutputElem() throws QuickletException {
        // Nothing is read from outside, so the element keeps the defaults set by
        // initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
    /**
     * Creates the element-type.
     */
    private static void createElementTypeDescription() {

        // build up property-list
        PropertyDescription[] propertyList = new PropertyDescription[8];

        // build up reference-list
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // build up child-group-list
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
        
        // The last argument of each description is its position in the complete property list,
        // which puts the parent's properties first. Position 27 for fwAddress therefore assumes
        // ModuleElem contributes exactly 27 properties, so the eight own entries land at 27 to 34.
        // The setters below pass these same numbers to storePersistentValue, so the two must
        // change together.
        try 
        {
            // add properties of class ModuleVdsInputOutputElem
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The version class is resolved by name once and cached in a static field. The default
            // value "0.0.0" is the version a fresh description reports.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 28, (versionClass==null) ? (versionClass=loadClass("com.siemens.fsp.epos.tl.Version")) : versionClass, AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
            // hasFlashChecksumFault is a PROCESS feature, while its siblings are CONFIG. Its
            // setter is the only one of the eight that skips storePersistentValue.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hasFlashChecksumFault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 29, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // hwName defaults to an empty string rather than null. This matters because setHwName
            // calls equals on the incoming value, not on the stored one.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32, (stringClass==null) ? (stringClass=loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            
        }
        catch (RuntimeException e) 
        {
            // Any runtime failure while building the descriptions is logged and then rethrown. The
            // element type stays null, so the next constructor call or elementTypeDescription()
            // call tries again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleVdsInputOutputElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ModuleVdsInputOutputElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // add child-groups for class ModuleVdsInputOutputElem
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channelFbf", FeatureCategory.CONFIG, "ChannelPhysFbfElem", true, 1, 1, false, 6, 41, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("channelFsd", FeatureCategory.CONFIG, "ChannelPhysFsdElem", true, 1, 1, false, 7, 42, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("channelFse", FeatureCategory.CONFIG, "ChannelPhysInputFseElem", true, 1, 1, false, 8, 43, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("channelRt", FeatureCategory.CONFIG, "ChannelPhysOutputRtVdsElem", true, 1, 1, false, 9, 44, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("channelSounder", FeatureCategory.CONFIG, "ChannelPhysSounderVdsElem", true, 1, 1, false, 10, 45, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, 11, 46, (dsElementClass==null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // build up command-list
        CommandInfo[] commandInfos =
        {CommandPoolImpl.rqCalibrate, CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};
        
        // Create complete property-, reference- and childGroup-descriptions
        
        // get property-list of the super elements
        PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
        // create array for complete property-list
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // copy super properties to complete property-list
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // copy own properties
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // get reference-list of the super elements
        ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
        // create array for complete reference-list
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // copy super references to complete reference-list
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // copy own references
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // get child-group-list of the super elements
        ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
        // create array for complete child-group-list
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // copy super child-groups to complete child-group-list
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // copy own child-groups
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Create element-description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleVdsInputOutputElem", false, 49);
    }
    
    
    /**
     * Initializes the feature-arrays of this element.
     */
    private void initArrays() {
        // The counts cover the parent's slots plus this class's own. For example, 15 int slots
        // hold the parent's indices 0 to 9 and the own indices 10 to 14. Four object slots here
        // (11 to 13 used) and twelve child groups (6 to 11 used) follow the same scheme.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This runs after all arrays are allocated, because it writes default values into them.
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * Initializes the arrays of properties of ModuleVdsInputOutputElem
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are written first, so this class can then set its own slots without
        // being overwritten.
        super.initDerivedPropertiesArrays();
        // init arrays for ModuleVdsInputOutputElem
        {
            featureArray.intProperties[INT_fwAddress] = 0;
            featureArray.booleanProperties[BOOLEAN_hasFlashChecksumFault] = false;
            featureArray.intProperties[INT_hwAddress] = 0;
            // hwCategory and hwType start at non-zero defaults, whereas the other int properties
            // start at 0.
            featureArray.intProperties[INT_hwCategory] = 1;
            featureArray.intProperties[INT_hwType] = 9;
            featureArray.intProperties[INT_hwVersion] = 0;
            
        }
    }
    
    
    /**
     * Returns the static DsElementTypeDescription.
     *
     * @return the static DsElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared static description. It is non-null once any constructor has run.
        return elementTypeDescription;
    }
    
    /**
     * Returns the static DsElementTypeDescription.
     *
     * @return the static DsElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Callers can reach the description without creating an instance. The add/remove child
        // methods rely on this accessor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    
        return elementTypeDescription;
    }
    
    /**
     * Returns an array of the type-names of the super class elements.
     *
     * @return an array of the type-names of the super class elements
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    /**
     * Returns the fwAddress.
     *
     * @return the fwAddress
     */
    public int getFwAddress() {
        return featureArray.intProperties[INT_fwAddress];
    }
    
    /**
     * Returns the fwVersion.
     *
     * @return the fwVersion
     */
    public Version getFwVersion() {
        // The cast can fail only if something other than a Version was stored in this slot. The
        // slot may also hold null until a value is set or decoded.
        return (Version)featureArray.objectProperties[OBJECT_fwVersion];
    }
    
    /**
     * Returns the hasFlashChecksumFault.
     *
     * @return the hasFlashChecksumFault
     */
    public boolean getHasFlashChecksumFault() {
        return featureArray.booleanProperties[BOOLEAN_hasFlashChecksumFault];
    }
    
    /**
     * Returns the hwAddress.
     *
     * @return the hwAddress
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }
    
    /**
     * Returns the hwCategory.
     *
     * @return the hwCategory
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }
    
    /**
     * Returns the hwName.
     *
     * @return the hwName
     */
    public String getHwName() {
        return (String)featureArray.objectProperties[OBJECT_hwName];
    }
    
    /**
     * Returns the hwType.
     *
     * @return the hwType
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }
    
    /**
     * Returns the hwVersion.
     *
     * @return the hwVersion
     */
    public int getHwVersion() {
        return featureArray.intProperties[INT_hwVersion];
    }
    
    /**
     * Returns the proxy.
     *
     * @return the proxy
     */
    public Object getProxy() {
        // proxy has no entry in the property description list, so it is never stored persistently.
        return featureArray.objectProperties[OBJECT_proxy];
    }
    
    
    /**
     * Sets the fwAddress.
     *
     * @param value the new value of the fwAddress
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setFwAddress(int value) {
        // The compare, write and store steps run under the element's lock, so concurrent setters
        // on the same element are serialized.
        synchronized(this) {
            // Setting an equal value is a no-op that returns true, without storing or notifying.
            if (value != featureArray.intProperties[INT_fwAddress]) {
                featureArray.intProperties[INT_fwAddress] = value;
                // The new value is already in memory when the store is attempted. If the store
                // fails, the value stays changed, watches are not notified, and false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the fwVersion.
     *
     * @param value the new value of the fwVersion
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setFwVersion(Version value) {
        synchronized(this) {
            // value must not be null, because equals is called on it. Version equality, not
            // identity, decides whether anything changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                // Position 28 is fwVersion's index in the complete property list, not its
                // object-array index 11.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hasFlashChecksumFault.
     *
     * @param value the new value of the hasFlashChecksumFault
     * @return always true
     */
    public final boolean setHasFlashChecksumFault(boolean value) {
        synchronized(this) {
            // This property is not stored persistently. A change only updates memory and notifies
            // watches, so the method always returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_hasFlashChecksumFault]) {
                featureArray.booleanProperties[BOOLEAN_hasFlashChecksumFault] = value;
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hwAddress.
     *
     * @param value the new value of the hwAddress
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setHwAddress(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // Position 30 is hwAddress's place in the complete property list; its int-array
                // slot is 11.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hwCategory.
     *
     * @param value the new value of the hwCategory
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setHwCategory(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // Position 31 is hwCategory's place in the complete property list; its int-array
                // slot is 12.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hwName.
     *
     * @param value the new value of the hwName
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setHwName(String value) {
        synchronized(this) {
            // value must not be null, because equals is called on it. An equal string counts as no
            // change.
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName] = value;
                // Position 32 is hwName's place in the complete property list; its object-array
                // slot is 12.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hwType.
     *
     * @param value the new value of the hwType
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setHwType(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // Position 33 is hwType's place in the complete property list; its int-array slot
                // is 13.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the hwVersion.
     *
     * @param value the new value of the hwVersion
     * @return false if the new value could not be stored persistently, true otherwise
     */
    public final boolean setHwVersion(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion] = value;
                // Position 34 is hwVersion's place in the complete property list; its int-array
                // slot is 14.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    /**
     * Sets the proxy.
     *
     * @param value the new value of the proxy
     * @return always true
     */
    public final boolean setProxy(Object value) {
        synchronized(this) {
            // This compares references, not equals, so an equal but distinct object still counts
            // as a change and triggers notification.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            }
        return true;}
    }
    
    
    /**
     * Returns the ChannelPhysFbfElem from the child-group 'channelFbf'.
     * @return the ChannelPhysFbfElem if available
     */
    public ChannelPhysFbfElem getChannelFbf() {
        // Each child group is declared with both bounds 1, so getSingle is used. The cast depends
        // on the group holding only the declared element type.
        return (ChannelPhysFbfElem)featureArray.childGroupList.getSingle(childGroup_channelFbf);
    }
    
    /**
     * Returns the ChannelPhysFsdElem from the child-group 'channelFsd'.
     * @return the ChannelPhysFsdElem if available
     */
    public ChannelPhysFsdElem getChannelFsd() {
        return (ChannelPhysFsdElem)featureArray.childGroupList.getSingle(childGroup_channelFsd);
    }
    
    /**
     * Returns the ChannelPhysInputFseElem from the child-group 'channelFse'.
     * @return the ChannelPhysInputFseElem if available
     */
    public ChannelPhysInputFseElem getChannelFse() {
        return (ChannelPhysInputFseElem)featureArray.childGroupList.getSingle(childGroup_channelFse);
    }
    
    /**
     * Returns the ChannelPhysOutputRtVdsElem from the child-group 'channelRt'.
     * @return the ChannelPhysOutputRtVdsElem if available
     */
    public ChannelPhysOutputRtVdsElem getChannelRt() {
        return (ChannelPhysOutputRtVdsElem)featureArray.childGroupList.getSingle(childGroup_channelRt);
    }
    
    /**
     * Returns the ChannelPhysSounderVdsElem from the child-group 'channelSounder'.
     * @return the ChannelPhysSounderVdsElem if available
     */
    public ChannelPhysSounderVdsElem getChannelSounder() {
        return (ChannelPhysSounderVdsElem)featureArray.childGroupList.getSingle(childGroup_channelSounder);
    }
    
    /**
     * Returns the IncidentFaultFirmwareIncompatibleElem from the child-group 'incidentIncompatibleFirmware'.
     * @return the IncidentFaultFirmwareIncompatibleElem if available
     */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
        return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
    }
    
    /**
    * Adds the given child to the child-group channelFbf.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToChannelFbf(ChannelPhysFbfElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        // The group description is looked up by feature index in the static element type. The
        // childGroup_ constant must match the index given when the group was created.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFbf));
    }
    
    /**
    * Removes the given child from the child-group channelFbf.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromChannelFbf(ChannelPhysFbfElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        // The same index rule applies as for adding. The declared exceptions come from
        // removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFbf));
    }
    
    /**
    * Adds the given child to the child-group channelFsd.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToChannelFsd(ChannelPhysFsdElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFsd));
    }
    
    /**
    * Removes the given child from the child-group channelFsd.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromChannelFsd(ChannelPhysFsdElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFsd));
    }
    
    /**
    * Adds the given child to the child-group channelFse.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToChannelFse(ChannelPhysInputFseElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFse));
    }
    
    /**
    * Removes the given child from the child-group channelFse.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromChannelFse(ChannelPhysInputFseElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelFse));
    }
    
    /**
    * Adds the given child to the child-group channelRt.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToChannelRt(ChannelPhysOutputRtVdsElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelRt));
    }
    
    /**
    * Removes the given child from the child-group channelRt.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromChannelRt(ChannelPhysOutputRtVdsElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelRt));
    }
    
    /**
    * Adds the given child to the child-group channelSounder.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToChannelSounder(ChannelPhysSounderVdsElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelSounder));
    }
    
    /**
    * Removes the given child from the child-group channelSounder.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromChannelSounder(ChannelPhysSounderVdsElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelSounder));
    }
    
    /**
    * Adds the given child to the child-group incidentIncompatibleFirmware.
    *
    * @param child the child to add
    * @return the index where the child was added
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be added
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }
    
    /**
    * Removes the given child from the child-group incidentIncompatibleFirmware.
    *
    * @param child the child to remove
    * @return the index where the child was removed
    * @throws ClassCastException when the type is wrong
    * @throws IllegalArgumentException when the child cannot be removed
    * @throws NotInConfigurationModeException when not in configuration-mode
    */
    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)throws ClassCastException,
                                                                    IllegalArgumentException,
                                                                    NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }
    
    
    /**
     * Interface for commands.
     */
    public static interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
        /**
         * These re-export the shared Command constants under this element's Commands interface,
         * next to those inherited from the three parent interfaces.
         */
        static final Command RQCALIBRATE = Command.RQCALIBRATE;
        static final Command RQRESETMODULE = Command.RQRESETMODULE;
        
    }

    /**
     * A checked ClassNotFoundException becomes an Error here, so a missing class aborts building
     * the static description instead of being handled by the caller.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // Only the message of the original exception is kept; its cause is not attached.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
