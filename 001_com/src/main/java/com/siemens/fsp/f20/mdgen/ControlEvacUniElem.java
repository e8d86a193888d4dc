package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

 /**
  * This is a concrete class - the objects of
  * this class have all features of its super elements.
  * <p>
  * The DsElement or DS object @ FC20 is an abstraction from a
  * hardware element or logical logical grouping unit. DS objects
  * have different element types and have various attributes
  * (with values) and logical relations (to other DS objects) and
  * are ready for being parameterized and being used.
  * <p>
  * All elements are located within a logical tree structure, build
  * up using the relation aggregation ensureing that every DS
  * object exists within only one tree. This tree is used as the
  * logical representation of the system. Additionally all elements
  * useable are accessible when they are collected within a pool.
  * <p>
  * Some elements are necessary to represent the
  * system, nevertheless they do not have any relations to others.
  * To avoid being lost in the tree, a set of usually needed
  * elements are collected below element CFG-PC, which is the root
  * of the configuration tree.
  *
  * @see DsElement
  */


public class ControlEvacUniElem extends ControlEvacUniBaseElem {

  /** Defines the number of int elements */
  private static final int INT_PROPERTIES_COUNT = 10;

  /** Defines the number of long elements */
  private static final int LONG_PROPERTIES_COUNT = 9;

  /** Defines the number of boolean elements */
  private static final int BOOLEAN_PROPERTIES_COUNT = 12;

  /** Defines the number of object elements */
  private static final int OBJECT_PROPERTIES_COUNT = 19;


  /** Defines the number of childGroups */
  private static final int CHILD_GROUPS_COUNT = 12;


  /** All super elements */
  private static final String[] superElements = {
    "ControlEvacUniElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "ControlBaseElem",
    "ControlComplexElem",
    "ControlEvacUniBaseElem",
    "ControlFormulaElem",
    "ControlFormulaInterface",
    "ControlInterface",
    "ControlOutputModeDependentInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "ReportControlActivationInterface",
    "ReportControlEffectActivationInterface"
  };


  /**
   * Name of the command:
   * Request to start evac, or any other actions to start
   * evacuation logic.
   * The argument 'overridePermitted' has no meaning in this case.
   *
   * @see Commands#RQACTIVATE
   */
  public static interface Commands extends
    ControlEvacUniBaseElem.Commands {

      /**
       * RQ being sent by this element
       *
       *   Arguments:
       *     reason
       *     overridePermitted
       */
      static final Command RQACTIVATE = Command.RQACTIVATE;

  } // interface Commands


  /** The element type description, created lazily */
  private static ElementTypeDescription elementTypeDescription = null;



   /**
    * The constructor should only called from the
    * DsElementManager.
    * <p>
    * @param    dsElementInitializerObject Object with needed infos
    *       for the init.
    */

