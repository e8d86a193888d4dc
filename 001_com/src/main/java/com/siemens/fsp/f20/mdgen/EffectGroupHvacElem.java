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

/**
 * The class EffectGroupHvacElem models the element type "EffectGroupHvacElem" which is derived directly from "FC20Element". If you want to initialize a
 * variable of this type, you need a Map with the following properties:
 *
 * <pre>
 * &lt;br&gt;&lt;b&gt;basic properties&lt;/b&gt;&lt;br&gt;
 * &lt;TABLE BORDER=1&gt;
 * &lt;TR ALIGN=LEFT&gt;&lt;TH &gt;Language-independent name&lt;/TH&gt;&lt;TH&gt;Arraypos&lt;/TH&gt;&lt;TH &gt;Type&lt;/TH&gt;&lt;TH&gt;Cardinality&lt;/TH&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;ackedTransition1ToOffNormal(6)&lt;/TD&gt;&lt;TD&gt;6&lt;/TD&gt;&lt;TD&gt;ENUM&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;ackedTransition2ToFault(7)&lt;/TD&gt;&lt;TD&gt;7&lt;/TD&gt;&lt;TD&gt;ENUM&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;ackedTransition3ToNormal(8)&lt;/TD&gt;&lt;TD&gt;8&lt;/TD&gt;&lt;TD&gt;ENUM&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;bacnetObjectName(9)&lt;/TD&gt;&lt;TD&gt;9&lt;/TD&gt;&lt;TD&gt;STRING&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;eventState(3)&lt;/TD&gt;&lt;TD&gt;3&lt;/TD&gt;&lt;TD&gt;INT&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;eventTimeStamp1ToOffNormal(1)&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;TD&gt;DATETIME&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;eventTimeStamp2ToFault(2)&lt;/TD&gt;&lt;TD&gt;2&lt;/TD&gt;&lt;TD&gt;DATETIME&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;eventTimeStamp3ToNormal(3)&lt;/TD&gt;&lt;TD&gt;3&lt;/TD&gt;&lt;TD&gt;DATETIME&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;presentValueBinary(10)&lt;/TD&gt;&lt;TD&gt;10&lt;/TD&gt;&lt;TD&gt;ENUM&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;reliability(4)&lt;/TD&gt;&lt;TD&gt;4&lt;/TD&gt;&lt;TD&gt;INT&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;statusFlag1InAlarm(0)&lt;/TD&gt;&lt;TD&gt;0&lt;/TD&gt;&lt;TD&gt;BOOLEAN&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;TR ALIGN=LEFT VALIGN=TOP&gt;&lt;TD&gt;statusFlag2Fault(1)&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;TD&gt;BOOLEAN&lt;/TD&gt;&lt;TD&gt;1&lt;/TD&gt;&lt;/TR&gt;
 * &lt;/TABLE&gt;
 *
 * <br>
 * <b>references</b><br>
 * <TABLE BORDER=1>
 * <TR ALIGN=LEFT>
 * <TH>Language-independent name</TH>
 * <TH>Arraypos</TH>
 * <TH>Element-Type</TH>
 * <TH>Cardinality</TH>
 * </TR>
 * </TABLE>
 * <br>
 * <b>conrefchildgroups</b><br>
 * <TABLE BORDER=1>
 * <TR ALIGN=LEFT>
 * <TH>Language-independent name</TH>
 * <TH>Arraypos</TH>
 * <TH>Element-Type</TH>
 * <TH>Cardinality</TH>
 * </TR>
 * </TABLE>
 * <br>
 * For more information about how to construct this Map and about the class AbstractDsElement, please have a look at the documentation of this class.
 *
 * <pre>
 */

