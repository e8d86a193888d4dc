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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 *
 * Element class of a fire control group.
 * <br/><b>ControlGroupFireElem</b>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>controls</b> &nbsp; - &nbsp; <i>ControlFireElem</i> &nbsp; - &nbsp; <i>0..100</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>controlsILED</b> &nbsp; - &nbsp; <i>ControlILEDElem</i> &nbsp; - &nbsp; <i>0..100</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>controlsPairedDevice</b> &nbsp; - &nbsp; <i>ControlPairedDeviceElem</i> &nbsp; - &nbsp; <i>0..100</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>controlsTimer</b> &nbsp; - &nbsp; <i>ControlTimerElem</i> &nbsp; - &nbsp; <i>0..100</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>incidentIsol</b> &nbsp; - &nbsp; <i>IncidentIsolSummaryElem</i> &nbsp; - &nbsp; <i>1</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>incidentTestModeControl</b> &nbsp; - &nbsp; <i>IncidentTestModeControlSummaryElem</i> &nbsp; - &nbsp; <i>1</i>
 *
 */
public class ControlGroupFireElem extends ControlGroupElem {

   /**
    * Slots for inherited int properties; this class adds none of its own.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 4;
   /**
    * This class adds no booleans, so it has only the parent's 3 slots, indexes 0..2.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3 + 0;
   private static final int OBJECT_PROPERTIES_COUNT = 10;
   /**
    * 2 slots for the parent's child groups plus 6 for the groups of this class, at slots 2..7.
    */
   private static final int CHILD_GROUPS_COUNT = 6 + 2;

   /**
    * The six childGroup constants must match the slot literals in the getters and the order of
    * childGroupList below, offset by the 2 parent groups.
    */
   protected static final int childGroup_controls = 2;
   protected static final int childGroup_controlsILED = 3;
   protected static final int childGroup_controlsPairedDevice = 4;
   protected static final int childGroup_controlsTimer = 5;
   protected static final int childGroup_incidentIsol = 6;
   protected static final int childGroup_incidentTestModeControl = 7;
   

   /**
    * getSuperElements returns a copy of this list.
    */
   private static final String [] superElements = {
      "ControlGroupFireElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "ControlGroupElem",
      "ControlGroupInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",

   };

