/*
 * Describes an internal control sounder element type on top of ControlSounderElem. A static
 * ElementTypeDescription is built once on first need. It merges the parent's property, reference
 * and child-group lists with three replaced configuration properties, one extra child group and a
 * fixed command list. Every public constructor first runs the protected constructor, which builds
 * that description if it is absent, then sizes the per-instance feature arrays, and only then
 * fills them from a map, fills them from a decode buffer, or leaves them at their defaults. The
 * accessors for the single effectGroupSounder child work through child-group slot 8.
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

public class ControlSounderExternalElem extends ControlSounderElem {

  /**
   * Slot counts for the per-instance feature arrays that initArrays allocates; they must cover
   * every index the parent or this class touches, e.g. writing booleanProperties[5] needs a count
   * of at least 6, and 7 is given.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  private static final int OBJECT_PROPERTIES_COUNT = 17;

  private static final int CHILD_GROUPS_COUNT = 9;

  /**
   * Position of the effectGroupSounder group in featureArray.childGroupList; with
   * CHILD_GROUPS_COUNT of 9 it is the highest valid slot (0..8), and the same 8 is passed when the
   * group's description is created.
   */
  protected static final int childGroup_effectGroupSounder = 8;

  /**
   * Names this type and the types it counts as; getSuperElements hands out copies so this shared
   * array is never changed by callers.
   */
  private static final String[] superElements = {
    "ControlSounderExternalElem", 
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
   * Shared by all instances and null until the first construction or the first
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ControlSounderExternalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The null check keeps the merge from running again for every later instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ControlSounderExternalElem(Map propertiesAndReferences) throws QuickletException {
    // Order matters: the delegating constructor must run first, and initArrays must allocate the
    // feature arrays before setFields can fill them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ControlSounderExternalElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
   }

  public ControlSounderExternalElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
   }

  private static void createElementTypeDescription() {

    // Merged property count is the parent count N plus 3 new minus 3 replaced, so the result keeps
    // N entries; e.g. N = 20 gives 20 + 3 - 3 = 20.
    int[] overwrittenPropertyIndexList = {0,1,2};
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList  = new ChildGroupDescription[1];

    try {

      // The enum class is resolved once and cached in the static field, so the offPermitted
      // description below reuses it instead of calling Class.forName again.
      propertyList[0] = elementServices.createPropertyDescription("deactivatePermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, (short) 1, false, 13, 38, offAndDeactivatePermissionEnumClass != null ? offAndDeactivatePermissionEnumClass : (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")), elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.ALWAYS);
      propertyList[1] = elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, (short) 1, false, 5, 39, boolean.class, elementServices.getFeatureCodecBoolean(), null);
      propertyList[2] = elementServices.createPropertyDescription("offPermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, (short) 1, false, 16, 40, offAndDeactivatePermissionEnumClass != null ? offAndDeactivatePermissionEnumClass : (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")), elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.NEVER);
    } catch (RuntimeException e) {
      // A runtime failure while building the property descriptions is logged at ERROR under this
      // class name and rethrown, which aborts the build before the static field is assigned, so it
      // stays null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlSounderExternalElem"}, e);
      log.logp(Level.ERROR, "ControlSounderExternalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Created outside the try block, so a failure here propagates without the error log entry
    // above.
    childGroupList[0] = elementServices.createChildGroupDescription("effectGroupSounder", FeatureCategory.CONFIG, "EffectGroupSounderExternalElem", true, 1, (short) 1, false, 8, 49, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqActivate, 
      CommandPoolImpl.rqActivateLimited, 
      CommandPoolImpl.rqBeginControlTest, 
      CommandPoolImpl.rqDeactivate, 
      CommandPoolImpl.rqEndControlTest, 
      CommandPoolImpl.rqOff, 
      CommandPoolImpl.rqOn, 
      CommandPoolImpl.rqSetCustomerText};

    // The parent's static accessor builds its own description first if needed, so the parent lists
    // exist before they are merged.
    PropertyDescription[] fatherProperties = ControlSounderElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = ControlSounderElem.elementTypeDescription().getReferenceList();
    // No new references are added, so the merged array is a plain copy of the parent's, N + 0
    // entries.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ControlSounderElem.elementTypeDescription().getChildGroupList();
    // The parent's M groups are followed by effectGroupSounder, giving M + 1 entries with the new
    // group at index M.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_SOUNDER_EXTERNAL, "ControlSounderExternalElem", false, 51);
  }

  private void initArrays()
  {
    // Fresh arrays for each instance, sized by this class's counts; they must exist before
    // initDerivedPropertiesArrays writes into them.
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
    // After the parent's defaults, boolean slot 5 is set to false; the internal sounder sets the
    // same slot to true.
    featureArray.booleanProperties[5] = false;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static lazy accessor, so the description can be read without creating an element.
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

  public EffectGroupSounderExternalElem getEffectGroupSounder() {
    // The cast throws ClassCastException if the stored child has another type; a null result
    // passes through unchanged.
    return (EffectGroupSounderExternalElem) featureArray.childGroupList.getSingle(childGroup_effectGroupSounder);
  }

  public int addToEffectGroupSounder(EffectGroupSounderExternalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    // Looks up the group description through the lazy static accessor, then lets addChild handle
    // the insertion and its count result.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSounder));
  }

  public int removeFromEffectGroupSounder(EffectGroupSounderExternalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSounder));
  }

  static Class offAndDeactivatePermissionEnumClass;
  static Class dsElementClass;
  /**
   * Turns a missing class into NoClassDefFoundError; because that is an Error, the
   * RuntimeException handler around the property descriptions does not catch it.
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
