/*
 * Describes an abstract fire-discipline physical output channel element type that adds two
 * configuration properties, isOutputActivatedOnDegradedSignal and outputMode, to those it inherits
 * from ChannelPhysOutputElem. One static ElementTypeDescription is built lazily from the parent's
 * description plus the two new entries, and every instance shares it. Each public constructor
 * first runs the protected one, which makes sure that description exists. It then allocates the
 * per-instance feature arrays and fills them from a map, from a decode buffer, or not at all. Each
 * setter changes one slot, persists it and notifies element watches.
 */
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

public abstract class ChannelPhysOutputFci2007Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputElem
{

   /**
    * Slot counts for the per-instance featureArray. initArrays allocates each typed array with
    * exactly this length, so every slot index used below must stay under its count.
    */
   private static final int INT_PROPERTIES_COUNT=13;
   private static final int LONG_PROPERTIES_COUNT=4;
   private static final int BOOLEAN_PROPERTIES_COUNT=5;
   /**
    * Index into booleanProperties. With five boolean slots this is the last one, 4 of 0..4.
    */
   protected static final int BOOLEAN_isOutputActivatedOnDegradedSignal=4;
   private static final int BYTE_PROPERTIES_COUNT=1;
   private static final int OBJECT_PROPERTIES_COUNT=12;
   /**
    * Index into objectProperties. With twelve object slots this is the last one, 11 of 0..11.
    */
   protected static final int OBJECT_outputMode=11;
   private static final int CHILD_GROUPS_COUNT=2;
   private static final int REFERENCES_COUNT=1;

   /**
    * Type names this element answers to, with its own name first. getSuperElements only ever hands
    * out a copy.
    */
   private static final String[] superElements= {
      "ChannelPhysOutputFci2007Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysOutputElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface",
   };

   /**
    * Shared by all instances. It stays null until either the protected constructor or
    * elementTypeDescription() builds it.
    */
   private static ElementTypeDescription elementTypeDescription=null;

