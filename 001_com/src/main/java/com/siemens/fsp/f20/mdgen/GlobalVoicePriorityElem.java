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

import java.util.Map;

 /**
  * Element type with one boolean, one int and one enum property of its own plus one child group,
  * all appended after the FC20Element descriptions; array sizes and indexes below must stay in
  * step with those descriptions.
  */
 public  class GlobalVoicePriorityElem  extends FC20Element   {
       
        /* **** Handle int properties array **** */
        private static final int INT_PROPERTIES_COUNT = 4 ;

        /**
        * Index of voiceCausePriority property
        */
        protected static final int INT_voiceCausePriority = 3;
        /* **** Handle long properties array **** */
        private static final int LONG_PROPERTIES_COUNT = 1 ;
        /* **** Handle boolean properties array **** */
        private static final int BOOLEAN_PROPERTIES_COUNT = 1 ;

        /**
        * Index of enableMessageResumptionAfterPage property
        */
        protected static final int BOOLEAN_enableMessageResumptionAfterPage = 0;
        /* **** Handle object properties array **** */
        private static final int OBJECT_PROPERTIES_COUNT = 7 ;

        /**
        * Index of voicePriorityType property
        */
        protected static final int OBJECT_voicePriorityType = 6;
        /* **** Handle child groups array **** */
        private static final int CHILD_GROUPS_COUNT = 3 ;

        /**
        * Index of childGroup_voicePreannounceMessage child group
        */
        protected static final int childGroup_voicePreannounceMessage = 2;
        /**
         * Names of this type and its supertypes; getSuperElements hands out a copy so callers
         * cannot change this shared array.
         */
        private static final String[] superElements =
        {"GlobalVoicePriorityElem" ,"ApplicationObjectInterface" ,"ConfigurationAppendixableInterface" ,"EposElement" ,"FC20Element" ,"ReferenceableInterface" };

        /**
         * Built once, on first construction or first static access, and then shared by every
         * instance; the null check is not synchronized, so two threads arriving together may each
         * build one.
         */
        private static ElementTypeDescription elementTypeDescription= null;
        /**
         * Cached Class objects looked up by name on first use, so the lookup happens only once.
         */
        static Class voicePriorityTypeEnumClass = null;
    static Class dsElementClass = null;


    
       

        /**
        * Constructor, created during first instantiation.
        */
        protected GlobalVoicePriorityElem(
DsElementInitializerObject dsElementInitializerObject     )
        {
            // The superclass must finish first, because the type description below reads
            // FC20Element's own description.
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
        public GlobalVoicePriorityElem( Map propertiesAndReferences)
            throws QuickletException {
            // Arrays must exist before setFields writes into them, and their defaults are set
            // first so the map only overrides values it names.
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            setFields(propertiesAndReferences);
            
        }
        /**
        * User constructor for decode
        * @param buffer user defined data to be decoded
        * @throws QuickletException
        */
        public GlobalVoicePriorityElem( DecodeData buffer)
            throws QuickletException {
            // Arrays and defaults are prepared before decoding, so anything the buffer does not
            // carry keeps its default.
            this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
            decode(buffer);
            
        }

            /**
            * User constructor for generic element creation.
            */
            public GlobalVoicePriorityElem() throws QuickletException {
                // Gives an element holding only default values.
                this(AbstractDsElement.dsElementInitializerObject);
                initArrays();
        }

        /**
        * creates a new TypeDescription
        */
        private static void createElementTypeDescription(){
            // Holds only this class's three new properties; the inherited ones are put in front of
            // them further down.
            PropertyDescription[] propertyList = new PropertyDescription[3];
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
            try {

                // The index 0 is the slot in the boolean array, the same as
                // BOOLEAN_enableMessageResumptionAfterPage.
                propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "enableMessageResumptionAfterPage", // name
                    ElementPropertyType.BOOLEAN, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    0,//index
                    9,//loaderIndex
                    boolean.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),//codec
                    null//default
                );

                // The index 3 is the slot in the int array and must equal INT_voiceCausePriority;
                // slots 0 to 2 of that array hold inherited values.
                propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "voiceCausePriority", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    3,//index
                    10,//loaderIndex
                    int.class,//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecInt(),//codec
                    null//default
                );

                // The index 6 must equal OBJECT_voicePriorityType; the enum class is loaded by
                // name and cached, and a missing class becomes a NoClassDefFoundError.
                propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "voicePriorityType", // name
                    ElementPropertyType.ENUM, // type
                    FeatureCategory.CONFIG,//category
                    false,//mandatory
                    false,//runtime_cfg_change
                    1,//minSize
                    1,//maxSize
                    false,//deprecated
                    6,//index
                    11,//loaderIndex
                    voicePriorityTypeEnumClass != null ? voicePriorityTypeEnumClass : (voicePriorityTypeEnumClass = GlobalVoicePriorityElem.classForName("com.siemens.fsp.f20.mdgen.VoicePriorityTypeEnum")),//classToRepresent
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),//codec
                    VoicePriorityTypeEnum.MANUAL_EVACUATION //default
                );

            }
            catch(RuntimeException e){
                // A failure here leaves the type description unbuilt, so the error is logged and
                // thrown again as a RuntimeException to stop the element being used.
                String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                               new String[]{"GlobalVoicePriorityElem"}, e);
                AbstractDsElement.log.logp(Level.ERROR,"GlobalVoicePriorityElem","static()",msg.toString());
                throw new RuntimeException(msg);
            }

            // Built outside the try block, so a failure here is not logged through the message
            // above. The index 2 must equal childGroup_voicePreannounceMessage.
            childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "voicePreannounceMessage", // name
                FeatureCategory.CONFIG,//category
                "VoicePreannounceMessageElem",//subclass
                true,//mandatory
                0,// from min size
                1,// to max size
                true,//deprecated
                2,//index
                14,//loaderIndex
                dsElementClass != null ? dsElementClass : (dsElementClass = GlobalVoicePriorityElem.classForName("com.siemens.fsp.epos.ds.DsElement")),//classToRepresent
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()//codec
            );

            // new commands:
        CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText,};

        // Parent descriptions come first and this class's entries follow, so the combined list
        // keeps the same order as the inheritance chain.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The final number passed here comes straight from the code and is not explained in it.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, // property list
        newReferenceList, // reference list
        newChildGroupList, // child group list
        commandInfos, // command list
        Discipline.FIRE, // discipline
        ElementCategory.UNDEFINED, // element category
        "GlobalVoicePriorityElem", // name
        false, // is shareable
        16);
        }
        /**
         * Sizes take in the inherited slots, for example an int array of 4 where this class uses
         * only index 3.
         */
        private void initArrays(){
           featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
           featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
           featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
           featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
           featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

           // Defaults are written only after every array exists, because the parent's defaults go
           // into the same arrays.
           initDerivedPropertiesArrays();
        }
        /**
        * this method initializes default values of the derived properties arrays
        */
        protected void initDerivedPropertiesArrays(){
            // The parent sets its defaults first; the lines after it then write only this class's
            // slots.
            super.initDerivedPropertiesArrays();

            // set default values:
            featureArray.booleanProperties[BOOLEAN_enableMessageResumptionAfterPage]=false;
            // The default priority is 1. The enum property gets no value here and stays null until
            // it is set or decoded.
            featureArray.intProperties[INT_voiceCausePriority]=(0x1);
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
            public String[] getSuperElements(){
                String[] arrayToReturn = new String[superElements.length];
                System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
                return arrayToReturn;
            }
            /* ******** access methods for properties ******** */
                    /**
                    * This is a property of type BOOLEAN
                    * @return boolean property value
                    */
                    public boolean getEnableMessageResumptionAfterPage() {

                        return featureArray.booleanProperties[BOOLEAN_enableMessageResumptionAfterPage];

                    }
                    /**
                    * This is a property of type INT
                    * @return int property value
                    */
                    public int getVoiceCausePriority() {

                        return featureArray.intProperties[INT_voiceCausePriority];

                    }
                                    /**
                    * This is a real enum property
                    * @see com.siemens.fsp.f20.mdgen.VoicePriorityTypeEnum
                    * @return {@link com.siemens.fsp.f20.mdgen.VoicePriorityTypeEnum VoicePriorityTypeEnum} enum property value
                    */
                    public VoicePriorityTypeEnum getVoicePriorityType() {
                        return (VoicePriorityTypeEnum)featureArray.objectProperties[OBJECT_voicePriorityType];
                    }

            /* ******** access methods for child groups ******** */
            /**
             * This is a child group with cardinality 0..1
             * @return Copy of array of voicePreannounceMessage
             */
            public VoicePreannounceMessageElem[] getVoicePreannounceMessage() {
                // Returns a new array and not the stored list, so changing the result does not
                // change the element.
                return
                            ((VoicePreannounceMessageElem[]) featureArray.childGroupList.
                        toArray(new VoicePreannounceMessageElem[0],childGroup_voicePreannounceMessage));
            }

            /**
             * This is a child group with cardinality 0..1
             * @param  child a child element to add
             * @return The id of the added child
             *
             * @exception ClassCastException child is not of type VoicePreannounceMessageElem
             * @exception IllegalArgumentException VoicePreannounceMessageElem max count would be reached
             * @exception NotInConfigurationModeException since the element is not in CONFIG state
             */
            public int addToVoicePreannounceMessage(VoicePreannounceMessageElem child) throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
                // The child group description enforces the limit of 0..1, so adding a second child
                // fails.
                return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_voicePreannounceMessage));
            }

            /**
             * This is a child group with cardinality 0..1
             * @param  child a child element to remove
             * @return The id of the removed child
             *
             * @exception ClassCastException child is not of type VoicePreannounceMessageElem
             * @exception IllegalArgumentException VoicePreannounceMessageElem min count would be reached
             * @exception NotInConfigurationModeException since the element is not in CONFIG state
             */
            public  int removeFromVoicePreannounceMessage(VoicePreannounceMessageElem child) throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
                // Removing is checked against the group's minimum of 0.
                return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_voicePreannounceMessage));
            }

        public  interface Commands extends FC20Element.Commands{

        }

         /**
          * Converts a checked ClassNotFoundException into an Error, so the static setup can call
          * it without a throws clause.
          */
         static Class classForName(String className){
            try{
            	return (Class) Class.forName(className);
            }
            catch(ClassNotFoundException e){
            	throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }// class GlobalVoicePriorityElem
