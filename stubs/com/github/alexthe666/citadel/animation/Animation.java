// Stand-in for the model library's Animation (host): an animation id with its length in ticks.
package com.github.alexthe666.citadel.animation;

public record Animation(int duration) {}
