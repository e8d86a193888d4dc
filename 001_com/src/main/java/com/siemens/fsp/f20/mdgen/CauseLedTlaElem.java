/*
 * Defines an element type with four enum configuration properties (blink mode, cause priority,
 * color mode and filter id) kept in an object-property array, plus a lazily built static type
 * description that merges the parent FC20Element description with these four entries. Each public
 * constructor first runs the protected one, which builds the static description on first use, then
 * allocates the per-instance arrays, and finally fills them from a map or decodes them from
 * telegram data. Getters read fixed object slots; only colorMode has a setter, which writes its
 * slot, persists it and notifies watchers.
 */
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

public class CauseLedTlaElem extends FC20Element implements LedTlaCauseInterface {

        /**
         * Sizes of the per-instance arrays allocated in initArrays; the object array needs at
         * least 10 cells because the highest slot used is OBJECT_filterId = 9.
         */
        private static final int INT_PROPERTIES_COUNT    = (3);
        private static final int LONG_PROPERTIES_COUNT   = (1);
        private static final int OBJECT_PROPERTIES_COUNT = (10);
        /**
         * Slot indices into featureArray.objectProperties, shared by the getters, the setter and
         * the runtimePropertyCellNmb arguments below; each must stay below
         * OBJECT_PROPERTIES_COUNT.
         */
        protected static final int OBJECT_blinkMode                      = (6);
        protected static final int OBJECT_causePriority                  = (7);
        protected static final int OBJECT_colorMode                      = (8);
        protected static final int OBJECT_filterId                      = (9);
        private static final int CHILD_GROUPS_COUNT      = (2);

        /**
         * Type names returned by getSuperElements, with this type's own name first.
         */
        private static final String[] superElements = {"CauseLedTlaElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","LedCauseInterface","LedTlaCauseInterface","ReferenceableInterface"};


        //-- static type description, created once on first use
        private static ElementTypeDescription elementTypeDescription = null;

