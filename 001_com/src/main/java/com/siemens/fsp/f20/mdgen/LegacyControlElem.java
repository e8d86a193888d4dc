/*
 * Defines an abstract element type whose static type description is built once, on first need, by
 * joining LegacyElement's property, reference and child group lists with its own lists. Its own
 * lists are all empty here, so the result carries the parent's features under the name
 * LegacyControlElem. Every constructor passes through the protected constructor, which makes sure
 * that description exists. The public constructors then size the per-instance feature arrays and,
 * in the map or buffer variants, apply the given data. The description, the super-element names
 * and the array sizes are shared by all instances.
 */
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

public abstract class LegacyControlElem extends LegacyElement
       implements ControlInterface
      
                
{
    /**
     * Slot counts for featureArray's typed property arrays; initArrays allocates exactly this many
     * entries of each kind.
     */
    private static final int INT_PROPERTIES_COUNT = 2;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
                
    /**
     * This element's name comes first, then every inherited element and interface in alphabetical
     * order; getSuperElements hands out copies only.
     */
    private static final String[] superElements = 
    {
        "LegacyControlElem", // this element
        "ApplicationObjectInterface", // indirectly inherited
        "ControlInterface", // inherited
        "EposElement", // indirectly inherited
        "HostedElement", // indirectly inherited
        "LegacyElement", // inherited
        "ReferenceableInterface" // indirectly inherited
    };
                
    /**
     * Shared by all instances and filled on first need by createElementTypeDescription; it stays
     * null until the first constructor call or the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected LegacyControlElem(
        DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first, and the check afterward means any instance, however
        // created, finds this description already built, which getElementTypeDescription relies on
        // since it does no null check.
        super(dsElementInitializerObject);

    // Create Element Type Description if necessary
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
    * Create {@link LegacyControlElem LegacyControlElem} using Map produced by Mapper
     * @param propertiesAndReferences_ Map of properties and references
    * @throws QuickletException
    */
        public LegacyControlElem(Map propertiesAndReferences_) throws QuickletException
        {
        // Order matters: the description exists after this(...), then the feature arrays are
        // allocated, and only then is the map applied to the new instance.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences_);
        }
        /**
         * Create {@link LegacyControlElem LegacyControlElem} using DecodeData buffer produced by decoder
         * @param buffer_ DecodeData buffer created from Quicklet
        * @throws QuickletException
         */
        public LegacyControlElem(DecodeData buffer_) throws QuickletException
        {
          // Same order as the map constructor, with the buffer decoded last.
          this(AbstractDsElement.dsElementInitializerObject);
          initArrays();
          decode(buffer_);
        }

        public LegacyControlElem() throws QuickletException
    {
         // Gives an instance whose feature arrays are allocated but have nothing applied to them.
         this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
    // Property descriptions
        final PropertyDescription[] propertyList = new PropertyDescription[0];

    // Reference descriptions
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Child group descriptions
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Command descriptions
        final CommandInfo[] commandInfos = new CommandInfo[0];

    // Create element type description including description of inherited elements
        PropertyDescription[] superList = null;
        PropertyDescription[] buildList = null;

        // Parent entries are copied first and own entries appended, so each inherited feature
        // keeps its parent index; with propertyList empty, buildList is a copy of the parent list
        // with the same length.
        superList = LegacyElement.elementTypeDescription().getPropertyList();
        buildList = new PropertyDescription[superList.length + propertyList.length];
        System.arraycopy(superList, 0, buildList, 0, superList.length);
        System.arraycopy(propertyList, 0, buildList, superList.length, propertyList.length);

        ReferenceDescription[] superListReference = null;
        ReferenceDescription[] buildListReference = null;

        superListReference = LegacyElement.elementTypeDescription().getReferenceList();
        buildListReference = new ReferenceDescription[superListReference.length + referenceList.length];
        System.arraycopy(superListReference, 0, buildListReference, 0, superListReference.length);
        System.arraycopy(referenceList, 0, buildListReference, superListReference.length, referenceList.length);


        ChildGroupDescription[] superListChildGroup = null;
        ChildGroupDescription[] buildListChildGroup = null;

        superListChildGroup = LegacyElement.elementTypeDescription().getChildGroupList();
        buildListChildGroup = new ChildGroupDescription[superListChildGroup.length + childGroupList.length];
        System.arraycopy(superListChildGroup, 0, buildListChildGroup, 0, superListChildGroup.length);
        System.arraycopy(childGroupList, 0, buildListChildGroup, superListChildGroup.length, childGroupList.length);


        // Registers the joined lists under this type name, with no commands, discipline NONE and
        // an undefined category.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                buildList, 
                buildListReference,
                buildListChildGroup,
                commandInfos,
                Discipline.NONE,
                ElementCategory.UNDEFINED,
                "LegacyControlElem",
                false,
                (short) 0x0009);
    }


    private void initArrays()
    {
        // Being private, this is only called by this class's own public constructors; a subclass's
        // constructors run the subclass's initArrays instead.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field without building it, which works because the constructor has
        // already created the description for any existing instance.
        return elementTypeDescription;
    }


    public static ElementTypeDescription elementTypeDescription()
    {
        // Static accessor that builds the description on first use; subclasses call it to fetch
        // this type's lists when joining their own.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy of the array with the names of this element
     * and of all the elements and interfaces it inherits from.
     * The first entry is this element.
     *
     * @return array with the super element names
     */
    public String[] getSuperElements ()
    {
        // Returning a copy keeps callers from altering the shared static array.
        final String[] arrayToReturn = new String [superElements.length];
        System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

// Command Interface
        public interface Commands extends ControlInterface.Commands,LegacyElement.Commands
    {

    }





}
