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
 * Abstract element type for an interlocking module. It layers its own property and child-group
 * descriptions over those of ModuleCardCageElem and stores its values in the inherited
 * featureArray.
 */
public abstract class ModuleInterlockingElem extends ModuleCardCageElem{

  /**
   * These counts size the featureArray slots for every instance. They must cover the highest index
   * that this class or a subclass writes, for example intProperties[12] here and intProperties[13]
   * in a subclass.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /** Anzahl der Childgroups in dieser Klasse */
  private static final int CHILD_GROUPS_COUNT = 12;
  
  /**
   * These indices address featureArray.childGroupList, which is created with CHILD_GROUPS_COUNT
   * (12) slots, so each must stay below 12. Each index equals the baseTypeIndex of the matching
   * child-group description in createElementTypeDescription.
   */
  protected static final int childGroup_incidentAccessLevelInterlockingPmi = 8;
  protected static final int childGroup_incidentFaultEarth = 9;
  protected static final int childGroup_incidentMissingInterlockingPmi = 10;
  protected static final int childGroup_outputs = 11;
  
  /**
   * Name list handed out by getSuperElements. The element's own name comes first and the rest are
   * in alphabetical order. A copy is returned so callers cannot change this shared array.
   */
  private static final String superElements[] =
  {
    "ModuleInterlockingElem", 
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
    "ModuleCardCageElem",
    "ModuleElem",
    "ModuleInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };
  
  /**
   * Built lazily and shared by all instances. It is filled on the first construction or the first
   * call to elementTypeDescription(). There is no synchronization, so concurrent first use may
   * build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // zwischengespeicherte Klasse DsElement, wird beim ersten Zugriff geladen
  static Class dsElementClass;
  
  /**
   * Interne Darstellung zum Bauen von neuen Elementen 
   * @param dsElementInitializerObject
   */
  protected ModuleInterlockingElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The superclass constructor runs first, so the parent's description and arrays exist before
    // this class's description is merged over them.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Map mit den Properties und Referenzen wird uebergeben
   * @param propertiesAndReferences Map mit den Properties und Referenzen
   * @throws QuickletException
   */
  public ModuleInterlockingElem(final Map propertiesAndReferences) throws QuickletException
  {
    // All public constructors go through the protected one, so the type description exists before
    // initArrays and before any field is populated.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields, because the map values are written into these
    // arrays.
    initArrays();
    setFields(propertiesAndReferences);
  }
  /**
   * Kodierdaten, die das Element beschreiben, werden uebergeben
   * @param buffer Enthaelt die Kodierdaten des Elements
   * @throws QuickletException
   */
  public ModuleInterlockingElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding fills the freshly sized arrays. If it ran before initArrays, the values would have
    // nowhere to land.
    decode(buffer);
  }
  
