package com.lorrinex.staging.proto.entity;

/**
 * 获取首页Banner信息
 */
public class LoadBannerInfoRequest extends BaseRequest {
}
