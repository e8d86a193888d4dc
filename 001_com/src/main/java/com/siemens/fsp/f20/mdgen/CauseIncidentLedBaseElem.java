/*
 * Abstract base for LED cause element types that adds one boolean property, considerUnreliable, on
 * top of CauseIncidentElem. Its static description appends that property after the parent's
 * properties and carries over the parent's references and child groups. It is built lazily on the
 * first construction or the first static request. Constructors make sure the description exists,
 * allocate the feature arrays, and then fill them from a map or from decoded bytes. During
 * allocation, initDerivedPropertiesArrays sets the flag's default to true, and the setter persists
 * and notifies only when the value actually changes.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Generated DS element.
 *
 * Element 'CauseIncidentLedBaseElem'.
 */
public abstract class CauseIncidentLedBaseElem extends CauseIncidentElem
{
    /**
     * Sizes of the per-instance feature arrays. The single boolean slot is the one that
     * considerUnreliable uses.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	/**
	 * Slot of considerUnreliable in booleanProperties; the property description declares the same
	 * index, 0.
	 */
	protected static final int BOOLEAN_considerUnreliable = 0;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Own name first, then ancestors and interfaces in alphabetical order; callers only see the
     * copy made in getSuperElements.
     */
    private static final String[] superElements = {
            "CauseIncidentLedBaseElem",
            "ApplicationObjectInterface",
            "CauseIncidentElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface"
    };

    /**
     * Shared by all instances and subclasses calling the static accessor; it stays null until
     * first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    ///////////////////////////////////////////////////////////////
    // Constructors / initializers

    protected CauseIncidentLedBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Builds the shared description only if no earlier call has done so.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public CauseIncidentLedBaseElem(Map propertiesAndReferences) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // Must precede setFields, because initArrays replaces the arrays and would discard any
        // values written earlier.
        initArrays();

        // set standard properties and references
        setFields(propertiesAndReferences);
    }

    public CauseIncidentLedBaseElem(DecodeData buffer) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // Must precede decode, so that decoded values land in the final arrays and are not reset
        // to defaults.
        initArrays();

        // initialize from byte-data
        decode(buffer);
    }

    public CauseIncidentLedBaseElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the flag at the default of true set by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Gets the parent's lists through CauseIncidentElem.elementTypeDescription(), which builds the
     * parent's description first if needed.
     */
    private static void createElementTypeDescription()
    {
        // declare variables
        PropertyDescription[] _propertyList = null;
        ReferenceDescription[] _referenceList = null;
        ChildGroupDescription[] _childGroupList = null;

        // The flag needs exactly one value. The description's default is null; the value that
        // instances actually start with, true, comes from initDerivedPropertiesArrays.
        _propertyList = new PropertyDescription[1];
        // A failure while the description is created is logged and rethrown below.
        // elementTypeDescription is then never assigned, so a later call tries again.
        try
        {
	        (_propertyList)[0] = AbstractDsElement.elementServices.createPropertyDescription(
	            "considerUnreliable",
	            ElementPropertyType.BOOLEAN,    // property type
	            FeatureCategory.CONFIG,         // category
	            false,    // touched
	            true,     // persistent
	            1,        // minCount
	            1,        // maxCount
	            false,    // optional
	            0,        // index in booleanList
	            10,        // feature position
	            boolean.class,
	            AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	            null    // default value
	        );
        }
        catch (final RuntimeException exception) {
			String errorMessage = "";
			final String[] strings = new String[1];

			// The class name is the only argument inserted into the
			// ERR_MSG_ELEM_STATIC_PROPERTYINIT message.
			strings[0] = "CauseIncidentLedBaseElem";
			errorMessage = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					strings, exception);

			AbstractDsElement.log.logp(Level.ERROR,
					"CauseIncidentLedBaseElem", "static()", errorMessage
							.toString());

			// Rethrown with the built message as its text, after the error has been logged.
			throw new RuntimeException(errorMessage);
		}

