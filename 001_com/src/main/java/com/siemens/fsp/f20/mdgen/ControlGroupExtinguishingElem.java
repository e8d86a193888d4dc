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
 *
 * Element class of an extinguishing control group.
 * <br/><b>ControlGroupExtinguishingElem</b>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>commonControls</b> &nbsp; -&nbsp; <i>ControlExtinguishingCommonElem</i> &nbsp; -&nbsp; <i>0..99</i>
 * <br/> &nbsp; |
 * <br/> &nbsp; +-<b>controls</b> &nbsp; -&nbsp; <i>ControlExtinguishingSectorElem</i> &nbsp; -&nbsp; <i>0..16</i>
 *
 */
public class ControlGroupExtinguishingElem extends ControlGroupElem {

   /**
    * Slots for inherited int properties; initArrays sizes the int array with this, so no int
    * property of this class may use an index of 10 or more.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 4;
   /**
    * The first 3 boolean slots are kept for inherited properties and the next 2 for this class, so
    * the array has indexes 0..4 and the two constants below must stay 3 and 4.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3 + 2;
   /**
    * Index into featureArray.booleanProperties; the same value is passed to its property
    * description, so the getter and the codec read the same slot.
    */
   protected static final int BOOLEAN_isControlTestAllowed = 3;
   protected static final int BOOLEAN_isSingleSectorModeEnabled = 4;
   private static final int OBJECT_PROPERTIES_COUNT = 10;
   /**
    * The first 2 child group slots belong to the parent, and commonControls and controls follow at
    * slots 2 and 3; createList gets 4 slots in total.
    */
   private static final int CHILD_GROUPS_COUNT = 2 + 2;

   /**
    * Must match the slot literal 2 used in getCommonControls and the order in which the groups are
    * appended after the parent's groups.
    */
   protected static final int childGroup_commonControls = 2;
   protected static final int childGroup_controls = 3;
   

