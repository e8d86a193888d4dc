package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Loop sounder channel type that adds no features of its own; its description is the father's
 * lists copied unchanged under its own name and with its own number.
 */
public class ChannelPhysSounderP2LoopBaseElem extends ChannelPhysSounderP2LoopElem{

    /** The number of <code>int</code> properties in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int INT_PROPERTIES_COUNT = 13;
    /** The number of <code>long</code> properties in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int LONG_PROPERTIES_COUNT = 4;
    /** The number of <code>boolean</code> properties in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /** The number of <code>byte</code> properties in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int BYTE_PROPERTIES_COUNT = 1;
    /** The number of <code>Object</code> properties in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /** The number of <code>ChildGroup</code>s in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int CHILD_GROUPS_COUNT = 2;

  /** The number of <code>Reference</code>s in this ChannelPhysSounderP2LoopBaseElem. */
  private static final int REFERENCES_COUNT = 1;
  
  /** Array of mdgen-names of this element and all its super elements. */
  private static final String[] superElements = new String[] {
    "ChannelPhysSounderP2LoopBaseElem",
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
   * Built lazily on first use and shared by all instances, with no synchronization around the
   * first build.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  //
  //===============================================================================================
  // Constructors
  
  protected ChannelPhysSounderP2LoopBaseElem(final DsElementInitializerObject dsElementInitializerObject){

      super(dsElementInitializerObject);
      // Building the description in the protected constructor ensures it exists before a public
      // constructor sizes the arrays.
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }  
  }
    
  
  /**
  * Creates a new instance of ChannelPhysSounderP2LoopBaseElem
  * with properties read from a given Map. 
  * @param propertiesAndReferences named values to be set as properties/references of the newly generated instance
  * @throws QuickletException if setting the fields fails
  */
  public ChannelPhysSounderP2LoopBaseElem(final Map propertiesAndReferences)
    throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);

  }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopBaseElem from a given DecodeData.
    * @param  buffer encoded element data
    * @throws QuickletException if decoding fails
    */
    public ChannelPhysSounderP2LoopBaseElem(final DecodeData buffer)
        throws QuickletException {

      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must be allocated before decode fills them.
      initArrays();
      decode(buffer);
    
    }
  

    /**
    * Creates a new instance of ChannelPhysSounderP2LoopBaseElem
    * with default initial property values.
    * @throws QuickletException if initialization fails
    */
    public ChannelPhysSounderP2LoopBaseElem()
        throws QuickletException {
    
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

    }
  

/**
  * Builds the element type description from the father's description and the features of this element.
  */
    private static void createElementTypeDescription() {
    
      final PropertyDescription[] propertyList;
        // The property, reference and child group lists are empty, so each merged list equals the
        // father's in content and order.
        propertyList = new PropertyDescription[0];

      final ReferenceDescription[] referenceList;
        referenceList = new ReferenceDescription[0];
    
      final ChildGroupDescription[] childGroupList;
        childGroupList = new ChildGroupDescription[0];

    CommandInfo[] commandInfos = null;

        // Only rqSetCustomerText is listed as a command for this type.
        commandInfos = new CommandInfo [] {
        CommandPoolImpl.rqSetCustomerText
        };

     /* 
     * The final element type description consists of the father's features
     * followed by the features of this element.
     */

    final PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();

    // The merged property list is the father's length plus 0, with the father's indices unchanged.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    final ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();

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
        ElementCategory.CHANNEL_PHYS,
        "ChannelPhysSounderP2LoopBaseElem",
        false,
        42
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
        
        // Runs the inherited initializers after the arrays have been allocated, since those
        // initializers write into the arrays.
        initDerivedPropertiesArrays();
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
      // A copy is returned so callers cannot alter the shared static array.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }

  
  /**
  * Defines the commands which can be invoked on this element (or in this interface).
  */

  public interface Commands extends ChannelPhysSounderP2LoopElem.Commands {
  }


}
