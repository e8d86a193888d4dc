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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Implementation of DataStore Element "ControlBaseElem".<br/>
 * <br/>
 * Implementation of DataStore Element<br/>
 */
public abstract class ControlBaseElem extends FC20Element implements ControlInterface, ControlOutputModeDependentInterface, ReportControlActivationInterface, BACnetStructuredViewInterface {

	/**
	 * Size of the int slot array that initArrays allocates. No int slot is declared in this class,
	 * so the whole array serves the inherited properties.
	 */
	private final static int INT_PROPERTIES_COUNT = 3;
	private final static int LONG_PROPERTIES_COUNT = 2;
	/**
	 * Slot 1 of the long array. Slot 0 lies below this class's own properties, and
	 * LONG_PROPERTIES_COUNT of 2 must stay above this index.
	 */
	protected final static int LONG_activationTimeStampUtc = 1;
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Boolean slots 0 and 1 fill BOOLEAN_PROPERTIES_COUNT exactly. A new boolean property needs
	 * the count raised, or its read and write throw ArrayIndexOutOfBoundsException.
	 */
	protected final static int BOOLEAN_controlOutputModeDependent = 0;
	protected final static int BOOLEAN_enableControlActivationReport = 1;
	private final static int OBJECT_PROPERTIES_COUNT = 9;
	/**
	 * Object slots 6 to 8 hold the three enum properties. Slots 0 to 5 are left to the inherited
	 * properties, and OBJECT_PROPERTIES_COUNT of 9 is one past the highest index used here.
	 */
	protected final static int OBJECT_activationFeedback = 6;
	protected final static int OBJECT_activationReason = 7;
	protected final static int OBJECT_activationType = 8;
	private final static int CHILD_GROUPS_COUNT = 4;
	/**
	 * Child group indexes 2 and 3 follow the two groups taken from the parent. They must match the
	 * order in which createElementTypeDescription appends childGroupList after the inherited
	 * groups.
	 */
	protected final static int childGroup_incidentActivationDelayed = 2;
	protected final static int childGroup_incidentControlOutputBlocked = 3;
	/**
	 * Returned by getSuperElements as a copy, so callers cannot change this shared array.
	 */
	private final static String[] superElements = { "ControlBaseElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlInterface", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };
	/**
	 * Built lazily and shared by every instance. Each subclass keeps its own field of the same
	 * name, so this one describes ControlBaseElem only.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class activationFeedbackEnumClass;
	static Class activationReasonEnumClass;
	static Class activationTypeEnumClass;
	static Class dsElementClass;


	/**
	 * Constructor is protected, because this is an abstract class.<br/>
	 */
	protected ControlBaseElem(DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);

		// The first instance builds the shared description. The check is not synchronized, so two
		// threads racing here may each build one, and the last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}


	public ControlBaseElem(Map propertiesAndReferences) throws QuickletException {
		// dsElementInitializerObject is an inherited member passed to the protected constructor.
		// The arrays must exist before setFields writes into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	public ControlBaseElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// decode fills the arrays, so they must be allocated and set to defaults first.
		initArrays();
		decode(buffer);
	}


