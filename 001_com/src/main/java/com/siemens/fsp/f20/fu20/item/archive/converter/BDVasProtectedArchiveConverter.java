/*
 * Runs the base conversion, which clears the destination and copies src into it. It then renames
 * each destination entry that passes the BDV directory-name check but whose decoded directory name
 * is not finalized, and finally unmounts the destination.
 */
package com.siemens.fsp.f20.fu20.item.archive.converter;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.bdv.BDVUtils;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.naming.NamingException;

/**
 * XS archive converter: renames the non-finalized BDV directories of the destination
 */
class BDVasProtectedArchiveConverter extends ArchiveConverterImpl {

    private final static Log logger = LogFactory.getLog(ItemPlugin.getDefault(), BDVasProtectedArchiveConverter.class);

    @Override
    public void convert(Archive src, Archive destination) throws ToolBaseException {
        super.convert(src, destination);
        // The destination is listed after the copy, so the renames act on the freshly converted
        // entries.
        for (ArchiveEntry entry : destination.getListOfEntries()) {
            if (BDVNameDecoder.checkDirectoryName(entry.getName())) {
                try {
                    BDVNameDecoder decoder = new BDVNameDecoder(entry.getName());
                    if (!BDVUtils.isFinalized(decoder.getDirectoryName())) {
                        // change .BDV into .eBDV
                        entry.renameTo(entry.getName().replace(".BDV", ".eBDV"));
                    }
                } catch (NamingException e) {
                    logger.trace( ".convert: NamingException",e);
                    // A decoding failure stops the loop as an ItemException, and entries renamed
                    // before it keep their new names.
                    throw new ItemException(e);
                }
            }
        }
        destination.umount();
    }

}
