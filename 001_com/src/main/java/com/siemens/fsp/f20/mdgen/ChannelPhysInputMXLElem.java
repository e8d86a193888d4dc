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
 * Element type for the MXL input channel; overrides the father's hwAddress, hwCategory and hwType
 * and adds the booleans inputInverted and useDamperControlDelay.
 */
public class ChannelPhysInputMXLElem extends
        com.siemens.fsp.f20.mdgen.ChannelPhysInputElem implements
        com.siemens.fsp.f20.mdgen.DACTEventTypeInputInterface {
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Six boolean slots because the two new booleans sit at indices 4 and 5; lowering this breaks
     * initDerivedPropertiesArrays with an out-of-bounds write.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /** Names of this element and of its super elements. */
    private static final String[] superElements = { "ChannelPhysInputMXLElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem",
            "ChannelPhysInputElem", "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DACTEventTypeInputInterface",
            "EposElement", "FC20Element", "PhysicalElemInterface",
            "QbusInterface", "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface" };

    /**
     * Lazily built and shared by all instances; the null check and assignment are not
     * synchronized, so concurrent first use may build it twice.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    public interface Commands
            extends
                com.siemens.fsp.f20.mdgen.ChannelPhysInputElem.Commands,
                com.siemens.fsp.f20.mdgen.DACTEventTypeInputInterface.Commands {
    }

    /**
     * Every public constructor passes through here, so the type description is built before any
     * instance data is set.
     */
    protected ChannelPhysInputMXLElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields so the map values overwrite the defaults and not the
     * other way round.
     */
    public ChannelPhysInputMXLElem(final Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Defaults first, then the buffer contents overwrite them.
     */
    public ChannelPhysInputMXLElem(final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputMXLElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescription of this element type, merged with the
     * description of the father element.
     */
    private static void createElementTypeDescription() {
        // The following arrays will receive the features of this element.
        final int[] overwrittenPropertyIndexList = { 0, 1, 2 };
        // Five descriptions with three of them replacing father entries, so the merged list is
        // father + 5 - 3, two longer than the father's.
        final PropertyDescription[] propertyList = new PropertyDescription[(5)];
        final ReferenceDescription[] referenceList = new ReferenceDescription[(0)];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[(0)];

        // A failure is logged and rethrown; elementTypeDescription stays null, so a later call
        // tries to build it again.
        try {
            //set the parameter list of elementsTypeDescription
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwAddress",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true,
                            1,
                            1,
                            false, 10, 31,
                            java.lang.Integer.TYPE,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(),
                            null);

            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwCategory",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true,
                            1,
                            1,
                            false, 11, 32,
                            java.lang.Integer.TYPE,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(),
                            null);

            propertyList[2] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwType",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false, true,
                            1,
                            1,
                            false, 12, 33,
                            java.lang.Integer.TYPE,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(),
                            null);

            // Boolean index 4 must equal BOOLEAN_inputInverted so the description and the accessor
            // read the same slot.
            propertyList[3] = AbstractDsElement.elementServices
                    .createPropertyDescription("inputInverted",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, false,
                            1,
                            1,
                            false, 4, 34,
                            java.lang.Boolean.TYPE,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(),
                            null);

            // Boolean index 5 must equal BOOLEAN_useDamperControlDelay.
            propertyList[4] = AbstractDsElement.elementServices
                    .createPropertyDescription("useDamperControlDelay",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, false,
                            1,
                            1,
                            false, 5, 35,
                            java.lang.Boolean.TYPE,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(),
                            null);

        } catch (RuntimeException e) {
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"ChannelPhysInputMXLElem"}, e);

            AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysInputMXLElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText };

        // retrieve the properties of the father element
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.ChannelPhysInputElem.elementTypeDescription().getPropertyList();
        // merge the property list of the father element with the properties of this element
        // This merge algorithm takes care of overwritten properties of the father element.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        // The array size equals the size passed to copyFeatureList; if the two ever differ,
        // toArray returns a newly allocated array instead of this one.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length
                            + propertyList.length - overwrittenPropertyIndexList.length)]);

        // retrieve the references of the father element
        final ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.ChannelPhysInputElem
                .elementTypeDescription().getReferenceList();
        // merge the reference list of the father element with the references of this element.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        // Father references keep their positions; this type adds none.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // retrieve the childGroups of the father element
        final ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.ChannelPhysInputElem
                .elementTypeDescription().getChildGroupList();
        // merge the childGroup list of the father element with the childGroups of this element.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // Father child groups come first; this type adds none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // create the ElementTypeDescription with the merged property and reference list.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysInputMXLElem", false, 41);
    }

    /**
     * Allocate the arrays and initialize all automatic default values
     */
    private void initArrays() {
        // Allocates arrays sized for this type, replacing any the father created, then applies the
        // defaults.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**Boolean Property: inputInverted*/
    protected static final int BOOLEAN_inputInverted = 4;

    /**Boolean Property: useDamperControlDelay*/
    protected static final int BOOLEAN_useDamperControlDelay = 5;

    /**
     * Set all automatically generated default values. This function is called at
     * construction time. It first calls the method of the father element and
     * then sets the default values of this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The father's defaults are written first, so the values below win at shared indices.
        super.initDerivedPropertiesArrays();

        // inputInverted
        featureArray.booleanProperties[BOOLEAN_inputInverted] = false;

        // useDamperControlDelay
        featureArray.booleanProperties[BOOLEAN_useDamperControlDelay] = false;

        // hwAddress
        featureArray.intProperties[10] = 11;

        // hwCategory
        featureArray.intProperties[11] = 90;

        // hwType
        featureArray.intProperties[12] = 403;
    }

    /**
     * Get the ElementTypeDescription object for this instance
     *
     * @return The ElementTypeDescription object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns null if the description has not been built yet.
        return elementTypeDescription;
    }

    /**
     * Get the ElementTypeDescription object for this class This method is useful to get
     * access to the ElementTypeDescription instances if only the class type is available.
     *
     * @return The ElementTypeDescription object
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Return a copy of the String[] containing the superelement name list
     * @return an array holding names (class names) of the super elements
     */
    public String[] getSuperElements() {
        // A copy is returned so the shared static array cannot be modified.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Group: Property Accessor inputInverted
    /**
     * Get the inputInverted property
     * @return the inputInverted as boolean
     */
    public boolean getInputInverted() {

        // Reads slot 4, which is false unless set from the map or the decoded buffer.
        return featureArray.booleanProperties[BOOLEAN_inputInverted];
    }

    // Group: Property Accessor useDamperControlDelay
    /**
     * Get the useDamperControlDelay property
     * @return the useDamperControlDelay as boolean
     */
    public boolean getUseDamperControlDelay() {

        // Reads slot 5, which is false unless set from the map or the decoded buffer.
        return featureArray.booleanProperties[BOOLEAN_useDamperControlDelay];
    }
}
