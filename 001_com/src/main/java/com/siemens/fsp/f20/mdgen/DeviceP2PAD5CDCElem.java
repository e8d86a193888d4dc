/*
 * Defines a data-store element type that extends DeviceP2Elem with four properties (actual and
 * configured device wiring, hwType and isIsolatorWiringSupported) and two child groups, lines and
 * mainCPUPAD5. The type description is built lazily and once into a static field shared by all
 * instances. It merges the parent's property, reference and child group lists with this class's
 * additions, and the protected constructor makes sure it exists before any instance is used. Every
 * public constructor then allocates the feature arrays and fills them from a map, a decode buffer
 * or the defaults. Setters write the array slot, persist it by its position in the merged property
 * list and notify element watches.
 */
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

public class DeviceP2PAD5CDCElem extends DeviceP2Elem implements AutoConfigurationInterface, DeviceWiringInterface {

   /**
    * These counts size the slots that initArrays allocates, so they must cover every index this
    * class and its parent use; for example, OBJECT_configuredDeviceWiring is 14, so at least 15
    * object slots are needed.
    */
   private final static int INT_PROPERTIES_COUNT = 20;
   private final static int LONG_PROPERTIES_COUNT = 5;
   private final static int BOOLEAN_PROPERTIES_COUNT = 5;
   /**
    * Index into featureArray.booleanProperties; it must stay below BOOLEAN_PROPERTIES_COUNT (5).
    */
   protected final static int BOOLEAN_isIsolatorWiringSupported = 4;
   private final static int BYTE_PROPERTIES_COUNT = 1;
   private final static int OBJECT_PROPERTIES_COUNT = 15;
   /**
    * Indexes 13 and 14 are the last two of the 15 object slots and hold DeviceWiringEnum values.
    */
   protected final static int OBJECT_actualDeviceWiring = 13;
   protected final static int OBJECT_configuredDeviceWiring = 14;
   private final static int CHILD_GROUPS_COUNT = 6;
   /**
    * Each child group index is used both as a slot in featureArray.childGroupList and as the
    * position passed to getChildGroupDescription on the merged description, so both uses must
    * agree.
    */
   protected final static int childGroup_lines = 4;
   protected final static int childGroup_mainCPUPAD5 = 5;
   private final static int REFERENCES_COUNT = 1;

   /**
    * Returned as a copy by getSuperElements; this class's own name comes first, followed by the
    * types it is treated as.
    */
   private static final String[] superElements = new String[] {
      "DeviceP2PAD5CDCElem",
      "ApplicationObjectInterface",
      "AutoConfigurationInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceP2Elem",
      "DeviceWiringInterface",
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
      };

   /**
    * Shared by all instances and null until the first constructor call or the first call to
    * elementTypeDescription(); both paths go through createElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /****************************************************************************
    * constructors
    ***************************************************************************/

   // constructor for derived and this class
   protected DeviceP2PAD5CDCElem(final DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // This runs after the parent constructor, so every public constructor reaches initArrays
      // with the description already built.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }
   }

   public DeviceP2PAD5CDCElem(final Map propertiesAndReferences) throws QuickletException {
      // The arrays are allocated before setFields, because setFields writes into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   public DeviceP2PAD5CDCElem(final DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Decoding fills the freshly allocated arrays and may throw QuickletException for bad input.
      decode(buffer);
   }

