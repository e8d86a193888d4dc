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
 * Same structure as DeviceMs9iModElem, except that only sensorAutomatic requires exactly one
 * child. Input, output and sensorManual are all set to zero, and the hwType default is 204 instead
 * of 203.
 */
public class DeviceMs9iMultimasterElem extends DeviceMs9iElem
{

	/**
	 * intProperties needs at least 8 entries because hwCategory and hwType use slots 6 and 7.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 6;
	/**
	 * The type's own name comes first in this list. Callers only ever receive copies of it.
	 */
	private static final String[] superElements = new String[]{"DeviceMs9iMultimasterElem","ApplicationObjectInterface",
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
	 * Builds the shared static description lazily on first construction. The check is not
	 * synchronized, so concurrent first use may build it twice.
	 */
	protected DeviceMs9iMultimasterElem(final DsElementInitializerObject eleI)
	{
		super(eleI);
		if(elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Creates the element and sets its features from the given map.
	 * @param propertiesAndReferences  properties, references and child groups for the new
	 *                                 DsElement, keyed by feature name.
	 * @exception QuickletException
	 */
	public DeviceMs9iMultimasterElem(final Map propertiesAndReferences) throws QuickletException
	{
		// Arrays must be allocated before setFields fills them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used to de-serialize the DsElement.
	 * @param buffer buffer with serialized bytes to de-serialize the DsElement
	 * @exception QuickletException
	 */
	public DeviceMs9iMultimasterElem(DecodeData buffer) throws QuickletException
	{
		// Arrays must exist before decoding. Decoded values overwrite the defaults.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public DeviceMs9iMultimasterElem() throws QuickletException
	{
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Replaces father properties 0 and 1 and child groups 0 to 3, and appends no references. The
	 * merged lengths therefore equal the father's.
	 */
	private static void createElementTypeDescription()
	{

		// indices of the father's features that are overwritten by this element
		final int[] overwrittenPropertyIndexList = new int[2];
		// Assumed to pair each listed father index with the own entry at the same position:
		// property 0 with hwCategory, property 1 with hwType.
		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;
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

			// Slot 6 must stay in line with intProperties[6] in initDerivedPropertiesArrays.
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

			// Slot 7 must stay in line with intProperties[7].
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
			// Logs the failure and rethrows it unchecked, leaving the description null so a later
			// access tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMs9iMultimasterElem"},e);
			log.logp(Level.ERROR, "DeviceMs9iMultimasterElem", "static()", msg.toString());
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
				0,
				// max nr
				0,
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
				0,
				// max nr
				0,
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
				1,
				// max nr
				1,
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



		// Only the customer text command is registered.
		CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};



		final PropertyDescription[] fatherProperties = DeviceMs9iElem.elementTypeDescription().getPropertyList();
		// The size argument and the toArray target length use the same formula, father + own -
		// overwritten.
		final List newPropertys = copyFeatureList(
				fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
				new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = DeviceMs9iElem.elementTypeDescription().getReferenceList();
		// With referenceList empty, this is a plain copy of the father's references.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = DeviceMs9iElem.elementTypeDescription().getChildGroupList();
		final List newChildGroups = copyFeatureList(
				fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(
				new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);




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
				"DeviceMs9iMultimasterElem",
				false,
				49);
	}

	/**
	 * Per-instance allocation, called by every public constructor before fields are set or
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

		initDerivedPropertiesArrays();

	}



	/**
	 * The father's defaults are applied first. Then hwCategory is set to 40 and hwType to 204,
	 * which distinguishes this type from the Mod type's 203.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		     // default value of hwCategory
		     featureArray.intProperties[6] = 40;
		     // default value of hwType
		     featureArray.intProperties[7] = 204;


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
	 * Lets child types read this description without an instance, building it on first call.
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
	 * Turns a missing class into NoClassDefFoundError so that static description building does not
	 * need a checked exception.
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



	public interface Commands extends DeviceMs9iElem.Commands{

}
}
