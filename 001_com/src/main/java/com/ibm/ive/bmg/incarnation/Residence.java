package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.font.impl.freetype.Span;

/**
 * A place where BmgObjects are incarnated: the native library, or a remote display. Each
 * getIncarnation returns the object's incarnation here, creating it on first use.
 */
public abstract class Residence {

    /**
     * @return the incarnation the object already has, or null if it has none
     */
    protected Incarnation getExistingIncarnation(BmgObject obj) {
        // Unlike getIncarnation, this never creates one.
        return Access.existing(obj, this);
    }

    /**
     * Reaches the incarnations that BmgSystem keeps hidden from other packages.
     */
    private static class Access extends BmgSystem {
        static Incarnation existing(BmgObject obj, Residence res) {
            return BmgSystem.getIncarnation(obj, res);
        }
    }

    public abstract ImageIncarnation getIncarnation(BmgImage img);

    public abstract PaletteIncarnation getIncarnation(BmgPalette pal);

    public abstract GCIncarnation getIncarnation(BmgGC gc);

    public abstract FontIncarnation getIncarnation(BmgFont_EFNT font);

    public abstract ComposerIncarnation getIncarnation(BmgComposer composer);

    public abstract MemoryIncarnation getIncarnation(BmgOSMemory osm);

    public abstract FaceIncarnation getIncarnation(Face face);

    public abstract SpanIncarnation getIncarnation(Span span);

    public abstract OverlayIncarnation getIncarnation(BmgOverlay ovl);

    public abstract AnimationIncarnation getIncarnation(BmgAnimation ani);

    public abstract DisplayIncarnation getIncarnation(BmgDisplay dpl);

    /**
     * @return the cost of reaching this residence; the smallest is the nearest
     */
    public abstract int getDistance();

    /**
     * @return true if this residence can use the incarnation, by default only its own
     */
    public boolean isCompatible(Incarnation incarnation) {
        // This compares identity, so an incarnation made by another residence is not used, even
        // one of the same class.
        return incarnation.getResidence() == this;
    }

    public abstract void initialize(String[] propertyKeys, String[] propertyValues, int versionMajor,
            int versionMinor, IBmgThreadFactory factory);

    public abstract void dispose();

    public abstract boolean isBigEndian();

    public abstract int getDefaultWidth();

    public abstract int getDefaultHeight();

    public abstract int getImageType();

    public abstract BmgPalette getPalette();
}
