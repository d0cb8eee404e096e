/*
 * Handles a client request to cast the defensive skill bound to a numbered slot, sent as one int.
 * On the server main thread it reads the slot's skill name from the player's "skill" compound. It
 * rejects an empty slot, a slot whose "Key<n>IsTick" flag is set, and a name missing from the
 * comma-separated "hasSkillList". It then matches the name against a fixed set of skills. Each
 * branch checks the player's "power" against a cost that falls as the skill's increase value
 * rises. On success it adds effects or sets a flag on the player's data, then calls
 * AttackSkillMessage.Message and, in most branches, SkillHelper.setDefenseSkillsTick.
 */
package com.DorroZa.skill.network;

import com.DorroZa.skill.helper.SkillHelper;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DefenseSkillMessage implements IMessage {
    /**
     * Slot number. fromBytes and toBytes read and write exactly these four bytes, so both sides
     * must keep the same layout.
     */
    int key;
    /**
     * Needed by the network layer, which builds an empty instance and then fills it through
     * fromBytes.
     */
    public DefenseSkillMessage(){
    }
    public DefenseSkillMessage(int key){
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
    public static class Handler implements IMessageHandler<DefenseSkillMessage,IMessage>{
        @Override
        public IMessage onMessage(DefenseSkillMessage message, MessageContext ctx) {
            // 数据包在网络线程收到，转到服务端主线程处理
            WorldServer thread = ctx.getServerHandler().field_147369_b.func_71121_q();
            // Packets arrive on a network thread. The handler reschedules itself on the world's
            // main thread and returns, so the rescheduled call passes this check and does the work
            // where player and world state may be changed.
            if (!thread.func_152345_ab()) {
                thread.func_152344_a(() -> onMessage(message, ctx));
                return null;
            }
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;//获取玩家
            NBTTagCompound nbtTagCompound = player.getEntityData();//获取玩家NBT数据
            // If the "skill" compound is absent, getCompoundTag yields an empty one, so the name
            // lookup below returns an empty string and nothing happens.
            NBTTagCompound compound = nbtTagCompound.func_74775_l("skill");//获取修仙功法象限NBT数据
            int key=message.key;
            String name = compound.func_74779_i("Key" + key);//获取象限功法名称
            // This value scales every cost and duration below; at 0, durations such as skill*5*20
            // become 0 ticks.
            int skill = SkillHelper.getIncrease(player, name);//获取角色功法增伤
            // Matching is exact, so a name passes only if it appears verbatim between commas.
            List<String> strings = Arrays.asList(compound.func_74779_i("hasSkillList").split(","));//获取拥有的所有功法并转为列表

            int power = player.getEntityData().func_74762_e("power");//获取角色真元值
            if (!name.equals("") && !compound.func_74767_n("Key" + key + "IsTick")) {//判断是否为空与冷却
                if(strings.contains(name)){//判断是否拥有该功法

                    // The branches are separate ifs, but the names are distinct, so at most one
                    // runs per message.
                    if(name.equals("土化术")){//判断是否为该技能
                        // Example: with skill 2 the cost is 23 and both effects last 2*5*20 = 200
                        // ticks, or 10 seconds; the trailing 0 is the amplifier, so level I.
                        if(SkillHelper.isPower(power>=25-skill)){//判断角色真元值是否够
                            player.func_70690_d(new PotionEffect(MobEffects.field_76429_m,skill*5*20,0));//增加状态效果
                            player.func_70690_d(new PotionEffect(MobEffects.field_76421_d,skill*5*20,0));
                            // Reached only when the power check passes, so a failed check costs
                            // nothing.
                            AttackSkillMessage.Message(player,key,25-skill,20-skill+skill*5,"土化术");//发送粒子效果与扣除角色真元值
                        }
                    }
                    if(name.equals("水柔术")){
                        if(SkillHelper.isPower(power>=30-skill)){
                            // Unlike the effect-based branch, this one only records a boolean
                            // under the skill's name on the root entity data and hands skill*5 to
                            // setDefenseSkillsTick.
                            nbtTagCompound.func_74757_a("水柔术",true);
                            AttackSkillMessage.Message(player,key,30-skill,20-skill+skill*5,"水柔术");
                            SkillHelper.setDefenseSkillsTick(skill*5,player,"水柔术");
                        }
                    }
                    if(name.equals("木藤缠绕")){
                        if(SkillHelper.isPower(power>=20-skill)){
                            nbtTagCompound.func_74757_a("木藤缠绕",true);
                            AttackSkillMessage.Message(player,key,20-skill,15-skill+skill*5,"木藤缠绕");
                            SkillHelper.setDefenseSkillsTick(skill*5,player,"木藤缠绕");
                        }
                    }
                    if(name.equals("金光罗衣")){
                        // Cost drops by 10 per point of skill: skill 3 gives 170 power, and the
                        // three effects last 3*8*20 = 480 ticks at amplifier 1, level II.
                        if(SkillHelper.isPower(power>=200-skill*10)){
                            player.func_70690_d(new PotionEffect(MobEffects.field_188423_x,skill*8*20,1));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76420_g,skill*8*20,1));
                            player.func_70690_d(new PotionEffect(MobEffects.field_76424_c,skill*8*20,1));
                            nbtTagCompound.func_74757_a("金光罗衣",true);
                            AttackSkillMessage.Message(player,key,200-skill*10,30-skill+skill*8,"金光罗衣");
                            SkillHelper.setDefenseSkillsTick(skill*8,player,"金光罗衣");
                        }
                    }

                    if(name.equals("磐身")){
                        if(SkillHelper.isPower(power>=220-skill*10)){
                            nbtTagCompound.func_74757_a("磐身",true);
                            AttackSkillMessage.Message(player,key,220-skill*10,40-skill+skill*5,"磐身");
                            SkillHelper.setDefenseSkillsTick(skill*6,player,"磐身");
                        }
                    }
                    if(name.equals("龙腾罡气")){
                        // With skill 4 the cost is 2000-200 = 1800, and the fourth Message
                        // argument is 80-8+32 = 104.
                        if(SkillHelper.isPower(power>=2000-skill*50)){
                            nbtTagCompound.func_74757_a("龙腾罡气",true);
                            AttackSkillMessage.Message(player,key,2000-skill*50,80-skill*2+skill*8,"龙腾罡气");
                            SkillHelper.setDefenseSkillsTick(skill*8,player,"龙腾罡气");
                        }
                    }
                    if(name.equals("紫气化衣")){
                        if(SkillHelper.isPower(power>=2000-skill*50)){
                            nbtTagCompound.func_74757_a("紫气化衣",true);
                            // Here -skill*5 and +skill*5 cancel, so the fourth argument is always
                            // 100.
                            AttackSkillMessage.Message(player,key,2000-skill*50,100-skill*5+skill*5,"紫气化衣");//发送粒子动画&扣除玩家蓝量
                            SkillHelper.setDefenseSkillsTick(skill*5,player,"紫气化衣");
                        }
                    }

                    if(name.equals("幻化玄功")){
                        // Largest cost in this handler: skill 10 brings 7800 down to 6800.
                        if(SkillHelper.isPower(power>=7800-skill*100)){
                            nbtTagCompound.func_74757_a("幻化玄功",true);
                            AttackSkillMessage.Message(player,key,7800-skill*100,150-skill*5+skill*15,"幻化玄功");
                            SkillHelper.setDefenseSkillsTick(skill*15,player,"幻化玄功");
                        }
                    }
                }
            }
            // Always null, whether or not a skill fired: no reply packet is sent.
            return null;
        }
    }
}
