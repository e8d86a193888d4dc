/*
 * Base for objects mirrored on a remote residence. The constructor registers each new object with
 * its RemoteResidence. Subclasses then send requests through fRes with a function id and fHandle,
 * and use the getHandle overloads to turn other objects into handles for their payloads. The short
 * constants are the function ids for every request kind. unregister removes the object from the
 * residence after its dispose request.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.incarnation.AbstractIncarnation;

/**
 * Superclass of all remote incarnations
 */
public abstract class RemoteIncarnation extends AbstractIncarnation {
	/**
	 * Target of every request that subclasses send; this class never assigns it.
	 */
	int fHandle;
	
	/**
	 * The same residence passed to the superclass, kept typed as RemoteResidence for exec,
	 * syncExec and handle lookup.
	 */
	RemoteResidence fRes;
	
	// Static pool of all function id's
	
	public static final short PALETTE_CREATE=     0x0100;
	/**
	 * Ids are grouped by object kind in the high byte, as 0x01nn for palettes. Within a group,
	 * 0x00 is the create call and 0xff the dispose call. Senders and the residence must agree on
	 * these values.
	 */
	public static final short PALETTE_UPDATE_RGBS=   0x0101;	
	public static final short PALETTE_UPDATE_MASK=   0x0102;	
	public static final short PALETTE_GET_NEAREST=   0x0103;	
	public static final short PALETTE_DISPOSE=		0x01ff;	
	
	public static final short IMAGE_CREATE=           0x0200;
	public static final short IMAGE_SET_DATA=         0x0201;
	public static final short IMAGE_SET_ALPHA_DATA=   0x0202;
	public static final short IMAGE_SET_PALETTE=   	  0x0203;
	public static final short IMAGE_COMPARE=   	  	  0x0204;
	public static final short IMAGE_DISPOSE=		  0x02ff;	
	
	public static final short GC_CREATE=              0x0300;
	public static final short GC_UPDATE=              0x0301;
	
	public static final short GC_DRAW_ARC=            0x0302;
	public static final short GC_DRAW_IMAGE=          0x0303;
	public static final short GC_DRAW_LINE=           0x0304;
	public static final short GC_DRAW_POLY_LINE=      0x0305;
	public static final short GC_DRAW_RECTANGLE=      0x0306;
	public static final short GC_DRAW_ROUND_RECTANGLE= 0x0307;

	public static final short GC_FILL_ARC=            0x0308;
	public static final short GC_FILL_ROUND_RECTANGLE=  0x0309;
	public static final short GC_FILL_POLYGON=        0x030a;
	public static final short GC_FILL_RECTANGLE=      0x030b;

	public static final short GC_DISPOSE=			  0x03ff;

	public static final short DISPLAY_CREATE=			0x0400;
	public static final short DISPLAY_UPDATE_BEGIN=			0x0401;
	public static final short DISPLAY_UPDATE_END=			0x0402;
	public static final short DISPLAY_SET_PALETTE=			0x0403;
	public static final short DISPLAY_SET_OVERLAYS=			0x0404;
	public static final short DISPLAY_SET_CALIBRATION=			0x0405;
	public static final short DISPLAY_STORE_CALIBRATION=			0x0406;
	public static final short DISPLAY_DISPOSE=			0x04ff;
	
	public static final short MEMORY_CREATE=			0x0500;
	public static final short MEMORY_WRITE_BYTES=		0x0501;
	public static final short MEMORY_READ_BYTES=		0x0502;
	public static final short MEMORY_COPY=				0x0503;
	public static final short MEMORY_FILL=				0x0504;
	public static final short MEMORY_DISPOSE=			0x05ff;

	public static final short EFNT_CREATE=		  	  0x0600;
	public static final short EFNT_CHAR_WIDTH=        0x0601;
	public static final short EFNT_GET_METRICS=       0x0602;
	public static final short EFNT_DISPOSE=		  	  0x06ff;

	public static final short EFNT_COMPOSER_CREATE=           0x0700;
	public static final short EFNT_COMPOSER_DRAW=	          0x0701;
	public static final short EFNT_COMPOSER_INSERT= 	      0x0702;
	public static final short EFNT_COMPOSER_REMOVE= 	      0x0703;
	public static final short EFNT_COMPOSER_GET_METRIC=       0x0704;
	public static final short EFNT_COMPOSER_DISPOSE=          0x07ff;

