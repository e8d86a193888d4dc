/*
 * Lazily parses an audio library archive: it opens the file as an archive, reads its Metainfo.xml
 * entry with an EomCffReader against the item's metadata package, and caches the resulting
 * elements and metadata version. Parsing runs on the first call to either getter, and both getters
 * share the same cached state. The static helper is separate; it lists the files of all packages
 * imported under the audio resource type.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.base;

import com.siemens.fsp.f20.fu20.audiolibrary.plugin.AudioLibraryPlugin;
import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.archive.ArchiveEntry;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveDetector;
import com.siemens.fsp.f20.fu20.common.archive.CommonArchiveFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.internal.util.FscMessageContainer;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReader;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.EomCffReaderPolicy;
import com.siemens.fsp.f20.fu20.models.streaming.eomcff.messaging.MessageContainer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EPackage;

/**
 * Class AudioLibraryProvider
 * <p>
 * This provider offers a service which parses the given audio library file to give the host access to it's contained
 * elements and meta data.
 * </p>
 *
 */
public class AudioLibraryProvider {

    private static final Log LOGGER = LogFactory.getLog(AudioLibraryPlugin.getDefault(),
            AudioLibraryProvider.class);

    /** File extension of audio library archives */
    public static final String AUDIO_LIBRARY_EXTENSION = "alb";

    /** Resource type under which audio libraries are imported */
    private static final String AUDIO_LIBRARY_RESOURCE_TYPE = "AUDIO";

    /** Name of the metainfo entry within an audio library archive */
    private static final String METAINFO_FILE = "Metainfo.xml";

    private final File _audioLibrary;

    private final BaseItem _item;

    /**
     * These fields hold the parse result and are filled only by intialize.
     */
    private List<ConfigElement> _elements;
    private Version _metadataVersion;
    /**
     * This stays false when the archive has no metainfo entry, so every later getter call parses
     * again and still yields null.
     */
    private boolean _initialized = false;

    /**
     * Constructor AudioLibraryProvider
     *
     * @param item
     *            the item whose metadata is used for parsing
     * @param audioLibrary
     *            the audio library file which has to be parsed
     */
    public AudioLibraryProvider(BaseItem item, File audioLibrary) {
        _item = item;
        _audioLibrary = audioLibrary;
    }

    /**
     * Intializes the provider and parses the given audio library. Called lazily by {@link #getElements()} and
     * {@link #getMetadataVersion()}.
     *
     * @throws Exception
     *             an exception
     */
    private void intialize() throws Exception {
        // These are declared outside the try so the finally block can release whatever was opened
        // before an early return or exception.
        Archive archive = null;
        InputStream inputStream = null;
        EomCffReader stream = null;

        try {
            // The detector only recognizes the audio library extension when the archive is
            // created.
            CommonArchiveDetector commonArchiveDetector = new CommonArchiveDetector(Arrays
                    .asList(new String[] { AUDIO_LIBRARY_EXTENSION }));
            archive = CommonArchiveFactory.createArchive(_audioLibrary, commonArchiveDetector);
            Assert.isTrue(archive.exists());
            // A library without metainfo is skipped quietly rather than failing, leaving the
            // cached elements null.
            if (!archive.contains(METAINFO_FILE)) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(".intialize: " + "Audio library <" + _audioLibrary.getName()
                            + "> doesn't contain a metainfo file and therefore will be skipped!");
                }
                return;
            }
            ArchiveEntry metainfo = archive.get(METAINFO_FILE);
            inputStream = metainfo.getInputStream();

            // The item's own EPackage is used so the elements read are typed against the item's
            // metadata.
            EPackage ePackage = _item.getRootElement().getConfigMetadata().getEPackage();
            stream = new EomCffReader(inputStream, ePackage);
            // A fresh mapper and message container are made per parse; the container gathers the
            // problems checked below.
            ElementIdMapper mapper = new ElementIdMapper();
            MessageContainer messageContainer = new FscMessageContainer();
            _elements = stream.read(new EomCffReaderPolicy(true, mapper, messageContainer));
            _metadataVersion = stream.getMetadataVersion();
            // The flag is set before the error check, so after an IOException a later getter call
            // returns the elements already read without parsing again.
            _initialized = true;

            // Only ERROR problems abort; each diagnostic message is appended on its own line using
            // the system line separator.
            if (messageContainer.hasProblems(Severity.ERROR)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error while reading metainfo for audio library <");
                sb.append(_audioLibrary);
                sb.append(">, technical details: ");
                String ls = System.getProperty("line.separator");

                for (ModelProblem problem : messageContainer.getProblems(Severity.ERROR)) {
                    sb.append(ls);
                    sb.append(problem.getDiagMsg());
                }

                throw new IOException(sb.toString());
            }
        } finally {
            // This runs on every path, including the early return, so the archive is unmounted and
            // the reader closed.
            if (archive != null) {
                archive.umount();
            }
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * This may return null when the archive has no metainfo; callers that take element 0 as the
     * library element rely on a non-empty result.
     */
    public List<ConfigElement> getElements() throws Exception {
        if (!_initialized) {
            intialize();
        }
        return _elements;
    }

    public Version getMetadataVersion() throws Exception {
        if (!_initialized) {
            intialize();
        }
        return _metadataVersion;
    }

    /**
     * Helper method which returns all currently imported audio libraries.
     *
     * @return List<File>
     * @throws ImportResourceException
     *             ImportResourceException
     */
    public static List<File> getAudioLibraries() throws ImportResourceException {

        List<File> result = new LinkedList<File>();

        // The imported packages are filtered to the audio resource type; each descriptor maps to a
        // collection of files.
        Map<ResourceDescriptor, Collection<File>> importedResources = ResourceServices.getInstance()
                .getImportedPackages(Arrays.asList(AUDIO_LIBRARY_RESOURCE_TYPE));

        // All collections are flattened into one list in map iteration order; an empty map yields
        // an empty list.
        for (Collection<File> files : importedResources.values()) {
            result.addAll(files);
        }

        return result;
    }
}
