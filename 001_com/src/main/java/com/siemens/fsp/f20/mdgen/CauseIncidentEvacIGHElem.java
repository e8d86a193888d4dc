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
 * Element class with no features of its own; its description copies the parent's lists and sets
 * its own name, the CAUSE_PROTECTION category and the customer text command.
 */
public class CauseIncidentEvacIGHElem extends CauseIncidentProtectionEvacElem 
{
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 8;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * list of all super elements of this element
   */
  private static final String[] superElements =
  {
    "CauseIncidentEvacIGHElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "CauseIncidentProtectionElem",
    "CauseIncidentProtectionEvacElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "TcActivationDelayableCauseEvacInterface",
    "TcActivationDelayableCauseInterface"
  };

  /**
   * Filled lazily on first construction or first static call and shared by every instance; the
   * null check is unsynchronized, so concurrent first use may build it twice.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  public interface Commands extends CauseIncidentProtectionEvacElem.Commands
  {
    // No own commands.
  }

  /**
   * protected constructor
   * 
   * @param dsElementInitializerObject
   */
  protected CauseIncidentEvacIGHElem(
      DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor builds the parent description first, which
    // createElementTypeDescription below reads.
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
  public CauseIncidentEvacIGHElem(Map propertiesAndReferences)
      throws QuickletException 
  {
    // featureArray is sized only after this(...) returns; nothing before initArrays may read or
    // write its slots.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Must follow initArrays, otherwise the default values written there would overwrite the
    // supplied fields.
    setFields(propertiesAndReferences);
  }

  /**
   * @param buffer the buffer to decode the element from
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacIGHElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoded features go into the slots sized just above; their counts must match what the
    // encoding produces.
    decode(buffer);
  }

  /**
   * These constructor creates an instance with default
   * values, if nothing is set via property objects.
   * 
   * @throws QuickletException if the element could not be initialized.
   */
  public CauseIncidentEvacIGHElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * static element description
   */
  private static void createElementTypeDescription()
  {
    
    // Empty: this class adds no features; what follows just copies the parent's lists.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    CommandInfo[] commandInfos = new CommandInfo[]
    {
        CommandPoolImpl.rqSetCustomerText
    };
    {
      // Parent entries are placed first so each inherited feature keeps its list index; setters
      // elsewhere look descriptions up by that index.
      PropertyDescription[] fatherProperties = CauseIncidentProtectionEvacElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }
    {
      ReferenceDescription[] fatherReferences = CauseIncidentProtectionEvacElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
    }
    {
      ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionEvacElem.elementTypeDescription().getChildGroupList();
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
        ElementCategory.CAUSE_PROTECTION,
        "CauseIncidentEvacIGHElem",
        false,
        15
    );
  }
  
  /**
   * init all arrays incl. arrays for derived property values
   */
  private void initArrays ()
  {
    // Counts apply to the shared featureArray of the whole hierarchy and must cover every slot
    // index any ancestor uses.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    
    // Defaults must be written after sizing; an override using a slot index beyond these counts
    // would throw here.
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
    // A defensive copy; callers changing the result do not affect the static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
}
