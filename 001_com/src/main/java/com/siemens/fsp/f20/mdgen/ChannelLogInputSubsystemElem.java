/*
 * Defines an abstract element type for a logical input channel: one shared, lazily built type
 * description extends the parent's description with two process properties, a replacement
 * physical-channel reference, six child groups and a command list. Each instance keeps its values
 * in typed feature arrays, read and written through the index constants declared here. Public
 * constructors chain to the protected one, which builds the description on first use, then
 * allocate the arrays and only then fill them from a map or a decode buffer. Setters write a slot
 * under the instance lock, persist it through its property description and then notify element
 * watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public abstract class ChannelLogInputSubsystemElem extends ChannelLogInputElem implements TestReportInterface {

        /**
         * Sizes that initArrays uses for every feature array of an instance, so every index used
         * here or in a parent class must stay below them; for example LONG_lastTestTimeStampUtc =
         * 5 needs LONG_PROPERTIES_COUNT of at least 6, and it is exactly 6.
         */
        private static final int INT_PROPERTIES_COUNT = 11;
        private static final int LONG_PROPERTIES_COUNT = 6;
                /// index of lastTestTimeStampUtc in the long properties
        protected static final int LONG_lastTestTimeStampUtc = 5;
        
        private static final int BOOLEAN_PROPERTIES_COUNT = 3;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        /**
         * OBJECT_lastActivationType = 11 is the last of the 12 object slots, so a new object
         * property would need this count raised.
         */
        private static final int OBJECT_PROPERTIES_COUNT = 12;
                /// index of lastActivationType (type of last activation) in the object properties
                protected static final int OBJECT_lastActivationType = 11;
        
        /**
         * The six child groups added here take the top slots 12 to 17 of the 18 available, leaving
         * 0 to 11 for the inherited groups.
         */
        private static final int CHILD_GROUPS_COUNT = 18;
                /// indices into the child group list
                protected static final int childGroup_incidentActive = 12;
                protected static final int childGroup_incidentDetectorTest = 13;
                protected static final int childGroup_incidentNotReady = 14;
                protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 15;
                protected static final int childGroup_incidentTestActive = 16;
                protected static final int childGroup_incidentWalkTest = 17;
        
        /**
         * One reference slot, which is offset 0 of the physicalChannel reference description
         * below.
         */
        private static final int REFERENCES_COUNT = 1;

        
        /**
         * Type name first, then the names of the ancestor types and interfaces; getSuperElements
         * hands out copies of this shared array.
         */
        private static final String[] superElements = {
        "ChannelLogInputSubsystemElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInputElem",
        "ChannelLogInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "TestReportInterface",
        };

        /**
         * Shared by all instances of this exact type; it stays null until the first constructor
         * call or the first call to elementTypeDescription().
         */
        private static ElementTypeDescription elementTypeDescription = null;
        /**
         * Class objects are resolved once through classForName and kept here, so later description
         * builds reuse them instead of looking the classes up again.
         */
        static Class activationTypeEnumClass;
        static Class dsElementClass;

        /**
         * Every public constructor passes through here, so the shared description exists before
         * any instance data is touched; the arrays are not allocated here, which lets a subclass
         * chaining to this constructor allocate them only once itself.
         */
        protected ChannelLogInputSubsystemElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
            if (elementTypeDescription == null)
                // init the static part of the derived element type description
                createElementTypeDescription();
        }

        /**
         * initArrays must run before setFields, because setFields writes into the feature arrays
         * that initArrays allocates.
         */
        public ChannelLogInputSubsystemElem(Map propertiesAndReferences) throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            // initialize elements
            setFields(propertiesAndReferences);
        }

        /**
         * The arrays are allocated and given their defaults first, then decode overwrites them
         * from the buffer.
         */
        public ChannelLogInputSubsystemElem(DecodeData buffer) throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            decode(buffer);
        }

        /**
         * Leaves every slot at the defaults set by initDerivedPropertiesArrays.
         */
        public ChannelLogInputSubsystemElem() throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
        }

        /**
         * Builds this type's description by taking the parent's lists and appending the new
         * properties and child groups, while the reference list keeps the parent's length because
         * its one new reference replaces an inherited one. The parent's description is fetched
         * through its own static accessor, so it is built first if needed.
         */
        private static void createElementTypeDescription() {

            // Index 0 of the parent's reference list is replaced rather than kept, so
            // copyFeatureList drops it in favour of the local physicalChannel reference.
            int [] overwrittenReferenceIndexList ={ 0 /* { ReferencePhysicalChannel } */ };
        
            
            PropertyDescription[] propertyList = new PropertyDescription[2];
            // The single reference, physicalChannel, is created at property-area offset 33 and
            // reference-array offset 0. It allows zero or one connected element, is strongly
            // coupled and cascades deletes.
            ReferenceDescription [] referenceList = new ReferenceDescription[1];
            // Six single-slot child groups, incidentActive through incidentWalkTest, take
            // child-group-array offsets 12 to 17 and property-area offsets 46 to 51, matching the
            // childGroup constants.
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
            try {
                    // lastActivationType is an ENUM stored in object slot 11 at element offset 30
                    // with default UNDEFINED; the assignment inside the conditional fills the
                    // cached enum Class on first build.
                    propertyList[0] = 
            AbstractDsElement.elementServices.createPropertyDescription(
                    "lastActivationType",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true, // read
                    true, // write
                    1, // arraySize
                    1, // stringLength
                    false, // key
                    OBJECT_lastActivationType,
                    30, // elementRelated offset
                    activationTypeEnumClass == null ?
                            activationTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum") : activationTypeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ActivationTypeEnum.UNDEFINED);
        
                    // lastTestTimeStampUtc is a DATETIME held as a primitive long in long slot 5
                    // at element offset 31, with a null default descriptor.
                    propertyList[1] = 
            AbstractDsElement.elementServices.createPropertyDescription(
                    "lastTestTimeStampUtc",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    true, // read
                    true, // write
                    1, // arraySize
                    1, // stringLength
                    false, // key
                    LONG_lastTestTimeStampUtc,
                    31, // elementRelated offset
                    long.class, // java
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
        
            } catch (RuntimeException e) {
                    // Only a RuntimeException from building the two property descriptions is
                    // caught. It is logged with the type name and rethrown as a new
                    // RuntimeException that carries just the formatted message, so the type
                    // description stays null.
                    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] {"ChannelLogInputSubsystemElem"}, e);
                AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputSubsystemElem", "static()", msg.toString());
                throw new RuntimeException(msg);
            }

            // create ReferenceDescriptions
            
            referenceList[0] = 
            AbstractDsElement.elementServices.createReferenceDescription(
                     "physicalChannel",
                     FeatureCategory.CONFIG,
                     "ReferencablePhysicalChannelInterface",
                     true, // read
                     true, // write
                     false, // key
                     "PanelElem", 
                     "logicalChannel",
                     true, // cascading delete
                     false, 
                     0, // min num of connectable elements
                     1, // max num of connectable elements
                     true, // strong coupled
                     0, // offset into the referenceArray
                     33, // offset into the property area
                     AbstractDsElement.elementServices.getFeatureCodecReference());

            // create Child group description and fill the Array
            
            childGroupList[0] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentActive",
                    FeatureCategory.CONFIG,
                    "IncidentActiveElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    12, // offset into the childGroupArray
                    46, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            // Like incidentActive, each group passes the cached DsElement Class, resolving it on
            // first use.
            childGroupList[1] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentDetectorTest",
                    FeatureCategory.CONFIG,
                    "IncidentTestModeDetectorElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    13, // offset into the childGroupArray
                    47, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            childGroupList[2] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentNotReady",
                    FeatureCategory.CONFIG,
                    "IncidentIsolNotReadyElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    14, // offset into the childGroupArray
                    48, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            childGroupList[3] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentReplaceAndTestDeviceStationary",
                    FeatureCategory.CONFIG,
                    "IncidentReplaceAndTestDeviceStationaryElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    15, // offset into the childGroupArray
                    49, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            childGroupList[4] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentTestActive",
                    FeatureCategory.CONFIG,
                    "IncidentTestActivationElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    16, // offset into the childGroupArray
                    50, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            childGroupList[5] = 
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentWalkTest",
                    FeatureCategory.CONFIG,
                    "IncidentTestModeWalkElem",
                    true, // strong coupled
                    1, // ms
                    1, // mc
                    false, // has properties
                    17, // offset into the childGroupArray
                    51, // offset into the property area
                    dsElementClass == null ?
                            dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
            // creates the list of CommandInfos
            CommandInfo [] commandInfos = {
                CommandPoolImpl.rqDetectorTestEndChannel, // command
                CommandPoolImpl.rqRemoveDevice, // command
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary, // command
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary, // command
                CommandPoolImpl.rqSetCustomerText, // command
            } ;

            // create sublist of Properties
            PropertyDescription[] fatherProperties  = ChannelLogInputElem.elementTypeDescription().getPropertyList();
            // The combined list is parent properties followed by the two new ones. If the parent
            // supplies 30 entries, lastActivationType lands at index 30 and lastTestTimeStampUtc
            // at 31, which are the indices the setters read.
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

            System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        
            System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);

            // create sublist of References
            ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
            // The expected size is parent count + 1 new - 1 overwritten, so with one overwritten
            // index the reference list keeps the parent's length.
            List newReferences = AbstractDsElement.copyFeatureList(fatherReferences,referenceList,overwrittenReferenceIndexList,
                    fatherReferences.length+referenceList.length - overwrittenReferenceIndexList.length);
            // toArray gets an array of exactly that size, so the result is that array itself when
            // the copied list fits it.
            ReferenceDescription[] newReferenceList = 
                        (ReferenceDescription[])
            newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        

            // create sublist of childGroups
            ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
            // Child groups are appended after the parent's, with no overrides, so the six new
            // groups follow every inherited group.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

            System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
            System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
        
            // The finished description is stored in the static field, and later constructors and
            // accessors return it without rebuilding it.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.SENSOR_INPUT,
                    "ChannelLogInputSubsystemElem",
                    false,
                    54);

        }



        /**
         * Replaces every feature array with one sized for this type and then applies the defaults.
         * It is private, so each concrete class allocates its own arrays with its own counts.
         */
        private void initArrays() { 
            // allocate the feature arrays
            featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
            featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
            featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
            featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
            featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
            // Child groups and references use lists from createList, sized by CHILD_GROUPS_COUNT
            // and REFERENCES_COUNT, instead of raw arrays.
            featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
            featureArray.referenceList = createList(REFERENCES_COUNT);
            // The defaults must be applied after allocation, since they write into the new arrays.
            initDerivedPropertiesArrays();
        }

        /**
         * Parent defaults are set first, then this type's two slots are reset, so a fresh or
         * decoded element starts from UNDEFINED and a zero timestamp.
         */
        protected void initDerivedPropertiesArrays() {
            super.initDerivedPropertiesArrays();
            // init the properties declared here

            featureArray.objectProperties[OBJECT_lastActivationType] = ActivationTypeEnum.UNDEFINED;
            featureArray.longProperties[LONG_lastTestTimeStampUtc] = 0;
        }

        /**
         * Subclasses override this to return their own description, so the setters below index
         * that list at runtime.
         */
        public ElementTypeDescription getElementTypeDescription() {
            return elementTypeDescription;
        }
        
        /**
         * Static accessor used by subclasses building their descriptions and by the child adders
         * and removers here; it builds the description on first use.
         */
        public static ElementTypeDescription elementTypeDescription() {
            if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
            return elementTypeDescription;
        }
        
        /**
         * Returns a fresh copy, so changes by callers never reach the shared static array.
         */
        public String[] getSuperElements() {
            String [] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
            return arrayToReturn;
        }


        ////////////////////////////////////////////////////
        //
        //  property getters and setters 
        //
        ////////////////////////////////////////////////////
        // PROPERTIES  

        // Object properties 

        public ActivationTypeEnum getLastActivationType() {
            // The cast relies on slot 11 holding only ActivationTypeEnum values, which is true for
            // the default and for setLastActivationType.
            return (ActivationTypeEnum)featureArray.objectProperties[OBJECT_lastActivationType];
        }
        
        // long properties 

        public long getLastTestTimeStampUtc() {
            // Zero until a timestamp is set or decoded.
            return featureArray.longProperties[LONG_lastTestTimeStampUtc];
        }
        
        
        ////// property setter

        // Objects

        public final boolean setLastActivationType(ActivationTypeEnum value) {
            // The compare, write and persist run under the instance lock, so two setters on one
            // element cannot interleave. A null value throws NullPointerException at the equals
            // call.
            synchronized(this) {
                if (!value.equals(featureArray.objectProperties[OBJECT_lastActivationType])) {
                    featureArray.objectProperties[OBJECT_lastActivationType] = value;
                    // Persists through property-list entry 30 of the runtime type's description.
                    // When storing fails, the method returns false without notifying watches, and
                    // the slot already holds the new value.
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30],30)) {
                        return false;
                    }
                    // Watches are notified only after a real change that was stored.
                    notifyElementWatches();
                }
            }
            
            // Also true when the value was unchanged, in which case nothing is stored or notified.
            return true;
        }
        
        // Long

        public final boolean setLastTestTimeStampUtc(long value) {
            synchronized(this) {
                // An equal value is a no-op that returns true.
                if (value != featureArray.longProperties[LONG_lastTestTimeStampUtc]) {
                    featureArray.longProperties[LONG_lastTestTimeStampUtc] = value;
                    // Same persist rule as above, using entry 31, the timestamp's element-related
                    // offset.
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)) {
                        return false;
                    }
                    notifyElementWatches();
                }
            }
            
            return true;
        }
        

        ////// 
        // CHILD GROUPS
        

        ///////////////////////
        // get single Child

        public IncidentActiveElem getIncidentActive() {
            // getSingle reads the one child held in group slot 12; the cast fixes the expected
            // child class.
            return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
        }
        
        public IncidentTestModeDetectorElem getIncidentDetectorTest() {
            return (IncidentTestModeDetectorElem)featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
        }
        
        public IncidentIsolNotReadyElem getIncidentNotReady() {
            return (IncidentIsolNotReadyElem)featureArray.childGroupList.getSingle(childGroup_incidentNotReady);
        }
        
        public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
            return (IncidentReplaceAndTestDeviceStationaryElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
        }
        
        public IncidentTestActivationElem getIncidentTestActive() {
            return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActive);
        }
        
        public IncidentTestModeWalkElem getIncidentWalkTest() {
            return (IncidentTestModeWalkElem)featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
        }

        ///////////////////////
        // child adder

        /**
        
            @param child incidentActive to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            // Looks the group up in this class's static description, not the runtime type's, and
            // leaves the checks and the meaning of the returned int to addChild.
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
        }
        
        /*remove a child from calling object.
        
            @param child incidentActive to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            // The group is resolved the same way as in the adder, so add and remove always act on
            // the same group description.
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
        }
        
        /**
        
            @param child incidentDetectorTest to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentDetectorTest(IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
        }
        
        /*remove a child from calling object.
        
            @param child incidentDetectorTest to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentDetectorTest(IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
        }
        
        /**
        
            @param child incidentNotReady to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentNotReady(IncidentIsolNotReadyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
        }
        
        /*remove a child from calling object.
        
            @param child incidentNotReady to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentNotReady(IncidentIsolNotReadyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
        }
        
        /**
        
            @param child incidentReplaceAndTestDeviceStationary to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
        }
        
        /*remove a child from calling object.
        
            @param child incidentReplaceAndTestDeviceStationary to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
        }
        
        /**
        
            @param child incidentTestActive to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentTestActive(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
        }
        
        /*remove a child from calling object.
        
            @param child incidentTestActive to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentTestActive(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
        }
        
        /**
        
            @param child incidentWalkTest to append to this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int addToIncidentWalkTest(IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
        }
        
        /*remove a child from calling object.
        
            @param child incidentWalkTest to remove from this element
            
            @throws ClassCastException 
            @throws IllegalArgumentException 
            @throws NotInConfigurationModeException 
        */
        public int removeFromIncidentWalkTest(IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
        }
        


        ///////////////
        // Command

        public interface Commands extends ChannelLogInputElem.Commands, TestReportInterface.Commands {
            /**
             * These constants only alias the matching Command values, so callers can reach them
             * through this type's Commands interface.
             */
            Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;
            Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
            Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
        }


        /**
         * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
         * message, so the static description builder needs no checked handling.
         */
        static Class classForName(String className) { 
            try {
                 return Class.forName(className);
            } catch( ClassNotFoundException e ) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }
