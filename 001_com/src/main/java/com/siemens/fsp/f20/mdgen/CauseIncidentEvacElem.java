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
 * Element class that adds no properties, references or child groups of its own; its type
 * description is the parent's lists plus its own command set, category and name.
 */
public class CauseIncidentEvacElem extends CauseIncidentEvacBaseElem 
{
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * list of all super elements of this element
   */
  private static final String[] superElements =
  {
    "CauseIncidentEvacElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "CauseIncidentEvacBaseElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };

  /**
   * Built lazily on first construction or first static lookup and then shared by all instances;
   * the null check is not synchronized, so two first callers may each build one.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  public interface Commands extends CauseIncidentEvacBaseElem.Commands
  {
    // No own commands.
  }

  /**
   * protected constructor
   * 
   * @param dsElementInitializerObject
   */
  protected CauseIncidentEvacElem(
      DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor runs first, so the parent's static description exists before this
    // class copies its lists.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * @param propertiesAndReferences java.util.Map containing the properties and
   *          possible references to set in this constructor. The values to set
   *          must be parameter objects according to the codec used.
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacElem(Map propertiesAndReferences)
      throws QuickletException 
  {
    // Arrays are sized only after this(...) returns, so nothing in the protected constructor may
    // touch featureArray slots.
    this(AbstractDsElement.dsElementInitializerObject);
    // setFields needs the arrays and their defaults in place, or the values it writes would be
    // replaced by initArrays afterwards.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * @param buffer the buffer to decode the element from
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding fills the slots sized just above; a buffer holding more features than these counts
    // would index out of range.
    decode(buffer);
  }

  /**
   * These constructor creates an instance with default
   * values, if nothing is set via property objects.
   * 
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * static element description
   */
  private static void createElementTypeDescription()
  {
    
    // Empty because this class declares no features; the blocks below append them after the
    // parent's.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    CommandInfo[] commandInfos = new CommandInfo[]
    {
        CommandPoolImpl.rqSetCustomerText
    };
    {
      // Parent entries come first, so a parent feature keeps the same list index in every
      // subclass; code that indexes the list by position depends on this order.
      PropertyDescription[] fatherProperties = CauseIncidentEvacBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }
    {
      ReferenceDescription[] fatherReferences = CauseIncidentEvacBaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
    }
    {
      ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
    }

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
    (
        propertyList,
        referenceList,
        childGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EVAC,
        "CauseIncidentEvacElem",
        false,
        15
    );
  }
  
  /**
   * init all arrays incl. arrays for derived property values
   */
  private void initArrays ()
  {
    // Slot counts must cover every index used by this class and its parents, since all share one
    // featureArray.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    
    // Called after sizing so defaults land in the new arrays; an override that writes a slot
    // beyond these counts fails here.
    initDerivedPropertiesArrays();
  }
    
  /**
   * @return the static element type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * @return the static element type description
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * get the static super element description
   * 
   * @return array with the names of all super elements
   */
  public String[] getSuperElements ()
  {
    // A copy is returned so callers cannot reorder or overwrite the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
}
