/*
 * Defines an incident element type built on IncidentElem whose event category defaults to
 * EventCategory.FAULT_OTHER and whose event text defaults to the key
 * "incidents.FaultOtherTooManyLines". One static ElementTypeDescription is shared by all instances
 * and built lazily by the first constructor or the first call to the static
 * elementTypeDescription(). The build starts from IncidentElem's description, swaps in two
 * overriding properties, and carries over the father's references and child groups with no
 * commands added. Public constructors run the protected constructor, allocate the feature arrays,
 * and then optionally populate them from a map or a decode buffer.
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

public class IncidentFaultTooManyLinesElem extends IncidentElem {
    
    public interface Commands extends IncidentElem.Commands {     
    }
    // Basic Feature Arrays
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * These two counts match the array lengths used in initArrays; keep them in step.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // Description for the Element Type
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Each public constructor reaches this first, so the description exists before the arrays are
     * created.
     */
    protected IncidentFaultTooManyLinesElem( DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject);
        if (elementTypeDescription == null) { createElementTypeDescription();}
    }
    
    public IncidentFaultTooManyLinesElem( Map propertiesAndReferences)
                    throws QuickletException {
        // Feature arrays are created before setFields so they are in place when the map is
        // applied.
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields( propertiesAndReferences);
    }
    
    public IncidentFaultTooManyLinesElem( DecodeData buffer)
                    throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The arrays are in place before decode reads from the buffer.
        decode( buffer);
    }
    
    public IncidentFaultTooManyLinesElem() throws QuickletException {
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
            // eventCategoryClass is loaded on first use through the conditional assignment and
            // cached afterwards.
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
                           EventCategory.FAULT_OTHER);
            // stringClass is cached the same way; the default value is the text key for this
            // incident.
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
                           "incidents.FaultOtherTooManyLines");
        } catch ( RuntimeException e) {
            // Failures in building either property description are logged at ERROR and rethrown as
            // a RuntimeException. A NoClassDefFoundError from loadClass bypasses this block
            // because it is an Error.
            String msg = AbstractDsElement.getErrorMessage( 
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                            new String[] { "IncidentFaultTooManyLinesElem" },
                            e);
            log.logp( com.siemens.fsp.quickstep.logging.Level.ERROR, "IncidentFaultTooManyLinesElem", "static()",
                            msg.toString());
            throw new RuntimeException( msg);
        }
       
        CommandInfo[] commandInfos = new CommandInfo[ 0];
       
        // Add properties from father element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The size passed in is father + own - overwritten. A 6-entry father list therefore yields
        // 6 + 2 - 2 = 6 entries.
        List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, 
                        propertyList, 
                        overwrittenPropertyIndexList, 
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        // Add references from father element
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
        // No own references exist, so the new array is a copy of the father's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       
        // Add childGroups from father element
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // No own child groups exist, so the new array is a copy of the father's.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The field is set only after every step succeeds; on an earlier exception it stays null
        // and the build is retried on the next call.
        elementTypeDescription = 
                        AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, 
                                        newReferenceList, 
                                        newChildGroupList,
                                        commandInfos, 
                                        Discipline.FIRE,
                                        ElementCategory.UNDEFINED,
                                        "IncidentFaultTooManyLinesElem",
                                        true,
                                        8);
    }
    
    private void initArrays() {
        this. featureArray. booleanProperties = new boolean[ 2];
        this. featureArray. objectProperties = new Object[ 4];
        initDerivedPropertiesArrays();
    }
   
    /**
     * Returns the shared description, which the protected constructor has already ensured exists.
     */
    public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}
    
    /**
     * Lets subclasses obtain this description without an instance.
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
     * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so it needs no throws
     * clause.
     */
    static Class loadClass( final String className) {
        try {
            return Class.forName( className);
        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }
}
