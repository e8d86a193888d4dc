/*
 * Models one visualizer element of the data store. A shared ElementTypeDescription is built
 * lazily, once, from this class's 21 property and 5 child-group descriptions appended after those
 * inherited from FC20Element, together with four command infos. Each instance keeps its values in
 * featureArray's typed int, long, boolean and object arrays, at the slot indexes named by the
 * constants. Every constructor first makes sure the shared description exists, then allocates and
 * defaults those arrays, then optionally fills them from a Map or a DecodeData buffer. Getters
 * read slots directly, while setters lock the instance, write only on change and notify element
 * watches.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Instance state lives in the inherited featureArray, and the constants below are slot indexes
 * into its typed arrays and child-group list. Each slot must equal the first of the two trailing
 * index arguments passed for the same name in createElementTypeDescription; for example,
 * OBJECT_ackedTransition1ToOffNormal is 6, and its description also passes 6.
 */
public class ConfigVisualizerElem extends FC20Element implements BACnetLifeSafetyZoneInterface , BACnetStructuredViewInterface {
    /**
     * The _COUNT values size the arrays allocated in initArrays, each one more than the highest
     * slot this class uses: int slots 3–9 need 10, long 1–3 need 4, boolean 0–5 need 6, and object
     * 6–10 need 11. Lower slots, such as int 0–2, long 0 and object 0–5, are never assigned by
     * this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    protected static final int INT_eventState = 3;
    protected static final int INT_modeValue = 4;
    protected static final int INT_operationExpected = 5;
    protected static final int INT_presentValue = 6;
    protected static final int INT_reliability = 7;
    protected static final int INT_silenced = 8;
    protected static final int INT_trackingValue = 9;
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    protected static final int BOOLEAN_displayMessageVisualizerPermanentAccess = 0;
    protected static final int BOOLEAN_hasVisualizerAccessEnabled = 1;
    protected static final int BOOLEAN_hasVisualizerObserveEnabled = 2;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 3;
    protected static final int BOOLEAN_statusFlag1InAlarm = 4;
    protected static final int BOOLEAN_statusFlag2Fault = 5;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    protected static final int OBJECT_visualizerPermanentAccess = 10;
    /**
     * Child-group slots 2–6 hold this class's five groups, matching the first index argument 2–6
     * in their descriptions. A size of 7 leaves slots 0 and 1 unassigned by this class.
     */
    private static final int CHILD_GROUPS_COUNT = 7;
    protected static final int childGroup_incidentVisualizerAccessEnabled = 2;
    protected static final int childGroup_incidentVisualizerConnected = 3;
    protected static final int childGroup_incidentVisualizerObserveEnabled = 4;
    protected static final int childGroup_incidentVisualizerPermanentAccessEnabled = 5;
    protected static final int childGroup_incidentVisualizerPermanentObserveEnabled = 6;
    // <<< ******** static part ********
    private static final String[] superElements = { "ConfigVisualizerElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
    /**
     * Shared by all instances and null until the first constructor call or
     * elementTypeDescription() builds it. It also stays null if building fails, so the next call
     * tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**static properties **/
    static Class bacnetAckedTransitionEnumClass;
    /**
     * These Class objects are filled lazily by the ternaries in createElementTypeDescription. Once
     * a value is stored, later descriptions reuse it instead of calling Class.forName again.
     */
    static Class stringClass;
    static Class visualizerPermanentAccessEnumClass;
    static Class dsElementClass;
    // >>> ****** constructors ******
protected ConfigVisualizerElem(DsElementInitializerObject dsElementInitializerObject)
    {
     super(dsElementInitializerObject);
     // Every public constructor reaches this line through this(...) before touching featureArray.
     // As a result, getElementTypeDescription() and the index lookups in the setters always see a
     // built description.
     if (elementTypeDescription == null) { createElementTypeDescription(); }
    }

 /**
          * Constructs a ConfigVisualizerElem instance from values given in a Map
          * <p>
          * The Map's keys are the same as the elementTypeDescription's
          * properties names and reference identifiers (case sensitive).
          *
          * @param propertiesAndReferences a Map to get properties and reference values from.
          * @throws QuickletException if the element cannot be created
          */
 public ConfigVisualizerElem(Map propertiesAndReferences) throws QuickletException
 {
    // Delegating with the shared initializer object builds the type description before anything
    // else happens.
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays must come first. It replaces featureArray's arrays with fresh, defaulted ones, so
    // calling it after setFields would discard every value setFields had stored in them.
    initArrays();
    setFields(propertiesAndReferences);
 }

 /**
  * Builds an instance from an encoded buffer, in the same sequence as the Map constructor but with
  * decode in place of setFields. initArrays runs first so its defaults cannot replace what decode
  * reads.
  */
 public ConfigVisualizerElem(DecodeData buffer) throws QuickletException
    {
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
   }

   /** Creates a new instance of ConfigVisualizerElem */
    public ConfigVisualizerElem() throws QuickletException
    {
     this(AbstractDsElement.dsElementInitializerObject);
     // No further filling happens, so every local slot keeps the value written by
     // initDerivedPropertiesArrays.
     initArrays();
    }

    // End of constructors

    // >>> ******** static ********
   private static void createElementTypeDescription()
   {
    // Builds the local descriptions, appends them after FC20Element's inherited lists, and wraps
    // the combined lists in one ElementTypeDescription with the commands, discipline and category.
    // The property array holds exactly 21 entries, one per assignment below. An empty slot would
    // end up as a null entry in the combined list.
    PropertyDescription[] propertyList = new PropertyDescription[21];
    // This type adds no references of its own. The empty array keeps the combining code below the
    // same for properties, references and child groups.
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Five local child groups, one per childGroup_ constant, in slot order 2 to 6.
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
    // <<< ******** Declare properties ********

    try
    {
        // Before the class argument, each call passes two numbers: the typed-array slot (here 6,
        // the OBJECT_ackedTransition1ToOffNormal constant) and a position that runs 9, 10, … 29
        // across the 21 entries (local index plus 9). The ternary looks up the enum Class once and
        // caches it for entries 1 and 2.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "ackedTransition1ToOffNormal" , ElementPropertyType.ENUM , FeatureCategory.PROCESS , false , true,  1, 1 , false , 6, 9 , bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass , AbstractDsElement.elementServices.getFeatureCodecEnum() ,
                                                   BACnetAckedTransitionEnum.ACKED
        );
propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "ackedTransition2ToFault" , ElementPropertyType.ENUM , FeatureCategory.PROCESS , false , true,  1, 1 , false , 7, 10 , bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass , AbstractDsElement.elementServices.getFeatureCodecEnum() ,
                                                   BACnetAckedTransitionEnum.ACKED
        );
propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "ackedTransition3ToNormal" , ElementPropertyType.ENUM , FeatureCategory.PROCESS , false , true,  1, 1 , false , 8, 11 , bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass , AbstractDsElement.elementServices.getFeatureCodecEnum() ,
                                                   BACnetAckedTransitionEnum.ACKED
        );
// String property in the CONFIG category with an empty default in its description. Its object slot
// 9 is not written by initDerivedPropertiesArrays.
propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "bacnetObjectName" , ElementPropertyType.STRING , FeatureCategory.CONFIG , false , false,  1, 1 , false , 9, 12 , stringClass == null?(stringClass = classForName("java.lang.String")):stringClass , AbstractDsElement.elementServices.getFeatureCodecString() ,
        		                                           ""
        );
