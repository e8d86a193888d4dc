/*
 * Describes an abstract menu entry that adds one integer setting, its sort order, on top of the
 * FC20Element feature model. A single static type description is built lazily the first time a
 * constructor or elementTypeDescription() runs: the parent's property, reference and child-group
 * lists are copied and the menuOrder property is appended. Each instance keeps its values in
 * featureArray, whose slots initArrays sizes before setFields or decode fill them. setMenuOrder
 * writes the slot, persists it through the property description at position 9 and then notifies
 * element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Menüeintrag Objekt das einen Menüeintrag für ein Menüobjekt realisiert. Alle Menüeinträge können mit einer Sortiernummer versehen
 * werden.
 */
public abstract class MenuElem
    extends FC20Element
{

//-----------------------------------------------------------------------------------------------------------------
// Private Members

// property and child group counters
    private static final int    INT_PROPERTIES_COUNT    = 4;                  // see super class FC20Element
    private static final int    LONG_PROPERTIES_COUNT   = 1;                  // see super class FC20Element
    private static final int    OBJECT_PROPERTIES_COUNT = 6;                  // see super class FC20Element
    private static final int    CHILD_GROUPS_COUNT      = 2;                  // see super class FC20Element

// feature array indices
    protected static final int INT_menuOrder = 3;

    /**
     * Ancestor names returned by getSuperElements; that method hands out a copy, so callers cannot
     * alter this shared array.
     */
    private static final String[] superElements =
        { "MenuElem",
          "ApplicationObjectInterface",
          "ConfigurationAppendixableInterface",
          "EposElement",
          "FC20Element",
          "ReferenceableInterface" };

// static data
    private static ElementTypeDescription elementTypeDescription = null;

//-----------------------------------------------------------------------------------------------------------------
// Constructors

    protected MenuElem( DsElementInitializerObject dsElementInitializerObject )
    {
        super(dsElementInitializerObject);

        // The description is shared by all instances and built once; later constructors find it
        // non-null and skip the work.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }

    /** Konstruktor über die mitgegebene Menge an Eigenschaften und Referenzen. Diese werden durch den Konstruktor gesetzt. */
    public MenuElem( Map propertiesAndReferences )
        throws QuickletException
    {
        // Delegating first makes sure the shared type description exists; initArrays must then
        // size the feature slots before setFields writes the supplied values into them.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();

        setFields( propertiesAndReferences );
    }

    /** Konstruktor, der einen Puffer mit einem Objekt im Binärformat als Eingang hat. */
    public MenuElem( DecodeData buffer )
        throws QuickletException
    {
        // Same order as the map constructor: slots are allocated before decode reads the binary
        // buffer into them.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();

        decode( buffer );
    }

    /** Default-Konstruktor. */
    public MenuElem()
        throws QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject );

        // Leaves menuOrder at 0, as set by initDerivedPropertiesArrays.
        initArrays();
    }

//----------------------------------------------------------------------------------------------------------------
// Private maintenance methods

    private static void createElementTypeDescription()
    {
        // One slot for the only property this class adds, filled inside the try below; this class
        // adds no references and no child groups.
        PropertyDescription[] propertyList = new PropertyDescription[] { null };

        ReferenceDescription[] referenceList = new ReferenceDescription[] {  };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {  };

        try
        {
            // The 9 given here is the position setMenuOrder later uses to look up this description
            // in the merged property list, so the two must change together; INT_menuOrder ties the
            // property to slot 3 of the int array.
            propertyList[ 0 ] =
                AbstractDsElement.elementServices.createPropertyDescription("menuOrder" ,
                    ElementPropertyType.INT ,
                    FeatureCategory.CONFIG ,
                    false,
                    true,
                    1,
                    1 ,
                    false,
                    INT_menuOrder ,
                    9 ,
                    Integer. TYPE ,
                    AbstractDsElement.elementServices.getFeatureCodecInt() ,
                    null);

        }
        catch ( RuntimeException e )
        {
            // A runtime failure while describing the property is logged and rethrown as a plain
            // RuntimeException with the formatted message, so class setup stops instead of going
            // on with a null entry.
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                            new String[] { "MenuElem" },
                                                            e );
            AbstractDsElement.log.logp( Level.ERROR, "MenuElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        // Parent entries come first and this class's entries are appended, so inherited positions
        // stay the same; for example, a parent list of n properties gives n+1 entries with
        // menuOrder at index n.
        PropertyDescription []  fatherProperties = FC20Element.elementTypeDescription().getPropertyList();

        PropertyDescription [] newPropertyList =
        new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        ReferenceDescription []  fatherReferences = FC20Element.elementTypeDescription().getReferenceList();

        ReferenceDescription [] newReferenceList =
        new ReferenceDescription[ fatherReferences.length + referenceList.length ];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

        ChildGroupDescription []  fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();

        ChildGroupDescription [] newChildGroupList =
        new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );


        // The static field is assigned only after all three lists are merged, so the null checks
        // elsewhere see either no description or a complete one.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "MenuElem",
            false,
            13 );

    }

    private void initArrays()
    {
        // A count of 4 gives indices 0 to 3, which covers INT_menuOrder at 3.
        featureArray.intProperties     = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties    = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT ];
        featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );

        // Runs after allocation so that the default values are written into the new arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays()
    {
        // The parent sets its own slots first; this override then sets the menu order to 0.
        super.initDerivedPropertiesArrays();

        featureArray.intProperties[INT_menuOrder] = 0;
    }

//------------------------------------------------------------------------------------------------------------------
// Public methods

    /** Liefert die ElementTypeDescription */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No lazy check here, because any constructor has already built the description.
        return elementTypeDescription;
    }

    /** Liefert die ElementTypeDescription */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, such as subclasses merging their own description, get the type data
        // without an instance.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /** Liefert die Namen der Super-Elemente (Ahnen) */
    public String[] getSuperElements()
    {
        // Each call returns a fresh copy.
        String[] arrayToReturn = new String[ superElements.length ];

        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );

        return arrayToReturn;
    }

//----------------------------------------------------------------------------------------------------------------
// property getters and setters

    /** 
     * Liefert die Sortiernummer des Menüeintrags
     */
    public int getMenuOrder()
    {
        return featureArray.intProperties[INT_menuOrder];
    }

    /**
     * Setzt die Sortiernummer des Menüeintrags
     */
    public final boolean setMenuOrder( int value )
    {
        synchronized ( this )
        {
            // An unchanged value returns true without persisting anything or notifying watches.
            if ( value != featureArray.intProperties[INT_menuOrder] )
            {
                featureArray.intProperties[INT_menuOrder] = value;

                // Position 9 is the menuOrder entry registered with that same number. If
                // persisting fails, the method returns false; the new value is already in the
                // array and no watches are notified.
                if ( !storePersistentValue(
                    getElementTypeDescription().getPropertyList()[ 9 ],
                    9 ) )
                {
                    return false;
                }

                // Watches are told only after the value has been stored.
                notifyElementWatches();
            }
        }

        return true;
    }

//----------------------------------------------------------------------------------------------------------------
// Commands and command related constants

    /**
     * Die Commands des Objekts
     */
    public interface Commands
        extends FC20Element.Commands
    {
    }
}
