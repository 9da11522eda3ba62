// Stand-in for the host: Minecraft 1.16.5's client (Minecraft), not the real class. It holds the window, settings,
// world and player the launcher makes, and counts frames for the debug line as the game does.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final GameRenderer field_71460_t = new GameRenderer();
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public Screen field_71462_r;
    /** "N fps ...", refreshed once a second from the frames counted. */
    public String field_71426_K = "";
    private final MainWindow window = new MainWindow(960, 540);
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();
    private ClientPlayNetHandler connection;
    private int fpsCounter;
    private long debugUpdateTime = System.currentTimeMillis();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_147108_a(Screen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_231164_f_();
        }
        field_71462_r = screen;
        if (screen != null) {
            net.minecraft.client.settings.KeyBinding.unPressAllKeys();
            screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
        }
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }

    public ClientPlayNetHandler func_147114_u() {
        return connection;
    }

    public void setConnection(ClientPlayNetHandler connection) {
        this.connection = connection;
    }

    /** Frames are whole here, so nothing lies between ticks. */
    public float func_184121_ak() {
        return 0.0F;
    }

    /** Counts a frame; once a second has passed, the debug line takes the count. */
    public void countFrame() {
        fpsCounter++;
        long now = System.currentTimeMillis();
        if (now >= debugUpdateTime + 1000L) {
            field_71426_K = fpsCounter + " fps T: inf fast";
            fpsCounter = 0;
            debugUpdateTime = now;
        }
    }
}
