/*
 * Defines a configurable physical channel element of the FIRE discipline, derived from
 * ChannelPhysWithProxyElem. It replaces three int properties and one reference of the parent and
 * adds one child group that holds exactly one element. A static type description is built lazily
 * by merging the parent's description with these local entries, and every instance shares it. Each
 * public constructor first chains to the protected one, which ensures the description exists. It
 * then sizes the instance's feature arrays and seeds defaults, and only after that fills them from
 * a map or a decoded buffer. Child access, adding and removing all go through the group's fixed
 * slot in featureArray.childGroupList.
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

public class ChannelPhysMainCPUPAD5Elem extends ChannelPhysWithProxyElem {

    /**
     * These are the per-instance array sizes allocated in initArrays. Each must exceed the highest
     * slot any description uses: the int slots here run up to 12 (hwType), so 13 is the minimum.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Must stay one above the highest child-group slot in use; the only local group sits at slot
     * 2, hence 3.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    // index in featureArray.childGroupList Group(s)
    protected static final int childGroup_incidentFaultMainCPULoss = 2;

    /**
     * The only reference slot used is 0 ("logicalChannel"), so one entry suffices.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Lists the type names this element answers to, its own name first and the rest in
     * alphabetical order; callers only ever receive copies through getSuperElements.
     */
    private static final String[] superElements = {
            "ChannelPhysMainCPUPAD5Elem",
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
     * Shared by all instances, and null until createElementTypeDescription completes. It hides the
     * parent's field of the same name, which is why the parent's description is always fetched
     * through ChannelPhysWithProxyElem.elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All derived (sub) elements MUST implement this constructor!
     * It MUST call the super constructor( dsElementInitializerObject) !
     * 
     */
    protected ChannelPhysMainCPUPAD5Elem( DsElementInitializerObject dsElementInitializerObject) {

        super( dsElementInitializerObject);

        // Because every public constructor chains through here, any successfully constructed
        // instance can rely on getElementTypeDescription returning a built description.
        if ( elementTypeDescription == null) createElementTypeDescription();
    }

    /**
    * All derived (sub) elements MUST implement this constructor!
    */
    public ChannelPhysMainCPUPAD5Elem( Map propertiesAndReferences) throws QuickletException {

        // Runs the parent setup and the description check before any arrays are allocated.
        this( dsElementInitializerObject);
        // Arrays must be allocated and seeded with defaults before setFields stores values into
        // their slots.
        initArrays();
        // sets the properties and references
        setFields( propertiesAndReferences);
    }

    public ChannelPhysMainCPUPAD5Elem( DecodeData buffer)
                                   throws QuickletException {

        this( dsElementInitializerObject);
        initArrays();
        // Decoding after initArrays means the buffer's values land in freshly sized arrays and are
        // not reset by the defaults afterward.
        decode( buffer);
    }
    
    public ChannelPhysMainCPUPAD5Elem() throws QuickletException {

        this( dsElementInitializerObject);
        // Leaves the element holding only the defaults seeded by initArrays.
        initArrays();
    }

    /**
     * Called only when the shared field is still null. If an exception propagates, the field stays
     * null, so the next caller tries again from scratch.
     */
    private static void createElementTypeDescription() {

        PropertyDescription propertyList[];
        ReferenceDescription[] referenceList;
        ChildGroupDescription childGroupList[];

        // In the size arithmetic below, each listed index counts as one replaced parent entry.
        // With a parent of N properties the merged list has N + 3 - 3 = N entries, so the local
        // descriptions replace entries instead of extending the list.
        int[] overwrittenPropertyIndexList = {
            0,
            1,
            2
        };
        // Same rule for references: a parent with N references yields N + 1 - 1 = N merged
        // entries.
        int[] overwrittenReferenceIndexList = {
            0
        };

        propertyList = new PropertyDescription[3];
        referenceList = new ReferenceDescription[1];
        childGroupList = new ChildGroupDescription[1];

        // Only property creation is wrapped here; a RuntimeException from it is formatted and
        // logged at ERROR under this class name before being rethrown.
        try {
            // The intProperties slots given here (10, 11, 12) must match the slots seeded in
            // initDerivedPropertiesArrays and stay below INT_PROPERTIES_COUNT.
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
                    new String[] { "ChannelPhysMainCPUPAD5Elem" },
                    e
                );
            AbstractDsElement.log.logp(
                Level.ERROR,
                "ChannelPhysMainCPUPAD5Elem",
                "static()",
                msg.toString()
            );
            // What propagates is a plain RuntimeException carrying the formatted message, and the
            // final assignment of elementTypeDescription is never reached.
            throw new RuntimeException( msg);
        }

        // Slot 0 agrees with overwrittenReferenceIndexList and REFERENCES_COUNT. A failure here
        // propagates without the logging done for properties.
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

        final Class parentClass;
        // DsElement is looked up reflectively once and cached
        if ( dsElementClass == null) {
            // classForName reports a missing class as NoClassDefFoundError, an unchecked Error, so
            // this method needs no throws clause.
            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
        }
        parentClass = dsElementClass;

        // The group is declared with a minimum and maximum of one element, which is what lets
        // getIncidentFaultMainCPULoss read it with getSingle. Its slot 2 must equal
        // childGroup_incidentFaultMainCPULoss.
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

        // The command set holds a single entry; the nested Commands interface adds nothing beyond
        // the parent's.
        CommandInfo[] commandInfos =
            new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
            };

        // Fetching the parent's description through its static accessor builds it first if needed,
        // so the parent is always described before this class.
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        List newPropertys =
            copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
            );
        // A typed target array of the computed size makes toArray return a PropertyDescription[],
        // which the cast requires.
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
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[]) newReferences
                .toArray(
                    new ReferenceDescription[fatherReferences.length +
                                             referenceList.length -
                                             overwrittenReferenceIndexList.length]
                );

        // Child groups are never overwritten, only appended. The parent's groups are copied first
        // and the local one after them, so P parent groups give P + 1 entries.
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

        // Assigned last, so the shared field becomes non-null only after every earlier step has
        // succeeded.
        elementTypeDescription =
            elementServices
                .createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,                // command set
                    Discipline.FIRE,
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysMainCPUPAD5Elem",
                    false,
                    41
                );
    }

    /**
     * Replaces every featureArray array with one sized for this class, then seeds defaults; it
     * must run before any value is set or decoded.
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

        // Parent defaults are applied first. Slots 10, 11 and 12, which the descriptions above
        // name hwAddress, hwCategory and hwType, then receive this type's fixed values.
        super.initDerivedPropertiesArrays();

        featureArray.intProperties[10] = 52;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 448;

    }

    /**
     * Skips the lazy check that elementTypeDescription() performs and relies on the constructor
     * having built the field.
     */
    public ElementTypeDescription getElementTypeDescription() {

        return elementTypeDescription;
    }

    /**
     * A static entry point that works without an instance; the add and remove methods use it to
     * look up group descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if ( elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {

        String[] arrayToReturn;
        arrayToReturn = new String[superElements.length];
        // Returns a fresh copy, so changing the result cannot alter the shared static list.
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

        // Reads the single child stored in slot 2; the group is declared to hold exactly one
        // element.
        return (IncidentFaultMainCPULossElem) featureArray.childGroupList.getSingle( childGroup_incidentFaultMainCPULoss);
    }

    // ------------------------------------------------------------------------

    public int addToIncidentFaultMainCPULoss(
            IncidentFaultMainCPULossElem child)
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Passes the group's description, which carries its element type name and one-element
        // bounds, to addChild. The declared exceptions, including NotInConfigurationModeException,
        // come from that call.
        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultMainCPULoss));
    }

    public int removeFromIncidentFaultMainCPULoss( 
            IncidentFaultMainCPULossElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Mirrors the add path, using the same slot-2 description for removeChild.
        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultMainCPULoss));
    }


    // ----------------------- Command Interface -----------------------------

    public interface Commands
    extends ChannelPhysWithProxyElem.Commands {

    }
    
    // --------------------------------- HELPER ------------------------------

    static Class dsElementClass;
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so callers need not handle a checked
     * exception; only the message is carried over, not the cause.
     */
    static Class classForName(String className) {
    	try {
    		return Class.forName(className);
    	} catch( ClassNotFoundException e) {
    		throw new NoClassDefFoundError( e.getMessage());
    	}
    }

}
