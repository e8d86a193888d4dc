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

/**
 * This is the element class DeviceP2FDCI223 for the element type of the same name that is
 * defined in the type library.
 * On this element the following features are defined:
 * <BR>&nbsp;&nbsp;Properties:
 * <BR>&nbsp;&nbsp;<u>CONFIG-Feature fd20mp1_sp1</u>
 * <BR>&nbsp;&nbsp;<u>CONFIG-Feature fd20mp2_0</u>
 * <BR>&nbsp;&nbsp;<u>CONFIG-Feature hwSalesChannel</u>
 * <BR>&nbsp;&nbsp;<u>CONFIG-Feature hwType</u>
 * <BR>&nbsp;&nbsp;<u>CONFIG-Feature is1500mASupported</u>
 * <BR>&nbsp;&nbsp;References:
 * <BR>&nbsp;&nbsp;none
 * <BR>&nbsp;&nbsp;Child groups:
 * <BR>&nbsp;&nbsp;<u>lines</u>
 * <BR>&nbsp;&nbsp;Commands:
 * <BR>&nbsp;&nbsp;<u>rqDisableRawDataLogging</u>
 * <BR>&nbsp;&nbsp;<u>rqEnableRawDataSet1Logging</u>
 * <BR>&nbsp;&nbsp;<u>rqEnableRawDataSet2Logging</u>
 * <BR>&nbsp;&nbsp;<u>rqEnableRawDataSet3Logging</u>
 * <BR>&nbsp;&nbsp;<u>rqRemoveDevice</u>
 * <BR>&nbsp;&nbsp;<u>rqSetCustomerText</u>
 */
