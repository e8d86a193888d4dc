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

public class DeviceP2FDCIO223Elem
	extends DeviceP2Elem
	implements SintesoVersionInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

	// number of properties of every type

	private static final int INT_PROPERTIES_COUNT           =  20;   // + 0
	private static final int LONG_PROPERTIES_COUNT          =   5;   // + 0
	/**
	 * The trailing notes count slots added by this class on top of the father. The indices 4 to 6
	 * below must stay below these sizes, or initDerivedPropertiesArrays throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT       =   7;   // + 3
	private static final int BYTE_PROPERTIES_COUNT          =   1;   // + 0
	private static final int OBJECT_PROPERTIES_COUNT        =  13;   // + 0
	/**
	 * Must exceed childGroup_lines, which is the slot appended after the father's child groups.
	 */
	private static final int CHILD_GROUPS_COUNT             =   5;   // + 1
	private static final int REFERENCES_COUNT               =   1;   // + 0

	// indices of boolean properties

	protected static final int BOOLEAN_fd20mp1_sp1          =    4;
	protected static final int BOOLEAN_fd20mp2_0            =    5;
	protected static final int BOOLEAN_is1500mASupported    =    6;

	// indices for children groups of current (sub type) element

	protected static final int childGroup_lines             =    4;

	// type and attributes of element

	private static final String[] superElements = { "DeviceP2FDCIO223Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
													"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
													"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
													"DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface",
													"MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
													"ReferenceableInterface", "SintesoVersionInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

    /*----------------------------------------------------------------------*
     * protected constructors                                               *
     *----------------------------------------------------------------------*/

    // This constructor should only be called with the dsElementInitializerObject
    // found in the super class
    protected DeviceP2FDCIO223Elem(DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);
		// The shared description is built lazily on first construction. The check is not
		// synchronized, so two threads racing here may each build it, and the last assignment
		// wins.
		if (DeviceP2FDCIO223Elem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

    /*----------------------------------------------------------------------*
     * public constructors                                                  *
     *----------------------------------------------------------------------*/

    public DeviceP2FDCIO223Elem(Map propertiesAndReferences) throws QuickletException {
		// The shared initializer runs the father setup before initArrays replaces the feature
		// arrays with sizes for this type. setFields and decode must run after initArrays, because
		// they write into those arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


    public DeviceP2FDCIO223Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

    public DeviceP2FDCIO223Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
	  initArrays();
    }

    /*----------------------------------------------------------------------*
     * private class methods                                                *
     *----------------------------------------------------------------------*/

	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;

		// List of indexes for the new overwritten properties
		int[] overwrittenPropertyIndexList = {2};

		// If building any property description fails, the failure is logged and rethrown as a
		// RuntimeException, so no partial type description is ever stored.
		try {
			// 4 properties, hwType overwrites a father property

			propertyList = new PropertyDescription[] {

				AbstractDsElement.elementServices.createPropertyDescription( "fd20mp1_sp1",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_fd20mp1_sp1,
					41,
					boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
					null
				), // createPropertyDescription

				AbstractDsElement.elementServices.createPropertyDescription( "fd20mp2_0",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_fd20mp2_0,
					42,
					boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
					null
				), // createPropertyDescription

				AbstractDsElement.elementServices.createPropertyDescription( "hwType",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					7,
					43,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					null
				), // createPropertyDescription

				AbstractDsElement.elementServices.createPropertyDescription( "is1500mASupported",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_is1500mASupported,
					44,
					boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
					null
				)
			}; // propertyList
		}
		catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
												new String[] { "DeviceP2FDCIO223Elem" },
												e
										);
			AbstractDsElement.log.logp(Level.ERROR,
									"DeviceP2FDCIO223Elem",
									"static()",
									msg.toString()
							  );
			throw new RuntimeException(msg);
		}

		// This type declares no references of its own, so the merged list equals the father's
		// list.
		referenceList = new ReferenceDescription[] {
		};

		// 1 new children group

		childGroupList = new ChildGroupDescription[] {
			AbstractDsElement.elementServices.createChildGroupDescription( "lines",
									   FeatureCategory.CONFIG,
									   "ChannelPhysTransponderP2Elem",
									   true,
									   2,
									   2,
									   true,
									   childGroup_lines,
									   50,
									   dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
									   AbstractDsElement.elementServices.getFeatureCodecChildGroup()
			)
		};

		// Only these commands are registered for the type; commands of the father are not merged
		// in automatically.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging,
                                   	   CommandPoolImpl.rqEnableRawDataSet1Logging,
                                   	   CommandPoolImpl.rqEnableRawDataSet2Logging,
                                       CommandPoolImpl.rqEnableRawDataSet3Logging,
							   		   CommandPoolImpl.rqRemoveDevice,
							   		   CommandPoolImpl.rqSetCustomerText,
        };

		// combine properties from father and new properties
		PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
		// Merges the father properties with the ones declared here. Index 2 of the local list
		// (hwType) replaces the father entry instead of being appended, so the final length is
		// father count + 4 - 1.
		List newPropertys = AbstractDsElement.copyFeatureList(
			fatherProperties,
			propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
		);
		// The array size must match the count computed for copyFeatureList; otherwise toArray
		// allocates a different array.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ] );

		// reference stuff
		ReferenceDescription[] fatherReferences  = DeviceP2Elem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// combine childGroups from father and new childGroups
		ChildGroupDescription[] fatherChildGroups =  DeviceP2Elem.elementTypeDescription().getChildGroupList();
		// The new group is appended after the father groups, so its index equals the father group
		// count. childGroup_lines assumes that count is 4.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The description is assigned last, so the null checks keep retrying until every step
		// above has succeeded.
		DeviceP2FDCIO223Elem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
					newPropertyList,
					newReferenceList,
					newChildGroupList,
					commandInfos,
					Discipline.FIRE,
					ElementCategory.DEVICE_P2_EN,
					"DeviceP2FDCIO223Elem",
					false,
					57
			);
	}

	/**
	 * Allocates the feature arrays and initializes the derived properties.
	 */
	private void initArrays() {
		// init feature arrays
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     = createList(REFERENCES_COUNT);

		// The derived defaults require the freshly sized arrays, so this call must follow the
		// allocations.
		initDerivedPropertiesArrays();
	}

	/**
	 * This method is used to init the array entries for the derived properties.
	 */
	protected void initDerivedPropertiesArrays() {

		// The father's defaults go in first so the assignments below win for shared slots such as
		// hwType.
		super.initDerivedPropertiesArrays(); // initialize property array created in super class

		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]       = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0]         = false;
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

		// Slot 7 is the hwType value this element reports, matching the field index 7 given in its
		// description above; it overwrites whatever the father initialized.
		featureArray.intProperties[7]		= 52;
	}

	public ElementTypeDescription getElementTypeDescription() {
		return DeviceP2FDCIO223Elem.elementTypeDescription;
	}

	static public ElementTypeDescription elementTypeDescription() {
		// This method can be called before any instance exists, for example by subclasses merging
		// this type's lists.
		if (DeviceP2FDCIO223Elem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return DeviceP2FDCIO223Elem.elementTypeDescription;
	}

    /*----------------------------------------------------------------------*
     * public instance methods                                              *
     *----------------------------------------------------------------------*/

	/**
	 * Returns a copy of the names of all super element types of this element.
     *
     * @return array of String containing all super element types
	 */
	public String[] getSuperElements() {

    	// A copy is returned so that callers cannot alter the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }

    /**
     * This method gets the property fd20mp1_sp1.
     * @return   the value of fd20mp1_sp1
     */
    public boolean getFd20mp1_sp1() {
      return this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**
     * This method gets the property fd20mp2_0.
     * @return   the value of fd20mp2_0
     */
    public boolean getFd20mp2_0() {
      return this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**
     * This method gets the property is1500mASupported.
     * @return  the value of is1500mASupported
     */
    public boolean getIs1500mASupported() {
      return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * This method sets the property fd20mp1_sp1.
     * @param newValue	the new boolean value
     * @return false if the new value could not be stored persistently, otherwise true
     */
    public final boolean setFd20mp1_sp1(boolean newValue) {
     synchronized(this) {
       // The store and the watcher notification happen only when the value really changes, so
       // setting an equal value returns true without touching persistence. If storing fails, the
       // in-memory value stays changed and watchers are not notified.
       if (newValue != this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
         this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = newValue;
         // Property indices 41, 42 and 43 are positions in the merged property list, which this
         // element uses as both the lookup slot and the persistence id. Those are the same numbers
         // passed as the second argument to createPropertyDescription for fd20mp1_sp1, fd20mp2_0
         // and hwType. The merged list keeps the overwritten father entry at slot 43 for hwType,
         // so is1500mASupported (declared with 44) persists via the slot-43 description here.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[41],41)) {
           return false;
         }
         notifyElementWatches();
         return true;
       }
       return true;
     }
    }

    /**
     * This method sets the property fd20mp2_0.
     * @param newValue	the new boolean value
     * @return false if the new value could not be stored persistently, otherwise true
     */
    public final boolean setFd20mp2_0(boolean newValue) {
     synchronized(this) {
       if (newValue != this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
         this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = newValue;
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[42],42)) {
           return false;
         }
         notifyElementWatches();
         return true;
       }
       return true;
     }
    }

    /**
     * This method sets the property is1500mASupported.
     * @param newValue	the new boolean value
     * @return false if the new value could not be stored persistently, otherwise true
     */
    public final boolean setIs1500mASupported(boolean newValue) {
     synchronized(this) {
       if (newValue != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
         this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = newValue;
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[43],43)) {
           return false;
         }
         notifyElementWatches();
         return true;
       }
       return true;
     }
    }

    /**
     * This method gets the lines child group
     * @return an array of the elements of the child group lines
     */
    public ChannelPhysTransponderP2Elem[] getLines() {
      // The typed zero-length array fixes the runtime element type of the result.
      return (ChannelPhysTransponderP2Elem[])this.featureArray.childGroupList.toArray( new ChannelPhysTransponderP2Elem[0], childGroup_lines );
    }

	/**
	 * This method is used to add a new child to the child group lines
     *
     * @param  child                             new child of lines
	 * @return                                   number of children after
	 *                                           adding new child
	 * @throws ClassCastException                if child may not be a child
	 *                                           of this child group
	 * @throws IllegalArgumentException          if the child is not accepted
	 * @throws NotInConfigurationModeException   if the element is not in
	 *                                           configuration mode.
	 */
	public int addToLines(	ChannelPhysTransponderP2Elem child
						)
				throws	ClassCastException,
                        IllegalArgumentException,
                        NotInConfigurationModeException
    {
		// Validation of type, acceptance and configuration mode is done by addChild, using the
		// group description at childGroup_lines.
		return addChild(	child,
                			DeviceP2FDCIO223Elem.elementTypeDescription().getChildGroupDescription(this.childGroup_lines)
        );
    }

	/**
	 * This method is used to remove a child from the child group lines
	 *
     * @param  child                             child to be removed from
     *                                           lines
	 * @return                                   number of children after
     *                                           removing the child
   	 * @throws ClassCastException                if child may not be a child
   	 *                                           of this child group
   	 * @throws IllegalArgumentException          if the child is not accepted
   	 * @throws NotInConfigurationModeException   if the element is not in
   	 *                                           configuration mode.
	 */
	public int removeFromLines(	ChannelPhysTransponderP2Elem child
						)
				throws	ClassCastException,
            			IllegalArgumentException,
            			NotInConfigurationModeException
   	{
		return removeChild(child, DeviceP2FDCIO223Elem.elementTypeDescription().getChildGroupDescription(childGroup_lines));
   	}

    public interface Commands extends       DeviceP2Elem.Commands,
	  									    FixPointP2Interface.Commands,
	  									    MaxCurrentCapabilityInterface.Commands,
	  									    SintesoVersionInterface.Commands
	{
	}

	/*----------------------------------------------------------------
	 * static Class Method
	 *----------------------------------------------------------------*/

	static Class dsElementClass = null;

	// wraps ClassNotFoundException into NoClassDefFoundError
	static Class classForName(String cl) {
		try {
			return Class.forName(cl);
		}
		catch (ClassNotFoundException nr) {
			// The checked exception is turned into an error, so callers in static initialization
			// need no throws clause.
			throw new NoClassDefFoundError(nr.getMessage());
		}
	}
}
