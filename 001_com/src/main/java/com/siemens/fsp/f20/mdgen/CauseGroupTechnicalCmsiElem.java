/*
 * Defines a fire-discipline cause-group element type that inherits from
 * CauseGroupWithCommonInputsElem and rebinds the parent's "causes", "inputsCommon" and
 * "inputsIndividual" child groups to specific child element types. Every public constructor chains
 * to the protected one, which runs the parent's setup and then builds the class-wide type
 * description if it is still null. The public constructor then sizes the per-instance feature
 * arrays and, for the map or buffer forms, fills them. The description is built once from the
 * parent's description, copying its properties and references and merging in the three replacement
 * child groups, and is then shared by all instances.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * This class represents the <internalName>CauseGroupTechnicalCmsiElem</internalName> element.
 */
public class CauseGroupTechnicalCmsiElem
    extends CauseGroupWithCommonInputsElem
{

    // counts of the properties
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * These counts set the lengths of the arrays that initArrays allocates for each instance;
   * CHILD_GROUPS_COUNT is 5, while the child groups described below carry 2, 3 and 4 as their
   * group index.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 5;


    // list of names of super-Elements
  private static final String[] superElements = { "CauseGroupTechnicalCmsiElem",
                                                  "ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface",
                                                  "BACnetLifeSafetyZoneInterface",
                                                  "BACnetStructuredViewInterface",
                                                  "CauseGroupElem",
                                                  "CauseGroupProtectionElem",
                                                  "CauseGroupWithCommonInputsElem",
                                                  "ConfigurationAppendixableInterface",
                                                  "EposElement",
                                                  "FC20Element",
                                                  "ReferenceableInterface",
                                                };

    // the typeDescription is only calculated once. This is done at the first access or at
    // creation of the first element
  private static ElementTypeDescription elementTypeDescription = null;

    // cached class object of DsElement, loaded on first use
  static Class dsElementClass;

    /**
    * Constructor to be used by sub-classes
    */
  protected CauseGroupTechnicalCmsiElem( final DsElementInitializerObject dsElementInitializerObject )
  {
    // The parent constructor runs first, so the inherited state exists before this class checks
    // its shared description.
    super( dsElementInitializerObject );
    // Lazy build: whichever comes first, this constructor or a call to the static
    // elementTypeDescription(), creates the description, and every later instance reuses that same
    // object.
    if( elementTypeDescription == null )
      createElementTypeDescription();
  }

    /**
    * Constructor
    *
    * @param  propertiesAndReferences  a map with names and values of the properties and references to be set
    *
    * @exception  QuickletException  when the values cannot be set
    */
  public CauseGroupTechnicalCmsiElem( final Map propertiesAndReferences )
    throws QuickletException
  {
    // An explicit this(...) call may only use static values, so dsElementInitializerObject is a
    // static value visible here; routing through the protected constructor makes the description
    // check run for every public constructor.
    this( dsElementInitializerObject );
    // initArrays installs brand-new arrays in featureArray, so it has to run before setFields;
    // called afterwards it would discard anything setFields had stored there.
    initArrays();
    // Runs last, after the description and arrays exist; a QuickletException thrown here leaves
    // the constructor, so the caller never receives the partly filled element.
    setFields( propertiesAndReferences );
  }

    /**
    * Constructor
    *
    * @param  buffer  the buffer with the properties and references to be set
    *
    * @exception  QuickletException  when the values cannot be set
    */
  public CauseGroupTechnicalCmsiElem( final DecodeData buffer )
    throws QuickletException
  {
    // Same chain as the map constructor, so the type description exists before any decoding
    // starts.
    this( dsElementInitializerObject );
    // Sized before decoding for the same reason as in the map constructor: a later initArrays
    // would replace whatever decode had already written.
    initArrays();
    // A decoding failure surfaces as QuickletException and aborts construction of this element.
    decode( buffer );
  }

    /**
    * Default Constructor
    *
    * @exception  QuickletException  when the values cannot be set
    */
  public CauseGroupTechnicalCmsiElem()
    throws QuickletException
  {
    // Even with no values supplied, this path still guarantees that the shared description is
    // built.
    this( dsElementInitializerObject );
    // Nothing fills the property arrays afterwards, so they keep Java's defaults: 0, false and
    // null.
    initArrays();
  }

    /**
    * Creates this class's typeDescription.
    */
  private static void createElementTypeDescription()
  {
    // Three indices paired with the three descriptions in childGroupList; because both have length
    // 3, the merged child-group list below ends up exactly as long as the parent's.
    int[] overwrittenChildGroupIndexList = { 0,1,2};

    // This class adds no properties and no references, so the merged property and reference lists
    // below are copies of the parent's lists in the same order.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Holds exactly three entries, matching one-to-one the three overwritten indices.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
      // Binds "causes" to CauseIncidentProtectionElem with group index 2; the conditional loads
      // DsElement through loadClass only while dsElementClass is still null and stores it, so
      // later evaluations read the cached Class.
      childGroupList[0] = elementServices.createChildGroupDescription( "causes",
                                                                       FeatureCategory.CONFIG,
                                                                       "CauseIncidentProtectionElem",
                                                                       true,
                                                                       0,
                                                                       100,
                                                                       true,
                                                                       2,
                                                                       31,
                                                                       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                                       elementServices.getFeatureCodecChildGroup() );
      // Binds "inputsCommon" to CauseReferencedCommonInputElem with group index 3; dsElementClass
      // is already non-null after the first description, so the conditional just reads the cache.
      childGroupList[1] = elementServices.createChildGroupDescription( "inputsCommon",
                                                                       FeatureCategory.CONFIG,
                                                                       "CauseReferencedCommonInputElem",
                                                                       true,
                                                                       0,
                                                                       100,
                                                                       true,
                                                                       3,
                                                                       32,
                                                                       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                                       elementServices.getFeatureCodecChildGroup() );
      // Binds "inputsIndividual" to ChannelLogInputProtectionElem with group index 4, the largest
      // of the three and still below CHILD_GROUPS_COUNT.
      childGroupList[2] = elementServices.createChildGroupDescription( "inputsIndividual",
                                                                       FeatureCategory.CONFIG,
                                                                       "ChannelLogInputProtectionElem",
                                                                       true,
                                                                       0,
                                                                       100,
                                                                       true,
                                                                       4,
                                                                       33,
                                                                       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                                       elementServices.getFeatureCodecChildGroup() );

      // The only command registered for this type is the customer-text request from the shared
      // command pool.
      CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

      // add the feature-descriptions of the super-Element

    PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
    // With zero own properties the new array has the parent's length; for example, a parent with
    // 12 properties gives 12 + 0 = 12 entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // Parent entries go in first at offset 0, so each inherited property keeps the position it has
    // in the parent's list.
    System.arraycopy( fatherProperties,    // source
                      0,                   // offsetSource
                      newPropertyList,     // destination
                      0,                   // offsetDestination
                      fatherProperties.length ); // length
    // Copies zero elements here; own properties would land after the inherited ones, starting at
    // offset fatherProperties.length.
    System.arraycopy( propertyList,        // source
                      0,                   // offsetSource
                      newPropertyList,     // destination
                      fatherProperties.length, // offsetDestination
                      propertyList.length ); // length
        
    // References are combined the same way as properties: the parent's list first, then this
    // class's empty list.
    ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
    // Length is the parent's count plus 0, so the result has the same size as the parent's
    // reference list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy( fatherReferences,    // source
                      0,                   // offsetSource
                      newReferenceList,    // destination
                      0,                   // offsetDestination
                      fatherReferences.length ); // length
    // A zero-length copy, since referenceList is empty.
    System.arraycopy( referenceList,       // source
                      0,                   // offsetSource
                      newReferenceList,    // destination
                      fatherReferences.length,// offsetDestination
                      referenceList.length); // length
        
    // Child groups are merged rather than appended, because three of the parent's groups are
    // replaced by the descriptions built above.
    ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
    // The size argument works out to the parent's length: for example, with 5 parent groups it is
    // 5 + 3 − 3 = 5.
    List newChildGroups = copyFeatureList( fatherChildGroups,    // source
                                               childGroupList, // source of overwritten features
                                               overwrittenChildGroupIndexList, // indices of overwritten features
                                               fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
    // The raw List's toArray returns Object[] at compile time, so the cast is required; the passed
    // array has the same computed length as the size given to copyFeatureList.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );

    
    // create the element-description
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                       newPropertyList, 
                                                       newReferenceList, 
                                                       newChildGroupList, 
                                                       commandInfos, 
                                                       Discipline.FIRE, 
                                                       ElementCategory.CAUSE_GROUP_OTHER, 
                                                       "CauseGroupTechnicalCmsiElem",
                                                       false,
                                                       35 );
  }

    /**
    * Initilizes the initial size of the internal feature-arrays.
    */
  private void initArrays()
  {
    // This class declares no properties of its own, so every slot in these arrays serves
    // properties that come from the copied parent lists.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The child-group list is created with CHILD_GROUPS_COUNT (5), which is above each of the
    // group indices 2, 3 and 4 set in the descriptions.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

  // initialize derived-From-Properties
    initDerivedPropertiesArrays();
  }


    /**
    * Returns the dynamic version of the element type description for this instance. For internal use only.
    *
    * @return  the dynamic element type description
    *
    */
  public ElementTypeDescription getElementTypeDescription()
  {
    // No null check is needed: each instance passed through the protected constructor, which
    // builds the description before construction can finish.
    return elementTypeDescription;
  }

    /**
    * Returns the dynamic version of the element type description for this instance. For internal use only.
    *
    * @return  the dynamic element type description
    *
    */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Covers callers that need the description before any instance exists, such as a subclass
    // building its own description from this one.
    if( elementTypeDescription == null )
      createElementTypeDescription();
    // Returns the same shared object that every instance's getElementTypeDescription() returns.
    return elementTypeDescription;
  }

    /**
    * Returns the supertype descriptions for this instance. For internal use only.
    *
    * @return  the supertype descriptions
    *
    */
  public String[] getSuperElements()
  {
    // Builds a new array on each call, so callers can alter the returned names without touching
    // the static list.
    String[] arrayToReturn = new String[ superElements.length ];
    // Full copy in stored order: this element's own name first, then the inherited names.
    System.arraycopy( superElements,       // source
                      0,                   // offsetSource
                      arrayToReturn,       // destination
                      0,                   // offsetDestination
                      superElements.length ); // length
    return arrayToReturn;
  }


   /**
    * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
    * call can sit inline in the description-building expressions without a throws clause.
    */
   static Class loadClass(String className){
     try {
          // Class.forName loads and initializes the class and returns a non-null Class, so
          // dsElementClass is non-null once the first lookup succeeds.
          return Class.forName(className);
       } catch (java.lang.ClassNotFoundException e) {
          throw new java.lang.NoClassDefFoundError(e.getMessage());
     }
   }

  /**
   * An empty extension of the parent's Commands interface: this type adds no command constants
   * beyond the inherited ones.
   */
  public interface Commands 
      extends CauseGroupWithCommonInputsElem.Commands 
  {
       }

}

/*********************************  EOF  ************************************/
