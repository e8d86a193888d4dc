/*
 * Defines the element type for the OeoUnavailable incident: a subclass of IncidentElem that
 * changes only the defaults of two inherited properties. On first construction it builds one
 * static ElementTypeDescription. The description takes the parent's property list with positions 0
 * and 1 replaced by eventCategory, which defaults to ACTIVE_OEO_UNAVAILABLE, and eventText, which
 * defaults to "incidents.OeoUnavailable". It takes the parent's references and child groups
 * unchanged. Each public constructor chains to the initializer constructor, which ensures the
 * description exists, and then allocates fresh feature arrays before any values are imported or
 * decoded into them.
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
 * The F20 Element- Class, used for all elements of the category "IncidentOeoUnavailable". The element type
 * corresponds to component element type "IncidentOeoUnavailable" defined in the FilighSuite20
 * component definition file.

 */
public class IncidentOeoUnavailableElem extends IncidentElem
{
    // =========================================================================
    // ----------------------- INNER VARIABLES ---------------------------------
    // =========================================================================

    /** The element type description of the element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects for the two property value types, resolved through classForName the first time
     * createElementTypeDescription needs them and reused after that by every instance.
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
    protected IncidentOeoUnavailableElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent is initialized first, and then the shared type description is built if it is
        // still null, so every instance can reach a description once construction succeeds.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Constructor used by F20 engine if element is created from an import model.
     * @param propertiesAndReferences the property and reference values of the element
     */
    public IncidentOeoUnavailableElem(Map propertiesAndReferences) throws QuickletException {
        // Chains through the initializer constructor so the type description exists first;
        // setFields then stores the imported values into the arrays that initArrays has just
        // allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays assigns brand-new arrays, so it must run before setFields; run afterwards, it
        // would throw away the imported values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used by F20 engine for element revitalization
     * @param buffer Revitalization data
     */
    public IncidentOeoUnavailableElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the freshly allocated arrays; for the same reason as the import
        // constructor, the allocation has to come first.
        decode(buffer);
    }

    /**
     *  Constructor used by F20 kernel for creation of a new element (instance)
     */
    public IncidentOeoUnavailableElem() throws QuickletException {
    // call the constructor with DS-Initializer-Data
        this(AbstractDsElement.dsElementInitializerObject);
        // A new element keeps the default contents of the new arrays, false for booleans and null
        // for objects, until something sets its values.
        initArrays();
    }


    // =========================================================================
    //   ----------------------- Static Methods ---------------------------
    // =========================================================================

    private static void createElementTypeDescription()
    {
        // Lists parent positions 0 and 1 as overwritten, one for each of the two entries in
        // propertyList, so the merged list has the same length as the parent's.
        int[] overwrittenPropertyIndexList =
            new int[]{ 0,1 };

        // Holds only the two overriding properties; no new property is added beyond the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // Both arrays are empty, so the merged reference and child-group lists end up as copies of
        // the parent's lists.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        try {

            // Type is EventCategory; the default value ACTIVE_OEO_UNAVAILABLE is what makes this
            // element type differ from its parent.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
            		FeatureCategory.CONFIG, false, false, 1, 1, false, 2,
                    6, ((eventCategoryClass == null)? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ACTIVE_OEO_UNAVAILABLE);
            // The default is the text key "incidents.OeoUnavailable", held as a String.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
            		FeatureCategory.CONFIG, false, true, 1, 1, false, 3,
                    7, ((stringClass == null)? (stringClass = classForName("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.OeoUnavailable");
        }
        catch(RuntimeException ex) {
            // Catches only RuntimeException; a NoClassDefFoundError from classForName is an Error
            // and passes through uncaught.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
    		        new String[]{ "IncidentOeoUnavailableElem" }, ex);
    		// Logs the failure and throws a new RuntimeException that carries the message. The
    		// static field stays null, so the next construction tries to build the description
    		// again.
    		AbstractDsElement.log.logp(Level.ERROR, "IncidentOeoUnavailableElem", "static()", msg.toString());
            throw new RuntimeException (msg);
        }

        CommandInfo[] commandInfos          = new CommandInfo[0];


        // Calling IncidentElem.elementTypeDescription() builds the parent description on demand,
        // so there is no required order between the two classes.
        PropertyDescription[] fatherProperties    = IncidentElem.elementTypeDescription().getPropertyList();
    	// Size is the parent count plus 2 new minus 2 overwritten; for example, a parent with 5
    	// properties gives 5 + 2 - 2 = 5 merged entries.
    	List newPropertys                         = AbstractDsElement.copyFeatureList(fatherProperties,
    		                                                     propertyList, overwrittenPropertyIndexList,
    		                                                     fatherProperties.length+propertyList.length-
    	                                                         overwrittenPropertyIndexList.length);
    	// The target array is given exactly that merged length, so toArray fills it in place.
    	PropertyDescription[] newPropertyList		        =
    		(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-
        		                                                                             overwrittenPropertyIndexList.length]);


    	ReferenceDescription[] fatherReferences   = IncidentElem.elementTypeDescription().getReferenceList();
        // The parent's references come first, then this type's own references, of which there are
        // none here.
        ReferenceDescription[] newReferenceList   = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,  0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every part is built, so a failure earlier in the
        // method leaves it null and the null checks trigger a rebuild.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,
            "IncidentOeoUnavailableElem",
            true, 8);
    }

    /**
     * Sizes the arrays from this class's constants (2 booleans, 4 objects) and then prepares the
     * derived-property arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the static description shared by all instances of this type; it is non-null once any
     * constructor has completed.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * Static accessor that builds the description lazily, so callers can get it without creating
     * an instance.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Every instance reports itself as shareable; no state is checked.
     */
    public boolean isShareable() {
    	return true;
    	}

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
     * inside the property-creation expressions without a throws clause.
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
     * These lengths set the feature arrays allocated by initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;



    /**
     * Declares no commands of its own, which matches the empty commandInfos array; only the
     * parent's commands apply.
     */
    public interface Commands extends IncidentElem.Commands {

    }
}
