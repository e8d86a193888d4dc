package com.siemens.fsp.f20.fu20.visualizer.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * This class includes the description on how a button will look like.
 * Especially the alignment and sizes of the buttons on the target
 * panel.
 */
public class MultiButtonInfo extends FrameInfo
{
    public final static String CURSOR_BUTTON = "Round4WayCursorButton";

    private String _id;                         //Multibutton ID
    private String _pictureResource;            //Path to the multibutton picture
    private List<SubButtonInfo> subButtons = new ArrayList<SubButtonInfo>();

    MultiButtonInfo(int xPosition, int yPosition, int width, int height)
    {
        super(xPosition, yPosition, width, height);
    }

    public String getMultiButtonId()
    {
        return _id;
    }
    void setMultiButtonId(String id)
    {
        _id = id;
    }

    public String getPictureResource()
    {
        return _pictureResource;
    }

    void setPictureResource(String pictureResource)
    {
        _pictureResource = pictureResource;
    }

    /**
     * Sub-buttons are kept in insertion order, and duplicates are not checked.
     */
    void addSubButton(SubButtonInfo subButton)
    {
        subButtons.add(subButton);
    }

    public List<SubButtonInfo> getSubButtons()
    {
        return subButtons;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    protected Object clone() throws CloneNotSupportedException
    {
        // The shallow super.clone() still shares the sub-button list, so the list is swapped for a
        // new one filled with cloned sub-buttons.
        MultiButtonInfo multiButtonClone = (MultiButtonInfo) super.clone();

        // we must create new sub buttons since SubButtonInfo is a mutable object
        multiButtonClone.subButtons = new ArrayList<SubButtonInfo>(subButtons.size());
        for (SubButtonInfo subButton : subButtons)
        {
            SubButtonInfo clone = (SubButtonInfo) subButton.clone();
            multiButtonClone.subButtons.add(clone);
        }

        return multiButtonClone;
    }

    /**
     * Replaces this button's fields with those of the given one, except the ID, which is expected
     * to match already. The sub-button list is shared with the given button rather than cloned, so
     * later changes to either list show in both.
     */
    void update(MultiButtonInfo button)
    {
        super.update(button);

        _pictureResource = button._pictureResource;
        subButtons = button.subButtons;
    }


}
