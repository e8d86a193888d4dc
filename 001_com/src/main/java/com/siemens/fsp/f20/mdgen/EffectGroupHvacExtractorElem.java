/*
 * Describes one element type that adds a single child group, outputsHvacExtractor, holding
 * ChannelLogOutputHvacElem children, on top of everything inherited from EffectGroupHvacElem. One
 * static ElementTypeDescription is shared by all instances. It is built once, on the first
 * instance or the first elementTypeDescription() call, by appending this type's lists after the
 * parent's. The add and remove methods fetch the group's description by the index
 * childGroup_outputsHvacExtractor and pass it to the inherited addChild and removeChild. Each
 * public constructor runs the protected one, sizes the feature arrays, then fills them from a map
 * or a decode buffer, or leaves them empty.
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

public class EffectGroupHvacExtractorElem extends EffectGroupHvacElem {

  /**
   * Sizes of the feature arrays by kind. initArrays allocates the same numbers as literals (5, 4,
   * 2, 11, 3), so a change here has to be repeated there.
   */
  private final static int INT_PROPERTIES_COUNT=5;
  private final static int LONG_PROPERTIES_COUNT=4;
  private final static int BOOLEAN_PROPERTIES_COUNT=2;
  private final static int OBJECT_PROPERTIES_COUNT=11;
  private final static int CHILD_GROUPS_COUNT=3;

  /**
   * Type names reported by getSuperElements: this class's own name first, then the others in
   * alphabetical order.
   */
  private static final String[] superElements = { 
        "EffectGroupHvacExtractorElem",
        "ApplicationObjectInterface",
        "BACnetBinaryValueEventInterface",
        "BACnetBinaryValueInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupHvacElem",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"};

  /**
   * Index of the outputsHvacExtractor group. It equals the index argument 2 passed to
   * createChildGroupDescription and is the slot the getter reads, so both must change together.
   */
  protected final static int childGroup_outputsHvacExtractor = 2;

  /**
   * Shared by every instance and null until createElementTypeDescription runs.
   */
  private static  ElementTypeDescription elementTypeDescription = null;


  protected EffectGroupHvacExtractorElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // Building the description on the first instance means getElementTypeDescription can return
    // the field without its own null check.
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  public EffectGroupHvacExtractorElem(Map propertiesAndReferences) throws QuickletException
  {
    // dsElementInitializerObject is read before this object exists, so it has to be a static value
    // reachable from the superclass.
    this(dsElementInitializerObject);
    // Runs before setFields, so the arrays exist when the map is applied.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectGroupHvacExtractorElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor: the arrays are allocated first, then the buffer is
    // decoded.
    decode(buffer);
  }

  public EffectGroupHvacExtractorElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

/* Methode für das Erzeugen der Element type description */
static Class dsElementClass;
		
		/**
		 * In each merged list the parent's entries come first and this type's follow. The property
		 * and reference lists here are empty, so only the child group list grows, by one.
		 */
		private static void createElementTypeDescription()
		{
			PropertyDescription[] propertyList = {
				};

			ReferenceDescription[] referenceList = {
			};

			// dsElementClass is looked up on first use and then reused from the static field. The
			// 0 and 200 are the child count limits named in the Javadoc below.
			ChildGroupDescription[] childGroupList = {
				elementServices.createChildGroupDescription("outputsHvacExtractor",
														  FeatureCategory.CONFIG,
														  "ChannelLogOutputHvacElem",
														  true,
														  0,
														  200,
														  true,
														  2,
														  23,
														  dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														  elementServices.getFeatureCodecChildGroup()),
			};

			CommandInfo commandInfos[] = {
			   CommandPoolImpl.rqSetCustomerText,
			};


			// Example: if the parent has 7 properties, newPropertyList holds 7 + 0 = 7 entries,
			// which is a copy of the parent's list.
			PropertyDescription[] fatherProperties  = EffectGroupHvacElem.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList   = new PropertyDescription[fatherProperties.length+propertyList.length];
			System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
			System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
			ReferenceDescription[] fatherReferences  = EffectGroupHvacElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length+referenceList.length];
			System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
			System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
			// The group defined here lands last, at position fatherChildGroups.length of the
			// merged array.
			ChildGroupDescription[] fatherChildGroups  = EffectGroupHvacElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
			System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
			System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

			// The result goes into the static field, so later calls to elementTypeDescription()
			// return it without rebuilding.
			elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.EFFECT_GROUP_HVAC,
			"EffectGroupHvacExtractorElem",
			false,
			25);
		}

  private void initArrays()
  {
    // initDerivedPropertiesArrays runs only after these arrays have been assigned.
    featureArray.intProperties = new int[5];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[2];
    featureArray.objectProperties = new Object[11];
    featureArray.childGroupList = createList(3);
    initDerivedPropertiesArrays();
  }

  // ElementTypeDescription Accessor Functions
  // -----------------------------------------
  
  public ElementTypeDescription getElementTypeDescription()
  {
	// Not lazy: this relies on the constructor having already built the description.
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
   * Returns a fresh copy on every call, so a caller that changes the array cannot alter the shared
   * static list.
   */
  public String[]   getSuperElements(){
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  // ChildGroups
  // -----------
  
  /**
   * returns the ChannelLogOutputHvacElem children (minimum 0, maximum 200) in the ChildGroup outputsHvacExtractor.<br/>
   * called in Mode  CONFIG
   * @return the children in the ChildGroup outputsHvacExtractor.
   */
  public ChannelLogOutputHvacElem[] getOutputsHvacExtractor(){
    // The typed zero-length array and the group index go to toArray. The cast to
    // ChannelLogOutputHvacElem[] needs the returned array to have that runtime type.
    return (ChannelLogOutputHvacElem[] )featureArray.childGroupList.toArray(new ChannelLogOutputHvacElem[0],childGroup_outputsHvacExtractor);
  }

  /**
   * adds the ChannelLogOutputHvacElem child to the ChildGroup outputsHvacExtractor (minimum 0, maximum 200 children).<br/>
   * called in Mode CONFIG
   * @param child the child to install.
   */
  public int addToOutputsHvacExtractor(ChannelLogOutputHvacElem child)throws  ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException{
    // Uses the static accessor, so the description is created if it is still null. addChild
    // receives the group's description, which carries its limits and child type.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_outputsHvacExtractor));
  }

  /**
   * removes the ChannelLogOutputHvacElem child from the ChildGroup outputsHvacExtractor.<br/>
   * called in Mode CONFIG
   * @param child the child to remove.
   */
  public int removeFromOutputsHvacExtractor(ChannelLogOutputHvacElem child)throws  ClassCastException,
                                                            IllegalArgumentException,
                                                            NotInConfigurationModeException{
    // Looks up the same group description as the add method, so add and remove always address the
    // same group.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_outputsHvacExtractor));
  }

  /**
   * Adds no members. It offers the parent's command set under this type's name.
   */
  public interface Commands extends EffectGroupHvacElem.Commands {
  }

  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lookup
   * can sit inside an array initializer. Only the message is carried over.
   */
  static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
}
