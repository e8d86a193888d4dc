/*
 * Defines an abstract element type whose schema, an ElementTypeDescription, is built the first
 * time it is needed and then reused. The schema takes the parent DeviceMXLElem description and
 * appends two direct-activation enum properties, a needsBaseAccessorySpecified flag and a
 * genericChannel child group. Instances store their values in featureArray slots. The fixed slot
 * indices used by the getters must match the indices passed to createPropertyDescription and
 * createChildGroupDescription. Each public constructor first runs the protected constructor, which
 * makes sure the schema exists, then sizes the arrays, then fills them from a map or a decoded
 * buffer or leaves the defaults.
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

import java.util.Map;

public abstract class DeviceMXLDetectorElem extends DeviceMXLElem implements ExternalAiOrBaseSounderMXLInterface {
   /**
    * These counts match the array sizes allocated in initArrays (15, 4, 5, 1 and 13) and the three
    * child groups.
    */
   private static final int INT_PROPERTIES_COUNT = 15;
   private static final int LONG_PROPERTIES_COUNT = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   /**
    * Slot in booleanProperties; it is the same index (4) given to the needsBaseAccessorySpecified
    * description and reset in initDerivedPropertiesArrays.
    */
   protected static final int BOOLEAN_needsBaseAccessorySpecified = 4;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   /**
    * Slots 11 and 12 are the last two of the 13 objectProperties slots and equal the indices
    * passed to the two enum property descriptions.
    */
   protected static final int OBJECT_baseSounderDirectActivation = 11;
   protected static final int OBJECT_externalAiDirectActivation = 12;
   private static final int CHILD_GROUPS_COUNT = 3;
   /**
    * Last slot of the three-group list created by createList(3).
    */
   protected static final int childGroup_genericChannel = 2;
   /**
    * Every type name this element counts as, its own included; getSuperElements hands out copies
    * so this shared array stays unchanged.
    */
   private static final String[] superElements = new String[]{"DeviceMXLDetectorElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLElem", "EposElement", "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
   /**
    * Private to this class, so a subclass that declares its own field keeps a separate schema;
    * assigned only at the end of createElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Cached Class objects, filled on first use by classForName inside
    * createElementTypeDescription.
    */
   static Class channelDirectActivationEnumClass;
   static Class dsElementClass;

   /**
    * Runs the superclass constructor first, then builds the schema if absent; it allocates no
    * feature arrays, so each caller must size them.
    */
   protected DeviceMXLDetectorElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * initArrays must come before setFields, because setFields writes into the arrays it allocates.
    */
   public DeviceMXLDetectorElem(Map propertiesAndReferences) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * Arrays are sized before decode so the decoded values have slots to land in.
    */
   public DeviceMXLDetectorElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   /**
    * Leaves every slot at the defaults set by initArrays and initDerivedPropertiesArrays.
    */
   public DeviceMXLDetectorElem() throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Builds this class's descriptions and merges them after the parent's, so a parent with P
    * properties gives a list of P + 3 with the new ones at P, P+1 and P+2.
    */
   private static void createElementTypeDescription() {
      PropertyDescription[] propertyList = new PropertyDescription[3];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      // Any RuntimeException here is logged and rethrown with a formatted message; the cached
      // field stays null, so the next call tries again.
      try {
         propertyList[0] = elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 33, channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = DeviceMXLDetectorElem.classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[1] = elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 12, 34, channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = DeviceMXLDetectorElem.classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
         propertyList[2] = elementServices.createPropertyDescription("needsBaseAccessorySpecified", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 35, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      } catch (RuntimeException e) {
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorElem"}, e);
         log.logp(Level.ERROR, "DeviceMXLDetectorElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Child group stored in slot 2 of the child group list, matching childGroup_genericChannel.
      childGroupList[0] = elementServices.createChildGroupDescription("genericChannel", FeatureCategory.CONFIG, "ChannelPhysElem", true, 0, 1, true, 2, 38, dsElementClass == null ? (dsElementClass = DeviceMXLDetectorElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
      // The parent's static accessor builds its own schema if needed; parent entries are copied
      // first so their positions stay the same in the merged list.
      PropertyDescription[] fatherProperties = DeviceMXLElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      // No references are added here, so the merged reference list equals the parent's.
      ReferenceDescription[] fatherReferences = DeviceMXLElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = DeviceMXLElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLDetectorElem", false, 44);
   }

   /**
    * Sizes every feature array for this type, then applies the defaults; constructors call it
    * before setFields or decode.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[15];
      this.featureArray.longProperties = new long[4];
      this.featureArray.booleanProperties = new boolean[5];
      this.featureArray.byteProperties = new byte[1];
      this.featureArray.objectProperties = new Object[13];
      this.featureArray.childGroupList = this.createList(3);
      this.initDerivedPropertiesArrays();
   }

   /**
    * Overrides the parent hook; super runs first so this class's default is applied after the
    * inherited ones.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      this.featureArray.booleanProperties[4] = false;
   }

   /**
    * Returns the cached schema without building it; after any constructor it is already set by the
    * protected constructor.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Static entry point used by subclasses and by the add and remove methods; builds the schema on
    * first call.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Returns a fresh copy so callers cannot change the shared static array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
      // Cast read of object slot 11; a value of another type there raises ClassCastException.
      return (ChannelDirectActivationEnum)this.featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
   }

   public ChannelDirectActivationEnum getExternalAiDirectActivation() {
      return (ChannelDirectActivationEnum)this.featureArray.objectProperties[OBJECT_externalAiDirectActivation];
   }

   public boolean getNeedsBaseAccessorySpecified() {
      return this.featureArray.booleanProperties[BOOLEAN_needsBaseAccessorySpecified];
   }

   public ChannelPhysElem[] getGenericChannel() {
      // Converts the children held in group slot 2 into a typed array.
      return (ChannelPhysElem[])this.featureArray.childGroupList.toArray(new ChannelPhysElem[0], childGroup_genericChannel);
   }

   public int addToGenericChannel(ChannelPhysElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Looks up the group description from the static schema by index and lets addChild do the
      // insertion; the declared exceptions come from that call.
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
   }

   public int removeFromGenericChannel(ChannelPhysElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Same lookup as addToGenericChannel, with removeChild doing the removal.
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
   }

   // Loads a class by name; the result is cached in the static class fields above.
   static Class classForName(String className) {
      // Wraps the checked ClassNotFoundException in NoClassDefFoundError so the inline lazy loads
      // in createElementTypeDescription need no try block.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Merges the command interfaces of both parents and adds no members of its own.
    */
   public interface Commands extends DeviceMXLElem.Commands, ExternalAiOrBaseSounderMXLInterface.Commands {
   }
}
