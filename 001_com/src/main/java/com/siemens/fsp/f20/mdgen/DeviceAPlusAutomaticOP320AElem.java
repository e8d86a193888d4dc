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

/***
 *  Element class for DeviceAPlusAutomaticOP320AElem.
 *
 *
 */
public class DeviceAPlusAutomaticOP320AElem extends DeviceAPlusAutomaticElem {



  // total number of properties (inherited + regular properties)
  private static final int                     INT_PROPERTIES_COUNT =
      15;

  // total number of properties (inherited + regular properties)
  private static final int                     LONG_PROPERTIES_COUNT =
      4;

  // total number of properties (inherited + regular properties)
  private static final int                     BOOLEAN_PROPERTIES_COUNT =
      4;

  // total number of properties (inherited + regular properties)
  private static final int                     BYTE_PROPERTIES_COUNT =
      1;

  // total number of properties (inherited + regular properties)
  private static final int                     OBJECT_PROPERTIES_COUNT =
      11;

  // total number of child groups
  private static final int                     CHILD_GROUPS_COUNT = 3;

  // List of super elementtypes containing list of each
  // elementtype's base type from top to bottom.
  private static final String[]                superElements = {
      "DeviceAPlusAutomaticOP320AElem", // the elementtype
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceAPlusAutomaticElem",
      "DeviceAPlusElem",
      "DeviceElem",
      "DeviceInterface",
      "EposElement",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
      };

  /**
   * Shared by all instances and built once, on first need, by either the constructor or the static
   * accessor; it stays null until then.
   */
  private static ElementTypeDescription        elementTypeDescription =
      null;

  /**
   * Constructor for all elements that place their own DeviceAPlusAutomaticOP320AElem in
   * the element tree.
   * 
   * @param dsElementInitializerObject
   */
  protected DeviceAPlusAutomaticOP320AElem(
      DsElementInitializerObject dsElementInitializerObject) {
    // The parent is set up first, so the parent type description exists before this class builds
    // its own from it.
    super(dsElementInitializerObject);
    // Only the first construction builds the description; later instances reuse the static one.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * See
   * {@link AbstractDsElement#AbstractDsElement(
   *  java.util.Map)}
   * 
   * @param propertiesAndReferences
   *          Map containing optional property and reference
   *          initializers.
   * @throws QuickletException
   */
  public DeviceAPlusAutomaticOP320AElem(Map propertiesAndReferences)
      throws QuickletException {
    // Runs the lazy type-description setup before the arrays are allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // Initialize arrays
    initArrays();
    // Must follow initArrays(), because the initializers are written into the feature arrays
    // created there.
    setFields(propertiesAndReferences);
  }

  /**
   * See
   * {@link AbstractDsElement#AbstractDsElement(
   *  com.siemens.fsp.quickstep.codec.DecodeData)}
   * 
   * @param buffer
   *          DecodeData containing encoded elementimage
   * @throws QuickletException
   */
  public DeviceAPlusAutomaticOP320AElem(DecodeData buffer)
      throws QuickletException {
    // Runs the lazy type-description setup before the arrays are allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // Initialize arrays
    initArrays();
    // Must follow initArrays(), because decoding fills the feature arrays and needs them sized to
    // the *_COUNT constants.
    decode(buffer);
  }

  /**
   * See
   * {@link AbstractDsElement#AbstractDsElement(java.util.Map)}
   * 
   * @throws QuickletException
   */
  public DeviceAPlusAutomaticOP320AElem() throws QuickletException {
    // Leaves every property at its initArrays() default, including the hwType value set in
    // initDerivedPropertiesArrays().
    this(AbstractDsElement.dsElementInitializerObject);
    // Initialize arrays
    initArrays();
  }

