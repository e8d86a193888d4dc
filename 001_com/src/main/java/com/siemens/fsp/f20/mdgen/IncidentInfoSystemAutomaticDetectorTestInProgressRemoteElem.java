/*
 * Defines a fire-discipline incident element type whose single ElementTypeDescription is built
 * lazily and shared by all instances. The description starts from IncidentElem's description. Two
 * local properties, eventCategory and eventText, are merged into the parent's list in place of two
 * parent entries, so the count is unchanged. The parent's references and child groups carry over
 * unchanged, because this type adds none. Constructors always pass through the protected
 * constructor, which guarantees the description exists. They then allocate the feature arrays
 * before setting fields from a map, decoding a buffer, or leaving the element blank.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * <EM>IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem</EM> element class.
 */
public class IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem extends IncidentElem {

    /**
     * Per-instance array lengths used by initArrays; every instance of this type gets 2 booleans
     * and 4 objects.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * ElementTypeDescription instance
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    // used for ElementTypeDescription
    static Class eventCategoryClass, stringClass;

    /**
     * Elementclass initializer that is called, when an instance of this ElementClass is created.
     */
    protected IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Ensures the static description exists before any instance is usable. Only the first
        // construction pays the cost of building it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an instance of element IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem.
     *
     * @param propertiesAndReferences Map of properties and references used to initialize element
     * @exception QuickletException if intialization fails
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem(Map propertiesAndReferences) throws QuickletException {
        
        // The initializer must be a static value, since this() arguments cannot touch instance
        // fields. The arrays are allocated before setFields, so the map's values land in arrays
        // sized for this type.
        this(dsElementInitializerObject);
        
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an instance of element IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem by decoding data from the buffer.
     *
     * @param buffer Buffer containing data used to initialize element
     * @exception QuickletException if decoding fails
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem(DecodeData buffer) throws QuickletException {

        // Allocation precedes decode, just as it precedes setFields in the map constructor.
        this(dsElementInitializerObject);
        
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance of element IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem.
     *
     * @exception QuickletException if instance could not be created
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem() throws QuickletException {
        
        // Produces an element with freshly allocated, unset property arrays and nothing more.
        this(dsElementInitializerObject);
        
        initArrays();
    }

    /**
     * Assembles the whole description in locals and publishes it to the static field only once
     * every step has succeeded.
     */
    private static void createElementTypeDescription() {
        
        // definition of local properties
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // The catch covers runtime failures of the two property descriptions only. loadClass
        // reports a missing class as NoClassDefFoundError, an Error that this block does not catch
        // or log.
        try {
            
            // init properties
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))), elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM);            
            // eventText is a text-id property whose last argument is its default key. The class
            // objects are loaded once and cached in the static fields for any later build.
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))), elementServices.getFeatureCodecString(), "incidents.InfoSystemAutomaticDetectorTestInProgressRemote");
            
        } catch (RuntimeException rt){
            // Logs under the class name with the label static() and rethrows. The static field is
            // still null, so a later call repeats the build from the start.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem" }, rt);
            log.logp(Level.ERROR, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[0];

        // get father properties
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

        // add properties and overwrite properties
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // 2 local entries with 2 overwrite indexes keep the parent's count: for example 12 parent
        // properties give 12 + 2 − 2 = 12 entries.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // get father references
        ReferenceDescription fatherReferences[] = IncidentElem.elementTypeDescription().getReferenceList();

        // add references
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // The parent's references are copied first, then the local ones. With an empty local
        // array, the result equals the parent's list in length and order.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // get father childgroups
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();

        // add childgroups
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // The same join for child groups; the local array is empty, so only the parent's groups
        // remain.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

         // create element type description
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, 
                                                                              commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
                                                                              "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", 
                                                                              true, 8);
    }

    /**
     * Initializes arrays for the element.
     */
    private void initArrays() {
        // Allocates arrays of this type's sizes over whatever the superclass left, then
        // initializes the derived-property arrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];        
        initDerivedPropertiesArrays();
    }    

    /**
     * Returns the ElementTypeDescription instance for the class IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem.
     *
     * @return elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Safe to read without a null check, because reaching any instance means the protected
        // constructor has already built the description.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription instance for the class IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem.
     *
     * @return elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Callable with no instance at all, so it builds the description on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @return "shareable" flag
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Adds no commands of its own to IncidentElem.Commands, consistent with the empty
     * commandInfos.
     */
    public interface Commands extends IncidentElem.Commands {

    }
    
    /**
     * Loads a class by name, converting ClassNotFoundException into NoClassDefFoundError so no
     * checked exception escapes.
     */
    static Class loadClass(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
