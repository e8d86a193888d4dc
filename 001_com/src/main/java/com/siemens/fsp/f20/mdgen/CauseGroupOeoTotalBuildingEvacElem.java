package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type whose description adds three child groups, causes, incidentActive and inputs, after
 * the groups inherited from CauseGroupElem. It adds no properties or references of its own, so
 * those lists equal the parent's.
 */
public class CauseGroupOeoTotalBuildingEvacElem extends CauseGroupElem {

    private static final int  INT_PROPERTIES_COUNT = 10;
    private static final int  LONG_PROPERTIES_COUNT = 4;
    private static final int  BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int  OBJECT_PROPERTIES_COUNT = 10;
    private static final int  CHILD_GROUPS_COUNT = 5;

    /**
     * Child group slots 2 to 4 follow the parent's groups, which take slots 0 and 1.
     * CHILD_GROUPS_COUNT of 5 must stay equal to the parent's groups plus the three added here, or
     * these indexes fall outside the list.
     */
    protected static final int childGroup_causes = 2;
    protected static final int childGroup_incidentActive = 3;
    protected static final int childGroup_inputs = 4;

    private static final String superElements[] = {
        "CauseGroupOeoTotalBuildingEvacElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "CauseGroupElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface" };

    /**
     * Shared by all instances and built on first use by either the constructor or
     * elementTypeDescription(). The null check is not synchronized, so two threads arriving
     * together may each build a description, and the last assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily resolved class of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;

    /**
     * Every public constructor goes through here so the type description exists before initArrays,
     * setFields or decode run.
     */
    protected CauseGroupOeoTotalBuildingEvacElem( final DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null ) {
            createElementTypeDescription(  );
        }
    }

    public CauseGroupOeoTotalBuildingEvacElem( final Map propertiesAndReferences )
            throws QuickletException {
        // The order matters: the feature arrays must be allocated before setFields writes values
        // into them.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
        setFields( propertiesAndReferences );
    }

    public CauseGroupOeoTotalBuildingEvacElem( final DecodeData buffer )
        throws QuickletException {
        // decode fills the arrays that initArrays just allocated, so the decode call must stay
        // after it.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
        decode( buffer );
    }

