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
 * A class that represents the IncidentActiveNotSupervisedElem element type.
 */
public class IncidentActiveNotSupervisedElem extends IncidentElem {
	/**
	 * Shared by every instance and built once, on first use, by createElementTypeDescription; it
	 * stays null until a constructor or elementTypeDescription() runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Filled the first time the eventCategory description is built, and reused on later builds.
	 */
	static Class eventCategoryClass;

	/**
	 * Filled the first time the eventText description is built, and reused on later builds.
	 */
	static Class stringClass;

	/**
	 * Constructs a constructor type of IncidentActiveNotSupervisedElem Element
	 *
	 * @param dsElementInitializerObject
	 *            a <code>DsElementInitializerObject</code> used to create an
	 *            instance of IncidentActiveNotSupervisedElem.
	 *
	 */
	protected IncidentActiveNotSupervisedElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Each class keeps its own description field, so this check applies to this class only;
		// the parent's description is built by the parent's constructor first.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructs a constructor type of IncidentActiveNotSupervisedElem Element
	 * from a map of initial values
	 *
	 * @param propertiesAndReferences
	 *            a Map that associates Integers for ElementPropertyType,
	 *            ElementReferenceType and ElementChildGroupType types with the
	 *            values that have to be assigned to each of them for this
	 *            element.
	 *
	 */
	public IncidentActiveNotSupervisedElem(final Map propertiesAndReferences)
			throws QuickletException {
		// The base constructor must run first so that featureArray exists before initArrays
		// replaces its storage arrays.
		this(dsElementInitializerObject);
		// The arrays must be sized before setFields writes the initial values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs a constructor type of IncidentActiveNotSupervisedElem Element
	 * from encoded data
	 *
	 * @param buffer
	 *            a DecodeData object holding a buffer which contains encoded
	 *            data for this element
	 */
	public IncidentActiveNotSupervisedElem(final DecodeData buffer)
			throws QuickletException {
		// Delegation runs the base setup and the one-time description build before any decoding.
		this(dsElementInitializerObject);
		// The storage must exist before decode fills it from the buffer.
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs a constructor type of IncidentActiveNotSupervisedElem Element
	 * without initial values
	 */
	public IncidentActiveNotSupervisedElem() throws QuickletException {
		// With no initial values, every slot keeps the Java default: false for booleans and null
		// for objects.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's description from the parent's. Two inherited properties are replaced, and
	 * the parent's references and child groups are kept as they are. Any RuntimeException from
	 * building a property is logged and rethrown with a message naming this class.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		ChildGroupDescription[] newChildGroupList;

		int currentLength = 0;

		// indices of inherited properties replaced by this element
		int[] overwrittenPropertyIndexList = { 0, 1 };

		// There is exactly one new description per replaced index, so the array holds 2 entries
		// and currentLength ends at 2.
		propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];
		try {
			// The slot order must match overwrittenPropertyIndexList: slot 0 replaces index 0 and
			// slot 1 replaces index 1.
			propertyList[currentLength++] = elementServices
					.createPropertyDescription(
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
							eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
									: eventCategoryClass,
							elementServices.getFeatureCodecEventCategory(),
							EventCategory.ACTIVE_OTHER);
			// Its default is the text key for this type rather than a display string.
			propertyList[currentLength++] = elementServices
					.createPropertyDescription(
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
							stringClass == null ? (stringClass = loadClass("java.lang.String"))
									: stringClass,
							elementServices.getFeatureCodecString(),
							"incidents.ActiveNotSupervised");
		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentActiveNotSupervisedElem" }, e);
			log.logp(Level.ERROR, "IncidentActiveNotSupervisedElem", "static()",
					msg.toString());
			// A failed build leaves elementTypeDescription null, so the next constructor call or
			// lookup tries again.
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[0];

		PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		// Replacing properties does not change the count. For example, 5 inherited + 2 new - 2
		// replaced = 5 entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// The target array has the same size passed to copyFeatureList, so both sizes must change
		// together.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] newReferenceList;
		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		// This type adds no references of its own, so the result equals the parent's list.
		newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		// This type adds no child groups of its own, so the result equals the parent's list.
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// The description is assigned only after every list is complete, so the null check in the
		// getters sees either nothing or a finished description.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
				"IncidentActiveNotSupervisedElem", true, 8);
	} // end createElementTypeDescription()

	/**
	 * These counts size the per-instance storage and must match the number of slots the
	 * descriptions use.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Replaces any arrays already held by featureArray, so it must run before values are set or
	 * decoded.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	} // end initArrays()

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element
	 *
	 * @return instance of <code>ElementTypeDescription</code> object
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns null if no constructor or static lookup has built the description yet.
		return elementTypeDescription;
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element
	 * type
	 *
	 * @return <code>ElementTypeDescription</code> object of this element type
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Allows the description to be fetched before any instance exists; subclasses call this
		// while building their own.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * An interface that associates integer values to the commands defined by
	 * the element; this element adds no commands of its own.
	 */
	public interface Commands extends IncidentElem.Commands {
	} // end interface Commands

	/**
	 * Returns the state of the shareable flag (true if the element is
	 * shareable, else false)
	 *
	 * @return a boolean value indicating whether the element can be shared
	 */
	public boolean isShareable() {
		// Every instance of this type reports itself as shareable.
		return true;
	}

	// resolves a class by name for the lazily cached class fields
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error, so the RuntimeException catch around the property
			// build does not handle it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
} // end class IncidentActiveNotSupervisedElem
