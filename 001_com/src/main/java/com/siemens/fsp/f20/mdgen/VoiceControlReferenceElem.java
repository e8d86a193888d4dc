/*
 * Defines a fire-discipline element type that adds one CONFIG reference, assignedControlVoice, on
 * top of FC20Element. A static type description is built lazily, only once, by appending this
 * type's own property, reference and child-group descriptions to those returned by
 * FC20Element.elementTypeDescription(). All instances then share that description. Each public
 * constructor first chains to the protected one, which makes sure the description exists. It then
 * sizes the per-instance featureArray slots, and only after that fills them from a map or a
 * decoded buffer, or leaves them at their defaults.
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

public class VoiceControlReferenceElem extends FC20Element implements ControlVoiceReferenceInterface {
    /**
     * Slot counts for the per-instance featureArray storage; initArrays allocates exactly this
     * many entries of each kind, so any slot index constant used below must stay under its count.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Slot index into featureArray.referenceList; with REFERENCES_COUNT of 1, slot 0 is the only
     * slot allocated.
     */
    protected static final int reference_assignedControlVoice = 0;
    
    /**
     * The type's own name comes first, followed by the inherited class and interface names;
     * getSuperElements hands out copies, so this shared array itself is not changed by callers.
     */
    private static final String[] superElements = {"VoiceControlReferenceElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","ControlVoiceReferenceInterface","EposElement","FC20Element","ReferenceableInterface" };
    
    /**
     * Built on first need and then shared by all instances; null means
     * createElementTypeDescription has not yet completed.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * arrays are allocated or filled.
     */
    protected VoiceControlReferenceElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Erzeugt ein DsElement mit den Attributen (Properties, Referenzen und Child-Groups) gemäß Array propertiesAndReferences
     * Legt die Bereiche für die Attribute an und fuellt diese.
     */
    public VoiceControlReferenceElem(Map propertiesAndReferences) throws QuickletException {
        // Storage is allocated before setFields, so the map's attributes have slots to be written
        // into.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Erzeugt ein DsElement anhand der Daten, die im Telegrammbuffer enthalten sind.
     */
    public VoiceControlReferenceElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: slots are allocated first, then decode reads the
        // telegram buffer into them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Legt nur die Bereiche für die Attribute an und initialisiert diese.
     */
    public VoiceControlReferenceElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Base entries come first and this type's own entries are appended after them. With no own
     * properties or child groups, those two merged lists match the base lists, and only the
     * reference list grows. For example, with N base references the merged list has N+1 entries,
     * and assignedControlVoice is last, at index N.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = { };
        
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        
        ChildGroupDescription[] childGroupList = { };
        
        // Declares the assignedControlVoice reference to ControlVoiceElem targets in the CONFIG
        // category, using the shared reference codec; the remaining flags and numbers are passed
        // to elementServices as given.
        referenceList[0] = elementServices.createReferenceDescription("assignedControlVoice", FeatureCategory.CONFIG, "ControlVoiceElem", false, false, false, "SiteElem", "referredControlVoice", true, false, 0, 1, true, 0, 9, elementServices.getFeatureCodecReference());
        
        
        // rqSetCustomerText is the only command this type lists in its description.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
        
        // FC20Element.elementTypeDescription() is consulted for each of the three lists, so the
        // base description must be obtainable before this one can be built.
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

        // The static field is assigned last, so an exception in any earlier step leaves it null,
        // and the next constructor or elementTypeDescription() call repeats the whole build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VoiceControlReferenceElem", false, 13);
    }
    
    /**
     * Replaces the featureArray storage with fresh arrays sized by the counts above;
     * initDerivedPropertiesArrays is called only after all of them have been allocated.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }

    /**
     * Liefert die Descriptor-Klasse zurueck, in der alle statischen Elementeigenschaften zusammengefasst sind.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }

    /**
     * Liefert die Descriptor-Klasse zurueck, in der alle statischen Elementeigenschaften zusammengefasst sind.
     * Hinweis: Die Methode "static DsElement.elementTypeDescription" ist nicht vererbbar; d.h. containerabhaengig zu implementieren.
     */
    public static ElementTypeDescription elementTypeDescription(){
        // Builds the shared description on demand, so it can be obtained without first
        // constructing an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Liefert eine Kopie der Namen der Elementklasse sowie aller Parent-Elementklassen und Interfaces.
     * In superElements[0] steht die Elementklasse selbst.
     */
    public String[] getSuperElements() {
        // The copy keeps callers from writing into the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    public EposObjectId[] getAssignedControlVoice() {
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_assignedControlVoice);
    }

    /**
     * Combines the command sets of the base element and the implemented interface under this type.
     */
    public interface Commands extends ControlVoiceReferenceInterface.Commands, FC20Element.Commands {
    }
}
