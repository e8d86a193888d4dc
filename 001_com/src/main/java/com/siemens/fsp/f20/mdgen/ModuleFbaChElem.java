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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Verwendet folgende Basis-Typen: {@link ModuleElem}, {@link QbusInterface}, {@link FirmwareUpdateInterface}
 * <p/>
 * <p/><p>Diese Klasse bietet Getter- und Setter-Methoden für die Attribute:
 * {@link #getFwAddress()}, {@link #getFwVersion()},
 * {@link #getHwAddress()}, {@link #getHwCategory()},
 * {@link #getHwName()}, {@link #getHwType()},
 * {@link #getHwVersion()}, {@link #getProxy()},
 * {@link #getSuppressLedTest()}.
 * <p/>
 * <p>Weiterhin existieren folgenden Gruppierungen von Hilfsmethoden zum Hinzufügen und/oder Entfernen von Kindern:
 * {@link #addToFbaChChannel(ChannelPhysFbaChElem)}/{@link #removeFromFbaChChannel(ChannelPhysFbaChElem)},
 * {@link #addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem)}/{@link #removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem)}.
 */

public class ModuleFbaChElem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

  /**
   * The int array holds the parent's slots plus this class's own. Own slots are 10 to 14, so the
   * count is 15, and slots 0 to 9 are left to ModuleElem. Adding an int property means adding a
   * slot and raising this count.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  protected static final int INT_fwAddress = 10;
  protected static final int INT_hwAddress = 11;
  protected static final int INT_hwCategory = 12;
  protected static final int INT_hwType = 13;
  protected static final int INT_hwVersion = 14;

  /**
   * This class adds no long properties, so the count only covers the parent's slots.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /**
   * The one own boolean slot is 3, so the count is 4.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  protected static final int BOOLEAN_suppressLedTest = 3;
  /**
   * Own object slots are 11 to 13, so the count is 14.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  protected static final int OBJECT_fwVersion = 11;
  protected static final int OBJECT_hwName = 12;
  protected static final int OBJECT_proxy = 13;
  /**
   * Own child groups use slots 6 and 7, so the count is 8.
   */
  private static final int CHILD_GROUPS_COUNT = 8;
  protected static final int childGroup_fbaChChannel = 6;
  protected static final int childGroup_incidentIncompatibleFirmware = 7;


  /**
   * This is the type's own name followed by every supertype and interface name. getSuperElements
   * hands out copies of it.
   */
  private static final String[] superElements =
          {"ModuleFbaChElem",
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
           "ModuleElem",
           "ModuleInterface",
           "PhysicalElemInterface",
           "QbusInterface",
           "ReferenceableInterface"};
  /**
   * The description is built lazily, once per class, by createElementTypeDescription. Instances
   * and the static accessor share it.
   */
  private static ElementTypeDescription elementTypeDescription =
          null;

  /**
   * <p/>Klassen-interne Methode
   *
   * @param dsElementInitializerObject {@link com.siemens.fsp.epos.ds.DsElement}-Initialisierungs-Objekt
   */
  protected ModuleFbaChElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built on the first construction if the static accessor has not built
    // it already.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Konstruktor zur Neuanlage eines Elementes mit Attributen.
   * <p/>
   * <p>Siehe {@link AbstractDsElement#setFields(Map)}.
   *
   * @param propertiesAndReferences Attribute des neuen Elementes
   */

  public ModuleFbaChElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the feature arrays.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * <p/>Konstruktor f&uuml;r das Erzeugen aus einem <code>DecodeData</code> Objekt
   *
   * @param buffer {@link com.siemens.fsp.quickstep.codec.DecodeData} Objekt
   */
  public ModuleFbaChElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // decode all properties
    initArrays();
    // The arrays and defaults are set up first, so that decode overwrites the defaults with the
    // decoded values.
    decode(buffer);
  }


  /**
   * <p/>Erzeugt ein leeres Element der Klasse &quot;ModuleFbaChElem&quot;
   */
  public ModuleFbaChElem() throws QuickletException {
    this(dsElementInitializerObject);
    // An empty element keeps the defaults from initDerivedPropertiesArrays.
    initArrays();
  }


  /**
   * Builds the static type description. The parent's properties, references and child groups come
   * first and this type's own follow. The numbers 27 to 34 given to the properties are the same
   * indices the setters use to look up the combined property list.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[]
            propertyList = new PropertyDescription[8];
    ReferenceDescription[]
            referenceList = new ReferenceDescription[0];
    ChildGroupDescription[]
            childGroupList = new ChildGroupDescription[2];
    // A runtime failure while describing a property is logged. It is then rethrown as a
    // RuntimeException with the formatted message, so class setup fails instead of leaving a
    // partial list.
    try {
      propertyList[0] = elementServices.createPropertyDescription("fwAddress"
                                                                  , ElementPropertyType.INT
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, INT_fwAddress
                                                                  , 27
                                                                  , int.class, elementServices.getFeatureCodecInt(), null);
      // The Version class is looked up once and cached in versionClass. The default version is
      // built from "0.0.0".
      propertyList[1] = elementServices.createPropertyDescription("fwVersion"
                                                                  , ElementPropertyType.VERSION
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, OBJECT_fwVersion
                                                                  , 28
                                                                  , versionClass == null ? versionClass = classForName("com.siemens.fsp.epos.tl.Version") : versionClass, elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
      propertyList[2] = elementServices.createPropertyDescription("hwAddress"
                                                                  , ElementPropertyType.INT
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, INT_hwAddress
                                                                  , 29
                                                                  , int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[3] = elementServices.createPropertyDescription("hwCategory"
                                                                  , ElementPropertyType.INT
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, INT_hwCategory
                                                                  , 30
                                                                  , int.class, elementServices.getFeatureCodecInt(), null);
      // hwName defaults to the empty string.
      propertyList[4] = elementServices.createPropertyDescription("hwName"
                                                                  , ElementPropertyType.STRING
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, OBJECT_hwName
                                                                  , 31
                                                                  , stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
      propertyList[5] = elementServices.createPropertyDescription("hwType"
                                                                  , ElementPropertyType.INT
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, INT_hwType
                                                                  , 32
                                                                  , int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[6] = elementServices.createPropertyDescription("hwVersion"
                                                                  , ElementPropertyType.INT
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, INT_hwVersion
                                                                  , 33
                                                                  , int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[7] = elementServices.createPropertyDescription("suppressLedTest"
                                                                  , ElementPropertyType.BOOLEAN
                                                                  , FeatureCategory.CONFIG
                                                                  , false, true
                                                                  , 1, 1, false, BOOLEAN_suppressLedTest
                                                                  , 34
                                                                  , boolean.class, elementServices.getFeatureCodecBoolean(), null);

    } catch (RuntimeException runtimeex) {
      String
              str = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleFbaChElem"}, runtimeex);
      log.logp(Level.ERROR, "ModuleFbaChElem", "static()", str.toString());
      throw new RuntimeException(str);
    }

    // Both child groups are created outside the try block, so their failures are not logged here.
    childGroupList[0] = elementServices.createChildGroupDescription("fbaChChannel"
                                                                    , FeatureCategory.CONFIG, "ChannelPhysFbaChElem"
                                                                    , true, 1, 1, false, childGroup_fbaChChannel
                                                                    , 41
                                                                    , dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware"
                                                                    , FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem"
                                                                    , true, 1, 1, false, childGroup_incidentIncompatibleFirmware
                                                                    , 42
                                                                    , dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

    // Only these commands are listed for this element type. The parent's commands are not merged
    // in here.
    CommandInfo[] commandInfos = new CommandInfo[]{
            // this elements commands
            CommandPoolImpl.rqLedTestOff,
            CommandPoolImpl.rqLedTestOn,
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqResetModule,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqUpdateIncompatibleFirmware,
    };


    // create complete set of properties:
    // my own properties plus father properties
    PropertyDescription[]
            fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
    // The order is parent first, then own. Setter indices depend on this, so the order must not be
    // swapped.
    PropertyDescription[]
            newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


    // create complete set of references:
    // my own references plus father references
    ReferenceDescription[]
            fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[]
            newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


    // create complete set of child groups:
    // my own child groups plus father child groups
    ChildGroupDescription[]
            fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[]
            newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    // create ElementTypeDescription
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleFbaChElem", false, 45);

  }

  /**
   * Creates the property arrays and the child group list of the featureArray.
   */
  private void initArrays() {
    // The arrays are sized for the parent's slots and this class's own slots. They are created
    // fresh for each instance.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // childGroups
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Defaults are filled in only after all arrays exist, because the parent's defaults write into
    // the same arrays.
    initDerivedPropertiesArrays();
  }


  /**
   * Sets the start values of the properties of the super element and then of this element.
   */
  protected void initDerivedPropertiesArrays() {

    // init properties and super properties of higher element
    super.initDerivedPropertiesArrays();

    // my own properties not anything else
    featureArray.intProperties[INT_fwAddress] = 0;

    // Default values: hwAddress 32, hwCategory 1, hwType 7. fwAddress and hwVersion default to 0,
    // and suppressLedTest defaults to false.
    featureArray.intProperties[INT_hwAddress] = 32;

    featureArray.intProperties[INT_hwCategory] = 1;

    featureArray.intProperties[INT_hwType] = 7;

    featureArray.intProperties[INT_hwVersion] = 0;

    featureArray.booleanProperties[BOOLEAN_suppressLedTest] = false;
  }

  /**
   * Gibt eine {@link com.siemens.fsp.epos.ds.ElementTypeDescription} für diesen Element Typ zurück.
   *
   * @return {@link com.siemens.fsp.epos.ds.ElementTypeDescription} für diesen Element Typ.
   * @see com.siemens.fsp.epos.ds.ElementTypeDescription
   */

  public ElementTypeDescription getElementTypeDescription() {
    // May return null if no constructor or static accessor has built the description yet.
    return elementTypeDescription;
  }

  /**
   * Gibt die {@link com.siemens.fsp.epos.ds.ElementTypeDescription} dieses Element Typs zurück und
   * erzeugt sie beim ersten Aufruf.
   *
   * @return {@link com.siemens.fsp.epos.ds.ElementTypeDescription}
   */

  public static ElementTypeDescription elementTypeDescription() {
    // This lazily builds the shared description on first use. The add and remove helpers rely on
    // it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  /**
   * Gibt die Namen aller Supertypen dieses Elementes zurück.
   *
   * @return String Array mit den Namen aller Supertypen dieses Elementes.
   */


  public String[] getSuperElements() {
    // The result is a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * &quot;fwAddress&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als int
   */
  public int getFwAddress() {
    return featureArray.intProperties[INT_fwAddress];
  }

  /**
   * &quot;fwVersion&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als {@link com.siemens.fsp.epos.tl.Version}
   */
  public Version getFwVersion() {
    // Holds null until a value is set or decoded; initDerivedPropertiesArrays sets no default for
    // this slot.
    return (Version) featureArray.objectProperties[OBJECT_fwVersion];
  }

  /**
   * &quot;hwAddress&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als int
   */
  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  }

  /**
   * &quot;hwCategory&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als int
   */
  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  }

  /**
   * &quot;hwName&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als String
   */
  public String getHwName() {
    // Holds null until a value is set or decoded; the "" default exists only in the property
    // description.
    return (String) featureArray.objectProperties[OBJECT_hwName];
  }

  /**
   * &quot;hwType&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als int
   */
  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
  }

  /**
   * &quot;hwVersion&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als int
   */
  public int getHwVersion() {
    return featureArray.intProperties[INT_hwVersion];
  }

  /**
   * &quot;proxy&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als Object
   */
  public Object getProxy() {
    // Only set through setProxy. It is never persisted or decoded as a described property.
    return featureArray.objectProperties[OBJECT_proxy];
  }

  /**
   * &quot;suppressLedTest&quot; Zugriffsmethode
   * <p/>
   *
   * @return Wert der Property als boolean
   */
  public boolean getSuppressLedTest() {
    return featureArray.booleanProperties[BOOLEAN_suppressLedTest];
  }

  // Setter methods for the features


  /**
   * &quot;fwAddress&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als int
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setFwAddress(int value) {

    synchronized (this) {

      // Writing the current value again neither stores nor notifies, and still returns true.
      if (value != featureArray.intProperties[INT_fwAddress]) {
        featureArray.intProperties[INT_fwAddress] = value;
        // The new value is written to the array before it is stored, so storePersistentValue sees
        // it. If storing fails, the in-memory value stays changed and no watches are notified.
        // Index 27 must be this property's position in the combined property list, where the
        // parent's properties come first; it is also the id given to fwAddress in
        // createElementTypeDescription. Both must change together.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;fwVersion&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als {@link com.siemens.fsp.epos.tl.Version}
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setFwVersion(Version value) {

    synchronized (this) {

      // value must not be null: equals is called on it, so null throws a NullPointerException. The
      // comparison is by equals, so an equal but distinct Version is treated as no change.
      if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        // Index 28 is the fwVersion id from createElementTypeDescription and its position in the
        // combined property list.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;hwAddress&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als int
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setHwAddress(int value) {

    synchronized (this) {

      if (value != featureArray.intProperties[INT_hwAddress]) {
        featureArray.intProperties[INT_hwAddress] = value;
        // Index 29 matches the hwAddress id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;hwCategory&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als int
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setHwCategory(int value) {

    synchronized (this) {

      if (value != featureArray.intProperties[INT_hwCategory]) {
        featureArray.intProperties[INT_hwCategory] = value;
        // Index 30 matches the hwCategory id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;hwName&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als String
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setHwName(String value) {

    synchronized (this) {

      // value must not be null: equals is called on it. A stored null never equals a non-null
      // value, so the first non-null name is always stored.
      if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
        featureArray.objectProperties[OBJECT_hwName] = value;
        // Index 31 matches the hwName id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;hwType&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als int
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setHwType(int value) {

    synchronized (this) {

      if (value != featureArray.intProperties[INT_hwType]) {
        featureArray.intProperties[INT_hwType] = value;
        // Index 32 matches the hwType id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;hwVersion&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als int
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setHwVersion(int value) {

    synchronized (this) {

      if (value != featureArray.intProperties[INT_hwVersion]) {
        featureArray.intProperties[INT_hwVersion] = value;
        // Index 33 matches the hwVersion id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;proxy&quot; Zugriffsmethode. Der Wert wird nicht persistent gespeichert.
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als Object
   * @return immer <code>true</code>
   */
  public final boolean setProxy(Object value) {

    synchronized (this) {

      // proxy is compared by identity, not equals. It has no property description, so it is only
      // kept in memory and is never stored.
      if (value != featureArray.objectProperties[OBJECT_proxy]) {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  /**
   * &quot;suppressLedTest&quot; Zugriffsmethode
   * <p/>
   *
   * @param value Neuer Wert f&uuml;r diese Property als boolean
   * @return <code>false</code>, wenn der neue Wert nicht persistent gespeichert werden konnte,
   *         sonst <code>true</code>.
   */
  public final boolean setSuppressLedTest(boolean value) {

    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_suppressLedTest]) {
        featureArray.booleanProperties[BOOLEAN_suppressLedTest] = value;
        // Index 34 matches the suppressLedTest id in createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
          return false;
        notifyElementWatches();
        return true;
      }

      return true;
    }
  }

  // Access, add and delete methods for the childGroups

  /**
   * &quot;fbaChChannel&quot; Zugriffsmethode
   *
   * @return Das einzelne {@link com.siemens.fsp.f20.mdgen.ChannelPhysFbaChElem} Kind dieser Kindgruppe
   */

  public ChannelPhysFbaChElem getFbaChChannel() {
    // Returns the single child of this group as cast, so a child of another type throws a
    // ClassCastException.
    return (ChannelPhysFbaChElem) featureArray.childGroupList.getSingle(childGroup_fbaChChannel);
  }

  /**
   * &quot;incidentIncompatibleFirmware&quot; Zugriffsmethode
   *
   * @return Das einzelne {@link com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem} Kind dieser Kindgruppe
   */

  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
    return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
  }

  /**
   * Hinzuf&uuml;gen einer {@link com.siemens.fsp.f20.mdgen.ChannelPhysFbaChElem} Instanz in die
   * &quot;fbaChChannel&quot; Kindgruppenliste dieses ModuleFbaChElem.
   *
   * @param child Neue Instanz der &quot;fbaChChannel&quot; Kindgruppenliste
   * @return Ergebnis von <code>addChild</code>
   */


  public int addToFbaChChannel(ChannelPhysFbaChElem child) throws ClassCastException, IllegalArgumentException,
                                                                  NotInConfigurationModeException {
    // The child-group description comes from the static accessor, so adding works even before
    // getElementTypeDescription has a value.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fbaChChannel));
  }

  /**
   * L&ouml;schen einer {@link com.siemens.fsp.f20.mdgen.ChannelPhysFbaChElem} Instanz aus der
   * &quot;fbaChChannel&quot; Kindgruppenliste dieses ModuleFbaChElem.
   *
   * @param child Zu entfernende Instanz der &quot;fbaChChannel&quot; Kindgruppenliste
   * @return Ergebnis von <code>removeChild</code>
   */

  public int removeFromFbaChChannel(ChannelPhysFbaChElem child) throws ClassCastException,
                                                                       IllegalArgumentException,
                                                                       NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fbaChChannel));
  }

  /**
   * Hinzuf&uuml;gen einer {@link com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem} Instanz in die
   * &quot;incidentIncompatibleFirmware&quot; Kindgruppenliste dieses ModuleFbaChElem.
   *
   * @param child Neue Instanz der &quot;incidentIncompatibleFirmware&quot; Kindgruppenliste
   * @return Ergebnis von <code>addChild</code>
   */


  public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,
                                                                                                   IllegalArgumentException,
                                                                                                   NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /**
   * L&ouml;schen einer {@link com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem} Instanz aus der
   * &quot;incidentIncompatibleFirmware&quot; Kindgruppenliste dieses ModuleFbaChElem.
   *
   * @param child Zu entfernende Instanz der &quot;incidentIncompatibleFirmware&quot; Kindgruppenliste
   * @return Ergebnis von <code>removeChild</code>
   */

  public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,
                                                                                                        IllegalArgumentException,
                                                                                                        NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /**
   * Commands of this element type.
   */
  public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {

    Command RQLEDTESTOFF =
            Command.RQLEDTESTOFF;


    Command RQLEDTESTON =
            Command.RQLEDTESTON;


    Command RQRESETMODULE =
            Command.RQRESETMODULE;
  } // Commands

//////////// common methods
  static Class versionClass;

  /**
   * A missing class is turned into a NoClassDefFoundError, so callers in static setup need not
   * handle a checked exception.
   */
  static Class classForName(String str) {
    try {
      return Class.forName(str);
    } catch (ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * The String and DsElement classes are cached after the first lookup in
   * createElementTypeDescription.
   */
  static Class stringClass;

  static Class dsElementClass;
}
