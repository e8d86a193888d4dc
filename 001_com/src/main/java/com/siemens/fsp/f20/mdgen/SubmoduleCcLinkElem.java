/*
 * Builds, once per class, an element type description for a submodule that starts from the
 * SubmoduleSerialElem description. It replaces parent property 0 with the enum property
 * serialOption and parent child groups 0 to 3 with four new child group descriptions, keeping the
 * parent's references. Each public constructor runs the protected one, which builds that
 * description on first use, then allocates the instance feature arrays before applying a map, a
 * decode buffer, or nothing. The description lives in a static field shared by all instances and
 * is exposed through both an instance getter and a static accessor.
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

public class SubmoduleCcLinkElem extends SubmoduleSerialElem
{
   //------------------------------------------------------------------------------
   // constants
   //
   private static final int INT_PROPERTIES_COUNT = 10;
   /**
    * With INT_PROPERTIES_COUNT these size the arrays allocated in initArrays. serialOption passes
    * slot 11, the last index of the 12-entry object array.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final int OBJECT_PROPERTIES_COUNT = 12;
   
   /**
    * Matches the createList(9) call in initArrays.
    */
   private static final int CHILD_GROUPS_COUNT = 9;

   /**
    * The own element name comes first, then thirteen further names in alphabetical order.
    * getSuperElements returns copies.
    */
   private static final String[] superElements = {"SubmoduleCcLinkElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleInterface", "PhysicalElemInterface", "ReferenceableInterface", "SubmoduleElem", "SubmoduleSerialElem", };

   /**
    * Shared by every instance; null until the first constructor call or elementTypeDescription()
    * builds it.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Class objects cached after the first classForName lookup. dsElementClass is shared by all
    * four child group descriptions, so only the first one performs the lookup.
    */
   static Class serialOptionEnumClass;
   static Class dsElementClass;

   //------------------------------------------------------------------------------
   // constructors
   //

   protected SubmoduleCcLinkElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      // Runs after the parent constructor and builds the class-wide description only when it does
      // not exist yet.
      if(elementTypeDescription == null) createElementTypeDescription();
   }

   public SubmoduleCcLinkElem(Map propertiesAndReferences) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      // Feature arrays are allocated before setFields runs on the map; the decode and no-argument
      // constructors follow the same order.
      initArrays();
      setFields(propertiesAndReferences);
   }


   public SubmoduleCcLinkElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   public SubmoduleCcLinkElem() throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
                                         
         // Leaves every feature at the values set by initArrays and the inherited
         // initDerivedPropertiesArrays.
         initArrays();
   }

   //------------------------------------------------------------------------------


   //------------------------------------------------------------------------------
   // static section
   //

   private static void createElementTypeDescription()
   {
      // One overwritten parent property against one new one, so the merged property list keeps the
      // parent's length: parent + 1 − 1.
      int[] overwrittenPropertyIndexList = new int[]
      {
         0
      };

      // Four overwritten parent child groups against four new ones, so the merged child group list
      // also keeps the parent's length. For example, a parent list of 9 gives 9 + 4 − 4 = 9.
      int[] overwrittenChildGroupIndexList = new int[]
      {
         0,
         1,
         2,
         3
      };

      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[]
      {
      };

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

      try
      {
         // Replaces parent property 0, with SERIAL_OPTION_1 as the default constant.
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
         (
            "serialOption",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            11,
            28,
            (serialOptionEnumClass == null ? (serialOptionEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialOptionEnum")) : serialOptionEnumClass),
            AbstractDsElement.elementServices.getFeatureCodecEnum(),
            SerialOptionEnum.SERIAL_OPTION_1         );

      }

      catch(RuntimeException e)
      {
         // A failure while building serialOption is logged at ERROR level and rethrown with only
         // the formatted message, leaving the static description unset.
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"SubmoduleCcLinkElem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "SubmoduleCcLinkElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }


      // Child group descriptions are built outside the try block, so a failure here propagates
      // without the logged message above. Each names a target element type and passes two numbers,
      // here 5 and 38, that rise by one per group.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription
      (
         ("cerloop"),
         FeatureCategory.CONFIG,
         "ChannelPhysSerialCerloopElem",
         true,
         0,
         0,
         true,
         5,
         38,
         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
         AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );

      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription
      (
         ("channels"),
         FeatureCategory.CONFIG,
         "ChannelPhysSerialUfpOrQbusElem",
         true,
         0,
         0,
         true,
         6,
         39,
         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
         AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );

      childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription
      (
         ("printerChannel"),
         FeatureCategory.CONFIG,
         "ChannelPhysSerialPrinterBaseElem",
         true,
         0,
         0,
         true,
         7,
         40,
         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
         AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );

      childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription
      (
         ("vbfChannel"),
         FeatureCategory.CONFIG,
         "ChannelPhysSerialVBFElem",
         true,
         0,
         0,
         true,
         8,
         41,
         (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
         AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );

      CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText, };

      // The parent's static accessor builds its description first if needed, so the merge sees the
      // complete parent list.
      PropertyDescription[] fatherProperties = SubmoduleSerialElem.elementTypeDescription().getPropertyList();
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      // referenceList is empty, so this copies the parent's references unchanged into a fresh
      // array.
      ReferenceDescription[] fatherReferences = SubmoduleSerialElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = SubmoduleSerialElem.elementTypeDescription().getChildGroupList();
            // copyFeatureList receives the parent's child groups, the four new ones and the
            // indices 0 to 3 they overwrite.
            List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, (fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length));
      ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
      

      // Stored in the static field, with category SUBMODULE, for later constructors and both
      // accessors.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
      (
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.SUBMODULE,
         "SubmoduleCcLinkElem", false, 44
      );
   }

   /** Allocates the feature arrays of this element type. */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Nine child group lists, matching CHILD_GROUPS_COUNT.
      featureArray.childGroupList = createList(9);

      // This type has no override here, so the inherited initDerivedPropertiesArrays runs on the
      // arrays just allocated.
      initDerivedPropertiesArrays();
   }

   /**
    * {@inheritDoc}
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Returns the static field without building it; any constructor has already set it.
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription()
   {
      // Builds on demand so callers get the description without creating an instance.
      if(elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
   }

   public String[] getSuperElements()
   {
      // A fresh copy per call, so callers cannot alter the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   //------------------------------------------------------------------------------


   //------------------------------------------------------------------------------
   // other methods
   //

   static Class classForName(String className)
   {
      try
      {
         // Resolves by fully qualified name; a missing class becomes a NoClassDefFoundError
         // instead of the checked exception.
         return Class.forName(className);
      }

      catch(ClassNotFoundException e)
      {
         // kann eigentlich nicht sein...
         throw new NoClassDefFoundError(e.getMessage());
      }

   }


   //------------------------------------------------------------------------------

   public static interface Commands extends SubmoduleSerialElem.Commands
   {
   }

}
