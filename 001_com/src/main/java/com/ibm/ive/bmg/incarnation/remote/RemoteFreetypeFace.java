/*
 * Mirrors a FreeType face held by a remote residence into a local Face object. The constructor
 * sends FACE_CREATE with the font data size, the data handle and the face and size indices. Its
 * unmarshaller then fills the Face with metrics, flags, name, kerning tables, glyph ranges and
 * default glyph metrics. setHeight, loadMetrics and getCharWidth each send one request keyed by
 * fHandle and read the reply inside an anonymous Unmarshaller, so the shared Face is updated in
 * place. dispose sends FACE_DISPOSE and then unregisters.
 */
package com.ibm.ive.bmg.incarnation.remote;

import com.ibm.ive.bmg.font.impl.freetype.Face;
import com.ibm.ive.bmg.font.impl.freetype.GlyphMetrics;
import com.ibm.ive.bmg.font.impl.freetype.GlyphRange;
import com.ibm.ive.bmg.incarnation.FaceIncarnation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RemoteFreetypeFace extends RemoteIncarnation implements FaceIncarnation {
	Face fFace;
	public RemoteFreetypeFace(final Face face, RemoteResidence residence) {
		super(face, residence);
		fFace= face;
		
		final int dataHandle= getHandle(face.fData);
		fRes.syncExec(FACE_CREATE, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(fFace.fData.getSize());
				stream.writeInt(dataHandle);
				stream.writeInt(fFace.fFaceIndex);
				stream.writeInt(fFace.fSizeIndex);					
			}
		}, new Unmarshaller() {
		
			// Fields must be read in exactly the order the residence writes them: nine ints, one
			// flag byte, a length-prefixed name, the kerning block, the glyph ranges and the
			// default metrics. One misread shifts every later value.
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				fFace.fHeight= stream.readInt();
				fFace.fAscent= stream.readInt();
				fFace.fDescent= stream.readInt();
				fFace.fLeading= stream.readInt();
				fFace.fNumFaces= stream.readInt();
				fFace.fNumSizes= stream.readInt();
				fFace.fStyle= stream.readInt();
				fFace.fScale= stream.readInt();
				fFace.fMaxWidth= stream.readInt();				
				// read() returns one unsigned byte. Bit 0 marks a scalable face and bit 1
				// anti-aliasing, so flags 3 sets both and flags 2 sets only fIsAntiAliased.
				int flags= stream.read();
				fFace.fIsScalable= (flags & 1) != 0;
				fFace.fIsAntiAliased= (flags & 2) != 0;
				
				// The length is a signed short, and zero or a negative value leaves fName as it
				// was. The bytes are decoded with the platform default charset.
				int nameSize= stream.readShort();
				if (nameSize > 0) {
					byte[] bytes= new byte[nameSize];
					stream.readFully(bytes);
					fFace.fName= new String(bytes);					
				}
		
				int num_kern= stream.readInt();		
				if (num_kern > 0) {
					fFace.fKernAvailBits= stream.readInt();
					fFace.fKernOderBits= stream.readInt();
					fFace.fKern= new Face.KernTab[num_kern];
					// mask picks bit i of fKernOderBits for table i and is shifted left once per
					// table. After 32 shifts it is 0, so tables past the 32nd always take the sort
					// branch.
					int mask= 1;
					for (int i= 0; i < num_kern; i++) {
						Face.KernTab tab= fFace.fKern[i]= fFace.new KernTab();
						tab.version= stream.readInt();
						tab.coverage= stream.readInt();			
						
						int num_pairs= stream.readInt();
						// A negative count is rejected before any array is allocated.
						if (num_pairs < 0) {
							throw new IOException("Invalid number of kerning pairs: " + num_pairs);
						}
						tab.keys= new int[num_pairs];
						tab.values= new short[num_pairs];
						tab.scaled= new int[num_pairs];
						int j;
						for (j= 0; j < num_pairs; j++) {
							tab.keys[j]= stream.readInt();
							tab.values[j] = stream.readShort();
						}
						// A clear bit means the pairs arrived unordered. The bubble sort orders
						// keys ascending and swaps values with them so each pair stays aligned,
						// and it stops after a pass with no swap. Example: keys 5,2,9 become 2,5,9
						// in the first pass, and the second pass ends it.
						if ((fFace.fKernOderBits & mask) == 0) { // need to sort
							//sort keys and values
							boolean swapped= true;
							for (int i2= 0, last= 1; swapped; last++) {
							    swapped= false;
							    for (i2= 0; i2 < num_pairs - last; i2++) {
							        if (tab.keys[i2] > tab.keys[i2+1]) {
							            int temp= tab.keys[i2];
							            tab.keys[i2]= tab.keys[i2+1];
							            tab.keys[i2+1]= temp;
							            short tempS= tab.values[i2];
							            tab.values[i2]= tab.values[i2+1];
							            tab.values[i2+1]= tempS;
							            swapped= true;
							        }
							    }
							}							
						}
						for (j= 0; j < num_pairs; j++) {
							// The product is shifted right 16 bits, so fScale works as a factor
							// with 16 fraction bits: value -100 with fScale 0x8000 gives -3276800
							// >> 16 = -50.
							tab.scaled[j] = (tab.values[j] * fFace.fScale) >> 16;
						}	
						mask<<=1;									
					}
				}
					
				// Ranges are appended until the pair -1,-1 ends the list, so ranges already in
				// fRanges are kept.
				while (true) {
					int firstChar= stream.readInt();
					int lastChar= stream.readInt();
					if (firstChar == -1 && lastChar == -1) {
						break;
					}
					GlyphRange range= new GlyphRange(firstChar, lastChar);
					fFace.fRanges.add(range);						
				}
				fFace.fDefault= new GlyphMetrics();
				fFace.fDefault.width= stream.readInt();
				fFace.fDefault.bbox.x= stream.readInt();
				fFace.fDefault.bbox.y= stream.readInt();
				fFace.fDefault.bbox.width= stream.readInt();
				fFace.fDefault.bbox.height= stream.readInt();
			}
		});
	}
	
	public void dispose() {
		fRes.exec(FACE_DISPOSE, fHandle, null);
		unregister();
	}
		
	/**
	 * The reply brings the new metrics and scale. Every kerning table's scaled values are then
	 * recomputed from the unscaled ones with the new fScale. The method always returns 0.
	 */
	public int setHeight(final int height) {
		fRes.syncExec(FACE_SET_HEIGTH, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(height);
			}
		}, new Unmarshaller() {
		
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				fFace.fHeight= stream.readInt();
				fFace.fAscent= stream.readInt();
				fFace.fDescent= stream.readInt();
				fFace.fLeading= stream.readInt();
				fFace.fScale= stream.readInt();
				fFace.fMaxWidth= stream.readInt();
		
				if (fFace.fKern != null) {
					for (int i= 0; i < fFace.fKern.length; i++) {
						Face.KernTab tab= fFace.fKern[i];
						for (int j= 0; j < tab.values.length; j++)
							tab.scaled[j] = (tab.values[j] * fFace.fScale) >> 16;
					}
				}
				

			}
		});
		return 0;
	}
	
	/**
	 * Reads seven ints per character, from firstChar through lastChar inclusive, and reads nothing
	 * when firstChar exceeds lastChar. Synchronized on this object, so concurrent loadMetrics
	 * calls run one at a time.
	 */
	public synchronized void loadMetrics(final int firstChar, final int lastChar) {
		fRes.syncExec(FACE_GET_METRICS, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(firstChar);
				stream.writeInt(lastChar);
			}
		}, new Unmarshaller() {
		
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				for (int i= firstChar; i <= lastChar; i++) {
					GlyphRange range= fFace.getRange(i);
					if (range == null)
						throw new IllegalArgumentException("Charcode " + i + " is from an unknown range");
					if (range.fMetrics == null) {
						range.fMetrics= new GlyphMetrics[range.length()];
					}
					GlyphMetrics m= new GlyphMetrics();
		 			// Slots are indexed from the range start: in a range starting at 32, char 65
		 			// goes to slot 33.
		 			range.fMetrics[i - range.fFirstChar]= m;
					m.width= stream.readInt();
					m.height= stream.readInt();
					m.bbox.x= stream.readInt();
					m.bbox.y= stream.readInt();
					m.bbox.width= stream.readInt();
					m.bbox.height= stream.readInt();
					m.gindex= stream.readInt();
				}
			}
		});
	}
	
	public int getCharWidth(final char c) {
		// Holds the width written inside the Unmarshaller; a one-element final array lets the
		// anonymous class hand the value back.
		final int[] result= new int[1];
		fRes.syncExec(FACE_CHAR_WIDTH, fHandle, new Marshaller() {
			public void marshal(int function, DataOutputStream stream) throws IOException {
				stream.writeInt(c);
			}
		}, new Unmarshaller() {
		
			public void unmarshal(int function, DataInputStream stream) throws IOException {
				result[0]= stream.readInt();
			}
		});
		return result[0];		
	}

}
