/*
 * Defines a fire-discipline element type that adds one configuration reference,
 * troubleAlarmDependencySource, to what it inherits from FC20Element. Its type description is
 * built once, lazily, into a static field by taking FC20Element's property, reference and
 * child-group lists and appending this type's own entries. Every public constructor goes through
 * the protected one, which builds the description if needed, then allocates the feature storage
 * with initArrays, and only then fills it from a map or a decode buffer. The reference is read
 * back as an array of object ids.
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

public class TroubleAlarmDependencyElem extends FC20Element {
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; they are fixed here and
     * not derived from the type description.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Slot of the troubleAlarmDependencySource reference inside featureArray.referenceList, read
     * by getTroubleAlarmDependencySource.
     */
    protected static final int reference_troubleAlarmDependencySource = 0;
    
    /**
     * Type names this element answers to, its own name first; getSuperElements hands out copies,
     * so callers cannot change this shared array through what they receive.
     */
    private static final String[] superElements =
        new String[] {
            "TroubleAlarmDependencyElem",
            "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface" };

    /**
     * Shared by all instances and built once; null means createElementTypeDescription has not run
     * yet.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    

    /** dient als Ableitung Template*/
    protected TroubleAlarmDependencyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first construction triggers the build; later ones find the field set and skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }    

    

    /**
     * erstellt das element anhang von aProperties One of the initialisation constructors.
     *
     * @param aProperties should be contains the attributes which will be set.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public TroubleAlarmDependencyElem(Map aProperties) throws QuickletException {
        // initArrays assigns fresh arrays to featureArray, so it must run before setFields; run
        // afterwards it would swap in empty storage.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(aProperties);
    }

    /**
     * Decodes the element from the given <code>aBuffer</code>.
     *
     * @param aBuffer that contains the encoded element's description.
     * @throws QuickletException
     */
    public TroubleAlarmDependencyElem(DecodeData aBuffer) throws QuickletException {
        // Same order as the map constructor: allocate the feature arrays, then let decode fill
        // them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(aBuffer);
    }

    

    /** creates the element with default values */
    public TroubleAlarmDependencyElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

     /**
     * Initialisiren die quickstep Feldbeschreibungen
     */
    private static void createElementTypeDescription() {
        // Own entries of this type; properties and child groups are empty, so after merging only
        // the reference list grows.
        PropertyDescription[] properties = new PropertyDescription[]{
            
            };

        ReferenceDescription[] references = new ReferenceDescription[]{
                AbstractDsElement.elementServices.createReferenceDescription(
                    "troubleAlarmDependencySource",//(reference_troubleAlarmDependencySource)
                    FeatureCategory.CONFIG,
                    "TroubleAlarmDependencySourceInterface",
                    false, false, false,
                    "SiteElem",
                    "twoStageZone",
                    true, false,
                    0, 1, true,
                    0, 9,
                    AbstractDsElement.elementServices.getFeatureCodecReference())
            };

        ChildGroupDescription[] childGroups = new ChildGroupDescription[]{

            };

        CommandInfo[] commands = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText
            };
        // Inherited entries go first and own entries after them; with no own properties the result
        // is a plain copy, e.g. 5 inherited properties give a 5-entry array.
        PropertyDescription[] t = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] tmpProperties = new PropertyDescription[t.length + properties.length];
        System.arraycopy(t, 0, tmpProperties, 0, t.length);
        System.arraycopy(properties, 0, tmpProperties, t.length, properties.length);
        properties = tmpProperties;

        // The one own reference lands right after the inherited ones: if FC20Element describes 2
        // references, troubleAlarmDependencySource sits at position 2 of a 3-entry list.
        ReferenceDescription[] r = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] tmpReferences = new ReferenceDescription[r.length + references.length];
        System.arraycopy(r, 0, tmpReferences, 0, r.length);
        System.arraycopy(references, 0, tmpReferences, r.length, references.length);
        references = tmpReferences;

        ChildGroupDescription[] cd = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] tmpChildGroups = new ChildGroupDescription[cd.length + childGroups.length];
        System.arraycopy(cd, 0, tmpChildGroups, 0, cd.length);
        System.arraycopy(childGroups, 0, tmpChildGroups, cd.length, childGroups.length);
        childGroups = tmpChildGroups;

        // Unlike the three merged lists, commands is passed as listed, without FC20Element's
        // commands prepended.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(properties, references, childGroups, commands, Discipline.FIRE, ElementCategory.UNDEFINED, "TroubleAlarmDependencyElem", false, 13);
    }

    /* generisch */
    private void initArrays() {
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references get list storage sized by their counts;
        // initDerivedPropertiesArrays runs last, after the main arrays are in place.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the type description of the element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without the null check of elementTypeDescription(); every
        // constructor path has already built it by now.
        return elementTypeDescription;
    }

    /**
     * liefert die Objekttypbeschreibung
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * liefert eine Kopie der Super Types
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
            TroubleAlarmDependencyElem.superElements,
            0,
            arrayToReturn,
            0,
            TroubleAlarmDependencyElem.superElements.length);
        return arrayToReturn;
    }
    
    public EposObjectId[] getTroubleAlarmDependencySource(){
        // Reads the list in slot reference_troubleAlarmDependencySource and casts the converted
        // contents to an array of object ids.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_troubleAlarmDependencySource);
    }

    /**
     * Command interface for this type; it adds nothing to FC20Element.Commands.
     */
    public interface Commands extends FC20Element.Commands 
    {

    }
    

}
