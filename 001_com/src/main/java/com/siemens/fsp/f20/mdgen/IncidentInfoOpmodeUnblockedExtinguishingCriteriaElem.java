/*
 * Builds the element type description for one fire incident type from the IncidentElem
 * description, with two own descriptions taking the place of two inherited ones. These are the
 * event category EventCategory.INFO_OPMODE_UNBLOCKED and the text key
 * incidents.InfoOpmodeUnblockedExtinguishingCriteria. The shared static description is created
 * lazily, either by the protected constructor that every public constructor calls or by the static
 * accessor. After that each public constructor sizes the instance's feature arrays and then leaves
 * them unfilled, fills them from a map, or decodes them from a buffer.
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

public class IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem extends IncidentElem {

	/**
	 * Number of booleans in featureArray for each instance.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Number of objects in featureArray for each instance.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared across instances and null until createElementTypeDescription assigns it on its final
	 * line.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Resolved once through classForName when descriptions are first built and reused on any
	 * rebuild.
	 */
	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * All public constructors start here, so the type description is built before the instance is
	 * usable; an exception while building aborts construction.
	 */
	protected IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	

    /**
     * Constructor for populated IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem
     * @param propertiesAndReferences
     *        a Map of properties and references
     *        with the propertyname or referencename as key and the objects
     *        from the features as Map-Value.
     * @throws QuickletException
    */
	public IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem(Map propertiesAndReferences) throws QuickletException  {
		this(dsElementInitializerObject);
		initArrays();
		// Receives the map only after initArrays has installed fresh arrays.
		setFields(propertiesAndReferences);
		
	} //end of IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem (Map)

    /**
     * Constructor for IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem decoded from a DecodeData buffer
     * @param buffer
     *        buffer for decoding
     * @throws QuickletException
    */
    public IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	
		// Decode reads into arrays that initArrays has just allocated.
		decode(buffer);
	    
	}

	/**
	 * Produces an element whose feature arrays are allocated but hold no values.
	 */
	public IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Create the ElementTypeDescription for IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem.
	 */
	private static void createElementTypeDescription() {
		// Given to copyFeatureList with the two descriptions below; the merged size is parent
		// count + 2 − 2, so 7 inherited properties yield 7 entries, not 9.
		int[] overwrittenPropertyIndexList = new int[] {
					0,1
			};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try{
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_OPMODE_UNBLOCKED);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.InfoOpmodeUnblockedExtinguishingCriteria");
		}catch(RuntimeException ex){
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem"}, ex);
			log.logp(Level.ERROR, "IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Parent commands are not merged; the description gets only this empty array, matching the
		// empty Commands interface below.
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references first, own second; own is empty, so 2 parent references give a
		// same-order copy of 2.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups follow the same parent-first merge and gain nothing, since the own list is
		// empty.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// Only after all three merges succeed is the field set; any earlier exception leaves it
		// null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem", true, 8);
	} 

	private void initArrays() {
		// New arrays each call, so any earlier contents of featureArray's property arrays are
		// discarded.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	/**
	 * Returns the ElementTypeDescription
	 * @return the ElementTypeDescription
	 */

	public ElementTypeDescription getElementTypeDescription(){
		
		// Returns the field without a null check; every instance came through the protected
		// constructor, which built it.
		return elementTypeDescription;

	}

	/**
	 * Returns the static ElementTypeDescription
	 * @return the ElementTypeDescription
	 */	
	public static ElementTypeDescription elementTypeDescription(){
		// Builds on first call, so the description is reachable before any instance is created.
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
	
	
	static Class classForName(String name) {
		try {
			// ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so it escapes
			// the RuntimeException catch in createElementTypeDescription without being logged.
			return Class.forName(name);			
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds nothing to IncidentElem.Commands.
	 */
	public interface Commands extends IncidentElem.Commands
	{
	}	

}
