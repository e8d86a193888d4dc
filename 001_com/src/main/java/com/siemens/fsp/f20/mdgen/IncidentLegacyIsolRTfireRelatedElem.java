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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 * Element type for a legacy incident whose event category is fixed to ISOL_RTFIRERELATED. It adds
 * no references, child groups or commands of its own; its only change against IncidentLegacyElem
 * is the replaced "eventCategory" property.
 */
public class IncidentLegacyIsolRTfireRelatedElem extends IncidentLegacyElem  {

    // ------- Properties of this Element Type -------

    // ---- property "eventCategory", ElementPropertyType.EVENTCATEGORY
    // Number of boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 2 ;
    // Number of object properties
    private static final int OBJECT_PROPERTIES_COUNT  = 4 ;

    // Element type description. Created once, on first use.
    private static ElementTypeDescription elementTypeDescription = null;

    // Element constructor. Will be called on element creation
    protected IncidentLegacyIsolRTfireRelatedElem(DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject ) ;  // base class chain
        // The description is shared by all instances and built lazily on the first construction.
        // The check and assignment are not synchronized, so concurrent first calls may each build
        // a description and the last assignment wins.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    // Element constructor using property values.
    public IncidentLegacyIsolRTfireRelatedElem( java.util.Map propertiesAndReferences ) throws QuickletException {
        // Uses the inherited static dsElementInitializerObject. The arrays must be allocated
        // before setFields writes into them.
        this( dsElementInitializerObject ) ;
        initArrays();
        setFields( propertiesAndReferences ) ;
    }
    // Element constructor for creation by an incoming message.
    public IncidentLegacyIsolRTfireRelatedElem( DecodeData buffer ) throws QuickletException {
        // initArrays must run before decode, since decode fills the feature arrays.
        this( dsElementInitializerObject ) ;
        initArrays();
        decode( buffer ) ;
    }
    // Element constructor to create an 'empty' instance.
    public IncidentLegacyIsolRTfireRelatedElem() throws QuickletException {
        this( dsElementInitializerObject ) ;
        initArrays();
    }

    // --------------------------------------  Static properties and methods ------------------------------------------

    // ElementTypeDescription creator - called when the description is first needed
    private static void createElementTypeDescription() {

        // 1. Create the properties/references/children/commands lists that are new for this element
        // These are properties (or states) that do not occur in the father class, or they overwrite inherited properties.
        // Also the index list used to indicate overwritten properties.
        int[] overwrittenPropertyIndexList = new int[]{ 0 } ;

        // One new property that takes the place of the parent property at index 0.
        final PropertyDescription[] propertyList = new PropertyDescription[1] ;
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        final CommandInfo[] commandInfos = new CommandInfo[0];

        // 2. Create the new properties
        try {
            // The literals are passed through positionally and kept as given. The EventCategory
            // class is looked up once and cached, and ISOL_RTFIRERELATED fixes the category for
            // this type.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass==null?(eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_RTFIRERELATED);
        } catch (RuntimeException e) {
            // Logs the failure, then rethrows it with the message only; the original cause is not
            // attached to the new exception.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyIsolRTfireRelatedElem" }, e );
            log.logp( Level.ERROR, "IncidentLegacyIsolRTfireRelatedElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }  

        // 3. Create the new element type. The new lists of properties/references/children/commands are given. Also provide a name for this element.
        // Get the feature lists from the parent element.
        PropertyDescription[]   fatherProperties    = IncidentLegacyElem.elementTypeDescription().getPropertyList();

        // merge the parent properties with the new ones, replacing the overwritten ones
        // The merged list holds the parent properties plus the new ones, minus the overwritten ones.
        List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, ( fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ) );
        // Size is parent + 1 - 1, so the merged array has the same length as the parent's property
        // list.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

        // References and child groups: parent entries followed by the new ones.

        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // The new lists are empty, so the result copies the parent's entries in the parent's
        // order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(            referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(         childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stores the description in the static field; every later lookup reuses it.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyIsolRTfireRelatedElem", true, 10 ); 
    }/********************* end of static section ****************************/

    // ---------------- Methods that are mandatory for every element type ----------

    // initArrays() initializes the arrays used to store feature values.
    // It is called by the public constructors of this class.
    private void initArrays() {
        // The counts 2 and 4 must stay in step with the merged property description, or slots and
        // properties will be out of alignment.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT ];
        this.initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    // Returns the element type description, creating it on first use.
    public static ElementTypeDescription elementTypeDescription() {
    	// Lazy creation without locking, the same as in the constructor.
    	if(elementTypeDescription == null){
        	createElementTypeDescription();
        }
        return elementTypeDescription;
    }
	public boolean isShareable(){
		return true;
	}    

    // --------------- Java interface definitions ------------------------

    // Interface for the commands of this type of elements.
    public interface Commands extends IncidentLegacyElem.Commands { }

    static Class eventCategoryClass;
    /**
     * Wraps the checked lookup exception in NoClassDefFoundError so it can be used inline in an
     * expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }  
}
