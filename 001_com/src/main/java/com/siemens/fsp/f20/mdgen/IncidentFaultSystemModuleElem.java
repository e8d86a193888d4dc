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
 * <b>IncidentFaultSystemModuleElem</b>.</p>
 *
 * <p>Klassenbeschreibung:
 * <br><i>Markuselement für Fehler Verbindung Baugruppen Anbindung Elementargruppe</i></p>
 */

public class IncidentFaultSystemModuleElem
extends IncidentElem {

    // Anzahl boulescher Attribute und Objekt-Attribute
    // werden für Arrayinitialisierungen benötigt.
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * These sizes fix the per-instance feature arrays and must suit the parent's
     * initDerivedPropertiesArrays and the codec.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Diese Variable ist die Elementbeschreibung 
     * für {@code IncidentFaultSystemModuleElem}.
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
     * Looked up once on first use in createElementTypeDescription and reused afterwards.
     */
    static Class stringClass;

    /** Konstruktor mit Vater-Konstruktor.
     * Dient dem Erzeugen des Elements.
     * @param dsElementInitializerObject aktuelle Parameter zur Elementerzeugung
     * @category Konstruktor
     */
    protected IncidentFaultSystemModuleElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent is built first. The shared type description is then ensured, before any
        // public constructor touches the arrays.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription

    } //ENDE Konstruktor mit Vater-Konstruktor.

    /**
     * Konstruktor für {@code IncidentFaultSystemModuleElem}.
     *
     * @param propertiesAndReferences Eingabedaten zum erzeugen der Elemente
     * @throws QuickletException bei Fehlern werden QuickletExceptions geworfen
     * @category Konstruktor
     */
    public IncidentFaultSystemModuleElem
                (Map propertiesAndReferences)
                throws QuickletException {
        // Delegation first, so the description exists; the arrays follow before setFields writes
        // values.
        this(AbstractDsElement.dsElementInitializerObject);

        // Must precede setFields, which stores into these arrays.
        initArrays(); // in dieser Methode werden die featureArrays initialisiert.

        setFields(propertiesAndReferences);
    } //ENDE Konstruktor für {@code IncidentFaultSystemModuleElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemModuleElem}.
     *
     * @param buffer Eingabedaten zum dekodieren der Daten 
     *               mit denen das Element befuellt werden soll
     * @throws QuickletException bei Fehlern beim Dekodieren
     * @category Konstruktor
     */
    public IncidentFaultSystemModuleElem
                (DecodeData buffer) throws QuickletException {
        // Type description, arrays, then decode, in that order.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays(); // hier werden die featureArrays initialisiert.

        // Fills the arrays allocated just above.
        decode(buffer);
    } //ENDE Konstruktor für {@code IncidentFaultSystemModuleElem}.

    /**
     * Konstruktor für {@code IncidentFaultSystemModuleElem}.
     *
     * @throws QuickletException bei Fehlern der Elementerzeugung
     * @category Konstruktor
     */
    public IncidentFaultSystemModuleElem() throws QuickletException {
        // Leaves the element with allocated arrays and no input values.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    } //ENDE Konstruktor für {@code IncidentFaultSystemModuleElem}.

    /**
     * Erzeugung der {@code ElementTypeDescription} für {@code IncidentFaultSystemModuleElem}.
     * @throws RuntimeException:
     * <ul>
     * <li>RuntimeException Fehlermeldung bei Bearbeitung statische Attribute</li>
     * </ul>
     */
    private static void createElementTypeDescription() {
        // Anzahl (alle primären) Attribute / Referenzen / Gruppen
        final int PRIMARY_ATTRIBUTE_COUNT = 2;
        // Nothing of its own beyond the two overriding properties, so references and groups are
        // copied unchanged from the parent.
        final int PRIMARY_REFERENCE_COUNT = 0;
        final int PRIMARY_CHILD_GROUP_COUNT = 0;

        PropertyDescription[] newPropertyList = null; // Hier werden neue Attribute reingelegt
        ReferenceDescription[] newReferenceList = null; // Hier werden neue Referenzen reingelegt
        ChildGroupDescription[] newChildGroupList = null; // Hier werden neue Gruppeen reingelegt

        // Indizes der vom Vaterelement überschriebenen Attribute
        final int[] overwrittenPropertyIndexList = {0,1};
        // Attribute / Referenzen / Gruppen einzeln (Array) für statische Elemente
        PropertyDescription[] propertyList = new PropertyDescription[PRIMARY_ATTRIBUTE_COUNT];
        // Zero-length arrays make the arraycopy calls below copy nothing.
        ReferenceDescription[] referenceList = new ReferenceDescription[PRIMARY_REFERENCE_COUNT];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[PRIMARY_CHILD_GROUP_COUNT];

        // Erstes primäres Attribut ermitteln
        // EVENT_CATEGORY:eventCategory
        try {
            // Both properties replace parent entries listed in overwrittenPropertyIndexList, at
            // arrayIndex 6 and 7. The defaults mark this element's event category and text key.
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
                    IncidentFaultSystemModuleElem.eventCategoryClass == null ? IncidentFaultSystemModuleElem.eventCategoryClass =
                    IncidentFaultSystemModuleElem.classForName("com.siemens.fsp.epos.tl.EventCategory") : IncidentFaultSystemModuleElem.eventCategoryClass, //qualifiedJavaType
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_SYSTEM_MODULE //dfltValue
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
                    IncidentFaultSystemModuleElem.stringClass == null ? IncidentFaultSystemModuleElem.stringClass =
                    IncidentFaultSystemModuleElem.classForName("java.lang.String") : IncidentFaultSystemModuleElem.stringClass, //qualifiedJavaType
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultSystemModule" //dfltValue
                                );
        } //ENDE try
        catch (RuntimeException e) {
            // A failure is logged and rethrown unchecked with only the message, and no description
            // is stored.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultSystemModuleElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultSystemModuleElem","static()",msg.
            toString());
            throw new RuntimeException(msg);
        } //ENDE catch (RuntimeException e) {

        // Commands für das Element sollen ermittelt werden
        CommandInfo[] commandInfos = new CommandInfo[] {
        }; //ENDE Commands für das Element sollen ermittelt werden

        // Allokation des vollständigen Arrays für alle Properties
        {   // Erstmal alle Features des Vaters
            // Size = parent + 2 own - 2 overridden, which equals the parent count; for example, 6
            // parent properties give 6.
            PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
            // Keep overwrittenPropertyIndexList in step with the own properties, or this size and
            // the merged list disagree.
            final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
            newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        }

        // Allokation des vollständigen Arrays für alle Referenzen
        {   // Erstmal alle Features des Vaters
            // Parent references first, then the empty own list.
            ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
            newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        }

        // Allokation des vollständigen Arrays für alle Gruppen
        {   // Erstmal alle Features des Vaters
            // Parent groups followed by no own groups.
            ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
            newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        }

        // EElementTypeDescription anlegen
        IncidentFaultSystemModuleElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, //properties
                newReferenceList, //references
                newChildGroupList, //childGroups
                commandInfos, //commands
                Discipline.FIRE, //discipline
                ElementCategory.UNDEFINED, //category
                "IncidentFaultSystemModuleElem", //Classname
                true, //shareable
                8 //instanceinfo
                                                                               );
    } //ENDE createElementTypeDescription.

    /**
     * Kodierfeaturearrays für IncidentFaultSystemModuleElem initialisieren
     * bzw. Methode für Vaterelement
     * initDerivedPropertiesArrays().
     */
    private void initArrays() {
        // New arrays on every call; called once per constructor, after delegation.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The parent sets up its part once these arrays exist.
        initDerivedPropertiesArrays();
    } //ENDE initArrays.

    /**
     * Liefert die Elementbeschreibung von {@code IncidentFaultSystemModuleElem}.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     * @category Status
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Present for any instance, because the protected constructor creates it when missing.
        return IncidentFaultSystemModuleElem.elementTypeDescription;
    } //ENDE getElementTypeDescription

    /**
     * Liefert die Instanz, die diese statischen Daten beschreibt.
     *
     * @return gibt die ElementTypeDescription des Elements zurück
     *         ohne Instanziierung zu verlangen
     * @category Status
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access without an instance; the first call builds the description and later calls
        // reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription(); // Erzeugung der Elementbeschreibung
        } //ENDE if elementTypeDescription == null.

        return elementTypeDescription;
    } //ENDE elementTypeDescription().

    /**
     * Teilt dem Framework mit,
     * ob eine Instanz des <i>IncidentFaultSystemModuleElem</i> 
     * von mehreren Elementen verwendet werden kann.
     *
     * @return gibt zurück ob das Element mehrfach genutzt werden kann
     */
    @Override
    public boolean isShareable() {
        // Must stay consistent with the shareable flag passed when the description is created.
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
            // A missing class becomes an Error, so the callers during description setup need no
            // checked handling.
            return Class.forName(cls);
        } //ENDE try
        catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } //ENDE catch
    } //ENDE classForName.

} //ENDE IncidentFaultSystemModuleElem.
