/*
 * Describes one kind of fire-discipline incident element that shares its parent incident element's
 * type description except for its first two properties. Those are replaced by an event category
 * that defaults to FAULT_OTHER and an event text that defaults to a fixed text id. The merged
 * description is created lazily, once, and kept in a static field for all instances. Each public
 * constructor first runs the protected constructor so the description exists, then allocates value
 * arrays, and then optionally fills them from a map or decoded data.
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

public class IncidentFaultDeviceWrongTypeElem extends IncidentElem {

	/**
	 * Null until the first constructor call or static lookup builds it; reused afterwards.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Array sizes used by initArrays: two boolean values and four object values per instance.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;


	/**
	 * Ensures the shared description exists before any instance-specific setup runs.
	 */
	protected IncidentFaultDeviceWrongTypeElem(DsElementInitializerObject params) {
		super(params);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWrongTypeElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before setFields stores the map's values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWrongTypeElem(DecodeData decodeData) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocates arrays before decode fills them, the same order as the map constructor.
		initArrays();
		decode(decodeData);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWrongTypeElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Combines the parent description with two overriding property descriptions. It depends on
	 * IncidentElem.elementTypeDescription() succeeding for properties, references and child
	 * groups.
	 */
	private static void createElementTypeDescription() {

		/*
		 * Create and initialze Lists for new PropertyDescription and
		 * ReferenceDescription Elements...
		 */

		int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
		// Two overrides, intended for parent positions 0 and 1 named in
		// overwrittenPropertyIndexList.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		// Empty own lists, so references and child groups are carried over from the parent
		// unchanged in count.
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
					ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
					(eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) :
						eventCategoryClass,
					AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
					ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
					(stringClass == null) ? (stringClass = classForName("java.lang.String")) :
						stringClass,
					AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.FaultOtherDeviceWrongType");
		} catch (RuntimeException e) {
			// Catches only failures from the two property creations, logs a message naming this
			// class and rethrows, leaving the description unset.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultDeviceWrongTypeElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDeviceWrongTypeElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[] {};
		/*
		 * Copy the FeatureLists of the father Element to a new List, add all Feature
		 * elements of the childclass and create the new PropertyDescription array.
		 */
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		// Expected size is parent count + 2 - 2, so the result keeps the parent's length: a parent
		// of 8 properties yields 8.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
		/*
		 * Copy the references of the father Element and all reference
		 * elements of the childclass into the new ReferenceDescription array.
		 */
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

		// Parent references are copied first and own references after them; with none here, the
		// length equals the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		/*
		 * Copy the ChildGroups of the father Element to a new array and
		 * add all ChildGroup elements of the childclass.
		 */
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		/*
		 * Create the new ElementTypeDescription by using the calculated arrays.
		 */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultDeviceWrongTypeElem", true, 8);
	}

	/**
	 * Creates new per-instance value arrays and then the derived-property arrays.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/* Get the Element's type description */
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the static field without a null check, relying on the constructor having built it.
		return elementTypeDescription;
	}

	/* Get the Element's type description */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazily builds the description, so it can be queried without an instance.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Return if the object is shareable.
	 *
	 * @return True if the Element is shareable.
	 */
	public boolean isShareable(){
		return true;
	}

	/**
	 * Declares no commands beyond the parent's, consistent with the empty commandInfos.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}

	/**
	 * Cached Class objects, each loaded by name on first use.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Resolves a class by name; a ClassNotFoundException becomes a NoClassDefFoundError, which is
	 * unchecked.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
