// Stand-in for Minecraft's ModelBiped: the player-shaped model.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
    public ModelBiped() {
    }
}
