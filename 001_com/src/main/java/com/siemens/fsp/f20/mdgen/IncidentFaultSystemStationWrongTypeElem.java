/*
 * Defines an incident element type built on IncidentElem whose event category defaults to
 * EventCategory.FAULT_SYSTEM_OTHER and whose event text defaults to the key
 * "incidents.FaultSystemOtherStationWrongType". Every instance shares one static
 * ElementTypeDescription, built lazily by the first constructor run or the first call to the
 * static elementTypeDescription(). Building it takes IncidentElem's description, replaces two
 * father properties with this class's own, and keeps the father's references and child groups
 * unchanged, with no commands. Each public constructor runs the protected one first, then
 * allocates the feature arrays, then optionally fills them from a map or a decode buffer.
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

import java.util.List;
import java.util.Map;

public class IncidentFaultSystemStationWrongTypeElem extends IncidentElem {
    
    public interface Commands extends IncidentElem.Commands {     
    }
    // Basic Feature Arrays
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * These counts equal the boolean and object array sizes allocated in initArrays, so the two
     * must change together.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // Description for the Element Type
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor chains here, so the parent is set up and the type description
     * exists before any feature array is allocated.
     */
    protected IncidentFaultSystemStationWrongTypeElem( DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject);
        if (elementTypeDescription == null) { createElementTypeDescription();}
    }
    
    public IncidentFaultSystemStationWrongTypeElem( Map propertiesAndReferences)
                    throws QuickletException {
        // The feature arrays are allocated after this() returns, so they exist by the time
        // setFields runs.
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields( propertiesAndReferences);
    }
    
    public IncidentFaultSystemStationWrongTypeElem( DecodeData buffer)
                    throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The same order applies here: the arrays exist before decode reads the buffer.
        decode( buffer);
    }
    
    public IncidentFaultSystemStationWrongTypeElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        // Properties (here)
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[ 2];
       
        ReferenceDescription[] referenceList = new ReferenceDescription[ 0];
       
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0];
        
        try {
            // The class object is resolved once through loadClass and cached in eventCategoryClass
            // by the assignment inside the conditional, so later builds reuse it.
            propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription( 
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
                           eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") :  eventCategoryClass,
                           AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                           EventCategory.FAULT_SYSTEM_OTHER);
            // The text property follows the same pattern, with stringClass cached the same way and
            // the text key as its default.
            propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription( 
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
                           stringClass == null ? stringClass = loadClass("java.lang.String") :  stringClass,
                           AbstractDsElement.elementServices.getFeatureCodecString(),
                           "incidents.FaultSystemOtherStationWrongType");
        } catch ( RuntimeException e) {
            // Only RuntimeExceptions from the two createPropertyDescription calls land here. A
            // NoClassDefFoundError from loadClass is an Error and passes through uncaught. The
            // message is logged at ERROR and thrown again, so the first constructor or
            // elementTypeDescription() call fails.
            String msg = AbstractDsElement.getErrorMessage( 
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                            new String[] { "IncidentFaultSystemStationWrongTypeElem" },
                            e);
            log.logp( com.siemens.fsp.quickstep.logging.Level.ERROR, "IncidentFaultSystemStationWrongTypeElem", "static()",
                            msg.toString());
            throw new RuntimeException( msg);
        }
       
        CommandInfo[] commandInfos = new CommandInfo[ 0];
       
        // Add properties from father element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The target size is the father count plus the own count minus the overwritten count. For
        // example, a father list of 5 entries gives 5 + 2 - 2 = 5 merged entries.
        List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, 
                        propertyList, 
                        overwrittenPropertyIndexList, 
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        // Add references from father element
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
        // This class adds no references, so the second arraycopy copies zero elements and the
        // result holds the father's entries in their order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       
        // Add childGroups from father element
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups work the same way: with no own groups, the new list mirrors the father's.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The field is assigned only after every list is complete, so a failure above leaves it
        // null and the next call tries again.
        elementTypeDescription = 
                        AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, 
                                        newReferenceList, 
                                        newChildGroupList,
                                        commandInfos, 
                                        Discipline.FIRE,
                                        ElementCategory.UNDEFINED,
                                        "IncidentFaultSystemStationWrongTypeElem",
                                        true,
                                        8);
    }
    
    private void initArrays() {
        this. featureArray. booleanProperties = new boolean[ 2];
        this. featureArray. objectProperties = new Object[ 4];
        initDerivedPropertiesArrays();
    }
   
    /**
     * Returns the shared static description. It is non-null for any constructed instance because
     * the protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}
    
    /**
     * This static entry point lets subclasses read the description without an instance, just as
     * this class reads IncidentElem.elementTypeDescription().
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) { createElementTypeDescription();}
        return elementTypeDescription;
    }
    
    public boolean isShareable() {return true;}
    
    // Lazily resolved class objects for the property descriptions
    static Class eventCategoryClass;
    
    static Class stringClass;
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it can be
     * called inside an expression without a throws clause.
     */
    static Class loadClass( final String className) {
        try {
            return Class.forName( className);
        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }
}
