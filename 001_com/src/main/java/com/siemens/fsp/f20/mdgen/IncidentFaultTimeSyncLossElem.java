/*
 * Defines an incident element type built on IncidentElem whose event category defaults to
 * EventCategory.FAULT_OTHER and whose event text defaults to the key
 * "incidents.FaultOtherTimeSyncLoss". A single static ElementTypeDescription serves all instances
 * and is created lazily, either when the first constructor runs or when the static
 * elementTypeDescription() is first called. Creation merges IncidentElem's property list with two
 * overriding properties and copies the father's references and child groups unchanged, with no
 * commands. Public constructors chain to the protected one, allocate the feature arrays, and then
 * optionally fill them from a map or a decode buffer.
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

public class IncidentFaultTimeSyncLossElem extends IncidentElem {
    
    public interface Commands extends IncidentElem.Commands {     
    }
    // Basic Feature Arrays
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * These must stay equal to the array sizes allocated in initArrays (2 booleans, 4 objects).
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // Description for the Element Type
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * All public constructors pass through here, which guarantees the type description is built
     * before initArrays runs.
     */
    protected IncidentFaultTimeSyncLossElem( DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject);
        if (elementTypeDescription == null) { createElementTypeDescription();}
    }
    
    public IncidentFaultTimeSyncLossElem( Map propertiesAndReferences)
                    throws QuickletException {
        // The arrays are allocated before setFields, so the feature arrays are present when the
        // map is applied.
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields( propertiesAndReferences);
    }
    
    public IncidentFaultTimeSyncLossElem( DecodeData buffer)
                    throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The arrays are likewise created before decode consumes the buffer.
        decode( buffer);
    }
    
    public IncidentFaultTimeSyncLossElem() throws QuickletException {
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
            // The first evaluation loads and stores eventCategoryClass; later builds reuse the
            // stored class object.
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
            // The eventText property uses the same caching for stringClass; its default is the
            // text key.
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
                           "incidents.FaultOtherTimeSyncLoss");
        } catch ( RuntimeException e) {
            // This catches RuntimeExceptions thrown while creating the two property descriptions.
            // An Error from loadClass is not caught here. The failure is logged at ERROR and
            // rethrown as a RuntimeException carrying the built message.
            String msg = AbstractDsElement.getErrorMessage( 
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                            new String[] { "IncidentFaultTimeSyncLossElem" },
                            e);
            log.logp( com.siemens.fsp.quickstep.logging.Level.ERROR, "IncidentFaultTimeSyncLossElem", "static()",
                            msg.toString());
            throw new RuntimeException( msg);
        }
       
        CommandInfo[] commandInfos = new CommandInfo[ 0];
       
        // Add properties from father element
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged size is father + own - overwritten. With, say, 7 father properties the result
        // keeps 7 + 2 - 2 = 7 entries.
        List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, 
                        propertyList, 
                        overwrittenPropertyIndexList, 
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        // Add references from father element
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
        // With an empty own reference list, the copy reproduces the father's references exactly.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       
        // Add childGroups from father element
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // The own child-group list is empty too, so only the father's groups are copied.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Nothing is stored if an earlier step throws, leaving the field null so a later call
        // retries the build.
        elementTypeDescription = 
                        AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, 
                                        newReferenceList, 
                                        newChildGroupList,
                                        commandInfos, 
                                        Discipline.FIRE,
                                        ElementCategory.UNDEFINED,
                                        "IncidentFaultTimeSyncLossElem",
                                        true,
                                        8);
    }
    
    private void initArrays() {
        this. featureArray. booleanProperties = new boolean[ 2];
        this. featureArray. objectProperties = new Object[ 4];
        initDerivedPropertiesArrays();
    }
   
    /**
     * Every instance returns the same static object, already built by the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}
    
    /**
     * Static access lets subclasses merge from this description without instantiating it.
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
     * Wraps ClassNotFoundException as NoClassDefFoundError so the call fits inside the conditional
     * expressions above.
     */
    static Class loadClass( final String className) {
        try {
            return Class.forName( className);
        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage());
        }
    }
}
