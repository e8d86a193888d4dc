/*
 * An abstract element type that declares no properties, references, child groups or commands of
 * its own, so its type description holds exactly what EposElement's description lists, in the same
 * order. That description lives in one static field shared by all instances and is built lazily,
 * either by the first constructor call or by the static accessor. Each public constructor first
 * runs the protected constructor, which ensures the description exists. It then allocates the
 * feature arrays, and only after that fills them from a map or a decode buffer.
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

 public abstract  class  HostedElement  extends EposElement {
       
        /* **** Handle int properties array **** */
        private static final int INT_PROPERTIES_COUNT = 2 ;
        /* **** Handle long properties array **** */
        private static final int LONG_PROPERTIES_COUNT = 1 ;
        /* **** Handle object properties array **** */
        private static final int OBJECT_PROPERTIES_COUNT = 3 ;
        /**
         * Lists this type and its one parent. getSuperElements hands out copies, so callers never
         * get this shared array itself.
         */
        private static final String[] superElements =
        {"HostedElement" ,"EposElement" };

        /**
         * Stays null until the first constructor or the first elementTypeDescription() call builds
         * it.
         */
        private static ElementTypeDescription elementTypeDescription= null;
        
       

        /**
        * Constructor, created during first instantiation.
        */
        protected HostedElement(
DsElementInitializerObject dsElementInitializerObject     )
        {
            super(dsElementInitializerObject);

            // Only the first instance builds the description; every later instance reuses the same
            // object.
            if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
        }

        /**
        * User constructor
        * @param propertiesAndReferences User defined properties and references
        * @throws QuickletException
        */
        public HostedElement( Map propertiesAndReferences)
            throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            // Must run before setFields, because setFields stores values into the arrays that
            // initArrays allocates.
            initArrays();
            setFields(propertiesAndReferences);
            
        }
        /**
        * User constructor for decode
        * @param buffer user defined data to be decoded
        * @throws QuickletException
        */
        public HostedElement( DecodeData buffer)
            throws QuickletException {
            this(AbstractDsElement.dsElementInitializerObject);
            // Must run before decode, which writes decoded values into the freshly allocated
            // arrays.
            initArrays();
            decode(buffer);
            
        }

            /**
            * User constructor for generic element creation.
            */
            public HostedElement() throws QuickletException {
                // Leaves every property at the defaults set by initDerivedPropertiesArrays.
                this(AbstractDsElement.dsElementInitializerObject);
                initArrays();
        }

        /**
        * creates a new TypeDescription
        */
        private static void createElementTypeDescription(){
            // All four lists are empty, so each merged list below has the parent's length. For
            // example, a parent with 5 properties gives newPropertyList a length of 5 + 0 = 5.
            PropertyDescription[] propertyList = new PropertyDescription[0];
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
            CommandInfo[] commandInfos = new CommandInfo[] {};

            // Calling the parent's static accessor makes sure the parent's description is built
            // before its lists are copied.
            PropertyDescription[] fatherProperties = EposElement.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            ReferenceDescription[] fatherReferences = EposElement.elementTypeDescription().getReferenceList();
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            ChildGroupDescription[] fatherChildGroups = EposElement.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // Marked with Discipline.ALL and as not shareable. The merged lists and the empty
            // command list are passed unchanged.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // property list
                newReferenceList, // reference list
                newChildGroupList, // child group list
                commandInfos, // command list
                Discipline.ALL, // discipline
                ElementCategory.UNDEFINED, // element category
                "HostedElement", // name
                false, // is shareable
                6);
        }
        /**
         * Allocates 2 int slots, 1 long slot and 3 object slots. No boolean array or child group
         * list is allocated here.
         */
        private void initArrays(){
           featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
           featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
           featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

           // Runs last so that default values land in the new arrays. Because the call is virtual,
           // a subclass override is what runs.
           initDerivedPropertiesArrays();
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
             * Each call returns a new copy, so changing the result leaves superElements unchanged.
             */
            public String[] getSuperElements(){
                String[] arrayToReturn = new String[superElements.length];
                System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
                return arrayToReturn;
            }

        /**
         * Adds no commands beyond those of EposElement.Commands.
         */
        public  interface Commands extends EposElement.Commands{

        }

    }// class HostedElement
