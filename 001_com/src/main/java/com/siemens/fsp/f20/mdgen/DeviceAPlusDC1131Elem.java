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

/**
 * Element type with one extra child group "input" and a fixed value written to int property slot
 * 7. It extends the inherited feature layout of DeviceAPlusElem.
 */
public class DeviceAPlusDC1131Elem extends DeviceAPlusElem {
        
        //capacities of property arrays
        private static final int INT_PROPERTIES_COUNT = 15;
        /**
         * Capacities include the parent's slots. Any count below the highest index written here or
         * in the parent causes an index error in initArrays.
         */
        private static final int LONG_PROPERTIES_COUNT = 4;
        private static final int BOOLEAN_PROPERTIES_COUNT = 4;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        private static final int OBJECT_PROPERTIES_COUNT = 11;
        /**
         * Three groups: the inherited ones plus "input". This must agree with childGroup_input
         * (2).
         */
        private static final int CHILD_GROUPS_COUNT = 3;

        /**
         * Abbreviation for the sub groups 
         */
          protected static final int childGroup_input=2;

        
//         Element type informations 
        private static final String[] superElements = new String[] {
                "DeviceAPlusDC1131Elem",
                "ApplicationObjectInterface",
                "BACnetIntrinsicReportingInterface",
                "BACnetLifeSafetyInterface",
                "BACnetLifeSafetyZoneInterface",
                "BACnetStructuredViewInterface",
                "ConfigurationAppendixableInterface",
                "CustomerTextDerivableInterface",
                "DeviceAPlusElem",
                "DeviceElem",
                "DeviceInterface",
                "EposElement",
                "FC20Element",
                "PhysicalElemInterface",
                "QbusInterface",
                "ReferenceableInterface"};
        
        /**
         * Lazily built and shared across instances. Creation is not synchronized, so simultaneous
         * first use can build it twice, and the last assignment wins.
         */
        private static ElementTypeDescription elementTypeDescription = null;
        
        /**
         * only for internal use
         */
        static Class dsElementClass;

        /**
         * only for internal use
         */    
        protected DeviceAPlusDC1131Elem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
          // Makes sure the description exists before any instance is used.
          if (elementTypeDescription == null) {
            createElementTypeDescription();
          }
        }

        
        /**
         * creates a new fully initialized instance. 
         * @param propertiesAndReferences A map of pairs. Keys are Names of properties, which are mandatory, 
         * values are instances of subclasses of com.siemens.fsp.epos.ds.FeatureValue.  	 
         * @throws QuickletException if this instance was not previously initialized
         */
        public DeviceAPlusDC1131Elem(Map propertiesAndReferences) throws QuickletException {
           // Arrays are allocated before setFields so that the values have slots to be stored in.
           this(dsElementInitializerObject);
            initArrays();
            setFields(propertiesAndReferences);
          
        }

        /**
         * creates a new instance from a byte stream according to encoding specification
         * @throws QuickletException if this instance was not previously initialized
         * @param buffer The buffer from where to take the bytes to decode.
         */
        public DeviceAPlusDC1131Elem(DecodeData buffer) throws QuickletException {
           // decode writes into featureArray, so the arrays have to be created first.
           this(dsElementInitializerObject);
            initArrays();
            decode(buffer);
          
        }

        /**
         * creates a new instance with default values. 
         * @throws QuickletException if this instance was not previously initialized
         */
        public DeviceAPlusDC1131Elem() throws QuickletException {
           this(dsElementInitializerObject);
            initArrays();
          
        }

        /**
         * Merges the parent description with one property that overrides parent property 0, no
         * references, and the "input" child group.
         */
        private static void createElementTypeDescription() {
        // Elemet kind information
    	    
    	    // intrinsic properties
            PropertyDescription[] propertyList;
            
            // intrinsic references
            ReferenceDescription[] referenceList;

            // the  child groups
            ChildGroupDescription[] childGroupList;
            
            // which properties of the father are overwritten?
            int[] overwrittenPropertyIndexList = new int[] {0,};
            
            //create size of property arrays
            propertyList = new PropertyDescription[1];			
            //create size of reference array
            referenceList = new ReferenceDescription[0];
            //create size of child group array
            childGroupList = new ChildGroupDescription[1];

            
            // Logs the failure and rethrows it unchecked. The description stays null, so a later
            // call tries again.
            try {
                // properties		  		  
                propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, 
                        FeatureCategory.CONFIG,
                        false,
                        true,
                        1, 1,
                        false, 7, 33,
                        int.class, elementServices.getFeatureCodecInt(),null);
            } catch (RuntimeException internalError) {
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                        new String[] {"DeviceAPlusDC1131Elem"}, 
                        internalError);
                log.logp(Level.ERROR, "DeviceAPlusDC1131Elem", "static()", msg.toString());
                throw new RuntimeException(msg);
            }	   
            // child groups
            (childGroupList[0]) = 
                elementServices.createChildGroupDescription("input",
                        FeatureCategory.CONFIG, 
                        "ChannelPhysInputAPlusElem", 
                        true, 
                        1, 1, 
                        false, 
                        2, 
                        36,
                        dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                            : dsElementClass, 
                        elementServices.getFeatureCodecChildGroup());
            
            
            // These are the only commands offered for this type.
            CommandInfo[] commandInfos = {
                    CommandPoolImpl.rqRemoveDevice,
                    CommandPoolImpl.rqSetCustomerText,
            };
