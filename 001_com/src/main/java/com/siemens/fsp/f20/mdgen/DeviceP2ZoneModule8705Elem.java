package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Element type for this zone module. The type description is shared by all instances and built
 * lazily from the DeviceP2Elem description plus the features declared here.
 */
public class DeviceP2ZoneModule8705Elem extends DeviceP2Elem implements AutoConfigurationInterface, TSMTestableSingleInputInterface {


	/**
	 * Sizes of the per-instance value arrays made in initArrays. They have to cover every slot
	 * index used here and in superclasses, for example int slot 15.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Index of the "lines" child group in the merged child group list. It sits after the parent's
	 * groups, so it stays valid only while DeviceP2Elem keeps four child groups.
	 */
	protected static final int childGroup_lines = 4;
	private static final int REFERENCES_COUNT = 1;

	/** The class, the interface and all superclasses and -interfaces 
	  * in alphabetical order, starting with the instantiated class
	  */
	private static final String[] superElements = {
			"DeviceP2ZoneModule8705Elem", 
			"ApplicationObjectInterface", 
			"AutoConfigurationInterface", 
			"BACnetIntrinsicReportingInterface", 
			"BACnetLifeSafetyInterface", 
			"BACnetLifeSafetyZoneInterface", 
			"BACnetStructuredViewInterface", 
			"ConfigurationAppendixableInterface", 
			"CustomerTextDerivableInterface", 
			"DeviceElem", 
			"DeviceInterface", 
			"DeviceP2Elem", 
			"EposElement", 
			"ExchangeDateInterface", 
			"FC20Element", 
			"PairedDeviceInterface", 
			"PhysicalElemInterface", 
			"QbusInterface", 
			"ReferenceableInterface", 
			"TSMTestableSingleInputInterface" 
	}; 

	/**
	 * Built once on first use. Nothing guards the null check, so two threads running at the same
	 * time could each build a description.
	 */
	private static ElementTypeDescription elementTypeDescription = null; 

