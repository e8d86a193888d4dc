/*
 * Defines a device element type whose structure is described once per class by merging its parent
 * type's property, reference and child-group descriptions with five property descriptions of its
 * own (two replacing inherited entries) and one "sensor" child group. Every constructor first runs
 * the protected constructor, which builds that shared description if it is still null. The public
 * constructors then call initArrays to size the per-instance feature arrays and write default
 * values, and only after that fill the element from a map or a decoder. The three boolean
 * properties are read straight from the feature array and written under a lock on the instance,
 * with persistence and watch notification.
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

public class DeviceP2CallPointFDM228Elem extends DeviceP2CallPointElem 
	implements	 FixPointP2Interface,
		 SintesoVersionInterface,
		 AutoConfigurationInterface,
		 MaxCurrentCapabilityInterface {

	/**
	 * Only combines the command interfaces of the parent type and the implemented interfaces; it
	 * declares no commands of its own.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands,
											DeviceP2CallPointElem.Commands,
											FixPointP2Interface.Commands,
											MaxCurrentCapabilityInterface.Commands,
											SintesoVersionInterface.Commands
											{  	}

	/**
	 * These counts fix the array sizes in initArrays, so every slot index used in this type must
	 * stay below them: the boolean slots 4 to 6 fit the 7 boolean entries, and int slot 16 fits
	 * the 20 int entries.
	 */
	private static final int    INT_PROPERTIES_COUNT      		= 20;
	private static final int    LONG_PROPERTIES_COUNT     		= 5;
	private static final int    BOOLEAN_PROPERTIES_COUNT  		= 7;
	private static final int    BYTE_PROPERTIES_COUNT     		= 1;
	private static final int    OBJECT_PROPERTIES_COUNT   		= 13;
	private static final int    CHILD_GROUPS_COUNT             	= 5;
	private static final int    REFERENCES_COUNT            	= 1;
	/**
	 * Returned by getSuperElements, which hands out a fresh copy on each call so this shared array
	 * is not changed by callers.
	 */
	private static final String superElements[]              	= { 
			"DeviceP2CallPointFDM228Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem",
			"EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface",
			"PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" 
	};

  /**
   * Shared by all instances and built lazily; it stays null until createElementTypeDescription
   * completes, because the assignment is the last step of that method.
   */
  private static ElementTypeDescription elementTypeDescription = null;


	// == Children list ========================================================

	protected static final int childGroup_sensor             = 4;

	// == Boolean properties ===================================================
	protected static final int BOOLEAN_fd20mp1_sp1                              = 4;
	protected static final int BOOLEAN_fd20mp2_0                                = 5;
	protected static final int BOOLEAN_is1500mASupported                        = 6;

	/**
	 * Runs the parent constructor and builds the class description on first use, but creates no
	 * arrays; callers must run initArrays before touching featureArray.
	 */
	protected DeviceP2CallPointFDM228Elem( DsElementInitializerObject specialInitFeature ) {
		/*---- call super class ----*/
		super( specialInitFeature ) ;
		if ( elementTypeDescription == null ) {
		  /*---- Create class wide element type description ----*/
		  createElementTypeDescription();
		}
	  }

	/**
	 * setFields runs after initArrays because it writes into the freshly sized feature arrays.
	 */
	public DeviceP2CallPointFDM228Elem( Map id ) throws QuickletException {
		this( dsElementInitializerObject ) ;
		/*---- Create/initialize all dynamic arrays in FeatureArray ----*/
		initArrays() ;
		setFields ( id ) ;
	  }


	/**
	 * decode likewise needs the sized arrays, so initArrays comes first and the decoded values
	 * overwrite the defaults.
	 */
	public DeviceP2CallPointFDM228Elem( DecodeData codec ) throws QuickletException {

		this( dsElementInitializerObject );
		/*---- Create/initialize all dynamic arrays in FeatureArray ----*/
		initArrays() ;
		decode ( codec ) ;
	  }

	/**
	 * Leaves the element with only the defaults written by initDerivedPropertiesArrays.
	 */
	public DeviceP2CallPointFDM228Elem() throws QuickletException {

		this( dsElementInitializerObject ) ;

		/*---- Create/initialize all dynamic arrays in FeatureArray ----*/
		initArrays() ;
	}

	/***********************************************************************
	* Creates the class-wide element type description object.
	**********************************************************************/
	private static void createElementTypeDescription() {

	  /*---- Create properties ----*/
	  int[] overwrittenPropertyIndexList = {2,3};
	  // Five own descriptions; entries 2 and 3 (hwSubType and hwType) are listed in
	  // overwrittenPropertyIndexList, so the merged list grows by only 5 - 2 = 3 over the parent's
	  // list.
	  PropertyDescription propertyList[] = new PropertyDescription[ 5];
	  ReferenceDescription referenceList[] = new ReferenceDescription[0];
	  ChildGroupDescription childGroupList[] = new ChildGroupDescription[ 1];

	  // A RuntimeException in any description is logged and rethrown with a message naming this
	  // class; since the static field is still null, the next constructor or
	  // elementTypeDescription() call tries again.
	  try {

		//== Boolean properties

		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
		"fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
		 false, true, 1, 1,
		  false, BOOLEAN_fd20mp1_sp1, 41,
			boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean (), null );
		propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
		"fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
		 false, true, 1, 1,
		  false, BOOLEAN_fd20mp2_0, 42,
			boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean (), null );
		//== Integer properties

		propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
		 "hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG,
		  false, true, 1, 1, false,
		   16, 43, int.class,
			AbstractDsElement.elementServices.getFeatureCodecInt(), null );
		// Overrides an inherited int property at int slot 7; its default of 80 is written in
		// initDerivedPropertiesArrays.
		propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
		 "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
		  false, true, 1, 1, false,
		   7, 44, int.class, 
			AbstractDsElement.elementServices.getFeatureCodecInt(), null );

		// Boolean slot 6, whose default is true, unlike the other two booleans of this type.
		propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
		"is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
		 false, true, 1, 1,
		  false, BOOLEAN_is1500mASupported, 45,
			boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean (), null );
	  }
	  catch ( RuntimeException e ) {
		String msg = AbstractDsElement.getErrorMessage ( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {	"DeviceP2CallPointFDM228Elem" }, e );
		AbstractDsElement.log.logp ( Level.ERROR, "DeviceP2CallPointFDM228Elem",
					"static()", msg.toString() );
		throw new RuntimeException ( msg );
	  }

	  /*---- Create childgroups ----*/

	  childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
				"ChannelPhysSensorP2ManualWiredElem",
				true, 1, 1, false, childGroup_sensor,
			  51,
				(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());


	  //== Create commands ==//

	  CommandInfo commandInfos[] = new CommandInfo[6];

	  // Six commands are offered by this type; the array is passed unchanged to the element type
	  // description.
	  commandInfos[0] = CommandPoolImpl.rqDisableRawDataLogging;
	  commandInfos[1] = CommandPoolImpl.rqEnableRawDataSet1Logging;
	  commandInfos[2] = CommandPoolImpl.rqEnableRawDataSet2Logging;
	  commandInfos[3] = CommandPoolImpl.rqEnableRawDataSet3Logging;
	  commandInfos[4] = CommandPoolImpl.rqRemoveDevice;
	  commandInfos[5] = CommandPoolImpl.rqSetCustomerText;

	  /*---- Create a full list of the father properties -----*/
	  PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
	  // The last argument is the expected merged size: for a parent list of N entries, N + 5 - 2 =
	  // N + 3.
	  List newPropertys = (AbstractDsElement.copyFeatureList(
				  fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+
					  propertyList.length-overwrittenPropertyIndexList.length));

	  /*---- Convert it to an array for the element type description ----*/
	  PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
				  new PropertyDescription[fatherProperties.length+propertyList.length-
									  overwrittenPropertyIndexList.length]);

	  /*---- Create a full list of the father references -----*/
	  ReferenceDescription[] fatherReferences = (DeviceP2CallPointElem.elementTypeDescription().getReferenceList());
	  // Parent references come first, then this type's own; since its own array is empty, the
	  // result is a copy of the parent's list.
	  ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
	  System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
	  System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

	  /*---- Create a full list of the father childgroups -----*/
	  ChildGroupDescription[] fatherChildGroups = (DeviceP2CallPointElem.elementTypeDescription().getChildGroupList());
	  // Parent child groups come first and "sensor" last, so the merged list is one entry longer
	  // than the parent's.
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
	  System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
	  System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);


	  /*---- Create element type description ----*/
	  elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				  commandInfos, Discipline.FIRE,
					ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointFDM228Elem", false, 58);
	}

	/**
	 * Replaces every feature array with a fresh one sized for this type, then writes the defaults;
	 * running it again discards any values already set.
	 */
	private void initArrays () {

	  /*---- Initialize feature array ----*/
	  featureArray.intProperties = new int [ DeviceP2CallPointFDM228Elem.INT_PROPERTIES_COUNT ] ;
	  featureArray.longProperties = new long [ DeviceP2CallPointFDM228Elem.LONG_PROPERTIES_COUNT ] ;
	  featureArray.booleanProperties = new boolean [ DeviceP2CallPointFDM228Elem.BOOLEAN_PROPERTIES_COUNT ] ;
	  featureArray.byteProperties = new byte [ DeviceP2CallPointFDM228Elem.BYTE_PROPERTIES_COUNT ] ;
	  featureArray.objectProperties = new Object [ DeviceP2CallPointFDM228Elem.OBJECT_PROPERTIES_COUNT ];
	  featureArray.childGroupList = createList ( DeviceP2CallPointFDM228Elem.CHILD_GROUPS_COUNT ) ;
	  featureArray.referenceList = createList ( DeviceP2CallPointFDM228Elem.REFERENCES_COUNT );
	  initDerivedPropertiesArrays();

	}

	/**
	 * The parent's defaults are written first so that the assignments below win on shared slots,
	 * such as int slots 7 and 16.
	 */
	protected void initDerivedPropertiesArrays() {
	  super.initDerivedPropertiesArrays();
	  featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
	  featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
	  featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
	  // Int slot 16 matches the slot passed for hwSubType in the description, and slot 7 below
	  // matches hwType.
	  featureArray.intProperties[16] = 2;  // hwSubType
	  featureArray.intProperties[7] = 80;  // hwType
	}

	//== Get Property description =========================================/

	public ElementTypeDescription getElementTypeDescription() {
	  // Reads the static field directly; it is non-null once any constructor of this type has
	  // finished.
	  return elementTypeDescription;
	}

	/**
	 * Lets callers, such as addToSensor, reach the description without an instance, building it on
	 * first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
	  if ( elementTypeDescription == null ) {
		/*---- Create class wide element type description ----*/
		createElementTypeDescription();
	  }
	  return elementTypeDescription;
	}
	/**
	  * Returns a copy of the names of all super elements.
	  */

	public String[] getSuperElements() {
	  // Copying keeps the shared static array from being changed through the returned reference.
	  String[] arrayToReturn = new String [superElements.length];

	  System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);

	  return arrayToReturn;
	}

	//=============================================================================
	// == Boolean properties ======================================================
	//=============================================================================


	public boolean getFd20mp1_sp1() {
	  // Getters read the slot without taking the lock that the setters hold.
	  return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}


	public boolean getFd20mp2_0() {
	  return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}


	public boolean getIs1500mASupported() {
	  return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}


	//=============================================================================
	// == Set properties ==========================================================
	//=============================================================================


	public final boolean setFd20mp1_sp1 (final boolean feature) {

	   // When the value is unchanged, the setter returns true without persisting or notifying.
	   // When it changes, the new value is stored first and then persisted through entry 41 of the
	   // merged property list. If that fails, it returns false, but the new value stays in the
	   // array and watches are not notified. On success, watches are notified and it returns true.
	   synchronized (this) {
		  if ( feature != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
			/*---- Store value ----*/
			featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = feature ;
			/*---- Notify persistence ----*/
			if ( !storePersistentValue ( getElementTypeDescription().getPropertyList() [41], 41 ) ) {
				return ( false ) ;
			}
			notifyElementWatches();
			return ( true ) ;
		  }
		  else {
			return ( true ) ;
		  }
	  }
	}

	/**
	 * Same steps as setFd20mp1_sp1, persisting through entry 42 of the merged property list.
	 */
	public final boolean setFd20mp2_0 (final boolean feature) {

	   synchronized (this) {
		  if ( feature != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
			/*---- Store value ----*/
			featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = feature ;
			/*---- Notify persistence ----*/
			if ( !storePersistentValue ( getElementTypeDescription().getPropertyList() [42], 42 ) ) {
				return ( false ) ;
			}
			notifyElementWatches();
			return ( true ) ;
		  }
		  else {
			return ( true ) ;
		  }
	  }
	}

	/**
	 * Same steps as the other setters, passing entry 43 of the merged property list to
	 * storePersistentValue.
	 */
	public final boolean setIs1500mASupported (final boolean feature) {

	   synchronized (this) {
		  if ( feature != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
			/*---- Store value ----*/
			featureArray.booleanProperties[BOOLEAN_is1500mASupported] = feature ;
			/*---- Notify persistence ----*/
			if ( !storePersistentValue ( getElementTypeDescription().getPropertyList() [43], 43 ) ) {
				return ( false ) ;
			}
			notifyElementWatches();
			return ( true ) ;
		  }
		  else {
			return ( true ) ;
		  }
	  }
	}



	//=============================================================================
	// == Child groups =======================================================
	//=============================================================================


	public ChannelPhysSensorP2ManualWiredElem getSensor() {
	  // The cast throws ClassCastException if the child stored in group 4 is of another type.
	  return((ChannelPhysSensorP2ManualWiredElem )featureArray.childGroupList.getSingle( childGroup_sensor ));
	}
	/**
	* Adds a channelphyssensorp2manualwired element to the sensor child group.
	*
	* @param child the element to add.
	*/
	public int addToSensor ( ChannelPhysSensorP2ManualWiredElem child )
		throws ClassCastException,
			  IllegalArgumentException,
			  NotInConfigurationModeException {
		  // Uses the static accessor so the description is built if needed; the int result and the
		  // declared exceptions come from addChild.
		  return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	* Removes a channelphyssensorp2manualwired element from the sensor child group.
	*
	* @param child the element to remove.
	*/
	public int removeFromSensor( ChannelPhysSensorP2ManualWiredElem child )
		throws ClassCastException,
			  IllegalArgumentException,
			  NotInConfigurationModeException {
		  // Mirrors addToSensor, handing the same child group description to removeChild.
		  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Cached Class object, filled on first use inside createElementTypeDescription through
	 * classForName.
	 */
	static Class dsElementClass;
    
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an Error, so the
	 * static initialization path needs no throws clause; the error is not caught by the
	 * RuntimeException handler.
	 */
	static Class classForName(String className) {
          try {
              return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
