/*
 * Defines the data-model element shared by RS485 submodules. Each instance holds typed property
 * arrays, while one type description is built per class and kept in a static field. That
 * description merges the SubmoduleSerialElem description with five local properties, no references
 * and six child groups; overwritten entries take the place of parent entries instead of adding to
 * the list. Every public constructor first runs the protected constructor, which ensures the
 * description exists, then sizes the arrays and sets hardware defaults, and only then applies a
 * property map or decodes a buffer. Setters change a slot under the instance lock, persist it by
 * its position in the merged property list and notify watchers.
 */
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

public abstract class SubmoduleRs485BaseElem extends SubmoduleSerialElem
                                             implements QbusInterface {
   
  /**
   * Array sizes used by initArrays; each must stay above the highest index used in its array, e.g.
   * 13 int slots so that INT_hwType at 12 still fits.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * Slot indices into featureArray.intProperties; lower slots are left to the parent element's own
   * properties.
   */
  protected static final int INT_hwAddress = 10;
  protected static final int INT_hwCategory = 11;
  protected static final int INT_hwType = 12;

  // LONG properties

  private static final int LONG_PROPERTIES_COUNT = 4;

   // boolean properties

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  // Object properties (incl. Strings)

  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /**
   * Slot indices into featureArray.objectProperties; 12 and 13 fit within OBJECT_PROPERTIES_COUNT
   * of 14.
   */
  protected static final int OBJECT_maxDevicesOnRs485 = 12;
  protected static final int OBJECT_proxy = 13;

  // Child group properties

  private static final int CHILD_GROUPS_COUNT = 11;
  /**
   * Indices into featureArray.childGroupList for the two groups this element adds; slots 5 to 8
   * are used by the re-described serial channel groups.
   */
  protected static final int childGroup_incidentFaultEarth = 9;
  protected static final int childGroup_incidentNonConfiguredDevices = 10;

  /**
   * The names of elements/interfaces from which this class is directly/indirectly derived: this
   * element first, the others ordered alphabetically.
   */
  private static final String[] superElements =
    {
      "SubmoduleRs485BaseElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement",
      "FC20Element", "ModuleInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface", "SubmoduleElem", "SubmoduleSerialElem"
    };

  /**
   * Shared by all instances and created lazily by whichever comes first, a constructor or the
   * static accessor; instances return this field without building it themselves.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor. Creates the type description on first use.
   *
   * @param dsElementInitializerObject Additional data used to initialize the DsElement. For
   *        internal use only.
   */
  protected SubmoduleRs485BaseElem (DsElementInitializerObject dsElementInitializerObject)
  {
    // Must run before the null check so the parent's setup is finished before this class builds
    // its description from the parent's.
    super (dsElementInitializerObject);

    if (elementTypeDescription == null)
      {
        createElementTypeDescription ();
      }

  } // end of constructor

  /**
   * Constructor. Creates a new element with the specified properties and references.
   *
   * @param propertiesAndReferences Properties and references of the new element.
   * @throws QuickletException The element could not be set up.
   */
  public SubmoduleRs485BaseElem (Map propertiesAndReferences)
                          throws QuickletException
  {
    // The shared initializer object is passed in, so every public constructor also guarantees the
    // type description exists before the arrays are built.
    this ( AbstractDsElement.dsElementInitializerObject);
    // The arrays must be sized before setFields writes into them; calling it after the super chain
    // means these sizes replace any arrays a parent set up.
    initArrays ();
    setFields (propertiesAndReferences);
  } // end of constructor

  /**
   * Constructor. Read an element from a buffer.
   *
   * @param buffer The data to set up the element from.
   * @throws QuickletException Element could not be retrieved from the buffer.
   */
  public SubmoduleRs485BaseElem (DecodeData buffer)
                          throws QuickletException
  {
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays ();
    // Decoding fills the freshly sized arrays, so the buffer must match the slot layout defined by
    // the count constants.
    decode (buffer);
  } // end of constructor

  /**
   * Constructor. Creates a new element with default properties.
   *
   * @throws QuickletException Element could not be created.
   */
  public SubmoduleRs485BaseElem ()
                          throws QuickletException
  {
    this ( AbstractDsElement.dsElementInitializerObject);
    initArrays ();
  } // end of constructor

  /**
   * Builds the local feature lists, then merges them with the parent's lists and stores the result
   * in the static field. The parent's description is fetched through its own static accessor, so
   * it is created first if needed.
   */
  private static void createElementTypeDescription ()
  {
    // Positions in the local lists whose entries take the place of parent entries; here
    // serialOption at position 4, and cerloop, channels, printerChannel and vbfChannel for child
    // groups.
    final int[] overwritten_PROPERTIES = {4};
    final int[] overwritten_CHILD_GROUPS = {0, 1, 4, 5};

    final PropertyDescription[] propertyList =
      new PropertyDescription[5];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[6];

    // Only the property descriptions are inside this try; failures while describing child groups
    // or merging lists pass out unlogged.
    try
      {
        // The same number given here (28) is the position setHwAddress later reads from the merged
        // property list, so the two must stay in step; 29 and 30 likewise pair with hwCategory and
        // hwType.
        propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription ("hwAddress",
                                       ElementPropertyType.INT, FeatureCategory.CONFIG,
                                       false, true, 1, 1, false,
                                       INT_hwAddress, 28,
                                       int.class,
                                       AbstractDsElement.elementServices.getFeatureCodecInt (),
                                       null);

        propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription ("hwCategory",
                                       ElementPropertyType.INT, FeatureCategory.CONFIG,
                                       false, true, 1, 1, false,
                                       INT_hwCategory, 29,
                                       int.class,
                                       AbstractDsElement.elementServices.getFeatureCodecInt (),
                                       null);

        propertyList[2] =
          AbstractDsElement.elementServices.createPropertyDescription ("hwType",
                                       ElementPropertyType.INT, FeatureCategory.CONFIG,
                                       false, true, 1, 1, false,
                                       INT_hwType, 30,
                                       int.class,
                                       AbstractDsElement.elementServices.getFeatureCodecInt (),
                                       null);

        // The enum Class is looked up by name only once, then cached in maxDevicesOnRs485EnumClass
        // for later calls; its default value is MAX_8.
        propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription ("maxDevicesOnRs485",
                                       ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                                       false, false, 1, 1, false,
                                       OBJECT_maxDevicesOnRs485, 31,
                                       (maxDevicesOnRs485EnumClass != null) ?
                                        maxDevicesOnRs485EnumClass :
                                        (maxDevicesOnRs485EnumClass =
                                           classForName ("com.siemens.fsp.f20.mdgen.MaxDevicesOnRs485Enum")),
                                       AbstractDsElement.elementServices.getFeatureCodecEnum (),
                                       MaxDevicesOnRs485Enum.MAX_8);

        // Uses the literal slot 11 and sits at position 4, which overwritten_PROPERTIES names, so
        // it replaces a parent entry instead of adding one; its default here is SERIAL_OPTION_1.
        propertyList[4] =
          AbstractDsElement.elementServices.createPropertyDescription ("serialOption",
                                       ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                                       false, true, 1, 1, false,
                                       11, 32,
                                       (serialOptionEnumClass != null) ?
                                        serialOptionEnumClass :
                                        (serialOptionEnumClass =
                                           classForName ("com.siemens.fsp.f20.mdgen.SerialOptionEnum")),
                                       AbstractDsElement.elementServices.getFeatureCodecEnum (),
                                       SerialOptionEnum.SERIAL_OPTION_1);
      }
    catch (RuntimeException runtimeException)
      {
        // Reached only for RuntimeExceptions; classForName reports a missing class as
        // NoClassDefFoundError, an Error, which this catch does not intercept.
        final String message =
          AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                    new String []{"SubmoduleRs485BaseElem"}, runtimeException);
        AbstractDsElement.log.logp (Level.ERROR, "SubmoduleRs485BaseElem", "static()",
                                              message.toString ());
        // The original exception is only handed to the message builder, not chained as a cause of
        // the new exception.
        throw new RuntimeException (message);
      }

    /*
     * Description of each child group
     */

    childGroupList[0] =
      AbstractDsElement.elementServices.createChildGroupDescription ("cerloop", FeatureCategory.CONFIG,
                                                      "ChannelPhysSerialCerloopElem",
                                                      true, 0, 0, true,
                                                      5, 42,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    // Re-describes a serial channel group under slot 6 with 0 and 32 as its numeric bounds; like
    // cerloop, printerChannel and vbfChannel it replaces a parent entry.
    childGroupList[1] =
      AbstractDsElement.elementServices.createChildGroupDescription ("channels", FeatureCategory.CONFIG,
                                                      "ChannelPhysSerialUfpOrQbusElem",
                                                      true, 0, 32, true,
                                                      6, 43,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    // One of the two groups this element adds, stored at slot 9; its entry and the one at slot 10
    // are the only local child groups not listed as overwritten.
    childGroupList[2] =
      AbstractDsElement.elementServices.createChildGroupDescription ("incidentFaultEarth",
                                                      FeatureCategory.CONFIG,
                                                      "IncidentFaultEarthElem",
                                                      true, 1, 1, false,
                                                      childGroup_incidentFaultEarth, 44,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    childGroupList[3] =
      AbstractDsElement.elementServices.createChildGroupDescription ("incidentNonConfiguredDevices",
                                                      FeatureCategory.CONFIG,
                                                      "IncidentInfoSystemNonConfiguredDevicesElem",
                                                      true, 1, 1, false,
                                                      childGroup_incidentNonConfiguredDevices,
                                                      45,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    childGroupList[4] =
      AbstractDsElement.elementServices.createChildGroupDescription ("printerChannel",
                                                      FeatureCategory.CONFIG,
                                                      "ChannelPhysSerialPrinterBaseElem",
                                                      true, 0, 0, true,
                                                      7, 46,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    childGroupList[5] =
      AbstractDsElement.elementServices.createChildGroupDescription ("vbfChannel", FeatureCategory.CONFIG,
                                                      "ChannelPhysSerialVBFElem",
                                                      true, 0, 0, true,
                                                      8, 47,
                                                      (dsElementClass != null) ?
                                                       dsElementClass :
                                                       (dsElementClass =
                                                          classForName ("com.siemens.fsp.epos.ds.DsElement")),
                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
                                                      );

    // The single command this element type offers, stored in the description alongside its
    // features.
    final CommandInfo[] commandInfos =
      {
        CommandPoolImpl.rqSetCustomerText
      };

    final PropertyDescription[] fatherProperties =
      SubmoduleSerialElem.elementTypeDescription ().getPropertyList ();

    // Expected merged length is parent count plus local count minus overwritten count; for
    // properties that is parent + 5 - 1, so four new entries are added.
    final List newPropertys =
      AbstractDsElement.copyFeatureList (fatherProperties, propertyList, overwritten_PROPERTIES,
                              (fatherProperties.length + propertyList.length) -
                              overwritten_PROPERTIES.length);
    // The target array is sized with the same formula, so a change to any overwritten list must
    // keep both sizes consistent.
    final PropertyDescription[] newPropertyList =
      (PropertyDescription []) newPropertys.toArray (
        new PropertyDescription[
          (fatherProperties.length + propertyList.length) - (overwritten_PROPERTIES.length)]);

        final ReferenceDescription[] fatherReferences =
            SubmoduleSerialElem.elementTypeDescription ().getReferenceList ();
        // No local references exist, so this is a copy of the parent's reference list with zero
        // entries appended after it.
        final ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy (
            referenceList,
            0,
            newReferenceList,
            fatherReferences.length,
            referenceList.length);

    final ChildGroupDescription[] fatherChildGroups =
      SubmoduleSerialElem.elementTypeDescription ().getChildGroupList ();
    // For child groups the length is parent + 6 - 4, so only the two incident groups extend the
    // parent's list.
    final List newChildGroups =
      AbstractDsElement.copyFeatureList (fatherChildGroups, childGroupList, overwritten_CHILD_GROUPS,
                              (fatherChildGroups.length + childGroupList.length) -
                              overwritten_CHILD_GROUPS.length);

    final ChildGroupDescription[] newChildGroupList =
      (ChildGroupDescription[]) newChildGroups.toArray
        (new ChildGroupDescription[
          (fatherChildGroups.length + childGroupList.length) - overwritten_CHILD_GROUPS.length]);

    // The assignment happens last, so a throw during merging leaves the field null and a later
    // call builds the description again.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription (newPropertyList, newReferenceList,
                                               newChildGroupList,
                                               commandInfos,
                                               Discipline.FIRE,
                                               ElementCategory.SUBMODULE, "SubmoduleRs485BaseElem",
                                               false,
                                               51);


  } // end of createElementTypeDescription

   // Initialize the array of Property Values
  final private void initArrays ()
  {
    // Replaces the arrays with fresh zeroed ones sized for this element, including the parent's
    // slots below the local indices.
    featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties     = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];

    // Child group storage needs one slot per group index, 0 through 10.
    featureArray.childGroupList        = createList (CHILD_GROUPS_COUNT);

    // Initialize indirect properties
    initDerivedPropertiesArrays ();
  } // end of initArrays

  /**
   * Sets the default values of the derived properties of this element.
   */
  protected void initDerivedPropertiesArrays ()
  {

    // Parent defaults are set first so the values below take precedence for these three slots.
    super.initDerivedPropertiesArrays ();

     // Default hardware address, category and type
     featureArray.intProperties[INT_hwAddress]  = 0x00;
     // Both defaults are written directly into the array, without persistence or watcher
     // notification.
     featureArray.intProperties[INT_hwCategory] = 20;
     featureArray.intProperties[INT_hwType]     = 4;
  }

  /**
   * Get the type description of this element.
   *
   * @return The type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription ()
  {
    // Does not create the description; that is safe for instances because every constructor path
    // has already ensured it exists.
    return elementTypeDescription;
  } // end of getElementTypeDescription

  /**
   * Get the type description of this element type, creating it on first use.
   *
   * @return The type description of this element type
   */
  public static ElementTypeDescription elementTypeDescription ()
  {
    // Lets callers such as the child-group helpers and subclasses obtain the description without
    // an instance.
    if (elementTypeDescription == null)
      {
        createElementTypeDescription ();
      }
    return elementTypeDescription;
  } // end of elementTypeDescription

  /**
   * Return a copy of the names of elements or interfaces from which this element is directly or
   * indirectly derived. This element comes first, the others are in alphabetical order.
   *
   * @return A String array describing all father elements and interfaces.
   */
  public String[] getSuperElements ()
  {
    // A fresh copy is returned so callers cannot alter the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  } // end of getSuperElements

  // Property Access methods - INT

  public int getHwAddress ()
  {
    return featureArray.intProperties[INT_hwAddress];
  }

  public int getHwCategory ()
  {
    return featureArray.intProperties[INT_hwCategory];
  }

  public int getHwType ()
  {
    return featureArray.intProperties[INT_hwType];
  }

  // Property Access methods - Object

  public MaxDevicesOnRs485Enum getMaxDevicesOnRs485 ()
  {
    // The cast assumes only MaxDevicesOnRs485Enum values, or null, are stored in this slot.
    return (MaxDevicesOnRs485Enum) featureArray.objectProperties[OBJECT_maxDevicesOnRs485];
  }

  /**
   * The proxy slot is not described in the property list, so it has no persistence entry.
   */
  public Object getProxy ()
  {
    return featureArray.objectProperties[OBJECT_proxy];
  }

  // Property modification methods - INT

  public final boolean setHwAddress (int value)
  {
    // The lock keeps the compare, write and store steps together for this instance; an unchanged
    // value returns true without storing or notifying.
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_hwAddress])
      {
        featureArray.intProperties[INT_hwAddress] = value;
        // Persists the new value using entry 28 of the merged property list; on failure false is
        // returned with the new value already in the array and no watcher notified.
        if (!storePersistentValue (getElementTypeDescription ().getPropertyList ()[28],
                                    28))
          {
            return false;
          }
        notifyElementWatches ();
      }
      return true;
   }
  }

  /**
   * Same pattern as setHwAddress, persisting through entry 29 of the merged property list.
   */
  public final boolean setHwCategory (int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_hwCategory])
      {
        featureArray.intProperties[INT_hwCategory] = value;
        if (!storePersistentValue (getElementTypeDescription ().getPropertyList ()[29],
                                    29))
          {
            return false;
          }
        notifyElementWatches ();
      }
      return true;
   }
  }

  /**
   * Same pattern as setHwAddress, persisting through entry 30 of the merged property list.
   */
  public final boolean setHwType (int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_hwType])
      {
        featureArray.intProperties[INT_hwType] = value;
        if (!storePersistentValue (getElementTypeDescription ().getPropertyList ()[30],
                                    30))
          {
            return false;
          }
        notifyElementWatches ();
      }
      return true;
   }
  }

   // Proxy Property modification methods

  public final boolean setProxy (Object value)
  {
    // Compares by reference, so an equal but distinct object still counts as a change; the value
    // is never persisted and true is always returned.
    synchronized (this)
    {
      if (value != featureArray.objectProperties[OBJECT_proxy])
      {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches ();
      }
      return true;
   }
  }

  // Access methods for childGroups

  public IncidentFaultEarthElem getIncidentFaultEarth ()
  {
    // Reads the single child held in group slot 9; the cast expects an IncidentFaultEarthElem
    // there.
    return (IncidentFaultEarthElem) featureArray.childGroupList.getSingle (
                                        childGroup_incidentFaultEarth);
  }

  public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices ()
  {
    // Reads the single child held in group slot 10.
    return (IncidentInfoSystemNonConfiguredDevicesElem)
                      featureArray.childGroupList.getSingle (
                       childGroup_incidentNonConfiguredDevices);
  }

  // Service methods to add/remove children to specific childGroups

  public int addToIncidentFaultEarth (IncidentFaultEarthElem newChild)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Delegates to the generic addChild with the slot 9 group description, returning its result
    // and passing on its exceptions.
    return addChild (newChild,
                     elementTypeDescription ().getChildGroupDescription (
                         childGroup_incidentFaultEarth));
  }

  public int removeFromIncidentFaultEarth (IncidentFaultEarthElem oldChild)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Delegates to removeChild with the same group description used for adding.
    return removeChild (oldChild,
                        elementTypeDescription ().getChildGroupDescription (
                            childGroup_incidentFaultEarth));
  }

  public int addToIncidentNonConfiguredDevices (IncidentInfoSystemNonConfiguredDevicesElem newChild)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Works like addToIncidentFaultEarth, but for group slot 10.
    return addChild (newChild,
                     elementTypeDescription ().getChildGroupDescription (
                         childGroup_incidentNonConfiguredDevices));
  }
  public int removeFromIncidentNonConfiguredDevices (IncidentInfoSystemNonConfiguredDevicesElem oldChild)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild (oldChild,
                        elementTypeDescription ().getChildGroupDescription (
                            childGroup_incidentNonConfiguredDevices));
  }

  /*
   * Enum references
   */

  static Class maxDevicesOnRs485EnumClass;
  /**
   * Package-level caches filled on first use by the ternaries in createElementTypeDescription; a
   * null value means not yet looked up.
   */
  static Class serialOptionEnumClass;

  /*
   * Cached class looked up by name for the child group descriptions.
   */

  static Class dsElementClass;


  /**
   * Turns a missing class into NoClassDefFoundError so the lookup can be used inside expressions
   * without a checked exception.
   */
  static Class classForName (String className)
  {
    try
      {
        return Class.forName (className);
      }
    catch (ClassNotFoundException ex)
      {
        throw (new NoClassDefFoundError (ex.getMessage ()));
      }
  }

   /**
    * Declares no commands of its own; it only combines the command sets of both parent interfaces
    * under one name.
    */
   public interface Commands extends QbusInterface.Commands, SubmoduleSerialElem.Commands
   {
   } // of Commands
} // end of class SubmoduleRs485BaseElem
