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
 * <p>
 * Description: This class was generated. It is the implementation of the element
 * ChannelPhysOutput element type.
 * </p>
 */

@SuppressWarnings({ "unchecked", "rawtypes" })
public abstract class ChannelPhysOutputElem extends ChannelPhysWithProxyElem {
    /**
     * The string descriptors for the super element types, from the more specific to
     * the more general.
     */
    private static final String[] superElements = { "ChannelPhysOutputElem", //$NON-NLS-1$
        "ApplicationObjectInterface", //$NON-NLS-1$
        "BACnetIntrinsicReportingInterface", //$NON-NLS-1$
        "BACnetLifeSafetyInterface", //$NON-NLS-1$
        "BACnetLifeSafetyZoneInterface", //$NON-NLS-1$
        "BACnetStructuredViewInterface", //$NON-NLS-1$
        "ChannelPhysElem", //$NON-NLS-1$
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
     * The count of integer properties, boolean properties, ... of this element.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    // These counts size the storage arrays of a bare output channel; subclasses allocate their
    // own.
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * The element type description of this element type. Created lazy on demand.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for the derived element.
     */
    protected ChannelPhysOutputElem(DsElementInitializerObject dsElementInitializerObject) {
        // Parent description is built first and is read while this one is composed.
        super(dsElementInitializerObject);

        // description of generated element must be created before of you:
        if (ChannelPhysOutputElem.elementTypeDescription == null) {
            // Not synchronized; concurrent first use may build it twice, and the last assignment
            // stays.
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
    public ChannelPhysOutputElem(Map propertiesAndReferences) throws QuickletException {
        // Abstract, so this runs only through a subclass; the subclass's initArrays then replaces
        // these arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();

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
    public ChannelPhysOutputElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated before decode fills them.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor without parameters.
     */
    public ChannelPhysOutputElem() throws QuickletException {
        // The arrays hold defaults only.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
    }

    /**
     * Method to create the element type description.
     */
    private static void createElementTypeDescription() {
        // Declares no own properties, references or child groups; every list equals the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Only rqSetCustomerText is offered; the two subclasses shown list the same command.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // compute lists from lower elements
        // list of properties
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Appending an empty list yields a copy of the parent's list in the same order, so
        // subclasses can replace by parent index.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // list of references
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // list of child groups
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription()
                .getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last so the null check never exposes a partly built description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputElem", //$NON-NLS-1$
                false,
                36);
    }

    /**
     * Generate the array which stores the field of the element.
     */
    private void initArrays() {
        // Allocated before initDerivedPropertiesArrays writes the defaults.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // childGroups (childGroup property is put in special list)
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // creat array for the references of the element
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are written into the arrays that were just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Subclasses call this while building their own descriptions, possibly before any instance
        // exists.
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
        // A fresh copy keeps the static array unchanged.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(ChannelPhysOutputElem.superElements, 0, arrayToReturn, 0, ChannelPhysOutputElem.superElements.length);

        return arrayToReturn;
    }

    /* *********************************************************************** */
    /* * Interfaces of the element */
    /* *********************************************************************** */

    /**
     * The commands of the element.
     */
    static public interface Commands extends ChannelPhysWithProxyElem.Commands {
        // no specific commands
    }

}
