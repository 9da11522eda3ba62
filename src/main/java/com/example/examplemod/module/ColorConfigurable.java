package com.example.examplemod.module;

/**
 * Implemented by modules whose settings include a single user-picked RGB color.
 */
public interface ColorConfigurable {
    /** Current color as an RGB int (e.g. 0xFF55FF). */
    int getColorRGB();

    /** Set the color from an RGB int. */
    void setColorRGB(int rgb);
}
