package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type for an optional global PIN. It has the same layout as GlobalPinElem and overrides
 * only "pin" and "pinAccessLevel". Default values are the "99999999" PIN and AccessLevel.LEVEL21.
 */
public class GlobalPinOptionalElem extends GlobalPinElem {

	/**
	 * Number of int properties in this element
	 * @invisible
	 */
	private static final int INT_PROPERTIES_COUNT= 3;
	
	/**
	 * Number of long properties in this element
	 * @invisible
	 */
	private static final int LONG_PROPERTIES_COUNT= 1;
	
	/**
	 * Number of object properties in this element
	 * @invisible
	 */
	private static final int OBJECT_PROPERTIES_COUNT= 8;
	
	/**
	 * Number of child groups in this element
	 * @invisible
	 */
	private static final int CHILD_GROUPS_COUNT= 2;
	
	/**
	 * String array containing this element's name followed by
	 * the list of super elements.
	 * 
	 * @invisible
	 */
	private static final String [] superElements = {
		"GlobalPinOptionalElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"GlobalPinElem",
		"ReferenceableInterface"
	};

	/**
	 * The element type decription is an object of the class
	 * {@link ElementTypeDescription}, which describes the element type
	 * and its superiors.
	 * @invisible
	 */	
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The pin class is needed for dynamic loading of the Pin class.
	 * 
	 * @invisible
	 */
	static Class pinClass;

	/**
	 * The accessLevel class is needed for dynamic loading of the AccessLevel class.
	 * 
	 * @invisible
	 */
	static Class accessLevelClass;

