package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.Collection;

/**
 * An interface that wraps operations that deal with the crypto header of
 * workspaces.
 */
public interface CryptoHeader {

	public enum Property {

		PROJECTID("projectID"), BCID("BCID"), VERSION("Version"), BDV("BDV"), PREVIOUSTIMESAVED(
				"previousTimeSaved");

		private String id;

		Property(String id) {
			this.id = id;
		}

		public String get() {
			return id;
		}
	}

	/**
	 * Retrieves the BC ID within the header.
	 * 
	 * @return the BC ID.
	 */
	public String getBCId();

	/**
	 * Retrieves the "last time saved" property of the header.
	 * 
	 * @return the date of last save.
	 */
	public String getLastTimeSaved();

	/**
	 * Retrieves the project ID within the header.
	 * 
	 * @return the project ID.
	 */
	public String getProjectID();

	/**
	 * Retrieves the BDV within the header.
	 * 
	 * @return the BDV.
	 */
	public String getBDV();

	/**
	 * Retrieves the version of the header.
	 * 
	 * @return the header version.
	 */
	public String getVersion();

	/**
	 * Retrieves a property from the header.
	 * <p>
	 * Valid values for the <code>propertyName</code> parameter are the
	 * constants of the {@link Property} enum.
	 * <p>
	 * Updating the crypto header property should only be done by calling the
	 * appropriate method of this interface, i.e
	 * {@link #setHeaderProperty(Property, String)}.
	 * 
	 * @param propertyName
	 *            Identifier of the property
	 * @return the value of the property.
	 */
	public String getHeaderProperty(Property propertyName);

	/**
	 * Sets a property in the header.
	 * <p>
	 * Valid values for the <code>propertyName</code> parameter are the
	 * constants of the {@link Property} enum.
	 * 
	 * @param propertyName
	 *            Identifier of the property
	 * @param value
	 *            Value of the property
	 * @throws FS20CryptoServiceException
	 *             if the property cannot be set.
	 */
	public void setHeaderProperty(Property propertyName, String value)
			throws FS20CryptoServiceException;

	/**
	 * Checks if the header is valid for the given key store.
	 * 
	 * @param keyStore
	 *            the key store that should be checked.
	 * @return <code>true</code> if the header is valid, <code>false</code>
	 *         otherwise.
	 */
	public boolean isValid(KeyStore keyStore);

	/**
	 * Deletes an entry from the crypto header.
	 * 
	 * @param name
	 *            the entry to delete.
	 * @throws FS20CryptoServiceException
	 *             if the entry cannot be deleted.
	 */
	public void deleteEntry(String name) throws FS20CryptoServiceException;

	/**
	 * Requests a crypto input stream for a resource.
	 * <p>
	 * {@link #getEntries()} should be called to determine the proper entry
	 * names of available resources.
	 * 
	 * @param resource
	 *            The resource that should be returned.
	 * @return A new input stream representing the resource.
	 * @throws FS20CryptoServiceException
	 *             if the stream cannot be created.
	 */
	public InputStream getCryptoInputStream(String resource,
			InputStream unsealedInputStream) throws FS20CryptoServiceException;

	/**
	 * Requests a crypto output stream for a resource.
	 * <p>
	 * {@link #save(OutputStream, KeyStore)} may be called to write the header
	 * and its entries to a new output stream.
	 * 
	 * @param filename
	 *            The resource that should be written.
	 * @return a new output stream for the given resource.
	 * @throws FS20CryptoServiceException
	 *             if the stream cannot be created.
	 */
	public OutputStream getCryptoOutputStream(String filename,
			OutputStream unsealedOutputStream)
			throws FS20CryptoServiceException;

	/**
	 * Returns the collection of entries available in the header.
	 * <p>
	 * This method should be called before
	 * {@link #getCryptoInputStream(String, InputStream)} can be used to
	 * retrieve a {@link InputStream} for the entry.
	 * 
	 * @return a collection of entry names
	 * @throws FS20CryptoServiceException
	 *             if the entries cannot be determined.
	 */
	public Collection<String> getEntries() throws FS20CryptoServiceException;

	/**
	 * Saves the header and all entries.
	 * <p>
	 * If {@link #deleteEntry(String)} has been used, entries that are marked
	 * as being deleted are not written.
	 * 
	 * @param writeStream
	 *            the stream the header should write to.
	 * @param keyStore
	 *            the keystore of the BCID to be saved.
	 * @throws FS20CryptoServiceException
	 *             if the header cannot be saved.
	 */
	public void save(OutputStream writeStream, KeyStore keyStore)
			throws FS20CryptoServiceException;
}