   /**
    * Built lazily and shared by all instances; the null check is not synchronized.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Every public constructor chains here, so the type description exists before the arrays are
    * filled.
    */
   protected ControlGroupFireElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
         createElementTypeDescription();
   }
   
   /**
    *
    * Constructor for initializing this element with the given set of values.
    * @param propertiesAndReferences the properties and references to set
    * @throws QuickletException is thrown to declare that an error occurred at instance initializing
    *
    */
   public ControlGroupFireElem(Map propertiesAndReferences)
      throws QuickletException
  {
      this(dsElementInitializerObject);

      // The arrays must exist before setFields writes into them.
      initArrays();

      setFields(propertiesAndReferences);
   }
   /**
    *
    * Constructor for initializing this element with a data stream for the state of the ds element.
    * @param buffer Decoding a data stream into the instance variables.
    * @throws QuickletException is thrown to declare that an error occurred at instance initializing
    *
    */
    public ControlGroupFireElem(DecodeData buffer)
      throws QuickletException
   {
      this(dsElementInitializerObject);

      // Defaults are set before decoding, so fields absent from the stream keep them.
      initArrays();

      decode(buffer);
   }

    /**
     *
     * Constructor for initializing this element.
     * @throws QuickletException is thrown to declare that an error occurred at instance initializing
     *
     */
    public ControlGroupFireElem()
       throws QuickletException
    {
       this(dsElementInitializerObject);

       initArrays();
   }

   /**
    * Creates the element type description.
    */
   private static void createElementTypeDescription() {
      
      // This class adds no properties or references of its own, only child groups, so the merged
      // property and reference lists equal the parent's.
      PropertyDescription [] propertyList = new PropertyDescription[0];
      ReferenceDescription [] referenceList = new ReferenceDescription[0];
      ChildGroupDescription [] childGroupList = new ChildGroupDescription[6];
      
      
      // The four controls groups each allow 0 to 100 children; the flag after the maximum is true
      // for them but false for the single-child incident groups.
      childGroupList[0] = elementServices.createChildGroupDescription(
         "controls", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlFireElem", 
         true,
         0,
         100,
         true,
         childGroup_controls,
         28, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // Must be stored at slot childGroup_controlsILED, which is 3, to match getControlsILED.
      childGroupList[1] = elementServices.createChildGroupDescription(
         "controlsILED", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlILEDElem", 
         true,
         0,
         100,
         true,
         childGroup_controlsILED,
         29, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // Must be stored at slot childGroup_controlsPairedDevice, which is 4.
      childGroupList[2] = elementServices.createChildGroupDescription(
         "controlsPairedDevice", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlPairedDeviceElem", 
         true,
         0,
         100,
         true,
         childGroup_controlsPairedDevice,
         30, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // Must be stored at slot childGroup_controlsTimer, which is 5.
      childGroupList[3] = elementServices.createChildGroupDescription(
         "controlsTimer", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlTimerElem", 
         true,
         0,
         100,
         true,
         childGroup_controlsTimer,
         31, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // A minimum and maximum of 1 means exactly one child; getIncidentIsol reads it with
      // getSingle rather than as an array.
      childGroupList[4] = elementServices.createChildGroupDescription(
         "incidentIsol", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "IncidentIsolSummaryElem", 
         true,
         1,
         1,
         false,
         childGroup_incidentIsol,
         32, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // Exactly one child, like incidentIsol, stored at slot 7.
      childGroupList[5] = elementServices.createChildGroupDescription(
         "incidentTestModeControl", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "IncidentTestModeControlSummaryElem", 
         true,
         1,
         1,
         false,
         childGroup_incidentTestModeControl,
         33, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());

      // Lists the commands accepted by this element type; the Commands interface below mirrors
      // them, except rqSetCustomerText.
      CommandInfo[] commandInfos = {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqBeginControlTest,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqEndControlTest,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText
      };
      
      // The parent's entries come first; with 2 parent groups, childGroupList[0] lands at position
      // 2, which is childGroup_controls.
      PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      
      ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      // The merged group list is 2 + 6 = 8 entries long, matching CHILD_GROUPS_COUNT.
      ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      // create object instance of type description
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE, //$JL-I18N$
         ElementCategory.GROUP_FIRE, //$JL-I18N$
         "ControlGroupFireElem",
         false,
         35);
   }
   
   /**
    * Called only from public constructors; it replaces all feature arrays.
    */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Creates 8 child group slots, indexes 0..7.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // defaults are set once the arrays above exist
      initDerivedPropertiesArrays();
   }

   /**
    * interface EposElement
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Not null once any constructor has run.
      return elementTypeDescription;  // see elementTypeDescription() 
   }
   
   /**
    * Builds the description on first use, even with no instance yet.
    */
   static public ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null)
         createElementTypeDescription();
      return elementTypeDescription;
   }

   /* (non-Javadoc)
    * @see com.siemens.fsp.epos.ds.EposElement#getSuperElements()
    */
   public String[] getSuperElements()
   {
      // A copy is returned so callers cannot change the shared list.
      String [] arrayToReturn = new String[superElements.length];

      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }

   //--------------------------------------------------------------------------
   // Command interface
   //--------------------------------------------------------------------------
   public interface Commands extends ControlGroupElem.Commands {
      Command RQACTIVATE = Command.RQACTIVATE;
      Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
      Command RQDEACTIVATE = Command.RQDEACTIVATE;
      Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
      Command RQOFF = Command.RQOFF;
      Command RQON = Command.RQON;
   }

   //--------------------------------------------------------------------------
   // Child groups
   //-------------------------------------------------------------------------- 

   /**
    * Returns array of children in child group controls. 
    */
   public ControlFireElem[] getControls() {
      // The literal 2 must equal childGroup_controls.
      return (ControlFireElem[]) featureArray.childGroupList.toArray(new ControlFireElem[0], childGroup_controls);
   }
   
   
   /**
    * Returns array of children in child group controlsILED. 
    */
   public ControlILEDElem[] getControlsILED() {
      // The literal 3 must equal childGroup_controlsILED.
      return (ControlILEDElem[]) featureArray.childGroupList.toArray(new ControlILEDElem[0], childGroup_controlsILED);
   }
   
   
   /**
    * Returns array of children in child group controlsPairedDevice. 
    */
   public ControlPairedDeviceElem[] getControlsPairedDevice() {
      // The literal 4 must equal childGroup_controlsPairedDevice.
      return (ControlPairedDeviceElem[]) featureArray.childGroupList.toArray(new ControlPairedDeviceElem[0], childGroup_controlsPairedDevice);
   }
   
   
   /**
    * Returns array of children in child group controlsTimer. 
    */
   public ControlTimerElem[] getControlsTimer() {
      // The literal 5 must equal childGroup_controlsTimer.
      return (ControlTimerElem[]) featureArray.childGroupList.toArray(new ControlTimerElem[0], childGroup_controlsTimer);
   }
   
   
   /**
    * Returns child in child group incidentIsol. 
    */
   public IncidentIsolSummaryElem getIncidentIsol() {
      // A group of exactly 1 is read with getSingle; the literal 6 must equal
      // childGroup_incidentIsol.
      return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
   }
   
   /**
    * Returns child in child group incidentTestModeControl. 
    */
   public IncidentTestModeControlSummaryElem getIncidentTestModeControl() {
      // The literal 7 must equal childGroup_incidentTestModeControl.
      return (IncidentTestModeControlSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
   }
   
   
   //--------------------------------------------------------------------------
   // Children add/remove methods
   //-------------------------------------------------------------------------- 

   /**
    * Add the specified ds element to the child group controls
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToControls(ControlFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The group description supplies the 0..100 limit and the allowed child type to addChild.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
   }
   
   /**
    * Remove the specified ds element from the child group controls
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromControls(ControlFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
   }
   
   /**
    * Add the specified ds element to the child group controlsILED
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToControlsILED(ControlILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsILED));
   }
   
   /**
    * Remove the specified ds element from the child group controlsILED
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromControlsILED(ControlILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsILED));
   }
   
   /**
    * Add the specified ds element to the child group controlsPairedDevice
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToControlsPairedDevice(ControlPairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsPairedDevice));
   }
   
   /**
    * Remove the specified ds element from the child group controlsPairedDevice
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromControlsPairedDevice(ControlPairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsPairedDevice));
   }
   
   /**
    * Add the specified ds element to the child group controlsTimer
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToControlsTimer(ControlTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsTimer));
   }
   
   /**
    * Remove the specified ds element from the child group controlsTimer
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromControlsTimer(ControlTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsTimer));
   }
   
   /**
    * Add the specified ds element to the child group incidentIsol
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // This group is limited to 1..1, so addChild gets a description whose maximum is 1.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
   }
   
   /**
    * Remove the specified ds element from the child group incidentIsol
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // This group's description has a minimum of 1.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
   }
   
   /**
    * Add the specified ds element to the child group incidentTestModeControl
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
   }
   
   /**
    * Remove the specified ds element from the child group incidentTestModeControl
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
   }
   
   
   //--------------------------------------------------------------------------
   // Utility methods
   //--------------------------------------------------------------------------

   static Class dsElementClass;
   /**
    * A missing class is turned into NoClassDefFoundError, an unchecked Error.
    */
   static Class classForName(final String className)
   {
      Class clazz = null;
      try {
          clazz = Class.forName(className);
      } catch ( ClassNotFoundException e ) {
           throw new NoClassDefFoundError( e.getMessage() );
      }
      return clazz;
   }
}
