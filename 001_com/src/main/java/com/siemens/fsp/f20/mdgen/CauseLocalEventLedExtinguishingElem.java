/*
 * Models an LED cause element that carries four enum configuration properties: blink mode, cause
 * priority, LED color and extinguishing sector state. All instances share one static type
 * description. createElementTypeDescription builds it on first need from the parent FC20Element's
 * property, reference and child group descriptions, followed by this element's four property
 * descriptions. Each public constructor first delegates to the protected one, which makes sure
 * that description exists. It then sizes the per-instance feature arrays with initArrays and fills
 * them from a map, from a decode buffer, or not at all. Getters read object slots 6 to 9, and
 * setColorMode, the only setter, stores, persists and announces a changed color.
 */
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

import java.util.Map;

/**
 * Each own property has an object slot given by its OBJECT_ constant and a position in the
 * combined description list equal to INT_PROPERTIES_COUNT plus that constant. For blinkMode that
 * is slot 6 and position 3 + 6 = 9.
 */
public class CauseLocalEventLedExtinguishingElem
    extends FC20Element
    implements LedCauseInterface {
  /*-------------------------------------------------------------------------*/
  /* Eigenschaftenbeschreibungen */
  /*-------------------------------------------------------------------------*/

  /**
   * Anzahl interner Ganzzahl-Eigenschaften
   */
  private final static int INT_PROPERTIES_COUNT = 3;

  /**
   * Anzahl interner long-Eigenschaften
   */
  private final static int LONG_PROPERTIES_COUNT = 1;

  /**
   * Anzahl der Objekt-Eigenschaften
   */
  private final static int OBJECT_PROPERTIES_COUNT = 10;

  /**
   * Blinken (Konfigurationseigenschaft)
   */
  protected final static int OBJECT_blinkMode = // neue blink-Eigenschaft
      6;

  /**
   * Priorität der Ursache (Konfigurationseigenschaft)
   */
  protected final static int OBJECT_causePriority =
      7;

  /**
   * Farbe der LED (Konfigurationseigenschaft)
   */
  protected final static int OBJECT_colorMode =
      8;

  /**
   * Zustand des Löschbereichs (Konfigurationseigenschaft)
   */
  protected final static int OBJECT_extinguishingSectorState =
      9;

  /*-------------------------------------------------------------------------*/
  /* internal constants (for ALL properties) */
  /*-------------------------------------------------------------------------*/

  /**
   * Number of child groups, including those of the super elements;
   * this element adds no child groups
   */
  private final static int CHILD_GROUPS_COUNT =
      2;

  /*-------------------------------------------------------------------------*/
  /* Element description */
  /*-------------------------------------------------------------------------*/

  private static final String[] superElements = {
      "CauseLocalEventLedExtinguishingElem",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "LedCauseInterface",
      "ReferenceableInterface"
  };
  /**
   * Stays null until the protected constructor or the static elementTypeDescription() runs
   * createElementTypeDescription; getElementTypeDescription returns the field without that check.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /*-------------------------------------------------------------------------*/
  /* Werte-Kopie-Konstruktor: LOKAL
   */

  protected CauseLocalEventLedExtinguishingElem(
      DsElementInitializerObject dsElementInitializerObject) {

    // Every public constructor passes through here, so the description check below has run before
    // initArrays, setFields or decode work on the element.
    super(dsElementInitializerObject);
    // Sicherstellen, dass die statische Initialisierung des ElementTypes durchgeführt wurde
    if (elementTypeDescription == null) {
      // Built only while still null, so later instances reuse the description made for the first
      // one.
      createElementTypeDescription();
    }
  }

  /*-------------------------------------------------------------------------*/
  /* Werte-Konstruktor: LOKAL
   */

  public CauseLocalEventLedExtinguishingElem(Map propertiesAndReferences) throws
      QuickletException {

    // Allocates this instance's arrays first, so setFields has storage sized for this element when
    // it writes the given properties and references.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
    // setzen der übergebenen Properties
    setFields(propertiesAndReferences);
  }

  /*-------------------------------------------------------------------------*/
  /* Decode-Konstruktor: LOKAL
   */

  public CauseLocalEventLedExtinguishingElem(DecodeData buffer) throws QuickletException {

    // Same order as the map constructor: arrays are allocated before decode fills them from the
    // buffer.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
    // Decodieren und setzen der Properties dieses Elementes
    decode(buffer);
  }

  /*-------------------------------------------------------------------------*/
  /* Default-Konstruktor: LOKAL
   */

  public CauseLocalEventLedExtinguishingElem() throws QuickletException {

    // After initArrays alone the object slots hold null, because the new Object array is only
    // allocated, not filled.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
  }

  /*-------------------------------------------------------------------------*/
  /* create static element type description part
   */

  private static void createElementTypeDescription() {

    // One entry per own property; they end up after the parent's entries in the merged list built
    // below.
    PropertyDescription[] propertyList =
        new PropertyDescription[4];

    // Both lists are empty, so the merged reference and child group lists below come out equal in
    // content to the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };

    // create the different property descriptions ONCE for all instances of this element
    try {
      // Each description receives the object slot and the combined-list position (here 6 and 9),
      // the enum class, the enum codec and a default value. The enum class is looked up once and
      // cached in its static field by the assignment inside the conditional.
      propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription(
          "blinkMode", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false, false,
          1, 1,
          false,
          OBJECT_blinkMode, INT_PROPERTIES_COUNT +
          OBJECT_blinkMode,
          ledBlinkEnumClass != null ? ledBlinkEnumClass :
          (ledBlinkEnumClass =
           CauseLocalEventLedExtinguishingElem.classForName(
               "com.siemens.fsp.f20.mdgen.LedBlinkEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          LedBlinkEnum.OFF);

      // causePriority uses slot 7 and position 10, with PRIO_1_HIGHEST as its default.
      propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription(
          "causePriority", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false, false,
          1, 1,
          false,
          OBJECT_causePriority, INT_PROPERTIES_COUNT +
          OBJECT_causePriority,
          priorityEnumClass != null ? priorityEnumClass :
          (priorityEnumClass = CauseLocalEventLedExtinguishingElem.classForName(
              "com.siemens.fsp.f20.mdgen.PriorityEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_1_HIGHEST);

      // colorMode uses slot 8 and position 11, with COLOR_RED as its default. It differs from the
      // other three calls only in the fifth argument being true. Position 11 is the index
      // setColorMode uses to fetch this description when persisting.
      propertyList[2] =
          AbstractDsElement.elementServices.createPropertyDescription(
          "colorMode", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false, true,
          1, 1,
          false,
          OBJECT_colorMode, INT_PROPERTIES_COUNT +
          OBJECT_colorMode,
          ledColorEnumClass != null ? ledColorEnumClass :
          (ledColorEnumClass = CauseLocalEventLedExtinguishingElem.classForName(
              "com.siemens.fsp.f20.mdgen.LedColorEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          LedColorEnum.COLOR_RED);

      // extinguishingSectorState uses slot 9 and position 12, with QUIET as its default.
      propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription(
          "extinguishingSectorState", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false, false,
          1, 1,
          false,
          OBJECT_extinguishingSectorState,
          INT_PROPERTIES_COUNT +
          OBJECT_extinguishingSectorState,
          extinguishingSectorStateEnumClass != null ? extinguishingSectorStateEnumClass :
          (extinguishingSectorStateEnumClass =
           CauseLocalEventLedExtinguishingElem.classForName(
               "com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.QUIET);

    }
    catch (RuntimeException e) {
      // Builds a message naming this element and the cause, logs it at ERROR and rethrows it as a
      // plain RuntimeException. elementTypeDescription then stays null and the constructor that
      // triggered the build fails.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                                         "CauseLocalEventLedExtinguishingElem"},
                                                     e);
      AbstractDsElement.log.logp(Level.ERROR,
                                 "CauseLocalEventLedExtinguishingElem",
                                 "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // rqSetCustomerText is the only command listed for this type.
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText};

    // Parent descriptions keep their positions at the front; the four own descriptions are copied
    // in starting at index fatherProperties.length.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new
        PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                     fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                     propertyList.length);

    // References are merged the same way, parent entries first, then the empty own list.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().
        getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
        referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    // Child groups are merged likewise; no own groups are added.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().
        getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new
        ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    // Assigned only after every part above succeeded, so the field never holds a half-built
    // description. The type is registered under this class's name with discipline FIRE and
    // category CAUSE_LED.
    elementTypeDescription = AbstractDsElement.elementServices.
        createElementTypeDescription(newPropertyList, newReferenceList,
                                     newChildGroupList,
                                     commandInfos, Discipline.FIRE,
                                     ElementCategory.CAUSE_LED,
                                     "CauseLocalEventLedExtinguishingElem",
                                     false,
                                     16);

  }

  /*-------------------------------------------------------------------------*/
  /* Allocate the property arrays of this element.
   */

  private void initArrays() {
    // Every instance gets fresh arrays sized by the constants; the 10 object slots reach index 9,
    // the highest slot used by the own properties.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // child group list allocation...
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // derived properties arrays
    initDerivedPropertiesArrays();

  }

  /*-------------------------------------------------------------------------*/
  /* Basismethoden
   */

  /**
   * Liefert die Elementtypbeschreibung der Instanz
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Liefert die Elementtypbeschreibung auch ohne existierende Instanz
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Gives callers the description without needing an instance, building it on the first call
    // just as the protected constructor does.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * @return a copy of the names of this element and its super elements
   */
  public String[] getSuperElements()
  {
    // Hands out a copy so callers cannot change the shared static array; the first name is this
    // class itself.
    String[] arrayToReturn = new String[this.superElements.length];
    System.arraycopy(this.superElements, 0, arrayToReturn, 0,
                     this.superElements.length);
    return arrayToReturn;
  }

  /*-------------------------------------------------------------------------*/
  /* Property-Zugriffsmethoden
   */

  /**
   * get blink mode value for property
   * @return the blink mode as <b>LedBlinkEnum</b>
   *
   */
  public LedBlinkEnum getBlinkMode()
  {
    // Reads slot 6 and casts it to LedBlinkEnum; the other getters read slots 7 to 9 the same way.
    return (LedBlinkEnum) featureArray.objectProperties[OBJECT_blinkMode];
  }

  /**
   * get priority value for property
   * @return the priority as <b>PriorityEnum</b>
   *
   */
  public PriorityEnum getCausePriority()
  {
    return (PriorityEnum) featureArray.objectProperties[OBJECT_causePriority];
  }

  /**
   * get color value for property
   * @return the color value as <b>LedColorEnum</b>
   *
   */
  public LedColorEnum getColorMode()
  {
    return (LedColorEnum)featureArray.objectProperties[OBJECT_colorMode];
  }

  /**
   * get value for extinguishing sector state
   * @return the sector state as <b>ExtinguishingSectorStateEnum</b>
   *
   */
  public ExtinguishingSectorStateEnum getExtinguishingSectorState()
  {
    return (ExtinguishingSectorStateEnum) featureArray.objectProperties[
        OBJECT_extinguishingSectorState];
  }

  /**
   * Set the color of the LED
   * @param value the new color
   * @return false if the new value could not be persisted, true otherwise
   */
  public final boolean setColorMode(LedColorEnum value)
  {
    // Locks on the instance so the compare, store and persist of one call do not interleave with
    // another synchronized call on the same element.
    synchronized (this) {
      // A null value throws NullPointerException here. An equal value skips storing, persisting
      // and notifying, and the method still returns true.
      if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) {

        // Stored before persisting, so if persisting fails the method returns false while the slot
        // keeps the new color and no watches are notified.
        featureArray.objectProperties[OBJECT_colorMode] = value;

        // persistieren, falls notwendig
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList() [INT_PROPERTIES_COUNT +
            OBJECT_colorMode], INT_PROPERTIES_COUNT + OBJECT_colorMode)) {
          return false;
        }

        // Watches hear of a change only after it was both stored and persisted.
        notifyElementWatches();
      }
    }

    return true;
  }

  /*-------------------------------------------------------------------------*/
  /* Command-Schnittstelle
   */

  public interface Commands
      extends FC20Element.Commands, LedCauseInterface.Commands {
  }

  /*-----------------------------------------------------------------*/

  // Class objects of the property enum types, resolved lazily by classForName()
  static Class ledBlinkEnumClass, priorityEnumClass, ledColorEnumClass,
      extinguishingSectorStateEnumClass;

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError. That is an Error, so the
   * RuntimeException handler in createElementTypeDescription does not catch it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
