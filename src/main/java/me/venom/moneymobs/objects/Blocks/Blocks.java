/*
 * Wraps a string-keyed map of Block entries and returns the same map it was given, not a copy.
 */
package me.venom.moneymobs.objects.Blocks;

import java.util.HashMap;

public class Blocks {
    private HashMap<String, Block> blocks;

    public Blocks(HashMap<String, Block> blocks) {
        this.blocks = blocks;
    }

    public HashMap<String, Block> getBlocks() {
        return blocks;
    }
}
