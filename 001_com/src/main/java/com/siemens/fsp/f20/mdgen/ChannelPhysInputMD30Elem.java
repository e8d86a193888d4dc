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
 * Element type for this input channel; adds the hwAddress, hwCategory and hwType descriptions on
 * top of ChannelPhysInputElem, replacing the three father entries selected by
 * overwrittenPropertyIndexList, and sets their defaults to 1, 95 and 400.
 */
public class ChannelPhysInputMD30Elem extends
        com.siemens.fsp.f20.mdgen.ChannelPhysInputElem {
    /**
     * Sizes of the per-type feature arrays; every index used in a property description or in
     * initDerivedPropertiesArrays must stay below these counts, e.g. hwType at int index 12 needs
     * 13 int slots.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /** Names of this element and of its super elements. */
    private static final String[] superElements = { "ChannelPhysInputMD30Elem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem",
            "ChannelPhysInputElem", "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

    /**
     * Shared by all instances and filled lazily; the null check and the assignment are not
     * synchronized, so two first callers may each build it, and the later assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    public interface Commands
            extends
                com.siemens.fsp.f20.mdgen.ChannelPhysInputElem.Commands {
    }

    /**
     * Every public constructor goes through here, so the type description exists before any
     * instance is filled.
     */
    protected ChannelPhysInputMD30Elem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated and defaulted before setFields, so values in the map overwrite the
     * defaults instead of being written into unallocated arrays.
     */
    public ChannelPhysInputMD30Elem(final Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: defaults first, then decode overwrites them from the
     * buffer.
     */
    public ChannelPhysInputMD30Elem(final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputMD30Elem() throws QuickletException {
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
        // Three entries here against three overwritten indices, so the merged list keeps the
        // father's length: father + 3 - 3.
        final PropertyDescription[] propertyList = new PropertyDescription[(3)];
        final ReferenceDescription[] referenceList = new ReferenceDescription[(0)];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[(0)];

        // A failure while building a description is logged and rethrown as a RuntimeException;
        // elementTypeDescription stays null, so the next access tries again.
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

            // Uses int index 11 and feature id 32; these pair with the default written in
            // initDerivedPropertiesArrays and must not clash with another feature.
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

        } catch (RuntimeException e) {
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"ChannelPhysInputMD30Elem"}, e);

            AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysInputMD30Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // This type registers only the set-customer-text command.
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
        // The target array is sized exactly as father + own - overwritten, matching the size given
        // to copyFeatureList; for 3 own and 3 overwritten that is the father's length.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length
                            + propertyList.length - overwrittenPropertyIndexList.length)]);

        // retrieve the references of the father element
        final ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.ChannelPhysInputElem
                .elementTypeDescription().getReferenceList();
        // merge the reference list of the father element with the references of this element.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        // Father references come first so their positions stay as in the father; this type adds
        // none, so the result equals the father list.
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
        // As for references: father child groups first, then this type's, which here are none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // create the ElementTypeDescription with the merged property and reference list.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysInputMD30Elem", false, 39);
    }

    /**
     * Allocate the arrays and initialize all automatic default values
     */
    private void initArrays() {
        // Replaces whatever arrays the father may have allocated with arrays sized for this type,
        // then writes the defaults into them.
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
     * Set all automatically generated default values. This function is called at
     * construction time. It first calls the method of the father element and
     * then sets the default values of this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The father's defaults are written first so the hardware values below override any the
        // father sets at the same indices.
        super.initDerivedPropertiesArrays();

        // hwAddress
        featureArray.intProperties[10] = 1;

        // hwCategory
        featureArray.intProperties[11] = 95;

        // hwType
        featureArray.intProperties[12] = 400;
    }

    /**
     * Get the ElementTypeDescription object for this instance
     *
     * @return The ElementTypeDescription object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Can return null if no constructor or elementTypeDescription() call has run yet.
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
        // A copy is returned so callers cannot change the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
}
