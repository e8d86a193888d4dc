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
 * Element class for the evac slave module. It mirrors the master but uses ChannelPhysEvacSlaveElem
 * children and different module type presets.
 */
public class ModuleEvacSlaveElem extends ModuleEvacElem
{
  /**
   * These counts size the per-instance arrays. Slot indexes 11 and 13 and child group 7 must fit
   * within them.
   */
  private static final int INT_PROPERTIES_COUNT = 15;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /**
   * There are eight child groups, with evacChannel at the last index, 7.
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
      "ModuleEvacSlaveElem",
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
  protected ModuleEvacSlaveElem( DsElementInitializerObject dsElementInitializerObject)
  {
    super( dsElementInitializerObject);
    // The type description is built once and shared, with no lock around the null check.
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
  public ModuleEvacSlaveElem( Map propertiesAndReferences)
    throws QuickletException
  {
    // The arrays are allocated before setFields, because the setters write into them.
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields( propertiesAndReferences);
  }

  /**
   * Class constructor creating a new DsElement of the element type that this class represents.
   *
   * @param buffer the buffer to decode this element from.
   * @throws QuickletException
   *           if this element can not be created.
   */
  public ModuleEvacSlaveElem( DecodeData buffer)
    throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding can overwrite the preset values in int slots 11 and 13.
    decode( buffer);
  }

  /**
   * Class constructor creating a new DsElement of the element type that this class represents.
   *
   * @throws QuickletException
   *           if this element can not be created.
   */
  public ModuleEvacSlaveElem()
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
    // The two descriptions replace the inherited entries at indexes 0 and 1, so the merged
    // property count equals the father's.
    PropertyDescription propertyList[] = new PropertyDescription[2];

    // create references
    ReferenceDescription referenceList[] = new ReferenceDescription[0];

    // create ChildGroup
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];

    // On failure the error is logged and rethrown, and the description stays null so a later call
    // retries.
    try
    {
      // set element properties
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "hwAddress",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          11,
          34, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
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
              { "ModuleEvacSlaveElem"
              }, ex);
      AbstractDsElement.log.logp( Level.ERROR, "ModuleEvacSlaveElem", "static()", msg.toString());
      throw new RuntimeException( msg);
    }

    // set child groups
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "evacChannel",
        FeatureCategory.CONFIG, "ChannelPhysEvacSlaveElem", true, 1, 1, false,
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
    // The size is the father's count + 2 - 2, which equals the father's count.
    List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length -
        overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ModuleEvacElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
        referenceList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // The new group is appended after the inherited ones.
    ChildGroupDescription[] fatherChildGroups = ModuleEvacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
        childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE,
        "ModuleEvacSlaveElem", false, 47);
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
    // The list must hold index 7, so it needs at least 8 entries.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  // Override to initialize the module type values of the evac slave
  @Override
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    // The slave presets 51 in slot 11 and 11 in slot 13, while the master uses 50 and 10.
    featureArray.intProperties[11] = 51;
    featureArray.intProperties[13] =  11;
  }

  /**
   * Returns the related ElementTypeDescription for this concrete ModuleEvacSlaveElem instance.
   *
   * @return the related ElementTypeDescription
   */
  @Override
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Returns the related ElementTypeDescription for this concrete ModuleEvacSlaveElem class.
   *
   * @return the related ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // The description is built lazily so it can be used without an instance.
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
    // A copy is returned to protect the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Return the handle to the EvacChannel child element.
   *
   * @return the handle to the EvacChannel child element as a ChannelPhysEvacSlaveElem element.
   */
  public ChannelPhysEvacSlaveElem getEvacChannel()
  {
    // The cast assumes the single child is a ChannelPhysEvacSlaveElem.
    return (ChannelPhysEvacSlaveElem) featureArray.childGroupList
        .getSingle( ModuleEvacSlaveElem.childGroup_evacChannel);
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
  public int addToEvacChannel( ChannelPhysEvacSlaveElem config_evacChannelChild)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return this.addChild( config_evacChannelChild,
        elementTypeDescription().getChildGroupDescription( ModuleEvacSlaveElem.childGroup_evacChannel));
  }

  /**
   * Removal requires configuration mode and uses the evacChannel group description.
   */
  public int removeFromEvacChannel( ChannelPhysEvacSlaveElem evacChannelChild)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return this.removeChild( evacChannelChild,
        elementTypeDescription().getChildGroupDescription( ModuleEvacSlaveElem.childGroup_evacChannel));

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
      // A missing class is turned into an Error.
      throw new NoClassDefFoundError( ex.getMessage());
    }
  }

  /**
   * Commands that may be issued on elements of the ModuleEvacSlave type.
   */
  public interface Commands extends ModuleEvacElem.Commands
  {
  }

}
