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
 * Element type with one extra child group "output" and a fixed value written to int property slot
 * 7. It extends the inherited feature layout of DeviceAPlusElem, so the array capacities below
 * must cover the parent's slots as well.
 */
public class DeviceAPlusCB320AElem extends DeviceAPlusElem {
        
        //capacities of property arrays
        private static final int INT_PROPERTIES_COUNT = 15;
        /**
         * Capacities are the totals for this class, including the slots that DeviceAPlusElem's
         * initDerivedPropertiesArrays writes. If any count is smaller than the highest index used
         * there or here, initArrays fails with an index error.
         */
        private static final int LONG_PROPERTIES_COUNT = 4;
        private static final int BOOLEAN_PROPERTIES_COUNT = 4;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        private static final int OBJECT_PROPERTIES_COUNT = 11;
        /**
         * Three child groups in total: the inherited ones plus "output". This count has to stay
         * consistent with childGroup_output (2), which must be a valid index into the list.
         */
        private static final int CHILD_GROUPS_COUNT = 3;

        /**
         * Abbreviation for the sub groups 
         */
          protected static final int childGroup_output=2;

        
//         Element type informations 
        private static final String[] superElements = new String[] {
                "DeviceAPlusCB320AElem",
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
         * Built lazily and shared by all instances. The null check and the assignment are not
         * synchronized, so two threads arriving first at the same time can each build a
         * description, and the later assignment wins.
         */
        private static ElementTypeDescription elementTypeDescription = null;
        
        /**
         * only for internal use
         */
        static Class dsElementClass;

        /**
         * only for internal use
         */    
        protected DeviceAPlusCB320AElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
          // This check runs before any instance is usable, so getElementTypeDescription never
          // returns null on a constructed object.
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
        public DeviceAPlusCB320AElem(Map propertiesAndReferences) throws QuickletException {
           // This delegates to the protected constructor, passing the inherited static initializer
           // object. Arrays are created before setFields so that the values have slots to go into.
           this(dsElementInitializerObject);
            initArrays();
            setFields(propertiesAndReferences);
          
        }

        /**
         * creates a new instance from a byte stream according to encoding specification
         * @throws QuickletException if this instance was not previously initialized
         * @param buffer The buffer from where to take the bytes to decode.
         */
        public DeviceAPlusCB320AElem(DecodeData buffer) throws QuickletException {
           // Arrays must exist before decode, because decoding writes straight into featureArray.
           this(dsElementInitializerObject);
            initArrays();
            decode(buffer);
          
        }

        /**
         * creates a new instance with default values. 
         * @throws QuickletException if this instance was not previously initialized
         */
        public DeviceAPlusCB320AElem() throws QuickletException {
           this(dsElementInitializerObject);
            initArrays();
          
        }

        /**
         * Merges the parent's description with this type's own features: one property that
         * overrides parent property 0, no new references, and one child group. The parent
         * description is built first, through DeviceAPlusElem.elementTypeDescription().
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

            
            // A failure while describing a property is logged and rethrown as an unchecked
            // exception. The static description then stays null, so the next constructor call
            // tries again.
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
                        new String[] {"DeviceAPlusCB320AElem"}, 
                        internalError);
                log.logp(Level.ERROR, "DeviceAPlusCB320AElem", "static()", msg.toString());
                throw new RuntimeException(msg);
            }	   
            // child groups
            (childGroupList[0]) = 
                elementServices.createChildGroupDescription("output",
                        FeatureCategory.CONFIG, 
                        "ChannelPhysCollectiveAPlusElem", 
                        true, 
                        1, 1, 
                        false, 
                        2, 
                        36,
                        dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                            : dsElementClass, 
                        elementServices.getFeatureCodecChildGroup());
            
            
            // Only these commands are offered for this element type.
            CommandInfo[] commandInfos = {
                    CommandPoolImpl.rqRemoveDevice,
                    CommandPoolImpl.rqSetCustomerText,
            };
//          get properties from father element and merge them (overwritten ones are filtered out)
            PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
            // The merged size is parent + own - overridden. For example, with a 10-entry parent
            // this gives 10 + 1 - 1 = 10, because "hwType" replaces parent entry 0 instead of
            // being appended.
            List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
            PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
            
            //	 get references from father element
            ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
            // References are appended without any override handling. Parent entries come first, so
            // the parent's indices keep the same meaning here.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
            System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
            System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
            
            //	 get child groups from father element
            ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
            // Parent groups keep their indices, and the new "output" group lands at index
            // fatherChildGroups.length. childGroup_output (2) is only correct if the parent has
            // exactly two groups.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
            System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
            System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
            
            // The last step publishes the description. Until it runs, the field stays null and the
            // lazy checks keep rebuilding it.
            elementTypeDescription = 
                elementServices.createElementTypeDescription(
                        newPropertyList, 
                        newReferenceList, 
                        newChildGroupList, 
                        commandInfos, 
                        Discipline.FIRE, 
                        ElementCategory.DEVICE_OTHER, 
                        "DeviceAPlusCB320AElem", 
                        false,
                        41);
            
        }

        /**
         * Replaces any arrays left by the superclass constructor with ones sized for this type,
         * then fills in the derived defaults. initDerivedPropertiesArrays is dispatched virtually,
         * so each class level in the chain runs.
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
            // Parent defaults are written first, so the value set below wins if both levels write
            // slot 7.
            super.initDerivedPropertiesArrays();
            

            // Default for int slot 7, which is fixed for this type.
            featureArray.intProperties[7] = 30;
            
        }
        
        /**
         * Returns a read-only reflection instance of the static features of 
         * this element type
         */
        public ElementTypeDescription getElementTypeDescription() {
            // Not null for any constructed instance, because the constructor builds the
            // description.
            return elementTypeDescription;
        }
        
        /**
         * Returns a read-only reflection instance of the static features of 
         * this element type
         */
        public static ElementTypeDescription elementTypeDescription() {
        	// Static entry point that lets subclasses and callers use the description before any
        	// instance exists.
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
            // Returns a copy so that callers cannot change the shared static array.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);  
            return arrayToReturn;
        }
 	          
	       /**
	     * Gets the one-and-only child within the group "output". 
	     * @return The child, if any, otherwise null.
	     */
	       public ChannelPhysCollectiveAPlusElem getOutput() {
	           // The cast fails with ClassCastException if the group holds some other kind of
	           // element.
	           return (ChannelPhysCollectiveAPlusElem) featureArray.childGroupList.getSingle(childGroup_output);
	       }
		
	  
		
	     	   /** 
		     * Adds a child to the child group "output".
		     * @param child The child to add.
		     * @return The number of children, that are belonging to the the group after performing the operation.
		     * @throws ClassCastException if the given parameter is not of the expected element type.
		     * @throws IllegalArgumentException if the given parameter is <code>null</code> or a child group multi-association is tried, but the associate pair with the given owner already exists, i.e. already exists an association from the given child to this owner. 
		     * @throws NotInConfigurationModeException if this element has configuration mode switched off. 
		     */
		    public int addToOutput(ChannelPhysCollectiveAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		        // Goes through the static accessor rather than the field, so the description is
		        // built if it is missing.
		        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
		
		    }
		
		   
			   	  		    
		    /**
		     * Removes a child from the child group "output".
		     * @param child The child to remove.
		     * @return The number of children, that are belonging to the the group after performing the operation.
		     * @throws ClassCastException if the given parameter is not of the expected element type.
		     * @throws IllegalArgumentException if the given parameter is <code>null</code>
		     * @throws NotInConfigurationModeException if this element has configuration mode switched off. 
		     */
		    public int removeFromOutput(ChannelPhysCollectiveAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
		    }
			   
		   
		
			   	  

        
            
              /**
               * Turns the checked ClassNotFoundException into an error, so it can be used inside
               * the field initializer expression of the child group description.
               */
              static Class classForName(String className) {
                try {
                  return Class.forName(className);
                } catch (ClassNotFoundException e){
                  throw new NoClassDefFoundError(e.getMessage());
                }
              }
              
        /**
         * Adds no commands of its own beyond the parent's.
         */
        public interface Commands extends DeviceAPlusElem.Commands{
        }
    }
