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
 * Class GlobalTimeElem.
 */
public class GlobalTimeElem extends FC20Element {

	// static values for the ElementTypeDescription

	private static final int INT_PROPERTIES_COUNT = 3, LONG_PROPERTIES_COUNT = 1,
		OBJECT_PROPERTIES_COUNT = 6, CHILD_GROUPS_COUNT = 2, REFERENCES_COUNT = 1;
	
	/** references/childgroups to identify in resources */
	
	protected static final int reference_timeMaster = 0; 
	

	/**
	 * Names this element type and the types it derives from; getSuperElements hands out copies, so
	 * callers cannot change this shared array.
	 */
	private static final String[] superElements =
		{
			"GlobalTimeElem",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface",		
		};

	// element type description
	private static ElementTypeDescription elementTypeDescription = null;



	/**
	 * Every public constructor chains through here, so the shared type description is built before
	 * the instance arrays are set up.
	 */
	protected GlobalTimeElem(DsElementInitializerObject dsElementInitializerObject) { 
		super(dsElementInitializerObject); 
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/* This public constructor is used if an object will be created from a serialisation of its properties */

	public GlobalTimeElem(Map propertiesAndReferences) throws QuickletException { 
		// initArrays must run before setFields, since setFields writes into the feature arrays
		// that initArrays allocates.
		this (AbstractDsElement.dsElementInitializerObject); 
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** This public constructor is used if an object will be created from an binary stream of its values */

	public GlobalTimeElem(DecodeData buffer) throws QuickletException {
		// The arrays are allocated before decode fills them from the stream; decoding first would
		// find no storage.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/** This public constructor is used if an object will be created without a specific serialisation or binary stream */
	
	public GlobalTimeElem() throws QuickletException {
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
		 
		// Index 0 is only the slot in this class's own list; in the merged list built below, the
		// parent's references come first, so this entry ends up after them.
		referenceList[reference_timeMaster] = elementServices.createReferenceDescription(
			"timeMaster", 	// Name
			FeatureCategory.CONFIG, 	// Category
			"PanelElem",
			true,
			true,
			false,
			"SiteElem",
			"globalTimeMaster",
			true,
			false,
			1,
			1,
			false,
			0,
			9,
			elementServices.getFeatureCodecReference() );	// codec

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
		
		// Parent features come first in each merged list and this class's own features are
		// appended, so every inherited index stays the same in the subclass.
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
		// The result is stored in a static field shared by every instance; two threads that see it
		// null at once may each build it, and the later one wins.
		elementTypeDescription = elementServices.createElementTypeDescription(	newPropertyList, 	// PropertyDescription[]
													newReferenceList, 	// ReferenceDescription[]
													newChildGroupList, 	// ChildGroupDescription[]
													commandInfos, 		// CommandInfo[]
													Discipline.FIRE, 	// Discipline 
													ElementCategory.UNDEFINED, 	// ElementCategory
													"GlobalTimeElem", 	// Name 
													false,			// Singleton
													13);
	}

	/** inner method - initialise array of properties and references */
	
	private void initArrays() {
		// These sizes fix how many slots an instance holds; each feature index used by this class
		// or its parent must stay below the matching count.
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

	/** Returns the static ElementTypeDescription of the GlobalTimeElem.
	 * 
	 * @return elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description lazily, so a static caller does not need any instance to exist
		// first.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	} 

	/** Returns the names of the super elements.
	 * 
	 * @return copy of the names of the super elements.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/** Get method of the reference timeMaster
	 */ 
	public EposObjectId getTimeMaster() { return (EposObjectId)featureArray.referenceList.getSingle(reference_timeMaster); }
	
	/** Set method of the reference timeMaster
	 * 
	 * @return true on successful set operation
	 */
	public final boolean setTimeMaster(EposObjectId referenceName) {
		boolean result = false;
		synchronized (this) {
			// A change happens only when the value really differs: null with a non-empty slot
			// clears it, and a non-null id not already stored replaces it. In every other case the
			// method returns true without storing or notifying.
			if ( (null == referenceName) && (0 != featureArray.referenceList.size(reference_timeMaster)) 
				|| (null != referenceName) && (false == featureArray.referenceList.contains(referenceName, reference_timeMaster)) ) {
				if (referenceName != null) {
					featureArray.referenceList.setSingle(referenceName, reference_timeMaster); 
				} else {
					featureArray.referenceList.clear(reference_timeMaster); 
				}
				// If persisting fails, false is returned. The in-memory reference has already been
				// changed by then and stays changed, and watchers are not notified.
				if ( ! storePersistentValue(getElementTypeDescription().getReferenceList()[reference_timeMaster], 0) ) return result;
				// Watchers are notified only after the value has been stored persistently, and the
				// call stays inside the lock on this element.
				notifyElementWatches();
			}
		}
		return true;
	}
	
	/** Interface for all Commands */
	
	public interface Commands extends FC20Element.Commands {
		
	}
	
}
