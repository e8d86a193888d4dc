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
 * Element type for a short-circuit incident. It reuses the parent property layout and overrides
 * parent properties 0 and 1 with its own defaults.
 */
public class IncidentShortCircuitElem extends IncidentElem {
    
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; they must cover every
     * property slot the type description declares, or setFields and decode would index past the
     * arrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT  = 4;
    
    // variables to store the element description
    private static ElementTypeDescription elementTypeDescription = null;
    
    // non-persistent variables
    // used in static initialisation
    static Class stringClass;
    /**
     * Class objects resolved once by classForName and cached across calls; they stay null until
     * the first type description is built.
     */
    static Class eventCategoryClass;
    
    /***************************************************************************
     * protected constructor: 
     * it's neccessary for internal functions and construction of this dsElement
     **************************************************************************/
    protected IncidentShortCircuitElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent type description is available before
        // this class builds its own from it.
        super(dsElementInitializerObject);
        // create element type info, if not done
        if (elementTypeDescription == null) {
            // This lazy check is not synchronized, so two threads constructing the first instance
            // at once may both build the description; the last assignment wins.
            createElementTypeDescription();   // create static element type description
        }  // endif (type description not available)
    }
    
    /***************************************************************************
     * constructor for hashmap
     * @param propertiesAndReferences Map with containing all the properties and referencmes
     *                                of this dsElement
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentShortCircuitElem(Map propertiesAndReferences) throws QuickletException {
        // The type description must exist before setFields, since field handling relies on it.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them, or the writes would hit
        // missing arrays.
        initArrays(); // create ot initialize internal variables
        setFields(propertiesAndReferences);
    }
    
    /***************************************************************************
     * constructor for decoder
     * @param buffer byte array for decoding of the dsElement
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentShortCircuitElem(DecodeData buffer) throws QuickletException {
        // The type description is built before decoding so the decoder knows the byte positions of
        // the features.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them from the buffer.
        initArrays(); // create or initialize internal variables
        decode(buffer);
    }
    
    /***************************************************************************
     * default constructor
     * @throws QuickletException if any problem occurs during creation of the dsElement
     **************************************************************************/
    public IncidentShortCircuitElem() throws QuickletException {
        // Without a map or buffer, the properties keep their array defaults until they are set
        // later.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); // create or initialize internal variables
    }
    
    /***************************************************************************
     * Creates the static object of the element type description
     **************************************************************************/
    private static void createElementTypeDescription() {
        // These three start empty; an empty reference or child-group list means nothing is added
        // to the parent lists.
        PropertyDescription [] propertyList  = new PropertyDescription [0];
        ReferenceDescription [] referenceList = new ReferenceDescription [0];
        ChildGroupDescription [] childGroupList  = new ChildGroupDescription [0];
        // Indexes of the parent properties replaced here; entry i of propertyList overrides parent
        // property overwrittenPropertyIndexList[i].
        int[] overwrittenPropertyIndexList =  new int [] { 0, 1 };
        // There is one new description per overridden index, so the two arrays stay the same
        // length.
        propertyList = new PropertyDescription [overwrittenPropertyIndexList.length];
        try {
            // Overrides parent property 0 with a single, non-list value whose default is
            // FAULT_PROTECTION_OTHER.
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
                    EventCategory.FAULT_PROTECTION_OTHER                                  /*defaultValue*/
            ) ;
            // Overrides parent property 1, a text id with exactly one value and
            // "incidents.ShortCircuit" as its default.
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
                    "incidents.ShortCircuit"                                              /*defaultValue*/
            ) ;
        } catch (RuntimeException e) {
            // Any runtime failure while building the descriptions is logged and rethrown as a
            // RuntimeException carrying only the message, so the original stack trace is not
            // chained.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentShortCircuitElem" }, e);
            // "static()" is the method label used in the log, even though this runs lazily.
            AbstractDsElement.log.logp(Level.ERROR, "IncidentShortCircuitElem", "static()", msg.toString());
            // elementTypeDescription stays null after this failure, so the next constructor call
            // retries the build.
            throw new RuntimeException(msg);
        }
        
        
        // arrays for the command description
        CommandInfo[] commandInfos = new CommandInfo[0];
        // CHECKSTYLE IGNORE LineLength FOR NEXT 6 LINES        
        
        // extends base dsObject
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
        // The merged size is parent plus new minus overridden. For example, with 6 parent
        // properties it is 6 + 2 - 2 = 6, because overrides replace entries instead of adding
        // them.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array is presized to the same count, so toArray fills it without allocating a new
        // one.
        PropertyDescription [] newPropertyList  = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        

        // extends base dsObject
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getReferenceList();
        // References are appended after the parent ones and never overridden; here the result
        // equals the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+ referenceList.length];
        // The parent entries come first so their indexes stay the same as in the parent type.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // extends base dsObject
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way, with the parent entries first and the new entries,
        // here none, after them.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+ childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The last argument, 8, is the encoded byte count. The overriding properties use byte
        // positions 6 and 7, which lie inside that count.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,                                                  /*PropertyList*/
                newReferenceList,                                                  /*ReferenceList*/
                newChildGroupList,                                                /*ChildGroupList*/
                commandInfos,                                                         /*CommandInfos*/
                Discipline.FIRE,                                                      /*Discipline*/
                ElementCategory.UNDEFINED,                                            /*elementCategory*/
                "IncidentShortCircuitElem",                                           /*name*/
                true,                                                                 /*isShareable*/
                8                                                                     /*ByteCount*/
        ) ;
        
    } // private static void createElementTypeDescription()
    
    /***************************************************************************
     * Initializes the feature arrays
     **************************************************************************/
    private void initArrays() {
        // A fresh array is allocated for each instance, so instances never share feature storage.
        featureArray.booleanProperties          = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties           = new Object [OBJECT_PROPERTIES_COUNT];
        
        // This must come after the base arrays are allocated, since the derived arrays follow
        // them.
        initDerivedPropertiesArrays();
    }
    
    /***************************************************************************
     * Use this for access to the element typ description
     * @return ElementTypeDescription with the type information for this element
     **************************************************************************/
    public ElementTypeDescription getElementTypeDescription() {
        // Returns null only if construction never got past building the description; every normal
        // constructor builds it first.
        return elementTypeDescription;
    }
    
    /***************************************************************************
     * Use this for access to the element typ description
     * @return ElementTypeDescription with the type information for this element
     **************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first static access, even when no instance exists yet.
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
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the class
     * lookup can sit inside an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    // CHECKSTYLE IGNORE EmptyBlock FOR NEXT 20000 LINES
    /******************************************************************************
     * Command interface for element
     * <br>This interface only can be used if this element is an interface
     ******************************************************************************/
    public interface Commands extends IncidentElem.Commands {
        
    }
}
