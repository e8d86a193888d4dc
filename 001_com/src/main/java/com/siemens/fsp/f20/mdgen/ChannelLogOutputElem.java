/*
 * Defines the abstract element type for an output channel: typed property slots with defaults, one
 * type description shared by all instances, a getter and setter per property, and two
 * single-element child groups. The first construction, or the first call to
 * elementTypeDescription(), runs createElementTypeDescription, which builds this type's property
 * and child group descriptions and merges them after those of ChannelLogElem. Every public
 * constructor allocates the storage arrays and writes defaults through initArrays before any map
 * or decode buffer fills them. Setters change a slot under the object's lock, skip equal values,
 * persist the four activation properties through storePersistentValue, and then call
 * notifyElementWatches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

/**
 * Property values live in the inherited featureArray, split into int, long, boolean, byte and
 * Object arrays. Each INT_, LONG_, BOOLEAN_ and OBJECT_ constant is a slot index in one of them,
 * and the same number is the tenth argument of that property's description:
 * OBJECT_activationFeedback is 10, and the activationFeedback description passes 10.
 */
public abstract class ChannelLogOutputElem extends ChannelLogElem
        implements BACnetLifeSafetyPointInterface, ReportControlEffectActivationInterface {

    //Property storage dimensions
    private static final int INT_PROPERTIES_COUNT = 11;
    /**
     * Int slots 3 to 10 are named here, out of INT_PROPERTIES_COUNT = 11. Slot 0 holds address,
     * which initDerivedPropertiesArrays writes directly; slots 1 and 2 are not written in this
     * class.
     */
    protected static final int INT_eventState=3;
    protected static final int INT_maintenanceRequired=4;
    protected static final int INT_modeValue=5;
    protected static final int INT_operationExpected=6;
    protected static final int INT_presentValue=7;
    protected static final int INT_reliability=8;
    protected static final int INT_silenced=9;
    protected static final int INT_trackingValue=10;
    /**
     * Five long slots. Slots 1 to 4 hold the four date-time properties, all 0 by default, and slot
     * 0 is not named here.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    protected static final int LONG_activationTimeStampUtc=1;
    protected static final int LONG_eventTimeStamp1ToOffNormal=2;
    protected static final int LONG_eventTimeStamp2ToFault=3;
    protected static final int LONG_eventTimeStamp3ToNormal=4;
    /**
     * Three boolean slots; the two status flags take 1 and 2.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_statusFlag1InAlarm=1;
    protected static final int BOOLEAN_statusFlag2Fault=2;
    /**
     * One byte slot is allocated, although this class declares no byte property.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Fourteen Object slots; 7 to 13 hold the enum-valued properties and bacnetObjectName.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    protected static final int OBJECT_ackedTransition1ToOffNormal=7;
    protected static final int OBJECT_ackedTransition2ToFault=8;
    protected static final int OBJECT_ackedTransition3ToNormal=9;
    protected static final int OBJECT_activationFeedback=10;
    protected static final int OBJECT_activationReason=11;
    protected static final int OBJECT_activationType=12;
    protected static final int OBJECT_bacnetObjectName=13;

  //Child group storage dimensions
    private static final int CHILD_GROUPS_COUNT = 12;
    /**
     * Slots 10 and 11 of the twelve child group slots. The same numbers are passed to
     * createChildGroupDescription and to getChildGroupDescription for these groups.
     */
    protected static final int childGroup_incidentBatteryLow = 10;
    protected static final int childGroup_incidentConnectionWeak = 11;

  //Reference storage dimensions
    private static final int REFERENCES_COUNT = 1;

    //Supertype names
    private static final String [] superElements = { "ChannelLogOutputElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface", "ChannelLogElem",
        "ChannelLogInterface", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "ReferencableLogicalChannelInterface", "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };
    /**
     * Shared by every instance and null until first built. Either the protected constructor or
     * elementTypeDescription() builds it, whichever runs first.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // internal
    static Class BACnetAckedTransitionEnumClass;
    /**
     * Together with BACnetAckedTransitionEnumClass, these fields cache Class objects. Each is
     * loaded through loadClass the first time a description needs it and reused by every later
     * description that names the same class.
     */
    static Class ActivationFeedbackEnumClass;
    static Class ActivationReasonEnumClass;
    static Class ActivationTypeEnumClass;
    static Class StringClass;
    static Class DsElementClass;

    /**
     * Backdoor for derived classes
     */
    protected ChannelLogOutputElem(final DsElementInitializerObject initObj) {
        super(initObj);
        // The superclass is set up first. The description is then built only if no earlier
        // instance or static call has done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Standard constructor
     * @param propertiesAndReferences map of initial property- and reference-values
     */
    public ChannelLogOutputElem(final Map propertiesAndReferences)
            throws QuickletException {
        // Each public constructor passes the shared dsElementInitializerObject through the
        // protected constructor, so the type description exists before any instance data is set
        // up.
        this(dsElementInitializerObject);
        // Arrays and defaults are set up first, so setFields works on fully initialised storage.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for decoding.
     * @param decodeBuffer the data to decode the element from.
     */
    public ChannelLogOutputElem(final DecodeData decodeBuffer)
            throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding likewise starts from allocated arrays that already hold their defaults.
        decode(decodeBuffer);
    }

    /**
     * Constructor creating an element with default values.
     */
    public ChannelLogOutputElem() throws QuickletException {
        this(dsElementInitializerObject);
        // No further input, so every slot keeps the default written by initArrays.
        initArrays();
    }

  /**
   * Creates the description of the this DataStore element type, internal use only.
   */
  private static void createElementTypeDescription() {
    // finalize feature list
    final int[] overwrittenPropertyIndexList = new int[]
      {
        7
      };

    // create property list
    final PropertyDescription[] propertyList = new PropertyDescription[22];
    // create reference list
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // create child group list
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

    // Builds the 22 descriptions for this type's own properties. The eleventh argument is the
    // index the setters use in the merged property list: activationFeedback passes 15, and
    // setActivationFeedback reads getPropertyList()[15]. The fourth argument is true only for
    // entries 3 to 6, the four properties whose setters call storePersistentValue.
    try {
      // The enum class is loaded once into BACnetAckedTransitionEnumClass, and the next two
      // entries reuse it. The ACKED default matches what initDerivedPropertiesArrays writes into
      // Object slot 7.
      propertyList[0] =
        elementServices.createPropertyDescription(
          "ackedTransition1ToOffNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          7,
          12,
          (BACnetAckedTransitionEnumClass != null) ? BACnetAckedTransitionEnumClass :
            (BACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) BACnetAckedTransitionEnum.ACKED);
      // Same shape as the entry above, but for Object slot 8 and list number 13.
      propertyList[1] =
        elementServices.createPropertyDescription(
          "ackedTransition2ToFault",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          8,
          13,
          (BACnetAckedTransitionEnumClass != null) ? BACnetAckedTransitionEnumClass :
            (BACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) BACnetAckedTransitionEnum.ACKED);
      // Same shape again, for Object slot 9 and list number 14.
      propertyList[2] =
        elementServices.createPropertyDescription(
          "ackedTransition3ToNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          9,
          14,
          (BACnetAckedTransitionEnumClass != null) ? BACnetAckedTransitionEnumClass :
            (BACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) BACnetAckedTransitionEnum.ACKED);
      // First of the four entries whose fourth argument is true. Its number, 15, is the index
      // setActivationFeedback passes to storePersistentValue.
      propertyList[3] =
        elementServices.createPropertyDescription(
          "activationFeedback",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          true,
          true,
          1,
          1,
          false,
          10,
          15,
          (ActivationFeedbackEnumClass != null) ? ActivationFeedbackEnumClass :
            (ActivationFeedbackEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) ActivationFeedbackEnum.UNDEFINED);
      // Persisted like activationFeedback, with number 16 and Object slot 11.
      propertyList[4] =
        elementServices.createPropertyDescription(
          "activationReason",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          true,
          true,
          1,
          1,
          false,
          11,
          16,
          (ActivationReasonEnumClass != null) ? ActivationReasonEnumClass :
            (ActivationReasonEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationReasonEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) ActivationReasonEnum.UNDEFINED);
      // Date-time value kept in long slot 1, typed as primitive long, with a null default here.
      // initDerivedPropertiesArrays writes 0 into that slot.
      propertyList[5] =
        elementServices.createPropertyDescription(
          "activationTimeStampUtc",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          true,
          true,
          1,
          1,
          false,
          1,
          17,
          Long.TYPE,
          elementServices.getFeatureCodecDateTime(),
          null);
      // Last of the four persisted entries, number 18, Object slot 12.
      propertyList[6] =
        elementServices.createPropertyDescription(
          "activationType",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          true,
          true,
          1,
          1,
          false,
          12,
          18,
          (ActivationTypeEnumClass != null) ? ActivationTypeEnumClass :
            (ActivationTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")),
          elementServices.getFeatureCodecEnum(),
          (Object) ActivationTypeEnum.UNDEFINED);
      // Its position in propertyList, 7, is the value in overwrittenPropertyIndexList. It is a
      // CONFIG feature stored in int slot 0.
      propertyList[7] =
        elementServices.createPropertyDescription(
          "address",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          0,
          19,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      // The only entry whose fifth argument is false. It is a String kept in Object slot 13, and
      // this class's initDerivedPropertiesArrays sets no default for that slot.
      propertyList[8] =
        elementServices.createPropertyDescription(
          "bacnetObjectName",
          ElementPropertyType.STRING,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          13,
          20,
          (StringClass != null) ? StringClass :
            (StringClass = loadClass("java.lang.String")),
          elementServices.getFeatureCodecString(),
          "");
      // Int properties pass a null default in their descriptions. Their starting values come from
      // initDerivedPropertiesArrays instead, for example 0 for eventState.
      propertyList[9] =
        elementServices.createPropertyDescription(
          "eventState",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          3,
          21,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      // The three event timestamps take long slots 2, 3 and 4 and numbers 22, 23 and 24.
      propertyList[10] =
        elementServices.createPropertyDescription(
          "eventTimeStamp1ToOffNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          2,
          22,
          Long.TYPE,
          elementServices.getFeatureCodecDateTime(),
          null);
      propertyList[11] =
        elementServices.createPropertyDescription(
          "eventTimeStamp2ToFault",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          3,
          23,
          Long.TYPE,
          elementServices.getFeatureCodecDateTime(),
          null);
      propertyList[12] =
        elementServices.createPropertyDescription(
          "eventTimeStamp3ToNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          4,
          24,
          Long.TYPE,
          elementServices.getFeatureCodecDateTime(),
          null);
      // Int slot 4, number 25; each following int property takes the next slot and the next
      // number.
      propertyList[13] =
        elementServices.createPropertyDescription(
          "maintenanceRequired",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          4,
          25,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      // initDerivedPropertiesArrays starts this one at 1 rather than 0.
      propertyList[14] =
        elementServices.createPropertyDescription(
          "modeValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          5,
          26,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      propertyList[15] =
        elementServices.createPropertyDescription(
          "operationExpected",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          6,
          27,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      propertyList[16] =
        elementServices.createPropertyDescription(
          "presentValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          7,
          28,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      propertyList[17] =
        elementServices.createPropertyDescription(
          "reliability",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          8,
          29,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      // initDerivedPropertiesArrays starts this one at 3.
      propertyList[18] =
        elementServices.createPropertyDescription(
          "silenced",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          9,
          30,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);
      // The two flags use boolean slots 1 and 2 and the boolean codec.
      propertyList[19] =
        elementServices.createPropertyDescription(
          "statusFlag1InAlarm",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          1,
          31,
          Boolean.TYPE,
          elementServices.getFeatureCodecBoolean(),
          null);
      propertyList[20] =
        elementServices.createPropertyDescription(
          "statusFlag2Fault",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          2,
          32,
          Boolean.TYPE,
          elementServices.getFeatureCodecBoolean(),
          null);
      // Last entry. Number 33 closes the consecutive run 12 to 33 across the 22 own properties.
      propertyList[21] =
        elementServices.createPropertyDescription(
          "trackingValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          10,
          33,
          Integer.TYPE,
          elementServices.getFeatureCodecInt(),
          null);

    } catch (final RuntimeException rte) {
        // The message names this type and wraps the cause. It is logged at ERROR and rethrown
        // unchecked, so the static field stays null and a later call tries the build again.
        // loadClass failures raise NoClassDefFoundError, an Error, which this catch does not
        // handle.
        final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogOutputElem"}, rte);
        log.logp(Level.ERROR, "ChannelLogOutputElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }

    // Each child group names the element type it holds and uses DsElement as its Java class. The
    // numbers 10 and 11 match the childGroup_ constants.
    childGroupList[0] =
        elementServices.createChildGroupDescription(
          "incidentBatteryLow",
          FeatureCategory.CONFIG,
          "IncidentInfoServiceRequestBatteryLowElem",
          true,
          1,
          1,
          false,
          10,
          45,
          (DsElementClass != null) ? DsElementClass :
            (DsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup());
    // Reuses the cached DsElementClass loaded for the previous group.
    childGroupList[1] =
        elementServices.createChildGroupDescription(
          "incidentConnectionWeak",
          FeatureCategory.CONFIG,
          "IncidentInfoSystemConnectionWeakElem",
          true,
          1,
          1,
          false,
          11,
          46,
          (DsElementClass != null) ? DsElementClass :
            (DsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup());

    // finalize command info list
    final CommandInfo[] commandInfos = new CommandInfo[]
    {
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqSetCustomerText
    };

    // finalize feature list
    final PropertyDescription[] fatherProperties =
        ChannelLogElem.elementTypeDescription().getPropertyList();
    // The merged list holds the parent's entries plus this type's, less one per overwritten index.
    // With N parent entries that is N + 22 - 1. Calling ChannelLogElem.elementTypeDescription()
    // also builds the parent's description first if it does not yet exist.
    final List newPropertys =
        copyFeatureList(
          fatherProperties,
          propertyList,
          overwrittenPropertyIndexList,
          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray receives an array of exactly the merged size, so the list's entries fill it.
    final PropertyDescription[] newPropertyList =
        (PropertyDescription[])
        newPropertys.toArray(
          new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences =
        ChannelLogElem.elementTypeDescription().getReferenceList();
    // This type's own reference list is empty, so the merged references hold just the parent's.
    final ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Parent entries keep their positions, and own entries follow them.
    System.arraycopy(
        fatherReferences, 0,
        newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(
        referenceList, 0,
        newReferenceList, fatherReferences.length,
        referenceList.length);
    final ChildGroupDescription[] fatherChildGroups =
        ChannelLogElem.elementTypeDescription().getChildGroupList();
    // Own groups are appended after the parent's. With M parent groups, the two new ones land at
    // positions M and M+1.
    final ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(
        fatherChildGroups, 0,
        newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(
        childGroupList, 0,
        newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The static field is assigned only here, after every part has been built. Any earlier
    // exception therefore leaves it null.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.OUTPUT,
          "ChannelLogOutputElem",
          false,
          48);
  }

    /**
     * inits property arrays.
     */
    private void initArrays() {
        // Each call allocates fresh arrays on the inherited featureArray, sized by the COUNT
        // constants.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are written last, because initDerivedPropertiesArrays indexes into every array
        // allocated above.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // The parent's defaults go in first, then this class writes its own slots. A subclass
        // override that calls super therefore gets both.
        super.initDerivedPropertiesArrays();
        // These Object defaults equal the defaults given in the property descriptions, ACKED or
        // UNDEFINED.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_activationFeedback] = ActivationFeedbackEnum.UNDEFINED;
        featureArray.objectProperties[OBJECT_activationReason] = ActivationReasonEnum.UNDEFINED;
        // Each long timestamp slot starts at 0.
        featureArray.longProperties[LONG_activationTimeStampUtc] = 0l;
        featureArray.objectProperties[OBJECT_activationType] = ActivationTypeEnum.UNDEFINED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0l;
        featureArray.intProperties[INT_maintenanceRequired] = 0;
        // modeValue starts at 1 and silenced at 3; every other int slot set here starts at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        // address
        featureArray.intProperties[0] = 0;
    }

    /**
     * Get the TypeDescription instance for this DsElement type.
     * @return the desc.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. The protected constructor builds it, so after a
        // successful construction this is never null.
        return elementTypeDescription;
    }

    /**
     * get the TypeDecsription instance from outside (no reflection needed).
     * @return the desc.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets callers obtain the description without an instance. This includes
        // subclasses, which merge it into their own description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @return the array with names of super elements.
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so a caller's changes never reach the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * returns property value.
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // Getters read their slot without taking the lock that setters hold; Object slots are cast
        // to the property's type.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * returns property value.
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * returns property value.
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * returns property value.
     * @return value
     */
    public ActivationFeedbackEnum getActivationFeedback() {
        return (ActivationFeedbackEnum)featureArray.objectProperties[OBJECT_activationFeedback];
    }

    /**
     * returns property value.
     * @return value
     */
    public ActivationReasonEnum getActivationReason() {
        return (ActivationReasonEnum)featureArray.objectProperties[OBJECT_activationReason];
    }

    /**
     * returns property value.
     * @return value
     */
    public long getActivationTimeStampUtc() {
        // Long slot 1, which is 0 by default.
        return featureArray.longProperties[LONG_activationTimeStampUtc];
    }

    /**
     * returns property value.
     * @return value
     */
    public ActivationTypeEnum getActivationType() {
        return (ActivationTypeEnum)featureArray.objectProperties[OBJECT_activationType];
    }

    /**
     * returns property value.
     * @return value
     */
    public String getBacnetObjectName() {
        // This class's initDerivedPropertiesArrays sets no default for Object slot 13.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * returns property value.
     * @return value
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * returns property value.
     * @return value
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * returns property value.
     * @return value
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getModeValue() {
        // Int slot 5, which starts at 1.
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getSilenced() {
        // Int slot 9, which starts at 3.
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * returns property value.
     * @return value
     */
    public boolean getStatusFlag1InAlarm() {
        // Boolean slot 1, false by default.
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * returns property value.
     * @return value
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * returns property value.
     * @return value
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum property) {
        // Locking on this serialises the setters. An equal value returns true at once without
        // notifying watches, so watchers hear only real changes. The argument must be non-null,
        // because equals is called on it.
        synchronized(this) {
            if (property.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                return true;
            }
            // The value is stored before watches are notified, so they observe it.
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum property) {
        synchronized(this) {
            // Same pattern as setAckedTransition1ToOffNormal, for Object slot 8; there is no
            // persistence step, so it always returns true.
            if (property.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum property) {
        synchronized(this) {
            // Same pattern, for Object slot 9.
            if (property.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setActivationFeedback(final ActivationFeedbackEnum property) {
        synchronized(this) {
            if (property.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
                return true;
            }
            // Here the value is already in the slot when persisting is tried. On failure, false is
            // returned and watches are not notified.
            featureArray.objectProperties[OBJECT_activationFeedback] = property;
            // 15 is both the merged property-list index and the eleventh argument of
            // activationFeedback's description, so these must change together.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15)) {
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setActivationReason(final ActivationReasonEnum property) {
        synchronized(this) {
            if (property.equals(featureArray.objectProperties[OBJECT_activationReason])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_activationReason] = property;
            // Index 16, which matches the activationReason description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) {
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setActivationTimeStampUtc(final long property) {
        synchronized(this) {
            // Longs are compared with ==, so setting the current value returns true with no
            // persistence attempt.
            if (property == featureArray.longProperties[LONG_activationTimeStampUtc]) {
                return true;
            }
            featureArray.longProperties[LONG_activationTimeStampUtc] = property;
            // Index 17, which matches the activationTimeStampUtc description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setActivationType(final ActivationTypeEnum property) {
        synchronized(this) {
            if (property.equals(featureArray.objectProperties[OBJECT_activationType])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_activationType] = property;
            // Index 18, which matches the activationType description.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
                return false;
            }
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setEventState(final int property) {
        synchronized(this) {
            // Primitive comparison. There is no persistence step, so this setter always returns
            // true.
            if (property == featureArray.intProperties[INT_eventState]) {
                return true;
            }
            featureArray.intProperties[INT_eventState] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setEventTimeStamp1ToOffNormal(final long property) {
        synchronized(this) {
            // The event timestamps are stored as plain longs, with no persistence and no range
            // check.
            if (property == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setEventTimeStamp2ToFault(final long property) {
        synchronized(this) {
            if (property == featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setEventTimeStamp3ToNormal(final long property) {
        synchronized(this) {
            if (property == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setMaintenanceRequired(final int property) {
        synchronized(this) {
            // Any int is accepted; this setter only compares and stores.
            if (property == featureArray.intProperties[INT_maintenanceRequired]) {
                return true;
            }
            featureArray.intProperties[INT_maintenanceRequired] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setModeValue(final int property) {
        synchronized(this) {
            // Moving away from the default 1 notifies watches; setting 1 again does not.
            if (property == featureArray.intProperties[INT_modeValue]) {
                return true;
            }
            featureArray.intProperties[INT_modeValue] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setOperationExpected(final int property) {
        synchronized(this) {
            if (property == featureArray.intProperties[INT_operationExpected]) {
                return true;
            }
            featureArray.intProperties[INT_operationExpected] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setPresentValue(final int property) {
        synchronized(this) {
            // Same compare, store and notify sequence on int slot 7.
            if (property == featureArray.intProperties[INT_presentValue]) {
                return true;
            }
            featureArray.intProperties[INT_presentValue] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setReliability(final int property) {
        synchronized(this) {
            if (property == featureArray.intProperties[INT_reliability]) {
                return true;
            }
            featureArray.intProperties[INT_reliability] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setSilenced(final int property) {
        synchronized(this) {
            // Moving away from the default 3 notifies watches.
            if (property == featureArray.intProperties[INT_silenced]) {
                return true;
            }
            featureArray.intProperties[INT_silenced] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setStatusFlag1InAlarm(final boolean property) {
        synchronized(this) {
            // Booleans are compared with ==, so only a real flip notifies.
            if (property == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setStatusFlag2Fault(final boolean property) {
        synchronized(this) {
            // Same pattern on boolean slot 2.
            if (property == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = property;
            notifyElementWatches();
            return true;
        }
    }

    /**
     * sets property value.
     * @return success or not.
     * @param property: the new value
     */
    public final boolean setTrackingValue(final int property) {
        synchronized(this) {
            // Last setter, on int slot 10; it always returns true.
            if (property == featureArray.intProperties[INT_trackingValue]) {
                return true;
            }
            featureArray.intProperties[INT_trackingValue] = property;
            notifyElementWatches();
            return true;
        }
    }

  /**
   * @return childGroup IncidentInfoServiceRequestBatteryLowElem.
   */
  public IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow() {
    // getSingle reads the single element in child group slot 10, and the cast assumes it is of
    // this type.
    return (IncidentInfoServiceRequestBatteryLowElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryLow);
  }

  /**
   * @return childGroup IncidentInfoSystemConnectionWeakElem.
   */
  public IncidentInfoSystemConnectionWeakElem getIncidentConnectionWeak() {
    // Same lookup for slot 11.
    return (IncidentInfoSystemConnectionWeakElem)featureArray.childGroupList.getSingle(childGroup_incidentConnectionWeak);
  }

  /**
   * @param newChild IncidentInfoServiceRequestBatteryLowElem.
   * @return added count
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int addToIncidentBatteryLow(final IncidentInfoServiceRequestBatteryLowElem newChild) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses elementTypeDescription() rather than the field, so the description exists. The group
    // description for number 10 is passed to addChild, whose result is returned as the added
    // count; the declared exceptions come from that call.
    return addChild(newChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
  }

  /**
   * @param remChild IncidentInfoServiceRequestBatteryLowElem.
   * @return removed count
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int removeFromIncidentBatteryLow(final IncidentInfoServiceRequestBatteryLowElem remChild) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirror of addToIncidentBatteryLow. It returns the count that removeChild reports for group
    // 10.
    return removeChild(remChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
  }

  /**
   * @param newChild IncidentInfoSystemConnectionWeakElem.
   * @return added count
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int addToIncidentConnectionWeak(final IncidentInfoSystemConnectionWeakElem newChild) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to group 11, as addToIncidentBatteryLow does for group 10.
    return addChild(newChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
  }

  /**
   * @param remChild IncidentInfoSystemConnectionWeakElem.
   * @return removed count
   * @throws ClassCastException
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int removeFromIncidentConnectionWeak(final IncidentInfoSystemConnectionWeakElem remChild) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removes from group 11 and returns removeChild's count.
    return removeChild(remChild, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
  }

  /*
  * Internal use only.
  * It replaces the checked Class.forName exception by a NoClassDefFoundError
  */
  static Class loadClass(final String cls) {
    try {
      // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
      // same message. The caching expressions in createElementTypeDescription can then call this
      // without a try block.
      return Class.forName(cls);
    } catch (final ClassNotFoundException cnf) {
      // NoClassDefFoundError is an Error, so it passes through the RuntimeException handler in
      // createElementTypeDescription.
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

    /**
     * commands of this element type.
     */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands, ChannelLogElem.Commands, ReportControlEffectActivationInterface.Commands {
    }
}
