/*
 * Defines a fire-discipline physical input channel element that keeps everything from
 * ChannelPhysInputP2CommonElem and adds one boolean configuration flag for short-circuit
 * monitoring. One static type description is shared by all instances. It is built lazily, on the
 * first construction or the first elementTypeDescription() call, by merging the parent's property,
 * reference and child-group descriptions with this class's additions and overrides. Each public
 * constructor chains to the protected one, allocates the per-instance feature arrays, writes
 * defaults, and then loads values from a map or a decode buffer when one is given. The getter and
 * the synchronized setter work on the flag's slot in the inherited featureArray, and the setter
 * persists the value and notifies watchers when it changes.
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

public class ChannelPhysInputP2FdvElem
    extends com.siemens.fsp.f20.mdgen.ChannelPhysInputP2CommonElem
    implements com.siemens.fsp.f20.mdgen.ShortCircuitMonitoredInterface     {


    /**
     * Int slots run from 0 to 12. Slot 12 is the one the hwType description names, and this class
     * gives it its own default.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Seven boolean slots, so slot 6 below is the last one in the array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Slot of the short-circuit flag in featureArray.booleanProperties. The same constant is
     * passed to the flag's property description, so the description and the accessors name the
     * same slot.
     */
    protected static final int BOOLEAN_inputOutputShortCircuitMonitored = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;


    /**
     * Type names this element reports, with its own name first and the rest in alphabetical order.
     * getSuperElements hands out copies of this array, never the array itself.
     */
    private static final String[] superElements =
    {"ChannelPhysInputP2FdvElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysInputElem",
    "ChannelPhysInputP2BaseElem",
    "ChannelPhysInputP2CommonElem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DACTEventTypeInputInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface",
    "ShortCircuitMonitoredInterface"  			 	};

    /**
     * Shared by all instances and null until createElementTypeDescription finishes a build.
     */
    private static  com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription;

    static   {

     elementTypeDescription = null;

    }


    /**
     * Every public constructor chains here, so the first instance created builds the static
     * description if elementTypeDescription() has not already done so.
     */
    protected ChannelPhysInputP2FdvElem( DsElementInitializerObject dsElementInitializerObject )
    {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null )
            createElementTypeDescription();

    }


    /**
     * Builds an element from a map of property and reference values. Arrays and defaults are set
     * up first, and setFields then applies the map over them.
     */
    public ChannelPhysInputP2FdvElem(Map propertiesAndReferences)throws QuickletException {

       // dsElementInitializerObject must be static here, because an explicit this(...) call cannot
       // read instance fields.
       this( dsElementInitializerObject );

       // Allocates the arrays and writes the defaults before any supplied value is applied.
       initArrays();

       setFields(propertiesAndReferences );


    }

     /**
      * Builds an element by decoding its feature values from the buffer, after the arrays and
      * defaults are in place.
      */
     public ChannelPhysInputP2FdvElem(DecodeData buffer) throws QuickletException
		 {
    this( dsElementInitializerObject );

    initArrays();

    decode( buffer );

   }

   /**
    * Builds an element that holds only the default values, with the short-circuit flag false.
    */
   public ChannelPhysInputP2FdvElem() throws QuickletException
    {

    this( dsElementInitializerObject );

    initArrays();

    }
   /**
    * Merges local descriptions into the parent's. Properties and references go through
    * copyFeatureList, and each one lists one overwritten entry, so a merged list has parent +
    * local - overwritten entries. For example, N inherited properties plus 2 local ones with 1
    * override give N + 1 entries, and N inherited references plus 1 local one with 1 override stay
    * at N.
    */
   private static void createElementTypeDescription() {


     int[] overwrittenPropertyIndexList = {0};

     int[] overwrittenReferenceIndexList = {0};

     PropertyDescription[] propertyList = new  PropertyDescription[2];

     ReferenceDescription[] referenceList = new ReferenceDescription[1];

     ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


     try {
           // hwType is redefined as an INT config property in int slot 12. It is the entry listed
           // as overwritten in the property merge.
           propertyList[0] =
                  elementServices.createPropertyDescription("hwType",
                                                            ElementPropertyType.INT,
                                                            FeatureCategory.CONFIG,
                                                            false,
                                                            true,
                                                            1,
                                                            1,
                                                            false,
                                                            12,
                                                            34,
                                                            int.class,
                                                            elementServices.getFeatureCodecInt(),
                                                            null
                                                            );
           // The new flag lives in boolean slot BOOLEAN_inputOutputShortCircuitMonitored and is
           // coded with the boolean feature codec.
           propertyList[1] =
                  elementServices.createPropertyDescription("inputOutputShortCircuitMonitored",
                                                            ElementPropertyType.BOOLEAN,
                                                            FeatureCategory.CONFIG,
                                                            false,
                                                            true,
                                                            1,
                                                            1,
                                                            false,
                                                            BOOLEAN_inputOutputShortCircuitMonitored,
                                                            35,
                                                            boolean.class,
                                                            elementServices.getFeatureCodecBoolean(),
                                                            null
                                                            );

	  }
     catch (RuntimeException e)
	  {
         // A runtime failure while describing properties is logged and rethrown.
         // elementTypeDescription is only assigned at the end, so it stays null and the next
         // construction or elementTypeDescription() call retries the whole build.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                 new String[] { "ChannelPhysInputP2FdvElem" },
                                 e);
         log.logp(Level.ERROR, "ChannelPhysInputP2FdvElem", "static()", msg.toString());
         throw new RuntimeException(msg);
       }

     // The logicalChannel reference points to ReferencableLogicalChannelInterface and is the
     // overwritten entry in the reference merge. It is created outside the try block, so a failure
     // here propagates without the log entry above.
     referenceList[0] =
              elementServices.createReferenceDescription("logicalChannel",
                                                         FeatureCategory.CONFIG,
                                                         "ReferencableLogicalChannelInterface",
                                                         true,
                                                         true,
                                                         false,
                                                         "PanelElem",
                                                         "physicalChannel",
                                                         false,
                                                         true,
                                                         0,
                                                         1,
                                                         true,
                                                         0,
                                                         37,
                                                         elementServices.getFeatureCodecReference()
                                                         );

   // rqSetCustomerText is the only command this type declares.
   CommandInfo[] commandInfos = new CommandInfo[] {
           com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
        };


   // The same size expression passed to copyFeatureList also sizes the typed array given to
   // toArray below.
   PropertyDescription[] fatherProperties =
                (ChannelPhysInputP2CommonElem.elementTypeDescription()).getPropertyList();
   List newPropertys =
                copyFeatureList(fatherProperties,
                                propertyList,
                                overwrittenPropertyIndexList,
                                fatherProperties.length + propertyList.length -
                                overwrittenPropertyIndexList.length);
   PropertyDescription[] newPropertyList =
                (PropertyDescription[])newPropertys.toArray(new
        PropertyDescription[fatherProperties.length +
                            propertyList.length -
                            overwrittenPropertyIndexList.length]);
   // References are merged the same way as properties, with one inherited entry replaced by
   // logicalChannel.
   ReferenceDescription[] fatherReferences = (ChannelPhysInputP2CommonElem.
                elementTypeDescription()).getReferenceList();

   List newReferences =
                copyFeatureList(fatherReferences,
                                referenceList,
                                overwrittenReferenceIndexList,
                                fatherReferences.length +
                                referenceList.length -
                                overwrittenReferenceIndexList.length);
   ReferenceDescription[] newReferenceList =
                (ReferenceDescription[])newReferences.toArray(new
        ReferenceDescription[fatherReferences.length +
                            referenceList.length -
                            overwrittenReferenceIndexList.length]);
   // No local child groups exist, so the concatenation below yields a copy of the parent's list.
   ChildGroupDescription[] fatherChildGroups =
                (ChannelPhysInputP2CommonElem.elementTypeDescription()).
                getChildGroupList();

   ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];

   System.arraycopy(fatherChildGroups, 0,
                    newChildGroupList, 0, fatherChildGroups.length);
   System.arraycopy(childGroupList, 0,
                    newChildGroupList,
                    fatherChildGroups.length, childGroupList.length);

   // create elementTypeDescription
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList,
                                              newReferenceList,
                                              newChildGroupList,
                                              commandInfos,
                                              Discipline.FIRE,
                                              ElementCategory.CHANNEL_PHYS,
                                              "ChannelPhysInputP2FdvElem",
                                              false, 45);

 }

 /**
  * Allocates this instance's feature arrays from the counts above, then writes defaults through
  * the overridable initDerivedPropertiesArrays. Every index used later must fall inside these
  * sizes.
  */
 private void initArrays()
 {

  featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
  featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
  featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
  featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];
  featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
  featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
  featureArray.referenceList = createList(REFERENCES_COUNT);
  // init array for derived properties
  initDerivedPropertiesArrays();


   }


  /**
   * The parent defaults are written first so the lines below can replace them. The flag starts
   * false, and int slot 12 (hwType) gets this class's own default in place of the inherited one.
   */
  protected void initDerivedPropertiesArrays() {

    super.initDerivedPropertiesArrays();


    // init the new properties and their new defaults


   featureArray.booleanProperties[ BOOLEAN_inputOutputShortCircuitMonitored ] = false;



   // overwrite some inherited properties

   featureArray.intProperties[ 12 ] = 425;

   }

   /**
    * Returns the shared static description. The setter reads its property list when it persists a
    * value.
    */
   public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;

        }

  /**
   * Builds the description on first use, so it can be fetched before any instance exists.
   */
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
  {
   if( elementTypeDescription == null )
       createElementTypeDescription();

   return elementTypeDescription;

  }


  /**
   * Returns a new array on each call, so callers cannot change the shared superElements.
   */
  public String[] getSuperElements(){
             String[] arrayToReturn = new String[superElements.length];
        			System.arraycopy( superElements,
                                     0,
                                     arrayToReturn,
                                     0,
                                     superElements.length);


  			return arrayToReturn;

  			}
      /**
       * Reads the flag directly from boolean slot 6 of featureArray.
       */
      public  boolean  getInputOutputShortCircuitMonitored(){
              return featureArray.booleanProperties[ BOOLEAN_inputOutputShortCircuitMonitored ];
      }

      /**
       * Locks on the element. If the value is unchanged, it returns true and nothing is stored or
       * notified. Otherwise it writes the new value first and then persists it; if
       * storePersistentValue fails, it returns false, the new value stays in memory, and watchers
       * are not notified. Watchers are notified only after a successful store.
       */
      public  final boolean  setInputOutputShortCircuitMonitored(boolean  inputOutputShortCircuitMonitored){
            synchronized(this) {
                   if( inputOutputShortCircuitMonitored != featureArray.booleanProperties[ BOOLEAN_inputOutputShortCircuitMonitored ] )              {
                                 featureArray.booleanProperties[ BOOLEAN_inputOutputShortCircuitMonitored ] = inputOutputShortCircuitMonitored;
                                 if( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 34 ], 34 ) )
                                      return false;
                                 notifyElementWatches();
		      	}
		     }
           return true;
       }


  /**
   * Declares no commands of its own and only joins the parent's and
   * ShortCircuitMonitoredInterface's command sets.
   */
  public interface Commands
        extends
            com.siemens.fsp.f20.mdgen.ChannelPhysInputP2CommonElem.Commands,
                                    com.siemens.fsp.f20.mdgen.ShortCircuitMonitoredInterface.Commands		{


        }

}
