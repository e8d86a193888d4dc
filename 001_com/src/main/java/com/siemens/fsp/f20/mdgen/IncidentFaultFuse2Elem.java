/*
 * Defines an incident element type whose event category defaults to FAULT_OTHER and whose event
 * text defaults to the text id "incidents.FaultOtherFuse2". It does this by folding these two
 * property entries into the parent IncidentElem type description. A single static description is
 * created lazily and shared by every instance. Public constructors chain to the protected one,
 * which makes sure the description exists, then allocate the feature arrays and optionally fill
 * them from a map or from decoded data.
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

public class IncidentFaultFuse2Elem extends IncidentElem {

	
	/**
	 * Null until createElementTypeDescription returns normally; if it throws, the field stays null
	 * and a later lookup retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Lengths of the object and boolean feature arrays each instance receives from initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Calls super before the lazy build, so the shared description exists once any constructor
	 * completes.
	 */
	protected IncidentFaultFuse2Elem(DsElementInitializerObject initObj) {
		super(initObj);
		if (elementTypeDescription==null) createElementTypeDescription();
	}

	public IncidentFaultFuse2Elem(Map initValues) throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
		setFields(initValues);
	}

	public IncidentFaultFuse2Elem(DecodeData data) throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
		decode(data);
	}

	public IncidentFaultFuse2Elem() throws QuickletException	{
		this(dsElementInitializerObject);
		this.initArrays();
	}

	/**
	 * Derives this type's description from the parent's, contributing two property entries and no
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
		propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.FaultOtherFuse2");
		
		} catch (RuntimeException e) {
			// Logs the failure at ERROR and throws a new RuntimeException built from the message,
			// so the static field is left null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultFuse2Elem"}, e);
			log.logp(Level.ERROR, "IncidentFaultFuse2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

	// Commands
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The requested size is the parent count plus 2 entries minus 2 indexes, giving the
		// parent's own length: if the parent lists 6, the size is 6+2-2=6.
		List newPropertys = AbstractDsElement.copyFeatureList(
							fatherProperties, propertyList, propertyIndexes,
							fatherProperties.length+propertyList.length-propertyIndexes.length);
		// Because toArray returns the runtime type of the array supplied, the cast to
		// PropertyDescription[] is valid.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length+propertyList.length-propertyIndexes.length] );
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// The parent's references go first and this type's after; since it adds none, the result
		// is a copy of the parent's, and the child groups below follow the same pattern.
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
			"IncidentFaultFuse2Elem",
			true,
			8);
	}

	/**
	 * Only the public constructors call this, so the protected constructor on its own allocates no
	 * arrays here.
	 */
	private void initArrays() {
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

	/**
	 * Returns the field without the lazy check; any constructed instance has already caused it to
	 * be built.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds the description on first call, so it is available before any instance exists.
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
