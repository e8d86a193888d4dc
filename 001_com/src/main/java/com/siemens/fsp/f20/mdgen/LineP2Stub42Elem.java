/*
 * Describes one concrete fire line element type on top of LineP2BaseElem. It builds a single
 * class-wide ElementTypeDescription by merging the parent's lists with two local int property
 * descriptions and a fixed command set. It also sizes and presets the per-instance feature arrays.
 * Every public constructor first runs the protected one, which ensures the static description
 * exists, then sizes the arrays through initArrays, and only then fills them from a property map
 * or a decode buffer if one is given. Int slots 0 and 4 are preset to 42 and 8 after the parent's
 * own presets.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class LineP2Stub42Elem extends LineP2BaseElem {
	/**
	 * Slot counts that initArrays uses to size featureArray; index 4, written in
	 * initDerivedPropertiesArrays, must stay below INT_PROPERTIES_COUNT.
	 */
	private static final int INT_PROPERTIES_COUNT = 25;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	private static final int CHILD_GROUPS_COUNT = 42;
	
	/**
	 * Names handed out by getSuperElements: this type's own name first, then the rest in
	 * alphabetical order; kept private so callers only ever get copies.
	 */
	private static final String[] superElements = { "LineP2Stub42Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "DiagnosticLoadLineInterface", "EposElement", "FC20Element", "LineElem", "LineInterface", "LineP2BaseElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" }; 
	/**
	 * Shared by all instances and built lazily, either by the first constructor call or by the
	 * static elementTypeDescription(); null means not built yet.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	public interface Commands extends LineP2BaseElem.Commands {
	}
	
	/**
	 * Constructor for subclasses
	 */
	protected LineP2Stub42Elem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		// Only the first instance builds the description; later instances reuse it.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Constructor for Map of properties and references.
	 */
	public LineP2Stub42Elem(Map propertiesAndReferences) throws QuickletException {
		// The argument must be a static inherited field, since an explicit constructor call cannot
		// use instance fields; the protected constructor ensures the description before anything
		// else runs.
		this(dsElementInitializerObject);
		// Arrays are sized and preset before setFields runs, so it works on arrays of this type's
		// counts.
		initArrays();
		setFields(propertiesAndReferences);	
 	}
	
	/**
	 * Constructor for DecodeObject.
	 */
	public LineP2Stub42Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// Decoding comes last, after initArrays, so decoded values go into arrays already sized
		// for this type.
		decode(buffer);
	}
	
	/**
	 * Constructor for element without properties and references.
	 */
	public LineP2Stub42Elem() throws QuickletException {
		this(dsElementInitializerObject);
		// Arrays keep Java defaults (0, false, null) apart from the presets written by
		// initDerivedPropertiesArrays.
		initArrays();
	}
	
	// PropertyDescriptions are subclass specific: They must be created in subclass
	// CommandDescriptions are package specific: They are created in subclass with code
	// ElementTypeDescriptions are subclass specific: They must be created in subclass

	/**
	 * Creates total ElementTypeDescription.
	 */
	private static void createElementTypeDescription() {
		
		// Indexes passed to copyFeatureList as overwritten; two indexes for two new descriptions,
		// so the merged size equals the parent's.
		int[] overwrittenPropertyIndexList = {	0, 1 };		
		
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		try {
			// The two descriptions differ only in name and in the numeric pair 0/48 versus 4/49.
			propertyList[0] = elementServices.createPropertyDescription (
				"address"
				, ElementPropertyType.INT
				, FeatureCategory.CONFIG
				, false
				, true
				, 1
				, 1
				, false // hasHistoryLoss
				, 0
				, 48
				, int.class
				, elementServices.getFeatureCodecInt()
				, null // featureMethods
			);
			propertyList[1] = elementServices.createPropertyDescription (
				"hwAddress"
				, ElementPropertyType.INT
				, FeatureCategory.CONFIG
				, false
				, true
				, 1
				, 1
				, false // hasHistoryLoss
				, 4
				, 49
				, int.class
				, elementServices.getFeatureCodecInt()
				, null // featureMethods
			);
		} catch (RuntimeException e) {
			// Any runtime failure while building the descriptions is logged under this class name
			// and rethrown as a new RuntimeException carrying the message; the static field is not
			// yet assigned, so it stays null and the next constructor call tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineP2Stub42Elem" }, e);
			log.logp(Level.ERROR, "LineP2Stub42Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The 21 commands this type offers, taken from CommandPoolImpl and passed unchanged into
		// the description.
		CommandInfo[] commandInfos =
			new CommandInfo[] {
					CommandPoolImpl.rqCalibrate
					, CommandPoolImpl.rqConfigureLine
					, CommandPoolImpl.rqDisableOneStepCommissioning
					, CommandPoolImpl.rqEnableOneStepCommissioning
					, CommandPoolImpl.rqExternalAiTest
					, CommandPoolImpl.rqGetDeviceWiringMismatch
					, CommandPoolImpl.rqGetDiagnosticTopology
					, CommandPoolImpl.rqGetNewDevices
					, CommandPoolImpl.rqGetUnconfiguredDevices
					, CommandPoolImpl.rqIncrementalConfigureLine
					, CommandPoolImpl.rqOffFreezeSelectedP2Outputs
					, CommandPoolImpl.rqOffLine
					, CommandPoolImpl.rqOnFreezeSelectedP2Outputs
					, CommandPoolImpl.rqOnLine
					, CommandPoolImpl.rqReadP2LineDevices
					, CommandPoolImpl.rqReplaceDevices
					, CommandPoolImpl.rqReportCalibration
					, CommandPoolImpl.rqResetShortCircuit
					, CommandPoolImpl.rqRestartLine
					, CommandPoolImpl.rqScanForExternalAIs
					, CommandPoolImpl.rqSetCustomerText
			};
			

		// The parent's description supplies the base property, reference and child group lists
		// that are merged below.
		PropertyDescription[] fatherProperties = LineP2BaseElem.elementTypeDescription().getPropertyList();
		// Size is parent length + 2 new − 2 overwritten; for example, a parent with 30 properties
		// gives 30. toArray with a typed array yields a PropertyDescription[], which makes the
		// cast valid.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = LineP2BaseElem.elementTypeDescription().getReferenceList();
		// Parent references come first, then the local ones; the local list is empty, so with 3
		// parent references the result holds those 3 in order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LineP2BaseElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way; with no local groups, the result equals the
		// parent's groups.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after every step above succeeded, so a failure leaves the field null for a
		// later retry.
		elementTypeDescription =
			elementServices.createElementTypeDescription (
				newPropertyList
				, newReferenceList
				, newChildGroupList
				, commandInfos
				, Discipline.FIRE
				, ElementCategory.LINE
				, "LineP2Stub42Elem"
				, false // not abstract
				, 96
		);
	}
	
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		// Child group list is created with the inherited createList for 42 groups.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Presets run last because they write into intProperties, which must already exist.
		initDerivedPropertiesArrays();
	}
	
	protected void initDerivedPropertiesArrays() {
		// Parent presets go first; the writes to int slots 0 and 4 then replace anything the
		// parent put there.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[0] = 42;
		featureArray.intProperties[4] = 8;
	}


	/** 
	 * Returns ElementTypeDescription.
	 */
	public ElementTypeDescription getElementTypeDescription() {
	    // Returns the shared static description; it is non-null once any constructor has
	    // completed, since the protected constructor builds it.
	    return elementTypeDescription;
	}
	
	/** 
 	 * Creates and returns ElementTypeDescription (before this instance is created!) 
 	 */
	public static ElementTypeDescription elementTypeDescription() {
	    // Lets callers get the description without an instance; it is built on the first call.
	    if (elementTypeDescription == null)	createElementTypeDescription();
	    return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// A fresh copy on each call, so callers who change the array cannot alter the shared list.
		String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
}
