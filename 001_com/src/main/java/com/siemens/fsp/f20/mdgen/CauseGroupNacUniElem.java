/*
 * Defines an abstract element type that extends the cause-group element with two child groups, one
 * holding CauseIncidentNacUniBaseElem children and one holding ChannelLogInputNacElem children. A
 * single ElementTypeDescription is shared by all instances and built lazily by appending this
 * type's own lists to those of CauseGroupElem's description, so the parent's description is always
 * built first. Each public constructor chains to the protected one, which makes sure the
 * description exists, and then sizes the feature arrays before filling them from a map or a
 * decoded buffer. The typed getters and add/remove methods reach the child groups through the
 * index constants childGroup_causes and childGroup_inputs, the same ids given to the two child
 * group descriptions.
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

public abstract class CauseGroupNacUniElem extends CauseGroupElem
{

    /**
     * Lengths of the feature arrays that initArrays creates for each instance; a
     * CHILD_GROUPS_COUNT of 4 gives slots 0 to 3, which covers the highest child group index used
     * here (3).
     */
    private static final int INT_PROPERTIES_COUNT =  10;
    private static final int LONG_PROPERTIES_COUNT =  4;
    private static final int BOOLEAN_PROPERTIES_COUNT =  3;
    private static final int OBJECT_PROPERTIES_COUNT =  10;
    private static final int CHILD_GROUPS_COUNT =  4;

    /**
     * Child group indexes, used both as the id passed into each ChildGroupDescription and as the
     * slot read by toArray, so a change must keep both uses and stay below CHILD_GROUPS_COUNT.
     */
    protected static final int childGroup_causes = 2;
    protected static final int childGroup_inputs = 3;

    /**
     * Names copied out by getSuperElements, 11 in all: this type's own name first, then the rest
     * in alphabetical order.
     */
    private static final String superElements[] = 
    { 
        "CauseGroupNacUniElem" , 
        "ApplicationObjectInterface" , 
        "BACnetIntrinsicReportingInterface" , 
        "BACnetLifeSafetyInterface" , 
        "BACnetLifeSafetyZoneInterface" , 
        "BACnetStructuredViewInterface" , 
        "CauseGroupElem" , 
        "ConfigurationAppendixableInterface" , 
        "EposElement" , 
        "FC20Element" , 
        "ReferenceableInterface"
    };
    
    /**
     * Static fields are not overridden, so this one belongs to this class alone and stays null
     * until createElementTypeDescription first runs; the subclasses keep their own.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the super constructor runs first and the
     * shared description is built on the first construction only.
     */
    protected CauseGroupNacUniElem ( DsElementInitializerObject dsElementInitializerObject )
    {
        super( dsElementInitializerObject );
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }


    /**
     * Constructs a new CauseGroupNacUniElem feature with a Map.
     *
     * @exception QuickletException if initialization is failed
     */
    public CauseGroupNacUniElem ( Map propertiesAndReferences ) throws QuickletException
    {
        // initArrays runs after the chained constructor, so the arrays exist before setFields
        // fills them from the map.
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }


    
	/**
     * Constructs a new CauseGroupNacUniElem feature with a Buffer.
     *
	 * @param buffer the byte buffer
     * @exception QuickletException if initialization is failed
     */
	 public CauseGroupNacUniElem ( DecodeData buffer )
	 	throws QuickletException
	 {
		
         // The arrays are created before decode reads the buffer into them.
         this( AbstractDsElement.dsElementInitializerObject );
         initArrays();
	 	decode(buffer);
     }
     
   	/**
     * Constructs a new CauseGroupNacUniElem feature with empty values.
     *
     * @exception QuickletException if initialization is failed
     */
	 public CauseGroupNacUniElem () throws QuickletException
	 {		 
         // The new arrays hold default values only: 0, false and null, and the child group list
         // comes from createList.
         this( AbstractDsElement.dsElementInitializerObject );
         initArrays();
     }

    /**
     * Merges the parent's property, reference and child group lists with this type's additions,
     * then stores the result in the static field; only the two child groups add anything, since
     * the property and reference lists are empty.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList =
        {
        };

        ReferenceDescription[] referenceList =
        {
        };

        ChildGroupDescription childGroupList2[] = new ChildGroupDescription[2];
        // The dsElementClass expression loads DsElement by name on its first evaluation; the
        // second group at the next statement then reuses the cached Class.
        childGroupList2[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                             "causes", FeatureCategory.CONFIG, 
                                             "CauseIncidentNacUniBaseElem", true, 0 , 100 , true, childGroup_causes, 
                                              28,
                                             (dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), 
                                              
                                             AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList2[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                                             "inputs", FeatureCategory.CONFIG, 
                                             "ChannelLogInputNacElem", true, 0 , 100 , true, childGroup_inputs, 
                                              29,
                                             (dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), 
                                              
                                             AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // These two groups are appended after the parent's child groups in the merged list.
        ChildGroupDescription[] childGroupList = 
        {
          childGroupList2[0],
          childGroupList2[1]
        };

        CommandInfo[] commandInfos =
        {
          CommandPoolImpl.rqSetCustomerText
        };

        // CauseGroupElem.elementTypeDescription() builds the parent's description on demand; with
        // n parent properties and an empty own list, the new array has n + 0 entries in the
        // parent's order.
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.CauseGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        // With n parent child groups the merged array has n + 2 entries, and causes and inputs
        // take the last two places.
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.CauseGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // last argument: element type attribute flags
        elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
             Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER,
            "CauseGroupNacUniElem", false, 31);

        return;
    }

    /**
     * Inits the cached property arrays.
     */
    private void initArrays()
    {
    	// Each call replaces the inherited featureArray contents with fresh arrays of the fixed
    	// counts above.
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	
    	// create empty array for composite property values (inherited property values)
    	initDerivedPropertiesArrays();
    }

  /**
   * Returns the static field without building it; the protected constructor has already built it
   * for any instance.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static accessor that builds the description on first use; the subclasses' descriptions and
   * this class's add/remove methods go through it.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Returns a fresh copy so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

    /**
     * The zero-length typed array gives toArray the element type of the result, and
     * childGroup_causes selects the group to read.
     */
    public CauseIncidentNacUniBaseElem[] getCauses()
    {
       return (CauseIncidentNacUniBaseElem[]) 
    	featureArray.childGroupList.toArray (new CauseIncidentNacUniBaseElem[0], childGroup_causes);
    }

    public ChannelLogInputNacElem[] getInputs()
    {
       return (ChannelLogInputNacElem[]) 
    	featureArray.childGroupList.toArray (new ChannelLogInputNacElem[0], childGroup_inputs);
    }

    
    /**
     * The description for the causes group is found by the same index used for storage, and
     * addChild's int result is passed back unchanged.
     */
    public int addToCauses ( CauseIncidentNacUniBaseElem child )
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild ( child, elementTypeDescription().getChildGroupDescription (childGroup_causes) );
    }
    
    public int removeFromCauses ( CauseIncidentNacUniBaseElem child )
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild ( child, elementTypeDescription().getChildGroupDescription (childGroup_causes) );
    }
    
    public int addToInputs ( ChannelLogInputNacElem child )
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild ( child, elementTypeDescription().getChildGroupDescription (childGroup_inputs) );
    }
    
    public int removeFromInputs ( ChannelLogInputNacElem child )
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild ( child, elementTypeDescription().getChildGroupDescription (childGroup_inputs) );
    }
    

    /**
     * Commands defined by this element.
     */
    public interface Commands extends CauseGroupElem.Commands
    {

    }

    /**
     * Cached Class for DsElement, filled on first use by the expressions in
     * createElementTypeDescription.
     */
    static Class dsElementClass;

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so callers need no
     * throws clause.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    

}
