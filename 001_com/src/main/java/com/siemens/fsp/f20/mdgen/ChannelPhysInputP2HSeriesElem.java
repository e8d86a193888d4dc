/*
 * Defines a fire-discipline physical input channel element based on ChannelPhysInputP2CommonElem,
 * whose one addition is a verifyInit duration property held as a long. Its static type description
 * is built lazily, on the first construction or the first elementTypeDescription() call. The build
 * merges the parent's properties with a redefined hwType and the new property, and keeps the
 * parent's references and child groups unchanged. Public constructors chain to the protected one,
 * allocate and default the feature arrays, and then apply values from a map or a decode buffer
 * when one is given. The accessor pair reads and writes long slot 4, and the setter persists the
 * value and notifies watchers when it changes.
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

public class ChannelPhysInputP2HSeriesElem
    extends com.siemens.fsp.f20.mdgen.ChannelPhysInputP2CommonElem   {


    /**
     * Int slots run from 0 to 12, and slot 12 carries hwType with this class's own default.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * Five long slots, so LONG_verifyInit at 4 is the last one.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Long slot of verifyInit. The same constant goes into its property description and into both
     * accessors, so they agree on the slot.
     */
    protected static final int LONG_verifyInit = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;


    /**
     * Type names this element reports, itself first and the rest alphabetical. Unlike
     * ChannelPhysInputP2FdvElem, this list has no ShortCircuitMonitoredInterface entry.
     */
    private static final String[] superElements =
    {"ChannelPhysInputP2HSeriesElem",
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
    "ReferenceableInterface"  			 	};

    /**
     * Class-wide description that stays null until a build completes.
     */
    private static  com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription;

    static   {

     elementTypeDescription = null;

    }


    /**
     * Every public constructor chains here, and the first construction builds the static
     * description if it is still null.
     */
    protected ChannelPhysInputP2HSeriesElem( DsElementInitializerObject dsElementInitializerObject )
    {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null )
            createElementTypeDescription();

    }


    /**
     * Map-based constructor that sets up defaults first and then lets setFields apply the supplied
     * values.
     */
    public ChannelPhysInputP2HSeriesElem(Map propertiesAndReferences)throws QuickletException {

       // The argument must be static, because an explicit this(...) call cannot read instance
       // state.
       this( dsElementInitializerObject );

       initArrays();

       setFields(propertiesAndReferences );


    }

     /**
      * The buffer is decoded only after the arrays exist and hold their defaults.
      */
     public ChannelPhysInputP2HSeriesElem(DecodeData buffer) throws QuickletException
		 {
    this( dsElementInitializerObject );

    initArrays();

    decode( buffer );

   }

   /**
    * Yields an element with default values only, with verifyInit set to 0.
    */
   public ChannelPhysInputP2HSeriesElem() throws QuickletException
    {

    this( dsElementInitializerObject );

    initArrays();

    }
   /**
    * Builds the static description. Properties go through copyFeatureList with one overwritten
    * entry, so N inherited properties plus 2 local ones give N + 1. References and child groups
    * are plain concatenations with empty local arrays, which leaves copies of the parent's lists.
    */
   private static void createElementTypeDescription() {


     int[] overwrittenPropertyIndexList = {0};

     PropertyDescription[] propertyList = new  PropertyDescription[2];

     ReferenceDescription[] referenceList = new ReferenceDescription[0];

     ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


     try {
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
           // verifyInit is a DURATION config property kept in long slot LONG_verifyInit and coded
           // with the duration codec.
           propertyList[1] =
                  elementServices.createPropertyDescription("verifyInit",
                                                            ElementPropertyType.DURATION,
                                                            FeatureCategory.CONFIG,
                                                            false,
                                                            true,
                                                            1,
                                                            1,
                                                            false,
                                                            LONG_verifyInit,
                                                            35,
                                                            long.class,
                                                            elementServices.getFeatureCodecDuration(),
                                                            null
                                                            );

	  }
     catch (RuntimeException e)
	  {
         // A runtime failure is logged and rethrown. The static field is assigned only at the very
         // end, so it stays null and a later call retries the build.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                 new String[] { "ChannelPhysInputP2HSeriesElem" },
                                 e);
         log.logp(Level.ERROR, "ChannelPhysInputP2HSeriesElem", "static()", msg.toString());
         throw new RuntimeException(msg);
       }

   // rqSetCustomerText is the single command this type declares.
   CommandInfo[] commandInfos = new CommandInfo[] {
           com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
        };


   PropertyDescription[] fatherProperties =
                (ChannelPhysInputP2CommonElem.elementTypeDescription()).getPropertyList();
   // The merged list holds parent + local - overwritten entries, and the same expression sizes the
   // array passed to toArray.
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
   ReferenceDescription[] fatherReferences = (ChannelPhysInputP2CommonElem.
                elementTypeDescription()).getReferenceList();

        // No reference is added or overridden, so the parent references are copied directly
        // instead of being merged through copyFeatureList.
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length +
                referenceList.length];
   System.arraycopy(fatherReferences, 0,
                    newReferenceList, 0, fatherReferences.length);
   System.arraycopy(referenceList, 0,
                    newReferenceList,
                    fatherReferences.length, referenceList.length);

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
                                              "ChannelPhysInputP2HSeriesElem",
                                              false, 44);

 }

 /**
  * Allocates per-instance arrays from the counts above, then writes defaults through the
  * overridable initDerivedPropertiesArrays.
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
   * Runs the parent first so its defaults exist, then sets verifyInit to 0 and gives int slot 12
   * (hwType) this class's default.
   */
  protected void initDerivedPropertiesArrays() {

    super.initDerivedPropertiesArrays();


    // init the new properties and their new defaults


   featureArray.longProperties[ LONG_verifyInit ] = 0L;



   // overwrite some inherited properties

   featureArray.intProperties[ 12 ] = 425;

   }

   /**
    * Returns the shared static description, whose property list the setter reads when persisting.
    */
   public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;

        }

  /**
   * Builds the description lazily, so callers can fetch it without creating an instance.
   */
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
  {
   if( elementTypeDescription == null )
       createElementTypeDescription();

   return elementTypeDescription;

  }


  /**
   * Copies superElements so the static array cannot be altered through the returned one.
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
       * Reads verifyInit directly from long slot 4.
       */
      public  long  getVerifyInit(){
              return featureArray.longProperties[ LONG_verifyInit ];
      }

      /**
       * Holds the element's lock. An equal value returns true with no store and no notification. A
       * different value is written first and then persisted; a failed store returns false, leaves
       * the new value in place and skips notifyElementWatches.
       */
      public  final boolean  setVerifyInit(long  verifyInit){
            synchronized(this) {
                   if( verifyInit != featureArray.longProperties[ LONG_verifyInit ] )              {
                                 featureArray.longProperties[ LONG_verifyInit ] = verifyInit;
                                 if( !storePersistentValue( getElementTypeDescription().getPropertyList()[ 34 ], 34 ) )
                                      return false;
                                 notifyElementWatches();
		      	}
		     }
           return true;
       }


  /**
   * Adds no commands and exposes the parent's command set unchanged.
   */
  public interface Commands
        extends
            com.siemens.fsp.f20.mdgen.ChannelPhysInputP2CommonElem.Commands		{


        }

}
