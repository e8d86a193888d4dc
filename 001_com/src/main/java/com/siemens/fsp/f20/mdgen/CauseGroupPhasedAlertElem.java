package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
*  This class implements the base functionality for the MAP-Element CauseGroupPhasedAlertElem.
*
*
*/
public class CauseGroupPhasedAlertElem extends CauseGroupPhasedMandatoryElem {

  /**
   * The counts match CauseGroupPhasedElem exactly, since this class adds no properties or child
   * groups of its own.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 9;




  /**
   * The first entry is this element itself; the super classes follow in alphabetical order and
   * include the whole CauseGroupPhased chain.
   */
  private static final String[] superElements = new String[] {  // names of all super elements in the elements hierarchy
      "CauseGroupPhasedAlertElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "CauseGroupElem",
      "CauseGroupEvacVoiceElem",
      "CauseGroupPhasedElem",
      "CauseGroupPhasedMandatoryElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"
  };

  /**
   * Built lazily and without synchronization, so concurrent first use can build it twice.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  protected CauseGroupPhasedAlertElem(DsElementInitializerObject dsElementInitializerObject) {
    // nothing to do here, since 'dsElement' was already initialized by the init code in
    // the superclass. 'typedElement' is a reference to the same element. So all we have to
    // do here is create the ElementTypeDescription.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    // no derived properties in this element, no initDerivedPropertiesArrays necessary
  }


  /**
   * create a CauseGroupPhasedAlertElem object
   * @param propertiesAndReferences a map of Integer propertyIds or referenceIds and corresponding values to initialize the typed elements fields
   */
  public CauseGroupPhasedAlertElem(Map propertiesAndReferences) throws QuickletException {
    // Chaining through the protected constructor builds the description before the arrays are set
    // up.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields stores any values.
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * create a CauseGroupPhasedAlertElem object and initialize the corresponding DsElemnt with codec coded data from the buffer
   * @param buffer a DecodeData-buffer containing codec coded data describing the objects fields
   */
  public CauseGroupPhasedAlertElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create a CauseGroupPhasedAlertElem object
   */
  public CauseGroupPhasedAlertElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /* creates the ElementTypeDescription of this element by appending its own features to those of the super element */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[] {
    };

    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Every list is only the parent's list plus empty additions; what sets this element apart is
    // its category and the last argument, 48.
    PropertyDescription[] fatherProperties = CauseGroupPhasedMandatoryElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    ReferenceDescription[] fatherReferences = CauseGroupPhasedMandatoryElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseGroupPhasedMandatoryElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // Shares the last argument 48 with CauseGroupPhasedClearElem and differs from it only in
    // category.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE_ALERT, "CauseGroupPhasedAlertElem", false, 48);
  }



  // initialize the different featureArrays
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Creates nine child group slots, all inherited.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Dispatches to the override in CauseGroupPhasedElem, which sets the default for
    // priorityEvacVoice.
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
    // Returns a copy so the shared static list stays unchanged.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }






  /*
   * interface for commands of this element
   */
  public interface Commands extends CauseGroupPhasedMandatoryElem.Commands {

  }

}
