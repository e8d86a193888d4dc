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
 *  <p>
 *  test mode walk incident element
 *  </p>
 */
public class IncidentTestModeWalkElem
    extends IncidentTestModeWalkBaseElem
{

    /**
     * number of boolean properties of this element
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * number of objects properties of this element
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Contains the type description of this element.
     * Is filled once and not changed afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    

    /**
     * Constructs a IncidentTestModeWalkElem.
     * Constructors of subclasses must call this constructor.
     * @param dsElementInitializerObject is an object that contains information
     *        that is required from this constructor;
     *        it is managed by the Framework; it should not be manipulated;
     *        you have to pass it to the constructor of your superclass
     */
    protected IncidentTestModeWalkElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // Builds IncidentTestModeWalkBaseElem's description first, which this class copies
        // unchanged.
        super(dsElementInitializerObject);
        // Unsynchronized lazy build, the same as in the base class.
        if (elementTypeDescription == null) 
            createElementTypeDescription();
    }


//-----------------------------------------------------------------------------
//public constructors
//-----------------------------------------------------------------------------
    /**
     * creates an IncidentTestModeWalkElem from parsed XML-data.
     *
     * @param propertiesAndReferences map of Keys and Values for the XML-tags
     *        ( the Key-Strings, usually the XML-tags are case-sensitive )
     *        the values for the Keys are either Objects or Collections of Objects
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Ensures the static description exists before the arrays are created and fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // Needs the arrays from initArrays; this throws QuickletException if required properties
        // are missing.
        setFields(propertiesAndReferences);
    }




    /**
     * decodes an Element from a byte stream.
     *
     * @param buffer the byte stream that contains the encoded Element
     * @exception QuickletException will be thrown if not all properties can be decoded
     */
    public IncidentTestModeWalkElem(DecodeData buffer)
        throws QuickletException
    {
        // Order is description, arrays, then decode.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // The decoded values land in the arrays created just above.
        decode(buffer);
    }


    /**
     * creates an IncidentTestModeWalkElem with default values.
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkElem()
        throws QuickletException
    {
        // Leaves the values as initialized by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();
    }


//-----------------------------------------------------------------------------
//private methods
//-----------------------------------------------------------------------------


    /**
     * create the element type description of the element.
     */
    private static void createElementTypeDescription()
    {

        // Adds and overrides nothing, so the merged lists equal the father's lists.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[0];

        // No commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // concat father-element and this-element
        PropertyDescription[] fatherProperties = IncidentTestModeWalkBaseElem.elementTypeDescription().getPropertyList();
            
        // Plain append with nothing overridden: father length + 0.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            
        // Copies the father's references unchanged.
        ReferenceDescription[] fatherReferences = IncidentTestModeWalkBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Copies the father's child groups unchanged.
        ChildGroupDescription[] fatherChildGroups = 
            IncidentTestModeWalkBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Same discipline, category and last argument 8 as the base, under this class's own name.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.UNDEFINED, 
                "IncidentTestModeWalkElem", 
                true, // isShareable
                8);
    }

    /**
     *  <p>
     *  creates the arrays for storing of property values.
     *  </p>
     */
    private void initArrays()
    {
        // Create an array for boolean properties.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        // Create an array for properties of object type.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Initializes arrays containing collections of referenced elements.
        initDerivedPropertiesArrays();
    }

//-----------------------------------------------------------------------------
//public methods
//-----------------------------------------------------------------------------

    /**
     * returns the type-description of this element.
     * Various methods are called by the framework to determine features of the element
     *
     * @return the ElementTypeDescription of this element
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static description built on first construction.
        return elementTypeDescription;
    }


    /**
     * create the element type description of the element.
     * must be called by subclasses before using the typedescription of the superclass
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy build on first static access.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * is this a shareable object?
     * ( shareable objects can be referenced by other objects )
     *
     * @return true if it is a shareable object
     */
    public boolean isShareable()
    {
        // Matches the isShareable flag given to the type description.
        return true;
    }


    




    /**
     * Only inherits the base command set.
     */
    public static interface Commands extends IncidentTestModeWalkBaseElem.Commands
    {
    }
}
