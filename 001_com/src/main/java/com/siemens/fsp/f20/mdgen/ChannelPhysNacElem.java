/*
 * Builds and caches, once per class, a description of this element type by merging the parent
 * type's property, reference and child-group descriptions with this level's own entries, then
 * gives each instance typed access to the stored values. createElementTypeDescription asks the
 * parent for its description first, overlays the replaced entries (hwCategory, hwType,
 * logicalChannel), appends five single-child fault groups, and stores the result in the shared
 * static field. Every constructor goes through the protected one, so the description exists before
 * initArrays sizes the per-instance featureArray slots and fills their defaults. Only after that
 * are values filled in from a map or a decode buffer. The getters, the synchronized boolean setter
 * and the add/remove child methods all read or change featureArray by the index constants declared
 * here.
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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * <pre>
           ElementType 'ChannelPhysNacElem', derived from 'ChannelPhysWithProxyElem'
// 
           Overwritten properties and references:
   - hwCategory
   - hwType
   - logicalChannel
 * </pre>
 */
@SuppressWarnings({
  "unchecked"
})
public abstract class ChannelPhysNacElem extends ChannelPhysWithProxyElem {

  // Sizes of the featureArray slots that initArrays allocates for an instance of this level; the
  // index constants below must stay below these counts.
  private static final int  INT_PROPERTIES_COUNT       = 13;  // number of INTEGER,ENUM properties

  private static final int  LONG_PROPERTIES_COUNT      = 4;  // number of LONG,TIME,DURATION properties

  // Index 4 of a 5-slot array is the last boolean slot, which is why code below also reaches it as
  // BOOLEAN_PROPERTIES_COUNT-1.
  private static final int  BOOLEAN_PROPERTIES_COUNT   = 5;  // number of BOOLEAN properties
  /**
   * index of BOOLEAN property 'isDcRiserForHcpNac' :
   */
  protected static final int BOOLEAN_isDcRiserForHcpNac = 4;

  private static final int  BYTE_PROPERTIES_COUNT      = 1;  // number of BYTE properties

  // Slots 11 and 12 of the 13 hold the channelUsage and degradeNacOutputMode enum values read by
  // the getters.
  private static final int  OBJECT_PROPERTIES_COUNT    = 13;  // number of Object properties

  /**
   * index of Object property 'channelUsage' :
   */
  protected static final int OBJECT_channelUsage = 11;
  /**
   * index of Object property 'degradeNacOutputMode' :
   */
  protected static final int OBJECT_degradeNacOutputMode = 12;

  /**
   * indices of child groups : 
   *    2 : incidentFault, 3 : incidentFaultDeviceConfig,
  			4 : incidentFaultOpenLine, 5 : incidentFaultOvercurrent, 6 : incidentFaultShortCircuit
   */
  private static final int  CHILD_GROUPS_COUNT = 7;   // number of child groups

  /**
   * indices of child group 'incidentFault' :
   */
  protected static final int childGroup_incidentFault = 2;

  /**
   * indices of child group 'incidentFaultDeviceConfig' :
   */
  protected static final int childGroup_incidentFaultDeviceConfig = 3;

  /**
   * indices of child group 'incidentFaultOpenLine' :
   */
  protected static final int childGroup_incidentFaultOpenLine = 4;

  /**
   * indices of child group 'incidentFaultOvercurrent' :
   */
  protected static final int childGroup_incidentFaultOvercurrent = 5;

  /**
   * indices of child group 'incidentFaultShortCircuit' :
   */
  protected static final int childGroup_incidentFaultShortCircuit = 6;

  /**
   * indices of references :
   *    0 : logicalChannel
   */
  private static final int  REFERENCES_COUNT           = 1;   // number of references

