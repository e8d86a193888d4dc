/*
 * Abstract base for voice cause elements built on CauseIncidentElem. It adds a boolean
 * "withSubtree" setting and supplies its own description of the parent's first property,
 * "address". The class-wide ElementTypeDescription is built lazily from the parent's description.
 * Parent property 0 is dropped in favour of the two properties declared here, while the parent's
 * reference and child-group lists are copied unchanged. Constructors size featureArray and then
 * fill it from a map or a buffer. initDerivedPropertiesArrays sets the defaults withSubtree = true
 * and int slot 0 = 0. setWithSubtree changes the value under the object's lock, persists it, and
 * notifies element watches only when storing succeeds.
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

import java.util.List;
import java.util.Map;

public abstract class CauseIncidentVoiceBaseElem extends CauseIncidentElem
{
    private final static int INT_PROPERTIES_COUNT = 3;

    private final static int LONG_PROPERTIES_COUNT = 1;

    private final static int BOOLEAN_PROPERTIES_COUNT = 1;

    /**
     * Slot of the withSubtree value in featureArray.booleanProperties, the only one of the
     * BOOLEAN_PROPERTIES_COUNT slots.
     */
    protected final static int BOOLEAN_withSubtree = 0;
    private final static int OBJECT_PROPERTIES_COUNT = 7;

    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * Own name followed by ancestor classes and interfaces; unlike the protection causes, it has
     * no TcActivationDelayable interfaces.
     */
    private final static String[] superElements = {"CauseIncidentVoiceBaseElem","ApplicationObjectInterface","CauseIncidentElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};

    /**
     * Shared by all instances of this class and null until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Each public constructor passes through here, so the type description exists before the
     * arrays are filled.
     */
    protected CauseIncidentVoiceBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Arrays are sized before setFields, because setFields fills them from the given map.
     */
    public CauseIncidentVoiceBaseElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * initArrays runs first so that decode has sized arrays to fill from the buffer.
     */
    public CauseIncidentVoiceBaseElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        this.decode(buffer);
    }

    public CauseIncidentVoiceBaseElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds the description once, by replacing and extending the parent's property list instead
     * of simply appending to it.
     */
    private static void createElementTypeDescription()
    {
        // father properties replaced by the ones declared here
        int[] overwrittenPropertyIndexList = {0};

        int ii = 0;
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // Describes address as an int config property backed by int slot 0, the slot that
            // initDerivedPropertiesArrays resets to 0.
            propertyList[ii++] = elementServices.createPropertyDescription ("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 10, int.class, elementServices.getFeatureCodecInt (), null);
            // Describes withSubtree as a boolean config property in boolean slot 0, which matches
            // BOOLEAN_withSubtree.
            propertyList[ii++] = elementServices.createPropertyDescription ("withSubtree", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 11, boolean.class, elementServices.getFeatureCodecBoolean (), null);
        }
        catch(RuntimeException e)
        {
            // A runtime failure while building either description is logged under this class name
            // and rethrown, leaving no description cached.
            String[] args = {"CauseIncidentVoiceBaseElem"};

            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);

            log.logp(Level.ERROR, "CauseIncidentVoiceBaseElem", "static()", (msg).toString ());

            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // merge PropertyDescription arrays
        PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
        // Expected size is father + own − overwritten; for example, 10 parent properties give 10 +
        // 2 − 1 = 11 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);

        // Converts the merged list to an array of that same computed size.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        // merge ReferenceDescription arrays
        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        // No references or child groups are declared here, so these merges copy the parent's lists
        // unchanged.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge ChildGroupDescription arrays
        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];

        System.arraycopy(fatherChildGroups,0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so the cache is set only after all three lists have been merged.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_VOICE, "CauseIncidentVoiceBaseElem", false, 0x0010);
    }

    /**
     * Unlike the protection causes, this also allocates the one boolean slot that withSubtree
     * needs.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // create the childgroup list
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // create the reference list
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Called at the end of initArrays; it runs the parent's defaults first and then overrides them
     * with this class's own.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();

        // A new element includes its subtree unless this is later set to false.
        this.featureArray.booleanProperties[BOOLEAN_withSubtree] = true;
        this.featureArray.intProperties[0] = 0;
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Reads the value straight from the boolean slot, with no locking; writes go through
     * setWithSubtree.
     */
    public boolean getWithSubtree()
    {

        return this.featureArray.booleanProperties[BOOLEAN_withSubtree];

    }

    /**
     * Sets the 'withSubtree' property value.
     * <p/>
     *
     * @return <tt>boolean</tt> which signalizes whether the operation
     *         was successful.
     */

    public final boolean setWithSubtree(boolean value)
    {
        // Locks the element so the comparison, the update and the store happen as one step against
        // other setters.
        synchronized (this)
        {
            // Setting the value it already holds returns true at once, with no store and no
            // notification.
            if (value != this.featureArray.booleanProperties[BOOLEAN_withSubtree])
            {
                // The in-memory value changes before the store is tried, and it stays changed even
                // when the store fails and false is returned.
                this.featureArray.booleanProperties[BOOLEAN_withSubtree] = value;

                // Passes the description at position 10 of this class's property list together
                // with the number 10 to storePersistentValue.
                if (storePersistentValue (getElementTypeDescription().getPropertyList()[10], 10))
                {
                    // Watches hear about the change only after it has been stored.
                    notifyElementWatches();

                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * Adds no voice-specific commands; it only inherits CauseIncidentElem's command set.
     */
    public interface Commands extends CauseIncidentElem.Commands
    {
        
    }
   
}
