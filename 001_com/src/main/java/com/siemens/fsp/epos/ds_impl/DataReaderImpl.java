package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ConfigurationManager;
import com.siemens.fsp.epos.ds.ConfigurationMode;
import com.siemens.fsp.epos.ds.DataReader;
import com.siemens.fsp.epos.ds.DataReaderException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.InConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.f20.mdgen.AbstractDsElement;
import com.siemens.fsp.f20.mdgen.UnidentifiedElement;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.QuickThread;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class encodes the DataStoreServer into a buffer which can be requested by the consumer in
 * chunks using a method call. The DataReaderImpl gets the DataStoreAccess and encodes all
 * DsElements that are available. The data is put into a PipedOutputStream which is connected to a
 * piped input stream. The method 'read()' reads from that input stream and returns the data.
 *
 */
public final class DataReaderImpl implements DataReader, Runnable {

  /**
   * 1000 * 60 * 5 = 300000 ms, which is five minutes.
   */
  private static final int ENCODING_THREAD_SUPERVISION_TIMEOUT = 1000 * 60 * 5;
  private final QuickThread dataReaderThread;
  private final InputStream dataInputStream;
  //--Logging definitions------------------------------------------
  private static Logger log;

  private final boolean isUsedByLeaveConfiguration;
  private final Map elementClassToTagMap = new HashMap();
  private final int featureCategory;
  private OutputStream dataOutputStream;
  private EncodeData encodeBuffer;
  private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  private static final int PIPE_BUFFER_SIZE = 20 * 1024; // bytes
  private int remainingElements = 0;
  private boolean isOpen = true;
  private static boolean cancelInitReader = false;
  private final Map shareableElements = new HashMap();
  private int shareableIdCounter = 0;
  private Exception thrownExceptionFromRun = null;
  static final int BOTH = 0;
  static final int CONFIG = 1;
  static final int PROCESS = 2;
  private final int dataReaderMode;
  private int supervisionEncodeCounter = 0;
  private boolean reading = true;

  static Class dataStoreClass; // helper to allow reflection usage


  /**
   * Constructor for DataReader. In case of dataReaderMode==READ_MODE the
   * constructor does not determine if the configuration mode is active. If
   * the dataReaderMode==READ_MODE, a pipe is opened, a dataReaderThread is created and started.
   * If the dataReaderMode==STREAM_MODE, only the fields are initialized.
   *
   * @param featureCategory Category for which storing will be performed.
   * @param dataReaderMode The datareader mode. 0 = READ_MODE, 1 = STREAM_MODE.
   *
   * @throws DataReaderException DataReaderException
   */
  DataReaderImpl(final int featureCategory, final int dataReaderMode)
      throws DataReaderException {

    // --- Initialize log
    if ( log == null ) {
      // The logger is static and set lazily by whichever constructor runs first. dataStoreClass is
      // cached for the same reason.
      log = Logging.getLogger(
        ( dataStoreClass==null ? dataStoreClass=loadClass("com.siemens.fsp.epos.ds.DataStore") : dataStoreClass ).getName()
      );
    }

    this.featureCategory = featureCategory;

    if ( dataReaderMode == DataReaderMode.READ_MODE ) {
      this.dataReaderMode = dataReaderMode;
      this.isUsedByLeaveConfiguration = false;
      // This starts at the total element count and is decremented as elements are encoded.
      remainingElements = ( (DataStoreAccessImpl)DataStore.getDataStoreAccess() ).getCompleteElementsCount();

      dataOutputStream = new PipedOutputStream();
      dataReaderThread = Kernel.getThreadManager().newThread("DataReaderThread", this);

      InputStream tempInputStream = null;
      try {
        tempInputStream = new ConfigurablePipedInputStream((PipedOutputStream) dataOutputStream , PIPE_BUFFER_SIZE);
      }
      catch (final IOException e) {
        log.logp(Level.ERROR, getClass ().getName (), "DataReaderImpl",
          "IOException when opening PipedOutputStream. Close DataReader.", e);
      }

      dataInputStream = tempInputStream;

      // If the pipe could not be opened, the reader starts closed and the thread is never started.
      // read() then throws "closed".
      if ( dataInputStream == null || dataOutputStream == null ) {
        isOpen = false;
        encodeBuffer = null;
      }
      else {
        encodeBuffer = Codec.createEncodeOutputStream(dataOutputStream);
        // The thread is started only after encodeBuffer is set, because run() encodes into it.
        dataReaderThread.start();
      }
    }
    else if ( dataReaderMode == DataReaderMode.STREAM_MODE ) {
      this.dataReaderMode = dataReaderMode;
      // In STREAM_MODE checkCancel never closes the reader for configuration mode. No pipe or
      // thread exists; encodeToStream supplies the stream.
      this.isUsedByLeaveConfiguration = true;
      dataReaderThread = null;
      this.dataOutputStream = null;
      this.dataInputStream = null;
    }
    else {
      // Only READ_MODE (0) and STREAM_MODE (1) are accepted.
      throw new DataReaderException("dataReaderMode not known. dataReaderMode=" + dataReaderMode);
    }
  }

