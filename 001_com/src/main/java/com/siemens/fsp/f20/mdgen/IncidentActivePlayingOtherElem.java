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
 * A class that represents the IncidentActivePlayingOtherElem element type.
 */
public class IncidentActivePlayingOtherElem extends IncidentActivePlayingElem {
	/**
	 * Separate from IncidentActivePlayingElem's field, which holds the parent description; this
	 * one holds the description built for this subclass.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached after the first build of the eventCategory description.
	 */
	static Class eventCategoryClass;

	/**
	 * Cached after the first build of the eventText description.
	 */
	static Class stringClass;

	/**
	 * Constructs a constructor type of IncidentActivePlayingOtherElem Element
	 *
	 * @param dsElementInitializerObject
	 *            a <code>DsElementInitializerObject</code> used to create an
	 *            instance of IncidentActivePlayingOtherElem.
	 *
	 */
	protected IncidentActivePlayingOtherElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The super constructor has already built IncidentActivePlayingElem's description, which
		// this one copies from.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingOtherElem Element
	 * from a map of initial values
	 *
	 * @param propertiesAndReferences
	 *            a Map that associates Integers for ElementPropertyType,
	 *            ElementReferenceType and ElementChildGroupType types with the
	 *            values that have to be assigned to each of them for this
	 *            element.
	 *
	 */
	public IncidentActivePlayingOtherElem(final Map propertiesAndReferences)
			throws QuickletException {
		// Base setup first, then storage sizing, then the values from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingOtherElem Element
	 * from encoded data
	 *
	 * @param buffer
	 *            a DecodeData object holding a buffer which contains encoded
	 *            data for this element
	 */
	public IncidentActivePlayingOtherElem(final DecodeData buffer)
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingOtherElem Element
	 * without initial values
	 */
	public IncidentActivePlayingOtherElem() throws QuickletException {
		// Slots keep the Java defaults until they are set.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's description on top of IncidentActivePlayingElem's rather than
	 * IncidentElem's. Indices 0 and 1 are replaced with this type's category and text; references
	 * and child groups are inherited unchanged.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		ChildGroupDescription[] newChildGroupList;

		int currentLength = 0;

		// indices of inherited properties replaced by this element
		int[] overwrittenPropertyIndexList = { 0, 1 };

		// Holds one replacement per overwritten index, that is, 2 entries.
		propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];
		try {
			// Must stay in slot 0 to match overwritten index 0.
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
							EventCategory.ACTIVE_PLAYING_OTHER);
			// Must stay in slot 1 to match overwritten index 1.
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
							"incidents.ActivePlayingOther");
		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentActivePlayingOtherElem" }, e);
			log.logp(Level.ERROR, "IncidentActivePlayingOtherElem", "static()",
					msg.toString());
			// A failed build leaves the field null, so a later call tries again.
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[0];

		// Uses the parent class's static lookup, which builds that description first if needed.
		PropertyDescription[] fatherProperties = IncidentActivePlayingElem
				.elementTypeDescription().getPropertyList();
		// The count is unchanged: parent length + 2 - 2. For example, 5 inherited properties give
		// 5.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// Must use the same size as the copyFeatureList call above.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] newReferenceList;
		ReferenceDescription[] fatherReferences = IncidentActivePlayingElem
				.elementTypeDescription().getReferenceList();
		newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentActivePlayingElem
				.elementTypeDescription().getChildGroupList();
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Assigned only after every list is assembled.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
				"IncidentActivePlayingOtherElem", true, 8);
	} // end createElementTypeDescription()

	/**
	 * These counts size the per-instance storage and must match the slots used by the
	 * descriptions.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Overwrites the arrays sized by IncidentActivePlayingElem's initArrays, so this class's
	 * counts are the ones in effect.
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
		return elementTypeDescription;
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element
	 * type
	 *
	 * @return <code>ElementTypeDescription</code> object of this element type
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Can be called before any instance exists.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * An interface that associates integer values to the commands defined by
	 * the element; this element adds no commands of its own.
	 */
	public interface Commands extends IncidentActivePlayingElem.Commands {
	} // end interface Commands

	/**
	 * Returns the state of the shareable flag (true if the element is
	 * shareable, else false)
	 *
	 * @return a boolean value indicating whether the element can be shared
	 */
	public boolean isShareable() {
		return true;
	}

	// resolves a class by name for the lazily cached class fields
	static Class loadClass(String className) {
		try {
			// A missing class is turned into an Error below and is not caught by the
			// RuntimeException handler.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
} // end class IncidentActivePlayingOtherElem
