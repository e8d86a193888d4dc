package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Each instance keeps its property values in featureArray cells. The OBJECT_* constants are the
 * cell indices for this type's own properties, and the descriptor cells are numbered from
 * OBJECT_PROPERTIES_COUNT upward.
 */
public class CauseLedSwitchElem extends CauseLedBaseElem implements LedSwitchCauseInterface {

        /**
         * These counts size the per-instance arrays in initArrays. Every OBJECT_* index must stay
         * below OBJECT_PROPERTIES_COUNT, or the getters would go out of bounds.
         */
        private static final int INT_PROPERTIES_COUNT    = (3);
        private static final int LONG_PROPERTIES_COUNT   = (1);
        private static final int OBJECT_PROPERTIES_COUNT = (10);
        /**
         * Cells 7 to 9 hold this type's own object properties. The lower object cells are left to
         * the inherited properties.
         */
        protected static final int OBJECT_blinkMode                      = (7);
        protected static final int OBJECT_causePriority                  = (8);
        protected static final int OBJECT_colorMode                      = (9);
        private static final int CHILD_GROUPS_COUNT      = (2);

        /**
         * This list is returned only as a copy by getSuperElements, so callers cannot change the
         * shared array.
         */
        private static final String[] superElements = {"CauseLedSwitchElem","ApplicationObjectInterface","CauseLedBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","LedCauseInterface","LedSwitchCauseInterface","ReferenceableInterface"};


        //-- static type description, created once on first use
        private static ElementTypeDescription elementTypeDescription = null;

