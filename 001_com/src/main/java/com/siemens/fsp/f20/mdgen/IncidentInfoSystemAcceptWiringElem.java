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
 * This class implements the element type IncidentInfoSystemAcceptWiringElem.
 * </p>
 *
 * Element type description: <br>
 * Event InfoSystem (AcceptWiring)
 *
 */
public class IncidentInfoSystemAcceptWiringElem extends IncidentElem {
    /**
     * Doubles as the length of propertyList in createElementTypeDescription, which holds two
     * entries, so changing it resizes both that array and the boolean array built in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Size of the object property array built in initArrays; it is not tied to propertyList.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Class variable providing an descriptive information on the element type. </br> This
     * information is also available via the corresponding instance methods.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /*
     * cached classes used in the property descriptions
     */
    static Class eventCategoryClass;
    /**
     * Filled lazily by the first createElementTypeDescription call and reused afterwards;
     * eventCategoryClass works the same way.
     */
    static Class stringClass;
    /**
     * Constructor for elements created from the data store.
     *
     * @param dsElementInitializerObject The data, that has to be known to all elements.
     */
    protected IncidentInfoSystemAcceptWiringElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built only on first construction; every later instance shares
        // the same static object.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    /**
     * Constructor for creating new IncidentInfoSystemAcceptWiringElem elements.
     *
     * @param propertiesAndReferences Map containing the properties and references
     * @exception QuickletException Throws an exception, if the properties can not be created.
     */
    public IncidentInfoSystemAcceptWiringElem(final Map propertiesAndReferences) throws
        QuickletException {
        // Delegating to the data store constructor makes sure the type description exists before
        // the arrays are sized and the fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays have to exist before setFields runs, because it writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Constructor for creating elements from the data buffer.
     *
     * @param buffer The buffer containing all information needed to create the elements.
     *
     * @exception QuickletException Thrown if one of the validators/converters throws a
     *            QuickletException.
     */
    public IncidentInfoSystemAcceptWiringElem(final DecodeData buffer) throws QuickletException {
        // Same chain as the map constructor; decode must run after initArrays so the decoded
        // values have arrays to land in.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    /**
     * Constructor for creating new IncidentInfoSystemAcceptWiringElem elements.
     *
     * @exception QuickletException Throws an exception, if the properties can not be created.
     */
    public IncidentInfoSystemAcceptWiringElem() throws QuickletException {
        // Leaves the arrays at Java defaults: false for the booleans and null for the objects.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    /**
     * This method creates the element type description.
     */
    private static void createElementTypeDescription() {

        
        // Indices in the parent property list that the two entries below replace, so the merged
        // list grows by zero net entries.
        int[] overwrittenPropertyIndexList = new int[] {
            0,
            1,
        };

        // Sized by the boolean count, which equals the two descriptions set below; adding a
        // description here also means raising that constant.
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        /*
         * allocation of the property and the reference description; according to the given indices!
         */
        try {
            // The default category is INFO_SYSTEM, which this type shares with ActiveCPU; only the
            // text key below tells the two apart.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
            "eventCategory",                                                      // name
            ElementPropertyType.EVENTCATEGORY,                                    // propertyType
            FeatureCategory.CONFIG,                                               // storageCat
            false,                                                                           // mandatory
            false,                                                                           // isVisible
            1,                                                                               // fixedLength
            1,                                                                               // minArracySize
            false,                                                                           // isList
            2,                                                                                       // internalIndex
            6,                                                                               // externalIndex
            (eventCategoryClass == null) ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
            AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
            EventCategory.INFO_SYSTEM);

            // Visible text id whose default key is "incidents.AcceptWiring"; internal index 3
            // follows eventCategory at 2.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
            "eventText",                                                      // name
            ElementPropertyType.TEXTID,                                    // propertyType
            FeatureCategory.CONFIG,                                               // storageCat
            false,                                                                           // mandatory
            true,                                                                           // isVisible
            1,                                                                               // fixedLength
            1,                                                                               // minArracySize
            false,                                                                           // isList
            3,                                                                                       // internalIndex
            7,                                                                               // externalIndex
            (stringClass == null) ? stringClass = classForName("java.lang.String") : stringClass,
            AbstractDsElement.elementServices.getFeatureCodecString(),
            "incidents.AcceptWiring");
        } catch (RuntimeException e) {
            // Any runtime failure in building the descriptions turns into a logged error and a new
            // RuntimeException, so the static description stays null and the next caller tries
            // again.
            String msg = AbstractDsElement.getErrorMessage(
                                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                    new String[] { "IncidentInfoSystemAcceptWiringElem" },
                                    e);
            log.logp(Level.ERROR, "IncidentInfoSystemAcceptWiringElem", "static()", msg.toString());
            throw new RuntimeException(msg.toString());
        }
        /*
         * no command of the element itself
         */
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Calling the parent accessor may build the parent description first, so the parent is
        // always ready before it is merged.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
            .getPropertyList();
        // With 2 overrides and 2 new entries, a parent of N properties gives a result of N + 2 - 2
        // = N.
        List newPropertys = AbstractDsElement.copyFeatureList(
                            fatherProperties,
                            propertyList,
                            overwrittenPropertyIndexList,
                            fatherProperties.length + propertyList.length -
                            overwrittenPropertyIndexList.length);
        // The array is presized to the same count, so toArray fills it in place.
        PropertyDescription[] newPropertyList =  (PropertyDescription[]) newPropertys.
            toArray(new PropertyDescription[fatherProperties.length + propertyList.length -
            overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().
            getReferenceList();
        // This type adds no references, so the result equals the parent list in order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
            referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                         referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().
            getChildGroupList();
        // This type adds no child groups, so only the parent entries are copied.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.
            length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);
        // This assignment comes last, so elementTypeDescription stays null until the whole merge
        // has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                            newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                            ElementCategory.UNDEFINED,
                                            "IncidentInfoSystemAcceptWiringElem",
                                            true,
                                            8);
    }
    /**
     * This method initialises the primitive and the temporary object arrays. </br> The arrays are
     * for the easier access to all, at this element available, properties.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs after this type's arrays are set, so any derived arrays can see their final sizes.
        initDerivedPropertiesArrays();
    }
    /**
     * Returns the descriptive information on this element type.
     *
     * @return ElementTypeDescription object with descriptive information on this type
     */
    public ElementTypeDescription getElementTypeDescription() {
        // May return null if this is reached before any constructor or the static accessor has
        // run.
        return elementTypeDescription;
    }
    /**
     * Returns the descriptive information on this element type.</br>The method initialises and
     * creates the element type description if this was not already done.
     *
     * @return ElementTypeDescription object with descriptive information on this type
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The null check is not synchronized; concurrent first calls may each build a description,
        // and the last one written wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * @return boolean <code>true</code> if the only one element instance exists in this data store
     *         version
     */
    public boolean isShareable() {
        // Always true for this type.
        return true;
    }
    /**
     * Nested interface holding all commands and the child groups of the element type
     * IncidentInfoSystemAcceptWiringElem.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    
    /**
     * Converts the checked ClassNotFoundException into an Error, so the ternary initializers above
     * need no try block of their own.
     */
    static Class classForName(String className) {
	    try {
	      return Class.forName(className);

	    } catch (ClassNotFoundException e) {
	     throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
