/*
 * Defines a fire-discipline incident element type derived from IncidentElem, whose eventCategory
 * defaults to INFO_EXCLUSION_RTFIRERELATED and whose eventText defaults to
 * "incidents.InfoExclusionRT". One static ElementTypeDescription, created on first need by a
 * constructor or by elementTypeDescription(), serves all instances. It is built from the parent's
 * lists: the two new property descriptions are merged into the parent's properties, while the
 * references and child groups are copied unchanged and the command list is empty. Public
 * constructors secure that description, allocate the feature arrays, and then optionally populate
 * them.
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

public class IncidentInfoExclusionRTElem extends IncidentElem {
	/**
	 * Per-instance array sizes used by initArrays: two boolean slots and four object slots.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * the ElementTypeDescripton for this DSElement (Element Type)
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects filled in lazily inside createElementTypeDescription, so each class is looked
	 * up at most once while the cache holds it.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * lists of command names
	 */
	public interface Commands extends IncidentElem.Commands {
	}

	/**
	 * protected Constructor used by the public constructors; creates the
	 * ElementTypeDescription on first use.
	 * 
	 * @param dsElementInitializerObject
	 *            the initializer object for this instance
	 */
	protected IncidentInfoExclusionRTElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoExclusionRTElem(Map propertiesAndReferences) throws QuickletException {
		// Delegates to the protected constructor, which calls super and builds the static
		// description if it is still null.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentInfoExclusionRTElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// Decoding runs only after initArrays, so the buffer's contents are read into arrays of
		// the sizes this type declares.
		initArrays();
		decode(buffer);
	}

	public IncidentInfoExclusionRTElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * creates the ElementTypeDescription for this Element.
	 */
	private static void createElementTypeDescription() {
		// These indices accompany the two new descriptions into copyFeatureList. Since their count
		// equals propertyList.length, the resulting size formula reduces to the parent's property
		// count.
		final int[] overwrittenPropertyIndexList = {
			0, 1
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// Both descriptions are built inside one try, so a failure in either one stops the build
		// before any field is set.
		try {
			// eventCategory
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("eventCategory",
							ElementPropertyType.EVENTCATEGORY,
							FeatureCategory.CONFIG,
							false,
							false,
							1,
							1,
							false,
							2,
							6,
							IncidentInfoExclusionRTElem.eventCategoryClass == null ? (IncidentInfoExclusionRTElem.eventCategoryClass = IncidentInfoExclusionRTElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"))
									: IncidentInfoExclusionRTElem.eventCategoryClass,
							AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
							EventCategory.INFO_EXCLUSION_RTFIRERELATED);
			// eventText
			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription("eventText",
							ElementPropertyType.TEXTID,
							FeatureCategory.CONFIG,
							false,
							true,
							1,
							1,
							false,
							3,
							7,
							IncidentInfoExclusionRTElem.stringClass == null ? (IncidentInfoExclusionRTElem.stringClass = IncidentInfoExclusionRTElem.loadClass("java.lang.String"))
									: IncidentInfoExclusionRTElem.stringClass,
							AbstractDsElement.elementServices.getFeatureCodecString(),
							"incidents.InfoExclusionRT");
		} catch (final RuntimeException e) {
			// Builds a message naming this class and the cause, logs it at ERROR, and throws a new
			// RuntimeException. The static field stays null, so the next constructor or
			// elementTypeDescription() call tries again.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"IncidentInfoExclusionRTElem"
			}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoExclusionRTElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		final CommandInfo[] commandInfos = new CommandInfo[0];

		// Fetching the parent description through its static accessor builds IncidentElem's
		// description first if needed.
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Worked size: a parent with 5 properties gives 5 + 2 - 2 = 5 entries, and the same figure
		// sizes the array passed to toArray.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);
		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// The parent entries fill the front of the new array and this type's entries would follow
		// them. Both referenceList and childGroupList are empty here, so the results hold only the
		// parent's entries.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
				.getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The field is assigned only as the last step, so it becomes non-null only when every
		// earlier step has succeeded.
		IncidentInfoExclusionRTElem.elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"IncidentInfoExclusionRTElem",
						true,
						8);
	}

	private void initArrays() {
		// Fresh arrays for each instance; initDerivedPropertiesArrays, inherited from the
		// superclass, then prepares the derived-property storage.
		this.featureArray.booleanProperties = new boolean[IncidentInfoExclusionRTElem.BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[IncidentInfoExclusionRTElem.OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

	/**
	 * return the ElementTypeDescription for this element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the static field directly; any constructed instance has already passed through the
		// creating constructor.
		return IncidentInfoExclusionRTElem.elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Lets callers read the type's metadata without an instance, building it on demand.
		if (IncidentInfoExclusionRTElem.elementTypeDescription == null) {
			IncidentInfoExclusionRTElem.createElementTypeDescription();
		}
		return IncidentInfoExclusionRTElem.elementTypeDescription;
	}

	public boolean isShareable() {
		// Constant answer: instances of this type always report themselves as shareable.
		return true;
	}

	static Class loadClass(String className) {
		try {
			// A missing class becomes a NoClassDefFoundError carrying the original message. That
			// is not a RuntimeException, so the catch in createElementTypeDescription does not log
			// it.
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
