// Stand-in for Minecraft's EntityLivingBase: health, attributes, potion effects, held items,
// damage and death.
package net.minecraft.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributeMap = new HashMap<>();
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EnumHand, ItemStack> heldItems = new EnumMap<>(EnumHand.class);
    private float health;
    /** Counts down from 20 after a hit; while above 10, smaller hits are ignored. */
    public int field_70172_ad;
    protected float field_110153_bc;
    private EntityLivingBase attackingEntity;
    private int attackingEntityTick;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        for (IAttribute attribute : new IAttribute[]{SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111263_d,
                SharedMonsterAttributes.field_111264_e, SharedMonsterAttributes.field_188791_g}) {
            attributeMap.put(attribute, new ModifiableAttributeInstance(attribute));
        }
        this.func_110147_ax();
        this.health = func_110138_aP();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        health = (float) compound.func_74769_h("Health");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        // Stored as a double, unlike Minecraft's float; effects are not saved.
        compound.func_74780_a("Health", health);
    }

    protected void func_110147_ax() {
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributeMap.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    public void func_70690_d(PotionEffect potioneffectIn) {
        // Unlike Minecraft, an active effect of the same potion is replaced, not combined, and no
        // immunity is checked.
        activePotionsMap.put(potioneffectIn.func_188419_a(), potioneffectIn);
    }

    public boolean func_70644_a(Potion potionIn) {
        return activePotionsMap.containsKey(potionIn);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potionIn) {
        return activePotionsMap.get(potionIn);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotionsMap.values();
    }

    public void func_70674_bp() {
        activePotionsMap.clear();
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return heldItems.getOrDefault(hand, ItemStack.field_190927_a);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        heldItems.put(hand, stack);
    }

    /** The living entity that last hit this one, while it lives and the hit is recent. */
    @Nullable
    public EntityLivingBase func_94060_bK() {
        if (attackingEntity != null && (attackingEntity.isDeadOrDying() || field_70173_aa - attackingEntityTick > 100)) {
            attackingEntity = null;
        }
        return attackingEntity;
    }

    private boolean isDeadOrDying() {
        return field_70128_L || health <= 0;
    }

    /**
     * Within 10 ticks of the last hit only the part of a bigger hit that goes past it is taken;
     * otherwise LivingDamageEvent decides the amount, and health 0 ends in death.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || isDeadOrDying()) return false;
        float damage = amount;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            damage = amount - field_110153_bc;
        } else {
            field_70172_ad = 20;
        }
        field_110153_bc = amount;
        // Unlike Minecraft, no attack or hurt event and no armour, effect or absorption reduction
        // come before this event.
        LivingDamageEvent event = new LivingDamageEvent(this, source, damage);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        func_70606_j(health - event.getAmount());
        if (source.func_76364_f() instanceof EntityLivingBase) {
            attackingEntity = (EntityLivingBase) source.func_76364_f();
            attackingEntityTick = field_70173_aa;
        }
        if (health <= 0 && !field_70128_L) {
            func_70645_a(source);
            // Unlike Minecraft, the entity leaves the world at once, with no death animation.
            field_70170_p.func_72900_e(this);
        }
        return true;
    }

    /** Posts LivingDeathEvent, as Forge does before the death's drops. */
    public void func_70645_a(DamageSource cause) {
        // Unlike Minecraft, cancelling this event does not stop the death, and nothing drops.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause));
    }

    /** Posts LivingUpdateEvent, then runs the living update unless it was cancelled. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Posted after the base tick, unlike Minecraft, which posts it first so cancelling skips
        // the whole update.
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        func_70636_d();
    }

    public void func_70636_d() {
    }
}
