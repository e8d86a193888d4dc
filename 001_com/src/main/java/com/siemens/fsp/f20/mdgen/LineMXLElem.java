package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 *
 * @generated
 */
public class LineMXLElem extends LineElem {

  /**
   * includes super elements
   * @generated
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * includes super elements
   * @generated
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /**
   * includes super elements
   * @generated
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  /**
   * index of the isLoop property in the boolean property array
   * @generated
   */
  protected static final int BOOLEAN_isLoop = 4;
  /**
   * includes super elements
   * @generated
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  /**
   * includes super elements
   * @generated
   */
  private static final int CHILD_GROUPS_COUNT = 15;
  /**
   * index of the devices child group
   * @generated
   */
  protected static final int childGroup_devices = 6;
  /**
   * index of the incidentDeviceConfigInProgress child group
   * @generated
   */
  protected static final int childGroup_incidentDeviceConfigInProgress = 7;
  /**
   * index of the incidentFaultAddressCollision child group
   * @generated
   */
  protected static final int childGroup_incidentFaultAddressCollision = 8;
  /**
   * index of the incidentFaultShortOrOpenCircuit child group
   * @generated
   */
  protected static final int childGroup_incidentFaultShortOrOpenCircuit = 9;
  /**
   * index of the incidentFaultUnaddressedDevices child group
   * @generated
   */
  protected static final int childGroup_incidentFaultUnaddressedDevices = 10;
  /**
   * index of the incidentInternalSoftResetInProgress child group
   * @generated
   */
  protected static final int childGroup_incidentInternalSoftResetInProgress = 11;
  /**
   * index of the incidentLineHasNewDevices child group
   * @generated
   */
  protected static final int childGroup_incidentLineHasNewDevices = 12;
  /**
   * index of the incidentNonConfiguredDevices child group
   * @generated
   */
  protected static final int childGroup_incidentNonConfiguredDevices = 13;
  /**
   * index of the incidentStartUp child group
   * @generated
   */
  protected static final int childGroup_incidentStartUp = 14;
  /**
   * @generated
   */
  private static final String superElements[]
      = { "LineMXLElem", "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
          "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
          "LineElem", "LineInterface", "PhysicalElemInterface", "QbusInterface",
          "ReferenceableInterface" };
  /**
   * @see DsElement#elementTypeDescription
   * @generated
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * create a LineMXLElem with preset initializer values and relations
   *
   * @params initializer specialist storages for the features
   */
  protected LineMXLElem(DsElementInitializerObject initializer) {
    super(initializer);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * create a LineMXLElem with given initializer values and relations
   *
   * @throws QuickletException
   *
   * @params initializer specialist storages for the features containing all
   * default values and references, which are to be included (this includes all
   * mandatory fields)
   */
  public LineMXLElem(Map initializer) throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();
    setFields(initializer);
  }

