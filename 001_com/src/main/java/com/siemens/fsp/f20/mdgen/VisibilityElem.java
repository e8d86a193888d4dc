/*
 * Forms the abstract base of the visibility element types. It appends one multi-value reference,
 * "visible", to FC20Element's feature lists and provides a typed getter and a change-detecting
 * setter for it. Its static description follows the same lazy pattern as the subclasses but merges
 * by appending instead of overwriting. The setter compares against the current reference slot,
 * rewrites it only on a change, persists it, and notifies element watches when storing succeeds.
 * Subclasses reuse reference_visible and the setter unchanged.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class VisibilityElem extends FC20Element {
	/**
	 * Instance slot counts: 3 ints, 1 long, 6 objects, 2 child groups and 1 reference, the last of
	 * which holds the "visible" ids.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	
	/**
	 * Slot index of the "visible" ids within featureArray.referenceList; the getter and setter
	 * both address the list through it.
	 */
	protected final static int reference_visible = 0;
	
	
//	 Element Inheritance hierarchy of 'VisibilityElem'
//	 First entry represents 'VisibilityElem' itself
	private static final String[] superElements = {"VisibilityElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};		

	/**
	 * Description for this abstract type only; each subclass keeps its own separate static field.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor of VisibilityElem used for element initialization. Must not be called directly from application.
	 */
	protected VisibilityElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Also reached through subclass constructors via super, so building a subclass first
		// builds this description.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor to create VisibilityElem from a map of properties and references.
	 */
	@SuppressWarnings("unchecked")
	public VisibilityElem(Map propertiesAndReferences) throws QuickletException {
	    // Allocation follows the chained constructor, which creates no arrays, and precedes
	    // setFields so that the map values have slots to land in.
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to create VisibilityElem from variable data. This constructor requires a valid variable data byte array contained in buffer structure.
	 */
	public VisibilityElem(DecodeData buffer) throws QuickletException
	{
        // The decode step depends on the arrays allocated just before it.
        this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		this.decode(buffer);
	}
	
	/**
	 * Default constructor.
	 */
	public  VisibilityElem() throws QuickletException {
		// Allocates the arrays only; no values are set apart from the derived-property defaults.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
	}

	/**
	 * Create the element type description data.
	 */
	private static void createElementTypeDescription() {				
		// Adds no properties and no child groups; only the "visible" reference is new at this
		// level.
		PropertyDescription propertyList[] = new PropertyDescription[0];
		ReferenceDescription referenceList[] = new ReferenceDescription[1];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
		
		// Declares the "visible" reference that subclasses redeclare at their overwritten index 0.
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 0, 1, true, 0, 9, AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos = new CommandInfo[1];
		
		// Only one command is registered for this type.
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// FC20Element's static accessor provides the base lists that this level merges with its
		// own.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		// Plain append, with no overwrite step: the new list is FC20Element's references followed
		// by "visible", one longer than the base.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// No child groups are added, so the base child-group list is copied unchanged.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Stores the merged result as this type's shared description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityElem", false, 13);
	}

	/**
	 * Initialize element feature arrays.
	 */
	private void initArrays() {
		// Replaces this instance's arrays with new ones sized by the counts above.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Virtual call, so a subclass override runs here and can set defaults in the arrays just
		// created.
		initDerivedPropertiesArrays();
	}
	
	
	/**
	 * Returns ElementTypeDescription for a specific Element (For internal use only).
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the field directly; it is non-null for any instance because the protected
		// constructor built it.
		return VisibilityElem.elementTypeDescription;
	}
	
	/**
	 * Returns ElementTypeDescription for VisibilityElem.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on first access when no instance has been created yet.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns the hierarchy of elements from which VisibilityElem is derived from.
	 */
	public String[] getSuperElements() {
		// A copy is returned so the shared static array stays unchanged.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	    /**
	     * Reads the reference slot into a new EposObjectId array; the zero-length argument only
	     * supplies the element type. No lock is taken, unlike the setter.
	     */
	    public EposObjectId[] getVisible() {
		return (EposObjectId[])      featureArray.referenceList.toArray(new EposObjectId[0], reference_visible);	    }

	/**
	 * Reference multi value is visible:
	 * The multi-reference visible defines the visibility of an object.
	 *
	 */	 	 
	public final boolean setVisible(EposObjectId[] referenceName) {
		// Locks on the element so the comparison, rewrite, persistence and notification run as one
		// step against other synchronized writers.
		synchronized (this) {
			// A change is detected when null arrives and the slot is non-empty, or when a non-null
			// array differs from the stored ids. Example: the slot holds two ids and null is
			// passed, so size 2 != 0 and the slot is cleared; null passed to an empty slot is a
			// no-op that returns true.
			if ((null==referenceName && 0 != featureArray.referenceList.size(reference_visible)) || (null!=referenceName && !featureArray.referenceList.equals(referenceName,reference_visible))) {
				// The slot is cleared before refilling, so a null argument leaves it empty rather
				// than unchanged.
				featureArray.referenceList.clear(reference_visible);
				if (null != referenceName)
					featureArray.referenceList.addAll(referenceName,reference_visible);
				// The description's first reference entry is the one passed to the store call. On
				// failure the method returns false after the slot has already been rewritten, and
				// no watches are notified.
				if (!storePersistentValue(getElementTypeDescription().getReferenceList()[0],reference_visible))
					return false;
				// Watches are notified only after a successful store.
				notifyElementWatches();
				return true;
			} else {
				// An unchanged value reports success without storing or notifying.
				return true;
			}
		}
	}	 	


	/**
	 * List of available commands
	 */
	public interface Commands extends FC20Element.Commands {

	}

}
