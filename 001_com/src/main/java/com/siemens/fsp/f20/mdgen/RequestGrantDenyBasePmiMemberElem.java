/*
 * Abstract base for the members that RequestGrantDenyGroupElem lists as its children. Each member
 * owns one configurable child group of RequestGrantDenyPmiReferenceElem entries. All instances
 * share one type description, built lazily by appending that group to FC20Element's lists and
 * tagged with category RGD_MEMBER. Since the class is abstract, its public constructors run only
 * as super calls from subclasses. Each one ensures the description exists, then allocates the
 * feature arrays before it applies a map, decodes a buffer, or leaves them unfilled.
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

public abstract class RequestGrantDenyBasePmiMemberElem extends FC20Element {  

	  
	/**
	 * Same array sizes as the other element classes shown here, since no properties are added
	 * here.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;


	/**
	 * Index of the requestGrantDenyPmi group within a list of CHILD_GROUPS_COUNT (3) slots, which
	 * makes it the last slot. It serves both the stored children and the description lookup, so
	 * the two must stay in step.
	 */
	protected static final int childGroup_requestGrantDenyPmi   = 2;
	
	/**
	 * Names this type and the types it counts as. Callers only ever receive copies of this array.
	 */
	private static final String[] superElements = { "RequestGrantDenyBasePmiMemberElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/**
	 * Private to this class, so it holds the description built here and is null until the first
	 * build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class dsElementClass;

  
 	
	/**
	 * Every public constructor chains here, so no instance is finished without the shared
	 * description.
	 */
	protected RequestGrantDenyBasePmiMemberElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
	}

    /**
     * initArrays comes before setFields, so the map's values have arrays to go into.
     */
    public RequestGrantDenyBasePmiMemberElem(Map propertiesAndReferences) throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * The arrays are allocated before the buffer is decoded.
     */
    public RequestGrantDenyBasePmiMemberElem(DecodeData buffer) throws QuickletException  {
        this( dsElementInitializerObject);
        initArrays();
        decode(buffer);        
    }
    
    /**
     * Produces an instance whose arrays are allocated but not filled.
     */
    public RequestGrantDenyBasePmiMemberElem() throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
	}
	
	/**
	 * Merges the parent's lists with this type's own, parent entries first. Only the child-group
	 * array grows, by exactly one entry, because the own property and reference lists are empty.
	 */
	private static void createElementTypeDescription() { 
	    
		PropertyDescription[] propertyList = new PropertyDescription[] {  };

		ReferenceDescription[] referenceList = new ReferenceDescription[] { };
            
		// The single addition is the requestGrantDenyPmi group of RequestGrantDenyPmiReferenceElem
		// children. The DsElement class lookup is cached in dsElementClass after the first build.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{ 
		elementServices.createChildGroupDescription("requestGrantDenyPmi", FeatureCategory.CONFIG,"RequestGrantDenyPmiReferenceElem", true, 0,2,true, 2, 11, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup())	
 		};
 
		// Registers only the customer-text command.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText  };     

		// Example: with 5 parent properties, newPropertyList has length 5 + 0 = 5, and the second
		// arraycopy copies nothing.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences , 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
  
		// The new group lands after the parent's groups, at index fatherChildGroups.length.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// RGD_MEMBER marks the type as a group member. The group itself,
		// RequestGrantDenyGroupElem, uses RGD.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.RGD_MEMBER,"RequestGrantDenyBasePmiMemberElem",false,13);
	}
  
 	/**
 	 * Gives each instance fresh arrays. It must run after the protected constructor and before any
 	 * field is set or decoded.
 	 */
 	private void initArrays() {  

		  
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	  
		initDerivedPropertiesArrays();
	}

	/**
	 * Non-null on any constructed instance, because all constructors pass through the one that
	 * builds the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	
	
    /**
     * Static entry point for code that has no instance; the first call builds the description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

   
	/**
	 * Returns the stored requestGrantDenyPmi children as a typed array.
	 */
	public RequestGrantDenyPmiReferenceElem[] getRequestGrantDenyPmi() {
      	return (RequestGrantDenyPmiReferenceElem[]) featureArray.childGroupList.toArray(new RequestGrantDenyPmiReferenceElem[0],childGroup_requestGrantDenyPmi);
	}

	/**
	 * Passes addChild the description taken from the static accessor, for the same index that
	 * getRequestGrantDenyPmi reads.
	 */
	public int addToRequestGrantDenyPmi(RequestGrantDenyPmiReferenceElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyPmi));  
	}	  
	
	public int removeFromRequestGrantDenyPmi(RequestGrantDenyPmiReferenceElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyPmi));
	}
	 
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the lookup fits inline
     * in an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


	/**
	 * Adds no commands beyond FC20Element's.
	 */
	public interface Commands extends FC20Element.Commands {
	}	
}
