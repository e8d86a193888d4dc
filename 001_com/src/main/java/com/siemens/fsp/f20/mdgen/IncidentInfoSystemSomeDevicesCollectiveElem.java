/*
 * Provides an incident element type whose description comes from the parent incident description,
 * with two properties overridden: an event category bound to the info-system category, and a
 * text-id event text keyed to this type. The merged description sits in a static field, created
 * once by the first constructor or by the static accessor, and is shared by all instances. Public
 * constructors first reach the protected constructor, which guarantees the description. Only then
 * does initArrays allocate per-instance storage and a map or decode buffer fill it.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentInfoSystemSomeDevicesCollectiveElem extends IncidentElem
{
  /**
   * One description for all instances; null until createElementTypeDescription assigns it at its
   * end.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class objects loaded once and reused by later builds.
   */
  static Class stringClass,eventCategoryClass;
  /**
   * Slot counts for the boolean and object storage allocated per instance.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Parent construction first, then the shared description is built if still missing; all public
   * constructors go through here.
   */
  protected IncidentInfoSystemSomeDevicesCollectiveElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription(); 
    }
  } // Constructor

  /**
   * Builds an instance from a map of properties and references after its arrays exist.
   */
  public IncidentInfoSystemSomeDevicesCollectiveElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an instance by decoding the buffer into new arrays.
   */
  public IncidentInfoSystemSomeDevicesCollectiveElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Builds an instance with empty allocated arrays and no values set.
   */
  public IncidentInfoSystemSomeDevicesCollectiveElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Produces the two own property descriptions, merges them into the parent incident lists and
   * saves the result; since the save is last, an exception leaves the field null and the next
   * caller rebuilds.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    // Runtime failures are logged at ERROR and rethrown with the formatted message;
    // NoClassDefFoundError from loadClass, being an Error, escapes unlogged.
    try
    {
      // Configuration property whose last argument is the info-system category.
      propertyList[0] = elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                2,
                6,
                eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.INFO_SYSTEM);

      // Text-id property whose last argument is this type's distinguishing key string.
      propertyList[1] = elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                3,
                7,
                stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                elementServices.getFeatureCodecString(),
                "incidents.InfoSystemSomeDevicesCollective");
    } catch (RuntimeException e)
    {
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                        new String[] { "IncidentInfoSystemSomeDevicesCollectiveElem" },
                                        e);
      log.logp(Level.ERROR,
               "IncidentInfoSystemSomeDevicesCollectiveElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    }

    // With both own properties treated as overwrites, the merged length equals the parent's: a
    // parent of 4 properties gives 4 + 2 - 2 = 4.
    int[] overwrittenPropertyIndexList = new int[]  { 0,1};
    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties  = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    // toArray is handed a target of that same computed length.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Parent references first, then this type's, of which there are none, so the list matches the
    // parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    // Child groups merge identically and add none.
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // Registered with no commands, consistent with the empty Commands interface.
    elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemSomeDevicesCollectiveElem",
                true,
                8);

  } // static()

  /**
   * Allocates fresh boolean and object storage at the fixed counts, then has the parent prepare
   * derived property arrays.
   */
  private void initArrays()
  {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared description that the protected constructor ensured.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return(elementTypeDescription);
  }

  /**
   * Lazily builds the description so the type is readable without an instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
    createElementTypeDescription();
    }
    return(elementTypeDescription);
  }

  /**
   * Always reports the instance as shareable, independent of its state.
   */
  public boolean isShareable()
  {
    return(true);
  }

  /**
   * Loads a named class, converting ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class loadClass(String name)
  {
    try
    {
      return (Class.forName(name));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds no commands to the parent's.
   */
  public static interface Commands extends IncidentElem.Commands
  {
  }
}
