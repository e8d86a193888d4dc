/*
 * Defines an incident element type whose metadata is IncidentElem's description merged with two
 * local property descriptions, eventCategory and eventText, at indexes 0 and 1. The metadata is
 * held in a static field. The first constructor call, or the first call to
 * elementTypeDescription(), builds it by fetching IncidentElem's description and combining the two
 * lists. Every public constructor chains through the protected one, so the metadata exists before
 * the per-instance feature arrays are allocated. The arrays are then filled from a map or a decode
 * buffer, or left empty.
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

public class IncidentFaultConnectionInCerloopNetworkElem extends IncidentElem 
{
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by every instance. It stays null until createElementTypeDescription finishes, so a
     * failed build is attempted again on the next constructor or elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Class objects are resolved through loadClass the first time createElementTypeDescription
    * needs them and are reused on later builds.
    */
   static Class eventCategoryClass;
   static Class stringClass;
    
	/**
	 * The other constructors all chain here with the shared initializer object. After the
	 * superclass constructor runs, the type description is built if it is still null.
	 */
	protected IncidentFaultConnectionInCerloopNetworkElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (IncidentFaultConnectionInCerloopNetworkElem.elementTypeDescription == null) {
            IncidentFaultConnectionInCerloopNetworkElem.createElementTypeDescription();
        }
	}
	/**
	 * initArrays runs before setFields, so the boolean and object slots are in place by the time
	 * the map's values are applied.
	 */
	public IncidentFaultConnectionInCerloopNetworkElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map constructor, but the values are read from the buffer by decode.
     */
    public IncidentFaultConnectionInCerloopNetworkElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public IncidentFaultConnectionInCerloopNetworkElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        // Passed to copyFeatureList as the parent positions that the two local descriptions
        // occupy.
        final int[] overwrittenPropertyIndexList = { 0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // The conditional expressions cache each Class in its static field after the first load.
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (IncidentFaultConnectionInCerloopNetworkElem.eventCategoryClass == null) ? (IncidentFaultConnectionInCerloopNetworkElem.eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : IncidentFaultConnectionInCerloopNetworkElem.eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (IncidentFaultConnectionInCerloopNetworkElem.stringClass == null) ? (IncidentFaultConnectionInCerloopNetworkElem.stringClass = loadClass("java.lang.String")) : IncidentFaultConnectionInCerloopNetworkElem.stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.FaultOtherConnectionInCerloopNetwork");
        }
        catch (RuntimeException e) {
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultConnectionInCerloopNetworkElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultConnectionInCerloopNetworkElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        final CommandInfo[] commandInfos = new CommandInfo[0];
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The size is the parent count plus 2 minus 2, so the merged list is exactly as long as
        // the parent's. With 5 parent properties it is 5+2-2=5.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The local reference and child-group arrays are empty, so these concatenations just copy
        // the parent's lists in their original order.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so the field becomes non-null only after every step above has succeeded.
        IncidentFaultConnectionInCerloopNetworkElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultConnectionInCerloopNetworkElem", true, 8);
    }
    
    private void initArrays() {
        // Sizes equal BOOLEAN_PROPERTIES_COUNT and OBJECT_PROPERTIES_COUNT. Each construction
        // allocates fresh arrays.
        this.featureArray.booleanProperties = new boolean[2];
        this.featureArray.objectProperties = new Object[4];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the field without a null check. It is set once any constructor has finished, because
     * the protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return IncidentFaultConnectionInCerloopNetworkElem.elementTypeDescription;
    }
    
    /**
     * Lets callers without an instance get the metadata. It builds the description on demand in
     * the same way the constructor does.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (IncidentFaultConnectionInCerloopNetworkElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return IncidentFaultConnectionInCerloopNetworkElem.elementTypeDescription;
    }
    
    public boolean isShareable() {
        return true;
    }
    
    /**
     * Wraps the checked ClassNotFoundException in an Error so it can be called inside the
     * field-caching expressions without a throws clause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Declares no commands, consistent with the empty commandInfos array used when the type
     * description is built.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }
}
