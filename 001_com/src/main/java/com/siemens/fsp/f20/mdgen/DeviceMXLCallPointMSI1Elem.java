/*
 * Describes a concrete call-point device type under DeviceMXLCallPointElem that replaces the
 * inherited hwType property and adds a "sensor" child group for a
 * ChannelPhysSensorMXLManualStandardElem. Its shared static type description is merged lazily from
 * the parent's. The parent's description is in turn built on demand from DeviceMXLElem's, so the
 * first use builds the whole chain from the top down. Public constructors go through the protected
 * constructor, allocate the instance feature arrays, seed hwType with this type's value, and only
 * then read a map or a decode buffer. The sensor accessors use slot 2 both in the instance child
 * list and in the merged description.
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
 * Builds its own description and feature arrays and does not reuse the parent's arrays, because
 * the public constructors call this class's initArrays.
 */
public class DeviceMXLCallPointMSI1Elem extends DeviceMXLCallPointElem {

    /**
     * Sizes of the per-instance feature arrays; int slot 7, written in
     * initDerivedPropertiesArrays, must stay below INT_PROPERTIES_COUNT.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;


    /**
     * One more slot than the parent's two, making room for sensor.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Sensor is appended after the parent's child groups, so index 2 is correct only while the
     * parent description holds exactly two groups.
     */
    protected static final int childGroup_sensor = 2;
    
    /**
     * Type names this element answers to, listing both call-point and general device ancestors;
     * only copies leave the class.
     */
    private static final String[] superElements = new String[] {
        "DeviceMXLCallPointMSI1Elem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceMXLCallPointElem",
    "DeviceMXLElem",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    };

    /**
     * Null until createElementTypeDescription completes, which lets a failed build be retried.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches DsElement's Class after the first lookup so later builds skip it.
     */
    static Class dsElementClass;


    /*
     * Constructor with initializer object. Can be used by extending Classes.
     */
    protected DeviceMXLCallPointMSI1Elem(final DsElementInitializerObject dsElementInitializerObject) {
        // The parent's protected constructor runs first and builds DeviceMXLCallPointElem's
        // description if needed; this class's description follows.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLCallPointMSI1Elem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays has to come before setFields, since it replaces the arrays and would discard
        // values written earlier.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceMXLCallPointMSI1Elem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding happens only after the arrays exist and hwType has its default.
        decode(buffer);
    }

    public DeviceMXLCallPointMSI1Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds the element type description from the parent's description plus
     * this class's own properties and child groups.
     */

