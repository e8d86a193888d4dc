/*
 * Defines an abstract device type under DeviceMXLElem that adds no properties, references or child
 * groups of its own. Its shared type description is therefore a copy of the parent's lists under
 * its own type name, with the set-customer-text command. The description is built lazily, on the
 * first construction or the first call to elementTypeDescription(), and is held in one static
 * field for all instances. Constructors run in a fixed order: the protected constructor ensures
 * the description exists, then the feature arrays are allocated and seeded, then fields come from
 * a map or a decode buffer. Subclasses such as DeviceMXLCallPointMSI1Elem merge their own features
 * onto this description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract, so its constructors run only as part of building a concrete subclass.
 */
public abstract class DeviceMXLCallPointElem extends DeviceMXLElem {

    /**
     * Sizes for the feature arrays allocated by this class's initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;


    /**
     * This class appends no child groups, so the slot count only has to cover the groups copied
     * from the parent.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    
    /**
     * Type names this element answers to, itself first; callers only ever receive copies through
     * getSuperElements.
     */
    private static final String[] superElements = new String[] {
        "DeviceMXLCallPointElem",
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
     * Shared by all instances and by subclasses building their own descriptions; it stays null
     * until a build completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /*
     * Constructor with initializer object. Can be used by extending Classes.
     */
    protected DeviceMXLCallPointElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the description on the first construction only; later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLCallPointElem(final Map propertiesAndReferences) throws QuickletException {
        // Delegates with the shared initializer object, then allocates the arrays before setFields
        // so the map values are not wiped by fresh arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceMXLCallPointElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding comes last, after the arrays and their derived defaults exist.
        decode(buffer);
    }

    public DeviceMXLCallPointElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds the element type description from the parent's description plus
     * this class's own properties and child groups.
     */

    private static void createElementTypeDescription() {
        
        
        // All three own lists are empty, so each merged list below ends up with exactly the
        // parent's entries.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
    
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
        };
        
        
        
        // The set-customer-text request is the only command declared for this type.
        CommandInfo[] commandInfos = new CommandInfo[] {
            
    CommandPoolImpl.rqSetCustomerText,
};
        
        /*
         * copy all Properties from extended Class
         */
        PropertyDescription[] fatherProperties =
                DeviceMXLElem.elementTypeDescription().getPropertyList();
        // Plain concatenation is enough because nothing overrides a parent property; with 0 own
        // entries, the new array has the parent's length.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        /*
         * copy all References from extended Class
         */
        ReferenceDescription[] fatherReferences =
                DeviceMXLElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // The second copy moves zero elements and is kept only to match the merge pattern.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /*
         * copy all Childs from extended Class
         */
        ChildGroupDescription[] fatherChildGroups =
                DeviceMXLElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every parent lookup and copy has succeeded, so an exception leaves
        // the field null for a later retry.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList, newReferenceList, newChildGroupList, commandInfos,

                    Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLCallPointElem", false, 40
                );


    }



    private void initArrays() {
        // Allocates fresh per-instance arrays, replacing whatever featureArray held.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Seeds derived property defaults into the new arrays; this class does not override the
        // hook, so the inherited version applies.
        initDerivedPropertiesArrays();
    }

    /*
     * 
     * Methods needed to access the ElemenTypeDescription Object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly; any constructor has already built it, so it is
        // non-null when called on an instance.
        return DeviceMXLCallPointElem.elementTypeDescription;
    }

    /**
     * Subclasses call this while building their own descriptions, so the first subclass build also
     * builds this one.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            DeviceMXLCallPointElem.createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so the shared array stays unchanged.
        String[] arrayToReturn = new String[DeviceMXLCallPointElem.superElements.length];
        System.arraycopy(DeviceMXLCallPointElem.superElements, 0, arrayToReturn, 0, DeviceMXLCallPointElem.superElements.length);
        return arrayToReturn;
    }    

    /*
     * Command interface, extends the command interface of the parent Class.
     */
    
    public interface Commands extends DeviceMXLElem.Commands {
    
        
    }
        
}
