// Stand-in for Minecraft's ModelBase: the base of entity models.
package net.minecraft.client.model;

public abstract class ModelBase {
}
