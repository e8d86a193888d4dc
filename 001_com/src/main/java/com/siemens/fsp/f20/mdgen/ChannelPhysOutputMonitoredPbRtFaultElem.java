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
 * Monitored output channel element with its own defaults for hardware address and resistor values.
 */
public class ChannelPhysOutputMonitoredPbRtFaultElem extends ChannelPhysOutputMonitoredPbElem {


    /**
     * Number of integer element properties.
     */
    private static final int INT_PROPERTIES_COUNT = 15;


    /**
     * Number of long element properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Number of boolean element properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;


    /**
     * Number of byte element properties.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of object element properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Number of reference element properties.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this element and all its super elements and interfaces.
     */
    private static final String[] superElements = {
           "ChannelPhysOutputMonitoredPbRtFaultElem",
           "ApplicationObjectInterface",
           "BACnetIntrinsicReportingInterface",
           "BACnetLifeSafetyInterface",
           "BACnetLifeSafetyZoneInterface",
           "BACnetStructuredViewInterface",
           "ChannelPhysElem",
           "ChannelPhysOutputElem",
           "ChannelPhysOutputMonitoredPbElem",
           "ChannelPhysOutputPbElem",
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
     * static description of the element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor. Creates the type description if necessary.
     * @param dsElementInitializerObject this element gets all initialization properties from this
     * object if not null
     */
    protected ChannelPhysOutputMonitoredPbRtFaultElem(
        final DsElementInitializerObject dsElementInitializerObject) {
        // The father's constructor builds its own type description first, which this class's
        // description is then built from.
        super(dsElementInitializerObject);
        // The unsynchronized lazy check lets concurrent first constructions each build the
        // description, with the last assignment winning.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs a ChannelPhysOutputMonitoredPbRtFaultElem with the given property
     * values. All not provided properties use default values.
     * @param propertiesAndReferences Properties and references for this instance by ID.
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbRtFaultElem(final Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocating and defaulting the arrays before setFields lets unspecified properties keep
        // this element's defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs a local copy of the persistent ChannelPhysOutputMonitoredPbRtFaultElem
     * memory from the provided byte buffer.
     * @param buffer the byte buffer to read the persistent memory from
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbRtFaultElem(
        final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are defaulted before decode so fields absent from the buffer keep their defaults.
        initArrays();
        decode(buffer);
    }

    /**
     * The constructor using no parameters; all properties use default values.
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbRtFaultElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Creates an object of ElementTypeDescription including property-, child- and reference-lists
     * by appending this element's features to those of the father.
     */
    private static void createElementTypeDescription() {
        // All three entries replace father properties with the same names, so the merged list
        // keeps the father's length.
        int[] overwrittenPropertyIndexList = new int[] {0, 1, 2};
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // hwAddress is redeclared to attach this element's own default; it stays at int slot
            // 10.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    10,
                    35,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // The same array slot as in the father is reused, so the inherited getter and setter
            // read and write this value.
            propertyList[1] =
                    AbstractDsElement.elementServices.createPropertyDescription(
                        "resistorNominal",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1,
                        1,
                        false,
                        ChannelPhysOutputMonitoredPbElem.INT_resistorNominal,
                        36,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null);
            propertyList[2] =
                    AbstractDsElement.elementServices.createPropertyDescription(
                        "resistorTolerance",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1,
                        1,
                        false,
                        ChannelPhysOutputMonitoredPbElem.INT_resistorTolerance,
                        37,
                        int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(),
                        null);
        } catch (RuntimeException exception) {
            // A failure leaves the description null, so the next access retries its creation.
            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysOutputMonitoredPbRtFaultElem" }, exception);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputMonitoredPbRtFaultElem",
                "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // command creation
        CommandInfo[] commandInfos =
                new CommandInfo[] {
                    CommandPoolImpl.rqSetCustomerText,
        };

        //append the ElementTypeDescription to the one of the father here
        final PropertyDescription[] fatherProperties =
            ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getPropertyList();
        // The size is the father's count plus 3 minus 3, the same length as the father's list,
        // because every entry overrides an existing one.
        List newPropertys =
            AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                    - overwrittenPropertyIndexList.length);
        propertyList =
            (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                    + propertyList.length
                    - overwrittenPropertyIndexList.length]);


        // add reference list
        final ReferenceDescription[] fatherReferences =
            ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getReferenceList();
        // This element adds no references, so the father's references are copied through
        // unchanged.
        final ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        referenceList = newReferenceList;

        // add child list
        final ChildGroupDescription[] fatherChildGroups =
            ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getChildGroupList();
        // This element adds no child groups, so the father's child groups are copied through
        // unchanged.
        final ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
       childGroupList = newChildGroupList;

       // Type id 46 is distinct from the father's 43.
       elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
                referenceList, childGroupList, commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputMonitoredPbRtFaultElem", false,
                46 // the element type id
                );


    }



    /**
     * Initializes the ListContainer arrays of this feature array.
     */
    private void initArrays() {
        // The counts equal the father's because this element only overrides properties and adds no
        // new slots.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the properties overridden by this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The father's defaults are applied first so that the values below replace its
        // hwType-independent defaults, such as resistor values of 0.
        super.initDerivedPropertiesArrays();

        // hwAddress
        this.featureArray.intProperties[10] = 5;
        // These replace the father's defaults of 0 with 2200 and 300.
        this.featureArray.intProperties[INT_resistorNominal] = 2200;
        this.featureArray.intProperties[INT_resistorTolerance] = 300;

    }

    /** Override to get the derived element's type description.
     * @return the derived element's type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Creates the element type description if necessary and returns it.
     *
     * @return the complete element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get the elements names of all super elements.
     *
     * @return name list
     */
    public String[] getSuperElements() {
        // A copy is returned so that the shared static list cannot be changed by callers.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Command interface of this element; adds no commands to the father's.
     */
    public interface Commands extends ChannelPhysOutputMonitoredPbElem.Commands {
    }

}
