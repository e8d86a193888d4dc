package com.siemens.fsp.epos.tcs_impl.net;

import com.siemens.fsp.epos.tcs.function.SecurityFunctionSet;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs.function.ToolFunctionSet;
import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * TCS protocol packet object - will be used for internal transmitting of
 * protocol data to other servers. It contains the data of the NX packet,
 * plus the internal necessary information for protocol handling.
 */
public final class TCSPacket implements Encodable {

	/**
	 * At most this many payload bytes appear in the protocol log line.
	 */
	private static final int TCS_PROTOCOL_LOGGER_DATA_SIZE = 120;
    /**
     * Bytes reserved below the caller's maximum packet size for the transport header; encode fails
     * for any maxSize under 150.
     */
    public static final int HEADER_SIZE = 150;

    /**
      * The unique Request ID received from DVT
      */
	private long requestID = 0L;

    /**
     * The unique function ID received from DVT
     */
    private int  functionID = 0;

	/**
	 * The ID of the NX host DVT
	 */
	private int  hostID = 0;

    /**
      * The DVT function call parameter
      */
    private byte[] data = new byte[0];

    /**
      * Constructs a new TCSPacket
      * @param requestID the request ID received from DVT
      * @param functionID the function ID received from DVT
      * @param data the DVT function call parameter
      */
    public TCSPacket (long requestID, int functionID, byte[] data) {
        this.requestID = requestID;
        this.functionID = functionID;
        // A null payload keeps the empty array, so getData never returns null.
        if ( data != null ) {
            this.data = data;
        } 
    }

    /**
     * Constructor
     */
    private TCSPacket () {
      super();
    }

    /**
    * Each packet description has to implement a special decode method.
    * @param buffer The decode Buffer
    * @exception DecodeDataException
    */
    public void decode (DecodeData buffer)
    throws DecodeDataException
      {
        // Fields are read in the same order encode writes them with tags 0, 1 and 2; the function
        // ID is narrowed from the decoded unsigned value to int.
        requestID  = buffer.decodeUnsigned();
        functionID = (int)buffer.decodeUnsigned();
        data = buffer.decodeOctetString();
      }

    /**
     * Each packet description has to implement a special encode method.
     * This will generate the resulting structure and allocate the result
     * buffer.
     * @param buffer The encode DecodeData
     * @exception EncodeDataException
     */
    public void encode(EncodeData buffer)
    throws EncodeDataException
      {
        buffer.encodeUnsigned(0, requestID);
        buffer.encodeUnsigned(1, functionID);
        buffer.encodeOctetString(2, data);
      }

    /**
     * Get the DVT function call data
     * @return The data
     */
    public byte[] getData() {
        return data;
    }

	/**
	 * Get the protocol data for logging
	 * @return The protocol data string
	 */
	public String getProtocolLogging(int hostID) {
    StringBuffer out = new StringBuffer("");
    out.append(data.length);
	  out.append(" --- ");
	  out.append(hostID);
	  out.append(" / ");
	  out.append(requestID);
	  out.append(" / ");
	  out.append(functionID);
	  out.append(" / ");
	  if (logData(functionID)) {
  	  // Each byte is cast straight to a char, so only single-byte text is readable in the log;
  	  // other bytes show as raw characters.
  	  for (int i=0;i < TCS_PROTOCOL_LOGGER_DATA_SIZE && i<data.length;i++)  {
  	    char c=(char)data[i];
  	    out.append(c);
  	  }
    }
    return out.toString();
	}
	  /** control logging: the data of these functions is not logged */
	  private boolean logData(int functionID) {
	    // Payloads of these function IDs are kept out of the log; only their length and IDs are
	    // printed.
	    switch ( functionID ) {
	      case TCSFunctionSet.CONTINUE:
	      case ToolFunctionSet.CONFIG_DOWNLOAD:
	      case ToolFunctionSet.CONFIG_UPLOAD:
	      case ToolFunctionSet.DIAG_UPLOAD:
	      case ToolFunctionSet.SITE_HISTORY_UPLOAD:
	      case ToolFunctionSet.LOG_FILE_UPLOAD:
	      case ToolFunctionSet.STATION_HISTORY_UPLOAD:
	      case ToolFunctionSet.BDV_DOWNLOAD:
	      case ToolFunctionSet.BDV_UPLOAD:
	      case ToolFunctionSet.BANNER_FILE_UPLOAD:
	      case ToolFunctionSet.BANNER_FILE_DOWNLOAD:
	      case VisualizerFunctionSet.VIS_CONNECT_PMI:
	      case VisualizerFunctionSet.VIS_SNYNC_PMI:
	      case VisualizerFunctionSet.VIS_CLONE_PMI:
	      case VisualizerFunctionSet.VIS_GETCONTROL_PMI:
	      case SecurityFunctionSet.DOWNLOAD_IDENTITY:
	        return false;
	    }
	    return true;
	  }

