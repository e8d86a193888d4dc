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
 * Klasse zur Repräsentation des Elements DeviceMs9iDetectorElem
 */
public class DeviceMs9iDetectorElem extends DeviceMs9iElem {

  //
  // Anzahl der Werte-Eigenschaften des Elements DeviceMs9iDetectorElem
  //
  private static final int INT_PROPERTIES_COUNT = 15;

  /**
   * These counts must cover the slots the parents use as well as the ones used here. hwCategory is
   * slot 6 and hwType is slot 7, both in intProperties, so INT_PROPERTIES_COUNT must be at least
   * 8.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  //
  // Anzahl der Kindgruppen
  //
  private static final int CHILD_GROUPS_COUNT = 6;

  /*
   * Namen der Elementtypen aus der Ahnenreihe des Elements. Der eigene Name steht zuerst, danach folgen die übrigen alphabetisch sortiert.
   */
  private static final String[] superElements = { "DeviceMs9iDetectorElem",
                                          "ApplicationObjectInterface",
                                          "BACnetIntrinsicReportingInterface",
                                          "BACnetLifeSafetyInterface",
                                          "BACnetLifeSafetyZoneInterface",
                                          "BACnetStructuredViewInterface",
                                          "ConfigurationAppendixableInterface",
                                          "CustomerTextDerivableInterface",
                                          "DeviceElem",
                                          "DeviceInterface",
                                          "DeviceMs9iElem",
                                          "EposElement",
                                          "FC20Element",
                                          "PhysicalElemInterface",
                                          "QbusInterface",
                                          "ReferenceableInterface" };

  /*
   * Typbeschreibung des Elements, wird beim ersten Bedarf erzeugt.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /*
   * Zwischengespeichertes Klassenobjekt von DsElement, verwendet in den Beschreibungen der Kindgruppen.
   */
  static Class dsElementClass;

  /**
   * Konstruktor, der nur für initialen Aufruf dient.
   * 
   * @param dsElementInitializerObject
   *          ist ein geeignetes Objekt, um Variablen des Elements direkt (ohne setter-Methoden) zu initialisieren.
   */
  protected DeviceMs9iDetectorElem(DsElementInitializerObject dsElementInitializerObject) {

    // The parent constructor runs first, so DeviceMs9iElem's description is available for the
    // merge.
    super(dsElementInitializerObject);

    // Lazy, unsynchronized creation of the static description. Concurrent first use may build it
    // more than once.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * public Konstruktor, der mit den in propertiesAndReferences übergebenen Werten initialisiert wird.
   * 
   * @param propertiesAndReferences
   * @throws QuickletException
   */
  public DeviceMs9iDetectorElem(Map propertiesAndReferences) throws QuickletException {
    // The protected constructor runs before initArrays, and initArrays runs before setFields
    // writes any values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * public Konstruktor der mit den im 'buffer' gebrachten decoded Feldern initialisiert wird. Parameter buffer : In buffer werden jeweils die Daten gespeichert, die decoded werden sollen.
   * 
   * @param buffer
   * @throws QuickletException
   */
  public DeviceMs9iDetectorElem(DecodeData buffer) throws QuickletException {
    // The arrays have to exist before decode fills them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * public Konstruktor der mit leeren arrays initialisiert wird
   * 
   * @throws QuickletException
   */
  public DeviceMs9iDetectorElem() throws QuickletException {
    // Produces an element that holds only the default values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /*
   * Erzeugt die ElementTypeDescription aus den eigenen Eigenschaften, Referenzen und Kindgruppen zusammen mit denen des Vaterelement-Typs.
   * Die überschriebenen Einträge werden über die beiden Indexlisten angegeben.
   */
  private static void createElementTypeDescription() {

    // Two parent entries are replaced by the two local ones, so the merged property list is the
    // same length as the parent's.
    int[] overwrittenPropertyIndexList = { 0, 1 };

    // All four local child groups replace parent positions 0 to 3, so the merged list stays the
    // same length as the parent's. It must fit within CHILD_GROUPS_COUNT (6).
    int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3 };

    PropertyDescription[] propertyList = new PropertyDescription[2];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

    try {

      // hwCategory is slot 6 of intProperties. Its default is set in initDerivedPropertiesArrays.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
      /*
       * propertyName
       */
      "hwCategory",

      /*
       * propertyType
       */
      ElementPropertyType.INT,

      /*
       * propertyCategory
       */
      FeatureCategory.CONFIG,

      /*
       * isPublished
       */
      false,

      /*
       * isRetained
       */
      true,

      /*
       * minOccurs
       */
      1,

      /*
       * maxOccurs
       */
      1,

      /*
       * isOverwrite
       */
      false,

      /*
       * propertyIndex
       */
      6,

      /*
       * hwIndex
       */
      0x21,

      /*
       * propertyClassToLoad
       */
      int.class,

      /*
       * valueCodec
       */
      AbstractDsElement.elementServices.getFeatureCodecInt(),

      /*
       * labels
       */
      null);
      // hwType is slot 7 of intProperties, next to hwCategory. The hwIndex values 0x21 and 0x22
      // must not collide.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
      /*
       * propertyName
       */
      "hwType",

      /*
       * propertyType
       */
      ElementPropertyType.INT,

      /*
       * propertyCategory
       */
      FeatureCategory.CONFIG,

      /*
       * isPublished
       */
      false,

      /*
       * isRetained
       */
      true,

      /*
       * minOccurs
       */
      1,

      /*
       * maxOccurs
       */
      1,

      /*
       * isOverwrite
       */
      false,

      /*
       * propertyIndex
       */
      7,

      /*
       * hwIndex
       */
      0x22,

      /*
       * propertyClassToLoad
       */
      int.class,

      /*
       * valueCodec
       */
      AbstractDsElement.elementServices.getFeatureCodecInt(),

      /*
       * labels
       */
      null);

    } catch (RuntimeException err) {
      // Logged, then rethrown unchecked. Element creation fails if the property descriptions
      // cannot be built.
      String errTxt = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceMs9iDetectorElem" }, err);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceMs9iDetectorElem", "static()", errTxt.toString());
      throw new RuntimeException(errTxt);
    }

    // minOccurs and maxOccurs are both 0 for this group, as they are for "output" and
    // "sensorManual". Only "sensorAutomatic" has them both at 1.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "input",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysInputMs9iElem",

    /*
     * isRetained
     */
    true,

    /*
     * minOccurs
     */
    0,

    /*
     * maxOccurs
     */
    0,

    /*
     * isOrdered
     */
    true,

    /*
     * childGroupIndex
     */
    2,

    /*
     * hwIndex
     */
    0x29,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "output",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysOutputMs9iElem",

    /*
     * isRetained
     */
    true,

    /*
     * minOccurs
     */
    0,

    /*
     * maxOccurs
     */
    0,

    /*
     * isOrdered
     */
    true,

    /*
     * childGroupIndex
     */
    3,

    /*
     * hwIndex
     */
    0x2A,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The only group here with minOccurs and maxOccurs both at 1. Its childGroupIndex is 4.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "sensorAutomatic",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysSensorMs9iAutomaticElem",

    /*
     * isRetained
     */
    true,

    /*
     * minOccurs
     */
    1,

    /*
     * maxOccurs
     */
    1,

    /*
     * isOrdered
     */
    true,

    /*
     * childGroupIndex
     */
    4,

    /*
     * hwIndex
     */
    0x2B,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // childGroupIndex 5 is the highest local index, which fits inside CHILD_GROUPS_COUNT (6).
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "sensorManual",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysSensorMs9iManualElem",

    /*
     * isRetained
     */
    true,

    /*
     * minOccurs
     */
    0,

    /*
     * maxOccurs
     */
    0,

    /*
     * isOrdered
     */
    true,

    /*
     * childGroupIndex
     */
    5,

    /*
     * hwIndex
     */
    0x2C,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Only the customer-text command is offered.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

    //
    // Hier werden die Werte des Vaterelement-Typs hinzugefügt.
    //

    PropertyDescription[] fatherProperties = DeviceMs9iElem.elementTypeDescription().getPropertyList();

    // Merged size = parent length + 2 − 2, which is the parent length.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceMs9iElem.elementTypeDescription().getReferenceList();

    // There are no own references, so this is a copy of the parent's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceMs9iElem.elementTypeDescription().getChildGroupList();

    // Merged size = parent length + 4 − 4, which is the parent length.
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);

    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    //
    // Jetzt ist es da : die ElementTypeDescription.
    //

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
    /*
     * propertyList
     */
    newPropertyList,

