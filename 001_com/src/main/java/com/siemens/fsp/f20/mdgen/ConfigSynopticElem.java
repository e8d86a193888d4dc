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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * This abstract element extends ConfigElem with one boolean property, one reference and eight
 * single-child groups. It keeps one static type description shared by all instances, built lazily
 * from the parent's description plus these features.
 */
public abstract class ConfigSynopticElem extends ConfigElem {

    /**
     * These counts size the per-instance feature arrays and include the slots used by the parent
     * as well as this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Index of derived property <code>enablePowerSupplySupervision</code>
     *
     * @see #getEnablePowerSupplySupervision
     * @see #setEnablePowerSupplySupervision
     */
    protected static final int BOOLEAN_enablePowerSupplySupervision = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /* ----- Start ChildGroup Definition ----- */

    private static final int CHILD_GROUPS_COUNT = 10;

    /**
     * Identifier of child group <code>incidentFault</code>
     *
     */
    protected static final int childGroup_incidentFault = 2;

    /**
     * Identifier of child group <code>incidentFaultDeviceConfig</code>
     *
     */
    protected static final int childGroup_incidentFaultDeviceConfig = 3;

    /**
     * Identifier of child group <code>incidentFaultDeviceLocation</code>
     *
     */
    protected static final int childGroup_incidentFaultDeviceLocation = 4;

    /**
     * Identifier of child group <code>incidentFaultDeviceMissing</code>
     *
     */
    protected static final int childGroup_incidentFaultDeviceMissing = 5;

    /**
     * Identifier of child group <code>incidentFaultNoise</code>
     *
     */
    protected static final int childGroup_incidentFaultNoise = 6;

    /**
     * Identifier of child group <code>incidentInfoSystemDeviceOpenLoop</code>
     *
     */
    protected static final int childGroup_incidentInfoSystemDeviceOpenLoop = 7;

    /**
     * Identifier of child group <code>incidentInfoSystemDeviceShortCircuitLoop</code>
     *
     */
    protected static final int childGroup_incidentInfoSystemDeviceShortCircuitLoop = 8;

    /**
     * Identifier of child group <code>incidentSupplyFailure</code>
     *
     */
    protected static final int childGroup_incidentSupplyFailure = 9;

    /* ----- End ChildGroup Definition ----- */

    /*************************************************
     *************************************************
     *********** S T A R T    R E F E R E N C E ********
     *************************************************
     *************************************************/

    private static final int REFERENCES_COUNT = 1;

    /**
     * Identifier of reference <code>physicalMimicChannel</code>
     *
     */
    protected static final int reference_physicalMimicChannel = 0;

    /*************************************************
     *************************************************
     *********** E N D    R E F E R E N C E **********
     *************************************************
     *************************************************/

