/*
 * Loads an existing header from its XML with load, or starts a new header with create and a fresh
 * salt; after either, init derives the entry key. Entries are tracked in two insertion-ordered
 * sets: deleting only marks a name, getEntries subtracts the marked names, and save writes only
 * the remaining entries. Subclasses decide through isWritable whether property changes, deletions,
 * new entries and saves are allowed.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.utils.SecurityUtils;
import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A crypto header: the properties of a workspace (version, business channel, project, BDV, last
 * save) and the names of its encrypted entries, kept as attributes and child elements of one XML
 * element. The entries are encrypted with a key derived from the tool's BDV key, the business
 * channel and a random salt of the header; only a key store of that business channel validates it.
 */
abstract class HeaderHandler implements CryptoHeader
{
    private static final String HEADER_ELEMENT = "CryptoHeader";
    private static final String ENTRY_ELEMENT = "Entry";
    private static final String NAME_ATTRIBUTE = "name";
    private static final String SALT_ATTRIBUTE = "salt";
    /**
     * A 16-byte salt, Base64-encoded into 24 characters.
     */
    private static final int SALT_LENGTH = 16;

    /**
     * Keyed by Property, so save writes the attributes in enum order.
     */
    private final EnumMap<Property, String> _properties = new EnumMap<Property, String>(Property.class);
    private final Set<String> _entries = new LinkedHashSet<String>();
    /**
     * Names marked as deleted; they stay in _entries until save drops them from the written
     * header.
     */
    private final Set<String> _deleted = new LinkedHashSet<String>();
    /**
     * _service and _salt are set by load or create, and init needs both of them to derive _key.
     */
    private FS20CryptoService _service;
    private String _salt;
    /**
     * Null until init; the crypto streams need it, so init must run before either stream method is
     * used.
     */
    private SecretKey _key;

    /**
     * @param header a header document
     * @return its version, <code>null</code> if it has none
     */
    static String readVersion(final Document header)
    {
        final String version = header.getDocumentElement().getAttribute(Property.VERSION.get());
        // getAttribute returns an empty string for a missing attribute, so an absent version and
        // an empty one both give null.
        return version.isEmpty() ? null : version;
    }

    /**
     * @return whether headers of this kind may be written
     */
    abstract boolean isWritable();

    void load(final String version, final Document header, final FS20CryptoService service)
    {
        _service = service;
        final Element root = header.getDocumentElement();
        // Only attributes that are present are copied, so a missing property reads as null and not
        // as an empty string.
        for (final Property property : Property.values())
        {
            if (root.hasAttribute(property.get()))
            {
                _properties.put(property, root.getAttribute(property.get()));
            }
        }
        // The version passed in overrides any version attribute in the document.
        _properties.put(Property.VERSION, version);
        // Empty when the attribute is missing; validate rejects that case.
        _salt = root.getAttribute(SALT_ATTRIBUTE);
        // getElementsByTagName matches Entry elements at any depth below the root, not only its
        // direct children.
        final NodeList entries = root.getElementsByTagName(ENTRY_ELEMENT);
        for (int i = 0; i < entries.getLength(); i++)
        {
            _entries.add(((Element) entries.item(i)).getAttribute(NAME_ATTRIBUTE));
        }
    }

    void create(final EnumMap<Property, String> properties, final FS20CryptoService service)
    {
        _service = service;
        _properties.putAll(properties);
        final byte[] salt = new byte[SALT_LENGTH];
        // Every new header gets its own random salt, so two headers of the same business channel
        // derive different keys.
        new SecureRandom().nextBytes(salt);
        _salt = Base64.getEncoder().encodeToString(salt);
    }

