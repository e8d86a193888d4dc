package com.siemens.fsp.epos.ws;

import com.ibm.ive.bmg.BmgImage;

/**
 * Immutable class.
 */
public final class ImageDecoratorDescriptor {
    
    private final String imageName;
    private final BmgImage image;
    private final int left;
    private final int top;
    
    public static final int DECORATOR_POSITION_LEFT_DEFAULT = 0;
    public static final int DECORATOR_POSITION_TOP_DEFAULT = 0;
    
    /**
     * Creates a shallow (pseudo) instance of this class with the given image name, the position of the decorator and no image.
     * 
     * @param imageName   the name of the decorator image
     * @param left the left position of the decorator
     * @param top the top position of the decorator
     *  
     * @return   an instance of this class without an image
     */
    public static final ImageDecoratorDescriptor getShallowImageDecoratorDescriptor(String imageName, int left, int top) {
    	// No image is loaded, so getImage returns null for this instance.
    	return new ImageDecoratorDescriptor(imageName, left, top, null);
    }
    
    /**
     * Creates an instance of this class with an actual image loaded by the widget factory.
     * 
     * @param imageName    the name of the image
     * @param left the left position of the decorator
     * @param top the top position of the decorator
     * 
     * @return   an instance of this class initialized with a real image 
     */
    public static final ImageDecoratorDescriptor getImageDecoratorDescriptor(String imageName, int left, int top) {
        // The image is looked up through the widget factory when this runs, so the factory must be
        // set up before this call.
        return new ImageDecoratorDescriptor(imageName, left, top, Widgets.getWidgetFactory().getImage(imageName));
    }
    
	/**
	 * The image may be null, and the name must not be null because equals and hashCode dereference
	 * it.
	 */
	public ImageDecoratorDescriptor(String imageName, int left, int top, BmgImage image) {
		this.imageName = imageName;
		this.left = left;
		this.top = top;
		this.image = image;
	}
    
    /**
     * Equality uses name and position only, so a shallow descriptor equals a loaded one with the
     * same name and position.
     */
    public boolean equals(Object obj) {
        if ( !(obj instanceof ImageDecoratorDescriptor) )            
            return false;
        
        ImageDecoratorDescriptor imageDecoratorDescriptor = (ImageDecoratorDescriptor) obj;
        return imageDecoratorDescriptor.imageName.equals(this.imageName) && (imageDecoratorDescriptor.left == this.left) && (imageDecoratorDescriptor.top == this.top);
    }

    public int hashCode() {
        // A plain sum, so swapped left and top values give the same hash. This is allowed, but
        // equals still tells them apart.
        return this.top + this.left + this.imageName.hashCode();
    }

    public final String getImageName() {
        return imageName;
    }
    
    public BmgImage getImage() {
        return image;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }
}
