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

import java.util.Map;

/**
 * Class GlobalVoiceAudioChannelElem.
 */
public class GlobalVoiceAudioChannelElem extends FC20Element {

	// static values for the ElementTypeDescription

	private static final int INT_PROPERTIES_COUNT = 3, LONG_PROPERTIES_COUNT = 1,
		OBJECT_PROPERTIES_COUNT = 6, CHILD_GROUPS_COUNT = 3, REFERENCES_COUNT = 0;
	
	/** references/childgroups to identify in resources */
	
	protected static final int childGroup_voiceAnalogAudioInputs = 2; 
	

	/**
	 * Names this element type and the types it derives from; getSuperElements hands out copies of
	 * this shared array.
	 */
	private static final String[] superElements =
		{
			"GlobalVoiceAudioChannelElem",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface",		
		};

	// element type description
	private static ElementTypeDescription elementTypeDescription = null;



	/**
	 * All public constructors go through here, so the static type description is in place before
	 * instance setup.
	 */
	protected GlobalVoiceAudioChannelElem(DsElementInitializerObject dsElementInitializerObject) { 
		super(dsElementInitializerObject); 
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/* This public constructor is used if an object will be created from a serialisation of its properties */

	public GlobalVoiceAudioChannelElem(Map propertiesAndReferences) throws QuickletException { 
		// initArrays allocates the storage that setFields then fills, so the order of these two
		// calls matters.
		this (AbstractDsElement.dsElementInitializerObject); 
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** This public constructor is used if an object will be created from an binary stream of its values */

	public GlobalVoiceAudioChannelElem(DecodeData buffer) throws QuickletException {
		// The arrays must be allocated before decode writes into them.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/** This public constructor is used if an object will be created without a specific serialisation or binary stream */
	
	public GlobalVoiceAudioChannelElem() throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Inner creator for ElementTypeDescription.
	 */
	private static void createElementTypeDescription() {

		// This class adds no reference of its own (REFERENCES_COUNT is 0), so referenceList stays
		// empty and the merged list equals the parent's.
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;

		// create lists
		PropertyDescription[] propertyList = new PropertyDescription[0];

		referenceList = new ReferenceDescription[REFERENCES_COUNT];

		// This class's single own child group goes at local slot 0. In the merged list it follows
		// the parent's groups, and childGroup_voiceAnalogAudioInputs (2) assumes two parent groups
		// come before it.
		childGroupList = new ChildGroupDescription[1];
		 
		// The group holds GlobalVoiceAnalogAudioInputElem children, with bounds 0 and 1024 passed
		// as arguments.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"voiceAnalogAudioInputs", 	// Name
			FeatureCategory.CONFIG, 	// Category
			"GlobalVoiceAnalogAudioInputElem",
			true,
			0,
			1024,
			true,
			2,
			11,
			DsElement.class,
			elementServices.getFeatureCodecChildGroup() );

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
		
		// Parent entries come first in each merged list and this class's entries are appended, so
		// inherited indices do not shift.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Stored in a static field with no locking; concurrent first use can build it twice, and
		// the last assignment is kept.
		elementTypeDescription = elementServices.createElementTypeDescription(	newPropertyList, 	// PropertyDescription[]
													newReferenceList, 	// ReferenceDescription[]
													newChildGroupList, 	// ChildGroupDescription[]
													commandInfos, 		// CommandInfo[]
													Discipline.FIRE, 	// Discipline 
													ElementCategory.UNDEFINED, 	// ElementCategory
													"GlobalVoiceAudioChannelElem", 	// Name 
													false,			// Singleton
													13);
	}

	/** inner method - initialise array of properties and references */
	
	private void initArrays() {
		// No reference list is allocated here, unlike in the sibling element classes, because this
		// class adds no references of its own. The child group count of 3 covers the parent's
		// groups plus voiceAnalogAudioInputs.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/** Returns the ElementTypeDescription of the DsElement.
	 * 
	 * @return elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	} 

	/** Returns the static ElementTypeDescription of the GlobalVoiceAudioChannelElem.
	 * 
	 * @return elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Built lazily, so add and remove calls work through the static description even before
		// any constructor has run.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	} 

	/** Returns the names of the super elements.
	 * 
	 * @return copy of the names of the super elements.
	 */
	public String[] getSuperElements() {
		// Returns a copy, so the shared static array cannot be changed through the result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/** Method of voiceAnalogAudioInputs
	 *
	 * Verweis auf alle GlobalVoiceAnalogAudioInput-Elemente/Objekte
	 */ 
	public GlobalVoiceAnalogAudioInputElem[] getVoiceAnalogAudioInputs() { return (GlobalVoiceAnalogAudioInputElem[])featureArray.childGroupList.toArray(new GlobalVoiceAnalogAudioInputElem[0], childGroup_voiceAnalogAudioInputs); }
	
	/** Special add method of the child group voiceAnalogAudioInputs
	 * 
	 * @param child GlobalVoiceAnalogAudioInputElem child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToVoiceAnalogAudioInputs(GlobalVoiceAnalogAudioInputElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Looks up the group by its index in the merged description; if the group order changes,
		// this index must change with it.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceAnalogAudioInputs));
	}
	
	/** Special remove method of the child group voiceAnalogAudioInputs
	 * 
	 * @param child GlobalVoiceAnalogAudioInputElem child
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromVoiceAnalogAudioInputs(GlobalVoiceAnalogAudioInputElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same merged-list index as the add method, so the two must stay in step.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceAnalogAudioInputs));
	}
	
	/** Interface for all Commands */
	
	public interface Commands extends FC20Element.Commands {
		
	}
	
}
