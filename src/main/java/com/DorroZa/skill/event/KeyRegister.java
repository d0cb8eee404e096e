/*
 * Holds the five key bindings of this package as static fields and opens the skill screen. The
 * constructor creates all five and registers them with the client registry. The skill key handlers
 * of the attack, defense and treatment events read the four skill fields on each key event, so an
 * instance must be built before any key event arrives. The skillGui binding opens a SkillGui over
 * a new SkillContainer for the client player.
 */
package com.DorroZa.skill.event;

import com.DorroZa.skill.gui.SkillContainer;
import com.DorroZa.skill.gui.SkillGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class KeyRegister {


    /**
     * The four skill fields are read by the attack, defense and treatment key handlers, and their
     * order there fixes the index each message carries.
     */
    public static KeyBinding firstSkill;
    public static KeyBinding secondSkill;
    public static KeyBinding thirdSkill;
    public static KeyBinding forthSkill;
    public static KeyBinding skillGui;

    /**
     * The static bindings stay null until an instance is built, and the key handlers read them.
     * Each new instance replaces and re-registers all five.
     */
    public KeyRegister() {
        super();
        firstSkill = new KeyBinding("key.immortalSkill.firstSkill", 47, "key.categories.immortalSkill");
        secondSkill = new KeyBinding("key.immortalSkill.secondSkill", 48, "key.categories.immortalSkill");
        thirdSkill = new KeyBinding("key.immortalSkill.thirdSkill", 49, "key.categories.immortalSkill");
        forthSkill = new KeyBinding("key.immortalSkill.forthSkill", 50, "key.categories.immortalSkill");
        skillGui = new KeyBinding("key.immortalSkill.skillGui", 37, "key.categories.immortalSkill");
        ClientRegistry.registerKeyBinding(firstSkill);
        ClientRegistry.registerKeyBinding(secondSkill);
        ClientRegistry.registerKeyBinding(thirdSkill);
        ClientRegistry.registerKeyBinding(forthSkill);
        ClientRegistry.registerKeyBinding(skillGui);
    }

    //打开法术界面
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // A new screen and container are built on each press, so nothing carries over from the
        // last opening.
        if (skillGui.func_151470_d()) {
            Minecraft.func_71410_x().func_147108_a(new SkillGui(new SkillContainer(), Minecraft.func_71410_x().field_71439_g));
        }
    }
}
