package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.DataReader;
import com.siemens.fsp.epos.ds.DataReaderException;
import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.FileManager;
import com.siemens.fsp.epos.ds_impl.exporters.VoiceConfigExporter;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.rpl_impl.resources.ResourceUtils;
import com.siemens.fsp.epos.tl.PanelTypeOption;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.DataIO;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Implementation of the Interface {@link FileManager} that controls if a stored
 * configuration is current, previous or new and enables the behaviour of
 * FSP-Configuration-State-Management.
 * 
 */
public class FileManagerImpl implements FileManager {
	/** Logger */
	private static Logger log = Logging
			.getLogger(DataStore.class.getName());

	/** Numeric Constant for current version. */
	private static final int CURRENT_VERSION = 0;
	/** Numeric Constant for candidate version. */
	private static final int CANDIDATE_VERSION = 1;
	/** Numeric Constant for previous version. */
	private static final int PREVIOUS_VERSION = 2;
	/** Id of the proposed configuration state. */
	private static final int PROPOSE_STATE_ID = 4;
	/**
	 * Id of flag whether persistent process features must be deleted on move
	 * current to previous.
	 */
	private static final int DELETE_PERSISTENT_FEATURES_ON_MOVE_ID = 5;
	/**
	 * Id of flag whether the ValueCodings of the process properties of the
	 * stored candidate config have to be written on move candidate to current.
	 */
	private static final int HANDOVER_PROCESS_PROPS_ID = 6;

	/** Buffer-Size for copying data. */
	private static final int COPY_BUFFER_SIZE = 1024;

	/** Name of the preconfiguration BDV folder. */
	private static final String PRECONFIGURATIONS_BDV_PATH = "preconfiguration/";

	/** Name of the default preconfiguration file! */
	private static final String PANEL_PRECONFIGURATION_DEFAULT = "fc2020.cfg";

	/** File extension of the preconfiguration files. */
	private static final String CONFIG_FILE_EXTENSION = ".cfg";

	/** Abbreviation of the voice panels. */
	private static final String VOICE_PANEL_NAME_HEAD = "FV";

	/** DataStoreConfiguration of the DataStore */
	private final DSConfiguration dsConfiguration;

	/** PersistentStorage to handle TopicTree-Data */
	private final PersistentStorageImpl persistentStorage;

	/**
	 * {@link DualFile} for the configuration file that is currently handed to
	 * application.
	 */
	private final DualFile currentConfigFile;

	/**
	 * {@link DualFile} for the configuration file that has been current before
	 * the last current-configuration.
	 */
	private final DualFile previousConfigFile;

	/**
	 * {@link DualFile} for the new configuration file that does not become
	 * current until it has been moved.
	 */
	private final DualFile candidateConfigFile;

	/** {@link DualFile} for the current voice back-up configuration file. */
	private final DualFile currentVoiceXmlConfigFile;

	/**
	 * {@link DualFile} for the previous version of the current voice back-up
	 * configuration file.
	 */
	private final DualFile previousVoiceXmlConfigFile;

	/**
	 * {@link DualFile} for the new candidate version of the current voice
	 * back-up configuration file.
	 */
	private final DualFile candidateVoiceXmlConfigFile;

	/** {@link DualFile} for the checksum of the current voice backup file. */
	private final DualFile currentVoiceXmlCrcFile;

	/** {@link DualFile} for the previous checksum of the voice backup file. */
	private final DualFile previousVoiceXmlCrcFile;

	/**
	 * {@link DualFile} for the candidate checksum of the voice backup file.
	 */
	private final DualFile candidateVoiceXmlCrcFile;

	/** {@link DualFile} for the current configuration appendix. */
	private final DualFile currentConfigAppendixFile;

	/** {@link DualFile} for the previous configuration appendix. */
	private final DualFile previousConfigAppendixFile;

	/** {@link DualFile} for the candidate configuration appendix. */
	private final DualFile candidateConfigAppendixFile;

	/** {@link DualFile} for the current complete configuration. */
	private final DualFile currentConfigCompleteFile;

	/** {@link DualFile} for the previous complete configuration. */
	private final DualFile previousConfigCompleteFile;

	/** {@link DualFile} for the candidate complete configuration. */
	private final DualFile candidateConfigCompleteFile;

	/** Tracks all {@link ConfigData}, which could contain a Fault. */
	private final ConfigDataChecker configDataChecker;

	/**
	 * Id of the proposed configuration state. Can be
	 * {@link FileManagerImpl#CANDIDATE_VERSION} (proposed candidate),
	 * {@link FileManagerImpl#PREVIOUS_VERSION} (proposed previous) or
	 * {@link FileManagerImpl#CURRENT_VERSION} (current is proposed and cannot
	 * be proposed).
	 */
	private int proposeState = CURRENT_VERSION;

	/**
	 * Holds the information whether persistent process features have to be
	 * deleted on move current to previous. Can be changed with
	 * {@link FileManager#proposeCandidateVersion(boolean, boolean)}.
	 */
	private boolean deletePersistentFeaturesOnMove = true;

	/**
	 * Holds the information whether the ValueCodings of the process properties
	 * of the stored candidate config have to be written on move candidate to
	 * current. Can be changed with
	 * {@link FileManager#proposeCandidateVersion(boolean, boolean)}.
	 */
	private boolean handoverProcessPropertyOnDecode;

	/** Persistent storage for data which is stored between 2 reboots */
	private final DataIO storageData;

	/***************************************************************************
	 * DataStorage opened for updating configuration by init store config
	 */
	private DataStorageImpl configStorageImpl;

	/** DataReader for encode from current configuration to the current configuration file. */
	private DataReaderImpl dataReaderImpl;

