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
import com.siemens.fsp.quickstep.logging.Level;

public class UnitUgaElem extends FC20Element implements
   BACnetLifeSafetyZoneInterface,
   BACnetStructuredViewInterface
{
   /**
    * Every public constructor comes through here. The static type description is built on first
    * construction if nothing has requested it yet, so property descriptions exist before any
    * values are set.
    */
   protected UnitUgaElem(DsElementInitializerObject prop)
   {
	  super(prop);
	  if (elementTypeDescription == null)
		 createElementTypeDescription();
   }
   
   public UnitUgaElem(java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException
   {
	  // The shared initializer is handed to the father first. The typed value arrays are then
	  // allocated before the map is applied, so setFields finds slots for every property.
	  this(dsElementInitializerObject);
	  initArrays();
	  setFields(propertiesAndReferences);
   }
   
   public UnitUgaElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException
   {
	  // Arrays must exist and hold defaults before decode fills them from the buffer.
	  this(dsElementInitializerObject);
	  initArrays();
	  decode(buffer);
   }
   
   public UnitUgaElem() throws com.siemens.fsp.quickstep.loader.QuickletException
   {
	  // Gives an element holding only the defaults from initDerivedPropertiesArrays.
	  this(dsElementInitializerObject);
	  initArrays();
   }
   //
		 // Initialize the static constants
		 ////////////////////////////////////////////////////

   private static void createElementTypeDescription()
   {
	  PropertyDescription propertyList[]=new PropertyDescription[21];
	  ReferenceDescription referenceList[]=new ReferenceDescription[2];
	  ChildGroupDescription childGroupList[]=new ChildGroupDescription[6];
	  
	  // initialising PDOs
	  
	  try
	  {
		 // cPropertyIndex is the slot in the typed array that holds the value, and it must match
		 // the OBJECT_, INT_, LONG_ and BOOLEAN_ constants below. cValueIndex is the position in
		 // the merged property list built further down.
		 propertyList[0]=elementServices.createPropertyDescription(
			"ackedTransition1ToOffNormal",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			6, // cPropertyIndex
			9, // cValueIndex
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, // cValueClass
			elementServices.getFeatureCodecEnum(), // cValueCodec
			BACnetAckedTransitionEnum.ACKED); // cDefaultValue 
		 propertyList[1]=elementServices.createPropertyDescription(
			"ackedTransition2ToFault",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			7, // cPropertyIndex
			10, // cValueIndex
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, // cValueClass
			elementServices.getFeatureCodecEnum(), // cValueCodec
			BACnetAckedTransitionEnum.ACKED); // cDefaultValue 
		 propertyList[2]=elementServices.createPropertyDescription(
			"ackedTransition3ToNormal",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			8, // cPropertyIndex
			11, // cValueIndex
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass, // cValueClass
			elementServices.getFeatureCodecEnum(), // cValueCodec
			BACnetAckedTransitionEnum.ACKED); // cDefaultValue 
		 // Boolean slots 0 to 3 are all used by this class, and BOOLEAN_PROPERTIES_COUNT is 4.
		 propertyList[3]=elementServices.createPropertyDescription(
			"auxOutputActiveUntilEvacuationAborted",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.CONFIG,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			0, // cPropertyIndex
			12, // cValueIndex
			boolean.class, // cValueClass
			elementServices.getFeatureCodecBoolean(), // cValueCodec
			null); // cDefaultValue
		 // This is the only property declared non-persistent. No setter for it exists in this
		 // class, so its value comes only through the generic field and decode paths.
		 propertyList[4]=elementServices.createPropertyDescription(
			"bacnetObjectName",
			ElementPropertyType.STRING,
			FeatureCategory.CONFIG,
			false, // isConstant
			false, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			9, // cPropertyIndex
			13, // cValueIndex
			stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, // cValueClass
			elementServices.getFeatureCodecString(), // cValueCodec
			""); // cDefaultValue 
		 // CONFIG properties are the ones whose setters call storePersistentValue. PROCESS
		 // properties only notify watchers when they change.
		 propertyList[5]=elementServices.createPropertyDescription(
			"commAddress",
			ElementPropertyType.INT,
			FeatureCategory.CONFIG,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			3, // cPropertyIndex
			14, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[6]=elementServices.createPropertyDescription(
			"eventState",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			4, // cPropertyIndex
			15, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 // LONG slots 1 to 5 hold the three timestamps and the two durations. Slot 0 lies below
		 // the first index used here, and LONG_PROPERTIES_COUNT is 6.
		 propertyList[7]=elementServices.createPropertyDescription(
			"eventTimeStamp1ToOffNormal",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			1, // cPropertyIndex
			16, // cValueIndex
			long.class, // cValueClass
			elementServices.getFeatureCodecDateTime(), // cValueCodec
			null); // cDefaultValue
		 propertyList[8]=elementServices.createPropertyDescription(
			"eventTimeStamp2ToFault",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			2, // cPropertyIndex
			17, // cValueIndex
			long.class, // cValueClass
			elementServices.getFeatureCodecDateTime(), // cValueCodec
			null); // cDefaultValue
		 propertyList[9]=elementServices.createPropertyDescription(
			"eventTimeStamp3ToNormal",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			3, // cPropertyIndex
			18, // cValueIndex
			long.class, // cValueClass
			elementServices.getFeatureCodecDateTime(), // cValueCodec
			null); // cDefaultValue
		 propertyList[10]=elementServices.createPropertyDescription(
			"maintenanceRequiredFlag",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			1, // cPropertyIndex
			19, // cValueIndex
			boolean.class, // cValueClass
			elementServices.getFeatureCodecBoolean(), // cValueCodec
			null); // cDefaultValue
		 propertyList[11]=elementServices.createPropertyDescription(
			"modeValue",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			5, // cPropertyIndex
			20, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[12]=elementServices.createPropertyDescription(
			"operationExpected",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			6, // cPropertyIndex
			21, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[13]=elementServices.createPropertyDescription(
			"presentValue",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			7, // cPropertyIndex
			22, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[14]=elementServices.createPropertyDescription(
			"reliability",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			8, // cPropertyIndex
			23, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[15]=elementServices.createPropertyDescription(
			"silenced",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			9, // cPropertyIndex
			24, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 propertyList[16]=elementServices.createPropertyDescription(
			"statusFlag1InAlarm",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			2, // cPropertyIndex
			25, // cValueIndex
			boolean.class, // cValueClass
			elementServices.getFeatureCodecBoolean(), // cValueCodec
			null); // cDefaultValue
		 propertyList[17]=elementServices.createPropertyDescription(
			"statusFlag2Fault",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			3, // cPropertyIndex
			26, // cValueIndex
			boolean.class, // cValueClass
			elementServices.getFeatureCodecBoolean(), // cValueCodec
			null); // cDefaultValue
		 propertyList[18]=elementServices.createPropertyDescription(
			"timeoutTc",
			ElementPropertyType.DURATION,
			FeatureCategory.CONFIG,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			4, // cPropertyIndex
			27, // cValueIndex
			long.class, // cValueClass
			elementServices.getFeatureCodecDuration(), // cValueCodec
			null); // cDefaultValue
		 propertyList[19]=elementServices.createPropertyDescription(
			"timeoutTf",
			ElementPropertyType.DURATION,
			FeatureCategory.CONFIG,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			5, // cPropertyIndex
			28, // cValueIndex
			long.class, // cValueClass
			elementServices.getFeatureCodecDuration(), // cValueCodec
			null); // cDefaultValue
		 propertyList[20]=elementServices.createPropertyDescription(
			"trackingValue",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false, // isConstant
			true, // isPersistent
			1, // cMinCount
			1, // cMaxCount
			false, // cIsRestrictedToCountModifiers
			10, // cPropertyIndex
			29, // cValueIndex
			int.class, // cValueClass
			elementServices.getFeatureCodecInt(), // cValueCodec
			null); // cDefaultValue
		 
	  }
	  catch(RuntimeException e)
	  {
		 // Only failures while building property descriptions are caught here. The message names
		 // the element type, is logged, and is rethrown as an unchecked exception, so class setup
		 // is aborted.
		 String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			new String[]{"UnitUgaElem"},
			e);
		 log.logp(Level.ERROR, "UnitUgaElem", "static()", msg.toString());
		 throw new RuntimeException(msg);
	  }
	  
	  // initialising REF0
	  
	  referenceList[0]=elementServices.createReferenceDescription(
		 "masterUnitUga",  //cName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "UnitUgaElem",  //cSourceGroup
		 false,  //cAllowAllSources
		 false,  //cAllowFatherElement
		 false,  //cAllowLeaf
		 "SiteElem",  //cTargetGroup
		 "slaveUnitUga",  //cInverseName
		 true,  //cIsImportable
		 false,  //cIsCreatingOnlyOnTarget
		 0,  //cMinCount
		 1,  //cMaxCount
		 true,  //cIsRestrictedToCountModifiers
		 0,  //cReferenceIndex
		 30,  //cDescriptionIndex
		 elementServices.getFeatureCodecReference()  //cValueCodec
		 );
	  
	  // initialising REF1
	  
	  referenceList[1]=elementServices.createReferenceDescription(
		 "slaveUnitUga",  //cName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "UnitUgaElem",  //cSourceGroup
		 false,  //cAllowAllSources
		 false,  //cAllowFatherElement
		 false,  //cAllowLeaf
		 "SiteElem",  //cTargetGroup
		 "masterUnitUga",  //cInverseName
		 false,  //cIsImportable
		 true,  //cIsCreatingOnlyOnTarget
		 0,  //cMinCount
		 1,  //cMaxCount
		 true,  //cIsRestrictedToCountModifiers
		 1,  //cReferenceIndex
		 31,  //cDescriptionIndex
		 elementServices.getFeatureCodecReference()  //cValueCodec
		 );
	  
	  // initialising GR0
	  
	  childGroupList[0]=elementServices.createChildGroupDescription(
		 "incidentAutoEvac",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "IncidentInfoSystemAutoEvacElem",  //cElementType
		 true,  //cIsSorted
		 1,  //cMinCount
		 1,  //cMaxCount
		 false,  //cIsOrdered
		 2,  //cGroupIndex
		 34,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  
	  // initialising GR1
	  
	  childGroupList[1]=elementServices.createChildGroupDescription(
		 "incidentEmergencyExit",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "IncidentActiveEmergencyExitElem",  //cElementType
		 true,  //cIsSorted
		 1,  //cMinCount
		 1,  //cMaxCount
		 false,  //cIsOrdered
		 3,  //cGroupIndex
		 35,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  
	  // initialising GR2
	  
	  childGroupList[2]=elementServices.createChildGroupDescription(
		 "incidentEvacuating",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "IncidentActiveElem",  //cElementType
		 true,  //cIsSorted
		 1,  //cMinCount
		 1,  //cMaxCount
		 false,  //cIsOrdered
		 4,  //cGroupIndex
		 36,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  
	  // initialising GR3
	  
	  childGroupList[3]=elementServices.createChildGroupDescription(
		 "incidentLineFault",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "IncidentFaultElem",  //cElementType
		 true,  //cIsSorted
		 1,  //cMinCount
		 1,  //cMaxCount
		 false,  //cIsOrdered
		 5,  //cGroupIndex
		 37,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  
	  // initialising GR4
	  
	  childGroupList[4]=elementServices.createChildGroupDescription(
		 "incidentLineOff",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "IncidentIsolElem",  //cElementType
		 true,  //cIsSorted
		 1,  //cMinCount
		 1,  //cMaxCount
		 false,  //cIsOrdered
		 6,  //cGroupIndex
		 38,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  
	  // initialising GR5
	  
	  childGroupList[5]=elementServices.createChildGroupDescription(
		 "visibilities",  //cGroupName
		 FeatureCategory.CONFIG,  //cModificationFilter
		 "VisibilityUgaElem",  //cElementType
		 true,  //cIsSorted
		 0,  //cMinCount
		 1024,  //cMaxCount
		 true,  //cIsOrdered
		 7,  //cGroupIndex
		 39,  //cDescriptionIndex
		 dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  //cGroupClass
		 elementServices.getFeatureCodecChildGroup()  //cValueCodec
		 );
	  // A single command, setCustomerText, is exposed for this element type.
	  CommandInfo[] commandInfos=new CommandInfo[1];
	  commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
	  PropertyDescription fatherPropertyList[] = FC20Element.elementTypeDescription().getPropertyList();
	  PropertyDescription allPropertyList[] = new PropertyDescription[fatherPropertyList.length + propertyList.length];
	  System.arraycopy(fatherPropertyList, 0, allPropertyList, 0, fatherPropertyList.length);
	  System.arraycopy(propertyList, 0, allPropertyList, fatherPropertyList.length, propertyList.length);
	  propertyList = allPropertyList;
	  ReferenceDescription fatherReferenceList[] = FC20Element.elementTypeDescription().getReferenceList();
	  ReferenceDescription allReferenceList[] = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
	  System.arraycopy(fatherReferenceList, 0, allReferenceList, 0, fatherReferenceList.length);
	  System.arraycopy(referenceList, 0, allReferenceList, fatherReferenceList.length, referenceList.length);
	  referenceList = allReferenceList;
	  ChildGroupDescription fatherChildGroupList[] = FC20Element.elementTypeDescription().getChildGroupList();
	  ChildGroupDescription allChildGroupList[] = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
	  // Father entries go first, so every index the father already uses keeps its meaning. The
	  // entries declared above follow them: with a father list of N entries, own entry i lands at
	  // N + i. The value indexes 9..29 given above expect N to be 9, so own entry 0 sits at slot 9
	  // and own entry 3 at slot 12.
	  System.arraycopy(fatherChildGroupList, 0, allChildGroupList, 0, fatherChildGroupList.length);
	  System.arraycopy(childGroupList, 0, allChildGroupList, fatherChildGroupList.length, childGroupList.length);
	  childGroupList = allChildGroupList;
	  // The final argument, 41, is passed as it stands. The description indexes used above run
	  // from 30 to 39.
	  elementTypeDescription=elementServices.createElementTypeDescription(
		 propertyList,
		 referenceList,
		 childGroupList,
		 commandInfos,
		 Discipline.FIRE,
		 ElementCategory.UNIT_UGA,
		 "UnitUgaElem",
		 false,
		 41
		 );
   }
   
   //////////////////////////////////////////////////////////
		 // Initialization of the Child Arrays
		 ////////////////////////////////////////////////////
   
   private void initArrays()
   {
	  // set arrays
	  
	  featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	  featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	  featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	  // set group lists
	  
	  featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	  featureArray.referenceList=
		 createList(REFERENCES_COUNT);
	  initDerivedPropertiesArrays();
   }
   
   /**
    * The father's defaults are written first, then those of this class. Each slot gets the value a
    * freshly created element reports before any configuration or decode.
    */
   protected void initDerivedPropertiesArrays()
   {
	  super.initDerivedPropertiesArrays();
	  // Enum defaults are set explicitly because object slots otherwise start as null. The getters
	  // and the equals call in the setters would then see null.
	  featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
	  featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
	  featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
	  featureArray.booleanProperties[BOOLEAN_auxOutputActiveUntilEvacuationAborted] = false;
	  featureArray.intProperties[INT_commAddress] = 0;
	  featureArray.intProperties[INT_eventState] = 0;
	  featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
	  featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
	  featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
	  featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
	  featureArray.intProperties[INT_modeValue] = 1;
	  featureArray.intProperties[INT_operationExpected] = 0;
	  featureArray.intProperties[INT_presentValue] = 0;
	  featureArray.intProperties[INT_reliability] = 0;
	  featureArray.intProperties[INT_silenced] = 3;
	  featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
	  featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
	  featureArray.longProperties[LONG_timeoutTc] = 0;
	  // The default is stored in the raw long form used for DURATION values.
	  featureArray.longProperties[LONG_timeoutTf] = 300000;
	  featureArray.intProperties[INT_trackingValue] = 0;
   }
   
   ////////////////////////////////////////////////////////
		 // Getters for elementTypeDescription and superElements
   
   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
   
   /**
    * Static access point used by add and remove; it builds the description on first use. The
    * caching field is static, so all instances share one description.
    */
   public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
	  if (elementTypeDescription == null) {
		 createElementTypeDescription();
	  }
	  return elementTypeDescription;
   }
   
   /**
    * Returns a copy, so callers cannot alter the shared static list.
    */
   public String[] getSuperElements() {
	  String[] arrayToReturn = new String[superElements.length];
	  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	  return arrayToReturn;
   }
   
   /////////////////////////////////////////////////////////////////////
	 // Declaration of the Counts as constant integers
   
   private static final int 	INT_PROPERTIES_COUNT = 11;
   
   /** index for property commAddress */
   protected static final int INT_commAddress = 3;
   /** index for property eventState */
   protected static final int INT_eventState = 4;
   /** index for property modeValue */
   protected static final int INT_modeValue = 5;
   /** index for property operationExpected */
   protected static final int INT_operationExpected = 6;
   /** index for property presentValue */
   protected static final int INT_presentValue = 7;
   /** index for property reliability */
   protected static final int INT_reliability = 8;
   /** index for property silenced */
   protected static final int INT_silenced = 9;
   /** index for property trackingValue */
   protected static final int INT_trackingValue = 10;
   
   /**
    * One more than the highest LONG_ index (5).
    */
   private static final int 	LONG_PROPERTIES_COUNT = 6;
   
   /** index for property eventTimeStamp1ToOffNormal */
   protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
   /** index for property eventTimeStamp2ToFault */
   protected static final int LONG_eventTimeStamp2ToFault = 2;
   /** index for property eventTimeStamp3ToNormal */
   protected static final int LONG_eventTimeStamp3ToNormal = 3;
   /** index for property timeoutTc */
   protected static final int LONG_timeoutTc = 4;
   /** index for property timeoutTf */
   protected static final int LONG_timeoutTf = 5;
   
   private static final int 	BOOLEAN_PROPERTIES_COUNT = 4;
   
   /** index for property auxOutputActiveUntilEvacuationAborted */
   protected static final int BOOLEAN_auxOutputActiveUntilEvacuationAborted = 0;
   /** index for property maintenanceRequiredFlag */
   protected static final int BOOLEAN_maintenanceRequiredFlag = 1;
   /** index for property statusFlag1InAlarm */
   protected static final int BOOLEAN_statusFlag1InAlarm = 2;
   /** index for property statusFlag2Fault */
   protected static final int BOOLEAN_statusFlag2Fault = 3;
   
   /**
    * One more than the highest OBJECT_ index (9).
    */
   private static final int 	OBJECT_PROPERTIES_COUNT = 10;
   
   /** index for property ackedTransition1ToOffNormal */
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
   /** index for property ackedTransition2ToFault */
   protected static final int OBJECT_ackedTransition2ToFault = 7;
   /** index for property ackedTransition3ToNormal */
   protected static final int OBJECT_ackedTransition3ToNormal = 8;
   /** index for property bacnetObjectName */
   protected static final int OBJECT_bacnetObjectName = 9;
   
   /**
    * Six own groups at indexes 2 to 7 follow the father's groups, giving 8 in total.
    */
   private static final int 	CHILD_GROUPS_COUNT = 8;
   
   /** index for subelements of group incidentAutoEvac */
   protected static final int childGroup_incidentAutoEvac = 2;
   /** index for subelements of group incidentEmergencyExit */
   protected static final int childGroup_incidentEmergencyExit = 3;
   /** index for subelements of group incidentEvacuating */
   protected static final int childGroup_incidentEvacuating = 4;
   /** index for subelements of group incidentLineFault */
   protected static final int childGroup_incidentLineFault = 5;
   /** index for subelements of group incidentLineOff */
   protected static final int childGroup_incidentLineOff = 6;
   /** index for subelements of group visibilities */
   protected static final int childGroup_visibilities = 7;
   
   /**
    * Both references are declared here, at indexes 0 and 1.
    */
   private static final int 	REFERENCES_COUNT = 2;
   
   /** index for references to masterUnitUga */
   protected static final int reference_masterUnitUga = 0;
   /** index for references to slaveUnitUga */
   protected static final int reference_slaveUnitUga = 1;
   
   //////////////////////////////////////////////////////////////////
		 // Declaration of the superelements
   
   private static final String[] superElements = {
	  "UnitUgaElem",
	  "ApplicationObjectInterface",
	  "BACnetIntrinsicReportingInterface",
	  "BACnetLifeSafetyInterface",
	  "BACnetLifeSafetyZoneInterface",
	  "BACnetStructuredViewInterface",
	  "ConfigurationAppendixableInterface",
	  "EposElement",
	  "FC20Element",
	  "ReferenceableInterface",
   };
   
   /**
    * Null until first needed, and filled once per class by createElementTypeDescription.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   
   ///////////////////////////////////////////////////////////////////
		 // Getters for all properties
   
   /**
	* Get the value of the property ackedTransition1ToOffNormal.
	* @return the value of the property.
	*/
   public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
   {
	  // The cast holds because only BACnetAckedTransitionEnum values are written to this slot,
	  // both as the default and by the setter.
	  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }
   
   /**
	* Get the value of the property ackedTransition2ToFault.
	* @return the value of the property.
	*/
   public BACnetAckedTransitionEnum getAckedTransition2ToFault()
   {
	  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }
   
   /**
	* Get the value of the property ackedTransition3ToNormal.
	* @return the value of the property.
	*/
   public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
   {
	  return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }
   
   /**
	* Get the value of the property auxOutputActiveUntilEvacuationAborted.
	* @return the value of the property.
	*/
   public boolean getAuxOutputActiveUntilEvacuationAborted()
   {
	  return featureArray.booleanProperties[BOOLEAN_auxOutputActiveUntilEvacuationAborted];
   }
   
   /**
	* Get the value of the property bacnetObjectName.
	* @return the value of the property.
	*/
   public String getBacnetObjectName()
   {
	  // Returns the empty-string default until some other value has been set.
	  return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
   }
   
   /**
	* Get the value of the property commAddress.
	* @return the value of the property.
	*/
   public int getCommAddress()
   {
	  return featureArray.intProperties[INT_commAddress];
   }
   
   /**
	* Get the value of the property eventState.
	* @return the value of the property.
	*/
   public int getEventState()
   {
	  return featureArray.intProperties[INT_eventState];
   }
   
   /**
	* Get the value of the property eventTimeStamp1ToOffNormal.
	* @return the value of the property.
	*/
   public long getEventTimeStamp1ToOffNormal()
   {
	  return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }
   
   /**
	* Get the value of the property eventTimeStamp2ToFault.
	* @return the value of the property.
	*/
   public long getEventTimeStamp2ToFault()
   {
	  return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }
   
   /**
	* Get the value of the property eventTimeStamp3ToNormal.
	* @return the value of the property.
	*/
   public long getEventTimeStamp3ToNormal()
   {
	  return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }
   
   /**
	* Get the value of the property maintenanceRequiredFlag.
	* @return the value of the property.
	*/
   public boolean getMaintenanceRequiredFlag()
   {
	  return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }
   
   /**
	* Get the value of the property modeValue.
	* @return the value of the property.
	*/
   public int getModeValue()
   {
	  return featureArray.intProperties[INT_modeValue];
   }
   
   /**
	* Get the value of the property operationExpected.
	* @return the value of the property.
	*/
   public int getOperationExpected()
   {
	  return featureArray.intProperties[INT_operationExpected];
   }
   
   /**
	* Get the value of the property presentValue.
	* @return the value of the property.
	*/
   public int getPresentValue()
   {
	  return featureArray.intProperties[INT_presentValue];
   }
   
   /**
	* Get the value of the property reliability.
	* @return the value of the property.
	*/
   public int getReliability()
   {
	  return featureArray.intProperties[INT_reliability];
   }
   
   /**
	* Get the value of the property silenced.
	* @return the value of the property.
	*/
   public int getSilenced()
   {
	  return featureArray.intProperties[INT_silenced];
   }
   
   /**
	* Get the value of the property statusFlag1InAlarm.
	* @return the value of the property.
	*/
   public boolean getStatusFlag1InAlarm()
   {
	  return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }
   
   /**
	* Get the value of the property statusFlag2Fault.
	* @return the value of the property.
	*/
   public boolean getStatusFlag2Fault()
   {
	  return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }
   
   /**
	* Get the value of the property timeoutTc.
	* @return the value of the property.
	*/
   public long getTimeoutTc()
   {
	  return featureArray.longProperties[LONG_timeoutTc];
   }
   
   /**
	* Get the value of the property timeoutTf.
	* @return the value of the property.
	*/
   public long getTimeoutTf()
   {
	  return featureArray.longProperties[LONG_timeoutTf];
   }
   
   /**
	* Get the value of the property trackingValue.
	* @return the value of the property.
	*/
   public int getTrackingValue()
   {
	  return featureArray.intProperties[INT_trackingValue];
   }
   
   //////////////////////////////////////////////////////////////////////
		 // Setters for non-constant properties
   
   /**
	* Set the value of the property ackedTransition1ToOffNormal.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
   {
	  // Comparison and write happen under the element's own lock, so two setters on one element
	  // cannot interleave. Watchers are notified while the lock is held.
	  synchronized (this)
	  {
		 // The comparison is called on the new value, so value must not be null here.
		 if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
		 {
			featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
			
			// Watchers are told only of real changes. Setting the same value again returns true
			// and sends no notification.
			notifyElementWatches();
			
			return true;
		 }
		 // An unchanged value also counts as success.
		 return true;
	  }
   }
   
   /**
	* Set the value of the property ackedTransition2ToFault.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
   {
	  synchronized (this)
	  {
		 if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
		 {
			featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property ackedTransition3ToNormal.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
   {
	  synchronized (this)
	  {
		 if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
		 {
			featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property auxOutputActiveUntilEvacuationAborted.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setAuxOutputActiveUntilEvacuationAborted(boolean value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.booleanProperties[BOOLEAN_auxOutputActiveUntilEvacuationAborted])
		 {
			// The new value is written to the array before it is stored. If storing fails, the
			// method returns false without notifying watchers, and the new value stays in memory.
			featureArray.booleanProperties[BOOLEAN_auxOutputActiveUntilEvacuationAborted] = value;
			
			// Slot 12 of the merged list is own property 3, auxOutputActiveUntilEvacuationAborted,
			// whose value index is 12. This literal must be changed together with the order of the
			// property list above.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
			{
			   return false;
			}
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property commAddress.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setCommAddress(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_commAddress])
		 {
			featureArray.intProperties[INT_commAddress] = value;
			
			// Slot 14 of the merged list is commAddress (own property 5, value index 14). It is
			// the only INT property that is written to the persistent store here.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
			{
			   return false;
			}
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property eventState.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setEventState(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_eventState])
		 {
			featureArray.intProperties[INT_eventState] = value;
			
			// eventState is a PROCESS property, so the change stays in memory only. Unlike the
			// CONFIG setters, nothing is written to persistent storage here.
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property eventTimeStamp1ToOffNormal.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setEventTimeStamp1ToOffNormal(long value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
		 {
			featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property eventTimeStamp2ToFault.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setEventTimeStamp2ToFault(long value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
		 {
			featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property eventTimeStamp3ToNormal.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setEventTimeStamp3ToNormal(long value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
		 {
			featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property maintenanceRequiredFlag.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setMaintenanceRequiredFlag(boolean value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
		 {
			featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property modeValue.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setModeValue(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_modeValue])
		 {
			featureArray.intProperties[INT_modeValue] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property operationExpected.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setOperationExpected(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_operationExpected])
		 {
			featureArray.intProperties[INT_operationExpected] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property presentValue.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setPresentValue(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_presentValue])
		 {
			featureArray.intProperties[INT_presentValue] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property reliability.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setReliability(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_reliability])
		 {
			featureArray.intProperties[INT_reliability] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property silenced.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setSilenced(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_silenced])
		 {
			featureArray.intProperties[INT_silenced] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property statusFlag1InAlarm.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setStatusFlag1InAlarm(boolean value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
		 {
			featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property statusFlag2Fault.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setStatusFlag2Fault(boolean value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
		 {
			featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property timeoutTc.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setTimeoutTc(long value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.longProperties[LONG_timeoutTc])
		 {
			featureArray.longProperties[LONG_timeoutTc] = value;
			
			// Slot 27 of the merged list is timeoutTc (own property 18, value index 27).
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27))
			{
			   return false;
			}
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property timeoutTf.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setTimeoutTf(long value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.longProperties[LONG_timeoutTf])
		 {
			featureArray.longProperties[LONG_timeoutTf] = value;
			
			// Slot 28 of the merged list is timeoutTf (own property 19, value index 28).
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28))
			{
			   return false;
			}
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /**
	* Set the value of the property trackingValue.
	* @param value the new property value.
	* @return true if the assignment was successful.
	*/
   public final boolean setTrackingValue(int value)
   {
	  synchronized (this)
	  {
		 if (value != featureArray.intProperties[INT_trackingValue])
		 {
			featureArray.intProperties[INT_trackingValue] = value;
			
			notifyElementWatches();
			
			return true;
		 }
		 return true;
	  }
   }
   
   /////////////////////////////////////////////////
		 // Getters for all references
   
   /**
	* Get the values of the reference masterUnitUga.
	* @return the values of the reference.
	*/
   public com.siemens.fsp.epos.tl.EposObjectId[] getMasterUnitUga()
   {
	  // Copies the targets of the masterUnitUga reference into a fresh array. It is empty when no
	  // target is set, because the minimum count is 0.
	  return (com.siemens.fsp.epos.tl.EposObjectId[]) featureArray.referenceList.toArray(new com.siemens.fsp.epos.tl.EposObjectId[0],reference_masterUnitUga);
   }
   
   /**
	* Get the values of the reference slaveUnitUga.
	* @return the values of the reference.
	*/
   public com.siemens.fsp.epos.tl.EposObjectId[] getSlaveUnitUga()
   {
	  return (com.siemens.fsp.epos.tl.EposObjectId[]) featureArray.referenceList.toArray(new com.siemens.fsp.epos.tl.EposObjectId[0],reference_slaveUnitUga);
   }
   
   ///////////////////////////////////////////////////////
		 // Getters for all child groups
   
   /**
	* Get the values of the childgroup incidentAutoEvac.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.IncidentInfoSystemAutoEvacElem getIncidentAutoEvac()
   {
	  // getSingle is used because this group allows exactly one child.
	  return (IncidentInfoSystemAutoEvacElem)featureArray.childGroupList.getSingle(childGroup_incidentAutoEvac);
   }
   
   /**
	* Get the values of the childgroup incidentEmergencyExit.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.IncidentActiveEmergencyExitElem getIncidentEmergencyExit()
   {
	  return (IncidentActiveEmergencyExitElem)featureArray.childGroupList.getSingle(childGroup_incidentEmergencyExit);
   }
   
   /**
	* Get the values of the childgroup incidentEvacuating.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.IncidentActiveElem getIncidentEvacuating()
   {
	  return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentEvacuating);
   }
   
   /**
	* Get the values of the childgroup incidentLineFault.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.IncidentFaultElem getIncidentLineFault()
   {
	  return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentLineFault);
   }
   
   /**
	* Get the values of the childgroup incidentLineOff.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.IncidentIsolElem getIncidentLineOff()
   {
	  return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentLineOff);
   }
   
   /**
	* Get the values of the childgroup visibilities.
	* @return the values of the childgroup.
	*/
   public com.siemens.fsp.f20.mdgen.VisibilityUgaElem[] getVisibilities()
   {
	  // Copies the current children in their stored order.
	  return (VisibilityUgaElem[])featureArray.childGroupList.toArray(new VisibilityUgaElem[0],childGroup_visibilities);
   }
   
   //////////////////////////////////////////////////////////////////////////
		 // Add and remove methods for all child groups
   
   /**
	* Adds an element to the child group incidentAutoEvac.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToIncidentAutoEvac(IncidentInfoSystemAutoEvacElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  // The group description decides the count limits and type checks, so adding a second child
	  // to a single-child group is rejected by addChild, not here.
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutoEvac));
   }
   
   /**
	* Removes an element from the childgroup incidentAutoEvac.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromIncidentAutoEvac(IncidentInfoSystemAutoEvacElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  // The incident groups have a minimum of one child, and removeChild applies that limit
	  // through the group description.
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutoEvac));
   }
   
   /**
	* Adds an element to the child group incidentEmergencyExit.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToIncidentEmergencyExit(IncidentActiveEmergencyExitElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyExit));
   }
   
   /**
	* Removes an element from the childgroup incidentEmergencyExit.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromIncidentEmergencyExit(IncidentActiveEmergencyExitElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyExit));
   }
   
   /**
	* Adds an element to the child group incidentEvacuating.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToIncidentEvacuating(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEvacuating));
   }
   
   /**
	* Removes an element from the childgroup incidentEvacuating.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromIncidentEvacuating(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEvacuating));
   }
   
   /**
	* Adds an element to the child group incidentLineFault.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToIncidentLineFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineFault));
   }
   
   /**
	* Removes an element from the childgroup incidentLineFault.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromIncidentLineFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineFault));
   }
   
   /**
	* Adds an element to the child group incidentLineOff.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToIncidentLineOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineOff));
   }
   
   /**
	* Removes an element from the childgroup incidentLineOff.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromIncidentLineOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineOff));
   }
   
   /**
	* Adds an element to the child group visibilities.
	* @param child the child to add to the childgroup.
	* @return index of the added child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be added, because of a policy violation.
	*/
   public int addToVisibilities(VisibilityUgaElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  // Accepts up to 1024 children, as set in the visibilities group description.
	  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
   }
   
   /**
	* Removes an element from the childgroup visibilities.
	* @param child the child to remove from the childgroup.
	* @return index of the removed child.
	* @throws ClassCastException if the child could not translated into its interface class.
	* @throws IllegalArgumentException if the child cannot be removed.
	*/
   public int removeFromVisibilities(VisibilityUgaElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException
   {
	  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
   }
   
   //////////////////////////////////////////////////////////////////////////
		 // commands
   
   public interface Commands extends
	  BACnetLifeSafetyZoneInterface.Commands,
	  BACnetStructuredViewInterface.Commands, FC20Element.Commands
   {
   }
   
   // class loading
   
   static Class loadClass(String className){
	  try {
		 // Class.forName initialises the class it loads, so the enum class is fully set up before
		 // it is used as a value class.
		 return Class.forName(className);
	  } catch (ClassNotFoundException ex) {
		 // The checked exception becomes an Error. A missing class then stops the static setup
		 // instead of needing a throws clause on every call site.
		 throw new NoClassDefFoundError(ex.getMessage());
	  }
   }
   /**
    * These caches are filled lazily by the conditional expressions in createElementTypeDescription
    * and stay set for the life of the class.
    */
   static Class ackedTransitionEnumClass;
   static Class stringClass;
   static Class dsElementClass;
}
