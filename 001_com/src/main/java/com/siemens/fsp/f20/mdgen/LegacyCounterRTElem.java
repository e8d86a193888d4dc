/*
 * Defines a concrete counter element type, registered under the CTRL_COUNTER_RT category. It adds
 * nothing to the property, reference and child-group lists it inherits from LegacyCounterElem.
 * When the class first needs its type description, it builds it from the parent's description,
 * which is built first. It stores the result in a static cache used by all instances. Each public
 * constructor chains to the protected constructor, then allocates this instance's feature arrays.
 * The map and buffer constructors then fill those arrays through setFields or decode.
 */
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
 * Has the same structure as LegacyCounterAlarmElem. Only the name, the category and the first
 * entry of superElements differ.
 */
public class LegacyCounterRTElem extends LegacyCounterElem {
  /**
   * Per-instance feature array sizes used by initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  /**
   * The first entry is this type's own name, followed by its ancestors and interfaces.
   */
  private static final String[] superElements = { "LegacyCounterRTElem",
      "ApplicationObjectInterface", "EposElement", "HostedElement",
      "LegacyCounterElem", "LegacyElement", "ReferenceableInterface" };
  /**
   * Static cache, separate from the parent's private field of the same name.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Defines no commands of its own. N_ZUST_AUS comes from LegacyCounterElem.Commands.
   */
  public interface Commands extends LegacyCounterElem.Commands  {
  }

  
	@SuppressWarnings("unused")
  protected LegacyCounterRTElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  @SuppressWarnings("unchecked")
  public LegacyCounterRTElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds the instance from an encoded buffer after the arrays are allocated.
   */
  public LegacyCounterRTElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the properties at their zero or null defaults.
   */
  public LegacyCounterRTElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Each inherited array is copied first and the local empty array is appended after it. For
   * example, a parent with 4 properties and 1 child group gives merged arrays of lengths 4 and 1.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[]{
      // empty for this ELEM
     };
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      // empty for this ELEM
    }; 
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      // empty for this ELEM
    };
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.N_ZUST_AUS
    };
    PropertyDescription[] propertyListTemp = LegacyCounterElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] propertyListAllInherited = new PropertyDescription[propertyListTemp.length+propertyList.length];
    System.arraycopy(propertyListTemp, 0, propertyListAllInherited, 0, propertyListTemp.length) ;
    System.arraycopy(propertyList, 0, propertyListAllInherited, propertyListTemp.length, propertyList.length) ;
    ReferenceDescription[] referenceListTemp = LegacyCounterElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] referenceListAllInherited = new ReferenceDescription[referenceListTemp.length+referenceList.length];
    System.arraycopy(referenceListTemp, 0, referenceListAllInherited, 0, referenceListTemp.length) ;
    System.arraycopy(referenceList, 0, referenceListAllInherited, referenceListTemp.length, referenceList.length) ;
    ChildGroupDescription[] childGroupListTemp = LegacyCounterElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] childGroupListAllInherited = new ChildGroupDescription[childGroupListTemp.length+childGroupList.length];
    System.arraycopy(childGroupListTemp, 0, childGroupListAllInherited, 0, childGroupListTemp.length) ;
    System.arraycopy(childGroupList, 0, childGroupListAllInherited, childGroupListTemp.length, childGroupList.length) ;

    // Uses the SYSTEM discipline and the CTRL_COUNTER_RT category. These values are what set this
    // type apart from its parent.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      propertyListAllInherited, referenceListAllInherited, childGroupListAllInherited,
      commandInfos, Discipline.SYSTEM, ElementCategory.CTRL_COUNTER_RT,
      "LegacyCounterRTElem", false, 9);
  }

  /**
   * Overwrites any arrays from earlier setup with fresh ones sized by the constants above.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns this class's cache rather than LegacyCounterElem's.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on first use when the caller has no instance.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)  createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Defensive copy of the static name array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
