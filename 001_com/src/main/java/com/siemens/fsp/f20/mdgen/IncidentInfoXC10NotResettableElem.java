/*
 * Defines a FIRE-discipline incident element type whose eventCategory property is built with
 * EventCategory.INFO_SYSTEM and whose eventText property is built with the key
 * "incidents.InfoSystemXC10NotResettable". The type description is built once and kept in a static
 * field. Either the protected constructor or the static accessor triggers
 * createElementTypeDescription, which merges the two new property descriptions into IncidentElem's
 * description and adds no references, child groups or commands. Each public constructor then sizes
 * this instance's feature arrays, and two of them fill those arrays from a property map or a
 * decode buffer.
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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentInfoXC10NotResettableElem extends IncidentElem {
    
    /**
     * Match the literal sizes that initArrays allocates: 2 boolean slots and 4 object slots.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by every instance of this class. It stays null until createElementTypeDescription
     * completes, and it is not assigned if that method throws, so the next construction tries
     * again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Looked up through classForName on first use and reused afterwards, so each reflective lookup
     * succeeds at most once.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    
    /**
     * Every public constructor passes through here first, so the static description exists before
     * initArrays and any filling step runs.
     */
    protected IncidentInfoXC10NotResettableElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
    /**
     * initArrays runs before setFields, so the map is applied to arrays already sized for this
     * type.
     */
    public IncidentInfoXC10NotResettableElem(Map propertiesAndReferences)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map variant, except that decode reads the values from the buffer.
     */
    public IncidentInfoXC10NotResettableElem(DecodeData buffer)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves the freshly sized feature arrays unfilled.
     */
    public IncidentInfoXC10NotResettableElem()throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription(){
        // The size arithmetic below subtracts this list's length, so with a parent of N properties
        // the merged list has N + 2 - 2 = N entries.
        int[] overwrittenPropertyIndexList = new int[]{0,1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Only the final argument is specific to this type: EventCategory.INFO_SYSTEM for the
        // category and a text key for eventText. The other arguments are handed to elementServices
        // as they stand.
        try {
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,((IncidentInfoXC10NotResettableElem.eventCategoryClass == null)?(IncidentInfoXC10NotResettableElem.eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")):(IncidentInfoXC10NotResettableElem.eventCategoryClass)),elementServices.getFeatureCodecEventCategory(),EventCategory.INFO_SYSTEM);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,((IncidentInfoXC10NotResettableElem.stringClass == null)?(IncidentInfoXC10NotResettableElem.stringClass=classForName("java.lang.String")):(IncidentInfoXC10NotResettableElem.stringClass)),elementServices.getFeatureCodecString(),"incidents.InfoSystemXC10NotResettable");
        } catch (java.lang.RuntimeException e) {
            // The message is built from the class name and the caught exception, logged at ERROR
            // under the label "static()", and rethrown as a new RuntimeException, so the
            // constructor that triggered this method fails.
            java.lang.String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentInfoXC10NotResettableElem"},e);
            log.logp(Level.ERROR,"IncidentInfoXC10NotResettableElem","static()",msg.toString());
            throw new java.lang.RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = new CommandInfo[0];
        
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Both the list capacity and the array below use the same count, so toArray fills an array
        // of exactly the merged size.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the second arraycopy copies nothing and the result holds the
        // parent's references in their original order. The child groups below follow the same
        // pattern.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        
        // The field is assigned only after every earlier step succeeds, so no partly built
        // description is ever published.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,"IncidentInfoXC10NotResettableElem",true,8);
    }
    
    
    /**
     * Gives each instance its own arrays, then lets initDerivedPropertiesArrays prepare any
     * further arrays.
     */
    private void initArrays(){
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[4];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the shared static description. The protected constructor has already built it by the
     * time any instance exists.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }
    
    /**
     * Lets callers get the description without creating an instance, building it on the first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Always returns true without checking any instance state.
     */
    public boolean isShareable(){
        return true;
    }
    
    /**
     * Declares nothing beyond IncidentElem.Commands, consistent with the empty commandInfos above.
     */
    public interface Commands extends IncidentElem.Commands {
        
    }
    
    
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the ternary lookups need
     * no try block. Because an Error is not a RuntimeException, the catch in
     * createElementTypeDescription does not log it.
     */
    static java.lang.Class classForName(java.lang.String className){
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
