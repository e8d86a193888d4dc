/*
 * Defines a FIRE-discipline physical output channel element type that adds an int
 * calibrationResistance and a boolean isMonitored to the features of its parent type. One static
 * ElementTypeDescription is built lazily, on the first construction or the first call to
 * elementTypeDescription(). It merges the parent's property, reference and child-group lists with
 * five property descriptions of its own, three of which are passed to the merge as overwritten.
 * Each instance sizes its typed feature arrays and applies defaults, parent first and then its
 * own, before it loads values from a map or a decode buffer or keeps the defaults. The two setters
 * change the cached value under the instance lock, persist it and then notify watches.
 */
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
 * This class implements the element ChannelPhysOutputRtFaultMonitoredFci2007.
 * The class should not be modified
 * All methods must be implemented as specified
 */

public class ChannelPhysOutputRtFaultMonitoredFci2007Elem
  extends ChannelPhysOutputFci2007Elem
  implements ChannelPhysMonitoredInterface, ResistanceCalibrationInterface
{
         /**
          * Sizes of the feature arrays that initArrays allocates; each must exceed the highest
          * slot written into that array, e.g. 14 ints cover slot 13 and 6 booleans cover slot 5.
          */
         private static final int INT_PROPERTIES_COUNT = 14;
/**
 * Slot in the int feature array holding calibrationResistance; the same value is given to its
 * property description.
 */
protected static final int INT_calibrationResistance = 13;
         private static final int LONG_PROPERTIES_COUNT = 4;
         private static final int BOOLEAN_PROPERTIES_COUNT = 6;
/**
 * Slot in the boolean feature array holding isMonitored, shared by its description, its default
 * and both accessors.
 */
protected static final int BOOLEAN_isMonitored = 5;
         private static final int BYTE_PROPERTIES_COUNT = 1;
         private static final int OBJECT_PROPERTIES_COUNT = 12;
     /**
      * Capacities handed to createList for each instance's child-group and reference lists.
      */
     private static final int CHILD_GROUPS_COUNT = 2;
         private static final int REFERENCES_COUNT = 1;

/**
 * Communication commands of this element
 */
public interface Commands extends 
  ChannelPhysMonitoredInterface.Commands, 
  ChannelPhysOutputFci2007Elem.Commands, 
  ResistanceCalibrationInterface.Commands 
{
}

/**
 * [T] own super elements included itself (cached data)
 */
    private final static String[] superElements =
    {"ChannelPhysOutputRtFaultMonitoredFci2007Elem",
    	"ApplicationObjectInterface",
    	"BACnetIntrinsicReportingInterface",
    	"BACnetLifeSafetyInterface",
    	"BACnetLifeSafetyZoneInterface",
    	"BACnetStructuredViewInterface",
    	"ChannelPhysElem",
    	"ChannelPhysMonitoredInterface",
    	"ChannelPhysOutputElem",
    	"ChannelPhysOutputFci2007Elem",
    	"ChannelPhysWithProxyElem",
    	"ConfigurationAppendixableInterface",
    	"CustomerTextDerivableInterface",
    	"EposElement",
    	"FC20Element",
    	"PhysicalElemInterface",
    	"QbusInterface",
    	"ReferencablePhysicalChannelInterface",
    	"ReferenceableInterface",
    	"ResistanceCalibrationInterface"};

/**
 * Shared by all instances; stays null until a constructor or elementTypeDescription() builds it,
 * and both build it only while it is still null.
 */
private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Base constructor that every public constructor chains to; the parent constructor runs before
   * the static description is ensured.
   */
  protected ChannelPhysOutputRtFaultMonitoredFci2007Elem
    (DsElementInitializerObject dsElementInitializerObject)
  {
    super (dsElementInitializerObject);

     //static ElementTypeDescription initialization
    if (elementTypeDescription == null)
    {
      createElementTypeDescription ();
    }
  }
    /**
     * Creates an element whose features come from a map of property and reference values, applied
     * on top of the defaults.
     */
    public ChannelPhysOutputRtFaultMonitoredFci2007Elem (Map propertiesAndReferences)
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      // Must precede setFields: initArrays replaces the arrays with fresh ones, so running it
      // afterwards would discard the values taken from the map.
      initArrays ();
      setFields (propertiesAndReferences);
    }
    /**
     * Creates an element by decoding its features from a buffer; the arrays and defaults are set
     * up first for the same reason as above.
     */
    public ChannelPhysOutputRtFaultMonitoredFci2007Elem (DecodeData buffer)
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      initArrays ();
      decode (buffer);
    }
    /**
     * Creates an element that holds only the defaults set by initDerivedPropertiesArrays.
     */
    public ChannelPhysOutputRtFaultMonitoredFci2007Elem ()
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      initArrays ();
    }

    /**
     * Combines the parent type's lists with this type's own entries into the shared description; a
     * RuntimeException while creating property descriptions is logged and rethrown.
     */
    private static void createElementTypeDescription ()
    {
      // Positions 1 to 3 of propertyList (hwAddress, hwCategory, hwType) are given to
      // copyFeatureList as overwritten, so five own entries give a net gain of two over the
      // parent.
      int[] overwrittenPropertyIndexList =
        {1, 
          2, 
          3};

      PropertyDescription[] propertyList = 
        new PropertyDescription[5]; 
      // This type adds no references or child groups, so the merged lists below end up as copies
      // of the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


    try
    {
        // Ties the name to int slot INT_calibrationResistance and the number 33; it is the only
        // PROCESS property here, and the other four are CONFIG.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
          ("calibrationResistance",
           ElementPropertyType.INT, FeatureCategory.PROCESS,
           true, true,
           1, 1,
           false,
           INT_calibrationResistance, 33,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        // Points at int slot 10, which initDerivedPropertiesArrays defaults to 5.
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwAddress",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           10, 34,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwCategory",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           11, 35,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwType",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           12, 36,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        // The only boolean among the five; it uses the boolean codec and slot BOOLEAN_isMonitored.
        propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription
          ("isMonitored",
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           BOOLEAN_isMonitored, 37,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean (),
           null);
    }
    catch (RuntimeException e)
    {
      // The caught exception goes only into the error message. The new RuntimeException carries
      // that text, and because the assignment below never runs, the description stays null and the
      // next null check tries again.
      String msg = AbstractDsElement.getErrorMessage
      (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "ChannelPhysOutputRtFaultMonitoredFci2007Elem" }, e);
      AbstractDsElement.log.logp
        (Level.ERROR, "ChannelPhysOutputRtFaultMonitoredFci2007Elem", "static()",
         msg.toString ());
      throw new RuntimeException (msg);
    }

      // The set-customer-text request is the only command this type registers.
      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

      // Reads the parent's description through its static accessor, so no parent instance is
      // needed.
      PropertyDescription[] fatherProperties = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getPropertyList ();
      // Expected size is parent length + 5 − 3; for example, a parent with 33 properties gives 35.
      List newPropertys = AbstractDsElement.copyFeatureList (fatherProperties, propertyList, 
      	overwrittenPropertyIndexList, 
      	fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // The array given to toArray has exactly that expected size.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray 
        (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
     
      // Parent references are copied first and own ones appended after them; with none of its own,
      // the result has the parent's length and order.
      ReferenceDescription[] fatherReferences = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getReferenceList ();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);	
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
     
      // Child groups are merged the same way, parent first, so the parent's list comes through
      // unchanged.
      ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getChildGroupList ();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);	
      System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after every merged list exists; the name passed matches the first entry of
    // superElements.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
      (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
         ElementCategory.CHANNEL_PHYS,
         "ChannelPhysOutputRtFaultMonitoredFci2007Elem", false, 43);
    }

    /**
     * Replaces featureArray's arrays with fresh ones of this type's sizes and then fills in
     * defaults; any earlier values are dropped.
     */
    private void initArrays ()
    {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList (REFERENCES_COUNT);
      // Runs last so the defaults land in the arrays just allocated.
      initDerivedPropertiesArrays ();
    }
    /**
     * Applies the parent's defaults first and then this type's own, so its values win on shared
     * slots such as 10 to 12.
     */
    protected void initDerivedPropertiesArrays ()
    {
	 super.initDerivedPropertiesArrays ();
       featureArray.intProperties[INT_calibrationResistance] = 0;
       featureArray.booleanProperties[BOOLEAN_isMonitored] = true;
       // Slots 10, 11 and 12 are those named by the hwAddress, hwCategory and hwType descriptions.
       featureArray.intProperties[10] = 5;
       featureArray.intProperties[11] = 70;
       featureArray.intProperties[12] = 402;
    }
  /**
   * Returns the description of the element, that includes all
   * properties, predecessors, and commands.
   *
   * @return the ElementTypeDescription
   */
  public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription ()
  {
    // Returns the shared static description, which is non-null for any instance whose construction
    // completed.
    return elementTypeDescription;
  }

   /**
    * Returns the description of the element, that includes all
    * properties, predecessors, and commands.
    *
    * @return the ElementTypeDescription
    */

   public static com.siemens.fsp.epos.ds.ElementTypeDescription
     elementTypeDescription()
   {
      //call of any method causes the initialisation
      if (elementTypeDescription == null)
      {
        // Lets callers obtain the description without creating an instance.
        createElementTypeDescription ();
      }
      return elementTypeDescription;
   }

   /**
    * Gives the names of all elements in the inheritance path for this element
    * including the element name itself - single inheritance
    * no own reflection !!!      
    *
    * @return String[] with all element modelnames in the inheritance path
    *
    *//*[T] Cached data*/
   public    java.lang.String[]
    getSuperElements ()
    {
        // Returns a copy, so a caller changing the array cannot alter the shared cached names.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

  /**
   * Returns the value of the property calibrationResistance.
   *
   * @return the property value
   */
  public int getCalibrationResistance ()
  { 
       // Reads only the cached value; nothing is fetched from persistent storage.
       return featureArray.intProperties[INT_calibrationResistance];

  }

  /**
   * Returns the value of the property isMonitored.
   *
   * @return the property value
   */
  public boolean getIsMonitored ()
  { 
       // True by default until it is set or loaded otherwise.
       return featureArray.booleanProperties[BOOLEAN_isMonitored];

  }
  /**
   * Modifies the property calibrationResistance in the cache and tries 
   * to store it on permanent memory.
   *
   * @param value the new property value
   * 
   * @return true if successful, otherwise false
   */
  public final boolean setCalibrationResistance (int value)
  {
    // Locks the instance so that the compare, cache write, store and notification run as one step
    // against other calls locking the same instance.
    synchronized (this)
    {
       // An unchanged value returns true at once, with no store and no notification.
       if (value != featureArray.intProperties[INT_calibrationResistance])
       {
          // The cache is written before storing, so if the store fails the new value stays cached
          // and false is returned without notifying watches.
          featureArray.intProperties[INT_calibrationResistance] = value;
          // Passes entry 33 of the merged property list along with the number 33 to
          // storePersistentValue.
          if (! storePersistentValue
                (getElementTypeDescription ().getPropertyList ()[33], 33))
          {
             return false;
          }
          // Watches are notified only after a successful store.
          notifyElementWatches ();
          return true;
       }
       else
       {
          return true;
       }
    } // synchronized
  }
  /**
   * Modifies the property isMonitored in the cache and tries 
   * to store it on permanent memory.
   *
   * @param value the new property value
   * 
   * @return true if successful, otherwise false
   */
  public final boolean setIsMonitored (boolean value)
  {
    // Follows the same steps as setCalibrationResistance for the boolean slot: return early when
    // unchanged, write the cache, store, then notify.
    synchronized (this)
    {
       if (value != featureArray.booleanProperties[BOOLEAN_isMonitored])
       {
          featureArray.booleanProperties[BOOLEAN_isMonitored] = value;
          // Passes entry 34 of the merged property list along with the number 34.
          if (! storePersistentValue
                (getElementTypeDescription ().getPropertyList ()[34], 34))
          {
             return false;
          }
          notifyElementWatches ();
          return true;
       }
       else
       {
          return true;
       }
    } // synchronized
  }
}
