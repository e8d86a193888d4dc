/*
 * Defines a FIRE-discipline physical output channel element type that keeps its parent's feature
 * set but supplies its own hwAddress, hwCategory and hwType descriptions and default values. The
 * static ElementTypeDescription is built lazily, on the first construction or the first call to
 * elementTypeDescription(), by merging the parent's lists with these three descriptions, all of
 * which are marked as overwritten. Each instance allocates its feature arrays and applies
 * defaults, parent first, before it optionally loads values from a map or a decode buffer.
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
 * This class implements the element ChannelPhysOutputRtFireFci2007.
 * The class should not be modified
 * All methods must be implemented as specified
 */

public class ChannelPhysOutputRtFireFci2007Elem
  extends ChannelPhysOutputFci2007Elem
{
         /**
          * Array sizes per instance; the 13 ints cover slot 12, the highest int slot written here.
          */
         private static final int INT_PROPERTIES_COUNT = 13;
         private static final int LONG_PROPERTIES_COUNT = 4;
         private static final int BOOLEAN_PROPERTIES_COUNT = 5;
         private static final int BYTE_PROPERTIES_COUNT = 1;
         private static final int OBJECT_PROPERTIES_COUNT = 12;
     private static final int CHILD_GROUPS_COUNT = 2;
         private static final int REFERENCES_COUNT = 1;

/**
 * Communication commands of this element
 */
public interface Commands extends 
  ChannelPhysOutputFci2007Elem.Commands 
{
}

/**
 * [T] own super elements included itself (cached data)
 */
    private final static String[] superElements =
    {"ChannelPhysOutputRtFireFci2007Elem",
    	"ApplicationObjectInterface",
    	"BACnetIntrinsicReportingInterface",
    	"BACnetLifeSafetyInterface",
    	"BACnetLifeSafetyZoneInterface",
    	"BACnetStructuredViewInterface",
    	"ChannelPhysElem",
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
    	"ReferenceableInterface"};

/**
 * Shared by all instances and built only while it is still null, by a constructor or by
 * elementTypeDescription().
 */
private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Base constructor for every public constructor; the parent constructor runs before the static
   * description is ensured.
   */
  protected ChannelPhysOutputRtFireFci2007Elem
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
     * Builds an element from a map of property and reference values laid over the defaults.
     */
    public ChannelPhysOutputRtFireFci2007Elem (Map propertiesAndReferences)
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      // Has to run before setFields, because it replaces the arrays and would discard values
      // already loaded.
      initArrays ();
      setFields (propertiesAndReferences);
    }
    /**
     * Builds an element by decoding a buffer after the arrays and defaults are in place.
     */
    public ChannelPhysOutputRtFireFci2007Elem (DecodeData buffer)
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      initArrays ();
      decode (buffer);
    }
    /**
     * Builds an element that keeps only the defaults.
     */
    public ChannelPhysOutputRtFireFci2007Elem ()
                                                                  throws QuickletException
    {
      this (AbstractDsElement.dsElementInitializerObject);
      initArrays ();
    }

    /**
     * Merges the parent type's lists with this type's three property descriptions into the shared
     * description; a RuntimeException while creating them is logged and rethrown.
     */
    private static void createElementTypeDescription ()
    {
      // All three own entries are listed as overwritten, so the merged length is parent length + 3
      // − 3, exactly the parent's.
      int[] overwrittenPropertyIndexList =
        {0, 
          1, 
          2};

      PropertyDescription[] propertyList = 
        new PropertyDescription[3]; 
      // No own references or child groups, so those merged lists copy the parent's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


    try
    {
        // Each entry ties a name to an int slot (10 to 12) and a number (33 to 35), all CONFIG
        // properties with the int codec.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwAddress",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           10, 33,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwCategory",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           11, 34,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription
          ("hwType",
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true,
           1, 1,
           false,
           12, 35,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt (),
           null);
    }
    catch (RuntimeException e)
    {
      // The caught exception feeds only the message; the description stays null, so the next null
      // check builds it again.
      String msg = AbstractDsElement.getErrorMessage
      (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "ChannelPhysOutputRtFireFci2007Elem" }, e);
      AbstractDsElement.log.logp
        (Level.ERROR, "ChannelPhysOutputRtFireFci2007Elem", "static()",
         msg.toString ());
      throw new RuntimeException (msg);
    }

      // The set-customer-text request is the only registered command.
      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

      // Reads the parent's description statically, so no parent instance is needed.
      PropertyDescription[] fatherProperties = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getPropertyList ();
      // Expected size is parent length + 3 − 3; for example, 33 parent properties give 33.
      List newPropertys = AbstractDsElement.copyFeatureList (fatherProperties, propertyList, 
      	overwrittenPropertyIndexList, 
      	fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // toArray receives an array of exactly the expected size.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray 
        (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
     
      // Parent references come first and own ones after; with none of its own, the result matches
      // the parent's.
      ReferenceDescription[] fatherReferences = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getReferenceList ();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);	
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
     
      // Child groups are merged the same way, leaving the parent's list as it was.
      ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputFci2007Elem.elementTypeDescription ().getChildGroupList ();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);	
      System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after all lists are merged; the name matches the first superElements entry.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
      (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
         ElementCategory.CHANNEL_PHYS,
         "ChannelPhysOutputRtFireFci2007Elem", false, 41);
    }

    /**
     * Installs fresh arrays sized for this type, dropping any earlier contents, and then applies
     * defaults.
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
      // Last, so the defaults are written into the arrays just allocated.
      initDerivedPropertiesArrays ();
    }
    /**
     * Parent defaults are applied first, so the writes below replace whatever the parent put in
     * slots 10 to 12.
     */
    protected void initDerivedPropertiesArrays ()
    {
	 super.initDerivedPropertiesArrays ();
       // Slots 10, 11 and 12 are those of the hwAddress, hwCategory and hwType descriptions.
       featureArray.intProperties[10] = 6;
       featureArray.intProperties[11] = 70;
       featureArray.intProperties[12] = 401;
    }
  /**
   * Returns the description of the element, that includes all
   * properties, predecessors, and commands.
   *
   * @return the ElementTypeDescription
   */
  public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription ()
  {
    // Returns the shared description, which is non-null once any constructor has completed.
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
        // Lets callers get the description without creating an instance.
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
        // Hands out a copy so callers cannot change the cached names.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
