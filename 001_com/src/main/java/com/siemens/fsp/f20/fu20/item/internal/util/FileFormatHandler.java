package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.StreamExtractor;
import com.siemens.fsp.f20.fu20.item.impl.ExtractorMergerImpl;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.exceptions.IncompatibleMetadataException;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.ConfigMetadataImporter;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.ConfigMetadataImporterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReader;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.exception.StreamingException;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.XMILoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.xml.sax.SAXException;

/**
 * The FileFormatHandler provides access to F20 file format.
 */
public class FileFormatHandler {

    /** Logger. */
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), FileFormatHandler.class);

    /** The last problems. */
    private List<ModelProblem> _lastLoadProblems = new ArrayList<ModelProblem>();

    /**
     * Shared by every EOM-CFF load and by the extractors created for binary and localisation
     * export, so its message container is reset per load.
     */
    private final EomCffReaderPolicy _readerPolicy;

    /** Encoding used for the EOM-CFF writers. */
    /* package*/ static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

    /**
     * Constructs a FileFormatHandler instance.
     */
    public FileFormatHandler() {
        // A default reader policy is created per handler, so problem lists from separate handlers
        // never mix.
        this(new EomCffReaderPolicy());
    }

    /**
     * Constructs a file format handler instance.
     * 
     * @param pReaderPolicy
     */
    public FileFormatHandler(EomCffReaderPolicy pReaderPolicy) {
        _readerPolicy = pReaderPolicy;
    }

    /**
     * Loads the given XMI file.
     * 
     * @param inStream
     *            the inputStream of the xmi file
     * @return the root element
     * @throws IOException
     *             if an IO Error occurs
     */
    public EObject loadXmiFile(InputStream inStream) throws IOException {
        /*
         * Creating a resource.
         */
        ResourceSet rs = new ResourceSetImpl();

        // Force usage of SafeXMLFactory instead of XMLHandlerImpl factory method to create a SAXParser.
        Resource resource = new SafeXMIResource();

        // Adding a content to the resource
        rs.getResources().add(resource);

        // Loading the resource
        try {
            try {
                // A null load-options map makes the resource use its default options; the parser
                // still comes from the overriding load class.
                resource.load(inStream, null);
            } finally {
                // The stream is closed here even when loading fails, so callers handing in a
                // stream give up ownership of it.
                if (inStream != null) {
                    inStream.close();
                }
            }
        } catch (RuntimeException e) {
            /*
             * Catch RuntimeException which concludes with incurable situation sometimes.
             */
            throw new IOException("RuntimeException occurred during loading resource!", e); //$NON-NLS-1$
        }
        // A resource can load without error yet hold no root, and callers expect one; an empty
        // resource is reported as an IO error instead of an index exception.
        if (resource.getContents().isEmpty()) {
            throw new IOException("There are no elements in this XMI configuration!"); //$NON-NLS-1$
        }
        // Only the first root object is returned; any further top-level contents are ignored.
        return resource.getContents().get(0);
    }

    /**
     * The Class SafeXMIResource.
     */
    protected class SafeXMIResource extends XMIResourceImpl {

        /**
         * {@inheritDoc}
         */
        @Override
        protected XMLLoad createXMLLoad() {
            // Replaces the default load so that parsing goes through the factory chosen below
            // rather than the default parser creation.
            return new SafeXMILoad(createXMLHelper());
        }

    }

    /**
     * The Class SafeXMILoad.
     */
    protected class SafeXMILoad extends XMILoadImpl {

        /**
         * Instantiates a new safe xmi load.
         * 
         * @param mHelper
         *            the helper
         */
        public SafeXMILoad(XMLHelper mHelper) {
            super(mHelper);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected SAXParser makeParser() throws ParserConfigurationException, SAXException {
            // Every XMI parse made through this resource gets its parser from this factory,
            // keeping parser setup in one place.
            return SafeXMLFactory.createSAXParser();
        }

    }

    /**
     * Loads the given XMI file.
     * 
     * @param file
     *            as File to load.
     * @return the root element of the object.
     * @throws IOException
     *             if an {@link IOException} was thrown during read the files or creating SafeXMLFactory instance.
     * 
     */
    public EObject loadXmiFile(File file) throws IOException {
        // The stream-based overload already closes the stream; try-with-resources closes it again,
        // which a file stream tolerates.
        try (InputStream fileInputStream = new FileInputStream(file)) {
            return loadXmiFile(fileInputStream);
        }
    }

    /**
     * Saves the given object to an XMI file.
     * 
     * @param eobject
     *            Object to be serialized to XML. Normally this should be a model root object. If the Object is already
     *            managed by an XMI-Resource it will simply be written back to the file. Resource URIs will not be
     *            changed. If the Object is not managed, a new resource (File: n/a) will be created, and the object will
     *            be contained by it. Finally the resource will be saved to the URI given in the parameter outStream.
     *            !IMPORTANT!: The original resource will remain unchanged, use special care in this case!
     * @param outStream
     *            FileOutputStream object where the serialized XML-data will be written to. The outStream will be
     *            closed after the XML-file is written.
     * @exception IOException
     *                if serialization to XML fails.
     */
    public void saveXmiFile(EObject eobject, OutputStream outStream) throws IOException {

        // An object already held by an XMI resource is saved with all other contents of that
        // resource, not just this object.
        Resource resource = eobject.eResource();
        if (!(resource instanceof XMIResourceImpl)) {
            // Adding the object to a new resource moves it out of any non-XMI resource that
            // contained it, since a containment has one owner.
            resource = new XMIResourceFactoryImpl().createResource(null);
            resource.getContents().add(eobject);
        }

        try {
            // The caller's stream is closed after saving, even on failure; the alias exists only
            // so try-with-resources closes it.
            try (OutputStream outputStream = outStream) {
                resource.save(outStream, null);
                outStream.flush();
            }
        } catch (MalformedURLException mURLException) {
            LOGGER.error(".saveXmiFile: ", mURLException); //$NON-NLS-1$
            // Malformed URL failures are logged and rethrown; runtime failures below are only
            // wrapped, so callers see IOException in both cases.
            throw new IOException("Problem occurred at saving resource!", mURLException); //$NON-NLS-1$
        } catch (RuntimeException mRuntimeException) {
            throw new IOException("RuntimeException occurred at saving resource!", mRuntimeException); //$NON-NLS-1$
        }
    }

    /**
     * Saves the given object to an XMI file.
     * 
     * @param eobject
     *            Object to be serialized to XML. Normally this should be a model root object. If the Object is already
     *            managed by an XMI-Resource it will simply be written back to the file. Resource URIs will not be
     *            changed. If the Object is not managed, a new resource (File: n/a) will be created, and the object will
     *            be contained by it. Finally the resource will be saved to the URI given in the parameter outStream.
     *            !IMPORTANT!: The original resource will remain unchanged, use special care in this case!
     * @param file
     *            File object where the serialized XML-data will be written to. The outStream will be closed after the
     *            XML-file is written.
     * @exception IOException
     *                if serialization to XML fails.
     */
    public void saveXmiFile(EObject eobject, File file) throws IOException {
        // Opening with append set to false truncates an existing file before writing.
        try (OutputStream outputStream = new FileOutputStream(file.getAbsoluteFile(), false)) {
            saveXmiFile(eobject, outputStream);
        }
    }

    /**
     * Fully loads the configuration data from the given streams into RAM.
     * 
     * @param metadataFile
     *            A valid metadata stream
     * @param parameterSetFile
     *            A valid parameter set stream (may be null)
     * @param bdvResourceManager
     *            the resource manager of the BDV
     * @return The root object of the loaded model.
     * @throws IOException
     *             if reading from any of the files fail.
     * @throws IncompatibleMetadataException
     *             if the given metadata is incompatible with this version of CMD.
     */
    public ConfigDataEPackage loadCmdFile(InputStream metadataFile, InputStream parameterSetFile,
            BDVResourceManager bdvResourceManager) throws IOException, IncompatibleMetadataException {

        final ConfigMetadataImporter configMetadataImporter = ConfigMetadataImporterFactory.createImporter();

        final ConfigMetadata configMetadata;
        // A null parameter set selects the import that reads metadata alone.
        if (parameterSetFile == null) {
            configMetadata = configMetadataImporter.importModel(metadataFile, bdvResourceManager);
        } else {
            configMetadata = configMetadataImporter.importModel(metadataFile, parameterSetFile, bdvResourceManager);
        }

        ConfigDataEPackage configDataEPackage = new ConfigDataEPackage(configMetadata);

        // The metadata and package refer to each other; the back link is set before the package is
        // handed out.
        configMetadata.setEPackage(configDataEPackage);

        return configDataEPackage;
    }

    /**
     * Fully loads the configuration data from the given stream into RAM.
     * 
     * @param inputStream
     *            A valid EOM-CFF file
     * @param bdv
     *            The underlying {@link BDV}.
     * @return The root object of the loaded model.
     * @throws IOException
     *             if reading from any of the files fail.
     * @throws StreamingException
     *             if reading the stream fails
     */
    public EObject loadEomCffFile(InputStream inputStream, final BDV bdv) throws IOException, StreamingException {
        // Only the package of the BDV is used; a null bdv fails here with a NullPointerException.
        return loadEomCffFile(inputStream, bdv.getConfigDataEPackage());
    }

    /**
     * Fully loads the configuration data from the given stream into RAM.
     *
     * @param inputStream
     *            A valid EOM-CFF file
     * @param configDataEPackage 
     *            The {@link ConfigDataEPackage}.
     * @return The root object of the loaded model.
     * @throws IOException
     *             if reading from any of the files fail.
     * @throws StreamingException
     *             if reading the stream fails
     */
    public EObject loadEomCffFile(InputStream inputStream, ConfigDataEPackage configDataEPackage) throws IOException, StreamingException {
        EObject returnValue = null;

        // Clearing before reading makes the problem list below reflect this load only.
        _readerPolicy.getMessageContainer().clear(new Severity[0]);

        try (EomCffReader reader = new EomCffReader(inputStream, configDataEPackage)) {
            final List<ConfigElement> elements = reader.read(_readerPolicy);
            // A stream that parses but yields no elements is treated as a format error, not as an
            // empty model.
            if (elements.isEmpty()) {
                throw new IOException("File format error: No elements read!"); //$NON-NLS-1$
            }
            // Only the first element read is taken as root; later ones are discarded.
            final ConfigElement root = elements.iterator().next();
            // Problems are captured before the root type is checked, so a wrong-root failure still
            // leaves this load's problems available.
            _lastLoadProblems = _readerPolicy.getMessageContainer().getProblems(Severity.ERROR, Severity.WARNING);
            if (root instanceof EObject) {
                returnValue = (EObject) root;
            } else {
                LOGGER.error(".loadEomEffFile: Unexpected root element! (Expected: " + EObject.class.getName() //$NON-NLS-1$
                        + ", effective: " + root.getClass().getName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$

                // The reader closes when this exception leaves the try block.
                throw new IOException("File format error: wrong root element"); //$NON-NLS-1$
            }
        }

        return returnValue;
    }

    /**
     * Saves the given ConfigElement to an EOM-CFF file
     *
     * @param rootElement
     *            To save. May be any {@link ConfigElement} or {@link EObject}
     * @param out
     *            To which the EOM-CFF is written
     * @param bdv
     *            The related BDV.
     * @throws IOException
     *             if an IO-error happens
     */
    public void saveEomCffFile(ConfigElement rootElement, OutputStream out, final BDV bdv) throws IOException {
        // Saves without filter and without process data, using the BDV's metadata.
        saveEomCffFile(rootElement, null, out, bdv.getBDV().getConfigMetadata(), false);
    }

    /**
     * Saves the given ConfigElement to an EOM-CFF file
     *
     * @param rootElement
     *            To save. May be any {@link ConfigElement} or {@link EObject}
     * @param filter to filter some elements (filter can be null)
     * @param out
     *            To which the EOM-CFF is written
     * @param md of bdv
     * @param saveProcessData saving of subfunctions with process data or not.
     * @throws IOException
     *             if an IO-error happens
     */
    public void saveEomCffFile(ConfigElement rootElement, Filter filter, OutputStream out, ConfigMetadata md, boolean saveProcessData) throws IOException {
        // Closing the buffered wrapper also closes the caller's stream.
        try (OutputStream outputStream = new BufferedOutputStream(out)) {
            final EomWriter writer = EomWriterFactory.getInstance().createEomCffWriter(outputStream, UTF_8);
            final EomWriterPolicy policy = EomWriterPolicy.createDefaultEomWriterPolicy(md);
            if (saveProcessData) {
                // Process data categories are added only on request; the default policy leaves
                // them out.
                EomWriterPolicy.addFeatureCategoryProcess(policy, md);
            }
            if (filter != null) {
                // A null filter leaves the policy's default filter in place.
                policy.setFilter(filter);
            }
            writer.write(rootElement, policy);
            outputStream.flush();
        }
    }

    /**
     * Saves the given configElements to an EOM-CFF file.
     *
     * @param elements
     *            configElements to save. May be many {@link ConfigElement} or {@link EObject}
     * @param out
     *            To which the EOM-CFF is written
     * @param configMetadata
     * @throws IOException
     *             if an IO-error happens
     */
    public void saveEomCffFile(List<ConfigElement> elements, OutputStream out, ConfigMetadata configMetadata) throws IOException {
        try (OutputStream outputStream = new BufferedOutputStream(out)) {
            final EomWriter writer = EomWriterFactory.getInstance().createEomCffWriter(outputStream, UTF_8);
            writer.write(elements, EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata));
            outputStream.flush();
        }
    }

    /**
     * Saves a bdv into a binary file.
     *
     * @param outStream
     *            the out stream
     * @param item
     *            the bdv item
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void saveEmbeddedBinaryElementTemplates(OutputStream outStream, final BaseItem item) throws IOException {
        try (OutputStream outputStream = new BufferedOutputStream(outStream)) {
            EomWriter writer = EomWriterFactory.getInstance().createEomEbfWriter(outputStream,
                    item.getBDV().getConfigMetadataAsStream());
            // Built without a writer policy, unlike the panel export, which supplies its own.
            StreamExtractor streamer = new ExtractorMergerImpl(item, _readerPolicy);
            streamer.extractEmbeddedElementTemplates(writer);
            outputStream.flush();
        }
    }

    /**
     * Saves the panel templates of a bdv into a binary file.
     *
     * @param panelElement
     *            given elements belonging to one panel
     * @param outStream
     *            the out stream
     * @param item
     *            the bdv item
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void saveEmbeddedBinaryPanelTemplates(final ConfigElement panelElement, OutputStream outStream, BaseItem item) throws IOException {

        EomWriterPolicy writerPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(item.getBDV().getConfigMetadata());
        // Panel templates get host id 1, while the file export below uses 0 and also includes
        // process data.
        writerPolicy.setNewHostId(1);
        saveEmbeddedBinaryFile(writerPolicy, panelElement, outStream, item);
    }

    /**
     * Do the export of the panel template(s) into a binary file (ebf) with the help of the stream export.
     * 
     * @param panelElement
     *            given elements belonging to one panel
     * @param file
     *            to write to
     * @param item
     *            the item
     * @throws IOException
     *             is thrown if the file to which exported should be saved can not be found
     */
    public void saveEmbeddedBinaryFile(final ConfigElement panelElement, File file, BaseItem item) throws IOException {

        ConfigMetadata configMetadata = item.getBDV().getConfigMetadata();
        final EomWriterPolicy writerPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata);
        EomWriterPolicy.addFeatureCategoryProcess(writerPolicy, configMetadata);
        writerPolicy.setNewHostId(0);
        // The stream opened here is closed twice, once by the inner buffered wrapper and once
        // here, which a file stream tolerates.
        try (OutputStream out = new FileOutputStream(file.getAbsoluteFile())) {
            saveEmbeddedBinaryFile(writerPolicy, panelElement, out, item);
        } finally {
            // Logged in finally, so the trace appears even when writing failed.
            LOGGER.trace(".saveEmbeddedBinaryFile: Output written to file '" + file.getAbsolutePath() + "'."); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Shared by the stream and file exports; the writer policy decides host id and included
     * categories.
     */
    private void saveEmbeddedBinaryFile(final EomWriterPolicy writerPolicy, final ConfigElement panelElement, OutputStream outStream, BaseItem item)
            throws IOException {
        try {
            try (OutputStream outputStream = new BufferedOutputStream(outStream)) {
                EomWriter writer = EomWriterFactory.getInstance().createEomEbfWriter(outputStream,
                        item.getBDV().getConfigMetadataAsStream());
                StreamExtractor streamer = new ExtractorMergerImpl(item, _readerPolicy, writerPolicy);
                streamer.extractHost(writer, panelElement);

                outputStream.flush();
            }
        } catch (IOException e) {
            // Logged and rethrown unchanged, so callers still see the original exception.
            LOGGER.error(".saveEmbeddedBinaryFile", e); //$NON-NLS-1$
            throw e;
        }
    }

    /**
     * Saves a plain cff file with all translation.
     *
     * @param outStream
     *            the out stream
     * @param item
     *            the bdv item
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void saveLocalisationEomCffFile(OutputStream outStream, BaseItem item) throws IOException {
        try (OutputStream outputStream = new BufferedOutputStream(outStream)) {
            EomWriter writer = EomWriterFactory.getInstance().createEomCffWriter(outputStream, UTF_8);
            StreamExtractor streamer = new ExtractorMergerImpl(item, _readerPolicy);
            streamer.extractLocalisationData(writer);
            outputStream.flush();
        }
    }

    /**
     * Returns the problems detected during last load operation.
     * 
     * @return list of problems (may be empty)
     */
    public List<ModelProblem> getLastLoadProblems() {
        // Returns the live list, replaced on each successful EOM-CFF load; before any load it is
        // empty.
        return _lastLoadProblems;
    }
}
