package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.epos.rs.CommandExecutionRequest;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestType;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandParamType;
import com.siemens.fsp.epos.tl.CommandResultType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.Report;
import com.siemens.fsp.epos.tl.SelectionItem;
import com.siemens.fsp.epos.tl.SelectionList;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityUnit;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * Implementation of the CommandExecutionRequest interface
 * 
 */
public class CommandExecutionRequestImpl extends ElementRequestImpl
																				implements CommandExecutionRequest {

	/**
	 * Uses the RequestServer logger, so messages from this class appear under that name.
	 */
	private static Logger log = Logging.getLogger(RequestServer.class.getName());

	private Command command;
	private CommandParamType commandParamType;
	private Object commandParam;
	private EposObjectId	incidentId;
	private EposElementInfo requestingElement;
	private boolean confirmResponse;
	private AccessLevel accessLevel;
	private AccessLevel requiredAccessLevel;

	private CommandResultType commandResultType;
	private Object commandResult;


	/**
	 * Tags used when encoding and decoding this request.
	 */
	private final static int TAG_CHOICE = 0,
														TAG_BASE_ELEMENT_REQUEST = 1,
														TAG_CMD = 2,
														TAG_CMDPARAMTYPE = 3,
														TAG_CMDPARAM = 4,
														TAG_INCIDENTID = 6,
														TAG_CMDRESULTTYPE = 7,
														TAG_CMDRESULT = 8,
														TAG_REQELEMENT = 9,
														TAG_CONFIRM_RESPONSE = 10,
														TAG_ACCESS_LEVEL = 11,
														TAG_REQUIRED_ACCESS_LEVEL = 12;

	private static final int TAG_LENGTH_OF_ARRAY           = 1;
	private static final int TAG_ENUM_CLASS_NAME           = 2;
	private static final int TAG_ENUM_INT_VALUE            = 3;

		
	/**
	 * Read once per instance from the RequestServer configurator. It bounds Enum[] parameters both
	 * when they are set and when they are decoded.
	 */
	private final int MAX_NUM_COMMAND_PARAMS_ENUMARRAY = 
		RequestServer.getConfigurator().getLimitCommandParamsEnumArray();
		
	private final int MAX_NUM_COMMAND_PARAMS_EPOSOBJIDARRAY = 
		RequestServer.getConfigurator().getLimitCommandParamsEposObjIdArray();
		

	/**
	 * Create new CommandExecutionRequest
	 * 
	 * @param   requestId
	 * @param 	creatingHostId
	 */
	public CommandExecutionRequestImpl(EposObjectId requestId, int creatingHostId) {
		super(requestId, creatingHostId);

		// commandParamType is not nullable - Initializing with NONE
		commandParamType = CommandParamType.NONE;

		// incidentId is not initialized because it cannot be != null solely because of
		// this object creation
		incidentId = null;

		// commandResultType is not nullable - Initializing with NONE
		commandResultType = CommandResultType.NONE;

		// confirmResponse has no id and will be proved using getter and setter
		// methods; false is a save value
		confirmResponse = false;

		// accessLevel has no id and will be proved using getter and setter methods
		accessLevel = null;

		// RequiredAccessLevel has no id and will be proved using getter and setter
		// methods; null is a save value
		requiredAccessLevel = null;
	}

	/**
	 * Creates a request without request id and creating host.
	 */
	CommandExecutionRequestImpl() {
		// commandParamType is not nullable - Initializing with NONE
		commandParamType = CommandParamType.NONE;

		// incidentId is not initialized because it cannot be != null solely because of
		// this object creation
		incidentId = null;

		// commandResultType is not nullable - Initializing with NONE
		commandResultType = CommandResultType.NONE;

		confirmResponse = false;

		accessLevel = null;

		// RequiredAccessLevel has no id and will be proved using getter and setter
		// methods; null is a save value
		requiredAccessLevel = null;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.Request#getCommand()
	 */
	public Command getCommand() {
		return command;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.Request#setCommand(com.siemens.fsp.epos.tl.Command)
	 */
	public void setCommand(Command command) {
		this.command = command;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getCommandParamType()
	 */
	public CommandParamType getCommandParamType() {
		return commandParamType;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setCommandParamType(com.siemens.fsp.epos.tl.CommandParamType)
	 */
	public void setCommandParamType(CommandParamType commandParamType) {
		// Null is not allowed. It is replaced with NONE and logged, which keeps the field non-null
		// for encode and hashCode.
		if (null == commandParamType) {
			this.commandParamType = CommandParamType.NONE;
			log.logp(Level.ERROR, this.getClass().toString(), "setCommandParamType",
							 "CommandParamType cannot be set to null! Setting default value NONE");
		} else {
			this.commandParamType = commandParamType;
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getCommandParam()
	 */
	public Object getCommandParam() {
		return commandParam;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setCommandParam(java.lang.Object)
	 */
	public void setCommandParam(Object commandParam) {
		// Arrays are stored first and then trimmed in place, so any later encode never writes more
		// than the configured element count.
		this.commandParam = commandParam;

		if (this.commandParam instanceof Enum []) {
			limitCommandParamSize(MAX_NUM_COMMAND_PARAMS_ENUMARRAY);
		} else if (this.commandParam instanceof EposObjectId []) {
			limitCommandParamSize(MAX_NUM_COMMAND_PARAMS_EPOSOBJIDARRAY);
		}

	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getIncidentId()
	 */
	public EposObjectId getIncidentId() {
		return this.incidentId;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setIncidentId(com.siemens.fsp.epos.tl.EposObjectId)
	 */
	public void setIncidentId(EposObjectId id) {
		this.incidentId = id;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getCommandResultType()
	 */
	public CommandResultType getCommandResultType() {
		return commandResultType;
	}
		
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setCommandResultType(com.siemens.fsp.epos.tl.CommandResultType)
	 */
	public void setCommandResultType(CommandResultType commandResultType) {
		// Null is replaced with NONE, as in setCommandParamType.
		if (null == commandResultType) {
			this.commandResultType = CommandResultType.NONE;
			log.logp(Level.ERROR, this.getClass().toString(), "setCommandResultType",
							 "CommandResultType cannot be set to null! Setting default value NONE");
		} else {
			this.commandResultType = commandResultType;
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getCommandResult()
	 */
	public Object getCommandResult() {
		return commandResult;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setCommandResult(java.lang.Object)
	 */
	public void setCommandResult(Object commandResult) {
		this.commandResult = commandResult;
			
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#isConfirmResponse()
	 */
	public boolean isConfirmResponse() {
		return this.confirmResponse;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setConfirmResponse(boolean)
	 */
	public void setConfirmResponse(boolean confirmResponse) {
		this.confirmResponse = confirmResponse;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getAccessLevel()
	 */
	public AccessLevel getAccessLevel() {
		return accessLevel;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setAccessLevel(com.siemens.fsp.epos.tl.AccessLevel)
	 */
	public void setAccessLevel(AccessLevel accessLevel) {
		this.accessLevel = accessLevel;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#getRequiredAccessLevel()
	 */
	public AccessLevel getRequiredAccessLevel() {
		return requiredAccessLevel;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs.CommandExecutionRequest#setRequiredAccessLevel(com.siemens.fsp.epos.tl.AccessLevel)
	 */
	public void setRequiredAccessLevel(AccessLevel requiredAccessLevel) {
		this.requiredAccessLevel = requiredAccessLevel;
	}

	@Override
	/**
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#adoptResult(com.siemens.fsp.epos.rs.Request)
	 */
	public void adoptResult(Request other) {
		// Only the result of another request of this class is taken over. Any other type is logged
		// and ignored, and in that case super.adoptResult is not called either.
		if (other instanceof CommandExecutionRequestImpl) {
			CommandExecutionRequestImpl o = (CommandExecutionRequestImpl) other;
			
			super.adoptResult(o);

			// adopt commandResultType and commandResult  
			this.commandResultType = o.commandResultType;
			this.commandResult = o.commandResult;
				 	
		} else {
			log.logp(Level.ERROR, this.getClass().toString(), "adoptResult",
					 "Parameter Request is not of expected type CommandExecutionRequestImpl, but:"
					 + other.getClass().toString());
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#adoptResponse()
	 */
	public void adoptResponse() {
		super.adoptResponse();
		// After adopting the response, the input parameter is dropped and its type reset to NONE.
		// The result fields are kept.
		commandParam = null;
		commandParamType = CommandParamType.NONE;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#isCashable()
	 */
	public boolean isCashable() {
		// Command executions are never served from the cache.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#hasElementTypeResponsibility()
	 */
	public boolean hasElementTypeResponsibility() {
		return true;
	}

	/**
	 * Compares the request fields relevant for the cash; the command result is not compared.
	 */
	public boolean equalsCashObject(Object other) {
		if (other instanceof CommandExecutionRequestImpl) {
			CommandExecutionRequestImpl o = (CommandExecutionRequestImpl) other;
						
			// This compares the same fields as equals except commandResultType and commandResult,
			// so a request that differs only in its result matches as a cache entry. Command and
			// access levels are compared by identity.
			return (super.equalsCashObject(other)
							&& this.command == o.command
							&& this.commandParamType == o.commandParamType
							&& Util.compare (this.commandParam, o.commandParam)
							&& Util.compare (this.incidentId, o.incidentId)
							&& Util.compare (this.requestingElement, o.requestingElement)
							&& this.confirmResponse == o.confirmResponse
							&& this.accessLevel == o.accessLevel
							&& this.requiredAccessLevel == o.requiredAccessLevel
							);
		}
		return false;
	}
		
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {
		if (other instanceof CommandExecutionRequestImpl) {
			CommandExecutionRequestImpl o = (CommandExecutionRequestImpl) other;
			
		return (super.equals(o)
						&& this.command == o.command
						&& this.commandParamType == o.commandParamType
						&& Util.compare (this.commandParam, o.commandParam)
						&& Util.compare (this.incidentId, o.incidentId)
						&& Util.compare (this.requestingElement, o.requestingElement)
						&& this.commandResultType == o.commandResultType
						&& Util.compare (this.commandResult, o.commandResult)
						&& this.confirmResponse == o.confirmResponse
						&& this.accessLevel == o.accessLevel
						&& this.requiredAccessLevel == o.requiredAccessLevel
		);
	}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#hashCode()
	 */
	public int hashCode() {
		// Only a subset of the fields compared in equals is hashed, which keeps equal objects at
		// equal hash codes. Adding a field here that equals does not compare would break that.
		int result = super.hashCode() + 23;
		result = HashCodeUtil.hash( result, this.commandParamType.toInt() );
		result = HashCodeUtil.hash( result, this.incidentId );
		result = HashCodeUtil.hash( result, this.requestingElement );
				
		return result;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#encode(com.siemens.fsp.quickstep.codec.EncodeData)
	 */
	public void encode(EncodeData buffer) throws EncodeDataException {
		//Write selection tag
		buffer.encodeUnsigned(TAG_CHOICE, RequestType.COMMANDEXECUTIONREQUEST.toInt());

		//encode base object
		buffer.beginConstruct(TAG_BASE_ELEMENT_REQUEST);
		super.encode(buffer);
		buffer.endConstruct();

		//encode CommandExecutionRequest
		if (command != null) {
			buffer.encodeUnsigned(TAG_CMD, command.toInt());
		}
		// A NONE parameter type writes neither a type nor a parameter, so decode leaves both at
		// their constructor defaults.
		if ((commandParamType != null) &&
					 commandParamType != CommandParamType.NONE) {
			buffer.encodeUnsigned(TAG_CMDPARAMTYPE, commandParamType.toInt());
			if (commandParamType == CommandParamType.DATE
					|| commandParamType == CommandParamType.DATETIME
					|| commandParamType == CommandParamType.DURATION
					|| commandParamType == CommandParamType.DURATION_MILLIS
					|| commandParamType == CommandParamType.TIMEOFDAY) {
				// Time-like parameters are written as a bare signed value without a construct.
				// Every other type except REPORT and the arrays is wrapped in a TAG_CMDPARAM
				// construct, and decode relies on exactly this distinction.
				buffer.encodeSigned(TAG_CMDPARAM, ((Long) commandParam).longValue());
			} else if (commandParamType == CommandParamType.MESSAGETEXT) {
				buffer.beginConstruct(TAG_CMDPARAM);
				((MessageText) commandParam).encode(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.SELECTIONITEM) {
				buffer.beginConstruct(TAG_CMDPARAM);
				((SelectionItem) commandParam).encode(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.EPOSOBJECTID) {
				buffer.beginConstruct(TAG_CMDPARAM);
				((EposObjectId) commandParam).encode(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.BOOLEAN) {
				buffer.beginConstruct(TAG_CMDPARAM);
				// The boolean carries TAG_CMDPARAM inside a construct that has the same tag.
				// Decode reads it with its own beginConstruct, so both layers must stay.
				buffer.encodeBoolean(TAG_CMDPARAM, 
														 ((Boolean) commandParam).booleanValue());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.INTEGER) {
				buffer.beginConstruct(TAG_CMDPARAM);
				buffer.encodeSigned(TAG_CMDPARAM, ((Integer) commandParam).longValue());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.PARAMETERSET) {
				buffer.beginConstruct(TAG_CMDPARAM);
				buffer.encodeSigned(TAG_CMDPARAM, ((Integer) commandParam).longValue());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.STRING) {
				buffer.beginConstruct(TAG_CMDPARAM);
				buffer.encodeUTF8String(TAG_CMDPARAM, ((String) commandParam));
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.BYTEARRAY) {
				buffer.beginConstruct(TAG_CMDPARAM);
				buffer.encodeOctetString(TAG_CMDPARAM, ((byte []) commandParam));
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.VISIBILITY) {
				buffer.beginConstruct(TAG_CMDPARAM);
				((Visibility) commandParam).encode(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.REPORT) {
				// A null REPORT parameter writes only the type tag. Decode checks peekTag for
				// TAG_CMDPARAM before reading it.
				if (commandParam != null) {
					buffer.beginConstruct(TAG_CMDPARAM);
					((Report) commandParam).encode(buffer);
					buffer.endConstruct();
				}
			} else if (commandParamType == CommandParamType.ENUMARRAY) {
				if (commandParam != null) {
						buffer.beginConstruct(TAG_CMDPARAM);
						Enum [] enums = (Enum[]) commandParam;
						// First encode the length of the array.
						buffer.encodeUnsigned (TAG_LENGTH_OF_ARRAY, enums.length );
						for (int i = 0; i < enums.length ; i++ ) {
								// Each element is stored as its class name plus its int value, so
								// decode can rebuild it with Class.forName. The class must
								// therefore be loadable on the receiving side.
								buffer.encodeUTF8String(TAG_ENUM_CLASS_NAME, 
																				enums [i].getClass().getName());
								buffer.encodeUnsigned(TAG_ENUM_INT_VALUE, enums [i].toInt());
						}
						buffer.endConstruct();
					}
			} else if (commandParamType == CommandParamType.EPOSOBJECTIDARRAY) {
				if (commandParam != null) {
						buffer.beginConstruct(TAG_CMDPARAM);
						EposObjectId[] objIds = (EposObjectId[]) commandParam;
						// First encode the length of the array.
						buffer.encodeUnsigned (TAG_LENGTH_OF_ARRAY, objIds.length );
						for (int i = 0; i < objIds.length ; i++ ) {
								// Ids are encoded back to back with no per-element construct.
								// Decode reads exactly the count given by TAG_LENGTH_OF_ARRAY.
								objIds[i].encode(buffer);
						}
						buffer.endConstruct();
					}
			} else {
				throw new IllegalArgumentException ("Unknown CommandParamType provided! " +
																						"Index: " + commandParamType.toInt());
			}
		}

		if (incidentId != null) {
			buffer.beginConstruct(TAG_INCIDENTID);
			incidentId.encode(buffer);
			buffer.endConstruct();
		}


		// commandResultType is never null because the constructors and setter enforce NONE, so no
		// null check is needed here.
		if (commandResultType != CommandResultType.NONE) {
			buffer.encodeUnsigned(TAG_CMDRESULTTYPE, commandResultType.toInt());
			if (commandResultType == CommandResultType.DATE
				|| commandResultType == CommandResultType.DATETIME
				|| commandResultType == CommandResultType.DURATION
				|| commandResultType == CommandResultType.TIMEOFDAY) {			
				buffer.encodeSigned(TAG_CMDRESULT, ((Long) commandResult).longValue());
			} else if (commandResultType == CommandResultType.INTEGER) {			
				// commandResult is of type Integer - cast to int
				buffer.encodeSigned(TAG_CMDRESULT, 
						((Integer) commandResult).intValue());
			} else if (commandResultType == CommandResultType.MESSAGETEXT) {
				buffer.beginConstruct(TAG_CMDRESULT);
				((MessageText) commandResult).encode(buffer);
				buffer.endConstruct();				
			} else if (commandResultType == CommandResultType.SELECTIONLIST) {
				buffer.beginConstruct(TAG_CMDRESULT);
				((SelectionList) commandResult).encode(buffer);
				buffer.endConstruct();				
			} else if (commandResultType == CommandResultType.REPORT) {
				if (commandResult != null) {
					buffer.beginConstruct(TAG_CMDRESULT);
					((Report) commandResult).encode(buffer);
					buffer.endConstruct();				
				}
			} else {
				throw new IllegalArgumentException ("Unknown CommandResultType provided! " +
																						"Index: " + commandResultType.toInt());
			}
		}
		if (requestingElement != null) {
			// optional
			buffer.beginConstruct(TAG_REQELEMENT);
			requestingElement.encode( buffer );
			buffer.endConstruct();
		}
		// Only true is written. When the tag is absent, decode keeps the false default.
		if (confirmResponse) {
			// optional
			buffer.encodeBoolean (TAG_CONFIRM_RESPONSE, confirmResponse);
		}
		if (accessLevel != null) {
		  buffer.encodeUnsigned(TAG_ACCESS_LEVEL, accessLevel.toInt());
		}
		if (requiredAccessLevel != null) {
		  buffer.encodeUnsigned(TAG_REQUIRED_ACCESS_LEVEL, requiredAccessLevel.toInt());
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.rs_impl.RequestImpl#decode(com.siemens.fsp.quickstep.codec.DecodeData)
	 */
	public void decode(DecodeData buffer) throws DecodeDataException {
		int arrayLength = 0;
		//decode base object
		if (buffer.peekTag() == TAG_BASE_ELEMENT_REQUEST) {
			buffer.beginConstruct();
			super.decode(buffer);
			buffer.endConstruct();
		} else {
			log.logp(Level.WARN, this.getClass().getName(), "decode",
							 "expected TAG_BASE_ELEMENT_REQUEST is missing");
		}

		//decode CommandExecutionRequest
		if (buffer.peekTag() == TAG_CMD) {
			command = Command.valueOf((int) buffer.decodeUnsigned());
		}
		if (buffer.peekTag() == TAG_CMDPARAMTYPE) {
			// The decoded parameter type is used directly, without going through
			// setCommandParamType. The array limits are applied by limitDecodedArrayLength instead
			// of setCommandParam.
			commandParamType = 
				(CommandParamType) CommandParamType.valueOf(CommandParamType.class,
																										(int) buffer.decodeUnsigned());
			// Check for Instance of commandParamType
			if (commandParamType == CommandParamType.DATE
					|| commandParamType == CommandParamType.DATETIME
					|| commandParamType == CommandParamType.DURATION
					|| commandParamType == CommandParamType.DURATION_MILLIS
					|| commandParamType == CommandParamType.TIMEOFDAY) {
				commandParam = 
					new Long(buffer.decodeSigned());
			} else if (commandParamType == CommandParamType.MESSAGETEXT) {
				buffer.beginConstruct();
				commandParam = TypeLibrary.createMessageText(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.SELECTIONITEM) {
				buffer.beginConstruct();
				commandParam = TypeLibrary.createSelectionItem(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.EPOSOBJECTID) {
				buffer.beginConstruct();
				commandParam = TypeLibrary.createEposObjectId(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.BOOLEAN) {
				buffer.beginConstruct();
				commandParam = new Boolean(buffer.decodeBoolean());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.INTEGER) {
				buffer.beginConstruct();
				commandParam = new Integer((int)buffer.decodeSigned());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.PARAMETERSET) {
				buffer.beginConstruct();
				commandParam = new Integer((int)buffer.decodeSigned());
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.STRING) {
				buffer.beginConstruct();
				commandParam = buffer.decodeUTF8String();
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.BYTEARRAY) {
				buffer.beginConstruct();
				commandParam = buffer.decodeOctetString();
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.VISIBILITY) {
				buffer.beginConstruct();
				commandParam = TypeLibrary.createVisibility(buffer);
				buffer.endConstruct();
			} else if (commandParamType == CommandParamType.REPORT) {
				if (buffer.peekTag() == TAG_CMDPARAM) {
					buffer.beginConstruct();
					commandParam = TypeLibrary.createReport(buffer);
					buffer.endConstruct();
				}
			} else if (commandParamType == CommandParamType.ENUMARRAY) {
				if (buffer.peekTag() == TAG_CMDPARAM) {
					buffer.beginConstruct();
					// First extract the length of array from the uxpbuffer.
					arrayLength = 0;
					// There is no dependence byte array length for CmdParam = ENUMARRAY.
					if (buffer.peekTag() == TAG_LENGTH_OF_ARRAY ) {
							// When the buffer holds more elements than the limit, only the first
							// arrayLength items are read here. Any surplus items are left in the
							// construct when endConstruct is called.
							arrayLength = limitDecodedArrayLength(buffer.decodeUnsigned(),
																										MAX_NUM_COMMAND_PARAMS_ENUMARRAY);
					}
					Enum [] enumArray = new Enum[arrayLength];
					for (int i = 0; i < arrayLength; i++) {
							String className = "";
							int intValue = 0;
							// Recreate the array of Enum from the uxpbuffer.
							if (buffer.peekTag() == TAG_ENUM_CLASS_NAME) {
									className =  buffer.decodeUTF8String();
							}
							if (buffer.peekTag() == TAG_ENUM_INT_VALUE) {
									intValue = (int) buffer.decodeUnsigned();
							}
							try {
									// Empty defaults are used when the class name or value tag is
									// absent. In that case Class.forName("") fails, and the whole
									// array ends up empty.
									enumArray[i] = Enum.valueOf(Class.forName(className), intValue);
							} catch (ClassNotFoundException e) {
									// When exception occur just zero out the array.
									log.logp(Level.ERROR, this.getClass().toString(), "decode",
													 "Error decoding ENUMARRAY", e);
									// One undecodable element empties the whole array rather than
									// leaving null holes in it, and the break stops reading the
									// remaining items.
									enumArray = new Enum[0];
									break;
							} catch (IllegalArgumentException e) {
									// When exception occur just zero out the array.
									log.logp(Level.ERROR, this.getClass().toString(), "decode",
													 "Error decoding ENUMARRAY", e);
									enumArray = new Enum[0];
									break;
							}
					}		
					commandParam = enumArray;
					buffer.endConstruct();
				}
			} else if (commandParamType == CommandParamType.EPOSOBJECTIDARRAY) {
				if (buffer.peekTag() == TAG_CMDPARAM) {
					buffer.beginConstruct();
					// First extract the length of array from the uxpbuffer.
					arrayLength = 0;
					// There is no dependence byte array length for CmdParam = EPOSOBJECTIDARRAY.
					if (buffer.peekTag() == TAG_LENGTH_OF_ARRAY ) {
							arrayLength = limitDecodedArrayLength(buffer.decodeUnsigned(),
																										MAX_NUM_COMMAND_PARAMS_EPOSOBJIDARRAY);
					}
					EposObjectId [] eposObjIdArray = new EposObjectId[arrayLength];
					for (int i = 0; i < arrayLength; i++) {
							// Recreate the array of EposObjectId items from the uxpbuffer.
							eposObjIdArray[i] = TypeLibrary.createEposObjectId(buffer);
					}
					commandParam = eposObjIdArray;
					buffer.endConstruct();
				}
			} else {
				throw new IllegalArgumentException ("Unknown CommandParamType provided! " +
																						"Index: " + commandParamType.toInt());
			}
		}
		// The optional tags must be checked in ascending encode order. A tag that appears out of
		// order is not read by this method.
		if (buffer.peekTag() == TAG_INCIDENTID) {
			buffer.beginConstruct();
			incidentId = TypeLibrary.createEposObjectId(buffer);
			buffer.endConstruct();
		}

		// Check for instance of commandResultTyp
		if (buffer.peekTag() == TAG_CMDRESULTTYPE) {
			commandResultType = 
				(CommandResultType) CommandResultType.valueOf(CommandResultType.class,
																						 (int) buffer.decodeUnsigned());
			if (commandResultType == CommandResultType.DATE 
				|| commandResultType == CommandResultType.DATETIME
				|| commandResultType == CommandResultType.DURATION
				|| commandResultType == CommandResultType.TIMEOFDAY) {
				commandResult = 
					new Long(buffer.decodeSigned());
			} else if (commandResultType ==	 CommandResultType.INTEGER) {
				int value = 0;
				value = (int) buffer.decodeSigned();
				commandResult = new Integer(value);
			} else if (commandResultType == CommandResultType.MESSAGETEXT) {
				buffer.beginConstruct();
				commandResult = TypeLibrary.createMessageText(buffer);
				buffer.endConstruct();
			} else if (commandResultType == CommandResultType.SELECTIONLIST) {
				buffer.beginConstruct();
				commandResult = TypeLibrary.createSelectionList(buffer);				
				buffer.endConstruct();
			} else if (commandResultType == CommandResultType.REPORT) {
				if (buffer.peekTag() == TAG_CMDRESULT) {
					buffer.beginConstruct();
					commandResult = TypeLibrary.createReport(buffer);
					buffer.endConstruct();
				}
			} else {
				throw new IllegalArgumentException ("Unknown CommandResultType provided! " +
																						"Index: " + commandResultType.toInt());
			}
		}
		if (buffer.peekTag() == TAG_REQELEMENT) {
			buffer.beginConstruct();
			requestingElement = TypeLibrary.createEposElementInfo(buffer);
			buffer.endConstruct();
		}
		if (buffer.peekTag() == TAG_CONFIRM_RESPONSE) {
			// optional
			confirmResponse = buffer.decodeBoolean();
		}
		if (buffer.peekTag() == TAG_ACCESS_LEVEL) {
		  accessLevel = (AccessLevel) AccessLevel.valueOf(AccessLevel.class, (int) buffer.decodeUnsigned());
		}
		if (buffer.peekTag() == TAG_REQUIRED_ACCESS_LEVEL) {
		  requiredAccessLevel = (AccessLevel) AccessLevel.valueOf(AccessLevel.class, (int) buffer.decodeUnsigned());
		}
	}
	 
	
	/**
	 * Get the element for which the User executes the command. If this element
	 * is not covered by the user view information it is not possible to execute
	 * the command.
	 * 
	 * @return
	 */
	public EposElementInfo getRequestingElement() {
		return this.requestingElement;
	}
	
	/**
	 * Set the element for which the User executes the command. If this element
	 * is not covered by the user view information it is not possible to execute
	 * the command.
	 * 
	 * @param requestingElement
	 */
	public void setRequestingElement(EposElementInfo requestingElement) {
		this.requestingElement = requestingElement;
	}

	/**
	 * Performing sanity checks on input params for type safety of parameters
	 * according to CommandParamType
	 * @return true if all input param constraints are ok
	 */
	public boolean checkInputParams() {
		// For the command parameter
		if (commandParamType == CommandParamType.NONE && commandParam == null) {
			return true;
		}
		else if (commandParamType == CommandParamType.DATE
						 || commandParamType == CommandParamType.DATETIME
						 || commandParamType == CommandParamType.TIMEOFDAY
						 || commandParamType == CommandParamType.DURATION
						 || commandParamType == CommandParamType.DURATION_MILLIS) {
			if (commandParam instanceof Long) {
				return true;
			}
		}
		else if (commandParamType == CommandParamType.MESSAGETEXT) {
			if (commandParam instanceof MessageText) {
				return true;
			}
		}
		else if (commandParamType == CommandParamType.SELECTIONITEM) {
			if (commandParam instanceof SelectionItem) {
				return true;
			}
		}else if (commandParamType == CommandParamType.EPOSOBJECTID) {
			if (commandParam instanceof EposObjectId) {
				return true;
			}
		}else if (commandParamType == CommandParamType.BOOLEAN) {
			if (commandParam instanceof Boolean) {
				return true;
			}
		}else if (commandParamType == CommandParamType.INTEGER) {
			if (commandParam instanceof Integer) {
				return true;
			}
		}else if (commandParamType == CommandParamType.PARAMETERSET) {
			if (commandParam instanceof Integer) {
				return true;
			}
		}else if (commandParamType == CommandParamType.STRING) {
			if (commandParam instanceof String) {
				return true;
			}
		}else if (commandParamType == CommandParamType.BYTEARRAY) {
			if (commandParam instanceof byte []) {
				return true;
			}
		}else if (commandParamType == CommandParamType.VISIBILITY) {
			if (commandParam instanceof Visibility) {
				return true;
			}
		}else if (commandParamType == CommandParamType.REPORT) {
			if (commandParam instanceof Report) {
					return true;
			}
		}else if (commandParamType == CommandParamType.ENUMARRAY) {
			if (commandParam instanceof Enum []) {
				return true;
			}
		} else if (commandParamType == CommandParamType.EPOSOBJECTIDARRAY) {
			if (commandParam instanceof EposObjectId []) {
				return true;
			}
		}

		String mess = "Wrong params. ParamType: " +
		commandParamType.toString() + " Param: " +
		(null == commandParam ? "Null" : commandParam.getClass().getName());
		log.logp(Level.ERROR, this.getClass().toString(), "checkInputParams", mess);
		// Wrong parameters are included. Setting default value for commandParam
		setDefaultInParam();
		return false;
	}


	/**
	 * Set default value for commandParam depending of commandParamtype.
	 *
	 * This method is beeing called if a wrong parameter is included and
	 * sets the commandParam according to its specification, e.g. DATETIME
	 * expects a long value and will get a long with value 0.
	 */
	private void setDefaultInParam() {
		if (commandParamType == CommandParamType.NONE) {
			setCommandParam(null);
		} else	if (commandParamType == CommandParamType.DATE
				|| commandParamType == CommandParamType.DATETIME
				|| commandParamType == CommandParamType.TIMEOFDAY
				|| commandParamType == CommandParamType.DURATION
				|| commandParamType == CommandParamType.DURATION_MILLIS){
			// Goes through setCommandParam so the array limits apply the same way they do for any
			// other value.
			setCommandParam(new Long(0));					
		} else if (commandParamType == CommandParamType.MESSAGETEXT) {
			setCommandParam(TypeLibrary.createMessageText(""));
		} else if (commandParamType == CommandParamType.SELECTIONITEM) {
			setCommandParam(TypeLibrary.createSelectionItem(""));
		}else if (commandParamType == CommandParamType.EPOSOBJECTID) {
			setCommandParam(TypeLibrary.createEposObjectId(0, 0));
		}else if (commandParamType == CommandParamType.BOOLEAN) {
			setCommandParam(new Boolean(false));
		}else if (commandParamType == CommandParamType.INTEGER) {
			setCommandParam(new Integer(0));
		}else if (commandParamType == CommandParamType.PARAMETERSET) {
			setCommandParam(new Integer(0));
		}else if (commandParamType == CommandParamType.STRING) {
			setCommandParam("");
		}else if (commandParamType == CommandParamType.BYTEARRAY) {
			setCommandParam(new byte [0]);
		}else if (commandParamType == CommandParamType.VISIBILITY) {
			// The default is a Visibility built from an empty unit array.
			setCommandParam(TypeLibrary.createVisibility(new VisibilityUnit[0]));
		}else if (commandParamType == CommandParamType.REPORT) {
		} else if (commandParamType == CommandParamType.ENUMARRAY) {
			setCommandParam(new Enum[0]);
		} else if (commandParamType == CommandParamType.EPOSOBJECTIDARRAY) {
			setCommandParam(new EposObjectId[0]);
		}
	}


	/**
	 * Performing sanity checks on output params for type safety of parameters
	 * according to CommandResultType
	 * @return true if all output param constraints are ok
	 */
	public boolean checkOutputParams() {
		// For the command parameter
		if (commandResultType == CommandResultType.NONE
				&& commandResult == null)	{
			return true;
		}	else if ((commandResultType == CommandResultType.DATE 
							|| commandResultType == CommandResultType.DATETIME
							|| commandResultType == CommandResultType.TIMEOFDAY
							|| commandResultType == CommandResultType.DURATION)
							&& (commandResult instanceof Long)) {
			return true;
		}	else if (commandResultType == CommandResultType.MESSAGETEXT
							&& commandResult instanceof MessageText)	{
			return true;
		}	else if (commandResultType == CommandResultType.SELECTIONLIST
							&& commandResult instanceof SelectionList)	{
			return true;
		}	else if (commandResultType == CommandResultType.REPORT
							&& commandResult instanceof Report)	{
				return true;
		}	else if (commandResultType == CommandResultType.INTEGER
							&& commandResult instanceof Integer)	{
			return true;
		} else {
			String mess = 
				"Wrong params. ResultType: " +	
				commandResultType.toString() + " Result: " + 
				(null == commandResult ? "Null" : commandResult.getClass().getName());
			log.logp(Level.ERROR, this.getClass().toString(), "checkOutputParams", mess);
			// Wrong parameters are included. Setting default value for commandResult
			setDefaultOutParam();
			return false;
		}			
	}


	/**
	 * Set default value for commandResult depending of commandResultType.
	 *
	 * This method is beeing called if a wrong parameter is included and
	 * sets the commandResult according to its specification, e.g. DATETIME
	 * expects a long value and will get a long with value 0.
	 */
	private void setDefaultOutParam() {
		if (commandResultType == CommandResultType.NONE){
			setCommandResult(null);
		} else if (commandResultType == CommandResultType.DATE
							 || commandResultType == CommandResultType.DATETIME
							 || commandResultType == CommandResultType.TIMEOFDAY
							 || commandResultType == CommandResultType.DURATION)	{
			setCommandResult(new Long(0));
		}	else if (commandResultType == CommandResultType.INTEGER)	{
			setCommandResult(new Integer(0));
		}	else if (commandResultType == CommandResultType.MESSAGETEXT)	{
			setCommandResult(TypeLibrary.createMessageText(""));
		}	else if (commandResultType == CommandResultType.SELECTIONLIST) {
				// The default list has no texts, no items, and a fresh command info.
				MessageText [] messageText = new MessageText[0];
				SelectionItem [] selectionItems = new SelectionItem[0];
				SelectionList select = TypeLibrary.createSelectionList(messageText, selectionItems,
																															 TypeLibrary.createCommandInfo());

				setCommandResult(select);
		}	else if (commandResultType == CommandResultType.REPORT) {
		}
	}

	/**
	 * Give request parameters as formatted string. This method is calling within the method toString() and
	 * allows to customize the output format.
	 *
	 * @param isDetailed    Shows if results should be printed in a detailed format or not
	 * @param separator			Defines which sign should be used to separate single result elements.
	 *
	 * @return              String with request attributes seperated
	 */
	public String requestFieldsToString (boolean isDetailed, String separator) {

		StringBuffer sb = new StringBuffer();

		sb.append(separator);
		sb.append("Command: " + (null == command ? "null" : command.toString()));

		sb.append(separator);
		sb.append("CommandParamType: " + (null == commandParamType ? 
																			"null" : commandParamType.toString()));

		String cmdParamString = "";
		if (null == commandParam) {
			cmdParamString = "null";
		} else if ((CommandParamType.DATE.equals(commandParamType)
								||  CommandParamType.DATETIME.equals(commandParamType)
								||  CommandParamType.TIMEOFDAY.equals(commandParamType)
								||  CommandParamType.DURATION.equals(commandParamType)
								||  CommandParamType.DURATION_MILLIS.equals(commandParamType))
							 && (commandParam instanceof Long)) {
			/** Plain long -> use the interface library every time to print technical format */
			cmdParamString  = I18nLibrary.toExportFormat(TimeFormatVariant.YYYYMMDDhhmmss,
																									 (Long) commandParam);
		} else if (CommandParamType.MESSAGETEXT.equals(commandParamType) &&
							 commandParam instanceof MessageText) {
			cmdParamString = ((MessageText) commandParam).getString();
		} else if (CommandParamType.BYTEARRAY.equals(commandParamType) &&
							 commandParam instanceof byte[]) {
			cmdParamString = "Byte array size is " + ((byte[]) commandParam).length;
		} else if (CommandParamType.ENUMARRAY.equals(commandParamType) &&
							 commandParam instanceof Enum []) {
			cmdParamString = Util.arrayToString((Enum[]) commandParam, isDetailed);
		} else if (CommandParamType.EPOSOBJECTIDARRAY.equals(commandParamType) &&
							 commandParam instanceof EposObjectId []) {
			cmdParamString = Util.arrayToString((EposObjectId[]) commandParam, isDetailed);
		} else {
			// Types without a special case fall back to toString of the value.
			cmdParamString = commandParam.toString();
		} 

		sb.append(separator);
		sb.append("CommandParam: " + cmdParamString);

		sb.append(separator);
		sb.append("IncidentId: " + (null == incidentId ? 
																"null" : incidentId.toString()));

		sb.append(separator);
		sb.append("RequestingElement: " + (null == requestingElement ? 
																			 "null" : requestingElement.toString()));
		sb.append(separator);
		sb.append("ConfirmResponse: " + confirmResponse);
		sb.append(separator);
		sb.append("AccessLevel: " + accessLevel);
		sb.append(separator);
		sb.append("RequiredAccessLevel: " + requiredAccessLevel);

		return super.requestFieldsToString(isDetailed, separator) + sb.toString();
	}

	/**
	 * Give the result of the request as formatted string. This method is calling within the
	 * method toString()
	 * and allows to customize the output format.
	 *
	 * @param isDetailed    Shows if results should be printed in a detailed format or not
	 * @param separator			Defines which sign should be used to separate single result elements.
	 *
	 * @return              String with result attributes seperated
	 */
	public String resultFieldsToString (boolean isDetailed, String separator) {

		StringBuffer sb = new StringBuffer();
		sb.append(separator);
		sb.append("CommandResultType: " + (null == commandResultType ? 
																			 "null" : commandResultType.toString()));

		String cmdResString = "";
		if (null == commandResult) {
			cmdResString = "null";
		} else if ((CommandResultType.DATE.equals(commandResultType)
								|| CommandResultType.DATETIME.equals(commandResultType)
								|| CommandResultType.DURATION.equals(commandResultType)
								|| CommandResultType.TIMEOFDAY.equals(commandResultType)) 
							 && (commandResult instanceof Long)) {
			/** Plain long -> use the interface library every time to print technical format */
			cmdResString  = I18nLibrary.toExportFormat(TimeFormatVariant.YYYYMMDDhhmmss,
																								 (Long) commandResult);
		} else if (CommandResultType.MESSAGETEXT.equals(commandResultType) &&
							 commandResult instanceof MessageText) {
			cmdResString = ((MessageText) commandResult).getString();
		} else {
			cmdResString = commandResult.toString();
		} 

		sb.append(separator);
		sb.append("CommandResult: " + cmdResString);

		return super.resultFieldsToString(isDetailed, separator) + sb.toString();
	}

	/**
	 * Make a human readable list of all message attributes; the output is
	 * detailed at trace log level and more concise otherwise.
	 *
	 * @return String with message attributes
	 */
	public String toString() {
		String printout = "";

		printout = "RequestID: " + this.getRequestId();

		//Choose to create detailed logging output or only the concise one
		boolean isDetailed = false;
		// Detailed output is produced only when TRACE logging is enabled for the shared
		// RequestServer logger.
		if (log.isLoggable(Level.TRACE) == true) 
			isDetailed = true;

		// The separator consists of 2 chars "," and 2 spaces " "
		printout = printout + this.requestFieldsToString (isDetailed, ",  ") +
		this.resultFieldsToString (isDetailed, ",  ");

		return printout;
	}
	
	/**
	 * Limits a decoded array length to the range 0 .. maxElemCount.
	 *
	 * @param decodedLength  length as read from the buffer
	 * @param maxElemCount   maximum allowed number of elements
	 * @return the length to be used for the array
	 */
	private int limitDecodedArrayLength(long decodedLength, int maxElemCount) {
		// A negative configured limit is treated as 0, so every decoded array then comes out empty
		// instead of causing a NegativeArraySizeException.
		int max = Math.max(0, maxElemCount);
		// The length comes from the buffer as an unsigned long, so it is bounded before the array
		// is allocated. Values above the configured limit are cut down to the limit, for example
		// 1000 with a limit of 200 gives 200, and negatives give 0.
		if (decodedLength >= 0 && decodedLength <= max) {
			return (int) decodedLength;
		}
		log.logp(Level.ERROR, this.getClass().getName(), "limitDecodedArrayLength",
				"Decoded array length " + decodedLength + " is out of range and will be limited to: "
				+ (decodedLength < 0 ? 0 : max));
		return decodedLength < 0 ? 0 : max;
	}

	/**
	 * This methods limits the size of the command parameter to the maximum 
	 * possible size specified.
	 * 
	 * @param maxElemCount
	 */
	private void limitCommandParamSize(int maxElemCount) {
	  // Only arrays at or above the limit are rebuilt. An array of exactly maxElemCount elements
	  // still goes through the copy and gets the same length back; for example, with a limit of
	  // 50, a 50-element array is copied to a new 50-element array.
	  if (commandParam == null
	      || !(commandParam instanceof Object [])
	      || ((Object [])commandParam).length < maxElemCount) {
	    return;
	  }
	  final StringBuffer mess =
	  	new StringBuffer("Number of elements in commandParam exceeds limit and " +
					"will be truncated! Maximum allowed elements: ");
    mess.append(maxElemCount);
    mess.append(" ,Total Given Element count: ");
    mess.append(((Object [])commandParam).length);
    log.logp(Level.ERROR, this.getClass().getName(),
		"limitCommandParamSize", mess.toString());

    // Shrink the size of the list to the max allowed by creating new array
    // the actual old array should get garbage collected at some point of time
    final Object [] tmpArray;
    if (commandParam instanceof Enum []) {
      tmpArray = new Enum[maxElemCount];
    } else if (commandParam instanceof EposObjectId []) {
      tmpArray = new EposObjectId[maxElemCount];
    } else {
      log.logp(Level.WARN, this.getClass().getName(), "limitCommandParamSize",
    			"unknown commandParam Type: " + commandParam);
      return;
    }
    // Keeps the first maxElemCount elements and drops the rest. For example, with a limit of 50
    // and 80 given ids, ids 0 to 49 survive and the log reports both counts.
    System.arraycopy(commandParam, 0, tmpArray, 0, maxElemCount);
    commandParam = tmpArray;
	}
	
}
