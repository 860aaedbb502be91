// Stand-in for NeoForge's @EventBusSubscriber.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    /**
     * No defaults here, unlike NeoForge.
     */
    String modid();

    net.neoforged.api.distmarker.Dist[] value();
}
