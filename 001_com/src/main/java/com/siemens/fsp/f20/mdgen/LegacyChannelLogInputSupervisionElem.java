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

/**
 * Diese Klasse wurde automatisch generiert. Sie enthaelt Lesemethoden
 * fuer alle Eigenschaften, Faktenblock-Referenzen, Methoden-Signaturen
 * und Kindbeziehungen des Elementtyps LegacyChannelLogInputSupervisionElem.
 * Bitte bearbeiten Sie diese Quelldatei nicht manuell,
 * da alle Aenderungen bei der naechsten Generierung
 * ueberschrieben werden!
 */

public abstract class LegacyChannelLogInputSupervisionElem extends LegacyElement implements ChannelLogInterface {

    /**
     * Anzahl der Eigenschaften vom Typ int
     */
    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Anzahl der Eigenschaften vom Typ short
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    /**
     * Anzahl der Eigenschaften vom Typ long
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * Anzahl der Eigenschaften vom Typ Object
     */
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Anzahl der Faktenkindgruppen
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Index der incidentActive-Faktenkindgruppe
     */
    protected static final int childGroup_incidentActive = 0;
    /**
     * Index der incidentFault-Faktenkindgruppe
     */
    protected static final int childGroup_incidentFault = 1;
    /**
     * Index der incidentOff-Faktenkindgruppe
     */
    protected static final int childGroup_incidentOff = 2;
    /**
     * Liste aller Vaterklassen (inklusive class)
     */
    private static final String[] superElements = new String[] {
        "LegacyChannelLogInputSupervisionElem", "ApplicationObjectInterface", "ChannelLogInterface", "EposElement", "HostedElement", "LegacyElement", "ReferenceableInterface"
    };

    /**
     * Metadaten-Beschreibung des Typs LegacyChannelLogInputSupervisionElem
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Zwischengespeicherte Klasse DsElement
     */
    static Class dsElementClass;

    /**
     * Ausprogrammierte Version des Konstruktors
     * Dieser Konstruktor darf nur von den generierten Klassen aufgerufen werden
     */
    protected LegacyChannelLogInputSupervisionElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs before this check, so the parent type's description may
        // already be built; this one is built lazily on the first instance and reused by all later
        // ones.
        super(dsElementInitializerObject);
        // The check is not synchronized, so two threads creating the first instances at the same
        // moment may each build the description, and the later assignment wins.
        if(elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Parameter propertiesAndReferences uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor chains here first, so the type description exists before the
        // feature arrays are created or filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields or decode write into them; reversing these two
        // steps would write into arrays that have not been created yet.
        initArrays();
        // The map is applied only after the arrays sized by the counts in this class are in place.
        setFields(propertiesAndReferences);
    }

    /**
     * Dieser Konstruktor nimmt die Eigenschafts- und Faktenreferenzobjekte entgegen,
     * die im Puffer buffer uebergeben werden.
     */
    public LegacyChannelLogInputSupervisionElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the freshly created arrays, so the buffer layout must match the sizes set
        // in initArrays.
        decode(buffer);
    }

    /**
     * Dieser parameterlose Defaulkonstruktor erzeugt einen Objektkoerper ohne
     * Attribute- und Faktenbelegung.
     */
    public LegacyChannelLogInputSupervisionElem() throws QuickletException {
        // No features are set here, so the three mandatory child groups start empty until children
        // are added.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Die automatisch generierte Methode createElementTypeDescription()
     * liefert die Metadaten des Faktentyps LegacyChannelLogInputSupervisionElem inclusive
     * der geerbten Eigenschaften, Referenzen und Kindgruppen.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // The first access to dsElementClass loads it and stores it, and the later calls reuse it.
        // The numbers 8, 9 and 10 are passed as they stand. Each group is mandatory and holds
        // exactly one child, because the lower and upper bounds are both 1.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentLegacyActiveElem", true /*mandatory*/, 1 /*lowerBound*/, 1 /*upperBound*/, false /*transparent*/, childGroup_incidentActive, 8, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true /*mandatory*/, 1 /*lowerBound*/, 1 /*upperBound*/, false /*transparent*/, childGroup_incidentFault, 9, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOff", FeatureCategory.CONFIG, "IncidentLegacyIsolOtherElem", true /*mandatory*/, 1 /*lowerBound*/, 1 /*upperBound*/, false /*transparent*/, childGroup_incidentOff, 10, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

        CommandInfo[] commandInfos = new CommandInfo[0];
        // The parent's properties come first and this type's own list follows them, so inherited
        // entries keep their positions. Here the own list is empty, so the result is a copy of the
        // parent's list.
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The three child groups of this type are placed after the parent's groups. With p parent
        // groups they sit at p to p+2, while the indexes passed to createChildGroupDescription
        // stay 0 to 2.
        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The last argument is the sum of the feature counts, 2+1+1+5+3 = 12, so any change to a
        // count changes it.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.NONE, ElementCategory.UNDEFINED, "LegacyChannelLogInputSupervisionElem", false /*isFunctAppl*/, INT_PROPERTIES_COUNT + SHORT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
    }


    /**
     * Die Methode initArrays() erzeugt alle Arrays, die
     * Elementvariablen sind.
     */
    private void initArrays(){
        // These sizes come from the constants in this class. A subclass that calls its own
        // initArrays replaces these arrays with arrays of its own sizes.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
          // The derived arrays are initialized only after the base arrays exist.
          featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
         /* Objektarrays erzeugen */
          initDerivedPropertiesArrays();
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public ElementTypeDescription getElementTypeDescription(){
      // This returns the cached static value without building it, so it relies on a constructor of
      // this class having run already.
      return elementTypeDescription;
    }

    /** 
     * Liefert die Beschreibung des Typs LegacyChannelLogInputSupervisionElem.
     *
     * @return die ElementTypeDescription zu dem Element.
     */
    public static ElementTypeDescription elementTypeDescription(){
      // This static accessor builds the description on demand, which is why subclasses use it
      // while creating their own descriptions.
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
    }

    /**
     * Liefert zum aktuellen Element die Typnamen aller Obertypen.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Faktenmethoden zur Kindgruppe incidentActive
     */
    public IncidentLegacyActiveElem getIncidentActive(){
        // getSingle is called for a group whose bounds allow exactly one child; the cast fails if
        // another type is stored in that group.
        return (IncidentLegacyActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    /**
     * Faktenmethoden zur Kindgruppe incidentFault
     */
    public IncidentLegacyFaultOtherElem getIncidentFault(){
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }
    /**
     * Faktenmethoden zur Kindgruppe incidentOff
     */
    public IncidentLegacyIsolOtherElem getIncidentOff(){
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    public int addToIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         // Changes go through the group description, so the mandatory flag and the bounds of 1..1
         // from the type metadata apply. The declared exceptions include
         // NotInConfigurationModeException.
         return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
     }
    public int removeFromIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
     }

    public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
     }
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
     }

    public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
     }
    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
         return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
     }

    /**
     * Schnittstelle fuer generierte Faktenklassen
     *
     */
    public interface Commands extends 
        ChannelLogInterface.Commands,
        LegacyElement.Commands
    {
    }

    /**
    * Lädt eine Klasse über ihren Namen.
    */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // A missing class turns into an Error rather than a checked exception, so a static
            // initialization path that cannot go on fails at once.
            throw new NoClassDefFoundError(e.getMessage()); 
        }
    }


}