  /**
   * Creates ElementTypeDescription for our Element See
   * {@link AbstractDsElement#AbstractDsElement( 
   * java.util.Map)}
   * 
   */
  private static void createElementTypeDescription() {

    // Determine the index list of property list whose
    // properties are
    // overwritten.
    final int[] overwrittenPropertyIndexList = {
      0,
      };

    /* Create property list. */

    final PropertyDescription[] propertyList =
        new PropertyDescription[1];

    /* no own references */
    final ReferenceDescription[] referenceList =
        new ReferenceDescription[0];

    /* no own child groups */
    final ChildGroupDescription[] childGroupList =
        new ChildGroupDescription[0];

    /* create property hwType */
    try {
      // This redefines hwType for this type; overwrittenPropertyIndexList names index 0 of
      // propertyList as replacing the inherited entry rather than adding one.
      propertyList[0] =
          AbstractDsElement.elementServices
              .createPropertyDescription(
                  "hwType",
                  ElementPropertyType.INT,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  7,
                  33,
                  int.class,
                  AbstractDsElement.elementServices
                      .getFeatureCodecInt(),
                  null);

    }
    catch (final RuntimeException e) {
      // A failure here is logged and rethrown unchecked, so elementTypeDescription stays null and
      // the next construction or elementTypeDescription() call tries again.
      final String msg = AbstractDsElement
          .getErrorMessage(
              AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] { "DeviceAPlusAutomaticOP320AElem" },
              e);
      AbstractDsElement.log.logp(Level.ERROR,
          "DeviceAPlusAutomaticOP320AElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }

    // Determine the command information array.

    final CommandInfo[] commandInfos =
        {
  CommandPoolImpl.rqRemoveDevice,
  CommandPoolImpl.rqSetCustomerText,
            };

    /* ElementTypeDescription */

    final PropertyDescription[] fatherProperties =
        DeviceAPlusAutomaticElem.elementTypeDescription()
            .getPropertyList();
    // The size is parent count + 1 own - 1 overwritten, so the property list keeps the parent's
    // length. For example, 20 inherited properties give 20 + 1 - 1 = 20.
    @SuppressWarnings("unchecked")
    final List newPropertys =
        AbstractDsElement.copyFeatureList(fatherProperties,
            propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
    // The array passed to toArray() is sized exactly to the list, so the list's own elements fill
    // it and its type is PropertyDescription[].
    final PropertyDescription[] newPropertyList =
        (PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length]);

    // This type adds no references, so the merged list is the parent's references in their
    // original order.
    final ReferenceDescription[] fatherReferences =
        DeviceAPlusAutomaticElem.elementTypeDescription()
            .getReferenceList();
    final ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length
            + referenceList.length];
    // Parent entries come first, so their indices stay unchanged in this type.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // There are no own child groups, so the merged list has the parent's length.
    // CHILD_GROUPS_COUNT sizes the per-instance list and must match that length.
    final ChildGroupDescription[] fatherChildGroups =
        DeviceAPlusAutomaticElem.elementTypeDescription()
            .getChildGroupList();
    final ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList,
        0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The name passed here must equal superElements[0] and the class name.
    elementTypeDescription =
        AbstractDsElement.elementServices
            .createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_OTHER,
                "DeviceAPlusAutomaticOP320AElem",
                false,
                42); 

  }

  /**
   * Initialize arrays for properties with default values. See
   * {@link AbstractDsElement#AbstractDsElement(
   *  java.util.Map)}
   * 
   */
  private void initArrays() {

    // Each *_COUNT covers inherited and own slots together. Array indices such as intProperties[7]
    // must stay below these counts.
    featureArray.intProperties   = new int[INT_PROPERTIES_COUNT];
    
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    
    featureArray.booleanProperties =
        new boolean[BOOLEAN_PROPERTIES_COUNT];
    
    featureArray.byteProperties =
        new byte[BYTE_PROPERTIES_COUNT];
    
    featureArray.objectProperties =
        new Object[OBJECT_PROPERTIES_COUNT];
    // This must run after every array exists, because derived defaults write into them.
    featureArray.childGroupList =
        createList(CHILD_GROUPS_COUNT);
    // Initialize arrays for derived properties.
    initDerivedPropertiesArrays();
  }

  // Initialize arrays for derived properties.
  protected void initDerivedPropertiesArrays() {

    // The parent's defaults are applied first, so the hwType value set below overrides whatever
    // the parent puts in slot 7. For this type, hwType defaults to 0, the same as a fresh int
    // array.
    super.initDerivedPropertiesArrays();
	// hwType
	featureArray.intProperties[7] = 0;
	
  }

  /**
   * Returns the ElementTypeDescription of this DsElement
   * instance.
   * 
   * @return ElementTypeDescription of ElementType which is
   *         inherited from DsElement
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Not lazy: this relies on the constructor having already built the description.
    return elementTypeDescription;
  }

  /**
   * Returns ElementTypeDescription of this DsElement type.
   * 
   * @return ElementTypeDescription of ElementType which is
   *         inherited from DsElement
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This lets callers, such as subclasses building their own description, get this type's
    // description without creating an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

   

  /**
   * Returns list of super elementtypes containing list of
   * each elementtype's base type from top to bottom. This is
   * a String array here with the first element of the array
   * containing the String of our elementtype. See
   * {@link AbstractDsElement#AbstractDsElement(
   *  java.util.Map)}
   * 
   * @return String[] containing name of our elementtype and
   *         name of all superelements
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    final String[] arrayToReturn =
        new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0,
        superElements.length);
    return arrayToReturn;
  }

  /**
   * No commands are added beyond the parent's, unlike the HI32xA type, which also pulls in
   * PureThermalDeviceInterface.Commands.
   */
  public interface Commands extends
          DeviceAPlusAutomaticElem.Commands {

    // Empty, because inherited from base class
  }

}
