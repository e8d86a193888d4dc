package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract base for channel log sensors, owning four single-child incident groups at feature
 * indexes 0 to 3 that subclasses inherit and extend after.
 */
public abstract class LegacyChannelLogSensorElem extends LegacyElement implements ChannelLogInterface 
{

  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 4;

  /**
   * Indexes into the feature array child group list; subclasses start their own groups after the
   * last, at 4.
   */
  protected static final int childGroup_incidentActive = 0;
  protected static final int childGroup_incidentFault = 1;
  protected static final int childGroup_incidentOff = 2;
  protected static final int childGroup_incidentTestActivation = 3;

  /**
   * Own name first, then ancestor and interface names in alphabetical order; callers get a copy.
   */
  private static final String[] superElements = 
  {
    "LegacyChannelLogSensorElem",
    "ApplicationObjectInterface",
    "ChannelLogInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "ReferenceableInterface"
  };

  /**
   * Lazily created and shared by all instances; unsynchronized, so concurrent first use can build
   * it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  
  /**
   * Constructor used by the others; it does not size the feature arrays, so callers must run
   * initArrays next.
   */
  protected LegacyChannelLogSensorElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  public LegacyChannelLogSensorElem(Map propertiesAndReferences) throws QuickletException
  {
    // initArrays must come before setFields, which stores values into the arrays it creates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public LegacyChannelLogSensorElem(DecodeData buffer) throws QuickletException
  {
    // initArrays must come before decode, which fills the arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public LegacyChannelLogSensorElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this type's description by putting the parent's entries first and this type's four
   * child groups after them.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Slot count matches the four childGroup constants, which appendChildGroupDescription writes
    // by index.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

    childGroupList = appendChildGroupDescription(childGroupList);
    
    CommandInfo[] commandInfos = new CommandInfo[0];

    // The parent's static accessor builds LegacyElement's description first if needed.
    PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    propertyList = newPropertyList;

    ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    referenceList = newReferenceList;

    // Parent groups first, so merged positions for these four follow the parent's count; the
    // feature index passed with each group is the childGroup constant, not this merged position.
    ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    childGroupList = newChildGroupList;

    elementTypeDescription = elementServices.createElementTypeDescription(
      propertyList,
      referenceList,
      childGroupList,
      commandInfos,
      Discipline.NONE,
      ElementCategory.UNDEFINED,
      "LegacyChannelLogSensorElem",
      false,
      13);
  }

  /**
   * Fills the four slots in place and returns the same array; each group is configuration data
   * holding one mandatory child, per the 1, 1 occurrence arguments.
   */
  private static ChildGroupDescription[] appendChildGroupDescription(ChildGroupDescription[] childGroupList)
  {
    // The DsElement class is looked up once and cached in dsElementClass; the conditional
    // assignment lets later groups reuse it.
    childGroupList[childGroup_incidentActive] = elementServices.createChildGroupDescription(
      "incidentActive",
      FeatureCategory.CONFIG,
      "IncidentLegacyActiveElem",
      true,
      1,
      1,
      false,
      childGroup_incidentActive, // index of the feature array
      8,
      dsElementClass != null?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[childGroup_incidentFault] = elementServices.createChildGroupDescription(
      "incidentFault",
      FeatureCategory.CONFIG,
      "IncidentLegacyFaultOtherElem",
      true,
      1,
      1,
      false,
      childGroup_incidentFault, // index of the feature array
      9,
      dsElementClass != null?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[childGroup_incidentOff] = elementServices.createChildGroupDescription(
      "incidentOff",
      FeatureCategory.CONFIG,
      "IncidentLegacyIsolOtherElem",
      true,
      1,
      1,
      false,
      childGroup_incidentOff, // index of the feature array
      10,
      dsElementClass != null?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[childGroup_incidentTestActivation] = elementServices.createChildGroupDescription(
      "incidentTestActivation",
      FeatureCategory.CONFIG,
      "IncidentLegacyTestActivationOtherElem",
      true,
      1,
      1,
      false,
      childGroup_incidentTestActivation, // index of the feature array
      11,
      dsElementClass != null?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    return childGroupList;
  }

  /**
   * Four child group slots, one per childGroup constant; a subclass replaces these arrays with its
   * own sizes.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * A copy is returned so callers cannot change the shared array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * returns the IncidentLegacyActiveElem element.
   * @return the IncidentLegacyActiveElem element or null if not set.
   */
  public IncidentLegacyActiveElem getIncidentActive()
  {
    // Reads the single child at its feature index; null when none is set.
    return (IncidentLegacyActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }


  /**
   * adds the specified IncidentLegacyActiveElem element as child of the incidentActive child group.
   * 
   * @param child the IncidentLegacyActiveElem to be added
   * @return the index of the inserted element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group max occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int addToIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The group description comes from elementTypeDescription(), so the add works even before any
    // instance built it.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * removes the specified element as child of the incidentActive child group.
   * 
   * @param child the IncidentLegacyActiveElem to be removed
   * @return the index of the removed element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group min occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int removeFromIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // With a minimum occurrence of one, removing the only child can violate the group's rule.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * returns the IncidentLegacyFaultOtherElem element.
   * @return the IncidentLegacyFaultOtherElem element or null if not set.
   */
  public IncidentLegacyFaultOtherElem getIncidentFault()
  {
    return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }


  /**
   * adds the specified IncidentLegacyFaultOtherElem element as child of the incidentFault child group.
   * 
   * @param child the IncidentLegacyFaultOtherElem to be added
   * @return the index of the inserted element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group max occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * removes the specified element as child of the incidentFault child group.
   * 
   * @param child the IncidentLegacyFaultOtherElem to be removed
   * @return the index of the removed element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group min occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * returns the IncidentLegacyIsolOtherElem element.
   * @return the IncidentLegacyIsolOtherElem element or null if not set.
   */
  public IncidentLegacyIsolOtherElem getIncidentOff()
  {
    return (IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);
  }


  /**
   * adds the specified IncidentLegacyIsolOtherElem element as child of the incidentOff child group.
   * 
   * @param child the IncidentLegacyIsolOtherElem to be added
   * @return the index of the inserted element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group max occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }

  /**
   * removes the specified element as child of the incidentOff child group.
   * 
   * @param child the IncidentLegacyIsolOtherElem to be removed
   * @return the index of the removed element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group min occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }

  /**
   * returns the IncidentLegacyTestActivationOtherElem element.
   * @return the IncidentLegacyTestActivationOtherElem element or null if not set.
   */
  public IncidentLegacyTestActivationOtherElem getIncidentTestActivation()
  {
    return (IncidentLegacyTestActivationOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
  }


  /**
   * adds the specified IncidentLegacyTestActivationOtherElem element as child of the incidentTestActivation child group.
   * 
   * @param child the IncidentLegacyTestActivationOtherElem to be added
   * @return the index of the inserted element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group max occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int addToIncidentTestActivation(IncidentLegacyTestActivationOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  /**
   * removes the specified element as child of the incidentTestActivation child group.
   * 
   * @param child the IncidentLegacyTestActivationOtherElem to be removed
   * @return the index of the removed element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group min occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int removeFromIncidentTestActivation(IncidentLegacyTestActivationOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  /**
   * All commands of the element.
   */
  public interface Commands extends ChannelLogInterface.Commands,
                                    LegacyElement.Commands
  {
  }
  /**
   * Cached DsElement class, loaded on first use.
   */
  static Class dsElementClass;

  /**
   * A missing class becomes an Error, so startup fails rather than a checked exception reaching
   * every caller.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
