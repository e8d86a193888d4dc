package com.ibm.ive.bmg.image;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import org.eclipse.swt.SWT;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** 
 * Provides methods for reading EFRM image file formats.
 */
/**
 *  EFRM structure:
 * 	Total 28 Bytes (20 Bytes when the signature bytes are ignored)
 		
 *  ID(4 bytes) : expected 0x0A000000 ==> indicate object is EFRM 
 * 	Length (4 bytes)
 * 	Width of image (4 bytes)
 *  Height of image (4 bytes)		
 *	Bit depth (4 bytes): indicate how many bits are used to represent a color 
 *  Pixel offset (4 bytes)
 *	Palette offset (4 bytes) : offset from beginning of EFRM 
 *
 *	EPLT structure:
 * 	Total 20 Bytes
 * 
 *  ID (4 bytes) : expected 0x0E000000
 * 	Length (4 bytes)
 *	Table Color Offset (4 bytes) : Offset from beginning of EPLT 
 * 	ArrayID (4 bytes)
 * 	ArrayLength (4 bytes)
 * 	Color 1 				(4 bytes)
 * 	.
 * 	.
 * 	Color ArrayLength/4	(4bytes)
 *		
 *
 */
public final class EFRMFileFormat extends FileFormat{
	
	/*
	 * Input stream for the EFRM file
	 */
	private InputStream originalInputStream;
	private String fOrigin ;
	private BmgOSMemory fOsm ;
	private boolean fIgnoreSignatureBytes ;
	
	EFRMFileFormat(InputStream inputStream , String origin, boolean ignoreSignatureBytes 	){
		originalInputStream = inputStream;
		fOrigin = origin ;
		fIgnoreSignatureBytes = ignoreSignatureBytes ;
		// loadFromByteStream disposes fOsm and sets it to null. After that a second load fails
		// into SWT.error, and getPaletteFromStream reads without the length bound.
		fOsm = BmgSystem.getInputStreamAsOSMemory    (originalInputStream,fOrigin);
	}
	
	/*
	 * This method loads the image file to a device independent ImageData object.
	 */
	ImageData[] loadFromByteStream() {
		ImageData imageData = null;
		BmgPalette paletteData= null;
		int transparentPixel = -1;
		
		try {
		
			BmgOSMemory efrmMemory = fOsm ;
	        InputStream efrmFis = efrmMemory.getInputStream();
			// readPalette is false, so the stream stops right after the pixels. The EPLT below is
			// read from that position, not from the palette offset.
			final EFRMObject efrm = new EFRMObject(efrmMemory,efrmFis, originalInputStream, false,fIgnoreSignatureBytes);

			EPLTObject eplt = null;
			boolean useDisplayPalette = BmgSystem.getBooleanProperty(".useDisplayPaletteForEfrms"); //$NON-NLS-0$
			// When the first display's palette is used, the EPLT in the file is never parsed.
			if (useDisplayPalette) {
				BmgDisplay bmgDisplay = null;
				BmgDisplay[] bmgDisplays = BmgDisplay.getAllDisplays();
				if (bmgDisplays.length != 0) 
					bmgDisplay = bmgDisplays[0];
				
				/* Use the display palette if the display type matches the
				 * type derived from the image file bit depth.
				 */
				if (bmgDisplay != null && bmgDisplay.getType() == BmgImage.getTypeFromDepth(efrm.getDepth()) ){
					paletteData = bmgDisplay.getPalette();
					transparentPixel = bmgDisplay.getPalette().getTransparentPixel();
				}
			}
			
			// Otherwise read the palette data from the file.
			if (paletteData == null) {
				eplt = new EPLTObject(efrmMemory,efrmFis);
				paletteData	= buildPaletteData(eplt);
				transparentPixel = eplt.getTransparentPixel();
				// This stays -1 when no palette entry carries the 0xFF marker.
				paletteData.setTransparentPixel(transparentPixel);
			}
			
			// Create ImageData objects.
			imageData = ImageData.internal_new(efrm.getWidth(), efrm.getHeight(), efrm.getDepth(), paletteData, 4, efrm.getPixels(), 0, null, null, -1, transparentPixel, 6, 0, 0, 0, 0);
			// The pixel bytes come from a region taken from efrmMemory, so they must be copied
			// before efrmMemory is disposed.
			BmgOSMemory pixelMemory = efrm.getBmgOSMemory();
			imageData.data = new byte[pixelMemory.getSize()];
			pixelMemory.read(imageData.data, 0, 0, imageData.data.length);
			efrmMemory.dispose();
			fOsm = null ;
		
		} catch (java.io.IOException e) {
			SWT.error(39, e);
		} catch (Exception e) {
			SWT.error(40, e);
		} 
		
		return new ImageData[] {imageData};
	}

/**
 * Returns whether the input stream starts with the EFRM and EPLT markers.
			
 * @return boolean true if the stream looks like an EFRM file, false otherwise.
 */
	public static boolean isEFRMFile (LEDataInputStream stream) {
		try {
			byte[] efrm = new byte[4];
			byte[] eplt = new byte[4];
			stream.read(efrm);
			stream.read(eplt);
			// The bytes are unread in reverse order so the pushback restores the original byte
			// order.
			stream.unread(eplt);
			stream.unread(efrm);
			
			// Only bytes 0 and 4 are checked: the first bytes of the EFRM ID 0x0A000000 and of the
			// length field 0x05000000.
			if (efrm[0] == 10 && eplt[0] == 5 )
				return true;

			return false;


		} catch (Exception e) {
			return false;
		}
	}	
		
