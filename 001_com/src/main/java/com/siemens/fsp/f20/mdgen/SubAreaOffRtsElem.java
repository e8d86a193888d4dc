/*
 * Describes a fire-discipline sub-area element type whose only addition to SubAreaElem is one
 * child group, incidentRtOff, holding IncidentIsolPartialAreaRtElem children. On first need, a
 * static ElementTypeDescription is assembled by appending this type's empty property and reference
 * lists and its single group to the parent description's lists, together with its own three
 * command infos. Each public constructor first chains to the protected one, which guarantees that
 * description exists. It then allocates the per-instance feature arrays and optionally fills them
 * from a map or a decode buffer. Typed accessors read the group and route additions and removals
 * through the inherited addChild and removeChild.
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

public class SubAreaOffRtsElem
	extends SubAreaElem
{
	
	/**
	 * Array sizes used by initArrays for every instance; a child group count of 3 is enough for
	 * index 2, the group declared here.
	 */
	private static final int INT_PROPERTIES_COUNT        =	10;
	private static final int LONG_PROPERTIES_COUNT       =	4;
	private static final int BOOLEAN_PROPERTIES_COUNT    =	3;
	private static final int OBJECT_PROPERTIES_COUNT     =	10;
	private static final int CHILD_GROUPS_COUNT          =	3;
	/**
	 * Position of the incidentRtOff group, shared by its description and by the getter, add and
	 * remove methods.
	 */
	protected static final int childGroup_incidentRtOff  = 2;

	/**
	 * Returned only as a copy by getSuperElements; it holds this type's name followed by the other
	 * names in alphabetical order.
	 */
	private static final String[] superElements = {
		"SubAreaOffRtsElem",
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
	 * One description for the whole type, left null until first built.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected
	SubAreaOffRtsElem(final DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// All public constructors reach this check, so getElementTypeDescription never sees the
		// field still null on a constructed instance.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	public
	SubAreaOffRtsElem(final Map propertiesAndReferences)
		throws QuickletException
	{
		// Builds the type description, if needed, before this instance's arrays exist.
		this(AbstractDsElement.dsElementInitializerObject);
		
		// setFields needs the arrays in place, so they are created first.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public
	SubAreaOffRtsElem(final DecodeData buffer)
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
		// decode is called only after initArrays, so it sees storage sized by this type's counts.
		decode(buffer);
	}
	
	public
	SubAreaOffRtsElem()
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		
		initArrays();
	}
	
	private
	static void createElementTypeDescription()
	{
        // No own properties or references, so the merged property and reference lists equal the
        // parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The DsElement class is resolved once and cached in dsElementClass; the other literal
        // arguments are handed over as they are.
        childGroupList[0] = AbstractDsElement.elementServices
            .createChildGroupDescription(
                "incidentRtOff", 
                FeatureCategory.CONFIG, 
                "IncidentIsolPartialAreaRtElem", 
            	true, 
                0, 
                0, 
                false, 
                childGroup_incidentRtOff, 
                28, 
                (dsElementClass == null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, 
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

	    // These three commands, and only these, go into the description; the parent's commands are
	    // not merged here.
	    CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqPmiRtOff, 
			CommandPoolImpl.rqPmiRtOn, 
			CommandPoolImpl.rqSetCustomerText, 
		};

        // Parent entries come first and this type's are appended. For example, if SubAreaElem has
        // n child groups, the new list has n + 1 and incidentRtOff is at position n.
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

        // Stored in the static field, so this assembly happens again only while the field is still
        // null.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
       			commandInfos,
            	Discipline.FIRE, 
                ElementCategory.BACNET_SUB_AREA,
 				"SubAreaOffRtsElem", 
				false, 
				30);
 	}
	
	/**
	 * Runs after the chained constructor and before setFields or decode, replacing any arrays
	 * featureArray already held.
	 */
	private
	void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Called once the five arrays above exist.
		initDerivedPropertiesArrays();
	}
        

	public
	ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
				
	/**
	 * Works without an instance and builds the description on demand; the add and remove methods
	 * go through it.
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
		// A copy is handed out so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	
	/**
	 * Accessor for the child group named incidentRtOff.
	 * 
	 * @return IncidentIsolPartialAreaRtElem
	 */
	public
	IncidentIsolPartialAreaRtElem getIncidentRtOff()
	{
		// Throws ClassCastException if the child stored at this index is not an
		// IncidentIsolPartialAreaRtElem.
		return (IncidentIsolPartialAreaRtElem)featureArray.childGroupList.getSingle(childGroup_incidentRtOff);
	}

	/**
	 * Adds a child to the incidentRtOff child group.
	 */
	public
	int addToIncidentRtOff(final IncidentIsolPartialAreaRtElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// The group is passed as its description, looked up by index; the int result is whatever
		// addChild returns.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRtOff));
	}

	/**
	 * Removes a child from the incidentRtOff child group.
	 */
	public
	int removeFromIncidentRtOff(final IncidentIsolPartialAreaRtElem child)
		throws ClassCastException, 
		IllegalArgumentException,
		NotInConfigurationModeException
	{
		// Same lookup as the add method, delegated to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRtOff));
	}
	
	/** Cached DsElement class used in the child group descriptions. */
	static Class dsElementClass;
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that carries
	 * only the message, so the call fits inside an expression with no try block.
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
		 * Aliases for the shared Command constants; the parent's constants are also reachable
		 * through this interface because it extends SubAreaElem.Commands.
		 */
		Command RQPMIRTOFF = Command.RQPMIRTOFF;
		Command RQPMIRTON = Command.RQPMIRTON;
	}
	
}
