/*
 * A concrete element type that adds no properties, references or child groups of its own. Its type
 * description is a copy of the parent's lists, registered under its own type name. Construction
 * follows the parent's pattern: the protected constructor builds the shared static description
 * once, and the public constructors size the feature arrays and then apply Map values, decoded
 * data, or defaults. The inherited getters and setters work unchanged because the property
 * positions and array slots are the same as the parent's.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * <pre>
 * Derived from: ChannelPhysOutputExtinguishingBaseElem
 *
 * (Category: CHANNEL_PHYS, Discipline: FIRE )
 */
public class ChannelPhysOutputExtinguishingElem 
	extends ChannelPhysOutputExtinguishingBaseElem
{

  /**
   * These counts equal the parent's, so inherited slot indices such as INT_hwAddress (10) and
   * OBJECT_extinguishingOutputMode (10) still fit in the arrays this class allocates.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;



	/**
	 * The list of this type's own name plus its ancestors is returned only as a copy from
	 * getSuperElements.
	 */
	private static final String[] superElements = {
			"ChannelPhysOutputExtinguishingElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysOutputExtinguishingBaseElem",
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
   protected ChannelPhysOutputExtinguishingElem(
  DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The super call ensures the parent's constructor chain runs first. This class's own
		// description is then built once and cached in its static field.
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
	public ChannelPhysOutputExtinguishingElem(
		Map propertiesAndReferences)
	throws QuickletException
	{
		// The this() call goes through the protected constructors only, so the parent's private
		// initArrays never runs. Only this class's initArrays allocates the arrays, and that must
		// happen before setFields.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * <p>This constructor builds the element by decoding the buffer
	 *
	 * @param buffer must not be null
	 */
	public ChannelPhysOutputExtinguishingElem(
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
	public ChannelPhysOutputExtinguishingElem() 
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
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		/* Added Commands */
		CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText,
		};

		/* Taken from super */
		
		PropertyDescription[] fatherProperties =
			ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
		// With nothing added, each merged list has the same entries in the same order as the
		// parent's. The inherited setters keep finding their descriptions at positions 28 and 29.
		// Adding entries here would append after those positions and leave them in place.
		PropertyDescription[] newPropertyList =
			new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences =
			ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups =
			ChannelPhysOutputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Only the lists, commands and type name registered here make up this class's description.
		// The Discipline, category and flags are passed explicitly rather than inherited.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CHANNEL_PHYS,
			"ChannelPhysOutputExtinguishingElem",
			false, // readOnly
			34 // entity ID
			);
	}


	//------------------------------------------------------------------------
	// arrays
	//------------------------------------------------------------------------


	private void initArrays()
	{
		// This allocates fresh arrays sized by this class's counts and then runs
		// initDerivedPropertiesArrays to fill in the defaults.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList =
			createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList =
			createList(REFERENCES_COUNT);
		// This class does not override the method, so the parent's version runs, setting hwAddress
		// to 0 after its own parent's defaults.
		initDerivedPropertiesArrays();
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
		// Builds the description on first request, so other classes can reach it without creating
		// an instance.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	public String[] getSuperElements()
	{
		String[] arrayToReturn =
			new String[ChannelPhysOutputExtinguishingElem.superElements.length];
		System.arraycopy(
			ChannelPhysOutputExtinguishingElem.superElements,
			0,
			arrayToReturn,
			0,
			ChannelPhysOutputExtinguishingElem.superElements.length);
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
		ChannelPhysOutputExtinguishingBaseElem.Commands
	{
	}

}
