/*
 * Defines the generic printer element type on top of ConfigPrinterBaseElem, adding one boolean
 * config property, printerSupervision, and a physicalElement reference. When the parent's
 * references are merged, that reference is passed with index 0 marked as overwritten. One static
 * ElementTypeDescription is built lazily, shared by all instances, and combines the parent's lists
 * with these entries and six printer commands. Public constructors run the protected one, size
 * featureArray through initArrays, which also applies the printerSupervision default of true, and
 * then load values from a map or a decode buffer. The setter writes the boolean slot, persists it
 * through the merged property list and then notifies watches.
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

public class ConfigPrinterGenericElem extends ConfigPrinterBaseElem
{

  /**
   * Sizes of the per-instance featureArray arrays allocated by initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 6;

  private static final int BOOLEAN_PROPERTIES_COUNT = 8;

  /**
   * Slot of printerSupervision in booleanProperties, the last of the eight slots. The 7 passed to
   * createPropertyDescription matches this value.
   */
  protected static final int BOOLEAN_printerSupervision = 7;

  private static final int OBJECT_PROPERTIES_COUNT = 13;

  private static final int CHILD_GROUPS_COUNT = 12;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Names reported by getSuperElements, starting with this type's own name.
   */
  private static final String[] superElements =
  { "ConfigPrinterGenericElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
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

  protected ConfigPrinterGenericElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Builds the shared description when the first instance is created, so
    // getElementTypeDescription returns a non-null value on any constructed object.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  public ConfigPrinterGenericElem(Map propertiesAndReferences) throws QuickletException
  {
    // initArrays runs before setFields so featureArray, including the printerSupervision default,
    // is in place when the map is applied.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  public ConfigPrinterGenericElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor, with values taken from the decode buffer.
    decode(buffer);
  }


  public ConfigPrinterGenericElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    // Leaves the element with allocated arrays and printerSupervision at its default of true.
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
    // One own property and one own reference. This type declares no child groups of its own.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try
    {
      // The 7 and 35 passed here match BOOLEAN_printerSupervision and the property-list index that
      // setPrinterSupervision reads. Changing one of them means changing the others.
      propertyList[0] = elementServices.createPropertyDescription("printerSupervision", ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 35, boolean.class,
          elementServices.getFeatureCodecBoolean(), null);
    }
    catch (RuntimeException e)
    {
      // A failure is logged and rethrown as a RuntimeException carrying the formatted message.
      // elementTypeDescription is not assigned, so a later call tries the build again.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
      { "ConfigPrinterGenericElem" }, e);

      log.logp(Level.ERROR, "ConfigPrinterGenericElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Outside the try block, so a RuntimeException from this call propagates without the log entry
    // above.
    referenceList[0] = elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG,
        "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 37,
        elementServices.getFeatureCodecReference());
    // Six printer commands from CommandPoolImpl. The Commands interface below adds none of its
    // own.
    CommandInfo[] commandInfos =
    { CommandPoolImpl.rqConnect, CommandPoolImpl.rqDisconnect, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn,
        CommandPoolImpl.rqPrintHistory, CommandPoolImpl.rqSetCustomerText };

    {
      // Parent properties come first, and printerSupervision is appended after them.
      PropertyDescription[] fatherProperties = ConfigPrinterBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }

    {
      ReferenceDescription[] fatherReferences = ConfigPrinterBaseElem.elementTypeDescription().getReferenceList();
      // Example: 2 parent references, 1 own and 1 overwritten index give a size of 2 + 1 − 1 = 2,
      // so adding physicalElement does not grow the list.
      List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
          overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length);
      // toArray receives an array of exactly that size, so the result is a ReferenceDescription[]
      // and the cast holds.
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
          .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length]);
      referenceList = newReferenceList;
    }

    {
      // With no own child groups, this yields a copy of the parent's list.
      ChildGroupDescription[] fatherChildGroups = ConfigPrinterBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
          + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
    }

    // Assigned last, so a throw in any step above leaves the field null.
    elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.PRINTER, "ConfigPrinterGenericElem", false, 51);
  }


  // =================================================================
  // internal methods
  // =================================================================
  private void initArrays()
  {
    // Per-instance storage. Booleans get eight slots so that index 7 exists for
    // printerSupervision.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Must come after booleanProperties is allocated, because the override below writes into it.
    initDerivedPropertiesArrays();
  }


  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults are applied first. printerSupervision then defaults to true, and a
    // later setFields or decode can still change it.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_printerSupervision] = true;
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
  // general methods
  // =================================================================

  public boolean getPrinterSupervision()
  {
    // Reads the slot without locking, while setPrinterSupervision writes it under this element's
    // monitor.
    return featureArray.booleanProperties[BOOLEAN_printerSupervision];
  }


  // =================================================================
  // element specific methods
  // =================================================================

  public final boolean setPrinterSupervision(boolean printerSupervision)
  {
    // Locks this element so that the compare, write, persist and notify run as one step for
    // concurrent setters.
    synchronized (this)
    {
      // If the value is unchanged, the method returns true without persisting or notifying.
      if (printerSupervision != featureArray.booleanProperties[BOOLEAN_printerSupervision])
      {
        featureArray.booleanProperties[BOOLEAN_printerSupervision] = printerSupervision;
        // Index 35 is printerSupervision's place in the merged property list. On a false result
        // the method returns false and skips notifyElementWatches, while the new value is already
        // in the array.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
        {
          return false;
        }
        // Watches are notified only after a successful store.
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }


  // =================================================================
  // commands
  // =================================================================
  public static interface Commands extends ConfigPrinterBaseElem.Commands
  {

  } // interface "Commands"

}
