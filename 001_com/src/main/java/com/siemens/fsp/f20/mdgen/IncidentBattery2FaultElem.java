/*
 * Defines the metadata and per-instance storage for an incident element type that reuses
 * IncidentElem's structure and changes only two defaults: the event category
 * (FAULT_PROTECTION_OTHER) and the event text key ("incidents.Battery2Fault"). One static
 * ElementTypeDescription, shared by all instances, is built lazily when a constructor runs or
 * elementTypeDescription() is called while it is still null. The build merges the parent's
 * property, reference and child-group lists with two redeclared properties. Public constructors
 * ensure the description exists through the protected constructor, allocate the feature arrays,
 * then optionally pass a map to setFields or a buffer to decode.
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

/**
 * Declares no references, child groups or commands of its own; only the two property defaults
 * below set it apart from IncidentElem.
 */
public class IncidentBattery2FaultElem extends IncidentElem {

    /** The number of boolean properties used in this feature. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /** The number of object properties used in this feature. */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** Describing the meta data of this feature. */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * An empty extension of the parent's command interface, in line with the empty commandInfos
     * array used for the description.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Entry point for every public constructor. super runs first, then the static description is
     * created if it is null, so getElementTypeDescription has a value from then on unless the
     * build failed.
     */
    protected IncidentBattery2FaultElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Because initArrays installs new arrays, it must precede setFields; running it afterwards
     * would drop anything setFields had stored.
     */
    public IncidentBattery2FaultElem (Map propertiesAndReferences) throws QuickletException{
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but decode fills the values from the buffer; the
     * constructor declares QuickletException for this case.
     */
    public IncidentBattery2FaultElem(DecodeData buffer) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        decode(buffer);
    }

    /**
     * Arrays stay at Java defaults (false and null), except for what initDerivedPropertiesArrays
     * sets.
     */
    public IncidentBattery2FaultElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
    }

    /** Creates the description of this feature.
     */
    private static void createElementTypeDescription() {
        // Parent property indices that the two new descriptions take the place of. Subtracting the
        // length of this array (2) keeps the merged count equal to the parent's.
        final int[] overwrittenPropertyIndexList = new int[]{ 0, 1, };

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // Redeclares eventCategory with the default EventCategory.FAULT_PROTECTION_OTHER. The
            // Class argument comes from the static cache, which classForName fills on first use.
            propertyList[0] =    AbstractDsElement.elementServices.createPropertyDescription(
                                                                "eventCategory",
                                                                ElementPropertyType.EVENTCATEGORY,
                                                                FeatureCategory.CONFIG,
                                                                false,
                                                                false,
                                                                1,
                                                                1,
                                                                false,
                                                                2,
                                                                6,
                                                                IncidentBattery2FaultElem.eventCategoryClass !=null ? IncidentBattery2FaultElem.eventCategoryClass : (IncidentBattery2FaultElem.eventCategoryClass = IncidentBattery2FaultElem.classForName("com.siemens.fsp.epos.tl.EventCategory")),
                                                                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                                                EventCategory.FAULT_PROTECTION_OTHER
                                                                  );
            // Redeclares eventText as a TEXTID defaulting to the key "incidents.Battery2Fault",
            // using the String codec from elementServices.
            propertyList[1] =    AbstractDsElement.elementServices.createPropertyDescription(
                                                                "eventText",
                                                                ElementPropertyType.TEXTID,
                                                                FeatureCategory.CONFIG,
                                                                false,
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                3,
                                                                7,
                                                                IncidentBattery2FaultElem.stringClass !=null ? IncidentBattery2FaultElem.stringClass : (IncidentBattery2FaultElem.stringClass = IncidentBattery2FaultElem.classForName("java.lang.String")),
                                                                AbstractDsElement.elementServices.getFeatureCodecString(),
                                                                "incidents.Battery2Fault"
                                                                  );
        } catch (RuntimeException rex) {
            // Any RuntimeException from the two property builds is formatted with the class name,
            // logged at ERROR under "static()", and rethrown. The description remains null, so a
            // later constructor or elementTypeDescription() call attempts the build again.
            final String errorMessage = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                          new String[] { "IncidentBattery2FaultElem" }, rex);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentBattery2FaultElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }

        // This type contributes no commands.
        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged size is parent count + 2 - 2. For example, with 4 parent properties,
        // copyFeatureList and toArray both work with a size of 4.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
      	                                                     fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Since referenceList is empty, the new array is a copy of the parent's references in
        // their original order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups combine the same way and end up equal to the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Sets the shared description from the merged lists, with Discipline.FIRE,
        // ElementCategory.UNDEFINED, and the same class name string used in the error text.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                                             newPropertyList,
                                                             newReferenceList,
                                                             newChildGroupList,
                                                             commandInfos,
                                                             Discipline.FIRE,
                                                             ElementCategory.UNDEFINED,
                                                             "IncidentBattery2FaultElem", //$NON-NLS-1$
                                                             true, 8);
    }


    /**
     * Allocates 2 boolean and 4 object slots per instance from the constants above, followed by
     * the inherited setup of the derived-property arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so the type's metadata can be obtained without an
     * instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Fixed answer of true for every instance.
     */
    public boolean isShareable() {
        return true;
    }

     /**
      * Class cache set on first use while building the eventCategory property and reused
      * afterwards.
      */
     static Class eventCategoryClass;

    /**
     * Class cache for String, set on first use by the eventText property build.
     */
    static Class stringClass;

    /**
     * Rethrows a ClassNotFoundException from Class.forName as a NoClassDefFoundError carrying the
     * same message, which lets the lookup sit inside an expression without a checked exception.
     */
    static Class classForName(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }

}
