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
 * This class implements the base functionality for the GEN-Element CauseGroupPhasedElem.
 */
public abstract class CauseGroupPhasedElem extends CauseGroupEvacVoiceElem {

  /**
   * intProperties needs 11 slots because priorityEvacVoice is stored at index 10.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 9;

  private static final String[] superElements = new String[] {  // names of all super elements in the elements hierarchy
      "CauseGroupPhasedElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "CauseGroupElem",
      "CauseGroupEvacVoiceElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"
  };

  /**
   * Built lazily and without synchronization, so concurrent first use can build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  protected CauseGroupPhasedElem(DsElementInitializerObject dsElementInitializerObject) {
    // nothing to do here, since 'dsElement' was already initialized by the init code in
    // the superclass. 'typedElement' is a reference to the same element. So all we have to
    // do here is create the ElementTypeDescription.
    super(dsElementInitializerObject);
    // Creating it here means subclass descriptions that read this one as their parent find it
    // already built.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  /**
   * create a CauseGroupPhasedElem object
   * @param propertiesAndReferences a map of Integer propertyIds or referenceIds and corresponding values to initialize the typed elements fields
   */
  public CauseGroupPhasedElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * create a CauseGroupPhasedElem object and initialize the corresponding DsElemnt with codec coded data from the buffer
   * @param buffer a DecodeData-buffer containing codec coded data describing the objects fields
   */
  public CauseGroupPhasedElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create a CauseGroupPhasedElem object
   */
  public CauseGroupPhasedElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /* creates the ElementTypeDescription of this element by merging its own features with those of the super element */
  private static void createElementTypeDescription() {
    // index of the father property replaced by 'priorityEvacVoice'
    int[] overwrittenPropertyIndexList = new int[] {
      0
    };

    // Only entry: the property replaces the parent's property 0 rather than being added to the
    // end.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    try {
      // A failure here is logged and rethrown so the type cannot be used with a half-built
      // description.
      propertyList[0] = elementServices.createPropertyDescription("priorityEvacVoice", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 33, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseGroupPhasedElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "CauseGroupPhasedElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = CauseGroupEvacVoiceElem.elementTypeDescription().getPropertyList();
    // Expected size is parent + own - overwritten; for example, N + 1 - 1 = N, so the property
    // count stays the same as the parent's.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array is presized to the same length, so toArray fills it in place.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = CauseGroupEvacVoiceElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseGroupEvacVoiceElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE, "CauseGroupPhasedElem", false, 44);
  }



  // initialize the different featureArrays
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }


  /**
   * creates the DerivedProperties (in Mapping to the data store elements property array)
   * & initialize their intial values and default values.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Index 10 is the last int slot (INT_PROPERTIES_COUNT 11) and holds priorityEvacVoice; super
    // runs first so this default is not overwritten.
    featureArray.intProperties[10] = 0;	// default value of priorityEvacVoice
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
  public interface Commands extends CauseGroupEvacVoiceElem.Commands {

  }

}
