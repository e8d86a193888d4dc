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
 * Physical output channel element with a failsafe position and an interlocking supervision timeout.
 *
 * @see FC20Element
 * @see EposElement
 */
public abstract class ChannelPhysOutputInterlockingElem extends ChannelPhysOutputElem {

    /**
     * Count of Int-properties in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * Count of Long-properties in this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Property index of Long-properties.
     */
    protected static final int LONG_interlockingSupervisionTimeout = 4;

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
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Object-properties indices.
     */
    protected static final int OBJECT_failsafePosition = 11;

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
    private static final String[] superElements = {"ChannelPhysOutputInterlockingElem",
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
     * ChannelPhysOutputInterlockingElem constructor.
     *
     * @param dsElementInitializerObject  ds element initialitation object.
     */
    protected ChannelPhysOutputInterlockingElem(DsElementInitializerObject dsElementInitializerObject) {
        // The shared type description is built on the first construction of any subclass instance.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * ChannelPhysOutputInterlockingElem constructor.
     *
     * @param propertiesAndReferences  list with initial properties, references and children.
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInterlockingElem(Map propertiesAndReferences) throws QuickletException {
        // Allocate and default the arrays before setFields writes the supplied values into them.
        this(dsElementInitializerObject);
        // Because the class is abstract, these constructors run only through subclass
        // constructors.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * ChannelPhysOutputInterlockingElem constructor.
     *
     * @param buffer  decode data.
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInterlockingElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist and hold defaults before decode fills them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * ChannelPhysOutputInterlockingElem constructor.
     *
     * @throws QuickletException  if initialization fails.
     */
    public ChannelPhysOutputInterlockingElem() throws QuickletException {
        // The element keeps only the defaults from initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * creates the ElementDesciption once for all, overwrites properties.
     */
    private static void createElementTypeDescription() {

        // overwrite which properties (indices in super element)
        int[] overwrittenPropertyIndexList = {1, 2};
        // properties to add
        PropertyDescription[] propertyList = new PropertyDescription[4];
        // references to add
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // child groups to add
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // A RuntimeException while building the descriptions is logged and rethrown with this
        // element's name.
        try {
            // failsafePosition lives in object slot 11 and defaults to FREEZE, which must be a
            // constant of the loaded enum class.
            propertyList[0] = elementServices.createPropertyDescription("failsafePosition", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 31, (failsafePositionEnumClass == null) ? (failsafePositionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum")) : failsafePositionEnumClass, elementServices.getFeatureCodecEnum(), (java.lang.Object) FailsafePositionEnum.FREEZE);
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), (java.lang.Object) null);
            // hwType maps to int slot 12. hwCategory is not redeclared here, so the parent's
            // description and default for slot 11 remain.
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class, elementServices.getFeatureCodecInt(), (java.lang.Object) null);
            // The duration property uses long slot 4, which is why LONG_PROPERTIES_COUNT is 5
            // here. It gets no default in the description; the default is written in
            // initDerivedPropertiesArrays.
            propertyList[3] = elementServices.createPropertyDescription("interlockingSupervisionTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 34, long.class, elementServices.getFeatureCodecDuration(), (java.lang.Object) null);
        } catch (RuntimeException e) {
            // The element name is the only argument passed to the message template.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysOutputInterlockingElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysOutputInterlockingElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // commands to add
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // Merged size is parent count + 4 added - 2 overwritten, so it holds 2 more entries than
        // the parent. For example, 30 parent properties give 32.
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // Parent indices 1 and 2 are replaced in place; the remaining added descriptions are
        // appended.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));

        // The toArray target uses the same size formula as copyFeatureList; both must change
        // together.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // No references or child groups are added, so these arrays copy the parent's.
        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only rqSetCustomerText is listed as a command for this element type.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList,
                                     newReferenceList,
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,
                                     ElementCategory.CHANNEL_PHYS,
                                     "ChannelPhysOutputInterlockingElem",
                                     false, 40);
    }

    /**
     * Initialization of all feature arrays.
     */
    private void initArrays() {
        // Every index used below must stay under these counts; long slot 4 needs
        // LONG_PROPERTIES_COUNT of at least 5.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        // Twelve object slots, so failsafePosition at index 11 is the last one.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs after all arrays are allocated, so defaults can be written.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialization of properties with their default values.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults first; the writes below override the parent's values for the same slots.
        super.initDerivedPropertiesArrays();

        // Default of 10000, stored as a long because the property is declared as a DURATION with a
        // long codec.
        featureArray.longProperties[LONG_interlockingSupervisionTimeout] = 10000;
        // defaults of hwAddress and hwType
        featureArray.intProperties[10] = 1;
        // Int slot 11 (hwCategory) keeps whatever default the parent wrote.
        featureArray.intProperties[12] = 400;
    }

    /**
     * Returns element details of ChannelPhysOutputInterlockingElem.
     *
     * @return  details of ChannelPhysOutputInterlockingElem.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null only after a constructor or elementTypeDescription() has built it.
        return elementTypeDescription;
    }

    /**
     * Returns static element details of ChannelPhysOutputInterlockingElem.
     *
     * @return  details of ChannelPhysOutputInterlockingElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets the description be obtained without an instance, which an abstract class otherwise
        // could not provide.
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
        // Defensive copy so the shared static array stays unchanged.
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
        // The cast requires slot 11 to hold a FailsafePositionEnum or null.
        return (FailsafePositionEnum) featureArray.objectProperties[OBJECT_failsafePosition];
    }

    /**
     * Property:     interlockingSupervisionTimeout.
     * Default Value: 10000
     * Property index: 4
     *
     * @return  the interlocking supervision timeout.
     */
    public long getInterlockingSupervisionTimeout() {
        // The stored value is returned as held, with no unit conversion.
        return featureArray.longProperties[LONG_interlockingSupervisionTimeout];
    }

    /**
     * sets failsafePosition to value
     *
     * @param value  : the failsafe position of the output channel
     * @return boolean: false - operation was not succesful
     *                  true operation was successful
     */
    public final boolean setFailsafePosition(FailsafePositionEnum value) {
        // Compare, store, persist and notify run as one step under the instance lock.
        synchronized (this) {
            // The value must not be null, because equals is called on it. An unchanged value
            // returns true with no persistence or notification.
            if (!value.equals(featureArray.objectProperties[OBJECT_failsafePosition])) {
                featureArray.objectProperties[OBJECT_failsafePosition] = value;
                // The array already holds the new value here; a false return does not restore the
                // old one.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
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
     * sets interlockingSupervisionTimeout to value
     *
     * @param value  : the interlocking supervision timeout
     * @return boolean: false - operation was not succesful
     *                  true operation was successful
     */
    public final boolean setInterlockingSupervisionTimeout(long value) {
        // Compare, store, persist and notify run as one step under the instance lock.
        synchronized (this) {
            // The comparison is a primitive one, so any long is accepted, including zero and
            // negative values. An equal value returns true without persisting.
            if (value != featureArray.longProperties[LONG_interlockingSupervisionTimeout]) {
                featureArray.longProperties[LONG_interlockingSupervisionTimeout] = value;
                // The in-memory timeout is already replaced when false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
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
     * Supported commands of ChannelPhysOutputInterlockingElem.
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
            // The failure is turned into an Error, so it passes the RuntimeException handler in
            // createElementTypeDescription.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

}
