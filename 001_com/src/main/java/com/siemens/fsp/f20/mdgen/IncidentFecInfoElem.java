/*
 * Defines a fire-discipline element type that takes everything from IncidentFecElem and replaces
 * one inherited property, eventCategory, with a CONFIG property set to EventCategory.INFO. The
 * type's ElementTypeDescription is built once and cached in a static field, either on first
 * construction or on the first call to elementTypeDescription(). It is built by merging the parent
 * type's properties, references and child groups with this type's own lists. Each public
 * constructor first runs the protected one, which ensures the description exists. It then
 * allocates the per-instance feature arrays and only then fills them from a map or a decode
 * buffer, or leaves them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public
class IncidentFecInfoElem
    extends IncidentFecElem {

// attributes and instance members
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * These two counts size the per-instance feature arrays. They are fixed constants, not taken
   * from the property list built in createElementTypeDescription, so any change to the properties
   * has to be matched here by hand.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Per-class cache of the merged type description, which stays null until
   * createElementTypeDescription completes.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // constructors
  protected IncidentFecInfoElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The description is built here, before any public constructor goes on, so an instance that
    // was constructed never sees a null getElementTypeDescription().
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public IncidentFecInfoElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);

    // The arrays are allocated before setFields, so they already exist when the map's values are
    // assigned.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public IncidentFecInfoElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);

    // As in the map constructor, the arrays must exist before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  public IncidentFecInfoElem() throws QuickletException {
    this(dsElementInitializerObject);

    // Feature values start at the Java array defaults, false and null.
    initArrays();

  }

  private static void createElementTypeDescription() {
    // Index 0 marks the single inherited property that this type overrides, so the merged size
    // below counts it once rather than twice.
    int[] overwrittenPropertyIndexList = new int[]{0};
    PropertyDescription[] propertyList = new PropertyDescription[1];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    /* Property features */

    try {

      // The only property declared here is eventCategory. It uses the CONFIG feature category and
      // the event-category codec, and it carries EventCategory.INFO.
      propertyList[0] =
          elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
              FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, EventCategory.class,
              elementServices.getFeatureCodecEventCategory(), EventCategory.INFO);
    } catch (RuntimeException e) {
      // programming or initialisation error
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
          "IncidentFecInfoElem"}, e);
      // The failure is logged and then rethrown unchecked, out of the constructor or out of
      // elementTypeDescription(). Because the cache field is still null, the next call tries to
      // build it again.
      log.logp(Level.ERROR, "IncidentFecInfoElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
// commands ----------------------------------------------------------
    CommandInfo[] commandInfos = new CommandInfo[0];
    List newPropertys;
    //check father properties
    PropertyDescription[] fatherProperties = IncidentFecElem.elementTypeDescription().getPropertyList();
    // Merged size = father count + 1 local - 1 overwritten. A father with 5 properties gives 5, so
    // the merged list keeps the father's length.
    newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] newReferenceList;
    //check father references
    ReferenceDescription[] fatherReferences = IncidentFecElem.elementTypeDescription().getReferenceList();
    // The local reference list is empty, so the result holds only the father's references, and the
    // second arraycopy copies zero elements.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] newChildGroupList;
    //check father childGroups
    ChildGroupDescription[] fatherChildGroups = IncidentFecElem.elementTypeDescription().getChildGroupList();
    // The same merge is done for child groups, and since the local list is empty the father's
    // child groups are copied over unchanged.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

    // Registers the merged lists under the name IncidentFecInfoElem with no commands, the FIRE
    // discipline and the UNDEFINED element category.
    elementTypeDescription =
        elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, com.siemens.fsp.epos.tl.Discipline.FIRE, com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
            "IncidentFecInfoElem", true, 10);


  }

  // methods

  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The derived-property arrays are set up last, after the base arrays are in place.
    initDerivedPropertiesArrays();

  }

  /**
   * Returns the static cache, which the protected constructor has already filled.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access for callers that have no instance. The first call also builds the parent's
   * description, because createElementTypeDescription reads the parent's lists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  // Commands
  public interface Commands extends IncidentFecElem.Commands {
    // Any element specific commands
  }

}
