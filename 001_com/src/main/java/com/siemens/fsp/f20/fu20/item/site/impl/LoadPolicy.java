package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ExtractorMergerImpl;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;

import javax.naming.NamingException;

/**
 * Strategy class for variances while loading different site types.
 */
public interface LoadPolicy {
	/** Gets the variant overriding default {@link SiteImpl} implementation. */
	SiteImpl getOverrideSiteImpl();
	/** Gets the variant overriding default {@link ExtractorMergerImpl}. */
	ExtractorMergerImpl getCommissioningExtractorMerger(BaseItem item);
	/** Gets the variant overriding default {@link BDV} implementation. */
	BDV getBDV(Archive bdvArchive, ItemMode mode, final boolean bIndicatePartialCopy) throws NamingException, ItemException;
	/** Gets the variant overriding default {@link EomCffReaderPolicy}. */
	EomCffReaderPolicy getStreamingPolicy();
}
