/*
 * Describes the voice element type of the fire discipline. Its shared ElementTypeDescription is
 * the ConfigUfpGenericElem description copied unchanged, since this level adds no properties,
 * references or child groups. It differs in its command list (off, on and customer text) and in
 * its VOICE category. The description is built once, either when the first instance is created or
 * when the static accessor is first called. Each public constructor then sizes the instance's
 * feature arrays before optionally filling them from a property map or a decode buffer.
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

/**
 * Concrete subclass of ConfigUfpGenericElem, so its type description is derived from that parent's
 * description, not directly from ConfigUfpElem's.
 */
public class ConfigVoiceElem extends ConfigUfpGenericElem {
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * Per-instance sizes used by initArrays; here there are 11 object slots and 6 child-group slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 6;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Own name first, then the names of the ancestor elements and interfaces, including
   * ConfigUfpGenericElem.
   */
  private static final String[] superElements = {
        "ConfigVoiceElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigUfpElem",
        "ConfigUfpGenericElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
      };

  /**
   * Shared by every ConfigVoiceElem instance and filled on first use; it is separate from the
   * parent class's field of the same name.
   */
  private static ElementTypeDescription elementTypeDescription= null;

  protected ConfigVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // This runs after the parent constructor has finished, so the parent's own setup is already
    // done when this description is created.
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }
  public ConfigVoiceElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must exist before setFields applies the map, which is why initArrays comes first.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a ConfigVoiceElem-object and decodes the properties and references to it from the buffer 
   * @param buffer
   * @throws QuickletException
   */
  public ConfigVoiceElem(DecodeData buffer) throws QuickletException  {
    this(dsElementInitializerObject);
    // Same order as the map constructor: allocate the arrays, then decode into them.
    initArrays();
    decode(buffer);
  }
  
  /**
   * This constructor creates the Element and initiates the Arrays.
   * @throws QuickletException
   */
  public ConfigVoiceElem() throws QuickletException  {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Builds the merged description. Each own list is empty, so each merged array has exactly the
   * parent's length and holds the parent's entries in order. For example, if the parent has k
   * child groups, the result has k + 0 entries and the second arraycopy is a no-op.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList= {
    };
    ReferenceDescription[] referenceList= {
    };
    ChildGroupDescription[] childGroupList= {
    };
    // Only these three commands go into the description; the parent's command list is not copied
    // in here.
    CommandInfo[] commandInfos= {
          CommandPoolImpl.rqOff,
          CommandPoolImpl.rqOn,
          CommandPoolImpl.rqSetCustomerText,
          };
    // The parent's accessor builds its description on demand if needed, so the parent's lists are
    // ready before they are copied.
    PropertyDescription[] fatherProperties= ConfigUfpGenericElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences= ConfigUfpGenericElem.elementTypeDescription().getReferenceList();
    // The parent's references stay at their original indices because they are copied starting at
    // position 0.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups= ConfigUfpGenericElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


  	// Creates and stores the shared description with the VOICE category and this class's name.
  	elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,
  		                                                                   newReferenceList, 
  		                                                                   newChildGroupList, 
  		                                                                   commandInfos, 
  		                                                                   Discipline.FIRE,
  		                                                                   ElementCategory.VOICE,
  		                                                                   "ConfigVoiceElem",
  		                                                                   false,
  		                                                                   40);
  }

  /**
   * Gives each instance its own default-valued arrays and lists; initDerivedPropertiesArrays runs
   * only after all of them are in place.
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
    // Reads the static field directly, with no null check, because the constructor has already set
    // it.
    return elementTypeDescription;
  }

  /**
  * Gets the type description of ConfigVoiceElem
  * @return ElementTypeDescription of ConfigVoiceElem
  */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers fetch the type description before any instance exists.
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
    // The caller receives a copy, so the static superElements array cannot be altered through the
    // result.
    String[] arrayToReturn= new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }
  
  /**
   * Adds no members of its own; it only inherits ConfigUfpGenericElem.Commands.
   */
  public interface Commands extends ConfigUfpGenericElem.Commands
  {
  }
}
