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
 * Element type with one input in child group "inputs". Unlike DeviceP2InputOutputHTRIDElem it has
 * no isInternalAiOperationDisabled property.
 */
public class DeviceP2InputOutputHTRIMElem	extends DeviceP2InputOutputElem
	implements 	AutoConfigurationInterface,
				TSMTestableSingleInputInterface
{

	// PROPERTY / REFERENCE Indexes and Counts

	private static final int   INT_PROPERTIES_COUNT              = 20;
	private static final int  LONG_PROPERTIES_COUNT              =    5;
	/**
	 * No boolean slot is added here, so six slots are enough.
	 */
	private static final int   BOOLEAN_PROPERTIES_COUNT          =    6;
	private static final int  BYTE_PROPERTIES_COUNT              =    1;
	private static final int  OBJECT_PROPERTIES_COUNT            =    13;
	private static final int  CHILD_GROUPS_COUNT                 =    5;
	/**
	 * The parent contributes four child groups, so the appended "inputs" group lands at index 4.
	 */
	protected static final int childGroup_inputs                 = 4;
	private static final int  REFERENCES_COUNT                   =    1;

	private static final String[] superElements = {
	    "DeviceP2InputOutputHTRIMElem",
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
	    "PairedDeviceInterface",
	    "PhysicalElemInterface",
	    "QbusInterface",
	    "ReferenceableInterface",
	    "SintesoVersionInterface",
	    "TSMTestableSingleInputInterface"
	};


	/**
	 * Built lazily by createElementTypeDescription and shared by every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Default constructor for 'Vorrat' incarnations.
	 */
	protected DeviceP2InputOutputHTRIMElem(DsElementInitializerObject dsElementInitializerObject)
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
	public DeviceP2InputOutputHTRIMElem(Map propertiesAndReferences) throws QuickletException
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
	public DeviceP2InputOutputHTRIMElem(DecodeData buffer) throws QuickletException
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
	public DeviceP2InputOutputHTRIMElem() throws QuickletException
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

		 // Both new entries replace parent properties, so the merged list keeps the parent's
		 // length.
		 int[] overwrittenPropertyIndexList = {0, 1};
		 PropertyDescription[] fatherProperties;
		 PropertyDescription[] newPropertyList;
		 ReferenceDescription[] newReferenceList;
		 ChildGroupDescription [] newChildGroupList;
		 // Only the two overriding properties. Nothing is added beyond the parent.
		 PropertyDescription [] propertyList		= new PropertyDescription[2];
		 ReferenceDescription [] referenceList 		= new ReferenceDescription[0];
		 ChildGroupDescription [] childGroupList	= new ChildGroupDescription[1];
		 CommandInfo [] commandInfos				= null;

		 // Properties
		 try
		 {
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

		 }
		 catch (RuntimeException e)
		 {
		   // The failure is logged and rethrown. elementTypeDescription stays null, so a later
		   // call builds it again.
		   String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2InputOutputHTRIMElem"}, e);
		   log.logp(Level.ERROR, "DeviceP2InputOutputHTRIMElem", "static()", msg.toString());
		   throw new RuntimeException(msg);
		 }

		 // StaticInitializer Child Groups Begin
		 childGroupList[ 0] =  elementServices.createChildGroupDescription(
		     "inputs",
		     FeatureCategory.CONFIG,
		     "ChannelPhysInputP2HSeriesElem",
		     true,
		     1,
		     1,
		     false,
			(short) 4,
			50,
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

		// Properties of father merged with the overwritten properties
		fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
		// The merged size is the parent's count + 2 - 2. For example, 43 parent properties give
		// 43.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);

		newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		// References of father
		ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
		newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,   0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child Groups of father
		ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
		// The new group goes after the parent's groups. Its index is the parent's group count (4).
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,   0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The 57 distinguishes this type from DeviceP2InputOutputHTRIDElem, which passes 58.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_P2_UL,
			"DeviceP2InputOutputHTRIMElem",
			false,
			57
		);
	 }



	/**
	 * Creates the internal arrays holding the features 
	 */
	private void initArrays()
	{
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
        // Parent defaults are set first, so the values below override those slots.
        super.initDerivedPropertiesArrays();

        
        featureArray.intProperties[15]=0;
        // Type-specific default for the hwType slot. The HTRID type uses 33.
        featureArray.intProperties[7]=36;
    }

	/**
	 * return the (static) description of the element    
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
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
	//  getter- and setter-methods of the given child groups for the inputs
	//

	/**
	 * get the value of the given child group
	 * @return ChannelPhysInputP2HSeriesElem
	 */
	public ChannelPhysInputP2HSeriesElem getInputs()
	{
	    // Reads the one child of group 4 instead of building an array.
	    return (ChannelPhysInputP2HSeriesElem)featureArray.childGroupList.getSingle(childGroup_inputs);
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
		TSMTestableSingleInputInterface.Commands
       {

       }

}
