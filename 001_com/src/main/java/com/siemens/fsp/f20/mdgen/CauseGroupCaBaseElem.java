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

/** 
 * Class CauseGroupCaBaseElem.
 * 
 */
public abstract class CauseGroupCaBaseElem extends CauseGroupElem
{
    // *****************************************************************************************
    // private constants
    // *****************************************************************************************
    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Sizes the long slot array that initArrays allocates for each instance.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Sizes the boolean slot array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Sizes the Object slot array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Number of child group slots created by createList. It must stay above the highest childGroup
     * id in use, which is 3 here.
     */
    private static final int CHILD_GROUPS_COUNT = 4;


    /**
     * int-constant for child group: causes
     */
    protected static final int childGroup_causes = 2;

    /**
     * int-constant for child group: inputs
     */
    protected static final int childGroup_inputs = 3;




    /**
     * Names this element can be assigned as: its own name first, then the other names
     * alphabetically. getSuperElements hands out copies of this array, so it is never changed
     * after class load.
     */
    private static final String[] superElements =
    {
        "CauseGroupCaBaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", 
    };

    /**
     * Holds this class's own description. Subclasses declare a field of the same name, so each
     * class keeps its own description rather than sharing this one.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the class looked up by classForName. Both child groups in
     * createElementTypeDescription reuse it, so the lookup by name runs only once.
     */
    static Class dsElementClass; // used in createElementTypeDescription





    // *****************************************************************************************
    // protected deserialize constructor
    // *****************************************************************************************
    protected CauseGroupCaBaseElem( DsElementInitializerObject dsElementInitializerObject )
    {
        // The parent constructor runs first, so the parent's description is in place before this
        // class's description is built from it.
        super( dsElementInitializerObject );

        // Builds the shared description only once; every later instance reuses it.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }




    // *****************************************************************************************
    // public constructor for deserialize
    // *****************************************************************************************

    public CauseGroupCaBaseElem( Map propertiesAndReferences )
        throws QuickletException 
    {
        // Goes through the protected constructor so the type description exists before any field
        // is filled.
        this( dsElementInitializerObject );

        // The slot arrays must exist before setFields writes into them.
        initArrays();

        // Fills the freshly allocated arrays from the given map.
        setFields( propertiesAndReferences );
    }




    // *****************************************************************************************
    // constructor for java decoder
    // *****************************************************************************************
    public CauseGroupCaBaseElem( DecodeData buffer )
        throws QuickletException 
    {
        // Goes through the protected constructor so the type description exists before decoding
        // starts.
        this( dsElementInitializerObject );
        
        // decode writes into these arrays, so they must be allocated first.
        initArrays();
        
        // Reads the feature values from the buffer into the arrays allocated just above.
        decode( buffer );
    }





    /**
     * Creates an empty element. Its arrays are allocated but hold only Java default values: 0,
     * false and null.
     */
    public CauseGroupCaBaseElem()
        throws QuickletException 
    {
        // Builds the type description if it does not exist yet.
        this( dsElementInitializerObject );
        
        // No map or buffer is applied here, so every slot keeps its default value.
        initArrays();
    }






    // *****************************************************************************************
    // initialization of elementTypeDescription
    // *****************************************************************************************
    private static void createElementTypeDescription()
    {

        // This class adds no properties of its own; the merged list below is the father's list
        // unchanged.
        PropertyDescription[] propertyList = 
        {

        };

        // This class adds no references; the merged list is the father's list only.
        ReferenceDescription[] referenceList = 
        {

        };

        // Adds two child groups, each holding 0 to 100 elements. Their childGroupId values are 2
        // and 3, which are the same ids the accessors below pass to toArray and
        // getChildGroupDescription.
        ChildGroupDescription[] childGroupList = 
        {
            elementServices.createChildGroupDescription( 
              "causes",  // name
              FeatureCategory.CONFIG, // featureCategory
              "CauseIncidentFireBaseElem", //allowedElement
              true, // appendable
              0, // minNumber
              100, // maxNumber
              true, // emulator relevant
              childGroup_causes, // childGroupId
              28, // codecId
              dsElementClass != null ? dsElementClass : ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ), 
              elementServices.getFeatureCodecChildGroup()
            ),
            elementServices.createChildGroupDescription( 
              "inputs",  // name
              FeatureCategory.CONFIG, // featureCategory
              "ChannelLogInputFireElem", //allowedElement
              true, // appendable
              0, // minNumber
              100, // maxNumber
              true, // emulator relevant
              childGroup_inputs, // childGroupId
              29, // codecId
              dsElementClass != null ? dsElementClass : ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ), 
              elementServices.getFeatureCodecChildGroup()
            ),
        };

