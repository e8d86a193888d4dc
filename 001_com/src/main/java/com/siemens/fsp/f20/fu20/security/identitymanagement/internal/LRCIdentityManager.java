/*
 * Keeps an in-memory list of identity containers that mirrors one zip file on disk. The
 * constructor calls resetCache, which reads the zip through loadICSFromFile and wraps each
 * lrc-model container through loadIdentityContainers; a failed load is logged, kept for
 * getInitialLoadException, and leaves the list empty. addIdentityContainers and
 * removeIdentityContainers change the list first and then call replaceCacheFile. That method
 * writes a sibling temporary file, moves the current file to a backup name and renames the
 * temporary file into place. Reads go through getIdentityContainers with a Filter, and clone gives
 * the copy its own list.
 */
package com.siemens.fsp.f20.fu20.security.identitymanagement.internal;

import ch.netcetera.lrc.model.IdentityContainerUtil;

import com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions.IdentityManagementSecurityException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * Manages file based IdentityContainers (persisting).
 */
public class LRCIdentityManager implements Cloneable {

    /**
     * Assertion and log texts, looked up by index 0 to 7 and built once by the static block below.
     */
    private static final String[] messages;

    static {
        // Each entry becomes its message by XORing every char with one of five keys picked by the
        // char's position modulo 5; for example, position 7 uses the key for 7 % 5 = 2, and the
        // result is interned.
        String[] encoded = new String[] { "", "", "", "", "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for (int i = 0; chars.length > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                case 0:
                    c = (char) (c ^ 73);
                    break;
                case 1:
                    c = (char) (c ^ 76);
                    break;
                case 2:
                    c = (char) (c ^ 122);
                    break;
                case 3:
                    c = (char) (c ^ 115);
                    break;
                default:
                    c = (char) (c ^ 104);
                }
                chars[i] = c;
            }
            decoded[k] = new String(chars).intern();
        }
        messages = decoded;
    }

    private static final Log logger = LogFactory.getLog(IdentityServicesPlugin.getDefault(),
            LRCIdentityManager.class);

    /**
     * The cache file; its parent directory also holds the temporary and backup files used by
     * replaceCacheFile.
     */
    private File file;

    /**
     * Set only when resetCache fails to load, and it stays set until a later failed load
     * overwrites it.
     */
    private Exception initialLoadException;

    /**
     * Working list in insertion order; add appends without checking, so the same container can
     * appear twice.
     */
    private ArrayList<IdentityContainer> identityContainers;

    public LRCIdentityManager(File file) {
        // A null file is rejected here, before resetCache dereferences it.
        Assert.isLegal(file != null, messages[6]);
        this.file = file;
        resetCache();
    }

    /**
     * Reset cache.
     */
    @Deprecated
    public void resetCache() {
        // A fresh list is created first so nothing from an earlier load survives; if the file does
        // not exist, the cache simply stays empty and no error is recorded.
        identityContainers = new ArrayList<IdentityContainer>();
        if (file.exists()) {
            try {
                loadIdentityContainers(loadICSFromFile(file));
            } catch (Exception e) {
                if (logger.isErrorEnabled()) {
                    logger.error(messages[2], e);
                }
                initialLoadException = e;
                // Clearing drops any containers added before the failure, so a half-read file
                // never appears as a partial cache.
                identityContainers.clear();
            }
        }
    }

    /**
     * Retrieves the identity containers.
     *
     * @return list of identity containers
     */
    public Collection<IdentityContainer> getIdentityContainers(Filter aFilter) {
        // Returns null, not an empty collection, when no filter is given.
        if (identityContainers != null && aFilter != null) {
            return aFilter.filter(identityContainers);
        }
        return null;
    }

    public Exception getInitialLoadException() {
        return initialLoadException;
    }

    public void addIdentityContainers(ch.netcetera.lrc.model.IdentityContainer[] anIdentityContainers)
            throws IdentityManagementSecurityException {
        Assert.isNotNull(anIdentityContainers, messages[0]);
        // The list is extended before the file is written, so if the write throws, the new
        // containers stay in memory but not on disk.
        loadIdentityContainers(anIdentityContainers);
        replaceCacheFile();
    }

    public void removeIdentityContainers(Collection<IdentityContainer> someIdentityContainers)
            throws IdentityManagementSecurityException {
        // The file is rewritten only when removeAll actually removed something, with matching done
        // through IdentityContainer.equals.
        if (identityContainers.removeAll(someIdentityContainers)) {
            replaceCacheFile();
        }
    }

    public void removeAllIdentityContainers() {
        // Clears memory and removes the file, so a later resetCache finds nothing to load.
        identityContainers.clear();
        deleteCacheFile();
    }

    public void clearCache() {
        // Touches memory only; the file is kept, so resetCache would load its contents again.
        identityContainers.clear();
    }

    protected void loadIdentityContainers(ch.netcetera.lrc.model.IdentityContainer[] someIdentityContainers)
            throws IdentityManagementSecurityException {
        Assert.isNotNull(someIdentityContainers, messages[0]);
        // Each model container gets its own wrapper, appended after the existing ones; an empty
        // array adds nothing.
        for (ch.netcetera.lrc.model.IdentityContainer container : someIdentityContainers) {
            IdentityContainer ic = new IdentityContainer(container);

            identityContainers.add(ic);
        }
    }

    /**
     * Converts the wrappers back to model containers in list order, so three wrappers give an
     * array of three; an empty list yields null, which storeIntoFile avoids by writing only when
     * the list is non-empty.
     */
    private ch.netcetera.lrc.model.IdentityContainer[] toLrcContainers() {
        ch.netcetera.lrc.model.IdentityContainer[] ret = null;
        if (identityContainers != null && !identityContainers.isEmpty()) {
            ret = new ch.netcetera.lrc.model.IdentityContainer[identityContainers.size()];

            int i = 0;
            for (IdentityContainer container : identityContainers) {
                ret[i++] = container.getLrcContainer();
            }
        }
        return ret;
    }

    /**
     * Replaces the cache file.
     * 
     * @throws IdentityManagementSecurityException
     *             when file operations fail.
     */
    private void replaceCacheFile() throws IdentityManagementSecurityException {
        File newFile = new File(file.getParentFile(), messages[4]);

        // The new content is written completely before the current file is touched, so a failed
        // write throws and leaves the existing file in place. With an empty list no temporary file
        // is written, and the current file ends up only under the backup name.
        storeIntoFile(newFile);
        File oldFile = getBackupFile(file);

        if (file.exists()) {
            file.renameTo(oldFile);
        }
        newFile.renameTo(file);

    }

    /**
     * Deletes the cache file and any existing backup file.
     */
    private void deleteCacheFile() {
        if (file.exists()) {
            // Called for its side effect: getBackupFile deletes any existing backup.
            getBackupFile(file);
            file.delete();
        }
    }

    /**
     * Gets the backup file, deleting an existing one first.
     * 
     * @param lrcFile
     *            lrc file
     * @return backup file
     */
    private File getBackupFile(File lrcFile) {
        // The backup sits next to the cache file under a fixed name, so each replace overwrites
        // the previous backup.
        File ret = new File(lrcFile.getParentFile(), messages[5]);
        if (ret.exists()) {
            ret.delete();
        }
        return ret;
    }

    /**
     * Loads the container from a given file.
     *
     * @param aFile
     *            file to read from
     * @return loaded file
     * @throws IdentityManagementSecurityException
     *             when loading fails
     */
    public ch.netcetera.lrc.model.IdentityContainer[] loadICSFromFile(File aFile)
            throws IdentityManagementSecurityException {
        try {
            // try-with-resources closes the zip stream and the file stream even when reading
            // throws. Only IOException is wrapped; other exceptions from read propagate, and
            // resetCache catches those too.
            try (FileInputStream fis = new FileInputStream(aFile);
                    ZipInputStream zin = new ZipInputStream(fis)) {
                return IdentityContainerUtil.read(zin);
            }
        } catch (IOException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[1], e);
            }
            throw IdentityManagementSecurityException.createLoadICFailed(e);
        }
    }

    /**
     * Stores internal IdentityContainer model into lrc file.
     * 
     * @param aFile
     *            lrc file
     * @throws IdentityManagementSecurityException
     *             when storing fails
     */
    public void storeIntoFile(File aFile) throws IdentityManagementSecurityException {
        try {

            // Deleting first means an empty list leaves no file at aFile rather than an empty zip.
            if (aFile.exists()) {
                aFile.delete();
            }

            if (!identityContainers.isEmpty()) {

                try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(aFile))) {
                    IdentityContainerUtil.write(zos, toLrcContainers());
                } 
            }
        } catch (IOException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[3], e);
            }
            throw IdentityManagementSecurityException.createICStoreToCacheFailed(e);
        }
    }

    public void storeIntoFile() throws IdentityManagementSecurityException {
        // Writes straight to the cache file, without the temporary and backup steps of
        // replaceCacheFile.
        storeIntoFile(file);
    }

    @Override
    public Object clone() {
        LRCIdentityManager ret = null;
        try {
            // The class implements Cloneable, so super.clone yields a field-by-field copy.
            ret = (LRCIdentityManager) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        Assert.isTrue(ret != null, messages[7]);
        // The copy gets its own list holding the same container objects, so add or remove on one
        // manager does not change the other's list.
        ret.identityContainers = (ArrayList<IdentityContainer>) this.identityContainers.clone();
        return ret;
    }

    public void release() {
        // Empties memory only, like clearCache; the file stays.
        this.identityContainers.clear();
    }
}
