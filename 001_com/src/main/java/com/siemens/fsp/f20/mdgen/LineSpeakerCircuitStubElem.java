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
 * Abstract stub of a line speaker circuit. It adds no properties, references or child groups of
 * its own and only republishes the parent's lists under its own type name, with the customer text
 * command.
 */
public abstract class LineSpeakerCircuitStubElem extends LineSpeakerCircuitElem
{
   // -----------------------CLASSES AND INTERFACES----------------------------
   /**
    * The interface Commands is empty.
    */
   public interface Commands
         extends LineSpeakerCircuitElem.Commands
   {
      /* empty */
   }

   // ------------------------------CONSTANTS----------------------------------

   private static final int INT_PROPERTIES_COUNT = 3;

   /**
    * Array sizes cover the inherited slots as well, since the parent's properties are stored in
    * the same feature arrays.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;

   /**
    * Six object slots, all of them inherited. This class defines no object property index of its
    * own.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 6;

   /**
    * Two child group slots, all inherited, because this class appends an empty child group list.
    */
   private static final int CHILD_GROUPS_COUNT = 2;

   /* interface of elements describing all super elements */
   private static final String superElements[] = {
         "LineSpeakerCircuitStubElem",
         "ApplicationObjectInterface",
         "ConfigurationAppendixableInterface",
         "EposElement",
         "FC20Element",
         "LineInterface",
         "LineSpeakerCircuitElem",
         "PhysicalElemInterface",
         "ReferenceableInterface"
   };

   // -------------------------MEMBER VARIABLES--------------------------------

   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * The type description is built lazily by the first instance or by the first call to
    * elementTypeDescription(). The null check is not synchronized, so concurrent first use may
    * build it twice, and the last build wins.
    */
   protected LineSpeakerCircuitStubElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   /**
    * Instantiates a LineSpeakerCircuitStubElem with properties of the DsElements embedded into a Captureable.
    *
    * @param propertiesAndReferences A Map containing the properties and reference values of the embedded later DsElement.
    * @throws QuickletException if an arror occurred.
    */
   public LineSpeakerCircuitStubElem(Map propertiesAndReferences)
         throws QuickletException
   {
      // Chains to the protected constructor first so that the type description exists before any
      // fields are set.
      this(dsElementInitializerObject);
      // The arrays must exist before setFields writes into them.
      initArrays();
      // Values from the map overwrite the defaults placed by initArrays.
      setFields(propertiesAndReferences);
   }

   /**
    * Decodes a new LineSpeakerCircuitStubElem out of a buffer. The buffer must be initialized with data prior to call of this 
    * method.
    *
    * @param buffer The buffer must be initialized with data from which the LineSpeakerCircuitStubElem will be build.
    * @throws QuickletException Thrown if an error occurred.
    */
   public LineSpeakerCircuitStubElem(DecodeData buffer)
         throws QuickletException
   {
      // The arrays and their defaults must be in place before decode fills them from the buffer.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   /**
    * Creates a new LineSpeakerCircuitStubElem with default values for all elements.
    *
    * @throws QuickletException Thrown if an error occurred.
    */
   public LineSpeakerCircuitStubElem()
         throws QuickletException
   {
      // Leaves every property at the default set by initArrays and initDerivedPropertiesArrays.
      this(dsElementInitializerObject);
      initArrays();
   }

   /**
    * Builds the shared type description by appending this class's own lists, which are all empty
    * here, to the parent's lists. Parent entries keep their indices, so inherited index constants
    * stay valid.
    */
   private static void createElementTypeDescription()
   {
      PropertyDescription propertyList[] = new PropertyDescription[0];
      ReferenceDescription referenceList[] = new ReferenceDescription[0];
      ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
      CommandInfo commandInfos[] = new CommandInfo[]
            {
                  // command info for remote setable customertext
                  CommandPoolImpl.rqSetCustomerText
            };

      // concat inherited structures
      PropertyDescription fatherProperties[] = LineSpeakerCircuitElem.elementTypeDescription().getPropertyList();
      // Parent entries come first. With an empty own list the result is an exact copy of the
      // parent list.
      PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription fatherReferences[] = LineSpeakerCircuitElem.elementTypeDescription().getReferenceList();
      ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription fatherChildGroups[] = LineSpeakerCircuitElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The final arguments are passed through as given and keep the values used for this element
      // type.
      elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.LINE,
            "LineSpeakerCircuitStubElem",
            false,
            12);
   }

   /**
    * Allocates fresh per-instance storage, then applies the derived defaults. The defaults need
    * the arrays to exist, so the order matters.
    */
   private void initArrays()
   {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
   }

   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   /**
    * Returns a copy so that callers cannot change the shared static array.
    */
   public String[] getSuperElements()
   {
      String arrayToReturn[] = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


}
