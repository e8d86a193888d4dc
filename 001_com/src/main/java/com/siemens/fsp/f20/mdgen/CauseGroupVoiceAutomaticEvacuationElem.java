/*
 * Defines the evacuation variant of the automatic voice cause group. It inherits every property,
 * reference and child group of CauseGroupVoiceAutomaticElem unchanged and differs only in its
 * ElementCategory and type name. Its static ElementTypeDescription is created once, on demand, by
 * concatenating the parent's lists with empty own lists, which forces the parent's description to
 * be built first. Constructors chain to the protected one, allocate featureArray through
 * initArrays, and then either apply a Map, decode a buffer, or leave the defaults.
 */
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
 * Concrete, so unlike its abstract parent it can be instantiated directly through any of the
 * public constructors.
 */
public class CauseGroupVoiceAutomaticEvacuationElem extends CauseGroupVoiceAutomaticElem {

	/**
	 * The array sizes repeat the parent's numbers because nothing is added to the inherited
	 * features.
	 */
	private static final int INT_PROPERTIES_COUNT = 13
	;
	private static final int LONG_PROPERTIES_COUNT = 4
	;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3
	;
	private static final int OBJECT_PROPERTIES_COUNT = 11
	;
	private static final int CHILD_GROUPS_COUNT = 11
	;
	private static final int REFERENCES_COUNT = 1
	;
	/**
	 * The first name is this class; the rest are the inherited names, identical to the background
	 * music variant's list.
	 */
	private static final String[] superElements = {
		"CauseGroupVoiceAutomaticEvacuationElem",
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
		"VoicePriorityReferenceInterface",
	};

	/**
	 * This field is separate from the parent's static field; only this class's constructors and
	 * elementTypeDescription() assign it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected CauseGroupVoiceAutomaticEvacuationElem(
		DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// This runs after super, so the parent's description already exists when the merge below
		// reads it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupVoiceAutomaticEvacuationElem(				
			Map propertiesAndReferences)
		throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		// The Map is applied only after initArrays has created arrays sized by the counts above.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseGroupVoiceAutomaticEvacuationElem(	DecodeData buffer)
		throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// The decode path also needs the arrays in place first, hence the same two-step order.
		decode(buffer);
	}

	/** Initialisierungsrecord */
	public CauseGroupVoiceAutomaticEvacuationElem()
		throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// With no data source, the freshly created arrays keep their zero, false and null
		// contents.
		initArrays();
	}

	/**
	 * Builds the merged description; called from the protected constructor and from
	 * elementTypeDescription(), whichever comes first.
	 */
	private static void createElementTypeDescription(){

		/** Felder */
		PropertyDescription[] propertyList;
		// No own properties, so newPropertyList below is just the parent's list copied.
		propertyList = new PropertyDescription[] {
			};

		ReferenceDescription[] referenceList = new ReferenceDescription[]{
			};

		ChildGroupDescription[] childGroupList; //this is the owned list
		childGroupList = new ChildGroupDescription[]{
				
			};

		// Repeats the parent's rqOff, rqOn and rqSetCustomerText commands.
		CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
		};
		
		// append own properties
		PropertyDescription[] fatherProperties = CauseGroupVoiceAutomaticElem.elementTypeDescription().getPropertyList();
		// Sized as parent length plus zero; e.g. 7 inherited properties give a 7-slot array.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = CauseGroupVoiceAutomaticElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceAutomaticElem.elementTypeDescription().getChildGroupList();
		// This is a straight append, so every inherited child group keeps its index, including
		// causes at 9 and voiceDigitalInput at 10.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// create element type description
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CAUSE_GROUP_VOICE_AUTOMATIC_EVACUATION,
			"CauseGroupVoiceAutomaticEvacuationElem",
			false,
			47);

	}
	
	
	/**
	* Creates the arrays for the fields described in
	* elementTypeDescription().
	*/
	private void initArrays() {
		/** Create the data arrays */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList(REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}

	//--------------------------------------------------------------------//
	//* API-Methoden */
	//--------------------------------------------------------------------//

	/**
	 * Gibt die Beschreibung dieses Elements zur&uuml;ck.
	 */

	public ElementTypeDescription getElementTypeDescription() {
		// Instances can read the field directly because construction already built it.
		return elementTypeDescription;
	}

	/**
	 * Gibt die Beschreibung dieses Elements zur&uuml;ck.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access path that builds the description if no constructor has run yet.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Liefert die Namen der Superelemente dieses Elements. <p>
	 */
	public String[] getSuperElements() {
		// Returns a copy so the shared static array stays unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;		
	}
	
	/**
	 * Inherits its commands unchanged, adding none of its own.
	 */
	public interface Commands extends CauseGroupVoiceAutomaticElem.Commands {
	}	
	
}
