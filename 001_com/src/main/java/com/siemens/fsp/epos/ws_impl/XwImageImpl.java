/*
 * Wraps a graphic in the parent's underlying container and manages its bitmap, blinking,
 * transparency and decorator images drawn over it. setBitmap loads the image from the widget
 * factory and keeps the decorated image returned by the graphic in mdMainImage. Decorators attach
 * only while that is non-null, so after construction they have no effect until setBitmap has run.
 * Each attached decorator is also recorded as a descriptor, so it can be redrawn after a removal
 * and compared in equals. Changes are sent as RPC events while the watch manager accepts data, and
 * syncWithVisualizer replays the bitmap name, blinking and recorded decorators.
 */
package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.ImageDecoratorDescriptor;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.mw.IDecoratedImage;
import com.siemens.fsp.epos.ws.mw.IGraphic;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class XwImageImpl extends XwBasic implements XwImage {
	/**
	 * Stays null until the first decorator is actually attached, then holds
	 * ImageDecoratorDescriptor entries in the order they were added.
	 */
	private List imageDecorators = null;
	/**
	 * Null until setBitmap runs. syncBitmapName sends nothing while it is null.
	 */
	protected String bitmapName;
    BmgImage bmgImage;
    IGraphic imageMD;
    /**
     * Decorated image returned by imageMD.setImage. Decorators can only be attached while it is
     * non-null.
     */
    IDecoratedImage mdMainImage = null;
    IWidgetContainer mdParent;
    boolean transparent;
	
public XwImageImpl(String id,XwContainer parent, BmgImage theBmgImage) {
    super();
	if(parent == null)
		throw new ParserException("XwImageImpl: parent for <"+id+"> is null");

	nameWithMarker=id;
	name=id;
    int idx1 = nameWithMarker.indexOf("%");
    int idx2 = nameWithMarker.lastIndexOf("%");
    // Example: a%b%c becomes name abc. %ab% keeps its name because the first marker is at index 0.
    // A single % keeps it too, because both indexes are equal.
    if((idx1 != idx2) && (idx1 > 0) && (idx2 > 0)){
        // the widget name is the marked name without its two % markers
        name = nameWithMarker.substring(0,idx1) + nameWithMarker.substring(idx1+1,idx2) + nameWithMarker.substring(idx2+1);
	}
	
	bmgImage = theBmgImage;
    this.parent = parent;
	mdParent = parent.getMdWidgetContainer();
	if (mdParent == null)
		throw new ParserException("MD-Image not available in parent " + parent.getName());
	// The graphic is created under the stripped name. bmgImage keeps the passed image for
	// autosizing.
	imageMD = mdParent.addGraphic(name,  theBmgImage, 0, 0); 

	if(Widgets.LOGGER.isLoggable(Level.DEBUG))
		Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "XwImageImpl()","XwImage <"+name+"> constructed");
	setWidget(imageMD);
}

	protected XwImageImpl() {
		//constructor for subclasses
		super();
	}	

	public void addDecorator(String decoratorBitmapName) {
		 // Offsets are 0,0. The visualizer receives only the name, and the event is sent even when
		 // no main image exists and nothing was attached locally.
		 ImageDecoratorDescriptor imageDecoratorDescriptor = ImageDecoratorDescriptor.getImageDecoratorDescriptor(decoratorBitmapName, 0, 0);
		 addDecorator(imageDecoratorDescriptor);
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
		 	syncDecorator(decoratorBitmapName);
	}

	public void addDecorator(XwImage xwImage) {
		// Attaches the other image's offsets and image without recording a descriptor. Such a
		// decorator therefore takes no part in equals, is not replayed to the visualizer, and is
		// lost when removeDecorator rebuilds the main image.
		addDecorator(xwImage.getLeft(), xwImage.getTop(), xwImage.getBmgImage());
	}

	public void cloneContent(XwImageImpl cloneImage) {
		super.cloneContent(cloneImage);
		cloneImage.bitmapName = bitmapName;
		cloneImage.setAutosize(autosizeWidget);
		cloneImage.setTransparent(transparent);
	}

	public boolean equals(Object o) {
		if(o == null || !o.getClass().equals(getClass()))
			return false;
		
		final XwImageImpl vXwImage = (XwImageImpl) o;
		
		// Requires the same runtime class and bitmap name, an equal number of decorators, and
		// every decorator of the other image found in this list. Order is ignored.
		if (!vXwImage.getBitmapName().equals(bitmapName))
			return false;
		
		final List oArDecorator = vXwImage.imageDecorators;
            
		// A null list equals only another null list, so null and an empty list compare as
		// different.
		if (imageDecorators == null && oArDecorator == null) {
			return true;
		} else if (imageDecorators == null || oArDecorator == null) {
			return false; 
		} else if (oArDecorator.size() != imageDecorators.size()) {
			return false;
		} else {
			final Iterator vIteratorOfArDecorator = oArDecorator.iterator();
			while (vIteratorOfArDecorator.hasNext()) {
				if (!imageDecorators.contains(vIteratorOfArDecorator.next()))
					return false;
			}
		}		
		return true;
	}

	public int hashCode() {
		// Uses only the bitmap name, which equal images always share.
		return bitmapName.hashCode();
	}
	
	public String getBitmapName() {
		return bitmapName;
	}

	public boolean getBlinking() {
		return imageMD.getBlinkMode();
	}

	public BmgImage getBmgImage() {
		return bmgImage;
	}

	public boolean hasAnyDecorator() {
		return imageDecorators != null && !imageDecorators.isEmpty();
	}

	public boolean hasDecorator(String decoratorBitmapName, int left, int top) {
		// Matches through a shallow descriptor built from the name and offsets, so the result
		// rests on ImageDecoratorDescriptor equality.
		return imageDecorators != null && imageDecorators.contains(ImageDecoratorDescriptor.getShallowImageDecoratorDescriptor(decoratorBitmapName, left, top));
	}

	/**
	 * The refresh event goes out before any local refresh. The parent container is refreshed ahead
	 * of the graphic only when autosize is on.
	 */
	public void refresh() {
		VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
		if(visWManager.isVisualizerAcceptingData()) 
			{
			RPCDataContainerImpl data = this.getRPCDataContainer();
			data.setClassMethodNames(myClassName,"refresh");
			visWManager.distributeEventWidgetChange(data);
			}
		if (getAutosize())
			mdParent.refresh();
		imageMD.refresh();
		handleParentRefreshInVisualizer();
	}

	public void removeDecorator(String decoratorBitmapName, int left, int top) {
		// After a successful removal, the main image is rebuilt from bmgImage and every remaining
		// recorded descriptor is attached again at its stored offsets, rather than one decorator
		// being taken off the decorated image.
		if (imageDecorators != null && imageDecorators.remove(ImageDecoratorDescriptor.getShallowImageDecoratorDescriptor(
				decoratorBitmapName, left, top))) {
			mdMainImage = imageMD.setImage(bmgImage);
			for (int index = 0; index < imageDecorators.size(); index++) {
				ImageDecoratorDescriptor imageDecoratorDescriptor =
					(ImageDecoratorDescriptor) imageDecorators.get(index);
				mdMainImage.addDecorator(imageDecoratorDescriptor.getLeft(),
						imageDecoratorDescriptor.getTop(), imageDecoratorDescriptor.getImage());
			}
		}
	}
	
	public void setAutosize(boolean autosize) {
		if(Widgets.LOGGER.isLoggable(Level.INFO))
			Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setAutosize() ", "name: " + autosize);
		// autosizeWidget is inherited. Turning autosize off leaves the current size untouched.
		autosizeWidget = autosize;
		if (autosize)
			this.autosizeMe();
	}
	
	public void setBitmap(String srcBitmap) {
        if(Widgets.LOGGER.isLoggable(Level.INFO)){
            StringBuffer message = new StringBuffer("srcBitMap: ");
            message.append(srcBitmap);
        
        	Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setBitmap", message.toString());
        }
        
        // The name is stored and sent to the visualizer before the image is loaded and set.
        bitmapName = srcBitmap;
		if(VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) 
			syncBitmapName();
                           
		bmgImage = Widgets.getWidgetFactory().getImage(srcBitmap);                                                                                                              
		mdMainImage = imageMD.setImage(bmgImage);  
        // The recorded descriptors are cleared to match the new main image, to which nothing has
        // been attached yet.
        if (imageDecorators != null)
			imageDecorators.clear();
		if(autosizeWidget) 
			autosizeMe();
	}
	
    /**
     * Sets the bitmap only if it differs from the current one.
     * @param srcBitmap name of the new bitmap
     * @return true if the bitmap was set
     */
    public boolean setBitmapDiff(String srcBitmap) {
        if(Widgets.LOGGER.isLoggable(Level.INFO)){
            StringBuffer message = new StringBuffer("srcBitmap: ");
            message.append(srcBitmap);
            
            Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setBitmapDiff", message.toString());
        }

        // A null current name never matches, so the first call always sets the bitmap. With
        // current name a.bmp, passing a.bmp returns false and sends no event.
        if (bitmapName != null && bitmapName.equals(srcBitmap))
            return false;

        setBitmap(srcBitmap);
        return true;
    }

	public void setBlinking(boolean blinking) {
        if(Widgets.LOGGER.isLoggable(Level.INFO))
			Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(), "setBlinking", "name: " + blinking);

		imageMD.setBlinkMode(blinking);
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			syncBlink(blinking);
	}
	public void setBorder(int border) {
		super.setBorder(border);
		if(autosizeWidget)
			this.autosizeMe();
	}
	public void setDecorator(String decoratorBitmapName, int left, int top) {
		ImageDecoratorDescriptor imageDecoratorDescriptor = ImageDecoratorDescriptor.getImageDecoratorDescriptor(decoratorBitmapName, left, top);
		// The graphic is refreshed only when the decorator was actually attached. No visualizer
		// event is sent here.
		if( addDecorator(imageDecoratorDescriptor))
			imageMD.refresh();
	}
	
	public void setDecorator(XwImage xwImage) {
		addDecorator(xwImage);
	}
	
	public void setDecoratorWithoutRefresh(String decoratorBitmapName, int left, int top) {
		ImageDecoratorDescriptor imageDecoratorDescriptor =  ImageDecoratorDescriptor.getImageDecoratorDescriptor(decoratorBitmapName, left, top);
		addDecorator(imageDecoratorDescriptor);
	}
	
	public void setTransparent(boolean transparent) {
		if(Widgets.LOGGER.isLoggable(Level.TRACE))
			Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(),
						"setTransparent() ",
						name + ": " + transparent);
		this.transparent = transparent;
		if (transparent) {
			imageMD.getAttributes().setColorTransparency(0);
			imageMD.getAttributes().setColorTransparency(3);
			imageMD.getAttributes().setColorTransparency(1);
			imageMD.getAttributes().setColorTransparency(2);
		} else {
			// Turning transparency off reapplies the colour group: the name is first replaced by a
			// placeholder, then set back through setColorGroup. Without a parent, this happens
			// only for a non-empty group name. With a parent, it happens only when the parent is
			// not parsing.
			if(parent==null) {
				if (!colorGroupName.equals("")) {
					String tmpColorGroupName=colorGroupName;
					colorGroupName="empty because was transparent";
					setColorGroup(tmpColorGroupName);
				}
			} else if(!parent.isParsing()) {
				String tmpColorGroupName=colorGroupName;
				colorGroupName="empty because was transparent";
				setColorGroup(tmpColorGroupName);
			}
		}
	}

	public void updateImage(String bitmapName, List decoratorDescriptors) {
		// The list holds decorator bitmap names as strings. A rebuild happens only when the bitmap
		// name differs, or when the names differ from the recorded descriptors in count or
		// content, compared as shallow descriptors at 0,0. A null recorded list with an empty new
		// list counts as unchanged. A rebuild sets the bitmap, which clears the descriptors, then
		// adds each name at 0,0 with its own visualizer event.
		if (this.bitmapName == null ||
			!this.bitmapName.equals(bitmapName) ||
			(imageDecorators == null && !decoratorDescriptors.isEmpty()) ||
			(imageDecorators != null && (decoratorDescriptors.size() != imageDecorators.size() ||
					   !imageDecorators.containsAll(wrapDecoratorBitmapNames(decoratorDescriptors))))) {
			setBitmap(bitmapName);
			for (int index = 0; index < decoratorDescriptors.size(); index++) {
				String decoratorBitmapName = (String) decoratorDescriptors.get(index);
				addDecorator(decoratorBitmapName);
			}
		}
	}
	
	private boolean addDecorator(ImageDecoratorDescriptor imageDecoratorDescriptor) {
		// The descriptor is recorded only when it was attached to the main image, keeping
		// imageDecorators in line with what is drawn.
		final boolean decoratorAdded = addDecorator(imageDecoratorDescriptor.getLeft(), imageDecoratorDescriptor.getTop(), 
								   imageDecoratorDescriptor.getImage());
		if (decoratorAdded) {
        if (imageDecorators == null) {
			   imageDecorators = new ArrayList(5);
		  }
		  imageDecorators.add(imageDecoratorDescriptor); 
        }
        return decoratorAdded;
	}	
	
	private boolean addDecorator(int left, int top, BmgImage decorator) {
            boolean result = false;
		if( mdMainImage != null ) {
			mdMainImage.addDecorator(left, top, decorator);
            result = true;
        } else
        	if(Widgets.LOGGER.isLoggable(Level.DEBUG))
        		Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "addDecorator","No main icon defined.");
        return result;
	}
    
	private void autosizeMe() {
		// Example: a 40 by 20 image with border 2 gives width 44 and height 24.
		posAndSize.setHeight(bmgImage.getHeight() + 2 * getBorder());
		posAndSize.setWidth(bmgImage.getWidth() + 2 * getBorder());
		setRect(posAndSize);
	}
	
	private void syncBlink(boolean blink) {
		RPCDataContainerImpl data = this.getRPCDataContainer();
		data.setClassMethodNames(myClassName,"setBlinking");
		data.setParam(1, new Boolean(blink), Boolean.TYPE);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}

	private void syncDecorator(String decoratorName) {
		RPCDataContainerImpl data = this.getRPCDataContainer();
		data.setClassMethodNames(myClassName,"addDecorator");
		data.setParam(1, decoratorName, String.class);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}
    
	private List wrapDecoratorBitmapNames(List decoratorBitmapNames) {
		// Empty input returns the shared immutable empty list, and nothing is added to it.
		// Otherwise each entry, via toString, becomes a shallow descriptor at offsets 0,0, the
		// offsets addDecorator(String) uses.
		List result = decoratorBitmapNames.isEmpty() ? Collections.EMPTY_LIST : new ArrayList(decoratorBitmapNames.size());
		for (int index = 0; index < decoratorBitmapNames.size(); index++) {
			result.add(ImageDecoratorDescriptor.getShallowImageDecoratorDescriptor(decoratorBitmapNames.get(index).toString(), 0, 0));
		}
		return result;
	}

	protected final void syncBitmapName() {
		if (bitmapName == null)
			return;

		RPCDataContainerImpl data = this.getRPCDataContainer();
		data.setClassMethodNames(myClassName,"setBitmap");
		data.setParam(1, bitmapName, String.class);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}
//////////////////////////////visualizer sync///////////////////////////////////////
	
	public void syncWithVisualizer() {
		syncBasicsWithVisualizer();
		// Blinking is sent only when on. Decorators are replayed by image name alone, so their
		// offsets are not passed on.
		if(getBlinking())
			syncBlink(true);
		syncBitmapName();
		if (imageDecorators != null && !imageDecorators.isEmpty()) {
			for (int index = 0; index < imageDecorators.size(); index++) {
				ImageDecoratorDescriptor imageDecoratorDescriptor =
					(ImageDecoratorDescriptor) imageDecorators.get(index);
				syncDecorator(imageDecoratorDescriptor.getImageName());
			}
		}
	}

    public void accept(WidgetVisitor widgetVisitor) {
        widgetVisitor.visit(this);
    }
}
