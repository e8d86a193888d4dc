package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class GlobalRequestGrantDenyElem extends FC20Element {
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 2;
	protected static final int LONG_grantDenyResponseTimeout = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 9;
	protected static final int OBJECT_buzzerManualControlHandoverRequesting = 6;
	protected static final int OBJECT_maxAccessLevelWithoutManualControl = 7;
	protected static final int OBJECT_requestGrantDenyScope = 8;
	private static final int CHILD_GROUPS_COUNT = 3;
	protected static final int childGroup_requestGrantDenyGroup = 2;
	private static final String[] superElements = {"GlobalRequestGrantDenyElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;

	static Class buzzerRequestClass;
	static Class accessLevelClass;
	static Class requestGrantDenyScopeEnumClass;
	static Class dsElementClass;

	/**
	 * The default constructor for this element - it should never be called directly.
	 * @param dsElementInitializerObject This object is used for the correct initialization of this object - it is type dependant data.
	 */
	protected GlobalRequestGrantDenyElem(DsElementInitializerObject dsElementInitializerObject) {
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
	public GlobalRequestGrantDenyElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Construct an object of this element and set all fields accordingly to the byte sequence provided in the buffer.
	 * @param buffer contains the byte sequence to construct the element's fields from.
	 */
	public GlobalRequestGrantDenyElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Construct an new object of this element.
	 */
	public GlobalRequestGrantDenyElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}



	/**
	 * Create the element type description of this class, appending its own descriptions to those of FC20Element.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		try {
			// The fourth-from-last argument is the slot in objectProperties and the next number is
			// the property's position in the merged property list, so this entry must land at
			// position 9. That holds only if FC20Element contributes exactly 9 property
			// descriptions, because this list is appended after the parent's.
			propertyList[0] = elementServices.createPropertyDescription("buzzerManualControlHandoverRequesting", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_buzzerManualControlHandoverRequesting, 9, buzzerRequestClass == null ? buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest") : buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.INTERM_SLOW);
			// This property stores its value in longProperties slot 1, but its merged list
			// position is 10. setGrantDenyResponseTimeout reads description 10 and passes 10, so
			// the two numbers must move together.
			propertyList[1] = elementServices.createPropertyDescription("grantDenyResponseTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_grantDenyResponseTimeout, 10, long.class, elementServices.getFeatureCodecDuration(), null);
			// The properties that follow sit at merged positions 11 and 12 in declaration order.
			// Inserting a new property above them would shift every later position and break the
			// hard-coded indexes in the setters.
			propertyList[2] = elementServices.createPropertyDescription("maxAccessLevelWithoutManualControl", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_maxAccessLevelWithoutManualControl, 11, accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL0);
			propertyList[3] = elementServices.createPropertyDescription("requestGrantDenyScope", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_requestGrantDenyScope, 12, requestGrantDenyScopeEnumClass == null ? requestGrantDenyScopeEnumClass = classForName("com.siemens.fsp.f20.mdgen.RequestGrantDenyScopeEnum") : requestGrantDenyScopeEnumClass, elementServices.getFeatureCodecEnum(), RequestGrantDenyScopeEnum.NO_REQUEST_GRANT_DENY);
		} catch (RuntimeException e) {
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"GlobalRequestGrantDenyElem"}, e);
			log.logp(Level.ERROR, "GlobalRequestGrantDenyElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// The child group allows between 0 and 16 children and is stored at childGroupList index
		// 2. That matches CHILD_GROUPS_COUNT 3, with slots 0 and 1 left to the parent.
		childGroupList[0] = elementServices.createChildGroupDescription("requestGrantDenyGroup", FeatureCategory.CONFIG, "RequestGrantDenyGroupElem", true, 0, 16, true, childGroup_requestGrantDenyGroup, 15, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = new CommandInfo[1];
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

		// The parent's descriptions come first in each merged array, so the parent's indexes stay
		// valid in this subclass. This class's own entries follow them.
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
		// The description is built lazily and is not synchronized. Two threads that hit a null
		// description at the same time may each build one, and the last assignment wins.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalRequestGrantDenyElem", false, 17);

	}

	/**
	 * Initialize all the arrays in the featureArray field.
	 */
	private void initArrays() {
		// The array sizes cover the parent's slots as well as this class's slots. There are 2
		// longs with this class using slot 1, and 9 objects with this class using slots 6 to 8.
		// initArrays must run before setFields or decode, which write into these arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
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
		// The default timeout is 30000, stored as a DURATION. Any value that setFields or decode
		// supplies later overwrites this default, because initArrays runs first in every public
		// constructor.
		featureArray.longProperties[LONG_grantDenyResponseTimeout] = 30000;
	}

	/**
	 * Get a reference to the static ElementTypeDescription object of this class
	 * @return A reference to the static ElementTypeDescription object of this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This may return null if no instance has been constructed yet. The static
		// elementTypeDescription() builds the description on demand.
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
		// A copy is returned so that callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	 * Get a reference to the field buzzerManualControlHandoverRequesting, the detailed description is:
	 * Defines if/which buzzer is set in case of an active "Manual control handover requesting" (MCHR). Not relevant for GlobalManualControlElem with Blocking behaviour "With Grant/Deny".
	 * This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return a reference to the field buzzerManualControlHandoverRequesting
	 */
	public BuzzerRequest getBuzzerManualControlHandoverRequesting() {
		// The value is null until it is set or decoded. The description supplies a default of
		// INTERM_SLOW, but initDerivedPropertiesArrays never writes that default into this slot.
		return (BuzzerRequest)(featureArray.objectProperties[OBJECT_buzzerManualControlHandoverRequesting]);
	}


	/**
	 * Get the field grantDenyResponseTimeout, the detailed description is:
	 * Defines the timeout for the responses for GlobalManualControlElem with Granting request on all configured GlobalManageableInputElems.
	 * This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return The field grantDenyResponseTimeout
	 */
	public long getGrantDenyResponseTimeout() {
		return featureArray.longProperties[LONG_grantDenyResponseTimeout];
	}


	/**
	 * Get a reference to the field maxAccessLevelWithoutManualControl, the detailed description is:
	 * User access level of the F20 panel, which shall enable "Accept" and "Request manual Control" immediately, without any request.
	 * This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return a reference to the field maxAccessLevelWithoutManualControl
	 */
	public AccessLevel getMaxAccessLevelWithoutManualControl() {
		return (AccessLevel)(featureArray.objectProperties[OBJECT_maxAccessLevelWithoutManualControl]);
	}


	/**
	 * Get a reference to the field requestGrantDenyScope, the detailed description is:
	 * Defines the Scope of the "Request Grant/Deny" behaviour. This Property can only be true, if the Property "Elementbehaviour" of the related Objects is "with Grant/Deny" and "GlobalCobinationScope" is false.
	 * This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return a reference to the field requestGrantDenyScope
	 */
	public RequestGrantDenyScopeEnum getRequestGrantDenyScope() {
		return (RequestGrantDenyScopeEnum)(featureArray.objectProperties[OBJECT_requestGrantDenyScope]);
	}


	/**
	* Set a reference to the field buzzerManualControlHandoverRequesting, the detailed description is:
	* Defines if/which buzzer is set in case of an active "Manual control handover requesting" (MCHR). Not relevant for GlobalManualControlElem with Blocking behaviour "With Grant/Deny".
	* This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	*
	* @param value the object reference the field is to be set to
	*
	* @return true is field could be set, otherwise false
	 */
	public final boolean setBuzzerManualControlHandoverRequesting(BuzzerRequest value) {
		synchronized(this) {
			// A null value throws NullPointerException here, before any state changes. An equal
			// value skips both the persistence call and the watcher notification, and the method
			// returns true.
			if (!value.equals(featureArray.objectProperties[OBJECT_buzzerManualControlHandoverRequesting])) {
				// The field is assigned before it is persisted. If storePersistentValue fails, the
				// new value stays in memory, the method returns false, and watchers are not
				// notified.
				featureArray.objectProperties[OBJECT_buzzerManualControlHandoverRequesting] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
					return false;
				notifyElementWatches();
			}
		}
		return true;
	}


	/**
	* Set the field grantDenyResponseTimeout, the detailed description is:
	* Defines the timeout for the responses for GlobalManualControlElem with Granting request on all configured GlobalManageableInputElems.
	* This property can be changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	*
	* @param value the new value of the field
	*
	* @return true is field could be set, otherwise false
	 */
	public final boolean setGrantDenyResponseTimeout(long value) {
		synchronized(this) {
			// An unchanged value returns true without touching persistence or the watchers.
			if (value != featureArray.longProperties[LONG_grantDenyResponseTimeout]) {
				featureArray.longProperties[LONG_grantDenyResponseTimeout] = value;
				// Index 10 must match the merged list position given to grantDenyResponseTimeout
				// in createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
					return false;
				notifyElementWatches();
			}
		}
		return true;
	}


	/**
	 * Get all children of the childGroup referenced to by the field requestGrantDenyGroup, the detailed description is:
	 * all GlobalManageableInputElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 *
	 * @return the currently available children of the child group as an array of generated package element type
	 */
	public RequestGrantDenyGroupElem[] getRequestGrantDenyGroup() {
		return (RequestGrantDenyGroupElem[])featureArray.childGroupList.toArray(new RequestGrantDenyGroupElem[0], childGroup_requestGrantDenyGroup);
	}


	/**
	 * Add a new child to the childGroup requestGrantDenyGroup, the detailed description is:
	 * all GlobalManageableInputElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 * @param child the new child
	 * @return The index at which the child actually has been inserted or OrderedChildGroupsHashtable.NORMAL_ORDER if the childGroup is not of ordered type
	 * @exception ClassCastException is thrown if the child or the parent is not of the corresponding type for this child
	 * @exception IllegalArgumentException is thrown if there's something wrong with the child, e.g., it is part of another  tree
	 * @exception NotInConfigurationModeException is thrown if the required operation is not possible ocing to the configuration mode the parent tree has (see EPOS ds user's guide for details)
	 */
	public int addToRequestGrantDenyGroup(RequestGrantDenyGroupElem child) throws ClassCastException,
		IllegalArgumentException, NotInConfigurationModeException {
		// Unlike the setters, these calls use the static accessor, so the description is
		// guaranteed to exist even before it is first read.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyGroup));
	}


	/**
	 * Removes a child from the requestGrantDenyGroup, the detailed description is:
	 * all GlobalManageableInputElems
	 * This child group can be added, deleted or changed only when the instance with outstanding changes was in configuration mode (see EPOS ds user's guide for details).
	 * @param child the child to remove, if it is not in this group, nothing happens
	 * @return The index from which the child actually was removed or OrderedChildGroupsHashtable.NORMAL_ORDER if the childGroup is not of ordered type
	 * @exception ClassCastException is thrown if the child or the parent is not of the corresponding type for this child
	 * @exception IllegalArgumentException is thrown if there's something wrong with the child, e.g., it is part of another  tree
	 * @exception NotInConfigurationModeException is thrown if the required operation is not possible ocing to the configuration mode the parent tree has (see EPOS ds user's guide for details)
	 */
	public int removeFromRequestGrantDenyGroup(RequestGrantDenyGroupElem child) throws ClassCastException,
		IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyGroup));
	}


	/**
	 * A missing class is turned into NoClassDefFoundError, an Error. The RuntimeException handler
	 * above does not catch it, so the failure propagates as it is.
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
