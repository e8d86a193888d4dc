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
 * Element type for this incident; it adds no properties of its own and only overrides the first
 * two inherited ones, eventCategory and eventText.
 */
public class IncidentFaultAudioLibraryWrongElem extends com.siemens.fsp.f20.mdgen.IncidentElem {

	protected IncidentFaultAudioLibraryWrongElem(DsElementInitializerObject dsElementInitializerObject1){
		super(dsElementInitializerObject1);
		// The type description is static and shared by every instance, so it is built on the first
		// construction only and reused afterwards.
		if (null == elementTypeDescription) {
			createElementTypeDescription();
		}
	}

	/**
	 *
	 * Constructs a IncidentFaultAudioLibraryWrongElem and sets the element properties to the property values that were supplied by map.
	 **/
	public IncidentFaultAudioLibraryWrongElem(Map map) throws QuickletException {
		// The shared initializer has to run first so that the type description exists before the
		// feature arrays are sized and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(map);
	}

	/**
	 *
	 * Constructs a IncidentFaultAudioLibraryWrongElem and sets any element properties to the property values that were decoded from an input buffer.
	 **/
	public IncidentFaultAudioLibraryWrongElem(DecodeData data) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding writes into the feature arrays, so initArrays must have run before this call.
		decode(data);
	}

	/**
	 *
	 * Constructs a default IncidentFaultAudioLibraryWrongElem and sets its properties to the property types' default values.
	 **/
	public IncidentFaultAudioLibraryWrongElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 *
	 * Creates the ElementTypeDescription for IncidentFaultAudioLibraryWrongElem.
	 **/
	private static void createElementTypeDescription() {
		// The indices of the properties that override inherited properties.
		int overridePropertyIndexList[] = {
				0, 1};

		// Both entries replace inherited properties at indices 0 and 1, so the merged list comes
		// out no longer than the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
		try {
			// Reuses the cached Class object once it has been resolved, so the reflective lookup
			// runs at most once per class.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory",
					ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
					eventCategoryClass == null
						? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
						: eventCategoryClass,
					elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
			// The default text id is specific to this incident type and tells it apart from the
			// other audio library incidents.
			propertyList[1] = elementServices.createPropertyDescription("eventText",
					ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
					stringClass == null
						? (stringClass = classForName("java.lang.String"))
						: stringClass,
					elementServices.getFeatureCodecString(), "incidents.FaultAudioLibraryWrong");
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentFaultAudioLibraryWrongElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultAudioLibraryWrongElem", "static()", msg.toString());
			// A failure here aborts type creation; elementTypeDescription stays null, so the next
			// access tries again and fails again.
			throw new RuntimeException(msg);
		}

		// The commands of this element.
		CommandInfo [] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherPropertys =
				IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count plus own count minus overrides; with 2 own properties and 2
        // overrides it equals the parent's count.
        List<PropertyDescription> propertys = copyFeatureList(fatherPropertys, propertyList,
        		overridePropertyIndexList, (fatherPropertys.length + propertyList.length - overridePropertyIndexList.length));
		PropertyDescription[] resultPropertyList =
				propertys.toArray(new PropertyDescription[
						fatherPropertys.length +
						propertyList.length -
						overridePropertyIndexList.length]);

        ReferenceDescription[] fatherReferenceList =
				IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] resultReferences =
			 new ReferenceDescription[fatherReferenceList.length + referenceList.length];
        // Parent references come first and own references are appended after them; the own list is
        // empty, so the result is a copy of the parent's list.
        System.arraycopy(fatherReferenceList, 0, resultReferences, 0, fatherReferenceList.length);
        System.arraycopy(referenceList, 0, resultReferences, fatherReferenceList.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroupList =
				IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] resultChildGroups =
			 new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
        System.arraycopy(fatherChildGroupList, 0, resultChildGroups, 0, fatherChildGroupList.length);
        System.arraycopy(childGroupList, 0, resultChildGroups, fatherChildGroupList.length, childGroupList.length);

		// Assigned only after every part has been built, so a failure earlier in this method never
		// leaves a half-built description behind.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				resultPropertyList,
				resultReferences,
				resultChildGroups,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentFaultAudioLibraryWrongElem",
				true,
				8);
	}

	/**
	 * Initializes the arrays.
	 **/
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Must follow the two allocations above, since the derived arrays are set up once the base
		// arrays exist.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the type of IncidentFaultAudioLibraryWrongElem.
	 **/
	public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }

	/**
	 * Returns the type of IncidentFaultAudioLibraryWrongElem.
	 **/
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy check without synchronization; two threads racing here can both build the
		// description, and the one that writes last is kept.
		if (null == elementTypeDescription) {
			createElementTypeDescription();
		}
	return elementTypeDescription;
	}

	/**
	 * Returns whether this element can be resident in shared memory.
	 * @return true if this element can be resident in shared memory,
	 *		   else false.
	 **/
	public boolean isShareable() {
	  return true;
	}

	/** Lazily resolved classes of the property value types. */
	static Class eventCategoryClass;
	static Class stringClass;

	static Class classForName(final String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			// Turns a missing value class into an Error, which gets past the RuntimeException
			// handler around the property setup.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Diese Schnittstelle exportiert alle Kommandos, die Methoden mit den
	 * Namen der Kommandos sind.
	 **/
	public static interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands{
	}

}
