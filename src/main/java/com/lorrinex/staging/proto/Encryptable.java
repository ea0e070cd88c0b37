/*
 * Contract for self-encrypting objects; each implementer decides what args mean.
 */
package com.lorrinex.staging.proto;

/**
 * 可加密
 */
public interface Encryptable {

  public void encrypt(Object... args);
}
