/*
 * Loads element configuration from a URL into memory and answers lookups over the loaded elements.
 * init asks the configuration manager to enter configuration mode for this object, reads the
 * resource into a byte array, passes it to a Decoder, can resolve primary references, and then
 * tries to leave configuration mode before it returns a ConfigurationState. Identified elements
 * are kept in two places: a map from EposObjectId to element, and a map from each super-element
 * name to a list of elements. Elements that are not IdentifiedElement go into a separate set.
 * Element watches are registered per type name in their own map and are also pushed onto the
 * elements currently stored under that type. When diagnosis collection is on, timestamps and
 * messages are appended in pairs to the two lists passed to the constructor.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ConfigurationState;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DataStoreAccess;
import com.siemens.fsp.epos.ds.DataStoreServerException;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementWatch;
import com.siemens.fsp.epos.ds.InConfigurationModeException;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.ds.RestartDeserializationException;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.f20.mdgen.EposElement;
import com.siemens.fsp.f20.mdgen.IdentifiedElement;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of the DataStoreAccess interface. Store every added EposElement in a internal list For optimized
 * access It also contains two maps with elementTypes and elements.
 */
public class DataStoreAccessImpl implements DataStoreAccess {

    /**
     * Host id of the global configuration. In resolvePrimaryReferences, a reference to or from
     * this host is exempt from the host-mismatch skip, and a missing target on this host is only
     * logged at debug level, not counted as a failure.
     */
    private static final int GLOBAL_CONFIG_HOST_ID = 0xff;

    /**
     * Diagnosis messages. Each message is added right after its timestamp in diagnosis_time, so
     * entries at the same index belong together.
     */
    private final List diagnosis_data;

    /**
     * Diagnosis timestamps as decimal strings of System.currentTimeMillis(), kept parallel to
     * diagnosis_data.
     */
    private final List diagnosis_time;

    private Logger log = null;

    /**
     * Primary index from EposObjectId to element. It holds only IdentifiedElement instances; an
     * element whose id was null or already taken is stored under a generated id.
     */
    private Map elements = Collections.synchronizedMap(new HashMap());

    /**
     * Index from type name to a list of elements. An element is listed once under each name from
     * its getSuperElements(), so lookupAllElements works by asking for the "EposElement" key.
     */
    private Map elementsByType = Collections.synchronizedMap(new HashMap());

    /**
     * Counts every call to addInternalElement, including unidentified elements and elements that
     * were given a new id, so it can exceed the size of elements. clearDataStore resets it to
     * zero, and setElementsCount and increaseElementsCount can change it from outside.
     */
    private int elementsCount = 0;

    /**
     * Elements that are not IdentifiedElement. They are counted, but they are never put into the
     * id map or the type index.
     */
    private Set unidentifiedElems = new HashSet();

    /**
     * Map from type name to an ArrayList of ElementWatch. A type's entry is removed once its list
     * becomes empty. Changes are made while holding this map's lock.
     */
    private Map elementTypes = Collections.synchronizedMap(new HashMap());

    /**
     * Local index for the next generated id. It counts down, so the first generated id uses -2,
     * the next -3, and so on.
     */
    private int duplicatedIndex = -2;

    long beginLoadConfigurationTime = 0;

    long endLoadConfigurationTime = 0;

    long beginResolveReferenceTime = 0;

    long endResolveReferenceTime = 0;

    /**
     * Shared zero-length result for lookups that find no list, so no new array is allocated on a
     * miss.
     */
    private static final DsElement[] emptyDsElementArray = new DsElement[0];

    DataStoreAccessImpl(List aiDiagnosisTime, List aiDiagnosisData) {
        // The field starts as null, so this branch runs on construction. The logger is named after
        // the DataStore class, which is loaded by name through classForName.
        if (this.log == null) {
            this.log = Logging.getLogger(classForName("com.siemens.fsp.epos.ds.DataStore").getName());
        }
        this.diagnosis_time = aiDiagnosisTime;
        this.diagnosis_data = aiDiagnosisData;
    }

