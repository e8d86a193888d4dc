/*
 * Defines an element type whose only addition to FC20Element is a child group of LineElem
 * children. Its static type description is built lazily: the parent's properties, references and
 * child groups are copied first, and the lines group is appended after them. All instances share
 * this description. Constructors allocate the feature arrays before applying a map or a decode
 * buffer, and getLines, addToLines and removeFromLines all address the same child-group index, 2.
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

public class MPDMigrationContainerElem extends FC20Element {

    /**
     * Sizes used by initArrays; this class adds no property descriptions of its own.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;

    // elements children

    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Position of the lines group among the three lists that createList makes. It is used both for
     * the list in featureArray and for getChildGroupDescription.
     */
    protected static final int childGroup_lines = 2;

    // supported interfaces

    private static final String[] superElements = 
        {"MPDMigrationContainerElem", "ApplicationObjectInterface", 
         "ConfigurationAppendixableInterface", "EposElement", 
         "FC20Element", "ReferenceableInterface"};

    /**
     * Built on first construction or on the first static call, then reused by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Public constructors delegate here; the parent initializes first, and the description is
     * created if it is still null.
     */
    protected MPDMigrationContainerElem(
        DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public MPDMigrationContainerElem(Map propertiesAndReferences) 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // initArrays runs before setFields so the arrays and child lists exist when the map is
        // handed over.
        setFields(propertiesAndReferences);
    }

    public MPDMigrationContainerElem(DecodeData buffer) 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        // Same order for a decode buffer: allocate first, then decode.
        decode(buffer);
    }

    public MPDMigrationContainerElem() 
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds a single child-group description named lines for LineElem, passing the DsElement
     * class that classForName loads once. That group is then appended after FC20Element's groups.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The argument 2 here equals childGroup_lines, the index later asked of
        // getChildGroupDescription.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

          /* 0 */ childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                        "lines", FeatureCategory.CONFIG, "LineElem", true, 0, 1024, true, 2, 11, 
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // define commands

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        // add features of father elements

        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // There are no own properties or references, so the merged property and reference lists
        // hold only the parent's entries.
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

        // create element type description object

        MPDMigrationContainerElem.elementTypeDescription = 
          AbstractDsElement.elementServices.createElementTypeDescription(
              newPropertyList, newReferenceList, newChildGroupList, 
              commandInfos, Discipline.FIRE, 
              ElementCategory.UNDEFINED, "MPDMigrationContainerElem", false, 13);
    }

    /**
     * Replaces all feature arrays and the three child lists, so it must run once, before any
     * values or children are set.
     */
    private void initArrays() {

        featureArray.intProperties = 
            new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = 
            new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = 
            new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList =
            createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field as it is; construction has already built it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand; addToLines and removeFromLines go through this method
     * rather than the field.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements() {

        // The copy keeps the shared static array safe from changes by callers.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    public LineElem[] getLines() {
        // The cast to LineElem[] relies on toArray returning an array of that type, which the
        // typed empty array asks for.
        return (LineElem[]) featureArray.childGroupList.toArray(new LineElem[0], childGroup_lines);
    }


	/**
	 * Adds a <code>LineElem</code> to the child group <i>lines</i>.
	 *
	 * @param child The <code>LineElem</code> to add.
	 */
    public int addToLines(LineElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The description is looked up by childGroup_lines, so the child goes into the same group
		// that getLines reads.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }

	/**
	 * Removes a <code>LineElem</code> from the child group <i>lines</i>.
	 *
	 * @param child The <code>LineElem</code> to remove.
	 */
    public int removeFromLines(LineElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors addToLines, calling removeChild on the same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }

	/**
	 * Cached DsElement class; it stays null until createElementTypeDescription first loads it.
	 */
	static Class dsElementClass;
	static Class classForName(String className) {
        try {
			// A missing class becomes NoClassDefFoundError, an Error, so callers need not catch a
			// checked exception.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Adds no commands beyond FC20Element's.
     */
    public interface Commands 
        extends FC20Element.Commands {
    }
}
