/*
 * Parses config metadata XML from a file or stream into a ConfigMetadata tree, using one reusable
 * EOMSAXHandler with a parser from SafeXMLFactory. Afterwards a resolver fills in the
 * cross-references the handler collected. A fresh import clears the handler's state and uses the
 * resolver given at construction. An import into an existing model instead seeds that model as
 * root and parent, and uses the resolver passed in, if any. The last result is kept for getModel.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.NameProvider;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.CompatibilityChecker;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.EOMResolver;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.GenericEOMImporter;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implementation of the XML model importer interface.
 */
public class GenericEOMImporterImpl implements GenericEOMImporter {
    private static final Log logger = LogFactory.getLog(GenericEOMImporterImpl.class);

    /**
     * Shared by all imports on this instance; its state carries between calls except where dispose
     * resets it.
     */
    private EOMSAXHandler _handler = null;

    private EOMResolver _resolver = null;

    private ConfigMetadata _metadata = null;

    public GenericEOMImporterImpl(//
            final NameProvider nameProvider, //
            final EOMResolver resolver, //
            final CompatibilityChecker compatibilityChecker) {
        super();
        _handler = new EOMSAXHandler(nameProvider, compatibilityChecker);
        _resolver = resolver;
    }

    @Override
    public ConfigMetadata getModel() {
        // Result of the most recent import; null before any import.
        return _metadata;
    }

    @Override
    public ConfigMetadata importModel(final String fileName) throws IOException, IncompatibleMetadataException {

        if (logger.isTraceEnabled()) {
            logger.trace(//
                    new StringBuilder(".importModel: filename=").append(fileName).toString());
        }

        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(fileName));
            _metadata = importModel(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }

        return _metadata;
    }

    @Override
    public ConfigMetadata importModel(final InputStream inStream) //
            throws IOException, IncompatibleMetadataException {

        // Clears the previous document's root, stacks and references, so this document's first
        // element becomes the new root.
        _handler.dispose();
        doImportModel(inStream);
        // Resolution runs only after the whole document is parsed, so reference targets exist
        // whatever their order in the file.
        _resolver.resolve(_metadata, _handler.getUnresolvedReferences());

        return _metadata;
    }

    @Override
    public ConfigMetadata importModel(//
            final ConfigMetadata model, //
            final InputStream inStream,
            final EOMResolver resolver) //
            throws IOException, IncompatibleMetadataException {

        // Because the model becomes the root here, the document's first element is not taken as
        // root and no version check runs.
        _handler.setConfigMetadata(model);

        // set the model as parent so that imported children are added below it:
        _handler.pushElementInStack(model);
        doImportModel(inStream);
        // Removes the seeded model, so the element stack is empty again.
        _handler.popElementFromStack();
        // With no resolver, the collected references stay unset in the handler's list.
        if (resolver != null) {
            resolver.resolve(_metadata, _handler.getUnresolvedReferences());
        }

        return _metadata;
    }

    @Override
    public ConfigMetadata importModel(//
            final ConfigMetadata model, //
            final String fileName,
            final EOMResolver resolver) //
            throws IOException, IncompatibleMetadataException {
        if (logger.isTraceEnabled()) {
            logger.trace(//
                    new StringBuilder(".importModel: filename=").append(fileName).toString());
        }
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(fileName));
            // The result is read from _metadata, which doImportModel set to the seeded model.
            importModel(model, is, resolver);
        } finally {
            if (is != null) {
                is.close();
            }
        }

        return _metadata;
    }

    private void doImportModel(final InputStream inStream) throws IOException, IncompatibleMetadataException {
        try {
            // A new parser is created for each parse; only the handler is reused.
            final SAXParser saxParser = SafeXMLFactory.createSAXParser();
            saxParser.parse(new InputSource(inStream), _handler);
            _metadata = _handler.getConfigMetadata();
        } catch (final SAXException e) {
            // An incompatibility raised inside the handler is rethrown as itself; every other SAX
            // failure becomes an IOException.
            if (e.getException() instanceof IncompatibleMetadataException) {
                throw (IncompatibleMetadataException) e.getException();
            }
            throw new IOException(e);
        }
    }
}
