/*
 * Runs the base conversion, then renames the first destination entry that passes the BDV
 * directory-name check and contains .eBDV back to .BDV, for example x.eBDV to x.BDV, and unmounts
 * the destination.
 */
package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;

/**
 * Converter renaming the first .eBDV directory of the destination back to .BDV
 */
public class BDVasZippedArchiveConverterImpl extends ArchiveConverterImpl {

    @Override
    public void convert(Archive src, Archive destination) throws ToolBaseException {
        super.convert(src, destination);
        for (ArchiveEntry arc : destination.getListOfEntries()) {
            if (BDVNameDecoder.checkDirectoryName(arc.getName())
                    && arc.getName().contains(".eBDV")) {
                arc.renameTo(arc.getName().replace(".eBDV",
                                ".BDV"));
                // Only one entry is renamed, so any further .eBDV directories keep their names.
                break;
            }
        }
        destination.umount();
    }
}
