/*
 * Abstract base for automatic voice cause groups, whose static ElementTypeDescription reshapes the
 * child groups inherited from CauseGroupVoiceCommonElem. The description keeps the parent's
 * properties and references as they are, but merges four own child groups with the parent's
 * through AbstractDsElement.copyFeatureList, dropping two inherited slots. Constructors build the
 * description lazily, size featureArray through initArrays, and then load a Map or a DecodeData
 * buffer. Typed getters and add/remove methods reach the causes and voiceDigitalInput children
 * through fixed group indices, and look up the matching ChildGroupDescription in this class's own
 * description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Being abstract, its public constructors only run while a subclass instance is built, such as the
 * background music or evacuation elements.
 */
public abstract class CauseGroupVoiceAutomaticElem extends CauseGroupVoiceCommonElem {

	private static final int INT_PROPERTIES_COUNT = 13
	;
	private static final int LONG_PROPERTIES_COUNT = 4
	;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3
	;
	private static final int OBJECT_PROPERTIES_COUNT = 11
	;
	/**
	 * Provides 11 slots, indices 0 to 10, which covers the highest group index below,
	 * childGroup_voiceDigitalInput = 10.
	 */
	private static final int CHILD_GROUPS_COUNT = 11
	;
	/**
	 * Each value is passed to createChildGroupDescription, to childGroupList.toArray and to
	 * getChildGroupDescription, so all three uses must agree on it.
	 */
	protected static final int childGroup_causes = 9;
	protected static final int childGroup_voiceDigitalInput = 10;
	private static final int REFERENCES_COUNT = 1
	;
	private static final String[] superElements = {
		"CauseGroupVoiceAutomaticElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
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
	 * Belongs to this class only; each subclass holds its own field of the same name and reads
	 * this one through elementTypeDescription() while building its own.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected CauseGroupVoiceAutomaticElem(
		DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lets a subclass constructor, which runs this one first, rely on the parent description
		// already existing.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupVoiceAutomaticElem(				
			Map propertiesAndReferences)
		throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		// initArrays comes before setFields so the Map is applied to arrays sized for this class.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseGroupVoiceAutomaticElem(	DecodeData buffer)
		throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/** Initialisierungsrecord   */
	public CauseGroupVoiceAutomaticElem()
		throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Merges the parent's lists with this class's additions and stores the result in the static
	 * field; it runs at most once per class load unless the field is reset.
	 */
	private static void createElementTypeDescription(){

		/** Felder */
		PropertyDescription[] propertyList;
		propertyList = new PropertyDescription[] {
			};

		ReferenceDescription[] referenceList = new ReferenceDescription[]{
			};

		// indices of the father's child groups replaced by this list
		int[] overwrittenChildGroupIndexList = new int[] 
			{
				1,
				2
			};

		// For causes and voiceDigitalInput, the eighth argument is the protected index constant
		// that the accessors below use. The two incidentActive groups pass the literals 2 and 3 in
		// that position instead.
		ChildGroupDescription[] childGroupList; //this is the new owned list
		childGroupList = new ChildGroupDescription[]{
				AbstractDsElement.elementServices.createChildGroupDescription( // childGroup_causes
						"causes",
						FeatureCategory.CONFIG,
						"CauseIncidentVoiceBaseElem",
						true,
						0,
						100,
						true,
						CauseGroupVoiceAutomaticElem.childGroup_causes,
						39, 
						DsElement.class, 
						AbstractDsElement.elementServices.getFeatureCodecChildGroup()
				),
				AbstractDsElement.elementServices.createChildGroupDescription( // childGroup_incidentActivePlaying
						"incidentActivePlaying",
						FeatureCategory.CONFIG,
						"IncidentActivePlayingElem",
						true,
						1,
						1,
						false,
						2, 
						40, 
						DsElement.class, 
						AbstractDsElement.elementServices.getFeatureCodecChildGroup()
						),
				AbstractDsElement.elementServices.createChildGroupDescription( // childGroup_incidentActiveQueued
						"incidentActiveQueued",
						FeatureCategory.CONFIG,
						"IncidentActiveQueuedElem",
						true,
						1,
						1,
						false,
						3, 
						41, 
						DsElement.class, 
						AbstractDsElement.elementServices.getFeatureCodecChildGroup()
						),
				AbstractDsElement.elementServices.createChildGroupDescription( // childGroup_voiceDigitalInput
						"voiceDigitalInput",
						FeatureCategory.CONFIG,
						"VoiceDigitalInputElem",
						true,
						0,
						1,
						true,
						CauseGroupVoiceAutomaticElem.childGroup_voiceDigitalInput, 
						42, 
						DsElement.class, 
						AbstractDsElement.elementServices.getFeatureCodecChildGroup()
				),
			};

		// Subclasses declare these same three commands again in their own descriptions.
		CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
		};
		
		// append own properties
		PropertyDescription[] fatherProperties = CauseGroupVoiceCommonElem.elementTypeDescription().getPropertyList();
		// Properties and references are concatenated unchanged, with parent entries first.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = CauseGroupVoiceCommonElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceCommonElem.elementTypeDescription().getChildGroupList();
		// The merged length is father + own - overwritten; e.g. a parent with 9 child groups gives
		// 9 + 4 - 2 = 11 entries.
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// The target array has exactly the length requested from copyFeatureList, so List.toArray
		// fills and returns that array when the list has that size. The cast relies on it being a
		// ChildGroupDescription[].
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		// create element type description
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CAUSE_GROUP_VOICE,
			"CauseGroupVoiceAutomaticElem",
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
		// createList is given CHILD_GROUPS_COUNT, 11, so the list covers indices 9 and 10, which
		// the getters below read.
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
		// The value is never null here, since the constructors build the description before any
		// instance exists.
		return elementTypeDescription;
	}

