package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentPublisherPort;
import com.siemens.fsp.epos.is.TooManyIncidentsException;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Message of type INCIDENT; with this class the message are encoded and decoded, the encoded message can be added in a ISPListMessage and
 * returned as a EncodedList. Moreover this class indicates if the incident 
 * should be handled with high , medium or low priority. 
 */
public final class ISPIncidentMessage extends ISPMessage {
  // logger reference
  private static Logger myLogger = null;
  // variables for inserted incident
  private Incident myIncident = null;
  private IncidentChangeMode myIncidentChangeMode;
  private EventCategory myEventCategory;  
  private IncidentPublisherPort myPublisherPort = null;
  // main category thresholds for high and medium priority
  private static int myIncidentCategoryPrioHigh;
  /**
   * These static thresholds are shared by all instances and set by INS_ConfigurationManager. Until
   * set they are 0.
   */
  private static int myIncidentCategoryPrioMid;
  private byte[] myMessage; 
// this filter id will be set by the creating method and will be used
  // as filter id in the decode method
  // to ensure that the incoming message is decoded with this ISPIncidentMessage
  private int myUniqueFilterID;                            
  // filter id which is set by direct decoding (e.g. decode()), e.g. in test case
  private int myExpectedFilterID;                            

  /**
   * -1 marks the sizes as not loaded yet. The first sending-side constructor copies them from
   * ISPMessage.
   */
  private static int myEncodeByteBufferSizeSingle = -1; 
  private static int myEncodeByteBufferSizeMax = -1; 

  
  // -----------------------------------------------------------------
  /**
   * Constructor of this message
   *
   * @param theIncident          IncidentData of this Incident
   * @param theIncidentChangeMode indicates the IncidentChange
   * @param theEventCategory category and priority of this incident
   * @param anUniqueFilterID filter id for decoding
   */
  ISPIncidentMessage(Incident theIncident, IncidentChangeMode theIncidentChangeMode, EventCategory theEventCategory, int anUniqueFilterID){
  	super(); 
    // preload incident
    myIncident = theIncident;
    // preload data from incident
    myIncidentChangeMode = theIncidentChangeMode;
    
    myEventCategory = theEventCategory;
    myMessageType = ISPMessageType.INCIDENT;
    
    // This filter id is written as tag 0 and checked against the expected id when received.
    myUniqueFilterID = anUniqueFilterID; 
 
    if (myLogger == null) { 
      myLogger = IncidentNetworkServices.getLogger();
      }    
    
    // once for all incidents
    if(myEncodeByteBufferSizeSingle == -1) {
      myEncodeByteBufferSizeSingle = ISPMessage.SINGLE_DATA_PACKET_SIZE;
      myEncodeByteBufferSizeMax = ISPMessage.MAX_DATA_PACKET_SIZE;
    }
  }
  
  
  /**
   * Constructor of this message  with the decoded incoming byte[]
   * (via the constructor of the superclass)
   * The byte[] is not needed in the contructor, it is just stored
   * in the corresponding field for later decoding. 
   * 
   * @param aDecoder decoded incoming byte[]
   * @param aMessage byte[] to store
   */
  protected ISPIncidentMessage(DecodeByteBuffer aDecoder, byte[] aMessage){
    super(aDecoder);
    myMessage = aMessage;
    // With -1 expected, decode throws InvalidFilterIDException for any tag-0 id other than -1,
    // unless setExpectedFilterID is called first.
    myExpectedFilterID = -1;
    if (myLogger == null) { 
      myLogger = IncidentNetworkServices.getLogger();
      }    
    
  }
  
