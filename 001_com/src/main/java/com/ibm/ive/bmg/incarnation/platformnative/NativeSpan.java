/*
 * Mirrors a Span in a native FreeType span. The constructor builds the native object from the
 * span's face handle, direction, mode and kerning, then copies in any text the span already holds.
 * Later edits, drawing, metrics and transformation calls forward to the FT2 bindings with this
 * span's handle.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.BmgTransformation;
import com.ibm.ive.bmg.font.impl.freetype.Span;
import com.ibm.ive.bmg.incarnation.SpanIncarnation;

public class NativeSpan extends NativeIncarnation implements SpanIncarnation
{
    Span fSpan;

    public NativeSpan(Span  span , NativeResidence  residence)
    {
        super(span, residence);
        fSpan = span;
        // fHandle has to be set before insertChars below, which passes it to the native insert.
        fHandle = FT2.createSpan(getEnvHandle(), FT2.getFT2Env(), this, fRes
                .getHandle(span.fFace), span.fDirection, span.fMode, span.fKerning);
        // An empty span skips the copy; otherwise all characters, from index 0, are inserted at
        // position 0.
        if (span.length() > 0) {
            char[] b = new char[span.length()];
            span.getChars(0, b.length, b, 0);
            insertChars(b, 0, 0, b.length);
        }
    }

    public void setTransformation(BmgTransformation t)
    {
        // Each matrix entry is scaled by 0x10000 and truncated, so 1.0 becomes 65536 and 0.5
        // becomes 32768.
        FT2.setTransformation(getEnvHandle(), FT2.getFT2Env(), fHandle,
                (int) (t.xx * 0x10000), (int) (t.xy * 0x10000), (int) (t.yx * 0x10000), (int) (t.yy * 0x10000));
    }

    public void dispose() {    
            
        FT2.disposeSpan(getDisposeHandle(), FT2.getFT2Env(), fHandle);
        
    }

	public void drawOn(BmgGC gc,int x,int y,int startChar,int len) {
		
	    // A GC with no display passes display handle 0 to the native draw.
	    long dpy=gc.getDisplay()==null?0:getHandle(gc.getDisplay());
	    long dst=getHandle(gc.getImage());
	    long gpz=getHandle(gc);

	    FT2.drawSpan( getEnvHandle(),FT2.getFT2Env(),fHandle , gpz , dst , 
			  x,y,startChar,len , dpy);	
	}

    public void updateMetric(BmgTextMetrics metric, int start, int charCount) {
		FT2.updateSpanMetric(getEnvHandle(),FT2.getFT2Env(), fHandle , metric,start, charCount);		
    }

    public int transform(BmgPoint point) {
        // Coordinates are narrowed to short, so values outside -32768..32767 wrap around.
        return FT2.transform(getEnvHandle(),FT2.getFT2Env(),fHandle,(short)point.x,(short)point.y);
    }

    public void insertChars(char[] text, int startPos, int offset, int len) {
        FT2.insertSpanChars(getEnvHandle(), FT2.getFT2Env(), this, fHandle, 0, text, startPos, offset, len);
    }

    public void removeChars(int startPos, int len) {
        FT2.removeSpanChars(getEnvHandle(), FT2.getFT2Env(), this, fHandle, startPos, len);
    }

}
