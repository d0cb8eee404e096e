/*
 * A one-use chest block: right-clicking it on the server drops a skills scroll whose tag holds one
 * skill drawn at random from the twelve-entry parallel tables below. It writes the same "skill"
 * compound layout as the stone tablet: name, realm and sub-stage requirements, an attribute-list
 * compound, grade and effect text. It then replaces itself with air. Unlike the tablet it sends no
 * chat message, and it stores the spirit-root requirement as a single string without splitting it.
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
import net.minecraft.world.World;

/**
 * All four tables hold twelve entries indexed together, so they must keep the same length and
 * order.
 */
public class SkillsTreasureChest extends Block {

    // 随机生成的术法
    String [] skills = {"土行术","土化术","木藤缠绕","阳木术","玄阴指","赤火行","五阳圣手","鬼手玄阴","阴木血藤","火冥","龙腾罡气","玄水若重"};
    // 每部术法对应的要求
    String [][] skillRequirements =
            {
                    {"练气","高阶","土灵根"},// 土行术
                    {"练气","高阶","土灵根"},// 土化术
                    {"练气","高阶","木灵根"},// 木藤缠绕
                    {"筑基","初阶","木灵根"},// 阳木术
                    {"结丹","中阶","木灵根"},// 玄阴指
                    {"结丹","高阶","火灵根"},// 赤火行
                    {"元婴","初阶","火灵根"},// 五阳圣手
                    {"元婴","中阶","木灵根"},// 鬼手玄阴
                    {"元婴","圆满","木灵根"},// 阴木血藤
                    {"化神","圆满","火灵根"},// 火冥
                    {"炼虚","高阶","土灵根"},// 龙腾罡气
                    {"炼虚","高阶","水灵根"}// 玄水若重
            };
    // 术法品阶的等级，循序渐进
    String [] stage = {"§6黄阶","§6黄阶","§6黄阶","§6黄阶","§2玄阶","§2玄阶","§2玄阶","§2玄阶","§2玄阶","§7地阶","§7地阶","§7地阶"};
    // 对应的效果
    String [] effect = {"§6将目视敌人打入地下",
            "§6使用后获得获得抗性1效果，但会减缓速度",
            "§a减少(5 + 等级)%的伤害，有几率反弹一部分伤害",
            "§a对目视实体进行治疗，恢复(10 + 等级)%的血量",
            "§a击中敌人使人受到虚弱(2 + 等级)和缓慢(3 +等级)效果，造成基础+（3 * 熟练度）点伤害",
            "§c在目视(5格远)地方生成一次火焰爆炸",
            "§c回复目标(20 + 等级)%的生命，并获得随机有益效果",
            "攻击有几率[(20 + 熟练度 * 2)%]盗取敌人的灵力(自身灵力增加(5 + 熟练度)%)",
            "§a攻击有几率[(15+ 等级 * 3)%]吸取造成伤害的(15 + 熟练度)%的血量",
            "§c从原地到前方(5 + (等级 * 2))米3*3范围内的实体造成(基础伤害 * 熟练度 / 3))点火焰伤害",
            "§6免疫(40 + 等级 * 2)%的伤害，使范围(2 + 等级)内的实体无法靠近自身(玩家除外)",
            "给与(5 + 等级)范围内玩家恢复(20 + 熟练度 * 2)%的血量，并提升自身(3 * 总人数)的攻击力-持续(20 + 等级*2)s"};

    /**
     * Stone-material block registered as skill:skills_treasure_chest and listed in the mod's
     * creative tab.
     */
    public SkillsTreasureChest() {
        super(Material.field_151576_e, MapColor.field_151676_q);
        this.setRegistryName("skill","skills_treasure_chest");
        this.func_149663_c("skills_treasure_chest");
        this.func_149647_a(DorroZa.creativeTabs);
        // Unbreakable, so right-clicking is what takes it out of the world.
        this.func_149722_s();
    }

    /**
     * Not a full opaque cube, so faces of adjacent blocks are not culled against it.
     */
    @Override
    public boolean func_149662_c(IBlockState state) { return false; };

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Like the tablet, only the server builds the scroll and removes the block.
        if (worldIn.field_72995_K) return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        /** 创建物品实例 */
        ItemStack itemStack = new ItemStack(ItemInitializer.skills_scroll);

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
        // With twelve skills, a roll of 0.5 gives index 6: "五阳圣手", needing 元婴 初阶 火灵根, grade §2玄阶.
        String name = skills[random];
        String LEVElCondition = skillRequirements[random][0];
        String LittleLEVELCondition = skillRequirements[random][1];
        // Each entry in this table names one root, so the string is stored whole as skill0 and no
        // split is needed; an entry with a comma would be stored unsplit.
        String powerAttributeList = skillRequirements[random][2];
        String stages = stage[random];
        String effects = effect[random];

        // 接下来把后续的数据放入里面
        NBTTagCompound compound = nbt.func_74775_l("skill");
        // The empty attribute list is put in first and fetched back by key, so writes to it go
        // into the stored compound.
        compound.func_74782_a("powerAttributeList", new NBTTagCompound());
        NBTTagCompound nbtTagCompounds = compound.func_74775_l("powerAttributeList");

        // 术法名称
        compound.func_74778_a("name", name);
        // 大境界条件
        compound.func_74778_a("LEVElLCondition", LEVElCondition);
        // 小阶层条件
        compound.func_74778_a("LittleLEVELCondition", LittleLEVELCondition);
        // 灵根条件
        nbtTagCompounds.func_74778_a("skill0", powerAttributeList);
        // 品阶
        compound.func_74778_a("stage", stages);
        // 描述
        compound.func_74778_a("effect",effects);

        // The stack already holds this compound from the null branch, so this call sets the same
        // tag again.
        itemStack.func_77982_d(nbt);
        // The scroll drops as an item entity from the player. The block then becomes air, so a
        // chest gives one scroll.
        playerIn.func_71019_a(itemStack, false);
        // 移除方块
        worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());

        // The server path also returns the base Block's result, matching the client early return.
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

}