        //-- static private property description implementations
        private static void createElementTypeDescription (){
            // local creation of the temporary variables
            PropertyDescription[] propertyList = new PropertyDescription[3];
            // This type adds no references and no child groups of its own. These empty arrays
            // still go through the merge below, so only the parent's entries end up in the final
            // lists.
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

            // local creation of the static temporary variables
            try {
                   // Each enum class is looked up once and cached in its static field. A missing
                   // class ends as NoClassDefFoundError from classForName, which is not a
                   // RuntimeException, so the catch below does not log it.
                   propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                   "blinkMode",
                   ElementPropertyType.ENUM,
                   FeatureCategory.CONFIG,
                   false, // volatile
                   false, // notifying
                   1, // maxArraySize
                   1, // derivedArraySize
                   false, // fixedSize
                   OBJECT_blinkMode, // runtimePropertyCellNmb
                   OBJECT_PROPERTIES_COUNT, // descriptorCellNmb
                   (ledBlinkEnumClass==null? ledBlinkEnumClass = classForName ("com.siemens.fsp.f20.mdgen.LedBlinkEnum"): ledBlinkEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   LedBlinkEnum.OFF);

                    // The descriptor cell is 1 + OBJECT_PROPERTIES_COUNT = 11. The three
                    // properties take descriptor cells 10, 11 and 12.
                    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                   "causePriority",
                   ElementPropertyType.ENUM,
                   FeatureCategory.CONFIG,
                   false, // volatile
                   false, // notifying
                   1, // maxArraySize
                   1, // derivedArraySize
                   false, // fixedSize
                   OBJECT_causePriority, // runtimePropertyCellNmb
                   1+OBJECT_PROPERTIES_COUNT, // descriptorCellNmb
                   (priorityEnumClass==null? priorityEnumClass = classForName ("com.siemens.fsp.f20.mdgen.PriorityEnum"): priorityEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   PriorityEnum.PRIO_1_HIGHEST);

                    // colorMode is the only notifying property, so it is the only one with a
                    // setter. Its descriptor cell is 2 + 10 = 12, the same index that setColorMode
                    // uses.
                    propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                   "colorMode",
                   ElementPropertyType.ENUM,
                   FeatureCategory.CONFIG,
                   false, // volatile
                   true, // notifying
                   1, // maxArraySize
                   1, // derivedArraySize
                   false, // fixedSize
                   OBJECT_colorMode, // runtimePropertyCellNmb
                   2+OBJECT_PROPERTIES_COUNT, // descriptorCellNmb
                   (ledColorEnumClass==null? ledColorEnumClass = classForName ("com.siemens.fsp.f20.mdgen.LedColorEnum"): ledColorEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   LedColorEnum.COLOR_RED);

           } catch(RuntimeException e){
               // A failure while building a property description is logged, then thrown again with
               // the formatted message. The type description then stays null, so the next
               // construction tries again.
               String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"CauseLedSwitchElem"}, e);
               AbstractDsElement.log.logp(Level.ERROR,"CauseLedSwitchElem","static()",msg.toString());
               throw new RuntimeException(msg);
           }

           //-- commands
           CommandInfo[] commandInfos = new CommandInfo[] {
           		          CommandPoolImpl.rqSetCustomerText
           };

           // local creation of the final variable
           PropertyDescription[] fatherPropertyList = CauseLedBaseElem.elementTypeDescription().getPropertyList();
           // Parent properties come first and this type's properties are appended after them.
           // Indexes into the final list, such as 12 in setColorMode, depend on this order.
           PropertyDescription[] finalPropertyList = new PropertyDescription[fatherPropertyList.length+propertyList.length];
           System.arraycopy(fatherPropertyList,0,finalPropertyList,0,fatherPropertyList.length);
           System.arraycopy(propertyList,0,finalPropertyList,fatherPropertyList.length,propertyList.length);
           // The parent's type description is built first if needed, because the merged lists
           // extend it.
           ReferenceDescription[] fatherReferenceList = CauseLedBaseElem.elementTypeDescription().getReferenceList();
           ReferenceDescription[] finalReferenceList = new ReferenceDescription[fatherReferenceList.length+referenceList.length];
           System.arraycopy(fatherReferenceList,0,finalReferenceList,0,fatherReferenceList.length);
           System.arraycopy(referenceList,0,finalReferenceList,fatherReferenceList.length,referenceList.length);
           ChildGroupDescription[] fatherGroupList = CauseLedBaseElem.elementTypeDescription().getChildGroupList();
           ChildGroupDescription[] finalGroupList = new ChildGroupDescription[fatherGroupList.length+childGroupList.length];
           System.arraycopy(fatherGroupList,0,finalGroupList,0,fatherGroupList.length);
           System.arraycopy(childGroupList,0,finalGroupList,fatherGroupList.length,childGroupList.length);
            // The description is stored only after all parts are built, so a failure above leaves
            // the field null rather than half built.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                   finalPropertyList,
                   finalReferenceList,
                   finalGroupList,
                   commandInfos,
                   Discipline.FIRE,
                   ElementCategory.UNDEFINED,
                   "CauseLedSwitchElem", // elementName,
                   false,  // abstractFlag
                   16);

       }

        /* standard constructor */
        protected CauseLedSwitchElem(DsElementInitializerObject dsElementInitializerObject) {
            // The parent's static description is set up by the super chain before this type's
            // description is created from it.
            super (dsElementInitializerObject);
            //-- static property description must be initialized and is initialized once
            if (elementTypeDescription == null){
    			// The static description is built on the first construction. Later instances reuse
    			// it.
    			createElementTypeDescription();
    		}
        }

        //-- public constructors:

        /**
         * constructor that sets the given values
         * @param    propertiesAndReferences    all values of Subproperties as initializer
         */
        public CauseLedSwitchElem (Map propertiesAndReferences)
            throws QuickletException{

                // The delegated constructor has already ensured the static description. The arrays
                // must exist before setFields writes into them.
                this (AbstractDsElement.dsElementInitializerObject);
                initArrays(); // here only the arrays, because the constructor before initialized the static values.
                setFields ( propertiesAndReferences );
        }

       /**
        * constructor that decodes its values from the given telegram data
        * @param buffer    the part of the read telegram that belongs to values to decode
        */
        public CauseLedSwitchElem (DecodeData buffer)
            throws QuickletException {

                // The cells must be allocated before decode fills them from the telegram.
                this (AbstractDsElement.dsElementInitializerObject);

                initArrays(); // here only the arrays, because the constructor before initialized the static values.

                decode (buffer);
        }

        /**
         * standard constructor to create an object without values
         */
        public CauseLedSwitchElem ()
            throws QuickletException {

                // The instance is left with empty cells. The getters return null until values are
                // set or decoded.
                this (AbstractDsElement.dsElementInitializerObject);
                initArrays(); // here only the arrays, because the constructor before initialized the static values.
        }


       /**
        * creates the per-instance property arrays
        */
        private void initArrays(){
			// A fresh array for each instance, so no values are shared between elements.
			this.featureArray.intProperties    = new int [INT_PROPERTIES_COUNT];
			this.featureArray.longProperties   = new long [LONG_PROPERTIES_COUNT];
			this.featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
            this.featureArray.childGroupList   = createList (CHILD_GROUPS_COUNT);
            // DerivedProperties
            initDerivedPropertiesArrays();
        }

        //-- public methods

     	/**
     	 * Return the TypeDescription of this Object
     	 **/
     	public ElementTypeDescription getElementTypeDescription() {
            return (elementTypeDescription);
     	}

        /**
         * retrieves the statically variable (this) elementTypeDescription
         * @return ElementTypeDescription of this Object
         */
      	public static ElementTypeDescription elementTypeDescription() {
     		// This builds the description on demand, so subclasses can read it before any instance
     		// of this type exists.
     		if (elementTypeDescription == null) {
     			//-- require the static property description:
     			createElementTypeDescription();
     		}
    		return (elementTypeDescription);
    	}

       /**
    	* @return Array of belonging Types of Controlelement
    	*/
       public String[] getSuperElements(){
            // Returns a copy, so callers cannot change the shared static list.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
            return arrayToReturn;
        }

        //-- public get methods for the typed properties

		public LedBlinkEnum getBlinkMode() {
			// Returns null if the cell was never set, for example after the no-argument
			// constructor.
			return( (LedBlinkEnum)this.featureArray.objectProperties[OBJECT_blinkMode]);
		}

		public PriorityEnum getCausePriority() {
			return( (PriorityEnum)this.featureArray.objectProperties[OBJECT_causePriority]);
		}

		public LedColorEnum getColorMode() {
			return( (LedColorEnum)this.featureArray.objectProperties[OBJECT_colorMode]);
		}

		//-- public set methods for the typed properties (are only realized for notifying properties)


		public final boolean setColorMode(LedColorEnum colorMode_) {
			boolean result;
			synchronized(this) {
				// colorMode_ must not be null, because equals is called on it. An equal value
				// skips storing and notifying, and still returns true.
				if( !colorMode_.equals(this.featureArray.objectProperties[OBJECT_colorMode])) {
					this.featureArray.objectProperties[OBJECT_colorMode] = colorMode_;
					//a new value is set
					PropertyDescription _propertyDescription = getElementTypeDescription().getPropertyList()[12];
					 //observe it for persistance
					if (!storePersistentValue (_propertyDescription, 12)
					){
						// The new value has already been written to the cell. A failed persistent
						// store only returns false; it does not undo the write or notify watchers.
						result = false;
					} else {
						// Watchers are notified only after the value has been stored.
						notifyElementWatches();
						result = true;
					}
				 } else {
					 //the same Value
					 result = true;
				 }
			}
			return result;
		}

     /**
      * Interface holding CauseLedSwitchElem_XXX rqCommands
      */
     public static interface Commands extends CauseLedBaseElem.Commands, LedSwitchCauseInterface.Commands{
     };

     /**
      * A missing class is turned into an Error, so it gets past the RuntimeException handler in
      * createElementTypeDescription.
      */
     static Class classForName (String className) {
	Class cls = null;
	try {
	    cls = Class.forName (className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
	return cls;
    }

     /**
      * These are filled lazily on first use and reused after that.
      */
     static Class ledBlinkEnumClass=null;
     static Class priorityEnumClass=null;
     static Class ledColorEnumClass=null;

}