  // -----------------------------------------------------------------------------------------
  /**
   * this method is called on an instance which was created to be sent over the network
   * (messages received from the network use the constructor with a DecodeByteBuffer)
   * 
   * The message is first added to a list of the single size; if it does not fit,
   * a list of the maximum size is used.
   *  
   * @return a ISPListMessage with this encoded message
   */
  ISPMessage initEncoding(){
    // The message is tried in a list of SINGLE_DATA_PACKET_SIZE first, then in one of
    // MAX_DATA_PACKET_SIZE. If both add calls fail, the second list is returned and only an error
    // is logged.
    ISPMessage anEncodedDataList;
    boolean success;
    // the incident data
    encode();

    // create small buffer
    anEncodedDataList = new ISPListMessage(myMessageType, myEncodeByteBufferSizeSingle, getPriority()); 
    // initialize encoding
    anEncodedDataList.initEncoding();

    // add this Message
    success = anEncodedDataList.add(this);

    // has not fit, resize --- put it in the larger buffer
    if(!success) {
      anEncodedDataList = new ISPListMessage(myMessageType, myEncodeByteBufferSizeMax, getPriority());
      anEncodedDataList.initEncoding();
      success = anEncodedDataList.add(this);
      if(!success) {
        if (myLogger.isLoggable(Level.ERROR)) { 
            myLogger.logp(Level.ERROR,getClass().getName(),"initEncoding", "encoded incident > myEncodeByteBufferSizeMax: " +myEncodeByteBufferSizeMax);
        }        
      }
    }
    return anEncodedDataList;
  }

  /**
   * not supported for this message, only logs an error
   * 
   */
  void completeEncoding(){
    // Encoding finishes in initEncoding, so a call here only logs.
    if (myLogger.isLoggable(Level.ERROR)) { 
        myLogger.logp(Level.ERROR,getClass().getName(),"add", " unexpected call of method");
    }
    return;
  }

  /**
   * not supported for this message, only logs an error
   * 
   * @param theMessage message to add
   * @return false, current implementation don't allows adding of another message to the current one.
   */
  boolean add(ISPMessage theMessage){
    // A single incident is never a container; lists are built through ISPListMessage.
    if (myLogger.isLoggable(Level.ERROR)) { 
        myLogger.logp(Level.ERROR,getClass().getName(),"add", " unexpected call of method");
    }
    return false;
  }
  
  /** 
   * encodes the info-data of the incident
   * @return message as byte[]
   */
  byte[] encode(){
    EncodeByteBuffer anEncoder = null;
    // Encoding runs once per instance. Later calls return the cached bytes.
    if(myEncodedData == null) {
      try {
        // The scratch buffer has the maximum packet size, which the receiving-side constructor
        // never loads. It therefore relies on a sending-side constructor having run at least once.
        byte[] aBuffer = new byte[myEncodeByteBufferSizeMax];
        // create
        anEncoder = Codec.createEncodeByteBuffer(aBuffer);
        // beginConstruct
        anEncoder.beginConstruct(ISPMessageType.INCIDENT.toInt()-1);
        // encode UniqueFilterID
        anEncoder.encodeSigned(0, myUniqueFilterID);
        // encode IncidentChangeMode
        anEncoder.encodeUnsigned(1, myIncidentChangeMode.toInt());
        // encode EventCategory
        anEncoder.encodeUnsigned(2, myEventCategory.toInt());
        // Incident
        anEncoder.beginConstruct(3);
        // An empty ReportingMode array is passed, and the incident fields are nested inside
        // construct 3.
        myIncident.encode(new ReportingMode[0], anEncoder);
        anEncoder.endConstruct();    

        // EncodeByteBuffer
        anEncoder.endConstruct();

        // find the really used amount of Bytes and copy to
        // own byte[]
        int aBufferSize = 0;
        // get used size of buffer
        aBufferSize = anEncoder.getUsedSize();
        // create new byte[] with right length
        byte[] theCopy = new byte[aBufferSize];
        // Only the used bytes are kept. For example, 1000 buffer bytes with 212 used yields a
        // 212-byte array.
        System.arraycopy(aBuffer, 0, theCopy, 0, aBufferSize);
        // store the encoded data
        myEncodedData = theCopy;
        if (myLogger.isLoggable(Level.DEBUG)) {
        	  myLogger.logp(Level.DEBUG,getClass().getName(),"encode", " myEncodedData.length"+myEncodedData.length);
        	}    
      }
      catch(EncodeDataException e) {
    	// On failure myEncodedData stays null, null is returned, and the next call tries again.
    	myLogger.logp(Level.ERROR,this.getClass().getName(),"encode", "anEncoder size "+anEncoder.getUsedSize()+" EncodeDataException:"+e.getMessage(), e);
      }
    }
    return myEncodedData;
  }
  
