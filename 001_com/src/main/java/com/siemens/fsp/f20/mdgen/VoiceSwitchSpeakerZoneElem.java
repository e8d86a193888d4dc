/*
 * Describes a voice switch function element that adds one child group, voiceControlReferences, to
 * what it inherits from VoiceSwitchFunctionElem. A static ElementTypeDescription is built lazily,
 * on the first construction or the first call to elementTypeDescription(), by appending this
 * type's own descriptions after the parent's. Each public constructor passes through the protected
 * one, which makes sure the description exists. It then allocates the per-instance feature arrays
 * in initArrays before calling setFields on a map or decode on a buffer. Children of the voice
 * control group are read, added and removed through slot 2 of the child group list.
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

public class VoiceSwitchSpeakerZoneElem extends VoiceSwitchFunctionElem
{

    
    
    
    
    
    /**
     * Lengths passed to initArrays for the int, long and object property arrays; this type
     * declares no properties of its own, so no slot of these is addressed in this file.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    
    
    private static final int LONG_PROPERTIES_COUNT = 1;
    
    
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    
    
    
    
    
    /**
     * createList receives this count, giving slots 0 to 2; the voice control group uses slot 2, so
     * the count must stay above childGroup_voiceControlReferences.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    /**
     * Used both as the childGroupID in the description and as the slot index for reading, adding
     * and removing children, so all of these paths address the same group.
     */
    protected static final int childGroup_voiceControlReferences = 2;
    
    
    
    
    /**
     * Type names handed out by getSuperElements, this type's own name first.
     */
    private static final String [] superElements =
    {
        "VoiceSwitchSpeakerZoneElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VoiceSwitchFunctionElem"
    };
    
    /**
     * Shared by all instances; null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    
    
    
    protected VoiceSwitchSpeakerZoneElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        // Only the first construction builds the description; later instances reuse the static
        // one.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Allocation comes after the description check and before setFields, so the arrays exist
        // when setFields is called.
        initArrays();

        setFields(propertiesAndReferences);
    }

    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }
    
    
  /**
   * Each merged array holds the parent's entries first, then this type's. Here the own property
   * and reference lists are empty and one child group is added: if the parent reports N child
   * groups, the result has N + 1, with voiceControlReferences at index N.
   */
  private static void createElementTypeDescription()
  {
        PropertyDescription [] propertyList = new PropertyDescription[0];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];
        
    // The element class argument is resolved once through classForName and then kept in
    // dsElementClass for later calls.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "voiceControlReferences",
      FeatureCategory.CONFIG,
      "VoiceControlReferenceElem",
      true, // constructable
      0, // priority
      10, // fitnessLevelToConstruct
      true, // qualityMark
      childGroup_voiceControlReferences, // childGroupID
      11, //arrayIndex,
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
        CommandInfo [] commandInfos =
    {
      CommandPoolImpl.rqSetCustomerText
    };
    
        /******************* merge up properties *******************/
        PropertyDescription [] fatherProperties =
            VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
        // With an empty own list, this gives a new array holding the parent's properties in their
        // original order.
        PropertyDescription [] newPropertyList =
            new PropertyDescription [fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);
        
        
        /******************* merge up references *******************/
        ReferenceDescription [] fatherReferences =
            VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList =
            new ReferenceDescription [fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        
        
        /******************* merge up childgroups *******************/
        ChildGroupDescription [] fatherChildGroups =
            VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList =
            new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
        
    // Stores the combined result in the shared field; the type itself is marked not constructable.
    elementTypeDescription = 
      elementServices.createElementTypeDescription( 
      newPropertyList, 
      newReferenceList, 
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.VOICE_SWITCH_FUNCTION,
      "VoiceSwitchSpeakerZoneElem",
      false, // constructable
      13);   //expectedMDVersionID
  }
  
  /**
   * Gives each instance fresh arrays sized by the counts above, then runs
   * initDerivedPropertiesArrays.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  
  /**
   * Static accessor that builds the description on demand, so callers can read it without an
   * instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
            createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  
  /**
   * Returns a copy, so a caller that changes the result leaves superElements untouched.
   */
  public String[] getSuperElements()
  {
    String [] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * The empty array argument sets the element type of the array built from slot 2.
   */
  public VoiceControlReferenceElem [] getVoiceControlReferences()
  {
        return (VoiceControlReferenceElem [])
            featureArray.childGroupList.toArray(
            new VoiceControlReferenceElem [0], childGroup_voiceControlReferences);
  }

    
    
    
    
  /**
   * Gets the group description through the static accessor, which builds it if needed, and returns
   * addChild's result.
   */
  public int addToVoiceControlReferences(VoiceControlReferenceElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_voiceControlReferences));
  }

    
    
    
    
  public int removeFromVoiceControlReferences(VoiceControlReferenceElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_voiceControlReferences));
  }


  public interface Commands extends VoiceSwitchFunctionElem.Commands
  {
  }

  // resolves a class by name for the lazily cached class reference
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes NoClassDefFoundError, which is unchecked, so the static setup
      // needs no throws clause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
	static Class dsElementClass;
}

// end of class VoiceSwitchSpeakerZoneElem