    public CauseGroupOeoTotalBuildingEvacElem(  )
        throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
    }

    /**
     * Builds the merged description: parent properties, references and child groups come first,
     * then this type's own. The parent's entries keep their original indexes, and the three new
     * groups land at slots 2, 3 and 4. For example, two parent groups plus three new ones give a
     * list of length 5.
     */
    private static void createElementTypeDescription(  ) {

        final PropertyDescription[] propertyList = {  };

        final ReferenceDescription[] referenceList = {  };

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        // Causes and inputs allow 0 to 100 children each. The arguments 2, 28 and 4, 30 are the
        // slot index and a further numeric id passed to createChildGroupDescription.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "causes",
                FeatureCategory.CONFIG, "CauseIncidentOeoTotalBuildingEvacElem",
                true, 0, 100, true, 2, 28,
                dsElementClass == null ? (dsElementClass =
                                             classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup(  ) );
        // IncidentActive requires exactly one child (minimum 1, maximum 1), which is why it is
        // read with getSingle rather than toArray.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentActive",
                FeatureCategory.CONFIG, "IncidentActiveElem",
                true, 1, 1, false, 3, 29,
                dsElementClass == null ? (dsElementClass =
                                             classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup(  ) );
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription( "inputs",
                FeatureCategory.CONFIG, "ChannelLogInputOeoTotalBuildingEvacElem",
                true, 0, 100, true, 4, 30,
                dsElementClass == null ? (dsElementClass =
                                             classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup(  ) );

        final CommandInfo commandInfos[] = {
            CommandPoolImpl.rqSetCustomerText
        };

        final PropertyDescription fatherProperties[] = CauseGroupElem.elementTypeDescription(  )
                                                                      .getPropertyList(  );
        final PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length +
                propertyList.length];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length );

        final ReferenceDescription fatherReferences[] = CauseGroupElem.elementTypeDescription(  )
                                                                       .getReferenceList(  );
        final ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length );

        final ChildGroupDescription fatherChildGroups[] = CauseGroupElem.elementTypeDescription(  )
                                                                         .getChildGroupList(  );
        final ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length );

        // The description name must match the first entry of superElements and the class name.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OEOCOMMON, "CauseGroupOeoTotalBuildingEvacElem",
                false, 32 );
    }

    /**
     * Array sizes are fixed counts that must cover every feature index the description and the
     * parent's accessors use. A smaller size would cause an ArrayIndexOutOfBoundsException on
     * access.
     */
    private void initArrays(  ) {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

        initDerivedPropertiesArrays(  );
    }

    public ElementTypeDescription getElementTypeDescription(  ) {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription(  ) {
        if( elementTypeDescription == null ) {
            createElementTypeDescription(  );
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements(  ) {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    /**
     * All elements of the child group <b>Causes</b>.
     *
     * @return All elements of the child group
     *
     */
    public CauseIncidentOeoTotalBuildingEvacElem[] getCauses(  ) {
        // The zero-length typed array sets the runtime type of the array that is returned, so the
        // cast succeeds.
        return (CauseIncidentOeoTotalBuildingEvacElem[])featureArray.childGroupList.toArray( new CauseIncidentOeoTotalBuildingEvacElem[0],
            childGroup_causes );
    }

    /**
     * All elements of the child group <b>IncidentActive</b>.
     *
     * @return All elements of the child group
     *
     */
    public IncidentActiveElem getIncidentActive(  ) {
        return (IncidentActiveElem)featureArray.childGroupList.getSingle( childGroup_incidentActive );
    }

    /**
     * All elements of the child group <b>Inputs</b>.
     *
     * @return All elements of the child group
     *
     */
    public ChannelLogInputOeoTotalBuildingEvacElem[] getInputs(  ) {
        return (ChannelLogInputOeoTotalBuildingEvacElem[])featureArray.childGroupList.toArray( new ChannelLogInputOeoTotalBuildingEvacElem[0],
            childGroup_inputs );
    }

    /**
     * Add an element to the child group <b>causes</b>.
     *
     * @param child
     *            the element to be added
     *
     * @return The new sequence number of the element inside the list.
     *
     * @exception ClassCastException
     *                thrown if the element to be added does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be added is null.
     */
    public int addToCauses( final CauseIncidentOeoTotalBuildingEvacElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The index 2 here, and 3 and 4 in the methods below, are looked up in the merged list and
        // must match the childGroup_ constants.
        return addChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_causes ) );
    }

    /**
     * Remove an element from the child group <b>causes</b>.
     *
     * @param child
     *            the element to be removed
     *
     * @return position where the element was found
     *
     * @exception ClassCastException
     *                thrown if the element to be removed does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be removed is null.
     */
    public int removeFromCauses( final CauseIncidentOeoTotalBuildingEvacElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_causes ) );
    }

    /**
     * Add an element to the child group <b>incidentActive</b>.
     *
     * @param child
     *            the element to be added
     *
     * @return The new sequence number of the element inside the list.
     *
     * @exception ClassCastException
     *                thrown if the element to be added does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be added is null.
     */
    public int addToIncidentActive( final IncidentActiveElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_incidentActive ) );
    }

    /**
     * Remove an element from the child group <b>incidentActive</b>.
     *
     * @param child
     *            the element to be removed
     *
     * @return position where the element was found
     *
     * @exception ClassCastException
     *                thrown if the element to be removed does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be removed is null.
     */
    public int removeFromIncidentActive( final IncidentActiveElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_incidentActive ) );
    }

    /**
     * Add an element to the child group <b>inputs</b>.
     *
     * @param child
     *            the element to be added
     *
     * @return The new sequence number of the element inside the list.
     *
     * @exception ClassCastException
     *                thrown if the element to be added does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be added is null.
     */
    public int addToInputs( final ChannelLogInputOeoTotalBuildingEvacElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_inputs ) );
    }

    /**
     * Remove an element from the child group <b>inputs</b>.
     *
     * @param child
     *            the element to be removed
     *
     * @return position where the element was found
     *
     * @exception ClassCastException
     *                thrown if the element to be removed does not match the data
     *                type of the child group list.
     * @exception IllegalArgumentException
     *                thrown if the element to be removed is null.
     */
    public int removeFromInputs( final ChannelLogInputOeoTotalBuildingEvacElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_inputs ) );
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static
     * initialization path needs no checked-exception handling.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage(  ) );
        }
    }

	public static interface Commands extends CauseGroupElem.Commands {

	}

}