    /*
     * referenceList
     */
    newReferenceList,

    /*
     * childGroupList
     */
    newChildGroupList,

    /*
     * commandsToUse
     */
    commandInfos,

    /*
     * elementDiscipline
     */
    Discipline.FIRE,

    /*
     * elementCategory
     */
    ElementCategory.DEVICE_OTHER,

    /*
     * comment
     */
    "DeviceMs9iDetectorElem",

    /*
     * isAbstract
     */
    false,

    /*
     * fcClassIndex
     */
    0x31);

  } // createElementTypeDescription

  /**
   * Allocation has to come before initDerivedPropertiesArrays writes slots 6 and 7.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Sized to 6 so that child group indices 2 to 5 from the description are valid.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Setzt nach der Initialisierung der Basisklasse die Vorgabewerte der Eigenschaften hwCategory (Index 6) und hwType (Index 7) im featureArray.
   */
  protected void initDerivedPropertiesArrays() {

    // The parent defaults are applied first. The two assignments after it override slots 6 and 7.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[6] = 0x28;
    featureArray.intProperties[7] = 0xC8;

  }

  /*
   * Liefert die Typbeschreibung dieses Elements.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static cache, which is filled during construction.
    return elementTypeDescription;
  }

  /*
   * Liefert die Typbeschreibung ohne Instanz des Elements und erzeugt sie bei Bedarf.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /*
   * Liefert eine Kopie der Namen aller Ahnen des Elements.
   */
  public String[] getSuperElements() {
    // A defensive copy keeps the shared static array from being modified by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //
  // Hier folgen die static- Methoden
  //

  // ----------------------------------------------------------------------------------------------------------------------------------
  /*
   * Lädt eine Klasse über ihren Namen; fehlt sie, wird ein NoClassDefFoundError geworfen.
   */
  static Class classForName(String className) {
    try {
      // A missing class becomes a NoClassDefFoundError, which stops the setup of the static
      // description.
      return Class.forName( className );
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // ----------------------------------------------------------------------------------------------------------------------------------

  public static interface Commands extends DeviceMs9iElem.Commands {

  }

}
