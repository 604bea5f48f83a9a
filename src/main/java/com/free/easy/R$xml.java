/*
 * Maps XML resource names to integer IDs under the 0x7f13 prefix.
 */
package com.free.easy;

public final class R$xml {
    public static int backup_rules=0x7f130001;
    public static int data_extraction_rules=0x7f130002;

    private R$xml() {}
}