	/*
	 * Computes the palette offset from the beginning of the stream.
	 */
	private int computePaletteOffset(ImageData image) {
		/* each row is padded to 4 bytes */
		final int bytesPerRow = ((image.width * image.depth + 31) / 32) * 4;
		return 12 + 24 + bytesPerRow * image.height;
	}
 
	/*
	 * Builds a BmgPalette object from the EPLTObject object.
	 */
	private BmgPalette buildPaletteData (EPLTObject eplt) {
		
		BmgColor[] colors = eplt.getColors();
		int[] rgbs =  new int[colors.length];
		for ( int i = 0 ;i < colors.length ; i++){
			rgbs[i] = colors[i].getRGB();
		}
		
		return new BmgPalette(rgbs);	
	}
	
	/*
	 * Reverses the byte order of the int (big endian <-> little endian).
	 */
	public static int changeEndian(int i){
		// Example: 0x1C000000 becomes 0x0000001C, i.e. 28. The >>> keeps the sign bit from
		// spreading.
		int newInt = (i&0x000000FF) << 24 ; 
		newInt = newInt | ((i&0x0000FF00) << 8);
		newInt = newInt | ((i&0x00FF0000) >> 8);
		newInt = newInt | ((i&0xFF000000) >>> 24);
		return newInt;
	}
	
