/*
 * Defines an abstract fire-discipline cause-group type between CauseGroupCaBaseElem and its
 * concrete subclasses. It declares no properties, references or child groups, so its lazily built
 * static description merges to a copy of CauseGroupCaBaseElem's lists under its own name. Subclass
 * constructors chain into the protected constructor here, which builds this description after the
 * parent's. The public constructors allocate fresh feature arrays and then apply a property map or
 * decode buffer when one is given. getSuperElements reports a fixed name list that subclasses
 * extend with their own name.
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

/** 
 * Class CauseGroupCaILEDElem.
 * 
 */
public abstract class CauseGroupCaILEDElem extends CauseGroupCaBaseElem
{
    // *****************************************************************************************
    // private constants
    // *****************************************************************************************
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Four slots cover the inherited group ids 2 (causes) and 3 (inputs).
     */
    private static final int CHILD_GROUPS_COUNT = 4;





    /**
     * 12 names: own name first, then ancestors and interfaces alphabetically, CauseGroupCaBaseElem
     * included.
     */
    private static final String[] superElements =
    {
        "CauseGroupCaILEDElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupCaBaseElem", "CauseGroupElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", 
    };

    /**
     * Separate from the parent's field of the same name; stays null until the first constructor or
     * elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;





    // *****************************************************************************************
    // protected deserialize constructor
    // *****************************************************************************************
    protected CauseGroupCaILEDElem( DsElementInitializerObject dsElementInitializerObject )
    {
        // Runs the parent chain first, so CauseGroupCaBaseElem's description is built before this
        // one.
        super( dsElementInitializerObject );

        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }




    // *****************************************************************************************
    // public constructor for deserialize
    // *****************************************************************************************

    public CauseGroupCaILEDElem( Map propertiesAndReferences )
        throws QuickletException 
    {
        // Must pass a static field, as Java allows no instance field in an explicit constructor
        // call.
        this( dsElementInitializerObject );

        // Allocated before setFields, so values are applied to arrays sized by this class's
        // counts.
        initArrays();

        // Fills the arrays just allocated from the given map.
        setFields( propertiesAndReferences );
    }




    // *****************************************************************************************
    // constructor for java decoder
    // *****************************************************************************************
    public CauseGroupCaILEDElem( DecodeData buffer )
        throws QuickletException 
    {
        this( dsElementInitializerObject );
        
        initArrays();
        
        // Decoding also runs only after the arrays exist.
        decode( buffer );
    }





    /**
     * Yields an element with every feature slot at its Java default.
     */
    public CauseGroupCaILEDElem()
        throws QuickletException 
    {
        this( dsElementInitializerObject );
        
        initArrays();
    }






    // *****************************************************************************************
    // initialization of elementTypeDescription
    // *****************************************************************************************
    private static void createElementTypeDescription()
    {

        // Empty, like the reference and child-group lists, so the merge adds nothing.
        PropertyDescription[] propertyList = 
        {

        };

        ReferenceDescription[] referenceList = 
        {

        };

        ChildGroupDescription[] childGroupList = 
        {

        };

        // Declares only the customer-text command.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // *** Fill derived element description with all data of father description

        PropertyDescription[] fatherProperties = CauseGroupCaBaseElem.elementTypeDescription().getPropertyList(); 
        // Size is the parent's count plus zero, so the result mirrors CauseGroupCaBaseElem's
        // properties entry for entry.
        PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];   
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );                                       
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );                   

        ReferenceDescription[] fatherReferences = CauseGroupCaBaseElem.elementTypeDescription().getReferenceList(); 
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];   
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );                                       
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );                   

        // Keeps causes and inputs from CauseGroupCaBaseElem at their parent positions.
        ChildGroupDescription[] fatherChildGroups = CauseGroupCaBaseElem.elementTypeDescription().getChildGroupList(); 
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];   
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );                                       
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );                  


        // Registered under this class's name with the parent's discipline and category.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_GROUP_OTHER,
                
            "CauseGroupCaILEDElem",
            false,
            31 );
    }

    // *****************************************************************************************
    // init object arrays to handle properties and references
    // (invoked by the public constructors)
    // *****************************************************************************************
    private void initArrays()
    {
        // Replaces any arrays set earlier in the constructor chain with ones sized by this class's
        // counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Four slots, matching the inherited group ids up to 3.
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

        // Runs after the five base arrays are in place.
        initDerivedPropertiesArrays();
    }





    // *****************************************************************************************
    /** get element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // On a constructed instance this is set, because every constructor goes through the
        // protected one.
        return elementTypeDescription;
    }


    /** static get element type description, created on first use
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Subclasses call this while building their own descriptions, so it must work before any
        // instance exists.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }



    /**
     * get names of all assignable super elements
     **/
     public String[] getSuperElements()
     {
        // no reflection needed, a copy of the fixed list is returned

        String[] arrayToReturn = new String[ superElements.length ];
        // Returns a copy, leaving the static list unchanged whatever the caller does with the
        // result.
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
     }




     /**
      * interface that declares all commands
      */
     public interface Commands extends CauseGroupCaBaseElem.Commands
     {

     }

}
