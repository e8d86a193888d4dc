/*
 * Describes one element type that adds a single child group, channelLogOutputILED, with
 * ChannelLogOutputILEDElem children, to what EffectGroupElem already defines. The type's
 * ElementTypeDescription is held in one static field. It is created the first time an instance is
 * built or elementTypeDescription() is called, by placing this class's property, reference and
 * child group entries after the parent's. Group access works through the index
 * childGroup_channelLogOutputILED: the getter reads that slot of the child-group list, and add and
 * remove fetch the matching description for the inherited addChild and removeChild. Public
 * constructors run the protected one, allocate the feature arrays, then fill them from a map or a
 * buffer.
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

public class EffectGroupILEDElem extends EffectGroupElem {

  /**
   * Per-kind feature array sizes. initArrays writes the same values as literals (10, 4, 3, 10, 3),
   * so keep the two in step.
   */
  private final static int INT_PROPERTIES_COUNT=10;
  private final static int LONG_PROPERTIES_COUNT=4;
  private final static int BOOLEAN_PROPERTIES_COUNT=3;
  private final static int OBJECT_PROPERTIES_COUNT=10;
  private final static int CHILD_GROUPS_COUNT=3;

  /**
   * Returned by getSuperElements: own type name first, then the other names in alphabetical order.
   */
  private static final String[] superElements = { 
        "EffectGroupILEDElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupElem",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"};

  /**
   * Group index used by the getter, add and remove. It matches the index argument 2 given when the
   * group's description is created.
   */
  protected final static int childGroup_channelLogOutputILED = 2;

  /**
   * One description for all instances, left null until first built.
   */
  private static  ElementTypeDescription elementTypeDescription = null;


  protected EffectGroupILEDElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // Ensures the description exists once any instance does, which getElementTypeDescription
    // depends on.
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  public EffectGroupILEDElem(Map propertiesAndReferences) throws QuickletException
  {
    // The argument is read before the object exists, so it must be a static value reached through
    // the superclass chain.
    this(dsElementInitializerObject);
    // Allocates the arrays before setFields applies the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectGroupILEDElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Arrays are allocated first, then the buffer is decoded, as in the map constructor.
    decode(buffer);
  }

  public EffectGroupILEDElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

/* Methode für das Erzeugen der Element type description */
static Class dsElementClass;
		
		/**
		 * The property and reference lists are empty, so their merged forms equal the parent's.
		 * The child group list gains one entry at its end.
		 */
		private static void createElementTypeDescription()
		{
			PropertyDescription[] propertyList = {
				};

			ReferenceDescription[] referenceList = {
			};

			// The limits 0 and 1024 are the child counts quoted in the Javadoc below.
			// dsElementClass is looked up once and cached in the static field.
			ChildGroupDescription[] childGroupList = {
				elementServices.createChildGroupDescription("channelLogOutputILED",
														  FeatureCategory.CONFIG,
														  "ChannelLogOutputILEDElem",
														  true,
														  0,
														  1024,
														  true,
														  2,
														  28,
														  dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														  elementServices.getFeatureCodecChildGroup()),
			};

			CommandInfo commandInfos[] = {
			   CommandPoolImpl.rqSetCustomerText,
			};


			// Example: with 7 parent properties the merged array has 7 + 0 = 7 entries, a copy of
			// the parent's.
			PropertyDescription[] fatherProperties  = EffectGroupElem.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList   = new PropertyDescription[fatherProperties.length+propertyList.length];
			System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
			System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
			ReferenceDescription[] fatherReferences  = EffectGroupElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length+referenceList.length];
			System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
			System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
			// This class's group goes after the parent's groups, at position
			// fatherChildGroups.length.
			ChildGroupDescription[] fatherChildGroups  = EffectGroupElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
			System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
			System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

			// Stored in the static field, so later calls return this object without rebuilding it.
			elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.EFFECT_GROUP,
			"EffectGroupILEDElem",
			false,
			30);
		}

  private void initArrays()
  {
    // initDerivedPropertiesArrays is called only after every array above has been assigned.
    featureArray.intProperties = new int[10];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[3];
    featureArray.objectProperties = new Object[10];
    featureArray.childGroupList = createList(3);
    initDerivedPropertiesArrays();
  }

  // ElementTypeDescription Accessor Functions
  // -----------------------------------------
  
  public ElementTypeDescription getElementTypeDescription()
  {
	// Returns the field directly because the constructor has already built it.
	return elementTypeDescription;
  }
  
  public static ElementTypeDescription elementTypeDescription()
  {
	if (elementTypeDescription == null){
	  createElementTypeDescription();
	}
	return elementTypeDescription;
  }
    
  /**
   * Copies on every call, so callers cannot modify the shared static array.
   */
  public String[]   getSuperElements(){
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  // ChildGroups
  // -----------
  
  /**
   * returns the ChannelLogOutputILEDElem children (minimum 0, maximum 1024) in the ChildGroup channelLogOutputILED.<br/>
   * called in Mode  CONFIG
   * @return the children in the ChildGroup channelLogOutputILED.
   */
  public ChannelLogOutputILEDElem[] getChannelLogOutputILED(){
    // The zero-length ChannelLogOutputILEDElem array and the group index go to toArray. The cast
    // holds only if the returned array has that runtime type.
    return (ChannelLogOutputILEDElem[] )featureArray.childGroupList.toArray(new ChannelLogOutputILEDElem[0],childGroup_channelLogOutputILED);
  }

  /**
   * adds the ChannelLogOutputILEDElem child to the ChildGroup channelLogOutputILED (minimum 0, maximum 1024 children).<br/>
   * called in Mode CONFIG
   * @param child the child to install.
   */
  public int addToChannelLogOutputILED(ChannelLogOutputILEDElem child)throws  ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException{
    // The static accessor builds the description if needed. The group's description, with its
    // limits and child type, goes to addChild, whose int result is returned.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputILED));
  }

  /**
   * removes the ChannelLogOutputILEDElem child from the ChildGroup channelLogOutputILED.<br/>
   * called in Mode CONFIG
   * @param child the child to remove.
   */
  public int removeFromChannelLogOutputILED(ChannelLogOutputILEDElem child)throws  ClassCastException,
                                                            IllegalArgumentException,
                                                            NotInConfigurationModeException{
    // Uses the same description lookup as the add method, so both work on the same group.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channelLogOutputILED));
  }

  /**
   * Has no members of its own. It exposes the parent's commands under this type.
   */
  public interface Commands extends EffectGroupElem.Commands {
  }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, which is unchecked, so the lookup can be
   * used in an array initializer. Only the message is kept.
   */
  static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
}
