package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Sonar rule S1192 (repeated string literals) is suppressed because the type name appears in
 * several literals on purpose.
 */
@SuppressWarnings("java:S1192")
public class SigmasysControlEvacUniIntrusionElem
    extends LegacyControlEvacElem
{
    /***** protected properties count section (mdGen) *****/
    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Each count sets the length of one typed slot array in initArrays, so 2 here gives int[2]
     * with slots 0 and 1. Setting a count lower than the property layout expects makes setFields
     * or decode fail with an index error.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /***** protected properties count section end (mdGen) *****/

    /***** protected child groups count section (mdGen) *****/
    private static final int CHILD_GROUPS_COUNT = 7;
    /***** protected child groups count section end (mdGen) *****/

    /***** class super elements attribute section (mdGen) *****/
    private static final String[] superElements = {"SigmasysControlEvacUniIntrusionElem",
                                         "ApplicationObjectInterface",
                                         "ControlInterface",
                                         "EposElement",
                                         "HostedElement",
                                         "LegacyControlElem",
                                         "LegacyControlEvacElem",
                                         "LegacyElement",
                                         "ReferenceableInterface"};
    /***** class super elements attribute section end (mdGen) *****/

    /***** element type description section (mdGen) *****/
    private static ElementTypeDescription elementTypeDescription = null;
    /***** element type description section end (mdGen) *****/

    /***** constructor with element initializer object section (mdGen) *****/
    /**
     * Protected constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysControlEvacUniIntrusionElem.<br>
     * The com.siemens.fsp.quickstep.ds.impl.ElementServicesImpl gives
     * the inner state for this element
     * from the com.siemens.fsp.quickstep.ds.tl.DsElementInitializerObject as parameter.
     *
     * @param dsElementInitializerObject
     *                the inner state to create this element
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected SigmasysControlEvacUniIntrusionElem ( DsElementInitializerObject dsElementInitializerObject ) {
        // The parent is built first so the inherited featureArray exists before initArrays
        // replaces its arrays.
        super(dsElementInitializerObject);
        // The type description is shared by every instance and is built only on first
        // construction. Later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Public constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysControlEvacUniIntrusionElem.<br>
     * This constructor uses the given parameters to set the properties and references.<br>
     *
     * @param propertiesAndReferences
     *                a map with property names or reference names as key and its value
     * @throws QuickletException
     *                 in the case of invalid parameters
     */
    public SigmasysControlEvacUniIntrusionElem ( Map propertiesAndReferences )
        throws QuickletException {
        // Order matters here. The delegate constructor sets up the base state, initArrays sizes
        // the slot arrays, and only then can setFields write into them.
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
        setFields ( propertiesAndReferences );
    }

    /**
     * Public constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysControlEvacUniIntrusionElem.<br>
     *
     * @param buffer
     *                a decode data object
     * @throws QuickletException
     *                 if problems occured during instantiation
     */
    public SigmasysControlEvacUniIntrusionElem ( DecodeData buffer )
        throws QuickletException {
        // decode fills the slot arrays, so it must run after initArrays. Otherwise it writes into
        // arrays of the wrong size or into no arrays at all.
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
        decode(buffer);
    }

    /**
     * The element is left with empty, zeroed slot arrays. No property or reference value is set.
     */
    public SigmasysControlEvacUniIntrusionElem ( )
        throws QuickletException {
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
    }
    /***** constructor with element initializer object section end (mdGen) *****/

    /**
     * This method creates the com.siemens.fsp.quickstep.ds.tl.ElementTypeDescription for
     * com.siemens.fsp.f20.mdgen.SigmasysControlEvacUniIntrusionElem
     * from the content of the property, reference definitions  family enhancement
     * and the code that was generated by mdGen.
     */
    private static void createElementTypeDescription() {
    	/***** property definitions section (mdGen) *****/
        PropertyDescription[] propertyList = new PropertyDescription[0];
    	/***** property definitions section end (mdGen) *****/
    	/***** reference definitions section (mdGen) *****/
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	/***** reference definitions section end (mdGen) *****/
    	/***** family enhancement section (mdGen) *****/
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    	/***** family enhancement section end (mdGen) *****/

        CommandInfo commandInfos[] = new CommandInfo[]{
            CommandPoolImpl.N_ABSCHALTEN,
            CommandPoolImpl.N_PHYSIK_AUS,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_RUHEWERT,
            CommandPoolImpl.N_STEUERN,
            CommandPoolImpl.N_ZUSCHALTEN,
            CommandPoolImpl.rqGetReleasingSources
        };

        /***** super property definitions section (mdGen) *****/
        PropertyDescription[] fatherProperties = LegacyControlEvacElem.elementTypeDescription().getPropertyList();
        // The combined list places the father's entries first and this type's entries after them.
        // Because propertyList is empty, this type adds nothing: 20 father entries plus 0 own
        // entries give 20 entries at the same indices.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
        /***** super property definitions section end (mdGen) *****/

        /***** super reference definitions section (mdGen) *****/
        ReferenceDescription[] fatherReferences = LegacyControlEvacElem.elementTypeDescription().getReferenceList();
        // References are merged the same way, father first. With no own references, the result is
        // a copy of the father's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        /***** super reference definitions section end (mdGen) *****/

        /***** super family enhancement section (mdGen) *****/
        ChildGroupDescription[] fatherChildGroups = LegacyControlEvacElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way. Index positions inherited from
        // LegacyControlEvacElem stay unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        /***** super family enhancement section end (mdGen) *****/

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.INTRUSION,
            ElementCategory.CTRL_EVAC_UNI,
            "SigmasysControlEvacUniIntrusionElem",
            false,
            16);
    }
    
    /**
     * The name list is static and shared, so a copy is returned to keep callers from changing it
     * for every instance.
     */
    @Override
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    /***** section sonar disable ControlEvacUniIntrusionElem required for changes allowed addon begin *****/

    private void initArrays ( ) {
        // The arrays are always recreated, so any values the base constructor put into these slots
        // are dropped.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // The derived-property arrays are set up only after the base slot arrays have their final
        // sizes.
        initDerivedPropertiesArrays();
    }

    /***** section sonar enable ControlEvacUniIntrusionElem required for changes allowed addon end *****/

    @Override
	public ElementTypeDescription getElementTypeDescription() {
	    // The static description returned here is always non-null, because every constructor path
	    // passes through the protected constructor, which creates it.
	    return elementTypeDescription;
	}

    /**
     * This static accessor creates the description on demand, so subtypes can read it as their
     * father description before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /***** command interface section (mdGen) *****/
    public interface Commands extends LegacyControlEvacElem.Commands
    {
        /**
         * Each constant aliases the shared Command value. A constant with the same name as one in
         * the parent interface hides the parent's constant when accessed through this interface.
         */
        Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
        Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
        Command N_RUHEWERT = Command.N_RUHEWERT;
        Command N_STEUERN = Command.N_STEUERN;
        Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
        Command RQGETRELEASINGSOURCES = Command.RQGETRELEASINGSOURCES;
    }
    /***** command interface section end (mdGen) *****/
}
