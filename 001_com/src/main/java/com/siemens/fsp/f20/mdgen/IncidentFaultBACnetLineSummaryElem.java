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
  *  IncidentFaultBACnetLineSummaryElem element datastructure class.
*/
public class IncidentFaultBACnetLineSummaryElem extends IncidentElem {

  /**
     *  IncidentFaultBACnetLineSummaryElem elementTypeDescription. 
     *  Created in <code>createElementTypeDescription()</code>.
  */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * property count
    */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Two booleans and four object slots per instance; these must agree with the 8 properties
   * declared for the type below.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // lazily resolved classes of the property values
  static Class eventCategoryClass;
  /**
   * Filled on first use in the property descriptions; without locking, two threads may both
   * resolve it, which is harmless since the result is identical.
   */
  static Class stringClass;

  /** Commands supported by this element. */
  public interface Commands extends IncidentElem.Commands {

  }

  /**
  * Initializes the element and creates the element type description on first use.
  */
  protected IncidentFaultBACnetLineSummaryElem(final DsElementInitializerObject dsElementInitializerObject ) {
      super (dsElementInitializerObject);
      if (elementTypeDescription == null) {
        // One static description is shared by every instance; it is built here on first
        // construction, but the build is not guarded against concurrent first calls.
        createElementTypeDescription();
      }
  }

  /**
  * Creates an element with the given properties and references set.
  */
  public IncidentFaultBACnetLineSummaryElem(final Map propertiesAndReferences ) throws QuickletException {
    // Delegating to the protected constructor ensures the static description exists before any
    // instance data is set.
    this(dsElementInitializerObject);
    initArrays();
    // setFields writes into the arrays allocated by initArrays, so this order must hold.
    setFields(propertiesAndReferences);
  }

  /**
    * Reconstructs an element from its binary representation.
    * This is normally done by the EPOS Framework.
  */
  public IncidentFaultBACnetLineSummaryElem(final DecodeData buffer ) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // The buffer is decoded into the freshly allocated arrays; reversing these two calls would
    // lose the decoded data.
    decode(buffer);
  }

  /**
    * Creates an element with default properties and references.
  */
  public IncidentFaultBACnetLineSummaryElem( ) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create the element type description for elements of this type.
   * It is stored with any instance of an element of this type.
   */
  private static void createElementTypeDescription( ) {
    // all additional properties new to this element
    final int[] overwrittenPropertyIndexList = {0,1};
    // Entries here override parent indices 0 and 1 in place, so the property count does not grow.
    final PropertyDescription[] propertyList = new PropertyDescription[2];
    // all additional references new to this element
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // all additional child groups new to this element
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // On failure the message is logged, then rethrown as a RuntimeException so class setup cannot
    // proceed half-built.
    try {
      propertyList[0] = elementServices.createPropertyDescription(
                            "eventCategory",
                            ElementPropertyType.EVENTCATEGORY, 
                            FeatureCategory.CONFIG, 
                            false, //reportableCos
                            false, //isBroadcast
                            1, //maxNumber
                            1, //minNumber
                            false, //editable
                            2, //propertyId
                            6, //localId
                            eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                            elementServices.getFeatureCodecEventCategory(), 
                            EventCategory.FAULT_OTHER
                            );
      propertyList[1] = elementServices.createPropertyDescription(
                            "eventText",
                            ElementPropertyType.TEXTID, 
                            FeatureCategory.CONFIG, 
                            false, //reportableCos
                            true, //isBroadcast
                            1, //maxNumber
                            1, //minNumber
                            false, //editable
                            3, //propertyId
                            7, //localId
                            stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                            elementServices.getFeatureCodecString(), 
                            "incidents.FaultBACnetLineSummary"
                            );
    } catch (RuntimeException re) {
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultBACnetLineSummaryElem"}, re);
      log.logp(Level.ERROR, "IncidentFaultBACnetLineSummaryElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // all additional command infos new to this element
    final CommandInfo[] commandInfos = new CommandInfo[0];
    // Getting the parent description triggers IncidentElem's lazy creation if it has not happened
    // yet.
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Target size is parent + new - overwritten; for example 8 + 2 - 2 = 8, the count given in the
    // final create call.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length -
                                          overwrittenPropertyIndexList.length  );
    final PropertyDescription[] newPropertyList=
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                          propertyList.length -
                                                                          overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Parent references keep their positions and local ones are appended; the local list is empty,
    // so only the parent's remain.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // The same concatenation is used for child groups, with none added locally.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(
                            newPropertyList,
                            newReferenceList,
                            newChildGroupList,
                            commandInfos,
                            Discipline.FIRE,
                            ElementCategory.UNDEFINED, /** ElementCategory */
                            "IncidentFaultBACnetLineSummaryElem",
                            true, /** deleteable */
                            8); /** number Of Properties */
  }

    /**
     * Initialize the value-management arrays for this element.
     * (to avoid complicated constructors)
     */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Derived arrays are initialized last, after the base property arrays are in place.
    initDerivedPropertiesArrays();
  }
  // ***************************************************************************
  // element type description
  // ***************************************************************************

  /**
    *  Return the ElementTypeDescription to this DSElement.
    * @see com.siemens.fsp.epos.ds.DSElement#getElementTypeDescription
  */
  public ElementTypeDescription getElementTypeDescription( ) {

      return elementTypeDescription;

  }

  /**
   * Return a previously generated and modified Elementtypedescription for
   * a element class.
   * @return ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription( ) {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    // Lazy build for static access; this can return a description before any instance exists.
    return elementTypeDescription;
  }

  /**
   * Elements of this type are shareable.
   * @return true
   */
  public boolean isShareable( ) {
      return true ;
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // Converts the checked exception to an Error, so the RuntimeException catch in the
      // description builder lets it pass through.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
