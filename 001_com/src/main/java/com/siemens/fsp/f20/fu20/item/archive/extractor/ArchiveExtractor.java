package com.siemens.fsp.f20.fu20.item.archive.extractor;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.bdv.impl.ResourceProvider;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.IOException;

/**
 * Extract the BDV information from an archive.
 *
 */
public interface ArchiveExtractor extends ResourceProvider {

    // Extension appended to the extract location
    public static final String EXTRACT_FILE_EXTENSION = ".extract";


    /**
     * Extract the resources added with {@link #addResource(String)} into the destination archive
     * @throws com.siemens.fsp.f20.fu20.item.exceptions.ItemException
     * @throws IOException
     */
    public void extract()throws ItemException, IOException;

    /**
     * Set all the files to be extracted
     * @param dir the directory to be extracted
     * @throws ItemException
     */
    void addResource(String dir) throws ItemException;

    /**
     * Retrieve the archive extraction location
     * @return the directory in which all the resources have been copied
     * @throws com.siemens.fsp.f20.fu20.item.exceptions.ItemException
     * @throws IOException
     */
    String getExtract()throws ItemException, IOException;

    /**
     * Delete the extracted archive
     * @throws com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException
     */
    void delete()throws ToolBaseException;

    /**
     * Checks if the Extracted archive contains the pathInTheArchive
     * @param pathInTheArchive
     */
    boolean contains(String pathInTheArchive );
}
