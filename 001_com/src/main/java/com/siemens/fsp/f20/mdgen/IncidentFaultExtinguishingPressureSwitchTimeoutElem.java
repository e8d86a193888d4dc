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
 * Incident element type that replaces the inherited event category and event text descriptions and
 * adds no references, child groups or commands.
 */
public class IncidentFaultExtinguishingPressureSwitchTimeoutElem extends IncidentElem {

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    static Class eventCategoryClass, stringClass;

    private static ElementTypeDescription elementTypeDescription = null;

   protected IncidentFaultExtinguishingPressureSwitchTimeoutElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // create the element type description if needed
        if (elementTypeDescription == null) {
            // Lazy and unsynchronized; simultaneous first constructions may build the description
            // twice, and the last assignment wins.
            this.createElementTypeDescription();
        }
    }

    /**
     * Construction of an IncidentFaultExtinguishingPressureSwitchTimeoutElem with features initialized from a Map.
     * @param   propertiesAndReferences a map with feature names as the keys.
     * @throws  QuickletException if the features could not be set.
     */
    public IncidentFaultExtinguishingPressureSwitchTimeoutElem(Map propertiesAndReferences)
                                                                         throws QuickletException {
        // setFields writes into the feature arrays, so they are allocated first.
        this(AbstractDsElement.dsElementInitializerObject); // initialize this object

        // initialize from the constructor properties
        this.initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Construction of an IncidentFaultExtinguishingPressureSwitchTimeoutElem with features initialized from decode data.
     * @param buffer    <br>The decode data.<br>
     * @throws  QuickletException if decoding failed.
     */
    public IncidentFaultExtinguishingPressureSwitchTimeoutElem(DecodeData buffer) throws QuickletException {
        // decode fills the feature arrays, so they must be allocated beforehand.
        this(AbstractDsElement.dsElementInitializerObject);   // initialize this object with the common initializer object

        this.initArrays();
        // decode the data
        this.decode(buffer);
    }

    /**
     * Construction of an IncidentFaultExtinguishingPressureSwitchTimeoutElem with the property arrays initialized.
     */
    public IncidentFaultExtinguishingPressureSwitchTimeoutElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject); // initialize this object with the common initializer object

        this.initArrays();
    }

    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription() {
        // local arrays for attributes and commands
        PropertyDescription[] propertyDescriptions;
        ReferenceDescription[] referenceDescriptions;
        CommandInfo[] commandInfos;
        ChildGroupDescription[] childGroupDescriptions;

        // Keep sorted ascending; these are the inherited positions overwritten by the two own
        // descriptions, matched by order.
        int [] overwrittenPropertyIndexList = { 0, 1}; // sorted!
        propertyDescriptions = new PropertyDescription[2];
        referenceDescriptions =  new ReferenceDescription[0];
        childGroupDescriptions =  new ChildGroupDescription[0];

        // --- property descriptions ---
        try {
            // initialize property descriptions
            propertyDescriptions[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false,
                                    false, 1, 1, false, 2, 6, 
                                    (eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass),
                                    elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_EXTINGUISHING_OTHER);
            
            propertyDescriptions[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1,
                                            false, 3, 7, 
                                            (stringClass == null ? stringClass = classForName("java.lang.String") : stringClass), elementServices.getFeatureCodecString(), 
                    							"incidents.FaultExtinguishingPressureSwitchTimeout");
        } catch (RuntimeException exc) {

            // there was a fatal configuration error with one of the property descriptions,
            // that may be algorithmic or coding error
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentFaultExtinguishingPressureSwitchTimeoutElem"}, exc);
            // Logging first keeps the cause on record even if the exception is swallowed further
            // up.
            log.logp(Level.ERROR, "IncidentFaultExtinguishingPressureSwitchTimeoutElem", "static()", msg.toString());
            // Unchecked because lazy creation is reached from constructors and static accessors;
            // the field remains null, so a later call retries.
            throw new RuntimeException(msg);
        }

        // no own commands
        commandInfos = new CommandInfo[0];
        
        // add/copy property descriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Resulting count is inherited plus own minus overridden, e.g. 6 + 2 - 2 = 6 when 6
        // properties are inherited.
        List newPropertys = copyFeatureList(fatherProperties, propertyDescriptions,
                                overwrittenPropertyIndexList,
                                fatherProperties.length+propertyDescriptions.length-overwrittenPropertyIndexList.length );

        // Same size formula as above, so the merged list fills the array exactly.
        propertyDescriptions = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                propertyDescriptions.length - overwrittenPropertyIndexList.length]);

        // add/copy reference descriptions
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // No own references, so the result equals the inherited reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                referenceDescriptions.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceDescriptions, 0, newReferenceList, fatherReferences.length, referenceDescriptions.length);
        referenceDescriptions = newReferenceList;

        // add/copy child group descriptions
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // No own child groups, so only inherited groups remain.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                childGroupDescriptions.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupDescriptions, 0, newChildGroupList, fatherChildGroups.length, childGroupDescriptions.length);
        childGroupDescriptions = newChildGroupList;

        // create the element type description
        elementTypeDescription = elementServices.createElementTypeDescription(propertyDescriptions,
                                                                 referenceDescriptions,
                                                                 childGroupDescriptions,
                                                                 commandInfos,
                                                                 Discipline.FIRE,
                                                                 ElementCategory.UNDEFINED,
                                                                 "IncidentFaultExtinguishingPressureSwitchTimeoutElem",
                                                                  true, 8);
    }

    /**
     * Initializes arrays for the properties and derived properties
     */
    private void initArrays() {
        // Lengths must cover all feature slots used by this type, or access goes out of bounds.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * gets the element type description of this element.
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Safe to read directly since every constructor path has created the description.
        return this.elementTypeDescription;
    }

    /**
     * gets the element type description of this element.
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first static access even before any instance exists.
        if (IncidentFaultExtinguishingPressureSwitchTimeoutElem.elementTypeDescription == null) {
            IncidentFaultExtinguishingPressureSwitchTimeoutElem.createElementTypeDescription();
        }
        return IncidentFaultExtinguishingPressureSwitchTimeoutElem.elementTypeDescription;
    }

    /**
     * Indicates whether this element is shareable by default or not
     * @return <code>true</code> if this element is shareable by default, <code>false</code> otherwise.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Provides a class object for the specified name. An exception will
     * not be thrown. A NoClassDefFoundError will, however, be thrown.
     * <p>
     * This method will be called by the generated code for initializing the 
     * element type description object (see static method <i>createElementTypeDescription</i>).
     * </p>
     * 
     * @param   name    The name of the requested class.
     * 
     * @return  The class of name <i>name</i>.
     * 
     * @throws  NoClassDefFoundError if the class could not be found.
     */
    static Class classForName(String name) {
        try {
            // The checked lookup failure becomes an Error so the helper can be called inline
            // during description setup.
            return Class.forName(name);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    public interface Commands extends IncidentElem.Commands {
    }
}
