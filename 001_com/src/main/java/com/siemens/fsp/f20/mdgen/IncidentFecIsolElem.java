/*
 * Declares an element type for the FIRE discipline that extends IncidentFecElem and overrides its
 * inherited eventCategory property to carry EventCategory.ISOL. Its merged ElementTypeDescription
 * lives in a per-class static field and is created lazily, either when the first instance is
 * constructed or when elementTypeDescription() is first called. Creation pulls the parent's
 * property, reference and child-group lists, merges the single local property over them, and
 * registers the result. Public constructors go through the protected constructor so that the
 * description exists, allocate the feature arrays, and then fill them from a map or a DecodeData
 * buffer, or leave them at their defaults.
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
 * Device ISOL by FEC
 */
public class IncidentFecIsolElem extends IncidentFecElem
{

    // attributes and instance members
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * The array sizes used by initArrays do not come from the property list built below, so the two
 * must be kept consistent by hand.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
/**
 * Static cache of this class's description, which is null until createElementTypeDescription
 * succeeds.
 */
private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected IncidentFecIsolElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Ensures the type description is built before any instance state is initialised.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentFecIsolElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);

        // The arrays are created first so that setFields has somewhere to store the map's entries.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFecIsolElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        // Allocation must come before decode, which writes the buffer's contents into these
        // arrays.
        initArrays();
        decode(buffer);
    }

    public IncidentFecIsolElem() throws QuickletException {
        this(dsElementInitializerObject);

        // All feature values are left at the array defaults, false for booleans and null for
        // objects.
        initArrays();

    }

    private static void createElementTypeDescription() {
        // Index 0 lists the inherited property that is replaced. It reduces the merged length by
        // one so that the replacement is not counted twice.
        int[] overwrittenPropertyIndexList = new int [] {0} ;
        PropertyDescription[] propertyList = new PropertyDescription[1];

        /* Property features */

        try {

            // eventCategory is redeclared as a CONFIG property on the event-category codec,
            // carrying EventCategory.ISOL.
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
                        EventCategory.ISOL);
        }
        catch(RuntimeException e) {
            // programming or initialisation error
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFecIsolElem"}, e);
            // A failure is logged and rethrown as RuntimeException. No description is stored, so
            // the next constructor call or elementTypeDescription() call retries the build.
            log.logp(Level.ERROR, "IncidentFecIsolElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Both local lists are empty, because this type adds no references or child groups.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        List newPropertys;
        //check father properties
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getPropertyList();
        // Length = father count + 1 - 1. A father with 6 properties yields 6, since the local
        // property replaces an inherited one instead of adding a slot.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length);
        // toArray is given an array of exactly the merged length.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] newReferenceList;
        //check father references
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getReferenceList();
        // The father's references are copied in first. The empty local list contributes nothing.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length , referenceList.length);

        ChildGroupDescription[] newChildGroupList;
        //check father childGroups
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same scheme, so the merged array equals the father's.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

        // Registers the merged description with an empty command array under the name
        // IncidentFecIsolElem. The discipline is FIRE and the element category is UNDEFINED.
        elementTypeDescription = elementServices.createElementTypeDescription
					                                (
					                                    newPropertyList,
					                                    newReferenceList,
					                                    newChildGroupList,
					                                    commandInfos,
					                                    com.siemens.fsp.epos.tl.Discipline.FIRE,
					                                    com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
					                                    "IncidentFecIsolElem",
					                                    true,
					                                    10);


    }

    // methods

    private void initArrays() {
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        // Derived-property arrays are set up after the base arrays exist.
        initDerivedPropertiesArrays();

    }

    /**
     * Constructors make sure this cached value is non-null before it can be called on an instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gives static access to the description and builds it on first use. That build also triggers
     * IncidentFecElem's own description, whose lists it reads.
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