  /**
   * Konstruktor, der ein Modul erzeugt, ohne dass dieses Daten besitzt
   * @throws QuickletException
   */
  public ModuleInterlockingElem() throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // This leaves only the defaults set in initDerivedPropertiesArrays. The child groups start
    // empty even where their min/max is 1 or 16.
    initArrays();
  }

    
  /**
   * Builds this type's description by taking the parent's lists and replacing the parent's entries
   * at the overwritten indices. Properties 0 and 1 and child group 0 are overwritten. With two own
   * properties and both overwriting, the result has the same length as the parent's property list.
   * With five own child groups and one overwriting, the result is the parent's count plus 4.
   */
  private static void createElementTypeDescription(){
    // Properties, die die Vaterklasse ueberschreibt
    int [] overwrittenPropertyIndexList = {0,1};
    // Childgroups, die die Vaterklasse ueberschreibt
    int [] overwrittenChildGroupIndexList = {0};
    // Properties
    PropertyDescription[] propertyList = new PropertyDescription [2];
    // Referenzen
    ReferenceDescription[] referenceList = new ReferenceDescription [0];
    // Childgroups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription [5];
    // Property-description failures are logged and rethrown as a RuntimeException. Because this
    // runs from a constructor, the exception aborts element creation.
    try{
      // 0
      propertyList[0] = elementServices.createPropertyDescription("address",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false, // neg
          true, // science
          1, // minN
          1, // maxN
          false, // getterByName
          0, // baseTypeIndex
          34, // bacnetIndex
          int.class,
          elementServices.getFeatureCodecInt(),
          null); // unit
      // 1
      propertyList[1] = elementServices.createPropertyDescription("hwCategory",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false, // neg
          true, // science
          1, // minN
          1, // maxN
          false, // getterByName
          12, // baseTypeIndex
          35, // bacnetIndex
          int.class,
          elementServices.getFeatureCodecInt(),
          null); // unit
    } 
    catch (RuntimeException e) 
    {    
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
          new String[]{"ModuleInterlockingElem"}, e);
      log.logp(Level.ERROR, "ModuleInterlockingElem", "static()", msg.toString());   
      // Only the message is kept, so the original exception's stack trace does not travel with the
      // new RuntimeException.
      throw new RuntimeException(msg);
    }

    // 0
    childGroupList[0] = elementServices.createChildGroupDescription("firmwareUart",
        FeatureCategory.CONFIG,
        "FirmwareLineCardUartBaseElem", // requestedElem
        true, // science   
        0, // min
        0, // max
        true, // ordered
        6, // baseTypeIndex
        44, // bacnetIndex
        (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        elementServices.getFeatureCodecChildGroup());
            
    // 1
    childGroupList[1] = elementServices.createChildGroupDescription("incidentAccessLevelInterlockingPmi",
        FeatureCategory.CONFIG,
        "IncidentInfoAccessLevelInterlockingPmiElem", // requestedElem
        true, // science   
        1, // min
        1, // max
        false, // ordered
        8, // baseTypeIndex
        45, // bacnetIndex
        (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        elementServices.getFeatureCodecChildGroup());
    
    // 2
    childGroupList[2] = elementServices.createChildGroupDescription("incidentFaultEarth",
        FeatureCategory.CONFIG,
        "IncidentFaultEarthElem", // requestedElem
        true, // science   
        1, // min
        1, // max
        false, // ordered
        9, // baseTypeIndex
        46, // bacnetIndex
        (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        elementServices.getFeatureCodecChildGroup());
    
    // 3
    childGroupList[3] = elementServices.createChildGroupDescription("incidentMissingInterlockingPmi",
        FeatureCategory.CONFIG,
        "IncidentFaultSystemModuleMissingInterlockingPmiElem", // requestedElem
        true, // science   
        1, // min
        1, // max
        false, // ordered
        10, // baseTypeIndex
        47, // bacnetIndex
        (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        elementServices.getFeatureCodecChildGroup());
    
    // 4
    childGroupList[4] = elementServices.createChildGroupDescription("outputs",
        FeatureCategory.CONFIG,
        "ChannelPhysOutputInterlockingElem", // requestedElem
        true, // science   
        16, // min
        16, // max
        true, // ordered
        11, // baseTypeIndex
        48, // bacnetIndex
        (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        elementServices.getFeatureCodecChildGroup());

    // Commands
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqLedTestOff,
      CommandPoolImpl.rqLedTestOn,
      CommandPoolImpl.rqReportHwVersion,
      CommandPoolImpl.rqReportSwVersion,
      CommandPoolImpl.rqResetModule,
      CommandPoolImpl.rqSetCustomerText,
      CommandPoolImpl.rqUpdateIncompatibleFirmware
      
    };

    // die Property- und Referenzlisten werden aus denen der Vaterklasse
    // kopiert und um die jeweiligen Erweiterungen erweitert
    
    /**
     * Liste an PropertyDeskriptoren samt Vererbung
     */
    @SuppressWarnings("unchecked")
    PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
    // The result length is the parent's count plus own entries minus overwritten ones. If an
    // overwritten index has no own entry, the list size would not match this figure.
    List newPropertys = copyFeatureList(
          fatherProperties,     // father's list
          propertyList,         // this element's list
          overwrittenPropertyIndexList, // List with indexes for this element's 
                                // overwritten entries
          fatherProperties.length + 
          propertyList.length - 
          overwrittenPropertyIndexList.length);// returnArrayLength
    // The target array is sized exactly, so toArray fills it in place rather than allocating a new
    // one.
    PropertyDescription[] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription [fatherProperties.length + 
                                                                                             propertyList.length - 
                                                                                             overwrittenPropertyIndexList.length]);

    /**
     * Liste an ReferenzDeskriptoren samt Vererbung
     */
    ReferenceDescription[] fatherReferences = ModuleCardCageElem.elementTypeDescription().getReferenceList();
    // References are only appended and never overwritten. With referenceList empty, this is a copy
    // of the parent's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    /**
     * Liste an ChildGroupDeskriptoren samt Vererbung
     */
    @SuppressWarnings("unchecked")
    ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem.elementTypeDescription().getChildGroupList();
    // Child group 0 ("firmwareUart") is replaced by this class's definition with min and max set
    // to 0. The other four groups are added.
    List newChildGroups = copyFeatureList(
          fatherChildGroups,     // father's list
          childGroupList,        // this element's list
          overwrittenChildGroupIndexList, // List with indexes for this element's 
                                // overwritten entries
          fatherChildGroups.length + 
          childGroupList.length -
          overwrittenChildGroupIndexList.length);// returnArrayLength
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription [])newChildGroups.toArray(new ChildGroupDescription [fatherChildGroups.length + 
                                                                                                  childGroupList.length -
                                                                                                  overwrittenChildGroupIndexList.length]);
    // The trailing number is passed as the last argument to createElementTypeDescription. Its
    // meaning is not shown here.
    elementTypeDescription 
    = elementServices.createElementTypeDescription(newPropertyList, 
                                                   newReferenceList, 
                                                   newChildGroupList, 
                                                   commandInfos, 
                                                   Discipline.FIRE,        // discipline
                                                   ElementCategory.MODULE,  // category
                                                   "ModuleInterlockingElem", // elementName
                                                   false, // science
                                                  52); 
  }
  
  /**
   * Auslagerung aus dem Konstruktor
   */
  private void initArrays() {
    // Each call allocates new arrays and replaces whatever the superclass constructor may have
    // set. The sizes come from this class's own counts.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This must run after allocation, because the defaults are written into the new arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Auslagerung aus dem Konstruktor,
   * da ggf. in abgeleiteten Klassen ein abweichendes Initialisieren notwendig ist
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first so that the assignments below can override them.
    super.initDerivedPropertiesArrays();
    
    // Vorbelegung der in dieser Klasse ueberschriebenen Properties
    featureArray.intProperties[0] = 51;
    // Index 12 matches the baseTypeIndex of the overwritten "hwCategory" property. Index 0 above
    // matches "address".
    featureArray.intProperties[12] = 1;
  }


  /**
   * Gibt die Beschreibung des Elementtypen, dessen Features und 
   * Eigenschaften definiert, zurueck.
   * @return Elementbeschreibung
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Returns this class's static field. It hides the parent's field of the same name, so
    // subclasses must override this method to expose their own description.
    return elementTypeDescription;
  }
  
  /**
   * Gibt die Beschreibung des Elementtypen, dessen Features und 
   * Eigenschaften definiert, zurueck.
   * @return Elementbeschreibung
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy creation lets subclasses build their descriptions from this one before any
    // ModuleInterlockingElem instance exists.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gibt die Liste mit den Namen aller Vater-Elemente zurueck
   * @return Array mit den String-Namen aller Elternelemente
   */
  @Override
  public String[] getSuperElements() {
    // A defensive copy, so changes made by a caller do not affect other instances.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  // --------------------------------------------------------------------------
  // Childgroup: AccessLevel Interlocking PMI
  // --------------------------------------------------------------------------
  /**
   * Gibt eine Instanz von IncidentInfoAccessLevelInterlockingPmiElem zurueck, die im Kind "incidentAccessLevelInterlockingPmi" vorkommt.
   *
   * @return Element vom Typ IncidentInfoAccessLevelInterlockingPmiElem
   */
  public IncidentInfoAccessLevelInterlockingPmiElem getIncidentAccessLevelInterlockingPmi() {
    // Returns the single child in slot 8. Whether an empty group gives null or throws depends on
    // getSingle.
    return (IncidentInfoAccessLevelInterlockingPmiElem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevelInterlockingPmi);
  }
  
  // --------------------------------------------------------------------------
  // Childgroup: FaultEarth
  // --------------------------------------------------------------------------
  /**
   * Gibt eine Instanz von IncidentFaultEarthElem zurueck, die im Kind "incidentFaultEarth" vorkommt.
   *
   * @return Element vom Typ IncidentFaultEarthElem
   */
  public IncidentFaultEarthElem getIncidentFaultEarth() {
    return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
  }

  // --------------------------------------------------------------------------
  // Childgroup: Missing Interlocking PMI
  // --------------------------------------------------------------------------
  /**
   * Gibt eine Instanz von IncidentFaultSystemModuleMissingInterlockingPmiElem zurueck, die im Kind "incidentMissingInterlockingPmi" vorkommt.
   *
   * @return Element vom Typ IncidentFaultSystemModuleMissingInterlockingPmiElem
   */
  public IncidentFaultSystemModuleMissingInterlockingPmiElem getIncidentMissingInterlockingPmi() {
    return (IncidentFaultSystemModuleMissingInterlockingPmiElem)featureArray.childGroupList
        .getSingle(childGroup_incidentMissingInterlockingPmi);
  }

  // --------------------------------------------------------------------------
  // Childgroup: Outputs
  // --------------------------------------------------------------------------
  /**
   * Gibt das Array von ChannelPhysOutputInterlockingElem zurueck, die in
   * "outputs" Kind vorkommen.
   *
   * @return Array mit den Elementen vom Typ ChannelPhysOutputInterlockingElem
   */
  public ChannelPhysOutputInterlockingElem[] getOutputs() {
    // An empty group gives an empty array. A group filled to its limit yields 16 entries, since
    // min and max are both 16.
    return (ChannelPhysOutputInterlockingElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputInterlockingElem[0], childGroup_outputs);
  }  

  
  
  /**
   * Fuegt das uebergebene Element im child "incidentAccessLevelInterlockingPmi" dem Modul hinzu.
   *
   * @param child
   *            das Element welches hinzugefuegt werden soll.
   *
   * @return Index, an dem das Element in der Kindergruppe eingefuegt wurde.
   *
   * @throws ClassCastException
   *             wenn das eingefuegte Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element bereits dem gleichen parent zugewiesen ist,
   *             oder nicht in der Element Description des parent als moeglicher
   *             Kindtyp angegeben ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int addToIncidentAccessLevelInterlockingPmi(IncidentInfoAccessLevelInterlockingPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static elementTypeDescription() of this class. For subclass instances, the
    // description checked is therefore ModuleInterlockingElem's, not the subclass's own.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevelInterlockingPmi));
  }
  
  /**
   * Entfernt das uebergebene Element im child "incidentAccessLevelInterlockingPmi".
   *
   * @param child
   *            das Element, welches entfernt werden soll.
   *
   * @return Index, an dem das Element aus der Kindergruppe entfernt wurde.
   *
   * @throws ClassCastException
   *             wenn das Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element nicht dem parent zugeordnet ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int removeFromIncidentAccessLevelInterlockingPmi(IncidentInfoAccessLevelInterlockingPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevelInterlockingPmi));
  }
 
  
  /**
   * Fuegt das uebergebene Element im child "incidentFaultEarth" dem Modul hinzu.
   *
   * @param child
   *            das Element welches hinzugefuegt werden soll.
   *
   * @return Index, an dem das Element in der Kindergruppe eingefuegt wurde.
   *
   * @throws ClassCastException
   *             wenn das eingefuegte Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element bereits dem gleichen parent zugewiesen ist,
   *             oder nicht in der Element Description des parent als moeglicher
   *             Kindtyp angegeben ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int addToIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  /**
   * Entfernt das uebergebene Element im child "incidentFaultEarth".
   *
   * @param child
   *            das Element, welches entfernt werden soll.
   *
   * @return Index, an dem das Element aus der Kindergruppe entfernt wurde.
   *
   * @throws ClassCastException
   *             wenn das Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element nicht dem parent zugeordnet ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  /**
   * Fuegt das uebergebene Element im child "incidentMissingInterlockingPmi" dem Modul hinzu.
   *
   * @param child
   *            das Element welches hinzugefuegt werden soll.
   *
   * @return Index, an dem das Element in der Kindergruppe eingefuegt wurde.
   *
   * @throws ClassCastException
   *             wenn das eingefuegte Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element bereits dem gleichen parent zugewiesen ist,
   *             oder nicht in der Element Description des parent als moeglicher
   *             Kindtyp angegeben ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int addToIncidentMissingInterlockingPmi(
      IncidentFaultSystemModuleMissingInterlockingPmiElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(
        childGroup_incidentMissingInterlockingPmi));
  }

  /**
   * Entfernt das uebergebene Element im child "incidentMissingInterlockingPmi".
   *
   * @param child
   *            das Element, welches entfernt werden soll.
   *
   * @return Index, an dem das Element aus der Kindergruppe entfernt wurde.
   *
   * @throws ClassCastException
   *             wenn das Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element nicht dem parent zugeordnet ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int removeFromIncidentMissingInterlockingPmi(
      IncidentFaultSystemModuleMissingInterlockingPmiElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
        childGroup_incidentMissingInterlockingPmi));
  }
  
  /**
   * Fuegt das uebergebene Element im child "outputs" dem Modul hinzu.
   *
   * @param child
   *            das Element welches hinzugefuegt werden soll.
   *
   * @return Index, an dem das Element in der Kindergruppe eingefuegt wurde.
   *
   * @throws ClassCastException
   *             wenn das eingefuegte Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element bereits dem gleichen parent zugewiesen ist,
   *             oder nicht in der Element Description des parent als moeglicher
   *             Kindtyp angegeben ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int addToOutputs(ChannelPhysOutputInterlockingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adding a child beyond the configured maximum of 16 is checked by addChild, not by this
    // method.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * Entfernt das uebergebene Element im child "outputs".
   *
   * @param child
   *            das Element, welches entfernt werden soll.
   *
   * @return Index, an dem das Element aus der Kindergruppe entfernt wurde.
   *
   * @throws ClassCastException
   *             wenn das Element falsch ist.
   * @throws IllegalArgumentException
   *             wenn das Element nicht dem parent zugeordnet ist.
   * @throws NotInConfigurationModeException
   *             wenn das Objekt sich nicht im Konfigurationsmodus z.B.
   *             innerhalb einer Transaktion befindet.
   */
  public int removeFromOutputs(ChannelPhysOutputInterlockingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  
  /**
   * A missing class is turned into an Error, so it is not caught by the RuntimeException handler
   * above.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  /**
   * Enthaelt alle Commands dieser Klasse einschliesslich geerbter Klassen
   */
  public interface Commands extends ModuleCardCageElem.Commands{
    /**
     * Adds the LED test commands to the inherited command constants. These match rqLedTestOff and
     * rqLedTestOn in commandInfos.
     */
    Command RQLEDTESTOFF = Command.RQLEDTESTOFF;
    Command RQLEDTESTON = Command.RQLEDTESTON;
  }
  
   
}
