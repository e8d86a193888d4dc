/*
 * Provides the SWT backend. initialize sets the image type for depth 24 and the default size from
 * the display.width and display.height properties, then starts a thread running the timer loop.
 * getIncarnation reuses an existing incarnation, or creates a standalone SwtDisplay window or a
 * CanvasAdapter whose canvas is supplied later through setSWTCanvas. dispose stops the timer loop
 * before the superclass cleanup.
 */
package com.ibm.ive.bmg.incarnation.platformnative.swt;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

public class SwtResidence extends NativeResidence implements Runnable {
	BmgPalette fPalette;
	int		fType,fWidth,fHeight;
	
	public DisplayIncarnation getIncarnation(BmgDisplay dpl) {
		// The display's lock covers the lookup and the creation so they are not interleaved with
		// another caller locking the same display.
		synchronized (dpl) {
			Incarnation inc=getExistingIncarnation(dpl);
			if (inc!=null) return (CanvasAdapter)inc;
			// a standalone shell only when asked for, otherwise an adapter for an existing canvas
			String dplType=BmgSystem.getStringProperty("display");
			if ("swt".equalsIgnoreCase(dplType)) return new SwtDisplay(dpl,this);
			return new CanvasAdapter(dpl,this);
		}
	}
	
	public void initialize (String[] propertyKeys,String[] propertyValues,int versionMajor,int versionMinor,IBmgThreadFactory factory) {
		super.initialize(propertyKeys,propertyValues,versionMajor,versionMinor);
		fType=BmgImage.getTypeFromDepth(24);
		fWidth=BmgSystem.getIntProperty("display.width");
		// A property value of 0 falls back to 2048; the height below follows the same rule.
		if (fWidth==0) fWidth=2048;
		fHeight=BmgSystem.getIntProperty("display.height");
		if (fHeight==0) fHeight=2048;
		// The timer loop runs on a thread from the supplied factory, or on a plain thread when
		// none is given.
		if (factory!=null)
			factory.startThread("Timer Loop",this);
		else
			new Thread(this,"Timer Loop").start();
	}
	
	public int getDefaultWidth() {
		return fWidth;
	}
	
	public int getDefaultHeight() {
		return fHeight;
	}
	
	public BmgPalette getPalette() {
		// Built lazily from the image type, so initialize must have set fType first.
		if (fPalette==null)
			fPalette = BmgPalette.getDefaultPalette(getImageType());
		return fPalette;
	}
	
	public int getImageType() {
		return fType;
	}
	
	public void run() {
		runTimerLoop();
	}
	
	public void dispose() {
		stopTimerLoop();
		super.dispose();
	}
}
