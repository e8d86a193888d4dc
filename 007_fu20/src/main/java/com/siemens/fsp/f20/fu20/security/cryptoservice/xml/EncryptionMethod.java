/*
 * Builds an encryption-method element through NodeBase and lets callers set its algorithm
 * attribute. The static initializer fills algorithmAttribute, name and uri in that order over
 * three passes, ending at stage 1.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import org.w3c.dom.Document;

public class EncryptionMethod extends NodeBase {

  // XML object names
  private static final String elementName, namespaceUri;
  private static final String algorithmAttributeName;

  public EncryptionMethod(Document doc) {
    // elementName and namespaceUri are passed, in that order, as NodeBase's two string arguments.
    super(doc, elementName, namespaceUri);
  }

  /**
   * The attribute value is algorithm.toString(), so a null algorithm throws NullPointerException,
   * and a second call overwrites the first value.
   */
  public void setAlgorithm(AlgorithmNames algorithm) {
    this.getCurrentNode().setAttribute(algorithmAttributeName,
        algorithm.toString());
  }
  
  
  // decodes the string constants
  static {
		String algorithmAttribute = null;
		String name = null;
		String uri = null;
		int stage = -1;
		String s0 = "";
		
		decode: while(true) {
		char[] chars = s0.toCharArray();
		int charsCount = chars.length;
		int k = 0;
		for (k = 0;k < charsCount;k++) {
			chars[k] ^= k % 5 == 0 ? 100 + -48: 
					k % 5 == 1 ? 54 + -42: 
						k % 5 == 2 ? 61 + 34 : 
							k % 5 == 3 ? 6 + 40 : 3 + 101;
		}
		
		String interned = new String(chars).intern();
		
		switch (stage) {
		case 0:
			name = interned;
			stage = 1;
			s0 = "";
			break;
		case 1:
			uri = interned;
			break decode;
		default:
			algorithmAttribute = interned;
			stage = 0;
			s0 = "";
			break;
		}
		}

		algorithmAttributeName = algorithmAttribute;
		elementName = name;
		namespaceUri = uri;
	}

}
