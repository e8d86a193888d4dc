/*
 * Describes and creates an element type that extends ChannelPhysSensorP2ManualElem and overrides
 * only the parent's first property with its own hwAddress description. The shared static
 * ElementTypeDescription is built lazily from the parent's lists: the property list with entry 0
 * replaced, and the references and child groups copied as they are. Construction always passes
 * through the protected constructor to ensure that description exists. It then allocates the typed
 * feature arrays, sets one derived int slot, and optionally fills values from a map or decoded
 * data.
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

/**
 * Values sit in per-instance featureArray slots; metadata sits in one private static description
 * shared by all instances of this class.
 */
public class ChannelPhysSensorP2ManualWiredElem extends ChannelPhysSensorP2ManualElem {

    // number of propertys, references and child groups for this element

    private final static int INT_PROPERTIES_COUNT    = 13;

    private final static int LONG_PROPERTIES_COUNT   = 4;

    private final static int BOOLEAN_PROPERTIES_COUNT   = 5;

    private final static int BYTE_PROPERTIES_COUNT   = 1;

    private final static int OBJECT_PROPERTIES_COUNT   = 11;

    private final static int CHILD_GROUPS_COUNT  = 2;

    private final static int REFERENCES_COUNT   = 1;

    // sorted list of inherited super elements

    private final static String[] superElements = {"ChannelPhysSensorP2ManualWiredElem","ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface",
                                                  "BACnetStructuredViewInterface","ChannelPhysElem",
                                                  "ChannelPhysSensorElem","ChannelPhysSensorP2Elem",
                                                  "ChannelPhysSensorP2ManualElem","ChannelPhysWithProxyElem",
                                                  "ConfigurationAppendixableInterface",
                                                  "CustomerTextDerivableInterface",
                                                  "DACTEventTypeManualPullStationInterface","EposElement",
                                                  "FC20Element","InternalAiActivationInterface",
                                                  "PhysicalElemInterface","QbusInterface",
                                                  "ReferencablePhysicalChannelInterface","ReferenceableInterface"};

    // object, which describes this element

    private static ElementTypeDescription elementTypeDescription=null;

    // main constructor

    protected ChannelPhysSensorP2ManualWiredElem(DsElementInitializerObject dsElementInitializerObject) {
        super( dsElementInitializerObject );

		// Lazy creation on the first construction; the field is assigned only after a successful
		// build, so a failed attempt leaves it null and a later construction retries.
		if( elementTypeDescription == null) {
			createElementTypeDescription();
        }
    }

    // constructor used to instantiate from a map of properties and references

    public ChannelPhysSensorP2ManualWiredElem( Map propertiesAndReferences)  throws QuickletException {
        // initArrays has to precede setFields: it replaces the arrays outright, so running it
        // afterwards would lose the values that setFields stored.
        this( dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences);
    }

    // constructor used to instantiate from serial data

    public ChannelPhysSensorP2ManualWiredElem( DecodeData  buffer) throws QuickletException {
        // Arrays are sized and the derived slot set before decode runs, so decoded values are not
        // overwritten by initArrays.
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }

    // constructor used for instantiate with nothing

    public ChannelPhysSensorP2ManualWiredElem( ) throws QuickletException {

        // Produces an element whose arrays hold Java defaults apart from the derived int slot set
        // during initArrays.
        this( dsElementInitializerObject );
        initArrays();
    }



    private static void createElementTypeDescription() {

		// Only index 0 of the parent's property list is overridden here, so the combined size
		// below subtracts one.
		int[] overwrittenPropertyIndexList = new int[]{0};

		PropertyDescription[] propertyList = new PropertyDescription[1];
        // No own references or child groups, so the combined reference and child-group lists
        // simply copy the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// INT CONFIG property using the int feature codec, with the same arguments as the
			// parent-overriding hwAddress description in the sibling element types.
			propertyList[0] = elementServices.createPropertyDescription("hwAddress",
			                                                                 ElementPropertyType.INT,
			                                                                 FeatureCategory.CONFIG,
			                                                                 false,
			                                                                 true,
			                                                                 1,
			                                                                 1,
			                                                                 false,
			                                                                 10,
			                                                                 32,
			                                                                 Integer.TYPE,
			                                                                 elementServices.getFeatureCodecInt(),
			                                                                 null);
		} catch (RuntimeException e) {
			// A RuntimeException from building the description is logged at ERROR and rethrown
			// with the formatted message, which stops setup instead of leaving a null entry in
			// propertyList.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSensorP2ManualWiredElem"}, e);
			log.logp(Level.ERROR, "ChannelPhysSensorP2ManualWiredElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The single command registered for this element type.
		CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText };


		// create combined property list
		PropertyDescription[] fatherProperties = ChannelPhysSensorP2ManualElem.elementTypeDescription().getPropertyList();
		// Size is parent length + 1 new - 1 overwritten; with 20 parent properties that stays 20,
		// and the same figure sizes the array passed to toArray.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList  = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        	// create combined reference list
		ReferenceDescription[] fatherReferences = ChannelPhysSensorP2ManualElem.elementTypeDescription().getReferenceList();
		// Parent references come first and keep their positions; the empty own list adds nothing
		// after them.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// create combined childGroup list
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2ManualElem.elementTypeDescription().getChildGroupList();
		// Child groups are combined the same way and so keep exactly the parent's length.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Assigned only after all lists are ready, so the null check elsewhere sees a finished
        // description or none at all.
        elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.CHANNEL_PHYS,
                    "ChannelPhysSensorP2ManualWiredElem",
                    false,
                    41);
    }

    // Array for Propertys, References and child groups

    private void initArrays() {
        // Fresh per-instance storage; 13 int slots (indices 0 to 12) comfortably cover index 10
        // written by initDerivedPropertiesArrays.
        featureArray.intProperties      = new int    [ INT_PROPERTIES_COUNT   ];
        featureArray.longProperties     = new long   [ LONG_PROPERTIES_COUNT  ];
        featureArray.booleanProperties  = new boolean[ BOOLEAN_PROPERTIES_COUNT  ];
        featureArray.byteProperties  = new byte[ BYTE_PROPERTIES_COUNT  ];
        featureArray.objectProperties  = new Object[ OBJECT_PROPERTIES_COUNT  ];
        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList      = createList( REFERENCES_COUNT);
		// Runs after every array is allocated, because it writes into intProperties.
		initDerivedPropertiesArrays();
    }

	/**
	 * Hook called from initArrays; super fills the parent's derived defaults first, then int slot
	 * 10 is set to 2, overriding anything super put there.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[ 10] = 2;
	}

	/**
	 * This class's static description, non-null after any successful construction.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static accessor that builds the description on demand, usable without an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
        }
        return elementTypeDescription;
    }

	public String[] getSuperElements() {
		// Hands out a copy so the shared static array cannot be modified; the own class name comes
		// first, followed by the inherited names in alphabetical order.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Interface for commands.
	 */
	public interface Commands extends ChannelPhysSensorP2ManualElem.Commands {
	}
}
