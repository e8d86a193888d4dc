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
 * DeviceP2FT2010Elem extends the class DeviceP2Elem
 *	<br>Element DESCRIPTION:
 *	<br>  Parent Element: DeviceP2Elem
 *	<br>  Super Elements: ApplicationObjectInterface AutoConfigurationInterface BACnetIntrinsicReportingInterface BACnetLifeSafetyInterface BACnetLifeSafetyZoneInterface BACnetStructuredViewInterface ConfigurationAppendixableInterface CustomerTextDerivableInterface DeviceElem DeviceInterface DeviceP2Elem EposElement ExchangeDateInterface FC20Element FixPointP2Interface MaxCurrentCapabilityInterface PairedDeviceInterface PhysicalElemInterface QbusInterface ReferenceableInterface SintesoVersionInterface 
 *	<br>
 */
public class DeviceP2FT2010Elem
	extends DeviceP2Elem
	implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface
{
	//
	// Constants for the different types of properties (int, long, boolean, byte, Object), ChildGroups and References
	//
	/**
	* Property count constants for different types
	*/
	private static final int INT_PROPERTIES_COUNT = 20;

	/**
	 * Each count sizes one array built in initArrays, so it must stay above the highest index any
	 * level of the hierarchy uses for that type.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/**
	 * Must stay above BOOLEAN_is1500mASupported (6); a smaller value gives an
	 * ArrayIndexOutOfBoundsException in initDerivedPropertiesArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Must stay above childGroup_incidentIncompatibleFirmware (5), the highest child group index
	 * this class uses.
	 */
	private static final int CHILD_GROUPS_COUNT = 6;

	private static final int REFERENCES_COUNT = 1;
	
	
	//
	// Constants for the boolean propertys.
	//

	protected static final int BOOLEAN_fd20mp1_sp1=4;
	/**
	 * Boolean slots 4 to 6 are used here; lower slots are not assigned in this class and are set
	 * up by super.initDerivedPropertiesArrays.
	 */
	protected static final int BOOLEAN_fd20mp2_0=5;
	protected static final int BOOLEAN_is1500mASupported=6;

	//
	// Constants for child group indexes.
	//
	/**
	 * ChildGroup constants.
	 */

	protected static final int childGroup_channel=4;
	/**
	 * Child group slots 4 and 5 are added here after the inherited ones, matching their order in
	 * the combined child group list.
	 */
	protected static final int childGroup_incidentIncompatibleFirmware=5;

	//
	// This is a list of the names of the super elements.
	//

	private static final String[] superElements =
	{
		"DeviceP2FT2010Elem",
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
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface",
	};
	/**
	 * This holds the ElementTypeDescription object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	//
	// Creates the element
	//

	/**
	 * Creates a new DeviceP2FT2010Elem object from a
	 * DsElementInitializerObject
	 *
	 * @param dsElementInitializerObject
	 *
	 */
	protected DeviceP2FT2010Elem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The shared type description is built lazily by the first instance, or earlier by a call
		// to elementTypeDescription().
		super(dsElementInitializerObject);
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new DeviceP2FT2010Elem object from a Map.
	 *
	 * @param propertiesAndReferences
	 *
	 */
	public DeviceP2FT2010Elem(Map propertiesAndReferences)
	throws QuickletException
	{
		// The arrays are built after the chained constructor so that a type description exists
		// before any values are filled in.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// The arrays must exist before the fields are set, because the values are written straight
		// into featureArray.
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a new DeviceP2FT2010Elem object from an decode-buffer.
	 *
	 * @param buffer
	 *
	 */
	public DeviceP2FT2010Elem(DecodeData buffer)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding writes into the arrays, so initArrays has to run before it.
		decode(buffer);
	}

	/**
	 * Creates a new DeviceP2FT2010Elem object.
	 */
	public DeviceP2FT2010Elem()
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * This method creates the element type description for this class.
	 */
	private static void createElementTypeDescription()
	{
		// The own property at this position (hwType) takes the place of an inherited one instead
		// of being appended, which is why one is taken off the combined length.
		int[] overWrittenPropertiesIndices =
		{
			2,
		};

		PropertyDescription[] ownProperties =
			new PropertyDescription[4];

		ReferenceDescription[] ownReferences =
			new ReferenceDescription[0];

		ChildGroupDescription[] ownChildGroups =
			new ChildGroupDescription[2];
		
		// A failure while describing a property is logged and turned into a RuntimeException, so
		// the type description stays null.
		try
		{
			//BooleanProperty
			ownProperties[0]=
			AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_fd20mp1_sp1,41,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);


			//BooleanProperty
			ownProperties[1]=
			AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_fd20mp2_0,42,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);


