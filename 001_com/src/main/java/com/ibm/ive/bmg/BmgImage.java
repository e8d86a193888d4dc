package com.ibm.ive.bmg;

import com.ibm.ive.bmg.image.ImageData;
import com.ibm.ive.bmg.image.ImageLoader;
import com.ibm.ive.bmg.incarnation.ImageIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.Residence;

import java.io.InputStream;

/**
 * 
 * Images are areas of pixels of given width and
 * height. This class provides control of the
 * representation of the image.
 * It is possible to retrieve image data and to
 * set it. <p>
 * 
 * There are two basic types of images. Indexed images
 * have one pixel index for each pixel of the image. The
 * color for the pixel index is retrieved from the images
 * color palette. Fixed length pixels can be represented
 * with 1,2, 4, and 8 bits. Variable legth entries are
 * represented with up to 12 bits. Direct pixels have no
 * palette lookup. They directly contain the required
 * color information. They can be represented by 12,16,
 * 24 or 32 bits per pixel.
 * 
 * @see BmgPalette
 */
public class BmgImage extends BmgObject {
	/**
	 * bitType used to represent that each pixel has one
	 * bit. At runtime two palette entries have to be
	 * transferred to native presentations. Bit of the
	 * image data will directly be used as pixel index.
	 */
	public static final int IMAGE_TYPE_PALETTE_1 = 0x101;
	/**
	 * bitType used to represent that each pixel has two
	 * bits. At runtime four palette entries have to be
	 * transferred to native presentations. 
	 */
	public static final int IMAGE_TYPE_PALETTE_2 = 0x102;
	/**
	 * bitType used to represent that each pixel has four
	 * bits. At runtime 16 palette entries have to be
	 * transferred to native presentations.
	 */
	public static final int IMAGE_TYPE_PALETTE_4 = 0x103;
	/**
	 * bitType used to represent that each pixel has one
	 * byte. At runtime 256 palette entries have to be
	 * transferred to native presentations.
	 */
	public static final int IMAGE_TYPE_PALETTE_8 = 0x104;
	/*
	 * bitType used to represent that each pixel is represented 
	 * by one and a half bytes. At runtime 4096 palette entries have to be
	 * transferred to native presentations.
	 */
	public static final int IMAGE_TYPE_PALETTE_12 = 0x105;
	/**
	 * bitType used to represent that each pixel represents
	 * is directly represented by one and a half bytes.
	 */
	public static final int IMAGE_TYPE_DIRECT_12 = 0x201;
	/**
	 * bitType used to represent that each pixel is directly
	 * represented by two bytes.
	 */
	public static final int IMAGE_TYPE_DIRECT_16 = 0x202;
	/**
	 * bitType used to represent that each pixel is directly
	 * represented by three bytes.
	 */
	public static final int IMAGE_TYPE_DIRECT_24 = 0x203;
	/**
	 * bitType used to represent that each pixel is directly
	 * represented by four bytes.
	 */
	public static final int IMAGE_TYPE_DIRECT_32 = 0x204;
	/**
	 * Type indicating that an image only contains alpha values.
	 */
	public static final int IMAGE_TYPE_ALPHA_8 = 0x301;
	/**
	 * Type indicating that an image represents is  
	 * arranged for RGB LCD output. One byte is used
	 * for each separate red, green, and blue element.
	 */
	public static final int IMAGE_TYPE_LCD_RGB = 0x302;
	/**
	 * Type indicating that an image represents is  
	 * arranged for BGR LCD output. One byte is used
	 * for each separate red, green, and blue element.
	 */
	public static final int IMAGE_TYPE_LCD_BGR = 0x303;
	/**
	 * Type indicating that an image represents is  
	 * vertically arranged for RGB LCD output. 
	 * One byte is used
	 * for each separate red, green, and blue element.
	 */
	public static final int IMAGE_TYPE_LCD_V_RGB = 0x304;
	/**
	 * Type indicating that an image represents is  
	 * vertically arranged for BGR LCD output. 
	 * One byte is used
	 * for each separate red, green, and blue element.
	 */
	public static final int IMAGE_TYPE_LCD_V_BGR = 0x305;
	/**
	 * Type indicating that an image only contains 
	 * a  bitmap with one bit per pixel. If the pixel
	 * is one a specified color should be displayed in
	 * the color specified by the GC drawing the image. 
	 */
	public static final int IMAGE_TYPE_MONOCROM_1 = 0x400;
	ImageData fImageData;
	int fWidth, fHeight;
	int fType;
	int fBytesPerLine;
	int fTransparentPixel;
	BmgPalette fPalette;
	int fX;
	int fY;
	int fDelayTime;
	int fAlpha = -1;
	BmgOSMemory fData;
	BmgOSMemory fAlphaData;
	private int fReferenceCount;
	BmgAlphaImage fAlphaImage;
	BmgImageGC fDefaultGC;
	/**
	 * Query whether a type represents a direct image type.
	 * <p>
	 * 
	 * @param bitType IMAGE_TYPE_DIRECT_12,..., or IMAGE_TYPE_PALETTE_12,...
	 * @return whether <code>bitType</code> is a direct type
	 */
	public static boolean isDirect (int bitType) {
		// Palette and alpha-only types answer false and direct and LCD types true;
		// IMAGE_TYPE_MONOCROM_1 and any other value reach the throw below, so this also serves as
		// a type check.
		switch(bitType){
			case IMAGE_TYPE_PALETTE_1:
			case IMAGE_TYPE_PALETTE_2:
			case IMAGE_TYPE_PALETTE_4:
			case IMAGE_TYPE_PALETTE_8:
			case IMAGE_TYPE_PALETTE_12:
			case IMAGE_TYPE_ALPHA_8:
				return false;
			case IMAGE_TYPE_DIRECT_12:
			case IMAGE_TYPE_DIRECT_16:
			case IMAGE_TYPE_DIRECT_24:
			case IMAGE_TYPE_DIRECT_32:
			case IMAGE_TYPE_LCD_BGR:
			case IMAGE_TYPE_LCD_RGB:
			case IMAGE_TYPE_LCD_V_BGR:
			case IMAGE_TYPE_LCD_V_RGB:
				return true;
		}
		throw new IllegalArgumentException(BmgMsg.getString("BMG01b")); //$NON-NLS-1$
	}
	/**
	 * 
	 * @param bitType an image type e.g., IMAGE_TYPE_DIRECT_12
	 * @return the number of bits used to represent one pixel
	 */
	public static int getBitsPerPixel (int bitType) {
		// Bits per pixel for each type; the LCD types count three one-byte elements, so they
		// report 24. Unlisted types, including IMAGE_TYPE_MONOCROM_1, throw.
		switch(bitType){
			case IMAGE_TYPE_PALETTE_1:
				return 1;
			case IMAGE_TYPE_PALETTE_2:
				return 2;
			case IMAGE_TYPE_PALETTE_4:
				return 4;
			case IMAGE_TYPE_PALETTE_8:
				return 8;
			case IMAGE_TYPE_PALETTE_12:
				return 12;
			case IMAGE_TYPE_DIRECT_12:
				return 12;
			case IMAGE_TYPE_DIRECT_16:
				return 16;
			case IMAGE_TYPE_DIRECT_24:
				return 24;
			case IMAGE_TYPE_DIRECT_32:
				return 32;
			case IMAGE_TYPE_ALPHA_8:
				return 8;
			case IMAGE_TYPE_LCD_BGR:
			case IMAGE_TYPE_LCD_RGB:
			case IMAGE_TYPE_LCD_V_BGR:
			case IMAGE_TYPE_LCD_V_RGB:
				return 24;
		}
		throw new IllegalArgumentException(BmgMsg.getString("BMG01b")); //$NON-NLS-1$
	}
	/**
	 * Get an image type corresponding to a device depth.<p>
	 * This method is intended to ease the porting from old
	 * applications using specific depths only.
	 * 
	 * <p>
	 * 
	 * @param depth desired device depth
	 * @return the matching image type for depth
	 */
	public static int getTypeFromDepth(int depth){
		// Depth 15 has no type of its own and maps to IMAGE_TYPE_DIRECT_16; depth 12 maps to the
		// direct 12-bit type, never to IMAGE_TYPE_PALETTE_12. Any other depth throws.
		switch(depth){
			case 1:
				return IMAGE_TYPE_PALETTE_1;
			case 2:
				return IMAGE_TYPE_PALETTE_2;
			case 4:
				return IMAGE_TYPE_PALETTE_4;
			case 8:
				return IMAGE_TYPE_PALETTE_8;
			case 12:
				return IMAGE_TYPE_DIRECT_12;
			case 15:
				return IMAGE_TYPE_DIRECT_16;
			case 16:
				return IMAGE_TYPE_DIRECT_16;
			case 24:
				return IMAGE_TYPE_DIRECT_24;
			case 32:
				return IMAGE_TYPE_DIRECT_32;
		}
		throw new IllegalArgumentException(BmgMsg.getString("BMG01f")); //$NON-NLS-1$
	}
	/**
	 * 
	 * @param bitType image type, such as IMAGE_TYPE_DIRECT_12
	 * @return a string describing the image type
	 */
	public static String getTypeName(int bitType) {
		switch(bitType){
			case IMAGE_TYPE_PALETTE_1:
				return "PALETTE_1"; //$NON-NLS-1$
			case IMAGE_TYPE_PALETTE_2:
				return "PALETTE_2"; //$NON-NLS-1$
			case IMAGE_TYPE_PALETTE_4:
				return "PALETTE_4"; //$NON-NLS-1$
			case IMAGE_TYPE_PALETTE_8:
				return "PALETTE_8"; //$NON-NLS-1$
			case IMAGE_TYPE_PALETTE_12:
				return "PALETTE_12"; //$NON-NLS-1$
			case IMAGE_TYPE_DIRECT_12:
				return "DIRECT_12"; //$NON-NLS-1$
			case IMAGE_TYPE_DIRECT_16:
				return "DIRECT_16"; //$NON-NLS-1$
			case IMAGE_TYPE_DIRECT_24:
				return "DIRECT_24"; //$NON-NLS-1$
			case IMAGE_TYPE_DIRECT_32:
				return "DIRECT_32"; //$NON-NLS-1$
			case IMAGE_TYPE_ALPHA_8:
				return "ALPHA_8"; //$NON-NLS-1$
			case IMAGE_TYPE_LCD_BGR:
				return "LCD_BGR"; //$NON-NLS-1$
			case IMAGE_TYPE_LCD_RGB:
				return "LCD_RGB"; //$NON-NLS-1$
			case IMAGE_TYPE_LCD_V_BGR:
				return "LCD_V_BGR"; //$NON-NLS-1$
			case IMAGE_TYPE_LCD_V_RGB:
				return "LCD_V_RGB"; //$NON-NLS-1$
		}
		// Unlike the other type lookups this one never throws, so it can be used in messages about
		// invalid types.
		return "Unknown image type"; //$NON-NLS-1$
	}
	
