/*
 * Defines an incident element type whose eventCategory and eventText descriptions carry
 * EventCategory.FAULT_BATTERY and the text id "incidents.FaultBattery", with all other features
 * taken from IncidentElem. On first need, createElementTypeDescription merges the parent's lists
 * with the two local property descriptions and caches the resulting ElementTypeDescription in a
 * static field. Construction always runs the protected constructor first to ensure that
 * description, then initArrays allocates the instance arrays. After that, the map and buffer
 * constructors pass their input to setFields or decode.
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

public class IncidentFaultBatteryFailureElem extends IncidentElem {

	/**
	 * Adds no commands to the parent's interface, consistent with the zero-length commandInfos
	 * used for this type.
	 */
	public static interface Commands extends IncidentElem.Commands {

	}

	/**
	 * These hold Class objects loaded on demand by the property-building code, so Class.forName
	 * runs only while a cache is null.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Loads a class by name, rethrowing ClassNotFoundException as NoClassDefFoundError.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch( ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Fixed lengths for the boolean and object property arrays created in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Create element from the initializer object, building the type description on first use.
	 */
	protected IncidentFaultBatteryFailureElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Once the static description exists, later constructions skip the build entirely.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}  
	/**
	 * Create element with field values set from the given Map
	 */
	public IncidentFaultBatteryFailureElem( Map propertiesAndReferences) throws QuickletException {
		// Because explicit constructor calls cannot read instance fields,
		// dsElementInitializerObject is necessarily a static value.
		this( dsElementInitializerObject);
		initArrays();
		// The map is applied only after initArrays has allocated this instance's arrays.
		setFields( propertiesAndReferences);
	}
	/**
	 * Create element decoding field values from the buffer.
	 */
	public IncidentFaultBatteryFailureElem( DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
		decode( buffer);
	}

	public IncidentFaultBatteryFailureElem() throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
	}

	/******************************* Static method to initialize and read static element type description. *********************/  

	private static ElementTypeDescription elementTypeDescription = null;

	private static void createElementTypeDescription() {

		// Gives the parent property indices overwritten by the local descriptions; its length is
		// subtracted when sizing the merged list.
		int[] overwrittenPropertyIndexList = new int[]{0, 1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Loads EventCategory by name only when eventCategoryClass is null, then caches it for
			// later builds.
			propertyList[0] =  elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_BATTERY);

			propertyList[1] =  elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName( "java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), java.lang.String.valueOf("incidents.FaultBattery"));

		} catch( RuntimeException e) {
			// If building either description throws a RuntimeException, the error is logged at
			// ERROR and a new RuntimeException with the message is thrown. The static field
			// remains null, so the next access retries.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultBatteryFailureElem"}, e);
			log.logp( Level.ERROR, "IncidentFaultBatteryFailureElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0]; 

		// merge the father's properties with the overwritten ones, then append the father's references and child groups
		List newPropertys = copyFeatureList( IncidentElem.elementTypeDescription().getPropertyList(), propertyList, overwrittenPropertyIndexList, 
			IncidentElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length);

		// The size works out as parent length + 2 - 2, equal to the parent's length; a parent with
		// 8 properties yields 8 slots.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[IncidentElem.elementTypeDescription().
			getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length]);

		ReferenceDescription[] newReferenceList = new ReferenceDescription[IncidentElem.elementTypeDescription().getReferenceList().length+referenceList.length];
		// Parent references are placed first; the local referenceList is empty, so the appended
		// copy has length zero.
		System.arraycopy( IncidentElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, IncidentElem.elementTypeDescription().getReferenceList().length);
		System.arraycopy( referenceList, 0, newReferenceList, IncidentElem.elementTypeDescription().getReferenceList().length, referenceList.length);

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[IncidentElem.elementTypeDescription().getChildGroupList().length+childGroupList.length];
		// The same parent-first merge applies to child groups, and the empty local array
		// contributes nothing.
		System.arraycopy( IncidentElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, IncidentElem.elementTypeDescription().getChildGroupList().length);
		System.arraycopy( childGroupList, 0, newChildGroupList, IncidentElem.elementTypeDescription().getChildGroupList().length, childGroupList.length);

		// The static field is written only after all lists are complete, so a failure earlier
		// leaves it null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE, 
			  ElementCategory.UNDEFINED, "IncidentFaultBatteryFailureElem", true, 8
		);
	}

	/**
	 * Installs new per-instance boolean and object arrays of lengths 2 and 4, then sets up the
	 * derived-property arrays.
	 */
	private void initArrays() {
		// create the elements property array
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
	}

	/**
	 * @return the element type description of this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Needs no null check, because reaching any instance means the protected constructor
		// already built the description.
		return elementTypeDescription;
	}

	/**
	 * @return the static element type description, creating it on first use.
	 */
	static public ElementTypeDescription elementTypeDescription() {
		// Builds the description on first static access when no instance has been constructed yet.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns true for every instance, regardless of state.
	 */
	public boolean isShareable() {
		return true; 
	}

}
