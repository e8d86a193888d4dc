/*
 * Lazily creates a single static element type description for this incident type by taking
 * IncidentElem's description and overriding its first two properties with eventCategory
 * (EventCategory.FAULT_OTHER) and eventText ("incidents.FaultReleasingActivation"). All
 * constructors pass through the protected initializer constructor, which builds the description
 * while the field is null. The public ones then allocate the feature arrays and populate them from
 * a map or a DecodeData buffer, or leave them empty. Every instance shares that description.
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

public class IncidentFaultReleasingActivationElem extends IncidentElem
   {
   /**
    * These are the lengths used by initArrays for the boolean and object arrays of featureArray.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;
   private static final int OBJECT_PROPERTIES_COUNT = 4;

   /**
    * This field is distinct from IncidentElem's description. It is still null after a failed
    * createElementTypeDescription, so the next constructor or accessor call builds it again.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected IncidentFaultReleasingActivationElem( DsElementInitializerObject dsElementInitializerObject )
      {
      super( dsElementInitializerObject );
      if( elementTypeDescription == null )
         {
         createElementTypeDescription();
         }
      }

   public IncidentFaultReleasingActivationElem( Map propertiesAndReferences ) throws QuickletException
      {
      // Running the initializer constructor first guarantees that the type description exists
      // before the arrays are made and setFields is handed the map.
      this ( dsElementInitializerObject);
      initArrays();
      setFields( propertiesAndReferences );
      }

   public IncidentFaultReleasingActivationElem( DecodeData buffer ) throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      decode( buffer );
      }

   public IncidentFaultReleasingActivationElem() throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      }

      private static void createElementTypeDescription()
      {
      // The two propertyList entries take the place of parent positions 0 and 1 rather than being
      // appended.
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
            "incidents.FaultReleasingActivation" 
        );
         }
      catch( final RuntimeException e )
         {
         // A RuntimeException from either property description is logged and rethrown with this
         // message, leaving the merge and the assignment below unexecuted.
         String          msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            {
            "IncidentFaultReleasingActivationElem"
            }, e );

         log.logp( Level.ERROR, "IncidentFaultReleasingActivationElem", "static()", msg.toString() ); //$NON-NLS-1$
         throw new RuntimeException( msg );
         }
         final CommandInfo[] commandInfos = new CommandInfo[] 
         {            
         }; 
         // Naming IncidentElem is required: an unqualified elementTypeDescription() would resolve
         // to this class's method, which sees a null field and calls createElementTypeDescription
         // again, recursing without end.
         final PropertyDescription[]           fatherProperties      = IncidentElem.elementTypeDescription().getPropertyList();
         // The length is the parent count plus new entries minus overwritten ones. A parent with 9
         // properties yields 9 + 2 - 2 = 9, matching the parent.
         final List                            newPropertys          = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) );
         final PropertyDescription[]           newPropertyList       = ( PropertyDescription[] ) newPropertys.toArray( new PropertyDescription[ ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) ] );
         final ReferenceDescription[]          fatherReferences      = IncidentElem.elementTypeDescription().getReferenceList();
         // Because referenceList and childGroupList are empty, both merged arrays are copies of
         // the parent's arrays in the parent's order.
         final ReferenceDescription[]          newReferenceList      = new ReferenceDescription[fatherReferences.length + referenceList.length];   
         System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
         System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
         final ChildGroupDescription[]         fatherChildGroups     = IncidentElem.elementTypeDescription().getChildGroupList();
         final ChildGroupDescription[]         newChildGroupList     = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
         System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

         // Assignment happens only after all three merges have succeeded. commandInfos is empty,
         // so no commands are contributed.
         elementTypeDescription = elementServices.createElementTypeDescription( 
             newPropertyList, 
             newReferenceList,
             newChildGroupList, 
             commandInfos, 
             Discipline.FIRE, 
             ElementCategory.UNDEFINED, 
             "IncidentFaultReleasingActivationElem", 
             true, 
             8 
          );
      }
      
      /**
       * Creates new arrays of the sizes above for this instance, then calls
       * initDerivedPropertiesArrays. Each public constructor invokes it right after the
       * initializer constructor.
       */
      private void initArrays()
         {
         featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
         featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT ];
         initDerivedPropertiesArrays();
         }      
      /**
       * Gives back this class's static description rather than IncidentElem's. It is non-null for
       * any constructed instance since the protected constructor built it.
       */
      public ElementTypeDescription getElementTypeDescription()
         {
         return elementTypeDescription;
         }
      /**
       * Requires no instance and builds the description on its first call.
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
