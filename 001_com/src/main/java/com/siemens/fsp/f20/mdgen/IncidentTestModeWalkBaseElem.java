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
 *  abstract base of the test mode walk incident elements
 *  </p>
 */
public abstract class IncidentTestModeWalkBaseElem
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
	 * Filled on first use by the conditional expressions in createElementTypeDescription, so each
	 * Class.forName lookup runs at most once per class, barring concurrent first use.
	 */
	static Class stringClass;


    /**
     * Constructs a IncidentTestModeWalkBaseElem.
     * Constructors of subclasses must call this constructor.
     * @param dsElementInitializerObject is an object that contains information
     *        that is required from this constructor;
     *        it is managed by the Framework; it should not be manipulated;
     *        you have to pass it to the constructor of your superclass
     */
    protected IncidentTestModeWalkBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs first, so IncidentElem's type description exists before
        // this class builds its own from it.
        super(dsElementInitializerObject);
        // Lazy one-time build; the null check is unsynchronized, so two threads constructing the
        // first instance at once may both build it and the last assignment wins.
        if (elementTypeDescription == null) 
            createElementTypeDescription();
    }


//-----------------------------------------------------------------------------
//public constructors
//-----------------------------------------------------------------------------
    /**
     * creates an IncidentTestModeWalkBaseElem from parsed XML-data.
     *
     * @param propertiesAndReferences map of Keys and Values for the XML-tags
     *        ( the Key-Strings, usually the XML-tags are case-sensitive )
     *        the values for the Keys are either Objects or Collections of Objects
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkBaseElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Delegating to the protected constructor guarantees the static type description exists
        // before the value arrays are created and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // Must follow initArrays, because setFields writes into featureArray's boolean and object
        // arrays; a missing required property raises QuickletException.
        setFields(propertiesAndReferences);
    }




    /**
     * decodes an Element from a byte stream.
     *
     * @param buffer the byte stream that contains the encoded Element
     * @exception QuickletException will be thrown if not all properties can be decoded
     */
    public IncidentTestModeWalkBaseElem(DecodeData buffer)
        throws QuickletException
    {
        // Same ordering as the map constructor: the type description first, then the arrays, then
        // decoding into them.
        this(AbstractDsElement.dsElementInitializerObject);
        // Initialize the arrays.
        initArrays();

        // decode fills the arrays created just above; if the stream lacks a property,
        // QuickletException propagates and no half-built element is returned.
        decode(buffer);
    }


    /**
     * creates an IncidentTestModeWalkBaseElem with default values.
     * @exception QuickletException will be thrown if not all properties are set
     */
    public IncidentTestModeWalkBaseElem()
        throws QuickletException
    {
        // Values stay at whatever initArrays and initDerivedPropertiesArrays set; nothing else is
        // assigned here.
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
        // Father properties at indices 0 and 1 are replaced by the two descriptions below, so the
        // merged list keeps the father's length instead of growing by two.
        int[] overwrittenPropertyIndexList = {0, 1};

        // Length must match overwrittenPropertyIndexList, because each entry here overrides one
        // listed father index.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        
        // This element adds no references or child groups; the empty arrays keep the concatenation
        // code below uniform.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[0];

        // create event property descriptions
        try
        {
            // Redefines the inherited eventCategory with the default EventCategory.TEST_MODE_WALK;
            // the numeric arguments are passed as they stand to createPropertyDescription.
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
                        EventCategory.TEST_MODE_WALK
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
                        "incidents.TestModeWalk"
                    );

        }
        catch (RuntimeException re)
        {
            // Failures while building descriptions are logged and rethrown unchecked, so class
            // setup fails at the first use rather than leaving a partial description.
            String msg = AbstractDsElement
                .getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                 new String[] {"IncidentTestModeWalkBaseElem"}, re
                                 );
            // "static()" is the method label used in the log for this static initialization.
            AbstractDsElement.log.logp(Level.ERROR, "IncidentTestModeWalkBaseElem", "static()", 
                                       msg.toString());
            // Only the message is kept; the original RuntimeException is not attached as the
            // cause.
            throw new RuntimeException(msg);
        }

        // No commands of its own; the Commands interface below only inherits
        // IncidentElem.Commands.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // concat father-element and this-element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
            
        // Expected size is father + own - overwritten; for example, with 6 father properties, 6 +
        // 2 - 2 = 6.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, 
                propertyList, 
                overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length); // number of outputProperties
        // The array passed to toArray is presized to that same count, so a list of exactly that
        // length fills it with no trailing nulls.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
        // References and child groups are plain concatenations, father entries first, with nothing
        // overridden.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = 
            IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned only after every part is built, so elementTypeDescription never holds a
        // half-built description; 8 is passed unchanged as the last argument.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.UNDEFINED, 
                "IncidentTestModeWalkBaseElem", 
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
        // Returns the shared static description; it is set by the constructors, so it is not null
        // on a constructed instance.
        return elementTypeDescription;
    }


    /**
     * create the element type description of the element.
     * must be called by subclasses before using the typedescription of the superclass
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Subclasses call this from their own static setup, so it can run before any instance of
        // this class exists.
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
        // Agrees with the isShareable flag passed to createElementTypeDescription.
        return true;
    }


    

    /**
     * Turns the checked ClassNotFoundException into an Error, so it passes through the
     * RuntimeException catch in createElementTypeDescription without being logged.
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
     * Empty interface that only carries the inherited command set down the hierarchy.
     */
    public static interface Commands extends IncidentElem.Commands
    {
    }
}
