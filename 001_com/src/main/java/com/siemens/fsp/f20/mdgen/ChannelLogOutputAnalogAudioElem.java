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

import java.util.List;
import java.util.Map;

/**
 * Logical output channel for analog audio, with a switchable mode and incident child groups.
 */
public class ChannelLogOutputAnalogAudioElem extends ChannelLogOutputElem {

   // Constants for number of attributes
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 15;

   // Object properties indices
   protected static final int OBJECT_mode = 14;

   // Constants for number of features
   private static final int CHILD_GROUPS_COUNT = 17;
   private static final int REFERENCES_COUNT = 1;

   // Child group indices
   protected static final int childGroup_incidentActive = 12;
   protected static final int childGroup_incidentFaultOpenLine = 13;
   protected static final int childGroup_incidentFaultShortCircuit = 14;
   protected static final int childGroup_incidentIsol = 15;
   protected static final int childGroup_incidentTestActivation = 16;

   private static final String[] superElements = {"ChannelLogOutputAnalogAudioElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
																  "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface",
																  "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem", "ConfigurationAppendixableInterface",
																  "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface",
																  "ReferenceableInterface", "ReportControlEffectActivationInterface"};

   private static ElementTypeDescription elementTypeDescription = null;

   static Class modeEnumClass;

   static Class dsElementClass;

   //- Required constructors
   //------------------------------------------------

