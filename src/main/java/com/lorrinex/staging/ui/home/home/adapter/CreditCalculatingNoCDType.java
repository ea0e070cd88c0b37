/*
 * Empty marker class whose Class object is the adapter's key for the no-countdown
 * credit-calculating card.
 */
package com.lorrinex.staging.ui.home.home.adapter;

public class CreditCalculatingNoCDType {
}
