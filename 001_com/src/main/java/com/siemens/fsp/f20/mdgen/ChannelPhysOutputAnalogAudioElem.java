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

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: This class was generated. It is the implementation of the element
 * ChannelPhysOutputAnalogAudio element type.
 * </p>
 */

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ChannelPhysOutputAnalogAudioElem extends ChannelPhysOutputElem {
    /**
     * The count of integer properties, boolean properties, ... of this element.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    // These counts size the storage arrays; the default written at int index 12 needs at least 13
    // int slots.
    private static final int LONG_PROPERTIES_COUNT = 4;
    // Same long, boolean, byte, object, child group and reference sizes as the parent output
    // channel.
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * The string descriptors for the super element types, from the more specific to
     * the more general.
     */
    private static final String[] superElements = { "ChannelPhysOutputAnalogAudioElem", //$NON-NLS-1$
        "ApplicationObjectInterface", //$NON-NLS-1$
        "BACnetIntrinsicReportingInterface", //$NON-NLS-1$
        "BACnetLifeSafetyInterface", //$NON-NLS-1$
        "BACnetLifeSafetyZoneInterface", //$NON-NLS-1$
        "BACnetStructuredViewInterface", //$NON-NLS-1$
        "ChannelPhysElem", //$NON-NLS-1$
        "ChannelPhysOutputElem", //$NON-NLS-1$
        "ChannelPhysWithProxyElem", //$NON-NLS-1$
        "ConfigurationAppendixableInterface", //$NON-NLS-1$
        "CustomerTextDerivableInterface", //$NON-NLS-1$
        "EposElement", //$NON-NLS-1$
        "FC20Element", //$NON-NLS-1$
        "PhysicalElemInterface", //$NON-NLS-1$
        "QbusInterface", //$NON-NLS-1$
        "ReferencablePhysicalChannelInterface", //$NON-NLS-1$
        "ReferenceableInterface" }; //$NON-NLS-1$

    /**
     * The element type description of this element type. Created lazy on demand.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for the derived element.
     */
    protected ChannelPhysOutputAnalogAudioElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor builds the parent type description first, which
        // createElementTypeDescription reads.
        super(dsElementInitializerObject);

        // description of generated element must be created before of you:
        if (ChannelPhysOutputAnalogAudioElem.elementTypeDescription == null) {
            // Not synchronized; concurrent first construction may build the description twice, and
            // the last assignment is kept.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor using properties and references.
     * 
     * @param propertiesAndReferences
     *            all of the property values
     * @throws QuickletException
     *             if initializing of the element fails
     */
    public ChannelPhysOutputAnalogAudioElem(Map propertiesAndReferences) throws QuickletException {
        // Description first, then arrays with defaults, then the given values from the map.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();

        // Values the map omits keep their defaults from initArrays.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor using a buffer where the saved states of the fields are stored in.
     * 
     * @param buffer
     *            the given buffer with the field values
     * @throws QuickletException
     *             if the codec is used in a wrong version
     */
    public ChannelPhysOutputAnalogAudioElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decoding, since decode writes the stored field values into
        // them.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
        // Decoded values overwrite the defaults set during initArrays.
        decode(buffer);
    }

    /**
     * Constructor without parameters.
     */
    public ChannelPhysOutputAnalogAudioElem() throws QuickletException {
        // Result carries only the defaults.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
    }

    /**
     * Method to create the element type description.
     */
    private static void createElementTypeDescription() {
        // Parent property positions 0 and 1 are replaced, in the order of propertyList.
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };

        // One new description per replaced position, so the merged property list has the parent's
        // length.
        PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
        // No own references; the parent's reference list is copied unchanged.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // property create
        try {
            // hwCategory redefined; 11 is the int slot set to 25 in initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", //$NON-NLS-1$
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 31, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // hwType redefined; 12 is the int slot set to 402 in initDerivedPropertiesArrays.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", //$NON-NLS-1$
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException ex) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysOutputAnalogAudioElem" }, //$NON-NLS-1$
                    ex);
            // Logged before rethrowing so the failing class name is recorded.
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputAnalogAudioElem", "static()", msg.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            // The description stays null after a failure, so a later access tries again.
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // compute lists from lower elements
        // list of properties
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // Expected size is parent plus 2 minus 2, which equals the parent count.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The exact-size array makes toArray fill it directly.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // list of references
        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        // Parent references come first and this type adds none, so reference indexes match the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // list of child groups
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // Parent child groups keep their positions; the appended list is empty.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last so readers see only a complete description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputAnalogAudioElem", //$NON-NLS-1$
                false,
                38);
    }

    /**
     * Generate the array which stores the field of the element.
     */
    private void initArrays() {
        // Arrays sized by this class's counts replace any earlier allocation.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // childGroups (childGroup property is put in special list)
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // creat array for the references of the element
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults need the arrays that were just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize all fields for the property values of the element with default
     * values.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are applied first and then overridden for the two hardware slots.
        super.initDerivedPropertiesArrays();

        // set config property values
        featureArray.intProperties[11] = 25;
        featureArray.intProperties[12] = 402;
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Never null once an instance exists, since every constructor path creates the
        // description.
        return elementTypeDescription;
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access may come first, so the description is created here on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Return an array with string representation of the super elements, from the more
     * specific to the more general. This reflects the the "isA" information of the
     * model.
     * 
     * @return the super elements for this element
     */
    public String[] getSuperElements() {
        // A copy, so the shared static array cannot be altered by callers.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(ChannelPhysOutputAnalogAudioElem.superElements, 0, arrayToReturn, 0,
                ChannelPhysOutputAnalogAudioElem.superElements.length);

        return arrayToReturn;
    }

    /* *********************************************************************** */
    /* * Interfaces of the element */
    /* *********************************************************************** */

    /**
     * The commands of the element.
     */
    static public interface Commands extends ChannelPhysOutputElem.Commands {
        // no specific commands
    }

}
