/*
 * Decodes data store elements from tagged DecodeData buffers and then adds, clones or removes
 * them. Each count change and each add goes to one of three DataStoreAccessImpl objects, chosen by
 * the current mode. createDsElement turns a class number into a class name through a cache filled
 * by earlier buffers and lets ClassFactory build the element. If the buffer instead refers to a
 * shareable element by id, it returns that element from the shareable map. All shareable elements
 * share one map, and template-mode ids are shifted past the highest ordinary id, so the mode and
 * maxShareableId must match between storing an element and looking it up. The remaining methods
 * build description objects and return codec instances shared by every instance of the class.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementServices;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PersistentStorage;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecAddressLabel;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecBoolean;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecByte;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecChildGroup;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecCommand;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecCommandDestination;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecCommandDestinationReference;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecCommandParam;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecDate;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecDateTime;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecDuration;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecElementCategory;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecEnum;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecEposObjectId;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecInt;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecInteractiveSerialNumber;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecIpAddress;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecLong;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecMessageText;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecObject;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecP2SerialNumber;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecPin;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecReference;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecShort;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecString;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecTime;
import com.siemens.fsp.epos.ds_impl.featurecodec.FeatureCodecVersion;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.f20.mdgen.IdentifiedElement;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.HashMap;
import java.util.Map;

public class ElementServicesImpl implements ElementServices {
    /**
     * Set in the constructor to the logger named after the DataStore interface; every method logs
     * through it.
     */
    private Logger log = null;
    private final DataStoreImpl dataStoreImpl;
    /**
     * Main access: used by default-mode adds and counts, and also by removeElement and
     * getWatchElementTypes whatever the mode.
     */
    private final DataStoreAccessImpl dataStoreAccessImpl;
    /**
     * Chosen only while mode is 1.
     */
    private final DataStoreAccessImpl dataStoreTemplateAccessImpl;
    /**
     * Chosen only while mode is 2.
     */
    private final DataStoreAccessImpl dataStoreCompleteAccessImpl;
	private final PersistentStorage persistentStorage;
    /**
     * Maps Integer class numbers to the class names that arrived with tag 1 in earlier buffers, so
     * later buffers may carry only the number. Entries stay until clearClassNumberToClassNames,
     * and a number sent again with a new name overwrites the old entry.
     */
    private final Map classNumbersToClassNames = new HashMap();
    private final ClassFactory classFactory;
    /**
     * Element map taken once from the main access at construction; removeElement checks and
     * removes entries here keyed by EposObjectId.
     */
    private final Map elementsDataStoreAccess;
    /**
     * 1 selects the template access and shifted shareable ids. 2 selects the complete access and
     * refuses removals and shareable adds. Any other value, including the initial 0, selects the
     * main access.
     */
    private int mode = 0;
    /**
     * Only changed through the package-private setter; this class itself just reports it.
     */
    private boolean leaveConfigurationMode = false;
    /**
     * Integer key to DsElement: ordinary ids are stored as given, template ids as id +
     * maxShareableId + 1.
     */
    private Map shareableElements = new HashMap();
    /**
     * Highest ordinary shareable id so far, -1 while there is none; it is also the offset added to
     * template keys.
     */
    private int maxShareableId = -1;
    /**
     * Highest template key stored, already shifted, -1 while there is none.
     */
    private int maxShareableTemplateId = -1;

	/**
	 * Counts createDsElement calls so the kernel's thread supervision gets a signal regularly
	 * during long decode runs.
	 */
	private int supervisionCounter = 0;
	
	/**
	 * Only stored and reported by this class; false until the setter is called.
	 */
	private boolean enableProcessPropertiesDecode;

    /**
     * One codec instance per kind, created once per class load and shared by all
     * ElementServicesImpl objects through the getters below.
     */
    private static final FeatureCodec featureCodecBoolean = new FeatureCodecBoolean();
    private static final FeatureCodec featureCodecByte = new FeatureCodecByte();
    private static final FeatureCodec featureCodecChildGroup = new FeatureCodecChildGroup();
    private static final FeatureCodec featureCodecCommandDestination = new FeatureCodecCommandDestination();
    private static final FeatureCodec featureCodecCommandDestinationReference = new FeatureCodecCommandDestinationReference();
    private static final FeatureCodec featureCodecCommandParam = new FeatureCodecCommandParam();
    private static final FeatureCodec featureCodecDate = new FeatureCodecDate();
    private static final FeatureCodec featureCodecDateTime = new FeatureCodecDateTime();
    private static final FeatureCodec featureCodecDuration = new FeatureCodecDuration();
    private static final FeatureCodec featureCodecElementCategory = new FeatureCodecElementCategory();
    /**
     * A separate FeatureCodecElementCategory instance, the one returned by
     * getFeatureCodecEventCategory.
     */
    private static final FeatureCodec featureCodecEventCategory = new FeatureCodecElementCategory();
    private static final FeatureCodec featureCodecEnum = new FeatureCodecEnum();
    private static final FeatureCodec featureCodecEposObjectId = new FeatureCodecEposObjectId();
    private static final FeatureCodec featureCodecInt = new FeatureCodecInt();
    private static final FeatureCodec featureCodecLong = new FeatureCodecLong();
    private static final FeatureCodec featureCodecMessageText = new FeatureCodecMessageText();
    private static final FeatureCodec featureCodecAddressLabel = new FeatureCodecAddressLabel();
    private static final FeatureCodec featureCodecObject = new FeatureCodecObject();
    private static final FeatureCodec featureCodecP2SerialNumber = new FeatureCodecP2SerialNumber();
    private static final FeatureCodec featureCodecInteractiveSerialNumber = new FeatureCodecInteractiveSerialNumber();
    private static final FeatureCodec featureCodecReference = new FeatureCodecReference();
    private static final FeatureCodec featureCodecShort = new FeatureCodecShort();
    private static final FeatureCodec featureCodecString = new FeatureCodecString();
    private static final FeatureCodec featureCodecTime = new FeatureCodecTime();
    private static final FeatureCodec featureCodecVersion = new FeatureCodecVersion();
    private static final FeatureCodec featureCodecCommand = new FeatureCodecCommand();
    private static final FeatureCodec featureCodecPin = new FeatureCodecPin();
    private static final FeatureCodec featureCodecIpAddress = new FeatureCodecIpAddress();

    
    
    /**
     * Package-private. The three access objects are kept apart so the mode can choose among them,
     * and the element map is read from the main one.
     */
    ElementServicesImpl(final DataStoreImpl dataStore,
    		final DataStoreAccessImpl dataStoreAccess,
    		final DataStoreAccessImpl dataStoreTemplateAccessImpl,
    		final DataStoreAccessImpl dataStoreCompleteAccessImpl,
    		final PersistentStorage persistentStorage) {
        this.dataStoreImpl = dataStore;
        this.persistentStorage = persistentStorage;
        this.dataStoreAccessImpl = dataStoreAccess;
        this.dataStoreTemplateAccessImpl = dataStoreTemplateAccessImpl;
        this.dataStoreCompleteAccessImpl = dataStoreCompleteAccessImpl;
        this.elementsDataStoreAccess = dataStoreAccess.getElements();
        this.classFactory = ClassFactory.getInstance();
        // The DataStore interface's Class is resolved once, cached in the static dataStoreClass,
        // and its name is used as the logger name.
        if (this.log == null) {
        	this.log = Logging.getLogger ((dataStoreClass == null ? (dataStoreClass = ElementServicesImpl.classForName("com.siemens.fsp.epos.ds.DataStore")) : dataStoreClass).getName());
        }
    }



    public PersistentStorage getPersistentStorage()
    {
        return persistentStorage;
    }

     

    /**
     * Reads one element from the buffer's current position. Example: a first buffer [tag 0: 7][tag
     * 1: "X"][data] caches 7 as "X" and has ClassFactory build an X from the rest. A later [tag 0:
     * 7][tag 10: 3] gets "X" from the cache, skips the factory and returns shareable element 3.
     * Returns null when the buffer starts with neither tag 0 nor tag 10, or when the shareable id
     * is not in the map.
     */
    public DsElement createDsElement (DecodeData buffer) throws QuickletException {
    	String className = null; // used for error message
    	try {
    		// The post-increment compares the old value, so calls with old values 0 to 500 pass.
    		// The 502nd call signals and resets, which gives one signal every 502 calls.
    		if (supervisionCounter++ > 500) {
    			Kernel.getThreadSupervision().signal();
    		    supervisionCounter = 0;
    		}

    		DsElement dsElement = null;
    		Integer classNumber;

    		// Diagnosis entries come in time/text pairs; the begin entry is written before the
    		// class name has been decoded.
    		if (this.dataStoreImpl.collect_diagnosis_data) {
                this.dataStoreImpl.diagnosis_time.add (Long.toString (System.currentTimeMillis()));
                this.dataStoreImpl.diagnosis_data.add ("begin " + className);
    		}

    		// tag 0: class number, tag 1: class name, tag 10: reference to a shareable element
    		if (buffer.peekTag() == 0) {
    			// Consumes the class number; a following tag 1 means this buffer also carries the
    			// class name.
    			classNumber = new Integer ((int) buffer.decodeSigned());
    			if (buffer.peekTag() == 1) {
    				className = buffer.decodeUTF8String();
    				this.classNumbersToClassNames.put (classNumber, className);
    			} else {
    				// A number that never came with a name leaves className null here.
    				className = (String) (this.classNumbersToClassNames.get(classNumber));
    			}

                // When the class number is directly followed by tag 10, the class name serves only
                // the diagnosis and error messages, and the element comes from the shareable map.
                if (buffer.peekTag() != 10) {
                	dsElement = this.classFactory.createElementInstance (className, buffer);
                }
    		}

    		// Reached both after a class number and with tag 10 first. The shared element is
    		// reused, not built here, so its children count is added to the access for the current
    		// mode.
    		if (buffer.peekTag() == 10) {
    			int id = (int) buffer.decodeSigned();
    			AbstractDsElement abstractDsElement;
    			dsElement = this.getShareableElement(id);
    			if (dsElement == null) {
    				// A missing id only logs an error; the method then returns null to its caller.
    				this.log.logp(Level.ERROR, this.getClass().getName(), "createDsElement", "ShareableElement not found. id=" + id);
    			} else {
    				abstractDsElement = (AbstractDsElement) dsElement;
    				switch (this.mode) {
    				case 1:
    					this.dataStoreTemplateAccessImpl.increaseElementsCount (abstractDsElement.getChildrenCount());
    					break;
    				case 2:
    					this.dataStoreCompleteAccessImpl.increaseElementsCount (abstractDsElement.getChildrenCount());
    					break;
    				default:
    					this.dataStoreAccessImpl.increaseElementsCount (abstractDsElement.getChildrenCount());
    					break;
    				}
    			}
    		}


    		if (this.dataStoreImpl.collect_diagnosis_data) {
                this.dataStoreImpl.diagnosis_time.add (Long.toString (System.currentTimeMillis()));
                this.dataStoreImpl.diagnosis_data.add ("end " + className);
    		}



    		return dsElement;





    	} catch (final DecodeDataException e) {
    		// Any decode failure is logged as FATAL and rethrown as QuickletException; the message
    		// names the class when it was already known.
    		String msg;
    		if (null == className) {
    			msg = "Problem decoding DecodeData Buffer while decoding className == null with DataStore.createDsElement()";
    			this.log.logp(Level.FATAL, this.getClass().getName(), "doCreateDsElement" , msg, e);
    		} else {
    			msg = "Problem decoding DecodeData Buffer while creating an element of type " + className + " with DataStore.createDsElement()";
    			this.log.logp(Level.FATAL, this.getClass().getName(), "doCreateDsElement" , msg, e);
    		}
    		throw new QuickletException (msg, e);
    	}
    }



    /**
     * Returns whatever addInternalElement of the mode's access returns; no count is changed here,
     * unlike in addClonedElement.
     */
    public boolean addElement (final DsElement element) throws NotInConfigurationModeException {
    	switch (this.mode) {
    	case 1:
    		return this.dataStoreTemplateAccessImpl.addInternalElement (element);
    	case 2:
    		return this.dataStoreCompleteAccessImpl.addInternalElement (element);
    	default:
    		return this.dataStoreAccessImpl.addInternalElement (element);
    	}
    }


    /**
     * Refused with false in mode 2. Otherwise it always works on the main access, whatever the
     * mode. The element count is lowered by one first; then, for an IdentifiedElement, the id must
     * be in the element map or false is returned. An element that is not an IdentifiedElement only
     * lowers the count and returns true.
     */
    public boolean removeElement (final DsElement element) {
        if (this.mode == 2) {
            this.log.logp (Level.ERROR, this.getClass().getName(), "removeElement"
                    , "EposObjectId:" + element.getEposObjectId().toString()
                    + ", Element of type " + element.getElementTypeDescription().getElementType()
                    + "cannot be removed from DataStoreServer if configuration Mode is: COMPLETE!");
            return false;
        }
        
        if (this.log.isLoggable (Level.TRACE)) {
            this.log.logp (
                    Level.TRACE,
                    this.getClass().getName(),
                    "removeElement(DsElement element)",
                    "Removing element with id = '" + element.getEposObjectId()
                            + "' from DataStoreServer!");
        }
        
        int elementsCount = this.dataStoreAccessImpl.getElementsCount();
        // The pre-decrement writes the count minus one; from 10 the stored count becomes 9.
        this.dataStoreAccessImpl.setElementsCount(--elementsCount);
        
        if (element instanceof IdentifiedElement) {
            if (!this.elementsDataStoreAccess.keySet().contains(element.getEposObjectId())) {
                this.log.logp (Level.ERROR, this.getClass().getName(), "removeElement"
                        , "EposObjectId '" + element.getEposObjectId().toString()
                        + "' does not exists in DataStoreServer! Element of type '"
                        + element.getElementTypeDescription().getElementType()
                        + "' has never been added to DataStoreServer!");
                return false;
            }

            // Holding the access object's monitor serializes this step with any other block
            // synchronized on the same object.
            synchronized (this.dataStoreAccessImpl) 
            {
                this.dataStoreAccessImpl.removeSuperElementsFromMap(element);
            }
            
            // The element leaves the map only after its super-element entries are gone, and its
            // PROCESS-category persistent features are dropped last.
            this.elementsDataStoreAccess.remove (element.getEposObjectId() );
            this.persistentStorage.removeAllPersistentFeatures(FeatureCategory.PROCESS, element );
            
        }
        return true;
    }


    public boolean addClonedElement(final DsElement element)
                    throws NotInConfigurationModeException {
        // The element must be an AbstractDsElement or the cast throws ClassCastException. Example:
        // a clone with 3 children in mode 2 passes 3 to increaseElementsCount of the complete
        // access, and addElement then calls its addInternalElement.
        final AbstractDsElement abstractDsElement = (AbstractDsElement) element;
        switch (this.mode) {
          case 1:
              this.dataStoreTemplateAccessImpl.increaseElementsCount(abstractDsElement.getChildrenCount());
              break;
          case 2:
              this.dataStoreCompleteAccessImpl.increaseElementsCount(abstractDsElement.getChildrenCount());
              break;
          default:
              this.dataStoreAccessImpl.increaseElementsCount(abstractDsElement.getChildrenCount());
              break;
        }
        return this.addElement(element);
    }
    
    public void clearClassNumberToClassNames() {
        // Forgets every class-number mapping, so afterwards a buffer must send tag 1 again before
        // its number can be used alone.
        this.classNumbersToClassNames.clear();
    }

    // /////////////////////////////////////////////////////////////////////////////
    // methods to handle shareable elements
    // /////////////////////////////////////////////////////////////////////////////
    /**
     * add to the shareable-elements map.
     */
    public void addShareableElement (int id, final DsElement element) {
        // Example in mode 1 with maxShareableId 4: id 0 is stored under key 5 and
        // maxShareableTemplateId becomes 5. In mode 2 nothing is stored. Otherwise the id is the
        // key, and an id not above maxShareableId leaves it unchanged. Storing under an existing
        // key replaces the element there.
        switch (this.mode) {
        case 1:
            // template ids are placed behind the highest process id
            id = id + this.maxShareableId + 1;
            if (id > this.maxShareableTemplateId) {
                this.maxShareableTemplateId = id;
            }
            this.shareableElements.put (new Integer (id), element);
            break;
        case 2:
            this.log.logp (Level.ERROR, this.getClass().getName(), "addShareableElement", "ShareableElement: " + element + " not expected for Configuration mode: " + 2);
            break;
        default:
            if (id > this.maxShareableId) {
                this.maxShareableId = id;
            }
            this.shareableElements.put (new Integer (id), element);
            break;
        }   

    }
    

    /**
     * Assigns the next free id after the highest one seen. In mode 1 that is the next template id,
     * and maxShareableId, the offset of the template ids, stays as it is.
     */
    public void addShareableElement (final DsElement element) {
        // Example: maxShareableId 4 and maxShareableTemplateId 5 give local id 1, stored under key
        // 6. With no template yet (-1), Math.max turns -5 into 0 and the key is 5, so the next
        // template key is always maxShareableTemplateId + 1 or the first key past the offset.
        if (this.mode == 1) {
            this.addShareableElement (Math.max (this.maxShareableTemplateId - this.maxShareableId, 0), element);
            return;
        }
        // Outside mode 1 the counter moves first, so from the initial -1 the first element gets id
        // 0.
        this.maxShareableId++;
        this.addShareableElement (this.maxShareableId, element);
    }



    /**
     * Returns the map itself, so callers see and can change the stored entries; template elements
     * appear under their shifted keys.
     */
    Map getShareableElements() {
        return this.shareableElements;
    }
    
    // /////////////////////////////////////////////////////////////////////////////
    // create factory methods
    // /////////////////////////////////////////////////////////////////////////////

    public ElementTypeDescription createElementTypeDescription (
            final PropertyDescription[] propertyDescriptions,
            final ReferenceDescription[] refrenceDescriptions,
            final ChildGroupDescription[] childGroupDescriptions,
            final CommandInfo[] commandInfos,
            final Discipline discipline,
            final ElementCategory elementCategory,
            final String elementType,
            final boolean isShareable, final int totalFeatureCount) {

        // Passes every argument on to ElementTypeDescriptionImpl in the same order.
        return new ElementTypeDescriptionImpl(propertyDescriptions,
                                              refrenceDescriptions,
                                              childGroupDescriptions,
                                              commandInfos, discipline,
                                              elementCategory, elementType,
                                              isShareable, totalFeatureCount);
    }

    
    public PropertyDescription createPropertyDescription (
            final String propertyName, final ElementPropertyType propertyType,
            final FeatureCategory propertyCategory,
            final boolean isPersistent,
            final boolean isWriteAccess,
            final int lowerBound, final int upperBound, final boolean isList,
            final int arrayIndex, final int featureTag, final Class featureClass,
            final FeatureCodec featureCodec, final Object defaultValue) {

        // Builds a new PropertyDescriptionImpl from the arguments on each call; nothing is cached
        // here.
        return new PropertyDescriptionImpl(propertyName, propertyType, propertyCategory, isPersistent,
            isWriteAccess, lowerBound, upperBound, isList, arrayIndex, featureTag, featureClass, featureCodec,defaultValue);
    }


    public ReferenceDescription createReferenceDescription (
            final String propertyName,
            final FeatureCategory propertyCategory,
            final String propertyType, final boolean isPersistent,
            final boolean isWriteAccess, final boolean isCommandDestination,
            final String scope, final String oppositeName,
            final boolean isPrimary, final boolean isGenerate,
            final int lowerBound, final int upperBound, final boolean isList,
            final int arrayIndex, final int featureTag, final FeatureCodec featureCodec) {

        // Builds a new ReferenceDescriptionImpl from the arguments on each call.
        return new ReferenceDescriptionImpl(propertyName, propertyCategory,
                propertyType, isPersistent, isWriteAccess,
                isCommandDestination, scope, oppositeName, isPrimary,
                isGenerate, lowerBound, upperBound, isList, arrayIndex,
                featureTag, featureCodec);
    }

    public ChildGroupDescription createChildGroupDescription (
            final String propertyName, final FeatureCategory propertyCategory,
            final String elementType, final boolean isPersistent, final int lowerBound,
            final int upperBound, final boolean isList, final int arrayIndex,
            final int featureTag, final Class featureClass, final FeatureCodec featureCodec) {

        // Builds a new ChildGroupDescriptionImpl from the name, category, type, bounds, list and
        // index arguments, the class and the codec.
        return new ChildGroupDescriptionImpl(propertyName, propertyCategory,
                elementType, isPersistent, lowerBound, upperBound, isList, arrayIndex,
                featureClass, featureCodec);
    }
    
    

    /**
     * No range check; any value other than 1 or 2 behaves like 0 in every switch of this class.
     * Changing it between storing and looking up a shareable element changes which key is used.
     */
    public void setMode (final int mode) {
        this.mode = mode;
    }

    public int getMode () {
        return this.mode;
    }



    public boolean isLeaveConfigurationMode () {
        return this.leaveConfigurationMode;
    }

    public boolean areAllFeaturesWritable () {
    	// Read from the data store's configuration on every call, not cached here.
    	return this.dataStoreImpl.getDSConfiguration().areAllFeaturesWritable();
    }

	public boolean isEnableProcessPropertiesDecode() {
		return this.enableProcessPropertiesDecode;
	}

	public void setEnableProcessPropertiesDecode(boolean enable) {
		this.enableProcessPropertiesDecode = enable;
	}
	
	
	void setLeaveConfigurationMode (final boolean leave) {
		this.leaveConfigurationMode = leave;
	}
    

    // /////////////////////////////////////////////////////////////////////////////
    // Return predefined feature-codecs
    // /////////////////////////////////////////////////////////////////////////////
    public FeatureCodec getFeatureCodecBoolean() {
        // Each codec getter returns the same static instance on every call.
        return ElementServicesImpl.featureCodecBoolean;
    }

    public FeatureCodec getFeatureCodecByte() {
        return ElementServicesImpl.featureCodecByte;
    }

    public FeatureCodec getFeatureCodecChildGroup() {
        return ElementServicesImpl.featureCodecChildGroup;
    }

    public FeatureCodec getFeatureCodecCommandDestination() {
        return ElementServicesImpl.featureCodecCommandDestination;
    }

    public FeatureCodec getFeatureCodecCommandDestinationReference() {
        return ElementServicesImpl.featureCodecCommandDestinationReference;
    }

    public FeatureCodec getFeatureCodecCommandParam() {
        return ElementServicesImpl.featureCodecCommandParam;
    }

    public FeatureCodec getFeatureCodecDate() {
        return ElementServicesImpl.featureCodecDate;
    }

    public FeatureCodec getFeatureCodecDateTime() {
        return ElementServicesImpl.featureCodecDateTime;
    }

    public FeatureCodec getFeatureCodecDuration() {
        return ElementServicesImpl.featureCodecDuration;
    }

    public FeatureCodec getFeatureCodecEposObjectId() {
        return ElementServicesImpl.featureCodecEposObjectId;
    }

    public FeatureCodec getFeatureCodecElementCategory() {
        return ElementServicesImpl.featureCodecElementCategory;
    }

    public FeatureCodec getFeatureCodecEventCategory() {
        return ElementServicesImpl.featureCodecEventCategory;
    }

    public FeatureCodec getFeatureCodecEnum() {
        return ElementServicesImpl.featureCodecEnum;
    }

    public FeatureCodec getFeatureCodecInt() {
        return ElementServicesImpl.featureCodecInt;
    }

    public FeatureCodec getFeatureCodecLong() {
        return ElementServicesImpl.featureCodecLong;
    }

    public FeatureCodec getFeatureCodecMessageText() {
        return ElementServicesImpl.featureCodecMessageText;
    }

    public FeatureCodec getFeatureCodecAddressLabel() {
        return ElementServicesImpl.featureCodecAddressLabel;
    }

    public FeatureCodec getFeatureCodecObject() {
        return ElementServicesImpl.featureCodecObject;
    }

    public FeatureCodec getFeatureCodecP2SerialNumber() {
        return ElementServicesImpl.featureCodecP2SerialNumber;
    }

    public FeatureCodec getFeatureCodecInteractiveSerialNumber()
    {
        return ElementServicesImpl.featureCodecInteractiveSerialNumber;
    }

    public FeatureCodec getFeatureCodecReference() {
        return ElementServicesImpl.featureCodecReference;
    }

    public FeatureCodec getFeatureCodecShort() {
        return ElementServicesImpl.featureCodecShort;
    }

    public FeatureCodec getFeatureCodecString() {
        return ElementServicesImpl.featureCodecString;
    }

    public FeatureCodec getFeatureCodecTime() {
        return ElementServicesImpl.featureCodecTime;
    }

    public FeatureCodec getFeatureCodecVersion() {
        return ElementServicesImpl.featureCodecVersion;
    }

    public FeatureCodec getFeatureCodecCommand() {
        return ElementServicesImpl.featureCodecCommand;
    }

    public FeatureCodec getFeatureCodecPin() {
		return ElementServicesImpl.featureCodecPin;
	}

	public FeatureCodec getFeatureCodecIpAddress() {
	    return ElementServicesImpl.featureCodecIpAddress;
	}
    
    // /////////////////////////////////////////////////////////////////////////////
    // extension methods for ElementSevicesImpl
    // /////////////////////////////////////////////////////////////////////////////
    public Map getWatchElementTypes() {
        // Always the main access's element types, whatever the mode.
        return this.dataStoreAccessImpl.getElementTypes();
    }

    /**
     * Uses the same key shift as addShareableElement: in mode 1, id 0 with maxShareableId 4 reads
     * key 5. In mode 2 and all other modes the id itself is the key.
     */
    private DsElement getShareableElement (int id) {
        switch (this.mode) {
        case 1:
            return (DsElement) this.shareableElements.get (new Integer (id
                    + this.getMaxShareableId() + 1));
        default:
            return (DsElement) this.shareableElements.get (new Integer (id));
        }
    }

    private int getMaxShareableId() {
        return this.maxShareableId;
    }

	/**
	 * Holds the DataStore interface Class; filled on the first constructor call that finds it
	 * null.
	 */
	static Class dataStoreClass;
    /**
     * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so callers
     * need not declare or catch it.
     */
    static Class classForName(final String className) {
    	try {
    		return Class.forName (className);
    	} catch (final ClassNotFoundException e) {
    		throw new NoClassDefFoundError (e.getMessage());
    	}
    }

}
