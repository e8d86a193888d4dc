/*
 * Defines the PBusIsolatorOpenBackward incident element type by deriving from IncidentElem and
 * changing two inherited property defaults. The type's ElementTypeDescription is static and built
 * once, either by the first constructor or by the static accessor. It takes the parent's
 * properties with positions 0 and 1 overwritten by eventCategory (default FAULT_PROTECTION_OTHER)
 * and eventText (default "incidents.PBusIsolatorOpenBackward"), and keeps the parent's references
 * and child groups unchanged. Construction always follows the same order: the initializer
 * constructor makes sure the description exists, initArrays allocates new feature arrays, and then
 * values may be imported or decoded into them.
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
 * The F20 Element- Class, used for all elements of the category "IncidentPBusIsolatorOpenBackward". The element type
 * corresponds to component element type "IncidentPBusIsolatorOpenBackward" defined in the FilighSuite20
 * component definition file.

 */
public class IncidentPBusIsolatorOpenBackwardElem extends IncidentElem
{
    // =========================================================================
    // ----------------------- INNER VARIABLES ---------------------------------
    // =========================================================================

    /** The element type description of the element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects for the two property value types, looked up once through classForName and
     * cached here for all later builds and instances.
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
    protected IncidentPBusIsolatorOpenBackwardElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // After the parent constructor finishes, the static description is built if it is missing,
        // so no completed instance lacks one.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Constructor used by F20 engine if element is created from an import model.
     * @param propertiesAndReferences the property and reference values of the element
     */
    public IncidentPBusIsolatorOpenBackwardElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the initializer constructor so the description exists; then the arrays are
        // allocated and setFields stores the imported property and reference values in them.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays installs new arrays, so calling it after setFields would wipe out what was
        // just imported.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by F20 engine for element revitalization
     * @param buffer Revitalization data
     */
    public IncidentPBusIsolatorOpenBackwardElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Fills the newly allocated arrays from the revitalization buffer; allocation therefore
        // has to come first.
        decode(buffer);
    }

    /**
     *  Constructor used by F20 kernel for creation of a new element (instance)
     */
    public IncidentPBusIsolatorOpenBackwardElem() throws QuickletException {
    // call the constructor with DS-Initializer-Data
        this(AbstractDsElement.dsElementInitializerObject);
        // Without further input, the element keeps the default array values: false for booleans,
        // null for objects.
        initArrays();
    }


    // =========================================================================
    //   ----------------------- Static Methods ---------------------------
    // =========================================================================

    private static void createElementTypeDescription()
    {
        // Two overwritten parent positions, 0 and 1, one for each property below; this keeps the
        // merged list the same size as the parent's.
        int[] overwrittenPropertyIndexList =
            new int[]{ 0,1 };

        // Holds the two replacement properties and nothing else.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // Both arrays are empty, so the merged reference and child-group lists are plain copies of
        // the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        try {

            // Defaults to EventCategory.FAULT_PROTECTION_OTHER; only the eventText default below
            // separates this type from the OpenCircuit type, which uses the same category.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
            		FeatureCategory.CONFIG, false, false, 1, 1, false, 2,
                    6, ((eventCategoryClass == null)? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_PROTECTION_OTHER);
            // The default text key for this type is "incidents.PBusIsolatorOpenBackward", typed as
            // String.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
            		FeatureCategory.CONFIG, false, true, 1, 1, false, 3,
                    7, ((stringClass == null)? (stringClass = classForName("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.PBusIsolatorOpenBackward");
        }
        catch(RuntimeException ex) {
            // Catches RuntimeException only; a NoClassDefFoundError from classForName is not
            // caught here.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
    		        new String[]{ "IncidentPBusIsolatorOpenBackwardElem" }, ex);
    		// Logs the error and throws a new RuntimeException carrying the message, leaving the
    		// static field null so that a later construction attempts the build again.
    		AbstractDsElement.log.logp(Level.ERROR, "IncidentPBusIsolatorOpenBackwardElem", "static()", msg.toString());
            throw new RuntimeException (msg);
        }

        CommandInfo[] commandInfos          = new CommandInfo[0];


        // The parent description is obtained through its own lazy accessor, so it is built here if
        // nothing has built it yet.
        PropertyDescription[] fatherProperties    = IncidentElem.elementTypeDescription().getPropertyList();
    	// Merged length is parent count + 2 - 2; for example, a parent with 4 properties gives 4 +
    	// 2 - 2 = 4 entries.
    	List newPropertys                         = AbstractDsElement.copyFeatureList(fatherProperties,
    		                                                     propertyList, overwrittenPropertyIndexList,
    		                                                     fatherProperties.length+propertyList.length-
    	                                                         overwrittenPropertyIndexList.length);
    	// An array of exactly the merged size is passed to toArray to receive the list.
    	PropertyDescription[] newPropertyList		        =
    		(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-
        		                                                                             overwrittenPropertyIndexList.length]);


    	// The parent's references are placed first, followed by this type's own, which is an empty
    	// list.
    	ReferenceDescription[] fatherReferences   = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList   = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,  0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is set only at the very end, so a failure in any earlier step keeps it null
        // and leaves room for a retry.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentPBusIsolatorOpenBackwardElem",
            true, 8);
    }

    /**
     * Creates arrays sized by the constants below (2 and 4), then prepares the derived-property
     * arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the static description shared by all instances of this type; it is set once any
     * constructor has completed.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * Lets callers obtain the type description statically, building it the first time it is
     * needed.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Unconditionally true for every instance.
     */
    public boolean isShareable() {
    	return true;
    	}

    /**
     * Converts the checked lookup failure into NoClassDefFoundError, so callers inside expressions
     * need not declare or catch a checked exception.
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
     * Both counts feed initArrays, which sizes the boolean and object feature arrays from them.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;



    /**
     * Adds no commands of its own, in line with the empty commandInfos array; the parent's command
     * set applies unchanged.
     */
    public interface Commands extends IncidentElem.Commands {

    }
}
