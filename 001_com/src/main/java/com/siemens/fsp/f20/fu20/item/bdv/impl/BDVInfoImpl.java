/*
 * Describes one BDV from two archives: the original one it was imported from and the technical one
 * it is unpacked to. A BDVNameDecoder built from the original archive's name answers most queries,
 * and comparisons pass the other info's directory name (its id for isEqual) to that decoder. The
 * description is read lazily from the original archive and then cached. With the one-argument
 * constructor both positions are the same archive.
 */
package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.internal.util.BDVDescriptionReader;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Locale;

import javax.naming.NamingException;

import org.eclipse.core.runtime.Assert;

/**
 * Internal class.
 * 
 */
class BDVInfoImpl implements BDVInfo {

    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVInfoImpl.class);

    /**
     * Set once in init; every name-based getter and comparison delegates to it, so it is non-null
     * after the public constructors.
     */
    private BDVNameDecoder _nameDecoder = null;

    // cached description
    private String _bdvDescription = null;
    private Archive _originalPosition = null;
    private Archive _technicalPosition = null;

    private BDVInfoImpl() {
        // never instance me!
    }

    public String getBDVDescription() {
        // The description is loaded only while nothing is cached and the original archive exists;
        // if it is missing, null is returned and the read is tried again on the next call.
        if ((_bdvDescription == null) && _originalPosition.exists()) {
            try {
                ArchiveEntry entry = _originalPosition.get(BDVImpl.EMBEDDED_LOCALISATION_FILENAME);
                try (InputStream inputStream = entry.getInputStream()) {
                    // converter for property files concerning the localization
                    BDVDescriptionReader bdvDescriptionReader = new BDVDescriptionReader();

                    // read description property of current locale
                    _bdvDescription = bdvDescriptionReader.getStringProperty(inputStream);
                    // An absent property is cached as an empty string, so later calls return ""
                    // without opening the archive again.
                    if (_bdvDescription == null) {
                        _bdvDescription = "";
                    }
                } catch (IOException e) {
                    // An IOException from opening or closing the stream is only logged; the
                    // description stays as it was, possibly null, and is retried on the next call.
                    LOGGER.error(".getBDVDescription: failed to close stream!", e);
                }
            } catch (ArchiveException e) {
                // On an archive failure nothing is cached, so the method returns null this time
                // and retries later.
                LOGGER.error(".getBDVDescription: failed to retrieve the file "
                        + BDVImpl.EMBEDDED_LOCALISATION_FILENAME + " from archive "
                        + _originalPosition.getAbsolutePath(), e);
            } finally {
                // The unmount runs after every read attempt, successful or not, so the archive is
                // never left mounted by this method.
                try {
                    _originalPosition.umount();
                } catch (ArchiveException e) {
                    LOGGER.error(".getBDVDescription: error while unmounting archive!", e);
                }
            }
        }
        return _bdvDescription;
    }

    /**
     * initialize the object with original position and technical storage
     * position pointing to same location.
     * 
     * @param position
     *            position of BDV from where it was imported, must not be null
     * @throws NamingException
     */
    public BDVInfoImpl(final Archive position) throws NamingException {
        // Passing the same archive twice makes getStorageLocation and getTechnicalStorageLocation
        // refer to the same place.
        this(position, position);
    }

    /**
     * Here the original position of the BDV and the technical position where
     * the BDV is unpacked after loading are needed.
     * 
     * @param originalLocation
     *            original position from where the file was imported- can be a
     *            zip, jar, directory, java file object. Must not be null.
     * @param technicalLocation
     *            Directory where the BDV is extracted. Must not be null.
     * @throws NamingException
     */
    public BDVInfoImpl(final Archive originalLocation, final Archive technicalLocation) throws NamingException {
        Assert.isNotNull(originalLocation, "originalPosition=null");
        Assert.isNotNull(technicalLocation, "technicalLocation=null");
        init(originalLocation, technicalLocation);
    }

    /**
     * The decoder is built only from the original archive's name, never from the technical one;
     * any NamingException from building it reaches the caller of the constructor.
     */
    private void init(final Archive loriginalPosition, final Archive technicalLocation) throws NamingException {
        this._technicalPosition = technicalLocation;
        this._originalPosition = loriginalPosition;

        this._nameDecoder = new BDVNameDecoder(loriginalPosition.getName());
    }

    @Override
    public int getVersion() {
        return _nameDecoder.getVersion();
    }

    @Override
    public Version getMetadataVersion() {
        return _nameDecoder.getMetadataVersion();
    }

    @Override
    public Collection<Locale> getLanguages() {
        return _nameDecoder.getLanguages();
    }

    @Override
    public String getCountryCode() {
        return _nameDecoder.getCountryCode();
    }

    @Override
    public File getStorageLocation() {
        // Returns the original archive's File, while getTechnicalStorageLocation returns the
        // technical archive's absolute path as a String.
        return _originalPosition.getLocation();
    }

    @Override
    public String getDistributionChanel() {
        return _nameDecoder.getDistributionChanel();
    }

    @Override
    public String getTechnicalStorageLocation() {

        return _technicalPosition.getLocation().getAbsolutePath();
    }

    @Override
    public String getDirectoryName() {
        return _nameDecoder.getDirectoryName();
    }

    @Override
    public String getId() {
        return _nameDecoder.getId();
    }

    @Override
    public boolean isNewer(BDVInfo info) {
        // The other BDV is passed by its directory name, so the comparison rests only on what the
        // decoder reads from names.
        return _nameDecoder.isNewer(info.getDirectoryName());
    }

    @Override
    public boolean isSameVersion(BDVInfo info) {
        return _nameDecoder.isSameVersion(info.getDirectoryName());
    }

    @Override
    public boolean isEqual(BDVInfo info) {
        // Unlike the other comparisons, this passes the other BDV's id rather than its directory
        // name, so two BDVs with different versions can still match.
        return _nameDecoder.isEqual(info.getId());
    }

    @Override
    public boolean isCompatible(BDVInfo info) {
        return _nameDecoder.isCompatible(info.getDirectoryName());
    }

    @Override
    public String getVariant() {
        return _nameDecoder.getVariant();
    }

    @Override
    public boolean isConvertable(BDVInfo info) {
        return _nameDecoder.isConvertable(info.getDirectoryName());
    }

    @Override
    public boolean supportsSecurity() {
        return BDVUtils.supportsSecurity(getId());
    }

    @Override
    public boolean isFinalized() {
        return BDVUtils.isFinalized(getDirectoryName());
    }

    @Override
    public URL getExtractLocation() {
        URL url = null;
        // The extract folder sits next to the technical storage; for a technical path "/cache/abc"
        // it is "/cache/abc.extract".
        File file = new File(getTechnicalStorageLocation() + ".extract");
        if (file.exists()) {
            try {
                url = FileUtils.getEncodedURL(file);
            } catch (MalformedURLException e) {
                LOGGER.debug(".getExtractLocation has a MalformedURLException", e);
            }
        } else {
            LOGGER.debug(".getExtractLocation File doesn't exists: " + file.getAbsolutePath());
        }
        // Null when the extract folder does not exist or its URL cannot be built; both cases are
        // only logged at debug level.
        return url;
    }

    @Override
    public String getPlainFilename() {
        return this._nameDecoder.getPlainFilename();
    }

    public Archive getOriginalPositionArchive() {
        return this._originalPosition;
    }

    public Archive getTechnicalStorageLocationArchive() {
        return this._technicalPosition;
    }

    @Override
    public BDVMode getMode() {
        // The mode depends only on the decoded name: the distribution channel and the last
        // character of the variant.
        return BDVMode.getModeFromName(_nameDecoder);
    }

}
