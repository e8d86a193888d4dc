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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract runtime output type. It adds durations, the current and previous mode, two flags, the
 * incidentTest child group and the activate and deactivate commands on top of
 * ChannelLogOutputElem.
 */
public abstract class ChannelLogOutputRtElem extends ChannelLogOutputElem {

   /**
    * Array sizes for this type. Each *_ index constant below must be below its count: longs 5 and
    * 6 below 7, booleans 3 and 4 below 5, objects 14 and 15 below 16, child group 12 below 13.
    */
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 7;
   /**
    * Slots 5 and 6 come after the parent's long slots 0 to 4 in the same array.
    */
   protected static final int LONG_activationLimitedDuration = 5;
   protected static final int LONG_minActivationDuration = 6;
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   protected static final int BOOLEAN_offAllowedDuringVerification = 3;
   protected static final int BOOLEAN_useMinActivationDuration = 4;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 16;
   /**
    * mode and previousMode are kept as ModeEnum objects in the object array and are cast back by
    * their getters.
    */
   protected static final int OBJECT_mode = 14;
   protected static final int OBJECT_previousMode = 15;
   private static final int CHILD_GROUPS_COUNT = 13;
   protected static final int childGroup_incidentTest = 12;
   private static final int REFERENCES_COUNT = 1;


   // Static members begin ----------------------------------------

   private static final String[] superElements = { "ChannelLogOutputRtElem", "ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface",
                                                  "BACnetLifeSafetyPointInterface",
                                                  "BACnetStructuredViewInterface", "ChannelLogElem",
                                                  "ChannelLogInterface", "ChannelLogOutputElem",
                                                  "ConfigurationAppendixableInterface",
                                                  "CustomerTextDerivableInterface", "EposElement",
                                                  "FC20Element", "ReferencableLogicalChannelInterface",
                                                  "ReferenceableInterface",
                                                  "ReportControlEffectActivationInterface" };

   /**
    * Built lazily and shared by all instances; see elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Class objects are loaded by name the first time a description is built, then reused.
    */
   static Class modeEnumClass;
   static Class dsElementClass;

