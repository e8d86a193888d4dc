/*
 * Defines an element type that adds one configuration child group, incidentVerification holding an
 * IncidentVerificationElem, on top of FC20Element. The type description is built lazily into a
 * static field by merging FC20Element's lists with this type's own. Every public constructor goes
 * through the protected one, then allocates feature storage, then fills it from a map or a buffer.
 * The child is read with getIncidentVerification and changed through addToIncidentVerification and
 * removeFromIncidentVerification, both of which look up the group's description by its slot index.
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

public class VerificationWalktestElem extends FC20Element {

	/**
	 * Sizes for initArrays; a CHILD_GROUPS_COUNT of 3 gives slots 0 to 2, so
	 * childGroup_incidentVerification at 2 is the last slot.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;
	
	/**
	 * Slot of incidentVerification, used both in featureArray.childGroupList and to fetch the
	 * group's ChildGroupDescription.
	 */
	protected final static int childGroup_incidentVerification = 2;
	
	private static final String[] superElements = new String[] {
						"VerificationWalktestElem",
						"ApplicationObjectInterface",
						"ConfigurationAppendixableInterface", "EposElement",
						"FC20Element", "ReferenceableInterface"};

	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class for DsElement, filled on the first build of the description through
	 * classLiteral.
	 */
	static Class dsElementClass;

	/** dient als Ableitung Template*/
	protected  VerificationWalktestElem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
     * erstellt das element anhang von aProperties
     * One of the initialisation constructors.
	 * @param aProperties should be contains the attributes which will be set.
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public VerificationWalktestElem(Map aProperties) throws QuickletException {
		// initArrays assigns fresh arrays, so it must precede setFields; run afterwards it would
		// swap in empty storage.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(aProperties);
	}

	/**
     * Decodes the element from the given <code>aBuffer</code>.
	 * @param aBuffer that contains the encoded element's description.
	 * @throws QuickletException
	 */
	public VerificationWalktestElem(DecodeData aBuffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(aBuffer);
	}

	/** creates the element with default values */
	public VerificationWalktestElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/* generisch */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/** Initialisiren die quickstep Feldbeschreibungen
     */
	private static void createElementTypeDescription(){

		PropertyDescription[] properties = new PropertyDescription[]{
			};

		ReferenceDescription[] references = new ReferenceDescription[]{
				};

		// The single own child group; the DsElement class argument is loaded once and kept in
		// dsElementClass for any later build.
		ChildGroupDescription[] childGroups = new ChildGroupDescription[]{
				AbstractDsElement.elementServices.createChildGroupDescription(
					"incidentVerification",//(childGroup_incidentVerification)
		    		FeatureCategory.CONFIG,
		    		"IncidentVerificationElem",
					true,
					1, 1,
					false, 2, 11,
	    			dsElementClass == null ? (dsElementClass =
	    			classLiteral("com.siemens.fsp.epos.ds.DsElement")) :
	    			dsElementClass,
	    			AbstractDsElement.elementServices.getFeatureCodecChildGroup())
	    		};

		CommandInfo[] commands = new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText
			};

		// Inherited entries stay first: with no own properties or references only the child-group
		// list grows, e.g. 4 inherited groups give a 5-entry list with incidentVerification at
		// position 4.
		PropertyDescription[] t = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] tmpProperties = new PropertyDescription[t.length + properties.length];
		System.arraycopy(t, 0, tmpProperties, 0, t.length);
		System.arraycopy(properties, 0, tmpProperties, t.length, properties.length);
		properties = tmpProperties;

		ReferenceDescription[] r = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] tmpReferences = new ReferenceDescription[r.length + references.length];
		System.arraycopy(r, 0, tmpReferences, 0, r.length);
		System.arraycopy(references, 0, tmpReferences, r.length, references.length);
		references = tmpReferences;

		ChildGroupDescription[] cd = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] tmpChildGroups = new ChildGroupDescription[cd.length + childGroups.length];
		System.arraycopy(cd, 0, tmpChildGroups, 0, cd.length);
		System.arraycopy(childGroups, 0, tmpChildGroups, cd.length, childGroups.length);
		childGroups = tmpChildGroups;

		// Commands are passed as listed, without FC20Element's commands prepended.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(properties, references, childGroups, commands, Discipline.FIRE, ElementCategory.UNDEFINED, "VerificationWalktestElem", false, 13);
	}

	/**
     * Returns the type description of the element.
     */
	public ElementTypeDescription getElementTypeDescription() {
		// No null check is needed: every constructor path has already built the description.
		return elementTypeDescription;
	}

	/**
     * liefert die Objekttypbeschreibung
     */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand so the description is available before any instance exists.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
     * liefert eine Kopie der Super Types
     */
    public String[] getSuperElements()
    {
        // A fresh copy on each call, so callers cannot alter the shared superElements.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
        		VerificationWalktestElem.superElements,
            0,
            arrayToReturn,
            0,
            VerificationWalktestElem.superElements.length);

        return arrayToReturn;
    }
    
    /**
     liefert das Kind der Gruppe incidentVerification
     */
    public IncidentVerificationElem getIncidentVerification()
    {
		// Returns the one element held in the group's slot, cast to IncidentVerificationElem.
		return (IncidentVerificationElem)this.featureArray.childGroupList.getSingle(childGroup_incidentVerification);
    }

    /**
     * Adds the given element to the incidentVerification child group.
     */
    public int addToIncidentVerification(final IncidentVerificationElem dsElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Goes through the static accessor, so the description is built if needed, and returns
        // addChild's result unchanged.
        return addChild(dsElement, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
    }

    /**
     * Removes the given element from the incidentVerification child group.
     */
    public int removeFromIncidentVerification(final IncidentVerificationElem dsElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirror of addToIncidentVerification, delegating to removeChild with the same group
        // description.
        return removeChild(dsElement, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the description
     * builder need not declare ClassNotFoundException.
     */
    static Class classLiteral(String className){
		try{
		return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands of its own to FC20Element.Commands.
	 */
	public interface Commands extends FC20Element.Commands {
	}
}