   /**
    * This constructor is for static initialization.
    */
   protected ChannelLogOutputAnalogAudioElem(DsElementInitializerObject dsElementInitializerObject) {

      // Chained to by every public constructor, so the shared type description exists before
      // initArrays and before setFields or decode run.
      super(dsElementInitializerObject);

      // The description is built once per class and cached in the static field; later instances
      // reuse it.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   /**
    * Creates the element and sets the given properties and references.
    */
   public ChannelLogOutputAnalogAudioElem(Map propertiesAndReferences) throws QuickletException {

      // Runs the protected constructor first so the type description exists before the fields are
      // set from the map.
      this(dsElementInitializerObject);

      initArrays();

      setFields(propertiesAndReferences);

   }

   /**
    * Constructor is necessary for decoding.
    */
   public ChannelLogOutputAnalogAudioElem(DecodeData buffer) throws QuickletException {

      // Arrays must be allocated before decode fills them.
      this(dsElementInitializerObject);

      initArrays();

      decode(buffer);

   }

   /**
    * Constructor with no arguments, which set all properties etc.
    */
   public ChannelLogOutputAnalogAudioElem() throws QuickletException {

      // Leaves every feature at the defaults set by initDerivedPropertiesArrays.
      this(dsElementInitializerObject);

      initArrays();

   }

   /**
    * Creates the ElementTypeDescription. Attributes, references, features ,orders and child groups will be defined.
    */
   private static void createElementTypeDescription() {

      // Index 0 of the parent's property list is replaced by "address" rather than appended. The
      // merged length is parent + 2 - 1; a parent with 33 properties gives 34.
      int[] overwrittenPropertyIndexList = {0};
      // "physicalChannel" takes the parent's reference slot 0, so the reference count stays the
      // parent's count, which matches REFERENCES_COUNT of 1.
      int[] overwrittenReferenceIndexList = {0};

      // 1. Create properties
      PropertyDescription[] propertyList = new PropertyDescription[2];
      // 2. Create references
      ReferenceDescription[] referenceList = new ReferenceDescription[1];
      // 3. Create Child Group
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

      /*** create properties ***/
      try {

         // Overrides the inherited property at position 0; its default must match intProperties[0]
         // as set in initDerivedPropertiesArrays.
         propertyList[0] = elementServices.createPropertyDescription("address",
																	     ElementPropertyType.INT,
																	     FeatureCategory.CONFIG,
																	     false, true, 1, 1, false, 0, 33,
																	     int.class,
																	     elementServices.getFeatureCodecInt(),
																	     null);

         // The class literal is loaded once and cached in modeEnumClass. The default ModeEnum.ON
         // must agree with the value initDerivedPropertiesArrays stores.
         propertyList[1] = elementServices.createPropertyDescription("mode",
																	     ElementPropertyType.ENUM,
																	     FeatureCategory.PROCESS,
																	     true, true, 1, 1, false, OBJECT_mode, 34,
																	     modeEnumClass == null ? modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass,
																	     elementServices.getFeatureCodecEnum(),
																	     ModeEnum.ON);
      }
      catch (RuntimeException e) {

         // On failure, the error is logged and rethrown. elementTypeDescription stays null, so the
         // next call to elementTypeDescription() tries the build again.
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogOutputAnalogAudioElem"}, e);
         log.logp(Level.ERROR, "ChannelLogOutputAnalogAudioElem", "static()", msg.toString());
         throw new RuntimeException(msg);

      }

      /*** create references ***/

      referenceList[0] = elementServices.createReferenceDescription("physicalChannel",
																	    FeatureCategory.CONFIG,
																	    "ReferencablePhysicalChannelInterface", true, true, false,
																	    "PanelElem",
																	    "logicalChannel", true, false,
																	    0, 1, true, 0,
																	    36,
																	    elementServices.getFeatureCodecReference());

      /*** create child group objects ***/

      childGroupList[0] = elementServices.createChildGroupDescription("incidentActive",
																	      FeatureCategory.CONFIG,
																	      "IncidentActiveElem",
																	      true, 1, 1, false,
																	      childGroup_incidentActive, 49,
																	      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
																	      elementServices.getFeatureCodecChildGroup());

      // Each childGroup_* constant must equal that group's position in the merged list. The
      // parent's groups come first, so this holds only while the parent has exactly 12 groups.
      childGroupList[1] = elementServices.createChildGroupDescription("incidentFaultOpenLine",
																	      FeatureCategory.CONFIG,
																	      "IncidentFaultOpenLineElem",
																	      true, 1, 1, false,
																	      childGroup_incidentFaultOpenLine, 50,
																	      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
																	      elementServices.getFeatureCodecChildGroup());

      childGroupList[2] = elementServices.createChildGroupDescription("incidentFaultShortCircuit",
																	      FeatureCategory.CONFIG,
																	      "IncidentFaultShortCircuitElem",
																	      true, 1, 1, false,
																	      childGroup_incidentFaultShortCircuit, 51,
																	      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
																	      elementServices.getFeatureCodecChildGroup());

      childGroupList[3] = elementServices.createChildGroupDescription("incidentIsol",
																	      FeatureCategory.CONFIG,
																	      "IncidentIsolElem",
																	      true, 1, 1, false,
																	      childGroup_incidentIsol, 52,
																	      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
																	      elementServices.getFeatureCodecChildGroup());

      childGroupList[4] = elementServices.createChildGroupDescription("incidentTestActivation",
																	      FeatureCategory.CONFIG,
																	      "IncidentTestActivationElem",
																	      true, 1, 1, false,
																	      childGroup_incidentTestActivation, 53,
																	      dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
																	      elementServices.getFeatureCodecChildGroup());


      /*** create commands ***/

      CommandInfo commandInfos[] = {
																 CommandPoolImpl.rqOff,
																 CommandPoolImpl.rqOn,
																 CommandPoolImpl.rqRemoveDevice,
																 CommandPoolImpl.rqSetCustomerText,
							                   };


      /*** create element type description ***/

      // add father attributes etc.
      PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
      // The last argument is the merged size; it must stay equal to the array size given to
      // toArray below.
      List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // References are merged the same way, so the replaced slot 0 keeps its position.
      ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
      List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

      ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
      // Child groups are only appended, never overwritten, so the new groups occupy positions 12
      // to 16 after the 12 inherited ones.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The command list here must stay consistent with the Commands interface, which exposes
      // RQOFF and RQON for rqOff and rqOn.
      elementTypeDescription = elementServices.createElementTypeDescription(
																						newPropertyList, newReferenceList, newChildGroupList, commandInfos,
																						Discipline.FIRE, ElementCategory.OUTPUT_VOICE,
																						"ChannelLogOutputAnalogAudioElem", false, 0x38);


   }

   /**
    * Sizes must cover every index used by this class and its parents. Mode sits in object slot 14,
    * the last of 15, and the child groups run up to index 16, the last of 17.
    */
   private void initArrays() {

      //- create feature array

      // Attributes
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Child group objects
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // References
      featureArray.referenceList = createList(REFERENCES_COUNT);

      // Set standard values of attributes.
      initDerivedPropertiesArrays();

   }

   /**
    * Calls the parent first so inherited defaults are set; the overrides below then take effect.
    */
   protected void initDerivedPropertiesArrays() {

      super.initDerivedPropertiesArrays();

      // The initial mode must match the ModeEnum.ON default in the property description.
      featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
																							
      // Resets slot 0, which this class reuses for the overriding "address" property.
      featureArray.intProperties[0] = 0;

   }

   //- The ElementTypeDescription of this element
   //----------------------------------------
   public ElementTypeDescription getElementTypeDescription() {

      return elementTypeDescription;

   }

   //- The ElementTypeDescription, created on first use
   //------------------
   public static ElementTypeDescription elementTypeDescription() {

      // Lazy build for static callers, such as subclasses merging this description into their own.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;

   }

   //- A copy of the names of this element and its super elements
   //------------------
   public String[] getSuperElements() {

      // Returns a copy so callers cannot alter the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;

   }

   //- Methods to access properties
   //-----------------------------------------------------------------------------------------------------------

   //- mode
   //------------------------------

   /**
    * Returns the property &quot;mode&quot;.
    *
    * @return The property &quot;mode&quot;.
    */
   public ModeEnum getMode() {

      // Only ModeEnum values are stored in this slot, by setMode and initDerivedPropertiesArrays.
      return (ModeEnum)featureArray.objectProperties[OBJECT_mode];

   }


   /**
    * Sets the property &quot;mode&quot;.
    *
    * @param value The value to be set to property &quot;mode&quot;.
    *
    * @return <code>false</code> if the changed value could not be stored persistently, otherwise <code>true</code>.
    */
   public final boolean setMode(ModeEnum value) {

      // Compare, write, store and notify happen under the element's lock, so concurrent setters
      // are applied one after another.
      synchronized (this) {

         // A null value throws NullPointerException here. An equal value returns true with no
         // store and no notification.
         if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {

            featureArray.objectProperties[OBJECT_mode] = value;

            // Stores the entry at position 33 of the merged property list. If properties are added
            // or reordered, that position must still be the one holding mode.
            if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[33], 33)) {
               return false;
            }

            // Watches are notified only after the value has been stored.
            notifyElementWatches();

         }

      }

