/*
 * Describes an extinguishing sub-control element type that adds one configuration child group on
 * top of SubControlExtinguishingElem. A single static ElementTypeDescription is built lazily by
 * appending this type's own property, reference and child-group lists to the parent's and
 * registering them with elementServices together with one command. Every public constructor first
 * runs the protected one, which makes sure that description exists, then sizes the per-instance
 * feature arrays, and then fills them from a map or a decode buffer, or leaves them empty. Typed
 * accessors read, add and remove the child held in slot 2.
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

public class SubControlExtinguishingEventMemoryTruncatedElem extends SubControlExtinguishingElem	 {

	/**
	 * initArrays allocates exactly these sizes for every instance, so any slot index at or beyond
	 * a count falls outside its array.
	 */
	private static final int INT_PROPERTIES_COUNT						= 10;
	private static final int LONG_PROPERTIES_COUNT						= 4;
	private static final int BOOLEAN_PROPERTIES_COUNT					= 3;
	private static final int OBJECT_PROPERTIES_COUNT					= 10;
	private static final int CHILD_GROUPS_COUNT							= 3;


	/**
	 * Slot of the one child group this type adds; with CHILD_GROUPS_COUNT at 3 it is the highest
	 * of slots 0 to 2, and the same index feeds the description, the getter and the add and remove
	 * calls.
	 */
	protected static final int childGroup_incidentInfoExtinguishingEventMemoryTruncated	= 2;

	/**
	 * The type's own name comes first, then the inherited names in alphabetical order.
	 */
	private static final String[] superElements						= {"SubControlExtinguishingEventMemoryTruncatedElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","SubControlExtinguishingElem"};
	/**
	 * Shared by all instances; it stays null until the first constructor call or the first
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription		= null;



	/**
	 * Every public constructor chains here, so any finished instance already has the shared
	 * description in place.
	 */
	protected SubControlExtinguishingEventMemoryTruncatedElem(final DsElementInitializerObject dsElementInitializerObject_) {
		super(dsElementInitializerObject_);
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
	}

	public SubControlExtinguishingEventMemoryTruncatedElem(final Map	propertiesAndReferences_) throws QuickletException	{
		// The arrays are allocated before setFields runs, so they exist when the map values are
		// applied.
		this(dsElementInitializerObject);
		initArrays();
		setFields (propertiesAndReferences_);
	}

	public SubControlExtinguishingEventMemoryTruncatedElem(final DecodeData buffer_) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer_);
	}

	public SubControlExtinguishingEventMemoryTruncatedElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}


    /**
     * Own entries are placed after the parent's in each merged array, so every inherited entry
     * keeps its parent index; since the own property and reference lists are empty, those merged
     * arrays hold only the parent's entries.
     */
    private static void createElementTypeDescription(){
		final PropertyDescription[]			propertyList			= new PropertyDescription[] {
		};
		final ReferenceDescription[]		referenceList			= new ReferenceDescription[] {
		};		
		// The Class argument is looked up once through classForName and cached in dsElementClass;
		// later builds reuse the cached value.
		final ChildGroupDescription[] 		childGroupList			= new ChildGroupDescription[] {
			elementServices.createChildGroupDescription("incidentInfoExtinguishingEventMemoryTruncated", FeatureCategory.CONFIG, "IncidentInfoExtinguishingEventMemoryTruncatedElem", true, 0, 0, false, childGroup_incidentInfoExtinguishingEventMemoryTruncated, 0x1C, (dsElementClass==null)?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup())
		};

        final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText
        };


        // Example: if the parent lists 5 properties and this type adds none, newPropertyList has
        // length 5 and holds the parent's entries in the same order.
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




		// The static field is assigned only at the end, so if any earlier step throws it stays
		// null and the next call repeats the whole build.
		elementTypeDescription			= elementServices.createElementTypeDescription (
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,

		Discipline.FIRE,
		ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
		"SubControlExtinguishingEventMemoryTruncatedElem",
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


	public ElementTypeDescription getElementTypeDescription	(){
		return elementTypeDescription;
	}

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
	 * Returns the single child stored in slot 2, cast to the group's element type; a child of
	 * another type there would make the cast throw ClassCastException.
	 */
	public IncidentInfoExtinguishingEventMemoryTruncatedElem getIncidentInfoExtinguishingEventMemoryTruncated(){
		return (IncidentInfoExtinguishingEventMemoryTruncatedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoExtinguishingEventMemoryTruncated);
	}

	public int addToIncidentInfoExtinguishingEventMemoryTruncated(IncidentInfoExtinguishingEventMemoryTruncatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoExtinguishingEventMemoryTruncated));
	}

	public int removeFromIncidentInfoExtinguishingEventMemoryTruncated(IncidentInfoExtinguishingEventMemoryTruncatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoExtinguishingEventMemoryTruncated));
	}


	static Class dsElementClass;
	/**
	 * Rethrows the checked ClassNotFoundException as the unchecked NoClassDefFoundError, so the
	 * lookup can run inside the array initializer of a method that declares no checked exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException exception){
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	public interface Commands extends SubControlExtinguishingElem.Commands {
    }
}
