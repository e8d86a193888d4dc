/*
 * Defines a concrete element type below ModulePowerSupplyFtBaseElem that reuses its parent's
 * references and child groups unchanged and adds one duration property, emergencyPowerDelay. That
 * property is merged into the parent's property list with an overwrite index list, so the list
 * does not grow. The type description is built once, lazily, on first construction or first static
 * request, and it lives in a static field that hides the parent's. Constructors keep the parent's
 * order: protected constructor, then array allocation with defaults, then an optional map or
 * buffer. Defaults come from the inherited initDerivedPropertiesArrays, which this class does not
 * override.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Concrete, unlike its abstract parent, so it can be created through any of the three public
 * constructors.
 */
public class ModulePowerSupplyFtElem extends ModulePowerSupplyFtBaseElem {
    // static feature array definitions

    //--------------------------------------------------------------------------------------------------
    // static feature counts

    /** count of integer values stored in intProperties array */
    private static final int INT_PROPERTIES_COUNT           = 10;
    /** count of long values stored in longProperties array */
    private static final int LONG_PROPERTIES_COUNT          = 10;
    /** count of boolean values stored in booleanProperties array */
    private static final int BOOLEAN_PROPERTIES_COUNT       =  7;
    /** count of Object values stored in objectProperties array */
    private static final int OBJECT_PROPERTIES_COUNT        = 11;
    /** count of child groups */
    private static final int CHILD_GROUPS_COUNT             = 12;
    //--------------------------------------------------------------------------------------------------

    private static final String[] superElements = {
            "ModulePowerSupplyFtElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ModuleElem",
            "ModuleInterface",
            "ModulePowerSupplyElem",
            "ModulePowerSupplyFtBaseElem",
            "PhysicalElemInterface",
            "ReferenceableInterface",
            "ReportPowerSupplyFaultsInterface",
            };

    /**
     * Hides the parent's field of the same name. getElementTypeDescription here returns this one,
     * while the parent's static accessor keeps returning the parent's.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected standard constructor of an ElementItem
     *
     * @param dsElementInitializerObject
     */
    protected ModulePowerSupplyFtElem(DsElementInitializerObject dsElementInitializerObject) {
        // Runs the parent's protected constructor, which builds the parent's description if
        // needed, before this class builds its own.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Public it constructor of an ElementItem
     *
     *  @throws QuickletException
     */
    public ModulePowerSupplyFtElem (Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The parent's initArrays is private and never runs for this class, so the arrays are
        // allocated here with this class's own counts.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Public it constructor of an ElementItem
     *
     * @param buffer with data to decode ElementItem
     *  @throws QuickletException
     */
    public ModulePowerSupplyFtElem (DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays and defaults come before decoding, as in the map constructor.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor to set all service (filter) fields
     * @throws QuickletException
     */
    public ModulePowerSupplyFtElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create elementType description
     */
    private static void createElementTypeDescription() {
        //--- ### place individual element code (BEGIN) ###
        int[] overwrittenPropertyIndexList = { 0,
		
	    };
        PropertyDescription[] propertyList = {
            null,  // place property descriptions here "property<INDEX>
        };
        ReferenceDescription[] referenceList = {
        };
        // No own child groups or references, so the merged lists below equal the parent's.
        ChildGroupDescription[] childGroupList = {
        };

        // Same guard as the parent: only failures while creating the property are logged and
        // rethrown under this class's name.
        try {
            // emergencyPowerDelay is a configuration duration carried as a long. It passes the
            // literal 5 where the parent passes its slot constants, followed by 37.
            propertyList[0] = //(PropertyDescription)
                              elementServices.createPropertyDescription(
                            "emergencyPowerDelay",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG,
                            false, //settable
                            true,  //deletable
                            1, // minOccurs
                            1, // maxOccurs
                            false, //derived,
                            5,
                            37,
                            Long.TYPE, elementServices.getFeatureCodecDuration(),
                            null); //defaultValue
        } catch (RuntimeException ex) {
            String msg =
                getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ModulePowerSupplyFtElem"},
                    ex);
            log.
                logp(
                      Level.ERROR,
                      "ModulePowerSupplyFtElem",
                      "static()",
                      msg.toString());
            // The description stays null after this throw, so the next constructor or static call
            // retries the build.
            throw new RuntimeException(msg);
        }
        // The same three request commands as the parent type.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqSetCustomerText,
        };
        //--- ### place individual element code (END)   ###
        //  merge all property descriptions
        PropertyDescription[] fatherProperties =ModulePowerSupplyFtBaseElem.elementTypeDescription().getPropertyList();
        // The requested size is parent count + own count − overwritten count. With one own
        // property and one overwritten index this equals the parent count, e.g. 37 + 1 − 1 = 37,
        // and copyFeatureList receives the index list {0}.
        List newPropertys=
            copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // Presized to that count, so List.toArray fills this array when the list has exactly that
        // many entries, and otherwise returns a new array of the list's size.
        PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length -
							 overwrittenPropertyIndexList.length];
        // The cast holds because toArray returns an array of the runtime type of the array passed
        // in.
        newPropertyList = (PropertyDescription[])newPropertys.toArray(newPropertyList);
        //  merge all reference descriptions
        ReferenceDescription[] fatherReferences = ModulePowerSupplyFtBaseElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so this is a plain copy of the parent's.
        ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,                    fatherReferences.length);
        System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
        //  merge all child group descriptions
        //--------------------------------------------------------------------------------------------------
        ChildGroupDescription[] fatherChildGroups = ModulePowerSupplyFtBaseElem.elementTypeDescription().getChildGroupList();
        // Also a plain copy, since no child groups are added; the four incident groups keep the
        // parent's positions.
        ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,newChildGroupList, 0,                    fatherChildGroups.length);
        System.arraycopy(childGroupList,    0,newChildGroupList, fatherChildGroups.length,childGroupList.length);
        //  merge all property descriptions to whole elem
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.POWER_SUPPLY,
                "ModulePowerSupplyFtElem",
                false,
                51);
    }

    // allocate feature arrays
    private void initArrays() {
        // These counts equal the parent's, so the parent's slot constants stay within bounds.
        featureArray.intProperties     = new int    [INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long   [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
        // Resolves to the inherited initDerivedPropertiesArrays, which sets the parent chain's
        // defaults, including enableSupervision = true.
        initDerivedPropertiesArrays();
    }

    /**
     * @return element type description of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Overrides the parent's accessor so instances of this type report the merged description
        // built here.
        return elementTypeDescription;
    }

    /**
     * @return element type description ALWAYS!!!
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on demand, so the description can be requested before any instance exists.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * @see DsElement#getSuperElements()
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot alter the shared static array; the list includes
        // ModulePowerSupplyFtBaseElem.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
	

   /**
    * Extends the parent's Commands so the command interfaces keep following the class hierarchy.
    */
   public interface Commands extends ModulePowerSupplyFtBaseElem.Commands {
    }
}
