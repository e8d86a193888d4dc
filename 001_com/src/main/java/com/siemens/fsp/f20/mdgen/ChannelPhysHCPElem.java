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
 * Element type for a physical channel that adds the degradeModeActivation, hcpUsage,
 * powerLossFilter, reevaluationDelayTime, toneOffTime and troubleFilter properties on top of
 * ChannelPhysWithProxyElem, and redefines hwAddress, hwCategory, hwType and the logicalChannel
 * reference.
 */
public class ChannelPhysHCPElem extends ChannelPhysWithProxyElem {


////////////////////////////////////////////////////////////////////////////////////////////
////
////	Protected constants for all local elements
////
////////////////////////////////////////////////////////////////////////////////////////////
	

//	Element type description static members

		private static final int INT_PROPERTIES_COUNT = 13;  

	    /**
	     * The sizes of the per-type value arrays set up by initArrays. Each slot constant below
	     * must stay less than its count, or access will throw ArrayIndexOutOfBoundsException.
	     */
	    private static final int SHORT_PROPERTIES_COUNT = 2;
	    /**
	     * Slot 0 of shortProperties. The objectIndex given in the powerLossFilter description must
	     * stay equal to this value.
	     */
	    protected static final int SHORT_powerLossFilter = 0;
	    protected static final int SHORT_toneOffTime = 1;

		/**
		 * Holds five long slots. Only slot 4 is defined here, so slots 0 to 3 belong to the
		 * inherited long properties.
		 */
		private static final int LONG_PROPERTIES_COUNT = 5;  
	    protected static final int LONG_reevaluationDelayTime = 4;
	   
		/**
		 * Four boolean slots, none of them defined locally. All are used by inherited properties.
		 */
		private static final int BOOLEAN_PROPERTIES_COUNT = 4;  

		/**
		 * Slot 1 is troubleFilter. Slot 0 is left for an inherited byte property.
		 */
		private static final int BYTE_PROPERTIES_COUNT = 2;
	    protected static final int BYTE_troubleFilter = 1;
  

		/**
		 * Thirteen object slots. Slots 11 and 12 hold the two enum properties added here, and they
		 * match the objectIndex values 11 and 12 in the descriptions.
		 */
		private static final int OBJECT_PROPERTIES_COUNT = 13;   
		protected static final int OBJECT_degradeModeActivation = 11;  
		protected static final int OBJECT_hcpUsage = 12;
		

   		/**
   		 * Two child groups and one reference. None of them is added locally, and the reference
   		 * only replaces the inherited one, so these counts match the merged lists.
   		 */
   		private static final int CHILD_GROUPS_COUNT = 2;
   		private static final int REFERENCES_COUNT = 1;

		/**
		 * Every type name this element is, starting with itself. getSuperElements hands out a
		 * copy, so callers cannot change this shared array.
		 */
		private static final String[] superElements = {"ChannelPhysHCPElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysElem","ChannelPhysWithProxyElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","PhysicalElemInterface","QbusInterface","ReferencablePhysicalChannelInterface","ReferenceableInterface"}; 

//		Element type description
  		private static ElementTypeDescription elementTypeDescription = null;

  		/**
  		 * These enum classes are cached lazily the first time a description is built. Both are
  		 * then reused for every instance.
  		 */
  		static Class degradeModeActivationEnumClass;
		static Class hcpUsageEnumClass;
		  		
////////////////////////////////////////////////////////////////////////////////////////////
  		
  		
  			
////////////////////////////////////////////////////////////////////////////////////////////
////
//// 	Constructors
////
////////////////////////////////////////////////////////////////////////////////////////////
	
//****************************************************************************************			

		
		protected ChannelPhysHCPElem(DsElementInitializerObject dsElementInitializerObject)
		{
			// The parent constructor runs first, so the parent's type description exists before
			// this class merges its own into it.
			super(dsElementInitializerObject);
			// The shared description is built once, on first construction. Nothing here
			// synchronizes this check, so two threads constructing at the same time may both build
			// it.
			if (elementTypeDescription == null)
			{
				createElementTypeDescription();
			}

		}
	
		
		/**
		 * Creates the element from a name-to-value map. The arrays must be sized and given
		 * defaults before setFields writes into them.
		 */
		public ChannelPhysHCPElem( Map propertiesAndReferences ) throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
			setFields(propertiesAndReferences);
		}

		
		/**
		 * Creates the element from an encoded buffer. The defaults are set first, and decode then
		 * overwrites them with the stored values.
		 */
		public ChannelPhysHCPElem( DecodeData buffer )throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
            decode(buffer);
		}

			
		/**
		 * Creates an element that holds only the default values set in
		 * initDerivedPropertiesArrays.
		 */
		public ChannelPhysHCPElem( )throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
		}
			

