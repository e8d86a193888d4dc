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

////////////////////////////////////////////////////////////////////////////////
// THIS FILE WAS GENERATED! DO NOT EDIT IT!!!
////////////////////////////////////////////////////////////////////////////////
/**
 *
 * ChannelPhysSounderMonitoredPbElem.
 *
 * ChannelPhysSounderMonitoredPbElem
 *
 */
public class ChannelPhysSounderMonitoredPbElem extends ChannelPhysSounderElem
{
    /** Count Properties of different type. */
    //P_CNT_PROPERTY BEGIN

    private static final int INT_PROPERTIES_COUNT = 15;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;


    // P_CNT_PROPERTY END

    /** Count ChildGroups. */
    private static final int CHILD_GROUPS_COUNT = 2;
    /** Count References. */
    private static final int REFERENCES_COUNT = 1;


    /** Index of property InputOutputSupervisionEnabled. */
    //P_IDX_PROPERTY BEGIN
    protected static final int BOOLEAN_inputOutputSupervisionEnabled = 4;

    /** Index of property OutputMode. */
    protected static final int OBJECT_outputMode = 11;

    /** Index of property ResistorNominal. */
    protected static final int INT_resistorNominal = 13;

    /** Index of property ResistorTolerance. */
    protected static final int INT_resistorTolerance = 14;



    // P_IDX_PROPERTY END

    /** SuperElements Array containing names. */
    private static final String[] superElements = {
        "ChannelPhysSounderMonitoredPbElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysSounderElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
    };

    /** ElementTypeDescription must be static. */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Static Values are stored in init... Methods. */
    protected ChannelPhysSounderMonitoredPbElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    /**
     * Constructor with properties and references.
     * @param propertiesAndReferences Map
     * @throws QuickletException exception
     */
    public ChannelPhysSounderMonitoredPbElem(final Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }



    /**
     * Constructor with DecodeStream.
     * @param buffer DecodeData
     * @throws QuickletException exception
     */
    public ChannelPhysSounderMonitoredPbElem(final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default Constructor.
     */
    public ChannelPhysSounderMonitoredPbElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

//-------------------------------------------
// Ininialize ChildGroup and Reference - Array as decriped in Constants.

    /**
     * Create ElementTypeDescription and store it in static member
     * elementTypeDescription.
     */
    private static void createElementTypeDescription()
    {
        // Generated

//P_ARRAY_INIT PROPERTY BEGIN

        final int[] overwrittenPropertyIndexList = new int[]{
            0,
            1,
            2,
        };

        final PropertyDescription[] propertyList = new PropertyDescription[7];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

//=== Begin Generated section 4 =======================================
        try
        {

//=== End Generated section 4 =========================================
            //P_LOCAL_FEATURE_INIT START

        	// Property hwAddress is overwritten
            propertyList[0] = elementServices.createPropertyDescription(
                "hwAddress", // name
                ElementPropertyType.INT, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                10, // objectIndex
                31, // byteIndex
                int.class, // classI.e. int.class
                elementServices.getFeatureCodecInt(), // featureCodec
                null);

        	// Property hwCategory is overwritten
            propertyList[1] = elementServices.createPropertyDescription(
                "hwCategory", // name
                ElementPropertyType.INT, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                11, // objectIndex
                32, // byteIndex
                int.class, // classI.e. int.class
                elementServices.getFeatureCodecInt(), // featureCodec
                null);

        	// Property hwType is overwritten
            propertyList[2] = elementServices.createPropertyDescription(
                "hwType", // name
                ElementPropertyType.INT, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                12, // objectIndex
                33, // byteIndex
                int.class, // classI.e. int.class
                elementServices.getFeatureCodecInt(), // featureCodec
                null);

            propertyList[3] = elementServices.createPropertyDescription(
                "inputOutputSupervisionEnabled", // name
                ElementPropertyType.BOOLEAN, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                BOOLEAN_inputOutputSupervisionEnabled, // objectIndex
                34, // byteIndex
                boolean.class, // classI.e. int.class
                elementServices.getFeatureCodecBoolean(), // featureCodec
                null);

            propertyList[4] = elementServices.createPropertyDescription(
                "outputMode", // name
                ElementPropertyType.ENUM, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                OBJECT_outputMode, // objectIndex
                35, // byteIndex
                OutputModePeripheryModuleEnum.class, // classI.e. int.class
                elementServices.getFeatureCodecEnum(), // featureCodec
                OutputModePeripheryModuleEnum.OFF_ON);

            propertyList[5] = elementServices.createPropertyDescription(
                "resistorNominal", // name
                ElementPropertyType.INT, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                INT_resistorNominal, // objectIndex
                36, // byteIndex
                int.class, // classI.e. int.class
                elementServices.getFeatureCodecInt(), // featureCodec
                null);

            propertyList[6] = elementServices.createPropertyDescription(
                "resistorTolerance", // name
                ElementPropertyType.INT, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                INT_resistorTolerance, // objectIndex
                37, // byteIndex
                int.class, // classI.e. int.class
                elementServices.getFeatureCodecInt(), // featureCodec
                null);

	// P_LOCAL_FEATURE_INIT END

//=== Begin Generated section 5 =======================================
        }
        catch (final RuntimeException e)
        {
            final String msg = AbstractDsElement.getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ChannelPhysSounderMonitoredPbElem"},
                e);
            log.logp(
                Level.ERROR,
                "ChannelPhysSounderMonitoredPbElem",
                "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }
//=== End Generated section 5 =========================================
//P_ARRAY_INIT PROPERTY END

//P_ARRAY_INIT COMMAND START

        final CommandInfo[] commandInfos = new CommandInfo[] {
             CommandPoolImpl.rqSetCustomerText,
        };

//P_ARRAY_INIT COMMAND END

//P_ARRAY_INIT PROPERTY BEGIN
// copy with overwrite the list propertyList on newPropertyList

        final PropertyDescription[] fatherProperties = ChannelPhysSounderElem.elementTypeDescription().getPropertyList();

        final List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
// P_ARRAY_INIT PROPERTY END

        // merge Lists
        final ReferenceDescription[] fatherReferences = ChannelPhysSounderElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysSounderMonitoredPbElem",
            false, // isRoot
            43);
    }

    // Initialize Arrays as Described in Contants.

    private void initArrays()
    {
        // Generated

        // Initialize the field bodies for the various types of properties.
//P_ARRAY_INIT BEGIN

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

//P_ARRAY_INIT END

//=== Begin Generated section 2 =======================================

// Start Runtime modifieable section

        initDerivedPropertiesArrays();
//=== End Generated section 2 =========================================
    }

    /**
     * Initialize Derived Array.
     */
    protected void initDerivedPropertiesArrays()
    {
        // Generated
//P_ARRAY_INIT DERIVED BEGIN
        super.initDerivedPropertiesArrays();
        //P_Derived property
        // P_Default value for InputOutputSupervisionEnabled
        featureArray.booleanProperties[4] = true;
        // P_Default value for ResistorNominal
        featureArray.intProperties[13] = 3000;
        // P_Default value for ResistorTolerance
        featureArray.intProperties[14] = 300;
        // P_Default value for HwAddress
        featureArray.intProperties[10] = 6;
        // P_Default value for HwCategory
        featureArray.intProperties[11] = 3;
        // P_Default value for HwType
        featureArray.intProperties[12] = 4;

//P_ARRAY_INIT DERIVED END

    }

//-------------------------------------------
// Get - Methods.

    /**
     * Returning ElementTypeDescription.
     * @return elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Returning ElementTypeDescription.
     * @return elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returning List of SuperElements.
     * @return superElements SuperElements
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

//P_PROPERTY_IMPL BEGIN

//-------------------------------------------

    /**
     * Get Value of Property: InputOutputSupervisionEnabled
     * getter
     * @return boolean
     */
	public boolean getInputOutputSupervisionEnabled()
    {
       return featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled];
    }

