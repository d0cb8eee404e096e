/*
 * Scroll item registered as skills_scroll, inheriting all SkillsItem behaviour.
 */
package com.DorroZa.skill.item;

public class SkillsScroll extends SkillsItem {
    public SkillsScroll() {
        super("skills_scroll");
    }
}
