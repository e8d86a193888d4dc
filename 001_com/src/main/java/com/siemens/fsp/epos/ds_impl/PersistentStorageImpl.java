package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ConfigurationMode;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreAccess;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.PersistentStorage;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.f20.mdgen.UnidentifiedElement;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * Stores and loads data to persistent storage.
 * The timestamp property and changed persistent data are also handled in this class.
 *
 */
public class PersistentStorageImpl implements PersistentStorage
{
  /**
   * Logger by persistentStorageImpl.
   */
  private final Logger log = Logging.getLogger(DataStore.class.getName());

  /**
   * Performance-logger by PersistentStorageImpl.
   */
  private final Logger perfLog = Logging.getLogger("com.siemens.fsp.epos.ds.PersistentStorage_performance");

  /**
   * DataStore Kernel-Clock for using of
   * {@link #storePersistentFeature(FeatureDescription, FeatureArray)}.
   */
  private final Clock dsStorePersistentFeatureClock = Clock.createClock("DSStorePersistentFeatureClock");

  /** Reference to the data store.
   */
  private final DataStoreImpl dataStoreImpl;
  
  private final DualFile currentConfigChangesFile;
  private final DualFile previousConfigChangesFile;
  private final DualFile candidateConfigChangesFile;
  private final DualFile currentProcessChangesFile;
  private final DualFile previousProcessChangesFile;
  private final DualFile candidateProcessChangesFile;
  
  private DataIO currentConfigChangesDataIO = null;
  private DataIO currentProcessChangesDataIO = null;
  
  /**
   * Reference to object which encodes PropertyDescription.
   */
  private EncodeData encodeData;

  /**
   * Buffer for encoded persistent data.
   */
  private ByteArrayOutputStream persistentEncodingDataStream;
  
  /**
   * Counts every write access to the persistent storage.
   */
  private int writeCounter = 0;
  
  /**
   * Element which contains the changed timestamp property.
   */
  private DsElement timestampPropertyElement;
  
  /**
   * Description of the changed timestamp property.
   */
  private PropertyDescription timestampPropertyDescription;

  /**
   * Element which contains the process data change property.
   */
  private DsElement processDataChangeTimestampElement;
  
