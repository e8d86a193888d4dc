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
 * Incident element for the info system "time lost" event.
 * 
 * Overrides the inherited eventCategory (default INFO_SYSTEM) and
 * eventText (default "incidents.InfoSystemTimeLost") properties.
 */
public class IncidentInfoSystemTimeLostElem extends IncidentElem {

    /**
     * Caches the EventCategory Class that loadClass resolves, so the lookup runs only on the first
     * createElementTypeDescription call. The null check and the assignment are not synchronized.
     */
    static Class eventCategoryClass;
    
    /**
     * Caches the String Class used as javaTypeClass for eventText. It is filled in lazily, the
     * same way as eventCategoryClass.
     */
    static Class stringClass;
    
    /**
     * Number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT  = 4;

    /**
     * ElementTypeDescription cache object.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates new element instance and creates the element type description
     * if it does not exist yet.
     * @param dsElementInitializerObject initializer object passed to the super class.
     */
    protected IncidentInfoSystemTimeLostElem(DsElementInitializerObject dsElementInitializerObject) {
        // The instance fields and elementServices come from the super constructor, so they must be
        // set up before the static description is built.
        super(dsElementInitializerObject);
        // The description is built lazily and only once per class. The null check is not guarded,
        // so concurrent first calls may each build it, and the last write is the one kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor with setting all properties/references.
     * @param propertiesAndReferences
     *        - a Map include entries (propertyName,propertyValue) or (referenceName, elementHandle)
     * @exception QuickletException if failed to execute setFields(Map)
     */
    public IncidentInfoSystemTimeLostElem(Map propertiesAndReferences) 
    throws QuickletException {
        // dsElementInitializerObject has to be a static field inherited from the parent class,
        // because an instance field cannot be passed to this(...). This call makes sure the type
        // description exists.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from a buffer.
     * @param buffer a buffer to decode
     * @exception QuickletException if failed to execute decode(DecodeData)
     */
    public IncidentInfoSystemTimeLostElem(DecodeData buffer) 
    throws QuickletException {
        // The protected constructor runs first, so the description is in place before decode reads
        // the feature layout.
        this(dsElementInitializerObject);
        // decode fills these arrays, so they must exist first.
        initArrays();
        decode(buffer);
    } 

    /**
     * Default constructor.
     * @exception QuickletException declared for consistency with the other constructors
     */
    public IncidentInfoSystemTimeLostElem() 
    throws QuickletException {
        // Even the no-argument form has to go through the initializer constructor so that the
        // super state and the description get set up.
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Creates element type description.
     * 
     * This method considers inheritance.
     * The inherited features are located at the beginning of the list.
     * 
     * This method is called the first time when either element or
     * elementTypeDescription is requested.
     */
    private static void createElementTypeDescription() {
        
        /*
         * element feature definitions
         */
        final int[] overwrittenPropertyIndexList  = {
                 0, // eventCategory
                 1 // eventText
         };
        // There are two slots, one for each overridden inherited property. Each index listed in
        // overwrittenPropertyIndexList needs a matching entry here.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        /*
         * creation of this element specific feature descriptions
         */
        try {  
            // This entry overrides parent property index 0, with INFO_SYSTEM as the default.
            // overridable is false here, which is different from eventText.
            propertyList[0] = elementServices.createPropertyDescription(
                "eventCategory", // name
                ElementPropertyType.EVENTCATEGORY, // CfgType
                FeatureCategory.CONFIG,  // category
                false, // validation
                false, // overridable
                1, // minCardinality
                1, // maxCardinality
                false, // isSortedList
                2, // evaluationPriority
                6, // prio for manager
                eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // javaTypeClass
                elementServices.getFeatureCodecEventCategory(), // codec
                EventCategory.INFO_SYSTEM); // defaultValue           
            // This entry overrides parent property index 1. Its default is the text key
            // "incidents.InfoSystemTimeLost", and overridable is true.
            propertyList[1] = elementServices.createPropertyDescription(
                "eventText", // name
                ElementPropertyType.TEXTID, // CfgType
                FeatureCategory.CONFIG,  // category
                false, // validation
                true, // overridable
                1, // minCardinality
                1, // maxCardinality
                false, // isSortedList
                3, // evaluationPriority
                7, // prio for manager
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, // javaTypeClass
                elementServices.getFeatureCodecString(), // codec
                "incidents.InfoSystemTimeLost"); // defaultValue           
        } catch (RuntimeException e) {
            // A failure is logged and rethrown unchecked to whichever caller triggered the lazy
            // build. The cache stays null, so a later access tries again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoSystemTimeLostElem" }, e);
            log.logp(Level.ERROR, "IncidentInfoSystemTimeLostElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        /*
         * creation of this element specific command descriptions
         */
        CommandInfo[] commandInfos = new CommandInfo[0];


        // extend property list with father properties
        PropertyDescription[] fatherProperties = (IncidentElem.elementTypeDescription().getPropertyList());
        // The merged size is the parent count plus the local count, minus the overridden count.
        // With 10 parent properties, that gives 10 + 2 - 2 = 10, because the overrides replace the
        // entries at their parent indices.
        List newPropertys = copyFeatureList(
            fatherProperties, 
            propertyList, 
            overwrittenPropertyIndexList, 
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array is sized exactly, so toArray fills it in place and the cast is valid.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length -
                        overwrittenPropertyIndexList.length];
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(newPropertyList);

        // extend reference list with father references
        ReferenceDescription[] fatherReferences = (IncidentElem.elementTypeDescription().getReferenceList());
        // The parent references come first, then this type's. The local list is empty, so the
        // result is a copy of the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // extend children list with father children
        ChildGroupDescription[] fatherChildGroups = (IncidentElem.elementTypeDescription().getChildGroupList());
        // Child groups are merged the same way, parent groups first. Nothing is added locally.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        /*
         * create element type description
         */
         elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList, 
            commandInfos,
            Discipline.FIRE, 
            ElementCategory.UNDEFINED,
            "IncidentInfoSystemTimeLostElem",
            true, 
            8);
    }

    /**
     * Initializes necessary properties arrays in feature array.
     */
    private void initArrays() {
        // These counts have to match the storage slots the merged property list needs. If the
        // property list changes, these constants must change with it.
        featureArray.booleanProperties = new boolean   [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Get the ElementTypeDescription.
     * 
     * @return ElementTypeDescription 
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the cached value without building it. It is non-null once any instance
        // exists, because every constructor builds the description.
        return elementTypeDescription;
    }

    /**
     * Get ElementTypeDescription, creating it if necessary.
     * 
     * @see #getElementTypeDescription()
     * @return ElementTypeDescription 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // A static entry point that builds the description on first use, with no instance needed.
        // The check is not synchronized.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get the shareable information of this element.
     * 
     * @return always true
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so that it
     * can be used inside the field initializer expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Interface defining the commands to be invoked on object instance.
     */
    public interface Commands extends IncidentElem.Commands {
    }

} // end of class
