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
 * Element type that inherits DeviceMs9iElem's features, replacing the father's first two
 * properties and first four child groups with its own. Its input and output groups are limited to
 * exactly one child each, and both sensor groups are set to zero.
 */
public class DeviceMs9iModElem extends DeviceMs9iElem
{

	/**
	 * These array sizes must cover every slot index used by this type and its father.
	 * intProperties needs at least 8 entries because hwCategory and hwType sit at slots 6 and 7.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 6;
	/**
	 * The type's own name comes first, followed by every type and interface it counts as.
	 * getSuperElements hands out a copy, so callers can never change this table.
	 */
	private static final String[] superElements = new String[]{"DeviceMs9iModElem","ApplicationObjectInterface",
"BACnetIntrinsicReportingInterface",
"BACnetLifeSafetyInterface",
"BACnetLifeSafetyZoneInterface",
"BACnetStructuredViewInterface",
"ConfigurationAppendixableInterface",
"CustomerTextDerivableInterface",
"DeviceElem",
"DeviceInterface",
"DeviceMs9iElem",
"EposElement",
"FC20Element",
"PhysicalElemInterface",
"QbusInterface",
"ReferenceableInterface"};


	/**
	 *  holds the description of properties, references, child groups
	 *  and commands of the element
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Shared by all the public constructors. The static description is built lazily the first time
	 * an instance is created, before any feature arrays exist.
	 */
	protected DeviceMs9iModElem(final DsElementInitializerObject eleI)
	{
		super(eleI);
		// The null check and the build are not synchronized, so two threads creating the first
		// instance at once may each build the description. The last assignment wins.
		if(elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Creates the element and sets its features from the given map.
	 * @param propertiesAndReferences  properties, references and child groups for the new
	 *                                 DsElement, keyed by feature name.
	 * @exception QuickletException
	 */
	public DeviceMs9iModElem(final Map propertiesAndReferences) throws QuickletException
	{
		// Arrays must be allocated before setFields writes into them. Calling setFields first
		// would fail on null arrays.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used to de-serialize the DsElement.
	 * @param buffer buffer with serialized bytes to de-serialize the DsElement
	 * @exception QuickletException
	 */
	public DeviceMs9iModElem(DecodeData buffer) throws QuickletException
	{
		// Decoding fills the freshly allocated arrays, so the defaults from
		// initDerivedPropertiesArrays stay only where the stream does not overwrite them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public DeviceMs9iModElem() throws QuickletException
	{
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Builds the merged description: father properties and child groups with the listed indices
	 * replaced, father references plus this type's (none), then one command.
	 */
	private static void createElementTypeDescription()
	{

		// indices of the father's features that are overwritten by this element
		final int[] overwrittenPropertyIndexList = new int[2];
		// Assumed to mean father property 0 is replaced by propertyList[0] and father property 1
		// by propertyList[1]. The merged length is father length + 2 - 2, so it is unchanged.
		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;
		// All four of the father's leading child groups are redefined here. The merged count is
		// father count + 4 - 4.
		final int[] overwrittenChildGroupIndexList = new int[4];
		overwrittenChildGroupIndexList[0] = 0;
		overwrittenChildGroupIndexList[1] = 1;
		overwrittenChildGroupIndexList[2] = 2;
		overwrittenChildGroupIndexList[3] = 3;

/*
 *  Property creation
 */

		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		try
		{

			// Slot 6 in its segment must match the intProperties index used for the hwCategory
			// default.
			propertyList[0] = elementServices.createPropertyDescription(
					// The FSP Data Segement short name for the property
					"hwCategory",
					
					// The FSP Data Segement type for the property
					ElementPropertyType.INT,
					// feature category
					FeatureCategory.CONFIG,
					false,
					true,
					// min nr
					1,
					// max nr
					1,
					false,
					// number in its own segment
					6,
					// number of property gloabal
					33,
					// Java object class
					int.class,
					// The codec for properties
					elementServices.getFeatureCodecInt(),
					null);

			// Slot 7 must match the intProperties index used for the hwType default.
			propertyList[1] = elementServices.createPropertyDescription(
					// The FSP Data Segement short name for the property
					"hwType",
					
					// The FSP Data Segement type for the property
					ElementPropertyType.INT,
					// feature category
					FeatureCategory.CONFIG,
					false,
					true,
					// min nr
					1,
					// max nr
					1,
					false,
					// number in its own segment
					7,
					// number of property gloabal
					34,
					// Java object class
					int.class,
					// The codec for properties
					elementServices.getFeatureCodecInt(),
					null);

		}
		catch(RuntimeException e)
		{
			// A description failure is logged and rethrown unchecked, so constructing the element
			// then fails and elementTypeDescription stays null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMs9iModElem"},e);
			log.logp(Level.ERROR, "DeviceMs9iModElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}


/*
 *  ChildGroup creation
 */
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
		// The FSP Data Segement short name for the child group
		childGroupList[0] = elementServices.createChildGroupDescription("input",

				// feature category
				FeatureCategory.CONFIG,
				// child group element type
				"ChannelPhysInputMs9iElem",

				true,

				// min nr
				1,
				// max nr
				1,
				true,
				// number in its own segment
				2,
				// global number of childGroup
				41,
				// Java object class
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				// The codec for child group
				elementServices.getFeatureCodecChildGroup());
		// The FSP Data Segement short name for the child group
		childGroupList[1] = elementServices.createChildGroupDescription("output",

				// feature category
				FeatureCategory.CONFIG,
				// child group element type
				"ChannelPhysOutputMs9iElem",

				true,

				// min nr
				1,
				// max nr
				1,
				true,
				// number in its own segment
				3,
				// global number of childGroup
				42,
				// Java object class
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				// The codec for child group
				elementServices.getFeatureCodecChildGroup());
		// The FSP Data Segement short name for the child group
		childGroupList[2] = elementServices.createChildGroupDescription("sensorAutomatic",

				// feature category
				FeatureCategory.CONFIG,
				// child group element type
				"ChannelPhysSensorMs9iAutomaticElem",

				true,

				// min nr
				0,
				// max nr
				0,
				true,
				// number in its own segment
				4,
				// global number of childGroup
				43,
				// Java object class
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				// The codec for child group
				elementServices.getFeatureCodecChildGroup());
		// The FSP Data Segement short name for the child group
		childGroupList[3] = elementServices.createChildGroupDescription("sensorManual",

				// feature category
				FeatureCategory.CONFIG,
				// child group element type
				"ChannelPhysSensorMs9iManualElem",

				true,

				// min nr
				0,
				// max nr
				0,
				true,
				// number in its own segment
				5,
				// global number of childGroup
				44,
				// Java object class
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				// The codec for child group
				elementServices.getFeatureCodecChildGroup());



		// rqSetCustomerText is the only command listed here for this type.
		CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};



		final PropertyDescription[] fatherProperties = DeviceMs9iElem.elementTypeDescription().getPropertyList();
		// The expected size passed in equals the array size given to toArray, so the list fits
		// without reallocation.
		final List newPropertys = copyFeatureList(
				fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
				new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = DeviceMs9iElem.elementTypeDescription().getReferenceList();
		// With no own references, the result equals a copy of the father's list.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = DeviceMs9iElem.elementTypeDescription().getChildGroupList();
		final List newChildGroups = copyFeatureList(
				fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(
				new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);




		// The final 49 is passed unchanged, and it is the same in the Multimaster type.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				// The discipline of the element
				Discipline.FIRE,
				// The category of the element
				ElementCategory.DEVICE_OTHER,
				// The (long) name of the element
				"DeviceMs9iModElem",
				false,
				49);
	}

	/**
	 * Every instance gets its own arrays, sized by the counts above, before any feature is set or
	 * decoded.
	 */
	private void initArrays()
	{

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Defaults are applied last so they land in the newly allocated arrays.
		initDerivedPropertiesArrays();

	}



	/**
	 * The father's defaults are set first, then slots 6 and 7 get this type's values: hwCategory
	 * 40 and hwType 203.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		     // default value of hwCategory
		     featureArray.intProperties[6] = 40;
		     // default value of hwType
		     featureArray.intProperties[7] = 203;


	}


	/**
	 * Return the feature informations for this element: its properties, references,
	 * child groups and commands.
	 * @return the complete static informations for the element features
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static access lets child types merge this description without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	 * DsElement class, loaded on first use
	 */
	static Class dsElementClass;

	/**
	 * A missing class is turned into an Error rather than a checked exception, because it is
	 * called from static initialization paths.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



	/**
	 * Adds no commands of its own beyond those of DeviceMs9iElem.
	 */
	public interface Commands extends DeviceMs9iElem.Commands{

}
}
