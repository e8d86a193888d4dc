package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * The element EffectGroupSmokeVentElem.
 */
public class EffectGroupSmokeVentElem extends EffectGroupSuperordinateElem {

    // the counts of properties and childgroups for this Element
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Six child groups are counted, while the merge below yields parent count plus 2 minus 2, so
     * the new groups add no slots beyond the parent's.
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    
    /**
     * The first entry must be this element's own name; the list differs from the sibling classes
     * because the parent is EffectGroupSuperordinateElem.
     */
    static private final String[] superElements = { "EffectGroupSmokeVentElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupProtectionElem", "EffectGroupSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface" };
    
    // ElementTypeDescription
    static private ElementTypeDescription elementTypeDescription = null;

       /**
       * The constructor for the superordinated class EffectGroupSmokeVentElem.
       * Creates the ElementTypeDescription if it does not exist yet.
       *
       * @param dsElementInitializerObject All objects needed by the extended
       * DsElement implementation, packed together in the
       * DsElementInitializerObject.
       */
    protected EffectGroupSmokeVentElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor builds EffectGroupSuperordinateElem's description first, which
        // this class's merge depends on.
        super(dsElementInitializerObject);
        // The description is built once per class, without synchronization.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

      /**
       * Creates the element and sets the values and references in setFields().
       *
       * @param propertiesAndReferences Map containing the values and references
       * of the properties of this DsElement. Keys are the names of Properties
       * and ChildGroups, values are freshly created Objects containing these
       * values or Lists with the references.
     * @throws QuickletException
     */
    public EffectGroupSmokeVentElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before setFields() writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element and decodes its values from the given buffer.
     *
     * @param buffer containing the encoded values for this Element.
     * @throws QuickletException
     */
    public EffectGroupSmokeVentElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode() fills them.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates the element with empty value storage.
     *
     * @throws QuickletException
     */
    public EffectGroupSmokeVentElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This caches the DsElement class for both child group descriptions below, so the lookup runs
     * at most once.
     */
    static private Class dsElementClass;

    /**
     * create the ElementTypeDescription
     */
    static private void createElementTypeDescription() {
        // new PropertyDescription objects for all new properties of the element
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // new ReferenceDescription objects for all new references of the element
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // new ChildGroupDescription list for all new childgroups of the element's superordinated children
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // The positions 3 and 4 given here are meant to replace inherited groups rather than
        // append new ones; see overwrittenChildGroupIndexList.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("effectsNotSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionNotSupervisedElem", true, 0, 1024, true, 3, 32, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The second new group takes position 4, next to the first.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("effectsSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionSupervisedElem", true, 0, 1024, true, 4, 33, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // new CommandInfo list for all new commands in the element's superordinated interfaces (if needed)
        CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqSetCustomerText };

        // Do the property lists of the superordinated ElementTypeDescription and the new properties
        // of this element build one single list of all properties of this element?
        PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Do the reference lists of the superordinated ElementTypeDescription and the new references
        // of this element build one single list of all references of this element?
        ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Do the childgroup lists of the superordinated ElementTypeDescription and the new childgroups
        // of this element build one single list of all childgroups of this element?
            final int[] overwrittenChildGroupIndexList = {0, 1} ;

            ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
            // Unlike the plain concatenation in sibling elements, two parent entries are
            // overwritten, so the total length is parent + 2 - 2, the same as the parent's.
            List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
            // The array is pre-sized to that same total, so toArray fills it without allocating a
            // new one.
            ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // create the ElementTypeDescription for this Element
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.EFFECT_GROUP,
                "EffectGroupSmokeVentElem",
                false,
                35);
    }

    /* initialize the Arrays for the value storage */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // initialize the child arrays if needed
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); // special list for the child DsElements (subordinated elements)
        // This runs after the base arrays exist.
        initDerivedPropertiesArrays();
    }

    /** Get the ElementTypeDescription. */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** Get the ElementTypeDescription. */
    static public ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets subclasses read this description before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
   	/**
	 * Get a copy of the names of this element and of all elements and
	 * interfaces it is derived from. The first entry is the name of this element.
	 */
	public java.lang.String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        java.lang.String[] arrayToReturn = new java.lang.String[ superElements.length ];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing DsElement class becomes an Error during the first description build.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The commands of this element.
     */
    public static interface Commands extends EffectGroupSuperordinateElem.Commands  {
    }
}
