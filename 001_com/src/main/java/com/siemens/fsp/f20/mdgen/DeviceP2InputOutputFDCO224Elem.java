/*
 * Describes a device element type that replaces two integer properties of its parent, adds a
 * boolean property and one child group of monitored outputs, and sets default values for them. The
 * static ElementTypeDescription shared by all instances is built once, on demand, from the parent
 * description. Properties are merged so that two own entries count as overwriting parent entries,
 * while references and child groups are appended. Each public constructor allocates the instance
 * feature arrays, which also writes the defaults, before filling them from a map or a decode
 * buffer. The is1500mASupported accessors and the outputs child-group methods read and write those
 * arrays at fixed indices.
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
 * Data structure element DeviceP2InputOutputFDCO224Elem.
 */
public class DeviceP2InputOutputFDCO224Elem extends DeviceP2InputOutputElem implements AutoConfigurationInterface, MaxCurrentCapabilityInterface {
    /**
     * Protected constructor for use of derived classes.
     * @param dsElementInitializerObject
     *            The DsElement initialization object.
     */
    protected DeviceP2InputOutputFDCO224Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static and shared, so only the first construction of any instance
        // builds it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Slot counts for the per-instance arrays allocated in initArrays; BOOLEAN_is1500mASupported
     * at 6 is the last of the seven boolean slots, and indices written in
     * initDerivedPropertiesArrays must stay below these counts.
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Constant for getting the array index of property is1500mASupported
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Five child-group slots give indices 0 to 4, and childGroup_outputs at 4 is the last.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Constant for getting the array index of childGroup_outputs
     */
    protected static final int childGroup_outputs = 4;

    // array of features of father classes

    private static final String[] superElements = {
            "DeviceP2InputOutputFDCO224Elem"
            ,"ApplicationObjectInterface"
            ,"AutoConfigurationInterface"
            ,"BACnetIntrinsicReportingInterface"
            ,"BACnetLifeSafetyInterface"
            ,"BACnetLifeSafetyZoneInterface"
            ,"BACnetStructuredViewInterface"
            ,"ConfigurationAppendixableInterface"
            ,"CustomerTextDerivableInterface"
            ,"DeviceElem"
            ,"DeviceInterface"
            ,"DeviceP2Elem"
            ,"DeviceP2InputOutputElem"
            ,"EposElement"
            ,"ExchangeDateInterface"
            ,"FC20Element"
            ,"FixPointP2Interface"
            ,"MaxCurrentCapabilityInterface"
            ,"PairedDeviceInterface"
            ,"PhysicalElemInterface"
            ,"QbusInterface"
            ,"ReferenceableInterface"
            ,"SintesoVersionInterface"
    };
    /**
     * The ElementTypeDescription
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The map constructor.
     * @param propertiesAndReferences The map with all properties and references for the given DsElement
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public DeviceP2InputOutputFDCO224Elem(Map propertiesAndReferences) throws QuickletException {
        // The arrays and their defaults must exist before setFields runs, so the defaults are
        // already in place when setFields writes.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The constructor for encoded objects.
     * @param buffer The buffer from which the data is decoded
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public DeviceP2InputOutputFDCO224Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: the arrays and defaults come first, then decode fills
        // them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * The default constructor.
     *
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public DeviceP2InputOutputFDCO224Elem() throws QuickletException {
        // Leaves every feature at the defaults written by initArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /*
     * static initialization of created ElementTypeDescription
     */