////////////////////////////////////////////////////////////////////////////////////////////
//// End of Constructors
////////////////////////////////////////////////////////////////////////////////////////////
		

////////////////////////////////////////////////////////////////////////////////////////////
////
////	Element Type Description 
////
////////////////////////////////////////////////////////////////////////////////////////////
////
////	Builds the information describing this element type.
////
////////////////////////////////////////////////////////////////////////////////////////////
		private static void createElementTypeDescription()
		{					
				// These are positions in the parent property list whose entries are replaced by
				// the local hwAddress, hwCategory and hwType descriptions instead of being added
				// again.
				int[] overwrittenPropertyIndexList = {
					2,
					3,
					4};
				// The local logicalChannel description replaces the parent's reference at position
				// 0, so the total number of references stays the same.
				int[] overwrittenReferenceIndexList = {
							0};
				// Nine local property descriptions. Three of them replace parent entries, so the
				// merged list has the parent's length plus 6.
				PropertyDescription[] propertyList = new PropertyDescription[ 9 ];
				ReferenceDescription[] referenceList = new ReferenceDescription[ 1 ];
				ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];
				try
				{
					 // If the enum class cannot be loaded, classForName throws
					 // NoClassDefFoundError. That is an Error, not a RuntimeException, so the
					 // catch below does not handle it.
					 propertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription("degradeModeActivation", 
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false, // persistent
						false, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						11, // objectIndex
						31, // index in list of all properties
						degradeModeActivationEnumClass == null ? degradeModeActivationEnumClass=ChannelPhysHCPElem.classForName("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum"): degradeModeActivationEnumClass,
						AbstractDsElement.elementServices.getFeatureCodecEnum(),
						com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum.UPON_HORN_SIGNAL_SILENCEABLE);
					 // Same pattern as degradeModeActivation: enum slot 12 of objectProperties,
					 // with a default of NAC_STEADY.
					 propertyList[ 1 ] = AbstractDsElement.elementServices.createPropertyDescription("hcpUsage", 
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false, // persistent
						false, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						12, // objectIndex
						32, // index in list of all properties
						hcpUsageEnumClass == null ? hcpUsageEnumClass=ChannelPhysHCPElem.classForName("com.siemens.fsp.f20.mdgen.HcpUsageEnum"): hcpUsageEnumClass,
						AbstractDsElement.elementServices.getFeatureCodecEnum(),
						com.siemens.fsp.f20.mdgen.HcpUsageEnum.NAC_STEADY);
						// Unlike the local enum properties, the hardware identifiers are marked
						// managed. Their default values are set in initDerivedPropertiesArrays:
						// 28, 30 and 419.
						propertyList[ 2 ] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						10, // objectIndex 
						33, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 propertyList[ 3 ] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						11, // objectIndex 
						34, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 propertyList[ 4 ] = AbstractDsElement.elementServices.createPropertyDescription("hwType", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						12, // objectIndex 
						35, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 // Its objectIndex is 0, which is SHORT_powerLossFilter, and its default
						 // is 2.
						 propertyList[ 5 ] = AbstractDsElement.elementServices.createPropertyDescription("powerLossFilter", 
						ElementPropertyType.SHORT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						0, // objectIndex 
						36, // index in list of all properties
						short.class,
						AbstractDsElement.elementServices.getFeatureCodecShort(),
						null);
						 // This is a DURATION stored in long slot 4 (LONG_reevaluationDelayTime),
						 // with a default of 5000.
						 propertyList[ 6 ] = AbstractDsElement.elementServices.createPropertyDescription("reevaluationDelayTime", 
						ElementPropertyType.DURATION,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						4, // objectIndex 
						37, // index in list of all properties
						long.class,
						AbstractDsElement.elementServices.getFeatureCodecDuration(),
						null);
						 // Its objectIndex is 1, which is SHORT_toneOffTime, and its default is 5.
						 propertyList[ 7 ] = AbstractDsElement.elementServices.createPropertyDescription("toneOffTime", 
						ElementPropertyType.SHORT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						1, // objectIndex 
						38, // index in list of all properties
						short.class,
						AbstractDsElement.elementServices.getFeatureCodecShort(),
						null);
						 // Its objectIndex is 1, which is BYTE_troubleFilter, and its default is
						 // 2.
						 propertyList[ 8 ] = AbstractDsElement.elementServices.createPropertyDescription("troubleFilter", 
						ElementPropertyType.BYTE,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						1, // objectIndex 
						39, // index in list of all properties
						byte.class,
						AbstractDsElement.elementServices.getFeatureCodecByte(),
						null);
				}
				catch (RuntimeException e)
				{
					// Any failure while building a description is logged and rethrown. The static
					// description then stays null, so the next construction tries to build it
					// again.
					String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysHCPElem"}, e);
					AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysHCPElem", "static()", msg.toString());
					throw new RuntimeException( msg );
				}
	  			// This is built outside the try block, so a failure here is not logged with the
	  			// element name.
	  			referenceList[ 0 ] = AbstractDsElement.elementServices.createReferenceDescription("logicalChannel", 
	    				FeatureCategory.CONFIG,
	    				"ReferencableLogicalChannelInterface",
	    				true, // mandatory
	    				true, // valid
	    				false, // list
	    				"PanelElem",
	    				"physicalChannel",
	    				false,
	    				true, // back-reference is mandatory
	    				0, // back-reference minOccurences
	    				1, // back-reference maxOccurences
	    				true, // back-reference isPersistent
	    				0, // objectIndex
	    				41, // index in list of all properties
	    				AbstractDsElement.elementServices.getFeatureCodecReference());
				// This element type exposes only the customer-text command.
				CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
				// build PropertyDescription-List as combination of list of father class properties
				// and the local properties list
				PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
				// This merges the parent and local properties. The expected size is the parent's
				// length plus 9 minus 3. With 31 parent properties, for example, that gives 37.
				List newPropertys = com.siemens.fsp.f20.mdgen.AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
				PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);
				// build ReferenceDescription-List as combination of list of father class references
				// and the local references list
				ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
				// This merges references the same way: the parent count plus 1 minus 1, so it
				// equals the parent count.
				List newReferences = com.siemens.fsp.f20.mdgen.AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
				ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length]);
				// build ChildGroupDescription-List as combination of list of father class childGroups
				// and the local childGroups list
				ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
				// Child groups are appended without replacement. Here the local group list is
				// empty, so the result is a copy of the parent's list.
				ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
				System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
				System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
				// This is the type's fixed position, 46, in the internal element type table. It
				// must stay unique across the element types.
				elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS,
				"ChannelPhysHCPElem",
				false, // isChx
				46);   // index in internal element type table		
		}					

		/**
		 * Allocates fresh value arrays for this instance, then fills in the defaults through the
		 * overridable hook.
		 */
		private void initArrays()
		{				
			featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
			featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
			featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
			featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];		
			featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
			featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
					
			featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
			featureArray.referenceList = createList(REFERENCES_COUNT);
			
			// This must run after allocation, because the defaults write into the arrays that were
			// just created.
			initDerivedPropertiesArrays();
		}
		
		
		/**
		 * The parent's defaults are applied first. The values here are written afterwards, so they
		 * win for the slots they share.
		 */
		protected void initDerivedPropertiesArrays() {
			super.initDerivedPropertiesArrays();  
		
			// Default for powerLossFilter.
			featureArray.shortProperties[0] = 2;						
			

			// Default for reevaluationDelayTime.
			featureArray.longProperties[4] = 5000L;						
			

			// Default for toneOffTime.
			featureArray.shortProperties[1] = 5;						
			

			// Default for troubleFilter.
			featureArray.byteProperties[1] = 2;						
			


			// Defaults for the hardware identifier slots 10 to 12. These override any values set
			// by the parent.
			featureArray.intProperties[10] =  28;						
			
			featureArray.intProperties[11] =  30;						
			
			featureArray.intProperties[12] =  419;						
				
		}

		/**
		 * Returns the description shared by all instances. It is not null once any constructor has
		 * finished.
		 */
		public ElementTypeDescription getElementTypeDescription()
		{
			return elementTypeDescription;
		}

		/**
		 * Static access used by subclasses when they merge their descriptions. If needed, it
		 * builds the description without creating an instance.
		 */
		public static ElementTypeDescription elementTypeDescription()
		{
			if(elementTypeDescription == null)
			{
				createElementTypeDescription();
			}
			return elementTypeDescription;
		}
		
		/**
		 * Returns a copy, so changes made by the caller cannot reach the shared array.
		 */
		public String[] getSuperElements() {
			String[] arrayToReturn = new String[superElements.length];
			System.arraycopy(superElements, 0,arrayToReturn, 0, superElements.length);
	
			return arrayToReturn;
		}	
