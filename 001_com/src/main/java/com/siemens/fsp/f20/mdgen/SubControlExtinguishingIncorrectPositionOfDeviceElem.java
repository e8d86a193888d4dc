/*
 * Defines an extinguishing sub-control element type whose only addition to
 * SubControlExtinguishingElem is one configuration child group. Its type metadata is a static
 * ElementTypeDescription that is created on first need: the parent's property, reference and
 * child-group lists come first, this type's lists are appended after them, and the result is
 * registered with elementServices along with a single command. Constructors chain through the
 * protected constructor, which guarantees the metadata, then allocate the feature arrays before
 * any values are loaded from a map or a buffer. Child access goes through slot 2 using the same
 * group description the metadata holds.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SubControlExtinguishingIncorrectPositionOfDeviceElem extends SubControlExtinguishingElem	 {

	private static final int INT_PROPERTIES_COUNT						= 10;
	private static final int LONG_PROPERTIES_COUNT						= 4;
	private static final int BOOLEAN_PROPERTIES_COUNT					= 3;
	private static final int OBJECT_PROPERTIES_COUNT					= 10;
	private static final int CHILD_GROUPS_COUNT							= 3;


	/**
	 * This index is passed both to createChildGroupDescription and to the getter, add and remove
	 * methods, so all of them point at the same slot.
	 */
	protected static final int childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice	= 2;

	private static final String[] superElements							= {"SubControlExtinguishingIncorrectPositionOfDeviceElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","SubControlExtinguishingElem"};
	/**
	 * Built by createElementTypeDescription at most once while a build succeeds, then returned
	 * unchanged to every caller.
	 */
	private static ElementTypeDescription elementTypeDescription			= null;



	/**
	 * Because the description is built here, getElementTypeDescription can return the field
	 * without a null check.
	 */
	protected SubControlExtinguishingIncorrectPositionOfDeviceElem(final DsElementInitializerObject dsElementInitializerObject_) {
		super(dsElementInitializerObject_);
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
	}

	public SubControlExtinguishingIncorrectPositionOfDeviceElem(final Map	propertiesAndReferences_) throws QuickletException	{
		this(dsElementInitializerObject);
		initArrays();
		setFields (propertiesAndReferences_);
	}

	/**
	 * Same order as the map constructor, but values come from decoding the buffer once the arrays
	 * are sized.
	 */
	public SubControlExtinguishingIncorrectPositionOfDeviceElem(final DecodeData buffer_) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer_);
	}

	/**
	 * Leaves every feature at its Java default: zero, false or null, with an empty child group
	 * list of the configured size.
	 */
	public SubControlExtinguishingIncorrectPositionOfDeviceElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}


    private static void createElementTypeDescription(){
		final PropertyDescription[]			propertyList			= new PropertyDescription[] {
		};
		final ReferenceDescription[]		referenceList			= new ReferenceDescription[] {
		};		
		final ChildGroupDescription[] 		childGroupList			= new ChildGroupDescription[] {
			elementServices.createChildGroupDescription("incidentFaultExtinguishingIncorrectPositionOfDevice", FeatureCategory.CONFIG, "IncidentFaultExtinguishingIncorrectPositionOfDeviceElem", true, 0, 0, false, childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice, 0x1C, (dsElementClass==null)?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup())
		};

        final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };


        // The parent's static accessor is used because no parent instance exists while this static
        // metadata is being built.
        final PropertyDescription[] fatherProperties					= SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[]	newPropertyList						= new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		final ReferenceDescription[] fatherReferences					= SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[]	newReferenceList					= new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		// Example: if the parent declares 2 child groups, the merged list has 3 entries, with the
		// parent's groups at 0 and 1 and the new group at index 2.
		final ChildGroupDescription[] fatherChildGroups					= SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[]	newChildGroupList					= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);




		// The name given here matches the first entry of superElements.
		elementTypeDescription			= elementServices.createElementTypeDescription (
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,

		Discipline.FIRE,
		ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
		"SubControlExtinguishingIncorrectPositionOfDeviceElem",
		false,
		30);
	}


	/**
	 * Each instance gets fresh arrays, so no two elements share feature storage;
	 * initDerivedPropertiesArrays runs last, after the base arrays and the child group list exist.
	 */
	private void initArrays() {
		featureArray.intProperties			= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties			= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties		= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties		= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList			= createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	public ElementTypeDescription getElementTypeDescription	(){
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()	{
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Hands out a copy, so a caller that edits the result leaves the shared static array
	 * untouched.
	 */
	public String[]	getSuperElements() {
		String[]	arrayToReturn		= new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public IncidentFaultExtinguishingIncorrectPositionOfDeviceElem getIncidentFaultExtinguishingIncorrectPositionOfDevice(){
		return (IncidentFaultExtinguishingIncorrectPositionOfDeviceElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice);
	}

	/**
	 * Fetches the slot-2 group description through elementTypeDescription() and passes it with the
	 * child to the inherited addChild; the int result and the declared exceptions come from that
	 * call.
	 */
	public int addToIncidentFaultExtinguishingIncorrectPositionOfDevice(IncidentFaultExtinguishingIncorrectPositionOfDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice));
	}

	/**
	 * Mirrors the add method and calls removeChild with the same group description.
	 */
	public int removeFromIncidentFaultExtinguishingIncorrectPositionOfDevice(IncidentFaultExtinguishingIncorrectPositionOfDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice));
	}


	/**
	 * Class cache for the child group description; it is written only on the first build.
	 */
	static Class dsElementClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException exception){
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Declares nothing beyond what it inherits from SubControlExtinguishingElem.Commands.
	 */
	public interface Commands extends SubControlExtinguishingElem.Commands {
    }
}
