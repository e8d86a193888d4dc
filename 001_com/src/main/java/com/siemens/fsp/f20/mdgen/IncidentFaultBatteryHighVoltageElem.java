/*
 * Describes one fire-discipline incident element type whose eventCategory property carries
 * EventCategory.FAULT_BATTERY and whose eventText property carries the text id
 * "incidents.FaultBatteryHighVoltage". Both properties are layered over the IncidentElem type
 * description. One static ElementTypeDescription is built lazily and shared by every instance. It
 * is built either by the first constructor call or by the static elementTypeDescription()
 * accessor. Each public constructor chains to the protected one, which makes sure that description
 * exists. It then allocates the per-instance property arrays and finally fills them from a map or
 * a DecodeData buffer, or leaves them empty.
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

public class IncidentFaultBatteryHighVoltageElem extends IncidentElem {

    // begin static section
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * initArrays allocates exactly 2 boolean and 4 object slots per instance, replacing the arrays
     * in featureArray, so changing the property set means revisiting these counts.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by all instances. It stays null until createElementTypeDescription completes, so a
     * build that throws leaves it null and the next constructor or accessor call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here: the base constructor runs first, then the static type
     * description is built if no earlier call has done so.
     */
    protected IncidentFaultBatteryHighVoltageElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Builds an element from a map of property and reference values; initArrays runs before
     * setFields so the map is applied to freshly sized arrays.
     */
    public IncidentFaultBatteryHighVoltageElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element by decoding a buffer, again allocating the arrays before decode is called.
     */
    public IncidentFaultBatteryHighVoltageElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Only the description check and array allocation happen here; no property values are
     * assigned.
     */
    public IncidentFaultBatteryHighVoltageElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Cached Class objects for the two property value types, filled through loadClass on first use
     * in createElementTypeDescription and reused on later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Assembles the description from the IncidentElem base description plus two redefined
     * properties; references, child groups and commands add nothing because their local lists are
     * empty.
     */
    private static void createElementTypeDescription() {
        /* static properties elements */
        
        int[] overwrittenPropertyIndexList = new int[]{  0, 1};
        
        PropertyDescription[] propertyList = new PropertyDescription[2];
        
        try {
            // eventCategory is a config feature with exactly one value (min 1, max 1), not
            // sharable, at feature index 2 and method index 6.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                ElementPropertyType.EVENTCATEGORY,
                                FeatureCategory.CONFIG,
                                false,
                                false,
                                1, /* min */
                                1, /* max */
                                false, /* sharable */
                                2, /* feature index */
                                6, /* method index */
                                eventCategoryClass==null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                                elementServices.getFeatureCodecEventCategory(),
                                EventCategory.FAULT_BATTERY
            );
                
            // eventText is a text-id property at feature index 3 and method index 7 whose value is
            // the string "incidents.FaultBatteryHighVoltage".
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                                ElementPropertyType.TEXTID,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1, /* min */
                                1, /* max */
                                false, /* sharable */
                                3, /* feature index */
                                7, /* method index */
                                stringClass==null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                elementServices.getFeatureCodecString(),
                                "incidents.FaultBatteryHighVoltage"
            );
        } catch(RuntimeException re) {
                // add error message
                String message = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"IncidentFaultBatteryHighVoltageElem"}, re);
                // Only RuntimeException is caught, so a NoClassDefFoundError from loadClass, being
                // an Error, passes through without this log entry; caught failures are logged
                // under this class name and rethrown with the formatted message.
                log.logp(Level.ERROR,"IncidentFaultBatteryHighVoltageElem","static()",message.toString());
                throw new RuntimeException(message);
        }
        
        /* static reference elements */
        ReferenceDescription[] referenceList = new ReferenceDescription[]{ };
        
        /* static child element group elements */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
        };
        
        /* static command elements */
        CommandInfo[] commandInfos = new CommandInfo[]{
        };
        
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The target size is father count plus 2 new entries minus 2 listed indices, which equals
        // the father's count; for example, 6 father properties give 6 + 2 - 2 = 6.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList, fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length);
        // Passing a presized array of the same element type makes toArray return a
        // PropertyDescription[], so the cast holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        /* filling references and child groups directly - no redefinition */
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Father references are copied first, then the empty local list, so a father with 3
        // references yields exactly those 3 in the same order; child groups below follow the same
        // pattern.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        /* create the elementTypeDescription */
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentFaultBatteryHighVoltageElem",
            true, /* copyFather */
            8 /* methodIndexOffset */
        );
    }
    // end static section

    private void initArrays() {
        // Sizes the base-class feature arrays for this type before initDerivedPropertiesArrays is
        // called.
        super.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description; for any constructed instance it is non-null, because
     * the protected constructor either built it or threw.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static access without an instance, building the description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }
    
      /** command public interface */
    public static interface Commands extends IncidentElem.Commands {
        
    }
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the call can sit
     * inside the property-description expressions without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