  protected ControlEvacUniElem(
    DsElementInitializerObject dsElementInitializerObject) {

    // The superclass constructor builds the parent's type description first, which this type's
    // description copies.
    super(dsElementInitializerObject);

    // The shared description is built once, on first construction. The check is unsynchronized.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


   /**
    * The constructor should only called by the codec.
    * <p>
    * @param  propertiesAndReferences - HashMap which contains
    *         properties identified with String as PropertyID
    *         and referenceable elements identified with String
    *       as the EPOS name.
    */

  public ControlEvacUniElem(Map propertiesAndReferences)
    throws QuickletException {

    // The constructor chain runs before the arrays are sized.
    this(AbstractDsElement.dsElementInitializerObject);

    // This is this class's own private initArrays. It replaces the arrays the parent would
    // allocate, using this class's counts.
    initArrays();

    // Map values overwrite the defaults just set.
    setFields(propertiesAndReferences);

  } // constructor with parameter setProperties


   /**
    * The constructor should only called by the decoder.
    * <p>
    * @param buf - DecodeData object which contains a received
    *            and encoded ControlEvacUni.
    */

  public ControlEvacUniElem(DecodeData buf)
    throws QuickletException {

    // The constructor chain runs first so the type description exists.
    this(AbstractDsElement.dsElementInitializerObject);

    // The arrays must exist before decode fills them.
    initArrays();

    // Decoded values replace the defaults.
    decode(buf);

  } // constructor with DecodeData


   /**
    * The default constructor.
    */

  public ControlEvacUniElem()
    throws QuickletException {

    // Delegates first, then allocates the arrays with their defaults.
    this(AbstractDsElement.dsElementInitializerObject);

    // This leaves all properties at the defaults from the inherited initDerivedPropertiesArrays.
    initArrays();

  } // default constructor


   /**
    * This method creates the ElementTypeDescription for this
    * DsElement.
    */

  private static void createElementTypeDescription() {

    // No properties, references or child groups are added, so each combined list equals the
    // parent's.
    PropertyDescription[] propertyList =
     new PropertyDescription[0];

    ReferenceDescription[] referenceList =
           new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[0];


    // This is the parent's command set plus rqActivate.
    CommandInfo[] commandInfos =
      {CommandPoolImpl.rqActivate,
       CommandPoolImpl.rqBeginControlTest,
       CommandPoolImpl.rqDeactivate,
       CommandPoolImpl.rqEndControlTest,
       CommandPoolImpl.rqOff,
       CommandPoolImpl.rqOn,
       CommandPoolImpl.rqSetCustomerText};


    // Calling this builds the parent's description on demand if it is still null.
    PropertyDescription[] fatherProperties =
                ControlEvacUniBaseElem.elementTypeDescription().getPropertyList();


    // copy properties

    PropertyDescription[] newPropertyList =
      new PropertyDescription[fatherProperties.length + propertyList.length];


    // The parent's entries keep their indices. With nothing appended, the list is a plain copy.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);

    System.arraycopy(propertyList,
                     0,
                     newPropertyList,
                     fatherProperties.length,
                     propertyList.length);

    // The references are copied unchanged from the parent.
    ReferenceDescription[] fatherReferences =
         ControlEvacUniBaseElem.elementTypeDescription().getReferenceList();


    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];


    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList,
                     0,
                     newReferenceList,
                     fatherReferences.length,
                     referenceList.length);



    // The child groups are copied unchanged, so the parent's slots 9 to 11 stay valid.
    ChildGroupDescription[] fatherChildGroups =
       ControlEvacUniBaseElem.elementTypeDescription().getChildGroupList();


    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];


    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList,
                     0,
                     newChildGroupList,
                     fatherChildGroups.length,
                     childGroupList.length);


    // This is stored last. It differs from the parent's description only in its name and command
    // set.
    elementTypeDescription =
      elementServices.createElementTypeDescription(newPropertyList,
                                                   newReferenceList,
                                                   newChildGroupList,
                                                   commandInfos,
                                                   Discipline.FIRE,
                                                   ElementCategory.CTRL_EVAC_UNI,
                                                   "ControlEvacUniElem",
                                                   false,
                                                   65);

  } // createElementTypeDescription




   /**
    * This method initializes all arrays.
    * <p>
    */

  private void initArrays() {

    // construct arrays for property objects
    // per default only the "real" element properties will
    // initialized

    // int values
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    // long values
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    // boolean values
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // object values
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // construct array for child group lists
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // This runs the inherited defaults, which set the three flags true and slot 2 false.
    initDerivedPropertiesArrays();

  } // initArrays



  /**
   * This method returns the immutable or non-instance
   * specific part of the element's type description.
   * Immutable means that the element type is not extensible
   * by the user!
   * Extensible means if an element has a service or
   * property which is not standardized yet, this element
   * type can be defined by user itself. So there is an
   * additional element type description which can create by
   * the user himself.
   * @return ElementTypeDescription
   * @see ElementTypeDescription
   **/
  public ElementTypeDescription getElementTypeDescription() {

    // This returns this class's own static field without lazy creation. It is non-null after
    // construction.
    return elementTypeDescription;

  } // getElementTypeDescription


  /**
   * This method returns the immutable or non-instance
   * specific part of the element's type description.
   * Immutable means that the element type is not extensible
   * by the user!
   * Extensible means if an element has a service or
   * property which is not standardized yet, this element
   * type can be defined by user itself. So there is an
   * additional element type description which can create by
   * the user himself.
   * @return ElementTypeDescription
   * @see ElementTypeDescription
   **/
  public static ElementTypeDescription elementTypeDescription() {

    // The description is built on first static access.
    if (null==elementTypeDescription) {
      createElementTypeDescription();
    }

    return elementTypeDescription;

  } // elementTypeDescription


   /**
    * This method returns all present super elements
    * <p>
    */

  public String[] getSuperElements() {

    // Callers get a copy so the shared array cannot be altered.
    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;

  } // getSuperElements

} // class ControlEvacUniElem
