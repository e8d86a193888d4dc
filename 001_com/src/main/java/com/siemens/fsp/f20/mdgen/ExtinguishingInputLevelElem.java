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
 * Extinguishing input level element
 **/
public class ExtinguishingInputLevelElem extends FC20Element
{
	/**
	 * The number of properties in this class
	 **/
	private static final int INT_PROPERTIES_COUNT = 4;

	/**
	 * The number of properties in this class
	 **/
	private static final int LONG_PROPERTIES_COUNT = 1;

	/**
	 * The number of properties in this class
	 **/
	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/**
	 * properties slots
	 **/
	protected static final int OBJECT_inputStateExtinguishing = 6;

	/**
	 * Int slot indexes follow on from the parent's slots; reads and writes take the value modulo
	 * INT_PROPERTIES_COUNT, so 3 % 4 maps to array index 3.
	 */
	protected static final int INT_lowResistanceValue = 3;

	/**
	 * The number of element groups in this class
	 **/
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * super elements slots
	 **/
	private static final String[] superElements =
	{
		"ExtinguishingInputLevelElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * static description of element type for this DS element
	 **/
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This constructor just initialises the class.
	 **/
	protected ExtinguishingInputLevelElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// Builds the shared static type description on first construction only.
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
	public ExtinguishingInputLevelElem(Map propertiesAndReferences) throws QuickletException
	{
		// Arrays are allocated before setFields writes into them.
		this(dsElementInitializerObject);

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
	public ExtinguishingInputLevelElem(DecodeData buffer) throws QuickletException
	{
		// Arrays are allocated before decode fills them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs an extinguishing input level element using default values
	 **/
	public ExtinguishingInputLevelElem() throws QuickletException
	{
		this(dsElementInitializerObject);

		initArrays();
	}

	/**
	 * create elementTypeDescription.
	 **/
	private static void createElementTypeDescription()
	{
		// Size is 7 - 1 - 4 = 2, the number of property descriptions declared by this class
		// itself.
		PropertyDescription[] propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT
			- LONG_PROPERTIES_COUNT - INT_PROPERTIES_COUNT];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// create property descriptions
		try
		{

			// Defaults to QUIET when no value is set; 9 and 10 are the order values passed for the
			// two descriptions.
			propertyList[0] = elementServices.createPropertyDescription("inputStateExtinguishing",
				ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1,
				false, OBJECT_inputStateExtinguishing, 9, InputStateExtinguishingEnum.class, elementServices.getFeatureCodecEnum(),
				InputStateExtinguishingEnum.QUIET);

			// An int property with no default object; its starting value of 0 comes from
			// initDerivedPropertiesArrays.
			propertyList[1] = elementServices.createPropertyDescription("lowResistanceValue",
				ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1,
				false, INT_lowResistanceValue, 10, Integer.TYPE, elementServices.getFeatureCodecInt(),
				null);


		}
		catch (RuntimeException e)
		{
			// A failure is logged and rethrown unchecked; the description stays null, so the next
			// construction tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
			{
				"ExtinguishingInputLevelElem"
			}, e);

			log.logp(Level.ERROR, "ExtinguishingInputLevelElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// create command info for this element

		CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText
		};

		// Create element type description for this element and add father
		// descriptions.
		PropertyDescription[] fatherProperties =
			FC20Element.elementTypeDescription().getPropertyList();
		// Parent descriptions go first, then this class's own two properties.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences =
			FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups =
			FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
			+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(
			childGroupList,
			0,
			newChildGroupList,
			fatherChildGroups.length,
			childGroupList.length);

		// The count passed is 2 + 7 + 4 + 1 = 14, adding child groups and every slot count
		// together.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"ExtinguishingInputLevelElem",
				false,
				CHILD_GROUPS_COUNT
					+ OBJECT_PROPERTIES_COUNT
					+ INT_PROPERTIES_COUNT
					+ LONG_PROPERTIES_COUNT);
	}

	private void initArrays()
	{
		// All four arrays must be allocated before initDerivedPropertiesArrays, which writes into
		// the int array.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays()
	{
		// The parent's derived defaults are set first, then this class's own default of 0.
		super.initDerivedPropertiesArrays();

		featureArray.intProperties[INT_lowResistanceValue % INT_PROPERTIES_COUNT] = 0;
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
	 * return the super elements
	 * 
	 * @return the super element of this FC20Element
	 **/
	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	/**
	 * Input state.
	 *
	 * @return state defining the input level
	 **/
	public InputStateExtinguishingEnum getInputStateExtinguishing()
	{
		// Null until a value is set or decoded.
		return (InputStateExtinguishingEnum) featureArray.objectProperties[OBJECT_inputStateExtinguishing];
	}

	/**
	 * Low resistance value.
	 *
	 * @return the low resistance value
	 **/
	public int getLowResistanceValue()
	{
		// Uses the same modulo mapping as the write in initDerivedPropertiesArrays, so both reach
		// index 3.
		return featureArray.intProperties[INT_lowResistanceValue % INT_PROPERTIES_COUNT];
	}

	public interface Commands extends FC20Element.Commands
	{
	}

}
