package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.Map;

/**
 * Element type that adds one configurable property, flashingPatternCoupled, to the beacon base
 * element; all other properties, references and child groups come from the parent description.
 */
public class ChannelPhysSounderP2LoopBeaconConfigurableElem extends ChannelPhysSounderP2LoopBeaconBaseElem {
    public interface Commands extends ChannelPhysSounderP2LoopBeaconBaseElem.Commands {
    }

    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Sized one above the parent's object slots to hold flashingPatternCoupled; shrinking it makes
     * getFlashingPatternCoupled index out of bounds.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * The new enum property takes the last object slot, index 15 of 16, so OBJECT_PROPERTIES_COUNT
     * must stay one larger than the sibling beacon element's 15 and this index must match the one
     * passed to createPropertyDescription.
     */
    protected static final int OBJECT_flashingPatternCoupled = OBJECT_PROPERTIES_COUNT - 1;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry is this element's own name; the rest are listed alphabetically, so a new
     * supertype must be inserted in order, not appended.
     */
    private static final String[] superElements = {
            "ChannelPhysSounderP2LoopBeaconConfigurableElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem",
            "ChannelPhysSounderElem",
            "ChannelPhysSounderP2Elem",
            "ChannelPhysSounderP2LoopBeaconBaseElem",
            "ChannelPhysSounderP2LoopElem",
            "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface"
    };

    /**
     * The <code>ElementTypeDescription</code> of the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> instance.
     * The <code>ElementTypeDescription</code> instance should be equal with the current <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code>
     * element type.  It is initialized lazily by the method <code>createElementTypeDescription</code>
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Simple constructor. This constructor creates a new instance with the given <code>DsElementInitializerObject</code>.
     */
    protected ChannelPhysSounderP2LoopBeaconConfigurableElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built on first construction and shared by all instances; the check is
        // not synchronized, so concurrent first constructions may each build one and the last
        // assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for the building of a new <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> instances.
     * @param propertiesAndReferences A Map containing the properties and references
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconConfigurableElem(final Map propertiesAndReferences) throws QuickletException {
        // Delegating to the protected constructor ensures the type description exists before the
        // arrays are sized and the map is applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for the building of a new <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> instance from buffer. The constructor 
     * extracts the element data from a binary buffer and constructs the element.
     * @param buffer The buffer from which to decode the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> instance.
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconConfigurableElem(final DecodeData buffer) throws QuickletException {
        // Use the default DsElementInitializerObject
    	this(dsElementInitializerObject);
        // Arrays must be allocated before decoding, because decode writes property values into
        // them by slot index.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance with empty property arrays.
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconConfigurableElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * The method creates the <code>ElementTypeDescription</code>. A <code>ElementTypeDescription</code> instance
     * describes the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code>. All these objects are created using the service functions 
     * of the EPOS interface class.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // Registered as a CONFIG enum at object slot OBJECT_flashingPatternCoupled, with
            // FLASH_0 as the default value.
            propertyList[0] = elementServices.createPropertyDescription("flashingPatternCoupled", ElementPropertyType.ENUM, 
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_flashingPatternCoupled, 35,
                    FlashingPatternCoupledEnum.class, elementServices.getFeatureCodecEnum(), FlashingPatternCoupledEnum.FLASH_0);
        } catch (RuntimeException e) {
            // Any failure while building the description is logged and rethrown unchecked, so the
            // class cannot be used with a half-built description.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelPhysSounderP2LoopBeaconConfigurableElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysSounderP2LoopBeaconConfigurableElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The only command offered by this element type is setting the customer text.
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText};
        // Parent properties come first and the new property is appended after them, so the
        // combined list is ordered by inheritance; for example N parent entries plus 1 gives N+1
        // entries with flashingPatternCoupled last.
        PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopBeaconBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopBeaconBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2LoopBeaconBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);        
        // The trailing 46 distinguishes this type from the sibling beacon element, which passes
        // 45.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderP2LoopBeaconConfigurableElem", false, 46);
    }

    /**
     * The method initializes arrays for property values. Must be synchronized with <code>createElementTypeDescription()</code>
     */
    private void initArrays() {
        // Slot counts here must agree with the indexes used in the type description; only the
        // object array differs from the sibling beacon element.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The method returns the element type description of the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> element.
     * @return The element type description of the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * The method returns the element type description of the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> element.
     * @return The element type description of the <code>ChannelPhysSounderP2LoopBeaconConfigurableElem</code> element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * The method returns a <code>String</code> array which contains the names of all super elements 
     * (base elements and derived elements). A copy of a precalculated <code>String</code> array is returned.
     * @return Returns the element type names of base and derived elements. The array is stored in the class
     * and only a copy is generated in this method.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public FlashingPatternCoupledEnum getFlashingPatternCoupled() {    
        // Null until a value is set or decoded; a value of another type in this slot causes a
        // ClassCastException.
        return (FlashingPatternCoupledEnum) featureArray.objectProperties[OBJECT_flashingPatternCoupled]; 
    }
}
