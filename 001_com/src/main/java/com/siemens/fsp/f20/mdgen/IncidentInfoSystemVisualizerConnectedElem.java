/*
 * Describes one incident element type as a subclass of IncidentElem, with a single
 * ElementTypeDescription shared by all instances. That description starts from the parent's
 * description and redefines two properties, eventCategory and eventText. It is built lazily, by
 * the first constructor call or by the static accessor, and then reused. Each public constructor
 * first runs the protected one, which makes sure the description exists. It then allocates the
 * per-instance feature arrays, and only then fills them from a map or a decode buffer, or leaves
 * them unset.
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
 * This class represents element entities InfoSystemVisualizerConnected.
 */

public class IncidentInfoSystemVisualizerConnectedElem extends IncidentElem {

    /**
     * Length of the boolean feature array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Length of the object feature array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Stays null until createElementTypeDescription finishes; a build that throws leaves it null,
     * so the next constructor or accessor call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so creating any instance builds the type description
     * before the instance's own arrays are set up.
     */
    protected IncidentInfoSystemVisualizerConnectedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public IncidentInfoSystemVisualizerConnectedElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated before setFields runs, so the map's properties and references
        // are applied to storage of the right size.
        initArrays();
        setFields( propertiesAndReferences );
    }
    
    public IncidentInfoSystemVisualizerConnectedElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public IncidentInfoSystemVisualizerConnectedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Merges this type's two property overrides into the parent's lists. The expected property
     * count is parent length + 2 new − 2 overridden indexes, so a parent with N properties again
     * yields N entries.
     */
    private static void createElementTypeDescription() {
       int[] overwrittenPropertyIndexList = { 
            0, 1 };
        PropertyDescription[] propertyList= new PropertyDescription[2];
        ReferenceDescription[] referenceList= new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList= new ChildGroupDescription[0];
        try {
            // The ternary resolves the EventCategory class once, stores it in eventCategoryClass
            // and reuses it on later builds; EventCategory.INFO_SYSTEM is the final argument.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, false, 1, 1, false,
                2, 6, eventCategoryClass == null?eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM
            );
            // eventText is a TEXTID property whose final argument is the text key of this element
            // type.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                false, true, 1, 1, false,
                3, 7, stringClass == null?stringClass=loadClass("java.lang.String"):stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.InfoSystemVisualizerConnected"
            );
        } catch (RuntimeException e) {
            // A RuntimeException from building the descriptions is logged at error level and
            // rethrown as a new RuntimeException with the built message. elementTypeDescription is
            // not assigned in that case.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentInfoSystemVisualizerConnectedElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemVisualizerConnectedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The empty array matches the Commands interface, which declares nothing of its own.
        CommandInfo[] commandInfos=new CommandInfo[0];
        PropertyDescription[] fatherProperties= IncidentElem.elementTypeDescription().getPropertyList();
        // copyFeatureList receives the parent list, the two new descriptions, the indexes {0, 1}
        // and the target size computed from them.
        List newPropertys= AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences= IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the concatenation is a copy of the parent's references in
        // their order; any own references would follow them.
        ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups= IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are combined the same way, parent groups first, and this type adds none.
        ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // The description is published only by this final assignment, after all three lists are
        // complete.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemVisualizerConnectedElem",
                true,
                8);
    }
    
   /**
    * Sizes per-instance storage from the two count constants, then sets up the derived-property
    * arrays.
    */
   private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
}
    
    /**
     * No null check is needed here because every constructor has already built the description.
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
     * Turns ClassNotFoundException into NoClassDefFoundError. Being an Error, it is not caught by
     * the RuntimeException handler in createElementTypeDescription and is not logged there.
     */
    static Class loadClass(String className)  {  
        try {  
            return Class.forName(className);  
        } catch (ClassNotFoundException e) {  
            throw new NoClassDefFoundError(e.getMessage());  
        }  
    }

    /**
     * Adds no commands beyond those of IncidentElem.Commands.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