   /**
    * Constructor to create a instance object.
    * 
    * @param dsElementInitializerObject
    *           An instance of DsElementInitializerObject.
    */
   protected ChannelLogOutputRtElem(final DsElementInitializerObject dsElementInitializerObject) {
      // The parent constructor runs first, so ChannelLogOutputElem's description is available for
      // the merge below.
      super(dsElementInitializerObject);
      // The description is built only once; later constructions reuse it.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor to create a instance object. During this all object properties and all elementary
    * readable properties shall be written using their corresponding set services.<BR>
    * After having applied all values to the object it shall have a official defined status.
    * 
    * @param propertiesAndReferences
    *           A Map of <Integer valueOfKey, Object value> elements.
    * @exception QuickletException
    *               If a requested initialization failed.
    */
   public ChannelLogOutputRtElem(final Map propertiesAndReferences) throws QuickletException {
      // Delegates first so the description exists. initArrays then gives the arrays their sizes
      // and defaults before setFields overwrites entries from the map.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor to create a instance object. During this all object properties shall be inspected by
    * decoding the content in the byte array.
    * 
    * @param buffer
    *           A DecodeData with the codec representation.
    * @exception QuickletException
    *               If a requested initialization failed.
    */
   public ChannelLogOutputRtElem(final DecodeData buffer) throws QuickletException {
      // The arrays must be sized and hold defaults before decode writes into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor to create a instance object. After creation all object properties shall be available
    * with their default values or values from constructor parameters.
    * 
    * @exception QuickletException
    *               If a derivable property initialization failed.
    */
   public ChannelLogOutputRtElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Leaves all properties at the defaults from initDerivedPropertiesArrays.
      initArrays();
   }


   /**
    * Builds this type's description. The six own properties are appended after the parent's, in
    * the order of the array below, and the incidentTest group is appended after the parent's child
    * groups.
    */
   private static void createElementTypeDescription() {
      //
      // Property descriptions of own properties. (Preset 0 if not available)
      //
      PropertyDescription[] propertyList = new PropertyDescription[6];
      
      // A failure while building any of the six properties is logged and rethrown as a
      // RuntimeException carrying the formatted message.
      try {
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription("activationLimitedDuration",
                                                                        ElementPropertyType.DURATION,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        LONG_activationLimitedDuration,
                                                                        33,
                                                                        long.class,
                                                                        AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                        null);
         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription("minActivationDuration",
                                                                        ElementPropertyType.DURATION,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        LONG_minActivationDuration,
                                                                        34,
                                                                        long.class,
                                                                        AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                        null);
         // mode and previousMode share one ModeEnum class object. Whichever entry is built first
         // loads it.
         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription("mode",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.PROCESS,
                                                                        true,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        OBJECT_mode,
                                                                        35,
                                                                        modeEnumClass == null
                                                                                             ? (modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum"))
                                                                                             : modeEnumClass,
                                                                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                        ModeEnum.ON);
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription("offAllowedDuringVerification",
                                                                        ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        BOOLEAN_offAllowedDuringVerification,
                                                                        36,
                                                                        boolean.class,
                                                                        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                        null);
         propertyList[4] =
            AbstractDsElement.elementServices.createPropertyDescription("previousMode",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.PROCESS,
                                                                        true,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        OBJECT_previousMode,
                                                                        37,
                                                                        modeEnumClass == null
                                                                                             ? (modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum"))
                                                                                             : modeEnumClass,
                                                                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                        ModeEnum.ON);
         propertyList[5] =
            AbstractDsElement.elementServices.createPropertyDescription("useMinActivationDuration",
                                                                        ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        BOOLEAN_useMinActivationDuration,
                                                                        38,
                                                                        boolean.class,
                                                                        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                        null);
      } catch (RuntimeException e) {
         // The message names this class and is built from the caught exception.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                        new String[] { "ChannelLogOutputRtElem" },
                                                        e);
         // Logged before rethrowing, so the failure shows up in the log even if the caller
         // swallows the exception.
         AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputRtElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      //
      // Reference descriptions of own properties. (Preset 0 if not available)
      //
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      //
      // Child group descriptions of own properties. (Preset 0 if not available)
      //
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
      // A single-child group. getIncidentTest reads it with getSingle, and its slot index 12 must
      // match childGroup_incidentTest.
      childGroupList[0] =
         AbstractDsElement.elementServices.createChildGroupDescription("incidentTest",
                                                                       FeatureCategory.CONFIG,
                                                                       "IncidentTestActivationElem",
                                                                       true,
                                                                       1,
                                                                       1,
                                                                       false,
                                                                       childGroup_incidentTest,
                                                                       52,
                                                                       dsElementClass == null
                                                                                             ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                             : dsElementClass,
                                                                       AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      //
      // Add own commands
      //
      CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqActivate,
                                                      CommandPoolImpl.rqActivateLimited,
                                                      CommandPoolImpl.rqDeactivate,
                                                      CommandPoolImpl.rqRemoveDevice,
                                                      CommandPoolImpl.rqSetCustomerText };

      //
      // Merge with properties of super element types.
      //
      PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription()
                                                                   .getPropertyList();
      // Merge order is parent first, then own, so the own properties sit after the parent's
      // entries in the merged list.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                                                                      + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      //
      // Merge with references of super element types.
      //
      ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription()
                                                                    .getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                         + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      //
      // Merge with child groups of super element types.
      //
      ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription()
                                                                      .getChildGroupList();
      // The parent's child groups come first, and incidentTest is appended last.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                            + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList,
                       0,
                       newChildGroupList,
                       fatherChildGroups.length,
                       childGroupList.length);

      //
      // Create the ElementTypeDescription object.
      //
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                              newReferenceList,
                                                                                              newChildGroupList,
                                                                                              commandInfos,
                                                                                              Discipline.FIRE,
                                                                                              ElementCategory.RT,
                                                                                              "ChannelLogOutputRtElem",
                                                                                              false,
                                                                                              55);
   }

   /**
    * Replaces every value array with one sized for this type, then writes the defaults. The sizes
    * must cover every index used here and in the parent types.
    */
   private void initArrays() {
      // Create property arrays and fill them with default values
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // child groups
      featureArray.childGroupList = createList(ChannelLogOutputRtElem.CHILD_GROUPS_COUNT);
      // references
      featureArray.referenceList = createList(ChannelLogOutputRtElem.REFERENCES_COUNT);

      // Must come after allocation, because it writes into the new arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Initialize the derived properties. By default, all properties are set to the some default values. Any
    * subclass that needs to override this method, should call the super class method.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      // Defaults: limited activation 30000 and minimum activation 5000, in whatever unit the
      // duration codec uses. Both modes start as ModeEnum.ON, off during verification is allowed,
      // and the minimum duration is not used.
      featureArray.longProperties[LONG_activationLimitedDuration] = 30000L;
      featureArray.longProperties[LONG_minActivationDuration] = 5000L;
      featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
      featureArray.booleanProperties[BOOLEAN_offAllowedDuringVerification] = true;
      featureArray.objectProperties[OBJECT_previousMode] = ModeEnum.ON;
      featureArray.booleanProperties[BOOLEAN_useMinActivationDuration] = false;
   }

   /**
    * Access to the element-type description of this element.
    * 
    * @return The element-type description object of that element.
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Reads the static field without building it; this is non-null once any constructor of this
      // class has run.
      return elementTypeDescription;
   }

   /**
    * Access to the element-type description for the element. This service should be implemented as class
    * methods. All other access to the element type description should use the method
    * getElementTypeDescription().
    * 
    * @return The element-type description object of that element.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Static access may come before any instance exists, so the description is built here on
      // demand.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Access to the element list of the own class, super and base elements.
    * 
    * @return The array of strings with the elements.
    */
   public String[] getSuperElements() {
      // Returns a copy, so callers cannot change the shared static list.
      String[] arrayToReturn = new String[ChannelLogOutputRtElem.superElements.length];
      System.arraycopy(ChannelLogOutputRtElem.superElements,
                       0,
                       arrayToReturn,
                       0,
                       ChannelLogOutputRtElem.superElements.length);
      return arrayToReturn;
   }

   /**
    * Duration of a limited activation of the ChannelLogOutput.
    */
   public long getActivationLimitedDuration() {
      return featureArray.longProperties[LONG_activationLimitedDuration];
   }

   /**
    * Minimum activation duration of the ChannelLogOutput.
    */
   public long getMinActivationDuration() {
      return featureArray.longProperties[LONG_minActivationDuration];
   }

   /**
    * Defines the current mode of the ChannelLogOutput.
    */
   public ModeEnum getMode() {
      // Cast from the object array. The value is ModeEnum.ON by default or whatever setMode,
      // setFields or decode stored.
      return (ModeEnum) (featureArray.objectProperties[OBJECT_mode]);
   }

   /**
    * Indicates whether the ChannelLogOutput may be switched off during verification.
    */
   public boolean getOffAllowedDuringVerification() {
      return featureArray.booleanProperties[BOOLEAN_offAllowedDuringVerification];
   }

   /**
    * Indicates the mode of ChannelLogOutput before the current mode.
    */
   public ModeEnum getPreviousMode() {
      return (ModeEnum) (featureArray.objectProperties[OBJECT_previousMode]);
   }

   /**
    * Indicates whether the minActivationDuration is used.
    */
   public boolean getUseMinActivationDuration() {
      return featureArray.booleanProperties[BOOLEAN_useMinActivationDuration];
   }

   /**
    * Duration of a limited activation of the ChannelLogOutput.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setActivationLimitedDuration(final long value) {
      // Compare, write, persist and notify all run under the instance lock, so concurrent setters
      // on this element do not interleave.
      synchronized (this) {
         // An unchanged value is neither stored nor notified, and still returns true.
         if (value != featureArray.longProperties[LONG_activationLimitedDuration]) {
            // value differs from old value
            featureArray.longProperties[LONG_activationLimitedDuration] = value;
            // The new value is already in memory when persisting is tried. On failure the method
            // returns false, the in-memory value stays changed and watches are not notified.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[33],
                                     33) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Minimum activation duration of the ChannelLogOutput.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setMinActivationDuration(final long value) {
      synchronized (this) {
         if (value != featureArray.longProperties[LONG_minActivationDuration]) {
            // value differs from old value
            featureArray.longProperties[LONG_minActivationDuration] = value;
            // Same sequence as setActivationLimitedDuration. Index 34 must match the number given
            // for minActivationDuration when the description was built.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[34],
                                     34) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Defines the current mode of the ChannelLogOutput.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setMode(final ModeEnum value) {
      synchronized (this) {
         // value.equals is called on the argument, so a null value throws NullPointerException
         // instead of clearing the mode.
         if (value.equals(featureArray.objectProperties[OBJECT_mode]) == false) {
            // value differs from old value
            featureArray.objectProperties[OBJECT_mode] = value;
            // On a failed store the new mode stays in memory, false is returned and watches are
            // not told.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[35],
                                     35) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Indicates whether the ChannelLogOutput may be switched off during verification.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setOffAllowedDuringVerification(final boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_offAllowedDuringVerification]) {
            // value differs from old value
            featureArray.booleanProperties[BOOLEAN_offAllowedDuringVerification] = value;
            // Index 36 matches the number registered for offAllowedDuringVerification.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[36],
                                     36) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Indicates the mode of ChannelLogOutput before the current mode.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setPreviousMode(final ModeEnum value) {
      synchronized (this) {
         // A null value throws NullPointerException here, as in setMode.
         if (value.equals(featureArray.objectProperties[OBJECT_previousMode]) == false) {
            // value differs from old value
            featureArray.objectProperties[OBJECT_previousMode] = value;
            // Index 37 matches the number registered for previousMode. This setter does not copy
            // the current mode into previousMode by itself.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[37],
                                     37) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Indicates whether the minActivationDuration is used.
    * 
    * @param value
    *           The new value for the property.
    * @return true if the property has been set successfully otherwise false.
    */
   public final boolean setUseMinActivationDuration(final boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_useMinActivationDuration]) {
            // value differs from old value
            featureArray.booleanProperties[BOOLEAN_useMinActivationDuration] = value;
            // Index 38 matches the number registered for useMinActivationDuration.
            if (storePersistentValue(getElementTypeDescription().getPropertyList()[38],
                                     38) == false) {
               return false;
            }
            notifyElementWatches(); // notify watches
         }
      }
      return true;
   }

   /**
    * Returns the single child of the group incidentTest.
    */
   public IncidentTestActivationElem getIncidentTest() {
      // Reads child group slot 12, the single-child group registered as incidentTest.
      return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(ChannelLogOutputRtElem.childGroup_incidentTest);
   }

   /**
    * Add a child element to the group incidentTest. For further information see getIncidentTest()
    * 
    * @param child
    *           The child element which is to be added to this group.
    * @return The index of the element in the internal child group array.
    * @throws ClassCastException
    *            The child element has a wrong type.
    * @throws IllegalArgumentException
    *            The child element is null.
    * @throws NotInConfigurationModeException
    *            The operation is only possible in the configuration mode.
    */
   public int addToIncidentTest(final IncidentTestActivationElem child) throws ClassCastException,
                                                                       IllegalArgumentException,
                                                                       NotInConfigurationModeException {
      // Goes through the static description, which builds it if needed, to find the group rules
      // that addChild applies.
      return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogOutputRtElem.childGroup_incidentTest));
   }

   /**
    * Remove a child element from the group incidentTest. For further information see
    * getIncidentTest()
    * 
    * @param child
    *           The child element which is to be removed to this group.
    * @return The index of the element in the internal child group array.
    * @throws ClassCastException
    *            The child element has a wrong type.
    * @throws IllegalArgumentException
    *            The child element is null.
    * @throws NotInConfigurationModeException
    *            The operation is only possible in the configuration mode.
    */
   public int removeFromIncidentTest(final IncidentTestActivationElem child) throws ClassCastException,
                                                                            IllegalArgumentException,
                                                                            NotInConfigurationModeException {
      // Uses the same group description as addToIncidentTest, so add and remove check the same
      // rules.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogOutputRtElem.childGroup_incidentTest));
   }

   /**
    * Turns the checked ClassNotFoundException into an Error, so the static description code needs
    * no throws clause. A missing class stops the build of the description.
    */
   static Class loadClass(final String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Contains all commands which are allowed to be part of this element, including those of the
    * inherited elements.
    */
   public interface Commands extends ChannelLogOutputElem.Commands {

      /**
       * Commands this type adds to those inherited from ChannelLogOutputElem. They match the
       * activate, activate-limited and deactivate entries in its description.
       */
      Command RQACTIVATE = Command.RQACTIVATE;
      Command RQACTIVATELIMITED = Command.RQACTIVATELIMITED;
      Command RQDEACTIVATE = Command.RQDEACTIVATE;
   }
}
