/*
 * Defines the type description and per-instance state of a physical fire input channel element,
 * adding short-circuit monitoring to ChannelPhysInputP2CommonElem. A static ElementTypeDescription
 * is built once, on first need, by merging the parent's property, reference and child-group lists
 * with this class's three property descriptions, and every instance shares it. Each public
 * constructor first runs the protected constructor (parent setup plus building the description if
 * still null), then allocates the feature arrays and writes defaults through initArrays, and only
 * then loads values from a map or a decode buffer. The short-circuit flag is kept in
 * booleanProperties slot 6 and is changed through a synchronized setter that persists it and
 * notifies element watches.
 */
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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysInputP2LoopElem extends ChannelPhysInputP2CommonElem
                                        implements ShortCircuitMonitoredInterface
{
        /**
         * Sizes of the per-instance feature arrays allocated in initArrays; every array position
         * used by the property descriptions and by initDerivedPropertiesArrays must stay below
         * them, e.g. hwType at int position 12 needs INT_PROPERTIES_COUNT of at least 13.
         */
        private static final int    INT_PROPERTIES_COUNT                                       = 13,
                                    LONG_PROPERTIES_COUNT                                      = 4,
                                    BOOLEAN_PROPERTIES_COUNT                                   = 7;
        /**
         * index in booleanProperties array
         */
        protected static final int  BOOLEAN_inputOutputShortCircuitMonitored                   = 6;
        /**
         * Sizes of the remaining value arrays and of the child-group and reference lists created
         * in initArrays.
         */
        private static final int    BYTE_PROPERTIES_COUNT                                      = 1,
                                    OBJECT_PROPERTIES_COUNT                                    = 12,
                                    CHILD_GROUPS_COUNT                                         = 2,
                                    REFERENCES_COUNT                                           = 1;

        /**
         * Names returned by getSuperElements: this class's own name first, then its ancestor and
         * interface names in alphabetical order.
         */
        private static final String superElements[]  = {"ChannelPhysInputP2LoopElem"
                                                                ,"ApplicationObjectInterface"
                                                                ,"BACnetIntrinsicReportingInterface"
                                                                ,"BACnetLifeSafetyInterface"
                                                                ,"BACnetLifeSafetyZoneInterface"
                                                                ,"BACnetStructuredViewInterface"
                                                                ,"ChannelPhysElem"
                                                                ,"ChannelPhysInputElem"
                                                                ,"ChannelPhysInputP2BaseElem"
                                                                ,"ChannelPhysInputP2CommonElem"
                                                                ,"ChannelPhysWithProxyElem"
                                                                ,"ConfigurationAppendixableInterface"
                                                                ,"CustomerTextDerivableInterface"
                                                                ,"DACTEventTypeInputInterface"
                                                                ,"EposElement"
                                                                ,"FC20Element"
                                                                ,"InternalAiActivationInterface"
                                                                ,"PhysicalElemInterface"
                                                                ,"QbusInterface"
                                                                ,"ReferencablePhysicalChannelInterface"
                                                                ,"ReferenceableInterface"
                                                                ,"ShortCircuitMonitoredInterface"
                                                                };

        /**
         * Shared by all instances; null until the first constructor call or the first call to
         * elementTypeDescription() builds it.
         */
        private static ElementTypeDescription elementTypeDescription = null;

        /**
         * Every public constructor chains here, so parent setup and the type description both
         * exist before any feature array is touched.
         */
        protected ChannelPhysInputP2LoopElem(DsElementInitializerObject dsElementInitializerObject)
        {
            super(dsElementInitializerObject);

            if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
        }

        public ChannelPhysInputP2LoopElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException
        {
                           // Java forbids instance fields in a this(...) argument, so
                           // dsElementInitializerObject is a static member reachable from this
                           // class.
                           this(dsElementInitializerObject) ;

                           // Arrays and defaults must exist before setFields writes into them, so
                           // values from the map replace the defaults set by
                           // initDerivedPropertiesArrays.
                           initArrays();
                           setFields(propertiesAndReferences);
        }

        public ChannelPhysInputP2LoopElem( DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException
        {
                          // Same order as the map constructor: description, then arrays and
                          // defaults, then decode replaces the defaults with the buffer contents.
                          this(dsElementInitializerObject) ;
                          initArrays();
                          decode(buffer);
        }

        public ChannelPhysInputP2LoopElem () throws com.siemens.fsp.quickstep.loader.QuickletException
        {
            // Leaves the element holding only the defaults written by initArrays.
            this(dsElementInitializerObject) ;

            initArrays();
        }



        /**
         * Builds the merged description from three local property descriptions, no local
         * references or child groups, the parent's lists and the single set-customer-text command.
         */
        private static void createElementTypeDescription()
        {
            //- **BEGIN** create element type description

            PropertyDescription propertyList[];
            ReferenceDescription referenceList[];
            ChildGroupDescription childGroupList[];


            // Indices into the parent's property list that the first two local descriptions take
            // the place of; passed to copyFeatureList as the overwrite list.
            int propertyIndizes[]      = {0  /* hwType*/,
                                          1  /* inputMinActivationDuration*/
                                          };
            int overWrittenPropertyIndexList[] = propertyIndizes;




                // Three local properties against two overwritten indices make the merged list one
                // entry longer than the parent's, as the size expressions below compute.
                propertyList = new PropertyDescription[3];
                referenceList = new ReferenceDescription[0];
                childGroupList = new ChildGroupDescription[0];



            try
            {
                //- **BEGIN** init property array
                propertyList[0] = elementServices.createPropertyDescription("hwType",
                        ElementPropertyType.INT,
                        FeatureCategory.CONFIG /*category*/,
                        false /*isFileProperty*/,
                        true /*objlocalized*/,
                        1  /* minVersion */,
                        1  /* maxVersion */,
                        false /* calculated */,
                        12,    // array position
                        34,
                        int.class /*elementClass*/,
                        elementServices.getFeatureCodecInt()/*featureCodec*/,
                        null /*defaultValue*/);

                                // The enum Class is resolved by name only once and cached in the
                                // static inputMinActivationDurationEnumClass; later builds reuse
                                // the cached value. DEVICE_DEFAULT is its default.
                                propertyList[1] = elementServices.createPropertyDescription("inputMinActivationDuration",
                        ElementPropertyType.ENUM,
                        FeatureCategory.CONFIG /*category*/,
                        false /*isFileProperty*/,
                        false /*objlocalized*/,
                        1  /* minVersion */,
                        1  /* maxVersion */,
                        false /* calculated */,
                        11,    // array position
                        35,
                        inputMinActivationDurationEnumClass == null ? inputMinActivationDurationEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputMinActivationDurationEnum") : inputMinActivationDurationEnumClass,
                        elementServices.getFeatureCodecEnum(),
                        InputMinActivationDurationEnum.DEVICE_DEFAULT);
            // Its array position is BOOLEAN_inputOutputShortCircuitMonitored, tying this
            // description to slot 6, which the getter reads and the setter writes.
            propertyList[2] = elementServices.createPropertyDescription("inputOutputShortCircuitMonitored",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG /*category*/,
                    false /*isFileProperty*/,
                    true /*objlocalized*/,
                    1  /* minVersion */,
                    1  /* maxVersion */,
                    false /* calculated */,
                    BOOLEAN_inputOutputShortCircuitMonitored,  // array position
                    36, 
                    boolean.class /*elementClass*/,
                    elementServices.getFeatureCodecBoolean()/*featureCodec*/,
                    null /*defaultValue*/);  
            //- **END** init property array
            }
            catch(RuntimeException e)
            {
                // A failure while creating any property description is logged at ERROR and
                // rethrown as a new RuntimeException carrying only the formatted message;
                // elementTypeDescription stays null, so the next constructor or accessor call
                // tries again.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputP2LoopElem"},e);
                log.logp(Level.ERROR, "ChannelPhysInputP2LoopElem", "static()", msg.toString());
                throw new RuntimeException(msg);
            }

            // The only command offered by this element type.
            CommandInfo commandAray1[] = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

            //- **BEGIN** append fathers features
            PropertyDescription fatherProperties[] = ChannelPhysInputP2CommonElem.elementTypeDescription().getPropertyList();
            // Example: with N parent properties the merged list is sized N + 3 - 2 = N + 1.
            List       newPropertys            = copyFeatureList(fatherProperties, propertyList, overWrittenPropertyIndexList, fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length);

            // The List is raw, so toArray returns Object[] at compile time and the cast restores
            // PropertyDescription[].
            PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[ fatherProperties.length + propertyList.length - overWrittenPropertyIndexList.length]);

            ReferenceDescription fatherReferences[] = ChannelPhysInputP2CommonElem.elementTypeDescription().getReferenceList();
              // There are no local references, so the merged reference list is just a copy of the
              // parent's entries followed by nothing.
              ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
              System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
              System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

            ChildGroupDescription fatherChildGroups[] = ChannelPhysInputP2CommonElem.elementTypeDescription().getChildGroupList();
              // Child groups are appended the same way; with an empty local array the parent's
              // groups are copied unchanged.
              ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
              System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
              System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            //- **END** append fathers features
            //- **END** create element type description


            elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandAray1,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysInputP2LoopElem",
                false,
                45);
        }

        /**
         * Replaces the feature arrays with fresh ones sized by the counts above and then applies
         * defaults; must run before setFields or decode.
         */
        private void initArrays()
        {


                               featureArray.intProperties       = new int[INT_PROPERTIES_COUNT];
                               featureArray.longProperties      = new long[LONG_PROPERTIES_COUNT];
                               featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
                               featureArray.byteProperties      = new byte[BYTE_PROPERTIES_COUNT];
                               featureArray.objectProperties    = new Object[OBJECT_PROPERTIES_COUNT];


              featureArray.childGroupList =  createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList =  createList(REFERENCES_COUNT);

           // Dispatches to the most derived override, so a subclass's defaults would be applied
           // after this class's.
           initDerivedPropertiesArrays();
        }

        /**
        * initialize arrays for derived properties with default values
        *
        */

        protected void initDerivedPropertiesArrays()
        {
            // Parent defaults are written first so the assignments below win for the slots this
            // class sets.
            super.initDerivedPropertiesArrays();

            // A new element starts out not short-circuit monitored.
            featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored] =false;

            // Slot 12 is hwType's array position, so every new instance reports hwType 424 until
            // setFields or decode replaces it.
            featureArray.intProperties[12] = 424;
        }

        public ElementTypeDescription getElementTypeDescription()
        {
          // All instances return the same static object; it is non-null once any constructor has
          // completed.
          return elementTypeDescription;
        }

        /**
         * Static accessor that subclasses can build on, as this class does with
         * ChannelPhysInputP2CommonElem.elementTypeDescription(); it builds the description on
         * first call.
         */
        public static ElementTypeDescription elementTypeDescription(){
            if (elementTypeDescription == null) {
              createElementTypeDescription();
            }
            return elementTypeDescription;
        }


        public String[] getSuperElements()
        {
            // A copy is returned so callers cannot alter the shared static array.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
            return arrayToReturn;
        }


        /**
         * @return  true if the input/output is short-circuit monitored, false otherwise
         */
        public boolean  getInputOutputShortCircuitMonitored(){


                                // Reads slot 6 directly, without the lock the setter takes.
                                return featureArray.booleanProperties[ BOOLEAN_inputOutputShortCircuitMonitored];


        }


        /**
        * Sets whether the input/output is short-circuit monitored.

         * @return true on success <br>
         * false if the new value could not be stored.
         * <p>
         */

        public  final boolean  setInputOutputShortCircuitMonitored(boolean newValue){

                     // Locking on this makes write, persist and notify one step for concurrent
                     // setters on the same element.
                     synchronized (this){
                       // An unchanged value returns true without persisting or notifying; e.g.
                       // passing false on a fresh element does nothing.
                       if (newValue != featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored]) {
                        // The array is written before storing, so when storing fails the method
                        // returns false while the new value stays in memory.
                        featureArray.booleanProperties[BOOLEAN_inputOutputShortCircuitMonitored]=newValue;
                        // Persists using element 34 of the merged property list together with
                        // index 34.
                        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)){
                            return false;
                        }
                       // Watches are notified only after a successful store.
                       notifyElementWatches();
                       return true;
                       }
                   return true;
                  }


        }

        /**
         * Merges the command sets of the parent element and of ShortCircuitMonitoredInterface.
         */
        public interface Commands extends ChannelPhysInputP2CommonElem.Commands, ShortCircuitMonitoredInterface.Commands {
        }

        /**
         * Cache for the enum Class used in createElementTypeDescription; null until the first
         * build.
         */
        static Class inputMinActivationDurationEnumClass;

        /**
         * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
         * unchecked Error, so the static builder needs no checked-exception handling.
         */
        static Class classForName (String className) {
            try {
                return Class.forName (className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError (e.getMessage ());
            }
       }
}
