/*
 * Defines the request-grant-deny group element, which holds members of type
 * RequestGrantDenyBasePmiMemberElem in one configurable child group. Those members in turn hold
 * PMI reference children. All instances share one type description, built lazily by appending that
 * group to FC20Element's lists and tagged with category RGD. Every public constructor chains to
 * the protected one, which ensures the description exists. Each then allocates the feature arrays
 * before applying a map, decoding a buffer, or leaving them unfilled.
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

public class RequestGrantDenyGroupElem extends FC20Element {   
	  
	/**
	 * Same sizes as the other element classes shown here, which also add no properties of their
	 * own.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;

  	
	/**
	 * Slot of the member group in a list of CHILD_GROUPS_COUNT (3) slots, so it is the last one.
	 * It serves both the stored children and the description lookup, so the two must change
	 * together.
	 */
	protected static final int childGroup_requestGrantDenyPmiMember   = 2;

	/**
	 * Names this type and the types it counts as. getSuperElements returns copies, so callers
	 * cannot change this array.
	 */
	private static final String[] superElements = { "RequestGrantDenyGroupElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/**
	 * Null until the first build, then shared by every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class dsElementClass;
 	
  
	/**
	 * All public constructors chain here, so the shared description exists before any instance
	 * finishes construction.
	 */
	protected RequestGrantDenyGroupElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
	}

    /**
     * initArrays comes before setFields, so the map's values have arrays to go into.
     */
    public RequestGrantDenyGroupElem(Map propertiesAndReferences) throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * The arrays are allocated before the buffer is decoded.
     */
    public RequestGrantDenyGroupElem(DecodeData buffer) throws QuickletException  {
        this( dsElementInitializerObject);
        initArrays();
        decode(buffer);        
    }
    
    public RequestGrantDenyGroupElem() throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
	}
	
	/**
	 * Puts this type's lists after FC20Element's, so inherited entries keep their positions. Only
	 * the child-group array grows, by one entry.
	 */
	private static void createElementTypeDescription() {
   
		PropertyDescription[] propertyList = new PropertyDescription[] {  };

		ReferenceDescription[] referenceList = new ReferenceDescription[]{ };

 
		// The one addition is the requestGrantDenyPmiMember group. Its declared element type is
		// the abstract member base, so any concrete subclass can be held there.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{ 
		elementServices.createChildGroupDescription("requestGrantDenyPmiMember", FeatureCategory.CONFIG,"RequestGrantDenyBasePmiMemberElem", true, 0,1000,true, 2, 11, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup())	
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
  
		// The member group is placed at index fatherChildGroups.length, right after the parent's
		// groups.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// RGD marks this as the group type, distinct from its members, which use RGD_MEMBER.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.RGD,"RequestGrantDenyGroupElem",false,13);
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
	 * Non-null on any constructed instance, because the protected constructor always runs first.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	
	
    /**
     * Static access for code without an instance; the first call builds the description.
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
	 * Returns the stored members as RequestGrantDenyBasePmiMemberElem, whatever their concrete
	 * subclass.
	 */
	public RequestGrantDenyBasePmiMemberElem[] getRequestGrantDenyPmiMember() {
      	return (RequestGrantDenyBasePmiMemberElem[]) featureArray.childGroupList.toArray(new RequestGrantDenyBasePmiMemberElem[0],childGroup_requestGrantDenyPmiMember);
	}

	/**
	 * Passes addChild the member group's description, for the same index that
	 * getRequestGrantDenyPmiMember reads.
	 */
	public int addToRequestGrantDenyPmiMember(RequestGrantDenyBasePmiMemberElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyPmiMember));  
	}	  
	
	public int removeFromRequestGrantDenyPmiMember(RequestGrantDenyBasePmiMemberElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_requestGrantDenyPmiMember));	  
	}
	 
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the lookup can be used
     * inline.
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
