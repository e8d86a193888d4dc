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
 * Default implementation for an element DeviceP2InputOutput8703Elem
 */

public class DeviceP2InputOutput8703Elem extends DeviceP2InputOutputElem implements InternalAiOperationModeInterface,  AutoConfigurationInterface, InternalAiHSeriesInterface, TSMTestableDualInputInterface {

    // Number of all property fields
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * Sizes of the per-type value arrays in featureArray; every index used below must stay under
     * these, so intProperties[15] needs a count of at least 16.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**
     * Seven booleans, so indices 0 to 6 are valid; BOOLEAN_isInternalAiOperationDisabled at 6 is
     * the last slot.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
     /**
     * boolean index of isInternalAiOperationDisabled
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 6;
    /**
     * Byte and object array sizes; too small a size breaks any inherited code that indexes into
     * them.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Object slots hold non-primitive property values; the count covers all properties inherited
     * from the parent chain.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // Number of child groups
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * Index of inputs in the childGroupList.
     */
    protected static final int childGroup_inputs = 4;

    // Number of reference fields
    private static final int REFERENCES_COUNT = 1;

    // Super element list, starting with this element itself
    private static final String[] superElements = {
        "DeviceP2InputOutput8703Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2Elem",
        "DeviceP2InputOutputElem",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiHSeriesInterface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
        "TSMTestableDualInputInterface",
        };
/*
 *   <ELEMENT NAME="DeviceP2InputOutput8703Elem"   SUPER_ELEMENT=DeviceP2InputOutputElem>
 */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily loaded class of DsElement
    static Class dsElementClass;

    /**
     * ELEMENT DeviceP2InputOutput8703Elem
     * Constructor
     * @param dsElementInitializerObject
     */
    protected DeviceP2InputOutput8703Elem(DsElementInitializerObject dsElementInitializerObject) {
       // The parent constructor runs first, so the parent description exists before this class
       // builds its own from it.
       super(dsElementInitializerObject);
       // The description is static and built once per class. The null check is not synchronized,
       // so two first constructions at once can both build it.
       if (elementTypeDescription == null) {
            createElementTypeDescription();
       }
    } // DeviceP2InputOutput8703Elem

    /**
     * ELEMENT DeviceP2InputOutput8703Elem
     * Constructor
     * @param propertiesAndReferences
     * @throws QuickletException                on error
     */
    public DeviceP2InputOutput8703Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Delegates to the protected constructor so the static description is ready before the
        // arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    } // DeviceP2InputOutput8703Elem


    /**
     * ELEMENT DeviceP2InputOutput8703Elem
     * Constructor
     * @param buffer decodes the encoded element
     * @throws QuickletException                on error
     */
    public DeviceP2InputOutput8703Elem(DecodeData buffer)
            throws QuickletException {
        // Same order as the map constructor: description, then arrays with defaults, then decoded
        // values overwrite the defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding runs after initArrays, so any field the buffer lacks keeps its default.
        decode(buffer);
    } // DeviceP2InputOutput8703Elem

