/*
 * Abstract base for detector device elements. It extends DeviceP2Elem's type description with one
 * replacement hwSalesChannel property, keeps the inherited references and child groups, and sets
 * the detector command list. The merged description is built once, on first need, in a static
 * field. Constructors then size the per-instance value arrays and fill defaults before loading
 * values from a map or buffer. Subclasses supply their own description, arrays and defaults, and
 * they call this class's defaults first.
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

public abstract class DeviceP2DetectorElem extends DeviceP2Elem {
  /**
   * These sizes apply only when this class's own initArrays runs; a subclass allocates its own,
   * larger arrays.
   */
  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;
  private static final String[] superElements =
      new String[] {"DeviceP2DetectorElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface",
          "BACnetStructuredViewInterface",
          "ConfigurationAppendixableInterface",
          "CustomerTextDerivableInterface",
          "DeviceElem",
          "DeviceInterface",
          "DeviceP2Elem",
          "EposElement",
          "ExchangeDateInterface",
          "FC20Element",
          "PairedDeviceInterface",
          "PhysicalElemInterface",
          "QbusInterface",
          "ReferenceableInterface"};
  /**
   * Null until createElementTypeDescription completes; shared by all instances of this exact type.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Builds the static description if it is missing and leaves array allocation to the calling
   * constructor.
   */
  protected DeviceP2DetectorElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public DeviceP2DetectorElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays and defaults are set up before setFields, so the map only overwrites what it names.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public DeviceP2DetectorElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public DeviceP2DetectorElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // Entry 0 of propertyList replaces the inherited hwSalesChannel description, so the merged
    // list has the parent's length + 1 − 1 entries.
    int[] overwrittenPropertyIndexList = new int[] {0};
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Maps hwSalesChannel to int slot 15 with id 41. The instance default is set in
      // initDerivedPropertiesArrays, not here.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          15, 41, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // A failure is logged and rethrown; the static field stays null, so the next call to
      // elementTypeDescription retries.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"DeviceP2DetectorElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Raw-data logging, device removal and customer-text commands; a subclass may list more.
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
      };
    // Building this description first forces DeviceP2Elem's description to exist.
    PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stored only after all three lists have been merged, with category DEVICE.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.DEVICE, "DeviceP2DetectorElem",
        false, 53);
  }

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    // Parent defaults run first, and then hwSalesChannel (int slot 15) is set to 1. A subclass
    // such as DeviceP2DetectorDOW1171Elem later resets it to 0.
    super.initDerivedPropertiesArrays();
    
    // -- assign initial values for the arrays:
    featureArray.intProperties[15] = 1;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot change the static name list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Adds no commands of its own beyond the parent's command interface.
   */
  public interface Commands extends DeviceP2Elem.Commands {
  }
}
