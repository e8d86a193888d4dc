/*
 * Defines an abstract networked configuration element whose schema of properties, references and
 * commands is built once into a static ElementTypeDescription by appending its own entries to
 * those of FC20Element. Each constructor first makes sure that description exists, then sizes the
 * per-instance feature arrays and fills defaults, and finally applies values from a map or a
 * decoded buffer where it takes one. Getters read the feature arrays through fixed slot constants.
 * Setters change a slot under the instance lock, persist it, and notify element watches only when
 * the value actually changed.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/** 
 * abstract Element NetworkConnectionElem.<p>
 *
 */
public abstract class NetworkConnectionElem extends FC20Element {
	
	/**
	 * Adds no commands beyond those of the parent interface.
	 */
	public interface Commands extends FC20Element.Commands {
	}

	/**
	 * Type-name chain handed out, as a copy, by getSuperElements.
	 */
	private static final String[] superElements = new String[] { "NetworkConnectionElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/**
	 * Shared by all instances and null until the first constructor call or the first
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Length of the int array that initArrays allocates; INT_bacnetUdpPort (3) is its last slot,
	 * so another int property needs this count raised.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	
//	        ---------- intFeatures -------------------

    protected static final int INT_bacnetUdpPort = 3;


	/**
	 * Length of the long array; no slot constant in this class indexes it.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;



	/**
	 * Length of the Object array; OBJECT_ipAddress (6) is its last slot.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 7;

//	        ---------- objectPropertyFeatures -------------------

    protected static final int OBJECT_ipAddress = 6;


	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * One reference-list slot per reference constant, 0 through 2, each matching the index given
	 * to its ReferenceDescription below.
	 */
	private static final int REFERENCES_COUNT = 3;
//      ---------- referenceFeatures -------------------

    protected static final int reference_functionBackCap = 0;

    protected static final int reference_functionBackRouter = 1;

    protected static final int reference_panel = 2;

  /**
   * Caches the String class used as the value type of ipAddress, filled through loadClass on first
   * use.
   */
  static Class stringClass;

	/**
	 * sepcial constructor called by inherited classes.
	 * 
	 * @param dsElementInitializerObject
	 *            a reference to the caller who is responsible for initializing
	 *            the super class);
	 */
	protected NetworkConnectionElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject );
		// Only the first instance builds the shared description; later instances reuse it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * constructor with property names and values given in the propertiesAndReferences map.
	 */
	public NetworkConnectionElem(final Map propertiesAndReferences) throws QuickletException {
		// Arrays are allocated and given defaults before setFields runs, so the map's values land
		// in existing slots and replace those defaults.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor with a DecodeData parameter containing an element returned
	 * from some get purpose.
	 * 
	 * @param buffer
	 *            an DecodeData object, which contains the new element to be
	 *            decoded.
	 * @exception QuickletException
	 *                is thrown if decoding errors occur.
	 */
	public NetworkConnectionElem(final DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: allocate and default first, then let decode fill the
		// slots.
		this(dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	/**
	 * normal constructor, should be used to create new instances
	 * @throws QuickletException 
	 */
	public NetworkConnectionElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {
		// These placeholders are replaced below; only childGroupList stays empty, so the merged
		// child groups equal the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	 
		try {
			// Each description's index must equal its slot constant (3 for INT_bacnetUdpPort, 6
			// for OBJECT_ipAddress), and the persistentIndex values 9 and 10 are the numbers the
			// setters pass to storePersistentValue.
			propertyList = new PropertyDescription[]
			                                       {
			       elementServices.createPropertyDescription("bacnetUdpPort",
			       ElementPropertyType.INT,
			       FeatureCategory.CONFIG,
			       false,
			       true,
			       1, 1,	// minOccurs, maxOccurs
			       false,	// not orderedLists
			       3,  // index
			       9,  // persistentIndex
			       int.class,
			       elementServices.getFeatureCodecInt(), // FeatureCodec
			       null),	// defaultValue  !!!
			       
			                                                    			
			        elementServices.createPropertyDescription(
			       "ipAddress",
			       ElementPropertyType.IPADDRESS,
			       FeatureCategory.CONFIG,
			       false,
			       true,
			       
			       1, 1,	// minOccurs, maxOccurs
			       false,	// not orderedLists
			       
       			6,  // index
			       10,  // persistentIndex
			       (stringClass == null) ? (stringClass = loadClass("java.lang.String")): stringClass,
			       elementServices.getFeatureCodecIpAddress(), // FeatureCodec
			       IpAddress.checkIfValidOrEmpty(""))	// defaultValue  !!!
			       
				};
		} catch (RuntimeException e) {
			// A failure while building the descriptions is logged and rethrown, so the calling
			// constructor or elementTypeDescription() aborts and the static field stays null.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] { "NetworkConnectionElem" }, e);
			log.logp(Level.ERROR, "NetworkConnectionElem", "static()", msg.toString());
			throw (new RuntimeException(msg));
		}
		
//	          ---------- reference feature descriptions ----------
	                 
	        referenceList = new ReferenceDescription[]
	        {
	        		          	elementServices.createReferenceDescription(
	          	"functionBackCap",
	          		FeatureCategory.CONFIG,
	          	"NetworkFunctionCapBaseElem",
	          		false, //notUniqueInPanel,
	          		false, //contExternalFallback,
	          			false, //unsaved,
	          		"SiteElem",
	          		"connectionCap",
	          			false, //integrityProtected,
	          		true, //required,
	          		0, //targetMinOccurs
	          			1, //targetMaxOccurs,
	          			 true, //charged,
	          		 0, //index
	          		 11,//persistentIndex
	          		 elementServices.getFeatureCodecReference()), //codecReference
	          		 
	          		 	  		 	  		 
	          		 elementServices.createReferenceDescription(
	      		          	"functionBackRouter",
								FeatureCategory.CONFIG,
							   "NetworkFunctionRouterBaseElem",
			      		 		false, //notUniqueInPanel,
			      		 		false, //contExternalFallback,
				      			 false, //unsaved,
				      		"SiteElem",
				      		"connectionRouter",
				      			 false, //integrityProtected,
				      		true, //required,
				      		0, //targetMinOccurs
				      			 1, //targetMaxOccurs,
				      			 true, //charged,
				      			   1, //index,
				      			   12,//persistentIndex,
				      			   elementServices.getFeatureCodecReference()), //codecReference

	          		 		elementServices.createReferenceDescription(
	          		          	"panel",
	          		 		FeatureCategory.CONFIG,
	          		 		"PanelElem",
			      		   true, //notUniqueInPanel,
			      		   true, //contExternalFallback,
			      		   false, //unsaved,
			      		   "SiteElem",
			      		   "networkConnection",
			      		   true, //integrityProtected,
			      		   false, //required,
			      		   1, //targetMinOccurs,
			      		   1,//targetMaxOccurs,
			      		   false, //charged,
			      		   2, //index,
			      		   13,//persistentIndex,
			      		   elementServices.getFeatureCodecReference()) //codecReference
			      		   
		        };
	    
//	        ---------- static part of command feature arrays ----------
	              
	        CommandInfo[] commandInfos = new CommandInfo[] {
	               CommandPoolImpl.rqSetCustomerText,
	              };		
	       
	      
			
			// Parent entries come first and this class's after them: with a parent list of 5
			// properties, bacnetUdpPort ends at position 5 and ipAddress at 6 of the combined
			// list.
			PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


			// References and child groups are merged the same way, parent entries first.
			ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
			// The field is set only after every list is complete, so an exception above leaves it
			// null and the next call tries again.
			elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
		       newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"NetworkConnectionElem",
				false, //isConfigElement,
				17 //highestIndex
		      );
	}

	private void initArrays() {
		// Replaces any arrays the holder already had, so it has to run before any property or
		// reference value is set.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults are filled only after the arrays exist.
		initDerivedPropertiesArrays();
	}
	
    protected void initDerivedPropertiesArrays() {
    	// Parent defaults go in first, then this class's own.
    	super.initDerivedPropertiesArrays();
    	
	    // New elements start with port 47808 unless a map or decoded buffer supplies another value
	    // afterwards.
	    featureArray.intProperties[INT_bacnetUdpPort] = 47808;

    }
/**
* get ElementTypeDescription for this element. Is overridden for any Element
* @return ElementTypeDescription for this Element
*/
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description that the constructor ensured was built.
		return elementTypeDescription;
	}

	/**
	 * get ElementTypeDescription for this element, creating it on first use.
	 * @return ElementTypeDescription for this Element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * get hierachie of superelements for this element from the outermost to this element.
	 * @return array of strings of superelements
	 */
	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


//        ---------- getProperty-Methods for properties ----------


    public int getBacnetUdpPort() {

			return featureArray.intProperties[INT_bacnetUdpPort];
	}

    public  String getIpAddress() {


			// The slot holds a String or null, so the cast does not fail.
			return (String)featureArray.objectProperties[OBJECT_ipAddress];
	}

//        ---------- setProperty-Methods for properties ----------


    /**
    * sets bacnetUdpPort
    * @param value int value to set
    * @return boolean true in case of success
    */
    public final boolean setBacnetUdpPort(int value) {
            // The lock spans compare, write and persist, so two setters on the same element cannot
            // interleave these steps.
            synchronized (this) {
            	// An equal value returns true without persisting or notifying watches.
            	if (value != featureArray.intProperties[INT_bacnetUdpPort]) {
        			featureArray.intProperties[INT_bacnetUdpPort] = value;
                    // If persisting fails the method returns false, yet the array already holds
                    // the new value and watches are not notified.
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
                		return false;
                	}
                    notifyElementWatches();
            	}
    		}
            return (true);
        }