			//IntProperty (hwType)
			ownProperties[2]=
			AbstractDsElement.elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,43,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);


			//BooleanProperty
			ownProperties[3]=
			AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_is1500mASupported,44,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);


		}
		catch(RuntimeException e)
		{
    		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"DeviceP2FT2010Elem"},e);
			log.logp(Level.ERROR,"DeviceP2FT2010Elem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		//------------------------------
		//ChildGroups
		//------------------------------

		ownChildGroups[0] =
		elementServices.createChildGroupDescription("channel",FeatureCategory.CONFIG,"ChannelPhysFt2010Elem",true,1,1,false,childGroup_channel,50,(dsElementClass!=null?dsElementClass:(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement"))),elementServices.getFeatureCodecChildGroup());


		// The child group feature numbers 50 and 51 follow on from the property feature numbers 41
		// to 44.
		ownChildGroups[1] =
		elementServices.createChildGroupDescription("incidentIncompatibleFirmware",FeatureCategory.CONFIG,"IncidentFaultFirmwareIncompatibleElem",true,1,1,false,childGroup_incidentIncompatibleFirmware,51,(dsElementClass!=null?dsElementClass:(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement"))),elementServices.getFeatureCodecChildGroup());


		//Commands for this element
		CommandInfo[] thisElementsCommands =
		{
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText,
		};

		//----------------------------------------------------------
		// Include properties from polymorphousFather
		//----------------------------------------------------------
		PropertyDescription[] fatherProperties =  DeviceP2Elem.elementTypeDescription().getPropertyList();
		// The combined length is father plus own minus overwritten; for example, a father with 40
		// properties gives 40 + 4 - 1 = 43 entries.
		java.util.List newPropertys = copyFeatureList(fatherProperties, ownProperties, overWrittenPropertiesIndices, fatherProperties.length + ownProperties.length - overWrittenPropertiesIndices.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + ownProperties.length - overWrittenPropertiesIndices.length]);

		//----------------------------------------------------------
		// Include references from polymorphousFather
		//----------------------------------------------------------
		ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		// Inherited references come first and own ones follow; with no own references this is a
		// copy of the father's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + ownReferences.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(ownReferences, 0, newReferenceList, fatherReferences.length, ownReferences.length);

		//----------------------------------------------------------
		// Include child groups from polymorphousFather
		//----------------------------------------------------------
		ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		// Inherited child groups keep their positions and the two own groups are appended after
		// them.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + ownChildGroups.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(ownChildGroups, 0, newChildGroupList, fatherChildGroups.length, ownChildGroups.length);

		// The assignment comes last, so a caller testing for null sees either no description or a
		// complete one.
		elementTypeDescription =
		elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						thisElementsCommands,
						Discipline.FIRE,
						ElementCategory.DEVICE_P2_EN,
						"DeviceP2FT2010Elem",
						false,
						58);
	}


	//
	//	INITIALIZATIONS of arrays for properties:
	//

	/**
	 * This method initializes all internal arrays for the properties, etc..
	 *
	 * @see FC20Element
	 */
	private void initArrays()
	{
		//
		// Generate the FeatureArray depending on the property, ref- and childgroup counts.
		//
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// New arrays are built for each instance, so no property values are shared between
		// elements.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		//create current childGroupList

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		//create current referenceList

		featureArray.referenceList = createList(REFERENCES_COUNT);

		//initialize default values
		initDerivedPropertiesArrays();
	}


	/**
	 * This method sets the default values of the properties.
	 *
	 * @see FC20Element
	 */
	protected void initDerivedPropertiesArrays()
	{
		//initialize default values
	 	super.initDerivedPropertiesArrays();

		// These defaults are written after the parent's, so they take precedence over any value
		// set for the same slot there.
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		// is1500mASupported is the only boolean here whose default is true.
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		// hwType
		featureArray.intProperties[7] = 177;
	}

	/**
	 * Returns the description shared by every instance of this class, not a copy made for this
	 * one.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Can be called directly without need of an instance if you already know
	 * what you are looking for.
	 *
	 * @see EposElement
	 * @return Returns the ElementTypeDescription of this EPOS element
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static callers can get the description before any instance exists; both this path and
		// the constructor build it only while it is still null.
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Can be used if you have an element but dont necessarily know its class
	 *
	 * @see EposElement
	 * @return Returns the classes names of the classes of the super interfaces of this element.
	 */
	public String[] getSuperElements()
	{
		// A copy is returned, so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn ;
	}



//
//	BOOLEAN_PROPERTIES:
//

	/**
	* This method returns the value of fd20mp1_sp1
	*/
	public boolean getFd20mp1_sp1()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}


	/**
	* This method returns the value of fd20mp2_0
	*/
	public boolean getFd20mp2_0()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}


	/**
	* This method returns the value of is1500mASupported
	*/
	public boolean getIs1500mASupported()
	{
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}


//
//	BOOLEAN_PROPERTIES:
//

	/**
	* 
	* This method sets the value of fd20mp1_sp1
	*/
	public final boolean setFd20mp1_sp1(boolean value)
	{
		synchronized (this)
		{
			// Setting the value it already has returns true without persisting or notifying
			// watches.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
			{
				// store new value
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				
				// write configuration and notify the watches
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41)) return false;
				// The new value is already in memory when persistence fails, and false is returned
				// without notifying watches.
				notifyElementWatches();
				return true;
			}	
			return true;
		}
	}	


	/**
	* 
	* This method sets the value of fd20mp2_0
	*/
	public final boolean setFd20mp2_0(boolean value)
	{
		synchronized (this)
		{
			// Setting the value it already has returns true without persisting or notifying
			// watches.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
			{
				// store new value
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				
				// write configuration and notify the watches
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42],42)) return false;
				// Watches are notified only after the value has been stored.
				notifyElementWatches();
				return true;
			}	
			return true;
		}
	}	


	/**
	* 
	* This method sets the value of is1500mASupported
	*/
	public final boolean setIs1500mASupported(boolean value)
	{
		synchronized (this)
		{
			// Setting the value it already has returns true without persisting or notifying
			// watches.
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
			{
				// store new value
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				
				// write configuration and notify the watches
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],43)) return false;
				// Watches are notified only after the value has been stored.
				notifyElementWatches();
				return true;
			}	
			return true;
		}
	}	


