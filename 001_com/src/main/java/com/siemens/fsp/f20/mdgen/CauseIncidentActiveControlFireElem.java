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

/**
 * Element type for an active fire-control incident cause. It adds the "eventCategory" property and
 * the "incidentSource" reference to the description built by its parent, and shares one type
 * description across all instances.
 */
public class CauseIncidentActiveControlFireElem extends CauseIncidentActiveControlFireOrExtinguishingElem
	{

//~ Static fields/initializers -------------------------------------------------------------------

	/**
	 * Tab. 'intProperties' enthält den EPOS-Integerarray.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;

	/**
	 * Tab. 'longProperties' enthält den EPOS-Longarray.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;

	/**
	 * Tab. 'objectProperties' enthält alle EPOS-Objektarrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 7;

	/**
	 * Tab. 'childGroupList' enthält alle Kindslistenarrays.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Tab. 'referenceList' enthält alle Referencenarrays.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * All parent classes of this class in the #EposElement# class hierarchy.
	 */
	private static final String[] superElements =
		{
		    "CauseIncidentActiveControlFireElem", "ApplicationObjectInterface",
		    "CauseIncidentActiveControlFireOrExtinguishingElem", "CauseIncidentElem",
		    "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
		    "ReferenceableInterface"
		};
	/**
	 * Built lazily on the first construction or on the first call to elementTypeDescription(). It
	 * is never rebuilt, so later instances reuse the same object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Zwischengespeicherte Klasse von EventCategory.
	 */
	static Class eventCategoryClass;

//~ Constructors ---------------------------------------------------------------------------------

	protected CauseIncidentActiveControlFireElem(DsElementInitializerObject
	    dsElementInitializerObject)
	    {

		// The parent constructor runs first and builds the parent's type description. The merge in
		// createElementTypeDescription reads that description.
		super(dsElementInitializerObject);

		// The null check is not synchronized. Two threads constructing the first instances at the
		// same time may each build a description, and the last assignment wins.
		if (elementTypeDescription == null)
			{
			createElementTypeDescription();
			}
		}

	/**
	 * Erzeugt ein Element, indem die Parameterwerte gesetzt werden.
	 *
	 * @param  fields enthält die Map der Parameter
	 *
	 * @throws QuickletException bei jedem Fehler
	 */
	public CauseIncidentActiveControlFireElem(Map fields)
	    throws QuickletException
	    {

		// This delegation must come before initArrays, because this class's arrays replace
		// whatever the superclass constructors allocated.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes values into them.
		initArrays();
		// The field values are applied after the type description and the arrays are in place.
		setFields(fields);
		}

	/**
	 * Erzeugt ein Element, indem alle Elementdaten aus dem Decodepuffer gelesen werden.
	 *
	 * @param  buf enthält den Decodepuffer
	 *
	 * @throws QuickletException bei jedem Fehler
	 */
	public CauseIncidentActiveControlFireElem(DecodeData buf)
	    throws QuickletException
	    {

		// The same order as the Map constructor: type description first, then arrays, then
		// decoding.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the freshly sized arrays, so the buffer layout must match the counts
		// declared above.
		decode(buf);
		}

	/**
	 * Erzeugt ein Element ohne Inhalt. Alle Felder werden mit ihrem Defaultwert initialisiert.
	 *
	 * @throws QuickletException bei jedem Fehler
	 */
	public CauseIncidentActiveControlFireElem()
	    throws QuickletException
	    {

		// Leaves every feature at the default value from initArrays and its derived
		// initialisation.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		}

//~ Methods --------------------------------------------------------------------------------------

	private static void createElementTypeDescription()
	    {

		// This single slot corresponds to myProps. copyFeatureList receives it, and its length is
		// subtracted when sizing the merged list, so one parent property is treated as overridden
		// by "eventCategory".
		int[]                propertyIndex  = { 0 };
		// This single slot, used the same way as propertyIndex, makes "incidentSource" count as
		// replacing one inherited reference. The merged reference list therefore keeps the
		// parent's length.
		int[]                refIndex       = { 0 };
		PropertyDescription[] myProps       = new PropertyDescription[1];
		ReferenceDescription[] myRefs       = new ReferenceDescription[1];
		// Deliberately empty: this class adds no child groups, so the merged list equals the
		// parent's.
		ChildGroupDescription[] myChildGrp  =
			{
			};
		CommandInfo[] myCommands   =
			{
			    CommandPoolImpl.rqSetCustomerText
			};

		// A failure while building the property description is logged, then rethrown as an
		// unchecked RuntimeException. The type description then stays null, and the next
		// construction will try again.
		try
			{
			// The 6 is this property's index after the superclass chain, and 10 is its
			// extendedData, as the inline notes mark. The element class is looked up by name once
			// and cached in eventCategoryClass.
			myProps[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
				        ElementPropertyType.EVENTCATEGORY,
				        FeatureCategory.CONFIG, false, true, 1, 1, false, 6, // index after superchain
				        10, // extendedData
				        eventCategoryClass == null ? /* Optimize for */
				        (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
				        : eventCategoryClass /* fast access */, // elementclass
				        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
				        EventCategory.ACTIVE // defaultvalue
				        );
			}
		catch (RuntimeException ex)
			{
			// The message uses the class name as its parameter, so the log identifies which
			// element's static property setup failed.
			String errText = AbstractDsElement.getErrorMessage(
				        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				        new String[] { "CauseIncidentActiveControlFireElem" }, ex);
			AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentActiveControlFireElem", "static()",
				    errText.toString());
			throw new RuntimeException(errText);
			}

		// Unlike the property above, this call is not wrapped in try/catch, so any
		// RuntimeException it throws propagates unlogged.
		myRefs[0] = AbstractDsElement.elementServices.createReferenceDescription("incidentSource",
			    FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem",
			    "incidentCauses", true, false, 1, 1, false, 0, // index after superchain
			    12, // extendedData
			    AbstractDsElement.elementServices.getFeatureCodecReference());

		// collect properties of father and this class
		PropertyDescription[] fatherProp     =
			CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription().getPropertyList();
		// The target size is the parent count plus the own count minus the replaced count. For
		// example, 5 parent properties + 1 own − 1 replaced gives 5 entries.
		List                  collecteddData =
			    AbstractDsElement.copyFeatureList(fatherProp, myProps, propertyIndex,
				    fatherProp.length + myProps.length - propertyIndex.length);

		PropertyDescription[] propertyList   =
			    (PropertyDescription[]) collecteddData.toArray(
			new PropertyDescription[fatherProp.length + myProps.length - propertyIndex.length]);

		// The reference list uses the same size rule. For example, 2 parent references + 1 own − 1
		// replaced gives 2.
		ReferenceDescription[] fatherRef      =
			CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription()
			.        getReferenceList();
		List                   collecteddata1 =
			    AbstractDsElement.copyFeatureList(fatherRef, myRefs, refIndex,
				    fatherRef.length + myRefs.length - refIndex.length);

		ReferenceDescription[] referenceList   =
			    (ReferenceDescription[]) collecteddata1.toArray(
			new ReferenceDescription[fatherRef.length + myRefs.length - refIndex.length]);

		ChildGroupDescription[] fatherCG    =
			    CauseIncidentActiveControlFireOrExtinguishingElem.elementTypeDescription()
			    .getChildGroupList();
		// Child groups are only appended, never replaced, so the result is exactly the parent
		// length plus 0.
		ChildGroupDescription[] childGroups =
			    new ChildGroupDescription[fatherCG.length + myChildGrp.length];
		System.arraycopy(fatherCG, 0, childGroups, 0, fatherCG.length);
		System.arraycopy(myChildGrp, 0, childGroups, fatherCG.length, myChildGrp.length);

		// The last argument is 16 here, while the parent passes 14. The category
		// CAUSE_EXTINGUISHING is the same as the parent's.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			    propertyList, referenceList, childGroups, myCommands, Discipline.FIRE,
			    ElementCategory.CAUSE_EXTINGUISHING, "CauseIncidentActiveControlFireElem", false,
			    16);
		}

//  Field initialisation methods with handling of superclass chain
	/**
	 * Legt die Datenfelder des Elements an.
	 */
	private void initArrays()
	    {

		// The counts must cover every slot that the merged descriptions index into. Too small a
		// count would cause out-of-range access during setFields or decode.
		featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList    = createList(REFERENCES_COUNT);
		// This runs after the base arrays exist, so derived arrays can depend on them.
		initDerivedPropertiesArrays();
		}

///////////////////////////////////////////////////////////////////////////////

	/**
	 * Liefert die Typbeschreibung des Elements zurueck.
	 *
	 * @return elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription()
	    {

		// This returns null if no constructor has run and elementTypeDescription() has not been
		// called. The static accessor below builds the description on demand.
		return elementTypeDescription;
		}

	/**
	 * Liefert die Typbeschreibung des Elements zurueck und erzeugt sie bei Bedarf.
	 *
	 * @return elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription()
	    {

		// Subclasses call this during their own static setup, so it may be the path that first
		// builds this description.
		if (elementTypeDescription == null)
			{
			createElementTypeDescription();
			}

		return elementTypeDescription;
		}

	/**
	 * Liefert alle Elternklassen dieser Fachklasse in #siemens.base.epos.#-Namenkonvention.
	 *
	 * @return superElements
	 */
	public String[] getSuperElements()
	    {

		// Returns a copy, so callers cannot change the shared superElements table.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
		}

	/**
	 * Turns a missing class into an Error instead of a checked exception, so it can be used inside
	 * the inline caching expression.
	 */
	static Class classForName(String className)
	    {

		try
			{
			return Class.forName(className);
			}
		catch (ClassNotFoundException classNotFoundException)
			{
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
			}
		}

//~ Inner Interfaces -----------------------------------------------------------------------------

	/**
	 * Die folgenden Konstanten dienen zur Identifikation von Commands dieses Elements.
	 */
	public interface Commands extends CauseIncidentActiveControlFireOrExtinguishingElem.Commands
		{
		}

	} // Ende der Klasse CauseIncidentActiveControlFireElem
