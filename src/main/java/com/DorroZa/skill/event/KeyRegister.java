package com.DorroZa.skill.event;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KeyRegister {


    public static KeyBinding firstSkill;
    public static KeyBinding secondSkill;
    public static KeyBinding thirdSkill;
    public static KeyBinding forthSkill;

    /**
     * The static bindings stay null until an instance is built, and the key handlers read them.
     * Each new instance replaces and re-registers all four.
     */
    public KeyRegister() {
        super();
        firstSkill = new KeyBinding("key.immortalSkill.firstSkill", 47, "key.categories.immortalSkill");
        secondSkill = new KeyBinding("key.immortalSkill.secondSkill", 48, "key.categories.immortalSkill");
        thirdSkill = new KeyBinding("key.immortalSkill.thirdSkill", 49, "key.categories.immortalSkill");
        forthSkill = new KeyBinding("key.immortalSkill.forthSkill", 50, "key.categories.immortalSkill");
        ClientRegistry.registerKeyBinding(firstSkill);
        ClientRegistry.registerKeyBinding(secondSkill);
        ClientRegistry.registerKeyBinding(thirdSkill);
        ClientRegistry.registerKeyBinding(forthSkill);
    }
}
