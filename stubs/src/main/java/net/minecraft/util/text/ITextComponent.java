// Stand-in for the host: Minecraft 1.16.5's ITextComponent, not the real interface.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
