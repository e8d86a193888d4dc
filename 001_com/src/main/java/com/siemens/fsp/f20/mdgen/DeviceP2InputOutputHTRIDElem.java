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

/**
 * Element type with two fixed inputs in child group "inputs". Its description is the parent's
 * description plus the entries added in createElementTypeDescription.
 */
public class DeviceP2InputOutputHTRIDElem	extends DeviceP2InputOutputElem
	implements 	InternalAiOperationModeInterface,
				AutoConfigurationInterface,
				InternalAiHSeriesInterface,
				TSMTestableDualInputInterface
{

	// PROPERTY / REFERENCE Indexes and Counts

	private static final int   INT_PROPERTIES_COUNT              = 20;
	private static final int  LONG_PROPERTIES_COUNT              =    5;
	/**
	 * One more boolean slot than DeviceP2InputOutputHTRIMElem, because this class adds slot 6.
	 */
	private static final int   BOOLEAN_PROPERTIES_COUNT          =    7;
    /**
     * Slot in booleanProperties that holds isInternalAiOperationDisabled. It must match the slot
     * argument (6) in that property's description and the indexes used in
     * initDerivedPropertiesArrays and the accessors.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
	private static final int  BYTE_PROPERTIES_COUNT              =    1;
	private static final int  OBJECT_PROPERTIES_COUNT            =    13;
	private static final int  CHILD_GROUPS_COUNT                 =    5;
	/**
	 * The parent contributes four child groups, so the appended "inputs" group lands at index 4.
	 * CHILD_GROUPS_COUNT is 5 for the same reason.
	 */
	protected static final int childGroup_inputs                 = 4;
	private static final int  REFERENCES_COUNT                   =    1;

	/**
	 * Names of this type and everything it can be treated as. getSuperElements hands out copies
	 * only.
	 */
	private static final String[] superElements = {
	    "DeviceP2InputOutputHTRIDElem",
	    "ApplicationObjectInterface",
	    "AutoConfigurationInterface",
	    "BACnetIntrinsicReportingInterface",
	    "BACnetLifeSafetyInterface",
	    "BACnetLifeSafetyZoneInterface",
	    "BACnetStructuredViewInterface",
	    "ConfigurationAppendixableInterface",
	    "CustomerTextDerivableInterface",
	    "DeviceElem",
	    "DeviceInterface",
	    "DeviceP2Elem",
	    "DeviceP2InputOutputElem",
	    "EposElement",
	    "ExchangeDateInterface",
	    "FC20Element",
	    "FixPointP2Interface",
	    "InternalAiHSeriesInterface",
	    "InternalAiOperationModeInterface",
	    "PairedDeviceInterface",
	    "PhysicalElemInterface",
	    "QbusInterface",
	    "ReferenceableInterface",
	    "SintesoVersionInterface",
	    "TSMTestableDualInputInterface"
	};


	/**
	 * Built lazily by createElementTypeDescription and shared by every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Default constructor for 'Vorrat' incarnations.
	 */
	protected DeviceP2InputOutputHTRIDElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // The parent must be constructed first because the parent's description is merged into
	    // this one.
	    super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor which initializes the element with the specified values.
	 *              
	 * @param     propertiesAndReferences     A Map holding the property values and the reference
	 *                                        descriptions. The keys of the map are the names
	 *                                        of the properties and references.
	 * @throws    QuickletException
	 *
	 */
	public DeviceP2InputOutputHTRIDElem(Map propertiesAndReferences) throws QuickletException
	{
		// All public constructors go through the protected one, so the type description exists
		// before the arrays are filled.
		this(dsElementInitializerObject );
		// The arrays must exist before setFields or decode write values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor which initializes the element with the values of a DecodeData object. 
	 *
	 * @param     buffer     A Data Object holding the property values and the reference
	 *                                        descriptions.
	 * @throws    QuickletException
	 *
	 */
	public DeviceP2InputOutputHTRIDElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject );
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor for 'Vorrat' incarnations.
	 * <P>
	 *
	 * @throws    QuickletException
	 *
	 */
	public DeviceP2InputOutputHTRIDElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}


	//////////////////
	//
	//  Methods
	//
    private static void createElementTypeDescription()
    {

		 // Positions in the parent's property list that propertyList[0] and [1] replace. The third
		 // entry is new.
		 int[] overwrittenPropertyIndexList = {0, 1};
		 PropertyDescription[] fatherProperties;
		 PropertyDescription[] newPropertyList;
		 ReferenceDescription[] newReferenceList;
		 ChildGroupDescription [] newChildGroupList;
		 PropertyDescription [] propertyList		= new PropertyDescription[3];
		 ReferenceDescription [] referenceList 		= new ReferenceDescription[0];
		 ChildGroupDescription [] childGroupList	= new ChildGroupDescription[1];
		 CommandInfo [] commandInfos				= null;

		 // Properties
		 try
		 {
			// The slot argument 15 is the intProperties index that initDerivedPropertiesArrays
			// resets.
			propertyList[ 0] =  elementServices.createPropertyDescription(
			    "hwSalesChannel",
			    ElementPropertyType.INT,
			    FeatureCategory.CONFIG,
			    false,
			    true,
			    1,
			    1,
			    false,
			    15,
				(short) 43,
				int.class,
				elementServices.getFeatureCodecInt(),
				null
			);

			// The slot argument 7 is the intProperties index that gets this type's default of 33.
			propertyList[ 1] =  elementServices.createPropertyDescription(
			    "hwType",
			    ElementPropertyType.INT,
			    FeatureCategory.CONFIG,
			    false,
			    true,
			    1,
			    1,
			    false,
			    7,
				(short) 44,
				int.class,
				elementServices.getFeatureCodecInt(),
				null
			);

			// The slot argument 6 is the booleanProperties index, the same as
			// BOOLEAN_isInternalAiOperationDisabled.
			propertyList[ 2] =  elementServices.createPropertyDescription(
			    "isInternalAiOperationDisabled",
			    ElementPropertyType.BOOLEAN,
			    FeatureCategory.CONFIG,
			    false,
			    true,
			    1,
			    1,
			    false,
			    6,
				(short) 45,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
				null
			);

		 }
		 catch (RuntimeException e)
		 {
		   // Any failure building the descriptions is logged and rethrown. elementTypeDescription
		   // stays null, so a later call builds it again.
		   String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2InputOutputHTRIDElem"}, e);
		   log.logp(Level.ERROR, "DeviceP2InputOutputHTRIDElem", "static()", msg.toString());
		   throw new RuntimeException(msg);
		 }

		 // StaticInitializer Child Groups Begin
		 childGroupList[ 0] =  elementServices.createChildGroupDescription(
		     "inputs",
		     FeatureCategory.CONFIG,
		     "ChannelPhysInputP2HSeriesElem",
		     true,
		     2,
		     2,
		     true,
			(short) 4,
			51,
			dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			elementServices.getFeatureCodecChildGroup()
		);
		// StaticInitializer Child Groups End

		 //Command Infos
		 commandInfos = new CommandInfo[]{
                        CommandPoolImpl.rqDisableRawDataLogging,
                        CommandPoolImpl.rqEnableRawDataSet1Logging,
                        CommandPoolImpl.rqEnableRawDataSet2Logging,
                        CommandPoolImpl.rqEnableRawDataSet3Logging,
                        CommandPoolImpl.rqRemoveDevice,
                        CommandPoolImpl.rqSetCustomerText
                };

		// Properties of father merged with the overwritten and new properties
		fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		// The merged size is the parent's count + 3 - 2. For example, 43 parent properties give
		// 44.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);

		newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		// References of father
		ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		// This class adds no references, so the result equals the parent's list.
		newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,   0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child Groups of father
		ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		// The new group goes after the parent's groups. Its index is the parent's group count (4).
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,   0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The 58 distinguishes this type from DeviceP2InputOutputHTRIMElem, which passes 57.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_P2_UL,
			"DeviceP2InputOutputHTRIDElem",
			false,
			58
		);
	 }



	/**
	 * Creates the internal arrays holding the features 
	 */
	private void initArrays()
	{
	    // The array sizes must cover every slot index used by this class and its parents.
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	    
	    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	    
	    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	    
	    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	    
	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	    
	    featureArray.referenceList = createList(REFERENCES_COUNT);
	    
		// Runs last so the defaults are written into the freshly allocated arrays.
		initDerivedPropertiesArrays();

	}

    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first, so the values below override any the parent sets for the
        // same slots.
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[6]=false;
        
        featureArray.intProperties[15]=0;
        // Type-specific default for the hwType slot.
        featureArray.intProperties[7]=33;
    }

	/**
	 * return the (static) description of the element    
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
	/**
	 * Static access that builds the description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns a description of the accessible super elements    
	 * @return String[]
	 */
	public String[] getSuperElements()
	{
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	//
	//  getter- and setter-methods of the given properties
	//

	/**
	 * get the value of the property isInternalAiOperationDisabled
	 * @return boolean
	 */
	public boolean getIsInternalAiOperationDisabled()
	{
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}


	/**
	 * set the value of the property isInternalAiOperationDisabled
	 * @param value This is the value for the property
	 */
	public final boolean  setIsInternalAiOperationDisabled(
		final boolean value)
	{
		// The comparison, the store and the notification run as one unit on this element.
		synchronized (this)
		{
			if (value == featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
			{
				// Setting an unchanged value neither stores nor notifies watchers.
				return true;
			}
			featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
			// The in-memory value is already changed at this point. If the store fails, the method
			// returns false without notifying, and the new value stays in the array.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
			notifyElementWatches();
			return true;
		}
	}

	//
	//  getter- and setter-methods of the given child groups for the inputs
	//

	/**
	 * get the values of the given child group
	 * @return ChannelPhysInputP2HSeriesElem[]
	 */
	public ChannelPhysInputP2HSeriesElem[] getInputs()
	{
	    // Collects group 4 into a typed array. The empty prototype array supplies the element
	    // type.
	    return (ChannelPhysInputP2HSeriesElem[])featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.ChannelPhysInputP2HSeriesElem[0],childGroup_inputs);
	}



	/**
	 * Add a value to the given child group.
	 *  
	 * <p>This operation is supported in configuration mode only!
	 * @param     child  The added value is a ChannelPhysInputP2HSeriesElem.   
	 * @return    int
	 * @exception ClassCastException
	 * @exception IllegalArgumentException
	 * @exception NotInConfigurationModeException
	 */
	public int  addToInputs(
		ChannelPhysInputP2HSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Index 4 is the "inputs" group appended after the parent's groups.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}


	/**
	 * Remove a value from the given child group.
	 * 
	 * <p>This operation is supported in configuration mode only!
	 * @param     child  The removed value is a ChannelPhysInputP2HSeriesElem. 
	 * @return    int
	 * @exception ClassCastException
	 * @exception IllegalArgumentException
	 * @exception NotInConfigurationModeException
	 */
	public int  removeFromInputs(
		ChannelPhysInputP2HSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}



    // cached Class object of DsElement, loaded by name on first use
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so it can be used in a
     * static field initialisation expression.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException exc)
        {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }


	//
    // Commands Interface
    //
   public interface Commands extends
		AutoConfigurationInterface.Commands,
		DeviceP2InputOutputElem.Commands,
		InternalAiHSeriesInterface.Commands,
		InternalAiOperationModeInterface.Commands,
		TSMTestableDualInputInterface.Commands
       {

       }

}
