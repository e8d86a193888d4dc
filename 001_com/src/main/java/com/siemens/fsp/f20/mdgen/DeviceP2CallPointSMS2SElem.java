/*
 * Defines a fire-discipline device element type that extends DeviceP2CallPointElem with one
 * boolean property, new descriptions for two inherited int properties, and a single-member
 * "sensor" child group. A static ElementTypeDescription is built lazily by appending this class's
 * property, reference and child-group descriptions to those of the parent description. Every
 * public constructor first runs the protected constructor, which builds that description if it is
 * still null, then initArrays sizes the per-instance featureArray and sets defaults, and finally
 * either copies fields from a map or decodes a buffer. Setters change featureArray under the
 * instance lock, persist the value, then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Implementation of DeviceP2CallPointSMS2SElem.
 */
public class DeviceP2CallPointSMS2SElem
    extends DeviceP2CallPointElem
    implements InternalAiOperationModeInterface, FixPointP2Interface, AutoConfigurationInterface
{

    /**
     * Sizes of the per-type slots in featureArray that initArrays allocates; every index constant
     * and every slot touched below must stay under these counts.
     */
    private static final int INT_PROPERTIES_COUNT                       = 20;
    private static final int LONG_PROPERTIES_COUNT                      =  5;
    private static final int BOOLEAN_PROPERTIES_COUNT                   =  5;
    /**
     * Slot in featureArray.booleanProperties for isInternalAiOperationDisabled; it equals the
     * storage index 4 given to that property's description.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled      =  4;    
    private static final int BYTE_PROPERTIES_COUNT                      =  1;
    private static final int OBJECT_PROPERTIES_COUNT                    = 13;

    /**
     * Total child-group slots allocated by initArrays, covering the inherited groups plus the one
     * added here.
     */
    private static final int CHILD_GROUPS_COUNT                         =  5;

    /**
     * Index of the sensor group, used both for the featureArray child list and for
     * getChildGroupDescription; it lines up with the appended description only if the parent
     * description has exactly four child groups.
     */
    protected static final int childGroup_sensor = 4;

  
    private static final int REFERENCES_COUNT                           =  1;

    /**
     * Names of this type and all its ancestor classes and interfaces; getSuperElements hands out
     * copies so this array is never changed from outside.
     */
    private static final String[] superElements =
    {
        "DeviceP2CallPointSMS2SElem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2CallPointElem",
        "DeviceP2Elem",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances and filled on first use by either the protected constructor or the
     * static elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /* cached class literals */
    static Class dsElementClass;


    /**
     * Runs the parent setup, then makes sure the shared type description exists before any
     * instance method needs it.
     */
    protected DeviceP2CallPointSMS2SElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if(elementTypeDescription == null)
        {
            // create element type description of this class as a singleton
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map of property and reference values; initArrays must run first so
     * setFields has arrays to write into.
     */
    public DeviceP2CallPointSMS2SElem(Map propertiesAndReferences)
        throws
            QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element from encoded data; the arrays are created and defaulted before decode
     * overwrites them.
     */
    public DeviceP2CallPointSMS2SElem(DecodeData buffer)
        throws
            QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);

    }

    /**
     * Builds an element holding only the defaults set by initDerivedPropertiesArrays.
     */
    public DeviceP2CallPointSMS2SElem()
        throws
            QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Assembles the type description from the parent's description plus this class's additions;
     * the parent description is fetched three times, once per feature kind.
     */
    private static void createElementTypeDescription()
    {
        // Positions in propertyList whose descriptions stand in for inherited ones instead of
        // being added; the expected merged size below subtracts their count.
        final int[] overwrittenPropertyIndexList =
        {
            0, 1
        };
        
        final PropertyDescription[] propertyList            = new PropertyDescription[3];
        final ReferenceDescription[] referenceList          = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList        = new ChildGroupDescription[1];

        // Any runtime failure while creating property descriptions is logged with the class name
        // and rethrown, so class setup fails instead of leaving a partial description.
        try
        {
            /* create property descriptions for this class */
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 15, 41, int.class, 
                AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The 15 and 7 storage arguments of hwSalesChannel and hwType are the intProperties
            // slots that initDerivedPropertiesArrays defaults.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 7, 42, int.class, 
                AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 4, 43, boolean.class, 
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch(RuntimeException e)
        {
            // Builds the error text from a fixed message key, this class's name and the caught
            // exception.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[]{"DeviceP2CallPointSMS2SElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointSMS2SElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /* create child group descriptions for this class */
        /* creation of childgroup 'sensor' */
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualHMS2SElem", true, 1, 1, 
            false, 4, 49, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        /* list of commands supported by this element */
        final CommandInfo[] commandInfos = 
        {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        /* merge with features of super classes */
        final PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // Merges the parent and new properties; with three new descriptions of which two replace
        // inherited ones, the size is parent length + 3 - 2, e.g. 40 parent entries give 41.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // Converts the merged list into a typed array of the same computed length.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // referenceList is empty here, so the merged reference array ends up with the same entries
        // as the parent's.
        final ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        /* merge child group descriptions with those of the super class */
        final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // New child groups go after the parent's, so the sensor description sits at index
        // fatherChildGroups.length.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* the element description for this class: */
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL,
            "DeviceP2CallPointSMS2SElem",
            false,
            56);
    }


    /**
     * Replaces every feature array with fresh, correctly sized storage; it must run before
     * setFields or decode in the public constructors.
     */
    private void initArrays()
    {
        featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList 	    = createList(REFERENCES_COUNT);

        // Overridable hook that writes the default values into the new arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are written first so the values below win for any slot both set.
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]    = false;
        // Defaults for the int slots 15 and 7, described here as hwSalesChannel and hwType.
        featureArray.intProperties[15] = 1;
        featureArray.intProperties[7]  = 66;
    }

    /**
     * Get the element type description for this class.
     *
     * @return the element type description for this class
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Never null on a constructed instance because the constructor builds the description if
        // it is missing.
        return elementTypeDescription;
    }

    /**
     * Get the element type description for this class.
     *
     * @return the element type description for this class
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, such as the add and remove methods, reach the description without an
        // instance, building it on first use.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Get the names of this class and all its super classes and interfaces.
     *
     * @return a copy of the names of all super elements
     */
    public String[] getSuperElements()
    {
        // Returns a fresh copy on each call so callers cannot alter the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Access to properties

    /**
     * Get property isInternalAiOperationDisabled.
     *
     * @return property isInternalAiOperationDisabled
     */
    public boolean getIsInternalAiOperationDisabled()
    {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }


    /**
     * Set property isInternalAiOperationDisabled.
     *
     * @param value the value for property isInternalAiOperationDisabled
     * @return true = operation successful
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value)
    {
        // The compare, write, persist and notify steps run under the instance lock so concurrent
        // setters do not interleave.
        synchronized(this)
        {
            // An unchanged value returns true at once, without persisting or notifying watches.
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
            {
                // The new value is written before persisting and is not reverted if the store
                // fails.
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]    = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                {
                    // storing the feature value was not successful
                    return false;
                }
                // Watches are told only after the value has been stored.
                notifyElementWatches();
            }

            return true;
        }
    }



    /**
     * Get child group sensor.
     *
     * @return the single member of child group sensor
     */
    public com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualHMS2SElem getSensor()
    {
        // The sensor group holds exactly one member, so the single entry is cast to its declared
        // type.
        return (com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualHMS2SElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Add an element to childgroup sensor.
     *
     * @param child the element to be added
     * @return the result of adding the child to the childgroup
     */
    public int addToSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualHMS2SElem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        // Adding is delegated to addChild together with the group's description; the declared
        // exceptions come from that call, for example outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Remove an element from childgroup sensor.
     *
     * @param child the element to be removed
     * @return the result of removing the child from the childgroup
     */
    public int removeFromSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualHMS2SElem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        // Mirror of addToSensor, using the same group description for removal.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /* Resolves a class by name for the cached class literals */
    static Class classForName(String className)
    {
        try
        {
            // Used to load the cached Class values on first use.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class becomes an unchecked error, so callers during static setup need no
            // checked-exception handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the command interfaces of the parent class and every interface this class
     * implements.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands
    {
    }
}
