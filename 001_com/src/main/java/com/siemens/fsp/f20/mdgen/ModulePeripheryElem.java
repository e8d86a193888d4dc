/*
 * An abstract module element class that adds firmware and hardware properties, a reset reason, a
 * proxy object and two incident child groups to ModuleElem. A lazily built static element type
 * description appends this class's eight property descriptions and two child group descriptions to
 * those of ModuleElem, and adds five module commands. Each instance keeps its values in
 * featureArray slots picked by the INT_, OBJECT_ and childGroup_ constants. The public
 * constructors first size those arrays and set defaults, then fill them from a property map or a
 * decode buffer. Each setter except setProxy changes a slot under the object's lock, persists the
 * matching entry of the merged property list and then notifies element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ModulePeripheryElem extends ModuleElem
                                          implements QbusInterface, FirmwareUpdateInterface {

   //---------------------------------------------------------------------------
   //  Constructors.
   //---------------------------------------------------------------------------

   protected ModulePeripheryElem(DsElementInitializerObject initObj) {
      // getElementTypeDescription returns the static field without building it, so the description
      // is built here, when the first instance is made, if no static accessor has built it yet.
      super(initObj);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Builds an element from a map of properties and references.
    */
   public ModulePeripheryElem(Map propertiesAndReferences)
      throws QuickletException
   {
      // The chained constructor runs first, then initArrays allocates the slot arrays and writes
      // defaults, so setFields applies the map on top of sized arrays with defaults already
      // present.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Same order as the map constructor, but the values come from decoding the buffer after the
    * defaults are written.
    */
   public ModulePeripheryElem(DecodeData buffer)
      throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Leaves the element with only the defaults that initArrays writes.
    */
   public ModulePeripheryElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }

   //---------------------------------------------------------------------------
   //  Data of the class.
   //---------------------------------------------------------------------------

   static Class versionClass;
   /**
    * These cached Class objects start out null and are filled by the conditional expressions in
    * createElementTypeDescription through classForName; later uses reuse the stored value instead
    * of looking the name up again.
    */
   static Class stringClass;
   static Class reasonOfResetEnumClass;
   static Class dsElementClass;

   //---------------------------------------------------------------------------
   // Constants for indexing the array elements in featureArray
   //---------------------------------------------------------------------------
   private static final int INT_PROPERTIES_COUNT = 15;
   /**
    * With 15 int slots, these constants cover indexes 10 to 14. This class writes defaults only to
    * these five; the lower slots are left to the superclass's initialization.
    */
   protected static final int INT_fwAddress = 10;
   protected static final int INT_hwAddress = 11;
   protected static final int INT_hwCategory = 12;
   protected static final int INT_hwType = 13;
   protected static final int INT_hwVersion = 14;
   /**
    * Long and boolean arrays are sized here, but this class declares no long or boolean property
    * of its own.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   /**
    * Object slots 11 to 14 of the 15 hold the firmware version, hardware name, proxy and reset
    * reason, and are cast back to their types by the getters.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 15;
   protected static final int OBJECT_fwVersion = 11;
   protected static final int OBJECT_hwName = 12;
   protected static final int OBJECT_proxy = 13;
   protected static final int OBJECT_reasonOfLastReset = 14;
   /**
    * Eight child group slots; this class owns slots 6 and 7 for its two incident groups.
    */
   private static final int CHILD_GROUPS_COUNT = 8;
   protected static final int childGroup_incidentFault = 6;
   protected static final int childGroup_incidentIncompatibleFirmware = 7;

   // elements that represent the complete type hierarchy of this class
   private static final String[] superElements = {
      "ModulePeripheryElem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface", "ModuleElem",
      "ModuleInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface"
   };

   // the element type description of this class
   private static ElementTypeDescription elementTypeDescription = null;
   //---------------------------------------------------------------------------
   //  Method to create the types description.
   //---------------------------------------------------------------------------

   private static void createElementTypeDescription(){
      // property descriptions local to this class
      PropertyDescription[] propertyList = new PropertyDescription[8];

      // reference descriptions local to this class
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      // child group descriptions local to this class
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      // Each description gets the local slot constant and then its position in the merged property
      // list; for example fwAddress uses int slot 10 and position 27. A RuntimeException is logged
      // and rethrown with a formatted message. The NoClassDefFoundError from classForName is an
      // Error, so it passes this catch without being logged.
      try{
         // properties (array index, then index in the complete property list)
         propertyList[0] = elementServices.createPropertyDescription("fwAddress",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     INT_fwAddress,
                                                                     27,
                                                                     int.class, elementServices.getFeatureCodecInt(), null);
         // fwVersion is an object property whose declared default is version 0.0.0. Its Class is
         // loaded once through the versionClass cache.
         propertyList[1] = elementServices.createPropertyDescription("fwVersion",
                                                                     ElementPropertyType.VERSION,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     OBJECT_fwVersion,
                                                                     28,
                                                                     versionClass == null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass, elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
         // hwAddress, hwCategory, hwType and hwVersion follow the same int pattern as fwAddress,
         // at positions 29, 30, 32 and 33 of the merged list.
         propertyList[2] = elementServices.createPropertyDescription("hwAddress",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     INT_hwAddress,
                                                                     29,
                                                                     int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[3] = elementServices.createPropertyDescription("hwCategory",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     INT_hwCategory,
                                                                     30,
                                                                     int.class, elementServices.getFeatureCodecInt(), null);
         // hwName is a String object property at position 31; stringClass is cached like
         // versionClass.
         propertyList[4] = elementServices.createPropertyDescription("hwName",
                                                                     ElementPropertyType.STRING,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     OBJECT_hwName,
                                                                     31,
                                                                     stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
         propertyList[5] = elementServices.createPropertyDescription("hwType",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     INT_hwType,
                                                                     32,
                                                                     int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[6] = elementServices.createPropertyDescription("hwVersion",
                                                                     ElementPropertyType.INT,
                                                                     FeatureCategory.CONFIG,
                                                                     false, true, 1, 1, false,
                                                                     INT_hwVersion,
                                                                     33,
                                                                     int.class, elementServices.getFeatureCodecInt(), null);
         // Unlike the other seven, this property uses FeatureCategory.PROCESS and passes true as
         // the fourth argument. Its declared default POWER_UP is the same value that
         // initDerivedPropertiesArrays writes into the slot.
         propertyList[7] = elementServices.createPropertyDescription("reasonOfLastReset",
                                                                     ElementPropertyType.ENUM,
                                                                     FeatureCategory.PROCESS,
                                                                     true, true, 1, 1, false,
                                                                     OBJECT_reasonOfLastReset,
                                                                     34,
                                                                     reasonOfResetEnumClass == null ? (reasonOfResetEnumClass = classForName("com.siemens.fsp.f20.mdgen.ReasonOfResetEnum")) : reasonOfResetEnumClass, elementServices.getFeatureCodecEnum(), ReasonOfResetEnum.POWER_UP);
      }catch(RuntimeException e){
         // The class name fills the message template, and the caught exception is passed along
         // with it.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModulePeripheryElem"}, e);
         log.logp(Level.ERROR, "ModulePeripheryElem", "static()", msg.toString());
         // Rethrowing as an unchecked exception aborts the build, so elementTypeDescription stays
         // null and a later call tries the build again.
         throw new RuntimeException(msg); 
      }

      // child groups
      childGroupList[0] = elementServices.createChildGroupDescription("incidentFault",
                                                                      FeatureCategory.CONFIG,
                                                                      "IncidentFaultElem",
                                                                      true, 1, 1, false,
                                                                      childGroup_incidentFault,
                                                                      41,
                                                                      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
      // Both child groups carry their childGroup_ slot and the numbers 41 and 42. They are created
      // outside the try block, so a RuntimeException here is neither logged nor wrapped.
      childGroupList[1] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware",
                                                                      FeatureCategory.CONFIG,
                                                                      "IncidentFaultFirmwareIncompatibleElem",
                                                                      true, 1, 1, false,
                                                                      childGroup_incidentIncompatibleFirmware,
                                                                      42,
                                                                      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

      // commands of this class
      CommandInfo[] commandInfos = {
         CommandPoolImpl.rqReportHwVersion,
         CommandPoolImpl.rqReportSwVersion,
         CommandPoolImpl.rqResetModule,
         CommandPoolImpl.rqSetCustomerText,
         CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // now we can create the element type description of this class
      // copy the properties
      PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
      // The parent's properties come first and the local ones follow, so local entry i lands at
      // fatherProperties.length + i. The setters read entries 27 to 34 of this merged list, which
      // fits the numbers declared above when ModuleElem supplies 27 properties.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                                      propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // copy the references
      ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
      // The local reference list is empty, so the merged list has the same entries as the
      // parent's.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                         referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // copy the child groups
      ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
      // Child groups are merged the same way. The merged lists, the five command infos, the FIRE
      // discipline and the MODULE category then form the description stored in the static field.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                            childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // create the element type description
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                            newReferenceList,
                                                                            newChildGroupList,
                                                                            commandInfos,
                                                                            Discipline.FIRE,
                                                                            ElementCategory.MODULE,
                                                                            "ModulePeripheryElem",
                                                                            false, 45);
   }


   //---------------------------------------------------------------------------
   //  Feature arrays and element type description.
   //---------------------------------------------------------------------------

   private void initArrays(){
      // initialize the arrays
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // initDerivedPropertiesArrays is overridable, so a subclass override runs here once the
      // arrays exist. It must call super so that these defaults are written too.
      initDerivedPropertiesArrays();
   }

   /**
    * Calls super first so the superclass defaults are written, then writes this level's defaults.
    * hwAddress defaults to 13 and hwCategory to 1; the fwVersion, hwName and proxy slots are not
    * written here.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      // initialize the default values
      featureArray.intProperties[INT_fwAddress] = 0;
      featureArray.intProperties[INT_hwAddress] = 13;
      featureArray.intProperties[INT_hwCategory] = 1;
      featureArray.intProperties[INT_hwType] = 0;
      featureArray.intProperties[INT_hwVersion] = 0;
      featureArray.objectProperties[OBJECT_reasonOfLastReset] = ReasonOfResetEnum.POWER_UP;
   }

   /**
    * Returns the shared static description without building it; the protected constructor has
    * built it by the time any instance exists.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Lazily builds the description on first call. The child group methods use it to look up the
    * group descriptions they pass to addChild and removeChild.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Returns a fresh copy each call, so a caller that changes the result cannot alter the shared
    * static array.
    */
   public String[] getSuperElements(){
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   //---------------------------------------------------------------------------
   // Getters/setters.
   //---------------------------------------------------------------------------
   public int getFwAddress(){
      return featureArray.intProperties[INT_fwAddress];
   }
   public Version getFwVersion(){
      // The cast relies on the typed setters being the ones that store Version objects in this
      // slot. Before any value is set, the slot may hold null.
      return (Version)featureArray.objectProperties[OBJECT_fwVersion];
   }

   public int getHwAddress(){
      return featureArray.intProperties[INT_hwAddress];
   }
   public int getHwCategory(){
      return featureArray.intProperties[INT_hwCategory];
   }
   public String getHwName(){
      return (String)featureArray.objectProperties[OBJECT_hwName];
   }
   public int getHwType(){
      return featureArray.intProperties[INT_hwType];
   }
   public int getHwVersion(){
      return featureArray.intProperties[INT_hwVersion];
   }

   /**
    * The proxy slot has no property description, so it is never persisted and appears in no merged
    * list.
    */
   public Object getProxy(){
      return featureArray.objectProperties[OBJECT_proxy];
   }
   public ReasonOfResetEnum getReasonOfLastReset(){
      return (ReasonOfResetEnum)featureArray.objectProperties[OBJECT_reasonOfLastReset];
   }


   /**
    * All persisted setters follow this pattern. Under the object's lock an unchanged value returns
    * true with no persistence or notification. A changed value is written first and then persisted
    * at its merged-list position, here 27. If persistence fails, the method returns false with the
    * new value left in the slot and no watches notified.
    */
   public final boolean setFwAddress(final int value){
      synchronized(this) {
         if (value != featureArray.intProperties[INT_fwAddress]) {
            featureArray.intProperties[INT_fwAddress] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27],27)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   public final boolean setFwVersion(final Version value){
      synchronized(this) {
         // The comparison calls equals on the argument, so a null value throws
         // NullPointerException before the slot or the persistent store is touched. A changed
         // version is persisted at position 28.
         if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
            featureArray.objectProperties[OBJECT_fwVersion] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28],28)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   /**
    * Same pattern as setFwAddress, persisted at merged-list position 29.
    */
   public final boolean setHwAddress(final int value){
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwAddress]) {
            featureArray.intProperties[INT_hwAddress] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29],29)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   /**
    * Same pattern, persisted at merged-list position 30.
    */
   public final boolean setHwCategory(final int value){
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwCategory]) {
            featureArray.intProperties[INT_hwCategory] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30],30)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   public final boolean setHwName(final String value){
      synchronized(this) {
         // As in setFwVersion, a null name throws from equals before anything changes. A changed
         // name is persisted at position 31.
         if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
            featureArray.objectProperties[OBJECT_hwName] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   /**
    * Same pattern, persisted at merged-list position 32.
    */
   public final boolean setHwType(final int value){
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwType]) {
            featureArray.intProperties[INT_hwType] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   /**
    * Same pattern, persisted at merged-list position 33.
    */
   public final boolean setHwVersion(final int value){
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwVersion]) {
            featureArray.intProperties[INT_hwVersion] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   public final boolean setProxy(final Object value){
      synchronized(this) {
         // Compares references, not equals, so an equal but distinct object still counts as a
         // change and notifies watches. With no persistence step, this setter has no path that
         // returns false.
         if (value != featureArray.objectProperties[OBJECT_proxy]) {
            featureArray.objectProperties[OBJECT_proxy] = value;
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }


   public final boolean setReasonOfLastReset(final ReasonOfResetEnum value){
      synchronized(this) {
         // A null argument throws from equals. A changed reason is persisted at position 34, the
         // last of this class's entries.
         if (!value.equals(featureArray.objectProperties[OBJECT_reasonOfLastReset])) {
            featureArray.objectProperties[OBJECT_reasonOfLastReset] = value;
            // persistency handling
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)) {
               return false;
            }
            // notify element watches
            notifyElementWatches();
            return true;
         }else {
            return true;
         }
      }
   }

   // child groups handling
   public IncidentFaultElem getIncidentFault(){
      // Reads the single child stored in group slot 6 and casts it to the group's element type.
      return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
   }

   public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware(){
      // Same as getIncidentFault, for group slot 7.
      return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
   }

   public int addToIncidentFault(final IncidentFaultElem child)
      throws ClassCastException, 
      IllegalArgumentException, 
      NotInConfigurationModeException
   {
      // Looks up the group description through the static accessor, which builds the description
      // if needed, and passes addChild's int result through. Its declared exceptions cover a child
      // of the wrong type, bad arguments and calls made outside configuration mode.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault)); 
   }
   public int removeFromIncidentFault(final IncidentFaultElem child)
      throws ClassCastException, 
      IllegalArgumentException, 
      NotInConfigurationModeException
   {
      // The removal counterpart of addToIncidentFault, using the same group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault)); 
   }
   public int addToIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, 
      IllegalArgumentException, 
      NotInConfigurationModeException
   {
      // Same as addToIncidentFault, but for group slot 7.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware)); 
   }
   public int removeFromIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, 
      IllegalArgumentException, 
      NotInConfigurationModeException
   {
      // Removes from group slot 7 through the same description lookup.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware)); 
   }
   // Command Info Interface of this class
   public static interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands{
      // reset a periphery module
      public static final Command RQRESETMODULE = Command.RQRESETMODULE;
   }
   //---------------------------------------------------------------------------
   //  Utility methods of this class.
   //---------------------------------------------------------------------------
   static Class classForName(String s){
      // Turns the checked ClassNotFoundException into NoClassDefFoundError. Callers inside static
      // initialization then need no throws clause, and a missing class fails as an Error.
      try{
         return Class.forName(s);
      }catch(ClassNotFoundException cnfe){
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
}
