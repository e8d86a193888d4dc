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

import java.util.List;
import java.util.Map;

public class ChannelLogSupervisedPositionElem extends ChannelLogInputProtectionElem { 

    /**
     *  Custom interface for this type.
     *  Custom commands of this type will be defined here.
     */
    public interface Commands extends ChannelLogInputProtectionElem.Commands {
        // no additional Commands defined here
    }

    /**
     *  Number of properties of specific types from this and all fathers.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    
    private static final int CHILD_GROUPS_COUNT = 7;
    
// -- Index values of the child groups.
    
    protected final static int childGroup_incidentActiveSafetyPosition = 2;
    protected final static int childGroup_incidentOpenCircuit = 3;
    protected final static int childGroup_incidentSafetyPositionFault = 4;
    protected final static int childGroup_incidentShortCircuit = 5;
    protected final static int childGroup_incidentWaitPositionFault = 6;
    
        
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * The array contains the name of this class itself and the names of all, from which this class inherits.
     */
    private static final String[] superElements = 
        { "ChannelLogSupervisedPositionElem", "ApplicationObjectInterface",
        "BACnetStructuredViewInterface", "ChannelLogInputProtectionElem",
        "ChannelLogInterface", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement",
        "FC20Element", "ReferencableLogicalChannelInterface",
        "ReferenceableInterface" };
    
    /**
     * This is filled lazily on first use and is shared by every instance of the type.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
// -- Constructors

    /**
     * Constructor with init object, which is used for initialisation in the super classes.
     * Creates the element type description if this has not been done yet.
     * @param dsElementInitializerObject The init object for initialisation in the super classes.
     */
    protected ChannelLogSupervisedPositionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance builds the shared description if elementTypeDescription() has not
        // already done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    } // protected ChannelLogSupervisedPositionElem(DsElementInitializerObject dsElementInitializerObject)

    /**
     * Constructor with a map, which contains all possible properties and references too.
     * @param propertiesAndReferences Map with all properties and references to set.
     * @throws QuickletException if a called method throws it.
     */
    public ChannelLogSupervisedPositionElem(Map propertiesAndReferences) throws QuickletException {
        // The feature arrays must be allocated before setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } // public ChannelLogSupervisedPositionElem(Map propertiesAndReferences) throws QuickletException

    /**
     * Constructor with a DecodeData object, which contains the data to decode into this element.
     * @param buffer Decode object which contain the data to set.
     * @throws QuickletException If a problem occurs during creation of this data.
     */
    public ChannelLogSupervisedPositionElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    } // public ChannelLogSupervisedPositionElem(DecodeData buffer) throws QuickletException

    /**
     * Constructor with no parameters.
     * @throws QuickletException Never.
     */
    public ChannelLogSupervisedPositionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // public ChannelLogSupervisedPositionElem() throws QuickletException