	/**
	 * Gets used to calculate the number of bytes that an image representing an image line
	 * of certain width needs.
	 * The result is rounded up to a multiple of <code>scanLineAlignment</code>
	 * bytes.
	 * 
	 * @param bitType type of the image
	 * @param width number of pixels in a line
	 * @param scanLineAlignment byte alignment of the lines, 0 is treated as 1
	 * @return the number of needed bytes
	 */
	public static int getBytesPerLine(
		int bitType,
		int width,
		int scanLineAlignment) {
		// Only width is checked here; a zero width yields zero bytes per line for every type.
		if(width < 0){
			throw new IllegalArgumentException("negative with " + width); //$NON-NLS-1$
		}
		int bytesPerLine;
		// An alignment of 0 means no padding, the same as 1; this is what the protected
		// constructor relies on when it checks the minimum line length.
		if(scanLineAlignment == 0){
			scanLineAlignment = 1;
		}
		switch(bitType){
			case IMAGE_TYPE_PALETTE_1:
				// Sub-byte types round up to whole bytes, e.g. a width of 10 at 1 bit gives
				// (10+7)/8 = 2 bytes, at 2 bits (10+3)/4 = 3, and at 4 bits (10+1)/2 = 5.
				bytesPerLine = (width + 7)/8;
				break;
			case IMAGE_TYPE_PALETTE_2:
				bytesPerLine = (width + 3)/4;
				break;
			case IMAGE_TYPE_PALETTE_4:
				bytesPerLine = (width + 1)/2;
				break;
			case IMAGE_TYPE_PALETTE_8:
				bytesPerLine = width;
				break;
			case IMAGE_TYPE_PALETTE_12:
				// Twelve bits are one and a half bytes per pixel, rounded up: a width of 5 gives
				// (15+1)/2 = 8 bytes and a width of 4 gives 13/2 = 6.
				bytesPerLine = (width*3+1)/2;
				break;
			case IMAGE_TYPE_DIRECT_12:
				bytesPerLine = (width*3+1)/2;
				break;
			case IMAGE_TYPE_DIRECT_16:
				bytesPerLine = 2*width;
				break;
			case IMAGE_TYPE_DIRECT_24:
				bytesPerLine = 3*width;
				break;
			case IMAGE_TYPE_DIRECT_32:
				bytesPerLine = 4*width;
				break;
			case IMAGE_TYPE_ALPHA_8:
				bytesPerLine = width;
				break;
			case IMAGE_TYPE_LCD_BGR:
			case IMAGE_TYPE_LCD_RGB:
			case IMAGE_TYPE_LCD_V_BGR:
			case IMAGE_TYPE_LCD_V_RGB:
				bytesPerLine = 3*width;
				break;
			// Unknown types are rejected here as well, so the protected constructor refuses them
			// before isDirect is reached.
			default:
				throw new IllegalArgumentException(BmgMsg.getString("BMG01f")); //$NON-NLS-1$
		}
		// adjust to alignment
		return (bytesPerLine + scanLineAlignment -1)/scanLineAlignment*scanLineAlignment;		
	}
	/**
	 * Load a new image from external data. If the external data
	 * contains more than one image, an animated image is returned.
	 * In addition to the image data any transparent pixels
	 * is contained in the internally created <code>BmgImage</code>.
	 * Issuing calls changing the image state will not affect the
	 * same image loaded again.
	 * <p>
	 * 
	 * @param iStream stream providing the external data
	 * @return image loaded, or <code>null</code> if nothing could be loaded
	 */
	public static BmgImage loadImage(InputStream iStream){
		// Delegates with a generic origin text taken from the message catalog.
		return loadImage(iStream, BmgMsg.getString("BMG020")); //$NON-NLS-1$
		}
	/**
	 * Load a new image from external data. If the external data
	 * contains more than one image, an animated image is returned.
	 * In addition to the image data any transparent pixels
	 * is contained in the internally created <code>BmgImage</code>.
	 * Issuing calls changing the image state will not affect the
	 * same image loaded again.
	 * <p>
	 * 
	 * @param iStream stream providing the external data
	 * @param origin description of where the data comes from
	 * @return image loaded, or <code>null</code> if nothing could be loaded
	 */
	public static BmgImage loadImage(InputStream iStream, String origin){
		ImageData[] images;
		ImageLoader imageLoader = new ImageLoader();
		// A load failure reported as BmgError is turned into a null result instead of being passed
		// to the caller.
		try {
			images = imageLoader.load(iStream, origin);
		}
		catch (BmgError e) {
			images = null;
		}
		// One frame gives a plain image and several frames give a BmgAnimatedImage, so callers may
		// need to test the runtime class.
		if( images == null || images.length == 0 ) {
			return null;
		} else if(images.length == 1) {
			return new BmgImage(images[0]);
		} else {
			return new BmgAnimatedImage(images);
		}
	}
	/**
	 * Creates a copy of the image represented by img.
	 * Future changes to the source image will not have any effect
	 * on the created image and vice versa.
	 * 
	 * @param img the image to copy
	 */
	public BmgImage(BmgImage img){
		// The protected constructor validates the size and the line length and fixes the type
		// before any data is copied.
		this(img.getWidth(), img.getHeight(), 
			img.getType(),
			img.getBytesPerLine());
		fAlpha = img.fAlpha;
		fBytesPerLine =img.fBytesPerLine; 
		fDelayTime = img.fDelayTime;
		fPalette = img.fPalette;
		fTransparentPixel = img.fTransparentPixel;
		fX = img.fX;
		fY = img.fY;
		// The source may still hold only its ImageData; creating its first incarnation moves that
		// data into fData, which has to be set before it is read below.
		img.createInitialIncarnations();
		fData = img.fData.fromBmgOSMemory(0, img.fData.getSize());
		if(img.hasAlphaData()){
			fAlphaData = img.fAlphaData.fromBmgOSMemory(0, img.fAlphaData.getSize());
		}
		// initialize receives its own copies of the source memory, so this image never shares
		// native memory with the source.
		initialize(
			img.fTransparentPixel,
			img.fPalette,
			fData,
			fAlphaData
		);
		// The new image gets its default-residence incarnation at once, which hands the copied
		// data to it.
		createInitialIncarnations();
	}
	/**
	 * Create an image from an image data structure. A depth
	 * independent image object is created by reusing the data 
	 * objects from image data whenever this is possible
	 * (c.f. lazy image data transfer).
	 * <p>
	 * If <code>image</code> contains animation data the created
	 * image can be used for animation.
	 * 
	 * @see BmgAnimatedImage#BmgAnimatedImage
	 * <p>
	 * 
	 * @param image source image
	 */
	public BmgImage(ImageData image){
		// The type comes from the depth field of the ImageData, so an unsupported depth throws
		// here.
		this(image.width, image.height, getTypeFromDepth(image.depth), image.bytesPerLine);
		fX = image.x;
		fY = image.y;
		fDelayTime = image.delayTime;
		// A zero delay is replaced by 10, so an animation frame always has a positive delay.
		if(fDelayTime == 0){
			fDelayTime = 10;
		}
		fAlpha = image.alpha;
		// Pixel data is not copied here; it is kept in fImageData and moved into native memory
		// when the first incarnation is created.
		fImageData = image;
		initialize(image.transparentPixel, image.palette, null, null); 
	}
	/**
	 * Load a new image from a data file located
	 * close to a class.
	 * <p> 
	 * 
	 * @param cls the location reference
	 * @param file the file name relative to <code>cls</code>
	 * @return a new image loaded from data
	 */
	public static BmgImage loadImage(Class cls, String file){
		// If the resource cannot be found, the stream passed on may be null, and the loader
		// decides the outcome.
		return BmgImage.loadImage(cls.getResourceAsStream(file), file);
	}
	/**
	 * Creates an image with width * height pixels and
	 * the given bit type and pixel color palette.
	 * <p>
	 * 
	 * @param width width of the image
	 * @param height height of the image
	 * @param bitType the pixel bit type to be used
	 *  (<code>IMAGE_TYPE_...</code>)
	 * @param bytesPerLine number of bytes used to represent one scan line
	 * @param transparentPixel the color index used to identify a transparent pixel
	 * @param palette the palette used to draw the contents of this image
	 */
	public BmgImage(
		int width,
		int height,
		int bitType,
		int bytesPerLine,
		int transparentPixel,
		BmgPalette palette) {
		this(width, height, bitType, bytesPerLine, transparentPixel, palette, null, null);
	}
	/**
	 * Creates an image with width * height pixels and
	 * the given bit type. If no palette is given the default
	 * palette of the type is used.
	 * <p>
	 * 
	 * @param width width of the image
	 * @param height height of the image
	 * @param bitType the pixel bit type to be used
	 *  (<code>IMAGE_TYPE_...</code>)
	 * @param palette the palette used to draw the contents of this image
	 */
	public BmgImage(
		int width,
		int height, 
		int bitType, 
		BmgPalette palette) {
		// Lines are packed with an alignment of 1 and there is no transparent pixel (-1); a null
		// palette becomes the default palette of the type.
		this(width, height, bitType, getBytesPerLine(bitType, width, 1), -1, palette == null ?
		BmgPalette.getDefaultPalette(bitType) :
		palette, null, null);
	}
	/**
	 * Create an image of the given type with a default palette.
	 * <p>
	 * 
	 * @param width image widht
	 * @param height image height
	 * @param bitType the pixel bit type to be used
	 */
	public BmgImage(int width, int height, int bitType) {
		this(width, height, bitType, null);
	}
	/**
	 * Create an image from image data. The image
	 * uses <code>palette</code> to represent the color.
	 * The data arrays are copied into native memory.
	 * <p>
	 * 
	 * @param bitType the image bit type as defined by
	 * <code>IMAGE_TYPE_...</code>
	 * @param data an array of image data
	 * @param palette a palette to determine the pixel color
	 * @param alphaData an array of one alpha byte per pixel, or <code>null</code>
	 */
	public BmgImage(
		int width,
		int height, 
		int bitType,
		int bytesPerLine,
		int transparentPixel,
		BmgPalette palette,
		byte[] data, 
		byte[] alphaData){
		this(width, height, bitType, bytesPerLine);
		BmgOSMemory imageData;
		// An alpha-only image whose lines hold no padding gets the same buffer size as alpha data:
		// width*height plus (height+3)/4 extra bytes, e.g. 10x10 gives 100+3 = 103 bytes.
		if(bitType == IMAGE_TYPE_ALPHA_8 && bytesPerLine == width){
			imageData = new BmgOSMemory(width * height + (fHeight + 3)/4);
		}
		else {
			imageData = new BmgOSMemory(bytesPerLine*height);
		}
		if(data != null){
			// Supplied data has to fill exactly height lines of bytesPerLine bytes; any other
			// length throws before anything is initialized.
			if(bytesPerLine*height != data.length){
				throw new IllegalArgumentException();
			}
			imageData.write(data, 0, 0, data.length);
		}
		BmgOSMemory alpha = null;
		if(alphaData != null) {
			// Alpha data is one byte per pixel with no line padding, so its length has to be
			// width*height.
			if(width * height != alphaData.length){
				throw new IllegalArgumentException();
			}

			alpha = new BmgOSMemory(width * fHeight + (fHeight + 3)/4);
			alpha.write(alphaData, 0, 0, alphaData.length);
		}
		// initialize sets fData directly, and the first incarnation created next receives that
		// memory.
		initialize(transparentPixel, palette, imageData, alpha);
		createInitialIncarnations();
	}
	protected BmgImage (
		int width,
		int height,
		int bitType,
		int bytesPerLine) {
		// Width and height may be zero but never negative, and bytesPerLine has to hold at least
		// the unaligned bytes of one line.
		if (width<0) {
			throw new IllegalArgumentException (new StringBuffer ("negative width ").append (width).toString ()); //$NON-NLS-1$
		} else if (height<0) {
			throw new IllegalArgumentException (new StringBuffer ("negative height ").append (height).toString ()); //$NON-NLS-1$
		} else if (bytesPerLine < getBytesPerLine(bitType, width, 0)) {
			throw new IllegalArgumentException ("bytes per line parameter is to small"); //$NON-NLS-1$
		}
		// The result is ignored; the call is made only so that types outside the direct and
		// palette sets throw.
		isDirect (bitType);
		fWidth = width;
		fHeight = height;
		fType = bitType;
		fBytesPerLine = bytesPerLine;
	}
	private void initialize(
		int transparentPixel, 
		BmgPalette palette, 
		BmgOSMemory imageData,
		BmgOSMemory alphaData) {
		fData = imageData;
		fAlphaData = alphaData;
		fTransparentPixel = transparentPixel;
		// A null palette falls back to the default palette of the type, so fPalette is never null
		// after this.
		fPalette = palette == null ? BmgPalette.getDefaultPalette (fType) : palette;
		// The transparent pixel is stored on the palette as well, because the palette is also used
		// to interpret transparency.
		fPalette.setTransparentPixel(fTransparentPixel);
		// A one-bit image with a direct palette that has only one entry gets a two-entry palette
		// with that color repeated, so both pixel values 0 and 1 map to a color.
		if(BmgImage.getBitsPerPixel(getType()) == 1 &&
			fPalette.isDirect() &&
			fPalette.getIndexLength() == 1){
			int color = fPalette.getRGB(0);
			fPalette = new BmgPalette(new int[]{color, color});
			fPalette.setTransparentPixel(fTransparentPixel);
		}
	}
	/**
	 * Intent of this method is to 
	 * only indicate that the type of <code>object</code> is the 
	 * same and than the image data contained in <code>object</code>
	 * is perceived as equal. The comparison is done by an
	 * incarnation of this image in the nearest residence shared
	 * by both images, or in the nearest residence of this image.
	 * <p>
	 * 
	 * @see com.ibm.ive.bmg.BmgObject#equals(java.lang.Object)
	 */
	public boolean equals(Object object) {
		if(!(object instanceof BmgImage)){
			return false;
		}
		BmgImage img = (BmgImage)object;
		// find the nearest residence shared by both images
		Residence nearest = null;
		// Two empty images are equal without any incarnation lookup, and equality is not checked
		// against the type or size first.
		if(this.isEmpty() && img.isEmpty()){
			return true;
		}
		// Among the residences where both images have an incarnation, the one with the smallest
		// distance is chosen.
		for(int i = 0; i < fIncarnations.length; i++){
			Residence my = fIncarnations[i].getResidence();
			for(int j = 0; j < img.fIncarnations.length; j++){
				if( my == img.fIncarnations[j].getResidence()){
					if(nearest == null){
						nearest = my;
					}
					else if(my.getDistance() < nearest.getDistance()){
						nearest = my;
					}
				}
			}
		}
		// if we have no common residence use the nearest one of this image
		if(nearest == null){
			nearest = getNearestResidence();
		}
		return nearest.getIncarnation(this).imageCompare (img);
	}
	public synchronized BmgGC getGC () { 
		// One default GC is created lazily and reused; while it is in use each further call
		// returns a new GC, and only the default one is reset before reuse.
		if(fDefaultGC == null){
			fDefaultGC = new BmgImageGC(this);
		}
		if(fDefaultGC.fInUse){
			return new BmgImageGC(this);
		}
		else {
			fDefaultGC.fInUse = true;
			fDefaultGC.reset(false);
			return fDefaultGC;
		}
	}
	/**
	 * 
	 * @return the image width in pixels
	 */
	public int getWidth () {
		return fWidth;
	}
	/**
	 *
	 * @return the image height in pixels
	 */
	public int getHeight () {
		return fHeight;
	}
	
