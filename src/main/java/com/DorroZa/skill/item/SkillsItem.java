/*
 * Defines an item that carries a skill description in its stack tag under "skill", shows that
 * description in the tooltip, and teaches the skill on right-click. Learning runs only on the
 * server. It ranks the item's LEVElLCondition and LittleLEVELCondition strings against the
 * player's LEVEL and littleLEVEL through SkillHelper, then checks any required attributes. On
 * success it writes a per-name entry into the player's persistent "skill" compound and adds the
 * name to a comma-separated hasSkillList. The tooltip and the learning code read the same keys,
 * including the spelling LEVElLCondition, so both must change together.
 */
package com.DorroZa.skill.item;

import com.DorroZa.skill.DorroZa;
import com.DorroZa.skill.helper.SkillHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class SkillsItem extends Item {
    /**
     * The registry name gets the skill: prefix, while the next two calls take the bare name and
     * the mod's creative tab.
     */
    public SkillsItem(String registryName) {
        this.setRegistryName("skill:" + registryName);
        this.func_77655_b(registryName);
        this.func_77637_a(DorroZa.creativeTabs);
    }
    //物品展示页面
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        NBTTagCompound nbtTagCompound = stack.func_77978_p();
        // Looking up a missing compound yields an empty one, so the equality check hides the extra
        // lines both when the stack has no "skill" tag and when that tag is empty.
        if (nbtTagCompound != null && !nbtTagCompound.func_74775_l("skill").equals(new NBTTagCompound())) {
            NBTTagCompound compound = nbtTagCompound.func_74775_l("skill");
            // Renames the stack from its skill name every time the tooltip is built.
            stack.func_151001_c("§b" + compound.func_74779_i("name"));
            tooltip.add("§a§m                    §w[基础信息]§a§m                    ");
            tooltip.add("§w§l品阶:" + compound.func_74779_i("stage"));
            if(compound.func_74764_b("powerAttributeList")) {
                StringBuilder powerAttribute = new StringBuilder();
                NBTTagCompound tagCompound = compound.func_74775_l("powerAttributeList");
                // Attributes are stored under keys skill0 to skill(n-1), where n is the tag's key
                // count, so entries a and b print as "/a/b".
                for (int i = 0; i < tagCompound.func_186856_d(); i++) {
                    powerAttribute.append("/").append(tagCompound.func_74779_i("skill" + i));
                }
                tooltip.add("§w§l修炼灵根:" + powerAttribute);
            }
            // Both requirement strings print side by side, and each is empty when absent.
            tooltip.add("§w§l修炼修为:§b" + compound.func_74779_i("LEVElLCondition") + compound.func_74779_i("LittleLEVELCondition"));
            tooltip.add("§w§l" + compound.func_74779_i("effect"));
            tooltip.add("§a§m                    §w[基础信息]§a§m                    ");
        }
    }
    //功法学习之处
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // Only the server edits player data; the client goes straight to the base result.
        if(!worldIn.field_72995_K) {
            // A missing "skill" compound reads as a fresh empty one that is not attached to the
            // player. Storing one here makes later lookups return the stored instance, so the
            // writes below persist.
            if(playerIn.getEntityData().func_74775_l("skill").equals(new NBTTagCompound())) {
                playerIn.getEntityData().func_74782_a("skill", new NBTTagCompound());
            }
            NBTTagCompound nbtTagCompound = playerIn.func_184586_b(handIn).func_77978_p();
            NBTTagCompound compound;
            // A stack with no tag is treated as an empty skill, whose empty strings then feed the
            // checks.
            if (nbtTagCompound != null) {
                compound = nbtTagCompound.func_74775_l("skill");
            } else {
                compound = new NBTTagCompound();
            }
            boolean isOK = false;
            //在学习功法前先获得对应的境界数值
            if (SkillHelper.getLEVELReturnInt(compound.func_74779_i("LEVElLCondition")) < SkillHelper.getLEVELReturnInt(playerIn.getEntityData().func_74779_i("LEVEL"))) {
                isOK = true;
            } else if (SkillHelper.getLEVELReturnInt(compound.func_74779_i("LEVElLCondition")) == SkillHelper.getLEVELReturnInt(playerIn.getEntityData().func_74779_i("LEVEL"))) {
                if (SkillHelper.getLittleLEVELReturnInt(compound.func_74779_i("LittleLEVELCondition")) <= SkillHelper.getLittleLEVELReturnInt(playerIn.getEntityData().func_74779_i("littleLEVEL"))) {
                    isOK = true;
                }
            }
            // 已学会的法术：保留熟练度，也不重复记入列表
            NBTTagCompound learned = playerIn.getEntityData().func_74775_l("skill").func_74775_l(compound.func_74779_i("name"));
            // Looks for an exact match among the comma-separated names; an empty list splits into
            // a single empty entry.
            boolean isLearned = Arrays.asList(playerIn.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList").split(",")).contains(compound.func_74779_i("name"));
            if(!isOK){
                playerIn.func_145747_a(new TextComponentString("修为不足！"));
            }else {
                if (compound.func_74764_b("powerAttributeList")) {
                    boolean haspowerAttribute = true;
                    StringBuilder powerAttribute = new StringBuilder();
                    //获得功法的灵根
                    NBTTagCompound tagCompound = compound.func_74775_l("powerAttributeList");
                    // Every required attribute is checked with no early exit. The player needs a
                    // true boolean of that name in entity data, and an absent one counts as false.
                    for (int i = 0; i < tagCompound.func_186856_d(); i++) {
                        // Joined with a leading comma, for example ",fire,water".
                        powerAttribute.append(",").append(tagCompound.func_74779_i("skill" + i));
                        //玩家缺少任一所需灵根则不满足条件
                        if (!playerIn.getEntityData().func_74767_n(tagCompound.func_74779_i("skill" + i))) {
                            haspowerAttribute = false;
                        }
                    }
                    if (haspowerAttribute) {
                        NBTTagCompound skillData = new NBTTagCompound();
                        // A new entry starts at 1, while a relearned one keeps its previous
                        // Proficiency, read and stored as a double.
                        skillData.func_74768_a("Proficiency", 1);
                        if (learned.func_74764_b("Proficiency")) skillData.func_74780_a("Proficiency", learned.func_74769_h("Proficiency"));
                        skillData.func_74778_a("stage", compound.func_74779_i("stage"));
                        skillData.func_74778_a("effect", compound.func_74779_i("effect"));
                        skillData.func_74778_a("powerAttribute", powerAttribute.toString());
                        // Stored as a copy, so the player's entry does not share the item's tag.
                        skillData.func_74782_a("powerAttributeList", tagCompound.func_74737_b());
                        skillData.func_74778_a("LEVElLCondition", compound.func_74779_i("LEVElLCondition"));
                        skillData.func_74778_a("LittleLEVELCondition", compound.func_74779_i("LittleLEVELCondition"));
                        // Entries are keyed by skill name. Learning a name again replaces its
                        // entry but keeps its Proficiency, and hasSkillList names it once.
                        playerIn.getEntityData().func_74775_l("skill").func_74782_a(compound.func_74779_i("name"), skillData);
                        // The scroll is consumed only on success; the failure messages leave it in
                        // hand.
                        playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
                        playerIn.func_145747_a(new TextComponentString("法术" + compound.func_74779_i("name") + "学习成功！"));
                        if (isLearned) {
                            // 列表里已有此法术
                        } else if (!playerIn.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList").equals("")) {
                            playerIn.getEntityData().func_74775_l("skill").func_74778_a("hasSkillList", playerIn.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList") + "," + compound.func_74779_i("name"));
                        } else {
                            playerIn.getEntityData().func_74775_l("skill").func_74778_a("hasSkillList", compound.func_74779_i("name"));
                        }
                    } else {
                        playerIn.func_145747_a(new TextComponentString("灵根不符合！"));
                    }

                } else {
                    // With no attribute list, any player who meets the level check learns the
                    // skill; the entry lacks both attribute keys but otherwise matches the branch
                    // above.
                    NBTTagCompound skillData = new NBTTagCompound();
                    skillData.func_74768_a("Proficiency", 1);
                    if (learned.func_74764_b("Proficiency")) skillData.func_74780_a("Proficiency", learned.func_74769_h("Proficiency"));
                    skillData.func_74778_a("stage", compound.func_74779_i("stage"));
                    skillData.func_74778_a("effect", compound.func_74779_i("effect"));
                    skillData.func_74778_a("LEVElLCondition", compound.func_74779_i("LEVElLCondition"));
                    skillData.func_74778_a("LittleLEVELCondition", compound.func_74779_i("LittleLEVELCondition"));
                    playerIn.getEntityData().func_74775_l("skill").func_74782_a(compound.func_74779_i("name"), skillData);
                    playerIn.func_184611_a(handIn, ItemStack.field_190927_a);
                    playerIn.func_145747_a(new TextComponentString("法术" + compound.func_74779_i("name") + "学习成功！"));
                    if (isLearned) {
                        // 列表里已有此法术
                    } else if (!playerIn.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList").equals("")) {
                        playerIn.getEntityData().func_74775_l("skill").func_74778_a("hasSkillList", playerIn.getEntityData().func_74775_l("skill").func_74779_i("hasSkillList") + "," + compound.func_74779_i("name"));
                    } else {
                        playerIn.getEntityData().func_74775_l("skill").func_74778_a("hasSkillList", compound.func_74779_i("name"));
                    }
                }
            }
        }
        // Returns the base Item result whether or not learning succeeded.
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
