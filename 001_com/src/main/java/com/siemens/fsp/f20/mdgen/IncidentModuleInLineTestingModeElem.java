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
 * Class representation of Element IncidentModuleInLineTestingModeElem.
 */
public class IncidentModuleInLineTestingModeElem
    extends IncidentElem {

    /**
     * This constant describes the number of boolean properties of this element.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * This constant describes the number of object properties of this element.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The element description of this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    // protected constructor


    /**
     * Creates an element object of
     * <code>IncidentModuleInLineTestingModeElem</code>.
     * Must only be called from derived Elements !
     * 
     * @param dsElementInitializerObject object holding arguments needed to
     * construct the Element
     */
    protected IncidentModuleInLineTestingModeElem(DsElementInitializerObject dsElementInitializerObject) {
        // The shared type description is built on the first construction, so later instances reuse
        // the same static metadata.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }



    /**
     * Creates an element object of
     * <code>IncidentModuleInLineTestingModeElem</code>.
     * 
     * @see IncidentModuleInLineTestingModeElem
     * @param propertiesAndReferences map of properties and references
     * @throws QuickletException if construction is failed
     */
    public IncidentModuleInLineTestingModeElem(Map propertiesAndReferences)
        throws QuickletException {
        // The protected constructor runs first, so the metadata exists before the arrays are sized
        // and the map is applied.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields, which stores the given values into them.
        initArrays();
        // Applies the supplied properties and references on top of the freshly created empty
        // arrays.
        setFields(propertiesAndReferences);
     }





    /**
     * Creates an element object of
     * <code>IncidentModuleInLineTestingModeElem</code>.
     * 
     * @see IncidentModuleInLineTestingModeElem
     * @param buffer decode data
     * @throws QuickletException if construction is failed
     */
    public IncidentModuleInLineTestingModeElem(DecodeData buffer)
        throws QuickletException {
        // The same order applies here: metadata first, then the arrays, then decoding fills them.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays created just above, so initArrays has to come first.
        decode(buffer);
    }





    /**
     * Creates an element object of
     * <code>IncidentModuleInLineTestingModeElem</code>.
     * 
     * @see IncidentModuleInLineTestingModeElem
     * @throws QuickletException if construction is failed
     */
    public IncidentModuleInLineTestingModeElem()
        throws QuickletException {
        // Builds an element with empty value arrays; no field values are set here.
        this(dsElementInitializerObject);
        initArrays();
    }




    // --------  static init (creating ElementTypeDescription = metadata)  -----------------------------------------


    /**
     * Creates the element description of this element.
     */
    private static void createElementTypeDescription() {


        // featurelocations to override by new features of this element
        int[] overwrittenPropertyIndexList = {    
            0, 
            1
        };



        // creating new features of this element
        PropertyDescription[] propertyList = new PropertyDescription[2];  
        // This element adds no references, so the merged list below is just a copy of the parent's
        // references.
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
        // This element adds no child groups, so the merged list below equals the parent's child
        // groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; 



        try {
            // Takes parent slot 0 with a default category of INFO_OTHER, unlike the fault-type
            // incidents.
            propertyList[0] = 
            elementServices.createPropertyDescription( 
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
               (eventCategoryClass == null ? eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass),
               elementServices.getFeatureCodecEventCategory(),
               EventCategory.INFO_OTHER
             );
            // Takes parent slot 1 with the text key "incidents.ModuleInLineTestingMode" as its
            // default.
            propertyList[1] = 
            
            
            elementServices.createPropertyDescription(         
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
               (stringClass == null ? stringClass=loadClass("java.lang.String") : stringClass),
               elementServices.getFeatureCodecString(),
               "incidents.ModuleInLineTestingMode"
            );
            
            
        }
        catch(RuntimeException e) {
            // A runtime failure while building the descriptions is logged and rethrown, so
            // construction of the element fails.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[]{"IncidentModuleInLineTestingModeElem"},e);
            log.logp(Level.ERROR, "IncidentModuleInLineTestingModeElem", "static()", msg.toString());
            throw new RuntimeException (msg);
        }

        // This element declares no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0]; 
        // merge with super elements features
        PropertyDescription[] fatherProperties = 
                    IncidentElem.elementTypeDescription().getPropertyList();
        // Slots 0 and 1 are overwritten, not appended, so the size stays the parent's count. For
        // example, with 6 parent properties the size is 6 + 2 - 2 = 6.
        List newPropertys = copyFeatureList(fatherProperties, propertyList,  
                            overwrittenPropertyIndexList, 
                            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array uses the same computed size, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = 
                    IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = 
                    new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references go first so their positions match the parent layout; own references
        // (none here) follow them.
        System.arraycopy(fatherReferences,
			 0,newReferenceList,0,
			 fatherReferences.length);
        System.arraycopy(referenceList,
			 0,newReferenceList,fatherReferences.length,
			 referenceList.length);
        ChildGroupDescription[] fatherChildGroups = 
                    IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = 
                    new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their positions; own groups (none here) are appended after
        // them.
        System.arraycopy(fatherChildGroups,
			 0,newChildGroupList,0,
			 fatherChildGroups.length);
        System.arraycopy(childGroupList,
			 0,newChildGroupList,fatherChildGroups.length,
			 childGroupList.length);

 
        // Publishes the merged description; the null checks elsewhere treat a non-null value as
        // already built.
        elementTypeDescription  = elementServices.createElementTypeDescription (
                             newPropertyList, 
                             newReferenceList,
                             newChildGroupList,
                             commandInfos,
                             Discipline.FIRE,
                             ElementCategory.UNDEFINED,
                             "IncidentModuleInLineTestingModeElem",
                             true, 8
           );
           
    }





    /**
     * Creates initial arrays for property values.
     */
    private void initArrays() {
        // These sizes (2 boolean, 4 object) must match the slots the properties of this type use.
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs after the local arrays are set, so derived arrays are created alongside them.
        initDerivedPropertiesArrays();
    }




    /* *********************************************************************/
    /* ********************    QUERY METHODS       ***************************/
    /* *********************************************************************/



    /**
     * Tests if this element is shareable.
     *
     * @return true if this element is shareable, false otherwise
     */
    public boolean isShareable() {
        // Every instance of this type reports itself as shareable.
        return true;

    }

 
 
    /**
     * Returns the metadata description of this type of element.
     * 
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This reads the static field directly, without building it. It is set once any
        // constructor has run.
        return elementTypeDescription;
    }




    /**
     * Returns the metadata description of this type of element.
     * 
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription(){
        // Builds the description lazily, so subclasses can merge with it before any instance
        // exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }




    // ***********************************************************************
    //                    Commands of this element
    // ***********************************************************************

    /**
     * The form interface for the Commands of this element:
     * <code>IncidentModuleInLineTestingModeElem</code>.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands {

    }

    static Class stringClass;
    static Class eventCategoryClass;

    /**
     * A missing class is rethrown as an Error, so it is not caught by the RuntimeException handler
     * in the build method.
     */
    static Class loadClass(String className){
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



}
