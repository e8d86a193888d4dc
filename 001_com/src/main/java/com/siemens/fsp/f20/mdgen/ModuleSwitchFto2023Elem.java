/*
 * Defines the element type for one kind of switch module. It adds firmware, hardware and LED-test
 * properties and two single-child groups to what ModuleElem already provides. A static
 * ElementTypeDescription is built once by merging the parent's property, reference and child-group
 * descriptions with this class's own, and every instance reads it. Each instance keeps its values
 * in typed arrays inside featureArray, sized by the *_COUNT constants and addressed by the
 * INT_/BOOLEAN_/OBJECT_/childGroup_ indexes. Setters write into those arrays, persist the value
 * through the matching description and then notify element watches.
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

import java.util.List;
import java.util.Map;

/**
 * Property values are held in the inherited featureArray, not in fields of this class, so each new
 * index constant must stay below its *_COUNT and must not clash with a slot the parent already
 * uses.
 */
public class ModuleSwitchFto2023Elem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

	//indexes of int properties
	private static final int INT_PROPERTIES_COUNT = 15;
	//key-words INT_  +  name in first letter lowercase
	protected static final int INT_fwAddress = 10;
	protected static final int INT_hwAddress = 11;
	protected static final int INT_hwCategory = 12;
	protected static final int INT_hwType = 13;
	protected static final int INT_hwVersion = 14;

	//indexes of long properties
	private static final int LONG_PROPERTIES_COUNT = 4;
	//key-words LONG_  +  name in first letter lowercase

	//indexes of boolean properties
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	//key-words BOOLEAN_  +  name in first letter lowercase
	protected static final int BOOLEAN_suppressLedTest = 3;

	//indexes of object properties
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	//key-words OBJECT_  +  name in first letter lowercase
	protected static final int OBJECT_fwVersion = 11;
	protected static final int OBJECT_hwName = 12;
	protected static final int OBJECT_proxy = 13;

	//indexes of child groups
	//carefull: in case of array childGroupList ist arranged like arrays above, else
	//		   it is a rising index for easier array handling,
	//key-words CHILD_GROUP_  +  name in first letter lowercase
	private static final int CHILD_GROUPS_COUNT = 8;
	/**
	 * Own child groups take indexes 6 and 7, and CHILD_GROUPS_COUNT is 8, so slots 0 to 5 are left
	 * to ModuleElem's groups; a new group would need index 8 and a larger count.
	 */
	protected static final int childGroup_incidentIncompatibleFirmware = 6;
	protected static final int childGroup_switches = 7;


	//array of supertypes of this class ---
	private static final String[] superElements =
	{
		 "ModuleSwitchFto2023Elem"
		,"ApplicationObjectInterface"
		,"BACnetIntrinsicReportingInterface"
		,"BACnetLifeSafetyInterface"
		,"BACnetLifeSafetyZoneInterface"
		,"BACnetStructuredViewInterface"
		,"ConfigurationAppendixableInterface"
		,"EposElement"
		,"FC20Element"
		,"FirmwareUpdateInterface"
		,"FirmwareVersionInterface"
		,"ModuleElem"
		,"ModuleInterface"
		,"PhysicalElemInterface"
		,"QbusInterface"
		,"ReferenceableInterface"
	};

	// static ElementTypeDescription (holds information about property..
	private static ElementTypeDescription elementTypeDescription = null;



	/**
	* Constructs a ModuleSwitchFto2023Elem.
	* This is the only constructor which is used to create derived objects always using super.
	* @param dsElementInitializerObject Object for initialization.
	*/
	protected ModuleSwitchFto2023Elem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The super call runs first, so the parent's static description can exist before this
		// class merges it into its own.
		super(dsElementInitializerObject);
		// The shared description is built lazily on the first construction and reused by every
		// later instance.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	* Constructs a ModuleSwitchFto2023Elem.
	* This constructor creates a new element.
	*/
	public ModuleSwitchFto2023Elem(Map propertiesAndReferences) throws QuickletException
	{
		this (AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields, since setFields writes property values
		// into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	* Constructs a ModuleSwitchFto2023Elem.
	* Creates an element with data in a buffer.
	*/
	public ModuleSwitchFto2023Elem(DecodeData buffer) throws QuickletException
	{
		this (AbstractDsElement.dsElementInitializerObject);
		// Same order as above: decode fills the arrays, so they must be allocated first.
		initArrays();
		decode(buffer);
	}

	/**
	* Constructs a ModuleSwitchFto2023Elem.
	* Creates a uninitialized element, to be announced by a parent.
	*/
	public ModuleSwitchFto2023Elem() throws QuickletException
	{
		this (AbstractDsElement.dsElementInitializerObject);
		// Only the arrays and defaults are set here; the parent is expected to supply the
		// remaining data later.
		initArrays();
	}

	/**
	 * These Class caches are filled on first use inside createElementTypeDescription, so repeated
	 * lookups by name are avoided.
	 */
	static Class versionClass;
	static Class stringClass;
	static Class dsElementClass;

	/**
	 * Builds the merged type description: nine own property descriptions, no own references, two
	 * child groups and seven commands, appended to or overriding ModuleElem's lists.
	 */
	private static void createElementTypeDescription()
	{
		// create ElementTypeDescrition
		int[] overwrittenPropertyIndexList = {0};
		PropertyDescription[] propertyList = new PropertyDescription[9];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		try
		{
	 		 // The ninth argument is the slot in the typed value array (0 for address, matching
	 		 // the intProperties[0] default), and the tenth is a running number unique to each
	 		 // description.
	 		 propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				     "address",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     0,
				     27,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				     "fwAddress",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     INT_fwAddress,
				     28,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			// Version and String properties get a non-null default (version "0.0.0" and the empty
			// string), while the primitive int and boolean properties pass null.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				     "fwVersion",
				     ElementPropertyType.VERSION,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     OBJECT_fwVersion,
				     29,
				     versionClass != null ? versionClass : (versionClass = classForName("com.siemens.fsp.epos.tl.Version")),
				     AbstractDsElement.elementServices.getFeatureCodecVersion(),
				     TypeLibrary.createVersion("0.0.0") );
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				     "hwAddress",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     INT_hwAddress,
				     30,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				     "hwCategory",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     INT_hwCategory,
				     31,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				     "hwName",
				     ElementPropertyType.STRING,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     OBJECT_hwName,
				     32,
				     stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				     AbstractDsElement.elementServices.getFeatureCodecString(),
				     "" );
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				     "hwType",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     INT_hwType,
				     33,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				     "hwVersion",
				     ElementPropertyType.INT,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     INT_hwVersion,
				     34,
				     int.class,
				     AbstractDsElement.elementServices.getFeatureCodecInt(),
				     null );
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				     "suppressLedTest",
				     ElementPropertyType.BOOLEAN,
				     FeatureCategory.CONFIG,
				     false,
				     true,
				     1,
				     1,
				     false,
				     BOOLEAN_suppressLedTest,
				     35,
				     boolean.class,
				     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				     null );
		}
		catch (RuntimeException e)
		{
			// A RuntimeException from any property description is logged with the class name and
			// rethrown, so class setup fails loudly rather than leaving a half-filled
			// propertyList.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
								new String[] {"ModuleSwitchFto2023Elem"},e);
			AbstractDsElement.log.logp(Level.ERROR,"ModuleSwitchFto2023Elem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// Child-group creation sits outside the try block, so failures here propagate without the
		// extra log entry.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				     "incidentIncompatibleFirmware",
				     FeatureCategory.CONFIG,
				     "IncidentFaultFirmwareIncompatibleElem",
				     true,
				     1,
				     1,
				     false,
				     childGroup_incidentIncompatibleFirmware,
				     42,
				     dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
				     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				     "switches",
				     FeatureCategory.CONFIG,
				     "ChannelPhysSwitchFto2023Elem",
				     true,
				     1,
				     1,
				     false,
				     childGroup_switches,
				     43,
				     dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
				     AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// These command descriptors become part of the type description and so apply to every
		// instance of this element type.
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqLedTestOff,
			CommandPoolImpl.rqLedTestOn,
			CommandPoolImpl.rqReportHwVersion,
			CommandPoolImpl.rqReportSwVersion,
			CommandPoolImpl.rqResetModule,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqUpdateIncompatibleFirmware
		};

		// set father's PropertyList
		PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
		// Merged length is parent count plus nine minus one overridden entry; for example, a
		// parent with 27 properties gives 27 + 9 - 1 = 35 entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
													(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription
								[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// set father's ReferenceList
		ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
		// References are only concatenated, parent first; with an empty own list the result equals
		// the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		// set father's ChildGroupList
		ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
		// Own child groups follow the parent's, which keeps the parent's group positions unchanged
		// in the merged list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		// The merged lists, the commands and the FIRE discipline and MODULE category are combined
		// into the one static description shared by all instances.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
							newReferenceList,
							newChildGroupList,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.MODULE,
							"ModuleSwitchFto2023Elem",
							false,
							46);
	}

	/**
	 * Allocates every typed value array at its full size for this class, including the parent's
	 * slots, and then writes the defaults.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Child groups live in a list created with CHILD_GROUPS_COUNT slots rather than in a plain
		// array.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Subclasses can override this to add their own defaults; they should call super first, as
	 * done here, so later assignments win.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// The parent's defaults are written first so that the assignments below, including index
		// 0, overwrite them.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_fwAddress] = 0;
		featureArray.intProperties[INT_hwAddress] = 0;
		featureArray.intProperties[INT_hwCategory] = 1;
		featureArray.intProperties[INT_hwType] = 6;
		featureArray.intProperties[INT_hwVersion] = 0;
		featureArray.booleanProperties[BOOLEAN_suppressLedTest] = false;
		// Slot 0 holds the "address" property this class overrides, so its default is replaced
		// here after the parent's value.
		featureArray.intProperties[0] = 20;
	}

	/**
	*
	* Method for retrieval of element type descrition for the object.
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static description, which a constructor has already built by the time any
		// instance exists.
		return elementTypeDescription;
	}

	/**
	*
	* Method for retrieval of element type descrition the object type.
	*/
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static callers may need the description before any instance is constructed, so it is
		// built here on demand too.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	*
	* Method for retrieval of list of elemente extended by this element type.
	*/
	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	//property getters ---
	public int getFwAddress()
	{
		return featureArray.intProperties[INT_fwAddress];
	}

	public Version getFwVersion()
	{
		// The cast relies on the slot holding a Version; it is null until a value has been set or
		// decoded.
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

	public boolean getSuppressLedTest()
	{
		return featureArray.booleanProperties[BOOLEAN_suppressLedTest];
	}

	//property setters      ---
	public final boolean setFwAddress(int value)
	{
		// The compare, store and persist steps run under the instance lock so that concurrent
		// setters on the same element do not interleave.
		synchronized (this)
		{
			// An unchanged value returns true at once, with no persist call and no watch
			// notification.
			if(value != featureArray.intProperties[INT_fwAddress])
			{

				featureArray.intProperties[INT_fwAddress] = value;
				// The persist index is one below the running number used for this property in the
				// description (28 for fwAddress, 27 here); on failure the new value stays in the
				// array, watches are not notified, and false is returned.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[27],27))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setFwVersion(Version value)
	{
		synchronized (this)
		{
			// value.equals is called on the argument, so value must not be null here.
			if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion]))
			{

				featureArray.objectProperties[OBJECT_fwVersion] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28],28))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHwAddress(int value)
	{
		synchronized (this)
		{
			if(value != featureArray.intProperties[INT_hwAddress])
			{

				featureArray.intProperties[INT_hwAddress] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29],29))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHwCategory(int value)
	{
		synchronized (this)
		{
			if(value != featureArray.intProperties[INT_hwCategory])
			{

				featureArray.intProperties[INT_hwCategory] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30],30))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHwName(String value)
	{
		synchronized (this)
		{
			// As with setFwVersion, a null name would fail on equals, so callers must pass a
			// non-null String.
			if(!value.equals(featureArray.objectProperties[OBJECT_hwName]))
			{

				featureArray.objectProperties[OBJECT_hwName] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHwType(int value)
	{
		synchronized (this)
		{
			if(value != featureArray.intProperties[INT_hwType])
			{

				featureArray.intProperties[INT_hwType] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHwVersion(int value)
	{
		synchronized (this)
		{
			if(value != featureArray.intProperties[INT_hwVersion])
			{

				featureArray.intProperties[INT_hwVersion] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setProxy(Object value)
	{
		synchronized (this)
		{
			// The proxy is compared by reference and has no persisted description, so it is only
			// stored and announced to watches.
			if(value != featureArray.objectProperties[OBJECT_proxy])
			{

				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setSuppressLedTest(boolean value)
	{
		synchronized (this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_suppressLedTest])
			{

				featureArray.booleanProperties[BOOLEAN_suppressLedTest] = value;
				// Uses persist index 34, one below the running number 35 given to suppressLedTest.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	//child getters  --
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
	{
		// Each group holds a single child, so getSingle returns it directly; the cast assumes the
		// stored element has the declared child type.
		return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}

	public ChannelPhysSwitchFto2023Elem getSwitches()
	{
		return (ChannelPhysSwitchFto2023Elem) featureArray.childGroupList.getSingle(childGroup_switches);
	}


	//child adders and removers  --
	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Adding goes through the parent's addChild with this group's description, which carries
		// the element type name and limits used to check the child.
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal uses the same group description as adding, so both check against the same group.
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	public int addToSwitches(ChannelPhysSwitchFto2023Elem child)
	       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switches));
	}

	public int removeFromSwitches(ChannelPhysSwitchFto2023Elem child)
	       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switches));
	}

	// loads a class by name, turning a missing class into a NoClassDefFoundError
	static Class classForName(String className)
	{
		try
		{
			// A missing class is turned into an Error, so it surfaces during description setup
			// instead of as a checked exception.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Combines the command constants of the three parent interfaces and re-exposes three of them
	 * under this element type.
	 */
	public interface Commands extends FirmwareUpdateInterface.Commands,ModuleElem.Commands,QbusInterface.Commands{
		// Objects in CMD_POOL (Interface)
		public final static Command RQLEDTESTOFF = Command.RQLEDTESTOFF;
		public final static Command RQLEDTESTON = Command.RQLEDTESTON;
		public final static Command RQRESETMODULE = Command.RQRESETMODULE;
	}
}
