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
 * Element type whose only change to IncidentLegacyElem is that the eventCategory property is fixed
 * to EventCategory.ACTIVE_OTHER.
 */
public class IncidentLegacyActiveOtherElem extends IncidentLegacyElem {
    
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * The descriptor of the element type.
     */ 
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Lazily loaded class of the event category property.
     */
    static Class eventCategoryClass;

    /**
     * The different commands for the element.
     */ 
    public static interface Commands extends IncidentLegacyElem.Commands {
       
    }

    /**
     * Shared constructor used by the public constructors and by derived classes.
     * @param dsElementInitializerObject The object used to initialise the element.
     */
    protected IncidentLegacyActiveOtherElem(DsElementInitializerObject dsElementInitializerObject ) {
        super(dsElementInitializerObject);

        // make sure ElementTypeDescription is initialized
        if (elementTypeDescription == null) {
            // The description is built on first construction and kept in a static field, so every
            // instance shares one descriptor.
            createElementTypeDescription();
        }
    }
    
    /**
     * Creates a new element of type incidentLegacyActiveOther.
     * @param propertiesAndReferences The properties and references to initialise the element with.
     * @throws QuickletException
     */
    public IncidentLegacyActiveOtherElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays must exist before setFields runs, because setFields writes into featureArray.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Creates a new element of type incidentLegacyActiveOther.
     * @param buffer Stores the native feature data to initialise the element.
     * @throws QuickletException
     */
    public IncidentLegacyActiveOtherElem(DecodeData buffer) throws QuickletException {
        // initArrays comes before decode so that the decoded values have arrays to land in.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Creates a new element of type incidentLegacyActiveOther.
     * @throws QuickletException
     */
    public IncidentLegacyActiveOtherElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Index 0 of the father's property list is replaced by the eventCategory entry below
        // rather than appended.
        int[] overwrittenPropertyIndexList = {0};       
        PropertyDescription[] propertyList;
        try {
            propertyList = new PropertyDescription[] {
                //{0}
                elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), elementServices.getFeatureCodecEventCategory(),EventCategory.ACTIVE_OTHER)};
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"IncidentLegacyActiveOtherElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentLegacyActiveOtherElem", "static()", msg);
            throw new RuntimeException(msg);
        }
        
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
            };
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            };
        
        CommandInfo[] commandInfos =  new CommandInfo[] {
            };
        
        // join with properties and references of father element
        PropertyDescription[] fatherProperties = IncidentLegacyElem.
            elementTypeDescription().getPropertyList();

        // The expected size is father count plus own count minus overrides, for example 5 + 1 - 1
        // = 5 if the father has five properties.
        List newPropertys = copyFeatureList(
            fatherProperties, 
            propertyList, 
            overwrittenPropertyIndexList, 
            (fatherProperties.length + propertyList.length 
                - overwrittenPropertyIndexList.length));
        
        // The target array has that same length, so toArray fills it in place.
        final PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length 
                                        - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = IncidentLegacyElem.
            elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        
        // Father references come first and own references after them, so indices inherited from
        // the father stay valid.
        System.arraycopy(
            fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

        System.arraycopy(
            referenceList, 
            0, 
            newReferenceList, 
            fatherReferences.length, 
            referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.
            elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Child groups keep the same father-first order as references.
        System.arraycopy(
            fatherChildGroups, 
            0, 
            newChildGroupList, 
            0, 
            fatherChildGroups.length);
        System.arraycopy(
            childGroupList, 
            0, 
            newChildGroupList, 
            fatherChildGroups.length, 
            childGroupList.length);

        // This assignment happens last, so a failure anywhere above leaves the field null and the
        // next call tries again.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList, 
            commandInfos, 
            Discipline.FIRE, 
            ElementCategory.UNDEFINED, 
            "IncidentLegacyActiveOtherElem", 
            true, 
            10);
    }

    /**
     * Initializes all arrays used for holding properties of the different primitive data types.
     * This method is only called from the constructors of an element.
     */
    private void initArrays() {
        // The sizes 2 and 4 must match the slots the property descriptors address, including the
        // inherited ones.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description of the derived class.
     * @return the elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the 'static' element type description.
     * @return the static element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This getter and the constructor share the unsynchronised null check, so concurrent first
        // calls may both build a descriptor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        } 
        return elementTypeDescription;
    }
    
    /**
     * Indicates whether this element is shareable.
     * @return always true
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Returns the class of the specified class name via Class.forName().
     * This method wraps any ClassNotFoundException as a NoClassDefFoundError.
     * @param className
     * @return The loaded class
     */
    static Class loadClass (String className) {
        try {
            // A missing class surfaces as an Error, which the RuntimeException catch above does
            // not intercept.
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
