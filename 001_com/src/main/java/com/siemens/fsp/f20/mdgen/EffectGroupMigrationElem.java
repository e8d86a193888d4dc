/*
 * Describes one element type that extends EffectGroupElem with three child groups: outputs
 * (ChannelLogOutputFireElem), requests (EffectRequestFireElem) and sounders
 * (ChannelLogSounderEvacElem). One static ElementTypeDescription serves every instance. It is
 * built on the first construction or the first elementTypeDescription() call, by appending this
 * class's three group descriptions after the parent's lists. Each group has an index constant. The
 * getters read that slot of the child-group list, and each add and remove pair passes that index's
 * description to the inherited addChild or removeChild. Public constructors run the protected one,
 * allocate the feature arrays, then apply a map or decode a buffer.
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

public class EffectGroupMigrationElem extends EffectGroupElem {

  /**
   * Feature array sizes by kind. initArrays repeats them as literals (10, 4, 3, 10, 5), so edit
   * both places together.
   */
  private final static int INT_PROPERTIES_COUNT=10;
  private final static int LONG_PROPERTIES_COUNT=4;
  private final static int BOOLEAN_PROPERTIES_COUNT=3;
  private final static int OBJECT_PROPERTIES_COUNT=10;
  private final static int CHILD_GROUPS_COUNT=5;

  /**
   * Returned by getSuperElements: this type's name first, then the others in alphabetical order.
   */
  private static final String[] superElements = { 
        "EffectGroupMigrationElem",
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
   * Group indices 2, 3 and 4. Each equals the index argument given to the matching
   * createChildGroupDescription call below, and all getters and add or remove methods select their
   * group by these values.
   */
  protected final static int childGroup_outputs = 2;
  protected final static int childGroup_requests = 3;
  protected final static int childGroup_sounders = 4;

  /**
   * Shared description, null until createElementTypeDescription has run.
   */
  private static  ElementTypeDescription elementTypeDescription = null;


  protected EffectGroupMigrationElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // Building the description on first construction means any existing instance can read the
    // field directly.
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  public EffectGroupMigrationElem(Map propertiesAndReferences) throws QuickletException
  {
    // The initializer object is read before the instance exists, so it must be a static value
    // reachable from the superclass.
    this(dsElementInitializerObject);
    // Allocates the arrays so setFields has somewhere to write.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectGroupMigrationElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor: allocate first, then decode.
    decode(buffer);
  }

  public EffectGroupMigrationElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

/* Methode für das Erzeugen der Element type description */
static Class dsElementClass;
		
		/**
		 * Property and reference lists stay empty, so only the child group list grows, by three.
		 * The parent's entries keep their places and this class's follow.
		 */
		private static void createElementTypeDescription()
		{
			PropertyDescription[] propertyList = {
				};

			ReferenceDescription[] referenceList = {
			};

			// The same dsElementClass expression appears in all three entries. The first
			// evaluation looks the class up and stores it, and the next two reuse the stored
			// value.
			ChildGroupDescription[] childGroupList = {
				elementServices.createChildGroupDescription("outputs",
														  FeatureCategory.CONFIG,
														  "ChannelLogOutputFireElem",
														  true,
														  0,
														  100,
														  true,
														  2,
														  28,
														  dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														  elementServices.getFeatureCodecChildGroup()),
				elementServices.createChildGroupDescription("requests",
														  FeatureCategory.CONFIG,
														  "EffectRequestFireElem",
														  true,
														  0,
														  100,
														  true,
														  3,
														  29,
														  dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														  elementServices.getFeatureCodecChildGroup()),
				elementServices.createChildGroupDescription("sounders",
														  FeatureCategory.CONFIG,
														  "ChannelLogSounderEvacElem",
														  true,
														  0,
														  1024,
														  true,
														  4,
														  30,
														  dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
														  elementServices.getFeatureCodecChildGroup()),
			};

			CommandInfo commandInfos[] = {
			   CommandPoolImpl.rqSetCustomerText,
			};


			// Example: 7 parent properties plus 0 here gives a merged array of 7, the same entries
			// as the parent's.
			PropertyDescription[] fatherProperties  = EffectGroupElem.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList   = new PropertyDescription[fatherProperties.length+propertyList.length];
			System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
			System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
			ReferenceDescription[] fatherReferences  = EffectGroupElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length+referenceList.length];
			System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
			System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
			// Example: if the parent has p child groups, the merged array has p + 3. outputs,
			// requests and sounders sit at positions p, p + 1 and p + 2, in the order written
			// above.
			ChildGroupDescription[] fatherChildGroups  = EffectGroupElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
			System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
			System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

			// Stored in the static field, so later calls to elementTypeDescription() return it
			// without rebuilding it.
			elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.EFFECT_GROUP,
			"EffectGroupMigrationElem",
			false,
			32);
		}

  private void initArrays()
  {
    // initDerivedPropertiesArrays is called only after every array has been set. createList gets
    // 5, one more than the highest group index, 4.
    featureArray.intProperties = new int[10];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[3];
    featureArray.objectProperties = new Object[10];
    featureArray.childGroupList = createList(5);
    initDerivedPropertiesArrays();
  }

  // ElementTypeDescription Accessor Functions
  // -----------------------------------------
  
  public ElementTypeDescription getElementTypeDescription()
  {
	// Does not build lazily. It depends on the constructor having created the description.
	return elementTypeDescription;
  }
  
  /**
   * Used by the add and remove methods, so they work even before any instance has been
   * constructed.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
	if (elementTypeDescription == null){
	  createElementTypeDescription();
	}
	return elementTypeDescription;
  }
    
  /**
   * A fresh copy per call keeps the shared static list unchanged by callers.
   */
  public String[]   getSuperElements(){
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  // ChildGroups
  // -----------
  
  /**
   * returns the ChannelLogOutputFireElem children (minimum 0, maximum 100) in the ChildGroup outputs.<br/>
   * called in Mode  CONFIG
   * @return the children in the ChildGroup outputs.
   */
  public ChannelLogOutputFireElem[] getOutputs(){
    // The typed zero-length array and index 2 go to toArray. The cast needs the returned array to
    // be a ChannelLogOutputFireElem[] at runtime.
    return (ChannelLogOutputFireElem[] )featureArray.childGroupList.toArray(new ChannelLogOutputFireElem[0],childGroup_outputs);
  }

  /**
   * returns the EffectRequestFireElem children (minimum 0, maximum 100) in the ChildGroup requests.<br/>
   * called in Mode  CONFIG
   * @return the children in the ChildGroup requests.
   */
  public EffectRequestFireElem[] getRequests(){
    // Same pattern with index 3. The cast expects an EffectRequestFireElem[].
    return (EffectRequestFireElem[] )featureArray.childGroupList.toArray(new EffectRequestFireElem[0],childGroup_requests);
  }

  /**
   * returns the ChannelLogSounderEvacElem children (minimum 0, maximum 1024) in the ChildGroup sounders.<br/>
   * called in Mode  CONFIG
   * @return the children in the ChildGroup sounders.
   */
  public ChannelLogSounderEvacElem[] getSounders(){
    // Same pattern with index 4. The cast expects a ChannelLogSounderEvacElem[].
    return (ChannelLogSounderEvacElem[] )featureArray.childGroupList.toArray(new ChannelLogSounderEvacElem[0],childGroup_sounders);
  }

  /**
   * adds the ChannelLogOutputFireElem child to the ChildGroup outputs (minimum 0, maximum 100 children).<br/>
   * called in Mode CONFIG
   * @param child the child to install.
   */
  public int addToOutputs(ChannelLogOutputFireElem child)throws  ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException{
    // The description for index 2 carries the outputs limits and child type. addChild's int result
    // is passed back unchanged.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * removes the ChannelLogOutputFireElem child from the ChildGroup outputs.<br/>
   * called in Mode CONFIG
   * @param child the child to remove.
   */
  public int removeFromOutputs(ChannelLogOutputFireElem child)throws  ClassCastException,
                                                            IllegalArgumentException,
                                                            NotInConfigurationModeException{
    // Looks up the same description as addToOutputs, so both address one group.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * adds the EffectRequestFireElem child to the ChildGroup requests (minimum 0, maximum 100 children).<br/>
   * called in Mode CONFIG
   * @param child the child to install.
   */
  public int addToRequests(EffectRequestFireElem child)throws  ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException{
    // Index 3 selects the requests description and its limits for addChild.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_requests));
  }

  /**
   * removes the EffectRequestFireElem child from the ChildGroup requests.<br/>
   * called in Mode CONFIG
   * @param child the child to remove.
   */
  public int removeFromRequests(EffectRequestFireElem child)throws  ClassCastException,
                                                            IllegalArgumentException,
                                                            NotInConfigurationModeException{
    // Mirrors addToRequests with the same description lookup.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_requests));
  }

  /**
   * adds the ChannelLogSounderEvacElem child to the ChildGroup sounders (minimum 0, maximum 1024 children).<br/>
   * called in Mode CONFIG
   * @param child the child to install.
   */
  public int addToSounders(ChannelLogSounderEvacElem child)throws  ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException{
    // Index 4 selects the sounders description, the one with the 1024 upper limit.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sounders));
  }

  /**
   * removes the ChannelLogSounderEvacElem child from the ChildGroup sounders.<br/>
   * called in Mode CONFIG
   * @param child the child to remove.
   */
  public int removeFromSounders(ChannelLogSounderEvacElem child)throws  ClassCastException,
                                                            IllegalArgumentException,
                                                            NotInConfigurationModeException{
    // Mirrors addToSounders with the same description lookup.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sounders));
  }

  /**
   * Declares nothing new. It gives the parent's command set this type's name.
   */
  public interface Commands extends EffectGroupElem.Commands {
  }

  /**
   * Converts ClassNotFoundException into the unchecked NoClassDefFoundError so the lookup can be
   * used inside the array initializer. Only the message is kept.
   */
  static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
}