   protected ChannelPhysOutputFci2007Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // Every public constructor passes through here, so the shared description exists before
      // initArrays and the filling steps run.
      if (elementTypeDescription==null) createElementTypeDescription();
   }

   public ChannelPhysOutputFci2007Elem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays are allocated before setFields is called, so the slots exist when the map's
      // values are applied.
      initArrays();
      setFields(propertiesAndReferences);
   }

   public ChannelPhysOutputFci2007Elem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Same order as the map constructor: the slots are allocated first, then decode reads the
      // buffer.
      decode(buffer);
   }

   public ChannelPhysOutputFci2007Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Every slot keeps its array default except those that initDerivedPropertiesArrays sets.
      initArrays();
   }

   private static void createElementTypeDescription() {
      // Holds the two properties this type adds. The type adds no references or child groups, so
      // those arrays are empty.
      PropertyDescription[] propertyList=new PropertyDescription[2];
      ReferenceDescription[] referenceList=new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList=new ChildGroupDescription[0];

      try {
         // The slot argument ties this description to booleanProperties[4]. The setter later uses
         // 31 to look up this same description when it persists the value.
         propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("isOutputActivatedOnDegradedSignal",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_isOutputActivatedOnDegradedSignal,31,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
         // The enum Class is loaded by name once and cached in outputModePeripheryModuleEnumClass;
         // the ternary assigns the field only while it is still null. The slot is
         // OBJECT_outputMode and the number is 32.
         propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("outputMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,true,1,1,false,OBJECT_outputMode,32,outputModePeripheryModuleEnumClass==null?outputModePeripheryModuleEnumClass=loadClass("com.siemens.fsp.f20.mdgen.OutputModePeripheryModuleEnum"):outputModePeripheryModuleEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),OutputModePeripheryModuleEnum.ON_OFF);
      } catch (RuntimeException e){
         // A runtime failure while building either description is logged at ERROR and rethrown as
         // a RuntimeException that carries only the formatted message. elementTypeDescription
         // stays null because it is assigned only at the end.
         String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"ChannelPhysOutputFci2007Elem"},e);
         AbstractDsElement.log.logp(Level.ERROR,"ChannelPhysOutputFci2007Elem","static()",msg.toString());
         throw new RuntimeException(msg);
      }

      CommandInfo[] commandInfos={CommandPoolImpl.rqSetCustomerText};

      // Parent properties come first and the two new ones are appended after them, so inherited
      // entries keep their positions. With a parent list of n entries, the new ones sit at n and
      // n+1.
      PropertyDescription[] fatherProperties=ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
      System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
      System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

      // Nothing is added to references or child groups, but each is still copied into a new array
      // of the same length before being handed to the description.
      ReferenceDescription[] fatherReferences=ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

      ChildGroupDescription[] fatherChildGroups=ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

      // Assigned last, so if an earlier step throws, the field stays null and the next caller
      // tries to build it again.
      elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysOutputFci2007Elem",false,0x26);
   }

   /**
    * Must run before any value is set or decoded. createList is given the child-group count 2 and
    * the reference count 1.
    */
   private void initArrays() {
      featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList=createList(REFERENCES_COUNT);
      initDerivedPropertiesArrays();
   }

   /**
    * Applies the parent's defaults first, then this type's own: isOutputActivatedOnDegradedSignal
    * starts as true instead of the false a new boolean array holds.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.booleanProperties[4]=true;
   }

   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
   {
      // No null check here; this relies on the protected constructor having already built the
      // description.
      return(elementTypeDescription);
   }

   public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription==null) createElementTypeDescription();
      return(elementTypeDescription);
   }

   /**
    * Returns a fresh copy so that callers cannot change the shared static array.
    */
   public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
   }

   // *********************************************************************
   // Access methods for isOutputActivatedOnDegradedSignal
   // *********************************************************************

   public boolean getIsOutputActivatedOnDegradedSignal()
   {
      return(featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal]);
   }

   // *********************************************************************
   // Access methods for outputMode
   // *********************************************************************

   public OutputModePeripheryModuleEnum getOutputMode()
   {
      // Returns null while the slot is unset, because a new Object array holds null.
      return((OutputModePeripheryModuleEnum)featureArray.objectProperties[OBJECT_outputMode]);
   }

   // *********************************************************************
   // Set methods for isOutputActivatedOnDegradedSignal
   // *********************************************************************

   public final boolean setIsOutputActivatedOnDegradedSignal(boolean value)
   {
      // Locks on the element so that the compare, write, persist and notify steps act as one unit
      // against other synchronized setters on this instance.
      synchronized (this) {
         // An equal value returns true at once, with no persist and no notification.
         if (value!=featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal]) {
            featureArray.booleanProperties[BOOLEAN_isOutputActivatedOnDegradedSignal]=value;
            // Index 31 is the number given to this property's description above. If the store
            // fails, the new value stays in the array, watches are not notified and false is
            // returned.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)) {
               return false;
            }
            notifyElementWatches();
         }
      }
      return(true);
   }

   // *********************************************************************
   // Set methods for outputMode
   // *********************************************************************

   public final boolean setOutputMode(OutputModePeripheryModuleEnum value)
   {
     synchronized (this) {
       // value must not be null, since equals is called on it. Calling equals on value lets the
       // comparison work even while the slot is still null.
       if (!value.equals(featureArray.objectProperties[OBJECT_outputMode])) {
         featureArray.objectProperties[OBJECT_outputMode]=value;
         // Same pattern as the boolean setter, using 32, the number given to the outputMode
         // description.
         if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)) {
           return false;
         }
         notifyElementWatches();
       }
     }
     return(true);
   }
   /**
    * Adds no commands beyond those of ChannelPhysOutputElem.Commands.
    */
   public interface Commands extends ChannelPhysOutputElem.Commands {
   }
   /**
    * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so the lookup
    * can sit inside an expression in the static builder.
    */
   static Class loadClass(String className) {
     try{
       return Class.forName(className);
     }catch(ClassNotFoundException e){
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
   /**
    * Cache for the loaded enum class; it is null until createElementTypeDescription first needs
    * it.
    */
   private static Class outputModePeripheryModuleEnumClass;
}
