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

/**
 * Class defines the static definition of myVisibilityCerloopPanelElem. From this
 * class the user is able to ask for a myVisibilityCerloopPanelElem an receive its
 * static information by calling getter methods. In addition it is possible to
 * change the cerloop address of myVisibilityCerloopPanelElem by calling the setter
 * method.
 *
 */
public class VisibilityCerloopPanelElem extends VisibilityElem
{

   /**
    * Defines the number of integer properties of myVisibilityCerloopPanelElem.
    */
   private static final int INT_PROPERTIES_COUNT = 4;

   /**
    * Defines the index of the cerloopAddress in the integer properties array.
    */
   protected static final int INT_cerloopAddress = 3;

   /**
    * Defines the number of long properties of myVisibilityCerloopPanelElem.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;

   /**
    * Defines the number of object properties of myVisibilityCerloopPanelElem.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 6;

   /**
    * Defines the number of child groups of myVisibilityCerloopPanelElem.
    */
   private static final int CHILD_GROUPS_COUNT = 2;

   /**
    * Defines the number of references of myVisibilityCerloopPanelElem.
    */
   private static final int REFERENCES_COUNT = 1;


   /**
    * Contains the names of myVisibilityCerloopPanelElem and of its super types.
    */
   private static final String[] superElements =
   {
      "VisibilityCerloopPanelElem",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "VisibilityElem"
   };

   /**
    * Contains the static description of myVisibilityCerloopPanelElem element type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Default constructor to create an object of a class implementing
    * the static definition of myVisibilityCerloopPanelElem
    */
   protected VisibilityCerloopPanelElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The superclass constructor runs first, so the parent type's static description exists
      // before this type's description is built from it.
      super(dsElementInitializerObject);

      // The type description is static and shared by all instances. It is built only on the first
      // construction, and later instances reuse it.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor to create an object of class myVisibilityCerloopPanelElem.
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
   public VisibilityCerloopPanelElem(Map propertiesAndReferences) throws QuickletException
   {
      // The order matters: the shared initialisation runs first, then the feature arrays are
      // sized, then the map values are written into them. setFields needs the arrays from
      // initArrays to exist.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor to create an object of class myVisibilityCerloopPanelElem
    * from encoded data.
    * @param buffer      Decode data initialized with the incoming byte array used for
    *                    decoding myVisibilityCerloopPanelElem movement in the goal
    *                    representation of myVisibilityCerloopPanelElem class instance.
    * @throws QuickletException  if creation of an object is failed. The <code>Throwable</code> cause
    *                            of the exception is the real reason of failed creation.
    *                            Possible reasons for that exception are:<ol>
    *                            <li> incoming byte array is not encoded a real myVisibilityCerloopPanelElem data.</li>
    *                            </ol>
    * @throws NullPointerException      if the given parameter is <code>null</code>
    */
   public VisibilityCerloopPanelElem(DecodeData buffer) throws QuickletException
   {
      // The arrays must be allocated and given their defaults before decode fills them. Any field
      // the encoded data does not set keeps the default from initArrays.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Default constructor with initialized with default
    * values FeatureArray instance of myVisibilityCerloopPanelElem class to set
    * a new FeatureArray instance of myVisibilityCerloopPanelElem
    * @throws QuickletException  if creation of an object is failed.
    */
   public VisibilityCerloopPanelElem() throws QuickletException
   {
      // Without the initArrays call, the feature array would keep whatever the superclass put
      // there. This element's sizes and its cerloop default would then be missing.
      this(dsElementInitializerObject);
      initArrays();
   }


   /**
    * Creates the static element type description of myVisibilityCerloopPanelElem
    * from the descriptions of the super type and the own property and reference
    * descriptions.
    *
    */
   private static void createElementTypeDescription()
   {
      // Indexes of the father references that are replaced by own references.
      final int [] overwrittenReferenceIndexList =
      {
         0
      };

      // Own property, reference and child group descriptions.
      final PropertyDescription[] propertyList = new PropertyDescription[1];
      // One own reference is created. It replaces the parent reference at index 0 rather than
      // being added to the list.
      final ReferenceDescription[] referenceList = new ReferenceDescription[1];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      // Creation of property descriptions
      try
      {
         // The feature array index 3 must equal INT_cerloopAddress. The type description index 9
         // must equal the index used by setCerloopAddress. If either index changes, the other
         // usage must change with it.
         propertyList[0] = elementServices.createPropertyDescription("cerloopAddress",
                                                                  ElementPropertyType.INT,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  3,                                          // index of property in feature array
                                                                  9,                                          // index of feature in feature type description
                                                                  int.class,
                                                                  elementServices.getFeatureCodecInt(),
                                                                  null);
      }
      catch (RuntimeException caughtE)
      {
         // A failure here happens inside static type creation. It is logged and rethrown
         // unchecked, so the constructor that triggered it fails as well.
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                            new String[] {"VisibilityCerloopPanelElem"},
                                            caughtE);
         // The method name "static()" is only a label for the log entry.
         log.logp(Level.ERROR, "VisibilityCerloopPanelElem", "static()", msg.toString());
         // elementTypeDescription stays null after this throw, so the next construction or static
         // call tries to build the description again.
         throw new RuntimeException(msg);
      }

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
      final PropertyDescription [] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
      // The parent properties keep their positions and the own property is appended after them.
      // With 9 parent properties, cerloopAddress lands at index 9.
      final PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      // The parent entries must be copied first, because the indexes used elsewhere assume the
      // parent entries come first.
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // Combine the reference descriptions of the super object with the own ones
      final ReferenceDescription [] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();

      // The target size is parent count + own count - overwritten count. For example, with 1
      // parent reference: 1 + 1 - 1 = 1, so "visible" takes the place of the parent entry at index
      // 0.
      final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                           fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );

      // The array passed in has the same size as the computed list. If the overwrite list and the
      // own references disagree, toArray returns a new array of the list's actual length.
      final ReferenceDescription [] newReferenceList = (ReferenceDescription[]) newReferences.toArray(
            new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

      // Combine the child group descriptions of the super object with the own ones
      final ChildGroupDescription [] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
      // There are no own child groups, so this is a plain copy of the parent groups.
      final ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Build static definition of myVisibilityCerloopPanelElem by using all static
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
         "VisibilityCerloopPanelElem",                       // Name of the interface type
         false,
         15
      );
   }

