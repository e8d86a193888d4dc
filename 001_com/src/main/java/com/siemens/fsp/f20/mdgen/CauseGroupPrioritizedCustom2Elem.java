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
 * This class represents a common element of D:AB FC20 device family
 * used by non-global data base
 */
public class CauseGroupPrioritizedCustom2Elem extends CauseGroupPrioritizedConfigurablePriorityElem {
    /** number of intProperties for this DsElement. */
    private static final int INT_PROPERTIES_COUNT = 11;

    /** number of longProperties for this DsElement. */
    private static final int LONG_PROPERTIES_COUNT = 6;

    /** number of booleanProperties for this DsElement. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    /** number of objectProperties for this DsElement. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /** number of child groups for this DsElement. */
    private static final int CHILD_GROUPS_COUNT = 9;

    /**
     * Array with all superElements of type of this era (this element
     * type is).
     */
    private final static String[] superElements =
                new String[] {
                    "CauseGroupPrioritizedCustom2Elem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "CauseGroupElem",
                    "CauseGroupEvacVoiceElem",
                    "CauseGroupPrioritizedConfigurablePriorityElem",
                    "CauseGroupPrioritizedElem",
                    "ConfigurationAppendixableInterface",
                    "EposElement",
                    "FC20Element",
                    "ReferenceableInterface"
                };

    /**
     * ElementTypeDescription for this Element-Type-Definition:
     * "CauseGroupPrioritizedCustom2Elem" , or null, if not initialized.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    /**
     * Creates an Element of type: "CauseGroupPrioritizedCustom2Elem".
     *
     * Elements can be created by one of the following ways:
     * <pre>
     * ElementServices.createElementsFromPropertiesAndReferences(...).</pre>
     * <pre>
     * ElementServices.createElementsFromDeviceModel(...).</pre>
     */
    protected CauseGroupPrioritizedCustom2Elem(final DsElementInitializerObject
                                                    dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The type description is built once and shared by every instance; this check keeps later
        // constructors from rebuilding it, though two threads reaching it together could both
        // build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }



    /**
     * Creates a local element object (not a bean) of type:
     * "CauseGroupPrioritizedCustom2Elem".
     *
     * Their OID's and SysId's all will be overwritten on data host,
     * if they were duplicates. This is an exception case during
     * dynamic downlading.
     * <p>
     * Elements can be created by one of the following ways:
     * <pre>
     * ElementServices.createElementsFromPropertiesAndReferences(...).</pre>
     * <pre>
     * ElementServices.createElementsFromDeviceModel(...).</pre>
     *
     * @param propertiesAndReferences   list with element names as keys and
     *                                  List(s) of feature objects as values
     *
     * @throws QuickletException   for example when mandatory features missing
     *                             or not correct
     */
    public CauseGroupPrioritizedCustom2Elem(final Map propertiesAndReferences)
    throws QuickletException {
        // The protected constructor runs first so the parent chain and the shared type description
        // exist before the feature arrays are sized.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before setFields writes into them, or the writes would hit null
        // arrays.
        initArrays();
        // Fills the fields from the map; a missing or invalid mandatory feature ends construction
        // with a QuickletException.
        setFields(propertiesAndReferences);
    }



    /**
     * Creates a local element object (not a bean) of type:
     * "CauseGroupPrioritizedCustom2Elem" by decoding.
     * <p>
     * Elements can be created by one of the following ways:
     * <pre>
     * ElementServices.createElementsFromPropertiesAndReferences(...).</pre>
     * <pre>
     * ElementServices.createElementsFromDeviceModel(...).</pre>
     * <pre>
     * ElementServices.decodeElementsFromBytePattern(...).</pre>
     * <pre>
     * ElementServices.decodeElementFromBytePattern(...).</pre>
     * @param buffer   buffer for decoding
     * @throws QuickletException   if encoded byte stream format / content is
     *                             not correct
     */
    public CauseGroupPrioritizedCustom2Elem(final DecodeData buffer)
    throws QuickletException {
        // Same order as the map constructor: parent chain and type description first, then arrays,
        // then content.
        this(AbstractDsElement.dsElementInitializerObject);
        // decode writes into the feature arrays, so they must exist before it runs.
        initArrays();
        decode(buffer);
    }



    /**
     * Creates a local element object (not a bean) of type:
     * "CauseGroupPrioritizedCustom2Elem".
     *
     * Instance creation is only allowed by DS.
     * <p>
     * Elements can be created by one of the following ways:
     * <pre>
     * ElementServices.createElementsFromPropertiesAndReferences(...).
     * ElementServices.createElementsFromDeviceModel(...).
     * ElementServices.decodeElementsFromBytePattern(...).
     * ElementServices.decodeElementFromBytePattern(...).</pre>
     *
     * @throws QuickletException   if instance is not correct created
     */
    public CauseGroupPrioritizedCustom2Elem() throws QuickletException {
        // Leaves every feature at the defaults set by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }



    /**
     * Creates element type descriptions and stores it statically
     * because the description for this element type is the same
     * for every instance.
     */
    private static void createElementTypeDescription() {


        // Index 0 of the parent's property list is replaced by this type's own priorityEvacVoice
        // description instead of being appended, so the merged list keeps the parent's length.
        int [] overwrittenPropertyIndexList =       new int[]{0};


        PropertyDescription[] propertyList = new PropertyDescription[1];

       ReferenceDescription[] referenceList = new ReferenceDescription[0];

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        try {

            // priorityEvacVoice is an INT config property whose description is built here; any
            // RuntimeException is logged and rethrown below.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription
                ("priorityEvacVoice",
                 ElementPropertyType.INT,
                 FeatureCategory.CONFIG,
                 false,
                 false,
                 1,
                 1,
                 false,
                 10,
                 33,
                 int.class,
                 AbstractDsElement.elementServices.getFeatureCodecInt(),
                 null);

        } catch (RuntimeException e) {

            final String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"CauseGroupPrioritizedCustom2Elem"}, e);
            // Log error with ready-to-read error message.
            AbstractDsElement.log.logp(Level.ERROR,
                                       "CauseGroupPrioritizedCustom2Elem", "static()",
                                       msg.toString());
            // Rethrown as unchecked because this runs inside the constructor chain and the static
            // accessor, which cannot report a checked failure.
            throw new RuntimeException(msg);
        }


        CommandInfo [] commandInfos = new CommandInfo []
                               {CommandPoolImpl.rqSetCustomerText};


         // Building this type's description forces the parent description to be built first.
         PropertyDescription[] fatherProperties =
                CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getPropertyList();

        // Merged size is parent count plus own count minus overwritten count; with N parent
        // properties, 1 own and 1 overwritten this gives N.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                         propertyList,
                         overwrittenPropertyIndexList,
                         fatherProperties.length + propertyList.length -
                         overwrittenPropertyIndexList.length);

