package com.lorrinex.staging.act.bean;

import com.lorrinex.staging.proto.ISerializable;

/**
 * 银行卡列表
 */
public class BankCardList implements ISerializable, Cloneable {
}
