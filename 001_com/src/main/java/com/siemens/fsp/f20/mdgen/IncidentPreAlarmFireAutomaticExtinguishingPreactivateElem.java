/*
 * Defines a fire-discipline incident element type whose static type description is built once, on
 * the first constructor or elementTypeDescription() call, and then shared by all instances. The
 * build creates eight replacement property descriptions, for alarming devices, alarming types,
 * event category and event text, and merges them with the property list of
 * IncidentAlarmingDevicesElem through copyFeatureList. The parent's references and child groups
 * are copied unchanged, and no commands are added. Each instance allocates its own property arrays
 * before it is filled from a Map or decoded from DecodeData.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Incident element for a fire pre-alarm with automatic extinguishing preactivation.<br>
 * Overrides the alarming device, alarming type and event properties of
 * {@link IncidentAlarmingDevicesElem}.
 */
public class IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem extends com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem {
   /**
    * Constructor for an empty instance of the object, using a <b>DsElementInitializerObject</b>
    * <code>dsElementInitializerObject</code>.
    * 
    * @param dsElementInitializerObject -
    *          The <b>DsElementInitializerObject</b>
    */
   protected IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem(DsElementInitializerObject dsElementInitializerObject) {
      // The shared initializer is passed up first; the null check then builds the static
      // description only on the first construction, so every later instance reuses the same
      // object.
      super(dsElementInitializerObject);
      if(IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem.elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }
   
   /**
    * Constructor for an empty instance of the object, using a <b>DsElementInitializerObject</b>
    * with defaults values for each property.
    * 
    * @throws QuickletException
    *          if an error occurs
    */
   public IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem() throws QuickletException {
      // Every public constructor goes through the protected one, so the type description exists
      // before the property arrays are allocated.
      this(AbstractDsElement.dsElementInitializerObject);
      // Only the public constructors call initArrays; an instance made directly through the
      // protected constructor has no arrays of its own yet.
      initArrays();
   }
   
   /**
    * Constructor for an empty instance of the object, which is filled with Maps.
    * 
    * @param propertiesAndReferences -
    *          Map for the referenced objects parameter
    * @throws QuickletException
    *          if an error occurs
    */
   public IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // setFields is called only after initArrays, so it starts from arrays just sized by the
      // count constants.
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   /**
    * Decode the object. Sets the internal arrays.
    * @param buffer the bytes to decode
    * @exception QuickletException
    */
   public IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Like the map constructor, decoding starts only after the arrays have been allocated.
      decode(buffer);
   }
   
