/*
 * Defines one incident element type on top of IncidentElem by building a single static
 * ElementTypeDescription from the parent's. Two property descriptions, eventCategory and
 * eventText, are merged into the parent's list at the positions listed as overwritten; their
 * defaults are EventCategory.FAULT_OTHER and the text id "incidents.FaultAudioLibrary". Every
 * constructor runs through the protected one, which creates the description on first use. The
 * public constructors then allocate this type's feature arrays and either pass a map to setFields,
 * pass a buffer to decode, or leave them as allocated. All instances share the one description,
 * returned by both the instance getter and the static accessor.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFaultAudioLibraryElem extends IncidentElem {
    /**
     * Same value as the boolean array length in initArrays. It is also the base of the index
     * arguments below: 2 for eventCategory, 2 + 1 = 3 for eventText and 2 + 6 = 8 for the type
     * description.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared across instances and null until createElementTypeDescription has finished. A build
     * that throws leaves it null, so a later constructor or accessor call retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // cached class lookups used by the property descriptions
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * The public constructors chain here with the shared initializer object. After the superclass
     * constructor, the description is created if still null, so it is ready before the instance is
     * used.
     */
    protected IncidentFaultAudioLibraryElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays comes before setFields receives the map, so the arrays for this type (2 booleans,
     * 4 objects) exist first.
     */
    public IncidentFaultAudioLibraryElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same sequence as the map constructor, except that decode fills the values from the buffer.
     */
    public IncidentFaultAudioLibraryElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Results in an element with newly allocated arrays and no map or buffer applied.
     */
    public IncidentFaultAudioLibraryElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Combines this type's properties, references and child groups with IncidentElem's description
     * and passes the results, with no commands, to elementServices. The protected constructor and
     * the static accessor call it only while the field is null.
     */
    private static void createElementTypeDescription() {
        // Positions 0 and 1 of the parent's list are passed as overwritten. Two new entries minus
        // two overwritten ones leaves the parent's length; for example, a parent of 4 gives 4 + 2
        // - 2 = 4.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // Both arrays are empty, so the merged reference and child group arrays below hold only
        // the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Only RuntimeException is caught. classForName throws NoClassDefFoundError, an Error,
        // which passes through without the log entry below.
        try {
            // The class argument comes from classForName once and is then kept in
            // eventCategoryClass for later builds. The last argument, EventCategory.FAULT_OTHER,
            // is the default value.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                                                                                          ElementPropertyType.EVENTCATEGORY,
                                                                                          FeatureCategory.CONFIG, false,
                                                                                          false, 1, 1, false,
                                                                                          BOOLEAN_PROPERTIES_COUNT, 6,
                                                                                          eventCategoryClass == null
                                                                                          ? (eventCategoryClass =
                                                                                             classForName("com.siemens.fsp.epos.tl.EventCategory"))
                                                                                          : eventCategoryClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                                                                          EventCategory.FAULT_OTHER);
            // Same pattern as eventCategory, with java.lang.String cached in stringClass and this
            // type's text id as the default. The fifth argument is true here, unlike
            // eventCategory's false.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
                                                                                          ElementPropertyType.TEXTID,
                                                                                          FeatureCategory.CONFIG, false,
                                                                                          true, 1, 1, false,
                                                                                          BOOLEAN_PROPERTIES_COUNT + 1,
                                                                                          7,
                                                                                          stringClass == null
                                                                                          ? (stringClass =
                                                                                             classForName("java.lang.String"))
                                                                                          : stringClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecString(),
                                                                                          "incidents.FaultAudioLibrary");
        } catch (RuntimeException e) {
            // The message is built from this class name and the caught exception. It is logged at
            // ERROR and thrown again, so elementTypeDescription is never set on this path.
            String msg =
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                  new String[] {"IncidentFaultAudioLibraryElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,
                                       "IncidentFaultAudioLibraryElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[0];
        // Requesting the parent description builds it there first if needed. It is requested once
        // per merge, three times in all.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys =
            AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                              fatherProperties.length + propertyList.length -
                                              overwrittenPropertyIndexList.length);
        // The array passed to toArray has the same size as the expected size given to
        // copyFeatureList.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The parent's references are placed first and this type's after them. Since this type
        // adds none, the second copy is of length zero.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Set only after every merge has succeeded. The last argument is BOOLEAN_PROPERTIES_COUNT
        // + 6, equal to 8.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                                           newChildGroupList, commandInfos,
                                                                           Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                           "IncidentFaultAudioLibraryElem", true,
                                                                           BOOLEAN_PROPERTIES_COUNT + 6);

    }

    /**
     * Swaps in feature arrays of 2 booleans and 4 objects for this instance, then calls
     * initDerivedPropertiesArrays. Each public constructor calls it immediately after chaining.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[4];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static description, so every instance gives back the same object. It is non-null
     * once any constructor has completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Static way to get the description without an instance, as this class does for IncidentElem.
     * It builds the description on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Rethrows the checked ClassNotFoundException as a NoClassDefFoundError with its message, so
     * callers need no throws clause or catch.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Contributes no commands of its own, consistent with the empty CommandInfo array used when
     * the description is built.
     */
    public static interface Commands extends IncidentElem.Commands {}
}
