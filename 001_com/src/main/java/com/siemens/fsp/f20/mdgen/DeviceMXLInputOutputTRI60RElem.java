package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Klasse zur Repräsentation des Elements DeviceMXLInputOutputTRI60RElem
 */
public class DeviceMXLInputOutputTRI60RElem extends DeviceMXLInputOutputElem {

  //
  // Index der Kindgruppe 'outputs' des Elements DeviceMXLInputOutputTRI60RElem
  //
  protected static final int childGroup_outputs = 3;

  //
  // Anzahl der Werte-Eigenschaften des Elements DeviceMXLInputOutputTRI60RElem
  //
  private static final int INT_PROPERTIES_COUNT = 15;

  /**
   * Sizes of the per-type value arrays that initArrays allocates. Every property index used by
   * this type or an ancestor must be smaller than the count for its kind, or
   * initDerivedPropertiesArrays and the codecs index past the end.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  //
  // Anzahl der Kindgruppen
  //
  private static final int CHILD_GROUPS_COUNT = 4;

  /*
   * Namen der Elementtypen aus der Ahnenreihe des Elements. Der eigene Name steht zuerst, danach folgen die übrigen alphabetisch sortiert.
   */
  private static final String[] superElements = { "DeviceMXLInputOutputTRI60RElem",
                                          "ApplicationObjectInterface",
                                          "BACnetIntrinsicReportingInterface",
                                          "BACnetLifeSafetyInterface",
                                          "BACnetLifeSafetyZoneInterface",
                                          "BACnetStructuredViewInterface",
                                          "ConfigurationAppendixableInterface",
                                          "CustomerTextDerivableInterface",
                                          "DeviceElem",
                                          "DeviceInterface",
                                          "DeviceMXLElem",
                                          "DeviceMXLInputOutputElem",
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
  protected DeviceMXLInputOutputTRI60RElem(DsElementInitializerObject dsElementInitializerObject) {

    // The superclass constructor runs first, so the parent type description exists before this
    // class merges its own entries into it.
    super(dsElementInitializerObject);

    // The description is built lazily and cached in a static field. The null check is not
    // synchronized, so two threads arriving at the same time can both build it, and the last
    // assignment wins.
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
  public DeviceMXLInputOutputTRI60RElem(Map propertiesAndReferences) throws QuickletException {
    // All public constructors go through the protected one first, so the static type description
    // is in place before the arrays are sized and any values are set.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them, otherwise the property slots
    // are still unset.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * public Konstruktor der mit den im 'buffer' gebrachten decoded Feldern initialisiert wird. Parameter buffer : In buffer werden jeweils die Daten gespeichert, die decoded werden sollen.
   * 
   * @param buffer
   * @throws QuickletException
   */
  public DeviceMXLInputOutputTRI60RElem(DecodeData buffer) throws QuickletException {
    // Decoding writes into the feature arrays, so initArrays has to run before decode.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * public Konstruktor der mit leeren arrays initialisiert wird
   * 
   * @throws QuickletException
   */
  public DeviceMXLInputOutputTRI60RElem() throws QuickletException {
    // Leaves the element with freshly allocated arrays that hold only the default values from
    // initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /*
   * Erzeugt die ElementTypeDescription aus den eigenen Eigenschaften, Referenzen und Kindgruppen zusammen mit denen des Vaterelement-Typs.
   * Die überschriebenen Einträge werden über die beiden Indexlisten angegeben.
   */
  private static void createElementTypeDescription() {

    // Entries here are positions in the parent's property list that the local propertyList
    // replaces, not property indices. The size of the merged list is the parent count plus the
    // local count minus this list's length. With one local entry replacing one parent entry, the
    // merged list is exactly as long as the parent's.
    int[] overwrittenPropertyIndexList = { 0 };

    // One parent child group is replaced and one is added. The merged child group list is
    // therefore one longer than the parent's.
    int[] overwrittenChildGroupIndexList = { 0 };

    PropertyDescription[] propertyList = new PropertyDescription[1];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

    try {

      // Redefines hwType in slot 7 of intProperties. The default value for this slot is set in
      // initDerivedPropertiesArrays.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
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

    } catch (RuntimeException err) {
      // A failure while building the property description is logged, then rethrown unchecked. When
      // this runs during class setup or inside a constructor, no usable element can be created.
      String errTxt = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceMXLInputOutputTRI60RElem" }, err);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLInputOutputTRI60RElem", "static()", errTxt.toString());
      throw new RuntimeException(errTxt);
    }

    // This child group occupies childGroupIndex 2. The group "outputs" occupies index 3, which
    // matches the constant childGroup_outputs.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "inputs",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysInputMXLElem",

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
    2,

    /*
     * hwIndex
     */
    0x25,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The childGroupIndex 3 used here must stay equal to childGroup_outputs, because getOutputs,
    // addToOutputs and removeFromOutputs all look the group up by that constant.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
    /*
     * name
     */
    "outputs",

    /*
     * childGroupCategory
     */
    FeatureCategory.CONFIG,

    /*
     * indexComposition
     */
    "ChannelPhysOutputMXLElem",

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
    false,

    /*
     * childGroupIndex
     */
    3,

    /*
     * hwIndex
     */
    0x26,

    /*
     * childGroupClassToLoad
     */
    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,

    /*
     * childGroupCodec
     */
    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // This type supports only the customer-text command.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

    //
    // Hier werden die Werte des Vaterelement-Typs hinzugefügt.
    //

    PropertyDescription[] fatherProperties = DeviceMXLInputOutputElem.elementTypeDescription().getPropertyList();

    // The explicit result size keeps the merged list consistent with the computed length used for
    // toArray on the next line.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceMXLInputOutputElem.elementTypeDescription().getReferenceList();

    // No own references are defined here, so the merged reference list is a plain copy of the
    // parent's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceMXLInputOutputElem.elementTypeDescription().getChildGroupList();

    // Child groups are merged with the same rule as properties. The resulting positions must stay
    // within CHILD_GROUPS_COUNT (4).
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
    "DeviceMXLInputOutputTRI60RElem",

    /*
     * isAbstract
     */
    false,

    /*
     * fcClassIndex
     */
    0x2C);

  } // createElementTypeDescription

  /**
   * The counts used here also have to cover every slot the parent types use. For example, hwType
   * lives in intProperties[7], so INT_PROPERTIES_COUNT must be at least 8.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child group list is sized with CHILD_GROUPS_COUNT, so childGroup_outputs (3) is its last
    // valid index.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Setzt nach der Initialisierung der Basisklasse den Vorgabewert der Eigenschaft hwType (Index 7) im featureArray.
   */
  protected void initDerivedPropertiesArrays() {

    // The superclass defaults are applied first. The assignment after it then overrides the
    // parent's default for hwType in slot 7.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[7] = 0x12;

  }

  /*
   * Liefert die Typbeschreibung dieses Elements.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the cached static description. It is non-null once any constructor has run.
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
    // A copy is returned so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //
  // Methoden zum Umgang mit der Kindgruppe "outputs" des Elements DeviceMXLInputOutputTRI60RElem
  //

  /**
   * getter of the unique entry of the child group 'outputs' - directly with returning type child Element.
   * 
   * @return ChannelPhysOutputMXLElem
   */
  public ChannelPhysOutputMXLElem getOutputs() {
    // Returns the single entry of a group that has minOccurs and maxOccurs both equal to 1. The
    // cast fails if something other than a ChannelPhysOutputMXLElem was stored there.
    return (ChannelPhysOutputMXLElem) featureArray.childGroupList.getSingle(childGroup_outputs);
  }

  /**
   * adds an entry to the child group 'outputs'
   * 
   * @param child
   *          Element, das der Kindgruppe zugefügt werden soll.
   * @return Index, der das hinzugefügte Objekt identifiziert.
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int addToOutputs(ChannelPhysOutputMXLElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // Uses the static accessor so that the child group description is available even if the cache
    // was never filled.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * removes an entry from the child group 'outputs'
   * 
   * @param child
   *          Element, das aus der Kindgruppe entfernt werden soll.
   * @return Ergebnis von removeChild
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int removeFromOutputs(ChannelPhysOutputMXLElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  //
  // Ende der Methoden zum Umgang mit der Kindgruppe "outputs" des Elements DeviceMXLInputOutputTRI60RElem
  //

  //
  // Hier folgen die static- Methoden
  //

  // ----------------------------------------------------------------------------------------------------------------------------------
  /*
   * Lädt eine Klasse über ihren Namen; fehlt sie, wird ein NoClassDefFoundError geworfen.
   */
  static Class classForName(String className) {
    // Fails with an Error instead of a checked exception, so a missing class stops building the
    // static description.
    try {
      return Class.forName( className );
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // ----------------------------------------------------------------------------------------------------------------------------------

  public static interface Commands extends DeviceMXLInputOutputElem.Commands {

  }

}
