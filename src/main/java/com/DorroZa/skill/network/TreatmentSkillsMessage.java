/*
 * Handles a client request to cast the healing or support skill bound to a numbered slot. On the
 * server main thread it reads the slot's name from the player's "skill" compound and applies three
 * gates: the name is non-empty, the slot's "Key<n>IsTick" flag is unset, and the name is listed in
 * "hasSkillList". Each matching branch checks "power" against its cost. It then heals a targeted
 * entity, the caster or nearby players, adds potion effects, and calls AttackSkillMessage.Message
 * with the cost. Branches that need a target charge only when EntityHelper returns one that passes
 * isEntity.
 */
package com.DorroZa.skill.network;

import com.DorroZa.skill.entity.ThunderEntity;
import com.DorroZa.skill.helper.EffectHelper;
import com.DorroZa.skill.helper.EntityHelper;
import com.DorroZa.skill.helper.ParticleEffectHelper;
import com.DorroZa.skill.helper.SkillHelper;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TreatmentSkillsMessage implements IMessage {
    int key;
    public TreatmentSkillsMessage(){
    }
    public TreatmentSkillsMessage(int key){
        this.key=key;
    }
    @Override
    public void fromBytes(ByteBuf buf) {
        key=buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(key);
    }

    public static class Handler implements IMessageHandler<TreatmentSkillsMessage,IMessage>{
        @Override
        public IMessage onMessage(TreatmentSkillsMessage message, MessageContext ctx) {
            // 数据包在网络线程收到，转到服务端主线程处理
            WorldServer thread = ctx.getServerHandler().field_147369_b.func_71121_q();
            if (!thread.func_152345_ab()) {
                thread.func_152344_a(() -> onMessage(message, ctx));
                return null;
            }
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;//获取玩家
            NBTTagCompound nbtTagCompound = player.getEntityData();//获取玩家NBT数据
            NBTTagCompound compound = nbtTagCompound.func_74775_l("skill");//获取修仙功法NBT数据
            // BlockPos floors the player's double coordinates to block coordinates; this is the
            // centre of the area search in the 玄水若重 branch.
            BlockPos pos=new BlockPos(player.field_70165_t,player.field_70163_u,player.field_70161_v);
            int key=message.key;
            String name = compound.func_74779_i("Key" + key);//获取功法名称
            int skill = SkillHelper.getIncrease(player, name);//获取功法增伤
            List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));//获取已拥有功法列表
            // The handler runs only on the server, where the player's world is a WorldServer,
            // which the particle and spawn calls below need.
            WorldServer world =(WorldServer) player.field_70170_p;
            int power=player.getEntityData().func_74762_e("power");
            if (!name.equals("") && !compound.func_74767_n("Key" + key + "IsTick")) {
                if(strings.contains(name)){

                    if(name.equals("阳木术")){
                        if(SkillHelper.isPower(power>=50-skill)){
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player,3.0);

                            if (EntityHelper.isEntity(entityLiving)){
                                // Heals (10+skill)% of the target's max health, truncated to int:
                                // max 20 with skill 2 gives 20*0.12 = 2.4, so 2 points. setHealth
                                // caps the result at max health.
                                int health = (int) (entityLiving.func_110138_aP()*((10+(double)skill)/100));
                                entityLiving.func_70606_j(entityLiving.func_110143_aJ()+health);
                                // Power is charged only when a target was found, since this call
                                // sits inside the isEntity check.
                                AttackSkillMessage.Message(player, key, 50 - skill, 40 - skill, "阳木术");//发送粒子效果与扣除角色真元值


                            }
                        }
                    }
                    if(name.equals("五阳圣手")){
                        if(SkillHelper.isPower(power>=250-skill*10)){
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player,3.0);

                            if (EntityHelper.isEntity(entityLiving)){
                                int health = (int) (entityLiving.func_110138_aP()*((20+(double)skill)/100));
                                entityLiving.func_70606_j(entityLiving.func_110143_aJ()+health);
                                // Number of extra effects, from 0 to 2+skill inclusive: with skill
                                // 1, floor(random*4) gives 0 to 3.
                                int random=(int)Math.floor(Math.random()*(3+skill));
                                for(int x=0;x<100;x++) {
                                    world.func_175739_a(EnumParticleTypes.VILLAGER_HAPPY, entityLiving.field_70165_t, entityLiving.field_70163_u + 1, entityLiving.field_70161_v, 0, 0.1, 0.1, 0.1, 1.0D);
                                }
                                for (int x=0;x<random;x++){
                                    // Each effect is picked at random from EffectHelper.Beneficial
                                    // and lasts skill*3 seconds. The amplifier is
                                    // floor(random*skill*3), so with skill 0 both duration and
                                    // amplifier are 0.
                                    entityLiving.func_70690_d(new PotionEffect(EffectHelper.Beneficial[(int)Math.floor(Math.random()* EffectHelper.Beneficial.length)],skill*3*20,(int)Math.floor(Math.random()*(skill*3))));
                                }

                                // Unlike the other branches, the fourth argument here is a
                                // constant 60.
                                AttackSkillMessage.Message(player, key, 250 - skill*10, 60, "五阳圣手");//发送粒子效果与扣除角色真元值
                            }
                        }
                    }
                    if(name.equals("青藤逐浊")){
                        if(SkillHelper.isPower(power>=200-skill*7)) {
                            // Clearing comes first; if it ran after the additions, it would strip
                            // the absorption and healing just granted.
                            player.func_70674_bp();
                            // Absorption lasts a whole random number of seconds, 0 to skill*4-1,
                            // at amplifier skill*4: skill 2 gives 0 to 7 seconds at amplifier 8.
                            player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, (int) Math.floor(Math.random() * (skill * 4)) * 20,skill*4));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76432_h, skill*4*20));
                            AttackSkillMessage.Message(player,key,200-skill*7,60-skill*3,"青藤逐浊");
                        }
                    }
                    if(name.equals("命雷")){
                        // Fixed cost of 3200 with no skill discount.
                        if(SkillHelper.isPower(power>=3200)){
                            ThunderEntity thunderEntity=new ThunderEntity(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, false, 128, 255, 0);
                            world.func_72838_d(thunderEntity);
                            player.func_70674_bp();
                            player.func_70606_j(player.func_110138_aP());
                            // 已在服务端，直接扣除功德，不经网络发送
                            new MeritsMessage.Handler().onMessage(new MeritsMessage(), ctx);
                            // Added after the clear above, so they survive: 400 ticks, or 20
                            // seconds, at amplifier 6, level VII.
                            player.func_70690_d(new PotionEffect(MobEffects.field_76420_g,400,6));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76444_x,400,6));
                            AttackSkillMessage.Message(player, key, 3200, 60*2, "命雷");
                        }
                    }

                    if(name.equals("玄水若重")){
                        if(SkillHelper.isPower(power>=2500-skill*20)){
                            int players=0;
                            // Searches with radius skill+5 around the caster's block position, so
                            // skill 3 gives a radius of 8.
                            List<Entity> entities= EntityHelper.getSurroundingEntities(pos,world,skill+5);
                            for (Entity entity:entities){
                                // Only players are healed and counted; other entities in range are
                                // skipped.
                                if(entity instanceof EntityPlayer){
                                    players++;
                                    EntityPlayer entityPlayer = (EntityPlayer) entity;
                                    // Each player gains (20+skill)% of their own max health, kept
                                    // as a float rather than truncated as in the single-target
                                    // branches.
                                    entityPlayer.func_70606_j((float)(entityPlayer.func_110143_aJ()+((20+(double)skill)/100)*entityPlayer.func_110138_aP()));
                                    // The particle ball is centred five blocks below the healed
                                    // player.
                                    ParticleEffectHelper.ball(2,new BlockPos(entityPlayer.field_70165_t,entityPlayer.field_70163_u-5,entityPlayer.field_70161_v),world,EnumParticleTypes.WATER_WAKE);
                                }

                            }
                            // The strength amplifier equals the number of players healed, so three
                            // players give level IV and none gives level I. The duration parses as
                            // 20 + skill*40 ticks, which is 100 for skill 2.
                            player.func_70690_d(new PotionEffect(MobEffects.field_76420_g,20+skill*2*20,players));
                            AttackSkillMessage.Message(player,key,2500-skill*20,150-skill*5,"玄水若重");

                        }
                    }

                    if(name.equals("并蒂莲生")){
                        // Fixed cost of 14000, the highest in this handler.
                        if(SkillHelper.isPower(power>=14000)){
                            EntityLivingBase entityLiving = EntityHelper.getPlayerSeesEntity(player,3.0);
                            if (EntityHelper.isEntity(entityLiving)){
                                ThunderEntity thunderEntity=new ThunderEntity(world, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, false, 255, 255, 0);
                                world.func_72838_d(thunderEntity);
                                // The caster keeps only 5% of current health: 20 becomes 1.0.
                                player.func_70606_j((float)(player.func_110143_aJ()*0.05));
                                NBTTagCompound entityData = entityLiving.getEntityData();
                                // The flag is set on the target's own entity data, not the
                                // caster's.
                                entityData.func_74757_a("并蒂莲生",true);
                                AttackSkillMessage.Message(player,key,14000,200-skill*5,"并蒂莲生");
                            }
                        }
                    }
                }
            }
            // Always null; no reply packet is sent.
            return null;
        }
    }
}
