/*
 * Defines the OpenCircuit incident element type, a subclass of IncidentElem whose only change is
 * the defaults of two inherited properties. A single static ElementTypeDescription is created
 * lazily, either by the first constructor call or by the static accessor. It copies the parent's
 * property list and replaces positions 0 and 1 with eventCategory, which defaults to
 * FAULT_PROTECTION_OTHER, and eventText, which defaults to "incidents.OpenCircuit". References and
 * child groups are inherited without change. Every public constructor goes through the initializer
 * constructor and then allocates new feature arrays, before filling them from an import map, from
 * decoded data or not at all.
 */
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
import java.util.Map;

/**
 * The F20 Element- Class, used for all elements of the category "IncidentOpenCircuit". The element type
 * corresponds to component element type "IncidentOpenCircuit" defined in the FilighSuite20
 * component definition file.

 */
public class IncidentOpenCircuitElem extends IncidentElem
{
    // =========================================================================
    // ----------------------- INNER VARIABLES ---------------------------------
    // =========================================================================

    /** The element type description of the element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class objects for the eventCategory and eventText value types, filled on first use
     * inside createElementTypeDescription and shared by all instances.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    // ===========================================================================
    //  ----------------------- CONSTRUCTORS --------------------------------------
    // ===========================================================================

    /**
     * The constructor used by the F20 kernel.
     * @param dsElementInitializerObject an object containing all necessary information to create a
     * (component) element.
     */
    protected IncidentOpenCircuitElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs first, then the static description is created if absent,
        // so an instance that has been constructed always has a description to return.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Constructor used by F20 engine if element is created from an import model.
     * @param propertiesAndReferences the property and reference values of the element
     */
    public IncidentOpenCircuitElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the initializer constructor so the type description is built first; the
        // arrays are then allocated and setFields writes the imported values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays replaces the arrays outright; moving it after setFields would discard the
        // imported values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by F20 engine for element revitalization
     * @param buffer Revitalization data
     */
    public IncidentOpenCircuitElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode fills the arrays that were just allocated, so the call order mirrors the import
        // constructor.
        decode(buffer);
    }

    /**
     *  Constructor used by F20 kernel for creation of a new element (instance)
     */
    public IncidentOpenCircuitElem() throws QuickletException {
    // call the constructor with DS-Initializer-Data
        this(AbstractDsElement.dsElementInitializerObject);
        // The new element starts with default array contents: false for the booleans and null for
        // the objects.
        initArrays();
    }


    // =========================================================================
    //   ----------------------- Static Methods ---------------------------
    // =========================================================================

    private static void createElementTypeDescription()
    {
        // Marks parent positions 0 and 1 as overwritten, one for each new property description, so
        // the merged property count equals the parent's.
        int[] overwrittenPropertyIndexList =
            new int[]{ 0,1 };

        // Contains only the two overriding properties.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // No references or child groups of its own, so the merged lists equal the parent's lists.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        try {

            // The default EventCategory.FAULT_PROTECTION_OTHER is the value that sets this element
            // type apart from its parent.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
            		FeatureCategory.CONFIG, false, false, 1, 1, false, 2,
                    6, ((eventCategoryClass == null)? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_PROTECTION_OTHER);
            // The default text key for this type is "incidents.OpenCircuit", with String as the
            // value type.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
            		FeatureCategory.CONFIG, false, true, 1, 1, false, 3,
                    7, ((stringClass == null)? (stringClass = classForName("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.OpenCircuit");
        }
        catch(RuntimeException ex) {
            // Only RuntimeException is handled here; a NoClassDefFoundError thrown by classForName
            // is an Error and escapes this block.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
    		        new String[]{ "IncidentOpenCircuitElem" }, ex);
    		// After logging, a new RuntimeException with the message is thrown. Because the static
    		// field was never set, a later construction tries to build the description again.
    		AbstractDsElement.log.logp(Level.ERROR, "IncidentOpenCircuitElem", "static()", msg.toString());
            throw new RuntimeException (msg);
        }

        CommandInfo[] commandInfos          = new CommandInfo[0];


        // IncidentElem.elementTypeDescription() builds the parent description lazily if it does
        // not exist yet.
        PropertyDescription[] fatherProperties    = IncidentElem.elementTypeDescription().getPropertyList();
    	// Merged length is the parent count + 2 - 2; for example, a parent with 7 properties
    	// yields 7 merged entries.
    	List newPropertys                         = AbstractDsElement.copyFeatureList(fatherProperties,
    		                                                     propertyList, overwrittenPropertyIndexList,
    		                                                     fatherProperties.length+propertyList.length-
    	                                                         overwrittenPropertyIndexList.length);
    	// toArray is given an array of exactly the merged length to fill.
    	PropertyDescription[] newPropertyList		        =
    		(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-
        		                                                                             overwrittenPropertyIndexList.length]);


    	// Parent references are copied first, followed by this type's own references, of which
    	// there are none.
    	ReferenceDescription[] fatherReferences   = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList   = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,  0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after all parts exist, so any exception earlier in the method leaves the
        // field null and a later call retries.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentOpenCircuitElem",
            true, 8);
    }

    /**
     * Allocates the arrays with 2 boolean slots and 4 object slots, then sets up the
     * derived-property arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the shared static description, which is non-null after any constructor has
     * completed.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * Static access point that creates the description on demand, with no instance needed.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Returns true for every instance, regardless of its state.
     */
    public boolean isShareable() {
    	return true;
    	}

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so the lookups inside the
     * property-creation expressions need no throws clause.
     */
    static Class classForName(java.lang.String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }



    // Sizes of the feature arrays
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * initArrays uses these constants to size the feature arrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;



    /**
     * Adds no commands, which is consistent with the empty commandInfos array; the parent's
     * commands are inherited.
     */
    public interface Commands extends IncidentElem.Commands {

    }
}
