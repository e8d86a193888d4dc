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
 * ChannelPhysSounderP2BaseElem.
 *
 * ChannelPhysSounderP2BaseElem
 *
 */
public class ChannelPhysSounderP2BaseElem extends ChannelPhysSounderP2Elem
{
    /** Count Properties of different type. */
    //P_CNT_PROPERTY BEGIN

    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 14;


    // P_CNT_PROPERTY END

    /** Count ChildGroups. */
    private static final int CHILD_GROUPS_COUNT = 2;
    /** Count References. */
    private static final int REFERENCES_COUNT = 1;


    /** Index of property AlertToneBaseSounder. */
    //P_IDX_PROPERTY BEGIN
    protected static final int OBJECT_alertToneBaseSounder = 12;

    /** Index of property EvacToneBaseSounder. */
    protected static final int OBJECT_evacToneBaseSounder = 13;



    // P_IDX_PROPERTY END

    /** SuperElements Array containing names. */
    private static final String[] superElements = {
        "ChannelPhysSounderP2BaseElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysSounderElem",
        "ChannelPhysSounderP2Elem",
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
    protected ChannelPhysSounderP2BaseElem(DsElementInitializerObject dsElementInitializerObject)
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
    public ChannelPhysSounderP2BaseElem(final Map propertiesAndReferences) throws QuickletException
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
    public ChannelPhysSounderP2BaseElem(final DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default Constructor.
     */
    public ChannelPhysSounderP2BaseElem() throws QuickletException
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
            2,
            3,
            4,
            5,
        };

        final PropertyDescription[] propertyList = new PropertyDescription[6];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

//=== Begin Generated section 4 =======================================
        try
        {

//=== End Generated section 4 =========================================
            //P_LOCAL_FEATURE_INIT START

            propertyList[0] = elementServices.createPropertyDescription(
                "alertToneBaseSounder", // name
                ElementPropertyType.ENUM, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                OBJECT_alertToneBaseSounder, // objectIndex
                32, // byteIndex
                TonalityBaseSounderP2Enum.class, // classI.e. int.class
                elementServices.getFeatureCodecEnum(),
                TonalityBaseSounderP2Enum.INTERMITTENT_950);
            propertyList[1] = elementServices.createPropertyDescription(
                "evacToneBaseSounder", // name
                ElementPropertyType.ENUM, // propertyType
                FeatureCategory.CONFIG, // isDiagRelevant
                false, // isTransient
                true, // isPersistent
                1, // minListSize
                1, // maxListSize
                false, // watchable
                OBJECT_evacToneBaseSounder, // objectIndex
                33, // byteIndex
                TonalityBaseSounderP2Enum.class, // classI.e. int.class
                elementServices.getFeatureCodecEnum(),
                TonalityBaseSounderP2Enum.CONTINUOUS_970);

       	// Property hwAddress is overwritten
	    propertyList[2] = elementServices.createPropertyDescription(
	        "hwAddress", // name
	        ElementPropertyType.INT, // propertyType
            FeatureCategory.CONFIG, // isDiagRelevant
            false, // isTransient
            true, // isPersistent
            1, // minListSize
            1, // maxListSize
            false, // watchable
            10, // objectIndex
            34, // byteIndex
            int.class, // classI.e. int.class
            elementServices.getFeatureCodecInt(), // featureCodec
            null);

    	// Property hwCategory is overwritten
	    propertyList[3] = elementServices.createPropertyDescription(
	        "hwCategory", // name
	        ElementPropertyType.INT, // propertyType
            FeatureCategory.CONFIG, // isDiagRelevant
            false, // isTransient
            true, // isPersistent
            1, // minListSize
            1, // maxListSize
            false, // watchable
            11, // objectIndex
            35, // byteIndex
            int.class, // classI.e. int.class
            elementServices.getFeatureCodecInt(), // featureCodec
            null);

    	// Property hwType is overwritten
	    propertyList[4] = elementServices.createPropertyDescription(
	        "hwType", // name
	        ElementPropertyType.INT, // propertyType
            FeatureCategory.CONFIG, // isDiagRelevant
            false, // isTransient
            true, // isPersistent
            1, // minListSize
            1, // maxListSize
            false, // watchable
            12, // objectIndex
            36, // byteIndex
            int.class, // classI.e. int.class
            elementServices.getFeatureCodecInt(), // featureCodec
            null);

       	// Property sounderVolume is overwritten
	    propertyList[5] = elementServices.createPropertyDescription(
	        "sounderVolume", // name
	        ElementPropertyType.ENUM, // propertyType
            FeatureCategory.CONFIG, // isDiagRelevant
            false, // isTransient
            true, // isPersistent
            1, // minListSize
            1, // maxListSize
            false, // watchable
            11, // objectIndex
            37, // byteIndex
            SounderVolumeEnum.class, // classI.e. int.class
            elementServices.getFeatureCodecEnum(), SounderVolumeEnum.HIGH);

            // P_LOCAL_FEATURE_INIT END

//=== Begin Generated section 5 =======================================
        }
        catch (final RuntimeException e)
        {
            final String msg = AbstractDsElement.getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ChannelPhysSounderP2BaseElem"},
                e);
            log.logp(
                Level.ERROR,
                "ChannelPhysSounderP2BaseElem",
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

        final PropertyDescription[] fatherProperties = ChannelPhysSounderP2Elem.elementTypeDescription().getPropertyList();

        final List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
// P_ARRAY_INIT PROPERTY END

        // merge Lists
        final ReferenceDescription[] fatherReferences = ChannelPhysSounderP2Elem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2Elem.elementTypeDescription().getChildGroupList();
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
            "ChannelPhysSounderP2BaseElem",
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
        // P_Default value for HwAddress
        featureArray.intProperties[10] = 4;

        // P_Default value for HwCategory
        featureArray.intProperties[11] = 30;

        // P_Default value for HwType
        featureArray.intProperties[12] = 435;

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
     * Get Value of Property: AlertToneBaseSounder
     * getter
     * @return TonalityBaseSounderP2Enum
     */
	public TonalityBaseSounderP2Enum  getAlertToneBaseSounder()
    {
       return (TonalityBaseSounderP2Enum)featureArray.objectProperties[OBJECT_alertToneBaseSounder];
    }

    /**
     * Get Value of Property: EvacToneBaseSounder
     * getter
     * @return TonalityBaseSounderP2Enum
     */
	public TonalityBaseSounderP2Enum  getEvacToneBaseSounder()
    {
       return (TonalityBaseSounderP2Enum)featureArray.objectProperties[OBJECT_evacToneBaseSounder];
    }

//-------------------------------------------
//P_PROPERTY_IMPL END
//-------------------------------------------
//P_WRITE_PROPERTY_IMPL BEGIN

    /**
     * Set Value of Property: AlertToneBaseSounder
     * write a Enum value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value TonalityBaseSounderP2Enum
     * @return true if storing property was successful, else false
     */
    public final boolean setAlertToneBaseSounder(TonalityBaseSounderP2Enum value)
    {
        // write a Enum value of a single property.

        synchronized (this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_alertToneBaseSounder]))
            {
            	featureArray.objectProperties[OBJECT_alertToneBaseSounder]= value;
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
     * Set Value of Property: EvacToneBaseSounder
     * write a Enum value of a single property.
     * store the new value persistent
     * and notify Watches on Element.
     * @param value TonalityBaseSounderP2Enum
     * @return true if storing property was successful, else false
     */
    public final boolean setEvacToneBaseSounder(TonalityBaseSounderP2Enum value)
    {
        // write a Enum value of a single property.

        synchronized (this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_evacToneBaseSounder]))
            {
            	featureArray.objectProperties[OBJECT_evacToneBaseSounder]= value;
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

//-------------------------------------------
//P_WRITE_PROPERTY_IMPL END
//P_INNER_CLASSES BEGIN

    public static interface Commands
    extends ChannelPhysSounderP2Elem.Commands
    {
    }

//P_INNER_CLASSES END
}
