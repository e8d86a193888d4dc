/*
 * Describes a fire-discipline physical input channel element that adds an isInverted flag and
 * presets three inherited hardware int properties. A static type description is built once, on the
 * first construction or the first call to elementTypeDescription(). It is built by merging this
 * class's four property descriptions into the parent's list, where three are marked as overwriting
 * parent entries and one is new, and by copying the parent's references and child groups
 * unchanged. Each instance allocates its featureArray slots in initArrays and writes defaults
 * through initDerivedPropertiesArrays. Only then is it filled from a map or a decode buffer, and
 * the isInverted setter persists a change and notifies watchers under the instance lock.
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

public class ChannelPhysInputMs9iElem extends ChannelPhysInputElem {
    /**
     * Sizes of the per-instance featureArray storage, one constant per value kind. initArrays
     * allocates exactly these lengths, so every storage slot named in a property description must
     * be below its count; for example, int slots 10 to 12 fit in 13 entries.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT  = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Storage slot of isInverted in featureArray.booleanProperties, the last of the five boolean
     * entries. The same constant is passed to the property description, so the getter, the setter
     * and the description all address one slot.
     */
    protected static final int BOOLEAN_isInverted = 4;

    private static final int BYTE_PROPERTIES_COUNT  = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Counts of the child-group and reference lists allocated per instance; this class describes
     * no child groups or references of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT   = 1;

    /**
     * array with names of all super elements
     */
    private static final String[] superElements = {
        "ChannelPhysInputMs9iElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysInputElem",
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
    protected ChannelPhysInputMs9iElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared static description on the first construction of this class or a
        // subclass, so the field read by getElementTypeDescription() is set on any successfully
        // constructed instance.
        if (ChannelPhysInputMs9iElem.elementTypeDescription == null) {
            ChannelPhysInputMs9iElem.createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance from given Propertiess and ElementReferences including ChildGroups.
     * @param propertiesAndReferences Map with all element property and children values
     * @throws QuickletException QuickletException Exception.
     */
    public ChannelPhysInputMs9iElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Storage is allocated and defaulted before setFields, so the map values are applied on
        // top of the defaults rather than being replaced by them.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor with a decode buffer.
     *
     * @param buffer the DecodeBuffer.
     * @throws QuickletException Exception.
     */
    public ChannelPhysInputMs9iElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor: allocate and default the storage, then let decode
        // fill it from the buffer.
        decode(buffer);
    }

    /**
     * Default constructor.
     *
     * @throws QuickletException Exception.
     */
    public ChannelPhysInputMs9iElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the instance holding only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Init the element type decription.
     */
    private static void createElementTypeDescription() {
        /* indexes of the own properties that overwrite upper class properties */
        int[] overwrittenPropertyIndexList = {
            0,
            1,
            2
        };
        /* create feature lists for this element */
            PropertyDescription[] propertyList = new PropertyDescription[4];
            // No own references or child groups; the empty arrays keep the merge code below
            // uniform, and the zero-length arraycopy calls copy nothing.
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            /* instantiate property descriptions */
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                   "hwAddress",
                   ElementPropertyType.INT,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   10,
                   31,
                   int.class,
                   AbstractDsElement.elementServices.getFeatureCodecInt(),
                   null
                );
            // The ninth argument is the featureArray storage slot: hwAddress, hwCategory and
            // hwType use int slots 10, 11 and 12, the same slots initDerivedPropertiesArrays
            // presets.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                   "hwCategory",
                   ElementPropertyType.INT,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   11,
                   32,
                   int.class,
                   AbstractDsElement.elementServices.getFeatureCodecInt(),
                   null
                );
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                   "hwType",
                   ElementPropertyType.INT,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   12,
                   33,
                   int.class,
                   AbstractDsElement.elementServices.getFeatureCodecInt(),
                   null
                );
            // isInverted sits at own index 3, which is not in overwrittenPropertyIndexList, so it
            // is the one entry that lengthens the merged list; it stores into boolean slot
            // BOOLEAN_isInverted.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                   "isInverted",
                   ElementPropertyType.BOOLEAN,
                   FeatureCategory.CONFIG,
                   false,
                   true,
                   1,
                   1,
                   false,
                   ChannelPhysInputMs9iElem.BOOLEAN_isInverted,
                   34,
                   boolean.class,
                   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                   null
                );
        } catch (RuntimeException e) {
            // Any RuntimeException from building the descriptions is logged at ERROR and rethrown
            // as a new RuntimeException carrying the formatted message. That aborts whatever
            // constructor or elementTypeDescription() call triggered the build, and since the
            // static field is assigned only at the end, it stays null and the next call tries
            // again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysInputMs9iElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputMs9iElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Only CommandPoolImpl.rqSetCustomerText is registered for this element type.
        CommandInfo commandInfos[] = {
            CommandPoolImpl.rqSetCustomerText            };
        /* now merge overwriten/inherit properties and this elements own properties together */
        PropertyDescription[] fatherProperties = ChannelPhysInputElem.elementTypeDescription().getPropertyList();
        // The merged length is the parent count plus the own count minus the overwritten count;
        // with 4 own and 3 overwritten, a parent list of 31 entries gives 32. The same length
        // sizes the toArray target below.
        List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
        );
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // References and child groups are appended with the parent entries first, so indexes into
        // the parent lists stay valid for this type.
        ReferenceDescription[] fatherReferences = ChannelPhysInputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysInputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every list is assembled; the class name passed here matches the
        // first entry of superElements.
        ChannelPhysInputMs9iElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysInputMs9iElem",
            false,
            40
        );
    }

    /**
     * Initializes the internal property and reference list.
     */
    private void initArrays() {
        // Allocates fresh arrays sized for this class. Every getter, setter, decode and setFields
        // call indexes into them, so this must run before any of those.
        featureArray.intProperties = new int[ChannelPhysInputMs9iElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[ChannelPhysInputMs9iElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[ChannelPhysInputMs9iElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[ChannelPhysInputMs9iElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ChannelPhysInputMs9iElem.OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(ChannelPhysInputMs9iElem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(ChannelPhysInputMs9iElem.REFERENCES_COUNT);
        // Called last because the defaults are written into the arrays just allocated; being an
        // overridable call, it also runs any subclass override.
        initDerivedPropertiesArrays();
    }

    /**
     * This method initializes the arrays where all derived properies/features are stored.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are written first, so this class's presets for the inherited int slots
        // 10 to 12 replace any value the parent puts there.
        super.initDerivedPropertiesArrays();
        // defaults for preset properties
        featureArray.booleanProperties[ChannelPhysInputMs9iElem.BOOLEAN_isInverted] = false;
        // Preset starting values for the int slots of hwAddress, hwCategory and hwType.
        featureArray.intProperties[10] = 11;
        featureArray.intProperties[11] = 40;
        featureArray.intProperties[12] = 402;
    }

    /**
     * @return the typeDescription object for this element class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly, without the lazy build; it is already set because
        // every constructor path builds it first.
        return ChannelPhysInputMs9iElem.elementTypeDescription;
    }

    /**
     * Retrieve the element type description which represents this element class.
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy entry point for callers that have no instance, for example a subclass merging its
        // own properties onto this list, just as this class calls
        // ChannelPhysInputElem.elementTypeDescription().
        if (ChannelPhysInputMs9iElem.elementTypeDescription == null) {
            ChannelPhysInputMs9iElem.createElementTypeDescription();
        }
        return ChannelPhysInputMs9iElem.elementTypeDescription;
    }

    /**
     * @return an array with the names of all super elements
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[ChannelPhysInputMs9iElem.superElements.length];
        System.arraycopy(ChannelPhysInputMs9iElem.superElements, 0, arrayToReturn, 0, ChannelPhysInputMs9iElem.superElements.length);
        return arrayToReturn;
    }

    // The getter methods for the element properties/features
    /**
     * @return boolean isInverted
     */
    public boolean getIsInverted() {
        return featureArray.booleanProperties[ChannelPhysInputMs9iElem.BOOLEAN_isInverted];
    }

    // The setter methods for the element properties/features
    /**
     * Set and store persistent property isInverted
     * @param value boolean
     * @return true if successful false if not
     */
    public final boolean setIsInverted(final boolean value) {
        // Locking on the instance makes the compare, write and persist one step relative to other
        // synchronized callers.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying watchers.
            if (value != featureArray.booleanProperties[ChannelPhysInputMs9iElem.BOOLEAN_isInverted]) {
                featureArray.booleanProperties[ChannelPhysInputMs9iElem.BOOLEAN_isInverted] = value;
                // Relies on entry 31 of the merged property list being the isInverted description.
                // If storing fails, the method returns false, but the new value already stays in
                // the array and watchers are not notified.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                // Watchers hear of the change only after it has been persisted.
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
    public interface Commands extends ChannelPhysInputElem.Commands {
    }

}
