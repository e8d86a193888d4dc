/*
 * Builds and holds one class-wide element type description for a serial printer subchannel, then
 * stores per-instance feature values against it. The description is created lazily. It merges the
 * SubchannelFca2052Elem description with eight property descriptions declared here, three of which
 * replace parent entries. It reuses the parent's references and child groups unchanged. Each
 * public constructor first runs the protected one, which builds that description on first use,
 * then allocates the per-instance feature arrays before applying a map, a decode buffer, or
 * nothing. Getters read enum values from fixed object slots, and setFlowControl writes one slot,
 * persists it and notifies element watches.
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

public class SubchannelPhysPrinterElem extends SubchannelFca2052Elem
{
   //------------------------------------------------------------------------------
   // constants
   //
   private static final int INT_PROPERTIES_COUNT = 6;
   /**
    * Together with INT_PROPERTIES_COUNT these size the arrays allocated in initArrays, and every
    * slot index used below must stay under them. For example, the highest object slot,
    * OBJECT_stopBit = 11, fits the 12-entry object array.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 12;
   
   /**
    * Slots in featureArray.objectProperties. Each constant is passed to createPropertyDescription
    * for its enum property and read back by the matching getter, so both uses must keep the same
    * number.
    */
   protected static final int OBJECT_dataBits = 7;
   protected static final int OBJECT_flowControl = 8;
   protected static final int OBJECT_parity = 9;
   protected static final int OBJECT_serialBaudRate = 10;
   protected static final int OBJECT_stopBit = 11;
   
   
   /**
    * Equal to the literal sizes that initArrays passes to createList for the child group list and
    * the reference list.
    */
   private static final int CHILD_GROUPS_COUNT = 2;
   private static final int REFERENCES_COUNT = 1;

   /**
    * The own element name comes first, then eight further names in alphabetical order.
    * getSuperElements hands out copies of this array.
    */
   private static final String[] superElements = {"SubchannelPhysPrinterElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalInterface", "QbusInterface", "ReferenceableInterface", "SubchannelFca2052Elem", };

   /**
    * Shared by every instance. It stays null until the first constructor call or
    * elementTypeDescription() builds it, and is reused after that.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Class objects for the enum property types, resolved through classForName on first use in
    * createElementTypeDescription and kept here so later builds skip the lookup.
    */
   static Class serialDataBitEnumClass;
   static Class serialFlowControlEnumClass;
   static Class serialParityEnumClass;
   static Class serialBaudRateEnumClass;
   static Class serialStopBitEnumClass;

   //------------------------------------------------------------------------------
   // constructors
   //

   protected SubchannelPhysPrinterElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      // Runs after the parent constructor and builds the class-wide description only if no earlier
      // construction or static accessor call has done so.
      if(elementTypeDescription == null) createElementTypeDescription();
   }

   public SubchannelPhysPrinterElem(Map propertiesAndReferences) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      // Allocates this type's feature arrays before setFields runs on the map; the decode and
      // no-argument constructors keep the same order.
      initArrays();
      setFields(propertiesAndReferences);
   }


   public SubchannelPhysPrinterElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   public SubchannelPhysPrinterElem() throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
                                         
         // No map or buffer is applied, so every feature keeps the values that initArrays and
         // initDerivedPropertiesArrays set up.
         initArrays();
   }

   //------------------------------------------------------------------------------


   //------------------------------------------------------------------------------
   // static section
   //

   private static void createElementTypeDescription()
   {
      // These three parent property positions are passed to copyFeatureList as overwritten, and
      // their count is subtracted from the merged size below.
      int[] overwrittenPropertyIndexList = new int[]
      {
         0,
         3,
         4
      };

      // Eight slots, one per own property, filled in the try block. Because the reference and
      // child group lists below are empty, the merged reference and child group lists equal the
      // parent's.
      PropertyDescription[] propertyList = new PropertyDescription[8];
      ReferenceDescription[] referenceList = new ReferenceDescription[]
      {
      };

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
      {
      };

      try
      {
         // The INT properties address, hwAddress and hwType pass 0, 3 and 5 as the ninth argument,
         // the same numbers that initDerivedPropertiesArrays later seeds with 1. The enum
         // properties pass their OBJECT_ slot constants there instead.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "address",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            0,
            12,
            int.class,
            AbstractDsElement.elementServices.getFeatureCodecInt(),
            null         );

         // Each enum entry resolves its Class lazily through the ternary, caching it in a static
         // field. It names a default enum constant as the last argument, where the INT entries
         // pass null.
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "dataBits",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_dataBits,
            13,
            (serialDataBitEnumClass == null ? (serialDataBitEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialDataBitEnum")) : serialDataBitEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialDataBitEnum.SERIAL_DATA_BIT_8         );

         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "flowControl",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            OBJECT_flowControl,
            14,
            (serialFlowControlEnumClass == null ? (serialFlowControlEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialFlowControlEnum")) : serialFlowControlEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialFlowControlEnum.SERIAL_FLOW_CONTROL_XON_XOFF         );

         propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "hwAddress",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            3,
            15,
            int.class,
            AbstractDsElement.elementServices.getFeatureCodecInt(),
            null         );

         propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "hwType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            5,
            16,
            int.class,
            AbstractDsElement.elementServices.getFeatureCodecInt(),
            null         );

         propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "parity",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_parity,
            17,
            (serialParityEnumClass == null ? (serialParityEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialParityEnum")) : serialParityEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialParityEnum.SERIAL_PARITY_NONE         );

         propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "serialBaudRate",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_serialBaudRate,
            18,
            (serialBaudRateEnumClass == null ? (serialBaudRateEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialBaudRateEnum")) : serialBaudRateEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialBaudRateEnum.SERIAL_BAUD_RATE_9600         );

         propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "stopBit",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_stopBit,
            19,
            (serialStopBitEnumClass == null ? (serialStopBitEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialStopBitEnum")) : serialStopBitEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialStopBitEnum.SERIAL_STOP_BITS_1         );

      }

      catch(RuntimeException e)
      {
         // Any RuntimeException from building the property descriptions is logged at ERROR level
         // and rethrown as a new RuntimeException carrying only the formatted message, so no
         // description is stored and the class-wide setup does not finish.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"SubchannelPhysPrinterElem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "SubchannelPhysPrinterElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // The only command this type declares.
      CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText, };

      // Calling the parent's static accessor builds the parent description first if needed, so the
      // merge always works on the full parent list.
      PropertyDescription[] fatherProperties = SubchannelFca2052Elem.elementTypeDescription().getPropertyList();
      // The merged size is the parent count plus 8 own entries minus 3 overwritten ones. For
      // example, a parent list of 10 entries gives 10 + 8 − 3 = 15.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      ReferenceDescription[] fatherReferences = SubchannelFca2052Elem.elementTypeDescription().getReferenceList();
      // With referenceList empty, this copies the parent's references into a fresh array of the
      // same length. The child group step below works the same way.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = SubchannelFca2052Elem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      

      // The finished description is stored in the static field, which is what later constructors
      // and both accessors read.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
      (
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.UNDEFINED,
         "SubchannelPhysPrinterElem", false, 25
      );
   }

   /** Allocates the feature arrays of this element type. */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Two child group lists and one reference list, matching CHILD_GROUPS_COUNT and
      // REFERENCES_COUNT.
      featureArray.childGroupList = createList(2);
      featureArray.referenceList = createList(1);

      // Runs last so the derived values land in the arrays just allocated.
      initDerivedPropertiesArrays();
   }

   /**
    * Initializes the set reference parameter list of the feature list.
    * <br>Used for property and reference cardinality and 
    * optional reference default values.
    */
   protected void initDerivedPropertiesArrays()
   {
      // The parent's defaults are applied first, so the three assignments below override anything
      // it wrote to int slots 0, 3 and 5.
      super.initDerivedPropertiesArrays();

      // min card == 1
      featureArray.intProperties[0] = 1;
      featureArray.intProperties[3] = 1;
      featureArray.intProperties[5] = 1;
   }

   /**
    * {@inheritDoc}
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Returns the static field without building it; it is already set once any constructor has
      // run.
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription()
   {
      // Builds on demand so the description is available without creating an instance, the same
      // pattern this type uses on its parent.
      if(elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements()
   {
      // A fresh copy per call, so callers cannot alter the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   //------------------------------------------------------------------------------


   //------------------------------------------------------------------------------
   // getters and setters
   //

   public SerialDataBitEnum getDataBits()
   {
      // A plain cast of the stored slot; nothing here checks for null or supplies a default.
      return (SerialDataBitEnum)featureArray.objectProperties[OBJECT_dataBits];
   }

   public SerialFlowControlEnum getFlowControl()
   {
      return (SerialFlowControlEnum)featureArray.objectProperties[OBJECT_flowControl];
   }

   public SerialParityEnum getParity()
   {
      return (SerialParityEnum)featureArray.objectProperties[OBJECT_parity];
   }

   public SerialBaudRateEnum getSerialBaudRate()
   {
      return (SerialBaudRateEnum)featureArray.objectProperties[OBJECT_serialBaudRate];
   }

   public SerialStopBitEnum getStopBit()
   {
      return (SerialStopBitEnum)featureArray.objectProperties[OBJECT_stopBit];
   }



   public final boolean setFlowControl(SerialFlowControlEnum value)
   {
   // Locks on the instance so the compare, write, persist and notify steps run as one unit against
   // other synchronized callers.
   synchronized(this)
      {
         // A null value throws NullPointerException here. An equal value skips persisting and
         // notification and still returns true.
         if(!value.equals(featureArray.objectProperties[OBJECT_flowControl]))
         {
            featureArray.objectProperties[OBJECT_flowControl] = value;
            // Persists using the merged-list description at position 13. If storing fails, the
            // method returns false, the new value stays in the array, and watches are not
            // notified.
            if(!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) return false;
            notifyElementWatches();
         }

         return true;
      }
   }

   //------------------------------------------------------------------------------


   //------------------------------------------------------------------------------
   // other methods
   //

   static Class classForName(String className)
   {
      try
      {
         // Resolves by fully qualified name; a missing class surfaces as NoClassDefFoundError, an
         // Error instead of the checked exception.
         return Class.forName(className);
      }

      catch(ClassNotFoundException e)
      {
         // kann eigentlich nicht sein...
         throw new NoClassDefFoundError(e.getMessage());
      }

   }


   //------------------------------------------------------------------------------

   public static interface Commands extends SubchannelFca2052Elem.Commands
   {
   }

}