// Boolean property with a null default in the description. Its position 13 is the index
// setDisplayMessageVisualizerPermanentAccess passes to storePersistentValue and uses to look up
// this description.
propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "displayMessageVisualizerPermanentAccess" , ElementPropertyType.BOOLEAN , FeatureCategory.CONFIG , false , true,  1, 1 , false , 0, 13 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
// Primitive properties pass the primitive Class (int.class here) and a null default. Their
// starting values are instead written by initDerivedPropertiesArrays, for example eventState 0.
propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "eventState" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 3, 14 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
// DATETIME values are held as long in the long array, in slots 1–3, and start at 0 in
// initDerivedPropertiesArrays.
propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "eventTimeStamp1ToOffNormal" , ElementPropertyType.DATETIME , FeatureCategory.PROCESS , false , true,  1, 1 , false , 1, 15 , long.class , AbstractDsElement.elementServices.getFeatureCodecDateTime() ,
                                                   null );
propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "eventTimeStamp2ToFault" , ElementPropertyType.DATETIME , FeatureCategory.PROCESS , false , true,  1, 1 , false , 2, 16 , long.class , AbstractDsElement.elementServices.getFeatureCodecDateTime() ,
                                                   null );
propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "eventTimeStamp3ToNormal" , ElementPropertyType.DATETIME , FeatureCategory.PROCESS , false , true,  1, 1 , false , 3, 17 , long.class , AbstractDsElement.elementServices.getFeatureCodecDateTime() ,
                                                   null );