  /**
   * decodes the information-data of the incident.
   */
  void decode()  throws DecodeDataException, TooManyIncidentsException, InvalidFilterIDException{
    // Each tag is optional and is checked in the order 0 to 3. This order must match the one
    // written by encode.
    myDecoder.beginConstruct();
    // check if myUniqueFilterID equals myExpectedFilterID
    if(myDecoder.peekTag() == 0) {
      myUniqueFilterID = (int)myDecoder.decodeSigned();
      if(myExpectedFilterID != myUniqueFilterID) {
        throw new InvalidFilterIDException();
      }
    }
    if(myDecoder.peekTag() == 1) {
      // The enum class is resolved once and cached in a static field.
      myIncidentChangeMode  = (IncidentChangeMode)com.siemens.fsp.quickstep.types.Enum.valueOf(incidentChangeModeClass == null ? (incidentChangeModeClass = classForName("com.siemens.fsp.epos.is.IncidentChangeMode")) :  incidentChangeModeClass, (int)myDecoder.decodeUnsigned());
    }
    if(myDecoder.peekTag() == 2) {
      myEventCategory = EventCategory.valueOf((int)myDecoder.decodeUnsigned());
    }
    if(myDecoder.peekTag() == 3) {
      myDecoder.beginConstruct();
      try {
        // setPublisherPort must be called before decoding a message that carries tag 3.
        myIncident = myPublisherPort.replicateIncident(myDecoder);
      }
      catch(TooManyIncidentsException e) {
        throw e;
      }
      myDecoder.endConstruct();    
    }
    myDecoder.endConstruct();
  }  

  /**
   * resets the decoder so that a new decode operation can be performed for this instance
   */
  void resetDecoder() {
  	// Only meaningful for received messages, since myMessage is set only by the decoding
  	// constructor.
  	myDecoder = Codec.createDecodeByteBuffer(myMessage);
  }  

  /**
   * returns the IncidentChangeMode of this message
   * 
   * @return the incidentChangeMode of this message
   */  
  IncidentChangeMode getIncidentChangeMode() {
    return myIncidentChangeMode;
  }

  /**
   * returns the EventCategory of this message
   * 
   * @return the event category of this message
   */  

  EventCategory getEventCategory() {
    return myEventCategory;
  }

  /**
   * sets the IncidentPublisherPort used to replicate 
   * received Incidents
   * 
   * @param aPublisherPort the port of the publisher
   */  
  void setPublisherPort(IncidentPublisherPort aPublisherPort){
    myPublisherPort = aPublisherPort;
  } 
  /**
   * returns the Incident of this message
   * @return  the Incident of this message
   */  
  Incident getIncident() {
    return myIncident;
  }  

  /**
   * return the priority of this message
   * get the priority is dependent of the values set at the incident codes 
   * in the initFile
   *@return integer the priority
   */
  int getPriority() {
  int theEventCategoryInt = 0;
    theEventCategoryInt = myEventCategory.getMainCategory().toInt();
    // A lower main category means a higher priority. For example, with high=2 and mid=5: category
    // 1 gives 0, 4 gives 1, and 7 gives 2. If high is not below mid, priority 1 never occurs.
    if(theEventCategoryInt <= myIncidentCategoryPrioHigh) {
      // high priority
      return 0;
    }
    else if(theEventCategoryInt <= myIncidentCategoryPrioMid) {
      // medium priority
      return 1;
    }
    else {
      // low priority
      return 2;
    }
  }  
  /**
   *  helper method to initialize the incident code for 
   *  high priority processing.
   */
  static void setIncidentCategoryPrioHigh(int theIncidentCategoryPrioHigh) {
    myIncidentCategoryPrioHigh = theIncidentCategoryPrioHigh;
  }

  /**
   *  helper method to initialize the incident code for 
   *  medium priority processing.
   */
  static void setIncidentCategoryPrioMid(int theIncidentCategoryPrioMid) {
    myIncidentCategoryPrioMid = theIncidentCategoryPrioMid;
  }
  
  /**
   * @return unique filter ID of the message
   */
  int getUniqueFilterID() {
    return myUniqueFilterID;
  }
  
  /**
   * set the expected filter id
   * @param myExpectedFilterID the expected filter id is set by the method receiving the datagram
   */
  public void setExpectedFilterID(int myExpectedFilterID) {
    this.myExpectedFilterID = myExpectedFilterID;
  }

    // cached class lookup
    static Class incidentChangeModeClass;
    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  
}
