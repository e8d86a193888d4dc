/*
 * Defines an incident element type whose eventCategory and eventText descriptions carry
 * EventCategory.FAULT_OTHER and the text id "incidents.BatteryChargerHighTemperature", while
 * everything else is inherited from IncidentElem. The type description is built once, lazily, by
 * createElementTypeDescription. It merges the parent's property, reference and child group lists
 * with the local ones and stores the result in a static field. Every public constructor chains
 * through the protected one, so the description exists before initArrays allocates the
 * per-instance arrays and before setFields or decode runs.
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

public class IncidentFaultBatteryChargerHighTemperatureElem extends IncidentElem {

	/**
	 * Adds no commands of its own, matching the empty commandInfos array passed when the type
	 * description is built.
	 */
	public static interface Commands extends IncidentElem.Commands {

	}

	/**
	 * Class objects are loaded on first use inside createElementTypeDescription and cached here,
	 * so a repeated build skips Class.forName.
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
	 * These are the sizes of the per-instance boolean and object property arrays that initArrays
	 * allocates.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Create element from the initializer object, building the type description on first use.
	 */
	protected IncidentFaultBatteryChargerHighTemperatureElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Builds the shared type description on the first construction only; the same null check
		// in elementTypeDescription() means whichever runs first creates it.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}  
	/**
	 * Create element with field values set from the given Map
	 */
	public IncidentFaultBatteryChargerHighTemperatureElem( Map propertiesAndReferences) throws QuickletException {
		// The argument must be a static field, since an explicit this() call cannot read instance
		// state; chaining first guarantees the type description exists.
		this( dsElementInitializerObject);
		// Allocates this instance's arrays before the map is handed to setFields.
		initArrays();
		setFields( propertiesAndReferences);
	}
	/**
	 * Create element decoding field values from the buffer.
	 */
	public IncidentFaultBatteryChargerHighTemperatureElem( DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
		decode( buffer);
	}

	public IncidentFaultBatteryChargerHighTemperatureElem() throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
	}

	/******************************* Static method to initialize and read static element type description. *********************/  

	private static ElementTypeDescription elementTypeDescription = null;

	private static void createElementTypeDescription() {

		// Holds the parent property indices that the two local descriptions overwrite; its length
		// is subtracted from the merged size below.
		int[] overwrittenPropertyIndexList = new int[]{0, 1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// The ternary loads the EventCategory class only while the cache is null, storing it
			// in eventCategoryClass for later calls.
			propertyList[0] =  elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);

			propertyList[1] =  elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName( "java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), java.lang.String.valueOf("incidents.BatteryChargerHighTemperature"));

		} catch( RuntimeException e) {
			// Any RuntimeException while building either description is logged at ERROR and
			// rethrown with the formatted message. elementTypeDescription then stays null, so the
			// next constructor or elementTypeDescription() call attempts the build again.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultBatteryChargerHighTemperatureElem"}, e);
			log.logp( Level.ERROR, "IncidentFaultBatteryChargerHighTemperatureElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0]; 

		// merge the father's properties with the overwritten ones, then append the father's references and child groups
		List newPropertys = copyFeatureList( IncidentElem.elementTypeDescription().getPropertyList(), propertyList, overwrittenPropertyIndexList, 
			IncidentElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length);

		// The merged size is the parent length plus 2 local descriptions minus 2 overwritten
		// indices, so it always equals the parent's length; a parent with 10 properties gives
		// 10+2-2 = 10 slots.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[IncidentElem.elementTypeDescription().
			getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length]);

		ReferenceDescription[] newReferenceList = new ReferenceDescription[IncidentElem.elementTypeDescription().getReferenceList().length+referenceList.length];
		// Parent references are copied first and local ones after them; referenceList is empty, so
		// the second copy moves zero elements and the result matches the parent's list.
		System.arraycopy( IncidentElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, IncidentElem.elementTypeDescription().getReferenceList().length);
		System.arraycopy( referenceList, 0, newReferenceList, IncidentElem.elementTypeDescription().getReferenceList().length, referenceList.length);

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[IncidentElem.elementTypeDescription().getChildGroupList().length+childGroupList.length];
		// Child groups follow the same order: parent entries first, then the empty local array,
		// which adds nothing.
		System.arraycopy( IncidentElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, IncidentElem.elementTypeDescription().getChildGroupList().length);
		System.arraycopy( childGroupList, 0, newChildGroupList, IncidentElem.elementTypeDescription().getChildGroupList().length, childGroupList.length);

		// The field is assigned only as the last step, so it becomes non-null only after every
		// merged list has been built.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE, 
			  ElementCategory.UNDEFINED, "IncidentFaultBatteryChargerHighTemperatureElem", true, 8
		);
	}

	/**
	 * Gives each instance fresh boolean and object arrays of the sizes declared above, then runs
	 * the derived-property array setup.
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
		// No lazy check is needed here, because any constructor has already built the description,
		// so an instance never sees null.
		return elementTypeDescription;
	}

	/**
	 * @return the static element type description, creating it on first use.
	 */
	static public ElementTypeDescription elementTypeDescription() {
		// Builds on first static access without needing an instance, the same way this class
		// itself calls IncidentElem.elementTypeDescription() while merging.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Reports every instance of this type as shareable, with no per-instance condition.
	 */
	public boolean isShareable() {
		return true; 
	}

}
