package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Eine Ebene im Menü- bzw. Untermenübaum mit ihren Menüeinträgen.
 */
public class MenuLevelElem
    extends MenuElem

{

//-----------------------------------------------------------------------------------------------------------------
// Private Members

// property and child group counters
    private static final int    INT_PROPERTIES_COUNT    = 4;                  // see super class MenuElem
    /**
     * No new long property; the count matches MenuElem.
     */
    private static final int    LONG_PROPERTIES_COUNT   = 1;                  // see super class MenuElem
    /**
     * Raised from 6 to 7 so index 6 (OBJECT_menuLevelName) exists.
     */
    private static final int    OBJECT_PROPERTIES_COUNT = 7;                  // see super class MenuElem
    /**
     * Raised from 2 to 3 so index 2 (childGroup_menuItems) exists.
     */
    private static final int    CHILD_GROUPS_COUNT      = 3;                  // see super class MenuElem

// feature array indices
    protected static final int OBJECT_menuLevelName = 6;
    /**
     * Child group index 2 follows the two groups allocated by MenuElem.
     */
    protected static final int childGroup_menuItems = 2;

    /**
     * Same ancestor list as MenuElem, with MenuElem added and this type's name first.
     */
    private static final String[] superElements =
        { "MenuLevelElem",
          "ApplicationObjectInterface",
          "ConfigurationAppendixableInterface",
          "EposElement",
          "FC20Element",
          "MenuElem",
          "ReferenceableInterface" };

// static data
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects are cached on first lookup through classForName; the caching is
     * unsynchronized, and a repeated lookup returns the same class.
     */
    static Class menuLevelEnumClass;
    static Class dsElementClass;

    /** Konstruktor, der ein default-konstruiertes Objekt liefert. */
    protected MenuLevelElem( DsElementInitializerObject dsElementInitializerObject )
    {
        super(dsElementInitializerObject);

        // MenuElem's constructor runs first and builds its own static description, which this
        // method reads as the parent part.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }

    /** Konstruktor über die mitgegebene Menge an Eigenschaften und Referenzen. Diese werden durch den Konstruktor gesetzt. */
    public MenuLevelElem( Map propertiesAndReferences )
        throws QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject );

        // Replaces the smaller arrays that a MenuElem-level allocation would give, so slot 6 and
        // child group 2 exist before setFields.
        initArrays();

        setFields( propertiesAndReferences );
    }

    /** Konstruktor, der einen Puffer mit einem Objekt im Binärformat als Eingang hat. */
    public MenuLevelElem( DecodeData buffer )
        throws QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();

        decode( buffer );
    }

    /** Default-Konstruktor. */
    public MenuLevelElem()
        throws QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();
    }

//----------------------------------------------------------------------------------------------------------------
// Private maintenance methods

    private static void createElementTypeDescription()
    {
        // One new enum property and one new child group; the reference list adds nothing.
        PropertyDescription[] propertyList = new PropertyDescription[] { null };

        ReferenceDescription[] referenceList = new ReferenceDescription[] {  };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { null };

        try
        {
            // menuLevelName is held in objectProperties[6], with property number 10 and default
            // MenuLevelEnum.UNDEFINED.
            propertyList[ 0 ] =
                AbstractDsElement.elementServices.createPropertyDescription("menuLevelName" ,
                    ElementPropertyType.ENUM ,
                    FeatureCategory.CONFIG ,
                    false,
                    false,
                    1,
                    1 ,
                    false,
                    OBJECT_menuLevelName ,
                    10 ,
                    menuLevelEnumClass != null ? menuLevelEnumClass:(menuLevelEnumClass = classForName( "com.siemens.fsp.f20.mdgen.MenuLevelEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum() ,
                    MenuLevelEnum.UNDEFINED);

        }
        catch ( RuntimeException e )
        {
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                            new String[] { "MenuLevelElem" },
                                                            e );
            AbstractDsElement.log.logp( Level.ERROR, "MenuLevelElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }

        // menuItems accepts MenuElem children, with the numeric bounds 0 and 8 passed to the
        // framework. This call sits outside the try block, so a failure here propagates without
        // the log entry.
        childGroupList[ 0 ] =
            AbstractDsElement.elementServices.createChildGroupDescription( "menuItems" ,
                FeatureCategory.CONFIG ,
                "MenuElem" ,
                    true,
                    0,
                8,
            true,
                childGroup_menuItems ,
                13 ,
                dsElementClass != null ? dsElementClass:(dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());


        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        // The parent description is built on demand, so the order is guaranteed even when no
        // MenuElem has been constructed yet.
        PropertyDescription []  fatherProperties = MenuElem.elementTypeDescription().getPropertyList();

        PropertyDescription [] newPropertyList =
        new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        ReferenceDescription []  fatherReferences = MenuElem.elementTypeDescription().getReferenceList();

        ReferenceDescription [] newReferenceList =
        new ReferenceDescription[ fatherReferences.length + referenceList.length ];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

        ChildGroupDescription []  fatherChildGroups = MenuElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription [] newChildGroupList =
        new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        // MenuElem's child groups come first, keeping their indices; menuItems is appended after
        // them.
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );


        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "MenuLevelElem",
            false,
            15 );

    }

    private void initArrays()
    {
        featureArray.intProperties     = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties    = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT ];
        featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );

        // Virtual call: MenuElem's override sets menuOrder to 0 into the arrays allocated here.
        initDerivedPropertiesArrays();
    }

