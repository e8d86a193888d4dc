/*
 * Defines a concrete MXL call point device type on top of DeviceMXLCallPointElem. It adds an int
 * property hwType, whose default is 43, and a sensor child group for a
 * ChannelPhysSensorMXLManualTwoStageElem. Its type description is built once per class by merging
 * the parent's description with these two features, and is kept in a static field shared by all
 * instances. Each public constructor first runs the protected constructor, which ensures that
 * description exists. It then allocates the feature arrays and writes defaults, and only then
 * fills values from a map or a decode buffer.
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
 * Also takes on TwoConsecutiveParentRelatedAddressesInterface, whose command interface is joined
 * into Commands below.
 */
public class DeviceMXLCallPointMSI2Elem extends DeviceMXLCallPointElem
implements TwoConsecutiveParentRelatedAddressesInterface {

    /**
     * The six counts size the arrays allocated in initArrays. Because the public constructors
     * allocate them here after the superclass chain has run, they must also cover every slot that
     * the inherited initDerivedPropertiesArrays writes; index 7 below needs at least 8 ints.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 3;

    /*
     * child group index of sensor
     */
    protected static final int childGroup_sensor = 2;


    /**
     * Own type name first, then ancestor and interface names in alphabetical order, 18 entries in
     * all; it is only handed out as a copy.
     */
    private static final String[] superElements = {
            "DeviceMXLCallPointMSI2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", 
            "DeviceElem", "DeviceInterface", "DeviceMXLCallPointElem", "DeviceMXLElem", 
            "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", 
            "ReferenceableInterface", "TwoConsecutiveParentRelatedAddressesInterface"
    };

    /**
     * Built on demand by createElementTypeDescription and shared by every instance. It is assigned
     * only at the very end of that method, so if building throws it stays null and the next
     * constructor or elementTypeDescription() call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Declares no commands itself; it only combines the parent's command interface with that of
     * TwoConsecutiveParentRelatedAddressesInterface.
     */
    public interface Commands 
    extends DeviceMXLCallPointElem.Commands,  
    TwoConsecutiveParentRelatedAddressesInterface.Commands { 

    } 

    protected DeviceMXLCallPointMSI2Elem(DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }	   
    }

    /**
     * @param propertiesAndReferences  map of property and reference values
     * @throws QuickletException
     */
    public DeviceMXLCallPointMSI2Elem(Map propertiesAndReferences)
    throws QuickletException {

        // Arrays must exist and hold defaults before setFields writes into them; calling
        // initArrays afterwards would replace the arrays and lose the map's values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException 
     */
    public DeviceMXLCallPointMSI2Elem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor, so decoded values land on top of the defaults just
        // written.
        decode(buffer);
    }

    /**
     * Constructor is void of paramters
     * @throws QuickletException 
     */
    public DeviceMXLCallPointMSI2Elem() throws QuickletException {

        this(dsElementInitializerObject);
        // Leaves the element holding only defaults, such as hwType 43 in intProperties[7].
        initArrays();
    }

    /**
     * Calls the parent's static elementTypeDescription() three times: the first call builds the
     * parent's description, and in turn its ancestors', if needed, and later calls return the
     * stored one. The merged lists, the single customer-text command and the fixed type settings
     * are then wrapped into this class's description.
     */
    private static void createElementTypeDescription() {

        // One index, 0, is marked overwritten, so the merged property list has the parent's
        // length: the parent count, plus one new entry, minus one replaced.
        int[] overwrittenPropertyIndexList = new int[1];
        overwrittenPropertyIndexList[0] = 0;
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        PropertyDescription pD1_0= null;

        try { 
            // The 7 here is the same number initDerivedPropertiesArrays uses as the intProperties
            // slot for this property's default.
            pD1_0=elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true,
                    1, 1,
                    false,
                    7,
                    33, int.class,
                    elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {

            // The failure is logged and rethrown as a new RuntimeException carrying the formatted
            // message, so the constructor or accessor that triggered the build fails with it.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String [] {"DeviceMXLCallPointMSI2Elem"}, e);

            log.logp(Level.ERROR, "DeviceMXLCallPointMSI2Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        propertyList[0]=pD1_0;

        // ant ... <forward-reference name="sensor" child-element="ChannelPhysSensorMXLManualTwoStageElem" min-cardinality="1" max-cardinality="1"/>
        ChildGroupDescription cD2_0= null;

        // Not wrapped like the property call, so its exceptions propagate as they are. The
        // DsElement class is resolved by name once and cached in dsElementClass, and the 2 passed
        // matches childGroup_sensor.
        cD2_0=elementServices.createChildGroupDescription(
                "sensor",
                FeatureCategory.CONFIG,
                "ChannelPhysSensorMXLManualTwoStageElem", true,
                1, 1,
                false,
                2,
                36,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        elementServices.getFeatureCodecChildGroup());

        childGroupList[0]=cD2_0;


        // Only the customer-text command is set; nothing from the parent's commands is merged in
        // this method.
        CommandInfo[] commandInfos = new CommandInfo[1];

        commandInfos[0]=CommandPoolImpl.rqSetCustomerText;



        // ant ... <extends name="DeviceMXLCallPointElem">
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceMXLCallPointElem.elementTypeDescription().getPropertyList();
        // Worked example: a parent with 20 properties gives 20 + 1 - 1 = 20 slots, and the toArray
        // target below is sized by the same formula.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties
                , propertyList, overwrittenPropertyIndexList
                , fatherProperties.length + propertyList.length 
                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceMXLCallPointElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList 
        = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first, then this class's; referenceList is empty, so the result
        // is a copy of the parent's list.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceMXLCallPointElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList 
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // The sensor group is appended after every inherited group, so its position in the merged
        // list equals the parent's group count.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE, ElementCategory.DEVICE_OTHER, 
                "DeviceMXLCallPointMSI2Elem",
                false, 42);

    }

    /** Initializes member data arrays.
     * 
     * Allocates the necessary member arrays to hold the data of the properties, backward references and forward references.
     * Initializes the derived properties arrays.          
     */
    private void  initArrays(){

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties	= new Object[OBJECT_PROPERTIES_COUNT];
        // Each call allocates new arrays and a new child-group list, dropping any values held
        // before.
        featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);


        // ant ... runs through the class hierachy and inits all properties
        initDerivedPropertiesArrays();

    }

    /** Initialize all properties that 'derive' their values. 
     * Calls the method of the superclass first.
     */	   
    protected void initDerivedPropertiesArrays() {

        // The superclass defaults go first, so where this class writes the same slot its value
        // wins; hwType ends as 43 in intProperties[7].
        super.initDerivedPropertiesArrays();
        // ant ...  <property name="hwType" type="int" data-type="int" default-value="43"/>
        featureArray.intProperties[7]=43;

    }


    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public ElementTypeDescription getElementTypeDescription() {

        // Reads the field directly without building it; any instance has already passed the
        // protected constructor, which builds it.
        return elementTypeDescription;
    }

    /** Returns the type system description.
     * 
     * @return  the type system description 
     */	   
    public static ElementTypeDescription elementTypeDescription() {

        // Used by the sensor add and remove methods; builds the description on the first call.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the hierarchical list of the isA Classes. 
     * gets copy of list -> is save against manipulation of contained Strings 
     */   
    public String[] getSuperElements() {

        // Hands out a copy, so callers cannot reorder or replace entries of the shared static
        // array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**  get sensor  ...
     * @return DsElement will be type-casted to {@link ChannelPhysSensorMXLManualTwoStageElem}
     */
    public ChannelPhysSensorMXLManualTwoStageElem getSensor() {

        //  sensor
        return (ChannelPhysSensorMXLManualTwoStageElem)featureArray.childGroupList.getSingle(childGroup_sensor);

    }


    /**  add to sensor  ...
     * @return result of the add operation
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToSensor(ChannelPhysSensorMXLManualTwoStageElem dsElement)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

        // Delegates to the inherited addChild with the sensor group's description; the returned
        // int and the declared exceptions come from addChild as they are.
        return addChild( dsElement, elementTypeDescription().getChildGroupDescription(childGroup_sensor));

    }


    /**  remove from sensor  ...
     * @return result of the remove operation
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromSensor(ChannelPhysSensorMXLManualTwoStageElem dsElement)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Mirrors addToSensor, delegating to the inherited removeChild with the same group
        // description.
        return removeChild( dsElement, elementTypeDescription().getChildGroupDescription(childGroup_sensor));

    }


    // cached DsElement class, looked up by name on first use
    static Class dsElementClass;
    /**
     * Turns a missing class into a NoClassDefFoundError with the same message, so the caller in
     * createElementTypeDescription needs no checked-exception handling.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());

        }
    }
}
