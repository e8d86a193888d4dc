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

public class ModuleVoiceSwitch24Elem extends ModuleVoiceSwitchElem {

  /** Number of internal properties of type int */
  private static final int INT_PROPERTIES_COUNT = 14;

  /** Number of internal properties of type long */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /** Number of internal properties of type boolean */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /** Number of internal properties of type Object */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /** Number of child groups of this element */
  private static final int CHILD_GROUPS_COUNT = 11;

  /** Array of all super elements of this element */
  private static final String[] superElements = { "ModuleVoiceSwitch24Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CANBusModuleInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateVoiceInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "ModuleVoiceSwitchElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

  /** Cached element type info object. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Create a empty ModuleVoiceSwitch24Elem, with minimum attributes set. Nearly no properties,
   * references and child groups are created. This constructor is called by all DS-elements
   * created, if a DS-API-user creates an EposElement which will be part of a new or other EPOS,
   * it is of no use, since he can't set any parameter. To support this, a real empty instance is
   * prepared and than initialized from the modeler.
   * 
   * @param dsElementInitializerObject containing reference to ElementServices object.
   */
  protected ModuleVoiceSwitch24Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // create static part of the ElementTypeDescription, the dynamic has to be done by the
    // subclassing DSElement.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Construct a new ModuleVoiceSwitch24Elem object with the values of properties, references and
   * child groups at a given map.
   * 
   * @param propertiesAndReferences Contains all property, reference and child groups data necessary
   *        for this DS-element.
   * @throws QuickletException Thrown in case of an error
   */
  public ModuleVoiceSwitch24Elem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them, so initArrays always comes first.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create a new ModuleVoiceSwitch24Elem decoding the values from a {@link DecodeData} buffer.
   * 
   * @param buffer Decode data
   * @throws QuickletException Thrown in case of an error
   */
  public ModuleVoiceSwitch24Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  /**
   * Create an empty ModuleVoiceSwitch24Elem.
   * 
   * @throws QuickletException Thrown in case of an error
   */
  public ModuleVoiceSwitch24Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create the static part of the typeinfo object from the own and inherited properties,
   * references, child groups and the commands. This object is initialized only once.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[] {
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqReportHwVersion,
      CommandPoolImpl.rqReportSwVersion,
      CommandPoolImpl.rqResetModule,
      CommandPoolImpl.rqSetCustomerText,
      CommandPoolImpl.rqUpdateIncompatibleFirmware,
      };
    // Concatenate properties from super type
    PropertyDescription[] fatherProperties = ModuleVoiceSwitchElem.elementTypeDescription().getPropertyList();
    // This type adds no properties, references or child groups of its own, so each merged list
    // equals the parent's list; entries are kept in parent-first order so indexes valid for
    // ModuleVoiceSwitchElem stay valid here.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // Concatenate references from super type
    ReferenceDescription[] fatherReferences = ModuleVoiceSwitchElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Concatenate child groups from super type
    ChildGroupDescription[] fatherChildGroups = ModuleVoiceSwitchElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The result is cached in a static field shared by every instance; it is built from the
    // parent's lists at that moment, so later changes to the parent's description are not picked
    // up.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.MODULE,
        "ModuleVoiceSwitch24Elem",
        false,
        47);
  }

  /**
   * Create all internal property arrays.
   */
  private void initArrays() {
    // The array sizes must match the property and child group counts expected by setFields and
    // decode; a smaller array fails with an index error while fields are filled.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Runs after the own arrays are created so derived property arrays are set up on an instance
    // whose base arrays already exist.
    initDerivedPropertiesArrays();
  }

  /** {@inheritDoc} */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /** Returns the cached element type description, creating it on first use. */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** {@inheritDoc} */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static list of super element names.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Interface of all Commands in ModuleVoiceSwitch24Elem.
   */
  public interface Commands extends ModuleVoiceSwitchElem.Commands {
  }

}
