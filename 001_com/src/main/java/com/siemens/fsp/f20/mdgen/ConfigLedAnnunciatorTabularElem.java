/*
 * Describes an abstract LED annunciator element type that adds two enum configuration properties
 * and five child groups to the description inherited from ConfigLedAnnunciatorElem. The static
 * ElementTypeDescription is built once and shared by all instances, and every constructor makes
 * sure it exists before any instance work. Instances keep their values in the inherited
 * featureArray. initArrays sizes that array for this type, and the protected constants name its
 * slots. The getters, add methods and remove methods read or change those slots, locating each
 * child group through its entry in the shared description.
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

public abstract class ConfigLedAnnunciatorTabularElem extends ConfigLedAnnunciatorElem {
   /**
    * Slot counts per feature kind for this type. They equal the literals initArrays allocates: 10
    * ints, 4 longs, 3 booleans, 12 objects, 13 child groups and 1 reference.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final int OBJECT_PROPERTIES_COUNT = 12;
   /**
    * Indices into objectProperties, the last two of its 12 slots (0 to 11). Each equals the index
    * argument given to the matching property description, 10 and 11, which keeps each getter and
    * its description on the same slot.
    */
   protected static final int OBJECT_ledAnnunciatorVersion = 10;
   protected static final int OBJECT_ledMode24 = 11;
   private static final int CHILD_GROUPS_COUNT = 13;
   /**
    * Indices into childGroupList, the last five of its 13 slots (0 to 12). Each matches the index
    * argument of its child group description; for example, tlaMix uses 11 in both places.
    */
   protected static final int childGroup_keys = 8;
   protected static final int childGroup_ledsTlaAdditional = 9;
   protected static final int childGroup_ledsTlaMain = 10;
   protected static final int childGroup_tlaMix = 11;
   protected static final int childGroup_visibilitySynopticTla = 12;
   private static final int REFERENCES_COUNT = 1;
   /**
    * Holds this type's own name followed by the names of the types it derives from.
    * getSuperElements hands out copies of it.
    */
   private static final String[] superElements = new String[]{"ConfigLedAnnunciatorTabularElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigLedAnnunciatorElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
   /**
    * Shared by every instance and stays null until createElementTypeDescription first completes,
    * whether reached from the protected constructor or from elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Class objects cached after their first lookup through classForName, so each name is resolved
    * once. dsElementClass is reused by all five child group descriptions.
    */
   static Class ledAnnunciatorVersionEnumClass;
   static Class synoptic24LedModeEnumClass;
   static Class dsElementClass;

   /**
    * Every public constructor passes through here, so the shared description is built before any
    * instance arrays are set up.
    */
   protected ConfigLedAnnunciatorTabularElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * Builds an element from a map of property and reference values, sizing the arrays for this
    * type before setFields applies the map.
    */
   public ConfigLedAnnunciatorTabularElem(Map propertiesAndReferences) throws QuickletException {
      // dsElementInitializerObject must be a static value, because an explicit this(...) call
      // cannot read an instance field.
      this(dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * Builds an element from encoded data; initArrays runs first so that decode works on arrays
    * sized for this type.
    */
   public ConfigLedAnnunciatorTabularElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   /**
    * Builds an element whose feature arrays are freshly allocated and not yet filled.
    */
   public ConfigLedAnnunciatorTabularElem() throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Builds this type's description once, appending the own property and child group descriptions
    * after the parent's. Inherited entries therefore keep their positions and the new ones follow.
    * No references are added.
    */
   private static void createElementTypeDescription() {
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

      // Only a RuntimeException from creating the two property descriptions is caught; it is
      // logged under the type name and rethrown as a new RuntimeException carrying the same
      // message. A NoClassDefFoundError from classForName is an Error, so it passes through
      // without the log entry.
      try {
         propertyList[0] = elementServices.createPropertyDescription("ledAnnunciatorVersion", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 26, ledAnnunciatorVersionEnumClass == null ? (ledAnnunciatorVersionEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedAnnunciatorVersionEnum")) : ledAnnunciatorVersionEnumClass, elementServices.getFeatureCodecEnum(), LedAnnunciatorVersionEnum.LED_ANNUNCIATOR_16_ZONES);
         propertyList[1] = elementServices.createPropertyDescription("ledMode24", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 27, synoptic24LedModeEnumClass == null ? (synoptic24LedModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.Synoptic24LedModeEnum")) : synoptic24LedModeEnumClass, elementServices.getFeatureCodecEnum(), Synoptic24LedModeEnum.ALARM_OFF_FAULT);
      } catch (RuntimeException e) {
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ConfigLedAnnunciatorTabularElem"}, e);
         log.logp(Level.ERROR, "ConfigLedAnnunciatorTabularElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Child group descriptions are created outside the try, so a failure here propagates without
      // logging. Each one names its element type and passes its group index constant, 8 to 12.
      childGroupList[0] = elementServices.createChildGroupDescription("keys", FeatureCategory.CONFIG, "KeyIoDriverTlaElem", true, 0, 4, true, 8, 37, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = elementServices.createChildGroupDescription("ledsTlaAdditional", FeatureCategory.CONFIG, "LedTlaAdditionalElem", true, 0, 64, true, 9, 38, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      childGroupList[2] = elementServices.createChildGroupDescription("ledsTlaMain", FeatureCategory.CONFIG, "LedTlaMainElem", true, 7, 7, true, 10, 39, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      childGroupList[3] = elementServices.createChildGroupDescription("tlaMix", FeatureCategory.CONFIG, "TlaMixElem", true, 0, 32, true, 11, 40, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      childGroupList[4] = elementServices.createChildGroupDescription("visibilitySynopticTla", FeatureCategory.CONFIG, "VisibilitySynopticTlaElem", true, 0, 32, true, 12, 41, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      // The command list is given directly, while the property, reference and child group lists
      // are merged with the parent's below.
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText};
      // The parent description comes from its static accessor. With P inherited properties, the
      // merged list holds P + 2 entries, with ledAnnunciatorVersion at P and ledMode24 at P + 1.
      PropertyDescription[] fatherProperties = ConfigLedAnnunciatorElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      // referenceList is empty, so the merged reference list ends up as a copy of the parent's.
      ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      // With C inherited child groups, the merged list holds C + 5 entries, and keys lands at
      // position C.
      ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // The field is assigned only after every earlier step succeeds, so it stays null after a
      // failure and a later call tries again.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA, "ConfigLedAnnunciatorTabularElem", false, 43);
   }

   /**
    * Assigns fresh arrays whose sizes match the count constants. initDerivedPropertiesArrays is
    * called last, once the base arrays exist.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[10];
      this.featureArray.longProperties = new long[4];
      this.featureArray.booleanProperties = new boolean[3];
      this.featureArray.objectProperties = new Object[12];
      this.featureArray.childGroupList = this.createList(13);
      this.featureArray.referenceList = this.createList(1);
      this.initDerivedPropertiesArrays();
   }

   /**
    * Returns the shared field without building it; reaching an instance means the constructor
    * chain has already built it.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Static entry point that builds the description on first use. The add and remove methods below
    * look up their child group descriptions through it.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Returns a copy, so changes a caller makes cannot reach the shared static array.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Reads object slot 10 and casts it; an object of another type in that slot raises
    * ClassCastException.
    */
   public LedAnnunciatorVersionEnum getLedAnnunciatorVersion() {
      return (LedAnnunciatorVersionEnum)this.featureArray.objectProperties[OBJECT_ledAnnunciatorVersion];
   }

   public Synoptic24LedModeEnum getLedMode24() {
      return (Synoptic24LedModeEnum)this.featureArray.objectProperties[OBJECT_ledMode24];
   }

   /**
    * Each child-group getter passes a zero-length array of its element type and its group index to
    * the list's toArray, and casts the result to that element type's array.
    */
   public KeyIoDriverTlaElem[] getKeys() {
      return (KeyIoDriverTlaElem[])this.featureArray.childGroupList.toArray(new KeyIoDriverTlaElem[0], childGroup_keys);
   }

   public LedTlaAdditionalElem[] getLedsTlaAdditional() {
      return (LedTlaAdditionalElem[])this.featureArray.childGroupList.toArray(new LedTlaAdditionalElem[0], childGroup_ledsTlaAdditional);
   }

   public LedTlaMainElem[] getLedsTlaMain() {
      return (LedTlaMainElem[])this.featureArray.childGroupList.toArray(new LedTlaMainElem[0], childGroup_ledsTlaMain);
   }

   public TlaMixElem[] getTlaMix() {
      return (TlaMixElem[])this.featureArray.childGroupList.toArray(new TlaMixElem[0], childGroup_tlaMix);
   }

   public VisibilitySynopticTlaElem[] getVisibilitySynopticTla() {
      return (VisibilitySynopticTlaElem[])this.featureArray.childGroupList.toArray(new VisibilitySynopticTlaElem[0], childGroup_visibilitySynopticTla);
   }

   /**
    * Each add or remove method looks up its group's description by index and passes it, together
    * with the child, to the inherited addChild or removeChild. It returns that call's int result
    * and declares the same exceptions.
    */
   public int addToKeys(KeyIoDriverTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
   }

   public int removeFromKeys(KeyIoDriverTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
   }

   public int addToLedsTlaAdditional(LedTlaAdditionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsTlaAdditional));
   }

   public int removeFromLedsTlaAdditional(LedTlaAdditionalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsTlaAdditional));
   }

   public int addToLedsTlaMain(LedTlaMainElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsTlaMain));
   }

   public int removeFromLedsTlaMain(LedTlaMainElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsTlaMain));
   }

   public int addToTlaMix(TlaMixElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tlaMix));
   }

   public int removeFromTlaMix(TlaMixElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tlaMix));
   }

   public int addToVisibilitySynopticTla(VisibilitySynopticTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilitySynopticTla));
   }

   public int removeFromVisibilitySynopticTla(VisibilitySynopticTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilitySynopticTla));
   }

   // Loads a class by name, turning a missing class into a NoClassDefFoundError.
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Only the message of the ClassNotFoundException is carried over; the exception itself is
         // not attached as a cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Declares nothing of its own and only inherits the parent's command declarations.
    */
   public interface Commands extends ConfigLedAnnunciatorElem.Commands {
   }
}