public abstract class EffectGroupHvacElem
extends FC20Element
implements BACnetStructuredViewInterface, BACnetBinaryValueEventInterface
{

  // ************************* Constants aka Property Ids ***************
  
  // ****************************************************************************
  /** Number of int properties of this class. */
  private static final int INT_PROPERTIES_COUNT = 5;
  /**  Int Field Index of the property "EventState" */
  protected static final int INT_eventState = 3;
  /**  Int Field Index of the property "Reliability" */
  protected static final int INT_reliability = 4;
  
  // ****************************************************************************
  /** Number of long properties of this class. */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /**  Long Index of the property "EventTimeStamp1ToOffNormal" */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  /**  Long Index of the property "EventTimeStamp2ToFault" */
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  /**  Long Index of the property "EventTimeStamp3ToNormal" */
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  // ****************************************************************************
  /** Number of boolean properties of this class. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**  Boolean Index of the property "StatusFlag1InAlarm" */
  protected static final int BOOLEAN_statusFlag1InAlarm = 0;
  /**  Boolean Index of the property "StatusFlag2Fault" */
  protected static final int BOOLEAN_statusFlag2Fault = 1;
  // ****************************************************************************
  /** Number of object properties of this class. */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  /**  Object Index of the property "AckedTransition1ToOffNormal" */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  /**  Object Index of the property "AckedTransition2ToFault" */
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  /**  Object Index of the property "AckedTransition3ToNormal" */
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  /**  Object Index of the property "BacnetObjectName" */
  protected static final int OBJECT_bacnetObjectName = 9;
  /**  Object Index of the property "PresentValueBinary" */
  protected static final int OBJECT_presentValueBinary = 10;
  // ****************************************************************************
  /** Number of child-groups of this class. */
  private static final int CHILD_GROUPS_COUNT = 2;
  // ****************************************************************************

  // ************************* element-internal structures *************************
  /** The name of our superclass, all superclasses and this class. */
  private static final String superElements[] = { "EffectGroupHvacElem", "ApplicationObjectInterface", "BACnetBinaryValueEventInterface", "BACnetBinaryValueInterface", "BACnetIntrinsicReportingInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
  
  /** The metadata of this element type. */
  private static ElementTypeDescription elementTypeDescription = null;
  
  // ************************* constructors *******************************************
  
  /**
    Creates an instance of the element type "EffectGroupHvacElem". The metadata of this element type is created first if it does not exist yet.
    * @param dsElementInitializerObject initialization container object
    */
  protected EffectGroupHvacElem( DsElementInitializerObject dsElementInitializerObject )
  {
    super( dsElementInitializerObject );
    // The metadata is static and built once for the whole type. Later instances reuse the
    // description made by the first one.
    if( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
  } // init-constructor
  
  /** 
    * Creates an element of the type "EffectGroupHvacElem" and sets its fields from the given map.
    * @param propertiesAndReferences properties and references
    * @throws QuickletException wrapper-Exception
    */
  public EffectGroupHvacElem( Map propertiesAndReferences )
  throws QuickletException
  { 
    // Every public constructor goes through the init-constructor, which also makes sure the static
    // metadata exists before any fields are filled.
    this( AbstractDsElement.dsElementInitializerObject ); 
    // The arrays must exist before setFields writes into them, so this call has to come first.
    // Reordering the two calls would fail on the first property that is stored.
    initArrays();
    setFields( propertiesAndReferences );
  } // constructor

  /**
    Creates an instance of the element type <it>EffectGroupHvacElem </it> and initialize its properties with the values decoded by a given object of type
    DecodeData.
    @param buffer the memory area to decode the properties from
    @throws QuickletException wrapper-Exception
    */
  public EffectGroupHvacElem( DecodeData buffer )
  throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject );
    // The arrays must be allocated before decode fills them. The defaults set here are then
    // overwritten by whatever the buffer holds.
    initArrays();
    decode( buffer );
  } // decoding-constructor
  
  /** Initialise all contents to default values. */
  public EffectGroupHvacElem()
  throws QuickletException
  {
    // This leaves the element holding only the default values.
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
  } // generic-constructor
  
  // *******************create properties ******************************************
  
  /**
    Creates the metadata of this element type by appending its own property, reference and child-group
    descriptions to those of "FC20Element".
    */
  private static void createElementTypeDescription()
  {
    PropertyDescription props[];
    try {
      // Each description names its slot constant, which must point into the array of the matching
      // kind: object for ENUM and STRING, int for INT, long for DATETIME, boolean for BOOLEAN. The
      // numbers 9 to 20 that follow the slot constants rise by one per property in list order.
      props= new PropertyDescription[]
      {
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition1ToOffNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          OBJECT_ackedTransition1ToOffNormal,
          9,
          BACnetAckedTransitionEnum.class,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition2ToFault",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          OBJECT_ackedTransition2ToFault,
          10,
          BACnetAckedTransitionEnum.class,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition3ToNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          OBJECT_ackedTransition3ToNormal,
          11,
          BACnetAckedTransitionEnum.class,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "bacnetObjectName",
          ElementPropertyType.STRING,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_bacnetObjectName,
          12,
          String.class,
          AbstractDsElement.elementServices.getFeatureCodecString(),
          ""
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "eventState",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          INT_eventState,
          13,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp1ToOffNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          LONG_eventTimeStamp1ToOffNormal,
          14,
          long.class,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp2ToFault",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          LONG_eventTimeStamp2ToFault,
          15,
          long.class,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp3ToNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          LONG_eventTimeStamp3ToNormal,
          16,
          long.class,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "presentValueBinary",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          OBJECT_presentValueBinary,
          17,
          BinaryValueEnum.class,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          com.siemens.fsp.f20.mdgen.BinaryValueEnum.INACTIVE
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "reliability",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          INT_reliability,
          18,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag1InAlarm",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          BOOLEAN_statusFlag1InAlarm,
          19,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null //default
        ),
        //**************************************************************************************
        AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag2Fault",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1,
          1,
          false,
          BOOLEAN_statusFlag2Fault,
          20,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null //default
        )
      };
    }
    catch (RuntimeException ex) {
      // A failure while building the descriptions is logged and then rethrown as a
      // RuntimeException. The type then has no metadata, and the next access tries to build it
      // again because the field is still null.
      String msg= AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"EffectGroupHvacElem"}, ex);
      
      AbstractDsElement.log.logp(Level.ERROR, "EffectGroupHvacElem", "static()", msg.toString() );
      throw new RuntimeException( msg );
    }
    
    // This type adds no references of its own, so the inherited list is used unchanged.
    ReferenceDescription refs[] =
    {
    };
    
    
    // No child-group descriptions are added here, although CHILD_GROUPS_COUNT still sizes the
    // child-group list to 2 in initArrays.
    ChildGroupDescription childGroups[] = 
    {
      };
      
    // define commands of this element
    CommandInfo commands[] =
    {
      // *********************************************************************************************
      CommandPoolImpl.rqSetCustomerText
    };
    
    
    {
      
      // concat properties of super elementType and this
      PropertyDescription []fatherProperties= FC20Element.elementTypeDescription().getPropertyList();
      // The inherited descriptions come first and this type's descriptions follow them. For
      // example, with 20 inherited descriptions, the 12 declared here land at positions 20 to 31
      // of a 32-entry array.
      PropertyDescription []newPropertyList= new PropertyDescription[ fatherProperties.length + props.length ];
      System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
      System.arraycopy( props, 0, newPropertyList, fatherProperties.length, props.length );
      
      // concat references of super elementType and this
      ReferenceDescription[] fatherReferences= FC20Element.elementTypeDescription().getReferenceList();
      // The same concatenation is done with an empty local array, which yields a plain copy of the
      // superclass references.
      ReferenceDescription[] newReferenceList= new ReferenceDescription[ fatherReferences.length + refs.length ];
      System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
      System.arraycopy( refs, 0, newReferenceList, fatherReferences.length, refs.length );
      
      // concat childGroups of super elementType and this
      ChildGroupDescription[] fatherChildGroups= FC20Element.elementTypeDescription().getChildGroupList();
      // The child groups are concatenated in the same way as the properties: inherited entries
      // first, then this type's own.
      ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[ fatherChildGroups.length + childGroups.length];
      System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
      System.arraycopy( childGroups, 0, newChildGroupList, fatherChildGroups.length, childGroups.length );
      
      // create current elementType description
      elementTypeDescription=
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commands,
        Discipline.FIRE,
        ElementCategory.EFFECT_GROUP_HVAC, 
        "EffectGroupHvacElem", 
        false, 
        24
      );
    }
  }

  //**************************************************************************************
  
  /** Initializes the arrays, which store the properties. The size of each array depends on the number of properties of each type stored in it. */
  private void initArrays()
  {
    // Each array is sized to cover every slot index of this type, including the lower slots below
    // the constants declared here. For example, the int constants are 3 and 4, so the int array
    // gets 5 slots (0 to 4), and the object constants run up to 10 within 11 slots. Slots below
    // the first constant of this class are written by the inherited defaults. A new property needs
    // its constant to stay below the matching count, or every access to it will throw
    // ArrayIndexOutOfBoundsException.
    featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties= new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList= createList(CHILD_GROUPS_COUNT);
    
    // Defaults are filled in only after all arrays, including the object array, have been
    // replaced. Running this earlier would write into arrays that are then discarded.
    initDerivedPropertiesArrays();
  }
  
  //* initialise derived Property arrays with default values ****
  /** This method initializes default values of the derived properties. */
  protected void initDerivedPropertiesArrays()
  {
    // The superclass defaults are set first so that the lower slots it owns are filled. After
    // that, this class sets only its own slots, so the two never overwrite each other.
    super.initDerivedPropertiesArrays();
    
    // These defaults match the default values given in the property descriptions: ACKED for the
    // three acked transitions and INACTIVE for presentValueBinary. Both places need to change
    // together.
    featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ]=  com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ]=  com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ]=  com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
    featureArray.intProperties[ INT_eventState ]=  0;
    
    // A time stamp of 0 is the starting value until one of the event time stamp setters stores a
    // real one.
    featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ]=  (long)0;
    featureArray.longProperties[ LONG_eventTimeStamp2ToFault ]=  (long)0;
    featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ]=  (long)0;
    featureArray.objectProperties[ OBJECT_presentValueBinary ]=  com.siemens.fsp.f20.mdgen.BinaryValueEnum.INACTIVE;
    
    featureArray.intProperties[ INT_reliability ]=  0;
    
    
    // Both status flags start as false. An explicit assignment keeps the default visible, although
    // a new boolean array already holds false.
    featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ]=  false;
    featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ]=  false;
    
  }
  
  // ************************* methods of EffectGroupHvacElem ******************************
  
  /**
    * Returns the metadata of this element type.
    * @return the metadata of this element type.
    */
  public ElementTypeDescription getElementTypeDescription()
  {
    // This can be null if no instance or static access has built the description yet. The static
    // elementTypeDescription() builds it when it is missing.
    return elementTypeDescription;
  }
  
  /**
    * Returns the metadata of "EffectGroupHvacElem".
    * @return the metadata of this element type.
    */
  public static ElementTypeDescription elementTypeDescription()
  {
    // The description is built lazily on first use, so the metadata can be queried without
    // creating an element.
    if( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
    * Indicating all SuperElements of this elementType.
    * @return Array of all SuperElements of this elementType.
    */
  public String [] getSuperElements() 
  {
    // A copy is returned so that callers cannot change the shared static array of type names.
    String arrayToReturn[]= new String[ superElements.length ];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  
  // ************************* property-methods of EffectGroupHvacElem *************************
  
  /**
    Returns the property <it>AckedTransition1ToOffNormal</it> of type ENUM.<br>
    * @return "BACnetAckedTransitionEnum" The ackedTransition1ToOffNormal
    */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    // The cast relies on this slot holding only BACnetAckedTransitionEnum values, which the
    // defaults and the typed setter ensure.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  
  /**
    Returns the property <it>AckedTransition2ToFault</it> of type ENUM.<br>
    * @return "BACnetAckedTransitionEnum" The ackedTransition2ToFault
    */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  
  /**
    Returns the property <it>AckedTransition3ToNormal</it> of type ENUM.<br>
    * @return "BACnetAckedTransitionEnum" The ackedTransition3ToNormal
    */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  
  /**
    Returns the property <it>BacnetObjectName</it> of type STRING.<br>
    * @return "String" The bacnetObjectName
    */
  public String getBacnetObjectName()
  {
    // No default is assigned to this slot in initDerivedPropertiesArrays, so on a
    // default-constructed element this returns null until a value is set or decoded.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  
  /**
    Returns the property <it>EventState</it> of type INT.<br>
    * @return "int" The eventState
    */
  public int getEventState()
  {
    return featureArray.intProperties[INT_eventState];
  }
  
  /**
    Returns the property <it>EventTimeStamp1ToOffNormal</it> of type DATETIME.<br>
    * @return "long" The eventTimeStamp1ToOffNormal
    */
  public long getEventTimeStamp1ToOffNormal()
  {
    return featureArray.longProperties [LONG_eventTimeStamp1ToOffNormal];
  }
  
  /**
    Returns the property <it>EventTimeStamp2ToFault</it> of type DATETIME.<br>
    * @return "long" The eventTimeStamp2ToFault
    */
  public long getEventTimeStamp2ToFault()
  {
    return featureArray.longProperties [LONG_eventTimeStamp2ToFault];
  }
  
  /**
    Returns the property <it>EventTimeStamp3ToNormal</it> of type DATETIME.<br>
    * @return "long" The eventTimeStamp3ToNormal
    */
  public long getEventTimeStamp3ToNormal()
  {
    return featureArray.longProperties [LONG_eventTimeStamp3ToNormal];
  }
  
  /**
    Returns the property <it>PresentValueBinary</it> of type ENUM.<br>
    * @return "BinaryValueEnum" The presentValueBinary
    */
  public BinaryValueEnum getPresentValueBinary()
  {
    // The cast relies on the slot holding a BinaryValueEnum. It starts as INACTIVE.
    return (BinaryValueEnum) featureArray.objectProperties[OBJECT_presentValueBinary];
  }
  
  /**
    Returns the property <it>Reliability</it> of type INT.<br>
    * @return "int" The reliability
    */
  public int getReliability()
  {
    return featureArray.intProperties[INT_reliability];
  }
  
  /**
    Returns the property <it>StatusFlag1InAlarm</it> of type BOOLEAN.<br>
    * @return "boolean" The statusFlag1InAlarm
    */
  public boolean getStatusFlag1InAlarm()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  
  /**
    Returns the property <it>StatusFlag2Fault</it> of type BOOLEAN.<br>
    * @return "boolean" The statusFlag2Fault
    */
  public boolean getStatusFlag2Fault()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
  
  // *****************************set-methods of properties ****************************
  
  /**
    Sets the property <it>AckedTransition1ToOffNormal</it> of type ENUM.<br>
    If the new <it>ackedTransition1ToOffNormal</it> differs from the current <it>ackedTransition1ToOffNormal</it>
    (i.e. both are not equal with "equals" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newAckedTransition1ToOffNormal "BACnetAckedTransitionEnum" The new ackedTransition1ToOffNormal.
    @return true if successfully set.
    */
  public final boolean setAckedTransition1ToOffNormal( BACnetAckedTransitionEnum newAckedTransition1ToOffNormal )
  {
    // The check, the store and the notification all happen under the element's monitor, so
    // concurrent setters on one element cannot interleave between the comparison and the write.
    synchronized( this ) 
      {
        // The argument's own equals is called, so a null argument throws NullPointerException
        // before anything is stored. The watches are notified only when the stored value actually
        // changes.
        if( newAckedTransition1ToOffNormal.equals( featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ] ) == false ) {
          featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ]= newAckedTransition1ToOffNormal;
          notifyElementWatches();
          return true;
        }
        else {
          // Setting the current value again still returns true, but watchers are not notified.
          // Callers cannot use the return value to tell whether anything changed.
          return true;
        }
      }
  } // setAckedTransition1ToOffNormal() 
  
  /**
    Sets the property <it>AckedTransition2ToFault</it> of type ENUM.<br>
    If the new <it>ackedTransition2ToFault</it> differs from the current <it>ackedTransition2ToFault</it>
    (i.e. both are not equal with "equals" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newAckedTransition2ToFault "BACnetAckedTransitionEnum" The new ackedTransition2ToFault.
    @return true if successfully set.
    */
  public final boolean setAckedTransition2ToFault( BACnetAckedTransitionEnum newAckedTransition2ToFault )
  {
    synchronized( this ) 
      {
        if( newAckedTransition2ToFault.equals( featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ] ) == false ) {
          featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ]= newAckedTransition2ToFault;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setAckedTransition2ToFault() 
  
  /**
    Sets the property <it>AckedTransition3ToNormal</it> of type ENUM.<br>
    If the new <it>ackedTransition3ToNormal</it> differs from the current <it>ackedTransition3ToNormal</it>
    (i.e. both are not equal with "equals" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newAckedTransition3ToNormal "BACnetAckedTransitionEnum" The new ackedTransition3ToNormal.
    @return true if successfully set.
    */
  public final boolean setAckedTransition3ToNormal( BACnetAckedTransitionEnum newAckedTransition3ToNormal )
  {
    synchronized( this ) 
      {
        if( newAckedTransition3ToNormal.equals( featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ] ) == false ) {
          featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ]= newAckedTransition3ToNormal;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setAckedTransition3ToNormal() 
  
  /**
    Sets the property <it>EventState</it> of type INT.<br>
    If the new <it>eventState</it> differs from the current <it>eventState</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newEventState "int" The new eventState.
    @return true if successfully set.
    */
  public final boolean setEventState( int newEventState )
  {
    synchronized( this ) 
      {
        // Plain int comparison. Storing the same number again leaves the watches untouched.
        if( newEventState != featureArray.intProperties[ INT_eventState ] ) {
          featureArray.intProperties[ INT_eventState ]= newEventState;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setEventState() 
  
  /**
    Sets the property <it>EventTimeStamp1ToOffNormal</it> of type DATETIME.<br>
    If the new <it>eventTimeStamp1ToOffNormal</it> differs from the current <it>eventTimeStamp1ToOffNormal</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newEventTimeStamp1ToOffNormal "long" The new eventTimeStamp1ToOffNormal.
    @return true if successfully set.
    */
  public final boolean setEventTimeStamp1ToOffNormal( long newEventTimeStamp1ToOffNormal )
  {
    synchronized( this ) 
      {
        // Time stamps are compared as raw long values, so only an identical value skips the
        // notification.
        if( newEventTimeStamp1ToOffNormal != featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ] ) {
          featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ]= newEventTimeStamp1ToOffNormal;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setEventTimeStamp1ToOffNormal() 
  
  /**
    Sets the property <it>EventTimeStamp2ToFault</it> of type DATETIME.<br>
    If the new <it>eventTimeStamp2ToFault</it> differs from the current <it>eventTimeStamp2ToFault</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newEventTimeStamp2ToFault "long" The new eventTimeStamp2ToFault.
    @return true if successfully set.
    */
  public final boolean setEventTimeStamp2ToFault( long newEventTimeStamp2ToFault )
  {
    synchronized( this ) 
      {
        if( newEventTimeStamp2ToFault != featureArray.longProperties[ LONG_eventTimeStamp2ToFault ] ) {
          featureArray.longProperties[ LONG_eventTimeStamp2ToFault ]= newEventTimeStamp2ToFault;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setEventTimeStamp2ToFault() 
  
  /**
    Sets the property <it>EventTimeStamp3ToNormal</it> of type DATETIME.<br>
    If the new <it>eventTimeStamp3ToNormal</it> differs from the current <it>eventTimeStamp3ToNormal</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newEventTimeStamp3ToNormal "long" The new eventTimeStamp3ToNormal.
    @return true if successfully set.
    */
  public final boolean setEventTimeStamp3ToNormal( long newEventTimeStamp3ToNormal )
  {
    synchronized( this ) 
      {
        if( newEventTimeStamp3ToNormal != featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ] ) {
          featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ]= newEventTimeStamp3ToNormal;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setEventTimeStamp3ToNormal() 
  
  /**
    Sets the property <it>PresentValueBinary</it> of type ENUM.<br>
    If the new <it>presentValueBinary</it> differs from the current <it>presentValueBinary</it>
    (i.e. both are not equal with "equals" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newPresentValueBinary "BinaryValueEnum" The new presentValueBinary.
    @return true if successfully set.
    */
  public final boolean setPresentValueBinary( BinaryValueEnum newPresentValueBinary )
  {
    synchronized( this ) 
      {
        // As with the acked transition setters, a null argument throws NullPointerException from
        // equals.
        if( newPresentValueBinary.equals( featureArray.objectProperties[ OBJECT_presentValueBinary ] ) == false ) {
          featureArray.objectProperties[ OBJECT_presentValueBinary ]= newPresentValueBinary;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setPresentValueBinary() 
  
  /**
    Sets the property <it>Reliability</it> of type INT.<br>
    If the new <it>reliability</it> differs from the current <it>reliability</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newReliability "int" The new reliability.
    @return true if successfully set.
    */
  public final boolean setReliability( int newReliability )
  {
    synchronized( this ) 
      {
        if( newReliability != featureArray.intProperties[ INT_reliability ] ) {
          featureArray.intProperties[ INT_reliability ]= newReliability;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setReliability() 
  
  /**
    Sets the property <it>StatusFlag1InAlarm</it> of type BOOLEAN.<br>
    If the new <it>statusFlag1InAlarm</it> differs from the current <it>statusFlag1InAlarm</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newStatusFlag1InAlarm "boolean" The new statusFlag1InAlarm.
    @return true if successfully set.
    */
  public final boolean setStatusFlag1InAlarm( boolean newStatusFlag1InAlarm )
  {
    synchronized( this ) 
      {
        // The stored flag and the notification change only when the flag actually flips.
        if( newStatusFlag1InAlarm != featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ] ) {
          featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ]= newStatusFlag1InAlarm;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setStatusFlag1InAlarm() 
  
  /**
    Sets the property <it>StatusFlag2Fault</it> of type BOOLEAN.<br>
    If the new <it>statusFlag2Fault</it> differs from the current <it>statusFlag2Fault</it>
    (i.e. both are not equal with "==" ), the new value is set and the element's 
    property method notifyElementWatches() is called.
    @param newStatusFlag2Fault "boolean" The new statusFlag2Fault.
    @return true if successfully set.
    */
  public final boolean setStatusFlag2Fault( boolean newStatusFlag2Fault )
  {
    synchronized( this ) 
      {
        if( newStatusFlag2Fault != featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ] ) {
          featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ]= newStatusFlag2Fault;
          notifyElementWatches();
          return true;
        }
        else {
          return true;
        }
      }
  } // setStatusFlag2Fault() 
  
  //*************************** interface EffectGroupHvacElem.Commands ***************************
  
  /** This interface provides the assessor methods for the commands table. */
  public interface Commands extends BACnetBinaryValueEventInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands
  {
  }

}// EffectGroupHvacElem
