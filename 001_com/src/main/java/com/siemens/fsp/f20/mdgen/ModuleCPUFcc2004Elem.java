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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * CPU module of type Fcc2004, with child groups for its FPGA firmware and its CPU incidents.
 */
public class ModuleCPUFcc2004Elem extends ModuleCPUElem {

  private static final int INT_PROPERTIES_COUNT = 15;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /**
   * One more than the highest child group index used by this type (11), so indexes 8 to 11 fit
   * beside the inherited ones.
   */
  private static final int CHILD_GROUPS_COUNT = 12;


  /** index of the child group firmwareFpga */
  protected static final int childGroup_firmwareFpga = 8;
  /** index of the child group incidentCPUisActive */
  protected static final int childGroup_incidentCPUisActive = 9;
  /** index of the child group incidentFirmwareMismatch */
  protected static final int childGroup_incidentFirmwareMismatch = 10;
  /** index of the child group incidentSynchronisationFailed */
  protected static final int childGroup_incidentSynchronisationFailed = 11;

  /**
   * The first entry must be this type's own name; getSuperElements hands out copies so callers
   * cannot change this shared list.
   */
  private static final String[] superElements = {
      "ModuleCPUFcc2004Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "ModuleCPUElem",
      "ModuleElem",
      "ModuleInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
  };

  /* The values below must only be initialized once per class, not per instance! */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class object of <code>DsElement</code>, resolved lazily with <code>Class.forName()</code>
   * when the element type description is created.
   */
  static Class dsElementClass;


