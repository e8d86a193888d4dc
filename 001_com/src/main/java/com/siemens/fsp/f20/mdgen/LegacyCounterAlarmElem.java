/*
 * Defines a concrete counter-alarm element type that adds no properties, references or child
 * groups of its own to LegacyCounterElem. Each public constructor chains to the protected one,
 * which builds the static type description once. It then allocates this instance's feature arrays
 * and, depending on the constructor, fills them from a map or a decode buffer. The type
 * description is copied from the parent's lists with this type's empty lists appended, so it
 * carries the same features but its own discipline, category and name.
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

public class LegacyCounterAlarmElem extends LegacyCounterElem {
  /**
   * Sizes of the per-instance feature arrays allocated in initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  /**
   * Type names reported by getSuperElements, this type first and then its ancestors and
   * interfaces.
   */
  private static final String[] superElements = { "LegacyCounterAlarmElem",
      "ApplicationObjectInterface", "EposElement", "HostedElement",
      "LegacyCounterElem", "LegacyElement", "ReferenceableInterface" };
  /**
   * Cached type description shared by every instance of this class; it is private, so it is
   * separate from the parent's field of the same name.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Adds no commands, so the constants come only from LegacyCounterElem.Commands.
   */
  public interface Commands extends LegacyCounterElem.Commands  {
  }

  
	@SuppressWarnings("unused")
  protected LegacyCounterAlarmElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  @SuppressWarnings("unchecked")
  public LegacyCounterAlarmElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor, but the values come from decode.
   */
  public LegacyCounterAlarmElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public LegacyCounterAlarmElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * The parent's description is built first through LegacyCounterElem.elementTypeDescription().
   * For example, if the parent lists 3 properties and this type lists 0, the merged array has 3 +
   * 0 = 3 entries, with the parent's entries first and in their order.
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

    // Registers the merged lists under this type's own name, discipline and category, so it
    // differs from the parent only in these values.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      propertyListAllInherited, referenceListAllInherited, childGroupListAllInherited,
      commandInfos, Discipline.SYSTEM, ElementCategory.CTRL_COUNTER_ALARM,
      "LegacyCounterAlarmElem", false, 9);
  }

  /**
   * Replaces any arrays already in featureArray with fresh zeroed arrays, then lets
   * initDerivedPropertiesArrays set up the derived arrays.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Instance override that returns this class's cache and not the parent's. It can be null only if
   * no constructor and no static accessor has run yet.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on first call. Subclasses use this accessor to read the inherited
   * lists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)  createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