  /**
   * String array of super elements
   */
  private static final String[] superElements = {
    "ChannelPhysNacElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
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

  // Shared by all instances and set only by createElementTypeDescription; while it is null, every
  // constructor call and every static accessor call tries to build it again.
  private static ElementTypeDescription          elementTypeDescription   = null;

  // cached Class objects, loaded lazily by name
  static Class  channelUsagePAD5EnumClass;
   
  // Filled on first use by the conditional expressions in createElementTypeDescription, so each
  // class lookup happens only once.
  static Class  nacOutputModeEnumClass;
   
  static Class  dsElementClass;
      

  /**
   * Constructor
   */
  protected ChannelPhysNacElem( DsElementInitializerObject dsElementInitializerObject ) {    
    // The parent constructor runs first, so the parent level is set up before this level's
    // description is checked.
    super( dsElementInitializerObject );
    
    // initialize static elementTypeDescription if not already initialized
    if ( elementTypeDescription == null ) {
      // only the static method can create element type description
      createElementTypeDescription();
    }
  }  

  public ChannelPhysNacElem( Map propertiesAndReferences )
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    // Chaining to the protected constructor guarantees the static description exists; initArrays
    // must precede setFields so map values overwrite the defaults, not the other way round.
    this( dsElementInitializerObject );
    initArrays();
    setFields( propertiesAndReferences );
  }

