/*
 * Defines a fire-discipline incident element type that inherits everything from IncidentElem, with
 * two overriding property descriptions: eventCategory defaulting to INFO_EXCLUSION_FIRERELATED and
 * eventText defaulting to "incidents.InfoExclusionControlFire". The type description is one static
 * object, built lazily by createElementTypeDescription and then shared by all instances. Building
 * it merges the parent's properties with the two new ones and copies the parent's references and
 * child groups, adding none of its own. Each public constructor first makes sure the description
 * exists, then sizes the feature arrays, then fills the element from a map or a decode buffer, or
 * leaves it as allocated.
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

public class IncidentInfoExclusionControlFireElem extends IncidentElem {
	/**
	 * Sizes of the per-instance featureArray slots that initArrays allocates: two booleans and
	 * four objects.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * the ElementTypeDescripton for this DSElement (Element Type)
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class objects passed to createPropertyDescription; each is loaded through loadClass
	 * on first use and reused after that.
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
	protected IncidentInfoExclusionControlFireElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoExclusionControlFireElem(Map propertiesAndReferences) throws QuickletException {
		// dsElementInitializerObject must be static because Java allows only static values as
		// arguments to this(...). Chaining here sends every public constructor through the lazy
		// description setup first.
		this(dsElementInitializerObject);
		// Allocation comes before setFields, so the element's storage exists when the map is
		// applied.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentInfoExclusionControlFireElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentInfoExclusionControlFireElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * creates the ElementTypeDescription for this Element.
	 */
	private static void createElementTypeDescription() {
		// Indices 0 and 1 go to copyFeatureList with the two descriptions built below. Both lists
		// have length 2, so the merged property list is exactly as long as the parent's.
		final int[] overwrittenPropertyIndexList = {
			0, 1
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException from either property description is caught below.
		// elementTypeDescription has not been assigned at that point, so a later call retries the
		// whole build.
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
							IncidentInfoExclusionControlFireElem.eventCategoryClass == null ? (IncidentInfoExclusionControlFireElem.eventCategoryClass = IncidentInfoExclusionControlFireElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"))
									: IncidentInfoExclusionControlFireElem.eventCategoryClass,
							AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
							EventCategory.INFO_EXCLUSION_FIRERELATED);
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
							IncidentInfoExclusionControlFireElem.stringClass == null ? (IncidentInfoExclusionControlFireElem.stringClass = IncidentInfoExclusionControlFireElem.loadClass("java.lang.String"))
									: IncidentInfoExclusionControlFireElem.stringClass,
							AbstractDsElement.elementServices.getFeatureCodecString(),
							"incidents.InfoExclusionControlFire");
		} catch (final RuntimeException e) {
			// The message names this class and wraps the cause. It is logged at ERROR under the
			// label "static()", and a new RuntimeException with the same text ends the build.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"IncidentInfoExclusionControlFireElem"
			}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoExclusionControlFireElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		final CommandInfo[] commandInfos = new CommandInfo[0];

		// Reading the parent through IncidentElem.elementTypeDescription() makes the parent's
		// description exist before this one.
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The expected size is father length + 2 - 2. For example, a parent with 6 properties
		// gives 6 entries, and toArray receives an array of that same size.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);
		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// This type adds no references or child groups, so both merged arrays are plain copies of
		// the parent's, and the second arraycopy in each pair moves zero elements.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
				.getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		IncidentInfoExclusionControlFireElem.elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"IncidentInfoExclusionControlFireElem",
						true,
						8);
	}

	private void initArrays() {
		// Each instance gets fresh arrays sized by the two constants, and then the inherited
		// initDerivedPropertiesArrays sets up the derived-property storage.
		this.featureArray.booleanProperties = new boolean[IncidentInfoExclusionControlFireElem.BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[IncidentInfoExclusionControlFireElem.OBJECT_PROPERTIES_COUNT];
		this.initDerivedPropertiesArrays();
	}

	/**
	 * return the ElementTypeDescription for this element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// There is no null check here, unlike elementTypeDescription(). Every constructor chains
		// to the protected one, so a constructed instance has already built the field.
		return IncidentInfoExclusionControlFireElem.elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (IncidentInfoExclusionControlFireElem.elementTypeDescription == null) {
			IncidentInfoExclusionControlFireElem.createElementTypeDescription();
		}
		return IncidentInfoExclusionControlFireElem.elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	static Class loadClass(String className) {
		try {
			// Class.forName loads and initializes the named class. A ClassNotFoundException is
			// rethrown as a NoClassDefFoundError with the same message; that is an Error, so it
			// passes through the RuntimeException handler in createElementTypeDescription.
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