    /**
     * 
     * @param configURL
     *            URL
     * @param resolve_primary_references
     *            boolean
     * @param maxConfigSize_inkb
     *            int
     * @param aiCollectDiagnosisData
     *            boolean
     * 
     * @return ConfigurationState
     */
    ConfigurationState init(URL configURL, boolean resolve_primary_references, int maxConfigSize_inkb,
            boolean aiCollectDiagnosisData) {
        // Starts at SUCCESS, and each later step may overwrite it. An empty load sets FAILED, but
        // a later resolution failure replaces that with INCOMPLETE, and a failed leave of
        // configuration mode sets FAILED again, so the last step to report wins.
        if (this.log.isLoggable(Level.DEBUG)) {
            this.log.logp(Level.DEBUG, getClass().getName(), "init", "Configuration URL used:" + configURL);
        }
        ConfigurationManagerImpl configurationManager;
        // The implementation type is needed because the internal enter and leave calls take this
        // object as the owner of configuration mode.
        configurationManager = ((ConfigurationManagerImpl) DataStore.getConfigurationManager());
        ConfigurationState returnValue = ConfigurationState.SUCCESS;

        if (aiCollectDiagnosisData) {
            this.diagnosis_time.add(Long.toString(System.currentTimeMillis()));
            this.diagnosis_data.add("entering configuration mode.");
        }

        try {
            // Entering can fail in two ways: it returns false, or it throws
            // InConfigurationModeException. Either way the result is FAILED and nothing is loaded,
            // but the leave attempt below still runs.
            if (configurationManager.internalEnterConfigurationMode(this)) {
                // doing init during configuration mode
                if (configURL != null) {
                    // This first connection is used only to read the content length for the size
                    // filter. The data itself is read through a new connection inside the loop.
                    URLConnection resourceConnection = configURL.openConnection();
                    // filter on content length
                    int length = resourceConnection.getContentLength();
                    int length_in_kbs = length / 1024;
                    // getContentLength is -1 when the length is unknown, so the raw value is
                    // checked before dividing, and an unknown length fails the size filter.
                    // The filter compares whole kilobytes, so with a limit of
                    // 100, a 102399-byte file (99 kb) is accepted and a 102400-byte file (100 kb)
                    // is rejected.
                    if ((length != -1) && (length_in_kbs < maxConfigSize_inkb)) {
                        // The loop normally runs once and exits through the break at its end. Only
                        // a RestartDeserializationException repeats it, after the store is
                        // cleared, and it repeats as often as that exception is thrown.
                        do {
                            byte[] buffer;
                            InputStream stream = null;
                            try {
                                // A new connection is opened on each pass so that a retry reads
                                // the resource from the start. The buffer is sized from the
                                // content length this connection reports.
                                resourceConnection = configURL.openConnection();
                                stream = resourceConnection.getInputStream();
                                // read "content length" bytes and put them into a byte array
                                buffer = new byte[resourceConnection.getContentLength()];
                                int bufferLength = buffer.length;
                                int alreadyRead = 0;
                                // A single read may return fewer bytes than asked for, so reads
                                // repeat until the buffer is full. For example, a 3000-byte buffer
                                // might be filled by reads of 1024 and then 1976 bytes. The thread
                                // supervision is signalled before each read.
                                while (alreadyRead < bufferLength) {
                                    Kernel.getThreadSupervision().signal();
                                    int count = stream.read(buffer, alreadyRead, bufferLength - alreadyRead);
                                    // If the stream ends early, the loop stops and the unread tail
                                    // of the buffer stays zero. The decoder then receives the
                                    // full-length buffer anyway.
                                    if (count < 0) {
                                        break;
                                    }
                                    alreadyRead += count;
                                }
                                // The whole buffer is wrapped for decoding, whatever alreadyRead
                                // reached.
                                DecodeData decodeBuffer = Codec.createDecodeByteBuffer(buffer);
                                Decoder decoder = new Decoder();
                                if (aiCollectDiagnosisData) {
                                    this.beginLoadConfigurationTime = System.currentTimeMillis();
                                    this.diagnosis_time.add(Long.toString(this.beginLoadConfigurationTime));
                                    this.diagnosis_data.add("start loading configuration.");
                                }
                                decoder.loadConfiguration(decodeBuffer);
                                // If the counter is still zero after decoding, the result becomes
                                // FAILED. Processing still goes on, including reference resolution
                                // when it was requested.
                                if (this.elementsCount == 0) {
                                    this.log.logp(Level.ERROR, getClass().getName(), "init",
                                            "Switch to preconfiguration because the configuration is empty");
                                    returnValue = ConfigurationState.FAILED;
                                }
                                if (aiCollectDiagnosisData) {
                                    this.endLoadConfigurationTime = System.currentTimeMillis();
                                    this.diagnosis_time.add(Long.toString(this.endLoadConfigurationTime));
                                    this.diagnosis_data
                                            .add("loading configuration done (took "
                                                    + (this.endLoadConfigurationTime - this.beginLoadConfigurationTime)
                                                    + " milliseconds).");
                                }

                                // Reference resolution only runs when the caller asks for it.
                                // Without it, back references on target elements are not filled in
                                // by this method.
                                if (resolve_primary_references) {
                                    if (aiCollectDiagnosisData) {
                                        this.beginResolveReferenceTime = System.currentTimeMillis();
                                        this.diagnosis_time.add(Long.toString(this.beginResolveReferenceTime));
                                        this.diagnosis_data.add("start resolving references.");
                                    }
                                    // resolve all primary references with generate = true
                                    if (this.log.isLoggable(Level.INFO)) {
                                        this.log.logp(Level.INFO, getClass().getName(), "init",
                                                "resolve primary references...");
                                    }
                                    // A false result from resolution gives INCOMPLETE. This
                                    // overwrites a FAILED set earlier for an empty configuration.
                                    if (!resolvePrimaryReferences()) {
                                        this.log.logp(Level.ERROR, getClass().getName(), "initQuicklet",
                                                "Could not resolve all nonprimary references!");
                                        returnValue = ConfigurationState.INCOMPLETE;
                                    }

                                    if (aiCollectDiagnosisData) {
                                        this.endResolveReferenceTime = System.currentTimeMillis();
                                        this.diagnosis_time.add(Long.toString(this.endResolveReferenceTime));
                                        this.diagnosis_data
                                                .add("resolving references done (took "
                                                        + (this.endResolveReferenceTime - this.beginResolveReferenceTime)
                                                        + " milliseconds).");
                                    }
                                }
                            }
                            catch (FileNotFoundException e) {
                                // This catch comes before the IOException catch because
                                // FileNotFoundException is a subclass of IOException. Java
                                // requires the more specific handler first.
                                this.log.logp(Level.ERROR, getClass().getName(), "init", "Could not find configuration URL "
                                        + configURL + "! DataStoreServer started without configuration of this file!", e);
                                returnValue = ConfigurationState.FAILED;
                            }
                            // Catching exceptions which are not covered in decode function
                            catch (IOException e) {
                                this.log.logp(Level.ERROR, getClass().getName(), "init",
                                        "Corrupt config while reading configuration: url=" + configURL, e);
                                returnValue = ConfigurationState.FAILED;
                            }
                            catch (RestartDeserializationException rdE) {
                                this.log.logp(Level.INFO, getClass().getName(), "init",
                                        "Restart deserialization required when reading configuration: url=" + configURL);
                                // The partly decoded elements are dropped first: the id map, the
                                // type index and the counter are reset. The finally block still
                                // closes this pass's stream before the retry.
                                clearDataStore();
                                // In a do/while, continue jumps to the condition, which is always
                                // true. This skips the break and starts a new pass.
                                continue;
                            }
                            catch (QuickletException e) {
                                // A QuickletException caused by a DataStoreServerException is not
                                // logged here. Any other cause, or no cause, is logged. In both
                                // cases the result is FAILED.
                                if ((e.getCause() == null) || !(e.getCause() instanceof DataStoreServerException)) {
                                    this.log.logp(Level.ERROR, getClass().getName(), "init",
                                            "QuickletException while decoding configuration! "
                                                    + "Configuration not loaded completely!!" + " : url=" + configURL, e);
                                }
                                returnValue = ConfigurationState.FAILED;
                            }
                            finally {
                                // The stream is closed on every exit from the try block, including
                                // the continue path, so each retry opens and releases its own
                                // stream.
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    }
                                    catch (IOException e) {
                                        this.log.logp(Level.ERROR, getClass().getName(), "init",
                                                "Exception while closing configuration: url=" + configURL, e);
                                    }
                                }
                            }
                            // Reached after a normal decode and after every handled exception
                            // except a restart request, so the configuration is read at most once
                            // unless a restart is requested.
                            break;
                        } while (true);
                    }
                    else {
                        // This branch also covers an unknown length. Since -1 / 1024 is 0 in
                        // integer division, that case is logged as an actual size of 0 kb.
                        this.log.logp(Level.ERROR, getClass().getName(), "init", "Configuration File too big: actual size is "
                                + length_in_kbs + " kb, max allowed is " + maxConfigSize_inkb);
                        returnValue = ConfigurationState.FAILED;
                    }
                }
                else {
                    // A null URL means there is nothing to load. The store stays as it was, and
                    // configuration mode is still left below.
                    this.log.logp(Level.ERROR, getClass().getName(), "init",
                            "Missing configuration file! File configURL == null!");
                    returnValue = ConfigurationState.FAILED;
                }
            }
            else {
                this.log.logp(Level.ERROR, getClass().getName(), "init",
                        "Could not enter configuration mode! DataStoreServer started without configuration of url=" + configURL);
                returnValue = ConfigurationState.FAILED;
            }
        }
        catch (InConfigurationModeException e) {
            this.log.logp(Level.ERROR, getClass().getName(), "init",
                    "Could not enter configuration mode! DataStoreServer started without configuration of url=" + configURL, e);
            returnValue = ConfigurationState.FAILED;
        }
        catch (IOException e) {
            // IOExceptions raised outside the read loop, by the first openConnection or
            // getContentLength, end up here.
            this.log.logp(Level.ERROR, getClass().getName(), "init",
                    "Corrupt config while reading configuration: url=" + configURL, e);
            returnValue = ConfigurationState.FAILED;
        }
        try {
            // Leaving is attempted after every path above, including failed loads, so this object
            // does not remain the owner of configuration mode. A false result turns any earlier
            // outcome into FAILED.
            if (!configurationManager.internalLeaveConfigurationMode(this)) {
                // Leaving the configuration mode failed
                // Therefore Datastoreserver might be started with a corrupt configuration!
                this.log.logp(Level.ERROR, getClass().getName(), "init",
                        "Could not leave configuration mode! "
                                + "DataStoreServer might be started with a corrupt configuration!" + " url=" + configURL);
                returnValue = ConfigurationState.FAILED;
            }
        }
        catch (NotInConfigurationModeException e) {
            // The manager reports that configuration mode was not active when leaving was
            // requested. This is also treated as FAILED.
            this.log.logp(Level.ERROR, getClass().getName(), "init",
                    "Could not enter configuration mode! "
                            + "DataStoreServer might bestarted with a corrupt configuration! " + "url=" + configURL, e);
            returnValue = ConfigurationState.FAILED;
        }
        return returnValue;
    }

    /**
     * Get all elements stored in the data store, optimized access
     * 
     * @return array of all elements
     * @see com.siemens.fsp.epos.ds.DataStoreAccess#lookupAllElements()
     */
    public DsElement[] lookupAllElements() {
        // Returns only elements listed under the "EposElement" key in the type index. Elements in
        // the unidentified set are never returned.
        return lookupElementsByType("EposElement");
    }

    /**
     * @param elementId
     *            EposObjectId
     * @return DsElement
     * @see com.siemens.fsp.epos.ds.DataStoreAccess#lookupElementById(EposObjectId)
     */
    public synchronized DsElement lookupElementById(EposObjectId elementId) {
        // Returns null for an unknown id or a null id. An element stored under a generated id is
        // found only by that generated id.
        return (DsElement) this.elements.get(elementId);
    }

    /**
     * get list of elements of 'the same' type
     * 
     * @param elementType
     *            Type of the element inheritance from EposElement is possible
     * @return array of the elements of this type
     * @see com.siemens.fsp.epos.ds.DataStoreAccess#lookupElementsByType(String)
     */
    public synchronized DsElement[] lookupElementsByType(String elementType) {
        // Strips any package prefix, so "a.b.Sensor" becomes "Sensor". A qualified name and a
        // simple name therefore reach the same key.
        if (elementType.lastIndexOf(".") > -1) {
            elementType = elementType.substring(elementType.lastIndexOf(".") + 1);
        }
        List elementsList = null;
        elementsList = (List) this.elementsByType.get(elementType);
        if (elementsList != null) {
            // Copies the current list into a new array while holding this object's lock. Later
            // changes to the list do not show in the returned array.
            return (DsElement[]) elementsList.toArray(new DsElement[elementsList.size()]);
        }
        else {
            return emptyDsElementArray;
        }
    }

    /**
     * Scans all elements in type-index order and returns the first one whose address matches,
     * whose category is subordinated to the given category, and whose parent addresses match.
     * Otherwise it returns null.
     */
    public DsElement lookupElementByEposAddress(ElementCategory elementCategory, int address, int[] parentAddresses) {
        // TODO: could be optimized in the way that from ElementCategory the parent class is known and parents are also added
        // in the elementsByType map
        DsElement[] dsElements = lookupAllElements();
        for (int i = 0; i < dsElements.length; i++) {
            if ((((EposElement) dsElements[i]).getAddress() == address)
                    && ((EposElement) dsElements[i]).getElementTypeDescription().getElementCategory().isSubordinatedTo(
                            elementCategory)) {
                EposElementInfo info = ((EposElement) dsElements[i]).createEposElementInfo();
                int[] arr = info.getParentAddresses();
                // && binds tighter than ||, so there are three alternatives. A null parent array
                // matches an empty one in either direction: null with {} and {} with null both
                // match. Everything else goes to Arrays.equals, which matches two nulls or equal
                // contents, such as {1,4} with {1,4}.
                if ((arr == null) && (parentAddresses != null) && (parentAddresses.length == 0) || (arr != null)
                        && (parentAddresses == null) && (arr.length == 0) || Arrays.equals(arr, parentAddresses)) {
                    return dsElements[i];
                }
            }
        }
        return null;
    }

    /**
     * @return int
     * @see com.siemens.fsp.epos.ds.DataStoreAccess#getCompleteElementsCount()
     */
    public int getCompleteElementsCount() {
        return this.elementsCount;
    }

    /**
     * <ul>
     * <li>Adds the given element for each of its type and all of its super elements from the get Super Elements Method to
     * the hashmap.
     * </ul>
     * 
     * @param element
     *            the EposElement to add.
     */
    private void addSuperElementsToMap(IdentifiedElement element) {
        // Creates a list the first time a name is seen. An element whose names are "EposElement"
        // and "Sensor" is appended to both lists. Adding the same element twice lists it twice.
        String[] superElements = element.getSuperElements();
        for (int i = 0; i < superElements.length; i++) {
            List elementsList = (List) this.elementsByType.get(superElements[i]);
            if (elementsList == null) {
                elementsList = new ArrayList();
                this.elementsByType.put(superElements[i], elementsList);
            }
            elementsList.add(element);
        }
    }

    /**
     * <ul>
     * <li>Removes the given element for each of its type and all of its super elements from the get Super Elements Method from
     * the
     * hashmap.
     * </ul>
     * 
     * @param element
     *            the EposElement to removed.
     */
    void removeSuperElementsFromMap(DsElement element) {
        // Only IdentifiedElement instances are handled; other elements are ignored. For each
        // super-element name, the first entry equal to the element is removed, and emptied lists
        // stay in the map. The id map and the counter are not touched.
        if (element instanceof IdentifiedElement) {
            String[] superElements = ((IdentifiedElement) element).getSuperElements();
            for (int i = 0; i < superElements.length; i++) {
                List elementsList = (List) this.elementsByType.get(superElements[i]);
                // This expects a list to exist for every super-element name, as
                // addSuperElementsToMap creates for elements added through it.
                for (int j = 0; j < elementsList.size(); j++) {
                    if (elementsList.get(j).equals(element)) {
                        elementsList.remove(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * <ul>
     * <li>Clears the Map Elements and ElementByType <br>
     * </ul>
     */
    protected void clearDataStore() {
        // Resets the id map, the type index and the counter. The watch map, the unidentified set
        // and duplicatedIndex are left as they are, so generated ids keep counting down across a
        // restart.
        this.elements.clear();
        this.elementsByType.clear();
        this.elementsCount = 0;
    }

    /**
     * add an element to the map elements for internal purpose without checks of configuration mode
     * 
     * @param element
     *            DsElement
     * @return true = element added with its own id or to the unidentified elements, false = the id was null or duplicated,
     *         so the element got a new id and an error message is logged
     */
    boolean addInternalElement(DsElement element) throws NotInConfigurationModeException {
        // The counter is increased before any check, so elements that are unidentified, have a
        // null id or have a duplicate id are all counted.
        this.elementsCount++;
        if (element instanceof IdentifiedElement) {
            // The type index is updated before the id check, so an element with a null or
            // duplicate id is still found by type.
            addSuperElementsToMap((IdentifiedElement) element);

            // check whether id already exists
            if ((element.getEposObjectId() == null) || this.elements.keySet().contains(element.getEposObjectId())) {
                // even if the id is null, put it to map (rendering an error message)
                EposObjectId id = TypeLibrary.createEposObjectId(-1, this.duplicatedIndex--);
                if (element.getEposObjectId() == null) {
                    this.log.logp(Level.ERROR, getClass().getName(), "addInternalElement",
                            "EposObjectId was null in this configuration. " + "Element added of type '"
                                    + element.getElementTypeDescription().getElementType() + "' to DataStoreServer with Id '"
                                    + id.toString() + "' changeing its id inside!");
                }
                else {
                    this.log.logp(Level.ERROR, getClass().getName(), "addInternalElement",
                            "EposObjectId '" + element.getEposObjectId().toString()
                                    + "' exists twice in this configuration. " + "Element added of type '"
                                    + element.getElementTypeDescription().getElementType() + "' to DataStoreServer with Id '"
                                    + id.toString() + "' changeing its id inside!");
                }
                ((IdentifiedElement) element).setEposObjectId(id);
                this.elements.put(id, element);
                // false tells the caller that the element was stored under a new id. The element
                // is still counted and indexed.
                return false;
            }
            else {
                this.elements.put(element.getEposObjectId(), element);
            }
        }
        else {
            // Elements that are not IdentifiedElement go only into this set and return true.
            this.unidentifiedElems.add(element);
        }

        return true;
    }

    public Set getUnidentifiedElems() {
        // Returns the set itself, not a copy, so changes made by a caller affect this store.
        return this.unidentifiedElems;
    }

    /**
     * 
     * @param elementType
     *            String
     * @param elementWatch
     *            ElementWatch
     */
    void removeElementWatchFromElementType(String elementType, ElementWatch elementWatch) {
        ArrayList elementWatchList;

        // The list is read, changed and possibly removed under the map's lock, so that an add
        // running at the same time cannot see a list that is about to be dropped.
        synchronized (this.elementTypes) {
            if (this.elementTypes.containsKey(elementType)) {
                elementWatchList = (ArrayList) this.elementTypes.get(elementType);
                elementWatchList.remove(elementWatch);
                if (elementWatchList.isEmpty()) {
                    this.elementTypes.remove(elementType);
                }
            }
        }
        // The watch map is keyed by the name exactly as given, while this lookup strips any
        // package prefix. The watch is removed from each element currently of that type, outside
        // the lock.
        DsElement[] elements = lookupElementsByType(elementType);
        for (int i = 0; i < elements.length; i++) {
            elements[i].removeElementWatch(elementWatch);
        }
    }

    /**
     * 
     * @param elementType
     *            String
     * @param elementWatch
     *            ElementWatch
     */
    void addElementWatchToElementType(String elementType, ElementWatch elementWatch) {
        ArrayList elementWatchList;
        // Reuses the existing list or creates one. A watch already in the list is not added twice.
        // A new list is put into the map only after the watch is added, all under the map's lock.
        synchronized (this.elementTypes) {
            if (!this.elementTypes.containsKey(elementType)) {
                elementWatchList = new ArrayList();
            }
            else {
                elementWatchList = (ArrayList) this.elementTypes.get(elementType);
            }
            if (!elementWatchList.contains(elementWatch)) {
                elementWatchList.add(elementWatch);
            }
            if (!this.elementTypes.containsKey(elementType)) {
                this.elementTypes.put(elementType, elementWatchList);
            }
        }
        // The watch is also attached to each element currently listed under the type, after the
        // lock is released.
        DsElement[] elements = lookupElementsByType(elementType);
        for (int i = 0; i < elements.length; i++) {
            elements[i].addElementWatch(elementWatch);
        }
    }

    void resetElements() {
        // Clears only the id map. The type index, the counter and the unidentified set keep their
        // contents.
        this.elements.clear();
    }

    /**
     * check if an object inherits from a class
     * 
     * @param o
     *            Object to check
     * @param c
     *            Class to check
     * @return true or false
     */
    boolean isInstanceOf(Object o, Class c) {
        // A null object or a null class gives false. For a class, the object's superclass chain is
        // walked by identity. For example, an Integer against Number matches on the first step,
        // while an Integer against String walks Integer, Number, Object and then null, giving
        // false.
        if ((o == null) || (c == null)) {
            return false;
        }

        Class oc = o.getClass();
        if (c.isInterface()) {
            // For an interface, only the interfaces declared by the object's own runtime class are
            // searched, together with their super-interfaces.
            return isImplementationOf(oc, c);
        }

        while (oc != c) {
            oc = oc.getSuperclass();
            if (oc == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * 
     * @param oc
     *            Class
     * @param c
     *            Class
     * @return boolean
     */
    private boolean isImplementationOf(Class oc, Class c) {
        // Searches depth first. Calling getInterfaces on an interface returns the interfaces it
        // extends, so the recursion follows super-interfaces until it finds c by identity.
        Class[] imps = oc.getInterfaces();
        for (int n = 0; n < imps.length; n++) {
            if (imps[n] == c) {
                return true;
            }

            if (isImplementationOf(imps[n], c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 
     * @return boolean
     */
    boolean resolvePrimaryReferences() {
        // For each stored element, and each reference that is primary and not a command
        // destination, whose value is an id or an id array and whose oppositeName is non-empty,
        // the element's own id is added to the target's opposite reference. Missing same-host
        // targets, full references and exceptions set the result to false, but the loop continues
        // through all elements.
        boolean allDone = true;

        DsElement element = null;
        Iterator iter = this.elements.values().iterator();
        while (iter.hasNext()) {
            element = (DsElement) iter.next();

            ReferenceDescription[] refList = element.getElementTypeDescription().getReferenceList();

            for (int i = 0; i < refList.length; i++) {
                // only for primary(parent) references which are marked with generate = true
                if (!refList[i].isCommandDestination()) {
                    if (refList[i].isPrimary()) {
                        // resolving of references is only done, in case attribute "oppositeName"
                        // is not null or empty
                        Object refValue = element.getReference(refList[i]);
                        // Values of any other type, null values, and references without an
                        // opposite name are skipped without affecting the result.
                        if ((refValue != null) && ((refValue instanceof EposObjectId) || (refValue instanceof EposObjectId[]))
                                && (refList[i].getOppositeName() != null) && !(refList[i].getOppositeName().equals(""))) {

                            EposObjectId[] destinationId = null;
                            // A single id is wrapped in a one-element array so that single and
                            // multi-valued references share the loop below.
                            if (refValue instanceof EposObjectId) {
                                destinationId = new EposObjectId[] { (EposObjectId) refValue };
                            }
                            else {
                                destinationId = (EposObjectId[]) refValue;
                            }

                            for (int j = 0; j < destinationId.length; j++) {
                                // allow a reference to GlobalConfig
                                if (destinationId[j] == null) {
                                    if (this.log.isLoggable(Level.DEBUG)) {
                                        this.log.logp(Level.DEBUG, getClass().getName(), "resolvePrimaryReferences",
                                                "EposObjectId is 'null'! I can not add nonprimary reference '"
                                                        + refList[i].getOppositeName() + "' "
                                                        + "because element with id='null' does not exist! "
                                                        + "(primary reference '" + refList[i].getName() + "' in element '"
                                                        + element.getElementTypeDescription().getElementType() + "' "
                                                        + "with id '" + element.getEposObjectId() + "')!");
                                    }
                                }
                                else if ((destinationId[j].getHostId() != element.getEposObjectId().getHostId())
                                        && (destinationId[j].getHostId() != GLOBAL_CONFIG_HOST_ID)
                                        && (element.getEposObjectId().getHostId() != GLOBAL_CONFIG_HOST_ID)) {
                                    // Reached when the hosts differ and neither side is the global
                                    // host. For example, an element on host 1 pointing at host 2
                                    // is skipped without failure, while a target on host 0xff goes
                                    // on to the lookup.
                                    if (this.log.isLoggable(Level.DEBUG)) {
                                        this.log.logp(Level.DEBUG, getClass().getName(), "resolvePrimaryReferences",
                                                "HostIds differ! " + "I can not add nonprimary reference '"
                                                        + refList[i].getOppositeName() + "' to element (id='"
                                                        + destinationId[j].toString()
                                                        + "') because element is not of this host! " + "(primary reference '"
                                                        + refList[i].getName() + "' in element '"
                                                        + element.getElementTypeDescription().getElementType() + "' "
                                                        + "with id '" + element.getEposObjectId() + "')!");
                                    }
                                }
                                else {
                                    // The target is looked up in the id map, so an id that was
                                    // replaced during loading is not found.
                                    DsElement elem = (DsElement) this.elements.get(destinationId[j]);
                                    if (elem == null) {
                                        // A missing target is a failure only when neither side is
                                        // the global host. A missing global-config target is just
                                        // logged at debug level.
                                        if ((destinationId[j].getHostId() != GLOBAL_CONFIG_HOST_ID)
                                                && (element.getEposObjectId().getHostId() != GLOBAL_CONFIG_HOST_ID)) {
                                            this.log.logp(Level.ERROR, getClass().getName(), "resolvePrimaryReferences",
                                                    "Element not found! " + "Could not add nonprimary reference '"
                                                            + refList[i].getOppositeName() + "' to element (id='"
                                                            + destinationId[j].toString() + "') " + "(primary reference '"
                                                            + refList[i].getName() + "' in element '"
                                                            + element.getElementTypeDescription().getElementType() + "' "
                                                            + "with id '" + element.getEposObjectId() + "')!");
                                            allDone = false;
                                        }
                                        else {
                                            if (this.log.isLoggable(Level.DEBUG)) {
                                                this.log.logp(Level.DEBUG, getClass().getName(), "resolvePrimaryReferences",
                                                        "Reference from/to GlobalConfig: Element not found! "
                                                                + "Could not add nonprimary reference '"
                                                                + refList[i].getOppositeName() + "' to element (id='"
                                                                + destinationId[j].toString() + "') " + "(primary reference '"
                                                                + refList[i].getName() + "' in element '"
                                                                + element.getElementTypeDescription().getElementType() + "' "
                                                                + "with id '" + element.getEposObjectId() + "')!");
                                            }

                                        }
                                    }
                                    else {
                                        // Reaching this branch with different hosts implies the
                                        // global host is involved, because other host mismatches
                                        // were skipped above.
                                        if ((destinationId[j].getHostId() != element.getEposObjectId().getHostId())
                                                && this.log.isLoggable(Level.TRACE)) {
                                            this.log.logp(Level.TRACE, getClass().getName(), "resolvePrimaryReferences",
                                                    "Reference from/to GlobalConfig: Add nonprimary reference '"
                                                            + refList[i].getOppositeName() + "' to element (id='"
                                                            + destinationId[j].toString() + "') . " + "(primary reference '"
                                                            + refList[i].getName() + "' in element '"
                                                            + element.getElementTypeDescription().getElementType() + "' "
                                                            + "with id '" + element.getEposObjectId() + "').");
                                        }

                                        try {
                                            // Looks for the target's reference whose name equals
                                            // oppositeName and that is marked generate, and takes
                                            // the first match.
                                            ReferenceDescription[] refDesc = elem.getElementTypeDescription()
                                                    .getReferenceList();
                                            boolean generate = false;
                                            ReferenceDescription refDescription = null;
                                            for (int r = 0; (r < refDesc.length) && !generate; r++) {
                                                if (refDesc[r].getName().equals(refList[i].getOppositeName())
                                                        && refDesc[r].isGenerate()) {
                                                    generate = true;
                                                    refDescription = refDesc[r];
                                                    break;
                                                }
                                            }
                                            boolean isReferenceAlreadyAdded = false;
                                            // If no matching generate reference exists, nothing is
                                            // added and the result is not affected.
                                            if (refDescription != null) {
                                                // Checks the target's current entries so that
                                                // running resolution again does not add the same
                                                // back reference twice.
                                                EposObjectId[] references = elem.getReferenceAsArray(refDescription);
                                                for (int k = 0; k < references.length; k++) {
                                                    if (references[k].equals(element.getEposObjectId())) {
                                                        isReferenceAlreadyAdded = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (isReferenceAlreadyAdded && this.log.isLoggable(Level.TRACE)) {
                                                this.log.logp(Level.TRACE, getClass().getName(), "resolvePrimaryReferences",
                                                        "Reference already added. '" + refList[i].getOppositeName() + "' "
                                                                + "to element '"
                                                                + elem.getElementTypeDescription().getElementType() + "'(id='"
                                                                + elem.getEposObjectId().toString() + "') "
                                                                + "(primary reference '" + refList[i].getName() + "' in element '"
                                                                + element.getElementTypeDescription().getElementType() + "' "
                                                                + "with id '" + element.getEposObjectId().toString() + "')!");
                                            }
                                            // addReference is called only when the back reference
                                            // is new and the opposite reference has generate set.
                                            // A non-zero return is treated as the upper bound
                                            // being reached and counts as a failure.
                                            if (!isReferenceAlreadyAdded && generate
                                                    && (0 != elem.addReference(element.getEposObjectId(), refDescription))) {
                                                // UpperBound Exception occured
                                                this.log
                                                        .logp(Level.ERROR, getClass().getName(), "resolvePrimaryReferences",
                                                                "UpperBound reached! "
                                                                        + "Could not add nonprimary reference '"
                                                                        + refList[i].getOppositeName() + "' to element '"
                                                                        + elem.getElementTypeDescription().getElementType()
                                                                        + "'(id='" + elem.getEposObjectId().toString() + "') "
                                                                        + "(primary reference '" + refList[i].getName()
                                                                        + "' in element '"
                                                                        + element.getElementTypeDescription().getElementType()
                                                                        + "' " + "with id '"
                                                                        + element.getEposObjectId().toString() + "')!");
                                                allDone = false;
                                            }
                                        }
                                        catch (NotInConfigurationModeException e) {
                                            // addReference can throw this exception when the store
                                            // is not in configuration mode. init calls this method
                                            // while configuration mode is active.
                                            this.log.logp(Level.ERROR, getClass().getName(), "resolvePrimaryReferences",
                                                    "NotInConfigurationModeException : "
                                                            + "Could not initialise nonprimary reference '"
                                                            + refList[i].getOppositeName() + "' of element '"
                                                            + elem.getElementTypeDescription().getElementType() + "'(id='"
                                                            + elem.getEposObjectId().toString() + "') "
                                                            + "(primary reference '" + refList[i].getName() + "' in element '"
                                                            + element.getElementTypeDescription().getElementType() + "' "
                                                            + "with id '" + element.getEposObjectId().toString() + "')! e = " + e,
                                                    e);
                                            allDone = false;
                                        }
                                        catch (IllegalArgumentException e) {
                                            // An IllegalArgumentException from the target's
                                            // reference handling is logged and marks the result
                                            // false. Other targets are still processed.
                                            this.log.logp(Level.ERROR, getClass().getName(), "resolvePrimaryReferences",
                                                    "IllegalArgumentException : "
                                                            + "Could not initialise nonprimary reference '"
                                                            + refList[i].getOppositeName() + "' of element '"
                                                            + elem.getElementTypeDescription().getElementType() + "'(id='"
                                                            + elem.getEposObjectId().toString() + "') "
                                                            + "(primary reference '" + refList[i].getName() + "' in element '"
                                                            + element.getElementTypeDescription().getElementType() + "' "
                                                            + "with id '" + element.getEposObjectId().toString() + "')! e = " + e,
                                                    e);
                                            allDone = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return allDone;
    }

    /**
     * 
     * @return boolean
     */
    boolean deleteReferencesToNotExistingElements() {
        // Removes references of any kind, primary or not, whose destination is on the same host
        // but is not in the id map. It returns true after a full pass. If a
        // NotInConfigurationModeException stops the pass, it returns false, and removals already
        // made stay in place.
        try {
            DsElement element = null;
            Iterator iter = this.elements.values().iterator();
            while (iter.hasNext()) {
                element = (DsElement) iter.next();

                ReferenceDescription[] refList = element.getElementTypeDescription().getReferenceList();
                for (int i = 0; i < refList.length; i++) {
                    // The supervision is signalled for each reference and each destination, so a
                    // long pass keeps signalling.
                    Kernel.getThreadSupervision().signal();
                    // skip command destinations
                    if (!refList[i].isCommandDestination()) {
                        Object refValue = element.getReference(refList[i]);
                        if ((refValue != null) && ((refValue instanceof EposObjectId) || (refValue instanceof EposObjectId[]))) {
                            EposObjectId[] destinationId = null;
                            if (refValue instanceof EposObjectId) {
                                destinationId = new EposObjectId[] { (EposObjectId) refValue };
                            }
                            else {
                                destinationId = (EposObjectId[]) refValue;
                            }

                            for (int j = 0; j < destinationId.length; j++) {
                                Kernel.getThreadSupervision().signal();
                                // only references within the same host are checked, references to other hosts
                                // (e.g. GlobalConfig) can not be found in the internal lists
                                if (destinationId[j] == null) {
                                    if (this.log.isLoggable(Level.DEBUG)) {
                                        this.log.logp(Level.DEBUG, getClass().getName(),
                                                "deleteReferencesToNotExistingElements",
                                                "EposObjectId is 'null' in element '"
                                                        + element.getElementTypeDescription().getElementType() + "' "
                                                        + "with id '" + element.getEposObjectId() + "')!");
                                    }
                                }
                                else {
                                    // Only same-host destinations can be checked against the id
                                    // map. Destinations on other hosts, including the global host,
                                    // are kept as they are.
                                    if (destinationId[j].getHostId() == element.getEposObjectId().getHostId()) {
                                        DsElement elem = (DsElement) this.elements.get(destinationId[j]);
                                        if (elem == null) {
                                            // This removes the id from the element's references.
                                            // Later destinations are still taken from the array
                                            // read before the loop.
                                            element.removeReference(destinationId[j]);
                                            if (this.log.isLoggable(Level.DEBUG)) {
                                                this.log.logp(Level.DEBUG, getClass().getName(),
                                                        "deleteReferencesToNotExistingElements", "remove destination="
                                                                + destinationId[j] + " from id=" + element.getEposObjectId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
        catch (NotInConfigurationModeException e) {
            this.log.logp(Level.ERROR, getClass().getName(), "deleteReferencesToNotExistingElements",
                    "NotInConfigurationModeException", e);
        }
        return false;
    }

    /**
     * 
     * @return Map
     */
    Map getElements() {
        // Returns the live synchronized map, not a copy.
        return this.elements;
    }

    /**
     * 
     * @return int
     */
    int getElementsCount() {
        // This is the same counter returned by getCompleteElementsCount.
        return this.elementsCount;
    }

    /**
     * 
     * @return Map
     */
    Map getElementTypes() {
        return this.elementTypes;
    }

    /**
     * 
     * @return int
     */
    int getElementByTypeCount() {
        // This is the number of distinct type names, not the number of elements. One element
        // listed under three names adds at most three keys.
        return this.elementsByType.size();
    }

    /**
     * 
     * @param elementsCount
     *            int
     */
    void setElementsCount(int elementsCount) {
        // Overwrites the counter directly, without touching any index.
        this.elementsCount = elementsCount;
    }

    /**
     * 
     * @param inc
     *            int
     */
    void increaseElementsCount(int inc) {
        // A negative inc lowers the counter, with no lower bound applied.
        this.elementsCount = this.elementsCount + inc;
    }

    /**
     * 
     * @return int
     */
    public int getDuplicatedIndex() {
        // This is the local index the next generated id will use, since addInternalElement
        // post-decrements it.
        return this.duplicatedIndex;
    }

    /**
     * 
     * @param duplicatedIndex
     *            int
     */
    public void setDuplicatedIndex(int duplicatedIndex) {
        // A caller can set where generated ids continue. Values that were already used can produce
        // ids that collide with existing keys.
        this.duplicatedIndex = duplicatedIndex;
    }

    /**
     * 
     * @param aoConfigurationManagerImpl
     *            ConfigurationManagerImpl
     */
    void setConfigurationManager(ConfigurationManagerImpl aoConfigurationManagerImpl) {
    }

    /**
     * 
     * @return the collection containing the added elements
     */
    public Map getElementsByType() {
        // Returns the live type index. Its lists are plain ArrayLists, and only the map itself is
        // synchronized.
        return this.elementsByType;
    }

    // loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className) {
        // The constructor uses this to name its logger. A missing class becomes an unchecked
        // NoClassDefFoundError, so construction fails without a checked exception.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
