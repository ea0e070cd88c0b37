package com.lorrinex.staging.util;

public class ModelCopier {
}
