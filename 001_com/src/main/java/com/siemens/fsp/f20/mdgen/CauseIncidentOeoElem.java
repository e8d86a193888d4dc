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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * <!--target:all-->
 * <!--generatexml:false-->
 *
 * @generated
 */
public class CauseIncidentOeoElem extends CauseIncidentOeoBaseElem
{
   private static final int INT_PROPERTIES_COUNT = 3;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 8;
   
   protected static final int OBJECT_IRIndicationArray_sensorCriteria = 7;
   
   private static final int CHILD_GROUPS_COUNT = 2;
   private static final int REFERENCES_COUNT = 1;   
   
   private static final String[ ] superElements =
   { 
      "CauseIncidentOeoElem",
      "ApplicationObjectInterface", 
      "CauseIncidentElem", 
      "CauseIncidentOeoBaseElem", 
      "ConfigurationAppendixableInterface", 
      "EposElement" , 
      "FC20Element" , 
      "ReferenceableInterface"
   };       

   private static ElementTypeDescription elementTypeDescription = null;
   
   /**
    *  Constructor used by the runtime system...
    * @param dsElementInitializerObject
    * @generated
    */
   protected CauseIncidentOeoElem (DsElementInitializerObject dsElementInitializerObject)
   {
      super (dsElementInitializerObject);
 
      if (elementTypeDescription == null)
      {
         CauseIncidentOeoElem.createElementTypeDescription ();
      }     
   }

   /**
    * This constructor can be used to create a new <code>CauseIncidentOeoElem</code> object in 
    * the FSP ACS<sup>(R)</sup> database. 
    * The new object is also added to some pre-defined containers, mandatory for the 
    * specific element.
    * 
    * @param propertiesAndReferences an Object of the <code>ElementPropertiesAndReferences</code>
    *                                which can be used to set the init values of the new object.
    * @throws QuickletException This exception is thrown in case the <code>CauseIncidentOeoElem</code> 
    *                           object can not be created in the ACS<sup>(R)</sup> 
    *                           database.
    * @generated
    */
   public CauseIncidentOeoElem (Map propertiesAndReferences)
      throws QuickletException
   {
      // Creates the object with default data set for not mandatory properties and
      // default reference.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays ();
      setFields(propertiesAndReferences);
   }   

   /**
    * Constructor used during the decoding process.
    * 
    * @generated
    */
   public CauseIncidentOeoElem (DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays ();
      decode(buffer);
   }
   
