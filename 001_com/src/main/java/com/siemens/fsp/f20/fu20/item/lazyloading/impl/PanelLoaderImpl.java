package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.item.DurationLogger;
import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.internal.util.ZipStreamFactory;
import com.siemens.fsp.f20.fu20.item.lazyloading.filter.PanelFilter;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.ExcludeNonPersistentProcessPropertiesFilter;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.SiteUtils;
import com.siemens.fsp.f20.fu20.item.site.impl.EncryptedSiteInfoImpl;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * Instances of this class are used to load, save and swap a single panel of a site, stored as EOM/CFF file. Lazy loading support is
 * provided as well.
 */
public class PanelLoaderImpl extends AbstractLoader {
	
	/**
	 * Loads, saves and swaps one panel, choosing the source by whether an encrypted, zipped swap
	 * file exists in the site's editable location.
	 */
	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), PanelLoaderImpl.class);
	
	private static final String LOG_MSG_CONNECTOR = " to ";

	/**
	 * The panel to load.
	 */
	private final ConfigElement _panelElement;
	
	/**
	 * Name to be used for the swap file.
	 */
	private final String _swapFileName;
	
	/**
	 * Constructor is using {@link LazyLoadingHelper} to retrieve the swap file name of the panel.
	 * 
	 * @param site
	 *            the corresponding site
	 * @param panel
	 *            the panel to be loaded
	 */
	public PanelLoaderImpl(SiteImpl site, ConfigElement panel) {
		super(site);
		_panelElement = panel;
		_swapFileName = LazyLoadingHelper.getSwapFileName(panel);
	}

	/**
	 * @param fileName
	 *            the file name to retrieve
	 * @return the file entry
	 * @throws ItemException
	 *             if the file entry associated with fileName can't be retrieved
	 */
	private ArchiveEntry getFileEntry(String fileName) throws ItemException {
		try {
			return getMySite().getEditableLocation().get(fileName);
		} catch (ArchiveException e) {
			LOGGER.error(".getFileEntry: failed to retreive the requested file " + fileName + " from " //$NON-NLS-1$ //$NON-NLS-2$
			        + getMySite().getEditableLocation().getAbsolutePath());
			throw ItemException.wrap(e);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#isDirty ()
	 */
	@Override
	public boolean isDirty() {
		// A missing "dirty" entry counts as not dirty; a present value must be a Boolean or the
		// cast fails.
		final Object object = _panelElement.get("dirty"); //$NON-NLS-1$
		if ((object != null) && ((Boolean) object)) {
			return true;
		}
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#load ()
	 */
	@Override
	public ConfigElement load(ElementIdMapper elementIdMapper) throws ItemException {
		// Public loading always deletes the swap file after a successful reload.
		return load(elementIdMapper, true);
	}
		
	/**
	 * @param deleteSwap
	 *            Whether to delete the swap file or leave it in the swap folder.
	 * @return See {@link #load(ElementIdMapper)}
	 * @throws ItemException
	 *             See {@link #load(ElementIdMapper)}.
	 */
	protected ConfigElement load(ElementIdMapper elementIdMapper, boolean deleteSwap) throws ItemException {
		ConfigElement result;
		// A swap file takes precedence over the panel file because it holds the newer in-memory
		// state written by swapIfNeeded.
		if (getMySite().getEditableLocation().contains(_swapFileName)) {
			LOGGER.debug(".load: reload panel from file: " + _swapFileName); //$NON-NLS-1$
			result = reload(deleteSwap);
		} else {
			final String panelFileName = getFileName();
			// no swap file, load from xml file
			try (InputStream panelFileInputStream = getMySite().getConfigInputStream(panelFileName)) {
				LOGGER.debug(".load: load panel from file: " + panelFileName); //$NON-NLS-1$
				// The caller's id mapper is only applied when reading the panel file; reload from
				// swap sets it to null instead.
				getMySite().getLoadPolicy().getStreamingPolicy().setElementIdMapper(elementIdMapper);
				result = readFromStream(panelFileInputStream);
			} catch (final IOException | StreamingException e) {
				LOGGER.error(".load: failed to read panel " + panelFileName + " from stream! ", e); //$NON-NLS-1$ //$NON-NLS-2$
				throw ItemException.createReadFileIOError(panelFileName, e);
			}
		}
		return result;
	}
	
	/**
	 * Move the swap file to the panel file
	 * 
	 * @throws ItemException
	 *             in case of error while renaming the file.
	 */
	private void activateSwapFile() throws ItemException {
		// Replaces the panel file with the swap file: delete first, then rename, so the rename
		// target is free.
		final String panelFileName = getFileName();
		// check if there is an existing xml file resulting from a previous save
		final boolean xmlFileExists = getMySite().getEditableLocation().contains(panelFileName);

		// If the delete succeeds but the rename fails, neither file exists under the panel name
		// until the swap file is activated again.
		if (xmlFileExists) {
			try {
				/* First, remove old panelFile */
				getFileEntry(panelFileName).delete();
			} catch (final ArchiveException e) {
				LOGGER.trace(".save: not able to delete panel file! " + panelFileName, e); //$NON-NLS-1$
				throw ItemException.createStoreFileError(getFileEntry(_swapFileName).getAbsolutePath(), panelFileName, e);
			}
		}

		try {
			/* Then rename the swap file to the panelFile */
			getFileEntry(_swapFileName).renameTo(panelFileName);
		} catch (final ArchiveException exception) {
			LOGGER.trace(".save: not able to rename panel file from " + _swapFileName + LOG_MSG_CONNECTOR + panelFileName, exception); //$NON-NLS-1$
			throw ItemException.createStoreFileError(getFileEntry(_swapFileName).getAbsolutePath(), panelFileName, exception);
		}
		LOGGER.trace(".save: renamed from " + _swapFileName + LOG_MSG_CONNECTOR + panelFileName);
	}

	/**
	 * Save panels XML from memory into the xml file. All changes done on the panel are covered in this function.
	 * 
	 * @throws ItemException
	 *             if any I/O error came up
	 */
	private void savePanelFromMemory() throws ItemException {
		final String panelFileName = getFileName();
		LOGGER.trace(".save: Saving panel " + panelFileName + " from memory to file..."); //$NON-NLS-1$ //$NON-NLS-2$
		try (OutputStream encPanelFileOutputStream = getMySite().getConfigOutputStream(panelFileName);) {
			writeToStream(encPanelFileOutputStream, SiteUtils.isProcessDataInConfigurationSupported(getMySite()));
		} catch (final IOException e) {
			LOGGER.error(".savePanelFromMemory: failed to save panel " + panelFileName, e); //$NON-NLS-1$
			throw ItemException.wrap(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#save()
	 */
	@Override
	public void save() throws ItemException {
		final String panelFileName = getFileName();

		final boolean swapFileExists = getMySite().getEditableLocation().contains(_swapFileName);
		final boolean xmlFileExists = getMySite().getEditableLocation().contains(panelFileName);

		final SiteManager manager = SiteManager.getDefault();
		final PanelState currentState = manager.getPanelsLoader().getPanelState(_panelElement);
		// Only READY and DISPOSED are handled; any other state is treated as an internal error via
		// assertion rather than ItemException.
		switch (currentState) {
		case READY:
			// A READY panel is held in memory, so a leftover swap file means the swap and load
			// bookkeeping disagree.
			if (swapFileExists) {
				LOGGER.error(".save: panel in state READY should never have a swap file! " + panelFileName); //$NON-NLS-1$
				// this is an internal error use assert instead of ItemException!
				Assert.isLegal(false, "inconsistent swap state!"); //$NON-NLS-1$
			}
			// save our current (updated model) to xml file
			savePanelFromMemory();
			break;

		// A disposed panel is not in memory; its latest content is either in the swap file or
		// already in the panel file.
		case DISPOSED:
			if (swapFileExists) {
				// Rename swap file to panel name.

				activateSwapFile();
			} else if (xmlFileExists) {
				LOGGER.trace(".save: disposed panel " + panelFileName + " has not swap file, therefore nothing is done."); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				// With neither file present the disposed panel's content cannot be recovered, so
				// this is reported as a save failure.
				LOGGER.error(".save: disposed panel " + panelFileName + " has no swap file and no xml file and is not ready!"); //$NON-NLS-1$ //$NON-NLS-2$
				// this is an exception no internal error!
				throw ItemException.createSaveFailedError(panelFileName, null);
			}
			break;

		default:
			LOGGER.error(".save: unknown panel state " + currentState.toString() + " for file " + panelFileName); //$NON-NLS-1$ //$NON-NLS-2$
			// this is an internal error use assert instead of ItemException!
			Assert.isLegal(false, "unknown panel state"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Write the content of this entry to an output stream.<br>
	 * The stream isn't closed at the end! In case of encrypted configuration, the stream should be already prepared to store encrypted datas
	 * while writing datas.
	 * 
	 * @param os
	 *            the stream. Can be either an encrypted stream or a file stream.
	 * @param saveProcessData
	 *            if the process data should be saved
	 * @throws ItemException
	 *             in case of error.
	 */
	private void writeToStream(OutputStream os, boolean saveProcessData) throws ItemException {
		// The try-with-resources logs how long the write took even when it throws.
		try (final DurationLogger durationLogger = new DurationLogger(LOGGER, new StringBuilder(".writeToStream: ") //$NON-NLS-1$
		        .append(getFileName()).append(" took ").toString())) { //$NON-NLS-1$
			PanelFilter filter = new PanelFilter(_panelElement);
			// When process data is saved, non-persistent process properties are excluded from it.
			if (saveProcessData) {
				filter.addFilter(new ExcludeNonPersistentProcessPropertiesFilter());
			}
			final FileFormatHandler fh = new FileFormatHandler();
			fh.saveEomCffFile(getMySite().getRootElement(), filter, os, getMySite().getBDV().getConfigMetadata(), saveProcessData);
		} catch (final IOException e) {
			LOGGER.error(".writeToStream: error while saving " + getFileName()); //$NON-NLS-1$
			throw ItemException.wrap(e);
		}
	}
	
	/**
	 * Reload the panel from the encrypted and zipped swap file. Always use this method while opening a panel if and only if the panel has a
	 * swap file.
	 * 
	 * @param deleteSwap
	 *            Whether or not the swap file must be deleted after reading it.
	 * @return the reloaded panel
	 * @throws ItemException
	 *             if the file can't be read, decrypted or deleted.
	 */
	private ConfigElement reload(boolean deleteSwap) throws ItemException {
		// Assumes the site info is an EncryptedSiteInfoImpl; any other type fails with
		// ClassCastException.
		final EncryptedSiteInfoImpl encryptedSiteInfo = (EncryptedSiteInfoImpl) getMySite().getSiteInfo();
		// load encrypted panel
		try (final InputStream swapInputStream = getFileEntry(_swapFileName).getInputStream();
		        final InputStream encryptedInputStream = ZipStreamFactory
		                .getZippedInputStream(encryptedSiteInfo.getDecryptedConfigInputStream(getFileName(), swapInputStream))) {
			// Swap content is written by this loader, so no id mapping is applied when reading it
			// back.
			getMySite().getLoadPolicy().getStreamingPolicy().setElementIdMapper(null);
			ConfigElement result = readFromStream(encryptedInputStream);
			// The swap file is deleted only after a successful read, so a failed read leaves it in
			// place for another attempt.
			if (deleteSwap) {
				deleteSwapFile();
			}
			return result;
		} catch (final IOException | StreamingException e) {
			LOGGER.error(".reload: not able to reload a file. Wrong file format: ", e); //$NON-NLS-1$
			throw ItemException.createReadFileIOError(identifier(), e);
		} catch (ArchiveException e) {
			LOGGER.error(".reload: not able to find requested file " + _swapFileName + " in " //$NON-NLS-1$ //$NON-NLS-2$
			        + getMySite().getSiteInfo().getTechnicalStorageLocationArchive().getAbsolutePath(), e);
			throw ItemException.wrap(e);
		} catch (FS20CryptoServiceException e) {
			LOGGER.error(".reload: error while decrypting file " + _swapFileName, e); //$NON-NLS-1$
			throw ItemException.wrap(e);
		}
	}
	
	/**
	 * Deletes the swap file
	 * 
	 * @throws ItemException
	 *             If the swap file can't be deleted
	 */
	private void deleteSwapFile() throws ItemException {
		ArchiveEntry swapFile = getFileEntry(_swapFileName);
		try {
			swapFile.delete();
		} catch (ArchiveException archiveException) {
			throw ItemException.createDeletionFailedError(swapFile.getAbsolutePath(), false, archiveException);
		}
	}
	
	/**
	 * @return The panel file name.
	 */
	private String getFileName() {
		return LazyLoadingHelper.getFileName(_panelElement);
	}

	/**
	 * @return true if a swap has to be done
	 */
	private boolean swapNeeded() {
		// A swap is needed when the panel has unsaved changes or no panel file exists to reload it
		// from.
		if (isDirty() || (getMySite().getEditableLocation().contains(getFileName()) == false)) {
			// any changes in the panel or panels xml not available, need to be swapped.
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#swapIfNeeded ()
	 */
	@Override
	public boolean swapIfNeeded() throws ItemException {
		SiteManager manager = SiteManager.getDefault();
		final PanelState panelState = manager.getPanelsLoader().getPanelState(_panelElement);
		// A disposed panel has nothing in memory to write, so swapping it is a usage error.
		if (panelState.equals(PanelState.DISPOSED)) {
			LOGGER.error(".swapIfNeeded: swap is not possible if panel is disposed! Panel:" + getFileName()); //$NON-NLS-1$
			throw ItemException.createInvalidUsageException(".swap", getFileName()); //$NON-NLS-1$
		}

		if (!swapNeeded()) {
			// the current panel can be read from disk and is not dirty. We do not need to swap.
			LOGGER.info(".swapIfNeeded: no swap needed for panel " + getFileName()); //$NON-NLS-1$
			return false;
		}

		final EncryptedSiteInfoImpl encryptedSiteInfo = (EncryptedSiteInfoImpl) getMySite().getSiteInfo();
		// The swap stream chain is encrypting then zipping the panel content; reload reverses it
		// with unzip then decrypt.
		try (final OutputStream swapOs = getFileEntry(_swapFileName).getOutputStream();
				final OutputStream encryptedOutputStream =
						ZipStreamFactory.getZippedOutPutStream(encryptedSiteInfo.getEncryptingConfigOutputStream(getFileName(),
						        swapOs))) {
			LOGGER.debug(".swapIfNeeded: swap " + getFileName() + " to " + _swapFileName); //$NON-NLS-1$//$NON-NLS-2$
			// Swap files always include process data, unlike savePanelFromMemory, which depends on
			// site support.
			writeToStream(encryptedOutputStream, true);
		} catch (ArchiveException e) {
			LOGGER.error(".swapIfNeeded: not able to find requested file " + _swapFileName + " in " //$NON-NLS-1$ //$NON-NLS-2$
			        + getMySite().getSiteInfo().getTechnicalStorageLocationArchive().getAbsolutePath(), e);
			throw ItemException.wrap(e);
		} catch (FS20CryptoServiceException e) {
			LOGGER.error(".swapIfNeeded: error while encrypting file " + _swapFileName, e); //$NON-NLS-1$
			throw ItemException.wrap(e);
		} catch (IOException e) {
			LOGGER.error(".swapIfNeeded: not able to reload a file. Wrong file format: ", e); //$NON-NLS-1$
			throw ItemException.wrap(e);
		}
		// True means a swap file now holds the panel's current state and load will prefer it.
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#identifier()
	 */
	@Override
	public String identifier() {
		return LazyLoadingHelper.uniqueIdentifier(_panelElement);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.item.lazyloading.PanelLoader#isLoaderOf (com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
	 */
	@Override
	public boolean isLoaderOf(ConfigElement panel) {
		// Delegates to the panel's own equals, so matching depends on how ConfigElement defines
		// equality.
		return panel.equals(_panelElement);
	}
}
