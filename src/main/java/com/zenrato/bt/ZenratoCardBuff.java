package com.zenrato.bt;

public class ZenratoCardBuff {
    /**
     * Returns the same array it was given; no copy is made.
     */
    byte[] CardBuff(byte[] recBuff) {
        byte[] card_buffer = new byte[recBuff.length];
        return recBuff;
    }
}
