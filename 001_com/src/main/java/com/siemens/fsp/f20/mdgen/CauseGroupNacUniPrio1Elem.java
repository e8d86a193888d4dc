/*
 * Defines a concrete element type that adds no properties, references or child groups of its own
 * to CauseGroupNacUniElem. Its lazily built static description copies the parent's three lists
 * into new arrays and declares the same single command under its own name. Construction first runs
 * the parent constructor, which builds the parent's description, then builds this class's
 * description on first use, and finally sizes the feature arrays before applying a map or a
 * decoded buffer. The causes and inputs groups are reached through the inherited getters and
 * add/remove methods, which look up the parent's description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class CauseGroupNacUniPrio1Elem extends CauseGroupNacUniElem
{

    /**
     * Same lengths as the parent, so the four child group slots, including the inherited causes at
     * 2 and inputs at 3, still fit.
     */
    private static final int INT_PROPERTIES_COUNT =  10;
    private static final int LONG_PROPERTIES_COUNT =  4;
    private static final int BOOLEAN_PROPERTIES_COUNT =  3;
    private static final int OBJECT_PROPERTIES_COUNT =  10;
    private static final int CHILD_GROUPS_COUNT =  4;


    /**
     * Returned as a copy by getSuperElements: this type's name first, then 11 names in
     * alphabetical order, which now include CauseGroupNacUniElem.
     */
    private static final String superElements[] = 
    { 
        "CauseGroupNacUniPrio1Elem" , 
        "ApplicationObjectInterface" , 
        "BACnetIntrinsicReportingInterface" , 
        "BACnetLifeSafetyInterface" , 
        "BACnetLifeSafetyZoneInterface" , 
        "BACnetStructuredViewInterface" , 
        "CauseGroupElem" , 
        "CauseGroupNacUniElem" , 
        "ConfigurationAppendixableInterface" , 
        "EposElement" , 
        "FC20Element" , 
        "ReferenceableInterface"
    };
    
    /**
     * Separate from the parent's static field of the same name; it holds only this type's
     * description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The super call builds CauseGroupNacUniElem's description before this class's own is built
     * here.
     */
    protected CauseGroupNacUniPrio1Elem ( DsElementInitializerObject dsElementInitializerObject )
    {
        super( dsElementInitializerObject );
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }


    /**
     * Constructs a new CauseGroupNacUniPrio1Elem feature with a Map.
     *
     * @exception QuickletException if initialization is failed
     */
    public CauseGroupNacUniPrio1Elem ( Map propertiesAndReferences ) throws QuickletException
    {
        // setFields runs only after initArrays has put fresh arrays in place.
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }


    
	/**
     * Constructs a new CauseGroupNacUniPrio1Elem feature with a Buffer.
     *
	 * @param buffer the byte buffer
     * @exception QuickletException if initialization is failed
     */
	 public CauseGroupNacUniPrio1Elem ( DecodeData buffer )
	 	throws QuickletException
	 {
		
         // Arrays are created before decode fills them from the buffer.
         this( AbstractDsElement.dsElementInitializerObject );
         initArrays();
	 	decode(buffer);
     }
     
   	/**
     * Constructs a new CauseGroupNacUniPrio1Elem feature with empty values.
     *
     * @exception QuickletException if initialization is failed
     */
	 public CauseGroupNacUniPrio1Elem () throws QuickletException
	 {		 
         // Leaves all feature values at their defaults.
         this( AbstractDsElement.dsElementInitializerObject );
         initArrays();
     }

    /**
     * Every own list here is empty, so each merged array has exactly the parent's length; for
     * example, n parent properties give n entries.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList =
        {
        };

        ReferenceDescription[] referenceList =
        {
        };

        ChildGroupDescription[] childGroupList = 
        {
        };

        CommandInfo[] commandInfos =
        {
          CommandPoolImpl.rqSetCustomerText
        };

        // Calling the parent's static accessor builds the parent's description if no parent
        // instance has been created yet.
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.CauseGroupNacUniElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.CauseGroupNacUniElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        // The merged child group list is only a copy of the parent's list, so the causes and
        // inputs groups stay at their inherited places.
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.CauseGroupNacUniElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // last argument: element type attribute flags
        elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
             Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER,
            "CauseGroupNacUniPrio1Elem", false, 31);

        return;
    }

    /**
     * Inits the cached property arrays.
     */
    private void initArrays()
    {
    	// These arrays replace the ones that the parent's own initArrays would set, and this
    	// private method is not an override of it.
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	
    	// create empty array for composite property values (inherited property values)
    	initDerivedPropertiesArrays();
    }

  /**
   * Non-null for any instance, because the protected constructor has built it.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Builds on demand, so the description can be read before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * The fresh copy keeps the shared static array unchanged.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


    

    /**
     * Commands defined by this element.
     */
    public interface Commands extends CauseGroupNacUniElem.Commands
    {

    }

    
    

}