	/*
	 * This method allows loading a palette from different stream instead of the embedded one. 
	 */
	public BmgPalette getPaletteFromStream(InputStream inputStream) {
		try {
			final EPLTObject eplt = new EPLTObject(fOsm, inputStream);
			return buildPaletteData (eplt);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Define an inner class:  EPLTObject.
	 * It will read palette objects in the EPLT.
	 *
	 */
	public class EPLTObject {
		private DataInputStream din = null;
		private int tableColorOffset ;
		private int arrayLength;
		private BmgColor[] colors = null;
		private int transparentPixel = -1 ;
		private BmgOSMemory osm ;
		
		/*
		 * Private constructor: only the enclosing EFRMFileFormat creates instances.
		 */
		private EPLTObject (BmgOSMemory osm,InputStream in) throws Exception{
			this.osm = osm ;
			din = new DataInputStream (in);
			if (din != null) 
				loadEPLT();						
		}
		
		/** 
		 * Start reading the header and the palette.
		 * Throws exceptions if it is error while loading palettes.
		 */ 
		private void loadEPLT() throws Exception{
			readHeader();
			readPalette();	
		}
		
		/*
		 * Reading the 16 byte EPLT header holding the color table info.
		 */
		private void readHeader() throws Exception{
			byte[] header = new byte[16];
			
			din.read (header, 0, 16);
			
			//read 0x0E000000
			int val = bytesToInt(header, 0);
			
			// Header fields are compared as big-endian ints of little-endian data, so 0x0E000000
			// is the value 14 on disk.
			if (val != 0x0E000000 )
				throw new RuntimeException ("Invalid EPLT ID");
			
			//read 0x01000000
			val = bytesToInt(header, 4);
			if (val != 0x01000000 )
				throw new RuntimeException ("Invalid EPLT Length");
			
			//read the offset
			val = bytesToInt(header, 8);
			tableColorOffset = changeEndian(val);
			
			//read the array Id
			val = bytesToInt(header, 12);
			
			
			if (val != 0x07000000 )
				throw new RuntimeException ("Invalid EPLT arrayID");
		}// End readHeader
		   
		/*
		 * Reading the palette entries from the stream.
		 */
		private void readPalette()throws IOException{
			arrayLength = din.readInt();
			// The length is little-endian and counts bytes, four per color. A negative or
			// larger-than-memory value throws.
			arrayLength = changeEndian (arrayLength);
			
			if (arrayLength < 0 || (osm != null && arrayLength > osm.getSize()))
				throw new IOException ("Invalid EPLT array length");
			
			// A remainder is dropped; e.g. 1026 bytes give 256 colors, and the last two bytes stay
			// unread.
			int len = arrayLength/4;
			colors = new BmgColor[len];
			byte r = 0;
			byte g = 0;
			byte b = 0;
			byte t = 0 ;
			
			byte [] data = new byte [len*4];
			din.read(data,0,len*4) ;
			// Entries are stored as B, G, R, then a marker byte. If several entries are marked,
			// the last one becomes the transparent pixel.
			for (int i = 0 ; i < len ; i++ ) {
				b = data[4*i] ;
				g = data[4*i+1] ;
				r = data[4*i+2] ;
				t = data[4*i+3] ;
				colors[i] = new BmgColor (r&0xFF, g&0xFF, b&0xFF);
				// a 0xFF marker byte flags the transparent entry
				if ( t == -1 )
					transparentPixel = i ;
			}
		}
	
		// Return the array of colors
		public BmgColor[] getColors() {
			return colors;
		}
		
		public int getTransparentPixel () {
			return transparentPixel ;
		}
	}
	
	/**
	 * Define an inner class: EFRMObject.
	 * It reads the EFRM header and the pixel info and, optionally,
	 * the EPLT palette object.
	 *
	 */
	private class EFRMObject {
		private DataInputStream din = null;
		private int formWidth;
		private int formHeight;
		private int formDepth;
		private int paletteOffset;
		private EPLTObject eplt;
		private byte[] pixels;
		private int bytesRead = 0;
		
		private InputStream originalInputStream;
		private BmgOSMemory bmgOSMemory ;
		
		private BmgOSMemory fOsm ;

		/*
		 * Constructor
		 */
		public EFRMObject(BmgOSMemory osm, InputStream in, InputStream originalIn,boolean readPalette, boolean ignoreSignatureBytes) throws Exception {
			fOsm = osm ;
			din = new DataInputStream (in);
			originalInputStream = originalIn ;
			if (din != null)
				loadEFRM(readPalette, ignoreSignatureBytes);
		}
		
		public BmgOSMemory getBmgOSMemory () {
			return 	bmgOSMemory ;
		}
	

		private void loadEFRM(boolean readPalette, boolean ignoreSignatureBytes) throws Exception {
			readHeader(ignoreSignatureBytes);
			readPixels();
		
			if (readPalette)	
				readPalette();
		}
		
		/*
		 * Reading the header of EFRM.
		 */
		private void readHeader(boolean ignoreSignatureBytes) throws Exception{
			// Reading 28 Bytes, or 20 Bytes without the signature
			byte[] header ;
			int offset = 0 ;
			// Without the signature the header starts at the width field and is 20 bytes long;
			// bytesRead records which length was used.
			if ( ignoreSignatureBytes) 
				header = new byte [20] ;
			else 
				header = new byte [28] ;
				
			din.read(header, 0, header.length);

			// first four bytes represent ID of EFRM object ==> should be 0x0A000000
			int val ;

			if ( !ignoreSignatureBytes) {

				val = bytesToInt(header, offset);
				if ( val != 0x0A000000 ) 
					throw new RuntimeException ("Invalid EFRM ID");

				offset += 4 ;
				// next four bytes represent the length of the object => 0x05000000
				val = bytesToInt(header, offset);

				if ( val != 0x05000000 )
					throw new RuntimeException ("Invalid EFRM Length");

				offset += 4 ;
			}
			//read width of image
			val = bytesToInt(header, offset);
			// Width, height and depth are halved after the byte swap; e.g. bytes 40 00 00 00 give
			// 64, so the width is 32.
			formWidth = changeEndian(val) >> 1;
			offset += 4 ;

			//read the height of image
			val = bytesToInt(header, offset);
			formHeight = changeEndian(val) >> 1;
			offset += 4 ;

			//read the depth
			val = bytesToInt(header, offset);
			formDepth = changeEndian(val) >> 1;
			offset += 4 ;

			//read the pixel offset (should be 0x1c000000)
			val = bytesToInt(header, offset);

			// 0x1C000000 is 28 in little-endian, the length of the full header.
			if ( val != 0x1C000000 )
				throw new RuntimeException ("Invalid EFRM Pixel offset"); 
			offset += 4 ;

			//finally read the palette offset
			val = bytesToInt(header, offset);
			// Unlike the size fields, the palette offset is not halved.
			paletteOffset = changeEndian(val);

			this.bytesRead+=header.length;
		}// end readHeader
  
		/*
		 * Reads the pixel array header and maps the pixel bytes into bmgOSMemory,
		 * skipping them in the stream.
		 */
	   private void readPixels()throws Exception{
		    //read 0x07000000 ==> array ID preceding the pixels.
			int val = din.readInt();
			if ( val != 0x07000000 ) {
					throw new RuntimeException ("Invalid EFRM");
			}

			/* Reading the final offset - we don't really need this yet */
			din.readInt();

			// each row is padded to 4 bytes
			int rowLength = (formWidth * formDepth + 31)/32 * 4;
			// Rows are padded to 32 bits: width 10 at depth 4 gives (40 + 31) / 32 * 4 = 8 bytes
			// per row, and height 5 gives 40 bytes.
			int finalLength = rowLength * formHeight;
			
	        // Pixels start after the header and the 8-byte array ID and length, e.g. at offset 36
	        // with a 28-byte header. The stream skips the same bytes so bytesRead stays in step.
	        bmgOSMemory = fOsm.fromBmgOSMemory(8 + bytesRead, finalLength) ;
	        din.skipBytes(rowLength * formHeight);
	        bytesRead += rowLength * formHeight + 8 ;
	 	}//end readPixels	
	   
	   /*
	    * Reads palette from the EPLT chunk. Sets the eplt object.
	    */
	   private void readPalette() throws Exception{
		   	// This moves from the end of the pixels to the palette offset.
		   	// DataInputStream.skipBytes skips nothing for a negative count.
		   	din.skipBytes(paletteOffset-bytesRead); 
		   	eplt = new EPLTObject(fOsm,din);
	   }
	
	// Access functions to the EFRM objects.
		public int getWidth(){return formWidth;}
		public int getHeight(){return formHeight;}
		public int getDepth(){return formDepth;}
		public byte [] getPixels(){return pixels;}
		public EPLTObject getPalette(){return eplt;}		
	}
	
	/* 
	 * Returns the int read in big endian order from the four bytes at offset.
	 */
	private int bytesToInt(byte [] buf,int offset){
		return ((buf[offset]&0xFF) << 24 )| ((buf[offset+1]&0xFF)<<16) | ((buf[offset +2]&0xFF)<<8) | (buf[offset+3]&0xFF);
	}
	

	
}
