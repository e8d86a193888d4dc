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

/**
 * Class description of the base element "(ACTIVE) Flow Switch".
 * This class was derived from the base element class "Incident".
 * 
 */
public class IncidentActiveFlowSwitchElem extends IncidentElem {

	/**
	 * Sizes the per-instance boolean array and also the new property description array; these two
	 * properties replace the first two inherited ones.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Sizes the per-instance object array allocated in initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Built once on first use and shared by all instances; null until createElementTypeDescription
	 * has run.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	//================= static property init ============//

	static Class eventCategoryClass;
	/**
	 * Cached after the first lookup so classForName runs only once per class.
	 */
	static Class stringClass;

    /**
     * Merges the inherited Incident description with this element's overrides. It reads
     * IncidentElem.elementTypeDescription(), so the parent description is always built first.
     */
    private static void createElementTypeDescription() {

		// Indexes of the properties defined in the father element which are overwritten by this element.
		int[] overwrittenPropertyIndexList = { 0, 1 };

		// Both entries are filled below; a null left here would go into the merged property list.
		PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		//================= static property init ============//
		try {
			// Replaces inherited index 0 with a default category of ACTIVE_OTHER.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY, 
				FeatureCategory.CONFIG, 
				false, 
				false, 
				1, 
				1, 
				false, 
				2, 
				6, 
				(eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))), 
				AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
				EventCategory.ACTIVE_OTHER
			);
			// Replaces inherited index 1 with the default text id
			// "incidents.ActiveOtherFlowSwitch".
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID, 
				FeatureCategory.CONFIG, 
				false, 
				true, 
				1, 
				1, 
				false, 
				3, 
				7, 
				(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), 
				AbstractDsElement.elementServices.getFeatureCodecString(), 
				"incidents.ActiveOtherFlowSwitch"
			);
		} catch (java.lang.RuntimeException e) {
			// Any runtime failure while building properties is logged and rethrown, so the
			// description stays null and the next access retries.
			String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[]{"IncidentActiveFlowSwitchElem"},
				e
			);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentActiveFlowSwitchElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		//================= property init done ==============//

		CommandInfo[] commandInfos = new CommandInfo[0];
		
		//build new elementTypeDescription based on new data
		
		//Add all properties of the father element except for those which are overwritten in this element.
		List newPropertys = AbstractDsElement.copyFeatureList(
			IncidentElem.elementTypeDescription().getPropertyList(), 
			propertyList,
			overwrittenPropertyIndexList,
			IncidentElem.elementTypeDescription().getPropertyList().length + 
				propertyList.length - overwrittenPropertyIndexList.length
		);
		// Result length is parent count plus 2 new minus 2 replaced, so it equals the parent
		// count; for example 5 + 2 - 2 = 5.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
			new PropertyDescription[
				IncidentElem.elementTypeDescription().getPropertyList().length + 
					propertyList.length - overwrittenPropertyIndexList.length]
		);

		// This element adds no references, so the merged list is the same size as the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[
			IncidentElem.elementTypeDescription().getReferenceList().length +
				+ referenceList.length]; 
		System.arraycopy(
			IncidentElem.elementTypeDescription().getReferenceList(), 
			0, 
			newReferenceList, 
			0, 
			IncidentElem.elementTypeDescription().getReferenceList().length
		);
		// Copies zero entries; kept so added references land after the inherited ones.
		System.arraycopy(
			referenceList,
			0,
			newReferenceList,
			IncidentElem.elementTypeDescription().getReferenceList().length,
			referenceList.length
		);

		// This element adds no child groups, so the merged list is the same size as the parent's.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
			IncidentElem.elementTypeDescription().getChildGroupList().length + 
				+ childGroupList.length];
		System.arraycopy(
			IncidentElem.elementTypeDescription().getChildGroupList(), 
			0, 
			newChildGroupList, 
			0, 
			IncidentElem.elementTypeDescription().getChildGroupList().length
		);
		System.arraycopy(
			childGroupList, 
			0, 
			newChildGroupList, 
			IncidentElem.elementTypeDescription().getChildGroupList().length, 
			childGroupList.length
		);

		// Published last, so the static field is only non-null once every step before it has
		// succeeded.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE, 
			ElementCategory.UNDEFINED, 
			"IncidentActiveFlowSwitchElem", 
			true, 
			8
		);

	}

	/*
	 * This initializer prepares the element class for usage in the quicklet, which means
	 * the necessary recources are allocated for the element.
	 */
	protected IncidentActiveFlowSwitchElem(DsElementInitializerObject dsElementInitializerObject) {

		// The parent constructor runs before the null check, so IncidentElem's own setup comes
		// first.
		super(dsElementInitializerObject);
		// check for static data already initialized
		if (elementTypeDescription==null) {
			// create static data
			createElementTypeDescription();
		}

	}

	public IncidentActiveFlowSwitchElem(Map propertiesAndReferences)
		throws QuickletException {

		// All public constructors go through here so the static description exists before the
		// arrays are set up.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Needs initArrays first, because values are stored into the feature arrays.
		setFields(propertiesAndReferences);
	}

	/*
	 * Creates the element from a decoder.
	 *
	 * @param buffer holds the data of the properties
	 * @exception QuickletException
	 */
	public IncidentActiveFlowSwitchElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Needs initArrays first, because decoded values are stored into the feature arrays.
		decode(buffer);
	}

	/*
	 * default constructor
	 */
	public IncidentActiveFlowSwitchElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Replaces any arrays from the superclass with sizes that match this element's counts.
	 */
	private void initArrays() {

		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	/**
	 * Gets the element type description.
	 * 
	 * @return the elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {

		// Non-null on any constructed instance, since every constructor triggers creation.
		return elementTypeDescription;
	}

	/**
	 * Lazy, unsynchronized initialisation; concurrent first calls may each build and assign a
	 * description.
	 */
	public static ElementTypeDescription elementTypeDescription() {

		// initialize static properties if necessary
		if (elementTypeDescription==null) { createElementTypeDescription(); }
		return elementTypeDescription;
	}

	static Class classForName(String className) {

		Class clazz = null;
		try {
			clazz = Class.forName(className);
		}
		catch(ClassNotFoundException cnfe) {
			// A missing class is rethrown as an Error, which the RuntimeException handler in
			// createElementTypeDescription does not catch.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}

		return clazz;
	}

	/**
	 * This interface defines the constants for the command indizies of the element
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands{
	}

	/**
	 * Always true for this element type.
	 */
	public boolean isShareable() {

		return true;
	}
}
