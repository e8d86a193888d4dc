/*
 * Describes one kind of fire incident element as an IncidentElem subclass whose type metadata is
 * built once and shared by all instances. createElementTypeDescription starts from the parent's
 * description, substitutes its own eventCategory and eventText property descriptions, and adds no
 * references, child groups or commands. Both the protected constructor and the static
 * elementTypeDescription() trigger that build on first use. The public constructors then size the
 * per-instance feature arrays and either fill them from a map, decode them from a buffer, or leave
 * them empty.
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

public class IncidentTestActivationProtectionEffectElem extends IncidentElem {
	public interface Commands extends IncidentElem.Commands {
	}

	/**
	 * Built lazily by createElementTypeDescription and shared by every instance; it stays null
	 * until the first constructor call or static accessor call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains here, so the type description exists before any instance is
	 * used; getElementTypeDescription relies on this and has no null check of its own.
	 */
	protected IncidentTestActivationProtectionEffectElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	public IncidentTestActivationProtectionEffectElem(
			Map propertiesAndReferences) throws QuickletException {
		// The arrays are allocated before setFields, so the feature arrays are in place when the
		// map values are applied.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentTestActivationProtectionEffectElem(DecodeData buffer)
			throws QuickletException {
		// Same order as the map constructor: the arrays are allocated first, then the buffer is
		// decoded.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentTestActivationProtectionEffectElem()
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {
		// Parent property slots 0 and 1 are replaced by the two descriptions below. The expected
		// size is father + 2 - 2, so the merged list has exactly as many entries as the parent's.
		int[] overwrittenPropertyIndexList = new int[] {0, 1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {

			// The ternary loads EventCategory only once and caches it in eventCategoryClass, so
			// later builds reuse the same Class object.
			propertyList[0] = elementServices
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
							(eventCategoryClass == null ? (eventCategoryClass =
									loadClass("com.siemens.fsp.epos.tl.EventCategory"))
									: eventCategoryClass),
							AbstractDsElement.elementServices
									.getFeatureCodecEventCategory(),
							EventCategory.TEST_ACTIVATION_OTHER);
			// stringClass is cached the same way as eventCategoryClass; the final text id string
			// is the only argument that differs from the sibling incident classes.
			propertyList[1] = elementServices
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
							(stringClass == null ? (stringClass = loadClass("java.lang.String"))
									: stringClass),
							AbstractDsElement.elementServices
									.getFeatureCodecString(),
							"incidents.TestActivationProtectionEffect");
		} catch (RuntimeException e) {
			// A RuntimeException from either description is logged under the method label static()
			// and rethrown carrying only the message text. The static field is still null at that
			// point, so the next access retries the build.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentTestActivationProtectionEffectElem" },
					e);
			AbstractDsElement.log.logp(Level.ERROR,
					"IncidentTestActivationProtectionEffectElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0];

		// IncidentElem.elementTypeDescription() is called three times, once for each parent list
		// that is merged.
		PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		// Example: if the parent has 5 properties, the expected size is 5 + 2 - 2 = 5, and toArray
		// receives an array of that length.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
				propertyList, overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);

		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		// With no own references, the result is a plain copy of the parent's array, and the second
		// arraycopy copies zero elements.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// The field is assigned only after all merging succeeds, so a failure anywhere above
		// leaves it null.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList,
						newChildGroupList, commandInfos, Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"IncidentTestActivationProtectionEffectElem", true, 8);
	}

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Sizes the per-instance storage to 2 boolean and 4 object slots, then has the parent set up
	 * its derived-property arrays.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	/**
	 * Both class caches are filled by the ternaries in createElementTypeDescription and stay null
	 * until the first build.
	 */
	static Class eventCategoryClass;

	static Class stringClass;

	// Looks up a class by name for the lazily cached class fields above.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is an Error, not a RuntimeException, so the catch block in
			// createElementTypeDescription does not intercept it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
