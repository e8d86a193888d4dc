/*
 * Builds a key-info element through NodeBase and, on creation, sets an attribute named
 * lookupStrings[1] to xmlnsUri. Callers can then append key-name and key-value children holding
 * text. Each setter call appends a new child, so calling one twice yields two elements. All names
 * come from the static initializer.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class KeyInfo extends NodeBase {

	// XML object names
	private static final String elementName;
	private static final String keyValueElementName;
	private static final String keyNameElementName;
	private static final String xmlnsUri;
	private static final String namespacePrefix;
	private static final String[] lookupStrings;

	public KeyInfo(Document doc) {
		// elementName and namespacePrefix are the two string arguments to NodeBase, and the extra
		// attribute can only be set after NodeBase has created the node.
		super(doc, elementName, namespacePrefix);
		
		getCurrentNode().setAttribute(lookupStrings[1], xmlnsUri);
	}

	public void setKeyName(String keyName) {
		Element value = getCurrentDocument().createElement(
				isAwareNameSpace() ? lookupStrings[0] : keyNameElementName);
		value.appendChild(getCurrentDocument().createTextNode(keyName));
		getCurrentNode().appendChild(value);
	}
	
	public void setKeyValue(String keydData) {
		// The key-value element always uses keyValueElementName, whatever isAwareNameSpace
		// reports.
		Element value = getCurrentDocument().createElement(keyValueElementName);
		value.appendChild(getCurrentDocument().createTextNode(keydData));
		getCurrentNode().appendChild(value);
	}

	
	// decodes the string constants
	 static {
		String[] decoded = new String[]{null, null};
		String keyValueName = null;
		String uri = null;
		String prefix = null;
		String keyName = null;
		String name = null;
		// The loop makes seven passes. Stages 1 to 5 fill keyValueName, uri, prefix, keyName and
		// name; then the default branch stores decoded[0], and case 0 stores decoded[1] and leaves
		// the loop.
		int stage = 1;
		int i = 0;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			chars[k] ^= k % 5 == 0 ? 100 + -56: 
					k % 5 == 1 ? 54 + 17: 
						k % 5 == 2 ? 61 + 37 : 
							k % 5 == 3 ? 6 + 114 : 3 + 43;
		}
		
		String interned = new String(chars).intern();
		
		switch (stage) {
		case 0:
			decoded[i] = interned;
			break decode;
		case 1:
			stage = 2;
			s0 = "";
			keyValueName = interned;
			break;
		case 2:
			stage = 3;
			s0 = "";
			uri = interned;
			break;
		case 3:
			stage = 4;
			s0 = "";
			prefix = interned;
			break;
		case 4:
			stage = 5;
			s0 = "";
			keyName = interned;
			break;
		case 5:
			stage = -1;
			s0 = "";
			name = interned;
			break;
		default:
			stage = 0;
			s0 = "";
			decoded[i] = interned;
			i = 1;
			break;
		}
		}

		keyValueElementName = keyValueName;
		xmlnsUri = uri;
		namespacePrefix = prefix;
		keyNameElementName = keyName;
		elementName = name;
		lookupStrings = decoded;
	}
}
