package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.SensorDataMessage;
import com.siemens.fsp.epos.tl.SensorDataValueIndex;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

////////////////////////////////////////////////////////////////
/**
  SensorDataMessageImpl, implementation of SensorDataMessage.
  Contains following elements:<br><br>
  <ul>
  	<li> (optional) sensorDataValueIndex, of type <b>SensorDataValueIndex</b>
  	<li> (optional) message, of type <b>MessageText</b>
  </ul>
  Unset elements hold UNDEFINED and an empty message and are not encoded.
 */
////////////////////////////////////////////////////////////////

public class SensorDataMessageImpl implements SensorDataMessage {

	SensorDataValueIndex sensorDataValueIndex;
	MessageText message;

	private static final int TAG_SENSOR_DATA_VALUE_INDEX=0;
	private static final int TAG_MESSAGETEXT=1;

	/**
	 * Shared sentinel for "no message"; encode compares against it by equals, so any empty-string
	 * message is also left out.
	 */
	private static final MessageText EMPTY_MESSAGE = TypeLibrary.createMessageText("");

	/**
	 * Static and filled lazily by the first constructor, so every instance shares one logger.
	 */
	private static Logger log;

	{
		// Defaults run before any constructor body, so decode only overwrites fields whose tags
		// are present.
		sensorDataValueIndex=SensorDataValueIndex.UNDEFINED;
		message = EMPTY_MESSAGE;
	}

	/**
	 * Create a new SensorDataMessageImpl.
	 */
	SensorDataMessageImpl(){
		if (log==null) {
			log = Logging.getLogger(TypeLibrary.class.getName());
		}
	}

	/**
	 * factory method create a new SensorDataMessageImpl.
	 */
	static SensorDataMessageImpl create( ){
		return new SensorDataMessageImpl();
	}

	/**
	 * factory method create a new SensorDataMessageImpl.
	 */
	static SensorDataMessageImpl create( DecodeData buffer ) throws DecodeDataException {
		SensorDataMessageImpl sensorDataMessage = new SensorDataMessageImpl();
		sensorDataMessage.decode(buffer);

		return sensorDataMessage;
	}




	public void setSensorDataValueIndex( SensorDataValueIndex sensorDataValueIndex ){
		// Null is stored as UNDEFINED so the field is never null and encode can skip it.
		if (sensorDataValueIndex==null){
			this.sensorDataValueIndex=SensorDataValueIndex.UNDEFINED;
		}else{
			this.sensorDataValueIndex=sensorDataValueIndex;
		}
	}
	public SensorDataValueIndex getSensorDataValueIndex(){
		return sensorDataValueIndex;
	}


	public void setMessage(MessageText message){
		// Null is stored as the empty message so toString and encode never meet a null.
		if(message==null){
			this.message=EMPTY_MESSAGE;
		}else {
			this.message=message;
		}
	}
	public MessageText getMessage(){
		return message;
	}


	/**
	 * Returns true if <code>other</code> object is of type SensorDataMessageImpl and all attributes are equal,
	 * false otherwise.
	 */
	public boolean equals( Object other ){
		if (other instanceof SensorDataMessageImpl){
			SensorDataMessageImpl o=(SensorDataMessageImpl)other;
			// Enum values are compared by identity, which relies on valueOf returning shared
			// instances.
			return ( this.sensorDataValueIndex==o.sensorDataValueIndex
					&&Util.compare(this.message, o.message) );
		}
		return false;
	}

	/**
	 * Create a HashCode for this object.
	 */
	public int hashCode(){
		int result=23;

		result=HashCodeUtil.hash(result, sensorDataValueIndex);
		result=HashCodeUtil.hash(result, message);

		return result;
	}

	/**
	 * Returns a string representation of this object.
	 */
	public String toString(){
		return "message="+message.getString()+", sensorDataValueIndex="+sensorDataValueIndex;
	}

	/**
	 * Encodes the SensorDataMessage into EncodeData format.
	 */
	public void encode( EncodeData buffer ) throws EncodeDataException {


		// UNDEFINED is not written; a decoder that sees no tag 0 keeps UNDEFINED, so round trips
		// match.
		if (!(sensorDataValueIndex==SensorDataValueIndex.UNDEFINED)) {
			buffer.encodeUnsigned(TAG_SENSOR_DATA_VALUE_INDEX,sensorDataValueIndex.toInt());
		}
		if (!(EMPTY_MESSAGE.equals(message))){
			buffer.beginConstruct(TAG_MESSAGETEXT);
			message.encode(buffer);
			buffer.endConstruct();
		}

	}

	/**
	 * Decodes the SensorDataMessage from DecodeData format.
	 */
	public void decode( DecodeData buffer ) throws DecodeDataException {

		// Both fields are optional; each is read only when its tag is next, in the order encode
		// writes them.
		if (buffer.peekTag() == TAG_SENSOR_DATA_VALUE_INDEX){
			sensorDataValueIndex=(SensorDataValueIndex)com.siemens.fsp.quickstep.types.Enum.valueOf(SensorDataValueIndex.class, (int)buffer.decodeUnsigned());
		}

		if (buffer.peekTag() == TAG_MESSAGETEXT){
			buffer.beginConstruct();
			message=TypeLibrary.createMessageText(buffer);
			buffer.endConstruct();
		}

	}

}