   /**
    * getSuperElements returns a copy of this list, so callers cannot change the shared static
    * array.
    */
   private static final String [] superElements = {
      "ControlGroupExtinguishingElem",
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
    * Built lazily and shared by all instances; the null check and the assignment are not
    * synchronized, so two threads may each build it once.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Every public constructor chains here, so the type description exists before initArrays or
    * decode runs.
    */
   protected ControlGroupExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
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
   public ControlGroupExtinguishingElem(Map propertiesAndReferences)
      throws QuickletException
  {
      this(dsElementInitializerObject);

      // The arrays must exist before setFields writes property values into them.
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
    public ControlGroupExtinguishingElem(DecodeData buffer)
      throws QuickletException
   {
      this(dsElementInitializerObject);

      // The arrays must exist before decode fills them, and defaults are written first, so values
      // missing from the stream keep their defaults.
      initArrays();

      decode(buffer);
   }

    /**
     *
     * Constructor for initializing this element.
     * @throws QuickletException is thrown to declare that an error occurred at instance initializing
     *
     */
    public ControlGroupExtinguishingElem()
       throws QuickletException
    {
       this(dsElementInitializerObject);

       // Without a map or a stream, the element keeps only the defaults set by
       // initDerivedPropertiesArrays.
       initArrays();
   }

   /**
    * Creates the element type description.
    */
   private static void createElementTypeDescription() {
      
      // Only the properties added by this class are listed here; the parent's descriptions are
      // placed in front of them further down.
      PropertyDescription [] propertyList = new PropertyDescription[2];
      ReferenceDescription [] referenceList = new ReferenceDescription[0];
      ChildGroupDescription [] childGroupList = new ChildGroupDescription[2];
      
      
      try
      {
         // Property descriptions
         int rank = 1;
         // BOOLEAN_isControlTestAllowed ties this description to the boolean slot that the getter
         // reads.
         propertyList[0] = elementServices.createPropertyDescription(
            "isControlTestAllowed", // @nonLocalize
            ElementPropertyType.BOOLEAN, //$JL-I18N$
            FeatureCategory.CONFIG, //$JL-I18N$
            false,
            false,
            1,
            rank,
            false,
            BOOLEAN_isControlTestAllowed, 
            26, 
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null);
         // Each property gets rank 1 again, so the two new properties share the same rank.
         rank = 1;
         propertyList[1] = elementServices.createPropertyDescription(
            "isSingleSectorModeEnabled", // @nonLocalize
            ElementPropertyType.BOOLEAN, //$JL-I18N$
            FeatureCategory.CONFIG, //$JL-I18N$
            false,
            false,
            1,
            rank,
            false,
            BOOLEAN_isSingleSectorModeEnabled, 
            27, 
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null);
      }
      catch (RuntimeException e)
      {
         // A description failure is logged and rethrown unchecked, so class setup stops rather
         // than leaving a partial description; the static field stays null and the next
         // constructor tries again.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlGroupExtinguishingElem"}, e); //$NON-NLS$
         AbstractDsElement.log.logp(Level.ERROR, "ControlGroupExtinguishingElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
      
      // This group allows 0 to 99 children; its slot childGroup_commonControls matches the slot
      // literal 2 used in getCommonControls.
      childGroupList[0] = elementServices.createChildGroupDescription(
         "commonControls", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlExtinguishingCommonElem", 
         true,
         0,
         99,
         true,
         childGroup_commonControls,
         30, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());
      // This group allows 0 to 16 children, stored in slot childGroup_controls, which is 3.
      childGroupList[1] = elementServices.createChildGroupDescription(
         "controls", 
         FeatureCategory.CONFIG, //$JL-I18N$
         "ControlExtinguishingSectorElem", 
         true,
         0,
         16,
         true,
         childGroup_controls,
         31, 
         (dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
         elementServices.getFeatureCodecChildGroup());

      // Lists the commands accepted by this element type.
      CommandInfo[] commandInfos = {
            CommandPoolImpl.rqBeginControlTest,
            CommandPoolImpl.rqEndControlTest,
            CommandPoolImpl.rqSetCustomerText
      };
      
      // The parent's entries come first and this class's follow, so the parent's feature indexes
      // stay valid in the merged lists; with 2 parent groups, commonControls ends up at position
      // 2.
      PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      
      // There are no new references, so the merged list holds only the parent's references.
      ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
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
         ElementCategory.GROUP_EXTINGUISHING, //$JL-I18N$
         "ControlGroupExtinguishingElem",
         false,
         33);
   }
   
   /**
    * Called only from public constructors. It replaces every feature array, so calling it after
    * fields are set would discard their values.
    */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // defaults are set once the arrays above exist
      initDerivedPropertiesArrays();
   }

   /**
    * The parent's defaults are set first, then the two booleans of this class; subclasses that
    * override this should call super in the same way.
    */
   protected void initDerivedPropertiesArrays()
   {
      super.initDerivedPropertiesArrays();

      // A new element allows control tests unless setFields or decode later overwrites this value.
      featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
      featureArray.booleanProperties[BOOLEAN_isSingleSectorModeEnabled] = false;
   }


   /**
    * interface EposElement
    */
   public ElementTypeDescription getElementTypeDescription() {
      // The field is not null here, because every constructor creates the description before
      // returning.
      return elementTypeDescription;  // see elementTypeDescription() 
   }
   
   /**
    * The static accessor builds the description on first use, so it works even before any instance
    * has been created.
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
      Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
      Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
   }

   //--------------------------------------------------------------------------
   // Property methods
   //--------------------------------------------------------------------------


   /** 
    * Gets the property "isControlTestAllowed".
    * <p>The default value of the isControlTestAllowed property is:<code>true</code></p>
    *
    * @return The value of the isControlTestAllowed property.
    */
   public boolean getIsControlTestAllowed() {
      return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
   }


   /** 
    * Gets the property "isSingleSectorModeEnabled".
    * <p>The default value of the isSingleSectorModeEnabled property is:<code>false</code></p>
    *
    * @return The value of the isSingleSectorModeEnabled property.
    */
   public boolean getIsSingleSectorModeEnabled() {
      return featureArray.booleanProperties[BOOLEAN_isSingleSectorModeEnabled];
   }


   //--------------------------------------------------------------------------
   // Child groups
   //-------------------------------------------------------------------------- 

   /**
    * Returns array of children in child group commonControls. 
    */
   public ControlExtinguishingCommonElem[] getCommonControls() {
      // The literal 2 must equal childGroup_commonControls. The empty array only fixes the element
      // type of the result.
      return (ControlExtinguishingCommonElem[]) featureArray.childGroupList.toArray(new ControlExtinguishingCommonElem[0], childGroup_commonControls);
   }
   
   
   /**
    * Returns array of children in child group controls. 
    */
   public ControlExtinguishingSectorElem[] getControls() {
      // The literal 3 must equal childGroup_controls.
      return (ControlExtinguishingSectorElem[]) featureArray.childGroupList.toArray(new ControlExtinguishingSectorElem[0], childGroup_controls);
   }
   
   
   //--------------------------------------------------------------------------
   // Children add/remove methods
   //-------------------------------------------------------------------------- 

   /**
    * Add the specified ds element to the child group commonControls
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToCommonControls(ControlExtinguishingCommonElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // Limits such as the maximum of 99 and the allowed child type come from the group
      // description passed in; addChild checks them.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commonControls));
   }
   
   /**
    * Remove the specified ds element from the child group commonControls
    * @param child the child to remove
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of removeChild
    */
   public int removeFromCommonControls(ControlExtinguishingCommonElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commonControls));
   }
   
   /**
    * Add the specified ds element to the child group controls
    * @param child the child to add
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException if not in configuration mode
    * @return the result of addChild
    */
   public int addToControls(ControlExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The description for slot 3 carries the 0..16 limit for this group.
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
   public int removeFromControls(ControlExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
   }
   
   
   //--------------------------------------------------------------------------
   // Utility methods
   //--------------------------------------------------------------------------

   static Class dsElementClass;
   /**
    * A missing class is turned into NoClassDefFoundError, so description setup fails with an Error
    * rather than a checked exception.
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
