package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.archive.impl.WorkBenchConverter;

/**
 * Converts Item archive from one format to the other
 */
public interface ArchiveConverter {
    /**
     * @return The corresponding {@link com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector} for the source archive
     */
    public CommonArchiveDetector getSourceDetector();

    /**
     * @return The corresponding {@link com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector} for the destination archive
     */
    public CommonArchiveDetector getDestinationDetector();

    /**
     * @return The archive type.
     */
    public Enum<WorkBenchConverter> getType();

    /**
     * Convert & copies from src into dest
     * @throws ToolBaseException if src is not accessible or dest is not writable
     */
    public void convert(Archive src, Archive dest) throws ToolBaseException;

}
