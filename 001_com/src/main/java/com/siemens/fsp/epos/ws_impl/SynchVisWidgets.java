/*
 * Pushes the widget server's current state to the visualizer as RPC data containers sent through
 * the VisualizerWatchManager singleton. It first sends a start-parameter message whose XML lists
 * the locale, the configured variant and the Bmg and software version numbers. It then walks the
 * root shell's screens twice, from last to first, looking up each screen's dialog in ws.mapDialogs
 * and skipping null screens and screens without a dialog. The first pass lets every dialog sync
 * itself. Only after that does the second pass sync each dialog's global child widgets and send
 * that dialog a refresh message.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.IBmgVersion;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Iterator;
import java.util.List;

/**
 * Synchronizes the visualizer with the current state of the widgets.
 */
final class  SynchVisWidgets {
	/**
	 * The constructor casts the given Widgets to WidgetsImpl, so any other implementation fails
	 * with ClassCastException at construction.
	 */
	WidgetsImpl ws;
	
	SynchVisWidgets(Widgets ws){
		this.ws=(WidgetsImpl)ws;
	}

	
    /**
    * Create an XML-Data block containing required parameters for a
    * Visualization.
	*/
	private static class XmlCreator {
		/**
		 * Text is appended strictly in call order, and names and values go in verbatim with no
		 * escaping.
		 */
		StringBuffer xmlData = new StringBuffer();
		String headerElement;
	
		/**
		 * Create the header
		 *
		 * @param headerElement the name of the header element 
		 */
		public void createHeader(String headerElement) {
			// The header name is kept so that createFooter can close the same element, which means
			// createHeader must run first.
			this.headerElement = headerElement;
			xmlData.append("<?xml version=\"1.0\" encoding=\"UTF-8\""
				+ " standalone=\"no\"?><" + headerElement + ">");
		}
	
		/**
		 * Create the last part of the XML message
		 */
		public void createFooter() {
			xmlData.append("</" + headerElement + ">");
		}
	
		/**
		 * Create an element start tag
		 *
		 * @param elementName the elements name
		 */
		public void createElementStart(String elementName) {
			// This leaves the tag open so that addAttribute calls can follow. createElementEnd
			// then self-closes it, giving for example <Locale language="de" country="DE"
			// variant=""/>.
			xmlData.append("<" + elementName);
		}
	
		/**
		 * Add an attribute to an element
		 *
		 * @param attributeName the name of the attribute
		 * @param attributeValue the value for this attribute
		 */
		public void addAttribute(String attributeName, String attributeValue){
			xmlData.append(" " + attributeName + "=\""
					+ attributeValue + "\"");
		}
	
		/**
		 * Create the element's terminating tag
		 */
		public void createElementEnd() {
			xmlData.append("/>");
		}
	
		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return xmlData.toString();
		}
	}

	/**
	 * Lazily filled and then reused as the parameter type. classForName turns a
	 * ClassNotFoundException into a NoClassDefFoundError.
	 */
	static Class stringClass;
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Always returns true; failures surface only as exceptions.
	 */
	boolean runSynch(){
		RPCDataContainerImpl dataContainer = null;
		XmlCreator xmlData= new XmlCreator();
		xmlData.createHeader("xmlDataSyncronization");
		xmlData.createElementStart("Locale"); // Locale
		xmlData.addAttribute("language", ws.getLocale().getLanguage());
		xmlData.addAttribute("country", ws.getLocale().getCountry());
		xmlData.addAttribute("variant", ws.getLocale().getVariant());
		xmlData.createElementEnd();
		xmlData.createElementStart("Variant"); // Variant
		xmlData.addAttribute("variant", ws.getConfigurator().getVariant().toVariant());
		xmlData.createElementEnd();
		xmlData.createElementStart("Bmg"); // Bmg
		xmlData.addAttribute("major", Integer.toString(IBmgVersion.VERSION_MAJOR));
		xmlData.addAttribute("minor", Integer.toString(IBmgVersion.VERSION_MINOR));
		xmlData.createElementEnd();
		xmlData.createElementStart("Bdv"); // Bdv
		xmlData.addAttribute("major", Integer.toString(TypeLibrary.getSoftwareInfo().getVersion().
            getMajorVersion()));
		xmlData.addAttribute("minor", Integer.toString(TypeLibrary.getSoftwareInfo().getVersion().
            getMinorVersion()));
		xmlData.addAttribute("corr", Integer.toString(TypeLibrary.getSoftwareInfo().getVersion().
            getBugfixVersion()));
		xmlData.createElementEnd();

		xmlData.createFooter();
		// The container names setStartParametersInVisualizer on ws.widgetsImplClassName, with the
		// XML as parameter 1 typed as String.
		dataContainer = new RPCDataContainerImpl(); // Start Parameter
		dataContainer.setClassMethodNames(ws.widgetsImplClassName, "setStartParametersInVisualizer");
		dataContainer.setParam(1, xmlData.toString(),stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

		VisualizerWatchManager visWManager=VisualizerWatchManager.getInstance();
		// The start parameters go out before any dialog is synced, so the visualizer has the
		// locale and versions first.
		visWManager.distributeEventWidgetChange(dataContainer);
		List screens=ws.rootShell.getScreens();
		IScreen scr;
		XwDialogImpl dlg;
		// For an empty screen list indx is -1, so neither loop runs and only the start message is
		// sent.
		int indx=screens.size()-1;
		for (int i=indx;i>=0;i--){
			scr=(IScreen) screens.get(i);
			if (scr==null) continue;
			dlg=(XwDialogImpl) ws.mapDialogs.get(scr.getID());
			if(dlg == null){		
				continue;
			}
			dlg.syncWithVisualizer();
		}

		// The second pass starts only after every dialog has run syncWithVisualizer in the first
		// pass.
		for (int i=indx;i>=0;i--){
			scr=(IScreen) screens.get(i);
			if (scr==null) continue;
			dlg=(XwDialogImpl) ws.mapDialogs.get(scr.getID());
			if (dlg==null) continue;
			runDialogSynch(dlg);
			// The refresh message carries the dialog's name and an empty string and targets method
			// "refresh" on the dialog's own class name.
			dataContainer = new RPCDataContainerImpl(dlg.name, "");
			//. set class and method which should be called
			dataContainer.setClassMethodNames(dlg.myClassName, "refresh");		
			visWManager.distributeEventWidgetChange(dataContainer); //REFRESH
		}
		
		return true;
	}
	
	/**
	 * Iterates over the values of the dialog's global widget map. Null entries are logged at DEBUG
	 * and skipped. The try block covers both the cast and syncWithVisualizer, so a
	 * ClassCastException from either one is logged at DEBUG and the loop moves on to the next
	 * child.
	 */
	void runDialogSynch(XwDialogImpl dlg){
		Iterator childIter=dlg.getGlobalWidgets().values().iterator();
		Object nextChild;
		XwBase dlgChild;
		while(childIter.hasNext()){
		 nextChild=childIter.next();
		 if (nextChild==null) {
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),"runDialogSynch", "nextChild == null");
			}
			continue;
		 }
		 try {		 	
		 	dlgChild=(XwBase)nextChild;
		 	dlgChild.syncWithVisualizer();
		 }catch (ClassCastException cce) {
			if (Widgets.VISUALIZER_LOGGER.isLoggable(Level.DEBUG)){
				Widgets.VISUALIZER_LOGGER.logp(Level.DEBUG, this.getClass().getName(),"runDialogSynch", new StringBuffer().append("").append(nextChild.getClass()).append(" ").append(nextChild).append(" ").toString(),cce);
			}
			continue;
		 }
		}
	}
}