  /**
   * Description of the process data change property.
   */
  private PropertyDescription processDataChangeTimestampDescription;

  
  /**
   * Creates the persistent storage for the given data store.
   */
  PersistentStorageImpl(DataStoreImpl dataStoreImpl)
  {
    this.dataStoreImpl = dataStoreImpl;
    final DSConfiguration dsConfiguration = dataStoreImpl.getDSConfiguration();
    this.currentConfigChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getCurrentConfigChangesFile(),
        "cfg/current/configChanges.bin");
    this.previousConfigChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getPreviousConfigChangesFile(),
        "cfg/previous/configChanges.bin");
    this.candidateConfigChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getCandidateConfigChangesFile(),
        "cfg/candidate/configChanges.bin");
    this.currentProcessChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getCurrentProcessChangesFile(),
        "cfg/current/processChanges.bin");
    this.previousProcessChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getPreviousProcessChangesFile(),
        "cfg/previous/processChanges.bin");
    this.candidateProcessChangesFile = DataStoreImpl.getConfiguredFile(
        dsConfiguration.getCandidateProcessChangesFile(),
        "cfg/candidate/processChanges.bin");
    persistentEncodingDataStream = new ByteArrayOutputStream();
    encodeData = Codec.createEncodeOutputStream(persistentEncodingDataStream);
  }

  /**
   * Makes sure that the files and DataIO for storing the persistent data are ready to be used.
   * This method has to be separated from the constructor, because it has to be called <em>after</em>
   * the DataStores datamodel was loaded and the datamodels configuration was set.<br />
   * 
   * Note that:
   * <ul>
   * <li>If an error occurs, LogError will be logged.</li>
   * </ul>
   *
   */
  public synchronized void initChangesDataIOFiles() {
    // Each file is opened independently. If one fails, its DataIO keeps its previous value (null
    // at first start or a closed handle after a move), and later reads on it will fail.
    final String currentConfigChangesPathName = currentConfigChangesFile.getAbsolutePath();
    try
    {
      currentConfigChangesDataIO = getStorageDataIO(currentConfigChangesPathName);
    }
    catch (final FileNotFoundException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "initChangesDataIOFiles",
          new StringBuffer().append("Could not find the storage file '").append(
              currentConfigChangesPathName).append("'!").toString(), e);
    }

    final String currentProcessChangesPathName = currentProcessChangesFile.getAbsolutePath();
    try
    {
      currentProcessChangesDataIO = getStorageDataIO(currentProcessChangesPathName);
    }
    catch (final FileNotFoundException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "initChangesDataIOFiles",
          new StringBuffer().append("Could not find the storage file '").append(
              currentProcessChangesPathName).append("'!").toString(), e);
    }
  }

  /**
   * Initialize configChangeTimestampProperty from the configuration
   * using {@link #setConfigChangeTimestampProperty(String, String)}.
   */
  public void initConfigChangeTimestampProperty() {
    final DSConfiguration dsConfiguration = dataStoreImpl.getDSConfiguration();
    setConfigChangeTimestampProperty(dsConfiguration.getConfigChangeTimestampElementType(),
        dsConfiguration.getConfigChangeTimestampPropertyName());
  }

  /**
   * Initialize the process data change timestamp property from the configuration.
   */
  public void initProcessPropertyChangeTimestamp() {
    final DSConfiguration dsConfiguration = dataStoreImpl.getDSConfiguration();
    setProcessPropertyChangeTimestamp(dsConfiguration.getPersistentProcessDataChangeTimestampElementType(),
        dsConfiguration.getPersistentProcessDataChangeTimestampPropertyName());
  }

  /**
   * @see PersistentStorage#getWriteCount()
   */
  public int getWriteCount()
  {
	return writeCounter;
  }
    
  /**
   * @see PersistentStorage#getElementIdsWithPersistentData()
   */  
  public synchronized Set getElementIdsWithPersistentData()
  {
    // The ids come from both the config and the process files. The set removes duplicates when an
    // element has data in both.
    final Set  elementIdList = new HashSet();
    for (Enumeration it = currentConfigChangesDataIO.getEnumeration(); it.hasMoreElements();)
    {
      elementIdList.add(it.nextElement());
    }
    for (Enumeration it = currentProcessChangesDataIO.getEnumeration(); it.hasMoreElements();)
    {
      elementIdList.add(it.nextElement());
    }
    return elementIdList;
  }

  /**
   * @see PersistentStorage#storePersistentFeature(FeatureDescription, FeatureArray)
   */
  public synchronized boolean storePersistentFeature(final FeatureDescription featureDescription,
                                        final FeatureArray featureArray)
  {
    dsStorePersistentFeatureClock.start(); 
    if (log.isLoggable(Level.TRACE))
    {
      log.logp(Level.TRACE, getClass().getName(), "storePersistentFeature", "enter");
    }
    final DsElement element = featureArray.dsElement;
    final ElementTypeDescription elementTypeDescription = element.getElementTypeDescription();
    boolean isSuccessful = false;

    // if the element wasn't created using DataStore.create() we can not store data
    final DataStoreAccess dataStoreAccess = DataStore.getDataStoreAccess();
    // Only elements registered with the data store access, or children that are
    // UnidentifiedElement instances, are persisted. For any other element this returns false
    // without counting a write or touching a file.
    if(!((DataStoreAccessImpl) dataStoreAccess).getElements().containsValue(element) && !(element instanceof UnidentifiedElement)) {
        return isSuccessful;
    }
    // An id of -1 is passed on to read and write unchanged; only a debug message marks it invalid.
    final int id = getId(featureArray);
    
    // show an indicator, that features are written
    writeCounter++;
    // The thread supervision is signalled every 100 writes. For example, writes 100, 200 and 300
    // signal it, so long bulk stores are not taken for a hung thread.
    if (writeCounter % 100 == 0) {
      Kernel.getThreadSupervision().signal();
    }

    //Updates the configChangeTimestamp
    if (featureDescription.getCategory() == FeatureCategory.CONFIG) {  // only config Features are relevant to check for the timestamp 
    	// The config timestamp property itself, or the process-change timestamp description on the
    	// timestamp element, is not allowed to bump the config timestamp. Without this check,
    	// writing the timestamp would recurse into another timestamp write.
    	if ((featureDescription.equals(timestampPropertyDescription) || featureDescription.equals(processDataChangeTimestampDescription))
    			&& featureArray.dsElement.equals(timestampPropertyElement)) {
    	    if (log.isLoggable(Level.TRACE)) {
    		  log.logp(Level.TRACE, getClass().getName(), "storePersistentFeature",
    				  new StringBuffer().append("Not saved timestamp for '").append(
    						  featureDescription.getName()).append("'").toString());
    	    }
    	} else {
            if (log.isLoggable(Level.TRACE)) {
    		log.logp(Level.TRACE, getClass().getName(), "storePersistentFeature",
                      new StringBuffer().append("Save timestamp for '").append(
                      featureDescription.getName()).append("'").toString());
            }
            // Only in NORMAL configuration mode is the configuration manager told about the
            // change. In other modes only the timestamp is updated.
            if(ConfigurationMode.NORMAL == DataStore.getConfigurationManager().getConfigurationMode())
            {
              ((ConfigurationManagerImpl) DataStore.getConfigurationManager()).notifyNormalModeConfigurationChange();
            }
            updateConfigChangeTimestampProperty(featureArray.dsElement);
    	}
    } 
    
    // update the timestamp of the last storing of a process feature
    if (featureDescription.getCategory() == FeatureCategory.PROCESS) {
    	// Storing the process-change timestamp property must not update itself, or every timestamp
    	// write would trigger another.
    	if (featureDescription.equals(processDataChangeTimestampDescription) 
    			&& featureArray.dsElement.equals(processDataChangeTimestampElement)) {
    		// don't update the timestamp if the process data change property itself is stored
    	} else {
    	  updateProcessPropertyChangeTimestamp();
    	}
    }
    
    if (perfLog.isLoggable(Level.INFO))
    {
      perfLog.logp(Level.INFO, getClass().getName(), "storePersistentFeature",
                  new StringBuffer().append("category=").append(
                      featureDescription.getCategory()).append("element=").append(
                      elementTypeDescription.getElementType()).append(", id=").append(
                      element.getEposObjectId()).append(", feature=").append(
                      featureDescription.getName()).append(", type=").append(
                      featureDescription.getFeatureType()).append(", value='").append(
                      featureDescription.getFeature(featureArray)).append(
                      "'").toString());
    }

    try
    {
      final DataIO dataIo = getDataIo(featureDescription.getCategory());
      final byte[] data = dataIo.read(id);
      boolean dataWasWritten = false;
      
      // tag 2: host id, tag 0: properties, tag 1: references, tag 3: child groups
      encodeData.encodeUnsigned(2, featureArray.dsElement.getEposObjectId().getHostId());
      
      // An existing record is rewritten as a whole: each tagged section (0, 1, 3) is decoded and
      // re-encoded, and the new feature is merged into its section. The output buffer therefore
      // always holds the complete record, never a delta.
      if (data != null)
      {                
        final DecodeData decodeData = Codec.createDecodeByteBuffer(data);
        // Records without a leading tag 2 are in the old format. They still merge here, and the
        // new record gains the host id. At load time such records are removed instead.
        if (decodeData.peekTag() == 2) {
          // host id is first in the list, check it
          int hostId = (int)decodeData.decodeUnsigned();
          // A host id mismatch is only logged. The record is still rewritten, using the element's
          // current host id.
          if (hostId != element.getEposObjectId().getHostId()) {
            log.logp(Level.ERROR, getClass().getName(), "storePersistentFeature",
                      new StringBuffer().append("Wrong hostId found in persistent file. " +
                                                "was: ").append(hostId).append(", " +
                                                "should be: ").append(
                      element.getEposObjectId().getHostId()).toString());
          }
        }
                
        // A section is visited if it holds the stored feature's type or is already present in the
        // old record. Sections must be read in tag order 0, 1, 3, because decodeData is consumed
        // sequentially.
        if (featureDescription.getFeatureType() == FeatureType.PROPERTY || 
        	decodeData.peekTag() == 0)
        {
          encodeData.beginConstruct(0);
          final boolean wasWritten = storeFeature(decodeData, encodeData, FeatureType.PROPERTY,
                                        0, featureDescription,
                                        featureArray);
          encodeData.endConstruct();
          if (wasWritten) {
            dataWasWritten = true;
          }          
        }
        if (featureDescription.getFeatureType() == FeatureType.REFERENCE || 
        	decodeData.peekTag() == 1)
        {
          encodeData.beginConstruct(1);
          final boolean wasWritten = storeFeature(decodeData, encodeData, FeatureType.REFERENCE,
                                        1, featureDescription,
                                        featureArray);
          encodeData.endConstruct();
          if (wasWritten) {
            dataWasWritten = true;
          }
        }
        if (featureDescription.getFeatureType() == FeatureType.CHILDGROUP || 
        	decodeData.peekTag() == 3)
        {
          encodeData.beginConstruct(3);
          final boolean wasWritten = storeFeature(decodeData, encodeData, FeatureType.CHILDGROUP,
                                        3, featureDescription,
                                        featureArray);
          encodeData.endConstruct();
          if (wasWritten) {
            dataWasWritten = true;
          }
        }
      }
      else
      {
        // With no previous record, only the one section matching the feature type is opened. An
        // unknown type returns before any write, but the host id has already been encoded into the
        // buffer and is not reset on this path.
        if (featureDescription.getFeatureType() == FeatureType.PROPERTY)
        {
          encodeData.beginConstruct(0);
        }
        else if (featureDescription.getFeatureType() == FeatureType.REFERENCE)
        {
          encodeData.beginConstruct(1);
        }
        else if (featureDescription.getFeatureType() == FeatureType.CHILDGROUP)
        {
          encodeData.beginConstruct(3);
        }
        else
        {
          log.logp(Level.ERROR, getClass().getName(), "storePersistentFeature",
                      new StringBuffer().append("FeatureType ").append(
                          featureDescription.getFeatureType()).append(
                          " not known, ignoring feature=").append(
                          featureDescription.getName()).toString());
          return false;
        }
        final boolean wasWritten = addFeature(encodeData, featureDescription, featureArray);
        encodeData.endConstruct();
        if(wasWritten) {
          dataWasWritten = true;
        }
      }
      
      // For process features, if nothing is left to write, every process value of this element is
      // default, so the record is deleted rather than written empty. Config records are written
      // even when no feature was encoded.
      if (dataWasWritten == false &&
          FeatureCategory.PROCESS == featureDescription.getCategory()){
          if (log.isLoggable(Level.DEBUG)){
              log.logp(Level.DEBUG, getClass().getName(), "storePersistentFeature",
                      new StringBuffer().append(featureArray.dsElement.
                      getElementTypeDescription().getElementType()).
                      append(
                      ": Removed Feature '").append(featureDescription.getName()).
                      append(
                        "' because it was set to default. ").
                        append(" value='").append(
                      featureDescription.getFeature(featureArray)).
                      append(
                       "'").toString());
          }
          // The process timestamp was already updated above, before this removal.
          dataIo.remove(id);
          // The shared buffer must be reset after each store. Otherwise the next record would
          // carry this one's bytes in front of it. The exception paths below reset it as well.
          persistentEncodingDataStream.flush();
          persistentEncodingDataStream.reset();
          isSuccessful = true;  
      }
      else{
          dataIo.write(id, persistentEncodingDataStream.toByteArray());
          persistentEncodingDataStream.flush();
          persistentEncodingDataStream.reset();
          isSuccessful = true;
      }
    }
    catch (final DecodeDataException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "storePersistentFeature",
                  new StringBuffer().append("Error while decoding features of element=").append(
                      elementTypeDescription.getElementType()).append(" id=").append(
                      element.getEposObjectId()).toString(), e);
      persistentEncodingDataStream.reset();
    }
    catch (final EncodeDataException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "storePersistentFeature",
                  new StringBuffer().append("Error while encoding features of element=").append(
                      elementTypeDescription.getElementType()).append(" id=").append(
                      element.getEposObjectId()).toString(), e);
      persistentEncodingDataStream.reset();
    }
    catch (final IOException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "storePersistentFeature",
                  new StringBuffer().append("Error while writing features of element=").append(
                      elementTypeDescription.getElementType()).append(" id=").append(
                      element.getEposObjectId()).toString(), e);
      persistentEncodingDataStream.reset();
    }
    if (log.isLoggable(Level.TRACE))
    {
      log.logp(Level.TRACE, getClass().getName(), "storePersistentFeature",
                  new StringBuffer().append("finished result=").append(isSuccessful).toString());
    }
    dsStorePersistentFeatureClock.stop();
    return isSuccessful;
  }

  /**
   * @see PersistentStorage#removeAllPersistentFeatures(FeatureCategory, DsElement)
   */
  public synchronized boolean removeAllPersistentFeatures(FeatureCategory featureCategory, DsElement element)
  {
	final EposObjectId elementId = element.getEposObjectId();
    if ( (elementId == null) || (elementId.getSequenceNbr() < 0))
    {
      return false;
    }
    final int id = elementId.encodePanelIdAndSequenceNbrAsInt();
    final DataIO dataIo = getDataIo(featureCategory);
    try
    {
      dataIo.remove(id);
      if (featureCategory.equals(FeatureCategory.CONFIG))
      {
        this.updateConfigChangeTimestampProperty(element);
      }
      if (FeatureCategory.PROCESS == featureCategory) {
        updateProcessPropertyChangeTimestamp();
      }      
    }
    catch (final IOException e)
    {
      return false;
    }
    return true;
  }

  /**
   * @see PersistentStorage#readAllPersistentFeatures()
   */
  public synchronized int readAllPersistentFeatures()
  {
	final int readCountConfigChanges = readAllPersistentFeatures(currentConfigChangesDataIO);
    final int readCountProcessChanges = readAllPersistentFeatures(currentProcessChangesDataIO);
    // -1 from either file makes the whole result -1, even if the other file loaded successfully.
    if ( (readCountConfigChanges == -1) || (readCountProcessChanges == -1) )
    {
      return -1;
    }
    return readCountConfigChanges + readCountProcessChanges;
  }
  
  private int readAllPersistentFeatures(DataIO dataIO)
  {
	AbstractDsElement element = null;
    int elementCount = 0;
    try
    {
      final Enumeration it = dataIO.getEnumeration();
      final DataStoreAccess dsAccess = DataStore.getDataStoreAccess();
      while (it.hasMoreElements())
      {
        // The storage key holds only panel id and sequence number. The host id must come from tag
        // 2 inside the record to rebuild the full EposObjectId.
        final int panelIdAndSequenceNbrAsInt = ((Integer) it.nextElement()).intValue();
        int hostId= 0;
        final byte[] currentConfigChangesData = dataIO.read(panelIdAndSequenceNbrAsInt);
        if (currentConfigChangesData == null)
        {
          log.logp(Level.ERROR, getClass().getName(), "readAllPersistentFeatures",
                      "Storage data not found!");
        }
        else
        {
          // The count includes records that are then removed as unknown or old-format.
          elementCount++;
          final DecodeData currentConfigChangesDecodeData = Codec.createDecodeByteBuffer(currentConfigChangesData);
          // tag 2: host id
          if (currentConfigChangesDecodeData.peekTag() == 2)
          {
            hostId = (int) currentConfigChangesDecodeData.decodeUnsigned();
          }
          
          // A host id of 0 means no tag 2 was found; such records are in the old format and are
          // deleted.
          if (hostId != 0) // hostId must be set
          {
            final EposObjectId elementId = TypeLibrary.createEposObjectIdByPanelIdAndSequenceNbrAsInt(hostId, panelIdAndSequenceNbrAsInt);
            element = (AbstractDsElement) dsAccess.lookupElementById(elementId);
            if (element != null)
            {
              element.decodeFeatureInfos(currentConfigChangesDecodeData);
            }
            else  // remove the persistent data of the unknown element
            {
              // Records whose element no longer exists are deleted during loading, so the file
              // shrinks to elements that are known.
              dataIO.remove(panelIdAndSequenceNbrAsInt);
            }
          }
          else  // remove the persistent data stored in the old format
          {
            log.logp(Level.ERROR, getClass().getName(), "readAllPersistentFeatures",
                new StringBuffer().append("Old format of persistent data. HostId not found. ").
                    append("Remove data of element with sequence-number '").
                    append(panelIdAndSequenceNbrAsInt).append("'").toString());
            dataIO.remove(panelIdAndSequenceNbrAsInt);
          }
        }
      }
    }
    catch (final DecodeDataException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "setPersistentValues",
                  new StringBuffer().append("DecodeDataException: type='").append(
                      element == null ? "" : element.getElementTypeDescription().getElementType()).append(
                      "' id='").append(
                      element == null ? "" : element.getEposObjectId().toString()).append(
                      "' Problem decoding feature while reading from persistent storage! ").
                      append("Creating an instance of type 'ElementType' in " +
                             "element with id 'ElementId ( ElementType / ElementId )").toString(), e);
      return -1;
    }
    catch (final IOException e)
    {
      log.logp(Level.ERROR, getClass().getName(), "setPersistentValues",
                  "IOException: could not remove persistend features", e);
      return -1;
    }
    return elementCount;
  }

  /**
   * @see PersistentStorage#moveCandidateVersion(boolean, boolean)
   */
  public synchronized boolean moveCandidateVersion(boolean deleteProcessFeatures, boolean ignoreCandidate)
  {
    // allMoved collects failures without stopping. Every later step still runs, and one false
    // result turns the whole result false.
    boolean allMoved = true;
    
    //close DataIO files first
    closeAllStorageDataIOs();
    
    //ConfigChanges handling  
    // try to delete old previous files to enable rename current and candidate versions
    if (previousConfigChangesFile.exists())
      allMoved = previousConfigChangesFile.delete() && allMoved;
    // rename current version into previous    
    if (currentConfigChangesFile.exists())
      allMoved = currentConfigChangesFile.renameTo(previousConfigChangesFile) && allMoved;  
    // rename candidate version to new current version
    if (!ignoreCandidate && candidateConfigChangesFile.exists()) {
        allMoved = candidateConfigChangesFile.renameTo(currentConfigChangesFile) && allMoved;
    }
    
    //ProcessChanges handling
    // try to delete old previous files to enable rename current and candidate versions
    if (previousProcessChangesFile.exists())
      allMoved = previousProcessChangesFile.delete() && allMoved;
    // If process features are kept, current is copied rather than renamed, so the current process
    // file survives and no candidate process file replaces it.
    if(deleteProcessFeatures) {
    	// rename current version into previous    
    	allMoved = currentProcessChangesFile.renameTo(previousProcessChangesFile) && allMoved;
    }
    else {
    	// copy current version into previous    
    	allMoved = FileManagerImpl.copyFile(FileManagerImpl.getURL(currentProcessChangesFile),
    			previousProcessChangesFile.getAbsolutePath()) && allMoved;
    }
    
    // The candidate process file becomes current only when process features are deleted. Otherwise
    // it would overwrite the kept process data.
    if (!ignoreCandidate && deleteProcessFeatures) {
       if (candidateProcessChangesFile.exists()) {
         // rename candidate version to new current
          allMoved = candidateProcessChangesFile.renameTo(currentProcessChangesFile) && allMoved;
       }
    }

    initChangesDataIOFiles();
    return allMoved;
  }

  /**
   * @see PersistentStorage#movePreviousVersion(boolean)
   */
  public synchronized boolean movePreviousVersion(boolean keepProcessChanges)
  {
    boolean allMoved = true;
    
    // close DataIO files first
    closeAllStorageDataIOs();
    
    // ConfigChanges
    // rename current version into candidate
    if (candidateConfigChangesFile.exists())
      allMoved = candidateConfigChangesFile.delete() && allMoved;
    
    // Unlike the other renames, this one runs without an exists check. A missing current config
    // file makes the result false.
    allMoved = currentConfigChangesFile.renameTo(candidateConfigChangesFile) && allMoved;
    
    // rename previous version into current
    if (previousConfigChangesFile.exists())
      allMoved = previousConfigChangesFile.renameTo(currentConfigChangesFile) && allMoved;
    
    // Process persistent changes
    // delete old candidate process data version
    if (candidateProcessChangesFile.exists())
      allMoved = candidateProcessChangesFile.delete() && allMoved;
    
    // With keepProcessChanges, current process data stays in place and a copy goes to candidate.
    // The previous process file is then dropped rather than restored.
    if (keepProcessChanges) {
      // keep values of current process data and make a copy of them in the candidate dir
      // and remove prev version of process dir
       allMoved = FileManagerImpl.copyFile(FileManagerImpl.getURL(currentProcessChangesFile),
          candidateProcessChangesFile.getAbsolutePath()) && allMoved;
       // delete old previous folder if there is one currently
       if (previousProcessChangesFile.exists())
         allMoved = previousProcessChangesFile.delete() && allMoved;
    } else {
      // move current process data to candidate
      allMoved = currentProcessChangesFile.renameTo(candidateProcessChangesFile) && allMoved;
      // rename previous process changes to current if they exist
      if (previousProcessChangesFile.exists())
         allMoved = previousProcessChangesFile.renameTo(currentProcessChangesFile) && allMoved;              
    }
    
    initChangesDataIOFiles();
    return allMoved;
  }

  /**
   * @see PersistentStorage#resetCurrentFiles()
   */
  public synchronized boolean resetCurrentFiles()
  {
    
    //Make sure that indirectly all data io's are closed
    closeAllStorageDataIOs();
    
    boolean reset = true;
    //delete (= reset) current config changes file
    if (null != currentConfigChangesFile && currentConfigChangesFile.exists()) {
        reset = currentConfigChangesFile.delete()  && reset;
    }
    //delete current process changes file
    if (null != currentProcessChangesFile && currentProcessChangesFile.exists()) {
        reset = currentProcessChangesFile.delete() && reset;
    }
    // Reopening after the delete gives DataIOs on fresh, empty current files.
    initChangesDataIOFiles();
    
    return reset;
  }
  
  /**
   * @see PersistentStorage#resetCandidateFiles()
   */
  public synchronized boolean resetCandidateFiles()
  {
    // Unlike resetCurrentFiles, this does not close or reopen the DataIOs, because only candidate
    // files are deleted.
    boolean reset = true;
    //delete (= reset) candidate config changes file
    if (null != candidateConfigChangesFile && candidateConfigChangesFile.exists()) {
        reset = candidateConfigChangesFile.delete() && reset;
    }
    //delete candidate process changes file
    if (null != candidateProcessChangesFile && candidateProcessChangesFile.exists()) {
        reset = candidateProcessChangesFile.delete() && reset;
    }
    
    return reset;
  }
  
  //never called with recursion
  private boolean storeFeature(final DecodeData decodeData, final EncodeData encodeData,
		  						final FeatureType featureType, final int sequenceTag,
		  						final FeatureDescription featureDescription,
		  						final FeatureArray featureArray)  throws DecodeDataException, EncodeDataException {
    final DsElement element = featureArray.dsElement;
    final ElementTypeDescription elementTypeDescription = element.getElementTypeDescription();
    FeatureDescription featureDesc;
    boolean isCurrentInList = false;
    boolean dataWasWritten = false;
    
    // A section tag that does not match leaves decodeData untouched. The feature is then only
    // added below, if it is of this section's type.
    if (decodeData.peekTag() == sequenceTag)
    {
      decodeData.beginConstruct();
      // -1 marks the end of the construct
      while (decodeData.peekTag() != -1)
      {
        final int featureIndex = decodeData.peekTag();
        // Every old entry is skipped, not copied. Each known feature is re-encoded from the
        // element's current values, so stale stored values are replaced.
        decodeData.skipConstruct();

        // This check is on the section being read, so children are skipped for every entry of
        // the child group section.
        if	(featureType == FeatureType.CHILDGROUP) {
        	recursiveSkipChildren(decodeData);
        }
        
        if (featureType == FeatureType.PROPERTY &&
            elementTypeDescription.getPropertyListCount() > featureIndex)
        {
          featureDesc = elementTypeDescription.getPropertyDescription(featureIndex);
        }
        else if (featureType == FeatureType.REFERENCE &&
                 elementTypeDescription.getReferenceListCount() > featureIndex)
        {
          featureDesc = elementTypeDescription.getReferenceDescription(featureIndex);
        }
        else if (featureType == FeatureType.CHILDGROUP &&
                 elementTypeDescription.getChildGroupListCount() > featureIndex)
        {
          featureDesc = elementTypeDescription.getChildGroupDescription(featureIndex);
        }
        else
        {
          featureDesc = null;
        }
        if (featureDesc != null)
        {
          // Only features of the same category are re-encoded. Because config and process go to
          // separate files, a mismatch indicates a corrupt record and is logged and dropped.
          if (featureDesc.getCategory() == featureDescription.getCategory())
          {        	  
        	boolean wasWritten = encodeFeature(featureDesc, featureArray, encodeData, featureIndex);
        	if(wasWritten){
        		dataWasWritten = true;
        	}
        	// Identity comparison: the description objects are shared instances from the element
        	// type description.
        	if (featureDesc == featureDescription)
            {
              if (log.isLoggable(Level.DEBUG))
              {
                log.logp(Level.DEBUG, getClass().getName(), "storeFeature",
                            new StringBuffer().append("element=").append(
                                elementTypeDescription.getElementType()).append(", id=").append(
                                element.getEposObjectId()).append(
                                ": modified persistent feature=").append(
                                featureDescription.getName()).append(" index=").append(featureIndex).append(
                                " type=").append(featureDescription.getFeatureType()).append(" value='").append(
                                featureDescription.getFeature(featureArray)).append("'").toString());
              }
              isCurrentInList = true;
            }
          }
          else
          {
            log.logp(Level.ERROR, getClass().getName(), "storeFeature",
                        new StringBuffer().append("FeatureCategory wrong! featureName=").append(
                            featureDesc.getName()).append(" exp=").append(
                            featureDescription.getCategory()).append(", was=").append(
                            featureDesc.getCategory()).toString());
          }
        }
        else
        {
          log.logp(Level.ERROR, getClass().getName(), "storeFeature",
                      new StringBuffer().append("featureDescription not supported: ").append(
                          featureDescription).toString());
        }
      }
      decodeData.endConstruct();
    }
    // A feature absent from the old record is appended at the end of its section, after the
    // re-encoded existing entries.
    if (isCurrentInList == false)
    {
      if (featureDescription.getFeatureType().equals(featureType))
      {
    	boolean wasWritten = addFeature(encodeData, featureDescription, featureArray);
    	if(wasWritten) {
    	  dataWasWritten = true;
    	}
      }
    }
    return dataWasWritten;
  }
 
  /**
   * This consumes one nested construct including all levels below it. The caller must be
   * positioned on its opening tag.
   */
  private void recursiveSkipChildren(final DecodeData decodeData)  throws DecodeDataException {
	decodeData.beginConstruct();
    while (decodeData.peekTag() != -1)
    {
    	if(decodeData.isOpeningTag()) {
    		recursiveSkipChildren(decodeData);
    	}
    	else {
    		decodeData.skip();
    	}
    }
    decodeData.endConstruct();
  }
    
  private boolean addFeature(final EncodeData encodeData, final FeatureDescription featureDescription,
                          final FeatureArray featureArray) throws EncodeDataException
  {
    final DsElement element = featureArray.dsElement;
    final ElementTypeDescription elementTypeDescription = element.getElementTypeDescription();
    int featureIndex = -1;
    int featureCount = 0;
    FeatureDescription[] featureDescriptions;

    //never recursive
    if (featureDescription instanceof PropertyDescription)
    {
      featureDescriptions = elementTypeDescription.getPropertyList();
      featureCount = elementTypeDescription.getPropertyListCount();
    }
    else if (featureDescription instanceof ReferenceDescription)
    {
      featureDescriptions = elementTypeDescription.getReferenceList();
      featureCount = elementTypeDescription.getReferenceListCount();
    }
    else if (featureDescription instanceof ChildGroupDescription)
    {
        featureDescriptions = elementTypeDescription.getChildGroupList();
        featureCount = elementTypeDescription.getChildGroupListCount();
    }
    else
    {
      featureDescriptions = null;
    }
    if (featureDescriptions != null)
    {
      // The list index found here becomes the encoded tag. Reordering a type's feature lists would
      // therefore change the meaning of stored records.
      for (int i = 0; i < featureCount; i++)
      {
        if (featureDescriptions[i] == featureDescription)
        {
          featureIndex = i;
          break;
        }
      }
    }
    if (featureIndex != -1)
    {
      final boolean result = encodeFeature(featureDescription, featureArray, encodeData, featureIndex);
    
      if (log.isLoggable(Level.DEBUG))
      {
        log.logp(Level.DEBUG, getClass().getName(), "addFeature",
                    new StringBuffer().append("element=").append(
                        elementTypeDescription.getElementType()).append(", id=").append(
                        element.getEposObjectId()).append(
                        ": added persistent feature=").append(
                        featureDescription.getName()).append(" index=").append(featureIndex).append(" type=").append(
                        featureDescription.getFeatureType()).append(" value='").append(
                        featureDescription.getFeature(featureArray)).append("'").toString());
      }
      return result;
    }
    else
    {
      log.logp(Level.ERROR, getClass().getName(), "addFeature",
                  new StringBuffer().append("feature not found: ").append(
                      featureDescription).toString());
    }
    return false;
  }

  /**
   * Add the specified feature content and FeatureType
   * at the specified index.
   * <p>The FeatureDescription does not handle encode the
   * FeatureType.
   * Specifies the featurelistindex in a Propertylist, Referencelist or
   * ChildGroupList.
   * In case of the encoding of ChildGroupDescription the feature contains
   * all descending children.
   *
   * @return <code>true</code> if the feature in the encodeData are written,
   *         <code>false</code> if the feature is not stored in the encodeData
   *
   * @param featureDescription  featureDescription to encode with it id
   * @param featureArray   the content of a DSElement feature
   * @param encodeData    encoding of feature
   * @param featureInfoIndex index of the FeatureType in a Propertylist or
   *                       Referencelist or Childgrouplist
   * @throws EncodeDataException
   */
  private boolean encodeFeature(final FeatureDescription featureDescription, final FeatureArray featureArray,
		  										 final EncodeData encodeData, final int featureInfoIndex)
          throws EncodeDataException {
	  // values which are default not should be stored
	  if((featureDescription.getCategory() == FeatureCategory.PROCESS) && 
		 (featureDescription instanceof PropertyDescription) && 
		 (((PropertyDescription) featureDescription).isDefault(featureArray)))
	  {
		  if (log.isLoggable(Level.DEBUG))
	      {
	        log.logp(Level.DEBUG, getClass().getName(), "encodeFeature",
	                    new StringBuffer().append(featureArray.dsElement.
	                      getElementTypeDescription().getElementType()).
	                      append(
	                      ": Skipped Feature '").append(featureDescription.getName()).
	                      append(
	                        "' because it was set to default. ").
	                        append(" value='").append(
	                      featureDescription.getFeature(featureArray)).
	                      append(
	                       "'").toString());
	      }
		  return false;
	  }
	  encodeData.beginConstruct(featureInfoIndex);
	  featureDescription.encodeInfo(encodeData, featureArray);
	  encodeData.endConstruct();
	  
	  if (featureDescription instanceof ChildGroupDescription) {
		  //Encode the children of the child group with their position
		  encodeData.beginConstruct(1);
		  final DsElement parent = featureArray.dsElement;
		  final DsElement children[] = parent.getChildGroup(
		    (ChildGroupDescription) featureDescription);
		  for(int i=0;i<children.length;i++){
			  if (children[i] instanceof UnidentifiedElement) {
				  encodeUnidentifiedElement(children[i], encodeData,i);
			  }
			  else {
				  //Print error msg
				  if (log.isLoggable(Level.ERROR)) {
					  log.logp(Level.ERROR, getClass().getName(), "encodeFeature",
				            new StringBuffer().append(featureArray.dsElement).append(
				                ": Child '").append(children[i]).append(
				                "' not encoded as it is not an Unidentified Element.").
				                  toString());
				  }
			  }
		  }	    
		  encodeData.endConstruct();
	  }
  
     return true; 
  }

  /**
   * Encode the unidentified element.
   * @param element
   * @param buffer
   * @param elementIndex - Index of the element in its child group
   * @throws EncodeDataException - in case an exception occurs while encoding
   */
  private void encodeUnidentifiedElement(final DsElement element, final EncodeData buffer, int elementIndex)
		throws EncodeDataException
  {
    try {
			buffer.beginConstruct(0);
		    final ElementTypeDescription elementDescription = element.getElementTypeDescription();
		    final String elementType = elementDescription.getElementType();
		    
		    
		    final PropertyDescription[] propertyDescriptionList = elementDescription.getPropertyList();
		    final ReferenceDescription[] referenceDescriptionList = elementDescription.getReferenceList();
		    final ChildGroupDescription[] childGroupDescriptionList = elementDescription.getChildGroupList();		    
		    
		    // tag 0: element index, tag 1: element type, tag 9: feature values
		    buffer.encodeSigned(0, elementIndex);
		    buffer.encodeUTF8String(1, elementType);
		    
		    ((AbstractDsElement)element).encodeFeatureDescriptionList(buffer);
		   
		    buffer.beginConstruct(9);
		    
		    ((AbstractDsElement)element).encodePropertyList(buffer, FeatureCategory.CONFIG);
		    ((AbstractDsElement)element).encodePropertyList(buffer, FeatureCategory.PROCESS);
		    ((AbstractDsElement)element).encodeReferenceList(buffer, FeatureCategory.CONFIG);
		    ((AbstractDsElement)element).encodeReferenceList(buffer, FeatureCategory.PROCESS);
		    
		    for (int i = 0; i < childGroupDescriptionList.length; i++)
		    {
		      final DsElement[] children = element.getChildGroup(childGroupDescriptionList[i]);
		      // Empty child groups are left out entirely, with no empty construct.
		      if (children.length > 0)
		      {
		        // Child group tags follow the property and reference tags in one numbering. For
		        // example, with 4 properties and 2 references, child group 0 uses tag 6.
		        final int offset = propertyDescriptionList.length + referenceDescriptionList.length + i;
		        buffer.beginConstruct(offset);
		        for(int j=0;j<children.length;j++){
					  encodeUnidentifiedElement(children[j],buffer,j);
		        }
		        buffer.endConstruct();
		      }
		    }
		    buffer.endConstruct();
		    buffer.endConstruct();
    } catch (EncodeDataException e) {
    	final String msg = new StringBuffer().append("EncodeDataException : Problem '").append(
                e.getMessage()).append("' while encoding element ").append(element.getEposObjectId().toString()).toString();
    	log.logp(Level.ERROR, getClass().getName(), "encodeElement()", msg, e);
    	// The exception is rethrown after logging, so the outer storePersistentFeature reports the
    	// failure and does not write the partial buffer.
    	throw new EncodeDataException(msg, e);
    }
  }

  /**
   * Close all persistent data files.
   */
  private void closeAllStorageDataIOs()
  {
    if (null != currentConfigChangesDataIO)
        currentConfigChangesDataIO.close();
    if (null != currentProcessChangesDataIO)
        currentProcessChangesDataIO.close();
  }

  /**
   * Open data file for persistent data storage.
   *
   * @return data file object for persistent data
   */
  private DataIO getStorageDataIO(final String fileName) throws FileNotFoundException
  {
    final DualFile persistentFile = new DualFile(fileName);
    if (persistentFile.getParentFile() != null)
    {
	  // mkdirs returns false when the directory already exists, so it only counts as failed if the
	  // directory is also still missing. Opening the DataIO is still attempted.
	  final boolean failed = !persistentFile.getParentFile().mkdirs() && !persistentFile.getParentFile().exists();
      if (failed)
      {
        log.logp(Level.ERROR, getClass().getName(), "getStorageDataIO",
                    new StringBuffer().append("Directories could not be created for file: ").append(
                        fileName).toString());
      }
    }
    return Storage.getDataIO(fileName);
  }

  /**
   * Set the element to which the timestamp property belongs
   * and the timestamp-property-description for the timestamp property.
   * If one of this values is null, the timestamp is not updated.
   * 
   * @param elementType The type of the element, that contain the timestamp property
   * @param propertyName The name of the timestamp property.
   * @return True, if parameters are set and false if param is 
   *         null or one of the elements could not be found
   *         or the timestampproperty could not found in the element
   *         or the timestampproperty type is not of long or date.
   */
  private boolean setConfigChangeTimestampProperty(final String elementType, final String propertyName)
  {
    if (elementType == null || propertyName == null) {
      if (log.isLoggable(Level.INFO)) {
        log.logp(Level.INFO, getClass().getName(), "setConfigChangeTimestampProperty",
                new StringBuffer().append("Deactivated configChangeTimestampProperty: " +
                		                  "ElementType: '").append(
                    elementType).append("', PropertyName: '").append(propertyName).append("'.").toString());
      }
      return false;
    }

    final DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType(elementType);

    // expected only one Element
    if (elements.length == 0)
    {
      log.logp(Level.ERROR, getClass().getName(), "setConfigChangedTimestampProperty",
                  new StringBuffer().append("No Element of type '").append(elementType).append(
                      "' found.").toString());
      return false;
    }
    if (elements.length > 1)
    {
      log.logp(Level.ERROR, getClass().getName(), "setTimestampProperty",
                  new StringBuffer().append("More than one element of type '").append(elementType).append(
                      "' found! Timestamp is not updated.").toString());
      return false;
    }
    timestampPropertyElement = elements[0];
    
    // timestampPropertyDescription is not cleared first, so a value from an earlier call can
    // satisfy the null check below if no name matches.
    final PropertyDescription[] propertyDescriptions = timestampPropertyElement.getElementTypeDescription().getPropertyList();
    for (int i = 0; i < propertyDescriptions.length; i++)
    {
      if (propertyDescriptions[i].getName().equals(propertyName))
      {
        timestampPropertyDescription = propertyDescriptions[i];
        break;
      }      
    }
    if (timestampPropertyDescription == null)
    {
      log.logp(Level.ERROR, getClass().getName(), "setConfigChangedTimestampProperty",
              new StringBuffer().append("Property '").append(propertyName).append("' not found.").toString());
      
      timestampPropertyElement = null;
      return false;
    }
    
    if (timestampPropertyDescription.getDataType().equals(ElementPropertyType.LONG) ||
        timestampPropertyDescription.getDataType().equals(ElementPropertyType.DATE) ||
        timestampPropertyDescription.getDataType().equals(ElementPropertyType.DATETIME)    ) {
      if (log.isLoggable(Level.INFO)) {
         log.logp(Level.INFO, getClass().getName(), "setConfigChangeTimestampProperty",
                 new StringBuffer().append("Activated configChangeTimestampProperty: ElementType: '").
                 append(elementType).append("', PropertyName: '").append(propertyName).append("'.").toString());
      }
    } else {
      // On a wrong data type, the element and description stay set even though false is returned.
      // Updates then still write to this property.
      log.logp(Level.ERROR, getClass().getName(), "setConfigChangedTimestampProperty",
              new StringBuffer().append("DataType '").append(
                  timestampPropertyDescription.getDataType()).append(
                  "' of timestamp-property not allowed.").toString());
      return false;
    }

    return true;
  }

  /**
   * Set the property that holds the external TimeStamp.
   * 
   * @param timestamp A TimeStamp to write to the property.
   * @return True, if the TimeStamp was written, false otherwise
   */
  boolean setConfigChangeTimestampProperty(final Object timestamp)
  {
    if (timestampPropertyElement != null) {
      // The timestamp argument must be an Object array; any other type fails on the cast.
      return ((AbstractDsElement) timestampPropertyElement).setProperty((Object[])timestamp, timestampPropertyDescription);
    } else {
      return false;
    }
  }

  /**
   * Get the value of the config change timestamp property.
   * 
   * @return The timestamp value, or null if it is not set or has not exactly one entry
   */
  public Object[] getConfigChangeTimestampPropertyValue()
  {
    if (timestampPropertyElement != null) {
        final Object[] value = timestampPropertyElement.getPropertyAsArray(timestampPropertyDescription);
        // Only a single-entry value counts as a timestamp; empty or multi-entry arrays give null.
        if (value != null && value.length == 1) {
        	return value;
        } else {
        	return null;
        }
    } else {
        return null;
    }
  }

  /**
   * @return True if a property is set in which the config-change-timestamp is written.
   */
  public boolean isConfigChangeTimestampPropertySet() {
	  return (timestampPropertyElement != null);
  }

  /**
   * The current time is written into the config change timestamp property.
   * The property is defined by {@link #setConfigChangeTimestampProperty(String, String)}.
   * 
   * @param changedElement The element whose change triggered the update.
   * @return True, if the current time is written into the timestampProperty.
   */
  public boolean updateConfigChangeTimestampProperty(final DsElement changedElement)
  {    
      if (timestampPropertyElement != null) {
          final Long[] longArray = new Long[1];
          // Config timestamps use OSServices time, while the process timestamp below uses Kernel
          // time.
          longArray[0] = new Long(OSServices.getTimeService().getTimeInMillis());
          final boolean result = ((AbstractDsElement) timestampPropertyElement).setProperty(longArray, timestampPropertyDescription);
          return result;
      }
      else {
          return false;
      }
  }  

  /**
   * Set the element and the description for the property which get the time
   * stamp.
   * @param elementType
   *        The element type which contains the property.
   * @param propertyName
   *        The property which holds the change timestamp.
   * @return
   *        True, if the property could found. false, if the property could not
   *        be found.
   */
  private boolean setProcessPropertyChangeTimestamp(final String elementType, final String propertyName)
  {
    // Both lookups run even if the element is missing. getPropertyDescription then logs a
    // not-found error for a null element.
    final DsElement propertyElement = getPropertyElement(elementType);
    final PropertyDescription propertyDescription = getPropertyDescription(propertyElement, propertyName);
    if ((propertyElement != null) &&
        (propertyDescription != null)
        ) {
      processDataChangeTimestampElement = propertyElement;
      processDataChangeTimestampDescription  = propertyDescription;
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Update the property with the time stamp of the last change of a process
   * value.
   */
  public boolean updateProcessPropertyChangeTimestamp() {
    boolean result = false;
    if (isProcessPropertyChangeTimestampSet()) {
       final Long[] longArray = new Long[1];
       longArray[0] = new Long(Kernel.getTimeService().getTimeInMillis());
       result = ((AbstractDsElement) this.processDataChangeTimestampElement).setProperty(longArray, this.processDataChangeTimestampDescription);
    }
    return result;
  }

  /**
   * Set the property that holds the external RuntimeTimeStamp.
   * If no process data change timestamp property is set,
   * false will be returned.
   *
   * @param timestamp A TimeStamp to write to the property.
   * @return True, if the TimeStamp was written, false otherwise
   */
  boolean setProcessPropertyChangeTimestamp(final Object timestamp)
  { 
    boolean result = false;
    if (isProcessPropertyChangeTimestampSet())
    {
       result = ((AbstractDsElement) processDataChangeTimestampElement).setProperty((Object[]) timestamp, processDataChangeTimestampDescription);
    }
    return result;
  }

  /**
   * Get the state of the process data change timestamp,
   * {@link #setProcessPropertyChangeTimestamp(java.lang.String, java.lang.String)}
   * @return
   *    True, a property for the process data change timestamp is found, otherwise
   *    false.
   */
  public boolean isProcessPropertyChangeTimestampSet() {
    return (processDataChangeTimestampElement != null) && (processDataChangeTimestampDescription != null);
  }

  /**
   * Get the value of the process data change timestamp property.
   * If the value has more than one entry null will be returned.
   *
   * @return The timestamp value or null
   */
  public Object[] getProcessPropertyChangeTimestampValue()
  {
    Object[] timestampPropertyValue = null;
    if (isProcessPropertyChangeTimestampSet()) {
        timestampPropertyValue = processDataChangeTimestampElement.getPropertyAsArray(processDataChangeTimestampDescription);
        if (timestampPropertyValue != null && timestampPropertyValue.length != 1) {
        	timestampPropertyValue = null;
        }
    }
    return timestampPropertyValue;
  }

  /**
   * Get the PropertyDescription of the submitted propertyName.
   * Check also the the dataType of the property.
   * dataType have to be ElementPropertyType.DATE or ElementPropertyType.DATETIME or ElementPropertyType.LONG
   * @param propertyElement
   * @param propertyName
   * @return
   *          The propertyDescription of the property or null, if the property could not
   *          be found or the dataType of the property is not of the allowed types.
   */
  private PropertyDescription getPropertyDescription(final DsElement propertyElement, final String propertyName) {
    PropertyDescription propertyDescription = null;
    if (propertyElement != null) {
      final PropertyDescription[] propertyDescriptions = propertyElement.getElementTypeDescription().getPropertyList();
      for (int i = 0; i < propertyDescriptions.length; i++) {
        if (propertyDescriptions[i].getName().equals(propertyName)) {
          propertyDescription = propertyDescriptions[i];
          break;
        }
      }
    }
    // Only LONG, DATE and DATETIME properties can hold the milliseconds value written by the
    // update methods.
    if (propertyDescription == null) {
      log.logp(Level.ERROR, getClass().getName(), "setChangeTimestampProperty",
              new StringBuffer().append("Property '").append(propertyName).append("' not found.").toString());
    }
    else if (propertyDescription.getDataType().equals(ElementPropertyType.LONG) ||
             propertyDescription.getDataType().equals(ElementPropertyType.DATE) ||
             propertyDescription.getDataType().equals(ElementPropertyType.DATETIME)
            ) { // ok
    } else {
      log.logp(Level.ERROR, getClass().getName(), "setChangeTimestampProperty",
              new StringBuffer().append("DataType '").append(
              propertyDescription.getDataType()).append(
              "' of timestamp-property not allowed.").toString());
      propertyDescription = null;
    }
    return propertyDescription;
  }

  /**
   * Get a reference to a DSELement, which contains the property for the time stamp.
   * @param elementType
   *        The type to which the element belongs.
   * @return
   *        The element which contains the property, or null, if the elemeent
   *        could not find.
   */
  private DsElement getPropertyElement(final String elementType)
  {
    DsElement propertyElement = null;
    final DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType(elementType);
    // Exactly one element of the type is required; zero or several both give null.
    if (elements.length == 1)
    {
      propertyElement = elements[0];
    }
    else {
      log.logp(Level.ERROR, getClass().getName(), "getPropertyElement",
              new StringBuffer().append(
              "Exactly ONE element found expected. Number of elements of type '").
              append(elementType).append("' found: ").append(elements.length).toString());
      return propertyElement;
    }
    return propertyElement;
  }

  /**
   * Returns the storage id of the element, or -1 if the element id is not valid.
   */
  private int getId(final FeatureArray featureArray)
  {
    final DsElement element = featureArray.dsElement;
    final EposObjectId elementId = element.getEposObjectId();
    if (elementId != null && elementId.getSequenceNbr() >= 0)
    {
      return elementId.encodePanelIdAndSequenceNbrAsInt();
    }
    if (log.isLoggable(Level.DEBUG))
    {
      log.logp(Level.DEBUG, getClass().getName(), "getId", new StringBuffer().append(
          "Id not valid. element=").append(element.getElementTypeDescription().
          getElementType()).append(", id=").append(element.
          getEposObjectId()).toString());
    }
    return -1;
  }

  /**
   * Get the data file of the comfig- or process-changes file
   * to store the value of the field.
   *
   * @param featureCategory
   * @return the config- or process-file or the config-changes-datafile,
   *         if the featureCategory is not handled
   */
  private DataIO getDataIo(final FeatureCategory featureCategory)
  {
    // Any category other than CONFIG or PROCESS falls back to the config file with a warning, so
    // such data lands in config changes.
    if (FeatureCategory.CONFIG.equals(featureCategory)) {
        return currentConfigChangesDataIO;
    }
    if (FeatureCategory.PROCESS.equals(featureCategory)) {
        return currentProcessChangesDataIO;
    }
    log.logp(Level.WARN, getClass().getName(), "getDataIo",
            new StringBuffer().append("writePersistentEncodeData: Unknown " +
            		"FeatureCategory '").append(featureCategory).
                     append("'! Using CONFIG instead!").toString());
    return currentConfigChangesDataIO;
  }
}
