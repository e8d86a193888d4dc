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
 * Element type that inherits everything from ChannelPhysOutputPbUlElem. It redefines only the
 * inherited property at index 0 ('hwAddress'), adds no references or child groups, and gives int
 * property slot 10 its own default.
 */
public class ChannelPhysOutputPbUlRtFaultElem  extends ChannelPhysOutputPbUlElem
{

  /**
    Count of properties of basic data type int (as well as emulated int datatypes like bool
    and count of properties of enumeration types)
  */
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
    Count of properties of basic data type long (as well as emulated long datatypes like date or time)
  */
  private static final int LONG_PROPERTIES_COUNT = 4;
  /**
   Count of properties of basic data type boolean
  */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  /**
   Count of properties of basic data type byte (as well as emulated byte datatypes like char or short)
  */
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /**
   Count of properties of complex data type Object
  */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  /**
   Count of child groups
  */
  private static final int CHILD_GROUPS_COUNT = 2;
  /**
   Count of references
  */
  private static final int REFERENCES_COUNT = 1;
  

  /* ================= *
   * local declaration *
   * ================= */

  /** This static String array contains all super elements of the generated element (including itself) */  
  private final static String [] superElements = new String [] 
  {"ChannelPhysOutputPbUlRtFaultElem"
   ,"ApplicationObjectInterface"
   ,"BACnetIntrinsicReportingInterface"
   ,"BACnetLifeSafetyInterface"
   ,"BACnetLifeSafetyZoneInterface"
   ,"BACnetStructuredViewInterface"
   ,"ChannelPhysElem"
   ,"ChannelPhysOutputElem"
   ,"ChannelPhysOutputPbUlElem"
   ,"ChannelPhysWithProxyElem"
   ,"ConfigurationAppendixableInterface"
   ,"CustomerTextDerivableInterface"
   ,"EposElement"
   ,"FC20Element"
   ,"PhysicalElemInterface"
   ,"QbusInterface"
   ,"ReferencablePhysicalChannelInterface"
   ,"ReferenceableInterface"
   
   }; 
  
