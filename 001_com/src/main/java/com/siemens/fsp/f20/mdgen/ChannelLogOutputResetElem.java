package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Leaf element type with no properties, references or child groups of its own; its description is
 * the parent type's lists plus its own command set.
 */
public class ChannelLogOutputResetElem extends ChannelLogOutputXC10Elem {

   /**
    * Sizes of the per-type value arrays built in initArrays. Every index used against featureArray
    * by this class or its parents must stay below the matching count.
    */
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 14;
   /**
    * One slot per child group index, so any child group index declared up the hierarchy must be
    * below 13.
    */
   private static final int CHILD_GROUPS_COUNT = 13;
   private static final int REFERENCES_COUNT = 1;


   // Static members begin ----------------------------------------

   private static final String[] superElements = { "ChannelLogOutputResetElem", "ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface",
                                                  "BACnetLifeSafetyPointInterface",
                                                  "BACnetStructuredViewInterface", "ChannelLogElem",
                                                  "ChannelLogInterface", "ChannelLogOutputElem",
                                                  "ChannelLogOutputXC10Elem",
                                                  "ConfigurationAppendixableInterface",
                                                  "CustomerTextDerivableInterface", "EposElement",
                                                  "FC20Element", "ReferencableLogicalChannelInterface",
                                                  "ReferenceableInterface",
                                                  "ReportControlEffectActivationInterface" };

   /**
    * Built lazily on first construction or first call to elementTypeDescription(), then shared by
    * all instances of this type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Constructor to create a instance object.
    * 
    * @param dsElementInitializerObject
    *           An instance of DsElementInitializerObject.
    */
   protected ChannelLogOutputResetElem(final DsElementInitializerObject dsElementInitializerObject) {
      // The parent constructor runs first, so the parent type's description can exist before this
      // one is merged from it.
      super(dsElementInitializerObject);
      // The description is built only once; later constructions reuse the stored one.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor to create a instance object. During this all object properties and all elementary
    * readable properties shall be written using their corresponding set services.<BR>
    * After having applied all values to the object it shall have a official defined status.
    * 
    * @param propertiesAndReferences
    *           A Map of <Integer valueOfKey, Object value> elements.
    * @exception QuickletException
    *               If a requested initialization failed.
    */
   public ChannelLogOutputResetElem(final Map propertiesAndReferences) throws QuickletException {
      // Delegates first so the shared description exists. initArrays must then size the arrays
      // before setFields writes values into them.
      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays have to exist and hold defaults before the map is applied, so keys the map
      // leaves out keep their defaults.
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor to create a instance object. During this all object properties shall be inspected by
    * decoding the content in the byte array.
    * 
    * @param buffer
    *           A DecodeData with the codec representation.
    * @exception QuickletException
    *               If a requested initialization failed.
    */
   public ChannelLogOutputResetElem(final DecodeData buffer) throws QuickletException {
      // Same order as the map constructor: the description, then the sized arrays with defaults,
      // then decoding over them.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      // decode fills the arrays in place, so they must already be allocated with this type's
      // counts.
      decode(buffer);
   }

   /**
    * Constructor to create a instance object. After creation all object properties shall be available
    * with their default values or values from constructor parameters.
    * 
    * @exception QuickletException
    *               If a derivable property initialization failed.
    */
   public ChannelLogOutputResetElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Leaves every property at the defaults set by initDerivedPropertiesArrays.
      initArrays();
   }


   /**
    * Builds this type's description by appending its own entries after the parent's. The parent's
    * entries keep their positions, so indices that refer to parent entries stay valid here.
    */
   private static void createElementTypeDescription() {
      //
      // Property descriptions of own properties. (Preset 0 if not available)
      //
      PropertyDescription[] propertyList = new PropertyDescription[0];

      //
      // Reference descriptions of own properties. (Preset 0 if not available)
      //
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      //
      // Child group descriptions of own properties. (Preset 0 if not available)
      //
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      //
      // Add own commands
      //
      CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqRemoveDevice,
                                                      CommandPoolImpl.rqSetCustomerText };

      //
      // Merge with properties of super element types.
      //
      PropertyDescription[] fatherProperties = ChannelLogOutputXC10Elem.elementTypeDescription()
                                                                       .getPropertyList();
      // With no own properties, the merged list has the same length and order as the parent's
      // list.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                                                                      + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      //
      // Merge with references of super element types.
      //
      ReferenceDescription[] fatherReferences = ChannelLogOutputXC10Elem.elementTypeDescription()
                                                                        .getReferenceList();
      // This type adds no references, so only the parent's references are copied.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                         + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      //
      // Merge with child groups of super element types.
      //
      ChildGroupDescription[] fatherChildGroups = ChannelLogOutputXC10Elem.elementTypeDescription()
                                                                          .getChildGroupList();
      // Child groups are merged the same way: parent entries first, then this type's own, which
      // here are none.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                            + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList,
                       0,
                       newChildGroupList,
                       fatherChildGroups.length,
                       childGroupList.length);

      //
      // Create the ElementTypeDescription object.
      //
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                              newReferenceList,
                                                                                              newChildGroupList,
                                                                                              commandInfos,
                                                                                              Discipline.FIRE,
                                                                                              ElementCategory.OUTPUT_EXT,
                                                                                              "ChannelLogOutputResetElem",
                                                                                              false,
                                                                                              50);
   }

   /**
    * Replaces every value array with one sized for this type, then lets
    * initDerivedPropertiesArrays write the defaults. Calling it again resets all values.
    */
   private void initArrays() {
      // Create property arrays and fill them with default values
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      // Five long slots here, while ChannelLogOutputRtElem uses seven. Indices up to 4 fit in this
      // array.
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

      // child groups
      featureArray.childGroupList = createList(ChannelLogOutputResetElem.CHILD_GROUPS_COUNT);
      // references
      featureArray.referenceList = createList(ChannelLogOutputResetElem.REFERENCES_COUNT);

      // Must run last, because it writes defaults into the arrays created just above.
      initDerivedPropertiesArrays();
   }

   /**
    * Access to the element-type description of this element.
    * 
    * @return The element-type description object of that element.
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Reads the static field without building it; this is non-null once any constructor of this
      // class has run.
      return elementTypeDescription;
   }

   /**
    * Access to the element-type description for the element. This service should be implemented as class
    * methods. All other access to the element type description should use the method
    * getElementTypeDescription().
    * 
    * @return The element-type description object of that element.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Static access may come before any instance exists, so the description is built here on
      // demand.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Access to the element list of the own class, super and base elements.
    * 
    * @return The array of strings with the elements.
    */
   public String[] getSuperElements() {
      // Returns a copy, so callers cannot change the shared static list.
      String[] arrayToReturn = new String[ChannelLogOutputResetElem.superElements.length];
      System.arraycopy(ChannelLogOutputResetElem.superElements,
                       0,
                       arrayToReturn,
                       0,
                       ChannelLogOutputResetElem.superElements.length);
      return arrayToReturn;
   }

   /**
    * Contains all commands which are allowed to be part of this element, including those of the
    * inherited elements.
    */
   public interface Commands extends ChannelLogOutputXC10Elem.Commands {}
}
