/*
 * Empty marker class whose Class object is the adapter's key for the learn-loan card.
 */
package com.lorrinex.staging.ui.home.home.adapter;

public class LearnLoanType {
}
