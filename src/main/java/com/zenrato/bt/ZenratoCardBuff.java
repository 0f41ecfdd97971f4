/*
 * Hands back the received buffer as the same array, unchanged and uncopied.
 */
package com.zenrato.bt;

public class ZenratoCardBuff {
    byte[] CardBuff(byte[] recBuff) {
        return recBuff;
    }
}
