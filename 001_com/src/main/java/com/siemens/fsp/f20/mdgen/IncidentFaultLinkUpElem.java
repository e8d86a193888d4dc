/*
 * Defines an incident element type whose description is the parent IncidentElem description with
 * two properties replaced: an event category defaulting to EventCategory.FAULT_OTHER and an event
 * text defaulting to the key "incidents.FaultLinkUp". The description is built once into a static
 * field, either by the static accessor or by the first constructor call. It merges the parent's
 * properties, references and child groups with this class's own lists. Each public constructor
 * chains to the protected one, which makes sure the description exists, then allocates the
 * per-instance feature arrays and, depending on the overload, fills them from a map or a decode
 * buffer.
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

public class IncidentFaultLinkUpElem extends IncidentElem {

    //Define counters for properties and references
    //---------------------------------------------
    /** Counter of boolean attributes.     */ private final static int BOOLEAN_PROPERTIES_COUNT = 2;
    /** Counter of Object-based (non-boolean) attributes.   */  private final static int OBJECT_PROPERTIES_COUNT = 4;

    /** the Element Description of this element                             */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Creation of the Element Description for this element
     */
    private static void createElementTypeDescription() {
        // Indices 0 and 1 are the parent positions treated as overwritten, so the merged list
        // grows by propertyList.length minus this array's length rather than by the full count of
        // new properties.
        int[] overwrittenPropertyIndexList = {
            0,
            1
        };
        // Only the two property slots carry content; the empty reference and child group arrays
        // make the merge steps below reproduce the parent lists unchanged.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The value class is resolved through loadClassOrFail only while eventCategoryClass is
            // still null, then cached there for any later build.
            propertyList[0] =
                    elementServices.createPropertyDescription("eventCategory", //$NON-NLS-1$
                            ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false,
                            1, 1, false, 2, 6, eventCategoryClass ==
                            null ? (eventCategoryClass = loadClassOrFail("com.siemens.fsp.epos.tl.EventCategory"))  : eventCategoryClass,  //$NON-NLS-1$
                            elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
            // Same pattern for the text property, caching the String class in stringClass; the
            // last argument is this type's default text key.
            propertyList[1] =
                    elementServices.createPropertyDescription("eventText", //$NON-NLS-1$
                            ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true,
                            1, 1, false, 3, 7, stringClass ==
                            null ? (stringClass = loadClassOrFail("java.lang.String"))  : stringClass,  //$NON-NLS-1$
                            elementServices.getFeatureCodecString(), "incidents.FaultLinkUp"); //$NON-NLS-1$
        }
        catch (RuntimeException e) {
            // Logs at ERROR and rethrows with the formatted message; the static field is not
            // assigned yet, so it stays null and the next accessor or constructor call tries the
            // build again.
            String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultLinkUpElem"}, e);  //$NON-NLS-1$
            log.logp(Level.ERROR, "IncidentFaultLinkUpElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // No commands beyond the parent's, matching the empty Commands interface.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // Merged size is parent count plus 2 new minus 2 overwritten, so a parent with 6
        // properties yields 6 entries; the same expression sizes the array passed to toArray.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

        // Parent references first, then this class's own; with none added, a parent with 3
        // references gives a 3-entry copy in the same order.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0, newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0, newReferenceList,fatherReferences.length,referenceList.length);

        // Child groups are merged the same way, parent entries first, and with none added the
        // result equals the parent list.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0, newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0, newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // Assigning the static field is what marks the description as built for the null checks in
        // the accessor and the protected constructor.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentFaultLinkUpElem", true, 8); //$NON-NLS-1$
    }

    /**
     * Function for creation of the FeatureArray-internal property arrays of this element.
     */
    private void initArrays () {
        // Sizes come from the class counters, 2 boolean and 4 object slots per instance; derived
        // arrays are set up only after both exist.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    public interface Commands extends IncidentElem.Commands {
        // no additional Commands
    }


    /**
     * Returns the Element Type Description for this Element.
     */
    public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
    /** static access to the Element Type Description */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on first access so static callers get the description without creating an
        // instance; later calls return the same cached object.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    // Constructors
    //-------------
    protected IncidentFaultLinkUpElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, then the description is built here if no accessor
        // call has done so yet.
        super(dsElementInitializerObject);

        //static: createElementTypeDescription only once
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentFaultLinkUpElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor so the description exists, and allocates the arrays
        // before setFields applies the map values.
        this(dsElementInitializerObject);
        initArrays();

        setFields(propertiesAndReferences);
    }


    public IncidentFaultLinkUpElem(DecodeData buffer) throws QuickletException {
        // The arrays are allocated before decode reads the buffer into this element.
        this(dsElementInitializerObject);

        initArrays();
        decode(buffer);
    }


    public IncidentFaultLinkUpElem() throws QuickletException {
        // Leaves an element with allocated arrays and no values set by this constructor.
        this(dsElementInitializerObject);
        initArrays();
    }

// additional methods
//-------------------

    /**
     * Returns <code>true</code> if the Element is shareable.
     * @return <code>true</code> if the Element is shareable
     */
    public boolean isShareable() {
        // Returns true for every instance of this type.
        return true;
    }


    /**
     * Class objects cached by createElementTypeDescription; both stay null until its first run.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError; being an Error, it
     * passes through the RuntimeException catch in createElementTypeDescription without being
     * logged there.
     */
    static Class loadClassOrFail(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
