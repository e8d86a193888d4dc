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
 *  Class name: DeviceP2CallPointFDHM230Elem   <br>
 *  This class is responsible for the storage of data within the element type, <br>
 *  it extends the class DeviceP2CallPointElem and implements the following interface(s): <br>
 *  - FixPointP2Interface <br>
 *  - SintesoVersionInterface <br>
 *  - AutoConfigurationInterface <br>
 *  - MaxCurrentCapabilityInterface  <br>
 *
 */
public class DeviceP2CallPointFDHM230Elem extends DeviceP2CallPointElem implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {

    ///////////////////////////////////////////////////////
    ///////////     DEFINE VARIABLES
    ///////////////////////////////////////////////////////

    private static final int  INT_PROPERTIES_COUNT = 20;
    /**
     * The boolean indices 4 to 6 sit above the slots the parent type uses, so
     * BOOLEAN_PROPERTIES_COUNT must stay at least one more than the highest index here (7 for
     * index 6), or initArrays allocates an array these accessors overrun.
     */
    private static final int  LONG_PROPERTIES_COUNT = 5;
    private static final int  BOOLEAN_PROPERTIES_COUNT = 7;
    protected static final int  BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int  BOOLEAN_fd20mp2_0 = 5;
    protected static final int  BOOLEAN_is1500mASupported = 6;
    private static final int  BYTE_PROPERTIES_COUNT = 1;
    private static final int  OBJECT_PROPERTIES_COUNT = 13;
    /**
     * CHILD_GROUPS_COUNT sizes the child group list built in initArrays, so it must stay above
     * childGroup_sensor (5 against index 4).
     */
    private static final int  CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_sensor = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * getSuperElements returns a copy of this list, so callers cannot change the shared static
     * array. The type's own name comes first and the inherited names follow.
     */
    private static final String superElements[] = {
        "DeviceP2CallPointFDHM230Elem",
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
        "MaxCurrentCapabilityInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
    };
    /**
     * This is built once per class on first need, by the protected constructor or by
     * elementTypeDescription(), and is then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription=null;
    /**
     * This caches the Class used as the sensor child group's type, so the name lookup runs at most
     * once while the field stays set.
     */
    static Class dsElementClass;
    
    
    ///////////////////////////////////////////////////////
    ///////////     CONSTRUCTOR
    ///////////////////////////////////////////////////////

    /**
     *  This constructor must not be used, only for internal use, <br>
     *  it calls the parent constructor and creates the element type description
     *  if necessary <br>
     *
     *  @param dsElementInitializerObject <br>
     *         the initializer object passed to the parent constructor  <br>
     */
    protected DeviceP2CallPointFDHM230Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs before the description check, so the parent type's own
        // description exists before createElementTypeDescription reads it.
        super(dsElementInitializerObject);