    private static void createElementTypeDescription() {
        
        // Entry 0 of propertyList overrides a parent property, so the merged list keeps the
        // parent's length.
        int[] overwrittenPropertyIndexList = new int[]{0, };
        
        PropertyDescription[] propertyList = new PropertyDescription[] {
            null,
        };
    
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            null,
        };
        
        
         // A RuntimeException here is logged at ERROR with this class's name and rethrown, ending
         // the build before the description is stored.
         try {
            
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, AbstractDsElement.elementServices.
                        getFeatureCodecInt(), null
            );
        } catch (RuntimeException e) {
            String msg =  AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceMXLCallPointMSI1Elem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLCallPointMSI1Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
        
        
         // Declares the sensor group with ChannelPhysSensorMXLManualStandardElem as its child
         // type, and resolves DsElement only when dsElementClass is still null.
         childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "sensor", FeatureCategory.CONFIG, "ChannelPhysSensorMXLManualStandardElem", true, 1, 1, false, 2, 36, 
              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass , AbstractDsElement.elementServices.
                        getFeatureCodecChildGroup());
        
        
        // Lists the set-customer-text request as this type's only command.
        CommandInfo[] commandInfos = new CommandInfo[] {
            
    CommandPoolImpl.rqSetCustomerText,
};
        
        /*
         * copy all Properties from extended Class
         */
        PropertyDescription[] fatherProperties =
                DeviceMXLCallPointElem.elementTypeDescription().getPropertyList();
        // Example: if the parent lists 12 properties, the size is 12 + 1 - 1 = 12, so hwType
        // replaces an entry rather than being appended.
        List newPropertys =
                AbstractDsElement.copyFeatureList(fatherProperties, (Object[]) propertyList, overwrittenPropertyIndexList, fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length);

        // Copies the merged list into a typed array of that same size; the cast assumes only
        // PropertyDescription entries.
        PropertyDescription[] newPropertyList =
                (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        /*
         * copy all References from extended Class
         */
        ReferenceDescription[] fatherReferences =
                DeviceMXLCallPointElem.elementTypeDescription().getReferenceList();
        // No own references are declared, so this is a copy of the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /*
         * copy all Childs from extended Class
         */
        ChildGroupDescription[] fatherChildGroups =
                DeviceMXLCallPointElem.elementTypeDescription().getChildGroupList();
        // Sensor goes after the parent's groups at index fatherChildGroups.length, which
        // childGroup_sensor takes to be 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stored only at the end, so any exception above leaves the field null.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList, newReferenceList, newChildGroupList, commandInfos,

                    Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLCallPointMSI1Elem", false, 42
                );


    }



    private void initArrays() {
        // Allocates this instance's arrays, replacing any earlier ones held by featureArray.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Seeds defaults after allocation because they are written into the new arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
    	// The parent chain seeds its defaults first, then slot 7 is set to 17, where the sibling
    	// DeviceMXLCZMElem writes 16.
    	super.initDerivedPropertiesArrays();
        // hwType value of this device
        this.featureArray.intProperties[7]= 17;        
    }

    /*
     * 
     * Methods needed to access the ElemenTypeDescription Object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // No lazy check is needed on instances, because every constructor path has already built
        // the description.
        return DeviceMXLCallPointMSI1Elem.elementTypeDescription;
    }

    /**
     * Lazy static getter used by the sensor accessors, so they work even before any instance
     * exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            DeviceMXLCallPointMSI1Elem.createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Copies the shared array so callers cannot modify it.
        String[] arrayToReturn = new String[DeviceMXLCallPointMSI1Elem.superElements.length];
        System.arraycopy(DeviceMXLCallPointMSI1Elem.superElements, 0, arrayToReturn, 0, DeviceMXLCallPointMSI1Elem.superElements.length);
        return arrayToReturn;
    }    

    /**
     * Get Method for the sensor child
     * 
     * 
     * @return  ChannelPhysSensorMXLManualStandardElem
     */
    public ChannelPhysSensorMXLManualStandardElem getSensor() {
        // Fetches the single child in slot 2; a different element type there makes the cast throw
        // ClassCastException.
        return (ChannelPhysSensorMXLManualStandardElem) this.featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Method to add an ChannelPhysSensorMXLManualStandardElem as a child to
     * sensor.
     * 
     * @param child The ChannelPhysSensorMXLManualStandardElem to be added.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     */
    public int addToSensor(ChannelPhysSensorMXLManualStandardElem child) throws ClassCastException, 
                                                        IllegalArgumentException, 
                                                       com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Gets the sensor group description through the lazy getter and leaves validation and the
        // returned int to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
        

    /**
     * Method to remove an ChannelPhysSensorMXLManualStandardElem from
     * sensor.
     * 
     * @param child The ChannelPhysSensorMXLManualStandardElem to be removed from 'sensor'.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     */
    public int removeFromSensor(ChannelPhysSensorMXLManualStandardElem child) 
        throws ClassCastException, 
    		   IllegalArgumentException, 
    		   NotInConfigurationModeException {
        // Uses the same sensor group description as addToSensor, so adding and removing follow the
        // same group rules.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

 
    
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used inline in the builder; the original exception survives only as its message.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/*
	 * Command interface, extends the command interface of the parent Class.
	 */
	
	public interface Commands extends DeviceMXLCallPointElem.Commands {
	
	        
    }
        
}
