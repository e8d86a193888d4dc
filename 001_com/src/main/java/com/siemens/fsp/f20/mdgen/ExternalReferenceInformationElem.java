package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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
 * External reference information element
 **/
public class ExternalReferenceInformationElem extends UnidentifiedElement
{
	/**
	 * The number of properties in this class
	 **/
	private static final int OBJECT_PROPERTIES_COUNT = 2;

	/**
	 * properties slots
	 **/
	protected static final int OBJECT_externalReferenceName = 0;

	/**
	 * Slot indexes into featureArray.objectProperties; each must stay below
	 * OBJECT_PROPERTIES_COUNT and match the index given to its property description.
	 */
	protected static final int OBJECT_externalReferenceValue = 1;

	/**
	 * static description of element type for this DS element
	 **/
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This constructor just initialises the class.
	 **/
	protected ExternalReferenceInformationElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The type description is built lazily on first construction and shared by every instance
		// through the static field.
		super(dsElementInitializerObject);

		if (null == elementTypeDescription)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * This constructor accepts an object property container and uses this to
	 * initialize class attributes.
	 * 
	 * @param propertiesAndReferences Map of properties and references used to initialize the element
	 * @throws QuickletException if an error occurs
	 **/
	public ExternalReferenceInformationElem(Map propertiesAndReferences) throws QuickletException
	{
		// Every public constructor chains here first so the shared type description exists before
		// the feature arrays are allocated.
		this(dsElementInitializerObject);

		// The arrays must exist before setFields writes into them, otherwise the slot writes have
		// nowhere to go.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor accepts a buffer containing binary encoded values that
	 * should used to set the values of the instance class attributes.
	 * 
	 * @param buffer byte buffer containing a DS element encoding
	 * @throws QuickletException if an error occurs
	 **/
	public ExternalReferenceInformationElem(DecodeData buffer) throws QuickletException
	{
		// Arrays are allocated before decode fills them from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs an ExternalReferenceInformationElem element using default values
	 **/
	public ExternalReferenceInformationElem() throws QuickletException
	{
		this(dsElementInitializerObject);

		initArrays();
	}

	/**
	 * create elementTypeDescription.
	 **/
	private static void createElementTypeDescription()
	{
		// Both properties are object slots, so the list is sized by OBJECT_PROPERTIES_COUNT alone,
		// two entries.
		PropertyDescription[] propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// create property descriptions
		try
		{
			// Both properties are single-valued config strings with an empty string default; the
			// second argument after the slot index is their order, 0 and 1.
			propertyList[OBJECT_externalReferenceName] = elementServices.createPropertyDescription("externalReferenceName",
				ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1,
				false, OBJECT_externalReferenceName, 0, String.class, elementServices.getFeatureCodecString(),
				"");

			propertyList[OBJECT_externalReferenceValue] = elementServices.createPropertyDescription("externalReferenceValue",
				ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1,
				false, OBJECT_externalReferenceValue, 1, String.class, elementServices.getFeatureCodecString(),
				"");

		}
		catch (RuntimeException e)
		{
			// A failure here leaves the description null; it is logged and rethrown unchecked
			// because static setup cannot report a checked exception.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
			{
				"ExternalReferenceInformationElem"
			}, e);

			log.logp(Level.ERROR, "ExternalReferenceInformationElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// create command info for this element

		CommandInfo[] commandInfos =
		{

		};

		// Create element type description for this element and add father
		// descriptions.
		PropertyDescription[] fatherProperties =
			UnidentifiedElement.elementTypeDescription().getPropertyList();
		// Inherited property descriptions come first and this class's own follow, so parent
		// indexes stay unchanged in the combined list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences =
			UnidentifiedElement.elementTypeDescription().getReferenceList();
		// This class adds no references or child groups, so these copies only carry the parent
		// lists over.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups =
			UnidentifiedElement.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
			+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(
			childGroupList,
			0,
			newChildGroupList,
			fatherChildGroups.length,
			childGroupList.length);

		// The last argument counts only the two object properties since this element has no int,
		// long or child group slots.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.ALL,
				ElementCategory.UNDEFINED,
				"ExternalReferenceInformationElem",
				false,
				OBJECT_PROPERTIES_COUNT);
	}

	private void initArrays()
	{
		// Only object slots are allocated; this element stores no primitive properties.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Returns the static description of the element type of this DS Element.
	 * 
	 * @return ElementTypeDescription the static description of the element type.
	 **/
	public static ElementTypeDescription elementTypeDescription()
	{
		if (null == elementTypeDescription)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Tells whether this element is shareable.
	 * 
	 * @return boolean always false for this element
	 **/
	public boolean isShareable()
	{
		// Instances are never shared between parents.
		return false;
	}

	/**
	 * Get property of element.
	 *
	 * @return name of the information
	 **/
	public String getExternalReferenceName()
	{
		// Returns whatever was set or decoded; with the default constructor no value is stored, so
		// this can be null.
		return (String) featureArray.objectProperties[OBJECT_externalReferenceName];
	}

	/**
	 * Get property of element.
	 *
	 * @return value of the information
	 **/
	public String getExternalReferenceValue()
	{
		return (String) featureArray.objectProperties[OBJECT_externalReferenceValue];
	}

	/**
	 * No element specific commands are declared.
	 */
	public interface Commands extends DsElement.Commands
	{
	}

}
