// Stand-in for Minecraft's EntityAITasks: tasks by priority, each asked whether to run on every
// update.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EntityAITasks {
    public final List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        field_75782_a.add(new EntityAITaskEntry(priority, task));
        field_75782_a.sort(Comparator.comparingInt(entry -> entry.field_75731_b));
    }

    /** Calls every task's shouldExecute in priority order, and its updateTask when it says yes. */
    public void func_75774_a() {
        for (EntityAITaskEntry entry : new ArrayList<>(field_75782_a)) {
            if (entry.field_75733_a.func_75250_a()) entry.field_75733_a.func_75246_d();
        }
    }

    public class EntityAITaskEntry {
        public final EntityAIBase field_75733_a;
        public final int field_75731_b;

        public EntityAITaskEntry(int priorityIn, EntityAIBase task) {
            this.field_75731_b = priorityIn;
            this.field_75733_a = task;
        }
    }
}
