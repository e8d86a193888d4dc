/*
 * Base for the loaders. It holds the owning site and the problems reported by the last read.
 * readFromStream parses a stream with a FileFormatHandler that is configured from the site's
 * streaming policy and the config data EPackage. isLoaderOf and swapIfNeeded have default answers
 * for loaders that are not panel loaders.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.item.lazyloading.Loader;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

abstract class AbstractLoader implements Loader {
	
	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), PanelLoaderImpl.class);
	private SiteImpl _mySite = null;
	private List<ModelProblem> _loadProblems;
		
	/**
	 * Starts with an empty problem list, so getLoadProblems returns a non-null list even before
	 * any read.
	 */
	AbstractLoader(SiteImpl site) {
		setMySite(site);
		setLoadProblems(new ArrayList<ModelProblem>());
	}

	@Override
	public List<ModelProblem> getLoadProblems() {
		// Returns the stored list itself, not a copy.
		return _loadProblems;
	}
	
	protected ConfigElement readFromStream(InputStream inputStream) throws IOException, StreamingException {
		ConfigElement rootElement;
		FileFormatHandler fileFormatHandler = new FileFormatHandler(getMySite().getLoadPolicy().getStreamingPolicy());
		rootElement = (ConfigElement)fileFormatHandler.loadEomCffFile(inputStream, getMySite().getBDV().getConfigDataEPackage());
		// Replaces the list instead of appending to it, so it reflects only the most recent read.
		setLoadProblems(fileFormatHandler.getLastLoadProblems());
		return rootElement;
	}

	@Override
	public boolean isLoaderOf(ConfigElement panel) {
		return false;
	}
	
	@Override
	public boolean swapIfNeeded() throws ItemException {
		// Logs an error and reports that no swap took place.
		LOGGER.error(".reload: invalid usage. Single config cannot be swapped.");
		return false;
	}

	protected SiteImpl getMySite() {
		return _mySite;
	}

	protected void setMySite(SiteImpl _mySite) {
		this._mySite = _mySite;
	}

	protected void setLoadProblems(List<ModelProblem> _loadProblems) {
		this._loadProblems = _loadProblems;
	}
	
}
