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
 * Output channel element with input/output supervision and resistor monitoring properties.
 */
public abstract class ChannelPhysOutputMonitoredPbElem extends ChannelPhysOutputPbElem {


    /**
     * Number of integer element properties.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    /**
     * Index in the integer property array of the element property resistorNominal.
     */
    protected static final int INT_resistorNominal = 13;

    /**
     * Index in the integer property array of the element property resistorTolerance.
     */
    protected static final int INT_resistorTolerance = 14;


    /**
     * Number of long element properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Number of boolean element properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Index in the boolean property array of the element property inputOutputSupervisionEnabled.
     */
    protected static final int BOOLEAN_inputOutputSupervisionEnabled = 4;


    /**
     * Number of byte element properties.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of object element properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Number of reference element properties.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this element and all its super elements and interfaces.
     */
    private static final String[] superElements = {
           "ChannelPhysOutputMonitoredPbElem",
           "ApplicationObjectInterface",
           "BACnetIntrinsicReportingInterface",
           "BACnetLifeSafetyInterface",
           "BACnetLifeSafetyZoneInterface",
           "BACnetStructuredViewInterface",
           "ChannelPhysElem",
           "ChannelPhysOutputElem",
           "ChannelPhysOutputPbElem",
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
     * static description of the element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor. Creates the type description if necessary.
     * @param dsElementInitializerObject this element gets all initialization properties from this
     * object if not null
     */
    protected ChannelPhysOutputMonitoredPbElem(
        final DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the father's type description exists before
        // this class builds its own on top of it.
        super(dsElementInitializerObject);
        // The description is created lazily and shared by all instances; the null check is
        // unsynchronized, so two threads constructing the first instance may both build it, with
        // the last assignment winning.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs a ChannelPhysOutputMonitoredPbElem with the given property
     * values. All not provided properties use default values.
     * @param propertiesAndReferences Properties and references for this instance by ID.
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbElem(final Map propertiesAndReferences)
        throws QuickletException {
        // Chaining to the protected constructor guarantees the static type description exists
        // before the arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated and defaulted before setFields, or the supplied values would be
        // overwritten by defaults or written into arrays of the father's smaller size.
        initArrays();
        // Properties not present in the map keep the defaults set by initDerivedPropertiesArrays.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs a local copy of the persistent ChannelPhysOutputMonitoredPbElem
     * memory from the provided byte buffer.
     * @param buffer the byte buffer to read the persistent memory from
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbElem(
        final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Defaults are set before decoding so that any value the buffer does not carry keeps its
        // default.
        initArrays();
        decode(buffer);
    }

    /**
     * The constructor using no parameters; all properties use default values.
     * @throws QuickletException if an exception occurs
     */
    public ChannelPhysOutputMonitoredPbElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Creates an object of ElementTypeDescription including property-, child- and reference-lists
     * by appending this element's features to those of the father.
     */
    private static void createElementTypeDescription() {
        // Index 0 of propertyList, the hwType entry, replaces a father property of the same name
        // instead of being appended; the other three entries are new.
        int[] overwrittenPropertyIndexList = new int[] {0};
        // Sized for one overriding entry plus the three properties this element introduces.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // hwType is redeclared so this element can give it its own default of 4; it stays at
            // int slot 12 and feature id 32.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    12,
                    32,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // Feature ids 33 to 35 here are one above the property list positions 32 to 34 that
            // the setters use to look up these same descriptions.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "inputOutputSupervisionEnabled",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_inputOutputSupervisionEnabled,
                    33,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // The slot index must match INT_resistorNominal, which the getter, setter and defaults
            // also use.
            propertyList[2] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "resistorNominal",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_resistorNominal,
                    34,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[3] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "resistorTolerance",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_resistorTolerance,
                    35,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException exception) {
            // A failure here leaves elementTypeDescription null, so the next construction or
            // elementTypeDescription() call retries the whole creation.
            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysOutputMonitoredPbElem" }, exception);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputMonitoredPbElem",
                "static()", msg.toString());
            // Rethrown unchecked because this runs from constructors and a static accessor that
            // declare no checked exception for it.
            throw new RuntimeException(msg);
        }

        // command creation
        CommandInfo[] commandInfos =
                new CommandInfo[] {
                    CommandPoolImpl.rqSetCustomerText,
        };

        //append the ElementTypeDescription to the one of the father here
        final PropertyDescription[] fatherProperties =
            ChannelPhysOutputPbElem.elementTypeDescription().getPropertyList();
        // The resulting size is the father's count plus the new entries minus the overridden ones;
        // for example, a father with 32 properties gives 32 + 4 - 1 = 35.
        List newPropertys =
            AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                    - overwrittenPropertyIndexList.length);
        // toArray is given an array of exactly the computed length so the result keeps the
        // PropertyDescription element type for the cast.
        propertyList =
            (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                    + propertyList.length
                    - overwrittenPropertyIndexList.length]);


