package com.siemens.fsp.epos.ws;

/**
 * <p><b>{@embedded}</b>
 * <p>This interfaces represnents the Gaugebar Widget.
 * 
 */
public interface XwGaugebar extends XwBase {

    /**
     * This method sets the count of the elements in the document/content.
     *
     * @param count unsigned char with the count of content.
     *              The content has to be a value between 0 and 255.
     */
    public void setContentCount(int count);

    /**
     * Returns the count of the elements in the document/content
     *
     * @return count of the elements in the document/content
     */
    public int getContentCount();

    /**
     * makes an init of the visible count for the gaugebar.
     * The value of visible count must be less than or equal to the pages in the list.
     *
     * @param count count of the visibel elements.
     */
    public void setVisibleCount(int count);

    /**
     * Returns the value of the visible count of the gaugebar.
     *
     * @return the actual value of the visible count
     */
    public int getVisibleCount();


    /**
     * Sets the position in the list. The position must be within the range
     * 0..content_count-1
     *
     * @param position position in the list
     */
    public void setPosition(int position);

    /**
     * Gives the position in the list.
     *
     * @return position in the list
     */
    public int getPosition();


    /**
     * Informs whether the gaugebar is attached to a list
     *
     * @return whether the gaugebar is attached to a list
     */
    public boolean isAttached();
}
