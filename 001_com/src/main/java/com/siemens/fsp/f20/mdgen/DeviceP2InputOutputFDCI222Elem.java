/*
 * Defines one device element type whose shared type description is built once, while each instance
 * holds its feature values in typed arrays. The static createElementTypeDescription describes two
 * own configuration properties, an "inputs" group of exactly four ChannelPhysInputP2Elem children,
 * and six commands, and appends them to the DeviceP2InputOutputElem description. Each public
 * constructor goes through the protected one so the description exists, then allocates and
 * defaults the value arrays before applying a Map or decoding a buffer. The is1500mASupported
 * setter stores the value and notifies watchers only on a real change, and getInputs returns the
 * group's children as a typed array.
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
 * DeviceP2InputOutputFDCI222Elem.
 */

public class DeviceP2InputOutputFDCI222Elem extends com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem implements
        com.siemens.fsp.f20.mdgen.AutoConfigurationInterface, com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface {

    //
    // Property Counts
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * Each count sizes one typed array in initArrays; for example, hwType at int index 7 needs 8
     * of the 20 int slots.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * There are seven boolean slots, which makes index 6, used by is1500mASupported, the last one.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * index for property <B>is1500mASupported</B>
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * There are five child-group slots, and the own "inputs" group takes index 4, the last one.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * index for ChildGroup <b>'inputs'</b>
     */
    protected static final int childGroup_inputs = 4;

    /**
     * No own reference descriptions are added, so this slot serves references described by the
     * parent.
     */
    private static final int REFERENCES_COUNT = 1;

    //
    // Supported SuperDisciplineInterface's
    //
    private static final String superElements[] = {"DeviceP2InputOutputFDCI222Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem",
            "DeviceP2InputOutputElem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface",
            "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface"};

    /**
     * Null until the first constructor call or elementTypeDescription() builds it, then shared by
     * every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the DsElement class that classForName loads when the child-group description is first
     * built.
     */
    static Class dsElementClass;

    /**
     * protected constructor used by the public constructors.
     */
    protected DeviceP2InputOutputFDCI222Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The description check below runs after the parent part is built and before any feature
        // array exists.
        super(dsElementInitializerObject);

        // --- immutable static initialisation of ElementTypeDescription
        if (elementTypeDescription == null) {
            // this code is not MT safe due to complexity of situation if statics are initialized in tasks
            // if multiple threads would calls this parallel then in worst case additional static instances would
            // be created.
            createElementTypeDescription();
        }
    }

    /**
     * constructor that expects a <I>propertiesAndReferences</I> Map. The keys of this map are the property or reference
     * names, the values are the property or reference values.
     */
    public DeviceP2InputOutputFDCI222Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegating first ensures the type description is in place before the arrays are created
        // and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist and hold defaults before setFields writes the map's values into
        // them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * constructor that expects a DecodeData buffer with property and reference (child and parent) values.
     */
    public DeviceP2InputOutputFDCI222Elem(DecodeData buffer) throws QuickletException {
        // The buffer is decoded after initArrays, so decoding writes into allocated arrays that
        // already hold defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor. Initializes all properties with their default values.
     */
    public DeviceP2InputOutputFDCI222Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Without a map or buffer, the element keeps the defaults written by
        // initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Creates the own descriptions, joins each list with the parent's, and stores the result in
     * the static field. A RuntimeException from a property description is logged and rethrown as a
     * new RuntimeException; the field then stays null, so a later call retries.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;

        // The array sizes match the entries filled below: two own properties, no own references
        // and one own child group.
        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        // The own group "inputs" is reflexive and needs exactly four ChannelPhysInputP2Elem
        // children (min and max count 4). Recursive creation is on, and it has index 4 and feature
        // id 50.
        childGroupList = new ChildGroupDescription[1];

        //
        // property name, type, feature category, immutable, persistent, minCount, maxCount, isPattern,
        // propertyIndex, propertyId, decodeClass, FeatureCodec, ElementActivationParameter
        //
        try {
            // hwType is a mutable, persistent INT configuration property with exactly one value
            // and no pattern, at int index 7 with feature id 43.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // is1500mASupported is a BOOLEAN with the same flags, stored at boolean index 6 with
            // feature id 44.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 44, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e) {
            // Putting the class name into the message lets both the log entry and the exception
            // identify the failing element type.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"DeviceP2InputOutputFDCI222Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputFDCI222Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        //
        // name, FeatureCategory, decodeclass name, isReflexive, minCount, maxCount,
        // recursiveCreate, featureIndex, featureId
        //
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs",
                FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 4, 4, true, 4, 50, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // --- CommandInfos
        {
            // These six commands form the type's whole command list, since commands are not joined
            // with the parent's.
            commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging,
                    CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                    CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                    CommandPoolImpl.rqSetCustomerText};
        }

        // --- join properties with superelement
        {
            PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem
                    .elementTypeDescription().getPropertyList();
            // The result is one shorter than parent plus own entries, leaving room for only one
            // new slot; for a parent list of 10 entries it holds 10 + 2 - 1 = 11. The {0} array
            // marks own entry 0, hwType.
            List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, new int[]{0},
                    fatherProperties.length + propertyList.length - 1);

            propertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                    + propertyList.length - 1]);
        }

        // --- join references with superelement
        {
            ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem
                    .elementTypeDescription().getReferenceList();
            // With no own references, the combined array is a same-order copy of the parent's
            // references.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                    + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            referenceList = newReferenceList;
        }

        // --- join childgroups with superelement
        {
            ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem
                    .elementTypeDescription().getChildGroupList();
            // Parent groups come first and "inputs" goes after them, so childGroup_inputs = 4
            // relies on the parent contributing four groups.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                    + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            childGroupList = newChildGroupList;
        }

        // The field is assigned last, so it is non-null only when the FIRE, DEVICE_P2_EN
        // description is complete.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2InputOutputFDCI222Elem", false, 57);
    }

    /**
     * Allocates fresh per-instance value arrays sized by the class counts, then writes defaults.
     * It must run before any value is set or decoded.
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the derived (inherited) and own properties.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // Parent defaults first, then own ones overwrite the same indexes: is1500mASupported
        // becomes true and hwType at int index 7 becomes 48.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // hwType
        featureArray.intProperties[7] = 48;
    }

    /**
     * get this element's elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without building it; every constructor path has already built
        // it.
        return elementTypeDescription;
    }

    /**
     * get this classes elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build for callers without an instance, including addToInputs and removeFromInputs.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared static array; this class's name
        // comes first, then its parent types and interfaces.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns value of property <b>is1500mASupported</b>
     * 
     * @return value of the property.
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Sets value of property <b>is1500mASupported</b>
     * 
     * @param is1500mASupported Value to be set.
     */
    public final boolean setIs1500mASupported(boolean is1500mASupported) {
        // Locking on the element keeps one call's compare, write and store from interleaving with
        // another call to this setter.
        synchronized (this) {
            // An unchanged value returns true with no store and no notification.
            if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;

                // The new value is written before the store. If the store fails, false is
                // returned, the array keeps the new value and watchers are not notified.
                if (this.storePersistentValue(getElementTypeDescription().getPropertyList()[43],
                        43) == false) {
                    return false;
                }
                // Watchers hear about the change only after a successful store.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Returns a new array with all children of ChildGroup <b>'inputs'</b> as members of type
     * {@link com.siemens.fsp.f20.mdgen.ChannelPhysInputP2Elem ChannelPhysInputP2Elem}.
     */
    public ChannelPhysInputP2Elem[] getInputs() {
        // The empty ChannelPhysInputP2Elem array fixes the element type of the returned array, and
        // 4 equals childGroup_inputs.
        return (ChannelPhysInputP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysInputP2Elem[0],
                4);
    }

    /**
     * Add child element to ChildGroup <b>inputs</b>
     */
    public int addToInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Uses the static accessor, so the group description is built if missing; addChild's int
        // result is returned unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Remove child element from ChildGroup <b>inputs</b>
     */
    public int removeFromInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * static builder can call this inline.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The Commands interface contains codes of commands that you can invoke.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.AutoConfigurationInterface.Commands,
            com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem.Commands,
            com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface.Commands {

    }

}
