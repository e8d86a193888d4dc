/*
 * Defines a FIRE-discipline incident element type whose eventCategory is built with
 * EventCategory.ISOL_CTRLAUTO and whose eventText uses the key "incidents.IsolAuto". A single type
 * description per class is built lazily in createElementTypeDescription. It reuses IncidentElem's
 * description, puts two new property descriptions in place of two inherited ones, and passes the
 * parent's references and child groups through unchanged. Every constructor ensures the
 * description, allocates fresh feature arrays, and then may fill them from a map or a decode
 * buffer.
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

public class IncidentIsolAutoElem extends IncidentElem {
    
    /**
     * Same values as the literal array sizes in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Static and lazily built. It stays null after a failed build, so the next constructor or
     * accessor call rebuilds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Filled on first use through classForName and reused by later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    
    /**
     * Common first step of each public constructor: initialise the parent, then make sure the
     * shared description exists.
     */
    protected IncidentIsolAutoElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
    /**
     * The map is applied by setFields only after initArrays has replaced the feature arrays.
     */
    public IncidentIsolAutoElem(Map propertiesAndReferences)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Decodes into arrays that initArrays has just allocated.
     */
    public IncidentIsolAutoElem(DecodeData buffer)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Creates an element whose feature arrays are allocated but not yet filled.
     */
    public IncidentIsolAutoElem()throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription(){
        // The capacity below is computed as parent count + 2 - 2, so, for example, a parent with 6
        // properties yields 6 merged properties.
        int[] overwrittenPropertyIndexList = new int[]{0,1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // EventCategory.ISOL_CTRLAUTO and the eventText key are the only arguments that
            // distinguish this type from the other incident types.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,((IncidentIsolAutoElem.eventCategoryClass == null)?(IncidentIsolAutoElem.eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")):(IncidentIsolAutoElem.eventCategoryClass)),elementServices.getFeatureCodecEventCategory(),EventCategory.ISOL_CTRLAUTO);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,((IncidentIsolAutoElem.stringClass == null)?(IncidentIsolAutoElem.stringClass=classForName("java.lang.String")):(IncidentIsolAutoElem.stringClass)),elementServices.getFeatureCodecString(),"incidents.IsolAuto");
        } catch (java.lang.RuntimeException e) {
            // Logs the failure at ERROR under this class name and rethrows it, so the triggering
            // constructor fails and the description is not assigned.
            java.lang.String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentIsolAutoElem"},e);
            log.logp(Level.ERROR,"IncidentIsolAutoElem","static()",msg.toString());
            throw new java.lang.RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = new CommandInfo[0];
        
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The capacity passed in and the array size on the next line are the same count.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList has length 0, so only the parent's references are copied. The child-group
        // copy below does the same.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        
        // Published only after all earlier steps have succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,"IncidentIsolAutoElem",true,8);
    }
    
    
    /**
     * Each instance gets its own 2-slot boolean array and 4-slot object array before
     * initDerivedPropertiesArrays runs.
     */
    private void initArrays(){
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[4];
        initDerivedPropertiesArrays();
    }
    
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }
    
    /**
     * Builds the description on first access when no instance has yet been created.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns true in every case.
     */
    public boolean isShareable(){
        return true;
    }
    
    /**
     * Adds no commands beyond the parent's.
     */
    public interface Commands extends IncidentElem.Commands {
        
    }
    
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which passes through the
     * RuntimeException handler in createElementTypeDescription without being logged there.
     */
    static java.lang.Class classForName(java.lang.String className){
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
