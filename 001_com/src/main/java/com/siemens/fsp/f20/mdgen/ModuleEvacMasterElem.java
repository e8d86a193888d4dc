package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Element class for the evac master module. It adds no features beyond ModuleEvacElem, but it
 * replaces the hwAddress and hwType descriptions and attaches a single evacChannel child group of
 * ChannelPhysEvacMasterElem.
 */
public class ModuleEvacMasterElem extends ModuleEvacElem
{
  /**
   * These counts size the per-instance feature arrays in initArrays. Every slot index in the type
   * description must be smaller than them; for example, int slot 13 for hwType needs at least 14
   * ints, and there are 15.
   */
  private static final int INT_PROPERTIES_COUNT = 15;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /**
   * There are eight child groups, so valid indexes run from 0 to 7. The evacChannel group uses the
   * last one, index 7.
   */
  private static final int CHILD_GROUPS_COUNT = 8;

  /**
   * This is the ChildGroupIndex of ChildGroup "EvacChannel".
   */
  @SuppressWarnings("javadoc")
  protected static final int childGroup_evacChannel = 7;

  /**
   * The class name of this element followed by its super element classes in alphabetic order.
   */
  private static final String[] superElements =
  {
      "ModuleEvacMasterElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "FirmwareUpdateInterface",
      "FirmwareVersionInterface",
      "ModuleElem",
      "ModuleEvacElem",
      "ModuleInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface"
  };

  /**
   * The element type description of this element class
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class object of the DsElement type.
   */
  static Class dsElementClass;

  /**
   * Constructor initializing the DsElement structure.
   *
   * @param dsElementInitializerObject
   *          the initializer object containing parameters for the constructor of the DsElement.
   *
   * @see AbstractDsElement#AbstractDsElement
   */
  protected ModuleEvacMasterElem( DsElementInitializerObject dsElementInitializerObject)
  {
    super( dsElementInitializerObject);
    // The type description is built lazily and shared by every instance. The check-then-create has
    // no lock, so two threads constructing the first instance at the same time can each build one,
    // and the last write wins.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * Class constructor creating a new DsElement of the element type that this class represents. The given property
   * values and references are set.
   *
   * @param propertiesAndReferences
   *          map with a set of features and the values to set.
   * @throws QuickletException
   *           if this element can not be created.
   */
  public ModuleEvacMasterElem( Map propertiesAndReferences)
    throws QuickletException
  {
    // Each public constructor runs the initializer constructor first, then initArrays, and only
    // then fills data. setFields and decode write into the arrays, so they would fail if the
    // arrays were not yet allocated.
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();

    // This call can only set keys the type description knows about, including the inherited ones.
    setFields( propertiesAndReferences);
  }

  /**
   * Class constructor creating a new DsElement of the element type that this class represents.
   *
   * @param buffer the buffer to decode this element from.
   * @throws QuickletException
   *           if this element can not be created.
   */
  public ModuleEvacMasterElem( DecodeData buffer)
    throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding overwrites the defaults set in initDerivedPropertiesArrays whenever the buffer
    // carries those features.
    decode( buffer);
  }

  /**
   * Class constructor creating a new DsElement of the element type that this class represents.
   *
   * @throws QuickletException
   *           if this element can not be created.
   */
  public ModuleEvacMasterElem()
    throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * create a description of the element type containing information of properties,
   * references, child element relations, supported commands, this element type implements
   */
  @SuppressWarnings(
  { "boxing", "null"
  })
  private static void createElementTypeDescription()
  {
    // create property list and overwrite list
    int[] overwrittenPropertyIndexList =
    { 0, 1
    };
    // Both new descriptions replace inherited entries instead of adding new ones. Indexes 0 and 1
    // of the overwrite list point at the father's hwAddress and hwType.
    PropertyDescription propertyList[] = new PropertyDescription[2];

    // create references
    ReferenceDescription referenceList[] = new ReferenceDescription[0];

    // create ChildGroup
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];

