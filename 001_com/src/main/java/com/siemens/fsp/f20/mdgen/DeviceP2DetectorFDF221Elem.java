/*
 * Defines a device element type whose values live in typed slot arrays, described by one shared
 * type description. That description merges the parent detector description with ten property
 * descriptions, two of which replace parent entries, plus two child groups and a command list.
 * Every public constructor runs the protected one, which builds the description on first need,
 * then sizes the slot arrays and writes defaults before copying values from a map or decoding a
 * buffer. Getters read slots by fixed index, and setters lock the instance, write only on change,
 * persist some values and then notify element watches.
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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class DeviceP2DetectorFDF221Elem extends DeviceP2DetectorElem implements FixPointP2Interface,ExternalAiInterface,SintesoVersionInterface,AutoConfigurationInterface,DiagnosticDetectorSoilingInterface,NoCompensationValueInterface,MaxCurrentCapabilityInterface {
   /**
    * Slot indices into featureArray.intProperties, which holds INT_PROPERTIES_COUNT (22) entries,
    * so operatingYears at 21 is the last slot; the same numbers reappear as the first numeric
    * argument after the flags in the matching property descriptions.
    */
   protected final static int INT_compensationValue=20;
   protected final static int INT_operatingYears=21;
   /**
    * Slots 4 to 7 of the eight-entry boolean array belong to this class; each matches the slot
    * argument in its property description.
    */
   protected final static int BOOLEAN_externalAiOnDetectorOrWalkTest=4;
   protected final static int BOOLEAN_fd20mp1_sp1=5;
   protected final static int BOOLEAN_fd20mp2_0=6;
   protected final static int BOOLEAN_is1500mASupported=7;
   /**
    * Object slots 13 and 14 are the last two of the fifteen-entry object array and hold enum
    * values that getters cast back.
    */
   protected final static int OBJECT_compensationLevel=13;
   protected final static int OBJECT_externalAiDirectActivation=14;
   /**
    * Positions 4 and 5 of the six child group lists, used both to read children and to look up the
    * child group description for add and remove.
    */
   protected final static int childGroup_externalAi=4;
   protected final static int childGroup_sensor=5;
   /**
    * Type names handed out by getSuperElements, starting with this type itself.
    */
   private static final String[] superElements={"DeviceP2DetectorFDF221Elem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2DetectorElem","DeviceP2Elem","DiagnosticDetectorSoilingInterface","EposElement","ExchangeDateInterface","ExternalAiBaseInterface","ExternalAiInterface","FC20Element","FixPointP2Interface","MaxCurrentCapabilityInterface","NoCompensationValueInterface","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface","SintesoVersionInterface"};
   /**
    * Shared by all instances; stays null until createElementTypeDescription first runs, from
    * either the protected constructor or elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription=null;

   /**
    * Every public constructor passes through here, so the static description exists before any
    * instance slot is filled.
    */
   protected DeviceP2DetectorFDF221Elem(DsElementInitializerObject dsElementInitializerObject){
      super(dsElementInitializerObject);
      if (elementTypeDescription == null){
         createElementTypeDescription();
      }
   }
   
   public DeviceP2DetectorFDF221Elem(Map propertiesAndReferences)
   throws QuickletException{
      // Order matters: the slot arrays must be created and given defaults before setFields writes
      // map values into them, or those writes would hit unsized arrays and later defaults would
      // overwrite them.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   
   public DeviceP2DetectorFDF221Elem(DecodeData buffer)
   throws QuickletException{
      // Defaults are written first so that decode only replaces what the buffer carries.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }
   
   public DeviceP2DetectorFDF221Elem()
   throws QuickletException{
      // Leaves the element with the default values from initDerivedPropertiesArrays only.
      this(dsElementInitializerObject);
      initArrays();
   }
   private static void createElementTypeDescription(){
      // Positions in propertyList below (hwSalesChannel and hwType) that replace parent entries
      // instead of being appended, which is why the merged list is two shorter than the plain sum.
      int overwrittenPropertyIndexList[] = {6,7};
      PropertyDescription propertyList[] = new PropertyDescription[10];
      ReferenceDescription referenceList[] = new ReferenceDescription[0];
      ChildGroupDescription childGroupList[] = new ChildGroupDescription[2];
      try {
         // Arguments give name, type, category, flags, the storage slot (13 here, equal to
         // OBJECT_compensationLevel), the position in the merged property list (41), the value
         // class (loaded once and cached in a static Class field), the codec and the default
         // value.
         propertyList[0] = elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,13,41,(compensationLevelEnumClass==null) ? compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass,elementServices.getFeatureCodecEnum(),CompensationLevelEnum.NORMAL);
         propertyList[1] = elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,20,42,int.class,elementServices.getFeatureCodecInt(),null);
         propertyList[2] = elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,14,43,(channelDirectActivationEnumClass==null) ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,elementServices.getFeatureCodecEnum(),ChannelDirectActivationEnum.NO_ACTIVATION);
         // The second number, 44, is the position that setExternalAiOnDetectorOrWalkTest passes to
         // storePersistentValue together with getPropertyList()[44].
         propertyList[3] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,4,44,boolean.class,elementServices.getFeatureCodecBoolean(),null);
         propertyList[4] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,5,45,boolean.class,elementServices.getFeatureCodecBoolean(),null);
         propertyList[5] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,6,46,boolean.class,elementServices.getFeatureCodecBoolean(),null);
         // hwSalesChannel and hwType use int slots 15 and 7, which initDerivedPropertiesArrays
         // fills by literal index because no named constant exists for them.
         propertyList[6] = elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,15,47,int.class,elementServices.getFeatureCodecInt(),null);
         propertyList[7] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,48,int.class,elementServices.getFeatureCodecInt(),null);
         propertyList[8] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,7,49,boolean.class,elementServices.getFeatureCodecBoolean(),null);
         propertyList[9] = elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,FeatureCategory.PROCESS,false,true,1,1,false,21,50,int.class,elementServices.getFeatureCodecInt(),null);
      }
      catch (RuntimeException e){
         // Any runtime failure while building property descriptions is logged at ERROR and
         // rethrown, so no partial description is ever stored in elementTypeDescription.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"DeviceP2DetectorFDF221Elem"},e);
         log.logp(Level.ERROR,"DeviceP2DetectorFDF221Elem","static()",msg.toString());
         throw new RuntimeException(msg);
      }
      // Both groups hold DsElement values; their slot arguments 4 and 5 equal
      // childGroup_externalAi and childGroup_sensor.
      childGroupList[0] = elementServices.createChildGroupDescription("externalAi",FeatureCategory.CONFIG,"ChannelPhysOutputExternalAiP2Elem",true,0,1,true,4,56,(dsElementClass==null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = elementServices.createChildGroupDescription("sensor",FeatureCategory.CONFIG,"ChannelPhysSensorP2AutomaticCLineElem",true,1,1,false,5,57,(dsElementClass==null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,elementServices.getFeatureCodecChildGroup());
      // Commands this element type offers; the list is passed as is into the final description.
      CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging,CommandPoolImpl.rqEnableRawDataSet1Logging,CommandPoolImpl.rqEnableRawDataSet2Logging,CommandPoolImpl.rqEnableRawDataSet3Logging,CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqReportSoiling,CommandPoolImpl.rqSetCustomerText};
      PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
      // The merged size is parent count plus 10 minus 2; for example a parent with 41 properties
      // would yield 49 entries.
      List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length];
      // The returned array, not the preallocated one, is kept, since toArray may hand back a
      // different array.
      newPropertyList = (PropertyDescription[])newPropertys.toArray(newPropertyList);
      ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
      // This class adds no references, so the new list is simply a copy of the parent's
      // references.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
      ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
      // Parent child groups come first and the two new groups are appended after them, starting at
      // fatherChildGroups.length.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
      // Storing the result here ends lazy initialisation; later calls from constructors or
      // elementTypeDescription() skip the rebuild.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.DEVICE_P2_EN,"DeviceP2DetectorFDF221Elem",false,65);
   }
   /**
    * Sizes of the per-instance slot arrays; every slot constant above must stay below its matching
    * count, e.g. INT_operatingYears 21 below 22.
    */
   private static final int INT_PROPERTIES_COUNT=22;
   private static final int LONG_PROPERTIES_COUNT=5;
   private static final int BOOLEAN_PROPERTIES_COUNT=8;
   private static final int BYTE_PROPERTIES_COUNT=1;
   private static final int OBJECT_PROPERTIES_COUNT=15;
   private static final int CHILD_GROUPS_COUNT=6;
   private static final int REFERENCES_COUNT=1;

   /**
    * Arrays are replaced wholesale, so calling this discards any values already held.
    */
   private void initArrays(){
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      initDerivedPropertiesArrays();
   }
   /**
    * The parent defaults are written first so this class can overwrite shared slots such as int
    * slot 7; subclasses that override this must call super for the same reason.
    */
   protected void initDerivedPropertiesArrays(){
      super.initDerivedPropertiesArrays();
      featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
      // Plain default for compensationValue; setCompensationValue can replace it with any int.
      featureArray.intProperties[INT_compensationValue] = 65535;
      featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
      featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
      featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
      featureArray.intProperties[INT_operatingYears] = 0;
      // hwSalesChannel
      featureArray.intProperties[15] = 0;
      // hwType
      featureArray.intProperties[7] = 209;
   }
   /**
    * Returns the shared static description, which the constructor chain has already built, so it
    * is not null for a constructed instance.
    */
   public ElementTypeDescription getElementTypeDescription(){
      return elementTypeDescription;
   }

   /**
    * Static entry point used by add and remove methods and by subclasses to merge this description
    * into theirs; builds it on first call.
    */
   public static ElementTypeDescription elementTypeDescription(){
      if (elementTypeDescription == null){
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   public String[] getSuperElements(){
      // Hands back a copy so callers cannot alter the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
      return arrayToReturn;
   }
   public CompensationLevelEnum getCompensationLevel(){
      // Cast is unchecked at compile time; a slot left null by decode or setFields returns null.
      return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
   }
   public int getCompensationValue(){
      return featureArray.intProperties[INT_compensationValue];
   }
   public ChannelDirectActivationEnum getExternalAiDirectActivation(){
      // No default is written for this slot in initDerivedPropertiesArrays, so it stays null until
      // set from a map or buffer.
      return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
   }
   public boolean getExternalAiOnDetectorOrWalkTest(){
      return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
   }
   public boolean getFd20mp1_sp1(){
      return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
   }
   public boolean getFd20mp2_0(){
      return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
   }
   public boolean getIs1500mASupported(){
      return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
   }
   public int getOperatingYears(){
      return featureArray.intProperties[INT_operatingYears];
   }
/**
 *     This method is used to set the property compensationLevel.
 */

   public final boolean setCompensationLevel(CompensationLevelEnum value) {
		// Locks the instance so the compare, write and notify steps run as one unit against other
		// synchronized setters.
		synchronized (this) {
			// Comparison calls equals on the argument, so passing null throws NullPointerException
			// before anything is stored.
			if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
				featureArray.objectProperties[OBJECT_compensationLevel]=value;
				notifyElementWatches();
				return true;
			}
			else {
				// An unchanged value also returns true, but watches are not notified.
				return true;
			}
		}
	}
/**
 *     This method is used to set the property compensationValue.
 */

   public final boolean setCompensationValue(int value) {
		// Unlike the boolean setters, this one does not persist the value; it only writes the slot
		// and notifies watches.
		synchronized (this) {
			if(value!=featureArray.intProperties[INT_compensationValue]) {
				featureArray.intProperties[INT_compensationValue]=value;
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
/**
 *     This method is used to set the property externalAiOnDetectorOrWalkTest.
 */

   public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		synchronized (this) {
			if(value!=featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]=value;
				// Persistence runs after the slot is written; if it reports failure the method
				// returns false with the new value already in the slot and without notifying
				// watches.
				if(storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)==false){
					return(false);
				}
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
/**
 *     This method is used to set the property fd20mp1_sp1.
 */

   public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			if(value!=featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]=value;
				// Same persist-then-notify sequence as the previous setter, keyed on merged
				// property position 45.
				if(storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)==false){
					return(false);
				}
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
/**
 *     This method is used to set the property fd20mp2_0.
 */

   public final boolean setFd20mp2_0(boolean value) {
		synchronized (this) {
			if(value!=featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0]=value;
				// Same sequence keyed on position 46, matching the position given for fd20mp2_0 in
				// its description.
				if(storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)==false){
					return(false);
				}
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
/**
 *     This method is used to set the property is1500mASupported.
 */

   public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			if(value!=featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported]=value;
				// Uses the property description and index at position 47 for both arguments of
				// storePersistentValue.
				if(storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)==false){
					return(false);
				}
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
/**
 *     This method is used to set the property operatingYears.
 */

   public final boolean setOperatingYears(int value) {
		// Written without persistence, like compensationValue; any int is accepted, with no range
		// check here.
		synchronized (this) {
			if(value!=featureArray.intProperties[INT_operatingYears]) {
				featureArray.intProperties[INT_operatingYears]=value;
				notifyElementWatches();
				return true;
			}
			else {
				return true;
			}
		}
	}
   public ChannelPhysOutputExternalAiP2Elem[] getExternalAi(){
      // Converts the list at child group 4 into a typed array; the empty array argument supplies
      // the element type.
      return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0],childGroup_externalAi);
   }   public ChannelPhysSensorP2AutomaticCLineElem getSensor(){
      // Reads the single child stored at group 5.
      return (ChannelPhysSensorP2AutomaticCLineElem)featureArray.childGroupList.getSingle(childGroup_sensor);
   }
   public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
   throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
      // Looks up the group description through the static accessor, so it works even before
      // getElementTypeDescription has been used; the int result comes from addChild.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
   }
   public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
   throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
      // Mirrors addToExternalAi, passing the same group description to removeChild.
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
   }
   public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)
   throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
      // Same pattern for the sensor group at position 5.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }
   public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)
   throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
      // Removal from the sensor group, with the result returned from removeChild.
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
   }
	/**
	 * Class caches filled on first use inside createElementTypeDescription so Class.forName runs
	 * at most once per name once set.
	 */
	static Class compensationLevelEnumClass;
	static Class channelDirectActivationEnumClass;
	static Class dsElementClass;
	/**
	 * Turns a missing class into NoClassDefFoundError carrying the original message, so
	 * description building fails with an Error instead of a checked exception.
	 */
	static Class classForName(String className){
	   try {
	      return Class.forName(className);
	   }
      catch (java.lang.ClassNotFoundException e){
         throw new java.lang.NoClassDefFoundError(e.getMessage());
	   }
	}

   /**
    * Collects the Commands interfaces of the parent and of each implemented interface under one
    * name; it adds no members of its own.
    */
   public interface Commands extends AutoConfigurationInterface.Commands,DeviceP2DetectorElem.Commands,DiagnosticDetectorSoilingInterface.Commands,ExternalAiInterface.Commands,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands,NoCompensationValueInterface.Commands,SintesoVersionInterface.Commands {}
}