        // add reference list
        final ReferenceDescription[] fatherReferences =
            ChannelPhysOutputPbElem.elementTypeDescription().getReferenceList();
        // References are only appended; this element adds none, so the result equals the father's
        // list.
        final ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        referenceList = newReferenceList;

        // add child list
        final ChildGroupDescription[] fatherChildGroups =
            ChannelPhysOutputPbElem.elementTypeDescription().getChildGroupList();
        // Child groups are only appended; this element adds none, so the result equals the
        // father's list.
        final ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
       childGroupList = newChildGroupList;

       // Type id 43 identifies this element type; subclasses use their own ids, such as 46.
       elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
                referenceList, childGroupList, commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysOutputMonitoredPbElem", false,
                43 // the element type id
                );


    }



    /**
     * Initializes the ListContainer arrays of this feature array.
     */
    private void initArrays() {
        // Array sizes must cover every slot index used by this class and its fathers; for example,
        // int slot 14 needs a count of at least 15.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called last so that defaults are written into the freshly allocated arrays rather than
        // into arrays that are about to be replaced.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the properties introduced or overridden by this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The father's defaults are applied first so that values this element sets for shared
        // slots, such as hwType, override them.
        super.initDerivedPropertiesArrays();
        // Supervision is on by default, while both resistor values default to 0.
        this.featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled] = true;
        this.featureArray.intProperties[INT_resistorNominal] = 0;
        this.featureArray.intProperties[INT_resistorTolerance] = 0;

        // hwType
        this.featureArray.intProperties[12] = 4;

    }

    /** Override to get the derived element's type description.
     * @return the derived element's type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Creates the element type description if necessary and returns it.
     *
     * @return the complete element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get the elements names of all super elements.
     *
     * @return name list
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Returns the value of the element field inputOutputSupervisionEnabled.
     *
     * @return the element field inputOutputSupervisionEnabled to be returned
     */
    public boolean getInputOutputSupervisionEnabled() {
        return this.featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled];
    }

    /**
     * Returns the value of the element field resistorNominal.
     *
     * @return the element field resistorNominal to be returned
     */
    public int getResistorNominal() {
        return this.featureArray.intProperties[INT_resistorNominal];
    }

    /**
     * Returns the value of the element field resistorTolerance.
     *
     * @return the element field resistorTolerance to be returned
     */
    public int getResistorTolerance() {
        return this.featureArray.intProperties[INT_resistorTolerance];
    }


    /**
     * Sets the value to the new one and stores it persistently.
     * @param pinputOutputSupervisionEnabled New value of field
     *        inputOutputSupervisionEnabled to be stored.
     * @return true if successful
     */
    public final boolean setInputOutputSupervisionEnabled(
        final boolean pinputOutputSupervisionEnabled) {
        // Holding the lock on this makes the compare, the write, the store and the notification a
        // single step with respect to the other setters.
        synchronized (this) {
            // If the value is unchanged, nothing is stored and no watch is notified, yet the call
            // still reports success.
            if (pinputOutputSupervisionEnabled
                != this.featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled]) {
                this.featureArray.booleanProperties[BOOLEAN_inputOutputSupervisionEnabled] =
                     pinputOutputSupervisionEnabled;
                // store the new value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()
                    [32],
                    32)) {
                    // On a failed store the in-memory value has already been changed and is not
                    // rolled back, and watches are not notified.
                    return false;
                }
                // Watches are notified only after the value has been stored successfully.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the value to the new one and stores it persistently.
     * @param presistorNominal New value of field
     *        resistorNominal to be stored.
     * @return true if successful
     */
    public final boolean setResistorNominal(
        final int presistorNominal) {
        synchronized (this) {
            if (presistorNominal
                != this.featureArray.intProperties[INT_resistorNominal]) {
                this.featureArray.intProperties[INT_resistorNominal] =
                     presistorNominal;
                // store the new value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()
                    [33],
                    33)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the value to the new one and stores it persistently.
     * @param presistorTolerance New value of field
     *        resistorTolerance to be stored.
     * @return true if successful
     */
    public final boolean setResistorTolerance(
        final int presistorTolerance) {
        synchronized (this) {
            if (presistorTolerance
                != this.featureArray.intProperties[INT_resistorTolerance]) {
                this.featureArray.intProperties[INT_resistorTolerance] =
                     presistorTolerance;
                // store the new value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()
                    [34],
                    34)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }


    /**
     * Command interface of this element; adds no commands to the father's.
     */
    public interface Commands extends ChannelPhysOutputPbElem.Commands {
    }

}