    @SuppressWarnings("unchecked")
    static private void createElementTypeDescription() {
        // Entries counted as overwriting parent properties rather than being appended; the merged
        // length below subtracts their count.
        int[] overwrittenPropertyIndexList = new int[] {
                 0
                 , 1
        };
        // The 16, 7 and 6 passed below equal the int slots written in initDerivedPropertiesArrays
        // and BOOLEAN_is1500mASupported, so any change must be made in all of these places
        // together.
        PropertyDescription[] propertyList = new PropertyDescription[3];
                try {
                    propertyList[0] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, int.class, elementServices.getFeatureCodecInt(), null);
                    propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, int.class, elementServices.getFeatureCodecInt(), null);
                    propertyList[2] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 45, boolean.class, elementServices.getFeatureCodecBoolean(), null);
                }
                catch (RuntimeException e)
                {
                    // A runtime failure while building the descriptions is logged at ERROR and
                    // rethrown with a message naming this type, so class setup stops instead of
                    // continuing with a partly filled list.
                    String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2InputOutputFDCO224Elem"}, e);
                    log.logp(Level.ERROR, "DeviceP2InputOutputFDCO224Elem", "static()", msg.toString());
                    throw new RuntimeException(msg);
                }
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // dsElementClass is looked up by name on first use and kept in the static field.
        childGroupList[0] = elementServices.createChildGroupDescription("outputs", FeatureCategory.CONFIG, "ChannelPhysOutputP2MonitoredElem", true, 4, 4, true, 4, 51, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[]
                {
                        CommandPoolImpl.rqDisableRawDataLogging,
                        CommandPoolImpl.rqEnableRawDataSet1Logging,
                        CommandPoolImpl.rqEnableRawDataSet2Logging,
                        CommandPoolImpl.rqEnableRawDataSet3Logging,
                        CommandPoolImpl.rqRemoveDevice,
                        CommandPoolImpl.rqSetCustomerText
                };

///////// Merge own features into the feature lists of the father class ///////////

        PropertyDescription[] fatherPropertyList = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
        // Worked size: with a parent list of n entries the result has n + 3 - 2 = n + 1 slots,
        // since only one own property is new; the same figure sizes the toArray target.
        List propertyVector = copyFeatureList(fatherPropertyList, propertyList, overwrittenPropertyIndexList, fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] propertyListNew = (PropertyDescription[])  propertyVector.toArray(new PropertyDescription[fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // The own reference list is empty, so the merged list holds exactly the parent's
        // references.
        ReferenceDescription[] fatherReferenceList = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceListNew = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
        System.arraycopy(fatherReferenceList, 0, referenceListNew, 0, fatherReferenceList.length);
        System.arraycopy(referenceList, 0, referenceListNew, fatherReferenceList.length, referenceList.length);

        // The outputs group lands right after the parent's groups, so childGroup_outputs (4) is
        // correct only while the parent description has four child groups.
        ChildGroupDescription[] fatherChildGroupList = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupListNew = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
        System.arraycopy(fatherChildGroupList, 0, childGroupListNew, 0, fatherChildGroupList.length);
        System.arraycopy(childGroupList, 0, childGroupListNew, fatherChildGroupList.length, childGroupList.length);

        // Stored in the static field that the null checks in the constructor and
        // elementTypeDescription() read.
        elementTypeDescription = elementServices.createElementTypeDescription(
                propertyListNew,
                referenceListNew,
                childGroupListNew,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2InputOutputFDCO224Elem",
                false,
                58);
    }

    //
// Initialization of map array for feature types.
//

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called last because the override below writes defaults into the arrays just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Runs the parent's defaults first and then sets this type's, so where both write the same
     * slot these values win: is1500mASupported true, hwSubType 1, hwType 53.
     */
    @Override
    protected void initDerivedPropertiesArrays()
    {
       super.initDerivedPropertiesArrays();
       featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
       // hwSubType
       featureArray.intProperties[16] = 1;
       // hwType
       featureArray.intProperties[7] = 53;
    }

//
// Get Properties
//

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds the description on first call, so code without an instance can
     * obtain it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // Returns a new copy on each call, so a caller that changes it cannot alter the shared
        // static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;

    };

    // Properties
    /**
     * used to get the property is1500mASupported
     */
    public boolean getIs1500mASupported() {
        // Reads the instance slot directly; after construction it is true unless setFields, decode
        // or the setter changed it.
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * used to set the property is1500mASupported
     */
    public final boolean setIs1500mASupported(boolean value)
    {
     // Locks on this instance, so for other code synchronizing on the element the compare, write
     // and store form one step.
     synchronized(this)
      {
       // If the value is unchanged, the method returns true with no store and no notification.
       if(value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
        {
         featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
         // The array already holds the new value when the store runs; if the store fails, the
         // method returns false and skips notifying watchers.
         if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43],43))
           return false;
         // Watchers are notified only after the change has been stored.
         notifyElementWatches();
        }
       return true;
      }
    }
    

    // ChildGroups
    /**
     * used to get the childGroup ChannelPhysOutputP2MonitoredElem
     */
    public ChannelPhysOutputP2MonitoredElem[] getOutputs() {
        // The empty typed array only fixes the result's element type; index 4 selects the outputs
        // group.
        return (ChannelPhysOutputP2MonitoredElem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputP2MonitoredElem[0], childGroup_outputs);
    }

    /**
     * used to add an element of Type ChannelPhysOutputP2MonitoredElem
     */
    public int addToOutputs(ChannelPhysOutputP2MonitoredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up at the same index as the instance list, so the two
        // must stay aligned; the int result and the exceptions come from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /**
     * used to remove an element of Type ChannelPhysOutputP2MonitoredElem
     */
    public int removeFromOutputs(ChannelPhysOutputP2MonitoredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToOutputs and uses the same group-description lookup.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    // Commands
    public interface Commands
            extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, MaxCurrentCapabilityInterface.Commands {
    };

    /**
     * Filled on first use by createElementTypeDescription and passed to the child-group
     * description.
     */
    static Class dsElementClass; /* only for initialization of ChildGroups */

    /**
     * Loads a class by name in static initialization sections.
     * @param className The fully qualified name of the class to be loaded.
     *
     * @return  The class object of the loaded class.
     * @throws NoClassDefFoundError if the class cannot be found.
     */
    static Class classForName(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, an unchecked Error, so static setup
            // code needs no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
