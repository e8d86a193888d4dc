package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Class defines the static definition of myVisibilityCounterAlarmElem. From this
 * class the user is able to ask for a myVisibilityCounterAlarmElem an receive its
 * static information by calling getter methods. In addition it is possible to
 * change the event category of myVisibilityCounterAlarmElem by calling the setter
 * method.
 *
 */
public abstract class VisibilityCounterAlarmElem extends VisibilityElem
{

   /**
    * Defines the number of integer properties of myVisibilityCounterAlarmElem.
    */
   private static final int INT_PROPERTIES_COUNT = 3;

   /**
    * Defines the number of long properties of myVisibilityCounterAlarmElem.
    */
   private static final int LONG_PROPERTIES_COUNT = 1;

   /**
    * Defines the number of object properties of myVisibilityCounterAlarmElem.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 7;

   /**
    * Defines the index of the eventCategory in the object properties array.
    */
   protected static final int OBJECT_eventCategory = 6;

   /**
    * Defines the number of child groups of myVisibilityCounterAlarmElem.
    */
   private static final int CHILD_GROUPS_COUNT = 2;

   /**
    * Defines the number of references of myVisibilityCounterAlarmElem.
    */
   private static final int REFERENCES_COUNT = 1;


   /**
    * Contains the names of myVisibilityCounterAlarmElem and of its super types.
    */
   private static final String[] superElements =
   {
      "VisibilityCounterAlarmElem",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "VisibilityElem"
   };

   /**
    * Contains the static description of myVisibilityCounterAlarmElem element type.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Default constructor to create an object of a class implementing
    * the static definition of myVisibilityCounterAlarmElem
    */
   protected VisibilityCounterAlarmElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The parent constructor runs first so that VisibilityElem's description is in place before
      // this one is built from it.
      super(dsElementInitializerObject);

