/*
 * Registers an item under enlightenment_spirit with all SkillsItem behaviour.
 */
package com.DorroZa.skill.item;

public class EnlightenmentSpirit extends SkillsItem{
    public EnlightenmentSpirit() {
        super("enlightenment_spirit");
    }
}
