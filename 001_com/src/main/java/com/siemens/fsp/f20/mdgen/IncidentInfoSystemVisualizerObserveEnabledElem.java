/*
 * Defines an incident element type that extends IncidentElem and keeps one ElementTypeDescription
 * for all its instances. The description is derived from the parent's description, with
 * eventCategory and eventText redefined. It is created on first need, either by the protected
 * constructor or by the static accessor, and kept afterwards. Each public constructor runs the
 * protected one, which guarantees the description. It then sizes the instance's feature arrays
 * before applying a property map or decoding a buffer, or leaves them unset in the no-argument
 * form.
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
 * This class represents element entities InfoSystemVisualizerObserveEnabled.
 */

public class IncidentInfoSystemVisualizerObserveEnabledElem extends IncidentElem {

    /**
     * Number of slots in each instance's boolean feature array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Number of slots in each instance's object feature array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Null until a build completes; if building throws, it remains null and the next constructor
     * or accessor call rebuilds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors pass through here, so the shared description exists before any
     * instance allocates its arrays.
     */
    protected IncidentInfoSystemVisualizerObserveEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public IncidentInfoSystemVisualizerObserveEnabledElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage is allocated first, so setFields writes the map's properties and references into
        // arrays sized by the count constants.
        initArrays();
        setFields( propertiesAndReferences );
    }
    
    public IncidentInfoSystemVisualizerObserveEnabledElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public IncidentInfoSystemVisualizerObserveEnabledElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Combines the parent's features with this type's. Properties: N parent + 2 new − 2 indexes in
     * the override list gives N entries again. References and child groups: parent entries
     * followed by this type's, which are empty here.
     */
    private static void createElementTypeDescription() {
       int[] overwrittenPropertyIndexList = { 
            0, 1 };
        PropertyDescription[] propertyList= new PropertyDescription[2];
        ReferenceDescription[] referenceList= new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];
        try {
            // eventCategoryClass is loaded on the first build and reused afterwards;
            // EventCategory.INFO_SYSTEM is passed as the final argument.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, false, 1, 1, false,
                2, 6, eventCategoryClass == null?eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM
            );
            // The final argument is this type's text key for the TEXTID property eventText.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                false, true, 1, 1, false,
                3, 7, stringClass == null?stringClass=loadClass("java.lang.String"):stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.InfoSystemVisualizerObserveEnabled"
            );
        } catch (RuntimeException e) {
            // A RuntimeException from either description is logged at error level and rethrown as
            // a new RuntimeException with the built message, without assigning
            // elementTypeDescription.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentInfoSystemVisualizerObserveEnabledElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemVisualizerObserveEnabledElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // No commands are declared, consistent with the empty Commands interface.
        CommandInfo[] commandInfos=new CommandInfo[0];
        PropertyDescription[] fatherProperties= IncidentElem.elementTypeDescription().getPropertyList();
        // Passes the parent list, both new descriptions, the indexes {0, 1} and the target size to
        // copyFeatureList.
        List newPropertys= AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences= IncidentElem.elementTypeDescription().getReferenceList();
        // Because referenceList is empty, this is a same-order copy of the parent's references.
        ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups= IncidentElem.elementTypeDescription().getChildGroupList();
        // Parent child groups come first, followed by this type's, of which there are none.
        ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // Assigned only once every list is built, so a failure earlier leaves the field null.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemVisualizerObserveEnabledElem",
                true,
                8);
    }
    
   /**
    * Allocates the two per-instance arrays from the count constants, then initializes the
    * derived-property arrays.
    */
   private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
}
    
    /**
     * Returns the shared description without a null check, since constructing this instance
     * already built it.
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
     * A missing class surfaces as NoClassDefFoundError. As an Error, it bypasses the
     * RuntimeException catch during description building and is not logged there.
     */
    static Class loadClass(String className)  {  
        try {  
            return Class.forName(className);  
        } catch (ClassNotFoundException e) {  
            throw new NoClassDefFoundError(e.getMessage());  
        }  
    }

    /**
     * Declares no commands of its own on top of IncidentElem.Commands.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
