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
 * <b>IncidentFaultSystemConnectionVbfElem</b>.</p>
 *
 * <p>Klassenbeschreibung:
 * <br><i>Markuselement für Fehler Verbindung Verteilte Brandfallsteuerung</i></p>
 */

public class IncidentFaultSystemConnectionVbfElem
extends IncidentElem {

    // Anzahl boulescher Attribute und Objekt-Attribute
    // werden für Arrayinitialisierungen benötigt.
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Both counts size the per-instance feature arrays in initArrays and must fit what the
     * parent's initDerivedPropertiesArrays and the codec use for this type.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Diese Variable ist die Elementbeschreibung 
     * für {@code IncidentFaultSystemConnectionVbfElem}.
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
     * Cached after the first lookup in createElementTypeDescription and reused afterwards.
     */
    static Class stringClass;

    /** Konstruktor mit Vater-Konstruktor.
     * Dient dem Erzeugen des Elements.
     * @param dsElementInitializerObject aktuelle Parameter zur Elementerzeugung
     * @category Konstruktor
     */
    protected IncidentFaultSystemConnectionVbfElem(DsElementInitializerObject dsElementInitializerObject) {
        // The description is created once, here or in the static accessor, before any public
        // constructor allocates arrays or loads values.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription

    } //ENDE Konstruktor mit Vater-Konstruktor.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.
     *
     * @param propertiesAndReferences Eingabedaten zum erzeugen der Elemente
     * @throws QuickletException bei Fehlern werden QuickletExceptions geworfen
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionVbfElem
                (Map propertiesAndReferences)
                throws QuickletException {
        // Delegation ensures the type description exists; the arrays must then be allocated before
        // setFields stores into them.
        this(AbstractDsElement.dsElementInitializerObject);

        // Keep this before setFields, otherwise the values have no arrays to go into.
        initArrays(); // in dieser Methode werden die featureArrays initialisiert.

        setFields(propertiesAndReferences);
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.
     *
     * @param buffer Eingabedaten zum dekodieren der Daten 
     *               mit denen das Element befuellt werden soll
     * @throws QuickletException bei Fehlern beim Dekodieren
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionVbfElem
                (DecodeData buffer) throws QuickletException {
        // Order matters: type description, then arrays, then decode into those arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays(); // hier werden die featureArrays initialisiert.

        // Depends on the arrays allocated by initArrays just above.
        decode(buffer);
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.
     *
     * @throws QuickletException bei Fehlern der Elementerzeugung
     * @category Konstruktor
     */
    public IncidentFaultSystemConnectionVbfElem() throws QuickletException {
        // Produces an element with empty, freshly allocated arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    } //ENDE Konstruktor für {@code IncidentFaultSystemConnectionVbfElem}.

    /**
     * Erzeugung der {@code ElementTypeDescription} für {@code IncidentFaultSystemConnectionVbfElem}.
     * @throws RuntimeException:
     * <ul>
     * <li>RuntimeException Fehlermeldung bei Bearbeitung statische Attribute</li>
     * </ul>
     */
    private static void createElementTypeDescription() {
        // Anzahl (alle primären) Attribute / Referenzen / Gruppen
        final int PRIMARY_ATTRIBUTE_COUNT = 2;
        // No own references or child groups, so the merged lists are exact copies of the parent's.
        final int PRIMARY_REFERENCE_COUNT = 0;
        final int PRIMARY_CHILD_GROUP_COUNT = 0;

        PropertyDescription[] newPropertyList = null; // Hier werden neue Attribute reingelegt
        ReferenceDescription[] newReferenceList = null; // Hier werden neue Referenzen reingelegt
        ChildGroupDescription[] newChildGroupList = null; // Hier werden neue Gruppeen reingelegt

        // Indizes der vom Vaterelement überschriebenen Attribute
        final int[] overwrittenPropertyIndexList = {0,1};
        // Attribute / Referenzen / Gruppen einzeln (Array) für statische Elemente
        PropertyDescription[] propertyList = new PropertyDescription[PRIMARY_ATTRIBUTE_COUNT];
        // Empty arrays keep the later arraycopy calls valid; they copy nothing.
        ReferenceDescription[] referenceList = new ReferenceDescription[PRIMARY_REFERENCE_COUNT];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[PRIMARY_CHILD_GROUP_COUNT];

        // Erstes primäres Attribut ermitteln
        // EVENT_CATEGORY:eventCategory
        try {
            // Both own properties override parent entries at the indices in
            // overwrittenPropertyIndexList and occupy arrayIndex 6 and 7. The defaults set here
            // are what every instance starts with.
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
                    IncidentFaultSystemConnectionVbfElem.eventCategoryClass == null ? IncidentFaultSystemConnectionVbfElem.eventCategoryClass =
                    IncidentFaultSystemConnectionVbfElem.classForName("com.siemens.fsp.epos.tl.EventCategory") : IncidentFaultSystemConnectionVbfElem.eventCategoryClass, //qualifiedJavaType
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
                    IncidentFaultSystemConnectionVbfElem.stringClass == null ? IncidentFaultSystemConnectionVbfElem.stringClass =
                    IncidentFaultSystemConnectionVbfElem.classForName("java.lang.String") : IncidentFaultSystemConnectionVbfElem.stringClass, //qualifiedJavaType
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultSystemConnectionVbf" //dfltValue
                                );
        } //ENDE try
        catch (RuntimeException e) {
            // Any failure aborts building the type description. It is logged and rethrown; only
            // the message is carried over, not the cause.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultSystemConnectionVbfElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultSystemConnectionVbfElem","static()",msg.
            toString());
            throw new RuntimeException(msg);
        } //ENDE catch (RuntimeException e) {

        // Commands für das Element sollen ermittelt werden
        CommandInfo[] commandInfos = new CommandInfo[] {
        }; //ENDE Commands für das Element sollen ermittelt werden

        // Allokation des vollständigen Arrays für alle Properties
        {   // Erstmal alle Features des Vaters
            // Merged count = parent + 2 own - 2 overridden, so it equals the parent count; for
            // example, a parent with 6 properties yields 6.
            PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
            // The override index list and PRIMARY_ATTRIBUTE_COUNT must change together, or the
            // size passed here is wrong.
            final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
            newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        }

        // Allokation des vollständigen Arrays für alle Referenzen
        {   // Erstmal alle Features des Vaters
            // Parent references first, then own ones; here the own list is empty.
            ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
            newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        }

        // Allokation des vollständigen Arrays für alle Gruppen
        {   // Erstmal alle Features des Vaters
            // Parent groups come first; this type adds none.
            ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
            newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        }

        // EElementTypeDescription anlegen
        IncidentFaultSystemConnectionVbfElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, //properties
                newReferenceList, //references
                newChildGroupList, //childGroups
                commandInfos, //commands
                Discipline.FIRE, //discipline
                ElementCategory.UNDEFINED, //category
                "IncidentFaultSystemConnectionVbfElem", //Classname
                true, //shareable
                8 //instanceinfo
                                                                               );
    } //ENDE createElementTypeDescription.

    /**
     * Kodierfeaturearrays für IncidentFaultSystemConnectionVbfElem initialisieren
     * bzw. Methode für Vaterelement
     * initDerivedPropertiesArrays().
     */
    private void initArrays() {
        // Fresh arrays on every call; each constructor calls this once, right after delegation.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The parent initializes its share of the arrays after these are sized.
        initDerivedPropertiesArrays();
    } //ENDE initArrays.

    /**
     * Liefert die Elementbeschreibung von {@code IncidentFaultSystemConnectionVbfElem}.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     * @category Status
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null for any constructed instance, since the protected constructor builds it when
        // missing.
        return IncidentFaultSystemConnectionVbfElem.elementTypeDescription;
    } //ENDE getElementTypeDescription

    /**
     * Liefert die Instanz, die diese statischen Daten beschreibt.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     *         ohne Instanziierung zu verlangen
     * @category Status
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Usable without an instance; built on first call and reused afterwards.
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription == null.

        return elementTypeDescription;
    } //ENDE elementTypeDescription().

    /**
     * Teilt dem Framework mit,
     * ob eine Instanz des <i>IncidentFaultSystemConnectionVbfElem</i> 
     * von mehreren Elementen verwendet werden kann.
     *
     * @return gibt zurück ob das Element mehrfach genutzt werden kann
     */
    @Override
    public boolean isShareable() {
        // Must match the shareable flag given to createElementTypeDescription.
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
            // The missing class is rethrown as an Error, so the description setup needs no checked
            // exception handling.
            return Class.forName(cls);
        } //ENDE try
        catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } //ENDE catch
    } //ENDE classForName.

} //ENDE IncidentFaultSystemConnectionVbfElem.
