/*
 * Defines the abstract base for fire zone elements on top of LegacyZoneElem. It adds five child
 * groups at indices 3 to 7, a command list, and a Commands interface of command constants. Its
 * type description sits in a static field and is built lazily by the first constructor call or by
 * elementTypeDescription(). Building it first builds LegacyZoneElem's description if needed, then
 * appends the new groups after that type's groups. SigmasysZoneFireAutomaticElem extends this
 * description in the same way, so this one is built before the subclass's. Constructors size the
 * feature arrays before values are filled in, and getters and add/remove methods address each
 * group by its index constant.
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

public abstract class SigmasysZoneFireElem extends LegacyZoneElem
{
  
  /**
   * These per-instance array sizes are read only by this class's private initArrays. A subclass
   * that chains to the protected constructor uses its own sizes instead.
   */
  private final static int INT_PROPERTIES_COUNT  = 4;
  private final static int SHORT_PROPERTIES_COUNT = 1;
  private final static int LONG_PROPERTIES_COUNT  = 1;
  private final static int OBJECT_PROPERTIES_COUNT  = 5;
  /**
   * Eight slots cover indices 0 to 7, and the five groups declared here take 3 to 7.
   * SigmasysZoneFireAutomaticElem raises the count to ten for its indices 8 and 9.
   */
  private final static int CHILD_GROUPS_COUNT = 8;
          

  /**
   * These indices are protected so subclasses can see them; the subclass continues numbering at 8.
   * Each constant must stay below CHILD_GROUPS_COUNT and is the only link between a group's
   * description and its accessors.
   */
  protected static final int childGroup_incidentFault = 3;
  protected static final int childGroup_incidentInfo = 4;
  protected static final int childGroup_incidentInfoServiceRequest = 5;
  protected static final int childGroup_incidentTechnical = 6;
  protected static final int childGroup_incidentTestActivation = 7;
  
  /**
   * The first entry is this type's own name, and the rest are in alphabetical order. The
   * subclass's array repeats these names and adds its own and this one.
   */
  private static final String[] superElements = 
    { "SigmasysZoneFireElem",
      "ApplicationObjectInterface",
      "EposElement",
      "HostedElement",
      "LegacyElement",
      "LegacyZoneElem",
      "ReferenceableInterface",
      "ZoneInterface"};

  
  
  /**
   * The subclass declares a field of the same name, so each class keeps its own description. This
   * one describes only this type.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Caches the DsElement class so the lookup by name inside createElementTypeDescription happens
   * at most once per class.
   */
  static Class dsElementClass;
  
  /**
   * Subclasses chain here, so this constructor builds the description but does not size arrays.
   * Array sizing is left to the caller's initArrays.
   */
  protected SigmasysZoneFireElem(DsElementInitializerObject dsElementInitializerObject)
    {
      super(dsElementInitializerObject);
      // On the first instance of any subclass, this builds this type's description before the
      // subclass constructor builds its own.
      if (elementTypeDescription == null)
        createElementTypeDescription();
    }

  public SigmasysZoneFireElem(Map propertiesAndReferences) throws QuickletException
    {
      // This chains to the protected constructor so the description exists before initArrays and
      // setFields run.
      this(dsElementInitializerObject);
      // The arrays are sized first so that setFields writes into arrays of this type's counts.
      initArrays();
      setFields(propertiesAndReferences);
    }

  public SigmasysZoneFireElem(DecodeData buffer) throws QuickletException
    {
      this(dsElementInitializerObject);
      initArrays();
      // decode fills the arrays that initArrays has just created, so these two steps must stay in
      // this order.
      decode(buffer);
    }

  public SigmasysZoneFireElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    // The feature arrays keep Java defaults (zeros and nulls) until they are set later.
    initArrays();
  }

  private static void createElementTypeDescription()
    {
      PropertyDescription[] propertyList = new PropertyDescription[] {};
      ReferenceDescription[] referenceList = new ReferenceDescription[] {};
      // Each entry gets its index constant; the other arguments are passed to elementServices
      // unchanged. The trailing comma after the last entry is legal Java and adds no element, so
      // the array has exactly five entries.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
          	elementServices.createChildGroupDescription("incidentFault", 
      			FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, childGroup_incidentFault, 13,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, 
                elementServices.getFeatureCodecChildGroup()),
          	elementServices.createChildGroupDescription("incidentInfo", 
      			FeatureCategory.CONFIG, "IncidentLegacyInfoSystemElem", true, 1, 1, false, childGroup_incidentInfo, 14,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, 
                elementServices.getFeatureCodecChildGroup()),
          	elementServices.createChildGroupDescription("incidentInfoServiceRequest", 
				FeatureCategory.CONFIG, "IncidentLegacyInfoServiceRequestElem", true, 1, 1, false, childGroup_incidentInfoServiceRequest, 15,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup()),
          	elementServices.createChildGroupDescription("incidentTechnical", 
        			FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, childGroup_incidentTechnical, 16,
                      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                      elementServices.getFeatureCodecChildGroup()),
          	elementServices.createChildGroupDescription("incidentTestActivation", 
            	FeatureCategory.CONFIG, "IncidentLegacyTestActivationOtherElem", true, 1, 1, false, childGroup_incidentTestActivation, 17,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup()),
      };
      // This list is passed straight to the description and is not merged with LegacyZoneElem's
      // commands. Its names match the constants in the Commands interface below.
      CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.N_ABSCHALTEN,
          CommandPoolImpl.N_ALARM_AB,
          CommandPoolImpl.N_ALGO1,
          CommandPoolImpl.N_ALGO2,
          CommandPoolImpl.N_AUSK_EO,
          CommandPoolImpl.N_EMPF_HIGH,
          CommandPoolImpl.N_EMPF_LOW,
          CommandPoolImpl.N_ERKZEIT_ABBR,
          CommandPoolImpl.N_MAN_AUSLOESEN,
          CommandPoolImpl.N_PHYSIK_AUS,
          CommandPoolImpl.N_REV_AUS,
          CommandPoolImpl.N_REV_EIN,
          CommandPoolImpl.N_REV_LOE,
          CommandPoolImpl.N_RUECKSTELLEN,
          CommandPoolImpl.N_UE_ENTNEHM,
          CommandPoolImpl.N_UE_PROJ,
          CommandPoolImpl.N_UE_ZUORD,
          CommandPoolImpl.N_ZUSCHALTEN,
          CommandPoolImpl.rqGetActiveChannels
      };
      
      {/* Extend parent elementTypeDescription */
        // The first call to LegacyZoneElem's accessor builds that description if needed. The later
        // calls below reuse the same description.
        PropertyDescription[] fatherProperties = LegacyZoneElem.elementTypeDescription().getPropertyList();
        // The own property list is empty, so the result is a copy of the parent's properties. The
        // reference merge below works the same way.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        propertyList = newPropertyList;
        
        ReferenceDescription[] fatherReferences = LegacyZoneElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        referenceList = newReferenceList;
        ChildGroupDescription[] fatherChildGroups = LegacyZoneElem.elementTypeDescription().getChildGroupList();
        // Example: if LegacyZoneElem reports n groups, the merged list has n + 5 entries, with
        // incidentFault at position n through incidentTestActivation at position n + 4.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        childGroupList = newChildGroupList;
      }
        
      /*
       * Create ElementTypeDescription
       */
      elementTypeDescription = elementServices.createElementTypeDescription(
        propertyList,
        referenceList,
        childGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.ZONE,
        "SigmasysZoneFireElem",
        false,
        19
        );
    }
  
  /**
   * Interface fields are implicitly public static final, so each line re-exports a
   * com.siemens.fsp.epos.tl.Command value under this element's Commands name. The interface also
   * inherits LegacyZoneElem's constants.
   */
  public interface Commands extends LegacyZoneElem.Commands
  {
    Command N_ABSCHALTEN = com.siemens.fsp.epos.tl.Command.N_ABSCHALTEN;
    
    Command N_ALARM_AB = com.siemens.fsp.epos.tl.Command.N_ALARM_AB;
    
    Command N_ALGO1 = com.siemens.fsp.epos.tl.Command.N_ALGO1;
    
    Command N_ALGO2 = com.siemens.fsp.epos.tl.Command.N_ALGO2;
    
    Command N_AUSK_EO = com.siemens.fsp.epos.tl.Command.N_AUSK_EO;
    
    Command N_EMPF_HIGH = com.siemens.fsp.epos.tl.Command.N_EMPF_HIGH;
    
    Command N_EMPF_LOW = com.siemens.fsp.epos.tl.Command.N_EMPF_LOW;
    
    Command N_ERKZEIT_ABBR = com.siemens.fsp.epos.tl.Command.N_ERKZEIT_ABBR;
    
    Command N_MAN_AUSLOESEN = com.siemens.fsp.epos.tl.Command.N_MAN_AUSLOESEN;
    
    Command N_PHYSIK_AUS = com.siemens.fsp.epos.tl.Command.N_PHYSIK_AUS;
    
    Command N_REV_AUS = com.siemens.fsp.epos.tl.Command.N_REV_AUS;
    
    Command N_REV_EIN = com.siemens.fsp.epos.tl.Command.N_REV_EIN;
    
    Command N_REV_LOE = com.siemens.fsp.epos.tl.Command.N_REV_LOE;
    
    Command N_RUECKSTELLEN = com.siemens.fsp.epos.tl.Command.N_RUECKSTELLEN;
    
    Command N_UE_ENTNEHM = com.siemens.fsp.epos.tl.Command.N_UE_ENTNEHM;
    
    Command N_UE_PROJ = com.siemens.fsp.epos.tl.Command.N_UE_PROJ;
    
    Command N_UE_ZUORD = com.siemens.fsp.epos.tl.Command.N_UE_ZUORD;
    
    Command N_ZUSCHALTEN = com.siemens.fsp.epos.tl.Command.N_ZUSCHALTEN;
    
    Command RQGETACTIVECHANNELS = com.siemens.fsp.epos.tl.Command.RQGETACTIVECHANNELS;
    
  }

  /**
   * This runs only from this class's public constructors and assigns fresh arrays to featureArray.
   * It must come before setFields or decode.
   */
  private void initArrays()
    {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // The list is sized by CHILD_GROUPS_COUNT, which keeps indices 3 to 7 inside it.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
    }

  public ElementTypeDescription getElementTypeDescription()
  {
    // This returns the field without the lazy check, which is enough because every constructor
    // path has already built it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // The lazy build covers static callers, such as the subclass merging these lists and the
    // add/remove methods below.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * @return a copy of the names of this element and its super elements.
   */
  public String[] getSuperElements() {
  	// The copy keeps callers from changing the shared static array.
  	String[] arrayToReturn = new String[superElements.length];
  	System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
  	return arrayToReturn;
  }
  
//CHILD GROUP getter begin


public IncidentLegacyFaultOtherElem getIncidentFault()
{
  // getSingle is given the group index, and the cast assumes the group holds the type named in its
  // description.
  return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
}


public IncidentLegacyInfoSystemElem getIncidentInfo()
{
  // This reads group index 4 with the same getSingle-and-cast pattern.
  return (IncidentLegacyInfoSystemElem) featureArray.childGroupList.getSingle(childGroup_incidentInfo);
}


public IncidentLegacyInfoServiceRequestElem getIncidentInfoServiceRequest()
{
  // This reads group index 5 with the same pattern.
  return (IncidentLegacyInfoServiceRequestElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoServiceRequest);
}


public IncidentLegacyTechnicalOtherElem getIncidentTechnical()
{
  // This reads group index 6 with the same pattern.
  return (IncidentLegacyTechnicalOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentTechnical);
}


public IncidentLegacyTestActivationOtherElem getIncidentTestActivation()
{
  // This reads group index 7, the last of this class's groups.
  return (IncidentLegacyTestActivationOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
}


//CHILD GROUP getter end


//CHILD GROUP add begin


public int addToIncidentFault(IncidentLegacyFaultOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // The static accessor supplies the description for this group index, and addChild uses it to
  // check and place the child. Its int result is returned unchanged.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This mirrors addToIncidentFault, passing the same description to removeChild and returning its
  // int result.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
}

//CHILD GROUP remove end

//CHILD GROUP add begin


public int addToIncidentInfo(IncidentLegacyInfoSystemElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This adds to group index 4 through the same description lookup.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentInfo(IncidentLegacyInfoSystemElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This removes from group index 4 through the same description lookup.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
}

//CHILD GROUP remove end

//CHILD GROUP add begin


public int addToIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This adds to group index 5 through the same description lookup.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This removes from group index 5 through the same description lookup.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
}

//CHILD GROUP remove end

//CHILD GROUP add begin


public int addToIncidentTechnical(IncidentLegacyTechnicalOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This adds to group index 6 through the same description lookup.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentTechnical(IncidentLegacyTechnicalOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This removes from group index 6 through the same description lookup.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
}

//CHILD GROUP remove end

//CHILD GROUP add begin


public int addToIncidentTestActivation(IncidentLegacyTestActivationOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This adds to group index 7 through the same description lookup.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentTestActivation(IncidentLegacyTestActivationOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This removes from group index 7 through the same description lookup.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
}

//CHILD GROUP remove end



  static Class classForName(String className) 
    {
      try {
        // ClassNotFoundException is checked, so it is turned into NoClassDefFoundError. That Error
        // needs no throws clause, which lets the lookup be written inline in the description
        // arrays.
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
