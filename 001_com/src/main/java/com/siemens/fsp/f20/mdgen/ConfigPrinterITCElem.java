/*
 * Defines the ITC printer element type on top of ConfigPrinterBaseElem. It adds no properties or
 * child groups, only a physicalElement reference, which is merged into the parent's references
 * with index 0 listed as overwritten. Its static ElementTypeDescription is built lazily, shared by
 * all instances, and combines the parent's lists with that reference and six printer commands.
 * Public constructors run the protected one, allocate featureArray through initArrays, then fill
 * it from a map or a decode buffer. Unlike ConfigPrinterGenericElem, booleanProperties has seven
 * slots and there is no printerSupervision setter.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ConfigPrinterITCElem extends ConfigPrinterBaseElem
{

  /**
   * Sizes of the per-instance featureArray arrays allocated by initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 6;

  /**
   * Seven boolean slots. This class declares no boolean property of its own.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  private static final int OBJECT_PROPERTIES_COUNT = 13;

  private static final int CHILD_GROUPS_COUNT = 12;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Names reported by getSuperElements, starting with this type's own name.
   */
  private static final String[] superElements =
  { "ConfigPrinterITCElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem",
      "ConfigElem", "ConfigPrinterBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface" };

  /**
   * Shared by every instance and assigned only at the end of createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // =================================================================
  // constructors
  // =================================================================

  protected ConfigPrinterITCElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Builds the shared description when the first instance is created, so
    // getElementTypeDescription returns a non-null value on any constructed object.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  public ConfigPrinterITCElem(Map propertiesAndReferences) throws QuickletException
  {
    // initArrays runs before setFields so featureArray already has its arrays when the map is
    // applied.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  public ConfigPrinterITCElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor, with values taken from the decode buffer.
    decode(buffer);
  }


  public ConfigPrinterITCElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }


  // =================================================================
  // ElementTypeDescription initialization
  // =================================================================
  private static void createElementTypeDescription()
  {
    // Index 0 of the parent's reference list is listed as overwritten, so the merged reference
    // count is parent plus own minus one.
    int[] overwrittenReferenceIndexList =
    { 0 };
    // No own properties or child groups, and one own reference.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Matches ConfigPrinterGenericElem's physicalElement reference except for the 36 passed where
    // that class passes 37.
    referenceList[0] = elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG,
        "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 36,
        elementServices.getFeatureCodecReference());
    // The same six printer commands as ConfigPrinterGenericElem. The Commands interface below adds
    // none.
    CommandInfo[] commandInfos =
    { CommandPoolImpl.rqConnect, CommandPoolImpl.rqDisconnect, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn,
        CommandPoolImpl.rqPrintHistory, CommandPoolImpl.rqSetCustomerText };

    {
      // With no own properties, the merged list is a copy of the parent's.
      PropertyDescription[] fatherProperties = ConfigPrinterBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }

    {
      ReferenceDescription[] fatherReferences = ConfigPrinterBaseElem.elementTypeDescription().getReferenceList();
      // Example: 2 parent references, 1 own and 1 overwritten index give 2 + 1 − 1 = 2 entries, so
      // the list keeps the parent's length.
      List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
          overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length);
      // toArray receives an array of exactly that size, so the cast to ReferenceDescription[]
      // holds.
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
          .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length]);
      referenceList = newReferenceList;
    }

    {
      // No own child groups, so this copies the parent's list.
      ChildGroupDescription[] fatherChildGroups = ConfigPrinterBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
          + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
    }

    // Assigned last, so a throw above leaves the field null and a later call rebuilds it.
    elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.PRINTER, "ConfigPrinterITCElem", false, 50);
  }


  // =================================================================
  // internal methods
  // =================================================================
  private void initArrays()
  {
    // Per-instance storage sized by the constants above.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // This class does not override initDerivedPropertiesArrays, so only inherited defaults are
    // written, after the arrays exist.
    initDerivedPropertiesArrays();
  }


  // =================================================================
  // methods from AbstractDsElement
  // =================================================================
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription()
  {
    // Static access for callers without an instance. It builds the description on demand.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  public String[] getSuperElements()
  {
    // Returns a new copy on each call, so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  // =================================================================
  // commands
  // =================================================================
  public static interface Commands extends ConfigPrinterBaseElem.Commands
  {

  } // interface "Commands"

}
