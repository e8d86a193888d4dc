/*
 * Builds the element type description for one fire incident type from IncidentElem's description,
 * substituting two descriptions of its own: the event category EventCategory.INFO_OPMODE_MANNED
 * and a text key. The protected constructor, reached from every public one, creates this static
 * description on first need. Each public constructor then gives the instance new feature arrays
 * and either leaves them empty, applies a property map, or decodes a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentInfoOpmodeMannedElem extends IncidentElem {

	/**
	 * Size of the boolean feature array each instance gets in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Size of the object feature array each instance gets in initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * One description for the whole class; remains null until a build completes.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Filled by classForName on the first build and reused afterwards.
	 */
	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * Guarantees the type description exists before any instance is used; a build failure
	 * propagates out of construction.
	 */
	protected IncidentInfoOpmodeMannedElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	

    /**
     * Constructor for populated IncidentInfoOpmodeMannedElem
     * @param propertiesAndReferences
     *        a Map of properties and references
     *        with the propertyname or referencename as key and the objects
     *        from the features as Map-Value.
     * @throws QuickletException
    */
	public IncidentInfoOpmodeMannedElem(Map propertiesAndReferences) throws QuickletException  {
		this(dsElementInitializerObject);
		initArrays();
		// Runs after initArrays, so the map is applied to newly allocated arrays.
		setFields(propertiesAndReferences);
		
	} //end of IncidentInfoOpmodeMannedElem (Map)

    /**
     * Constructor for IncidentInfoOpmodeMannedElem decoded from a DecodeData buffer
     * @param buffer
     *        buffer for decoding
     * @throws QuickletException
    */
    public IncidentInfoOpmodeMannedElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	
		// Decoding begins only once initArrays has run.
		decode(buffer);
	    
	}

	public IncidentInfoOpmodeMannedElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Create the ElementTypeDescription for IncidentInfoOpmodeMannedElem.
	 */
	private static void createElementTypeDescription() {
		// Its length is subtracted when sizing the merged list, so with 6 parent properties the
		// result has 6 + 2 − 2 = 6 entries.
		int[] overwrittenPropertyIndexList = new int[] {
					0,1
			};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try{
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_OPMODE_MANNED);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.InfoOpmodeManned");
		}catch(RuntimeException ex){
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoOpmodeMannedElem"}, ex);
			log.logp(Level.ERROR, "IncidentInfoOpmodeMannedElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// No parent commands are merged; this empty array is what the description receives.
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references first, then own; with no own references, 4 parent entries give a
		// same-order copy of 4.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups merge the same way, parent first; nothing is added because the own list is
		// empty.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// Reached only if every step above succeeded; until then the static field stays null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoOpmodeMannedElem", true, 8);
	} 

	private void initArrays() {
		// Each call discards whatever featureArray's two property arrays held before.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	/**
	 * Returns the ElementTypeDescription
	 * @return the ElementTypeDescription
	 */

	public ElementTypeDescription getElementTypeDescription(){
		
		// Safe to return unchecked because construction built the description; instances cannot
		// skip the protected constructor.
		return elementTypeDescription;

	}

	/**
	 * Returns the static ElementTypeDescription
	 * @return the ElementTypeDescription
	 */	
	public static ElementTypeDescription elementTypeDescription(){
		// Static path that builds on first call, usable with no instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	

	
	/**
	 * Is the element shareable
	 */
	public boolean isShareable() {
	
		return true;
	}
	
	
	/**
	 * Rethrows a missing class as NoClassDefFoundError; being an Error, it passes the
	 * RuntimeException catch above unlogged.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);			
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public interface Commands extends IncidentElem.Commands
	{
	}	

}
