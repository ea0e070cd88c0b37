package com.lorrinex.staging.util;

public class Validator {
}
