package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

/**
 * Element type that adds one boolean property, enableOpenLoopMonitoring, and one child group,
 * incidentRs485PortFault, to SubmoduleRs485BaseElem. All slot indexes and counts here must agree
 * with the parent's layout, since the feature arrays are shared along the class chain.
 */
public class SubmoduleRs485LoopElem extends SubmoduleRs485BaseElem   {
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /**
     * Boolean slot 3 follows the parent's slots 0 to 2, which is why BOOLEAN_PROPERTIES_COUNT is 4
     * and not 3.
     */
    protected static final int BOOLEAN_enableOpenLoopMonitoring = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 12;
    /**
     * Child group 11 is the twelfth group and is appended after the parent's groups, so
     * CHILD_GROUPS_COUNT is 12.
     */
    protected static final int childGroup_incidentRs485PortFault = 11;
    private static final String[] superElements = {"SubmoduleRs485LoopElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SubmoduleElem", "SubmoduleRs485BaseElem", "SubmoduleSerialElem"};
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class used by createElementTypeDescription, looked up by name on first use only.
     */
    static Class dsElementClass;
    
    /**
     * Builds the shared type description on first construction only. Every public constructor
     * routes through here before it allocates the arrays.
     */
    protected SubmoduleRs485LoopElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
/**
 * Constructs a new element from the given properties and references.
 *
 * @param propertiesAndReferences A map containing the properties and references of the element.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRs485LoopElem(Map propertiesAndReferences) throws QuickletException {
        // The static dsElementInitializerObject is passed to this; the arrays are then allocated
        // before setFields writes into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * Restores an element from the data of the persistent storage.
 *
 * @param buffer The data of the element's properties, which must be restored.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRs485LoopElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the persisted buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SubmoduleRs485LoopElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description as the parent's properties, references and child groups,
     * followed by the ones added here. The new entries therefore land at the indexes after the
     * parent's, for example property 32 and child group 11.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // The arguments 3 and 32 must match BOOLEAN_enableOpenLoopMonitoring and the
            // property-list index that setEnableOpenLoopMonitoring passes to storePersistentValue.
            propertyList[0] = elementServices.createPropertyDescription("enableOpenLoopMonitoring",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,3,32,Boolean.TYPE,elementServices.getFeatureCodecBoolean(),null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"SubmoduleRs485LoopElem"}, e);
            log.logp(Level.ERROR, "SubmoduleRs485LoopElem", "static()", msg.toString());
            // A bad property description makes the type unusable, so the failure is logged and
            // rethrown rather than returning a partial description.
            throw new RuntimeException(msg);
        }

        // The index 11 here must equal childGroup_incidentRs485PortFault. The ternary fills the
        // dsElementClass cache on first use.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentRs485PortFault",FeatureCategory.CONFIG,"IncidentFaultRs485PortElem",true,1,1,false,11,44,(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ,elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's static accessor builds the parent's description first if it does
        // not exist yet.
        PropertyDescription[] fatherProperties = SubmoduleRs485BaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences = SubmoduleRs485BaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups = SubmoduleRs485BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // The returned description is stored in the static field. The null checks elsewhere
        // compare against it, and they have no synchronization.
        elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.SUBMODULE,"SubmoduleRs485LoopElem",false,53);
    }

/**------------------------------------------------------------------------
 * This method creates  the fields and initializes all properties, which are common for all types of DSElement creation
 *
 */

  private void initArrays(){
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }
       
/**------------------------------------------------------------------------
 * Sets the default values of the properties introduced by this class.
 */

protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Sets the default for the only boolean this class adds; the parent's call above covers slots
    // 0 to 2.
    featureArray.booleanProperties[3] = false;
  }
  
  
//DOC:  elementTypeMethods_START

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

/**
 * Returns a String array containing the superElements for this element.
 *
 * @return A String array containing the superElements for this element.
 */
public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
}

//DOC:  elementTypeMethods_END


//DOC: ReferencedElements_START

public interface Commands extends SubmoduleRs485BaseElem.Commands{}


//DOC: ReferencedElements_END

//DOC: getProperties_START

    /**
     * Returns the value of the property enableOpenLoopMonitoring for the element.
     *
     * @return The value of the property enableOpenLoopMonitoring.
     */
    public boolean getEnableOpenLoopMonitoring() {

        return featureArray.booleanProperties[BOOLEAN_enableOpenLoopMonitoring];

    }

//DOC: getProperties_END


//DOC: setProperty_START
    /**
     * Sets the value of the property enableOpenLoopMonitoring for the element.
     *
     * @param value properties value.
     *
     * @return 'true' if property has been set, otherwise an error occurred.
     */
    public final boolean setEnableOpenLoopMonitoring(boolean value) {

        // The value is compared and stored under the element's lock, so concurrent setters cannot
        // interleave.
        synchronized (this) {

            // An unchanged value returns true without persisting the value or notifying watches.
            if (value != featureArray.booleanProperties[BOOLEAN_enableOpenLoopMonitoring]) {

                featureArray.booleanProperties[BOOLEAN_enableOpenLoopMonitoring] = value;
                
                // Index 32 is this property's position in the combined property list. If
                // persisting fails, the new value stays in memory but watches are not notified and
                // the method returns false.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    notifyElementWatches();

                    return true;
                } else {
                    return false;
                }

            } else {

                return true;

            }
        }

    }
//DOC: setProperty_END
//DOC: Childs_START

/**
 * Returns the child of the childgroup incidentRs485PortFault.
 *
 * @return The IncidentFaultRs485PortElem of the childgroup incidentRs485PortFault.
 */

public IncidentFaultRs485PortElem getIncidentRs485PortFault() {
        // The cast relies on the group accepting only IncidentFaultRs485PortElem children.
        return (IncidentFaultRs485PortElem)featureArray.childGroupList.getSingle(childGroup_incidentRs485PortFault);
    }

/**
 * Adds a child of type IncidentFaultRs485PortElem to the childgroup incidentRs485PortFault.
 *
 * @param child New child element for the childgroup.
 */

    public int addToIncidentRs485PortFault(IncidentFaultRs485PortElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor, so the description is built if it is missing. The exception
        // list shows that adding a child can fail outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRs485PortFault));

    }

/**
 * Removes a child of type IncidentFaultRs485PortElem from the childgroup incidentRs485PortFault.
 *
 * @param child The child element to be removed from the childgroup.
 */
    public int removeFromIncidentRs485PortFault(IncidentFaultRs485PortElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRs485PortFault));

    }

//DOC: Childs_END




    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
