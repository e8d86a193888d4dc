/*
 * Describes an FC20Element type, in the LOCK element category, that owns two child groups,
 * incidentLockActive and incidentLockToken. Callers read each group as one element and change them
 * through add and remove methods. The class builds one type description on first use and shares
 * it; it appends both groups after the parent's child groups. The slot indices 2 and 3 address
 * both the instance's child-group storage and the merged description. Each public constructor runs
 * the protected constructor, which makes sure the description exists, and then allocates the
 * feature arrays. Only after that does it fill them from a map or a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LockServiceElem extends FC20Element {
    /**
     * Sizes for featureArray. CHILD_GROUPS_COUNT is 4, and this type's two groups take the last
     * two slots, 2 and 3.
     */
    private static final int  INT_PROPERTIES_COUNT = 3;
    private static final int  LONG_PROPERTIES_COUNT = 1;
    private static final int  OBJECT_PROPERTIES_COUNT = 6;
    private static final int  CHILD_GROUPS_COUNT = 4;
    /**
     * Shared by the getters and the add/remove methods for both the storage slot and the
     * description lookup. They must stay in step with the order of childGroupList in
     * createElementTypeDescription.
     */
    protected static final int  childGroup_incidentLockActive = 2;
    protected static final int  childGroup_incidentLockToken = 3;
    private static final String[] superElements = {
                    "LockServiceElem",
                    "ApplicationObjectInterface",
                    "ConfigurationAppendixableInterface",
                    "EposElement",
                    "FC20Element",
                    "ReferenceableInterface",
                };
    /**
     * Shared description, null until a constructor or elementTypeDescription() first builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected LockServiceElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public LockServiceElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation precedes setFields so the map is applied to arrays sized for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LockServiceElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The buffer is decoded only after the instance has its own arrays.
        decode(buffer);
    }

    public LockServiceElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // Declares no references, so initArrays allocates no reference list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // incidentLockActive is appended first and incidentLockToken second. Swapping them would
        // break the match with indices 2 and 3. The values after the target type name go unchanged
        // to elementServices.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLockActive", FeatureCategory.CONFIG, "IncidentLockActiveElem", true, 1, 1, false, 2, 11, loadClass("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLockToken", FeatureCategory.CONFIG, "IncidentLockTokenElem", true, 1, 1, false, 3, 12, loadClass("com.siemens.fsp.epos.ds.DsElement"), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's lists come first and the two new groups follow. With 2 parent child groups,
        // the merged list has 4 entries: incidentLockActive at index 2 and incidentLockToken at
        // index 3, matching the slot constants.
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

        // Unlike its sibling types, this one is stored with category LOCK.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LOCK, "LockServiceElem", false, 14);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Four child-group slots and no reference list are allocated.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
     	initDerivedPropertiesArrays();               
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
         // Returns a copy, so callers cannot change the static names.
         System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
         return arrayToReturn;
    }


    public IncidentLockActiveElem getIncidentLockActive() {
        // Read with getSingle as one element rather than as an array, then cast to the group's
        // element type.
        return (IncidentLockActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentLockActive);
    }
    public IncidentLockTokenElem getIncidentLockToken() {
        return (IncidentLockTokenElem)featureArray.childGroupList.getSingle(childGroup_incidentLockToken);
    }

    public int addToIncidentLockActive(IncidentLockActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // elementTypeDescription() builds the description if needed before the incidentLockActive
        // group description is fetched. The int comes from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLockActive));
    }
    
    public int removeFromIncidentLockActive(IncidentLockActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same lookup as the add method, handed to removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLockActive));
    }
    public int addToIncidentLockToken(IncidentLockTokenElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses slot 3, so the token group's description is the one passed to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLockToken));
    }
    
    public int removeFromIncidentLockToken(IncidentLockTokenElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLockToken));
    }

    /**
     * Loads the class with the given name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into an Error, so the static builder needs no
        // throws clause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Inherits the parent's commands unchanged. commandInfos holds only rqSetCustomerText.
     */
    public interface Commands extends FC20Element.Commands {
     }
}