    /**
     * Builds the shared type description once, merging the father's description with this type's
     * own entries. It is called from the constructor and from elementTypeDescription(), so the
     * father's description is always built first.
     */
    private static void createElementTypeDescription() {
        // ReferenceDescription list.
        int[] overwrittenReferenceIndexList = new int[] {
            0, // ReferenceDescription 'physicalChannel' overwrites the super element's reference at index 0
        };
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
            AbstractDsElement.elementServices.createReferenceDescription( "physicalChannel",
                FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true,
                true, false, "PanelElem", "logicalChannel",
                true, false, 0, 1,
                true, 0, 12,
                AbstractDsElement.elementServices.getFeatureCodecReference()),
        };
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[] {
            AbstractDsElement.elementServices.createChildGroupDescription( "incidentActiveSafetyPosition",
                FeatureCategory.CONFIG, "IncidentActiveSafetyPositionElem", true,
                1, 1, false, 2, 
                15, (dsElementClass == null) ? dsElementClass = (classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription( "incidentOpenCircuit",
                FeatureCategory.CONFIG, "IncidentOpenCircuitElem", true,
                1, 1, false, 3, 
                16, (dsElementClass == null) ? dsElementClass = (classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription( "incidentSafetyPositionFault",
                FeatureCategory.CONFIG, "IncidentSafetyPositionFaultElem", true,
                1, 1, false, 4, 
                17, (dsElementClass == null) ? dsElementClass = (classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription( "incidentShortCircuit",
                FeatureCategory.CONFIG, "IncidentShortCircuitElem", true,
                1, 1, false, 5, 
                18, (dsElementClass == null) ? dsElementClass = (classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices.createChildGroupDescription( "incidentWaitPositionFault",
                FeatureCategory.CONFIG, "IncidentWaitPositionFaultElem", true,
                1, 1, false, 6, 
                19, (dsElementClass == null) ? dsElementClass = (classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
        };

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText, 
        };
        // append father properties and sub element properties
        PropertyDescription[] fatherProperties = ChannelLogInputProtectionElem.elementTypeDescription().getPropertyList();
        // Father properties come first so their indexes stay valid in this type. This type adds no
        // properties of its own, so the merged list is a copy of the father's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // append father references and sub element references
        ReferenceDescription[] fatherReferences = ChannelLogInputProtectionElem.elementTypeDescription().getReferenceList();
        @SuppressWarnings("unchecked")
		List<ReferenceDescription> newReferences =
            AbstractDsElement.copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
        // The array is sized with the same formula as the list, so toArray fills it in place
        // without allocating a new one.
        ReferenceDescription[] newReferenceList = newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // append father childGroups and sub element childGroups
        ChildGroupDescription[] fatherChildGroups = ChannelLogInputProtectionElem.elementTypeDescription().getChildGroupList();
        // The father's child groups keep indexes 0 to n−1, and this type's groups are appended
        // from index n onward.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The last argument, 21, is passed to the element services as it stands.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
           	ElementCategory.INPUT_PROTECTION, "ChannelLogSupervisedPositionElem", false, 21 );
    }
    
    /**
     * Used to initialize the values arrays after an object was created
     * by calling the super classes DsElement or AbstractDsElement constructor.
     */
    private void initArrays() {
        // This replaces whatever arrays the superclass constructors set up, sizing them for this
        // concrete type.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );
        // This runs last so that it sees the final base arrays.
        initDerivedPropertiesArrays();
    } // private void initArrays()

    /**
     * Overwriting of the Interface method.
     * @return The Feature description for this instance.
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // public ElementTypeDescription getElementTypeDescription()

    /**
     * Provides the Feature definition data of the concrete type, which should be created.
     * @return The Feature description for a specific instance.
     */
    public static ElementTypeDescription elementTypeDescription () {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    } // public static ElementTypeDescription elementTypeDescription ()

    /**
     * The array contains the name of this class itself and the names of all, from which this class inherits.
     * @return The names of all super elements.
     */
    public String[] getSuperElements () {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return ( arrayToReturn ); 
    } // public String[] getSuperElements ()

    /**
     * This casts the single child held at group index 2. The cast fails if a child of another type
     * has been stored there.
     */
    public IncidentActiveSafetyPositionElem getIncidentActiveSafetyPosition() {
        return (IncidentActiveSafetyPositionElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveSafetyPosition);
    } // public IncidentActiveSafetyPositionElem getIncidentActiveSafetyPosition()

    public IncidentOpenCircuitElem getIncidentOpenCircuit() {
        return (IncidentOpenCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentOpenCircuit);
    } // public IncidentOpenCircuitElem getIncidentOpenCircuit()

    public IncidentSafetyPositionFaultElem getIncidentSafetyPositionFault() {
        return (IncidentSafetyPositionFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentSafetyPositionFault);
    } // public IncidentSafetyPositionFaultElem getIncidentSafetyPositionFault()

    public IncidentShortCircuitElem getIncidentShortCircuit() {
        return (IncidentShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentShortCircuit);
    } // public IncidentShortCircuitElem getIncidentShortCircuit()

    public IncidentWaitPositionFaultElem getIncidentWaitPositionFault() {
        return (IncidentWaitPositionFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentWaitPositionFault);
    } // public IncidentWaitPositionFaultElem getIncidentWaitPositionFault()

    /**
     * Adds the given child to the child group 'incidentActiveSafetyPosition'.
     * @param incidentActiveSafetyPositionElem The child which should be added.
     * @return The result of adding the child to the child group.
     * @throws ClassCastException If the child parameter is no Element of the genericType of this group.
     * @throws IllegalArgumentException If the requested operation cannot be performed.
     * @throws NotInConfigurationModeException If a called method throws it.
     */
    public int addToIncidentActiveSafetyPosition( IncidentActiveSafetyPositionElem incidentActiveSafetyPositionElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The literal 2 must match childGroup_incidentActiveSafetyPosition. The description comes
        // from the static accessor, so it is created if it is still missing.
        return addChild( incidentActiveSafetyPositionElem, this.elementTypeDescription().getChildGroupDescription(2) );
    } // public int addToIncidentActiveSafetyPosition( IncidentActiveSafetyPositionElem element )

    /**
     * Removes the given child from the child group 'incidentActiveSafetyPosition'.
     * @param incidentActiveSafetyPositionElem The child which should be removed.
     * @return The index of the child in the child group list.
     * @throws ClassCastException If the child parameter is no Element of the genericType of this group.
     * @throws IllegalArgumentException If it is not possible to remove because otherwise the
     *  structure rules will be violated.
     * @throws NotInConfigurationModeException If a called method throws it.
     */
    public int removeFromIncidentActiveSafetyPosition( IncidentActiveSafetyPositionElem incidentActiveSafetyPositionElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The same group index, 2, is used as in the matching add method.
        return removeChild( incidentActiveSafetyPositionElem, this.elementTypeDescription().getChildGroupDescription(2) );
    } // public int removeFromIncidentActiveSafetyPosition( IncidentActiveSafetyPositionElem element )

    public int addToIncidentOpenCircuit( IncidentOpenCircuitElem incidentOpenCircuitElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Index 3 matches childGroup_incidentOpenCircuit.
        return addChild( incidentOpenCircuitElem, this.elementTypeDescription().getChildGroupDescription(3) );
    } // public int addToIncidentOpenCircuit( IncidentOpenCircuitElem element )

    public int removeFromIncidentOpenCircuit( IncidentOpenCircuitElem incidentOpenCircuitElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( incidentOpenCircuitElem, this.elementTypeDescription().getChildGroupDescription(3) );
    } // public int removeFromIncidentOpenCircuit( IncidentOpenCircuitElem element )

    public int addToIncidentSafetyPositionFault( IncidentSafetyPositionFaultElem incidentSafetyPositionFaultElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Index 4 matches childGroup_incidentSafetyPositionFault.
        return addChild( incidentSafetyPositionFaultElem, this.elementTypeDescription().getChildGroupDescription(4) );
    } // public int addToIncidentSafetyPositionFault( IncidentSafetyPositionFaultElem element )

    public int removeFromIncidentSafetyPositionFault( IncidentSafetyPositionFaultElem incidentSafetyPositionFaultElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( incidentSafetyPositionFaultElem, this.elementTypeDescription().getChildGroupDescription(4) );
    } // public int removeFromIncidentSafetyPositionFault( IncidentSafetyPositionFaultElem element )

    public int addToIncidentShortCircuit( IncidentShortCircuitElem incidentShortCircuitElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Index 5 matches childGroup_incidentShortCircuit.
        return addChild( incidentShortCircuitElem, this.elementTypeDescription().getChildGroupDescription(5) );
    } // public int addToIncidentShortCircuit( IncidentShortCircuitElem element )

    public int removeFromIncidentShortCircuit( IncidentShortCircuitElem incidentShortCircuitElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( incidentShortCircuitElem, this.elementTypeDescription().getChildGroupDescription(5) );
    } // public int removeFromIncidentShortCircuit( IncidentShortCircuitElem element )

    public int addToIncidentWaitPositionFault( IncidentWaitPositionFaultElem incidentWaitPositionFaultElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Index 6 matches childGroup_incidentWaitPositionFault.
        return addChild( incidentWaitPositionFaultElem, this.elementTypeDescription().getChildGroupDescription(6) );
    } // public int addToIncidentWaitPositionFault( IncidentWaitPositionFaultElem element )

    public int removeFromIncidentWaitPositionFault( IncidentWaitPositionFaultElem incidentWaitPositionFaultElem )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( incidentWaitPositionFaultElem, this.elementTypeDescription().getChildGroupDescription(6) );
    } // public int removeFromIncidentWaitPositionFault( IncidentWaitPositionFaultElem element )


    // helper function to avoid the checked ClassNotFoundException for Class.forName
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error, so the static array initializers can
            // call this without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * This is set lazily by createElementTypeDescription the first time a DsElement class is
     * needed.
     */
    static Class dsElementClass;


} // public class ChannelLogSupervisedPositionElem