    /**
     * Get Value of Property: OutputMode
     * getter
     * @return OutputModePeripheryModuleEnum
     */
	public OutputModePeripheryModuleEnum  getOutputMode()
    {
       return (OutputModePeripheryModuleEnum)featureArray.objectProperties[OBJECT_outputMode];
    }

    /**
     * Get Value of Property: ResistorNominal
     * getter
     * @return int
     */
	public int getResistorNominal()
    {
       return featureArray.intProperties[INT_resistorNominal];
    }

    /**
     * Get Value of Property: ResistorTolerance
     * getter
     * @return int
     */
	public int getResistorTolerance()
    {
       return featureArray.intProperties[INT_resistorTolerance];
    }

//-------------------------------------------
//P_PROPERTY_IMPL END
//-------------------------------------------
//P_WRITE_PROPERTY_IMPL BEGIN

    /**
     * Set Value of Property: InputOutputSupervisionEnabled
     * write a Boolean value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value boolean
     * @return true if storing property was successful, else false
     */
    public final boolean setInputOutputSupervisionEnabled(boolean value)
    {
        // write a Boolean value of a single property.

        synchronized (this)
        {
            if (value !=
            		featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled])
            {
            	featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled]
            	                                                                   = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[31],
                    31))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set Value of Property: OutputMode
     * write a Enum value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value OutputModePeripheryModuleEnum
     * @return true if storing property was successful, else false
     */
    public final boolean setOutputMode(OutputModePeripheryModuleEnum value)
    {
        // write a Enum value of a single property.

        synchronized (this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_outputMode]))
            {
            	featureArray.objectProperties[OBJECT_outputMode]= value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[32],
                    32))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set Value of Property: ResistorNominal
     * write a int value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value int
     * @return true if storing property was successful, else false
     */
    public final boolean setResistorNominal(int value)
    {
        // write a int value of a single property.

        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_resistorNominal])
            {
           	featureArray.intProperties[INT_resistorNominal] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[33],
                    33))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set Value of Property: ResistorTolerance
     * write a int value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value int
     * @return true if storing property was successful, else false
     */
    public final boolean setResistorTolerance(int value)
    {
        // write a int value of a single property.

        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_resistorTolerance])
            {
           	featureArray.intProperties[INT_resistorTolerance] = value;
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[34],
                    34))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

//-------------------------------------------
//P_WRITE_PROPERTY_IMPL END
//P_INNER_CLASSES BEGIN

    public static interface Commands
    extends ChannelPhysSounderElem.Commands
    {
    }

//P_INNER_CLASSES END
}