//------------------------------------------------------------------------------------------------------------------
// Public methods

    /** Liefert die ElementTypeDescription */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /** Liefert die ElementTypeDescription */
    public static ElementTypeDescription elementTypeDescription()
    {
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /** Liefert die Namen der Super-Elemente (Ahnen) */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[ superElements.length ];

        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );

        return arrayToReturn;
    }

//----------------------------------------------------------------------------------------------------------------
// property getters and setters

    /** 
     * Liefert den Namen der Menüebene
     */
    public MenuLevelEnum getMenuLevelName()
    {
        // Returns null if the value was never set or decoded, because initDerivedPropertiesArrays
        // writes no default to slot 6.
        return (MenuLevelEnum)featureArray.objectProperties[OBJECT_menuLevelName];
    }

    /**
     * Liefert die Menüeinträge unterhalb der Ebene. Diese Einträge können sowohl Menüeinträge als auch Untermenüs sein.
     */
    public MenuElem[] getMenuItems()
    {
        // Uses the typed array overload so the result can be cast to MenuElem[].
        return (MenuElem[])featureArray.childGroupList.toArray( new MenuElem[0],
            childGroup_menuItems );
    }

    /**
     * Fügt ein Objekt <i>child</i> der Eigenschaft MenuItems hinzu.
     * @param child Das neue Kind (neuer Menüeintrag).
     * @return Position des neuen Objekts in der Childgroup
     * @exception ClassCastException Typ des Kindes entspricht nicht dem zulässigen Typ der Childgroup
     * @exception IllegalArgumentException Objekt ist nicht zuweisbar
     */
    public int addToMenuItems( MenuElem child )
        throws ClassCastException, IllegalArgumentException,
        com.siemens.fsp.epos.ds.NotInConfigurationModeException
    {
        // Looks the group up through the static accessor, which builds the description if it does
        // not exist yet.
        return addChild( child,
            MenuLevelElem.elementTypeDescription().getChildGroupDescription( childGroup_menuItems ) );
    }

    /**
     * Entfernt das Objekt <i>child</i> von der Eigenschaft MenuItems.
     * @param child Das zu entfernende Kind (Menüeintrag).
     * @return Position des Objekts in der Childgroup vor dem Entfernen
     * @exception ClassCastException Typ des Kindes entspricht nicht dem Typ der Childgroup
     * @exception IllegalArgumentException Objekt ist nicht zuweisbar
     */
    public int removeFromMenuItems( MenuElem child )
        throws ClassCastException, IllegalArgumentException,
        com.siemens.fsp.epos.ds.NotInConfigurationModeException
    {
        return removeChild( child,
            MenuLevelElem.elementTypeDescription().getChildGroupDescription( childGroup_menuItems ) );
    }

//----------------------------------------------------------------------------------------------------------------
// Commands and command related constants

    /**
     * Die Commands des Objekts
     */
    public interface Commands
        extends MenuElem.Commands
    {
    }

    /** Lädt die Klasse mit dem angegebenen Namen. */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            // A missing class becomes an Error, so it escapes the RuntimeException catch in
            // createElementTypeDescription.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
