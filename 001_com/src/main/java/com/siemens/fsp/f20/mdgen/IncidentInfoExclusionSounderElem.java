/*
 * Defines a fire-discipline incident element type built on IncidentElem, with eventCategory
 * defaulting to INFO_EXCLUSION_SOUNDERRELATED and eventText defaulting to
 * "incidents.InfoExclusionSounderRelated"'s key "incidents.InfoExclusionSounder". A single static
 * ElementTypeDescription is created lazily and shared; its properties are the parent's merged with
 * two new descriptions, and its references and child groups are copies of the parent's with no
 * commands added. Construction always follows the same order: ensure the description exists,
 * allocate the feature arrays, then apply a property map, decode a buffer, or stop there for the
 * no-argument form.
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

public class IncidentInfoExclusionSounderElem extends IncidentElem {
	/**
	 * Array sizes that initArrays gives each instance's featureArray: two booleans and four
	 * objects.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * the ElementTypeDescripton for this DSElement (Element Type)
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Lazily loaded Class objects for the two property value types; loadClass sets each one the
	 * first time it is null.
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
	protected IncidentInfoExclusionSounderElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoExclusionSounderElem(Map propertiesAndReferences) throws QuickletException {
		// The protected constructor runs first and builds the shared description if none exists
		// yet.
		this(dsElementInitializerObject);
		initArrays();
		// setFields comes after initArrays, so the map is applied to storage already sized for
		// this type.
		setFields(propertiesAndReferences);
	}

	public IncidentInfoExclusionSounderElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentInfoExclusionSounderElem() throws QuickletException {
		// The no-argument form stops after allocation and leaves the arrays as initArrays and
		// initDerivedPropertiesArrays set them.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * creates the ElementTypeDescription for this Element.
	 */
	private static void createElementTypeDescription() {
		// Passed to copyFeatureList together with the two descriptions below. With two indices and
		// two descriptions, the merged list keeps the parent's length.
		final int[] overwrittenPropertyIndexList = {
			0, 1
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException from either createPropertyDescription call is handled below, before
		// anything is merged or assigned.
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
							IncidentInfoExclusionSounderElem.eventCategoryClass == null ? (IncidentInfoExclusionSounderElem.eventCategoryClass = IncidentInfoExclusionSounderElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"))
									: IncidentInfoExclusionSounderElem.eventCategoryClass,
							AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
							EventCategory.INFO_EXCLUSION_SOUNDERRELATED);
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
							IncidentInfoExclusionSounderElem.stringClass == null ? (IncidentInfoExclusionSounderElem.stringClass = IncidentInfoExclusionSounderElem.loadClass("java.lang.String"))
									: IncidentInfoExclusionSounderElem.stringClass,
							AbstractDsElement.elementServices.getFeatureCodecString(),
							"incidents.InfoExclusionSounder");
		} catch (final RuntimeException e) {
			// Composes an error text naming this class and the cause, logs it at ERROR under
			// "static()", and throws it as a new RuntimeException. elementTypeDescription is left
			// null, so a later access retries.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"IncidentInfoExclusionSounderElem"
			}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoExclusionSounderElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		final CommandInfo[] commandInfos = new CommandInfo[0];

		// Going through IncidentElem.elementTypeDescription() guarantees the parent's description
		// is built before it is read.
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Example: a parent with 7 properties gives 7 + 2 - 2 = 7 entries. The same size is used
		// for the array given to toArray.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);
		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// Parent entries are placed first and this type's entries after them. Both local arrays
		// here have length 0, so the second copy in each pair transfers nothing.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
				.getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Set as the final step, after all merging has succeeded, so a partial build never becomes
		// visible through this field.
		IncidentInfoExclusionSounderElem.elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"IncidentInfoExclusionSounderElem",
						true,
						8);
	}

	private void initArrays() {
		// Every instance allocates its own arrays and then calls the inherited
		// initDerivedPropertiesArrays for the derived-property storage.
		this.featureArray.booleanProperties = new boolean[IncidentInfoExclusionSounderElem.BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[IncidentInfoExclusionSounderElem.OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

	/**
	 * return the ElementTypeDescription for this element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field with no lazy check; constructing any instance has already
		// created it.
		return IncidentInfoExclusionSounderElem.elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on first static access, so it is available before any instance
		// exists.
		if (IncidentInfoExclusionSounderElem.elementTypeDescription == null) {
			IncidentInfoExclusionSounderElem.createElementTypeDescription();
		}
		return IncidentInfoExclusionSounderElem.elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	static Class loadClass(String className) {
		try {
			// ClassNotFoundException is turned into a NoClassDefFoundError with the same message.
			// Being an Error, it escapes the RuntimeException handler in
			// createElementTypeDescription without being logged there.
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
