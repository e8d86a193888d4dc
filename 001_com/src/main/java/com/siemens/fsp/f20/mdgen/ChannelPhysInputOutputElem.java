/*
 * Describes an abstract physical input/output channel element that adds an inputInverted flag and
 * an outputMode enum to the properties inherited from ChannelPhysWithProxyElem. The static type
 * description is built once, on the first construction or the first call to
 * elementTypeDescription(). It appends the two own property descriptions after the parent's list
 * and copies the parent's references and child groups. Each instance allocates its featureArray in
 * initArrays and writes defaults before being filled from a map or a decode buffer. Both setters
 * change the value under the instance lock, persist it and then notify watchers, and the enum's
 * Class object is resolved by name once and cached.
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

import java.util.Map;

public abstract class ChannelPhysInputOutputElem extends ChannelPhysWithProxyElem {
    /**
     * Per-instance storage sizes used by initArrays. The object array has 12 entries, so slot 11
     * used by outputMode is its last, and boolean slot 4 is the last of five.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT  = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Storage slot of inputInverted; it is passed to the property description and used by the
     * getter and the setter, so all three address one slot.
     */
    protected static final int BOOLEAN_inputInverted = 4;

    private static final int BYTE_PROPERTIES_COUNT  = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Storage slot of outputMode in objectProperties. getOutputMode casts whatever is stored here
     * to OutputModePeripheryModuleEnum, so only that type may be written into it.
     */
    protected static final int OBJECT_outputMode = 11;

    /**
     * Counts of the allocated child-group and reference lists; this class describes none of its
     * own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT   = 1;

    /**
     * array with names of all super elements
     */
    private static final String[] superElements = {
        "ChannelPhysInputOutputElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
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
     * The element type description representing this element class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * For descendants only.
     * @param dsElementInitializerObject Wrapper object for the data required to initialize a data services element.
     */
    protected ChannelPhysInputOutputElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first construction of this class or a subclass builds the shared description. The
        // class is abstract, so the public constructors below run only as part of a subclass's
        // construction.
        if (ChannelPhysInputOutputElem.elementTypeDescription == null) {
            ChannelPhysInputOutputElem.createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance from given Propertiess and ElementReferences including ChildGroups.
     * @param propertiesAndReferences Map with all element property and children values
     * @throws QuickletException QuickletException Exception.
     */
    public ChannelPhysInputOutputElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Storage is allocated and defaulted before setFields, so the map values are applied on
        // top of the defaults.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor with a decode buffer.
     *
     * @param buffer the DecodeBuffer.
     * @throws QuickletException Exception.
     */
    public ChannelPhysInputOutputElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode fills the freshly defaulted storage from the buffer.
        decode(buffer);
    }

    /**
     * Default constructor.
     *
     * @throws QuickletException Exception.
     */
    public ChannelPhysInputOutputElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Init the element type decription.
     */
    private static void createElementTypeDescription() {
        /* create feature lists for this element */
            PropertyDescription[] propertyList = new PropertyDescription[2];
            // No own references or child groups; the arrays stay empty, so the appends below copy
            // only parent entries.
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            /* instantiate property descriptions */
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                   "inputInverted",
                   ElementPropertyType.BOOLEAN,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   ChannelPhysInputOutputElem.BOOLEAN_inputInverted,
                   31,
                   boolean.class,
                   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                   null
                );
            // outputMode is an ENUM stored in object slot OBJECT_outputMode. Its Class is looked
            // up by name only when the cache field is null and is kept there, so a retry after a
            // failed build reuses it; OutputModePeripheryModuleEnum.OFF_ON is passed as the last
            // argument.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                   "outputMode",
                   ElementPropertyType.ENUM,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   ChannelPhysInputOutputElem.OBJECT_outputMode,
                   32,
                   (ChannelPhysInputOutputElem.outputModePeripheryModuleEnumClass == null)?(ChannelPhysInputOutputElem.outputModePeripheryModuleEnumClass = ChannelPhysInputOutputElem.classForName("com.siemens.fsp.f20.mdgen.OutputModePeripheryModuleEnum")):ChannelPhysInputOutputElem.outputModePeripheryModuleEnumClass,
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   OutputModePeripheryModuleEnum.OFF_ON
                );
        } catch (RuntimeException e) {
            // A RuntimeException from building the descriptions is logged at ERROR and rethrown
            // with the formatted message, and the static field stays null, so the next request
            // retries. A missing enum class surfaces as NoClassDefFoundError, which is an Error,
            // so it passes this catch without being logged.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysInputOutputElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputOutputElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Only CommandPoolImpl.rqSetCustomerText is registered for this element type.
        CommandInfo commandInfos[] = {
            CommandPoolImpl.rqSetCustomerText            };
        /* now merge inherit properties and this elements own properties together */
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // Nothing is marked as overwritten, so the own descriptions are plainly appended. With a
        // parent list of 31 entries, inputInverted lands at index 31 and outputMode at 32, the
        // positions the setters read.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References and child groups keep the parent's order and indexes, with the empty own
        // lists appended after them.
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only once every list is assembled; the name passed here matches the first entry
        // of superElements.
        ChannelPhysInputOutputElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysInputOutputElem",
            false,
            38
        );
    }

    /**
     * Initializes the internal property and reference list.
     */
    private void initArrays() {
        // Fresh arrays sized for this class. Every getter, setter, decode and setFields call
        // indexes into them, so this must run first.
        featureArray.intProperties = new int[ChannelPhysInputOutputElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[ChannelPhysInputOutputElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[ChannelPhysInputOutputElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[ChannelPhysInputOutputElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ChannelPhysInputOutputElem.OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(ChannelPhysInputOutputElem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(ChannelPhysInputOutputElem.REFERENCES_COUNT);
        // Runs after allocation because it writes defaults into these arrays; being an overridable
        // call, it also runs any subclass override.
        initDerivedPropertiesArrays();
    }

    /**
     * This method initializes the arrays where all derived properies/features are stored.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are written first, then this class's own. This method leaves the
        // outputMode object slot untouched; a freshly allocated Object array holds null there
        // until setFields, decode, setOutputMode or a parent default writes it.
        super.initDerivedPropertiesArrays();
        // defaults for preset properties
        featureArray.booleanProperties[ChannelPhysInputOutputElem.BOOLEAN_inputInverted] = false;
    }

    /**
     * @return the typeDescription object for this element class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the static field directly; it is already set because every constructor path builds
        // it first.
        return ChannelPhysInputOutputElem.elementTypeDescription;
    }

    /**
     * Retrieve the element type description which represents this element class.
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy static entry point for callers that have no instance, such as a subclass merging
        // its own properties onto this list.
        if (ChannelPhysInputOutputElem.elementTypeDescription == null) {
            ChannelPhysInputOutputElem.createElementTypeDescription();
        }
        return ChannelPhysInputOutputElem.elementTypeDescription;
    }

    /**
     * @return an array with the names of all super elements
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[ChannelPhysInputOutputElem.superElements.length];
        System.arraycopy(ChannelPhysInputOutputElem.superElements, 0, arrayToReturn, 0, ChannelPhysInputOutputElem.superElements.length);
        return arrayToReturn;
    }

    // The getter methods for the element properties/features
    /**
     * @return boolean inputInverted
     */
    public boolean getInputInverted() {
        return featureArray.booleanProperties[ChannelPhysInputOutputElem.BOOLEAN_inputInverted];
    }

    /**
     * Get outputMode.
     *
     * @return the value of OBJECT_outputMode.
     */
    public OutputModePeripheryModuleEnum getOutputMode() {
        // Casts the stored object; any value of another type in slot 11 would throw
        // ClassCastException here.
        return (OutputModePeripheryModuleEnum) featureArray.objectProperties[ChannelPhysInputOutputElem.OBJECT_outputMode];
    }

    // The setter methods for the element properties/features
    /**
     * Set and store persistent property inputInverted
     * @param value boolean
     * @return true if successful false if not
     */
    public final boolean setInputInverted(final boolean value) {
        // The instance lock makes the compare, write and persist one step relative to other
        // synchronized callers. An unchanged value returns true without storing or notifying.
        synchronized (this) {
            if (value != featureArray.booleanProperties[ChannelPhysInputOutputElem.BOOLEAN_inputInverted]) {
                featureArray.booleanProperties[ChannelPhysInputOutputElem.BOOLEAN_inputInverted] = value;
                // Relies on entry 31 of the merged list being the inputInverted description. On a
                // failed store it returns false, with the new value left in memory and no watcher
                // notified.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;

        }
    }

    /**
     * Sets the outputMode attribute
     * @param value the new value.
     * @return true if the value could be set successful.
     */
    public final boolean setOutputMode(final OutputModePeripheryModuleEnum value) {
        synchronized (this) {
            // value.equals runs before anything changes, so a null argument throws
            // NullPointerException and leaves the stored mode as it was; an equal value returns
            // true without storing.
            if (!value.equals(featureArray.objectProperties[ChannelPhysInputOutputElem.OBJECT_outputMode])) {
                featureArray.objectProperties[ChannelPhysInputOutputElem.OBJECT_outputMode] = value;
                // Relies on entry 32 being the outputMode description. As with inputInverted, a
                // failed store returns false after the in-memory value has already changed.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
                return true;
            }
            return true;

        }
    }

    // Command interface
    /**
     * Commands interface
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands {
    }

    /**
     * Cache for the enum's Class, filled during the first description build and reused afterwards.
     */
    static Class outputModePeripheryModuleEnumClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * which lets the lookup sit inside an expression in the description call. Being an Error, it
     * escapes the RuntimeException catch there.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
