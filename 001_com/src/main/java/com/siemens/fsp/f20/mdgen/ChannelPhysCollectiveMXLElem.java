/*
 * Defines a physical collective-channel element type that keeps its parent's property layout but
 * replaces the three hardware integer descriptions hwAddress, hwCategory and hwType with its own.
 * A static type description is built once, by the first constructor call or the first
 * elementTypeDescription() call. It merges the parent's property, reference and child-group lists
 * with this type's entries and records the command set, discipline and category. Each public
 * constructor first chains to the protected one so that description exists. It then allocates
 * typed property arrays for the instance and writes the fixed hardware values. Only after that
 * does it fill values from a map or a decoded buffer.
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
 * Element type description properties of ChannelPhysCollectiveMXLElem
 */
public class ChannelPhysCollectiveMXLElem extends ChannelPhysCollectiveElem
    implements DACTEventTypeCollectiveLineInterface{

	/**
	 * These sizes set the per-instance typed arrays allocated in initArrays. The int array needs
	 * at least 13 slots because initDerivedPropertiesArrays writes slots 10, 11 and 12.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Child groups and references are held in lists from createList, sized by the counts below,
	 * rather than in plain arrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

    /**
     * Lists the type names this element answers to, with its own name first. getSuperElements
     * hands out copies, so callers never get this shared array to write into.
     */
    private static final String[] superElements = new String[]{
			"ChannelPhysCollectiveMXLElem", 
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
  protected ChannelPhysCollectiveMXLElem(
    DsElementInitializerObject dsElementInitializerObject){
    super(dsElementInitializerObject);

    // Builds the shared description lazily. Every public constructor reaches this check through
    // this(...), so the description exists before any instance fills its arrays.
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
	public ChannelPhysCollectiveMXLElem(
      Map propertiesAndReferences)
			throws QuickletException{
    // Chains to the protected constructor so the parent is set up and the type description is
    // built before this type's arrays are allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated first so that setFields has slots sized for this type to write
    // the map's values into.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create an element initialized from an encoded buffer.
   * 
   * @param buffer used by {@link #decode} to get initialization values
   * @throws QuickletException
   */
  public ChannelPhysCollectiveMXLElem(
      DecodeData buffer)
      throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // Uses the same order as the map constructor: allocate the sized arrays, then let decode read
    // the buffer's values into them.
    initArrays();
    decode (buffer);
  }

  /**
   * Create an element with empty property arrays.
   * 
   * @throws QuickletException
   */
  public ChannelPhysCollectiveMXLElem()
      throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // Only the constant hardware slots get values; every other slot keeps the Java default of 0,
    // false or null.
    initArrays();
  }

	/**
	 * Creates the three replacement descriptions and merges them into the parent's lists. The
	 * result goes into the static field that both accessors read.
	 */
	private static void createElementTypeDescription(){
    // These are positions in propertyList, here all three entries, whose descriptions replace
    // parent entries instead of being added. The size arithmetic below depends on this list.
    int[] overwrittenPropertyIndexList = new int[]{
			0, 1, 2, 
    };
    PropertyDescription propertyList[] = 
      new PropertyDescription[3];
    // This type adds no references or child groups of its own, so the merged lists equal the
    // parent's.
    ReferenceDescription referenceList[] = 
      new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = 
      new ChildGroupDescription[0];
    try{
      
      // The typeIndex values 10, 11 and 12 of the three hardware descriptions match the int slots
      // that initDerivedPropertiesArrays fills.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				10,					//typeIndex
				31,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				11,					//typeIndex
				32,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",											//name
				ElementPropertyType.INT,								//elementPropertyType
				FeatureCategory.CONFIG,									//primaryCategory
				false,													//nullable
				true,													//persistent
				1,					//vectorQuantity
				1,							//vectorMaxSize
				false,													//isThreadsafe
				12,					//typeIndex
				33,														//propertyIndex
				int.class,												//valueType
				AbstractDsElement.elementServices.getFeatureCodecInt(),				//codec
				null							//defaultValue
				);
      
    } catch (RuntimeException e){
      // A runtime failure is logged at ERROR and rethrown as a new RuntimeException that carries
      // only the message text. The static field stays null, so the next null check builds again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
        new String[]{"ChannelPhysCollectiveMXLElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysCollectiveMXLElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

      
    CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText};
    PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
    // The expected size is the parent length plus new entries minus overwritten ones. With 3 new
    // and 3 overwritten, a parent list of N descriptions gives N.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, 
			overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The cast is needed because toArray on the raw List type is declared to return Object[].
    PropertyDescription[] newPropertyList = 
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
		  + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();
    // Parent references come first, so they keep their positions in the merged list.
    ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
    // Child groups are concatenated the same way, with parent entries first.
    ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The field is assigned last, so it turns non-null only after every merged list is complete.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CHANNEL_PHYS, 
				"ChannelPhysCollectiveMXLElem",
				false,
				39);
  }

	/**
	 * Called by each public constructor right after the chained constructor. It replaces the
	 * feature arrays with fresh ones of this type's sizes and then writes the constant values.
	 */
	private void initArrays(){
		// initialize property arrays
  	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
  	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
  	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
  	featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
  	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
				// Array for childGroups
		featureArray.referenceList = createList(REFERENCES_COUNT);
				// Array for references and targets


		initDerivedPropertiesArrays();
	}
	
  /**
   * The parent's initialisation runs first, so the values written here win for any slot both of
   * them set.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();
  	// Initialize constant properties
    		featureArray.intProperties[10] =
    		4; 
    		        		// These fixed values go into int slots 10 to 12, the slots matching
    		        		// the typeIndex of hwAddress, hwCategory and hwType, on every new
    		        		// instance.
    		        		featureArray.intProperties[11] =
    		90; 
    		        		featureArray.intProperties[12] =
    		406; 
    	  	
  }

  /**
   * Get the element description element property types
   */
  public ElementTypeDescription getElementTypeDescription(){
    // Returns the static field without a null check. Any constructed instance has already built
    // the description, so this is non-null when called on an instance.
    return elementTypeDescription;
  }

  /**
   * Get the element description element property types
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Needs no instance and builds the description on first use. This class calls the parent's
    // version this way while merging lists.
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    } 
    return elementTypeDescription;
  }

	public String[] getSuperElements(){
  	// Returns a copy so that changes by callers cannot reach the shared static array.
  	String[] arrayToReturn = new String[superElements.length] ;
  	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  	return arrayToReturn;
	}

	/**
   * Combines the commands of the super types.
   */
	public interface Commands
	  extends ChannelPhysCollectiveElem.Commands, 
           DACTEventTypeCollectiveLineInterface.Commands
	{
			}


}
