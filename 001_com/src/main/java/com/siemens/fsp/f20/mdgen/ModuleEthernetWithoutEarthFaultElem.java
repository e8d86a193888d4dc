package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Class ModuleEthernetWithoutEarthFaultElem.
 *
 */
public class ModuleEthernetWithoutEarthFaultElem extends ModuleEthernetBaseElem {

   /**
    * count of int type properties.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   /**
    * count of long type properties.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   /**
    * count of boolean type properties.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 4;
   /**
    * count of object type properties.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   /**
    * count of child groups.
    */
   private static final int CHILD_GROUPS_COUNT = 8;


   /**
    * superElements initialized on static
    */
   private static final String[] superElements =
         {"ModuleEthernetWithoutEarthFaultElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleElem", "ModuleEthernetBaseElem", "ModuleInterface", "PhysicalElemInterface", "ReferenceableInterface"};

   /**
    * elementTypeDecription initialized once by createElementTypeDescription() at constructor
    */
   static private ElementTypeDescription elementTypeDescription = null;


   /**
    * Constructor. Will be called by derived DsElements
    * @param dsElementInitializerObject DsElementInitializerObject
    */
   protected ModuleEthernetWithoutEarthFaultElem(final DsElementInitializerObject dsElementInitializerObject) {
      // The type description is built once, on the first construction, and then shared by every
      // instance of this class. Later constructions reuse it as it stands.
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor.
    * @param propertiesAndReferences property- and reference-entries defined with a named String
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEthernetWithoutEarthFaultElem(final Map propertiesAndReferences) throws QuickletException {
      // Delegating to the protected constructor makes sure the shared type description exists
      // before the feature arrays are sized and filled.
      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must be allocated before setFields writes into them.
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor. Decode from communication.
    * @param buffer containing the decodable data
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEthernetWithoutEarthFaultElem(final DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must be allocated before decode fills them from the buffer.
      initArrays();
      decode(buffer);
   }

   /**
    * Constructor with default properties.
    * @throws QuickletException Exception of the quicklet
    */
   public ModuleEthernetWithoutEarthFaultElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   /**
    * Initialize descriptions.
    */
   private static void createElementTypeDescription() {
      // Index 0 of the parent's child group list is replaced by this class's own group. The
      // parent's group is not kept next to it.
      final int[] overwrittenChildGroupIndexList = new int[]{0};
      // This type adds no properties or references of its own. The merged lists are therefore
      // plain copies of the parent's.
      final PropertyDescription[] propertyList = new PropertyDescription[0];
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

      // The "incidentFaultEarth" group uses the DsElement class, which is looked up once and
      // cached in dsElementClass. The numeric arguments are passed through as they stand.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth", FeatureCategory.CONFIG, "IncidentFaultEarthElem", true, 0, 0, true, 7, 38, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      /* CommandInfoList */
      final CommandInfo[] commandInfos = {CommandPoolImpl.rqReportHwVersion, // requested command
                                          CommandPoolImpl.rqReportSwVersion, // requested command
                                          CommandPoolImpl.rqSetCustomerText, // requested command
      };

      /* lists for own and inherited informations **/
      final PropertyDescription[] fatherProperties = ModuleEthernetBaseElem.elementTypeDescription().getPropertyList();
      // Inherited entries come first and own entries follow. Inherited positions therefore stay
      // valid for subclasses. With no own properties, the result equals the parent list.
      final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // References are appended the same way. With no own references, the result is the parent's
      // list.
      final ReferenceDescription[] fatherReferences = ModuleEthernetBaseElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // The parent's child group list is fetched from its lazily built description. This also
      // builds the parent description if it does not exist yet.
      final ChildGroupDescription[] fatherChildGroups = ModuleEthernetBaseElem.elementTypeDescription().getChildGroupList();
      /* the overwritten ChildGroup must be removed from the fatherlist */
      final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
      // toArray receives an array of exactly the merged size, so its contents are filled in
      // directly.
      final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

      /* assemble element descriptions */
      ModuleEthernetWithoutEarthFaultElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleEthernetWithoutEarthFaultElem", false, 40);
   }

   /**
    * Initialize internal arrays based on count.
    */
   private void initArrays() {
      // These counts size the per-instance storage. Every position used by this class or its
      // parents must be below the matching count, or an access throws
      // ArrayIndexOutOfBoundsException.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Subclass defaults are written here, after the arrays exist.
      initDerivedPropertiesArrays();
   }


   /**
    * Return ElementTypeDescription of this element type.
    * @return ElementTypeDescription
    */
   public ElementTypeDescription getElementTypeDescription() {
      return ModuleEthernetWithoutEarthFaultElem.elementTypeDescription;
   }

   /**
    * Return ElementTypeDescription of this element type.
    * @return ElementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription() {
      // The static accessor builds the description on demand, so it works before any instance has
      // been created.
      if (ModuleEthernetWithoutEarthFaultElem.elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return ModuleEthernetWithoutEarthFaultElem.elementTypeDescription;
   }

   /**
    * Commands.
    * @navassoc - - - Command
    */
   public interface Commands extends ModuleEthernetBaseElem.Commands {
      /* for methods to be implemented */
   }


   /**
    * Return the superElements of the DsElement.
    * @return the superElements
    */
   public String[] getSuperElements() {
      // A copy is returned so callers cannot change the shared static array.
      final String[] arrayToReturn = new String[ModuleEthernetWithoutEarthFaultElem.superElements.length];
      System.arraycopy(ModuleEthernetWithoutEarthFaultElem.superElements, 0, arrayToReturn, 0, ModuleEthernetWithoutEarthFaultElem.superElements.length);
      return arrayToReturn;
   }

   /**
    * This caches the looked-up DsElement class. It stays null until a description is first built.
    */
   static Class dsElementClass;
   /**
    * Looks up a class object by its name.
    * @param className the class name of the class object
    * @return the class object
    */
   static Class classForName(final String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
         // A missing class is rethrown as an Error, so callers need not handle a checked exception
         // during static setup.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
