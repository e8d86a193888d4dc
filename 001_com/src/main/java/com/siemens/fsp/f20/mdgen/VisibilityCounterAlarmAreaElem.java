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
 * Class defines the static definition of myVisibilityCounterAlarmAreaElem. From this
 * class the user is able to ask for a myVisibilityCounterAlarmAreaElem an receive its
 * static information by calling getter methods.
 *
 */
public class VisibilityCounterAlarmAreaElem extends VisibilityCounterAlarmElem
{

   /**
    * Defines the number of integer properties of myVisibilityCounterAlarmAreaElem.
    */
   private static final int INT_PROPERTIES_COUNT = 3;

   /**
    * Defines the number of long properties of myVisibilityCounterAlarmAreaElem.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;

   /**
    * Defines the number of object properties of myVisibilityCounterAlarmAreaElem.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 7;

   /**
    * Defines the number of child groups of myVisibilityCounterAlarmAreaElem.
    */
   private static final int CHILD_GROUPS_COUNT = 2;

   /**
    * Defines the number of references of myVisibilityCounterAlarmAreaElem.
    */
   private static final int REFERENCES_COUNT = 1;


   /**
    * Contains the names of myVisibilityCounterAlarmAreaElem and of its super types.
    */
   private static final String[] superElements =
   {
      "VisibilityCounterAlarmAreaElem",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "VisibilityCounterAlarmElem",
      "VisibilityElem"
   };

   /**
    * Contains the static description of myVisibilityCounterAlarmAreaElem element type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Default constructor to create an object of a class implementing
    * the static definition of myVisibilityCounterAlarmAreaElem
    */
   protected VisibilityCounterAlarmAreaElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor must complete first, because this type's description is derived
      // from the parent's static description.
      super(dsElementInitializerObject);