    /**
     * ELEMENT DeviceP2InputOutput8703Elem
     * default constructor
     * @throws QuickletException                on error
     */
    public DeviceP2InputOutput8703Elem()
            throws QuickletException {
        // With no input, the instance holds only the defaults set by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Initializes the static element description information.
     *
     */
    private static void createElementTypeDescription() {
        // Positions in the parent property list replaced by hwSalesChannel and hwType instead of
        // being appended.
        int[] overwrittenPropertyIndexList = {0,   1 };
        // Two overrides plus one new property, so the merged list grows by 3 - 2 = 1 over the
        // parent's.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // persIndex 15 matches intProperties[15], given its default in
            // initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", 
                    ElementPropertyType.INT, 
                    FeatureCategory.CONFIG,
                    /* hmi */     false, 
					/* setter */  true, 
                    /* init */    1,
                    /* persist */ 1,
                    /* derived */ false, 
                    /* persIndex */ 15, 
                    /* featureIndex */ 43, 
                    int.class, 
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null); 
            // persIndex 7 matches intProperties[7], the slot given this type's own default below.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", 
                    ElementPropertyType.INT, 
                    FeatureCategory.CONFIG,
                    /* hmi */     false, 
					/* setter */  true, 
                    /* init */    1,
                    /* persist */ 1,
                    /* derived */ false, 
                    /* persIndex */ 7, 
                    /* featureIndex */ 44, 
                    int.class, 
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null); 
            // persIndex 6 matches BOOLEAN_isInternalAiOperationDisabled; featureIndex 45 is its
            // merged-list position.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", 
                    ElementPropertyType.BOOLEAN, 
                    FeatureCategory.CONFIG,
                    /* hmi */     false, 
					/* setter */  true, 
                    /* init */    1,
                    /* persist */ 1,
                    /* derived */ false, 
                    /* persIndex */ 6, 
                    /* featureIndex */ 45, 
                    boolean.class, 
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null); 
        } catch (RuntimeException e) {
            // A failed property description leaves the class unusable, so the error is logged and
            // rethrown.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceP2InputOutput8703Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,
                    "DeviceP2InputOutput8703Elem", "static()",
                    msg.toString());
            // The exception escapes, so the description stays null and a later call tries again.
            throw new RuntimeException(msg);
        }
        // Exactly two input channels (min and max cardinality 2, multiple), which is why getInputs
        // returns an array.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs",
                FeatureCategory.CONFIG, 
                "ChannelPhysInputP2HSeriesElem",
                /* aggregation */ true,
                /* minCardinality */ 2,
                /* maxCardinality */ 2,
                /* multiple */ true,
                /* feature index */ 4,
                /* persist index */ 51,
                dsElementClass != null ? dsElementClass :
                (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        
        // The commands this element type accepts; they are passed into the type description below.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqDisableRawDataLogging, 
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        	};
        
        // Builds on the parent's description; that call creates the parent's if it does not exist
        // yet.
        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
        // Expected merged size is parent + new - overridden; for example, 43 parent entries give
        // 43 + 3 - 2 = 44.
        List newPropertys =
            AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
        // No references of its own, so this copies the parent's references unchanged.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        // "inputs" is appended after the parent's groups, so its index equals
        // fatherChildGroups.length, which childGroup_inputs (4) must match.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);        
        // Assigned only after every part is built, so an exception never leaves a partial
        // description visible.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL,
                "DeviceP2InputOutput8703Elem", false, 58); 

    } // createElementTypeDescription


    /**
     * This method initializes the feature arrays for properties,
     * and loads the default values.
     */
   private void initArrays() {
        // Replaces any arrays the parent set, sized for this subclass; must run before any
        // property access.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
       // Called last because it writes into the arrays allocated just above.
       initDerivedPropertiesArrays();
    } // initArrays

   
    /**
     * Initializes the default values of the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults come first so the overrides below win.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // Slot 15 is hwSalesChannel by its persIndex; its default is 1.
        featureArray.intProperties[15] = 1;
        // Slot 7 is hwType by its persIndex; 33 sets this type apart from the single-input
        // sibling, which uses 32.
        featureArray.intProperties[7] = 33;
    } // initDerivedPropertiesArrays

   
    /**
     * Returns the shared static description; null only if building it failed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // getElementTypeDescription

    /**
     * Static access to element type description, created on first use.
     * @return element type description
     */

    public static ElementTypeDescription elementTypeDescription() {
       // Lazy creation lets callers get the description before any instance exists.
       if (elementTypeDescription == null) {
            createElementTypeDescription();
       }
       return elementTypeDescription;
    }
    /**
    * Super elements of this element. This list includes this own element name itself.
    * The list is the same for all element instances of the same element type.
    * @return a copy of the string super element list.
    */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // getSuperElements


     /**
     * Gets "isInternalAiOperationDisabled" boolean property.
     * @return the value.
     */
     public boolean getIsInternalAiOperationDisabled() {
        // Reads slot 6; valid only after initArrays has allocated the boolean array.
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
     } // getIsInternalAiOperationDisabled
    
    /**
     * Sets "isInternalAiOperationDisabled" boolean property.
     * @param value the stored value.
     * @return false if storing the persistent value failed, true otherwise
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        // Locks the instance so compare, write, persist and notify happen as one step against
        // other synchronized setters.
        synchronized (this) {
            // No change means no persisting and no notification; the call still returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                // Persists using entry 43 of the merged property list. If the store fails, the new
                // value stays in memory and watchers are not told.
                if(!  storePersistentValue( getElementTypeDescription().
                        getPropertyList()[43], 43))
                {
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
            } // if value != old value
            return true;
        } // synchronized
    } // setIsInternalAiOperationDisabled

    /**
     * Getter for all elements of the child group "inputs".
     * @return ChannelPhysInputP2HSeriesElem[]
     */
    public ChannelPhysInputP2HSeriesElem[] getInputs() {
    	// An empty typed array is passed so the result has the right element type and can be cast;
    	// it holds up to two children.
    	return (ChannelPhysInputP2HSeriesElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputP2HSeriesElem[] {}, childGroup_inputs);
    } // getInputs

    /**
     * Adds an element of the child group "inputs".
     * @param child
     * @return the actual child group cardinality
     * @throws ClassCastException               if a child element does not have the proper type.
     * @throws IllegalArgumentException         if child is already added
     * @throws NotInConfigurationModeException  if device is not in configuration mode
     */
    public int addToInputs(ChannelPhysInputP2HSeriesElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through the static accessor; type and cardinality checks happen in addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    } // addToInputs

    /**
     * Removes a child element of the child group "inputs".
     * @param child
     * @return the actual child group cardinality
     * @throws ClassCastException               if a child element does not have the proper type.
     * @throws IllegalArgumentException         if child is not found
     * @throws NotInConfigurationModeException  if device is not in configuration mode.
     */
    public int removeFromInputs(ChannelPhysInputP2HSeriesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal follows the same group description, so its cardinality rules apply.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    } // removeFromInputs
        /**
     * Loads the class with the given name.
     * @param className the java-className of the requested class
     * @return the class of the requested class name
     * @throws NoClassDefFoundError if the class cannot be found
     */
    static Class classForName(String className) {
        try {
            // Loaded on first need and cached in dsElementClass by the caller.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an Error, since a missing core class cannot be
            // recovered from.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Commands of this element
     * 
     *
     */    
    public static interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, InternalAiHSeriesInterface.Commands, InternalAiOperationModeInterface.Commands, TSMTestableDualInputInterface.Commands {
    }
} //DeviceP2InputOutput8703Elem
