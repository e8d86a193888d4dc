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

import java.util.Map;

/**
 * Firmware element of the UART line card with Qbus hardware address, category and type
 * (fire discipline, version 39).
 */
public class FirmwareLineCardUartElem extends FirmwareLineCardUartBaseElem implements QbusInterface {

	/** number of simple int properties in this element */
	private static final int INT_PROPERTIES_COUNT = 15;
    /** index of simple property hwAddress in this generated list of properties */
    protected static final int INT_hwAddress = 12;
    /** index of simple property hwCategory in this generated list of properties */
    protected static final int INT_hwCategory = 13;
    /** index of simple property hwType in this generated list of properties */
    protected static final int INT_hwType = 14;
	/** number of simple long properties in this element */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** number of simple boolean properties in this element */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/** number of object (non-simple) properties in this element */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
    /** index of object property proxy in this generated list of properties */
    protected static final int OBJECT_proxy = 12;
	/**
	 * number of different childgroups, maximum number of child groups!
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * superelements of this element
	 */
	static private final String[] superElements = { "FirmwareLineCardUartElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"FirmwareElem", "FirmwareLineCardUartBaseElem", "FirmwareUpdateInterface", "FirmwareVersionInterface", "QbusInterface",
			"ReferenceableInterface" };
	
	/**
	 * type description of this element
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * base constructor, creates the type description on first use
	 */
	protected FirmwareLineCardUartElem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the base class's description exists before
		// this class's description is built from it.
		super(dsElementInitializerObject);
		// The description is built once and shared by every instance of this class.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * constructor with property table
	 * @param propertiesAndReferences table with all properties and references
	 * @throws QuickletException
	 */
	public FirmwareLineCardUartElem(Map propertiesAndReferences) throws QuickletException { 
		// The type description is guaranteed before the arrays are created.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be sized and defaulted before setFields writes into them by index.
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Constructor with decode data parameter
	 * @param buffer DecodeData object containing the element information in encoded 
	 *        binary form.
	 * @throws QuickletException
	 */
	public FirmwareLineCardUartElem(DecodeData buffer) throws QuickletException
	{
		// The type description must exist before decode, which relies on it.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be sized before decode fills them.
		initArrays();
		decode(buffer);
	}

	public FirmwareLineCardUartElem() throws QuickletException {
		// Creates an element that holds only the defaults.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * this method creates a description of all properties, commands and references of this element
	 */
	private static void createElementTypeDescription() { 
		////////////////////////////////////////////////////////////////////////////
		// generating property list
		PropertyDescription[] propertyList	= new PropertyDescription[3];
		// Three own properties are appended after the parent's. References and child groups stay
		// the same as the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try { 
			 // The first number is the slot in intProperties and the second is the position in the
			 // merged property list. For example, hwAddress uses slot 12 and position 30, and
			 // setHwAddress relies on both.
			 propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT , 	FeatureCategory.CONFIG, false, true, 1, 1, false,  12, 30, int.class, elementServices.getFeatureCodecInt(), null);

			 // hwCategory uses intProperties slot 13 and property list position 31. setHwCategory
			 // persists it through position 31.
			 propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT , 	FeatureCategory.CONFIG, false, true, 1, 1, false,  13, 31, int.class, elementServices.getFeatureCodecInt(), null);

			 // hwType uses intProperties slot 14 and property list position 32. setHwType persists
			 // it through position 32.
			 propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT , 	FeatureCategory.CONFIG, false, true, 1, 1, false,  14, 32, int.class, elementServices.getFeatureCodecInt(), null);


		} 
		catch (RuntimeException e) {
				// A failed description aborts the type setup with a logged RuntimeException, so no
				// partial description is stored.
				String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"FirmwareLineCardUartElem"}, e);
				log.logp(Level.ERROR, "FirmwareLineCardUartElem", "static()", msg.toString());
				throw new RuntimeException(msg);
		}

		////////////////////////////////////////////////////////////////////////////
		// generating command list
		CommandInfo[] commandInfos = { 
		    CommandPoolImpl.rqSetCustomerText, 
		    CommandPoolImpl.rqUpdateIncompatibleFirmware
		};
		// The parent's description is created on demand and supplies the entries that precede this
		// class's own properties.
		PropertyDescription[] fatherProperties = FirmwareLineCardUartBaseElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// The three new properties follow the parent's entries, so their list positions are the
		// parent's count plus 0, 1 and 2.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = FirmwareLineCardUartBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FirmwareLineCardUartBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Registered as FIRE discipline, FIRMWARE category, version 39.
		elementTypeDescription 	= elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.FIRMWARE, "FirmwareLineCardUartElem", false, 39);
	}
	/**
	 * initializes all datastructures needed by this object
	 */
	private void initArrays() {
		// Size 15 covers the parent's 12 int slots plus slots 12 to 14. The object size of 13 adds
		// slot 12 for proxy.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs last, so the defaults are written into the new arrays.
		initDerivedPropertiesArrays();
	}

	/**
	 * initializes all data of the derived classes (helper-method which ensures
	 * that the derived fields get overwritten correctly and that the common
	 * arrays will not be overwritten)
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first. Only the new slots from 12 to 14 are written below.
		super.initDerivedPropertiesArrays();
		// The default hwAddress is 101. hwCategory and hwType default to 0.
		featureArray.intProperties[12] =  101;        // hwAddress
		featureArray.intProperties[13] =  0;          // hwCategory
		featureArray.intProperties[14] =  0;          // hwType
	}	
	
	/**
	 * returns the static elementTypeDescription of this element
	 * @return elementTypeDescription of the current class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description, which is shared by every instance.
		return elementTypeDescription;
	}
	/**
	 * returns the static elementTypeDescription of this element as static method
	 * @return elementTypeDescription of the current class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static callers may arrive before any instance exists, so the description is created on
		// demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns the superelements of this element
	 * @return Array with references to all superelements of this element
	 */
	public String[] getSuperElements() {
		// Returns a copy so that callers cannot change the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	public int getHwAddress() {
		// The getters read the slots without locking, unlike the setters, which synchronize on
		// this.
		return featureArray.intProperties[INT_hwAddress];
	}
	public int getHwCategory() {
		return featureArray.intProperties[INT_hwCategory];
	}
	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
	}
	public Object getProxy() {
		return featureArray.objectProperties[OBJECT_proxy];
	}
    /**
     * Set the value of hwAddress
     * 
     * @param value new value for hwAddress
     * @return true if everything was ok, otherwise false
     */
    public final boolean setHwAddress(int value) {
        // The lock on this makes the compare, write, persist and notify steps one unit for
        // concurrent setters.
        synchronized(this) {
            // An unchanged value returns true without persisting or notifying watches.
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // Position 30 must match the property list position of hwAddress. On a failed
                // store, the new value stays in memory, watches are not notified and the method
                // returns false.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                // Watches are notified only after the value has been stored.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Set the value of hwCategory
     * 
     * @param value new value for hwCategory
     * @return true if everything was ok, otherwise false
     */
    public final boolean setHwCategory(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // Position 31 must match hwCategory's property list position. A failed store
                // returns false with the value already changed and no notification.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Set the value of hwType
     * 
     * @param value new value for hwType
     * @return true if everything was ok, otherwise false
     */
    public final boolean setHwType(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // Position 32 must match hwType's property list position. A failed store returns
                // false with the value already changed and no notification.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Set the value of proxy
     * 
     * @param value new value for proxy
     * @return true if everything was ok, otherwise false
     */
    public final boolean setProxy(Object value) {
        synchronized(this) {
            // This compares references, not equals. The value is not persisted, so only watches
            // are notified.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            }
            return true;
    	}
    }
	/**
	 * commands of this element
	 */
	public interface Commands extends FirmwareLineCardUartBaseElem.Commands, QbusInterface.Commands {
		
		}
}
