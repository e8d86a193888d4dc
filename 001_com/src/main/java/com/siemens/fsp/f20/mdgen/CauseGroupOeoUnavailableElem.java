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
 * Same structure as the total building evacuation variant, but its causes and inputs groups hold
 * the Unavailable element types. The parent groups come first, then causes, incidentActive and
 * inputs at slots 2 to 4.
 */
public class CauseGroupOeoUnavailableElem extends CauseGroupElem {

    private static final int  INT_PROPERTIES_COUNT = 10;
    private static final int  LONG_PROPERTIES_COUNT = 4;
    private static final int  BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int  OBJECT_PROPERTIES_COUNT = 10;
    private static final int  CHILD_GROUPS_COUNT = 5;

    /**
     * These slots must equal the indexes passed to getChildGroupDescription in the add and remove
     * methods, and they must stay below CHILD_GROUPS_COUNT.
     */
    protected static final int childGroup_causes = 2;
    protected static final int childGroup_incidentActive = 3;
    protected static final int childGroup_inputs = 4;

    private static final String superElements[] = {
        "CauseGroupOeoUnavailableElem",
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
     * Built lazily and shared by all instances. The check-then-create is unsynchronized, so
     * concurrent first use can build the description more than once.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily resolved class of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;

    /**
     * Guarantees the description exists before any public constructor allocates arrays or loads
     * data.
     */
    protected CauseGroupOeoUnavailableElem( final DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null ) {
            createElementTypeDescription(  );
        }
    }

    public CauseGroupOeoUnavailableElem( final Map propertiesAndReferences )
            throws QuickletException {
        // The arrays are allocated before setFields because setFields stores into them.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
        setFields( propertiesAndReferences );
    }

    public CauseGroupOeoUnavailableElem( final DecodeData buffer )
        throws QuickletException {
        // decode writes into the arrays allocated by initArrays, so the decode call must stay
        // after it.
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
        decode( buffer );
    }

    public CauseGroupOeoUnavailableElem(  )
        throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays(  );
    }

    /**
     * Appends this type's entries after the parent's, keeping the parent's indexes valid. The own
     * property and reference lists are empty, so only the child groups grow.
     */
    private static void createElementTypeDescription(  ) {

        final PropertyDescription[] propertyList = {  };

        final ReferenceDescription[] referenceList = {  };

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "causes",
                FeatureCategory.CONFIG, "CauseIncidentOeoUnavailableElem",
                true, 0, 100, true, 2, 28,
                dsElementClass == null ? (dsElementClass =
                                             classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup(  ) );
        // Exactly one incidentActive child is allowed (minimum 1, maximum 1), and
        // getIncidentActive reads it with getSingle.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentActive",
                FeatureCategory.CONFIG, "IncidentActiveElem",
                true, 1, 1, false, 3, 29,
                dsElementClass == null ? (dsElementClass =
                                             classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup(  ) );
        // Inputs allow 0 to 100 children and sit at slot 4 of the merged list.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription( "inputs",
                FeatureCategory.CONFIG, "ChannelLogInputOeoUnavailableElem",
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

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OEOCOMMON, "CauseGroupOeoUnavailableElem", false,
                32 );
    }

    /**
     * The fixed sizes must cover every feature index in use, and the child group list must have 5
     * slots for indexes 0 to 4.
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
     * Defensive copy of the static array.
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
    public CauseIncidentOeoUnavailableElem[] getCauses(  ) {
        return (CauseIncidentOeoUnavailableElem[])featureArray.childGroupList.toArray( new CauseIncidentOeoUnavailableElem[0],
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
    public ChannelLogInputOeoUnavailableElem[] getInputs(  ) {
        return (ChannelLogInputOeoUnavailableElem[])featureArray.childGroupList.toArray( new ChannelLogInputOeoUnavailableElem[0],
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
    public int addToCauses( final CauseIncidentOeoUnavailableElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The index must match childGroup_causes. If the two drift apart, children are added to a
        // different group than the one getCauses reads.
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
    public int removeFromCauses( final CauseIncidentOeoUnavailableElem child )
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
    public int addToInputs( final ChannelLogInputOeoUnavailableElem child )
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
    public int removeFromInputs( final ChannelLogInputOeoUnavailableElem child )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child,
            this.elementTypeDescription(  ).getChildGroupDescription( childGroup_inputs ) );
    }

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError.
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
