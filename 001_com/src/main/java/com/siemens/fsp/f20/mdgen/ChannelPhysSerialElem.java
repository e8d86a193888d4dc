/*
 * Defines the abstract base for serial physical channel elements. It extends FC20Element's type
 * description with one reference, logicalConfig, and returns the ids stored for it. The
 * description is built once, in a static field, from FC20Element's property, reference and
 * child-group lists with the new reference appended, and every instance reuses it. Subclasses copy
 * their own lists from it through the static accessor. The protected constructor builds the
 * description; the public ones also allocate feature storage before filling it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class ChannelPhysSerialElem extends FC20Element implements PhysicalInterface
{
    private static final int INT_PROPERTIES_COUNT=3;

    private static final int LONG_PROPERTIES_COUNT=1;

    private static final int OBJECT_PROPERTIES_COUNT=6;

    private static final int CHILD_GROUPS_COUNT=2;

    private static final int REFERENCES_COUNT=1;

    /**
     * With REFERENCES_COUNT at 1, this is the only index below the count passed to createList for
     * references.
     */
    protected static final int reference_logicalConfig=0;

    /**
     * Own name first, then six more type names in alphabetical order.
     */
    private static final String[] superElements = { "ChannelPhysSerialElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
                                                    "EposElement", "FC20Element", "PhysicalInterface", "ReferenceableInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * @param dsElementInitializerObject Object used for initialization of this object.
     */
    protected ChannelPhysSerialElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // This constructor builds the description but allocates no storage, so a subclass that
        // reaches it through super must size featureArray itself.
        super(dsElementInitializerObject);

        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences Properties and references used for initializing the new object.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialElem(final Map propertiesAndReferences) throws QuickletException {
        // Storage is allocated before setFields runs, so the map's values find arrays sized for
        // this type.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer Quicklet buffer with initialization values.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Create a new instance of this object with default values for it's properties .
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges FC20Element's lists with this class's own. Properties and child groups gain nothing,
     * and references gain logicalConfig. If FC20Element has R references, the new reference array
     * has R+1 entries, with logicalConfig at index R after all the inherited ones.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[] { };

        // Declares logicalConfig in the CONFIG feature category with the strings ConfigComElem,
        // PanelElem and physicalElement. The flags and numbers pass through as written, together
        // with the reference codec from elementServices.
        ReferenceDescription[] referenceList =  new ReferenceDescription[]
        {
            elementServices.createReferenceDescription("logicalConfig", FeatureCategory.CONFIG, "ConfigComElem", false, false, false, "PanelElem", "physicalElement", false, true, 0, 1, true, 0, 9, elementServices.getFeatureCodecReference())
        };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {  };

        CommandInfo[] commandInfos =  new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // After the first of these three accessor calls builds FC20Element's description, the
        // other two return the same cached object.
        PropertyDescription[] fatherProperties=FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences=FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups=FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // Uses the same FIRE discipline, CHANNEL_PHYS category, false and 13 as its subclasses; it
        // differs from them by name and by carrying the added reference.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                              commandInfos, Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS, "ChannelPhysSerialElem",
                                                                              false, 13);
    }

    /**
     * Fresh storage of 3 ints, 1 long and 6 objects, plus lists for counts 2 and 1, followed by
     * the derived-property arrays.
     */
    private void initArrays()
    {
        featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList=createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * @return The ElementTypeDescription of this object.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // ChannelPhysSerialCerloopElem and ChannelPhysSerialPrinterBaseElem redeclare this getter,
        // so their instances report their own descriptions, not this one.
        return elementTypeDescription;
    }

    /**
     * @return The ElementTypeDescription of this object.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Subclass builders call this, so the base description exists even when no constructor of
        // this class has run.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * @return A copy of the names of this element and its super elements.
     */
    public String[] getSuperElements()
    {
        // Returns a copy, so the shared static array stays unchanged whatever the caller does with
        // the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Returns the stored references as an EposObjectId array; the second argument to toArray is 0,
     * the same value as reference_logicalConfig.
     */
    public EposObjectId[] getLogicalConfig()
    {
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[] { }, 0);
    }

    /**
     * Combines the command sets of FC20Element and PhysicalInterface; the subclasses extend this
     * interface without adding to it.
     */
    public interface Commands extends FC20Element.Commands, PhysicalInterface.Commands {}

}
