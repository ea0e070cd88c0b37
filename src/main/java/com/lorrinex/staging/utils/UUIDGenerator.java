package com.lorrinex.staging.utils;

public class UUIDGenerator {
}
