/*
 * Models one incident element type as an IncidentElem subclass, with a single
 * ElementTypeDescription shared by every instance. The description takes the parent's properties,
 * references and child groups and overrides eventCategory and eventText. It is built on demand by
 * the protected constructor or by the static accessor, and kept once built. Public constructors go
 * through the protected one to ensure the description exists. They then allocate the instance's
 * feature arrays, and afterwards either apply a property map, decode a buffer, or do nothing more.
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
 * This class represents element entities InfoSystemVisualizerPermanentAccessEnabled.
 */

public class IncidentInfoSystemVisualizerPermanentAccessEnabledElem extends IncidentElem {

    /**
     * Size of the boolean feature array created per instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Size of the object feature array created per instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Remains null until a build succeeds; an exception during building leaves it null for a retry
     * on the next call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The single path all public constructors take, ensuring the shared description before
     * per-instance setup.
     */
    protected IncidentInfoSystemVisualizerPermanentAccessEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public IncidentInfoSystemVisualizerPermanentAccessEnabledElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays exist before setFields, so the map's properties and references go into storage
        // sized by the count constants.
        initArrays();
        setFields( propertiesAndReferences );
    }
    
    public IncidentInfoSystemVisualizerPermanentAccessEnabledElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public IncidentInfoSystemVisualizerPermanentAccessEnabledElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds this type's description from the parent's. The property count is N parent + 2 new − 2
     * overridden indexes, which is N again. References and child groups are the parent's followed
     * by this type's own, which are empty.
     */
    private static void createElementTypeDescription() {
       int[] overwrittenPropertyIndexList = { 
            0, 1 };
        PropertyDescription[] propertyList= new PropertyDescription[2];
        ReferenceDescription[] referenceList= new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];
        try {
            // The EventCategory class is looked up on the first build and then cached in
            // eventCategoryClass; the property's final argument is EventCategory.INFO_SYSTEM.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, false, 1, 1, false,
                2, 6, eventCategoryClass == null?eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM
            );
            // eventText is a TEXTID property whose final argument is the text key for this element
            // type.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                false, true, 1, 1, false,
                3, 7, stringClass == null?stringClass=loadClass("java.lang.String"):stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.InfoSystemVisualizerPermanentAccessEnabled"
            );
        } catch (RuntimeException e) {
            // Logs any RuntimeException from the property setup at error level and rethrows a new
            // RuntimeException with the built message; elementTypeDescription stays unassigned.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentInfoSystemVisualizerPermanentAccessEnabledElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemVisualizerPermanentAccessEnabledElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // An empty command list, matching the Commands interface, which adds nothing.
        CommandInfo[] commandInfos=new CommandInfo[0];
        PropertyDescription[] fatherProperties= IncidentElem.elementTypeDescription().getPropertyList();
        // copyFeatureList is given the parent list, the two new descriptions, the indexes {0, 1}
        // and the computed size.
        List newPropertys= AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences= IncidentElem.elementTypeDescription().getReferenceList();
        // With no own references, the result equals the parent's reference list in the same order.
        ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups= IncidentElem.elementTypeDescription().getChildGroupList();
        // Parent child groups are copied first, then this type's, which add none.
        ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // Publishes the description only after all lists are assembled.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemVisualizerPermanentAccessEnabledElem",
                true,
                8);
    }
    
   /**
    * Creates the boolean and object arrays from the count constants, then initializes the
    * derived-property arrays.
    */
   private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
}
    
    /**
     * Safe to return without a null check, because constructing any instance built the
     * description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public boolean isShareable(){
        return true;
    }
    // Lazily resolved property value types
    static Class eventCategoryClass; 
    static Class stringClass; 
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which is an Error and so escapes the
     * RuntimeException handler in createElementTypeDescription unlogged.
     */
    static Class loadClass(String className)  {  
        try {  
            return Class.forName(className);  
        } catch (ClassNotFoundException e) {  
            throw new NoClassDefFoundError(e.getMessage());  
        }  
    }

    /**
     * Inherits IncidentElem.Commands unchanged and adds no commands.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
