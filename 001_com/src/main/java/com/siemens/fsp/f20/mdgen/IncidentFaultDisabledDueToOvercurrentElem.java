/*
 * Describes one kind of fire-discipline incident element whose type description is the parent
 * incident element's, with the first two properties replaced. The replacements are an event
 * category that defaults to FAULT_OTHER and an event text that defaults to a fixed text id. The
 * description is built lazily once and stored statically, so all instances share it. Every public
 * constructor first delegates to the protected constructor, which builds the description if
 * needed, then allocates value arrays, and finally may populate them from a map or from decoded
 * data.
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

public class IncidentFaultDisabledDueToOvercurrentElem extends IncidentElem {

	/**
	 * Shared by every instance; null only until the first build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Per-instance array sizes: two boolean slots and four object slots, allocated in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;


	/**
	 * Builds the shared description on first construction if the static lookup has not already
	 * done so.
	 */
	protected IncidentFaultDisabledDueToOvercurrentElem(DsElementInitializerObject params) {
		super(params);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDisabledDueToOvercurrentElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocating the arrays first gives setFields storage for the values it writes.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDisabledDueToOvercurrentElem(DecodeData decodeData) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays first, then decode fills them from the data, as in the map constructor.
		initArrays();
		decode(decodeData);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDisabledDueToOvercurrentElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Produces the merged description from the parent's lists plus this class's two overriding
	 * properties. The parent lookup is used three times and must succeed each time.
	 */
	private static void createElementTypeDescription() {

		/*
		 * Create and initialze Lists for new PropertyDescription and
		 * ReferenceDescription Elements...
		 */

		int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
		// Two overriding descriptions, targeted at parent indices 0 and 1 per
		// overwrittenPropertyIndexList.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		// No own references or child groups, so the merged arrays have the parent's lengths.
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
					AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.DisabledDueToOvercurrent");
		} catch (RuntimeException e) {
			// Only errors from the two property creations are caught here. They are logged with
			// this class name and rethrown, and no description is stored.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultDisabledDueToOvercurrentElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDisabledDueToOvercurrentElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[] {};
		/*
		 * Copy the FeatureLists of the father Element to a new List, add all Feature
		 * elements of the childclass and create the new PropertyDescription array.
		 */
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		// Size works out as parent count + 2 added - 2 overwritten, which is the parent count: for
		// 12 parent properties the merged list has 12.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
		/*
		 * Copy the references of the father Element and all reference
		 * elements of the childclass into the new ReferenceDescription array.
		 */
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

		// Own references are appended after the parent's; here there are none, so with 5 parent
		// references the length is 5.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		/*
		 * Copy the ChildGroups of the father Element to a new array and
		 * add all ChildGroup elements of the childclass.
		 */
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way, parent entries first.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		/*
		 * Create the new ElementTypeDescription by using the calculated arrays.
		 */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultDisabledDueToOvercurrentElem", true, 8);
	}

	/**
	 * Allocates this instance's value arrays, then its derived-property arrays.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/* Get the Element's type description */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field as is; construction has already ensured it is non-null.
		return elementTypeDescription;
	}

	/* Get the Element's type description */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand so it is available before any instance is created.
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
	 * Empty extension: this element adds no commands, matching commandInfos.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}

	/**
	 * Class objects cached on first lookup by name.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Finds a class by name, converting a missing class into an unchecked NoClassDefFoundError so
	 * callers avoid a checked exception.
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
