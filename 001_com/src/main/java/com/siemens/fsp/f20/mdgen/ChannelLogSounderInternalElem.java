/*
 * Defines the internal sounder channel element type. It adds one duration property to its parent,
 * replaces the parent's first reference with a physical-channel reference, and passes its own
 * command set. The type description is held in a static field shared by all instances. It is built
 * once, on the first construction or the first call to the static accessor, by merging the
 * parent's property, reference and child-group lists with this type's own. Each public constructor
 * first runs the protected constructor, which ensures the description exists. It then allocates
 * the feature arrays and applies defaults, and only after that fills values from a map or a decode
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.List;
import java.util.Map;

public class ChannelLogSounderInternalElem extends ChannelLogSounderAaElem {

  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 8;

  /**
   * Slot of the added long property: the last of the eight long slots, 8 - 1 = 7, which is the
   * same number passed as an argument when the property description is created.
   */
  protected static final int LONG_activationLimitedDuration = LONG_PROPERTIES_COUNT - 1;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 16;

  private static final int CHILD_GROUPS_COUNT = 16;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Names of this type followed by every type and interface it counts as; getSuperElements hands
   * out copies so this shared array cannot be altered.
   */
  private static final String[] superElements = {"ChannelLogSounderInternalElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogSounderAaElem", "ChannelLogSounderElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface"};

  /**
   * Built lazily by createElementTypeDescription and assigned only as its last step, so a failed
   * build leaves it null and the next construction tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Adds the activate and limited-activate commands to the constants inherited from the parent's
   * Commands.
   */
  public interface Commands extends ChannelLogSounderAaElem.Commands {
    
    public static final Command RQACTIVATE = Command.RQACTIVATE;
    
    public static final Command RQACTIVATELIMITED = Command.RQACTIVATELIMITED;

  }

  /**
   * Initialization of element type properties
   */ 
  protected ChannelLogSounderInternalElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The first instance created triggers the build; later instances reuse the stored description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  
  /**
   * Order matters: setFields writes into the feature arrays, so they must be allocated and
   * defaulted by initArrays first.
   */
  public ChannelLogSounderInternalElem(final Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

    setFields(propertiesAndReferences);
  }
  

  /**
   * Same sequence as the map constructor, but values come from decoding the buffer, which
   * overwrites the defaults set in initArrays.
   */
  public ChannelLogSounderInternalElem(final DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

    decode(buffer);
  }

  
  public ChannelLogSounderInternalElem() throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

  }
  
  private static void createElementTypeDescription() {

    // Index 0 of the parent's reference list is replaced by this type's single reference instead
    // of being kept alongside it.
    final int[] overwrittenReferenceIndexList = {0
    };
    final PropertyDescription[] propertyList = new PropertyDescription[1];
    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {

      // The 39 passed here is the same index the setter uses to look up this property in the
      // combined list when persisting.
      propertyList[0] = elementServices.createPropertyDescription(
          "activationLimitedDuration",
          ElementPropertyType.DURATION,
          FeatureCategory.CONFIG,
          false, true, 1, 1,
          false,
          7,
          39,
          long.class,
          elementServices.getFeatureCodecDuration(),
          null);
      
    } catch (final RuntimeException e) {
      // Any runtime failure while describing the property is logged and rethrown, so no partial
      // description is ever stored.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
        "ChannelLogSounderInternalElem"
      }, e);
      log.logp(Level.ERROR, "ChannelLogSounderInternalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    // Optional physical-channel reference (0 to 1 instances) with a back reference named
    // logicalChannel; it takes the place of the parent's reference at index 0.
    referenceList[0] = elementServices.createReferenceDescription(
        "physicalChannel",
        FeatureCategory.CONFIG,
        "ReferencablePhysicalChannelInterface",
        true,           // controlPanelOnly
        true,           // group
        false,          // isUnique
        "PanelElem",
        "logicalChannel",     // Backward reference
        true,           // Serialize this one
        false,          // Existential dependency
        0,              // MinInstances
        1,              // MaxInstances
        true,           // Existence depends on property
        0,              // DependencyIdx
        41,           // ReferenceCodecsId
        elementServices.getFeatureCodecReference());

    // These seven commands are passed as they are, without merging the parent's command list.
    final CommandInfo [] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqActivate, 
      CommandPoolImpl.rqActivateLimited, 
      CommandPoolImpl.rqDeactivate, 
      CommandPoolImpl.rqOff, 
      CommandPoolImpl.rqOn, 
      CommandPoolImpl.rqRemoveDevice, 
      CommandPoolImpl.rqSetCustomerText
    };

    // Append Father Properties    
    final PropertyDescription[] fatherProperties = ChannelLogSounderAaElem.elementTypeDescription().getPropertyList();       
    // Parent properties come first and keep their indices; the new property is appended after
    // them.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // Append Father References
    final ReferenceDescription[] fatherReferences = ChannelLogSounderAaElem.elementTypeDescription().getReferenceList();       
    // Expected size is parent count plus one minus one overwritten; for example, three parent
    // references give a merged list of three with index 0 replaced.
    final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
    final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)]);

    // Append Father ChildGroups    
    final ChildGroupDescription[] fatherChildGroups = ChannelLogSounderAaElem.elementTypeDescription().getChildGroupList();       
    // This type adds no child groups, so the result is a copy of the parent's list.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Marks the type as a fire-discipline internal sounder with type codec id 60.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
        newReferenceList, 
        newChildGroupList, commandInfos, 
        
        Discipline.FIRE,        // discipline
        
        
        ElementCategory.SOUNDER_INTERNAL,
          
        
        "ChannelLogSounderInternalElem",  // elementtype 
        false,    // hazardProductElement
        60); // DsTypeCodecId

  } 
  

  /**
   * Fresh arrays are sized for all slots, including the parent's; defaults are written only after
   * allocation, since they index into these arrays.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    
    initDerivedPropertiesArrays();
  }  
  

  /**
   * Parent defaults are applied first, then the limited-activation duration defaults to 30000.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();



  // ---- derived property initialization begin ----
    featureArray.longProperties[LONG_activationLimitedDuration] = 30000;
  // ---- derived property initialization end ----

  } 


  /**
   * Returns the static description shared by every instance of this type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }


  /**
   * Used by subtypes to merge this type's lists, and builds the description if no instance has
   * been created yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } 

    return elementTypeDescription;
  }

  
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  

  /**
   * Property 'activationLimitedDuration' of element 'ChannelLogSounderInternalElem'.
   */
  public long getActivationLimitedDuration() {
    return featureArray.longProperties[LONG_activationLimitedDuration];
  }

  /**
   * Property 'activationLimitedDuration' of element 'ChannelLogSounderInternalElem'.
   */
  public final boolean setActivationLimitedDuration(long value){
    // Returns true with no store or notification when the value is unchanged; if the persistent
    // store fails it returns false and watches are not notified.
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_activationLimitedDuration]) {
        featureArray.longProperties[LONG_activationLimitedDuration] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

}
