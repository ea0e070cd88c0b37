/*
 * Holds the DatabaseHolder passed at construction and exposes no methods.
 */
package com.lorrinex.staging.biz;

/**
 * 数据库仓库
 */
public class DatabaseRepository {

    private final DatabaseHolder holder;

    public DatabaseRepository(DatabaseHolder holder) {
        this.holder = holder;
    }
}
