/*
 * Abstract base for P2 manual pull-station channels; it adds no properties of its own but
 * redefines hwAddress, hwCategory and hwType with new defaults. Its type description is built
 * lazily once from ChannelPhysSensorP2Elem's description. All three local entries are marked as
 * overwritten, so the property count stays equal to the parent's. Constructors follow the usual
 * order: protected constructor, then initArrays, which allocates arrays and runs the
 * initDerivedPropertiesArrays chain, then optionally setFields or decode.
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
  Implements the master data ChannelPhysSensorP2ManualElem.
  
  ChannelPhysSensorP2ManualElem is the abstract base of the P2 manual pull-station channels.
*/
public abstract class ChannelPhysSensorP2ManualElem extends ChannelPhysSensorP2Elem implements DACTEventTypeManualPullStationInterface {

	
	
	/*-----------------------------------------
	 |  Implemented basic element functions   |
	 -----------------------------------------*/
	private static final int INT_PROPERTIES_COUNT = 13;
	
	/**
	 * The array sizes repeat those of ChannelPhysSensorP2Elem, since no slot is added here.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	
	/**
	 * Must stay at least 5, because the parent's initDerivedPropertiesArrays writes boolean slot
	 * 4.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Lists this type's own name first, then every inherited name plus
	 * DACTEventTypeManualPullStationInterface in alphabetical order.
	 */
	private static final String[] superElements = {
		"ChannelPhysSensorP2ManualElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysElem",
		"ChannelPhysSensorElem",
		"ChannelPhysSensorP2Elem",
		"ChannelPhysWithProxyElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DACTEventTypeManualPullStationInterface",
		"EposElement",
		"FC20Element",
		"InternalAiActivationInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface"
	};
	
	/**
	     Element type descriptions which are static for all instances.
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Leaves the property arrays unallocated; the public constructors call initArrays right after
	 * it.
	 */
	protected ChannelPhysSensorP2ManualElem(DsElementInitializerObject dsElementInitializerObject) {
		
		super(dsElementInitializerObject);
		
		// Builds the shared description on first construction only.
		if (elementTypeDescription == null) createElementTypeDescription();
	}
	
	
	 
	public ChannelPhysSensorP2ManualElem(Map propertiesAndReferences)
	   throws QuickletException {
	   
	   this(AbstractDsElement.dsElementInitializerObject);
	   // Allocates the arrays and writes the defaults before setFields applies the map.
	   initArrays();
	   setFields(propertiesAndReferences);
	}
	
	
	
	public ChannelPhysSensorP2ManualElem(DecodeData buffer)
	   throws QuickletException {
	   
	   this(AbstractDsElement.dsElementInitializerObject);
	   // Sizes the arrays before decode fills them from the buffer.
	   initArrays();
	   decode(buffer);
	}
	
	
	
