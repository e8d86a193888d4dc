/*
 * Names a group of ElementTypeConfig children and keeps a second, separate list of elements. Both
 * lists stay mutable through the add methods and through the getters, which hand out the lists
 * themselves.
 */
package com.siemens.fsp.epos.cft.configfile;

import java.util.ArrayList;

public class ChildGroupTypeConfig { 
	
	private String name;
	private ArrayList children;
	private ArrayList lastElements;
	
	public ChildGroupTypeConfig(String name) {
		this.name= name;
		children = new ArrayList();
		lastElements = new ArrayList();
		
	}
	
	public ChildGroupTypeConfig(String name, ElementTypeConfig child) {
		this.name = name;
		children = new ArrayList();
		children.add(child);
		lastElements = new ArrayList();
	}
	
	/**
	 * Keeps the caller's list rather than a copy, so later addChild calls also change that list.
	 */
	public ChildGroupTypeConfig(String name, ArrayList children) {
		this.name = name;
		this.children = children;
		lastElements = new ArrayList();
	}
	
	public final String getName() {
		return name;
	}
	
	public final void addChild(ElementTypeConfig child){
		children.add(child);
	}
	
	public final ArrayList getChildren() {
		return children;
	}
	
	public final void addLastElement(ElementTypeConfig element) {
		lastElements.add(element);
	}

	public final ArrayList getLastElements() {
		return lastElements;
	}

	

}