  /** ElementTypeDescription which contains all properties, references and childgroups */ 
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  /* ========================================= *
   *                 public methods            *
   * ========================================= */

  
    /**
      Constructor
      @param dsElementInitializerObject Contains the element reference and the element class
    */
  protected ChannelPhysOutputPbUlRtFaultElem (DsElementInitializerObject dsElementInitializerObject) 
  {
    // The superclass constructor runs before anything else. This class's arrays are allocated
    // later, by the public constructors through initArrays().
    super (dsElementInitializerObject);
    
    // The type description is a static shared by every instance. It is built on the first
    // construction and reused after that, as long as it is not null.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription ();
    }
  }   

  /**
      Constructor
      @param propertiesAndReferences Map with initialize values for this element
    
    @throws QuickletException If an illegal call or property access was requested
  */
  public ChannelPhysOutputPbUlRtFaultElem (Map propertiesAndReferences) throws QuickletException 
  {
    // Delegates to the protected constructor so the type description exists before any field is
    // touched.
    this (dsElementInitializerObject);
    // The feature arrays must be allocated before setFields writes into them. Without this step
    // the writes would hit the arrays left by the superclass, whose sizes can differ from this
    // element's counts.
    initArrays ();
    // The map values override the defaults that initArrays just set, including int slot 10.
    setFields (propertiesAndReferences);
  }   

  /**
      Constructor
  */
  public ChannelPhysOutputPbUlRtFaultElem (DecodeData buffer) throws QuickletException 
  {
    // Same order as the map constructor: the type description first, then the arrays, then the
    // data.
    this (dsElementInitializerObject);
    // The decoded values need arrays sized by this class's counts, so allocation must come before
    // decode.
    initArrays ();
    // Decoded values replace the defaults from initDerivedPropertiesArrays.
    decode (buffer);
  }  
  
  /**
      Constructor
  */
  public ChannelPhysOutputPbUlRtFaultElem () throws QuickletException 
  {
    // This leaves an element holding only the defaults from initArrays and
    // initDerivedPropertiesArrays.
    this (dsElementInitializerObject);
    initArrays ();
  }  
  
  /**
   * Builds this type's description from the father's description. Father property 0 is swapped for
   * the local 'hwAddress' definition, and the father's references and child groups are copied
   * unchanged. It must run before any instance reads elementTypeDescription.
   */
  private static void createElementTypeDescription ()
  {
   
    
    /* ==================================== *
     *      Local property declaration      *
     * ==================================== */
    
    
         
    /**
     Array contains the indices of all properties of super DB elements which
     has to be overwritten by the defined properties in the DB element itself.
     This is used for property inheritance from super DB element.
    */
    int [] overwrittenPropertyIndexList = new int []
    {
     0
    };

    /**
     Array contains all properties of current element 
    */
    PropertyDescription [] propertyList = new PropertyDescription [1];
    
    /**
     Array contains all references of current element 
    */
    ReferenceDescription[] referenceList = new ReferenceDescription [] {
    };
    
    /**
     Array contains all childgroups of current element 
    */
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    }; 

          
    
    /* ================================ *
     *      Property Initialization     *
     * ================================ */

        
    /* ----- Property Initialization for property 'hwAddress' ----- */
    try {
      
    // This entry replaces father property index 0, listed in overwrittenPropertyIndexList. The two
    // arrays must stay in step: each overwritten index pairs with one entry here.
    propertyList[0] = elementServices.createPropertyDescription ( "hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG,
       false, // Transientflag        
       true, // Customer text       
       1, // Category (Index)     
       1, // Index               
       false, // Primary Index       
       10, // Device parameter index        
       31, // SeriesData parameter index    
       int.class, 
       elementServices.getFeatureCodecInt (), 
    null
    ) ;
      
    }
    catch(RuntimeException e) {
      // Any runtime failure while building the property is logged with the element name and then
      // rethrown. This aborts construction instead of leaving a partial description.
      String msg = getErrorMessage (ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputPbUlRtFaultElem"}, e);
      log.logp (Level.ERROR, "ChannelPhysOutputPbUlRtFaultElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    /**********************************************************
    
     --------------------------------------------
    * Element def. part of elementTypeDescription (part 1)
    * --------------------------------------------
    
     
     Create element type description part 1 
     - List properties 
     - List referenes 
     - List child groups
     These lists have to be copied to the elementTypeDescription.
     Overwritten properties are not included in the property list.
    
    **********************************************************/

    // Create the command list
    CommandInfo [] commandInfos = new CommandInfo [] {CommandPoolImpl.rqSetCustomerText};
    
    // Calling the father's static accessor builds the father's description first if it does not
    // exist yet.
    PropertyDescription[] fatherProperties = ChannelPhysOutputPbUlElem.elementTypeDescription ().getPropertyList ();
     
     
    // Create a copy of the father property list excluding the overwritten props
    List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + 
      propertyList.length - overwrittenPropertyIndexList.length));
    
    // rebuild property list with new (or modified) properties 
    PropertyDescription [] newPropertyList =  (PropertyDescription [])newPropertys.toArray 
      (new PropertyDescription [fatherProperties.length+ propertyList.length-
       overwrittenPropertyIndexList.length]);


    
    ReferenceDescription[] fatherReferences = ChannelPhysOutputPbUlElem.elementTypeDescription ().getReferenceList();
    // referenceList is empty, so the result holds exactly the father's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputPbUlElem.elementTypeDescription ().getChildGroupList();
    // childGroupList is empty, so the result is a copy of the father's child groups only.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Publishes the finished description into the static field that the constructor and both
    // accessors check.
    elementTypeDescription = elementServices.createElementTypeDescription (
             newPropertyList, 
             newReferenceList, 
             newChildGroupList,
             commandInfos,
             Discipline.FIRE,
             ElementCategory.CHANNEL_PHYS,
             "ChannelPhysOutputPbUlRtFaultElem",
             false, //isAbstractElement
             39);
  }
  
  /**
   * The array sizes must match the constants above. Sized too small, an index write such as
   * intProperties[10] fails. initDerivedPropertiesArrays has to run last, after the arrays exist.
   */
  private void initArrays ()
  {
    featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte [BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    // Fills the defaults into the freshly allocated arrays. It runs the superclass defaults first
    // and then this class's defaults.
    initDerivedPropertiesArrays ();
  }
  
  /**
   * Method initializes the arrays of a derived DBElement by invoking a
   * init method of a super DB element.
   */
  protected void initDerivedPropertiesArrays ()
  {
   // Superclass defaults are applied first, so the assignment below overrides any value the
   // superclass puts in int slot 10.
   super.initDerivedPropertiesArrays ();
    
    /* ------------ property init begins here ------------ */
    featureArray.intProperties[10] = 2;
  }
  
  /** Returns the elementTypeDescription of
    this instance. Same as static elementTypeDescription() 
  */
  public ElementTypeDescription getElementTypeDescription () 
  {
    // Returns the shared static description without building it. It is not null once any
    // constructor has run.
    return elementTypeDescription; 
  }
  
   /** Returns the elementTypeDescription of this class. 
    Same as getElementTypeDescription() 
  */
  public static ElementTypeDescription elementTypeDescription () 
  {
    // Builds the description lazily, so it works before any instance exists.
    if (elementTypeDescription == null) createElementTypeDescription ();
    return elementTypeDescription; 
  }
    
        
  /**
   * Returns all super elements of this DB element 
   * (including this DB element)
   */  
  public String[] getSuperElements ()
  {
   // Returns a copy so that callers cannot change the static list shared by all instances.
   String [] arrayToReturn = new String [superElements.length];
   System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length); 
   return arrayToReturn;
  }  

  /* ================================================== *
   *    I M P L E M E N T A T I O N   C L A S S         *
   *           A N D   S U B   C L A S S E S            *
   * ================================================== */
  
  /** Commands of this element */
  public interface Commands extends ChannelPhysOutputPbUlElem.Commands
  {
  }  
}
