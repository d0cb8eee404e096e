// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Item itemIn) {
        this(itemIn, 1);
    }

    public ItemStack(Item itemIn, int amount) {
        this.item = itemIn;
        this.stackSize = itemIn == null ? 0 : amount;
    }

    public boolean func_190926_b() {
        return item == null || stackSize <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(@Nullable NBTTagCompound nbt) {
        this.stackTagCompound = nbt;
    }

    /** Keeps the name under the tag's "display" compound. */
    public ItemStack func_151001_c(String displayName) {
        if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
        if (!stackTagCompound.func_74764_b("display")) stackTagCompound.func_74782_a("display", new NBTTagCompound());
        stackTagCompound.func_74775_l("display").func_74778_a("Name", displayName);
        return this;
    }

    /** The name given to the stack, else the item's unlocalized name. */
    public String func_82833_r() {
        if (stackTagCompound != null && stackTagCompound.func_74775_l("display").func_74764_b("Name")) {
            return stackTagCompound.func_74775_l("display").func_74779_i("Name");
        }
        return item == null ? "air" : item.func_77658_a() + ".name";
    }
}
