package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * <font color="blue">Overview: This class represents a voice automatic alert group</font><br>
 */
public class CauseGroupVoiceAutomaticAlertElem extends CauseGroupVoiceAutomaticElem {

	/**
	 * Per-instance sizes, larger than the timer group's: 13 ints, 11 objects, 11 child groups and
	 * one reference slot, all inherited from CauseGroupVoiceAutomaticElem since this type adds no
	 * features.
	 */
	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 11;
	private final static int CHILD_GROUPS_COUNT = 11;
	/**
	 * One reference slot; this type allocates a reference list, unlike the other cause groups
	 * shown.
	 */
	private final static int REFERENCES_COUNT = 1;
	/**
	 * Own name first, then the voice ancestors and interfaces, including QbusInterface and
	 * VoicePriorityReferenceInterface.
	 */
	private final static String[] superElements = {
		"CauseGroupVoiceAutomaticAlertElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"CauseGroupVoiceAutomaticElem",
		"CauseGroupVoiceCommonElem",
		"CauseGroupVoiceElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"QbusInterface",
		"ReferenceableInterface",
		"VoicePriorityReferenceInterface"
	};
	/**
	 * Lazily built shared description; it is an unsynchronized singleton like the ones for the
	 * sibling types.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * element protected constructor
	 * 
	 * @param dsElementInitializerObject (<b>Not for User use</b>): Is used for a correct class loading.
	 */
	protected CauseGroupVoiceAutomaticAlertElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent's description is built before this type copies from it.
		super(dsElementInitializerObject);
		// is used for a correct class loading
		if (CauseGroupVoiceAutomaticAlertElem.elementTypeDescription == null) {
			CauseGroupVoiceAutomaticAlertElem.createElementTypeDescription();
		}
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @param propertiesAndReferences map for properties and references initialization, see {@link PropertyDescription} and {@link ReferenceDescription}
	 * @throws QuickletException if initialization failed
	 */
	public CauseGroupVoiceAutomaticAlertElem(Map propertiesAndReferences) throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}

	/**
	 * Console or QBUS constructor.
	 * 
	 * @param buffer data buffer to make initialization from.
	 * @throws QuickletException if parsing fails or configuration data invalid.
	 */
	public CauseGroupVoiceAutomaticAlertElem(DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @throws QuickletException if element creation fails
	 */
	public CauseGroupVoiceAutomaticAlertElem() throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * creates the element type description
	 */
	private static void createElementTypeDescription() {
		// this element type
		PropertyDescription[] propertyList = new PropertyDescription[0];
		// This type adds no properties, references or child groups; the merged lists equal the
		// parent's, and only the commands and category differ.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// Adds on and off requests besides the customer text command.
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText
		};

		// read properties, references and child groups from super class element

		// read properties
		PropertyDescription[] fatherProperties = CauseGroupVoiceAutomaticElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		// read references
		ReferenceDescription[] fatherReferences = CauseGroupVoiceAutomaticElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// read child groups
		ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceAutomaticElem.elementTypeDescription().getChildGroupList();
		// With no local groups, the copy reproduces the parent child-group order unchanged, so
		// inherited child indices keep their meaning.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// create subtype description
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CAUSE_GROUP_VOICE_AUTOMATIC_ALERT,
			"CauseGroupVoiceAutomaticAlertElem",
			false,
			47);
	}

	/**
	 * creates the arrays for properties, references and child groups
	 */
	private void initArrays() {
		// Counts must match the inherited feature layout, because no local feature shifts the
		// indices.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		// Allocated here because the inherited description carries references; without it, setting
		// the reference would find no list.
		featureArray.referenceList = createList( REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}

	/**
	 * Service to get the element type description.
	 * 
	 * @return Element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return CauseGroupVoiceAutomaticAlertElem.elementTypeDescription;
	}

	/**
	 * Service to get the element type description, even if no element is available.
	 * 
	 * @return Element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (CauseGroupVoiceAutomaticAlertElem.elementTypeDescription == null) {
			CauseGroupVoiceAutomaticAlertElem.createElementTypeDescription();
		}
		return CauseGroupVoiceAutomaticAlertElem.elementTypeDescription;
	}

	/**
	 * Service to get the string list of the super elements. Since an element can have several levels of super elements (father, grandfather, ...) this service is able to determine
	 * all super elements dynamically.
	 * 
	 * @return A copy of the element type names, starting with this element's own type name (first entry).
	 */
	public String[] getSuperElements() {
		// Copy, so the shared static array stays unchanged.
		String[] arrayToReturn = new String[CauseGroupVoiceAutomaticAlertElem.superElements.length];
		System.arraycopy( CauseGroupVoiceAutomaticAlertElem.superElements, 0, arrayToReturn, 0, CauseGroupVoiceAutomaticAlertElem.superElements.length );
		return arrayToReturn;
	}

	
	/*
	 * Defined commands of this element
	 * 
	 */
	public interface Commands extends CauseGroupVoiceAutomaticElem.Commands {
	}
	
}
