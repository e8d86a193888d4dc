package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Beacon element that adds no properties, references or child groups of its own; its description
 * is the parent's lists plus its own command set.
 */
public class ChannelPhysSounderP2LoopBeaconElem extends ChannelPhysSounderP2LoopBeaconBaseElem {
    public interface Commands extends ChannelPhysSounderP2LoopBeaconBaseElem.Commands {
    }

    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Matches the parent's object slots exactly, because no object property is added; the
     * configurable variant uses 16.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry is this element's own name; the remaining supertype names are kept
     * alphabetical.
     */
    private static final String[] superElements = {
            "ChannelPhysSounderP2LoopBeaconElem",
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
     * The <code>ElementTypeDescription</code> of the <code>ChannelPhysSounderP2LoopBeaconElem</code> instance.
     * The <code>ElementTypeDescription</code> instance should be equal with the current <code>ChannelPhysSounderP2LoopBeaconElem</code>
     * element type.  It is initialized lazily by the method <code>createElementTypeDescription</code>
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Simple constructor. This constructor creates a new instance with the given <code>DsElementInitializerObject</code>.
     */
    protected ChannelPhysSounderP2LoopBeaconElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Lazy creation on first construction; the unsynchronized check may let concurrent first
        // calls each build a description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for the building of a new <code>ChannelPhysSounderP2LoopBeaconElem</code> instances.
     * @param propertiesAndReferences A Map containing the properties and references
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconElem(final Map propertiesAndReferences) throws QuickletException {
        // Construction order matters: ensure the description exists, allocate the slot arrays,
        // then fill them from the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for the building of a new <code>ChannelPhysSounderP2LoopBeaconElem</code> instance from buffer. The constructor 
     * extracts the element data from a binary buffer and constructs the element.
     * @param buffer The buffer from which to decode the <code>ChannelPhysSounderP2LoopBeaconElem</code> instance.
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconElem(final DecodeData buffer) throws QuickletException {
    	this(dsElementInitializerObject);
        // Arrays must exist before decode writes values into them by index.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance with empty property arrays.
     * @throws QuickletException if the element can't be created
     */
    public ChannelPhysSounderP2LoopBeaconElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * The method creates the <code>ElementTypeDescription</code>. A <code>ElementTypeDescription</code> instance
     * describes the <code>ChannelPhysSounderP2LoopBeaconElem</code>. All these objects are created using the service functions 
     * of the EPOS interface class.
     */
    private static void createElementTypeDescription() {
        // The empty local lists mean the combined lists below are plain copies of the parent's
        // lists.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Setting the customer text is the only command declared for this element type.
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText};
        // Copying into a new array keeps the parent's description arrays from being shared with
        // this type.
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
        // The final 45 tells this type apart from the configurable variant, which uses 46.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderP2LoopBeaconElem", false, 45);
    }

    /**
     * The method initializes arrays for property values. Must be synchronized with <code>createElementTypeDescription()</code>
     */
    private void initArrays() {
        // Sizes must match the slot indexes registered through the type description, or property
        // access by index fails.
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
     * The method returns the element type description of the <code>ChannelPhysSounderP2LoopBeaconElem</code> element.
     * @return The element type description of the <code>ChannelPhysSounderP2LoopBeaconElem</code> element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * The method returns the element type description of the <code>ChannelPhysSounderP2LoopBeaconElem</code> element.
     * @return The element type description of the <code>ChannelPhysSounderP2LoopBeaconElem</code> element.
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
        // A copy is returned so the static array stays unchanged by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
}
