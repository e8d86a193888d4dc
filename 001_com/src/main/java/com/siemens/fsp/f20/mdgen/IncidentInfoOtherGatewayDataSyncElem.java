package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 * Element class for incidentInfoOtherGatewayDataSync.
 * <p><code>
 *     EventCategory = InfoOther ;
 * </code></p>
 */
public class IncidentInfoOtherGatewayDataSyncElem extends IncidentElem 
 {

	// Feature array sizes
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Two boolean slots and four object slots; initArrays sizes the per-instance feature arrays
	 * from these, so they must cover every feature index the inherited and own properties use.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;



    /**
     * Element type Description Object
     * Created once and shared by all instances of this element type
     */
    private static ElementTypeDescription elementTypeDescription = null ;

    /**
     * constructor to create a new element instance .
     */
    protected IncidentInfoOtherGatewayDataSyncElem(DsElementInitializerObject eio){
        super(eio) ;
        // The description is built lazily by the first constructor or static accessor call; with
        // no locking, concurrent first calls may each build it and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /** Constructor, to use when all properties are known.
     * <p>
     * This constructor calls <code>initDerivedPropertiesArrays()</code>.
     *
	 * @param  propertiesAndReferences   map containing the properties and references of the element
	 */
    public IncidentInfoOtherGatewayDataSyncElem ( java.util.Map propertiesAndReferences ) throws QuickletException {
        // Every public constructor chains to the protected one, so the shared type description
        // exists before the feature arrays are sized or filled.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
	}
    
    /** 
	 * Constructor to use for decoding the buffer.
	 *<p>
	 * This constructor calls <code>initDerivedPropertiesArrays()</code>.
	 * @param buffer buffer to decode
	 * @throws QuickletException
	 */
    public IncidentInfoOtherGatewayDataSyncElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // decode fills the feature arrays, so they are allocated first.
        initArrays();
        decode (buffer);
    }

    /**
     * Standard constructor.
     */
    public IncidentInfoOtherGatewayDataSyncElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the element type description from the parent's features and the overridden properties.
     */
     private static void createElementTypeDescription() {

        PropertyDescription[] ownPropertys ;
        ReferenceDescription[]  ownReferences ;
        ChildGroupDescription[] ownChildGroups;
        // Indices 0 and 1 of the parent's property list are replaced by ownPropertys[0] and
        // ownPropertys[1] rather than appended.
        int[] overriddenProperties = {0, 1};

        ownPropertys = new PropertyDescription[2];
        ownReferences = new ReferenceDescription[0];
        ownChildGroups = new ChildGroupDescription[0];


    	// Create property descriptions
        try {

            // eventCategory is fixed for this type: not writable, not runtime settable, and given
            // INFO_OTHER as its value, the same category other InfoOther element types use.
            ownPropertys[0] = elementServices.createPropertyDescription(
                      "eventCategory"
                    , ElementPropertyType.EVENTCATEGORY       //Property Type
                    , FeatureCategory.CONFIG                  // Feature Category
                    , false                                       // runtime settable
                    , false                                      // Writable
                    , 1                                  // Minimum number of elements (this property refers to)
                    , 1                                 // Maximum number of elements (this property refers to)
                    , false                           // Ordered (collection only)
                    , 2                                     // japi-context feature idx
                    , 6                                      // CInt Context Index
                    , eventCategoryClass == null ?
                        (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : 
                        eventCategoryClass
                    , elementServices.getFeatureCodecEventCategory()
                    , EventCategory.INFO_OTHER
            );
            // eventText is writable; "incidents.InfoOtherGatewayDataSync" is what distinguishes
            // this type from other InfoOther types.
            ownPropertys[1] = elementServices.createPropertyDescription(
                      "eventText"
                    , ElementPropertyType.TEXTID       //Property Type
                    , FeatureCategory.CONFIG                  // Feature Category
                    , false                                       // runtime settable
                    , true                                      // Writable
                    , 1                                  // Minimum number of elements (this property refers to)
                    , 1                                 // Maximum number of elements (this property refers to)
                    , false                           // Ordered (collection only)
                    , 3                                     // japi-context feature idx
                    , 7                                      // CInt Context Index
                    , stringClass == null ?
                        (stringClass = classForName("java.lang.String")) : 
                        stringClass
                    , elementServices.getFeatureCodecString()
                    , "incidents.InfoOtherGatewayDataSync"
            );
        } catch (RuntimeException rtex) {
            // A failure is logged and rethrown with the message only, dropping the cause's stack
            // trace; elementTypeDescription stays null so a later construction retries.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentInfoOtherGatewayDataSyncElem"}, rtex);
            log.logp(Level.ERROR,"IncidentInfoOtherGatewayDataSyncElem","static()",msg.toString());
            throw new RuntimeException(msg.toString());
        }

        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] propertyDescriptions = IncidentElem.elementTypeDescription().getPropertyList();
        // Resulting length is parent + own - overridden: two own properties replacing two parent
        // ones leave a parent list of n at n entries.
        List newPropertyDescriptions = copyFeatureList(propertyDescriptions, ownPropertys, overriddenProperties, propertyDescriptions.length + ownPropertys.length - overriddenProperties.length);
        PropertyDescription[] allPropertyRefs = (PropertyDescription[])newPropertyDescriptions.toArray(new PropertyDescription[propertyDescriptions.length + ownPropertys.length - overriddenProperties.length]);
        ReferenceDescription[] referenceRefs = IncidentElem.elementTypeDescription().getReferenceList();
        // No own references or child groups, so these arrays equal the parent's lists copied in
        // order.
        ReferenceDescription[] allReferenceRefs = new ReferenceDescription[referenceRefs.length + ownReferences.length];
        System.arraycopy(referenceRefs, 0, allReferenceRefs, 0, referenceRefs.length);
        System.arraycopy(ownReferences, 0, allReferenceRefs, referenceRefs.length, ownReferences.length);
        ChildGroupDescription[] childGroupRefs = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] allChildGroupRefs = new ChildGroupDescription[childGroupRefs.length + ownChildGroups.length];
        System.arraycopy(childGroupRefs, 0, allChildGroupRefs, 0, childGroupRefs.length);
        System.arraycopy(ownChildGroups, 0, allChildGroupRefs, childGroupRefs.length, ownChildGroups.length);

        // The last three arguments, the type name, true and 8, are passed as they stand.
        elementTypeDescription =
        elementServices.createElementTypeDescription(
            allPropertyRefs
            , allReferenceRefs 
            , allChildGroupRefs
            , commandInfos  
            , Discipline.FIRE    //Eindeutige Kennung der Disciplin, aus der der Element-Typ kommt
            , ElementCategory.UNDEFINED     // ElementCategory
            , "IncidentInfoOtherGatewayDataSyncElem"
            , true
            , 8
        );
    }

    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
   
    /**
     * @return Returns the elementTypeDescription.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription ;
    }
    
    /**
     * Static accessor that builds the description on first use, so it works before any instance
     * exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription ;        
    }
   
    /**
     * Is the Element Shareable ?
     * @return always true
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Collection of Commands of this Class and of his SuperClasses
     * <p>
     */
    public static interface Commands extends IncidentElem.Commands {
    }    

    // Cached class objects for the property descriptions
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * A missing class becomes NoClassDefFoundError, an Error that the RuntimeException handler
     * above does not catch.
     */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch ( ClassNotFoundException noClass ) {
        	throw new NoClassDefFoundError( noClass.getMessage() );
        }
    }


    
}
