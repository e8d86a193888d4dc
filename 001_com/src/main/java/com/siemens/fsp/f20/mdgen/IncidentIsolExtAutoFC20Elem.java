/*
 * Describes an incident element type whose configuration fixes the event category to ISOL_EXTAUTO
 * and the event text key to an FC20 entry by overriding the first two properties inherited from
 * IncidentElem. A single ElementTypeDescription, built lazily and kept in a static field, is
 * shared by every instance. Each constructor first makes sure that description exists, then sizes
 * the per-instance property arrays and fills them from a map or a decode buffer, or leaves them
 * empty.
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

public class IncidentIsolExtAutoFC20Elem extends IncidentElem {

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Shared by all instances and null until the first constructor or elementTypeDescription()
	 * call builds it; a failed build leaves it null, so the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Looked up by classForName on the first build and reused afterwards.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * The public constructors pass the inherited static initializer through here, so the type
	 * description is built before any instance arrays are set up.
	 */
	protected IncidentIsolExtAutoFC20Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * The property arrays are allocated before setFields applies the map entries.
	 */
	public IncidentIsolExtAutoFC20Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Same order as the map constructor, but the values come from decoding the buffer.
	 */
	public IncidentIsolExtAutoFC20Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	public IncidentIsolExtAutoFC20Elem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}
	private static void createElementTypeDescription() {

		// Positions 0 and 1 of the parent's property list are replaced by the two descriptions
		// below rather than appended.
		int[] overwrittenPropertyIndexList = { 0, 1 };
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// The default value is the ISOL_EXTAUTO event category, and the class object is cached
			// in the static field after its first lookup.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_EXTAUTO);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolExtautoFC20");
		} catch (RuntimeException e) {
			// Any runtime failure while building a description is logged and rethrown as a new
			// RuntimeException carrying only the formatted message, so elementTypeDescription is
			// never assigned.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolExtAutoFC20Elem" }, e);
			log.logp(Level.ERROR, "IncidentIsolExtAutoFC20Elem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		CommandInfo[] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Target size is parent count plus own count minus overridden count; for example, 6
		// inherited plus 2 new minus 2 overridden gives 6, so these overrides never change the
		// length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references come first, followed by this type's own, of which there are none, so
		// the result holds the same entries as the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way, and with no own groups the parent's list is copied
		// unchanged.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolExtAutoFC20Elem",true, 8);
	}
	private void initArrays() {
		// Sizes this instance's storage to two boolean and four object slots.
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
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can
	 * sit inside the conditional expressions without a throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Declares no commands beyond those inherited from IncidentElem.Commands.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
    }
}
