/*
 * Describes an incident element type that uses the ISOL_EXTAUTOMAN event category like the manual
 * variant but points its event text at an FC20 key, both set by overriding the first two inherited
 * IncidentElem properties. Its ElementTypeDescription is assembled lazily from the parent's
 * description plus these overrides and stored statically, so every instance shares it.
 * Constructors secure that description, then size the instance property arrays and fill them from
 * a map or a decode buffer, or leave them blank.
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

public class IncidentIsolExtAutoManFC20Elem extends IncidentElem {

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * One description for the whole class; it stays null until a constructor or
	 * elementTypeDescription() builds it, and again after a failed build so the next call retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Set by classForName during the first build and reused by later ones.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Reached from every public constructor through the inherited static initializer, so the
	 * shared description exists before array setup.
	 */
	protected IncidentIsolExtAutoManFC20Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * setFields runs only after initArrays has allocated the property arrays.
	 */
	public IncidentIsolExtAutoManFC20Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Same sequence as the map constructor, with the values decoded from the buffer.
	 */
	public IncidentIsolExtAutoManFC20Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	public IncidentIsolExtAutoManFC20Elem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}
	private static void createElementTypeDescription() {

		// The two descriptions below replace the parent's properties at indices 0 and 1 instead of
		// extending the list.
		int[] overwrittenPropertyIndexList = { 0, 1 };
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// The default event category is ISOL_EXTAUTOMAN, shared with the non-FC20 manual
			// variant.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_EXTAUTOMAN);
			// Only this text key separates the type from the non-FC20 manual variant.
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolExtautomanFC20");
		} catch (RuntimeException e) {
			// A runtime failure in either description is logged and rethrown as a RuntimeException
			// holding just the message, so the static field stays null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolExtAutoManFC20Elem" }, e);
			log.logp(Level.ERROR, "IncidentIsolExtAutoManFC20Elem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		CommandInfo[] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Final size is parent plus own minus overridden; for example, 6 + 2 - 2 = 6, so the
		// parent's length is kept and two entries are substituted.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references are placed first and this type adds none, so the new array repeats the
		// parent's entries.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged parent-first and, with none of its own, match the parent's list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolExtAutoManFC20Elem",true, 8);
	}
	private void initArrays() {
		// Each instance gets two boolean and four object property slots.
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
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, which is unchecked, so the lookup
	 * can be used inline in the property descriptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * No commands are added to those of IncidentElem.Commands.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
    }

}
