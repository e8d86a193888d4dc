/*
 * Describes a second element type built on VoiceStationElem with the same layout as its sibling. A
 * static ElementTypeDescription, created lazily, lists the inherited properties, references and
 * commands, and substitutes a voiceMicrophone group for the parent's child group 0. Each public
 * constructor runs the protected constructor, which ensures the description exists. It then sizes
 * the per-instance feature arrays and populates them from a map or a DecodeData buffer, or leaves
 * them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;

import java.util.List;

public class VoiceStationRemoteElem extends VoiceStationElem
{

    /**
     * Lengths of the storage arrays and child group list that initArrays allocates for each
     * instance.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 8;

    /**
     * getSuperElements hands out copies of this list: the type's own name, then its ancestors and
     * interfaces sorted alphabetically.
     */
    private static final String[] superElements = { "VoiceStationRemoteElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "QbusInterface", "ReferenceableInterface",
            "RequestGrantDenyCapableTerminalInterface",
            "VoiceStationElem"};
    /**
     * One description for the whole class, null until first built and kept from then on.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;
    /**
     * The other constructors delegate here so the description is built before any feature storage
     * is touched.
     */
    protected VoiceStationRemoteElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public VoiceStationRemoteElem(java.util.Map propertiesAndReferences)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage is allocated first because setFields stores the map's values into these arrays.
        initArrays();

        // fill properties and references
        setFields(propertiesAndReferences);
    }

    public VoiceStationRemoteElem(DecodeData buffer)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public VoiceStationRemoteElem()
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    private static void createElementTypeDescription()
    {
        // Index 0 of the parent's child groups is overwritten, so the merged count stays parent
        // count + 1 - 1, equal to the parent's.
        int[] overwrittenChildGroupIndexList = { 0 };

        PropertyDescription[] propertyList;

        propertyList = new PropertyDescription []
    	{
    	};

        ReferenceDescription[] referenceList = new ReferenceDescription [] {};

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    	{
        /*0*/    	    elementServices.createChildGroupDescription("voiceMicrophone", FeatureCategory.CONFIG
    					, "VoiceMicrophoneElem", true, 0, 1
    					, true, 5, 39
    					, (dsElementClass == null ? (dsElementClass =classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass)
    					, elementServices.getFeatureCodecChildGroup())
    	};

        CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqSetCustomerText};

        // Inherited properties keep their positions at the front; this type's list is empty, so
        // the merged list matches the parent's.
        PropertyDescription[] fatherProperties = (VoiceStationElem.elementTypeDescription()).getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription [] fatherReferences = (VoiceStationElem.elementTypeDescription()).getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = (VoiceStationElem.elementTypeDescription()).getChildGroupList();
        // The requested size for n parent groups is n + 1 - 1 = n, because one parent slot is
        // overwritten instead of appended.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        Discipline discipline = Discipline.FIRE;

        // Assigning the field as the final step means a non-null value points to a fully assembled
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, discipline, ElementCategory.VOICE_STATION, "VoiceStationRemoteElem", false, 42);
    }

    /**
     * Creates storage sized by the constants above, then initDerivedPropertiesArrays, which
     * depends on those arrays already existing.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Lazily builds the description without needing an instance, the way this class reads
     * VoiceStationElem's lists during construction.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Copying protects the static array from changes by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be thrown
     * from inside an initializer expression.
     */
    static Class classForName(java.lang.String className)
    {
        try
        {
            return (Class.forName(className));
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends VoiceStationElem.Commands
    {

    }


}
