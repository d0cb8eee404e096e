/*
 * An event-bus subscriber that holds no handlers.
 */
package com.DorroZa.skill.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ComprehensiveSkillsImplement {
}
