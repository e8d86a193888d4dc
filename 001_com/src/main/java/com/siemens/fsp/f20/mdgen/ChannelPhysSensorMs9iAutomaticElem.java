/*
 * Defines the automatic variant of the Ms9i sensor channel element. It adds a drift-supervision
 * flag and a pulse-memory enum to the properties inherited from ChannelPhysSensorMs9iElem. A type
 * description shared by all instances is built lazily, on first construction or first static
 * lookup, by merging five local descriptors into the parent's list, three of which take over
 * inherited positions. Each public constructor runs the protected one, then sizes the typed slot
 * arrays and seeds the fixed hardware values, and only then fills values from a map or a decode
 * buffer. Property values live in featureArray slots addressed by the index constants.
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

public class ChannelPhysSensorMs9iAutomaticElem extends ChannelPhysSensorMs9iElem {

    /**
     * Constant ChannelPhysSensorMs9iAutomaticElem class, used internally for
     * accessing property values
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Five boolean slots, one more than the parent's four, so index 4 is free for
     * isDriftSupervised.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Index for BooleanProperty 'isDriftSupervised'
     */
    protected static final int BOOLEAN_isDriftSupervised = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Twelve object slots, one more than the parent's eleven, so index 11 is free for pulseMemory.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Index for ObjectProperty 'pulseMemory'
     */
    protected static final int OBJECT_pulseMemory = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;


    /**
     * This type's name comes first, followed by the names it is also listed under;
     * getSuperElements hands out copies of this array.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysSensorMs9iAutomaticElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysSensorElem", 
        "ChannelPhysSensorMs9iElem", 
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface", 
    };

    /**
     * Static, so one description serves every instance of this exact class; null means it has not
     * been built yet, or that an earlier build threw.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // caches the PulseMemoryEnum class for the pulseMemory property
    static Class pulseMemoryEnumClass;

    /**
     * Creates the DS-common part of the element For generating internal
     * purposes only !
     * 
     * @param initObject --
     * 
     */
    protected ChannelPhysSensorMs9iAutomaticElem(DsElementInitializerObject initObject) {
        super(initObject);
        // Only the first construction builds the description; later ones find the field already
        // set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates QF element object containing properties of Qbus element.
     * Can be extended for generation purposes
     * 
     * @param propertiesAndReferences --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays replaces the slot arrays, so it must run before setFields; anything written
        // into the arrays earlier would be discarded.
        this(dsElementInitializerObject);
        initArrays();
           
        setFields(propertiesAndReferences);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * 
     * @param buffer --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iAutomaticElem(DecodeData buffer) throws QuickletException {
        // decode reads the buffer into the arrays that initArrays has just sized for this class.
        this(dsElementInitializerObject);
        initArrays();

        decode(buffer);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iAutomaticElem() throws QuickletException {
        // Leaves each slot at its Java default except the ones set by initDerivedPropertiesArrays
        // in this class and its parents.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description from five local property descriptors merged into the parent's
     * list, the parent's references and child groups unchanged, and rqSetCustomerText as the
     * single command.
     */
    private static void createElementTypeDescription() {
        

        // Three entries, so the merged list is sized three smaller than parent plus local; which
        // parent positions they select is decided inside copyFeatureList.
        int overwrittenPropertyIndexList[] = new int[] {
                0,
                1,
                2,
        };
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The tenth argument is the slot index in the typed array, as the constants passed for
            // isDriftSupervised and pulseMemory show; the three hardware entries use int slots 10
            // to 12, which initDerivedPropertiesArrays seeds.
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("isDriftSupervised", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                    false, true, 1, 1, false, BOOLEAN_isDriftSupervised, 34, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // The conditional assigns pulseMemoryEnumClass on first use, so the class lookup runs
            // once; PulseMemoryEnum.NONE is passed as the default value.
            propertyList[4] = elementServices.createPropertyDescription("pulseMemory", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
                    false, 1, 1, false, OBJECT_pulseMemory, 35, pulseMemoryEnumClass == null ? pulseMemoryEnumClass = classForName("com.siemens.fsp.f20.mdgen.PulseMemoryEnum") : pulseMemoryEnumClass, elementServices.getFeatureCodecEnum(), PulseMemoryEnum.NONE);
        } catch (RuntimeException e) {
            // A failure while building descriptors is logged and rethrown with the formatted
            // message; the description field stays null, so construction fails and a later call
            // retries the build.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysSensorMs9iAutomaticElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysSensorMs9iAutomaticElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = { 
            CommandPoolImpl.rqSetCustomerText 
        };
        
        /*
         * copy properties of the super-Element then other Elements may
         * later be added
         */ 
        PropertyDescription[] fatherProperties = ChannelPhysSensorMs9iElem.elementTypeDescription().getPropertyList();   
        // Worked sizing: with 30 parent descriptors, 5 local and 3 taken-over positions, the list
        // holds 30 + 5 - 3 = 32 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = ChannelPhysSensorMs9iElem.elementTypeDescription().getReferenceList();
        // References and child groups are concatenated without overrides; the local arrays are
        // empty, so the results are copies of the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMs9iElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
              
        // The description is stored only if this call returns normally; the name and final number
        // are passed to elementServices unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysSensorMs9iAutomaticElem", 
                false, 
                41);
    }

    /**
     * Replaces every slot array and both lists with fresh ones sized for this class, then seeds
     * derived values; any values already present are dropped.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Parent values are written first, so this class's writes win where slots overlap.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        
        // Same as the Java default, so the flag starts cleared.
        featureArray.booleanProperties[BOOLEAN_isDriftSupervised] = false;
    
        // Fixed hardware values for the automatic variant: address 1, category 40 and type 400, in
        // the slots that the hwAddress, hwCategory and hwType descriptors point at.
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 40;
        featureArray.intProperties[12] = 400;
    }
    
    /**
     * Returns the element type description object of ChannelPhysSensorMs9iAutomaticElem
     *
     * @return element type description object of ChannelPhysSensorMs9iAutomaticElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description object of ChannelPhysSensorMs9iAutomaticElem
     * static version
     * @return element type description object of ChannelPhysSensorMs9iAutomaticElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelPhysSensorMs9iAutomaticElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns all superElements for ChannelPhysSensorMs9iAutomaticElem.
     *
     * @return all superElements for ChannelPhysSensorMs9iAutomaticElem
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so a caller changing the result cannot alter the shared static
        // list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    
    /**
     * Returns the value of the property 'isDriftSupervised'.
     */
    public boolean getIsDriftSupervised() {
        return featureArray.booleanProperties[BOOLEAN_isDriftSupervised];
    }

    public PulseMemoryEnum getPulseMemory() {
        // Slot 11 is not seeded by initDerivedPropertiesArrays here, so after the no-argument
        // constructor this returns null unless another write fills the slot.
        return (PulseMemoryEnum) featureArray.objectProperties[OBJECT_pulseMemory];
    }

    /**
     * Sets the property 'isDriftSupervised' and stores it persistently if it changed.
     * 
     * @return false if storing the changed value failed, true otherwise
     */
    public final boolean setIsDriftSupervised(boolean value) {
        // Locking on the element makes the compare, write and store a single step with respect to
        // other code synchronized on the same element.
        synchronized(this) {
            // An unchanged value returns true at once, with no store and no watcher notification.
            if (!(value == featureArray.booleanProperties[BOOLEAN_isDriftSupervised])) {
                // The value is written before the store, so if storing fails the method returns
                // false, the element already holds the new value, and watchers are not told.
                featureArray.booleanProperties[BOOLEAN_isDriftSupervised] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                // Watchers hear of the change only after a successful store.
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Declares no commands of its own; only the inherited ones apply.
     */
    public interface Commands extends ChannelPhysSensorMs9iElem.Commands {
    }

    // resolves a class by name, failing with NoClassDefFoundError if it is missing
    static Class classForName(String className) {
        // Turns the checked lookup failure into an Error, which can be thrown without a throws
        // clause; the RuntimeException handler in createElementTypeDescription does not catch it.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
