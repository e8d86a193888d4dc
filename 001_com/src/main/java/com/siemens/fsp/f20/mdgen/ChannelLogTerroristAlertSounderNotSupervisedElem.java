package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The <em>ChannelLogTerroristAlertSounderNotSupervisedElem</em> class realizes the element type of the same name in java. <br>
 * It adds no own properties, references or child groups to those of ChannelLogOutputNotSupervisedMEAorIOElem.
 */
public class ChannelLogTerroristAlertSounderNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem {

    // -------------------------------------------- C-O-N-S-T-A-N-T-S ---------------------------------------------------

    /** defines the number of <em>int</em> properties this element has. */
    private static final int  INT_PROPERTIES_COUNT             = 11;

    /** defines the number of <em>long</em> properties this element has. */
    private static final int  LONG_PROPERTIES_COUNT            = 4;

    /** defines the number of <em>boolean</em> properties this element has. */
    private static final int  BOOLEAN_PROPERTIES_COUNT         = 4;

    /** defines the number of <em>byte</em> properties this element has. */
    private static final int  BYTE_PROPERTIES_COUNT            = 1;

    /** defines the number of <em>object</em> properties this element has. */
    private static final int  OBJECT_PROPERTIES_COUNT          = 11;

    /** defines the number of <em>childgroups</em> this element has. */
    private static final int  CHILD_GROUPS_COUNT               = 6;

    /** defines the number of <em>references</em> this element has. */
    private static final int  REFERENCES_COUNT                 = 1;

    /** The names of this element and of all the super elements<br>
    * which are involved to describe this element. */
    private final static String[] superElements = {
        "ChannelLogTerroristAlertSounderNotSupervisedElem",
        "ApplicationObjectInterface",
	       "BACnetIntrinsicReportingInterface",
	       "BACnetLifeSafetyInterface",
	       "BACnetLifeSafetyPointInterface",
	       "BACnetStructuredViewInterface",
    	   "ChannelLogInterface",
    	   "ChannelLogOutputNotSupervisedMEAorIOElem",
    	   "ChannelLogOutputProtectionElem",
    	   "ChannelLogOutputProtectionNotSupervisedElem",
    	   "ConfigurationAppendixableInterface",
    	   "CustomerTextDerivableInterface",
    	   "EposElement",
    	   "FC20Element",
    	   "ReferencableLogicalChannelInterface",
    	   "ReferenceableInterface",
    	   "TcActivationDelayableChannelInterface",
    };

    /** This is the ElementTypeDescription describing the element. */
    private static ElementTypeDescription elementTypeDescription=null;

    /**
     * Shared by all public constructors. The static description is built here only while it is
     * still null.
     */
    protected ChannelLogTerroristAlertSounderNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance builds the shared description. Later instances reuse it.
        if (elementTypeDescription == null) {
            /* this call also prepares the elementTypeDescription field */
            createElementTypeDescription();
        }
    }

   /** Creates the element and sets its fields from the given map.
    *
    * @param propertiesAndReferences A map with propertiesAndReferences
    * @throws QuickletException In the case of an error
    */
    public ChannelLogTerroristAlertSounderNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        // this(...) must run first. initArrays must come before setFields so the map values land
        // in arrays of this class's size.
        this(dsElementInitializerObject);
        // Replaces any arrays the parent constructor set up with ones sized by this class's
        // counts.
        initArrays();

        // Fills the fields from the map once the arrays exist.
        setFields(propertiesAndReferences);
    }

    /** Creates the element by decoding it from the given buffer.
     *
     * @param buffer A DecodeData to create the element from
    * @throws QuickletException In the case of an error
     */
    public ChannelLogTerroristAlertSounderNotSupervisedElem(DecodeData buffer) throws QuickletException {
        // The type description is built before decode runs, so decoding can rely on it.
        this(dsElementInitializerObject);
        initArrays();
        // Writes into the arrays just allocated by initArrays, so it must stay after that call.
        decode(buffer);
    }

   /** Creates the element with default values.
    *
    * @throws QuickletException In the case of an error
    */
    public ChannelLogTerroristAlertSounderNotSupervisedElem() throws QuickletException {
        // Leaves all features at the array defaults except for the derived values.
        this(dsElementInitializerObject);
        initArrays();
    }

    /* Builds the element type description from the parent's features and this element's own ones.
     * Callers check beforehand that it has not been built yet.
     */
    private static void createElementTypeDescription () {

    	// Empty on purpose: the merged list is exactly the parent's properties.
    	PropertyDescription[] propertyList = new PropertyDescription[] {
    			};

    	// No own references.
    	ReferenceDescription[] referenceList = new ReferenceDescription[] {

    			};

     	// No own child groups. The instance list is still sized by CHILD_GROUPS_COUNT, which here
     	// is one less than in the MEAonly sibling.
     	ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
 	   				};

       // available commands are registered here
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText};

        // get property list
       PropertyDescription[] fatherProperties = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();
       // Parent entries first, then own entries. With an empty own list, parent indices are
       // unchanged.
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // get reference list
        ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
        // References are merged in the same parent-first order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // get child group list
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged in the same parent-first order.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // element type description is created using the current element services
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        /* PROPERTIES            */ newPropertyList,
                                        /* REFERENCES            */ newReferenceList,
                                        /* CHILD_GROUPS          */ newChildGroupList,
                                        /* COMMANDS              */ commandInfos,
                                        /* DISCIPLINE            */ Discipline.FIRE,
                                        /* ELEMENT_CATEGORY      */ ElementCategory.OUTPUT_PROTECTION,
                                        /* NAME                  */ "ChannelLogTerroristAlertSounderNotSupervisedElem",
                                        /* ABSTRACT              */ false,
                                        /* ID                    */ 40);
    }

    /**
     * The counts must cover every slot the merged description addresses, or decode and setFields
     * go out of bounds.
     */
    private void initArrays() {
    	this.featureArray.intProperties = new    int[     INT_PROPERTIES_COUNT];
    	this.featureArray.longProperties = new   long[   LONG_PROPERTIES_COUNT];
    	this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	this.featureArray.byteProperties = new   byte[   BYTE_PROPERTIES_COUNT];
    	this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	this.featureArray.referenceList = createList(REFERENCES_COUNT);
    	// Runs last so the derived values are written into the new arrays.
    	initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description shared by all instances of this class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not null once any instance exists, because every constructor path builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Unsynchronized lazy build. A race only rebuilds the description, and the last write
        // wins.
        if (elementTypeDescription == null) {
            /* this call also prepares the elementTypeDescription field */
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

   /**
    * Returns a copy of the names of this element and all its super elements.
    */
   public String[] getSuperElements() {
       // A defensive copy, so the static name list stays unchanged.
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   /**
    * No commands beyond those of the parent's Commands.
    */
   public static interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands {
   }
}
