/*
 * Models an LED cause element implementing LedRdtCauseInterface, with four enum configuration
 * properties: blink mode, cause priority, LED color and local events. All instances share one
 * static type description. createElementTypeDescription builds it on first need by appending these
 * four property descriptions to the parent FC20Element's lists. The public constructors all go
 * through the protected constructor, which ensures the description exists, then allocate the
 * feature arrays with initArrays and fill them from a map, a decode buffer, or not at all. Getters
 * cast object slots 6 to 9, and setColorMode alone changes a value, persisting it and notifying
 * watches.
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
 * An own property lives in object slot OBJECT_x and at combined-list position INT_PROPERTIES_COUNT
 * + OBJECT_x; localEvents, for example, uses slot 9 and position 3 + 9 = 12.
 */
public class CauseLocalEventLedRemoteElem
    extends FC20Element
    implements LedRdtCauseInterface {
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
   * Lokale Ereignisse (Konfigurationseigenschaft)
   */
  protected final static int OBJECT_localEvents =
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
      "CauseLocalEventLedRemoteElem",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "LedCauseInterface",
      "LedRdtCauseInterface",
      "ReferenceableInterface"
  };
  /**
   * Filled lazily and shared across instances. getElementTypeDescription returns it directly,
   * relying on the protected constructor to have built it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /*-------------------------------------------------------------------------*/
  /* Werte-Kopie-Konstruktor: LOKAL
   */

  protected CauseLocalEventLedRemoteElem(
      DsElementInitializerObject dsElementInitializerObject) {

    // Each public constructor reaches this point, so the description exists before the instance
    // arrays are set up.
    super(dsElementInitializerObject);
    // Sicherstellen, dass die statische Initialisierung des ElementTypes durchgeführt wurde
    if (elementTypeDescription == null) {
      // Skipped once the first instance or static call has built the description.
      createElementTypeDescription();
    }
  }

  /*-------------------------------------------------------------------------*/
  /* Werte-Konstruktor: LOKAL
   */

  public CauseLocalEventLedRemoteElem(Map propertiesAndReferences) throws
      QuickletException {

    // initArrays must come first so setFields writes into arrays of this element's sizes.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
    // setzen der übergebenen Properties
    setFields(propertiesAndReferences);
  }

  /*-------------------------------------------------------------------------*/
  /* Decode-Konstruktor: LOKAL
   */

  public CauseLocalEventLedRemoteElem(DecodeData buffer) throws QuickletException {

    // Arrays are allocated before decode reads the buffer into them.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
    // Decodieren und setzen der Properties dieses Elementes
    decode(buffer);
  }

  /*-------------------------------------------------------------------------*/
  /* Default-Konstruktor: LOKAL
   */

  public CauseLocalEventLedRemoteElem() throws QuickletException {

    // With no further step the object slots are left null after allocation.
    this(AbstractDsElement.dsElementInitializerObject);

    // Array für alle Properties dieses Elementes allokieren
    initArrays();
  }

  /*-------------------------------------------------------------------------*/
  /* create static element type description part
   */

  private static void createElementTypeDescription() {

    // Holds the four own descriptions, later copied in after the parent's.
    PropertyDescription[] propertyList =
        new PropertyDescription[4];

    // This element adds no references or child groups, so these lists stay empty.
    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };

    // create the different property descriptions ONCE for all instances of this element
    try {
      // Passes object slot 6 and position 9, the cached or newly loaded enum class, the enum codec
      // and default OFF. The conditional assignment caches the class in the static field on its
      // first use.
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
           CauseLocalEventLedRemoteElem.classForName(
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
          (priorityEnumClass = CauseLocalEventLedRemoteElem.classForName(
              "com.siemens.fsp.f20.mdgen.PriorityEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_1_HIGHEST);

      // colorMode uses slot 8 and position 11, with COLOR_RED as its default. Its fifth argument
      // is true where the other three pass false. setColorMode looks up this description at the
      // same position 11.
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
          (ledColorEnumClass = CauseLocalEventLedRemoteElem.classForName(
              "com.siemens.fsp.f20.mdgen.LedColorEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          LedColorEnum.COLOR_RED);

      // localEvents uses slot 9 and position 12, with SYSTEM_POWER_ON as its default and
      // LedLocalEventEnum as its enum class.
      propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription(
          "localEvents", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false, false,
          1, 1,
          false,
          OBJECT_localEvents, INT_PROPERTIES_COUNT +
          OBJECT_localEvents,
          ledLocalEventEnumClass != null ? ledLocalEventEnumClass :
          (ledLocalEventEnumClass =
           CauseLocalEventLedRemoteElem.classForName(
               "com.siemens.fsp.f20.mdgen.LedLocalEventEnum")),
          AbstractDsElement.elementServices.getFeatureCodecEnum(), LedLocalEventEnum.SYSTEM_POWER_ON);

    }
    catch (RuntimeException e) {
      // On a runtime failure the message naming this element and the cause is logged at ERROR and
      // rethrown. The description stays null, so a later call tries the build again.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                                         "CauseLocalEventLedRemoteElem"},
                                                     e);
      AbstractDsElement.log.logp(Level.ERROR,
                                 "CauseLocalEventLedRemoteElem",
                                 "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Registers rqSetCustomerText as this type's only listed command.
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqSetCustomerText};

    // Concatenates parent and own property descriptions; the parent entries keep indices 0 to
    // fatherProperties.length - 1.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new
        PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                     fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                     propertyList.length);

    // Same concatenation for references, the own part being empty.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().
        getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
        referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    // Same again for child groups.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().
        getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new
        ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    // The field is set only here, after all lists are complete. Unlike the extinguishing variant,
    // the category is UNDEFINED; the discipline is FIRE.
    elementTypeDescription = AbstractDsElement.elementServices.
        createElementTypeDescription(newPropertyList, newReferenceList,
                                     newChildGroupList,
                                     commandInfos, Discipline.FIRE,
                                     ElementCategory.UNDEFINED,
                                     "CauseLocalEventLedRemoteElem",
                                     false,
                                     16);

  }

  /*-------------------------------------------------------------------------*/
  /* Allocate the property arrays of this element.
   */

  private void initArrays() {
    // Per-instance arrays; the object array has 10 slots so that index 9, used by localEvents, is
    // valid.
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
    // Allows reading the description before any instance exists; the first call triggers the
    // build.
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
    // Returns a copy of the eight shared names, so changes by the caller do not reach the static
    // array.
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
    // Casts slot 6 to LedBlinkEnum; the next three getters follow the same pattern for slots 7, 8
    // and 9.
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
   * getLocalEvents: read-only property method
   * @return the current value of property <b>localEvents</b>
   * as <b>LedLocalEventEnum</b>
   */
  public LedLocalEventEnum getLocalEvents()
  {
    // Has no matching setter here; its value comes from setFields or decode.
    return (LedLocalEventEnum) featureArray.objectProperties[
        OBJECT_localEvents];
  }

  /**
   * Set the color of the LED
   * @param value the new color
   * @return false if the new value could not be persisted, true otherwise
   */
  public final boolean setColorMode(LedColorEnum value)
  {
    // Serialises the check-store-persist sequence against other synchronized calls on this
    // instance.
    synchronized (this) {
      // Passing null throws NullPointerException. If the color is unchanged, nothing is written or
      // announced, and the method returns true.
      if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) {

        // The new color is in the slot before persisting. A persistence failure returns false
        // without restoring the old color or notifying watches.
        featureArray.objectProperties[OBJECT_colorMode] = value;

        // persistieren, falls notwendig
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList() [INT_PROPERTIES_COUNT +
            OBJECT_colorMode], INT_PROPERTIES_COUNT + OBJECT_colorMode)) {
          return false;
        }

        // Notification follows only a stored and persisted change.
        notifyElementWatches();
      }
    }

    return true;
  }

  /*-------------------------------------------------------------------------*/
  /* Command-Schnittstelle
   */

  public interface Commands
      extends FC20Element.Commands, LedRdtCauseInterface.Commands {
  }

  /*-----------------------------------------------------------------*/

  // Class objects of the property enum types, resolved lazily by classForName()
  static Class ledBlinkEnumClass, priorityEnumClass, ledColorEnumClass,
      ledLocalEventEnumClass;

  /**
   * Missing classes surface as NoClassDefFoundError. That Error bypasses the RuntimeException
   * catch in createElementTypeDescription.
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
