package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Implementation of DataStore Element "ControlCommonInputElem".<br/>
 */
public class ControlCommonInputElem extends ControlProtectionElem {

	/**
	 * Counts cover this class and every parent, since initArrays here replaces the arrays the
	 * parent would allocate. Adding a property anywhere up the chain means raising the matching
	 * count here.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 10;
	private final static int CHILD_GROUPS_COUNT = 4;
	/**
	 * This index reuses position 2, which ControlBaseElem gives to its own group. This holds only
	 * because ControlProtectionElem's merged list, not ControlBaseElem's, is extended here, and
	 * that list has 2 groups before these.
	 */
	protected final static int childGroup_causeGroupCommonInput = 2;
	protected final static int childGroup_incidentActive = 3;
	/**
	 * Returned as a copy by getSuperElements.
	 */
	private final static String[] superElements = { "ControlCommonInputElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlInterface", "ControlProtectionElem", "EposElement", "FC20Element", "ReferenceableInterface" };
	/**
	 * Separate from the parent's field of the same name, so each element type keeps its own merged
	 * description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class dsElementClass;


	/**
	 * Initialization constructor used by the public constructors.<br/>
	 */
	protected ControlCommonInputElem(DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);

		// Building this description also builds the parent's, through
		// ControlProtectionElem.elementTypeDescription().
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}


	public ControlCommonInputElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		// The arrays must exist before setFields writes any property.
		initArrays();
		setFields(propertiesAndReferences);
	}


	public ControlCommonInputElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	public ControlCommonInputElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Create static ElementTypeDescription for this Element.<br/>
	 */
	private static void createElementTypeDescription() {

		// Empty because this element adds no properties of its own. The merged list equals the
		// parent's.
		PropertyDescription[] propertyList = new PropertyDescription[] {
			// ordered entry for each property
		};
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
			// ordered entry for each reference
		};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			// ordered entry for each childGroup
			null
			, null
		};
		// Placed at merged index 2, after ControlProtectionElem's groups.
		childGroupList[0] = elementServices.createChildGroupDescription(
			// name
			// group
			// type
			// mandatory	
				"causeGroupCommonInput", FeatureCategory.CONFIG, "CauseGroupCommonInputElem", true, 
			// isArray
			// hasDefaultValue
			// cardinality
			// childId
				1, 1, false, 
			// id
			// index
			// javaTypeIdentifier
				childGroup_causeGroupCommonInput, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			// javaTypeCodec
				elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[1] = elementServices.createChildGroupDescription(
			// name
			// group
			// type
			// mandatory	
				"incidentActive", FeatureCategory.CONFIG, "IncidentActiveProtectionElem", true, 
			// isArray
			// hasDefaultValue
			// cardinality
			// childId
				1, 1, false, 
			// id
			// index
			// javaTypeIdentifier
				childGroup_incidentActive, 29, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			// javaTypeCodec
				elementServices.getFeatureCodecChildGroup()
		);

		// Definition of creatable commands
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,   // from DsElement
		};

		// collect properties from this and all super elements:
		PropertyDescription[] fatherProperties = ControlProtectionElem.elementTypeDescription().getPropertyList();
		// The parent's properties keep their absolute indexes, so inherited setters stay valid.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// collect references from this and all super elements:
		ReferenceDescription[] fatherReferences = ControlProtectionElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// collect childGroups from this and all super elements:
		ChildGroupDescription[] fatherChildGroups = ControlProtectionElem.elementTypeDescription().getChildGroupList();
		// Local groups are appended after the parent's, which gives indexes 2 and 3 as long as the
		// parent list holds 2 entries.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Create ElementTypeDescription:

		// creatable:     false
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
				ElementCategory.CTRL_COMMON_INPUT, "ControlCommonInputElem", false, 31
		);

	}


	/**
	 * Initialize the internal data arrays and call initDerivedPropertiesArrays().
	 */
	private void initArrays() {

		// These counts size the arrays for the whole chain: 10 ints, 4 longs, 3 booleans, 10
		// objects and 4 child groups.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// The virtual call sets defaults up the inheritance chain into the arrays allocated just
		// above.
		initDerivedPropertiesArrays();

	}


	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}


	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// Getter for child groups:

	/**
	 * Returns the child group causeGroupCommonInput.
	 */
	public CauseGroupCommonInputElem getCauseGroupCommonInput() {
		return (CauseGroupCommonInputElem) featureArray.childGroupList.getSingle(childGroup_causeGroupCommonInput);
	}


	/**
	 * Returns the child group incidentActive.
	 */
	public IncidentActiveProtectionElem getIncidentActive() {
		// The cast throws ClassCastException if the group holds a different type.
		return (IncidentActiveProtectionElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}

	// Methods for adding children to childGroups:

	/**
	 * Adds the given child to the child group causeGroupCommonInput.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int addToCauseGroupCommonInput(CauseGroupCommonInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// This resolves against this class's description, so index 2 is the causeGroupCommonInput
		// entry, not the parent's group at the same index.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupCommonInput));
	}


	/**
	 * Removes the given child from the child group causeGroupCommonInput.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int removeFromCauseGroupCommonInput(CauseGroupCommonInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupCommonInput));
	}


	/**
	 * Adds the given child to the child group incidentActive.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int addToIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}


	/**
	 * Removes the given child from the child group incidentActive.<br/>
	 * @param  child  the given child
	 * @return the count of children of the added childGroup
	 * @throws ClassCastException  if this element does not support this type of child
	 * @throws IllegalArgumentException
	 */
	public int removeFromIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}


	public interface Commands extends ControlProtectionElem.Commands {}


	/**
	 * A missing class becomes a NoClassDefFoundError, which ends type initialisation.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
