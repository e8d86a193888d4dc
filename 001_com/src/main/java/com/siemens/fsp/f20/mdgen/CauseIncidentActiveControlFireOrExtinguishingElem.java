package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Ereignisquelle für aktive Brandsteuerung oder Löschung.
 */
public abstract class CauseIncidentActiveControlFireOrExtinguishingElem
    extends CauseIncidentElem {

//~ Static fields/initializers -------------------------------------------------------------------

  /**
   * Tab. 'intProperties' enthält den EPOS-Integerarray.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * Tab. 'longProperties' enthält den EPOS-Longarray.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * Tab. 'objectProperties' enthält alle EPOS-Objektarrays.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;

  /**
   * Tab. 'childGroupList' enthält alle Kindslistenarrays.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Tab. 'referenceList' enthält alle Referencenarrays.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * All parent classes of this class in the #EposElement# class hierarchy.
   */
  private static final String[] superElements = new String[]{
    "CauseIncidentActiveControlFireOrExtinguishingElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"};
  /**
   * Shared by all instances and created lazily. The subclass also reads it through
   * elementTypeDescription() while building its own description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

//~ Constructors ---------------------------------------------------------------------------------

  protected CauseIncidentActiveControlFireOrExtinguishingElem(
      DsElementInitializerObject dsElementInitializerObject) {

    // The parent constructor runs first, which makes sure CauseIncidentElem's description exists
    // before it is merged here.
    super(dsElementInitializerObject);

    // Unsynchronized lazy initialisation: concurrent first constructions may build it twice, and
    // the last assignment is kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Erzeugt ein Element, indem die Parameterwerte gesetzt werden.
   *
   * @param fields enthält die Map der Parameter
   *
   * @throws QuickletException bei jedem Fehler
   */
  public CauseIncidentActiveControlFireOrExtinguishingElem(Map fields)
      throws
      QuickletException {

    // The type description comes from delegation first, and only then are the arrays allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // Replaces the parent's arrays with ones sized for this class before any field is set.
    initArrays();
    setFields(fields);
  }

  /**
   * Erzeugt ein Element, indem alle Elementdaten aus dem Decodepuffer gelesen
   * werden.
   *
   * @param buf enthält den Decodepuffer
   *
   * @throws QuickletException bei jedem Fehler
   */
  public CauseIncidentActiveControlFireOrExtinguishingElem(DecodeData buf)
      throws
      QuickletException {

    // The same order as the Map constructor; decode needs the sized arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buf);
  }

  /**
   * Erzeugt ein Element ohne Inhalt. Alle Felder werden mit ihrem Defaultwert
   * initialisiert.
   *
   * @throws QuickletException bei jedem Fehler
   */
  public CauseIncidentActiveControlFireOrExtinguishingElem()
      throws
      QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

//~ Methods --------------------------------------------------------------------------------------

  private static void createElementTypeDescription() {

    // This class declares no features of its own, so every merged list below is a plain copy of
    // CauseIncidentElem's.
    PropertyDescription[] myProps = new PropertyDescription[]{};
    ReferenceDescription[] myRefs = new ReferenceDescription[]{};
    ChildGroupDescription[] myChildGrp = new ChildGroupDescription[]{};
    CommandInfo[] myCommands = new CommandInfo[]{
      CommandPoolImpl.rqSetCustomerText};

    // collect properties of father and this class
    PropertyDescription[] fatherProp = CauseIncidentElem.elementTypeDescription()
        .getPropertyList();
    // There is no override handling here, unlike the subclass: sizes are simply the parent length
    // plus 0.
    PropertyDescription[] propertyList = new PropertyDescription[fatherProp.length +
        myProps.length];
    System.arraycopy(fatherProp, 0, propertyList, 0, fatherProp.length);
    System.arraycopy(myProps, 0, propertyList, fatherProp.length,
                     myProps.length);

    ReferenceDescription[] fatherRef = CauseIncidentElem.elementTypeDescription()
        .getReferenceList();
    ReferenceDescription[] referenceList = new ReferenceDescription[
        fatherRef.length + myRefs.length];
    System.arraycopy(fatherRef, 0, referenceList, 0, fatherRef.length);
    System.arraycopy(myRefs, 0, referenceList, fatherRef.length, myRefs.length);

    ChildGroupDescription[] fatherCG = CauseIncidentElem.elementTypeDescription()
        .getChildGroupList();
    ChildGroupDescription[] childGroups = new ChildGroupDescription[fatherCG.
        length + myChildGrp.length];
    System.arraycopy(fatherCG, 0, childGroups, 0, fatherCG.length);
    System.arraycopy(myChildGrp, 0, childGroups, fatherCG.length,
                     myChildGrp.length);

    // The last argument is 14. The subclass passes 16 for its own description.
    elementTypeDescription = AbstractDsElement.elementServices.
      createElementTypeDescription(propertyList,
                                   referenceList,
                                   childGroups,
                                   myCommands,
                                   Discipline.FIRE,
                                   ElementCategory.CAUSE_EXTINGUISHING,
                                   "CauseIncidentActiveControlFireOrExtinguishingElem",
                                   false,
                                   14);
  }

  /**
   * Legt die Datenfelder des Elements an.
   */
  private void initArrays() {

    // These counts equal the subclass's counts and must cover every index that the merged
    // descriptions use.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(
        CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

///////////////////////////////////////////////////////////////////////////////

  /**
   * Liefert die Typbeschreibung des Elements zurueck.
   *
   * @return elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Liefert die Typbeschreibung des Elements zurueck und erzeugt sie bei
   * Bedarf.
   *
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // May be triggered first by a subclass building its description, before any instance of this
    // class exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Liefert alle Elternklassen dieser Fachklasse in
   * #siemens.base.epos.#-Namenkonvention.
   *
   * @return superElements
   */
  public String[] getSuperElements() {

    // A defensive copy keeps the static array from being modified.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

//~ Inner Interfaces -----------------------------------------------------------------------------

  /**
   * Die folgenden Konstanten dienen zur Identifikation von Commands dieses
   * Elements.
   */
  public interface Commands
      extends CauseIncidentElem.Commands {

  } // of public static interface Commands
} // of public class CauseIncidentActiveControlFireOrExtinguishingElem