      // The description is built once per type and shared by every instance.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor to create an object of class myVisibilityCounterAlarmAreaElem.
    * The out of the given parameters generated object is up to date with the controller.
    * @param propertiesAndReferences <code>Map</code> containing the ID-static definition pairs of the
    *                                initial status of a properties (<code>ObjetID</code> - <code>Object</code>)
    *                                to set new class instance. The key of dedicated <code>Map</code> elements
    *                                is initialized with <code>ObjectID</code> instance that represents
    *                                property or reference ID. The corresponding value is initialized
    *                                with an object that represents a static definition of the property or
    *                                reference or just an object that represents a value of a property or
    *                                reference ID. The corresponding value has to be an <code>Integer</code>,
    *                                <code>Long</code> or <code>String</code> instance in the case of
    *                                primitive property. In the case of object status the corresponding
    *                                value has to be an implementation of <code>ElementTypeDescription</code>,
    *                                <code>FeatureTypeDescription</code> interface or an <code>ObjectID</code>
    *                                instance. The <code>ObjectID</code> has to be referenced an existing
    *                                element in the dedicated <code>Map</code> parameter.
    *                                The user has to attend that if he has given only property or reference ID
    *                                as the corresponding value, the feature object with the same ID
    *                                has to be contain in the dedicated map and has to be a property or
    *                                reference static definition.
    * @throws QuickletException      if initialization of an object is failed. The <code>Throwable</code> cause
    *                                of the exception is the real reason of failed initialization.
    *                                Possible reasons for that exception are:<ol>
    *                                <li> feature is not contained in the feature array. The corresponding
    *                                     feature that has to be set doesn't exist on the element.</li>
    *                                </ol>
    * @throws NullPointerException   if the given parameter is <code>null</code>
    */
   public VisibilityCounterAlarmAreaElem(Map propertiesAndReferences) throws QuickletException
   {
      // initArrays must run before setFields, since setFields writes into the arrays it allocates.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor to create an object of class myVisibilityCounterAlarmAreaElem
    * from encoded data.
    * @param buffer      Decode data initialized with the incoming byte array used for
    *                    decoding myVisibilityCounterAlarmAreaElem movement in the goal
    *                    representation of myVisibilityCounterAlarmAreaElem class instance.
    * @throws QuickletException  if creation of an object is failed. The <code>Throwable</code> cause
    *                            of the exception is the real reason of failed creation.
    *                            Possible reasons for that exception are:<ol>
    *                            <li> incoming byte array is not encoded a real myVisibilityCounterAlarmAreaElem data.</li>
    *                            </ol>
    * @throws NullPointerException      if the given parameter is <code>null</code>
    */
   public VisibilityCounterAlarmAreaElem(DecodeData buffer) throws QuickletException
   {
      // The arrays are allocated and defaulted before decoding. Fields missing from the data keep
      // their defaults.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Default constructor with initialized with default
    * values FeatureArray instance of myVisibilityCounterAlarmAreaElem class to set
    * a new FeatureArray instance of myVisibilityCounterAlarmAreaElem
    * @throws QuickletException  if creation of an object is failed.
    */
   public VisibilityCounterAlarmAreaElem() throws QuickletException
   {
      // This constructor produces an element holding only default values.
      this(dsElementInitializerObject);
      initArrays();
   }


   /**
    * Creates the static element type description of myVisibilityCounterAlarmAreaElem
    * from the descriptions of the super type and the own reference descriptions.
    *
    */
   private static void createElementTypeDescription()
   {
      // Indexes of the father references that are replaced by own references.
      final int overwrittenReferenceIndexList[] = {0};

      // Own property, reference and child group descriptions.
      final PropertyDescription[] propertyList = new PropertyDescription[0];
      // There are no own properties. The only own entry is a reference that replaces parent
      // reference 0.
      final ReferenceDescription[] referenceList = new ReferenceDescription[1];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      // Creation of reference descriptions
      referenceList[0] = elementServices.createReferenceDescription(
         "visible",                                 // Name of the reference
         FeatureCategory.CONFIG,                    // Category of the reference
         "ReferenceableInterface",                  // Name of the start element type
         true,
         true,
         false,
         "SiteElem",                                // Name of the end element type
         "visibility",                              // Name of the reference at the end element
         true,
         false,
         1,
         1,
         true,
         0,                                         // Index of the reference in the feature array
         11,                                        // Index of corresponding feature in feature type description
         elementServices.getFeatureCodecReference()
        );

      // Creation of the possible operations of object
      final CommandInfo[] commandInfos =
      {
         CommandPoolImpl.rqSetCustomerText,
      };

      // Combine the property descriptions of the super object with the own ones
      final PropertyDescription[] fatherProperties = VisibilityCounterAlarmElem.elementTypeDescription().getPropertyList();
      // propertyList is empty, so the merged list equals the parent's list. Property indexes such
      // as the eventCategory index 9 stay valid here.
      final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // Combine the reference descriptions of the super object with the own ones
      final ReferenceDescription[] fatherReferences = VisibilityCounterAlarmElem.elementTypeDescription().getReferenceList();

      // Size: parent refs + 1 - 1. The parent's reference at index 0 is replaced by this "visible"
      // reference, so the count stays the same.
      final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                                 fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );

      // The preallocated array size matches the computed size from copyFeatureList.
      final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(
            new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

      // Combine the child group descriptions of the super object with the own ones
      final ChildGroupDescription [] fatherChildGroups = VisibilityCounterAlarmElem.elementTypeDescription().getChildGroupList();
      // This type adds no child groups, so the parent groups are copied unchanged.
      final ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Build static definition of myVisibilityCounterAlarmAreaElem by using all static
      // definition of property, reference and child desriptions and super object
      elementTypeDescription = elementServices.createElementTypeDescription(
         // Arrays with property descriptions of the element type
         newPropertyList,
         // Arrays with reference descriptions of the element type
         newReferenceList,
         // Arrays with child group descriptions of the element type
         newChildGroupList,
         // Arrays with command descriptions of the element type
         commandInfos,
         // Discipline of the controller
         Discipline.FIRE,
         // Category of the element
         ElementCategory.UNDEFINED,
         "VisibilityCounterAlarmAreaElem",                       // Name of the interface type
         false,
         15
    );
   }

   /**
    * Creates FeatureArray instance of myVisibilityCounterAlarmAreaElem with default
    * values.
    */
   private void initArrays()
   {
      // The sizes match the parent VisibilityCounterAlarmElem: 3 int, 1 long and 7 object slots.
      // Object slot 6 holds the inherited eventCategory.
      featureArray.intProperties             = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties             = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties           = new Object[OBJECT_PROPERTIES_COUNT];
      // The child group and reference counts must match the merged description built above.
      featureArray.childGroupList             = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList           = createList(REFERENCES_COUNT);

      // Init the derived property arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Gets the static {@link ElementTypeDescription} of current element type.
    *
    * @return {@link ElementTypeDescription}
    */
   @Override
   public ElementTypeDescription getElementTypeDescription()
   {
      // The value is null until this type's description has been built.
      return elementTypeDescription;
   }

   /**
    * Gets the static {@link ElementTypeDescription} of current element type which is shared by all instances of the same
    * element type.
    *
    * @return {@link ElementTypeDescription}
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      // This is built lazily so that the description is available before any instance exists.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   @Override
   public String[]
   getSuperElements()
   {
       // A defensive copy is returned so the static name list cannot be changed through the
       // returned array.
       final String []arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   /**
    * Interface defines the commands of myVisibilityCounterAlarmAreaElem.
    */
   public static interface Commands extends VisibilityCounterAlarmElem.Commands
   {
   }
}
