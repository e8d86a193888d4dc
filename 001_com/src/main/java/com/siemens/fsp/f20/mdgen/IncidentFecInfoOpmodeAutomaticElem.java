/*
 * Describes an element type that inherits from IncidentFecElem and overrides the inherited
 * eventCategory property so that it carries EventCategory.INFO_OPMODE_AUTOMATIC. The merged
 * ElementTypeDescription is held in one static field per class and is built lazily, either by the
 * first constructor call or by elementTypeDescription(). Building it reads the parent's
 * description, combines it with the single local property and empty local reference and
 * child-group lists, and registers the result for the FIRE discipline. The public constructors all
 * delegate to the protected one so that the description is ready, then size the feature arrays,
 * and then optionally populate them from a map or a DecodeData buffer.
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
 * An automatic incident in info mode at the fire panel
 */
public class IncidentFecInfoOpmodeAutomaticElem extends IncidentFecElem
{

    // attributes and instance members
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * This count and the boolean count above size the instance arrays in initArrays. Nothing ties them
 * to the property list, so they have to be changed together with it.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
/**
 * Cached merged description, which stays null until createElementTypeDescription finishes without
 * an exception.
 */
private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected IncidentFecInfoOpmodeAutomaticElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The description is built lazily on the first construction, and later constructions find
        // it already set and skip the build.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentFecInfoOpmodeAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);

        // initArrays must come before setFields, or the values from the map would have no arrays
        // to be stored in.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFecInfoOpmodeAutomaticElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        // The arrays are allocated first and decode then fills them from the buffer.
        initArrays();
        decode(buffer);
    }

    public IncidentFecInfoOpmodeAutomaticElem() throws QuickletException {
        this(dsElementInitializerObject);

        // With no source of values, every boolean feature stays false and every object feature
        // stays null.
        initArrays();

    }

    private static void createElementTypeDescription() {
        // The single entry 0 names the inherited property that the local property list replaces.
        // This is why one is subtracted when the merged length is computed.
        int[] overwrittenPropertyIndexList = new int [] {0} ;
        PropertyDescription[] propertyList = new PropertyDescription[1];

        /* Property features */

        try {

            // Declares eventCategory as a CONFIG property that is encoded with the event-category
            // feature codec. It is tied to EventCategory.INFO_OPMODE_AUTOMATIC, the value that
            // sets this type apart.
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
                        EventCategory.INFO_OPMODE_AUTOMATIC);
        }
        catch(RuntimeException e) {
            // programming or initialisation error
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFecInfoOpmodeAutomaticElem"}, e);
            // The error is logged under this class name and turned into an unchecked exception.
            // Since no description is stored, a later call repeats the attempt.
            log.logp(Level.ERROR, "IncidentFecInfoOpmodeAutomaticElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // This type adds no references or child groups of its own, so both lists are empty.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        List newPropertys;
        //check father properties
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getPropertyList();
        // The expected length is father + local - overwritten. With a father of 7 properties this
        // gives 7 + 1 - 1 = 7, so the merged list is as long as the father's.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed to toArray already has exactly the computed length.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length  +propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] newReferenceList;
        //check father references
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getReferenceList();
        // The father's references come first, followed by the local ones. With an empty local list
        // the second copy moves nothing.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length , referenceList.length);

        ChildGroupDescription[] newChildGroupList;
        //check father childGroups
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentFecElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged in the same order, and again only the father's entries end up in
        // the array.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

        // Registers the merged lists with an empty command array under the name
        // IncidentFecInfoOpmodeAutomaticElem. The discipline is FIRE and the element category is
        // UNDEFINED.
        elementTypeDescription = elementServices.createElementTypeDescription
					                                (
					                                    newPropertyList,
					                                    newReferenceList,
					                                    newChildGroupList,
					                                    commandInfos,
					                                    com.siemens.fsp.epos.tl.Discipline.FIRE,
					                                    com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
					                                    "IncidentFecInfoOpmodeAutomaticElem",
					                                    true,
					                                    10);


    }

    // methods

    private void initArrays() {
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        // The derived-property arrays are initialised only after the base boolean and object
        // arrays exist.
        initDerivedPropertiesArrays();

    }

    /**
     * Instance access to the class cache, which is never null once the protected constructor has
     * run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers obtain the type description without creating an element. The first call builds
     * it, and that also forces IncidentFecElem's description to be built.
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
