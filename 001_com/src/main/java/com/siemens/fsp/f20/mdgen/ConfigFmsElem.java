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

import java.util.List;
import java.util.Map;

public class ConfigFmsElem extends ConfigComElem {

  // -------------------------------------------------------------
  // string constants and int values for properties ...
  // -------------------------------------------------------------
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;

  
  // -------------------------------------------------------------
  // string constants and int values for logical multi child ...
  // -------------------------------------------------------------
  private static final int CHILD_GROUPS_COUNT = 5;
  protected final static int childGroup_incidentFault = 2;
  protected final static int childGroup_incidentFaultCommunication = 3;
  protected final static int childGroup_visibilityFms = 4;
  
  private static final int REFERENCES_COUNT = 1;
  
//-------------------------------------------------------------
// super elements in ascending order
//-------------------------------------------------------------
  private static final String[] superElements = new String[] {
      "ConfigFmsElem"
      , "ApplicationObjectInterface"
      , "BACnetIntrinsicReportingInterface"
      , "BACnetLifeSafetyInterface"
      , "BACnetLifeSafetyZoneInterface"
      , "BACnetStructuredViewInterface"
      , "ConfigComElem"
      , "ConfigElem"
      , "ConfigurationAppendixableInterface"
      , "EposElement"
      , "FC20Element"
      , "ReferenceableInterface"
     };

  
  // -------------------------------------------------------------
  // class attributes
  // -------------------------------------------------------------

  private static ElementTypeDescription elementTypeDescription = null; // will
                                                                       // be set
                                                                       // once
                                                                       // when
                                                                       // first
                                                                       // needed

  static Class dsElementClass;

  // -------------------------------------------------------------
  // class constructor
  // -------------------------------------------------------------
  /**
   * Instantiates a new config elem. This constructor may be used, e.g. when
   * object is instantiated by streaming.
   * 
   * @param dsElementInitializerObject
   *          a {@link DsElementInitializerObject}
   */
  protected ConfigFmsElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The check runs on every instance creation, but the description is built only while the
    // static field is still null. The superclass constructor runs first, so ConfigComElem's
    // description is available for the merge.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  // -------------------------------------------------------------
  // constructor with given property references
  // -------------------------------------------------------------
  /**
   * Instantiates a new config elem.
   * 
   * @param propertiesAndReferences
   *    the set of values for the properties and references of this object
   *          
   * @exception QuickletException
   *            when something goes wrong
   */

  public ConfigFmsElem(final Map propertiesAndReferences) throws QuickletException {
    // Delegating here builds the type description before the arrays are allocated and the fields
    // are set from the map.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  // -------------------------------------------------------------
  // constructor for elements being streamed
  // -------------------------------------------------------------
  /**
   * Instantiates a new config elem.
   * 
   * @param  buffer
   *           the buffer containing the byte stream for this object
   *                    
   * @exception QuickletException
   *                if something went wrong
   */
  public ConfigFmsElem(DecodeData buffer) throws QuickletException {
    // The arrays must exist before decode fills them from the byte stream.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  // -------------------------------------------------------------
  // constructor for elements without initialization of referenced elements
  // -------------------------------------------------------------
  /**
   * Instantiates a new config elem.
   * 
   * @exception QuickletException
   *               if something went wrong
   */
  public ConfigFmsElem() throws QuickletException {
    // This leaves the arrays allocated but with no fields set and nothing decoded.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  // -------------------------------------------------------------
  // assemble element type description
  // -------------------------------------------------------------
  private static void createElementTypeDescription() {

    // -------------------------------------------------------------
    // index list of features of own superclass which shall be overwritten
    // -------------------------------------------------------------
    int[] overwrittenReferenceIndexList = new int[] { 0 };

    PropertyDescription[] propertyList = new PropertyDescription[] {

    // none ;
    };

    // This holds only this class's own references before merging. REFERENCES_COUNT is 1, matching
    // the single physicalElement entry.
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT]; // default:
                                                                                       // allocate
                                                                                       // empty
                                                                                       // array
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2]; // default:
                                                                                                // create
                                                                                                // empty
                                                                                                // array
    // - - - - - - - - - - - - - - - - - - - - - -
    // referenceList ...
    // - - - - - - - - - - - - - - - - - - - - - -
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalElement",
        FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false,
        0, 1, true, 0, 27,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    // - - - - - - - - - - - - - - - - - - - - - -
    // childGroupList ...
    // - - - - - - - - - - - - - - - - - - - - - -
    //
    // 0: logicalConfig child group "incidentFault"
    //
    childGroupList[0 - 0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
        FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFault,
        30,
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
            : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    //
    // 1: logicalConfig child group "incidentFaultCommunication"
    //
    childGroupList[1 - 0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultCommunication",
        FeatureCategory.CONFIG, "IncidentFaultCommunicationElem", true, 1, 1, false, childGroup_incidentFaultCommunication,
        31,
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
            : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    //
    // 2: logicalConfig child group "visibilityFms"
    //
    childGroupList[2 - 0] = AbstractDsElement.elementServices.createChildGroupDescription("visibilityFms",
        FeatureCategory.CONFIG, "VisibilityUnitPmiElem", true, 0, 1024, true, childGroup_visibilityFms,
        32,
        (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
            : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // -------------------------------------------------------------
    // commandList ...
    CommandInfo[] commandInfos = new CommandInfo[] {
        
        CommandPoolImpl.rqSetCustomerText
    };
    // -------------------------------------------------------------

    {
      // determine superclass type description ...
      // create a new propertyList containing the superclass properties first, followed
      // by the properties of this class
      PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
      // Property slots keep the superclass order unchanged. This class adds no properties, so the
      // merged list has exactly the superclass length.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      // keep this new property list
      propertyList = newPropertyList;
    }

    {
      // determine superclass type description ...
      // create a new referenceList containing the superclass references first, followed
      // by the references of this class
      ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
      // Superclass reference 0 is replaced by this class's physicalElement reference, not added
      // beside it. Example: with 1 superclass reference, 1 own reference and 1 overwritten index,
      // the merged size is 1 + 1 - 1 = 1.
      List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
          overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length);
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
          .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
              - overwrittenReferenceIndexList.length]);
      // keep this new reference list
      referenceList = newReferenceList;
    }

    {
      // determine superclass type description ...
      // create a new childGroupList containing the superclass group references
      // first, followed by the group references of this class
      ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
      // The superclass groups come first, so this class's groups land right after them. This
      // class's first own group sits at index fatherChildGroups.length. The constants
      // childGroup_incidentFault (2), childGroup_incidentFaultCommunication (3) and
      // childGroup_visibilityFms (4) assume that length is 2.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // keep this new childGroup list
      childGroupList = newChildGroupList;
    }
    // Built once per class and cached in a static field. The order above is fixed: superclass
    // properties, then this class's properties. The reference list merges the superclass list,
    // replacing the overwritten index. Child groups are the superclass groups followed by this
    // class's three. Positions in these lists must match the childGroup_ indices used by the
    // getters and modifiers below.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
        referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.FMS,
        "ConfigFmsElem", false, 34);
  }

  // ......................................................................
  // Initialize all properties and group arrays (of superclasses as well).
  // ......................................................................
  private void initArrays() {
    // These sizes cover inherited properties as well. The superclass arrays are not kept, since
    // each assignment replaces the whole array.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new java.lang.Object[OBJECT_PROPERTIES_COUNT];
    // The per-instance group list needs room for all CHILD_GROUPS_COUNT (5) groups, inherited ones
    // included. The type description, by contrast, declares only this class's 5 - 2 = 3 own
    // groups.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Sized by REFERENCES_COUNT (1), the same as the merged reference list, because the one own
    // reference replaces the inherited one.
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // initialize all the arrays for derived property values
    // (recursively in superclasses as well)
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    initDerivedPropertiesArrays();
  }

  // ------------------------------------------------------------------
  // get the associated element type description
  // (attention: of actual object, i.e. dynamic)
  // ------------------------------------------------------------------
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the cached static description. It can still be null if no constructor or static
    // accessor has run yet in this class.
    return elementTypeDescription;
  }