	/**
	 * Get the alpha value of an image. The alpha value will be a value
	 * between 0 (totally transparent) and 255 (totally opaque alpha values),
	 * or -1 if none has been set.
	 * @return the alpha transparency used to draw the image 
	 */
	public int getAlpha(){
		return fAlpha;
	}
	/**
	 * 
	 * @return the image construction type
	 */
	public int getType () {
		return fType;
	}
	/**
	 * 
	 * @return bytes in a line as used to internally represent the image data
	 */
	public int getBytesPerLine() {
		return fBytesPerLine;
	}
	/**
	 * 
	 * @return the palette of the image
	 */
	public BmgPalette getPalette () {
		return fPalette;
	}
	/**
	 * @return the pixel index used to identify a transparent pixel
	 */
	public int getTransparentPixel (){
		return fTransparentPixel;
	}
	/**
	 * Return whether the image contains data.
	 * The <code>setImageData</code> method can
	 * be used to put values into a representation
	 * of the image.
	 * <p>
	 * 
	 * @return <code>true</code> iff the image
	 * is empty
	 */
	public boolean isEmpty(){
		// fData is null once the image has been disposed, and can be null before the first
		// incarnation exists for an image built from ImageData.
		if(fData == null && fImageData != null) createInitialIncarnations();
		return fData.isEmpty();
	}
	/**
	 * Return the raw image data on this runtime
	 * platform.
	 * <p>
	 * 
	 * @return the raw image data
	 */
	public byte[] getImageBytes(){
		// The copy includes any line padding and any extra bytes allocated after the pixel rows,
		// so it can be longer than bytesPerLine*height.
		if(fData == null && fImageData != null) createInitialIncarnations();
		byte[] result = new byte[fData.getSize()];
		fData.read(result, 0, 0, result.length);
		return result;
	}
	/**
	 * Set the alpha values of each pixels of the image.
	 * The provided array is copied, so later changes to it have no effect
	 * on the image. Passing <code>null</code> removes the alpha data.
	 * <p>
	 * 
	 * @param alphaData image alpha data
	 */
	public void setAlphaData(byte[] alphaData){
		// The old memory is kept until all incarnations have been given the new data, so none of
		// them holds disposed memory in the meantime.
		BmgOSMemory oldData = fAlphaData;
		if(alphaData == null){
			fAlphaData = null;
		}
		else {
			if(alphaData.length != fWidth * fHeight){
				throw new IllegalArgumentException();
			}
			// The buffer has (height+3)/4 bytes more than the pixel count, the same size used by
			// every other alpha allocation in this class.
			fAlphaData = new BmgOSMemory(fWidth * fHeight + (fHeight + 3)/4);
			fAlphaData.write(alphaData, 0, 0, alphaData.length);
		}
		// if we have an alpha image we set such kind of data
		if(fAlphaImage != null){
			// The alpha image uses this image's alpha memory as its pixel data, so both have to be
			// switched together.
			fAlphaImage.fData = fAlphaData;
			// the alpha data is the image data of the alpha image's incarnations
			IncarnationWalker walker = new IncarnationWalker(){
				public void handle(Incarnation incarnation) {
					((ImageIncarnation)incarnation).setData(fAlphaData);
				}
			};
			fAlphaImage.walkIncarnations(walker);
		}
		// pass the new alpha data to all existing incarnations
		IncarnationWalker walker = new IncarnationWalker(){
			public void handle(Incarnation incarnation) {
				((ImageIncarnation)incarnation).setAlphaData(fAlphaData);
			}
		};
		walkIncarnations(walker);
		if(oldData != null){
			oldData.dispose();
		}
	}
	
	
	/**
	 * Returns true if this image has alpha image data.
	 * @return if there is a non null alpha data array
	 */
	public boolean hasAlphaData() {
		// While the data still sits in fImageData only its alpha array counts, and fAlphaData is
		// not consulted.
		if(fImageData != null){
			if(fImageData.alphaData != null){
				return true;
			}
		}
		else if(fAlphaData != null){
			return true;
		}
		return false;
	}
	/**
	 * Return the image alpha data (if any), one byte per pixel.<p> 
	 * 
	 * The data are represented in row major format with respect to the pixel
	 * indexes. Inside an image row, the last pixel alpha data is located
	 * at <code>data[width-1]</code>.
	 * <p>
	 * 
	 * @return the alpha data of this image
	 */
	public byte[] getAlphaData (){
		// Before the transfer this returns the ImageData's own array, not a copy; afterwards it
		// returns a fresh copy of width*height bytes.
		if(fImageData != null){
			return fImageData.alphaData;
		}
		else if(fAlphaData == null){
			return null;
		}
		byte[] result = new byte[fWidth*fHeight];
		fAlphaData.read(result, 0, 0, result.length);
		return result;
		
	}
	
	
	/**
	 * Set the color palette of the image. The palette
	 * is immediately passed to all existing incarnations
	 * of the image.<p>
	 *
	 * <strong>NOTE</strong>
	 * <p>
	 * The image palette is also used to interpret transparency information.
	 * 
	 * @param palette new palette
	 */
	public void setPalette (BmgPalette palette) {
		// The incarnations read the new palette from this image, so the field has to be assigned
		// before the walk.
		fPalette = palette;
		IncarnationWalker w = new IncarnationWalker(){
			public void handle(Incarnation incarnation) {
				((ImageIncarnation)incarnation).setPalette();
			}
		};
		walkIncarnations(w);
	}

