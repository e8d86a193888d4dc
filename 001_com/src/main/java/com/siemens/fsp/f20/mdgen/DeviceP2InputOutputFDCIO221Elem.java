/*
 * Describes and stores an input/output device element that extends DeviceP2InputOutputElem with an
 * is1500mASupported flag, an overridden hwType default, and two child groups, inputs and outputs,
 * each read through a single-element accessor. All instances share one static
 * ElementTypeDescription, built lazily by merging the parent's feature lists with this class's own
 * descriptions. The protected constructor makes sure the description exists. Each public
 * constructor then sizes the feature arrays and applies defaults, and only after that fills values
 * from a map or a decode buffer when one is given.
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


public class DeviceP2InputOutputFDCIO221Elem extends DeviceP2InputOutputElem implements AutoConfigurationInterface, MaxCurrentCapabilityInterface {

    /**
     * Slot counts for the arrays built in initArrays; the group count of 6 leaves room for inputs
     * at index 4 and outputs at index 5, and boolean slot 6 is the last of 7.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    //names of this element and of all its super elements and interfaces
    private static final String[] superElements = {
        "DeviceP2InputOutputFDCIO221Elem", "ApplicationObjectInterface", "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
        "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2InputOutputElem", "EposElement",
        "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface",
        "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
        "SintesoVersionInterface"
    };
    /**
     * Shared by all instances and null until createElementTypeDescription first runs, from the
     * protected constructor or the static accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //index of boolean properties
    protected static final int BOOLEAN_is1500mASupported = 6;


    //index of childGroups
    protected static final int childGroup_inputs = 4;
    /**
     * Index of the outputs group in childGroupList, the last of the 6 slots allocated in
     * initArrays.
     */
    protected static final int childGroup_outputs = 5;


    // *** CONSTRUCTOR
    /**
    * This constructor creates an instance of DeviceP2InputOutputFDCIO221Elem.
    */
    protected DeviceP2InputOutputFDCIO221Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first; the shared description is then built only if no
        // earlier instance or static call has built it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * This constructor will create an instance of DeviceP2InputOutputFDCIO221Elem.
    * @param propertiesAndReferences
    * A Map with key/value pairs, where the key is a String, holding the properties and references to set.
    * @throws QuickletException
    *  Exception in case of wrong types or non matching feature set.
    * @see com.siemens.fsp.epos.ds.DsElement
    */
    public DeviceP2InputOutputFDCIO221Elem(Map propertiesAndReferences) throws QuickletException {
        // Arrays are sized and defaulted before setFields, so the values from the map are written
        // after the defaults from initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * This constructor will create an instance of DeviceP2InputOutputFDCIO221Elem.
    * The properties and references will be taken from the passed Buffer.
    * @see com.siemens.fsp.epos.ds.DsElement
    * @throws QuickletException
    *  Exception in case of wrong types or non matching feature set.
    */
    public DeviceP2InputOutputFDCIO221Elem(DecodeData buffer)throws QuickletException {
        // Same order as the map constructor: description check, array sizing with defaults, then
        // decoding from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
    * This constructor will create an empty new instance of DeviceP2InputOutputFDCIO221Elem.
    * @see com.siemens.fsp.epos.ds.DsElement
    */
    public DeviceP2InputOutputFDCIO221Elem() throws QuickletException {
        // Leaves the element holding only the defaults written by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    // *** ELEMENT DESCRIPTION
    private static void createElementTypeDescription() {
	// Only the description at position 0 (hwType) replaces a parent entry, so with 2 own
	// descriptions the merged property list is the parent's length plus 1.
	int[] overwrittenPropertyIndexList = {
    0
	};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // A RuntimeException from the element services is logged at ERROR under this class name
        // and rethrown as a RuntimeException carrying the built message.
        try {
            // Slot 7 given here is the intProperties entry that initDerivedPropertiesArrays sets
            // for hwType.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,false, 7, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,false, BOOLEAN_is1500mASupported, 44, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e){
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2InputOutputFDCIO221Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputFDCIO221Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Both group descriptions are built outside the try; the first of these two calls loads
        // the DsElement class, and the second reuses it through the cached dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 1, 1, false, childGroup_inputs, 50, dsElementClass==null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("outputs", FeatureCategory.CONFIG, "ChannelPhysOutputP2MonitoredElem", true, 1, 1, false, childGroup_outputs, 51, dsElementClass==null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText
        };
	PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
  	// The size passed is parent plus own minus overwritten, e.g. parent length 40 gives 40 + 2 - 1
  	// = 41.
  	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
	// The target array has that same computed size, so toArray fills it in place when the list
	// holds exactly that many entries.
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
	// References are the parent's followed by this class's own, which here adds none.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        // Own groups follow the parent's in the order inputs, then outputs, so parent group
        // positions are unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so until this line completes the field stays null and another call would
        // build the description again.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2InputOutputFDCIO221Elem", false, 58);
    }

    private void initArrays() {
        // Replaces the feature arrays with fresh ones sized for this class; defaults must follow,
        // since new arrays hold only zero, false and null.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    //sets the default values of the derived properties
    protected void initDerivedPropertiesArrays() {
        // Parent defaults come first, so the entries written next override whatever the super call
        // left in the same slots.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Slot 7 is the one named for hwType in createElementTypeDescription.
        featureArray.intProperties[7] = 63;
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description without building it; the constructors make sure it
        // exists.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    // *** PROPERTIES

    /**
    * get property Is1500mASupported.
    */
    public boolean getIs1500mASupported() {
                return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
    * set property Is1500mASupported.
    */
    public final boolean setIs1500mASupported(boolean value) {
        // Locks the instance, so the compare, write and store steps of one call do not interleave
        // with another synchronized call on the same element.
        synchronized(this){
            // An unchanged value returns true without storing or notifying watchers.
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // On a failed store the method returns false before notifying watchers, with the
                // new value already written to the array.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)){
                    return false;
                }
                notifyElementWatches();
                return true;
            }else{
                return true;
            }
        }    }


    // *** CHILD GROUPS
    /**
     * Get the element from inputsgroup.
     * @return com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem 
     */
    public ChannelPhysInputP2Elem getInputs() {
        // Fetches the entry held in the inputs group through getSingle; the cast throws
        // ClassCastException if that entry is of another type.
        return ((ChannelPhysInputP2Elem)featureArray.childGroupList.getSingle(childGroup_inputs));
    }

    /**
     * Get the element from outputsgroup.
     * @return com.siemens.fsp.f20.mdgen.ChannelPhysOutputP2MonitoredElem 
     */
    public ChannelPhysOutputP2MonitoredElem getOutputs() {
        // Same as getInputs, but for the outputs group at index childGroup_outputs and the
        // monitored output channel type.
        return ((ChannelPhysOutputP2MonitoredElem)featureArray.childGroupList.getSingle(childGroup_outputs));
    }

    /**
     * Add the element 'child' to this inputsgroup
     * @param child ChannelPhysInputP2Elem
     */
    public int addToInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor builds the description if needed and finds the inputs group by its
        // index; the inherited addChild does the work and its result is returned.
        return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2InputOutputFDCIO221Elem.childGroup_inputs));
    }

    /**
     * Remove the element 'child' from this inputsgroup
     * @param child ChannelPhysInputP2Elem
     */
    public int removeFromInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Mirror of addToInputs, using the inherited removeChild on the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2InputOutputFDCIO221Elem.childGroup_inputs));
    }

    /**
     * Add the element 'child' to this outputsgroup
     * @param child ChannelPhysOutputP2MonitoredElem
     */
    public int addToOutputs(ChannelPhysOutputP2MonitoredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as addToInputs, with the group description looked up by childGroup_outputs.
        return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2InputOutputFDCIO221Elem.childGroup_outputs));
    }

    /**
     * Remove the element 'child' from this outputsgroup
     * @param child ChannelPhysOutputP2MonitoredElem
     */
    public int removeFromOutputs(ChannelPhysOutputP2MonitoredElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Mirror of addToOutputs, using the inherited removeChild on the outputs group
        // description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceP2InputOutputFDCIO221Elem.childGroup_outputs));
    }


    // *** COMMANDS

    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, MaxCurrentCapabilityInterface.Commands {
    }

    // helper
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the inline uses in createElementTypeDescription need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
