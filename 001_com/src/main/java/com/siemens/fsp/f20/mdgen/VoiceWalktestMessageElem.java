/*
 * Describes a walk test voice message element directly below FC20Element, with one event category
 * property and one reference, assignedWalktestMessage, to a GlobalVoiceMessageElem. Its static
 * ElementTypeDescription is built lazily by appending these after FC20Element's descriptions. Each
 * public constructor first makes sure that description exists, then allocates property, child
 * group and reference arrays. It then fills them through setFields on a map or decode on a buffer.
 * The getters read object slot 6 and reference slot 0 of those arrays.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class VoiceWalktestMessageElem extends FC20Element
{

    
    
    
    
    
    private static final int INT_PROPERTIES_COUNT = 3;
    
    
    private static final int LONG_PROPERTIES_COUNT = 1;
    
    
    /**
     * Seven object slots; eventCategory uses the last one, index 6.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    
    /**
     * Shared by the property description and getEventCategory, so both address the same slot.
     */
    protected static final int OBJECT_eventCategory = 6;
    
    
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    
    /**
     * Unlike the voice switch elements, this type allocates a reference list, with one slot for
     * assignedWalktestMessage.
     */
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Used as the arrayIndex of the reference description and by getAssignedWalktestMessage.
     */
    protected static final int reference_assignedWalktestMessage = 0;

    
    
    
    /**
     * The list does not include VoiceSwitchFunctionElem, matching the FC20Element superclass.
     */
    private static final String [] superElements =
    {
        "VoiceWalktestMessageElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
    };
    
    /**
     * Shared by all instances; null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    
    
    
    protected VoiceWalktestMessageElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        // Only the first construction builds the description.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    
    
    
    
    
    public VoiceWalktestMessageElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays, including the reference list, exist before setFields is called.
        initArrays();

        setFields(propertiesAndReferences);
    }

    
    
    
    
    
    
    public VoiceWalktestMessageElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // decode reads into arrays already sized for one property and one reference.
        decode(buffer);
    }
    
    
    
    
    
    
    public VoiceWalktestMessageElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }
    
    
  /**
   * Creates one own property and one own reference and no child group, then appends them after
   * FC20Element's lists. With P parent properties and R parent references, the merged lists have P
   * + 1 and R + 1 entries, the new ones last.
   */
  private static void createElementTypeDescription()
  {
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription [] referenceList = new ReferenceDescription[1];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        
        
        try
        {
                        // The EventCategory class is resolved once and kept in eventCategoryClass;
                        // EventCategory.UNDEFINED is the last argument.
                        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
              "eventCategory",
              ElementPropertyType.EVENTCATEGORY,
              FeatureCategory.CONFIG,
              false, // array
              false, // isDerived
              1, // minArraySize
              1, // maxArraySize
              false, // dependency
              OBJECT_eventCategory, // ArrayIndex.
              9, // upperBound.
              eventCategoryClass == null ? (eventCategoryClass =
                    classForName("com.siemens.fsp.epos.tl.EventCategory")) :
                    eventCategoryClass,
              AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                            EventCategory.UNDEFINED);           
    

        }
        catch (final RuntimeException ex)
        {
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]
                {
                    "VoiceWalktestMessageElem"
                }, ex);
            AbstractDsElement.log.logp(Level.ERROR, "VoiceWalktestMessageElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

    // Created outside the try block, so a failure here propagates without the log entry above. The
    // reference targets GlobalVoiceMessageElem with SiteElem and referredWalktestMessage as its
    // other two names, and declares an array size of 0 to 1.
    referenceList[0]  = AbstractDsElement.elementServices.createReferenceDescription(
      "assignedWalktestMessage",
      FeatureCategory.CONFIG,
      "GlobalVoiceMessageElem",
      false, // constructable
      false, // exportable
      false, // mandatory
      "SiteElem",
      "referredWalktestMessage",
      true, // qualityMark
      false, // derived
      0, // minArraySize
      1, // maxArraySize
            true, // dependency
            0, //arrayIndex,
      10, // upperBound
      AbstractDsElement.elementServices.getFeatureCodecReference());
    
        CommandInfo [] commandInfos =
    {
      CommandPoolImpl.rqSetCustomerText
    };
    
        /******************* merge up properties *******************/
        PropertyDescription [] fatherProperties =
            FC20Element.elementTypeDescription().getPropertyList();
        // FC20Element's properties first, then eventCategory.
        PropertyDescription [] newPropertyList =
            new PropertyDescription [fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);
        
        
        /******************* merge up references *******************/
        ReferenceDescription [] fatherReferences =
            FC20Element.elementTypeDescription().getReferenceList();
        // FC20Element's references first, then assignedWalktestMessage.
        ReferenceDescription [] newReferenceList =
            new ReferenceDescription [fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
        
        
        /******************* merge up childgroups *******************/
        ChildGroupDescription [] fatherChildGroups =
            FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList =
            new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
        
    // Category is UNDEFINED and the type is marked not constructable.
    elementTypeDescription = 
      elementServices.createElementTypeDescription( 
      newPropertyList, 
      newReferenceList, 
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "VoiceWalktestMessageElem",
      false, // constructable
      14);   //expectedMDVersionID
  }
  
  /**
   * Also creates the one-slot reference list, which the voice switch elements in this package do
   * not allocate.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  
  /**
   * Builds on demand, so the description can be read without an instance.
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
   * Casts slot 6; a slot that was never set holds null, and the cast then yields null.
   */
  public EventCategory getEventCategory()
  {
    return (EventCategory)(featureArray.objectProperties[OBJECT_eventCategory]);
  }

  /**
   * Turns reference slot 0 into an EposObjectId array; the empty array argument sets the element
   * type.
   */
  public EposObjectId [] getAssignedWalktestMessage()
  {
        return (EposObjectId [])
            featureArray.referenceList.toArray(new EposObjectId [0], reference_assignedWalktestMessage);
  }

  public interface Commands extends FC20Element.Commands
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
	 * Cache for the resolved EventCategory class; null until first needed.
	 */
	static Class eventCategoryClass;
}

// end of class VoiceWalktestMessageElem
