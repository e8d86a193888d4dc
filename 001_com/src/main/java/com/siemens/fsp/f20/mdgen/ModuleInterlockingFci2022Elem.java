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
 * Concrete variant of the interlocking module. It overrides the parent's property 0 with "hwType",
 * replaces the "outputs" child group, and sets a different default at intProperties[13].
 */
public class ModuleInterlockingFci2022Elem extends
    ModuleInterlockingElem {
  // -------- COUNTER aller Properties -----------/
  private static final int INT_PROPERTIES_COUNT = 15;
  /**
   * These must be at least as large as the parent's counts, because the parent's
   * initDerivedPropertiesArrays writes into the arrays allocated here.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /** Anzahl der Childgroups in dieser Klasse */
  private static final int CHILD_GROUPS_COUNT = 12;

  private static final String superElements[] =
  {
    "ModuleInterlockingFci2022Elem", 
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
    "ModuleInterlockingElem",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };
  
  
  /**
   * This is a separate static field that hides the parent's. Instances of this class return it
   * from getElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // zwischengespeicherte Klasse DsElement, wird beim ersten Zugriff geladen
  static Class dsElementClass;
 
  
  /**
   * Interne Darstellung zum Bauen von neuen Elementen 
   * @param dsElementInitializerObject
   */
  protected ModuleInterlockingFci2022Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor ensures ModuleInterlockingElem's description exists before this class
    // merges over it.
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
  public ModuleInterlockingFci2022Elem(final Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // This replaces arrays set earlier. Both this class's initArrays and the parent's run, and the
    // last allocation wins.
    initArrays();
    setFields(propertiesAndReferences);
  }
  /**
   * Kodierdaten, die das Element beschreiben, werden uebergeben
   * @param buffer Enthaelt die Kodierdaten des Elements
   * @throws QuickletException
   */
  public ModuleInterlockingFci2022Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Konstruktor, der ein Modul erzeugt, ohne dass dieses Daten besitzt
   * @throws QuickletException
   */
  public ModuleInterlockingFci2022Elem() throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

    
  /**
   * Property 0 and child group 0 of the parent's lists are replaced, so both resulting lists have
   * the parent's length. Child group 0 here is "outputs". Whether it replaces the parent's
   * "outputs" entry depends on how copyFeatureList maps the overwritten index.
   */
  private static void createElementTypeDescription(){
    // Properties, die die Vaterklasse ueberschreibt
    int [] overwrittenPropertyIndexList = {0};
    // Childgroups, die die Vaterklasse ueberschreibt
    int [] overwrittenChildGroupIndexList = {0};
    // Properties
    PropertyDescription[] propertyList = new PropertyDescription [1];
    // Referenzen
    ReferenceDescription[] referenceList = new ReferenceDescription [0];
    // Childgroups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription [1];
    try{
      // 0
      propertyList[0] = elementServices.createPropertyDescription("hwType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false, // neg 
          true, // science 
          1, // minN
          1, // maxN
          false, // getterByName
          13, // baseTypeIndex
          34, // bacnetIndex
          int.class,
          elementServices.getFeatureCodecInt(),
          null); // unit
    } 
    catch (RuntimeException e) 
    {    
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
          new String[]{"ModuleInterlockingFci2022Elem"}, e);
      log.logp(Level.ERROR, "ModuleInterlockingFci2022Elem", "static()", msg.toString());   
      throw new RuntimeException(msg);
    }
    
    // 0
    childGroupList[0] = elementServices.createChildGroupDescription("outputs",
        FeatureCategory.CONFIG,
        "ChannelPhysOutputInterlockingElem", // requestedElem
        true, // science   
        16, // min
        16, // max
        true, // ordered
        11, // baseTypeIndex
        47, // bacnetIndex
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
    PropertyDescription[] fatherProperties = ModuleInterlockingElem.elementTypeDescription().getPropertyList();
    // One own property overwriting one inherited property keeps the length unchanged: parent count
    // + 1 - 1.
    List newPropertys = copyFeatureList(
          fatherProperties,     // father's list
          propertyList,         // this element's list
          overwrittenPropertyIndexList, // List with indexes for this element's 
                                // overwritten entries
          fatherProperties.length + 
          propertyList.length - 
          overwrittenPropertyIndexList.length);// returnArrayLength
    PropertyDescription[] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription [fatherProperties.length + 
                                                                                             propertyList.length - 
                                                                                             overwrittenPropertyIndexList.length]);

    /**
     * Liste an ReferenzDeskriptoren samt Vererbung
     */
    ReferenceDescription[] fatherReferences = ModuleInterlockingElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    /**
     * Liste an ChildGroupDeskriptoren samt Vererbung
     */
    @SuppressWarnings("unchecked")
    ChildGroupDescription[] fatherChildGroups = ModuleInterlockingElem.elementTypeDescription().getChildGroupList();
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
    // The last argument is 54 here, against 52 in the parent.
    elementTypeDescription 
    = elementServices.createElementTypeDescription(newPropertyList, 
                                                   newReferenceList, 
                                                   newChildGroupList, 
                                                   commandInfos, 
                                                   Discipline.FIRE,        // discipline
                                                   ElementCategory.MODULE,  // category
                                                   "ModuleInterlockingFci2022Elem", // elementName
                                                   false, // science
                                                  54); 
  }
  
  /**
   * Auslagerung aus dem Konstruktor
   */
  private void initArrays() {
    // initDerivedPropertiesArrays is virtual. The parent's own initArrays therefore also calls
    // this class's version, writing index 13 into arrays sized by the parent's counts.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Auslagerung aus dem Konstruktor,
   * da ggf. in abgeleiteten Klassen ein abweichendes Initialisieren notwendig ist
   */
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults (indices 0 and 12) are applied first. Index 13 matches the
    // baseTypeIndex of "hwType".
    super.initDerivedPropertiesArrays();
    
    // Vorbelegung der in dieser Klasse ueberschriebenen Property
    featureArray.intProperties[13] = 27;
  }


  /**
   * Gibt die Beschreibung des Elementtypen, dessen Features und 
   * Eigenschaften definiert, zurueck.
   * @return Elementbeschreibung
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // This override is needed, or the parent's description would be returned for this type.
    return elementTypeDescription;
  }
  
  /**
   * Gibt die Beschreibung des Elementtypen, dessen Features und 
   * Eigenschaften definiert, zurueck.
   * @return Elementbeschreibung
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
    {
      // This also forces the parent's description to be built, because
      // createElementTypeDescription reads it.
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
    // Returns a copy of this class's name list, which also includes "ModuleInterlockingElem".
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  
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
  public interface Commands extends ModuleInterlockingElem.Commands{}
  
   
}
