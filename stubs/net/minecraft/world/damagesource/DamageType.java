// Stand-in for Minecraft's DamageType (host): a damage kind; its key and tags are kept by DamageTypes and DamageTypeTags.
package net.minecraft.world.damagesource;

public class DamageType {
}
