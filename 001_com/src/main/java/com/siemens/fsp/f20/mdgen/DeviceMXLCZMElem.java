/*
 * Describes a device element type that extends DeviceMXLElem's type with a replaced "hwType"
 * property and an extra "lines" child group holding a ChannelPhysCollectiveMXLElem. One static
 * ElementTypeDescription is shared by all instances. It is built lazily, on the first construction
 * or the first call to elementTypeDescription(), by merging the parent's description with these
 * additions. Each public constructor runs the protected constructor, then allocates the
 * per-instance feature arrays and seeds the derived hwType value, and only then fills fields from
 * a map or a decode buffer. The lines accessors read the child slot by index and add or remove
 * children through the group's shared description.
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

public class DeviceMXLCZMElem extends DeviceMXLElem {

    /**
     * Sizes of the per-instance typed feature arrays that initArrays allocates; any slot index
     * used elsewhere, such as int slot 7 for hwType, must stay below these counts.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;


    /**
     * Number of child-group slots per instance, which leaves room for lines at index 2 after the
     * two slots below it.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Slot of lines in both the instance child list and the merged child-group list; because
     * createElementTypeDescription appends lines after the parent's groups, this index is right
     * only while the parent contributes exactly two groups.
     */
    protected static final int childGroup_lines = 2;
    
    /**
     * Type names this element answers to, with itself first; getSuperElements hands out copies, so
     * callers never change this shared array.
     */
    private static final String[] superElements = new String[] {
        "DeviceMXLCZMElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceMXLElem",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    };

    /**
     * Stays null until createElementTypeDescription reaches its final assignment, so a build that
     * throws is attempted again on the next construction or lookup.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class object for DsElement, looked up on first use inside createElementTypeDescription and
     * reused afterwards.
     */
    static Class dsElementClass;


    /*
     * Constructor with initializer object. Can be used by extending Classes.
     */
    protected DeviceMXLCZMElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction pays for building the shared description; later instances
        // find it already set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLCZMElem(final Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor with the shared static initializer object, which
        // also makes sure the type description exists.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays must run before setFields because it replaces the feature arrays, and any
        // value written earlier would be lost.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceMXLCZMElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding runs last, after the arrays and the derived hwType default are in place.
        decode(buffer);
    }

    public DeviceMXLCZMElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds the element type description from the parent's description plus
     * this class's own properties and child groups.
     */

    private static void createElementTypeDescription() {
        
        // Marks entry 0 of propertyList as replacing a parent property instead of adding a new
        // one; the merged size is the parent count plus one own entry minus one overwritten entry.
        int[] overwrittenPropertyIndexList = new int[]{0, };
        
        PropertyDescription[] propertyList = new PropertyDescription[] {
            null,
        };
    
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            null,
        };
        
        
         // Any RuntimeException while describing hwType is turned into an error message naming
         // this class, logged at ERROR and rethrown, which aborts the build before
         // elementTypeDescription is assigned.
         try {
            
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, AbstractDsElement.elementServices.
                        getFeatureCodecInt(), null
            );
        } catch (RuntimeException e) {
            String msg =  AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceMXLCZMElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLCZMElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
        
        
         // The lines group expects ChannelPhysCollectiveMXLElem children; the ternary looks up the
         // DsElement class only when dsElementClass is still null and stores it for later builds.
         childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "lines", FeatureCategory.CONFIG, "ChannelPhysCollectiveMXLElem", true, 1, 1, false, 2, 36, 
              dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass , AbstractDsElement.elementServices.
                        getFeatureCodecChildGroup());
        
        
        // The only command this type lists is the set-customer-text request.
        CommandInfo[] commandInfos = new CommandInfo[] {
            
    CommandPoolImpl.rqSetCustomerText,
};
        
        /*
         * copy all Properties from extended Class
         */
        PropertyDescription[] fatherProperties =
                DeviceMXLElem.elementTypeDescription().getPropertyList();
        // Example: with 12 parent properties the target size is 12 + 1 - 1 = 12, so hwType takes
        // an existing slot and the list does not grow.
        List newPropertys =
                AbstractDsElement.copyFeatureList(fatherProperties, (Object[]) propertyList, overwrittenPropertyIndexList, fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length);

        // Copies the merged list into a typed array of the same computed size; the cast relies on
        // the list holding only PropertyDescription objects.
        PropertyDescription[] newPropertyList =
                (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        /*
         * copy all References from extended Class
         */
        ReferenceDescription[] fatherReferences =
                DeviceMXLElem.elementTypeDescription().getReferenceList();
        // This type declares no references, so the merged reference list is a plain copy of the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /*
         * copy all Childs from extended Class
         */
        ChildGroupDescription[] fatherChildGroups =
                DeviceMXLElem.elementTypeDescription().getChildGroupList();
        // Own child groups go after the parent's, so lines lands at index
        // fatherChildGroups.length, which childGroup_lines assumes to be 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so a failure in any earlier step leaves the field null and the build is
        // tried again later.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList, newReferenceList, newChildGroupList, commandInfos,

                    Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLCZMElem", false, 42
                );


    }



    private void initArrays() {
        // Fresh arrays per instance, sized by this class's counts; whatever arrays featureArray
        // held before are replaced.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Runs after allocation because the derived default values are written into these new
        // arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
    	// Parent defaults are seeded first and int slot 7 is written afterwards, so this class's
    	// value overrides anything the parent puts there.
    	super.initDerivedPropertiesArrays();
        // hwType value of this device
        this.featureArray.intProperties[7]= 16;        
    }

    /*
     * 
     * Methods needed to access the ElemenTypeDescription Object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the static field without the lazy check, which is safe on instances because every
        // constructor has already built it.
        return DeviceMXLCZMElem.elementTypeDescription;
    }

    /**
     * Static lazy getter, also used by the child accessors below, so the description exists even
     * when no constructor has run.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            DeviceMXLCZMElem.createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a fresh copy so callers cannot alter the shared list.
        String[] arrayToReturn = new String[DeviceMXLCZMElem.superElements.length];
        System.arraycopy(DeviceMXLCZMElem.superElements, 0, arrayToReturn, 0, DeviceMXLCZMElem.superElements.length);
        return arrayToReturn;
    }    

    /**
     * Get Method for the lines child
     * 
     * 
     * @return  ChannelPhysCollectiveMXLElem
     */
    public ChannelPhysCollectiveMXLElem getLines() {
        // Reads the single child held in slot 2; the cast throws ClassCastException if that slot
        // holds a different element type.
        return (ChannelPhysCollectiveMXLElem) this.featureArray.childGroupList.getSingle(childGroup_lines);
    }

    /**
     * Method to add an ChannelPhysCollectiveMXLElem as a child to
     * lines.
     * 
     * @param child The ChannelPhysCollectiveMXLElem to be added.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     */
    public int addToLines(ChannelPhysCollectiveMXLElem child) throws ClassCastException, 
                                                        IllegalArgumentException, 
                                                       com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Takes the group description from the static getter, so it is built if still absent, and
        // leaves the group rules and the returned int to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }
        

    /**
     * Method to remove an ChannelPhysCollectiveMXLElem from
     * lines.
     * 
     * @param child The ChannelPhysCollectiveMXLElem to be removed from 'lines'.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     */
    public int removeFromLines(ChannelPhysCollectiveMXLElem child) 
        throws ClassCastException, 
    		   IllegalArgumentException, 
    		   NotInConfigurationModeException {
        // Removal goes through the same lines group description that addToLines uses.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }

 
    
    
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the lookup can sit
     * inside an expression in the static builder; only the message is kept.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/*
	 * Command interface, extends the command interface of the parent Class.
	 */
	
	public interface Commands extends DeviceMXLElem.Commands {
	
	        
    }
        
}
