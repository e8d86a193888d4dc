/*
 * Builds, once and lazily, a static element type description that takes IncidentElem's description
 * and replaces its first two properties with eventCategory (EventCategory.FAULT_PROTECTION_OTHER)
 * and eventText ("incidents.FaultProtection"). Every constructor passes through the protected one,
 * which builds the description while the static field is still null. The public constructors then
 * allocate the feature arrays and fill them from a map or a DecodeData buffer. All instances share
 * the one description.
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

public class IncidentFaultProtectionElem extends IncidentElem
   {
   /**
    * These are the lengths of the boolean and object arrays that initArrays allocates in
    * featureArray.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 2;
   private static final int OBJECT_PROPERTIES_COUNT = 4;

   /**
    * This field is separate from IncidentElem's description. It stays null if
    * createElementTypeDescription throws, so the next constructor or accessor call tries again.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected IncidentFaultProtectionElem( DsElementInitializerObject dsElementInitializerObject )
      {
      super( dsElementInitializerObject );
      if( elementTypeDescription == null )
         {
         createElementTypeDescription();
         }
      }

   public IncidentFaultProtectionElem( Map propertiesAndReferences ) throws QuickletException
      {
      // The initializer constructor runs first, so the type description exists before the arrays
      // are allocated and setFields gets the map.
      this ( dsElementInitializerObject);
      initArrays();
      setFields( propertiesAndReferences );
      }

   public IncidentFaultProtectionElem( DecodeData buffer ) throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      decode( buffer );
      }

   public IncidentFaultProtectionElem() throws QuickletException
      {
      this( dsElementInitializerObject );
      initArrays();
      }

      private static void createElementTypeDescription()
      {
      // Parent property positions 0 and 1 are replaced by the two entries of propertyList rather
      // than added to.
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
            EventCategory.FAULT_PROTECTION_OTHER 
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
            "incidents.FaultProtection" 
        );
         }
      catch( final RuntimeException e )
         {
         // A RuntimeException from either property description is logged and rethrown with this
         // message, which skips the merge and the assignment below.
         String          msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            {
            "IncidentFaultProtectionElem"
            }, e );

         log.logp( Level.ERROR, "IncidentFaultProtectionElem", "static()", msg.toString() ); //$NON-NLS-1$
         throw new RuntimeException( msg );
         }
         final CommandInfo[] commandInfos = new CommandInfo[] 
         {            
         }; 
         // The call is qualified on purpose: an unqualified elementTypeDescription() would reach
         // this class's own method, which sees the field still null and recurses into
         // createElementTypeDescription without end.
         final PropertyDescription[]           fatherProperties      = IncidentElem.elementTypeDescription().getPropertyList();
         // The size is the parent count plus the new count minus the overwritten count. With 9
         // parent properties it is 9 + 2 - 2 = 9, the parent's length.
         final List                            newPropertys          = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) );
         final PropertyDescription[]           newPropertyList       = ( PropertyDescription[] ) newPropertys.toArray( new PropertyDescription[ ( ( fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length ) ] );
         final ReferenceDescription[]          fatherReferences      = IncidentElem.elementTypeDescription().getReferenceList();
         // referenceList and childGroupList are empty, so both merged arrays come out as copies of
         // the parent's arrays, in the same order.
         final ReferenceDescription[]          newReferenceList      = new ReferenceDescription[fatherReferences.length + referenceList.length];   
         System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
         System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
         final ChildGroupDescription[]         fatherChildGroups     = IncidentElem.elementTypeDescription().getChildGroupList();
         final ChildGroupDescription[]         newChildGroupList     = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
         System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
         System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

         // The field is assigned only after every merge has succeeded. commandInfos is empty, so
         // the type adds no commands.
         elementTypeDescription = elementServices.createElementTypeDescription( 
             newPropertyList, 
             newReferenceList,
             newChildGroupList, 
             commandInfos, 
             Discipline.FIRE, 
             ElementCategory.UNDEFINED, 
             "IncidentFaultProtectionElem", 
             true, 
             8 
          );
      }
      
      /**
       * Gives each instance new arrays of the sizes above, then calls initDerivedPropertiesArrays.
       * Every public constructor calls it right after the initializer constructor.
       */
      private void initArrays()
         {
         featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
         featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT ];
         initDerivedPropertiesArrays();
         }      
      /**
       * Returns this class's static description, not IncidentElem's. It is non-null on any
       * constructed instance because the protected constructor builds it.
       */
      public ElementTypeDescription getElementTypeDescription()
         {
         return elementTypeDescription;
         }
      /**
       * Needs no instance, and builds the description on the first call.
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
