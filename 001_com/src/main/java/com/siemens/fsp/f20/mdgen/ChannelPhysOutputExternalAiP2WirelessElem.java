/*
 * Describes one element type by reusing its parent's property, reference and child group
 * descriptions and swapping in new descriptions for three integer properties: hwAddress,
 * hwCategory and hwType. Every constructor chains to the protected one. On first use, that
 * constructor builds the type description and stores it in a static field, so all instances share
 * it. The public constructors then allocate this class's feature arrays and fill them with
 * defaults. After that, they either take values from a Map, decode a buffer, or keep the defaults.
 * getSuperElements hands out a copy of the ancestor name list.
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

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * Derived from: ChannelPhysOutputAlarmIndicatorCommonElem
 *
 * (Category: CHANNEL_PHYS, Discipline: FIRE )
 */
public class ChannelPhysOutputExternalAiP2WirelessElem 
	extends ChannelPhysOutputAlarmIndicatorCommonElem
{

  /**
   * These counts size the per-instance feature arrays in initArrays, so each one must exceed the
   * highest slot index used. For example, initDerivedPropertiesArrays writes intProperties[12],
   * which needs INT_PROPERTIES_COUNT to be at least 13.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;



	/**
	 * The names of this type followed by its ancestor types and interfaces. Callers only see it
	 * through getSuperElements, which returns a fresh copy on each call, so this shared array is
	 * never handed out directly.
	 */
	private static final String[] superElements = {
			"ChannelPhysOutputExternalAiP2WirelessElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysOutputAlarmIndicatorCommonElem",
			"ChannelPhysOutputAlarmIndicatorElem",
			"ChannelPhysOutputElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface",
		};

   /**
    * Shared by every instance of this class. It stays null until createElementTypeDescription
    * finishes, because the assignment is the last step of that method. A failed build therefore
    * leaves it null, and the next constructor or static accessor retries.
    */
   private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * <p>Special constructor for derived Classes
	 */
   protected ChannelPhysOutputExternalAiP2WirelessElem(
   	DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The super call runs first, and the description is built at most once per class here.
		// Every public constructor passes through this point before touching feature arrays.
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
	public ChannelPhysOutputExternalAiP2WirelessElem(
		Map propertiesAndReferences)
	throws QuickletException
	{
		// The arrays must exist before setFields runs, because it writes values into them. Calling
		// setFields before initArrays would write into arrays that initArrays then replaces.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * <p>This constructor builds the element by decoding the buffer
	 *
	 * @param buffer must not be null
	 */
	public ChannelPhysOutputExternalAiP2WirelessElem(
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
	public ChannelPhysOutputExternalAiP2WirelessElem() 
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


   // Build ElementTypeDescription
	private static void createElementTypeDescription()
	{
		
		/* Added Properties */
		int[] overwrittenPropertyIndexList =
		{
			0, // hwAddress
			1, // hwCategory
			2, // hwType
		};

		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{
			// hwAddress is the first overridden description. The 10 matches the intProperties slot
			// that initDerivedPropertiesArrays fills for hwAddress. hwCategory and hwType follow
			// the same pattern with 11/34 and 12/35.
			propertyList[0] = 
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
				33,
	         int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);	
				
			propertyList[1] = 
				AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				11,
				34,
	         int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);	
							
			propertyList[2] = 
				AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				12,
				35,
	         int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);	
								
		}
		catch (RuntimeException e)
		{
			// Any RuntimeException raised while creating the three descriptions is logged at ERROR
			// and rethrown with the built message only. elementTypeDescription is then still null,
			// so the constructor that triggered the build fails, and a later call tries again.
			String msg = 
				AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "ChannelPhysOutputExternalAiP2WirelessElem" },
				e);

			AbstractDsElement.log.logp( 
				Level.ERROR,
				"ChannelPhysOutputExternalAiP2WirelessElem",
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
			ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getPropertyList();
		// All three new descriptions are listed as overrides, so the expected size is the parent's
		// length plus 3 minus 3. For example, a parent list of 36 entries gives a merged list of
		// 36 rather than 39.
		List newPropertys =
   		AbstractDsElement.copyFeatureList(
   		fatherProperties, 
   		propertyList, 
   		overwrittenPropertyIndexList, 
   		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length); 
        
      // The target array is created with the same computed length, so the result keeps exactly the
      // merged size.
      PropertyDescription[] newPropertyList =
         (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
			
		ReferenceDescription[] fatherReferences =
			ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getReferenceList();
		// No references or child groups are added, so these two concatenations yield copies of the
		// parent's lists in the parent's order.
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups =
			ChannelPhysOutputAlarmIndicatorCommonElem.elementTypeDescription().getChildGroupList();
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
			"ChannelPhysOutputExternalAiP2WirelessElem",
			false, // readOnly
			44 // entity ID
			);
	}


	//------------------------------------------------------------------------
	// arrays
	//------------------------------------------------------------------------


	private void initArrays()
	{
		// This replaces any arrays set up by the superclass constructor with ones sized by this
		// class's counts. It then calls initDerivedPropertiesArrays, which fills the defaults into
		// the new arrays.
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
		// The parent's defaults are set first. Slots 10 to 12 are then overwritten with this
		// type's hwAddress, hwCategory and hwType defaults. Reversing the order would let the
		// parent overwrite them.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[10] = 0x1D; // hwAddress
		featureArray.intProperties[11] = 0x1E; // hwCategory
		featureArray.intProperties[12] = 0x1A4; // hwType

	}


	//------------------------------------------------------------------------
	// element type description & services
	//------------------------------------------------------------------------


	public ElementTypeDescription getElementTypeDescription()
	{
		// This does not build the description lazily. It relies on the constructor having already
		// built it before any instance could call this.
		return elementTypeDescription;
	}
	
	
	public static ElementTypeDescription elementTypeDescription()
	{
		// This static entry point lets other classes get the description without creating an
		// instance, and builds it on first request.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	public String[] getSuperElements()
	{
		// Callers receive a copy, so changing the returned array cannot alter the shared
		// superElements list.
		String[] arrayToReturn =
			new String[ChannelPhysOutputExternalAiP2WirelessElem.superElements.length];
		System.arraycopy(
			ChannelPhysOutputExternalAiP2WirelessElem.superElements,
			0,
			arrayToReturn,
			0,
			ChannelPhysOutputExternalAiP2WirelessElem.superElements.length);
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
		ChannelPhysOutputAlarmIndicatorCommonElem.Commands
	{
	}

}
