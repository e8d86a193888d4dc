/*
 * Extends the base input/output element with two extra child groups of input loop channels, a
 * primary one and a secondary one, while keeping all of the base type's properties, references,
 * commands and slot sizes. Its own static type description is built once by appending these two
 * groups to the base description, and the base description is created first if it does not exist
 * yet. Construction follows the same order as in the base: the protected constructor makes sure
 * the description exists, then this class's initArrays allocates the slot arrays with seven child
 * group lists and writes the inherited defaults, and finally values are loaded from a map or a
 * buffer. Typed accessors read, add and remove children in group slots 5 and 6.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class DeviceP2InputOutputFDCIO422LoopElem extends DeviceP2InputOutputFDCIO422BaseElem{


        /**
         * Every count except CHILD_GROUPS_COUNT matches the base class; the child group count
         * rises from 5 to 7 to make room for the two new groups.
         */
        private static final int INT_PROPERTIES_COUNT = 20;
    
        private static final int LONG_PROPERTIES_COUNT = 5;
    
        private static final int BOOLEAN_PROPERTIES_COUNT = 7;
        
    
        private static final int BYTE_PROPERTIES_COUNT = 1;
    
        private static final int OBJECT_PROPERTIES_COUNT = 15;
        
    
        private static final int CHILD_GROUPS_COUNT = 7;
        
                /**
                 * Indices 5 and 6 follow the base's last group at index 4 and must stay below
                 * CHILD_GROUPS_COUNT.
                 */
                protected static final int childGroup_inputPhysP2Loops = 5;
                protected static final int childGroup_inputPhysP2LoopsSecondary = 6;
    
        private static final int REFERENCES_COUNT = 1;
    
    // List of Elements to local Type 
    private static final String[] superElements = {"DeviceP2InputOutputFDCIO422LoopElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2InputOutputElem", "DeviceP2InputOutputFDCIO422BaseElem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", "TSMTestableQuadInputInterface" };
    
    /**
     * Hides the base field, so this class caches its own description separately from the base
     * type's.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The chain runs through the base's protected constructor, which makes sure the base
     * description exists, and then this class builds its own if it is still null.
     */
    protected DeviceP2InputOutputFDCIO422LoopElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public DeviceP2InputOutputFDCIO422LoopElem(Map propertiesAndReferences) throws QuickletException {
        // This class's own initArrays runs before setFields, so the seven child group lists exist
        // before any values are applied.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * The constructor of this class.
     * @param buffer the codec used for decoding the element. The element's properties and references
     * will be decoded from this buffer
     */
    public DeviceP2InputOutputFDCIO422LoopElem(DecodeData buffer) throws QuickletException {
        // Arrays and defaults are prepared first, and decode then fills them from the buffer.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    /**
     * Default Constructor.
     * Creates an empty object of this class.
     */
    public DeviceP2InputOutputFDCIO422LoopElem() throws QuickletException {
        // Leaves an element holding only the defaults from initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        this.initArrays();
    }



    
    /**
     * Builds this type's description from the base's, adding no properties or references and only
     * two child groups.
     */
    private static void createElementTypeDescription() {
    
        // Both empty arrays still pass through the merge below, so the property and reference
        // lists end up equal to the base's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        
                // Primary loop group for ChannelPhysInputP2LoopElem children in slot 5, with
                // number 52.
                childGroupList[0] = elementServices.createChildGroupDescription(
                        "inputPhysP2Loops", 
                        FeatureCategory.CONFIG, 
                        "ChannelPhysInputP2LoopElem", 
                        true,
                        2,2,
                        true, 
                        childGroup_inputPhysP2Loops, 
                        52, 
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                        elementServices.getFeatureCodecChildGroup());
                // Secondary loop group for ChannelPhysInputP2LoopSecondaryElem children in slot 6,
                // with number 53.
                childGroupList[1] = elementServices.createChildGroupDescription(
                        "inputPhysP2LoopsSecondary", 
                        FeatureCategory.CONFIG, 
                        "ChannelPhysInputP2LoopSecondaryElem", 
                        true,
                        2,2,
                        true, 
                        childGroup_inputPhysP2LoopsSecondary, 
                        53, 
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                        elementServices.getFeatureCodecChildGroup());
        // Same six commands as the base type.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
    
        // Calling the base's static accessor builds the base description first if needed, which in
        // turn builds its parent's.
        PropertyDescription[] fatherProperties = (DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getPropertyList());
        // With no overridden entries, plain concatenation is enough, so there is no
        // overwritten-index handling as in the base.
        PropertyDescription[] newPropertyList= new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = (DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getReferenceList());
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = (DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getChildGroupList());
        // Base groups come first, followed by the two loop groups, so their positions match slot
        // indices 5 and 6 when the base contributes five groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The description is assigned only after every list has been merged, so a failure earlier
        // leaves the field null.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.DEVICE_P2_UL, 
                "DeviceP2InputOutputFDCIO422LoopElem",
                false,
                61);
    }

    
    /**
     * Private and separate from the base's initArrays, and only this one runs for this class, so
     * its counts decide the array sizes, including seven child group lists; the defaults still
     * come from the base's initDerivedPropertiesArrays, since this class does not override it.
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
     * Returns this class's own static description, which hides the base's in the instance view.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Static entry point for subclasses building on this type; it builds the description on first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

        
        
        
        /**
         * Copies the children in slot 5 into a new typed array.
         */
        public ChannelPhysInputP2LoopElem[] getInputPhysP2Loops(){
            return (ChannelPhysInputP2LoopElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputP2LoopElem[0], childGroup_inputPhysP2Loops);
        }
        /**
         * Copies the children in slot 6 into a new typed array.
         */
        public ChannelPhysInputP2LoopSecondaryElem[] getInputPhysP2LoopsSecondary(){
            return (ChannelPhysInputP2LoopSecondaryElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputP2LoopSecondaryElem[0], childGroup_inputPhysP2LoopsSecondary);
        }
        /**
         * Delegates to addChild with the slot 5 group description from this class's static
         * description.
         */
        public int addToInputPhysP2Loops(ChannelPhysInputP2LoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2Loops));
        }

        public int removeFromInputPhysP2Loops(ChannelPhysInputP2LoopElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2Loops));
        }
        /**
         * Delegates to addChild with the slot 6 group description; the exceptions are the same as
         * for the primary group.
         */
        public int addToInputPhysP2LoopsSecondary(ChannelPhysInputP2LoopSecondaryElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2LoopsSecondary));
        }

        public int removeFromInputPhysP2LoopsSecondary(ChannelPhysInputP2LoopSecondaryElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
            return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2LoopsSecondary));
        }
    
    
         /**
          * Inherits every base command interface and adds none.
          */
         public interface Commands extends DeviceP2InputOutputFDCIO422BaseElem.Commands{
               
            
        }                   
    
    
    
        /**
         * Hides the base cache of the same name, so this class resolves its own DsElement class on
         * first use.
         */
        static Class dsElementClass;
        
            /**
             * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
             * the lookup can be used inline as an argument.
             */
            static Class classForName(String className) {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException ex) {
                    throw new NoClassDefFoundError(ex.getMessage());
                }
            }

}
