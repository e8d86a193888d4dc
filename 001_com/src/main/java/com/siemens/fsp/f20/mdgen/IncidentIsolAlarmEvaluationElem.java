/*
 * Defines a FIRE-discipline incident element type whose eventCategory is built with
 * EventCategory.ISOL_ALARM_EVALUATION and whose eventText uses the key
 * "incidents.IsolAlarmEvaluation". The type description is created once, either on first
 * construction or on the first static accessor call. It takes IncidentElem's property, reference
 * and child-group lists, puts this type's two property descriptions in place of two inherited
 * ones, and adds no commands. Constructors first ensure the description exists, then allocate
 * per-instance feature arrays, then optionally fill them from a map or a buffer.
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

public class IncidentIsolAlarmEvaluationElem extends IncidentElem {
    
    /**
     * Equal to the sizes that initArrays writes as literals, which are 2 and 4.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Created lazily and shared by all instances. It is left null when the build throws, so a
     * later construction retries the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Caches the Class returned by classForName so the lookup does not repeat once it has
     * succeeded.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    
    /**
     * Chains to IncidentElem, then builds the static description if no earlier call has done so.
     */
    protected IncidentIsolAlarmEvaluationElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
    /**
     * Arrays are allocated before setFields applies the map.
     */
    public IncidentIsolAlarmEvaluationElem(Map propertiesAndReferences)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Arrays are allocated before decode reads the buffer.
     */
    public IncidentIsolAlarmEvaluationElem(DecodeData buffer)throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Produces an element with sized but unfilled feature arrays.
     */
    public IncidentIsolAlarmEvaluationElem()throws com.siemens.fsp.quickstep.loader.QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription(){
        // Marks two parent slots as replaced. With a parent of N properties, the capacity below is
        // N + 2 - 2 = N.
        int[] overwrittenPropertyIndexList = new int[]{0,1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The type-specific values are the final arguments:
            // EventCategory.ISOL_ALARM_EVALUATION here and the eventText key on the next line.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,((IncidentIsolAlarmEvaluationElem.eventCategoryClass == null)?(IncidentIsolAlarmEvaluationElem.eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")):(IncidentIsolAlarmEvaluationElem.eventCategoryClass)),elementServices.getFeatureCodecEventCategory(),EventCategory.ISOL_ALARM_EVALUATION);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,((IncidentIsolAlarmEvaluationElem.stringClass == null)?(IncidentIsolAlarmEvaluationElem.stringClass=classForName("java.lang.String")):(IncidentIsolAlarmEvaluationElem.stringClass)),elementServices.getFeatureCodecString(),"incidents.IsolAlarmEvaluation");
        } catch (java.lang.RuntimeException e) {
            // A RuntimeException from either description is logged at ERROR with this class name,
            // then rethrown carrying only the message text.
            java.lang.String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentIsolAlarmEvaluationElem"},e);
            log.logp(Level.ERROR,"IncidentIsolAlarmEvaluationElem","static()",msg.toString());
            throw new java.lang.RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = new CommandInfo[0];
        
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged property list comes from copyFeatureList, with the capacity passed in; the
        // same count sizes the array on the next line.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Adding zero local references leaves the parent's references copied unchanged. The
        // child-group merge below works the same way.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        
        // Assigned last, so the field becomes non-null only when the whole build has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,"IncidentIsolAlarmEvaluationElem",true,8);
    }
    
    
    /**
     * Allocates 2 boolean and 4 object slots for this instance, then calls
     * initDerivedPropertiesArrays.
     */
    private void initArrays(){
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[4];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the same static object that elementTypeDescription() returns.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }
    
    /**
     * Static access to the description; it triggers the build on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns true unconditionally.
     */
    public boolean isShareable(){
        return true;
    }
    
    /**
     * Adds no commands, matching the empty commandInfos.
     */
    public interface Commands extends IncidentElem.Commands {
        
    }
    
    
    /**
     * A missing class surfaces as NoClassDefFoundError. That is an Error, so the RuntimeException
     * handler in createElementTypeDescription neither catches nor logs it.
     */
    static java.lang.Class classForName(java.lang.String className){
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
