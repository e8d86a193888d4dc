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
 * Incident element type whose own description overrides the first two inherited properties, the
 * event category and the event text, and adds no references, child groups or commands.
 */
public class IncidentFaultExtinguishingModuleResetRequiredElem extends IncidentElem {

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    static Class eventCategoryClass, stringClass;

    private static ElementTypeDescription elementTypeDescription = null;

   protected IncidentFaultExtinguishingModuleResetRequiredElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // create the element type description if needed
        if (elementTypeDescription == null) {
            // Lazy, unsynchronized creation: two threads constructing the first instance at once
            // may both build the description, and the last assignment wins.
            this.createElementTypeDescription();
        }
    }

    /**
     * Construction of an IncidentFaultExtinguishingModuleResetRequiredElem with features initialized from a Map.
     * @param   propertiesAndReferences a map with feature names as the keys.
     * @throws  QuickletException if the features could not be set.
     */
    public IncidentFaultExtinguishingModuleResetRequiredElem(Map propertiesAndReferences)
                                                                         throws QuickletException {
        // The map-based constructor needs the feature arrays allocated before setFields writes
        // into them.
        this(AbstractDsElement.dsElementInitializerObject); // initialize this object

        // initialize from the constructor properties
        this.initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Construction of an IncidentFaultExtinguishingModuleResetRequiredElem with features initialized from decode data.
     * @param buffer    <br>The decode data.<br>
     * @throws  QuickletException if decoding failed.
     */
    public IncidentFaultExtinguishingModuleResetRequiredElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);   // initialize this object with the common initializer object

        this.initArrays();
        // decode the data
        this.decode(buffer);
    }

    /**
     * Construction of an IncidentFaultExtinguishingModuleResetRequiredElem with the property arrays initialized.
     */
    public IncidentFaultExtinguishingModuleResetRequiredElem() throws QuickletException {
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

        // These indices must stay sorted ascending and list the inherited positions that this
        // class's two property descriptions replace, so they match propertyDescriptions by
        // position.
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
                    							"incidents.FaultExtinguishingModuleResetRequired");
        } catch (RuntimeException exc) {

            // there was a fatal configuration error with one of the property descriptions,
            // that may be algorithmic or coding error
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentFaultExtinguishingModuleResetRequiredElem"}, exc);
            // The failure is logged before rethrowing so the cause stays recorded even if a caller
            // swallows the exception.
            log.logp(Level.ERROR, "IncidentFaultExtinguishingModuleResetRequiredElem", "static()", msg.toString());
            // Rethrown unchecked because this runs lazily from constructors and static accessors
            // that declare no checked exception; elementTypeDescription stays null, so a later
            // call tries again.
            throw new RuntimeException(msg);
        }

        // no own commands
        commandInfos = new CommandInfo[0];
        
        // add/copy property descriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is inherited count plus own count minus overridden count; with, say, 6
        // inherited properties that is 6 + 2 - 2 = 6, because both own entries replace existing
        // ones.
        List newPropertys = copyFeatureList(fatherProperties, propertyDescriptions,
                                overwrittenPropertyIndexList,
                                fatherProperties.length+propertyDescriptions.length-overwrittenPropertyIndexList.length );

        // The target array is sized with the same formula as the copy capacity, so the merged list
        // fills it exactly.
        propertyDescriptions = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                propertyDescriptions.length - overwrittenPropertyIndexList.length]);

        // add/copy reference descriptions
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // No own references are declared, so this copy yields exactly the inherited reference
        // list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                referenceDescriptions.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceDescriptions, 0, newReferenceList, fatherReferences.length, referenceDescriptions.length);
        referenceDescriptions = newReferenceList;

        // add/copy child group descriptions
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Own child groups are empty as well, so the result holds only the inherited child groups.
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
                                                                 "IncidentFaultExtinguishingModuleResetRequiredElem",
                                                                  true, 8);
    }

    /**
     * Initializes arrays for the properties and derived properties
     */
    private void initArrays() {
        // These array sizes have to match the slots this type's features use; a smaller size would
        // make later feature access go out of bounds.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * gets the element type description of this element.
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the static field without the lazy check; it is non-null here because every
        // constructor path creates the description first.
        return this.elementTypeDescription;
    }

    /**
     * gets the element type description of this element.
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access also works when no instance has been created yet.
        if (IncidentFaultExtinguishingModuleResetRequiredElem.elementTypeDescription == null) {
            IncidentFaultExtinguishingModuleResetRequiredElem.createElementTypeDescription();
        }
        return IncidentFaultExtinguishingModuleResetRequiredElem.elementTypeDescription;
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
            // The checked ClassNotFoundException is turned into an Error so the helper can be
            // called inside expressions in the static description setup.
            return Class.forName(name);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    public interface Commands extends IncidentElem.Commands {
    }
}
