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
 * Element type whose description replaces the first two inherited properties, eventCategory and
 * eventText, with its own defaults. It adds no references, child groups or commands. The
 * description is built once per class, lazily, and shared by all instances.
 */
public class IncidentActiveExtinguishingActive2Elem extends IncidentElem {
    
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    // Defines the General Interface of the Element
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    public interface Commands extends IncidentElem.Commands {
        
    };

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    // Define the Variables and Constants of the Class Definition
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    /**
     * Constant specifying the number of boolean properties declared
     * in this feature hierarchy
     */        
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    
    /**
     * Constant specifying the number of object properties declared
     * in this feature hierarchy
     */        
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    
    /**
     * The element type description of this class
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Cached Class objects for the property java types. They are filled on first use in
     * createElementTypeDescription and reused after that, so the class lookup runs once.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    // Constructors 
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX

    protected IncidentActiveExtinguishingActive2Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The shared description is built by the first instance created if the static accessor has
        // not built it already. The null check is not synchronized, so two threads constructing at
        // once may each build a description, and the last assignment wins.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    /**
     * Constructor that sets feature values from the given Map
     * @param propertiesAndReferences the Map with feature values
     * @exception QuickletException thrown if it is not possible to
     * set a feature value from the map
     */
    public IncidentActiveExtinguishingActive2Elem(Map propertiesAndReferences)
        throws QuickletException
    {
        // The array setup must run before setFields, because setting fields writes into
        // featureArray.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor that reads initial state from the given DecodeData.
     * @param buffer the object containing the persistent state of this
     * object.
     * @exception QuickletException thrown if it is not possible to
     * decode the buffer
     */
    public IncidentActiveExtinguishingActive2Elem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Creates an instance of this type of element without any
     * specific initialization.  All features have default or null values
     * unless this is specified in features of this type or supertype definitions.
     * @exception QuickletException thrown if an error occurred during
     * initialization
     */
    public IncidentActiveExtinguishingActive2Elem() throws QuickletException {
        // Without initArrays the feature arrays would stay unset, and any feature access would
        // fail.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    // Element type description
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    private static void createElementTypeDescription() {
        
        //--- Initialize lists with features
        // Indices in superType property list that are replaced by this type
        int[] overwrittenPropertyIndexList = {0,1};
        
        // Property declarations
        PropertyDescription[] propertyList = new PropertyDescription[2];
        
        // Reference declarations
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // Child group declarations
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // Fill lists with features
        try {
            // Properties
            propertyList[0] = elementServices.createPropertyDescription(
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
                (eventCategoryClass = 
                        (eventCategoryClass != null ? 
                          eventCategoryClass : 
                          classForName("com.siemens.fsp.epos.tl.EventCategory"))),   // javaType
                elementServices.getFeatureCodecEventCategory(),   // codec
                EventCategory.ACTIVE_OTHER
            );

            // This entry replaces the inherited eventText with the text id key
            // "incidents.ActiveExtinguishingActive2" as its default. The two entries follow the
            // order of overwrittenPropertyIndexList: entry 0 replaces inherited index 0 and entry
            // 1 replaces inherited index 1.
            propertyList[1] = elementServices.createPropertyDescription(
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
                (stringClass = 
                        (stringClass != null ? 
                          stringClass : 
                          classForName("java.lang.String"))),   // javaType
                elementServices.getFeatureCodecString(),   // codec
                "incidents.ActiveExtinguishingActive2"
            );

        } catch (RuntimeException e) {
            // Any RuntimeException raised while building a description is logged with the class
            // name. It is then rethrown as a new RuntimeException that carries only the message,
            // so the original cause is not attached.
            String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentActiveExtinguishingActive2Elem"},
                    e);
            log.logp(Level.ERROR, "IncidentActiveExtinguishingActive2Elem", "static()", msg.toString());
            
            // Throw error
            throw new RuntimeException(msg);
        }
    
        // Init command information 
        CommandInfo[] commandInfos = new CommandInfo[0];
    
        //--- Take over the feature lists from superType
        // Copy the property list
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Expected size is parent count + own count − overwritten count. For example, a parent
        // with 5 properties gives 5 + 2 − 2 = 5, because both own properties replace entries
        // instead of adding new ones.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array is sized to the same total, so toArray fills it in place instead of
        // allocating a new array.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // Copy the reference list
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // References are appended after the parent's references without replacing any. With no own
        // references, the result is a copy of the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        
        // Copy the childGroup list        
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are concatenated the same way: parent entries first, then this type's own,
        // which here is none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        //  --- Now create the element type description
        elementTypeDescription = elementServices.createElementTypeDescription(
                 newPropertyList,
                 newReferenceList,
                 newChildGroupList,
                 commandInfos,
                 Discipline.FIRE,
                 ElementCategory.UNDEFINED,
                 "IncidentActiveExtinguishingActive2Elem",
                 true,
                 8
        );
        
    }
    
    /**
     * These counts must match the number of boolean and object properties across the whole
     * hierarchy, not just this class. A count that is too small leads to out-of-bounds indexing
     * when features are stored.
     */
    private void initArrays() {
         // init boolean properties array
         featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
         // init object properties array
         featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
         // The derived-property arrays are set up only after the base arrays exist.
         initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the element type description of this element
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description without any null check. Every constructor path builds it
        // first, so it is never null here.
        return elementTypeDescription;
    }
    
    
    /**
     * Returns the element type description of this element
     * @return the element type description of this class
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The lazy build lets the description be read before any instance exists. Subclasses rely
        // on this when they copy this type's feature lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns if the element of this elementTypeDescription can be shared between contexts
     * @return isShareable
     */
    public boolean isShareable() {
    	// Every element of this type reports itself as shareable between contexts.
    	return true;
    }

    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
    // Utilities
    //XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX

    
     static Class classForName(String className) {
        // A checked ClassNotFoundException becomes a NoClassDefFoundError. The method can then be
        // called inside field-initializing expressions without a throws clause.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
