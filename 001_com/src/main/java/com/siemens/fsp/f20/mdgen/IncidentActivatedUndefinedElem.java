/*
 * Describes one incident element type and creates its instances. A static type description is
 * built once, on first construction or on the first call to elementTypeDescription(). It copies
 * the parent incident type's properties, references and child groups, and replaces the parent's
 * first two properties with this type's own eventCategory and eventText entries. Here those
 * default to EventCategory.ACTIVE_OTHER and the text key "incidents.ActivatedUndefined". Each
 * public constructor goes through the protected one so the description exists, then allocates the
 * per-instance feature arrays and optionally fills them from a map or a decode buffer.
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

import java.util.Map;

public class IncidentActivatedUndefinedElem extends com.siemens.fsp.f20.mdgen.IncidentElem {
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by all instances and built lazily. It stays null until createElementTypeDescription
     * reaches its final assignment, so a failed build leaves it null and the next access tries
     * again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class eventCategoryClass;
    static Class stringClass;

    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
    }

    /**
     * Every other constructor chains here first, so the shared description exists before
     * initArrays, setFields or decode run on the new instance.
     */
    protected IncidentActivatedUndefinedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (null == elementTypeDescription) {
            IncidentActivatedUndefinedElem.createElementTypeDescription();
        }
    }

    public IncidentActivatedUndefinedElem(Map propertiesAndReferences)
     throws QuickletException
    {
        // initArrays runs before setFields, so the map's values are applied to freshly allocated
        // feature arrays.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    public IncidentActivatedUndefinedElem(DecodeData buffer)
     throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    public IncidentActivatedUndefinedElem()
     throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
    }

    private static void createElementTypeDescription() {
        // own skip lists
        int[] overwrittenPropertyIndexList =
        { 
      0, 
      1, 
        };
        // own new property and referencefeature lists
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // Both own lists are empty, so the merged reference and child-group arrays built below are
        // plain copies of the parent's, in the same order.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // the values:
        try {
            // eventCategory [EVENTCATEGORY]
            // OVERWRITTEN
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                                    false, false, 1, 1, false, 2, 6, 
                                    eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
                                    elementServices.getFeatureCodecEventCategory(),
                                    EventCategory.ACTIVE_OTHER); 

            // eventText [TEXTID]
            // OVERWRITTEN
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                                    ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                                    false, true, 1, 1, false, 3, 7, 
                                    stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
                                    elementServices.getFeatureCodecString(),
                                    "incidents.ActivatedUndefined"); 
        }
        // something went wrong...
        catch (RuntimeException e) {
            // A runtime failure while creating the two property descriptions is logged at ERROR
            // and rethrown, before elementTypeDescription is assigned. A NoClassDefFoundError from
            // classForName is an Error, not a RuntimeException, so it passes this catch without
            // being logged.
            String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentActivatedUndefinedElem"}, e);
            log.logp(Level.ERROR, "IncidentActivatedUndefinedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        } 

        CommandInfo[] commandInfos = new CommandInfo[0];
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size is parent count plus own count minus overwritten count. For a parent
        // with 10 properties that is 10 + 2 - 2 = 10, because the two own entries take the place
        // of parent indices 0 and 1 instead of being added.
        java.util.List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);  
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);  
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +  childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);  
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);  
        // The static field is assigned only after every part has been built, so this method never
        // leaves a partly built description in it.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                            newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                            ElementCategory.UNDEFINED,
                                            "IncidentActivatedUndefinedElem",
                                            true,
                                            8);
    }

    /**************** implementation of AbstractDsElement interface *******************/
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. It is non-null for any constructed instance,
        // because the constructor builds it first.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (null == elementTypeDescription) {
            IncidentActivatedUndefinedElem.createElementTypeDescription();                
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message.
     * This lets the lookups inside the ternaries above compile in a method that declares no throws
     * clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
