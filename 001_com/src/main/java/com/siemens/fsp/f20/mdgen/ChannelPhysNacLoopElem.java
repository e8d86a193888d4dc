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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * <pre>
           ElementType 'ChannelPhysNacLoopElem', derived from 'ChannelPhysNacElem'
// 
           Property hwAddress overwrites a property of the father element.
// 
           No child groups are added.
// No references added.
 * </pre>
 */
@SuppressWarnings({
  "unchecked"
})
public class ChannelPhysNacLoopElem extends ChannelPhysNacElem {

  // These counts are the same as the father's, because this level adds no slots and only redefines
  // hwAddress.
  private static final int  INT_PROPERTIES_COUNT       = 13;  // number of INTEGER,ENUM properties

  private static final int  LONG_PROPERTIES_COUNT      = 4;  // number of LONG,TIME,DURATION properties

  private static final int  BOOLEAN_PROPERTIES_COUNT   = 5;  // number of BOOLEAN properties

  private static final int  BYTE_PROPERTIES_COUNT      = 1;  // number of BYTE properties

  private static final int  OBJECT_PROPERTIES_COUNT    = 13;  // number of Object properties

  /**
   * indices of child groups : 
   *    2 : incidentFault, 3 : incidentFaultDeviceConfig,
  			4 : incidentFaultOpenLine, 5 : incidentFaultOvercurrent, 6 : incidentFaultShortCircuit
   */
  private static final int  CHILD_GROUPS_COUNT = 7;   // number of child groups

  /**
   * indices of references :
   *    0 : logicalChannel
   */
  private static final int  REFERENCES_COUNT           = 1;   // number of references

  /**
   * String array of super elements
   */
  private static final String[] superElements = {
    "ChannelPhysNacLoopElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysNacElem",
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

  // This field is separate from ChannelPhysNacElem's static description and is built lazily on
  // first need.
  private static ElementTypeDescription          elementTypeDescription   = null;

  /**
   * Constructor
   */
  protected ChannelPhysNacLoopElem( DsElementInitializerObject dsElementInitializerObject ) {    
    // The father constructor runs first, and with it the father's own description setup.
    super( dsElementInitializerObject );
    
    // initialize static elementTypeDescription if not already initialized
    if ( elementTypeDescription == null ) {
      // only the static method can create element type description
      createElementTypeDescription();
    }
  }  

  public ChannelPhysNacLoopElem( Map propertiesAndReferences )
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    // The arrays must be allocated before setFields writes into them.
    this( dsElementInitializerObject );
    initArrays();
    setFields( propertiesAndReferences );
  }

  public ChannelPhysNacLoopElem( DecodeData buffer )
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    // The arrays must be allocated before decode stores values into them.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

  
  /**
   * Constructor creating an element with default property values
   *
   */
  public ChannelPhysNacLoopElem()
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    // Leaves every property at its default, with int slot 10 set to 1.
    this( dsElementInitializerObject );
    initArrays();
  }

  // One property replaces the father's property at index 0, so the property count stays N + 1 - 1
  // = N. References and child groups are copied from the father unchanged.
  private static void createElementTypeDescription() {
     
    // hwAddress overwrites the father's property at index 0
    final int[] overwrittenPropertyIndexList = {
      0
    };

    PropertyDescription[] propertyList =
        new PropertyDescription[1];

    ReferenceDescription[]  referenceList           = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList          = new ChildGroupDescription[0];

    try {
      // Storage index 10 is int slot 10, which initDerivedPropertiesArrays sets to 1 by default.
      propertyList[0] =
          elementServices.createPropertyDescription(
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
            elementServices.getFeatureCodecInt(), 
            null
          );
      
    } catch (RuntimeException e) {
      // On failure the description stays null, so the next call tries to build it again.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
      		new String[] {"ChannelPhysNacLoopElem"}, e);
      log.logp(Level.ERROR, "ChannelPhysNacLoopElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

// no Element references are added.

//  no new child groups

    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // Calling this builds the father's description first if it does not exist yet.
    PropertyDescription[] fatherProperties =
        ChannelPhysNacElem.elementTypeDescription().getPropertyList();
    	
	// create property descriptor list	
	List newPropertys = copyFeatureList( fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);	
	
	// The size passed to toArray equals the count given to copyFeatureList.
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	

    ReferenceDescription[] fatherReferences =
        ChannelPhysNacElem.elementTypeDescription().getReferenceList();
    
    // referenceList is empty, so this is an exact copy of the father's references.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
      referenceList.length);

    final ChildGroupDescription[] fatherChildGroups =
        ChannelPhysNacElem.elementTypeDescription().getChildGroupList();

    // childGroupList is empty, so this is an exact copy of the father's child groups.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
      childGroupList.length);

    // The shared field is assigned only after all lists are complete.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.CHANNEL_PHYS, 
        "ChannelPhysNacLoopElem", 
        false,
        48
    );

  }

  // The constants are qualified with the class name so this level's counts are the ones used. The
  // arrays replace the father's, and defaults are applied afterwards.
  private void initArrays() {
    featureArray.intProperties = new int[ChannelPhysNacLoopElem.INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[ChannelPhysNacLoopElem.LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[ChannelPhysNacLoopElem.BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[ChannelPhysNacLoopElem.BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[ChannelPhysNacLoopElem.OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(ChannelPhysNacLoopElem.CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(ChannelPhysNacLoopElem.REFERENCES_COUNT);
    
    initDerivedPropertiesArrays();
  }
    /**
     * Initialize the properties arrays with their default values
     */
    protected void initDerivedPropertiesArrays() {
            
        // initialize the properties from upper level
        super.initDerivedPropertiesArrays();
        
        // initialize this level
        featureArray.intProperties[10] = 1 ;
    }

  // Overrides the inherited accessor so that instances report this level's description.
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * This static method returns the element type description object
   * at the class level. It creates the ETD if it does not exist.
   *
   * @return the element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // initialize static elementTypeDescription if not already initialized
    if ( elementTypeDescription == null ) {
      // only the static method can create element type description
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  // Returns a copy so that callers cannot change the shared static array.
  public String[] getSuperElements() {
    // make arraycopy to avoid clients accessing the object data
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysNacElem.Commands {
  
      
}
}
