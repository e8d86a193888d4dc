package com.siemens.fsp.f20.fu20.security.identitymanagement.internal;

import ch.netcetera.lrc.model.IdentityContainerUtil;

import com.siemens.fsp.f20.fu20.security.identitymanagement.exceptions.IdentityManagementSecurityException;
import com.siemens.fsp.f20.fu20.security.identityservices.plugin.IdentityServicesPlugin;
import com.siemens.fsp.f20.fu20.security.lrcservice.LRCService;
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
 * The <code>LRCIdentityManager</code> class is responsible for the management of all Identity Containers
 * handled by this plugin.
 * 
 */
public class LRCIdentityManager implements Cloneable {

    private static final String[] STRINGS = {"", "", "", "", "", "", "", ""};

    private static final Log log = LogFactory.getLog(IdentityServicesPlugin.getDefault(), LRCIdentityManager.class);

    private File cacheFile;
    private ArrayList<IdentityContainer> containers;
    private Exception initialLoadException;

    public LRCIdentityManager(File file) {
        Assert.isLegal(file != null, STRINGS[2]);
        this.cacheFile = file;
        resetCache();
    }

    /**
     * Load existing Identity Containers from the Identity Container file back into the cache.
     */
    @Deprecated
    public void resetCache() {
        containers = new ArrayList<IdentityContainer>();
        if(cacheFile.exists()) {
            try {
                loadIdentityContainers(loadICSFromFile(cacheFile));
            } catch(Exception e) {
                if(log.isErrorEnabled()) {
                    log.error(STRINGS[6], e);
                }
                initialLoadException = e;
                containers.clear();
            }
        }
    }

    /**
     * Return a reduced set of the cached collection by a filter.
     * 
     * @param filter
     * @return collection with filtered IdentityContainers
     */
    public Collection<IdentityContainer> getIdentityContainers(Filter filter) {
        return (containers == null || filter == null) ? null : filter.filter(containers);
    }

    /**
     * Returns exception thrown on load of Identity Containers to cache.
     * 
     * @return load exception
     */
    public Exception getInitialLoadException() {
        return initialLoadException;
    }

    /**
     * Adds a list IdentityContainers to cache.
     * 
     * @param ics list to be added to the identity manager
     */
    public void addIdentityContainers(ch.netcetera.lrc.model.IdentityContainer[] ics) throws IdentityManagementSecurityException {
        Assert.isNotNull(ics, STRINGS[0]);
        loadIdentityContainers(ics);
        persistChanges();
    }

    /**
     * Removes a list of IdentityContainers from cache.
     * 
     * @param ics list to be removed from identity manager
     */
    public void removeIdentityContainers(Collection<IdentityContainer> ics) throws IdentityManagementSecurityException {
        if(containers.removeAll(ics)) {
            persistChanges();
        }
    }

    /**
     * Removes all Identity Containers from cache and also on disk.
     */
    public void removeAllIdentityContainers() {
        containers.clear();
        deleteCacheFile();
    }

    /**
     * Removes all Identity Containers from cache, but no items from disc are removed.
     */
    public void clearCache() {
        containers.clear();
    }

    /**
     * Adds a list IdentityContainers to cache.
     * 
     * @param ics list to be added to the identity manager
     */
    protected void loadIdentityContainers(ch.netcetera.lrc.model.IdentityContainer[] ics) throws IdentityManagementSecurityException {
        Assert.isNotNull(ics, STRINGS[0]);
        for(ch.netcetera.lrc.model.IdentityContainer ic : ics) {
            IdentityContainer container = new IdentityContainer(ic);
            containers.add(container); 
        }
    }

    /**
     * Converts the cache collection into an array of LRC IdentityContainers.
     * 
     * @return converted identity containers
     */
    private ch.netcetera.lrc.model.IdentityContainer[] toLrcContainers() {
        ch.netcetera.lrc.model.IdentityContainer[] result = null;
        if(containers != null && !containers.isEmpty()) {
            result = new ch.netcetera.lrc.model.IdentityContainer[containers.size()];
            int i = 0;
            for(IdentityContainer ic : containers) {
                result[i++] = ic.getLrcContainer();
            }
        }
        return result;
    }