	public static final short FACE_CREATE=		  	  0x0800;
	public static final short FACE_CHAR_WIDTH=        0x0801;
	public static final short FACE_SET_HEIGTH=        0x0802;
	public static final short FACE_GET_METRICS=       0x0803;
	public static final short FACE_DISPOSE=		  	  0x08ff;

	public static final short SPAN_CREATE=           0x0900;
	public static final short SPAN_SET_TRANSFORMATION=	  0x0901;
	public static final short SPAN_INSERT= 	      0x0902;
	public static final short SPAN_REMOVE= 	      0x0903;
	public static final short SPAN_GET_METRIC=       0x0904;
	/**
	 * 0x905 is the same value as 0x0905.
	 */
	public static final short SPAN_DRAW=			0x905;
	public static final short SPAN_DISPOSE=          0x09ff;

	public static final short OVERLAY_CREATE=		  0x0a00;
	public static final short OVERLAY_SYNC=			  0x0a01;
	public static final short OVERLAY_SET_CHILDREN=			  0x0a02;
	public static final short OVERLAY_DISPOSE=		  0x0aff;

	public static final short ANIMATION_CREATE=		  0x0b00;
	public static final short ANIMATION_SET_MODE=	  0x0b01;
	public static final short ANIMATION_SET_SLICE= 	  0x0b02;
	public static final short ANIMATION_START= 		  0x0b03;
	public static final short ANIMATION_STOP=         0x0b04;
	public static final short ANIMATION_ADD_OVERLAY=  0x0b05;
	public static final short ANIMATION_REMOVE_OVERLAY= 		   0x0b06;
	public static final short ANIMATION_SYNC=       	0x0b07;
	public static final short ANIMATION_DISPOSE=	  	0x0bff;

	public static final short TOUCHSCREEN_READ_CLAIBRARTION= 0x0a00;
	public static final short TOUCHSCREEN_STORE_CLAIBRARTION= 0x0a01;

	/**
	 * 0x7fff is the largest short value, outside every object group.
	 */
	public static final short INITIALIZE_CONNECTION= 0x7fff;
	
	
	/**
	 * fRes is set before register(this) runs. register is called from this constructor, before any
	 * subclass constructor body, so subclass fields such as fFace or fImage are still null at that
	 * point.
	 */
	public RemoteIncarnation(BmgObject obj, RemoteResidence residence) {
		super(obj, residence);
		fRes= residence;
		residence.register(this);
	}

	/**
	 * All the overloads delegate to the residence; the one used is chosen at compile time from the
	 * argument's static type.
	 */
	protected int getHandle(BmgPalette pal) {
		return fRes.getHandle(pal);
	}

	protected int getHandle(BmgAnimation ani) {
		return fRes.getHandle(ani);
	}

	protected int getHandle(BmgImage img) {
		return fRes.getHandle(img);
	}

	protected int getHandle(BmgOSMemory osm) {
		return fRes.getHandle(osm);
	}

	protected int getHandle(BmgOverlay ovl) {
		return fRes.getHandle(ovl);
	}

	protected int getHandle(BmgGC gc) {
		return fRes.getHandle(gc);
	}

	protected int getHandle(BmgDisplay dpl) {
		return fRes.getHandle(dpl);
	}
	
	protected int getHandle(Face face) {
		return fRes.getHandle(face);
	}	
	
	/**
	 * Only BmgFont_EFNT fonts map to a handle, taken from their RemoteEfnt incarnation's fHandle.
	 * The cast throws ClassCastException if that incarnation is of another type, and any other
	 * font yields 0.
	 */
	protected int getHandle(BmgFont font) {
		if (font instanceof BmgFont_EFNT) {
			return ((RemoteEfnt) fRes.getIncarnation((BmgFont_EFNT) font)).fHandle;
		}
		return 0;		
	}	

	/**
	 * Removes this object from its residence; the shown dispose methods call it after sending
	 * their dispose request.
	 */
	protected void unregister() {
		fRes.unregister(this);
	}	
}
