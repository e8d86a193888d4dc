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

import java.util.Map;

/**  
  Implements the master data ChannelPhysSensorP2Elem.
  
  ChannelPhysSensorP2Elem is the abstract base of the P2 sensor channel elements
  and adds the property isInternalAiActivationEnabled.
*/
public abstract class ChannelPhysSensorP2Elem extends ChannelPhysSensorElem implements InternalAiActivationInterface {

   /*-----------------------------------------
    |  Implemented basic element functions   |
    -----------------------------------------*/
   private static final int INT_PROPERTIES_COUNT = 13;
   
   /**
    * Each count sizes a feature array in initArrays, so it must cover the highest index any
    * property description of this type uses for that kind.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   
   /**
    * Five slots cover indices 0 to 4; index 4 is the slot this class adds for
    * isInternalAiActivationEnabled.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   // property isInternalAiActivationEnabled gets <code>index</code>=4.
   protected static final int BOOLEAN_isInternalAiActivationEnabled = 4; 

   private static final int BYTE_PROPERTIES_COUNT = 1;
   
   private static final int OBJECT_PROPERTIES_COUNT = 11;
   
   private static final int CHILD_GROUPS_COUNT = 2;
   
   private static final int REFERENCES_COUNT = 1;
   
   /**
    * Returned only as a copy by getSuperElements, so callers cannot change the shared list.
    */
   private static final String[] superElements = {
      "ChannelPhysSensorP2Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysSensorElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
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
    * Called first by every public constructor, so the shared description exists before initArrays
    * or decode runs.
    */
   protected ChannelPhysSensorP2Elem(DsElementInitializerObject dsElementInitializerObject) {
      
      super(dsElementInitializerObject);
	  
      // The null check is not synchronized; two threads building the first instance can both build
      // the description, and the last write wins.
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
   public ChannelPhysSensorP2Elem(Map propertiesAndReferences)
      throws QuickletException {
      
      // Order matters: the arrays must exist before setFields writes into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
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
   public ChannelPhysSensorP2Elem(DecodeData buffer)
      throws QuickletException {
      
      // Order matters: decode fills the arrays that initArrays has just allocated and defaulted.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }
   
   
   /**
     Constructs a new element.
     
     @throws QuickletException if the element cannot be constructed.
   */
   public ChannelPhysSensorP2Elem()
      throws QuickletException {
      
      // Leaves every property at the defaults set in initDerivedPropertiesArrays.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }
   
   
   /**
     Creates the element type descriptions.
   */
   private static void createElementTypeDescription() {
      
      // Holds only the property this class adds; the parent's properties are appended in front
      // below.
      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      // A failure here is logged and rethrown unchecked, because a type with no description cannot
      // be used at all.
      try {
         
         // feature property descriptions
		      
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiActivationEnabled",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            4,
            31,
            Boolean.TYPE,
            AbstractDsElement.elementServices.getFeatureCodecBoolean(),
            null);	
      }
      catch (java.lang.RuntimeException e) {
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
            new String[] {"ChannelPhysSensorP2Elem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2Elem", "static()", msg.toString());
         throw new java.lang.RuntimeException(msg);
      }
      
      CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqSetCustomerText
      };
      
      // Calling the parent's static accessor builds the parent description first if it is still
      // missing.
      PropertyDescription[] fatherProperties = ChannelPhysSensorElem.elementTypeDescription().getPropertyList();
      // The new property is appended after the parent's list without replacing anything; with a
      // parent of n properties the new list has n + 1 entries, and the new one comes last.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      
      ReferenceDescription[] fatherReferences = ChannelPhysSensorElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      // Assigned only once every list has been assembled, so a failure before this point leaves
      // the field null and the next caller retries.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.CHANNEL_PHYS,
         "ChannelPhysSensorP2Elem",
         false,
         37);
   }
   
   
   /**
     Initializes the property arrays. Called by the constructors.
   */
   private void initArrays() {
      
      // These arrays replace whatever the superclass constructor allocated, so these counts must
      // match this type's descriptions.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      
      // Runs after allocation so the defaults land in the arrays just created.
      initDerivedPropertiesArrays();
   }
   
   
   /**
     Fills derived parts of the internal property arrays.
     A subclass overriding this method calls super.initDerivedPropertiesArrays() as first statement.  
   */
   protected void initDerivedPropertiesArrays() {
      // The parent defaults are set first, so this class can override any of them.
      super.initDerivedPropertiesArrays();
	  // A new element starts with internal AI activation on; a boolean array would otherwise
	  // default to false.
	  featureArray.booleanProperties[4] = true; // set default of property isInternalAiActivationEnabled = True 		
   }
   
   
   /*----------------------------------------
    |  Overwritten DsElement methods        |
    ----------------------------------------*/
   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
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
    * A fresh copy is returned on each call, so changes made by the caller never reach the shared
    * list.
    */
   public String[] getSuperElements() {
      
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);      
      return arrayToReturn;
   }
   
   
   /*----------------------------------------------------
    |  Implemented InternalAiActivationInterface methods   |
    ----------------------------------------------------*/   
   
   public boolean getIsInternalAiActivationEnabled() {
      // Index 4 has to match the array index given in this property's description.
      return featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled];
   }	
   
   
   /**
    * Combines the command sets of the parent and of the interface in one type.
    */
   public interface Commands extends 
      ChannelPhysSensorElem.Commands,
      InternalAiActivationInterface.Commands {
      
   }
   
   
   
}
