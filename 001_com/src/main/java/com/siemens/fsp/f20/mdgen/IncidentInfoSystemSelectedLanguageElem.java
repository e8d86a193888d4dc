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

import java.util.List;
import java.util.Map;

/**
 * Element type for the selected-language incident of the info system. It narrows the inherited
 * eventCategory and eventText defaults and adds no references, child groups or commands.
 */
public class IncidentInfoSystemSelectedLanguageElem extends IncidentElem {

    // ------------------------------
    // definition of static features
    // ------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The shared type description is created lazily without locking, so a race on first use can
     * build it twice, which is harmless apart from the duplicated work.
     */
    private static ElementTypeDescription elementTypeDescription = null; // typeinfo for this element type

    /**
     * Classes resolved once and reused on later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    // --------------------------------------------
    // construct
    // --------------------------------------------

    /**
     * Constructor called by constructor of a subtype.
     * Initializes the element type description if not yet done.
     * 
     * @param dsElementInitializerObject DS element initializer object
     */
    protected IncidentInfoSystemSelectedLanguageElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs before this type's description exists, so IncidentElem must
        // not rely on it during construction.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // type description not yet created 
            // -> create it
            createElementTypeDescription();
        }
    }

    /**
     * Creates AND initializes a instance of this element type. The new element will not be inserted automatically. 
     *  
     * @param propertiesAndReferences the object with the properties and references to be set
     * @throws QuickletException if the fields cannot be set
     */
    public IncidentInfoSystemSelectedLanguageElem(Map propertiesAndReferences) throws QuickletException {
        // Delegation guarantees the static description is built before setFields runs.
        this(AbstractDsElement.dsElementInitializerObject);

        // Allocates storage before any field is written.
        initArrays();

        setFields(propertiesAndReferences);
    }


    /**
     * Creates AND initializes an instance of this element type with values from the decodeData object. 
     * The new element will not be inserted automatically. 
     * 
     * @param buffer buffer with coded values
     * @throws QuickletException if buffer has a bad format
     */
    public IncidentInfoSystemSelectedLanguageElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Array sizes must be in place before decode reads into them.
        initArrays();

        decode(buffer);

    }

    /**
     * Creates an empty AND uninitialized instance of this element type. 
     * The new element will not be inserted automatically. 
     *  
     * @throws QuickletException declared for the element constructors
     */
	public IncidentInfoSystemSelectedLanguageElem() throws QuickletException {
        // Produces an instance with only empty arrays and no feature values set.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
	}

    /**
     * Creates type description. This method is called the first time the
     * type description of this element type is needed.
     */
    private static void createElementTypeDescription() {
        
        // prepare array parameters first
        PropertyDescription   propertyList[];
        ReferenceDescription  referenceList[];
        ChildGroupDescription childGroupList[];
        int[]                 overwrittenPropertyIndexList;
            

        // Both own descriptions override inherited properties at these positions, so the merged
        // list has no extra entries.
        overwrittenPropertyIndexList = new int[] { 0, 1 };

        final int elementPropertyLenght = 2;
        
        propertyList = new PropertyDescription[elementPropertyLenght];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];
 
        // create the descriptions of the own properties by calling the description-services
        try {
            // eventCategory is pinned to the default EventCategory.INFO_SYSTEM as a CONFIG
            // feature.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass != null) ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM);
            // The text id "incidents.InfoSystemSelectedLanguage" is the only difference from the
            // sibling info-system element classes.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices.getFeatureCodecString(),"incidents.InfoSystemSelectedLanguage"); 
        } catch (java.lang.RuntimeException ex) {
          // Logs the failure and rethrows it. The static field stays null, so the build is retried
          // on next access.
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoSystemSelectedLanguageElem"}, ex);
          AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "IncidentInfoSystemSelectedLanguageElem", "static()", msg.toString());
          throw new java.lang.RuntimeException(msg);
        }
        
        CommandInfo commandInfos[] = new CommandInfo[0];
        
        // merge inherited propertydescriptions with the own propertydescriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The size is the parent's count plus 2 own properties minus 2 overrides, which equals the
        // parent's count. For example, 4 + 2 − 2 = 4.
        List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // merge inherited referencedescriptions with our own referencedescriptions
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Nothing of its own is appended here, so the merged lists are copies of the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        //merge inherited childgroupdescription with our own childgroupdescription
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
         
        // The static field is set only at the end, after a fully successful build.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoSystemSelectedLanguageElem", true, 8);
    }

    /**
     * Two boolean and four object slots must stay in step with the merged property layout, or
     * decode and setFields misplace values.
     */
    private void initArrays() {
        // initialize the array
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT]; 
        initDerivedPropertiesArrays();
    }

    /**
     * Returns an instance of the metadata description of the properties.
     * 
     *  @return ElementTypeDescription object describing the type of this element 
     */
    public ElementTypeDescription getElementTypeDescription() {
        // The description is non-null once any constructor has completed normally.
        return elementTypeDescription;
    }

    /**
     * Returns the metadata description for the type of this entity.
     *
     * @return  The metadata for this entity type
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * A missing class surfaces as an Error, which passes through the RuntimeException handler
     * without being logged.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }    	
    }

    /**
     * Declares no commands, matching the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
