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
 * Abstract loop sounder type that replaces hwAddress and hwType and adds the beaconMode enum in
 * Object slot 14.
 */
public abstract class ChannelPhysSounderP2LoopBeaconBaseElem extends ChannelPhysSounderP2LoopElem{

    /** The number of <code>int</code> properties in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int INT_PROPERTIES_COUNT = 13;
    /** The number of <code>long</code> properties in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int LONG_PROPERTIES_COUNT = 4;
    /** The number of <code>boolean</code> properties in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /** The number of <code>byte</code> properties in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int BYTE_PROPERTIES_COUNT = 1;
    /** The number of <code>Object</code> properties in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  
 /** The index of the <code>beaconMode</code> property of type [BeaconModeEnum] in the Object properties.
 */
protected static final int OBJECT_beaconMode = 14;

  /** The number of <code>ChildGroup</code>s in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int CHILD_GROUPS_COUNT = 2;

  /** The number of <code>Reference</code>s in this ChannelPhysSounderP2LoopBeaconBaseElem. */
  private static final int REFERENCES_COUNT = 1;
  
  /** Array of mdgen-names of this element and all its super elements. */
  private static final String[] superElements = new String[] {
    "ChannelPhysSounderP2LoopBeaconBaseElem",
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
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface"
  };

  /**
   * Built lazily on first use and shared by subclasses that do not supply their own description,
   * without synchronization.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  //
  //===============================================================================================
  // Constructors
  
  protected ChannelPhysSounderP2LoopBeaconBaseElem(final DsElementInitializerObject dsElementInitializerObject){

      super(dsElementInitializerObject);
      // The description is built before the public constructors size and fill the feature arrays.
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }  
  }
    
  
  /**
  * Creates a new instance of ChannelPhysSounderP2LoopBeaconBaseElem
  * with properties read from a given Map. 
  * @param propertiesAndReferences named values to be set as properties/references of the newly generated instance
  * @throws QuickletException if setting the fields fails
  */
  public ChannelPhysSounderP2LoopBeaconBaseElem(final Map propertiesAndReferences)
    throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields.
    initArrays();
    setFields(propertiesAndReferences);

  }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopBeaconBaseElem from a given DecodeData.
    * @param  buffer encoded element data
    * @throws QuickletException if decoding fails
    */
    public ChannelPhysSounderP2LoopBeaconBaseElem(final DecodeData buffer)
        throws QuickletException {

      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must be allocated before decode.
      initArrays();
      decode(buffer);
    
    }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopBeaconBaseElem
    * with default initial property values.
    * @throws QuickletException if initialization fails
    */
    public ChannelPhysSounderP2LoopBeaconBaseElem()
        throws QuickletException {
    
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

    }
  

/**
  * Builds the element type description from the father's description and the features of this element.
  */
    private static void createElementTypeDescription() {
    
    // indices of the new properties that replace properties of the father
    final int[] overwrittenPropertyIndexList = new int[] {1, 2};

      final PropertyDescription[] propertyList;
        // beaconMode is new and comes first; hwAddress and hwType replace father properties 1 and
        // 2, so the merged list is the father's length plus one.
        propertyList = new PropertyDescription[3];

      final ReferenceDescription[] referenceList;
        referenceList = new ReferenceDescription[0];
    
      final ChildGroupDescription[] childGroupList;
        childGroupList = new ChildGroupDescription[0];


        // The order of entries must match the rule of copyFeatureList for the replacement indices
        // 1 and 2.
        int i = 0;
    
    /*
    *  Set property Descriptions
    */
    
        try{
            // The boolean false in the fifth argument sets beaconMode apart from the hw
            // properties, and only a getter is shown for it; the default is ALERT_AND_EVAC.
            propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
                "beaconMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                14,
                34,
                (beaconModeEnumClass == null ? (beaconModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BeaconModeEnum")) : beaconModeEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BeaconModeEnum.ALERT_AND_EVAC
            );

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
                35,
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
                36,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null
            );

        } catch (final RuntimeException e) {
            // The error is logged and rethrown so the class never keeps a partial description.
            final String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                    "ChannelPhysSounderP2LoopBeaconBaseElem"
                }, e);
            log.logp(Level.ERROR, "ChannelPhysSounderP2LoopBeaconBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

    CommandInfo[] commandInfos = null;

        commandInfos = new CommandInfo [] {
        CommandPoolImpl.rqSetCustomerText
        };

     /* 
     * The final element type description consists of the father's features
     * merged with the features of this element.
     */

    final PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();
    // The merged length is the father's count plus 3 new properties minus 2 replaced.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    final PropertyDescription[] newPropertyList = 
        (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]
        );

    final ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();

    // There are no own references, so the father's references are copied unchanged.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);


    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2LoopElem.elementTypeDescription().getChildGroupList();

    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    
    /*
    * Build the element type.
    */
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED,
        "ChannelPhysSounderP2LoopBeaconBaseElem",
        false,
        45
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
    * Sets the initial values of the properties overwritten by this element.
    */
    protected void initDerivedPropertiesArrays(){
      super.initDerivedPropertiesArrays();
        // propertyinitiators
        featureArray.intProperties[10] = 33;
        // Slots 10 (hwAddress) and 12 (hwType) get this type's defaults after the father's
        // initializer has run.
        featureArray.intProperties[12] = 413;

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
  * Methods for usual readonly properties and readonly references
  * -----------------------------------------------------------------------------
  */

   /**
    * Retrieves the  property {@code beaconMode}. 
    * @return the currently set value
    */
    public BeaconModeEnum getBeaconMode()
    {
        // The cast fails with ClassCastException if the slot holds anything other than a
        // BeaconModeEnum; an unset slot returns null.
        return (BeaconModeEnum)featureArray.objectProperties[OBJECT_beaconMode];
    }

  
  /**
  * Defines the commands which can be invoked on this element (or in this interface).
  */

  public interface Commands extends ChannelPhysSounderP2LoopElem.Commands {
  }

 /**
  * Loads a class by its fully qualified name.
  * @param className full qualified class name
  * @return loaded Class
  **/
  static Class loadClass(String className) {
     // Turns a missing class into an Error, so a failure inside the static description build is
     // not caught by its RuntimeException handler.
     try {
         return Class.forName(className);
     } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
     }
 } 
 /**
  * Cached class for beaconMode, loaded on first description build; the check and assignment are
  * not synchronized.
  */
 static Class beaconModeEnumClass;
}
