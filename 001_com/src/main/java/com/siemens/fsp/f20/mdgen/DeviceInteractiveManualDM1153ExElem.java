/*
 * Builds and serves the type description for one fire-discipline device element. On first need it
 * derives a shared static description from DeviceInteractiveManualElem by merging in one "hwType"
 * integer config property, keeping the parent's references and child groups, and naming two
 * supported commands. Each instance allocates fixed-size feature arrays, presets int index 7 to
 * 53, and then applies a property map, decodes a buffer, or keeps defaults. The static description
 * is created by whichever comes first, the protected constructor or the static accessor.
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

public class DeviceInteractiveManualDM1153ExElem extends DeviceInteractiveManualElem {
   /**
    * Array sizes used by initArrays: 21 ints, 5 longs, 4 booleans, 1 byte, 14 objects and 3 child
    * groups. Index 7 written in initDerivedPropertiesArrays lies inside the 21 ints.
    */
   private static final int INT_PROPERTIES_COUNT = 21;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 4;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 14;
   private static final int CHILD_GROUPS_COUNT = 3;
   /**
    * Name chain returned by getSuperElements: this class's name followed by 17 ancestor and
    * interface names, alphabetically.
    */
   private static final String[] superElements = {
         "DeviceInteractiveManualDM1153ExElem",
         "ApplicationObjectInterface",
         "BACnetIntrinsicReportingInterface",
         "BACnetLifeSafetyInterface",
         "BACnetLifeSafetyZoneInterface",
         "BACnetStructuredViewInterface",
         "ConfigurationAppendixableInterface",
         "CustomerTextDerivableInterface",
         "DeviceElem",
         "DeviceInteractiveElem",
         "DeviceInteractiveManualElem",
         "DeviceInterface",
         "EposElement",
         "ExchangeDateInterface",
         "FC20Element",
         "PhysicalElemInterface",
         "QbusInterface",
         "ReferenceableInterface",
   };
   /**
    * Class-wide description, null until createElementTypeDescription first succeeds.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   protected DeviceInteractiveManualDM1153ExElem(final DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // Reached by every public constructor, which guarantees the description is built before the
      // instance is usable.
      if (elementTypeDescription== null) {
         createElementTypeDescription();
      }
    }
    //Constructor taking Map parameter
   public DeviceInteractiveManualDM1153ExElem(final Map propertiesAndReferences)
      throws QuickletException {
      // Sizing the arrays before setFields means the map is applied to storage laid out for this
      // type, with its index 7 preset already in place.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }
   //Constructor taking DecodeData parameter to decode
   public DeviceInteractiveManualDM1153ExElem(final DecodeData buffer)
      throws QuickletException {
      // The arrays are prepared first, then decode receives the buffer.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }
   //Default constructor
   public DeviceInteractiveManualDM1153ExElem()
      throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }
   /**
    * Makes this type's own lists, appends or merges them onto the parent's lists, and stores the
    * combined description in the static field.
    */
   private static void createElementTypeDescription() {
      //Constant to differ between the elements own properties and inherited properties
      final int[] overwrittenPropertyIndexList = new int[] {0};
      //Create a new property list for this element (this should only contain the properties defined in the innermost element)
      final PropertyDescription[] propertyList = new PropertyDescription[1];
      //Create a new reference list for this element (this should only contain the references defined in the innermost element)
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      //Create a new ChildGroup list for this element type (this should only contain the childgroups defined in the innermost element)
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      // Only RuntimeException is caught here. It becomes a formatted message that is logged at
      // ERROR and thrown again, so no description is stored and construction fails.
      try {
         propertyList[0] = elementServices.createPropertyDescription(
            "hwType",//name
            ElementPropertyType.INT,//propertyType
            FeatureCategory.CONFIG,//category
            false,
            true,
            1,
            1,
            false,
            7,
            43,
            int.class,//javaType
            elementServices.getFeatureCodecInt(),//codec
            null
         );
      } catch (RuntimeException e) {
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,  new String[]{"DeviceInteractiveManualDM1153ExElem"}, e);
         log.logp(Level.ERROR, "DeviceInteractiveManualDM1153ExElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }
      final CommandInfo[] commandInfos = new CommandInfo[]{
         CommandPoolImpl.rqRemoveDevice,
         CommandPoolImpl.rqSetCustomerText,
      };
      //First copy old list to new one.
      final PropertyDescription[] fatherProperties = DeviceInteractiveManualElem.elementTypeDescription().getPropertyList();
      // Size is parent count + 1 own − 1 overwritten, i.e. the parent's count unchanged. For
      // example, 40 parent properties give 40 entries.
      final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
      //First copy old list to new one.
      final ReferenceDescription[] fatherReferences = DeviceInteractiveManualElem.elementTypeDescription().getReferenceList();
      // Parent references are copied first and the empty own list is appended after them, leaving
      // the parent's references in order.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      //Now append new list
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      //First copy old list to new one.
      final ChildGroupDescription[] fatherChildGroups = DeviceInteractiveManualElem.elementTypeDescription().getChildGroupList();
      // Child groups follow the same copy-then-append pattern; no own groups are added.
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      //Now append new list
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // The assignment happens last, so any exception earlier in the method keeps the field null,
      // and the next constructor or static call rebuilds it.
      elementTypeDescription
         = elementServices.createElementTypeDescription(
            newPropertyList, //PropertyPart
            newReferenceList, //ReferencePart
            newChildGroupList, //ChildGroupPart
            commandInfos, //SupportedCommands
            Discipline.FIRE, //Discipline
            ElementCategory.DEVICE_OTHER, //ElementCategory
            "DeviceInteractiveManualDM1153ExElem",
            false,
            51
         );
   }
   private void initArrays() {
      featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }
   /**
    * super runs before the assignment, so 53 is the final value at int index 7. The other two
    * types here write 52 and 54 with the same layout.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[7]=53;
   }
   /**
    * Hands out the static description; after a completed constructor it cannot be null.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription== null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   /**
    * This method returns a String array which contains the structure of super elements for this element type.
    * @return  The array of super elements
    */
   public String[] getSuperElements(){
      final String[] arrayToReturn;
      // A new array per call keeps the static name list unchanged by callers.
      arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }
   public interface Commands extends DeviceInteractiveManualElem.Commands {
   }
}