   /**
    * Creates FeatureArray instance of myVisibilityCerloopPanelElem with default
    * values.
    */
   private void initArrays()
   {
      // The array sizes are this type's totals, including the slots inherited from the parent.
      // INT_PROPERTIES_COUNT is 4 so that index 3, the cerloop address, fits.
      featureArray.intProperties             = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties             = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties           = new Object[OBJECT_PROPERTIES_COUNT];
      // One list is created per child group and per reference slot. The counts must match the
      // merged type description.
      featureArray.childGroupList             = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList           = createList(REFERENCES_COUNT);

      // Init the derived property arrays.
      initDerivedPropertiesArrays();
   }

   /**
    * Initializes the derived property arrays of the feature array
    * and sets the default cerloop address.
    */
   protected void initDerivedPropertiesArrays()
   {
      // The parent defaults are set first. The cerloop default is written afterwards so the parent
      // cannot overwrite it.
      super.initDerivedPropertiesArrays();

      // A new element has cerloop address 111 until a map, decoded data or the setter replaces it.
      featureArray.intProperties[INT_cerloopAddress] = 111;
   }

   /**
    * Gets the static {@link ElementTypeDescription} of current element type.
    *
    * @return {@link ElementTypeDescription}
    */
   @Override
   public ElementTypeDescription getElementTypeDescription()
   {
      // This can return null only if no instance has finished construction and the static accessor
      // has not been called yet.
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
      // The description is built on first use, so it can be requested without creating an
      // instance.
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
       // A copy is returned so callers cannot change the shared static name list.
       final String []arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   // **** Properties - related methods ****

   /**
    * Gets the cerloopAddress feature. <p>
    * @see  VisibilityCerloopPanelElem#INT_cerloopAddress
    * @return <code>int</code> feature.
    */
   public int getCerloopAddress () { return featureArray.intProperties[INT_cerloopAddress]; }

   /**
    * Sets new cerloopAddress feature. <p>
    * @param value <code>int</code> new value of feature.
    * @return      <code>boolean</code> information <code>true</code> for success, <code>false </code> for failure.
    * @see  VisibilityCerloopPanelElem#INT_cerloopAddress
    */
   public final boolean setCerloopAddress (final int value)
   {
      // The lock on the element makes the compare, write, store and notify steps happen as one
      // unit with respect to other callers that also lock this element.
      synchronized (this)
      {
         // If the value is unchanged, nothing is stored and watchers are not notified, and the
         // method still reports success.
         if (value != featureArray.intProperties[ INT_cerloopAddress ]) {
            // The new value is written before storing, because storePersistentValue reads it from
            // the feature array.
            featureArray.intProperties[ INT_cerloopAddress ] = value;

            // 9 is the index of the cerloopAddress feature in the type description
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
            {
               // The in-memory value has already changed at this point, even though the method
               // returns false.
               return false;
            }
            // Watchers are notified only after the value has been stored successfully.
            notifyElementWatches();
         }
         return true;
      }
   }

   /**
    * Interface defines the commands of myVisibilityCerloopPanelElem.
    */
   public interface Commands extends VisibilityElem.Commands
   {
   }

}
