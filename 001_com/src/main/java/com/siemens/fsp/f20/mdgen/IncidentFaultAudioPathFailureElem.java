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
  *  IncidentFaultAudioPathFailureElem element datastructure class.
*/
public class IncidentFaultAudioPathFailureElem extends IncidentElem {

  /**
     *  IncidentFaultAudioPathFailureElem elementTypeDescription. 
     *  Created in <code>createElementTypeDescription()</code>.
  */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * property count
    */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Two booleans and four object slots per instance; the type description below declares 8
   * properties in all, so these counts are kept in step with that total by hand.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // lazily resolved classes of the property values
  static Class eventCategoryClass;
  /**
   * Cached on first use by the property descriptions; unsynchronized, so concurrent first calls
   * may each resolve the class, which is harmless because both get the same Class.
   */
  static Class stringClass;

  /** Commands supported by this element. */
  public interface Commands extends IncidentElem.Commands {

  }

  /**
  * Initializes the element and creates the element type description on first use.
  */
  protected IncidentFaultAudioPathFailureElem(final DsElementInitializerObject dsElementInitializerObject ) {
      super (dsElementInitializerObject);
      if (elementTypeDescription == null) {
        // The description is static and shared by all instances; this null check builds it once,
        // but two threads constructing at once may both build it, and the last assignment wins.
        createElementTypeDescription();
      }
  }

  /**
  * Creates an element with the given properties and references set.
  */
  public IncidentFaultAudioPathFailureElem(final Map propertiesAndReferences ) throws QuickletException {
    // dsElementInitializerObject is an inherited field, not a parameter; chaining to the protected
    // constructor guarantees the type description exists before the arrays and fields are set.
    this(dsElementInitializerObject);
    initArrays();
    // Arrays must exist before setFields, which writes into them.
    setFields(propertiesAndReferences);
  }

  /**
    * Reconstructs an element from its binary representation.
    * This is normally done by the EPOS Framework.
  */
  public IncidentFaultAudioPathFailureElem(final DecodeData buffer ) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // decode fills the arrays allocated just above, so initArrays must run first.
    decode(buffer);
  }

  /**
    * Creates an element with default properties and references.
  */
  public IncidentFaultAudioPathFailureElem( ) throws QuickletException {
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
    // Both new descriptions replace parent entries 0 and 1 rather than adding slots, so the total
    // stays at the parent's count.
    final PropertyDescription[] propertyList = new PropertyDescription[2];
    // all additional references new to this element
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // all additional child groups new to this element
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // Any failure here is logged and rethrown unchecked, so a bad description stops class setup
    // instead of leaving a partial list.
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
                            "incidents.FaultAudioPathFailure"
                            );
    } catch (RuntimeException re) {
      // msg is already a String, so the toString call on the next line returns it unchanged.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultAudioPathFailureElem"}, re);
      log.logp(Level.ERROR, "IncidentFaultAudioPathFailureElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // all additional command infos new to this element
    final CommandInfo[] commandInfos = new CommandInfo[0];
    // Resolving the parent description first forces IncidentElem's own lazy setup before the
    // merge.
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Expected size is parent count + 2 new - 2 overwritten, so the merged list keeps the parent's
    // length; with a parent of 8 the result is 8, matching the value passed below.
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
    // Parent references come first and the empty local list adds nothing, so the merged list
    // equals the parent's.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList
        = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Child groups merge the same way: parent order is kept and new groups would be appended after
    // it.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(
                            newPropertyList,
                            newReferenceList,
                            newChildGroupList,
                            commandInfos,
                            Discipline.FIRE,
                            ElementCategory.UNDEFINED, /** ElementCategory */
                            "IncidentFaultAudioPathFailureElem",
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
    // Runs after the base arrays exist, as derived-property setup may size itself from them.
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
    // Same lazy build as the constructor, so static callers can get the description without an
    // instance.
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
      // A missing class is turned into an Error, which the RuntimeException handler above does not
      // catch.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
