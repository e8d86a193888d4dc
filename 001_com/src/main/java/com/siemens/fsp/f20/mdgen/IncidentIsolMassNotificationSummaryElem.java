/*
 * Describes an incident element of the fire discipline whose values live in featureArray's boolean
 * and object arrays and whose type metadata is built once and shared by every instance. Each
 * public constructor runs the protected one, which builds the static ElementTypeDescription on
 * first use, then allocates the arrays and finally fills them from a map or a decoded buffer. The
 * metadata starts from IncidentElem's, replaces eventCategory and eventText, and appends the
 * isCollectingSensordataAllowed flag, which sits in boolean slot 2 and starts as true.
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
 * Contributes no commands of its own: the nested Commands interface only joins the inherited
 * command sets, and the commandInfos array built below is empty.
 */
public class IncidentIsolMassNotificationSummaryElem extends IncidentElem implements IncidentSummaryInterface
{

  
  //BEGIN_$GENERATED
  //END_$GENERATED
  
  // derived properties which need to be set at init time
  protected static final int BOOLEAN_isCollectingSensordataAllowed = 2;
  

  // customized properties

  //BEGIN_$CUSTOMIZED

  //END_$CUSTOMIZED

  // Methods
       
  public interface Commands extends IncidentElem.Commands,
                                    IncidentSummaryInterface.Commands
  {
 
  }
  
  
  // definitions regarding the data structures
  private static final int BOOLEAN_PROPERTIES_COUNT = 
  //BEGIN_$GENERATED
//BEGIN_$CUSTOMIZED
    3;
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
  protected IncidentIsolMassNotificationSummaryElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    
    // Only the first construction builds the shared description; later instances reuse it.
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
  public IncidentIsolMassNotificationSummaryElem(final Map propertiesAndReferences)
    throws QuickletException
  {
    // The protected constructor must run first so the description exists, and initArrays must come
    // before setFields because setFields writes into the arrays it allocates; a map value for
    // isCollectingSensordataAllowed, if setFields stores one, replaces the default true.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  
  
  /**
   *  Constructor used for instantiating from data.
   */
  public IncidentIsolMassNotificationSummaryElem(final DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding likewise follows initArrays, so any slot the buffer fills replaces the derived
    // defaults.
    decode(buffer);
  }

  public IncidentIsolMassNotificationSummaryElem() throws QuickletException
  {
    // Leaves every property at the defaults set by initDerivedPropertiesArrays, so
    // isCollectingSensordataAllowed reads true.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  
  /**
   * The field stays null if any property description fails, because the exception leaves before
   * the final assignment, so the next call or construction tries the build again.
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

    // Null placeholders are filled by position in the try block, so their order must match the
    // indices 0 to 2 used there.
    PropertyDescription[] propertyList = new PropertyDescription[]
    {
      //BEGIN_$GENERATED
      null, // eventCategory
      null, // eventText
//BEGIN_$CUSTOMIZED
      null, // isCollectingSensordataAllowed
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
        EventCategory.FAULT_MASSNOTIFICATION_ISOL
      );
      // The Class argument comes from a cached static field, so Class.forName runs only while that
      // field is still null.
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
        "incidents.IsolMassNotification"
      );
      //END_$GENERATED
//BEGIN_$CUSTOMIZED
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "isCollectingSensordataAllowed",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        2,
        8,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null
      );
//END_$CUSTOMIZED
    }
    catch (RuntimeException ex)
    {
      //BEGIN_$GENERATED
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentIsolMassNotificationSummaryElem" }, ex);

      // The failure is logged and then rethrown as a RuntimeException holding the formatted
      // message, which fails the constructor or static accessor that triggered the build.
      AbstractDsElement.log.logp(Level.ERROR, "IncidentIsolMassNotificationSummaryElem", "static()", msg.toString());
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
    // Merged size is the father count plus local entries minus overwritten ones: with N inherited
    // properties, 3 local and 2 overwritten, the result holds N + 1, the extra slot being the one
    // local entry not listed as overwritten.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Plain concatenation with father entries first; since the local reference and child-group
    // arrays are empty, both results match IncidentElem's lists.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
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
      "IncidentIsolMassNotificationSummaryElem",
      true,
      9);
  }

  /**
   * Instantiates the arrays for the properties
   */
  private void initArrays()
  {
    // Three booleans and four objects; slot 2 of booleanProperties must stay below
    // BOOLEAN_PROPERTIES_COUNT or initDerivedPropertiesArrays throws
    // ArrayIndexOutOfBoundsException.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }


  /**
   * Instantiates the arrays for the derived properties
   */
  //BEGIN_$CUSTOMIZED
  protected
  //END_$CUSTOMIZED
  void initDerivedPropertiesArrays()
  {
    // Parent defaults are applied first and this class's flag afterwards, so the true written here
    // is what remains in slot 2.
    super.initDerivedPropertiesArrays();

    featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed] = true;
  }


  /**
   * @return the ElementTypeDescription for this Element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Skips the lazy check: any existing instance passed through the protected constructor, which
    // built the field.
    return elementTypeDescription;
  }

  
  /**
   *
   * @return the ElementTypeDescription of this Element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Gives the metadata without needing an instance, which is how createElementTypeDescription
    // reads IncidentElem's.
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

  public boolean getIsCollectingSensordataAllowed()
  {
    // True unless setFields or decode stored another value in slot 2.
    return featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
  }

//END_$CUSTOMIZED
  
  // helper methods
  
  /*
   * cached class lookups for the property descriptions
   */
  static Class eventCategoryClass;
  static Class stringClass;
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, an Error, so the RuntimeException
   * handler in createElementTypeDescription does not log it and the ternary lookups need no
   * checked-exception handling.
   */
  static Class classForName ( String className ) { try {
  return Class.forName ( className ); } catch ( ClassNotFoundException e ) {
  throw new NoClassDefFoundError ( e.getMessage() ); } }
}