  /**
   * Constructor for class-internal use.
   *
   * @param featureCategory Category for which storing will be performed.
   */
  DataReaderImpl(final int featureCategory) {
    this(featureCategory, false);
  }

  /**
   * Constructor for internal use.
   *
   * @param featureCategory This one is taken to encode only the selected feature category.
   * @param leaveConfiguration This flag ensures, that the constructor does not determine if the
   *                           configuration mode is active.
   */
  DataReaderImpl(final int featureCategory, final boolean leaveConfiguration) {
    // --- Initialize logger
    if ( log == null ) {
      log = Logging.getLogger(
        ( dataStoreClass==null ? dataStoreClass=loadClass("com.siemens.fsp.epos.ds.DataStore") : dataStoreClass ).getName()
      );
    }

    dataReaderMode = DataReaderMode.READ_MODE;

    // With leaveConfiguration true, checkCancel skips the configuration-mode test.
    this.isUsedByLeaveConfiguration = leaveConfiguration;
    this.featureCategory = featureCategory;
    this.remainingElements = ((DataStoreAccessImpl) DataStore.getDataStoreAccess()).
                                        getCompleteElementsCount();
    this.dataOutputStream = new PipedOutputStream();
    this.dataReaderThread = Kernel.getThreadManager().newThread("DataReaderThread", this);

    InputStream tempInputStream = null;
    try {
      tempInputStream = new ConfigurablePipedInputStream((PipedOutputStream) dataOutputStream , PIPE_BUFFER_SIZE);
    }
    catch (final IOException e) {
      log.logp(Level.ERROR, getClass ().getName (), "DataReaderImpl",
        "IOException when opening PipedOutputStream. Close DataReader.", e);
    }

    dataInputStream = tempInputStream;

    if (dataInputStream == null || dataOutputStream == null) {
      isOpen = false;
      encodeBuffer = null;
    }
    else {
      encodeBuffer = Codec.createEncodeOutputStream(this.dataOutputStream);
      this.dataReaderThread.start();
    }
  }

  /**
   * Encodes the DataStoreServer directly into the given OutputStream.
   *
   * @param outputStream Stream, into which the DataStoreServer will be encoded.
   *
   * @throws DataReaderException DataReaderException
   */
  void encodeToStream(final OutputStream outputStream) throws DataReaderException {
    if (dataReaderMode != DataReaderMode.STREAM_MODE) {
      throw new DataReaderException("DataReader not in STREAM_MODE.");
    }
    try {
      this.dataOutputStream = outputStream;
      this.remainingElements = ( (DataStoreAccessImpl)DataStore.getDataStoreAccess() ).getCompleteElementsCount();
      this.encodeBuffer = Codec.createEncodeOutputStream(dataOutputStream);
      // Clearing these makes every stream self-contained, with class numbers and shareable ids
      // starting again from 0.
      shareableElements.clear();
      elementClassToTagMap.clear();
      shareableIdCounter = 0;
      encode();

    }
    catch (final EncodeDataException e) {
      throw new DataReaderException(e);
    }
    catch (final InterruptedException e) {
      throw new DataReaderException(e);
    }
    finally {
      try {
        // The caller's stream is always closed here, even after a failure.
        dataOutputStream.close();
      }
      catch (final IOException e) {
        log.logp(Level.WARN, getClass().getName(), "encodeToStream", "close failed.");
      }
    }
  }

