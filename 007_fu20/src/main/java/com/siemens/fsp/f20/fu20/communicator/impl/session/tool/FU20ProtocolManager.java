/*
 * Turns a protocol version number reported for a connection into a new FU20Session implementation
 * that is bound to the given channel. The class cannot be instantiated and keeps no state, so each
 * call builds a fresh session. A version with no matching case is rejected with a
 * ProtocolVersionException and no session is created.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;

/**
 * The protocol manager creates a session implementations for the given protocol
 * version.
 */
public final class FU20ProtocolManager 
{
  /**
   * Default constructor of the protocol manager.
   */
  private FU20ProtocolManager()
  {
    // default constructor
  }

  /**
   * The method initialize a version specific session and return a  
   * FU20Session interface to it.
   *  
   * @return The session specific for the given protocol version.
   */
  @SuppressWarnings("checkstyle:MagicNumber")
  public static FU20Session getFU20Session(final ComChannelImpl comchannel, final int protocolVersion) 
      throws ProtocolVersionException
  {
    FU20Session session;
    // Versions 100 and 101 match on constants taken from their session classes, while 102 to 116
    // are written as plain literals, so supporting a new version needs both a new session class
    // and a new case here.
    switch (protocolVersion)
    {
      // The class constant here is named PROTOCOL_VERSION, and its value is 100.
      case FU20Session100Impl.PROTOCOL_VERSION: session = new FU20Session100Impl(comchannel);
        break;
      case FU20Session101Impl.FU_20_SESSION_101_PROTOCOL_VERSION:
        session = new FU20Session101Impl(comchannel);
        break;
      case 102: 
        session = new FU20Session102Impl(comchannel);
        break;
      case 103:
        session = new FU20Session103Impl(comchannel);
        break;
      case 104:
        session = new FU20Session104Impl(comchannel);
        break;
      case 105:
        session = new FU20Session105Impl(comchannel);
        break;
      case 106:
        session = new FU20Session106Impl(comchannel);
        break;
      case 107:
        session = new FU20Session107Impl(comchannel);
        break;
      case 108:
        session = new FU20Session108Impl(comchannel);
        break;
      case 109:
        session = new FU20Session109Impl(comchannel);
        break;
      case 110:
        session = new FU20Session110Impl(comchannel);
        break;
      case 111:
        session = new FU20Session111Impl(comchannel);
        break;
	  case 112:
		session = new FU20Session112Impl(comchannel);
		break;
		case 113:
			session = new FU20Session113Impl(comchannel);
			break;
		case 114:
			session = new FU20Session114Impl(comchannel);
			break;
		case 115:
			session = new FU20Session115Impl(comchannel);
			break;
		case 116:
			session = new FU20Session116Impl(comchannel);
			break;
      // Any other value, for example 99 or 117, ends up here, and the number is placed in the
      // message: "Unsupported protocol version 117, please update the tool."
      default:
        throw new ProtocolVersionException("Unsupported protocol version " + protocolVersion + ", please update the tool.",
            CommunicatorResourceKeys.UNSUPPORTED_PROTOCOL_VERSION);
    }
    return session;
  }
}
