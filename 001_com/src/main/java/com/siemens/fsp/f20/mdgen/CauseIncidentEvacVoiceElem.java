/*
 * Defines a concrete element type that reuses its parent's property, reference and child-group
 * descriptions unchanged and declares a single command entry of its own. One static
 * ElementTypeDescription is built on first need, either by the protected constructor or by
 * elementTypeDescription(), and every instance shares it. Each public constructor first runs the
 * protected constructor chain, then allocates fresh per-instance feature arrays sized by the
 * constants below. It then fills them from a map or a decode buffer, or leaves them at their
 * defaults.
 */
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

/* ------------------------------------------------------------------------------------------- *
 *  FILE: CauseIncidentEvacVoiceElem.java
 *
 * DESCRIPTION
 * CauseIncidentEvacVoiceElem
 *
 * ------------------------------------------------------------------------------------------- */
public class CauseIncidentEvacVoiceElem extends CauseIncidentEvacVoiceStandardBaseElem {
 /* ----------------------------------------------------------------------------------------- *
  * Number of properties :
  * ----------------------------------------------------------------------------------------- */
  private static final int INT_PROPERTIES_COUNT     = 3;
  /**
   * Along with the int count above, these fix the lengths of the arrays and lists that initArrays
   * creates for every instance, so an instance holds exactly this many slots of each kind.
   */
  private static final int LONG_PROPERTIES_COUNT    = 2;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT  = 7;
  private static final int CHILD_GROUPS_COUNT       = 2;
  private static final int REFERENCES_COUNT         = 1;

  /**
   * Holds the own type name first, then the supertype and interface names in alphabetical order;
   * it is a literal, so a change to the class hierarchy has to be mirrored here by hand.
   */
  private static final String[] superElements = { "CauseIncidentEvacVoiceElem", 
          "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentEvacVoiceBaseElem", "CauseIncidentEvacVoiceStandardBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Stays null until createElementTypeDescription finishes; the field is assigned only as that
   * method's last step.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /* --------------------------------------------------------------------------------------- *
   * Constructors
   * --------------------------------------------------------------------------------------- */
  /**
   * Protected constructor for internal use only
   */
  protected CauseIncidentEvacVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
    // Java requires the superclass constructor to run before the null check below; once the
    // description exists, later constructions skip the build.
    super(dsElementInitializerObject);
    
    /* --------------------------------------------------------------------------------------- *
     * create ElementTypeDescription for this Element if not already created
     * --------------------------------------------------------------------------------------- */
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

    @SuppressWarnings({"unchecked", "rawtypes"})
  public CauseIncidentEvacVoiceElem(Map propertiesAndReferences) throws QuickletException {
    // Every public constructor goes through the protected constructor with the shared initializer
    // object, so the description exists before any per-instance arrays are made.
    this(AbstractDsElement.dsElementInitializerObject);
    // Runs after the whole constructor chain, so the arrays it allocates replace any that
    // superclass constructors may have set and are in place before setFields receives the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseIncidentEvacVoiceElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Uses the same order as the map constructor; a QuickletException from decode propagates out
    // of the constructor, so no instance is produced.
    decode(buffer);
  }

  public CauseIncidentEvacVoiceElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // All primitive slots start at zero or false and object slots start at null.
    initArrays();
  }

  private static void createElementTypeDescription() {
    // All three own lists are empty, so each merged list below is a plain copy of the parent's;
    // for example, a parent with 12 properties yields a 12-entry newPropertyList.
    PropertyDescription[]    propertyList            = {};
    // Here we can put all Self-Relations we want to have
    ReferenceDescription[]   referenceList           = {};
    ChildGroupDescription[]  childGroupList          = {};
    // here we overwrite all commands from superclass with our own      
    CommandInfo[]            commandInfos            = {
        CommandPoolImpl.rqSetCustomerText        
    };
    
    // The parent's description is fetched separately for each of the three lists, and each
    // arraycopy pair puts parent entries first and own entries after, so parent indices stay the
    // same in this type.
    PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Only the single command entry above is passed, not merged with any parent commands. Because
    // this assignment comes last, an exception in any earlier step leaves the field null, and the
    // next call builds it again.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EVAC,
                "CauseIncidentEvacVoiceElem", false, 17);
  }

  /**
   * Each call allocates new arrays and lists, so any stored values would be discarded; it is
   * called only from the constructors, before values are set. initDerivedPropertiesArrays comes
   * last, after the base arrays exist.
   */
  private void initArrays() {
    featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList           = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the static field without the lazy check; it is non-null once any constructor of this
   * class has run.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return CauseIncidentEvacVoiceElem.elementTypeDescription;
  }

  /**
   * Lets callers, including subclass description builders, get the type description without an
   * instance, building it on the first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (CauseIncidentEvacVoiceElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return CauseIncidentEvacVoiceElem.elementTypeDescription;
  }

  @Override
  public String[] getSuperElements() {
      // Returns a copy, so a caller that changes the returned array cannot alter the shared static
      // list.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }

  /**
   * Declares no members and inherits everything from the parent's Commands interface.
   */
  public interface Commands extends CauseIncidentEvacVoiceStandardBaseElem.Commands {
  }

}