        //-- static private property description implementations
        private static void createElementTypeDescription (){
            // local creation of the temporary variables
            PropertyDescription[] propertyList = new PropertyDescription[4];
            // No own references or child groups, so the merged reference and group lists built
            // below are plain copies of the parent's.
            ReferenceDescription[] referenceList = new ReferenceDescription[0];
            ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

            // local creation of the static temporary variables
            try {
                   // Each description binds a property name to its runtime slot, a descriptor cell
                   // number, its enum class (resolved once and cached in a static field) and a
                   // default value; blinkMode defaults to OFF.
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
                   9, // descriptorCellNmb
                   (ledBlinkEnumClass==null? ledBlinkEnumClass = classForName ("com.siemens.fsp.f20.mdgen.LedBlinkEnum"): ledBlinkEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   LedBlinkEnum.OFF);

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
                   10, // descriptorCellNmb
                   (priorityEnumClass==null? priorityEnumClass = classForName ("com.siemens.fsp.f20.mdgen.PriorityEnum"): priorityEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   PriorityEnum.PRIO_1_HIGHEST);

                    // colorMode is the only property flagged notifying, matching it being the only
                    // one with a setter that calls notifyElementWatches.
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
                   11, // descriptorCellNmb
                   (ledColorEnumClass==null? ledColorEnumClass = classForName ("com.siemens.fsp.f20.mdgen.LedColorEnum"): ledColorEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   LedColorEnum.COLOR_RED);
                   
                    // filterId takes descriptor cell 12, the last of the consecutive numbers 9 to
                    // 12 handed to the four properties in list order.
                    propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                   "filterId",
                   ElementPropertyType.ENUM,
                   FeatureCategory.CONFIG,
                   false, // volatile
                   false, // notifying
                   1, // maxArraySize
                   1, // derivedArraySize
                   false, // fixedSize
                   OBJECT_filterId, // runtimePropertyCellNmb
                   12, // descriptorCellNmb
                   (filterIdEnumClass==null? filterIdEnumClass = classForName ("com.siemens.fsp.f20.mdgen.FilterIdEnum"): filterIdEnumClass),
                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                   FilterIdEnum.UNDEFINED);


           } catch(RuntimeException e){
               // Only RuntimeException is caught here; an enum class that cannot be loaded
               // surfaces from classForName as NoClassDefFoundError, an Error, and passes through
               // uncaught.
               String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"CauseLedTlaElem"}, e);
               AbstractDsElement.log.logp(Level.ERROR,"CauseLedTlaElem","static()",msg.toString());
               // The rethrow carries only the message, and since elementTypeDescription is
               // assigned only at the end, it stays null and the next access retries the whole
               // build.
               throw new RuntimeException(msg);
           }

           //-- commands
           CommandInfo[] commandInfos = new CommandInfo[] {
           		          CommandPoolImpl.rqSetCustomerText
           };

           // local creation of the final variable
           PropertyDescription[] fatherPropertyList = FC20Element.elementTypeDescription().getPropertyList();
           // Parent entries come first and the four own entries follow, so an own property's
           // position is parent length plus its index in propertyList; the literal index used in
           // setColorMode depends on this order.
           PropertyDescription[] finalPropertyList = new PropertyDescription[fatherPropertyList.length+propertyList.length];
           System.arraycopy(fatherPropertyList,0,finalPropertyList,0,fatherPropertyList.length);
           System.arraycopy(propertyList,0,finalPropertyList,fatherPropertyList.length,propertyList.length);
           // Same parent-first merge as for properties, here with an empty own list.
           ReferenceDescription[] fatherReferenceList = FC20Element.elementTypeDescription().getReferenceList();
           ReferenceDescription[] finalReferenceList = new ReferenceDescription[fatherReferenceList.length+referenceList.length];
           System.arraycopy(fatherReferenceList,0,finalReferenceList,0,fatherReferenceList.length);
           System.arraycopy(referenceList,0,finalReferenceList,fatherReferenceList.length,referenceList.length);
           // Same parent-first merge for child groups, again with an empty own list.
           ChildGroupDescription[] fatherGroupList = FC20Element.elementTypeDescription().getChildGroupList();
           ChildGroupDescription[] finalGroupList = new ChildGroupDescription[fatherGroupList.length+childGroupList.length];
           System.arraycopy(fatherGroupList,0,finalGroupList,0,fatherGroupList.length);
           System.arraycopy(childGroupList,0,finalGroupList,fatherGroupList.length,childGroupList.length);
            // Assigned only after every piece was built, so a failed attempt never leaves a
            // half-built description in the field.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                   finalPropertyList,
                   finalReferenceList,
                   finalGroupList,
                   commandInfos,
                   Discipline.FIRE,
                   ElementCategory.UNDEFINED,
                   "CauseLedTlaElem", // elementName,
                   false,  // abstractFlag
                   16);

       }

        /* standard constructor */
        protected CauseLedTlaElem(DsElementInitializerObject dsElementInitializerObject) {
            // The parent constructor runs before this class's static description is checked or
            // built.
            super (dsElementInitializerObject);
            //-- static property description must be initialized and is initialized once
            if (elementTypeDescription == null){
    			// Runs only while the field is null; later instances reuse the description built
    			// here.
    			createElementTypeDescription();
    		}
        }

        //-- public constructors:

        /**
         * constructor that sets the given values
         * @param    propertiesAndReferences    all values of Subproperties as initializer
         */
        public CauseLedTlaElem (Map propertiesAndReferences)
            throws QuickletException{

                // Order matters: the delegated constructor ensures the type description exists,
                // then arrays are allocated, and only then can setFields write values into them.
                this (AbstractDsElement.dsElementInitializerObject);
                initArrays(); // here only the arrays, because the constructor before initialized the static values.
                setFields ( propertiesAndReferences );
        }

       /**
        * constructor that decodes its values from the given telegram data
        * @param buffer    the part of the read telegram that belongs to values to decode
        */
        public CauseLedTlaElem (DecodeData buffer)
            throws QuickletException {

                // Same delegation as the map constructor, so the description is ready before
                // decoding.
                this (AbstractDsElement.dsElementInitializerObject);

                initArrays(); // here only the arrays, because the constructor before initialized the static values.

                // Decoding writes into the arrays that initArrays just allocated, so it must come
                // after that call.
                decode (buffer);
        }

        /**
         * standard constructor to create an object without values
         */
        public CauseLedTlaElem ()
            throws QuickletException {

                // Leaves all property values as allocated, with no map or telegram applied.
                this (AbstractDsElement.dsElementInitializerObject);
                initArrays(); // here only the arrays, because the constructor before initialized the static values.
        }


       /**
        * creates the per-instance property arrays
        */
        private void initArrays(){
			// Fresh arrays for each instance: 3 ints, 1 long, 10 objects and 2 child groups, none
			// shared with other instances.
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
            // Returns the shared static description, identical for every instance of this type.
            return (elementTypeDescription);
     	}

        /**
         * retrieves the statically variable (this) elementTypeDescription
         * @return ElementTypeDescription of this Object
         */
      	public static ElementTypeDescription elementTypeDescription() {
     		// Lets callers obtain the description without creating an instance, building it on the
     		// first call.
     		if (elementTypeDescription == null) {
     			//-- require the static property description:
     			createElementTypeDescription();
     		}
    		// Same object that getElementTypeDescription returns once built.
    		return (elementTypeDescription);
    	}

       /**
    	* @return Array of belonging Types of Controlelement
    	*/
       public String[] getSuperElements(){
            // Returns a copy so callers cannot alter the shared static array.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
            return arrayToReturn;
        }

        //-- public get methods for the typed properties

		public LedBlinkEnum getBlinkMode() {
			// Casts the stored object; a value of another type in this slot throws
			// ClassCastException.
			return( (LedBlinkEnum)this.featureArray.objectProperties[OBJECT_blinkMode]);
		}

		public PriorityEnum getCausePriority() {
			// Reads slot 7, the cell registered for causePriority.
			return( (PriorityEnum)this.featureArray.objectProperties[OBJECT_causePriority]);
		}

		public LedColorEnum getColorMode() {
			// Reads slot 8, the same cell that setColorMode writes.
			return( (LedColorEnum)this.featureArray.objectProperties[OBJECT_colorMode]);
		}
		

		public FilterIdEnum getFilterId() {
			// Reads slot 9, the cell registered for filterId.
			return( (FilterIdEnum)this.featureArray.objectProperties[OBJECT_filterId]);
		}

		//-- public set methods for the typed properties (are only realized for notifying properties)


		public final boolean setColorMode(LedColorEnum colorMode_) {
			// True when the value is unchanged or was stored and persisted, false when persisting
			// failed.
			boolean result;
			// Locks the instance so compare, write, persist and notify happen as one step against
			// other synchronized callers.
			synchronized(this) {
				// A null argument throws NullPointerException here; an equal value returns true
				// without persisting or notifying.
				if( !colorMode_.equals(this.featureArray.objectProperties[OBJECT_colorMode])) {
					// The slot is written before persisting, so it holds the new value even when
					// the persist step then fails.
					this.featureArray.objectProperties[OBJECT_colorMode] = colorMode_;
					//a new value is set
					PropertyDescription _propertyDescription = getElementTypeDescription().getPropertyList()[11];
					 //observe it for persistance
					if (!storePersistentValue (_propertyDescription, 11)
					){
						// On a failed persist no watchers are notified and the caller gets false.
						result = false;
					} else {
						// Watchers are told only after the new value has been persisted.
						notifyElementWatches();
						// Reported as success only when both the write and the persist step went
						// through.
						result = true;
					}
				 } else {
					 //the same Value
					 result = true;
				 }
			}
			// Returned after leaving the synchronized block.
			return result;
		}

     /**
      * Interface holding CauseLedTlaElem_XXX rqCommands
      */
     public static interface Commands extends FC20Element.Commands, LedTlaCauseInterface.Commands{
     };

     /**
      * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
      * the description expressions without a throws clause.
      */
     static Class classForName (String className) {
	Class cls = null;
	try {
	    // Loads and initializes the named class through the standard class loader lookup.
	    cls = Class.forName (className);
	} catch (ClassNotFoundException e) {
	    // Only the message is kept; the original exception is not attached as the cause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
	// Never null when reached, since a failed lookup throws instead.
	return cls;
    }

     /**
      * Caches for the enum Class objects, filled on first use by the conditional expressions in
      * createElementTypeDescription.
      */
     static Class ledBlinkEnumClass=null;
     static Class priorityEnumClass=null;
     static Class ledColorEnumClass=null;
     /**
      * Cache for the filterId enum class, filled the same way as the three above.
      */
     static Class filterIdEnumClass=null;

}
