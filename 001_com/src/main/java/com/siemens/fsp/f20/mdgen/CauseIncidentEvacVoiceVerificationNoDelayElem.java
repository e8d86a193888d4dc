/*
 * Describes an evacuation voice verification cause element whose type metadata adds a duration
 * property named delay, which replaces the first inherited property. One static
 * ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(). It is made by merging this class's local lists into the parent type's
 * merged description. Each public constructor first runs the protected constructor, which sets up
 * the parent and builds the description. It then sizes the per-instance feature arrays with this
 * type's counts, and finally fills them from a property map or a decode buffer, or leaves the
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class CauseIncidentEvacVoiceVerificationNoDelayElem extends CauseIncidentEvacVoiceVerificationBaseElem {

  // Property Counts
  private static final int INT_PROPERTIES_COUNT = 3;

  /**
   * Two long slots are needed because the local delay property is declared with long slot index 1,
   * so slots 0 and 1 must both exist.
   */
  private static final int LONG_PROPERTIES_COUNT = 2;

  private static final int BOOLEAN_PROPERTIES_COUNT = 1;

  /**
   * Eight object slots, numbered 0 to 7.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 8;

  // ChildGroup Counts
  private static final int CHILD_GROUPS_COUNT = 2;

  // Reference Counts
  private static final int REFERENCES_COUNT = 1;

  // List of super element which ClassName are stored as String Array
  private static final String[] superElements = { "CauseIncidentEvacVoiceVerificationNoDelayElem",
		                                  "ApplicationObjectInterface","CauseIncidentElem","CauseIncidentEvacVoiceBaseElem","CauseIncidentEvacVoiceVerificationBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface" };

  /**
   * Shared by every instance of this type; null until createElementTypeDescription assigns it,
   * after which both accessors return the same object.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every other constructor delegates here, so the type description exists before initArrays,
   * setFields or decode run. The feature arrays are not sized here; the public constructors do
   * that afterwards.
   */
  protected CauseIncidentEvacVoiceVerificationNoDelayElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Order matters: initArrays must allocate the arrays and write their defaults before setFields
   * stores the supplied properties and references in them.
   */
  public CauseIncidentEvacVoiceVerificationNoDelayElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same sequence as the map constructor, but the values come from decoding the buffer into the
   * freshly defaulted arrays.
   */
  public CauseIncidentEvacVoiceVerificationNoDelayElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves every feature at the values written by initDerivedPropertiesArrays.
   */
  public CauseIncidentEvacVoiceVerificationNoDelayElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds the type metadata from one local property, no local references or child groups, and one
   * command. overwrittenPropertyIndexList {0} tells copyFeatureList that the local delay property
   * takes the place of the inherited property at index 0. The merged list is therefore as long as
   * the parent's: a parent list of N entries gives N + 1 - 1 = N.
   */
  private static void createElementTypeDescription() {

    // InheritedOverwrittenProperties
    final int[] overwrittenPropertyIndexList = {0};

    // Local Property Description
    final PropertyDescription[] propertyList = new PropertyDescription[1];
    // Local Reference Description
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Local ChildGroup Description
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Declares delay as a configuration duration held in long slot 1, with 13 as its numeric
      // position argument and the duration codec.
      propertyList[0] = elementServices.createPropertyDescription("delay",ElementPropertyType.DURATION,FeatureCategory.CONFIG,false,true,1,1,false, 1,13,long.class,elementServices.getFeatureCodecDuration(),null);
    }
    catch (RuntimeException e) {
      // A runtime failure while describing the property is logged at ERROR level and rethrown as a
      // new RuntimeException built from the formatted message alone, so the description is never
      // assigned in a partial state.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"CauseIncidentEvacVoiceVerificationNoDelayElem"}, e);
      log.logp(Level.ERROR, "CauseIncidentEvacVoiceVerificationNoDelayElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // *** commands ***
    final CommandInfo[] commandInfos= new CommandInfo[] {  // commands for this ELEMENT
      CommandPoolImpl.rqSetCustomerText
    };

      // *** Merge Feature Lists ***
      // Peroperties
      final PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getPropertyList();
      // Calling the parent's static accessor forces the parent description to be built first. The
      // expected size, parent count plus local count minus overwritten count, is given both to
      // copyFeatureList and to toArray, so the array has exactly that length.
      final List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
      final PropertyDescription []newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
      // References
      final ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getReferenceList();
      // References and child groups are not overridden: the parent's entries keep their positions,
      // and local entries (none here) are appended after them.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
      // ChildGroups
      final ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // The merged lists and the command set become the shared description, registered under the
    // fire discipline, the evacuation cause category and this class's name.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,  // Propertys
      newReferenceList, // References
      newChildGroupList,// ChildGroups
      commandInfos,     // commands for this ELEMENT
      Discipline.FIRE,
      ElementCategory.CAUSE_EVAC,
      "CauseIncidentEvacVoiceVerificationNoDelayElem", // ElementName
      false,
      19 );
  }

  /**
   * Replaces each feature array with one sized by this class's counts, for example 8 object slots
   * and 2 long slots. initDerivedPropertiesArrays writes its defaults into these new arrays, so it
   * must come last.
   */
  private void initArrays() {
    featureArray.intProperties =new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties =new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Non-null once any constructor has run, since every constructor passes through the protected
   * one.
   */
  public  ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
  /**
   * Lets other types, such as subclasses merging their own lists, obtain this description without
   * an instance; the first call builds it.
   */
  public  static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy so callers cannot alter the shared static array; the first entry is this
   * class's own name, followed by its super elements and interfaces.
   */
  public  String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
    Commands inner Interface
*/
  public interface Commands extends CauseIncidentEvacVoiceVerificationBaseElem.Commands {
  }
}
