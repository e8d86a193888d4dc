/*
 * Models an extinguishing sub-control element type that extends SubControlExtinguishingElem with a
 * single configuration child group. Type metadata is held in one static ElementTypeDescription,
 * assembled on first use by putting the parent's property, reference and child-group arrays first
 * and this type's arrays after them, then registering the result with elementServices with one
 * command. Construction runs the protected constructor first, which ensures the metadata, then
 * gives each instance its own feature arrays, which are filled from a map, decoded from a buffer,
 * or left at defaults. The child sits in slot 2 and is reached through typed get, add and remove
 * methods.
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

public class SubControlExtinguishingInterlockedElem extends SubControlExtinguishingElem	 {

	private static final int INT_PROPERTIES_COUNT						= 10;
	private static final int LONG_PROPERTIES_COUNT						= 4;
	private static final int BOOLEAN_PROPERTIES_COUNT					= 3;
	private static final int OBJECT_PROPERTIES_COUNT					= 10;
	private static final int CHILD_GROUPS_COUNT							= 3;


	/**
	 * Last of the three child group slots sized by CHILD_GROUPS_COUNT; it must match the index
	 * given to createChildGroupDescription for the accessors to find the group.
	 */
	protected static final int childGroup_incidentIsolInterlocked		= 2;

	/**
	 * Ten names: this type first, then the inherited element and interface names alphabetically.
	 */
	private static final String[] superElements							= {"SubControlExtinguishingInterlockedElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","SubControlExtinguishingElem"};
	private static ElementTypeDescription elementTypeDescription			= null;



	protected SubControlExtinguishingInterlockedElem(final DsElementInitializerObject dsElementInitializerObject_) {
		super(dsElementInitializerObject_);
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
	}

	public SubControlExtinguishingInterlockedElem(final Map	propertiesAndReferences_) throws QuickletException	{
		this(dsElementInitializerObject);
		// Allocation must come before setFields so that the arrays exist when the map is applied.
		initArrays();
		setFields (propertiesAndReferences_);
	}

	public SubControlExtinguishingInterlockedElem(final DecodeData buffer_) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer_);
	}

	public SubControlExtinguishingInterlockedElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}


    /**
     * Builds the merged arrays with System.arraycopy, parent entries first and own entries after,
     * so inherited indexes are unchanged and own entries start at the parent's length.
     */
    private static void createElementTypeDescription(){
		final PropertyDescription[]			propertyList			= new PropertyDescription[] {
		};
		final ReferenceDescription[]		referenceList			= new ReferenceDescription[] {
		};		
		final ChildGroupDescription[] 		childGroupList			= new ChildGroupDescription[] {
			elementServices.createChildGroupDescription("incidentIsolInterlocked", FeatureCategory.CONFIG, "IncidentIsolInterlockedElem", true, 0, 0, false, childGroup_incidentIsolInterlocked, 0x1C, (dsElementClass==null)?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup())
		};

        final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };


        // With no own properties, the merged property array is a same-order copy of the parent's,
        // of the same length.
        final PropertyDescription[] fatherProperties					= SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[]	newPropertyList						= new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		final ReferenceDescription[] fatherReferences					= SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[]	newReferenceList					= new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		final ChildGroupDescription[] fatherChildGroups					= SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[]	newChildGroupList					= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);




		// This runs only when elementTypeDescription is still null, so after a successful build
		// every instance and static caller shares this one object.
		elementTypeDescription			= elementServices.createElementTypeDescription (
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,

		Discipline.FIRE,
		ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
		"SubControlExtinguishingInterlockedElem",
		false,
		30);
	}


	private void initArrays() {
		featureArray.intProperties			= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties			= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties		= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties		= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList			= createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * Returns the static field directly; any instance has already passed the protected constructor
	 * that builds it.
	 */
	public ElementTypeDescription getElementTypeDescription	(){
		return elementTypeDescription;
	}

	/**
	 * Static entry point for code that has no instance, just as this class reads its parent's
	 * metadata through the parent's static accessor.
	 */
	public static ElementTypeDescription elementTypeDescription()	{
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[]	getSuperElements() {
		String[]	arrayToReturn		= new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Fetches the single child in slot 2 and casts it to IncidentIsolInterlockedElem.
	 */
	public IncidentIsolInterlockedElem getIncidentIsolInterlocked(){
		return (IncidentIsolInterlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentIsolInterlocked);
	}

	/**
	 * Resolves the group description for slot 2 and delegates to the inherited addChild, which
	 * supplies the return value and the declared exceptions.
	 */
	public int addToIncidentIsolInterlocked(IncidentIsolInterlockedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolInterlocked));
	}

	/**
	 * Counterpart of the add method: delegates to removeChild with the same slot-2 description.
	 */
	public int removeFromIncidentIsolInterlocked(IncidentIsolInterlockedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolInterlocked));
	}


	static Class dsElementClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class surfaces as an
	 * unchecked Error during the metadata build.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException exception){
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Adds no members of its own to SubControlExtinguishingElem.Commands.
	 */
	public interface Commands extends SubControlExtinguishingElem.Commands {
    }
}
