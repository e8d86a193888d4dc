/*
 * Describes a fire cause element type that replaces the parent's first property with its own
 * eventCategory and adds an indications list, and builds instances of that type. The static
 * description is built lazily. Own property descriptions are created inside a try block whose
 * failure is logged and rethrown, and they are then merged with CauseIncidentFireBaseElem's
 * properties, while parent references and child groups carry over unchanged. Constructors make
 * sure the description exists, allocate the feature arrays, and then fill them from a map or from
 * decoded bytes. The indications accessors copy on both read and write, and the setter persists
 * and notifies only when the contents differ.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Generated DS element.
 *
 * Element 'CauseIncidentHvacVerificationElem'.
 */
public class CauseIncidentHvacVerificationElem extends CauseIncidentFireBaseElem
{
    /**
     * Sizes of the per-instance feature arrays allocated by initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    /**
     * Slot in objectProperties that holds the indications array. It matches the object-list index
     * 7 declared for that property and must stay below OBJECT_PROPERTIES_COUNT, which is 8.
     */
    protected static final int OBJECT_IRIndicationArray_indications = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Own name first, then ancestors and interfaces in alphabetical order. CauseIncidentHvacElem
     * is absent because this class extends CauseIncidentFireBaseElem directly.
     */
    private static final String[] superElements = {
            "CauseIncidentHvacVerificationElem",
            "ApplicationObjectInterface",
            "CauseIncidentElem",
            "CauseIncidentFireBaseElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface"
    };

    /**
     * Shared by all instances; it stays null until the first construction or the first static
     * request builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    ///////////////////////////////////////////////////////////////
    // Constructors / initializers

    protected CauseIncidentHvacVerificationElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Builds the shared description only if no earlier call has done so.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public CauseIncidentHvacVerificationElem(Map propertiesAndReferences) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // Must precede setFields, because initArrays replaces the arrays and would discard any
        // values set earlier.
        initArrays();

        // set standard properties and references
        setFields(propertiesAndReferences);
    }

    public CauseIncidentHvacVerificationElem(DecodeData buffer) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // Must precede decode for the same reason: the decoded values have to land in the final
        // arrays.
        initArrays();

        // initialize from byte-data
        decode(buffer);
    }

    public CauseIncidentHvacVerificationElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the instance with fresh arrays and the defaults written by
        // initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Gets the parent's lists through CauseIncidentFireBaseElem.elementTypeDescription(), which
     * builds the parent's description first if needed.
     */
    private static void createElementTypeDescription()
    {
        // declare variables
        PropertyDescription[] _propertyList = null;
        ReferenceDescription[] _referenceList = null;
        ChildGroupDescription[] _childGroupList = null;

        // indices of the father element's properties replaced by this element
        int[] overwrittenPropertyIndexList =  {
                0
        };
        // Holds two own descriptions. eventCategory needs exactly one value, defaults to
        // VERIFICATION_ALARM_FIRE and uses object slot 6. indications is optional with zero to six
        // enum values, defaults to an empty array and uses object slot 7.
        _propertyList = new PropertyDescription[2];
        // Any RuntimeException thrown while the descriptions are created is logged and rethrown
        // below. It leaves the method before elementTypeDescription is assigned, so that field
        // stays null and a later call tries again.
        try
        {
        (_propertyList) [0] = AbstractDsElement.elementServices.createPropertyDescription(
            "eventCategory",
            ElementPropertyType.EVENTCATEGORY, // property type
            FeatureCategory.CONFIG, // category
            false,    // touched
            true,    // persistent
            1,        // minCount
            1,        // maxCount
            false,        // optional
            6,// index in objectList
            14,// feature position
            EventCategory.class,
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.VERIFICATION_ALARM_FIRE         // defaultValue
        );
        (_propertyList) [1] = AbstractDsElement.elementServices.createPropertyDescription(
            "indications",
            ElementPropertyType.ENUM, // property type
            FeatureCategory.CONFIG, // category
            false,    // touched
            true,    // persistent
            0,        // minCount
            6,        // maxCount
            true,        // optional
            7,// index in objectList
            15,// feature position
            IRIndication.class,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                new IRIndication[0]         // defaultValue
        );
        }
        catch (final RuntimeException exception) {
            String errorMessage = null;
            String[] strings = new String[1];

            // The class name is the only argument inserted into the
            // ERR_MSG_ELEM_STATIC_PROPERTYINIT message.
            strings[0] = "CauseIncidentHvacVerificationElem";
            errorMessage = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                strings,
                exception
            );

            // Logged at error level under this class name, with "static()" as the method label,
            // before the exception leaves the method.
            AbstractDsElement.log.logp(
                Level.ERROR,
                "CauseIncidentHvacVerificationElem",
                "static()",
                errorMessage.toString()
            );

            // The new exception carries the built message text as its message.
            throw new RuntimeException(errorMessage);
        }

