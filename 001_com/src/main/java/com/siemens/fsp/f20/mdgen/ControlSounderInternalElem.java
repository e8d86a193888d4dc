/*
 * Describes an internal control sounder element type on top of ControlSounderElem. A static
 * ElementTypeDescription is built once on first need. It merges the parent's lists with one
 * replaced configuration property, an extra effectGroupSounder child group that holds
 * EffectGroupSounderInternalElem, and a fixed command list. Each public constructor runs the
 * protected constructor first, which ensures that description exists, then allocates the feature
 * arrays, and then optionally fills them from a map or a decode buffer. Child access goes through
 * child-group slot 8.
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

public class ControlSounderInternalElem extends ControlSounderElem {

  /**
   * Per-instance array sizes; every slot index used by this class or its parent must stay below
   * them, e.g. booleanProperties[5] needs at least 6 and gets 7.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  private static final int OBJECT_PROPERTIES_COUNT = 17;

  private static final int CHILD_GROUPS_COUNT = 9;

  /**
   * Index of effectGroupSounder in featureArray.childGroupList; with CHILD_GROUPS_COUNT of 9 it is
   * the last valid slot (0..8) and matches the 8 given to the group's description.
   */
  protected static final int childGroup_effectGroupSounder = 8;

  /**
   * Names this type and the types it counts as; callers only receive copies through
   * getSuperElements.
   */
  private static final String[] superElements = {
    "ControlSounderInternalElem", 
    "ApplicationObjectInterface", 
    "BACnetIntrinsicReportingInterface", 
    "BACnetLifeSafetyInterface", 
    "BACnetLifeSafetyZoneInterface", 
    "BACnetStructuredViewInterface", 
    "ConfigurationAppendixableInterface", 
    "ControlBaseElem", 
    "ControlInterface", 
    "ControlNoFormulaElem", 
    "ControlOutputModeDependentInterface", 
    "ControlSounderElem", 
    "EposElement", 
    "FC20Element", 
    "ReferenceableInterface", 
    "ReportControlActivationInterface", 
    "ReportControlEffectActivationInterface"};

  /**
   * Shared by every instance; stays null until the protected constructor or
   * elementTypeDescription() builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ControlSounderInternalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Skips the rebuild once the description exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ControlSounderInternalElem(Map propertiesAndReferences) throws QuickletException {
    // The delegating constructor must come first, and initArrays must allocate the arrays before
    // setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ControlSounderInternalElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
   }

  public ControlSounderInternalElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
   }

  private static void createElementTypeDescription() {

    // Only one property is replaced, so the merged count is N + 1 - 1 = N; e.g. a parent with 20
    // properties still yields 20.
    int[] overwrittenPropertyIndexList = {0};
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList  = new ChildGroupDescription[1];

    try {

      propertyList[0] = elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, (short) 1, false, 5, 38, boolean.class, elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException e) {
      // A failure while building the property description is logged at ERROR and rethrown, leaving
      // the static description null because the assignment at the end is never reached.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlSounderInternalElem"}, e);
      log.logp(Level.ERROR, "ControlSounderInternalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // The DsElement class is looked up once and cached in dsElementClass; this call sits outside
    // the try block, so its failures bypass the log above.
    childGroupList[0] = elementServices.createChildGroupDescription("effectGroupSounder", FeatureCategory.CONFIG, "EffectGroupSounderInternalElem", true, 1, (short) 1, false, 8, 47, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqActivate, 
      CommandPoolImpl.rqActivateLimited, 
      CommandPoolImpl.rqBeginControlTest, 
      CommandPoolImpl.rqDeactivate, 
      CommandPoolImpl.rqEndControlTest, 
      CommandPoolImpl.rqOff, 
      CommandPoolImpl.rqOn, 
      CommandPoolImpl.rqSetCustomerText};

    // The parent's accessor builds its own description first if needed, so its lists are ready to
    // merge.
    PropertyDescription[] fatherProperties = ControlSounderElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = ControlSounderElem.elementTypeDescription().getReferenceList();
    // With no new references, the result is a copy of the parent's N references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ControlSounderElem.elementTypeDescription().getChildGroupList();
    // The parent's M child groups come first and effectGroupSounder is appended, giving M + 1
    // entries with the new group at index M.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_SOUNDER_INTERNAL, "ControlSounderInternalElem", false, 49);
  }

  private void initArrays()
  {
    // Arrays are sized from this class's counts and must exist before initDerivedPropertiesArrays
    // writes into them.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    // Runs after the parent's defaults and sets boolean slot 5 to true, where the external sounder
    // sets false.
    featureArray.booleanProperties[5] = true;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static lazy accessor so the description can be read without an instance.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public EffectGroupSounderInternalElem getEffectGroupSounder() {
    // The cast throws ClassCastException for a child of another type; null passes through.
    return (EffectGroupSounderInternalElem) featureArray.childGroupList.getSingle(childGroup_effectGroupSounder);
  }

  public int addToEffectGroupSounder(EffectGroupSounderInternalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    // Uses the lazy static accessor to fetch the group description, then lets addChild perform the
    // insertion.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSounder));
  }

  public int removeFromEffectGroupSounder(EffectGroupSounderInternalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSounder));
  }

  static Class dsElementClass;
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so it is not caught by the
   * RuntimeException handler around the property description.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Inner interface to collect all commands of the element <br><b>For internal
   * use only!</b><br>
   * This interface just collects all commands. For documentation see
   * interface classes.
   *
   */
  public static interface Commands extends com.siemens.fsp.f20.mdgen.ControlSounderElem.Commands {
  }
}
