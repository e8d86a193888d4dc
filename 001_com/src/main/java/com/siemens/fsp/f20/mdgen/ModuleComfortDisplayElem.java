/*
 * Defines an abstract module element with Qbus and firmware-version features. It has six
 * properties (firmware version, hardware address, category, name, type and version), an
 * incompatible-firmware incident child group and four commands. The shared static description is
 * built lazily by appending these to ModuleElem's lists, without overriding any parent entry.
 * Instances keep values in featureArray slots named by the INT_ and OBJECT_ constants. Getters
 * read those slots directly. Setters, under the object lock, write a changed value, persist it
 * through storePersistentValue, and then notify element watches. The proxy is held only in memory
 * and is never passed to storePersistentValue.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

  public abstract class ModuleComfortDisplayElem extends ModuleElem implements QbusInterface, FirmwareVersionInterface {
  
  	/**
  	 * Fourteen int slots give indices 0 to 13, so hwVersion at index 13 is the last one. Slots
  	 * below 10 are left to the parent.
  	 */
  	private static final int INT_PROPERTIES_COUNT = 14;
  	
  	protected static final int INT_hwAddress = 10;
  	
  	protected static final int INT_hwCategory = 11;
  	
  	protected static final int INT_hwType = 12;
  	
  	protected static final int INT_hwVersion = 13;
  	
  	private static final int LONG_PROPERTIES_COUNT = 4;
  	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  	private static final int OBJECT_PROPERTIES_COUNT = 14;
  	
  	/**
  	 * The object slots 11 to 13 are the last three of the 14 allocated. fwVersion and hwName are
  	 * cast to Version and String when read, and proxy is stored as a plain Object.
  	 */
  	protected static final int OBJECT_fwVersion = 11;
  	
  	protected static final int OBJECT_hwName = 12;
  	
  	protected static final int OBJECT_proxy = 13;
  	private static final int CHILD_GROUPS_COUNT = 7;
  
  /**
   * Index 6 is the last of the seven child group slots, and matches childGroupNr 6 in the
   * description below.
   */
  protected static final int childGroup_incidentIncompatibleFirmware = 6;
  
  	/**
  	 * This type's own name comes first, then its ancestors and interfaces. Only copies leave the
  	 * class.
  	 */
  	private static final String[] superElements = new String[] { // 
		"ModuleComfortDisplayElem", // 
		"ApplicationObjectInterface", // 
		"BACnetIntrinsicReportingInterface", // 
		"BACnetLifeSafetyInterface", // 
		"BACnetLifeSafetyZoneInterface", // 
		"BACnetStructuredViewInterface", // 
		"ConfigurationAppendixableInterface", // 
		"EposElement", // 
		"FC20Element", // 
		"FirmwareVersionInterface", // 
		"ModuleElem", // 
		"ModuleInterface", // 
		"PhysicalElemInterface", // 
		"QbusInterface", // 
		"ReferenceableInterface", //  
	};
  
  	/**
  	 * Stays null until the first constructor call or the first static accessor call builds it. All
  	 * instances then share it.
  	 */
  	private static ElementTypeDescription elementTypeDescription = null;
  	
	/**
	 * Caches the Class objects after their first classForName lookup. The conditional expressions
	 * fill them on demand.
	 */
	static Class versionClass;
	static Class stringClass;
	static Class dsElementClass;
  	
	/**
	 * The shared description is created before any public constructor allocates arrays or fills
	 * values.
	 */
	protected ModuleComfortDisplayElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
  
  	/**
  	 * initArrays runs before setFields, so the map's values are written into freshly sized arrays.
  	 */
  	public ModuleComfortDisplayElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
    }
  
  	/**
  	 * The arrays and defaults are prepared before decode reads from the buffer into them.
  	 */
  	public ModuleComfortDisplayElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
    }

  	public ModuleComfortDisplayElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
    }

  	/**
     * Creates the element type description
     */ 
  	private static void createElementTypeDescription() {

    	// create properties 
    	PropertyDescription[] propertyList = new PropertyDescription[] {// 
			null, // fwVersion  
			null, // hwAddress  
			null, // hwCategory  
			null, // hwName  
			null, // hwType  
			null, // hwVersion  
		}; 

	    // create references
    	ReferenceDescription[] referenceList = new ReferenceDescription[] {   }; 

	    // create childgroups 
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { // 
      		null, // incidentIncompatibleFirmware  
    	}; 

		    // Only property creation is guarded. A RuntimeException here is logged at ERROR level
		    // and rethrown with the formatted message, leaving the description null.
		    try {
		      // A VERSION property. Its default value comes from TypeLibrary.createVersion, and
		      // its codec is the version codec instead of the int codec.
		      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion",// 
		          ElementPropertyType.VERSION,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          11,    // propertyNr
		          27,    // descriptionNr
		          versionClass==null?(versionClass =classForName("com.siemens.fsp.epos.tl.Version")):versionClass,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecVersion(),    // codec
		          TypeLibrary.createVersion("0.0.0")     // defaultValue
			);

		      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress",// 
		          ElementPropertyType.INT,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          10,    // propertyNr
		          28,    // descriptionNr
		          int.class,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
		          null     // defaultValue
			);

		      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory",// 
		          ElementPropertyType.INT,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          11,    // propertyNr
		          29,    // descriptionNr
		          int.class,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
		          null     // defaultValue
			);

		      // The only STRING property here. It uses the String Class cached in stringClass and
		      // the string codec.
		      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwName",// 
		          ElementPropertyType.STRING,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          12,    // propertyNr
		          30,    // descriptionNr
		          stringClass==null?(stringClass =classForName("java.lang.String")):stringClass,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecString(),    // codec
		          ""     // defaultValue
			);

		      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwType",// 
		          ElementPropertyType.INT,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          12,    // propertyNr
		          31,    // descriptionNr
		          int.class,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
		          null     // defaultValue
			);

		      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion",// 
		          ElementPropertyType.INT,// 
		          FeatureCategory.CONFIG,// 
		          false,    // initOnly
		          true,    // notifyElementWatcherOnly
		          1,    // maxArraySize
		          1,    // minArraySize
		          false,    // unique
		          13,    // propertyNr
		          32,    // descriptionNr
		          int.class,    // javaClass
		          AbstractDsElement.elementServices.getFeatureCodecInt(),    // codec
		          null     // defaultValue
			);

		    } catch (RuntimeException e) {
		      	String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleComfortDisplayElem" }, e );
		      	AbstractDsElement.log.logp(Level.ERROR, "ModuleComfortDisplayElem", "static()", msg.toString());    	
		      	throw new RuntimeException(msg);
		    }

    	// A mandatory group that holds exactly one incompatible-firmware incident child (min and
    	// max are both 1).
    	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware",// 
	      FeatureCategory.CONFIG,// 
	      "IncidentFaultFirmwareIncompatibleElem",// 
	      true,    // mandatory
	      1,    // minSize
	      1,    // maxSize
	      false,    // unique
	      6,    // childGroupNr
	      39,
		 dsElementClass==null?(dsElementClass =classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,// 
	      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	    );

    // The four commands listed in the description. The Commands interface additionally exposes
    // RQRESETMODULE.
    CommandInfo[] commandInfos = new CommandInfo[] { 
      CommandPoolImpl.rqReportHwVersion,
      CommandPoolImpl.rqReportSwVersion,
      CommandPoolImpl.rqResetModule,
      CommandPoolImpl.rqSetCustomerText,
    };

    // append this element's features to the parent's
     	{
    		// Worked size example: if the parent has N properties, the new list has N + 6 entries,
    		// because no parent entry is overridden. This class's six properties follow the
    		// parent's in the order declared above.
    		PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
      		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      		ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
      		// This class has no references, so the appended list has the same contents as the
      		// parent's.
      		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      
      		ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
      		// The single new group is placed after all of the parent's child groups.
      		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	      
			// Assigning the shared field ends the lazy build, so later constructor and accessor
			// calls reuse this description.
			elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.MODULE,
        "ModuleComfortDisplayElem",
        false,
        42);
	}
    }

  	/**
  	 * Allocates new arrays of this class's sizes and then applies the defaults. Anything stored
  	 * earlier is discarded.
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
	 * Initializes the default values of this element's own int properties.
	 */
	protected void initDerivedPropertiesArrays(){
		// Runs the parent's defaults first. The four writes below then set this class's int slots
		// to zero, replacing whatever the parent placed there.
		super.initDerivedPropertiesArrays();

		// set defaults
		featureArray.intProperties[INT_hwAddress] = 0;
		featureArray.intProperties[INT_hwCategory] = 0;
		featureArray.intProperties[INT_hwType] = 0;
		featureArray.intProperties[INT_hwVersion] = 0;
	}

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription==null){
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
    return arrayToReturn;
  }
  
  /**
   * Returns whatever the fwVersion slot holds, cast to Version. The value is not copied.
   */
  public Version getFwVersion() {
    return (Version)featureArray.objectProperties[OBJECT_fwVersion];
  }
  
  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  }
  
  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  }
  
  /**
   * Reads the hwName object slot and casts it to String.
   */
  public String getHwName() {
    return (String)featureArray.objectProperties[OBJECT_hwName];
  }
  
  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
  }
  
  public int getHwVersion() {
    return featureArray.intProperties[INT_hwVersion];
  }
  
  /**
   * Returns the in-memory proxy object as stored by setProxy.
   */
  public Object getProxy() {
    return featureArray.objectProperties[OBJECT_proxy];
  }
  
  /**
   * The lock makes the compare, write, store and notify happen as one step against other
   * synchronized calls on this element. A null value throws NullPointerException at the equals
   * call.
   */
  public final boolean setFwVersion(Version value) {
    synchronized(this){
      if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion])){
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        // The new value is already in the array when storePersistentValue runs. If it returns
        // false, the method returns false without notifying watches, and the in-memory value stays
        // changed.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
          return false;
        }
        // Watches are notified only after a successful store, and only when the value actually
        // changed.
        notifyElementWatches();
      }
    }
    // True is also returned when the value equals the current one; in that case nothing is stored
    // or notified.
    return true;
  }
  
  public final boolean setHwAddress(int value) {
    synchronized(this){
      // Ints are compared by value. Writing an equal value neither persists nor notifies.
      if(value!=featureArray.intProperties[INT_hwAddress]){
        featureArray.intProperties[INT_hwAddress] = value;
        // Passes the entry at index 28 of the property list, together with the number 28, to
        // storePersistentValue.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setHwCategory(int value) {
    synchronized(this){
      if(value!=featureArray.intProperties[INT_hwCategory]){
        featureArray.intProperties[INT_hwCategory] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setHwName(String value) {
    synchronized(this){
      // Compares with equals, so a null name throws NullPointerException before anything is
      // written.
      if(!value.equals(featureArray.objectProperties[OBJECT_hwName])){
        featureArray.objectProperties[OBJECT_hwName] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setHwType(int value) {
    synchronized(this){
      // Uses the same change-store-notify sequence as the other int setters, with entry and number
      // 31.
      if(value!=featureArray.intProperties[INT_hwType]){
        featureArray.intProperties[INT_hwType] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setHwVersion(int value) {
    synchronized(this){
      // Writing an unchanged hwVersion skips both the store and the notification.
      if(value!=featureArray.intProperties[INT_hwVersion]){
        featureArray.intProperties[INT_hwVersion] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  /**
   * Compares by reference, not equals, and never calls storePersistentValue. The result is
   * therefore always true.
   */
  public final boolean setProxy(Object value) {
    synchronized(this){
      if(value!=featureArray.objectProperties[OBJECT_proxy]){
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
    
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
    // getSingle matches this group's one-child limit.
    return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
  }
  
  public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Passes this group's description, looked up by index 6, to addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }
  
  public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors the add method, but passes the group description to removeChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /** Loads a class by name; a missing class becomes a NoClassDefFoundError. */
  static Class classForName(String className) {
		try {
			// Turns a missing class into NoClassDefFoundError, so the static description code
			// needs no checked-exception handling.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
  
  /** Command interface */
  public interface Commands extends FirmwareVersionInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
    
  	/** Command Id for rqResetModule */
    public final Command	RQRESETMODULE = Command.RQRESETMODULE;
  
  }

}
