/*
 * Defines a concrete element type that adds no properties, references or child groups of its own.
 * It does set its own command list, the element category CTRL_MGS and the type name on a
 * description derived from LegacyControlFireBaseElem. The description is built once and then
 * shared. Constructors chain through the protected one to make sure it exists, then allocate the
 * slot arrays with this class's counts before filling them from a map, a decode buffer, or
 * nothing.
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

public class D100ControlMGSElem extends  LegacyControlFireBaseElem {

  /**
   * The five counts below size the slot arrays that initArrays allocates for each instance.
   */
  private static final int INT_PROPERTIES_COUNT = 2;

  private static final int SHORT_PROPERTIES_COUNT = 1;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 5;

  private static final int CHILD_GROUPS_COUNT   = 7;


  /**
   * This class's own name comes first, followed by its ancestor and interface names in
   * alphabetical order.
   */
  private static final String superElements[] = {
    "D100ControlMGSElem", "ApplicationObjectInterface", "ControlInterface", "EposElement", "HostedElement", "LegacyControlElem"
    , "LegacyControlFireBaseElem", "LegacyElement", "ReferenceableInterface"

    };

  /**
   * Built on first use by the protected constructor or the static accessor, then reused by every
   * instance. It stays null if the build throws.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected D100ControlMGSElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must run before setFields, because calling it afterwards would swap in fresh
   * defaulted arrays.
   */
  public D100ControlMGSElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public D100ControlMGSElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  public D100ControlMGSElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
    
  /**
   * All three local lists are empty, so each merged list has exactly the parent's length. With N
   * parent properties the result holds the same N entries in the same order.
   */
  static private void createElementTypeDescription() {
    PropertyDescription propertyList[] = 
      new PropertyDescription[0];
    ReferenceDescription referenceList[] = 
      new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] =
      new ChildGroupDescription[0];


    CommandInfo commandInfos[] = {
CommandPoolImpl.N_ABSCHALTEN
, CommandPoolImpl.N_PHYSIK_AUS
, CommandPoolImpl.N_RUECKSTELLEN
, CommandPoolImpl.N_RUHEWERT
, CommandPoolImpl.N_STEUERN
, CommandPoolImpl.N_ZUSCHALTEN
, CommandPoolImpl.rqGetReleasingSources
, };

    // The parent's description comes from its own lazy accessor, so building this type also builds
    // the parent's if needed.
    PropertyDescription[] fatherProperties = LegacyControlFireBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacyControlFireBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = LegacyControlFireBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after every copy succeeds, which keeps the field null on failure.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
              newChildGroupList,commandInfos, Discipline.FIRE, ElementCategory.CTRL_MGS, "D100ControlMGSElem", false, 16);
  }

  
  
  /**
   * This class declares no initDerivedPropertiesArrays, so the inherited version runs here to fill
   * defaults.
   */
  private void initArrays() {
            
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
    
    initDerivedPropertiesArrays();
  }
  
  
  /**
   * Needs no null check, because every constructor path has already built the description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  static public ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  //command names

  public interface Commands extends LegacyControlFireBaseElem.Commands{  
  }
}
