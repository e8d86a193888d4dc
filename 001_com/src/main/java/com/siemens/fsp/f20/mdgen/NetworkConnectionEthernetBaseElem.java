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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/** 
 * abstract Element NetworkConnectionEthernetBaseElem.<p>
 *
 */
public abstract class NetworkConnectionEthernetBaseElem extends NetworkConnectionElem {
	
	public interface Commands extends NetworkConnectionElem.Commands {
	}

	private static final String[] superElements = new String[] { "NetworkConnectionEthernetBaseElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "NetworkConnectionElem", "ReferenceableInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

	private static final int INT_PROPERTIES_COUNT = 4;



	private static final int LONG_PROPERTIES_COUNT = 1;



	/**
	 * One more object slot than the parent, so OBJECT_ipAddressNetworkSwitch 7 fits; this class's
	 * initArrays replaces the parent's allocation.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 8;

//	        ---------- objectPropertyFeatures -------------------

    protected static final int OBJECT_ipAddressNetworkSwitch = 7;


	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * Same reference count as the parent because no references are added.
	 */
	private static final int REFERENCES_COUNT = 3;

  static Class stringClass;

	/**
	 * sepcial constructor called by inherited classes.
	 * 
	 * @param dsElementInitializerObject
	 *            a reference to the caller who is responsible for initializing
	 *            the super class);
	 */
	protected NetworkConnectionEthernetBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject );
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * constructor with property names and values given in the propertiesAndReferences map.
	 */
	public NetworkConnectionEthernetBaseElem(final Map propertiesAndReferences) throws QuickletException {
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
	public NetworkConnectionEthernetBaseElem(final DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	/**
	 * normal constructor, should be used to create new instances
	 * @throws QuickletException 
	 */
	public NetworkConnectionEthernetBaseElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Like the parent, but ipAddress is redefined with persistentIndex 11 and replaces the
	 * inherited entry instead of being appended after it.
	 */
	private static void createElementTypeDescription() {
		//to initialize  ipAddress
		int[] overwrittenPropertyIndexList = {0};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		// No new references are added; the combined list equals the parent's references.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	 
		try {
			propertyList = new PropertyDescription[]
			                                       {
			          	elementServices.createPropertyDescription(
			          	"ipAddress",
			          	ElementPropertyType.IPADDRESS,
			          	FeatureCategory.CONFIG,
			          	false, //reduced,
			          	true, //changeable,
			      		1, //minOccurs
			      			1,//maxOccurs
			      			false, //unorderedList
			      			6, //OBJECT_ipAddress
			      			11, //persistentIndex
			      			 (stringClass == null) ? (stringClass = loadClass("java.lang.String")): stringClass, // type
			          	elementServices.getFeatureCodecIpAddress(), //featureCodec
			          	IpAddress.checkIfValidOrEmpty("")), //setDefaultValue

			        elementServices.createPropertyDescription(
		          	"ipAddressNetworkSwitch",
		          	ElementPropertyType.IPADDRESS,
		          	FeatureCategory.CONFIG,
		          	false, //reduced,
		          	true, //changeable,
		      		1, //minOccurs
		      			1,//maxOccurs
		      			false, //unorderedList
		      			7, //OBJECT_ipAddressNetworkSwitch
		      			12, //persistentIndex
		      			 (stringClass == null) ? (stringClass = loadClass("java.lang.String")): stringClass, // type
		          	elementServices.getFeatureCodecIpAddress(), //featureCodec
		          	IpAddress.checkIfValidOrEmpty("")) //setDefaultValue
				};
		} catch (RuntimeException e) {
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] { "NetworkConnectionEthernetBaseElem" }, e);
			log.logp(Level.ERROR, "NetworkConnectionEthernetBaseElem", "static()", msg.toString());
			throw (new RuntimeException(msg));
		}
		
//	          ---------- reference feature descriptions ----------
	                 
	        referenceList = new ReferenceDescription[]
	        {
	        };
	    
//	        ---------- static part of command feature arrays ----------
	              
	        CommandInfo[] commandInfos = new CommandInfo[] {
	               CommandPoolImpl.rqSetCustomerText,
	              };		

	        // Expected size is parent properties plus two new minus one overwritten; e.g. with P
	        // parent entries the result has P + 1.
	        List newPropertys = copyFeatureList(NetworkConnectionElem.elementTypeDescription().getPropertyList(), propertyList,overwrittenPropertyIndexList,  
	        		NetworkConnectionElem.elementTypeDescription().getPropertyList().length + propertyList.length - overwrittenPropertyIndexList.length );
			PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[NetworkConnectionElem.elementTypeDescription().getPropertyList().length + propertyList.length - overwrittenPropertyIndexList.length]);


			ReferenceDescription[] fatherReferences = NetworkConnectionElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			ChildGroupDescription[] fatherChildGroups = NetworkConnectionElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
			// The highest index value 19 must stay at or above every index and persistentIndex
			// used so far.
			elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
		       newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"NetworkConnectionEthernetBaseElem",
				false, //isConfigElement,
				19 //highestIndex
		      );
	}

	/**
	 * Sizes storage for this class; initDerivedPropertiesArrays still applies the inherited
	 * bacnetUdpPort default.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
/**
* get ElementTypeDescription for this element. Is overridden for any Element
* @return ElementTypeDescription for this Element
*/
	public ElementTypeDescription getElementTypeDescription() {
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
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


//        ---------- getProperty-Methods for properties ----------




    public  String getIpAddressNetworkSwitch() {


			return (String)featureArray.objectProperties[OBJECT_ipAddressNetworkSwitch];
	}

//        ---------- setProperty-Methods for properties ----------




    /**
    * sets ipAddressNetworkSwitch
    * @param value String value to set
    * @return boolean true in case of success
    */
    public final boolean setIpAddressNetworkSwitch(String value) {
            synchronized (this) {
            	// A null value throws NullPointerException; an unchanged value returns true
            	// without persisting.
            	if (!value.equals((String)featureArray.objectProperties[OBJECT_ipAddressNetworkSwitch])) {
        			featureArray.objectProperties[OBJECT_ipAddressNetworkSwitch] = value;
                    // Property description 11 and persistent index 11 are used together and must
                    // stay aligned with the merged property list order.
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) {
                		return false;
                	}
                    notifyElementWatches();
            	}
    		}
            return (true);
        }


  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
