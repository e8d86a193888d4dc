/*
 * Describes a fire-discipline sub-area element type that adds two child groups to SubAreaElem.
 * incidentSoundersDeactivated holds IncidentIsolPartialAreaSounderDeactivatedElem children, and
 * incidentSoundersOff holds IncidentIsolSounderRelatedAreaSounderOffElem children. A static
 * ElementTypeDescription is built lazily by appending this type's empty property and reference
 * lists and both groups to the parent description's lists, with three command infos of its own.
 * Every public constructor chains to the protected one, which guarantees that description exists,
 * then sizes the instance's feature arrays and may fill them from a map or a decode buffer. A
 * getter, an add and a remove method per group each reach their group through its fixed index.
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

public class SubAreaOffSoundersElem
	extends SubAreaElem
{
	
	/**
	 * Per-instance array sizes used by initArrays; the child group count of 4 covers indices 2 and
	 * 3, the two groups declared here.
	 */
	private static final int INT_PROPERTIES_COUNT                 =	10;
	private static final int LONG_PROPERTIES_COUNT                =	4;
	private static final int BOOLEAN_PROPERTIES_COUNT             =	3;
	private static final int OBJECT_PROPERTIES_COUNT              =	10;
	private static final int CHILD_GROUPS_COUNT                   =	4;
	/**
	 * Index of incidentSoundersDeactivated, used when its description is built and by its getter,
	 * add and remove methods.
	 */
	protected static final int childGroup_incidentSoundersDeactivated = 2;
	/**
	 * Index of incidentSoundersOff; it must stay distinct from the one above, or both groups'
	 * methods would reach the same slot.
	 */
	protected static final int childGroup_incidentSoundersOff = 3;

	/**
	 * This type's own name first, then the other names in alphabetical order; callers get only a
	 * copy through getSuperElements.
	 */
	private static final String[] superElements = {
		"SubAreaOffSoundersElem",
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
	 * Single description shared by every instance, null until first built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected
	SubAreaOffSoundersElem(final DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// Every constructor path reaches this check, so a constructed instance always finds the
		// static field set, and getElementTypeDescription needs no null check.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	public
	SubAreaOffSoundersElem(final Map propertiesAndReferences)
		throws QuickletException
	{
		// The chained constructor builds the type description before any per-instance storage
		// exists.
		this(AbstractDsElement.dsElementInitializerObject);
		
		// The arrays must exist before setFields, so they are allocated first.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public
	SubAreaOffSoundersElem(final DecodeData buffer)
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		// decode follows initArrays for the same reason, so it works on storage sized by this
		// type's counts.
		decode(buffer);
	}
	
	public
	SubAreaOffSoundersElem()
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		// Leaves the primitive slots at Java defaults: zero and false, and null for objects.
		initArrays();
	}
	
	private
	static void createElementTypeDescription()
	{
        // Neither properties nor references are added here, so the merged property and reference
        // lists hold only the parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // The first group is placed at index 0 of this local array but registers its own index
        // constant, 2. The local position only decides the order in which it is appended to the
        // parent's groups.
        childGroupList[0] = AbstractDsElement.elementServices
            .createChildGroupDescription(
                "incidentSoundersDeactivated", 
                FeatureCategory.CONFIG, 
                "IncidentIsolPartialAreaSounderDeactivatedElem", 
            	true, 
                0, 
                0, 
                false, 
                childGroup_incidentSoundersDeactivated, 
                28, 
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The second group's description reuses the class cached while the first was built, since
        // dsElementClass is no longer null by then.
        childGroupList[1] = AbstractDsElement.elementServices
            .createChildGroupDescription(
                "incidentSoundersOff", 
                FeatureCategory.CONFIG, 
                "IncidentIsolSounderRelatedAreaSounderOffElem", 
            	true, 
                0, 
                0, 
                false, 
                childGroup_incidentSoundersOff, 
                29, 
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, 
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

	    // Only these three commands are given to the description; the parent's commands are not
	    // merged in here.
	    CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqSetCustomerText, 
			CommandPoolImpl.rqSoundersPmiOff, 
			CommandPoolImpl.rqSoundersPmiOn, 
		};

        // Parent entries come first and this type's are appended in local order. For example, with
        // n parent child groups the merged list has n + 2 entries, incidentSoundersDeactivated at
        // position n and incidentSoundersOff at position n + 1.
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

        // Saved in the shared static field, so it is not rebuilt while the field is set.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
       			commandInfos,
            	Discipline.FIRE, 
                ElementCategory.BACNET_SUB_AREA,
 				"SubAreaOffSoundersElem", 
				false, 
				31);
 	}
	
	/**
	 * Runs after the chained constructor and before setFields or decode, replacing any arrays
	 * featureArray held before.
	 */
	private
	void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Called only after all five arrays above are in place.
		initDerivedPropertiesArrays();
	}
        

	public
	ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
				
	/**
	 * Static and lazy, so it works before any instance exists; the add and remove methods use it
	 * instead of reading the field.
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
		// A fresh copy is returned so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	
	/**
	 * Accessor for the child group named incidentSoundersDeactivated.
	 * 
	 * @return IncidentIsolPartialAreaSounderDeactivatedElem
	 */
	public
	IncidentIsolPartialAreaSounderDeactivatedElem getIncidentSoundersDeactivated()
	{
		// The cast throws ClassCastException if the child stored at index 2 is of another type.
		return 
            (IncidentIsolPartialAreaSounderDeactivatedElem)featureArray.childGroupList.getSingle(
	            childGroup_incidentSoundersDeactivated);
	}

	
	/**
	 * Accessor for the child group named incidentSoundersOff.
	 * 
	 * @return IncidentIsolSounderRelatedAreaSounderOffElem
	 */
	public
	IncidentIsolSounderRelatedAreaSounderOffElem getIncidentSoundersOff()
	{
		// Reads slot 3; the cast fails in the same way if the stored child is not an
		// IncidentIsolSounderRelatedAreaSounderOffElem.
		return (IncidentIsolSounderRelatedAreaSounderOffElem)featureArray.childGroupList
            .getSingle(childGroup_incidentSoundersOff);
	}

	/**
	 * Adds a child to the incidentSoundersDeactivated child group.
	 */
	public
	int addToIncidentSoundersDeactivated(final IncidentIsolPartialAreaSounderDeactivatedElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// The target group is given as its description, looked up by index through the lazy
		// accessor; the int result is whatever addChild returns.
		return addChild(child, 
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersDeactivated));
	}

	/**
	 * Removes a child from the incidentSoundersDeactivated child group.
	 */
	public
	int removeFromIncidentSoundersDeactivated(final IncidentIsolPartialAreaSounderDeactivatedElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Uses the same group description as the add method, delegated to removeChild.
		return removeChild(child, 
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersDeactivated));
	}
	
	/**
	 * Adds a child to the incidentSoundersOff child group.
	 */
	public
	int addToIncidentSoundersOff(final IncidentIsolSounderRelatedAreaSounderOffElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Same pattern as the other add method, but keyed by childGroup_incidentSoundersOff.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersOff));
	}

	/**
	 * Removes a child from the incidentSoundersOff child group.
	 */
	public
	int removeFromIncidentSoundersOff(final IncidentIsolSounderRelatedAreaSounderOffElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Mirrors addToIncidentSoundersOff, passing the matching description to removeChild.
		return removeChild(child, 
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersOff));
	}
	
	/** Cached DsElement class used in the child group descriptions. */
	static Class dsElementClass;
	
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error with only the
	 * message kept, so both argument expressions in createElementTypeDescription can call it
	 * without a try block.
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
		 * Aliases of the shared Command constants; extending SubAreaElem.Commands makes the
		 * parent's constants available through this interface as well.
		 */
		Command RQSOUNDERSPMIOFF = Command.RQSOUNDERSPMIOFF;
		Command RQSOUNDERSPMION = Command.RQSOUNDERSPMION;
	}
	
}