    // A failure here is logged and rethrown as an unchecked exception. elementTypeDescription then
    // stays null, so the next constructor call or accessor call retries the whole build.
    try
    {
      // set element properties
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "hwAddress",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          11,
          34, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // This description keeps the same int slot 13 that initDerivedPropertiesArrays presets to
      // the module type value.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "hwType",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          13,
          35, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException ex)
    {
      // log if there is any problem while creating the property descriptions
      String msg = AbstractDsElement
          .getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[]
              { "ModuleEvacMasterElem"
              }, ex);
      // The method label "static()" is used even though the code runs lazily and not in a static
      // initializer.
      AbstractDsElement.log.logp( Level.ERROR, "ModuleEvacMasterElem", "static()", msg.toString());
      throw new RuntimeException( msg);
    }

    // set child groups
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "evacChannel",
        FeatureCategory.CONFIG, "ChannelPhysEvacMasterElem", true, 1, 1, false,
        7,
        43,
        dsElementClass == null ? (dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement"))
            : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // create command list
    CommandInfo commandInfos[] =
    { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware
    };

    // merge the father's features with the ones of this element and create the element type description
    PropertyDescription[] fatherProperties = ModuleEvacElem.elementTypeDescription().getPropertyList();
    // The expected size of the merged list is the father's properties plus the new ones minus the
    // overwritten ones. With two new and two overwritten, the merged list is exactly as long as
    // the father's.
    List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray is given an array of exactly the expected size, so if copyFeatureList returns that
    // many entries, the same array is filled and returned.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length -
        overwrittenPropertyIndexList.length]);
    // This class contributes no references, so the merged reference list is only a copy of the
    // father's.
    ReferenceDescription[] fatherReferences = ModuleEvacElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
        referenceList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // This class's child group is appended after the father's groups, so its position in the
    // merged list equals the father's group count. It is declared with index 7, and that index has
    // to match childGroup_evacChannel.
    ChildGroupDescription[] fatherChildGroups = ModuleEvacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
        childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE,
        "ModuleEvacMasterElem", false, 47);
  }

  /**
   * Initialize the instance arrays as well as the child group list.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child group list must be at least as large as the highest group index plus one (7 + 1 =
    // 8). Otherwise getSingle and addChild would fail for evacChannel.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);

    // This is called last because it writes into the int array that was just allocated. When this
    // runs during construction it dispatches to the override below.
    initDerivedPropertiesArrays();
  }

  // Override to initialize the module type values of the evac master
  @Override
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    // The module type value is preset in int slot 11; the master uses 50 and the slave uses 51.
    // Slot 11 matches the slot index given for hwAddress.
    featureArray.intProperties[11] = 50;
    // The preset in slot 13 matches the slot of hwType. The master uses 10 here and the slave uses
    // 11.
    featureArray.intProperties[13] = 10;
  }

  /**
   * Returns the related ElementTypeDescription for this concrete ModuleEvacMasterElem instance.
   *
   * @return the related ElementTypeDescription
   */
  @Override
  public ElementTypeDescription getElementTypeDescription()
  {
    // This returns the shared static description, which the constructor has already ensured is
    // built.
    return elementTypeDescription;
  }

  /**
   * Returns the related ElementTypeDescription for this concrete ModuleEvacMasterElem class.
   *
   * @return the related ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // The same lazy build as in the constructor, so the description is available without creating
    // an instance.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Returns a copy of the class name of this element followed by the names of its super element classes.
   *
   * @return the array of classname strings of the superclasses.
   */
  @Override
  public String[] getSuperElements()
  {
    // A copy is returned so that callers cannot reorder or overwrite the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Return the handle to the EvacChannel child element.
   *
   * @return the handle to the EvacChannel child element as a ChannelPhysEvacMasterElem element.
   */
  public ChannelPhysEvacMasterElem getEvacChannel()
  {
    // The group holds at most one child, so getSingle is used. The cast fails if the stored child
    // is of another type.
    return (ChannelPhysEvacMasterElem) featureArray.childGroupList
        .getSingle( ModuleEvacMasterElem.childGroup_evacChannel);
  }

  /**
   * Adds a new child to the EvacChannel.
   *
   * @param config_evacChannelChild
   *          the new child to add to the child group {@link #childGroup_evacChannel} of this element.
   * @return the result of adding the child to the EvacChannel.
   * @exception IllegalArgumentException
   *           thrown if the child can not be added.
   * @exception ClassCastException
   *           thrown, in case the given parameter is of a wrong element
   *           type for this child group of this element.
   * @exception NotInConfigurationModeException
   *           thrown in case this element is not is configuration mode.
   */
  public int addToEvacChannel( ChannelPhysEvacMasterElem config_evacChannelChild)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The group description gets the type check and the one-child limit applied when a child is
    // added.
    return this.addChild( config_evacChannelChild,
        elementTypeDescription().getChildGroupDescription( ModuleEvacMasterElem.childGroup_evacChannel));
  }

  /**
   * Removes the child from the evacChannel group. Like adding, it requires configuration mode and
   * checks the child against the group description.
   */
  public int removeFromEvacChannel( ChannelPhysEvacMasterElem evacChannelChild)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return this.removeChild( evacChannelChild,
        elementTypeDescription().getChildGroupDescription( ModuleEvacMasterElem.childGroup_evacChannel));

  }

  /**
   * Used for loading classes to be used by this class or its inner classes.
   *
   * @param className
   *          the fully qualified name of the desired class.
   *
   * @return the Class object for the given name.
   */
  static Class loadClass( String className)
  {
    try
    {
      return Class.forName( className);
    }
    catch (ClassNotFoundException ex)
    {
      // The checked lookup failure becomes an Error, so a missing class stops type setup and is
      // not silently skipped.
      throw new NoClassDefFoundError( ex.getMessage());
    }
  }

  /**
   * Commands that may be issued on elements of the ModuleEvacMaster type.
   */
  public interface Commands extends ModuleEvacElem.Commands
  {
  }

}
