/*
 * Describes an abstract sounder device type on a P2 loop that adds two boolean configuration flags
 * to what DeviceP2Elem provides. A type description shared by the whole class is built lazily. The
 * build takes the parent's description and appends this class's two property descriptions, then
 * attaches six commands. The protected constructor and the static accessor can both trigger that
 * build. Each public constructor runs the protected one first, then sizes the feature arrays and
 * fills defaults, and only after that loads values from a map or a decode buffer. Setters change
 * the feature array under the object's lock, persist the change and notify watchers.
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

import java.util.Map;

public abstract class DeviceP2LoopSounderElem extends
         DeviceP2Elem implements SintesoVersionInterface
{
   // ---------------------------------------------------------------------------------------
   // Constants
   // ---------------------------------------------------------------------------------------


   private static final int INT_PROPERTIES_COUNT      =   20;
   /**
    * Sizes of the feature arrays that initArrays allocates. The protected constructor that
    * subclasses call allocates nothing, so when a subclass is built its own counts decide the
    * sizes.
    */
   private static final int LONG_PROPERTIES_COUNT     =    5;

   /**
    * Six boolean slots in all. This class's two flags take the last two, 4 and 5, and the same
    * constants are passed as slot indices in their property descriptions.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT  =    6;
   protected static final int BOOLEAN_fd20mp1_sp1  =    4;
   protected static final int BOOLEAN_fd20mp2_0  =    5;
   private static final int BYTE_PROPERTIES_COUNT     =    1;
   private static final int OBJECT_PROPERTIES_COUNT   =   13;

   /**
    * Four child groups and one reference are allocated even though this level declares no child
    * group or reference descriptions of its own.
    */
   private static final int CHILD_GROUPS_COUNT        =    4;
   private static final int REFERENCES_COUNT          =    1;

   /**
    * This type's own name comes first, followed by the names of its ancestor classes and
    * interfaces. getSuperElements hands out copies, so callers never get this array itself.
    */
   private static final String[] superElements =
   { "DeviceP2LoopSounderElem",
     "ApplicationObjectInterface",
     "BACnetIntrinsicReportingInterface",
     "BACnetLifeSafetyInterface",
     "BACnetLifeSafetyZoneInterface",
     "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface",
     "CustomerTextDerivableInterface",
     "DeviceElem",
     "DeviceInterface",
     "DeviceP2Elem",
     "EposElement",
     "ExchangeDateInterface",
     "FC20Element",
     "PairedDeviceInterface",
     "PhysicalElemInterface",
     "QbusInterface",
     "ReferenceableInterface",
     "SintesoVersionInterface" };


  /**
   * Stays null until createElementTypeDescription completes. If the build throws, the field is
   * still null, so the next access tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;



   // ---------------------------------------------------------------------------------------
   // Constructor
   // ---------------------------------------------------------------------------------------


   /**
   * Constructor for creation during static initialization of derived elements.
   */
  protected DeviceP2LoopSounderElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);

      // The null check means only the first construction, or the first call to
      // elementTypeDescription(), pays for the build.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }


   /**
   * Constructor for creating elements with given properties and references. An object
   * of an abstract element class may not be created.
   *
   * @param propertiesAndReferences The map with key/object pairs.
   */
   public DeviceP2LoopSounderElem(Map propertiesAndReferences)
             throws QuickletException
   {
        this(AbstractDsElement.dsElementInitializerObject);
        // The protected constructor allocates no arrays, so they must exist before setFields
        // writes into them. The defaults filled here are then overwritten by any values present in
        // the map.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

   /**
   * Constructor for decoding from a DecodeData object. An object
   * of an abstract element class may not be created.
   *
   * @param buffer data from buffer
   */
   public DeviceP2LoopSounderElem(DecodeData buffer)
          throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      // decode writes into the arrays, so initArrays must run first. Slots the buffer does not set
      // keep the defaults from initDerivedPropertiesArrays.
      this.initArrays();
      this.decode(buffer);
   }


   public DeviceP2LoopSounderElem() throws QuickletException  {
     this(AbstractDsElement.dsElementInitializerObject);

     // With no map and no buffer, the element carries only the defaults set by every level's
     // initDerivedPropertiesArrays.
     this.initArrays();
   }


   // ---------------------------------------------------------------------------------------
   // Static initializer
   // ---------------------------------------------------------------------------------------


  private static void createElementTypeDescription()
   {
      // This level declares two properties and no references or child groups of its own. The
      // zero-length arrays make the merges below reproduce the parent's lists unchanged.
      PropertyDescription[] propertyList
         = new PropertyDescription[2
         ];


      ReferenceDescription[] referenceList
         = new ReferenceDescription[0
         ];



      ChildGroupDescription[] childGroupList
         = new ChildGroupDescription[0
         ];

      try {

         // The 41 given here for fd20mp1_sp1, and the 42 for fd20mp2_0 below, are the same numbers
         // the setters pass to storePersistentValue and use to index the merged property list.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",

               ElementPropertyType.BOOLEAN,

               FeatureCategory.CONFIG,

               false,
               true,
               1,
               1,
               false,
               BOOLEAN_fd20mp1_sp1,
               41,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);

         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",

               ElementPropertyType.BOOLEAN,

               FeatureCategory.CONFIG,

               false,
               true,
               1,
               1,
               false,
               BOOLEAN_fd20mp2_0,
               42,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);

      } catch (RuntimeException  e) {

         // A runtime failure while creating either description is logged under this class's name
         // and rethrown with the same message. The exception leaves before elementTypeDescription
         // is assigned.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[]{"DeviceP2LoopSounderElem"}, e);


         log.logp(Level.ERROR,
                  "DeviceP2LoopSounderElem",
                  "static()",
                  msg.toString());

         throw new RuntimeException(msg);
      }




       // Six commands are attached to this type's description.
       CommandInfo[] commandInfos =
       {


        CommandPoolImpl.rqDisableRawDataLogging,



        CommandPoolImpl.rqEnableRawDataSet1Logging,



        CommandPoolImpl.rqEnableRawDataSet2Logging,



        CommandPoolImpl.rqEnableRawDataSet3Logging,



        CommandPoolImpl.rqRemoveDevice,



        CommandPoolImpl.rqSetCustomerText,



       };

      /* ================================================================================= */
      /*  Build ElementTypeDescription with information of father
       */

        PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
        // The parent's entries are copied first and this class's two are appended after them.
        // Every inherited property keeps its position, and the new ones follow in declared order.
        PropertyDescription[] newPropertyList  =
                             new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                         fatherProperties.length);

        System.arraycopy(propertyList, 0,
                         newPropertyList, fatherProperties.length,
                         propertyList.length);

        // References and child groups are merged the same way. With no entries of its own, both
        // results equal the parent's lists.
        ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences,  0, newReferenceList,  0,                         fatherReferences.length);
        System.arraycopy(referenceList,     0, newReferenceList,  fatherReferences.length,   referenceList.length );

        ChildGroupDescription[] fatherChildGroups =  DeviceP2Elem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0,                           fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList,fatherChildGroups.length,    childGroupList.length   );

    // Only this assignment publishes the description, after all the merged lists are complete.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.DEVICE,
         "DeviceP2LoopSounderElem",
         false,
         54);


   }


   // ---------------------------------------------------------------------------------------
   // Internal code
   // ---------------------------------------------------------------------------------------


   /**
    * Initializes arrays for properties, references and child entries.
    */
    private void initArrays()
    {
      // Every array is replaced by a new zero-filled one, so the defaults have to be written again
      // afterwards by initDerivedPropertiesArrays.
      this.featureArray.intProperties     = new int    [INT_PROPERTIES_COUNT    ];
      this.featureArray.longProperties    = new long   [LONG_PROPERTIES_COUNT   ];
      this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      this.featureArray.byteProperties    = new byte   [BYTE_PROPERTIES_COUNT   ];
      this.featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT ];

      this.featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
      this.featureArray.referenceList     = createList(REFERENCES_COUNT);

      this.initDerivedPropertiesArrays();
    }


    /**
     * The parent fills its defaults first, then this level clears its two flags. A subclass
     * override calls this through super, so the defaults of every level land in the one set of
     * arrays.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
   }



    /**
     * Setters use this to fetch property descriptions. A subclass returns its own, larger
     * description from its override.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * Returns the element type description, creating it on first use.
     * @return ElementTypeDescription
     */

    public static ElementTypeDescription elementTypeDescription()
    {
       // Lazy build, shared with the protected constructor's check.
       if (elementTypeDescription == null) {
          createElementTypeDescription();
       }
       return elementTypeDescription;
    }


    public String[] getSuperElements()
    {
        // Returns a fresh copy on every call, so changes made by a caller never reach the
        // class-wide array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


   // ---------------------------------------------------------------------------------------
   // Properties
   // ---------------------------------------------------------------------------------------


   public boolean getFd20mp1_sp1() {
      // Reads boolean slot 4 of the feature array.
      return this.featureArray.booleanProperties
                                      [BOOLEAN_fd20mp1_sp1];
   }


   public boolean getFd20mp2_0() {
      return this.featureArray.booleanProperties
                                      [BOOLEAN_fd20mp2_0];
   }

   // ---------------------------------------------------------------------------------------
   // Sets
   // ---------------------------------------------------------------------------------------



    public final boolean setFd20mp1_sp1(boolean   value)
    {
        // Holding the element's lock makes the compare, write, persist and notify one step for
        // other synchronized callers. If the value is unchanged, nothing is stored and true is
        // returned. Otherwise the value is written and persisted with description number 41. A
        // false result from storePersistentValue returns false before watchers are notified, and
        // the new value stays in the array.
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41],
                                          41))
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }


    /**
     * Follows the same sequence as setFd20mp1_sp1, using boolean slot 5 and description number 42.
     */
    public final boolean setFd20mp2_0(boolean   value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42],
                                          42))
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }


   // ---------------------------------------------------------------------------------------
   // Commands
   // ---------------------------------------------------------------------------------------


   /**
    * Available commands for this element.
    */
    public interface Commands extends DeviceP2Elem.Commands,

      SintesoVersionInterface.Commands {

   }


}
