package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.List;
import java.util.Map;

public class ModuleVoIPElem extends ModuleElem implements QbusInterface, FirmwareUpdateVoiceInterface
{
    /** number of int properties */
    private static final int INT_PROPERTIES_COUNT = 14;
    // position of properties inside the int array
    /** position (array position) of int property hwAddress */
    protected static final int INT_hwAddress = 10;
    /** position (array position) of int property hwCategory */
    protected static final int INT_hwCategory = 11;
    /** position (array position) of int property hwType */
    protected static final int INT_hwType = 12;
    /** position (array position) of int property hwVersion */
    protected static final int INT_hwVersion = 13;
    /** number of long properties */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /** number of Boolean properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /** number of Object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    // position of properties inside the Object array
    /** position (array position) of Object property fwVersion */
    protected static final int OBJECT_fwVersion = 11;
    /** position (array position) of Object property hwName */
    protected static final int OBJECT_hwName = 12;
    /** position (array position) of Object property proxy */
    protected static final int OBJECT_proxy = 13;
    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT = 10;
    /** position (array position) of childGroup incidentFault */
    protected static final int childGroup_incidentFault = 6;
    /** position (array position) of childGroup incidentFaultChecksumError */
    protected static final int childGroup_incidentFaultChecksumError = 7;
    /** position (array position) of childGroup incidentFWUpdateInProgress */
    protected static final int childGroup_incidentFWUpdateInProgress = 8;
    /** position (array position) of childGroup incidentIncompatibleFirmware */
    protected static final int childGroup_incidentIncompatibleFirmware = 9;
    