  /**
   * Implementation of DataReader.read(). Gets data saved in buffer. If end of data,
   * return zero-length array.
   *
   * {@inheritDoc}
   * @throws DataReaderException In case of DataReaderException obtained from {@link #run ()} or
   *                            when DataReader is closed or when an IOException is received.
   */
  public byte[] read(final int maxSize) throws DataReaderException {
    //******* Read mode************************
    if (dataReaderMode != DataReaderMode.READ_MODE) {
      throw new DataReaderException("DataReader not in READ_MODE.");
    }
    // An exception from the encoding thread is reported here, on the next read, because run() does
    // not rethrow it. This check comes before the isOpen check so that the real cause is reported
    // instead of "closed".
    if (thrownExceptionFromRun != null) {
      if (thrownExceptionFromRun instanceof DataReaderException) {
        throw (DataReaderException) thrownExceptionFromRun;
      } else {
        throw new DataReaderException("Unexpected Exception in run", thrownExceptionFromRun);
      }
    }
    if (!isOpen) {
      throw new DataReaderException("DataReader is closed.");
    } else {
      try {
        final byte[] buffer = new byte[maxSize];
        final int readSize = dataInputStream.read(buffer);

        // Setting this lets the encoding thread renew its supervision timeout on the next element
        // it finishes.
        reading = true;
        // The check runs after the read. If configuration mode became active, the reader is closed
        // and the bytes just read are discarded with the exception.
        checkCancel();

        // A full read returns the buffer itself. Any shorter read is copied, so the returned
        // length is always the number of bytes delivered.
        if (readSize == buffer.length) {
          return buffer;
        }
        // -1 appears once run() has closed the output end of the pipe. The empty array then marks
        // end of data for the caller.
        if (readSize == -1) {
          return EMPTY_BYTE_ARRAY;
        }
        final byte[] shorterBuffer = new byte[readSize];
        System.arraycopy(buffer, 0, shorterBuffer, 0, readSize);
        return shorterBuffer;

      } catch (final IOException e) {
        throw new DataReaderException(e);
      }
    }
  }

