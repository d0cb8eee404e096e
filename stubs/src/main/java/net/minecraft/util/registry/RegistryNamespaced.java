// Stand-in for Minecraft's RegistryNamespaced: values kept by key, in the order they came.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> registryObjects = new LinkedHashMap<>();

    public void func_82595_a(K key, V value) {
        registryObjects.put(key, value);
    }

    @Override
    public Iterator<V> iterator() {
        return registryObjects.values().iterator();
    }
}
