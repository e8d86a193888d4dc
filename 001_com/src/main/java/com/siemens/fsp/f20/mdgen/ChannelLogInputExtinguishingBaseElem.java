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
 * Abstract element type that adds the two extinguishing delay properties and five single-child
 * incident groups on top of ChannelLogInputElem; the type description is built once per class and
 * shared by all instances.
 */
public abstract class ChannelLogInputExtinguishingBaseElem extends com.siemens.fsp.f20.mdgen.ChannelLogInputElem  {
    // --- Literals -----------------------------------------------------------
    private final static int INT_PROPERTIES_COUNT = 11;
    private final static int LONG_PROPERTIES_COUNT = 7;
    protected final static int LONG_extinguishingEvalDelay = 5;
    protected final static int LONG_incorrectStateDelay = 6;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;
    private final static int CHILD_GROUPS_COUNT = 17;
    protected final static int childGroup_incidentActive = 12;
    protected final static int childGroup_incidentActiveExtinguishingIncorrectStatus = 13;
    protected final static int childGroup_incidentFaultExtinguishingLine = 14;
    protected final static int childGroup_incidentFaultExtinguishingOpenCircuit = 15;
    protected final static int childGroup_incidentFaultExtinguishingShortCircuit = 16;
    private final static int REFERENCES_COUNT = 1;
    /**
     * Names returned by getSuperElements, with this type first; the subclass keeps its own list
     * that repeats these names and adds its own.
     */
    private final static String[] superElements = {
    		"ChannelLogInputExtinguishingBaseElem" ,"ApplicationObjectInterface" ,"BACnetIntrinsicReportingInterface" ,"BACnetLifeSafetyInterface" ,"BACnetLifeSafetyPointInterface" ,"BACnetStructuredViewInterface" ,"ChannelLogElem" ,"ChannelLogInputElem" ,"ChannelLogInterface" ,"ConfigurationAppendixableInterface" ,"CustomerTextDerivableInterface" ,"EposElement" ,"FC20Element" ,"ReferencableLogicalChannelInterface" ,"ReferenceableInterface" 
                                                           };

    // --- Static Reflection Information ---------------------------------------
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached class for the childGroup proxy type, loaded lazily on first use by
     * createElementTypeDescription.
     */
    static Class dsElementClass=null;


    // --- Constructors ---------------------------------------------------------
    protected ChannelLogInputExtinguishingBaseElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent type description can be built
        // before this type's description copies from it.
        super(dsElementInitializerObject);

        // The null check and the assignment are not synchronized, so two threads constructing the
        // first instance at once may both build the description; the last one assigned wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Create an element via constructor. Does set the fields.
     * @param propertiesAndReferences contains Properties or References in a Map
     */
    public ChannelLogInputExtinguishingBaseElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays must exist before setFields writes into them, so initArrays runs before the map
        // is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Create an element via decoding.
     * @param buffer buffer contains encoded Data. To be decoded in this constructor.
     */
    public ChannelLogInputExtinguishingBaseElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decode fills them, so initArrays runs before decoding.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogInputExtinguishingBaseElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