      return true;

   }


   //- Methods to access child groups
   //-----------------------------------------------------------------------------------------------------------


   //- incidentActive
   //------------------------------

   /**
    * Returns the child group &quot;incidentActive&quot;.
    *
    * @return The child group &quot;incidentActive&quot;.
    */
   public IncidentActiveElem getIncidentActive() {

      // Each getter reads its group by fixed index; the cast requires that slot to hold the named
      // element type.
      return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);

   }

   //- incidentFaultOpenLine
   //------------------------------

   /**
    * Returns the child group &quot;incidentFaultOpenLine&quot;.
    *
    * @return The child group &quot;incidentFaultOpenLine&quot;.
    */
   public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {

      return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);

   }

   //- incidentFaultShortCircuit
   //------------------------------

   /**
    * Returns the child group &quot;incidentFaultShortCircuit&quot;.
    *
    * @return The child group &quot;incidentFaultShortCircuit&quot;.
    */
   public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {

      return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);

   }

   //- incidentIsol
   //------------------------------

   /**
    * Returns the child group &quot;incidentIsol&quot;.
    *
    * @return The child group &quot;incidentIsol&quot;.
    */
   public IncidentIsolElem getIncidentIsol() {

      return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);

   }

   //- incidentTestActivation
   //------------------------------

   /**
    * Returns the child group &quot;incidentTestActivation&quot;.
    *
    * @return The child group &quot;incidentTestActivation&quot;.
    */
   public IncidentTestActivationElem getIncidentTestActivation() {

      return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);

   }

   //- Methods to add/remove children to/from this element
   //--------------------------------------------------------------------------------------------------------

   //- Add/Remove children to/from incidentActive
   //--------------------------------------------------------------------------------------------------------

   /**
    * Adds a child to child group &quot;incidentActive&quot;.
    *
    * @param child The child to be added.
    */
   public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      // The description lookup goes through the static accessor, so it is the same shared object
      // for every instance.
      return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));

   }

   /**
    * Removes a child from child group &quot;incidentActive&quot;.
    *
    * @param child The child to be removed
    */
   public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));

   }

   //- Add/Remove children to/from incidentFaultOpenLine
   //--------------------------------------------------------------------------------------------------------

   /**
    * Adds a child to child group &quot;incidentFaultOpenLine&quot;.
    *
    * @param child The child to be added.
    */
   public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));

   }

   /**
    * Removes a child from child group &quot;incidentFaultOpenLine&quot;.
    *
    * @param child The child to be removed
    */
   public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));

   }

   //- Add/Remove children to/from incidentFaultShortCircuit
   //--------------------------------------------------------------------------------------------------------

   /**
    * Adds a child to child group &quot;incidentFaultShortCircuit&quot;.
    *
    * @param child The child to be added.
    */
   public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));

   }

   /**
    * Removes a child from child group &quot;incidentFaultShortCircuit&quot;.
    *
    * @param child The child to be removed
    */
   public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));

   }

   //- Add/Remove children to/from incidentIsol
   //--------------------------------------------------------------------------------------------------------

   /**
    * Adds a child to child group &quot;incidentIsol&quot;.
    *
    * @param child The child to be added.
    */
   public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));

   }

   /**
    * Removes a child from child group &quot;incidentIsol&quot;.
    *
    * @param child The child to be removed
    */
   public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));

   }

   //- Add/Remove children to/from incidentTestActivation
   //--------------------------------------------------------------------------------------------------------

   /**
    * Adds a child to child group &quot;incidentTestActivation&quot;.
    *
    * @param child The child to be added.
    */
   public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));

   }

   /**
    * Removes a child from child group &quot;incidentTestActivation&quot;.
    *
    * @param child The child to be removed
    */
   public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

      return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));

   }


   //- Commands
   //------------------------------------------------------------------------------------------------------------

   public interface Commands extends ChannelLogOutputElem.Commands {

      /**
       * Adds on/off to the parent's commands, matching rqOff and rqOn in commandInfos.
       */
      public final static Command RQOFF = Command.RQOFF;

      public final static Command RQON = Command.RQON;

   }

   //------------------------------------------------------------------------------------------------------------

   // Class loading methods
   //----------------------
   static Class loadClass(String className) {

      // Resolves classes by name on first use only; each result is cached in a static field.
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ex) {
         // A missing class becomes an Error, so it is not caught by the RuntimeException handler
         // in createElementTypeDescription.
         throw new NoClassDefFoundError(ex.getMessage());
      }

   }

}
