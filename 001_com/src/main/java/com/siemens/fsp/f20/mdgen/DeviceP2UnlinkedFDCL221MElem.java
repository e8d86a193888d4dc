/*
 * Describes one device element type as an extension of DeviceP2UnlinkedElem, keeping per-instance
 * values in the inherited featureArray and type metadata in a static ElementTypeDescription. That
 * description is built on first need and then reused. It merges the parent's property, reference
 * and child-group lists with five property descriptions of its own and six commands. Every public
 * constructor first runs the protected one, which makes sure the description exists. It then
 * allocates the feature arrays and fills defaults before loading values from a map or a DecodeData
 * buffer. Three boolean properties have getters and synchronized setters that persist a changed
 * value and then notify element watches.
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

/**
 * Adds only property descriptions, defaults and accessors to the parent; its references and child
 * groups come unchanged from DeviceP2UnlinkedElem.
 */
public class DeviceP2UnlinkedFDCL221MElem
        extends DeviceP2UnlinkedElem
        implements SintesoVersionInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

    /**
     * Lengths of the per-instance feature arrays allocated in initArrays; every slot index used
     * below must stay under its count, for example int slots 7 and 16 fit in 20 and boolean slots
     * 4 to 6 fit in 7.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Boolean slots equal the slot number passed to the matching property description, so getter,
     * setter and description all address the same cell.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 10;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type name followed by the element and interface type names this type counts as;
     * getSuperElements hands out copies of it.
     */
    private static final String[] superElements = {
            "DeviceP2UnlinkedFDCL221MElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DeviceElem",
            "DeviceInterface",
            "DeviceP2Elem",
            "DeviceP2UnlinkedElem",
            "EposElement",
            "ExchangeDateInterface",
            "FC20Element",
            "FixPointP2Interface",
            "MaxCurrentCapabilityInterface",
            "PairedDeviceInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface",
            "SintesoVersionInterface"
    };

    /**
     * Shared by every instance; stays null until a constructor or elementTypeDescription() builds
     * it.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Every public constructor chains here, so the static description exists before any instance
     * work; feature arrays are not allocated here.
     */
    protected DeviceP2UnlinkedFDCL221MElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must come before setFields, because the map values are written into the arrays it
     * allocates; calling it afterwards would replace them with fresh default arrays.
     */
    public DeviceP2UnlinkedFDCL221MElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: arrays and defaults first, then decode fills them from
     * the buffer.
     */
    public DeviceP2UnlinkedFDCL221MElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the instance holding only the defaults from initDerivedPropertiesArrays.
     */
    public DeviceP2UnlinkedFDCL221MElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Builds five local property descriptions, merges them into the parent's properties, copies
     * the parent's references and child groups, and attaches six commands. A RuntimeException
     * while creating the descriptions is logged at ERROR level and rethrown as a new
     * RuntimeException carrying the formatted message.
     */
    private static void createElementTypeDescription() {
        // Two entries count as replaced, so the merged list has two fewer slots than parent plus
        // local; with P parent properties that gives P + 5 - 2 = P + 3 entries.
        int[] overwrittenPropertyIndexList = {2, 3};
        PropertyDescription[]   propertyList = new PropertyDescription[5];
        ReferenceDescription[]  referenceList = new ReferenceDescription[0];
        // Both are empty because this type contributes no references or child groups of its own.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
        // The two ints before boolean.class are the featureArray slot, 4 here, matching
        // BOOLEAN_fd20mp1_sp1, and 41, the index setFd20mp1_sp1 uses into the merged property
        // list.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp1_sp1",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                4,
                41,
                boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp2_0",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                5,
                42,
                boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

        // Slot 16 is the int cell that initDerivedPropertiesArrays sets to 2 for this type.
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwSubType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                16,
                43,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

        // Slot 7 is the int cell defaulted to 176 in initDerivedPropertiesArrays.
        propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                7,
                44,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

        // Slot 6 matches BOOLEAN_is1500mASupported, whose default is true.
        propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "is1500mASupported",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                6,
                45,
                boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);
        } catch (RuntimeException e) {
            // The class name goes into the message so the failed static setup can be traced to
            // this type.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"DeviceP2UnlinkedFDCL221MElem"},
                    e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2UnlinkedFDCL221MElem", "static()", msg.toString());
            // The field is assigned only at the end, so after this throw it stays null and the
            // next access tries the build again.
            throw new RuntimeException(msg);
        }
        
        // These are the six commands the type accepts, taken as they are from CommandPoolImpl.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText};

        // Parent properties are passed first to copyFeatureList, which also receives the expected
        // merged size as its last argument.
        PropertyDescription[] fatherProperties = DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                              propertyList,
                                                              overwrittenPropertyIndexList,
                                                              fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray is handed a PropertyDescription array of exactly the computed length, giving the
        // typed merged list.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();
        // Parent references come first, then the local ones; with none local the result is a
        // same-length copy of the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way and end up as a copy of the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0 ,newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0 ,newChildGroupList, fatherChildGroups.length, childGroupList.length);


       // Assigned only after every part is built, so no caller ever sees a half-made description.
       elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2UnlinkedFDCL221MElem",
                false,
                63);
    }


    private void initArrays() {
        // Fresh arrays replace whatever featureArray held, so each call resets all values to zero,
        // false or null before the defaults go in.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults can only be written once the arrays exist, since the overriding method indexes
        // straight into them.
        initDerivedPropertiesArrays();
    }


    /**
     * The parent's defaults run first, so on any shared slot the values set here win.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Slots 16 and 7 are the int slots of the hwSubType and hwType descriptions; slot 16 gets
        // 2 here, where the FDCL221W type uses 1.
        featureArray.intProperties[16] = 2;
        featureArray.intProperties[7] = 176;
    }


    /**
     * Retrieving type description of OR Element.
     *
     * @return type description of OR Element
     */
    public ElementTypeDescription getElementTypeDescription() {
      // Returns the shared static field, which the protected constructor has already filled.
      return elementTypeDescription;
    }


    /**
     * Retrieving type description of OR Element.
     *
     * @return type description of OR Element
     */
    public static ElementTypeDescription elementTypeDescription() {
      // Gives callers the description without an instance; the null check makes the first caller
      // build it.
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
      return elementTypeDescription;
    }


    /**
     * Retrieving the list of class names of all Interfaces of this Element.
     *
     * @return String-array of Interface-ClassNames
     */
    public String[] getSuperElements() {
        // A copy goes out so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Retrieving value of property with identifier fd20mp1_sp1.
     *
     * @return value of property fd20mp1_sp1
     */
    public boolean getFd20mp1_sp1() {
        // Holds false until set or loaded, per initDerivedPropertiesArrays.
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }


    /**
     * Retrieving value of property with identifier fd20mp2_0.
     *
     * @return value of property fd20mp2_0
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }


    /**
     * Retrieving value of property with identifier is1500mASupported.
     *
     * @return value of property is1500mASupported
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }



    /**
     * Setting value of property with identifier fd20mp1_sp1.
     *
     * @param value value of property fd20mp1_sp1
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        // Locking the element makes the compare, write and persist steps one unit against other
        // synchronized calls on this object.
        synchronized(this) {

            // An unchanged value returns true without storing or notifying.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // Persists through index 41 of the merged property list; if that fails, false is
                // returned, the new value stays in the array and no watch is notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                }
                // Watches learn of the change only after it has been stored.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Setting value of property with identifier fd20mp2_0.
     *
     * @param value value of property fd20mp2_0
     */
    public final boolean setFd20mp2_0(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // Same path as setFd20mp1_sp1, with index 42, the number given to the fd20mp2_0
                // description.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Setting value of property with identifier is1500mASupported.
     *
     * @param value value of property is1500mASupported
     */
    public final boolean setIs1500mASupported(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // Persists through index 43 of the merged property list, passing that number as
                // both arguments.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }



    /**
     * Joins the command sets of the parent and the three implemented interfaces and declares none
     * of its own.
     */
    public interface Commands
            extends DeviceP2UnlinkedElem.Commands,
                    FixPointP2Interface.Commands,
                    MaxCurrentCapabilityInterface.Commands,
                    SintesoVersionInterface.Commands {

    }

}
