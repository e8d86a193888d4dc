package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 *  class ZoneXC10Elem
 *  <p>
 * @generated
 */
public class ZoneXC10Elem extends ZoneElem
    implements ExcludeFunctionInterface 
{

    //**************************************************************************
    //
    // Counts.
    //
    //**************************************************************************

    /** @generated */
    private static final int INT_PROPERTIES_COUNT  = 10;
    /** @generated */
    private static final int LONG_PROPERTIES_COUNT  = 5;
    /** @generated */
    private static final int BOOLEAN_PROPERTIES_COUNT  = 12;
    /** @generated */
    private static final int BYTE_PROPERTIES_COUNT  = 1;
    /** @generated */
    private static final int OBJECT_PROPERTIES_COUNT  = 12;
    /** @generated */
    private static final int CHILD_GROUPS_COUNT  = 18;
    /** @generated */
    private static final String[] superElements = {
            "ZoneXC10Elem" ,
            "ApplicationObjectInterface" ,
            "BACnetIntrinsicReportingInterface" ,
            "BACnetLifeSafetyInterface" ,
            "BACnetLifeSafetyZoneInterface" ,
            "BACnetStructuredViewInterface" ,
            "ConfigurationAppendixableInterface" ,
            "CustomerTextDerivableInterface" ,
            "EposElement" ,
            "ExcludeFunctionInterface" ,
            "FC20Element" ,
            "ReferenceableInterface" ,
            "ZoneElem" ,
            "ZoneInterface" };

    //**************************************************************************
    //
    // Special class specific protected constants for access to property values.
    //
    //**************************************************************************

    /** @generated */
    protected final static int BOOLEAN_blockedAutoFromFS20 = 6;
    /** @generated */
    protected final static int BOOLEAN_blockedAutoManFromFS20 = 7;
    /** @generated */
    protected final static int BOOLEAN_canBlockAuto = 8;
    /** @generated */
    protected final static int BOOLEAN_canBlockAutoMan = 9;
    /** @generated */
    protected final static int BOOLEAN_canReset = 10;

    /** @generated */
    protected final static int BOOLEAN_showBlockAuto = 11;

    /** @generated */
    protected final static int OBJECT_mode = 11;

    /** @generated */
    protected final static int childGroup_blockAuto = 2;
    /** @generated */
    protected final static int childGroup_blockAutoMan = 3;
    /** @generated */
    protected final static int childGroup_blocked = 4;
    /** @generated */
    protected final static int childGroup_discharged = 5;
    /** @generated */
    protected final static int childGroup_fault = 6;
    /** @generated */
    protected final static int childGroup_incidentActive = 7;
    /** @generated */
    protected final static int childGroup_incidentFault = 8;
    /** @generated */
    protected final static int childGroup_incidentFC20BlockAuto = 9;
    /** @generated */
    protected final static int childGroup_incidentFC20BlockAutoMan = 10;
    /** @generated */
    protected final static int childGroup_incidentPrealarm = 11;
    /** @generated */
    protected final static int childGroup_incidentXC10BlockAuto = 12;
    /** @generated */
    protected final static int childGroup_incidentXC10BlockAutoMan = 13;
    /** @generated */
    protected final static int childGroup_incidentXC10NotBlockable = 14;
    /** @generated */
    protected final static int childGroup_incidentXC10NotResettable = 15;
    /** @generated */
    protected final static int childGroup_prealarm = 16;
    /** @generated */
    protected final static int childGroup_reset = 17;


    //**************************************************************************
    //
    // Class specific elementTypeDescription and constructor.
    //
    //**************************************************************************


    /** @generated */
    private static ElementTypeDescription elementTypeDescription = null;

    /** @generated */
    static Class modeEnumClass ;
    /** @generated */
    static Class dsElementClass ;

    /**
     * Constructor, that creates a new Element of type ZoneXC10Elem.
     *
     * @param  dsElementInitializerObject Initializer object passed on to the super class.
     *
     * @generated
     */
    protected ZoneXC10Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor, that creates a new Element of type ZoneXC10Elem.
     * The property values are encoded in a Map.
     * A reference within this element to  other elements is encoded as name of the referenced element
     *
     * @param  propertiesAndReferences  Property values and references of the new element encoded in a Map.
     * @throws QuickletException
     *
     * @generated
     */
    public ZoneXC10Elem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor, that creates a new Element of type ZoneXC10Elem.
     * The properties values are encoded and extracted from the buffer.
     * A reference within this element to  other elements is encoded as name of the referenced element.
     *
     * @param  buffer  The encoded property values from which they shall be extracted.
     * @throws QuickletException
     *
     * @generated
     */
    public ZoneXC10Elem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor, that creates a new Element of type ZoneXC10Elem
     * with the default property values.
     *
     * @throws QuickletException
     *
     * @generated
     */
    public ZoneXC10Elem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }


    /** @generated */
    private static void createElementTypeDescription()
    {
        // Indexes of the father's properties that are overridden here.
        int [] overwrittenPropertyIndexList = {
                5,
                7,
                9
            };


        PropertyDescription[] propertyList = new PropertyDescription[10];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[16];

        // init property list
        try
        {
            propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription("blockedAutoFromFS20", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true,  1, 1, false, BOOLEAN_blockedAutoFromFS20, 32, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription("blockedAutoManFromFS20", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true,  1, 1, false, BOOLEAN_blockedAutoManFromFS20, 33, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription("canBlockAuto", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1, false, BOOLEAN_canBlockAuto, 34, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription("canBlockAutoMan", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1, false, BOOLEAN_canBlockAutoMan, 35, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription("canReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1, false, BOOLEAN_canReset, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription("isAuxiliaryPowerDownOnReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false,  1, 1, false, 1, 37, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 6] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true,  1, 1, false, OBJECT_mode, 38, (modeEnumClass == null) ? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
            propertyList[ 7] = AbstractDsElement.elementServices.createPropertyDescription("resetDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true,  1, 1, false, 4, 39, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
            propertyList[ 8] = AbstractDsElement.elementServices.createPropertyDescription("showBlockAuto", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,  1, 1, false, BOOLEAN_showBlockAuto, 40, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 9] = AbstractDsElement.elementServices.createPropertyDescription("useResetDelay", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false,  1, 1, false, 5, 41, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException error)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[]{"ZoneXC10Elem"}, error);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneXC10Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // childGroupList
        childGroupList[ 0] = AbstractDsElement.elementServices.createChildGroupDescription("blockAuto", FeatureCategory.CONFIG, "ChannelLogOutputBlockAutoElem", true,  1, 1, false, childGroup_blockAuto, 44, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 1] = AbstractDsElement.elementServices.createChildGroupDescription("blockAutoMan", FeatureCategory.CONFIG, "ChannelLogOutputBlockAutoManElem", true,  1, 1, false, childGroup_blockAutoMan, 45, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 2] = AbstractDsElement.elementServices.createChildGroupDescription("blocked", FeatureCategory.CONFIG, "ChannelLogInputBlockedElem", true,  1, 1, false, childGroup_blocked, 46, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 3] = AbstractDsElement.elementServices.createChildGroupDescription("discharged", FeatureCategory.CONFIG, "ChannelLogInputDischargedElem", true,  1, 1, false, childGroup_discharged, 47, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 4] = AbstractDsElement.elementServices.createChildGroupDescription("fault", FeatureCategory.CONFIG, "ChannelLogInputFaultElem", true,  1, 1, false, childGroup_fault, 48, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentAlarmFireAutomaticXC10DischargedElem", true,  1, 1, false, childGroup_incidentActive, 49, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true,  1, 1, false, childGroup_incidentFault, 50, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 7] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFC20BlockAuto", FeatureCategory.CONFIG, "IncidentIsolExtAutoFC20Elem", true,  1, 1, false, childGroup_incidentFC20BlockAuto, 51, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFC20BlockAutoMan", FeatureCategory.CONFIG, "IncidentIsolExtAutoManFC20Elem", true,  1, 1, false, childGroup_incidentFC20BlockAutoMan, 52, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[ 9] = AbstractDsElement.elementServices.createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG, "IncidentAlarmFireAutomaticXC10PrealarmElem", true,  1, 1, false, childGroup_incidentPrealarm, 53, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("incidentXC10BlockAuto", FeatureCategory.CONFIG, "IncidentIsolExtAutoElem", true,  1, 1, false, childGroup_incidentXC10BlockAuto, 54, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("incidentXC10BlockAutoMan", FeatureCategory.CONFIG, "IncidentIsolExtAutoManElem", true,  1, 1, false, childGroup_incidentXC10BlockAutoMan, 55, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("incidentXC10NotBlockable", FeatureCategory.CONFIG, "IncidentInfoXC10NotBlockableElem", true,  1, 1, false, childGroup_incidentXC10NotBlockable, 56, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("incidentXC10NotResettable", FeatureCategory.CONFIG, "IncidentInfoXC10NotResettableElem", true,  1, 1, false, childGroup_incidentXC10NotResettable, 57, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("prealarm", FeatureCategory.CONFIG, "ChannelLogInputPrealarmElem", true,  1, 1, false, childGroup_prealarm, 58, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("reset", FeatureCategory.CONFIG, "ChannelLogOutputResetElem", true,  1, 1, false, childGroup_reset, 59, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqBlockAuto,
            CommandPoolImpl.rqBlockAutoMan,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqUnBlockAuto,
            CommandPoolImpl.rqUnBlockAutoMan
        };

        // join copies of the father's feature lists without the overwritten-sets
        PropertyDescription[] fatherProperties = ZoneElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ZoneElem.elementTypeDescription().getReferenceList();
                ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ZoneElem.elementTypeDescription().getChildGroupList();
                ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "ZoneXC10Elem", false, 61);
    }



    //**************************************************************************
    //
    // Initialization of the array of property values for this element.
    //
    //**************************************************************************

    /**
     * Initialize fields (arrays) in class FeatureArray
     *
     * @generated
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /** @generated */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // init property values
        featureArray.booleanProperties[BOOLEAN_blockedAutoFromFS20] = false;
        featureArray.booleanProperties[BOOLEAN_blockedAutoManFromFS20] = false;
        featureArray.booleanProperties[BOOLEAN_canBlockAuto] = false;
        featureArray.booleanProperties[BOOLEAN_canBlockAutoMan] = false;
        featureArray.booleanProperties[BOOLEAN_canReset] = false;
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
        featureArray.booleanProperties[BOOLEAN_showBlockAuto] = true;
        featureArray.booleanProperties[1] = false;
        featureArray.booleanProperties[5] = false;

    }

    //**************************************************************************
    /**
     * @see  com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     *
     * @generated
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /** @generated */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** @generated */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //**************************************************************************
    //
    // Getter and setter methods for properties.
    //
    //**************************************************************************

    /** @generated */
    public boolean getBlockedAutoFromFS20()
    {
        return featureArray.booleanProperties[BOOLEAN_blockedAutoFromFS20];
    }

    /** @generated */
    public boolean getBlockedAutoManFromFS20()
    {
        return featureArray.booleanProperties[BOOLEAN_blockedAutoManFromFS20];
    }

    /** @generated */
    public boolean getCanBlockAuto()
    {
        return featureArray.booleanProperties[BOOLEAN_canBlockAuto];
    }

    /** @generated */
    public boolean getCanBlockAutoMan()
    {
        return featureArray.booleanProperties[BOOLEAN_canBlockAutoMan];
    }

    /** @generated */
    public boolean getCanReset()
    {
        return featureArray.booleanProperties[BOOLEAN_canReset];
    }

    /** @generated */
    public ModeEnum getMode()
    {
        return (ModeEnum)(featureArray.objectProperties[OBJECT_mode]);
    }

    /** @generated */
    public boolean getShowBlockAuto()
    {
        return featureArray.booleanProperties[BOOLEAN_showBlockAuto];
    }

    /** @generated */
    public final boolean setBlockedAutoFromFS20(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_blockedAutoFromFS20])
            {
                featureArray.booleanProperties[BOOLEAN_blockedAutoFromFS20] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setBlockedAutoManFromFS20(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_blockedAutoManFromFS20])
            {
                featureArray.booleanProperties[BOOLEAN_blockedAutoManFromFS20] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setCanBlockAuto(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_canBlockAuto])
            {
                featureArray.booleanProperties[BOOLEAN_canBlockAuto] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setCanBlockAutoMan(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_canBlockAutoMan])
            {
                featureArray.booleanProperties[BOOLEAN_canBlockAutoMan] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setCanReset(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_canReset])
            {
                featureArray.booleanProperties[BOOLEAN_canReset] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setMode(ModeEnum value)
    {
        synchronized (this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_mode]))
            {
                featureArray.objectProperties[OBJECT_mode] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /** @generated */
    public final boolean setShowBlockAuto(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_showBlockAuto])
            {
                featureArray.booleanProperties[BOOLEAN_showBlockAuto] = value;
                //       PersistenceOptimization
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38))
                {
                  return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }


        //**********************************************************************
        //
        // Getter and setter methods for child groups.
        //
        //**********************************************************************

    /** @generated */
    public ChannelLogOutputBlockAutoElem getBlockAuto()
    {
        return (ChannelLogOutputBlockAutoElem)(featureArray.childGroupList.getSingle(childGroup_blockAuto));
    }
    /** @generated */
    public ChannelLogOutputBlockAutoManElem getBlockAutoMan()
    {
        return (ChannelLogOutputBlockAutoManElem)(featureArray.childGroupList.getSingle(childGroup_blockAutoMan));
    }
    /** @generated */
    public ChannelLogInputBlockedElem getBlocked()
    {
        return (ChannelLogInputBlockedElem)(featureArray.childGroupList.getSingle(childGroup_blocked));
    }
    /** @generated */
    public ChannelLogInputDischargedElem getDischarged()
    {
        return (ChannelLogInputDischargedElem)(featureArray.childGroupList.getSingle(childGroup_discharged));
    }
    /** @generated */
    public ChannelLogInputFaultElem getFault()
    {
        return (ChannelLogInputFaultElem)(featureArray.childGroupList.getSingle(childGroup_fault));
    }
    /** @generated */
    public IncidentAlarmFireAutomaticXC10DischargedElem getIncidentActive()
    {
        return (IncidentAlarmFireAutomaticXC10DischargedElem)(featureArray.childGroupList.getSingle(childGroup_incidentActive));
    }
    /** @generated */
    public IncidentFaultElem getIncidentFault()
    {
        return (IncidentFaultElem)(featureArray.childGroupList.getSingle(childGroup_incidentFault));
    }
    /** @generated */
    public IncidentIsolExtAutoFC20Elem getIncidentFC20BlockAuto()
    {
        return (IncidentIsolExtAutoFC20Elem)(featureArray.childGroupList.getSingle(childGroup_incidentFC20BlockAuto));
    }
    /** @generated */
    public IncidentIsolExtAutoManFC20Elem getIncidentFC20BlockAutoMan()
    {
        return (IncidentIsolExtAutoManFC20Elem)(featureArray.childGroupList.getSingle(childGroup_incidentFC20BlockAutoMan));
    }
    /** @generated */
    public IncidentAlarmFireAutomaticXC10PrealarmElem getIncidentPrealarm()
    {
        return (IncidentAlarmFireAutomaticXC10PrealarmElem)(featureArray.childGroupList.getSingle(childGroup_incidentPrealarm));
    }
    /** @generated */
    public IncidentIsolExtAutoElem getIncidentXC10BlockAuto()
    {
        return (IncidentIsolExtAutoElem)(featureArray.childGroupList.getSingle(childGroup_incidentXC10BlockAuto));
    }
    /** @generated */
    public IncidentIsolExtAutoManElem getIncidentXC10BlockAutoMan()
    {
        return (IncidentIsolExtAutoManElem)(featureArray.childGroupList.getSingle(childGroup_incidentXC10BlockAutoMan));
    }
    /** @generated */
    public IncidentInfoXC10NotBlockableElem getIncidentXC10NotBlockable()
    {
        return (IncidentInfoXC10NotBlockableElem)(featureArray.childGroupList.getSingle(childGroup_incidentXC10NotBlockable));
    }
    /** @generated */
    public IncidentInfoXC10NotResettableElem getIncidentXC10NotResettable()
    {
        return (IncidentInfoXC10NotResettableElem)(featureArray.childGroupList.getSingle(childGroup_incidentXC10NotResettable));
    }
    /** @generated */
    public ChannelLogInputPrealarmElem getPrealarm()
    {
        return (ChannelLogInputPrealarmElem)(featureArray.childGroupList.getSingle(childGroup_prealarm));
    }
    /** @generated */
    public ChannelLogOutputResetElem getReset()
    {
        return (ChannelLogOutputResetElem)(featureArray.childGroupList.getSingle(childGroup_reset));
    }

        /** @generated */
    public int addToBlockAuto(ChannelLogOutputBlockAutoElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(2));
    }

    /** @generated */
    public int removeFromBlockAuto(ChannelLogOutputBlockAutoElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(2));
    }
    /** @generated */
    public int addToBlockAutoMan(ChannelLogOutputBlockAutoManElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(3));
    }

    /** @generated */
    public int removeFromBlockAutoMan(ChannelLogOutputBlockAutoManElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(3));
    }
    /** @generated */
    public int addToBlocked(ChannelLogInputBlockedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(4));
    }

    /** @generated */
    public int removeFromBlocked(ChannelLogInputBlockedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(4));
    }
    /** @generated */
    public int addToDischarged(ChannelLogInputDischargedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(5));
    }

    /** @generated */
    public int removeFromDischarged(ChannelLogInputDischargedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(5));
    }
    /** @generated */
    public int addToFault(ChannelLogInputFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(6));
    }

    /** @generated */
    public int removeFromFault(ChannelLogInputFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(6));
    }
    /** @generated */
    public int addToIncidentActive(IncidentAlarmFireAutomaticXC10DischargedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(7));
    }

    /** @generated */
    public int removeFromIncidentActive(IncidentAlarmFireAutomaticXC10DischargedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(7));
    }
    /** @generated */
    public int addToIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(8));
    }

    /** @generated */
    public int removeFromIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(8));
    }
    /** @generated */
    public int addToIncidentFC20BlockAuto(IncidentIsolExtAutoFC20Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(9));
    }

    /** @generated */
    public int removeFromIncidentFC20BlockAuto(IncidentIsolExtAutoFC20Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(9));
    }
    /** @generated */
    public int addToIncidentFC20BlockAutoMan(IncidentIsolExtAutoManFC20Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(10));
    }

    /** @generated */
    public int removeFromIncidentFC20BlockAutoMan(IncidentIsolExtAutoManFC20Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(10));
    }
    /** @generated */
    public int addToIncidentPrealarm(IncidentAlarmFireAutomaticXC10PrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(11));
    }

    /** @generated */
    public int removeFromIncidentPrealarm(IncidentAlarmFireAutomaticXC10PrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(11));
    }
    /** @generated */
    public int addToIncidentXC10BlockAuto(IncidentIsolExtAutoElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(12));
    }

    /** @generated */
    public int removeFromIncidentXC10BlockAuto(IncidentIsolExtAutoElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(12));
    }
    /** @generated */
    public int addToIncidentXC10BlockAutoMan(IncidentIsolExtAutoManElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(13));
    }

    /** @generated */
    public int removeFromIncidentXC10BlockAutoMan(IncidentIsolExtAutoManElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(13));
    }
    /** @generated */
    public int addToIncidentXC10NotBlockable(IncidentInfoXC10NotBlockableElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(14));
    }

    /** @generated */
    public int removeFromIncidentXC10NotBlockable(IncidentInfoXC10NotBlockableElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(14));
    }
    /** @generated */
    public int addToIncidentXC10NotResettable(IncidentInfoXC10NotResettableElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(15));
    }

    /** @generated */
    public int removeFromIncidentXC10NotResettable(IncidentInfoXC10NotResettableElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(15));
    }
    /** @generated */
    public int addToPrealarm(ChannelLogInputPrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(16));
    }

    /** @generated */
    public int removeFromPrealarm(ChannelLogInputPrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(16));
    }
    /** @generated */
    public int addToReset(ChannelLogOutputResetElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(17));
    }

    /** @generated */
    public int removeFromReset(ChannelLogOutputResetElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(17));
    }

    /** @generated */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    public static interface Commands extends ExcludeFunctionInterface.Commands,ZoneElem.Commands {
    
        //cmd commands of feature ExcludeFunctionInterface
        public Command RQBLOCKAUTO = Command.RQBLOCKAUTO;
        public Command RQBLOCKAUTOMAN = Command.RQBLOCKAUTOMAN;
        public Command RQUNBLOCKAUTO = Command.RQUNBLOCKAUTO;
        public Command RQUNBLOCKAUTOMAN = Command.RQUNBLOCKAUTOMAN;
    }


}
