/*
 * Defines the concrete P2 gas detector channel element and builds its shared type description the
 * first time a constructor or elementTypeDescription() needs it. The description starts from the
 * property list of ChannelPhysSensorP2AutomaticElem, redefines hwAddress and hwType in place, and
 * adds parameterSetId. Each public constructor chains to the protected one, allocates its own
 * property arrays, and fills defaults through the initDerivedPropertiesArrays override chain. It
 * then leaves the defaults, copies values from a map, or decodes a buffer. setParameterSetId
 * changes the one added property, persists it and notifies watchers.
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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**  
  Implements the master data ChannelPhysSensorP2GasElem.                            
  
  ChannelPhysSensorP2GasElem is the P2 gas detector channel. It adds the property
  parameterSetId, which links the channel to its parameter set.
*/
public class ChannelPhysSensorP2GasElem extends ChannelPhysSensorP2AutomaticElem
      implements SingleParameterSetInterface, DACTEventTypeGasDetectorInterface {
	
	  /**
	   * One int slot more than the 13 used by ChannelPhysSensorP2Elem; the extra slot holds
	   * parameterSetId.
	   */
	  private static final int INT_PROPERTIES_COUNT = 14;	
	  /**
	   * The last slot of the 14-element int array; it matches the array index 13 given in the
	   * parameterSetId property description.
	   */
	  protected static final int INT_parameterSetId = 13;
	  private static final int LONG_PROPERTIES_COUNT = 4;
	  /**
	   * Must stay at least 5, because ChannelPhysSensorP2Elem.initDerivedPropertiesArrays writes
	   * boolean slot 4 into the arrays this class allocates.
	   */
	  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	  private static final int BYTE_PROPERTIES_COUNT = 1;
	  private static final int OBJECT_PROPERTIES_COUNT = 11;
	  private static final int CHILD_GROUPS_COUNT = 2;
      private static final int REFERENCES_COUNT = 1;
      /**
       * Lists this type's own name first, then every inherited element and interface name in
       * alphabetical order; getSuperElements hands out copies of it.
       */
      private static final String[] superElements = {
			  "ChannelPhysSensorP2GasElem",
			  "ApplicationObjectInterface",
			  "BACnetIntrinsicReportingInterface",
			  "BACnetLifeSafetyInterface",
			  "BACnetLifeSafetyZoneInterface",
			  "BACnetStructuredViewInterface",
			  "ChannelPhysElem",
			  "ChannelPhysSensorElem",
			  "ChannelPhysSensorP2AutomaticElem",
			  "ChannelPhysSensorP2Elem",
			  "ChannelPhysWithProxyElem",
			  "ConfigurationAppendixableInterface",
			  "CustomerTextDerivableInterface",
			  "DACTEventTypeGasDetectorInterface",
			  "EposElement",
			  "FC20Element",
			  "InternalAiActivationInterface",
			  "PhysicalElemInterface",
			  "QbusInterface",
			  "ReferencablePhysicalChannelInterface",
			  "ReferenceableInterface",
			  "SingleParameterSetInterface"
			  
	  };
	  
	  /**
	       Element type descriptions which are static for all instances.
	  */
	  private static ElementTypeDescription elementTypeDescription = null;
	

	 
	  /**
	   * Does not allocate property arrays; each public constructor calls initArrays right after
	   * this, before touching any property.
	   */
	  protected ChannelPhysSensorP2GasElem(DsElementInitializerObject dsElementInitializerObject) {
		 super(dsElementInitializerObject);
	       
		  // Builds the description once and shares it across all instances; later constructions
		  // skip the build.
		  if (elementTypeDescription == null) createElementTypeDescription();
	   }
	   
	   
	   /**
	     Constructs a new element initialized with the given property values
	     and references.
	     
	     @param propertiesAndReferences property values and references used
	     to initializes the new element.
	     
	     @throws QuickletException if the element cannot be initialized with
	     the given properties or references.
	   */
	   public ChannelPhysSensorP2GasElem(Map propertiesAndReferences)
	      throws QuickletException {
	      
	      this(AbstractDsElement.dsElementInitializerObject);
	      // Allocates the arrays and writes the defaults first, so setFields finds the arrays it
	      // fills already in place.
	      initArrays();
	      // Runs after initArrays, so the default values are already present when the map's
	      // property values and references are applied.
	      setFields(propertiesAndReferences);
	   }
	   
	   
	   /**
	     Constructs a new element initialized with the property values
	     and references decoded from the given parameter buffer.
	     
	     @param buffer buffer with the encoded properties and references
	     used to initializes the new element.
	     
	     @throws QuickletException if the element cannot be initialized with
	     the given properties or references.
	   */
	   public ChannelPhysSensorP2GasElem(DecodeData buffer)
	      throws QuickletException {
	      
	      this(AbstractDsElement.dsElementInitializerObject);
	      // Sizes the arrays with this class's counts before decode fills them from the buffer.
	      initArrays();
	      decode(buffer);
	   }
	   
	   
	   /**
	     Constructs a new element.
	     
	     @throws QuickletException if the element cannot be constructed.
	   */
	   public ChannelPhysSensorP2GasElem()
	      throws QuickletException {
	      
	      this(AbstractDsElement.dsElementInitializerObject);
	      // Leaves only defaults, for example hwAddress 34, hwType 421 and parameterSetId 0.
	      initArrays();
	   }
	   
	   
	   /**
	     Creates the element type descriptions.
	   */
	   private static void createElementTypeDescription() {
		   // Positions in propertyList, not in the parent list: hwAddress and hwType redefine
		   // inherited entries, while parameterSetId at position 2 is not listed and so is a new
		   // property.
		   int[] overwrittenPropertyIndexList = new int[] {0, 1};
		      
		      PropertyDescription[] propertyList = new PropertyDescription[3];
		      ReferenceDescription[] referenceList = new ReferenceDescription[0];
		      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		      
		      // overwritten properties: hwAddress, hwType

		      try {
		         
		         // feature property descriptions
				      
		         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress",
			            ElementPropertyType.INT,
			            FeatureCategory.CONFIG,
			            false,
			            true,
			            1,
			            1,
			            false,
			            10,
			            32,
			            Integer.TYPE,
			            AbstractDsElement.elementServices.getFeatureCodecInt(),
			            null);
			         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
			            ElementPropertyType.INT,
			            FeatureCategory.CONFIG,
			            false,
			            true,
			            1,
			            1,
			            false,
			            12,
			            33,
			            Integer.TYPE,
			            AbstractDsElement.elementServices.getFeatureCodecInt(),
			            null);
			         // Uses the PARAMETERSET property type but is stored as a plain int with the
			         // int codec, at int array index 13.
			         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("parameterSetId",
				            ElementPropertyType.PARAMETERSET,
				            FeatureCategory.CONFIG,
				            false,
				            true,
				            1,
				            1,
				            false,
				            13,
				            34,
				            Integer.TYPE,
				            AbstractDsElement.elementServices.getFeatureCodecInt(),
				            null);
					
		      }
		      catch (java.lang.RuntimeException e) {
		         // Any RuntimeException from building a description is logged at ERROR level with
		         // this class name. It is then rethrown as a new RuntimeException that carries the
		         // formatted message.
		         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		            new String[] {"ChannelPhysSensorP2GasElem"}, e);
		         AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2GasElem", "static()", msg.toString());
		         throw new java.lang.RuntimeException(msg);
		      }
		      
		      // rqSetCustomerText is the only command registered for this element type.
		      CommandInfo[] commandInfos = new CommandInfo[] {
		         CommandPoolImpl.rqSetCustomerText
		      };
		      
		      // The parent's static accessor builds the parent's description on demand, so
		      // descriptions up the hierarchy exist before this one is assembled.
		      PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();
		      // The requested size subtracts one per redefined entry. A parent list of 30 entries
		      // gives 30 + 3 - 2 = 31.
		      List<PropertyDescription> newPropertys = copyFeatureList(
		    	      fatherProperties,
		    	      propertyList, 
		    	      overwrittenPropertyIndexList,
		    	      fatherProperties.length
		    	          + propertyList.length 
		    	          - overwrittenPropertyIndexList.length);
		      // The target array is given the exact expected size; under the List.toArray contract
		      // a list of that size is copied into that array itself.
		      PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[
		    	                                                 fatherProperties.length
		    	                                                 + propertyList.length 
		        		                                         - overwrittenPropertyIndexList.length]);
		      
		      // No references or child groups are added here, so both lists are copies of the
		      // parent's in fresh arrays.
		      ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
		      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		      
		      ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getChildGroupList();
		      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		      
		      // Registers the merged lists under the FIRE discipline and CHANNEL_PHYS category
		      // with this class name.
		      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		         newPropertyList,
		         newReferenceList,
		         newChildGroupList,
		         commandInfos,
		         Discipline.FIRE,
		         ElementCategory.CHANNEL_PHYS,
		         "ChannelPhysSensorP2GasElem",
		         false,
		         42);
		   }
	   
	   
	   /**
	     Initializes the property arrays. Called by the constructors.
	   */
	   private void initArrays() {
		      
		      // Each instance gets fresh arrays, so no instance shares property storage with
		      // another.
		      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		      featureArray.referenceList = createList(REFERENCES_COUNT);
		      
		      // The call is virtual, so it runs the whole override chain down to
		      // ChannelPhysSensorP2Elem.
		      initDerivedPropertiesArrays();
		   }
		   
		   
		   /**
		     Fills derived parts of the internal property arrays.
		     A subclass overriding this method calls super.initDerivedPropertiesArrays() as first statement.  
		   */
		   protected void initDerivedPropertiesArrays() {
			   // Calling super first lets the defaults set below override anything the superclass
			   // chain wrote into the same slots.
			   super.initDerivedPropertiesArrays();
			   // Equals the value a new int array already holds; it states the default explicitly.
			   featureArray.intProperties[INT_parameterSetId] = 0;		 
			   // default values of this element type
			   featureArray.intProperties[10]= 34;	
			   // Slots 10 and 12 are the array indexes of hwAddress and hwType in the descriptions
			   // above, giving the defaults hwAddress 34 and hwType 421.
			   featureArray.intProperties[12]= 421;	 
	   }
	   
	   
	   /*----------------------------------------
	    |  Overwritten DsElement methods        |
	    ----------------------------------------*/
	   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
	      // Returns the class-level description, which setParameterSetId also reads through this
	      // override.
	      return elementTypeDescription;
	   }
	   
	   
	   /**
	     Returns the static element type description.
	     
	     @return static element type description.
	   */
	   public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
	      
	      if (elementTypeDescription == null) createElementTypeDescription();
	      
	      return elementTypeDescription;
	   }
	   
	   
	   /**
	    * Returns a new array on each call, so callers cannot reorder or replace entries in the
	    * shared static list.
	    */
	   public String[] getSuperElements() {
	      
	      String[] arrayToReturn = new String[superElements.length];   
	      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);      
	      return arrayToReturn;
	   }

	   
		/*----------------------------------------------------
	    * |  Implemented SingleParameterSetInterface methods    |
	    * ----------------------------------------------------*/   
	   
	   public int getParameterSetId() {
	      return featureArray.intProperties[INT_parameterSetId];
	   }	
	   
	   
	   /**
	    * Synchronizes on the element, so the compare, write and persist steps of concurrent
	    * setters do not interleave.
	    */
	   public final boolean setParameterSetId(int value) {
	      synchronized(this) {
	         // An equal value skips storing and notification and still reports true; setting 5
	         // when 5 is stored returns true at once.
	         if (value != featureArray.intProperties[INT_parameterSetId]) {
	            featureArray.intProperties[INT_parameterSetId] = value;
	            
               // The new value is already in the array when it is stored. If storing fails the
               // method returns false and notifyElementWatches is not called.
               if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],
                                         32)) return false;
                  
		        notifyElementWatches();
	         } 
	           
	         return true;
	      }
	   }



	   /**
	    * Adds no commands of its own; it only merges the parent's command set with those of the
	    * two implemented interfaces.
	    */
	   public interface Commands extends 
	   ChannelPhysSensorP2AutomaticElem.Commands,
	   DACTEventTypeGasDetectorInterface.Commands,
	   SingleParameterSetInterface.Commands{
	      
	   }


}
