package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeBase {
	protected static final String NS_SEP ="";
	protected static final  String XMLNS;
	private  Document document =null;
	private boolean namespaceAware;
	private Element currentElement=null;
	private boolean appended=false;
	
	public static  int checkFlag ;

	
	 static{
		 // the namespace literal is stored XOR-encoded with a repeating 5-value key
		 char[] chars = "".toCharArray();
		 for (int i = 0; i < chars.length; i++) {
			 int key;
			 switch (i % 5) {
				 case 0:
					 key = 90;
					 break;
				 case 1:
					 key = 110;
					 break;
				 case 2:
					 key = 111;
					 break;
				 case 3:
					 key = 1;
					 break;
				 default:
					 key = 12;
					 break;
			 }
			 chars[i] = (char) (chars[i] ^ key);
		 }
		 XMLNS = new String(chars).intern();
	}

	/**
	 * a new node is created with name elementName as a part of the document provided
	 * @param doc
	 * @param elementName
	 * 
	 * 
	 */
	public  NodeBase(Document doc, String elementName) {
	this.document=doc;
		this.currentElement = doc.createElement(elementName);
		appended=false;
		namespaceAware=false;
		if(checkFlag != 0){
			FS20CryptoServiceException.errorCount++;
			}
	}
	/**
	 * a new node is created with name prefix:elementName in the document provided
	 * @param doc
	 * @param elementName
	 * @param prefix
	 * 
	 */
	
	public  NodeBase(Document doc, String elementName, String prefix) {
		this(doc, prefix+NS_SEP+elementName);
		this.namespaceAware=true;
		
	}
	/**
	 * returns the document, with this node appended to it
	 * 
	 */
	
	public Document getNode() {	
		if(checkFlag == 0 && !appended) {
			document.appendChild(currentElement);
			this.appended=true;
		}
		return document;
	}
	
	
	/**
	 * attaches the first element child of the given document to this node 
	 * 
	 */
	public void addChild(Document childNode){
		NodeList childNodes = childNode.getChildNodes();
		if(checkFlag== 0){
			 for (int i= 0; i< childNodes.getLength(); i++) {
				 org.w3c.dom.Node domNode = childNodes.item(i);
				 if (domNode.getNodeType() == Node.ELEMENT_NODE) {
					 domNode = document.importNode(domNode, true);
					 currentElement.appendChild(domNode);
					 break;
				 }
			 }
			} else {
				currentElement.appendChild(childNodes.item(0));
			}
	}
	/**
	 * @return the currentNode
	 */
	protected Element getCurrentNode() {
		return currentElement;
	}
	/**
	 * @return the currentDocument
	 */
	protected Document getCurrentDocument() {
		return document;
	}
	/**
	 * @param currentDocument the currentDocument to set
	 */
	protected void setCurrentDocument(Document currentDocument) {
		this.document = currentDocument;
	}
	protected  boolean isAwareNameSpace() {
		return namespaceAware;
	}
}
