// Stand-in for Minecraft's EntityPlayer: a named player who keeps the chat lines he receives and the
// stacks he picks up.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    private final String name;
    /** Every chat line this player received, in order. */
    public final List<String> receivedChat = new ArrayList<>();
    /** The stacks added to the inventory, one slot each, 36 at most. */
    public final List<ItemStack> inventoryStacks = new ArrayList<>();

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public String getDisplayNameString() {
        return name;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedChat.add(component.func_150260_c());
        System.out.println("[" + name + "] " + component.func_150260_c());
    }

    /** False when all 36 slots are full. */
    public boolean func_191521_c(ItemStack itemStackIn) {
        if (inventoryStacks.size() >= 36) return false;
        inventoryStacks.add(itemStackIn);
        return true;
    }

    /** Drops the stack into the world as an item entity at the player. */
    @Nullable
    public EntityItem func_71019_a(ItemStack droppedItem, boolean traceItem) {
        if (droppedItem.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + field_70131_O - 0.3, field_70161_v, droppedItem);
        field_70170_p.func_72838_d(item);
        return item;
    }
}