public class DeviceP2FDCI223Elem extends DeviceP2Elem
  implements SintesoVersionInterface,
  FixPointP2Interface,
  MaxCurrentCapabilityInterface {

   //the number of properties for each property type on this particular element type
   private static final int INT_PROPERTIES_COUNT = 20;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 7;
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int CHILD_GROUPS_COUNT = 5;
   private static final int REFERENCES_COUNT = 1;
   private static final String[] superElements = {"DeviceP2FDCI223Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};

   private static ElementTypeDescription elementTypeDescription = null;
   //variables used by created methods
   static Class dsElementClass;

   //property accessors
   protected static final int BOOLEAN_fd20mp1_sp1 = 4;
   protected static final int BOOLEAN_fd20mp2_0 = 5;
   protected static final int BOOLEAN_is1500mASupported = 6;
   protected static final int childGroup_lines = 4;


   protected DeviceP2FDCI223Elem (DsElementInitializerObject p_dsElementInitializerObject) {
      super(p_dsElementInitializerObject);
      // The static description is built lazily on the first construction. Every public constructor
      // passes through here before initArrays runs.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   public DeviceP2FDCI223Elem (Map propertiesAndReferences) throws QuickletException {

      // Delegates first so the parent is initialized and the description exists. initArrays must
      // run before setFields, which writes into the arrays initArrays allocates.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   public DeviceP2FDCI223Elem (DecodeData buffer) throws QuickletException {
      // Arrays are allocated before decode fills them from the buffer. Reversing the order would
      // leave decode with no storage to write into.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   public DeviceP2FDCI223Elem () throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
   }

   private static void createElementTypeDescription () {

      //Generate properties array

      int[] overwrittenPropertyIndexList = {2,3};
      // Holds this type's own five property descriptions. Entries 2 and 3 (hwSalesChannel, hwType)
      // are listed in overwrittenPropertyIndexList, so they replace the parent's entries of the
      // same position instead of being appended.
      PropertyDescription[] propertyList = new PropertyDescription[5];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      try {
         propertyList[0] = elementServices.createPropertyDescription(
            "fd20mp1_sp1",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            4,
            41,
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null
         );

         propertyList[1] = elementServices.createPropertyDescription(
            "fd20mp2_0",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            5,
            42,
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null
         );

         propertyList[2] = elementServices.createPropertyDescription(
            "hwSalesChannel",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            15,
            43,
            int.class,
            elementServices.getFeatureCodecInt(),
            null
         );

         propertyList[3] = elementServices.createPropertyDescription(
            "hwType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            7,
            44,
            int.class,
            elementServices.getFeatureCodecInt(),
            null
         );

         propertyList[4] = elementServices.createPropertyDescription(
            "is1500mASupported",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            6,
            45,
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null
         );

      } catch (RuntimeException e) {
         // A failure while building property descriptions is logged and rethrown as a
         // RuntimeException. Without it the description would stay null and every later instance
         // would retry the build.
         String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2FDCI223Elem"}, e);
         log.logp(Level.ERROR, "DeviceP2FDCI223Elem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      //Generate child groups array

      childGroupList[0] = elementServices.createChildGroupDescription(
         "lines",
         FeatureCategory.CONFIG,
         "ChannelPhysCollectiveFDP2Elem",
         true,
         1,
         1,
         false,
         4,
         51,
         dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) ,
         elementServices.getFeatureCodecChildGroup()
      );

      // Generate commands array

      CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText,
      };

      PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();

      // Merges the parent's property list with this type's own list. The expected size is parent +
      // own - overwritten. For example, a parent with 40 entries gives 40 + 5 - 2 = 43. Changing
      // the overwritten index list without changing propertyList breaks this count.
      List newPropertys = copyFeatureList(
         fatherProperties,
         propertyList,
         overwrittenPropertyIndexList,
         (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);

      // The target array is sized with the same formula as copyFeatureList, so toArray fills it
      // exactly when the merged list has that length.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

      ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();

      // References are only appended to the parent's list, never overwritten. This type adds none,
      // so the result equals the parent's reference list.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

      ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();

      // The parent's child groups come first and lines is appended after them. Its slot 4 in
      // childGroupList must match childGroup_lines and the index passed to
      // getChildGroupDescription(4).
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

      // Built once and shared by all instances of this type. The parent description must already
      // exist, because the merge above reads it through DeviceP2Elem.elementTypeDescription().
      elementTypeDescription = elementServices.createElementTypeDescription
      (
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.DEVICE_P2_EN,
         "DeviceP2FDCI223Elem",
         false,
         58
      );
   }

   //****************************************************************************************************
   //Initialization
   //****************************************************************************************************

   /**
    * Defines the arrays for this element.
    */
   private void initArrays ()
   {
      // The counts cover inherited features plus this type's own. Indices 4 to 6 of
      // booleanProperties, 7 and 15 of intProperties, and child group 4 must stay below these
      // sizes.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Runs last, so the defaults it writes are not overwritten by the fresh allocations above.
      initDerivedPropertiesArrays();



   }

   protected void initDerivedPropertiesArrays()
   {
      // The parent defaults are applied first, and this type's values then override the shared
      // slots (intProperties 7 and 15).
      super.initDerivedPropertiesArrays();

      featureArray.booleanProperties[4] = false;
      featureArray.booleanProperties[5] = false;
      featureArray.booleanProperties[6] = true;
      // hwSalesChannel default for this type is 1.
      featureArray.intProperties[15] = 1;
      // hwType default, stored in the slot given by its property description.
      featureArray.intProperties[7] = 143;
   }

   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   public String[] getSuperElements() {
      // Returns a copy, so callers cannot change the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
      return arrayToReturn;
   }

   //****************************************************************************************************
   //Getter
   //****************************************************************************************************

   /**
    * Returns CONFIG-Feature fd20mp1_sp1 of this Element.
    *
    * The CONFIG-Feature has following names:
    * name of DS-Element feature: fd20mp1_sp1
    *
    *
    * @return boolean CONFIG-Feature fd20mp1_sp1.
    */
   public boolean getFd20mp1_sp1() {
      // Slot 4 is BOOLEAN_fd20mp1_sp1. It is read without the lock the setters take.
      return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
   }

   /**
    * Returns CONFIG-Feature fd20mp2_0 of this Element.
    *
    * The CONFIG-Feature has following names:
    * name of DS-Element feature: fd20mp2_0
    *
    *
    * @return boolean CONFIG-Feature fd20mp2_0.
    */
   public boolean getFd20mp2_0() {
      return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
   }

   /**
    * Returns CONFIG-Feature is1500mASupported of this Element.
    *
    * The CONFIG-Feature has following names:
    * name of DS-Element feature: is1500mASupported
    *
    *
    * @return boolean CONFIG-Feature is1500mASupported.
    */
   public boolean getIs1500mASupported() {
      return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
   }


   //****************************************************************************************************
   //Setter
   //****************************************************************************************************
   /**
    * Sets property fd20mp1_sp1 of this element.
    *
    * The property has following names:
    * name of DS-Element property: fd20mp1_sp1
    * code of this property: 41
    *
    * @param fd20mp1_sp1 the new value of the fd20mp1_sp1 property
    * @return boolean true if the value was set successfully
    */
   public final boolean setFd20mp1_sp1(boolean fd20mp1_sp1)
   {
      // lock this element
      synchronized(this) {
         // check for new value
         if (fd20mp1_sp1 != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
            // The new value is stored before persisting. If storing fails, the method returns
            // false with the new value kept in memory and no watches notified.
            featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = fd20mp1_sp1;
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
            {
               return false;
            }
            // Watches are notified only after a change has been persisted successfully.
            notifyElementWatches();
            return true;
         }
         else {
            // An unchanged value returns true without persisting or notifying watches.
            return true;
         }
      }
   }

   /**
    * Sets property fd20mp2_0 of this element.
    *
    * The property has following names:
    * name of DS-Element property: fd20mp2_0
    * code of this property: 42
    *
    * @param fd20mp2_0 the new value of the fd20mp2_0 property
    * @return boolean true if the value was set successfully
    */
   public final boolean setFd20mp2_0(boolean fd20mp2_0)
   {
      // lock this element
      synchronized(this) {
         // check for new value
         if (fd20mp2_0 != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
            featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = fd20mp2_0;
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
            {
               return false;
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
    * Sets property is1500mASupported of this element.
    *
    * The property has following names:
    * name of DS-Element property: is1500mASupported
    *
    * @param is1500mASupported the new value of the is1500mASupported property
    * @return boolean true if the value was set successfully
    */
   public final boolean setIs1500mASupported(boolean is1500mASupported)
   {
      // lock this element
      synchronized(this) {
         // check for new value
         if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
            featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
            {
               return false;
            }
            notifyElementWatches();
            return true;
         }
         else {
            return true;
         }
      }
   }


   //****************************************************************************************************
   //Child accessor methods
   //****************************************************************************************************

   /**
    * Returns the single child element of group lines.
    *
    * @return a ChannelPhysCollectiveFDP2Elem with the lines reference
    */
   public ChannelPhysCollectiveFDP2Elem getLines()
   {
      // Group 4 is childGroup_lines. The cast assumes the group holds only
      // ChannelPhysCollectiveFDP2Elem children.
      return (ChannelPhysCollectiveFDP2Elem) featureArray.childGroupList.getSingle(childGroup_lines);
   }

   /**
    * Adds a child to the lines group.
    * The parameters are checked by the element service.
    *
    * @param child the to be added child
    * @return int position of the child
    */
   public int addToLines(ChannelPhysCollectiveFDP2Elem child)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      // Validation and configuration-mode checks happen inside addChild, which throws the declared
      // exceptions.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }

   /**
    * Removes child from group lines.
    * The parameter are checked by the element service.
    *
    * @param child the child to be removed
    * @return int The position of the removed child
    */
   public int removeFromLines(ChannelPhysCollectiveFDP2Elem child)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_lines));
   }


   //****************************************************************************************************
   //Non public methods and others
   //****************************************************************************************************

   /*
  *Loads a class by name; a missing class becomes a NoClassDefFoundError.
  */
   static Class classForName(final String className) {
      try {
         // A missing class becomes a NoClassDefFoundError, an Error, so callers catching Exception
         // do not see it.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Provide public access to all of the Commands implemented by this Element Type.
    */
   public interface Commands extends DeviceP2Elem.Commands , FixPointP2Interface.Commands , MaxCurrentCapabilityInterface.Commands , SintesoVersionInterface.Commands
   {
   }

}