  public ChannelPhysNacElem( DecodeData buffer )
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    // Same order as the map constructor: arrays and defaults first, then decode fills them from
    // the buffer.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

  
  /**
   * Constructor creating an element with default property values
   *
   */
  public ChannelPhysNacElem()
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    this( dsElementInitializerObject );
    initArrays();
  }

  // If any property description throws, the static field is never assigned, so a later call starts
  // the whole build again.
  private static void createElementTypeDescription() {
     
    // hwCategory, hwType are overwritten.
    final int[] overwrittenPropertyIndexList = {
      2, 3
    };

    // logicalChannel is overwritten.
    final int[] overwrittenReferenceIndexList            = {
      0
    };

    // Five entries: three new properties (channelUsage, degradeNacOutputMode, isDcRiserForHcpNac)
    // plus the two replacements for the father's hwCategory and hwType, so the merged list grows
    // by 5 - 2 = 3.
    PropertyDescription[] propertyList =
        new PropertyDescription[5];

    ReferenceDescription[]  referenceList           = new ReferenceDescription[REFERENCES_COUNT];

    // Evaluates to 7 - 2 = 5, one slot for each of the five child groups described below.
    ChildGroupDescription[] childGroupList          = new ChildGroupDescription[CHILD_GROUPS_COUNT
            - overwrittenPropertyIndexList.length];
    try {
      // Enum property whose default is ASSIGNED_LOGICAL_CHANNEL; its value class is loaded by name
      // once and then taken from the static cache.
      propertyList[0] =
          elementServices.createPropertyDescription(
            "channelUsage", 
            ElementPropertyType.ENUM, 
            FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false, 
            11,
            31,
            channelUsagePAD5EnumClass == null? channelUsagePAD5EnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelUsagePAD5Enum") : channelUsagePAD5EnumClass, 
            elementServices.getFeatureCodecEnum(), 
            com.siemens.fsp.f20.mdgen.ChannelUsagePAD5Enum.ASSIGNED_LOGICAL_CHANNEL
          );
      // Same pattern as channelUsage, with slot 12 and default HORN_STROBE.
      propertyList[1] =
          elementServices.createPropertyDescription(
            "degradeNacOutputMode", 
            ElementPropertyType.ENUM, 
            FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false, 
            12,
            32,
            nacOutputModeEnumClass == null? nacOutputModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.NacOutputModeEnum") : nacOutputModeEnumClass, 
            elementServices.getFeatureCodecEnum(), 
            com.siemens.fsp.f20.mdgen.NacOutputModeEnum.HORN_STROBE
          );
      
      // Replaces the father's hwCategory; as an INT property it has no default object, its default
      // comes from initDerivedPropertiesArrays instead.
      propertyList[2] =
          elementServices.createPropertyDescription(
            "hwCategory", 
            ElementPropertyType.INT, 
            FeatureCategory.CONFIG, 
            false, 
            true, 
            1, 
            1, 
            false, 
            11,
            33,
            int.class, 
            elementServices.getFeatureCodecInt(), 
            null
          );
  
      propertyList[3] =
          elementServices.createPropertyDescription(
            "hwType", 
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
  
      // The slot argument BOOLEAN_PROPERTIES_COUNT-1 evaluates to 4, the same value as
      // BOOLEAN_isDcRiserForHcpNac and the index the getter and setter use.
      propertyList[4] =
          elementServices.createPropertyDescription(
            "isDcRiserForHcpNac", 
            ElementPropertyType.BOOLEAN, 
            FeatureCategory.CONFIG, 
            false, 
            true, 
            1, 
            1, 
            false, 
            BOOLEAN_PROPERTIES_COUNT-1,//4 
            35,
            boolean.class, 
            elementServices.getFeatureCodecBoolean(), 
            null
          );
      
    } catch (RuntimeException e) {
      // Any runtime failure while describing properties is logged under this class name and
      // rethrown as a RuntimeException carrying the formatted message.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
      		new String[] {"ChannelPhysNacElem"}, e);
      log.logp(Level.ERROR, "ChannelPhysNacElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Replaces the father's reference at index 0; with minimum 0 and maximum 1, an element may
    // have no logical channel or exactly one.
    referenceList[0] =
        elementServices.createReferenceDescription(
          "logicalChannel", 
          FeatureCategory.CONFIG, 
          "ReferencableLogicalChannelInterface",
          true,//elementIsInstantiable,
          true,//isConfigurationAppendixable
          false,//appendixobject 
          "PanelElem",
          "physicalChannel",
          false,//isInverse 
          true,//isSymmetric 
          0,//minOccurence 
          1,//maxOccurence 
          true,//isStoredInDB 
          0,//storageIndex 
          37,
          elementServices.getFeatureCodecReference()
        );

    // Each of the five groups allows exactly one child (minimum and maximum 1), which matches the
    // getSingle lookups in the getters; storage indices 2 to 6 match the childGroup_ constants.
    childGroupList[0] =
        elementServices.createChildGroupDescription(
          "incidentFault", 
          FeatureCategory.CONFIG,
          "IncidentFaultElem", 
          true,              //elementIsInstantiable
          1,                 //minOccurence
          1,                 //maxOccurence
          false,             //isConfigurationAppendixable
          2,                 //storageIndex
          40,
          dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
          elementServices.getFeatureCodecChildGroup()
        );

    childGroupList[1] =
        elementServices.createChildGroupDescription(
          "incidentFaultDeviceConfig", 
          FeatureCategory.CONFIG,
          "IncidentFaultDeviceConfigElem", 
          true,              //elementIsInstantiable
          1,                 //minOccurence
          1,                 //maxOccurence
          false,             //isConfigurationAppendixable
          3,                 //storageIndex
          41,
          dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
          elementServices.getFeatureCodecChildGroup()
        );

    childGroupList[2]
        = elementServices.createChildGroupDescription(
          "incidentFaultOpenLine", 
          FeatureCategory.CONFIG,
          "IncidentFaultOpenLineElem", 
          true,              //elementIsInstantiable
          1,                 //minOccurence
          1,                 //maxOccurence
          false,             //isConfigurationAppendixable
          4,                 //storageIndex
          42,
          dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
          elementServices.getFeatureCodecChildGroup()
        );

    childGroupList[3]
        = elementServices.createChildGroupDescription(
          "incidentFaultOvercurrent", 
          FeatureCategory.CONFIG,
          "IncidentFaultOvercurrentElem", 
          true,              //elementIsInstantiable
          1,                 //minOccurence
          1,                 //maxOccurence
          false,             //isConfigurationAppendixable
          5,                 //storageIndex
          43,
          dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
          elementServices.getFeatureCodecChildGroup()
        );

    childGroupList[4]
        = elementServices.createChildGroupDescription(
          "incidentFaultShortCircuit", 
          FeatureCategory.CONFIG,
          "IncidentFaultShortCircuitElem", 
          true,              //elementIsInstantiable
          1,                 //minOccurence
          1,                 //maxOccurence
          false,             //isConfigurationAppendixable
          6,                 //storageIndex
          44,
          dsElementClass == null? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
		elementServices.getFeatureCodecChildGroup()
        );      

    // The only command registered for this type is the customer-text request.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // Calling the parent's static accessor forces the parent description to be built before this
    // one, so the merge always has a complete father list.
    PropertyDescription[] fatherProperties =
        ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
    	
	// create property descriptor list	
	List newPropertys = copyFeatureList( fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);	
	
	// The target array has the merged size, father count plus 3, so toArray fills it directly.
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	

    ReferenceDescription[] fatherReferences =
        ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
    
	// One new reference replaces one father reference, so the merged count equals the father's
	// count.
	List newReferences = copyFeatureList(fatherReferences,referenceList,overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);
  
	ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
    
	ChildGroupDescription[] fatherChildGroups =
        ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();

    // Child groups are only appended, never replaced: the father's groups keep their positions and
    // the five new ones follow them.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
      childGroupList.length);

    // Assigning the static field here, after every step has succeeded, is what ends the repeated
    // build attempts.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.CHANNEL_PHYS, 
        "ChannelPhysNacElem", 
        false,
        47
    );

  }

  // Replaces the per-instance feature slots with arrays of this level's sizes, then fills in
  // defaults; the arrays start zeroed, false or null until that call.
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Dispatches to the most derived override, which first runs each ancestor level's defaults and
    // then its own.
    initDerivedPropertiesArrays();
  }

    /**
     * Initialize the properties arrays with their default values
     */
    protected void initDerivedPropertiesArrays() {
            
        // initialize the properties from upper level
        super.initDerivedPropertiesArrays();
        
        // initialize the properties
        featureArray.booleanProperties[4] = false;
      // Slots 11 and 12 are the ones the descriptions above assign to hwCategory and hwType; both
      // start at 13.
      featureArray.intProperties[11] = 13;

      featureArray.intProperties[12] = 13;

        return;
    }

  // Returns the class-level description shared by every instance of this type.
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
    // May return null only if the build just failed, in which case the RuntimeException has
    // already been thrown instead.
    return elementTypeDescription;
  }
  
  // Returns a fresh copy each call, so a caller that changes the result cannot alter the shared
  // static list.
  public String[] getSuperElements() {
    // make arraycopy to avoid clients accessing the object data
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

  public ChannelUsagePAD5Enum getChannelUsage() {
    // Cast from the generic object slot; the value holds whatever setFields, decode or the
    // defaults put there, or null if none did.
    return (com.siemens.fsp.f20.mdgen.ChannelUsagePAD5Enum) featureArray.objectProperties[OBJECT_channelUsage];
  }


  public NacOutputModeEnum getDegradeNacOutputMode() {
    return (com.siemens.fsp.f20.mdgen.NacOutputModeEnum) featureArray.objectProperties[OBJECT_degradeNacOutputMode];
  }

  public boolean getIsDcRiserForHcpNac() {
    // BOOLEAN_PROPERTIES_COUNT-1 is 4, the isDcRiserForHcpNac slot.
    return featureArray.booleanProperties[BOOLEAN_PROPERTIES_COUNT-1];
  }

/**
 * Set property 'isDcRiserForHcpNac' of this business object.
 * Method synchronize from modifying property values.
 * @param value the new property value
 * @return true if the property value changed successfully, false otherwise
 */
public final boolean setIsDcRiserForHcpNac(boolean value)
{
  // Synchronizing on the element keeps the compare, write and persist steps together for
  // concurrent setters on the same instance.
  boolean result = false;
      
  // synchronize from changing a property
  synchronized (this)
  {
    // set only if value really changes

    if ( value != featureArray.booleanProperties[BOOLEAN_PROPERTIES_COUNT-1] )
    {
      // Only a real change is stored and announced; setting the current value returns true without
      // persisting or notifying.
      featureArray.booleanProperties[BOOLEAN_PROPERTIES_COUNT-1] = value;
      
      // store persistent
      if ( !storePersistentValue ( this.getElementTypeDescription().getPropertyList()[33], 33 ) )
      {
        // A failed persistent store returns false and skips the notification.
        return false;
      }
      // notify ElementWatches
      notifyElementWatches();
    }

    // Reached both when the value was unchanged and when it changed and was stored successfully.
    result = true;
  }
  return result;
}

  public IncidentFaultElem getIncidentFault() {
    // Each group holds exactly one child, so getSingle is used and the result is cast to that
    // group's element class.
    return (com.siemens.fsp.f20.mdgen.IncidentFaultElem) featureArray.childGroupList.getSingle(ChannelPhysNacElem.childGroup_incidentFault); 
  }


  public IncidentFaultDeviceConfigElem getIncidentFaultDeviceConfig() {
    return (com.siemens.fsp.f20.mdgen.IncidentFaultDeviceConfigElem) featureArray.childGroupList.getSingle(ChannelPhysNacElem.childGroup_incidentFaultDeviceConfig); 
  }


  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
    return (com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(ChannelPhysNacElem.childGroup_incidentFaultOpenLine); 
  }


  public IncidentFaultOvercurrentElem getIncidentFaultOvercurrent() {
    return (com.siemens.fsp.f20.mdgen.IncidentFaultOvercurrentElem) featureArray.childGroupList.getSingle(ChannelPhysNacElem.childGroup_incidentFaultOvercurrent); 
  }


  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
    return (com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(ChannelPhysNacElem.childGroup_incidentFaultShortCircuit); 
  }


public int addToIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // The typed parameter limits callers to the right child class; addChild does the work, using
  // this group's description looked up through the static accessor.
  return addChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFault));
}


