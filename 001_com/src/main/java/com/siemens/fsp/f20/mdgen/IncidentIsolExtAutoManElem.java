/*
 * Describes an incident element type whose configuration sets the event category to
 * ISOL_EXTAUTOMAN and the event text key to a matching entry by overriding the first two
 * properties taken from IncidentElem. The merged ElementTypeDescription is created once, on
 * demand, and held in a static field shared by all instances. Constructors guarantee that
 * description first, then allocate the instance property arrays and populate them from a map or a
 * decode buffer, or leave them empty.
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

public class IncidentIsolExtAutoManElem extends IncidentElem {

   private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Built on first demand and shared by all instances; it remains null if the build throws, so a
	 * later call repeats the attempt.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Cached after the first classForName lookup so later builds skip the reflection call.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Every public constructor routes through here with the inherited static initializer, which
	 * ensures the shared description exists first.
	 */
	protected IncidentIsolExtAutoManElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * Arrays must be allocated before setFields copies in the map's values.
	 */
	public IncidentIsolExtAutoManElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Decodes into freshly allocated arrays, in the same order as the map constructor.
	 */
	public IncidentIsolExtAutoManElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	public IncidentIsolExtAutoManElem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}
	private static void createElementTypeDescription() {

		// Parent properties 0 and 1 are overridden by the entries below, not added after them.
		int[] overwrittenPropertyIndexList = { 0, 1 };
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Uses ISOL_EXTAUTOMAN as the default event category.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_EXTAUTOMAN);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolExtautoman");
		} catch (RuntimeException e) {
			// On any runtime failure the formatted message is logged at error level and thrown in
			// a new RuntimeException, leaving the static description unset.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolExtAutoManElem" }, e);
			log.logp(Level.ERROR, "IncidentIsolExtAutoManElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		CommandInfo[] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Expected length is parent plus own minus overridden; with, say, 6 parent properties that
		// is 6 + 2 - 2 = 6, so the override swaps entries in place.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// The combined array lists parent references before this type's own, and since it adds
		// none the contents match the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups follow the same parent-first merge and end up equal to the parent's list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolExtAutoManElem",true, 8);
	}
	private void initArrays() {
		// Two boolean slots and four object slots are reserved for each instance.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	public boolean isShareable() {
		return true;
	}
	/**
	 * Wraps Class.forName so a missing class surfaces as NoClassDefFoundError, an unchecked error
	 * usable inside the inline lookups above.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Adds nothing to the commands inherited from IncidentElem.Commands.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
    }

}
