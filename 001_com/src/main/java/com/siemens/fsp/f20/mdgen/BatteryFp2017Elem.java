/*
 * A configuration element whose only own feature is one child group, incidentBatteryLowVoltage,
 * holding an IncidentBatteryLowVoltageElem. A static ElementTypeDescription is built lazily, on
 * first construction or on the first call to elementTypeDescription(). It appends that group to
 * the properties, references and child groups inherited from FC20Element's description. Each
 * public constructor sizes the per-instance feature arrays through initArrays, then fills them
 * from a property map or a decode buffer, or leaves them unfilled. The typed accessors then reach
 * the child group by a fixed index.
 */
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

public class BatteryFp2017Elem extends FC20Element {

  /**
   * Sizes of the per-instance arrays allocated by initArrays. CHILD_GROUPS_COUNT must stay above
   * childGroup_incidentBatteryLowVoltage, so that the lookup at index 2 lands inside the list of
   * 3.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  private static final int CHILD_GROUPS_COUNT = 3;
  /**
   * Used both as the slot in featureArray.childGroupList and as the key for
   * getChildGroupDescription. Both must agree with where createElementTypeDescription places the
   * group, which is after all inherited groups.
   */
  protected static final int childGroup_incidentBatteryLowVoltage = 2;
  /**
   * Names this element reports for itself and its supertypes; callers see them only through copies
   * made by getSuperElements.
   */
  private static final String[] superElements = {"BatteryFp2017Elem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
  /**
   * Shared by all instances; it stays null until createElementTypeDescription first runs, and both
   * the constructor and the static accessor check for that.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor chains here, so the shared description is built before any instance
   * finishes construction.
   */
  protected BatteryFp2017Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (BatteryFp2017Elem.elementTypeDescription == null) {
      BatteryFp2017Elem.createElementTypeDescription();
    }
  }

  /**
   * initArrays runs before setFields, so the values from the map are written into arrays that are
   * already sized.
   */
  public BatteryFp2017Elem(Map properties) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(properties);
  }

  /**
   * The decode path follows the same order: arrays first, then decode(buffer) fills them from the
   * encoded data.
   */
  public BatteryFp2017Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves an element with sized but unfilled arrays.
   */
  public BatteryFp2017Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Caches the DsElement class; createElementTypeDescription loads it on first use and reuses it
   * afterwards.
   */
  static Class dsElementClass;

  /**
   * The own property and reference lists are empty, so the merged lists carry only FC20Element's
   * entries. The single new child group is appended after the inherited ones; with k inherited
   * groups, it lands at index k.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = {};
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    int index = 0;
    // Declares the group with type name IncidentBatteryLowVoltageElem, CONFIG category, member
    // class DsElement and the shared child group codec.
    childGroupList[index++] = AbstractDsElement.elementServices
          .createChildGroupDescription(
            "incidentBatteryLowVoltage",
            FeatureCategory.CONFIG,
            "IncidentBatteryLowVoltageElem",
            true, 1, 1,
            false, 2, 11,
            dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
          );
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
    // Each merged array copies the parent's entries first and this type's own entries after them,
    // so inherited indexes stay the same.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stored in the static field so that later constructors and elementTypeDescription() skip the
    // rebuild. The type is registered under the FIRE discipline and the POWER_SUPPLY category.
    BatteryFp2017Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.POWER_SUPPLY,
      "BatteryFp2017Elem",false,13
    );
  }

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Reserves CHILD_GROUPS_COUNT child group slots, addressed by constants such as
    // childGroup_incidentBatteryLowVoltage.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * This method returns the ElementTypeDescription of this AbstractDsElement.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return BatteryFp2017Elem.elementTypeDescription;
  }

  /**
   * Gives callers the type description without needing an instance, building it on first call just
   * as the constructor does.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(BatteryFp2017Elem.elementTypeDescription == null){
      BatteryFp2017Elem.createElementTypeDescription();
    }
    return BatteryFp2017Elem.elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so a caller that changes the array cannot alter the shared static list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[BatteryFp2017Elem.superElements.length];
    System.arraycopy(BatteryFp2017Elem.superElements, 0, arrayToReturn, 0, BatteryFp2017Elem.superElements.length);
    return arrayToReturn;
  }

  public interface Commands extends FC20Element.Commands {
  }

  /**
   * Reads the single child in the battery low voltage slot and casts it; an object of another type
   * in that slot raises ClassCastException.
   */
  public IncidentBatteryLowVoltageElem getIncidentBatteryLowVoltage() {
    return (IncidentBatteryLowVoltageElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryLowVoltage);
  }

  /**
   * Adding and removing go through the generic addChild and removeChild with this group's
   * description. Both are declared to throw NotInConfigurationModeException.
   */
  public int addToIncidentBatteryLowVoltage(IncidentBatteryLowVoltageElem incidentBatteryLowVoltage) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(incidentBatteryLowVoltage, BatteryFp2017Elem.elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
  }

  public int removeFromIncidentBatteryLowVoltage(IncidentBatteryLowVoltageElem incidentBatteryLowVoltage) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(incidentBatteryLowVoltage, BatteryFp2017Elem.elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the static description code needs no throws clause.
   */
  static Class loadClass(java.lang.String className){
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
