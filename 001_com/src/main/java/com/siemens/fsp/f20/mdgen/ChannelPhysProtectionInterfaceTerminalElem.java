package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Physical channel element of a protection interface terminal.
 * Extends ChannelPhysWithProxyElem, overwrites its hwCategory and hwType properties
 * and adds the logicalConfig reference.
 */
public class ChannelPhysProtectionInterfaceTerminalElem extends ChannelPhysWithProxyElem
   implements PhysicalInterface 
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
	   private static final int REFERENCES_COUNT = 2;
	   
               /** The different Indices of the reference arrays !!
              * The features which are of REFERENCE or BACKREFERENCE type
              * can be found with these indices in the arrays. First the
              * REFERENCE references are in, then the BACKREFERENCES.
              */
            protected static final int reference_logicalConfig   = 1;
             
	   /** The String Array with all super Elements. */
	   private static final String[] superElements = 
	   {
			"ChannelPhysProtectionInterfaceTerminalElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"PhysicalInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface"
	   };
	   
	  /* Constructors and initialization ==============================*/

	   /**
	    * Constructor for serverside elements.
	    * @param dsElementInitializerObject 
	    */
	   protected ChannelPhysProtectionInterfaceTerminalElem(DsElementInitializerObject dsElementInitializerObject)
	   {
	      // The parent constructor runs first, so ChannelPhysWithProxyElem's description exists
	      // before this class merges into it.
	      super(dsElementInitializerObject);
	  // Init the static element type description
	      if (elementTypeDescription == null)
	      {
	    	 // This builds the shared description once per class, on the first instance created.
	    	 createElementTypeDescription();
	      }
	   }

	   /**
	    * Constructor to create an element with the given Properties, which can be null.
	    * @param propertiesAndReferences - Map containing Properties and references to initialize the element
	    * @throws QuickletException - if something fails
	    */
	   public ChannelPhysProtectionInterfaceTerminalElem(Map propertiesAndReferences) throws QuickletException
	   {
	      // Every public constructor goes through the initializer constructor first, so the type
	      // description exists before the arrays are used.
	      this(AbstractDsElement.dsElementInitializerObject);
	      // The arrays must be sized before setFields runs, including the second reference slot
	      // for logicalConfig.
	      initArrays();
	      setFields(propertiesAndReferences); // Set the given properties and reference
	   }
	   
	   /**
	    * Constructor for clientside elements.
	    * Called by codec to deserialize the element.
	    * @param buffer decode data
	    * @throws QuickletException - if something fails
	    */
	   public ChannelPhysProtectionInterfaceTerminalElem(DecodeData buffer) throws QuickletException
	   {
	      // The feature arrays, including both reference slots, must exist before decode fills
	      // them.
	      this(AbstractDsElement.dsElementInitializerObject);
	      initArrays();
	      decode(buffer);
	   }

	   
	   /**
	    * Constructor to create fields of this element.
	    * @throws QuickletException if anything goes wrong
	    */
	   public ChannelPhysProtectionInterfaceTerminalElem() throws QuickletException
	   {
	      // Without setFields or decode, logicalConfig starts empty and only the int defaults are
	      // set.
	      this(AbstractDsElement.dsElementInitializerObject);
	      initArrays();
	   }
	   
	   /**
	    * Create the Element Type Description.
	    */
	   private static void createElementTypeDescription()
	   {
		  // Positions 0 and 1 of the parent property list, hwCategory and hwType, are replaced
		  // rather than appended.
		  int[] overwrittenPropertyIndexList = new int[] {0, 1};	       
	      // Property definitions
	      PropertyDescription[] propertyList = new PropertyDescription[2];
	      // Reference definitions
	      ReferenceDescription[] referenceList = new ReferenceDescription[1];
	      // Child Group definitions
	      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


	      // init element itself for adding new properties, references... 
	      try 
	      {
	         // Property Creation
	    	  propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
	    	  ("hwCategory", 
	    	   ElementPropertyType.INT, 
	    	   FeatureCategory.CONFIG, 
	    	   false, //= AutoGen
	    	   true, //= IsSendToFeatureProxy
	    	   1, // SendPropertyMaxCount
	    	   1, // SendPropertyPriority = FeatureCommandPriority.NORMAL,
	    	   false, // isLocked
	    		11,  // propagationCatIndex
	    		31,  // propertyCatIndex
	    		int.class, // int.class
	    		AbstractDsElement.elementServices.getFeatureCodecInt(), 
	    		null); // no Enum feature attributes
	    	  
	    	  // This replaces the parent's hwType description, using category indices 12 and 32.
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
	         // shows which element type failed.
	         String msg = AbstractDsElement.getErrorMessage
	           (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
	            new String[] {"ChannelPhysProtectionInterfaceTerminalElem"}, e);
	         // The error is logged before being rethrown, because the caller may only see the
	         // wrapping RuntimeException.
	         AbstractDsElement.log.logp (Level.ERROR, "ChannelPhysProtectionInterfaceTerminalElem", "static()", msg.toString());
	         // Rethrowing leaves elementTypeDescription null, so the next constructor or accessor
	         // call retries creation.
	         throw new RuntimeException(msg); 
	      }
	      // Create References of this element.
	      referenceList[0] =  AbstractDsElement.elementServices.createReferenceDescription(
	    	        "logicalConfig", // refName, 
	    	        FeatureCategory.CONFIG, 
	    	        "ConfigComElem", //eleMClass, 
	    	        false, //backref,
	    	        false, //autogen,
	    	        false, //fatherChild,
	    	        "PanelElem",  // fatherelemClass,
	    	        "physicalElement", // fatherRefname,
	    	        false, //exclusive ,
	    	        true, // reconstruction
	    	        0,  // sendPropertyMaxCount, 
	    	        1, // sendPropertyPriority
	    	        true, // copyToLocalBackupFlag
	    	        1, // propagationCatIndex = 
	    	        34, // backrefCatIndex = 
	    	        AbstractDsElement.elementServices.getFeatureCodecReference());
	        
	        // Setting the customer text is the only command declared.
	        CommandInfo commandInfos[] = new CommandInfo[]
	  	      {
	  	    	CommandPoolImpl.rqSetCustomerText
	  	      } ;
	        
	        // Merge all feature description (properties, references,..) with those of the super Element.
	        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
	        // The target size is the parent count plus 2 new minus 2 overwritten, so 20 parent
	        // properties give 20 merged entries.
	        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
			   overwrittenPropertyIndexList, fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length);
	        // The array given to toArray already has the exact merged size.
	        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);        
	        
	        // The parent's references keep their positions at the front of the merged list.
	        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
			// The size is the parent count plus one. logicalConfig is the single added entry.
			ReferenceDescription[] newReferenceList =  new ReferenceDescription[fatherReferences.length + referenceList.length];
			// The parent references are copied first so that their indices stay unchanged.
			System.arraycopy(fatherReferences,0,newReferenceList,0, fatherReferences.length);
			// logicalConfig is appended last. With REFERENCES_COUNT at 2, that puts it at index 1,
			// which reference_logicalConfig relies on.
			System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);
			 
			// This class adds no child groups, so the parent list is kept as it is.
			ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
			// The size is the parent count plus zero.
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
	                 "ChannelPhysProtectionInterfaceTerminalElem",
	                 false,
	                 39   // iconIndex
	        );
	    }
	   
	   
	   /** Initialize the features arrays. */
	   private void initArrays()
	   {
	        // init the arrays
	    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	        // These counts size the per-instance storage. The reference count of 2 must cover the
	        // parent's reference and logicalConfig.
	        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	        // This reserves two child group slots per instance.
	        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	        // This creates two reference slots, and getLogicalConfig reads slot 1.
	        featureArray.referenceList = createList(REFERENCES_COUNT);

	        // Defaults are applied only after every array exists.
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
	      featureArray.intProperties[11] = 95;
	      // The parent's defaults are set first and then overwritten at indices 11 and 12 with 95
	      // and 405.
	      featureArray.intProperties[12] = 405;
	       
	   }

	   /* Methods ==============================*/
	   

	   // ============ Generic methods for all elements ==================
	   
	  /**
	    * {@inheritDoc} 
	    */
	   public ElementTypeDescription getElementTypeDescription()
	   {
	      // This returns null only if no instance has been built yet and elementTypeDescription()
	      // has not been called.
	      return elementTypeDescription;
	   }

	   /**
	    * Returns the element type description, creating it on first use.
	    * @return the element type description
	    */
	   public static ElementTypeDescription elementTypeDescription()
	   {
	      // Lazy creation lets callers ask for the description before any instance exists.
	      if (elementTypeDescription == null)
	      {
	    	 createElementTypeDescription();
	      }
	      // After a successful creation this returns the same shared instance every time.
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
	

	  
	/* ========================================================
	 *  Access to fields from quickstep implementations &  to standard property values
	 * =======================================================*/
	
	/**
	 * Returns the value of the said property.
	 * @return EposObjectId[]
	 */
	public EposObjectId[] getLogicalConfig()
	{
		// read access
	     return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalConfig);
	}
	  
	

	
	  /* ===========================================================================
	 * Implementation of the Commands FC-Interface.
	 * ===========================================================================*/

	public interface Commands extends ChannelPhysWithProxyElem.Commands, PhysicalInterface.Commands
	 {

	 }

	 
}