        if (elementTypeDescription==null) {
            createElementTypeDescription();
        }
    }


    /**
     * Creates an Element with the given property and reference map.
     *
     * @param propertiesAndReferences defines all properties or references of an Element
     * @throws QuickletException
     */
    public DeviceP2CallPointFDHM230Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the static description
        // exists before the arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated and given their defaults before setFields writes into them;
        // values in the map then override those defaults.
        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     *  This constructor creates the element by decoding the given data <br>
     *
     *  @param buffer <br>
     *         contains the incoming data  <br>
     *
     *  @exception QuickletException <br>
     *             may throw an QuickletException <br>
     */
    public DeviceP2CallPointFDHM230Elem(DecodeData buffer) throws QuickletException {
        // The description must exist before decode runs, because decoding works from the property
        // list.
        this(AbstractDsElement.dsElementInitializerObject);

        // Defaults are written first so that decode only replaces what the buffer carries.
        initArrays();
        decode(buffer);
    }


    /**
     *  This constructor creates an element without decoding <br>
     *
     *  @exception QuickletException <br>
     *             may throw an QuickletException <br>
     */
    public DeviceP2CallPointFDHM230Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * This builds this type's description from the parent's lists. New properties are merged in,
     * references and child groups are appended, and the result is stored in the static field.
     */
    private static void createElementTypeDescription() {

        // These are positions in propertyList below, namely hwSubType and hwType. They re-declare
        // inherited properties, so copyFeatureList counts them as replacements rather than
        // additions.
        final int[] overwrittenPropertyIndexList = {2,3};
        // There are five entries: three new booleans and two overridden ints. Changing this length
        // means also changing overwrittenPropertyIndexList and the merged size passed to
        // copyFeatureList.
        PropertyDescription propertyList[] = new PropertyDescription[5];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // There is one new child group, sensor. It is appended after the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // Each entry pairs a slot in the typed feature array (here booleanProperties[4]) with
            // a position in the merged DS property list (here 41).
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp1_sp1", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_fd20mp1_sp1, //index of the property in the respective feature property array
                41, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp2_0", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_fd20mp2_0, //index of the property in the respective feature property array
                42, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            // hwSubType is inherited. It keeps feature slot intProperties[16], which
            // initDerivedPropertiesArrays also writes, and is re-declared here so this type
            // carries its own description entry.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwSubType", //unique name of the inherited property
                ElementPropertyType.INT, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                16, //index of the property in the respective feature property array
                43, //index of the property in the property array to be provided by DS
                int.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecInt(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            // hwType is inherited. Its feature slot intProperties[7] must match the one
            // initDerivedPropertiesArrays writes.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", //unique name of the inherited property
                ElementPropertyType.INT, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                7, //index of the property in the respective feature property array
                44, //index of the property in the property array to be provided by DS
                int.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecInt(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "is1500mASupported", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_is1500mASupported, //index of the property in the respective feature property array
                45, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

        } // try
        catch (RuntimeException e) {
            // A failure here happens while the class-wide description is being built. It is logged
            // and rethrown unchecked, so the constructor fails and the static field stays null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointFDHM230Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2CallPointFDHM230Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        } // try-catch

        // The child group is declared single-valued with exactly one occurrence and not optional.
        // getSensor reads it with getSingle at index childGroup_sensor.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "sensor", //String name,
            FeatureCategory.CONFIG, //FeatureCategory category,
            "ChannelPhysSensorP2ManualWiredElem", //String typeName,
            true, //boolean singleValued,
            1, //int minOccurCount,
            1, //int maxOccurCount,
            false, //boolean isOptional,
            childGroup_sensor, //int childGroupIndex,
            51, //int propertyIndex,
            (dsElementClass==null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), //Class typeClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()); //CodecInterface codec


        // These are the commands offered by this element type. The list is passed unchanged to
        // createElementTypeDescription.
        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };

        // Calling the parent's static accessor builds the parent description if it is missing, so
        // the merge always has a base to work from.
        final PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus 5 new entries minus the 2 overridden ones. For
        // example, a parent with 41 entries gives 41 + 5 - 2 = 44.
        List newPropertys =
                AbstractDsElement.copyFeatureList(
                        fatherProperties,
                        propertyList,
                        overwrittenPropertyIndexList,
                        fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length
                        );

        // The array passed to toArray is sized to the same merged count, so the list fills it
        // exactly.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        final ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // referenceList is empty here, so the result equals the parent's references. The second
        // copy moves nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // The parent's groups come first and sensor is appended last. The description's group
        // order follows this array.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The type id 58 is the value returned by the getElementTypeDescription and
        // elementTypeDescription methods in this class.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, //PropertyDescription[] propertyList,
            newReferenceList, //ReferenceDescription[] referenceList,
            newChildGroupList, //ChildGroupDescription[] childGroupList,
            commandInfos, //commandInfos
            Discipline.FIRE, //Discipline discipline,
            ElementCategory.DEVICE_P2_EN, //ElementCategory category,
            "DeviceP2CallPointFDHM230Elem", //String elementTypeTechnicalName,
            false, //boolean isApplication,
            58); //int elementTypeId,

    } // createElementTypeDescription

    /**
     * The array sizes are fixed per type and must cover every index used by this class and its
     * parents, or access throws ArrayIndexOutOfBoundsException.
     */
    private void initArrays() {
        featureArray.intProperties       = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties      = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties      = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties    = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList       = createList(REFERENCES_COUNT);
        // The defaults are written only after every array exists, because the parent's defaults
        // also index into them.
        initDerivedPropertiesArrays();
    }

    ///////////////////////////////////////////////////////
    ///////////     ElementDb METHODS
    ///////////////////////////////////////////////////////

    /**
     *  This method initializes all configuration properties specific to device FDHM230 <br>
     *  to their default values <br>
     */
    protected void initDerivedPropertiesArrays(){
        // The parent writes its defaults first, and the lines below then override any slots they
        // share, such as the hwType slot.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // The values 6 and 80 are this device's defaults for the overridden inherited ints.
        featureArray.intProperties[16] = 6;   // hwSubType
        featureArray.intProperties[7] = 80;   // hwType
    }


    /**
     *  <DESC>  <br>
     *      method to get the ElementTypeDescription <br>
     *  <RET>   the ElementTypeDescription 58  <br>
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     *  <DESC>  <br>
     *      Get the static ElementTyeDescription if it not yet allocated it will be allocted <br>
     *  <RET>   ElementTypeDescription 58  <br>
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This path builds the description without an instance, for callers that need only the
        // type, such as addToSensor and subclasses.
        if (elementTypeDescription==null)
            createElementTypeDescription();

        return elementTypeDescription;
    } // elementTypeDescription


    /**
     *  <DESC>  <br>
     *      Method to get the super Elements  <br>
     *  <RET>   String[] containing all superelements  <br>
     */
    public String[] getSuperElements() {
        // A fresh copy is returned on every call, so edits by a caller never reach superElements.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    ///////////////////////////////////////////////////////
    ///////////     GET PROPERTY FUNCTIONS
    ///////////////////////////////////////////////////////

    /**
     *  This method gets the value of the property fd20mp1_sp1 <br>
     *
     *  @return fd20mp1_sp1 <br>
     *          property type is a boolean <br>
     */
    public  boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }
    /**
     *  This method gets the value of the property fd20mp2_0 <br>
     *
     *  @return fd20mp2_0 <br>
     *          property type is a boolean <br>
     */
    public  boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }
    /**
     *  This method gets the value of the property is1500mASupported <br>
     *
     *  @return is1500mASupported <br>
     *          property type is a boolean <br>
     */
    public  boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    ///////////////////////////////////////////////////////
    ///////////     SET PROPERTY FUNCTIONS
    ///////////////////////////////////////////////////////

    /**
     * This method sets the new value of the property fd20mp1_sp1.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setFd20mp1_sp1(boolean value) {
        // The comparison, the write and the store happen under the instance lock, so two
        // concurrent setters cannot interleave on the same slot.
        synchronized(this) {

            // An unchanged value is neither stored nor notified, and true is returned.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // If storing fails, the in-memory value is already updated, watches are not
                // notified, and false is returned.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[41], 41)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }
    /**
     * This method sets the new value of the property fd20mp2_0.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setFd20mp2_0(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[42], 42)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }
    /**
     * This method sets the new value of the property is1500mASupported.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setIs1500mASupported(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[43], 43)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }


    ///////////////////////////////////////////////////////
    ///////////     GET CHILD GROUP FUNCTIONS
    ///////////////////////////////////////////////////////



    /**
     *  Get the single Element of childGroup sensor <br>
     *
     *  */
    public ChannelPhysSensorP2ManualWiredElem getSensor() {
        // The cast relies on the group's declared type name. getSingle is used because the group
        // is single-valued.
        return (ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);

    }



    ///////////////////////////////////////////////////////
    ///////////     ADD CHILD GROUP FUNCTIONS
    ///////////////////////////////////////////////////////

    /**
     *  Add a child of type ChannelPhysSensorP2ManualWiredElem to the group sensor <br>
     *
     *  @exception ClassCastException <br>
     *             may throw an ClassCastException <br>
     *  @exception IllegalArgumentException <br>
     *             may throw an IllegalArgumentException <br>
     *  @exception NotInConfigurationModeException <br>
     *             may throw an NotInConfigurationModeException <br>
     */

    public int addToSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // The static accessor is used so the description is built even if this is the first use of
        // the type.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    ///////////////////////////////////////////////////////
    ///////////     REMOVE CHILD GROUP FUNCTIONS
    ///////////////////////////////////////////////////////

    /**
     *  Remove a child of type ChannelPhysSensorP2ManualWiredElem from the group sensor <br>
     *
     *  @exception ClassCastException <br>
     *             may throw an ClassCastException <br>
     *  @exception IllegalArgumentException <br>
     *             may throw an IllegalArgumentException <br>
     *  @exception NotInConfigurationModeException <br>
     *             may throw an NotInConfigurationModeException <br>
     */

    public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }


    /**
     * Additional subelements of DeviceP2CallPointFDHM230Elem.
     *
     */
    public static interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {

    }


    /**
     * A missing class is turned into NoClassDefFoundError, an Error, so static setup cannot
     * continue with a null class.
     */
    static Class classForName(String className){
		try{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex){
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
