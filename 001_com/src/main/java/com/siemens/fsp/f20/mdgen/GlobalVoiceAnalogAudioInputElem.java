package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Class GlobalVoiceAnalogAudioInputElem.
 */
public class GlobalVoiceAnalogAudioInputElem extends FC20Element {

	// static values for the ElementTypeDescription

	private static final int INT_PROPERTIES_COUNT = 3, LONG_PROPERTIES_COUNT = 1,
		OBJECT_PROPERTIES_COUNT = 6, CHILD_GROUPS_COUNT = 2, REFERENCES_COUNT = 1;
	
	/** references/childgroups to identify in resources */
	
	protected static final int reference_assignedPhysicalAudioInput = 0; 
	

	/**
	 * Names this element type and the types it derives from; getSuperElements returns a copy, so
	 * callers cannot change this shared array.
	 */
	private static final String[] superElements =
		{
			"GlobalVoiceAnalogAudioInputElem",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface",		
		};

	// element type description
	private static ElementTypeDescription elementTypeDescription = null;



	/**
	 * Every public constructor chains through here, so the static type description exists before
	 * the instance arrays are created.
	 */
	protected GlobalVoiceAnalogAudioInputElem(DsElementInitializerObject dsElementInitializerObject) { 
		super(dsElementInitializerObject); 
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/* This public constructor is used if an object will be created from a serialisation of its properties */

	public GlobalVoiceAnalogAudioInputElem(Map propertiesAndReferences) throws QuickletException { 
		// Storage has to exist before setFields fills it, so initArrays runs first.
		this (AbstractDsElement.dsElementInitializerObject); 
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** This public constructor is used if an object will be created from an binary stream of its values */

	public GlobalVoiceAnalogAudioInputElem(DecodeData buffer) throws QuickletException {
		// Arrays are allocated before decode writes the streamed values into them.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/** This public constructor is used if an object will be created without a specific serialisation or binary stream */
	
	public GlobalVoiceAnalogAudioInputElem() throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Inner creator for ElementTypeDescription.
	 */
	private static void createElementTypeDescription() {

		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;

		// create lists
		PropertyDescription[] propertyList = new PropertyDescription[0];

		referenceList = new ReferenceDescription[REFERENCES_COUNT];

		childGroupList = new ChildGroupDescription[0];
		 
		// Slot 0 of this class's own list. After the merge below it comes after all the parent
		// references, not at position 0.
		referenceList[reference_assignedPhysicalAudioInput] = elementServices.createReferenceDescription(
			"assignedPhysicalAudioInput", 	// Name
			FeatureCategory.CONFIG, 	// Category
			"ChannelPhysInputAnalogAudioElem",
			false,
			false,
			false,
			"SiteElem",
			"referredPhysicalAudioInput",
			true,
			false,
			0,
			1,
			true,
			0,
			9,
			elementServices.getFeatureCodecReference() );	// codec

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
		
		// Parent entries come first and this class's entries are appended, which keeps inherited
		// feature indices valid in the subclass.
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
		// The result is kept in a static field with no locking; if two callers race while it is
		// null, both build it and the last assignment remains.
		elementTypeDescription = elementServices.createElementTypeDescription(	newPropertyList, 	// PropertyDescription[]
													newReferenceList, 	// ReferenceDescription[]
													newChildGroupList, 	// ChildGroupDescription[]
													commandInfos, 		// CommandInfo[]
													Discipline.FIRE, 	// Discipline 
													ElementCategory.UNDEFINED, 	// ElementCategory
													"GlobalVoiceAnalogAudioInputElem", 	// Name 
													false,			// Singleton
													13);
	}

	/** inner method - initialise array of properties and references */
	
	private void initArrays() {
		// These counts set how many slots each instance has; feature indices for this class must
		// stay below them.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/** Returns the ElementTypeDescription of the DsElement.
	 * 
	 * @return elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	} 

	/** Returns the static ElementTypeDescription of the GlobalVoiceAnalogAudioInputElem.
	 * 
	 * @return elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Built lazily, so static callers get a description even before any instance has been
		// constructed.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	} 

	/** Returns the names of the super elements.
	 * 
	 * @return copy of the names of the super elements.
	 */
	public String[] getSuperElements() {
		// Copies the array so callers cannot alter the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/** Method of assignedPhysicalAudioInput
	 *
	 * Verweis auf ChannelPhysInputAnalogAudioElem
	 */ 
	public EposObjectId[] getAssignedPhysicalAudioInput() { return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_assignedPhysicalAudioInput); }
	
	/** Interface for all Commands */
	
	public interface Commands extends FC20Element.Commands {
		
	}
	
}
