/*
 * Loads a FreeType-backed face from the face's data memory and lets native code fill in the Java
 * Face. The constructor makes sure the data has a native handle and, on first use, loads the extra
 * library and initializes the shared FT2 environment. It then asks native code to build the face,
 * passing this object so that native code can call back. The callbacks init, addKernTable and
 * addKernTableEntry set the native handle, copy metrics into the Face, and allocate and fill
 * kerning tables; each table is sorted by key and scaled once its last entry arrives.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgMsg;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.incarnation.FaceIncarnation;

public class NativeFreetypeFace extends NativeIncarnation implements FaceIncarnation {

  Face fFace;

  public NativeFreetypeFace(Face face, NativeResidence res) {
    super(face, res);
    fFace = face;
    // Resolves the data memory to a native handle before loading; the same lookup is repeated in
    // the NewMemoryFace call.
    res.getHandle(face.fData);
    if (FT2.getFT2Env() == 0) {
      BmgSystem.loadLibrary(NativeResidence.LibraryName + "ft2");
      FT2.initialize(getEnvHandle());
    }
    int ret = FT2.NewMemoryFace(getEnvHandle(), FT2.getFT2Env(), this, fRes.getHandle(face.fData), face.fData
        .getSize(), face.fFaceIndex, face.fSizeIndex);
    // A nonzero return from native face creation is reported as a BmgError using message BMG031.
    if (ret != 0)
      throw new BmgError(BmgMsg.getString("BMG031", "Face")); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public void dispose() {
    FT2.disposeFace(getDisposeHandle(), FT2.getFT2Env(), fHandle);
  }

  public int setHeight(int height) {
    return FT2.SetPixelSizes(getEnvHandle(), FT2.getFT2Env(), this, fHandle, height);
  }

  /**
   * Called back from native code. Finishes initialization of the object.
   */
  private void init(long handle, int numFaces, int numSizes, int height, int style, int ascent, int descent,
      int leading, String name, boolean isScalable, boolean antiAliased, int emScale, int maxWidth, int kerningTables,
      int kerningTableAvailableBits, int kerningTableOrderBits) {
    // Within this class fHandle is assigned only here, so the face has a native handle only after
    // native code has called init.
    fHandle = handle;
    fFace.fHeight = height;
    // Name and style are overwritten only when native code supplies a name; a null name keeps the
    // previous values.
    if (name != null) {
      fFace.fName = name;
      fFace.fStyle = style;
    }
    fFace.fAscent = ascent;
    fFace.fDescent = descent;
    fFace.fLeading = leading;
    fFace.fIsScalable = isScalable;
    fFace.fNumFaces = numFaces;
    fFace.fNumSizes = numSizes;
    fFace.fIsAntiAliased = antiAliased;
    fFace.fScale = emScale;
    fFace.fMaxWidth = maxWidth;
    // A positive table count allocates an empty array whose slots addKernTable fills. Otherwise
    // existing tables are kept and their scaled values are recomputed with the new fScale.
    if (kerningTables > 0) {
      fFace.fKernAvailBits = kerningTableAvailableBits;
      fFace.fKernOderBits = kerningTableOrderBits;
      fFace.fKern = new Face.KernTab[kerningTables];
    } else if (fFace.fKern != null) {
      // update scaled values
      for (int i = 0; i < fFace.fKern.length; i++) {
        Face.KernTab t = fFace.fKern[i];
        for (int j = 0; j < t.values.length; j++)
          t.scaled[j] = (t.values[j] * fFace.fScale) >> 16;
      }
    }
  }
  /**
   * Called back from native code. Sets up kerning data.
   */
  private void addKernTable(int tabIndex, int version, int coverage, int count) {
    // Replaces whatever table was at tabIndex; its key, value and scaled arrays are all sized
    // count.
    Face.KernTab tab = fFace.fKern[tabIndex] = fFace.new KernTab();
    tab.version = version;
    tab.coverage = coverage;
    tab.keys = new int[count];
    tab.values = new short[count];
    tab.scaled = new int[count];
  }
  /**
   * Called back from native code to add kerning data.
   */
  private void addKernTableEntry(int tabIndex, int pairIndex, int key, short value) {
    Face.KernTab tab = fFace.fKern[tabIndex];
    // Bit tabIndex of fKernOderBits marks a table whose keys already arrive in order; for example,
    // table 2 uses bit 4.
    int order_bit = 1 << tabIndex;
    tab.keys[pairIndex] = key;
    tab.values[pairIndex] = value;

    // last entry ?
    // if not in order, then order values to allow binary search when
    // performing kerning at runtime.
    if (pairIndex == tab.keys.length - 1) {
      // Unordered tables are sorted only once complete, and each key is swapped together with its
      // value so that pairs stay matched.
      if ((fFace.fKernOderBits & order_bit) == 0) {
        boolean changed = true;
        // simple bubble sort
        for (int j = 0; changed == true; j++) {
          changed = false;
          for (int i = 0; i < tab.keys.length - j - 1; i++) {
            if (tab.keys[i] > tab.keys[i + 1]) {
              int key_temp = tab.keys[i];
              tab.keys[i] = tab.keys[i + 1];
              tab.keys[i + 1] = key_temp;
              short val_temp = tab.values[i];
              tab.values[i] = tab.values[i + 1];
              tab.values[i + 1] = val_temp;
              changed = true;
            }
          }
        }
      }
      // Scaling runs after sorting, so scaled[j] lines up with keys[j].
      for (int j = 0; j < tab.keys.length; j++)
        tab.scaled[j] = (tab.values[j] * fFace.fScale) >> 16;
    }
  }

  public int getCharWidth(char character) {
    return FT2.getCharWidth(getEnvHandle(), FT2.getFT2Env(), fHandle, character);
  }

  public void loadMetrics(int first, int last) {
  }

}
