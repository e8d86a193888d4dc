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
 * Protection-type incident cause that adds the enum property "usageTc", stored at objectProperties
 * index 7.
 */
public class CauseIncidentCompartmentalisationElem
    extends CauseIncidentProtectionElem
    implements TcActivationDelayableCauseNonEvacInterface {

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
  private static final int OBJECT_PROPERTIES_COUNT = 8;

  // POSITION(S) OF SUBCLASS PROPERTIES IN objectProperties
  protected static final int OBJECT_usageTc = 7; // objects beginning with index == 7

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
    "CauseIncidentCompartmentalisationElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "CauseIncidentProtectionElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "TcActivationDelayableCauseInterface",
    "TcActivationDelayableCauseNonEvacInterface"};
  /**
   * Built once, lazily, and shared across instances. It is read by getElementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Zwischengespeicherte Klasse von CauseTcEnum.
   */
  static Class causeTcEnumClass;

//~ Constructors ---------------------------------------------------------------------------------

  protected CauseIncidentCompartmentalisationElem(
      DsElementInitializerObject dsElementInitializerObject) {

    // The parent constructor must run first so that CauseIncidentProtectionElem's description
    // exists for the merge.
    super(dsElementInitializerObject);

    // Unsynchronized lazy initialisation: parallel first constructions may each build the
    // description, and the last one is kept.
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
  public CauseIncidentCompartmentalisationElem(Map fields)
      throws
      QuickletException {

    // Delegation, then array allocation, then field values; setFields depends on all slots
    // existing.
    this(AbstractDsElement.dsElementInitializerObject);
    // Sized to 8 object slots so that OBJECT_usageTc = 7 is a valid index.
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
  public CauseIncidentCompartmentalisationElem(DecodeData buf)
      throws
      QuickletException {

    // The same ordering as the Map constructor is required before decoding.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode fills the arrays, so the buffer must carry 8 object entries.
    decode(buf);
  }

  /**
   * Erzeugt ein Element ohne Inhalt. Alle Felder werden mit ihrem Defaultwert
   * initialisiert.
   *
   * @throws QuickletException bei jedem Fehler
   */
  public CauseIncidentCompartmentalisationElem()
      throws
      QuickletException {

    // usageTc stays as the initial array content set by initArrays and its derived initialisation.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

//~ Methods --------------------------------------------------------------------------------------

  private static void createElementTypeDescription() {

    // One own property, appended after the parent's properties without replacing any.
    PropertyDescription[] myProps = new PropertyDescription[1];
    ReferenceDescription[] myRefs = new ReferenceDescription[]{};
    ChildGroupDescription[] myChildGrp = new ChildGroupDescription[]{};

    // On failure the error is logged and rethrown, and the type description remains null.
    try {
      // The 7 is the index after the superclass chain and must equal OBJECT_usageTc, so the getter
      // reads the slot this description defines. The 10 is extendedData, and the default is
      // TC_USED.
      myProps[0] = AbstractDsElement.elementServices.
          createPropertyDescription(
          "usageTc",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          7 // index after superchain
          ,
          10, // extendedData
          // Optimize for
          causeTcEnumClass == null ?
          (causeTcEnumClass =
           classForName(
          "com.siemens.fsp.f20.mdgen.CauseTcEnum")) : causeTcEnumClass /*
           fast access*/
          , // elementclass
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          CauseTcEnum.TC_USED // defaultvalue
          );
    }
    catch (RuntimeException ex) {
      String errText = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[]{"CauseIncidentCompartmentalisationElem"}, ex);
      AbstractDsElement.log.logp(Level.ERROR,
                                 "CauseIncidentCompartmentalisationElem",
                                 "static()", errText.toString());
      throw new RuntimeException(errText);
    }

    CommandInfo[] myCommands = new CommandInfo[]{
      CommandPoolImpl.rqSetCustomerText};

    // collect properties of father and this class
    PropertyDescription[] fatherProp = CauseIncidentProtectionElem.elementTypeDescription()
        .getPropertyList();
    // The merged size is parent plus 1. For example, 7 parent properties + 1 gives 8.
    PropertyDescription[] propertyList = new PropertyDescription[fatherProp.length +
        myProps.length];
    System.arraycopy(fatherProp, 0, propertyList, 0, fatherProp.length);
    System.arraycopy(myProps, 0, propertyList, fatherProp.length,
                     myProps.length);

    ReferenceDescription[] fatherRef = CauseIncidentProtectionElem.elementTypeDescription()
        .getReferenceList();
    // No own references, so this is a copy of the parent list.
    ReferenceDescription[] referenceList = new ReferenceDescription[
        fatherRef.length + myRefs.length];
    System.arraycopy(fatherRef, 0, referenceList, 0, fatherRef.length);
    System.arraycopy(myRefs, 0, referenceList, fatherRef.length, myRefs.length);

    ChildGroupDescription[] fatherCG = CauseIncidentProtectionElem.elementTypeDescription()
        .getChildGroupList();
    // No own child groups, so this is a copy of the parent list.
    ChildGroupDescription[] childGroups = new ChildGroupDescription[fatherCG.
        length + myChildGrp.length];
    System.arraycopy(fatherCG, 0, childGroups, 0, fatherCG.length);
    System.arraycopy(myChildGrp, 0, childGroups, fatherCG.length,
                     myChildGrp.length);

    // This uses category CAUSE_PROTECTION, unlike the extinguishing causes, and its last argument
    // is 15.
    elementTypeDescription = AbstractDsElement.elementServices.
      createElementTypeDescription(propertyList,
                                   referenceList,
                                   childGroups,
                                   myCommands,
                                   Discipline.FIRE,
                                   ElementCategory.CAUSE_PROTECTION,
                                   "CauseIncidentCompartmentalisationElem",
                                   false,
                                   15);
  }

  /**
   * Legt die Datenfelder des Elements an.
   */
  private void initArrays() {

    // OBJECT_PROPERTIES_COUNT of 8 must stay greater than OBJECT_usageTc.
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
   * Liefert die Typbeschreibung des Elements zurück.
   *
   * @return elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns null until a constructor or the static accessor has built the description.
    return elementTypeDescription;
  }

  /**
   * Liefert die Typbeschreibung des Elements zurück und erzeugt sie bei
   * Bedarf.
   *
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on demand, which also lets subclasses obtain it before any instance
    // exists.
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

    // Returns a copy, so callers cannot modify the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Bestimmt ob die Leckagestellen mit technischer (automatischer)
   * Raumklappenschliessung verschlossen werden (Schliessen der elektrischen
   * Raumklappen) oder manuell (keine Schliessung der Raumklappen).
   *
   * @return usageTc
   */
  public CauseTcEnum getUsageTc() {
    // The cast fails if slot 7 holds anything other than a CauseTcEnum. If the slot was never set,
    // it returns null.
    return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];
  }

//~ Methods --------------------------------------------------------------------------------------

  static Class classForName(String className) {
    // Rethrows a missing class as NoClassDefFoundError, so the caching expression in the property
    // setup needs no checked-exception handling.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException classNotFoundException) {
      throw new NoClassDefFoundError(classNotFoundException.getMessage());
    }
  }

//~ Inner Interfaces -----------------------------------------------------------------------------

  /**
   * Die folgenden Konstanten dienen zur Identifikation von Commands dieses
   * Elements.
   */
  public interface Commands
      extends CauseIncidentProtectionElem.Commands,
      TcActivationDelayableCauseNonEvacInterface.Commands {

  } // of public static interface Commands
} // of public class CauseIncidentCompartmentalisationElem