  /**
   * Implementation of DataReader.close(). Closes the DataReader. Interrupts the reader thread and
   * closes the input stream.
   */
  public void close() {
    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "close", "entering");
    }

    //***********whichever DataReaderMode********
    isOpen = false;

    //***********Read mode***********************
    if ( dataReaderThread != null ) {
      // Interrupting makes a blocked pipe write fail, so the encoder ends instead of waiting for a
      // reader that will not come.
      dataReaderThread.interrupt();
    }

    if ( dataInputStream != null ) {
      try {
        // Closing the input end also makes further writes by the encoder fail.
        dataInputStream.close();
      }
      catch ( final IOException e) {
        log.logp(Level.ERROR, this.getClass().getName(), "close", "IOException : close failed.", e);
      }
    }
  }

  /**
   * Implementation of DataReader.getRemainingElementCount(). Returns the number of
   * elements still in data reader and not yet delivered via read method.
   *
   * @return Number of remaining elements
   */
  public int getRemainingElementCount() {
    return remainingElements;
  }

  /**
   * Cancels InitReader call.
   */
  static void cancelInitReader() {
    // This affects all readers, and it stays set until resetCancelInitReader().
    cancelInitReader = true;
  }

  /**
   * After this method is called a read call can be again done.
   */
  static void resetCancelInitReader() {
    cancelInitReader = false;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Runnable#run()
   */
  public void run() {

    if (log.isLoggable(Level.DEBUG)) {
      log.logp(Level.DEBUG, this.getClass().getName(), "run", "leaving t=" +
          Kernel.getTimeService().getMonotonicTimeInMillis());
    }

    try {
      Kernel.getThreadSupervision().activate();
      // A reader created while configuration mode is active fails here before encoding anything.
      // The failure reaches the caller through read().
      checkCancel(); // will throw DataReaderException if already in config mode
      encode();

    } catch (final Exception e) {
      close();
      this.thrownExceptionFromRun = e;
      // not rethrown: the exception is reported by the read() method

    } finally {
      try {
        // Closing the output end is what lets the reading side see end of stream. It happens on
        // success and on failure alike.
        dataOutputStream.close();
      }
      catch (final IOException e) {
        log.logp(Level.ERROR, this.getClass().getName(), "run", "IOException : close failed.", e);
      }
      Kernel.getThreadSupervision().deactivate();

      if (log.isLoggable(Level.DEBUG)) {
        log.logp(Level.DEBUG, this.getClass().getName(), "run", "leaving t=" +
          Kernel.getTimeService().getMonotonicTimeInMillis());
      }
    }
  }

  /*
   * @throws com.siemens.fsp.quickstep.codec.EncodeDataException when a serious problem occurred
   * whilst encoding the data. It is recommended to fire an alert with the received exception's
   * message.
   */
  private void encode() throws EncodeDataException, DataReaderException, InterruptedException {
    final DataStoreAccessImpl dsAccess = (DataStoreAccessImpl) DataStore.getDataStoreAccess();
    final Map allElements = dsAccess.getElements();
    final ArrayList rootElements = new ArrayList ();

    for ( final Iterator iter = allElements.values().iterator(); iter.hasNext (); ) {
      // cancelInitReader is static, so one cancel affects every reader until
      // resetCancelInitReader() is called. A cancelled scan leaves no roots.
      if ( !cancelInitReader ) {
        final DsElement element = (DsElement)iter.next ();

        if ( element.getParent () == null ) {
          rootElements.add (element);
        }
      }
      else {
        rootElements.clear ();
        break;
      }
    }

    if ( log.isLoggable (Level.DEBUG) ) {
      log.logp(Level.DEBUG, getClass ().getName(), "encode",
        "allElements.size()=" + allElements.size () + " t=" +
        Kernel.getTimeService().getMonotonicTimeInMillis ());
    }

    // With no roots, a header and an empty tag-1 construct are still written. This case is only
    // logged.
    if ( rootElements.size() == 0 ) {
      log.logp(Level.ERROR, getClass ().getName (), "encode",
        "Could not initialise DataReader, because no root elements could be found in DataStoreServer!");
    }

     // The header must come first, since the versions it carries describe the rest of the stream.
     encodeHeader (encodeBuffer);

    // Tag 1 follows the header's tag 0 and encloses all root elements.
    encodeBuffer.beginConstruct(1);

    for (int i = 0; i < rootElements.size(); i++) {
      final DsElement rootElement = (DsElement) rootElements.get(i);
      encodeElement(rootElement, encodeBuffer);
    }

    encodeBuffer.endConstruct();
  }

  // Description has to be encoded in the beginning,
  // since its content describes the following stream.

  private void encodeHeader(final EncodeData buffer) throws EncodeDataException {

    buffer.beginConstruct(0);
    buffer.encodeUTF8String(0, DataStoreImpl.getBfVersion().toString());
    buffer.encodeUTF8String(1, DataStoreImpl.getCdVersion().toString());
    buffer.encodeUTF8String(2, DataStoreImpl.getMdVersion().toString());

    buffer.endConstruct();
  }

  /**
   * Encodes the given element and, recursively, its children into the buffer.
   */
  private void encodeElement(final DsElement element, final EncodeData buffer)
      throws EncodeDataException, InterruptedException, DataReaderException {
    // Checking isOpen lets close() from another thread stop the recursion at the next element.
    if (!isOpen) {
      throw new InterruptedException("DataReader was closed.");
    }

    // Note: an interrupted write to the pipe surfaces as an EncodeDataException caused by an
    // InterruptedIOException.

    if (Thread.currentThread().isInterrupted()) {
      throw new InterruptedException("DataReader was interrupted.");
    }
    try {
      if (null != element) {

        buffer.beginConstruct(0);

        final PropertyDescription[] propertyDescriptionList;

        final ElementTypeDescription elementDescription = element.getElementTypeDescription ();
        propertyDescriptionList = elementDescription.getPropertyList();

        final ReferenceDescription[] referenceDescriptionList = elementDescription.getReferenceList();
        final ChildGroupDescription[] childGroupDescriptionList = elementDescription.getChildGroupList();
        final String elementType = elementDescription.getElementType();

        // put the element class number
        if (elementClassToTagMap.containsKey(elementType)) { // get existing element class number
          // The first occurrence of a type writes its new number, its name and its feature
          // descriptions. Later occurrences write only the number. For example, the first type
          // gets 0 and the next new type gets 1, so the numbers depend on encoding order.
          final int classNumber = ((Integer) elementClassToTagMap.get(elementType)).intValue();
          buffer.encodeSigned(0, classNumber); // write an integer tag
        } else {
          //increase element class number counter

          final int newClassNumber = elementClassToTagMap.size();

          // remember new class on encoder and write it to the stream
          elementClassToTagMap.put(elementType, new Integer(newClassNumber));
          buffer.encodeSigned(0, newClassNumber); // write an integer tag
          buffer.encodeUTF8String(1, elementType);
          ( (AbstractDsElement)element ).encodeFeatureDescriptionList(buffer);
        }

        // Lookup uses the element's own equals/hashCode. A match means this element was already
        // written in full.
        final Integer shareableId = (Integer) shareableElements.get(element);

        if (null == shareableId) {
          // Tag 9 encloses the element's properties, references and child groups.
          buffer.beginConstruct(9);
                                              // beginning extension, beginning constructed with specific tag
          if ( featureCategory == BOTH ) {
            ((AbstractDsElement) element).encodePropertyList(buffer, FeatureCategory.CONFIG);
            ((AbstractDsElement) element).encodePropertyList(buffer, FeatureCategory.PROCESS);
            ((AbstractDsElement) element).encodeReferenceList(buffer, FeatureCategory.CONFIG);
            ((AbstractDsElement) element).encodeReferenceList(buffer, FeatureCategory.PROCESS);
          }
          else if ( featureCategory == CONFIG ) {
            ((AbstractDsElement) element).encodePropertyList(buffer, FeatureCategory.CONFIG);
            ((AbstractDsElement) element).encodeReferenceList(buffer, FeatureCategory.CONFIG);
          }
          else if ( featureCategory == PROCESS ) {
            ((AbstractDsElement) element).encodePropertyList(buffer, FeatureCategory.PROCESS);
            ((AbstractDsElement) element).encodeReferenceList(buffer, FeatureCategory.PROCESS);
          }
          // now start to write child groups. they are also embraced by a begin/endConstruct
          for (int i = 0; i < childGroupDescriptionList.length; i++) {
              final DsElement[] children = element.getChildGroup(childGroupDescriptionList[i]);
              if (children.length > 0) {
                  // Child groups are tagged after all property and reference slots of the type.
                  // For example, 3 properties, 2 references and group index 1 give tag 3 + 2 + 1 =
                  // 6. An empty group writes nothing, so the reader must treat a missing tag as an
                  // empty group.
                  final int offset = propertyDescriptionList.length
                          + referenceDescriptionList.length + i;

                  buffer.beginConstruct(offset);

                  for (int j = 0; j < children.length; j++) {
                      encodeElement(children[j], buffer);
                  }
                  buffer.endConstruct();
              }
          }
          buffer.endConstruct(); // end extension

          // Only a shareable gets an id. The id is written after its full content, so later
          // references point to an already decoded element.
          if (element instanceof UnidentifiedElement
              && ((UnidentifiedElement) element).isShareable() ) {
            // A shareable written for the first time gets a new shareableId, which later
            // occurrences of the same element refer to.
            final int tag = 10; // tag for shareable reference
            buffer.encodeSigned(tag, this.shareableIdCounter);
            this.shareableElements.put (element, new Integer(this.shareableIdCounter));

            if ( log.isLoggable(Level.TRACE) ) {
              log.logp(Level.TRACE, this.getClass().getName(), "encodeElement",
                "Wrote shareable with new id: " + shareableIdCounter + ", Type: " + element.getClass().getName());
            }
            // Ids are handed out consecutively from 0 within one encoding run.
            this.shareableIdCounter++;
          }
        }
        else { // write shareableId

          final int tag = 10; // tag for shareable reference
          buffer.encodeSigned(tag, shareableId.intValue());
          // A repeated shareable is written only as its id, and its subtree is not encoded again.
          // The subtree's children are therefore subtracted here, and the decrement at the end of
          // this method accounts for the element itself.
          this.remainingElements -= ( (AbstractDsElement) element ).getChildrenCount();

          if ( log.isLoggable(Level.TRACE) ) {
            log.logp(Level.TRACE, this.getClass().getName(), "encodeElement",
              "Wrote shareableId: " + shareableId.intValue() + ", type: " + element.getClass().getName());
          }
        }
        buffer.endConstruct();

        // ending of the the current element.

        if ( dataReaderMode == DataReaderMode.STREAM_MODE ) {
          // send runtime supervision signal about every 1000 encoded elements:
          if ( supervisionEncodeCounter++ > 1000 ) {
            supervisionEncodeCounter = 0;
            Kernel.getThreadSupervision().signal();
            if ( log.isLoggable (Level.DEBUG) ) {
              log.logp (Level.DEBUG, this.getClass().getName(), "encodeElement",
                "signaling (STREAM_MODE); Remaining Element Count: " + getRemainingElementCount ());
            }
          }
        }
        else if ( dataReaderMode == DataReaderMode.READ_MODE ) {
          // signal the thread supervision with a timeout once after each read() call
          if (reading) {
            // In READ_MODE the encoder blocks when the pipe is full until the consumer reads. The
            // supervision timeout is renewed once per read() call, through the reading flag, so it
            // bounds the time allowed between two reads.
            Kernel.getThreadSupervision().signal(ENCODING_THREAD_SUPERVISION_TIMEOUT);
            reading = false;
            if ( log.isLoggable (Level.DEBUG) ) {
              log.logp (Level.DEBUG, this.getClass().getName(), "encodeElement",
                "signaling; Remaining Element Count: " + getRemainingElementCount ());
            }
          }

        }
        else {
          log.logp (Level.ERROR, this.getClass().getName(), "encodeElement",
            "Unsupported dataReader mode: " + dataReaderMode);
        }
      } else {
        log.logp(Level.FATAL, this.getClass().getName(), "encodeElement", "Nothing encoded into" +
          " buffer because element is null! DataReader is not initialised correctly!");
      }
    }

    catch (final EncodeDataException e) {
      // check if the problem is due to a thread interruption:
      if (e.getCause() != null && e.getCause() instanceof InterruptedIOException) {
        // A write to the pipe that is interrupted is turned into InterruptedException. This way
        // close() or an interrupt counts as cancellation rather than an encoding error, and it is
        // not logged as one.
        throw new InterruptedException(e.getCause().getMessage());
      } else {
        final String msg = "EncodeDataException : Problem '" + e.getMessage() + "' while" +
          " encoding element " + element.getEposObjectId ().toString ();
        log.logp(Level.ERROR, this.getClass().getName(), "encodeElement", msg, e);
        throw new EncodeDataException(msg, e);
      }
    }

    // This is reached only when no exception was thrown. A null element is still counted as
    // delivered.
    this.remainingElements--;
  }

  // throws an exception in read and run, indicating leaving the dataReader.
  private void checkCancel() throws DataReaderException {

    final ConfigurationManager configurationManager = DataStore.getConfigurationManager();
    if (!isUsedByLeaveConfiguration) {
      if (configurationManager.getConfigurationMode() == ConfigurationMode.CONFIGURATION
          || configurationManager.getConfigurationMode()
          == ConfigurationMode.LEAVING) {
        // The reader is closed before throwing, so the encoding thread stops and later reads fail
        // as closed.
        close();
        throw new DataReaderException("DataReader closed.", new InConfigurationModeException(
            "Read not allowed while ConfigurationMode is" + " active."));
      }
    }
  }

  static Class loadClass (final String className) {
    Class cls;
    try {
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so callers need not declare a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cls;
  }

  /**
   * These mode values are separate from the feature categories BOTH, CONFIG and PROCESS, which use
   * 0, 1 and 2.
   */
  public interface DataReaderMode {
    // DataReader-mode for reading the DataStore in chunks
    int READ_MODE = 0;
    // DataReader-mode for writing the DataStore in one encoded stream
    int STREAM_MODE = 1;
  }

}
