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
 * This element represents a F20 FCI 2007 physical input/output channel.
 */
public class ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem extends ChannelPhysInputOutputFci2007BaseElem {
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
    private static final String[] superElements = { "ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface","ChannelPhysElem","ChannelPhysInputOutputElem","ChannelPhysInputOutputFci2007BaseElem","ChannelPhysWithProxyElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","PhysicalElemInterface","QbusInterface","ReferencablePhysicalChannelInterface","ReferenceableInterface" };

    /**
     * ElementTypeDescription for this element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     *
     * @param dsElementInitializerObject initialisation information for the element
     */
    protected ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built once into a static field and reused by all instances; the
        // null check is unsynchronized, so concurrent first creations may each build it.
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
    public ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem(Map propertiesAndReferences) throws QuickletException {
        // The shared initializer object goes up the chain; the arrays are created afterwards by
        // initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // setFields writes into the feature arrays, so they must exist first.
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
    public ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem(DecodeData buffer) throws QuickletException {
        // Same chain as the map constructor, but values come from decoding the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        // decode fills the arrays, so they are created before it runs.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor for the standard method of element instance creation.
     *
     * @throws QuickletException by base classes
     */
    public ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem() throws QuickletException {
        // Leaves every property at the defaults from initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }





    /**
     * Creation of the ElementTypeDescription.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void createElementTypeDescription() {
        // All three new entries replace inherited properties, so no property is added.
        final int[] overwrittenPropertyIndexList =  new int[] { 0, 1, 2 };
        // Three redefinitions of the hardware int properties, with no new property of its own.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Int slot 10 must match the index that receives default 3 in
            // initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,10,34
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
            // Int slot 11, default 70 set in initDerivedPropertiesArrays.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,11,35
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
            // Int slot 12, default 400 set in initDerivedPropertiesArrays.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType"
                                ,ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,  1, 1,false,12,36
                                ,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null
                      );
        } catch (RuntimeException e) {
            // Logged and rethrown unchecked, so the first constructor or elementTypeDescription()
            // call fails.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        final CommandInfo[] commandInfos =  new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
        };
        PropertyDescription[] fatherProperties = ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getPropertyList();
        // Length is parent count plus 3 minus 3, so the property count equals the parent's.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getReferenceList();
        // No references of its own are added, so this is a copy of the parent's references.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysInputOutputFci2007BaseElem.elementTypeDescription().getChildGroupList();
        // No child groups of its own are added, so this is a copy of the parent's child groups.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysInputOutputOrRtConfirmationInputFci2007Elem", false, 42);
    }

    /**
     * creats and initializes the arrays for properties, references and child groups
     */
    private void initArrays() {
        // Counts must cover every slot used here and by the parents, including int slots 10 to 12.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last because it writes into the arrays created above.
        initDerivedPropertiesArrays();
    }

    /**
     * initializes the default values of hwAddress, hwCategory and hwType
     */
    protected void initDerivedPropertiesArrays() {
    	// Parent defaults first; the hardware values below then overwrite slots 10 to 12.
    	super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 3;
        featureArray.intProperties[11] = 70;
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
    	// Lazily built so the description is available without an instance; the check is not
    	// synchronized.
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
        // A copy is returned so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
        }

    /**
     * Commands for this element.
     */
    public interface Commands extends ChannelPhysInputOutputFci2007BaseElem.Commands  {
    }
}
