/*
 * Defines a concrete element type that adds no properties, references or child groups to
 * LegacyControlFireBaseElem. It contributes its own command list, an UNDEFINED element category
 * and its type name. A single static description is built lazily from copies of the parent's lists
 * and then shared by all instances. Each public constructor first goes through the protected one,
 * which ensures the description exists. It then allocates the instance's typed slot arrays and
 * finally applies a property map or decodes a buffer, or keeps the defaults.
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

public class D100ControlRedundancyOutputElem extends  LegacyControlFireBaseElem {

  /**
   * These counts set the lengths of the int, short, long, object and child-group slot arrays that
   * initArrays creates.
   */
  private static final int INT_PROPERTIES_COUNT = 2;

  private static final int SHORT_PROPERTIES_COUNT = 1;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 5;

  private static final int CHILD_GROUPS_COUNT   = 7;


  /**
   * Returned as a copy by getSuperElements. The class's own name leads, and the inherited names
   * follow alphabetically.
   */
  private static final String superElements[] = {
    "D100ControlRedundancyOutputElem", "ApplicationObjectInterface", "ControlInterface", "EposElement", "HostedElement", "LegacyControlElem"
    , "LegacyControlFireBaseElem", "LegacyElement", "ReferenceableInterface"

    };

  /**
   * Null until the first successful build. A build that throws leaves it null, so a later
   * constructor or static call retries.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Runs the parent constructor before the lazy build, so the parent is set up before this type's
   * description is checked.
   */
  protected D100ControlRedundancyOutputElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

  /**
   * Slot arrays are created and defaulted first, and only then does setFields apply the map.
   */
  public D100ControlRedundancyOutputElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Follows the same order as the map constructor, but takes the values from the buffer through
   * decode.
   */
  public D100ControlRedundancyOutputElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  public D100ControlRedundancyOutputElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
    
  /**
   * Every local list is empty, so the merged property, reference and child-group arrays are fresh
   * copies of the parent's with unchanged length and order.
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

    // Calling the parent's static accessor builds the parent's description first if nobody has
    // yet.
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

    // Runs last, so the shared field is written only when all the merging above has completed.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
              newChildGroupList,commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "D100ControlRedundancyOutputElem", false, 16);
  }

  
  
  /**
   * No override of initDerivedPropertiesArrays exists in this class, so the inherited one supplies
   * the defaults after allocation.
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
   * Returns the shared description without a null check, since every constructor builds it first.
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
   * Copies the static array so a caller's changes cannot reach other instances.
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
