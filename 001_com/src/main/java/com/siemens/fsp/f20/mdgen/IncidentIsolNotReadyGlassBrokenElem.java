/*
 * Describes a fire-discipline incident element that keeps IncidentElem's properties, references
 * and child groups and only replaces eventCategory and eventText, passing
 * EventCategory.ISOL_NOTREADY and the text id incidents.IsolNotreadyGlassBroken. Its
 * ElementTypeDescription lives in a static field created on first need, by either the protected
 * constructor or the static accessor, and is then shared by all instances. Public constructors
 * chain to the protected one, allocate the property arrays with initArrays, and then optionally
 * populate them from a map or a DecodeData buffer.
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

/**
 * Adds no properties, references, child groups or commands; everything it declares overrides
 * inherited property entries.
 */
public class IncidentIsolNotReadyGlassBrokenElem extends IncidentElem
{

  
  //BEGIN_$GENERATED
  //END_$GENERATED
  

  // customized properties

  //BEGIN_$CUSTOMIZED

  //END_$CUSTOMIZED

  // Methods
       
  public interface Commands extends IncidentElem.Commands
  {
 
  }
  
  
  // definitions regarding the data structures
  private static final int BOOLEAN_PROPERTIES_COUNT = 
  //BEGIN_$GENERATED
//BEGIN_$CUSTOMIZED
    2;
//END_$CUSTOMIZED
//END_$GENERATED    
  

  private static final int OBJECT_PROPERTIES_COUNT = 
  //BEGIN_$GENERATED
//BEGIN_$CUSTOMIZED
    4;
//END_$CUSTOMIZED
//END_$GENERATED   
  
  
  // definition of the element type description for this object
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Constructor for internal use only
   */
  protected IncidentIsolNotReadyGlassBrokenElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    
    // Creating the description here guarantees it exists before any instance method reads it, and
    // only the first instance pays the cost.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  
  /**
   * Constructor used externally
   * @param propertiesAndReferences The map of properties/references values that need to be set
   * @exception QuickletException
   */
  public IncidentIsolNotReadyGlassBrokenElem(final Map propertiesAndReferences)
    throws QuickletException
  {
    // Chaining to the protected constructor comes first so the type metadata is ready.
    this(AbstractDsElement.dsElementInitializerObject);
    // setFields stores into the property arrays, so they must be allocated by initArrays before it
    // runs.
    initArrays();
    setFields(propertiesAndReferences);
  }

  
  
  /**
   *  Constructor used for instantiating from data.
   */
  public IncidentIsolNotReadyGlassBrokenElem(final DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding happens after initArrays, so values from the buffer overwrite the derived defaults
    // rather than being overwritten by them.
    decode(buffer);
  }

  public IncidentIsolNotReadyGlassBrokenElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // The resulting instance holds only the defaults that initDerivedPropertiesArrays wrote.
    initArrays();
  }

  
  /**
   * Runs only while the static field is null; a failing property description throws before the
   * field is assigned, so a later call retries the whole build.
   */
  private static void createElementTypeDescription()
  {
    // list of properties/references defined in this template

    int[] overwrittenPropertyIndexList = new int[]
    {
      //BEGIN_$GENERATED
      0,
      1,
      //END_$GENERATED
    };

    // Slots are filled by index inside the try block; indices 0 and 1 also appear in
    // overwrittenPropertyIndexList, marking both as replacements of inherited entries.
    PropertyDescription[] propertyList = new PropertyDescription[]
    {
      //BEGIN_$GENERATED
      null, // eventCategory
      null, // eventText
//BEGIN_$CUSTOMIZED
//END_$CUSTOMIZED
      //END_$GENERATED
    };

    ReferenceDescription[] referenceList = new ReferenceDescription[]
    {
      //BEGIN_$GENERATED
      //END_$GENERATED
    };

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    {
      //BEGIN_$GENERATED
      //END_$GENERATED
    };

    // define all property contents here
    try
    {
      //BEGIN_$GENERATED
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventCategory",
        ElementPropertyType.EVENTCATEGORY,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        2,
        6,
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
        EventCategory.ISOL_NOTREADY
      );
      // stringClass is resolved once and then reused, since the ternary only calls classForName
      // while the field is null.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventText",
        ElementPropertyType.TEXTID,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        3,
        7,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "incidents.IsolNotreadyGlassBroken"
      );
      //END_$GENERATED
//BEGIN_$CUSTOMIZED
//END_$CUSTOMIZED
    }
    catch (RuntimeException ex)
    {
      //BEGIN_$GENERATED
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolNotReadyGlassBrokenElem" }, ex);

      // The logged message is also the only content of the RuntimeException thrown next, which
      // propagates to the constructor or accessor that started the build.
      AbstractDsElement.log.logp(Level.ERROR, "IncidentIsolNotReadyGlassBrokenElem", "static()", msg.toString());
      //END_$GENERATED

      throw new RuntimeException(msg);
    }

    // list of commands defined in this template
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      //BEGIN_$GENERATED
      //END_$GENERATED
    };

    // copy the array content from the father element
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // With N father properties, 2 local and 2 overwritten, the expected total is N + 2 - 2 = N, so
    // the merged list keeps the inherited length.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray receives an array of the same computed length to hold the merged descriptions.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Father references fill the front and the empty local array contributes nothing, so the new
    // list mirrors IncidentElem's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // Child groups are merged the same way; with no local groups the result has the father's
    // length.
    ChildGroupDescription[] newChildGroupList
      = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create a ElementTypeDescription for this element
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "IncidentIsolNotReadyGlassBrokenElem",
      true,
      8);
  }

  /**
   * Instantiates the arrays for the properties
   */
  private void initArrays()
  {
    // Allocating new arrays from the count constants discards any earlier featureArray contents
    // before defaults are written.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The inherited initDerivedPropertiesArrays depends on the arrays allocated just above.
    initDerivedPropertiesArrays();
  }


  //BEGIN_$CUSTOMIZED
  //END_$CUSTOMIZED


  /**
   * @return the ElementTypeDescription for this Element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Safe to return without a null check only because every constructor has already built the
    // field through the protected constructor.
    return elementTypeDescription;
  }

  
  /**
   *
   * @return the ElementTypeDescription of this Element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Allows the metadata to be fetched without constructing an instance.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public boolean isShareable()
  {
    return true;
  }

  
//BEGIN_$GENERATED
//END_$GENERATED

//BEGIN_$CUSTOMIZED
//END_$CUSTOMIZED
  
  // helper methods
  
  /*
   * cached class lookups for the property descriptions
   */
  static Class eventCategoryClass;
  static Class stringClass;
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the ternary lookups
   * compile without handling; as an Error it is not caught by the RuntimeException handler above.
   */
  static Class classForName ( String className ) { try {
  return Class.forName ( className ); } catch ( ClassNotFoundException e ) {
  throw new NoClassDefFoundError ( e.getMessage() ); } }
}
