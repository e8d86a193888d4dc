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
 * ChannelPhysOutputAlarmIndicatorInteractive element type.
 * </p>
 */

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ChannelPhysOutputAlarmIndicatorInteractiveElem extends ChannelPhysOutputAlarmIndicatorElem {
    /**
     * The count of integer properties, boolean properties, ... of this element.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    // Each count sizes one storage array in initArrays, so an index written in
    // initDerivedPropertiesArrays must stay below it; the int default at index 12 needs at least
    // 13 int slots.
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * The string descriptors for the super element types, from the more specific to
     * the more general.
     */
    private static final String[] superElements = { "ChannelPhysOutputAlarmIndicatorInteractiveElem", //$NON-NLS-1$
        "ApplicationObjectInterface", //$NON-NLS-1$
        "BACnetIntrinsicReportingInterface", //$NON-NLS-1$
        "BACnetLifeSafetyInterface", //$NON-NLS-1$
        "BACnetLifeSafetyZoneInterface", //$NON-NLS-1$
        "BACnetStructuredViewInterface", //$NON-NLS-1$
        "ChannelPhysElem", //$NON-NLS-1$
        "ChannelPhysOutputAlarmIndicatorElem", //$NON-NLS-1$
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
    protected ChannelPhysOutputAlarmIndicatorInteractiveElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent type description exists before this
        // class builds its own from it.
        super(dsElementInitializerObject);

        // description of generated element must be created before of you:
        if (ChannelPhysOutputAlarmIndicatorInteractiveElem.elementTypeDescription == null) {
            // Lazy creation is not synchronized; two threads constructing the first instance may
            // both build the description, and the later assignment wins.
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
    public ChannelPhysOutputAlarmIndicatorInteractiveElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor so the type description exists before the arrays
        // are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();

        // Runs after initArrays, so given values replace the defaults and keys the map leaves out
        // keep them.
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
    public ChannelPhysOutputAlarmIndicatorInteractiveElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: description, arrays with defaults, then the decoded
        // field values.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
        // Decoding writes into the arrays initArrays just allocated, so it must not be moved ahead
        // of that call.
        decode(buffer);
    }

    /**
     * Constructor without parameters.
     */
    public ChannelPhysOutputAlarmIndicatorInteractiveElem() throws QuickletException {
        // Leaves every property at the defaults set by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);

        // create array if ds element
        initArrays();
    }

    /**
     * Method to create the element type description.
     */
    private static void createElementTypeDescription() {
        // Parent property positions replaced by this type's own descriptions; the list length must
        // equal propertyList's length, because entry i of propertyList replaces the position given
        // at entry i here.
        int[] overwrittenPropertyIndexList = new int[] { 0, 1, 2 };

        // Replaces parent reference 0 with the logicalChannel reference below, so the reference
        // count stays the same as the parent's.
        int[] overwrittenReferenceIndexList = new int[] { 0 };

        PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
        ReferenceDescription[] referenceList = new ReferenceDescription[overwrittenReferenceIndexList.length];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // property create
        try {
            // hwAddress redefined; 10 matches the int slot that initDerivedPropertiesArrays fills
            // with 3.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", //$NON-NLS-1$
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // hwCategory redefined; 11 matches the int slot given 45 as its default below.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", //$NON-NLS-1$
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // hwType redefined; 12 matches the int slot given 402 as its default below.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType", //$NON-NLS-1$
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException ex) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysOutputAlarmIndicatorInteractiveElem" }, //$NON-NLS-1$
                    ex);
            // Logged before rethrowing, because a failure here breaks every later use of this
            // type.
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputAlarmIndicatorInteractiveElem", "static()", //$NON-NLS-1$ //$NON-NLS-2$
                    msg.toString());
            // Wrapped as unchecked so a static-style setup failure leaves elementTypeDescription
            // null and the next access tries again.
            throw new RuntimeException(msg);
        }

        // Reference description created outside the try, so an exception here is not logged or
        // wrapped like a property failure.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
                "logicalChannel", FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, //$NON-NLS-1$ //$NON-NLS-2$
                "PanelElem", "physicalChannel", false, true, 0, 1, true, 0, 35, //$NON-NLS-1$ //$NON-NLS-2$
                AbstractDsElement.elementServices.getFeatureCodecReference());

        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // compute lists from lower elements
        // list of properties
        PropertyDescription[] fatherProperties = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription()
                .getPropertyList();
        // Size is parent count plus new count minus replaced count, so replacements never grow the
        // list; with three replacements and three new entries the length equals the parent's.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed has the exact expected length, so toArray fills it in place and no
        // larger array is made.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // list of references
        ReferenceDescription[] fatherReferences = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription()
                .getReferenceList();
        // Same replace-and-merge rule as the properties; one replacement and one new entry keep
        // the parent's reference length.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        // list of child groups
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputAlarmIndicatorElem.elementTypeDescription()
                .getChildGroupList();
        // No own child groups, so the merged list is a copy of the parent's in the same order.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Published only after every list is complete, so the null check in
        // elementTypeDescription() never sees a half-built description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputAlarmIndicatorInteractiveElem", //$NON-NLS-1$
                false,
                43);
    }

    /**
     * Generate the array which stores the field of the element.
     */
    private void initArrays() {
        // Arrays are sized by this class's counts; a superclass that allocates first is
        // overwritten here.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // childGroups (childGroup property is put in special list)
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // creat array for the references of the element
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Must follow allocation, because the defaults are written into the new arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize all fields for the property values of the element with default
     * values.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults go first so the three assignments below override those shared slots.
        super.initDerivedPropertiesArrays();

        // set config property values
        featureArray.intProperties[10] = 3;
        // Index 11 is the hwCategory slot declared in the property description.
        featureArray.intProperties[11] = 45;
        // Index 12 is the hwType slot declared in the property description.
        featureArray.intProperties[12] = 402;
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; it is already set, because every constructor
        // builds it.
        return elementTypeDescription;
    }

    /**
     * Return the element type description of the element.
     * 
     * @return the element type description of the element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Checked here because a static call can come before any instance exists.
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
        // A fresh copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(ChannelPhysOutputAlarmIndicatorInteractiveElem.superElements, 0, arrayToReturn, 0,
                ChannelPhysOutputAlarmIndicatorInteractiveElem.superElements.length);

        return arrayToReturn;
    }

    /* *********************************************************************** */
    /* * Interfaces of the element */
    /* *********************************************************************** */

    /**
     * The commands of the element.
     */
    static public interface Commands extends ChannelPhysOutputAlarmIndicatorElem.Commands {
        // no specific commands
    }

}
