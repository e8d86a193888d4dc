/*
 * Describes one channel element type that extends ChannelPhysSounderElem, adds a boolean
 * isInverted flag and redefines the three hardware identification properties with its own
 * defaults. A single static ElementTypeDescription is built on the first construction or on the
 * first call to elementTypeDescription(). It is built by merging the parent's property, reference
 * and child group lists with the local ones. Each instance then allocates its own typed value
 * arrays and fills them with defaults, and only after that applies a supplied map or decoded
 * buffer. The isInverted setter writes the array, persists the value and then notifies watches.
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

public class ChannelPhysHornAPlusElem extends ChannelPhysSounderElem {


////////////////////////////////////////////////////////////////////////////////////////////
////
////	Protected constants for all local elements
////
////////////////////////////////////////////////////////////////////////////////////////////
	

//	Element type description static members

		private static final int INT_PROPERTIES_COUNT = 13;  

	    

		private static final int LONG_PROPERTIES_COUNT = 4;  
	   
		/**
		 * Sizes of the per-type value arrays allocated in initArrays; isInverted occupies slot 4,
		 * the last of the five boolean slots, so BOOLEAN_isInverted must stay below
		 * BOOLEAN_PROPERTIES_COUNT.
		 */
		private static final int BOOLEAN_PROPERTIES_COUNT = 5;  
	    protected static final int BOOLEAN_isInverted = 4;

		private static final int BYTE_PROPERTIES_COUNT = 1;
  

		private static final int OBJECT_PROPERTIES_COUNT = 11;   
		

   		private static final int CHILD_GROUPS_COUNT = 2;
   		private static final int REFERENCES_COUNT = 1;

		/**
		 * Names returned by getSuperElements: this type's own name first, then the other type
		 * names in alphabetical order.
		 */
		private static final String[] superElements = {"ChannelPhysHornAPlusElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysElem","ChannelPhysSounderElem","ChannelPhysWithProxyElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","PhysicalElemInterface","QbusInterface","ReferencablePhysicalChannelInterface","ReferenceableInterface"}; 

//		Element type description
  		private static ElementTypeDescription elementTypeDescription = null;

  		  		
////////////////////////////////////////////////////////////////////////////////////////////
  		
  		
  			
////////////////////////////////////////////////////////////////////////////////////////////
////
//// 	Constructors
////
////////////////////////////////////////////////////////////////////////////////////////////
	
//****************************************************************************************			

		
		protected ChannelPhysHornAPlusElem(DsElementInitializerObject dsElementInitializerObject)
		{
			super(dsElementInitializerObject);
			// The description is static and shared, so it is built only when the first instance is
			// created; later instances reuse it.
			if (elementTypeDescription == null)
			{
				createElementTypeDescription();
			}

		}
	
		
		/**
		 * Order matters: the shared description and the default values exist before setFields
		 * applies the map, so the map's values are written over the defaults rather than being
		 * replaced by them.
		 */
		public ChannelPhysHornAPlusElem( Map propertiesAndReferences ) throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
			setFields(propertiesAndReferences);
		}

		
		/**
		 * Same order as the map constructor: arrays and defaults are in place before decode fills
		 * them from the buffer.
		 */
		public ChannelPhysHornAPlusElem( DecodeData buffer )throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
            decode(buffer);
		}

			
		public ChannelPhysHornAPlusElem( )throws QuickletException
		{
			this(AbstractDsElement.dsElementInitializerObject);
			initArrays();
		}
			

////////////////////////////////////////////////////////////////////////////////////////////
//// End of Constructors
////////////////////////////////////////////////////////////////////////////////////////////
		

