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
 * Element type generated for an A-plus device whose hardware type is not further specified. It
 * inherits the parent's type description and overrides one property, hwType. The *_COUNT constants
 * size the per-instance feature arrays, and those sizes must cover every array index used by this
 * class and its ancestors.
 */
public class DeviceAPlusUnknownElem extends DeviceAPlusElem {
    private static final int INT_PROPERTIES_COUNT     = 15;

    private static final int LONG_PROPERTIES_COUNT    = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT    = 1;

    private static final int OBJECT_PROPERTIES_COUNT  = 11;

    private static final int CHILD_GROUPS_COUNT       = 2;

    /**
     * Names this element answers to as its own type or a supertype. The element's own name comes
     * first and the rest are in alphabetical order.
     */
    private static final String[] superElements       = {
        "DeviceAPlusUnknownElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
        "DeviceAPlusElem", "DeviceElem", "DeviceInterface", "EposElement",
        "FC20Element", "PhysicalElemInterface", "QbusInterface",
        "ReferenceableInterface"

    };

    /**
     * Built lazily on first use and shared by all instances. The null check and the assignment are
     * not synchronized, so two threads creating the first instances at the same time may each
     * build a description.
     */
    private static ElementTypeDescription elementTypeDescription      = null;

    /**
     *  Creates an instance of DeviceAPlusUnknownElem
     * 
     *  @param  dsElementInitializerObject the DS element initializer
     */
    protected DeviceAPlusUnknownElem(final DsElementInitializerObject dsElementInitializerObject)   {
        super(dsElementInitializerObject);
        // Builds the shared description before any instance can return it from
        // getElementTypeDescription.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }
    }

    /**
     *  Creates an instance of DeviceAPlusUnknownElem using a Map to initialize
     *  the properties.
     * 
     *  @param  propertiesAndReferences Map with properties and references to
     *          initialize the properties and references
     *  @exception  QuickletException Exception if the properties could not be
     *              set.
     */
    public DeviceAPlusUnknownElem(final Map propertiesAndReferences)        throws QuickletException    {
        // The array setup runs after the chained constructor, so setFields and decode always see
        // arrays of this class's sizes.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *  Creates an instance of DeviceAPlusUnknownElem using a DecodeData object
     * 
     *  @param  buffer the decode data object
     *  @exception  QuickletException Exception if the properties could not be
     *              set.
     */
    public DeviceAPlusUnknownElem(final DecodeData buffer)    throws QuickletException    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     *  Default constructor
     *
     *  @exception  QuickletException Exception if the properties could not be
     *              set.
     */
    public DeviceAPlusUnknownElem()    throws QuickletException    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     *  Helper method for initializing the {@link ElementTypeDescription} of an
     *  application object. The method is called if no 
     *  {@link ElementTypeDescription} is available when an application object
     *  is instantiated.
     */
    private static void createElementTypeDescription() {
        // Index 0 of the parent's property list is replaced by propertyList[0]. The combined list
        // therefore keeps the parent's length: for a parent with N properties it is N + 1 - 1 = N
        // entries.
        int[] overwrittenPropertyIndexList = {
            0
        };
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

            // Redefines hwType as a config int stored at intProperties index 7, with feature
            // number 33. This matches the value 256 set in initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A failure here turns into a logged RuntimeException, so the class cannot be used
            // without its property description.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                "DeviceAPlusUnknownElem"
            }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusUnknownElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText
        };

        // Add properties to the father element, overwrite properties or add new
        // ones
        PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
        // Copies the parent properties, substitutes the overwritten indices, and appends any
        // remaining new ones. The expected size is passed so the result has exactly that many
        // entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Add the references of the element and of the father to a single array
        ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();

        // This element adds no references or child groups of its own, so these copies reproduce
        // the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Add the child groups of the element and of the father to a single array
        ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create the type description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceAPlusUnknownElem", false, 40);
    }

    /**
     *  Helper method to initialize all arrays.
     */
    private void initArrays() {
        // Allocates fresh arrays for each instance and replaces any the parent constructor may
        // have set. Every index the class hierarchy writes, such as int index 7, must stay below
        // these counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This must run after allocation because the derived values are written into the new
        // arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Helper method to initialize all derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Keeps the fixed hwType value at the index declared for it in
        // createElementTypeDescription, and overrides whatever the parent put there.
        featureArray.intProperties[7] = 256;
    }

    /**
     * @see DsElement#getElementTypeDescription()
     * @return the element description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element 
     * independently from an available instance of the element. 
     * @return the type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers such as subclass descriptions obtain this type's description without
        // creating an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @see DsElement#getSuperElements()
     * @return the super element names
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * List of all commands that can be executed on this element.
     */
    public interface Commands extends DeviceAPlusElem.Commands {
    }
}