    /**
    * sets ipAddress
    * @param value String value to set
    * @return boolean true in case of success
    */
    public final boolean setIpAddress(String value) {
            synchronized (this) {
            	// Calling equals on value makes a null argument throw NullPointerException, while
            	// a null stored value simply counts as a change.
            	if (!value.equals((String)featureArray.objectProperties[OBJECT_ipAddress])) {
        			featureArray.objectProperties[OBJECT_ipAddress] = value;
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
                		return false;
                	}
                    notifyElementWatches();
            	}
    		}
            return (true);
        }


//        ---------- getReference-Methods for References----------

    public  EposObjectId[] getFunctionBackCap()
	{
		// Returns every id in the functionBackCap slot as a typed array.
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_functionBackCap);
	}

    public  EposObjectId[] getFunctionBackRouter()
	{
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_functionBackRouter);
	}

    public  EposObjectId getPanel()
	{
		// The panel slot holds at most one target, which getSingle returns.
		return (EposObjectId)featureArray.referenceList.getSingle(reference_panel);
	}

//        ---------- setReference-Methods for References----------

    public final boolean setPanel( EposObjectId referenceName )
	{
        synchronized (this) {
			// Slot 2 is reference_panel.
			int index = 2;
			// A change happens only when null clears a non-empty slot or a non-null id is not
			// already present; otherwise the method returns true without storing or notifying.
			if (((null == referenceName  && 0 != featureArray.referenceList.size(index)) ||
				 (null != referenceName  && !featureArray.referenceList.contains(referenceName, index)))) {
				if (referenceName != null) {
					// setSingle leaves this one id as the slot's only content.
					featureArray.referenceList.setSingle(referenceName, index);
				} else {
					featureArray.referenceList.clear(index);
				}
				// Persists through entry 2 of the combined reference list, passing 0 as the second
				// argument.
				if (!storePersistentValue(getElementTypeDescription().getReferenceList()[2], 0)) {
					return false;
				}
                notifyElementWatches();

			}
		}
		return true;
	}


  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into an unchecked error, so loadClass can be used
      // inside the description initializer without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
