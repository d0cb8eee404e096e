/*
 * Carries a skill-slot number from client to server and, on the server, casts the skill bound to
 * that slot for the sending player. The handler moves itself onto the server thread and reads the
 * player's "skill" NBT compound to find three things: the slot's skill name, its cooldown flag and
 * the comma-separated list of owned skills. It then runs the branch whose name matches and whose
 * power check passes. Each branch that fires ends by calling Message, which sets the slot's
 * cooldown, subtracts the power cost, may raise proficiency and writes the compound back. Cost,
 * cooldown, damage and durations scale with the level that SkillHelper.getIncrease returns.
 */
package com.DorroZa.skill.network;

import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.helper.BlockHelper;
import com.DorroZa.skill.helper.EntityHelper;
import com.DorroZa.skill.helper.ParticleEffectHelper;
import com.DorroZa.skill.helper.SkillHelper;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class AttackSkillMessage implements IMessage {

    /**
     * Slot number, used to build the NBT keys "Key<n>" (skill name), "Key<n>IsTick" (cooldown
     * flag) and "Key<n>tick" (remaining ticks).
     */
    int key;

    /**
     * The networking layer creates an empty instance through this constructor and then fills it
     * with fromBytes.
     */
    public AttackSkillMessage() {
    }

    public AttackSkillMessage(int key) {
        this.key = key;

    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads back the single int in the same order toBytes wrote it, so any added field must be
        // written and read in matching order.
        this.key = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.key);
    }

    public static class Handler implements IMessageHandler<AttackSkillMessage, IMessage> {
        @Override
        public IMessage onMessage(AttackSkillMessage message, MessageContext ctx) {
            // 数据包在网络线程收到，转到服务端主线程处理
            WorldServer thread = ctx.getServerHandler().field_147369_b.func_71121_q();
            // Off the main thread, it queues a re-run of this same method on the world's task
            // queue and returns null, so no reply is sent. The re-run passes this check, so all
            // world and NBT access happens on the server thread.
            if (!thread.func_152345_ab()) {
                thread.func_152344_a(() -> onMessage(message, ctx));
                return null;
            }
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            NBTTagCompound nbtTagCompound = player.getEntityData();
            // If "skill" is absent, an empty compound comes back, the name reads as "" and the
            // final else branch reports the slot as unset.
            NBTTagCompound compound = nbtTagCompound.func_74775_l("skill");
            BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            int i = message.key;
            String name = compound.func_74779_i("Key" + i);
            // Base value of the attack-damage attribute, without modifiers; most skills use it as
            // their base damage.
            double attack = player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
            int skill = SkillHelper.getIncrease(player, name);
            // contains compares whole strings, so a list like "火球术,土行术" matches only exact names
            // with no spaces around the commas.
            List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));
            WorldServer world = (WorldServer) player.field_70170_p;
            // Power is read once here. Every cost check below compares against this value, while
            // Message reads the stored value again when subtracting.
            int power=player.getEntityData().func_74762_e("power");
            //若不为空
            if (!name.equals("")) {
                //检测冷却时间
                if (!compound.func_74767_n("Key" + i + "IsTick")) {
                    //检测技能
                    if (strings.contains(name)) {
                        //化金术
                        if (name.equals("化金术")&&SkillHelper.isPower(power>=10-skill)) {
                            // Example with skill 2: the effect lasts 2*5*20 = 200 ticks (10 s) at
                            // amplifier 6, and Message then charges 8 power and sets a 13 s
                            // cooldown.
                            player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, (skill * 5 * 20), (skill * 3)));
                            Message(player,i,10-skill,15-skill,"化金术");
                        }
                        //火球术
                        if (name.equals("火球术")&&SkillHelper.isPower(power>=20-skill)) {
                            // Looks for a target up to 10 blocks away, against 3 for the other
                            // targeted skills. With no target, no fireball spawns and no cost or
                            // cooldown is applied.
                            EntityLivingBase entityLivingBase = EntityHelper.getPlayerSeesEntity(player, 10);
                            if (EntityHelper.isEntity(entityLivingBase)) {
                                Vec3d vec3d = player.func_70040_Z();
                                // The fireball starts 4 blocks ahead of the player along the look
                                // vector. These deltas point from that start to the target's
                                // mid-height and give the fireball its heading.
                                double deltaX = entityLivingBase.field_70165_t - (player.field_70165_t + vec3d.field_72450_a * 4.0);
                                double deltaY = entityLivingBase.func_174813_aQ().field_72338_b + entityLivingBase.field_70131_O / 2.0F - (0.5 + player.field_70163_u + player.field_70131_O / 2.0F);
                                double deltaZ = entityLivingBase.field_70161_v - (player.field_70161_v + vec3d.field_72449_c * 4.0);
                                entityLivingBase.field_70170_p.func_180498_a(null, 1016, new BlockPos(player), 0);
                                EntityLargeFireball fireball = new EntityLargeFireball(player.field_70170_p, player, deltaX, deltaY, deltaZ);
                                // Explosion strength of the fireball.
                                fireball.field_92057_e = 1;
                                // The position is set after construction so the spawn point equals
                                // the start used for the deltas above.
                                fireball.field_70165_t = player.field_70165_t + vec3d.field_72450_a * 4.0;
                                fireball.field_70163_u = player.field_70163_u + player.field_70131_O / 2.0F + 0.5;
                                fireball.field_70161_v = player.field_70161_v + vec3d.field_72449_c * 4.0;
                                entityLivingBase.field_70170_p.func_72838_d(fireball);
                                Message(player,i,20-skill,15-skill,"火球术");
                            }
                        }
                        //土行术
                        if (name.equals("土行术")&&SkillHelper.isPower(power>=15-skill)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // Moves the target straight down by 1+skill blocks, e.g. 4 blocks
                                // at skill 3.
                                entityLiving.func_70107_b(entityLiving.field_70165_t, entityLiving.field_70163_u - (1 + (skill)), entityLiving.field_70161_v);
                                Message(player,i,15-skill,15-skill,"土行术");
                            }
                        }
                        //破空掌
                        if (name.equals("破空掌")&&SkillHelper.isPower(power>=18-skill)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // Knockback strength equals the skill level, aimed from the
                                // target's yaw minus 180.
                                SkillHelper.knockBack(entityLiving, skill, entityLiving.field_70177_z - 180);
                                for (int x = 0; x < 200; x++) {
                                    world.func_175739_a(EnumParticleTypes.SNOW_SHOVEL, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, 0, 0, 0, 0, 1.0D);
                                }
                                // Cooldown is a fixed 10 s at any level, and the cost is charged
                                // before the damage is dealt.
                                Message(player,i,18-skill,10,"破空掌");
                                entityLiving.func_70097_a(DamageSource.field_82729_p, (float) attack);
                            }
                        }
                        //穿经断脉手
                        if (name.equals("穿经断脉手")&&SkillHelper.isPower(power>=120-skill*4)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, 2, 0.1, 0.1, 0.1, 1);
                                // The effect lasts skill*5 seconds at the default amplifier.
                                entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76436_u, skill * 5 * 20));
                                // Example: attack 4 and skill 3 give 4+15 = 19 damage, for a cost
                                // of 120-12 = 108 power.
                                entityLiving.func_70097_a(DamageSource.field_82729_p, (float) (attack + (skill * 5)));
                                SkillHelper.knockBack(entityLiving, 1, entityLiving.field_70177_z - 180);
                                Message(player,i,(120-skill*4),15-skill,"穿经断脉手");
                            }
                        }
                        //水牢术
                        if (name.equals("水牢术")&&SkillHelper.isPower(power>=135-skill*5)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // The flag sits in the target's own entity data and is set true
                                // for the duration below.
                                entityLiving.getEntityData().func_74757_a("水牢术", true);
                                // Clears the flag about skill seconds later: a separate thread
                                // waits, then the server thread clears it. For skill 3 that is
                                // 3000 ms.
                                new Thread(() -> {
                                    try {
                                        // At skill 0 the delay is zero and the flag is cleared at
                                        // once.
                                        Thread.sleep(skill * 1000);
                                        // The clearing is handed back to the server thread as a
                                        // scheduled task rather than written from the sleeping
                                        // thread.
                                        world.func_152344_a(() -> entityLiving.getEntityData().func_74757_a("水牢术", false));
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }).start();
                                Message(player,i,(135-skill*5),15-skill,"水牢术");
                            }
                        }
                        //玄阴指
                        if (name.equals("玄阴指")&&SkillHelper.isPower(power>=140-skill*4)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // Applies two effects, each lasting 6*skill seconds at amplifier
                                // 3+skill; at skill 2 that is 240 ticks at amplifier 5.
                                entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76421_d, (6 * skill) * 20, 3 + skill));
                                entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76437_t, (6 * skill) * 20, 3 + skill));
                                Message(player,i,(140-skill*4),25-skill,"玄阴指");
                                for (int x = 0; x < 200; x++) {
                                    world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, 2, 0.1, 0.1, 0.1, 1);
                                }
                            }
                        }
                        //赤火行
                        if (name.equals("赤火行")&&SkillHelper.isPower(power>=200-skill*4)) {
                            // The centre is 5 blocks along the full look vector, including its
                            // vertical part. No target is needed, so this branch charges whenever
                            // the power check passes.
                            BlockPos blockPos=new BlockPos(player.field_70165_t+(5.0*player.func_70040_Z().field_72450_a),player.field_70163_u+(5.0*player.func_70040_Z().field_72448_b),player.field_70161_v+(5.0*player.func_70040_Z().field_72449_c));
                            world.func_175739_a(EnumParticleTypes.EXPLOSION_LARGE,blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p(),0,0,0,0,1.0D);
                            List<BlockPos> posList = BlockHelper.getSquareInRange(blockPos, skill + 4);
                            // Looks the block up by registry name. When it is not registered,
                            // nothing is placed but Message still charges cost and cooldown.
                            if (Block.func_149684_b("yvanchuxiuzhen:huoyanblock02") != null) {
                                for (BlockPos b : posList) {
                                    // Only air positions are filled, so existing blocks stay.
                                    if(world.func_180495_p(b).func_177230_c()==Blocks.field_150350_a){
                                        world.func_175656_a(b, Objects.requireNonNull(Block.func_149684_b("yvanchuxiuzhen:huoyanblock02")).func_176223_P());
                                    }
                                }
                            }
                            // Example at skill 5: cost 200-20 = 180 power, cooldown 50-20 = 30 s.
                            Message(player,i,(200-skill*4),50-(skill*4),"赤火行");
                        }
                        //空腾术
                        if (name.equals("空腾术")&&SkillHelper.isPower(power>=100-skill*5)) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // Sets the upward velocity directly, which launches the target
                                // before the knockback is added.
                                entityLiving.field_70181_x=2.0;
                                SkillHelper.knockBack(entityLiving, 1, entityLiving.field_70177_z - 180);
                                ParticleEffectHelper.circle(new BlockPos(entityLiving.field_70165_t,entityLiving.field_70163_u,entityLiving.field_70161_v), world, EnumParticleTypes.SNOW_SHOVEL,8);
                                // Damage is truncated to int before being passed on, e.g. 4.5+8 =
                                // 12.5 becomes 12.
                                entityLiving.func_70097_a(DamageSource.field_82729_p, (int) (attack + (skill * 8)));
                                Message(player,i,(100-skill*5),35,"空腾术");
                            }
                        }
                        //火冥
                        if (name.equals("火冥")&&SkillHelper.isPower(power>=(650-skill*20))) {
                            // Number of sample points along the look ray; at skill 3 that is 11
                            // points, from the player's own position (z = 0) to 10 blocks ahead.
                            int length=5+skill*2;
                            Vec3d vec3d = player.func_70040_Z();
                            // The flame helix is drawn from the player's block position.
                            ParticleEffectHelper.Helix(pos, world, EnumParticleTypes.FLAME,2,6,length, 3, 3);
                            for(int z = 0; z<length; z++) {
                                BlockPos posL = new BlockPos(player.field_70165_t + vec3d.field_72450_a * z, player.field_70163_u + vec3d.field_72448_b * z, player.field_70161_v + vec3d.field_72449_c * z);
                                // Points 1 block apart with a 3-block radius overlap, so an entity
                                // near several points is burned, damaged and knocked back once per
                                // point.
                                List<Entity> entityList = EntityHelper.getSurroundingEntities(posL,world, 3.00D);
                                for (Entity entity : entityList) {
                                    if (entity != player) {
                                        // Only EntityLiving instances are hit, so players, which
                                        // are EntityLivingBase but not EntityLiving, are skipped.
                                        if (entity instanceof EntityLiving) {
                                            entity.func_70015_d(skill * 10);
                                            // Example: attack 6 and skill 3 give 6 damage, and the
                                            // target burns for 30 seconds.
                                            entity.func_70097_a(DamageSource.field_191552_t, (float) (attack * (skill/3.0)));
                                            SkillHelper.knockBack(entity, 1, entity.field_70177_z - 180);
                                        }
                                    }
                                }
                            }
                            Message(player,i,(650-skill*20),80-(skill*4),"火冥");
                        }
                        //紫极阳雷
                        if (name.equals("紫极阳雷")&&SkillHelper.isPower(power>=(700-skill*20))) {
                            // Number of strikes, e.g. 5 at skill 2.
                            int level=3+skill;
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                for(int x=0;x<level;x++) {
                                    // Each strike spawns at the target's current position, and the
                                    // knockback below moves the target before the next strike.
                                    ThunderEntity entity = new ThunderEntity(entityLiving.field_70170_p,entityLiving.field_70165_t,
                                            entityLiving.field_70163_u, entityLiving.field_70161_v,false);
                                    player.field_70170_p.func_72838_d(entity);
                                    SkillHelper.knockBack(entityLiving, 1, entityLiving.field_70177_z - 180);
                                    entityLiving.func_70097_a(DamageSource.field_191552_t, (float)attack);
                                    entityLiving.func_70015_d(10);
                                }
                                Message(player,i,(700-skill*20),100,"紫极阳雷");
                            }
                        }
                        //太初阴掌
                        if (name.equals("太初阴掌")&&SkillHelper.isPower(power>=(800-skill*20))) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                ParticleEffectHelper.ball(3,new BlockPos(entityLiving.field_70165_t,entityLiving.field_70163_u-5.0,entityLiving.field_70161_v),
                                        world,EnumParticleTypes.VILLAGER_HAPPY);
                                entityLiving.func_70097_a(DamageSource.field_82729_p, (float)(attack*(skill)));
                                entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76437_t,(skill*5)*20,255));
                                entityLiving.func_70690_d(new PotionEffect(MobEffects.field_76421_d,(skill*5)*20,255));
                                SkillHelper.knockBack(entityLiving, 1, entityLiving.field_70177_z - 180);
                                Message(player,i,(800-skill*20),60-(skill*2),"太初阴掌");
                            }
                        }
                        //诛仙雷阵
                        if (name.equals("诛仙雷阵")&&SkillHelper.isPower(power>=(6000-skill*100))) {
                            // Hits everything within 10 blocks of the player's block position,
                            // with no target needed.
                            List<Entity> entityList = EntityHelper.getSurroundingEntities(pos,world, 10.00D);
                            for (Entity entity : entityList) {
                                if (entity != player) {
                                    if (entity instanceof EntityLiving) {
                                        // The Math.random bound is drawn fresh on each test, so
                                        // the loop stops at the first draw not above x and the
                                        // strike count is random, often 0 or 1.
                                        for (int x = 0; x < (int) (Math.random() * 10); x++) {
                                            // Each of the three extra ints falls in 1..255,
                                            // because Math.random() stays below 1.
                                            world.func_72838_d(new ThunderEntity(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,false,(int)(1+Math.random()*255),(int)(1+Math.random()*255),(int)(1+Math.random()*255)));
                                            entity.func_70097_a(DamageSource.field_76379_h, (float)(2*attack));
                                            entity.func_70015_d(10);
                                        }
                                    }
                                }
                            }
                            Message(player,i,(6000-skill*100),100-skill*4,"诛仙雷阵");
                        }
                        //眉心火
                        if (name.equals("眉心火")&&SkillHelper.isPower(power>=(4500-skill*100))) {
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player, 3);
                            if (EntityHelper.isEntity(entityLiving)) {
                                // Length is the whole-block distance to the target plus one, e.g.
                                // 4.7 becomes 5.
                                int length=(int) Math.sqrt(Math.pow(player.field_70165_t-entityLiving.field_70165_t,2.0)+
                                        (Math.pow(player.field_70163_u-entityLiving.field_70163_u,2.0)+Math.pow(player.field_70161_v-entityLiving.field_70161_v,2.0)))+1;
                                if (Block.func_149684_b("yvanchuxiuzhen:huoyanblock09") != null) {
                                    for(int x=0;x<length;x++){
                                        // Places the block at 1-block steps along the look vector,
                                        // starting at the player's own position (x = 0), whatever
                                        // block was there.
                                        world.func_175656_a(new BlockPos(player.field_70165_t+x*player.func_70040_Z().field_72450_a,player.field_70163_u+x*player.func_70040_Z().field_72448_b,player.field_70161_v+x*player.func_70040_Z().field_72449_c), Objects.requireNonNull(Block.func_149684_b("yvanchuxiuzhen:huoyanblock09")).func_176223_P());
                                    }
                                }
                                // The explosion particle appears at the far end of that line.
                                world.func_175739_a(EnumParticleTypes.EXPLOSION_LARGE, player.field_70165_t+length*player.func_70040_Z().field_72450_a,
                                        player.field_70163_u+length*player.func_70040_Z().field_72448_b, player.field_70161_v+length*player.func_70040_Z().field_72449_c,0,0,0,0,1.0D);
                                // Example: attack 4 and skill 5 give 10 damage.
                                entityLiving.func_70097_a(DamageSource.field_76379_h, (float)(attack*(skill/2.0)));
                                Message(player,i,(4500-skill*100),80-skill*5,"眉心火");

                            }
                        }
                    }
                }else{
                    // The remaining time is stored in ticks; dividing by 20 gives whole seconds,
                    // e.g. 259 ticks shows as 12 s.
                    player.func_145747_a(new TextComponentString("§a§l技能§w["+name+"]§a§l冷却时间未到，还剩§w["+compound.func_74762_e("Key"+i+"tick")/20+"s]"));
                }
            }else{
                // Reached when the slot's stored name is empty or missing.
                player.func_145747_a(new TextComponentString("§a§l技能槽"+i+"未设置技能！"));
            }
            return null;
        }

    }
    /**
     * Applies the aftermath of a successful cast: power is the cost to subtract and tick is the
     * cooldown in seconds.
     */
    public static void Message(EntityPlayerMP player,int key,int power,int tick,String name){
        NBTTagCompound nbtTagCompound = player.getEntityData();
        // True when "skill" is missing or empty; storing a new compound makes sure the writes
        // below land on a stored tag.
        if(nbtTagCompound.func_74775_l("skill").equals(new NBTTagCompound())){
            nbtTagCompound.func_74782_a("skill", new NBTTagCompound());
        }
        NBTTagCompound compound=nbtTagCompound.func_74775_l("skill");
        compound.func_74757_a("Key"+key+"IsTick",true);
        // Converts seconds to ticks, e.g. 13 s becomes 260.
        compound.func_74768_a("Key"+key+"tick",tick*20);
        // Subtracts the cost from the stored power, read fresh here rather than the value the
        // handler checked.
        player.getEntityData().func_74768_a("power",player.getEntityData().func_74762_e("power")-power);
        // Proficiency grows while it is below 100, and only when one random roll beats another,
        // which happens about half the time, adding 1.0 each time.
        if(compound.func_74775_l(name).func_74769_h("Proficiency")<100.0 && Math.random() * 100 > Math.random() * 100){
            compound.func_74775_l(name).func_74780_a("Proficiency", compound.func_74775_l(name).func_74769_h("Proficiency") + 1.0);
        }
        // Puts the updated compound back under "skill", so the cooldown and proficiency changes
        // are kept in the player's data.
        player.getEntityData().func_74782_a("skill",compound);
        player.func_145747_a(new TextComponentString("§a§l你使用的法术:§w["+name+"]"));
    }
}
