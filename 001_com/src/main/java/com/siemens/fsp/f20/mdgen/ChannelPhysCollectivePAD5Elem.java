/*
 * Defines a physical collective-channel element type that extends its parent's layout with an enum
 * line-type property and two boolean flags, and replaces the three hardware integer descriptions.
 * A static type description is built once on first use. It merges six new or replacing
 * descriptions into the parent's property list, which grows by three, and appends no references or
 * child groups. Public constructors chain to the protected one, allocate typed arrays with room
 * for the extra slots and write fixed defaults, then load values from a map or a decoded buffer.
 * Typed getters read these slots. Two synchronized setters change a slot, store it persistently
 * and notify watchers only when the value actually differs.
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

/**
 * Element type description properties of ChannelPhysCollectivePAD5Elem
 */
public class ChannelPhysCollectivePAD5Elem extends ChannelPhysCollectiveElem
    implements DACTEventTypeCollectiveLineInterface{

	/**
	 * A boolean count of 6 and an object count of 12 leave room for this type's own slots: boolean
	 * slots 4 and 5 and object slot 11, named by the constants below.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	/**
	 * These slot indices are used by the getters, the setters and initDerivedPropertiesArrays.
	 * They equal the typeIndex given in the matching property descriptions.
	 */
	protected static final int BOOLEAN_isDetectorVerificationEnabled = 4;
	protected static final int BOOLEAN_isLoop = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/**
	 * Object slot 11 holds the line-type enum value, matching typeIndex 11 of its description.
	 */
	protected static final int OBJECT_collectiveLineTypePAD5 = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

    /**
     * Lists the type names this element answers to, with its own name first. getSuperElements
     * returns copies of this array.
     */
    private static final String[] superElements = new String[]{
			"ChannelPhysCollectivePAD5Elem", 
			"ApplicationObjectInterface", 
			"BACnetIntrinsicReportingInterface", 
			"BACnetLifeSafetyInterface", 
			"BACnetLifeSafetyZoneInterface", 
			"BACnetStructuredViewInterface", 
			"ChannelPhysCollectiveElem", 
			"ChannelPhysElem", 
			"ChannelPhysWithProxyElem", 
			"ConfigurationAppendixableInterface", 
			"CustomerTextDerivableInterface", 
			"DACTEventTypeCollectiveLineInterface", 
			"EposElement", 
			"FC20Element", 
			"PhysicalElemInterface", 
			"QbusInterface", 
			"ReferencablePhysicalChannelInterface", 
			"ReferenceableInterface", 
	 };

  /**
   * Element description, available after initialization.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
	/**
	 * Base constructor; builds the shared element type description on first use.
	 * No properties or references are set.
	 * 
	 * @param dsElementInitializerObject Basic initialization data.
	 */
  protected ChannelPhysCollectivePAD5Elem(
    DsElementInitializerObject dsElementInitializerObject){
    super(dsElementInitializerObject);

    // Every public constructor passes this check through this(...), so the shared description is
    // built before any instance arrays are filled.
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    } 
  }
