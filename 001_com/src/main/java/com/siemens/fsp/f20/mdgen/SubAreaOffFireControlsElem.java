/*
 * Describes a fire-discipline sub-area element type and gives typed access to its one extra
 * feature, a child group of IncidentIsolFireRelatedAreaFireControlElem children. A single static
 * ElementTypeDescription is built lazily from SubAreaElem's description, with this type's own
 * empty property and reference lists and its one child group appended, plus three command infos.
 * Every public constructor chains to the protected one, which makes sure that description exists.
 * Each then sizes the per-instance feature arrays and may fill them from a map or a decode buffer.
 * The add and remove methods look up the group's description by index and delegate to the
 * inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SubAreaOffFireControlsElem
	extends SubAreaElem
{
	
	/**
	 * Slot counts for the per-instance featureArray storage allocated in initArrays; the child
	 * group count of 3 leaves room for index 2, the one group this type adds.
	 */
	private static final int INT_PROPERTIES_COUNT                 =	10;
	private static final int LONG_PROPERTIES_COUNT                =	4;
	private static final int BOOLEAN_PROPERTIES_COUNT             =	3;
	private static final int OBJECT_PROPERTIES_COUNT              =	10;
	private static final int CHILD_GROUPS_COUNT                   =	3;
	/**
	 * Index of the incidentFireControlsOff group. It is used when the group's description is
	 * created and again when the getter, add and remove methods look it up.
	 */
	protected static final int childGroup_incidentFireControlsOff = 2;

	/**
	 * Names returned by getSuperElements: this type's own name first, then the rest in
	 * alphabetical order.
	 */
	private static final String[] superElements = {
		"SubAreaOffFireControlsElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"SubAreaElem"
	};
	/**
	 * Shared by all instances, and null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected
	SubAreaOffFireControlsElem(final DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// Every constructor path passes through here, so no instance exists before the static
		// description is built. That is why getElementTypeDescription can return the field without
		// a null check.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	public
	SubAreaOffFireControlsElem(final Map propertiesAndReferences)
		throws QuickletException
	{
		// Chaining through the protected constructor builds the type description before any arrays
		// are created.
		this(AbstractDsElement.dsElementInitializerObject);
		
		// Arrays are allocated before setFields, so it works on storage sized by this type's
		// counts.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public
	SubAreaOffFireControlsElem(final DecodeData buffer)
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		// decode, like setFields, runs only after initArrays has given featureArray its sized
		// arrays.
		decode(buffer);
	}
	
	public
	SubAreaOffFireControlsElem()
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	
	private
	static void createElementTypeDescription()
	{
        // This type declares no properties or references of its own, so the merged property and
        // reference lists below hold exactly the parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // dsElementClass is loaded by name on first use and then cached in the static field; the
        // other literal arguments are passed through unchanged.
        childGroupList[0] = AbstractDsElement.elementServices
            .createChildGroupDescription(
                "incidentFireControlsOff", 
                FeatureCategory.CONFIG, 
                "IncidentIsolFireRelatedAreaFireControlElem", 
            	true, 
                0, 
                0, 
                false, 
                childGroup_incidentFireControlsOff, 
                28, 
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, 
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

	    // Only these three commands are passed to the description; unlike the feature lists, they
	    // are not merged with the parent's here.
	    CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqFireCtrlsPmiOff, 
			CommandPoolImpl.rqFireCtrlsPmiOn, 
			CommandPoolImpl.rqSetCustomerText, 
		};

        // Each merged list keeps the parent's entries first and appends this type's. With n parent
        // child groups, for example, the new list has n + 1 entries and incidentFireControlsOff
        // sits at position n.
        PropertyDescription[] fatherProperties = 
            com.siemens.fsp.f20.mdgen.SubAreaElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = 
            new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = 
            com.siemens.fsp.f20.mdgen.SubAreaElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = 
            com.siemens.fsp.f20.mdgen.SubAreaElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The result goes into the shared static field, so later calls to elementTypeDescription
        // return it without rebuilding.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
       			commandInfos,
            	Discipline.FIRE, 
                ElementCategory.BACNET_SUB_AREA,
 				"SubAreaOffFireControlsElem", 
				false, 
				30);
 	}
	
	/**
	 * Must run after the chained constructor and before any feature is set or decoded; it replaces
	 * whatever arrays featureArray held before.
	 */
	private
	void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Called last, once all five arrays above are in place.
		initDerivedPropertiesArrays();
	}
        

	public
	ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
				
	/**
	 * Static lazy accessor that works without an instance; the add and remove methods use it
	 * rather than reading the field directly.
	 */
	public
	static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;				
	}
		
	public
	String[] getSuperElements()
	{
		// Returns a fresh copy, so a caller that changes the array cannot alter the shared static
		// list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	
	/**
	 * Accessor for the child group named incidentFireControlsOff.
	 * 
	 * @return IncidentIsolFireRelatedAreaFireControlElem
	 */
	public
	IncidentIsolFireRelatedAreaFireControlElem getIncidentFireControlsOff()
	{
		// The cast throws ClassCastException if the stored child is of another type.
		return (IncidentIsolFireRelatedAreaFireControlElem)featureArray.childGroupList
            .getSingle(childGroup_incidentFireControlsOff);
	}

	/**
	 * Adds a child to the incidentFireControlsOff child group.
	 */
	public
	int addToIncidentFireControlsOff(final IncidentIsolFireRelatedAreaFireControlElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Returns whatever addChild returns; the group is identified by its description, fetched
		// by index through the lazy accessor.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFireControlsOff));
	}

	/**
	 * Removes a child from the incidentFireControlsOff child group.
	 */
	public
	int removeFromIncidentFireControlsOff(final IncidentIsolFireRelatedAreaFireControlElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Mirrors the add method, passing the same group description to removeChild.
		return removeChild(child, 
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentFireControlsOff));
	}
	
	/** Cached DsElement class used in the child group descriptions. */
	static Class dsElementClass;
	
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error that carries only
	 * the message. This lets it be called inside an argument expression in
	 * createElementTypeDescription without a try block.
	 */
	static
	Class classForName(final String className)
	{
		try
	    {
	      return Class.forName(className);
	    }
	    catch (final ClassNotFoundException e)
	    {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	}
	
	/** Commands related to this Element Type. */
	public interface Commands
		extends SubAreaElem.Commands
	{
		/**
		 * Aliases of the shared Command constants; because the interface extends
		 * SubAreaElem.Commands, the parent's constants are reachable through it too.
		 */
		Command RQFIRECTRLSPMIOFF = Command.RQFIRECTRLSPMIOFF;
		Command RQFIRECTRLSPMION = Command.RQFIRECTRLSPMION;
	}
	
}
