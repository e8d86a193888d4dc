/*
 * Defines a concrete fire-discipline element type that extends SubchannelFca2052Elem with an
 * "address" int feature, redefined hwAddress and hwType descriptions, and a serialBaudRate enum
 * feature kept in object slot 7. Its own static ElementTypeDescription is built on demand from the
 * parent's description by copyFeatureList, which merges the four new property descriptions while
 * taking three parent entries as overwritten. Each public constructor chains to the protected one,
 * which first ensures the parent's description and then this one. It then allocates featureArray
 * with one more object slot than the parent, applies the parent defaults followed by this type's
 * own, and finally loads values from a map or a decode buffer.
 */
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

public class SubchannelPhysFmsElem extends SubchannelFca2052Elem {

    private final static int INT_PROPERTIES_COUNT = 6;
    
    private final static int LONG_PROPERTIES_COUNT = 1;

    /**
     * One object slot more than the parent's 7, so that OBJECT_serialBaudRate (7) fits.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 8;
    protected final static int OBJECT_serialBaudRate = 7;

    private final static int CHILD_GROUPS_COUNT = 2;

    /**
     * References are not extended, so this count stays equal to the parent's single logicalConfig
     * slot.
     */
    private final static int REFERENCES_COUNT = 1;

    private final static String[] superElements =
        {
            "SubchannelPhysFmsElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "PhysicalInterface", "QbusInterface", "ReferenceableInterface", "SubchannelFca2052Elem"
        };

    /**
     * Hides the parent's field of the same name; getElementTypeDescription() returns this one for
     * instances of this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // class of the baud rate enum, loaded on first use
    static Class serialBaudRateEnumClass;
    
    
    /**
     * super() runs the parent's lazy build before this class checks its own field.
     */
    protected SubchannelPhysFmsElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Own initArrays runs, with 8 object slots, before setFields fills values.
     */
    public SubchannelPhysFmsElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SubchannelPhysFmsElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SubchannelPhysFmsElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this class's description; a failure leaves the static field null, so a later call
     * retries.
     */
    private static void createElementTypeDescription() {

        // Passed to copyFeatureList together with the four new descriptions; the merged size below
        // subtracts these three entries.
        int [] overwrittenPropertyIndexList = new int [] {
        	0, 1, 2
        };
        
       	PropertyDescription[] propertyList = new PropertyDescription[4];
       	ReferenceDescription[] referenceList = new ReferenceDescription[0];
       	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

       	try {
    // Uses int slot 0 directly, with no named constant; initDerivedPropertiesArrays writes the
    // default into the same slot.
    propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 13, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 14, int.class, elementServices.getFeatureCodecInt(), null);
    // Enum feature whose class is resolved by name the first time and read from
    // serialBaudRateEnumClass afterwards; SERIAL_BAUD_RATE_9600 is handed to the description as
    // its last argument.
    propertyList[3] = elementServices.createPropertyDescription("serialBaudRate", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_serialBaudRate, 15, serialBaudRateEnumClass != null ? serialBaudRateEnumClass : (serialBaudRateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SerialBaudRateEnum")), elementServices.getFeatureCodecEnum(), SerialBaudRateEnum.SERIAL_BAUD_RATE_9600);
       	} catch (RuntimeException e) {
       		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"SubchannelPhysFmsElem"}, e);
       		log.logp(Level.ERROR,"SubchannelPhysFmsElem","static()",msg.toString());
      		throw new RuntimeException(msg);
       	}
       	


    CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
    };

    // insert properties which are defined by super elements
    PropertyDescription[] fatherProperties = SubchannelFca2052Elem.elementTypeDescription().getPropertyList();
    // Merged length is parent count + 4 − 3; for example, a parent list of 12 gives 13 entries,
    // one more than the parent.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // insert reference which is defined by super elements
    ReferenceDescription[] fatherReferences = SubchannelFca2052Elem.elementTypeDescription().getReferenceList();
    // The own reference list is empty, so this is a copy of the parent's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // insert child groups which is defined by super elements
    ChildGroupDescription[] fatherChildGroups = SubchannelFca2052Elem.elementTypeDescription().getChildGroupList();
    // Same for child groups: a copy of the parent's list.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The result is stored in this class's own static field; the parent's cached description is
    // left as it was.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
           commandInfos,
           Discipline.FIRE, ElementCategory.UNDEFINED, "SubchannelPhysFmsElem", false,
           21);

    }

    /**
     * Private copy of the parent's routine with this class's counts; the only difference is the
     * eighth object slot.
     */
    private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults are applied first (hwAddress 0, hwCategory 191, hwType 0), then slot 0,
     * hwAddress and hwType become 0x03, so hwCategory keeps 191.
     */
    protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[0] = 0x03;
      featureArray.intProperties[INT_hwAddress] = 0x03;
      featureArray.intProperties[INT_hwType] = 0x03;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	/**
	 * Casts object slot 7 directly; neither initDerivedPropertiesArrays here nor the parent's
	 * writes that slot, so it holds whatever setFields or decode stored, or null.
	 */
	public SerialBaudRateEnum getSerialBaudRate() {
		return (SerialBaudRateEnum)featureArray.objectProperties[OBJECT_serialBaudRate];
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can be
	 * called inside the description build without a throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Adds no commands of its own beyond the parent's.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.SubchannelFca2052Elem.Commands  {

    }
}
