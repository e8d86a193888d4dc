package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Concrete element type adding a "physicalElement" reference, which replaces the parent's
 * reference 0, and four child groups in slots 4 to 7 after the parent's groups; type id 41.
 */
public class ConfigUgaElem extends ConfigUfpElem {
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Eight slots in all: the parent's child groups take 0 to 3 and the four groups below take 4 to
   * 7.
   */
  private static final int CHILD_GROUPS_COUNT = 8;
  /**
   * Slot indexes into featureArray.childGroupList, also passed into each child group description;
   * they must match the positions after the parent's groups.
   */
  protected static final int childGroup_controls = 4;
  protected static final int childGroup_incidentBatteryFailure = 5;
  protected static final int childGroup_incidentFaultEarth = 6;
  protected static final int childGroup_incidentMainsFailure = 7;
  /**
   * Stays 1 because the new reference replaces the parent's reference at index 0 rather than
   * adding one.
   */
  private static final int REFERENCES_COUNT = 1;

  private static final String[] superElements = {
        "ConfigUgaElem",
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
   * Built lazily and shared by all ConfigUgaElem instances; nothing here synchronizes the first
   * build.
   */
  private static ElementTypeDescription elementTypeDescription= null;

  protected ConfigUgaElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }
  public ConfigUgaElem(Map propertiesAndReferences) throws QuickletException {
    // Arrays are set up before setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a ConfigUgaElem-object and decodes the properties and references to it from the buffer 
   * @param buffer
   * @throws QuickletException
   */
  public ConfigUgaElem(DecodeData buffer) throws QuickletException  {
    this(dsElementInitializerObject);
    // Arrays are set up before decode fills them.
    initArrays();
    decode(buffer);
  }
  
  /**
   * This constructor creates the Element and initiates the Arrays.
   * @throws QuickletException
   */
  public ConfigUgaElem() throws QuickletException  {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Builds the description: the parent's properties unchanged, references with parent index 0
   * replaced, and child groups appended after the parent's.
   */
  private static void createElementTypeDescription() {
    // Parent reference indexes that the local referenceList replaces; the merged length is father
    // + local - overwritten, for example 1 + 1 - 1 = 1.
    final int[] overwrittenReferenceIndexList= {
      		    0,
          };
    PropertyDescription[] propertyList= {
    	  };

    ReferenceDescription[] referenceList= {
      elementServices.createReferenceDescription(
      		      "physicalElement",
                  FeatureCategory.CONFIG,
                  "PhysicalInterface",
                  false,
                  false,
                  false,
                  "PanelElem",
                  "logicalConfig",
                  true,
                  false,
                  0,
                  1,
                  true,
                  0,
                  31,
                  elementServices.getFeatureCodecReference()
          ),
    };

    // "controls" takes 0 to 4 UnitUgaElem children; the three incident groups each take exactly
    // one child (min 1, max 1).
    ChildGroupDescription[] childGroupList= {
      elementServices.createChildGroupDescription(
          "controls",
          FeatureCategory.CONFIG,
          "UnitUgaElem",
          true,
          0,
          4,
          true,
          childGroup_controls,
          36,
          dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
          elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription(
          "incidentBatteryFailure",
          FeatureCategory.CONFIG,
          "IncidentFaultBatteryFailureElem",
          true,
          1,
          1,
          false,
          childGroup_incidentBatteryFailure,
          37,
          dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
          elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription(
          "incidentFaultEarth",
          FeatureCategory.CONFIG,
          "IncidentFaultEarthElem",
          true,
          1,
          1,
          false,
          childGroup_incidentFaultEarth,
          38,
          dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
          elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription(
          "incidentMainsFailure",
          FeatureCategory.CONFIG,
          "IncidentFaultMainsFailureElem",
          true,
          1,
          1,
          false,
          childGroup_incidentMainsFailure,
          39,
          dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
          elementServices.getFeatureCodecChildGroup()),
    };
    CommandInfo[] commandInfos= {
          CommandPoolImpl.rqSetCustomerText,
        };
    PropertyDescription[] fatherProperties= ConfigUfpElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences= ConfigUfpElem.elementTypeDescription().getReferenceList();
    // copyFeatureList merges the parent and local references with the listed parent indexes
    // replaced; the expected size passed in must equal the local REFERENCES_COUNT.
    List newReferences = AbstractDsElement.copyFeatureList (fatherReferences, referenceList,
    			overwrittenReferenceIndexList,
    			fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList =
    	(ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    ChildGroupDescription[] fatherChildGroups= ConfigUfpElem.elementTypeDescription().getChildGroupList();
    // Child groups are appended, so the local groups land at parent length onward, which must
    // equal the childGroup_ slot constants.
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


  	// Category UGA and type id 41; the name string matches superElements[0].
  	elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,
  		                                                                   newReferenceList, 
  		                                                                   newChildGroupList, 
  		                                                                   commandInfos, 
  		                                                                   Discipline.FIRE,
  		                                                                   ElementCategory.UGA,
  		                                                                   "ConfigUgaElem",
  		                                                                   false,
  		                                                                   41);
  }

  /**
   * Sizes the feature arrays for this type, replacing any set by the parent, then sets up derived
   * property arrays.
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
    return elementTypeDescription;
  }

  /**
  * Gets the type description of ConfigUgaElem
  * @return ElementTypeDescription of ConfigUgaElem
  */
  public static ElementTypeDescription elementTypeDescription() {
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
    String[] arrayToReturn= new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
  }
  /**
   * Gets the values of feature controls
   */
  public UnitUgaElem[] getControls() {
     // The zero-length array only fixes the element type; the list fills the controls slot into a
     // new array.
     return (UnitUgaElem[]) featureArray.childGroupList.toArray(new UnitUgaElem[0], childGroup_controls);
  }

  /**
   * Gets the value of feature incidentBatteryFailure
   */
  public IncidentFaultBatteryFailureElem getIncidentBatteryFailure() {
     // Single-child group; returns whatever getSingle returns for that slot.
     return (IncidentFaultBatteryFailureElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryFailure);
  }

  /**
   * Gets the value of feature incidentFaultEarth
   */
  public IncidentFaultEarthElem getIncidentFaultEarth() {
     return (IncidentFaultEarthElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
  }

  /**
   * Gets the value of feature incidentMainsFailure
   */
  public IncidentFaultMainsFailureElem getIncidentMainsFailure() {
     return (IncidentFaultMainsFailureElem) featureArray.childGroupList.getSingle(childGroup_incidentMainsFailure);
  }

  /**
   * Adds a UnitUgaElem feature controls
   * @param child the UnitUgaElem to be added
   * @return the number of added UnitUgaElem, normally 1
   * @throws ClassCastException if the object is not castable to UnitUgaElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int addToControls(UnitUgaElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     // The description comes from the static accessor, so it is built if needed; checks on type
     // and configuration mode happen in addChild.
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
  }

  /**
   * Removes a UnitUgaElem from controls
   * @param child the UnitUgaElem to be removed
   * @return the number of removed UnitUgaElem, normally 1
   * @throws ClassCastException if the object is not castable to UnitUgaElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int removeFromControls(UnitUgaElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     // The return value counts the removed children.
     return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
  }

  /**
   * Adds a IncidentFaultBatteryFailureElem feature incidentBatteryFailure
   * @param child the IncidentFaultBatteryFailureElem to be added
   * @return the number of added IncidentFaultBatteryFailureElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultBatteryFailureElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int addToIncidentBatteryFailure(IncidentFaultBatteryFailureElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
  }

  /**
   * Removes a IncidentFaultBatteryFailureElem from incidentBatteryFailure
   * @param child the IncidentFaultBatteryFailureElem to be removed
   * @return the number of removed IncidentFaultBatteryFailureElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultBatteryFailureElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int removeFromIncidentBatteryFailure(IncidentFaultBatteryFailureElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
  }

  /**
   * Adds a IncidentFaultEarthElem feature incidentFaultEarth
   * @param child the IncidentFaultEarthElem to be added
   * @return the number of added IncidentFaultEarthElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultEarthElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int addToIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  /**
   * Removes a IncidentFaultEarthElem from incidentFaultEarth
   * @param child the IncidentFaultEarthElem to be removed
   * @return the number of removed IncidentFaultEarthElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultEarthElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  /**
   * Adds a IncidentFaultMainsFailureElem feature incidentMainsFailure
   * @param child the IncidentFaultMainsFailureElem to be added
   * @return the number of added IncidentFaultMainsFailureElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultMainsFailureElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int addToIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }

  /**
   * Removes a IncidentFaultMainsFailureElem from incidentMainsFailure
   * @param child the IncidentFaultMainsFailureElem to be removed
   * @return the number of removed IncidentFaultMainsFailureElem, normally 1
   * @throws ClassCastException if the object is not castable to IncidentFaultMainsFailureElem
   * @throws IllegalArgumentException if the child has the wrong elementTypeId
   * @throws NotInConfigurationModeException if the parent is not in configuration mode
   */
  public int removeFromIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
     return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }
  /**
   * Class cache for DsElement, set lazily while building child group descriptions.
   */
  static Class dsElementClass;
  /**
   * Turns the checked ClassNotFoundException into an Error so static initializers and field
   * expressions can call it without a try.
   */
  static Class classForName(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends ConfigUfpElem.Commands
  {
  }
}
