package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Diese Klasse bildet das Element "CommandBarButton" ab.
 */
public abstract class CommandBarButtonElem extends FC20Element {

    /**
     * Four int slots; icbPosition uses the last one, index 3, and the lower ones are left to
     * inherited properties.
     */
    private static final int  INT_PROPERTIES_COUNT  = 4;

    /**
     * Index of the icbPosition property, the position of the button inside the button group.
     */
    protected static final int INT_icbPosition = 3;
    
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * This type never allocates booleanProperties, so any boolean access relies on whatever the
     * parent set up.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 6;

    /**
     * Three child group slots; effectAction uses index 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
   
    /**
     * Index of the child group holding the CommandBarEffectActionElem.
     */
    protected static final int childGroup_effectAction = 2;


    private static final String  superElements[] =
    {
        "CommandBarButtonElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /** The element type description for this element type. */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Filled with DsElement on first use as the type of the effectAction child group.
     */
    static Class dsElementClass;


    //------------------------- Constructors -----------------------------

    /**
     * Creates a new element of this element type.
     *
     * @param dsElementInitializerObject The initializer object which contains all
     * needed objects for initialisation
     */
    protected CommandBarButtonElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Builds the shared type description before any subclass instance uses it; the check is
        // not synchronized.
        if (elementTypeDescription == null) {
           createElementTypeDescription();
        }

    }

    /**
     * Constructs a new element of this element type.
     *
     * @param propertiesAndReferences  Decoded properties and references.
     * @throws QuickletException
     */
    public CommandBarButtonElem(Map propertiesAndReferences) throws QuickletException {

        this(dsElementInitializerObject);
        // Arrays must be allocated before setFields or decode fill them.
        initArrays();

        setFields(propertiesAndReferences);
    }
    
    /**
     * Erstellt ein neues Objekt
     * @param buffer Buffer mit kodierten Properties und Referenzen
     * @throws QuickletException
     */
    public CommandBarButtonElem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();

        decode(buffer);
    }
    
    /**
    * Creates a new Element
    * @throws QuickletException 
    */
    public CommandBarButtonElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description for this element type.
     */
    private static void createElementTypeDescription() {

        // One own property and one own child group, appended after the inherited ones.
        PropertyDescription properties[]         = new PropertyDescription[1];
        ReferenceDescription references[]        = new ReferenceDescription[0];
        ChildGroupDescription childGroups[]      = new ChildGroupDescription[1];

        try {
            // Position 9 in the merged list, which setIcbPosition reads back with
            // getPropertyList()[9].
            properties[0] = elementServices.createPropertyDescription(
                "icbPosition", ElementPropertyType.INT, FeatureCategory.CONFIG, false,
                true, 1, 1, false, INT_icbPosition, 9, int.class,
                elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"CommandBarButtonElem"}, e);
            log.logp(Level.ERROR, "CommandBarButtonElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }    


        // A single effectAction child (minimum and maximum 1) stored in slot 2; position 12 is
        // that child group's entry.
        childGroups[0] = elementServices.createChildGroupDescription(       
            "effectAction", FeatureCategory.CONFIG, "CommandBarEffectActionElem",
            true, 1, 1, false, childGroup_effectAction, 12,
            dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            elementServices.getFeatureCodecChildGroup());
                        
        CommandInfo commands[] = {CommandPoolImpl.rqSetCustomerText};
        
        
        // Parent entries come first, so the own entries' positions depend on the length of the
        // FC20Element lists.
        PropertyDescription properties2[] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription properties3[] = new PropertyDescription[properties2.length + properties.length];
        
        System.arraycopy(properties2, 0, properties3, 0, properties2.length);
        System.arraycopy(properties, 0, properties3, properties2.length, properties.length);
        properties = properties3;

        ReferenceDescription references2[] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription references3[] = new ReferenceDescription[references2.length + references.length];
        
        System.arraycopy(references2, 0, references3, 0, references2.length);
        System.arraycopy(references, 0, references3, references2.length, references.length);
        references = references3;

        ChildGroupDescription childGroups2[] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription childGroups3[] = new ChildGroupDescription[childGroups2.length + childGroups.length];
        
        System.arraycopy(childGroups2, 0, childGroups3, 0, childGroups2.length);
        System.arraycopy(childGroups, 0, childGroups3, childGroups2.length, childGroups.length);
        childGroups = childGroups3;
            
        // Category UNDEFINED and a 14 where CommandAccessLevelElem passes 16; the description is
        // only assigned once fully merged.
        elementTypeDescription = elementServices.createElementTypeDescription(properties,
              references,
              childGroups,
              commands,
              Discipline.FIRE,
              ElementCategory.UNDEFINED,
              "CommandBarButtonElem",
              false,
              14);
    }

    private void initArrays () {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() 
    {
        super.initDerivedPropertiesArrays();
        // icbPosition starts at 0 after the parent's defaults have been applied.
        featureArray.intProperties[INT_icbPosition] = 0;
    }
    
    public ElementTypeDescription getElementTypeDescription()
    {
        return(elementTypeDescription);
    }

    /**
     * Liefert eine Beschreibung des Elements (Properties, Referenzen, Childgruppen ...)
     * @return ElementTypeDescription des Objekts
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
      if (elementTypeDescription == null) { 
        createElementTypeDescription();
      }

      return(elementTypeDescription);    
    }

    public String[] getSuperElements()
    {
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;            
    }    

    //--- Getter methods

    /**
     * Get the index position as INT value.
     * 
     * @return Returns the icbPosition.
     */
    public int getIcbPosition() { 
         return featureArray.intProperties[INT_icbPosition]; 
    }

    /**
     * Returns a CommandBarEffectActionElem.
     *
     * @return a <code>CommandBarEffectActionElem</code> or <tt>null</tt>.
     */
    public CommandBarEffectActionElem getEffectAction() {
        // Returns null when the group is empty; the cast fails if the stored child is another
        // type.
        return (CommandBarEffectActionElem)featureArray.childGroupList.getSingle(childGroup_effectAction);
        
    }
    
    //--- Setter methods

    /**
    * Set the int value of the icbPosition.
    * @param value
    * @return <code>false</code>, if the changed value could not be stored persistent. 
    */
    public final boolean setIcbPosition( int value ){
        synchronized( this ){
        
            // An unchanged value skips the store and notification and returns true.
            if (value != featureArray.intProperties[INT_icbPosition]) {
                // Stays set in memory even if storing it persistently fails.
                featureArray.intProperties[INT_icbPosition] = value;
                
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[9], 9 )) 
                    return false;

                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Adds a CommandBarEffectActionElem to the Button
     *
     * @param child the <code>CommandBarEffectActionElem</code> to add
     * @return The result of adding the child to the effectAction child group.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToEffectAction(CommandBarEffectActionElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static description so the child group is found even if the instance field has
        // not been set yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectAction));
    }

   /**
    * Remove a CommandBarEffectActionElem
    *
    * @param child the <code>CommandBarEffectActionElem</code> to remove
    * @return The result of removing the child from the effectAction child group.
    * @throws ClassCastException
    * @throws IllegalArgumentException
    * @throws NotInConfigurationModeException
    */
    public int removeFromEffectAction(CommandBarEffectActionElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectAction));
    }

    static Class loadClass (String className) 
    {
      try {
        return Class.forName (className);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError (e.getMessage ());
      }
    }

    //********************************************** COMMANDS ************************************************/
    
    public interface Commands extends FC20Element.Commands {
    
    
    }
}
