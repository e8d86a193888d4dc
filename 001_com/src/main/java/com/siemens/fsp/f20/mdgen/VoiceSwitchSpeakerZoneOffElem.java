/*
 * Describes a voice switch function element that adds one enum property, switchFunction, to what
 * it inherits from VoiceSwitchFunctionElem. The static description is created once, either by the
 * first constructor or by elementTypeDescription(). It appends this property after the parent's
 * properties and copies the parent's references and child groups unchanged. Public constructors
 * first make sure the description exists, then allocate the feature arrays, then fill them from a
 * map or a decode buffer. The property value is read back from object slot 6.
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

import java.util.Map;

public class VoiceSwitchSpeakerZoneOffElem extends VoiceSwitchFunctionElem
{

    
    
    
    
    
    private static final int INT_PROPERTIES_COUNT = 3;
    
    
    private static final int LONG_PROPERTIES_COUNT = 1;
    
    
    /**
     * Seven object slots per instance; switchFunction occupies the last one, index 6.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    
    /**
     * Used both as the ArrayIndex in the property description and by getSwitchFunction, so the
     * description and the getter address the same slot.
     */
    protected static final int OBJECT_switchFunction = 6;
    
    
    
    /**
     * Two child group slots are created per instance, though this type adds no child group of its
     * own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    
    
    
    
    private static final String [] superElements =
    {
        "VoiceSwitchSpeakerZoneOffElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VoiceSwitchFunctionElem"
    };
    
    /**
     * Shared by all instances; null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    
    
    
    protected VoiceSwitchSpeakerZoneOffElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        // The first construction triggers the build; later ones skip it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneOffElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays must be allocated before setFields is called.
        initArrays();

        setFields(propertiesAndReferences);
    }

    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneOffElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // decode runs only after initArrays has sized the arrays for this type.
        decode(buffer);
    }
    
    
    
    
    
    
    public VoiceSwitchSpeakerZoneOffElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }
    
    
  /**
   * Builds one own property and no own references or child groups. Merging places the parent's
   * entries first, so with N parent properties the merged list has N + 1, with switchFunction at
   * index N.
   */
  private static void createElementTypeDescription()
  {
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        
        
        try
        {
                        // The enum class is resolved once and then kept in
                        // voiceSwitchFunctionEnumClass; codec and value set come from
                        // elementServices and VoiceSwitchFunctionEnum.ALL.
                        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
              "switchFunction",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false, // array
              false, // isDerived
              1, // minArraySize
              1, // maxArraySize
              false, // dependency
              OBJECT_switchFunction, // ArrayIndex.
              9, // upperBound.
              voiceSwitchFunctionEnumClass == null ? (voiceSwitchFunctionEnumClass =
                    classForName("com.siemens.fsp.f20.mdgen.VoiceSwitchFunctionEnum")) :
                    voiceSwitchFunctionEnumClass,
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            VoiceSwitchFunctionEnum.ALL);           
    

        }
        catch (final RuntimeException ex)
        {
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]
                {
                    "VoiceSwitchSpeakerZoneOffElem"
                }, ex);
            AbstractDsElement.log.logp(Level.ERROR, "VoiceSwitchSpeakerZoneOffElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
    
        CommandInfo [] commandInfos =
    {
      CommandPoolImpl.rqSetCustomerText
    };
    
        /******************* merge up properties *******************/
        PropertyDescription [] fatherProperties =
            VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
        // Parent properties first, then switchFunction at the end.
        PropertyDescription [] newPropertyList =
            new PropertyDescription [fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);
        
        
        /******************* merge up references *******************/
        ReferenceDescription [] fatherReferences =
            VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
        // With no own references, the reference list is a new array holding the parent's entries.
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
        
    // Stores the combined result in the shared field; the type is marked not constructable.
    elementTypeDescription = 
      elementServices.createElementTypeDescription( 
      newPropertyList, 
      newReferenceList, 
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.VOICE_SWITCH_FUNCTION,
      "VoiceSwitchSpeakerZoneOffElem",
      false, // constructable
      13);   //expectedMDVersionID
  }
  
  /**
   * Allocates each instance's own arrays, seven object slots and two child group slots, then runs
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
   * Builds on demand, so this works before any instance exists.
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
   * Returns a copy so superElements cannot be changed through the result.
   */
  public String[] getSuperElements()
  {
    String [] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Casts the stored slot value; a slot that was never written holds null from allocation, and the
   * cast then yields null.
   */
  public VoiceSwitchFunctionEnum getSwitchFunction()
  {
    return (VoiceSwitchFunctionEnum)(featureArray.objectProperties[OBJECT_switchFunction]);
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
      // Turns a missing class into an unchecked NoClassDefFoundError.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
	/**
	 * Cache for the resolved enum class; null until first needed.
	 */
	static Class voiceSwitchFunctionEnumClass;
}

// end of class VoiceSwitchSpeakerZoneOffElem