	public ChannelPhysSensorP2ManualElem()
	   throws QuickletException {
	   
	   this(AbstractDsElement.dsElementInitializerObject);
	   // Leaves only defaults, for example hwAddress 2, hwCategory 30 and hwType 401.
	   initArrays();
	}
	
	
	// Creates the element type descriptions; redefines the properties
	// hwAddress, hwCategory and hwType.
	private static void createElementTypeDescription() {
		      
		      
		    // Marks every entry of propertyList as a redefinition, so nothing is added to the
		    // parent's list.
		    int[] overwrittenPropertyIndexList = new int[] {0, 1, 2};
		    
		    
		      PropertyDescription[] propertyList = new PropertyDescription[3];
		      ReferenceDescription[] referenceList = new ReferenceDescription[0];
		      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		      
		      // overwritten properties: hwAddress, hwCategory, hwType
			    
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
			   		   10, // index within property array
			   		   32,
			   		   Integer.TYPE,
			   		   AbstractDsElement.elementServices.getFeatureCodecInt(),
			   		   null);			   		
			   	    // hwCategory sits at int array index 11, between hwAddress at 10 and hwType at
			   	    // 12.
			   	    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory",
			   		   ElementPropertyType.INT,
			   		   FeatureCategory.CONFIG,
			   		   false,
			   		   true,
			   		   1,
			   		   1,
			   		   false,
			   		   11,
			   		   33,
			   		   Integer.TYPE,
			   		   AbstractDsElement.elementServices.getFeatureCodecInt(),
			   		   null);			   		
			   	    propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
			   		   ElementPropertyType.INT,
			   		   FeatureCategory.CONFIG,
			   		   false,
			   		   true,
			   		   1,
			   		   1,
			   		   false,
			   		   12,
			   		   34,
			   		   Integer.TYPE,
			   		   AbstractDsElement.elementServices.getFeatureCodecInt(),
			   		   null);			   		
		    
		      }
		      catch (java.lang.RuntimeException e) {
		         // Logs any RuntimeException from building the descriptions at ERROR level with
		         // this class name, then rethrows a new RuntimeException carrying that message.
		         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		            new String[] {"ChannelPhysSensorP2ManualElem"}, e);
		         AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2ManualElem", "static()", msg.toString());
		         throw new java.lang.RuntimeException(msg);
		      }
		      
		      // rqSetCustomerText is the only command registered for this element type.
		      CommandInfo[] commandInfos = new CommandInfo[] {
		         CommandPoolImpl.rqSetCustomerText
		      };
		      
		      // Fetching the parent's description builds it first if no parent instance has done
		      // so yet.
		      PropertyDescription[] fatherProperties = ChannelPhysSensorP2Elem.elementTypeDescription().getPropertyList();
		      
		      // The requested size is N + 3 - 3 = N for a parent list of N entries, so the merged
		      // list keeps the parent's length.
		      List<PropertyDescription> newPropertys = copyFeatureList(
		    	      fatherProperties,
		    	      propertyList, 
		    	      overwrittenPropertyIndexList,
		    	      fatherProperties.length
		    	          + propertyList.length 
		    	          - overwrittenPropertyIndexList.length);
		      // Passes an array of the exact expected size; a list of that size is copied into it,
		      // following the List.toArray contract.
		      PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[
		    	                                                 fatherProperties.length
		    	                                                 + propertyList.length 
		        		                                         - overwrittenPropertyIndexList.length]);
   
		      
		      // No references or child groups are added, so both lists are copies of the parent's.
		      ReferenceDescription[] fatherReferences = ChannelPhysSensorP2Elem.elementTypeDescription().getReferenceList();
		      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		      
		      ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2Elem.elementTypeDescription().getChildGroupList();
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
		         "ChannelPhysSensorP2ManualElem",
		         false,
		         40);

	}
	
	
	/**
	     Initializes the property arrays. Called by the constructors.
	*/
	private void initArrays() {
		      
			   // Sizes each array with this class's counts; every slot index written by the parent
			   // chain must fall inside them.
			   featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
			   featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
			   featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
			   featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
			   featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
			   featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
			   featureArray.referenceList = createList(REFERENCES_COUNT);
		      
		   	   // The call is virtual, so for a subclass instance the subclass override runs and
		   	   // must call this one through super.
		   	   initDerivedPropertiesArrays();
	}
	
	
	/**
	     Fills derived parts of the internal property arrays.
	     For a new top derived (non abstract) element class, call super.initDerivedPropertiesArrays() as first statement.  
	   */
	protected void initDerivedPropertiesArrays() {
		   // Runs the parent chain first, which sets boolean slot 4 to true, so the values below
		   // override any parent value in slots 10 to 12.
		   super.initDerivedPropertiesArrays(); 
		   // default values of this element type
		   featureArray.intProperties[10] = 2;
		   // Slots 10, 11 and 12 are the array indexes of hwAddress, hwCategory and hwType in the
		   // descriptions above.
		   featureArray.intProperties[11] = 30;
		   featureArray.intProperties[12]= 401;
	   }
	
	
	/*----------------------------------------
	    |  Overwritten DsElement methods        |
	    ----------------------------------------*/
	public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
		      // Returns this class's shared description, not the parent's; subclasses override it
		      // again with their own.
		      return elementTypeDescription;
		   }
	
	
	/**
	     Returns the static element type description.
	     
	     @return static element type description.
	   */
	public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
		      
		      // Builds the description on demand, so subclasses can read it before any instance
		      // exists.
		      if (elementTypeDescription == null) createElementTypeDescription();
		      
		      return elementTypeDescription;
	}
	
	
	/**
	 * Returns a fresh copy, so callers cannot change the shared static list.
	 */
	public String[] getSuperElements() {
		      
		      String[] arrayToReturn = new String[superElements.length];
		      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);      
		      return arrayToReturn;

	}

	
	/**
	 * Adds no commands of its own; it only combines the parent's command set with the manual
	 * pull-station interface's.
	 */
	public interface Commands extends
	   ChannelPhysSensorP2Elem.Commands,
	   DACTEventTypeManualPullStationInterface.Commands {
	      
	}


}
