/*
 * Defines a device element type that adds one child group, incidentFault, to LegacyElement. It
 * also implements DeviceInterface and adds the N_RUECKSTELLEN command. Its static type description
 * appends that child-group description to the lists inherited from LegacyElement. The child
 * group's element class is resolved lazily by name. Each instance allocates a one-slot child-group
 * list next to its property arrays. The accessor and the add and remove methods use index 0 of
 * that list and of the type description.
 */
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Its constructors follow the same chain as the counter types. Only initArrays differs, because it
 * also creates the child-group list.
 */
public class LegacyDeviceElem extends LegacyElement implements DeviceInterface {
  /**
   * Sizes of this instance's property arrays and of its child-group list.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 1;
  /**
   * Slot of the incidentFault group. The same index is used for featureArray.childGroupList and
   * for getChildGroupDescription.
   */
  protected static final int childGroup_incidentFault = 0;
  /**
   * Includes DeviceInterface because this class implements it. getSuperElements returns a copy of
   * this list.
   */
  private static final String[] superElements = { "LegacyDeviceElem",
      "ApplicationObjectInterface", "DeviceInterface", "EposElement",
      "HostedElement", "LegacyElement", "ReferenceableInterface" };
  /**
   * Lazily built description, shared by all instances of this class.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Combines the command constants of DeviceInterface and LegacyElement and adds N_RUECKSTELLEN.
   */
  public interface Commands extends DeviceInterface.Commands, LegacyElement.Commands  {
    public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
  }

  
	@SuppressWarnings("unused")
  protected LegacyDeviceElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  @SuppressWarnings("unchecked")
  public LegacyDeviceElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates storage, then lets decode fill it from the buffer.
   */
  public LegacyDeviceElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an instance with an empty child-group list and default property values.
   */
  public LegacyDeviceElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the only non-empty local list in these types: one child-group description of category
   * CONFIG for the child type named IncidentLegacyFaultOtherElem. The element class argument
   * caches the DsElement class in dsElementClass on first evaluation and reuses it afterwards.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[]{
      // empty for this ELEM
     };
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      // empty for this ELEM
    }; 
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, 0, 8, dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
    };
    // Lists only N_RUECKSTELLEN. The command info arrays of LegacyCounterElem and its subclasses
    // list N_ZUST_AUS.
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.N_RUECKSTELLEN
    };
    PropertyDescription[] propertyListTemp = LegacyElement.elementTypeDescription().getPropertyList();
    PropertyDescription[] propertyListAllInherited = new PropertyDescription[propertyListTemp.length+propertyList.length];
    System.arraycopy(propertyListTemp, 0, propertyListAllInherited, 0, propertyListTemp.length) ;
    System.arraycopy(propertyList, 0, propertyListAllInherited, propertyListTemp.length, propertyList.length) ;
    ReferenceDescription[] referenceListTemp = LegacyElement.elementTypeDescription().getReferenceList();
    ReferenceDescription[] referenceListAllInherited = new ReferenceDescription[referenceListTemp.length+referenceList.length];
    System.arraycopy(referenceListTemp, 0, referenceListAllInherited, 0, referenceListTemp.length) ;
    System.arraycopy(referenceList, 0, referenceListAllInherited, referenceListTemp.length, referenceList.length) ;
    // Inherited child groups come first, followed by incidentFault. For example, with 0 inherited
    // groups the merged array has length 1 and incidentFault is at index 0.
    ChildGroupDescription[] childGroupListTemp = LegacyElement.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] childGroupListAllInherited = new ChildGroupDescription[childGroupListTemp.length+childGroupList.length];
    System.arraycopy(childGroupListTemp, 0, childGroupListAllInherited, 0, childGroupListTemp.length) ;
    System.arraycopy(childGroupList, 0, childGroupListAllInherited, childGroupListTemp.length, childGroupList.length) ;

    // Registers this type under SYSTEM and DEVICE_OTHER.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      propertyListAllInherited, referenceListAllInherited, childGroupListAllInherited,
      commandInfos, Discipline.SYSTEM, ElementCategory.DEVICE_OTHER,
      "LegacyDeviceElem", false, 10);
  }

  /**
   * Unlike the counter types, it also creates a child-group list with CHILD_GROUPS_COUNT, which is
   * 1 slot.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns this class's cached description for the instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * On-demand accessor. The add and remove methods also use it, so the description is built even
   * if no constructor has run.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)  createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Copy of the static hierarchy names, so callers cannot change the shared array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Reads the single child stored in slot 0. The cast throws ClassCastException if that slot holds
   * an object of another type.
   */
  public IncidentLegacyFaultOtherElem getIncidentFault() {
    return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

  /**
   * Passes the child and the group's description to addChild and returns addChild's int result.
   * The declared exceptions come from that call.
   */
  public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * Mirrors addToIncidentFault but calls removeChild with the same group description.
   */
  public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  // Lazily resolved DsElement class used as child group element type
  static Class dsElementClass;
  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError. Being an Error, it is
   * unchecked, so the call can sit inside the array initializer in createElementTypeDescription
   * without a try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
