/*
 * Describes one element type that adds a single configuration reference, voiceSwitchTarget, to
 * what it inherits from FC20Element, and returns that reference's targets per instance. A static
 * ElementTypeDescription is built once, on first need, by merging the parent's property, reference
 * and child-group lists with this type's own, and all instances share it. Each public constructor
 * first runs the protected one, which makes sure the description exists. It then allocates the
 * instance's storage arrays, and only after that fills them from a map or an encoded buffer, or
 * leaves them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class CauseVoiceSwitchFixedElem extends FC20Element
{

    /**
     * Lengths of the per-instance storage arrays that initArrays allocates; each value sets how
     * many slots of that kind an instance gets.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /** Reference identifier voiceSwitchTarget to "VoiceSwitchTargetInterface". */
    protected static final int reference_voiceSwitchTarget = 0;

    /**
     * Names returned by getSuperElements: this type's own name first, then the other names in
     * alphabetical order.
     */
    private static final String[] superElements = new String[] {
        "CauseVoiceSwitchFixedElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    /**
     * Shared by every instance, and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected CauseVoiceSwitchFixedElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Builds the shared description when the first object of this type is created, after the
        // parent constructors have run.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        } // if
    }

    /**
     * PUBLIC: <BR>
     * Creates an object of <code>CauseVoiceSwitchFixedElem</code>. Invoked by factory. <BR>
     */
    public CauseVoiceSwitchFixedElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // Storage is allocated before the map's values are applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * PUBLIC: <BR>
     * Creates an object of <code>CauseVoiceSwitchFixedElem</code>. Invoked by caller when
     * un-marshaling data. <BR>
     */
    public CauseVoiceSwitchFixedElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // Same order as the map constructor: storage first, then the values read from the buffer.
        decode(buffer);
    }

    /**
     * PUBLIC: <BR>
     * Creates an empty object of <code>CauseVoiceSwitchFixedElem</code>. <BR>
     */
    public CauseVoiceSwitchFixedElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[]
        {
        };

        // The only reference this type adds, targeting VoiceSwitchTargetInterface; in the merged
        // list it comes after all of the parent's references.
        ReferenceDescription[] referenceList = new ReferenceDescription[]
        {
            elementServices.createReferenceDescription("voiceSwitchTarget", FeatureCategory.CONFIG,
                        "VoiceSwitchTargetInterface", false, false, false, "SiteElem", "voiceSwitchCause",
                        true, false, 0, 1, true, 0, 9, elementServices.getFeatureCodecReference()),
        };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
        {
        };

        CommandInfo[] commandInfos = new CommandInfo[]
        {
            CommandPoolImpl.rqSetCustomerText,
        };

        // Each merged list is built in a new array, holding the parent's entries followed by this
        // type's own, and the parent's arrays are only read. With no own properties or child
        // groups, those two lists match the parent's. The reference list grows by one: three
        // parent references give four, with voiceSwitchTarget at index 3.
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

        // Registers the merged lists with the rqSetCustomerText command under the FIRE discipline,
        // and stores the result in the static field so that later calls reuse it.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "CauseVoiceSwitchFixedElem", false, 13);
    }

    /**
     * Gives this instance new arrays of the sizes above, replacing whatever the fields held, and
     * then has initDerivedPropertiesArrays set up the derived-property storage.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static access for callers that have no instance, such as subtypes merging their lists; it
     * builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        } // if

        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller that changes the result cannot alter the shared static array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the contents of the instance's reference list as an EposObjectId array.
     */
    public EposObjectId[] getVoiceSwitchTarget()
    {
        return ((EposObjectId[])featureArray.referenceList.toArray(
            new EposObjectId[0], 0));
    }


    /**
     * Declares no commands beyond those inherited from FC20Element.Commands.
     */
    public interface Commands extends FC20Element.Commands
    {

    }
}
