package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * Element type for a power-supply module that adds one local property to
 * ModulePowerSupplyFtBaseElem and keeps all inherited references and child groups unchanged. All
 * instances share one static type description.
 */
public class ModulePowerSupplyFtUlElem extends ModulePowerSupplyFtBaseElem {

  // Declaration of static constants for number of various properties

  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 10;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * Array sizes used by initArrays. Each must cover every feature slot index of this type,
   * inherited ones included, or writes to the feature array go out of bounds.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 12;

  // String array containing all super element names

  private static final String[] superElements = new String[] {
      "ModulePowerSupplyFtUlElem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ModuleElem", "ModuleInterface", "ModulePowerSupplyElem",
      "ModulePowerSupplyFtBaseElem", "PhysicalElemInterface",
      "ReferenceableInterface", "ReportPowerSupplyFaultsInterface"
  };

  // Declaration of elementTypeDescription; is set within "createElementTypeDescription"
  // makes use of elementTypeDescription of its parent elements

  private static ElementTypeDescription elementTypeDescription = null;

  // *******************************************************************
  // Implementation of constructors
  // *******************************************************************

  /**
   * Protected constructor, creates elementTypeDescription if not yet happened. Do Not use this
   * constructor in your application.
   * 
   * @param dsElementInitializerObject the dsElementInitializerObject
   */
  protected ModulePowerSupplyFtUlElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's own type description exists before this
    // class builds on it.
    super(dsElementInitializerObject);
    // The description is built lazily and only once. The null check is not synchronized, so two
    // threads building the first instance at the same time may each build it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Public Constructor to create an Element "ModulePowerSupplyFtUlElem".
   * 
   * @param propertiesAndReferences A map containing status values and references for all non empty
   *        properties and references to other elements. Properties and References that are empty are
   *        not mentioned in the map.
   * @exception QuickletException if QuickletException occurs E.g., if an Int property is set with a
   *            value that is smaller than the property's minimum value or greater then the
   *            property's maximum value, respectively.
   */
  public ModulePowerSupplyFtUlElem(Map propertiesAndReferences) throws QuickletException {
    // Every public constructor goes through the protected one, which ensures the type description
    // exists before the feature arrays are sized and filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
    // set fields
    setFields(propertiesAndReferences);
  }

  /**
   * Public Constructor to create an element "ModulePowerSupplyFtUlElem".
   * 
   * @param buffer a DecodeData containing the encoded information about the element "ModulePowerSupplyFtUlElem"
   * @exception QuickletException if the element cannot be decoded
   */
  public ModulePowerSupplyFtUlElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
    // Decoding needs the arrays from initArrays already allocated, so this order must stay.
    decode(buffer);
  }

  /**
   * Public constructor to create an element "ModulePowerSupplyFtUlElem".
   * 
   * @exception QuickletException if QuickletException occurs E.g., if an Int property is set with a
   *            value that is smaller than the property's minimum value or greater then the
   *            property's maximum value, respectively.
   */
  public ModulePowerSupplyFtUlElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
  }

  // *******************************************************************
  // Static constructor
  // *******************************************************************

  // creates elementTypeDescription
  private static void createElementTypeDescription() {
    // prepare feature list manually
    int[] overwrittenPropertyIndexList = new int[] { 0 };
    // create PropertyDescription list from local properties
    PropertyDescription[] propertyList = new PropertyDescription[1];
    // create ReferenceDescription list from local references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // create ChildGroupDescription list from local child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // create elementTypeDescription for local properties
    try {
      // Index 0 of overwrittenPropertyIndexList marks this entry as replacing an inherited one.
      // The total property count therefore stays equal to the father's count (father + 1 - 1).
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription ("emergencyPowerDelay", ElementPropertyType.DURATION,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 5,37,long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
    } catch (RuntimeException e) {
      // A failure here happens during static type setup. It is logged, then rethrown as an
      // unchecked exception, so no instance can be built with a partial description.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModulePowerSupplyFtUlElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "ModulePowerSupplyFtUlElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }
    // create CommandInfo list
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqSetCustomerText
    };
    // create elementTypeDescription for inherited and local feature lists
    PropertyDescription[] fatherProperties = ModulePowerSupplyFtBaseElem
        .elementTypeDescription().getPropertyList();
    // Create new PropertyDescription list
     List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
    propertyList, overwrittenPropertyIndexList,
    fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length);
    // The target array size is father + local - overwritten. With one local and one overwritten
    // entry, it matches the father's property count.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    // References and child groups are not overwritten. The father's entries come first, then the
    // local ones, so inherited indices keep their positions. Here both local lists are empty.
    ReferenceDescription[] fatherReferences = ModulePowerSupplyFtBaseElem
        .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ModulePowerSupplyFtBaseElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);
    // create type description from the combined feature lists
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,ElementCategory.POWER_SUPPLY, "ModulePowerSupplyFtUlElem"
               , false, 51);
  }

  /**
   * Sizes the per-instance storage for this type, then fills derived defaults through the
   * overridable initDerivedPropertiesArrays. That hook must only touch slots within these sizes.
   */
  private void initArrays() {
    // feature array is already initialized
    // now initialize feature array for true properties
    featureArray.intProperties   = new int   [INT_PROPERTIES_COUNT];
    featureArray.longProperties  = new long  [LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties  = new boolean  [BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  // *******************************************************************
  // Overriding of abstract methods
  // *******************************************************************

  public ElementTypeDescription getElementTypeDescription() {
    // This may return null only if the instance was created without passing through the protected
    // constructor.
    return elementTypeDescription;
  }

  /**
   * Static accessor used by subclasses while building their own descriptions. It creates the
   * description on first use, so the order of class initialization does not matter.
   */
  static public ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy, so callers cannot alter the shared static list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Interface of the "Commands" subset
   */
  public interface Commands extends ModulePowerSupplyFtBaseElem.Commands {
  }

} // EOF
