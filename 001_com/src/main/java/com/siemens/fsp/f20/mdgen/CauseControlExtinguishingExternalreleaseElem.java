/*
 * Models one configuration element type as flat typed arrays: each property lives in a slot of
 * featureArray's int, long, boolean, byte or object array, addressed by the index constants
 * declared below. All instances share one static ElementTypeDescription. It is built lazily, the
 * first time an instance is made or elementTypeDescription() is called, and it lists FC20Element's
 * properties, references and child groups followed by this type's 19 properties, one reference and
 * one child group. Every public constructor first chains to the protected one, which ensures the
 * description exists, then allocates and defaults the arrays in initArrays, and only then fills
 * them from a map or a decode buffer. Getters read slots directly, while setters lock the
 * instance, write only on a change and then call notifyElementWatches.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class CauseControlExtinguishingExternalreleaseElem extends FC20Element implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface, CustomerTextDerivableInterface 
{


   /**
    * Type-specific property counts and indices:
    **/

   /**
    * INT
     **/
   private static final int INT_PROPERTIES_COUNT= 11;  
   /**
    * Int slots 3 to 10 are named here and no constant here names slots 0 to 2.
    * INT_PROPERTIES_COUNT of 11 sizes the array, so 10 (INT_trackingValue) is its last valid
    * index.
    */
   protected static final int INT_eventState = 3;
   protected static final int INT_maintenanceRequired = 4;
   protected static final int INT_modeValue = 5;
   protected static final int INT_operationExpected = 6;
   protected static final int INT_presentValue = 7;
   protected static final int INT_reliability = 8;
   protected static final int INT_silenced = 9;
   protected static final int INT_trackingValue = 10;
   /**
    * LONG
     **/
   private static final int LONG_PROPERTIES_COUNT= 4;  
   /**
    * Long slots 1 to 3 hold the three event time stamps, and LONG_PROPERTIES_COUNT of 4 leaves
    * slot 0 without a constant here.
    */
   protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
   protected static final int LONG_eventTimeStamp2ToFault = 2;
   protected static final int LONG_eventTimeStamp3ToNormal = 3;
   /**
    * BOOLEAN
     **/
   private static final int BOOLEAN_PROPERTIES_COUNT= 3;  
   /**
    * Boolean slots 0 to 2 are all named here, which matches BOOLEAN_PROPERTIES_COUNT of 3.
    */
   protected static final int BOOLEAN_deriveCustomertext = 0;
   protected static final int BOOLEAN_statusFlag1InAlarm = 1;
   protected static final int BOOLEAN_statusFlag2Fault = 2;
   /**
    * BYTE
     **/
   private static final int BYTE_PROPERTIES_COUNT= 1;  
   /**
    * The single byte slot 0 holds derivationLevel.
    */
   protected static final int BYTE_derivationLevel = 0;
   /**
    * OBJECT
     **/
   private static final int OBJECT_PROPERTIES_COUNT= 10;  
   /**
    * Object slots 6 to 9 hold the three acked-transition enum values and the object name string.
    * The array is sized 10, so slot 9 is the last one and slots 0 to 5 have no constant here.
    */
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
   protected static final int OBJECT_ackedTransition2ToFault = 7;
   protected static final int OBJECT_ackedTransition3ToNormal = 8;
   protected static final int OBJECT_bacnetObjectName = 9;
   /**
    * Child counts and indices
    **/
   private static final int CHILD_GROUPS_COUNT= 3;  
   /**
    * Index 2 is the last slot of the child group list created with CHILD_GROUPS_COUNT of 3. The
    * same index is passed to createChildGroupDescription, getSingle and getChildGroupDescription,
    * so all three must keep agreeing.
    */
   protected static final int childGroup_incidentActive = 2;
   /**
    * Reference arrays and indices
    **/
   private static final int REFERENCES_COUNT= 1;  
   /**
    * The one reference uses slot 0 of a reference list sized REFERENCES_COUNT of 1.
    */
   protected static final int reference_externalReleaseSource = 0;

   /**
    * Names of this type and of every type it derives from, with the type's own name first.
    * getSuperElements hands out a copy, so callers cannot alter this shared array.
    */
   private static final String[] superElements = {"CauseControlExtinguishingExternalreleaseElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferenceableInterface"};
   /**
    * This field is shared by all instances and stays null until createElementTypeDescription
    * finishes. It is assigned only at the very end of that method, so a build that throws leaves
    * it null and the next call tries again.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Protected constructor:
    *
    * @param dsElementInitializerObject The content of this object is
    * depending on the caller of the constructor.
    **/

   protected CauseControlExtinguishingExternalreleaseElem(DsElementInitializerObject dsElementInitializerObject)
   {

      // * the super constructor of the super class has to be called as first statement
      super(dsElementInitializerObject);

      // Only the first construction builds the description; later ones find it set and skip the
      // work.
      if(elementTypeDescription == null)
      {
         createElementTypeDescription();
      }

   }

   /**
    * Public constructor with parameter propertiesAndReferences <p>
    *
    * @param propertiesAndReferences Map containing properties and references<p>
    *
    * @exception QuickletException is thrown if the initialization of the object fails
    **/

   public CauseControlExtinguishingExternalreleaseElem(Map propertiesAndReferences) throws QuickletException
   {
      // Arrays are allocated and defaulted before setFields runs, so the map's values overwrite
      // the defaults instead of being written into arrays that do not yet exist.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Public constructor with parameter buffer <p>
    *
    * @exception QuickletException is thrown if the initialization of the object fails
    **/

   public CauseControlExtinguishingExternalreleaseElem(DecodeData buffer) throws QuickletException
   {
      // As with the map constructor, initArrays must run before decode, because decoding fills the
      // slots that initArrays allocates.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   /**
    * Public constructor without parameters <p>
    *
    * @exception QuickletException is thrown if the initialization of the object fails
    **/

   public CauseControlExtinguishingExternalreleaseElem() throws QuickletException
   {
      // The instance holds only the defaults set by initDerivedPropertiesArrays, plus whatever the
      // superclass initialisation writes.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Builds the static elementTypeDescription from local description lists
    * and those of the super element.
    **/

   private static void createElementTypeDescription()
   {
      // Local variables
      PropertyDescription[] currentPropertyList = null;
      ReferenceDescription[] currentReferenceList = null;
      ChildGroupDescription[] currentChildGroupList = null;

      // List with PropertyDescriptions for the elementTypeDescription

      PropertyDescription[] propertyList = null;

      // List with ReferenceDescriptions for the elementTypeDescription

      ReferenceDescription[] referenceList = null;

      // List with ChildGroupDescriptions for the elementTypeDescription

      ChildGroupDescription[] childGroupList = null;

      // Creating property descriptions...

      try {
         // Local property descriptions are listed alphabetically by name. Each one names its slot
         // index constant, and that constant must belong to the array that fits the
         // ElementPropertyType: ENUM and STRING use object slots, DATETIME uses long slots, and
         // INT, BOOLEAN and BYTE use their own arrays.
         currentPropertyList= new PropertyDescription[19];
         // The enum class is loaded by name on first use and cached in
         // bacnetAckedTransitionEnumClass, so the next two entries reuse it. The last argument,
         // ACKED, is the same default that initDerivedPropertiesArrays writes.
         currentPropertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition1ToOffNormal,9,(bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): bacnetAckedTransitionEnumClass) ,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         currentPropertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition2ToFault,10,(bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): bacnetAckedTransitionEnumClass) ,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         currentPropertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition3ToNormal,11,(bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): bacnetAckedTransitionEnumClass) ,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // The String class is cached in stringClass the same way as the enum class.
         currentPropertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",ElementPropertyType.STRING,FeatureCategory.CONFIG,false,false,1,1,false,OBJECT_bacnetObjectName,12,(stringClass == null ? (stringClass = loadClass("java.lang.String")): stringClass) ,AbstractDsElement.elementServices.getFeatureCodecString(), "");
         // Primitive properties pass their class literal directly and null as the last argument;
         // their stored start values are written in initDerivedPropertiesArrays.
         currentPropertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription("derivationLevel",ElementPropertyType.BYTE,FeatureCategory.CONFIG,false,false,1,1,false,BYTE_derivationLevel,13,byte.class,AbstractDsElement.elementServices.getFeatureCodecByte(), null);
         currentPropertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription("deriveCustomertext",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,false,1,1,false,BOOLEAN_deriveCustomertext,14,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         currentPropertyList[ 6] = AbstractDsElement.elementServices.createPropertyDescription("eventState",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_eventState,15,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         // DATETIME properties are stored in long slots but use the date-time codec instead of a
         // plain long codec.
         currentPropertyList[ 7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp1ToOffNormal,16,long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
         currentPropertyList[ 8] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp2ToFault,17,long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
         currentPropertyList[ 9] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp3ToNormal,18,long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
         currentPropertyList[ 10] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_maintenanceRequired,19,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 11] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_modeValue,20,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 12] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_operationExpected,21,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 13] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_presentValue,22,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 14] = AbstractDsElement.elementServices.createPropertyDescription("reliability",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_reliability,23,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 15] = AbstractDsElement.elementServices.createPropertyDescription("silenced",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_silenced,24,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         currentPropertyList[ 16] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,BOOLEAN_statusFlag1InAlarm,25,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         currentPropertyList[ 17] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,BOOLEAN_statusFlag2Fault,26,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
         currentPropertyList[ 18] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_trackingValue,27,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);

         // propertyList is set only after all 19 entries are built, so it is never left partly
         // filled when the catch below rethrows.
         propertyList = currentPropertyList;
      } catch(RuntimeException e)  {
         	// Any RuntimeException from the property block is logged at ERROR and then rethrown
         	// with the formatted message. The NoClassDefFoundError that loadClass may throw is an
         	// Error, not a RuntimeException, so it passes this catch unlogged.
         	String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"CauseControlExtinguishingExternalreleaseElem"},e);
            AbstractDsElement.log.logp(Level.ERROR,"CauseControlExtinguishingExternalreleaseElem","static()",msg.toString());		throw new RuntimeException(msg);  
      }

      // Creating reference descriptions...

      currentReferenceList= new ReferenceDescription[1];
      // Describes the one local reference, stored in slot 0. Unlike the property block, this call
      // sits outside the try, so its exceptions propagate without the error logging above. The
      // type names and flags are passed to elementServices as they stand.
      currentReferenceList[ 0] = AbstractDsElement.elementServices.createReferenceDescription("externalReleaseSource",
                                                                                              FeatureCategory.CONFIG,
                                                                                              "ControlExtinguishingSectorElem",
                                                                                              false,
                                                                                              false,
                                                                                              false,
                                                                                              "PanelElem",
                                                                                              "externalReleaseTarget",
                                                                                              true,
                                                                                              false,
                                                                                              1,
                                                                                              1,
                                                                                              false,
                                                                                              reference_externalReleaseSource,
                                                                                              28,
                                                                                              AbstractDsElement.elementServices.getFeatureCodecReference());
      referenceList = currentReferenceList;

      // Creating childGroupDescriptions...

      currentChildGroupList= new ChildGroupDescription[1];
      // Describes the incidentActive child group with "IncidentActiveElem" as its type name, while
      // the class argument is DsElement, loaded and cached in dsElementClass on first use. This
      // call is also outside the try.
      currentChildGroupList[ 0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
                                                                                                FeatureCategory.CONFIG,
                                                                                                "IncidentActiveElem",
                                                                                                true,
                                                                                                1,
                                                                                                1,
                                                                                                false,
                                                                                                childGroup_incidentActive,
                                                                                                31,
                                                                                                (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                                                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList = currentChildGroupList;

      // Creating elementTypeDescription...

      CommandInfo[] commands = new CommandInfo[1];
      // Only the customer-text command is listed. Unlike properties, references and child groups,
      // the parent's commands are not merged into this array.
      commands[0] = CommandPoolImpl.rqSetCustomerText;
      // concatenating local properties with super element's properties

      PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Parent entries come first and local ones follow, so a local entry at position k ends up at
      // the parent length plus k. For example, with 40 parent properties the 19 local ones fill
      // positions 40 to 58 of a 59-entry array. FC20Element.elementTypeDescription() builds the
      // parent description first if it does not exist yet.
      PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
      System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
      propertyList = newPropertyList;

      // concatenating local references with super element's references

      ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      // References are merged the same way, so the single local reference lands directly after the
      // parent's references.
      ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
      referenceList = newReferenceList;

      // concatenating local childGroups with super element's childGroups

      ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      // Child groups are merged the same way, with incidentActive appended after the parent's
      // groups.
      ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
      childGroupList = newChildGroupList;

      // The description is published only here, after all three merged lists are complete, so
      // other code never sees a half-built description.
      elementTypeDescription= AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commands, Discipline.FIRE, ElementCategory.CAUSE_EXTINGUISHING, "CauseControlExtinguishingExternalreleaseElem", false, 33);
   }


   /**
    * Basic initialisation of all property arrays (incl. references and child groups)
    **/

   private void initArrays()
   {
      // Each typed array is sized by its count constant, and that count bounds every index
      // constant of its type declared above. An index at or beyond the count would throw
      // ArrayIndexOutOfBoundsException on first access.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // Creation of  children arrays 

      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // Creation of reference arrays 

      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Defaults are written only after all arrays exist, because initDerivedPropertiesArrays
      // indexes into them. The method is protected, so an overriding version would run here
      // instead.
      initDerivedPropertiesArrays();
   }

   /**
    * Sets the default values of the properties, including those of the base classes.
    **/

   protected void initDerivedPropertiesArrays()
   {
      // init properties in base classes
       super.initDerivedPropertiesArrays();

      // Initialize OBJECT properties

      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      // All three acked-transition slots start as ACKED, matching the defaults given in their
      // property descriptions. The superclass version ran first, so a value written here wins on
      // any slot that both write.
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;

      // Initialize BYTE properties

      featureArray.byteProperties[BYTE_derivationLevel] = (byte)0;

      // Initialize BOOLEAN properties

      featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;

      // Initialize INT properties

      featureArray.intProperties[INT_eventState] = 0;

      // Initialize LONG properties

      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
      // All three time stamps start at 0L.
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;

      // Initialize INT properties

      featureArray.intProperties[INT_maintenanceRequired] = 0;
      // modeValue starts at 1 and silenced starts at 3. These are the only non-zero int defaults
      // set here; the other int slots set here start at 0.
      featureArray.intProperties[INT_modeValue] = 1;
      featureArray.intProperties[INT_operationExpected] = 0;
      featureArray.intProperties[INT_presentValue] = 0;
      featureArray.intProperties[INT_reliability] = 0;
      featureArray.intProperties[INT_silenced] = 3;

      // Initialize BOOLEAN properties

      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
      // Both status flags start false, and derivationLevel and deriveCustomertext start at 0 and
      // false above.
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;

      // Initialize INT properties

      featureArray.intProperties[INT_trackingValue] = 0;

      // Initialize children
      // No child group with default values to initialize.

      // Initialize references 
      // No reference with default values to initialize.
   }

   /**
    * returns the ElementTypeDescription of this Element.
    * The ElementTypeDescription is created within the constructor.
    **/
   public ElementTypeDescription getElementTypeDescription()
   {
      // Every constructor path goes through the protected constructor, which builds the
      // description first, so an existing instance finds this field set.
      return elementTypeDescription;
   }

   /**
    * returns the ElementTypeDescription of this Element.
    * The ElementTypeDescription is created on demand.
    **/
   public static ElementTypeDescription elementTypeDescription()
   {
      // Usable without an instance; the first call builds the description, and every later call
      // returns the cached one.
      if (elementTypeDescription == null) 
         createElementTypeDescription();
      return elementTypeDescription;
   }

   /**
    * returns the class name and names of all super elements
    **/

   public String[] getSuperElements()
   {
      // Copying keeps the static superElements array unchanged by callers: the 11-name array
      // yields an independent 11-name array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


   /**
    * getAckedTransition1ToOffNormal
    **/

   public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
   {
      // Reads the slot without locking and casts it. The value is ACKED until a setter, setFields
      // or decode changes it.
      return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }

   /**
    * getAckedTransition2ToFault
    **/

   public BACnetAckedTransitionEnum getAckedTransition2ToFault()
   {
      return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }

   /**
    * getAckedTransition3ToNormal
    **/

   public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
   {
      return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }

   /**
    * getBacnetObjectName
    **/

   public String getBacnetObjectName()
   {
      // initDerivedPropertiesArrays writes no default for object slot 9, so this returns whatever
      // setFields, decode or the superclass initialisation stored there, cast to String.
      return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
   }

   /**
    * getDerivationLevel
    **/

   public byte getDerivationLevel()
   {
      // Returns the raw byte slot, which is 0 after initialisation unless setFields or decode
      // changed it.
      return featureArray.byteProperties[BYTE_derivationLevel];
   }

   /**
    * getDeriveCustomertext
    **/

   public boolean getDeriveCustomertext()
   {
      return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
   }

   /**
    * getEventState
    **/

   public int getEventState()
   {
      // Int getters return the slot as stored; no range check or mapping happens here.
      return featureArray.intProperties[INT_eventState];
   }

   /**
    * getEventTimeStamp1ToOffNormal
    **/

   public long getEventTimeStamp1ToOffNormal()
   {
      // Time stamps are DATETIME properties held as raw long values, and no conversion happens on
      // read.
      return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }

   /**
    * getEventTimeStamp2ToFault
    **/

   public long getEventTimeStamp2ToFault()
   {
      return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }

   /**
    * getEventTimeStamp3ToNormal
    **/

   public long getEventTimeStamp3ToNormal()
   {
      return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }

   /**
    * getMaintenanceRequired
    **/

   public int getMaintenanceRequired()
   {
      return featureArray.intProperties[INT_maintenanceRequired];
   }

   /**
    * getModeValue
    **/

   public int getModeValue()
   {
      // Returns 1 on a freshly initialised instance, the default written in
      // initDerivedPropertiesArrays.
      return featureArray.intProperties[INT_modeValue];
   }

   /**
    * getOperationExpected
    **/

   public int getOperationExpected()
   {
      return featureArray.intProperties[INT_operationExpected];
   }

   /**
    * getPresentValue
    **/

   public int getPresentValue()
   {
      return featureArray.intProperties[INT_presentValue];
   }

   /**
    * getReliability
    **/

   public int getReliability()
   {
      return featureArray.intProperties[INT_reliability];
   }

   /**
    * getSilenced
    **/

   public int getSilenced()
   {
      // Returns 3 on a freshly initialised instance.
      return featureArray.intProperties[INT_silenced];
   }

   /**
    * getStatusFlag1InAlarm
    **/

   public boolean getStatusFlag1InAlarm()
   {
      // Boolean getters likewise read the slot directly.
      return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }

   /**
    * getStatusFlag2Fault
    **/

   public boolean getStatusFlag2Fault()
   {
      return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }

   /**
    * getTrackingValue
    **/

   public int getTrackingValue()
   {
      return featureArray.intProperties[INT_trackingValue];
   }

   /**
    * setAckedTransition1ToOffNormal
    **/

   public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
   {
      // Every setter in this class follows one pattern. Under the instance lock it compares the
      // new value with the stored one, and only on a change it writes the value and calls
      // notifyElementWatches. Setting an equal value therefore triggers no notification, and the
      // result is true in every case.
      synchronized(this)
      {
         // equals is called on the argument, so a null value throws NullPointerException before
         // the slot is touched.
         if ( !(value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) )
         {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            // notifyElementWatches runs inside the lock and only after the new value is stored.
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setAckedTransition2ToFault
    **/

   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
   {
      synchronized(this)
      {
         if ( !(value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) )
         {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setAckedTransition3ToNormal
    **/

   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
   {
      synchronized(this)
      {
         if ( !(value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) )
         {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setEventState
    **/

   public final boolean setEventState(int value)
   {
      synchronized(this)
      {
         // For a primitive comparison: setting eventState from 0 to 0 returns true without
         // notifying, while setting it from 0 to 2 writes the value and notifies once.
         if ( value !=  featureArray.intProperties[INT_eventState] )
         {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setEventTimeStamp1ToOffNormal
    **/

   public final boolean setEventTimeStamp1ToOffNormal(long value)
   {
      synchronized(this)
      {
         // Long values compare exactly, so any change of even one unit in a time stamp counts as a
         // change and notifies.
         if ( value !=  featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] )
         {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setEventTimeStamp2ToFault
    **/

   public final boolean setEventTimeStamp2ToFault(long value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.longProperties[LONG_eventTimeStamp2ToFault] )
         {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setEventTimeStamp3ToNormal
    **/

   public final boolean setEventTimeStamp3ToNormal(long value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.longProperties[LONG_eventTimeStamp3ToNormal] )
         {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setMaintenanceRequired
    **/

   public final boolean setMaintenanceRequired(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_maintenanceRequired] )
         {
            featureArray.intProperties[INT_maintenanceRequired] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setModeValue
    **/

   public final boolean setModeValue(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_modeValue] )
         {
            // Setting modeValue to 1 on a fresh instance matches the default and notifies nothing.
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setOperationExpected
    **/

   public final boolean setOperationExpected(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_operationExpected] )
         {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setPresentValue
    **/

   public final boolean setPresentValue(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_presentValue] )
         {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setReliability
    **/

   public final boolean setReliability(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_reliability] )
         {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setSilenced
    **/

   public final boolean setSilenced(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_silenced] )
         {
            // Setting silenced to 3 on a fresh instance likewise matches the default and notifies
            // nothing.
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setStatusFlag1InAlarm
    **/

   public final boolean setStatusFlag1InAlarm(boolean value)
   {
      synchronized(this)
      {
         // Boolean flags notify only when they flip, for example false to true.
         if ( value !=  featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] )
         {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setStatusFlag2Fault
    **/

   public final boolean setStatusFlag2Fault(boolean value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] )
         {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * setTrackingValue
    **/

   public final boolean setTrackingValue(int value)
   {
      synchronized(this)
      {
         if ( value !=  featureArray.intProperties[INT_trackingValue] )
         {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
         }
         
         return true;
      }
   }

   /**
    * getExternalReleaseSource (Access for single reference elements)
    **/

   public EposObjectId getExternalReleaseSource()
   {
      // Reads slot 0 of the reference list through getSingle and casts the result to EposObjectId.
      return (EposObjectId)featureArray.referenceList.getSingle(reference_externalReleaseSource);
   }

   /**
    * getIncidentActive (Access for single child elements)
    **/

   public IncidentActiveElem getIncidentActive()
   {
      // Reads child slot 2 through getSingle and casts the result to IncidentActiveElem.
      return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
   }

   /*******************************************************************************************
    * addToIncidentActive method for the single child group incidentActive
    *
    * @param child the object to be added
    * @return int result of addChild
    *
    * @exception ClassCastException If the object is not assignable to the IncidentActiveElem
    * @exception IllegalArgumentException If the object cannot be added
    * @exception NotInConfigurationModeException Operation is only allowed in configuration mode
    *
    **********************************************************************************************/

   public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Uses the static elementTypeDescription() rather than the instance field, passes the child
      // and the incidentActive group description to addChild, and returns addChild's result
      // unchanged.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
   }

   /*******************************************************************************************
    * removeFromIncidentActive method for the child group incidentActive
    *
    * @param child the child object to be removed
    * @return int result of removeChild
    *
    * @exception ClassCastException If the object is not assignable to the IncidentActiveElem
    * @exception IllegalArgumentException If the object cannot be removed
    * @exception NotInConfigurationModeException Operation is only allowed in configuration mode
    *
    **********************************************************************************************/

   public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Mirrors addToIncidentActive but calls removeChild with the same group description.
      return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
    * no throws clause and the RuntimeException catch in createElementTypeDescription does not
    * handle it.
    */
   static Class loadClass (String className) {
      try {
          return Class.forName(className);
      } catch (java.lang.ClassNotFoundException e) {
          throw new NoClassDefFoundError (e.getMessage());
      }
   }

   /**
    * cached classes initialized on demand
    **/

   static Class bacnetAckedTransitionEnumClass;
   /**
    * Each cached class field stays null until the first ternary in createElementTypeDescription
    * that needs it assigns it, so each class is loaded by name at most once per successful load.
    */
   static Class stringClass;
   static Class dsElementClass;

   /**
    * Type specific commands
    **/

   public interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, CustomerTextDerivableInterface.Commands, FC20Element.Commands
   {

       
    }

}