     // --- Methods to create the type description ---------------------------------------------------------
    private static void createElementTypeDescription(){
        // Index 0 of this type's own property list replaces a parent entry instead of being
        // appended, so the merged list is one shorter than parent plus own.
        final int[] overwrittenPropertyIndexList = {0};
        // The physicalChannel reference replaces the parent's reference at index 0, so the
        // reference count stays at parent length plus 1 minus 1.
        final int[] overwrittenReferenceIndexList = {0};
        
        // Three own properties: evalDelay overrides an inherited one, while extinguishingEvalDelay
        // and incorrectStateDelay are new.
        final PropertyDescription[] propertyList = new PropertyDescription[3];
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Five child groups, all appended after the parent groups; their array slots 12 to 16 must
        // match the childGroup_ constants.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
        try{
            // evalDelay is declared with the same name and slot 1 as the inherited property, so it
            // supplies the override listed in overwrittenPropertyIndexList.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                    "evalDelay",
                                    ElementPropertyType.DURATION,
                                    FeatureCategory.CONFIG,
                                    false,
                                    true,
                                    1,
                                    1,
                                    false,
                                    1,
                                    30,
                                    long.class,
                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                    null);
            // Slot 5 matches LONG_extinguishingEvalDelay; the value is read through the long array
            // at that index.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                                    "extinguishingEvalDelay",
                                    ElementPropertyType.DURATION,
                                    FeatureCategory.CONFIG,
                                    false,
                                    true,
                                    1,
                                    1,
                                    false,
                                    5 ,
                                    31,
                                    long.class,
                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                    null);
            // Slot 6 matches LONG_incorrectStateDelay; changing either number without the constant
            // puts getter and codec on different slots.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                                    "incorrectStateDelay",
                                    ElementPropertyType.DURATION,
                                    FeatureCategory.CONFIG,
                                    false,
                                    true,
                                    1,
                                    1,
                                    false,
                                    6 ,
                                    32,
                                    long.class,
                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                    null);
        }catch(RuntimeException e){
            // A failure while building the static description is logged and rethrown as a
            // RuntimeException, so the first constructor or elementTypeDescription() call fails
            // and the description stays null.
            String msg = AbstractDsElement.getErrorMessage(
                                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[]{"ChannelLogInputExtinguishingBaseElem"},
                                e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputExtinguishingBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
                                    "physicalChannel",
                                    FeatureCategory.CONFIG,
                                    "ReferencablePhysicalChannelInterface",
                                    true,
                                    true,
                                    false,
                                    "PanelElem",
                                    "logicalChannel",
                                    true,
                                    false,
                                    0,
                                    1,
                                    true,
                                    0,
                                    34,
                                    AbstractDsElement.elementServices.getFeatureCodecReference());
        // Each incident group allows exactly one child, minimum and maximum both 1, which is why
        // the getters read it with getSingle.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                    "incidentActive",
                                    FeatureCategory.CONFIG,
                                    "IncidentActiveElem",
                                    true /*componentGroup*/,
                                    1 /*minChildCount*/,
                                    1 /*maxChildCount*/,
                                    false /*isShared*/,
                                    12 ,
                                    47,
                                    (dsElementClass==null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass /*proxyClass*/,
                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                                    "incidentActiveExtinguishingIncorrectStatus",
                                    FeatureCategory.CONFIG,
                                    "IncidentActiveExtinguishingIncorrectStatusElem",
                                    true /*componentGroup*/,
                                    1 /*minChildCount*/,
                                    1 /*maxChildCount*/,
                                    false /*isShared*/,
                                    13 ,
                                    48,
                                    (dsElementClass==null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass /*proxyClass*/,
                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                                    "incidentFaultExtinguishingLine",
                                    FeatureCategory.CONFIG,
                                    "IncidentFaultExtinguishingLineElem",
                                    true /*componentGroup*/,
                                    1 /*minChildCount*/,
                                    1 /*maxChildCount*/,
                                    false /*isShared*/,
                                    14 ,
                                    49,
                                    (dsElementClass==null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass /*proxyClass*/,
                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                                    "incidentFaultExtinguishingOpenCircuit",
                                    FeatureCategory.CONFIG,
                                    "IncidentFaultExtinguishingOpenCircuitElem",
                                    true /*componentGroup*/,
                                    1 /*minChildCount*/,
                                    1 /*maxChildCount*/,
                                    false /*isShared*/,
                                    15 ,
                                    50,
                                    (dsElementClass==null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass /*proxyClass*/,
                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                                    "incidentFaultExtinguishingShortCircuit",
                                    FeatureCategory.CONFIG,
                                    "IncidentFaultExtinguishingShortCircuitElem",
                                    true /*componentGroup*/,
                                    1 /*minChildCount*/,
                                    1 /*maxChildCount*/,
                                    false /*isShared*/,
                                    16 ,
                                    51,
                                    (dsElementClass==null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass /*proxyClass*/,
                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        final CommandInfo[] commandInfos = new CommandInfo[]{
                                    CommandPoolImpl.rqRemoveDevice,
                                    CommandPoolImpl.rqSetCustomerText,
                                    };

            // --- Nun File-spezifische Änderungen an den Arrays ------------------------------
        final PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
        // Merged size is parent length plus 3 minus 1; with 30 parent entries, for example, this
        // gives 32, so indexes 30 and 31 are the two new delays used by the setters.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
        // Merged size is parent length plus 1 minus 1, so the reference count does not change.
        final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
        // Child groups are appended with no overrides, so the parent groups keep indexes 0 to n-1
        // and the five new ones follow.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                newReferenceList,
                                                                newChildGroupList,
                                                                commandInfos,
                                                                Discipline.FIRE,
                                                                ElementCategory.INPUT_EXTINGUISHING,
                                                                "ChannelLogInputExtinguishingBaseElem",
                                                                false,
                                                                54);
    }

    /**
     * Array sizes must cover every slot of this type and its parents: 7 longs to reach index 6,
     * and 17 child groups to reach index 16.
     */
    private void initArrays(){
        featureArray.intProperties = new int[11];
        featureArray.longProperties = new long[7];
        featureArray.booleanProperties = new boolean[3];
        featureArray.byteProperties = new byte[1];
        featureArray.objectProperties = new Object[11];
        featureArray.childGroupList = createList(17);
        featureArray.referenceList = createList(1);
        // Defaults must be written after the arrays are allocated, or the derived init would index
        // into the old arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * The parent defaults are applied first, then this type resets its two delay slots to 0.
     */
    protected void initDerivedPropertiesArrays(){
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_extinguishingEvalDelay] = (long) 0;
        featureArray.longProperties[LONG_incorrectStateDelay] = (long) 0;
    }

    /**
     * Returns the ElementTypeDescription of this instance.
     * @return the ElementTypeDescription of this instance.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription for this type.
     * @return the ElementTypeDescription for this type.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Builds the description lazily on first call; the subclass depends on this to read the
        // parent lists before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns all externally relevant element names of this instance.
     * @return names of all super element names.
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot modify the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

     // --- Operations Field EvalDelay    --------------------------------------

    /**
     * Return the value of the element property extinguishingEvalDelay.
     *
     * attributes: SINGLE_VALUE PERSISTENT
     *
     * @return the current value or 0.
     */
    public long getExtinguishingEvalDelay() {
        return featureArray.longProperties[LONG_extinguishingEvalDelay];
    }

    /**
     * Return the value of the element property incorrectStateDelay.
     *
     * attributes: SINGLE_VALUE PERSISTENT
     *
     * @return the current value or 0.
     */
    public long getIncorrectStateDelay() {
        return featureArray.longProperties[LONG_incorrectStateDelay];
    }

    /**
     * Set the value of the element property extinguishingEvalDelay.<br>See also getter extinguishingEvalDelay.
     *
     * attributes: SINGLE_VALUE PERSISTENT
     *
     * @param value the new value
     * @return true if set was successful
     *         false if set failed.
     */
    public final boolean setExtinguishingEvalDelay(long value) {
        // Compare, assign, store and notify run under the instance lock, so two concurrent setters
        // cannot interleave.
        synchronized(this) /*to give the set operation atomic execution*/{
            // Setting an unchanged value returns true without storing or notifying watchers.
            if (value == featureArray.longProperties[LONG_extinguishingEvalDelay]){
                return true;
            }
                // The field is updated before the store; if storing fails, the new value stays in
                // memory and false is returned without notifying watchers.
                featureArray.longProperties[LONG_extinguishingEvalDelay] = value;
                // Index 30 in the merged property list is extinguishingEvalDelay only while the
                // parent contributes exactly 30 properties after the override; the store is also
                // given 30 as its index.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)){
                    return false;
                }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * Set the value of the element property incorrectStateDelay.<br>See also getter incorrectStateDelay.
     *
     * attributes: SINGLE_VALUE PERSISTENT
     *
     * @param value the new value
     * @return true if set was successful
     *         false if set failed.
     */
    public final boolean setIncorrectStateDelay(long value) {
        synchronized(this) /*to give the set operation atomic execution*/{
            if (value == featureArray.longProperties[LONG_incorrectStateDelay]){
                return true;
            }
                featureArray.longProperties[LONG_incorrectStateDelay] = value;
                // Index 31 assumes the same merged layout as in setExtinguishingEvalDelay, one
                // slot after extinguishingEvalDelay.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)){
                    return false;
                }
            notifyElementWatches();
            return true;
        }
    }

     // --- Operations for childGroups --------------------------------------------------------

    /**
     * Returns the childGroup IncidentActiveElem as object:<br>
     * .
     * @return the childGroup 
     */
    public IncidentActiveElem getIncidentActive() {
        // Each group holds at most one child; the cast fails with ClassCastException if a child of
        // another type was stored in this slot.
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /**
     * Returns the childGroup IncidentActiveExtinguishingIncorrectStatusElem as object:<br>
     * .
     * @return the childGroup 
     */
    public IncidentActiveExtinguishingIncorrectStatusElem getIncidentActiveExtinguishingIncorrectStatus() {
        return (IncidentActiveExtinguishingIncorrectStatusElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingIncorrectStatus);
    }

    /**
     * Returns the childGroup IncidentFaultExtinguishingLineElem as object:<br>
     * .
     * @return the childGroup 
     */
    public IncidentFaultExtinguishingLineElem getIncidentFaultExtinguishingLine() {
        return (IncidentFaultExtinguishingLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingLine);
    }

    /**
     * Returns the childGroup IncidentFaultExtinguishingOpenCircuitElem as object:<br>
     * .
     * @return the childGroup 
     */
    public IncidentFaultExtinguishingOpenCircuitElem getIncidentFaultExtinguishingOpenCircuit() {
        return (IncidentFaultExtinguishingOpenCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingOpenCircuit);
    }

    /**
     * Returns the childGroup IncidentFaultExtinguishingShortCircuitElem as object:<br>
     * .
     * @return the childGroup 
     */
    public IncidentFaultExtinguishingShortCircuitElem getIncidentFaultExtinguishingShortCircuit() {
        return (IncidentFaultExtinguishingShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingShortCircuit);
    }

    /**
     * Adds a child to incidentActive.
     * @param child must be compatible with IncidentActiveElem.
     * @throws ClassCastException if child kann nicht zu IncidentActiveElem gecastet werden kann.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the newly added child. No more then <code>maxChildCount - 1</code>.
     */
     public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException{
        // The group description comes from the static accessor, so the lookup also works when this
        // is called before the instance description is initialized.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Removes the child (incidentActive) specified by parameter.
     * @param child must be compatible with IncidentActiveElem.
     * @throws ClassCastException if child is not an IncidentActiveElem.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the removed child.
     */
    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException,
                                                                                                                        IllegalArgumentException,
                                                                                                                        NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Adds a child to incidentActiveExtinguishingIncorrectStatus.
     * @param child must be compatible with IncidentActiveExtinguishingIncorrectStatusElem.
     * @throws ClassCastException if child kann nicht zu IncidentActiveExtinguishingIncorrectStatusElem gecastet werden kann.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the newly added child. No more then <code>maxChildCount - 1</code>.
     */
     public int addToIncidentActiveExtinguishingIncorrectStatus(IncidentActiveExtinguishingIncorrectStatusElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingIncorrectStatus));
    }

    /**
     * Removes the child (incidentActiveExtinguishingIncorrectStatus) specified by parameter.
     * @param child must be compatible with IncidentActiveExtinguishingIncorrectStatusElem.
     * @throws ClassCastException if child is not an IncidentActiveExtinguishingIncorrectStatusElem.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the removed child.
     */
    public int removeFromIncidentActiveExtinguishingIncorrectStatus(IncidentActiveExtinguishingIncorrectStatusElem child) throws ClassCastException,
                                                                                                                        IllegalArgumentException,
                                                                                                                        NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingIncorrectStatus));
    }

    /**
     * Adds a child to incidentFaultExtinguishingLine.
     * @param child must be compatible with IncidentFaultExtinguishingLineElem.
     * @throws ClassCastException if child kann nicht zu IncidentFaultExtinguishingLineElem gecastet werden kann.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the newly added child. No more then <code>maxChildCount - 1</code>.
     */
     public int addToIncidentFaultExtinguishingLine(IncidentFaultExtinguishingLineElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingLine));
    }

    /**
     * Removes the child (incidentFaultExtinguishingLine) specified by parameter.
     * @param child must be compatible with IncidentFaultExtinguishingLineElem.
     * @throws ClassCastException if child is not an IncidentFaultExtinguishingLineElem.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the removed child.
     */
    public int removeFromIncidentFaultExtinguishingLine(IncidentFaultExtinguishingLineElem child) throws ClassCastException,
                                                                                                                        IllegalArgumentException,
                                                                                                                        NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingLine));
    }

    /**
     * Adds a child to incidentFaultExtinguishingOpenCircuit.
     * @param child must be compatible with IncidentFaultExtinguishingOpenCircuitElem.
     * @throws ClassCastException if child kann nicht zu IncidentFaultExtinguishingOpenCircuitElem gecastet werden kann.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the newly added child. No more then <code>maxChildCount - 1</code>.
     */
     public int addToIncidentFaultExtinguishingOpenCircuit(IncidentFaultExtinguishingOpenCircuitElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingOpenCircuit));
    }

    /**
     * Removes the child (incidentFaultExtinguishingOpenCircuit) specified by parameter.
     * @param child must be compatible with IncidentFaultExtinguishingOpenCircuitElem.
     * @throws ClassCastException if child is not an IncidentFaultExtinguishingOpenCircuitElem.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the removed child.
     */
    public int removeFromIncidentFaultExtinguishingOpenCircuit(IncidentFaultExtinguishingOpenCircuitElem child) throws ClassCastException,
                                                                                                                        IllegalArgumentException,
                                                                                                                        NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingOpenCircuit));
    }

    /**
     * Adds a child to incidentFaultExtinguishingShortCircuit.
     * @param child must be compatible with IncidentFaultExtinguishingShortCircuitElem.
     * @throws ClassCastException if child kann nicht zu IncidentFaultExtinguishingShortCircuitElem gecastet werden kann.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the newly added child. No more then <code>maxChildCount - 1</code>.
     */
     public int addToIncidentFaultExtinguishingShortCircuit(IncidentFaultExtinguishingShortCircuitElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException{
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingShortCircuit));
    }

    /**
     * Removes the child (incidentFaultExtinguishingShortCircuit) specified by parameter.
     * @param child must be compatible with IncidentFaultExtinguishingShortCircuitElem.
     * @throws ClassCastException if child is not an IncidentFaultExtinguishingShortCircuitElem.
     * @throws IllegalArgumentException if child == null or the child is not valid.
     * @throws NotInConfigurationModeException if we are not in Configuration Mode.
     * @return the index of the removed child.
     */
    public int removeFromIncidentFaultExtinguishingShortCircuit(IncidentFaultExtinguishingShortCircuitElem child) throws ClassCastException,
                                                                                                                        IllegalArgumentException,
                                                                                                                        NotInConfigurationModeException{
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingShortCircuit));
    }

    // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends ChannelLogInputElem.Commands {
    }
}
