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

public class DeviceInteractiveCB320AElem extends DeviceInteractiveElem 
{

	// element properties
	private static final int INT_PROPERTIES_COUNT = 21;
	/**
	 * These counts size the feature arrays in initArrays. Each one must cover the highest slot
	 * index used by the parent and by initDerivedPropertiesArrays, or writes such as
	 * intProperties[7] would fail.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;

	// children
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * Index 2 is the slot of the sensorCollective group in the merged child group list. It must
	 * equal the parent's child group count, because the own group is appended after the parent's
	 * groups.
	 */
	protected static final int childGroup_sensorCollective =    2;

	// element type description
	private static final String[] superElements = {
		"DeviceInteractiveCB320AElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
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
		"ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;


	protected DeviceInteractiveCB320AElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The static description is created lazily the first time an instance is built. Two
		// threads constructing instances concurrently could both see null and both build it, and
		// the later assignment wins.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * This constructor creates a new instance of this element with the given properties and references as specified in the propertiesAndReferences Map.
	 *
	 * @param propertiesAndReferences A Map with KEY: property or reference name (java.lang.String), VALUE: the value to set.
	 *
	 * @throws QuickletException if an exception occurs while setting the properties or references.
	 */
	public DeviceInteractiveCB320AElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields runs, because setFields writes into them.
		// The derived defaults are applied first, so values from the map override them.
		initArrays();
		
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor creates a new instance of this element, the new element's properties and references are decoded from the given buffer.
	 *
	 * @param buffer contains the encoding of this element and its properties and references.
	 *
	 * @throws QuickletException if an exception occurs during decoding this instance of the element and its properties or references.
	 */
	public DeviceInteractiveCB320AElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays and defaults are prepared before decode, so the decoded values overwrite the
		// defaults and are not overwritten by them.
		initArrays();
		
		decode(buffer);
	}

	/**
	 * This constructor creates a new instance of this element without setting any field.
	 *
	 * @throws QuickletException declared for consistency with the other constructors.
	 */
	public DeviceInteractiveCB320AElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		
	}

	private static void createElementTypeDescription()
	{
		// defines, which properties are going to be overwritten
		int[] overwrittenPropertyIndexList =
		{
			0,
		};

		// properties initialization
		final PropertyDescription[] propertyList = new PropertyDescription[1];

		// references initialization
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// childGroups initialization
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];


		// create DS Model
		try
		{
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
			ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException runtimeException)
		{
			
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceInteractiveCB320AElem"}, runtimeException); 
			AbstractDsElement.log.logp(Level.ERROR, "DeviceInteractiveCB320AElem", "static()", msg.toString());
			// A failure while building the static description is logged and rethrown unchecked, so
			// the element type cannot be used half-built.
			throw new RuntimeException(msg);
			
		}
		
	// The sensorCollective group is declared with arguments 1, 1, which the getter treats as
	// exactly one child, read through getSingle.
	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensorCollective",
		FeatureCategory.CONFIG, "ChannelPhysCollectiveInteractiveElem", true, 1, 1, false,
		2, 46, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
	final CommandInfo[] commandInfos =
	{
		CommandPoolImpl.rqRemoveDevice,
		CommandPoolImpl.rqSetCustomerText,
	};
	// The parent's type description is built on demand here, so the parent's feature lists always
	// exist before they are merged with this class's own entries.
	PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription().getPropertyList();
	// The merged property count is parent count plus own count minus overwritten entries. For
	// example, 40 parent properties plus 1 own minus 1 overwritten gives 40, because the own
	// hwType description replaces an inherited entry instead of being added.
	final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
											    (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
	final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);
	ReferenceDescription[] fatherReferences = DeviceInteractiveElem.elementTypeDescription().getReferenceList();
	// References and child groups are appended after the parent's entries, never replacing them.
	// The parent's indices therefore stay valid, and this class's entries come after them.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups = DeviceInteractiveElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
																		newReferenceList,
																		newChildGroupList,
																		commandInfos,
																		Discipline.FIRE,
																		ElementCategory.DEVICE_OTHER, 
																		"DeviceInteractiveCB320AElem",
																		
																		false, 51);
	
	}

	/**
	* Allocates the feature arrays and sets the derived default property values.
	*/
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		

		initDerivedPropertiesArrays();
	}
	

	protected void initDerivedPropertiesArrays()
	{
		// property values
		super.initDerivedPropertiesArrays();
		// Slot 7 of the int array holds hwType; this value is what sets this element apart from
		// sibling DeviceInteractive types. The super call must run first, or the parent's defaults
		// for the shared slots would be missing and the parent could overwrite this slot
		// afterwards.
		featureArray.intProperties[7] = 107; // hwType

		// references
		// intentionally left empty!
		

		// childgroups
		// intentionally left empty!
		
	}
	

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


	// implementation methods:
	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	


	/**
	 * Helpful method to get child sensorCollective out of the elem
	 *
	 * @return ChannelPhysCollectiveInteractiveElem
	 */
	public ChannelPhysCollectiveInteractiveElem getSensorCollective()
	{
		// The result is cast to ChannelPhysCollectiveInteractiveElem; the group's type name in the
		// description restricts what may be added to this slot.
		return (ChannelPhysCollectiveInteractiveElem)featureArray.childGroupList.getSingle(childGroup_sensorCollective);
	}

	/**
	 * Helpful method to add new child sensorCollective to the elem.
	 *
	 * @param childToAdd ChannelPhysCollectiveInteractiveElem
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 * @return int
	 */
	public int addToSensorCollective (final ChannelPhysCollectiveInteractiveElem childToAdd) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The group description is fetched from the merged static description, so it matches the
		// slot index used by the getter.
		return addChild(childToAdd, elementTypeDescription().getChildGroupDescription(childGroup_sensorCollective));
	}

	/**
	 * Helpful method to remove child sensorCollective from the elem.
	 *
	 * @param childToRemove ChannelPhysCollectiveInteractiveElem
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 * @return int
	 */
	public int removeFromSensorCollective (final ChannelPhysCollectiveInteractiveElem childToRemove) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(childToRemove, elementTypeDescription().getChildGroupDescription(childGroup_sensorCollective));
	}

	// no commands of its own beyond those of DeviceInteractiveElem
	public static interface Commands extends DeviceInteractiveElem.Commands
	{
	}
	/**
	 * Cached class object of com.siemens.fsp.epos.ds.DsElement.
	 */
	static Class dsElementClass;
	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 * @param className The fully qualified class name
	 * @return the loaded Class
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is turned into an Error, so the surrounding RuntimeException
			// handlers do not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
