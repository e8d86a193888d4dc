/*
 * Defines an incident element whose event category is fixed to FAULT_OTHER and whose event text
 * key is "incidents.FaultOtherConfigWireless", built on top of IncidentElem. A static builder
 * creates its type description lazily. The builder merges this class's two property descriptions
 * into the parent's property list at parent indexes 0 and 1, keeps the parent's references and
 * child groups as they are, and registers the result through the shared element services. Each
 * public constructor goes through the protected initializer, which ensures the description exists.
 * It then allocates the per-instance feature arrays and may fill them from a map or a decode
 * buffer. One static description is shared by all instances.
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

/**
 * Incident for a wireless configuration fault (event category FAULT_OTHER)<p>
 * <p>
 */
public class IncidentFaultConfigWirelessElem extends IncidentElem {

  /**
   * ElementTypeDescription
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Initializer
   * 
   * @param dsElementInitializerObject
   */
  protected IncidentFaultConfigWirelessElem (DsElementInitializerObject dsElementInitializerObject)
  {
    // The superclass is initialized first. The description is built here only when neither an
    // earlier instance nor the static accessor has built it yet.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }
  
  /**
   * Constructor
   */
  public IncidentFaultConfigWirelessElem (Map propertiesAndReferences)
    throws QuickletException
  {
    // The protected initializer guarantees the shared type description exists before arrays are
    // sized and values are set.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // The map's entries are applied only once initArrays has given this instance its feature
    // arrays.
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor
   */
  public IncidentFaultConfigWirelessElem (DecodeData buffer)
    throws QuickletException
  {
    // Same path as the map constructor, but the feature values come from the encoded buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding follows array allocation, so decoded values have per-instance storage to go into.
    decode(buffer);
  }

  /**
   * Constructor
   */
  public IncidentFaultConfigWirelessElem ()
    throws QuickletException
  {
    // Neither a map nor a buffer is applied, so the instance holds only what initArrays sets up.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create the ElementTypeDescription
   */
  private static void createElementTypeDescription ()
  {
    /*
     * Indexes of the father properties overwritten by this element
     */
    int[] overwrittenFeatures = {0, 1};

    /*
     * Create the Lists of Object Property List for this element
     */
    PropertyDescription[] propertyList = new PropertyDescription[2]; 
    // This list is empty, so the merged reference list equals the father's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // This list is empty, so the merged child group list equals the father's.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    /*
     * Try to create the property descriptions for this element type
     */

    try {

      // Describes "eventCategory" with the event-category codec, and the last argument is
      // FAULT_OTHER. The EventCategory Class is loaded once via loadClass and then served from the
      // static cache.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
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
                                                                               AbstractDsElement.elementServices.getFeatureCodecEventCategory(),

                                                                               EventCategory.FAULT_OTHER);

      // Describes "eventText" with the string codec and the key
      // "incidents.FaultOtherConfigWireless". It differs from the first description in the fifth
      // argument (true) and in the numbers 3 and 7.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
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
                                                                               AbstractDsElement.elementServices.getFeatureCodecString(),

                                                                               "incidents.FaultOtherConfigWireless");
      /*
       * log the failure and rethrow it as a RuntimeException
       */
    } catch (RuntimeException e)
    {
      // The message combines the static-property-init error key, this class name and the caught
      // exception. A NoClassDefFoundError from loadClass is an Error, so it bypasses this catch.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                         new String[] {"IncidentFaultConfigWirelessElem"}, e);

      // Logs at ERROR level under the method label "static()" before the rethrow.
      log.logp(Level.ERROR,"IncidentFaultConfigWirelessElem","static()",msg.toString());
      // A throw here leaves elementTypeDescription null, so the next constructor call or static
      // lookup starts the build again.
      throw new RuntimeException(msg.toString());
    }

    /*
     * create the CommandInfos
     */
    CommandInfo[] commandInfos = new CommandInfo[0];

    /*
     * get property list of superclass and copy object property list into one list
     * if entry is contained in fatherClass then overwrite it on indexes from list overwrittenFeatures otherwise append at end
     */

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Both own entries replace father indexes, so the target size is fatherProperties.length + 2 -
    // 2 = fatherProperties.length. For example, a father with 7 properties gives 7.
    // IncidentElem.elementTypeDescription() may build the parent's description on the way.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                     propertyList,
                                                     overwrittenFeatures,
                                                     fatherProperties.length + propertyList.length - overwrittenFeatures.length);
    // The target array has the same size as the list, so toArray fills it directly.
    PropertyDescription[] newPropertyList = (PropertyDescription[])
                                            newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenFeatures.length]);

    /*
     * get reference list of superclass and append the own reference list to it
     */
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

    // The length is the father's length plus zero, and the second arraycopy copies nothing.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    /*
     * get childGroup list of superclass and append the own childGroup list to it
     */
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // Same sizing as for references: the father's child group count plus zero.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Until this assignment completes, the null checks in the initializer and in the accessor keep
    // calling the builder.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
                                                                        newReferenceList,
                                                                        newChildGroupList,
                                                                        commandInfos,
                                                                        Discipline.FIRE, 
                                                                        ElementCategory.UNDEFINED, 
                                                                        "IncidentFaultConfigWirelessElem", 
                                                                        true, 
                                                                        8);

  }

  /**
   * Length of each instance's boolean feature array.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Length of each instance's object feature array.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  /**
   * Allocates new arrays per instance; each public constructor calls this right after the
   * initializer.
   */
  private void initArrays ()
  {
    featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * getElementTypeDescription
   * This method returns type description of this element
   *
   * @return ElementTypeDescription this type description of this element
   */
  public ElementTypeDescription getElementTypeDescription ()
  {
    // Returns the static field without a null check, because construction has already built the
    // description.
    return elementTypeDescription;
  }

  /**
   * elementTypeDescription
   * This method returns type description of this element
   *
   * @return ElementTypeDescription this type description of this element
   */
  public static ElementTypeDescription elementTypeDescription ()
  {
    // Usable without an instance, and builds the description on first call.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Adds no commands to those of IncidentElem.Commands, consistent with the empty commandInfos
   * array.
   */
  public interface Commands extends IncidentElem.Commands {
  }
  
  /**
   * is Shareable element
   */
  public boolean isShareable() { return true;}

  /**
   * Cached Class objects for the property descriptions, set on first use in the static builder.
   */
  static Class eventCategoryClass;
  static Class stringClass;

  /**
   * Calls Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError, so
   * the builder's ternaries need no checked handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Only the original exception's message is kept in the error.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
