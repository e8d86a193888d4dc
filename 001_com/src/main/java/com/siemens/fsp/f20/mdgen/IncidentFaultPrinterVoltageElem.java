/*
 * Describes one kind of fire-discipline incident element with two configuration properties: an
 * event category defaulting to FAULT_OTHER, and an event text defaulting to the
 * incidents.FaultOtherPrinterVoltage text id. The type description sits in a static field and is
 * built lazily by the first constructor call or the first call to the static
 * elementTypeDescription(). Building it takes IncidentElem's description, overrides its first two
 * inherited properties with the two declared here, and inherits its references and child groups as
 * they are. Each public constructor first runs the protected one so the description exists, then
 * sizes the instance's feature arrays, and only then fills them from a map or a decoder.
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

@SuppressWarnings({ "serial", "rawtypes" })
public class IncidentFaultPrinterVoltageElem extends IncidentElem {
    // Sizes used by initArrays: four object slots here and two boolean slots on the next line.
    private static final  int OBJECT_PROPERTIES_COUNT  =   4;
    private static final  int BOOLEAN_PROPERTIES_COUNT =   2;
    // Description shared across all instances. Only createElementTypeDescription assigns it, and
    // its callers invoke it only while this field is null.
    private static ElementTypeDescription elementTypeDescription = null;
    


    /**
     * IncidentFaultPrinterVoltageElem constructor
     * @param dsElementInitializerObject
     */
    protected IncidentFaultPrinterVoltageElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Guarantees the description exists before any instance is used, so
        // getElementTypeDescription can return it unchecked. Build errors propagate out of the
        // constructor.
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Creates an IncidentFaultPrinterVoltageElem with the properties and references given by propertiesAndReferences 
     * @param Map propertiesAndReferences
     */
    public IncidentFaultPrinterVoltageElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // initArrays precedes setFields because it assigns new arrays. Doing it afterwards would
        // discard what setFields wrote.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an IncidentFaultPrinterVoltageElem with the data decoded from the decoder
     * @param DecodeData buffer
     */
    public IncidentFaultPrinterVoltageElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Same sequence as the map constructor, with values decoded from buffer.
        decode(buffer);
    }

    /**
     * Creates an IncidentFaultPrinterVoltageElem
     */
    public IncidentFaultPrinterVoltageElem() throws QuickletException {
        this(dsElementInitializerObject);
        // No values are set, so the arrays remain as initArrays allocated them.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // indices of the inherited properties replaced below
        int[] overwrittenPropertyIndexList = {0, 1};
        // The two own property descriptions. Their groupIndex and idxLocal values are passed
        // through as given.
        PropertyDescription[] propertyList = new PropertyDescription[2]; 
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; 

        // Only RuntimeException is handled. NoClassDefFoundError from classForName is an Error and
        // escapes this catch.
        try {
            // The EventCategory Class is looked up once through classForName and then read from
            // the static cache.
            propertyList[0] = elementServices.createPropertyDescription(
                                    "eventCategory",                                   //name
                                    ElementPropertyType.EVENTCATEGORY,                 //propertyType     
                                     FeatureCategory.CONFIG,                          //propertyCategory
                                     false,                                           //isOptional      
                                     false,                                           //hasNotificationEvent
                                     1,                                               //cardinality
                                     1,                                               //indexReferenceCardinality
                                     false,                                           //isGroup     
                                     2,                                               //groupIndex    
                                     6,                                               //idxLocal    
                                    (eventCategoryClass == null ? (eventCategoryClass =
                                    classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), //javaClass, 
                                     elementServices.getFeatureCodecEventCategory(),    //featureCodec 
                                     EventCategory.FAULT_OTHER);                                    //default Value
            // eventText is a text id with a String class and string codec, and it sets
            // hasNotificationEvent where eventCategory does not.
            propertyList[1] = elementServices.createPropertyDescription(
                                    "eventText",                                   //name
                                    ElementPropertyType.TEXTID,                 //propertyType     
                                     FeatureCategory.CONFIG,                          //propertyCategory
                                     false,                                           //isOptional      
                                     true,                                               //hasNotificationEvent
                                     1,                                               //cardinality
                                     1,                                               //indexReferenceCardinality
                                     false,                                           //isGroup     
                                     3,                                               //groupIndex    
                                     7,                                               //idxLocal    
                                    (stringClass == null ? (stringClass =
                                    classForName("java.lang.String")) : stringClass), //javaClass, 
                                     elementServices.getFeatureCodecString(),    //featureCodec 
                                     "incidents.FaultOtherPrinterVoltage" );                                    //default Value
        } catch (RuntimeException e) {
            // The caught exception is given to getErrorMessage. The RuntimeException thrown after
            // logging at ERROR carries only the message text.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentFaultPrinterVoltageElem"},e);
            log.logp(Level.ERROR,"IncidentFaultPrinterVoltageElem","static()",msg.toString());
            throw new RuntimeException(msg);
        }

        // Empty, as this type adds no commands; the Commands interface below is empty too.
        CommandInfo[]      commandInfos = new CommandInfo[0];
        // --- merge propertyList with inheritance propertyList ---
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is inherited plus own minus replaced. With N inherited properties and
        // indices 0 and 1 replaced by two own ones, the result has N + 2 - 2 = N entries.
        List newPropertys = copyFeatureList((Object[])fatherProperties, (Object[])propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        // Because toArray receives a PropertyDescription array of matching size, the returned
        // array has that runtime type and the cast succeeds.
        PropertyDescription[] newPropertyList =  (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

        // --- merge referenceList with inheritance referenceList ---
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Own references, none here, are appended after the inherited ones, which keep their
        // positions. The merged length is the inherited length.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // --- merge childGroupList with inheritance childGroupList ---
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same append pattern, so without own groups this copies
        // IncidentElem's list position for position.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is set only after every merged list is built. The trailing true and 8
        // are passed through as given.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList, 
                                        newReferenceList, 
                                        newChildGroupList,
                                        commandInfos, 
                                        Discipline.FIRE, 
                                        ElementCategory.UNDEFINED, 
                                        "IncidentFaultPrinterVoltageElem", 
                                         true, 
                                         8);
    }
    // Replaces this instance's arrays with new ones of the declared sizes, then sets up the
    // derived-property arrays. Earlier arrays are discarded.
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * get the IncidentFaultPrinterVoltage ElementTypeDescription
     * 
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description directly, relying on the protected constructor to have
        // built it.
        return elementTypeDescription;
    }
    /**
     * get the IncidentFaultPrinterVoltage ElementTypeDescription
     * 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Works without an instance. It builds the description on first call and returns the
        // cached value afterwards.
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * checks if this ElementTypeDescription is shareable
     *
     * @return boolean true = is shareable
     */
    public boolean isShareable() {
        // Returns true for every instance, whatever its state.
        return true; 
    }

    // Cached Class objects, resolved on first use during the description build.
    static Class eventCategoryClass;
    static Class stringClass;
    // Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so no checked
    // exception reaches callers.
    static Class classForName(String className) {
            try { return Class.forName(className);
        } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

    // Adds nothing to IncidentElem.Commands.
    public static interface Commands extends IncidentElem.Commands {
    }
}
