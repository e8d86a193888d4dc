package com.siemens.fsp.f20.fu20.visualizer.layout;

/**
 * RGB values of a colour read from a panel layout ("R,G,B" with decimal values or "#RRGGBB").
 */
public class ColorValues implements Cloneable
{
    public static final ColorValues WHITE_COLOR = new ColorValues(255, 255, 255);
    public static final ColorValues DARK_GRAY_COLOR = new ColorValues(64, 64, 64);

    private int red;
    private int green;
    private int blue;

    public ColorValues(final int red, final int green, final int blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Parses a layout colour attribute.
     *
     * @param colorStr "R,G,B" (0..255 each) or "#RRGGBB"
     * @return the colour, or null when the string is missing or not valid
     */
    public static ColorValues createColorValues(final String colorStr)
    {
        if (colorStr == null)
        {
            return null;
        }
        final String value = colorStr.trim();
        try
        {
            // Only exactly "#" plus six hex digits is read as hex; a short form such as "#FFF"
            // falls through to the comma form and gives null.
            if (value.startsWith("#") && value.length() == 7)
            {
                final int rgb = Integer.parseInt(value.substring(1), 16);
                // Example: "#FF8000" gives 255, 128, 0.
                return new ColorValues((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
            }
            // Example: " 12, 34 ,56" gives 12, 34, 56; any part count other than three, or a value
            // outside 0..255, gives null.
            final String[] parts = value.split(",");
            if (parts.length != 3)
            {
                return null;
            }
            final int[] rgb = new int[3];
            for (int i = 0; i < 3; i++)
            {
                rgb[i] = Integer.parseInt(parts[i].trim());
                if (rgb[i] < 0 || rgb[i] > 255)
                {
                    return null;
                }
            }
            return new ColorValues(rgb[0], rgb[1], rgb[2]);
        }
        catch (final NumberFormatException e)
        {
            return null;
        }
    }

    public int getRed()
    {
        return red;
    }

    public int getGreen()
    {
        return green;
    }

    public int getBlue()
    {
        return blue;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // A shallow copy is enough, since the fields are plain ints.
        return super.clone();
    }
}
