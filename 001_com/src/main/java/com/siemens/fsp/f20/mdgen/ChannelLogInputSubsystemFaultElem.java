/*
 * Defines the concrete fault variant of the logical input channel element. Its shared type
 * description copies the parent's properties, references and child groups unchanged and adds the
 * same command list, then names the type and marks it not abstract. Constructors chain through the
 * protected constructor to the parent's protected one, so both type descriptions exist before this
 * class allocates and fills the feature arrays once. All accessors, setters and child operations
 * come from the parent.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelLogInputSubsystemFaultElem extends ChannelLogInputSubsystemElem {

        /**
         * Same counts as the parent, since no feature is added; initArrays here must allocate
         * arrays large enough for every inherited index.
         */
        private static final int INT_PROPERTIES_COUNT = 11;
        private static final int LONG_PROPERTIES_COUNT = 6;
        
        
        private static final int BOOLEAN_PROPERTIES_COUNT = 3;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        private static final int OBJECT_PROPERTIES_COUNT = 12;
        
        private static final int CHILD_GROUPS_COUNT = 18;
        
        
        private static final int REFERENCES_COUNT = 1;

        
        /**
         * Lists this type's own name first and includes the parent type among the ancestors.
         */
        private static final String[] superElements = {
        "ChannelLogInputSubsystemFaultElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInputElem",
        "ChannelLogInputSubsystemElem",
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
         * Separate from the parent's static field, so each type keeps its own description.
         */
        private static ElementTypeDescription elementTypeDescription = null;

        /**
         * The parent's protected constructor runs first and builds the parent description; this
         * type's description is then built on first use.
         */
        protected ChannelLogInputSubsystemFaultElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
            if (elementTypeDescription == null)
                // init the static part of the derived element type description
                createElementTypeDescription();
        }

        /**
         * Arrays are allocated before setFields writes into them.
         */
        public ChannelLogInputSubsystemFaultElem(Map propertiesAndReferences) throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            // initialize elements
            setFields(propertiesAndReferences);
        }

        /**
         * Allocation and defaults come before decode fills the slots.
         */
        public ChannelLogInputSubsystemFaultElem(DecodeData buffer) throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            decode(buffer);
        }

        public ChannelLogInputSubsystemFaultElem() throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
        }

        /**
         * The local lists are empty, so each combined list equals the parent's in content and
         * order, and inherited indices such as property entries 30 and 31 keep their positions.
         */
        private static void createElementTypeDescription() {

            PropertyDescription[] propertyList = new PropertyDescription[0];
            ReferenceDescription [] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
            // creates the list of CommandInfos
            CommandInfo [] commandInfos = {
                CommandPoolImpl.rqDetectorTestEndChannel, // command
                CommandPoolImpl.rqRemoveDevice, // command
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary, // command
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary, // command
                CommandPoolImpl.rqSetCustomerText, // command
            } ;

            // create sublist of Properties
            PropertyDescription[] fatherProperties  = ChannelLogInputSubsystemElem.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

            System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        
            System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);

            // create sublist of References
            ReferenceDescription[] fatherReferences = ChannelLogInputSubsystemElem.elementTypeDescription().getReferenceList();
            // Unlike the parent, nothing is overwritten, so references are a plain concatenation
            // with an empty list.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

            System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        
            System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);

            // create sublist of childGroups
            ChildGroupDescription[] fatherChildGroups = ChannelLogInputSubsystemElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

            System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
            System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
        
            // Stored once in this class's static field; getElementTypeDescription returns it, so
            // the inherited setters index this list.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.SENSOR_INPUT,
                    "ChannelLogInputSubsystemFaultElem",
                    false, // not abstract
                    54);

        }



        /**
         * Duplicates the parent's private allocation because that method cannot be reached from
         * here; initDerivedPropertiesArrays is inherited, so the parent's defaults still apply.
         */
        private void initArrays() { 
            // allocate the feature arrays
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
         * Overrides the parent's getter so runtime lookups use this type's description.
         */
        public ElementTypeDescription getElementTypeDescription() {
            return elementTypeDescription;
        }
        
        public static ElementTypeDescription elementTypeDescription() {
            if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
            return elementTypeDescription;
        }
        
        /**
         * Returns a copy of this class's own list.
         */
        public String[] getSuperElements() {
            String [] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
            return arrayToReturn;
        }


        ///////////////
        // Command

        public interface Commands extends ChannelLogInputSubsystemElem.Commands {
        }

    }
