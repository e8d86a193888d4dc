/*
 * Defines an element type, extending ChannelPhysWithProxyElem, with an aux power mode, a DC riser
 * flag and one incident fault short-circuit child group. A static type description is built once
 * and lazily: the own property, reference and child-group descriptions are merged into the
 * parent's lists. Every public constructor goes through the protected constructor, which triggers
 * that build before any instance data is touched. The public constructors then allocate the
 * per-instance feature arrays and either keep the defaults, apply a map of values or decode a
 * buffer. Getters read fixed slots of those arrays, and the setter persists a change and notifies
 * watchers.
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

public class ChannelPhysAuxPowerElem extends ChannelPhysWithProxyElem {
    // Sizes of the feature arrays and indices of own features
    // -------------------------------------------------------
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    protected static final int BOOLEAN_isDcRiserForHcpNac = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Slot 11 is the last of the 12 object slots and holds an AuxPowerModeEnum.
     */
    protected static final int OBJECT_auxPowerMode = 11;
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * The own child group is appended after the parent's groups in the merged list, so this index
     * equals the number of groups the parent contributes.
     */
    protected static final int childGroup_incidentFaultShortCircuit = 2;
    private static final int REFERENCES_COUNT = 1;
    // Set of super elements (inheritance graph)
    // ----------------------------------
    private static final String[] superElements = {
            "ChannelPhysAuxPowerElem",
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
    // Type Description Own
    // ------------------------------------
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysAuxPowerElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Building here, before any instance exists, means getElementTypeDescription never returns
        // null once an object has been constructed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences
     *            A map providing the actual values of properties and references for this element
     */
    public ChannelPhysAuxPowerElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor so the type description exists, then allocates the
        // feature arrays before setFields writes the supplied values into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     *            data from which to construct this element
     */
    public ChannelPhysAuxPowerElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: arrays are allocated first, then filled from the
        // buffer by decode.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * default constructor
     */
    public ChannelPhysAuxPowerElem() throws QuickletException {
        // Leaves the freshly allocated arrays with only the derived defaults set by
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the static type description from the own features merged with those of the parent type.
     */
    private static void createElementTypeDescription() {
        // overwritten inherited features
        // ------------------------------
        int[] overwrittenPropertyIndexList = { 1, 2, 3 };
        // Each entry marks an own feature that replaces an inherited one rather than adding to it,
        // which is why the lengths of these lists are subtracted from the merged sizes below.
        int[] overwrittenReferenceIndexList = { 0 };
        // Own Properties
        // ---------------
        PropertyDescription[] propertyList = new PropertyDescription[5];
        // Own References
        // --------------
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // Own ChildGroups
        // ---------------
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Own Commands
        // ---------------
        CommandInfo[] commandInfos;
        // Fill in property own descriptions
        try {
            // The enum class is resolved by name only once and cached in auxPowerModeEnumClass;
            // the default value is STEADY_ON_ALWAYS.
            propertyList[0] = elementServices.createPropertyDescription("auxPowerMode", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false,
                    11, 31, ((auxPowerModeEnumClass == null) ? (auxPowerModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AuxPowerModeEnum"))
                            : auxPowerModeEnumClass), elementServices.getFeatureCodecEnum(),
                    AuxPowerModeEnum.STEADY_ON_ALWAYS);
            propertyList[1] = elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    10,
                    32, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription(
                    "hwCategory",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    11,
                    33, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    12,
                    34, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[4] = elementServices.createPropertyDescription(
                    "isDcRiserForHcpNac",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4, 35,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);

        } catch (RuntimeException e) {
            // Only failures while building the property descriptions are logged and rethrown here.
            // A NoClassDefFoundError from classForName is an Error, not a RuntimeException, so it
            // passes this catch uncaught.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysAuxPowerElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysAuxPowerElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Fill in reference own descriptions
        referenceList[0] = elementServices.createReferenceDescription("logicalChannel", FeatureCategory.CONFIG,
                "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0,
                0, true, 0, 37, elementServices.getFeatureCodecReference());
        // Fill in childGroup own descriptions
        childGroupList[0] = elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG,
                "IncidentFaultShortCircuitElem", true, 1, 1, false, 2,
                40,
                ((dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices.getFeatureCodecChildGroup());
        // Fill in command own descriptions
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // Fill in features inherited and merge
        // ------------------------------------
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // The merged size is parent + own − overwritten; with a parent list of 40 properties this
        // gives 40 + 5 − 3 = 42, and the same figure sizes the array passed to toArray.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        // With one own reference and one overwritten index, the merged reference list has the same
        // length as the parent's.
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
                        - overwrittenReferenceIndexList.length]);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        // Child groups are never overwritten; the own group is simply appended after all parent
        // groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The child-group array is copied at the parent's length, which is the position that
        // childGroup_incidentFaultShortCircuit must match.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Create elementTypeDescription
        // ------------------------------------
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysAuxPowerElem", false, 43);
    }

    /**
     * set initial array size for all attribute types.
     */
    private void initArrays() {
        // Replaces any arrays allocated earlier with ones large enough for this type, then lets
        // the derived defaults be written into them.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the initial values of the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, and then this type's own slots are set, so the
        // values below win wherever the indices overlap.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac] = false;
        // These fill the last three of the 13 int slots with fixed values for this type.
        featureArray.intProperties[10] = 5;
        featureArray.intProperties[11] = 13;
        featureArray.intProperties[12] = 15;

    }

    /**
     * @return the static ElementTypeDescription of this element type
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * the static type description method (own, not inherited)
     *
     * @return the static own ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This lazy build lets callers obtain the description, for example for child-group
        // lookups, without any instance having been constructed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @return a copy of the set of super elements
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public AuxPowerModeEnum getAuxPowerMode() {
        // Unchecked cast from the object slot; a value of another type stored there would cause a
        // ClassCastException here.
        return (AuxPowerModeEnum) featureArray.objectProperties[OBJECT_auxPowerMode];
    }

    public boolean getIsDcRiserForHcpNac() {
        return featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac];
    }

    /**
     * @param value
     *            the new value
     * @return <code>false</code> on failure, <code>true</code> on success
     */
    public final boolean setIsDcRiserForHcpNac(boolean value) {
        // Locking on the instance keeps the compare, write and persist steps together against
        // other synchronized callers.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying watchers.
            if (value != featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac]) {
                featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac] = value;
                // The array is written before persisting, so if storing fails the method returns
                // false while the new value stays in memory. The description passed in is entry 32
                // of the merged property list.
                if (!(storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))) {
                    return false;
                } else {
                    // Watchers are notified only after a successful store.
                    notifyElementWatches();
                    return true;
                }
            }
            // Reached only when the value was already equal.
            return true;
        }
    }

    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
        // Reads the single child held in the group at the own child-group index and casts it to
        // IncidentFaultShortCircuitElem.
        return (IncidentFaultShortCircuitElem) featureArray.childGroupList
                .getSingle(this.childGroup_incidentFaultShortCircuit);
    }

    public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the group description taken from the static type description,
        // which is built first if it is still missing.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors the add method, using the same group description for removal.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    /**
     * Command interface of this element.
     */
    public static interface Commands extends ChannelPhysWithProxyElem.Commands {

    }

    /**
     * Cache for the resolved AuxPowerModeEnum class, filled on first use in
     * createElementTypeDescription.
     */
    static Class auxPowerModeEnumClass;

    /**
     * Resolves a class by its name.
     *
     * @param className
     *            fully qualified name of the class
     * @return the class
     */
    static Class classForName(String className) {
        // Wraps the checked ClassNotFoundException in NoClassDefFoundError, so callers inside
        // static setup need no checked-exception handling.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the DsElement class given to the child-group description, filled on first use.
     */
    static Class dsElementClass;
}
