/*
 * Describes an abstract element type in the fire discipline by building one shared
 * ElementTypeDescription per class. That description merges the parent ConfigUfpElem's property,
 * reference and child-group descriptions with this level's own lists, which are all empty, and
 * adds the customer-text command. Every public constructor first runs the protected constructor,
 * which creates the description if the static field is still null. It then sizes the per-instance
 * feature arrays, and only after that fills them from a map or a decode buffer. All instances
 * share the one cached description object.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class ConfigUfpOrQbusElem extends ConfigUfpElem {
  /**
   * These counts are the array and list sizes that initArrays allocates for each instance;
   * changing one changes how many values of that kind an instance can hold.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;

  /**
   * The type's own name comes first, followed by the inherited element and interface names;
   * getSuperElements hands out a copy of this array.
   */
  private static final String[] superElements = {
        "ConfigUfpOrQbusElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigUfpElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
      };

  /**
   * Cached per class and built lazily; it is null until the first construction or the first call
   * to elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription= null;

  protected ConfigUfpOrQbusElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The null check stops the description being rebuilt on every construction; once the first
    // object exists, the field stays set.
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }
  public ConfigUfpOrQbusElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // initArrays runs before setFields, so the feature arrays exist when the map's values are
    // applied.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a ConfigUfpOrQbusElem-object and decodes the properties and references to it from the buffer 
   * @param buffer
   * @throws QuickletException
   */
  public ConfigUfpOrQbusElem(DecodeData buffer) throws QuickletException  {
    // Decoding likewise follows initArrays, so the buffer is read into freshly sized arrays.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * This constructor creates the Element and initiates the Arrays.
   * @throws QuickletException
   */
  public ConfigUfpOrQbusElem() throws QuickletException  {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Appends this class's own lists after the parent's, so inherited features keep their positions.
   * With all three own lists empty, each merged array is an exact-size copy of the parent's. For
   * example, a parent property list of length n gives n + 0 slots, and the second arraycopy at
   * offset n copies nothing.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList= {
    };
    ReferenceDescription[] referenceList= {
    };
    ChildGroupDescription[] childGroupList= {
    };
    CommandInfo[] commandInfos= {
          CommandPoolImpl.rqSetCustomerText,
          };
    // Calling the parent's static accessor makes the parent's description exist before it is
    // merged here.
    PropertyDescription[] fatherProperties= ConfigUfpElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences= ConfigUfpElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups= ConfigUfpElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


  	// The command array is not merged with the parent's, so the stored description carries just
  	// the one command listed above.
  	elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,
  		                                                                   newReferenceList, 
  		                                                                   newChildGroupList, 
  		                                                                   commandInfos, 
  		                                                                   Discipline.FIRE,
  		                                                                   ElementCategory.UNDEFINED,
  		                                                                   "ConfigUfpOrQbusElem",
  		                                                                   false,
  		                                                                   36);
  }

  /**
   * Allocates default-valued arrays and the child-group and reference lists for one instance;
   * initDerivedPropertiesArrays is called last, after the base arrays exist.
   */
  private void initArrays() {
    featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties= new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList= createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList= createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }
    
  /**
  * Gets the type description of this elements
  * @return ElementTypeDescription of this elements
  */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without the lazy check, relying on the constructor having already
    // filled it.
    return elementTypeDescription;
  }

  /**
  * Gets the type description of ConfigUfpOrQbusElem
  * @return ElementTypeDescription of ConfigUfpOrQbusElem
  */
  public static ElementTypeDescription elementTypeDescription() {
    // Gives the description without needing an instance, the same kind of call this class makes on
    // ConfigUfpElem when merging.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gets the full names of the super elements
   * @return the full names of the super elements
   */
  public String[] getSuperElements() {
    // Copying into a new array leaves the shared static array unchanged if a caller modifies the
    // result.
    String[] arrayToReturn= new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }
  
  /**
   * Declares nothing of its own; it only extends ConfigUfpElem.Commands.
   */
  public interface Commands extends ConfigUfpElem.Commands
  {
  }
}
