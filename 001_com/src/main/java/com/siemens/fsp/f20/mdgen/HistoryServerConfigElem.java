package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.Map;

 /**
  * Configuration element whose four int properties are its only additions; it has no references
  * and no child groups.
  */
 public  class HistoryServerConfigElem  extends UnidentifiedElement   {
       
        /* **** Handle int properties array **** */
        private static final int INT_PROPERTIES_COUNT = 4 ;

        /**
        * Index of guaranteeLastEntries property
        */
        protected static final int INT_guaranteeLastEntries = 0;
        /**
        * Index of guaranteeLastAlarms property
        */
        protected static final int INT_guaranteeLastAlarms = 1;
        /**
        * Index of guaranteeLastIsolations property
        */
        protected static final int INT_guaranteeLastIsolations = 2;
        /**
        * Index of guaranteeLastActivations property
        */
        protected static final int INT_guaranteeLastActivations = 3;
        
        /**
         * Shared by all instances and built the first time it is needed; the build is not guarded
         * against two threads running it together.
         */
        private static ElementTypeDescription elementTypeDescription= null;
        
       

        /**
        * Constructor, created during first instantiation.
        */
        protected HistoryServerConfigElem(
DsElementInitializerObject dsElementInitializerObject     )
        {
            // The superclass has to be constructed first, since the description merges
            // UnidentifiedElement's lists.
            super(dsElementInitializerObject);

            if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
        }

        /**
        * User constructor
        * @param propertiesAndReferences User defined properties and references
        * @throws QuickletException
        */
        public HistoryServerConfigElem( Map propertiesAndReferences)
            throws QuickletException {
            // Arrays and defaults come before setFields, so values missing from the map keep their
            // defaults.
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            setFields(propertiesAndReferences);
            
        }
        /**
        * User constructor for decode
        * @param buffer user defined data to be decoded
        * @throws QuickletException
        */
        public HistoryServerConfigElem( DecodeData buffer)
            throws QuickletException {
            // Defaults are set before decoding, so fields the buffer leaves out keep them.
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            decode(buffer);
            
        }

            /**
            * User constructor for generic element creation.
            */
            public HistoryServerConfigElem() throws QuickletException {
                // Gives an element holding only default values.
                this(AbstractDsElement.dsElementInitializerObject);
                initArrays();
        }

        /**
        * creates a new TypeDescription
        */
        private static void createElementTypeDescription(){
            // One description for each int slot, since all four properties are ints; a new non-int
            // property needs its own count.
            PropertyDescription[] propertyList = new PropertyDescription[INT_PROPERTIES_COUNT
];
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
            try {

                // The index and loader index 0 match INT_guaranteeLastEntries; each of the four
                // entries uses the same number for both.
                propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "guaranteeLastEntries", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    0,//index
                    0,//loaderIndex
                    int.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecInt(),//codec
                    null//default
                );

                propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "guaranteeLastAlarms", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    1,//index
                    1,//loaderIndex
                    int.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecInt(),//codec
                    null//default
                );

                propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "guaranteeLastIsolations", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    2,//index
                    2,//loaderIndex
                    int.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecInt(),//codec
                    null//default
                );

                propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "guaranteeLastActivations", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    3,//index
                    3,//loaderIndex
                    int.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecInt(),//codec
                    null//default
                );

            }
            catch(Exception e){
                // Catches Exception, which is wider than the other element's RuntimeException,
                // then logs it and throws again so the class cannot be used half built.
                String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                               new String[]{"HistoryServerConfigElem"}, e);
                AbstractDsElement.log.logp(Level.ERROR,"HistoryServerConfigElem","static()",msg.toString());
                throw new RuntimeException(msg);
            }
            
            // new commands:
        CommandInfo[] commandInfos = new CommandInfo[] {};

        // The parent's entries come before these four, keeping the inherited order.
        PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Passes false for shareable, the same value isShareable returns.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, // property list
        newReferenceList, // reference list
        newChildGroupList, // child group list
        commandInfos, // command list
        Discipline.ALL, // discipline
        ElementCategory.UNDEFINED, // element category
        "HistoryServerConfigElem", // name
        false, // is shareable
        3);
        }
        /**
         * Only the int array is replaced, so any other arrays are left as set elsewhere.
         */
        private void initArrays(){
           featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
           

           // Must run after the array is created, or the default writes below would index a
           // missing array.
           initDerivedPropertiesArrays();
        }
        /**
        * this method initializes default values of the derived properties arrays
        */
        protected void initDerivedPropertiesArrays(){
            // Parent defaults first; this class then fills all four of its int slots.
            super.initDerivedPropertiesArrays();

            // set default values:
            featureArray.intProperties[INT_guaranteeLastEntries]=(0x3e8);
            // Alarms and isolations default to 0; entries and activations default to 0x3e8, which
            // is 1000.
            featureArray.intProperties[INT_guaranteeLastAlarms]=(0x0);
            featureArray.intProperties[INT_guaranteeLastIsolations]=(0x0);
            // Both the entry and the activation defaults are 1000.
            featureArray.intProperties[INT_guaranteeLastActivations]=(0x3e8);
        }
            /**
            * returns the fixed element type description
            * @return the type decription of this element class
            */
            public ElementTypeDescription getElementTypeDescription(){
                return elementTypeDescription;
            }

            /**
            * static access to the type description, created on first use
            * @return the type decription of this element class
            */
            public static ElementTypeDescription elementTypeDescription(){
                if (elementTypeDescription == null) {
                    createElementTypeDescription();
                }
                return elementTypeDescription;
            }
            /**
             * Fixed to false, the same as the shareable flag in the type description.
             */
            public boolean isShareable() {
                return false;
            }
            /* ******** access methods for properties ******** */
                    /**
                    * This is a property of type INT
                    * @return int property value
                    */
                    public int getGuaranteeLastEntries() {

                        return featureArray.intProperties[INT_guaranteeLastEntries];

                    }
                    /**
                    * This is a property of type INT
                    * @return int property value
                    */
                    public int getGuaranteeLastAlarms() {

                        return featureArray.intProperties[INT_guaranteeLastAlarms];

                    }
                    /**
                    * This is a property of type INT
                    * @return int property value
                    */
                    public int getGuaranteeLastIsolations() {

                        return featureArray.intProperties[INT_guaranteeLastIsolations];

                    }
                    /**
                    * This is a property of type INT
                    * @return int property value
                    */
                    public int getGuaranteeLastActivations() {

                        return featureArray.intProperties[INT_guaranteeLastActivations];

                    }
        /**
         * Extends DsElement.Commands directly and adds no commands, in line with the empty command
         * list.
         */
        public  interface Commands extends DsElement.Commands{

        }

    }// class HistoryServerConfigElem
