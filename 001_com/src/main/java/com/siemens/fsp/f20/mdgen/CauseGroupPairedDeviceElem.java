package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
*  This class implements the base functionality for the MAP-Element CauseGroupPairedDeviceElem.
*
*
*/
public class CauseGroupPairedDeviceElem extends CauseGroupElem {

  /**
   * Array sizes must cover every slot used by this class and all its super classes; a property or
   * child group index at or past these counts fails with an array index error.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Three child groups in total; the inherited ones take the lower indices and 'pairedDevices'
   * takes index 2, so this count must stay at least childGroup_pairedDevices + 1.
   */
  private static final int CHILD_GROUPS_COUNT = 3;


  /**************************************************************
   ***  Child group indices
   **************************************************************/
  protected static final int childGroup_pairedDevices = 2;

  /**
   * The first entry is this element itself and the rest are listed alphabetically, not in
   * inheritance order; callers get a copy, so this array is never changed from outside.
   */
  private static final String[] superElements = new String[] {  // names of all super elements in the elements hierarchy
      "CauseGroupPairedDeviceElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "CauseGroupElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"
  };

  /**
   * Shared by all instances and built lazily on first use; the null check and assignment are not
   * synchronized, so concurrent first use can build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  protected CauseGroupPairedDeviceElem(DsElementInitializerObject dsElementInitializerObject) {
    // nothing to do here, since 'dsElement' was already initialized by the init code in
    // the superclass. 'typedElement' is a reference to the same element. So all we have to
    // do here is create the ElementTypeDescription.
    super(dsElementInitializerObject);
    // Builds the shared description on the first construction, so instance methods can later
    // return it without a null check.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    // no derived properties in this element, no initDerivedPropertiesArrays necessary
  }


  /**
   * create a CauseGroupPairedDeviceElem object
   * @param propertiesAndReferences a map of Integer propertyIds or referenceIds and corresponding values to initialize the typed elements fields
   */
  public CauseGroupPairedDeviceElem(Map propertiesAndReferences) throws QuickletException {
    // All public constructors chain through the protected one first, so the description exists
    // before the arrays are sized and the fields are filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be in place before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * create a CauseGroupPairedDeviceElem object and initialize the corresponding DsElemnt with codec coded data from the buffer
   * @param buffer a DecodeData-buffer containing codec coded data describing the objects fields
   */
  public CauseGroupPairedDeviceElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be in place before decode writes into them.
    initArrays();
    decode(buffer);
  }

  /**
   * create a CauseGroupPairedDeviceElem object
   */
  public CauseGroupPairedDeviceElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /* creates the ElementTypeDescription of this element by appending its own features to those of the super element */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[] {
    };

    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    // Child group 'pairedDevices' sits at index childGroup_pairedDevices and allows between 0 and
    // 1024 children; dsElementClass is loaded once and then reused.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
      elementServices.createChildGroupDescription("pairedDevices", FeatureCategory.CONFIG, "PairedDeviceElem", true, 0, 1024, true, childGroup_pairedDevices, 28, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup())
    };

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // The parent description comes first and this element's features are appended after it, so
    // every inherited index stays where the parent placed it.
    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // No references are added here, so the merged reference list equals the parent's list.
    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // The parent's child groups come first, so 'pairedDevices' lands after them, at the index
    // given by childGroup_pairedDevices.
    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER, "CauseGroupPairedDeviceElem", false, 30);
  }



  // initialize the different featureArrays
  private void initArrays() {
    // Sizes come from this class's constants, which replace the arrays any super class set up
    // earlier.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // A virtual call: a subclass that overrides it can fill its default values here.
    initDerivedPropertiesArrays();
  }


  /**
   * gets the elements ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * gets the elements ElementTypeDescription (static version!)
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * gets all names of the elements base elements in the elements hierarchy, including this element itself
   * @return String[] an array of base element names
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /*****************************************************************************
   ***  Childgroups
   *****************************************************************************/

  /* child group 'pairedDevices' */
  /**
   * gets all pairedDevices
   * @return array of pairedDevice children
   */
  public PairedDeviceElem[] getPairedDevices() {
    // An empty group yields a zero-length array, not null.
    return (PairedDeviceElem[])featureArray.childGroupList.toArray(new PairedDeviceElem[0],childGroup_pairedDevices);
  }

  /**
   * Adds a child to the childGroup 'pairedDevices'.
   *
   * @param child the object to add as child
   * @return index position of the inserted child
   * @exception NotInConfigurationModeException if the element is not in ConfigurationMode.
   * @exception IllegalArgumentException if an element is child of a foreign parent.
   * @exception java.lang.ClassCastException if the childElement has the wrong type.
   */
  public int addToPairedDevices(PairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The static accessor is used so the description is built if the instance constructor has
      // not yet built it.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_pairedDevices));
  }

  /**
   * Removes a child from the childGroup 'pairedDevices'.
   *
   * @param child the object to remove from valueList
   * @return index position of the deleted child
   * @exception NotInConfigurationModeException if the element is not in ConfigurationMode.
   * @exception IllegalArgumentException if an element is child of a foreign parent.
   * @exception java.lang.ClassCastException if the childElement has the wrong type.
   */
  public int removeFromPairedDevices(PairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_pairedDevices));
  }





  /*
   * interface for commands of this element
   */
  public interface Commands extends CauseGroupElem.Commands {

  }

  /* needed for the creation of the ElementTypeDescription */
  static Class dsElementClass;
  /**
   * A missing class is rethrown as an error, because the description cannot be built without it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
