/*
 * Defines the type description and the per-instance storage for a card-cage module element that
 * holds one incident-fault-earth child and eight line children. One static ElementTypeDescription
 * is shared by all instances. The protected constructor builds it on first use by merging
 * ModuleCardCageElem's lists with two int properties, two child groups and five commands. Each
 * public constructor then sizes the feature arrays through initArrays, and then fills them from a
 * map, from a decode buffer, or leaves the defaults. The child accessors and add/remove methods
 * reach the two groups through the fixed indices 8 and 9.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ModuleCollectiveFcl2002Elem extends ModuleCardCageElem {
  
  	/**
  	 * These counts size the per-instance arrays in initArrays. They must cover every slot that the
  	 * parent and this class index; for example, the writes to intProperties[12] and [13] need at
  	 * least 14 int slots.
  	 */
  	private static final int INT_PROPERTIES_COUNT = 15;
  	private static final int LONG_PROPERTIES_COUNT = 4;
  	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  	private static final int OBJECT_PROPERTIES_COUNT = 14;
  	/**
  	 * The ten child group slots cover the parent's groups plus this class's two, which take the
  	 * last indices, 8 and 9.
  	 */
  	private static final int CHILD_GROUPS_COUNT = 10;
  
    /**
     * Each index addresses both featureArray.childGroupList and the type description's child group
     * list, and matches the childGroupNr (8 and 9) given when the groups are described.
     */
    protected static final int childGroup_incidentFaultEarth = 8;
    protected static final int childGroup_lines = 9;
  
  	/**
  	 * Lists this type's own name first, followed by the names of its ancestors and interfaces.
  	 * getSuperElements hands out copies, so this array is never exposed.
  	 */
  	private static final String[] superElements = new String[] { // 
		"ModuleCollectiveFcl2002Elem", // 
		"ApplicationObjectInterface", // 
		"BACnetIntrinsicReportingInterface", // 
		"BACnetLifeSafetyInterface", // 
		"BACnetLifeSafetyZoneInterface", // 
		"BACnetStructuredViewInterface", // 
		"ConfigurationAppendixableInterface", // 
		"EposElement", // 
		"FC20Element", // 
		"FirmwareUpdateInterface", // 
		"FirmwareVersionInterface", // 
		"ModuleCardCageElem", // 
		"ModuleElem", // 
		"ModuleInterface", // 
		"PhysicalElemInterface", // 
		"QbusInterface", // 
		"ReferenceableInterface", //  
	};
  
  	/**
  	 * Shared by every instance and stays null until createElementTypeDescription runs, which
  	 * happens in the protected constructor or in the static accessor, whichever comes first.
  	 */
  	private static ElementTypeDescription elementTypeDescription = null;
  	
	/**
	 * Caches the DsElement Class after its first lookup, so both child group descriptions reuse a
	 * single classForName call.
	 */
	static Class dsElementClass;
  	
	/**
	 * Every public constructor chains here, so the shared description exists before any arrays are
	 * built or filled.
	 */
	protected ModuleCollectiveFcl2002Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
  
  	/**
  	 * initArrays must run before setFields, or the values would have no arrays to land in.
  	 */
  	public ModuleCollectiveFcl2002Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
    }
  
  	/**
  	 * Allocates the arrays and defaults first, so decode writes into fresh storage.
  	 */
  	public ModuleCollectiveFcl2002Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
    }

  	public ModuleCollectiveFcl2002Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
    }

  	/**
     * Creates the element type description
     */ 
  	private static void createElementTypeDescription() {

    	// Gives the positions in propertyList that are passed to copyFeatureList as overrides of
    	// parent features. Their count is also subtracted from the merged length, so two overrides
    	// add no slots.
    	int[] overwrittenPropertyIndexList =  new int[] {0, 1,   }; 

	    // create properties
    	PropertyDescription[] propertyList = new PropertyDescription[] {// 
			null, // hwCategory  
			null, // hwType  
		}; 

	    // create references
    	ReferenceDescription[] referenceList = new ReferenceDescription[] {   }; 

	    // create childgroups 
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { // 
      		null, // incidentFaultEarth  
      		null, // lines  
    	}; 

	    // Only property creation is guarded. A RuntimeException here is logged at ERROR level with
	    // a formatted message and then rethrown, so the description stays null.
	    try {
	      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory",// 
	          ElementPropertyType.INT,// 
	          FeatureCategory.CONFIG,// 
	          false,    // initOnly
	          true,    // notifyElementWatcherOnly
	          1,    // maxArraySize
	          1,    // minArraySize
	          false,    // unique
	          12,    // propertyNr
	          34,    // descriptionNr
	          int.class,    // javaClass
	          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
	          null     // defaultValue
		);

	      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType",// 
	          ElementPropertyType.INT,// 
	          FeatureCategory.CONFIG,// 
	          false,    // initOnly
	          true,    // notifyElementWatcherOnly
	          1,    // maxArraySize
	          1,    // minArraySize
	          false,    // unique
	          13,    // propertyNr
	          35,    // descriptionNr
	          int.class,    // javaClass
	          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
	          null     // defaultValue
		);

    } catch (RuntimeException e) {
      	String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleCollectiveFcl2002Elem" }, e );
      	AbstractDsElement.log.logp(Level.ERROR, "ModuleCollectiveFcl2002Elem", "static()", msg.toString());    	
      	throw new RuntimeException(msg);
    }

    	// A mandatory group that holds exactly one child (min and max are both 1).
    	// getIncidentFaultEarth reads it through getSingle.
    	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth",// 
	      FeatureCategory.CONFIG,// 
	      "IncidentFaultEarthElem",// 
	      true,    // mandatory
	      1,    // minSize
	      1,    // maxSize
	      false,    // unique
	      8,    // childGroupNr
	      44,
		 dsElementClass==null?(dsElementClass =classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,// 
	      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	    );

    	// A mandatory, unique group that holds exactly eight line children (min and max are both
    	// 8).
    	childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("lines",// 
	      FeatureCategory.CONFIG,// 
	      "LineCollectiveFcl2002Elem",// 
	      true,    // mandatory
	      8,    // minSize
	      8,    // maxSize
	      true,    // unique
	      9,    // childGroupNr
	      45,
		 dsElementClass==null?(dsElementClass =classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,// 
	      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	    );

    // The commands this type accepts. They are passed unchanged into the type description.
    CommandInfo[] commandInfos = new CommandInfo[] { 
      CommandPoolImpl.rqReportHwVersion,
      CommandPoolImpl.rqReportSwVersion,
      CommandPoolImpl.rqResetModule,
      CommandPoolImpl.rqSetCustomerText,
      CommandPoolImpl.rqUpdateIncompatibleFirmware,
    };

    // merge the parent's features with this element's own
     	{
    		// Worked size example: if the parent has N properties, the merged list has N + 2 - 2 =
    		// N entries, because both of this class's properties override parent entries.
    		PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();

		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
		                  propertyList,
                  overwrittenPropertyIndexList,
                  fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      ReferenceDescription[] fatherReferences = ModuleCardCageElem.elementTypeDescription().getReferenceList();
      // References are appended after the parent's. This class adds none, so the new list has the
      // same contents as the parent's.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem.elementTypeDescription().getChildGroupList();
      // This class's child groups follow the parent's, in the order incidentFaultEarth then lines.
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	      
			// Assigning the shared field here is what stops later constructors and accessor calls
			// from building the description again.
			elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.MODULE,
        "ModuleCollectiveFcl2002Elem",
        false,
        49);
	}
    }

  	/**
  	 * Replaces every feature array with fresh storage of this class's sizes and then applies the
  	 * defaults, so any earlier contents are discarded.
  	 */
  	private void initArrays() {
		// create arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// initialize defaults
		initDerivedPropertiesArrays();
  	}
  
	/** 
	 * Initializes the default values of the properties this element overrides.
	 */
	protected void initDerivedPropertiesArrays(){
		// The parent's defaults are set first. The two writes below then overwrite int slots 12
		// and 13 (hwCategory 1, hwType 50), whatever the parent put there.
		super.initDerivedPropertiesArrays();

		// set defaults: hwCategory and hwType
		featureArray.intProperties[12] = 1;
		featureArray.intProperties[13] = 50;
	}

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Builds the description on demand. The add/remove methods below use it, so they work even
   * before any instance has been constructed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription==null){
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy on each call, so callers cannot change the shared superElements array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
    return arrayToReturn;
  }
  
  public IncidentFaultEarthElem getIncidentFaultEarth() {
    // getSingle fits this group because it holds exactly one child.
    return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
  }
  
  public LineCollectiveFcl2002Elem[] getLines() {
    // The zero-length typed array gives toArray the element type for the result.
    return (LineCollectiveFcl2002Elem[])featureArray.childGroupList.toArray(new LineCollectiveFcl2002Elem[0], childGroup_lines);
  }
  
  /**
   * Looks up the group's description by index and passes it to addChild, which handles the
   * declared exceptions and the returned int.
   */
  public int addToIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }
  
  public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors addToIncidentFaultEarth, but passes the group description to removeChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  public int addToLines(LineCollectiveFcl2002Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to the lines group, whose description limits it to eight unique children.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
  }
  
  public int removeFromLines(LineCollectiveFcl2002Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors addToLines, but passes the group description to removeChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
  }

  /** Loads a class by name; a missing class becomes a NoClassDefFoundError. */
  static Class classForName(String className) {
		try {
			// Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the inline
			// caching expressions can call it without a try block.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
  /** Command interface */
  public interface Commands extends ModuleCardCageElem.Commands {
  }

}
