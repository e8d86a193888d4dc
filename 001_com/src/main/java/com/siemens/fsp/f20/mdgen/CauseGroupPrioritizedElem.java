/*
 * Builds and caches, once per class, a description of this element type: it takes the
 * CauseGroupEvacVoiceElem description, replaces the parent's first property and first two child
 * groups, and keeps the parent references. Constructors first run the chain that makes sure the
 * description exists. They then allocate the per-instance feature arrays and fill them from a map
 * or a decode buffer. The description lives in a static field that hides the parent's, so each
 * class in the hierarchy keeps its own. Building it calls the parent's static accessor, which
 * builds the parent description first if needed.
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

public abstract class CauseGroupPrioritizedElem
  extends CauseGroupEvacVoiceElem
{
  /**
   * Sizes of the per-instance feature arrays; initArrays allocates arrays of these same lengths
   * with literal values, so a change here must be mirrored there.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 9;
  /**
   * Name of this type, followed by the names of its ancestor types and interfaces.
   */
  private static final String[] superElements = { "CauseGroupPrioritizedElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupEvacVoiceElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
  /**
   * Null until the first constructor call or elementTypeDescription() call builds it; both paths
   * check for null first, so later calls reuse the same object.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // Lazily loaded and cached DsElement class
  static Class dsElementClass;
  
  /**
   * Chaining constructor for the public constructors and for subclasses; it builds the shared
   * description on first use but allocates no feature arrays, so each public constructor does that
   * after this returns.
   */
  protected CauseGroupPrioritizedElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Passes the map to setFields once the arrays exist.
   */
  public CauseGroupPrioritizedElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // Arrays must be allocated before setFields or decode writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public CauseGroupPrioritizedElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Leaves the freshly allocated arrays at their defaults.
   */
  public CauseGroupPrioritizedElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Merges this type's additions into the parent's lists and stores the result in the static
   * field. Properties and child groups go through copyFeatureList, with the listed parent indexes
   * overwritten. References are the parent's followed by this type's own, of which there are none
   * here.
   */
  private static void createElementTypeDescription()
  {
    // Parent indexes replaced by the new entries: property 0 and child groups 0 and 1.
    int[] overwrittenPropertyIndexList = { 0 };
    int[] overwrittenChildGroupIndexList = { 0, 1 };
    
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try
    {
      propertyList[0] = elementServices.createPropertyDescription("priorityEvacVoice", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 33, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e)
    {
      // A failure here is logged at ERROR under this class name and rethrown unchecked with the
      // formatted message, so the first construction fails.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseGroupPrioritizedElem" }, e);
      log.logp(Level.ERROR, "CauseGroupPrioritizedElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The element class argument is loaded on first need and then reused from dsElementClass for
    // the second child group.
    childGroupList[0] = elementServices.createChildGroupDescription("incidentActiveQueued", FeatureCategory.CONFIG, "IncidentActiveQueuedOtherElem", true, 1, 1, true, 5, 43, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[1] = elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelLogInputEvacBaseElem", true, 0, 100, true, 8, 44, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
    
    PropertyDescription[] fatherProperties = CauseGroupEvacVoiceElem.elementTypeDescription().getPropertyList();
    // Expected size is the parent count plus the new entries minus the overwritten ones; for a
    // parent list of, say, 20 properties, that is 20 + 1 - 1 = 20, so the override keeps the
    // length.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = CauseGroupEvacVoiceElem.elementTypeDescription().getReferenceList();
    
    // With no references of its own, this type ends up with a copy of the parent reference list in
    // the same order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = CauseGroupEvacVoiceElem.elementTypeDescription().getChildGroupList();
    // Same sizing for child groups: a parent with, say, 9 groups gives 9 + 2 - 2 = 9.
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    
    // Registers the merged lists together with the single customer-text command.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE, "CauseGroupPrioritizedElem", false, 46);
  }
  
  /**
   * Assigns new feature storage to this instance, replacing whatever the constructor chain left in
   * featureArray, then sets the derived defaults.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[11];
    featureArray.longProperties = new long[6];
    featureArray.booleanProperties = new boolean[6];
    featureArray.objectProperties = new Object[11];
    featureArray.childGroupList = createList(9);
    initDerivedPropertiesArrays();
  }
  
  /**
   * Overridable hook: the parent sets its derived defaults first, then int slot 10 is reset to 0,
   * which needs an int array of at least 11 entries.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[10] = 0;
  }
  
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Builds the description on first call, so a subclass builder can read it before any instance of
   * this type exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy so that callers cannot change the shared array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, which is unchecked, so the static builders need
   * no checked-exception handling.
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
  
  /**
   * Declares no commands beyond the inherited ones.
   */
  public static abstract interface Commands
    extends CauseGroupEvacVoiceElem.Commands
  {}
}
