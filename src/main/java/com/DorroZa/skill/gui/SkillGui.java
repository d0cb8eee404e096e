/*
 * A container screen that draws a fixed-size background texture centred on the display and the
 * player's display name as a title. The constructor copies the string list "skills" from the
 * player's "implement" entity data into allSkills once, so later changes to that data are not seen
 * by an open screen. The background and foreground draw methods read only the size fields set in
 * the constructor and the stored player.
 */
package com.DorroZa.skill.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants.NBT;

public class SkillGui extends GuiContainer {
    EntityPlayer player;
    NBTTagCompound nbtTagCompound;
    List<String> allSkills = new ArrayList<>();
    int pages =0;

    private static final ResourceLocation TEXTURE = new ResourceLocation("skill", "textures/gui/container/skill_gui.png");

    public SkillGui(SkillContainer inventorySlotsIn, EntityPlayer player) {
        super(inventorySlotsIn);
        // 设置容器宽度
        this.field_146999_f = 135;
        // 设置容器高度
        this.field_147000_g = 173;
        this.player = player;
        // A missing "implement" compound comes back as an empty compound, so the loop below then
        // finds an empty list and adds nothing.
        this.nbtTagCompound = player.getEntityData().func_74775_l("implement");

        // The list is fetched again on every pass and for every element; only string tags are
        // requested.
        for (int i = 0; i < nbtTagCompound.func_150295_c("skills",NBT.TAG_STRING).func_74745_c(); i++) {
            allSkills.add(nbtTagCompound.func_150295_c("skills",NBT.TAG_STRING).func_150307_f(i));
        }

    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resetting the draw colour to white keeps an earlier tint from colouring the texture.
        GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);

        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);

        // Centring example: a screen 427 wide gives (427 - 135) / 2 = 146, so the panel is drawn
        // from x 146 to 281.
        int offsetX = (this.field_146294_l - this.field_146999_f) / 2;
        int offsetY = (this.field_146295_m - this.field_147000_g) / 2;

        this.func_73729_b(offsetX, offsetY, 0, 0, this.field_146999_f, this.field_147000_g);


    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // Foreground coordinates are relative to the panel, so (135 - text width) / 2 centres the
        // name inside it, 3 pixels below the top edge.
        String title = player.getDisplayNameString();
        // 绘制文本
        field_146289_q.func_78276_b(title, (field_146999_f - field_146289_q.func_78256_a(title)) / 2, 3, 4210752);
    }

}
