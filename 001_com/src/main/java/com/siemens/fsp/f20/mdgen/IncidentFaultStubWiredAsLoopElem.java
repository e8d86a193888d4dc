/*
 * Defines an incident element type that inherits its parent's features and overrides the parent's
 * first two properties with its own event category and event text defaults. A single static type
 * description is created lazily, either by the first construction or by the first call to the
 * static accessor, by joining the parent type's properties, references and child groups with this
 * class's own. Every public constructor delegates to the protected one, so the description is
 * ready before initArrays allocates the instance's value arrays; values then come from a map, from
 * a decoded buffer, or stay at defaults.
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

public class IncidentFaultStubWiredAsLoopElem extends IncidentElem {

	/**
	 * Sets both the own-property array length in the description and the per-instance boolean
	 * array length; 2 matches the two descriptions and the two overwritten indices.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;

	private final static int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Describes this element type with properties, references, commands and
	 * disciplines
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	protected IncidentFaultStubWiredAsLoopElem(
			DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);

		// The description is built once and then shared by every instance of the class.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates the element and sets the given properties and references.
	 * 
	 * @param propertiesAndReferences
	 *            Map of feature names and values
	 */
	public IncidentFaultStubWiredAsLoopElem(Map propertiesAndReferences)
			throws QuickletException {
		// Delegating first guarantees the description exists; initArrays must precede setFields so
		// there are arrays to hold the map's values.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentFaultStubWiredAsLoopElem(DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentFaultStubWiredAsLoopElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Value arrays keep Java defaults: false for booleans, null for objects.
		initArrays();
	}

	/**
	 * Defines and sets all values for property and reference and commands
	 * descriptions for this element class
	 */
	private static void createElementTypeDescription() {
		// be aware of the correct indices values of the father feature
		final int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
		PropertyDescription[] propertyListHelper;
		// Holds exactly the two descriptions created below; more helper entries would make the
		// arraycopy throw IndexOutOfBoundsException, which is logged and rethrown.
		PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		// This type declares no references or child groups, so the merged lists below equal the
		// parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {

			// Each description's value class is read from a static cache that classForName fills
			// on first use.
			propertyListHelper = new PropertyDescription[] {
					// ----------------------------------------------------------------------------
					// Element specific
					// ----------------------------------------------------------------------------
					// Events and Alarms
					elementServices.createPropertyDescription("eventCategory",
							ElementPropertyType.EVENTCATEGORY,
							FeatureCategory.CONFIG, false, false, 1, 1, false,
							2, 6,
							eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
									: eventCategoryClass,
							elementServices.getFeatureCodecEventCategory(),
							EventCategory.FAULT_OTHER),
					elementServices.createPropertyDescription(
							"eventText", ElementPropertyType.TEXTID,
							FeatureCategory.CONFIG, false, true, 1, 1, false,
							3, 7,
							stringClass == null ? (stringClass = classForName("java.lang.String"))
									: stringClass, 
							elementServices.getFeatureCodecString(),
							"incidents.FaultStubWiredAsLoop"), };
			System.arraycopy(propertyListHelper, 0, propertyList, 0,
					propertyListHelper.length);

		} catch (RuntimeException e) {
			// Catches RuntimeException only; NoClassDefFoundError from classForName is an Error
			// and is not logged here.
			String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentFaultStubWiredAsLoopElem" }, e);
			log.logp(Level.ERROR, "IncidentFaultStubWiredAsLoopElem", "static()",
					msg.toString());
			// Only the formatted message is passed on; the caught exception is not attached as a
			// cause.
			throw new RuntimeException(msg);
		}

		// /////////////////////////////////////////////
		// Commands
		// /////////////////////////////////////////////

		CommandInfo[] commandInfos = new CommandInfo[0];

		// /////////////////////////////////////////////
		// COPY PROPERTY FEATURES, REFERENCE FEATURES AND CHILD GROUPS FROM FATHER
		// ELEMENT TYPE DESCRIPTION
		// /////////////////////////////////////////////
		PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		// The size passed is parent count plus 2 own minus 2 overwritten, so it equals the
		// parent's count; 10 parent properties give 10.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length);
		// The typed array of that size lets the cast to PropertyDescription[] succeed.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		// Parent references occupy the front of the merged array with unchanged indices; nothing
		// is appended.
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

		// /////////////////////////////////////////////
		// Create the elementTypeDescription
		// /////////////////////////////////////////////
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultStubWiredAsLoopElem",
				true, 8);

	}

	/**
	 * Creates new arrays for storing the current property values/references
	 * according to the number of properties/references
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the ElemenTypeDescription object with all properties, references
	 * and commands descriptions of this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Already set on any instance, because each constructor passes through the protected one
		// first.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Lazily builds the description so it can be read without creating an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/** The concrete class of the element instances is shared. */
	public boolean isShareable() {
		return true;
	}

	/** Loads the named class, reporting a missing class as NoClassDefFoundError. */
	static Class classForName(String className) {
		try {
			// Rethrows a missing class as an Error, which needs no throws clause inside the array
			// initializer and bypasses the RuntimeException catch.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands beyond the parent's, consistent with the empty commandInfos array.
	 */
	public interface Commands extends IncidentElem.Commands {

	}

	// -----------------------------------------------------------------------
	// DEFINITION OF ADDITIONAL CLASS VARIABLES
	// -----------------------------------------------------------------------
	


	static Class eventCategoryClass;
	
	/**
	 * Cached value class for the eventText description, filled on the first build.
	 */
	static Class stringClass;
	
}