      // The description is built once and then shared by all instances and subclasses that ask for
      // it.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   /**
    * Constructor to create an object of class myVisibilityCounterAlarmElem.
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
   public VisibilityCounterAlarmElem(Map propertiesAndReferences) throws QuickletException
   {
      // The arrays must exist before setFields writes the initial values from the map.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Constructor to create an object of class myVisibilityCounterAlarmElem
    * from encoded data.
    * @param buffer      Decode data initialized with the incoming byte array used for
    *                    decoding myVisibilityCounterAlarmElem movement in the goal
    *                    representation of myVisibilityCounterAlarmElem class instance.
    * @throws QuickletException  if creation of an object is failed. The <code>Throwable</code> cause
    *                            of the exception is the real reason of failed creation.
    *                            Possible reasons for that exception are:<ol>
    *                            <li> incoming byte array is not encoded a real myVisibilityCounterAlarmElem data.</li>
    *                            </ol>
    * @throws NullPointerException      if the given parameter is <code>null</code>
    */
   public VisibilityCounterAlarmElem(DecodeData buffer) throws QuickletException
   {
      // decode writes over the defaults that initArrays set up. Fields it does not write keep
      // their defaults.
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }

   /**
    * Default constructor with initialized with default
    * values FeatureArray instance of myVisibilityCounterAlarmElem class to set
    * a new FeatureArray instance of myVisibilityCounterAlarmElem
    * @throws QuickletException  if creation of an object is failed.
    */
   public VisibilityCounterAlarmElem() throws QuickletException
   {
      // This constructor yields an element with only default values, including an eventCategory of
      // EventCategory.ALARM_FIRE.
      this(dsElementInitializerObject);
      initArrays();
   }


   /**
    * Creates the static element type description of myVisibilityCounterAlarmElem
    * from the descriptions of the super type and the own property descriptions.
    *
    */
   private static void createElementTypeDescription()
   {
      // Own property, reference and child group descriptions.
      final PropertyDescription[] propertyList = new PropertyDescription[1];
      // This type adds no references, so the parent's references are simply copied in the merge
      // below.
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      // Creation of property descriptions
      try
      {
         // The feature array index is OBJECT_eventCategory (6), and the type description index 9
         // is the one setEventCategory reads. Both must stay in step with those uses.
         propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                                                  ElementPropertyType.EVENTCATEGORY,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_eventCategory,                       // index of property in feature array
                                                                  9,                                          // index of feature in feature type description
                                                                  eventCategoryClass != null ?  eventCategoryClass :
                                                                     (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")), // data type
                                                                  elementServices.getFeatureCodecEventCategory(),
                                                                  EventCategory.ALARM_FIRE // default value
                                                                 );
      }
      catch (RuntimeException caughtE)
      {
         // The failure is logged and rethrown unchecked. The description remains null, so a later
         // call tries to build it again.
         final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                            new String[] {"VisibilityCounterAlarmElem"},
                                            caughtE);
         log.logp(Level.ERROR, "VisibilityCounterAlarmElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // Creation of the possible operations of object
      final CommandInfo[] commandInfos =
      {
         CommandPoolImpl.rqSetCustomerText,
      };

      // Combine the property descriptions of the super object with the own ones
      final PropertyDescription [] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
      // The parent properties come first and eventCategory is appended. Setter index 9 assumes the
      // parent has exactly 9 properties.
      final PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      // Combine the reference descriptions of the super object with the own ones
      final ReferenceDescription [] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
      // The references are simply concatenated because nothing in the parent is replaced at this
      // level.
      final ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      // Combine the child group descriptions of the super object with the own ones
      final ChildGroupDescription [] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
      // No own child groups are added, so the merged list is a copy of the parent's.
      final ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // Build static definition of myVisibilityCounterAlarmElem by using all static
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
         "VisibilityCounterAlarmElem",                       // Name of the interface type
         false,
         14
      );
   }

   /**
    * Creates FeatureArray instance of myVisibilityCounterAlarmElem with default
    * values.
    */
   private void initArrays()
   {
      // The sizes include the inherited slots. OBJECT_PROPERTIES_COUNT is 7 so that slot 6,
      // eventCategory, exists.
      featureArray.intProperties             = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties             = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties           = new Object[OBJECT_PROPERTIES_COUNT];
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
      // This returns null until the description has been created by a constructor or by the static
      // accessor.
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
      // This lets subclasses such as VisibilityCounterAlarmAreaElem obtain this description as
      // their parent without creating an instance.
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
       // A copy is returned so that callers cannot change the shared static array.
       final String []arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   // **** Properties - related methods ****

   /**
    * Gets the eventCategory feature. <p>
    * @see  VisibilityCounterAlarmElem#OBJECT_eventCategory
    * @return <code>EventCategory</code> feature.
    */
   public EventCategory getEventCategory () { return (EventCategory) featureArray.objectProperties[OBJECT_eventCategory]; }

   /**
    * Sets new eventCategory feature. <p>
    * @param value <code>EventCategory</code> new value of feature.
    * @return      <code>boolean</code> information <code>true</code> for success, <code>false </code> for failure.
    * @see  VisibilityCounterAlarmElem#OBJECT_eventCategory
    */
   public final boolean setEventCategory (final EventCategory value)
   {
      // The compare, write, store and notify steps run under this element's lock.
      synchronized (this)
      {
         // value must not be null, because calling equals on null throws NullPointerException. An
         // equal value leaves everything unchanged and returns true.
         if (!value.equals(featureArray.objectProperties[ OBJECT_eventCategory ])) {
            // The value is written first because storePersistentValue persists what is held in the
            // feature array.
            featureArray.objectProperties[ OBJECT_eventCategory ] = value;

            // 9 is the index of the eventCategory feature in the type description
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
            {
               // On failure, the new value stays in memory and watchers are not notified.
               return false;
            }
            // Watchers are notified only after a change has been stored successfully.
            notifyElementWatches();
         }
         return true;
      }
   }

   
   /**
    * Interface defines the commands of myVisibilityCounterAlarmElem.
    */
   public static interface Commands extends VisibilityElem.Commands
   {
   }

   /**
    * Cached class object of the eventCategory data type.
    */
   static Class eventCategoryClass = null;

   /**
    * Loads the class with the given name.
    */
   static Class classForName(String className)
   {
      // The class is loaded by name and cached in eventCategoryClass by the caller, so the lookup
      // happens at most once after it succeeds.
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // A missing class is turned into an Error, which is not a RuntimeException. The
         // RuntimeException handler around the property creation therefore does not catch it.
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }

}
