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
 * The <em>ChannelLogTechnicalSupervisedElem</em> class realizes the element type of the same name in java. <br>
 * It adds no own properties, references or child groups to those of ChannelLogOutputSupervisedMEAonlyElem.
 */
public class ChannelLogTechnicalSupervisedElem extends ChannelLogOutputSupervisedMEAonlyElem {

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
    private static final int  CHILD_GROUPS_COUNT               = 7;

    /** defines the number of <em>references</em> this element has. */
    private static final int  REFERENCES_COUNT                 = 1;

    /** The names of this element and of all the super elements<br>
    * which are involved to describe this element. */
    private final static String[] superElements = {
        "ChannelLogTechnicalSupervisedElem",
        "ApplicationObjectInterface",
	       "BACnetIntrinsicReportingInterface",
	       "BACnetLifeSafetyInterface",
	       "BACnetLifeSafetyPointInterface",
	       "BACnetStructuredViewInterface",
    	   "ChannelLogInterface",
    	   "ChannelLogOutputProtectionElem",
    	   "ChannelLogOutputProtectionSupervisedElem",
    	   "ChannelLogOutputSupervisedMEAonlyElem",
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
     * Shared by all public constructors, which pass the inherited dsElementInitializerObject. The
     * static description is built here only while it is still null, so only the first instance
     * pays for it.
     */
    protected ChannelLogTechnicalSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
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
    public ChannelLogTechnicalSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        // Order matters: the arrays must exist before setFields writes into them, and this(...)
        // must run first so the type description is ready.
        this(dsElementInitializerObject);
        // Sizes the feature arrays from this class's counts, replacing any arrays the parent
        // constructor set up.
        initArrays();

        // Fills the fields from the map after the arrays have been sized.
        setFields(propertiesAndReferences);
    }

    /** Creates the element by decoding it from the given buffer.
     *
     * @param buffer A DecodeData to create the element from
    * @throws QuickletException In the case of an error
     */
    public ChannelLogTechnicalSupervisedElem(DecodeData buffer) throws QuickletException {
        // The type description is built before decode runs, so decoding can rely on it.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills the freshly allocated arrays. It must stay after initArrays or it would
        // write into the parent's sizes.
        decode(buffer);
    }

   /** Creates the element with default values.
    *
    * @throws QuickletException In the case of an error
    */
    public ChannelLogTechnicalSupervisedElem() throws QuickletException {
        // Leaves every feature at the zero or null array default, apart from whatever
        // initDerivedPropertiesArrays sets.
        this(dsElementInitializerObject);
        initArrays();
    }

    /* Builds the element type description from the parent's features and this element's own ones.
     * Callers check beforehand that it has not been built yet.
     */
    private static void createElementTypeDescription () {

    	// Empty on purpose: the merged property list is just the parent's list.
    	PropertyDescription[] propertyList = new PropertyDescription[] {
    			   };

    	// No own references, so the merged reference list equals the parent's.
    	ReferenceDescription[] referenceList = new ReferenceDescription[] {

    			};

     	// No own child groups. CHILD_GROUPS_COUNT still sizes the instance list in initArrays.
     	ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
 	   				};

       // available commands are registered here
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText};

        // get property list
       PropertyDescription[] fatherProperties = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getPropertyList();
       // Parent entries come first and own entries are appended after them. With an empty own list
       // this is a plain copy of the parent list, so parent feature positions stay the same.
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // get reference list
        ReferenceDescription[] fatherReferences = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getReferenceList();
        // Same append scheme as the properties: the parent's references come first.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // get child group list
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getChildGroupList();
        // Same append scheme for the child groups.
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
                                        /* NAME                  */ "ChannelLogTechnicalSupervisedElem",
                                        /* ABSTRACT              */ false,
                                        /* ID                    */ 41);
    }

    /**
     * The counts have to match the slots the merged description addresses. A count that is too
     * small makes decode or setFields index past the end.
     */
    private void initArrays() {
    	this.featureArray.intProperties = new    int[     INT_PROPERTIES_COUNT];
    	this.featureArray.longProperties = new   long[   LONG_PROPERTIES_COUNT];
    	this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	this.featureArray.byteProperties = new   byte[   BYTE_PROPERTIES_COUNT];
    	this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	this.featureArray.referenceList = createList(REFERENCES_COUNT);
    	// Called last, so derived values are written into the arrays just allocated.
    	initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description shared by all instances of this class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Instances are only created through constructors that build the description, so this is
        // not null once an instance exists.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Lazy check without synchronization. Concurrent first calls can each build the
        // description, and the last assignment wins.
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
       // A copy is returned so callers cannot change the shared static array.
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

   /**
    * Adds no commands of its own beyond those of the parent's Commands.
    */
   public static interface Commands extends ChannelLogOutputSupervisedMEAonlyElem.Commands {
   }
}
