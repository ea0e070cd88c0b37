/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.lorrinex.staging.ui.home.home.model;

public class HomeCreditUnderArtificialViewModel {
}
