/*
 * Defines a fire pre-alarm incident element type with one type description, held in a static
 * field, built on the first constructor or elementTypeDescription() call and shared by every
 * instance. The build creates eight property descriptions, for alarming devices, alarming types,
 * PREALARM_FIRE event category and event text, and hands them to copyFeatureList with the property
 * list of IncidentAlarmingDevicesElem. The parent's references and child groups are copied as they
 * are, and no commands are declared. Each instance gets fresh property arrays before it is filled
 * from a Map or decoded from DecodeData.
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
 * Incident element for a fire pre-alarm.<br>
 * Overrides the alarming device, alarming type and event properties of
 * {@link IncidentAlarmingDevicesElem}.
 */
public class IncidentPrealarmFireElem extends com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem {
   /**
    * Constructor for an empty instance of the object, using a <b>DsElementInitializerObject</b>
    * <code>dsElementInitializerObject</code>.
    * 
    * @param dsElementInitializerObject -
    *          The <b>DsElementInitializerObject</b>
    */
   protected IncidentPrealarmFireElem(DsElementInitializerObject dsElementInitializerObject) {
      // The superclass is initialized first; the description is then built only if no earlier
      // construction has stored one.
      super(dsElementInitializerObject);
      if(IncidentPrealarmFireElem.elementTypeDescription == null) {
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
   public IncidentPrealarmFireElem() throws QuickletException {
      // All public constructors route through the protected one, so the static description is
      // ready before the arrays are created.
      this(AbstractDsElement.dsElementInitializerObject);
      // The protected constructor does not allocate arrays; only these public paths call
      // initArrays.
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
   public IncidentPrealarmFireElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // setFields runs only after initArrays, so it works on arrays sized by the count constants.
      setFields(propertiesAndReferences);
   }
   
   /**
    * Decode the object. Sets the internal arrays.
    * @param buffer the bytes to decode
    * @exception QuickletException
    */
   public IncidentPrealarmFireElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Decoding likewise begins only once the arrays exist.
      decode(buffer);
   }
   
   /**
    * Creates the element type description for <b>IncidentPrealarmFire</b>.
    */
   private static void createElementTypeDescription() {
      // Indices 0 through 7, matching the eight replacement entries; their count is subtracted in
      // the size formula, so with both at eight the merged list has the parent's length.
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
      
      // Reference and child-group lists are empty, so this type adds nothing beyond the parent in
      // those two merges.
      PropertyDescription[] propertyList = new PropertyDescription[8];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      try {
         // The IRIndication class is looked up once and kept in irIndicationClass for the
         // remaining calls. This global entry offers five IRIndication values, including RT_2.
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
               IRIndication.RT_2,
               IRIndication.SOUNDER_NAC_LOCAL,
               IRIndication.SOUNDER_NAC_GENERAL
            });
         // Same IRIndication choices and arguments as the manned global entry; only the name and
         // the two numeric slots 5 and 18 differ.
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
               IRIndication.RT_2,
               IRIndication.SOUNDER_NAC_LOCAL,
               IRIndication.SOUNDER_NAC_GENERAL
            });
         // Local entries narrow the IRIndication choices to two values but keep the 0, 30, true
         // arguments of the global entries.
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
         // The arguments switch to 1, 1, false and the last argument becomes one value,
         // AlarmingTypeEnum.DELAY, rather than an array.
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
         // Mirrors the manned alarming-type entry, with AlarmingTypeEnum.GLOBAL instead.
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
         // Paired with the event-category codec, not the enum codec; the value is
         // EventCategory.PREALARM_FIRE.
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
            EventCategory.PREALARM_FIRE);
         // The fifth argument is true only here; the value is the text key string
         // "incidents.PrealarmFire", handled by the string codec.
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
            "incidents.PrealarmFire");
      }
      catch(RuntimeException e) {
         // Catches RuntimeException only, so a NoClassDefFoundError raised by classForName escapes
         // without being logged here.
         String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] {
               "IncidentPrealarmFireElem"
            },
            e);
         // Logged under the method name static(); because nothing was assigned,
         // elementTypeDescription stays null and the next call attempts the build again.
         AbstractDsElement.log.logp(
            Level.ERROR,
            "IncidentPrealarmFireElem",
            "static()",
            msg.toString());
         // Ends the build before any merge, so no incomplete description is stored.
         throw new RuntimeException(msg);
      }
      CommandInfo[] commandInfos = new CommandInfo[0];
      
      // The parent's static accessor is called three times, once for each kind of feature list.
      PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
      // The target size works out to the parent's property count: for 12 parent properties, 12 + 8
      // - 8 = 12.
      List newPropertys = copyFeatureList(
         fatherProperties,
         propertyList,
         overwrittenPropertyIndexList,
         fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // Passing a PropertyDescription array to toArray is what makes the cast legal; the plain
      // toArray() returns Object[].
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      
      ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
      // A new array holds the parent's references first, then the local ones, of which there are
      // none.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
      // The child groups follow the same pattern: the parent's first, then the empty local list.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      // The static field is set only after all steps above have succeeded; Discipline.FIRE and
      // ElementCategory.UNDEFINED describe the whole type.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.UNDEFINED,
         "IncidentPrealarmFireElem",
         true,
         25);
   }
   
   /**
    * Initializes the featureArray.
    */
   private void initArrays(){
      // The array lengths come from the count constants; the inherited initDerivedPropertiesArrays
      // is called after the three arrays are in place.
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      initDerivedPropertiesArrays();
   }
   
   /**
    * Returns the element type description of this element.
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Returns the static field without a null check; it depends on the constructor having
      // already built the description.
      return elementTypeDescription;
   }
   
   /**
    * Returns the element type description of this element type, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Builds the description if needed, so callers without an instance still get a non-null
      // result unless the build throws.
      if(IncidentPrealarmFireElem.elementTypeDescription == null) {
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
      // The answer is the same for every instance, whatever its property values.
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
         // Rethrowing as an Error lets the caching ternaries call this method inline with no try
         // block; only the message text is kept.
         throw new NoClassDefFoundError(e.getMessage());
      }
      return target;
   }
   
   // ------------------------------------------------------------------------
   //   Constants for properties
   // ------------------------------------------------------------------------
   
   private static final int LONG_PROPERTIES_COUNT = 1;
   
   /**
    * Along with the single long slot above, these counts fix what initArrays allocates per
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
    * Lazily filled class caches for createElementTypeDescription, package-private and null before
    * the first build.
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
