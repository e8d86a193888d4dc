/*
 * Describes an element type derived from IncidentElem by lazily building one static
 * ElementTypeDescription that all instances share. On the first constructor or
 * elementTypeDescription() call, two property descriptions, eventCategory and eventText, are
 * created through elementServices and combined with the parent's property list. The parent's
 * references and child groups are copied unchanged because this type adds none. Public
 * constructors chain to the protected one so the description exists first, then allocate the
 * feature arrays, then fill them from a map or a decoded buffer or leave them unfilled.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFaultLineElem
      extends IncidentElem
   {
      /**
       * Per-instance slot counts used by initArrays; they are fixed values, not derived from the
       * merged property list.
       */
      private static final int BOOLEAN_PROPERTIES_COUNT = 2;
      private static final int OBJECT_PROPERTIES_COUNT  = 4;
      /**
       * Null until createElementTypeDescription reaches its last statement, so if building throws
       * it stays null and the next constructor or elementTypeDescription() call tries again.
       */
      private static ElementTypeDescription elementTypeDescription = null;
      // --------------------------------------------------------------------
      // cache already loaded classes to speed up loading
      // --------------------------------------------------------------------
      static Class eventCategoryClass;
      /**
       * Both caches are filled by the conditional assignments in createElementTypeDescription, so
       * later builds reuse the cached Class instead of calling Class.forName again; each sibling
       * element class keeps its own pair.
       */
      static Class stringClass;

   
      /**
       * All public constructors chain here, so the shared description is built before an instance
       * exists.
       */
      protected IncidentFaultLineElem(final DsElementInitializerObject initializerObject)
      {
         super(initializerObject);
   
         if(IncidentFaultLineElem.elementTypeDescription == null)
         {
            createElementTypeDescription();
         }
      }
   
      /**
       * initArrays runs after the chained constructor and before setFields, so the fresh arrays
       * are in place when the map's values are applied.
       */
      public IncidentFaultLineElem(final Map propertiesAndReferences) throws QuickletException
      {
         this(AbstractDsElement.dsElementInitializerObject);
         initArrays();
         setFields(propertiesAndReferences);
      }
   
      /**
       * Same sequence as the map constructor, but the values come from decode(buffer), whose
       * QuickletException reaches the caller.
       */
      public IncidentFaultLineElem(final DecodeData buffer) throws QuickletException
      {
         this(AbstractDsElement.dsElementInitializerObject);
         initArrays();
         decode(buffer);
      }
   
      public IncidentFaultLineElem() throws QuickletException
      {
         this(AbstractDsElement.dsElementInitializerObject);
         initArrays();
      }
   
      /**
       * Create the element type description for the DS element but do it only once.
       */
      private static void createElementTypeDescription()
      {
         //call super class to correct size of Property, Reference and ChildGroup array
         //the result should be considered read only but java grants Pointers to that return values.
         final int[] overwrittenPropertyIndexList = new int[]
         {
            0,
            1,
         };
      
         // Two new descriptions, one per entry of overwrittenPropertyIndexList; the empty
         // reference and child group arrays turn the later merges into plain copies of the
         // parent's lists.
         final PropertyDescription[] propertyList = new PropertyDescription[2];
         final ReferenceDescription[] referenceList = new ReferenceDescription[0]; //if there aren't any Reference empty list
         final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; //if there aren't any ChildGroup empty list
         // --------------------------------------------------------------------
         // initialize the static properties once
         // --------------------------------------------------------------------
         try
         {
            // A CONFIG property of type EVENTCATEGORY using the event category codec, with
            // EventCategory.FAULT_OTHER as last argument; its Class comes from the cache and is
            // loaded by name only while the cache is null.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
                              (
                                 "eventCategory",//eventCategory
                                 ElementPropertyType.EVENTCATEGORY,
                                 FeatureCategory.CONFIG,
                                 false ,
                                 false,
                                 1, 1, false,
                                 2, 6,
                                  (
                                     (IncidentFaultLineElem.eventCategoryClass == null) ?
                                     (IncidentFaultLineElem.eventCategoryClass = IncidentFaultLineElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"))
                                     :IncidentFaultLineElem.eventCategoryClass
                                  ),
                                 AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                 EventCategory.FAULT_OTHER
                              );

            // A TEXTID property carried as String with the string codec; its text key argument is
            // the only value here that differs from the same call in the Incomplete and Overload
            // sibling classes.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
                              (
                                 "eventText",//eventText
                                 ElementPropertyType.TEXTID,
                                 FeatureCategory.CONFIG,
                                 false ,
                                 true,
                                 1, 1, false,
                                 3, 7,
                                  (
                                     (IncidentFaultLineElem.stringClass == null) ?
                                     (IncidentFaultLineElem.stringClass = IncidentFaultLineElem.loadClass("java.lang.String"))
                                     :IncidentFaultLineElem.stringClass
                                  ),
                                 AbstractDsElement.elementServices.getFeatureCodecString(),
                                 "incidents.FaultOtherLine"
                              );

         }
         catch (final RuntimeException e)
         {
            // The caught exception goes only to getErrorMessage, and the rethrown RuntimeException
            // carries just the message; a NoClassDefFoundError from loadClass is an Error, so it
            // bypasses this catch.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultLineElem" } , e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultLineElem", "static()", msg.toString());
            throw new RuntimeException(msg);
         }
      
         final CommandInfo []commandInfos = new CommandInfo[] {};
         // --------------------------------------------------------------------
         // initialize a combined property list, reference list and
         // group list with inherited element properties, references and groups
         // a null list cannot occur, therefore no check is needed:
         // if a derived list does not define its own features, then the list is
         // empty, not null
         // --------------------------------------------------------------------
         final PropertyDescription[] fatherProperties =
         IncidentElem.elementTypeDescription().getPropertyList();
      	 // Target size is parent count plus new properties minus overwritten indices, which here
      	 // equals the parent count: a parent with 5 properties gives 5 + 2 - 2 = 5.
      	 final List newPropertys =  AbstractDsElement.copyFeatureList(fatherProperties, propertyList,overwrittenPropertyIndexList,(fatherProperties.length + propertyList.length)-overwrittenPropertyIndexList.length);
         // If the list is larger than the given array, toArray allocates a new
         // PropertyDescription[] of the right size, so the cast holds either way.
         final PropertyDescription[] newPropertyList =(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length)-overwrittenPropertyIndexList.length]);

         final ReferenceDescription[] fatherReferences =
         IncidentElem.elementTypeDescription().getReferenceList();
         // Parent references fill the front; the second copy moves zero elements because
         // referenceList is empty, so the result is a fresh copy of the parent's list.
         final ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
         System.arraycopy
         (
            fatherReferences,
            0,
            newReferenceList,
            0,
            fatherReferences.length
         );
         System.arraycopy
         (
            referenceList,
            0,
            newReferenceList,
            fatherReferences.length,
            referenceList.length
         );
      
         final ChildGroupDescription[] fatherChildGroups =
         IncidentElem.elementTypeDescription().getChildGroupList();
         // Built like the reference list: with no child groups of its own, a parent with 3 groups
         // yields 3 + 0 = 3 entries.
         final ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy
         (
            fatherChildGroups,
            0,
            newChildGroupList,
            0,
            fatherChildGroups.length
         );
         System.arraycopy
         (
            childGroupList,
            0,
            newChildGroupList,
            fatherChildGroups.length,
            childGroupList.length
         );
         // The field is assigned only here, after every list is ready, passing Discipline.FIRE,
         // ElementCategory.UNDEFINED, this class name, true and 0x8 to elementServices.
         IncidentFaultLineElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
            (
               newPropertyList,
               newReferenceList,
               newChildGroupList,
               commandInfos,
               Discipline.FIRE,
               ElementCategory.UNDEFINED,
               "IncidentFaultLineElem",
               true,
               0x8
            );
      }
   
      /**
       * Replaces the feature arrays with new ones sized 2 and 4 for this instance, then calls
       * initDerivedPropertiesArrays; the constructors call it before any values are set or
       * decoded.
       */
      private void initArrays()
      {
         featureArray.booleanProperties = new boolean[IncidentFaultLineElem.BOOLEAN_PROPERTIES_COUNT];
         featureArray.objectProperties = new Object[IncidentFaultLineElem.OBJECT_PROPERTIES_COUNT];
         initDerivedPropertiesArrays();
      }
   
      /**
       * Reads the field without building it; the protected constructor has already built it for
       * any existing instance.
       */
      public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
      {
         return IncidentFaultLineElem.elementTypeDescription;
      }
   
      public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
      {
         if(IncidentFaultLineElem.elementTypeDescription == null)
         {
            createElementTypeDescription();
         }
         return IncidentFaultLineElem.elementTypeDescription;
      }
      
      /**
       * Returns if this element is shareable
       *
       * @return true
       */
      public boolean isShareable()
      {
         return true;
      }
      
      /**
       * Load a class specified by {@code className}
       * 
       * <p>Re-throws a {@code ClassNotFoundException} as a {@code NoClassDefFoundError} 
       * passing the message of the original exception.
       * </p>
       * 
       * @param className a full qualified class name
       * 
       * @return the class
       * 
       * @throws NoClassDefFoundError if the class cannot be loaded
       */
      static Class loadClass(final String className)
      {
          try 
          {
              // Class.forName initializes the class through the caller's loader; the checked
              // exception becomes a NoClassDefFoundError so the conditional expressions above need
              // no try block.
              return Class.forName(className);
          }
          catch(ClassNotFoundException ex) 
          {
              throw new NoClassDefFoundError(ex.getMessage());
          }
      }
      
   
   
      /**
       * Empty, so this type adds no commands, which matches the empty commandInfos array.
       */
      public static interface Commands extends IncidentElem.Commands
      {
      }
      
   }
