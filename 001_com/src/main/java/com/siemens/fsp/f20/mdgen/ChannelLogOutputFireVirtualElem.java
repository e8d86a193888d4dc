package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogOutputFireVirtualElem extends ChannelLogOutputFireElem  {

    private static final int INT_PROPERTIES_COUNT                   = 11;

    /**
     * Five long slots, all inherited; this type adds no properties of its own.
     */
    private static final int LONG_PROPERTIES_COUNT                  = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT               = 3;
    private static final int BYTE_PROPERTIES_COUNT                  = 1;

    private static final int OBJECT_PROPERTIES_COUNT                = 15;

    /**
     * 15 child groups, all inherited, since this type declares no child groups.
     */
    private static final int CHILD_GROUPS_COUNT                     = 15;

    private static final int REFERENCES_COUNT                       = 1;


    private static final String[] superElements = {
        "ChannelLogOutputFireVirtualElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogOutputElem",
        "ChannelLogOutputFireElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };

    /**
     * Description of this type of QuickStep element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * Creates a new instance of this element from the given initialization object and
    * makes sure the element type description has been created.
    *
    * @param dsElementInitializerObject The initialization object
    */
    protected ChannelLogOutputFireVirtualElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The static description is created lazily on first construction; the check is not
        // synchronized.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of this element with the given property and reference values. If a property
     * could not been set, it will be set to the default value. If a reference could not been set,
     * it will be set to <code>null</code>.
     *
     * @param propertiesAndReferences Map with name(String)-value(Object) pairs
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireVirtualElem(final Map propertiesAndReferences) throws QuickletException {
        // The type description is ensured first, then arrays are allocated before map values are
        // applied, so unset keys keep their defaults.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of this element and initializes it with decoded values from
     * the given {@link DecodeData}. The initialization of the derived properties is made
     * before the decoding.
     *
     * @param buffer The information source for initializing this element.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireVirtualElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding happens after initArrays, so decoded values replace the defaults.
        decode(buffer);
    }

    /**
     * Creates a new instance of this element with default values for all features.
     *
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireVirtualElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description.
     *
     */
    private static void createElementTypeDescription() {

        int[] overwrittenReferenceIndexList = {0};

        // Empty property and child group lists mean the merged lists equal the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                35,
                elementServices.getFeatureCodecReference());

        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivate,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };

        PropertyDescription[] fatherProperties = ChannelLogOutputFireElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogOutputFireElem.elementTypeDescription().getReferenceList();
        // Parent reference 0 is replaced by this type's 'physicalChannel' description, keeping the
        // reference count equal to the parent's.
        List newReferences = copyFeatureList(
                fatherReferences,
                referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(
                new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputFireElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_FIRE,
                "ChannelLogOutputFireVirtualElem",
                false,
                53);
    }

    /**
     * Initializes all internal arrays of this element.
     */
    private void initArrays() {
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
    * Gets the element type descriptor for this element.
    *
    * @return the element type descriptor
    */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this element.
     *
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Gets the sorted array of element name of super elements.
     *
     * @return Returns the element name list of super elements.
     */
    public String[] getSuperElements() {
        // A copy is returned so the shared static array cannot be changed through it.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * A client interface for calling standardized commands.
     *
     */
    public interface Commands extends ChannelLogOutputFireElem.Commands {
    }

}
