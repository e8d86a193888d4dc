/*
 * Builds the type description and per-instance storage for an abstract voice CPU module element.
 * It extends ModuleElem with firmware version, hardware address, category, name, type and version
 * properties, a proxy object and one firmware-incompatibility incident child. The static
 * description is created lazily, on first construction or on the first call to
 * elementTypeDescription(), by appending this class's property, reference and child-group
 * descriptions to the parent's and adding six commands. Each public constructor runs the protected
 * one first, then allocates the feature arrays, then may fill them from a map or a decode buffer.
 * Getters read typed slots of featureArray; setters change a slot under the instance lock, persist
 * it and notify watches.
 */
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
 * Abstract, so instances come only from subclasses; the interfaces named here also appear by name
 * in superElements.
 */
public abstract class ModuleVoiceCPUElem extends ModuleElem implements QbusInterface, FirmwareVersionInterface {
    /**
     * Sizes the int slot array; the hw indices 10 to 13 take its last four slots.
     */
    private static final int INT_PROPERTIES_COUNT = 14;
    protected static final int INT_hwAddress                  = 10;
    protected static final int INT_hwCategory                 = 11;
    protected static final int INT_hwType                     = 12;
    protected static final int INT_hwVersion                  = 13;
    
    /**
     * These counts size the long and boolean arrays, but no slot in either is named in this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * Object slots 11 to 13 are the last three of the fourteen allocated per instance.
     */
    protected static final int OBJECT_fwVersion               = 11;
    protected static final int OBJECT_hwName                  = 12;
    protected static final int OBJECT_proxy                   = 13;
    
    /**
     * Seven child-group slots are created per instance; this class names only the last, at index
     * 6.
     */
    private static final int CHILD_GROUPS_COUNT = 7;
    protected static final int childGroup_incidentIncompatibleFirmware = 6;
    
    /**
     * Type names this element reports for itself and its supertypes; getSuperElements hands out
     * copies, never this array.
     */
    private static final String superElements[] =
        {
          "ModuleVoiceCPUElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface",
          "BACnetStructuredViewInterface",
          "ConfigurationAppendixableInterface",
          "EposElement",
          "FC20Element",
          "FirmwareVersionInterface",
          "ModuleElem",
          "ModuleInterface",
          "PhysicalElemInterface",
          "QbusInterface",
          "ReferenceableInterface"
        };
    
    /**
     * Shared by all instances; it stays null until createElementTypeDescription finishes, and the
     * lazy checks rely on that.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    // types for static description
    static Class versionClass;
    /**
     * These cached Class objects make classForName run at most once per name after the field is
     * set.
     */
    static Class stringClass;
    static Class dsElementClass;
    
