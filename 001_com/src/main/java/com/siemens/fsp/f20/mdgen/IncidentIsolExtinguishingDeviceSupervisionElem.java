/*
 * Defines an incident element type whose description equals IncidentElem's except for the event
 * category and event text entries, which carry EventCategory.ISOL_OTHER and the TEXTID value
 * incidents.IsolExtinguishingDeviceSupervision. A single static field caches the type description.
 * The first construction, or the first static lookup, builds it by merging the parent's property,
 * reference and child group lists with the local ones. Public constructors chain to the protected
 * one so the description exists first, then allocate the per-instance feature arrays, then
 * optionally populate them from a map or a buffer.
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

public class IncidentIsolExtinguishingDeviceSupervisionElem extends
		IncidentElem {

	/**
	 * Size of the per-instance boolean feature array created in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	/**
	 * Size of the per-instance object feature array created in initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Created lazily on first construction or first call of
	 * elementTypeDescription()
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class objects, filled the first time createElementTypeDescription needs them and
	 * reused while non-null.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * All public constructors pass through here, which guarantees the static description is set
	 * before any instance finishes construction.
	 */
	protected IncidentIsolExtinguishingDeviceSupervisionElem(
			final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * The order matters: the description is built, then the arrays are allocated, then setFields
	 * applies the map.
	 */
	public IncidentIsolExtinguishingDeviceSupervisionElem(
			final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Mirrors the map constructor but fills the feature values by decoding the buffer.
	 */
	public IncidentIsolExtinguishingDeviceSupervisionElem(
			final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * The arrays stay at Java defaults, false for booleans and null for objects, until something
	 * sets them.
	 */
	public IncidentIsolExtinguishingDeviceSupervisionElem()
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges this type's two replacement properties into the parent's description.
	 * IncidentElem.elementTypeDescription() is consulted for properties, references and child
	 * groups, so it must succeed first.
	 */
	private static void createElementTypeDescription() {
		final int[] overwrittenPropertyIndexList = { 0 // eventCategory
		, 1 // eventText
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];

		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Replacement for the parent property at index 0; the Class is loaded once and then
			// read from the cached field.
			propertyList[0] = elementServices.createPropertyDescription(
					"eventCategory", ElementPropertyType.EVENTCATEGORY,
					FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
					eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))

							: eventCategoryClass, elementServices
							.getFeatureCodecEventCategory(),
					EventCategory.ISOL_OTHER);
			propertyList[1] = elementServices.createPropertyDescription(
					"eventText", ElementPropertyType.TEXTID,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
					stringClass == null ? (stringClass = classForName("java.lang.String"))

							: stringClass, elementServices
							.getFeatureCodecString(),
					"incidents.IsolExtinguishingDeviceSupervision");
		} catch (final RuntimeException e) {
			// Catches only RuntimeExceptions. It logs a message naming this class at ERROR, then
			// throws a new RuntimeException with that message, so the triggering constructor or
			// static call fails.
			final String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentIsolExtinguishingDeviceSupervisionElem" },
					e);
			log.logp(Level.ERROR,
					"IncidentIsolExtinguishingDeviceSupervisionElem",
					"static()", msg.toString());
			throw new RuntimeException(msg);
		}
		final CommandInfo[] commandInfos = new CommandInfo[0];
		final PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		// The target size works out to the parent length, since two local properties offset two
		// overwritten indexes; for example, 12 parent properties give a size of 12 + 2 − 2 = 12.
		final List newPropertys = copyFeatureList(fatherProperties,
				propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		// The typed array argument is what allows the cast to PropertyDescription[].
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		final ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		// No local references exist, so this just yields a new array with the parent's references
		// in the same order.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		// Same concatenation for child groups; the second arraycopy has length zero and copies
		// nothing.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// Assigned only after everything above succeeds, so a failed build leaves the field null
		// and a later call tries again.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
				"IncidentIsolExtinguishingDeviceSupervisionElem", true, 8);
	}

	/**
	 * Installs fresh feature arrays of this type's sizes before initDerivedPropertiesArrays runs.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Skips the null check that elementTypeDescription() performs, because any constructed
		// instance has already forced the build.
		return elementTypeDescription;
	}

	/**
	 * @return ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Allows the description to be read without constructing an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * @return boolean
	 */
	public boolean isShareable() {
		return true;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an Error that is not caught by the
	 * RuntimeException handler above and therefore is not logged there.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Contributes no commands, consistent with the empty CommandInfo array.
	 */
	public interface Commands extends IncidentElem.Commands {

	}
}
