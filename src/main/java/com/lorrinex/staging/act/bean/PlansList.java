package com.lorrinex.staging.act.bean;

/**
 * One plan of QueriesProgramlist. No caller reads a plan's fields.
 */
public class PlansList {
}
