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
 * Physical output channel element with a failsafe position and an interactive output mode.
 *
 * @see FC20Element
 * @see EposElement
 */
public class ChannelPhysOutputInteractiveElem extends ChannelPhysOutputElem {

    /**
     * Count of Int-properties in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * Count of Long-properties in this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Count of Boolean-properties in this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Count of Byte-properties in this class.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Count of Object-properties in this class.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Object-properties indices.
     */
    protected static final int OBJECT_failsafePosition = 11;
    /**
     * Object slots 11 and 12 are the two highest indices in the 13-slot object array that
     * initArrays allocates; raising either index means raising OBJECT_PROPERTIES_COUNT too.
     */
    protected static final int OBJECT_interactiveOutputMode = 12;

    /**
     * Count of ChildGroups in this class.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Count of References in this class.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * The array of all orderable superelements. Element name and all super element names.
     */
    private static final String[] superElements = {"ChannelPhysOutputInteractiveElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface"
    };

    /**
     * Static/Once only initializer of ElemantTypeDesciption.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Enum programm classes.
     */
    static Class failsafePositionEnumClass;
    /**
     * Filled lazily by the ternaries in createElementTypeDescription, so each enum class is
     * resolved through loadClass at most once per value held here.
     */
    static Class outputModeInteractiveEnumClass;

