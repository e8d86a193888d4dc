/*
 * Defines one device element type whose type description is built once and shared, while each
 * instance keeps its feature values in typed arrays. The static createElementTypeDescription
 * describes two own configuration properties, an "inputs" group holding exactly one
 * ChannelPhysInputP2Elem, and six commands, and appends these to the DeviceP2InputOutputElem
 * description. Every public constructor first goes through the protected one, which makes sure
 * that description exists. It then sizes the value arrays and writes defaults, and only then
 * applies a Map or decodes a buffer. The is1500mASupported setter persists the value and notifies
 * watchers only when the value actually changes.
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
 * DeviceP2InputOutputFDCI221Elem.
 */

public class DeviceP2InputOutputFDCI221Elem extends com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem implements
        com.siemens.fsp.f20.mdgen.AutoConfigurationInterface, com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface {

    //
    // Property Counts
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * Each count sizes one typed array in initArrays, and every index used by this class or its
     * parent must stay below it; for example, hwType at int index 7 needs 8 of the 20 int slots.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * index for property <B>is1500mASupported</B>
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * There are five child-group slots, and the own "inputs" group uses index 4, the last one.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * index for ChildGroup <b>'inputs'</b>
     */
    protected static final int childGroup_inputs = 4;

    /**
     * This class adds no reference descriptions, so this slot can only hold references described
     * by the parent.
     */
    private static final int REFERENCES_COUNT = 1;

    //
    // Supported SuperDisciplineInterface's
    //
    private static final String superElements[] = {"DeviceP2InputOutputFDCI221Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem",
            "DeviceP2InputOutputElem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface",
            "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface"};

    /**
     * Shared by all instances and null until first built, either by the protected constructor or
     * by elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the DsElement class loaded by name the first time the child-group description is
     * built, and is reused after that.
     */
    static Class dsElementClass;

    /**
     * protected constructor used by the public constructors.
     */
    protected DeviceP2InputOutputFDCI221Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The description check below runs after the parent part is constructed but before this
        // instance has any feature arrays.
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
    public DeviceP2InputOutputFDCI221Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegating first guarantees the type description exists before the arrays are created
        // and filled from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated and given defaults before setFields writes values into
        // them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * constructor that expects a DecodeData buffer with property and reference (child and parent) values.
     */
    public DeviceP2InputOutputFDCI221Elem(DecodeData buffer) throws QuickletException {
        // The buffer is decoded only after initArrays, so it is decoded into allocated arrays that
        // already hold defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor. Initializes all properties with their default values.
     */
    public DeviceP2InputOutputFDCI221Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the own property and child-group descriptions, joins each list with the parent's, and
     * stores the result in the static field. If creating a property description throws, the error
     * is logged and rethrown as a RuntimeException. The field then stays null, so the next call
     * tries to build it again.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;

        // The array sizes must match the entries filled in below: two own properties, no own
        // references and one own child group.
        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        // The single own group is "inputs": reflexive, exactly one ChannelPhysInputP2Elem (min and
        // max count 1), no recursive creation, index 4 and feature id 50.
        childGroupList = new ChildGroupDescription[1];

        //
        // property name, type, feature category, immutable, persistent, minCount, maxCount, isPattern,
        // propertyIndex, propertyId, decodeClass, FeatureCodec, ElementActivationParameter
        //
        try {
            // hwType is an INT configuration property that is mutable and persistent, holds
            // exactly one value and uses no pattern; it sits at int index 7 with feature id 43,
            // the same index initDerivedPropertiesArrays defaults.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // is1500mASupported is flagged like hwType but is BOOLEAN, stored at boolean index 6
            // (BOOLEAN_is1500mASupported) with feature id 44.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 44, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e) {
            // The class name goes into the message, so both the log entry and the exception show
            // which element type failed.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"DeviceP2InputOutputFDCI221Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputFDCI221Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        //
        // name, FeatureCategory, decodeclass name, isReflexive, minCount, maxCount,
        // recursiveCreate, featureIndex, featureId
        //
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 1, 1, false, 4, 50, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // --- CommandInfos
        {
            // These six commands become the whole command list of this type, because only
            // properties, references and child groups are joined with the parent.
            commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging,
                    CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                    CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                    CommandPoolImpl.rqSetCustomerText};
        }

        // --- join properties with superelement
        {
            PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem
                    .elementTypeDescription().getPropertyList();
            // The target size is one less than parent plus own entries, so only one of the two own
            // entries adds a slot. With a parent list of 10 entries, for example, the result has
            // 10 + 2 - 1 = 11 entries. The {0} array marks own entry 0, hwType.
            List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, new int[]{0},
                    fatherProperties.length + propertyList.length - 1);

            propertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                    + propertyList.length - 1]);
        }

        // --- join references with superelement
        {
            ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceP2InputOutputElem
                    .elementTypeDescription().getReferenceList();
            // The own reference list is empty, so the result is a copy of the parent's references
            // in the same order.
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
            // Parent groups come first and "inputs" is appended after them. childGroup_inputs
            // being 4 relies on the parent contributing four groups.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                    + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            childGroupList = newChildGroupList;
        }

        // The field is assigned only as the last step, so it becomes non-null only once the
        // description is complete, for the FIRE discipline and DEVICE_P2_EN category.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2InputOutputFDCI221Elem", false, 57);
    }

    /**
     * Gives this instance fresh value arrays sized by the class counts, then writes defaults. It
     * must run after the type description exists and before values are set or decoded.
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
        // Parent defaults are written first, so the own defaults below overwrite anything the
        // parent put at the same indexes; is1500mASupported becomes true and hwType at int index 7
        // becomes 62.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // hwType
        featureArray.intProperties[7] = 62;
    }

    /**
     * get this element's elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without building it, which is fine because every constructor
        // path has already built it.
        return elementTypeDescription;
    }

    /**
     * get this classes elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description lazily for callers that have no instance, and also for
        // addToInputs and removeFromInputs.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array; the first name is this
        // class, followed by its parent types and interfaces.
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
        // Locking on the element keeps the compare, write and store steps of one call from
        // interleaving with another call to this setter.
        synchronized (this) {
            // Setting the current value again returns true without storing or notifying.
            if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;

                // The array already holds the new value when the store is tried. On failure the
                // method returns false, the array keeps the new value and watchers are not told.
                if (this.storePersistentValue(getElementTypeDescription().getPropertyList()[43],
                        43) == false) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Returns the single child of ChildGroup <b>'inputs'</b>
     */
    public ChannelPhysInputP2Elem getInputs() {
        // Reads the one child kept at group index 4, matching the group's count of exactly one.
        return (ChannelPhysInputP2Elem) featureArray.childGroupList.getSingle(childGroup_inputs);
    }

    /**
     * Add child element to ChildGroup <b>inputs</b>
     */
    public int addToInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The group description comes from the static accessor, so it is built if still missing;
        // addChild's int result is passed back unchanged.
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
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
     * loader can be called inside an expression in the static builder.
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
