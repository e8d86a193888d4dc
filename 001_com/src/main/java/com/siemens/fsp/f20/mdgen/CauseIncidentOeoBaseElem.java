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
 * <!--target:all-->
 * <!--generatexml:false-->
 *
 * @generated
 */
public abstract class CauseIncidentOeoBaseElem extends CauseIncidentElem
{
   private static final int INT_PROPERTIES_COUNT = 3;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 7;
   
   private static final int CHILD_GROUPS_COUNT = 2;
   private static final int REFERENCES_COUNT = 1;   
  
   private static final String[ ] superElements =
   { 
      "CauseIncidentOeoBaseElem",
      "ApplicationObjectInterface", 
      "CauseIncidentElem", 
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
   protected CauseIncidentOeoBaseElem (DsElementInitializerObject dsElementInitializerObject)
   {
      super (dsElementInitializerObject);
 
      if (elementTypeDescription == null)
      {
         CauseIncidentOeoBaseElem.createElementTypeDescription ();
      }     
   }

   /**
    * This constructor can be used to create a new <code>CauseIncidentOeoBaseElem</code> object in 
    * the FSP ACS<sup>(R)</sup> database. 
    * The new object is also added to some pre-defined containers, mandatory for the 
    * specific element.
    * 
    * @param propertiesAndReferences an Object of the <code>ElementPropertiesAndReferences</code>
    *                                which can be used to set the init values of the new object.
    * @throws QuickletException This exception is thrown in case the <code>CauseIncidentOeoBaseElem</code> 
    *                           object can not be created in the ACS<sup>(R)</sup> 
    *                           database.
    * @generated
    */
   public CauseIncidentOeoBaseElem (Map propertiesAndReferences)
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
   public CauseIncidentOeoBaseElem (DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays ();
      decode(buffer);
   }
   
   /**
    *  Constructor which instantiates a <code>CauseIncidentOeoBaseElem</code> without storing it in the database.
    *  
    * @throws QuickletException
    * @generated
    */
   public CauseIncidentOeoBaseElem ()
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

      final PropertyDescription[ ] propertyList = new PropertyDescription[ 0 ];
      
      final ReferenceDescription[ ] referenceList = new ReferenceDescription[ 0 ];
      
      final ChildGroupDescription[ ] childGroupList = new ChildGroupDescription[ 0 ];

      
      final CommandInfo[ ] commandInfos = 
      {
         CommandPoolImpl.rqSetCustomerText
		};

      final PropertyDescription[ ] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
      final PropertyDescription[ ] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
      System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      
      final ReferenceDescription[ ] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[ ] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
      System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      final ChildGroupDescription[ ] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[ ] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
      System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      
      final int SCFlags = 14;
      CauseIncidentOeoBaseElem.elementTypeDescription = AbstractDsElement.elementServices
						.createElementTypeDescription (newPropertyList, 
			                                       newReferenceList, 
			                                       newChildGroupList, 
			                                       commandInfos, 
			                                       Discipline.FIRE, 
			                                       ElementCategory.CAUSE_OEO, 
			                                       "CauseIncidentOeoBaseElem", 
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
      return CauseIncidentOeoBaseElem.elementTypeDescription;
   }
   
   /**
    * Returns the element type description.
    * @generated
    */
   public static ElementTypeDescription elementTypeDescription ()
   {
	   if (elementTypeDescription == null)
	   {
		   CauseIncidentOeoBaseElem.createElementTypeDescription ();
	   }
      return CauseIncidentOeoBaseElem.elementTypeDescription;
   }
   
   /** For internal use only!!! DO NOT CHANGE... */
   public interface Commands extends CauseIncidentElem.Commands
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
}