        // The array passed to toArray has exactly the merged size, so the list fills it and no new
        // array is made.
        PropertyDescription[] newPropertyList = (PropertyDescription[])
        newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length -
            overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences =
                CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getReferenceList();
        // No own references are added, so the result is a plain copy of the parent's references.
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length +
                                         referenceList.length];
        System.arraycopy(fatherReferences,
                         0,
                         newReferenceList,
                         0,
                         fatherReferences.length);
        System.arraycopy(referenceList,
                         0,
                         newReferenceList,
           fatherReferences.length,
                         referenceList.length);

         ChildGroupDescription[] fatherChildGroups =
             CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getChildGroupList();
        // No own child groups, so the parent's child groups are taken over unchanged.
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                                          childGroupList.length];
        System.arraycopy(fatherChildGroups,
                         0,
                         newChildGroupList,
                         0,
                         fatherChildGroups.length);
                         System.arraycopy(childGroupList,
                         0,
                         newChildGroupList,
           fatherChildGroups.length,
                         childGroupList.length);

        // Category CAUSE_GROUP_EVACVOICE_CUSTOM2 and the value 50 are what set this type apart
        // from the Custom1 variant, which is otherwise identical.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList, newReferenceList, newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.CAUSE_GROUP_EVACVOICE_CUSTOM2,
                    "CauseGroupPrioritizedCustom2Elem", false,
                    50);
    }



    /**
     * Initialises the arrays for FeatureArray (SuperElement based).
     */
    private void initArrays() {
        // Array sizes must cover every index used by this class and its parents; priorityEvacVoice
        // sits at int index 10, so INT_PROPERTIES_COUNT must stay at least 11.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs last so the defaults are written into the arrays just allocated.
        initDerivedPropertiesArrays();

    }



    /**
     * This method provides initialization of the array objects for generated
     * properties as part of FeatureArray belonging to this element.
     * These arrays are completely initialized with values.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent fills its own indexes first; this class then sets only index 10.
        super.initDerivedPropertiesArrays();

        // priorityEvacVoice
        featureArray.intProperties[10] = 0;
    }



    /**
     * <b>!!! The programmer is responsible to assure security mechanism
     * for interface methods !!!</b>
     *
     * With this method you can get the elementType of a
     * DsElement.
     *
     * @return   the elementTypeDescription of the DsElement
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns null only if the static description was never built, which the constructors
        // prevent.
        return elementTypeDescription;
    }



    /**
     * <b>!!! The programmer is responsible to assure security mechanism
     * for interface methods !!!</b>
     *
     * With this method you can get the elementType of a
     * DsElement.
     *
     * @return   the elementTypeDescription of the DsElement
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build lets callers reach the description without creating an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }



    /**
     * Returns all superElements of type of this element
     * (this element type is).
     *
     * @return   array with all superElements of this type of element
     */
    public String[] getSuperElements() {
         // A copy is returned so callers cannot change the shared static array.
         String[] arrayToReturn = new String[this.superElements.length];
         System.arraycopy(this.superElements, 0,
                          arrayToReturn, 0, this.superElements.length);
         return arrayToReturn;
    }


  /**
   * Interface for all Commands that an
   * <tt>CauseGroupPrioritizedCustom2Elem</tt> operates on.
   */
  public interface Commands extends CauseGroupPrioritizedConfigurablePriorityElem.Commands {
    }

}
