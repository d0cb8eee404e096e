/*
 * Draws a thunder entity as two thin crossed quads of flat colour, with no texture, from the
 * entity's feet up to 16 blocks above them. The entity's 0–255 red, green and blue values are
 * scaled to 0–1 and drawn at alpha 0.3. The GL state switched off at the start is switched back on
 * in reverse order at the end, so later renders start from the usual state.
 */
package com.DorroZa.skill.entity;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class ThunderEntityRenderer extends Render<ThunderEntity> {
    public ThunderEntityRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(ThunderEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // 没有贴图, 只画颜色
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        // Colour channels come in as 0–255 and the vertex colour wants 0–1, so a red of 100
        // becomes about 0.392.
        float red = entity.getRed() / 255.0F;
        float green = entity.getGreen() / 255.0F;
        float blue = entity.getBlue() / 255.0F;
        // This is a half width, so each quad is 0.2 blocks wide centred on the entity.
        double width = 0.1D;
        double height = 16.0D;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // 两个交叉的细长四边形组成竖直的闪电
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        // The first quad lies in the x–y plane through the entity's z.
        buffer.func_181662_b(x - width, y, z).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x + width, y, z).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x + width, y + height, z).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x - width, y + height, z).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        // The second quad lies in the z–y plane through the entity's x, so the two cross at right
        // angles and the bolt shows width from any side.
        buffer.func_181662_b(x, y, z - width).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x, y, z + width).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x, y + height, z + width).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        buffer.func_181662_b(x, y + height, z - width).func_181666_a(red, green, blue, 0.3F).func_181675_d();
        // Nothing reaches the screen until this call, so the state restores below must come after
        // it.
        tessellator.func_78381_a();
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179098_w();
    }

    @Override
    protected ResourceLocation func_110775_a(ThunderEntity entity) {
        // 闪电不用贴图
        return null;
    }
}