//
//	CHILD GROUPS:
//

	//
	// ChildGroup methods
	//


	/**
	 * 	
	 *	ChildGroup NAME: CHANNEL
	 *	chldGroup VISIBILITY: CONFIG
	 * @return The DsElement which is in the chldGroup.
	 */
	public ChannelPhysFt2010Elem getChannel()
	{
		// getSingle returns the one element of this group; the cast holds as long as only
		// ChannelPhysFt2010Elem children are added.
		return (ChannelPhysFt2010Elem)featureArray.childGroupList.getSingle(childGroup_channel);
	}

	/**
	 * 	
	 *	ChildGroup NAME: INCIDENTINCOMPATIBLEFIRMWARE
	 *	chldGroup VISIBILITY: CONFIG
	 * @return The DsElement which is in the chldGroup.
	 */
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
	{
		return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}

	/**
	 * 
	 *	ChildGroup NAME: CHANNEL
	 *	chldGroup VISIBILITY: CONFIG
	 *
	 * This method adds a child element to this class.
	 * @param child The child which shall be added to the ChannelPhysFt2010Elem childGroup channel.
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */

	public int addToChannel(ChannelPhysFt2010Elem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The static description is used, so this also works when the instance's description has
		// not been set yet.
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channel));
	}

	/**
	 * 
	 *	ChildGroup NAME: CHANNEL
	 *	chldGroup VISIBILITY: CONFIG
	 *
	 * This method removes a child element from this class.
	 * @param child The child which shall be removed from the ChannelPhysFt2010Elem childGroup channel.
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */

	public int removeFromChannel(ChannelPhysFt2010Elem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal uses the same child group description as adding, so both work on slot
		// childGroup_channel.
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channel));
	}

	/**
	 * 
	 *	ChildGroup NAME: INCIDENTINCOMPATIBLEFIRMWARE
	 *	chldGroup VISIBILITY: CONFIG
	 *
	 * This method adds a child element to this class.
	 * @param child The child which shall be added to the IncidentFaultFirmwareIncompatibleElem childGroup incidentIncompatibleFirmware.
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */

	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The static description is used, so this also works when the instance's description has
		// not been set yet.
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * 
	 *	ChildGroup NAME: INCIDENTINCOMPATIBLEFIRMWARE
	 *	chldGroup VISIBILITY: CONFIG
	 *
	 * This method removes a child element from this class.
	 * @param child The child which shall be removed from the IncidentFaultFirmwareIncompatibleElem childGroup incidentIncompatibleFirmware.
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */

	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}


//
//  Internal methods.
//

	static Class dsElementClass;
	
	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String className)
	{
		// The looked-up class is cached in dsElementClass by the callers, so this runs only until
		// the field is set.
		try 
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e) 
		{
			// A missing class is raised as an Error, so callers do not have to handle a checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		} 
	}

	/**
	 * Combines the command interfaces of the parent and of every interface this class implements.
	 */
	public interface Commands  
			extends  AutoConfigurationInterface.Commands, DeviceP2Elem.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands
	{
	}

}
