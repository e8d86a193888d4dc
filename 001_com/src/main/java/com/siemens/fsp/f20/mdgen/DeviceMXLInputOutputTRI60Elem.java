package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type whose child group "inputs" holds exactly one ChannelPhysInputMXLElem entry. All its
 * other features come from DeviceMXLInputOutputElem.
 */
public class DeviceMXLInputOutputTRI60Elem extends DeviceMXLInputOutputElem {

  //***************************************************************************
  //
  //                       Internal constants
  //
  //***************************************************************************

  //
  //---------------------------------------------------------------------------
  // Properties
  //---------------------------------------------------------------------------
  //

  // Amount of properties currently inherited by this element type.
  private static final int INT_PROPERTIES_COUNT = 15;

  /**
   * These counts size the per-instance feature arrays in initArrays. They must match the slots
   * used by the inherited property descriptions.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /** Number of child groups currently inherited by this element type. */
  private static final int CHILD_GROUPS_COUNT = 3;


  //---------------------------------------------------------------------------
  // Superelements
  //---------------------------------------------------------------------------
  //

  // Names of this element type and all of its super elements and interfaces.

  private static final String[] superElements = {
      "DeviceMXLInputOutputTRI60Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceMXLElem",
      "DeviceMXLInputOutputElem",
      "EposElement",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
    };


  //***************************************************************************
  //
  //                       Static
  //   (only variables needed by the class are initialized in here)
  //
  //***************************************************************************

  private static ElementTypeDescription elementTypeDescription = null;

  // DsElement class, resolved lazily on first use.
  static Class dsElementClass;

  /*
   * Function for creating an ElementTypeDescription object, including
   * all property, reference, and child group descriptions as well as
   * command information for the DsElement represented by this class.
   * It is invoked lazily on first access, not during static class
   * initialisation.
   */
  private static void createElementTypeDescription() {
    // Index 0 of the parent property list is replaced by "hwType". The merged list keeps the
    // parent's length, since 1 added minus 1 overwritten is 0.
    final int[] overwrittenPropertyIndexList = new int[] { 0 };
        // Index 0 of the parent child group list is replaced by the "inputs" group defined below.
        final int[] overwrittenChildGroupIndexList = new int[] { 0 };

        final PropertyDescription[] propertyList = new PropertyDescription[1];
        // No references are added, so the merged reference list is a plain copy of the parent's.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
          // Redefines the inherited "hwType" int property. The slot arguments 7 and 33 should line
          // up with intProperties[7], which initDerivedPropertiesArrays sets.
          propertyList[0] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException rexception) {
          // A failure is logged and rethrown. The description stays null, so the next access tries
          // again.
          final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLInputOutputTRI60Elem"}, rexception);
          log.logp(Level.ERROR, "DeviceMXLInputOutputTRI60Elem","static()", msg.toString());
          throw new RuntimeException( msg );
        }

        // The two 1s set the minimum and maximum sizes of the "inputs" group to exactly one. The
        // TRI60D variant uses 2.
        childGroupList[0] = elementServices.createChildGroupDescription("inputs",
                                                                      FeatureCategory.CONFIG,
                                                                      "ChannelPhysInputMXLElem",
                                                                      true,
                                                                      1,
                                                                      1,
                                                                      true,
                                                                      2,
                                                                      37,
                                                                      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                      elementServices.getFeatureCodecChildGroup());
        final CommandInfo [] commandInfos = new CommandInfo[]{
             CommandPoolImpl.rqSetCustomerText
            };


        // Calling the parent's static accessor forces its description to be built before the
        // merge.
        final PropertyDescription[] fatherProperties = DeviceMXLInputOutputElem.elementTypeDescription().getPropertyList();
        // Worked example: if the parent had 20 properties, the result has 20 + 1 - 1 = 20 entries,
        // with entry 0 replaced.
        final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        final ReferenceDescription[] fatherReferences = DeviceMXLInputOutputElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = DeviceMXLInputOutputElem.elementTypeDescription().getChildGroupList();
        // The parent's child group at index 0 gives way to "inputs", and the count stays the same.
        final List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);


        // This assignment happens last, so a failure earlier leaves the cache null. First use is
        // not synchronized.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                                                  newPropertyList,
                                                                  newReferenceList,
                                                                  newChildGroupList,
                                                                  commandInfos,
                                                                  Discipline.FIRE,
                                                                  ElementCategory.DEVICE_OTHER,
                                                                  "DeviceMXLInputOutputTRI60Elem",
                                                                  false,
                                                                  43);
  }


  //***************************************************************************
  //
  //                           Constructors
  //
  //***************************************************************************

  /**
   * Constructor to be used by subclasses.
   */
  protected DeviceMXLInputOutputTRI60Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The shared description is created on the first construction if it was not built already.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor for creating new DsElements of this type.
   *
   * @param propertiesAndReferences
   *   <code>Map</code>, where the name of a property or reference is mapped to
   *   the <code>Object</code> by which it will be initialized.
   */
  public DeviceMXLInputOutputTRI60Elem(final Map propertiesAndReferences) throws QuickletException {
    // Delegates so that the type description exists before the arrays are sized and the fields are
    // set.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for reconstructing an element of this type from an
   * encoded buffer.
   */
  public DeviceMXLInputOutputTRI60Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be allocated before decode fills them.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor creating an element of this type with initialized
   * property arrays and child group list.
   */
  public DeviceMXLInputOutputTRI60Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Runs the parent's derived defaults first, then overrides int slot 7 with this type's value of
   * 18.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
         featureArray.intProperties[7] = 18;
  }

   //***************************************************************************
  //
  //                        Interface specification
  //
  //***************************************************************************

  /**
   * Override methods of <code>DsElement</code> for
   * reusing the instance of <code>ElementTypeDescription</code>
   * shared by all instances of this class.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared cached description, which is non-null only after it has been built.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Override method of <code>DsElement</code> returning a copy of
   * the super element names.
   */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so the call can be used
   * inside an expression.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }



  //***************************************************************************
  //
  //                         Callback interfaces
  //
  //***************************************************************************

  /**
   * Callback interface containing all inherited command-specific methods to
   * be implemented by the subclass that implements commands inherited by this class.
   */

  public static interface Commands
    extends DeviceMXLInputOutputElem.Commands
  {
  }

}