    /**
     * Derives the key of the entries.
     * @throws FS20CryptoServiceException if no key can be derived
     */
    void init() throws FS20CryptoServiceException
    {
        try
        {
            // Key material is the BDV key bytes, then the business channel ID in UTF-8, then the
            // decoded salt bytes; the same three inputs always give the same material.
            final ByteArrayOutputStream material = new ByteArrayOutputStream();
            material.write(_service.getBDVKey());
            material.write(String.valueOf(getBCId()).getBytes("UTF-8"));
            // A malformed Base64 salt throws IllegalArgumentException, which the catch turns into
            // an internal error.
            material.write(Base64.getDecoder().decode(_salt));
            _key = CryptoServiceFactory.getCryptoService().generateKey(material.toByteArray());
        }
        catch (final CryptoServiceException | IOException | IllegalArgumentException e)
        {
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    /**
     * @throws FS20CryptoServiceException if the business channel or the salt is missing
     */
    void validate() throws FS20CryptoServiceException
    {
        // A null or empty salt is rejected, as is a missing business channel ID.
        if (getBCId() == null || _salt == null || _salt.isEmpty())
        {
            throw FS20CryptoServiceException.createCryptoHeaderError();
        }
    }

    @Override
    public String getBCId()
    {
        return _properties.get(Property.BCID);
    }

    @Override
    public String getLastTimeSaved()
    {
        return _properties.get(Property.PREVIOUSTIMESAVED);
    }

    @Override
    public String getProjectID()
    {
        return _properties.get(Property.PROJECTID);
    }

    @Override
    public String getBDV()
    {
        return _properties.get(Property.BDV);
    }

    @Override
    public String getVersion()
    {
        return _properties.get(Property.VERSION);
    }

    @Override
    public String getHeaderProperty(final Property propertyName)
    {
        return _properties.get(propertyName);
    }

    @Override
    public void setHeaderProperty(final Property propertyName, final String value) throws FS20CryptoServiceException
    {
        checkWritable();
        // The version and the business channel ID cannot be changed: the version fixes the header
        // kind, and the entry key was derived from the business channel ID.
        if (propertyName == Property.VERSION || propertyName == Property.BCID)
        {
            throw FS20CryptoServiceException.createCryptoHeaderError();
        }
        _properties.put(propertyName, value);
    }

    @Override
    public boolean isValid(final KeyStore keyStore)
    {
        try
        {
            // Valid only when the key store belongs to this header's business channel; a null key
            // store or a service failure gives false.
            return keyStore != null && getBCId().equals(_service.getBCByKeyStore(keyStore));
        }
        catch (final FS20CryptoServiceException e)
        {
            return false;
        }
    }

    @Override
    public void deleteEntry(final String name) throws FS20CryptoServiceException
    {
        checkWritable();
        // Only a name that is a known entry can be deleted; deleting it only marks it, and a
        // marked name may still be written again later.
        if (!_entries.contains(name))
        {
            throw FS20CryptoServiceException.createMissingEntryError();
        }
        _deleted.add(name);
    }

    @Override
    public InputStream getCryptoInputStream(final String resource, final InputStream unsealedInputStream)
        throws FS20CryptoServiceException
    {
        // getEntries excludes deleted names, so an entry marked as deleted can no longer be read.
        if (!getEntries().contains(resource))
        {
            throw FS20CryptoServiceException.createMissingEntryError();
        }
        try
        {
            return CryptoServiceFactory.getCryptoService().getCryptoInputStream(_key, unsealedInputStream);
        }
        catch (final CryptoServiceException e)
        {
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    @Override
    public OutputStream getCryptoOutputStream(final String filename, final OutputStream unsealedOutputStream)
        throws FS20CryptoServiceException
    {
        checkWritable();
        try
        {
            final OutputStream out = CryptoServiceFactory.getCryptoService().getCryptoOutputStream(_key,
                unsealedOutputStream);
            // The entry is recorded only after the stream was created. Removing the name from
            // _deleted undoes an earlier delete: with entries a and b, deleting b leaves [a], and
            // writing b again gives [a, b].
            _entries.add(filename);
            _deleted.remove(filename);
            return out;
        }
        catch (final CryptoServiceException e)
        {
            throw FS20CryptoServiceException.createInternalError(e);
        }
    }

    @Override
    public Collection<String> getEntries()
    {
        // Returns a copy in insertion order, with the deleted names removed; changing the copy
        // does not change the header.
        final Collection<String> entries = new ArrayList<String>(_entries);
        entries.removeAll(_deleted);
        return entries;
    }

    @Override
    public void save(final OutputStream writeStream, final KeyStore keyStore) throws FS20CryptoServiceException
    {
        checkWritable();
        // Refused unless the key store matches the business channel, before anything is changed.
        if (!isValid(keyStore))
        {
            throw FS20CryptoServiceException.createUntrustedError();
        }
        // The save time is stored before the document is built, so it is written into this save's
        // header.
        _properties.put(Property.PREVIOUSTIMESAVED, SecurityUtils.getDateTimeStringUTC(System.currentTimeMillis()));
        final Document header;
        try
        {
            header = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (final ParserConfigurationException e)
        {
            throw FS20CryptoServiceException.createInternalError(e);
        }
        final Element root = header.createElement(HEADER_ELEMENT);
        header.appendChild(root);
        for (final java.util.Map.Entry<Property, String> property : _properties.entrySet())
        {
            root.setAttribute(property.getKey().get(), property.getValue());
        }
        // The salt is written back unchanged, so a later load derives the same key for the
        // existing entries.
        root.setAttribute(SALT_ATTRIBUTE, _salt);
        // Names marked as deleted are not written, so a header loaded from this output no longer
        // knows them.
        for (final String entry : getEntries())
        {
            final Element element = header.createElement(ENTRY_ELEMENT);
            element.setAttribute(NAME_ATTRIBUTE, entry);
            root.appendChild(element);
        }
        SecurityUtils.serializeDocument(header, writeStream, true);
    }

    private void checkWritable() throws FS20CryptoServiceException
    {
        if (!isWritable())
        {
            // The error carries this header's version, which tells which kind of header refused
            // the change.
            throw FS20CryptoServiceException.createUnsupportedVersionError(getVersion());
        }
    }
}
