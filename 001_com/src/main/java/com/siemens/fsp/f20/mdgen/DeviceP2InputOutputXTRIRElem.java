/*
 * Defines a device element type whose schema (properties, references, child groups and commands)
 * is built once as a static ElementTypeDescription by adding its own entries to those of
 * DeviceP2InputOutputElem. Its values live in typed slot arrays of featureArray. Each public
 * constructor first sizes those arrays and writes defaults through initArrays, then fills them
 * from a property map, from a decode buffer, or leaves the defaults. Getters read slots by fixed
 * index. Setters change a slot under the object's lock, then persist it and notify watchers only
 * when the value actually differs. Input and output channels are reached through two single-child
 * groups.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class DeviceP2InputOutputXTRIRElem extends DeviceP2InputOutputElem 
        implements InternalAiOperationModeInterface, AutoConfigurationInterface, 
        DeviceWiringInterface, TSMTestableSingleInputInterface {
    /**
     * These counts size the typed arrays in initArrays and must exceed every slot index used for
     * that type, e.g. object slot 14 needs OBJECT_PROPERTIES_COUNT 15, boolean slot 7 needs 8, and
     * int slot 15 fits within 20.
     */
    private final static int INT_PROPERTIES_COUNT = 20;
    private final static int LONG_PROPERTIES_COUNT = 5;
    private final static int BOOLEAN_PROPERTIES_COUNT = 8;
    protected final static int BOOLEAN_isInternalAiOperationDisabled = 6;
    protected final static int BOOLEAN_isIsolatorWiringSupported = 7;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 15;
    protected final static int OBJECT_actualDeviceWiring = 13;
    protected final static int OBJECT_configuredDeviceWiring = 14;
    private final static int CHILD_GROUPS_COUNT = 6;
    protected final static int childGroup_inputs = 4;
    protected final static int childGroup_outputs = 5;
    private final static int REFERENCES_COUNT = 1;
    
    /**
     * Returned only as a copy by getSuperElements; this type's own name comes first, followed by
     * its ancestor and interface type names, with EposElement among them.
     */
    private static final String[] superElements = {
        "DeviceP2InputOutputXTRIRElem",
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
        "DeviceWiringInterface",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
        "TSMTestableSingleInputInterface"
    };
           
   /**
    * Shared by all instances and filled lazily; it stays null until a constructor or the static
    * elementTypeDescription() first runs createElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * can reach getElementTypeDescription, which does not build it itself.
     */
    protected DeviceP2InputOutputXTRIRElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) createElementTypeDescription();
    }
    
    /**
     * initArrays must run before setFields, because setFields writes into the slot arrays that
     * initArrays allocates and seeds with defaults.
     */
    public DeviceP2InputOutputXTRIRElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * As with the map constructor, the arrays are allocated and defaulted first, and decode then
     * overwrites slots with values read from the buffer.
     */
    public DeviceP2InputOutputXTRIRElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves the element holding only the defaults written by initDerivedPropertiesArrays.
     */
    public DeviceP2InputOutputXTRIRElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges this type's six property descriptions and two child groups into the father type's
     * lists. It calls DeviceP2InputOutputElem.elementTypeDescription() three times, so the
     * father's description is built first if needed.
     */
    private static void createElementTypeDescription() {
        // Positions in propertyList (hwSalesChannel and hwType) that count as replacements of
        // inherited properties rather than additions; the length arithmetic further down depends
        // on there being exactly two.
        int[] overwrittenPropertyIndexList = {2, 3};
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
              
        try{
            // The number after the last false flag is the slot in the typed array: 13 here equals
            // OBJECT_actualDeviceWiring, 14 below equals OBJECT_configuredDeviceWiring, and 6 and
            // 7 for the booleans equal their BOOLEAN_ constants.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring", 
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 43, 
                    DeviceWiringEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);       
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring", 
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 44, 
                    DeviceWiringEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);       
            // Int slot 15 for hwSalesChannel and slot 7 for hwType are the slots
            // initDerivedPropertiesArrays later seeds with 0 and 42; no enum default is passed for
            // int or boolean properties.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", 
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 45, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);       
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType", 
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 46, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);       
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", 
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 47, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);       
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported", 
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 48, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);       
        }
        catch(RuntimeException e){
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2InputOutputXTRIRElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2InputOutputXTRIRElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Both groups are single-child CONFIG groups typed by element name; their last numbers 4
        // and 5 equal childGroup_inputs and childGroup_outputs, which later index the merged list.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem", true, 1, 1, false, 4, 54, 
                DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("outputs", FeatureCategory.CONFIG, "ChannelPhysOutputP2XSeriesElem", true, 1, 1, false, 5, 55, 
                DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Commands this element type accepts, passed into the final description alongside the
        // merged lists.
        CommandInfo[] commandInfos = {            
            CommandPoolImpl.rqDisableRawDataLogging, 
            CommandPoolImpl.rqEnableRawDataSet1Logging, 
            CommandPoolImpl.rqEnableRawDataSet2Logging, 
            CommandPoolImpl.rqEnableRawDataSet3Logging, 
            CommandPoolImpl.rqRemoveDevice, 
            CommandPoolImpl.rqSetCustomerText

        };
        
        /** Copy the feature list from the father element */
        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
        // The merged length is the father count plus six new entries minus two replacements; for
        // example, a father with 40 properties gives 44.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                                                           fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])(newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]));
        
        // This type declares no references of its own, so the merged reference list is just a copy
        // of the father's.
        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // This type's groups are appended after the father's, so their positions in the merged
        // list equal the father's group count plus 0 and plus 1.
        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];        
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every step above succeeds; if anything throws, the field stays null
        // and the next constructor or static accessor call tries again.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, 
                commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2InputOutputXTRIRElem",
                false,
                62);
    }
    
    /**
     * Allocates fresh typed arrays and lists for this instance's featureArray, replacing whatever
     * the superclass constructor prepared, and then seeds the defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        // Runs after allocation because the default writes index into these newly sized arrays.
        initDerivedPropertiesArrays();
        
    }

    /**
     * Inherited defaults are written first so that the assignments below override any the father
     * sets for the same slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
            
            // Isolator wiring starts as supported, while internal analogue-input operation starts
            // as not disabled.
            featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
            
            featureArray.intProperties[15] = 0;
            
            // Slot 7 is the one the hwType description names, so new elements report this hwType
            // until a map or decode buffer supplies another value.
            featureArray.intProperties[7] = 42;
    }
    
    /**
    * Provides access to element type description of DeviceP2InputOutputXTRIRElem 
    */ 
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static entry point used by the add and remove methods and by subclasses; it builds the
     * shared description on first use.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Provides access to all direct and indirect ancestral element types of this element type.
     * In addition it provides access to EposElement as every element is derived from this split element.
     * @return array containing all direct and indirect ancestral element types of this element
     * type as well as EposElement as element type name
     */
    public String[] getSuperElements(){
        // Returns a copy so callers cannot reorder or overwrite the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    


    /**
     * Enumeration indicating the actual wiring of the device
     */
    public DeviceWiringEnum getActualDeviceWiring() {
        // Returns whatever object sits in slot 13; no default for this slot is written in this
        // class, so it depends on what setFields, decode or the father class stored there.
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
    }

    /**
     * Enumeration indicating the wiring of the device configured by a user
     */
    public DeviceWiringEnum getConfiguredDeviceWiring() {
        return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
    }

    /**
     * Indicates that internal analogue input devices are not activated
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     * Indicates that the isolator wiring is supported
     */
    public boolean getIsIsolatorWiringSupported() {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }

    

    /**
     * Enumeration indicating the actual wiring of the device
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
       synchronized(this){
         // The comparison calls equals on the argument, so a null value throws
         // NullPointerException before anything is stored; an equal value returns true with no
         // persisting and no notification.
         if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
             featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
             // On a failed store, the new value stays in memory but watchers are not notified and
             // false is returned.
             if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
             notifyElementWatches();
         }
         return true;
       }
    }

    /**
     * Enumeration indicating the wiring of the device configured by a user
     */
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
       synchronized(this){
         // Same sequence as setActualDeviceWiring: compare, store in the slot, persist, then
         // notify, all under the object's lock.
         if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
             featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
             if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
             notifyElementWatches();
         }
         return true;
       }
    }

    /**
     * Indicates that internal analogue input devices are not activated
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
       synchronized(this){
         // Primitive comparison, so there is no null case; the value is persisted and watchers are
         // notified only when the flag actually flips.
         if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
             featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
             if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) return false;
             notifyElementWatches();
         }
         return true;
       }
    }

    /**
     * Indicates that the isolator wiring is supported
     */
    public final boolean setIsIsolatorWiringSupported(boolean value) {
       synchronized(this){
         // If the store fails, false is returned while the slot already holds the new value.
         if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
             featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
             if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) return false;
             notifyElementWatches();
         }
         return true;
       }
    }


     public ChannelPhysInputP2Elem getInputs() {
        // Reads the single child of group 4 and casts it; the group description declares
        // ChannelPhysInputP2Elem as the allowed child type.
        return (ChannelPhysInputP2Elem) featureArray.childGroupList.getSingle(childGroup_inputs);
    }

    public ChannelPhysOutputP2XSeriesElem getOutputs() {
        // Reads the single child of group 5, whose description declares
        // ChannelPhysOutputP2XSeriesElem.
        return (ChannelPhysOutputP2XSeriesElem) featureArray.childGroupList.getSingle(childGroup_outputs);
    }

    /**
     * Adds a new child to child group #inputs#.
     * 
     * @see DsElement#setConfigurationMode(boolean).
     * 
     * @param child on target element to be inserted
     * @return the child group index of the target element
     * @throws IllegalArgumentException when the given child is null or has wrong type
     * @throws NotInConfigurationModeException when invoked outside of configuration mode
     */
    public int addToInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through the static accessor rather than the field, so the description exists even
        // if called early; index 4 picks the inputs group by its position in the merged list.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    
    /**
     * Removes a child from child group #inputs#.
     * 
     * @see DsElement#setConfigurationMode(boolean).
     * 
     * @param child to be removed
     * @return the child group index of the target element
     * @throws IllegalArgumentException when the given child is null or has wrong type
     * @throws NotInConfigurationModeException when invoked outside of configuration mode
     */
    public int removeFromInputs(ChannelPhysInputP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group description as addToInputs, so adding and removing a child work on
        // the same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    
    
    /**
     * Adds a new child to child group #outputs#.
     * 
     * @see DsElement#setConfigurationMode(boolean).
     * 
     * @param child on target element to be inserted
     * @return the child group index of the target element
     * @throws IllegalArgumentException when the given child is null or has wrong type
     * @throws NotInConfigurationModeException when invoked outside of configuration mode
     */
    public int addToOutputs(ChannelPhysOutputP2XSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Index 5 selects the outputs description, which lies directly after inputs in the merged
        // child group list.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }
    
    /**
     * Removes a child from child group #outputs#.
     * 
     * @see DsElement#setConfigurationMode(boolean).
     * 
     * @param child to be removed
     * @return the child group index of the target element
     * @throws IllegalArgumentException when the given child is null or has wrong type
     * @throws NotInConfigurationModeException when invoked outside of configuration mode
     */
    public int removeFromOutputs(ChannelPhysOutputP2XSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToOutputs, resolving the same group description before delegating to
        // removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    
    /**
     * Gathers the command constants of the parent element and of each implemented interface under
     * one name; it declares nothing of its own.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, DeviceWiringInterface.Commands, InternalAiOperationModeInterface.Commands, TSMTestableSingleInputInterface.Commands {
    }
}
