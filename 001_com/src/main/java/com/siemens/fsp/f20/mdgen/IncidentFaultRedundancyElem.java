/*
 * Lazily builds one static element type description for this incident type from IncidentElem's
 * description, overriding its first two properties with eventCategory (EventCategory.FAULT_OTHER)
 * and eventText ("incidents.FaultRedundancy"). Each constructor goes through the protected
 * initializer constructor, which builds the description if the field is null. The public
 * constructors then allocate the feature arrays and load them from a map, a DecodeData buffer, or
 * nothing. Every instance returns the same shared description.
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

public class IncidentFaultRedundancyElem extends IncidentElem
   {
   /**
    * These are the sizes of the boolean and object arrays that initArrays creates in featureArray.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;
   private static final int OBJECT_PROPERTIES_COUNT = 4;

   /**
    * This field hides IncidentElem's own description. It remains null if
    * createElementTypeDescription throws, so a later constructor or accessor call retries the
    * build.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected IncidentFaultRedundancyElem( DsElementInitializerObject dsElementInitializerObject )
      {
      super( dsElementInitializerObject );
      if( elementTypeDescription == null )
         {
         createElementTypeDescription();
         }
      }

   public IncidentFaultRedundancyElem( Map propertiesAndReferences ) throws QuickletException
      {
      // The initializer constructor comes first, so the type description is in place before the
      // arrays are allocated and setFields receives the map.
      this ( dsElementInitializerObject);
      initArrays();
      setFields( propertiesAndReferences );
      }

   public IncidentFaultRedundancyElem( DecodeData buffer ) throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      decode( buffer );
      }

   public IncidentFaultRedundancyElem() throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      }

      private static void createElementTypeDescription()
      {
      // Parent positions 0 and 1 are overwritten by the two propertyList entries instead of being
      // extended.
      final int[]           overwrittenPropertyIndexList      = { 0, 1 };
      final PropertyDescription[] propertyList = new PropertyDescription[ 2 ];
      final ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 0 ];
      try
         {
         propertyList[0] = elementServices.createPropertyDescription( 
            "eventCategory", //$NON-NLS-1$
            ElementPropertyType.EVENTCATEGORY,
            FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false, 
            2, 
            6, 
            EventCategory.class,
            elementServices.getFeatureCodecEventCategory(), 
            EventCategory.FAULT_OTHER 
        );
         propertyList[1] = elementServices.createPropertyDescription( 
            "eventText", //$NON-NLS-1$
            ElementPropertyType.TEXTID,
            FeatureCategory.CONFIG, 
            false, 
            true, 
            1, 
            1, 
            false, 
            3, 
            7, 
            String.class,
            elementServices.getFeatureCodecString(), 
            "incidents.FaultRedundancy" 
        );
         }
      catch( final RuntimeException e )
         {
         // A RuntimeException from either property description is logged and rethrown with this
         // message, so the merge and the assignment below never run.
         String          msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            {
            "IncidentFaultRedundancyElem"
            }, e );

         log.logp( Level.ERROR, "IncidentFaultRedundancyElem", "static()", msg.toString() ); //$NON-NLS-1$
         throw new RuntimeException( msg );
         }
         final CommandInfo[] commandInfos = new CommandInfo[] 
         {            
         }; 
         // The call must name IncidentElem: an unqualified elementTypeDescription() would call
         // this class's method, which finds the field still null and re-enters
         // createElementTypeDescription endlessly.
         final PropertyDescription[]           fatherProperties      = IncidentElem.elementTypeDescription().getPropertyList();
         // The target length is parent plus new minus overwritten. For 9 parent properties that
         // gives 9 + 2 - 2 = 9, the same as the parent.
         final List                            newPropertys          = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) );
         final PropertyDescription[]           newPropertyList       = ( PropertyDescription[] ) newPropertys.toArray( new PropertyDescription[ ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) ] );
         final ReferenceDescription[]          fatherReferences      = IncidentElem.elementTypeDescription().getReferenceList();
         // referenceList and childGroupList hold nothing, so both merged arrays are plain copies
         // of the parent's arrays in parent order.
         final ReferenceDescription[]          newReferenceList      = new ReferenceDescription[fatherReferences.length + referenceList.length];   
         System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
         System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
         final ChildGroupDescription[]         fatherChildGroups     = IncidentElem.elementTypeDescription().getChildGroupList();
         final ChildGroupDescription[]         newChildGroupList     = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
         System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

         // The field is set only once every merge has worked. The empty commandInfos means no
         // commands are added.
         elementTypeDescription = elementServices.createElementTypeDescription( 
             newPropertyList, 
             newReferenceList,
             newChildGroupList, 
             commandInfos, 
             Discipline.FIRE, 
             ElementCategory.UNDEFINED, 
             "IncidentFaultRedundancyElem", 
             true, 
             8 
          );
      }
      
      /**
       * Allocates fresh arrays of the counts above for this instance, then calls
       * initDerivedPropertiesArrays. Each public constructor runs it straight after the
       * initializer constructor.
       */
      private void initArrays()
         {
         featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
         featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT ];
         initDerivedPropertiesArrays();
         }      
      /**
       * Returns the static description of this class, not IncidentElem's. It is non-null for any
       * constructed instance because the protected constructor created it.
       */
      public ElementTypeDescription getElementTypeDescription()
         {
         return elementTypeDescription;
         }
      /**
       * Works without an instance and builds the description on first use.
       */
      public static ElementTypeDescription elementTypeDescription() 
         {
         if ( elementTypeDescription == null ) 
            {
            createElementTypeDescription();
            }
         return elementTypeDescription;
         }
   public interface Commands extends IncidentElem.Commands
      {
      }
   /**
    * Always true for this type.
    */
   public boolean isShareable()
      {
      return true;
      }
   }
