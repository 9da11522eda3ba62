package com.example.examplemod.module;

/**
 * Implemented by modules with one pick from a fixed list of options, offered on a right click in the menu.
 */
public interface Configurable {
    /** Option labels, in the order of their indexes. */
    String[] getSettingsOptions();

    /** Index of the current option. */
    int getSelectedOption();

    /** Pick the option at this index. */
    void setSelectedOption(int index);
}
