/*
 * A block that is handed out once: right-clicking it on the server creates a scroll item carrying
 * one skill picked at random from the parallel tables below. The chosen skill's name, its realm
 * and sub-stage requirements, its spirit-root list, its grade and its effect text are written into
 * a "skill" compound on the item's tag. The item is then dropped from the player, the block is
 * replaced with air, and the player gets a chat message.
 */
package com.DorroZa.skill.block;

import com.DorroZa.skill.DorroZa;
import com.DorroZa.skill.register.ItemInitializer;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * The tables are parallel and share one random index, so entry i in each describes the same skill;
 * a new skill must be added to every table at the same position.
 */
public class SkillsStoneTablet extends Block {

    // 随机生成的术法
    String [] skills = {"空腾术","磐身","青藤逐浊","太初阴掌","命雷","诛仙雷阵","幻化玄功","并蒂莲生"};
    // 每部术法对应的要求
    String [][] skillRequirements =
            {
                    {"元婴","初阶","木灵根"},// 空腾术
                    {"结丹","高阶","土灵根"},// 磐身
                    {"结丹","中阶","木灵根"},// 青藤逐浊
                    {"练虚","中阶","水灵根"},// 太初阴掌
                    // 多个灵根条件用","号隔开
                    {"合体","初阶","火灵根,木灵根"},// 命雷
                    {"大乘","圆满","火灵根,木灵根"},// 诛仙雷阵
                    {"真仙","初阶","金灵根,水灵根"},// 幻化玄功
                    {"真仙","初阶","火灵根"}// 并蒂莲生
            };
    // 术法品阶的等级，循序渐进
    String [] stage = {"§2玄阶","§2玄阶","§2玄阶","§7地阶","§7地阶","§b天阶","§b天阶","§b天阶","§b天阶"};
    // 对应的效果
    String [] effect = {"§7将目视敌人击飞，造成(基础伤害 + 熟练度 * 8)点伤害",
                        "§6免除（10 + 熟练度 * 2）%的伤害，并弹开攻击自己的敌人",
                        "§a清除玩家所有效果，并赋增加伤害吸收和瞬间恢复效果",
                        "§b对目标造成(基础伤害 * 熟练度)点伤害，并使其失去战斗能力",
                        "§e用功德化成一道命雷，击中使自身恢复巅峰状态",
                        "§3幻化七彩五雷，对周围的实体造成random次(基础伤害 * 2)点伤害",
                        "§b增加80%的免伤，受到伤害有几率转移到周围实体身上",
                        "§e损耗自身95%的血量,给目标附着上一道功德金雷，可免一次死亡"};

    /**
     * Stone-material block registered under the mod id namespace "skill".
     */
    public SkillsStoneTablet() {
        super(Material.field_151576_e, MapColor.field_151676_q);
        this.setRegistryName("skill","skills_stone_tablet");
        this.func_149663_c("skills_stone_tablet");
        this.func_149647_a(DorroZa.creativeTabs);
        // Makes the block unbreakable, so it is not mined normally; the right-click handler
        // removes it instead.
        this.func_149722_s();
    }

    /**
     * Not reported as a full opaque cube, so the faces of neighbouring blocks are still drawn next
     * to it.
     */
    @Override
    public boolean func_149662_c(IBlockState state) { return false; };

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server builds and drops the item. A freshly created stack has no tag, so the
        // null branch attaches a new compound, and the empty "skill" compound is filled in after
        // it is put there.
        if (!worldIn.field_72995_K){

            /** 创建物品实例 */
            ItemStack itemStack = new ItemStack(ItemInitializer.enlightenment_spirit);
            /** 创建对应的NBTTagCompound对象，用于特殊 NBT 数据的存储 */
            NBTTagCompound nbtTagCompound = new NBTTagCompound();

            /** 获取 ItemStack 实例中已有的 NBTTagCompound 对象 */
            NBTTagCompound nbt = itemStack.func_77978_p();
            /**
             * 每一个 ItemStack 实例都可以拥有自己的 NBTTagCompound 。
             * ItemStack.getTagCompound() 方法返回当前ItemStack 对象的 NBTTagCompound 对象，
             * 而不是传入的 NBTTagCompound 对象。因此按照常规思路， 在获取到了 NBTTagCompound 对象的引用后，
             * 还必须按照用户自定义的数据格式来进行放入指定的数据。
             * */
            if(nbt == null){
                /** 判定自带NBTTagCompound对象是否为null，如果为null，传入新建对象，反之继续使用自带对象*/
                itemStack.func_77982_d(nbt = new NBTTagCompound());
            }

            /** 创建一个Key为"skill"，值为 nbtTagCompound 的 NBT标签目录 */
            nbt.func_74782_a("skill", nbtTagCompound);

            // 从列表里随机取出功法及条件参数
            int random = (int) Math.floor(Math.random() * (skills.length));
            // Math.random() is in [0, 1), so the index is 0 to skills.length - 1; for example 0.9
            // * 8 = 7.2 floors to 7, which picks "并蒂莲生" with requirements 真仙, 初阶, 火灵根.
            String name = skills[random];
            // 接下来把后续的数据放入里面
            NBTTagCompound compound = nbt.func_74775_l("skill");
            /** 放入简单数据 */
            compound.func_74778_a("name", name);
            // 大境界条件
            compound.func_74778_a("LEVElLCondition", skillRequirements[random][0]);
            // 小阶层条件
            compound.func_74778_a("LittleLEVELCondition", skillRequirements[random][1]);
            // 灵根条件，多条件用","号隔开，依次写入 "skill0"、"skill1" ...
            compound.func_74782_a("powerAttributeList", new NBTTagCompound());
            // The attribute compound is read back by its key, so the writes land in the compound
            // stored under "skill".
            NBTTagCompound nbtTagCompounds = compound.func_74775_l("powerAttributeList");

            // A multi-root requirement is split on commas; "火灵根,木灵根" becomes skill0 = 火灵根 and
            // skill1 = 木灵根, while a single root writes only skill0.
            String[] list = skillRequirements[random][2].split(",");
            for (int i = 0; i < list.length; i++) {
                // 从0开始写入string
                nbtTagCompounds.func_74778_a("skill" + i, list[i]);
            }
            // 品阶
            compound.func_74778_a("stage", stage[random]);
            // 描述
            compound.func_74778_a("effect",effect[random]);

            // The scroll is spawned from the player as an item entity, not placed in the
            // inventory. The tablet is then set to air, so each tablet yields only one scroll.
            playerIn.func_71019_a(itemStack, false);
            // 移除方块
            worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());

            // The chat message goes only to the player who clicked.
            playerIn.func_145747_a(new TextComponentString("有缘之人，这功法你赋予你了！"));
        }

        // On both sides the method returns whatever the base Block returns.
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

}
