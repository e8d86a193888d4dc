package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

/**
 * <b>Used FC20 Interfaces</b><ul>
 *  <li>package com.siemens.fsp.f20.mdgen.BACnetLifeSafetyPointInterface
 *  <li>package com.siemens.fsp.f20.mdgen.ChannelLogElem
 *  </ul>
 */

public class ChannelLogDactElem extends ChannelLogElem implements BACnetLifeSafetyPointInterface {


    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    protected static final int INT_eventState = 3;
    protected static final int INT_maintenanceRequired = 4;
    protected static final int INT_modeValue = 5;
    protected static final int INT_operationExpected = 6;
    protected static final int INT_presentValue = 7;
    protected static final int INT_reliability = 8;
    protected static final int INT_silenced = 9;
    protected static final int INT_trackingValue = 10;

    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
    protected static final int OBJECT_ackedTransition2ToFault = 8;
    protected static final int OBJECT_ackedTransition3ToNormal = 9;
    protected static final int OBJECT_bacnetObjectName = 10;

    /**
     * Sub-set of <code>elementTypeDescription</code>.
     */
    private static final int CHILD_GROUPS_COUNT = 12;
    protected static final int childGroup_incidentFaultPhoneLine1 = 10;

    protected static final int childGroup_incidentFaultPhoneLine2 = 11;

    private static final int REFERENCES_COUNT = 1;

    private static final String[]   superElements = {
                                        "ChannelLogDactElem",
                                        "ApplicationObjectInterface",
                                        "BACnetIntrinsicReportingInterface",
                                        "BACnetLifeSafetyInterface",
                                        "BACnetLifeSafetyPointInterface",
                                        "BACnetStructuredViewInterface",
                                        "ChannelLogElem",
                                        "ChannelLogInterface",
                                        "ConfigurationAppendixableInterface",
                                        "CustomerTextDerivableInterface",
                                        "EposElement",
                                        "FC20Element",
                                        "ReferencableLogicalChannelInterface",
                                        "ReferenceableInterface"
                                    };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a instance of this element with default properties.
     * Used internally by DS only.
     */
    protected ChannelLogDactElem(DsElementInitializerObject init) {
        // super(init) runs before the static description is checked. The check then builds it on
        // the first instance only.
        super(init);
        // Builds the shared description if no earlier instance or static call has done so.
        if (elementTypeDescription == null) createElementTypeDescription();
    }


    /**
     * Creates a instance of this element with initial properties.
     * <p>
     * <b>Important:</b> This constructor allows to get mandatory features initialized.
     * Nevertheless, the used map <code>propertiesAndReferences</code> is allowed
     * to not contain some or all mandatory features of the element to create.
     * Then, this constructor uses the default values defined in the product model:<BR>
     * <ul>
     *  <li>ChannelLogDactElem.getIncidentFaultPhoneLine1() no element instantiated
     *  <li>ChannelLogDactElem.getIncidentFaultPhoneLine2() no element instantiated
     *  </ul>
     * <b>Important:</b> Verify the inputs because there is no verification:
     *                   value range, id range, etc.
     * <p>
     * @param <code>propertiesAndReferences</code> specifies properties, references and
     *                                affected children of this element.
     * @exception QuickletException The exception is thrown when a reference featureId
     *            is not found during creation process.
     */
    public ChannelLogDactElem(Map propertiesAndReferences)
                           throws QuickletException {
        // The arrays must be allocated before setFields writes into them. Reversing these two
        // calls would leave setFields without storage.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Instantiates the element from binary format.
     */
    public ChannelLogDactElem(DecodeData buffer)
                           throws QuickletException {
        // initArrays supplies storage and defaults first. decode then overwrites them with the
        // values from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }

    /**
     * Creates an empty instance of this element with default features.
     * Used by the 'element loader'.
     */
    public ChannelLogDactElem()
                           throws QuickletException {
        // The result holds only the defaults from initDerivedPropertiesArrays. Child group and
        // reference lists are created empty with their slot counts.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared static type description once per class: this element's 17 properties, one
     * reference and two child groups are appended to the lists of ChannelLogElem, and the result
     * is stored in elementTypeDescription. The parent description is fetched through
     * ChannelLogElem.elementTypeDescription(), so the parent is always built first.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] super_propertyList;
        PropertyDescription[] this_propertyList;
        PropertyDescription[] final_propertyList;

        ReferenceDescription[] super_referenceList;
        ReferenceDescription[] this_referenceList;
        ReferenceDescription[] final_referenceList;

        ChildGroupDescription[] super_childGroupList;
        ChildGroupDescription[] this_childGroupList;
        ChildGroupDescription[] final_childGroupList;

        /* overwrite 'super' element's references */
        int[] overwrittenReferenceIndexes = {0};
        List final_referenceL;

        /* create this element's properties */
        this_propertyList = new PropertyDescription[17];

        this_referenceList = new ReferenceDescription[REFERENCES_COUNT];

        this_childGroupList = new ChildGroupDescription[2];

        /*
         * Creates elementTypeDescription static.
         * Used internally by Quickstep only.
         */
        try{

            this_propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition1ToOffNormal",          /* Property name */
                ElementPropertyType.ENUM,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in mode !=) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                OBJECT_ackedTransition1ToOffNormal,    /* Enum type id & property id */
                12,
                bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),   /* FeatureCodec */
                BACnetAckedTransitionEnum.ACKED);      /* Enum class, encoder, default value */