    /**
     * Every public constructor delegates here, so the static description exists before initArrays,
     * setFields or decode runs.
     */
    protected ModuleVoiceCPUElem(DsElementInitializerObject initializerObject) {
        super(initializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * The arrays must be allocated before setFields writes the map's values into them.
     */
    public ModuleVoiceCPUElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * decode fills the arrays that initArrays has just allocated.
     */
    public ModuleVoiceCPUElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves every property at the defaults that initArrays applies.
     */
    public ModuleVoiceCPUElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * A RuntimeException while building the six property descriptions is logged and rethrown. The
     * child-group part lies outside the try, and a NoClassDefFoundError from classForName is an
     * Error, so it passes the catch unlogged.
     */
    private static void createElementTypeDescription() {
        // Six own properties, no own references and one own child group; all are appended after
        // the parent's entries below.
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // In each property description the argument after the boolean block is the featureArray
        // slot index, and the number after it (27 to 32) matches the entry each setter later reads
        // from getPropertyList().
        try {
            // properties
            propertyList[0] =
            elementServices.createPropertyDescription(
                "fwVersion",
                ElementPropertyType.VERSION,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_fwVersion,
                27,
                versionClass == null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass,
                elementServices.getFeatureCodecVersion(),
                TypeLibrary.createVersion("0.0.0")
            );
            propertyList[1] =
            elementServices.createPropertyDescription(
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                INT_hwAddress,
                28,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            propertyList[2] =
            elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                INT_hwCategory,
                29,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            propertyList[3] =
            elementServices.createPropertyDescription(
                "hwName",
                ElementPropertyType.STRING,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_hwName,
                30,
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                elementServices.getFeatureCodecString(),
                ""
            );
            propertyList[4] =
            elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                INT_hwType,
                31,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
            propertyList[5] =
            elementServices.createPropertyDescription(
                "hwVersion",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                INT_hwVersion,
                32,
                int.class,
                elementServices.getFeatureCodecInt(),
                null
            );
        } catch (RuntimeException ex) {
            // The original exception goes only into the message text; the thrown RuntimeException
            // carries that message but no cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleVoiceCPUElem"}, ex);
            log.logp(Level.ERROR, "ModuleVoiceCPUElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // child groups
        childGroupList[0] =
        elementServices.createChildGroupDescription(
            "incidentIncompatibleFirmware",
            FeatureCategory.CONFIG,
            "IncidentFaultFirmwareIncompatibleElem",
            true,
            1,
            1,
            false,
            childGroup_incidentIncompatibleFirmware,
            39,
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup()
        );
        // commands
        CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqDisableVoiceDiagnosticToolAccess,
          CommandPoolImpl.rqEnableVoiceDiagnosticToolAccess,
          CommandPoolImpl.rqReportHwVersion,
          CommandPoolImpl.rqReportSwVersion,
          CommandPoolImpl.rqResetModule,
          CommandPoolImpl.rqSetCustomerText
        };

        // Parent entries come first, so the parent's indices stay valid and this class's entries
        // follow in order. For example, if the parent lists N properties, fwVersion lands at N and
        // hwVersion at N + 5; references and child groups are merged the same way.
        PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList(); 
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList(); 
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList(); 
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Combines the merged lists with the six commands above and classifies the type as
        // Discipline.FIRE and ElementCategory.MODULE.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.MODULE,
                "ModuleVoiceCPUElem",
                false,
                42
            );
    }

    /**
     * Replaces any previous arrays with fresh ones sized by the counts above, then applies
     * defaults; setFields or decode must come after this call, or their values would be
     * overwritten.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList gets the child-group count, so index 6 is the highest valid child-group slot
        // here.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent first so its own slots get their defaults, then sets slots 10 to 13, the
     * hwAddress, hwCategory, hwType and hwVersion indices, to zero.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Initialdaten auf default
        featureArray.intProperties[10] = 0;   
        featureArray.intProperties[11] = 0;   
        featureArray.intProperties[12] = 0;   
        featureArray.intProperties[13] = 0;   
    }

    // non static accessor for static description
    public ElementTypeDescription getElementTypeDescription() {
        // By the time any constructor returns, this field is set, because the protected
        // constructor creates it.
        return elementTypeDescription;
    }
    
    /**
     * Usable without an instance; it creates the description on the first call, as the protected
     * constructor does.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller altering the result cannot change the shared list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /**
     * Holds whatever setFields, decode or setFwVersion stored in the object slot.
     */
    public Version getFwVersion() {
        return (Version) featureArray.objectProperties[OBJECT_fwVersion];
    }
    
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }
    
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }
    
    public String getHwName() {
        return (String) featureArray.objectProperties[OBJECT_hwName];
    }
    
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }
    
    public int getHwVersion() {
        return featureArray.intProperties[INT_hwVersion];
    }
    
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }
    
    /**
     * value must not be null, since equals is called on it. An equal value returns true without
     * persisting or notifying. Otherwise the description at entry 27, the number given for
     * fwVersion when it was described, is used to persist it.
     */
    public final boolean setFwVersion(Version value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                // The new value is already in the slot when persistence fails; false is then
                // returned and no watch is notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Same pattern as setFwVersion with ints compared by value and entry 28. Example: setting 5
     * when the slot holds 5 returns true at once; setting 6 stores, persists, then notifies
     * watches.
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Uses entry 29; an unchanged value skips both persistence and notification.
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Like setFwVersion, it needs a non-null value because equals is called on it; the described
     * default for hwName is the empty string.
     */
    public final boolean setHwName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Uses entry 31; the same change, persist, notify order as the other int setters.
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Uses entry 32, the last of this class's property entries.
     */
    public final boolean setHwVersion(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) 
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Compares by reference, so an equal but distinct object still counts as a change. The proxy
     * is never persisted, so this always returns true.
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                // the proxy is not stored persistently
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * The group is read with getSingle, and the result is cast to
     * IncidentFaultFirmwareIncompatibleElem.
     */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() { 
        return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
    }
        
    /**
     * Goes through elementTypeDescription() so the description is created if needed; the group is
     * looked up by index 6 and addChild's result is returned unchanged.
     */
    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }
    /**
     * Mirrors the add method with removeChild on the same group description at index 6.
     */
    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }
    // Interface definition for commands
    public interface Commands extends FirmwareVersionInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
        /**
         * These alias existing Command constants so callers can reach them through this interface
         * alongside the inherited command sets.
         */
        public static final Command RQDISABLEVOICEDIAGNOSTICTOOLACCESS = Command.RQDISABLEVOICEDIAGNOSTICTOOLACCESS;
        public static final Command RQENABLEVOICEDIAGNOSTICTOOLACCESS = Command.RQENABLEVOICEDIAGNOSTICTOOLACCESS;
        public static final Command RQRESETMODULE = Command.RQRESETMODULE;
    }
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError that keeps only its message, so an
     * absent class fails as an Error while the description is being built.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
