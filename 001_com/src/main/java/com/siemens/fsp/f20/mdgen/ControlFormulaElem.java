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

public abstract class ControlFormulaElem extends ControlBaseElem implements ControlFormulaInterface {
   /** This attribute represents the number of integer-based properties. */
   private static final int INT_PROPERTIES_COUNT = 3;

   /** This attribute represents the number of long-based properties. */
   private static final int LONG_PROPERTIES_COUNT = 2;

   /** This attribute represents the number of boolean-based properties. */
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;

   /** This attribute represents the number of object-based properties. */
   private static final int OBJECT_PROPERTIES_COUNT = 11;

   /**
    * This attribute represents the position of the "startMode" property
    * within the array "featureArray.objectProperties".
    */
   protected static final int OBJECT_startMode = 9;

   /**
    * This attribute represents the position of the "stopMode" property
    * within the array "featureArray.objectProperties".
    */
   protected static final int OBJECT_stopMode = 10;

   /** This attribute represents the number of child groups. */
   private static final int CHILD_GROUPS_COUNT = 5;

   /** This attribute represents the position of the "formula" group within the array "featureArray.childGroupList". */
   protected static final int childGroup_formula = 4;

   /** This attribute contains the names of all implemented features. */
   private static final String[] superElements = {"ControlFormulaElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlFormulaInterface", "ControlInterface", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface"};

   /** This attribute describes the element. */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * This is the classic constructor.
    * @param dsElementInitializerObject    The initialization object created from the platform
    *                                              when creating the element.
    */
   protected ControlFormulaElem(final DsElementInitializerObject dsElementInitializerObject) {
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
   public ControlFormulaElem(final Map propertiesAndReferences)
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
   public ControlFormulaElem(final DecodeData buffer)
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
   public ControlFormulaElem()
      throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /** Builds the element type description from the parent's features and the own ones. */
   private static void createElementTypeDescription() {

      //////////////////////////////
      // definition for own properties

      final PropertyDescription[] propertyList = new PropertyDescription[2];

      final ReferenceDescription[] referenceList = new ReferenceDescription[0];

      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
      // The enum class is looked up once and cached in startModeEnumClass; StartModeEnum.FORMULA
      // is the default value for this property.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("startMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                                      ControlFormulaElem.OBJECT_startMode, 15, startModeEnumClass == null ? startModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.StartModeEnum") : startModeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), StartModeEnum.FORMULA);

      // The default for stopMode is StopModeEnum.FORMULA_FALSE, and its class is looked up once
      // and cached in stopModeEnumClass.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("stopMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                                                                      ControlFormulaElem.OBJECT_stopMode, 16, stopModeEnumClass == null ? stopModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.StopModeEnum") : stopModeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), StopModeEnum.FORMULA_FALSE);
      } catch(final RuntimeException e) {
         // The type description stays null after this error, so a later construction retries
         // building it.
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlFormulaElem"}, e);
         log.logp(Level.ERROR, "ControlFormulaElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // The "formula" group is optional and holds at most one child (minimum 0, maximum 1), so
      // getFormula can return an empty array.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("formula", FeatureCategory.CONFIG, "FormulaElem", true, 0, 1, true,
                                                                          ControlFormulaElem.childGroup_formula, 21, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

      // Own properties follow the father's with no overwrites, so startMode and stopMode occupy
      // the last two positions of the merged list.
      final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = ControlBaseElem.elementTypeDescription().getPropertyList();
      final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = ControlBaseElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      final com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = ControlBaseElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      // Father groups come first, so "formula" lands at position 4, matching childGroup_formula.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_FIRE, "ControlFormulaElem", false, 23);
   }

   /**
    * Initializes all feature arrays.
    */
   private void initArrays() {
      // Array sizes must equal the *_COUNT constants; the object array needs 11 entries because
      // stopMode sits at slot 10.
      featureArray.intProperties = new int[3];
      featureArray.longProperties = new long[2];
      featureArray.booleanProperties = new boolean[2];
      featureArray.objectProperties = new Object[11];
      featureArray.childGroupList = createList(5);
      initDerivedPropertiesArrays();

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
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /* Getter */

   /**
    * Get "startMode" property of this element.
    */
   public StartModeEnum getStartMode() {
      return (com.siemens.fsp.f20.mdgen.StartModeEnum)featureArray.objectProperties[OBJECT_startMode];
   }

   /**
    * Get "stopMode" property of this element.
    */
   public StopModeEnum getStopMode() {
      return (com.siemens.fsp.f20.mdgen.StopModeEnum)featureArray.objectProperties[OBJECT_stopMode];
   }

   /* getter for child group elements */

   /**
    * Get all elements of the "formula" child group of this element.
    */
   public FormulaElem[] getFormula() {
      // The result is typed as FormulaElem[] through the zero-length template array; an empty
      // group gives an empty array.
      return (FormulaElem[])featureArray.childGroupList.toArray(new FormulaElem[0], ControlFormulaElem.childGroup_formula);
   }

   /* child group related methods */

   /**
    * Add a new child to the "formula" group.
    */
   public int addToFormula(final FormulaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return addChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFormulaElem.childGroup_formula));
   }

   /**
    * Remove a child from the "formula" group.
    */
   public int removeFromFormula(final FormulaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException {
      return removeChild(child,
               elementTypeDescription().getChildGroupDescription(ControlFormulaElem.childGroup_formula));
   }

   /**
    * Public interface representing this class's commands
    */
   public interface Commands extends ControlBaseElem.Commands, ControlFormulaInterface.Commands {
   }

  static Class startModeEnumClass;

  static Class stopModeEnumClass;

  static Class dsElementClass;

	/**
	 * A missing class becomes an unchecked error, so a bad class name stops description building.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
