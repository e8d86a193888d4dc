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
 * Element type that adds the logical zone id and proxy of LogZoneInterface to the loop sounder
 * channel; it has one int slot (index 13) and one Object slot (index 14) more than its father.
 */
public class ChannelPhysSounderP2LoopAd18VoiceElem extends ChannelPhysSounderP2LoopElem implements LogZoneInterface{

    /** The number of <code>int</code> properties in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int INT_PROPERTIES_COUNT = 14;
    /** The number of <code>long</code> properties in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int LONG_PROPERTIES_COUNT = 4;
    /** The number of <code>boolean</code> properties in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /** The number of <code>byte</code> properties in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int BYTE_PROPERTIES_COUNT = 1;
    /** The number of <code>Object</code> properties in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  
  /* properties with internal and proxy access */

 /** The index of the <code>logicalZoneId</code> property in the int properties.
 */
protected static final int INT_logicalZoneId = 13;
 /** The index of the <code>logicalZoneProxy</code> property in the Object properties.
 */
protected static final int OBJECT_logicalZoneProxy = 14;

  /** The number of <code>ChildGroup</code>s in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int CHILD_GROUPS_COUNT = 2;

  /** The number of <code>Reference</code>s in this ChannelPhysSounderP2LoopAd18VoiceElem. */
  private static final int REFERENCES_COUNT = 1;
  
  /** Array of mdgen-names of this element and all its super elements. */
  private static final String[] superElements = new String[] {
    "ChannelPhysSounderP2LoopAd18VoiceElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSounderElem",
    "ChannelPhysSounderP2Elem",
    "ChannelPhysSounderP2LoopElem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "LogZoneInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface"
  };

  /**
   * Shared by all instances and built lazily on first need; the null check and assignment are not
   * synchronized, so concurrent first use can build it more than once, and the last write wins.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  //
  //===============================================================================================
  // Constructors
  
  protected ChannelPhysSounderP2LoopAd18VoiceElem(final DsElementInitializerObject dsElementInitializerObject){

      super(dsElementInitializerObject);
      // The description is built here, before any public constructor calls initArrays, so every
      // instance sees a ready type description.
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }  
  }
    
  
  /**
  * Creates a new instance of ChannelPhysSounderP2LoopAd18VoiceElem
  * with properties read from a given Map. 
  * @param propertiesAndReferences named values to be set as properties/references of the newly generated instance
  * @throws QuickletException if setting the fields fails
  */
  public ChannelPhysSounderP2LoopAd18VoiceElem(final Map propertiesAndReferences)
    throws QuickletException {

    // Chains to the protected constructor so the type description exists before the arrays are
    // sized and the map values are applied.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be sized before setFields, or writes to index 13 of the int properties would
    // go past the father's shorter arrays.
    initArrays();
    setFields(propertiesAndReferences);

  }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopAd18VoiceElem from a given DecodeData.
    * @param  buffer encoded element data
    * @throws QuickletException if decoding fails
    */
    public ChannelPhysSounderP2LoopAd18VoiceElem(final DecodeData buffer)
        throws QuickletException {

      // The same order applies as in the map constructor: build the description, size the arrays,
      // then decode into them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
    
    }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopAd18VoiceElem
    * with default initial property values.
    * @throws QuickletException if initialization fails
    */
    public ChannelPhysSounderP2LoopAd18VoiceElem()
        throws QuickletException {
    
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

    }
  

/**
  * Builds the element type description from the father's description and the features of this element.
  */
    private static void createElementTypeDescription() {
    
    // indices of the new properties/references that replace features of the father
    final int[] overwrittenPropertyIndexList = new int[] {0, 1};
    // Index 0 of the father's reference list is replaced by the logicalChannel reference below, so
    // the merged list is no longer than the father's.
    final int[] overwrittenReferenceIndexList = new int[] {0};

      final PropertyDescription[] propertyList;
        // Three entries: hwAddress and hwType replace father properties 0 and 1, and logicalZoneId
        // is new, so the merged list is the father's length plus one.
        propertyList = new PropertyDescription[3];

      final ReferenceDescription[] referenceList;
        // Holds only the replacing logicalChannel reference.
        referenceList = new ReferenceDescription[1];
    
      final ChildGroupDescription[] childGroupList;
        childGroupList = new ChildGroupDescription[0];


        // The counter fills propertyList in order; the entry order must match
        // overwrittenPropertyIndexList, with the new property after the replacements.
        int i = 0;
    
    /*
    *  Set property Descriptions
    */
    
        try{
            // The argument pair 10, 34 gives the int slot and the feature index; hwType and
            // logicalZoneId follow with 12, 35 and 13, 36.
            propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                10,
                34,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null
            );

            propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                12,
                35,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null
            );