	/**
	 * Class constructor for inheritance.
	 * This constructor should only be used by inherting member.
	 *
	 * @invisible
	 * @param dsElementInitializerObject This object is only used by inheriting classes.
	 */
	protected GlobalPinOptionalElem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass is initialised first. The type description is then built lazily, once per
		// class, because every public constructor passes through here. The null check is not
		// synchronized, so concurrent first constructions may each build one, and the last
		// assignment wins.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * A set of properties can be provided via a map.<br>
	 * Where the key is a string holding a property name and the value is the
	 * properties value to be set.
	 * 
	 * @param propertiesAndReferences A map holding properties.
	 * @throws QuickletException
	 * @visibleGroup Constructor
	 */
	public GlobalPinOptionalElem(Map propertiesAndReferences) throws QuickletException {
		// Arrays are created before setFields so that the property writes have storage to land in.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * A decoder which can be used to decode an EPOS DataServer element class
	 * from it's binary representation.
	 *
	 * @param buffer A binary representation of the element.
	 * @throws QuickletException
	 * @visibleGroup Decoder
	 */
	public GlobalPinOptionalElem(DecodeData buffer) throws QuickletException {
		// The storage arrays are allocated before decode fills them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Class constructor for non-parametrized objects.
	 *  
	 * @throws QuickletException
	 * @visibleGroup Constructor
	 */	 
	public GlobalPinOptionalElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the element type description for this element.
	 * @invisible
	 */
	private static void createElementTypeDescription() {		
		// Indices 0 and 1 of the father list are replaced in place by propertyList[0] and
		// propertyList[1]. Both lists must stay aligned in length and order.
		int [] overwrittenPropertyIndexList = {
			0,
			1
		};
		// Only properties are overridden. With empty reference and child group arrays, the merged
		// lists match the father's.
		PropertyDescription [] propertyList = new PropertyDescription [2];
		ReferenceDescription [] referenceList = new ReferenceDescription [0];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [0];
		
		//--- Init super properties
		
		try {
	// The pin uses selection index 6 and notification index 11. Its cardinality is exactly 1 and
	// it is checked for plausibility. The Pin class is cached in pinClass after the first load.
	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			// String name
			"pin", 
			// ElementPropertyType type
			ElementPropertyType.PIN, 
			// FeatureCategory category
			FeatureCategory.CONFIG, 
			// boolean activeDebug
			false, 
			// boolean necessaryForPlausibilityCheck
			true, 
			// int minimumCardinality
			1, 
			// int maximumCardinality
			1, 
			// boolean notifyPropertyChange
			false, 
			// int selectionIndex
			6,
			// int notificationIndex
			11,
			// Class javaClassOfCustomType
			pinClass == null ? pinClass
					= loadClass("com.siemens.fsp.epos.tl.Pin")
					: pinClass, 
			// FeatureCodecBase featureCodec
			AbstractDsElement.elementServices.getFeatureCodecPin(), 
			// Object[] defaultValues
			TypeLibrary.createPin("99999999") 
		);
	// Access level uses indices 7 and 12 and is not plausibility-checked. Its default is LEVEL21.
	propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			// String name
			"pinAccessLevel", 
			// ElementPropertyType type
			ElementPropertyType.ENUM, 
			// FeatureCategory category
			FeatureCategory.CONFIG, 
			// boolean activeDebug
			false, 
			// boolean necessaryForPlausibilityCheck
			false, 
			// int minimumCardinality
			1, 
			// int maximumCardinality
			1, 
			// boolean notifyPropertyChange
			false, 
			// int selectionIndex
			7,
			// int notificationIndex
			12,
			// Class javaClassOfCustomType
			accessLevelClass == null ? accessLevelClass
					= loadClass("com.siemens.fsp.epos.tl.AccessLevel")
					: accessLevelClass, 
			// FeatureCodecBase featureCodec
			AbstractDsElement.elementServices.getFeatureCodecEnum(), 
			// Object[] defaultValues
			AccessLevel.LEVEL21 
		);
		} catch(RuntimeException e) {
			// Failures are logged under this element's name and rethrown with only the message, so
			// the original cause is not chained.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
					new String[]{"GlobalPinOptionalElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "GlobalPinOptionalElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		//--- Init command list

		CommandInfo [] commandInfos = {
			  CommandPoolImpl.rqSetCustomerText
		};

		// The merged length is father + own − overwritten. For example, 10 + 2 − 2 = 10 entries.
		PropertyDescription[] fatherProperties = GlobalPinElem.elementTypeDescription().getPropertyList();
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, 
				propertyList, overwrittenPropertyIndexList, 
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
				new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = GlobalPinElem.elementTypeDescription().getReferenceList();
		// Father references are placed first, followed by our own, of which there are none here.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = GlobalPinElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		//--- Init elementTypeDescription object 
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList,
			newChildGroupList, commandInfos,
			Discipline.FIRE, ElementCategory.UNDEFINED,
			"GlobalPinOptionalElem", false, 16
		);
	}

	/**
	 * Inits the member arrays for storing properties, references and child groups.
	 * @invisible
	 *
	 */
	private void initArrays() {
		// Create int properties array
		featureArray.intProperties = new int [INT_PROPERTIES_COUNT];

		// Create long properties array
		featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];

		// Create object properties array		
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];

		// Create child groups array
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// This must run after the base arrays exist.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description for this element.<br>
	 * The element type description is an object of the class
	 * {@link ElementTypeDescription}, which describes the element type
	 * and it's superiors
	 * @visibleGroup EposElement API
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This can be null until a constructor or elementTypeDescription() has built the
		// description.
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description for this element.<br>
	 * The element type description is an object of the class
	 * {@link ElementTypeDescription}, which describes the element type
	 * and it's superiors
	 * @invisible
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The description is built on demand so it can be read without creating an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Return a copy of the list containing this element's name
	 * followed by all super elements.
	 * 
	 * @visibleGroup Info Methods
	 */
	public String [] getSuperElements() {
		// A copy is returned to keep the shared static array unchanged.
		String [] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Loads a class by it's name using <code>Class.forName()</code>.<br>
	 * If the <code>ClassNotFoundException</code> is caught, it is
	 * re-thrown as <code>NoClassDefFoundError</code>.
	 *  
	 * @param className the name of the class
	 * @return the loaded class
	 * @invisible
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);		
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is rethrown as an Error so the loader can be called inside an
			// expression with no checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * This interface provides methods that execute commands on elements of this type.
	 * The interface has to be implemented by other elements if they have this command.
	 * @visibleGroup GlobalPinOptionalElem API
	 */
	public interface Commands extends GlobalPinElem.Commands {
	}
}