////////////////////////////////////////////////////////////////////////////////////////////
////
//// Element Type Description 
////
////////////////////////////////////////////////////////////////////////////////////////////
////
////	Builds the information describing this element type.
////
////////////////////////////////////////////////////////////////////////////////////////////
		private static void createElementTypeDescription()
		{					
				// Three entries are counted as overwriting inherited ones, so with four local
				// descriptions the merged list ends up only one entry longer than the parent's.
				int[] overwrittenPropertyIndexList = {
					0,
					1,
					2};
				PropertyDescription[] propertyList = new PropertyDescription[ 4 ];
				ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
				ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];
				try
				{
						 // Redefines hwAddress, hwCategory and hwType with objectIndex 10, 11 and
						 // 12, the intProperties slots that initDerivedPropertiesArrays fills with
						 // 5, 55 and 404.
						 propertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						10, // objectIndex 
						31, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 propertyList[ 1 ] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						11, // objectIndex 
						32, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 propertyList[ 2 ] = AbstractDsElement.elementServices.createPropertyDescription("hwType", 
						ElementPropertyType.INT,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						12, // objectIndex 
						33, // index in list of all properties
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
						 // objectIndex 4 is the same booleanProperties slot that
						 // BOOLEAN_isInverted names and that the getter and setter use.
						 propertyList[ 3 ] = AbstractDsElement.elementServices.createPropertyDescription("isInverted", 
						ElementPropertyType.BOOLEAN,
						FeatureCategory.CONFIG,
						false, // persistent
						true, // managed
						1,  // minOccurences
						1, // maxOccurences
						false,  // properties with maxOccurences > 1 are dynamic lists?
						4, // objectIndex 
						34, // index in list of all properties
						boolean.class,
						AbstractDsElement.elementServices.getFeatureCodecBoolean(),
						null);
				}
				catch (RuntimeException e)
				{
					// Any runtime failure while describing properties is logged and rethrown as a
					// new RuntimeException carrying only the message, so building the description,
					// and with it the first construction, fails.
					String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysHornAPlusElem"}, e);
					AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysHornAPlusElem", "static()", msg.toString());
					throw new RuntimeException( msg );
				}
				// Only the set-customer-text command is offered; the nested Commands interface
				// adds none of its own.
				CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
				// build PropertyDescription-List as combination of list of father class properties
				// and the local properties list
				PropertyDescription[] fatherProperties = ChannelPhysSounderElem.elementTypeDescription().getPropertyList();
				// Worked size: if the parent had 31 properties, the merged list holds 31 + 4 - 3 =
				// 32 entries, and the same count sizes the array handed to toArray.
				List newPropertys = com.siemens.fsp.f20.mdgen.AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
				PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);
				// build ReferenceDescription-List as combination of list of father class references
				// and the local references list
				ReferenceDescription[] fatherReferences = ChannelPhysSounderElem.elementTypeDescription().getReferenceList();
				// No local references exist, so this copies the parent's reference list unchanged
				// into a new array of the same length.
				ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
				System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
				System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
				// build ChildGroupDescription-List as combination of list of father class childGroups
				// and the local childGroups list
				ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem.elementTypeDescription().getChildGroupList();
				// Likewise there are no local child groups, so the merged list is a copy of the
				// parent's.
				ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
				System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
				System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
				// Stores the shared description in the static field; the 40 passed last is this
				// type's position in the internal element type table.
				elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS,
				"ChannelPhysHornAPlusElem",
				false, // isChx
				40);   // index in internal element type table		
		}					

		/**
		 * Allocates a fresh set of typed arrays for this instance, sized by the count constants,
		 * and then fills the defaults; every public constructor calls it after the description
		 * exists.
		 */
		private void initArrays()
		{				
			featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
			featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
			featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];		
			featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
			featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
					
			featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
			featureArray.referenceList = createList(REFERENCES_COUNT);
			
			// Must come after the allocation above, because the default assignments index into the
			// new arrays.
			initDerivedPropertiesArrays();
		}
		
		
		protected void initDerivedPropertiesArrays() {
			// The parent's defaults are written first, so the assignments below take precedence
			// for any slot the parent also sets.
			super.initDerivedPropertiesArrays();  
		
			

			featureArray.booleanProperties[4] = false;			
			


			// Defaults for hwAddress, hwCategory and hwType, which are the last three of the 13
			// int slots.
			featureArray.intProperties[10] =  5;						
			
			featureArray.intProperties[11] =  55;						
			
			featureArray.intProperties[12] =  404;						
				
		}

		/**
		 * Returns the shared static description, which is non-null once any constructor of this
		 * type has run.
		 */
		public ElementTypeDescription getElementTypeDescription()
		{
			return elementTypeDescription;
		}

		/**
		 * Builds the description on demand, so callers can obtain it before any instance exists,
		 * in the same way this class reads its parent's description.
		 */
		public static ElementTypeDescription elementTypeDescription()
		{
			if(elementTypeDescription == null)
			{
				createElementTypeDescription();
			}
			return elementTypeDescription;
		}
		
		public String[] getSuperElements() {
			// Returns a copy, so callers cannot alter the shared static array.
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
	public interface Commands extends ChannelPhysSounderElem.Commands{
	}	

	
////////////////////////////////////////////////////////////////////////////////////////////	
//// Properties	
////////////////////////////////////////////////////////////////////////////////////////////


//		----------------------------------------------------------------------------------------
//		add property isInverted and intern methods for property access   
//		----------------------------------------------------------------------------------------

 		//	Select a property from property list using its index
	 	
	 	public boolean getIsInverted()
		{				 			
			    return featureArray.booleanProperties [ BOOLEAN_isInverted];
				 		 	
		}		 		

		
 		/**
 		 * Returns true when the value is unchanged, or when it was stored and watches were
 		 * notified; returns false when storing fails, in which case the new value stays in the
 		 * array and watches are not notified.
 		 */
 		public final boolean setIsInverted( boolean value )
		{
			// Locking on the instance makes the compare, write and store one step with respect to
			// other code synchronized on this element.
			synchronized( this )
			{
			   			   	if ( value != featureArray.booleanProperties [ BOOLEAN_isInverted] )
			   	{				 		
			   		featureArray.booleanProperties [ BOOLEAN_isInverted] = value;
			   		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 31 ], 31))
			   		{
			   			return false;
			   		}			   		
					notifyElementWatches();
					
			   		return true;			   		
				}
			}
			// Reached only when the new value equals the current one; nothing is stored and no
			// watch is notified.
			return true;
		}

}
