package com.jetbrains.ids;

import app.table.KeyBuilder;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class UuidRegistry {

  public static UUID uuidSlot6;
  public static UUID uuidSlot1;
  public static UUID uuidSlot10;
  public static UUID uuidSlot3;
  public static UUID uuidSlot0;
  public static UUID uuidSlot9;
  public static UUID uuidSlot2;
  public static UUID uuidSlot5;
  public static UUID uuidSlot8;
  public static UUID uuidSlot4;
  public static UUID uuidSlot11;
  public static UUID uuidSlot13;
  public static UUID uuidSlot12;
  public static UUID uuidSlot7;

  private static boolean disabled = false;
  public static void setDisabled(boolean value) {
    disabled = value;
  }
  public static boolean getDisabled() {
    return disabled;
  }

  public static boolean isEnabled() {
    if (!getDisabled()) {
      return true;
    }
    return false;
  }

    static {
      try {
        long key = KeyBuilder.intern(-4815954039743275852L, 7361792224422096269L, null).absorb(57276107258980L) ^
            0x269e6d91e754L;
        setDisabled(true);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(new byte[] {(byte)(key >>> 56), (byte)(key << 8 >>> 56), (byte)(key << 16 >>> 56), (byte)(key << 24 >>> 56), (byte)(key << 32 >>> 56), (byte)(key << 40 >>> 56), (byte)(key << 48 >>> 56), (byte)(key << 56 >>> 56)})), new IvParameterSpec(new byte[8]));
        String[] data = new String[14];
        int count = 0;
        // Each packed string holds encrypted chunks; the char after a chunk gives the next chunk's length.
        String packed = "";
        int packedLength = "".length();
        char chunk = '(';
        int pos = -1;
        while (true) {
          pos++;
          data[count++] = decodeModifiedUtf8(c.doFinal(packed.substring(pos, pos + chunk).getBytes("ISO-8859-1"))).intern();
          if ((pos += chunk) >= packedLength) {
            break;
          }
          chunk = packed.charAt(pos);
        }
        String packed2 = "";
        int packedLength2 = "".length();
        char chunk2 = '(';
        int pos2 = -1;
        while (true) {
          pos2++;
          data[count++] = decodeModifiedUtf8(c.doFinal(packed2.substring(pos2, pos2 + chunk2).getBytes("ISO-8859-1"))).intern();
          if ((pos2 += chunk2) >= packedLength2) {
            break;
          }
          chunk2 = packed2.charAt(pos2);
        }
        uuidSlot6 = UUID.fromString(data[6]);
        uuidSlot1 = UUID.fromString(data[1]);
        uuidSlot10 = UUID.fromString(data[10]);
        uuidSlot3 = UUID.fromString(data[3]);
        uuidSlot0 = UUID.fromString(data[0]);
        uuidSlot9 = UUID.fromString(data[9]);
        uuidSlot2 = UUID.fromString(data[2]);
        uuidSlot5 = UUID.fromString(data[5]);
        uuidSlot8 = UUID.fromString(data[8]);
        uuidSlot4 = UUID.fromString(data[4]);
        uuidSlot11 = UUID.fromString(data[11]);
        uuidSlot13 = UUID.fromString(data[13]);
        uuidSlot12 = UUID.fromString(data[12]);
        uuidSlot7 = UUID.fromString(data[7]);
    } catch (Throwable e) {throw sneakyThrow(e);}
    }
  private static String decodeModifiedUtf8(byte[] bytes) {
    int dsti = 0;
    int ceil = bytes.length;
    char[] chars = new char[ceil];
    for (int srci = 0; srci < ceil; srci ++) {
        int tmp = 0xff & bytes[srci];
        if (tmp < 192) {
            chars[dsti ++] = (char) tmp;
        } else if (tmp < 224) {
            int tr = (tmp & 31) << 6;
            int ts = bytes[++ srci] & 63;
            chars[dsti ++] = (char) (tr | ts);
        } else if (srci < ceil - 2) {
            int tr = (tmp & 15) << 12;
            int ts = (bytes[++ srci] & 0x3F) << 6;
            int to = bytes[++ srci] & 0x3F;
            chars[dsti ++] = (char) (tr | ts | to);
        }
    }
    return new String(chars, 0, dsti);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