    /**
     * Token type attribute containing super element list.
     */
    private static final String[] superElements = {
        "ConfigSynopticElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * This field stays null until first needed, and it is assigned only after the full description
     * has been built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * This holds the resolved DsElement class, cached across the child group descriptions.
     */
    static Class dsElementClass;

    /**
     * This is the constructor that other derived classes can call, which does nothing apart from ensuring that the
     * static <code>elementTypeDescription</code> exists and calling the constructor for the superclass of this
     * element.
     *
     * @param initObject object containing parameters to pass to the superclass of this element.
     *
     * @throws  RuntimeException if the static property descriptions cannot be created.
     */
    protected ConfigSynopticElem(DsElementInitializerObject initObject) {
        // The superclass constructor runs before the static description is checked, so it must not
        // rely on this class's elementTypeDescription being present.
        super(initObject);

        // The description is created lazily on the first construction. The check and the
        // assignment are not guarded by a lock, so two threads constructing at once may each build
        // one, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of ConfigSynopticElem filling its fields from the given properties and references.
     *
     * @param propertiesAndReferences map of data properties this object is created with. The keys of this map are the property names.
     *
     * @throws QuickletException if the fields cannot be set.
     */
    public ConfigSynopticElem(final Map propertiesAndReferences) throws QuickletException {
        // The delegated constructor only ensures the static description exists. Arrays are
        // allocated here before setFields, which would otherwise write into arrays that are not
        // yet created.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of ConfigSynopticElem decoding its fields from the buffer received in input.
     *
     * @param buffer array of data for all the properties of this element.
     *
     * @throws QuickletException if decoding fails.
     */
    public ConfigSynopticElem(final DecodeData buffer) throws QuickletException {
        // The arrays, including the derived defaults, are set up before decode, so decoded values
        // overwrite the defaults rather than the reverse.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new empty instance of ConfigSynopticElem.
     *
     * @throws QuickletException if the instance cannot be created.
     */
    public ConfigSynopticElem() throws QuickletException {
        // An empty instance still receives allocated arrays and derived defaults, so
        // getEnablePowerSupplySupervision returns true right after construction.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the static element type description by appending this element's features to those of ConfigElem.
     */
    private static void createElementTypeDescription() {
        // One property and one reference are declared by this class. The arrays are sized to
        // exactly those entries so that the appended lists hold no nulls.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // The array size 8 must equal the number of child groups filled in below. A leftover null
        // entry would be copied into the combined list.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];
        try {
            // The boolean slot given here (3) matches BOOLEAN_enablePowerSupplySupervision, and
            // the 26 matches the index used by setEnablePowerSupplySupervision. Keep all three in
            // step.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("enablePowerSupplySupervision",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 3,
                    26, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
        } catch (RuntimeException e) {
            // Any runtime failure while describing the property is logged and rethrown as a plain
            // RuntimeException carrying the message. This aborts the first construction or the
            // first call to elementTypeDescription(), and the static field stays null.
            final String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ConfigSynopticElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ConfigSynopticElem", "static()", msg);
            throw new RuntimeException(msg);
        }

// Start reference section
        referenceList[0] =
            AbstractDsElement.elementServices.createReferenceDescription("physicalMimicChannel",
                FeatureCategory.CONFIG, "ChannelPhysOutputMimicDriverElem", false, false, false,
                "PanelElem", "logicalMimicConfig", true, false, 0, 1, true, 0, 27,
                AbstractDsElement.elementServices.getFeatureCodecReference());
// End reference section

        // Start child group section
        childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
                FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 30,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceConfig",
                FeatureCategory.CONFIG, "IncidentFaultDeviceConfigElem", true, 1, 1, false, 3, 31,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceLocation",
                FeatureCategory.CONFIG, "IncidentFaultDeviceLocationElem", true, 1, 1, false, 4, 32,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceMissing",
                FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1, false, 5, 33,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultNoise",
                FeatureCategory.CONFIG, "IncidentFaultNoiseElem", true, 1, 1, false, 6, 34,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceOpenLoop",
                FeatureCategory.CONFIG, "IncidentInfoSystemDeviceOpenLoopElem", true, 1, 1, false, 7, 35,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop",
                FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1, false, 8, 36,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The group name is incidentSupplyFailure, while its element type is
        // IncidentFaultEmergencyPowerConverterElem. The getter and the add and remove methods use
        // that type as well.
        childGroupList[7] =
            AbstractDsElement.elementServices.createChildGroupDescription("incidentSupplyFailure",
                FeatureCategory.CONFIG, "IncidentFaultEmergencyPowerConverterElem", true, 1, 1, false, 9, 37,
                dsElementClass == null ? (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // End child group section
        CommandInfo[] commandInfos =
            { CommandPoolImpl.rqSetCustomerText };

        // The parent's property list is placed first and this class's entries are appended after
        // it. Indices into the combined list, such as 26 in the setter, therefore depend on how
        // many features ConfigElem declares. References and child groups are combined in the same
        // order.
        PropertyDescription[] fatherProperties = ConfigElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ConfigElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ConfigElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The description is built only after all three combined lists are filled. It is assigned
        // last, so the null check in the constructor and in elementTypeDescription() sees a
        // complete object once it is non-null.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                    newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SYNOPT,
                    "ConfigSynopticElem", false, 39);
    }

    /**
     * Performs initialization of arrays in which the generated element properties are stored.
     */
    private void initArrays() {
        // The array sizes cover the parent's slots as well as this class's. For example,
        // BOOLEAN_enablePowerSupplySupervision is 3, so BOOLEAN_PROPERTIES_COUNT must stay at
        // least 4.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child group list must be allocated before initDerivedPropertiesArrays runs, and
        // before setFields or decode fill the features.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Initialization of array of reference values
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Derived defaults are applied after every array exists, because both this class and its
        // parent write into them.
        initDerivedPropertiesArrays();
    }

    /**
     * This method initializes only the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's derived defaults are applied first, so this class's defaults are set on top
        // of them and win for any shared slot.
        super.initDerivedPropertiesArrays();
        // The default is true. Because initArrays runs this after allocating the boolean array,
        // every new instance starts with supervision enabled until setFields or decode overwrites
        // it. Subclasses that override this method must call super to keep the default.
        featureArray.booleanProperties[BOOLEAN_enablePowerSupplySupervision] = true;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This method can be used as a replacement for the getElementTypeDescription instance method
     * to retrieve the element type description of the DS element.
     * This method can be called before any instance of the DS element is created.
     *
     * @return the element type description of the DS element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This builds the same lazy description as the constructor, which lets the add and remove
        // methods call it without an instance having triggered creation.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * This method returns the token type,identifying the DS element, and it is a representation
     * of its position in token type hierarchy.
     *
     * @return array of token types. Position 0 is this DS element's token type, and the following positions
     *         are all of this DS element's super elements.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static hierarchy array.
        // Position 0 is always "ConfigSynopticElem".
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

/* START ATTRIBUTES */

    /**
     * Returns the property <code>enablePowerSupplySupervision</code>.
     *
     * @return value of the property <code>enablePowerSupplySupervision</code>
     *
     * @see #setEnablePowerSupplySupervision
     */
    public boolean getEnablePowerSupplySupervision() {
        return featureArray.booleanProperties[BOOLEAN_enablePowerSupplySupervision];
    }

    /**
     * Sets the property <code>enablePowerSupplySupervision</code>.
     *
     * @param enablePowerSupplySupervision value to which the property <code>enablePowerSupplySupervision</code>
     *        is set.
     *
     * @return  <code>true</code>  if the property <code>enablePowerSupplySupervision</code> is correctly stored.
     *          <code>false</code> if it was not possible to store
     *                             the property <code>enablePowerSupplySupervision</code>.
     *
     * @see #getEnablePowerSupplySupervision
     */
    public final boolean setEnablePowerSupplySupervision(boolean enablePowerSupplySupervision) {
        // Holding the instance lock covers the compare, the write, the store and the notification
        // as one step, so two concurrent setters cannot interleave between the check and the
        // store.
        synchronized (this) {
            // Setting a value equal to the current one does nothing: nothing is persisted, no
            // watch is notified, and the call returns true.
            if (enablePowerSupplySupervision != featureArray.booleanProperties[BOOLEAN_enablePowerSupplySupervision]) {
                // The new value is written into the feature array before it is persisted. If
                // storing fails, the method returns false, the in-memory value keeps the new
                // setting, and no watches are notified.
                featureArray.booleanProperties[BOOLEAN_enablePowerSupplySupervision] =
                    enablePowerSupplySupervision;
                // Index 26 addresses the combined property list built in
                // createElementTypeDescription, in which ConfigElem's properties come first and
                // this class's one property is appended after them. The lookup reaches
                // enablePowerSupplySupervision only while ConfigElem contributes exactly 26
                // properties. The same 26 is also passed as the last numeric argument when that
                // description is created, so both places must change together.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

/* END ATTRIBUTES */

/* START REFERENCE SECTION */

    /*************************************************
     *************************************************
     *********** S T A R T    R E F E R E N C E ********
     *************************************************
     *************************************************/

    /**
     * Returns the reference <code>physicalMimicChannel</code>.
     * <P>
     * Allowed targets: {@code ChannelPhysOutputMimicDriverElem}
     * </P>
     *
     * @return array containing the ids referenced by <code>physicalMimicChannel</code>
     */
    public EposObjectId[] getPhysicalMimicChannel() {
    	// The shared reference list is converted to an id array starting at slot 0, which is
    	// reference_physicalMimicChannel. An empty reference yields an empty array.
    	return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_physicalMimicChannel);
    }

    /*************************************************
     *************************************************
     *********** E N D    R E F E R E N C E **********
     *************************************************
     *************************************************/
/* END REFERENCE SECTION */

    /*******************************************************
     *******************************************************
     ******* S T A R T    C H I L D    G R O U P **********
     *******************************************************
     *******************************************************/

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentFault</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentFault</code>
     */
    public IncidentFaultElem getIncidentFault() {
        // getSingle returns the single child of slot 2. The cast requires that the stored child is
        // an IncidentFaultElem, which addToIncidentFault enforces through its parameter type.
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentFaultDeviceConfig</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentFaultDeviceConfig</code>
     */
    public IncidentFaultDeviceConfigElem getIncidentFaultDeviceConfig() {
        return (IncidentFaultDeviceConfigElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceConfig);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentFaultDeviceLocation</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentFaultDeviceLocation</code>
     */
    public IncidentFaultDeviceLocationElem getIncidentFaultDeviceLocation() {
        return (IncidentFaultDeviceLocationElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceLocation);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentFaultDeviceMissing</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentFaultDeviceMissing</code>
     */
    public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing() {
        return (IncidentFaultDeviceMissingElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceMissing);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentFaultNoise</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentFaultNoise</code>
     */
    public IncidentFaultNoiseElem getIncidentFaultNoise() {
        return (IncidentFaultNoiseElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultNoise);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>
     */
    public IncidentInfoSystemDeviceOpenLoopElem getIncidentInfoSystemDeviceOpenLoop() {
        return (IncidentInfoSystemDeviceOpenLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemDeviceOpenLoop);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>
     */
    public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop() {
        return (IncidentInfoSystemDeviceShortCircuitLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemDeviceShortCircuitLoop);
    }

    /**
     * Returns unique child with cardinality ONE of the child group identified by
     * <code>childGroup_incidentSupplyFailure</code>.
     *
     * @return   unique child of the child group identified by <code>childGroup_incidentSupplyFailure</code>
     */
    public IncidentFaultEmergencyPowerConverterElem getIncidentSupplyFailure() {
        return (IncidentFaultEmergencyPowerConverterElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyFailure);
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentFault</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentFault</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // The static elementTypeDescription() is used rather than the instance field so that the
        // combined description is created if it does not exist yet. The group description at slot
        // 2 governs cardinality and allowed types.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentFault</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentFault</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Removal uses the same group description as adding. A child that is not in this group
        // causes an IllegalArgumentException.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentFaultDeviceConfig</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentFaultDeviceConfig</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentFaultDeviceConfig(IncidentFaultDeviceConfigElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceConfig));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentFaultDeviceConfig</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentFaultDeviceConfig</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentFaultDeviceConfig(IncidentFaultDeviceConfigElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceConfig));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentFaultDeviceLocation</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentFaultDeviceLocation</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentFaultDeviceLocation</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentFaultDeviceLocation</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentFaultDeviceMissing</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentFaultDeviceMissing</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentFaultDeviceMissing</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentFaultDeviceMissing</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentFaultNoise</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentFaultNoise</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentFaultNoise(IncidentFaultNoiseElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentFaultNoise</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentFaultNoise</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentFaultNoise(IncidentFaultNoiseElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentInfoSystemDeviceOpenLoop(IncidentInfoSystemDeviceOpenLoopElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceOpenLoop));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentInfoSystemDeviceOpenLoop</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentInfoSystemDeviceOpenLoop(IncidentInfoSystemDeviceOpenLoopElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceOpenLoop));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentInfoSystemDeviceShortCircuitLoop</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
    }

    /**
     * Adds the input element to the child group identified by <code>childGroup_incidentSupplyFailure</code>.
     *
     * @param child  child to be added to the child group identified by <code>childGroup_incidentSupplyFailure</code>
     *
     * @return       cardinality state of the child group in which the child has been inserted after the insertion.
     *
     * @throws ClassCastException  if the class of the specified child prevents the child from being added to the
     *                             child group.
     * @throws IllegalArgumentException  if some aspect of the input child earlier parent does not allow it to be added
     *                                   this child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int addToIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Slot 9 is the last of the 10 allocated child group slots, so adding a new group requires
        // raising CHILD_GROUPS_COUNT.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
    }

    /**
     * Removes the input element from the child group identified by <code>childGroup_incidentSupplyFailure</code>.
     *
     * @param child  child to be removed from the child group identified by <code>childGroup_incidentSupplyFailure</code>
     *
     * @return       cardinality state of the child group from which the child has been removed after the removal.
     *
     * @throws ClassCastException  if the class of the specified object prevents it from being removed from the
     *                             child group.
     * @throws IllegalArgumentException  if the child does not belong to the child group.
     * @throws NotInConfigurationModeException if the parent is not in configuration mode.
     */
    public int removeFromIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
    }

    /*******************************************************
     *******************************************************
     ********* E N D    C H I L D    G R O U P ***********
     *******************************************************
     *******************************************************/

    static Class classForName(final String className) {
        try {
            // Class.forName also initializes the named class the first time it is loaded.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is turned into an Error, so a missing class
            // cannot be silently ignored by callers that catch only exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The command interface adds nothing of its own and inherits everything from
     * ConfigElem.Commands.
     */
    public interface Commands extends ConfigElem.Commands {}
}