	/***************************************************************************
	 * Constructor for FileManagerImpl. Initializes Files for Config-Data and
	 * checks if a candidate version is proposed. In case where a candidate
	 * version is proposed, it will be moved. Assumes that the strings
	 * 'currentFile', 'previousFile', and 'candidateFile' always contain valid
	 * filenames.
	 * 
	 * @param dataStore
	 *            access to DataStorage-Configuration
	 * @param persistentStorage
	 *            access to PersistentStorageImpl which will be notified of file
	 *            moves
	 * @param storageData
	 *            persistent storage holding the proposed state
	 */
	FileManagerImpl(
		DataStoreImpl dataStore,
		PersistentStorageImpl persistentStorage,
		DataIO storageData) {
		this.storageData = storageData;
		this.dsConfiguration = dataStore.getDSConfiguration();
		this.persistentStorage = persistentStorage;

		// This must run before the file fields are used, because it sets proposeState and
		// deletePersistentFeaturesOnMove, which decide below whether a candidate or previous
		// version is moved at startup.
		readStorageData(storageData);

		currentConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCurrentConfigFile(),
				"cfg/current/cfghost.cfg");
		previousConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getPreviousConfigFile(),
				"cfg/previous/cfghost.cfg");
		candidateConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCandidateConfigFile(),
				"cfg/candidate/cfghost.cfg");
		currentVoiceXmlConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCurrentVoiceXmlConfigFile(),
				"cfg/current/cfghost.cfg-voice.xml");
		previousVoiceXmlConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getPreviousVoiceXmlConfigFile(),
				"cfg/previous/cfghost.cfg-voice.xml");
		candidateVoiceXmlConfigFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCandidateVoiceXmlConfigFile(),
				"cfg/candidate/cfghost.cfg-voice.xml");
		currentVoiceXmlCrcFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCurrentVoiceXmlCrcFile(),
				"cfg/current/cfghost.cfg-voice.xml.checksum");
		previousVoiceXmlCrcFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getPreviousVoiceXmlCrcFile(),
				"cfg/previous/cfghost.cfg-voice.xml.checksum");
		candidateVoiceXmlCrcFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCandidateVoiceXmlCrcFile(),
				"cfg/candidate/cfghost.cfg-voice.xml.checksum");
		currentConfigAppendixFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCurrentConfigAppendixFile(),
				"cfg/current/cfgHostAppendix.zip");
		previousConfigAppendixFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getPreviousConfigAppendixFile(),
				"cfg/previous/cfgHostAppendix.zip");
		candidateConfigAppendixFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCandidateConfigAppendixFile(),
				"cfg/candidate/cfgHostAppendix.zip");
		currentConfigCompleteFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCurrentConfigCompleteFile(),
				"cfg/current/cfgHostComplete.zip");
		previousConfigCompleteFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getPreviousConfigCompleteFile(),
				"cfg/previous/cfgHostComplete.zip");
		candidateConfigCompleteFile = DataStoreImpl.getConfiguredFile(
				dsConfiguration.getCandidateConfigCompleteFile(),
				"cfg/candidate/cfgHostComplete.zip");

		configDataChecker =
			new ConfigDataChecker(currentConfigFile.getAbsolutePath(), log);

		// The proposed state was read from persistent storage by readStorageData and that entry
		// was removed after decoding, so a proposal is acted on at most once per boot. The
		// proposed move therefore runs inside the constructor, before any caller can open a
		// storage or reader on these files.
		if (proposeState == CANDIDATE_VERSION) {
			if (deletePersistentFeaturesOnMove) {
				moveCandidateVersion(true, false);
			}
			else {
				moveCandidateVersion(false, false);
			}
		}
		else if (proposeState == PREVIOUS_VERSION) {
			movePreviousVersion(false);
		}
		else {
			persistentStorage.initChangesDataIOFiles();
		}
	}

	/**
	 * Read state of current, candidate, previous from persistent storage.
	 * 
	 * @param storageData
	 *            access to the persistent storage
	 */
	private void readStorageData(DataIO storageData) {
		byte[] storageDataAsByte = null;
		if (null != storageData) {
			// A missing entry leaves the field defaults: CURRENT_VERSION, deletion on move, and no
			// handover. On that path nothing is moved and only the change files of the persistent
			// storage are initialised.
			if ((null != (storageDataAsByte =
				this.storageData.read(PROPOSE_STATE_ID)))) {
				try {
					DecodeByteBuffer decodeByteBuffer =
						Codec.createDecodeByteBuffer(storageDataAsByte);
					// The decode order is signed state, then boolean, then boolean. It must stay
					// in step with the encode order in storeProposeState, or the flags are read
					// from the wrong fields.
					proposeState = (int) decodeByteBuffer.decodeSigned();
					deletePersistentFeaturesOnMove =
						decodeByteBuffer.decodeBoolean();
					handoverProcessPropertyOnDecode =
						decodeByteBuffer.decodeBoolean();

					// remove data storage, now that it has been read
					this.storageData.remove(PROPOSE_STATE_ID);
				}
				catch (DecodeDataException e) {
					if (log.isLoggable(Level.WARN)) {
						log
							.logp(
								Level.WARN,
								getClass().getName(),
								"readStorageData",
								"Could not decode 'proposeState' from persistent data of DataStore! Using default instead!",
								e);
					}
					// use default if decode was not possible
					proposeState = CURRENT_VERSION;
					// handoverProcessPropertyOnDecode is not reset here. It keeps whatever value
					// was decoded before the failure, or false if nothing was decoded.
					deletePersistentFeaturesOnMove = true;
				}
				catch (IOException e) {
					if (log.isLoggable(Level.WARN)) {
						log
							.logp(
								Level.WARN,
								getClass().getName(),
								"readStorageData",
								"Could not remove 'proposeState' from persistent storage.",
								e);
					}

				}
			}
		}
	}

	/***************************************************************************
	 * Signals beginning to store a new configuration. <br>
	 * <ul>
	 * <li>This method delete the old previous file</li>
	 * <li>The non-completed candidate File is opened (instead of the current
	 * file) for storing configuration file.</li>
	 * </ul>
	 * 
	 * @return the created data storage instance
	 */
	public DataStorage initStoreConfig() throws DataStorageException {
		// Starting a new store withdraws any proposal in memory. The persistently stored state is
		// not rewritten here.
		proposeState = CURRENT_VERSION;
		return initStoreConfigData(candidateConfigFile, previousConfigFile);
	}

	/***************************************************************************
	 * Prepares storing of a new configuration appendix. <br>
	 * <ul>
	 * <li>This method deletes the old previous appendix file.</li>
	 * <li>The non-completed candidate appendix file is opened (instead of the
	 * current file) for storing configuration data.</li>
	 * </ul>
	 * 
	 * The current APPENDIX file is not touched! It is the responsibility of the
	 * caller to write the not yet completed candidate appendix file.
	 */
	public DataStorage initStoreConfigAppendix() throws DataStorageException {
		return initStoreConfigData(
				candidateConfigAppendixFile,
				previousConfigAppendixFile);
	}

	/***************************************************************************
	 * Prepares storing of a new configuration complete. <br>
	 * <ul>
	 * <li>This method deletes the old previous complete file.</li>
	 * <li>The non-completed candidate complete file is opened (instead of the
	 * current file) for storing configuration data.</li>
	 * </ul>
	 * 
	 * The current COMPLETE file is not touched! It is the responsibility of the
	 * caller to write the not yet completed candidate Complete file.
	 */
	public DataStorage initStoreConfigComplete() throws DataStorageException {
		return initStoreConfigData(
				candidateConfigCompleteFile,
				previousConfigCompleteFile);
	}

	/***************************************************************************
	 * Signals beginning to store a new configuration. <br>
	 * <ul>
	 * <li>This method deletes the passed previous file.</li>
	 * <li>The passed config file is opened for storing configuration
	 * data.</li>
	 * </ul>
	 */
	DataStorage initStoreConfigData(DualFile configFile, DualFile previousFile)
		throws DataStorageException {
		// Only one config storage may be open at a time. The appendix and complete variants share
		// this field, so an open appendix storage also blocks storing the main config.
		if (configStorageImpl != null && configStorageImpl.isOpen())
			throw new DataStorageException(
				"A previous Storage of Config Data is still not closed");

		try {
			// The candidate storage is opened before the previous file is deleted. If the open
			// fails, previous is kept. If the delete fails, the new storage stays assigned and
			// open, and later calls to initStoreConfigData are refused until it is closed.
			configStorageImpl = new DataStorageImpl(configFile);
			// delete the current previous File
			if (previousFile.exists()) {
				if (!previousFile.delete()) {
					throw new DataStorageException(
						"Previous Config File "
							+ previousFile.getAbsolutePath()
							+ " can't be deleted");
				}
			}
		}
		catch (FileNotFoundException e) {
			throw new DataStorageException(
				"Config File "
					+ configFile.getAbsolutePath()
					+ " can't be opened, or created, or is a directory",
				e);
		}

		return configStorageImpl;
	}

	/***************************************************************************
	 * Proposes preconfiguration version of current configuration.
	 * 
	 * If a panel specific preconfiguration is available on the panel
	 * (i. e. fc2020.cfg) this configuration is set as the current configuration.
	 * 
	 * @return
	 *         <li><code>true</code> if the preconfigurated file has been succesfully set</li>. <li><code>false</code>
	 *         otherwise</li>
	 */
	public boolean proposePreconfigurationVersion() {
		boolean proposePreconfigurationStoredSuccessfully = true;
		
		if (currentConfigFile != null) {
			URL preconfigurationURL = null;

			if (TypeLibrary.getHardwareOptions().getPanelTypeOption() != PanelTypeOption.UNDEFINED) {
				String panelType = TypeLibrary.getHardwareOptions().getPanelTypeOption().toString()
						.toLowerCase();

				preconfigurationURL = getBDVResourceURL(PRECONFIGURATIONS_BDV_PATH + panelType + CONFIG_FILE_EXTENSION);
			}

			// Use default config if no panel specific one is available!
			if (preconfigurationURL == null) {
				preconfigurationURL = getBDVResourceURL(PRECONFIGURATIONS_BDV_PATH + PANEL_PRECONFIGURATION_DEFAULT);
			}

			if (preconfigurationURL == null) {
				log.logp(
						Level.ERROR, getClass().getName(), "proposePreconfiguration",
								"Panel preconfiguration file cannot be retrieved"); 
				proposePreconfigurationStoredSuccessfully = false;
	        } else {
	            // remove possibly set previous file
				previousConfigFile.delete();

				// rename current config file to previous
				if (currentConfigFile.exists()) {
					currentConfigFile.renameTo(previousConfigFile);
				}

			    // remove possibly set previous voice xml file
				if (previousVoiceXmlConfigFile.exists()) {
					previousVoiceXmlConfigFile.delete();
				}
				
				// rename current voice xml to previous
				if (currentVoiceXmlConfigFile.exists()) {
					currentVoiceXmlConfigFile.renameTo(previousVoiceXmlConfigFile);
				}				

				// rename current voice xml checksum to previous
				if (currentVoiceXmlCrcFile.exists()) {
					currentVoiceXmlCrcFile
						.renameTo(previousVoiceXmlCrcFile);
				}

				// remove possibly set previous Appendix
				if (previousConfigAppendixFile.exists()) {
					previousConfigAppendixFile.delete();
				}

				// move current appendix to previous
				if (currentConfigAppendixFile.exists()) {
					currentConfigAppendixFile.renameTo(previousConfigAppendixFile);
				}

				// remove possibly set previous complete
				if (previousConfigCompleteFile.exists()) {
					previousConfigCompleteFile.delete();
				}

				// move current complete to previous
				if (currentConfigCompleteFile.exists()) {
					currentConfigCompleteFile.renameTo(previousConfigCompleteFile);
				}
				
				// Both flags are true, so the persistent storage drops process features and
				// ignores any candidate, in the same way as moveCandidateVersion(true, true).
				persistentStorage.moveCandidateVersion(true, true);

				// copy preconfiguration version to current config file
				proposePreconfigurationStoredSuccessfully =
					copyFile(preconfigurationURL, currentConfigFile.getAbsolutePath());
				// reset current values of TopicTree taken from old config
				resetCurrentFiles(false);

				// update voice backup file
				exportVoiceConfig(preconfigurationURL,
						dsConfiguration.getCurrentVoiceXmlConfigFile(),
						dsConfiguration.getCurrentVoiceXmlCrcFile());
	        }
		}
		else {
			log.logp(Level.ERROR, getClass().getName(), "proposePreconfiguration",
					"currentConfigFile is null!");
			proposePreconfigurationStoredSuccessfully = false;
		}

		return proposePreconfigurationStoredSuccessfully;
	}

	/***************************************************************************
	 * Attempts to retrieve the passed resource from the BDV and returns its
	 * URL, or null if an error occurs.
	 * 
	 * @param bdvPath
	 *            path to resource
	 * @return URL or <code>null</code> if an error occurs
	 */
	private URL getBDVResourceURL(String bdvPath) {
		BDVResource res =
			ResourceProviderLibrary.getBDVResourcesManager().createResource(
			bdvPath);
		URL result;
		try {
			result = res.getURL();
		}
		catch (IOException ioException) {
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(
					Level.DEBUG,
					getClass().getName(),
					"getBDVResourceURL",
					"Cannot retrieve BDV resource:" + res.toString(),
					ioException);
			}
			result = null;
		}
		return result;
	}

	/***************************************************************************
	 * Signals that a candidate version has been finished. The proposed state
	 * is stored persistently and the voice configuration of the candidate is
	 * exported.
	 * 
	 * @param deletePersistentFeatures
	 *            whether persistent process features are deleted on move
	 * @param handoverProcessProperties
	 *            whether the ValueCodings of the process properties of the
	 *            stored candidate config have to be written on move candidate to
	 *            current
	 * @return Return <code>true</code> if the configuration is proposed
	 *         successfully.
	 */
	public boolean proposeCandidateVersion(
		boolean deletePersistentFeatures,
		boolean handoverProcessProperties) {

		boolean proposedStateStoredSuccessfully = false;
		if (null != candidateConfigFile
			&& (candidateConfigFile.exists() || (configStorageImpl != null && !configStorageImpl.isOpen()))) {
			proposeState = CANDIDATE_VERSION;
			proposedStateStoredSuccessfully =
				storeProposeState(
					proposeState,
					deletePersistentFeatures,
					handoverProcessProperties);

			// The voice export runs only after the state has been persisted, so an exported
			// candidate voice file always has a stored proposal behind it.
			if (proposedStateStoredSuccessfully) {
				exportVoiceConfig(
					getURL(candidateConfigFile),
					getCandidateVoiceXmlConfigFileName(),
					getCandidateVoiceXmlCrcFileName());
			}
		}
		else {
			if (log.isLoggable(Level.WARN)) {
				log
					.logp(
						Level.WARN,
						FileManagerImpl.class.getName(),
						"proposeCandidateVersion",
						"Could not propose candidate version because it either does not exist or DataStorage is still open!");
			}
		}
		return proposedStateStoredSuccessfully;
	}

	/***************************************************************************
	 * @return file name of the candidate voice back-up configuration xml file
	 */
	public String getCandidateVoiceXmlConfigFileName() {
		return dsConfiguration.getCandidateVoiceXmlConfigFile();
	}

	/***************************************************************************
	 * @return candidate configuration file name
	 */
	public String getCandidateConfigFileName() {
		return dsConfiguration.getCandidateConfigFile();
	}

	/***************************************************************************
	 * @return the candidate voice xml file name whose crc value is returned
	 *         after exporting voice config to file
	 */
	public String getCandidateVoiceXmlCrcFileName() {
		return dsConfiguration.getCandidateVoiceXmlCrcFile();
	}

	/***************************************************************************
	 * Signals that the current version of configuration is proposed. In this
	 * case all changes which have the same TTP are affected switch from the
	 * candidate value to the current one. (only for ro config)
	 * 
	 * @return Return <code>true</code> if the configuration is proposed
	 *         successfully.
	 */
  	boolean proposeCurrentVersion() {
  		if (null != currentConfigFile
  				&& (currentConfigFile.exists() || (configStorageImpl != null && !configStorageImpl.isOpen()))) {
  			proposeState = CURRENT_VERSION;
  			// Proposing current stores deletion on move as true and handover as false, overwriting
  			// any flags from an earlier candidate proposal.
  			return storeProposeState(proposeState, true, false);
  		} else {
  			if (log.isLoggable(Level.WARN)) {
  				log.logp(Level.WARN, FileManagerImpl.class.getName(),
  						"proposeCurrentVersion",
  						"Could not propose current version because it either does not exist or DataStorage is still open!");
  			}
  			
  			return false;
  		}
  	}
  	
  	/**
  	 * Signals that the candidate version file is proposed and not the current
  	 * version file.
  	 * 
  	 * @return <code>true<code> if the proposed state was set to 
  	 * {@link FileManagerImpl#CANDIDATE_VERSION}; <code>false<code> otherwise
  	 */
  	boolean isCandidateVersionProposed() {
  		return proposeState == CANDIDATE_VERSION;
  	}

	/**
	 * Store the flag whether the ValueCodings of the process properties of the
	 * stored candidate config have to be written on move candidate to current.
	 * 
	 * @param handoverProcessPropertyOnDecode
	 *            flag to set
	 * 
	 * @return Returns <code>true</code> if the flag was written successfully to
	 *         persistent storage.
	 */
  	boolean storeHandoverProcessPropertyOnDecode(
  		boolean handoverProcessPropertyOnDecode) {
  		
  		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
  		EncodeData encodeData = Codec.createEncodeOutputStream(byteStream);
  		try {
  			encodeData.encodeBoolean(
  				PROPOSE_STATE_ID,
  				handoverProcessPropertyOnDecode);
  			storageData.write(DELETE_PERSISTENT_FEATURES_ON_MOVE_ID, byteStream
  				.toByteArray());
  			return true;
  		}
  		catch (EncodeDataException e) {
  			log
  				.logp(
  					Level.ERROR,
  					FileManagerImpl.class.getName(),
  					"storeHandoverProcessPropertyOnDecode",
  					"Could not write handoverProcessPropertyOnDecode to Storage! e = " + e,
  						e);
  			return false;
  		}
  		catch (IOException e) {
  			log
  				.logp(
  					Level.ERROR,
  					FileManagerImpl.class.getName(),
  					"storeHandoverProcessPropertyOnDecode",
  					"Could not write handoverProcessPropertyOnDecode to Storage! e = " + e,
  						e);
  			return false;
  		}
  	}
   	
  	/**
  	 * Stores the state of proposed, current, and candidate in persistent file
  	 * 
  	 * @param proposeState
  	 *            id of the proposed configuration state
  	 * @param deletePersistentFeaturesOnMove
  	 *            flag whether persistent process data should be propagated
  	 * @param handoverProcessPropertyOnDecode
  	 *            flag whether the ValueCodings of the process properties of the
  	 *            stored candidate config have to be written on move candidate to
  	 *            current
  	 * @return Returns <code>true</code> if the flag was written successfully to
  	 *         persistent storage or no persistent storage is available.
  	 */
  	private boolean storeProposeState(
  		int proposeState, boolean deletePersistentFeaturesOnMove,
  			boolean handoverProcessPropertyOnDecode) {
  		
  		try {
  			if (null != storageData) {
  				ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
  				EncodeData encodeData = Codec.createEncodeOutputStream(byteStream);
  				// The encoded field ids are 4, 5 and 6, and readStorageData decodes them in this
  				// order. The whole record is written under PROPOSE_STATE_ID.
  				encodeData.encodeSigned(PROPOSE_STATE_ID, proposeState);
  				encodeData.encodeBoolean(
  					DELETE_PERSISTENT_FEATURES_ON_MOVE_ID,
  					deletePersistentFeaturesOnMove);
  				encodeData.encodeBoolean(
  					HANDOVER_PROCESS_PROPS_ID,
  					handoverProcessPropertyOnDecode);
  				storageData.write(PROPOSE_STATE_ID, byteStream
  					.toByteArray());
  			}
  			else {
  				log
  					.logp(
  						Level.ERROR,
  						DataStoreImpl.class.getName(),
  						"storeProposeState",
  						"Could not write proposeState (value = "
  							+ proposeState
  							+ ") to persistent file because DataIO is not initialised!");
  			}

  			// This returns true even when storageData is null. In that case the proposal lives
  			// only in memory and is lost on reboot.
  			return true;
  		}
  		catch (EncodeDataException e) {
  			log.logp(
  				Level.ERROR,
  				FileManagerImpl.class.getName(),
  				"storeProposeState",
  				"Could not write proposeState to Storage! e = " + e,
  					e);
  			return false;
  		}
  		catch (IOException e) {
  			log.logp(
  				Level.ERROR,
  				FileManagerImpl.class.getName(),
  				"storeProposeState",
  				"Could not write proposeState to Storage! e = " + e,
  					e);
  			return false;
  		}
  	}

    /***************************************************************************
     * Signals that we should use the configuration file currently proposed.
     * This method is also called at boot time to move the proposed candidate
     * version to current version.
     * 
     * @param deleteProcessFeatures
     *            should persistent features be dropped? (client recovery)
     * @param ignoreCandidate
     *            ignore existing candidate files
     * @return Return <code>true</code> if all files have been moved
     *         successfully.
     */
  	boolean moveCandidateVersion(boolean deleteProcessFeatures,
  			boolean ignoreCandidate) {
  		// we do not have a candidate configuration proposed
  		// which is signalled with ignoreCandidate or if the candidate
  		// file is missing
  		if (!ignoreCandidate
  				&& (candidateConfigFile == null || !candidateConfigFile.exists())) {
  			if (log.isLoggable(Level.WARN)) {
  				log.logp(Level.WARN, FileManagerImpl.class.getName(),
  						"moveCandidateVersion",
  						"Could not move CandidateVersion because it does not exist!");
  			}

  			// candidate config is deleted, but the config data checker
  			// should check the current version
  			configDataChecker.initConfigFile();
  			// persistentData also needs to be reset
  			persistentStorage.initChangesDataIOFiles();
  			return false;
  		}
  		// Each step folds in its result with "&& allMoved" placed last, so every step still runs
  		// after an earlier failure. The method reports false if any single step failed.
  		boolean allMoved = true;

  		// delete all previous files
  		if (previousConfigFile.exists()) {
  			allMoved = previousConfigFile.delete() && allMoved;
  		}
  		if (previousConfigAppendixFile.exists()) {
  			allMoved = previousConfigAppendixFile.delete() && allMoved;
  		}
  		if (previousConfigCompleteFile.exists()) {
  			allMoved = previousConfigCompleteFile.delete() && allMoved;
  		}

  		// move current files to previous files.
  		allMoved = currentConfigFile.renameTo(previousConfigFile) && allMoved;

  		if (currentConfigAppendixFile.exists()) {
  			// When ignoring the candidate, the current appendix, complete and voice files are
  			// copied rather than renamed, so current stays in place while previous receives a
  			// copy.
  			if (ignoreCandidate) {
  				allMoved = copyFile(getURL(currentConfigAppendixFile),
  						previousConfigAppendixFile.toString())
  						&& allMoved;
  			} else {
  				allMoved = currentConfigAppendixFile
  						.renameTo(previousConfigAppendixFile)
  						&& allMoved;
  			}
  		}

  		if (currentConfigCompleteFile.exists()) {
  			if (ignoreCandidate) {
  				allMoved = copyFile(getURL(currentConfigCompleteFile),
  						previousConfigCompleteFile.toString())
  						&& allMoved;
  			} else {
  				allMoved = currentConfigCompleteFile
  						.renameTo(previousConfigCompleteFile)
  						&& allMoved;
  			}
  		}

  		if (previousVoiceXmlConfigFile.exists()) {
  			// Delete for sure so that rename is successfull.
  			allMoved = previousVoiceXmlConfigFile.delete() && allMoved;
  			// Delete for sure so that rename is successfull.
  			allMoved = previousVoiceXmlCrcFile.delete() && allMoved;
  		}
  		if (currentVoiceXmlConfigFile.exists()) {
  			if (ignoreCandidate) {
  				allMoved = copyFile(getURL(currentVoiceXmlConfigFile),
  						previousVoiceXmlConfigFile.toString())
  						&& allMoved;
  				allMoved = copyFile(getURL(currentVoiceXmlCrcFile),
  						previousVoiceXmlCrcFile.toString())
  						&& allMoved;
  			} else {
  				allMoved = currentVoiceXmlConfigFile
  						.renameTo(previousVoiceXmlConfigFile)
  						&& allMoved;
  				allMoved = currentVoiceXmlCrcFile
  						.renameTo(previousVoiceXmlCrcFile)
  						&& allMoved;
  			}
  		}

  		// move candidate files to current files.
  		if (!ignoreCandidate) {
  			allMoved = candidateConfigFile.renameTo(currentConfigFile)
  					&& allMoved;

  			if (candidateConfigAppendixFile.exists()) {
  				allMoved = candidateConfigAppendixFile
  						.renameTo(currentConfigAppendixFile)
  						&& allMoved;
  			}
  			if (candidateConfigCompleteFile.exists()) {
  				allMoved = candidateConfigCompleteFile
  						.renameTo(currentConfigCompleteFile)
  						&& allMoved;
  			}
  			if (candidateVoiceXmlConfigFile.exists()) {
  				allMoved = candidateVoiceXmlConfigFile
  						.renameTo(currentVoiceXmlConfigFile)
  						&& allMoved;
  				allMoved = candidateVoiceXmlCrcFile
  						.renameTo(currentVoiceXmlCrcFile)
  						&& allMoved;
  			}
  		}

  		// The persistent storage move runs even when some file operations failed.
  		allMoved = persistentStorage.moveCandidateVersion(deleteProcessFeatures,
  				ignoreCandidate)
  				&& allMoved;

  		/* Initialize the ConfigDataChecker with the new current Config. */
  		configDataChecker.initConfigFile();

  		return allMoved;
  	}


    /***************************************************************************
     * Signals that the previous version of configuration is proposed. In this
     * case all changes which contain the same TTP are affected switch from the
     * current value to the previous one. (only for ro config)
     * 
     * @return Returns <code>true</code> if the configuration is proposed
     *         successfully.
     */
  	public boolean proposePreviousVersion() {
  		// Only an existing previous file can be proposed. The stored flags are always deletion
  		// true and handover false.
  		if (null != previousConfigFile && previousConfigFile.exists()) {
  			proposeState = PREVIOUS_VERSION;
  			return storeProposeState(proposeState, true, false); 
  		} else {
  			return false;
  		}
  	}

    /***************************************************************************
     * Signals that the previous version of the configuration file should be
     * used. This method is called at boot time to fall back to the last used
     * version.
     * 
     * @param keepProcessChanges
     *            should persistent data still be available after boot?
     * @return Return <code>true</code> if all files have been moved
     *         successfully.
     */
  	boolean movePreviousVersion(boolean keepProcessChanges) {
  		boolean allMoved = true;

  		// Without a previous version nothing is rotated, but stale change files are reset so they
  		// are not applied to the wrong version.
  		if (previousConfigFile == null || !previousConfigFile.exists()) {
  			/*
  			 * we could still have an old failsafe persistent file that would be
  			 * applied on the previous version => revert
  			 */
  			persistentStorage.initChangesDataIOFiles();
  			return false;
  		}

  		// copy/rename voice files
  		if (candidateVoiceXmlConfigFile.exists()) {
  			allMoved = candidateVoiceXmlConfigFile.delete() && allMoved;
  		}
  		if (currentVoiceXmlConfigFile.exists()) {
  			allMoved = currentVoiceXmlConfigFile
  					.renameTo(candidateVoiceXmlConfigFile)
  					&& allMoved;
  		}
  		if (previousVoiceXmlConfigFile.exists()) {
  			allMoved = previousVoiceXmlConfigFile
  					.renameTo(currentVoiceXmlConfigFile)
  					&& allMoved;
  		}
  		if (candidateVoiceXmlCrcFile.exists()) {
  			allMoved = candidateVoiceXmlCrcFile.delete() && allMoved;
  		}
  		if (currentVoiceXmlCrcFile.exists()) {
  			allMoved = currentVoiceXmlCrcFile
  					.renameTo(candidateVoiceXmlCrcFile)
  					&& allMoved;
  		}
  		if (previousVoiceXmlCrcFile.exists()) {
  			allMoved = previousVoiceXmlCrcFile
  					.renameTo(currentVoiceXmlCrcFile)
  					&& allMoved;
  		}

  		// move appendix
  		if (candidateConfigAppendixFile.exists()) {
  			allMoved = candidateConfigAppendixFile.delete() && allMoved;
  		}
  		if (currentConfigAppendixFile.exists()) {
  			allMoved = currentConfigAppendixFile
  					.renameTo(candidateConfigAppendixFile)
  					&& allMoved;
  		}
  		if (previousConfigAppendixFile.exists()) {
  			allMoved = previousConfigAppendixFile
  					.renameTo(currentConfigAppendixFile)
  					&& allMoved;
  		}

  		// move complete
  		if (candidateConfigCompleteFile.exists()) {
  			allMoved = candidateConfigCompleteFile.delete() && allMoved;
  		}
  		if (currentConfigCompleteFile.exists()) {
  			allMoved = currentConfigCompleteFile
  					.renameTo(candidateConfigCompleteFile)
  					&& allMoved;
  		}
  		if (previousConfigCompleteFile.exists()) {
  			allMoved = previousConfigCompleteFile
  					.renameTo(currentConfigCompleteFile)
  					&& allMoved;
  		}

  		// move config
  		if (candidateConfigFile.exists()) {
  			allMoved = candidateConfigFile.delete() && allMoved;
  		}
  		// The result of this rename is not counted in allMoved. Only moving previous into current
  		// decides success.
  		currentConfigFile.renameTo(candidateConfigFile);
  		allMoved = previousConfigFile.renameTo(currentConfigFile) && allMoved;

  		allMoved =
  			persistentStorage.movePreviousVersion(keepProcessChanges) && allMoved;

  		return allMoved;
  	}

    /***************************************************************************
     * Creates a DataReader for the configuration data whose provided values
     * are not kept afterwards.
     */
  	DataReader initGetConfigDataLeaveConfiguration() {
  		// The arguments select reader behaviour inside DataReaderImpl. Here 1 is paired with true
  		// for a reader whose values are not kept.
  		return new DataReaderImpl(1, true);
  	}

  	/**
  	 * Returns {@link URL} for the given file.
  	 * 
  	 * @param file
  	 *            {@link File} for which the URL shall be returned
  	 * @return <code>null</code> if URL could not be retrieved; URL for given
  	 *         file otherwise
  	 */
  	static URL getURL(File file) {
  		URL configURL;
  		try {
  			configURL = ResourceUtils.createURL(file);
  		} catch (IOException ioException) {
  			configURL = null;
  			log.logp(Level.ERROR, FileManagerImpl.class.getName(), "getURL",
  					"Could not retrieve URL! File:" + file, ioException);
  		}
  		return configURL;
  	}

  	/**
  	 * Writes the configuration data to the current configuration file.
  	 */
  	void writeConfigDataToOutputStream() throws DataReaderException {
  		if (dataReaderImpl == null) {
  			// A single reader instance is created lazily and reused on every later call.
  			dataReaderImpl = new DataReaderImpl(1, 1);
  		}

  		try {
  			// DualOutputStream writes to the DualFile's locations. The buffered stream is passed
  			// to encodeToStream and is not closed here.
  			OutputStream outputStream =
  				new BufferedOutputStream(new DualOutputStream(currentConfigFile));
  			dataReaderImpl.encodeToStream(outputStream);
  		}
  		catch (FileNotFoundException e) {
  			throw new DataReaderException("current config-file not found.", e);
  		}
  	}

    /***************************************************************************
     * Creates a new DataReader which allows the read out of all stored
     * configurations.<br>
     * A call of
     * {@link DataReader#encodeData(com.siemens.fsp.quickstep.codec.EncodeData)}
     * writes all configuration data which are contained in the singelton
     * ConfigurationTree which is initialized by the class
     * {@link com.siemens.fsp.epos.tl.ConfigurationInitializer}.
     * 
     * @return CreatedDataReader
     */
  	public DataReader initGetConfig() {
  		return new DataReaderImpl(1);
  	}

  	/**
  	 * Returns the current Appendix {@link File} for direct access.
  	 * 
  	 * @return current Appendix File
  	 */
  	public File initGetConfigAppendix() {
  		return currentConfigAppendixFile;
  	}

  	/**
  	 * Returns the current Complete {@link File} for direct access.
  	 * 
  	 * @return current Complete File
  	 */
  	public File initGetConfigComplete() {
  		return currentConfigCompleteFile;
  	}

    /***************************************************************************
     * Creates a new DataReader which allows the read out of all temporary stored
     * process data.<br>
     * A call of
     * {@link DataReader#encodeData(com.siemens.fsp.quickstep.codec.EncodeData)}
     * writes all process data that are stored as process data and that are
     * contained in the singelton ConfigurationTree with an changend process
     * value and not in the MemoSet (some process values are replaced by values
     * from MemoSet) which is initialized by the class
     * {@link com.siemens.fsp.epos.tl.ConfigurationInitializer}.
     * 
     * @return CreatedDataReader
     */
  	public DataReader initGetProcessData() {
  		return new DataReaderImpl(2);
  	}

    /***************************************************************************
     * Creates a new DataReader which allows the read out of all temporary stored
     * diagnosis data.<br>
     * A call of
     * {@link DataReader#encodeData(com.siemens.fsp.quickstep.codec.EncodeData)}
     * writes all diagnosis data that are stored as diagnosis data and that are
     * contained in the singelton ConfigurationTree with an changend diagnosis
     * value and not in the MemoSet (some diagnosis values are replaced by
     * values from MemoSet) which is initialized by the class
     * {@link com.siemens.fsp.epos.tl.ConfigurationInitializer}.
     * 
     * @return CreatedDataReader
     */
  	public DataReader initGetDiagnosisData() {
  		return new DataReaderImpl(0);
  	}

    /***************************************************************************
     * @return Returns the DataStorage instance currently necessary for updating
     *         the configuration files.
     */
  	DataStorage getCurrentConfigStorage() {
  		return configStorageImpl;
  	}

  	/**
  	 * Returns the timestamp of the latest modification of the configuration
  	 * 
  	 * @return timestamp of the latest modification of the configuration
  	 */
  	public long getModificationTimestamp() {
  		Object[] value = persistentStorage.getConfigChangeTimestampPropertyValue();
  		long timestamp = 0;
  		// The timestamp is used only when it is exactly one Long. Anything else, including null,
  		// yields 0.
  		if ((value != null) && (value.length == 1)
  				&& (value[0] instanceof Long)) {
  			timestamp = ((Long) value[0]).longValue();
  		}
  		return timestamp;
  	}

  	/**
  	 * Returns the timestamp of the latest modification of the process
  	 * data.
  	 * 
  	 * @return timestamp of the latest modification of the process data
  	 */
  	public long getProcessPropertyChangeTimestamp() {
  		Object[] timestamp = persistentStorage.getProcessPropertyChangeTimestampValue();
  		if (timestamp != null && timestamp.length == 1 && (timestamp[0] instanceof Long)) {
  			return (Long) timestamp[0];
  		}
  		return 0;
  	}

  	/**
  	 * Returns true if the process property change timestamp is set.
  	 */
  	public boolean isProcessPropertyChangeTimestampSet() {
  		return persistentStorage.isProcessPropertyChangeTimestampSet();
  	}

  	/**
  	 * Returns true if the configuration change timestamp is set.
  	 */
  	public boolean isConfigChangeTimestampPropertySet() {
  		return persistentStorage.isConfigChangeTimestampPropertySet();
  	}

  	/**
  	 * Updates the timestamp for latest modification of the
  	 * configuration data.
  	 * 
  	 * @return true if updated, false otherwise
  	 */
  	boolean updateModificationTimestamp() {
  		return persistentStorage.updateConfigChangeTimestampProperty(null);
  	}

  	/***************************************************************************
  	 * Registers a {@link Task} for a Notification in case of a detected fault
  	 * in Config-Data.
  	 * 
  	 * @param task
  	 *            Task to register
  	 */
  	public void registerConfigDataFault(Task task) {
  		configDataChecker.registerConfigDataFault(task);
  	}

  	/**
  	 * Enables the check for faults in the Config-Data.
  	 */
  	protected void enableConfigDataChecker() {
  		configDataChecker.enable();
  	}

  	/**
  	 * Disables the check for faults in the Config-Data.
  	 */
  	protected void disableConfigDataChecker() {
  		configDataChecker.disable();
  	}

  	/***************************************************************************
  	 * Copy file from one location to another.
  	 * 
  	 * @param source
  	 *            Source-location which allows the
  	 *            {@link URL#openConnection()}.
  	 * @param destination
  	 *            Absolute path to file to write.
  	 * @return <code>true</code> if copy finished without error, otherwise
  	 *         <code>false</code>.
  	 */
  	static boolean copyFile(URL source, String destination) {
  		// copyFile is static and may run before any instance exists, so the logger is created here
  		// if it is still null.
  		if (log == null) {
  			log =
  				Logging.getLogger(DataStore.class.getName());
  		}
  		InputStream in = null;
  		OutputStream out = null;

  		// A null source comes from getURL or getBDVResourceURL failing. It is reported as a failed
  		// copy without touching the destination.
  		if (source == null) {
  			if (log.isLoggable(Level.DEBUG)) {
  				log.logp(Level.DEBUG, FileManagerImpl.class.getName(), "copyFile",
  						"Source file does not exists: source=" + source);
  			}
  			return false;
  		}

  		if (log.isLoggable(Level.DEBUG)) {
  			log.logp(Level.DEBUG, "FileManagerImpl", "copyFile",
  					"Copying... src: " + source + ", dest: " + destination);
  		}

  		try {
  			in = source.openConnection().getInputStream();
  			out = new DualOutputStream(destination);

  			byte[] data = new byte[COPY_BUFFER_SIZE];
  			for (int len = in.read(data); len != -1; len = in.read(data)) {
  				// The supervision signal is sent once per 1024-byte block. For example, a 10 KB
  				// file signals 10 times, which keeps long copies from looking like a stalled
  				// thread.
  				Kernel.getThreadSupervision().signal();
  				out.write(data, 0, len);
  			}
  		}
  		catch (FileNotFoundException e) {
  			// The value of in tells which stream failed: null means the source could not be
  			// opened, and otherwise the destination could not be opened.
  			if (in == null) {
  				/* could not open input stream */
  				if (log.isLoggable(Level.WARN)) {
  					log.logp(Level.WARN, "FileManagerImpl", "copyFile",
  							"Source-File not Found: " + source, e);
  				}
  			}
  			else {
  				/* could not open output stream */
  				if (log.isLoggable(Level.WARN)) {
  					log.logp(Level.WARN, "FileManagerImpl", "copyFile",
  							"Destination-File not Found: " + destination, e);
  				}
  			}
  			return false;
  		}
  		catch (IOException e) {
  			log.logp(Level.ERROR, "FileManagerImpl", "copyFile",
  					"IOException: " + e.getMessage(), e);
  			return false;
  		}
  		finally {
  			// Close original file.
  			try {
  				if (in != null) {
  					in.close();
  				}
  				// Close new file.
  				if (out != null) {
  					out.close();
  				}
  			}
  			catch (IOException e) {
  				// Close errors are only logged. A copy whose data was fully written still returns
  				// true.
  				if (log.isLoggable(Level.WARN)) {
  					log.logp(Level.WARN, "FileManagerImpl", "copyFile",
  							"IOException while closing: " + e.getMessage(), e);
  				}
  			}
  		}
  		if (log.isLoggable(Level.DEBUG)) {
  			log.logp(Level.DEBUG, "FileManagerImpl", "copyFile", "Copy finished.");
  		}

  		return true;
  	}

  	/***************************************************************************
  	 * Checks the given file exists in case of using/not using the aside flash
  	 * partition.
  	 * 
  	 * @param filename
  	 *            name of the file that should be tested
  	 * @return <code>true</code> if file exists; <code>false</code> otherwise
  	 */
  	static boolean fileExists(String filename) {
  		DualFile file = new DualFile(filename);
  		return file.exists();
  	}

  	/***************************************************************************
  	 * Resets files containing configuration and persistent data which belong to
  	 * the candidate version.
  	 * 
  	 * @return <code>true</code> if reset finished successfully, otherwise
  	 *         <code>false</code>.
  	 */
  	boolean resetCandidateFiles() {
  		boolean reset = true;

  		if (null != candidateConfigFile && candidateConfigFile.exists()) {
  			// The first delete assigns reset directly. Later deletes use "&& reset", so a single
  			// failure makes the whole result false.
  			reset = candidateConfigFile.delete();
  		}
  		if (null != candidateConfigAppendixFile
  				&& candidateConfigAppendixFile.exists()) {
  			reset = candidateConfigAppendixFile.delete() && reset;
  		}
  		if (null != candidateConfigCompleteFile
  				&& candidateConfigCompleteFile.exists()) {
  			reset = candidateConfigCompleteFile.delete() && reset;
  		}
  		if (null != candidateVoiceXmlConfigFile
  				&& candidateVoiceXmlConfigFile.exists()) {

  			reset = candidateVoiceXmlConfigFile.delete() && reset;
  		}

  		reset = persistentStorage.resetCandidateFiles() && reset;

  		return reset;
  	}

  	/***************************************************************************
  	 * Resets files containing configuration and persistent data which belong to
  	 * the current version.
  	 * 
  	 * @param withConfig
  	 *            Indicates whether the current configuration files have to be
  	 *            reset as well.
  	 * @return <code>true</code> if reset finished successfully, otherwise
  	 *         <code>false</code>.
  	 */
  	private boolean resetCurrentFiles(boolean withConfig) {
  		boolean reset = true;

  		if (withConfig) {
  			if (currentConfigFile != null && currentConfigFile.exists()) {
  				reset = currentConfigFile.delete();
  			}
  			if (currentVoiceXmlConfigFile != null
  					&& currentVoiceXmlConfigFile.exists()) {
  				reset = currentVoiceXmlConfigFile.delete() && reset;
  			}
  			if (currentVoiceXmlCrcFile != null
  					&& currentVoiceXmlCrcFile.exists()) {
  				reset = currentVoiceXmlCrcFile.delete() && reset;
  			}
  			if (currentConfigAppendixFile != null
  					&& currentConfigAppendixFile.exists()) {
  				reset = currentConfigAppendixFile.delete() && reset;
  			}
  			if (currentConfigCompleteFile != null
  					&& currentConfigCompleteFile.exists()) {
  				reset = currentConfigCompleteFile.delete() && reset;
  			}
  		}
  		// The persistent current files are reset even when withConfig is false.
  		reset = persistentStorage.resetCurrentFiles() && reset;
  		return reset;
  	}

  	/**
  	 * Returns 'currentConfigFile'.
  	 * 
  	 * @return current config file
  	 */
  	DualFile getCurrentConfigFile() {
  		return currentConfigFile;
  	}

  	/**
  	 * Returns 'candidateConfigFile'.
  	 * 
  	 * @return candidate config file
  	 */
  	DualFile getCandidateConfigFile() {
  		return candidateConfigFile;
  	}

  	/*
  	 * (non-Javadoc)
  	 * @see com.siemens.fsp.epos.ds.FileManager#getCurrentConfigCompleteFile()
  	 */
  	public DualFile getCurrentConfigCompleteFile() {
  		return currentConfigCompleteFile;
  	}

  	/*
  	 * (non-Javadoc)
  	 * @see com.siemens.fsp.epos.ds.FileManager#getCurrentVoiceXmlCrcFile()
  	 */
  	public DualFile getCurrentVoiceXmlCrcFile() {
  		return currentVoiceXmlCrcFile;
  	}

  	public DualFile getPreviousVoiceXmlCrcFile() {
  		return previousVoiceXmlCrcFile;
  	}

  	public DualFile getCandidateVoiceXmlCrcFile() {
  		return candidateVoiceXmlCrcFile;
  	}

  	@Override
  	public String getMd5checkSumFilePath() {
  		return dsConfiguration.getLibGccMd5checkSumFilePath();
  	}

  	@Override
  	public String getLibGccFilePath() {
  		return dsConfiguration.getLibGccSumFilePath();
  	}

    /***************************************************************************
     * Exports the voice backup config if the panel is a voice panel.
     * 
     * @param configURL
     *            URL of the configuration to export from
     * @param voiceXmlConfigFileName
     *            full path file name for writing the xml data to
     * @param voiceXmlCrcFileName
     *            full path file name for writing the export crc value to
     */
  	private void exportVoiceConfig(URL configURL, String voiceXmlConfigFileName,
  			String voiceXmlCrcFileName) {
  		PanelTypeOption panelTypeOption =
  			TypeLibrary.getHardwareOptions().getPanelTypeOption();
  		// Only panel types whose name starts with "FV" export voice data. For all other panels
  		// this method does nothing.
  		if (panelTypeOption.toString().startsWith(VOICE_PANEL_NAME_HEAD)) {
  			VoiceConfigExporter vce = new VoiceConfigExporter(log);
  			boolean voiceConfigExported =
  				vce.exportVoiceConfigToXML(
  					configURL,
  					voiceXmlConfigFileName,
  					voiceXmlCrcFileName);
  			if (!voiceConfigExported) {
  				if (log.isLoggable(Level.ERROR)) {
  					log.logp(
  						Level.ERROR,
  						getClass().getName(),
  						"exportVoiceConfig",
  						"Export failed");
  				}
  			}
  		}
  	}

  	/**
  	 * Determines whether the ValueCodings of the process properties have to be
  	 * handed over to the restoring kernel.
  	 * 
  	 * @return <code>true</code> if the ValueCodings of the process properties
  	 *         have to be handed over to the restoring kernel; <code>false</code>
  	 *         otherwise
  	 */
  	public boolean isHandoverProcessProperties() {
  		// A configuration setting can force the handover regardless of the proposed flag.
  		return handoverProcessPropertyOnDecode
  				|| dsConfiguration.isAlwaysDecodeProcessProperties();
  	}

}// class
