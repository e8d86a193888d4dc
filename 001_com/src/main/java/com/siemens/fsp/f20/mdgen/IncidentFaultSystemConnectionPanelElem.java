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
 * <p>Diese Klasse enth&auml;lt den Quelltext zum Element
 * <b>IncidentFaultSystemConnectionPanelElem</b>.</p>
 *
 * <p>Klassenbeschreibung:
 * <br><i>Markuselement f&uuml;r Fehler Verbindung Bedienungs- und Anzeigeger&auml;t</i></p>
 */

public class IncidentFaultSystemConnectionPanelElem
extends IncidentElem {

    // Anzahl boulescher Attribute und Objekt-Attribute
    // werden für Arrayinitialisierungen benötigt.
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Both counts size the per-instance feature arrays in initArrays; they must match what the
     * codec and the parent's initDerivedPropertiesArrays expect for this type.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Diese Variable ist die Elementbeschreibung 
     * für {@code IncidentFaultSystemConnectionPanelElem}.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Interface für Kommandos des Elementtyps.
     *
     */
    public interface Commands extends IncidentElem.Commands { 
    } //ENDE INTERFACE Commands.

    /**
     * Zwischengespeicherte Klassenobjekte der Attributtypen.
     */
    static Class eventCategoryClass;
    /**
     * Filled lazily on first creation of the property descriptions and then reused, so each Class
     * is looked up only once.
     */
    static Class stringClass;

    /** Konstruktor mit Vater-Konstruktor.
     * Dient dem Erzeugen des Elements.
     * @param dsElementInitializerObject aktuelle Parameter zur Elementerzeugung
     * @category Konstruktor
     */
    protected IncidentFaultSystemConnectionPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent must be built first. The type description is then created on first use, so
        // every public constructor finds it present before initArrays, setFields or decode run.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription

    } //ENDE Konstruktor mit Vater-Konstruktor.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.
     *
     * @param propertiesAndReferences Eingabedaten zum erzeugen der Elemente
     * @throws QuickletException bei Fehlern werden QuickletExceptions geworfen
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionPanelElem
                (Map propertiesAndReferences)
                throws QuickletException {
        // Delegating first guarantees the shared type description exists. The arrays must be
        // allocated before setFields writes values into them.
        this(AbstractDsElement.dsElementInitializerObject);

        // Must run before setFields; without it the feature arrays are unallocated when the values
        // are stored.
        initArrays(); // in dieser Methode werden die featureArrays initialisiert.

        setFields(propertiesAndReferences);
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.
     *
     * @param buffer Eingabedaten zum dekodieren der Daten 
     *               mit denen das Element befuellt werden soll
     * @throws QuickletException bei Fehlern beim Dekodieren
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionPanelElem
                (DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: type description first, then arrays, then decoding
        // into those arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays(); // hier werden die featureArrays initialisiert.

        // decode fills the arrays allocated just above, so it must stay after initArrays.
        decode(buffer);
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.
     *
     * @throws QuickletException bei Fehlern der Elementerzeugung
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionPanelElem() throws QuickletException {
        // Yields an element with freshly allocated arrays and no values set from input.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionPanelElem}.

    /**
     * Erzeugung der {@code ElementTypeDescription} für {@code IncidentFaultSystemConnectionPanelElem}.
     * @throws RuntimeException:
     * <ul>
     * <li>RuntimeException Fehlermeldung bei Bearbeitung statische Attribute</li>
     * </ul>
     */
    private static void createElementTypeDescription() {
        // Anzahl (alle primären) Attribute / Referenzen / Gruppen
        final int PRIMARY_ATTRIBUTE_COUNT = 2;
        // This type adds no references and no child groups of its own, so both merged lists equal
        // the parent's.
        final int PRIMARY_REFERENCE_COUNT = 0;
        final int PRIMARY_CHILD_GROUP_COUNT = 0;

        PropertyDescription[] newPropertyList = null; // Hier werden neue Attribute reingelegt
        ReferenceDescription[] newReferenceList = null; // Hier werden neue Referenzen reingelegt
        ChildGroupDescription[] newChildGroupList = null; // Hier werden neue Gruppeen reingelegt

        // Indizes der vom Vaterelement überschriebenen Attribute
        final int[] overwrittenPropertyIndexList = {0,1};
        // Attribute / Referenzen / Gruppen einzeln (Array) für statische Elemente
        PropertyDescription[] propertyList = new PropertyDescription[PRIMARY_ATTRIBUTE_COUNT];
        // Zero-length arrays keep the arraycopy calls below valid; copying zero elements is a
        // no-op.
        ReferenceDescription[] referenceList = new ReferenceDescription[PRIMARY_REFERENCE_COUNT];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[PRIMARY_CHILD_GROUP_COUNT];

        // Erstes primäres Attribut ermitteln
        // EVENT_CATEGORY:eventCategory
        try {
            // Both own properties replace parent entries rather than adding new ones. The indices
            // are listed in overwrittenPropertyIndexList; the arrayIndex values 6 and 7 place them
            // in the feature arrays. The default event category and text key identify this element
            // type.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false, // isUnitProperty
                    false, // isNonVolatile
                    1, //minOccurences
                    1, //maxOccurences
                    false, // sparse
                    2, //orderNumber 
                    6, //arrayIndex
                    IncidentFaultSystemConnectionPanelElem.eventCategoryClass == null ? IncidentFaultSystemConnectionPanelElem.eventCategoryClass =
                    IncidentFaultSystemConnectionPanelElem.classForName("com.siemens.fsp.epos.tl.EventCategory") : IncidentFaultSystemConnectionPanelElem.eventCategoryClass, //qualifiedJavaType
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_SYSTEM_CONNECTION_PANEL //dfltValue
                                );
            // Zweites primäres Attribut ermitteln
            // TEXT:eventText
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false, // isUnitProperty
                    true, // isNonVolatile
                    1, //minOccurences
                    1, //maxOccurences
                    false, // sparse
                    3, //orderNumber
                    7, //arrayIndex
                    IncidentFaultSystemConnectionPanelElem.stringClass == null ? IncidentFaultSystemConnectionPanelElem.stringClass =
                    IncidentFaultSystemConnectionPanelElem.classForName("java.lang.String") : IncidentFaultSystemConnectionPanelElem.stringClass, //qualifiedJavaType
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultSystemConnectionPanel" //dfltValue
                                );
        } //ENDE try
        catch (RuntimeException e) {
            // A failure here stops the whole type description. It is logged and rethrown
            // unchecked; the new exception keeps only the message text, not the original cause.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultSystemConnectionPanelElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultSystemConnectionPanelElem","static()",msg.
            toString());
            throw new RuntimeException(msg);
        } //ENDE catch (RuntimeException e) {

        // Commands für das Element sollen ermittelt werden
        CommandInfo[] commandInfos = new CommandInfo[] {
        }; //ENDE Commands für das Element sollen ermittelt werden

        // Allokation des vollständigen Arrays für alle Properties
        {   // Erstmal alle Features des Vaters
            // Merged size is parent count + own count - overridden count. With 2 own and 2
            // overridden it equals the parent count; for example, a parent with 6 properties gives
            // 6.
            PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
            // If an own property is added or an override removed, overwrittenPropertyIndexList
            // must change with it, or the computed size no longer matches the merged list.
            final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
            newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        }

        // Allokation des vollständigen Arrays für alle Referenzen
        {   // Erstmal alle Features des Vaters
            // Parent references come first and own references follow. With none of its own, this
            // is a plain copy of the parent list.
            ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
            newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        }

        // Allokation des vollständigen Arrays für alle Gruppen
        {   // Erstmal alle Features des Vaters
            // Same layout as for references: parent groups first, then the (empty) own groups.
            ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
            newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        }

        // EElementTypeDescription anlegen
        IncidentFaultSystemConnectionPanelElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, //properties
                newReferenceList, //references
                newChildGroupList, //childGroups
                commandInfos, //commands
                Discipline.FIRE, //discipline
                ElementCategory.UNDEFINED, //category
                "IncidentFaultSystemConnectionPanelElem", //Classname
                true, //shareable
                8 //instanceinfo
                                                                               );
    } //ENDE createElementTypeDescription.

    /**
     * Kodierfeaturearrays für IncidentFaultSystemConnectionPanelElem initialisieren
     * bzw. Methode für Vaterelement
     * initDerivedPropertiesArrays().
     */
    private void initArrays() {
        // A new array on every call replaces any earlier contents. Each constructor calls this
        // exactly once, after delegation.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Lets the parent set up its own part of the arrays after this type's sizes are fixed.
        initDerivedPropertiesArrays();
    } //ENDE initArrays.

    /**
     * Liefert die Elementbeschreibung von {@code IncidentFaultSystemConnectionPanelElem}.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     * @category Status
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Never null after construction, because the protected constructor creates the description
        // when it is missing.
        return IncidentFaultSystemConnectionPanelElem.elementTypeDescription;
    } //ENDE getElementTypeDescription

    /**
     * Liefert die Instanz, die diese statischen Daten beschreibt.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     *         ohne Instanziierung zu verlangen
     * @category Status
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows access to the description without an instance; the first caller builds it and
        // later callers get the same object.
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription == null.

        return elementTypeDescription;
    } //ENDE elementTypeDescription().

    /**
     * Teilt dem Framework mit,
     * ob eine Instanz des <i>IncidentFaultSystemConnectionPanelElem</i> 
     * von mehreren Elementen verwendet werden kann.
     *
     * @return gibt zurück ob das Element mehrfach genutzt werden kann
     */
    @Override
    public boolean isShareable() {
        // Must agree with the shareable flag passed when the type description is created.
        return true;
    } //ENDE isShareable.

    /**
     * Diese Methode lädt die angeforderte Klasse.
     *
     * @param cls Name der Klasse, welche geladen werden soll
     * @return Die zu ladene Klasse.
     * */
    static Class classForName(final String cls) {
        try {
            // The checked ClassNotFoundException is turned into an Error, so callers inside the
            // description setup need no throws clause.
            return Class.forName(cls);
        } //ENDE try
        catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } //ENDE catch
    } //ENDE classForName.

} //ENDE IncidentFaultSystemConnectionPanelElem.
