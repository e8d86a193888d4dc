/*
 * Describes an input/output device element with two wiring enums, an isolator-wiring flag, a fixed
 * hardware type and a group of output channels, keeping every value in typed slot arrays inside
 * featureArray. A single static type description is built once by merging the parent type's
 * property, reference and child group lists with this type's own entries, and all instances share
 * it. Each public constructor first runs the protected one, which makes sure the description
 * exists, then sizes the slot arrays and writes defaults through initArrays, and only then fills
 * values from a map or a decoded buffer. Getters read slots directly, while setters change a slot
 * under the instance lock, persist it and notify watchers.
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

abstract public class DeviceP2InputOutputFDCIO422BaseElem extends DeviceP2InputOutputElem
implements AutoConfigurationInterface, DeviceWiringInterface, TSMTestableQuadInputInterface {


        /**
         * Sizes of the typed slot arrays built by initArrays; each must exceed every slot index
         * used by this type and its parents, e.g. booleanProperties needs at least 7 entries
         * because BOOLEAN_isIsolatorWiringSupported is 6.
         */
        private static final int INT_PROPERTIES_COUNT = 20;
    
        private static final int LONG_PROPERTIES_COUNT = 5;
    
        private static final int BOOLEAN_PROPERTIES_COUNT = 7;
        
                protected static final int BOOLEAN_isIsolatorWiringSupported = 6;
    
        private static final int BYTE_PROPERTIES_COUNT = 1;
    
        private static final int OBJECT_PROPERTIES_COUNT = 15;
        
                /**
                 * Slots 13 and 14 of objectProperties hold the two DeviceWiringEnum values; with
                 * OBJECT_PROPERTIES_COUNT at 15, slot 14 is the last valid index.
                 */
                protected static final int OBJECT_actualDeviceWiring = 13;
                protected static final int OBJECT_configuredDeviceWiring = 14;
    
        private static final int CHILD_GROUPS_COUNT = 5;
        
                /**
                 * The outputs group sits in the fifth and last list that initArrays creates, since
                 * CHILD_GROUPS_COUNT is 5; a subclass adding groups has to raise its own count
                 * past this index.
                 */
                protected static final int childGroup_outputs = 4;
    
        private static final int REFERENCES_COUNT = 1;
    
    // List of Elements to local Type 
    private static final String[] superElements = {"DeviceP2InputOutputFDCIO422BaseElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2InputOutputElem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", "TSMTestableQuadInputInterface" };
    
    /**
     * Shared by every instance; stays null until the first construction or static accessor call
     * builds it, and is not rebuilt afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor delegates here, so the type description exists before featureArray
     * is sized or filled.
     */
    protected DeviceP2InputOutputFDCIO422BaseElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            this.createElementTypeDescription();
        }
    }

    
    

    /**
     * The constructor of this class.
     * If created, the object is filled with the given properties and references.
     * @param propertiesAndReferences A map of the properties and references to set on this object.
     */
    public DeviceP2InputOutputFDCIO422BaseElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays has to run before setFields, so the values land in arrays of the right size
        // that already hold the defaults and are not wiped afterwards.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * The constructor of this class.
     * @param buffer the codec used for decoding the element. The element's properties and references
     * will be decoded from this buffer
     */
    public DeviceP2InputOutputFDCIO422BaseElem(DecodeData buffer) throws QuickletException {
        // As with the map constructor, arrays and defaults are set up first, and decode then
        // overwrites them with the values read from the buffer.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    /**
     * Default Constructor.
     * Creates an empty object of this class.
     */
    public DeviceP2InputOutputFDCIO422BaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
    }



    
    /**
     * Builds this type's description from the parent's plus four property descriptions and one
     * child group; elementTypeDescription is assigned only in the last step, so any failure before
     * that leaves it null.
     */
    private static void createElementTypeDescription() {
        
        // The single entry here is subtracted when the merged list is sized, so adding four
        // descriptions makes the list three longer than the parent's; position 2 of propertyList
        // is hwType.
        int[] overwrittenPropertyIndexList = {2};
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        
        try {
                    // Both wiring properties are enums held in object slots with UNDEFINED as
                    // default, and they share one cached DeviceWiringEnum class that is looked up
                    // only on first use.
                    propertyList[0] = elementServices.createPropertyDescription(
                            "actualDeviceWiring", 
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG, 
                            false,
                            true, 
                            1,1,
                            false, 
                            OBJECT_actualDeviceWiring, 
                            43, 
                            deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
                            elementServices.getFeatureCodecEnum(),
                            DeviceWiringEnum.UNDEFINED);
                    propertyList[1] = elementServices.createPropertyDescription(
                            "configuredDeviceWiring", 
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG, 
                            false,
                            true, 
                            1,1,
                            false, 
                            OBJECT_configuredDeviceWiring, 
                            44, 
                            deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
                            elementServices.getFeatureCodecEnum(),
                            DeviceWiringEnum.UNDEFINED);
                    // hwType has no slot constant of its own and uses int slot 7, which
                    // initDerivedPropertiesArrays fills with 45.
                    propertyList[2] = elementServices.createPropertyDescription(
                            "hwType", 
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, 
                            false,
                            true, 
                            1,1,
                            false, 
                            7, 
                            45, 
                            int.class,
                            elementServices.getFeatureCodecInt(),
                            null);
                    propertyList[3] = elementServices.createPropertyDescription(
                            "isIsolatorWiringSupported", 
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, 
                            false,
                            true, 
                            1,1,
                            false, 
                            BOOLEAN_isIsolatorWiringSupported, 
                            46, 
                            boolean.class,
                            elementServices.getFeatureCodecBoolean(),
                            null);
        } catch (RuntimeException e) {
            // A runtime failure while describing the properties is logged at ERROR with the class
            // name and then rethrown, so no partly built description is ever stored.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2InputOutputFDCIO422BaseElem"}, e);
            log.logp(Level.ERROR, "DeviceP2InputOutputFDCIO422BaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
                // Child group creation lies outside the try block, so a failure here propagates
                // without the log entry.
                childGroupList[0] = elementServices.createChildGroupDescription(
                        "outputs", 
                        FeatureCategory.CONFIG, 
                        "ChannelPhysOutputP2Elem", 
                        true,
                        4,4,
                        true, 
                        childGroup_outputs, 
                        52, 
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                        elementServices.getFeatureCodecChildGroup());
        // The six commands this element type accepts are passed unchanged into the final
        // description.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
    
        // Asking for the parent description builds it first if needed, so parent entries always
        // come before this type's in the merged lists.
        PropertyDescription[] fatherProperties = (DeviceP2InputOutputElem.elementTypeDescription().getPropertyList());
    	List newPropertys= AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,  fatherProperties.length + propertyList.length- overwrittenPropertyIndexList.length);
    	PropertyDescription[] newPropertyList= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length- overwrittenPropertyIndexList.length]);
        
    	ReferenceDescription[] fatherReferences = (DeviceP2InputOutputElem.elementTypeDescription().getReferenceList());
    	// This type adds no references, so the merged list holds the same entries as the parent's,
    	// copied into a new array.
    	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    	
    	ChildGroupDescription[] fatherChildGroups = (DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList());
    	// Inherited child groups come first and outputs is appended after them, which matches slot
    	// index 4 for a parent with four groups.
    	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The final description joins the merged lists, the commands, the fire discipline and the
        // category under this class name.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.DEVICE_P2_UL, 
                "DeviceP2InputOutputFDCIO422BaseElem",
                false,
                59);
    }

    
    /**
     * Each call replaces every slot array with a fresh, zero-filled array, so it must run before
     * any values are set; the defaults are then written by the overridable
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        this.initDerivedPropertiesArrays();
    }
    
    /**
     * The parent defaults are written first, then the isolator flag defaults to true and hwType
     * (int slot 7) to 45; a subclass override should call super in the same way.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
		featureArray.intProperties[7] = 45;
	}


    /**
     * Returns the shared static description, which is already built by the time any constructor
     * returns.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Static entry point that subclasses use to build their own description on top of this one; it
     * builds the description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller that edits the result cannot change the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }
        /**
         * The getters read slots directly with no lock and no defaulting; the enum getters cast
         * whatever the object slot holds.
         */
        public  DeviceWiringEnum getActualDeviceWiring() {
            Object[] curFeature = featureArray.objectProperties;
            return (DeviceWiringEnum) curFeature[OBJECT_actualDeviceWiring];
        }

        public  DeviceWiringEnum getConfiguredDeviceWiring() {
            Object[] curFeature = featureArray.objectProperties;
            return (DeviceWiringEnum) curFeature[OBJECT_configuredDeviceWiring];
        }

        public  boolean getIsIsolatorWiringSupported() {
            boolean[] curFeature = featureArray.booleanProperties;
            return curFeature[BOOLEAN_isIsolatorWiringSupported];
        }

        
		
        /**
         * Setters compare first: an equal value returns true with no store and no notification,
         * and otherwise the slot is updated, stored, and watchers are notified only after the
         * store succeeds.
         */
        public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
            synchronized(this) {
                Object[] curFeature = featureArray.objectProperties;
                // value must be non-null, because equals is called on it.
                if (!value.equals(curFeature[OBJECT_actualDeviceWiring])) {
                    curFeature[OBJECT_actualDeviceWiring] = value;
                    // The store receives the description at position 43 of the merged property
                    // list together with the number 43; if it fails the method returns false and
                    // watchers are not notified.
                    if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[43], 43)) {
                        return false;
                    }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
        }
        public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
            synchronized(this) {
                Object[] curFeature = featureArray.objectProperties;
                if (!value.equals(curFeature[OBJECT_configuredDeviceWiring])) {
                    curFeature[OBJECT_configuredDeviceWiring] = value;
                    // Same pattern as the actual wiring setter, using position and number 44.
                    if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[44], 44)) {
                        return false;
                    }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
        }
        public final boolean setIsIsolatorWiringSupported(boolean value) {
            synchronized(this) {
                boolean[] curFeature = featureArray.booleanProperties;
                // Primitive comparison, so unlike the enum setters there is no null case.
                if (value != curFeature[BOOLEAN_isIsolatorWiringSupported]) {
                    curFeature[BOOLEAN_isIsolatorWiringSupported] = value;
                    // Stores with position and number 45 and returns false without notifying
                    // watchers if the store fails.
                    if(!storePersistentValue(this.getElementTypeDescription().getPropertyList()[45], 45)) {
                        return false;
                    }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
        }

        
        
        /**
         * Copies the children in group slot childGroup_outputs into a new typed array; the empty
         * array passed in supplies the runtime element type.
         */
        public ChannelPhysOutputP2Elem[] getOutputs(){
            return (ChannelPhysOutputP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputP2Elem[0], childGroup_outputs);
        }
        /**
         * Delegates to addChild with the outputs group description looked up from the static type
         * description; the declared exceptions cover a wrong child type, a bad argument and a call
         * outside configuration mode.
         */
        public int addToOutputs(ChannelPhysOutputP2Elem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_outputs));
        }

        /**
         * Mirror of addToOutputs, delegating to removeChild with the same group description.
         */
        public int removeFromOutputs(ChannelPhysOutputP2Elem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_outputs));
        }
    
    
         /**
          * Combines the command interfaces of the parent and of the three implemented interfaces
          * without adding any of its own.
          */
         public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, DeviceWiringInterface.Commands, TSMTestableQuadInputInterface.Commands{
               
            
        }                   
    
    
        /**
         * Lazily filled class caches used by the conditional assignments inside
         * createElementTypeDescription.
         */
        static Class deviceWiringEnumClass, dsElementClass;
        
            /**
             * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
             * the lookup can sit inside an expression argument.
             */
            static Class classForName(String className) {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }

}
