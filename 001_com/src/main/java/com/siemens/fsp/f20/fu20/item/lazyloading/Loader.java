package com.siemens.fsp.f20.fu20.item.lazyloading;

import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.List;

/**
 * A loader in terms of the lazy loading mechanism: it loads and saves
 * one part of the site (e.g. the global configuration or a panel file).
 */
public interface Loader {
	
	
	/**
	 * loads everything
	 */
	public  ConfigElement load(ElementIdMapper elementIdMapper) throws ItemException;

	/**
	 * Saves all elements.
	 */
	public  void save() throws ItemException;


	/**
	 * This will only be used for panel file loaders for optimization reasons
	 * 
	 * @return true if a swap took place
	 */
	public  boolean swapIfNeeded() throws ItemException;

	/**
	 * @return the identifier of this loader!
	 */
	public String identifier();
	
	/**
	 * @param element
	 * @return true if THIS PanelLoader is responsible for the entire panel where the given element is part of.
	 * It is allowed to have more than one proxy using the same PanelLoader!
	 * 
	 * Configuration data loader does NOT have the PanelFiles attributes! In this case results false !!! 
	 */
	public boolean isLoaderOf(ConfigElement element);
	
	/**
	 * Problems found by the most recent load; the list object is replaced on each read, so callers
	 * should not keep an old reference.
	 */
	public List<ModelProblem> getLoadProblems();
	
	/**
	 * Whether the loaded content differs from what is stored and needs a save.
	 */
	public abstract boolean isDirty();
}
