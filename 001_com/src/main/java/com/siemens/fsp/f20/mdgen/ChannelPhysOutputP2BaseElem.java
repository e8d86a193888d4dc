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
 * Base implementation for P2 physical output channels.
 * 
 * Adds the properties failsafePosition, isFailsafePositionTemporaryFreezedEnabled and outputModeP2
 * and redefines hwAddress, hwCategory and hwType.
 */
public abstract class ChannelPhysOutputP2BaseElem extends ChannelPhysOutputElem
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
    * Must match the number of references the element carries, because byte stream decoding sizes
    * the reference list from this count before any data is read.
    */
   private static final int REFERENCES_COUNT = 1;
   
   /** The documented super elements. */
   private static final String[] superElements = {
      "ChannelPhysOutputP2BaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ChannelPhysElem", "ChannelPhysOutputElem", "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
      "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface"
   };
   
   /** The static element type description. */
   private static ElementTypeDescription elementTypeDescription = null;
   
   // The following values are used as constants in the code. 
   // Therefore, any new member must get a new unique value. If not replacing an existing one.
    
   // boolean values 0..3 are used/allocated in the base element(s), next free boolean value is:
   protected static final int BOOLEAN_isFailsafePositionTemporaryFreezedEnabled = 4;
   
   // object values 0..10 are used/allocated in the base element(s), next free object value is:
   protected static final int OBJECT_failsafePosition = 11;
   /**
    * Object slots 11 and 12 are the last two of the 13 object slots, so OBJECT_PROPERTIES_COUNT
    * must grow if another object property is added here.
    */
   protected static final int OBJECT_outputModeP2 = 12;

   // enum classes, loaded lazily
   static Class failsafePositionEnumClass;
   /**
    * Both enum classes are loaded the first time the static descriptor is built and then reused,
    * so later builds skip Class.forName.
    */
   static Class outputModeP2EnumClass;

   //default constructor ----------------------------------------------------------------------------------------------------------------------
   /**
    * Constructor.
    */
   protected ChannelPhysOutputP2BaseElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor runs first, so the parent's static descriptor exists before this
      // class builds its own from it.
      super(dsElementInitializerObject);
      // The descriptor is static and shared by all instances, so only the first construction
      // builds it. The null check is not synchronized, so two threads constructing at once may
      // both build it.
      if (ChannelPhysOutputP2BaseElem.elementTypeDescription == null)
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
   public ChannelPhysOutputP2BaseElem(Map propertiesAndReferences) throws QuickletException
   {
      // Every public constructor delegates here first, so the static descriptor exists before the
      // arrays are sized and filled.
      this(dsElementInitializerObject);
      // The arrays must exist before setFields writes into them. initArrays also sets the
      // defaults, so values from the map overwrite them rather than the reverse.
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   /**
    * extended ctor providing encoded data.
    * 
    * @param buffer data to build the element from.
    * @throws QuickletException in case of error with the data.
    */
   public ChannelPhysOutputP2BaseElem(DecodeData buffer) throws QuickletException
   {
      // Same order as the map constructor: descriptor, then arrays and defaults, then decoded
      // values overwrite the defaults.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor for derived elements.
    */
   public ChannelPhysOutputP2BaseElem() throws QuickletException
   {
      // Used by subclasses. It leaves the fields at their defaults, because no map or buffer is
      // applied.
      this(dsElementInitializerObject);
      initArrays();   
   }

   // Build the StaticDescriptor
   //------------------------------------------------------------------------------------------------------------------------------------------------------
   /** To create static instance of <code>ElementTypeDescription</code>. */
   private static void createElementTypeDescription()
   {
      // father property indices replaced by this class
      int[] overwrittenPropertyIndexList = { 1, 2, 3 };
      
      // Six entries: three new properties and three redefinitions of hwAddress, hwCategory and
      // hwType, which replace the parent's entries at indices 1, 2 and 3.
      PropertyDescription[] propertyList = new PropertyDescription[6]; 
      // This class adds no references and no child groups, so the parent's lists are passed on
      // unchanged.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      
      // A failure while building property descriptions is logged and rethrown as a
      // RuntimeException, so the class cannot be used with a half-built descriptor.
      try
      {
         // The enum class argument doubles as a lazy initialiser: it assigns the static field on
         // first use and reuses it afterwards.
         propertyList[0] = elementServices.createPropertyDescription("failsafePosition",
            ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 11, 31, failsafePositionEnumClass == null ?
               (failsafePositionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum")) : failsafePositionEnumClass,
            elementServices.getFeatureCodecEnum(), FailsafePositionEnum.FREEZE);
         // hwAddress, hwCategory and hwType sit in int slots 10, 11 and 12, the same slots whose
         // defaults initDerivedPropertiesArrays sets.
         propertyList[1] = elementServices.createPropertyDescription("hwAddress",
            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[2] = elementServices.createPropertyDescription("hwCategory",
            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 11, 33, int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[3] = elementServices.createPropertyDescription("hwType",
            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);
         // Stored in boolean slot 4, the BOOLEAN_isFailsafePositionTemporaryFreezedEnabled
         // constant, with a default of false.
         propertyList[4] = elementServices.createPropertyDescription("isFailsafePositionTemporaryFreezedEnabled",
            ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 4, 35, boolean.class, elementServices.getFeatureCodecBoolean(), null);
         // Stored in object slot 12 (OBJECT_outputModeP2). Its enum class is loaded lazily in the
         // same way as failsafePosition.
         propertyList[5] = elementServices.createPropertyDescription("outputModeP2",
            ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1,
            false, 12, 36, outputModeP2EnumClass == null ?
               (outputModeP2EnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeP2Enum")) : outputModeP2EnumClass,
            elementServices.getFeatureCodecEnum(), OutputModeP2Enum.OFF_ON);
      }
      catch (RuntimeException re)
      {
         // Only the class name is inserted into the message, so the log entry points to which
         // static descriptor failed to build.
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputP2BaseElem"}, re);
         log.logp(Level.ERROR, "ChannelPhysOutputP2BaseElem", "static()", msg.toString());
         // Rethrowing makes construction fail. elementTypeDescription stays null, so the next
         // construction tries to build it again.
         throw new RuntimeException(msg);
      }

      // Only the customer text command is registered for this element type.
      final CommandInfo[] commandInfos = 
      {
         CommandPoolImpl.rqSetCustomerText
      };    
   
      // Calling the parent's static accessor builds the parent descriptor on demand, so this class
      // does not depend on class loading order.
      PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
      
      // replace father's properties that are overwritten in this class
      List newPropertys = copyFeatureList(fatherProperties,
                                          propertyList, 
                                          overwrittenPropertyIndexList, 
                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // The result size is father count plus 6 minus 3. Each redefined property replaces its
      // parent entry, so the list grows by exactly three.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
         
      // References are appended unchanged because this class adds none (the length is father count
      // plus 0).
      ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);            

      // Child groups are passed on in the same way: the father list followed by an empty list.
      ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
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
         "ChannelPhysOutputP2BaseElem", 
         false,
         42);
   }

   /**
    * Initialise feature arrays.
    */
   private void initArrays() 
   {
      // All five arrays must be sized for the whole hierarchy, since the parent slots and this
      // class's slots share one array per storage type.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Two child groups and one reference are expected, as counted in CHILD_GROUPS_COUNT and
      // REFERENCES_COUNT.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // init DerivedPropertiesValues should be last call 
      initDerivedPropertiesArrays();
   }
   
   // Init derived properties
   //------------------------------------------------------------------------------------------------------------------------------------------------------
   /**
    * Sets the default values of the properties introduced or redefined here.
    */
   @Override
   protected void initDerivedPropertiesArrays()
   {
      // The parent defaults are set first, so the redefined hw defaults below overwrite the
      // parent's values in int slots 10 to 12.
      super.initDerivedPropertiesArrays();

      // Explicitly false even though a new boolean array already holds false, so the default stays
      // visible next to the descriptor.
      featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled] = false;
      // defaults for hwAddress, hwCategory and hwType
      featureArray.intProperties[10] = 21;
      // Together with the line above, these are the defaults of hwAddress (21), hwCategory (30)
      // and hwType (404).
      featureArray.intProperties[11] = 30;
      featureArray.intProperties[12] = 404;
   }

   // Quickstep interface methods
   //------------------------------------------------------------------------------------------------------------------------------------------------------

   /**
    * Return the static element type description.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Returns null until a constructor or the static accessor has built the descriptor.
      return ChannelPhysOutputP2BaseElem.elementTypeDescription;
   }

   /**
    * Return the static element type description, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // Same lazy build as in the constructor, so the descriptor can be queried without creating
      // an instance.
      if (ChannelPhysOutputP2BaseElem.elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return ChannelPhysOutputP2BaseElem.elementTypeDescription;
   }

   /**
    * Return the direct super elements.
    */
   @Override
   public String[] getSuperElements()
   {
      // return a copy to avoid modification of static array
      final String[] arrayToReturn = new String[superElements.length];
      // Callers get a fresh copy each call, so changing it cannot alter the shared static array.
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   
   // Property access methods
   //------------------------------------------------------------------------------------------------------------------------------------------------------

   /**
    * Get method for property failsafePosition.
    * 
    */
   public FailsafePositionEnum getFailsafePosition()
   {
      // Returns null until a value is set, because initDerivedPropertiesArrays sets no default in
      // this object slot.
      return (FailsafePositionEnum)featureArray.objectProperties[OBJECT_failsafePosition];
   }
                         
   /**
    * Get method for property isFailsafePositionTemporaryFreezedEnabled.
    * 
    */
   public boolean getIsFailsafePositionTemporaryFreezedEnabled()
   {
      // Returns the value in boolean slot 4, which is false by default.
      return featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled];
   }
                         
   /**
    * Get method for property outputModeP2.
    * 
    */
   public OutputModeP2Enum getOutputModeP2()
   {
      // Returns null until a value is set, because no default is written into object slot 12.
      return (OutputModeP2Enum)featureArray.objectProperties[OBJECT_outputModeP2];
   }
                         
   /**
    * Set method for property failsafePosition.
    * 
    * @param value the new value to set
    * @return true if the value could get set
    */
   public final boolean setFailsafePosition(FailsafePositionEnum value)
   {
      // Comparing, storing and persisting happen under the instance lock, so concurrent setters
      // cannot interleave on this element.
      synchronized (this)
      {
         // A null value throws NullPointerException here. Setting an equal value does nothing:
         // nothing is persisted and watchers are not notified.
         if (!value.equals(featureArray.objectProperties[OBJECT_failsafePosition]))
         {
            featureArray.objectProperties[OBJECT_failsafePosition] = value;
            // The new value is already in the array before persisting. If persisting fails, the
            // method returns false but the in-memory value stays changed, and watchers are not
            // notified.
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
            {
               return false;
            }
            // Watchers are notified only after a successful persist of a changed value.
            notifyElementWatches();
         }
      }
      // Also returns true when the value was unchanged.
      return true;
   }
                         
   /**
    * Set method for property isFailsafePositionTemporaryFreezedEnabled.
    * 
    * @param value the new value to set
    * @return true if the value could get set
    */
   public final boolean setIsFailsafePositionTemporaryFreezedEnabled(boolean value)
   {
      synchronized (this)
      {
         // An unchanged value skips persisting and notification.
         if (value != featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled])
         {
            featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled] = value;
            // On a failed persist the field keeps the new value and false is returned without
            // notification.
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
            {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }
                         
   /**
    * Set method for property outputModeP2.
    * 
    * @param value the new value to set
    * @return true if the value could get set
    */
   public final boolean setOutputModeP2(OutputModeP2Enum value)
   {
      synchronized (this)
      {
         // A null value throws NullPointerException. An equal value is ignored.
         if (!value.equals(featureArray.objectProperties[OBJECT_outputModeP2]))
         {
            featureArray.objectProperties[OBJECT_outputModeP2] = value;
            // If persisting fails, the new value remains in memory and watchers are not notified.
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
            {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }

   // Other methods
   //------------------------------------------------------------------------------------------------------------------------------------------------------
   /**
    * Helper method for enum class initialization.
    * 
    * Must not be called by the user.
    */
   static Class loadClass(String className)
   {
      try
      {
         // Uses the caller's class loader. A missing class is an error here, not a checked
         // exception.
         return Class.forName(className);
      }
      catch (ClassNotFoundException cse)
      {
         // A missing enum class is turned into an Error carrying the original message, so
         // descriptor building stops.
         throw new NoClassDefFoundError(cse.getMessage());
      }
   }

   /* 
    *************************************
    * Commands interface
    *************************************
    */
   public interface Commands extends ChannelPhysOutputElem.Commands
   {
   }
}
