package com.siemens.fsp.f20.fu20.item.bdv;

import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVManagerImpl;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.BaseItemManagerImpl;
import com.siemens.fsp.f20.fu20.item.site.impl.LoadPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Locale;

import javax.naming.NamingException;

/**
 * Interface to handle BDVs and the BDV cache.
 *
 */
public abstract class BDVManager extends BaseItemManagerImpl {

    /**
     * Instance.
     */
    private static volatile BDVManager _instance;


    /**
     * Returns the default BDVManager, created lazily as {@link BDVManagerImpl}.
     *
     * @return default manager
     */
    public static BDVManager getDefault() {
        // Created lazily as BDVManagerImpl; the field is volatile so a published instance is
        // visible to other threads.
        if( _instance == null ) {
            _instance = new BDVManagerImpl();
        }

        return _instance;
    }

    /**
     * Open a new ItemContent on the given bdvName.
     *
     * @param   bdvName
     * @param   mode
     * @param   loadOnly
     * @param   policy
     * @return  ItemContent
     * @throws  ItemException
     */
    public abstract BDV openBDV(String bdvName, ItemMode mode, boolean loadOnly, LoadPolicy policy) throws ItemException;

    /**
     * Returns an ItemContent on ListItem defined by <code>name</code>.
     *
     * @param   name
     * @param   mode
     * @param   loadOnly
     * @return  ItemContent
     * @throws  ItemException
     */
    public abstract BDV openBDV(File name, ItemMode mode, boolean loadOnly) throws ItemException;


    public abstract BDV openBDV(BDVInfo bdvInfo, ItemMode mode, boolean loadOnly) throws ItemException;


    /**
     * @return open BDVs
     */
    public abstract Collection<BDV> getOpenBDVs();

    /**
     * Close the BDV.
     *
     * @param   name
     */
    public abstract void close(BDVInfo name);

    /**
     * Get BDV information from definition files.
     *
     * @return information list
     */
    public abstract Collection<BDVInfo> getAllBDVInfosFromBDVDir();

    /**
     * Get information of all finalized BDVs.
     *
     * @return information list
     */
    public abstract Collection<BDVInfo> getAllFinalizedBDVInfos();

    /**
     * Get the decoder for the BDV name.
     *
     * @param   bdvName
     * @return
     * @throws  NamingException
     */
    public abstract BDVNameDecoder getNameDecoder(String bdvName) throws NamingException;

    /**
     * Get BDV out of given stream.
     *
     * @param   bdvName
     * @param   container
     * @return
     * @throws  IOException
     * @throws  ItemException
     */
    public abstract BDV createReadOnlyBDV(String bdvName, InputStream container) throws IOException, ItemException;

    /**
     * Get the preferred language for BDVs.
     *
     * @return
     */
    public abstract Locale getPreferredBDVLanguage();

    /**
     * Set the preferred language for BDVs.
     *
     * @param value
     */
    public abstract void setPreferredBDVLanguage(Locale value);

    /**
     * Search for BVD information.
     *
     * @param   bdvName
     * @return  the information; null indicates missing information
     */
    public abstract BDVInfo getAllFinalizedBDVsIfAvailable(String bdvName);

    /**
     * Check for available copy of the BDV in this manager.
     *
     * @param   name    BDV info
     * @return  true for available copy, false otherwise
     */
    public abstract boolean isInMemoryCache(BDVInfo name);

    /**
     * Remove the specified BDV from the cache.
     *
     * @param info
     */
    public abstract void removeFromMemoryCache(BDVInfo info);

    /**
     * Delete the requested BDV in the disk cache.
     *
     * @param   bdvName unique BDV name
     */
    public abstract void removeFromDiskCache(String bdvName);
    
    /**
     * Exports the installed BDV in the given export mode.
     * 
     * @throws ItemException
     *             if the export fails
     */
    public abstract void export(BDVInfo bdvInfo, ExportMode mode) throws ItemException;

    public abstract BDVInfo getBDVInfo(File bdvArchive) throws ItemException;

    public abstract void importBDV(File bdvArchive) throws ItemException;

    public abstract void deleteInstalledBDVs(Collection<String> bdvNames) throws ItemException;

    /**
     * Selects whether export writes the BDV in protected or unprotected form.
     */
    public static enum ExportMode {
        AS_PROTECTED,
        AS_UNPROTECTED;
    }
}
