/*
 * Defines a configurable physical channel element of the FIRE discipline, derived from
 * ChannelPhysWithProxyElem. It replaces three int properties and one reference of the parent and
 * adds two child groups, each holding exactly one element. A static type description, shared by
 * all instances, is built lazily on first need by merging the parent's description with these
 * local entries. Every public constructor goes through the protected constructor, which guarantees
 * the description exists. It then allocates and seeds the feature arrays, and only afterwards
 * applies a map or a decoded buffer. Both groups are read, added to and removed from through fixed
 * slot constants into featureArray.childGroupList.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysMainCPUSystemPAD5Elem extends ChannelPhysWithProxyElem {

    /**
     * These are the per-instance feature array sizes used by initArrays. The int array needs 13
     * slots because the highest property slot used here is 12.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Must stay one above the highest group slot; the two local groups use slots 2 and 3, hence 4.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    // index in featureArray.childGroupList Group(s)
    protected static final int childGroup_incidentFaultMainCPULoss = 2;
    /**
     * This slot must equal the featureArray index given in the second child group description.
     */
    protected static final int childGroup_incidentFaultShortCircuitOrSystemOvercurrent = 3;

    /**
     * Only slot 0 ("logicalChannel") is used.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Lists the type names this element answers to, own name first and the others alphabetical. It
     * is never handed out directly, only copied.
     */
    private static final String[] superElements = {
            "ChannelPhysMainCPUSystemPAD5Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem",
            "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface" };

    /**
     * Null until createElementTypeDescription finishes. It hides the parent's static field of the
     * same name, so the parent's description is reached through
     * ChannelPhysWithProxyElem.elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All derived (sub) elements MUST implement this constructor!
     * It MUST call the super constructor( dsElementInitializerObject) !
     * 
     */
    protected ChannelPhysMainCPUSystemPAD5Elem( DsElementInitializerObject dsElementInitializerObject) {

        super( dsElementInitializerObject);

        // Every public constructor chains here, so any instance that was created successfully sees
        // a non-null description.
        if ( elementTypeDescription == null) createElementTypeDescription();
    }

    /**
    * All derived (sub) elements MUST implement this constructor!
    */
    public ChannelPhysMainCPUSystemPAD5Elem( Map propertiesAndReferences) throws QuickletException {

        // Gives the parent constructor and the description check a chance to run before arrays are
        // allocated.
        this( dsElementInitializerObject);
        // setFields writes into featureArray slots, so those arrays must be sized and defaulted
        // first.
        initArrays();
        // sets the properties and references
        setFields( propertiesAndReferences);
    }

    public ChannelPhysMainCPUSystemPAD5Elem( DecodeData buffer)
                                   throws QuickletException {

        this( dsElementInitializerObject);
        initArrays();
        // Because decoding comes after initArrays, the buffer's values are not overwritten by the
        // seeded defaults.
        decode( buffer);
    }
    
    public ChannelPhysMainCPUSystemPAD5Elem() throws QuickletException {

        this( dsElementInitializerObject);
        // Produces an element that holds only the defaults from initArrays.
        initArrays();
    }

    /**
     * If this throws, elementTypeDescription stays null and the whole build reruns on the next
     * request.
     */
    private static void createElementTypeDescription() {

        PropertyDescription propertyList[];
        ReferenceDescription[] referenceList;
        ChildGroupDescription childGroupList[];

        // Each index here is one parent entry replaced in the sizing below. For a parent with N
        // properties, the merged list has N + 3 - 3 = N entries.
        int[] overwrittenPropertyIndexList = {
            0,
            1,
            2
        };
        // One overwritten reference, so N parent references stay N after merging: N + 1 - 1.
        int[] overwrittenReferenceIndexList = {
            0
        };

        propertyList = new PropertyDescription[3];
        referenceList = new ReferenceDescription[1];
        // Two slots, one per local group; both are appended after the parent's groups later.
        childGroupList = new ChildGroupDescription[2];

        // Only the three property descriptions sit inside this try. A RuntimeException from them
        // is logged at ERROR with this class name and then rethrown.
        try {
            // The intProperties slots 10, 11 and 12 named in these descriptions are the ones
            // initDerivedPropertiesArrays seeds; all three fit within INT_PROPERTIES_COUNT.
            propertyList[0] =
                elementServices
                    .createPropertyDescription(
                        "hwAddress",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,                       // public
                        true,                        // write
                        1,
                        1,
                        false,
                        10,                          // index in featureArray.intProperties
                        31,
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null
                    );

            propertyList[1] =
                elementServices
                    .createPropertyDescription(
                        "hwCategory",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,                       // public
                        true,                        // write
                        1,
                        1,
                        false,
                        11,                          // index in featureArray.intProperties
                        32,
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null
                    );

            propertyList[2] =
                elementServices
                    .createPropertyDescription(
                        "hwType",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,                       // public
                        true,                        // write
                        1,
                        1,
                        false,
                        12,                          // index in featureArray.intProperties
                        33,
                        int.class,
                        elementServices.getFeatureCodecInt(),
                        null
                    );
        }
        catch( RuntimeException e) {

            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysMainCPUSystemPAD5Elem" },
                    e
                );
            AbstractDsElement.log.logp(
                Level.ERROR,
                "ChannelPhysMainCPUSystemPAD5Elem",
                "static()",
                msg.toString()
            );
            // The rethrown exception carries the formatted message. The assignment at the end of
            // the method is skipped, so the description stays unset.
            throw new RuntimeException( msg);
        }

        // This reference replaces the parent's entry listed in overwrittenReferenceIndexList. A
        // failure here propagates without the logging done for properties.
        referenceList[0] =
            elementServices
                .createReferenceDescription(
                    "logicalChannel",
                    FeatureCategory.CONFIG,
                    "ReferencableLogicalChannelInterface",
                    true,
                    true,
                    false,
                    "PanelElem",
                    "physicalChannel",
                    false,
                    true,
                    0,
                    0,
                    true,
                    0,                           // index in featureArray.referenceList
                    35,
                    elementServices.getFeatureCodecReference()
                );

        // dsElementClass is resolved through classForName only while it is still null.
        final Class parentClass;
        // DsElement is looked up reflectively once and cached
        if ( dsElementClass == null)
            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
        parentClass = dsElementClass;

        // Declared with one minimum and one maximum element, so getIncidentFaultMainCPULoss can
        // use getSingle. Slot 2 here must match childGroup_incidentFaultMainCPULoss.
        childGroupList[0] =
            elementServices
                .createChildGroupDescription(
                    "incidentFaultMainCPULoss",
                    FeatureCategory.CONFIG,
                    "IncidentFaultMainCPULossElem",
                    true,
                    1,                           // min elements
                    1,                           // max elements
                    false,
                    2,                           // index in featureArray.childGroupList
                    38,
                    parentClass,
                    elementServices.getFeatureCodecChildGroup()
                );

        // The check repeats here, but dsElementClass was already set above, so both groups get the
        // same parent class object.
        final Class parentClass1;

        if ( dsElementClass == null)
            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
        parentClass1 = dsElementClass;

        // Also bounded to exactly one element; its slot 3 must match
        // childGroup_incidentFaultShortCircuitOrSystemOvercurrent.
        childGroupList[1] =
            elementServices
                .createChildGroupDescription(
                    "incidentFaultShortCircuitOrSystemOvercurrent",
                    FeatureCategory.CONFIG,
                    "IncidentFaultShortCircuitOrSystemOvercurrentElem",
                    true,
                    1,                           // min elements
                    1,                           // max elements
                    false,
                    3,                           // index in featureArray.childGroupList
                    39,
                    parentClass1,
                    elementServices.getFeatureCodecChildGroup()
                );

        // The command set has a single entry; the nested Commands interface declares nothing of
        // its own.
        CommandInfo[] commandInfos =
            new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
            };

        // The parent's static accessor builds the parent's description on demand, so the parent is
        // complete before it is merged here.
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        List newPropertys =
            copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
            );
        // Passing a PropertyDescription[] of the computed length makes toArray return that type,
        // which the cast needs.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys
                .toArray(
                    new PropertyDescription[fatherProperties.length +
                                            propertyList.length -
                                            overwrittenPropertyIndexList.length]
                );

        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        List newReferences =
            copyFeatureList(
                fatherReferences,
                referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length
            );
        // Same typed toArray pattern for references, with length N + 1 - 1.
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[]) newReferences
                .toArray(
                    new ReferenceDescription[fatherReferences.length +
                                             referenceList.length -
                                             overwrittenReferenceIndexList.length]
                );

        // Child groups are not overwritten, only appended: the parent's array is copied first,
        // then both local groups. P parent groups therefore give P + 2 entries.
        ChildGroupDescription[] fatherChildGroups =
            ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(
            fatherChildGroups,
            0,
            newChildGroupList,
            0,
            fatherChildGroups.length
        );
        System.arraycopy(
            childGroupList,
            0,
            newChildGroupList,
            fatherChildGroups.length,
            childGroupList.length
        );

        // Set only after all earlier steps succeed, so a failure anywhere above leaves the field
        // null.
        elementTypeDescription =
            elementServices
                .createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,                // command set
                    Discipline.FIRE,
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysMainCPUSystemPAD5Elem",
                    false,
                    42
                );
    }

    /**
     * Installs arrays sized for this class in featureArray, discarding any earlier ones, and then
     * seeds defaults. It must run before fields are set or decoded.
     */
    private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList( REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {

        // The parent's defaults go in first. Slots 10 to 12, which the descriptions name
        // hwAddress, hwCategory and hwType, then get this type's fixed values.
        super.initDerivedPropertiesArrays();

        featureArray.intProperties[10] = 53;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 449;

    }

    /**
     * Returns the static field directly; the protected constructor has already ensured it is
     * built.
     */
    public ElementTypeDescription getElementTypeDescription() {

        return elementTypeDescription;
    }

    /**
     * Usable without an instance, and the route the add and remove methods take to find group
     * descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if ( elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {

        String[] arrayToReturn;
        arrayToReturn = new String[superElements.length];
        // Copies the shared list so callers can change their array without affecting the static
        // one.
        System.arraycopy(
            superElements,
            0,
            arrayToReturn,
            0,
            superElements.length
        );
        return arrayToReturn;
    }

    public IncidentFaultMainCPULossElem getIncidentFaultMainCPULoss() {

        // Returns the one child held in slot 2.
        return (IncidentFaultMainCPULossElem) featureArray.childGroupList.getSingle( childGroup_incidentFaultMainCPULoss);
    }

    public IncidentFaultShortCircuitOrSystemOvercurrentElem getIncidentFaultShortCircuitOrSystemOvercurrent() {

        // Returns the one child held in slot 3; like slot 2, the group is declared to hold exactly
        // one element.
        return (IncidentFaultShortCircuitOrSystemOvercurrentElem) featureArray.childGroupList.getSingle( childGroup_incidentFaultShortCircuitOrSystemOvercurrent);
    }

    // ------------------------------------------------------------------------

    public int addToIncidentFaultMainCPULoss(
            IncidentFaultMainCPULossElem child)
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Hands addChild the slot-2 group description, which carries the expected element type and
        // the one-element bounds. The declared exceptions arise from that call.
        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultMainCPULoss));
    }

    public int removeFromIncidentFaultMainCPULoss( 
            IncidentFaultMainCPULossElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Uses the same slot-2 description for removal.
        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultMainCPULoss));
    }


    public int addToIncidentFaultShortCircuitOrSystemOvercurrent(
            IncidentFaultShortCircuitOrSystemOvercurrentElem child)
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Same add path as above, but with the slot-3 group description.
        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultShortCircuitOrSystemOvercurrent));
    }

    public int removeFromIncidentFaultShortCircuitOrSystemOvercurrent( 
            IncidentFaultShortCircuitOrSystemOvercurrentElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Removal through the slot-3 description, mirroring the add path.
        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultShortCircuitOrSystemOvercurrent));
    }


    // ----------------------- Command Interface -----------------------------

    public interface Commands
    extends ChannelPhysWithProxyElem.Commands {

    }
    
    // --------------------------------- HELPER ------------------------------

    static Class dsElementClass;
    
    /**
     * Converts a checked ClassNotFoundException into NoClassDefFoundError, keeping only its
     * message.
     */
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch( ClassNotFoundException e) {
    		throw new NoClassDefFoundError( e.getMessage());
    	}
    }

}