    /**
     * List of all super elements.
     */
    private static final String[] superElements = {"ModuleVoIPElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateVoiceInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
    
    /**
     * The meta-data for this element
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * creates the element type description if it does not exist yet
     */
    protected ModuleVoIPElem(DsElementInitializerObject initObject)
    {
        // The parent constructor runs first, so the parent's static description exists before this
        // one copies its lists in createElementTypeDescription.
        super(initObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructor that takes an map which will be used to initilaize the object.
     */
    public ModuleVoIPElem(Map propertiesAndReferences) throws QuickletException
    {
        // Delegating first makes sure the static type description exists. initArrays must then run
        // before setFields, because setFields writes into the feature arrays that initArrays
        // allocates.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor that takes a DecodeData object which will be used to
     * initialize the object.
     */
    public ModuleVoIPElem(DecodeData buffer) throws QuickletException
    {
        // As with the map constructor, the arrays must be allocated before decode fills them from
        // the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    /**
     * Standard constructor to create an instance with initial values.
     */
    public ModuleVoIPElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }
    
    /**
     *  Create and initilaize the elementTypeDescription that are static for all elements of this
     *  element type
     */
    private static void createElementTypeDescription()
    {
        // temporary storage for properties to be overwritten.....................
        int[] overwrittenPropertyIndexList = new int[] {0};
        // properties and references ............................................
        PropertyDescription[] propertyList = new PropertyDescription[7];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        PropertyDescription property;
        ChildGroupDescription childGroup;
        try {
            // "address" is the inherited property that this entry replaces (see
            // overwrittenPropertyIndexList). It keeps array slot 0 and takes feature id 27.
            property = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[0] = property;
            // Object slots 11..13 and int slots 10..13 follow the parent's slots.
            // OBJECT_PROPERTIES_COUNT and INT_PROPERTIES_COUNT must stay one past the highest slot
            // used here.
            property = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion, 28, Version.class, AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
            propertyList[1] = property;
            property = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[2] = property;
            property = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = property;
            property = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 31, String.class, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[4] = property;
            property = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[5] = property;
            property = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[6] = property;
        }
        catch(RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleVoIPElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ModuleVoIPElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Child group creation runs outside the try block, so a RuntimeException here reaches the
        // caller without being logged.
        childGroup = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFault, 40, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[0] = childGroup;
        childGroup = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultChecksumError", FeatureCategory.CONFIG, "IncidentFaultChecksumErrorElem", true, 1, 1, false, childGroup_incidentFaultChecksumError, 41, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = childGroup;
        childGroup = AbstractDsElement.elementServices.createChildGroupDescription("incidentFWUpdateInProgress", FeatureCategory.CONFIG, "IncidentFaultFWUpdateInProgressElem", true, 1, 1, false, childGroup_incidentFWUpdateInProgress, 42, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = childGroup;
        childGroup = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, childGroup_incidentIncompatibleFirmware, 43, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = childGroup;
        CommandInfo[] commandInfos = new CommandInfo[]{
            com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqReportHwVersion,
            com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqReportSwVersion,
            com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqResetModule,
            com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
            com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqUpdateIncompatibleFirmware};
        
        //concatenate inherited feature descriptions .......................................
        PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
        // The inherited list is merged with the own list; overwrittenPropertyIndexList marks own
        // entry 0 ("address") as replacing an inherited entry of the same feature, so the result
        // has one entry fewer than the plain sum. For example, 27 inherited and 7 own properties
        // give 27 + 7 - 1 = 33 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array size uses the same formula as the copy above; if an entry is added to
        // overwrittenPropertyIndexList, both sizes must change together.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
        // References are appended after the inherited ones without any overriding, so inherited
        // positions keep their indices. This type adds none, so the result equals the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList,0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
        // Own child groups come after the parent's, which is why the childGroup_ indices for this
        // type start at 6, after the parent's groups. CHILD_GROUPS_COUNT (10) must equal the
        // parent count plus the four groups below.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // This description is shared by all instances; every constructor and
        // elementTypeDescription() build it lazily on first use.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleVoIPElem", false, 46);
    }
    
    /**
     * initializes all internal array
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Every child group slot of the merged hierarchy gets a list entry, including the parent's
        // groups.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.initDerivedPropertiesArrays();
    }
    
    /**
     * initializes all derived properties
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent fills its own derived slots first. The assignments below then set this type's
        // hardware slots (10..13) and overwrite slot 0, so they must stay after the super call.
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 0x00000071;
        featureArray.intProperties[11] = 0x00000019;
        featureArray.intProperties[12] = 0x00000003;
        featureArray.intProperties[13] = 0x00000000;
        featureArray.intProperties[0] = 0x000000BF;
    }
    
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    
    public String[] getSuperElements() {
        // produce a clone of the superElements array to return
        String[] arrayToReturn = new String[ModuleVoIPElem.superElements.length];
        System.arraycopy(ModuleVoIPElem.superElements, 0, arrayToReturn, 0, ModuleVoIPElem.superElements.length);
        return arrayToReturn;
    }
    
    
    public Version getFwVersion()
    {
        return (Version)featureArray.objectProperties[OBJECT_fwVersion];
    }
    
    public int getHwAddress()
    {
        return featureArray.intProperties[INT_hwAddress];
    }
    
    public int getHwCategory()
    {
        return featureArray.intProperties[INT_hwCategory];
    }
    
    public String getHwName()
    {
        return (String)featureArray.objectProperties[OBJECT_hwName];
    }
    
    public int getHwType()
    {
        return featureArray.intProperties[INT_hwType];
    }
    
    public int getHwVersion()
    {
        return featureArray.intProperties[INT_hwVersion];
    }
    
    public Object getProxy()
    {
        return featureArray.objectProperties[OBJECT_proxy];
    }
    

/** 
 * setter method for FwVersion
 *  
 * @param value the value to set (Version)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setFwVersion(Version value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            // The value must not be null, because equals is called on it. An equal value causes no
            // store and no watch notification.
            if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion]))
            {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                // The property list holds the merged hierarchy, so position 27 is counted from the
                // start of the inherited list, not from this class's own entries.
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[27], 27))
                {
                    // On a store failure the new value stays in memory and watchers are not
                    // notified.
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for HwAddress
 *  
 * @param value the value to set (int)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setHwAddress(int value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            // Only a changed value is stored and notified, which avoids persistence writes when
            // the same value is set again.
            if(value != featureArray.intProperties[INT_hwAddress])
            {
                featureArray.intProperties[INT_hwAddress] = value;
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[28], 28))
                {
                    // The in-memory value has already changed at this point; only persistence and
                    // notification are skipped.
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for HwCategory
 *  
 * @param value the value to set (int)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setHwCategory(int value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            if(value != featureArray.intProperties[INT_hwCategory])
            {
                featureArray.intProperties[INT_hwCategory] = value;
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[29], 29))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for HwName
 *  
 * @param value the value to set (String)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setHwName(String value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            // The value must not be null; equals is called on it before any change.
            if(!value.equals(featureArray.objectProperties[OBJECT_hwName]))
            {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[30], 30))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for HwType
 *  
 * @param value the value to set (int)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setHwType(int value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            if(value != featureArray.intProperties[INT_hwType])
            {
                featureArray.intProperties[INT_hwType] = value;
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for HwVersion
 *  
 * @param value the value to set (int)
 * @return true if successful and false if unsuccessful. If the current status needs to be persistent and could not
 * be stored in the data storage manager the status will be false.
 */
    public final boolean setHwVersion(int value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            if(value != featureArray.intProperties[INT_hwVersion])
            {
                featureArray.intProperties[INT_hwVersion] = value;
                if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * setter method for Proxy (not stored persistently)
 *  
 * @param value the value to set (Object)
 * @return always true
 */
    public final boolean setProxy(Object value)
    {
        boolean returnValue = true;
        synchronized(this)
        {
            // The comparison is by reference, so an equal but distinct object still counts as a
            // change. Proxy is never persisted; only watchers are notified.
            if(value != featureArray.objectProperties[OBJECT_proxy])
            {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
            }
        }
        return returnValue;
    }


    
/** 
 * Method to retrieve incidentFault childGroup.
 *
 * @return  IncidentFaultElem
 */
    public IncidentFaultElem getIncidentFault()
    {
        // getSingle is used because each incident group is declared with a cardinality of one (1,
        // 1).
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }


/** 
 * Method to retrieve incidentFaultChecksumError childGroup.
 *
 * @return  IncidentFaultChecksumErrorElem
 */
    public IncidentFaultChecksumErrorElem getIncidentFaultChecksumError()
    {
        return (IncidentFaultChecksumErrorElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultChecksumError);
    }


/** 
 * Method to retrieve incidentFWUpdateInProgress childGroup.
 *
 * @return  IncidentFaultFWUpdateInProgressElem
 */
    public IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress()
    {
        return (IncidentFaultFWUpdateInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentFWUpdateInProgress);
    }


/** 
 * Method to retrieve incidentIncompatibleFirmware childGroup.
 *
 * @return  IncidentFaultFirmwareIncompatibleElem
 */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
    {
        return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
    }


    
/** 
 * method to add a IncidentFaultElem to the incidentFault childGroup
 * @param child the IncidentFaultElem to add.
 */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group description is looked up through the static accessor so it is built lazily if
        // not yet present. The declared exceptions cover a wrong child type, an invalid child, or
        // a call outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    
/** 
 * method to remove a IncidentFaultElem from the incidentFault childGroup
 * @param child the IncidentFaultElem to remove.
 */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal uses the same group description as addition, so both act on slot
        // childGroup_incidentFault.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    
/** 
 * method to add a IncidentFaultChecksumErrorElem to the incidentFaultChecksumError childGroup
 * @param child the IncidentFaultChecksumErrorElem to add.
 */
    public int addToIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }


    
/** 
 * method to remove a IncidentFaultChecksumErrorElem from the incidentFaultChecksumError childGroup
 * @param child the IncidentFaultChecksumErrorElem to remove.
 */
    public int removeFromIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }


    
/** 
 * method to add a IncidentFaultFWUpdateInProgressElem to the incidentFWUpdateInProgress childGroup
 * @param child the IncidentFaultFWUpdateInProgressElem to add.
 */
    public int addToIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }


    
/** 
 * method to remove a IncidentFaultFWUpdateInProgressElem from the incidentFWUpdateInProgress childGroup
 * @param child the IncidentFaultFWUpdateInProgressElem to remove.
 */
    public int removeFromIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }


    
/** 
 * method to add a IncidentFaultFirmwareIncompatibleElem to the incidentIncompatibleFirmware childGroup
 * @param child the IncidentFaultFirmwareIncompatibleElem to add.
 */
    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }


    
/** 
 * method to remove a IncidentFaultFirmwareIncompatibleElem from the incidentIncompatibleFirmware childGroup
 * @param child the IncidentFaultFirmwareIncompatibleElem to remove.
 */
    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }


    /**
    * interface that declares the commands that might appear in the hierarchy of the ModuleVoIPElem.
    */
    public static interface Commands extends FirmwareUpdateVoiceInterface.Commands, ModuleElem.Commands, QbusInterface.Commands
    {
        /**
         * Only the reset command is declared here; the others listed in commandInfos come through
         * the extended Commands interfaces.
         */
        public static Command RQRESETMODULE = Command.RQRESETMODULE;
    }
}
