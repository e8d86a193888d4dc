/*
 * Defines a device element that extends the P2 input/output device with two device-wiring enum
 * properties, two boolean flags, fixed hardware defaults and a child group "inputs" of
 * ChannelPhysInputP2Elem children. A static ElementTypeDescription is built lazily by merging the
 * parent's property, reference and child group descriptions with this type's own, and all
 * instances share it. Each public constructor first runs the protected one, which makes sure the
 * description exists. It then allocates the feature arrays through initArrays and fills them from
 * a map or a decode buffer. Getters read fixed slots of featureArray, and setters change a slot
 * under the instance lock, then persist it and notify watches only when the value actually
 * changed.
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

public class DeviceP2InputOutputXTRIDElem  extends  
DeviceP2InputOutputElem implements InternalAiOperationModeInterface,
                                                        AutoConfigurationInterface,
                                                        DeviceWiringInterface,
                                                        TSMTestableDualInputInterface {

    /**
     * Sizes of the featureArray containers that initArrays allocates; the slot constants below
     * index into them, so adding a slot means raising the matching count.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    /**
     * Index into booleanProperties. initDerivedPropertiesArrays writes slots 6 and 7 by literal
     * number, so those literals must stay equal to these two constants.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
    protected static final int BOOLEAN_isIsolatorWiringSupported = 7;    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    /**
     * Indexes into objectProperties; 13 and 14 are the last two of the 15 slots allocated.
     */
    protected static final int OBJECT_actualDeviceWiring = 13;
    protected static final int OBJECT_configuredDeviceWiring = 14;
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * Used both as the slot in featureArray.childGroupList and as the index into the merged child
     * group descriptions. It is the last of the five slots, and the merged description list places
     * this type's single group after the parent's groups.
     */
    protected static final int childGroup_inputs = 4;
    private static final int REFERENCES_COUNT = 1;
        /** holds the ordered list of superelements */
    private static final String[] superElements = {"DeviceP2InputOutputXTRIDElem",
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
              "DeviceP2Elem",
              "DeviceP2InputOutputElem",
              "DeviceWiringInterface",
              "EposElement",
              "ExchangeDateInterface",
              "FC20Element",
              "FixPointP2Interface",
              "InternalAiOperationModeInterface",
              "PairedDeviceInterface",
              "PhysicalElemInterface",
              "QbusInterface",
              "ReferenceableInterface",
              "SintesoVersionInterface",
              "TSMTestableDualInputInterface"
    };
    /**
     * Stays null until createElementTypeDescription finishes, then is shared by every instance of
     * this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // lazily loaded class objects
    static Class deviceWiringEnumClass;
    /**
     * Class objects cached after their first load through loadClass. deviceWiringEnumClass is
     * loaded once and reused for both wiring properties.
     */
    static Class dsElementClass;

    /**
     * Creates a new DeviceP2InputOutputXTRIDElem
     *
     * @param dsElementInitializerObject the object with element informations
     */
    protected DeviceP2InputOutputXTRIDElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Checked after super so the description exists before this instance is used; later
        // constructions skip the build.
        if(DeviceP2InputOutputXTRIDElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new DeviceP2InputOutputXTRIDElem from given property and reference objects.
     *
     * @param propertiesAndReferences Map containing properties as well as references
     *                                (propertyDescription, value)
     *
     * @exception QuickletException in case of errors
     */
    public DeviceP2InputOutputXTRIDElem(Map propertiesAndReferences) throws QuickletException {

        // initArrays must run before setFields, because setFields writes into the arrays that
        // initArrays creates.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);

    }


    /**
     * Creates a new DeviceP2InputOutputXTRIDElem
     *
     * @param buffer the buffer to read from
     *
     * @exception QuickletException in case of errors
     */
    public DeviceP2InputOutputXTRIDElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // Decoding fills the arrays allocated just above, replacing the derived defaults where the
        // buffer carries values.
        decode(buffer);

    }

    /**
     * Creates a new DeviceP2InputOutputXTRIDElem with default values.
     */
    public DeviceP2InputOutputXTRIDElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves only the derived defaults set in initDerivedPropertiesArrays; every other slot
        // keeps the Java default for its type.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Positions 2 and 3 mark the hwSalesChannel and hwType entries of propertyList as
        // replacing parent entries. The merged array is therefore sized as father length + 6 − 2;
        // a parent with 40 properties would give 44.
        int[] overwrittenPropertyIndexList = {2,
                                              3};
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];


        try {
            // The ternary loads DeviceWiringEnum only on first use and caches it. A missing class
            // raises NoClassDefFoundError, an Error, which the RuntimeException handler below does
            // not catch.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 43, deviceWiringEnumClass == null? (deviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 44, deviceWiringEnumClass == null? (deviceWiringEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 45, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 46, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 47, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 48, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e) {
          // A RuntimeException from any property description is logged and rethrown with the
          // formatted message. Because the static field is assigned only at the end, it stays null
          // and a later call tries the build again.
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                          new String[] { "DeviceP2InputOutputXTRIDElem" }, e);
          AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputXTRIDElem", "static()", msg.toString());
          throw new RuntimeException(msg);
        }

        // Built outside the try block, so a failure here propagates without the log entry written
        // above.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 2, 2, true, 4, 54, dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging,
                                       CommandPoolImpl.rqEnableRawDataSet1Logging,
                                       CommandPoolImpl.rqEnableRawDataSet2Logging,
                                       CommandPoolImpl.rqEnableRawDataSet3Logging,
                                       CommandPoolImpl.rqRemoveDevice,
                                       CommandPoolImpl.rqSetCustomerText
        };
        // The parent's static accessor builds the parent description first if needed, so the
        // parent type is always described before this one.
        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,  overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
        // Parent references come first and this type's own follow; here there are none, so the
        // result is a copy of the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        // The single "inputs" group is appended after all parent groups, which is what
        // childGroup_inputs relies on.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so the field becomes non-null only once the whole description is
        // complete.
        DeviceP2InputOutputXTRIDElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2InputOutputXTRIDElem", false, 61);
    }

    /**
     * initialize all data containers of the featureArray
     */
    private void initArrays() {
        // create the needed primitiveDataArrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Every container is replaced with a fresh one, so calling this discards any values held
        // before.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // create the needed ArrayLists
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // POST: - all PrimitiveValueData arrays are of length > 0
        //       - all ArrayList are of length > 0

        // initialize derived Properties
        initDerivedPropertiesArrays();
    }

    /**
     * initialize all data containers for the derived Properties
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first, so any value the parent writes to the same slots is
        // replaced by the assignments below.
        super.initDerivedPropertiesArrays();
        // set derived default values for constants
        featureArray.booleanProperties[6] = false;
        // Slots 6 and 7 are the isInternalAiOperationDisabled and isIsolatorWiringSupported flags,
        // defaulting to false and true.
        featureArray.booleanProperties[7] = true;

        // derived property initializations
        //set default values for hwSalesChannel
        featureArray.intProperties[15] = 0;
        //set default values for hwType
        featureArray.intProperties[7] = 41;
    }

    /**
     * @see DsElement#getElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null once any constructor has run, because the protected constructor builds the
        // description.
        return DeviceP2InputOutputXTRIDElem.elementTypeDescription;
    }

    /**
     * @see DsElement#elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static form lets callers get the description before any instance exists.
        if(DeviceP2InputOutputXTRIDElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return DeviceP2InputOutputXTRIDElem.elementTypeDescription;
    }

    /**
     * @see DsElement#getSuperElements()
     */
    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot change the shared static array; the first entry is this
        // type's own name.
        String[] arrayToReturn = new String[DeviceP2InputOutputXTRIDElem.superElements.length];
        System.arraycopy(DeviceP2InputOutputXTRIDElem.superElements, 0, arrayToReturn, 0, DeviceP2InputOutputXTRIDElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * @see DeviceP2InputOutputXTRIDElem#getActualDeviceWiring()
     */
    public DeviceWiringEnum getActualDeviceWiring()
    {
        // Cast from object slot 13; the value is whatever setFields, decode or the setter last
        // stored there.
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
            }

    /**
     * @see DeviceP2InputOutputXTRIDElem#getConfiguredDeviceWiring()
     */
    public DeviceWiringEnum getConfiguredDeviceWiring()
    {
        // Cast from object slot 14, which the configured-wiring setter writes.
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
            }

    /**
     * @see DeviceP2InputOutputXTRIDElem#getIsInternalAiOperationDisabled()
     */
    public boolean getIsInternalAiOperationDisabled()
    {
        // Reads boolean slot 6, which defaults to false unless set or decoded.
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
            }

    /**
     * @see DeviceP2InputOutputXTRIDElem#getIsIsolatorWiringSupported()
     */
    public boolean getIsIsolatorWiringSupported()
    {
        // Reads boolean slot 7, which defaults to true unless set or decoded.
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
            }

    /**
     * @see DeviceP2InputOutputXTRIDElem#setActualDeviceWiring(DeviceWiringEnum)
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
        // Runs under the instance lock, and value must be non-null because equals is called on it.
        // An equal value returns true with no persisting and no notification. If persisting fails,
        // the method returns false, the new value stays in the array and watches are not notified.
        synchronized (this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
                if(!(storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * @see DeviceP2InputOutputXTRIDElem#setConfiguredDeviceWiring(DeviceWiringEnum)
     */
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
        synchronized (this) {
            // Follows the same order as setActualDeviceWiring: compare, assign, persist, then
            // notify, with false returned only when persisting fails.
            if(!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
                if(!(storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * @see DeviceP2InputOutputXTRIDElem#setIsInternalAiOperationDisabled(boolean)
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized (this) {
            // A primitive comparison, so there is no null case; an unchanged flag returns true
            // without persisting.
            if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if(!(storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * @see DeviceP2InputOutputXTRIDElem#setIsIsolatorWiringSupported(boolean)
     */
    public final boolean setIsIsolatorWiringSupported(boolean value) {
        synchronized (this) {
            // Same order and results as the other setters: unchanged returns true, a failed store
            // returns false without notification.
            if(value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if(!(storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * @see DeviceP2InputOutputXTRIDElem#getInputs()
     */
    public ChannelPhysInputP2Elem[] getInputs()
    {
      // Returns the children held in child group slot 4 as a typed array.
      return (ChannelPhysInputP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysInputP2Elem[0], childGroup_inputs);
    }

    /**
     * Adds the specified child to ChildGroup "inputs".
     *
     * @param child the specified child that should be added.
     *
     * @return the result of the add operation.
     */
    public int addToInputs(ChannelPhysInputP2Elem child)
            throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
          // Looks up the "inputs" group description through the static accessor and lets addChild
          // do the checks behind the declared exceptions.
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Removes the specified child from ChildGroup "inputs".
     *
     * @param child the specified child that should be removed.
     *
     * @return the result of the remove operation.
     */
    public int removeFromInputs(ChannelPhysInputP2Elem child) 
            throws ClassCastException, 
                   IllegalArgumentException,
                   NotInConfigurationModeException  {
          // Uses the same group description as addToInputs, so adding and removing act on the same
          // group.
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /*
     * Load the class with the given name.
     */
    static Class loadClass(String className) {
      try {
        // Resolves the class through Class.forName with the caller's class loader.
        return Class.forName(className);
      }
      catch(java.lang.ClassNotFoundException e) {
        // Turns the checked exception into an Error, so the static description code needs no
        // checked-exception handling.
        throw new NoClassDefFoundError( e.getMessage() );
      }
    }

    /**
     * Interface Commands
     * contains all commands of this DsElement
     */
    public interface Commands extends AutoConfigurationInterface.Commands,
                                      DeviceP2InputOutputElem.Commands,
                                      DeviceWiringInterface.Commands,
                                      InternalAiOperationModeInterface.Commands,
                                      TSMTestableDualInputInterface.Commands {
    }

}
