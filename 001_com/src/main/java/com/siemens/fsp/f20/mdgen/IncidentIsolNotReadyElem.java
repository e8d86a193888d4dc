/*
 * Describes a fire-discipline incident element that reuses IncidentElem's metadata with only
 * eventCategory and eventText replaced, here given EventCategory.ISOL_NOTREADY and the text id
 * incidents.IsolNotready. The type description is built lazily in a static field shared by all
 * instances, either by the first constructor call or by the static accessor. Every public
 * constructor runs the protected one first, then allocates the property arrays via initArrays,
 * then optionally fills them with setFields or decode. This class declares no references, child
 * groups or commands of its own.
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
 * Declares no properties beyond the inherited ones, so its own property list only overrides
 * existing entries.
 */
public class IncidentIsolNotReadyElem extends IncidentElem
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
  protected IncidentIsolNotReadyElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    
    // The shared static description is built by the first construction only; later instances reuse
    // it.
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
  public IncidentIsolNotReadyElem(final Map propertiesAndReferences)
    throws QuickletException
  {
    // Runs the protected constructor so the description exists before any instance data is set.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must be allocated before setFields, which writes property values into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  
  
  /**
   *  Constructor used for instantiating from data.
   */
  public IncidentIsolNotReadyElem(final DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Decode also needs the arrays in place, and any slot it fills replaces the defaults applied
    // in initArrays.
    initArrays();
    decode(buffer);
  }

  public IncidentIsolNotReadyElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves the instance with only the defaults written by initDerivedPropertiesArrays.
    initArrays();
  }

  
  /**
   * Builds the merged description; if a property description fails, the exception escapes before
   * the final assignment, leaving the field null for a later retry.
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

    // Two placeholders filled by index in the try block; both are listed in
    // overwrittenPropertyIndexList, so neither adds a new property.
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
      // The Class lookup goes through the cached stringClass field, so Class.forName runs only
      // while it is null.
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
        "incidents.IsolNotready"
      );
      //END_$GENERATED
//BEGIN_$CUSTOMIZED
//END_$CUSTOMIZED
    }
    catch (RuntimeException ex)
    {
      //BEGIN_$GENERATED
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolNotReadyElem" }, ex);

      // After logging, a new RuntimeException with the formatted message is thrown, failing
      // whichever constructor or accessor triggered the build.
      AbstractDsElement.log.logp(Level.ERROR, "IncidentIsolNotReadyElem", "static()", msg.toString());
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
    // Size formula: father count plus 2 local minus 2 overwritten, so with N inherited properties
    // the merged list again holds exactly N.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Father references come first and the empty local array adds none, so the result copies
    // IncidentElem's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // Same concatenation for child groups; the local array is empty, so the length equals the
    // father's.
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
      "IncidentIsolNotReadyElem",
      true,
      8);
  }

  /**
   * Instantiates the arrays for the properties
   */
  private void initArrays()
  {
    // Fresh arrays sized by the count constants replace whatever featureArray held, before any
    // derived defaults are applied.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The inherited initDerivedPropertiesArrays runs here; it needs the arrays just allocated.
    initDerivedPropertiesArrays();
  }


  /**
   * @return the ElementTypeDescription for this Element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the field directly; it is set by the time an instance exists because every
    // constructor passed through the protected one.
    return elementTypeDescription;
  }

  
  /**
   *
   * @return the ElementTypeDescription of this Element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy build so the metadata can be read without creating an instance.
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
   * Wraps ClassNotFoundException in NoClassDefFoundError; being an Error, it bypasses the
   * RuntimeException handler in createElementTypeDescription.
   */
  static Class classForName ( String className ) { try {
  return Class.forName ( className ); } catch ( ClassNotFoundException e ) {
  throw new NoClassDefFoundError ( e.getMessage() ); } }
}
