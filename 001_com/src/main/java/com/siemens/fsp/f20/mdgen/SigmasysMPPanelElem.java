package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
public class SigmasysMPPanelElem
    extends LegacyPanelElem
{
    /***** protected properties count section (mdGen) *****/
    private static final int INT_PROPERTIES_COUNT = 4;
    /**
     * Each count sets the length of one typed slot array in initArrays, so 4 longs give long[4]
     * with slots 0 to 3. A count lower than the property layout expects makes setFields or decode
     * fail with an index error.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /***** protected properties count section end (mdGen) *****/

    /***** protected child groups count section (mdGen) *****/
    private static final int CHILD_GROUPS_COUNT = 6;
    /***** protected child groups count section end (mdGen) *****/

    /***** protected references count section (mdGen) *****/
    private static final int REFERENCES_COUNT = 1;
    /***** protected references count section end (mdGen) *****/

    /***** class super elements attribute section (mdGen) *****/
    private static final String[] superElements = {"SigmasysMPPanelElem",
                                         "ApplicationObjectInterface",
                                         "EposElement",
                                         "HostedElement",
                                         "LegacyElement",
                                         "LegacyPanelElem",
                                         "PanelInterface",
                                         "ReferenceableInterface"};
    /***** class super elements attribute section end (mdGen) *****/

    /***** element type description section (mdGen) *****/
    private static ElementTypeDescription elementTypeDescription = null;
    /***** element type description section end (mdGen) *****/

    /***** constructor with element initializer object section (mdGen) *****/
    /**
     * Protected constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysMPPanelElem.<br>
     * The com.siemens.fsp.quickstep.ds.impl.ElementServicesImpl gives
     * the inner state for this element
     * from the com.siemens.fsp.quickstep.ds.tl.DsElementInitializerObject as parameter.
     *
     * @param dsElementInitializerObject
     *                the inner state to create this element
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected SigmasysMPPanelElem ( DsElementInitializerObject dsElementInitializerObject ) {
        // The parent is built first so the inherited featureArray exists before initArrays
        // replaces its arrays.
        super(dsElementInitializerObject);
        // The type description is shared by every instance and is built only on first
        // construction.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Public constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysMPPanelElem.<br>
     * This constructor uses the given parameters to set the properties and references.<br>
     *
     * @param propertiesAndReferences
     *                a map with property names or reference names as key and its value
     * @throws QuickletException
     *                 in the case of invalid parameters
     */
    public SigmasysMPPanelElem ( Map propertiesAndReferences )
        throws QuickletException {
        // Order matters here. Base state comes first, then initArrays sizes the slots and the
        // reference list, and only then does setFields write into them.
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
        setFields ( propertiesAndReferences );
    }

    /**
     * Public constructor to create an element of com.siemens.fsp.f20.mdgen.SigmasysMPPanelElem.<br>
     *
     * @param buffer
     *                a decode data object
     * @throws QuickletException
     *                 if problems occured during instantiation
     */
    public SigmasysMPPanelElem ( DecodeData buffer )
        throws QuickletException {
        // decode fills the slot arrays and the reference list, so it must run after initArrays.
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
        decode(buffer);
    }

    /**
     * The element is left with empty, zeroed slot arrays and no values set.
     */
    public SigmasysMPPanelElem ( )
        throws QuickletException {
        this ( AbstractDsElement.dsElementInitializerObject );
        initArrays ();
    }
    /***** constructor with element initializer object section end (mdGen) *****/

    /**
     * This method creates the com.siemens.fsp.quickstep.ds.tl.ElementTypeDescription for
     * com.siemens.fsp.f20.mdgen.SigmasysMPPanelElem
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
            CommandPoolImpl.N_REDUZIERBETR,
            CommandPoolImpl.N_VERSION,
            CommandPoolImpl.N_VOLLBETR,
            CommandPoolImpl.N_VPOOL_LOE,
            CommandPoolImpl.N_V_DATEN_PRUEF
        };

        /***** super property definitions section (mdGen) *****/
        PropertyDescription[] fatherProperties = LegacyPanelElem.elementTypeDescription().getPropertyList();
        // The father's entries come first and this type's follow. propertyList is empty, so for
        // example 25 father entries plus 0 give 25 entries at unchanged indices.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
        /***** super property definitions section end (mdGen) *****/

        /***** super reference definitions section (mdGen) *****/
        ReferenceDescription[] fatherReferences = LegacyPanelElem.elementTypeDescription().getReferenceList();
        // References are merged the same way, father first. With no own references, the result is
        // a copy of the father's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        /***** super reference definitions section end (mdGen) *****/

        /***** super family enhancement section (mdGen) *****/
        ChildGroupDescription[] fatherChildGroups = LegacyPanelElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way. Index positions inherited from LegacyPanelElem
        // stay unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        /***** super family enhancement section end (mdGen) *****/

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.SYSTEM,
            ElementCategory.PANEL,
            "SigmasysMPPanelElem",
            false,
            27);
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

    /***** section sonar disable MPPanelElem required for changes allowed addon begin *****/

    private void initArrays ( ) {
        // The arrays are always recreated, so any values the base constructor put into these slots
        // are dropped.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Unlike the control elements, this type also sizes a reference list, holding
        // REFERENCES_COUNT entries.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // The derived-property arrays are set up only after the base slot arrays have their final
        // sizes.
        initDerivedPropertiesArrays();
    }

    /***** section sonar enable MPPanelElem required for changes allowed addon end *****/

    @Override
	public ElementTypeDescription getElementTypeDescription() {
	    // The static description returned here is non-null once any constructor has passed through
	    // the protected constructor.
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
    public interface Commands extends LegacyPanelElem.Commands
    {
    }
    /***** command interface section end (mdGen) *****/
}
