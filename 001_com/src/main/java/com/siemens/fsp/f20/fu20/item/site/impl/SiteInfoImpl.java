/*
 * Holds two archive references for a site: the position the user selected and the technical
 * position where the data is stored, plus an id and a directory name, both taken from the selected
 * archive's name. Both constructors and updateLocation go through init, which sets all four fields
 * together; subclasses can replace only the technical position through setTechnicalPosition.
 */
package com.siemens.fsp.f20.fu20.item.site.impl;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;

import java.io.File;

/**
 * The implementation of {@link SiteInfo}.
 */
abstract class SiteInfoImpl implements SiteInfo {

	/**
	 * The WAY, the user has selected to this site
	 */
	private Archive _originalPosition = null;

	/**
	 * The exact archive location
	 */

	private Archive _technicalPosition = null;

	/**
	 * The ID of this site (name of the original position)
	 */
	private String _id = null;

	/**
	 * The name of the directory
	 */
	private String _directoryName = null;

	/**
	 * Creates the instance.
	 */
	public SiteInfoImpl(Archive position) {
		init(position, position);
	}
	
	private void init(Archive originalPosition, Archive technicalPosition) {
		setTechnicalPosition(technicalPosition);
		this._originalPosition = originalPosition;
		// The id is recomputed on every relocation, so renaming the original archive changes getId
		// and getDirectoryName alike, while the technical archive's name is never used here.
		this._id = originalPosition.getName();
		this._directoryName = this._id;
	}

	public SiteInfoImpl(Archive originalPosition, Archive technicalPosition) {
		init(originalPosition, technicalPosition);
	}

	@SuppressWarnings("unused")
	private SiteInfoImpl() {
	}
	
	public void updateLocation( Archive original, Archive technical )
	{
		init(original, technical);
	}

	@Override
	public String getId() {
		return this._id;
	}

	@Override
	public File getStorageLocation() {
		return _originalPosition.getLocation();
	}

	@Override
	public String getDirectoryName() {
		return this._directoryName;
	}

	/**
	 * Resolves through getTechnicalPosition, so a subclass that overrides it changes both this
	 * path and the archive returned by getTechnicalStorageLocationArchive.
	 */
	@Override
	public String getTechnicalStorageLocation() {
		return getTechnicalPosition().getLocation().getAbsolutePath();
	}

	@Override
	public Archive getOriginalPositionArchive() {
		return _originalPosition;
	}

	@Override
	public Archive getTechnicalStorageLocationArchive() {
		return getTechnicalPosition();
	}

	protected Archive getTechnicalPosition() {
		return _technicalPosition;
	}

	protected void setTechnicalPosition(Archive technicalPosition) {
		this._technicalPosition = technicalPosition;
	}
}
