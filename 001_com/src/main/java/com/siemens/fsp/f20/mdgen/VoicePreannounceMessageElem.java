/*
 * Defines a configuration element type that adds one int property, messageDuration, and one
 * single-valued reference, assignedPreannounceMessage, to what FC20Element already provides. The
 * first construction, or the first call to elementTypeDescription(), builds a static type
 * description that all instances share. It does this by appending these entries to the parent's
 * property, reference and child-group lists. Each public constructor runs the protected one first,
 * then sizes the per-instance featureArray storage and fills in defaults, and only then applies a
 * property map or a decoded buffer. The setter persists a changed value and notifies element
 * watches.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class VoicePreannounceMessageElem extends FC20Element
{
    private static final int INT_PROPERTIES_COUNT = 4;
    /**
     * Slot in featureArray.intProperties that holds messageDuration; it is also passed into the
     * property description, so both uses stay aligned.
     */
    protected static final int INT_messageDuration  = 3;

    private static final int LONG_PROPERTIES_COUNT        = 1;
    private static final int OBJECT_PROPERTIES_COUNT      = 6;
    private static final int CHILD_GROUPS_COUNT           = 2;
    private static final int REFERENCES_COUNT             = 1;
    /**
     * Slot in featureArray.referenceList that the getter reads; it is also passed into the
     * reference description.
     */
    protected static final int reference_assignedPreannounceMessage   = 0;

    /**
     * Names returned by getSuperElements: this class first, then the inherited type names in
     * alphabetical order.
     */
    private static final String[] superElements =
    {
        "VoicePreannounceMessageElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Shared by every instance and null until createElementTypeDescription runs, which happens
     * lazily from the protected constructor or from elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected VoicePreannounceMessageElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    public VoicePreannounceMessageElem(Map propertiesAndReferences) throws QuickletException
    {
        // Delegating first makes sure the type description exists; initArrays must run before
        // setFields so the arrays are there to receive the map values.
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    public VoicePreannounceMessageElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        // decode fills the arrays that initArrays just created, so the order of these two calls
        // matters.
        decode(buffer);
    }

    public VoicePreannounceMessageElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
            propertyList[0] =  elementServices.createPropertyDescription(
                                                "messageDuration",
                                                ElementPropertyType.INT,
                                                FeatureCategory.CONFIG,
                                                false,
                                                true,
                                                1,
                                                1,
                                                false,
                                                INT_messageDuration,
                                                0x00000009,
                                                int.class,
                                                elementServices.getFeatureCodecInt(),
                                                null);
        }
        catch (RuntimeException e)
        {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"VoicePreannounceMessageElem"}, e);
            log.logp(Level.ERROR, "VoicePreannounceMessageElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        referenceList[0] = elementServices.createReferenceDescription("assignedPreannounceMessage",
                                          FeatureCategory.CONFIG,
                                          "GlobalVoiceMessageElem",
                                          false,
                                          false,
                                          false,
                                          "SiteElem",
                                          "referredPreannounceMessage",
                                          true,
                                          false,
                                          1,
                                          1,
                                          false,
                                          reference_assignedPreannounceMessage,
                                          0x0000000a,
                                          elementServices.getFeatureCodecReference());

        // The type offers a single command, the set-customer-text request taken from the command
        // pool.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
        // Parent entries come first and this class's entries are appended after them; for example,
        // if the parent has 5 properties, the combined array has 6 and messageDuration sits at
        // index 5.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "VoicePreannounceMessageElem",
            false,
            (byte)0x0000000e);
    }

    private void initArrays()
    {
        // Array sizes are fixed: 4 ints, 1 long, 6 objects, 2 child-group lists and 1 reference
        // list, so index 3 for messageDuration is in range.
        featureArray.intProperties = new int[4];
        featureArray.longProperties = new long[1];
        featureArray.objectProperties = new Object[6];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are written only after the arrays exist, so an override of
        // initDerivedPropertiesArrays always works on freshly sized arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // messageDuration defaults to 1; it is written after the parent's defaults so that they
        // cannot overwrite it.
        featureArray.intProperties[INT_messageDuration]= 1;
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, so a subtype can extend these lists the
     * way this class extends FC20Element's.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Returns a copy so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public int getMessageDuration()
    {
        return featureArray.intProperties[INT_messageDuration];
    }

    public final boolean setMessageDuration(int value)
    {
        // Locks on the element so that the compare, the write, the persist step and the
        // notification happen as one step per caller.
        synchronized (this)
        {
            // An unchanged value returns true at once, with no persisting and no watch
            // notification.
            if (value != featureArray.intProperties[INT_messageDuration])
            {
                featureArray.intProperties[INT_messageDuration] = value;
                // Persists using the entry at position 9 of the combined property list; if that
                // fails, it returns false without notifying watches, and the new value stays in
                // the array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) return(false);
                notifyElementWatches();
                return(true);
            }
            return(true);
        }
    }

    public EposObjectId getAssignedPreannounceMessage()
    {
        // Reads the single entry in reference slot 0 and casts it to EposObjectId.
        return(EposObjectId)featureArray.referenceList.getSingle(reference_assignedPreannounceMessage);
    }

    /**
     * Adds no commands beyond those inherited from FC20Element.
     */
    public interface Commands extends FC20Element.Commands
    {
    }

}
