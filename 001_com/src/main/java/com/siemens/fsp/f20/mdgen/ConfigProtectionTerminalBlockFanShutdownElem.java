/*
 * Defines a fire-discipline element type in the protection terminal block category and creates its
 * type description on first need, storing it in a static field that every instance shares. The
 * description starts from the parent type's description. All of the parent's properties are kept.
 * A "protectionControl" reference and an "hmiSize" child group are merged with index 0 marked as
 * overwritten, so list lengths match the parent's. The only command is set-customer-text. Public
 * constructors first chain to the protected constructor to ensure the description exists, then
 * allocate the feature arrays, and then load a map, decode a buffer, or leave the defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
  * Inheritance path     : ConfigProtectionTerminalBlockElem, ConfigProtectionTerminalBlockUsedElem<br>
  */


public class ConfigProtectionTerminalBlockFanShutdownElem
extends ConfigProtectionTerminalBlockUsedElem
{


        // Anzahl der Features in den einzelnen Gruppen

    private static final int               INT_PROPERTIES_COUNT = 3;
    /**
     * Read only by initArrays, these counts fix the lengths of the arrays that every new instance
     * gets.
     */
    private static final int              LONG_PROPERTIES_COUNT = 1;
    private static final int            OBJECT_PROPERTIES_COUNT = 6;
    private static final int                    CHILD_GROUPS_COUNT = 3;
    private static final int                        REFERENCES_COUNT = 1;


        // Vorfahrenliste

    private final static String[] superElements = {
        "ConfigProtectionTerminalBlockFanShutdownElem", "ApplicationObjectInterface", "ConfigProtectionTerminalBlockElem", "ConfigProtectionTerminalBlockUsedElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
    };



        // Description des Elementtyps - Dies wird für alle Elementinstanzen benötigt

    private static ElementTypeDescription elementTypeDescription = null;

        // Konstruktor




    /**
     * Erzeugt das Element und legt bei Bedarf die Elementbeschreibung an.
     */

    protected ConfigProtectionTerminalBlockFanShutdownElem(DsElementInitializerObject dsElementInitializerObject) {

        // The parent's construction completes before this class decides whether to build its own
        // description.
        super(dsElementInitializerObject);

        // Built by the first instance or an earlier static accessor call, then reused by all
        // instances.
        if (elementTypeDescription == null) {
            createElementTypeDescription(); 
        }


        
    }



    /**
     *  Erzeugt das Element aus den übergebenen Properties und References
     */
    public ConfigProtectionTerminalBlockFanShutdownElem(Map propertiesAndReferences) throws QuickletException {

        this(dsElementInitializerObject);
        // The arrays are allocated before setFields, since allocating afterwards would replace the
        // arrays holding the map's values.
        initArrays(); 
        setFields(propertiesAndReferences);
        
    }


    
  /**
   * Decodes an element out of a byte buffer
   */
    public ConfigProtectionTerminalBlockFanShutdownElem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject); 
        // Decoding also waits for allocation, or the fresh arrays would overwrite what was
        // decoded.
        initArrays(); 
        decode(buffer); 

    }


    /**
     * Creates an empty element
     */
    public ConfigProtectionTerminalBlockFanShutdownElem() throws QuickletException 
    {

        this(dsElementInitializerObject); 
        // The arrays are left at their defaults: 0 for the int and long slots, null for the object
        // slots.
        initArrays(); 
    }

    /**
     * Erzeugt die Elementbeschreibung. Diese wird für alle ConfigProtectionTerminalBlockFanShutdownElem-Instanzen benötigt
     */

    private static void createElementTypeDescription()
    {

        // extra Indizes, die überschrieben werden sollen

        int[] overwrittenReferenceIndexList = {0};
        // Index 0 marks the parent entry that the new reference or child group stands in for.
        // Every marked index takes one off the merged size.
        int[] overwrittenChildGroupIndexList = {0};


        // Property-Liste erstellen

        PropertyDescription properties[] = {
        };


        // Reference-List erstellen

        ReferenceDescription[] references = new ReferenceDescription[]
            {



		elementServices.createReferenceDescription(
                "protectionControl",
                FeatureCategory.CONFIG,
                "ControlProtectionElem",
                false,
                false,
                false,
                "SiteElem",
                "protectionTerminal",
                true,
                false,
                 0, 1,
                true,
                 0,
                10,
                elementServices.getFeatureCodecReference()
            )
            };


        // ChildGroup-List erstellen

        ChildGroupDescription[] childGroups = new ChildGroupDescription[]
            {


			    elementServices.createChildGroupDescription(
                "hmiSize",
                FeatureCategory.CONFIG,
                "ConfigProtectionTerminalBlockSizeElem",
                true,
                 1,  1,
                true,
                 2,
                14,
		    	DsElement.class,
                elementServices.getFeatureCodecChildGroup()
            )
            };


        // Command-List erstellen

        CommandInfo[] commandInfos = new CommandInfo[] {
		    CommandPoolImpl.rqSetCustomerText
        };


        // Elementtypenbeschreibung erstellen

        PropertyDescription[] propertyList = properties;

		PropertyDescription[] parentPropertyList = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getPropertyList();
		// With no added properties, the parent's list is copied in order; a parent list of 6
		// yields 6 + 0 = 6 entries.
		PropertyDescription[] newPropertyList = new PropertyDescription[parentPropertyList.length + propertyList.length];
		System.arraycopy(parentPropertyList, 0, newPropertyList, 0, parentPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList, parentPropertyList.length, propertyList.length);



        ReferenceDescription[] referenceList = references;

		ReferenceDescription[] parentReferenceList = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getReferenceList();
		// The size is parent length plus additions minus overwritten indices; for a parent with
		// one reference, 1 + 1 - 1 = 1.
		List intermediateReferenceList = copyFeatureList(parentReferenceList, referenceList, overwrittenReferenceIndexList, parentReferenceList.length + referenceList.length - overwrittenReferenceIndexList.length);
		// When the list fits the passed array, toArray returns that same typed array, so the cast
		// works. A shorter list leaves a trailing null.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])intermediateReferenceList.
			toArray(new ReferenceDescription[parentReferenceList.length + referenceList.length - overwrittenReferenceIndexList.length]);


        ChildGroupDescription[] childGroupList = childGroups;

		ChildGroupDescription[] parentChildGroupList = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription().getChildGroupList();
		// Child groups follow the same rule: 3 + 1 - 1 = 3 for three parent groups, with "hmiSize"
		// in the slot index 0 marks.
		List intermediateChildGroupList = copyFeatureList(parentChildGroupList, childGroupList, overwrittenChildGroupIndexList, parentChildGroupList.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])intermediateChildGroupList.
			toArray(new ChildGroupDescription[parentChildGroupList.length + childGroupList.length - overwrittenChildGroupIndexList.length]);


        // Stores the single description that every instance of this class returns.
        elementTypeDescription = elementServices.createElementTypeDescription (newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockFanShutdownElem", false, 17);

    }


   
    
	/**
	 * Assigns newly created arrays sized by the constants and drops any arrays featureArray held
	 * before.
	 */
	private void initArrays() {
		// Init featureArray

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();

	}



    /**
     * Gibt Elementtypenbeschreibung für dieses Element zurück
     */

    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check is needed, since the protected constructor built the description before
        // any instance could exist.
        return elementTypeDescription;
    }



    /**
     * Gibt Elementtypenbeschreibung für dieses Element zurück
     */

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null) {
            createElementTypeDescription(); 
        }
        return elementTypeDescription;
    }


    /**
    * Return List of Super Elements.
    * List is copied, so callers cannot modify it
    * @return List of super elements
    */

    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        // Each call returns a new copy, so edits a caller makes never reach the shared static
        // array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }



/**
 * Contains no members; it only extends the parent type's Commands interface.
 */
public interface Commands         extends ConfigProtectionTerminalBlockUsedElem.Commands
{

}

}
