/*
 * Describes the concrete sounder device type DeviceP2LoopSounderFDS221Elem, built on
 * DeviceDeviceP2LoopSounderWithExtAiElem. It adds an integer hwType, two boolean flags and a
 * single-member child group named sounder. Its type description is built once and lazily from the
 * parent's. The property descriptions are merged through copyFeatureList with one index marked as
 * overwritten, while references and child groups are appended. Public constructors run the
 * protected one, size the feature arrays with this class's counts, fill each level's defaults and
 * then load a map or decode a buffer. Setters persist changes under the object's lock. The sounder
 * child is read, added and removed through the child group list.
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

public class DeviceP2LoopSounderFDS221Elem extends
         DeviceDeviceP2LoopSounderWithExtAiElem  implements InternalAiOperationModeInterface,AutoConfigurationInterface,MaxCurrentCapabilityInterface

{
   // ---------------------------------------------------------------------------------------
   // Constants
   // ---------------------------------------------------------------------------------------


   private static final int INT_PROPERTIES_COUNT      =   20;
   private static final int LONG_PROPERTIES_COUNT     =    5;

   /**
    * Nine boolean slots, three more than DeviceP2LoopSounderElem allocates. This class's two flags
    * use slots 7 and 8.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT  =    9;
   protected static final int BOOLEAN_is1500mASupported  =    7;
   protected static final int BOOLEAN_isInternalAiOperationDisabled  =    8;
   private static final int BYTE_PROPERTIES_COUNT     =    1;
   private static final int OBJECT_PROPERTIES_COUNT   =   14;

   /**
    * Six child groups. The sounder group sits in slot 5, the last one, and the same constant is
    * given to its child group description.
    */
   private static final int CHILD_GROUPS_COUNT        =    6;
   protected static final int childGroup_sounder  =    5;
   private static final int REFERENCES_COUNT          =    1;

   /**
    * This type's own name comes first, followed by the names of its ancestor classes and
    * interfaces. getSuperElements returns copies.
    */
   private static final String[] superElements =
   { "DeviceP2LoopSounderFDS221Elem",
     "ApplicationObjectInterface",
     "AutoConfigurationInterface",
     "BACnetIntrinsicReportingInterface",
     "BACnetLifeSafetyInterface",
     "BACnetLifeSafetyZoneInterface",
     "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface",
     "CustomerTextDerivableInterface",
     "DeviceDeviceP2LoopSounderWithExtAiElem",
     "DeviceElem",
     "DeviceInterface",
     "DeviceP2Elem",
     "DeviceP2LoopSounderElem",
     "EposElement",
     "ExchangeDateInterface",
     "ExternalAiBaseInterface",
     "ExternalAiInterface",
     "FC20Element",
     "InternalAiOperationModeInterface",
     "MaxCurrentCapabilityInterface",
     "PairedDeviceInterface",
     "PhysicalElemInterface",
     "QbusInterface",
     "ReferenceableInterface",
     "SintesoVersionInterface" };


  /**
   * This class's own description, null until createElementTypeDescription finishes without
   * throwing.
   */
  private static ElementTypeDescription elementTypeDescription = null;



   // ---------------------------------------------------------------------------------------
   // Constructor
   // ---------------------------------------------------------------------------------------


   /**
   * Constructor for creation during static initialization of derived elements.
   */
  protected DeviceP2LoopSounderFDS221Elem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);

      // Builds this level's description on first construction. The parent constructor above has
      // already run its own check.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }


   /**
   * Constructor for creating elements with given properties and references.
   *
   * @param propertiesAndReferences The map with key/object pairs.
   */
   public DeviceP2LoopSounderFDS221Elem(Map propertiesAndReferences)
             throws QuickletException
   {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them. The map's values then overwrite the
        // defaults.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

   /**
   * Constructor for decoding from a DecodeData object.
   *
   * @param buffer data from buffer
   */
   public DeviceP2LoopSounderFDS221Elem(DecodeData buffer)
          throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      // decode fills the arrays allocated just before. Slots it does not set keep their defaults.
      this.initArrays();
      this.decode(buffer);
   }


   public DeviceP2LoopSounderFDS221Elem() throws QuickletException  {
     this(AbstractDsElement.dsElementInitializerObject);

     // Yields an element holding only the defaults set by every level.
     this.initArrays();
   }


   // ---------------------------------------------------------------------------------------
   // Static initializer
   // ---------------------------------------------------------------------------------------


  private static void createElementTypeDescription()
   {
      // Lists one index, 0, which is passed to copyFeatureList as overwritten. Every length below
      // subtracts the size of this list, so the merged property list holds the parent's count plus
      // 3 minus 1. For example, a parent list of 50 entries gives 52.
      int[] overwrittenPropertyIndexList =
         {
            0,

         } ;

      // This level declares three property descriptions, no references and one child group.
      PropertyDescription[] propertyList
         = new PropertyDescription[3
         ];


      ReferenceDescription[] referenceList
         = new ReferenceDescription[0
         ];



      ChildGroupDescription[] childGroupList
         = new ChildGroupDescription[1
         ];

      try {

         // hwType is an int property kept in int slot 7. initDerivedPropertiesArrays writes its
         // default into the same slot.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",

               ElementPropertyType.INT,

               FeatureCategory.CONFIG,

               false,
               true,
               1,
               1,
               false,
               7,
               45,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);

         // The two boolean flags name their slots through BOOLEAN_is1500mASupported (7) and
         // BOOLEAN_isInternalAiOperationDisabled (8).
         propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported",

               ElementPropertyType.BOOLEAN,

               FeatureCategory.CONFIG,

               false,
               true,
               1,
               1,
               false,
               BOOLEAN_is1500mASupported,
               46,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);

         propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled",

               ElementPropertyType.BOOLEAN,

               FeatureCategory.CONFIG,

               false,
               true,
               1,
               1,
               false,
               BOOLEAN_isInternalAiOperationDisabled,
               47,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);

      } catch (RuntimeException  e) {

         // A runtime failure here is logged and rethrown before anything is assigned, so
         // elementTypeDescription stays null and a later access retries the build.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                      new String[]{"DeviceP2LoopSounderFDS221Elem"}, e);


         log.logp(Level.ERROR,
                  "DeviceP2LoopSounderFDS221Elem",
                  "static()",
                  msg.toString());

         throw new RuntimeException(msg);
      }

      // Describes the sounder group with the element type name ChannelPhysSounderP2LoopBaseElem in
      // slot childGroup_sounder. The DsElement Class argument is loaded through classForName once
      // and then reused from dsElementClass.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sounder",
                                                     FeatureCategory.CONFIG,

                                                     "ChannelPhysSounderP2LoopBaseElem",
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     childGroup_sounder,
                                                     54,
                                             (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());



       // The same six commands as DeviceP2LoopSounderElem attaches.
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

        PropertyDescription[] fatherProperties = DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription().getPropertyList();

         // copyFeatureList receives the parent list, this level's three descriptions, the
         // overwritten indices and the expected size. toArray then returns the merged List as a
         // PropertyDescription[] through an array of exactly that size.
         List newPropertys =
                    copyFeatureList(fatherProperties,
                                    propertyList,
                                    overwrittenPropertyIndexList,
                                    fatherProperties.length +
                                    propertyList.length -
                                    overwrittenPropertyIndexList.length );

         PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new
          PropertyDescription[fatherProperties.length +
                                                                                                                       propertyList.length -
                                                                                                                       overwrittenPropertyIndexList.length] );

        // References are appended as in the parent class. Since this level has none, the result
        // equals the parent's list.
        ReferenceDescription[] fatherReferences = DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences,  0, newReferenceList,  0,                         fatherReferences.length);
        System.arraycopy(referenceList,     0, newReferenceList,  fatherReferences.length,   referenceList.length );

        // The sounder group is appended after the parent's groups.
        ChildGroupDescription[] fatherChildGroups =  DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0,                           fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList,fatherChildGroups.length,    childGroupList.length   );

    // Registers the type under ElementCategory.DEVICE_P2_EN, whereas DeviceP2LoopSounderElem uses
    // DEVICE.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.DEVICE_P2_EN,
         "DeviceP2LoopSounderFDS221Elem",
         false,
         61);


   }


   // ---------------------------------------------------------------------------------------
   // Internal code
   // ---------------------------------------------------------------------------------------


   /**
    * Initializes arrays for properties, references and child entries.
    */
    private void initArrays()
    {
      // Arrays are sized with this class's counts, which replaces anything a superclass could have
      // allocated. Defaults are refilled right after.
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
     * Parent levels fill their slots first. This level then defaults 1500 mA support to true, the
     * internal operation flag to false, and hwType in int slot 7 to 112.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // default hwType
        this.featureArray.intProperties[7] = 112;
   }



    /**
     * Overrides the parent version so instance code such as the setters and the child group calls
     * sees this class's merged description.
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
       // Lazy build, shared with the protected constructor's null check.
       if (elementTypeDescription == null) {
          createElementTypeDescription();
       }
       return elementTypeDescription;
    }


    public String[] getSuperElements()
    {
        // Returns a copy on each call.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


   // ---------------------------------------------------------------------------------------
   // Properties
   // ---------------------------------------------------------------------------------------


   public boolean getIs1500mASupported() {
      // Reads boolean slot 7.
      return this.featureArray.booleanProperties
                                      [BOOLEAN_is1500mASupported];
   }


   public boolean getIsInternalAiOperationDisabled() {
      // Reads boolean slot 8.
      return this.featureArray.booleanProperties
                                      [BOOLEAN_isInternalAiOperationDisabled];
   }

   // ---------------------------------------------------------------------------------------
   // Sets
   // ---------------------------------------------------------------------------------------




    public final boolean setIs1500mASupported(boolean   value)
    {
        // Follows the same compare, write, persist and notify sequence as the other setters. An
        // unchanged value returns true without storing anything. A failed storePersistentValue
        // returns false without notifying watchers, and the new value stays in the array.
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],
                                          45))
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }


    /**
     * Follows the same sequence for boolean slot 8. Watchers are notified only after the store
     * succeeds.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean   value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
            {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
                                          46))
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }


   // ---------------------------------------------------------------------------------------
   // ChildGroup access
   // ---------------------------------------------------------------------------------------


      /**
       * Retrieves a child from child group sounder
       * @return ChannelPhysSounderP2LoopBaseElem
       */
        public ChannelPhysSounderP2LoopBaseElem getSounder() {
            // Fetches the single member of child group slot 5. The cast throws ClassCastException
            // if the stored child is of another type.
            return (ChannelPhysSounderP2LoopBaseElem) this.featureArray.childGroupList.getSingle(childGroup_sounder);
        }


        /**
         * Adds a new child to child group sounder
         * The method can be called in configuration mode only.
         * @param  child the child to be added.
         * @return the index of the added child.
         * @exception ClassCastException
         * @exception IllegalArgumentException
         * @exception NotInConfigurationModeException This system is not in configuration mode
         */

        public int addToSounder(ChannelPhysSounderP2LoopBaseElem child)
                  throws ClassCastException,
                         IllegalArgumentException,
                         NotInConfigurationModeException
        {
            // Looks up the sounder group's description by slot 5 in this class's static
            // description and hands the child to addChild. The returned index is whatever addChild
            // reports.
            return this.addChild(child,
                                 this.elementTypeDescription().
                                            getChildGroupDescription(childGroup_sounder));
        }


        /**
         * Removes a child from the sounder
         * The method can be called in configuration mode only.
         * @param  child the child to be removed.
         * @return the index of the removed child.
         * @exception ClassCastException
         * @exception IllegalArgumentException Element does not exist
         * @exception NotInConfigurationModeException This system is not in configuration mode
         */

        public int removeFromSounder(ChannelPhysSounderP2LoopBaseElem child)
                  throws ClassCastException,
                         IllegalArgumentException,
                         NotInConfigurationModeException
        {
            // Resolves the group description the same way as addToSounder and returns the index
            // reported by removeChild.
            return this.removeChild(child,
                                 this.elementTypeDescription().
                                            getChildGroupDescription(childGroup_sounder));
        }

    /**
     * Holds the DsElement Class after its first lookup during the child group setup. It is null
     * before that.
     */
    static Class dsElementClass;
    static Class classForName(String className) {
        try {
            // A ClassNotFoundException is turned into NoClassDefFoundError, an unchecked error, so
            // the static build path needs no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

   // ---------------------------------------------------------------------------------------
   // Commands
   // ---------------------------------------------------------------------------------------


   /**
    * Available commands for this element.
    */
    public interface Commands extends
      AutoConfigurationInterface.Commands,

      DeviceDeviceP2LoopSounderWithExtAiElem.Commands,

      InternalAiOperationModeInterface.Commands,

      MaxCurrentCapabilityInterface.Commands {

   }


}