/**
	 * Create a fully initialized element.
	 * Takes initial values from properties set.
	 * 
   * @param propertiesAndReferences Map of properties and references to be added to the element.
   * @throws QuickletException
   */
	public ChannelPhysCollectivePAD5Elem(
      Map propertiesAndReferences)
			throws QuickletException{
    // Chains first so the parent is set up and the type description exists before arrays are
    // allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist with this type's sizes before setFields writes the map's values into
    // them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create an element initialized from an encoded buffer.
   * 
   * @param buffer used by {@link #decode} to get initialization values
   * @throws QuickletException
   */
  public ChannelPhysCollectivePAD5Elem(
      DecodeData buffer)
      throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // Allocates the sized arrays before decode reads buffer values into them.
    initArrays();
    decode (buffer);
  }

  /**
   * Create an element with empty property arrays.
   * 
   * @throws QuickletException
   */
  public ChannelPhysCollectivePAD5Elem()
      throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves the constant slots written by initDerivedPropertiesArrays and every other slot at
    // Java defaults.
    initArrays();
  }

	/**
	 * Creates six descriptions: one enum, three hardware ints and two booleans. These are merged
	 * into the parent's lists, and the result is stored in the static field read by both
	 * accessors.
	 */
	private static void createElementTypeDescription(){
    // Positions 1 to 3 of propertyList, the hardware entries, replace parent entries, while
    // positions 0, 4 and 5 are added. For a parent list of N, the merged size is N + 6 - 3 = N +
    // 3.
    int[] overwrittenPropertyIndexList = new int[]{
			1, 2, 3, 
    };
    PropertyDescription propertyList[] = 
      new PropertyDescription[6];
    ReferenceDescription referenceList[] = 
      new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = 
      new ChildGroupDescription[0];
    try{
      
      // The enum's Class is resolved by the helper on first use and cached in the static field by
      // the conditional assignment. The description's default is CurrentLimit constant
      // CURRENT_LIMIT_175MA.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"collectiveLineTypePAD5",											//name
				ElementPropertyType.ENUM,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				11,					//typeIndex
				31,														//propertyIndex
  (collectiveLineTypePAD5EnumClass == null? collectiveLineTypePAD5EnumClass = collectiveLineTypePAD5EnumClass("com.siemens.fsp.f20.mdgen.CollectiveLineTypePAD5Enum") : collectiveLineTypePAD5EnumClass),					//valueType
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
CollectiveLineTypePAD5Enum.CURRENT_LIMIT_175MA
				);
      
      // The hardware descriptions keep typeIndex 10 to 12 but take propertyIndex 32 to 34, because
      // the line type takes 31.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				10,					//typeIndex
				32,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				11,					//typeIndex
				33,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				12,					//typeIndex
				34,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
      // The two boolean descriptions use typeIndex 4 and 5, matching the boolean slot constants.
      // isLoop is the only new description created with persistent set to false.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"isDetectorVerificationEnabled",											//name
				ElementPropertyType.BOOLEAN,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				4,					//typeIndex
				35,														//propertyIndex
				boolean.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),				//codec
				null							//defaultValue
				);
      
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"isLoop",											//name
				ElementPropertyType.BOOLEAN,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				false,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				5,					//typeIndex
				36,														//propertyIndex
				boolean.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),				//codec
				null							//defaultValue
				);
      
    } catch (RuntimeException e){
      // A RuntimeException here is logged at ERROR and rethrown with only its message text. The
      // static field stays null, so a later call retries the build.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[]{"ChannelPhysCollectivePAD5Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysCollectivePAD5Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

      
    // Only the set-customer-text command is registered for this type.
    CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText};
    PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
    // Passes the expected merged length, parent length + 6 - 3, along with the positions that
    // replace parent entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, 
			overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The cast is required because toArray on the raw List type is declared to return Object[].
    PropertyDescription[] newPropertyList = 
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
		  + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();
    // This type adds no references, so the merged array holds the parent's references at their
    // original positions.
    ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
    // Child groups are concatenated the same way, parent entries first, with none added here.
    ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The field is assigned last, so it becomes non-null only once every merged list is built.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CHANNEL_PHYS, 
				"ChannelPhysCollectivePAD5Elem",
				false,
				42);
  }

	/**
	 * Called by each public constructor after chaining. It installs fresh arrays of this type's
	 * sizes, including the extra boolean and object slots, and then writes constant values.
	 */
	private void initArrays(){
		// initialize property arrays
  	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
  	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
  	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
  	featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
  	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// createList receives the slot count. One list holds child groups and the other holds
		// references and targets.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
				// Array for childGroups
		featureArray.referenceList = createList(REFERENCES_COUNT);
				// Array for references and targets


		initDerivedPropertiesArrays();
	}
	
  /**
   * The parent's initialisation runs first, so the values set here win for any slot both touch.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();
  	// Initialize constant properties
    		featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] =
    		false; 
    		        		// Both flags start false on every new instance, before map or buffer
    		        		// values are applied.
    		        		featureArray.booleanProperties[BOOLEAN_isLoop] =
    		false; 
    		        		// These fixed values go into int slots 10 to 12, the typeIndex slots
    		        		// of hwAddress, hwCategory and hwType.
    		        		featureArray.intProperties[10] =
    		16; 
    		        		featureArray.intProperties[11] =
    		30; 
    		        		featureArray.intProperties[12] =
    		444; 
    	  	
  }

  /**
   * Get the element description element property types
   */
  public ElementTypeDescription getElementTypeDescription(){
    // Returns the static field directly. It is already built for any instance, because
    // construction goes through the lazy check.
    return elementTypeDescription;
  }

  /**
   * Get the element description element property types
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Needs no instance and builds the description on first use, so it can be called before any
    // element exists.
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    } 
    return elementTypeDescription;
  }

	public String[] getSuperElements(){
  	// Returns a copy so that callers cannot change the shared static array.
  	String[] arrayToReturn = new String[superElements.length] ;
  	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  	return arrayToReturn;
	}
	/**
	 * Caches the Class of the line-type enum. It stays null until the first description build
	 * resolves it through the helper.
	 */
	static Class  collectiveLineTypePAD5EnumClass;
  
	/**
	 * Get property [31:getCollectiveLineTypePAD5]: Collective line type
	 * @return  CollectiveLineTypePAD5Enum
	 */
	public CollectiveLineTypePAD5Enum getCollectiveLineTypePAD5()	{
		// Casts whatever object slot 11 last received from setFields, decode or the setter.
		return (CollectiveLineTypePAD5Enum)featureArray.objectProperties[ChannelPhysCollectivePAD5Elem.OBJECT_collectiveLineTypePAD5];
	}
	/**
	 * Get property [32:getIsDetectorVerificationEnabled]: Application of detector verification
	 * @return  boolean
	 */
	public boolean getIsDetectorVerificationEnabled()	{
		// Reads boolean slot 4, which starts false unless a map, a buffer or the setter changes
		// it.
		return featureArray.booleanProperties[ChannelPhysCollectivePAD5Elem.BOOLEAN_isDetectorVerificationEnabled];
	}
	/**
	 * Get property [36:getIsLoop]: Loop
	 * @return  boolean
	 */
	public boolean getIsLoop()	{
		// Reads boolean slot 5, which initDerivedPropertiesArrays sets to false unless a map or a
		// buffer supplies a value.
		return featureArray.booleanProperties[ChannelPhysCollectivePAD5Elem.BOOLEAN_isLoop];
	}
  
	/**
	 * Set property [31:setCollectiveLineTypePAD5]: Collective line type
	 * @param collectiveLineTypePAD5  value to set
	 * @return  persistent state of operation
	 */
	public final boolean setCollectiveLineTypePAD5(CollectiveLineTypePAD5Enum  collectiveLineTypePAD5)	{
		// Locks on this element so the compare, write and store form one step with respect to
		// other callers synchronized on the same instance.
		synchronized (this) {
			// equals is called on the argument, so a null argument throws NullPointerException. An
			// equal value skips the store and the notification and returns true.
			if (!(collectiveLineTypePAD5.equals(featureArray.objectProperties[ChannelPhysCollectivePAD5Elem.OBJECT_collectiveLineTypePAD5]))) {
				// The slot is written before the store. If the store fails, the method returns
				// false with the new value already in memory and without notifying watchers.
				featureArray.objectProperties[ChannelPhysCollectivePAD5Elem.OBJECT_collectiveLineTypePAD5] = collectiveLineTypePAD5;
				// Hands the description at position 31 of the merged property list, together with
				// the number 31, to storePersistentValue.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)){
					return false;
				}
				// Watchers are notified only after the store reports success.
				notifyElementWatches();
			}
		}
		// Returns true both when the value was unchanged and when the change was stored.
		return true;
	}	
	/**
	 * Set property [32:setIsDetectorVerificationEnabled]: Application of detector verification
	 * @param isDetectorVerificationEnabled  value to set
	 * @return  persistent state of operation
	 */
	public final boolean setIsDetectorVerificationEnabled(boolean  isDetectorVerificationEnabled)	{
		synchronized (this) {
			// Compares primitive booleans, so there is no null case. An unchanged value returns
			// true without storing or notifying.
			if (!(isDetectorVerificationEnabled == (featureArray.booleanProperties[ChannelPhysCollectivePAD5Elem.BOOLEAN_isDetectorVerificationEnabled]))) {
				featureArray.booleanProperties[ChannelPhysCollectivePAD5Elem.BOOLEAN_isDetectorVerificationEnabled] = isDetectorVerificationEnabled;
				// Hands the description at position 32 of the merged list, with the number 32, to
				// storePersistentValue. A false result returns at once and skips notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)){
					return false;
				}
				notifyElementWatches();
			}
		}
		// Returns true for an unchanged value or a successful store.
		return true;
	}	

	/**
   * Combines the commands of the super types.
   */
	public interface Commands
	  extends ChannelPhysCollectiveElem.Commands, 
           DACTEventTypeCollectiveLineInterface.Commands
	{
			}

         // Resolves a class by name; a missing class is reported as a linkage error.
         static Class collectiveLineTypePAD5EnumClass(String className){
          Class enumClass = null;
          try{
            // Loads the class by its fully qualified name, initialising it if needed.
            enumClass = Class.forName(className);
          } catch (ClassNotFoundException e){
            // A ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying only the
            // message. Being an Error, it is not caught by the RuntimeException handler in
            // createElementTypeDescription, so it passes up unlogged.
            throw new NoClassDefFoundError(e.getMessage());
          }
          return enumClass;
         }

      
}