// This entry and the next differ from their neighbours in the first flag, which is true. Their
// positions, 18 here and 19 for the observe entry, are the indexes their setters pass to
// storePersistentValue.
propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "hasVisualizerAccessEnabled" , ElementPropertyType.BOOLEAN , FeatureCategory.PROCESS , true , true,  1, 1 , false , 1, 18 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "hasVisualizerObserveEnabled" , ElementPropertyType.BOOLEAN , FeatureCategory.PROCESS , true , true,  1, 1 , false , 2, 19 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "maintenanceRequiredFlag" , ElementPropertyType.BOOLEAN , FeatureCategory.PROCESS , false , true,  1, 1 , false , 3, 20 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "modeValue" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 4, 21 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "operationExpected" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 5, 22 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "presentValue" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 6, 23 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "reliability" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 7, 24 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "silenced" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 8, 25 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "statusFlag1InAlarm" , ElementPropertyType.BOOLEAN , FeatureCategory.PROCESS , false , true,  1, 1 , false , 4, 26 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "statusFlag2Fault" , ElementPropertyType.BOOLEAN , FeatureCategory.PROCESS , false , true,  1, 1 , false , 5, 27 , boolean.class , AbstractDsElement.elementServices.getFeatureCodecBoolean() ,
                                                   null );
propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "trackingValue" , ElementPropertyType.INT , FeatureCategory.PROCESS , false , true,  1, 1 , false , 9, 28 , int.class , AbstractDsElement.elementServices.getFeatureCodecInt() ,
                                                   null );
// Enum CONFIG property whose description default is VisualizerPermanentAccessEnum.OFF. Its object
// slot 10 is not written by initDerivedPropertiesArrays.
propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
                                                   "visualizerPermanentAccess" , ElementPropertyType.ENUM , FeatureCategory.CONFIG , false , false,  1, 1 , false , 10, 29 , visualizerPermanentAccessEnumClass == null?(visualizerPermanentAccessEnumClass = classForName("com.siemens.fsp.f20.mdgen.VisualizerPermanentAccessEnum")):visualizerPermanentAccessEnumClass , AbstractDsElement.elementServices.getFeatureCodecEnum() ,
                                                   VisualizerPermanentAccessEnum.OFF
        );
}
    catch (RuntimeException e)
    {
        // Only the property declarations sit inside the try. A RuntimeException from any of them
        // is logged and rethrown with a message naming this class, before elementTypeDescription
        // is assigned, so the field stays null.
        String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ConfigVisualizerElem" }, e);
        AbstractDsElement.log.logp(Level.ERROR, "ConfigVisualizerElem", "static()", msg.toString());
        // The rethrow reaches whichever caller triggered the build: a constructor, or
        // elementTypeDescription() from an add or remove method.
        throw new RuntimeException(msg);
    }
   // >>> ******** declare childgroups ********
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                      "incidentVisualizerAccessEnabled", FeatureCategory.CONFIG , "IncidentInfoSystemVisualizerAccessEnabledElem" ,  true , 1 , 1 , false, 2, 32, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    // Each group names its child element type, uses DsElement as its Class, and passes slot 2–6,
    // matching the childGroup_ constants, and position 32–36. The shared dsElementClass is looked
    // up once and then reused by the groups that follow.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                                      "incidentVisualizerConnected", FeatureCategory.CONFIG , "IncidentInfoSystemVisualizerConnectedElem" ,  true , 1 , 1 , false, 3, 33, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                                      "incidentVisualizerObserveEnabled", FeatureCategory.CONFIG , "IncidentInfoSystemVisualizerObserveEnabledElem" ,  true , 1 , 1 , false, 4, 34, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                                      "incidentVisualizerPermanentAccessEnabled", FeatureCategory.CONFIG , "IncidentInfoSystemVisualizerPermanentAccessEnabledElem" ,  true , 1 , 1 , false, 5, 35, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                                      "incidentVisualizerPermanentObserveEnabled", FeatureCategory.CONFIG , "IncidentInfoSystemVisualizerPermanentObserveEnabledElem" ,  true , 1 , 1 , false, 6, 36, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    // <<< ******** Declare commands ********
    CommandInfo[] commandInfos = {
        CommandPoolImpl.rqDisableAccess,CommandPoolImpl.rqEnableAccess,CommandPoolImpl.rqEnableObserve,CommandPoolImpl.rqSetCustomerText 
    };
    // <<< ******** Combine inherited properties and references ********
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited entries come first and local ones after, so
    // newPropertyList[fatherProperties.length + i] = propertyList[i]. For example, if FC20Element
    // contributes nine properties, local entry 4 lands at index 13, the position declared for
    // displayMessageVisualizerPermanentAccess.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // References and child groups are combined the same way. With no local references, the
    // reference list is a copy of the inherited one.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // <<< ******** Create final ElementTypeDescription ********
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                        Discipline.FIRE,
                                        ElementCategory.VISUALIZER,

                                        "ConfigVisualizerElem", // declaring class name
                                        false,
                                        38 // TypeId

                              );
    // <<< ******** end of static ********
   }

    // >>> ******** properties ********
   private void initArrays()
   {
     // Allocates fresh typed arrays sized by the _COUNT constants, discarding anything
     // featureArray held before. The child-group list gets room for all seven slots.
     featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
     featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
     featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
     featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
     featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
     // Defaults are written last, after all four typed arrays exist, because
     // initDerivedPropertiesArrays indexes every one of them.
     initDerivedPropertiesArrays();
   }

   /**
    * Writes the starting value of each local property. The super call runs first so inherited
    * defaults are in place as well, and a subclass overriding this can extend it the same way.
    */
   protected void initDerivedPropertiesArrays()
   {
    super.initDerivedPropertiesArrays();
    // The three acknowledgement slots start as ACKED, the same default their descriptions declare.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.booleanProperties[BOOLEAN_displayMessageVisualizerPermanentAccess] = false;
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.booleanProperties[BOOLEAN_hasVisualizerAccessEnabled] = false;
    featureArray.booleanProperties[BOOLEAN_hasVisualizerObserveEnabled] = false;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
    // modeValue starts at 1 and silenced at 3, while the other ints start at 0. The descriptions
    // pass null for these primitives, so these lines are where those starting values come from.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    // Object slots 9 and 10 (bacnetObjectName and visualizerPermanentAccess) are not written in
    // this method.
    featureArray.intProperties[INT_trackingValue] = 0;

   }

