/*
 * Defines a concrete detector type built on DeviceMXLDetectorElem. It adds an int sensitivity
 * property, a single-child sensor group and three commands, and supplies its own hwType property
 * description with index 0 in the overwrite list. Its schema is built lazily from the parent's
 * description. Properties are merged by copyFeatureList, while references and child groups are
 * appended after the parent's. The int array grows to 16 slots and the child group list to 4, so
 * the new property and group get their own slots at 15 and 3. Writes to the sensitivity value go
 * through a synchronized setter that notifies element watches only when the stored value changes.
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

public class DeviceMXLDetectorFP11Elem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
   /**
    * One more int slot than the parent's 15, to hold slot 15 for sensitivityPercentagePerFoot.
    */
   private static final int INT_PROPERTIES_COUNT = 16;
   protected static final int INT_sensitivityPercentagePerFoot = 15;
   private static final int LONG_PROPERTIES_COUNT = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   /**
    * Four groups, one more than the parent; the new sensor group uses the last one, slot 3.
    */
   private static final int CHILD_GROUPS_COUNT = 4;
   protected static final int childGroup_sensor = 3;
   /**
    * Same as the parent's list plus this type and DiagnosticDetectorSensitivityInterface; returned
    * only as a copy.
    */
   private static final String[] superElements = new String[]{"DeviceMXLDetectorFP11Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLDetectorElem", "DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
   /**
    * Separate from the parent's private cache, so each class has its own schema.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   static Class dsElementClass;

   /**
    * The parent's protected constructor runs first and builds the parent schema; this one then
    * builds its own if absent.
    */
   protected DeviceMXLDetectorFP11Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * Arrays are sized by this class's initArrays (the parent's is private and is not called)
    * before setFields fills them.
    */
   public DeviceMXLDetectorFP11Elem(Map propertiesAndReferences) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * As with the map constructor, arrays exist before decode writes into them.
    */
   public DeviceMXLDetectorFP11Elem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   public DeviceMXLDetectorFP11Elem() throws QuickletException {
      this(dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * The index list {0} is passed to copyFeatureList together with the parent's and this class's
    * lists; the result size is computed so that one entry is counted as replaced.
    */
   private static void createElementTypeDescription() {
      int[] overwrittenPropertyIndexList = new int[]{0};
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         // hwType is an INT at int slot 7, the slot initDerivedPropertiesArrays gives a default.
         propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 36, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
         // Stored as an int in slot 15 (INT_sensitivityPercentagePerFoot) and categorised as
         // PROCESS.
         propertyList[1] = elementServices.createPropertyDescription("sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, 15, 37, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      } catch (RuntimeException e) {
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorFP11Elem"}, e);
         log.logp(Level.ERROR, "DeviceMXLDetectorFP11Elem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Sensor group goes to slot 3, matching childGroup_sensor and the fourth list created in
      // initArrays.
      childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1, false, 3, 41, dsElementClass == null ? (dsElementClass = DeviceMXLDetectorFP11Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqSetCustomerText};
      PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
      // If the parent has P properties, the merged list size is P + 2 − 1 = P + 1; the same
      // expression sizes the array for toArray.
      List newProperties = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[])newProperties.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
      // No references are added, so this is a plain copy of the parent's references.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // Only here is the cached field assigned, after all three merged lists are ready.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLDetectorFP11Elem", false, 47);
   }

   /**
    * Replaces the parent's sizes with larger ones (16 ints, 4 child groups) and then applies the
    * defaults.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[16];
      this.featureArray.longProperties = new long[4];
      this.featureArray.booleanProperties = new boolean[5];
      this.featureArray.byteProperties = new byte[1];
      this.featureArray.objectProperties = new Object[13];
      this.featureArray.childGroupList = this.createList(4);
      this.initDerivedPropertiesArrays();
   }

   protected void initDerivedPropertiesArrays() {
      // super sets the parent's boolean default first; then slot 15 and slot 7 receive this type's
      // starting values.
      super.initDerivedPropertiesArrays();
      this.featureArray.intProperties[15] = 65535;
      this.featureArray.intProperties[7] = 71;
   }

   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   public int getSensitivityPercentagePerFoot() {
      return this.featureArray.intProperties[INT_sensitivityPercentagePerFoot];
   }

   public final boolean setSensitivityPercentagePerFoot(int value) {
      // Locks on this element so the compare and the write happen together; an equal value causes
      // no write and no watch notification.
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
            this.featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
            this.notifyElementWatches();
            return true;
         } else {
            return true;
         }
      }
   }

   public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
      // The sensor group holds one child, read with getSingle from slot 3.
      return (ChannelPhysSensorMXLAutomaticOpticalElem)this.featureArray.childGroupList.getSingle(childGroup_sensor);
   }

   public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The group description comes from this class's static schema, so the sensor group rules
      // apply to the addition.
      return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Uses the same sensor group description as addToSensor, with removeChild doing the removal.
      return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }

   // Loads a class by name; the result is cached in the static class field above.
   static Class classForName(String className) {
      // Turns the checked lookup failure into an Error so the lazy load in
      // createElementTypeDescription needs no handler.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Joins the parent command set with the sensitivity interface commands and adds no members.
    */
   public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {
   }
}