  /**
   * construct a LineMXLElem by decoding the given buffer
   *
   * @param buffer DecodeData containing the data
   */
  public LineMXLElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  /**
   * create a DsElement with preset initializer values
   *
   */
  public LineMXLElem() throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();
  }

  /**
   * @generated
   */
  private static void createElementTypeDescription() {

    int overwrittenPropertyIndexList[]
        = { 0,
            1,
            2,
            3 };

    // new properties
    PropertyDescription propertyList[] = new PropertyDescription[5];

    // new references
    ReferenceDescription referenceList[] = new ReferenceDescription[0];

    // new childGroups
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[9];

    /*
     * create the PropertyDescriptions, ReferenceDescriptions and
     * ChildGroupDescriptions
     */
    try {
      /*******************/
      /* new properties */
      /*****************/
      propertyList[0]
          = AbstractDsElement.elementServices.createPropertyDescription(
              "address", // name of the property in the definition
              ElementPropertyType.INT, // type of the property in the definition
              FeatureCategory.CONFIG, // category of the property in the definition
              false, // whether it is an indexed property
              true, // whether it is mandatory
              1, // size of the property
              1, // maximal size of the property
              false, // whether this property has a default value
              0, // index of the property in the primitive arrays
              30, // feature id of the property in the definition
              int.class, // Java class of the field, which contains the property
              AbstractDsElement.elementServices.getFeatureCodecInt(), // codec used to encode/decode the property
              null);
      propertyList[1]
          = AbstractDsElement.elementServices.createPropertyDescription(
              "hwAddress", // name of the property in the definition
              ElementPropertyType.INT, // type of the property in the definition
              FeatureCategory.CONFIG, // category of the property in the definition
              false, // whether it is an indexed property
              true, // whether it is mandatory
              1, // size of the property
              1, // maximal size of the property
              false, // whether this property has a default value
              4, // index of the property in the primitive arrays
              31, // feature id of the property in the definition
              int.class, // Java class of the field, which contains the property
              AbstractDsElement.elementServices.getFeatureCodecInt(), // codec used to encode/decode the property
              null);
      propertyList[2]
          = AbstractDsElement.elementServices.createPropertyDescription(
              "hwCategory", // name of the property in the definition
              ElementPropertyType.INT, // type of the property in the definition
              FeatureCategory.CONFIG, // category of the property in the definition
              false, // whether it is an indexed property
              true, // whether it is mandatory
              1, // size of the property
              1, // maximal size of the property
              false, // whether this property has a default value
              5, // index of the property in the primitive arrays
              32, // feature id of the property in the definition
              int.class, // Java class of the field, which contains the property
              AbstractDsElement.elementServices.getFeatureCodecInt(), // codec used to encode/decode the property
              null);
      propertyList[3]
          = AbstractDsElement.elementServices.createPropertyDescription(
              "hwType", // name of the property in the definition
              ElementPropertyType.INT, // type of the property in the definition
              FeatureCategory.CONFIG, // category of the property in the definition
              false, // whether it is an indexed property
              true, // whether it is mandatory
              1, // size of the property
              1, // maximal size of the property
              false, // whether this property has a default value
              6, // index of the property in the primitive arrays
              33, // feature id of the property in the definition
              int.class, // Java class of the field, which contains the property
              AbstractDsElement.elementServices.getFeatureCodecInt(), // codec used to encode/decode the property
              null);
      propertyList[4]
          = AbstractDsElement.elementServices.createPropertyDescription(
              "isLoop", // name of the property in the definition
              ElementPropertyType.BOOLEAN, // type of the property in the definition
              FeatureCategory.CONFIG, // category of the property in the definition
              false, // whether it is an indexed property
              false, // whether it is mandatory
              1, // size of the property
              1, // maximal size of the property
              false, // whether this property has a default value
              4, // index of the property in the primitive arrays

              34, // feature id of the property in the definition
              boolean.class, // Java class of the field, which contains the property
              AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec used to encode/decode the property
              null);
    } catch (RuntimeException e) {
      String msg
          = AbstractDsElement.getErrorMessage(
              AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] { "LineMXLElem" },
              e);
      AbstractDsElement.log.logp(Level.ERROR,
                                 "LineMXLElem",
                                 "static()",
                                 msg.toString());
      throw new RuntimeException(msg);
    }



    /*********************/
    /* new childGroups */
    /*******************/

    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "devices", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "DeviceMXLElem", // type of the property in the definition
        true, // potential parent is indexed
        0, // cardinality lower limit of the property
        60, // cardinality upper limit of the property
        true, // the childgroup is mandatory for the parent
        6, // index of the child group
        41, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentDeviceConfigInProgress", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentInfoSystemDeviceConfigInProgressElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        7, // index of the child group
        42, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultAddressCollision", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentFaultAddressCollisionElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        8, // index of the child group
        43, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultShortOrOpenCircuit", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentFaultShortOrOpenCircuitElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        9, // index of the child group
        44, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultUnaddressedDevices", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentFaultUnaddressedDevicesElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        10, // index of the child group
        45, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentInternalSoftResetInProgress", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentInfoSystemInternalSoftResetInProgressElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        11, // index of the child group
        46, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentLineHasNewDevices", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentInfoSystemLineHasNewDevicesElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        12, // index of the child group
        47, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentNonConfiguredDevices", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentInfoSystemNonConfiguredDevicesElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        13, // index of the child group
        48, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentStartUp", // name of the property in the definition
        FeatureCategory.CONFIG, // category of the property in the definition

        "IncidentInfoSystemStartUpElem", // type of the property in the definition
        true, // potential parent is indexed
        1, // cardinality lower limit of the property
        1, // cardinality upper limit of the property
        false, // the childgroup is mandatory for the parent
        14, // index of the child group
        49, // feature id of the property in the definition

        (LineMXLElem.dsElementClass == null) ? (LineMXLElem.dsElementClass = LineMXLElem.classForName(
                "com.siemens.fsp.epos.ds.DsElement")) : LineMXLElem.dsElementClass, // Java class of the children
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());


    /**************/
    /* commands */
    /************/

    CommandInfo commandInfos[]
        = { CommandPoolImpl.rqGetNewDevices,
            CommandPoolImpl.rqGetUnconfiguredDevices,
            CommandPoolImpl.rqSetCustomerText };

    /**************/
    /* build EDT */
    /************/

    /*
     * read out features of the super elements and copy them. Thereafter merge
     * in the new features
     */

    // merge the new features into the existing ones

    /* update properties */
    PropertyDescription fatherProperties[] = LineElem.elementTypeDescription().getPropertyList();
    List newPropertys =  AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
    		overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    final PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(
    		new PropertyDescription[fatherProperties.length
              + propertyList.length
              - overwrittenPropertyIndexList.length]);

    /* update references */
    ReferenceDescription fatherReferences[] = LineElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription newReferenceList[]
        = new ReferenceDescription[fatherReferences.length
                                   + referenceList.length];
    System.arraycopy(fatherReferences,
                     0,
                     newReferenceList,
                     0,
                     fatherReferences.length);
    System.arraycopy(referenceList,
                     0,
                     newReferenceList,
                     fatherReferences.length,
                     referenceList.length);

    /* update childgroups */
    ChildGroupDescription fatherChildGroups[] = LineElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription newChildGroupList[]
        = new ChildGroupDescription[fatherChildGroups.length
                                    + childGroupList.length];
    System.arraycopy(fatherChildGroups,
                     0,
                     newChildGroupList,
                     0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList,
                     0,
                     newChildGroupList,
                     fatherChildGroups.length,
                     childGroupList.length);

    /*
     * create an ElementTypeDescription overwriting the old ones which are in
     * the elementTypeDescription cache
     */
    LineMXLElem.elementTypeDescription
        = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                         newReferenceList,
                                                                         newChildGroupList,
                                                                         commandInfos,
                                                                         Discipline.FIRE,
                                                                         ElementCategory.LINE,
                                                                         "LineMXLElem",
                                                                         false,
                                                                         52);

  }

  /**
   * @generated
   */
  private void initArrays() {
    // we instantiate the feature arrays
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  /**
   * @generated
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();

    featureArray.booleanProperties[4] = false;
    featureArray.intProperties[0] = 1;
    featureArray.intProperties[4] = 1;
    featureArray.intProperties[5] = 90;
    featureArray.intProperties[6] = 257;
  }

  /**
   * Returns the element type description.
   *
   * @return ElementTypeDescription of this element
   * @generated
   */
  public ElementTypeDescription getElementTypeDescription() {
    return LineMXLElem.elementTypeDescription;
  }

  /**
   * @generated
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (LineMXLElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return LineMXLElem.elementTypeDescription;
  }

  /**
   * Gets the name of all super elements of this Element that define
   * ElementTypeDescriptions as String array.
   *
   * @return String array with the names of all super elements defining
   * ElementTypeDescriptions
   * @generated
   */
  public String[] getSuperElements() {
    final String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements,
                     0,
                     arrayToReturn,
                     0,
                     superElements.length);

    return arrayToReturn;
  }


  /**
   * getter of boolean property LineMXLElem.isLoop
   * @return Returns the isLoop.
   * @generated
   */
  public boolean getIsLoop() {

    return featureArray.booleanProperties[BOOLEAN_isLoop];
  }

  /**
   * getter of composition DeviceMXLElem LineMXLElem.devices
   * @return the children of that composition
   * @generated
   */
  public DeviceMXLElem[] getDevices() {

    return (DeviceMXLElem[]) featureArray.childGroupList.toArray(new DeviceMXLElem[0],
                                                                 childGroup_devices);
  }

  /**
   * getter of composition IncidentInfoSystemDeviceConfigInProgressElem LineMXLElem.incidentDeviceConfigInProgress
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentInfoSystemDeviceConfigInProgressElem getIncidentDeviceConfigInProgress() {

    return (IncidentInfoSystemDeviceConfigInProgressElem) featureArray.childGroupList.getSingle(childGroup_incidentDeviceConfigInProgress);
  }

  /**
   * getter of composition IncidentFaultAddressCollisionElem LineMXLElem.incidentFaultAddressCollision
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision() {

    return (IncidentFaultAddressCollisionElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAddressCollision);
  }

  /**
   * getter of composition IncidentFaultShortOrOpenCircuitElem LineMXLElem.incidentFaultShortOrOpenCircuit
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentFaultShortOrOpenCircuitElem getIncidentFaultShortOrOpenCircuit() {

    return (IncidentFaultShortOrOpenCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortOrOpenCircuit);
  }

  /**
   * getter of composition IncidentFaultUnaddressedDevicesElem LineMXLElem.incidentFaultUnaddressedDevices
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentFaultUnaddressedDevicesElem getIncidentFaultUnaddressedDevices() {

    return (IncidentFaultUnaddressedDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultUnaddressedDevices);
  }

  /**
   * getter of composition IncidentInfoSystemInternalSoftResetInProgressElem LineMXLElem.incidentInternalSoftResetInProgress
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentInfoSystemInternalSoftResetInProgressElem getIncidentInternalSoftResetInProgress() {

    return (IncidentInfoSystemInternalSoftResetInProgressElem) featureArray.childGroupList.getSingle(childGroup_incidentInternalSoftResetInProgress);
  }

  /**
   * getter of composition IncidentInfoSystemLineHasNewDevicesElem LineMXLElem.incidentLineHasNewDevices
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentInfoSystemLineHasNewDevicesElem getIncidentLineHasNewDevices() {

    return (IncidentInfoSystemLineHasNewDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentLineHasNewDevices);
  }

  /**
   * getter of composition IncidentInfoSystemNonConfiguredDevicesElem LineMXLElem.incidentNonConfiguredDevices
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices() {

    return (IncidentInfoSystemNonConfiguredDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentNonConfiguredDevices);
  }

  /**
   * getter of composition IncidentInfoSystemStartUpElem LineMXLElem.incidentStartUp
   * @return the (single) child of that composition
   * @generated
   */
  public IncidentInfoSystemStartUpElem getIncidentStartUp() {

    return (IncidentInfoSystemStartUpElem) featureArray.childGroupList.getSingle(childGroup_incidentStartUp);
  }


  /**
   * add a new child to the group LineMXLElem.devices
    * @param _child the new element
   * @generated
   */
  public int addToDevices(DeviceMXLElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }

  /**
   * remove a child from the group LineMXLElem.devices
    * @param _child the element to remove
   * @generated
   */
  public int removeFromDevices(DeviceMXLElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }

  /**
   * add a new child to the group LineMXLElem.incidentDeviceConfigInProgress
    * @param _child the new element
   * @generated
   */
  public int addToIncidentDeviceConfigInProgress(IncidentInfoSystemDeviceConfigInProgressElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
  }

  /**
   * remove a child from the group LineMXLElem.incidentDeviceConfigInProgress
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentDeviceConfigInProgress(IncidentInfoSystemDeviceConfigInProgressElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
  }

  /**
   * add a new child to the group LineMXLElem.incidentFaultAddressCollision
    * @param _child the new element
   * @generated
   */
  public int addToIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  }

  /**
   * remove a child from the group LineMXLElem.incidentFaultAddressCollision
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  }

  /**
   * add a new child to the group LineMXLElem.incidentFaultShortOrOpenCircuit
    * @param _child the new element
   * @generated
   */
  public int addToIncidentFaultShortOrOpenCircuit(IncidentFaultShortOrOpenCircuitElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortOrOpenCircuit));
  }

  /**
   * remove a child from the group LineMXLElem.incidentFaultShortOrOpenCircuit
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentFaultShortOrOpenCircuit(IncidentFaultShortOrOpenCircuitElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortOrOpenCircuit));
  }

  /**
   * add a new child to the group LineMXLElem.incidentFaultUnaddressedDevices
    * @param _child the new element
   * @generated
   */
  public int addToIncidentFaultUnaddressedDevices(IncidentFaultUnaddressedDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultUnaddressedDevices));
  }

  /**
   * remove a child from the group LineMXLElem.incidentFaultUnaddressedDevices
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentFaultUnaddressedDevices(IncidentFaultUnaddressedDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultUnaddressedDevices));
  }

  /**
   * add a new child to the group LineMXLElem.incidentInternalSoftResetInProgress
    * @param _child the new element
   * @generated
   */
  public int addToIncidentInternalSoftResetInProgress(IncidentInfoSystemInternalSoftResetInProgressElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInternalSoftResetInProgress));
  }

  /**
   * remove a child from the group LineMXLElem.incidentInternalSoftResetInProgress
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentInternalSoftResetInProgress(IncidentInfoSystemInternalSoftResetInProgressElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInternalSoftResetInProgress));
  }

  /**
   * add a new child to the group LineMXLElem.incidentLineHasNewDevices
    * @param _child the new element
   * @generated
   */
  public int addToIncidentLineHasNewDevices(IncidentInfoSystemLineHasNewDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
  }

  /**
   * remove a child from the group LineMXLElem.incidentLineHasNewDevices
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentLineHasNewDevices(IncidentInfoSystemLineHasNewDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
  }

  /**
   * add a new child to the group LineMXLElem.incidentNonConfiguredDevices
    * @param _child the new element
   * @generated
   */
  public int addToIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
  }

  /**
   * remove a child from the group LineMXLElem.incidentNonConfiguredDevices
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
  }

  /**
   * add a new child to the group LineMXLElem.incidentStartUp
    * @param _child the new element
   * @generated
   */
  public int addToIncidentStartUp(IncidentInfoSystemStartUpElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }

  /**
   * remove a child from the group LineMXLElem.incidentStartUp
    * @param _child the element to remove
   * @generated
   */
  public int removeFromIncidentStartUp(IncidentInfoSystemStartUpElem _child) throws java.lang.ClassCastException,
                                             java.lang.IllegalArgumentException,
                                             com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    return this.removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }


  /**
   * cached class object of com.siemens.fsp.epos.ds.DsElement
   * @generated
   */
  static Class dsElementClass;

  /* (non-Javadoc)
   * @see java.lang.Class#forName(java.lang.String)
   * @generated
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * @generated
   */
  public interface Commands extends LineElem.Commands {
    // includes constants for all own commands
    /**
     * @generated
     */
    public static final Command RQGETNEWDEVICES = Command.RQGETNEWDEVICES;
    /**
     * @generated
     */
    public static final Command RQGETUNCONFIGUREDDEVICES = Command.RQGETUNCONFIGUREDDEVICES;
  }
}
