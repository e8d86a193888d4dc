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
 * Element type for a legacy incident whose event category is fixed to ISOL_OTHER. It adds no
 * references, child groups or commands of its own; its only change against IncidentLegacyElem is
 * the replaced "eventCategory" property.
 */
public class IncidentLegacyIsolOtherElem extends IncidentLegacyElem  {

    // ------- Properties of this Element Type -------

    // ---- property "eventCategory", ElementPropertyType.EVENTCATEGORY
    // Number of boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 2 ;
    // Number of object properties
    private static final int OBJECT_PROPERTIES_COUNT  = 4 ;

    // Element type description. Created once, on first use.
    private static ElementTypeDescription elementTypeDescription = null;

    // Element constructor. Will be called on element creation
    protected IncidentLegacyIsolOtherElem(DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject ) ;  // base class chain
        // The description is shared by all instances and built lazily, so the first element
        // constructed pays for building it. The check and assignment are not synchronized, so two
        // threads racing here can each build a description and the last assignment wins.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
    // Element constructor using property values.
    public IncidentLegacyIsolOtherElem( java.util.Map propertiesAndReferences ) throws QuickletException {
        // Passes the inherited static dsElementInitializerObject, because a constructor argument
        // cannot be referenced in a this(...) call. The feature arrays must exist before setFields
        // fills them, hence the order initArrays then setFields.
        this( dsElementInitializerObject ) ;
        initArrays();
        setFields( propertiesAndReferences ) ;
    }
    // Element constructor for creation by an incoming message.
    public IncidentLegacyIsolOtherElem( DecodeData buffer ) throws QuickletException {
        // decode writes into the feature arrays, so initArrays has to run first; swapping the two
        // calls would decode into arrays that are not yet allocated.
        this( dsElementInitializerObject ) ;
        initArrays();
        decode( buffer ) ;
    }
    // Element constructor to create an 'empty' instance.
    public IncidentLegacyIsolOtherElem() throws QuickletException {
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

        // Exactly one new property, which replaces the parent property at index 0 named in
        // overwrittenPropertyIndexList.
        final PropertyDescription[] propertyList = new PropertyDescription[1] ;
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        final CommandInfo[] commandInfos = new CommandInfo[0];

        // 2. Create the new properties
        try {
            // The literals after the type and category are passed through positionally to
            // createPropertyDescription and are kept exactly as given. The Class object is cached
            // in eventCategoryClass after the first lookup, and the last argument makes ISOL_OTHER
            // the value that distinguishes this type.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass==null?(eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_OTHER);
        } catch (RuntimeException e) {
            // Any runtime failure while describing the property is logged and rethrown as a plain
            // RuntimeException carrying only the message, so the original exception type and stack
            // trace do not travel with it.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyIsolOtherElem" }, e );
            log.logp( Level.ERROR, "IncidentLegacyIsolOtherElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }  

        // 3. Create the new element type. The new lists of properties/references/children/commands are given. Also provide a name for this element.
        // Get the feature lists from the parent element.
        PropertyDescription[]   fatherProperties    = IncidentLegacyElem.elementTypeDescription().getPropertyList();

        // merge the parent properties with the new ones, replacing the overwritten ones
        // The merged list holds the parent properties plus the new ones, minus the overwritten ones.
        List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, ( fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ) );
        // Expected size is parent count + new count - overwritten count; with one new property
        // replacing one inherited one, the merged list is exactly as long as the parent's property
        // list.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

        // References and child groups: parent entries followed by the new ones.

        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // Both local lists are empty, so the combined arrays are copies of the parent's references
        // and child groups in the parent's order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(            referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(         childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists under this class name for the FIRE discipline. From here on
        // the static field is non-null and later calls reuse it.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyIsolOtherElem", true, 10 ); 
    }/********************* end of static section ****************************/

    // ---------------- Methods that are mandatory for every element type ----------

    // initArrays() initializes the arrays used to store feature values.
    // It is called by the public constructors of this class.
    private void initArrays() {
        // The array sizes must match the slots the merged description expects: 2 boolean and 4
        // object properties. If a property is added to or removed from the description without
        // changing these counts, the arrays no longer line up with it.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT ];
        this.initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description. It is non-null once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    // Returns the element type description, creating it on first use.
    public static ElementTypeDescription elementTypeDescription() {
    	if(elementTypeDescription == null){
        	createElementTypeDescription();
        }
        return elementTypeDescription;
    }
	/**
	 * Always true for this type.
	 */
	public boolean isShareable(){
		return true;
	}    

    // --------------- Java interface definitions ------------------------

    // Interface for the commands of this type of elements.
    public interface Commands extends IncidentLegacyElem.Commands { }

    static Class eventCategoryClass;
    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, which keeps
     * the caching ternary in the property setup usable as an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }  
}
