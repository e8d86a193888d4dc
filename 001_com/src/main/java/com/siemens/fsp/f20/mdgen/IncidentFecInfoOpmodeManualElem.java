/*
 * Sets up an element type derived from IncidentFecElem whose only change is an eventCategory
 * property that carries EventCategory.INFO_OPMODE_MANUAL. Its ElementTypeDescription is created
 * once per class and cached in a static field, on the first construction or on the first
 * elementTypeDescription() call. Creation merges the parent's properties, references and child
 * groups with this type's own lists and registers the result for the FIRE discipline. Each public
 * constructor delegates to the protected constructor to make sure the description exists,
 * allocates the feature arrays, and then fills them from a map or a decode buffer where one is
 * given.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * A manual incident in info mode at the fire panel
 */
public class IncidentFecInfoOpmodeManualElem extends IncidentFecElem
{

    // attributes and instance members
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * The instance array sizes are fixed constants that are independent of the property list, so they
 * are updated by hand whenever properties are added or removed.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
/**
 * Holds the merged description for this class only. It is null until the first build succeeds.
 */
private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected IncidentFecInfoOpmodeManualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Makes sure the shared description is present before any public constructor starts
        // filling fields.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentFecInfoOpmodeManualElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);

        // The arrays have to exist before setFields stores the map's values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFecInfoOpmodeManualElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        // decode fills the freshly allocated arrays from the buffer.
        initArrays();
        decode(buffer);
    }

    public IncidentFecInfoOpmodeManualElem() throws QuickletException {
        this(dsElementInitializerObject);

        // No values are supplied, so the booleans remain false and the object slots remain null.
        initArrays();

    }

    private static void createElementTypeDescription() {
        // Position 0 is the inherited property that gets replaced, and it is subtracted once from
        // the merged length below.
        int[] overwrittenPropertyIndexList = new int [] {0} ;
        PropertyDescription[] propertyList = new PropertyDescription[1];

        /* Property features */

        try {

            // The one local property is eventCategory. It uses the CONFIG category and the
            // event-category codec and is tied to EventCategory.INFO_OPMODE_MANUAL.
            propertyList[0] = elementServices.createPropertyDescription(
                        "eventCategory",
                        ElementPropertyType.EVENTCATEGORY,
                        FeatureCategory.CONFIG,
                        false,
                        false,
                        1,
                        1,
                        false,
                        2,
                        6,
                        EventCategory.class,
                        elementServices.getFeatureCodecEventCategory(),
                        EventCategory.INFO_OPMODE_MANUAL);
        }
        catch(RuntimeException e) {
            // programming or initialisation error
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFecInfoOpmodeManualElem"}, e);
            // Property setup errors are logged and then rethrown as RuntimeException. The cache
            // stays null, so the build is attempted again on the next use.
            log.logp(Level.ERROR, "IncidentFecInfoOpmodeManualElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // No references or child groups of its own are declared, so the merged arrays below
        // contain the parent's entries only.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        List newPropertys;
        //check father properties
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getPropertyList();
        // The target length is father + 1 - 1. For example, a father with 4 properties gives 4,
        // because one inherited slot is overwritten rather than a new one added.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length);
        // The array given to toArray has that same computed length.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] newReferenceList;
        //check father references
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getReferenceList();
        // The father's references are placed at the front and the empty local list after them,
        // which copies nothing.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length , referenceList.length);

        ChildGroupDescription[] newChildGroupList;
        //check father childGroups
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getChildGroupList();
        // Child groups are combined the same way, so the result equals the father's child groups.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

        // Publishes the merged lists with no commands under the name
        // IncidentFecInfoOpmodeManualElem. The discipline is FIRE and the element category is
        // UNDEFINED.
        elementTypeDescription = elementServices.createElementTypeDescription
					                                (
					                                    newPropertyList,
					                                    newReferenceList,
					                                    newChildGroupList,
					                                    commandInfos,
					                                    com.siemens.fsp.epos.tl.Discipline.FIRE,
					                                    com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
					                                    "IncidentFecInfoOpmodeManualElem",
					                                    true,
					                                    10);


    }

    // methods

    private void initArrays() {
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        // Derived-property arrays are prepared after the base arrays have been replaced.
        initDerivedPropertiesArrays();

    }

    /**
     * Returns the static cache, which the protected constructor guarantees is filled.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use for callers that have no instance. Doing so also builds
     * the parent's description, since its lists are read during creation.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    // Commands
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentFecElem.Commands
    {
        // Any element specific commands
    }

}
