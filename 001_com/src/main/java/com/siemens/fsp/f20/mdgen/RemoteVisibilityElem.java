/*
 * Defines an element type that adds one configurable child group, holding VisibilityUnitPmiElem
 * entries, to what FC20Element provides. All instances share one type description. It is built
 * lazily by merging FC20Element's property, reference and child-group lists with this type's own
 * additions, which are only that child group. Every public constructor chains to the protected
 * one, which makes sure the description exists. Each then allocates the per-instance feature
 * arrays and either fills them from a map, decodes them from a buffer, or leaves them unfilled.
 * Child access uses one fixed group index, both for the stored list and for the description
 * lookup.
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

public class RemoteVisibilityElem extends FC20Element {   
	  
	/**
	 * Sizes of the per-instance arrays that initArrays allocates. They match the other element
	 * classes shown here, which also add no properties of their own.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;

  	
	/**
	 * Slot of the visibilityUnits group. The list is created with CHILD_GROUPS_COUNT (3) slots, so
	 * 2 is the last one. The same index reads the stored children and fetches the group
	 * description, so both uses must change together.
	 */
	protected static final int childGroup_visibilityUnits   = 2;
	
	

	/**
	 * getSuperElements hands out copies of this shared array, so callers cannot change it.
	 */
	private static final String[] superElements = { "RemoteVisibilityElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/**
	 * Shared by all instances and null until first needed; after that, every lookup reuses the
	 * same object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Cache for the DsElement class lookup, filled the first time createElementTypeDescription
	 * runs.
	 */
	static Class dsElementClass;
 	
  
	/**
	 * Every public constructor chains here, so the shared description exists before any instance
	 * finishes construction.
	 */
	protected RemoteVisibilityElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
	}

    /**
     * initArrays runs before setFields, so the feature arrays exist when the map's values are
     * applied.
     */
    public RemoteVisibilityElem(Map propertiesAndReferences) throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * The arrays are allocated before the buffer is decoded into the instance.
     */
    public RemoteVisibilityElem(DecodeData buffer) throws QuickletException  {
        this( dsElementInitializerObject);
        initArrays();
        decode(buffer);        
    }
    
    public RemoteVisibilityElem() throws QuickletException {
        this( dsElementInitializerObject);
        initArrays();
	}
	
	/**
	 * Puts this type's lists after FC20Element's, so inherited entries keep their positions at the
	 * front. Because the own property and reference lists are empty, those two merged arrays hold
	 * only the parent's entries.
	 */
	private static void createElementTypeDescription() {
   
		PropertyDescription[] propertyList = new PropertyDescription[] {  };

		ReferenceDescription[] referenceList = new ReferenceDescription[]{ };

 
		// The only addition is the visibilityUnits group. The DsElement class is looked up once
		// and kept in dsElementClass for later builds.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{ 
		elementServices.createChildGroupDescription("visibilityUnits", FeatureCategory.CONFIG,"VisibilityUnitPmiElem", true, 0,1024,true, 2, 11, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup())	
 		};
 
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText  };     

		// Example: if the parent has 5 properties, newPropertyList has length 5 + 0 = 5, and the
		// second arraycopy copies nothing.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences , 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
  
		// The new group is placed right after the parent's groups, at index
		// fatherChildGroups.length.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups , 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// Category UNDEFINED is what sets this type apart from the request-grant-deny types, which
		// pass RGD and RGD_MEMBER.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,"RemoteVisibilityElem",false,13);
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
	 * Never null on a constructed instance, because every constructor passes through the protected
	 * one that creates the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	
	
    /**
     * Lets code without an instance reach the description; the first call builds it.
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
	 * Returns the children stored at childGroup_visibilityUnits as a typed array.
	 */
	public VisibilityUnitPmiElem[] getVisibilityUnits() {
      	return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0],childGroup_visibilityUnits);
	}

	/**
	 * Uses the static accessor, so the description lookup works even before anything else has
	 * touched it, and passes the same index that getVisibilityUnits reads.
	 */
	public int addToVisibilityUnits(VisibilityUnitPmiElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityUnits));  
	}	  
	
	public int removeFromVisibilityUnits(VisibilityUnitPmiElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityUnits));
	}
	 
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup can sit inline in the array initializer without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


	public interface Commands extends FC20Element.Commands {
	}
}