            this_propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition2ToFault",          /* Property name */
                ElementPropertyType.ENUM,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in mode !=) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                OBJECT_ackedTransition2ToFault,        /* Enum type id & property id */
                13,
                bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),   /* FeatureCodec */
                BACnetAckedTransitionEnum.ACKED);      /* Enum class, encoder, default value */

            this_propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition3ToNormal",          /* Property name */
                ElementPropertyType.ENUM,               /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in mode !=) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                OBJECT_ackedTransition3ToNormal,       /* Enum type id & property id */
                14,
                bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),   /* FeatureCodec */
                BACnetAckedTransitionEnum.ACKED);      /* Enum class, encoder, default value */

            this_propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "bacnetObjectName",                     /* Property name */
                ElementPropertyType.STRING,            /* Property type */
                FeatureCategory.CONFIG,                /* Feature category */
                false,                                 /* Does not affect prv binary */
                false,                                 /* is not a para (writeable in mode '=') */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                OBJECT_bacnetObjectName,               /* String type id & property id */
                15,
                stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                AbstractDsElement.elementServices.getFeatureCodecString(), /* FeatureCodec */
                "");

            this_propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventState",                          /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_eventState,                        /* int type id & property id */
                16,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp1ToOffNormal",         /* Property name */
                ElementPropertyType.DATETIME,          /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                LONG_eventTimeStamp1ToOffNormal,       /* long type id & property id */
                17,
                long.class,                            /* long class */
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),   /* FeatureCodec */
                null);

            this_propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp2ToFault",              /* Property name */
                ElementPropertyType.DATETIME,          /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                LONG_eventTimeStamp2ToFault,           /* long type id & property id */
                18,
                long.class,                            /* long class */
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),   /* FeatureCodec */
                null);

            this_propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp3ToNormal",             /* Property name */
                ElementPropertyType.DATETIME,          /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                LONG_eventTimeStamp3ToNormal,          /* long type id & property id */
                19,
                long.class,                            /* long class */
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),   /* FeatureCodec */
                null);

            this_propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                "maintenanceRequired",                 /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_maintenanceRequired,               /* int type id & property id */
                20,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                "modeValue",                           /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_modeValue,                         /* int type id & property id */
                21,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                "operationExpected",                   /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_operationExpected,                 /* int type id & property id */
                22,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                "presentValue",                        /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_presentValue,                      /* int type id & property id */
                23,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                "reliability",                         /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_reliability,                       /* int type id & property id */
                24,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                "silenced",                            /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_silenced,                          /* int type id & property id */
                25,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);

            this_propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                "statusFlag1InAlarm",                  /* Property name */
                ElementPropertyType.BOOLEAN,           /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                BOOLEAN_statusFlag1InAlarm,            /* boolean type id & property id */
                26,
                boolean.class,                         /* Boolean class */
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),    /* FeatureCodec */
                null);

            this_propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                "statusFlag2Fault",                    /* Property name */
                ElementPropertyType.BOOLEAN,           /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                BOOLEAN_statusFlag2Fault,              /* boolean type id & property id */
                27,
                boolean.class,                         /* boolean class */
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),    /* FeatureCodec */
                null);

            this_propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                "trackingValue",                       /* Property name */
                ElementPropertyType.INT,              /* Property type */
                FeatureCategory.PROCESS,               /* Feature category */
                false,                                 /* Does not affect prv binary */
                true,                                  /* is a para (writeable in ==) */
                1,                                     /* Min count */
                1,                                     /* Max count */
                false,                                 /* not used for summary */
                INT_trackingValue,                     /* int type id & property id */
                28,
                int.class,                             /* int class */
                AbstractDsElement.elementServices.getFeatureCodecInt(),    /* FeatureCodec */
                null);


        } catch(RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelLogDactElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogDactElem", "static()", msg.toString());
            // Only the message text is carried on; the original exception is passed to
            // getErrorMessage, not set as the cause.
            throw new RuntimeException(msg);
        }


        /* create references from the elementTypeDescription buffer */
        this_referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
            "physicalChannel",                      /* reference name */
            FeatureCategory.CONFIG,             /* feature category */
            "ReferencablePhysicalChannelInterface", /* uses 'destination' public intf */
            true,                                   /* inter aggregate ref */
            true,                                   /* parent will be psdRefPartner (min == max == 1 on parent side) */
            false,                                  /* owner MUST be referencer */
            "PanelElem",                            /* destination allowed name */
            "logicalChannel",                       /* source allowed name in destination */
            true,                                   /* 'destination' pos index required */
            false,                                  /* PsdDpElement type not required */
            (short) 0,                              /* min # of referenced elements */
            (short) 1,                              /* max # of referenced elements */
            true,                                   /* 'source' pos index required */
            0,
            30,                                     /* 'Source' reference & feature Id */
            AbstractDsElement.elementServices.getFeatureCodecReference());            /* feature id unique in all referenced elements interfaces */

        this_childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultPhoneLine1",                  /* child group name */
            FeatureCategory.CONFIG,                     /* feature category */
            "IncidentFaultPhoneLine1Elem",                  /* allowed child types */
            true,                                       /* more than one children allowed */
            (short) 1,                                  /* minimum allowed psdRefPartners */
            (short) 1,                                  /* maximum allowed psdRefPartners */
            false,                                      /* Ignorable by Engineering */
            childGroup_incidentFaultPhoneLine1, 41,
             /* Feature Id in this element */
            dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());                /* interface & feature id to access child */

        this_childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultPhoneLine2",                  /* child group name */
            FeatureCategory.CONFIG,                     /* feature category */
            "IncidentFaultPhoneLine2Elem",                  /* allowed child types */
            true,                                       /* more than one children allowed */
            (short) 1,                                  /* minimum allowed psdRefPartners */
            (short) 1,                                  /* maximum allowed psdRefPartners */
            false,                                      /* Ignorable by Engineering */
            childGroup_incidentFaultPhoneLine2, 42,
            /* Feature Id in this element */
            dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());              /* interface & feature id to access child */


        /* create the final array of commands */
        CommandInfo[] concatenatedInfos = {CommandPoolImpl.rqRemoveDevice,
                                           CommandPoolImpl.rqSetCustomerText,
                                          };

        /* concat super and this PropertyList */
        super_propertyList = ChannelLogElem.elementTypeDescription().getPropertyList();

        // Parent properties come first and this element's 17 follow, so existing parent positions
        // keep their place. With 10 parent properties the final array would hold 27.
        int final_size =  super_propertyList.length + this_propertyList.length;
        final_propertyList = new PropertyDescription[final_size];

        /* concat super and current element lists */
        System.arraycopy(super_propertyList, 0, final_propertyList, 0, super_propertyList.length);
        System.arraycopy(this_propertyList, 0, final_propertyList, super_propertyList.length, this_propertyList.length);

        /* concat super and this ReferenceList */
        /* push current references into a List */
        super_referenceList = ChannelLogElem.elementTypeDescription().getReferenceList();

        // The parent's reference at index 0 is replaced by this element's "physicalChannel"
        // reference rather than added to it. The expected size is the parent count plus this
        // element's count minus the overwritten count. With 1 parent reference and 1 own
        // reference: 1 + 1 - 1 = 1 entry.
        final_referenceL = AbstractDsElement.copyFeatureList(super_referenceList, this_referenceList,
                                                   overwrittenReferenceIndexes,
                                                   super_referenceList.length + this_referenceList.length -
                                                   overwrittenReferenceIndexes.length);

        // This must give the same size as the one passed to copyFeatureList above. If
        // overwrittenReferenceIndexes or this_referenceList changes, both expressions change with
        // it.
        final_size =  super_referenceList.length + this_referenceList.length - overwrittenReferenceIndexes.length;
        final_referenceList = (ReferenceDescription[]) final_referenceL.toArray(new ReferenceDescription[final_size]);

        /* concat super and this ChildGroup */
        super_childGroupList = ChannelLogElem.elementTypeDescription().getChildGroupList();

        // Child groups are concatenated the same way, parent groups first, then the two
        // incidentFaultPhoneLine groups. No overwrite applies here.
        final_size =  super_childGroupList.length + this_childGroupList.length;
        final_childGroupList = new ChildGroupDescription[final_size];

        /* concat super and current element lists */
        System.arraycopy(super_childGroupList, 0, final_childGroupList, 0, super_childGroupList.length);
        System.arraycopy(this_childGroupList, 0, final_childGroupList, super_childGroupList.length, this_childGroupList.length);

        // The finished description is published only after every list is complete. Until this
        // assignment the static field stays null, and the null checks keep trying to build it.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(final_propertyList,            /* all properties */
                final_referenceList,                                                /* all references, including overwritten ones */
                final_childGroupList,                                               /* all child groups */
                concatenatedInfos,                                                  /* rqCommand description */
                Discipline.FIRE,                                                     /* element's discipline */
                ElementCategory.RT,                 /* rt | ct | ui | dp element */
                "ChannelLogDactElem",                                               /* current elem by exclusion */
                false,
                44);
            }

    /**
     * Allocates fresh per-instance arrays sized for this class, replacing whatever the parent
     * constructor set up, and then fills in the defaults. The counts must exceed the highest index
     * constant of each kind. For example, OBJECT_bacnetObjectName = 10 needs
     * OBJECT_PROPERTIES_COUNT of at least 11.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are written only after every array exists. The overridden method indexes into
        // all of them.
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults are applied first, then this class fills its own slots. A subclass
     * overriding this method should also call super first, or the defaults below are lost.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        // These three match the ACKED default declared in the property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;

        featureArray.intProperties[ChannelLogDactElem.INT_eventState] = 0;

        featureArray.longProperties[ChannelLogDactElem.LONG_eventTimeStamp1ToOffNormal] = 0; //BACnetTimeStampEnum.DATETIME
        featureArray.longProperties[ChannelLogDactElem.LONG_eventTimeStamp2ToFault] = 0; //BACnetTimeStampEnum.DATETIME
        featureArray.longProperties[ChannelLogDactElem.LONG_eventTimeStamp3ToNormal] = 0; //BACnetTimeStampEnum.DATETIME

        featureArray.intProperties[ChannelLogDactElem.INT_maintenanceRequired] = 0;
        // A non-zero default, unlike most of the int properties here.
        featureArray.intProperties[ChannelLogDactElem.INT_modeValue] = 1; // Default of AUTO Mode
        featureArray.intProperties[ChannelLogDactElem.INT_operationExpected] = 0;
        featureArray.intProperties[ChannelLogDactElem.INT_presentValue] = 0 ; //BACnetLifeSafetyStateEnum.QUIET
        featureArray.intProperties[ChannelLogDactElem.INT_reliability] = 0;//BACnetReliabilityEnum.NO_FAULT_DETECTED
        // Also non-zero by default. Code that assumes all fresh int properties are 0 would be
        // wrong for modeValue and silenced.
        featureArray.intProperties[ChannelLogDactElem.INT_silenced] = 3;// Default of UNSILENCED Mode
        featureArray.intProperties[ChannelLogDactElem.INT_trackingValue] = 0;

        featureArray.booleanProperties[ChannelLogDactElem.BOOLEAN_statusFlag1InAlarm] = false; //BACnetStatusFlagsEnum.IN_ALARM
        featureArray.booleanProperties[ChannelLogDactElem.BOOLEAN_statusFlag2Fault] = false; //BACnetStatusFlagsEnum.FAULT
    }

    /**
     * Returns the static field as is. It is non-null once any constructor has run, because the
     * constructors build it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, so it works before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot change the shared static array.
     */
    public String[] getSuperElements(){
        String [] arrayToReturn = new String [superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* Start Of Generate Property Get method */


    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast holds as long as only setAckedTransition1ToOffNormal or decoding stores into
        // this slot.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    public String getBacnetObjectName() {
        // Before any value is set this returns null, because initDerivedPropertiesArrays puts no
        // default in this slot even though the description declares "".
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault() {
	    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal() {
	    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

   	public int getMaintenanceRequired() {
	    return featureArray.intProperties[INT_maintenanceRequired];
    }

    public int getModeValue() {
	    return featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected() {
	    return featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue() {
	    return featureArray.intProperties[INT_presentValue];
    }

    public int getReliability() {
	    return featureArray.intProperties[INT_reliability];
    }

    public int getSilenced() {
	    return featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue() {
	    return featureArray.intProperties[INT_trackingValue];
    }

    /* End Of Generate Property Get method */


    /* Start Of Generate Property Set method(s) */


    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {

        // A null value throws NullPointerException at equals, before anything is stored or any
        // watcher is notified.
        synchronized(this) {
            // An unchanged value returns early, so watchers are notified only on a real change.
            // The method returns true on every path that completes.
            if(value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) return true;
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {

        synchronized(this) {
            if(value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) return true;
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {

        synchronized(this) {
            if(value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) return true;
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setEventState(int value) {

        synchronized(this) {
            // The same pattern applies to every setter in this block: compare, store, notify, all
            // while holding the element's monitor, and always return true.
            if(value == featureArray.intProperties[INT_eventState]) return true;
            featureArray.intProperties[INT_eventState] = value;

            // Notification runs while the lock is still held, so watchers see the new value and no
            // other setter on this element can run until they return.
            notifyElementWatches();

        }

        return true;

    }

    public final boolean setEventTimeStamp1ToOffNormal(long value) {

        synchronized(this) {
            // Time stamps are compared as raw long values; 0 is the initial value.
            if(value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) return true;
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setEventTimeStamp2ToFault(long value) {

        synchronized(this) {
            if(value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]) return true;
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setEventTimeStamp3ToNormal(long value) {

        synchronized(this) {
            if(value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) return true;
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
        }

        return true;
    }

    public final boolean setMaintenanceRequired(int value) {

        synchronized(this) {

            if(value == featureArray.intProperties[INT_maintenanceRequired]) return true;
            featureArray.intProperties[INT_maintenanceRequired] = value;

            notifyElementWatches();

        }

        return true;

    }

    public final boolean setModeValue(int value) {

        synchronized(this) {
            if(value == featureArray.intProperties[INT_modeValue]) return true;
            featureArray.intProperties[INT_modeValue] = value;

            notifyElementWatches();
        }

        return true;

    }

    public final boolean setOperationExpected(int value) {

        synchronized(this) {

            if(value == featureArray.intProperties[INT_operationExpected]) return true;
            featureArray.intProperties[INT_operationExpected] = value;

            notifyElementWatches();

        }

        return true;

    }

    public final boolean setPresentValue(int value) {

        synchronized(this) {
            if(value == featureArray.intProperties[INT_presentValue]) return true;
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
        }

        return true;

    }

    public final boolean setReliability(int value) {

        synchronized(this) {

            if(value == featureArray.intProperties[INT_reliability]) return true;
            featureArray.intProperties[INT_reliability] = value;

            notifyElementWatches();

        }

        return true;

    }

    public final boolean setSilenced(int value) {

        synchronized(this) {
            if(value == featureArray.intProperties[INT_silenced]) return true;
            featureArray.intProperties[INT_silenced] = value;

            notifyElementWatches();
        }

        return true;

    }

    public final boolean setStatusFlag1InAlarm(boolean value) {

        synchronized(this) {

            // Writing false to a fresh element changes nothing and notifies no watcher, because
            // false is the default.
            if(value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) return true;
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();

        }

        return true;
    }

    public final boolean setStatusFlag2Fault(boolean value) {

        synchronized(this) {

            if(value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) return true;
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;

            notifyElementWatches();

        }

        return true;

    }

    public final boolean setTrackingValue(int value) {

        synchronized(this) {

            if(value == featureArray.intProperties[INT_trackingValue]) return true;
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
        }

        return true;

    }


    /* End Of Generate Property Set method(s) */


    /* Start Of Generate ChildGroup Get method(s) */
    public IncidentFaultPhoneLine1Elem getIncidentFaultPhoneLine1() {
	    // Reads the single child stored in slot 10. It gives null while no child is instantiated,
	    // which the Map constructor allows.
	    return (IncidentFaultPhoneLine1Elem) featureArray.childGroupList.getSingle(
                                            ChannelLogDactElem.childGroup_incidentFaultPhoneLine1);
    }
    public IncidentFaultPhoneLine2Elem getIncidentFaultPhoneLine2() {
  		return (IncidentFaultPhoneLine2Elem) featureArray.childGroupList.getSingle(
  		                                        ChannelLogDactElem.childGroup_incidentFaultPhoneLine2);
	}

    /* End Of Generate ChildGroup Get method(s) */



    /* Start Of Generate ChildGroup Set method(s) */
    public int addToIncidentFaultPhoneLine1(IncidentFaultPhoneLine1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
        {
        // Uses the static accessor so the description exists even if the instance field has not
        // been read. ClassCastException, IllegalArgumentException and
        // NotInConfigurationModeException come from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(
                                ChannelLogDactElem.childGroup_incidentFaultPhoneLine1));
    }
    public int removeFromIncidentFaultPhoneLine1(IncidentFaultPhoneLine1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
        {
        // Removal uses the same child group description as the add, taken from slot 10.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                                    ChannelLogDactElem.childGroup_incidentFaultPhoneLine1));
    }

public int addToIncidentFaultPhoneLine2(IncidentFaultPhoneLine2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
        {
        // Works like the line 1 variant but on slot 11.
        return addChild(child, elementTypeDescription().getChildGroupDescription(
                                ChannelLogDactElem.childGroup_incidentFaultPhoneLine2));
    }
    public int removeFromIncidentFaultPhoneLine2(IncidentFaultPhoneLine2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
        {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                                    ChannelLogDactElem.childGroup_incidentFaultPhoneLine2));
    }
    /* End Of Generate ChildGroup Set method(s) */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands,
                               ChannelLogElem.Commands {
    }
   /**
    * Cached on first use by the conditional expressions in createElementTypeDescription. Each is
    * loaded at most once while it stays non-null.
    */
   static Class bacnetAckedTransitionEnumClass, stringClass, dsElementClass;
       /**
        * Resolves a class by name for the lazily cached Class fields. A ClassNotFoundException
        * becomes NoClassDefFoundError. That is an Error, so the RuntimeException handler in
        * createElementTypeDescription does not catch it.
        */
       static Class loadClass(String className) {
       		try {
       			return Class.forName(className);
       		}
       		catch(ClassNotFoundException e) {
       			throw new NoClassDefFoundError(e.getMessage());
       		}
       	}

}