  /**
   * Instantiates this class for internal use only by the base classes.
   */
  protected ModuleCPUFcc2004Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is built once and kept for the whole class; later instances reuse it.
    if(elementTypeDescription == null) createElementTypeDescription();
  }


  /**
   * Creates an instance of this element and sets its properties and references to the entries within
   * <code>propertiesAndReferences</code>
   * @param propertiesAndReferences A map from the names of properties or references to objects that contain
   * the values for the properties of this element.
   */
  public ModuleCPUFcc2004Elem(final Map propertiesAndReferences) throws QuickletException {
    // The instance is created from the shared initializer object, then its arrays are allocated
    // before the fields are set, since setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Creates an instance of this element and initializes it with values received from
   * <code>buffer</code>.
   * @param buffer The byte array buffer that provides the initialization values.
   */
  public ModuleCPUFcc2004Elem(final DecodeData buffer) throws QuickletException {
    // The arrays must exist before decode fills them from the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


  /**
   * Creates an instance of this element. This constructor should be used for internal use only.
   */
  public ModuleCPUFcc2004Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }


  private static void createElementTypeDescription() {
    // Positions in the inherited property list that this type replaces rather than appends to;
    // each entry pairs with propertyList in the same order, so the four entries must match the
    // four property descriptions below.
    int[] overwrittenPropertyIndexList = {
        0,
        1,
        2,
        3
    };
    // The parent's child group at position 4 is replaced by the safeDLink description in
    // childGroupList[4]; the other four child groups are appended.
    int[] overwrittenChildGroupIndexList = {
        4
    };
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
    try {
      propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 34, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 35, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[2] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 36, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 37, int.class, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException re) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
          "ModuleCPUFcc2004Elem"
      }, re);
      log.logp(Level.ERROR, "ModuleCPUFcc2004Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The index 8 given here must agree with childGroup_firmwareFpga, because the getters and the
    // add and remove methods look groups up by that constant.
    childGroupList[0] = elementServices.createChildGroupDescription("firmwareFpga", FeatureCategory.CONFIG, "FirmwareFcc2004FpgaElem", true, 1, 1, false, 8, 46, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("incidentCPUisActive", FeatureCategory.CONFIG, "IncidentInfoSystemActiveCPUElem", true, 1, 1, false, 9, 47, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription("incidentFirmwareMismatch", FeatureCategory.CONFIG, "IncidentFaultFirmwareMismatchElem", true, 1, 1, false, 10, 48, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = elementServices.createChildGroupDescription("incidentSynchronisationFailed", FeatureCategory.CONFIG, "IncidentFaultSynchronisationFailedElem", true, 1, 1, false, 11, 49, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // Unlike the other groups this one allows up to two children and takes index 7 from the
    // inherited layout.
    childGroupList[4] = elementServices.createChildGroupDescription("safeDLink", FeatureCategory.CONFIG, "SubmoduleSafeDLinkElem", true, 1, 2, true, 7, 50, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqSwitchOver,
        CommandPoolImpl.rqUpdateIncompatibleFirmware
    };
    // The parent description must exist before this one is built; calling the parent's static
    // accessor creates it on demand.
    PropertyDescription[] fatherProperties = ModuleCPUElem.elementTypeDescription().getPropertyList();
    // The merged list is as long as the parent list plus the new entries minus the overwritten
    // ones, so a replaced property takes its parent's slot instead of adding one.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ModuleCPUElem.elementTypeDescription().getReferenceList();
    // No reference is overwritten, so the references are the parent's followed by this type's own,
    // which here are none.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ModuleCPUElem.elementTypeDescription().getChildGroupList();
    // Same merge rule as for properties: one of the five new child groups replaces a parent entry,
    // so the result is four longer than the parent's list.
    List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleCPUFcc2004Elem", false, 53);
  }


  /**
   * Array sizes must cover every index used by this type and its parents; CHILD_GROUPS_COUNT of 12
   * covers the highest child group index, 11.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This runs after the arrays are allocated, because the defaults are written into them.
    initDerivedPropertiesArrays();
  }


  /**
   * In a derived class initialize all property array elements <i>up to and including</i> the inherited level with default values.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are set first, so the values below override any it gave to the same
    // slots.
    super.initDerivedPropertiesArrays();
    // These defaults fill the int slots named by the overwritten properties (address at 0,
    // hwAddress at 11, hwCategory at 12, hwType at 13), so the indexes must stay in step with the
    // property descriptions above.
    featureArray.intProperties[0] = 0x65;
    featureArray.intProperties[11] = 0x45;
    featureArray.intProperties[12] = 0x01;
    featureArray.intProperties[13] = 0x17;
  }


  /**
   * Returns the <code>ElementTypeDescription</code> of this element type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }


  /**
   * Provides ElementTypeDescription as static.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Built lazily, so a caller can get the description before any instance exists.
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }


  /**
   * Returns an array of the type names of all types whose properties, references and child groups
   * are part of this type. <code>result[0]</code> is the name of this type.
   * @return A copy of the inheritance list of this <code>ElementType</code>;
   * its first element is <code>"ModuleCPUFcc2004Elem"</code>
   */
  public String[] getSuperElements() {
    // A copy is returned, so changes made by the caller never reach the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Returns the DsElement of type FirmwareFcc2004FpgaElem for the child group <code>firmwareFpga</code>.
   */
  public FirmwareFcc2004FpgaElem getFirmwareFpga() {
    // Returns whatever single element the group holds, cast to the expected type.
    return (FirmwareFcc2004FpgaElem)featureArray.childGroupList.getSingle(childGroup_firmwareFpga);
  }


  /**
   * Returns the DsElement of type IncidentInfoSystemActiveCPUElem for the child group <code>incidentCPUisActive</code>.
   */
  public IncidentInfoSystemActiveCPUElem getIncidentCPUisActive() {
    return (IncidentInfoSystemActiveCPUElem)featureArray.childGroupList.getSingle(childGroup_incidentCPUisActive);
  }


  /**
   * Returns the DsElement of type IncidentFaultFirmwareMismatchElem for the child group <code>incidentFirmwareMismatch</code>.
   */
  public IncidentFaultFirmwareMismatchElem getIncidentFirmwareMismatch() {
    return (IncidentFaultFirmwareMismatchElem)featureArray.childGroupList.getSingle(childGroup_incidentFirmwareMismatch);
  }


  /**
   * Returns the DsElement of type IncidentFaultSynchronisationFailedElem for the child group <code>incidentSynchronisationFailed</code>.
   */
  public IncidentFaultSynchronisationFailedElem getIncidentSynchronisationFailed() {
    return (IncidentFaultSynchronisationFailedElem)featureArray.childGroupList.getSingle(childGroup_incidentSynchronisationFailed);
  }


  /**
   * Adds the DsElement <code>child</code> to the child group <code>firmwareFpga</code>.
   * @param child The new element within the child group.
   */
  public int addToFirmwareFpga(FirmwareFcc2004FpgaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description comes from the static accessor, so this works even if the description
    // has not yet been built.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareFpga));
  }


  /**
   * Removes the DsElement <code>child</code> from the child group <code>firmwareFpga</code>.
   * @param child The element to be removed from the child group.
   */
  public int removeFromFirmwareFpga(FirmwareFcc2004FpgaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareFpga));
  }


  /**
   * Adds the DsElement <code>child</code> to the child group <code>incidentCPUisActive</code>.
   * @param child The new element within the child group.
   */
  public int addToIncidentCPUisActive(IncidentInfoSystemActiveCPUElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCPUisActive));
  }


  /**
   * Removes the DsElement <code>child</code> from the child group <code>incidentCPUisActive</code>.
   * @param child The element to be removed from the child group.
   */
  public int removeFromIncidentCPUisActive(IncidentInfoSystemActiveCPUElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCPUisActive));
  }


  /**
   * Adds the DsElement <code>child</code> to the child group <code>incidentFirmwareMismatch</code>.
   * @param child The new element within the child group.
   */
  public int addToIncidentFirmwareMismatch(IncidentFaultFirmwareMismatchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFirmwareMismatch));
  }


  /**
   * Removes the DsElement <code>child</code> from the child group <code>incidentFirmwareMismatch</code>.
   * @param child The element to be removed from the child group.
   */
  public int removeFromIncidentFirmwareMismatch(IncidentFaultFirmwareMismatchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFirmwareMismatch));
  }


  /**
   * Adds the DsElement <code>child</code> to the child group <code>incidentSynchronisationFailed</code>.
   * @param child The new element within the child group.
   */
  public int addToIncidentSynchronisationFailed(IncidentFaultSynchronisationFailedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSynchronisationFailed));
  }


  /**
   * Removes the DsElement <code>child</code> from the child group <code>incidentSynchronisationFailed</code>.
   * @param child The element to be removed from the child group.
   */
  public int removeFromIncidentSynchronisationFailed(IncidentFaultSynchronisationFailedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSynchronisationFailed));
  }


  /**
   * Loads the class with the given name, turning a missing class into a <code>NoClassDefFoundError</code>.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so callers do not have to handle a checked
      // exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * An interface for the commands of this <code>ElementType</code>.
   */
  public interface Commands extends ModuleCPUElem.Commands {

    /**
     * Request switch over.
     */
    Command RQSWITCHOVER = Command.RQSWITCHOVER;

  }

}