public int removeFromIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // Mirrors the add method: removeChild is given the same child-group description.
  return removeChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFault));
}


public int addToIncidentFaultDeviceConfig(com.siemens.fsp.f20.mdgen.IncidentFaultDeviceConfigElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return addChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultDeviceConfig));
}


public int removeFromIncidentFaultDeviceConfig(com.siemens.fsp.f20.mdgen.IncidentFaultDeviceConfigElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return removeChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultDeviceConfig));
}


public int addToIncidentFaultOpenLine(com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return addChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultOpenLine));
}


public int removeFromIncidentFaultOpenLine(com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return removeChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultOpenLine));
}


public int addToIncidentFaultOvercurrent(com.siemens.fsp.f20.mdgen.IncidentFaultOvercurrentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return addChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultOvercurrent));
}


public int removeFromIncidentFaultOvercurrent(com.siemens.fsp.f20.mdgen.IncidentFaultOvercurrentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return removeChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultOvercurrent));
}


public int addToIncidentFaultShortCircuit(com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return addChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultShortCircuit));
}


public int removeFromIncidentFaultShortCircuit(com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  return removeChild (child, ChannelPhysNacElem.elementTypeDescription().getChildGroupDescription(ChannelPhysNacElem.childGroup_incidentFaultShortCircuit));
}

  
  // Turns the checked ClassNotFoundException into an Error, so the lazy lookups inside the
  // conditional expressions need no try block.
  static Class loadClass( String className ) {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

// Adds no commands of its own; it only extends the parent's Commands interface so this type keeps
// the parent's command set.
public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysWithProxyElem.Commands {
  
      
}
}