	/**
	 * Gibt die Beschreibung dieses Elements zur&uuml;ck.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Callers such as the subclasses' createElementTypeDescription reach this without an
		// instance, so it builds on first use.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Liefert die Namen der Superelemente dieses Elements. <p>
	 */
	public String[] getSuperElements() {
		// The caller gets a fresh copy, so the static name list cannot be changed from outside.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;		
	}
	
	/**
	 * Declares no commands beyond those inherited from CauseGroupVoiceCommonElem.Commands.
	 */
	public interface Commands extends CauseGroupVoiceCommonElem.Commands {
	}	
	

	/** Liste mit den childElementen der Gruppe causes. */
	public CauseIncidentVoiceBaseElem[] getCauses() {
		// Reads the children in slot 9 as a typed array; the cast succeeds only if toArray returns
		// an array of the element type passed in.
		return (CauseIncidentVoiceBaseElem[]) featureArray.childGroupList.
			toArray(
				new CauseIncidentVoiceBaseElem[0],
				CauseGroupVoiceAutomaticElem.childGroup_causes);
	}

	/** Liste mit den childElementen der Gruppe voiceDigitalInput. */
	public VoiceDigitalInputElem[] getVoiceDigitalInput() {
		// Works like getCauses, but for slot 10.
		return (VoiceDigitalInputElem[]) featureArray.childGroupList.
			toArray(
				new VoiceDigitalInputElem[0],
				CauseGroupVoiceAutomaticElem.childGroup_voiceDigitalInput);
	}

	/** Hinzuf&uuml;gen eines Elements zur Gruppe causes. */
	public int addToCauses(CauseIncidentVoiceBaseElem child)
		throws 	ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		// The description is resolved through this class's static elementTypeDescription() even
		// when called on a subclass instance. The int result is whatever addChild returns.
		return addChild(
			child,
			elementTypeDescription().getChildGroupDescription(
				CauseGroupVoiceAutomaticElem.childGroup_causes));
	}

	/** Entfernen eines Elements aus der Gruppe causes. */
	public int removeFromCauses(CauseIncidentVoiceBaseElem child)
		throws 	ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		// Mirrors addToCauses, handing the same group description to removeChild instead.
		return removeChild(
			child,
			elementTypeDescription().getChildGroupDescription(
				CauseGroupVoiceAutomaticElem.childGroup_causes));
	}

	/** Hinzuf&uuml;gen eines Elements zur Gruppe voiceDigitalInput. */
	public int addToVoiceDigitalInput(VoiceDigitalInputElem child)
		throws 	ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		// Follows the same pattern for slot 10; the group description is looked up again on every
		// call rather than cached.
		return addChild(
			child,
			elementTypeDescription().getChildGroupDescription(
				CauseGroupVoiceAutomaticElem.childGroup_voiceDigitalInput));
	}

	/** Entfernen eines Elements aus der Gruppe voiceDigitalInput. */
	public int removeFromVoiceDigitalInput(VoiceDigitalInputElem child)
		throws 	ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		// Removal counterpart of addToVoiceDigitalInput, again resolved against this class's
		// description.
		return removeChild(
			child,
			elementTypeDescription().getChildGroupDescription(
				CauseGroupVoiceAutomaticElem.childGroup_voiceDigitalInput));
	}

}