////////////////////////////////////////////////////////////////////////////////////////////
//// End of Element Type Description 
////////////////////////////////////////////////////////////////////////////////////////////
		
		
////////////////////////////////////////////////////////////////////////////////////////////		
//// Commands 
////////////////////////////////////////////////////////////////////////////////////////////
	
	// no local commands defined, only commands inherited from father class
	public interface Commands extends ChannelPhysWithProxyElem.Commands{
	}	

	
////////////////////////////////////////////////////////////////////////////////////////////	
//// Properties	
////////////////////////////////////////////////////////////////////////////////////////////


//		----------------------------------------------------------------------------------------
//		add property degradeModeActivation and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public DegradeModeActivationEnum getDegradeModeActivation()
		{				 			
			    // Returns null while the slot has not been set, because
			    // initDerivedPropertiesArrays gives no default for this object slot.
			    return (DegradeModeActivationEnum) featureArray.objectProperties [ OBJECT_degradeModeActivation];
				 		 	
		}		 		

			
//		----------------------------------------------------------------------------------------
//		add property hcpUsage and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public HcpUsageEnum getHcpUsage()
		{				 			
			    return (HcpUsageEnum) featureArray.objectProperties [ OBJECT_hcpUsage];
				 		 	
		}		 		

			
//		----------------------------------------------------------------------------------------
//		add property powerLossFilter and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public short getPowerLossFilter()
		{				 			
			    return featureArray.shortProperties [ SHORT_powerLossFilter];
				 		 	
		}		 		

		
 		/**
 		 * Setting a value equal to the current one returns true without storing anything or
 		 * notifying watches. Watches are told only after a store succeeds.
 		 */
 		public final boolean setPowerLossFilter( short value )
		{
			synchronized( this )
			{
			   			   	if ( value != featureArray.shortProperties [ SHORT_powerLossFilter] )
			   	{				 		
			   		featureArray.shortProperties [ SHORT_powerLossFilter] = value;
			   		// If the store fails, false is returned, but the new value has already been
			   		// written into the array and is not rolled back.
			   		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 33 ], 33))
			   		{
			   			return false;
			   		}			   		
					notifyElementWatches();
					
			   		return true;			   		
				}
			}
			return true;
		}

	
			
