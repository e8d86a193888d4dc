/*
 * Declares an incident element type that reuses the parent incident description but overrides two
 * properties: an event category set to the info-system category, and a text-id event text with
 * this type's own key. A static description is created once, by the first constructor or by the
 * static accessor, and is then returned to every instance. Public constructors chain to the
 * protected one so the description is ready first; then initArrays allocates feature storage, and
 * a map or buffer, if given, provides the values.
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

public class IncidentInfoSystemSmartphonePermanentObserveEnabledElem extends IncidentElem
{
  /**
   * Built lazily and reused by all instances; remains null until the builder reaches its final
   * assignment.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached Class objects, loaded on first need and reused on later builds.
   */
  static Class stringClass,eventCategoryClass;
  /**
   * Fixed sizes of the boolean and object slots created by initArrays.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Calls the parent constructor and builds the shared description when it is still null; the
   * public constructors all pass through here.
   */
  protected IncidentInfoSystemSmartphonePermanentObserveEnabledElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription(); 
    }
  } // Constructor

  /**
   * Builds an instance from a property and reference map, with arrays allocated before setFields.
   */
  public IncidentInfoSystemSmartphonePermanentObserveEnabledElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an instance by decoding the buffer into freshly allocated arrays.
   */
  public IncidentInfoSystemSmartphonePermanentObserveEnabledElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Builds an instance whose feature arrays are allocated but not filled.
   */
  public IncidentInfoSystemSmartphonePermanentObserveEnabledElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates two property descriptions, merges them with the parent incident lists and stores the
   * result; because assignment comes last, a failure keeps the field null and the next call
   * retries.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    // RuntimeExceptions are logged at ERROR and rethrown carrying the formatted message;
    // NoClassDefFoundError from loadClass is an Error and is not caught here.
    try
    {
      // Configuration property fixed to the info-system category by its last argument.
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

      // Text-id property carrying this type's own key string as its last argument.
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
                "incidents.InfoSystemSmartphonePermanentObserveEnabled");
    } catch (RuntimeException e)
    {
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                        new String[] { "IncidentInfoSystemSmartphonePermanentObserveEnabledElem" },
                                        e);
      log.logp(Level.ERROR,
               "IncidentInfoSystemSmartphonePermanentObserveEnabledElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    }

    // Counting both own properties as overwrites keeps the merged length equal to the parent's:
    // with 7 parent properties, 7 + 2 - 2 = 7.
    int[] overwrittenPropertyIndexList = new int[]  { 0,1};
    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties  = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    // toArray receives an array of that same computed length.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Own references, none here, are appended after the parent's, so the result equals the
    // parent's list in order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    // Child groups follow the same merge and add none.
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // No commands are registered, in line with the empty Commands interface.
    elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemSmartphonePermanentObserveEnabledElem",
                true,
                8);

  } // static()

  /**
   * Allocates this instance's boolean and object storage at the fixed sizes, then lets the parent
   * prepare the derived property arrays.
   */
  private void initArrays()
  {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared description, built by the protected constructor before any instance exists.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return(elementTypeDescription);
  }

  /**
   * Builds the description on first use so the type is available without an instance.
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
   * Every instance reports itself shareable; nothing is checked.
   */
  public boolean isShareable()
  {
    return(true);
  }

  /**
   * Resolves a class by name; ClassNotFoundException becomes an unchecked NoClassDefFoundError.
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
   * Adds no commands to the parent's set.
   */
  public static interface Commands extends IncidentElem.Commands
  {
  }
}