  // ------------------------------------------------------------------
  // get the associated element type description
  // (attention: of this class, i.e. static)
  // ------------------------------------------------------------------
  public static ElementTypeDescription elementTypeDescription() {

    // Lazy creation lets static callers, such as the add and remove methods, get the description
    // before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ------------------------------------------------------------------
  // String[] getSuperElements()
  // ------------------------------------------------------------------
  public String[] getSuperElements() {

    // A copy is returned, so callers cannot reorder the shared superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  // ------------------------------------------------------------------
  // method getters for group "incidentFault"
  // ------------------------------------------------------------------
  public IncidentFaultElem getIncidentFault() {
    
    // The incidentFault group is declared with minimum and maximum 1, so it holds a single child.
    // The cast relies on the group's declared element type, IncidentFaultElem.
    return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

  // ------------------------------------------------------------------
  // method getters for group "incidentFaultCommunication"
  // ------------------------------------------------------------------
  public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
    
    return (IncidentFaultCommunicationElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultCommunication);
  }

  // ------------------------------------------------------------------
  // method getters for group "visibilityFms"
  // ------------------------------------------------------------------
  public VisibilityUnitPmiElem[] getVisibilityFms() {
    
    // visibilityFms allows between 0 and 1024 children. With no children this returns an empty
    // array.
    return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(
        new VisibilityUnitPmiElem[0], childGroup_visibilityFms);
  }

  // ------------------------------------------------------------------
  // method modifiers for group "incidentFault"
  // ------------------------------------------------------------------
  public int addToIncidentFault(final IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // The group description is looked up by the same index as the instance list, so the two orders
    // must stay aligned.
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  public int removeFromIncidentFault(final IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  // ------------------------------------------------------------------
  // method modifiers for group "incidentFaultCommunication"
  // ------------------------------------------------------------------
  public int addToIncidentFaultCommunication(final IncidentFaultCommunicationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
  }

  public int removeFromIncidentFaultCommunication(final IncidentFaultCommunicationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
  }

  // ------------------------------------------------------------------
  // method modifiers for group "visibilityFms"
  // ------------------------------------------------------------------
  public int addToVisibilityFms(final VisibilityUnitPmiElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_visibilityFms));
  }

  public int removeFromVisibilityFms(final VisibilityUnitPmiElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_visibilityFms));
  }
  // ------------------------------------------------------------------


   static Class classForName(final String className) {
     try {
       return Class.forName(className);
     } catch (ClassNotFoundException e) {
       // A missing class here is a setup error, so it is rethrown as an Error instead of a checked
       // exception.
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
   
  /**
   * This adds no commands of its own beyond those inherited from ConfigComElem.Commands.
   */
  public interface Commands 
      extends ConfigComElem.Commands
  {      
  }
}
