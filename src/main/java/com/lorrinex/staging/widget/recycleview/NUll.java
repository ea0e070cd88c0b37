/*
 * Empty marker class; adapters bind an instance of it for positions past their list.
 */
package com.lorrinex.staging.widget.recycleview;

public class NUll {
}