   /**
    *  Constructor which instantiates a <code>CauseIncidentOeoElem</code> without storing it in the database.
    *  
    * @throws QuickletException
    * @generated
    */
   public CauseIncidentOeoElem ()
      throws QuickletException     
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays ();
   }      
   
   /**
    * createElementTypeDescription
    * @generated
    */
   private static void createElementTypeDescription ()
   {
      final int[ ] overwrittenPropertyIndexList =
      {
         0
	  };

      final PropertyDescription[ ] propertyList = new PropertyDescription[ 2 ];
      
      final ReferenceDescription[ ] referenceList = new ReferenceDescription[ 0 ];
      
      final ChildGroupDescription[ ] childGroupList = new ChildGroupDescription[ 0 ];

      try
      {
         propertyList[ 0 ] = AbstractDsElement.elementServices
							.createPropertyDescription ("eventCategory", 
							  							ElementPropertyType.EVENTCATEGORY, 
														FeatureCategory.CONFIG, 
														false, 
														true, 
														1, 
														1, 
														false, 
														6, 
														10, 
														(eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), 
														AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
														EventCategory.ALARM);
													
         propertyList[ 1 ] = AbstractDsElement.elementServices
							.createPropertyDescription ("sensorCriteria", 
							  											ElementPropertyType.ENUM, 
																		FeatureCategory.CONFIG, 
																		false, 
																		true, 
																		0, 
																		3, 
																		true, 
																		7, 
																		11, 
																		(iRIndicationClass == null ?(iRIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : iRIndicationClass), 
																		AbstractDsElement.elementServices.getFeatureCodecEnum(),new IRIndication[ 0 ]);
      }
      catch (RuntimeException e)
      {
         Object retVal = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
         													new String[] 
         													{
        													   "CauseIncidentOeoElem"
         													},
         													e
         													);
         AbstractDsElement.log.logp (Level.ERROR,"CauseIncidentOeoElem", "static()", retVal.toString ());
         throw new RuntimeException (retVal.toString ());
      }      

      final CommandInfo[ ] commandInfos = 
      {
         CommandPoolImpl.rqSetCustomerText
		};

      final PropertyDescription[ ] fatherProperties = CauseIncidentOeoBaseElem.elementTypeDescription().getPropertyList();
      final List newPropertys = AbstractDsElement.copyFeatureList (fatherProperties, propertyList,overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        
      final PropertyDescription[ ] newPropertyList =
      ( ( PropertyDescription[ ] ) newPropertys
						.toArray (new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]));

      final ReferenceDescription[ ] fatherReferences = CauseIncidentOeoBaseElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[ ] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      final ChildGroupDescription[ ] fatherChildGroups = CauseIncidentOeoBaseElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[ ] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
      System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      final int SCFlags = 16;
      CauseIncidentOeoElem.elementTypeDescription
						= AbstractDsElement.elementServices
							.createElementTypeDescription (newPropertyList, 
			                                       newReferenceList, 
			                                       newChildGroupList, 
			                                       commandInfos, 
			                                       Discipline.FIRE, 
			                                       ElementCategory.CAUSE_OEO, 
			                                       "CauseIncidentOeoElem", 
			                                       false, 
			                                       SCFlags);      
   } 

   /**
    * Used internally by Constructors to (re)initialize all internal array data.
    * 
    * @generated
    */
   private void initArrays()
   {
      this.featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
      this.featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
      this.featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
      this.featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
      this.featureArray.referenceList = createList (REFERENCES_COUNT);
      initDerivedPropertiesArrays();
   }   
   
   /**
    * Returns the element type description.
    * @generated
    */
   public ElementTypeDescription getElementTypeDescription ()
   {
      return CauseIncidentOeoElem.elementTypeDescription;
   }
   
   /**
    * Returns the element type description.
    * @generated
    */
   public static ElementTypeDescription elementTypeDescription ()
   {
	   if (elementTypeDescription == null)
	   {
		   CauseIncidentOeoElem.createElementTypeDescription ();
	   }
      return CauseIncidentOeoElem.elementTypeDescription;
   }
   
   /** For internal use only!!! DO NOT CHANGE... */
   public interface Commands extends CauseIncidentOeoBaseElem.Commands
   {
   }
   
	/**
	 * Returns the superElements.
	 * The index 0 always contains the classname of the current baseClass.
	 * 
	 * @return superClasses (classnames)
	 * @generated
	 */
   public String[ ] getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
   
   /**
    * static property 
    * Returns a copy of the property '<code>sensorCriteria</code>'.
    * @return a copy of the property '<code>sensorCriteria</code>'.
    * @generated
    */
   public IRIndication[] getSensorCriteria()
   {
      final int arrayLength =  ((IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]).length;
      final IRIndication[] newArray = new IRIndication[arrayLength];
      System.arraycopy (this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria], 0, newArray, 0, arrayLength);
      return newArray;
   }


   /**
    * static property 
    * Sets the property '<code>sensorCriteria</code>'.
    * @param value the new IRIndication[] of the property '<code>sensorCriteria</code>'
    * @return true - value was set successfully, false - value was not set because database problems occured.
    * @generated
    */
   public final boolean setSensorCriteria(final IRIndication[] value)
   {      
      synchronized(this)
      {
         if (!Arrays.equals(value, (IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]))
         {
            // Value is different.
            final int arrayLength = value.length;
            final IRIndication[] newArray = new IRIndication[arrayLength];
            System.arraycopy (value, 0, newArray, 0, arrayLength);
            this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria] = newArray;
            if(!storePersistentValue (getElementTypeDescription().getPropertyList()[10], 10)) 
            { 
               return false; 
            }
            notifyElementWatches();       
         }
      }
      return true;
   }
   
   
   /**
    * @generated
    */
   static Class classForName(String className) 
   {
      try 
      {
         return Class.forName(className);
      } 
      catch (ClassNotFoundException e) 
      {
         throw new NoClassDefFoundError (e.getMessage());
      }
   }
   static Class eventCategoryClass;
   static Class iRIndicationClass;
}