		/** Constructor taking the element initializer object.
	  */
	protected DeviceP2ZoneModule8705Elem(DsElementInitializerObject initObject) {
		// The superclass constructor runs first, then the shared type description is made if it
		// does not exist yet.
		super(initObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
	}

  /** Constructor for cloning an element.
    * @param properties A Map containing the properties of the element.
    * @throws QuickletException if an error occurs.
    */
  public DeviceP2ZoneModule8705Elem(Map properties) throws QuickletException {
    // Delegates so the type description exists before initArrays and setFields run.
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields, which writes into them.
    initArrays();
    setFields(properties); 
  }

  /** Constructor for Codecs
    * @param dec The decoded element.
    * @throws QuickletException if an error occurs.
    */
  public DeviceP2ZoneModule8705Elem(DecodeData dec) throws QuickletException {
    // The arrays must exist before decode fills them from the decoded data.
    this(dsElementInitializerObject);
    initArrays();
    decode(dec);
  }

  /** Constructor without parameters.
    */
  public DeviceP2ZoneModule8705Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
    * Creates the the elementTypeDescription.
    */
  private static void createElementTypeDescription() {
		
    // The features defined in this class are merged with those of the superclass. A new 
    // ElementTypeDescription is then created from the combined properties, references, 
    // children and command infos.

		// These lists are created for storing entries, which will get overwritten or get added. 
		
		int [] overwrittenPropertyIndexList = 
  	  { 			
  		  0/* hwSalesChannel */  ,1/* hwType */  
  	  };
		// Replacement descriptions for parent property positions 0 and 1, matched in order with
		// overwrittenPropertyIndexList.
		PropertyDescription [] propertyList = new PropertyDescription[2]; 
		ReferenceDescription [] referenceList = new ReferenceDescription[0]; 
		// One extra child group, "lines", which is appended after the parent's groups.
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[1]; 

		try {  		
			// Replaces the parent's hwSalesChannel description. Its default value is set in
			// initDerivedPropertiesArrays.
			propertyList[0] = 
        elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0x0F, 41, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[1] = 
        elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0x07, 42, int.class, elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException rte) {
	    // A failure here stops the class from having a type description, so the error is logged
	    // and thrown again rather than swallowed.
	    String errorMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2ZoneModule8705Elem"}, rte);
		  log.logp(Level.ERROR, "DeviceP2ZoneModule8705Elem", "static()", errorMsg.toString());
      throw new RuntimeException(errorMsg);
		}		
    
		// The element class is loaded once and cached in dsElementClass, so later calls reuse it.
		childGroupList[0] = 
      elementServices.createChildGroupDescription("lines", FeatureCategory.CONFIG, "ChannelPhysCollectiveHZMElem", true, 1, 1, false, 0x04, 48, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());

		// This array defines all commands supported directly in this element. 
		CommandInfo[] commandInfos = new CommandInfo[] { 
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText
		};
			
		// Create the overridden prop, ref, cgm & co. lists from superclass.
		PropertyDescription [] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList(); 
		// Result size is parent count plus new count minus overwritten count. With 2 new and 2
		// overwritten, the length equals the parent's.
		List newPropertys = copyFeatureList(fatherProperties, 
        propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ); 
    PropertyDescription [] newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// References and child groups are only appended; none of the parent's are replaced.
		ReferenceDescription [] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription [] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The merged lists from the parent are combined with this class's commands into the shared
		// description.
		elementTypeDescription = 
      elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
        Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2ZoneModule8705Elem", false, 55);   
	}

	/**
	 * Allocates empty per-instance storage sized by the counts above, then fills in derived
	 * defaults.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList= createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
   * This method is used by the constructor to initialize property value arrays 
   * the default value, that is a calculated or derived value.
   * For this purpose aggregations etc. should not be used because the 
   * values of the aggregated elements might not exist yet.
   */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are applied first, so the values set below override any the parent wrote
		// to the same slots.
		super.initDerivedPropertiesArrays();
		
		// Slot indexes must match the property layout of the merged description.
		featureArray.intProperties[15] = 1; // hwSalesChannel
		featureArray.intProperties[7] = 0x80; // hwType
	}

  /** Returns the single instance of the ElementPropertyTypeDescription.
    * @return the elementTypeDescription.
    */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /** Returns the single instance of the ElementPropertyTypeDescription.
    * @return the elementTypeDescription.
    */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description lazily, so it can be used before any instance exists.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

	/**
   * Returns a list with all names of the element and its super-elements and -interfaces 
   * in alphabetical order, starting with the instantiated element.
   * @return An array with all supported Elements
   */
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0,  arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
   * Returns the lines.
   * @return the lines.
   */
  public ChannelPhysCollectiveHZMElem getLines() {
    // The "lines" group holds a single child, read at index childGroup_lines.
    return (ChannelPhysCollectiveHZMElem) featureArray.childGroupList.getSingle(childGroup_lines);
  }

	/**
   * Adds a child to the lines.
   * @param child the child to be added.
   * @return the index of the added child.
   */
	public int addToLines(ChannelPhysCollectiveHZMElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adding a child can throw NotInConfigurationModeException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	}

	/**
   * Removes a child from the lines.
   * @param child the child to be removed.
   */
	public int removeFromLines(ChannelPhysCollectiveHZMElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Like add, this goes through the child group description at childGroup_lines.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	}

	/**
	 * Collects the command sets of the parent class and both implemented interfaces.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2Elem.Commands,	TSMTestableSingleInputInterface.Commands {
	}

  
  static Class dsElementClass;
  /**
   * Turns a missing class into a NoClassDefFoundError, so callers need not handle a checked
   * exception.
   */
  static Class loadClass(String name) {
    try { 
      return Class.forName(name); 
    } catch (ClassNotFoundException cnfe) { 
      throw new NoClassDefFoundError(cnfe.getMessage()); 
    } }

} // DeviceP2ZoneModule8705Elem
