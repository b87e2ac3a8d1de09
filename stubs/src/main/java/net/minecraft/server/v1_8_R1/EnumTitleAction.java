// Stand-in for net.minecraft.server.v1_8_R1.EnumTitleAction (top-level in this version).
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
    TITLE, SUBTITLE, TIMES, CLEAR, RESET
}
