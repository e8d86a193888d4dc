/*
 * Packs file entries into one zip archive on disk. openLocation records the target file, and the
 * compressed stream is created only when the first file entry is added. Each addItem copies one
 * entry's content from its URL in 4096-byte chunks, then closes that zip entry. close finishes the
 * archive and closes the stream.
 */
package com.siemens.fsp.f20.fu20.common.filesystem.zip;

import com.siemens.fsp.f20.fu20.common.filesystem.FileSystemEntry;
import com.siemens.fsp.f20.fu20.common.filesystem.Location;
import com.siemens.fsp.f20.fu20.common.filesystem.LocationWriter;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Schreiben in Zip-Dateien
 */
public class ZipWriter implements LocationWriter
{
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), ZipWriter.class);
    /**
     * 9 is the highest Deflater level: smallest output, slowest compression.
     */
    private static final int COMPRESSION_LEVEL = 9;
    /**
     * Output stream to be used.
     */
    private ZipOutputStream zipOS = null;

    /**
     * Buffer size.
     */
    static final int BUFFER_SIZE = 4096;

    /**
     * Target archive; createZipOS opens it, so it must be set through openLocation before the
     * first addItem.
     */
    private File zipArchiveFile = null;

    public ZipWriter()
    {
        super();        
    }

    /**
     * Closes a stream left over from an earlier location so a new one is created lazily for the
     * new file.
     */
    private final void init(File zipFile) throws IOException
    {
        zipArchiveFile = zipFile;
        if (zipOS != null)
        {
            zipOS.close();
            zipOS = null;
        }
    }
    
    @Override
    public void openLocation(Location location)
    {
        try
        {
            init(location.getRootFile());
        }
        catch (IOException e)
        {
            // Errors are only logged; the target file is set before close is tried, so later adds
            // still write to the new file.
            LOGGER.error(".openLocation: ", e);            
        }        
    }
    
    @Override
    public boolean addItem(FileSystemEntry entry)
    {
        boolean returnValue = true;
        
        // Directory entries are skipped and reported as not added; nested files keep their path
        // through their entry name.
        if (entry.isDirectory())
        {
            // Vorerst werden Verzeichnisse nicht behandelt
            return false;
        }
        
        // The source stream is closed by try-with-resources whether or not the copy succeeds.
        try (BufferedInputStream bis = new BufferedInputStream(URLUtils.getSaveUrlStream(entry.getURL())))
        {
            ZipEntry ze = new ZipEntry(entry.getName());
            // Lazy creation means the file is created, or truncated, only when a first file entry
            // is written.
            if (zipOS == null) createZipOS();            
            zipOS.putNextEntry(ze);
            byte[] data = new byte[BUFFER_SIZE];
            int byteCount;
            // Daten (in chunks) lesen und schreiben
            while ((byteCount = bis.read(data, 0, BUFFER_SIZE)) > -1)
            {
            	zipOS.write(data, 0, byteCount);
            }
        }
        catch (IOException e)
        {            
            LOGGER.error(".addItem: ", e);
            returnValue = false;
        }
        finally
        {
            try
            {
                // The entry is closed even after a failed copy, so the next putNextEntry starts
                // cleanly; errors here are ignored.
                if (zipOS!=null) zipOS.closeEntry();
            }
            catch (IOException e)
            {
            }
        }
        return returnValue;
    }

    @Override
    public void close()
    {
        if (zipOS!=null)
        {
            try
            {
                // finish writes the archive's central directory; its failure is logged separately
                // so close is still tried.
                zipOS.finish();
            }
            catch (IOException e)
            {
                LOGGER.error(".close: ", e);
            }
            try
            {
                zipOS.close();
            }
            catch (IOException e)
            {
                LOGGER.error(".close: ", e);
            }               
        }
    }
    
    private void createZipOS() throws FileNotFoundException 
    {
    	// The file stream is buffered before compression to avoid many small writes.
    	zipOS=new ZipOutputStream(new BufferedOutputStream(
            	    new FileOutputStream(zipArchiveFile)));
            	zipOS.setLevel(COMPRESSION_LEVEL);
    }

}