    /**
     * ChannelPhysOutputInteractiveElem constructor.
     *
     * @param dsElementInitializerObject  ds element initialitation object.
     */
    protected ChannelPhysOutputInteractiveElem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is shared by all instances and built on the first construction;
        // later instances reuse it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * ChannelPhysOutputInteractiveElem constructor.
     *
     * @param propertiesAndReferences  list with initial properties, references and children.
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInteractiveElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays must be allocated before setFields, which writes the supplied values into the
        // feature arrays.
        this(dsElementInitializerObject);
        // Reallocates every feature array at this class's sizes and loads defaults, so values from
        // the map override the defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * ChannelPhysOutputInteractiveElem constructor.
     *
     * @param buffer  decode data.
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInteractiveElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: allocate and default the arrays first, then let
        // decode overwrite them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * ChannelPhysOutputInteractiveElem constructor.
     *
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInteractiveElem() throws QuickletException {
        // Without a map or buffer, the element keeps only the defaults set by
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * creates the ElementDesciption once for all, overwrites properties.
     */
    private static void createElementTypeDescription() {

        // overwrite which properties (indices in super element)
        int[] overwrittenPropertyIndexList = {1, 2, 3};
        // properties to add
        PropertyDescription[] propertyList = new PropertyDescription[5];
        // references to add
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // child groups to add
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Any RuntimeException while building a description is logged and rethrown with a message
        // naming this element, so a failure in type setup surfaces on first use.
        try {
            // The enum class and the default FREEZE are passed together; the default must be a
            // constant of the class being loaded.
            propertyList[0] = elementServices.createPropertyDescription("failsafePosition", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 31, (failsafePositionEnumClass == null) ? (failsafePositionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum")) : failsafePositionEnumClass, elementServices.getFeatureCodecEnum(), (java.lang.Object) FailsafePositionEnum.FREEZE);
            // hwAddress, hwCategory and hwType carry no default here; their defaults come from
            // initDerivedPropertiesArrays at int slots 10, 11 and 12.
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), (java.lang.Object) null);
            propertyList[2] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 33, int.class, elementServices.getFeatureCodecInt(), (java.lang.Object) null);
            propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), (java.lang.Object) null);
            // Defaults to OFF_ON, stored in object slot 12, which is OBJECT_interactiveOutputMode.
            propertyList[4] = elementServices.createPropertyDescription("interactiveOutputMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, (outputModeInteractiveEnumClass == null) ? (outputModeInteractiveEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeInteractiveEnum")) : outputModeInteractiveEnumClass, elementServices.getFeatureCodecEnum(), (java.lang.Object) OutputModeInteractiveEnum.OFF_ON);
        } catch (RuntimeException e) {
            // The element name is the only argument passed to the message template.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysOutputInteractiveElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysOutputInteractiveElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // commands to add
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // The merged list is sized as parent count + 5 added - 3 overwritten, so it holds 2 more
        // entries than the parent. For example, 30 parent properties give 32.
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // The three overwritten parent indices (1, 2, 3) are replaced rather than appended, which
        // is why their count is subtracted from the target size.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));

        // The array passed to toArray uses the same size formula as the copy above; both must
        // change together if entries are added or overwritten.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Nothing is added to references or child groups, so both arrays end up equal in content
        // to the parent's.
        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The parent's command set is not merged in; this description carries only
        // rqSetCustomerText.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList,
                                     newReferenceList,
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,
                                     ElementCategory.CHANNEL_PHYS,
                                     "ChannelPhysOutputInteractiveElem",
                                     false, 41);
    }

    /**
     * Initialization of all feature arrays.
     */
    private void initArrays() {
        // Sizes cover parent slots plus this class's; every index used by setters, getters and
        // defaults must stay below these counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Sizes the child-group and reference lists to the counts declared in this class.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last, after every array exists, so defaults have slots to fill.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialization of properties with their default values.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are written first, so the three assignments below override any the
        // parent set for the same slots.
        super.initDerivedPropertiesArrays();

        // defaults of hwAddress, hwCategory and hwType
        featureArray.intProperties[10] = 21;
        // Slots 10, 11 and 12 match the int indices given to hwAddress, hwCategory and hwType in
        // createElementTypeDescription.
        featureArray.intProperties[11] = 45;
        featureArray.intProperties[12] = 408;
    }

    /**
     * Returns element details of ChannelPhysOutputInteractiveElem.
     *
     * @return  details of ChannelPhysOutputInteractiveElem.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Only non-null once a constructor or elementTypeDescription() has built it.
        return elementTypeDescription;
    }

    /**
     * Returns static element details of ChannelPhysOutputInteractiveElem.
     *
     * @return  details of ChannelPhysOutputInteractiveElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on demand, so the description is available before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the names of all orderable superelements.
     *
     * @return  the names of all orderable superelements.
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //
    // property section
    //

    /**
     * Property:     failsafePosition.
     * Default Value: FREEZE
     * Property index: 11
     *
     * @return  the failsafe position of the output channel.
     */
    public FailsafePositionEnum getFailsafePosition() {
        // The cast requires the slot to hold a FailsafePositionEnum or null.
        return (FailsafePositionEnum) featureArray.objectProperties[OBJECT_failsafePosition];
    }

    /**
     * Property:     interactiveOutputMode.
     * Default Value: OFF_ON
     * Property index: 12
     *
     * @return  the interactive output mode of the output channel.
     */
    public OutputModeInteractiveEnum getInteractiveOutputMode() {
        return (OutputModeInteractiveEnum) featureArray.objectProperties[OBJECT_interactiveOutputMode];
    }

    /**
     * sets failsafePosition to value
     *
     * @param value  : the failsafe position of the output channel
     * @return boolean: false - operation was not succesful
     *                  true operation was successful
     */
    public final boolean setFailsafePosition(FailsafePositionEnum value) {
        // Compare, store, persist and notify run under the instance lock as one step.
        synchronized (this) {
            // The value must not be null, because equals is called on it. An equal value returns
            // true without persisting or notifying.
            if (!value.equals(featureArray.objectProperties[OBJECT_failsafePosition])) {
                featureArray.objectProperties[OBJECT_failsafePosition] = value;
                // The new value is already in the array at this point. A false return leaves it
                // there, unpersisted and without watchers notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * sets interactiveOutputMode to value
     *
     * @param value  : the interactive output mode of the output channel
     * @return boolean: false - operation was not succesful
     *                  true operation was successful
     */
    public final boolean setInteractiveOutputMode(OutputModeInteractiveEnum value) {
        synchronized (this) {
            // The value must not be null. An equal value returns true without any store or
            // notification.
            if (!value.equals(featureArray.objectProperties[OBJECT_interactiveOutputMode])) {
                featureArray.objectProperties[OBJECT_interactiveOutputMode] = value;
                // The in-memory value is replaced before persisting; a false return does not
                // restore the previous value.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Supported commands of ChannelPhysOutputInteractiveElem.
     */
    public interface Commands extends ChannelPhysOutputElem.Commands {
    }


    //
    // Help methods
    //

    /**
     * Loads a class with the name classname.
     *
     * @param classname   the name of the class to load.
     * @return the loaded class.
     */
    static Class loadClass(String classname) {
        try {
            // The name is resolved through the class loader that loaded this class.
            return Class.forName(classname);
        } catch (ClassNotFoundException exc) {
            // A checked lookup failure is turned into an Error, so it escapes the RuntimeException
            // handler around the property descriptions.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

}
