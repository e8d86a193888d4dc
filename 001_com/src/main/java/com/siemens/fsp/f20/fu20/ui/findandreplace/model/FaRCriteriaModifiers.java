/*
 * Mutable holder for the options of the criteria modifiers section: whether the whole site is
 * searched, whether matching is exact, whether unloaded stations are included, how many levels
 * down to go, and the chosen element category node.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;

/**
 * entity representing additional search parameters from criteria modifiers section
 */
public class FaRCriteriaModifiers {

	private boolean _isEntireSite;
	private boolean _isExact;
	private boolean _includeUnloadedStations;
	/**
	 * Starts at zero, which the modifiers builder also sets as its default.
	 */
	private int _levelsDown;
	/**
	 * One of the nodes of the category tree built by the modifiers builder; null until set.
	 */
	private ExtendedBaseNode _category;

	public boolean isEntireSiteUsed() {
		return _isEntireSite;
	}

	public void setIsEntireSiteUsed(boolean entireSite) {
		this._isEntireSite = entireSite;
	}

	public boolean isExact() {
		return _isExact;
	}

	public void setIsExact(boolean isExact) {
		this._isExact = isExact;
	}

	public boolean includeUnloadedStations() {
		return _includeUnloadedStations;
	}

	public void setIncludeUnloadedStations(boolean includeUnloadedStations) {
		this._includeUnloadedStations = includeUnloadedStations;
	}

	public int getLevelsDown() {
		return _levelsDown;
	}

	public void setLevelsDown(int levelsDown) {
		this._levelsDown = levelsDown;
	}


	public ExtendedBaseNode getElementCategory() {
		return _category;
	}

	public void setElementCategory(ExtendedBaseNode category) {
		this._category = category;
	}

	@Override
	public String toString() {
		// The category is appended directly after the level count using its own toString, and
		// prints as null when unset.
		return new StringBuilder().append("Entire site: ").append(_isEntireSite).append(", isExact: ")
				.append(_isExact).append(", include unloaded stations: ").append(_includeUnloadedStations)
				.append(", levels down: ").append(_levelsDown).append(_category).toString();
	}
}