// >>> ****** introspection ******
    /**
    * Returns the type description of this element.
    *
    * @return the element type description
    */
     public ElementTypeDescription getElementTypeDescription() 
     { 
       // Returns the static field without a null check. Every instance has already built it in its
       // constructor.
       return elementTypeDescription; 
     }
    /**
    * Returns the type description of this element type, creating it on first use.
    *
    * @return the element type description
    */
     public static ElementTypeDescription  elementTypeDescription() 
     { 
       // Lets static callers, such as the add and remove methods below, reach the description
       // without relying on an instance having been constructed. It builds the description when it
       // is still null.
       if (elementTypeDescription==null) { createElementTypeDescription(); }
       return elementTypeDescription; 
     }

     /**
      * Returns a list of all super elements including self in textual form.
      *
      * @return an array of all super elements in textual form
      */
     public String[] getSuperElements()
     {
     	// Copies the static array so callers cannot change the shared list. The first entry is
     	// this type's own name, followed by the names of the types it extends or implements.
     	final String[] arrayToReturn=new String[superElements.length];
     	System.arraycopy ( superElements, 0, arrayToReturn, 0, superElements.length);
     	return arrayToReturn;
     }

     // >>> ****** Set/Get methods ******

     public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
      // Casts the object slot to the enum type. On a fresh instance this returns ACKED from
      // initDerivedPropertiesArrays.
      return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
     }

     public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
      return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
     }

     public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
      return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
     }

     public String getBacnetObjectName() {
      // Reads object slot 9, which initDerivedPropertiesArrays leaves unwritten, so the result
      // depends on setFields, decode or inherited code having stored a String there.
      return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
     }

     public boolean getDisplayMessageVisualizerPermanentAccess() {
      return (featureArray.booleanProperties[BOOLEAN_displayMessageVisualizerPermanentAccess]);
     }

     public int getEventState() {
      return (featureArray.intProperties[INT_eventState]);
     }

     public long getEventTimeStamp1ToOffNormal() {
      return (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]);
     }

     public long getEventTimeStamp2ToFault() {
      return (featureArray.longProperties[LONG_eventTimeStamp2ToFault]);
     }

     public long getEventTimeStamp3ToNormal() {
      return (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]);
     }

     public boolean getHasVisualizerAccessEnabled() {
      return (featureArray.booleanProperties[BOOLEAN_hasVisualizerAccessEnabled]);
     }

     public boolean getHasVisualizerObserveEnabled() {
      return (featureArray.booleanProperties[BOOLEAN_hasVisualizerObserveEnabled]);
     }

     public boolean getMaintenanceRequiredFlag() {
      return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
     }

     public int getModeValue() {
      // A fresh instance reports 1 here, not 0.
      return (featureArray.intProperties[INT_modeValue]);
     }

     public int getOperationExpected() {
      return (featureArray.intProperties[INT_operationExpected]);
     }

     public int getPresentValue() {
      return (featureArray.intProperties[INT_presentValue]);
     }

     public int getReliability() {
      return (featureArray.intProperties[INT_reliability]);
     }

     public int getSilenced() {
      return (featureArray.intProperties[INT_silenced]);
     }

     public boolean getStatusFlag1InAlarm() {
      return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
     }

     public boolean getStatusFlag2Fault() {
      return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
     }

     public int getTrackingValue() {
      return (featureArray.intProperties[INT_trackingValue]);
     }

     public VisualizerPermanentAccessEnum getVisualizerPermanentAccess() {
      // Reads object slot 10, also left unwritten by initDerivedPropertiesArrays. The cast throws
      // ClassCastException if anything other than this enum is stored there.
      return ((VisualizerPermanentAccessEnum) featureArray.objectProperties[OBJECT_visualizerPermanentAccess]);
     }

    /**
     * Holds the instance lock while comparing and writing, so a concurrent setter on the same
     * element cannot interleave between the check and the store. The method always returns true.
     */
    public final boolean setAckedTransition1ToOffNormal( final BACnetAckedTransitionEnum value ) {
        synchronized (this) {
        boolean reVal=true;
        // Comparing with equals means a null value throws NullPointerException. An equal value
        // leaves the slot untouched and notifies no watches.
        if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setAckedTransition2ToFault( final BACnetAckedTransitionEnum value ) {
        synchronized (this) {
        boolean reVal=true;
        if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setAckedTransition3ToNormal( final BACnetAckedTransitionEnum value ) {
        synchronized (this) {
        boolean reVal=true;
        if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setDisplayMessageVisualizerPermanentAccess( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_displayMessageVisualizerPermanentAccess]) {
            featureArray.booleanProperties[BOOLEAN_displayMessageVisualizerPermanentAccess] = value;
            // The field is written before storePersistentValue runs, and watches are notified only
            // when it returns true. On false, the slot already holds the new value and the method
            // returns false, with no notification.
            reVal = storePersistentValue( getElementTypeDescription().getPropertyList()[13] , 13);
            if (reVal) notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setEventState( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        // Non-persistent setters like this one only compare, store and notify. Because reVal is
        // never reassigned, they return true even when nothing changed.
        if (value != featureArray.intProperties[INT_eventState]) {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setEventTimeStamp1ToOffNormal( final long value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setEventTimeStamp2ToFault( final long value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setEventTimeStamp3ToNormal( final long value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setHasVisualizerAccessEnabled( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_hasVisualizerAccessEnabled]) {
            featureArray.booleanProperties[BOOLEAN_hasVisualizerAccessEnabled] = value;
            // Index 18 is the position declared for hasVisualizerAccessEnabled. Storing and
            // notifying follow the same rule as setDisplayMessageVisualizerPermanentAccess.
            reVal = storePersistentValue( getElementTypeDescription().getPropertyList()[18] , 18);
            if (reVal) notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setHasVisualizerObserveEnabled( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_hasVisualizerObserveEnabled]) {
            featureArray.booleanProperties[BOOLEAN_hasVisualizerObserveEnabled] = value;
            // Index 19 is the position declared for hasVisualizerObserveEnabled. A false result
            // from storePersistentValue suppresses notification, but the slot keeps the new value.
            reVal = storePersistentValue( getElementTypeDescription().getPropertyList()[19] , 19);
            if (reVal) notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setMaintenanceRequiredFlag( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setModeValue( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        // No range check is applied. For example, setModeValue(1) on a fresh instance finds 1
        // already stored, so it writes nothing, notifies no watches and returns true.
        if (value != featureArray.intProperties[INT_modeValue]) {
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setOperationExpected( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.intProperties[INT_operationExpected]) {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setPresentValue( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.intProperties[INT_presentValue]) {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setReliability( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.intProperties[INT_reliability]) {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setSilenced( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        // setSilenced(3) on a fresh instance changes nothing and notifies no one, because 3 is the
        // starting value. setSilenced(0) would store 0 and notify.
        if (value != featureArray.intProperties[INT_silenced]) {
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setStatusFlag1InAlarm( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setStatusFlag2Fault( final boolean value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

    public final boolean setTrackingValue( final int value ) {
        synchronized (this) {
        boolean reVal=true;
        if (value != featureArray.intProperties[INT_trackingValue]) {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
        }
        return reVal;
        }
    }

     public IncidentInfoSystemVisualizerAccessEnabledElem getIncidentVisualizerAccessEnabled() {
      // Reads the single child held in group slot 2 through getSingle. The cast throws
      // ClassCastException if the stored child is of another type.
      return (IncidentInfoSystemVisualizerAccessEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentVisualizerAccessEnabled);
     }

     public IncidentInfoSystemVisualizerConnectedElem getIncidentVisualizerConnected() {
      return (IncidentInfoSystemVisualizerConnectedElem)featureArray.childGroupList.getSingle(childGroup_incidentVisualizerConnected);
     }

     public IncidentInfoSystemVisualizerObserveEnabledElem getIncidentVisualizerObserveEnabled() {
      return (IncidentInfoSystemVisualizerObserveEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentVisualizerObserveEnabled);
     }

     public IncidentInfoSystemVisualizerPermanentAccessEnabledElem getIncidentVisualizerPermanentAccessEnabled() {
      return (IncidentInfoSystemVisualizerPermanentAccessEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentVisualizerPermanentAccessEnabled);
     }

     public IncidentInfoSystemVisualizerPermanentObserveEnabledElem getIncidentVisualizerPermanentObserveEnabled() {
      return (IncidentInfoSystemVisualizerPermanentObserveEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentVisualizerPermanentObserveEnabled);
     }

     public int addToIncidentVisualizerAccessEnabled(IncidentInfoSystemVisualizerAccessEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      // Resolves the group description through the static accessor, which builds the shared
      // description if needed, then delegates to addChild and returns its int result unchanged.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerAccessEnabled));
     }
   
     public int removeFromIncidentVisualizerAccessEnabled(IncidentInfoSystemVisualizerAccessEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      // Mirrors the add method, passing the same slot-2 description to removeChild and returning
      // its int result.
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerAccessEnabled));
     }
   
     public int addToIncidentVisualizerConnected(IncidentInfoSystemVisualizerConnectedElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      // Uses slot 3; each add and remove pair below differs only in the child type and the
      // childGroup_ slot it resolves.
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerConnected));
     }
   
     public int removeFromIncidentVisualizerConnected(IncidentInfoSystemVisualizerConnectedElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerConnected));
     }
   
     public int addToIncidentVisualizerObserveEnabled(IncidentInfoSystemVisualizerObserveEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerObserveEnabled));
     }
   
     public int removeFromIncidentVisualizerObserveEnabled(IncidentInfoSystemVisualizerObserveEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerObserveEnabled));
     }
   
     public int addToIncidentVisualizerPermanentAccessEnabled(IncidentInfoSystemVisualizerPermanentAccessEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerPermanentAccessEnabled));
     }
   
     public int removeFromIncidentVisualizerPermanentAccessEnabled(IncidentInfoSystemVisualizerPermanentAccessEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerPermanentAccessEnabled));
     }
   
     public int addToIncidentVisualizerPermanentObserveEnabled(IncidentInfoSystemVisualizerPermanentObserveEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerPermanentObserveEnabled));
     }
   
     public int removeFromIncidentVisualizerPermanentObserveEnabled(IncidentInfoSystemVisualizerPermanentObserveEnabledElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
      return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentVisualizerPermanentObserveEnabled));
     }
   
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup fits inside
    * the caching ternaries without a throws clause. That Error is not caught by the
    * RuntimeException handler around the property declarations.
    */
   static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Exposes command constants alongside those of the inherited Commands interfaces. Each constant
    * aliases the Command value of the same name.
    */
   public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
    Command RQDISABLEACCESS = Command.RQDISABLEACCESS ;
    Command RQENABLEACCESS = Command.RQENABLEACCESS ;
    Command RQENABLEOBSERVE = Command.RQENABLEOBSERVE ;
  }
}