        // No own references or child groups, so the parent's lists carry over as they are.
        _referenceList = new ReferenceDescription[0];

        _childGroupList = new ChildGroupDescription[0];

        // CommandInfos of this element
        final CommandInfo[] _commandInfos =  {
                CommandPoolImpl.rqSetCustomerText    // 0
        };

        // super-properties
        PropertyDescription[] fatherProperties = CauseIncidentFireBaseElem.elementTypeDescription().getPropertyList();
        // Parent property index 0 is overwritten, so the expected size is the parent length plus
        // two new entries minus one. For example, ten parent properties give eleven merged ones.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                _propertyList, overwrittenPropertyIndexList, (fatherProperties.length + _propertyList.length) - overwrittenPropertyIndexList.length);
        // The preset array has the same length that was passed to copyFeatureList, so toArray
        // fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + _propertyList.length
          - overwrittenPropertyIndexList.length]);

        // super-references
        ReferenceDescription[] fatherReferences = CauseIncidentFireBaseElem.elementTypeDescription().getReferenceList();
        // References are concatenated with the parent's first; with zero own entries this is a
        // plain copy.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + _referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(_referenceList, 0, newReferenceList, fatherReferences.length, _referenceList.length);

        // super-childgroups
        ChildGroupDescription[] fatherChildGroups = CauseIncidentFireBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + _childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(_childGroupList, 0, newChildGroupList, fatherChildGroups.length, _childGroupList.length);

        // Registers the merged lists under the fire discipline and the fire cause category; the
        // last literals are passed through as given.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, _commandInfos, Discipline.FIRE, ElementCategory.CAUSE_FIRE,
                "CauseIncidentHvacVerificationElem", false, 20);
    }

    /**
     * Initialize the array itself
     */
    private void initArrays()
    {
        // Allocates fresh arrays sized by this class's counts, including the eight object slots
        // that the indications slot 7 relies on.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs last so that overridden default-setting code finds every array allocated.
        initDerivedPropertiesArrays();
    }

    ///////////////////////////////////////////////////////////////
    // Interface to FC20Element

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers obtain the description before any instance exists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    ///////////////////////////////////////////////////////////////
    // Interface to ReferenceableInterface

    /**
     * Returns the list of super-elements
     * @return the list of super-elements
     */
    public String[] getSuperElements()
    {
        // copy to avoid abuse
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(CauseIncidentHvacVerificationElem.superElements, 0, arrayToReturn, 0,
                CauseIncidentHvacVerificationElem.superElements.length);
        return arrayToReturn;
    }

    ///////////////////////////////////////////////////////////////
    // Specialized Accessors / Updates

    /**
     * Getter-Method for indications (Config-Property)
     *
     * @return a copy of the indications
     */
    public IRIndication[] getIndications()
    {
        // return a copy so callers cannot change the stored array
        final int arrayLength = ((IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
        // Copies into a new array of the stored length, so the caller cannot change the stored
        // value. For example, a stored {A, B} comes back as a fresh two-element array.
        IRIndication[] returnObjectProperties = new IRIndication[arrayLength];
        System.arraycopy(this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications], 0, returnObjectProperties, 0, arrayLength);

        return returnObjectProperties;
    }

    /**
     * Setter-Method for indications (Config-Property).
     *
     * @param value the new indications
     *
     * @return false if storing the changed value failed, true otherwise
     */
    public final boolean setIndications(final IRIndication[] value)
    {
        // Locks the instance so that the compare, replace and persist steps run as one unit
        // against other code synchronized on it.
        synchronized (this)
        {
            // Arrays.equals compares element by element. An equal but distinct array therefore
            // counts as no change, and the method returns true without storing or notifying.
            boolean doNotify = !Arrays.equals(value, (IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications]);

            if (doNotify)
            {
                // store a copy of the given array
                IRIndication[] newValue = new IRIndication[value.length];
                // Stores a private copy, so later changes to the caller's array do not alter the
                // property.
                System.arraycopy(value, 0, newValue, 0, value.length);
                this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = (Object) newValue;

                // Passes the property-list entry at index 14, and that index, to
                // storePersistentValue. The copy is already in place, so when storing fails it
                // stays in memory and no watches are notified.
                final boolean updateWasPerformed = storePersistentValue(
                    getElementTypeDescription().getPropertyList()[14],
                    14);


                if (!updateWasPerformed)
                {
                    return false;
                }

                // Watches hear about the change only after storing succeeded.
                notifyElementWatches();
            }
        }

        // Reached both when nothing changed and when the change was stored.
        return true;
    }

    /// Commands from interface Commands
    public interface Commands extends CauseIncidentFireBaseElem.Commands
    {

    }
    ///////////////////////////////////////////////////////////////
}
