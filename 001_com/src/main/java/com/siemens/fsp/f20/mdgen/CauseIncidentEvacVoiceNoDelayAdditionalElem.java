/*
 * Defines a concrete element type built on CauseIncidentEvacVoiceNoDelayBaseElem that copies that
 * parent's property, reference and child-group descriptions unchanged, including the parent's own
 * "delay" property entry. It also declares one command entry. Its static description is created
 * lazily by the protected constructor or by elementTypeDescription(), and building it first forces
 * the parent's description into existence. Public constructors run the protected constructor
 * chain, allocate per-instance feature arrays sized by the constants below, and then fill them
 * from a map or a decode buffer, or leave them empty.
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
 *  FILE: CauseIncidentEvacVoiceNoDelayAdditionalElem.java
 *
 * DESCRIPTION
 * CauseIncidentEvacVoiceNoDelayAdditionalElem
 *
 * ------------------------------------------------------------------------------------------- */
public class CauseIncidentEvacVoiceNoDelayAdditionalElem extends CauseIncidentEvacVoiceNoDelayBaseElem {
 /* ----------------------------------------------------------------------------------------- *
  * Number of properties :
  * ----------------------------------------------------------------------------------------- */
  private static final int INT_PROPERTIES_COUNT     = 3;
  /**
   * These have the same values as in CauseIncidentEvacVoiceNoDelayBaseElem and, with the int count
   * above, set the array and list sizes used by initArrays.
   */
  private static final int LONG_PROPERTIES_COUNT    = 2;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT  = 7;
  private static final int CHILD_GROUPS_COUNT       = 2;
  private static final int REFERENCES_COUNT         = 1;

  /**
   * Holds the own name first, then supertypes and interfaces alphabetically; unlike the parent's
   * list it also names CauseIncidentEvacVoiceNoDelayBaseElem, and it must be edited by hand if the
   * hierarchy changes.
   */
  private static final String[] superElements = { "CauseIncidentEvacVoiceNoDelayAdditionalElem", 
          "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentEvacVoiceBaseElem", "CauseIncidentEvacVoiceNoDelayBaseElem", "CauseIncidentEvacVoiceStandardBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Is shared by all instances of this class and assigned only at the end of
   * createElementTypeDescription, so it stays null if that build throws.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /* --------------------------------------------------------------------------------------- *
   * Constructors
   * --------------------------------------------------------------------------------------- */
  /**
   * Protected constructor for internal use only
   */
  protected CauseIncidentEvacVoiceNoDelayAdditionalElem(DsElementInitializerObject dsElementInitializerObject) {
    // Runs the parent's protected constructor first, which builds the parent's description if it
    // is still null, so after the first instance both descriptions exist.
    super(dsElementInitializerObject);
    
    /* --------------------------------------------------------------------------------------- *
     * create ElementTypeDescription for this Element if not already created
     * --------------------------------------------------------------------------------------- */
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

    @SuppressWarnings({"unchecked", "rawtypes"})
  public CauseIncidentEvacVoiceNoDelayAdditionalElem(Map propertiesAndReferences) throws QuickletException {
    // Routes every public constructor through the protected one so the description check precedes
    // array allocation.
    this(AbstractDsElement.dsElementInitializerObject);
    // Runs after the constructor chain, so these freshly sized arrays replace any set by
    // superclass constructors and exist before setFields receives the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseIncidentEvacVoiceNoDelayAdditionalElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Any QuickletException thrown while decoding escapes the constructor and no instance is
    // created.
    decode(buffer);
  }

  public CauseIncidentEvacVoiceNoDelayAdditionalElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves numeric slots at zero, boolean slots false and object slots null.
    initArrays();
  }

  private static void createElementTypeDescription() {
    // No own properties, references or child groups are added, so every merged list has exactly
    // the parent's length.
    PropertyDescription[]    propertyList            = {};
    // Here we can put all Self-Relations we want to have
    ReferenceDescription[]   referenceList           = {};
    ChildGroupDescription[]  childGroupList          = {};
    // here we overwrite all commands from superclass with our own      
    CommandInfo[]            commandInfos            = {
        CommandPoolImpl.rqSetCustomerText        
    };
    
    // The parent's elementTypeDescription() builds its description on demand, so this works before
    // any instance exists; parent entries keep their positions, so the "delay" entry sits at the
    // same index as in the parent.
    PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Only this class's command array is passed, with no merge of inherited commands; the
    // assignment is the final step, so a failure earlier leaves the field null for a retry.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EVAC,
                "CauseIncidentEvacVoiceNoDelayAdditionalElem", false, 18);
  }

  /**
   * Allocates new storage on each call and is used only in the constructors, before any values are
   * stored; derived-property arrays are set up after the base arrays.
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
   * Reads the static field directly; it is non-null after any constructor of this class has
   * completed its protected part.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return CauseIncidentEvacVoiceNoDelayAdditionalElem.elementTypeDescription;
  }

  /**
   * Static lazy accessor that needs no instance and builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (CauseIncidentEvacVoiceNoDelayAdditionalElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return CauseIncidentEvacVoiceNoDelayAdditionalElem.elementTypeDescription;
  }

  @Override
  public String[] getSuperElements() {
      // Returns a copy, so callers cannot modify the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }

  /**
   * Adds no members and inherits the parent's Commands interface as is.
   */
  public interface Commands extends CauseIncidentEvacVoiceNoDelayBaseElem.Commands {
  }

}
