/*
 * Defines an incident element type whose eventCategory and eventText descriptions carry
 * EventCategory.FAULT_OTHER and the text id "incidents.FaultOtherBatteryEmpty", reusing
 * IncidentElem for everything else. A static type description is created lazily on first
 * construction or first static access. Creation overwrites two parent property slots and appends
 * the parent's references and child groups to empty local lists. Each public constructor first
 * chains to the protected constructor, which guarantees the description, then allocates the
 * feature arrays, and finally applies a map or decodes a buffer.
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

public class IncidentFaultBatteryEmptyElem extends IncidentElem {

	/**
	 * Declares no commands beyond the parent's; the type description is likewise built with zero
	 * CommandInfo entries.
	 */
	public static interface Commands extends IncidentElem.Commands {

	}

	/**
	 * These caches are filled by the ternaries in createElementTypeDescription so each class is
	 * looked up by name at most once per successful load.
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
	 * initArrays uses these values as the lengths of the boolean and object property arrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Create element from the initializer object, building the type description on first use.
	 */
	protected IncidentFaultBatteryEmptyElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Only the first construction pays for building the description; afterwards the static
		// field is non-null and this is skipped.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}  
	/**
	 * Create element with field values set from the given Map
	 */
	public IncidentFaultBatteryEmptyElem( Map propertiesAndReferences) throws QuickletException {
		// An explicit this() call cannot use instance fields, so dsElementInitializerObject here
		// is necessarily static.
		this( dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences);
	}
	/**
	 * Create element decoding field values from the buffer.
	 */
	public IncidentFaultBatteryEmptyElem( DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
		// Decoding happens only after initArrays, so the instance's arrays are in place before the
		// buffer is read.
		decode( buffer);
	}

	public IncidentFaultBatteryEmptyElem() throws QuickletException {
		this( dsElementInitializerObject);
		initArrays();
	}

	/******************************* Static method to initialize and read static element type description. *********************/  

	private static ElementTypeDescription elementTypeDescription = null;

	private static void createElementTypeDescription() {

		// Lists the parent indices replaced by the local descriptions; the merged size subtracts
		// this list's length.
		int[] overwrittenPropertyIndexList = new int[]{0, 1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Loads and caches the EventCategory class when eventCategoryClass is still null,
			// otherwise reuses it.
			propertyList[0] =  elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);

			propertyList[1] =  elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName( "java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), java.lang.String.valueOf("incidents.FaultOtherBatteryEmpty"));

		} catch( RuntimeException e) {
			// A RuntimeException from either description is turned into a message, logged at ERROR
			// and rethrown; no description is stored, so a later call retries the whole build.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultBatteryEmptyElem"}, e);
			log.logp( Level.ERROR, "IncidentFaultBatteryEmptyElem", "static()", msg.toString());
			throw new RuntimeException( msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[0]; 

		// merge the father's properties with the overwritten ones, then append the father's references and child groups
		List newPropertys = copyFeatureList( IncidentElem.elementTypeDescription().getPropertyList(), propertyList, overwrittenPropertyIndexList, 
			IncidentElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length);

		// The merged length is parent length + 2 - 2, so it always matches the parent: 12 parent
		// properties give a 12-slot array.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[IncidentElem.elementTypeDescription().
			getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length]);

		ReferenceDescription[] newReferenceList = new ReferenceDescription[IncidentElem.elementTypeDescription().getReferenceList().length+referenceList.length];
		// The parent references fill the front of the new array and the empty local list follows,
		// so the copy equals the parent's references.
		System.arraycopy( IncidentElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, IncidentElem.elementTypeDescription().getReferenceList().length);
		System.arraycopy( referenceList, 0, newReferenceList, IncidentElem.elementTypeDescription().getReferenceList().length, referenceList.length);

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[IncidentElem.elementTypeDescription().getChildGroupList().length+childGroupList.length];
		// Child groups are merged the same way, parent first; the local list is empty, so nothing
		// is appended.
		System.arraycopy( IncidentElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, IncidentElem.elementTypeDescription().getChildGroupList().length);
		System.arraycopy( childGroupList, 0, newChildGroupList, IncidentElem.elementTypeDescription().getChildGroupList().length, childGroupList.length);

		// Assigning last means a failure in any earlier step leaves the static field null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE, 
			  ElementCategory.UNDEFINED, "IncidentFaultBatteryEmptyElem", true, 8
		);
	}

	/**
	 * Replaces featureArray's arrays with new ones sized 2 and 4, then calls
	 * initDerivedPropertiesArrays.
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
		// Returns the static field directly; it is already set because every constructor passes
		// through the protected one.
		return elementTypeDescription;
	}

	/**
	 * @return the static element type description, creating it on first use.
	 */
	static public ElementTypeDescription elementTypeDescription() {
		// Lets callers obtain the description without an instance, building it if no constructor
		// has run yet.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Every instance answers true, independent of its field values.
	 */
	public boolean isShareable() {
		return true; 
	}

}
