package com.siemens.fsp.f20.fu20.common.filesystem;

import com.siemens.fsp.f20.fu20.common.filesystem.localdisk.LocalDiskIterator;
import com.siemens.fsp.f20.fu20.common.filesystem.localdisk.LocalDiskWriter;
import com.siemens.fsp.f20.fu20.common.filesystem.zip.ZipIterator;
import com.siemens.fsp.f20.fu20.common.filesystem.zip.ZipWriter;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.common.utils.NameURLResolver;
import com.siemens.fsp.f20.fu20.common.utils.ReturnState;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * @brief Internal represenation of a location in a FS20 directory/ZIP
 */
public class Location
{
    private static final String PROTOCOL_ZIP = "zip";
    private static final String PROTOCOL_JAR = "jar";
    private static final String EXCLAMATION_MARK = "!";
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), Location.class);
    private URL _location = null;
    private boolean _newlyCreated = false;
    
    /**
     * Default constructor.
     */
    @SuppressWarnings("unused")
    private Location()
    {
    }
    
    /**
     * Constructor. If the location is a directory which does not exist yet, it is created.
     * @param url_p Location
     * @throws IOException 
     */
    public Location(URL url_p) throws IOException
    {
        try
        {
            // ReturnState is passed into the resolver, which reports through it whether the item
            // was newly created.
            ReturnState result = new ReturnState(_newlyCreated);
            _location = NameURLResolver.resolveProtocolForFS20Item(url_p, result);
            _newlyCreated = result.isState();
        }
        catch(IOException e)
        {
            LOGGER.error(".Location: ", e);
            // Rethrown after logging so the caller sees the original failure.
            throw e;
        }
        
        // Only plain file locations are created on disk; zip and jar locations are left to their
        // writers.
        if (!_location.getProtocol().equals(PROTOCOL_JAR) && !_location.getProtocol().equals(PROTOCOL_ZIP))
        {
            File locationFile = FileUtils.getDecodedFile(_location);
            if (!locationFile.exists())
            {
                // mkdir creates only the last directory and its result is ignored, so missing
                // parents leave the location absent.
                locationFile.mkdir();
            }
        }
    }
    
    /**
     * Copy contents of other ZIP/folder to this folder/ZIP.
     * @param otherLocation_p Location to copy the contents from
     * @throws IOException 
     */
    public void copyFrom(Location otherLocation_p) throws IOException
    {
        // Cleared before copying, so after a copy the location no longer counts as newly created.
        _newlyCreated = false;
        LocationIterator iter = otherLocation_p.getIterator();
        LocationWriter writer = getWriter();
        try
        {
            while (iter.hasNextItem())
            {
                FileSystemEntry nextEntry = iter.getNextItem();
                // Failing directory entries are not treated as errors
                if(!writer.addItem(nextEntry) && !nextEntry.isDirectory())
                {
                    StringBuilder errorText = new StringBuilder("can not copy ");
                    errorText.append(nextEntry.getName()).append(" from ").append(otherLocation_p.getRootFile().getPath());
                    errorText.append(" to ").append(getRootFile().getPath()).append("!");
                    LOGGER.error(".copyFrom: " + errorText.toString());
                    throw new IOException(errorText.toString());
                }
            }
        }
        finally
        {
            // Writer is closed before the iterator, and both are closed even when the copy fails.
            writer.close();
            iter.close();
        }
    }
    
    /**
     * Get location full path (file://... or zip://).
     * @return Location full path.
     */
    public URL getLocation()
    {
        return _location;
    }
    
    /**
     * Get root file, either directory or zip file. If the location points to the root of a zip file,
     * the zip file itself is returned. Otherwise the decoded path of the location is returned.
     * @return Root file.
     */
    public File getRootFile()
    {
        String path = getLocation().getPath();
        // Check if the zip file is the root
        if (path.endsWith(EXCLAMATION_MARK) || path.endsWith(EXCLAMATION_MARK + "/")
                || path.endsWith(EXCLAMATION_MARK + "//"))
        {
            // If the Location is a ZIP get only the zip-file (without any relative path after the ".zip!")
            path = path.substring(path.indexOf("file:") + "file:".length(), path.indexOf(EXCLAMATION_MARK));
        }
        String decodedPath = FileUtils.getDecodedPath(path);
        return new File(decodedPath);        
    }
    
    /**
     * Delete whole location (directory or zip).
     * @return <code>true</code> on success, <code>false</code> on any error during the process.
     */
    public boolean delete()
    {
        // Deletes the whole root, which for a zip location is the archive file itself.
        return deleteRecursive(getRootFile());
    }
    
    /**
     * Get iterator for given location.
     * @return opened iterator instance.
     */
    private LocationIterator getIterator()     
    {
        LocationIterator iter;

        // Jar and zip protocols share the zip iterator; everything else is read from local disk.
        if (getLocation().getProtocol().equals(PROTOCOL_JAR))
        {
            iter = new ZipIterator();
        }
        else if (getLocation().getProtocol().equals(PROTOCOL_ZIP))
        {
            iter = new ZipIterator();
        }
        else
        {
            iter = new LocalDiskIterator();
        }
        // The iterator is returned already open and must be closed by the caller.
        iter.openLocation(this);
        return iter;
    }
    
    /**
     * Get writer for given location.
     * @return opened writer instance.
     */
    private LocationWriter getWriter()
    {
        LocationWriter writer;
        if (getLocation().getProtocol().equals(PROTOCOL_JAR))
        {
            writer = new ZipWriter();
        }
        else if (getLocation().getProtocol().equals(PROTOCOL_ZIP))
        {
            writer = new ZipWriter();
        }
        else
        {
            writer = new LocalDiskWriter();
        }
        // The writer is returned already open and must be closed by the caller.
        writer.openLocation(this);
        return writer;
    }
    
    /**
     * Delete file/directory recursively
     * @param file_p File/Directory to be deleted
     * @return <code>true</code> on success, <code>false</code> on any error
     */
    private boolean deleteRecursive(File file_p)
    {
        boolean returnValue = true;
        // listFiles returns null for plain files, which ends the recursion.
        File[] children = file_p.listFiles();
        if(children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                // Deletion carries on after a failure so as much as possible is removed, but the
                // failure is still reported.
                if(!deleteRecursive(children[i]))
                {
                    returnValue = false;
                }
            }
        }
          
        try
        {
            // A directory is deleted only after its children, since delete fails on non-empty
            // directories.
            if(!file_p.delete())
            {
                LOGGER.error(".deleteRecursive: Could not delete " + file_p.getAbsolutePath());
                returnValue = false;
            }
        }
        catch(SecurityException e)
        {
            returnValue = false;
            LOGGER.error(".deleteRecursive: ", e);
        }
        return returnValue;
    }

    /**
     * Get information if this location is newly created
     * @return Returns a flag if this location is newly created
     */
    public boolean isNewlyCreated()
    {
        return _newlyCreated;
    }

    /**
     * Set information if this location is newly created
     * @param newlyCreated_p the flag if this location is newly created
     */
    public void setNewlyCreated(boolean newlyCreated_p)
    {
        this._newlyCreated = newlyCreated_p;
    }
}
