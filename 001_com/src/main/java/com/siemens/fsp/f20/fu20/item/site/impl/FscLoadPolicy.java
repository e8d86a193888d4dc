package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.utils.BehaviouralProperties;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVImpl;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ExtractorMergerImpl;
import com.siemens.fsp.f20.fu20.item.internal.util.FscMessageContainer;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;

import javax.naming.NamingException;

/**
 * A {@link LoadPolicy} implementation for sites with file extension .fsc.
 */
public class FscLoadPolicy extends EomCffReaderPolicy implements LoadPolicy {

	/**
	 * Constructs and initialises a FSC specific reader policy.
	 * Set load mode to STRICT for MetaData versions equal to or newer than threshold
	 * (unless {@link BehaviouralProperties#isWeakLoadPolicy()} is set), otherwise to DEFAULT_MODE.
	 *
	 * @param	metadataversion			used MetaData version to compare with threshold
	 *
	 */
	public FscLoadPolicy(Version metadataversion) {
		super(false,null, new FscMessageContainer(), DEFAULT_MODE);
		// Strict mode applies when the version is equal to or newer than 60.12.3; for example
		// 60.12.3 and 61.0.0 are strict, but 60.12.2 stays in DEFAULT_MODE unless the weak load
		// policy is set.
		if(!STRICT_MODE_VERSION.isGreaterThan(metadataversion) && !BehaviouralProperties.isWeakLoadPolicy()) {
			setMode(STRICT);							//For FSC: if MetaData version is not older than threshold, use strict load policy unless weak load policy is requested
		}
	}
	
	   
	/**
	 * The constructor reads this static field after the class has been initialised, so declaring
	 * it below the constructor does not matter.
	 */
	private static final Version STRICT_MODE_VERSION = new Version(60,12,3);
	
	
	@Override
	public SiteImpl getOverrideSiteImpl() {
		// Returning null means the default SiteImpl is used for .fsc sites.
		return null; // no override SiteImpl needed
	}


	@Override
	public ExtractorMergerImpl getCommissioningExtractorMerger(BaseItem item) {
		// The writer policy comes from the item's BDV config metadata, so the item must already
		// have its BDV loaded.
		return new ExtractorMergerImpl(item, this, EomWriterPolicy.createDefaultEomWriterPolicy(item.getBDV().getConfigMetadata()));
	}


	@Override
	public BDV getBDV(Archive bdvArchive, ItemMode mode, final boolean bIndicatePartialCopy) throws NamingException, ItemException {
		return new BDVImpl(bdvArchive, mode, bIndicatePartialCopy);
	}


	@Override
	public EomCffReaderPolicy getStreamingPolicy() {
		return this;
	}

}
