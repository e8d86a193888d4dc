/*
 * Defines a fire-discipline device element type that adds two configuration properties, hwSubType
 * and is1500mASupported, on top of its parent element. One static element type description is
 * built lazily by merging the parent's property, reference and child-group descriptions with this
 * class's own, and all instances return it. Each public constructor first runs the protected one,
 * which makes sure that description exists, then sizes the per-instance feature arrays and seeds
 * defaults, and only then fills values from a map or a decode buffer. The is1500mASupported flag
 * lives in the boolean feature array, and writes to it are persisted and announced to element
 * watches.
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

public class DeviceP2DetectorFDA222Elem extends DeviceP2DetectorFDAWithoutPSElem
 implements MaxCurrentCapabilityInterface {

    /**
     * These counts size the per-instance feature arrays in initArrays, so every index used against
     * those arrays, such as 16 for hwSubType, must stay below the matching count.
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * With seven boolean slots, index 6 below is the last one.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
protected static final int BOOLEAN_is1500mASupported = 6; // index of Booleanproperty 46
    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 14;

    private static final int CHILD_GROUPS_COUNT = 6;

    private static final int REFERENCES_COUNT = 1;


    /**
     * Lists this type's own name first, then the types it derives from or implements, and is
     * handed out only as a copy by getSuperElements.
     */
    private static final String [] superElements = { 
      "DeviceP2DetectorFDA222Elem",
      "ApplicationObjectInterface",
      "AutoConfigurationInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceP2DetectorElem",
      "DeviceP2DetectorFDAWithoutPSElem",
      "DeviceP2Elem",
      "DiagnosticDetectorSoilingInterface",
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "FixPointP2Interface",
      "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface" };


    /**
     * Shared by all instances and built on first need; while null, both the protected constructor
     * and the static accessor build it.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Every public constructor chains here, so the type description exists before any instance
     * data is set up.
     */
    protected DeviceP2DetectorFDA222Elem (DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
    }

    public DeviceP2DetectorFDA222Elem(Map propertiesAndReferences) throws QuickletException{
      // The arrays must be allocated and seeded with defaults before setFields writes into them.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
    }

    public DeviceP2DetectorFDA222Elem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      // Decoding happens only after initArrays, so the buffer's data lands in freshly sized arrays
      // that already hold the defaults.
      decode(buffer);
    }

    public DeviceP2DetectorFDA222Elem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
    }


    private static void createElementTypeDescription() {
      //here the properties specific for this class have to be defined
      //already existing property with same name have to be overwritten (port of element type description)
      int[] overwrittenPropertyIndexList = {0};

      // Two new entries are added; one of them is counted as overwriting a parent entry with the
      // same name, so the merged list grows by only one.
      PropertyDescription[] propertyList = new PropertyDescription[2];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      try {
        propertyList[0] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,FeatureCategory.CONFIG , false, true, 1,1,false,16, 46, int.class, elementServices.getFeatureCodecInt(), null);
        propertyList[1] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG , false, true, 1,1,false,6, 47, boolean.class, elementServices.getFeatureCodecBoolean(), null);

      } catch (RuntimeException innerE) {
          String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"DeviceP2DetectorFDA222Elem"},innerE);
          log.logp(Level.ERROR, "DeviceP2DetectorFDA222Elem", "static()", msg.toString());
          throw new RuntimeException(msg);
      }

      // implemented command infos have to be moved in following array
      CommandInfo[] commandInfos = {
          CommandPoolImpl.rqDisableRawDataLogging,
          CommandPoolImpl.rqEnableRawDataSet1Logging,
          CommandPoolImpl.rqEnableRawDataSet2Logging,
          CommandPoolImpl.rqEnableRawDataSet3Logging,
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqReportSoiling,
          CommandPoolImpl.rqSetCustomerText};

      // ************** build cumulated ElementTypeDescription **********************

      //create a list (instead of array)
      PropertyDescription[] fatherProperties = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getPropertyList();
      // The merged length is parent count plus own count minus overwritten count, e.g. a parent
      // list of 40 entries gives 40 + 2 - 1 = 41.
      List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                       fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      //convert list back to array
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                                              .toArray(new PropertyDescription[(fatherProperties.length + propertyList.length -
                                                       overwrittenPropertyIndexList.length)]);

      // This type adds no references or child groups, so the merged arrays below end up holding
      // the parent's entries in the parent's order.
      ReferenceDescription[] fatherReferences = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                  childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      DeviceP2DetectorFDA222Elem.elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
          newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
          ElementCategory.DEVICE_P2_EN,
          "DeviceP2DetectorFDA222Elem",
          false, 0x40);

    }

    /**
     * Replaces the feature arrays with ones sized for this type, so any values already in them are
     * dropped before defaults are seeded.
     */
    private void initArrays() {
        // initialize arrays for properties & lists for references and childgroups
        featureArray.intProperties = new int [DeviceP2DetectorFDA222Elem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [DeviceP2DetectorFDA222Elem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean [DeviceP2DetectorFDA222Elem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte [DeviceP2DetectorFDA222Elem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [DeviceP2DetectorFDA222Elem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = AbstractDsElement.createList(DeviceP2DetectorFDA222Elem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = AbstractDsElement.createList(DeviceP2DetectorFDA222Elem.REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults are set first, so the two values assigned after the super call win
     * over anything the parent put in the same slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

        // hwSubType
        featureArray.intProperties[16] = 1;

    }


    /**
     * Never null after construction, because the protected constructor builds the shared
     * description when it is missing.
     */
    public ElementTypeDescription getElementTypeDescription () {
      return elementTypeDescription;
    }


    /**
     * Lets callers get this type's description without an instance; this class uses the parent's
     * matching accessor in the same way to build its merged lists.
     */
    public static ElementTypeDescription elementTypeDescription () {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }


    /**
     * Returns a fresh copy, so a caller that changes the returned array cannot change the shared
     * static list.
     */
    public String[] getSuperElements () {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }


    public boolean getIs1500mASupported() {

        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Returns true when the value is unchanged, and in that case it neither persists anything nor
     * notifies watches.
     */
    public final boolean setIs1500mASupported(boolean value) {

        synchronized (this) {

            if ((value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])) {

                // The in-memory value is changed before persisting, so when the store reports
                // failure the method returns false with the new value already in place and no
                // watches notified.
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }

                // Watches are notified only after a successful store, while the lock on this
                // element is still held.
                notifyElementWatches();
            }
        } //syncronized(this)

        return true;       
    }

    /**
     * Combines the command interfaces of the parent element and of MaxCurrentCapabilityInterface
     * into one type.
     */
    public static interface Commands extends com.siemens.fsp.f20.mdgen.DeviceP2DetectorFDAWithoutPSElem.Commands, com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface.Commands {
      // no new Elementcommands defined here
    }
}
