package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Fdv variant of the P2 physical output channel.
 * Redefines the logicalChannel reference.
 */
public class ChannelPhysOutputP2FdvElem
      extends ChannelPhysOutputP2BaseElem
{
   //Please make sure you keep the storage in order: int -> long -> boolean -> byte -> object
    
   //int storage properties
   private static final int INT_PROPERTIES_COUNT = 13;
   //long storage properties
   private static final int LONG_PROPERTIES_COUNT = 4;
   //boolean storage properties
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   //byte storage properties
   private static final int BYTE_PROPERTIES_COUNT = 1;
   //object storage properties
   private static final int OBJECT_PROPERTIES_COUNT = 13;    
   
   // The following values are needed in order to construct an element from byte stream.
   private static final int CHILD_GROUPS_COUNT = 2;   
   /**
    * One reference slot. The logicalChannel reference replaces the parent's reference 0, so the
    * count stays the same.
    */
   private static final int REFERENCES_COUNT = 1;
   
   /** The documented super elements. */
   private static final String[] superElements = {
      "ChannelPhysOutputP2FdvElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ChannelPhysElem", "ChannelPhysOutputElem", "ChannelPhysOutputP2BaseElem",
      "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
      "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
      "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
   };
   
   /** The static element type description. */
   private static ElementTypeDescription elementTypeDescription = null;
   
   // boolean values 0..4, long values 0..3, int values 0..12 and object values 0..12
   // are used/allocated in the base element(s).

   //default constructor ----------------------------------------------------------------------------------------------------------------------
   /**
    * Constructor.
    */
   protected ChannelPhysOutputP2FdvElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor runs first, so the parent descriptor exists before the reference
      // list is replaced.
      super(dsElementInitializerObject);
      // Static and built once per class. The unguarded check allows a duplicate build under
      // concurrent first use.
      if (ChannelPhysOutputP2FdvElem.elementTypeDescription == null)
      {
         createElementTypeDescription();   // init static ElementTypeDescription
      }
   }
   
   /**
    * extended ctor providing an initializing values Map.
    * 
    * @param propertiesAndReferences initializing values Map.
    * @throws QuickletException in case of wrong values inserted.
    */
   public ChannelPhysOutputP2FdvElem(Map propertiesAndReferences) throws QuickletException
   {
      // The arrays and defaults come before setFields, so map values override the defaults.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   /**
    * extended ctor providing encoded data.
    * 
    * @param buffer data to build the element from.
    * @throws QuickletException in case of error with the data.
    */
   public ChannelPhysOutputP2FdvElem(DecodeData buffer) throws QuickletException
   {
      // The arrays must exist before decode fills them from the stream.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Default constructor.
    */
   public ChannelPhysOutputP2FdvElem() throws QuickletException
   {
      // Leaves all features at their inherited defaults.
      this(dsElementInitializerObject);
      initArrays();   
   }

   // Build the StaticDescriptor
   //------------------------------------------------------------------------------------------------------------------------------------------------------
   /** To create static instance of <code>ElementTypeDescription</code>. */
   private static void createElementTypeDescription()
   {
      // father reference indices replaced by this class
      int[] overwrittenReferenceIndexList = { 0 };
      
      // Only the reference list changes here. Properties and child groups are passed on unchanged.
      PropertyDescription[] propertyList = new PropertyDescription[0]; 
      // One entry, which replaces the parent's reference at index 0 instead of being appended.
      ReferenceDescription[] referenceList = new ReferenceDescription[1];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      
      // create ReferenceDescriptions:
      referenceList[0] = elementServices.createReferenceDescription(
         "logicalChannel",
         FeatureCategory.CONFIG,
         "ReferencableLogicalChannelInterface", 
         true, 
         true, 
         false,
         "PanelElem", 
         "physicalChannel",
         false, 
         true,
         0, 1,
         true,
         0, 35,
            elementServices.getFeatureCodecReference());
      
      // Same single command as the parent.
      final CommandInfo[] commandInfos = 
      {
         CommandPoolImpl.rqSetCustomerText
      };    
   
      // The property list is copied unchanged (father count plus 0).
      PropertyDescription[] fatherProperties = ChannelPhysOutputP2BaseElem.elementTypeDescription().getPropertyList();
      
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);            
         
      // Calling the parent's static accessor builds the parent descriptor on demand if needed.
      ReferenceDescription[] fatherReferences = ChannelPhysOutputP2BaseElem.elementTypeDescription().getReferenceList();
      // replace father's references that are overwritten in this class
      List newReferences = copyFeatureList(fatherReferences, 
                                           referenceList, 
                                           overwrittenReferenceIndexList, 
                                           fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
      // The size is father count plus 1 minus 1, so the list keeps the same length, with entry 0
      // swapped for the logicalChannel reference.
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
         
      // Child groups are copied unchanged.
      ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputP2BaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Finally, create static descriptor
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList, 
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.CHANNEL_PHYS,
         "ChannelPhysOutputP2FdvElem", 
         false,
         43);
   }

   /**
    * Initialise feature arrays.
    */
   private void initArrays() 
   {
      // The sizes equal the parent's, since only a reference description changes and no storage
      // slot is added.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Still one reference slot, because the redefined reference replaces the inherited one.
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // init DerivedPropertiesValues should be last call 
      initDerivedPropertiesArrays();
   }
   
   // Quickstep interface methods
   //------------------------------------------------------------------------------------------------------------------------------------------------------

   /**
    * Return the static element type description.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Returns this class's own descriptor, whose reference 0 differs from the parent's.
      return ChannelPhysOutputP2FdvElem.elementTypeDescription;
   }

   /**
    * Return the static element type description, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // Lazy build on the first static query.
      if (ChannelPhysOutputP2FdvElem.elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return ChannelPhysOutputP2FdvElem.elementTypeDescription;
   }

   /**
    * Return the direct super elements.
    */
   @Override
   public String[] getSuperElements()
   {
      // return a copy to avoid modification of static array
      final String[] arrayToReturn = new String[superElements.length];
      // Returns a copy of the static array.
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   
   /* 
    *************************************
    * Commands interface
    *************************************
    */
   public interface Commands extends ChannelPhysOutputP2BaseElem.Commands
   {
   }
}
