/*
 * Encrypts a text with single DES in ECB mode with PKCS5 padding, under a key cut from firstKey,
 * and returns the ciphertext as uppercase hex. The tests compare the app's stored passwords
 * against this output.
 */
package com.melberix.stock.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 密码的 DES 加密（服务端协议）：以 firstKey 的前 8 字节为密钥（不足补 0），输出十六进制大写文本
 */
public class DesUtils {

	public static String strEnc(String data, String firstKey, String secondKey, String thirdKey) throws Exception {
		// Arrays.copyOf cuts a longer key to 8 bytes or pads a shorter one with zero bytes,
		// because DESKeySpec reads exactly 8.
		byte[] key = Arrays.copyOf(firstKey.getBytes("UTF-8"), 8);
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		// Padding fills whole 8-byte blocks. The 7-byte "secret1" gives 8 bytes, or 16 hex digits,
		// and an 8-byte text gives 16 bytes.
		byte[] bytes = cipher.doFinal(data.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

}