	/**
	 * Populate the image data of this object. The image data is
	 * copied and transmitted to all existing incarnations.
	 * <p>
	 * 
	 * @param img the image bytes to be set
	 */
	public void setImageData(byte[] img){
		// The length is checked before anything is allocated, so a wrong size leaves the current
		// data in place.
		if(img.length != fBytesPerLine*fHeight){
			throw new IllegalArgumentException();
		}
		BmgOSMemory oldImageData = fData;
		if(fType == IMAGE_TYPE_ALPHA_8 && fBytesPerLine == fWidth){
			fData = new BmgOSMemory(fWidth * fHeight + (fHeight + 3)/4);
		}
		else {
			fData = new BmgOSMemory(fBytesPerLine * fHeight);
		}
		fData.write(img, 0, 0, img.length);
		// set the data in all existing incarnations		
		IncarnationWalker walker = new IncarnationWalker(){
			public void handle(Incarnation incarnation) {
				((ImageIncarnation)incarnation).setData(fData);
			}
		};
		walkIncarnations(walker);
		// Old memory is released only after every incarnation has been switched to the new buffer.
		if(oldImageData != null){
			oldImageData.dispose();
		}
	}
	
	/**
	 * Place this <code>BmgImage</code> onto a display at the location
	 * specified by <code>x, y</code> by creating an overlay and adding
	 * it to the display.
	 * <p>
	 * 
	 * @param display destination
	 * @param x horizontal image placement
	 * @param y vertical image placement
	 * @param visible indicates if image is initaly displayed
	 * @return the overlay showing this image
	 */
	public BmgOverlay putOn(
		BmgDisplay display, 
		int x,
		int y, 
		boolean visible) {
		// The overlay is added to the display before it is returned.
		BmgOverlay ovl = new BmgOverlay(this, x, y, visible);
		display.addOverlay(ovl);
		return ovl;
	}
	private void createInitialIncarnations (){
		// Asking the default residence for an incarnation creates one if none exists, which
		// triggers notifyIncarnationCreation.
		BmgSystem.getDefaultResidence().getIncarnation(this);
	}
	/**
	 * @return Returns the horizontal offset.
	 */
	int getHorizontalOffset() {
		return fX;
	}
	/**
	 * @return Returns the vertical offset.
	 */
	int getVericalOffset() {
		return fY;
	}
	int getDelay () {
		return fDelayTime;
	}
	/**
	 * Releases all underlying native resources of this image.
	 * 
	 * Note: If a image is still referenced it cannot
	 * be disposed.<p>
	 * 
	 * NOTE: calling this method will also dispose the corresponding
	 * alpha image.
	 * @throws BmgError whenever a reference to this image exists.
	 */
	public synchronized void dispose() {
		// The reference count is checked after the base class has been disposed.
		super.dispose();
		if(fReferenceCount != 0){
			throw new BmgError("Attemt to dispose an image that is still referenced"); //$NON-NLS-1$
		}
		// The alpha image is released through basicDispose, which skips its own native memory,
		// because that memory is this image's fAlphaData and is disposed below.
		if(fAlphaImage != null){
			fAlphaImage.basicDispose();
			fAlphaImage = null;
		}
		if(fData != null){
			fData.dispose();
			fData = null;
		}
		if(fAlphaData != null){
			fAlphaData.dispose();
			fAlphaData = null;
		}
		if(fDefaultGC != null){
			// The field is cleared before the GC is disposed, so getGC cannot hand out the GC
			// being disposed.
			BmgGC d = fDefaultGC;
			fDefaultGC = null;
			d.dispose();
		}
	}
	/**
	 * Disposes only what the base class holds; native memory shared with the owning image stays
	 * with that image.
	 */
	protected void basicDispose() {
		super.dispose();
	}
	protected void notifyIncarnationCreation(Incarnation incarnation) {
		// NOTE if there is image data for this image we have to
		// read them into the new incarnation and than into the BmgImage
		// and we have to dispose of external image data
		if(fImageData != null) {
			// Lazy transfer: the ImageData's native memory is used as it is if it exists,
			// otherwise a buffer is allocated and filled from the data array.
			if(fData == null){
				fData = fImageData.dataPointer;
				if(fData == null){
					fData = fImageData.type == IMAGE_TYPE_ALPHA_8 && fImageData.bytesPerLine == fImageData.width ? 
						new BmgOSMemory(fWidth * fHeight + (fHeight + 3)/4) :
							new BmgOSMemory(fBytesPerLine*fHeight);
					if(fImageData.data != null){
						if(fBytesPerLine*fHeight != fImageData.data.length){
							throw new IllegalArgumentException();
						}
						fData.write(fImageData.data, 0, 0, fImageData.data.length);
					}
				} else if (
					(fType == IMAGE_TYPE_ALPHA_8 && fBytesPerLine == fWidth &&
						fData.getSize() < fWidth*fHeight + (fHeight + 3)/4) ||
							fData.getSize() < fBytesPerLine*fHeight){
								throw new IllegalArgumentException(
									"Currently BMG does not handle this kind of image data"		//$NON-NLS-1$
								);
				}
			}
			// Alpha bytes are copied only if no alpha memory exists yet, so alpha data set earlier
			// takes precedence.
			if(fAlphaData == null && fImageData.alphaData != null){
				if(fImageData.alphaData.length != fWidth * fHeight){
					throw new IllegalArgumentException();
				}
				fAlphaData = new BmgOSMemory(fWidth * fHeight + (fHeight + 3)/4);
				fAlphaData.write(fImageData.alphaData, 0, 0, fImageData.alphaData.length);
			}
			// Dropping the ImageData ends the lazy phase; later incarnations receive fData and
			// fAlphaData directly.
			fImageData = null;
		}
		if(fData != null){
			((ImageIncarnation)incarnation).setData(fData);
		}
		if(fAlphaData != null){
			((ImageIncarnation)incarnation).setAlphaData(fAlphaData);
		}
		// for images with a transparent pixel we clear
		// unloaded images
		if(fTransparentPixel != -1 && isEmpty()){
			BmgGC gc = getGC();
			gc.fPixel = fTransparentPixel;
			gc.fillRectangle(0, 0, getWidth(), getHeight());
		}
	}
	/**
	 * Initialize <code>alphaImage</code> as the alpha image of
	 * <code>this</code>. If no alpha data exists yet, fully opaque
	 * alpha data is created.
	 */
	protected void initializeAlphaImage(BmgAlphaImage alphaImage) {
		// Without alpha data the alpha image starts fully opaque: every pixel byte is set to -1,
		// that is 0xFF, and the data is passed to the existing incarnations.
		if(fAlphaData == null){
			// allocate fully opaque alpha data
			fAlphaData = new BmgOSMemory(fWidth * fHeight + (fHeight + 3)/4);
			fAlphaData.fill((byte)-1, 0, fWidth * fHeight);
			IncarnationWalker walker = new IncarnationWalker(){
				public void handle(Incarnation incarnation) {
					((ImageIncarnation)incarnation).setAlphaData(fAlphaData);
				}
			};
			walkIncarnations(walker);
		}
		// The alpha image shares this image's alpha memory as its pixel data, and has no
		// transparent pixel and no alpha data of its own.
		fAlphaImage = alphaImage;
		((BmgImage)fAlphaImage).initialize(
			-1,
			BmgAlphaImage.ALPHA_PALETTE,
			fAlphaData,
			null
		);
		((BmgImage)fAlphaImage).createInitialIncarnations();
	}
	/**
	 * Return the alpha image of this image. The same alpha image
	 * is returned on each call until the image is disposed.
	 *
	 * @return the alpha image related to this image.
	 */
	public synchronized BmgImage getAlphaImage() {
		// This image's data must be in native memory before the alpha image is built from it.
		createInitialIncarnations();
		if(fAlphaImage == null){
			fAlphaImage = new BmgAlphaImage(this);
		}
		return fAlphaImage;
	}
	synchronized void reference() {
		fReferenceCount++;
	}
	synchronized void deReference() {
		// Counting below zero throws instead of wrapping, so each deReference has to match an
		// earlier reference.
		if(fReferenceCount <= 0){
			throw new BmgError("multiple derefernece"); //$NON-NLS-1$
		}
		fReferenceCount--;
	}
	// conservative approach to check if a image coveres completly
	// but the rectangle covered by opaque parts of other
	boolean covers(BmgImage other) {
		// Only fully opaque images can cover: a transparent pixel or any alpha data makes the
		// answer false without looking at positions.
		if(fTransparentPixel != -1){
			return false;
		}
		if(hasAlphaData()){
			return false;
		}
		// The other rectangle must lie inside this one, e.g. this at x 0 width 100 covers other at
		// x 10 width 90, since 100 >= 100.
		if(fX > other.fX){
			return false;
		}
		if(fX + fWidth < other.fX + other.fWidth){
			return false;
		}
		if(fY > other.fY){
			return false;
		}
		if(fY + fHeight < other.fY + other.fHeight){
			return false;
		}
		return true;
	}

}
