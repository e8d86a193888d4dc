package com.siemens.fsp.f20.fu20.modelmanager.core;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * represents a registered external importable service
 * 
 */
public interface StreamableService {

	/**
	 * save the service data to the given stream
	 * 
	 * @param out
	 *            the target stream
	 * @throws ModelManagerException
	 */
	public void save(final OutputStream out) throws ModelManagerException;

	/**
	 * read service data
	 * 
	 * @param in
	 *            the source stream to read from
	 * @throws ModelManagerException
	 */
	public void load(final InputStream in) throws ModelManagerException;

	/**
	 * cleans the model data (can be compared to a delete)
	 */
	public void clean();

	/**
	 * @return the item name of this service
	 */
	public String getItemName();

	/**
	 * 
	 * @return true if the service has changed its content since creation.
	 */
	public boolean isDirty();
}
