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

import java.util.List;
import java.util.Map;

/**
 * Module element of the fire discipline with hardware, firmware and incident child group data.
 * <br>
 * Supported commands:
 *             <br>
 *              -&gt;rqReportHwVersion
 *             <br>
 *              -&gt;rqReportSwVersion
 *             <br>
 *              -&gt;rqResetModule
 *             <br>
 *              -&gt;rqSetCustomerText
 *             <br>
 *              -&gt;rqUpdateIncompatibleFirmware
 */

public abstract class ModuleVoiceSwitchElem
    extends ModuleElem
    implements QbusInterface, CANBusModuleInterface, FirmwareUpdateVoiceInterface
{

    /**
     * Size of big 'int' properties array data area.
     */

    private static final int INT_PROPERTIES_COUNT=14;

    /**
     * Property semantic for 'hwAddress':
     *
     * value type: 'Integer' <br>
     */
    protected static final int INT_hwAddress=10;

    /**
     * Property semantic for 'hwCategory':
     *
     * value type: 'Integer' <br>
     */
    protected static final int INT_hwCategory=11;

    /**
     * Property semantic for 'hwType':
     *
     * value type: 'Integer' <br>
     */
    protected static final int INT_hwType=12;

    /**
     * Property semantic for 'hwVersion':
     *
     * value type: 'Integer' <br>
     */
    protected static final int INT_hwVersion=13;

    /**
     * Size of big 'long' properties array data area.
     */

    private static final int LONG_PROPERTIES_COUNT=4;

    /**
     * Size of big 'boolean' properties array data area.
     */

    private static final int BOOLEAN_PROPERTIES_COUNT=3;

    /**
     * Size of big 'object' properties array data area.
     */

    private static final int OBJECT_PROPERTIES_COUNT=14;

    /**
     * Property semantic for 'fwVersion':
     *
     * value type: 'Version' <br>
     */
    protected static final int OBJECT_fwVersion=11;

    /**
     * Property semantic for 'hwName':
     *
     * value type: 'String' <br>
     */
    protected static final int OBJECT_hwName=12;

    /**
     * Property semantic for 'proxy':
     *
     * value type: 'Object' <br>
     */
    protected static final int OBJECT_proxy=13;

    /**
     * Size of big 'child group' properties array data area.
     */

    private static final int CHILD_GROUPS_COUNT=11;

    /**
     * Property semantic for 'incidentFault':
     *
     */
    protected static final int childGroup_incidentFault=6;

    /**
     * Property semantic for 'incidentFaultAddressCollision':
     *
     */
    protected static final int childGroup_incidentFaultAddressCollision=7;

    /**
     * Property semantic for 'incidentFaultChecksumError':
     *
     */
    protected static final int childGroup_incidentFaultChecksumError=8;

    /**
     * Property semantic for 'incidentFWUpdateInProgress':
     *
     */
    protected static final int childGroup_incidentFWUpdateInProgress=9;

    /**
     * Property semantic for 'incidentIncompatibleFirmware':
     *
     */
    protected static final int childGroup_incidentIncompatibleFirmware=10;

    /** String array of super elements */
    private static final String[] superElements = { "ModuleVoiceSwitchElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CANBusModuleInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateVoiceInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

    /**
     * Static variable for element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

		/**
		 * Lazily filled caches of the Class objects passed to the property and child group
		 * descriptions. Each one is resolved by classForName the first time a description needs it
		 * and reused afterwards.
		 */
		static Class versionClass ;
		static Class stringClass ;
		static Class dsElementClass ;
    /**
     * Constructor for initializing the ModuleVoiceSwitchElem; creates the
     * element type description if it does not exist yet.
     */
    protected ModuleVoiceSwitchElem(DsElementInitializerObject dsElementInitializerObject) 
        {
        // The parent constructor runs first, so ModuleElem's own type description exists before
        // this class builds its description on top of it.
        super(dsElementInitializerObject);

        // The type description is one static object shared by every instance. It is built on the
        // first construction and reused from then on.
        if(elementTypeDescription==null)
        {
            createElementTypeDescription();
        }
        // end if

    }



    /**
     * Constructor<br/>To create an object by a Map. For each entry of the Map a property value for the element is set. The keys of the
     * Map entry are symbolic names of the properties defined in the dictionary and the values are of the corresponding type
     *
     * @exception QuickletException
     */
    public ModuleVoiceSwitchElem(Map propertiesAndReferences) 
        throws QuickletException
    {
        // The order matters: the delegated constructor sets up the element, initArrays allocates
        // the storage, and only then can setFields write values into it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * This method create object instance from runtime stream data.
     *
     * @exception QuickletException
     */
    public ModuleVoiceSwitchElem(DecodeData buffer) 
            throws QuickletException {
        
        // The arrays must exist before decode, because decoding writes each property into its
        // featureArray slot.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    
        decode(buffer);
    }





    /**
     * Constructor, which creates the object with initialized property arrays.
     *
     * @exception QuickletException
     */
	public ModuleVoiceSwitchElem() 
        throws QuickletException
        {
        this(AbstractDsElement.dsElementInitializerObject);

        // Leaves every property at the defaults set in initDerivedPropertiesArrays.
        initArrays();

    }

    /**
     * Creates the the element type description for the singleton static
     * variable.
     */
    private static void createElementTypeDescription( ) 
    {
        // Position 0 of propertyList ("address") replaces the inherited property at that position
        // instead of being appended. The merged list is therefore one shorter than parent plus
        // own, for example parent length + 7 - 1.
        int[] overwrittenPropertyIndexList = {
            0 
        };
        // Seven own property descriptions, one for each assignment below.
        PropertyDescription[] propertyList = new PropertyDescription[7];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

        try {
    
            // The argument after the last false is the slot in the typed featureArray (0, INT_hw*,
            // OBJECT_*). It must match the constant the getter and setter use, or the description
            // and the stored value point at different slots.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The "0.0.0" Version handed to the description is the default for fwVersion.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion, 28, versionClass == null ? versionClass=classForName("com.siemens.fsp.epos.tl.Version"):versionClass, AbstractDsElement.elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 31, stringClass == null ? stringClass=classForName("java.lang.String"):stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            
    
        } catch(RuntimeException e) {


            // The failure is logged and rethrown before elementTypeDescription is assigned. The
            // static field therefore stays null, and the next construction or
            // elementTypeDescription() call tries again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                    "ModuleVoiceSwitchElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ModuleVoiceSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The five own child groups use slots 6 to 10 of an 11 slot child group list. Slots 0 to 5
        // are left to the inherited groups.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( 
            "incidentFault", 
            FeatureCategory.CONFIG,
            "IncidentFaultElem",
            true, 
            1, 
            1, 
            false, 
            childGroup_incidentFault, 
            40, 
            dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription( 
            "incidentFaultAddressCollision", 
            FeatureCategory.CONFIG,
            "IncidentFaultAddressCollisionElem",
            true, 
            1, 
            1, 
            false, 
            childGroup_incidentFaultAddressCollision, 
            41, 
            dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription( 
            "incidentFaultChecksumError", 
            FeatureCategory.CONFIG,
            "IncidentFaultChecksumErrorElem",
            true, 
            1, 
            1, 
            false, 
            childGroup_incidentFaultChecksumError, 
            42, 
            dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription( 
            "incidentFWUpdateInProgress", 
            FeatureCategory.CONFIG,
            "IncidentFaultFWUpdateInProgressElem",
            true, 
            1, 
            1, 
            false, 
            childGroup_incidentFWUpdateInProgress, 
            43, 
            dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription( 
            "incidentIncompatibleFirmware", 
            FeatureCategory.CONFIG,
            "IncidentFaultFirmwareIncompatibleElem",
            true, 
            1, 
            1, 
            false, 
            childGroup_incidentIncompatibleFirmware, 
            44, 
            dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());


        // These are the commands this element type accepts. They match the list in the class
        // comment.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware };

        PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
        // Merges the parent properties with the own ones, leaving out the overwritten positions.
        // The same length expression is used for toArray, so the array comes out exactly full.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);


        ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so the merged list holds the same entries as the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        // Parent child groups come first and the own groups are appended after them, so inherited
        // positions keep their meaning in the merged list.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every part has been built, so other code never sees a half-built
        // description through this field.
        elementTypeDescription = 
             AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                         newReferenceList,
                                                         newChildGroupList,
                                                         commandInfos,
                                                         Discipline.FIRE,
                                                         ElementCategory.MODULE,
                                                         "ModuleVoiceSwitchElem",
                                                         false,
                                                         47);

    }


    /**
     * 'InitArrays' is used by tool to set an arrays storage structure,
     * which is needed by the elementclass.
     */
    private void initArrays()
    {
        // The sizes must agree with INT_PROPERTIES_COUNT, LONG_PROPERTIES_COUNT,
        // BOOLEAN_PROPERTIES_COUNT, OBJECT_PROPERTIES_COUNT and CHILD_GROUPS_COUNT. Adding a slot
        // constant means growing both the constant and the allocation here.
        featureArray.intProperties=new int[14];
        featureArray.longProperties=new long[4];
        featureArray.booleanProperties=new boolean[3];
        featureArray.objectProperties=new Object[14];
        featureArray.childGroupList= createList(11);

        // Defaults can only be written once the arrays exist.
        initDerivedPropertiesArrays();
    }

 	protected void initDerivedPropertiesArrays() {
		// The parent defaults are written first so the values below can override them. Slot 0 is
		// set to 201 after the parent has filled it.
		super.initDerivedPropertiesArrays();
		
        featureArray.intProperties[10]=0;

        // Default values for the hw* slots (indices 10 to 13). These are the values a newly built
        // element reports before any setter or decode changes them.
        featureArray.intProperties[11]=25;

        featureArray.intProperties[12]=11;

        featureArray.intProperties[13]=0;

        featureArray.intProperties[0]=201;

	}

    /**
     * Returns the reference to the element type description. Used to get
     * the possible static information, which belongs to an element type.
     *
     * @return The reference of the element type description is returned.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }



    /**
     * Returns the reference to the element type description. Used to get
     * the possible static information, which belongs to an element type.
     *
     * @return The reference of the element type description is returned.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if(elementTypeDescription==null)
        {
            createElementTypeDescription();
        }
        // end if

        return elementTypeDescription;
    }


    /**
     * Get a String array, which contains all available super-elements.
     * Super elements are those from which the element is derived.
     *
     * @return The reference to the string array with all super elements
     *         below this element is returned.
     */
    public String[] getSuperElements() {

    	// A copy is returned so that a caller cannot alter the shared static array.
    	String[] arrayToReturn = new String[superElements.length];

    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    	return arrayToReturn;
    }






    /**
     * Property semantic for 'fwVersion':
     *
     * value type: 'Version' <br>
     *
     */
    public Version getFwVersion()
    {
        
        return (Version)(featureArray.objectProperties[OBJECT_fwVersion]);
    }



    /**
     * Property semantic for 'hwAddress':
     *
     * value type: 'Integer' <br>
     *
     */
    public int getHwAddress()
    {
        
        return featureArray.intProperties[INT_hwAddress];
    }



    /**
     * Property semantic for 'hwCategory':
     *
     * value type: 'Integer' <br>
     *
     */
    public int getHwCategory()
    {
        
        return featureArray.intProperties[INT_hwCategory];
    }



    /**
     * Property semantic for 'hwName':
     *
     * value type: 'String' <br>
     *
     */
    public String getHwName()
    {
        
        return (String)(featureArray.objectProperties[OBJECT_hwName]);
    }



    /**
     * Property semantic for 'hwType':
     *
     * value type: 'Integer' <br>
     *
     */
    public int getHwType()
    {
        
        return featureArray.intProperties[INT_hwType];
    }



    /**
     * Property semantic for 'hwVersion':
     *
     * value type: 'Integer' <br>
     *
     */
    public int getHwVersion()
    {
        
        return featureArray.intProperties[INT_hwVersion];
    }




    /**
     * Property semantic for 'proxy':
     *
     * value type: 'Object' <br>
     *
     */
    public Object getProxy()
    {
        
        return featureArray.objectProperties[OBJECT_proxy];
    }



    /**
     * Sets 'fwVersion' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setFwVersion(Version value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion]=value;
                // The new value is already in memory when storing is tried. If storing fails, the
                // method returns false with the value kept but no watch notified.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }





    /**
     * Sets 'hwAddress' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setHwAddress(int value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(value!=featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress]=value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }





    /**
     * Sets 'hwCategory' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setHwCategory(int value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(value!=featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory]=value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }





    /**
     * Sets 'hwName' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setHwName(String value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName]=value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }





    /**
     * Sets 'hwType' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setHwType(int value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(value!=featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType]=value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }





    /**
     * Sets 'hwVersion' and stores it persistently if it changed.
     *
     * @return false if the changed value could not be stored
     */
    public final boolean setHwVersion(int value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(value!=featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion]=value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }




    /**
     * set an object as proxy in the DsElement context
     *
     * @param value proxy of describing implementation for dsElement
     */
    public final boolean setProxy(Object value)
    {

        synchronized(this) {

            /* We don't want any re-notification of this data. */
            if(value!=featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy]=value;
                notifyElementWatches();
            }
            // end if

            return true;
        }
        // end synchronized
    }


	public IncidentFaultElem getIncidentFault() {
				
		// Each incident group holds one child (minimum and maximum 1), read by slot index. The
		// cast assumes the group only ever holds the matching element type.
		return (IncidentFaultElem) (featureArray.childGroupList.getSingle(childGroup_incidentFault));
	}
	public IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision() {
				
		return (IncidentFaultAddressCollisionElem) (featureArray.childGroupList.getSingle(childGroup_incidentFaultAddressCollision));
	}
	public IncidentFaultChecksumErrorElem getIncidentFaultChecksumError() {
				
		return (IncidentFaultChecksumErrorElem) (featureArray.childGroupList.getSingle(childGroup_incidentFaultChecksumError));
	}
	public IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress() {
				
		return (IncidentFaultFWUpdateInProgressElem) (featureArray.childGroupList.getSingle(childGroup_incidentFWUpdateInProgress));
	}
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
				
		return (IncidentFaultFirmwareIncompatibleElem) (featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware));
	}

	public int addToIncidentFault(IncidentFaultElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Goes through the static elementTypeDescription(), which builds the description first if
        // it is still missing.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

	public int removeFromIncidentFault(IncidentFaultElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Removal uses the same child group description as adding, so both work on the same slot.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

	public int addToIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
    }

	public int removeFromIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
    }

	public int addToIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }

	public int removeFromIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }

	public int addToIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }

	public int removeFromIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
    }

	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /**
     * Interface for all commands of element
     */
    public interface Commands extends CANBusModuleInterface.Commands, FirmwareUpdateVoiceInterface.Commands, ModuleElem.Commands, QbusInterface.Commands  {

        /**
         * Makes RQRESETMODULE available through this element's Commands interface as well as from
         * Command.
         */
        Command RQRESETMODULE=Command.RQRESETMODULE;

    }



    /**
     * Utility method to provide a class definition from the name.
     * Transform any ClassNotFoundException to a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static
            // description builder does not have to declare it.
            return (Class.forName(className));
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
       }
    }  

}
