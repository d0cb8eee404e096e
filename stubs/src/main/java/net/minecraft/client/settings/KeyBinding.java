// Stand-in for Minecraft's KeyBinding: a key whose pressed state the host sets.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private final String category;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    // For the host: press or release the key.
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