            // Its slot 13 matches INT_logicalZoneId, and feature index 36 is the position
            // setLogicalZoneId should look up.
            propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
                "logicalZoneId",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                13,
                36,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null
            );

        } catch (final RuntimeException e) {
            // A failure in a static description is logged under the element name and rethrown, so
            // the type can never be left half built.
            final String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                    "ChannelPhysSounderP2LoopAd18VoiceElem"
                }, e);
            log.logp(Level.ERROR, "ChannelPhysSounderP2LoopAd18VoiceElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
  
    // The counter is reset so the reference entries start at index 0 of their own list.
    i = 0;
    
    /*
    *  Set reference Descriptions
    */
        referenceList[i++] = AbstractDsElement.elementServices.createReferenceDescription(
            "logicalChannel",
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
            38,
            AbstractDsElement.elementServices.getFeatureCodecReference()
        );

    CommandInfo[] commandInfos = null;

        commandInfos = new CommandInfo [] {
        CommandPoolImpl.rqSetCustomerText
        };

     /* 
     * The final element type description consists of the father's features
     * merged with the features of this element.
     */

    final PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();
    // The merged length is the father's count plus 3 new properties minus 2 replaced, so it grows
    // by one in total.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    final PropertyDescription[] newPropertyList = 
        (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
        );

    final ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();
    // With 1 new reference and 1 replaced, the merged reference list keeps the father's length.
    final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);

    final ReferenceDescription[] newReferenceList = 
        (ReferenceDescription[])newReferences.toArray(
            new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]
        );


    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2LoopElem.elementTypeDescription().getChildGroupList();
    // There are no own child groups, so this is a plain copy of the father's groups.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0 ,newChildGroupList ,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0 ,newChildGroupList ,fatherChildGroups.length,childGroupList.length);

    
    /*
    * Build the element type.
    */
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CHANNEL_PHYS,
        "ChannelPhysSounderP2LoopAd18VoiceElem",
        false,
        47
    );
                  
    } //end of createElementTypeDescription()
  
    
    /**
    * Initialize the primitive type arrays of featureArray with the
    * correct number of properties of this class.
    */
    private void initArrays()
    {
        // primitive properties
        featureArray.intProperties        = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties       = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties    = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties       = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties     = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }


    /**
    * Sets the initial values of the properties defined or overwritten by this element.
    */
    protected void initDerivedPropertiesArrays(){
      super.initDerivedPropertiesArrays();
        // propertyinitiators
        featureArray.intProperties[13] = 0;
        // Slots 10 and 12 hold hwAddress and hwType; the defaults set here override the values
        // left by the father's initializer, which runs first.
        featureArray.intProperties[10] = 44;
        featureArray.intProperties[12] = 441;

    }

  /**
  * Returns the element type description of this element.
  * @return the element type description
  */
  public ElementTypeDescription getElementTypeDescription() {
  
    return elementTypeDescription;
  
  }

  /**
  * Returns the element type description of this element type, creating it on first use.
  * @return the element type description
  */
  public static ElementTypeDescription elementTypeDescription() {
  
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
    
    return elementTypeDescription;
  
  }
  
  /**
  * Get names of all Super element types as array {@code String[]}.
  * @return a copy of the array of superelement types
  */
  public String[] getSuperElements()
  {
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }

  /*
  * -----------------------------------------------------------------------------
  * access methods to properties with internal and proxy access
  * -----------------------------------------------------------------------------
  */

  // getter for LogZoneInterface properties

    /**
    * Reads the property {@code logicalZoneId}. 
    * @return the current value of the property
    */
  public int getLogicalZoneId()
  {
    
    // Reads the slot with no lock, so a read during a concurrent set may return the older value.
    return featureArray.intProperties[INT_logicalZoneId];    
    
  }


    /**
    * Reads the property {@code logicalZoneProxy}. 
    * @return the current value of the property
    */
  public Object getLogicalZoneProxy()
  {
    
    return featureArray.objectProperties[OBJECT_logicalZoneProxy];    
    
  }


    /**
    * Sets the property {@code logicalZoneId}. 
    * 
    * @param logicalZoneId new value of the property
    * @return FALSE if storing the changed value fails, TRUE otherwise
    */
    public final boolean setLogicalZoneId(final int logicalZoneId)
    {
      
    // Compare, write, store and notify run under the instance lock so that two setters cannot
    // interleave.
    synchronized (this) {
        // An unchanged value causes no store and no watch notification, and the call still returns
        // true.
        if (logicalZoneId != featureArray.intProperties[INT_logicalZoneId]) 
        {
            // set property value
            featureArray.intProperties[INT_logicalZoneId] = logicalZoneId;
            // store changed value in database, if persistent property
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)) {
                // The new value stays in memory even when the store fails, and watches are not
                // notified.
                return false;
            }
            // notify watches
            notifyElementWatches();
        }
        return true; 
    }
      
    }


    /**
    * Sets the property {@code logicalZoneProxy}. 
    * 
    * @param logicalZoneProxy new value of the property
    * @return always TRUE
    */
    public final boolean setLogicalZoneProxy(final Object logicalZoneProxy)
    {
      
    synchronized (this) {
        // The comparison is by reference, so an equal but distinct object still counts as a change
        // and notifies watches.
        if (logicalZoneProxy != featureArray.objectProperties[OBJECT_logicalZoneProxy]) 
        {
            // set property value
            featureArray.objectProperties[OBJECT_logicalZoneProxy] = logicalZoneProxy;
            // notify watches
            notifyElementWatches();
        }
        return true; 
    }
      
    }

  
  /**
  * Defines the commands which can be invoked on this element (or in this interface).
  */

  public interface Commands extends ChannelPhysSounderP2LoopElem.Commands , LogZoneInterface.Commands {
  }

  
}
