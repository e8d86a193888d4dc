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
 * Physical output channel element of a supervisory leased line.
 * Extends ChannelPhysOutputUlRtElem and overwrites its hwAddress and hwType properties.
 */
public class ChannelPhysOutputUlRtSupervisoryLeasedLineElem extends ChannelPhysOutputUlRtElem 
{
	  /** ============Constants========================= . */
	   
	   /** The element Type description instance of this element.*/ 
	   private static ElementTypeDescription elementTypeDescription = null;
	   
	   /** Index and count of IntProperties.*/ 
	   private static final int INT_PROPERTIES_COUNT = 13;
	   /** Index and count of LongProperties. */
	   private static final int LONG_PROPERTIES_COUNT = 4;
	   /** Index and count of booleanProperties. */
	   private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	   /** Index and count of byteProperties. */
	   private static final int BYTE_PROPERTIES_COUNT = 1;
	   /** Index and count of objectProperties. */
	   private static final int OBJECT_PROPERTIES_COUNT = 11;
	   /** Index and count of childGroups.*/
	   private static final int CHILD_GROUPS_COUNT = 2;
	   /** Index and count of references. */
	   private static final int REFERENCES_COUNT = 1;
	   
	   /** The String Array with all super Elements. */
	   private static final String[] superElements = 
	   {
			"ChannelPhysOutputUlRtSupervisoryLeasedLineElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysOutputElem",
			"ChannelPhysOutputUlRtElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface"
	   };
	   
	  /* Constructors and initialization ==============================*/

	   /**
	    * Constructor for serverside elements.
	    * @param dsElementInitializerObject 
	    */
	   protected ChannelPhysOutputUlRtSupervisoryLeasedLineElem(DsElementInitializerObject dsElementInitializerObject)
	   {
	      // The parent constructor runs first, so the parent's own static description exists
	      // before this class merges its features into it.
	      super(dsElementInitializerObject);
	  // Init the static element type description
	      if (elementTypeDescription == null)
	      {
	    	 // This builds the shared description once per class, on the first instance created.
	    	 // Later instances reuse it. Every instance reads the same static field.
	    	 createElementTypeDescription();
	      }
	   }

	   /**
	    * Constructor to create an element with the given Properties, which can be null.
	    * @param propertiesAndReferences - Map containing Properties and references to initialize the element
	    * @throws QuickletException - if something fails
	    */
	   public ChannelPhysOutputUlRtSupervisoryLeasedLineElem(Map propertiesAndReferences) throws QuickletException
	   {
	      // Every public constructor goes through the initializer constructor first. That
	      // guarantees the type description exists before any feature array is touched.
	      this(AbstractDsElement.dsElementInitializerObject);
	      // The arrays must be sized before setFields runs. Otherwise there is nowhere to store
	      // the given properties and references.
	      initArrays();
	      setFields(propertiesAndReferences); // Set the given properties and reference
	   }
	   
	   /**
	    * Constructor for clientside elements.
	    * Called by codec to deserialize the element.
	    * @param buffer decode data
	    * @throws QuickletException - if something fails
	    */
	   public ChannelPhysOutputUlRtSupervisoryLeasedLineElem(DecodeData buffer) throws QuickletException
	   {
	      // The feature arrays must be allocated before decode writes the deserialized values into
	      // them.
	      this(AbstractDsElement.dsElementInitializerObject);
	      initArrays();
	      decode(buffer);
	   }

	   
	   /**
	    * Constructor to create fields of this element.
	    * @throws QuickletException if anything goes wrong
	    */
	   public ChannelPhysOutputUlRtSupervisoryLeasedLineElem() throws QuickletException
	   {
	      // This leaves the element with only the defaults from initDerivedPropertiesArrays and no
	      // caller-supplied values.
	      this(AbstractDsElement.dsElementInitializerObject);
	      initArrays();
	   }
	   
