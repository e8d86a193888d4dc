/*
 * Builds the element type description for one fire incident type from the IncidentElem
 * description, putting two descriptions of its own in place of two inherited ones: an event
 * category set to EventCategory.INFO_OTHER and an event text key. Every constructor passes through
 * the protected constructor, which builds the shared static description while it is still null.
 * The public constructors then size the per-instance feature arrays and leave the element empty,
 * fill it from a map, or decode it from a buffer.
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

public class IncidentInfoOneStepCommissioningEnabledElem extends IncidentElem {

	/**
	 * Length given to featureArray.booleanProperties for every instance in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Length given to featureArray.objectProperties for every instance in initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared by all instances; stays null until createElementTypeDescription reaches its last
	 * line.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects are loaded through classForName the first time descriptions are built and are
	 * reused on later builds.
	 */
	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * All public constructors chain here, so no instance exists without a built type description;
	 * if building throws, construction fails too.
	 */
	protected IncidentInfoOneStepCommissioningEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	

    /**
     * Constructor for populated IncidentInfoOneStepCommissioningEnabledElem
     * @param propertiesAndReferences
     *        a Map of properties and references
     *        with the propertyname or referencename as key and the objects
     *        from the features as Map-Value.
     * @throws QuickletException
    */
	public IncidentInfoOneStepCommissioningEnabledElem(Map propertiesAndReferences) throws QuickletException  {
		this(dsElementInitializerObject);
		// The feature arrays are replaced before setFields is handed the map.
		initArrays();
		setFields(propertiesAndReferences);
		
	} //end of IncidentInfoOneStepCommissioningEnabledElem (Map)

    /**
     * Constructor for IncidentInfoOneStepCommissioningEnabledElem decoded from a DecodeData buffer
     * @param buffer
     *        buffer for decoding
     * @throws QuickletException
    */
    public IncidentInfoOneStepCommissioningEnabledElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	
		// Decoding starts only after initArrays has sized the feature arrays.
		decode(buffer);
	    
	}

	/**
	 * Leaves the element with freshly allocated, unfilled feature arrays.
	 */
	public IncidentInfoOneStepCommissioningEnabledElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Create the ElementTypeDescription for IncidentInfoOneStepCommissioningEnabledElem.
	 */
	private static void createElementTypeDescription() {
		// Passed to copyFeatureList with the two descriptions below; its length is subtracted from
		// the merged size, so a parent with 5 properties gives 5 + 2 − 2 = 5 entries.
		int[] overwrittenPropertyIndexList = new int[] {
					0,1
			};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try{
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_OTHER);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.InfoOneStepCommissioningEnabled");
		}catch(RuntimeException ex){
			// A RuntimeException from building either description is logged at ERROR and rethrown
			// carrying only the message; elementTypeDescription stays null, so the next
			// constructor call tries again.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoOneStepCommissioningEnabledElem"}, ex);
			log.logp(Level.ERROR, "IncidentInfoOneStepCommissioningEnabledElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Unlike properties, references and child groups, no parent command list is merged in; the
		// description is built with this empty array.
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references come first and own ones after; the own list is empty, so 3 parent
		// references give a same-order copy of 3.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// Assigned only after every merge succeeds, so a failure above leaves the field null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoOneStepCommissioningEnabledElem", true, 8);
	} 

	private void initArrays() {
		// Fresh arrays on each call, so values already held in featureArray's two property arrays
		// are dropped.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	/**
	 * Returns the ElementTypeDescription
	 * @return the ElementTypeDescription
	 */

	public ElementTypeDescription getElementTypeDescription(){
		
		// No null check here: every instance has passed the protected constructor, which built the
		// description.
		return elementTypeDescription;

	}

	/**
	 * Returns the static ElementTypeDescription
	 * @return the ElementTypeDescription
	 */	
	public static ElementTypeDescription elementTypeDescription(){
		// Lets callers get the description before any instance exists, building it on first use.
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
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, which the
	 * RuntimeException catch in createElementTypeDescription does not log or wrap.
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
