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

import java.util.Map;

public class GlobalSTTElem extends FC20Element {
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	protected static final int BOOLEAN_locksTriggeredByManualActivation = 0;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;
	protected static final int childGroup_globalLocks = 2;
	private static final String[] superElements = {"GlobalSTTElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;

	static Class dsElementClass;

	/**
	 * The default constructor for this element - it should never be called directly.
	 * @param dsElementInitializerObject This object is used for the correct initialization of this object - it is type dependant data.
	 */
	protected GlobalSTTElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Construct an object of this element and set all fields accordingly with the given HashMap and its contents, a key elem of that HashMap is a String containing a field name in the element class, the value is the field's value.
	 * @param propertiesAndReferences keys are names of the fields in the elements, values are the fields' content. If the HashMap reference is null or the contents aren't good enough, the fields are initialized with default values
	 * @exception QuickletException Thrown if something is wrong with the input parameter propertiesAndReferences, e.g., all mandatory fields aren't initialized, or one of the elements in the HashMap belongs to a feature that can't be changed within this context, or the DataType of a field does not equal the type of object linked with its name in the Map. <b>Note in that case all values from propertiesAndReferences are taken over into the object, which is in some sense corrupt - either call one of the automatically generated 'set'-methods and fix the inconsistency or recall the setFields() or, even easier, the whole constructor!!!</b>
	 */
	public GlobalSTTElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Construct an object of this element and set all fields accordingly to the byte sequence provided in the buffer.
	 * @param buffer contains the byte sequence to construct the element's fields from.
	 */
	public GlobalSTTElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Construct an new object of this element.
	 */
	public GlobalSTTElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}



	/**
	 * Create the element type description of this class, appending its own descriptions to those of FC20Element.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		try {
			// The entry uses booleanProperties slot 0, and its merged list position is 9. That
			// assumes FC20Element has 9 property descriptions and no boolean slots of its own,
			// since BOOLEAN_PROPERTIES_COUNT is 1.
			propertyList[0] = elementServices.createPropertyDescription("locksTriggeredByManualActivation", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_locksTriggeredByManualActivation, 9, boolean.class, elementServices.getFeatureCodecBoolean(), null);
		} catch (RuntimeException e) {
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"GlobalSTTElem"}, e);
			log.logp(Level.ERROR, "GlobalSTTElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// The globalLocks group allows 0 to 255 children in childGroupList slot 2, after the
		// parent's two groups. The number 12 is its list position, which differs from its slot
		// number.
		childGroupList[0] = elementServices.createChildGroupDescription("globalLocks", FeatureCategory.CONFIG, "GlobalLockElem", true, 0, 255, true, childGroup_globalLocks, 12, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = new CommandInfo[1];
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

		// The parent's descriptions keep their leading positions in every merged array, and this
		// class's entries are appended after them.
		PropertyDescription[] fatherProperties =  FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences =  FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups =  FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Construction is lazy and unsynchronized. Concurrent first use may build the description
		// twice, and the last one assigned is kept.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalSTTElem", false, 14);

	}

	/**
	 * Initialize all the arrays in the featureArray field.
	 */
	private void initArrays() {
		// These counts include the parent's slots. This class adds only the single boolean slot,
		// while the int, long and object counts serve FC20Element.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// This array must exist before initDerivedPropertiesArrays writes slot 0 and before decode
		// or setFields fill it.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize all the arrays of the derived element classes in the featureArray field.
	 * Always call super.initDerivedPropertiesArrays() first
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// The explicit false matches the array's Java default and keeps the behaviour that the
		// default of the description states.
		featureArray.booleanProperties[BOOLEAN_locksTriggeredByManualActivation] = false;
	}

	/**
	 * Get a reference to the static ElementTypeDescription object of this class
	 * @return A reference to the static ElementTypeDescription object of this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns null if no instance has been created yet. Callers that need the description
		// without an instance should use elementTypeDescription().
		return elementTypeDescription;
	}

	/**
	 * Get a reference to the static ElementTypeDescription object of this class, creating it if necessary
	 * @return A reference to the static ElementTypeDescription object of this class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get a String array with the next higher element  names  in the direction of EposElement element
	 * @return a String array with the next higher element names  in the direction of EposElement element
	 */
	public String[] getSuperElements() {
		// A defensive copy keeps the shared static list unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	 * Get the field locksTriggeredByManualActivation, the detailed description is:
	 * Enables/disables automatic locking of the configured Global Locks (their ShadowOUputElems) triggered if the input of the Manual Control is set to Active state.
	 * This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return The field locksTriggeredByManualActivation
	 */
	public boolean getLocksTriggeredByManualActivation() {
		// The value is false unless setFields or decode set it. This class exposes no setter for
		// it.
		return featureArray.booleanProperties[BOOLEAN_locksTriggeredByManualActivation];
	}


	/**
	 * Get all children of the childGroup referenced to by the field globalLocks, the detailed description is:
	 * all with all configured GlobalLockElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return the currently available children of the child group as an array of generated package element type
	 */
	public GlobalLockElem[] getGlobalLocks() {
		// The result holds the children currently in slot 2. It is empty when the group has no
		// children.
		return (GlobalLockElem[])featureArray.childGroupList.toArray(new GlobalLockElem[0], childGroup_globalLocks);
	}


	/**
	 * Add a new child to the childGroup globalLocks, the detailed description is:
	 * all with all configured GlobalLockElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 * @param child the new child
	 * @return The index at which the child actually has been inserted or OrderedChildGroupsHashtable.NORMAL_ORDER if the childGroup is not of ordered type
	 * @exception ClassCastException is thrown if the child or the parent is not of the corresponding type for this child
	 * @exception IllegalArgumentException is thrown if there's something wrong with the child, e.g., it is part of another  tree
	 * @exception NotInConfigurationModeException is thrown if the required operation is not possible ocing to the configuration mode the parent tree has (see EPOS ds user's guide for details)
	 */
	public int addToGlobalLocks(GlobalLockElem child) throws ClassCastException,
		IllegalArgumentException, NotInConfigurationModeException {
		// Adding a child goes through the static accessor, so the description exists even if no
		// instance has been constructed yet.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalLocks));
	}


	/**
	 * Removes a child from the globalLocks, the detailed description is:
	 * all with all configured GlobalLockElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 * @param child the child to remove, if it is not in this group, nothing happens
	 * @return The index from which the child actually was removed or OrderedChildGroupsHashtable.NORMAL_ORDER if the childGroup is not of ordered type
	 * @exception ClassCastException is thrown if the child or the parent is not of the corresponding type for this child
	 * @exception IllegalArgumentException is thrown if there's something wrong with the child, e.g., it is part of another  tree
	 * @exception NotInConfigurationModeException is thrown if the required operation is not possible ocing to the configuration mode the parent tree has (see EPOS ds user's guide for details)
	 */
	public int removeFromGlobalLocks(GlobalLockElem child) throws ClassCastException,
		IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalLocks));
	}


	/**
	 * A missing class becomes NoClassDefFoundError. Being an Error, it escapes the
	 * RuntimeException handler in createElementTypeDescription.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public interface Commands extends FC20Element.Commands {
	}

}
