// Stand-in for NeoForge's @EventBusSubscriber: marks a class that the loader registers on the game bus.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    net.neoforged.api.distmarker.Dist[] value();
}
