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
 * Extinguishing input type; replaces one father property with inputTypeExtinguishing, an enum that
 * defaults to NORMALLY_OPEN.
 */
public class ChannelPhysInputMonitoredExtinguishingElem extends
        com.siemens.fsp.f20.mdgen.ChannelPhysInputExtinguishingBaseElem {
    /**
     * Eleven int slots; the enum description uses index 10, the highest one allowed by this count.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /** Names of this element and of its super elements. */
    private static final String[] superElements = {
            "ChannelPhysInputMonitoredExtinguishingElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem",
            "ChannelPhysInputExtinguishingBaseElem",
            "ChannelPhysWithoutProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface", "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface" };

    /**
     * Lazily created and shared by all instances, with no synchronization on first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    public interface Commands extends
            com.siemens.fsp.f20.mdgen.ChannelPhysInputExtinguishingBaseElem.Commands {
    }

    /**
     * All public constructors pass through here, so the type description exists before instance
     * data is set.
     */
    protected ChannelPhysInputMonitoredExtinguishingElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays and defaults come first, then the map values overwrite them.
     */
    public ChannelPhysInputMonitoredExtinguishingElem(
            final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Defaults first, then the decoded buffer overwrites them.
     */
    public ChannelPhysInputMonitoredExtinguishingElem(final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputMonitoredExtinguishingElem()
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescription of this element type, merged with the
     * description of the father element.
     */
    private static void createElementTypeDescription() {
        // The following arrays will receive the features of this element.
        final int[] overwrittenPropertyIndexList = { 0 };
        // One own entry replacing one father entry, so the merged list has exactly the father's
        // length.
        final PropertyDescription[] propertyList = new PropertyDescription[(1)];
        final ReferenceDescription[] referenceList = new ReferenceDescription[(0)];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[(0)];

        // A failure, including a missing enum class, is logged and rethrown as a RuntimeException;
        // the description stays null.
        try {
            //set the parameter list of elementsTypeDescription
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "inputTypeExtinguishing",
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG,
                            false,
                            false,
                            1,
                            1,
                            false,
                            10,
                            30,
                            (inputTypeExtinguishingEnumClass == null ? (inputTypeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.InputTypeExtinguishingEnum"))
                                    : inputTypeExtinguishingEnumClass),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            InputTypeExtinguishingEnum.NORMALLY_OPEN);

        } catch (RuntimeException e) {
            // The message names this class so the log shows which element type failed to
            // initialize.
            final String msg = AbstractDsElement
                    .getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "ChannelPhysInputMonitoredExtinguishingElem" },
                            e);

            AbstractDsElement.log
                    .logp(Level.ERROR,
                            "ChannelPhysInputMonitoredExtinguishingElem",
                            "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // retrieve the properties of the father element
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.ChannelPhysInputExtinguishingBaseElem.elementTypeDescription()
                .getPropertyList();
        // merge the property list of the father element with the properties of this element
        // This merge algorithm takes care of overwritten properties of the father element.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        // The target array is sized to father + 1 - 1, the father's length, matching the size
        // given to copyFeatureList.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[(fatherProperties.length
                            + propertyList.length - overwrittenPropertyIndexList.length)]);

        // retrieve the references of the father element
        final ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.ChannelPhysInputExtinguishingBaseElem
                .elementTypeDescription().getReferenceList();
        // merge the reference list of the father element with the references of this element.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        // Father references first; this type adds none.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // retrieve the childGroups of the father element
        final ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.ChannelPhysInputExtinguishingBaseElem
                .elementTypeDescription().getChildGroupList();
        // merge the childGroup list of the father element with the childGroups of this element.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // Father child groups first; this type adds none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // create the ElementTypeDescription with the merged property and reference list.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                        "ChannelPhysInputMonitoredExtinguishingElem", false, 35);
    }

    /**
     * Allocate the arrays and initialize all automatic default values
     */
    private void initArrays() {
        // Allocates arrays sized for this type; there is no initDerivedPropertiesArrays override
        // here, so the inherited one supplies the defaults.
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
     * Get the ElementTypeDescription object for this instance
     *
     * @return The ElementTypeDescription object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Null until the first constructor or elementTypeDescription() call has run.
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
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**Cache for the InputTypeExtinguishingEnum class*/
    static Class inputTypeExtinguishingEnumClass;

    // Loads a class by name; a missing class is reported as NoClassDefFoundError
    static Class loadClass(final String className) {
        // A missing class becomes NoClassDefFoundError, an Error, so the RuntimeException handler
        // in createElementTypeDescription does not catch it and it propagates unlogged.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
