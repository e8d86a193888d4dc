/*
 * Defines an incident element type built on IncidentElem that keeps the parent's description but
 * swaps in two property descriptions: eventCategory with default EventCategory.FAULT_OTHER and
 * eventText with default key "incidents.FaultOtherShortCircuitSpeaker". No references, child
 * groups or commands are added, so those lists mirror the parent's. The merged description is
 * created lazily into a static field by the protected constructor or by elementTypeDescription(),
 * and is then shared by every instance. Public constructors chain to the protected one, allocate
 * the per-instance feature arrays, and then set fields from a map, decode from a buffer, or stop
 * there.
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

public class IncidentFaultShortCircuitSpeakerElem extends IncidentElem {

    /**
     * Object-slot count for each instance's featureArray; the boolean count of 2 follows.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * One description for the whole type, created on demand; it stays null after a failed build,
     * so the next access builds again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs before the array setup in each public constructor and creates the static description if
     * no earlier call has.
     */
    protected IncidentFaultShortCircuitSpeakerElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    //create element type description
    private static void createElementTypeDescription() {

        // will be replaced by derived Descriptions (overwritten Properties)
        int overwrittenPropertyIndexList[] = new int[]{

            0, // override property 0 (eventCategory)
            1, // override property 1 (eventText)
        };

        // New descriptions in override order, eventCategory at index 0 and eventText at index 1;
        // the category default here is FAULT_OTHER.
        PropertyDescription propertyList[];
        try {
        // Each class argument is taken from its static cache, or loaded by name and cached when
        // the cache is still null.
        propertyList = (new PropertyDescription[]{
            AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    6,
                    ((IncidentFaultShortCircuitSpeakerElem.eventCategoryClass == null) ? (IncidentFaultShortCircuitSpeakerElem.eventCategoryClass = IncidentFaultShortCircuitSpeakerElem.loadClass("com.siemens.fsp.epos.tl.EventCategory")) : (IncidentFaultShortCircuitSpeakerElem.eventCategoryClass)), /* javaClass */
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_OTHER
                    ),
            AbstractDsElement.elementServices.createPropertyDescription("eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1, 1,
                    false,
                    3,
                    7,
                    ((IncidentFaultShortCircuitSpeakerElem.stringClass == null) ? (IncidentFaultShortCircuitSpeakerElem.stringClass = IncidentFaultShortCircuitSpeakerElem.loadClass("java.lang.String")) : (IncidentFaultShortCircuitSpeakerElem.stringClass)), /* javaClass */
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultOtherShortCircuitSpeaker" // default for text
                    ),});
        } catch (RuntimeException re) {
            // The message names this class and wraps the cause; it is logged at ERROR under the
            // "static()" method label.
            String errMsg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultShortCircuitSpeakerElem"}, re);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultShortCircuitSpeakerElem", "static()", errMsg.toString());
            // Leaves elementTypeDescription unassigned; Errors such as the one loadClass throws
            // bypass this handler entirely.
            throw new RuntimeException(errMsg); // if props cannot be initialized raise an error
        }

        // All three additions are empty, so the merged reference, child group and command data
        // match the parent's.
        ReferenceDescription referenceList[] = new ReferenceDescription[]{};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{};

        CommandInfo[] commandInfos = new CommandInfo[]{};
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

        // One slot is removed per overridden index, so the two replacements keep the parent's
        // length: with 7 parent properties, 7 + 2 - 2 = 7.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) (newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]));

        // Parent references first, then this type's empty list; the parent's ordering and indices
        // survive unchanged.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups merge the same way, and the empty local array adds no entries.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after property, reference and child-group merging have all succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // property list
                newReferenceList, // reference list
                newChildGroupList, // child group list
                commandInfos, // command list
                Discipline.FIRE, // discipline,
                ElementCategory.UNDEFINED, // element category
                "IncidentFaultShortCircuitSpeakerElem", // desc name
                true,
                8
        );
    }

    /**
     * Gives the instance new boolean and object arrays of fixed size and then calls
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        //Number of boolean properties
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        //Number of Object properties
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    // construction (reference parameters),  may throw QuickletException
    public IncidentFaultShortCircuitSpeakerElem(Map propertiesAndReferences) throws QuickletException {
        // setFields runs after initArrays because initArrays assigns new arrays and would discard
        // any values set before it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Allocation first, then decode writes into the new arrays.
     */
    public IncidentFaultShortCircuitSpeakerElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Arrays are allocated, but no values are set or decoded.
     */
    public IncidentFaultShortCircuitSpeakerElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Returns the type-wide static description that every instance shares.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand, so no instance is needed to read
     * it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Always true for this type, regardless of instance state.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, which escapes the RuntimeException handler
     * in createElementTypeDescription.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class caches for the two javaClass arguments, filled on the first description build.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    // END STATIC PART

    public static interface Commands extends IncidentElem.Commands {

    } // end commands
} // end class
