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
 *  <p>
 *  summary element of the test mode walk incidents
 *  </p>
 */
public class IncidentTestModeWalkSummaryElem
    extends IncidentTestModeWalkBaseElem
    implements IncidentSummaryInterface
{

    /**
     * number of boolean properties of this element
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
//
// Indices of boolean property values in the array.
//

    /**
     * Index of the boolean property <code>isCollectingSensordataAllowed</code>
     * in the boolean value array.
     */
    protected static final int BOOLEAN_isCollectingSensordataAllowed = 2;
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
     * Constructs a IncidentTestModeWalkSummaryElem.
     * Constructors of subclasses must call this constructor.
     * @param dsElementInitializerObject is an object that contains information
     *        that is required from this constructor;
     *        it is managed by the Framework; it should not be manipulated;
     *        you have to pass it to the constructor of your superclass
     */
    protected IncidentTestModeWalkSummaryElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base description must exist first, because createElementTypeDescription appends to
        // it.
        super(dsElementInitializerObject);
        // Lazy, unsynchronized one-time build.
        if (elementTypeDescription == null) 
            createElementTypeDescription();
    }


//-----------------------------------------------------------------------------
//public constructors
//-----------------------------------------------------------------------------
    /**
     * creates an IncidentTestModeWalkSummaryElem from parsed XML-data.
     *
     * @param propertiesAndReferences map of Keys and Values for the XML-tags
     *        ( the Key-Strings, usually the XML-tags are case-sensitive )
     *        the values for the Keys are either Objects or Collections of Objects
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkSummaryElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Description first, then arrays, then fields.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // Map values override the default true set in initDerivedPropertiesArrays, because
        // setFields runs after it.
        setFields(propertiesAndReferences);
    }




    /**
     * decodes an Element from a byte stream.
     *
     * @param buffer the byte stream that contains the encoded Element
     * @exception QuickletException will be thrown if not all properties can be decoded
     */
    public IncidentTestModeWalkSummaryElem(DecodeData buffer)
        throws QuickletException
    {
        // Description first, then arrays, then decode.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // The decoded value replaces the default true for isCollectingSensordataAllowed.
        decode(buffer);
    }


    /**
     * creates an IncidentTestModeWalkSummaryElem with default values.
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkSummaryElem()
        throws QuickletException
    {
        // Here the default true for isCollectingSensordataAllowed stays in place.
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

        // One new property appended after the father's, with no override, so the merged length is
        // father + 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[0];

        //create property description
        try
        {
            // Its boolean value lives at BOOLEAN_isCollectingSensordataAllowed, index 2, after the
            // two inherited boolean slots.
            propertyList[0] =
                AbstractDsElement
                    .elementServices
                    .createPropertyDescription (
                        "isCollectingSensordataAllowed", 
                        ElementPropertyType.BOOLEAN, 
                        FeatureCategory.CONFIG, 
                        false, 
                        false, 
                        1, 
                        1, 
                        false, 
                        2, 
                        6, 
                        boolean.class, 
                        AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
                        null
                    );

        }
        catch (RuntimeException re)
        {
            // Logged, then rethrown without the cause, like the base class does.
            String msg = AbstractDsElement
                .getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                 new String[] {"IncidentTestModeWalkSummaryElem"}, re
                                 );
            AbstractDsElement.log.logp(Level.ERROR, "IncidentTestModeWalkSummaryElem", "static()", 
                                       msg.toString());
            throw new RuntimeException(msg);
        }

        // No commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // concat father-element and this-element
        PropertyDescription[] fatherProperties = IncidentTestModeWalkBaseElem.elementTypeDescription().getPropertyList();
            
        // Plain append, so the new property is placed after every inherited one.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            
        // Father references are copied unchanged.
        ReferenceDescription[] fatherReferences = IncidentTestModeWalkBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Father child groups are copied unchanged.
        ChildGroupDescription[] fatherChildGroups = 
            IncidentTestModeWalkBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Unlike the base, 9 is passed as the last argument.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.UNDEFINED, 
                "IncidentTestModeWalkSummaryElem", 
                true, // isShareable
                9);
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

    /**
     *  <p>
     *  initializes the array containing the values of inherited features.
     *  </p>
     */
    protected void initDerivedPropertiesArrays()
    {
        // The super call comes first so that any inherited defaults are in place; it relies on
        // BOOLEAN_PROPERTIES_COUNT being 3, otherwise index 2 would be out of bounds.
        super.initDerivedPropertiesArrays();
        // collecting sensor data is allowed by default
        featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed] = true;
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
        // Returns the static description.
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
        // Matches the isShareable flag.
        return true;
    }


    /**
     *  <p>
     *  returns the value of the property <code>isCollectingSensordataAllowed</code>
     *  </p>
     *
     * @return the value of the property <code>isCollectingSensordataAllowed</code>
     *
     * @see #BOOLEAN_isCollectingSensordataAllowed
     */
    public boolean getIsCollectingSensordataAllowed()
    {
        // Reads index 2 directly; it is true unless set or decoded otherwise.
        return featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
    }





    /**
     * Combines the summary command set with the base command set.
     */
    public static interface Commands extends IncidentSummaryInterface.Commands, IncidentTestModeWalkBaseElem.Commands
    {
    }
}
