/*
 * Defines a logical sensor channel element of the intrusion discipline that extends
 * LegacyChannelLogSensorElem with seven channel commands and no properties, references or child
 * groups of its own. The Commands interface exposes those seven as Command constants, and
 * createElementTypeDescription lists the matching CommandPoolImpl entries when it builds the type
 * description. The description is merged from the parent's lists, cached in a static field on
 * first use and shared by all instances. Each public constructor reaches it through the protected
 * constructor before sizing the instance arrays and optionally filling them from a map or a decode
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Logical sensor channel of the intrusion discipline.
 * 
 */

public class SigmasysChannelLogSensorIntrusionElem extends LegacyChannelLogSensorElem
{

    /**
     * Each constant is the Command of the same name, so callers can reach these seven commands
     * through this type alongside the constants inherited from the parent interface.
     */
    public interface Commands extends LegacyChannelLogSensorElem.Commands
    {
        /**
         * Abschalten
         */
        public static final Command N_ABSCHALTEN    = Command.N_ABSCHALTEN;
        public static final Command N_E1_E2         = Command.N_E1_E2;
        public static final Command N_E2_E1         = Command.N_E2_E1;
        public static final Command N_MAN_AUSLOESEN = Command.N_MAN_AUSLOESEN;
        /**
         * Physik Aus
         */
        public static final Command N_PHYSIK_AUS    = Command.N_PHYSIK_AUS;
        public static final Command N_REV_LOE       = Command.N_REV_LOE;
        /**
         * Zuschalten
         */
        public static final Command N_ZUSCHALTEN    = Command.N_ZUSCHALTEN;
    }

    /**
     * Sizes for the arrays and the list that initArrays creates per instance; no boolean or
     * reference storage is allocated by this class.
     */
    private static final int INT_PROPERTIES_COUNT    = 2;
    private static final int SHORT_PROPERTIES_COUNT  = 1;
    private static final int LONG_PROPERTIES_COUNT   = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    private static final int CHILD_GROUPS_COUNT      = 4;

    /**
     * Type names reported by getSuperElements, beginning with this class's own name; only copies
     * ever leave the class.
     */
    private static final String[] superElements      = { "SigmasysChannelLogSensorIntrusionElem",
            "ApplicationObjectInterface", "ChannelLogInterface", "EposElement", "HostedElement",
            "LegacyChannelLogSensorElem", "LegacyElement", "ReferenceableInterface"    };

    /**
     * Shared by every instance and null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    protected SigmasysChannelLogSensorIntrusionElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Only the first construction finds the cache empty and builds it; later instances reuse
        // the same description object.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public SigmasysChannelLogSensorIntrusionElem(Map propertiesAndReferences) throws QuickletException
    {
        // The protected constructor runs first so the description exists, then the arrays are
        // allocated, and only then does setFields run on this instance.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SigmasysChannelLogSensorIntrusionElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor, with decode reading the buffer as the last step.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SigmasysChannelLogSensorIntrusionElem() throws QuickletException
    {
        // The freshly allocated primitive and object slots keep Java's defaults of zero and null.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * The own property, reference and child group lists are empty, so each merged list is a copy
     * of the parent's list; with 3 parent child groups, for example, the result has 3 entries in
     * the parent's order.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[]       propertyList        = new PropertyDescription[0];

        ReferenceDescription[]      referenceList       = new ReferenceDescription[0];

        ChildGroupDescription[]     childGroupList      = new ChildGroupDescription[0];
        // Seven entries, one for each constant of the Commands interface and in the same order;
        // only these reach the description, as the parent's commands are not merged in.
        CommandInfo[]               commandInfos        = { CommandPoolImpl.N_ABSCHALTEN,
                CommandPoolImpl.N_E1_E2, CommandPoolImpl.N_E2_E1, CommandPoolImpl.N_MAN_AUSLOESEN,
                CommandPoolImpl.N_PHYSIK_AUS, CommandPoolImpl.N_REV_LOE, CommandPoolImpl.N_ZUSCHALTEN };

        // lets now combine Father properties with this one

        PropertyDescription[] fatherProperties = LegacyChannelLogSensorElem.elementTypeDescription()
                .getPropertyList();
        // Sized as parent count plus own count; the second copy starts at offset
        // fatherProperties.length so parent entries keep their indexes.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // lets now combine Father references with this one

        ReferenceDescription[] fatherReferences = LegacyChannelLogSensorElem.elementTypeDescription()
                .getReferenceList();
        // Same merge as for properties; with an empty own list the second copy moves no elements.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // lets now combine Father childGroups with this one

        ChildGroupDescription[] fatherChildGroups = LegacyChannelLogSensorElem.elementTypeDescription()
                .getChildGroupList();
        // The parent's child groups fill the combined list from index zero, so their positions
        // stay the same as in the parent description.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The merged lists are bound to discipline INTRUSION and category SENSOR under this
        // class's name, and the result fills the static cache so later calls skip the build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.INTRUSION,
                ElementCategory.SENSOR, "SigmasysChannelLogSensorIntrusionElem", false, 13);

    }

    private void initArrays()
    {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the base arrays and list have been created.
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() // Must be
                                                              // implemented by
                                                              // each element
    {
        // Returns the shared static description, which the protected constructor built before any
        // instance could call this.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Allows access without an instance; whichever comes first, this call or a constructor,
        // performs the build.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() // Must be implemented by each element
    {
        // Returns a new array each time, so callers cannot change the shared superElements list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
