/*
 * Describes a concrete fire-discipline physical output channel type derived from
 * ChannelPhysOutputInterlockingElem. It merges its own description of the integer property
 * hwCategory into the parent's property list and gives that slot the start value 29. The merge
 * goes through copyFeatureList with one overwritten index, so the list keeps the parent's length.
 * The description is created once, on first need, and every instance shares it. Each public
 * constructor runs the protected one to ensure the description exists, allocates the feature
 * arrays, and then fills them from a map, from a decode buffer, or leaves the defaults.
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

import java.util.List;
import java.util.Map;

public class ChannelPhysOutputFci2026Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputInterlockingElem
{

   /**
    * Per-instance slot counts used by initArrays. hwCategory sits at intProperties[11], inside the
    * 13 int slots.
    */
   private static final int INT_PROPERTIES_COUNT=13;
   private static final int LONG_PROPERTIES_COUNT=5;
   private static final int BOOLEAN_PROPERTIES_COUNT=4;
   private static final int BYTE_PROPERTIES_COUNT=1;
   private static final int OBJECT_PROPERTIES_COUNT=12;
   private static final int CHILD_GROUPS_COUNT=2;
   private static final int REFERENCES_COUNT=1;

   /**
    * Type names this element answers to, with its own name first. Callers receive only copies
    * through getSuperElements.
    */
   private static final String[] superElements= {
      "ChannelPhysOutputFci2026Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysOutputElem",
      "ChannelPhysOutputInterlockingElem",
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
    * One description for all instances. It stays null until the protected constructor or
    * elementTypeDescription() creates it.
    */
   private static ElementTypeDescription elementTypeDescription=null;

   protected ChannelPhysOutputFci2026Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // All public constructors go through here, so the description is present before the arrays
      // are allocated.
      if (elementTypeDescription==null) createElementTypeDescription();
   }

   public ChannelPhysOutputFci2026Elem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Slots are allocated before setFields is called, so the map's values have a place to go.
      initArrays();
      setFields(propertiesAndReferences);
   }

   public ChannelPhysOutputFci2026Elem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // Same order as the map constructor: allocate the slots, then decode the buffer.
      decode(buffer);
   }

   public ChannelPhysOutputFci2026Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   private static void createElementTypeDescription() {
      // One index is marked as overwritten, and it is subtracted once from the merged list's size.
      int[] overwrittenPropertyIndexList = {0};
      PropertyDescription[] propertyList=new PropertyDescription[1];
      ReferenceDescription[] referenceList=new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList=new ChildGroupDescription[0];

      try {
         // 11 is the int slot and 33 is the description number. The slot must match the index that
         // initDerivedPropertiesArrays writes.
         propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,11,33,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
      } catch (RuntimeException e){
         // A runtime failure is logged at ERROR and rethrown carrying only the formatted message.
         // The static field remains null.
         String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"ChannelPhysOutputFci2026Elem"},e);
         AbstractDsElement.log.logp(Level.ERROR,"ChannelPhysOutputFci2026Elem","static()",msg.toString());
         throw new RuntimeException(msg);
      }

      CommandInfo[] commandInfos={CommandPoolImpl.rqSetCustomerText};

      PropertyDescription[] fatherProperties=ChannelPhysOutputInterlockingElem.elementTypeDescription().getPropertyList();
      // The size is parent length plus one new entry minus one overwritten index. A 40-entry
      // parent list gives 40 + 1 - 1 = 40, so the merged list is no longer than the parent's.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length);
      // toArray gets an array of that exact size, which it fills and returns when the list has
      // that many entries.
      PropertyDescription[] newPropertyList=(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length]);

      // Nothing is added to references or child groups; each is copied into a new array of the
      // parent's length.
      ReferenceDescription[] fatherReferences=ChannelPhysOutputInterlockingElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

      ChildGroupDescription[] fatherChildGroups=ChannelPhysOutputInterlockingElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

      // Set only after all steps succeed, so an exception leaves null and the next call builds the
      // description again.
      elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysOutputFci2026Elem",false,0x29);
   }

   /**
    * Must run before values are set or decoded. It sizes each typed array from the counts above.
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
    * Applies the parent's defaults first, then puts 29 in hwCategory's slot, overriding any value
    * the parent call left there.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[11]=29;
   }

   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
   {
      // No null check; this depends on the protected constructor having created the description.
      return(elementTypeDescription);
   }

   public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription==null) createElementTypeDescription();
      return(elementTypeDescription);
   }

   /**
    * A fresh copy keeps the shared static array unchanged by callers.
    */
   public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
   }

   /**
    * Adds no commands beyond the interlocking parent's.
    */
   public interface Commands extends ChannelPhysOutputInterlockingElem.Commands{
   }
}