	public ControlBaseElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Create static ElementTypeDescription for this Element.<br/>
	 */
	private static void createElementTypeDescription() {

		// Six slots, one per local property. Each null is replaced inside the try below, and the
		// order here is the order the properties appear in the final list after the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[] {
			// ordered entry for each property
			null
			, null
			, null
			, null
			, null
			, null
		};
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
			// ordered entry for each reference
		};
		// Two slots for the local child groups. Their final positions are 2 and 3, after the
		// parent's groups.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			// ordered entry for each childGroup
			null
			, null
		};
		// Any RuntimeException while describing a property is logged and rethrown with a message
		// naming this element. The element type then fails to initialise instead of running with a
		// partial description.
		try {

			// Description of Property "activationFeedback"
			propertyList[0] = elementServices.createPropertyDescription(
				// name
				// type
				  "activationFeedback", ElementPropertyType.ENUM, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.PROCESS, true, true, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				// "com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum"
				  OBJECT_activationFeedback, 9, activationFeedbackEnumClass == null ? (activationFeedbackEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")) : activationFeedbackEnumClass, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum.UNDEFINED
			);

			// Description of Property "activationReason"
			propertyList[1] = elementServices.createPropertyDescription(
				// name
				// type
				  "activationReason", ElementPropertyType.ENUM, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.PROCESS, true, true, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				// "com.siemens.fsp.f20.mdgen.ActivationReasonEnum"
				  OBJECT_activationReason, 10, activationReasonEnumClass == null ? (activationReasonEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationReasonEnum")) : activationReasonEnumClass, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.ActivationReasonEnum.UNDEFINED
			);

			// Description of Property "activationTimeStampUtc"
			propertyList[2] = elementServices.createPropertyDescription(
				// name
				// type
				  "activationTimeStampUtc", ElementPropertyType.DATETIME, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.PROCESS, true, true, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				  LONG_activationTimeStampUtc, 11, long.class, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecDateTime(), null
			);

			// Description of Property "activationType"
			propertyList[3] = elementServices.createPropertyDescription(
				// name
				// type
				  "activationType", ElementPropertyType.ENUM, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.PROCESS, true, true, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				// "com.siemens.fsp.f20.mdgen.ActivationTypeEnum"
				  OBJECT_activationType, 12, activationTypeEnumClass == null ? (activationTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")) : activationTypeEnumClass, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.ActivationTypeEnum.UNDEFINED
			);

			// Description of Property "controlOutputModeDependent"
			propertyList[4] = elementServices.createPropertyDescription(
				// name
				// type
				  "controlOutputModeDependent", ElementPropertyType.BOOLEAN, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.CONFIG, false, false, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				  BOOLEAN_controlOutputModeDependent, 13, boolean.class, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecBoolean(), null
			);

			// Description of Property "enableControlActivationReport"
			propertyList[5] = elementServices.createPropertyDescription(
				// name
				// type
				  "enableControlActivationReport", ElementPropertyType.BOOLEAN, 
				// group
				// readOnly
				// transientProperty
				  FeatureCategory.CONFIG, false, false, 
				// mandatory
				// isArray
				// hasDefaultValue
				  1, 1, false, 
				// physicalId
				// id
				// javaTypeIdentifier
				  BOOLEAN_enableControlActivationReport, 14, boolean.class, 
				// javaTypeCodec
				// typeDefaultValue
				  elementServices.getFeatureCodecBoolean(), null
			);

		} catch (RuntimeException e) {

			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ControlBaseElem" }, e);
			// msg is already a String, so toString returns the same text.
			log.logp(Level.ERROR, "ControlBaseElem", "static()", msg.toString());
			throw new RuntimeException(msg);

		}

		// Child groups are created outside the try, so an exception here reaches the caller
		// without the logged message.
		childGroupList[0] = elementServices.createChildGroupDescription(
			// name
			// group
			// type
			// mandatory	
				"incidentActivationDelayed", FeatureCategory.CONFIG, "IncidentInfoActivationDelayedElem", true, 
			// isArray
			// hasDefaultValue
			// cardinality
			// childId
				1, 1, false, 
			// id
			// index
			// javaTypeIdentifier
				childGroup_incidentActivationDelayed, 17, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			// javaTypeCodec
				elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[1] = elementServices.createChildGroupDescription(
			// name
			// group
			// type
			// mandatory	
				"incidentControlOutputBlocked", FeatureCategory.CONFIG, "IncidentControlOutputBlockedElem", true, 
			// isArray
			// hasDefaultValue
			// cardinality
			// childId
				1, 1, false, 
			// id
			// index
			// javaTypeIdentifier
				childGroup_incidentControlOutputBlocked, 18, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			// javaTypeCodec
				elementServices.getFeatureCodecChildGroup()
		);

		// Definition of creatable commands
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,   // from DsElement
		};

		// collect properties from this and all super elements:
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// The parent's entries come first, then this class's own. Setters index the merged list by
		// absolute position, for example 9 to 12 for the activation properties.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// collect references from this and all super elements:
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// collect childGroups from this and all super elements:
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		// With the parent contributing 2 groups, the local groups land at indexes 2 and 3, which
		// matches the childGroup_ constants.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Create ElementTypeDescription:

		// creatable:     false  // no creation without parent
		// parentElement: none  // no creation without parent
		elementTypeDescription = elementServices.createElementTypeDescription(
			// propertyList
			// referenceList
			// childGroupList
			// commandList
				newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
			// discipline
				Discipline.FIRE, 
			// category
			// elementName
			// creatable
			// xmlID
				ElementCategory.UNDEFINED, "ControlBaseElem", false, 20
		);

	}


	/**
	 * Initialize the internal data arrays and call initDerivedPropertiesArrays().
	 */
	private void initArrays() {

		// These arrays are replaced wholesale. Only the concrete class's counts matter, because a
		// subclass's private initArrays runs its own allocation.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();

	}


	/**
	 * Initialize the internal data arrays for the properties of the derived elements.<br/>
	 */
	protected void initDerivedPropertiesArrays() {

		// The parent sets its defaults first. Local defaults are then written into the slots this
		// class owns.
		super.initDerivedPropertiesArrays();

		// Initialize local properties
		featureArray.objectProperties[OBJECT_activationFeedback] = com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum.UNDEFINED;
		featureArray.objectProperties[OBJECT_activationReason] = com.siemens.fsp.f20.mdgen.ActivationReasonEnum.UNDEFINED;
		featureArray.longProperties[LONG_activationTimeStampUtc] = 0;
		featureArray.objectProperties[OBJECT_activationType] = com.siemens.fsp.f20.mdgen.ActivationTypeEnum.UNDEFINED;
		featureArray.booleanProperties[BOOLEAN_controlOutputModeDependent] = false;
		// This report is enabled by default, while controlOutputModeDependent starts false.
		featureArray.booleanProperties[BOOLEAN_enableControlActivationReport] = true;

	}


	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}


	/**
	 * Static accessor used by subclasses when merging lists and by the add/remove methods. It
	 * builds the description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	 * The copy keeps callers from changing the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	// Getters for properties:

	/**
	 * Returns the property activationFeedback.
	 */
	public com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum getActivationFeedback() {
		return (com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum) featureArray.objectProperties[OBJECT_activationFeedback];
	}


	/**
	 * Returns the property activationReason.
	 */
	public com.siemens.fsp.f20.mdgen.ActivationReasonEnum getActivationReason() {
		return (com.siemens.fsp.f20.mdgen.ActivationReasonEnum) featureArray.objectProperties[OBJECT_activationReason];
	}


	/**
	 * Returns the property activationTimeStampUtc.
	 */
	public long getActivationTimeStampUtc() {
		return featureArray.longProperties[LONG_activationTimeStampUtc];
	}


	/**
	 * Returns the property activationType.
	 */
	public com.siemens.fsp.f20.mdgen.ActivationTypeEnum getActivationType() {
		return (com.siemens.fsp.f20.mdgen.ActivationTypeEnum) featureArray.objectProperties[OBJECT_activationType];
	}


	/**
	 * Returns the property controlOutputModeDependent.
	 */
	public boolean getControlOutputModeDependent() {
		return featureArray.booleanProperties[BOOLEAN_controlOutputModeDependent];
	}


	/**
	 * Returns the property enableControlActivationReport.
	 */
	public boolean getEnableControlActivationReport() {
		return featureArray.booleanProperties[BOOLEAN_enableControlActivationReport];
	}


	/**
	 * Sets the property activationFeedback.<br/>
	 * The property is stored immediately (not requiring stateParameterPass).<br/>
	 * @param activationFeedback
	 */
	public final boolean setActivationFeedback(com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum activationFeedback) {
		// Locks the instance so the compare, assign and persist steps are not interleaved with
		// another setter on this element. A null argument throws NullPointerException at equals.
		synchronized (this) {
			if (!activationFeedback.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
				featureArray.objectProperties[OBJECT_activationFeedback] = activationFeedback;
				// Index 9 is the absolute position of activationFeedback in the merged property
				// list. If persisting fails, the new value stays in memory, the method returns
				// false and watchers are not notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
					// handle write error
					return false;
				}
				// Watchers are notified only when the value changed and was stored.
				notifyElementWatches();
			}
			// An unchanged value counts as success and touches neither storage nor watchers.
			return true;
		}
	}


	/**
	 * Sets the property activationReason.<br/>
	 * The property is stored immediately (not requiring stateParameterPass).<br/>
	 * @param activationReason
	 */
	public final boolean setActivationReason(com.siemens.fsp.f20.mdgen.ActivationReasonEnum activationReason) {
		synchronized (this) {
			if (!activationReason.equals(featureArray.objectProperties[OBJECT_activationReason])) {
				featureArray.objectProperties[OBJECT_activationReason] = activationReason;
				// Index 10 is activationReason's absolute position in the merged list.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
					// handle write error
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}


	/**
	 * Sets the property activationTimeStampUtc.<br/>
	 * The property is stored immediately (not requiring stateParameterPass).<br/>
	 * @param activationTimeStampUtc
	 */
	public final boolean setActivationTimeStampUtc(long activationTimeStampUtc) {
		synchronized (this) {
			// Compared by value, so setting the same timestamp is a no-op returning true.
			if (activationTimeStampUtc != featureArray.longProperties[LONG_activationTimeStampUtc]) {
				featureArray.longProperties[LONG_activationTimeStampUtc] = activationTimeStampUtc;
				// Index 11 is activationTimeStampUtc's absolute position in the merged list.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) {
					// handle write error
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}


	/**
	 * Sets the property activationType.<br/>
	 * The property is stored immediately (not requiring stateParameterPass).<br/>
	 * @param activationType
	 */
	public final boolean setActivationType(com.siemens.fsp.f20.mdgen.ActivationTypeEnum activationType) {
		synchronized (this) {
			if (!activationType.equals(featureArray.objectProperties[OBJECT_activationType])) {
				featureArray.objectProperties[OBJECT_activationType] = activationType;
				// Index 12 is activationType's absolute position in the merged list.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
					// handle write error
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	// Getter for child groups:

	/**
	 * Returns the child group incidentActivationDelayed.
	 */
	public IncidentInfoActivationDelayedElem getIncidentActivationDelayed() {
		// The cast assumes the group holds the declared element type. It throws ClassCastException
		// if the group holds another type.
		return (IncidentInfoActivationDelayedElem) featureArray.childGroupList.getSingle(childGroup_incidentActivationDelayed);
	}


	/**
	 * Returns the child group incidentControlOutputBlocked.
	 */
	public IncidentControlOutputBlockedElem getIncidentControlOutputBlocked() {
		return (IncidentControlOutputBlockedElem) featureArray.childGroupList.getSingle(childGroup_incidentControlOutputBlocked);
	}

	// Methods for adding children to childGroups:

	/**
	 * Adds the given child to the child group incidentActivationDelayed.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int addToIncidentActivationDelayed(IncidentInfoActivationDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The description comes from this class's static accessor, not from
		// getElementTypeDescription. A subclass therefore still resolves index 2 against its own
		// merged list, as long as the inherited groups keep their order.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivationDelayed));
	}


	/**
	 * Removes the given child from the child group incidentActivationDelayed.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int removeFromIncidentActivationDelayed(IncidentInfoActivationDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivationDelayed));
	}


	/**
	 * Adds the given child to the child group incidentControlOutputBlocked.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int addToIncidentControlOutputBlocked(IncidentControlOutputBlockedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputBlocked));
	}


	/**
	 * Removes the given child from the child group incidentControlOutputBlocked.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int removeFromIncidentControlOutputBlocked(IncidentControlOutputBlockedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentControlOutputBlocked));
	}


	public interface Commands extends ControlOutputModeDependentInterface.Commands, ControlInterface.Commands, ReportControlActivationInterface.Commands, FC20Element.Commands, BACnetStructuredViewInterface.Commands {}


	/**
	 * A missing enum class is turned into an Error, which the RuntimeException handler in
	 * createElementTypeDescription does not catch.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
