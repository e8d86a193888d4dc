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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Device variant that overrides the father's first property (hwType) and sets its default to 19.
 */
public class DeviceAPlusAutomaticDF1191Elem extends DeviceAPlusAutomaticElem {

        /**
         * Counts must cover every slot used by this class and its ancestors, e.g. int slot 7 for
         * hwType.
         */
        private static final int INT_PROPERTIES_COUNT = 15;
        private static final int LONG_PROPERTIES_COUNT = 4;
        private static final int BOOLEAN_PROPERTIES_COUNT = 4;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        private static final int OBJECT_PROPERTIES_COUNT = 11;
        private static final int CHILD_GROUPS_COUNT =  3;
        /**
         * Type names this element reports as its supertypes; getSuperElements returns a copy of
         * this array.
         */
        private static final String[] superElements =
{
                "DeviceAPlusAutomaticDF1191Elem",
                "ApplicationObjectInterface",
                "BACnetIntrinsicReportingInterface",
                "BACnetLifeSafetyInterface",
                "BACnetLifeSafetyZoneInterface",
                "BACnetStructuredViewInterface",
                "ConfigurationAppendixableInterface",
                "CustomerTextDerivableInterface",
                "DeviceAPlusAutomaticElem",
                "DeviceAPlusElem",
                "DeviceElem",
                "DeviceInterface",
                "EposElement",
                "FC20Element",
                "PhysicalElemInterface",
                "QbusInterface",
                "ReferenceableInterface"
        };

        /**
         * The ElementTypeDescription implementation for static access
         */
        private static ElementTypeDescription elementTypeDescription = null;
        /**
         * constructor for usage of static methods only, implemented for interface
         * @param dsElementInitializerObject    the initializer object
         */
        protected DeviceAPlusAutomaticDF1191Elem(DsElementInitializerObject dsElementInitializerObject) {

                super(dsElementInitializerObject);
                // The type description is static and built once, by the first constructor call.
                if (elementTypeDescription == null) {
                        createElementTypeDescription();
                }
        }

        /**
         * constructor for normal element creation.<br/>
         * The given String-Object map has to contain all references and properties keyed by their name<br/>
         * For initialisation all properties that are marked as parameter in the element description will be verified.
         * @param propertiesAndReferences   The properties and referenced elements of the new element
         * @throws QuickletException    if parameter verification failed
         */
        public DeviceAPlusAutomaticDF1191Elem(Map propertiesAndReferences)throws QuickletException {
                this(dsElementInitializerObject);
                initArrays();
                setFields(propertiesAndReferences);
        }

        /**
         * constructor for codec decoding, basically automatically implemented.
         * @param buffer the DecodeData object to decode
         * @throws QuickletException   if decoding failed
         */
        public DeviceAPlusAutomaticDF1191Elem(DecodeData buffer)throws QuickletException {
                this(dsElementInitializerObject);
                initArrays();
                decode(buffer);
        }

        /**
         * constructor creating an element with default property values.
         * @throws QuickletException        if initialisation failed
         */
        public DeviceAPlusAutomaticDF1191Elem() throws QuickletException {
                this(dsElementInitializerObject);
                initArrays();
        }



        // Initialisation
        private static void createElementTypeDescription() {



                // overwritten properties from father elements
                int[] overwrittenPropertyIndexList = new int[]{
                        0
                };


                // first element own properties
                PropertyDescription[] propertyList = new PropertyDescription[1];


                // second element own references
                ReferenceDescription[] referenceList = new ReferenceDescription[0];

                // third element own childGroups
                ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];



                try {

                        // This hwType redefines father property index 0, listed in
                        // overwrittenPropertyIndexList; it uses int slot 7.
                        propertyList[0] = elementServices.createPropertyDescription("hwType",
                                        ElementPropertyType.INT, FeatureCategory.CONFIG, false,true, 1, 1, false, 7, 33, int.class, elementServices.getFeatureCodecInt(), null);



                }
                catch(RuntimeException e) {

                        // Only RuntimeExceptions are caught; they are logged and rethrown with the
                        // element name.
                        String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusAutomaticDF1191Elem"},e);

                        log.logp(Level.ERROR, "DeviceAPlusAutomaticDF1191Elem", "static()", msg.toString());
                        throw new RuntimeException(msg);
                }







                // fourth element CommandInfos
                CommandInfo[] commandInfos = new CommandInfo[] {
                                CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText,
                };


                // get properties from father elements
                PropertyDescription[] fatherProperties = DeviceAPlusAutomaticElem.elementTypeDescription().getPropertyList();


                // fifth if father properties and own properties overlap, copy only diffent properties into the new list
                List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);



                // use only specific or at least not double properties
                PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

                // get references from father elements
                ReferenceDescription[] fatherReferences = DeviceAPlusAutomaticElem.elementTypeDescription().getReferenceList();

                // father references followed by own references
                ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

                // father and owned references must not overlap
                System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
                System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

                // get child groups from father elements
                ChildGroupDescription[] fatherChildGroups = DeviceAPlusAutomaticElem.elementTypeDescription().getChildGroupList();

                // father child groups followed by own child groups
                ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

                // father and owned child groups must not overlap
                System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
                System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


                // return values for e.g. storage of an element type description.
                elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceAPlusAutomaticDF1191Elem", false, 42);

        }

        /**
         * Initialises the Arrays for properties and child groups of the FeatureArray - depending on their count.
         * Called from constructors.
         */
        private void initArrays(){


                featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

                featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

                featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

                featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

                featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

                // Child groups exist for this type even though it adds none; the three groups come
                // from the father.
                featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

                initDerivedPropertiesArrays();
        }

        /**
         * Method for setting the default values of properties which have a default value.
         */
        protected void initDerivedPropertiesArrays() {
                // The father's defaults are set first, then this class overrides the hwType slot.
                super.initDerivedPropertiesArrays();

                // default hwType
                featureArray.intProperties[7] = 19;

        }
        /**
         * Provides the ElementTypeDescription of this element.
         * @return the elementTypeDescription for this element
         */
        public ElementTypeDescription getElementTypeDescription() {
                return elementTypeDescription;
        }
        /**
         * Provides an ElementTypeDescription for static access, creating it on first use.
         * @return  the static ElementTypeDescription object
         */
        public static ElementTypeDescription elementTypeDescription() {
                if (elementTypeDescription == null) {
                        createElementTypeDescription();
                }
                return elementTypeDescription;
        }

        /**
         * This method determines the super classes for the concrete element.
         *
         * @return  an array of supportted elements
         */
        public String[] getSuperElements() {

                String[] arrayToReturn = new String[superElements.length];
                // Returns a copy so callers cannot change the shared static array.
                System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
                return arrayToReturn;
        }

        // commands      
        public interface Commands extends DeviceAPlusAutomaticElem.Commands {
        };    

}
