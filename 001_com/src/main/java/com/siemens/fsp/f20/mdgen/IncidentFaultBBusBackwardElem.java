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
  *  IncidentFaultBBusBackwardElem element datastructure class.
*/
public class IncidentFaultBBusBackwardElem extends IncidentElem {

  /**
     *  IncidentFaultBBusBackwardElem elementTypeDescription. 
     *  Created in <code>createElementTypeDescription()</code>.
  */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * property count
    */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Two booleans and four object slots; together these correspond to the 8 properties the type
   * description declares.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // lazily resolved classes of the property values
  static Class eventCategoryClass;
  /**
   * Cached on first lookup without synchronization; a repeated lookup yields the same Class, so a
   * race only costs time.
   */
  static Class stringClass;

  /** Commands supported by this element. */
  public interface Commands extends IncidentElem.Commands {

  }

  /**
  * Initializes the element and creates the element type description on first use.
  */
  protected IncidentFaultBBusBackwardElem(final DsElementInitializerObject dsElementInitializerObject ) {
      super (dsElementInitializerObject);
      if (elementTypeDescription == null) {
        // The shared static description is created once on first construction; concurrent first
        // constructions may each build it.
        createElementTypeDescription();
      }
  }

  /**
  * Creates an element with the given properties and references set.
  */
  public IncidentFaultBBusBackwardElem(final Map propertiesAndReferences ) throws QuickletException {
    // This chains to the protected constructor so that the type description is ready before any
    // fields are touched.
    this(dsElementInitializerObject);
    initArrays();
    // The arrays must exist before setFields fills them.
    setFields(propertiesAndReferences);
  }

  /**
    * Reconstructs an element from its binary representation.
    * This is normally done by the EPOS Framework.
  */
  public IncidentFaultBBusBackwardElem(final DecodeData buffer ) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // decode populates the arrays created by the call above.
    decode(buffer);
  }

  /**
    * Creates an element with default properties and references.
  */
  public IncidentFaultBBusBackwardElem( ) throws QuickletException {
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
    // Overrides parent properties 0 and 1; the event category default here differs from the
    // sibling incident types.
    final PropertyDescription[] propertyList = new PropertyDescription[2];
    // all additional references new to this element
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // all additional child groups new to this element
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // A failure while building the property descriptions is logged and rethrown, which aborts
    // creation of the type description.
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
                            EventCategory.FAULT_PROTECTION_OTHER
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
                            "incidents.FaultBBusBackwardElem"
                            );
    } catch (RuntimeException re) {
      // getErrorMessage already returns a String, so calling toString on it below adds nothing.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultBBusBackwardElem"}, re);
      log.logp(Level.ERROR, "IncidentFaultBBusBackwardElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // all additional command infos new to this element
    final CommandInfo[] commandInfos = new CommandInfo[0];
    // The parent's lazy description is built first if needed; the merge reads its property list.
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Size equals parent + 2 - 2, so the parent's property count is preserved; with a parent of 8
    // the result is 8.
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
    // Parent references come first, followed by the empty local additions.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Child groups use the same parent-then-local order.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(
                            newPropertyList,
                            newReferenceList,
                            newChildGroupList,
                            commandInfos,
                            Discipline.FIRE,
                            ElementCategory.UNDEFINED, /** ElementCategory */
                            "IncidentFaultBBusBackwardElem",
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
    // Derived-property arrays come last, after the base arrays exist.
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
    // Static path to the lazily built description, usable before any instance exists.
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
      // A missing class surfaces as NoClassDefFoundError and escapes the RuntimeException handler.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
