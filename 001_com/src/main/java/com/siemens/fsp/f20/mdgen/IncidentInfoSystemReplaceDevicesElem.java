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
 * Element type for the replace-devices incident of the info system. It redeclares the two
 * inherited properties eventCategory and eventText with its own fixed defaults and adds no
 * references, child groups or commands.
 */
public class IncidentInfoSystemReplaceDevicesElem extends IncidentElem {

    //------------------------------
    // definition of static features
    //------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT  = 4;

    /**
     * Created lazily and shared by all instances. The null check and the assignment are not
     * synchronized, so two threads arriving together may both build it, and the last assignment
     * wins.
     */
    private static ElementTypeDescription elementTypeDescription = null; // typeinfo for this element type

    /**
     * Class objects cached on first use by createElementTypeDescription, so Class.forName runs
     * only once per name.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    //--------------------------------------------
    // construct
    //--------------------------------------------

    /**
     * Constructor called by constructor of a subtype.
     * Initializes the element type description if not yet done.
     * 
     * @param dsElementInitializerObject DS element initializer object
     */
    protected IncidentInfoSystemReplaceDevicesElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs before the type description exists. IncidentElem must not
        // call getElementTypeDescription of this class during its own construction, or it would
        // see null.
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
    public IncidentInfoSystemReplaceDevicesElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the protected constructor guarantees the type description is built before
        // initArrays and setFields use it.
        this(AbstractDsElement.dsElementInitializerObject);

        // The feature arrays must exist before setFields writes into them.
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
    public IncidentInfoSystemReplaceDevicesElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must be sized before decode fills them from the buffer.
        initArrays();

        decode(buffer);

    }

	/**
	 * Creates an empty instance with allocated but unset feature arrays. The new element is not
	 * inserted automatically.
	 */
	public IncidentInfoSystemReplaceDevicesElem() throws QuickletException {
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
            

        // Indices into propertyList whose entries replace an inherited property of the same name
        // rather than being appended. Both own properties are overrides, so the merged list keeps
        // the parent's length.
        overwrittenPropertyIndexList = new int[] { 0, 1 };

        final int elementPropertyLenght = 2;
        
        propertyList = new PropertyDescription[elementPropertyLenght];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];
 
        // create the descriptions of the own properties by calling the description-services
        try {
            // Both descriptions are kept as CONFIG with a fixed default. For eventCategory that
            // default is EventCategory.INFO_SYSTEM.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass != null) ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), AbstractDsElement.elementServices.getFeatureCodecEventCategory(),EventCategory.INFO_SYSTEM);
            // The eventText default is the text id "incidents.InfoSystemReplaceDevices"; it is the
            // only value that differs between the sibling info-system element classes.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices.getFeatureCodecString(),"incidents.InfoSystemReplaceDevices"); 
        } catch (java.lang.RuntimeException ex) {
          // Any runtime failure while building descriptions is logged and rethrown.
          // elementTypeDescription then stays null, so the next access retries the build.
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoSystemReplaceDevicesElem"}, ex);
          AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "IncidentInfoSystemReplaceDevicesElem", "static()", msg.toString());
          throw new java.lang.RuntimeException(msg);
        }
        
        CommandInfo commandInfos[] = new CommandInfo[0];
        
        // merge inherited propertydescriptions with the own propertydescriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size is the parent's count plus the own count minus the overrides. For
        // example, 4 parent properties + 2 own − 2 overrides gives 4.
        List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // merge inherited referencedescriptions with our own referencedescriptions
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // References and child groups are only appended. The own lists are empty, so these copies
        // reproduce the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        //merge inherited childgroupdescription with our own childgroupdescription
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
         
        // Assigned last, so the field never holds a partially built description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoSystemReplaceDevicesElem", true, 8);
    }

    /**
     * The array sizes must match the merged property layout: 2 boolean and 4 object slots.
     * Changing the property set without updating BOOLEAN_PROPERTIES_COUNT and
     * OBJECT_PROPERTIES_COUNT breaks decode and setFields.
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
        // This may return null if the description build failed. Every constructor triggers the
        // build, so a successfully constructed instance sees a non-null value.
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
     * Turns a checked ClassNotFoundException into an Error, so it passes through the
     * RuntimeException handler in createElementTypeDescription without being logged there.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }    	
    }

    /**
     * Declares no commands of its own, which matches the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
