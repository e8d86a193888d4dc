package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 *  <p>
 *  too many functions incident element
 *  </p>
 */
public class IncidentTooManyFunctionsElem
    extends IncidentElem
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
    
	/* Cached class objects of the property value types */
	static Class eventCategoryClass;
	/**
	 * Filled on first use so Class.forName runs at most once.
	 */
	static Class stringClass;


    /**
     * Constructs a IncidentTooManyFunctionsElem.
     * Constructors of subclasses must call this constructor.
     * @param dsElementInitializerObject is an object that contains information
     *        that is required from this constructor;
     *        it is managed by the Framework; it should not be manipulated;
     *        you have to pass it to the constructor of your superclass
     */
    protected IncidentTooManyFunctionsElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // IncidentElem's description must exist before this class merges its own into it.
        super(dsElementInitializerObject);
        // Lazy, unsynchronized one-time build.
        if (elementTypeDescription == null) 
            createElementTypeDescription();
    }


//-----------------------------------------------------------------------------
//public constructors
//-----------------------------------------------------------------------------
    /**
     * creates an IncidentTooManyFunctionsElem from parsed XML-data.
     *
     * @param propertiesAndReferences map of Keys and Values for the XML-tags
     *        ( the Key-Strings, usually the XML-tags are case-sensitive )
     *        the values for the Keys are either Objects or Collections of Objects
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTooManyFunctionsElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Description first, then arrays, then fields.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // Requires the arrays from initArrays; throws QuickletException if properties are missing.
        setFields(propertiesAndReferences);
    }




    /**
     * decodes an Element from a byte stream.
     *
     * @param buffer the byte stream that contains the encoded Element
     * @exception QuickletException will be thrown if not all properties can be decoded
     */
    public IncidentTooManyFunctionsElem(DecodeData buffer)
        throws QuickletException
    {
        // Description first, then arrays, then decode.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // Decodes into the freshly created arrays.
        decode(buffer);
    }


    /**
     * creates an IncidentTooManyFunctionsElem with default values.
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTooManyFunctionsElem()
        throws QuickletException
    {
        // Keeps the initialized defaults.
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
        // Overrides father indices 0 and 1, so the merged length stays equal to the father's.
        int[] overwrittenPropertyIndexList = {0, 1};

        // Length must equal the number of overridden indices.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        
        // No own references or child groups.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[0];

        // create event property descriptions
        try
        {
            // The default category here is EventCategory.FAULT_PROTECTION_OTHER.
            propertyList[0] =
                AbstractDsElement
                    .elementServices
                    .createPropertyDescription (
                        "eventCategory", 
                        ElementPropertyType.EVENTCATEGORY, 
                        FeatureCategory.CONFIG, 
                        false, 
                        false, 
                        1, 
                        1, 
                        false, 
                        2, 
                        6, 
                        eventCategoryClass == null 
                            ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass, 
                        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
                        EventCategory.FAULT_PROTECTION_OTHER
                    );

            // create property description
            propertyList[1] =
                AbstractDsElement
                    .elementServices
                    .createPropertyDescription (
                        "eventText", 
                        ElementPropertyType.TEXTID, 
                        FeatureCategory.CONFIG, 
                        false, 
                        true, 
                        1, 
                        1, 
                        false, 
                        3, 
                        7, 
                        stringClass == null 
                            ? stringClass = loadClass("java.lang.String")
                            : stringClass, 
                        AbstractDsElement.elementServices.getFeatureCodecString(), 
                        "incidents.TooManyFunctions"
                    );

        }
        catch (RuntimeException re)
        {
            // Logged and rethrown unchecked, without the cause.
            String msg = AbstractDsElement
                .getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                 new String[] {"IncidentTooManyFunctionsElem"}, re
                                 );
            // "static()" is the method label used in the log.
            AbstractDsElement.log.logp(Level.ERROR, "IncidentTooManyFunctionsElem", "static()", 
                                       msg.toString());
            // The thrown exception keeps only the message.
            throw new RuntimeException(msg);
        }

        // No commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // concat father-element and this-element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
            
        // Expected size is father + 2 - 2, i.e. the father's length.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, 
                propertyList, 
                overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length); // number of outputProperties
        // The presized array matches that count.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
        // Father references, then own (none).
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Father child groups, then own (none).
        ChildGroupDescription[] fatherChildGroups = 
            IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned only once fully built; 8 is passed unchanged.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.UNDEFINED, 
                "IncidentTooManyFunctionsElem", 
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
     * Raises NoClassDefFoundError, which bypasses the RuntimeException handler.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }



    /**
     * Only inherits IncidentElem's command set.
     */
    public static interface Commands extends IncidentElem.Commands
    {
    }
}
