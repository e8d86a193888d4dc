/*
 * Declares an element type whose description merges all of ControlRtBaseElem's properties,
 * references and child groups with no additions of its own and lists nine commands. The
 * description is built on first need and kept in a static field shared by all instances.
 * Construction always runs the protected constructor first to guarantee that description, then
 * sizes the feature arrays, and finally populates them from a map or a decoded buffer, or leaves
 * them at their defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ControlRt9Elem extends ControlRtBaseElem {

	/**
	 * These counts give the fixed lengths of the per-instance arrays created in initArrays. A slot
	 * index must be below its count, and every slot starts at its Java default value.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	private static final int CHILD_GROUPS_COUNT = 13;

	/**
	 * Eighteen names, with this class's name first and the remaining seventeen in alphabetical
	 * order. The list is exposed only as a copy.
	 */
	private static final String[] superElements = new String[] {"ControlRt9Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "ControlRtBaseElem", "ControlRtElem", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface"};
	
	public interface Commands extends ControlRtBaseElem.Commands {
	}	

	/**
	 * Holds null until createElementTypeDescription first runs, then holds the one description
	 * reused for every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Checks the shared field on each construction but builds the description only while the field
	 * is still null.
	 */
	protected ControlRt9Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}


    /**
     * The arrays must exist before setFields places the map's values, which is why initArrays
     * comes first.
     */
    public ControlRt9Elem(Map propertiesAndReferences) throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

	/**
	 * Sizes the arrays before decode so the buffer's values are read into slots of the expected
	 * lengths.
	 */
	public ControlRt9Elem(DecodeData buffer) throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
		
	public ControlRt9Elem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {
		// Element's properties:
		PropertyDescription[] propertyList = new PropertyDescription[] {
		};
		
		// Element's references:
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// Element's child groups:
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
		};
		
		// Element's commands:
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqActivate,
				CommandPoolImpl.rqActivateLimited,
				CommandPoolImpl.rqBeginControlTest,
				CommandPoolImpl.rqDeactivate,
				CommandPoolImpl.rqEndControlTest,
				CommandPoolImpl.rqGetRtCounter,
				CommandPoolImpl.rqOff,
				CommandPoolImpl.rqOn,
				CommandPoolImpl.rqSetCustomerText,
		};
		
		// Extend with inherited properties:
		PropertyDescription[] fatherProperties = ControlRtBaseElem.elementTypeDescription().getPropertyList();
		// The length is the parent's count plus zero, so the copy reproduces the parent's property
		// list in order. Any own properties would be appended starting at index
		// fatherProperties.length.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// Extend with inherited references:
		ReferenceDescription[] fatherReferences = ControlRtBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Extend with inherited child groups:
		ChildGroupDescription[] fatherChildGroups = ControlRtBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// CTRL_RT9 and the class name are what distinguish this call, and the merged lists, nine
		// commands and Discipline.FIRE go to elementServices with them.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_RT9, "ControlRt9Elem", false, 57);
	}
	
	private void initArrays() {
		// Inset the Integers Properties Array Size 
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];	
		// Inset the Long Properties Array Size 	
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// Inset the Boolean Properties Array Size	
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];	
		// Inset the Object Properties Array Size
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Inset the chiljgroups Array 
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Runs after every primary array is allocated, which completes the instance's array setup.
		initDerivedPropertiesArrays();
	}
		
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Static entry point that builds the description on demand when no instance has created it
	 * yet.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * A new array is built on each call, so the shared superElements stays unchanged whatever the
	 * caller does with the result.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;	
	}
}
