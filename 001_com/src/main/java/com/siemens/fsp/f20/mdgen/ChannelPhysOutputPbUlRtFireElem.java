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
 * Element type derived from ChannelPhysOutputPbUlElem. It redefines only inherited property 0
 * ('hwAddress'), adds no references or child groups, and sets its own default in int property slot
 * 10.
 */
public class ChannelPhysOutputPbUlRtFireElem  extends ChannelPhysOutputPbUlElem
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
  {"ChannelPhysOutputPbUlRtFireElem"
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
  protected ChannelPhysOutputPbUlRtFireElem (DsElementInitializerObject dsElementInitializerObject) 
  {
    // The superclass constructor runs first. Arrays sized for this class are allocated only later,
    // in initArrays().
    super (dsElementInitializerObject);
    
    // The static description is shared by all instances and is created on the first construction
    // while it is still null.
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
  public ChannelPhysOutputPbUlRtFireElem (Map propertiesAndReferences) throws QuickletException 
  {
    // Runs the protected constructor first so the type description is available.
    this (dsElementInitializerObject);
    // The arrays must exist at this class's sizes before setFields stores map values into them.
    initArrays ();
    // Values from the map override the defaults set in initArrays, including int slot 10.
    setFields (propertiesAndReferences);
  }   

  /**
      Constructor
  */
  public ChannelPhysOutputPbUlRtFireElem (DecodeData buffer) throws QuickletException 
  {
    // The order matters: type description, then array allocation, then decoding.
    this (dsElementInitializerObject);
    // decode writes into the feature arrays, so they must be allocated beforehand.
    initArrays ();
    // Decoded values replace the defaults set just before.
    decode (buffer);
  }  
  
  /**
      Constructor
  */
  public ChannelPhysOutputPbUlRtFireElem () throws QuickletException 
  {
    // Produces an element that holds only the default values.
    this (dsElementInitializerObject);
    initArrays ();
  }  
  
  /**
   * Derives this type's description from the father's. Father property 0 is replaced by the local
   * 'hwAddress' entry, and the father's references and child groups carry over.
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
      
    // This fills the slot for father index 0 named in overwrittenPropertyIndexList. Both arrays
    // must keep the same length.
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
      // A runtime failure is logged with the element name and rethrown, so no half-built
      // description is stored.
      String msg = getErrorMessage (ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputPbUlRtFireElem"}, e);
      log.logp (Level.ERROR, "ChannelPhysOutputPbUlRtFireElem", "static()", msg.toString());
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
    
    // The father's accessor creates the father's description on demand, so it is ready before this
    // one is built.
    PropertyDescription[] fatherProperties = ChannelPhysOutputPbUlElem.elementTypeDescription ().getPropertyList ();
     
     
    // Create a copy of the father property list excluding the overwritten props
    List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + 
      propertyList.length - overwrittenPropertyIndexList.length));
    
    // rebuild property list with new (or modified) properties 
    PropertyDescription [] newPropertyList =  (PropertyDescription [])newPropertys.toArray 
      (new PropertyDescription [fatherProperties.length+ propertyList.length-
       overwrittenPropertyIndexList.length]);


    
    ReferenceDescription[] fatherReferences = ChannelPhysOutputPbUlElem.elementTypeDescription ().getReferenceList();
    // The local reference list is empty, so only the father's references end up here.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputPbUlElem.elementTypeDescription ().getChildGroupList();
    // The local child group list is empty, so the father's child groups are copied as they are.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Stores the description in the static field that the constructor and accessors test for null.
    elementTypeDescription = elementServices.createElementTypeDescription (
             newPropertyList, 
             newReferenceList, 
             newChildGroupList,
             commandInfos,
             Discipline.FIRE,
             ElementCategory.CHANNEL_PHYS,
             "ChannelPhysOutputPbUlRtFireElem",
             false, //isAbstractElement
             39);
  }
  
  /**
   * Each array length must match its count constant, or the index writes in the default
   * initialisation fail. initDerivedPropertiesArrays must come after allocation.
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
    // Applies the default values once all arrays exist.
    initDerivedPropertiesArrays ();
  }
  
  /**
   * Method initializes the arrays of a derived DBElement by invoking a
   * init method of a super DB element.
   */
  protected void initDerivedPropertiesArrays ()
  {
   // The superclass defaults go in first. This class then overwrites int slot 10, so the two steps
   // must not be reordered.
   super.initDerivedPropertiesArrays ();
    
    /* ------------ property init begins here ------------ */
    featureArray.intProperties[10] = 1;
  }
  
  /** Returns the elementTypeDescription of
    this instance. Same as static elementTypeDescription() 
  */
  public ElementTypeDescription getElementTypeDescription () 
  {
    // Returns the static description without creating it. Any constructor call has already ensured
    // it exists.
    return elementTypeDescription; 
  }
  
   /** Returns the elementTypeDescription of this class. 
    Same as getElementTypeDescription() 
  */
  public static ElementTypeDescription elementTypeDescription () 
  {
    // Lazy creation lets callers get the description without making an instance.
    if (elementTypeDescription == null) createElementTypeDescription ();
    return elementTypeDescription; 
  }
    
        
  /**
   * Returns all super elements of this DB element 
   * (including this DB element)
   */  
  public String[] getSuperElements ()
  {
   // Hands out a copy so the shared static array cannot be modified through the return value.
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
