/*
 * Lists the entries of a zip archive one at a time as FileSystemEntry objects. openLocation must
 * run first: it opens the archive named by the location's root file and starts the entry
 * enumeration that hasNextItem and getNextItem share. Each entry's URL is the location URL with
 * the entry name appended. close releases the archive.
 */
package com.siemens.fsp.f20.fu20.common.filesystem.zip;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationIterator;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Iterator über Zip-Dateien
 */
public class ZipIterator implements LocationIterator
{

    private static final Log logger = LogFactory.getLog(CommonPlugin.getDefault(), ZipIterator.class);   
    /**
     * Set by openLocation; getNextItem reads the location URL from it as the base for entry URLs.
     */
    private Location m_location = null;
    private ZipFile m_zipArchiveFile = null;
    private Enumeration<? extends ZipEntry> zipEntries = null;
    
    @Override
    public void openLocation(Location location)
    {
    	m_location = location;
        try
        {        	        	
            // If the archive cannot be opened, the error is logged and rethrown unchecked, so the
            // enumeration is never created.
            m_zipArchiveFile = new ZipFile(location.getRootFile().getPath());
        }
        catch (IOException e)
        {
            logger.error(".openLocation: ", e);            
            throw new UncheckedIOException(e);
        }        
    
        zipEntries = m_zipArchiveFile.entries();
    }
      
    @Override
    public boolean hasNextItem()
    {
        return zipEntries.hasMoreElements();
    }

    @Override
    public FileSystemEntry getNextItem()
    {
        // ZipFile's enumeration does not yield null, so the loop body runs once; calling with no
        // entries left throws NoSuchElementException, which is why callers check hasNextItem
        // first.
        ZipEntry zipEntry = null;
        while (zipEntry == null)
        {
            zipEntry = zipEntries.nextElement();
            if (!zipEntries.hasMoreElements())
            {
                break;
            }
        }
        FileSystemEntry entry = null;
        try
        {
        	if (zipEntry != null) {
	        	// Only the location part has backslashes turned into slashes; the entry name is
	        	// appended as is, e.g. base "x\y/" and entry "d/a.txt" give "x/y/d/a.txt".
	        	String urlString=m_location.getLocation().toExternalForm().replace('\\', '/')+zipEntry.getName();
	            URL zipEntryURL=new URL(urlString);
	            entry = new FileSystemEntry(zipEntry.getName(), zipEntryURL, zipEntry.isDirectory());
        	}
        }
        catch (IOException e)
		{
            // A malformed URL (an IOException subclass) is only logged, and null is returned for
            // that entry.
            logger.error(".getNextItem: ", e);
		}
        return entry;
    }

    @Override
    public void close()
    {
        try
        {
            m_zipArchiveFile.close();
           
        }
        catch (IOException e)
        {
            logger.error(".close: ", e);
        }
    }

}
