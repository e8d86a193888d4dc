/*
 * Describes one configurable zone element type for the fire discipline. It extends a base zone
 * type with two references and two single-child groups. A single static ElementTypeDescription is
 * built lazily and shared by all instances. It lists the base type's properties, references and
 * child groups first, then this type's own entries and a fixed set of commands. Every constructor
 * first makes sure that description exists, then sizes the per-instance feature arrays, then fills
 * them from a map or a decode buffer, or leaves them empty. The accessors below reach the
 * reference and child-group lists through index constants that must match the indices registered
 * in the description.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ZoneAutomaticElem extends ZoneAutomaticBaseElem implements DACTReportIncludeAlarmInterface {
  
  // sizes of the feature arrays of this element, including those of the base elements

  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 8;
  private static final int BOOLEAN_PROPERTIES_COUNT = 11;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 21;
  /**
   * The own child groups use indices 18 and 19, which are the last two of these 20 slots. Adding a
   * child group here needs both a new index constant and a larger count.
   */
  private static final int CHILD_GROUPS_COUNT = 20;
  /**
   * The two slots are used by the own references at indices 0 and 1.
   */
  private static final int REFERENCES_COUNT = 2;

  //self child groups
  protected static final int childGroup_incidentAlarm = 18;
  /**
   * These indices are passed to createChildGroupDescription and also used by the getters and
   * add/remove methods. Changing one in only one place makes them disagree.
   */
  protected static final int childGroup_incidentPrealarm = 19;

  // self references
  protected static final int reference_dependentZoneAutomaticPrimary = 0;
  /**
   * These reference indices are registered in the reference descriptions and used by the
   * accessors.
   */
  protected static final int reference_dependentZoneAutomaticSecondary = 1;

  //list of all the supertypes of this element (including the element itself)
  
  private static final String[] superElements= {
	 "ZoneAutomaticElem",
     "ApplicationObjectInterface",
     "BACnetIntrinsicReportingInterface",
     "BACnetLifeSafetyInterface",
     "BACnetLifeSafetyZoneInterface",
     "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface",
     "CustomerTextDerivableInterface",
     "DACTReportIncludeAlarmInterface",
     "EposElement",
     "ExcludeFunctionInterface",
     "FC20Element",
     "ReferenceableInterface",
     "ZoneAutomaticBaseElem",
     "ZoneElem",
     "ZoneFireElem",
     "ZoneInterface"};

  /**
   * Stays null until the first constructor call or the first elementTypeDescription() call builds
   * it. After that, every instance shares it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached on first use inside createElementTypeDescription, so the second child group reuses the
   * loaded class.
   */
  static Class dsElementClass;

  // Create the ElementTypeDescription once for this element type
  private static void createElementTypeDescription(){
    // This type declares no own properties. With an empty array here, the merged property list is
    // exactly the base type's list.
    PropertyDescription[] propertyDescriptionArray = new PropertyDescription[0];
    ReferenceDescription referenceDescriptionArray[] = new ReferenceDescription[2];
    ChildGroupDescription[] childGroupDescriptionArray = new ChildGroupDescription[2];
    // The full command set accepted by this element type, handed unchanged to the final
    // description.
    CommandInfo[] commandInfos = { 
  			CommandPoolImpl.rqActivate,
  			CommandPoolImpl.rqDetectorTestBegin, 
  			CommandPoolImpl.rqDetectorTestEnd,
  			CommandPoolImpl.rqGetActiveChannels,
  			CommandPoolImpl.rqGetOffTime,
  			CommandPoolImpl.rqInstallationTestBegin,
  			CommandPoolImpl.rqInstallationTestEnd,
  			CommandPoolImpl.rqOff,
  			CommandPoolImpl.rqOffAlarmEvaluation,
  			CommandPoolImpl.rqOffLimitedDuration,
  			CommandPoolImpl.rqOn,
  			CommandPoolImpl.rqRenovation,
  			CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
  			CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
  			CommandPoolImpl.rqSetCustomerText,
  			CommandPoolImpl.rqWalkTestBegin,
  			CommandPoolImpl.rqWalkTestEnd
    };
    // reference descriptions in own element
    referenceDescriptionArray[0] =
      elementServices.createReferenceDescription("dependentZoneAutomaticPrimary", FeatureCategory.CONFIG, "ZoneAutomaticElem", false, false, false, "AreaElem", "dependentZoneAutomaticSecondary", true, false, 0, 1, true, reference_dependentZoneAutomaticPrimary, 50, elementServices.getFeatureCodecReference());
    // The two references name each other as their opposite. They differ only in the two boolean
    // arguments after the opposite name: true,false for the primary reference and false,true for
    // the secondary.
    referenceDescriptionArray[1] =
      elementServices.createReferenceDescription("dependentZoneAutomaticSecondary", FeatureCategory.CONFIG, "ZoneAutomaticElem", false, false, false, "AreaElem", "dependentZoneAutomaticPrimary", false, true, 0, 1, true, reference_dependentZoneAutomaticSecondary, 51, elementServices.getFeatureCodecReference());
    // child group descriptions in own element
    childGroupDescriptionArray[0] =
      elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentAlarmFireAutomaticElem", true, 1, 1, false, childGroup_incidentAlarm, 70, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup());
    // The conditional loads the DsElement class the first time it is needed and stores it, so
    // later calls pass the cached Class.
    childGroupDescriptionArray[1] =
      elementServices.createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG, "IncidentPrealarmFireElem", true, 1, 1, false, childGroup_incidentPrealarm, 71, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup());
    // The static accessor may build the base description first. Base entries come first and own
    // entries are appended, so the base types' positions stay unchanged.
    PropertyDescription[] fatherProperties = ZoneAutomaticBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyDescriptionArray.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyDescriptionArray, 0, newPropertyList, fatherProperties.length, propertyDescriptionArray.length);
    ReferenceDescription[] fatherReferences = ZoneAutomaticBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceDescriptionArray.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceDescriptionArray, 0, newReferenceList, fatherReferences.length, referenceDescriptionArray.length);
    ChildGroupDescription[] fatherChildGroups = ZoneAutomaticBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupDescriptionArray.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupDescriptionArray, 0, newChildGroupList, fatherChildGroups.length, childGroupDescriptionArray.length);
    // Assigned only after all lists are merged, so the null check in the constructors and accessor
    // triggers a rebuild until this line has run.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "ZoneAutomaticElem", false, 79); 
  }

  // called only from constructors
  private void initArrays(){
    // Sized by the constants above, which already include the base types' features.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT ];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays(); // also call init method of properties derived in base classes
  }

  /**
   * Only makes sure the shared description exists. It does not allocate the feature arrays, so
   * each public constructor calls initArrays right after chaining here.
   */
  protected ZoneAutomaticElem(DsElementInitializerObject initializerObject) {
    super(initializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  public ZoneAutomaticElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // initArrays must run first, because setFields writes into the arrays it allocates.
    setFields(propertiesAndReferences);
  }

  public ZoneAutomaticElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // The arrays must already exist before decode fills them from the buffer.
    decode(buffer);
  }

  // default constructor
  public ZoneAutomaticElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Returns the field without building it. It is non-null here, because every constructor chains
   * to the protected one that builds it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on demand, so it works before any instance exists. The add and remove
   * methods use it to look up their child-group description.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription==null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Combines the command interfaces of both supertypes and adds nothing of its own.
   */
  public interface Commands extends DACTReportIncludeAlarmInterface.Commands,ZoneAutomaticBaseElem.Commands
  {};

  // self references accessors:
   
  public EposObjectId[] getDependentZoneAutomaticPrimary() {
    // The empty EposObjectId array gives the result its runtime type. The reference index selects
    // which reference's ids are returned.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_dependentZoneAutomaticPrimary);
  }

  public EposObjectId[] getDependentZoneAutomaticSecondary() {
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_dependentZoneAutomaticSecondary);
  }

	public IncidentAlarmFireAutomaticElem getIncidentAlarm() {
		// Reads the one element stored in the incidentAlarm group and casts it to the group's
		// declared child type.
		return (IncidentAlarmFireAutomaticElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
	}

	public IncidentPrealarmFireElem getIncidentPrealarm() {
		return (IncidentPrealarmFireElem)featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
	}

	public int addToIncidentAlarm(IncidentAlarmFireAutomaticElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Passes the registered description of the incidentAlarm group, so addChild can check the
    // child against it. The declared exceptions come from that call.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm)); 
	}

	public int removeFromIncidentAlarm(IncidentAlarmFireAutomaticElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the same group description as the add method, so removal is checked against the same
    // group.
    return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm)); 
	}

	public int addToIncidentPrealarm(IncidentPrealarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Same pattern as the incidentAlarm add, applied to group index 19.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm)); 
	}

	public int removeFromIncidentPrealarm(IncidentPrealarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm)); 
	}

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. This lets the call sit
     * inside an expression in createElementTypeDescription without a throws clause.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
