/*
 * Represents an incident element type, extending IncidentElem, whose eventCategory property
 * description is created with EventCategory.FAULT_OTHER and whose eventText description carries
 * the key incidents.FaultOtherOvercurrent. A static ElementTypeDescription, built once on first
 * demand from the parent's description plus these two entries, is shared by all instances. Each
 * public constructor chains to the protected constructor, which guarantees the description, then
 * allocates the instance's property arrays and may fill them from a map or decode buffer.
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

public class IncidentFaultOvercurrentElem extends IncidentElem {
  // Private constants for the sizes of the property arrays.
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Sets, together with the boolean count, how many slots initArrays gives each instance: 2
   * booleans and 4 objects.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

 /**
  * One description for the whole type; built lazily and returned by both accessors.
  */
 private static ElementTypeDescription elementTypeDescription = null;

  static Class eventCategoryClass;

  /**
   * Class object for the eventText description, loaded on first use and cached for any later
   * build.
   */
  static Class stringClass;

  /**
   * Because every public constructor starts here, a description exists before any instance arrays
   * are allocated.
   */
  protected IncidentFaultOvercurrentElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public IncidentFaultOvercurrentElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();

    // Runs only after initArrays, so the map's values go into this instance's newly created
    // arrays.
    setFields(propertiesAndReferences);
  }

  public IncidentFaultOvercurrentElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();

    decode(buffer);
  }

  public IncidentFaultOvercurrentElem() throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();
  }

  /**
   * Creates the two own property descriptions and combines them with IncidentElem's properties,
   * references and child groups.
   */
  private static void createElementTypeDescription() {
    // Array for the overwritten properties.
    final int[] overwrittenPropertyIndexList = new int[] {
      0,
      1,
    };

    // Property Descriptions.
    final PropertyDescription[] propertyList;
    // A RuntimeException from either createPropertyDescription call is logged at ERROR and
    // rethrown; errors from loadClass pass through uncaught.
    try {
      propertyList = new PropertyDescription[] {
       elementServices.createPropertyDescription( "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,  false, false, 1, 1, false, (short) 2, (short) 6, (eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass), elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER),
        elementServices.createPropertyDescription( "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,  false, true, 1, 1, false, (short) 3, (short) 7, (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass), elementServices.getFeatureCodecString(), "incidents.FaultOtherOvercurrent"),
      };
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"IncidentFaultOvercurrentElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultOvercurrentElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Reference Descriptions.
    final ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };

    // Child Group Descriptions.
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };

    // Command Infos.
    final CommandInfo[] commandInfos = new CommandInfo[] {};

    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The expected size is parent count + 2 own - 2 overwritten; with 8 parent properties this is
    // 8, so positions 0 and 1 are taken by the own descriptions rather than growing the list.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
      overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // No own child groups are defined, so the merged array is the parent's list copied unchanged.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The field is only set here, at the end; if anything above throws, it stays null and the next
    // call rebuilds from scratch.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
      newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
      ElementCategory.UNDEFINED, "IncidentFaultOvercurrentElem", true, (short) 8);

  }

  /**
   * Swaps in new boolean and object arrays, then lets initDerivedPropertiesArrays finish the array
   * setup.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

    /**
     * Reads the static field directly; the protected constructor has already ensured it is set.
     */
    public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

    /**
     * Gives access to the description without an instance, building it if needed.
     */
    public static ElementTypeDescription elementTypeDescription() {
    	if(elementTypeDescription == null) {
    		createElementTypeDescription();
    	}

		return elementTypeDescription;
	}

  public boolean isShareable() {
    return true;
  }

  /**
   * Reports a missing class as NoClassDefFoundError instead of a checked exception.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Empty; the command set is the one IncidentElem.Commands defines.
   */
  public interface Commands extends IncidentElem.Commands {
  }
} // class IncidentFaultOvercurrentElem
