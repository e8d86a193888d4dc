/*
 * Defines an incident element type whose event category defaults to FAULT_OTHER and whose event
 * text defaults to the text id "incidents.FaultFirmwareMismatch". It does this by merging these
 * two property entries into the parent IncidentElem type description. One static description is
 * built lazily and shared by all instances. Each public constructor chains to the protected one,
 * which ensures the description exists, then allocates the feature arrays, then fills them from a
 * map, from decoded data, or not at all.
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

public class IncidentFaultFirmwareMismatchElem extends IncidentElem {

	
	/**
	 * Null until createElementTypeDescription succeeds; if that method throws, the field stays
	 * null and the next lookup tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Lengths of the object and boolean feature arrays that each instance gets in initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Runs super first, then builds the shared description if nothing has yet, so every
	 * construction path leaves it set.
	 */
	protected IncidentFaultFirmwareMismatchElem(DsElementInitializerObject initObj) {
		super(initObj);
		if (elementTypeDescription==null) createElementTypeDescription();
	}

	public IncidentFaultFirmwareMismatchElem(Map initValues) throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
		setFields(initValues);
	}

	public IncidentFaultFirmwareMismatchElem(DecodeData data) throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
		decode(data);
	}

	public IncidentFaultFirmwareMismatchElem() throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
	}

	/**
	 * Builds this type's description from the parent's, adding two own property entries and no
	 * references, child groups or commands.
	 */
	private static void createElementTypeDescription() {

	// Features for StructType

		int[] propertyIndexes = new int[]{
			0, 1
			
		};
	// Properties 
		PropertyDescription[] propertyList = new PropertyDescription[2];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// Properties
		
		try {
		propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
		propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.FaultFirmwareMismatch");
		
		} catch (RuntimeException e) {
			// A failure is logged at ERROR and rethrown as a new RuntimeException built from the
			// message, leaving the static field null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultFirmwareMismatchElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultFirmwareMismatchElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

	// Commands
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The target size is the parent count plus 2 entries minus 2 indexes, so the merged list
		// is as long as the parent's: if the parent lists 6, the size is 6+2-2=6.
		List newPropertys = AbstractDsElement.copyFeatureList(
							fatherProperties, propertyList, propertyIndexes,
							fatherProperties.length+propertyList.length-propertyIndexes.length);
		// toArray returns an array of the runtime type passed in, which is what makes the cast
		// valid.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length+propertyList.length-propertyIndexes.length] );
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references come first, then this type's own; since it has none, the result is a
		// same-length copy of the parent list, as with the child groups below.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList,
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentFaultFirmwareMismatchElem",
			true,
			8);
	}

	/**
	 * Only the public constructors call this, so constructing through the protected constructor
	 * alone allocates no arrays here.
	 */
	private void initArrays() {
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

	/**
	 * Reads the field without the lazy check; constructing any instance has already built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds the description on first use, so it can be read before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription==null) createElementTypeDescription();
		return elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	// Interface for Commands of MD-Structure
	public static interface Commands extends IncidentElem.Commands	{
	}

}