    /**
     * Set the DVT function call data
     * @param data The data
     */
    public void setData(byte [] data) {
        if ( data != null ) {
            this.data = data;
        }
    }

	/**
	 * Get the ID of the corresponding NX host
	 * @return The ID
	 */
	public int getHostID() {
		return hostID;
	}

	/**
	 * Set the ID of the corresponding NX host
	 * @param hostID The ID
	 */
	public void setHostID(int hostID) {
		this.hostID = hostID;
	}

  /**
   * Get the function ID (DVT function ID) to execute
   * @return The function ID
   */
  public int getFunctionID()
    {
      return functionID;
    }

  /**
   * Set the function ID (DVT function ID) to execute
   * @param functionID The function ID
   */
  public void setFunctionID (int functionID)
    {
      this.functionID = functionID;
    }

	/**
	 * Get the request ID
	 */
	public long getRequestID() {
		return requestID;
	}

	/**
	 * Set the request ID
	 * @param requestID The request ID received from DVT
	 */
	public void setRequestID(long requestID) {
		this.requestID = requestID;
	}

    /**
     * Encodes the TCSPacket description to a byte array
     * @param tcsPacket The TCSPacket object to be encoded
     * @param maxSize The TCSPacket max. size 
     * @return The encoded byte array
     * @throws EncodeDataException
     */
    public static byte[] encode (TCSPacket tcsPacket, int maxSize)
    throws EncodeDataException
      {
        // Example: a maxSize of 1024 leaves a 874-byte encode buffer, which bounds the encoded
        // packet.
        byte[] dataBuffer = new byte[maxSize - HEADER_SIZE];
        EncodeByteBuffer encodeBuffer = Codec.createEncodeByteBuffer(dataBuffer);

        encodeBuffer.beginConstruct(0);
        tcsPacket.encode(encodeBuffer);
        encodeBuffer.endConstruct();

        // Only the used prefix is copied, so the returned array is exactly the encoded length.
        byte[] buffer = new byte [encodeBuffer.getUsedSize()];
        System.arraycopy(dataBuffer, 0, buffer, 0, encodeBuffer.getUsedSize());

        return buffer;
      }

    /**
     * Decodes the incoming byte array to a TCSPacket object 
     * @param data The byte array to be decoded
     * @return The decoded TCSPacket object
     * @throws DecodeDataException
     */
    public static TCSPacket decode (byte[] data)
    throws DecodeDataException
      {
        DecodeByteBuffer dataBuffer = Codec.createDecodeByteBuffer(data);
        TCSPacket tcsPacket = new TCSPacket();

        // The fields are wrapped in one constructed element, matching the beginConstruct(0) used
        // when encoding.
        dataBuffer.beginConstruct();
        tcsPacket.decode(dataBuffer);
        dataBuffer.endConstruct();

        return tcsPacket;
      }
}
