/*
 * Keeps every opened Face in one vector and answers font requests from it. Loading a file opens
 * one Face per face index, plus one per further fixed size of a non-scalable face. Asking for a
 * height that a scalable face lacks opens a scaled copy, which is kept as well. Disposing a
 * description removes all its Faces and frees the file's OS memory once no Face uses it. Every
 * public method is synchronized on the factory, so only one thread at a time reads or changes the
 * vector.
 */
package com.ibm.ive.bmg.font.impl.freetype;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgMsg;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.font.IBmgFontFactory;

import java.io.InputStream;
import java.util.Vector;

/**
 * Font factory for the files FreeType reads (TrueType, BDF, ...): each face and fixed size of a
 * loaded file gives one BmgFontData; a scalable face is opened again for each height asked for.
 */
public class BmgFontFactory implements IBmgFontFactory {

    /**
     * Faces are matched to descriptions by identity. Scaled copies share one description, and all
     * faces of one file share one OS memory.
     */
    private Vector fFaces = new Vector();

    public BmgFontFactory() {
    }

    public synchronized BmgFont getFont(BmgFontData description, int height) {
        Face found = null;
        for (int i = 0; i < fFaces.size(); i++) {
            Face face = (Face) fFaces.elementAt(i);
            if (face.getFontData() == description) {
                // A fixed-size face, a height of 0 or less, or an exact height match is returned
                // at once. Otherwise the face is remembered as the base to scale from.
                if (!face.isScalable() || height <= 0 || face.fHeight == height) {
                    return face;
                }
                found = face;
            }
        }
        if (found == null) {
            // No face carries this description.
            return null;
        }
        // The copy shares the base's description and memory, so a later request for the same
        // height finds it through fHeight.
        Face scaled = new Face(found, height);
        fFaces.addElement(scaled);
        return scaled;
    }

    public synchronized BmgFontData[] getAllFontData() {
        Vector v = new Vector();
        for (int i = 0; i < fFaces.size(); i++) {
            BmgFontData fd = ((Face) fFaces.elementAt(i)).getFontData();
            // A description shared by scaled copies is listed only once.
            if (!v.contains(fd)) {
                v.addElement(fd);
            }
        }
        BmgFontData[] result = new BmgFontData[v.size()];
        v.copyInto(result);
        return result;
    }

    public synchronized BmgFontData[] loadFontData(InputStream raw_font_data) {
        BmgOSMemory data = BmgSystem.getInputStreamAsOSMemory(raw_font_data, "font"); //$NON-NLS-1$
        // An empty or unreadable stream is an error, not an empty result.
        if (data == null || data.getSize() == 0) {
            throw new BmgError(BmgMsg.getString("BMG02a")); //$NON-NLS-1$
        }
        Vector loaded = new Vector();
        // Face 0 is opened before the loop to learn fNumFaces and is reused in the first pass.
        // Math.max still gives one pass when the file reports 0 faces.
        Face first = new Face(this, data, 0, 0);
        for (int f = 0; f < Math.max(first.fNumFaces, 1); f++) {
            Face face = f == 0 ? first : new Face(this, data, f, 0);
            fFaces.addElement(face);
            loaded.addElement(face.getFontData());
            // Size 0 is the face itself, so a non-scalable face with 3 fixed sizes gives 3
            // descriptions; a scalable face gives only one.
            for (int s = 1; !face.fIsScalable && s < face.fNumSizes; s++) {
                Face sized = new Face(this, data, f, s);
                fFaces.addElement(sized);
                loaded.addElement(sized.getFontData());
            }
        }
        BmgFontData[] result = new BmgFontData[loaded.size()];
        loaded.copyInto(result);
        return result;
    }

    public synchronized int dispose(BmgFontData desc) {
        BmgOSMemory data = null;
        // Walking backwards keeps the indexes of the faces not yet visited valid while elements
        // are removed.
        for (int i = fFaces.size() - 1; i >= 0; i--) {
            Face face = (Face) fFaces.elementAt(i);
            if (face.getFontData() == desc) {
                fFaces.removeElementAt(i);
                data = face.fData;
                face.dispose();
            }
        }
        // Nothing matched the description.
        if (data == null) {
            throw new BmgError(BmgMsg.getString("BMG02b", desc.getName())); //$NON-NLS-1$
        }
        // Another Face of the same file still uses the memory, so it is kept; it is freed only
        // after its last Face is gone. Either way the method returns 0.
        for (int i = 0; i < fFaces.size(); i++) {
            if (((Face) fFaces.elementAt(i)).fData == data) {
                return 0;
            }
        }
        data.dispose();
        return 0;
    }
}