	   /**
	    * Create the Element Type Description.
	    */
	   private static void createElementTypeDescription()
	   {
		  // Positions 0 and 1 of the parent property list are replaced by the two descriptions
		  // below, not appended. The merged list therefore keeps the parent's length.
		  int[] overwrittenPropertyIndexList = new int[] {0, 1};	       
	      // Property definitions
	      PropertyDescription[] propertyList = new PropertyDescription[2];
	      // Reference definitions
	      ReferenceDescription[] referenceList = new ReferenceDescription[0];
	      // Child Group definitions
	      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


	      // init element itself for adding new properties, references... 
	      try 
	      {
	         // Property Creation
	    	  propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
	    	  ("hwAddress", 
	    	   ElementPropertyType.INT, 
	    	   FeatureCategory.CONFIG, 
	    	   false, //= AutoGen
	    	   true, //= IsSendToFeatureProxy
	    	   1, // SendPropertyMaxCount
	    	   1, // SendPropertyPriority = FeatureCommandPriority.NORMAL,
	    	   false, // isLocked
	    		10,  // propagationCatIndex
	    		31,  // propertyCatIndex
	    		int.class, // int.class
	    		AbstractDsElement.elementServices.getFeatureCodecInt(), 
	    		null); // no Enum feature attributes
	    	  
	    	  // This replaces the parent's hwType description. It is the same INT CONFIG type sent
	    	  // to the feature proxy, with its own category indices of 12 and 32.
	    	  propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
	    	  ("hwType", 
	    	   ElementPropertyType.INT, 
	    	   FeatureCategory.CONFIG, 
	    	   false, //= AutoGen
	    	   true, //= IsSendToFeatureProxy
	    	   1, // SendPropertyMaxCount
	    	   1, // SendPropertyPriority = FeatureCommandPriority.NORMAL
	    	   false, // isLocked
	    	   12,  // propagationCatIndex
	    	   32,  // propertyCatIndex
	    	   int.class, // int.class,
	    	   AbstractDsElement.elementServices.getFeatureCodecInt(), 
	    	   null); // no Enum feature attributes
	      } 
	      catch (RuntimeException e) 
	      {
	         // A failure here runs during static setup. The message names this class so the log
	         // shows which element type could not be described.
	         String msg = AbstractDsElement.getErrorMessage
	           (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
	            new String[] {"ChannelPhysOutputUlRtSupervisoryLeasedLineElem"}, e);
	         // The error is logged before being rethrown, because the caller may only see a
	         // RuntimeException wrapping the message.
	         AbstractDsElement.log.logp (Level.ERROR, "ChannelPhysOutputUlRtSupervisoryLeasedLineElem", "static()", msg.toString());
	         // Rethrowing leaves elementTypeDescription null. The next constructor call or
	         // elementTypeDescription() call tries again from the start.
	         throw new RuntimeException(msg); 
	      }
	        
	        // The only command this element declares is setting the customer text.
	        CommandInfo commandInfos[] = new CommandInfo[]
	  	      {
	  	    	CommandPoolImpl.rqSetCustomerText
	  	      } ;
	        
	        // Merge all feature description (properties, references,..) with those of the super Element.
	        PropertyDescription[] fatherProperties = ChannelPhysOutputUlRtElem.elementTypeDescription().getPropertyList();
	        // The target size is the parent count plus the new count minus the overwritten count.
	        // For example, 20 parent properties + 2 new - 2 overwritten = 20 entries.
	        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
			   overwrittenPropertyIndexList, fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length);
	        // The array passed to toArray has the exact merged size, so the list's contents fill
	        // it with no trailing null slot.
	        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);        
	        
	        // The parent's references come first and this class adds none, so the merged list
	        // equals the parent list in order and length.
	        ReferenceDescription[] fatherReferences = ChannelPhysOutputUlRtElem.elementTypeDescription().getReferenceList();
			// The size is the parent count plus zero new references. Reference indices used by the
			// parent stay valid.
			ReferenceDescription[] newReferenceList =  new ReferenceDescription[fatherReferences.length + referenceList.length];
			// Parent references are copied to the front so their indices do not shift.
			System.arraycopy(fatherReferences,0,newReferenceList,0, fatherReferences.length);
			// This copies zero entries here. It keeps the same merge shape as elements that do add
			// references.
			System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);
			 
			// Child groups follow the same rule: the parent's come first and this class adds none.
			ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputUlRtElem.elementTypeDescription().getChildGroupList();
			// The size is the parent count plus zero, so the parent's child group indices stay
			// unchanged.
			ChildGroupDescription[] newChildGroupList =  new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups,0,newChildGroupList,0, fatherChildGroups.length);
			// This copies nothing because childGroupList is empty.
			System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);

	        
	        // create the element description itself
	        elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription( 
	                 newPropertyList,
	                 newReferenceList,
	                 newChildGroupList,
	                 commandInfos, 
	                 Discipline.FIRE,  
	                 ElementCategory.CHANNEL_PHYS ,
	                 "ChannelPhysOutputUlRtSupervisoryLeasedLineElem",
	                 false,
	                 39   // iconIndex
	        );
	    }
	   
	   
	   /** Initialize the features arrays. */
	   private void initArrays()
	   {
	        // init the arrays
	    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	        // These counts size the per-instance storage. Any index written in
	        // initDerivedPropertiesArrays must stay below them. For example, index 12 needs at
	        // least 13 int slots.
	        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	        // This reserves two child group slots per instance.
	        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	        // This reserves one reference slot per instance, matching the single inherited
	        // reference position.
	        featureArray.referenceList = createList(REFERENCES_COUNT);

	        // Defaults are applied only after every array exists, because
	        // initDerivedPropertiesArrays writes into intProperties.
	        initDerivedPropertiesArrays();
	   }
	   
	   /**
	    * Initialize the arrays of the fields, because their number differ between different elements
	    * from each other and their supertypes.
	    */
	   protected void initDerivedPropertiesArrays()
	   {
	      // Properties of the super class are first
	      super.initDerivedPropertiesArrays();
	      
	      // put couple of default values
	      featureArray.intProperties[10] = 3;
	      // The parent's defaults are set first and then overwritten at indices 10 and 12. This
	      // ordering lets this class keep its own values. Index 10 is 3 here, while the trouble
	      // variant sets it to 2.
	      featureArray.intProperties[12] = 11;
	       
	   }

	   /* Methods ==============================*/
	   

	   // ============ Generic methods for all elements ==================
	   
	  /**
	    * {@inheritDoc} 
	    */
	   public ElementTypeDescription getElementTypeDescription()
	   {
	      // This returns null only if no instance has been constructed yet and
	      // elementTypeDescription() has not been called.
	      return elementTypeDescription;
	   }

	   /**
	    * Returns the element type description, creating it on first use.
	    * @return the element type description
	    */
	   public static ElementTypeDescription elementTypeDescription()
	   {
	      // This lazy creation lets subclasses and merges ask for this description before any
	      // instance exists.
	      if (elementTypeDescription == null)
	      {
	    	 createElementTypeDescription();
	      }
	      // After a successful creation this returns the same shared instance on every call.
	      return elementTypeDescription;
	   }

	  /**
	   * Return the the super Elements of this element.
	   * @return the super elements
	   */
	  public String[] getSuperElements() 
	  {
		// Return a copy, because the elements can not be changed from outside.
		String[] arrayToReturn = new String[superElements.length];
		// A copy is returned so that callers cannot change the shared static array.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		// The first entry is this element's own name, followed by its ancestors and interfaces.
		return arrayToReturn;
	}  
	
	  /* ===========================================================================
	 * Implementation of the Commands FC-Interface.
	 * ===========================================================================*/

	public interface Commands extends ChannelPhysOutputUlRtElem.Commands
	 {

	 }

	 
}