//          get properties from father element and merge them (overwritten ones are filtered out)
            PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
            // The size is parent + 1 - 1, so it equals the parent size. For example, 10 parent
            // properties give 10, with "hwType" replacing entry 0.
            List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
            PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
            
            //	 get references from father element
            ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
            // Parent references come first, so their indices are unchanged.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
            System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
            System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
            
            //	 get child groups from father element
            ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
            // The "input" group is placed at index fatherChildGroups.length. childGroup_input (2)
            // assumes the parent has exactly two groups.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
            System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
            System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
            
            // The description is published last. While it is null, the lazy checks rebuild it.
            elementTypeDescription = 
                elementServices.createElementTypeDescription(
                        newPropertyList, 
                        newReferenceList, 
                        newChildGroupList, 
                        commandInfos, 
                        Discipline.FIRE, 
                        ElementCategory.DEVICE_OTHER, 
                        "DeviceAPlusDC1131Elem", 
                        false,
                        41);
            
        }

        /**
         * Replaces the arrays with ones sized for this type, then applies the per-level defaults
         * through the virtual initDerivedPropertiesArrays.
         */
        private void initArrays() {
            featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
            featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
            featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
            featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
            featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
            featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
            this.initDerivedPropertiesArrays();
        }
        
        /**
         * sets values for the arrays each derived class has to allocate holding the values for the derived 
         * property definitions
         */
        protected void initDerivedPropertiesArrays() {
            // Parent defaults are written first, so this class's slot-7 value overrides them.
            super.initDerivedPropertiesArrays();
            

            // Default for int slot 7, which is fixed for this type.
            featureArray.intProperties[7] = 13;
            
        }
        
        /**
         * Returns a read-only reflection instance of the static features of 
         * this element type
         */
        public ElementTypeDescription getElementTypeDescription() {
            return elementTypeDescription;
        }
        
        /**
         * Returns a read-only reflection instance of the static features of 
         * this element type
         */
        public static ElementTypeDescription elementTypeDescription() {
        	// Static access that builds the description on first use, even when no instance exists
        	// yet.
        	if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
            return elementTypeDescription;
        }
        
        /**
         * Returns an array with the names of theoretically all elements, that are super-elements 
         * of this element, including this element.
         */
        public String[] getSuperElements() {
            String[] arrayToReturn = new String[superElements.length];
            // A defensive copy, so that callers cannot alter the shared array.
            System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);  
            return arrayToReturn;
        }
 	          
	       /**
	     * Gets the one-and-only child within the group "input". 
	     * @return The child, if any, otherwise null.
	     */
	       public ChannelPhysInputAPlusElem getInput() {
	           // Throws ClassCastException if the stored child is not a ChannelPhysInputAPlusElem.
	           return (ChannelPhysInputAPlusElem) featureArray.childGroupList.getSingle(childGroup_input);
	       }
		
	  
		
	     	   /** 
		     * Adds a child to the child group "input".
		     * @param child The child to add.
		     * @return The number of children, that are belonging to the the group after performing the operation.
		     * @throws ClassCastException if the given parameter is not of the expected element type.
		     * @throws IllegalArgumentException if the given parameter is <code>null</code> or a child group multi-association is tried, but the associate pair with the given owner already exists, i.e. already exists an association from the given child to this owner. 
		     * @throws NotInConfigurationModeException if this element has configuration mode switched off. 
		     */
		    public int addToInput(ChannelPhysInputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		        // The static accessor guarantees that the description is built before it is looked
		        // up.
		        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_input));
		
		    }
		
		   
			   	  		    
		    /**
		     * Removes a child from the child group "input".
		     * @param child The child to remove.
		     * @return The number of children, that are belonging to the the group after performing the operation.
		     * @throws ClassCastException if the given parameter is not of the expected element type.
		     * @throws IllegalArgumentException if the given parameter is <code>null</code>
		     * @throws NotInConfigurationModeException if this element has configuration mode switched off. 
		     */
		    public int removeFromInput(ChannelPhysInputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_input));
		    }
			   
		   
		
			   	  

        
            
              /**
               * Rethrows ClassNotFoundException as an error, so it can be used inline inside an
               * expression.
               */
              static Class classForName(String className) {
                try {
                  return Class.forName(className);
                } catch (ClassNotFoundException e){
                  throw new NoClassDefFoundError(e.getMessage());
                }
              }
              
        public interface Commands extends DeviceAPlusElem.Commands{
        }
    }
