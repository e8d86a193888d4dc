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

public class ControlFireElem extends ControlComplexElem {
   /** This attribute represents the number of integer-based properties. */
   private static final int INT_PROPERTIES_COUNT = 10;

   /** This attribute represents the number of long-based properties. */
   private static final int LONG_PROPERTIES_COUNT = 9;

   /** This attribute represents the number of boolean-based properties. */
   private static final int BOOLEAN_PROPERTIES_COUNT = 13;

   /**
    * This attribute represents the position of the "activateAllowedWithAccessLevel3" property
    * within the array "featureArray.booleanProperties".
    */
   protected static final int BOOLEAN_activateAllowedWithAccessLevel3 = 9;

   /**
    * This attribute represents the position of the "controlVds" property
    * within the array "featureArray.booleanProperties".
    */
   protected static final int BOOLEAN_controlVds = 10;

   /**
    * This attribute represents the position of the "fsa" property
    * within the array "featureArray.booleanProperties".
    */
   protected static final int BOOLEAN_fsa = 11;

   /**
    * This attribute represents the position of the "isActivationHidden" property
    * within the array "featureArray.booleanProperties".
    */
   protected static final int BOOLEAN_isActivationHidden = 12;

   /** This attribute represents the number of object-based properties. */
   private static final int OBJECT_PROPERTIES_COUNT = 19;

   /** This attribute represents the number of child groups. */
   private static final int CHILD_GROUPS_COUNT = 11;

   /** This attribute represents the position of the "causeGroup" group within the array "featureArray.childGroupList". */
   protected static final int childGroup_causeGroup = 9;

   /** This attribute represents the position of the "effectGroup" group within the array "featureArray.childGroupList". */
   protected static final int childGroup_effectGroup = 10;

   /** This attribute contains the names of all implemented features. */
   private static final String[] superElements = {"ControlFireElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlComplexElem", "ControlFormulaElem", "ControlFormulaInterface", "ControlInterface", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface"};

   /** This attribute describes the element. */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * This is the classic constructor.
    * @param dsElementInitializerObject    The initialization object created from the platform
    *                                              when creating the element.
    */
   protected ControlFireElem(final DsElementInitializerObject dsElementInitializerObject) {
      // The shared type description is built once per class; later constructions reuse it.
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Creates the element from a map of properties and references.
    * @param propertiesAndReferences map containing the properties and references of the element
    * @throws QuickletException
    */
   public ControlFireElem(final Map propertiesAndReferences)
      throws QuickletException {
      // Array setup must happen before setFields, because the field values are written into the
      // feature arrays.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * This constructor is used by the decode mechanism.
    */
   public ControlFireElem(final DecodeData buffer)
      throws QuickletException {
      // Array setup must happen before decode, because the decoded values are written into the
      // feature arrays.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Creates an element with default feature arrays.
    * @throws QuickletException
    */
   public ControlFireElem()
      throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /** Builds the element type description from the parent's features and the own ones. */
   private static void createElementTypeDescription() {

      //////////////////////////////
      // definition for own properties

      final int[] overwrittenPropertyIndexList = new int[] { 4 };
      // One entry per own property; the last one replaces the inherited "isControlTestAllowed"
      // named by the overwritten index list, so 5 own entries add only 4 new positions.
      final PropertyDescription[] propertyList = new PropertyDescription[5];

      final ReferenceDescription[] referenceList = new ReferenceDescription[0];

      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      // A failure while building the property descriptions is logged and rethrown unchecked, so
      // the type description stays null and the next construction tries again.
      try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("activateAllowedWithAccessLevel3", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                      ControlFireElem.BOOLEAN_activateAllowedWithAccessLevel3, 46, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("controlVds", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                      ControlFireElem.BOOLEAN_controlVds, 47, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("fsa", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                      ControlFireElem.BOOLEAN_fsa, 48, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("isActivationHidden", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                                                                      ControlFireElem.BOOLEAN_isActivationHidden, 49, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

      // This entry reuses boolean slot 2 of the father instead of a new constant, so the
      // replacement keeps the parent's storage position and only changes the default and its
      // flags.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                                      2, 50, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      } catch(final RuntimeException e) {
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlFireElem"}, e);
         log.logp(Level.ERROR, "ControlFireElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Both groups allow exactly one child (minimum 1, maximum 1), which is why the getters below
      // fetch a single element rather than an array.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroup", FeatureCategory.CONFIG, "CauseGroupCaElem", true, 1, 1, false,
                                                                          ControlFireElem.childGroup_causeGroup, 60, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("effectGroup", FeatureCategory.CONFIG, "EffectGroupCaElem", true, 1, 1, false,
                                                                          ControlFireElem.childGroup_effectGroup, 61, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqActivate, CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText };

      // The parent description is built first if needed, so the father's list is complete before
      // it is merged with the own entries.
      final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = ControlComplexElem.elementTypeDescription().getPropertyList();
      // The merged length is father count plus own count minus overwritten count; with 5 own and 1
      // overwritten, the list grows by 4 over the father's.
      final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = ControlComplexElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      // Father entries come first and own entries follow, so inherited indexes keep their
      // positions in the merged list.
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      final com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = ControlComplexElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      // Father groups come first, so the own groups land at positions 9 and 10, matching
      // childGroup_causeGroup and childGroup_effectGroup.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_FIRE, "ControlFireElem", false, 63);
   }

   /**
    * Initializes all feature arrays.
    */
   private void initArrays() {
      // Array sizes must equal the matching *_COUNT constants; the boolean array needs 13 entries
      // because slot 12 is the highest own index.
      featureArray.intProperties = new int[10];
      featureArray.longProperties = new long[9];
      featureArray.booleanProperties = new boolean[13];
      featureArray.objectProperties = new Object[19];
      featureArray.childGroupList = createList(11);
      // Defaults are applied after the arrays exist, and they overwrite any earlier values.
      initDerivedPropertiesArrays();

   }

   /** DsElement.initDerivedPropertiesArrays() */
   protected void initDerivedPropertiesArrays() {
      // Parent defaults are applied first, so the own defaults below win for slot 2.
      super.initDerivedPropertiesArrays();
      featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3] = false;
      featureArray.booleanProperties[BOOLEAN_controlVds] = true;
      featureArray.booleanProperties[BOOLEAN_fsa] = false;
      featureArray.booleanProperties[BOOLEAN_isActivationHidden] = false;
      // "isControlTestAllowed" is overwritten with a default of true
      featureArray.booleanProperties[2] = true;
   }

   /**
    * This method returns the ElementTypeDescription of the element.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * This method returns the ElementTypeDescription of the element, creating it on first use.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Method returns a copy of the names of all features which are implemented in this class.
    */
   public String[] getSuperElements() {
      // A new array is returned each time, so callers cannot change the class's shared list.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /* Getter */

   /**
    * Get "activateAllowedWithAccessLevel3" property of this element.
    */
   public boolean getActivateAllowedWithAccessLevel3() {
      return featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3];
   }

   /**
    * Get "controlVds" property of this element.
    */
   public boolean getControlVds() {
      return featureArray.booleanProperties[BOOLEAN_controlVds];
   }

   /**
    * Get "fsa" property of this element.
    */
   public boolean getFsa() {
      return featureArray.booleanProperties[BOOLEAN_fsa];
   }

   /**
    * Get "isActivationHidden" property of this element.
    */
   public boolean getIsActivationHidden() {
      return featureArray.booleanProperties[BOOLEAN_isActivationHidden];
   }

   /* Setter */

   /**
    * Set the "ActivateAllowedWithAccessLevel3" property of this element.
    */
   public final boolean setActivateAllowedWithAccessLevel3(final boolean value) {
      boolean result = true;
      // Locking on the element keeps the compare, write and store of one setter from interleaving
      // with another setter on the same element.
      synchronized(this) {
         // Only a real change is stored and announced, so setting the current value never persists
         // and never notifies watches.
         if (value != featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3]) {
            featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3] = value;
            // the property list position is the array position plus 37
            result = storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_activateAllowedWithAccessLevel3+37], BOOLEAN_activateAllowedWithAccessLevel3+37);
            // On a failed store the new value stays in the array, but watches are not notified and
            // false is returned.
            if (!result) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }

   /**
    * Set the "ControlVds" property of this element.
    */
   public final boolean setControlVds(final boolean value) {
      boolean result = true;
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_controlVds]) {
            featureArray.booleanProperties[BOOLEAN_controlVds] = value;
            // Slot 10 plus 37 is list entry 47, the position of "controlVds" in the merged
            // property list.
            result = storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_controlVds+37], BOOLEAN_controlVds+37);
            if (!result) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }

   /**
    * Set the "Fsa" property of this element.
    */
   public final boolean setFsa(final boolean value) {
      boolean result = true;
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_fsa]) {
            featureArray.booleanProperties[BOOLEAN_fsa] = value;
            // Slot 11 plus 37 is list entry 48, the position of "fsa" in the merged property list.
            result = storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_fsa+37], BOOLEAN_fsa+37);
            if (!result) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }

   /**
    * Set the "IsActivationHidden" property of this element.
    */
   public final boolean setIsActivationHidden(final boolean value) {
      boolean result = true;
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_isActivationHidden]) {
            featureArray.booleanProperties[BOOLEAN_isActivationHidden] = value;
            // Slot 12 plus 37 is list entry 49, the position of "isActivationHidden" in the merged
            // property list.
            result = storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_isActivationHidden+37], BOOLEAN_isActivationHidden+37);
            if (!result) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return true;
   }

   /* getter for child group elements */

   /**
    * Get the "CauseGroup" child group of this element.
    */
   public CauseGroupCaElem getCauseGroup() {
      // The cast fails if the group holds an element of another type.
      return  (CauseGroupCaElem)featureArray.childGroupList.getSingle(ControlFireElem.childGroup_causeGroup);
   }

   /**
    * Get the "EffectGroup" child group of this element.
    */
   public EffectGroupCaElem getEffectGroup() {
      return  (EffectGroupCaElem)featureArray.childGroupList.getSingle(ControlFireElem.childGroup_effectGroup);
   }

   /* child group related methods */

   /**
    * Add a new child to the "causeGroup" group.
    */
   public int addToCauseGroup(final CauseGroupCaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return addChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFireElem.childGroup_causeGroup));
   }

   /**
    * Remove a child from the "causeGroup" group.
    */
   public int removeFromCauseGroup(final CauseGroupCaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return removeChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFireElem.childGroup_causeGroup));
   }

   /**
    * Add a new child to the "effectGroup" group.
    */
   public int addToEffectGroup(final EffectGroupCaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return addChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFireElem.childGroup_effectGroup));
   }

   /**
    * Remove a child from the "effectGroup" group.
    */
   public int removeFromEffectGroup(final EffectGroupCaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return removeChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFireElem.childGroup_effectGroup));
   }

   /**
    * Public interface representing this class's commands
    */
   public interface Commands extends ControlComplexElem.Commands {
      final Command RQACTIVATE = com.siemens.fsp.epos.tl.Command.RQACTIVATE;
   }

  static Class dsElementClass;

	/**
	 * A missing class is turned into an unchecked error, so description building cannot continue
	 * without it.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