   /**
    * Creates the element type description for <b>IncidentPreAlarmFireAutomaticExtinguishingPreactivate</b>.
    */
   private static void createElementTypeDescription() {
      // Eight indices, 0 through 7, one per entry of propertyList; the count of this list is
      // subtracted from the merged size below, so keeping both at eight makes the merged list as
      // long as the parent's.
      int[] overwrittenPropertyIndexList = new int[] {
         0,
         1,
         2,
         3,
         4,
         5,
         6,
         7
      };
      
      // No references or child groups are added, so the two empty arrays only fill the merges
      // further down.
      PropertyDescription[] propertyList = new PropertyDescription[8];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      try {
         // The IRIndication class is loaded on first need and cached in a static field, so the
         // later ternaries reuse it. The last argument lists five IRIndication values for this
         // global property.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingDevicesGlobalManned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            0,
            30,
            true,
            4,
            17,
            irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            new IRIndication[] {
               IRIndication.SOUNDER_INTERNAL,
               IRIndication.SOUNDER_EXTERNAL,
               IRIndication.RT_FIRE,
               IRIndication.SOUNDER_NAC_LOCAL,
               IRIndication.SOUNDER_NAC_GENERAL
            });
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingDevicesGlobalUnmanned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            0,
            30,
            true,
            5,
            18,
            irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            new IRIndication[] {
               IRIndication.SOUNDER_INTERNAL,
               IRIndication.SOUNDER_EXTERNAL,
               IRIndication.RT_FIRE,
               IRIndication.SOUNDER_NAC_LOCAL,
               IRIndication.SOUNDER_NAC_GENERAL
            });
         // The local alarming-device properties list only two IRIndication values instead of five,
         // and keep the same 0, 30, true arguments as the global ones.
         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingDevicesLocalManned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            0,
            30,
            true,
            6,
            19,
            irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            new IRIndication[] {
               IRIndication.SOUNDER_INTERNAL,
               IRIndication.SOUNDER_NAC_LOCAL
            });
         propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingDevicesLocalUnmanned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            0,
            30,
            true,
            7,
            20,
            irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            new IRIndication[] {
               IRIndication.SOUNDER_INTERNAL,
               IRIndication.SOUNDER_NAC_LOCAL
            });
         // From here on the arguments change to 1, 1, false and the last argument is a single
         // value, here AlarmingTypeEnum.DELAY, instead of an array.
         propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingTypeManned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            9,
            21,
            alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            AlarmingTypeEnum.DELAY);
         // Same shape as the manned entry, but with AlarmingTypeEnum.GLOBAL as its value.
         propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
            "alarmingTypeUnmanned",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            12,
            22,
            alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            AlarmingTypeEnum.GLOBAL);
         // Uses the event-category codec rather than the enum codec, with
         // PREALARM_EXTINGUISHING_PREACTIVATE as its value.
         propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
            "eventCategory",
            ElementPropertyType.EVENTCATEGORY,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            2,
            23,
            eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
            AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
            EventCategory.PREALARM_EXTINGUISHING_PREACTIVATE);
         // The only entry whose fifth argument is true; its value is a text key string handled by
         // the string codec.
         propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
            "eventText",
            ElementPropertyType.TEXTID,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            3,
            24,
            stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
            AbstractDsElement.elementServices.getFeatureCodecString(),
            "incidents.PreAlarmFireAutomaticExtinguishingPreactivate");
      }
      catch(RuntimeException e) {
         // Only RuntimeException is caught; a NoClassDefFoundError from classForName is an Error
         // and passes through without this logging.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {
               "IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem"
            },
            e);
         // The method is logged as static(). The description field is still null at this point, so
         // a later constructor or elementTypeDescription() call runs the whole build again.
         AbstractDsElement.log.logp(
            Level.ERROR,
            "IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem",
            "static()",
            msg.toString());
         // Aborts the build before any merging, so no partial description is ever stored.
         throw new RuntimeException(msg);
      }
      CommandInfo[] commandInfos = new CommandInfo[0];
      
      // The parent's description is fetched through its static accessor, once for each of
      // properties, references and child groups.
      PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
      // The merged size is parent count + 8 - 8, which is the parent's count: with a parent of 12
      // properties, 12 + 8 - 8 = 12.
      List newPropertys = copyFeatureList(
         fatherProperties,
         propertyList,
         overwrittenPropertyIndexList,
         fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // Passing a typed array to toArray makes the cast valid; toArray() with no argument would
      // return an Object[] and the cast would fail.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      
      ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
      // The parent's references come first, then this class's own; with none of its own, the
      // result is a new array holding the parent's references in the same order.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
      // Child groups are merged the same way: the parent's first, then the empty local list.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      // Assigned only after every step above has succeeded; the fire discipline and the UNDEFINED
      // category apply to the whole type.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.UNDEFINED,
         "IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem",
         true,
         25);
   }
   
   /**
    * Initializes the featureArray.
    */
   private void initArrays(){
      // The sizes come from the count constants below; the inherited initDerivedPropertiesArrays
      // runs only after these three arrays are set.
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      initDerivedPropertiesArrays();
   }
   
   /**
    * Returns the element type description of this element.
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Reads the static field with no null check and relies on the constructor having built the
      // description.
      return elementTypeDescription;
   }
   
   /**
    * Returns the element type description of this element type, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Unlike getElementTypeDescription, this works without an instance and builds the
      // description on its first call.
      if(IncidentPreAlarmFireAutomaticExtinguishingPreactivateElem.elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   
   /**
    * Objects of this type are shareable.
    * 
    * @return true.
    */
   public boolean isShareable(){
      // The result is the same for every instance, whatever its property values.
      return true;
   }
   
   /**
    * Loads a class by name; a missing class is reported as NoClassDefFoundError.
    */
   static Class classForName(String className) {
      Class target = null;
      try {
         // The one-argument Class.forName also initializes the loaded class.
         target = Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         // Turning the checked exception into an Error lets the caching ternaries call this method
         // inline without a try block; only the message is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
      return target;
   }
   
   // ------------------------------------------------------------------------
   //   Constants for properties
   // ------------------------------------------------------------------------
   
   private static final int LONG_PROPERTIES_COUNT = 1;
   
   /**
    * Together with the single long slot above, these counts set what initArrays allocates per
    * instance: three booleans and thirteen objects.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   
   // ------------------------------------------------------------------------
   //   Variables
   // ------------------------------------------------------------------------
   
   /**
    * The <b>ElementTypeDescription</b> describing this element, created lazily.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Class caches filled by the ternaries in createElementTypeDescription; they are
    * package-private and stay null until the first build.
    */
   static Class irIndicationClass;
   static Class alarmingTypeEnumClass;
   static Class eventCategoryClass;
   static Class stringClass;

// ------------------------------------------------------------------------
// Command interface
// ------------------------------------------------------------------------
/**
 * Commands of this class.
 */
public interface Commands extends IncidentAlarmingDevicesElem.Commands {
   
   
}
}
