package com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a CRC check in front of the JSON parsing and maps known error names from the device to
 * localized exceptions.
 */
class SwingResponseProcessor extends JSONDataResponseProcessor
{

	private final static Log logger = LogFactory.getLog(
			PeriUpdatePlugin.getDefault(), SwingResponseProcessor.class);

	/**
	 * This enum helps convert known error messages into exceptions to be given
	 * to user
	 */
	private enum KNOWN_ERROR_KEYS {
		IO("IOError", PeriUpdateResourceKeys.KEY_ERR_JSON_IO),
		PROPERTY("PropertyError", PeriUpdateResourceKeys.KEY_ERR_JSON_PROPERTY),
		NAME("NameError", PeriUpdateResourceKeys.KEY_ERR_JSON_WRONG_NAME),
		VALUE("ValueError", PeriUpdateResourceKeys.KEY_ERR_JSON_WRONG_VALUE),
		FW_UPDATE("FWUPError", PeriUpdateResourceKeys.KEY_ERR_JSON_FW_UPDATE),
		REMOTE_TIMEOUT("RemoteTimeout", PeriUpdateResourceKeys.KEY_ERR_TIMEOUT),
		TOOL_TIMEOUT("ToolTimeout", PeriUpdateResourceKeys.KEY_ERR_TIMEOUT),
		PERMISSION("PermissionError", PeriUpdateResourceKeys.KEY_ERR_JSON_PERMISSION),
		MEMORY("OutOfMem", PeriUpdateResourceKeys.KEY_ERR_JSON_IO);	// Same text as IO

		private String name;
		private String key;

		@Override
		public String toString() {
			return name;
		}

		KNOWN_ERROR_KEYS(String n, String k) {
			name = n;
			key = k;
		}

		private TuriaCommException getException() {
			return new TuriaCommException(PeriUpdatePlugin.getDefault()
					.createLocalizableText(key));
		}
	}

	// byte that separates the payload from the two hex digits of the CRC
	static final byte CRC_SEPARATOR = 0x10;

	@Override
	public RPCResponse translateResponse(byte[] response) {
		// A block that fails the CRC check yields null rather than an exception. The whole block,
		// CRC field included, is passed on to the parser.
		if (! isValidCRC(response)) {
			logger.error(".translateResponse(): CRC check failed: "
					+ BinaryLib.convertToString(response, Charsets.STANDARD_UTF_8_CHARSET));
			return null;
		}
		return super.translateResponse(response);
	}

	private final static String RESPONSE_METHOD_NAME = "pong";
	//id has index 1 in the pong parameters
	private final static int ID_POSITION_IN_PING = 1;

	@Override
	protected int getJSONObjectID(JSONObject o) throws org.json.JSONException {
		// A pong message carries its id at index 1 of the params array instead of the usual id
		// field. opt() avoids an exception when "method" is absent.
		if (RESPONSE_METHOD_NAME.equals(o.opt("method"))) {
			return o.getJSONArray("params").getInt(ID_POSITION_IN_PING);
		}
		return super.getJSONObjectID(o);
	}

	@Override
	protected TuriaCommException getMatchingException(String error) {
		try {
			// Matches the strings given to the constructor (IOError, NameError, OutOfMem...),
			// not the enum constant names. An unknown or null error yields null.
			for (KNOWN_ERROR_KEYS k : KNOWN_ERROR_KEYS.values()) {
				if (k.toString().equals(error)) {
					return k.getException();
				}
			}
			return null;
		} catch (IllegalArgumentException | NullPointerException e) {
			return null;
		}
	}

	/**
	 * Checks the CRC appended to the received block
	 * 
	 * @param data received block including the CRC field
	 * @return true - the block is valid, false - CRC check is failed
	 */
	private boolean isValidCRC(byte[] data) {
		// The checksum covers only the bytes before the first separator. For "payload" followed by
		// 0x10 and "A5", the block is valid when the checksum of "payload" is 0xA5.
		CRC8 crc = new CRC8();
		for (int i = 0; i < data.length; i ++) {
			byte d = data[i];
			if (d == CRC_SEPARATOR) {
				// Two digit bytes must follow the separator. Any bytes after those two are
				// ignored.
				if (i + 2 < data.length) {
					String s = BinaryLib.convertToString(data, i + 1, 2,
							Charsets.STANDARD_UTF_8_CHARSET);
					try {
						// Integer.decode() exists too, but it accepts "0x..." format as well which is invalid in this case 
						return crc.getCRC() == Integer.parseInt(s, 16);
					} catch (NumberFormatException e) {
						logger.error(String.format(".isValidCRC: Not a hexadecimal value: '%s'", s));
						return false;
					}
				} else {
					logger.error(String.format(".isValidCRC: Not enough digits in CRC field: '%s'",
							BinaryLib.convertToString(data,
									Charsets.STANDARD_UTF_8_CHARSET)));
					return false;
				}
			}
			crc.add(d);
		}
		// A block without a separator, including an empty one, is never valid.
		return false;
	}
	
}
