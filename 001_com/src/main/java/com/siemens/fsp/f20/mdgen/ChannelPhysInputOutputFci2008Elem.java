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
 * This element represents a F20 FCI 2008 physical input/output channel.
 */
public class ChannelPhysInputOutputFci2008Elem extends ChannelPhysInputOutputElem {
    /**
     * Specifies the number of int properties.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    /**
     * Specifies the number of long properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * Specifies the number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * Specifies the number of byte properties.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Specifies the number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;


    /**
     * Slot in objectProperties that holds failsafePosition; it must stay below
     * OBJECT_PROPERTIES_COUNT (13), so 12 is the last slot of the array.
     */
    protected static final int OBJECT_failsafePosition = 12;

    /**
     * Specifies the number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * Specifies the number of references.
     */
    private static final int REFERENCES_COUNT = 1;




    /**
     * list of super elements
     */
    private static final String[] superElements = { "ChannelPhysInputOutputFci2008Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface","ChannelPhysElem","ChannelPhysInputOutputElem","ChannelPhysWithProxyElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","PhysicalElemInterface","QbusInterface","ReferencablePhysicalChannelInterface","ReferenceableInterface" };

    /**
     * ElementTypeDescription for this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     *
     * @param dsElementInitializerObject initialisation information for the element
     */
    protected ChannelPhysInputOutputFci2008Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built once and kept in a static field, so every later instance
        // reuses it; the null check is not synchronized, so two first instances created at once
        // may both build it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for a supported Java Collection object type.
     *
     * @param propertiesAndReferences Map with entries for the properties to set on instance creation. The map key represents the property name. The map value is
     * formed depending on type of a property value. For enumeration data types the value may be a String or
     * the enumeration literal itself. Other property types require the same object type as a corresponding
     * property getter method retursn.
     *
     * @throws QuickletException by base classes
     */
    public ChannelPhysInputOutputFci2008Elem(Map propertiesAndReferences) throws QuickletException {
        // The shared initializer object is passed up the chain; the feature arrays are only
        // created afterwards by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them, so this order must not be swapped.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for a buffer.
     *
     * @param buffer the buffer with the element's data
     *
     * @throws QuickletException by base classes
     */
    public ChannelPhysInputOutputFci2008Elem(DecodeData buffer) throws QuickletException {
        // Same chain as the map constructor, but the arrays are filled by decoding the buffer
        // instead.
        this(AbstractDsElement.dsElementInitializerObject);
        // decode writes into the feature arrays, so they are created first.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor for the standard method of element instance creation.
     *
     * @throws QuickletException by base classes
     */
    public ChannelPhysInputOutputFci2008Elem() throws QuickletException {
        // Leaves every property at the defaults set in initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }





    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used inside an expression.
     */
    static Class loadClass(String className) {
        	 try {
           return Class.forName(className);
              }
         catch (ClassNotFoundException e) {
             throw new NoClassDefFoundError(e.getMessage());
             }
    }

    /**
     * Creation of the ElementTypeDescription.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void createElementTypeDescription() {
        // Indices into this class's propertyList of entries that replace an inherited property of
        // the same name; failsafePosition at index 0 is not listed, so it is added as a new
        // property.
        final int[] overwrittenPropertyIndexList =  new int[] { 1, 2, 3 };
        // Four entries: one new enum property and three redefinitions of the hardware int
        // properties.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // failsafePosition is kept in object slot 12 under feature index 33, which is the
            // index the setter passes to storePersistentValue; its default is FREEZE.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("failsafePosition"
                                ,ElementPropertyType.ENUM, FeatureCategory.CONFIG,false,true,  1, 1,false,12,33
                                ,failsafePositionEnumClass == null ?(failsafePositionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum")):failsafePositionEnumClass,   AbstractDsElement.elementServices.getFeatureCodecEnum(), FailsafePositionEnum.FREEZE
                      );
            // Int slot 10 here must match the index written with the default 1 in
            // initDerivedPropertiesArrays.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,10,34
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
            // Int slot 11, default 60 set in initDerivedPropertiesArrays.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,11,35
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
            // Int slot 12, default 400 set in initDerivedPropertiesArrays.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,12,36
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
        } catch (RuntimeException e) {
            // A failure here is logged and rethrown unchecked, so the first constructor call or
            // elementTypeDescription() call fails.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputOutputFci2008Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputOutputFci2008Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        final CommandInfo[] commandInfos =  new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
        };
        PropertyDescription[] fatherProperties = ChannelPhysInputOutputElem.elementTypeDescription().getPropertyList();
        // Resulting length is parent count plus 4 new entries minus 3 replaced ones, so the list
        // grows by exactly one property.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysInputOutputElem.elementTypeDescription().getReferenceList();
        // No references of its own are added, so this is a copy of the parent's references.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysInputOutputElem.elementTypeDescription().getChildGroupList();
        // No child groups of its own are added, so this is a copy of the parent's child groups.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysInputOutputFci2008Elem", false, 42);
    }

    /**
     * creats and initializes the arrays for properties, references and child groups
     */
    private void initArrays() {
        // Counts must cover every slot index used by this class and its parents, including int 10
        // to 12 and object 12.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called last because it writes into the arrays created just above.
        initDerivedPropertiesArrays();
    }

    /**
     * initializes the default values of hwAddress, hwCategory and hwType
     */
    protected void initDerivedPropertiesArrays() {
    	// Parent defaults first, then the hardware values below overwrite their slots.
    	super.initDerivedPropertiesArrays();
        // hwAddress default; same slot as the index 10 given in its property description.
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 60;
        featureArray.intProperties[12] = 400;
    }

    /**
     * The method gives access to the element type description.
     *
     * @return ElementTypDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
    	return elementTypeDescription;
    }

    /**
     * The method gives access to the element type description.
     *
     * @return ElementTypDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
    	// Lazily built for callers that need the description before any instance exists; this
    	// check is not synchronized.
    	if (elementTypeDescription== null){
        	createElementTypeDescription();
    	}
    	return elementTypeDescription;
    }

    /**
     * The method returns a list with all super element names of this element.
     *
     * @return String[]
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
        }

    /**
     * Commands for this element.
     */
    public interface Commands extends ChannelPhysInputOutputElem.Commands  {
    }

    /**
     * The method gives access to the failsafePosition property of this element.
     *
     * @return FailsafePositionEnum
     */
    public FailsafePositionEnum getFailsafePosition() {
        return (FailsafePositionEnum) featureArray.objectProperties[OBJECT_failsafePosition];
    }
    /**
     * The method allows to set the failsafePosition property of this element.
     *
     * @param value the value to be set
     *
     * @return boolean true, if successful
     */
    public final boolean setFailsafePosition(FailsafePositionEnum value) {
		synchronized (this) {
		// A null value throws NullPointerException here; an equal value returns true without
		// storing or notifying.
		if(!value.equals(featureArray.objectProperties[OBJECT_failsafePosition])) {
        	featureArray.objectProperties[OBJECT_failsafePosition] = value;
        	// The stored value stays in memory even when persisting fails and false is returned;
        	// watchers are then not notified.
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                return false;
            }
            notifyElementWatches();
    		return true;
    	}
    	return true;
		}
    }
    /**
     * Caches the loaded enum class for the failsafePosition property description.
     */
    static Class failsafePositionEnumClass;
}
