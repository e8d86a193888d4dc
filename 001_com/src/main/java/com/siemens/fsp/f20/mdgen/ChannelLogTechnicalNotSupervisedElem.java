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

public class ChannelLogTechnicalNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem { 

    /**
     *  Custom interface for this type.
     *  Custom commands of this type will be defined here.
     */
    public interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands {
        // no additional Commands defined here
    }

    /**
     *  Number of properties of specific types from this and all fathers.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    
    private static final int CHILD_GROUPS_COUNT = 6;
    
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * The array contains the name of this class itself and the names of all, from which this class inherits.
     */
    private static final String[] superElements = 
        { "ChannelLogTechnicalNotSupervisedElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface",
        "ChannelLogInterface", "ChannelLogOutputNotSupervisedMEAorIOElem",
        "ChannelLogOutputProtectionElem", "ChannelLogOutputProtectionNotSupervisedElem",
        "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
        "EposElement", "FC20Element",
        "ReferencableLogicalChannelInterface", "ReferenceableInterface",
        "TcActivationDelayableChannelInterface" };
    
    /**
     * This is created lazily on first use and shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
// -- Constructors

    /**
     * Constructor with init object, which is used for initialisation in the super classes.
     * Creates the element type description if this has not been done yet.
     * @param dsElementInitializerObject The init object for initialisation in the super classes.
     */
    protected ChannelLogTechnicalNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance builds the shared description unless the static accessor has already
        // done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    } // protected ChannelLogTechnicalNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject)

    /**
     * Constructor with a map, which contains all possible properties and references too.
     * @param propertiesAndReferences Map with all properties and references to set.
     * @throws QuickletException if a called method throws it.
     */
    public ChannelLogTechnicalNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be allocated before setFields stores values in them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } // public ChannelLogTechnicalNotSupervisedElem(Map propertiesAndReferences) throws QuickletException

    /**
     * Constructor with a DecodeData object, which contains the data to decode into this element.
     * @param buffer Decode object which contain the data to set.
     * @throws QuickletException If a problem occurs during creation of this data.
     */
    public ChannelLogTechnicalNotSupervisedElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    } // public ChannelLogTechnicalNotSupervisedElem(DecodeData buffer) throws QuickletException

    /**
     * Constructor with no parameters.
     * @throws QuickletException Never.
     */
    public ChannelLogTechnicalNotSupervisedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // public ChannelLogTechnicalNotSupervisedElem() throws QuickletException

    /**
     * This type defines no properties, references or child groups of its own. The merged lists are
     * therefore copies of the father's, and zero-length arraycopy calls do nothing.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[] {
        };

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText, 
        };
        // append father properties and sub element properties
        PropertyDescription[] fatherProperties = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // append father references and sub element references
        ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
        // No references are overwritten here, so the merged size is simply father + own.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // append father childGroups and sub element childGroups
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The last argument, 40, is passed to the element services as it stands, and the category
        // OUTPUT_PROTECTION is set here.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
           	ElementCategory.OUTPUT_PROTECTION, "ChannelLogTechnicalNotSupervisedElem", false, 40 );
    }
    
    /**
     * Used to initialize the values arrays after an object was created
     * by calling the super classes DsElement or AbstractDsElement constructor.
     */
    private void initArrays() {
        // The superclass arrays are replaced with arrays sized for this concrete type.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );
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

} // public class ChannelLogTechnicalNotSupervisedElem
