/*
 * Defines a fire zone element type that extends SigmasysZoneFireElem with two more child groups,
 * incidentAlarm at index 8 and incidentPrealarm at index 9. The type description is shared by all
 * instances and built lazily, on the first construction or the first call to
 * elementTypeDescription(). It is built by appending the two new groups to the parent's lists,
 * which builds the parent's description first if needed. Each public constructor chains to the
 * protected one, sizes the feature arrays with initArrays, and then fills them from a map or a
 * decode buffer. Typed getters and add/remove methods reach each child group by its index
 * constant.
 */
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

public class SigmasysZoneFireAutomaticElem extends SigmasysZoneFireElem
{
  
  /**
   * These sizes are used by initArrays for each instance. They equal the parent's values because
   * this type adds no properties of its own.
   */
  private final static int INT_PROPERTIES_COUNT  = 4;
  private final static int SHORT_PROPERTIES_COUNT = 1;
  private final static int LONG_PROPERTIES_COUNT  = 1;
  private final static int OBJECT_PROPERTIES_COUNT  = 5;
  /**
   * Ten slots hold the parent's eight group indices, which run up to 7, plus indices 8 and 9
   * declared below. Any new group index must stay below this count.
   */
  private final static int CHILD_GROUPS_COUNT = 10;
          

  /**
   * The same constant is passed to createChildGroupDescription and to the getSingle and
   * getChildGroupDescription lookups, so the group is only consistent across these calls through
   * this value.
   */
  protected static final int childGroup_incidentAlarm = 8;
  protected static final int childGroup_incidentPrealarm = 9;
  
  /**
   * The first entry is this type's own name; the rest are in alphabetical order. getSuperElements
   * hands out copies of this array, never the array itself.
   */
  private static final String[] superElements = 
    { "SigmasysZoneFireAutomaticElem",
      "ApplicationObjectInterface",
      "EposElement",
      "HostedElement",
      "LegacyElement",
      "LegacyZoneElem",
      "ReferenceableInterface",
      "SigmasysZoneFireElem",
      "ZoneInterface"};

  
  
  /**
   * One description is shared by every instance. It stays null until createElementTypeDescription
   * runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Caches the DsElement class loaded by name, so the lookup in createElementTypeDescription
   * happens at most once.
   */
  static Class dsElementClass;
  
  protected SigmasysZoneFireAutomaticElem(DsElementInitializerObject dsElementInitializerObject)
    {
      super(dsElementInitializerObject);
      // By this point the parent's protected constructor has already built the parent's
      // description. This check builds only this type's description, on the first instance.
      if (elementTypeDescription == null)
        createElementTypeDescription();
    }

  public SigmasysZoneFireAutomaticElem(Map propertiesAndReferences) throws QuickletException
    {
      // Chaining through the protected constructor means the parent's private initArrays never
      // runs here, so only this class's sizing below applies.
      this(dsElementInitializerObject);
      // The arrays are sized before setFields applies the map, so the values land in arrays of
      // this type's counts.
      initArrays();
      setFields(propertiesAndReferences);
    }

  public SigmasysZoneFireAutomaticElem(DecodeData buffer) throws QuickletException
    {
      this(dsElementInitializerObject);
      initArrays();
      // As with the map constructor, the arrays must exist at this type's sizes before decode
      // fills them from the buffer.
      decode(buffer);
    }

  public SigmasysZoneFireAutomaticElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    // The feature arrays keep Java defaults (zeros and nulls), and the child group list is left as
    // createList returns it.
    initArrays();
  }

  private static void createElementTypeDescription()
    {
      PropertyDescription[] propertyList = new PropertyDescription[] {};
      ReferenceDescription[] referenceList = new ReferenceDescription[] {};
      // The index constant ties each group to its getter and add/remove methods. The ternary loads
      // DsElement only if dsElementClass is still null, then stores it for the second entry.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
          	elementServices.createChildGroupDescription("incidentAlarm", 
      			FeatureCategory.CONFIG, "IncidentLegacyAlarmFireAutomaticOtherElem", true, 1, 1, false, childGroup_incidentAlarm, 18,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, 
                elementServices.getFeatureCodecChildGroup()),
          	elementServices.createChildGroupDescription("incidentPrealarm", 
				FeatureCategory.CONFIG, "IncidentLegacyPrealarmFireElem", true, 1, 1, false, childGroup_incidentPrealarm, 19,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup())
      };
      // Unlike the lists merged below, this command list is passed as is and not joined with the
      // parent's list. A command added only to the parent's list does not reach this type's
      // description.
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
        // Calling the parent's static accessor builds that description first if needed. The
        // parent's entries go first, so inherited entries keep their positions and this type's own
        // entries follow.
        PropertyDescription[] fatherProperties = SigmasysZoneFireElem.elementTypeDescription().getPropertyList();
        // The own property list is empty, so the merged array holds exactly the parent's
        // properties. The same holds for the references below.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        propertyList = newPropertyList;
        
        ReferenceDescription[] fatherReferences = SigmasysZoneFireElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        referenceList = newReferenceList;
        ChildGroupDescription[] fatherChildGroups = SigmasysZoneFireElem.elementTypeDescription().getChildGroupList();
        // Example: if the parent's list has n groups, the result has n + 2 entries, with
        // incidentAlarm at position n and incidentPrealarm at position n + 1.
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
        "SigmasysZoneFireAutomaticElem",
        false,
        21
        );
    }
  
  /**
   * This interface adds no commands; the parent's command constants are reachable through this
   * name by inheritance.
   */
  public interface Commands extends SigmasysZoneFireElem.Commands
  {
  
  }

  /**
   * This assigns fresh arrays to featureArray, replacing whatever it held. It must run before any
   * values are set or decoded.
   */
  private void initArrays()
    {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // The list is sized by CHILD_GROUPS_COUNT, so indices 8 and 9 fall inside it.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
    }

  public ElementTypeDescription getElementTypeDescription()
  {
    // This returns the static field without the lazy check. Every constructor path has already
    // built the description, so it is set whenever an instance exists.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // This lazy check serves callers without an instance and the add/remove methods below, which
    // reach the description through this accessor.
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


public IncidentLegacyAlarmFireAutomaticOtherElem getIncidentAlarm()
{
  // getSingle is given the group index, and the cast assumes the group holds the type named in its
  // description.
  return (IncidentLegacyAlarmFireAutomaticOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
}


public IncidentLegacyPrealarmFireElem getIncidentPrealarm()
{
  return (IncidentLegacyPrealarmFireElem) featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
}


//CHILD GROUP getter end


//CHILD GROUP add begin


public int addToIncidentAlarm(IncidentLegacyAlarmFireAutomaticOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // The looked-up description tells addChild which group and child type apply. Its int result is
  // returned unchanged.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentAlarm(IncidentLegacyAlarmFireAutomaticOtherElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This mirrors addToIncidentAlarm, passing the same group description to removeChild and
  // returning its int result unchanged.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
}

//CHILD GROUP remove end

//CHILD GROUP add begin


public int addToIncidentPrealarm(IncidentLegacyPrealarmFireElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This does the same as addToIncidentAlarm, but for group index 9.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
}

//CHILD GROUP add end

//CHILD GROUP remove begin


public int removeFromIncidentPrealarm(IncidentLegacyPrealarmFireElem child)
throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
{
  // This removes from group index 9 through the same description lookup used by the add method.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
}

//CHILD GROUP remove end



  static Class classForName(String className) 
    {
      try {
        // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError. That Error
        // needs no throws clause, which lets this call sit inside the array initializer of a
        // static method.
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