        // The element exposes only the customer-text command.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // *** Fill derived element description with all data of father description

        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList(); 
        // The father's entries are copied first and this class's entries are appended after them.
        // With an empty own list, the result is a copy of the father's list of the same length.
        PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];   
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );                                       
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );                   

        // References are merged the same way: father entries first, then this class's entries.
        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList(); 
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];   
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );                                       
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );                   

        // Child groups are merged the same way. For example, if the father has n groups, the
        // result has n + 2, with causes and inputs at the end.
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList(); 
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];   
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );                                       
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );                  


        // The description uses the merged lists. The name passed here must match the class name,
        // as it does in each class.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_GROUP_OTHER,
                
            "CauseGroupCaBaseElem",
            false,
            31 );
    }

    // *****************************************************************************************
    // init object arrays to handle properties and references
    // (invoked by the public constructors)
    // *****************************************************************************************
    private void initArrays()
    {
        // Each instance gets fresh arrays, so instances never share feature values.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

        // Runs after the base arrays are allocated; it is an inherited hook for further arrays.
        initDerivedPropertiesArrays();
    }





    // *****************************************************************************************
    /** get element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the description built in the constructor. Once any instance exists, this value
        // is not null.
        return elementTypeDescription;
    }


    /** static get element type description, created on first use
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Called as a static method when a derived description is built, so it may run before any
        // instance of this class exists.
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
        // Returns a copy so callers cannot change the shared superElements list.
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
     }




    // *****************************************************************************
    // CHILDGROUPS
    // *****************************************************************************

    /**
     * get an array containing the elements of the allChildGroupList
     * there are no access security checks!!
     * @return an array containing the 0..n elements in group <code>causes</code>
     */
    public CauseIncidentFireBaseElem[] getCauses()
    {
      // Returns the elements of child group 2 as a typed array. When the group is empty, the
      // result is an empty array, not null.
      return ((CauseIncidentFireBaseElem [])featureArray.childGroupList.toArray(new CauseIncidentFireBaseElem[0],childGroup_causes));
    }

    /**
     * get an array containing the elements of the allChildGroupList
     * there are no access security checks!!
     * @return an array containing the 0..n elements in group <code>inputs</code>
     */
    public ChannelLogInputFireElem[] getInputs()
    {
      // Returns the elements of child group 3 as a typed array. When the group is empty, the
      // result is an empty array, not null.
      return ((ChannelLogInputFireElem [])featureArray.childGroupList.toArray(new ChannelLogInputFireElem[0],childGroup_inputs));
    }





    /** method to add an element to group 'causes'
     * @param child  the element to add
     * @return the result of addChild
     */

    public int addToCauses( CauseIncidentFireBaseElem child ) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      // addChild checks the group description passed in, including its 0 to 100 limit, and may
      // throw the exceptions declared above.
      return addChild( child, this.elementTypeDescription().getChildGroupDescription( childGroup_causes ) );
    }

    /** method to remove an element from group 'causes'
     * @param child  the element to remove
     * @return the result of removeChild
     */
    public int removeFromCauses( CauseIncidentFireBaseElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      // Removes the child using the description of group 2.
      return removeChild( child, this.elementTypeDescription().getChildGroupDescription( childGroup_causes ) );
    }

    /** method to add an element to group 'inputs'
     * @param child  the element to add
     * @return the result of addChild
     */

    public int addToInputs( ChannelLogInputFireElem child ) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      // Adds the child using the description of group 3; the group holds at most 100 elements.
      return addChild( child, this.elementTypeDescription().getChildGroupDescription( childGroup_inputs ) );
    }

    /** method to remove an element from group 'inputs'
     * @param child  the element to remove
     * @return the result of removeChild
     */
    public int removeFromInputs( ChannelLogInputFireElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
      // Removes the child using the description of group 3.
      return removeChild( child, this.elementTypeDescription().getChildGroupDescription( childGroup_inputs ) );
    }




     /**
      * interface that declares all commands
      */
     public interface Commands extends CauseGroupElem.Commands
     {

     }






    // *****************************************************************
    // class lookup by name, cached in dsElementClass
    // *****************************************************************

    // helper method
    static Class classForName( String className )
    {
        try
        {
            // Loads the class with the default class loader of this class.
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            // Turns the checked exception into an Error so the static array initializers above
            // need no try block. Only the message is carried over.
            NoClassDefFoundError error = new NoClassDefFoundError( e.getMessage() );

            // A missing class stops creation of the description entirely.
            throw error;
        }
    }

}
