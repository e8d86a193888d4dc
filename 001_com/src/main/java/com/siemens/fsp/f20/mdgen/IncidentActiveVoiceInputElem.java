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
 * Dsl element implementation of element type IncidentActiveVoiceInputElem
 */
public abstract class IncidentActiveVoiceInputElem extends IncidentElem {

  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  private static ElementTypeDescription elementTypeDescription = null; // instantiated on demand.

  /**
   * Abstract base for voice-input incident types; it adds no properties, references or child
   * groups of its own.
   */
  protected IncidentActiveVoiceInputElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The description is built lazily once per class; IncidentElem's description is built first
    // during the parent constructor.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructs a new instance and initializes it with the contents of 
   * the given Map.
   * 
   * @param propertiesAndReferences a Map containing property and reference values
   * 
   * @exception QuickletException thrown in case of any error
   */
  public IncidentActiveVoiceInputElem(Map propertiesAndReferences) throws QuickletException {
    // Passes the inherited static initializer object; this builds the type description before the
    // arrays are sized.
    this(dsElementInitializerObject);
    // The arrays must exist before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Construct a new element of this type and initialize it from the contents of the
   * given DecodeData object.
   */
  public IncidentActiveVoiceInputElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must exist before decode fills them.
    initArrays();
    decode(buffer);
  }

  /**
   * Construct a new element of this type.
   */
  public IncidentActiveVoiceInputElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  
  /**
   * All own lists are empty, so the merged lists are exact copies of IncidentElem's lists in the
   * same order.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    CommandInfo[] commandInfos = new CommandInfo[0];


    // get inherited features and write them as first features
    PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();
    // append own features after the inherited ones
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    // Inherited properties stay at their original indexes, and subtypes rely on this when they
    // override indexes 0 and 1.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = IncidentElem
         .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The last argument is 6; the concrete subtypes pass 8.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveVoiceInputElem", true, 6);
  }

  /**
   * The slot counts are 2 booleans and 4 objects, the same as the sibling types.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Subtypes call this to get the inherited lists, and it creates the description on the first
   * call if needed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * This element type is declared to be shareable
   * 
   * @return true
   */
  public boolean isShareable() {
    return true;
  }
  
  // *************************** Interfaces *******************************

  /**
   * This interface defines all commands valid for this element type.
   * See the description of the super interfaces as well 
   * (some inherited commands might be overloaded here).
   */
  public interface Commands extends IncidentElem.Commands {

  }
}
