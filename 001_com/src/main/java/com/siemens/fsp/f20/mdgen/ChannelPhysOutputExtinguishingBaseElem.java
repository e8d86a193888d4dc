/*
 * Abstract base for one element type that extends its parent's descriptions by appending two
 * properties: an enum extinguishingOutputMode and an int hwAddress. The protected constructor
 * builds a shared static type description once. Public constructors allocate the feature arrays,
 * set defaults, and then load values from a Map, a decoded buffer, or neither. The typed getters
 * read fixed slots of the feature arrays. Each setter is synchronized on the element, writes its
 * slot, persists the value using the property's description at a fixed position, and notifies the
 * element's watches only when the value changes and persisting succeeds.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.Map;

/**
 * <pre>
 * Derived from: ChannelPhysWithoutProxyElem
 *
 * (Category: CHANNEL_PHYS, Discipline: FIRE )
 */
public abstract class ChannelPhysOutputExtinguishingBaseElem 
	extends ChannelPhysWithoutProxyElem
{

  private static final int INT_PROPERTIES_COUNT = 11;

  /**
   * This is the slot in intProperties that holds hwAddress. It is used by getHwAddress,
   * setHwAddress and initDerivedPropertiesArrays, and INT_PROPERTIES_COUNT (11) must stay greater
   * than it.
   */
  protected static final int INT_hwAddress = 10; // Self 

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /**
   * This is the slot in objectProperties that holds the extinguishingOutputMode enum.
   * OBJECT_PROPERTIES_COUNT (11) must stay greater than it.
   */
  protected static final int OBJECT_extinguishingOutputMode = 10; // Self 

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;


	private static final String[] superElements = {
			"ChannelPhysOutputExtinguishingBaseElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysWithoutProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface",
		};

   private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * <p>Special constructor for derived Classes
	 */
   protected ChannelPhysOutputExtinguishingBaseElem(
  DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The description is built only if no earlier construction has already built it. It is
		// shared by all instances of this class.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}


	/**
	 * <p>This is a Map Constructor:
	 * A Map can be used to define the property and reference values of this
	 * entity.
	 */
	public ChannelPhysOutputExtinguishingBaseElem(
		Map propertiesAndReferences)
	throws QuickletException
	{
		// initArrays must run before setFields, so the Map values land in arrays sized by this
		// class's counts.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * <p>This constructor builds the element by decoding the buffer
	 *
	 * @param buffer must not be null
	 */
	public ChannelPhysOutputExtinguishingBaseElem(
		DecodeData buffer) 
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	/**
	 * <p>This Contructor just builds an element with default values
	 */
	public ChannelPhysOutputExtinguishingBaseElem() 
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


   // Build ElementTypeDescription
	private static void createElementTypeDescription()
	{
		
		/* Added Properties */
		// In cases of overwritten properties the array "overwrittenPropertyIndexList" must be set!!
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


		try
		{
			// The enum's Class is looked up once through classForName and cached in
			// outputModeExtinguishingEnumClass, then reused. The 10 matches
			// OBJECT_extinguishingOutputMode, and the 28 is the position
			// setExtinguishingOutputMode uses when it fetches this description. OFF_ON is passed
			// as the last argument, which is null for the int properties.
			propertyList[0] = 
				AbstractDsElement.elementServices.createPropertyDescription(
				"extinguishingOutputMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				10,
				28,
	         outputModeExtinguishingEnumClass == null
              ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum"))
              : outputModeExtinguishingEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				OutputModeExtinguishingEnum.OFF_ON);	
						
			// The 10 matches INT_hwAddress, and the 29 is the position setHwAddress uses to fetch
			// this description.
			propertyList[1] = 
				AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				10,
				29,
	         int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);	
								
		}
		catch (RuntimeException e)
		{
			// A RuntimeException from either description is logged at ERROR and rethrown with the
			// message only. A NoClassDefFoundError from classForName is an Error, so this handler
			// does not catch it.
			String msg = 
				AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "ChannelPhysOutputExtinguishingBaseElem" },
				e);

			AbstractDsElement.log.logp( 
				Level.ERROR,
				"ChannelPhysOutputExtinguishingBaseElem",
				"static()",
				msg.toString());

			throw new RuntimeException(msg);
		}

		/* Added Commands */
		CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText,
		};

		/* Taken from super */
		
		PropertyDescription[] fatherProperties =
			ChannelPhysWithoutProxyElem.elementTypeDescription().getPropertyList();
		// The two new descriptions are appended after the parent's entries, so they sit at the
		// parent's length plus 0 and plus 1. The setters hard-code positions 28 and 29, so any
		// change to the parent's property count moves these entries away from the positions the
		// setters use.
		PropertyDescription[] newPropertyList =
			new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences =
			ChannelPhysWithoutProxyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups =
			ChannelPhysWithoutProxyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CHANNEL_PHYS,
			"ChannelPhysOutputExtinguishingBaseElem",
			false, // readOnly
			34 // entity ID
			);
	}


	//------------------------------------------------------------------------
	// arrays
	//------------------------------------------------------------------------


	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList =
			createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList =
			createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}


	// Overwritten Method
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		// The parent's defaults are applied first, and then slot 10 (hwAddress) is set to 0.
		featureArray.intProperties[10] = 0x0; // hwAddress

	}


	//------------------------------------------------------------------------
	// element type description & services
	//------------------------------------------------------------------------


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


	public String[] getSuperElements()
	{
		String[] arrayToReturn =
			new String[ChannelPhysOutputExtinguishingBaseElem.superElements.length];
		System.arraycopy(
			ChannelPhysOutputExtinguishingBaseElem.superElements,
			0,
			arrayToReturn,
			0,
			ChannelPhysOutputExtinguishingBaseElem.superElements.length);
		return arrayToReturn;
	}
	
	//------------------------------------------------------------------------
	// commands
	//------------------------------------------------------------------------

  /**
	* Specifies all commands in the order
	*
  */
	public interface Commands
		extends
		ChannelPhysWithoutProxyElem.Commands
	{
	}


	//------------------------------------------------------------------------
	// properties
	//------------------------------------------------------------------------

   public OutputModeExtinguishingEnum getExtinguishingOutputMode()
	{
 		// This casts the raw object slot to the enum type and returns whatever is stored there.
 		return 
			(OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_extinguishingOutputMode];
      
	}
 
   public int getHwAddress()
	{

		return featureArray.intProperties[INT_hwAddress];
	}
 


 /**
  * value must not be null, because the comparison calls value.equals. An equal value changes
  * nothing and returns true. A new value is written first and then persisted through the
  * description at position 28. If persisting fails, the method returns false without notifying
  * watches, and the new value remains in the array.
  */
 public final boolean setExtinguishingOutputMode(OutputModeExtinguishingEnum value)
	{
		synchronized (this)
		{
			if (!value.equals(featureArray.objectProperties[OBJECT_extinguishingOutputMode]))
			{ 
				featureArray.objectProperties[OBJECT_extinguishingOutputMode] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28))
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
			// An equal value skips the write, the persist and the notification, and returns true.
			// Otherwise the flow matches setExtinguishingOutputMode, using position 29.
			if (value != featureArray.intProperties[INT_hwAddress])
			{ 
				featureArray.intProperties[INT_hwAddress] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))
				{
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}


 /**
	 * Used helper method for class initialization.
	 */
	static Class classForName(String name)
	{
		// This turns the checked ClassNotFoundException into a NoClassDefFoundError, so the call
		// can sit inside the conditional expression in createElementTypeDescription.
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	
	/**
	 * Used for class initialization on first class usage.
	 */
	static Class outputModeExtinguishingEnumClass;

}