//		----------------------------------------------------------------------------------------
//		add property reevaluationDelayTime and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public long getReevaluationDelayTime()
		{				 			
			    return featureArray.longProperties [ LONG_reevaluationDelayTime];
				 		 	
		}		 		

		
 		/**
 		 * Follows the same rules as setPowerLossFilter: no change means true, and a failed store
 		 * means false while the new value stays in memory.
 		 */
 		public final boolean setReevaluationDelayTime( long value )
		{
			synchronized( this )
			{
			   			   	if ( value != featureArray.longProperties [ LONG_reevaluationDelayTime] )
			   	{				 		
			   		featureArray.longProperties [ LONG_reevaluationDelayTime] = value;
			   		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 34 ], 34))
			   		{
			   			return false;
			   		}			   		
					notifyElementWatches();
					
			   		return true;			   		
				}
			}
			return true;
		}

	
			
//		----------------------------------------------------------------------------------------
//		add property toneOffTime and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public short getToneOffTime()
		{				 			
			    return featureArray.shortProperties [ SHORT_toneOffTime];
				 		 	
		}		 		

		
 		/**
 		 * Follows the same rules as setPowerLossFilter.
 		 */
 		public final boolean setToneOffTime( short value )
		{
			synchronized( this )
			{
			   			   	if ( value != featureArray.shortProperties [ SHORT_toneOffTime] )
			   	{				 		
			   		featureArray.shortProperties [ SHORT_toneOffTime] = value;
			   		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 35 ], 35))
			   		{
			   			return false;
			   		}			   		
					notifyElementWatches();
					
			   		return true;			   		
				}
			}
			return true;
		}

	
			
//		----------------------------------------------------------------------------------------
//		add property troubleFilter and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public byte getTroubleFilter()
		{				 			
			    return featureArray.byteProperties [ BYTE_troubleFilter];
				 		 	
		}		 		

		
 		/**
 		 * Follows the same rules as setPowerLossFilter.
 		 */
 		public final boolean setTroubleFilter(byte value )
		{
			synchronized( this )
			{
			   			   	if ( value != featureArray.byteProperties [ BYTE_troubleFilter] )
			   	{				 		
			   		featureArray.byteProperties [ BYTE_troubleFilter] = value;
			   		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 36 ], 36))
			   		{
			   			return false;
			   		}			   		
					notifyElementWatches();
					
			   		return true;			   		
				}
			}
			return true;
		}

		
////////////////////////////////////////////////////////////////////////////////////
//// Utility methods
////////////////////////////////////////////////////////////////////////////////////
		
		static Class classForName(String className) {
			// A missing class is rethrown as NoClassDefFoundError, so callers never receive a
			// checked exception.
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		
		
}
