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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
* Element type of the channel logic of a protection output.
* A java implementation of this element has to inherit this class.
*/
public abstract class ChannelLogOutputProtectionElem
extends FC20Element
implements ReferencableLogicalChannelInterface, ChannelLogInterface, BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface, CustomerTextDerivableInterface, TcActivationDelayableChannelInterface
{

    // Number of integer properties
    private static final int INT_PROPERTIES_COUNT = 11;
    
    // Number of long properties
    private static final int LONG_PROPERTIES_COUNT   = 4;
    
    // Number of boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    
    // Number of byte properties
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    // Number of Object properties
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    
    // Number of childGroups
    private static final int CHILD_GROUPS_COUNT = 6;
    
    // Number of references
    private static final int REFERENCES_COUNT = 1;
    
    // the ordinals of int properties in internal array
    protected static final int INT_eventState = 3;
    protected static final int INT_maintenanceRequired = 4;
    protected static final int INT_modeValue = 5;
    protected static final int INT_operationExpected = 6;
    protected static final int INT_presentValue = 7;
    protected static final int INT_reliability = 8;
    protected static final int INT_silenced = 9;
    protected static final int INT_trackingValue = 10;
    
    // the ordinals of long properties in internal array
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    
    // the ordinals of boolean properties in internal array
    protected static final int BOOLEAN_deriveCustomertext = 0;
    protected static final int BOOLEAN_isActiveDuringTc = 1;
    protected static final int BOOLEAN_statusFlag1InAlarm = 2;
    protected static final int BOOLEAN_statusFlag2Fault = 3;
    
    // the ordinals of byte properties in internal array
    protected static final int BYTE_derivationLevel = 0;
    
    // the ordinals of Object properties in internal array
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_activationPhaseId = 9;
    protected static final int OBJECT_bacnetObjectName = 10;
    
    // the ordinals of childGroups in internal array
    protected static final int childGroup_incidentActive = 2;
    protected static final int childGroup_incidentOpenCircuit = 3;
    protected static final int childGroup_incidentShortCircuit = 4;
    protected static final int childGroup_incidentTestActivation = 5;
    
    // the ordinals of references in internal array
    protected static final int reference_physicalChannel = 0;
    
    /**
     * The first entry is this type's own name, followed by its ancestors and interfaces in
     * alphabetical order. getSuperElements returns a copy of this array.
     */
    private static final String[] superElements = {
                    "ChannelLogOutputProtectionElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyPointInterface",
                    "BACnetStructuredViewInterface",
                    "ChannelLogInterface",
                    "ConfigurationAppendixableInterface",
                    "CustomerTextDerivableInterface",
                    "EposElement",
                    "FC20Element",
                    "ReferencableLogicalChannelInterface",
                    "ReferenceableInterface",
                    "TcActivationDelayableChannelInterface"
    };
    
    private static ElementTypeDescription elementTypeDescription = null;
    
    static Class bacnetAckedTransitionEnumClass;
    
    static Class stringClass;
    
    static Class dsElementClass;

  
    ///////////////////////////////////
  //
  // *** Constructors ***
  //
  /////////////////////////////
  /**   
    Constructor shared by the public constructors, creates the element type description on first use.
  */
    protected ChannelLogOutputProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is shared by all instances and built only the first time, when the
        // static field is still null.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

  //
  // *** Constructors ***
  //
  /////////////////////////////
  /**   
    Constructor used for instance creation, set the element values to those values stored in the given Map
    @param propertiesAndReferences set of both properties and references values inserted while decoding this object
    Its keys contain the instance names of the properties and references, its values correspond to the according
    property or reference value
    @throws QuickletException in case an internal error occurs
  */
    public ChannelLogOutputProtectionElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor with the inherited initializer object, so the
        // type description exists before the arrays are filled.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes values into them. Otherwise the
        // writes would hit null arrays.
        initArrays();
        // Values from the map overwrite the defaults that initArrays set. Properties missing from
        // the map keep those defaults.
        setFields( propertiesAndReferences);
    } // end public ChannelLogOutputProtectionElem(Map propertiesAndReferences)

    /* Constructor basing on complete reconstruction. The instance values of the new instance
    are set from values given in the byte stream
    @param buffer byte stream with ordered instance data
    @throws QuickletException in case an internal error occurs
  */
  public ChannelLogOutputProtectionElem(DecodeData buffer) throws QuickletException {
      // The same ordering applies here: the description first, then the arrays, then the decoded
      // values.
      this(dsElementInitializerObject);
      // Arrays and defaults must exist before decode writes into them.
      initArrays();
      // Decoded values replace the defaults just set.
      this.decode(buffer);
    } // end public ChannelLogOutputProtectionElem(DecodeData buffer)
  
  //
  // *** Constructors ***
  //
  /////////////////////////////
  /**   
    Constructor used to create a dummy instance, that is used as placeholder during class creation process.
    @throws QuickletException in case an internal error occurs
  */
  public ChannelLogOutputProtectionElem() throws QuickletException {
    // A placeholder instance gets the description and the default values, but no decoded or mapped
    // data.
    this(dsElementInitializerObject);    
    initArrays();
  } // end public ChannelLogOutputProtectionElem()
  
  //
  // *** Constructors ***
  //
  /////////////////////////////
  /**   
    Contruct element type description object.
  */
    private static void createElementTypeDescription() {

        // The new features of this element, to be merged with those inherited from the ancestor
        int[] overwrittenPropertyIndexList = { 4 } ;
        // The array holds 22 entries: one for each property this type declares, including the
        // inherited "address" it redeclares. Each entry's internal position must match the ordinal
        // constants above, and its DS ordinal must stay unique, running from 9 to 30.
        PropertyDescription[] propertyList = new PropertyDescription[11 + 11];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Only the four child groups declared here go in this array, although CHILD_GROUPS_COUNT
        // sizes the instance list at 6. The childGroup_ ordinals start at 2.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        try {
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",  // name of the enum property
                                                     ElementPropertyType.ENUM,  // type of the enum property
                                                     FeatureCategory.PROCESS,   // category of the enum property
                                                     false,
                                                     true,
                                                     1,                         // min amount of values
                                                     1,                         // max amount of values
                                                     false,
                                                     OBJECT_ackedTransition1ToOffNormal, // instance position in the internal array
                                                     9,                         // ordinal of the property in the DS
                                                     bacnetAckedTransitionEnumClass==null
            ?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            :bacnetAckedTransitionEnumClass, // class of the enum property
                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),   // the codec
                                                     BACnetAckedTransitionEnum.ACKED );         // the default value   
                                                   
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",  // name of the enum property
                                                     ElementPropertyType.ENUM,  // type of the enum property
                                                     FeatureCategory.PROCESS,   // category of the enum property
                                                     false,
                                                     true,
                                                     1,                         // min amount of values
                                                     1,                         // max amount of values
                                                     false,
                                                     OBJECT_ackedTransition2ToFault, // instance position in the internal array
                                                     10,                         // ordinal of the property in the DS
                                                     bacnetAckedTransitionEnumClass==null
            ?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            :bacnetAckedTransitionEnumClass, // class of the enum property
                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),   // the codec
                                                     BACnetAckedTransitionEnum.ACKED );         // the default value   
                                                   
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",  // name of the enum property
                                                     ElementPropertyType.ENUM,  // type of the enum property
                                                     FeatureCategory.PROCESS,   // category of the enum property
                                                     false,
                                                     true,
                                                     1,                         // min amount of values
                                                     1,                         // max amount of values
                                                     false,
                                                     OBJECT_ackedTransition3ToNormal, // instance position in the internal array
                                                     11,                         // ordinal of the property in the DS
                                                     bacnetAckedTransitionEnumClass==null
            ?(bacnetAckedTransitionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            :bacnetAckedTransitionEnumClass, // class of the enum property
                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),   // the codec
                                                     BACnetAckedTransitionEnum.ACKED );         // the default value   
                                                   
        propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("activationPhaseId", 
                                                     ElementPropertyType.STRING, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     OBJECT_activationPhaseId, // instance position in the internal array 
                                                     12,                         // ordinal of the property in the DS
                                                     stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass,
                                                     AbstractDsElement.elementServices.getFeatureCodecString(), 
                                                     "");   
                                                   
        // Redeclares the inherited "address" property. Its value lives at int position 0, which no
        // INT_ constant names. Position 0 is also reset to 0 at the end of
        // initDerivedPropertiesArrays.
        propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("address", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.CONFIG,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     0,  // instance position in the internal array
                                                     13,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", 
                                                     ElementPropertyType.STRING, 
                                                     FeatureCategory.CONFIG,
                                                     false, 
                                                     false, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     OBJECT_bacnetObjectName,  // instance position in the internal array
                                                     14,                         // ordinal of the property in the DS
                                                     stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass, 
                                                     AbstractDsElement.elementServices.getFeatureCodecString(), 
                                                     "");   
                                                   
        propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("derivationLevel", 
                                                     ElementPropertyType.BYTE, 
                                                     FeatureCategory.CONFIG,
                                                     false, 
                                                     false, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     BYTE_derivationLevel,   // instance position in the internal array
                                                     15,                         // ordinal of the property in the DS
                                                     Byte.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecByte(), 
                                                     null); // no default
                                                   
        propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("deriveCustomertext", 
                                                     ElementPropertyType.BOOLEAN, 
                                                     FeatureCategory.CONFIG,
                                                     false, 
                                                     false, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     BOOLEAN_deriveCustomertext,  // instance position in the internal array
                                                     16,                         // ordinal of the property in the DS
                                                     Boolean.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
                                                     null); // no default
                                                   
        propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("eventState", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_eventState,  // instance position in the internal array
                                                     17,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", 
                                                     ElementPropertyType.DATETIME, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     LONG_eventTimeStamp1ToOffNormal,  // instance position in the internal array
                                                     18,                         // ordinal of the property in the DS
                                                     Long.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(), 
                                                     null); // no default
                                                   
        propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", 
                                                     ElementPropertyType.DATETIME, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     LONG_eventTimeStamp2ToFault,  // instance position in the internal array
                                                     19,                         // ordinal of the property in the DS
                                                     Long.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(), 
                                                     null); // no default
                                                   
        propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", 
                                                     ElementPropertyType.DATETIME, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     LONG_eventTimeStamp3ToNormal,  // instance position in the internal array
                                                     20,                         // ordinal of the property in the DS
                                                     Long.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(), 
                                                     null); // no default
                                                   
        propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("isActiveDuringTc", 
                                                     ElementPropertyType.BOOLEAN, 
                                                     FeatureCategory.CONFIG,
                                                     false, 
                                                     false, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     BOOLEAN_isActiveDuringTc,  // instance position in the internal array
                                                     21,                         // ordinal of the property in the DS
                                                     Boolean.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
                                                     null); // no default
                                                   
        propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_maintenanceRequired,  // instance position in the internal array
                                                     22,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_modeValue,  // instance position in the internal array
                                                     23,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_operationExpected,  // instance position in the internal array
                                                     24,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_presentValue,  // instance position in the internal array
                                                     25,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("reliability", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_reliability,  // instance position in the internal array
                                                     26,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("silenced", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_silenced,  // instance position in the internal array
                                                     27,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                   
        propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", 
                                                     ElementPropertyType.BOOLEAN, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     BOOLEAN_statusFlag1InAlarm,  // instance position in the internal array
                                                     28,                         // ordinal of the property in the DS
                                                     Boolean.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
                                                     null); // no default
                                                   
        propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", 
                                                     ElementPropertyType.BOOLEAN, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     BOOLEAN_statusFlag2Fault,  // instance position in the internal array
                                                     29,                         // ordinal of the property in the DS
                                                     Boolean.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
                                                     null); // no default
                                                   
        propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", 
                                                     ElementPropertyType.INT, 
                                                     FeatureCategory.PROCESS,
                                                     false, 
                                                     true, 
                                                     1, 
                                                     1, 
                                                     false, 
                                                     INT_trackingValue,  // instance position in the internal array
                                                     30,                         // ordinal of the property in the DS
                                                     Integer.TYPE,
                                                     AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                     null); // no default
                                                
        } catch (RuntimeException e) {
          // Any runtime failure while building a property description, including a
          // NoClassDefFoundError from loadClass, is logged under "static()". Everything except
          // that error is then rethrown as a RuntimeException, so the type description stays null
          // and the next construction tries again.
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new
            String[] { "ChannelLogOutputProtectionElem" }, e);
          AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputProtectionElem", "static()",  msg.toString());

          // The wrapped message replaces the original exception as the cause, so the logged
          // message is where the root cause can be found.
          throw new RuntimeException(msg);
        } // end try-catch

        // The reference may hold 0 or 1 target of type ReferencablePhysicalChannelInterface. Its
        // internal position is 0 and its DS ordinal is 31.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",     // name of the reference
                                                         FeatureCategory.CONFIG,    // category of the reference
                                                         "ReferencablePhysicalChannelInterface", // class name of the target object/controller type
                                                         true,
                                                         true,
                                                         false,
                                                         "PanelElem",
                                                         "logicalChannel",
                                                         true,
                                                         false,
                                                         0,             // min length
                                                         1,             // max length
                                                         true,
                                                         reference_physicalChannel, // instance position in the elements internal array
                                                         31,            // ordinal of the reference in the DS
                                                         AbstractDsElement.elementServices.getFeatureCodecReference());
        // Each child group requires exactly one child: the minimum and maximum are both 1. The DS
        // ordinals run from 34 to 37.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",    // name of the child group
                                                    FeatureCategory.CONFIG,    // category of the child group
                                                    "IncidentActiveProtectionElem",    // type (class name) of the child group
                                                    true,
                                                    1,                        // min amount of children
                                                    1,                       // max amount of children
                                                    false,
                                                    childGroup_incidentActive, // instance position of the child group in the elements internal child group array
                                                    34,                        // ordinal of the child group in the DS
                                                    dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOpenCircuit",    // name of the child group
                                                    FeatureCategory.CONFIG,    // category of the child group
                                                    "IncidentOpenCircuitElem",    // type (class name) of the child group
                                                    true,
                                                    1,                        // min amount of children
                                                    1,                       // max amount of children
                                                    false,
                                                    childGroup_incidentOpenCircuit, // instance position of the child group in the elements internal child group array
                                                    35,                        // ordinal of the child group in the DS
                                                    dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentShortCircuit",    // name of the child group
                                                    FeatureCategory.CONFIG,    // category of the child group
                                                    "IncidentShortCircuitElem",    // type (class name) of the child group
                                                    true,
                                                    1,                        // min amount of children
                                                    1,                       // max amount of children
                                                    false,
                                                    childGroup_incidentShortCircuit, // instance position of the child group in the elements internal child group array
                                                    36,                        // ordinal of the child group in the DS
                                                    dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation",    // name of the child group
                                                    FeatureCategory.CONFIG,    // category of the child group
                                                    "IncidentTestActivationProtectionEffectElem",    // type (class name) of the child group
                                                    true,
                                                    1,                        // min amount of children
                                                    1,                       // max amount of children
                                                    false,
                                                    childGroup_incidentTestActivation, // instance position of the child group in the elements internal child group array
                                                    37,                        // ordinal of the child group in the DS
                                                    dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // List of the specific commands defined for this type
        CommandInfo[] commandInfos = 
                {
                // List of commands supported by element type
                CommandPoolImpl.rqSetCustomerText
            };
        
        /////////////////////////////////////////////////////////////
        //
        // Combines inherited and newly allocated properties / references / child groups into new array, using the parameters and initializers given above
        //
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Merges the inherited properties with the 22 declared here, replacing the inherited entry
        // listed in overwrittenPropertyIndexList. The size is father + 22 - 1; for example, 20
        // inherited properties give 41 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        // The array is sized with the same formula as the list above, so toArray fills it exactly.
        // If the overwrite list changes, both size expressions must change together.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // References are not overwritten, only appended. The inherited ones keep their positions
        // and physicalChannel follows them, giving father + 1 entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Child groups are appended the same way, giving father + 4 entries in total. The four
        // groups declared here use internal positions 2 to 5; positions 0 and 1 are not assigned
        // by this class.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //
        // end
        /////////////////////////////////////////////////////////////

        // Create the element type description object
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                        newPropertyList,  // properties
                                        newReferenceList, // references
                                        newChildGroupList,// child groups
                                        commandInfos,     // commands
                                        Discipline.FIRE,             // discipline
                                        ElementCategory.OUTPUT_PROTECTION, // category
                                        "ChannelLogOutputProtectionElem",  // name
                                    false,
                                        39            // ordinal in the DS
                                 );
   
    } // end private static void createElementTypeDescription() 


  
  /**
    
    This method initializes the arrays
  */
  private void initArrays() {
    // Each array size must exceed the largest ordinal used in it. For example, INT_trackingValue
    // is 10, so 11 int slots are needed. Adding a property means raising the matching count.
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // The long ordinals used here are 1 to 3, so 4 slots are needed. Slot 0 is not named in this
    // class.
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // The boolean ordinals 0 to 3 fill all 4 slots.
    this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    // The Object ordinals used here are 6 to 10, so 11 slots are needed. Slots 0 to 5 are not
    // named in this class.
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Six child group slots are allocated, matching the childGroup_ positions up to 5.
    this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    this.featureArray.referenceList = createList(REFERENCES_COUNT);

    // Defaults are set through the overridable method, so a subclass override runs here too.
    this.initDerivedPropertiesArrays();

  } // private void initArrays() 
  
  
  /**
    
    This method sets the default values of the properties
  */
  protected void initDerivedPropertiesArrays() {
      // The superclass defaults are applied first. The assignments below then set or override the
      // slots of this type.
      super.initDerivedPropertiesArrays();
    // These three defaults match the default value ACKED given in the enum property descriptions.
    this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // The empty string matches the declared default of activationPhaseId. bacnetObjectName gets no
    // default here, so its slot stays null until set.
    this.featureArray.objectProperties[OBJECT_activationPhaseId] = "";
    this.featureArray.byteProperties[BYTE_derivationLevel] = (byte) 0;
    this.featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
    this.featureArray.intProperties[INT_eventState] = 0;
    this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
    this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
    this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
    this.featureArray.booleanProperties[BOOLEAN_isActiveDuringTc] = false;
    this.featureArray.intProperties[INT_maintenanceRequired] = 0;
    // modeValue starts at 1 rather than 0; it is one of two int properties with a nonzero default.
    this.featureArray.intProperties[INT_modeValue] = 1;
    this.featureArray.intProperties[INT_operationExpected] = 0;
    this.featureArray.intProperties[INT_presentValue] = 0;
    this.featureArray.intProperties[INT_reliability] = 0;
    // silenced starts at 3.
    this.featureArray.intProperties[INT_silenced] = 3;
    this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    this.featureArray.intProperties[INT_trackingValue] = 0;
    // Int position 0 holds the redeclared "address" property, which no INT_ constant names.
    this.featureArray.intProperties[0] = 0;
  } // private void initDerivedPropertiesArrays()

  //  
  // *** Public methods ***
  //
  /////////////////////////////
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

  /**
    Returns the static reference to the element description, creating it on first use.
    @return element type description belonging to subclass of AbstractDSElement.
  */
  public static ElementTypeDescription elementTypeDescription() {
      // Static access can also build the description lazily, so callers may use it before any
      // instance exists. The same method is used by the child add and remove helpers.
      if(elementTypeDescription == null) {
                createElementTypeDescription();
            }
    return elementTypeDescription;
  } // end public ElementTypeDescription elementTypeDescription()
  
  
  /**
    Returns array of inherited element names plus name of this element.
    @return a copy of the string array containing the name of this element first, followed by the names of its ancestors and interfaces
  */
  public String[] getSuperElements() {
    // A copy is returned, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  } // end public String[] getSuperElements()
  


  // *** property getters ***
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
	    return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
    
  public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
	    return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
    
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
	    return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
    
  public String getActivationPhaseId(){
	    return (String) this.featureArray.objectProperties[OBJECT_activationPhaseId];
  }
    
  public String getBacnetObjectName(){
	    return (String) this.featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
    
  public byte getDerivationLevel(){
	    return this.featureArray.byteProperties[BYTE_derivationLevel];
  }
    
  public boolean getDeriveCustomertext(){
	    return this.featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
  }
    
  public int getEventState(){
	    return this.featureArray.intProperties[INT_eventState];
  }
    
  public long getEventTimeStamp1ToOffNormal(){
	    return this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
    
  public long getEventTimeStamp2ToFault(){
	    return this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
    
  public long getEventTimeStamp3ToNormal(){
	    return this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
    
  public boolean getIsActiveDuringTc(){
	    return this.featureArray.booleanProperties[BOOLEAN_isActiveDuringTc];
  }
    
  public int getMaintenanceRequired(){
	    return this.featureArray.intProperties[INT_maintenanceRequired];
  }
    
  public int getModeValue(){
	    return this.featureArray.intProperties[INT_modeValue];
  }
    
  public int getOperationExpected(){
	    return this.featureArray.intProperties[INT_operationExpected];
  }
    
  public int getPresentValue(){
	    return this.featureArray.intProperties[INT_presentValue];
  }
    
  public int getReliability(){
	    return this.featureArray.intProperties[INT_reliability];
  }
    
  public int getSilenced(){
	    return this.featureArray.intProperties[INT_silenced];
  }
    
  public boolean getStatusFlag1InAlarm(){
	    return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
    
  public boolean getStatusFlag2Fault(){
	    return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
    
  public int getTrackingValue(){
	    return this.featureArray.intProperties[INT_trackingValue];
  }
    
  // *** property setters ***
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
    // Each setter locks the instance, so the comparison, the write and the notification happen as
    // one step relative to other setters on this object.
    synchronized(this) {
		// Watchers are notified only when the value actually changes; setting an equal value does
		// nothing. Because equals is called on the argument, a null value throws
		// NullPointerException.
		if(!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
	        	this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
	        	notifyElementWatches();
		}
        // These property setters always return true. Unlike setPhysicalChannel, they do not
        // persist anything.
        return true;
    }
  }
    
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
    synchronized(this) {
		if(!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
	        	this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
    synchronized(this) {
		if(!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
	        	this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setActivationPhaseId(String value){
    synchronized(this) {
		// A null argument throws NullPointerException here as well, because equals is called on
		// it.
		if(!value.equals(this.featureArray.objectProperties[OBJECT_activationPhaseId])) {
	        	this.featureArray.objectProperties[OBJECT_activationPhaseId] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setEventState(int value){
    synchronized(this) {
		// Primitive comparison means repeating the current value sends no notification.
		if(value != this.featureArray.intProperties[INT_eventState]) {
	        	this.featureArray.intProperties[INT_eventState] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setEventTimeStamp1ToOffNormal(long value){
    synchronized(this) {
		if(value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
	        	this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setEventTimeStamp2ToFault(long value){
    synchronized(this) {
		if(value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
	        	this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setEventTimeStamp3ToNormal(long value){
    synchronized(this) {
		if(value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
	        	this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setMaintenanceRequired(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_maintenanceRequired]) {
	        	this.featureArray.intProperties[INT_maintenanceRequired] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setModeValue(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_modeValue]) {
	        	this.featureArray.intProperties[INT_modeValue] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setOperationExpected(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_operationExpected]) {
	        	this.featureArray.intProperties[INT_operationExpected] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setPresentValue(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_presentValue]) {
	        	this.featureArray.intProperties[INT_presentValue] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setReliability(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_reliability]) {
	        	this.featureArray.intProperties[INT_reliability] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setSilenced(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_silenced]) {
	        	this.featureArray.intProperties[INT_silenced] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setStatusFlag1InAlarm(boolean value){
    synchronized(this) {
		if(value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
	        	this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setStatusFlag2Fault(boolean value){
    synchronized(this) {
		if(value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
	        	this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  public final boolean setTrackingValue(int value){
    synchronized(this) {
		if(value != this.featureArray.intProperties[INT_trackingValue]) {
	        	this.featureArray.intProperties[INT_trackingValue] = value;
	        	notifyElementWatches();
		}
        return true;
    }
  }
    
  
  // ***   references   ***
  public EposObjectId[] getPhysicalChannel() {
    // The result is an array copy of the targets, empty when none are set; the reference allows 0
    // to 1 entries.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_physicalChannel);
  } // end public EposObjectId[] getPhysicalChannel()
  
  
    public final boolean setPhysicalChannel(EposObjectId[] referenceName) {
        synchronized(this) {
                // No change is reported when both the stored list and the new one are empty, with
                // null counting as empty. It is also reported when the new array matches the
                // stored list; in both cases nothing is persisted and watchers are not notified.
                if((null == referenceName) && (0 == featureArray.referenceList.size(reference_physicalChannel)) || ((null != referenceName) && featureArray.referenceList.equals(referenceName, reference_physicalChannel))){
                        // references does not changed.
                        return true;
    }
    // references changed
    // change the reference
    featureArray.referenceList.clear(reference_physicalChannel);
    if(null != referenceName) {
      featureArray.referenceList.addAll(referenceName, reference_physicalChannel);
    }

      // persist the new reference value
    if(!storePersistentValue(getElementTypeDescription().getReferenceList()[reference_physicalChannel], reference_physicalChannel)) {
        // When storing fails, the method returns false. The in-memory list already holds the new
        // value at that point, and watchers are not notified.
        return false;
    }

    // Watchers are notified only after a successful store.
    notifyElementWatches();
    return true;
        }
  }  // end public final boolean setPhysicalChannel(EposObjectId[] referenceName)


  
  
  // ***   child groups   ***
  public IncidentActiveProtectionElem getIncidentActive() {
    // Each child group here allows exactly one child, so the single getter returns it directly.
    return (IncidentActiveProtectionElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  } // end public IncidentActiveProtectionElem getIncidentActive()

  public IncidentOpenCircuitElem getIncidentOpenCircuit() {
    return (IncidentOpenCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentOpenCircuit);
  } // end public IncidentOpenCircuitElem getIncidentOpenCircuit()

  public IncidentShortCircuitElem getIncidentShortCircuit() {
    return (IncidentShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentShortCircuit);
  } // end public IncidentShortCircuitElem getIncidentShortCircuit()

  public IncidentTestActivationProtectionEffectElem getIncidentTestActivation() {
    return (IncidentTestActivationProtectionEffectElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
  } // end public IncidentTestActivationProtectionEffectElem getIncidentTestActivation()

  
  public int addToIncidentActive(IncidentActiveProtectionElem child) 
    throws         ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException
  {
    // The group description comes from the static accessor, which builds the type description if
    // it does not exist yet. The declared exceptions include NotInConfigurationModeException,
    // thrown through addChild.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  } // end public int addToIncidentActive(IncidentActiveProtectionElem child) 
  
  public int removeFromIncidentActive(IncidentActiveProtectionElem child) 
    throws ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException {
    // Removal uses the same group description as the matching add.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  } // end public int removeFromIncidentActive( ... ) 

  
  public int addToIncidentOpenCircuit(IncidentOpenCircuitElem child) 
    throws         ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException
  {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
  } // end public int addToIncidentOpenCircuit(IncidentOpenCircuitElem child) 
  
  public int removeFromIncidentOpenCircuit(IncidentOpenCircuitElem child) 
    throws ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
  } // end public int removeFromIncidentOpenCircuit( ... ) 

  
  public int addToIncidentShortCircuit(IncidentShortCircuitElem child) 
    throws         ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException
  {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
  } // end public int addToIncidentShortCircuit(IncidentShortCircuitElem child) 
  
  public int removeFromIncidentShortCircuit(IncidentShortCircuitElem child) 
    throws ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
  } // end public int removeFromIncidentShortCircuit( ... ) 

  
  public int addToIncidentTestActivation(IncidentTestActivationProtectionEffectElem child) 
    throws         ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException
  {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  } // end public int addToIncidentTestActivation(IncidentTestActivationProtectionEffectElem child) 
  
  public int removeFromIncidentTestActivation(IncidentTestActivationProtectionEffectElem child) 
    throws ClassCastException, 
            IllegalArgumentException, 
            NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  } // end public int removeFromIncidentTestActivation( ... ) 

	
	    /**
	     * Turns a missing class into NoClassDefFoundError, an Error rather than a checked
	     * exception. This lets it be used inside the static description initializers without a
	     * throws clause. Note that the catch at 504 catches RuntimeException only, so this Error
	     * is not caught there.
	     */
	    static Class loadClass(String className) {
	        try {
	            return Class.forName(className);
	        } // end try
	        catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	        } // end catch(ClassNotFoundException e)
    } // end static Class loadClass(String className)
      

    /**
     * Collects the command interfaces of all parent types and implemented interfaces into one
     * interface, and adds no commands of its own.
     */
    public interface Commands
    extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, ChannelLogInterface.Commands, CustomerTextDerivableInterface.Commands, FC20Element.Commands, ReferencableLogicalChannelInterface.Commands, TcActivationDelayableChannelInterface.Commands
    {
    } // end interface Commands
    
} // end public abstract class ChannelLogOutputProtectionElem
