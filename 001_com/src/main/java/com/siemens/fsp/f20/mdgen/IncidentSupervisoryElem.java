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
 * Element type for a supervisory incident. It overrides parent properties 0 and 1 with
 * SUPERVISORY_OTHER and "incidents.Supervisory".
 */
public class IncidentSupervisoryElem extends IncidentElem {
    
    /**
     * These counts must cover every property slot declared in the type description, or setFields
     * and decode would index past the arrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT  = 4;
    
    // variables to store the element description
    private static ElementTypeDescription elementTypeDescription = null;
    
    // non-persistent variables
    // used in static initialisation
    static Class stringClass;
    /**
     * Class objects are cached lazily on the first description build.
     */
    static Class eventCategoryClass;
    
    /***************************************************************************
     * protected constructor: 
     * it's neccessary for internal functions and construction of this dsElement
     **************************************************************************/
    protected IncidentSupervisoryElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent type description is available when this
        // class builds its own.
        super(dsElementInitializerObject);
        // create element type info, if not done
        if (elementTypeDescription == null) {
            // This lazy build is not synchronized, so a concurrent first construction may run it
            // twice; the last result wins.
            createElementTypeDescription();   // create static element type description
        }  // endif (type description not available)
    }
    
    /***************************************************************************
     * constructor for hashmap
     * @param propertiesAndReferences Map with containing all the properties and referencmes
     *                                of this dsElement
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentSupervisoryElem(Map propertiesAndReferences) throws QuickletException {
        // The type description is created before setFields uses it.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays(); // create ot initialize internal variables
        setFields(propertiesAndReferences);
    }
    
    /***************************************************************************
     * constructor for decoder
     * @param buffer byte array for decoding of the dsElement
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentSupervisoryElem(DecodeData buffer) throws QuickletException {
        // The description supplies the byte positions that decode reads.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before decode fills them.
        initArrays(); // create or initialize internal variables
        decode(buffer);
    }
    
    /***************************************************************************
     * default constructor
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentSupervisoryElem() throws QuickletException {
        // The properties keep their array defaults until they are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); // create or initialize internal variables
    }
    
    /***************************************************************************
     * Creates the static object of the element type description
     **************************************************************************/
    private static void createElementTypeDescription() {
        // Empty reference and child-group lists leave the parent lists unchanged.
        PropertyDescription [] propertyList  = new PropertyDescription [0];
        ReferenceDescription [] referenceList = new ReferenceDescription [0];
        ChildGroupDescription [] childGroupList  = new ChildGroupDescription [0];
        // Entry i of propertyList replaces parent property overwrittenPropertyIndexList[i].
        int[] overwrittenPropertyIndexList =  new int [] { 0, 1 };
        // The array has one slot per overridden index.
        propertyList = new PropertyDescription [overwrittenPropertyIndexList.length];
        try {
            // Overrides parent property 0, a single value whose default is SUPERVISORY_OTHER.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",                                                      /*dsObjectName*/
                    ElementPropertyType.EVENTCATEGORY,                                    /*elementPropertyType*/
                    FeatureCategory.CONFIG,                                               /*featureCategory*/
                    false,                                                                /*isList*/
                    false,                                                                /*isSet*/
                    1,                                                                    /*lowerCardinality*/
                    1,                                                                    /*upperCardinality*/
                    false,                                                                /*isUnique*/
                    2,                                                                    /*featurePosition*/
                    6,                                                                    /*bytePosition*/
                    (eventCategoryClass == null ? 
                            (eventCategoryClass = 
                                classForName("com.siemens.fsp.epos.tl.EventCategory")
                            )
                            : eventCategoryClass),                                        /*dsObjectTypeClass*/
                    
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),     /*decoder*/
                    EventCategory.SUPERVISORY_OTHER                                       /*defaultValue*/
            ) ;
            // Overrides parent property 1, a text id that defaults to "incidents.Supervisory".
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",                                                          /*dsObjectName*/
                    ElementPropertyType.TEXTID,                                           /*elementPropertyType*/
                    FeatureCategory.CONFIG,                                               /*featureCategory*/
                    false,                                                                /*isList*/
                    true,                                                                 /*isSet*/
                    1,                                                                    /*lowerCardinality*/
                    1,                                                                    /*upperCardinality*/
                    false,                                                                /*isUnique*/
                    3,                                                                    /*featurePosition*/
                    7,                                                                    /*bytePosition*/
                    (stringClass == null ? 
                            (stringClass = classForName("java.lang.String"))
                            : stringClass                                                 /*dsObjectTypeClass*/
                    ),
                    AbstractDsElement.elementServices.getFeatureCodecString(),            /*decoder*/       
                    "incidents.Supervisory"                                              /*defaultValue*/
            ) ;
        } catch (RuntimeException e) {
            // The failure is logged and rethrown with only the message; the original exception is
            // not chained.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentSupervisoryElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentSupervisoryElem", "static()", msg.toString());
            // The description stays null after a failure, so a later call retries the build.
            throw new RuntimeException(msg);
        }
        
        
        // arrays for the command description
        CommandInfo[] commandInfos = new CommandInfo[0];
        // CHECKSTYLE IGNORE LineLength FOR NEXT 6 LINES        
        
        // extends base dsObject
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent plus new minus overridden; for example 6 + 2 - 2 = 6.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // Presizing the array lets toArray fill it without allocating a new one.
        PropertyDescription [] newPropertyList  = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        

        // extends base dsObject
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getReferenceList();
        // References are appended after the parent ones, which keep their indexes.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+ referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // extends base dsObject
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged with the parent entries first.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+ childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The byte count of 8 covers the overriding properties at byte positions 6 and 7.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,                                                  /*PropertyList*/
                newReferenceList,                                                  /*ReferenceList*/
                newChildGroupList,                                                /*ChildGroupList*/
                commandInfos,                                                         /*CommandInfos*/
                Discipline.FIRE,                                                      /*Discipline*/
                ElementCategory.UNDEFINED,                                            /*elementCategory*/
                "IncidentSupervisoryElem",                                            /*name*/
                true,                                                                 /*isShareable*/
                8                                                                     /*ByteCount*/
        ) ;
        
    } // private static void createElementTypeDescription()
    
    /***************************************************************************
     * Initializes the feature arrays
     **************************************************************************/
    private void initArrays() {
        // Each instance gets its own arrays, so feature storage is never shared.
        featureArray.booleanProperties          = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties           = new Object [OBJECT_PROPERTIES_COUNT];
        
        // This must run after the base arrays are allocated.
        initDerivedPropertiesArrays();
    }
    
    /***************************************************************************
     * Use this for access to the element typ description
     * @return ElementTypeDescription with the type information for this element
     **************************************************************************/
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /***************************************************************************
     * Use this for access to the element typ description
     * @return ElementTypeDescription with the type information for this element
     **************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description lazily on the first static access.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /***************************************************************************
     * Flag shareability of this element
     * @return <code>true</code> if element could be shared, else <code>false</code>
     **************************************************************************/
    public boolean isShareable() {
        return true;
    }
    
    /**
     * Wraps the checked lookup failure in an unchecked NoClassDefFoundError so it can be used
     * inside an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    // CHECKSTYLE IGNORE EmptyBlock FOR NEXT 20000 LINES
    // BEGIN element interface definition IncidentSupervisoryElem
    /******************************************************************************
     * Command interface for element
     * <br>This element has no interface class
     ******************************************************************************/
    public interface Commands extends IncidentElem.Commands {
        
    }
}
