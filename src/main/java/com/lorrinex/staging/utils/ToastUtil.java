package com.lorrinex.staging.utils;

/**
 * Has no members.
 */
public class ToastUtil {
}