   public DeviceP2PAD5CDCElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Builds this type's description by appending or overriding four properties, appending no
    * references and two child groups, and attaching six commands, all on top of DeviceP2Elem's
    * description.
    */
   private static void createElementTypeDescription(
   ) {
      // local var containing all overwritten property
      final int[] overwrittenPropertyIndexList = {
         2
         };
      // These are placeholders filled inside the try block; the #41 to #44 notes match the feature
      // numbers passed as the tenth argument of each description.
      final PropertyDescription[] propertyList = new PropertyDescription[] {
         // #41
         null,
         // #42
         null,
         // #43
         null,
         // #44
         null
      };
      final ReferenceDescription[] referenceList = new ReferenceDescription[] {
      };
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
         // #50
         null,
         // #51
         null
      };
      // Any RuntimeException while building the property descriptions is logged and rethrown with
      // a formatted message, so a broken type fails at setup rather than later; the child group
      // descriptions below sit outside this handler.
      try {
         // The ternary loads the DeviceWiringEnum class on first use and caches it in
         // deviceWiringEnumClass, so the second property reuses the cached class.
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "actualDeviceWiring",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               OBJECT_actualDeviceWiring,
               41,
               deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               DeviceWiringEnum.UNDEFINED);

         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "configuredDeviceWiring",
               ElementPropertyType.ENUM,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               OBJECT_configuredDeviceWiring,
               42,
               deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               DeviceWiringEnum.UNDEFINED);

         // hwType maps to int slot 7, which initDerivedPropertiesArrays presets to 136 for this
         // type.
         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "hwType",
               ElementPropertyType.INT,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               7,
               43,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);

         // The array slot defaults to true through initDerivedPropertiesArrays, not through the
         // last argument, which is null here.
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "isIsolatorWiringSupported",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.CONFIG,
               false,
               true,
               1,
               1,
               false,
               BOOLEAN_isIsolatorWiringSupported,
               44,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
      }
      catch (final RuntimeException e) {
         final String msg =
            AbstractDsElement.getErrorMessage(
               AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[] { "DeviceP2PAD5CDCElem" },
               e);
         AbstractDsElement.log.logp(Level.ERROR,"DeviceP2PAD5CDCElem","static()",msg.toString());
         // The exception is rethrown after logging, so the caller, such as a constructor or
         // elementTypeDescription(), fails and the static field stays null, which means the next
         // call tries again.
         throw new RuntimeException(msg);
      }

      //-- begin static initializer for QUICKsteps "ChildGroupList"-Section ------

      childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription(
               "lines",
               FeatureCategory.CONFIG,
               "ChannelPhysCollectivePAD5Elem",
               true,
               4,
               4,
               true,
               childGroup_lines,
               50,
               dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
               AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // mainCPUPAD5 holds one ChannelPhysMainCPUPAD5Elem, read back through getSingle.
      childGroupList[1] =
            AbstractDsElement.elementServices.createChildGroupDescription(
               "mainCPUPAD5",
               FeatureCategory.CONFIG,
               "ChannelPhysMainCPUPAD5Elem",
               true,
               1,
               1,
               false,
               childGroup_mainCPUPAD5,
               51,
               dsElementClass==null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
               AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      //-- end static initializer for QUICKsteps "ChildGroupList"-Section --------

      final CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqDisableRawDataLogging,
         CommandPoolImpl.rqEnableRawDataSet1Logging,
         CommandPoolImpl.rqEnableRawDataSet2Logging,
         CommandPoolImpl.rqEnableRawDataSet3Logging,
         CommandPoolImpl.rqRemoveDevice,
         CommandPoolImpl.rqSetCustomerText
      };

      /**
       * Generate the property list
       */
      final PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
      // The expected size is computed twice, once for copyFeatureList and once for toArray, and
      // both must use the same formula so the typed array is filled exactly.
      final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      /**
       * Generate the reference list
       */
      final ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
      // referenceList is empty, so the merged reference list is just a copy of the parent's list.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

      /**
       * Generate the child group list
       */
      final ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
      // The parent's child groups come first and lines and mainCPUPAD5 are appended after them,
      // keeping the parent's positions unchanged.
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

      // This calls DeviceP2Elem.elementTypeDescription() three times above, so the parent
      // description must build successfully before this one can.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                  newPropertyList,
                                  newReferenceList,
                                  newChildGroupList,
                                  commandInfos,
                                  Discipline.FIRE,
                                  ElementCategory.DEVICE_P2_UL,
                                  "DeviceP2PAD5CDCElem",
                                  false,
                                  58);
   }

   /**
    * This replaces any arrays the parent constructor set with arrays sized for this class, then
    * applies the defaults; it must run before setFields or decode.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);

      initDerivedPropertiesArrays();
   }

   protected void initDerivedPropertiesArrays() {
      // The parent defaults are applied first, so the two assignments below win for slots the
      // parent may also set, such as int slot 7.
      super.initDerivedPropertiesArrays();
      featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
      featureArray.intProperties[7]  = 136;
   }

   /**
    * This returns the static description without building it; it relies on the protected
    * constructor having built it already.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      // This lets callers get the description before any instance exists, for example when adding
      // or removing children.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      // A copy is returned so callers cannot change the shared static array.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


   /****************************************************************************
    * get property list
    ***************************************************************************/

   public DeviceWiringEnum getActualDeviceWiring(){
      return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
   }

   public DeviceWiringEnum getConfiguredDeviceWiring(){
      return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
   }

   public boolean getIsIsolatorWiringSupported(){
      return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
   }

   /****************************************************************************
    * set property list
    ***************************************************************************/

   // set valueProperty actualDeviceWiring of type enum
   public final boolean setActualDeviceWiring(final DeviceWiringEnum val) {
      // The lock on this guards the compare, write, persist and notify steps; a null val throws
      // NullPointerException at equals, and an equal value returns true without persisting or
      // notifying.
      synchronized(this) {
         // return if property is unchanged
         if(!val.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
            // change property value of dsElement and synchronize dsObject.element.

            featureArray.objectProperties[OBJECT_actualDeviceWiring] = val;
            // Position 41 of the merged property list is used here; if persisting fails, the
            // method returns false and skips notification while the new value stays in the slot.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) return false;

            // notify element watches
            notifyElementWatches();
         }
      }
      return true;
   }

   // set valueProperty configuredDeviceWiring of type enum
   public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum val) {
      synchronized(this) {
         // return if property is unchanged
         if(!val.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
            // change property value of dsElement and synchronize dsObject.element.

            featureArray.objectProperties[OBJECT_configuredDeviceWiring] = val;
            // This reads position 42 of the merged list, one after the position used for
            // actualDeviceWiring.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) return false;

            // notify element watches
            notifyElementWatches();
         }
      }
      return true;
   }

   // set valueProperty isIsolatorWiringSupported of type boolean
   public final boolean setIsIsolatorWiringSupported(final boolean val) {
      synchronized(this) {
         // return if property is unchanged
         if(val != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
            // change property value of dsElement and synchronize dsObject.element.

            featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = val;
            // This uses list position 43, although the description was created with feature number
            // 44, because the overridden hwType entry is not appended to the merged list.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;

            // notify element watches
            notifyElementWatches();
         }
      }
      return true;
   }

   /****************************************************************************
    * get child groups
    ***************************************************************************/

   public ChannelPhysCollectivePAD5Elem[] getLines() {
      // The typed empty array makes the result a ChannelPhysCollectivePAD5Elem[] of whatever size
      // the lines group currently holds.
      return (ChannelPhysCollectivePAD5Elem[]) featureArray.childGroupList.toArray(new ChannelPhysCollectivePAD5Elem[0],childGroup_lines);
   }

   public ChannelPhysMainCPUPAD5Elem getMainCPUPAD5() {
      // This group is read as one element rather than an array, matching its creation with 1 and 1
      // as the count arguments.
      return (ChannelPhysMainCPUPAD5Elem) featureArray.childGroupList.getSingle(childGroup_mainCPUPAD5);
   }

   /****************************************************************************
    * child groups add methods
    ***************************************************************************/

   /**
    * Add a ChannelPhysCollectivePAD5Elem to LinesChildGroup
    *
    *
    * @param child The new child to be added
    */

   public int addToLines(final ChannelPhysCollectivePAD5Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      // The static accessor is used so the description is built if needed; the declared exceptions
      // come from addChild.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }

   public int removeFromLines(final ChannelPhysCollectivePAD5Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }

   /**
    * Add a ChannelPhysMainCPUPAD5Elem to MainCPUPAD5ChildGroup
    *
    *
    * @param child The new child to be added
    */

   public int addToMainCPUPAD5(final ChannelPhysMainCPUPAD5Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mainCPUPAD5));
   }

   public int removeFromMainCPUPAD5(final ChannelPhysMainCPUPAD5Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mainCPUPAD5));
   }

   /****************************************************************************
    * helper method for dynamic class loading
    ***************************************************************************/

   static Class classForName(final String className) {
      // A missing class is turned into NoClassDefFoundError, an Error, so the description builder
      // can call this without declaring a checked exception.
      try {
         return Class.forName(className);
      }
      catch (final ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Cached Class objects filled on first use by the ternaries in createElementTypeDescription,
    * and null before that.
    */
   static Class deviceWiringEnumClass;

   static Class dsElementClass;

   /**
    * Combines the command constants of the parent and of both implemented interfaces under one
    * name for this type.
    */
   public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2Elem.Commands, DeviceWiringInterface.Commands {
   }
}
