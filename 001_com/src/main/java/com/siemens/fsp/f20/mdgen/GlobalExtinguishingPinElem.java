/*
 * Describes an FC20Element subtype with eight byte properties, pinDigit1 to pinDigit8, and four
 * boolean properties, useDigit5 to useDigit8, each kept in the inherited featureArray at the fixed
 * index declared below. A single static ElementTypeDescription is built lazily, by the first
 * constructor run or the first elementTypeDescription() call. It appends twelve property
 * descriptions to those of FC20Element and adds no references and no child groups. Every public
 * constructor delegates to the protected one, which makes sure the description exists, then
 * allocates and defaults the arrays before optionally filling them from a map or a decode buffer.
 * The class declares getters only.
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
*
* <p><strong>Comment:</strong><br>
* &nbsp;&nbsp;pinDigit1 to pinDigit8:	Definition of pin digits of global extinguishing<br>
* </p>
*/
public class GlobalExtinguishingPinElem
	extends com.siemens.fsp.f20.mdgen.FC20Element
{
	/**
	* Number of integer properties in this element.
	*/
	private static final int INT_PROPERTIES_COUNT = 3;
	
	/**
	* Number of long properties in this element.
	*/
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	/**
	* Number of boolean properties in this element.
	*/
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	
	/**
	 * Positions in featureArray.booleanProperties, which has BOOLEAN_PROPERTIES_COUNT (4) slots,
	 * so the valid indices are 0 to 3. The same constants are passed as booleanIndex in the
	 * matching property descriptions, which ties each description to its slot; changing one
	 * without the other makes a description read a different flag.
	 */
	protected static final int BOOLEAN_useDigit5 = 0;
	protected static final int BOOLEAN_useDigit6 = 1;
	protected static final int BOOLEAN_useDigit7 = 2;
	protected static final int BOOLEAN_useDigit8 =3;
	
	/**
	* Number of byte properties in this element.
	*/
	private static final int BYTE_PROPERTIES_COUNT = 8;
	
	/**
	 * Positions in featureArray.byteProperties, sized by BYTE_PROPERTIES_COUNT (8), so pinDigit1
	 * to pinDigit8 fill slots 0 to 7 with none left over. Each constant is also the byteIndex of
	 * its property description, and a ninth digit would need the count raised as well.
	 */
	protected static final int BYTE_pinDigit1 = 0;
	protected static final int BYTE_pinDigit2 = 1;
	protected static final int BYTE_pinDigit3 = 2;
	protected static final int BYTE_pinDigit4 = 3;
	protected static final int BYTE_pinDigit5 = 4;
	protected static final int BYTE_pinDigit6 = 5;
	protected static final int BYTE_pinDigit7 = 6;
	protected static final int BYTE_pinDigit8 = 7;
	
	/**
	* Number of object properties in this element.
	*/
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	
	/**
	 * Passed to createList in initArrays; createElementTypeDescription adds no child group of its
	 * own, so any group descriptions come only from the FC20Element list it copies.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;
	
	/**
	* Immediate super elements of this element.
	*/
	private static final String[] superElements =
	{
		"GlobalExtinguishingPinElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	
	
	/**
	* The description object of this element.
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Shared entry point for every constructor: the FC20Element part is set up first, then the
	 * static type description is created if no earlier instance or caller has built it.
	 */
	protected
	GlobalExtinguishingPinElem(final DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// The description is shared by all instances, so only the first construction pays for
		// building it; later ones see a non-null field and skip it.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	/**
	 * Builds an element from a map of property and reference values. The arrays are allocated and
	 * given their defaults before setFields runs, so the defaults cannot overwrite what setFields
	 * stores.
	 */
	public
	GlobalExtinguishingPinElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// The argument is the dsElementInitializerObject visible to this class, not a constructor
		// parameter, so all three public constructors pass the same object to the protected
		// constructor.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Builds an element by decoding a buffer; as with the map constructor, decode runs only after
	 * initArrays has created and defaulted the arrays it fills.
	 */
	public
	GlobalExtinguishingPinElem(DecodeData buffer)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Leaves the element with the defaults from initDerivedPropertiesArrays: every PIN digit is 1
	 * and every useDigit flag is false.
	 */
	public
	GlobalExtinguishingPinElem()
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	* Creates the element type description of this element.
	*/
	private static void
	createElementTypeDescription()
	{
		// The sizes must equal the number of descriptions created below: twelve properties
		// (indices 0 to 11), no references, no child groups. A slot left unassigned would stay
		// null in the merged list.
		final PropertyDescription[] propertyList = new PropertyDescription[12];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try
		{
			// Each pinDigit description is a single-valued (bounds 1 to 1), non-derived CONFIG
			// byte property using the byte codec. The byteIndex points into byteProperties, and
			// the feature codes run consecutively from 9 for pinDigit1 to 16 for pinDigit8.
			propertyList[0] = elementServices.createPropertyDescription
			(
					"pinDigit1",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit1,                                                              // byteIndex
					9,                                                                           // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[1] = elementServices.createPropertyDescription
			(
					"pinDigit2",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit2,                                                              // byteIndex
					10,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[2] = elementServices.createPropertyDescription
			(
					"pinDigit3",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit3,                                                              // byteIndex
					11,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[3] = elementServices.createPropertyDescription
			(
					"pinDigit4",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit4,                                                              // byteIndex
					12,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[4] = elementServices.createPropertyDescription
			(
					"pinDigit5",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit5,                                                              // byteIndex
					13,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[5] = elementServices.createPropertyDescription
			(
					"pinDigit6",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit6,                                                              // byteIndex
					14,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			propertyList[6] = elementServices.createPropertyDescription
			(
					"pinDigit7",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit7,                                                              // byteIndex
					15,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			// Last byte property: byteIndex 7 is the highest slot of the eight-element byte array,
			// and feature code 16 is followed directly by the boolean properties starting at 17.
			propertyList[7] = elementServices.createPropertyDescription
			(
					"pinDigit8",                                                                 // propertyName
					ElementPropertyType.BYTE,                                                    // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BYTE_pinDigit8,                                                              // byteIndex
					16,                                                                          // featureCode
					byte.class,                                                                  // type
					elementServices.getFeatureCodecByte(),                                       // codec
					null                                                                         // valueList
			);
			// The four useDigit descriptions follow the same pattern as the digits, but with the
			// BOOLEAN type and codec and a booleanIndex into booleanProperties. They carry feature
			// codes 17 to 20.
			propertyList[8] = elementServices.createPropertyDescription
			(
					"useDigit5",                                                                 // propertyName
					ElementPropertyType.BOOLEAN,                                                 // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BOOLEAN_useDigit5,                                                           // booleanIndex
					17,                                                                          // featureCode
					boolean.class,                                                               // type
					elementServices.getFeatureCodecBoolean(),                                    // codec
					null                                                                         // valueList
			);
			propertyList[9] = elementServices.createPropertyDescription
			(
					"useDigit6",                                                                 // propertyName
					ElementPropertyType.BOOLEAN,                                                 // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BOOLEAN_useDigit6,                                                           // booleanIndex
					18,                                                                          // featureCode
					boolean.class,                                                               // type
					elementServices.getFeatureCodecBoolean(),                                    // codec
					null                                                                         // valueList
			);
			propertyList[10] = elementServices.createPropertyDescription
			(
					"useDigit7",                                                                 // propertyName
					ElementPropertyType.BOOLEAN,                                                 // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BOOLEAN_useDigit7,                                                           // booleanIndex
					19,                                                                          // featureCode
					boolean.class,                                                               // type
					elementServices.getFeatureCodecBoolean(),                                    // codec
					null                                                                         // valueList
			);
			// Final own description: after the merge below, it sits at position
			// fatherProperties.length + 11 of the combined list.
			propertyList[11] = elementServices.createPropertyDescription
			(
					"useDigit8",                                                                 // propertyName
					ElementPropertyType.BOOLEAN,                                                 // propertyType
					FeatureCategory.CONFIG,                                                      // persistence
					false,                                                                       // addUpdates
					false,                                                                       // derived
					1,                                                                           // lowerBound
					1,                                                                           // upperBound
					false,                                                                       // isMultiPropertyIndex
					BOOLEAN_useDigit8,                                                           // booleanIndex
					20,                                                                          // featureCode
					boolean.class,                                                               // type
					elementServices.getFeatureCodecBoolean(),                                    // codec
					null                                                                         // valueList
			);
		}
		catch (RuntimeException e)
		{
			// A RuntimeException from any of the twelve createPropertyDescription calls is logged
			// at ERROR under the method name "static()" and rethrown as a new RuntimeException.
			// Because of this, elementTypeDescription stays null and the next constructor or
			// accessor call tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "GlobalExtinguishingPinElem" }, e);
			log.logp(Level.ERROR, "GlobalExtinguishingPinElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The only command listed for this type is rqSetCustomerText from CommandPoolImpl.
		final CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqSetCustomerText
		};
		
		// Builds the combined list with the inherited FC20Element descriptions first and the
		// twelve own ones after them. For example, with an inherited list of length n, pinDigit1
		// ends up at index n and useDigit8 at index n + 11. Calling
		// FC20Element.elementTypeDescription() may itself build the parent's description first.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0,
				newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0,
				newPropertyList, fatherProperties.length, propertyList.length);
		
		// The same parent-first merge for references; since referenceList is empty, the result
		// holds just copies of the inherited entries.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0,
				newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0,
				newReferenceList, fatherReferences.length, referenceList.length);
		
		// The same merge for child groups; with an empty own list, the result has the same length
		// as the inherited one.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0,
				newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0,
				newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Stores the merged lists, the command list, Discipline.FIRE, ElementCategory.UNDEFINED
		// and the type name in the shared static field. From this point every later constructor
		// and accessor call returns this object.
		elementTypeDescription = elementServices.createElementTypeDescription
		(
				newPropertyList, newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"GlobalExtinguishingPinElem",
				false,
				24
		);
	}
	
	/**
	 * Gives each instance fresh arrays, so no two elements share storage. The int, long and object
	 * arrays are sized here even though none of the twelve own descriptions index them.
	 */
	private void
	initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// createList is also given the child group count; with no own groups, the count of 2
		// covers only what this class allocates for the instance.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Must run last, because it writes default values into the arrays allocated just above;
		// called before them, it would index missing arrays.
		initDerivedPropertiesArrays();
	}
	
	/**
	* Initializes the derived property arrays for this class.
	*/
	protected void
	initDerivedPropertiesArrays()
	{
		// Runs the parent's defaults first; the writes that follow use only the byte and boolean
		// slots declared in this class.
		super.initDerivedPropertiesArrays();
		
		// Each PIN digit defaults to the byte value 1, not to the 0 a new array would hold.
		featureArray.byteProperties[BYTE_pinDigit1] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit2] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit3] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit4] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit5] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit6] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit7] = (byte)0x01;
		featureArray.byteProperties[BYTE_pinDigit8] = (byte)0x01;
		// False is also Java's initial value for a new boolean array; it is set explicitly so
		// every own property gets a stated default here.
		featureArray.booleanProperties[BOOLEAN_useDigit5] = false;
		featureArray.booleanProperties[BOOLEAN_useDigit6] = false;
		featureArray.booleanProperties[BOOLEAN_useDigit7] = false;
		featureArray.booleanProperties[BOOLEAN_useDigit8] = false;
	}
	
	/**
	* @return Returns the element type description of elements of this class.
	*/
	public ElementTypeDescription
	getElementTypeDescription()
	{
		// The instance view of the shared static description; it is non-null for any constructed
		// object, because the protected constructor builds it when missing.
		return elementTypeDescription;
	}
	
	/**
	* @return Returns the element type description of elements of this class.
	*/
	public static ElementTypeDescription
	elementTypeDescription()
	{
		// Lets callers get the description without creating an element; the first call builds it,
		// and later calls return the cached object.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
	/**
	* @return Returns a copy of the super element names of this element.
	*/
	public String[]
	getSuperElements()
	{
		// Returns a new array each time, so a caller that changes the result cannot alter the
		// static superElements list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	public byte
	getPinDigit1()
	{
		// Reads slot 0 of byteProperties; on an element built without a map or buffer, it returns
		// 1.
		return featureArray.byteProperties[BYTE_pinDigit1];
	}
	
	public byte
	getPinDigit2()
	{
		return featureArray.byteProperties[BYTE_pinDigit2];
	}
	
	public byte
	getPinDigit3()
	{
		return featureArray.byteProperties[BYTE_pinDigit3];
	}
	
	public byte
	getPinDigit4()
	{
		return featureArray.byteProperties[BYTE_pinDigit4];
	}
	
	public byte
	getPinDigit5()
	{
		return featureArray.byteProperties[BYTE_pinDigit5];
	}
	
	public byte
	getPinDigit6()
	{
		return featureArray.byteProperties[BYTE_pinDigit6];
	}
	
	public byte
	getPinDigit7()
	{
		return featureArray.byteProperties[BYTE_pinDigit7];
	}
	
	public byte
	getPinDigit8()
	{
		return featureArray.byteProperties[BYTE_pinDigit8];
	}
	
	public boolean
	getUseDigit5()
	{
		// Reads slot 0 of booleanProperties; on an element built without a map or buffer, it
		// returns false.
		return featureArray.booleanProperties[BOOLEAN_useDigit5];
	}
	
	public boolean
	getUseDigit6()
	{
		return featureArray.booleanProperties[BOOLEAN_useDigit6];
	}
	
	public boolean
	getUseDigit7()
	{
		return featureArray.booleanProperties[BOOLEAN_useDigit7];
	}
	
	public boolean
	getUseDigit8()
	{
		return featureArray.booleanProperties[BOOLEAN_useDigit8];
	}
	
	/**
	 * Adds no commands of its own; it only extends the FC20Element command interface under this
	 * element's name.
	 */
	public interface Commands
		extends com.siemens.fsp.f20.mdgen.FC20Element.Commands
	{
	}
}
