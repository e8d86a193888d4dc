/*
 * Abstract base for the counter element types. It adds no properties, references or child groups
 * to LegacyElement. It declares the N_ZUST_AUS command constant, which its subclasses inherit. Its
 * static type description is built lazily from LegacyElement's description and uses
 * Discipline.NONE and ElementCategory.UNDEFINED. Subclasses build their own descriptions from this
 * one. Constructors follow the same pattern as its subclasses: chain to the protected constructor,
 * allocate the feature arrays, then optionally fill them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Because the class is abstract, its public constructors run only as part of a concrete subclass's
 * construction, never through new on this class.
 */
public abstract class LegacyCounterElem extends LegacyElement {
  /**
   * Array sizes used by this class's own initArrays. Subclasses keep separate copies of these
   * constants.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  /**
   * Hierarchy names returned by getSuperElements, starting with this type.
   */
  private static final String[] superElements = { "LegacyCounterElem",
      "ApplicationObjectInterface", "EposElement", "HostedElement",
      "LegacyElement", "ReferenceableInterface" };
  /**
   * Description cache for this class alone. Subclasses read it through the static
   * elementTypeDescription() accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Subclass Commands interfaces extend this one, so they inherit N_ZUST_AUS.
   */
  public interface Commands extends LegacyElement.Commands  {
    public static final Command N_ZUST_AUS = Command.N_ZUST_AUS;
  }

  
	@SuppressWarnings("unused")
  protected LegacyCounterElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  @SuppressWarnings("unchecked")
  public LegacyCounterElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates the arrays and then lets decode fill them from the buffer.
   */
  public LegacyCounterElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public LegacyCounterElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Starts from LegacyElement's description, which that accessor builds on demand, and appends
   * this type's empty property, reference and child-group lists. For example, with 2 inherited
   * references and 0 local ones, the merged reference array holds exactly the 2 inherited entries.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[]{
      // empty for this ELEM
     };
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      // empty for this ELEM
    }; 
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      // empty for this ELEM
    };
    // Lists the N_ZUST_AUS command info from the command pool. Subclasses list it again in their
    // own descriptions.
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.N_ZUST_AUS
    };
    PropertyDescription[] propertyListTemp = LegacyElement.elementTypeDescription().getPropertyList();
    PropertyDescription[] propertyListAllInherited = new PropertyDescription[propertyListTemp.length+propertyList.length];
    System.arraycopy(propertyListTemp, 0, propertyListAllInherited, 0, propertyListTemp.length) ;
    System.arraycopy(propertyList, 0, propertyListAllInherited, propertyListTemp.length, propertyList.length) ;
    ReferenceDescription[] referenceListTemp = LegacyElement.elementTypeDescription().getReferenceList();
    ReferenceDescription[] referenceListAllInherited = new ReferenceDescription[referenceListTemp.length+referenceList.length];
    System.arraycopy(referenceListTemp, 0, referenceListAllInherited, 0, referenceListTemp.length) ;
    System.arraycopy(referenceList, 0, referenceListAllInherited, referenceListTemp.length, referenceList.length) ;
    ChildGroupDescription[] childGroupListTemp = LegacyElement.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] childGroupListAllInherited = new ChildGroupDescription[childGroupListTemp.length+childGroupList.length];
    System.arraycopy(childGroupListTemp, 0, childGroupListAllInherited, 0, childGroupListTemp.length) ;
    System.arraycopy(childGroupList, 0, childGroupListAllInherited, childGroupListTemp.length, childGroupList.length) ;

    // NONE and UNDEFINED mark this as a base description. The concrete subclasses register SYSTEM
    // with their own categories.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      propertyListAllInherited, referenceListAllInherited, childGroupListAllInherited,
      commandInfos, Discipline.NONE, ElementCategory.UNDEFINED,
      "LegacyCounterElem", false, 9);
  }

  /**
   * Gives the instance zeroed int, short and long arrays and an object array with null slots, then
   * sets up the derived arrays.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Subclasses override this method so that each instance reports its own class's description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Lazy accessor. LegacyCounterAlarmElem and LegacyCounterRTElem call it before they build their
   * own descriptions.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)  createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Copies the static array so callers cannot change the shared hierarchy list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
