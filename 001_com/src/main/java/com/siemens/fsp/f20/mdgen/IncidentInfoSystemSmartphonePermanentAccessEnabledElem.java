/*
 * Defines an incident element type whose description is the parent incident description with two
 * properties replaced: an event category fixed to the info-system category, and a text-id event
 * text. The description is built once into a static field, either by the first constructor call or
 * by the static accessor. It is then shared by every instance. Each public constructor first
 * chains to the protected one, so the description exists before initArrays allocates the
 * per-instance feature arrays and before a map or a decode buffer supplies values.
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

public class IncidentInfoSystemSmartphonePermanentAccessEnabledElem extends IncidentElem
{
  /**
   * Shared by all instances and stays null until createElementTypeDescription completes, since it
   * is assigned only as that method's last step.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class objects cached on first load, so later builds skip loadClass.
   */
  static Class stringClass,eventCategoryClass;
  /**
   * Sizes of the per-instance boolean and object slots that initArrays allocates.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Runs the parent constructor, then builds the shared description if no earlier call has; every
   * public constructor reaches this first.
   */
  protected IncidentInfoSystemSmartphonePermanentAccessEnabledElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription(); 
    }
  } // Constructor

  /**
   * Builds an instance from a map of property and reference values, allocating the arrays before
   * setFields runs.
   */
  public IncidentInfoSystemSmartphonePermanentAccessEnabledElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an instance by decoding the buffer after fresh arrays are allocated.
   */
  public IncidentInfoSystemSmartphonePermanentAccessEnabledElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Builds an instance with allocated but unset feature arrays.
   */
  public IncidentInfoSystemSmartphonePermanentAccessEnabledElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Makes the two own property descriptions, merges them with the parent incident type's lists and
   * stores the result; a failure leaves the static field null, so a later call tries again.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    // A RuntimeException from either description is logged at ERROR and rethrown with the
    // formatted message; a NoClassDefFoundError from loadClass is an Error, so it passes this
    // catch without being logged.
    try
    {
      // Configuration property whose last argument fixes the category to the info-system value.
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

      // Text-id property whose last argument is the key string that sets this type apart from its
      // siblings.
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
                "incidents.InfoSystemSmartphonePermanentAccessEnabledElem");
    } catch (RuntimeException e)
    {
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                        new String[] { "IncidentInfoSystemSmartphonePermanentAccessEnabledElem" },
                                        e);
      log.logp(Level.ERROR,
               "IncidentInfoSystemSmartphonePermanentAccessEnabledElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    }

    // Both own properties count as overwrites, so the merged list is as long as the parent's: a
    // parent list of 5 gives 5 + 2 - 2 = 5.
    int[] overwrittenPropertyIndexList = new int[]  { 0,1};
    CommandInfo[] commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties  = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    // The same computed length sizes the target array for toArray.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Parent references come first, then the own list; that list is empty, so the result matches
    // the parent's references in order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    // Child groups are merged the same way and also add nothing.
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // An empty command list is passed, matching the empty Commands interface below.
    elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemSmartphonePermanentAccessEnabledElem",
                true,
                8);

  } // static()

  /**
   * Gives this instance new boolean and object storage of the fixed sizes above, then has the
   * parent set up its derived property arrays.
   */
  private void initArrays()
  {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared description, which the protected constructor has already built.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return(elementTypeDescription);
  }

  /**
   * Static entry that builds the description on first use, so the type can be read without
   * creating an instance.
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
   * Reports every instance as shareable without checking any state.
   */
  public boolean isShareable()
  {
    return(true);
  }

  /**
   * Loads a class by name, turning ClassNotFoundException into an unchecked NoClassDefFoundError.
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
   * Adds no commands beyond the parent's.
   */
  public static interface Commands extends IncidentElem.Commands
  {
  }
}
