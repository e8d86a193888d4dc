/*
 * Builds the archive detector used by the File API from suffix lists. The no-argument form uses a
 * shared detector that recognizes only .zip. The other constructors map each given suffix to a
 * plain zip driver and, when a key provider is present, each protected suffix to an encrypted-zip
 * driver. That map is layered over the shared .zip detector, and its suffix-to-driver assignments
 * are written to the trace log. Callers obtain the finished detector through getArchiveDetector.
 */
package com.siemens.fsp.f20.fu20.common.archive;

import com.siemens.fsp.f20.fu20.common.archive.security.CommonProtectedRaesParameters;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import de.schlichtherle.crypto.io.raes.RaesParameters;
import de.schlichtherle.crypto.io.raes.Type0RaesParameters;
import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.schlichtherle.io.archive.zip.Zip32Driver;
import de.schlichtherle.io.archive.zip.raes.SafeZip32RaesDriver;
import de.schlichtherle.io.util.SuffixSet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Wrapper class to determine ArchiveDetector configuration for File API.
 */
public class CommonArchiveDetector
{
    /**
     * Encrypted-zip driver that hands out one fixed parameter object for every archive, ignoring
     * which archive is asked about; the constructor requires that object to be non-null.
     */
    protected final static class ProtectedZipRaesDriver extends SafeZip32RaesDriver
    {
        private static final long serialVersionUID = 1L;
        
        private Type0RaesParameters _parameters = null;
        
        private ProtectedZipRaesDriver(Type0RaesParameters parameters)
        {
            Assert.isNotNull(parameters);
            
            _parameters = parameters;
        }
        
        public RaesParameters getParameters()
        {
            return _parameters;
        }
        
        @Override
        public RaesParameters getRaesParameters(de.schlichtherle.io.archive.Archive archive)
        {
            return getParameters();
        }
        
    }
    
    /**
     * Shared base mapping .zip to a plain zip driver; every instance layers its own suffixes over
     * it, and the no-argument constructor uses it unchanged.
     */
    private final static DefaultArchiveDetector DEFAULT_DETECTOR = 
        new DefaultArchiveDetector(".zip", new Zip32Driver()); //$NON-NLS-1$

    private static final Log logger = LogFactory.getLog(CommonPlugin.getDefault(), CommonArchiveDetector.class);
    
    private static void logArchiveDetectorConfiguration(DefaultArchiveDetector archiveDetector)
    {
        // The suffix set and all string building happen only when trace logging is enabled.
        if (logger.isTraceEnabled())
        {
            // getSuffixes returns the registered suffixes as a single list string; wrapping it in
            // a SuffixSet lets the loop below visit them one suffix at a time.
            SuffixSet suffixes = new SuffixSet(archiveDetector.getSuffixes());
            
            logger.trace(new StringBuilder(".logDetectorConfiguration: Registered suffixes:") //$NON-NLS-1$
                .append(archiveDetector.getSuffixes()).toString());
            
            Iterator<String> iterator = suffixes.iterator();
            while (iterator.hasNext())
            {
                String suffix = iterator.next();
                logger.trace(new StringBuilder(".logDetectorConfiguration: Suffix '") //$NON-NLS-1$
                    .append(suffix).append("' registered for driver ") //$NON-NLS-1$
                    .append(archiveDetector.getArchiveDriver(
                        new StringBuilder(".").append(suffix).toString())) //$NON-NLS-1$
                    .toString());
            }
        }
    }
    
    private DefaultArchiveDetector _archiveDetector = null;

    /**
     * Constructor using the default zip archive detector.
     */
    public CommonArchiveDetector()
    {
        _archiveDetector = DEFAULT_DETECTOR;
    }
    
    /**
     * Constructor to read not crypted zip archives only.
     * 
     * @param unprotectedSuffixes collection of file suffixes for a zip archive.
     */
    public CommonArchiveDetector(Collection<String> unprotectedSuffixes)
    {
        Map<String, ArchiveDriver> archiveDetectorConfiguration = 
            new HashMap<String, ArchiveDriver>();
        
        // Passing the collection through a SuffixSet collapses duplicate suffixes before each one
        // gets its own plain zip driver.
        Iterator<String> iterator = new SuffixSet(unprotectedSuffixes).iterator();
        while (iterator.hasNext())
        {
            String extension = iterator.next();
            archiveDetectorConfiguration.put(extension, new Zip32Driver());
        }
        
        // The map's entries are laid over the mappings of the default detector, so .zip stays
        // recognized even when the collection is empty.
        _archiveDetector = new DefaultArchiveDetector(DEFAULT_DETECTOR, archiveDetectorConfiguration);
        
        logArchiveDetectorConfiguration(_archiveDetector);
    }
    
    /**
     * Constructor to read not protected and crypted zip archives.
     * 
     * @param unprotectedSuffixes collection of file suffices for a not crypted zip archive.
     * @param protectedSuffixes collection of file suffices for a crypted zip archive.
     * @param keyProvider key provider to be used to read crypted zip.
     */
    public CommonArchiveDetector(
        Collection<String> unprotectedSuffixes,
        Collection<String> protectedSuffixes,
        KeyArrayProvider keyProvider)
    {
        Map<String, ArchiveDriver> archiveDetectorConfiguration = 
            new HashMap<String, ArchiveDriver>();
        
        // create input for DefaultArchiveDetector...
        Iterator<String> iterator = new SuffixSet(unprotectedSuffixes).iterator();
        while (iterator.hasNext())
        {
            String extension = iterator.next();
            archiveDetectorConfiguration.put(extension, new Zip32Driver());
        }
        
        // Without a key provider the protected suffixes are skipped entirely and receive no driver
        // from this constructor.
        if (keyProvider != null)
        {
            // One parameter object built from the key provider is shared by every protected driver
            // created in the loop below.
            Type0RaesParameters parameters = new CommonProtectedRaesParameters(keyProvider);
            Iterator<String> protectedIterator = new SuffixSet(protectedSuffixes).iterator();
            while (protectedIterator.hasNext())
            {
                String extension = protectedIterator.next();
                // This loop runs after the unprotected one, so a suffix listed in both collections
                // ends up with the encrypted driver, because HashMap.put replaces the earlier
                // plain-zip entry.
                archiveDetectorConfiguration
                    .put(extension, new ProtectedZipRaesDriver(parameters));
            }
        }

        _archiveDetector = new DefaultArchiveDetector(DEFAULT_DETECTOR, archiveDetectorConfiguration);

        logArchiveDetectorConfiguration(_archiveDetector);
    }
    
    /**
     * Returns archive detector instance.
     * 
     * @return archive detector
     */
    public ArchiveDetector getArchiveDetector()
    {
        return _archiveDetector;
    }
}
