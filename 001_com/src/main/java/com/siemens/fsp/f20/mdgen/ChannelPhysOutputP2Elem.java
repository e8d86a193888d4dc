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

/**
 * Plain P2 physical output channel without own features.
 */
public class ChannelPhysOutputP2Elem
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
    * Must equal the reference count of the inherited reference list, because decoding sizes the
    * list from this value.
    */
   private static final int REFERENCES_COUNT = 1;
   
   /** The documented super elements. */
   private static final String[] superElements = {
      "ChannelPhysOutputP2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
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
   protected ChannelPhysOutputP2Elem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor builds the parent descriptor first, which
      // createElementTypeDescription below copies.
      super(dsElementInitializerObject);
      // This class has its own static descriptor field, separate from the parent's, and builds it
      // only once. The check is not synchronized.
      if (ChannelPhysOutputP2Elem.elementTypeDescription == null)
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
   public ChannelPhysOutputP2Elem(Map propertiesAndReferences) throws QuickletException
   {
      // The descriptor is built first, then the arrays and defaults are set, then the values from
      // the map overwrite the defaults.
      this(dsElementInitializerObject);
      // The private initArrays of this class is called, not the parent's, so the array sizes below
      // apply to this element.
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   /**
    * extended ctor providing encoded data.
    * 
    * @param buffer data to build the element from.
    * @throws QuickletException in case of error with the data.
    */
   public ChannelPhysOutputP2Elem(DecodeData buffer) throws QuickletException
   {
      // Decoding needs the arrays sized and set to defaults before it writes the stream values
      // into them.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Default constructor.
    */
   public ChannelPhysOutputP2Elem() throws QuickletException
   {
      // Without values, the element keeps the defaults set by the inherited
      // initDerivedPropertiesArrays.
      this(dsElementInitializerObject);
      initArrays();   
   }

   // Build the StaticDescriptor
   //------------------------------------------------------------------------------------------------------------------------------------------------------
   /** To create static instance of <code>ElementTypeDescription</code>. */
   private static void createElementTypeDescription()
   {
      // No own properties, references or child groups. The parent's lists are copied unchanged and
      // in the same order, so inherited indices stay valid.
      PropertyDescription[] propertyList = new PropertyDescription[0]; 
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      
      // Same single command as the parent.
      final CommandInfo[] commandInfos = 
      {
         CommandPoolImpl.rqSetCustomerText
      };    
   
      // Calling the parent's static accessor builds the parent descriptor on demand if it is not
      // built yet.
      PropertyDescription[] fatherProperties = ChannelPhysOutputP2BaseElem.elementTypeDescription().getPropertyList();
      
      // The length is father count plus 0, so this is a plain copy of the parent's property list.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);            
         
      // References are copied unchanged.
      ReferenceDescription[] fatherReferences = ChannelPhysOutputP2BaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);            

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
         "ChannelPhysOutputP2Elem", 
         false,
         42);
   }

   /**
    * Initialise feature arrays.
    */
   private void initArrays() 
   {
      // The sizes equal the parent's counts because this class adds no slots. New slots would need
      // larger counts here.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // One list for two child groups and one for one reference, the same counts as the parent.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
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
      // Returns this class's own descriptor, not the parent's, though its property list holds the
      // same entries.
      return ChannelPhysOutputP2Elem.elementTypeDescription;
   }

   /**
    * Return the static element type description, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // Lazy build, so the descriptor can be queried before any instance exists.
      if (ChannelPhysOutputP2Elem.elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return ChannelPhysOutputP2Elem.elementTypeDescription;
   }

   /**
    * Return the direct super elements.
    */
   @Override
   public String[] getSuperElements()
   {
      // return a copy to avoid modification of static array
      final String[] arrayToReturn = new String[superElements.length];
      // Returns a copy so callers cannot change the shared static array.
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
