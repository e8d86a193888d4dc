/*
 * Defines an abstract element type that redefines one property of
 * CauseIncidentEvacVoiceStandardBaseElem. A "delay" duration description is built and passed,
 * together with the parent's property list and the overwritten index 0, to
 * AbstractDsElement.copyFeatureList, while references and child groups are copied from the parent
 * unchanged. The resulting static ElementTypeDescription is created on first need, by the
 * protected constructor or by elementTypeDescription(), and both subclasses read it when building
 * their own descriptions. Building the property is guarded, so a failure is logged and rethrown
 * before anything is stored.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/* ------------------------------------------------------------------------------------------- *
 *  FILE: CauseIncidentEvacVoiceNoDelayBaseElem.java
 *
 * DESCRIPTION
 * CauseIncidentEvacVoiceNoDelayBaseElem
 *
 * ------------------------------------------------------------------------------------------- */
public abstract class CauseIncidentEvacVoiceNoDelayBaseElem extends CauseIncidentEvacVoiceStandardBaseElem {
 /* ----------------------------------------------------------------------------------------- *
  * Number of properties :
  * ----------------------------------------------------------------------------------------- */
  private static final int INT_PROPERTIES_COUNT     = 3;
  /**
   * With the int count above, these size the per-instance arrays and lists in initArrays; the two
   * subclasses use the same values.
   */
  private static final int LONG_PROPERTIES_COUNT    = 2;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT  = 7;
  private static final int CHILD_GROUPS_COUNT       = 2;
  private static final int REFERENCES_COUNT         = 1;

  /**
   * Holds the own name first, then supertypes and interfaces alphabetically; it is a hand-written
   * literal and must follow any hierarchy change.
   */
  private static final String[] superElements = { "CauseIncidentEvacVoiceNoDelayBaseElem", 
          "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentEvacVoiceBaseElem", "CauseIncidentEvacVoiceStandardBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Read by both subclasses through elementTypeDescription(); it stays null until the whole build
   * below succeeds.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /* --------------------------------------------------------------------------------------- *
   * Constructors
   * --------------------------------------------------------------------------------------- */
  /**
   * Protected constructor for internal use only
   */
  protected CauseIncidentEvacVoiceNoDelayBaseElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, as Java requires; the check below then builds this
    // class's description only if no earlier call has done so.
    super(dsElementInitializerObject);
    
    /* --------------------------------------------------------------------------------------- *
     * create ElementTypeDescription for this Element if not already created
     * --------------------------------------------------------------------------------------- */
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

    @SuppressWarnings({"unchecked", "rawtypes"})
  public CauseIncidentEvacVoiceNoDelayBaseElem(Map propertiesAndReferences) throws QuickletException {
    // Sends construction through the protected constructor so the description check precedes array
    // allocation.
    this(AbstractDsElement.dsElementInitializerObject);
    // Runs after the constructor chain, so these arrays replace any that superclass constructors
    // set and are ready before setFields gets the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseIncidentEvacVoiceNoDelayBaseElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // A QuickletException from decode leaves the constructor, and no instance results.
    decode(buffer);
  }

  public CauseIncidentEvacVoiceNoDelayBaseElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves all slots at Java defaults: zero, false or null.
    initArrays();
  }

  private static void createElementTypeDescription() {
    // Marks index 0 of the parent's property list as overwritten; with one overwritten index and
    // one own property, the merged list keeps the parent's length.
    int[]                    overwrittenPropertyIndexList   = 
        { 0 };                                               
    // Starts with a null slot so the description can be created inside the guarded block below and
    // assigned into it.
    PropertyDescription[]    propertyList            = 
      {
        null
      };
      
    // The minimum, maximum and initial value are all 1; the value is held as a long and encoded
    // with the duration codec.
    try {
        // Property 0
    propertyList[0] = 
        AbstractDsElement.elementServices.createPropertyDescription("delay",
            ElementPropertyType.DURATION,
            FeatureCategory.CONFIG,
            false, // not id
            true, // writable
            1,     // min
            1,     // max
            false, // not Redundant
            1,     // initial value
            12, // quantity index 
            long.class, // java base type
                AbstractDsElement.elementServices.getFeatureCodecDuration(), // codec
            null   // values
        ); 

        
      } catch (RuntimeException e) {
        // Any RuntimeException from creating the property is logged at ERROR with the class name
        // and "static()" as its source, then rethrown with the same message; because the field is
        // assigned only at the end, it stays null and a later call retries the build.
        String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseIncidentEvacVoiceNoDelayBaseElem" }, e);
        AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentEvacVoiceNoDelayBaseElem", "static()", msg.toString());
        throw new RuntimeException(msg);
      }
    // Here we can put all Self-Relations we want to have
    ReferenceDescription[]   referenceList           = {};
    ChildGroupDescription[]  childGroupList          = {};
    // here we overwrite all commands from superclass with our own      
    CommandInfo[]            commandInfos            = {
        CommandPoolImpl.rqSetCustomerText        
    };
    
    PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getPropertyList();
    // Computes the expected size as parent length plus own properties minus overwritten indices;
    // for example, a parent with 10 properties gives 10 + 1 - 1 = 10 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
		overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
		- overwrittenPropertyIndexList.length);
    // The cast is needed because newPropertys is a raw List, whose toArray returns Object[]; the
    // supplied array already has the expected size.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) (newPropertys
        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length]));

    // References and child groups have no overwrites: parent entries come first, followed by the
    // empty own arrays, so the lengths equal the parent's.
    ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceStandardBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Passes only this class's single command entry; the description is stored here, after the
    // property build has succeeded.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EVAC,
                "CauseIncidentEvacVoiceNoDelayBaseElem", false, 18);
  }

  /**
   * Each call allocates new arrays and lists, and it is called only from the public constructors
   * before values are set; derived-property arrays follow the base arrays.
   */
  private void initArrays() {
    featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties       = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties        = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList          = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList           = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the static field without the lazy check; it is non-null once the protected constructor
   * has run.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription;
  }

  /**
   * The two subclasses call this static lazy accessor while building their own descriptions, so it
   * works with no instance present.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return CauseIncidentEvacVoiceNoDelayBaseElem.elementTypeDescription;
  }

  @Override
  public String[] getSuperElements() {
      // Hands out a copy, so the shared static array cannot be changed by callers.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }

  /**
   * Declares nothing of its own and inherits every member of the parent's Commands interface.
   */
  public interface Commands extends CauseIncidentEvacVoiceStandardBaseElem.Commands {
  }

}