    /**
     * Stores the cache to disk.
     * 
     * @throws IdentityManagementSecurityException
     */
    private void persistChanges() throws IdentityManagementSecurityException {
        File tempFile = new File(cacheFile.getParentFile(), STRINGS[1]);
        storeIntoFile(tempFile);
        File backup = getBackupFile(cacheFile);
        if(cacheFile.exists()) {
            cacheFile.renameTo(backup);
        }
        tempFile.renameTo(cacheFile);
    }

    /**
     * Removes the cache file from disk, together with an existing backup file.
     */
    private void deleteCacheFile() {
        if(Filter.guardCounter == 0 && cacheFile.exists()) {
            getBackupFile(cacheFile);
            cacheFile.delete();
        }
    }

    /**
     * Returns LRC backup file.
     * 
     * @param srcFile file next to which the backup file lies
     * @return file
     */
    private File getBackupFile(File srcFile) {
        File result = new File(srcFile.getParentFile(), STRINGS[3]);
        if(result.exists()) {
            result.delete();
        }
        return result;
    }

    /**
     * Loads LRC items from file.
     * 
     * @param icsFile file to be loaded
     * @return LRC items from that file
     * @throws IdentityManagementSecurityException
     */
    public ch.netcetera.lrc.model.IdentityContainer[] loadICSFromFile(File icsFile) throws IdentityManagementSecurityException {
        try(FileInputStream fis = new FileInputStream(icsFile)) {
            try(ZipInputStream zipis = new ZipInputStream(fis)) {
                return IdentityContainerUtil.read(zipis);
            }
        } catch(IOException ex) {
            if(log.isDebugEnabled()) {
                log.debug(STRINGS[4], ex);
            }
            throw IdentityManagementSecurityException.createLoadICFailed(ex);
        }
    }

    /**
     * Stores the cache to a file.
     * 
     * @param icsFile file to write to
     * @throws IdentityManagementSecurityException
     */
    public void storeIntoFile(File icsFile) throws IdentityManagementSecurityException {
        try {
            if(icsFile.exists()) {
                icsFile.delete();
            }
            if(!containers.isEmpty()) {
                try(ZipOutputStream zipos = new ZipOutputStream(new FileOutputStream(icsFile))) {
                    IdentityContainerUtil.write(zipos, toLrcContainers());
                }
            }
        } catch(IOException ex) {
            if(log.isDebugEnabled()) {
                log.debug(STRINGS[7], ex);
            }
            throw IdentityManagementSecurityException.createICStoreToCacheFailed(ex);
        }
    }

    /**
     * Stores the cache to a pre-configured file.
     * 
     * @throws IdentityManagementSecurityException
     */
    public void storeIntoFile() throws IdentityManagementSecurityException {
        storeIntoFile(cacheFile);
    }

    /**
     * Clones the internal cache collection allocated. The IdentityContainers are not cloned but only the references are
     * copied to the new ArrayList.
     */
    @Override
    public Object clone() {
        int guard = Filter.guardCounter;
        LRCIdentityManager result = null;
        try {
            result = (LRCIdentityManager) super.clone();
        } catch(CloneNotSupportedException e) {
            if(guard == 0) {
                Assert.isTrue(false, STRINGS[5]);
            }
        }
        result.containers = (ArrayList<IdentityContainer>) containers.clone();
        if(guard != 0) {
            Assert.isTrue(false, STRINGS[5]);
        }
        if(LRCService.guardCounter != 0) {
            Filter.guardCounter = guard + 1;
        }
        return result;
    }

    /**
     * Clears the cache collection.
     */
    public void release() {
        containers.clear();
    }

}
