package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * This class represents the <internalName>CauseGroupSprinklerElem</internalName> element.
 */
public class CauseGroupSprinklerElem
    extends CauseGroupElem
{

    // counts of the properties
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * These counts size the per-instance feature arrays in initArrays; they must be at least as
   * large as the highest slot any inherited or own property writes, or decode and setFields would
   * index past the end.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Four child-group slots: the inherited groups plus channelsCollective at 2 and channelsDigital
   * at 3. Adding a group needs this count raised to cover its index.
   */
  private static final int CHILD_GROUPS_COUNT = 4;

  /**
   * The child-group index constants continue after the indices the parent class uses;
   * addTo/removeFrom and the getters look groups up by these numbers, so they must match the
   * indices passed to createChildGroupDescription below.
   */
  protected static final int childGroup_channelsCollective = 2;
  protected static final int childGroup_channelsDigital = 3;


    // list of names of super-Elements
  private static final String[] superElements = { "CauseGroupSprinklerElem",
                                                  "ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface",
                                                  "BACnetLifeSafetyZoneInterface",
                                                  "BACnetStructuredViewInterface",
                                                  "CauseGroupElem",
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
  protected CauseGroupSprinklerElem( final DsElementInitializerObject dsElementInitializerObject )
  {
    // The superclass constructor runs first, so the parent's type description exists before this
    // class builds its own from it.
    super( dsElementInitializerObject );
    // Lazy, unsynchronized creation: two threads constructing the first instance at once may both
    // build the description; the last assignment wins.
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
  public CauseGroupSprinklerElem( final Map propertiesAndReferences )
    throws QuickletException
  {
    // Delegating to the protected constructor ensures the type description exists before
    // initArrays and setFields use it.
    this( dsElementInitializerObject );
    // The arrays must be allocated before setFields writes into them; swapping these two lines
    // would fail on the first stored value.
    initArrays();
    setFields( propertiesAndReferences );
  }

    /**
    * Constructor
    *
    * @param  buffer  the buffer with the properties and references to be set
    *
    * @exception  QuickletException  when the values cannot be set
    */
  public CauseGroupSprinklerElem( final DecodeData buffer )
    throws QuickletException
  {
    // Same order as the map constructor: description, then arrays, then decode fills the arrays
    // from the buffer.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

    /**
    * Default Constructor
    *
    * @exception  QuickletException  when the values cannot be set
    */
  public CauseGroupSprinklerElem()
    throws QuickletException
  {
    // Leaves all features at their array defaults (0, false, null) and every child group empty.
    this( dsElementInitializerObject );
    initArrays();
  }

    /**
    * Creates this class's typeDescription.
    */
  private static void createElementTypeDescription()
  {
    // This element declares no properties or references of its own; all of them come from the
    // parent description and are appended after it.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Only the two new child groups are described here; the parent's groups are copied in front of
    // them below.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
      // The index argument childGroup_channelsCollective must equal the slot used by the getters
      // and addTo/removeFrom methods; the cardinality here is 0 to 2 children.
      childGroupList[0] = elementServices.createChildGroupDescription( "channelsCollective",
                                                                       FeatureCategory.CONFIG,
                                                                       "ChannelLogSensorDaCollectiveElem",
                                                                       true,
                                                                       0,
                                                                       2,
                                                                       true,
                                                                       childGroup_channelsCollective,
                                                                       28,
                                                                       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                                       elementServices.getFeatureCodecChildGroup() );
      // Same shape as channelsCollective but for digital alarm inputs, at slot
      // childGroup_channelsDigital, also allowing 0 to 2 children.
      childGroupList[1] = elementServices.createChildGroupDescription( "channelsDigital",
                                                                       FeatureCategory.CONFIG,
                                                                       "ChannelLogInputAlarmDaElem",
                                                                       true,
                                                                       0,
                                                                       2,
                                                                       true,
                                                                       childGroup_channelsDigital,
                                                                       29,
                                                                       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                                                       elementServices.getFeatureCodecChildGroup() );

      // The only command offered by this element type is setting the customer text.
      CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

      // add the feature-descriptions of the super-Element

    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    // Parent properties come first and own ones after them, so inherited property indices stay
    // unchanged; with an empty own list this is just a copy of the parent list.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy( fatherProperties,    // source
                      0,                   // offsetSource
                      newPropertyList,     // destination
                      0,                   // offsetDestination
                      fatherProperties.length ); // length
    System.arraycopy( propertyList,        // source
                      0,                   // offsetSource
                      newPropertyList,     // destination
                      fatherProperties.length, // offsetDestination
                      propertyList.length ); // length
        
    // References are merged the same way as properties: parent entries keep their positions, own
    // entries follow.
    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy( fatherReferences,    // source
                      0,                   // offsetSource
                      newReferenceList,    // destination
                      0,                   // offsetDestination
                      fatherReferences.length ); // length
    System.arraycopy( referenceList,       // source
                      0,                   // offsetSource
                      newReferenceList,    // destination
                      fatherReferences.length,// offsetDestination
                      referenceList.length); // length
        
    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    // Plain concatenation with no overrides: for example two parent groups plus two new ones give
    // four entries, matching CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy( fatherChildGroups,    // source
                      0,                   // offsetSource
                      newChildGroupList,     // destination
                      0,                   // offsetDestination
                      fatherChildGroups.length ); // length
    System.arraycopy( childGroupList,        // source
                      0,                   // offsetSource
                      newChildGroupList,     // destination
                      fatherChildGroups.length, // offsetDestination
                      childGroupList.length ); // length
        
    
    // create the element-description
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                       newPropertyList, 
                                                       newReferenceList, 
                                                       newChildGroupList, 
                                                       commandInfos, 
                                                       Discipline.FIRE, 
                                                       ElementCategory.CAUSE_GROUP_OTHER, 
                                                       "CauseGroupSprinklerElem",
                                                       false,
                                                       31 );
  }

    /**
    * Initilizes the initial size of the internal feature-arrays.
    */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // One list slot per child group; the getters read a group by its index inside this list.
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
    // Returns the shared static description, which any constructor has already created.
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
    // Static entry point used by subclasses and add/remove methods; it builds the description on
    // first call even if no instance exists yet.
    if( elementTypeDescription == null )
      createElementTypeDescription();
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
    // Returns a copy so callers cannot alter the shared static name list.
    String[] arrayToReturn = new String[ superElements.length ];
    System.arraycopy( superElements,       // source
                      0,                   // offsetSource
                      arrayToReturn,       // destination
                      0,                   // offsetDestination
                      superElements.length ); // length
    return arrayToReturn;
  }

    /**
    * Returns the value of property <internalName>channelsCollective</internalName>.
    *
    * @return    a reference to the list of channels
    *
    */
  public ChannelLogSensorDaCollectiveElem[] getChannelsCollective()
  {
    // Passing an empty typed array fixes the runtime element type, so the cast to the specific
    // array type succeeds.
    return (ChannelLogSensorDaCollectiveElem[]) featureArray.childGroupList.toArray(new ChannelLogSensorDaCollectiveElem[0] , childGroup_channelsCollective );
  }

    /**
    * Returns the value of property <internalName>channelsDigital</internalName>.
    *
    * @return    a reference to the list of channels
    *
    */
  public ChannelLogInputAlarmDaElem[] getChannelsDigital()
  {
    return (ChannelLogInputAlarmDaElem[]) featureArray.childGroupList.toArray(new ChannelLogInputAlarmDaElem[0] , childGroup_channelsDigital );
  }

    /**
    * Adds an child-object to the property <internalName>channelsCollective</internalName>.<br>
    *
    * @param child reference to the object that should be added
    *
    * @return the index of the added element in the property. Notation: 0...(x-1)
    *
    * @exception ClassCastException if added element is of the wrong class
    * @exception IllegalArgumentException when element already was added
    * @exception NotInConfigurationModeException *
    */
         public int addToChannelsCollective(final ChannelLogSensorDaCollectiveElem child)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
        // Group rules such as the 0..2 limit and duplicate checks are applied by addChild using
        // this group's description.
        return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_channelsCollective ) );
        }

    /**
    * Removes an child-object from the property <internalName>channelsCollective</internalName>.<br>
    *
    * @param child reference to the object that should be removed
    *
    * @return the index of the removed element in the property. Notation: 0...(x-1)
    *
    * @exception ClassCastException if removed element is of the wrong class
    * @exception IllegalArgumentException when element already was removed or was not in list
    * @exception NotInConfigurationModeException *
    */
     public int removeFromChannelsCollective(final ChannelLogSensorDaCollectiveElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
    // Fails with IllegalArgumentException if the child is not in the group, as documented above.
    return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_channelsCollective) );
    }

    /**
    * Adds an child-object to the property <internalName>channelsDigital</internalName>.<br>
    *
    * @param child reference to the object that should be added
    *
    * @return the index of the added element in the property. Notation: 0...(x-1)
    *
    * @exception ClassCastException if added element is of the wrong class
    * @exception IllegalArgumentException when element already was added
    * @exception NotInConfigurationModeException *
    */
         public int addToChannelsDigital(final ChannelLogInputAlarmDaElem child)
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
        return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_channelsDigital ) );
        }

    /**
    * Removes an child-object from the property <internalName>channelsDigital</internalName>.<br>
    *
    * @param child reference to the object that should be removed
    *
    * @return the index of the removed element in the property. Notation: 0...(x-1)
    *
    * @exception ClassCastException if removed element is of the wrong class
    * @exception IllegalArgumentException when element already was removed or was not in list
    * @exception NotInConfigurationModeException *
    */
     public int removeFromChannelsDigital(final ChannelLogInputAlarmDaElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_channelsDigital) );
    }

   /**
    * Turns a missing class into an Error, so the ternary in createElementTypeDescription needs no
    * checked-exception handling; the result is cached in dsElementClass.
    */
   static Class loadClass(String className){
     try {
          return Class.forName(className);
       } catch (java.lang.ClassNotFoundException e) {
          throw new java.lang.NoClassDefFoundError(e.getMessage());
     }
   }

  /**
   * Adds no commands of its own; the inherited command set applies unchanged.
   */
  public interface Commands 
      extends CauseGroupElem.Commands 
  {
       }

}

/*********************************  EOF  ************************************/
