/*
 * Defines an abstract configuration element type that adds six single-child incident groups and a
 * command list on top of its parent type, backed by one shared, lazily built element type
 * description. The description is built once, on first construction or first static request, by
 * appending this type's property, reference and child-group lists after the parent's. Public
 * constructors chain to the protected one, which ensures the description exists, then size the
 * feature arrays and fill them from a map, a decode buffer or nothing. Typed getters and
 * add/remove methods reach each child group through the protected slot constants, which must match
 * the slot numbers given in the descriptions.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class ConfigLedAnnunciatorElem extends ConfigComElem
  implements RequestGrantDenyCapableTerminalInterface
{
  /**
   * Sizes of the per-instance feature arrays allocated in initArrays; changing one changes how
   * many values of that kind each instance can hold.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int OBJECT_PROPERTIES_COUNT = 10;

  /**
   * Eight child-group slots are allocated, while the constants below use slots 2 through 7 of
   * them.
   */
  private static final int CHILD_GROUPS_COUNT = 8;

  /**
   * Slot indices into featureArray.childGroupList and into the description's child groups; each
   * equals the eighth argument of the matching createChildGroupDescription call, so both sides
   * must change together.
   */
  protected static final int childGroup_incidentFault = 2;

  protected static final int childGroup_incidentFaultCommunication = 3;

  protected static final int childGroup_incidentFaultConfigurationMismatch = 4;

  protected static final int childGroup_incidentInfoManualControlGranted = 5;

  protected static final int childGroup_incidentInfoManualControlHandoverRequesting = 6;

  protected static final int childGroup_incidentInfoManualControlHandoverResponding = 7;

  /**
   * One reference slot is allocated per instance.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Names of this type followed by its ancestor types and interfaces; getSuperElements hands out
   * copies, so this shared array is never exposed.
   */
  private static final String[] superElements = 
  {
    "ConfigLedAnnunciatorElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigComElem",
    "ConfigElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "RequestGrantDenyCapableTerminalInterface",
  };

  /**
   * Shared by all instances and left null until createElementTypeDescription first runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor passes through here, so the description exists before any instance is
   * used.
   */
  protected ConfigLedAnnunciatorElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays runs before setFields, so the map is applied to arrays already sized by the counts
   * above.
   */
  public ConfigLedAnnunciatorElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: arrays are sized first, then filled from the buffer.
   */
  public ConfigLedAnnunciatorElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the arrays at their default contents: zeros, false and nulls.
   */
  public ConfigLedAnnunciatorElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the merged description: the parent's lists come first and this type's entries are
   * appended, so inherited positions keep their indices.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[]
    {
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[]
    {
    };
    // The six groups share the same shape and differ only in name, child type name, slot number
    // and the ninth argument.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    {
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 29, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultCommunication", FeatureCategory.CONFIG, "IncidentFaultCommunicationElem", true, 1, 1, false, 3, 30, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultConfigurationMismatch", FeatureCategory.CONFIG, "IncidentFaultConfigurationMismatchElem", true, 1, 1, false, 4, 31, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoManualControlGranted", FeatureCategory.CONFIG, "IncidentInfoManualControlGrantedElem", true, 1, 1, false, 5, 32, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoManualControlHandoverRequesting", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRequestingElem", true, 1, 1, false, 6, 33, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoManualControlHandoverResponding", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRespondingElem", true, 1, 1, false, 7, 34, class$("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
    };
    // Commands registered in the description for this element type.
    CommandInfo[] commandInfos = 
    {
      CommandPoolImpl.rqResetDevice,
      CommandPoolImpl.rqSetCustomerText,
    };
    // This type adds no properties, so the merged list has the parent's length: a parent list of n
    // entries gives n + 0.
    PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // References are merged the same way; the local list is empty here too.
    ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // The six groups land after the parent's groups; for their positions to match slots 2 through
    // 7 within a count of 8, the parent must contribute exactly two groups.
    ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stores the merged result in the shared field, tagged with the FIRE discipline, the RLA
    // category and this type's name.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.RLA,
      "ConfigLedAnnunciatorElem",
      false,
      36);
  }

  /**
   * Replaces every storage array on featureArray, so any values held before are dropped.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Runs after the base arrays are allocated, as the last step of sizing.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Returns the field without lazy creation; any instance has already passed the protected
   * constructor, so it is set.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static entry point used by the add/remove methods and by subtypes, building the description on
   * first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy on each call so callers cannot change the shared array.
   */
  public String[] getSuperElements() 
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Each getter reads the single child in its slot and casts it; a child of another type in that
   * slot would raise ClassCastException.
   */
  public IncidentFaultElem getIncidentFault()
  {
    return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

  public IncidentFaultCommunicationElem getIncidentFaultCommunication()
  {
    return (IncidentFaultCommunicationElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultCommunication);
  }

  public IncidentFaultConfigurationMismatchElem getIncidentFaultConfigurationMismatch()
  {
    return (IncidentFaultConfigurationMismatchElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultConfigurationMismatch);
  }

  public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted()
  {
    return (IncidentInfoManualControlGrantedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlGranted);
  }

  public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting()
  {
    return (IncidentInfoManualControlHandoverRequestingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverRequesting);
  }

  public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding()
  {
    return (IncidentInfoManualControlHandoverRespondingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverResponding);
  }

  /**
   * Add and remove pass the child with the description of the same slot to addChild or removeChild
   * and return their int result unchanged; the declared exceptions cover a wrong type, a bad
   * argument and a call outside configuration mode.
   */
  public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
  }

  public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
  }

  public int addToIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfigurationMismatch));
  }

  public int removeFromIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfigurationMismatch));
  }

  public int addToIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
  }

  public int removeFromIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
  }

  public int addToIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
  }

  public int removeFromIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
  }

  public int addToIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
  }

  public int removeFromIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
  }

  /**
   * Resolves a class by name for the child-group descriptions, turning the checked
   * ClassNotFoundException into an unchecked NoClassDefFoundError so it can be used in static
   * array initializers.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Combines the parent's and the interface's command constants and exposes RQRESETDEVICE under
   * this type's Commands as well.
   */
  public interface Commands extends ConfigComElem.Commands, RequestGrantDenyCapableTerminalInterface.Commands
  {
    final Command RQRESETDEVICE = Command.RQRESETDEVICE;
  }
}