        // No own references or child groups, so the parent's lists are copied unchanged.
        _referenceList = new ReferenceDescription[0];

        _childGroupList = new ChildGroupDescription[0];

        // CommandInfos of this element
        final CommandInfo[] _commandInfos =  {
                CommandPoolImpl.rqSetCustomerText    // 0
        };

        // super-properties
        PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
        // Nothing is overwritten here, so considerUnreliable simply follows the parent properties.
        // For example, with eight parent properties it lands at index eight.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + _propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(_propertyList, 0, newPropertyList, fatherProperties.length, _propertyList.length);

        // super-references
        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + _referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(_referenceList, 0, newReferenceList, fatherReferences.length, _referenceList.length);

        // super-childgroups
        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + _childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(_childGroupList, 0, newChildGroupList, fatherChildGroups.length, _childGroupList.length);
        
        // Registers the merged lists under the fire discipline and the LED cause category; the
        // last literals are passed through as given.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, _commandInfos, Discipline.FIRE, ElementCategory.CAUSE_LED,
                "CauseIncidentLedBaseElem", false, 15);
    }

    /**
     * Initialize the array itself
     */
    private void initArrays()
    {
        // Allocates fresh arrays sized by this class's counts, giving exactly one boolean slot.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs after allocation, so the override below can write into booleanProperties.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default value of considerUnreliable
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are applied first and the flag is set to true afterwards, so this
        // default wins over anything the parent wrote to slot 0. A subclass that overrides this
        // method must call super, or the flag starts false.
        super.initDerivedPropertiesArrays();
        this.featureArray.booleanProperties[0] = true;
    }

    ///////////////////////////////////////////////////////////////
    // Interface to FC20Element

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Instance view of the shared description, already built by the constructor chain.
        return elementTypeDescription;
    }

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets subclasses building their own descriptions obtain this one before any instance
        // exists.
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
        System.arraycopy(CauseIncidentLedBaseElem.superElements, 0, arrayToReturn, 0,
                CauseIncidentLedBaseElem.superElements.length);
        return arrayToReturn;
    }

    ///////////////////////////////////////////////////////////////
    // Specialized Accessors / Updates

    /**
     * Getter-Method for considerUnreliable (Config-Property)
     *
     * @return the considerUnreliable flag
     */
    public boolean getConsiderUnreliable()
    {
        // Reads the slot that is preset to true at allocation, unless a map, decoded bytes or the
        // setter has changed it.
        return this.featureArray.booleanProperties[BOOLEAN_considerUnreliable];
    }

    /**
     * Setter-Method for considerUnreliable (Config-Property).
     *
     * @param value the new considerUnreliable flag
     *
     * @return false if storing the changed value failed, true otherwise
     */
    public final boolean setConsiderUnreliable(final boolean value)
    {
        // Locks the instance so that the compare, write and persist steps run as one unit against
        // other code synchronized on it.
        synchronized (this)
        {
            // Only a differing value counts as a change. For example, setting false while the flag
            // is true writes, stores and notifies, while setting true again returns true at once.
            boolean doNotify = value != this.featureArray.booleanProperties[BOOLEAN_considerUnreliable];

            if (doNotify)
            {
                // The value is written before it is persisted, so a false result still leaves it
                // in memory.
                this.featureArray.booleanProperties[BOOLEAN_considerUnreliable] = value;

                // Passes the property-list entry at index 10, and that index, to
                // storePersistentValue; this matches the feature position 10 declared for
                // considerUnreliable.
                final boolean updateWasPerformed = storePersistentValue(
                    getElementTypeDescription().getPropertyList()[10],
                    10);


                if (!updateWasPerformed)
                {
                    return false;
                }

                // Watches are notified only after storing succeeded.
                notifyElementWatches();
            }
        }

        // Reached both when the value was unchanged and when the change was stored.
        return true;
    }

    /// Commands from interface Commands
    public interface Commands extends CauseIncidentElem.Commands
    {

    }
    ///////////////////////////////////////////////////////////////
}
