/*
 * Describes an area element type for fire detection and gives each instance typed access to its
 * child groups. All instances share one static ElementTypeDescription, built lazily. It takes the
 * parent AreaBaseElem description and appends eight configuration child groups and a command list
 * of its own. Each constructor makes sure that description exists, allocates the per-instance
 * feature arrays, and then fills them from a map, from a decoded buffer, or not at all. The
 * childGroup_ index constants tie the typed getters and the add/remove methods both to slots in
 * the instance's child group list and to the matching child group descriptions.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The superElements list names this class and then further element and interface names, including
 * some that do not appear in this declaration.
 */
public class AreaElem
    extends AreaBaseElem
    implements TroubleAlarmDependencySourceInterface
{

   /*
    * Method to set up an array in a data record
    * to hold the content of the properties
    */

   private void initArrays()
   {
      // Sizes come from the count constants below. Every public constructor calls initArrays
      // before setFields or decode, so the arrays exist before they are filled.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Holds one slot per child group index. The eight groups declared by this class use indices
      // 14 to 21, the top eight of the 22 slots.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Called only after the primary property arrays and the child group list have been
      // allocated.
      initDerivedPropertiesArrays();
   }


   /*
    * Properties of AreaElem
    */
   private final static int INT_PROPERTIES_COUNT = 11;
   /**
    * These counts fix the array lengths for every instance. Reading or writing an index at or
    * beyond a count throws ArrayIndexOutOfBoundsException.
    */
   private final static int LONG_PROPERTIES_COUNT = 14;
   private final static int BOOLEAN_PROPERTIES_COUNT = 14;
   private final static int OBJECT_PROPERTIES_COUNT = 25;



   /*
    * ChildGroup index values to identify child groups in childGroupList array
    */
   private final static int CHILD_GROUPS_COUNT = 22;

   /**
    * Each index must equal the index argument given for the same group in
    * createElementTypeDescription (14 to 21). The same number is used both as the slot in
    * featureArray.childGroupList and as the key passed to getChildGroupDescription, so all three
    * must agree.
    */
   protected final static int childGroup_incidentDetectorTest = 14;

   protected final static int childGroup_incidentOff = 15;

   protected final static int childGroup_incidentOffAlarmEvaluation = 16;

   protected final static int childGroup_incidentOffMassNotification = 17;

   protected final static int childGroup_incidentWalkTest = 18;

   /**
    * Sections is one of two groups read through toArray rather than getSingle. Its description
    * passes 0, 255 and true where the single-valued groups pass 1, 1 and false.
    */
   protected final static int childGroup_sections = 19;

   protected final static int childGroup_subAreaPropagation = 20;

   /**
    * Also read as an array; its description passes 0, 1 and true.
    */
   protected final static int childGroup_verificationWalktest = 21;


   /*
    * Super elements array with element names
    */

   private final static String[] superElements =
   {"AreaElem",
    "ApplicationObjectInterface",
    "AreaBaseElem",
    "AreaInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "TroubleAlarmDependencySourceInterface"};

   /*
    * Element type description
    */

   private static ElementTypeDescription elementTypeDescription = null;

   /* create elementType description */

   static Class dsElementClass;

   /**
    * Builds the shared description in three steps: the eight child group entries, then the command
    * list, then merged arrays. In each merged array the parent's entries come first and this
    * class's follow, so inherited entries keep their positions. For a parent with P child groups,
    * the merged child group list has P + 8 entries and incidentDetectorTest sits at position P.
    */
   private static void createElementTypeDescription()
   {
    // Empty because this class declares no properties or references of its own, so the merged
    // property and reference lists below hold only the parent's entries.
    PropertyDescription[] propertyList =
        new PropertyDescription[0];

    ReferenceDescription[] referenceList =
        new ReferenceDescription[0];

    // Eight entries, one per childGroup_ constant. Their order here is the order they take after
    // the parent's groups in the merged list.
    ChildGroupDescription[] childGroupList =
        new ChildGroupDescription[8];
    // The first time dsElementClass is null it is loaded through loadClass, and the assignment
    // inside the ternary caches it. Later entries, and any later rebuild, reuse the same Class
    // object.
    childGroupList[0] = elementServices.createChildGroupDescription(
       "incidentDetectorTest", FeatureCategory.CONFIG,
       "IncidentTestModeDetectorSummaryElem", true, 1, 1, false, 14, 77,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription(
       "incidentOff", FeatureCategory.CONFIG,
       "IncidentIsolSummaryElem", true, 1, 1, false, 15, 78,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription(
       "incidentOffAlarmEvaluation", FeatureCategory.CONFIG,
       "IncidentIsolAlarmEvaluationElem", true, 1, 1, false, 16, 79,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = elementServices.createChildGroupDescription(
       "incidentOffMassNotification", FeatureCategory.CONFIG,
       "IncidentIsolMassNotificationSummaryElem", true, 1, 1, false, 17, 80,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[4] = elementServices.createChildGroupDescription(
       "incidentWalkTest", FeatureCategory.CONFIG,
       "IncidentTestModeWalkSummaryElem", true, 1, 1, false, 18, 81,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[5] = elementServices.createChildGroupDescription(
       "sections", FeatureCategory.CONFIG,
       "SectionElem", true, 0, 255, true, 19, 82,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[6] = elementServices.createChildGroupDescription(
       "subAreaPropagation", FeatureCategory.CONFIG,
       "SubAreaPropagationElem", true, 1, 1, false, 20, 83,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());
    childGroupList[7] = elementServices.createChildGroupDescription(
       "verificationWalktest", FeatureCategory.CONFIG,
       "VerificationWalktestElem", true, 0, 1, true, 21, 84,
       dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
       elementServices.getFeatureCodecChildGroup());

    // The 37 command infos accepted by this element type. The array is passed unchanged to
    // createElementTypeDescription.
    CommandInfo[] commandInfos =
     { CommandPoolImpl.rqAlarmDelayOff,
       CommandPoolImpl.rqDetectorTestBeginZonesAll,
       CommandPoolImpl.rqDetectorTestBeginZonesManual,
       CommandPoolImpl.rqDetectorTestBeginZonesNonManual,
       CommandPoolImpl.rqDetectorTestEndZonesAll,
       CommandPoolImpl.rqDetectorTestEndZonesManual,
       CommandPoolImpl.rqDetectorTestEndZonesNonManual,
       CommandPoolImpl.rqFireCtrlsPmiOff,
       CommandPoolImpl.rqFireCtrlsPmiOn,
       CommandPoolImpl.rqGetAlarmCounter,
       CommandPoolImpl.rqInstallationTestBegin,
       CommandPoolImpl.rqInstallationTestEnd,
       CommandPoolImpl.rqManned,
       CommandPoolImpl.rqOffAlarmEvaluation,
       CommandPoolImpl.rqOffZonesAll,
       CommandPoolImpl.rqOffZonesAllLimitedDuration,
       CommandPoolImpl.rqOffZonesManual,
       CommandPoolImpl.rqOffZonesManualLimitedDuration,
       CommandPoolImpl.rqOffZonesNonManual,
       CommandPoolImpl.rqOffZonesNonManualLimitedDuration,
       CommandPoolImpl.rqOnZonesAll,
       CommandPoolImpl.rqOnZonesManual,
       CommandPoolImpl.rqOnZonesNonManual,
       CommandPoolImpl.rqPmiRtOff,
       CommandPoolImpl.rqPmiRtOn,
       CommandPoolImpl.rqResetAlarmCounter,
       CommandPoolImpl.rqSetAlarmCounter,
       CommandPoolImpl.rqSetCustomerText,
       CommandPoolImpl.rqSoundersPmiOff,
       CommandPoolImpl.rqSoundersPmiOn,
       CommandPoolImpl.rqUnmanned,
       CommandPoolImpl.rqWalkTestBeginZonesAll,
       CommandPoolImpl.rqWalkTestBeginZonesManual,
       CommandPoolImpl.rqWalkTestBeginZonesNonManual,
       CommandPoolImpl.rqWalkTestEndZonesAll,
       CommandPoolImpl.rqWalkTestEndZonesManual,
       CommandPoolImpl.rqWalkTestEndZonesNonManual
     };
     /** Build the new ElementTypeDescription */
     // create Arrays with the father's and this element's properties, references and childGroups
     PropertyDescription[] fatherProperties
                = AreaBaseElem.elementTypeDescription().getPropertyList();
     // Parent properties are copied to the start, and this class's properties follow at offset
     // fatherProperties.length. Since propertyList is empty, the result holds the same entries as
     // the parent's list.
     PropertyDescription[] newPropertyList
                = new PropertyDescription[fatherProperties.length + propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList,
                      0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList,
                      fatherProperties.length, propertyList.length);

     // The parent description is fetched again for each list. References and child groups are
     // merged in the same parent-first order as properties.
     ReferenceDescription[] fatherReferences
                = AreaBaseElem.elementTypeDescription().getReferenceList();
     ReferenceDescription[] newReferenceList
                = new ReferenceDescription[fatherReferences.length + referenceList.length];
     System.arraycopy(fatherReferences, 0, newReferenceList,
                      0, fatherReferences.length);
     System.arraycopy(referenceList, 0, newReferenceList,
                      fatherReferences.length, referenceList.length);

     ChildGroupDescription[] fatherChildGroups
                = AreaBaseElem.elementTypeDescription().getChildGroupList();
     // Example: a parent with 14 child groups gives a 22-entry array with this class's groups at
     // 14 to 21. That matches both the childGroup_ constants and CHILD_GROUPS_COUNT.
     ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
     System.arraycopy(fatherChildGroups, 0, newChildGroupList,
                      0, fatherChildGroups.length);
     System.arraycopy(childGroupList, 0, newChildGroupList,
                      fatherChildGroups.length, childGroupList.length);

     /** create new element type description */
     elementTypeDescription =
        elementServices.createElementTypeDescription(
                   newPropertyList, newReferenceList, newChildGroupList,
                   commandInfos, Discipline.FIRE, ElementCategory.AREA_FIRE_DETECTION,
                   "AreaElem", false, 86);
   }


   /*
    * protected Constructor used by the public constructors
    */
   protected AreaElem(DsElementInitializerObject initializer)
   {
     super(initializer);
     /** make sure that the element type description is initialized */
     if (elementTypeDescription == null) {
       // The description is built only when the field is still null, normally on the first
       // construction. Later instances share it, so getElementTypeDescription returns the field
       // without checking it.
       createElementTypeDescription();
     }
   }


   /**
     * Creates a new <code>AreaElem</code> instance from a properties and
     * references mapping.
     *
     * @param  initialMap a map with the initial values of the properties,
     *       references and children groups
     * @exception QuickletException
     *       thrown if setting the fields fails
     */
    public AreaElem(Map initialMap)
      throws QuickletException
    {
        // Delegates to the protected constructor with the shared initializer, so the type
        // description exists before the arrays are allocated and filled.
        this(dsElementInitializerObject);
        initArrays();
        // The initial map is applied only after initArrays; if setting the fields fails, a
        // QuickletException leaves the constructor.
        setFields(initialMap);
    }


    /**
     * Creates a new <code>AreaElem</code> instance from a byte stream
     * to be decoded.
     *
     * @param buffer the byte stream buffer for that data record
     * @exception QuickletException
     *       thrown if decoding fails
     */
    public AreaElem(DecodeData buffer)
      throws QuickletException
    {
      this(dsElementInitializerObject);
      initArrays();
      // Same order as the map constructor: the buffer is decoded only after the arrays exist, and
      // a decode failure surfaces as QuickletException.
      decode(buffer);
    }


    /*
     * Default constructor for elements.
     */
    public AreaElem()
      throws QuickletException
    {
      this(dsElementInitializerObject);
      // The primitive and object property arrays keep Java defaults: zeros, false and null.
      initArrays();
    }


    /*
     * Methods to access element type informations.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
      // Returns the static field directly. Every constructor passes through the protected
      // constructor, which creates the description if the field is null.
      return elementTypeDescription;
    }


    /**
     * Static lazy accessor that works before any instance exists. The add and remove methods below
     * fetch group descriptions through it.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }
      return elementTypeDescription;
    }


    public String[] getSuperElements()
    {
      // Returns a copy, so callers cannot change the shared static array. The first name is this
      // class, followed by the other names the array lists.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn,0,superElements.length);
      return arrayToReturn;
   }

 public IncidentTestModeDetectorSummaryElem getIncidentDetectorTest(){
    // getSingle fetches the child held in this group's slot. The cast throws ClassCastException if
    // the slot holds an object of another type.
    return (IncidentTestModeDetectorSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
  }
  public IncidentIsolSummaryElem getIncidentOff(){
    return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);
  }
  public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation(){
    return (IncidentIsolAlarmEvaluationElem)featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
  }
  public IncidentIsolMassNotificationSummaryElem getIncidentOffMassNotification(){
    return (IncidentIsolMassNotificationSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentOffMassNotification);
  }
  public IncidentTestModeWalkSummaryElem getIncidentWalkTest(){
    return (IncidentTestModeWalkSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
  }
  public SectionElem[] getSections(){
    // Multi-valued groups are read with toArray. The typed empty array sets the runtime element
    // type, and the result is cast back to SectionElem[].
    return (SectionElem[])featureArray.childGroupList.toArray(new SectionElem[]{},childGroup_sections);
  }
  public SubAreaPropagationElem getSubAreaPropagation(){
    return (SubAreaPropagationElem)featureArray.childGroupList.getSingle(childGroup_subAreaPropagation);
  }
  public VerificationWalktestElem[] getVerificationWalktest(){
    return (VerificationWalktestElem[])featureArray.childGroupList.toArray(new VerificationWalktestElem[]{},childGroup_verificationWalktest);
  }

  /**
   * Each add and remove method passes the child together with the group's description, looked up
   * by the same index used for the slot. It returns the int result of addChild or removeChild and
   * can throw the declared ClassCastException, IllegalArgumentException or
   * NotInConfigurationModeException.
   */
  public int addToIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
  }
  public int removeFromIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
  }
  public int addToIncidentOff(IncidentIsolSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  public int removeFromIncidentOff(IncidentIsolSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
  }
  public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
  }
  public int addToIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
  }
  public int removeFromIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
  }
  public int addToIncidentWalkTest(IncidentTestModeWalkSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
  }
  public int removeFromIncidentWalkTest(IncidentTestModeWalkSummaryElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
  }
  public int addToSections(SectionElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sections));
  }
  public int removeFromSections(SectionElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sections));
  }
  public int addToSubAreaPropagation(SubAreaPropagationElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subAreaPropagation));
  }
  public int removeFromSubAreaPropagation(SubAreaPropagationElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subAreaPropagation));
  }
  public int addToVerificationWalktest(VerificationWalktestElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_verificationWalktest));
  }
  public int removeFromVerificationWalktest(VerificationWalktestElem child)
    throws ClassCastException,IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_verificationWalktest));
  }

    /* auxiliary method for loading java classes without beeing forced to
       catch a checked exception */

    static Class loadClass(String className)
    {
       // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
       // so the call can sit inside the ternary expressions above without a throws clause. Only
       // the message is kept; the original exception is not attached as the cause.
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }



  /**
   * Collects the command constants for this element by extending AreaBaseElem.Commands and
   * TroubleAlarmDependencySourceInterface.Commands. It re-exposes the listed Command values under
   * the same names; interface fields are implicitly public static final.
   */
  public interface Commands
    extends AreaBaseElem.Commands, TroubleAlarmDependencySourceInterface.Commands
  {
     Command RQDETECTORTESTBEGINZONESALL = Command.RQDETECTORTESTBEGINZONESALL;
     Command RQDETECTORTESTBEGINZONESMANUAL = Command.RQDETECTORTESTBEGINZONESMANUAL;
     Command RQDETECTORTESTBEGINZONESNONMANUAL = Command.RQDETECTORTESTBEGINZONESNONMANUAL;
     Command RQDETECTORTESTENDZONESALL = Command.RQDETECTORTESTENDZONESALL;
     Command RQDETECTORTESTENDZONESMANUAL = Command.RQDETECTORTESTENDZONESMANUAL;
     Command RQDETECTORTESTENDZONESNONMANUAL = Command.RQDETECTORTESTENDZONESNONMANUAL;
     Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
     Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
     Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
     Command RQOFFZONESALL = Command.RQOFFZONESALL;
     Command RQOFFZONESALLLIMITEDDURATION = Command.RQOFFZONESALLLIMITEDDURATION;
     Command RQOFFZONESMANUAL = Command.RQOFFZONESMANUAL;
     Command RQOFFZONESMANUALLIMITEDDURATION = Command.RQOFFZONESMANUALLIMITEDDURATION;
     Command RQOFFZONESNONMANUAL = Command.RQOFFZONESNONMANUAL;
     Command RQOFFZONESNONMANUALLIMITEDDURATION = Command.RQOFFZONESNONMANUALLIMITEDDURATION;
     Command RQONZONESALL = Command.RQONZONESALL;
     Command RQONZONESMANUAL = Command.RQONZONESMANUAL;
     Command RQONZONESNONMANUAL = Command.RQONZONESNONMANUAL;
     Command RQWALKTESTBEGINZONESALL = Command.RQWALKTESTBEGINZONESALL;
     Command RQWALKTESTBEGINZONESMANUAL = Command.RQWALKTESTBEGINZONESMANUAL;
     Command RQWALKTESTBEGINZONESNONMANUAL = Command.RQWALKTESTBEGINZONESNONMANUAL;
     Command RQWALKTESTENDZONESALL = Command.RQWALKTESTENDZONESALL;
     Command RQWALKTESTENDZONESMANUAL = Command.RQWALKTESTENDZONESMANUAL;
     Command RQWALKTESTENDZONESNONMANUAL = Command.RQWALKTESTENDZONESNONMANUAL;
   }
}
